/*
 * Marshals arrays of VdvNotifiableUser as the aliased unbounded sequence VdvNotifiableUserSeq. On
 * the wire the array is a 32-bit element count followed by each struct, written by
 * VdvNotifiableUserHelper. type() wraps the element TypeCode first in a sequence and then in an
 * alias with this id, and caches the result.
 */
package oracle.sysman.vdv;

/** 
 * Helper class for : VdvNotifiableUserSeq 
 */ 
public abstract class VdvNotifiableUserSeqHelper
{
    private static String  _id = "IDL:oracle/sysman/vdv/VdvNotifiableUserSeq:1.0";

    public static void insert(org.omg.CORBA.Any a, VdvNotifiableUser[] that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out,that);
        a.read_value(out.create_input_stream(),type());
    }

    public static VdvNotifiableUser[] extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public synchronized static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type= org.omg.CORBA.ORB.init().create_sequence_tc( 0,VdvNotifiableUserHelper.type());
            _type = org.omg.CORBA.ORB.init().create_alias_tc( id(), "VdvNotifiableUserSeq",_type);
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    public static VdvNotifiableUser[] read(org.omg.CORBA.portable.InputStream istream)
    {
        VdvNotifiableUser[] new_one=null;
// A count of 0 gives an empty array, and a negative count makes the allocation throw.
int _len0  = istream.read_long();
        new_one = new VdvNotifiableUser[_len0];
        for (int _o1=0;_o1 < new_one.length; _o1++)
        {
            new_one[_o1] = VdvNotifiableUserHelper.read(istream);
        }

        return new_one;

    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,VdvNotifiableUser[] value)
    {
        // For three users the stream holds 3, then three user structs, each a name followed by a
        // schedule.
        ostream.write_long(value.length);
        for (int _i0=0;_i0 < value.length; _i0++)
        {
            VdvNotifiableUserHelper.write(ostream,value[_i0]);
        }

    }

}
