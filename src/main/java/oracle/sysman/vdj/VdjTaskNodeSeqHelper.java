/*
 * Marshals arrays of VdjTaskNode as the VdjTaskNodeSeq type, an unbounded sequence aliased to this
 * helper's repository id. It is encoded as a 32-bit count followed by each node in
 * VdjTaskNodeHelper's format.
 */
package oracle.sysman.vdj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

/**
* Helper class for :         VdjTaskNodeSeq
* 
* @(#)VdjTaskNodeSeqHelper
*/


public  abstract class VdjTaskNodeSeqHelper
{
	private static String _id = "IDL:oracle/sysman/vdj/VdjTaskNodeSeq:1.0";

	public static void insert(Any a, VdjTaskNode[] that) {
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static VdjTaskNode[] extract(Any a) {
		return read(a.create_input_stream());
	}

	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type() {
		if (__typeCode == null) {
		// The first call builds and caches the alias over VdjTaskNodeHelper's struct TypeCode. The
		// synchronized method keeps concurrent first calls from building it twice.
		__typeCode = oracle.sysman.vdj.VdjTaskNodeHelper.type();
			__typeCode = ORB.init().create_sequence_tc(0, __typeCode);
				__typeCode = ORB.init().create_alias_tc(VdjTaskNodeSeqHelper.id(), "VdjTaskNodeSeq", __typeCode);
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static VdjTaskNode[] read(org.omg.CORBA.portable.InputStream istream) {
		VdjTaskNode value[] = null;
		int _len0 = istream.read_long();
		value = new VdjTaskNode[_len0];
		// Nodes are decoded in stream order, so index i holds the i-th node written, and an empty
		// sequence yields a zero-length array.
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = oracle.sysman.vdj.VdjTaskNodeHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VdjTaskNode[] value) {
		ostream.write_long(value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
		oracle.sysman.vdj.VdjTaskNodeHelper.write(ostream, value[_i0]);
	}

}
