/*
 * Marshals DataSourceUpdateException values for CORBA. write sends the repository id, then
 * errorCode, reason and the data strings, in that order, and read takes them back in the same
 * order. insert and extract move the value into and out of an Any through those two methods, and
 * type builds the exception's TypeCode once and reuses it.
 */
package oracle.sysman.emSDK.adminObj.server;

/**
 * Helper for the IDL exception "DataSourceUpdateException"
 * Package : oracle/sysman/emSDK/adminObj/server
 *
 */

public abstract class DataSourceUpdateExceptionHelper {
    private static String _id = "IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0";

    private static org.omg.CORBA.TypeCode __typeCode = null;

    // Writes DataSourceUpdateException to the Any
    public static void insert(org.omg.CORBA.Any any,DataSourceUpdateException s) {
        // The value is written into a stream the Any supplies, then loaded back into the Any under
        // the exception's TypeCode, so the Any both holds the value and is typed as this
        // exception.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out,s);
        any.read_value(out.create_input_stream(),type());
    }

    // Extracts DataSourceUpdateException from the Any
    public static DataSourceUpdateException extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    // Typecode access function
    public static synchronized org.omg.CORBA.TypeCode type() {
        // The TypeCode is built on the first call only, and synchronized stops two threads from
        // both building it.
        if (__typeCode == null) {
            org.omg.CORBA.StructMember[] list = new org.omg.CORBA.StructMember[3];
            list[0] = new org.omg.CORBA.StructMember("errorCode",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),null);
            // A bound of 0 makes reason an unbounded wide string, and data an unbounded sequence
            // of them.
            list[1] = new org.omg.CORBA.StructMember("reason",org.omg.CORBA.ORB.init().create_wstring_tc(0),null);
            list[2] = new org.omg.CORBA.StructMember("data",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().create_wstring_tc(0)),null);
            __typeCode = org.omg.CORBA.ORB.init().create_exception_tc(id(),"DataSourceUpdateException",list);
        }
        return __typeCode;
    }

    // Repository ID access function
    public static String id() {
        return _id;
    }

    // read DataSourceUpdateException from an InputStream
    public static DataSourceUpdateException read(org.omg.CORBA.portable.InputStream in) {
        DataSourceUpdateException s = new DataSourceUpdateException();
        // skip the repository id
        in.read_string();
        s.errorCode = in.read_long();
        s.reason = in.read_wstring();
        // The count read first sizes the array; for example, 3 means three wide strings follow.
        s.data = new String[in.read_ulong()];
        for (int i = 0; i < s.data.length; i++)
            s.data[i] = in.read_wstring();
        return s;
    }

    // write DataSourceUpdateException to an OutputStream
    public static void write(org.omg.CORBA.portable.OutputStream out,DataSourceUpdateException s) {
        out.write_string(id());
        out.write_long(s.errorCode);
        out.write_wstring(s.reason);
        // A null data array goes out as an empty sequence, so it reads back as a zero-length
        // array, not as null.
        String[] data = s.data == null ? new String[0] : s.data;
        out.write_ulong(data.length);
        for (int i = 0; i < data.length; i++)
            out.write_wstring(data[i]);
    }
}
