/*
 * Converts String arrays to and from CORBA streams and Any values as an alias of an unbounded
 * wstring sequence. type() caches the TypeCode after its first call.
 */
package oracle.sysman.vdv;

public abstract class carrierListHelper
{
	private static String  _id = "IDL:oracle/sysman/vdv/carrierList:1.0";

	public static void insert (org.omg.CORBA.Any any, String[] s)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write (out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static String[] extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
			__typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
			// The alias name and id are the only differences from the TypeCode built for
			// carrierAttribs; the element and sequence layers are identical.
			__typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (carrierListHelper.id (), "carrierList", __typeCode);
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static String[] read (org.omg.CORBA.portable.InputStream istream)
	{
		String temp[] = null;
		// The element count comes first as a CORBA long. A count of 0 gives an empty array, and
		// otherwise the loop reads exactly that many wstrings.
		int length = istream.read_long ();
		temp = new String[length];
		for (int i = 0;i < temp.length; ++i)
			temp[i] = istream.read_wstring ();
		return temp;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
	{
		ostream.write_long ((value).length);
		for (int i=0;i < value.length; ++i)
			ostream.write_wstring (value[i]);
	}

}
