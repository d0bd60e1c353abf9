/*
 * Converts VduUnAuthorizedAccessException values to and from CORBA streams and Any containers, and
 * builds the CORBA exception type code that describes them. On the wire the value is the
 * repository id string, then the reason as a wide string, then the oid through VduOIDHelper, and
 * write and read must keep that order. The type code is built once and cached in static fields
 * shared by every caller.
 */
package oracle.sysman.vdu;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VduUnAuthorizedAccessExceptionHelper {
    private static String repositoryId = "IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0";

    /**
     * Marshals into a scratch stream first, then loads that stream back into the Any, so the Any
     * ends up holding the encoded value under this type code.
     */
    public static void insert(Any any, VduUnAuthorizedAccessException exception) {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, exception);
        any.read_value(outputstream.create_input_stream(), type());
    }

    /**
     * Reads with read, so the Any must hold the same layout that write produces, repository id
     * first.
     */
    public static VduUnAuthorizedAccessException extract(Any any) {
        return read(any.create_input_stream());
    }

    private static TypeCode typeCode = null;
    private static boolean active = false;

    /**
     * Builds the exception type code on the first call and returns the cached instance after that.
     */
    public static synchronized TypeCode type() {
        if (typeCode == null) {
            Class lockClass;
            // The TypeCode class object is resolved once and reused as a second lock.
            if (typeCodeClass == null) {
                lockClass = loadClass("org.omg.CORBA.TypeCode");
                typeCodeClass = lockClass;
            } else {
                lockClass = typeCodeClass;
            }

            synchronized (lockClass) {
                if (typeCode == null) {
                    // A nested request while building this type code yields a recursive reference
                    if (active) {
                        return ORB.init().create_recursive_tc(repositoryId);
                    }

                    // Set before the oid member's type is requested, so a re-entrant call on this
                    // thread from VduOIDHelper.type() takes the recursive branch instead of
                    // building again.
                    active = true;
                    StructMember[] astructmember = new StructMember[2];
                    TypeCode typecode0 = null;
                    TypeCode typecode1 = null;
                    // A bound of 0 makes the reason an unbounded wide string.
                    typecode0 = ORB.init().create_wstring_tc(0);
                    astructmember[0] = new StructMember("reason", typecode0, null);
                    typecode1 = VduOIDHelper.type();
                    astructmember[1] = new StructMember("oid", typecode1, null);
                    typeCode = ORB.init().create_exception_tc(id(), "VduUnAuthorizedAccessException", astructmember);
                    active = false;
                }
            }
        }

        return typeCode;
    }

    public static String id() {
        return repositoryId;
    }

    /**
     * Builds a fresh instance and fills its fields in the order write emits them.
     */
    public static VduUnAuthorizedAccessException read(InputStream inputstream) {
        VduUnAuthorizedAccessException vduunauthorizedaccessexception = new VduUnAuthorizedAccessException();
        // Skips the repository id that write puts first; its value is not checked.
        inputstream.read_string();
        vduunauthorizedaccessexception.reason = inputstream.read_wstring();
        vduunauthorizedaccessexception.oid = VduOIDHelper.read(inputstream);
        return vduunauthorizedaccessexception;
    }

    public static void write(OutputStream outputstream, VduUnAuthorizedAccessException vduunauthorizedaccessexception) {
        outputstream.write_string(id());
        outputstream.write_wstring(vduunauthorizedaccessexception.reason);
        VduOIDHelper.write(outputstream, vduunauthorizedaccessexception.oid);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
     * checked-exception handling.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Cached TypeCode class, filled on the first type() call and used as its lock.
     */
    static Class typeCodeClass;
}
