/*
 * Marshals ColumnInfo arrays as an unbounded IDL sequence aliased as ColumnInfoSequence. write
 * sends the element count as a long and then each element through ColumnInfoHelper; read takes the
 * count, allocates the array and fills it in that same order. type() wraps ColumnInfoHelper's
 * struct TypeCode in a sequence and then an alias, and caches the result.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ColumnInfoSequenceHelper
{
    private static String _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/ColumnInfoSequence:1.0";


    public static void insert(Any a, ColumnInfo[] that)
    {
        OutputStream out = a.create_output_stream();

        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }


    public static ColumnInfo[] extract(Any a)
    {
        return read(a.create_input_stream());
    }


    private static TypeCode __typeCode = null;


    public static synchronized TypeCode type()
    {
        if (__typeCode == null)
        {
            __typeCode = ColumnInfoHelper.type();
            // Bound 0 makes the sequence unbounded.
            __typeCode = ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = ORB.init().create_alias_tc(ColumnInfoSequenceHelper.id(), "ColumnInfoSequence", __typeCode);
        }

        return __typeCode;
    }


    public static String id()
    {
        return _id;
    }


    public static ColumnInfo[] read(InputStream istream)
    {
        ColumnInfo value[] = null;
        // The stream's count sizes the array directly; a count of 0 yields an empty array rather
        // than null.
        int _len0          = istream.read_long();

        value = new ColumnInfo[_len0];

        for (int _o1 = 0; _o1 < value.length; ++_o1)
        {
            value[_o1] = ColumnInfoHelper.read(istream);
        }

        return value;
    }


    public static void write(OutputStream ostream, ColumnInfo[] value)
    {
        // value must be non-null; its length becomes the leading count that read uses to size the
        // array.
        ostream.write_long(value.length);

        for (int _i0 = 0; _i0 < value.length; ++_i0)
        {
            ColumnInfoHelper.write(ostream, value[_i0]);
        }
    }
}
