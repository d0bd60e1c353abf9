/*
 * Marshals VdiInvalidNameException to and from CORBA streams and Any values, and builds its
 * TypeCode. write and read mirror each other: a repository id string, then the name as a wide
 * string, so any change to one must be made in the other. insert and extract wrap those two
 * methods around an Any. insert also tags the Any with the TypeCode that type() builds once and
 * then caches.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VdiInvalidNameExceptionHelper {
    private static String _id = "IDL:oracle/sysman/vdiBaseComps/VdiInvalidNameException:1.0";
    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    static Class typeCodeClass;

    public static void insert(Any any, VdiInvalidNameException vdiinvalidnameexception) {
        OutputStream outputstream = any.create_output_stream();
        any.type(type());
        write(outputstream, vdiinvalidnameexception);
        // Loads the bytes that write just produced back into the Any, so its value holds the id
        // followed by the name.
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static VdiInvalidNameException extract(Any any) {
        return read(any.create_input_stream());
    }

    /**
     * Builds the exception TypeCode once and caches it in __typeCode. Besides the method lock, it
     * takes a second lock on the TypeCode class. __active is true only while the TypeCode is being
     * built, so a reentrant call in that window gets a recursive TypeCode for _id instead of
     * looping.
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
                    structmember[0] = new StructMember("name", typecode, null);
                    __typeCode = ORB.init().create_exception_tc(id(), "VdiInvalidNameException", structmember);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static VdiInvalidNameException read(InputStream inputstream) {
        VdiInvalidNameException vdiinvalidnameexception = new VdiInvalidNameException();
        // skip the repository id
        inputstream.read_string();
        // The name is read only after the id string has been consumed, which matches the field
        // order in write.
        vdiinvalidnameexception.name = inputstream.read_wstring();
        return vdiinvalidnameexception;
    }

    public static void write(OutputStream outputstream, VdiInvalidNameException vdiinvalidnameexception) {
        outputstream.write_string(id());
        outputstream.write_wstring(vdiinvalidnameexception.name);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so type() needs no
     * checked exception handling.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
