/*
 * Converts VdbStringResultSetEx values to and from CORBA form: type() builds and caches the struct
 * TypeCode, write and read move its three fields over a portable stream, and insert and extract
 * wrap those two around an Any. The member order in type(), columnLabels then columnTypes then
 * rows, is the order write emits and read consumes, so a field change must touch all three
 * together.
 */
package oracle.sysman.vdb;

public abstract class VdbStringResultSetExHelper
{
    private static String _id = "IDL:oracle/sysman/vdb/VdbStringResultSetEx:1.0";

    /**
     * Encodes the value into a fresh stream from the Any, then loads that stream back into the Any
     * under the struct TypeCode, so the Any holds the encoded fields.
     */
    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vdb.VdbStringResultSetEx that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static oracle.sysman.vdb.VdbStringResultSetEx extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Builds the TypeCode on first use and returns the cached one afterwards, re-checking null
     * inside the lock on TypeCode.class. A call that re-enters on the same thread while __active
     * is set gets a recursive TypeCode by repository id instead of starting a second build.
     */
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active) return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[3];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                    // Each member type is built innermost first: an unbounded wstring, wrapped in
                    // a sequence with bound 0 (unbounded), then aliased as stringSeq, so
                    // columnLabels is a sequence of wide strings.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(oracle.sysman.vdb.stringSeqHelper.id(), "stringSeq", _tcOf_members0);
                    _members0[0] = new org.omg.CORBA.StructMember(
                                                                        "columnLabels",
                                                                        _tcOf_members0,
                                                                        null);
                    // columnTypes uses IDL long, which maps to 32-bit Java int.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(oracle.sysman.vdb.longSeqHelper.id(), "longSeq", _tcOf_members0);
                    _members0[1] = new org.omg.CORBA.StructMember(
                                                                        "columnTypes",
                                                                        _tcOf_members0,
                                                                        null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(oracle.sysman.vdb.stringSeqHelper.id(), "stringSeq", _tcOf_members0);
                    // rows wraps the stringSeq alias in one more sequence, aliased as
                    // VdbStringResultSet, giving the two-level sequence that matches String[][].
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(oracle.sysman.vdb.VdbStringResultSetHelper.id(), "VdbStringResultSet", _tcOf_members0);
                    _members0[2] = new org.omg.CORBA.StructMember(
                                                                        "rows",
                                                                        _tcOf_members0,
                                                                        null);
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(oracle.sysman.vdb.VdbStringResultSetExHelper.id(),"VdbStringResultSetEx",_members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    /**
     * Unlike the exception helper, no repository id is read first; the three fields are decoded
     * directly by their own sequence helpers.
     */
    public static oracle.sysman.vdb.VdbStringResultSetEx read(org.omg.CORBA.portable.InputStream istream)
    {
        oracle.sysman.vdb.VdbStringResultSetEx value = new oracle.sysman.vdb.VdbStringResultSetEx();
        value.columnLabels = oracle.sysman.vdb.stringSeqHelper.read(istream);
        value.columnTypes = oracle.sysman.vdb.longSeqHelper.read(istream);
        value.rows = oracle.sysman.vdb.VdbStringResultSetHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vdb.VdbStringResultSetEx value)
    {
        oracle.sysman.vdb.stringSeqHelper.write(ostream,value.columnLabels);
        oracle.sysman.vdb.longSeqHelper.write(ostream,value.columnTypes);
        oracle.sysman.vdb.VdbStringResultSetHelper.write(ostream,value.rows);
    }

}
