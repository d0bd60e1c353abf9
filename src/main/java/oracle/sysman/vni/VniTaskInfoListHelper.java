/*
 * Converts VniTaskInfo arrays to and from the CORBA VniTaskInfoList alias, an unbounded sequence
 * of VniTaskInfo structs. read and write use a 32-bit count followed by each element through
 * VniTaskInfoHelper. type wraps VniTaskInfoHelper's TypeCode once and caches it, and insert and
 * extract route the same encoding through an Any.
 */
package oracle.sysman.vni;

/**
 * A helper class for VniTaskInfoList
 */
public abstract class VniTaskInfoListHelper {

    private static String _id = "IDL:oracle/sysman/vni/VniTaskInfoList:1.0";

    public static void insert(org.omg.CORBA.Any a, VniTaskInfo[] that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static VniTaskInfo[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {

            // Builds on VniTaskInfoHelper.type(), which creates the struct code on first use;
            // sequence bound 0 means no length limit.
            __typeCode = VniTaskInfoHelper.type();
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(oracle.sysman.vni.VniTaskInfoListHelper.id(), "VniTaskInfoList", __typeCode);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static oracle.sysman.vni.VniTaskInfo[] read(org.omg.CORBA.portable.InputStream istream) {
        oracle.sysman.vni.VniTaskInfo value[] = null;
        // A negative count is rejected with MARSHAL before any element is read; zero gives an
        // empty array.
        int _len0 = istream.read_long();
        if (_len0 < 0)
            throw new org.omg.CORBA.MARSHAL();
        java.util.ArrayList _list = new java.util.ArrayList();
        for (int _o1 = 0; _o1 < _len0; ++_o1)
            _list.add(oracle.sysman.vni.VniTaskInfoHelper.read(istream));
        value = (oracle.sysman.vni.VniTaskInfo[]) _list.toArray(new oracle.sysman.vni.VniTaskInfo[_list.size()]);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
        VniTaskInfo[] value) {
        // The count goes first so read knows how many structs follow.
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            oracle.sysman.vni.VniTaskInfoHelper.write(ostream, value[_i0]);
    }

}
