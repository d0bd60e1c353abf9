/*
 * Marshals arrays of VdjJobStartItem as an unbounded CORBA sequence aliased to the VdjJobStartSeq
 * repository id. On the wire it is a 32-bit element count followed by each item as
 * VdjJobStartItemHelper encodes it, and the TypeCode wraps that helper's struct TypeCode the same
 * way.
 */
package oracle.sysman.vdj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Helper class for :         VdjJobStartSeq
* 
* @(#)VdjJobStartSeqHelper
*/


public  abstract class VdjJobStartSeqHelper
{
	private static String _id = "IDL:oracle/sysman/vdj/VdjJobStartSeq:1.0";

	public static void insert(Any a, VdjJobStartItem[] that) {
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static VdjJobStartItem[] extract(Any a) {
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type() {
		if (__typeCode == null) {
		__typeCode = oracle.sysman.vdj.VdjJobStartItemHelper.type();
			__typeCode = ORB.init().create_sequence_tc(0, __typeCode);
				__typeCode = ORB.init().create_alias_tc(VdjJobStartSeqHelper.id(), "VdjJobStartSeq", __typeCode);
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static VdjJobStartItem[] read(org.omg.CORBA.portable.InputStream istream) {
		VdjJobStartItem value[] = null;
		// The count comes straight from the stream. For two items it is 2 and the loop reads two
		// structs, while a negative count makes the array allocation throw
		// NegativeArraySizeException.
		int _len0 = istream.read_long();
		value = new VdjJobStartItem[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = oracle.sysman.vdj.VdjJobStartItemHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VdjJobStartItem[] value) {
		// A null array throws NullPointerException here, before anything is written.
		ostream.write_long(value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
		oracle.sysman.vdj.VdjJobStartItemHelper.write(ostream, value[_i0]);
	}

}
