/*
 * Converts VboyConsumerGroupPriv arrays to and from CORBA streams and Any values. The wire form is
 * the element count as a CORBA long, then every element in order, each handled by
 * VboyConsumerGroupPrivHelper. insert and extract go through write and read, and type() caches the
 * alias type code.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

public abstract class ArrayOfVboyConsumerGroupPrivHelper {

    private static String  _id = "IDL:oracle/sysman/vbo/vboy/VboyGrantee/ArrayOfVboyConsumerGroupPriv:1.0";

    /**
     * Order matters here. The type is assigned before encoding, and read_value then loads the Any
     * from an input stream over the written bytes.
     */
    public static void insert (org.omg.CORBA.Any a, VboyConsumerGroupPriv[] that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VboyConsumerGroupPriv[] extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Built lazily and cached. Synchronized so that two threads making the first call do not both
     * build __typeCode. A bound of 0 in create_sequence_tc means the sequence is unbounded.
     */
    synchronized public static org.omg.CORBA.TypeCode type () {
        if (__typeCode == null) {
            __typeCode = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.type ();
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyConsumerGroupPrivHelper.id (), "ArrayOfVboyConsumerGroupPriv", __typeCode);
        }
        return __typeCode;
    }

    public static String id () {
        return _id;
    }

    public static VboyConsumerGroupPriv[] read (org.omg.CORBA.portable.InputStream istream) {
        VboyConsumerGroupPriv value[] = null;
        {
            int _len0 = istream.read_long ();
            value = new VboyConsumerGroupPriv[_len0];
            for (int _o1 = 0;_o1 < value.length; ++_o1)
                value[_o1] = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.read (istream);
        }
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, VboyConsumerGroupPriv[] value) {
        // value must be non-null. A 3-element array writes 3, followed by elements 0, 1 and 2.
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.write (ostream, value[_i0]);
    }

}
