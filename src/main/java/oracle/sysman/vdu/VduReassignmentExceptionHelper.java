/*
 * Marshals VduReassignmentException for CORBA. write emits the exception's repository id and then
 * its reason array through VduReassignmentReasonSeqHelper, and read consumes them in the same
 * order. insert and extract wrap those calls around an Any. type() builds the exception TypeCode
 * on first use and caches it.
 */
package oracle.sysman.vdu;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VduReassignmentExceptionHelper
{
    private static String _id = "IDL:oracle/sysman/vdu/VduReassignmentException:1.0";

    public static void insert(Any any, VduReassignmentException s)
    {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static VduReassignmentException extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    public static synchronized TypeCode type()
    {
        if (__typeCode == null)
        {
            synchronized (TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // Guards against reentrant construction: a nested call made while the TypeCode
                    // is still being built returns a recursive TypeCode for this id.
                    if (__active)
                    {
                        return ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    StructMember[] _members0 = new StructMember[1];
                    TypeCode _tcOf_members0 = null;
                    // The reason member is typed as an unbounded sequence of
                    // VduReassignmentFailure structs, aliased as VduReassignmentReasonSeq, which
                    // matches what VduReassignmentReasonSeqHelper.type() produces.
                    TypeCode _tcOf_reason = VduReassignmentFailureHelper.type();
                    _tcOf_reason = ORB.init().create_sequence_tc(0, _tcOf_reason);
                    _tcOf_reason = ORB.init().create_alias_tc(VduReassignmentReasonSeqHelper.id(), "VduReassignmentReasonSeq", _tcOf_reason);
                    _members0[0] = new StructMember(
                        "reason",
                        _tcOf_reason,
                        null);
                    __typeCode = ORB.init().create_exception_tc(VduReassignmentExceptionHelper.id(),"VduReassignmentException",_members0);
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

    public static VduReassignmentException read(InputStream istream)
    {
        VduReassignmentException s = new VduReassignmentException();
        // skip the repository id
        istream.read_string();
        s.reason = VduReassignmentReasonSeqHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, VduReassignmentException s)
    {
        // The id must be written first because read discards exactly one leading string before
        // decoding the reasons. Dropping either step would shift every later value in the stream.
        ostream.write_string(id());
        VduReassignmentReasonSeqHelper.write(ostream, s.reason);
    }

}
