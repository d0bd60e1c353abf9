/*
 * Encodes VboyColumnPriv arrays for CORBA as a 32-bit count followed by each element in index
 * order, and VboyColumnPrivHelper writes and reads each element. insert and extract reuse write
 * and read. type() supplies the cached type code that labels an Any.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

public abstract class ArrayOfVboyColumnPrivHelper {

    private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/ArrayOfVboyColumnPriv:1.0";

    /**
     * The type code is set first. The Any is then filled from the bytes just written, so it holds
     * the encoded array rather than the Java array reference.
     */
    public static void insert (org.omg.CORBA.Any a, VboyColumnPriv[] that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VboyColumnPriv[] extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Built once under the class lock. The element code is wrapped in an unbounded sequence (bound
     * 0), then in an alias that carries id() and the name.
     */
    synchronized public static org.omg.CORBA.TypeCode type () {
        if (__typeCode == null) {
            __typeCode = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.type ();
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyColumnPrivHelper.id (), "ArrayOfVboyColumnPriv", __typeCode);
        }
        return __typeCode;
    }

    public static String id () {
        return _id;
    }

    public static VboyColumnPriv[] read (org.omg.CORBA.portable.InputStream istream) {
        VboyColumnPriv value[] = null;
        {
            // A count of 0 gives an empty array, and no elements are read.
            int _len0 = istream.read_long ();
            value = new VboyColumnPriv[_len0];
            for (int _o1 = 0;_o1 < value.length; ++_o1)
                value[_o1] = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.read (istream);
        }
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, VboyColumnPriv[] value) {
        // value must be non-null. A 2-element array writes 2, then element 0, then element 1.
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.write (ostream, value[_i0]);
    }

}
