/*
 * Marshals RowInfo arrays as an unbounded IDL sequence aliased as ModifiedRows. write sends the
 * element count as a long and then each row through RowInfoHelper, and read mirrors this to
 * rebuild the array. type() layers a sequence and an alias over RowInfoHelper's struct TypeCode
 * and caches the result in a static field.
 */
package oracle.sysman.vbo.verWkspc.VboVerWkspcPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ModifiedRowsHelper
{
    private static String _id = "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc/ModifiedRows:1.0";


    public static void insert(Any a, RowInfo[] that)
    {
        OutputStream out = a.create_output_stream();

        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }


    public static RowInfo[] extract(Any a)
    {
        return read(a.create_input_stream());
    }


    private static TypeCode __typeCode = null;


    public static synchronized TypeCode type()
    {
        if (__typeCode == null)
        {
            __typeCode = RowInfoHelper.type();
            // Bound 0 makes the sequence unbounded.
            __typeCode = ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = ORB.init().create_alias_tc(ModifiedRowsHelper.id(), "ModifiedRows", __typeCode);
        }

        return __typeCode;
    }


    public static String id()
    {
        return _id;
    }


    public static RowInfo[] read(InputStream istream)
    {
        RowInfo value[] = null;
        // Each row read here also reads its own nested string count, so one bad count corrupts
        // every later row.
        int _len0       = istream.read_long();

        value = new RowInfo[_len0];

        for (int _o1 = 0; _o1 < value.length; ++_o1)
        {
            value[_o1] = RowInfoHelper.read(istream);
        }

        return value;
    }


    public static void write(OutputStream ostream, RowInfo[] value)
    {
        // value must be non-null; for example, two rows are written as the long 2 followed by each
        // row's two wide strings and its rowData sequence.
        ostream.write_long(value.length);

        for (int _i0 = 0; _i0 < value.length; ++_i0)
        {
            RowInfoHelper.write(ostream, value[_i0]);
        }
    }
}
