/*
 * Marshals VdeTargetStatus structs for CORBA. write and read stream its six fields in a fixed
 * order: target through VdnTargetHelper, node and regTime as wide strings, agentStatus and
 * errorCode as IDL longs, then errorMessage as a wide string. type builds the matching struct
 * TypeCode once and caches it. insert and extract wrap an Any using these methods, so read, write
 * and the TypeCode member list must all keep the same field order.
 */
package oracle.sysman.vde;

import oracle.sysman.vdn.VdnTargetHelper;

/**
 * Helper class for : VdeTargetStatus
 *
 */ 
public abstract class VdeTargetStatusHelper
{
  private static String  _id = "IDL:oracle/sysman/vde/VdeTargetStatus:1.0"; 


public static void insert(org.omg.CORBA.Any a, VdeTargetStatus that)
{
	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
	a.type(type());
	write(out, that);
	// The value is written to a fresh output stream and the Any is loaded from that stream's input
	// side, so it holds the marshaled struct together with its TypeCode.
	a.read_value(out.create_input_stream(), type());
}

public static VdeTargetStatus extract(org.omg.CORBA.Any a)
{
	return read(a.create_input_stream());
}

private static org.omg.CORBA.TypeCode __typeCode = null;
/**
 * Set while the TypeCode is being built; if type is re-entered during that time, it returns a
 * recursive TypeCode for the repository id instead of building again.
 */
private static boolean __active = false;
public static synchronized org.omg.CORBA.TypeCode type()
{
	Class _oracle_sysman_vde_VdeTargetStatusHelper = null;
	if (VdeTargetStatusHelper.typeCodeClass == null)
		_oracle_sysman_vde_VdeTargetStatusHelper = VdeTargetStatusHelper.typeCodeClass = (Class)classForName("org.omg.CORBA.TypeCode");
	else
		_oracle_sysman_vde_VdeTargetStatusHelper = typeCodeClass;
	// Besides the method's own synchronization, it also locks the cached TypeCode Class object
	// while the cache is checked and filled.
	synchronized(_oracle_sysman_vde_VdeTargetStatusHelper) {
	if (__typeCode == null)
	{
		if (__active)
		{
			return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
		}
		__active = true;
		// Six members in the same order that read and write use; an unbounded wide string is
		// requested with bound 0.
		org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
		org.omg.CORBA.TypeCode _tcOf_members0 = null;
		_tcOf_members0 = VdnTargetHelper.type();
		_members0[0] = new org.omg.CORBA.StructMember(
			"target",
			_tcOf_members0,
			null);
		_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
		_members0[1] = new org.omg.CORBA.StructMember(
			"node",
			_tcOf_members0,
			null);
		_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
		_members0[2] = new org.omg.CORBA.StructMember(
			"regTime",
			_tcOf_members0,
			null);
		_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
		_members0[3] = new org.omg.CORBA.StructMember(
			"agentStatus",
			_tcOf_members0,
			null);
		_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
		_members0[4] = new org.omg.CORBA.StructMember(
			"errorCode",
			_tcOf_members0,
			null);
		_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc(0);
		_members0[5] = new org.omg.CORBA.StructMember(
			"errorMessage",
			_tcOf_members0,
			null);
		__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(VdeTargetStatusHelper.id(),"VdeTargetStatus",_members0);
		__active = false;
	}
	}
	return __typeCode;
}

public static String id()
{
	return _id;
}

/**
 * Fields are read in exactly the order write emits them; any mismatch shifts every later field.
 */
public static VdeTargetStatus read(org.omg.CORBA.portable.InputStream istream)
{
	VdeTargetStatus value = new VdeTargetStatus();
	value.target = VdnTargetHelper.read(istream);
	value.node = istream.read_wstring();
	value.regTime = istream.read_wstring();
	value.agentStatus = istream.read_long();
	value.errorCode = istream.read_long();
	value.errorMessage = istream.read_wstring();
	return value;
}

public static void write(org.omg.CORBA.portable.OutputStream ostream, VdeTargetStatus value)
{
	VdnTargetHelper.write(ostream, value.target);
	ostream.write_wstring(value.node);
	ostream.write_wstring(value.regTime);
	ostream.write_long(value.agentStatus);
	ostream.write_long(value.errorCode);
	ostream.write_wstring(value.errorMessage);
}

static Class typeCodeClass = null;
/**
 * A missing class is rethrown as NoClassDefFoundError carrying the original message.
 */
static Class classForName(String name) {
	try {
	return Class.forName(name);
	}
	catch(java.lang.ClassNotFoundException ex) {
	throw new java.lang.NoClassDefFoundError(ex.getMessage());
	}
}

}
