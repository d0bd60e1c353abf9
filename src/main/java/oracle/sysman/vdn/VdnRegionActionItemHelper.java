/*
 * Marshals VdnRegionActionItem as one 32-bit integer and builds, once, an enum type code whose
 * member names follow ordinal order, so an Any holding the value carries both data and type.
 */
package oracle.sysman.vdn;

public abstract class VdnRegionActionItemHelper
{
	private static String  _id = "IDL:oracle/sysman/vdn/VdnRegionActionItem:1.0";
	
	public static void insert (org.omg.CORBA.Any a, VdnRegionActionItem that)
	{
		// Writes the value to a scratch stream and reads it back into the Any, leaving it an
		// encoded copy tagged with this type code.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	
	public static VdnRegionActionItem extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}
	
	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		// Built on first call and cached; the synchronized method keeps concurrent callers from
		// building it twice.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (VdnRegionActionItemHelper.id (), "VdnRegionActionItem", new java.lang.String [] { "NOOP2", "ADD_REGION", "DEL_REGION" });
		}
		return __typeCode;
	}
	
	public static String id ()
	{
		return _id;
	}
	
	public static VdnRegionActionItem read (org.omg.CORBA.portable.InputStream istream)
	{
		return VdnRegionActionItem.from_int (istream.read_long ());
	}
	
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnRegionActionItem value)
	{
		ostream.write_long (value.value ());
	}
	
}
