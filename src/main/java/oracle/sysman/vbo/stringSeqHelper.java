/*
 * Converts a Java String array to and from the stringSeq IDL type, an unbounded sequence of wide
 * strings, for CORBA streams and Any values.
 */
package oracle.sysman.vbo;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class stringSeqHelper
{
    private static String  _id = "IDL:oracle/sysman/vbo/stringSeq:1.0";

    public static void insert (Any a, String[] that)
    {
        // Writes the array into a scratch stream, then reads it back into the Any, so the Any ends
        // up holding the value under the stringSeq type code.
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static String[] extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * Built once and cached; a bound of 0 makes the wstring and the sequence unbounded, and the
     * alias attaches the repository id.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
            __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (stringSeqHelper.id (), "stringSeq", __typeCode);
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static String[] read (InputStream istream)
    {
        String value[] = null;
        // The length prefix comes first, so {"a","b"} is read as long 2 followed by two wstrings;
        // a negative length makes the array allocation throw NegativeArraySizeException.
        int _len0 = istream.read_long ();
        value = new String[_len0];
        for (int _o1 = 0; _o1 < value.length; ++_o1)
            value[_o1] = istream.read_wstring ();
        return value;
    }

    public static void write (OutputStream ostream, String[] value)
    {
        // Mirrors read with the count, then each element in order; a null array throws
        // NullPointerException here.
        ostream.write_long (value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            ostream.write_wstring (value[_i0]);
    }

}
