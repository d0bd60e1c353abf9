/*
 * Marshals the SchemasWithTables struct for CORBA. write emits the schema name as a wide string
 * and then the table names through StringSequenceHelper, and read consumes them in that same
 * order. insert encodes the value into a stream made by the Any, sets the struct type code, and
 * loads that stream back into the Any; extract decodes it again. type builds the struct TypeCode
 * once and keeps it in static fields shared by all callers.
 */
package oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage;

public abstract class SchemasWithTablesHelper
{
    private static String  _id = "IDL:oracle/sysman/vbo/verWkspc/VboVersionedTables/SchemasWithTables:1.0";

    public static void insert (org.omg.CORBA.Any a, SchemasWithTables that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static SchemasWithTables extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;

    /**
     * Builds the TypeCode on first call and caches it. __active marks a build in progress, so a
     * nested call made while the members are being built gets a recursive TypeCode naming this id
     * instead of recursing without end. The member order here must match the field order that read
     * and write use.
     */
    public static synchronized org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
                    _members0[0] = new org.omg.CORBA.StructMember ("schemaName", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
                    // The tableNames member is wrapped in the StringSequence alias, using the same
                    // id and name that StringSequenceHelper.type uses.
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (StringSequenceHelper.id (), "StringSequence", _tcOf_members0);
                    _members0[1] = new org.omg.CORBA.StructMember ("tableNames", _tcOf_members0, null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (SchemasWithTablesHelper.id (), "SchemasWithTables", _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    /**
     * Fields are read in the exact order write emits them, so reordering either side changes the
     * wire format.
     */
    public static SchemasWithTables read (org.omg.CORBA.portable.InputStream istream)
    {
        SchemasWithTables value = new SchemasWithTables ();
        value.schemaName = istream.read_wstring ();
        value.tableNames = StringSequenceHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, SchemasWithTables value)
    {
        ostream.write_wstring (value.schemaName);
        StringSequenceHelper.write (ostream, value.tableNames);
    }

}
