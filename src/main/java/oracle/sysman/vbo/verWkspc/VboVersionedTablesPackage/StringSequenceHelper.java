/*
 * Marshals a String array as an unbounded CORBA sequence of wide strings: a count as a long, then
 * each entry through write_wstring, with read reversing that order. type builds the aliased
 * sequence TypeCode once under the class lock and caches it. SchemasWithTablesHelper embeds the
 * same alias for its tableNames member.
 */
package oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage;

public abstract class StringSequenceHelper
{
    private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVersionedTables/StringSequence:1.0";

    public static void insert (org.omg.CORBA.Any a, String[] that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static String[] extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (StringSequenceHelper.id (), "StringSequence", __typeCode);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static String[] read (org.omg.CORBA.portable.InputStream istream)
    {
        String value[] = null;
        int _len0 = istream.read_long ();
        // Example: a stream holding the count 2 followed by two wide strings yields an array of
        // length 2, filled in stream order.
        value = new String[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = istream.read_wstring ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
    {
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            ostream.write_wstring (value[_i0]);
    }

}
