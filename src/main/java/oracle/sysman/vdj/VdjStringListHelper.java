/*
 * Marshals String arrays as the VdjStringList type, an unbounded sequence of wide strings. write
 * sends the array length as a 32-bit long and then each element with write_wstring, and read
 * reverses that into a new array of the decoded length.
 */
package oracle.sysman.vdj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Helper class for :         VdjStringList
* 
* @(#)VdjStringListHelper
*/


public  abstract class VdjStringListHelper
{
	private static String _id = "IDL:oracle/sysman/vdj/VdjStringList:1.0";

	public static void insert(Any a, String[] that) {
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static String[] extract(Any a) {
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type() {
		if (__typeCode == null) {
		__typeCode = ORB.init().create_wstring_tc(0);
			__typeCode = ORB.init().create_sequence_tc(0, __typeCode);
				__typeCode = ORB.init().create_alias_tc(oracle.sysman.vdj.VdjStringListHelper.id(), "VdjStringList", __typeCode);
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static String[] read(org.omg.CORBA.portable.InputStream istream) {
		String value[] = null;
		int _len0 = istream.read_long();
		// For {"a", "b"} the stream holds 2 followed by two wstrings, so this allocates two slots
		// and the loop fills them in order.
		value = new String[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = istream.read_wstring();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, String[] value) {
		ostream.write_long(value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			ostream.write_wstring(value[_i0]);
	}

}
