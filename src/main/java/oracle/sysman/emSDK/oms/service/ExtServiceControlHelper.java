/*
 * Converts ExtServiceControl references to and from CORBA streams and Any values, and narrows
 * generic object references to the interface. The interface TypeCode is built once from the
 * repository id that id() returns and is then cached. insert uses that cached TypeCode, and read
 * uses narrow, which checks the id.
 */
package oracle.sysman.emSDK.oms.service;

/**
 * Helper for the IDL interface "ExtServiceControl"
 * Package : oracle/sysman/emSDK/oms/service
 *
 */

abstract public class ExtServiceControlHelper
{
    private static String _id = "IDL:oracle/sysman/emSDK/oms/service/ExtServiceControl:1.0";

    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static void insert(org.omg.CORBA.Any a, ExtServiceControl that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // Reads the written reference back into the Any, so the Any holds the value under the type
        // set just above.
        a.read_value(out.create_input_stream(), type());
    }

    public static ExtServiceControl extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    /**
     * Synchronized so that concurrent first calls build and store a single TypeCode. ORB.init()
     * with no arguments returns the singleton ORB, which is enough to create TypeCodes.
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "ExtServiceControl");
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static ExtServiceControl read(org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object(_ExtServiceControlStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ExtServiceControl value)
    {
        ostream.write_Object(value);
    }

    /**
     * A reference that is not already the interface but answers _is_a for the id gets a new stub
     * that shares its delegate, so calls go through the same ORB plumbing.
     */
    public static ExtServiceControl narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof ExtServiceControl)
            return (ExtServiceControl)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else
        {
            org.omg.CORBA.portable.Delegate delegate =
                ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _ExtServiceControlStub stub = new _ExtServiceControlStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
