/*
 * Converts a String array to and from the CORBA wire form of the stringSeq alias, an unbounded
 * sequence of wide strings. write and read define the layout: a length followed by each element.
 * insert and extract wrap that layout in an Any, and type supplies the matching TypeCode.
 */
package oracle.sysman.vdb;

/**
 *	Generated from IDL definition of alias "stringSeq"
 */

public abstract class stringSeqHelper
{
	private static String  _id = "IDL:oracle/sysman/vdb/stringSeq:1.0";

	public static void insert (org.omg.CORBA.Any a, String[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out,that);
		// Copies the marshalled data back into the Any, so it holds the value under the TypeCode
		// set just before.
		a.read_value (out.create_input_stream (), type ());
	}

	public static String[] extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		// Built lazily on first use. The synchronized modifier keeps two threads from building it
		// at the same time.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
			__typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
			__typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (stringSeqHelper.id (), "stringSeq", __typeCode);
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static String[] read (org.omg.CORBA.portable.InputStream in)
	{
		String[] _result = null;
		int _l_result0 = in.read_long();
		// A negative length, such as -1 from a corrupt stream, is rejected with MARSHAL before any
		// element is read; zero yields an empty array.
		if (_l_result0 < 0)
			throw new org.omg.CORBA.MARSHAL ("Invalid sequence length: " + _l_result0);
		java.util.ArrayList _list = new java.util.ArrayList ();
		for (int _o1 = 0;_o1 < _l_result0; ++_o1)
			_list.add (in.read_wstring());
		_result = (String[]) _list.toArray (new String[_list.size ()]);
		return _result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, String[] that)
	{
		out.write_long(that.length);
		for (int _i0=0;_i0 < that.length; ++_i0)
			out.write_wstring(that[_i0]);
	}

}
