/*
 * Moves InitFailureException values across CORBA streams and Anys. The wire layout is the
 * repository id, errorCode, reason and then the data strings; read skips the id and fills a new
 * exception in that order. insert and extract go through read and write, and type builds the
 * exception's TypeCode lazily and caches it.
 */
package oracle.sysman.emSDK.adminObj.server;

/**
 * Helper for the IDL exception "InitFailureException"
 * Package : oracle/sysman/emSDK/adminObj/server
 *
 */

public abstract class InitFailureExceptionHelper {
    private static String _id = "IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0";

    private static org.omg.CORBA.TypeCode __typeCode = null;

    // Writes InitFailureException to the Any
    public static void insert(org.omg.CORBA.Any any,InitFailureException s) {
        // The exception is written into a stream from the Any and read back into it under type(),
        // so the Any holds the value with the matching TypeCode.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out,s);
        any.read_value(out.create_input_stream(),type());
    }

    // Extracts InitFailureException from the Any
    public static InitFailureException extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    // Typecode access function
    public static synchronized org.omg.CORBA.TypeCode type() {
        // The TypeCode is created once, on the first call; the method is synchronized, so the
        // cache is filled a single time.
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] list = new org.omg.CORBA.StructMember[3];
            list[0] = new org.omg.CORBA.StructMember("errorCode",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),null);
            list[1] = new org.omg.CORBA.StructMember("reason",org.omg.CORBA.ORB.init().create_wstring_tc(0),null);
            list[2] = new org.omg.CORBA.StructMember("data",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().create_wstring_tc(0)),null);
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(),"InitFailureException",list);
        }
        return __typeCode;
    }

    // Repository ID access function
    public static String id() {
        return _id;
    }

    // read InitFailureException from an InputStream
    public static InitFailureException read(org.omg.CORBA.portable.InputStream in) {
        InitFailureException s = new InitFailureException();
        // skip the repository id
        in.read_string();
        s.errorCode = in.read_long();
        s.reason = in.read_wstring();
        // The data array is sized by the ulong count before it, and that many wide strings are
        // then read.
        s.data = new String[in.read_ulong()];
        for (int i = 0; i < s.data.length; i++)
            s.data[i] = in.read_wstring();
        return s;
    }

    // write InitFailureException to an OutputStream
    public static void write(org.omg.CORBA.portable.OutputStream out,InitFailureException s) {
        // The id is written first to match the read_string that read uses to skip it.
        out.write_string(id());
        out.write_long(s.errorCode);
        out.write_wstring(s.reason);
        // When data is null, a zero-length sequence is sent, and read then yields an empty array.
        String[] data = s.data == null ? new String[0] : s.data;
        out.write_ulong(data.length);
        for (int i = 0; i < data.length; i++)
            out.write_wstring(data[i]);
    }
}
