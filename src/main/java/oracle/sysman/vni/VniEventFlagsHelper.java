/*
 * Marshals VniEventFlags as a CORBA long holding its int value, and builds the matching enum
 * TypeCode.
 */
package oracle.sysman.vni;

public abstract class VniEventFlagsHelper
{
	private static String  _id = "IDL:oracle/sysman/vni/VniEventFlags:1.0";

	public static void insert (org.omg.CORBA.Any any, VniEventFlags s)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write (out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static VniEventFlags extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// Label order must match the int values: index 0 is SNMP_TRAP_ATTRIBUTE_ENABLED and
			// index 1 is SNMP_TRAP_ATTRIBUTE_DISABLED.
			__typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (VniEventFlagsHelper.id (), "VniEventFlags", new String[] { "SNMP_TRAP_ATTRIBUTE_ENABLED", "SNMP_TRAP_ATTRIBUTE_DISABLED"} );
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static VniEventFlags read (org.omg.CORBA.portable.InputStream istream)
	{
		// Decoding goes through from_int, so a received value other than 0 or 1 throws BAD_PARAM
		// instead of producing a new flag.
		return VniEventFlags.from_int (istream.read_long ());
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, VniEventFlags value)
	{
		ostream.write_long (value.value ());
	}

}
