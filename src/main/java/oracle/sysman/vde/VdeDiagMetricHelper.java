/*
 * Marshals VdeDiagMetric for CORBA: write puts four wide strings and then the threshold sequence
 * on a stream, and read takes them off in the same order. insert and extract wrap the same calls
 * around an Any. type() lazily builds and caches the struct TypeCode once, guarding against
 * recursive construction.
 */
package oracle.sysman.vde;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class VdeDiagMetricHelper
{
    /**
     * Repository id returned by id() and used as the struct TypeCode's id and as the target of a
     * recursive TypeCode.
     */
    private static String  _id = "IDL:oracle/sysman/vde/VdeDiagMetric:1.0";

    public static void insert (org.omg.CORBA.Any a, oracle.sysman.vde.VdeDiagMetric that)
    {
        // The value is written to a fresh output stream and read back into the Any, so the Any
        // ends up holding the marshalled value under this type.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static oracle.sysman.vde.VdeDiagMetric extract (org.omg.CORBA.Any a)
    {
        // Reads straight from the Any's stream without checking its TypeCode.
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Set while the TypeCode is being built so a reentrant call can tell construction is in
     * progress.
     */
    private static boolean __active = false;
    /**
     * Synchronized on the helper class and, inside, on the TypeCode class, with __typeCode checked
     * again under the inner lock so only one caller builds it.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
	Class _vhcls;
        if (__typeCode == null)
        {
            { 
	       if (typeCodeClass == null) {
		   _vhcls = loadClass ("org.omg.CORBA.TypeCode");
		   typeCodeClass = _vhcls;
	       }
	       
	       _vhcls = typeCodeClass;

	      synchronized(_vhcls) {	    
        	if (__typeCode == null)
	        {	    	   
		   if (__active) {
		       // A reentrant call during construction gets a recursive TypeCode naming this id
		       // instead of starting the build again.
		       return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
		   }
            	   __active = true;
                   org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
                   org.omg.CORBA.TypeCode _tcOf_members0 = null;
                   // A wide-string bound of 0 means unbounded in CORBA, used for each of the four
                   // string members.
                   _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
                   _members0[0] = new org.omg.CORBA.StructMember (
                   "strMetricID",
                   _tcOf_members0,
                   null);
                   _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
                   _members0[1] = new org.omg.CORBA.StructMember (
                   "strDataSource",
                   _tcOf_members0,
                   null);
                   _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
                   _members0[2] = new org.omg.CORBA.StructMember (
                   "strTarget",
                   _tcOf_members0,
                   null);
                   _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
                   _members0[3] = new org.omg.CORBA.StructMember (
                   "strTargetType",
                   _tcOf_members0,
                   null);
                   // The thresholds member is an unbounded sequence of the threshold struct,
                   // wrapped in an alias named VdeDiagThresholdSeq.
                   _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, oracle.sysman.vde.VdeDiagThresholdHelper.type ());
                   _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vde.VdeDiagThresholdSeqHelper.id (), "VdeDiagThresholdSeq", _tcOf_members0);
                   _members0[4] = new org.omg.CORBA.StructMember (
                   "thresholds",
                   _tcOf_members0,
                   null);
                   // Member order here must match the order read and write use on the stream.
                   __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (oracle.sysman.vde.VdeDiagMetricHelper.id (), "VdeDiagMetric", _members0);
                   __active = false;
      		}
               }
            }
         }
         return __typeCode;
     }

     public static String id ()
     {
         return _id;
     }

     public static oracle.sysman.vde.VdeDiagMetric read (org.omg.CORBA.portable.InputStream istream)
     {
         oracle.sysman.vde.VdeDiagMetric value = new oracle.sysman.vde.VdeDiagMetric ();
         // Fields are read in exactly the order write emits them; any change must be made in both
         // methods and in type().
         value.strMetricID = istream.read_wstring ();
         value.strDataSource = istream.read_wstring ();
         value.strTarget = istream.read_wstring ();
         value.strTargetType = istream.read_wstring ();
         value.thresholds = oracle.sysman.vde.VdeDiagThresholdSeqHelper.read (istream);
         return value;
     }

     public static void write (org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vde.VdeDiagMetric value)
     {
         ostream.write_wstring (value.strMetricID);
         ostream.write_wstring (value.strDataSource);
         ostream.write_wstring (value.strTarget);
         ostream.write_wstring (value.strTargetType);
         oracle.sysman.vde.VdeDiagThresholdSeqHelper.write (ostream, value.thresholds);
     }

    // used by type()  
    static Class typeCodeClass;

    // Perform lookup of class, given its name.
    static Class loadClass (String _clName)
    {
	Class _vhcls = null;
	try {
    	    _vhcls = Class.forName (_clName);
        }
        catch (ClassNotFoundException cnfe) {
    	    // A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so type()
    	    // needs no throws clause.
    	    throw (new NoClassDefFoundError(cnfe.getMessage()));
	}	
	return _vhcls;
     }	     
}
