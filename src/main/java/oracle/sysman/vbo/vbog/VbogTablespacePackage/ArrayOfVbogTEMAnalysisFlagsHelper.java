/*
 * Marshals an int array as an unbounded sequence of CORBA long under a fixed repository id. write
 * sends the length, then the elements in one bulk call; read takes the length, allocates, and
 * bulk-reads that many elements. insert and extract route through write and read, and type()
 * lazily caches one alias type code built over tk_long.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

public abstract class ArrayOfVbogTEMAnalysisFlagsHelper {
    // class variable declarations ..
    private static String        _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/ArrayOfVbogTEMAnalysisFlags:1.0";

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
            // tk_long is CORBA's 32-bit signed integer, which maps to Java int.
            __typeCode = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "ArrayOfVbogTEMAnalysisFlags", __typeCode);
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
        // The length prefix is read first; a negative value makes the allocation below throw
        // NegativeArraySizeException.
        int   _l_valueLen_ = istream.read_long();
        value = new int[_l_valueLen_];
        // Reads exactly _l_valueLen_ longs into the array starting at index 0.
        istream.read_long_array(value, 0, _l_valueLen_);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, int[] value) {
        // For {4, 7} the stream receives the long 2, then 4 and 7; a null array throws
        // NullPointerException here.
        ostream.write_long(value.length);
        ostream.write_long_array(value, 0, value.length);
    }
}
