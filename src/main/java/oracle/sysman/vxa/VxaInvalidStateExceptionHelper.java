package oracle.sysman.vxa;

import org.omg.CORBA.Any;

/**
*  Helper class containing VxaInvalidStateException type info
*/
public abstract class VxaInvalidStateExceptionHelper
{
    /**
     *  Inserts the VxaInvalidStateException into an Any
     *
     * @param any any
     * @param value value
     */
    public static
    void insert(Any any,VxaInvalidStateException value)
    {
        org.omg.CORBA.portable.OutputStream _out = any.create_output_stream ();
        any.type(type());
        write(_out,value);
        any.read_value(_out.create_input_stream (), type());
    }


    /**
     *  Extracts the VxaInvalidStateException from an Any
     *
     * @param any any
     * @return value
     */
    public static
    VxaInvalidStateException extract(Any any)
    {
        return read(any.create_input_stream());
    }


    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static java.lang.String _id              = "IDL:oracle/sysman/vxa/VxaInvalidStateException:1.0";


    /**
     *  Returns the TypeCode for the VxaInvalidStateException
     *
     * @return TypeCode for the VxaInvalidStateException
     */
    public static synchronized
    org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            // Checks again under the class-wide lock so the type code is built only once.
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // A reentrant call while building gets a recursive type code.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active=true;
                    org.omg.CORBA.StructMember[] _members = new org.omg
                        .CORBA.StructMember [1];
                    org.omg.CORBA.TypeCode _tcOf_members = null;

                    _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                    _members[0] = new org.omg.CORBA.StructMember
                        ("reason",_tcOf_members,null);

                    __typeCode = org.omg.CORBA.ORB.init().create_exception_tc
                        (oracle.sysman.vxa.VxaInvalidStateExceptionHelper.id(),"VxaInvalidStateException",_members);
                    __active = false;
                }

            }

        }
        return __typeCode;
    }


    /**
     *  Returns the String ID corresponding to this exception
     *
     * @return ID string
     */
    public static
    java.lang.String id()
    {
        return _id;
    }


    /**
     *  Reads the VxaInvalidStateException from an InputStream
     *
     * @param istream   InputStream
     * @return value
     */
    public static
    VxaInvalidStateException read(org.omg.CORBA.portable.InputStream istream)
    {
        VxaInvalidStateException value = new VxaInvalidStateException();
        // read and discard the repository ID
        istream.read_string();

        // The reason follows the repository id, matching the order used by write.
        value.reason = istream.read_wstring();
        return value;
    }


    /**
     *  Writes the VxaInvalidStateException to an OutputStream
     *
     * @param ostream OutputStream to be written to
     * @param value
     */
    public static
    void write(org.omg.CORBA.portable.OutputStream ostream,VxaInvalidStateException value)
    {
        // write the repository ID
        ostream.write_string (id());

        ostream.write_wstring
            (value.reason);
    }


    private static boolean __active = false;
}
