/*
 * Converts VdbCachedResultSetFetchResult to and from CORBA streams and Any values, and builds its
 * CORBA TypeCode once. write and read handle the four fields in the fixed order status,
 * columnLabels, columnTypes, rows, which matches the member order that type() declares, so any
 * change to the struct must change all three together. insert and extract wrap the same write and
 * read around an Any.
 */
package oracle.sysman.vdb;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdbCachedResultSetFetchResultHelper
{

    /** This is the one method you must use to insert an instance of this class into an any */
    public static void insert(Any any, VdbCachedResultSetFetchResult that)
    {
        OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out, that);
        // read_value loads the marshalled bytes back into the Any, tagged with this struct's
        // TypeCode.
        any.read_value (out.create_input_stream (), type ());
    } // insert

    /** This is the one method you must use to extract an instance of this class from an any */
    public static VdbCachedResultSetFetchResult extract(Any that)
    {
        return read (that.create_input_stream ());
    } // extract

    private static TypeCode __typeCode = null;
    /**
     * True only while type() is building the TypeCode; a re-entrant call in that window gets a
     * recursive TypeCode for _id instead of starting a second build.
     */
    private static boolean __active = false;
    private static String _id = "IDL:oracle/sysman/vdb/VdbCachedResultSetFetchResult:1.0";
    /**
     * Caches the TypeCode class object, which is loaded once through loadClass and then used as
     * the inner lock.
     */
    static Class typeCodeClass;

    /** This method returns the type code for the given class */
    public static synchronized TypeCode type()
    {
        Class typeClass;
        if (__typeCode == null)
        {
            if (typeCodeClass == null)
            {
                typeClass = loadClass ("org.omg.CORBA.TypeCode");
                typeCodeClass = typeClass;
            } 
            else
                typeClass = typeCodeClass;
	
            // Together with the second null check, this lock makes the build run once; a thread
            // that waited here finds __typeCode set and goes straight to the return.
            synchronized(typeClass)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return ORB.init().create_recursive_tc (_id);
                    } 
                    __active = true;
                    StructMember[] _members = null;

                    // member 0
                    _members = new StructMember [4];
                    _members[0] = null;
                    _members[0] = new StructMember ();
                    _members[0].name = "status";
                    _members[0].type = ORB.init ().get_primitive_tc (TCKind.tk_short);

                    // member 1
                    {
                        // A wstring bound of 0 and a sequence bound of 0 both mean unbounded, so
                        // labels of any length and count fit; the alias names the sequence
                        // stringSeq under stringSeqHelper's id.
                        TypeCode memberType1 = ORB.init().create_wstring_tc (0);
                        memberType1 = ORB.init ().create_sequence_tc (0, memberType1);
                        memberType1 = ORB.init ().create_alias_tc (stringSeqHelper.id(), "stringSeq", memberType1);
                        _members[1] = new StructMember ();
                        _members[1].name = "columnLabels";
                        _members[1].type = memberType1;
                    }

                    // member 2
                    {
                        // A CORBA long is 32 bits, matching a Java int, so columnTypes maps to
                        // int[] through longSeq.
                        TypeCode memberType2 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                        memberType2 = ORB.init ().create_sequence_tc (0, memberType2);
                        memberType2 = ORB.init ().create_alias_tc (longSeqHelper.id(), "longSeq", memberType2);
                        _members[2] = new StructMember ();
                        _members[2].name = "columnTypes";
                        _members[2].type = memberType2;
                    }

                    // member 3
                    {
                            // rows nests two sequences: each row is a stringSeq of wstring, and
                            // the outer sequence is aliased as VdbStringResultSet, matching
                            // String[][].
                            TypeCode memberType3 = ORB.init().create_wstring_tc (0);
                            memberType3 = ORB.init ().create_sequence_tc (0, memberType3);
                            memberType3 = ORB.init ().create_alias_tc (stringSeqHelper.id(), "stringSeq", memberType3);
                            memberType3 = ORB.init ().create_sequence_tc (0, memberType3);
                            memberType3 = ORB.init ().create_alias_tc (VdbStringResultSetHelper.id(), "VdbStringResultSet", memberType3);
                        _members[3] = new StructMember ();
                        _members[3].name = "rows";
                        _members[3].type = memberType3;
                    }

                    __typeCode = ORB.init ().create_struct_tc (VdbCachedResultSetFetchResultHelper.id (), "VdbCachedResultSetFetchResult",  _members);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    /** This is the one method you must use to get the id of this class */
    public static String id()
    {
        return _id;
    } // id

    /** This is the one method you must use to read this class */
    public static VdbCachedResultSetFetchResult read(InputStream istream)
    {
        // Starts from the no-arg constructor and overwrites every field, so the stream must hold
        // all four members in write order.
        VdbCachedResultSetFetchResult value = new VdbCachedResultSetFetchResult ();
        // Read members from the stream
        value.status = istream.read_short ();
        value.columnLabels = stringSeqHelper.read (istream);
        value.columnTypes = longSeqHelper.read (istream);
        value.rows = VdbStringResultSetHelper.read (istream);
        return value;
    } // read

    /** This is the one method you must use to write this class */
    public static void write(OutputStream ostream, VdbCachedResultSetFetchResult value)
    {
        ostream.write_short (value.status);
        stringSeqHelper.write (ostream, value.columnLabels);
        longSeqHelper.write (ostream, value.columnTypes);
        VdbStringResultSetHelper.write (ostream, value.rows);
    } // write

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName (className);
        } 
        catch (ClassNotFoundException e)
        {
            // A missing TypeCode class becomes NoClassDefFoundError, an unchecked error, so type()
            // declares no checked exception.
            throw new NoClassDefFoundError (e.getMessage ());
        } 
    } 

} // internal helper class
