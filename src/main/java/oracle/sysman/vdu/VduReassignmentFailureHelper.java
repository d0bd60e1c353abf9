/*
 * Marshals VduReassignmentFailure records for CORBA as four consecutive wide strings. write and
 * read walk the fields in the same order as the members declared in type(): strObject, strOwner,
 * strType, strReason. insert and extract wrap those calls around an Any.
 * VduReassignmentReasonSeqHelper and VduReassignmentExceptionHelper reuse this type() for their
 * sequence TypeCodes, and VduReassignmentReasonSeqHelper also reuses read and write for each
 * element.
 */
package oracle.sysman.vdu;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VduReassignmentFailureHelper
{
    private static String _id = "IDL:oracle/sysman/vdu/VduReassignmentFailure:1.0";

    public static void insert(Any any, VduReassignmentFailure s)
    {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static VduReassignmentFailure extract(Any any)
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
                    // Returns a recursive TypeCode if type() is reentered while this struct
                    // TypeCode is still under construction. __active is cleared once the finished
                    // TypeCode is cached.
                    if (__active)
                    {
                        return ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    StructMember[] _members0 = new StructMember[4];
                    TypeCode _tcOf_members0 = null;
                    // Each member is an unbounded wide string (bound 0), so every field is encoded
                    // as a wstring rather than the narrow string type.
                    TypeCode _tcOf_strObject = ORB.init().create_wstring_tc(0);
                    _members0[0] = new StructMember(
                        "strObject",
                        _tcOf_strObject,
                        null);
                    TypeCode _tcOf_strOwner = ORB.init().create_wstring_tc(0);
                    _members0[1] = new StructMember(
                        "strOwner",
                        _tcOf_strOwner,
                        null);
                    TypeCode _tcOf_strType = ORB.init().create_wstring_tc(0);
                    _members0[2] = new StructMember(
                        "strType",
                        _tcOf_strType,
                        null);
                    TypeCode _tcOf_strReason = ORB.init().create_wstring_tc(0);
                    _members0[3] = new StructMember(
                        "strReason",
                        _tcOf_strReason,
                        null);
                    __typeCode = ORB.init().create_struct_tc(VduReassignmentFailureHelper.id(),"VduReassignmentFailure",_members0);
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

    public static VduReassignmentFailure read(InputStream istream)
    {
        VduReassignmentFailure s = new VduReassignmentFailure();
        // Fields are read in declaration order. Swapping any two lines here or in write would
        // silently misassign values, for example putting the owner text into strObject.
        s.strObject = istream.read_wstring();
        s.strOwner = istream.read_wstring();
        s.strType = istream.read_wstring();
        s.strReason = istream.read_wstring();
        return s;
    }

    public static void write(OutputStream ostream, VduReassignmentFailure s)
    {
        // Each field is written as a wstring. A record built with the four-argument constructor
        // (object, owner, type, reason) therefore emits exactly four wide strings.
        ostream.write_wstring(s.strObject);
        ostream.write_wstring(s.strOwner);
        ostream.write_wstring(s.strType);
        ostream.write_wstring(s.strReason);
    }

}
