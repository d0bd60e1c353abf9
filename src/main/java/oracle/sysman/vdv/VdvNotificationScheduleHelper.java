/*
 * Converts VdvNotificationSchedule object references to and from CORBA streams and Any values.
 * write sends the reference as an object. read asks the stream for an object, with
 * _VdvNotificationScheduleStub as the stub class, and passes it through narrow. narrow returns
 * null for null and casts objects that already implement the interface. For any other object it
 * checks the remote type and then wraps the object's delegate in a new stub.
 */
package oracle.sysman.vdv;

/** 
 * Helper class for : VdvNotificationSchedule 
 */ 
public abstract class VdvNotificationScheduleHelper
{
    private static String  _id = "IDL:oracle/sysman/vdv/VdvNotificationSchedule:1.0";

    public static void insert(org.omg.CORBA.Any a, VdvNotificationSchedule that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out,that);
        a.read_value(out.create_input_stream(),type());
    }

    public static VdvNotificationSchedule extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public synchronized static  org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
            {
                // The interface TypeCode carries only the repository id and name, and it is cached
                // after the first call.
                _type = org.omg.CORBA.ORB.init().create_interface_tc( id(), "VdvNotificationSchedule" );
            }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    public static VdvNotificationSchedule read(org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object(_VdvNotificationScheduleStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, VdvNotificationSchedule value)
    {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    public static VdvNotificationSchedule narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof VdvNotificationSchedule)
            return (VdvNotificationSchedule)obj;

        // _is_a may contact the remote object, and a reference whose type does not match id() is
        // rejected with BAD_PARAM.
        if ( !obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();

        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        // The new stub shares the original reference's delegate, so calls on it go to the same
        // remote object.
        _VdvNotificationScheduleStub stub = new _VdvNotificationScheduleStub();
        stub._set_delegate(delegate);
        return stub;
    }
}
