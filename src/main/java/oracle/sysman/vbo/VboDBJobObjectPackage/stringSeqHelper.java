/*
 * Converts a String array to and from the CORBA wire form of a sequence of wide strings. write
 * emits a long count followed by each element, and read reverses that. insert and extract wrap the
 * same encoding in an Any, tagged with the alias type code that type() builds once and caches.
 */
package oracle.sysman.vbo.VboDBJobObjectPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class stringSeqHelper
{
    private static String  _id = "IDL:oracle/sysman/vbo/VboDBJobObject/stringSeq:1.0";

    public static void insert (Any a, String[] that)
    {
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // Reads the freshly written bytes back into the Any, so the Any holds the value under the
        // sequence type code.
        a.read_value (out.create_input_stream (), type ());
    }

    public static String[] extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            // A bound of 0 means unbounded, both for the wide string and for the sequence built on
            // it next.
            __typeCode = ORB.init ().create_wstring_tc (0);
            __typeCode = ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = ORB.init ().create_alias_tc (stringSeqHelper.id (), "stringSeq", __typeCode);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static String[] read (InputStream istream)
    {
        String[] value = null;
        int _len0 = istream.read_long ();
        value = new String[_len0];
        for (int _o1 = 0; _o1 < value.length; ++_o1)
        {
            value[_o1] = istream.read_wstring ();
        }
        return value;
    }

    public static void write (OutputStream ostream, String[] value)
    {
        ostream.write_long (value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
        {
            ostream.write_wstring (value[_i0]);
        }
    }

}
