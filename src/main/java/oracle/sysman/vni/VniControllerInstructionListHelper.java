/*
 * Marshals arrays of VniControllerInstruction as an IDL sequence under an alias id. The layout is
 * a long count followed by each element, which goes through VniControllerInstructionHelper.
 */
package oracle.sysman.vni;

public abstract class VniControllerInstructionListHelper
{
	private static String  _id = "IDL:oracle/sysman/vni/VniControllerInstructionList:1.0";

	public static void insert (org.omg.CORBA.Any any, VniControllerInstruction[] s)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write (out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static VniControllerInstruction[] extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// The element TypeCode comes from the struct helper, then is wrapped in an unbounded
			// sequence and named by the alias, so this first call may also trigger that helper's
			// own lazy build.
			__typeCode = VniControllerInstructionHelper.type ();
			__typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
			__typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (VniControllerInstructionListHelper.id (), "VniControllerInstructionList", __typeCode);
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static VniControllerInstruction[] read (org.omg.CORBA.portable.InputStream istream)
	{
		VniControllerInstruction temp[] = null;
		int length = istream.read_long ();
		temp = new VniControllerInstruction[length];
		for (int i = 0;i < temp.length; ++i)
			temp[i] = VniControllerInstructionHelper.read (istream);
		return temp;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, VniControllerInstruction[] value)
	{
		// A null array throws NullPointerException here before anything is written; an empty array
		// writes only the count 0.
		ostream.write_long ((value).length);
		for (int i=0;i < value.length; ++i)
			VniControllerInstructionHelper.write (ostream, value[i]);
	}

}
