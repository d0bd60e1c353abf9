/*
 * Moves VboyRoleItem arrays across CORBA streams and Any values using a length-prefixed layout,
 * with each element handled by VboyRoleItemHelper. read and write define that layout. insert,
 * extract and ArrayOfVboyRoleItemHolder reuse them, and type() builds the matching type code once.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

public abstract class ArrayOfVboyRoleItemHelper {

    private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/ArrayOfVboyRoleItem:1.0";

    /**
     * The Any is typed first, then filled from an input stream over what write produced.
     */
    public static void insert (org.omg.CORBA.Any a, VboyRoleItem[] that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VboyRoleItem[] extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * The first call composes the element type code, an unbounded sequence and an alias with id().
     * Later calls return the cached result.
     */
    synchronized public static org.omg.CORBA.TypeCode type () {
        if (__typeCode == null) {
            __typeCode = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.type ();
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyRoleItemHelper.id (), "ArrayOfVboyRoleItem", __typeCode);
        }
        return __typeCode;
    }

    public static String id () {
        return _id;
    }

    public static VboyRoleItem[] read (org.omg.CORBA.portable.InputStream istream) {
        VboyRoleItem value[] = null;
        {
            int _len0 = istream.read_long ();
            value = new VboyRoleItem[_len0];
            for (int _o1 = 0;_o1 < value.length; ++_o1)
                value[_o1] = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.read (istream);
        }
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, VboyRoleItem[] value) {
        // An empty array writes only the count 0. A null array fails at value.length before
        // anything is written.
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.write (ostream, value[_i0]);
    }

}
