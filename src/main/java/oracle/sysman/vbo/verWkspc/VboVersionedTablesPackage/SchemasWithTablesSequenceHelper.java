/*
 * Marshals an array of SchemasWithTables as a CORBA sequence: first the length as a long, then
 * each element through SchemasWithTablesHelper. type wraps the struct TypeCode in a sequence
 * aliased under this id, builds it once under the class lock and caches it in a static field.
 */
package oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage;

public abstract class SchemasWithTablesSequenceHelper
{
    private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVersionedTables/SchemasWithTablesSequence:1.0";

    public static void insert (org.omg.CORBA.Any a, SchemasWithTables[] that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static SchemasWithTables[] extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = SchemasWithTablesHelper.type ();
            // A bound of 0 makes the sequence unbounded.
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (SchemasWithTablesSequenceHelper.id (), "SchemasWithTablesSequence", __typeCode);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static SchemasWithTables[] read (org.omg.CORBA.portable.InputStream istream)
    {
        SchemasWithTables value[] = null;
        // The length read here sizes the array directly, so a length of 0 gives an empty array and
        // no element reads.
        int _len0 = istream.read_long ();
        value = new SchemasWithTables[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = SchemasWithTablesHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, SchemasWithTables[] value)
    {
        // value.length is read first, so the array must not be null.
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            SchemasWithTablesHelper.write (ostream, value[_i0]);
    }

}
