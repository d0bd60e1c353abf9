/*
 * Converts VboValidateException to and from CORBA streams and Any values. write sends the
 * repository id, errorCode as a 32-bit long, reason as a wide string, and data as a count followed
 * by that many wide strings. read takes the same fields back in the same order and skips the id.
 * type describes the same three members as an exception TypeCode, which it builds once and caches.
 */
package oracle.sysman.vbo;

public abstract class VboValidateExceptionHelper {
    private static String _id = "IDL:oracle/sysman/vbo/VboValidateException:1.0";

    public static void insert(org.omg.CORBA.Any a, VboValidateException that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VboValidateException extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Checked twice, under this class's lock and then under the TypeCode class lock, so the
     * TypeCode is built once. __active is true only while the TypeCode is being built. A nested
     * call to type during that build gets a recursive TypeCode that refers to _id, so the build
     * does not start again.
     */
    synchronized public static org.omg.CORBA.TypeCode type () {
        if (__typeCode == null) {
            synchronized (
                org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    if (__active) {
                        return org.omg.CORBA.ORB.init ().create_recursive_tc (_id);
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 =
                        new org.omg.CORBA.StructMember[3];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (
                            org.omg.CORBA.TCKind.tk_long);
                    _members0[0] = new org.omg.CORBA.StructMember(
                            "errorCode",
                            _tcOf_members0,
                            null);
                    _members0[1] = new org.omg.CORBA.StructMember(
                            "reason",
                            org.omg.CORBA.ORB.init ().create_wstring_tc (0),
                            null);
                    _members0[2] = new org.omg.CORBA.StructMember(
                            "data",
                            org.omg.CORBA.ORB.init ().create_sequence_tc (
                                0,
                                org.omg.CORBA.ORB.init ().create_wstring_tc (0)),
                            null);
                    __typeCode =
                        org.omg.CORBA.ORB.init ().create_exception_tc (
                            VboValidateExceptionHelper.id (),
                            "VboValidateException",
                            _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    /**
     * Expects the stream to be positioned at the repository id that write puts first. The array is
     * sized from the count before any element is read, so a count of 0 gives an empty array.
     */
    public static VboValidateException read(org.omg.CORBA.portable.InputStream istream) {
        VboValidateException result = new VboValidateException();
        // read and discard the repository id
        istream.read_string();
        result.errorCode = istream.read_long();
        result.reason = istream.read_wstring();
        {
            int $len0 = istream.read_long();
            result.data = new String[$len0];
            for (int $i0 = 0; $i0 < $len0; ++$i0) {
                result.data[$i0] = istream.read_wstring();
            }
        }
        return result;
    }

    /**
     * data must not be null here, because its length is read. For data {"a","b"} this writes the
     * id, errorCode and reason, then 2, "a" and "b".
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, VboValidateException value) {
        // write the repository id
        ostream.write_string(id());
        ostream.write_long(value.errorCode);
        ostream.write_wstring(value.reason);
        ostream.write_long(value.data.length);

        for (int $i0 = 0; $i0 < value.data.length; ++$i0)
        {
        ostream.write_wstring(value.data[$i0]);
        }

    }
}
