/*
 * Marshals a sequence of VbogTEMWIPMessage to and from CORBA streams and Any values under one
 * fixed repository id. write sends the element count as a CORBA long, then each element through
 * VbogTEMWIPMessageHelper. read takes the count, allocates, and reads the elements in the same
 * order. insert and extract reuse write and read, so the layout is shared. type() lazily creates
 * and caches one alias type code in a static field.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

public abstract class ArrayOfVbogTEMWIPMessageHelper {
    // class variable declarations ..
    private static String        _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/ArrayOfVbogTEMWIPMessage:1.0";

    // insert & extract methods ..
    public static void insert(org.omg.CORBA.Any any, oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage[] val) {
        org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
        any.type(type());
        write(os, val);
        // read_value copies the written bytes into the Any; without it, the Any would carry only a
        // type code.
        any.read_value(os.create_input_stream(), type());
    }

    public static oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage[] extract(org.omg.CORBA.Any any) {
        // Reads the Any as this sequence layout without first checking its type code.
        return read(any.create_input_stream());
    }

    // type method ..
    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Synchronized so that only one thread builds the type code and every caller sees the same
     * object.
     */
    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessageHelper.type();
            // A bound of 0 makes the sequence unbounded.
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "ArrayOfVbogTEMWIPMessage", __typeCode);
        }

        return __typeCode;
    }

    // id method ..
    public static String id() {
        return _id;
    }

    // read & write methods ..
    public static oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage[] read(org.omg.CORBA.portable.InputStream istream) {
        oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage[] value             = null;
        int                                                                _oival_returnVal;

        // Reads the count before any element, in the same order write produces.
        _oival_returnVal = istream.read_long();
        // A negative count throws NegativeArraySizeException; zero produces an empty array.
        value = new oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage[_oival_returnVal];

        for (int _o_i = 0; _o_i < value.length; _o_i++)
            value[_o_i] = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessageHelper.read(istream);

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage[] value) {
        // A null array throws NullPointerException here; three messages yield the long 3, then
        // three encodings in index order.
        ostream.write_long(value.length);

        for (int _i_i = 0; _i_i < value.length; _i_i++)
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessageHelper.write(ostream, value[_i_i]);
    }
}
