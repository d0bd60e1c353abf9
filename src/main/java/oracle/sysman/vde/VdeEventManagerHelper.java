/*
 * Bridges CORBA object references and VdeEventManager. write emits a reference, and read receives
 * one through the cached stub class and passes it to narrow. insert and extract wrap these in an
 * Any, and type lazily creates the interface type code that marks that Any.
 */
package oracle.sysman.vde;

/**
 * VdeEventManagerHelper for typesafe helper classes
     and other binding requirements.
     provides the helper functions for VdeEventManager
*/
abstract public class VdeEventManagerHelper
{
    private static String  _id = "IDL:oracle/sysman/vde/VdeEventManager:1.0";

    public static void
    insert(org.omg.CORBA.Any a, VdeEventManager that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VdeEventManager
    extract(org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode
    type()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VdeEventManagerHelper.id (),"VdeEventManager");
        }
        return __typeCode;
    }

    public static String
    id()
    {
        return _id;
    }

    public static VdeEventManager
    read(org.omg.CORBA.portable.InputStream istream)
    {
        // The class is resolved by name on the first read and stored in eventManagerStubClass;
        // later reads reuse the stored class.
        return narrow(istream.read_Object(eventManagerStubClass == null ? eventManagerStubClass = classForName("oracle.sysman.vde._VdeEventManagerStub") : eventManagerStubClass));
    }

    public static void
    write(org.omg.CORBA.portable.OutputStream ostream, VdeEventManager value)
    {
        ostream.write_Object(value);
    }

    public static VdeEventManager
    narrow(org.omg.CORBA.Object obj)
    {
        // A null reference passes through as null. A reference that already implements the
        // interface is cast directly.
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof VdeEventManager)
        {
            return(VdeEventManager)obj;
        }
        else if (!obj._is_a (id ()))
        {
            throw new org.omg.CORBA.BAD_PARAM ();
        }
        else
        {
            // Reuses the reference's delegate inside a new stub, so calls on the stub go to the
            // same remote object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _VdeEventManagerStub stub = new _VdeEventManagerStub ();
            stub._set_delegate (delegate);
            return stub;
        }
    }

    static Class eventManagerStubClass;
        
    static Class classForName(String name)
    {
       try {
            return Class.forName(name);
       } catch (ClassNotFoundException ex) {
            // Turns ClassNotFoundException into NoClassDefFoundError and keeps the exception's
            // message.
            throw new NoClassDefFoundError(ex.getMessage());
       }
    }

}
