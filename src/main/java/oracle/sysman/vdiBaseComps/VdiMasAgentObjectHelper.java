/*
 * Converts VdiMasAgentObject references to and from CORBA streams and Any values, and narrows
 * generic CORBA object references to that interface. insert and extract go through write and read.
 * read loads the stub class lazily, reads a reference and hands it to narrow, which wraps the
 * reference's delegate in a new stub when the object is not already of the interface type. The
 * TypeCode is built on first use and then cached.
 */
package oracle.sysman.vdiBaseComps;

/**
  Helper class for : VdiMasAgentObject
 
 */
public abstract class VdiMasAgentObjectHelper
{
    /**
     * Repository ID that type() puts into the TypeCode and that narrow checks with _is_a.
     */
    private static String  _id = "IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject:1.0";

    public static void insert (org.omg.CORBA.Any a, oracle.sysman.vdiBaseComps.VdiMasAgentObject that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // Reading the written stream back stores the encoded reference as the Any's value, under
        // the TypeCode set just before.
        a.read_value (out.create_input_stream (), type ());
    }

    public static oracle.sysman.vdiBaseComps.VdiMasAgentObject extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls build only one TypeCode.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (oracle.sysman.vdiBaseComps.VdiMasAgentObjectHelper.id (), "VdiMasAgentObject");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static oracle.sysman.vdiBaseComps.VdiMasAgentObject read (org.omg.CORBA.portable.InputStream istream)
    {
        if (_VdiMasAgentObjectStubClass == null)
            _VdiMasAgentObjectStubClass = class$ ("oracle.sysman.vdiBaseComps._VdiMasAgentObjectStub");
        return narrow (istream.read_Object (_VdiMasAgentObjectStubClass));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdiBaseComps.VdiMasAgentObject value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static VdiMasAgentObject narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof VdiMasAgentObject)
        {
            return (VdiMasAgentObject)obj;
        }
        else if (!obj._is_a (id ()))
        {
            // Thrown when the object does not report support for this repository ID.
            throw new org.omg.CORBA.BAD_PARAM ();
        }
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            oracle.sysman.vdiBaseComps._VdiMasAgentObjectStub stub = new oracle.sysman.vdiBaseComps._VdiMasAgentObjectStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    static Class class$ (String className)
    {
        try
        {
            return Class.forName (className);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked lookup failure into an unchecked error, so read need not declare
            // it.
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }

    static Class _VdiMasAgentObjectStubClass = null;
}
