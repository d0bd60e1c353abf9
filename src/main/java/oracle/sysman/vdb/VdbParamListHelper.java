/*
 * Marshals a string array as the CORBA alias VdbParamList, a sequence of wide strings. write emits
 * the element count as a long, then each element as a wide string. read reads the count, allocates
 * an array of that size and fills it in order. type() builds the alias TypeCode once, wrapping an
 * unbounded wide string (bound 0) in an unbounded sequence, and caches it.
 */
package oracle.sysman.vdb;

abstract public class VdbParamListHelper
{
	private static String _id = "IDL:oracle/sysman/vdb/VdbParamList:1.0";

	public static void insert(org.omg.CORBA.Any a, String[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out,that);
		a.read_value(out.create_input_stream(),type());
	}

	public static String[] extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_wstring_tc(0);
			__typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0,__typeCode);
			__typeCode = org.omg.CORBA.ORB.init().create_alias_tc(VdbParamListHelper.id(),"VdbParamList",__typeCode);
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static String[] read(org.omg.CORBA.portable.InputStream istream)
	{
		String value[] = null;
		int _oa_4 = istream.read_long();
		value = new String[_oa_4];
		for (int _ii_4 = 0;_ii_4 < value.length; ++_ii_4)
		{
			value[_ii_4] = istream.read_wstring();
		}

		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, String[] value)
	{
		ostream.write_long(value.length);
		for (int _ii_4 = 0;_ii_4 < value.length; ++_ii_4)
		{
			ostream.write_wstring(value[_ii_4]);
		}

	}

}
