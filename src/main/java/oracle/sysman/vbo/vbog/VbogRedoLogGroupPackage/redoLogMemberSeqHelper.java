/*
 * Marshals arrays of VbogRedoLogMember as a CORBA sequence. write sends a 32-bit count and then
 * each element through VbogRedoLogMemberHelper, and read mirrors that. type caches an alias
 * TypeCode over an unbounded sequence of the member struct, which redoLogMemberSeqHolder reports.
 */
package oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage;

abstract public class redoLogMemberSeqHelper
{
	private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogRedoLogGroup/redoLogMemberSeq:1.0";
	public static void insert (org.omg.CORBA.Any a, VbogRedoLogMember[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	public static VbogRedoLogMember[] extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}
	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// The struct TypeCode must exist before it can be wrapped, first as a sequence with
			// bound 0 (unbounded) and then as an alias named by this helper's id.
			__typeCode = VbogRedoLogMemberHelper.type ();
			__typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
			__typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.redoLogMemberSeqHelper.id (), "redoLogMemberSeq", __typeCode);
		}
		return __typeCode;
	}
	public static String id ()
	{
		return _id;
	}
	public static VbogRedoLogMember[] read (org.omg.CORBA.portable.InputStream istream)
	{
		VbogRedoLogMember value[] = null;
		// The count fixes the array size. For example, 2 yields two nine-field member reads in a
		// row, 0 an empty array, and a negative value throws NegativeArraySizeException.
		int _len0 = istream.read_long ();
		value = new VbogRedoLogMember[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = VbogRedoLogMemberHelper.read (istream);
		return value;
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogRedoLogMember[] value)
	{
		// Writing the length first lets read allocate before decoding; a null array throws
		// NullPointerException here.
		ostream.write_long (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			VbogRedoLogMemberHelper.write (ostream, value[_i0]);
	}
}
