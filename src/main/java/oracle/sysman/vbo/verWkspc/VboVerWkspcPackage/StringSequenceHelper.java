/*
 * Marshals String arrays as an unbounded sequence of wide strings aliased as StringSequence. write
 * sends the count as a long followed by each element as a wide string, and read rebuilds the array
 * the same way. RowInfoHelper uses read and write for the rowData field, and its TypeCode reuses
 * this helper's id for that member.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class StringSequenceHelper
{
    private static String _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/StringSequence:1.0";


    public static void insert(Any a, String[] that)
    {
        OutputStream out = a.create_output_stream();

        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }


    public static String[] extract(Any a)
    {
        return read(a.create_input_stream());
    }


    private static TypeCode __typeCode = null;


    public static synchronized TypeCode type()
    {
        if (__typeCode == null)
        {
            // Elements are wide strings, not narrow ones, matching read_wstring and write_wstring
            // below.
            __typeCode = ORB.init().create_wstring_tc(0);
            __typeCode = ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = ORB.init().create_alias_tc(StringSequenceHelper.id(), "StringSequence", __typeCode);
        }

        return __typeCode;
    }


    public static String id()
    {
        return _id;
    }


    public static String[] read(InputStream istream)
    {
        String value[] = null;
        // The array is sized from the stream's count; a count of 0 gives an empty array.
        int _len0      = istream.read_long();

        value = new String[_len0];

        for (int _o1 = 0; _o1 < value.length; ++_o1)
        {
            value[_o1] = istream.read_wstring();
        }

        return value;
    }


    public static void write(OutputStream ostream, String[] value)
    {
        // For example, the array {"A","B"} is written as the long 2 and then two wide strings.
        ostream.write_long(value.length);

        for (int _i0 = 0; _i0 < value.length; ++_i0)
        {
            ostream.write_wstring(value[_i0]);
        }
    }
}
