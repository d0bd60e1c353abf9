/*
 * Marshals a boolean array as an unbounded sequence of CORBA boolean under a fixed repository id.
 * write sends the length as a long, then every flag in one bulk call; read takes the length,
 * allocates, and bulk-reads that many flags. insert and extract route through write and read, and
 * type() lazily caches one alias type code built over tk_boolean.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

public abstract class ArrayOfVbogTEMReorgFlagsHelper {
    // class variable declarations ..
    private static String        _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/ArrayOfVbogTEMReorgFlags:1.0";

    // insert & extract methods ..
    public static void insert(org.omg.CORBA.Any any, boolean[] val) {
        org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
        any.type(type());
        write(os, val);
        any.read_value(os.create_input_stream(), type());
    }

    public static boolean[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    // type method ..
    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // tk_boolean maps to Java boolean and is carried in one octet per value in CDR.
            __typeCode = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "ArrayOfVbogTEMReorgFlags", __typeCode);
        }

        return __typeCode;
    }

    // id method ..
    public static String id() {
        return _id;
    }

    // read & write methods ..
    public static boolean[] read(org.omg.CORBA.portable.InputStream istream) {
        boolean[] value        = null;
        // The length prefix is read before the flags; a negative value makes the allocation throw
        // NegativeArraySizeException.
        int       _l_valueLen_ = istream.read_long();
        value = new boolean[_l_valueLen_];
        // Fills indices 0 through _l_valueLen_ - 1 with one bulk read.
        istream.read_boolean_array(value, 0, _l_valueLen_);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, boolean[] value) {
        // For {true, false, true} the stream gets the long 3, then three boolean octets; a null
        // array throws NullPointerException here.
        ostream.write_long(value.length);
        ostream.write_boolean_array(value, 0, value.length);
    }
}
