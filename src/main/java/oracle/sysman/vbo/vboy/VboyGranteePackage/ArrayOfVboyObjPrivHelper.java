/*
 * Serializes VboyObjPriv arrays for CORBA. write emits the length, then each element through
 * VboyObjPrivHelper, and read reverses this. insert and extract apply the same pair to Any values,
 * tagged with the alias type code from type().
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

public abstract class ArrayOfVboyObjPrivHelper {

    private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/ArrayOfVboyObjPriv:1.0";

    /**
     * Writes into a fresh stream taken from the Any, then has the Any read that encoding back
     * under the same type code.
     */
    public static void insert (org.omg.CORBA.Any a, VboyObjPriv[] that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VboyObjPriv[] extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * The cached code is an alias over an unbounded sequence of the element type. Synchronization
     * keeps the first build from running twice at once.
     */
    synchronized public static org.omg.CORBA.TypeCode type () {
        if (__typeCode == null) {
            __typeCode = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.type ();
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyObjPrivHelper.id (), "ArrayOfVboyObjPriv", __typeCode);
        }
        return __typeCode;
    }

    public static String id () {
        return _id;
    }

    public static VboyObjPriv[] read (org.omg.CORBA.portable.InputStream istream) {
        VboyObjPriv value[] = null;
        {
            // The array size comes directly from the stream's count. Elements are decoded in the
            // order they were written.
            int _len0 = istream.read_long ();
            value = new VboyObjPriv[_len0];
            for (int _o1 = 0;_o1 < value.length; ++_o1)
                value[_o1] = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.read (istream);
        }
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, VboyObjPriv[] value) {
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.write (ostream, value[_i0]);
    }

}
