/*
 * Marshals a sequence of VbogTEMSegmentItem to and from CORBA streams and Any values under one
 * fixed repository id. write emits the element count as a CORBA long, then each element through
 * VbogTEMSegmentItemHelper. read reads that count, sizes the array, and decodes the elements in
 * the same order. insert and extract build on write and read, so both use one layout. type()
 * builds the alias type code lazily and caches it in a static field.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

public abstract class ArrayOfVbogTEMSegmentItemHelper {
    // class variable declarations ..
    private static String        _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace/ArrayOfVbogTEMSegmentItem:1.0";

    // insert & extract methods ..
    public static void insert(org.omg.CORBA.Any any, oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem[] val) {
        org.omg.CORBA.portable.OutputStream os = any.create_output_stream();
        any.type(type());
        write(os, val);
        // Loads the bytes just written into the Any under this type code, so the Any holds the
        // value and not just its type.
        any.read_value(os.create_input_stream(), type());
    }

    public static oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem[] extract(org.omg.CORBA.Any any) {
        // Decodes with this layout regardless of which type code the Any actually carries.
        return read(any.create_input_stream());
    }

    // type method ..
    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Synchronized so that concurrent first calls all receive the same cached type code.
     */
    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItemHelper.type();
            // A bound of 0 means the sequence has no maximum length.
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "ArrayOfVbogTEMSegmentItem", __typeCode);
        }

        return __typeCode;
    }

    // id method ..
    public static String id() {
        return _id;
    }

    // read & write methods ..
    public static oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem[] read(org.omg.CORBA.portable.InputStream istream) {
        oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem[] value             = null;
        int                                                                   _oival_returnVal;

        // The count comes before the elements, matching write.
        _oival_returnVal = istream.read_long();
        // A negative count throws NegativeArraySizeException; a count of 0 returns an empty array.
        value = new oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem[_oival_returnVal];

        for (int _o_i = 0; _o_i < value.length; _o_i++)
            value[_o_i] = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItemHelper.read(istream);

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem[] value) {
        // A null array throws NullPointerException here; for one item the stream gets the long 1,
        // then that item's encoding.
        ostream.write_long(value.length);

        for (int _i_i = 0; _i_i < value.length; _i_i++)
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItemHelper.write(ostream, value[_i_i]);
    }
}
