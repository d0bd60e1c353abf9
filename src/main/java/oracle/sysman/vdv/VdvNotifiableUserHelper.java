/*
 * Marshals the VdvNotifiableUser struct, which pairs a user name with a VxxSchedule. write sends
 * userName as a wide string and then hands the schedule to VxxScheduleHelper, and read builds a
 * new struct in that same order. Unlike the exception helpers, the struct has no leading
 * repository id. type() builds a two-member struct TypeCode once, takes the schedule member's
 * TypeCode from VxxScheduleHelper, and caches the result in _type for insert.
 */
package oracle.sysman.vdv;

import org.omg.CORBA.TypeCode;

/** 
 * Helper class for : VdvNotifiableUser 
 */ 
public abstract class VdvNotifiableUserHelper
{
    private static String  _id = "IDL:oracle/sysman/vdv/VdvNotifiableUser:1.0";

    private static TypeCode _type = null;
    private static boolean active = false;

    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vdv.VdvNotifiableUser that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out,that);
        a.read_value(out.create_input_stream(),type());
    }

    public static oracle.sysman.vdv.VdvNotifiableUser extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public synchronized static TypeCode type()
    {    if (_type == null)
        {
        synchronized (TypeCode.class)
        {
            if (_type == null)
            {
                // If building the schedule member's TypeCode leads back here on the same thread,
                // the reentrant monitors let the call in and this branch returns a recursive
                // TypeCode by id.
                if (active)
                {
                    return org.omg.CORBA.ORB.init().create_recursive_tc( _id );
                }
                active = true;
                        org.omg.CORBA.StructMember[] _members= new org.omg.CORBA.StructMember[2];

                        _members[0] = new org.omg.CORBA.StructMember();
        _members[0].name="userName";
        _members[0].type= org.omg.CORBA.ORB.init().create_wstring_tc(0);
        _members[0].type_def=null;

                        _members[1] = new org.omg.CORBA.StructMember();
        _members[1].name="schedule";
        // The nested struct TypeCode comes from the schedule helper, so this call can itself
        // trigger that helper's lazy build.
        _members[1].type=oracle.sysman.vxx.vxxSchedule.VxxScheduleHelper.type();
        _members[1].type_def=null;
        _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"VdvNotifiableUser",_members);
        active=false;

            }
        }
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    public static oracle.sysman.vdv.VdvNotifiableUser read(org.omg.CORBA.portable.InputStream istream)
    {
        oracle.sysman.vdv.VdvNotifiableUser new_one = new oracle.sysman.vdv.VdvNotifiableUser();

        new_one.userName=
        istream.read_wstring();

        // The schedule bytes follow the name directly, so read and write must keep this field
        // order.
        new_one.schedule=oracle.sysman.vxx.vxxSchedule.VxxScheduleHelper.read(istream);
            return new_one;

    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,oracle.sysman.vdv.VdvNotifiableUser value)
    {
        ostream.write_wstring(value.userName);
        oracle.sysman.vxx.vxxSchedule.VxxScheduleHelper.write(ostream,value.schedule);
    }

}
