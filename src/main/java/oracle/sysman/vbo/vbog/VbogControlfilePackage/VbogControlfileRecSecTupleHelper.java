/*
 * Converts VbogControlfileRecSecTuple to and from CORBA streams and Any values, and supplies its
 * struct TypeCode. read and write move the five fields as wide strings in one fixed order, and
 * insert and extract route that encoding through an Any. type builds the TypeCode once and caches
 * it; controlfileRecSecTupleSeqHelper wraps it as its element type.
 */
package oracle.sysman.vbo.vbog.VbogControlfilePackage;

abstract public class VbogControlfileRecSecTupleHelper
{
	private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogControlfile/VbogControlfileRecSecTuple:1.0";
	public static void insert (org.omg.CORBA.Any a, VbogControlfileRecSecTuple that)
	{
		// Writing into the Any's own output stream and then calling read_value leaves the Any
		// holding the encoded fields tagged with this struct's TypeCode.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	public static VbogControlfileRecSecTuple extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}
	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Set only while the member list is being built, so a re-entrant call returns a recursive
	 * TypeCode for _id instead of building again; the wide-string members here never re-enter
	 * type().
	 */
	private static boolean __active = false;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (__typeCode == null)
				{
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
					}
					__active = true;
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [5];
					org.omg.CORBA.TypeCode _tcOf_members = null;
					// Bound 0 means unbounded, and all five members use this same unbounded
					// wide-string kind.
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[0] = new org.omg.CORBA.StructMember (
							"type",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[1] = new org.omg.CORBA.StructMember (
							"size",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[2] = new org.omg.CORBA.StructMember (
							"total",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[3] = new org.omg.CORBA.StructMember (
							"used",
							_tcOf_members,
							null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[4] = new org.omg.CORBA.StructMember (
							"description",
							_tcOf_members,
							null);
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (VbogControlfileRecSecTupleHelper.id (),"VbogControlfileRecSecTuple",_members);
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
	 * The read order mirrors write and the TypeCode member order: type, size, total, used,
	 * description. Changing one side alone misaligns every later field.
	 */
	public static VbogControlfileRecSecTuple read (org.omg.CORBA.portable.InputStream istream)
	{
		VbogControlfileRecSecTuple value = new VbogControlfileRecSecTuple ();
		value.type = istream.read_wstring ();
		value.size = istream.read_wstring ();
		value.total = istream.read_wstring ();
		value.used = istream.read_wstring ();
		value.description = istream.read_wstring ();
		return value;
	}
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogControlfileRecSecTuple value)
	{
		ostream.write_wstring (value.type);
		ostream.write_wstring (value.size);
		ostream.write_wstring (value.total);
		ostream.write_wstring (value.used);
		ostream.write_wstring (value.description);
	}
}
