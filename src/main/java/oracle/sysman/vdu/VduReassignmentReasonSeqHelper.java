/*
 * Marshals arrays of VduReassignmentFailure as a CORBA sequence: a long element count followed by
 * each record through VduReassignmentFailureHelper. type() caches an alias TypeCode over an
 * unbounded sequence of the failure struct. insert and extract wrap read and write around an Any.
 */
package oracle.sysman.vdu;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VduReassignmentReasonSeqHelper
{
    private static String _id = "IDL:oracle/sysman/vdu/VduReassignmentReasonSeq:1.0";

    public static void insert(Any a, VduReassignmentFailure[] s)
    {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static VduReassignmentFailure[] extract(Any a)
    {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    public static synchronized TypeCode type()
    {
        if (__typeCode == null)
        {
            __typeCode = VduReassignmentFailureHelper.type();
            __typeCode = ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = ORB.init().create_alias_tc(VduReassignmentReasonSeqHelper.id(),"VduReassignmentReasonSeq",__typeCode);
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static VduReassignmentFailure[] read(InputStream istream)
    {
        VduReassignmentFailure value[] = null;
        // The count comes straight from the stream. Zero yields an empty array, and a negative
        // value makes the array allocation throw NegativeArraySizeException.
        int _len0 = istream.read_long();
        value = new VduReassignmentFailure[_len0];
        for (int _o1=0;_o1 < value.length; ++_o1)
            value[_o1]  = VduReassignmentFailureHelper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, VduReassignmentFailure[] value)
    {
        // value must be non-null. An array of two failures is written as the count 2 followed by
        // eight wide strings.
        ostream.write_long(value.length);
        for (int _i0=0;_i0 < value.length; ++_i0)
            VduReassignmentFailureHelper.write(ostream,value[_i0]);
    }

}
