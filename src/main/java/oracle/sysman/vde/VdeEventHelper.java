/*
 * Converts between CORBA object references and the VdeEvent interface. write puts a reference on a
 * stream, read takes one back through a stub and narrows it, and insert and extract carry it in an
 * Any tagged with an interface type code built on first call.
 */
package oracle.sysman.vde;

/**
 *oracle.sysman.vde.VdeEventHelper.
        Helper class for VdeEvent
*/
abstract public class VdeEventHelper
{
    private static String  _id = "IDL:oracle/sysman/vde/VdeEvent:1.0";

    public static void
    insert(org.omg.CORBA.Any a, VdeEvent that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VdeEvent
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
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VdeEventHelper.id (),"VdeEvent");
        }
        return __typeCode;
    }

    public static String
    id()
    {
        return _id;
    }

    public static VdeEvent
    read(org.omg.CORBA.portable.InputStream istream)
    {
        // The stub class is looked up on first use and kept in eventStubClass; the stream uses it
        // to build the local proxy for the incoming reference.
        return narrow(istream.read_Object(eventStubClass == null ? eventStubClass = classForName("oracle.sysman.vde._VdeEventStub") : eventStubClass));
    }

    public static void
    write(org.omg.CORBA.portable.OutputStream ostream, VdeEvent value)
    {
        ostream.write_Object(value);
    }

    public static VdeEvent
    narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof VdeEvent)
        {
            return(VdeEvent)obj;
        }
        else if (!obj._is_a (id ()))
        {
            throw new org.omg.CORBA.BAD_PARAM ();
        }
        else
        {
            // A fresh stub shares the existing delegate, so it reaches the same remote object
            // without a new lookup.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _VdeEventStub stub = new _VdeEventStub ();
            stub._set_delegate (delegate);
            return stub;
        }
    }

    static Class eventStubClass;
    
    static Class classForName(String name)
    {
       try {
            return Class.forName(name);
       } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
       }
    }

}
