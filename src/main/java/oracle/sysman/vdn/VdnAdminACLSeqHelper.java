/*
 * Marshals an array of VdnAdminACL for CORBA: write emits the element count as a long and then
 * each element through VdnAdminACLHelper, and read consumes exactly that layout. insert writes the
 * array into a fresh output stream from the Any and then loads the Any from that stream under this
 * type's TypeCode, while extract reads straight from the Any. type() builds its TypeCode once, as
 * the element TypeCode wrapped in a sequence and then in an alias named by id().
 */
package oracle.sysman.vdn;

/**
 *
 * 
 * The Helper for <tt>VdnAdminACLSeq</tt>.
 * 
 */
public abstract class VdnAdminACLSeqHelper {
    private static String  _id = "IDL:oracle/sysman/vdn/VdnAdminACLSeq:1.0";
    
    // It is useless to have instances of this class
    
    public static void insert (org.omg.CORBA.Any a, VdnAdminACL[] that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static VdnAdminACL[] extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }
    
    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static synchronized org.omg.CORBA.TypeCode type () {
        if (__typeCode == null)
        {
          __typeCode = oracle.sysman.vdn.VdnAdminACLHelper.type ();
          // A bound of 0 makes the sequence TypeCode unbounded, so arrays of any length match it.
          __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc (0, __typeCode);
          __typeCode = org.omg.CORBA.ORB.init().create_alias_tc (oracle.sysman.vdn.VdnAdminACLSeqHelper.id (), "VdnAdminACLSeq", __typeCode);
        }
        return __typeCode;
    }
    
    public static String id () {
        return _id;
    }
    
    public static VdnAdminACL[] read (org.omg.CORBA.portable.InputStream istream) {
        VdnAdminACL value[] = null;
        // The count is taken from the stream as sent, and exactly that many elements are read
        // next; a negative count makes the array allocation throw.
        int length = istream.read_long ();
        value = new VdnAdminACL[length];
        for (int i = 0;i < value.length; ++i)
            value[i] = VdnAdminACLHelper.read (istream);
        return value;
    }
    
    public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnAdminACL[] value) {
        ostream.write_long (value.length);
        for (int i = 0;i < value.length; ++i)
            VdnAdminACLHelper.write (ostream, value[i]);
    }
    
}
