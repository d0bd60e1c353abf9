/*
 * Converts VdiMasObject references to and from CORBA streams and Any values. read loads the
 * _VdiMasObjectStub class lazily, reads a reference with it and passes that to narrow. narrow
 * returns null for null, casts objects already of the interface type, and throws BAD_PARAM when
 * _is_a rejects the repository ID. Otherwise it wraps the existing delegate in a new stub, so
 * calls reach the same object.
 */
package oracle.sysman.vdiBaseComps;

/**
  Helper class for : VdiMasObject
 
 */
abstract public class VdiMasObjectHelper
{
    private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0";

    public static void insert (org.omg.CORBA.Any a, VdiMasObject that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // Reading the written stream back stores the encoded reference as the Any's value, under
        // the TypeCode set just before.
        a.read_value (out.create_input_stream (), type ());
    }

    public static VdiMasObject extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    static private org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized lazy creation keeps a single TypeCode for the class.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VdiMasObjectHelper.id (), "VdiMasObject");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static VdiMasObject read (org.omg.CORBA.portable.InputStream istream)
    {
        if (_VdiMasObjectStubClass == null)
            _VdiMasObjectStubClass = class$("oracle.sysman.vdiBaseComps._VdiMasObjectStub");
        return narrow (istream.read_Object (_VdiMasObjectStubClass));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, VdiMasObject value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static VdiMasObject narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof VdiMasObject)
        {
            return (VdiMasObject)obj;
        }
        else if (!obj._is_a (id ()))
        {
            throw new org.omg.CORBA.BAD_PARAM ();
        }
        else
        {
            org.omg.CORBA.portable.Delegate _delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _VdiMasObjectStub stub = new _VdiMasObjectStub ();
            stub._set_delegate(_delegate);
            return (VdiMasObject) stub;
        }
    }

    /**
     * Stub class that is filled on the first read and reused after that.
     */
    static Class _VdiMasObjectStubClass;

    static Class class$ (String s)
    {
        try
        {
            return Class.forName (s);
        }
        catch (ClassNotFoundException e)
        {
            // A failed class lookup becomes an unchecked error.
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
}
