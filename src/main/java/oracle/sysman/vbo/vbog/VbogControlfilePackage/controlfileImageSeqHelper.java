/*
 * Marshals arrays of VbogControlfileImage as a CORBA sequence. write sends a 32-bit count followed
 * by each element through VbogControlfileImageHelper, and read reverses that. type wraps the
 * element struct TypeCode in an unbounded sequence, then in an alias carrying this helper's id.
 */
package oracle.sysman.vbo.vbog.VbogControlfilePackage;

abstract public class controlfileImageSeqHelper
{
	private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogControlfile/controlfileImageSeq:1.0";
	public static void insert (org.omg.CORBA.Any a, VbogControlfileImage[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	public static VbogControlfileImage[] extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}
	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// The element TypeCode is fetched first, then wrapped as a sequence, then as an alias;
			// the field holds the finished alias only after the last assignment.
			__typeCode = VbogControlfileImageHelper.type ();
			__typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
			__typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vbo.vbog.VbogControlfilePackage.controlfileImageSeqHelper.id (), "controlfileImageSeq", __typeCode);
		}
		return __typeCode;
	}
	public static String id ()
	{
		return _id;
	}
	public static VbogControlfileImage[] read (org.omg.CORBA.portable.InputStream istream)
	{
		VbogControlfileImage value[] = null;
		// The count sizes the array. For example, a count of 2 gives two struct reads back to
		// back, 0 gives an empty array, and a negative count makes array creation throw
		// NegativeArraySizeException.
		int _len0 = istream.read_long ();
		value = new VbogControlfileImage[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = VbogControlfileImageHelper.read (istream);
		return value;
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogControlfileImage[] value)
	{
		// The length prefix lets read size its array before decoding elements; a null array throws
		// NullPointerException here.
		ostream.write_long (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			VbogControlfileImageHelper.write (ostream, value[_i0]);
	}
}
