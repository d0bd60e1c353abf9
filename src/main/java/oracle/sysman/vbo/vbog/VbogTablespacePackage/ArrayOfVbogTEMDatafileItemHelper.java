/*
 * Marshals a sequence of VbogTEMDatafileItem to and from CORBA streams and Any values under one
 * fixed repository id. write sends the element count as a CORBA long, then each element through
 * VbogTEMDatafileItemHelper. read reads the count, allocates the array, and reads the elements
 * back in the same order. insert and extract reuse write and read, so both share the stream
 * layout. type() lazily builds one alias type code and caches it in a static field.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

public abstract class ArrayOfVbogTEMDatafileItemHelper {
    // class variable declarations ..
    private static String        _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/ArrayOfVbogTEMDatafileItem:1.0";

    // insert & extract methods ..
    public static void insert(org.omg.CORBA.Any any, oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem[] val) {
        org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
        any.type(type());
        write(os, val);
        // read_value loads the freshly written bytes into the Any together with the type code; the
        // type is also set just above.
        any.read_value(os.create_input_stream(), type());
    }

    public static oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem[] extract(org.omg.CORBA.Any any) {
        // Reads the Any's contents with this layout and does not check the Any's type code first.
        return read(any.create_input_stream());
    }

    // type method ..
    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Synchronized so that a race on the first call still yields a single cached type code.
     */
    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItemHelper.type();
            // A bound of 0 marks the sequence as unbounded.
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "ArrayOfVbogTEMDatafileItem", __typeCode);
        }

        return __typeCode;
    }

    // id method ..
    public static String id() {
        return _id;
    }

    // read & write methods ..
    public static oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem[] read(org.omg.CORBA.portable.InputStream istream) {
        oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem[] value             = null;
        int                                                                   _oival_returnVal;

        // The count precedes the elements, mirroring the order used by write.
        _oival_returnVal = istream.read_long();
        // A negative count throws NegativeArraySizeException; zero yields an empty array and no
        // element reads.
        value = new oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem[_oival_returnVal];

        for (int _o_i = 0; _o_i < value.length; _o_i++)
            value[_o_i] = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItemHelper.read(istream);

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem[] value) {
        // A null array fails here with NullPointerException; two items produce the long 2 followed
        // by both item encodings.
        ostream.write_long(value.length);

        for (int _i_i = 0; _i_i < value.length; _i_i++)
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItemHelper.write(ostream, value[_i_i]);
    }
}
