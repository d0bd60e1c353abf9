/*
 * Marshals VdsInvalidPrincipalException for CORBA: write puts the repository id, the reason and
 * the principal oid on a stream, read takes them off in the same order, and insert and extract
 * route an Any through these two. type() builds the exception TypeCode once from the same two
 * fields.
 */
package oracle.sysman.vds;

import oracle.sysman.vdu.VduOIDHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdsInvalidPrincipalExceptionHelper {

    private static String _id = "IDL:oracle/sysman/vds/VdsInvalidPrincipalException:1.0";

    public VdsInvalidPrincipalExceptionHelper() {}

    public static void insert(Any any, VdsInvalidPrincipalException that)
    {
        OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static VdsInvalidPrincipalException extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static boolean __active = false;
    /**
     * The TypeCode is built lazily under the class lock and the TypeCode.class lock; __active
     * marks construction in progress, so a reentrant call on the same thread while the member
     * types are being built gets a recursive TypeCode instead of starting construction again.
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
                    StructMember _members[] = new StructMember [2];
                    TypeCode _tcOf_members0 = null;
                    // A bound of 0 makes reason an unbounded wide string.
                    _tcOf_members0 = ORB.init().create_wstring_tc(0);
                    _members[0] = new StructMember("reason", _tcOf_members0, null);
                    _tcOf_members0 = VduOIDHelper.type();
                    _members[1] = new StructMember("oid", _tcOf_members0, null);
                    __typeCode = ORB.init().create_exception_tc(VdsInvalidPrincipalExceptionHelper.id(), "VdsInvalidPrincipalException", _members);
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

    public static VdsInvalidPrincipalException read(InputStream istream)
    {
        // The leading id is read only to advance the stream; it is not compared with this
        // exception's id.
        VdsInvalidPrincipalException value = new VdsInvalidPrincipalException();
        // read and discard the repository ID
        istream.read_string();
        value.reason = istream.read_wstring();
        value.oid = VduOIDHelper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, VdsInvalidPrincipalException value)
    {
        // write the repository ID
        ostream.write_string(id());
        ostream.write_wstring(value.reason);
        VduOIDHelper.write(ostream, value.oid);
    }
}
