/*
 * Marshals an int array as an unbounded sequence of CORBA long under its own repository id and
 * alias name. Its stream layout, a length followed by a bulk array of longs, is identical to
 * ArrayOfVbogTEMAnalysisFlagsHelper; only the id and the type code differ. insert and extract
 * reuse write and read, and type() lazily caches the alias type code.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

public abstract class ChunkDataHelper {
    // class variable declarations ..
    private static String        _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/ChunkData:1.0";

    // insert & extract methods ..
    public static void insert(org.omg.CORBA.Any any, int[] val) {
        org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
        any.type(type());
        write(os, val);
        any.read_value(os.create_input_stream(), type());
    }

    public static int[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    // type method ..
    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // tk_long is the 32-bit CORBA integer, matching Java int.
            __typeCode = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "ChunkData", __typeCode);
        }

        return __typeCode;
    }

    // id method ..
    public static String id() {
        return _id;
    }

    // read & write methods ..
    public static int[] read(org.omg.CORBA.portable.InputStream istream) {
        int[] value        = null;
        // The length is read first; a negative value makes the allocation throw
        // NegativeArraySizeException.
        int   _l_valueLen_ = istream.read_long();
        value = new int[_l_valueLen_];
        // One bulk call fills the whole array, starting at index 0.
        istream.read_long_array(value, 0, _l_valueLen_);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, int[] value) {
        // For {5} the stream receives the long 1, then 5; a null array throws NullPointerException
        // here.
        ostream.write_long(value.length);
        ostream.write_long_array(value, 0, value.length);
    }
}
