/*
 * Marshals a VdnRegionInfo array as a 32-bit element count followed by each element in
 * VdnRegionInfoHelper's layout; for two regions the stream holds 2, then two name/action pairs.
 * Its type code is an unbounded sequence of the struct type, aliased under the VdnRegionInfoSeq
 * id.
 */
package oracle.sysman.vdn;

public abstract class VdnRegionInfoSeqHelper
{
	private static String  _id = "IDL:oracle/sysman/vdn/VdnRegionInfoSeq:1.0";
	
	public static void insert (org.omg.CORBA.Any a, VdnRegionInfo [] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	
	public static VdnRegionInfo [] extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}
	
	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = oracle.sysman.vdn.VdnRegionInfoHelper.type ();
			// A bound of 0 makes the sequence unbounded.
			__typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
			__typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vdn.VdnRegionInfoSeqHelper.id (), "VdnRegionInfoSeq", __typeCode);
		}
		return __typeCode;
	}
	
	public static String id ()
	{
		return _id;
	}
	
	public static VdnRegionInfo [] read (org.omg.CORBA.portable.InputStream istream)
	{
		VdnRegionInfo value []  = null;
		int _len0 = istream.read_long ();
		// Sized from the count just read, so an empty sequence yields a zero-length array rather
		// than null.
		value = new VdnRegionInfo [_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = oracle.sysman.vdn.VdnRegionInfoHelper.read (istream);
		return value;
	}
	
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnRegionInfo [] value)
	{
		ostream.write_long (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			oracle.sysman.vdn.VdnRegionInfoHelper.write (ostream, value[_i0]);
	}
	
}
