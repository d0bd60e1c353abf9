package oracle.sysman.emSDK.adminObj.server;

/**
 * Helper for the IDL exception "InsufficientInitException"
 * Package : oracle/sysman/emSDK/adminObj/server
 *
 */

public abstract class InsufficientInitExceptionHelper {
    private static String _id = "IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0";

    private static org.omg.CORBA.TypeCode __typeCode = null;

    // Writes InsufficientInitException to the Any
    public static void insert(org.omg.CORBA.Any any,InsufficientInitException s) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out,s);
        // The value goes into the Any as the written bytes read back under this TypeCode.
        any.read_value(out.create_input_stream(),type());
    }

    // Extracts InsufficientInitException from the Any
    public static InsufficientInitException extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    // Typecode access function
    public static synchronized org.omg.CORBA.TypeCode type() {
        // Built once, cached and guarded by synchronized. The singleton ORB only serves as a
        // TypeCode factory.
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] list = new org.omg.CORBA.StructMember[1];
            list[0] = new org.omg.CORBA.StructMember("necessaryInit",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),null);
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(),"InsufficientInitException",list);
        }
        return __typeCode;
    }

    // Repository ID access function
    public static String id() {
        return _id;
    }

    // read InsufficientInitException from an InputStream
    public static InsufficientInitException read(org.omg.CORBA.portable.InputStream in) {
        // The order must match write: the repository id first, which is skipped without being
        // checked, then necessaryInit.
        InsufficientInitException s = new InsufficientInitException();
        // skip the repository id
        in.read_string();
        s.necessaryInit = in.read_long();
        return s;
    }

    // write InsufficientInitException to an OutputStream
    public static void write(org.omg.CORBA.portable.OutputStream out,InsufficientInitException s) {
        // The body starts with the repository id; read discards it before taking necessaryInit.
        out.write_string(id());
        out.write_long(s.necessaryInit);
    }
}
