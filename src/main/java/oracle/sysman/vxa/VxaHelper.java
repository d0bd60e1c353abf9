package oracle.sysman.vxa;

import org.omg.CORBA.Any;

/**
*  Helper class containing Vxa type information and
*  helper functions
*/
public abstract class VxaHelper
{
    /**
     *  Inserts the Vxa into an Any
     *
     * @param any any
     * @param value value
     */
    public static
    void insert(Any any,
                Vxa value)
    {
        // The value is written into a stream, then read back into the Any with the Vxa type code.
        org.omg.CORBA.portable.OutputStream _out = any.create_output_stream ();
        any.type(type());
        write(_out,value);
        any.read_value(_out.create_input_stream (), type());
    }


    /**
     *  Extracts the Vxa from an Any
     *
     * @param any any
     * @return value
     */
    public static
    Vxa extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static java.lang.String _id              = "IDL:oracle/sysman/vxa/Vxa:1.0";


    /**
     *  Returns the TypeCode for the Vxa
     *
     * @return TypeCode for the Vxa
     */
    public static synchronized
    org.omg.CORBA.TypeCode type()
    {
        // The type code is built once; the method is synchronized so only one copy is created.
        if (__typeCode == null)
        __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(),"Vxa");
        return __typeCode;
    }


    /**
     *  Returns the String ID corresponding to this interface
     *
     * @return ID string
     */
    public static
    java.lang.String id()
    {
        return _id;
    }


    /**
     *  Reads the Vxa from an InputStream
     *
     * @param is   InputStream
     * @return value
     */
    public static
    Vxa read(org.omg.CORBA.portable.InputStream is)
    {
        // The stub class is loaded by name on first use and cached in vxaStubClass.
        return(narrow
            (is.read_Object
                ((vxaStubClass == null? vxaStubClass = classForName
                ("oracle.sysman.vxa._VxaStub")
                : vxaStubClass
                )
                )
            ));
    }


    /**
     *  Writes the Vxa to an OutputStream
     *
     * @param os OutputStream to be written to
     * @param value
     */
    public static
    void write(org.omg.CORBA.portable.OutputStream os,
               Vxa value)
    {
        os.write_Object (
            value
        );
    }


    /**
     *  Returns the Vxa narrowed from an Object
     * @param obj object to narrow
     * @return narrowed Vxa
     */
    public static
    Vxa narrow
    (org.omg.CORBA.Object obj)
    {
        // Null passes through, a local Vxa is cast, and any other object must answer _is_a for
        // this id or BAD_PARAM is thrown.
        if (obj == null)
        return null;
        else if (obj instanceof Vxa)
        return (Vxa)obj;
        else if (!obj._is_a(id()))
        throw new org.omg.CORBA.BAD_PARAM();
        else
        {
        org.omg.CORBA.portable.Delegate delegate = ((org
                                                      .omg
                                                      .CORBA
                                                      .portable
                                                      .ObjectImpl
                                                      )
                                                    obj
                                                     )._get_delegate
                                                       ();
        // A new stub takes over the remote object's delegate, so calls go to the same remote
        // target.
        _VxaStub stub = new _VxaStub();
        ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate
                (delegate);
        return stub;
        }
    }


    // Stub class, looked up lazily by name
    static java.lang.Class vxaStubClass;

    static java.lang.Class classForName(java.lang.String className)
    {
        try
        {
        return java.lang.Class.forName (className);
        }
        catch (java.lang.ClassNotFoundException e)
        {
        // A missing stub class is turned into an unchecked error.
        throw new java.lang.NoClassDefFoundError
                (e.getMessage());
        }
    }
}
