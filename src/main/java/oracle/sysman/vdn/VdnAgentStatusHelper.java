/*
 * Marshals VdnAgentStatus for CORBA as its int value written as a long. read hands the long to
 * VdnAgentStatus.from_int, so a value outside 0..1 fails with BAD_PARAM rather than producing a
 * new status. insert fills the Any by writing into its output stream and reading that back under
 * type(), and extract reads directly from the Any. type() creates the enum TypeCode on first use
 * and returns the cached one afterwards.
 */
package oracle.sysman.vdn;

/**
 *
 * 
 * The Helper for <tt>VdnAgentStatus</tt>.
 * 
 */
public abstract class VdnAgentStatusHelper {
    private static String  _id = "IDL:oracle/sysman/vdn/VdnAgentStatus:1.0";
    
    // It is useless to have instances of this class
    
    public static void insert (org.omg.CORBA.Any a, VdnAgentStatus that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static VdnAgentStatus extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }
    
    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static synchronized org.omg.CORBA.TypeCode type () {
        if (__typeCode == null)
        {
          // The member names are listed in the same order as the int values, so position 0 is down
          // and position 1 is up; reordering them would mismatch the wire values.
          __typeCode = org.omg.CORBA.ORB.init().create_enum_tc (oracle.sysman.vdn.VdnAgentStatusHelper.id (), "VdnAgentStatus", new String[]{"VDN_AGENT_STATUS_DOWN", "VDN_AGENT_STATUS_UP"});
        }
        return __typeCode;
    }
    
    public static String id () {
        return _id;
    }
    
    public static VdnAgentStatus read (org.omg.CORBA.portable.InputStream istream) {
        // A value of 1 on the stream yields the shared VDN_AGENT_STATUS_UP instance, not a new
        // object.
        return VdnAgentStatus.from_int (istream.read_long ());
    }
    
    public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnAgentStatus value) {
        ostream.write_long (value.value ());
    }
    
}
