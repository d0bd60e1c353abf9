/*
 * Converts VbogControlfileImage to and from CORBA streams and Any values, and supplies its struct
 * TypeCode. read and write move the six fields as wide strings in one fixed order. insert and
 * extract wrap those two methods around an Any. type builds the TypeCode once and caches it;
 * insert stamps it on the Any, and controlfileImageSeqHelper nests it inside its sequence type.
 */
package oracle.sysman.vbo.vbog.VbogControlfilePackage;

abstract public class VbogControlfileImageHelper
{
	private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogControlfile/VbogControlfileImage:1.0";
	public static void insert (org.omg.CORBA.Any a, VbogControlfileImage that)
	{
		// The value is encoded into a fresh stream and read back with read_value, so the Any ends
		// up holding both the encoded fields and the struct TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	public static VbogControlfileImage extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}
	/**
	 * Stays null until the first call to type() builds the struct TypeCode; later calls return the
	 * same cached object.
	 */
	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * True only while type() is building the member list, so a nested call during that window gets
	 * a recursive TypeCode for _id instead of starting a second build. None of the member
	 * TypeCodes built here call back into type().
	 */
	private static boolean __active = false;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// The second null check runs under the class-wide TypeCode lock, so a caller that
			// waited on the lock finds the stored TypeCode and skips the build.
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (__typeCode == null)
				{
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
					}
					__active = true;
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [6];
					org.omg.CORBA.TypeCode _tcOf_members = null;
					// A bound of 0 makes each of the six members an unbounded wide string, which
					// matches the read_wstring and write_wstring calls below.
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[0] = new org.omg.CORBA.StructMember (
							"name",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[1] = new org.omg.CORBA.StructMember (
							"filepath",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[2] = new org.omg.CORBA.StructMember (
							"status",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[3] = new org.omg.CORBA.StructMember (
							"diskgroup",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[4] = new org.omg.CORBA.StructMember (
							"template",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[5] = new org.omg.CORBA.StructMember (
							"alias",
							_tcOf_members,
							null);
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogControlfileImageHelper.id (),"VbogControlfileImage",_members);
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
	 * Fields are read in the same order that write emits them and that the TypeCode lists them;
	 * reordering any one of the three breaks decoding of values written by the others.
	 */
	public static VbogControlfileImage read (org.omg.CORBA.portable.InputStream istream)
	{
		VbogControlfileImage value = new VbogControlfileImage ();
		value.name = istream.read_wstring ();
		value.filepath = istream.read_wstring ();
		value.status = istream.read_wstring ();
		value.diskgroup = istream.read_wstring ();
		value.template = istream.read_wstring ();
		value.alias = istream.read_wstring ();
		return value;
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogControlfileImage value)
	{
		ostream.write_wstring (value.name);
		ostream.write_wstring (value.filepath);
		ostream.write_wstring (value.status);
		ostream.write_wstring (value.diskgroup);
		ostream.write_wstring (value.template);
		ostream.write_wstring (value.alias);
	}
}
