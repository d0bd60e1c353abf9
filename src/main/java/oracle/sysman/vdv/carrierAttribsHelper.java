/*
 * Marshals a sequence of wide strings under the alias repository id in _id. type() builds the
 * alias TypeCode once, read and write use a layout with a count prefix, and insert and extract
 * move arrays through CORBA Any values.
 */
package oracle.sysman.vdv;

public abstract class carrierAttribsHelper
{
	private static String  _id = "IDL:oracle/sysman/vdv/carrierAttribs:1.0";

	public static void insert (org.omg.CORBA.Any any, String[] s)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write (out, s);
		// Encodes s into a scratch stream, then loads that encoding into the Any along with the
		// alias TypeCode.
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
			// Built from the inside out: an unbounded wstring, wrapped in an unbounded sequence
			// (bound 0), then named by the alias id. Because the method is synchronized, the build
			// happens only once.
			__typeCode = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
			__typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
			__typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (carrierAttribsHelper.id (), "carrierAttribs", __typeCode);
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
