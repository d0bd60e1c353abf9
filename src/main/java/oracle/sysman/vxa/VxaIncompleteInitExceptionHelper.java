package oracle.sysman.vxa;

import org.omg.CORBA.Any;

/**
*  Helper class containing VxaIncompleteInitException type info
*/
public abstract class VxaIncompleteInitExceptionHelper
{
    /**
     *  Inserts the VxaIncompleteInitException into an Any
     *
     * @param any any
     * @param value value
     */
    public static
    void insert(Any any,VxaIncompleteInitException value)
    {
        org.omg.CORBA.portable.OutputStream _out = any.create_output_stream ();
        any.type(type());
        write(_out,value);
        any.read_value(_out.create_input_stream (), type());
    }


    /**
     *  Extracts the VxaIncompleteInitException from an Any
     *
     * @param any any
     * @return value
     */
    public static
    VxaIncompleteInitException extract(Any any)
    {
        return read(any.create_input_stream());
    }


    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static java.lang.String _id              = "IDL:oracle/sysman/vxa/VxaIncompleteInitException:1.0";


    /**
     *  Returns the TypeCode for the VxaIncompleteInitException
     *
     * @return TypeCode for the VxaIncompleteInitException
     */
    public static synchronized
    org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            // Second null check under a class-wide lock, so only one thread builds the type code.
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // __active is set while the code is being built; a reentrant call gets a
                    // recursive type code for this id.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active=true;
                    org.omg.CORBA.StructMember[] _members = new org.omg
                        .CORBA.StructMember [2];
                    org.omg.CORBA.TypeCode _tcOf_members = null;

                    _tcOf_members =
                        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members[0] = new org.omg.CORBA.StructMember
                        ("errorCode",_tcOf_members,null);

                    // Bound 0 means a wide string of any length.
                    _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                    _members[1] = new org.omg.CORBA.StructMember
                        ("reason",_tcOf_members,null);

                    __typeCode = org.omg.CORBA.ORB.init().create_exception_tc
                        (oracle.sysman.vxa.VxaIncompleteInitExceptionHelper.id(),"VxaIncompleteInitException",_members);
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
     *  Reads the VxaIncompleteInitException from an InputStream
     *
     * @param istream   InputStream
     * @return value
     */
    public static
    VxaIncompleteInitException read(org.omg.CORBA.portable.InputStream istream)
    {
        // Fields are read in the order write uses: id string, errorCode, reason.
        VxaIncompleteInitException value = new VxaIncompleteInitException();
        // read and discard the repository ID
        istream.read_string();

        value.errorCode = istream.read_long();
        value.reason = istream.read_wstring();
        return value;
    }


    /**
     *  Writes the VxaIncompleteInitException to an OutputStream
     *
     * @param ostream OutputStream to be written to
     * @param value
     */
    public static
    void write(org.omg.CORBA.portable.OutputStream ostream,VxaIncompleteInitException value)
    {
        // write the repository ID
        ostream.write_string (id());

        // The order here must match read: errorCode, then reason.
        ostream.write_long
            (value.errorCode);
        ostream.write_wstring
            (value.reason);
    }


    private static boolean __active = false;
}
