/*
 * Marshals a sequence of VbogDatafileItem to and from CORBA streams and Any values under one fixed
 * repository id. write emits the element count as a CORBA long, then each element through
 * VbogDatafileItemHelper. read reverses this: it reads the count, sizes the array, then reads the
 * elements in the same order. insert and extract are built on write and read, so every path shares
 * one wire layout. type() builds the alias type code lazily and caches it in a static field shared
 * by all callers.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

public abstract class ArrayOfVbogDatafileItemHelper {
    // class variable declarations ..
    private static String        _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/ArrayOfVbogDatafileItem:1.0";

    // insert & extract methods ..
    public static void insert(org.omg.CORBA.Any any, oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem[] val) {
        // The Any supplies its own output stream, so the bytes written below are in the encoding
        // it can read back.
        org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
        any.type(type());
        write(os, val);
        // read_value copies the encoded bytes into the Any under this type code; without it the
        // Any would hold only the type and no value.
        any.read_value(os.create_input_stream(), type());
    }

    public static oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem[] extract(org.omg.CORBA.Any any) {
        // Decodes the Any's contents with this sequence layout without first comparing the Any's
        // type code to type().
        return read(any.create_input_stream());
    }

    // type method ..
    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Synchronized so that concurrent first calls build the type code only once and all callers
     * get the same object.
     */
    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItemHelper.type();
            // A bound of 0 makes an unbounded sequence; ORB.init() with no arguments returns the
            // singleton ORB, used here only as a type code factory.
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "ArrayOfVbogDatafileItem", __typeCode);
        }

        return __typeCode;
    }

    // id method ..
    public static String id() {
        return _id;
    }

    // read & write methods ..
    public static oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem[] read(org.omg.CORBA.portable.InputStream istream) {
        oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem[] value             = null;
        int                                                             _oival_returnVal;

        // The count comes first, matching write, which emits value.length before any element.
        _oival_returnVal = istream.read_long();
        // A negative count makes this allocation throw NegativeArraySizeException; a count of 0
        // gives an empty array and the loop below does not run.
        value = new oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem[_oival_returnVal];

        for (int _o_i = 0; _o_i < value.length; _o_i++)
            value[_o_i] = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItemHelper.read(istream);

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem[] value) {
        // A null array throws NullPointerException here; for 3 items the stream gets the long 3
        // followed by three element encodings.
        ostream.write_long(value.length);

        for (int _i_i = 0; _i_i < value.length; _i_i++)
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItemHelper.write(ostream, value[_i_i]);
    }
}
