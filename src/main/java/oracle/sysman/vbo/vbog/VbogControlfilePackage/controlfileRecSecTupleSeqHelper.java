/*
 * Marshals arrays of VbogControlfileRecSecTuple as a CORBA sequence. write emits a 32-bit count
 * and then each element through VbogControlfileRecSecTupleHelper, and read mirrors that. type
 * builds an alias TypeCode over an unbounded sequence of the element struct and caches it after
 * the first call.
 */
package oracle.sysman.vbo.vbog.VbogControlfilePackage;

abstract public class controlfileRecSecTupleSeqHelper
{
	private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogControlfile/controlfileRecSecTupleSeq:1.0";
	public static void insert (org.omg.CORBA.Any a, VbogControlfileRecSecTuple[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	public static VbogControlfileRecSecTuple[] extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}
	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// Each step wraps the previous result: element struct, then sequence with bound 0
			// (unbounded), then alias named by this helper's id.
			__typeCode = VbogControlfileRecSecTupleHelper.type ();
			__typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
			__typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vbo.vbog.VbogControlfilePackage.controlfileRecSecTupleSeqHelper.id (), "controlfileRecSecTupleSeq", __typeCode);
		}
		return __typeCode;
	}
	public static String id ()
	{
		return _id;
	}
	public static VbogControlfileRecSecTuple[] read (org.omg.CORBA.portable.InputStream istream)
	{
		VbogControlfileRecSecTuple value[] = null;
		// The 32-bit count decides how many elements follow. A count of 3 reads three tuples of
		// five wide strings each; a negative count throws NegativeArraySizeException on array
		// creation.
		int _len0 = istream.read_long ();
		value = new VbogControlfileRecSecTuple[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = VbogControlfileRecSecTupleHelper.read (istream);
		return value;
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogControlfileRecSecTuple[] value)
	{
		// The count goes out before any element, so read can allocate the array before decoding; a
		// null array fails here with NullPointerException.
		ostream.write_long (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			VbogControlfileRecSecTupleHelper.write (ostream, value[_i0]);
	}
}
