/*
 * Marshals arrays of VdeTargetStatus for CORBA as an IDL long length followed by each element,
 * written or read through VdeTargetStatusHelper. type wraps the struct TypeCode in an unbounded
 * sequence, then in an alias named VdeTargetStatusSeq, and caches the result for later calls.
 */
package oracle.sysman.vde;

/**
 * Helper clas for : VdeTargetStatusSeq
 *
 */ 
public abstract class VdeTargetStatusSeqHelper
{
  private static String  _id = "IDL:oracle/sysman/vde/VdeTargetStatusSeq:1.0";


public static void insert(org.omg.CORBA.Any a, VdeTargetStatus[] that)
{
	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
	a.type(type());
	write(out,that);
	a.read_value(out.create_input_stream(), type());
}

public static VdeTargetStatus[] extract(org.omg.CORBA.Any a)
{
	return read(a.create_input_stream());
}

private static org.omg.CORBA.TypeCode __typeCode = null;
public static synchronized org.omg.CORBA.TypeCode type()
{
	if (__typeCode == null)
	{
		__typeCode = VdeTargetStatusHelper.type ();
		// Bound 0 makes the sequence unbounded.
		__typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0,__typeCode);
		__typeCode = org.omg.CORBA.ORB.init().create_alias_tc(VdeTargetStatusSeqHelper.id(),"VdeTargetStatusSeq",__typeCode);
	}
	return __typeCode;
}

public static String id()
{
	return _id;
}

public static VdeTargetStatus[] read(org.omg.CORBA.portable.InputStream istream)
{
	VdeTargetStatus[] value = null;
	// The length read from the stream sizes the array; 0 yields an empty array without reading any
	// elements.
	int _len0 = istream.read_long();
	value = new VdeTargetStatus[_len0];
	for (int _o1 = 0;_o1 < value.length; ++_o1)
		value[_o1] = VdeTargetStatusHelper.read(istream);
	return value;
}

public static void write(org.omg.CORBA.portable.OutputStream ostream, VdeTargetStatus[] value)
{
	// The array must be non-null; its length is written first so read can size its array before
	// reading elements.
	ostream.write_long(value.length);
	for (int _i0 = 0;_i0 < value.length; ++_i0)
		VdeTargetStatusHelper.write(ostream,value[_i0]);
}

}
