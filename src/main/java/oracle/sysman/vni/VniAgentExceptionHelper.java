/*
 * Converts VniAgentException to and from CORBA streams and Any values. write puts the repository
 * id first, then type as a long and description as a wstring. read consumes them in that same
 * order, so the two methods must change together. type() lazily builds an exception TypeCode with
 * the same two members in the same order.
 */
package oracle.sysman.vni;

public abstract class VniAgentExceptionHelper
{
	private static String  _id = "IDL:oracle/sysman/vni/VniAgentException:1.0";

	public VniAgentExceptionHelper()
	{
	}

	public static void insert(org.omg.CORBA.Any any, VniAgentException s)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out,s);
		any.read_value(out.create_input_stream(),type());
	}

	public static VniAgentException extract(org.omg.CORBA.Any any)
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
					// __active is true only while this block builds the TypeCode. A call that
					// re-enters during that build gets a recursive TypeCode for _id instead of
					// starting the build again.
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember [2];
					org.omg.CORBA.TypeCode memberType = null;
					memberType = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					members[0] = new org.omg.CORBA.StructMember(
						"type",
						memberType,
						null);
					memberType = org.omg.CORBA.ORB.init().create_wstring_tc(0);
					members[1] = new org.omg.CORBA.StructMember(
						"description",
						memberType,
						null);
					__typeCode = org.omg.CORBA.ORB.init().create_exception_tc(VniAgentExceptionHelper.id(),"VniAgentException",members);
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

	public static VniAgentException read(org.omg.CORBA.portable.InputStream istream)
	{
		VniAgentException new_one = new VniAgentException();

		// skip the repository id
		istream.read_string();
		new_one.type = (int)istream.read_long();
		new_one.description = istream.read_wstring();
		return new_one;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VniAgentException value)
	{
		ostream.write_string(id());
		ostream.write_long((int)value.type);
		ostream.write_wstring(value.description);
	}

}
