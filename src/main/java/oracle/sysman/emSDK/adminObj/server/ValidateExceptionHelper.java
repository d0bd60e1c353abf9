/*
 * Converts ValidateException to and from CORBA streams and Any values, and builds its TypeCode the
 * first time it is asked for. write puts the repository id and then the reason as a wide string,
 * and read consumes them in that same order, so the two must change together. insert writes the
 * exception into a fresh output stream, sets the Any's type from type(), and loads the Any from
 * that stream. extract reads directly from the Any's input stream.
 */
package oracle.sysman.emSDK.adminObj.server;

/**
 * Helper for the IDL exception "ValidateException"
 * Package : oracle/sysman/emSDK/adminObj/server 
 *
 */

public abstract class ValidateExceptionHelper {
    private static String _id = "IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0";

    /**
     * Cached TypeCode, built once by type() and then returned as is.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * True only while type() is building the TypeCode, so a nested call during that build can be
     * detected.
     */
    private static boolean __active = false;

    // Writes ValidateException to the Any
    public static void insert(org.omg.CORBA.Any any,ValidateException s) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out,s);
        any.read_value(out.create_input_stream(),type());
    }

    // Extracts ValidateException from the Any
    public static ValidateException extract(org.omg.CORBA.Any any) {
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        return read(in);
    }

    // Typecode access function
    public static synchronized org.omg.CORBA.TypeCode type() {
        org.omg.CORBA.TypeCode typeCode = null;

        if (__typeCode == null) {
            synchronized(org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    // A nested call made during the build gets a recursive TypeCode that refers
                    // back by repository id, instead of starting a second build.
                    if (__active) {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] list = new org.omg.CORBA.StructMember[1];
                    // Bound 0 means an unbounded wide string, which matches the write_wstring and
                    // read_wstring calls used for reason.
                    typeCode = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                    list[0] = new org.omg.CORBA.StructMember("reason",typeCode,null);
                    __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(ValidateExceptionHelper.id(),"ValidateException",list);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    // Repository ID access function
    public static String id() {
        return _id;
    }

    // read ValidateException from an InputStream
    public static ValidateException read(org.omg.CORBA.portable.InputStream in) {
        ValidateException s = new ValidateException();
        // skip the repository id
        in.read_string();
        s.reason = in.read_wstring();
        return s;
    }

    // write ValidateException to an OutputStream
    public static void write(org.omg.CORBA.portable.OutputStream out,ValidateException s) {
        out.write_string(id());
        out.write_wstring(s.reason);
    }

    /**
     * Looks up a class by name and turns a ClassNotFoundException into a NoClassDefFoundError that
     * carries the same message.
     */
    static Class class$(String type) {
        Class c = null;
        try {
            c = Class.forName(type);
        }
        catch(ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
        return c;

    }
}
