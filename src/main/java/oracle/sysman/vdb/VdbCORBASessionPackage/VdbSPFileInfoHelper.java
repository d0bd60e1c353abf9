/*
 * Marshals VdbSPFileInfo values for CORBA. write and read move the three fields over a portable
 * stream in a fixed order: boolean, wide string, boolean. insert and extract wrap that same
 * encoding in an Any. type() builds the struct TypeCode once and caches it in a static field, and
 * insert needs it to tag the Any before the value is copied in. id() supplies the repository id
 * used both for that TypeCode and for recursive references.
 */
package oracle.sysman.vdb.VdbCORBASessionPackage;

abstract public class VdbSPFileInfoHelper
{
    private static String  _id = "IDL:oracle/sysman/vdb/VdbCORBASession/VdbSPFileInfo:1.0";

    public static void insert(org.omg.CORBA.Any a, VdbSPFileInfo that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // Reads the freshly written bytes back into the Any under the struct TypeCode, so the Any
        // ends up holding the encoded value.
        a.read_value(out.create_input_stream(), type());
    }

    public static VdbSPFileInfo extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Double-checked build of the cached TypeCode. __active marks a build in progress, so a nested
     * call made during construction gets a recursive TypeCode by id instead of recursing without
     * end.
     */
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                      return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[3];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    org.omg.CORBA.TypeCode _tcOf_members_0 = null;
                    _tcOf_members_0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
                    _members0[0] = new org.omg.CORBA.StructMember(
                            "isSupported",
                            _tcOf_members_0,
                            null);
                    org.omg.CORBA.TypeCode _tcOf_members_1 = null;
                    // A bound of 0 makes location an unbounded wide string, which matches
                    // read_wstring and write_wstring below.
                    _tcOf_members_1 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                    _members0[1] = new org.omg.CORBA.StructMember(
                            "location",
                            _tcOf_members_1,
                            null);
                    org.omg.CORBA.TypeCode _tcOf_members_2 = null;
                    _tcOf_members_2 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
                    _members0[2] = new org.omg.CORBA.StructMember(
                            "isDefault",
                            _tcOf_members_2,
                            null);
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(VdbSPFileInfoHelper.id(), "VdbSPFileInfo", _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }
    public static String id()
    {
        return _id;
    }

    public static VdbSPFileInfo read(org.omg.CORBA.portable.InputStream istream)
    {
        VdbSPFileInfo value = new VdbSPFileInfo();
        value.isSupported = istream.read_boolean();
        // Reads must follow exactly the order write uses; swapping two fields would misalign every
        // value after them.
        value.location = istream.read_wstring();
        value.isDefault = istream.read_boolean();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, VdbSPFileInfo value)
    {
        ostream.write_boolean(value.isSupported);
        ostream.write_wstring(value.location);
        ostream.write_boolean(value.isDefault);
    }
}
