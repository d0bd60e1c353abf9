/*
 * Marshals VdsValidationFailedException for CORBA: write puts the repository id and then the
 * reason string on a stream, read consumes them in that order into a fresh exception, and insert
 * and extract carry an Any through the same pair. type() describes the exception with a single
 * reason member.
 */
package oracle.sysman.vds;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdsValidationFailedExceptionHelper {

    private static String _id = "IDL:oracle/sysman/vds/VdsValidationFailedException:1.0";

    public VdsValidationFailedExceptionHelper() {}

    public static void insert(Any any, VdsValidationFailedException that)
    {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static VdsValidationFailedException extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static boolean __active = false;
    /**
     * The TypeCode is built once under two locks; while __active is set, a reentrant call on the
     * same thread returns a recursive TypeCode for this id rather than starting construction
     * again.
     */
    synchronized public static TypeCode type()
    {
        if (__typeCode == null)
        {
            synchronized (TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    StructMember _members[] = new StructMember [1];
                    TypeCode _tcOf_members0 = null;
                    // A bound of 0 declares reason as an unbounded wide string, matching
                    // read_wstring and write_wstring.
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members[0] = new StructMember("reason", _tcOf_members0, null);
                    __typeCode = ORB.init().create_exception_tc(VdsValidationFailedExceptionHelper.id(), "VdsValidationFailedException", _members);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    private static TypeCode __typeCode = null;
    public static String id()
    {
        return _id;
    }

    public static VdsValidationFailedException read(InputStream istream)
    {
        // Uses the no-argument constructor, then fills reason after skipping the leading id string
        // without checking it.
        VdsValidationFailedException value = new VdsValidationFailedException();
        // read and discard the repository ID
        istream.read_string();
        value.reason = istream.read_wstring();
        return value;
    }

    public static void write(OutputStream ostream, VdsValidationFailedException value)
    {
        // write the repository ID
        ostream.write_string(id());
        ostream.write_wstring(value.reason);
    }
}
