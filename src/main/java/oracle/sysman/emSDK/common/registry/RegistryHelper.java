/*
 * Converts between CORBA object references and the Registry interface. read takes a reference from
 * the stream, with _RegistryStub as the stub class, and passes it through narrow. write puts the
 * reference as it is. narrow keeps null and objects that already implement Registry. For any other
 * object it asks, through _is_a, whether the object supports the Registry repository ID, and if so
 * wraps that object's delegate in a new stub.
 */
package oracle.sysman.emSDK.common.registry;

/**
 * Helper for the IDL interface "Registry"
 * Package : oracle/sysman/emSDK/common/registry
 */
abstract public class RegistryHelper
{
    private static String _id = "IDL:oracle/sysman/emSDK/common/registry/Registry:1.0";
    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static void insert(org.omg.CORBA.Any a, Registry that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static Registry extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "Registry");
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static Registry read(org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object(_RegistryStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, Registry value)
    {
        ostream.write_Object(value);
    }

    public static Registry narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof Registry)
            return (Registry)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else
        {
            // The new stub shares the object's delegate, so calls on the stub go to the same
            // object reference.
            org.omg.CORBA.portable.Delegate delegate =
                ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _RegistryStub stub = new _RegistryStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
