/*
 * Converts VbogRedoLogMember to and from CORBA streams and Any values, and supplies its struct
 * TypeCode. read and write handle the nine fields in one fixed order, choosing a short, boolean or
 * wide-string call per field. insert and extract route that encoding through an Any. type caches
 * the struct TypeCode that VbogRedoLogMemberHolder and redoLogMemberSeqHelper reuse.
 */
package oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage;

abstract public class VbogRedoLogMemberHelper
{
	private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogRedoLogGroup/VbogRedoLogMember:1.0";
	public static void insert (org.omg.CORBA.Any a, VbogRedoLogMember that)
	{
		// The value is written into the Any's own stream and loaded back with read_value, so the
		// Any holds both the encoded fields and this struct's TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	public static VbogRedoLogMember extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}
	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Raised only during the member build, so a re-entrant call to type() gets a recursive
	 * TypeCode for _id rather than a second build. The primitive and wide-string members built
	 * here do not call back into type().
	 */
	private static boolean __active = false;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				// The repeated null check inside the TypeCode class lock lets a caller that waited
				// on the lock return the stored TypeCode without rebuilding it.
				if (__typeCode == null)
				{
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
					}
					__active = true;
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [9];
					org.omg.CORBA.TypeCode _tcOf_members = null;
					// Each member's kind must agree with its stream call: tk_short with read_short
					// and write_short, tk_boolean with the boolean calls, and unbounded wide
					// strings with the wstring calls.
					_tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
					_members[0] = new org.omg.CORBA.StructMember (
							"ordinal",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[1] = new org.omg.CORBA.StructMember (
							"memberName",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[2] = new org.omg.CORBA.StructMember (
							"filepath",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
					_members[3] = new org.omg.CORBA.StructMember (
							"isNew",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
					_members[4] = new org.omg.CORBA.StructMember (
							"OSMMode",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
					_members[5] = new org.omg.CORBA.StructMember (
							"OMFMode",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[6] = new org.omg.CORBA.StructMember (
							"diskgroup",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[7] = new org.omg.CORBA.StructMember (
							"template",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[8] = new org.omg.CORBA.StructMember (
							"alias",
							_tcOf_members,
							null);
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogRedoLogMemberHelper.id (),"VbogRedoLogMember",_members);
					__active = false;
				}
			}
		}
		return __typeCode;
	}
	public static String id ()
	{
		return _id;
	}
	/**
	 * Fields are read in exactly the order write emits them: ordinal, memberName, filepath, isNew,
	 * OSMMode, OMFMode, diskgroup, template, alias. Moving one field shifts the bytes seen by
	 * every later field.
	 */
	public static VbogRedoLogMember read (org.omg.CORBA.portable.InputStream istream)
	{
		VbogRedoLogMember value = new VbogRedoLogMember ();
		value.ordinal = istream.read_short ();
		value.memberName = istream.read_wstring ();
		value.filepath = istream.read_wstring ();
		value.isNew = istream.read_boolean ();
		value.OSMMode = istream.read_boolean ();
		value.OMFMode = istream.read_boolean ();
		value.diskgroup = istream.read_wstring ();
		value.template = istream.read_wstring ();
		value.alias = istream.read_wstring ();
		return value;
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogRedoLogMember value)
	{
		// ordinal goes out as a 16-bit CORBA short, so the field's range is that of the Java
		// short.
		ostream.write_short (value.ordinal);
		ostream.write_wstring (value.memberName);
		ostream.write_wstring (value.filepath);
		ostream.write_boolean (value.isNew);
		ostream.write_boolean (value.OSMMode);
		ostream.write_boolean (value.OMFMode);
		ostream.write_wstring (value.diskgroup);
		ostream.write_wstring (value.template);
		ostream.write_wstring (value.alias);
	}
}
