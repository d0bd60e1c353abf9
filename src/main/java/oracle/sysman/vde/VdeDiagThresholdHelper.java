/*
 * Marshals VdeDiagThreshold for CORBA. write emits the seven fields in declaration order, read
 * fills a new instance in that same order, and insert and extract route both through an Any. type
 * builds, on first use, the struct type code whose member list describes the same layout, so read,
 * write and type have to change together.
 */
package oracle.sysman.vde;

abstract public class VdeDiagThresholdHelper{
    private static String  _id = "IDL:oracle/sysman/vde/VdeDiagThreshold:1.0";

    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vde.VdeDiagThreshold that){
	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
	a.type(type());
	write(out, that);
	a.read_value(out.create_input_stream(), type());
    }

    public static oracle.sysman.vde.VdeDiagThreshold extract(org.omg.CORBA.Any a){
	return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Set while the struct type code is being built. If type is re-entered during that window, it
     * returns a recursive type code that refers to the id instead of recursing.
     */
    private static boolean __active = false;
    synchronized public static org.omg.CORBA.TypeCode type(){
	// Tested again under the lock on the TypeCode class, so only one caller builds the code; later
	// calls skip straight to the return.
	if(__typeCode == null){
	    synchronized(org.omg.CORBA.TypeCode.class){
		if(__typeCode == null){
		    if(__active){
			return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
		    }
		    __active = true;
		    // The member order here must match the order that read and write use: three longs,
		    // then three wide strings, then a long.
		    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[7];
		    org.omg.CORBA.TypeCode _tcOf_members0 = null;
		    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
		    _members0[0] = new org.omg.CORBA.StructMember(
								  "nState",
								  _tcOf_members0,
								  null);
		    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
		    _members0[1] = new org.omg.CORBA.StructMember(
								  "nEventID",
								  _tcOf_members0,
								  null);
		    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
		    _members0[2] = new org.omg.CORBA.StructMember(
								  "nEventTestID",
								  _tcOf_members0,
								  null);
		    // A bound of 0 makes the wide string unbounded.
		    _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
		    _members0[3] = new org.omg.CORBA.StructMember(
								  "strEventOwner",
								  _tcOf_members0,
								  null);
		    _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
		    _members0[4] = new org.omg.CORBA.StructMember(
								  "nAlert",
								  _tcOf_members0,
								  null);
		    _tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
		    _members0[5] = new org.omg.CORBA.StructMember(
								  "nWarning",
								  _tcOf_members0,
								  null);
		    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
		    _members0[6] = new org.omg.CORBA.StructMember(
								  "nOperator",
								  _tcOf_members0,
								  null);
		    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(oracle.sysman.vde.VdeDiagThresholdHelper.id(),"VdeDiagThreshold",_members0);
		    // Cleared once the code is stored, so a later recursion check sees no build in
		    // progress.
		    __active = false;
		}
	    }
	}
	return __typeCode;
    }

    public static String id(){
	return _id;
    }

    public static oracle.sysman.vde.VdeDiagThreshold read(org.omg.CORBA.portable.InputStream istream)
    {
	oracle.sysman.vde.VdeDiagThreshold value = new oracle.sysman.vde.VdeDiagThreshold();
	// Fields are read in exactly the order write emits them. The stream carries no field names, so
	// swapping any two would assign values to the wrong fields on the receiving side.
	value.nState = istream.read_long();
	value.nEventID = istream.read_long();
	value.nEventTestID = istream.read_long();
	value.strEventOwner = istream.read_wstring();
	value.nAlert = istream.read_wstring();
	value.nWarning = istream.read_wstring();
	value.nOperator = istream.read_long();
	return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vde.VdeDiagThreshold value)
    {
	ostream.write_long(value.nState);
	ostream.write_long(value.nEventID);
	ostream.write_long(value.nEventTestID);
	ostream.write_wstring(value.strEventOwner);
	ostream.write_wstring(value.nAlert);
	ostream.write_wstring(value.nWarning);
	ostream.write_long(value.nOperator);
    }

}
