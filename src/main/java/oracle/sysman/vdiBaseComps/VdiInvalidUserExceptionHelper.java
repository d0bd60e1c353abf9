/*
 * Converts VdiInvalidUserException between its Java form and its CORBA stream and Any encodings,
 * and supplies the matching exception TypeCode. On the wire it is the repository id string, then
 * username as a wide string; write produces that order and read consumes it. insert sends an
 * exception through write into an Any typed by type(), and extract hands the Any's stream to read.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdiInvalidUserExceptionHelper {
    private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiInvalidUserException:1.0";
    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    static Class typeCodeClass;

    public static void insert(Any any, VdiInvalidUserException vdiinvaliduserexception) {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, vdiinvaliduserexception);
        // Reloads the Any's value from what write just emitted, so the Any's contents and its
        // TypeCode agree.
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdiInvalidUserException extract(Any any) {
        return read(any.create_input_stream());
    }

    /**
     * Lazily creates the TypeCode with one wstring member named username and caches it in
     * __typeCode. __active is set only while building, so a nested call during that window returns
     * a recursive TypeCode for _id.
     */
    public static synchronized TypeCode type() {
        if (__typeCode == null) {
            Class cls = typeCodeClass;
            Class lock;
            if (cls == null) {
                cls = loadClass("org.omg.CORBA.TypeCode");
                typeCodeClass = cls;
                lock = cls;
            } else {
                lock = cls;
            }
            synchronized (lock) {
                if (__typeCode == null) {
                    if (__active) {
                        return ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    StructMember[] structmember = new StructMember[1];
                    TypeCode typecode = null;
                    typecode = ORB.init().create_wstring_tc(0);
                    structmember[0] = new StructMember("username", typecode, null);
                    __typeCode = ORB.init().create_exception_tc(id(), "VdiInvalidUserException", structmember);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static VdiInvalidUserException read(InputStream inputstream) {
        VdiInvalidUserException vdiinvaliduserexception = new VdiInvalidUserException();
        // skip the repository id
        inputstream.read_string();
        // The id string has already been consumed, so the next wide string is the username that
        // write put there.
        vdiinvaliduserexception.username = inputstream.read_wstring();
        return vdiinvaliduserexception;
    }

    public static void write(OutputStream outputstream, VdiInvalidUserException vdiinvaliduserexception) {
        outputstream.write_string(id());
        outputstream.write_wstring(vdiinvaliduserexception.username);
    }

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
