/*
 * Marshals VniControllerInstruction structs and builds their struct TypeCode. write emits opCode
 * through VniOpCodeHelper, then operands as a wstring, then successId and failureId as longs. read
 * consumes the same four fields in the same order and, unlike the exception helper, reads no
 * repository id. The member list in type() follows that same order.
 */
package oracle.sysman.vni;

public abstract class VniControllerInstructionHelper
{
	private static String  _id = "IDL:oracle/sysman/vni/VniControllerInstruction:1.0";

	public VniControllerInstructionHelper()
	{
	}

	public static void insert(org.omg.CORBA.Any any, VniControllerInstruction s)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out,s);
		any.read_value(out.create_input_stream(),type());
	}

	public static VniControllerInstruction extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	private static boolean __active = false;
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (__typeCode == null)
				{
					// A call that re-enters while __active is set, before __typeCode is assigned,
					// gets a recursive TypeCode for _id instead of starting the build again.
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember [4];
					org.omg.CORBA.TypeCode memberType = null;
					// The op code member reuses VniOpCodeHelper's TypeCode instead of a primitive
					// one.
					memberType = oracle.sysman.vni.VniOpCodeHelper.type();
					members[0] = new org.omg.CORBA.StructMember(
						"opCode",
						memberType,
						null);
					memberType = org.omg.CORBA.ORB.init().create_wstring_tc(0);
					members[1] = new org.omg.CORBA.StructMember(
						"operands",
						memberType,
						null);
					memberType = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					members[2] = new org.omg.CORBA.StructMember(
						"successId",
						memberType,
						null);
					memberType = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					members[3] = new org.omg.CORBA.StructMember(
						"failureId",
						memberType,
						null);
					__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(VniControllerInstructionHelper.id(),"VniControllerInstruction",members);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static VniControllerInstruction read(org.omg.CORBA.portable.InputStream istream)
	{
		VniControllerInstruction new_one = new VniControllerInstruction();

		new_one.opCode = VniOpCodeHelper.read(istream);
		new_one.operands = istream.read_wstring();
		new_one.successId = (int)istream.read_long();
		new_one.failureId = (int)istream.read_long();
		return new_one;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VniControllerInstruction value)
	{
		// Field order here must match read and the members in type(); reordering any one field
		// breaks decoding of the fields after it.
		VniOpCodeHelper.write(ostream,value.opCode);
		ostream.write_wstring(value.operands);
		ostream.write_long((int)value.successId);
		ostream.write_long((int)value.failureId);
	}

}
