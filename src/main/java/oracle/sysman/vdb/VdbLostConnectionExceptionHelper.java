/*
 * Converts the connection-loss exception to and from CORBA streams and Any values, and builds its
 * exception TypeCode once, on first use. write emits the repository id, then the reason as a wide
 * string, then the error code as a long. read consumes them in that same order, so write, read and
 * the member list in type() must change together. insert writes into a fresh stream and then loads
 * that stream back into the Any under the cached TypeCode.
 */
package oracle.sysman.vdb;

import org.omg.CORBA.ORB;

abstract public class VdbLostConnectionExceptionHelper
{
	private static String _id = "IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0";

	public static void insert(org.omg.CORBA.Any a, VdbLostConnectionException that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out,that);
		a.read_value(out.create_input_stream(),type());
	}

	public static VdbLostConnectionException extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	private static boolean __active = false;
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		Class cl = null;
		if (__typeCode == null)
		{
			if (typeCodeClass == null)
			{
				cl = loadClass("org.omg.CORBA.TypeCode");
				typeCodeClass = cl;
			}
			else
			{ cl = typeCodeClass; }
			synchronized(cl)
			{
				if (__typeCode == null) {
					// __active is set while the TypeCode is being built, so a re-entrant call
					// during construction gets a recursive placeholder instead of recursing again.
					if (__active)
					{ return ORB.init().create_recursive_tc(_id); }
					__active = true;
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
					org.omg.CORBA.TypeCode _tcOf_members = null;
					_tcOf_members = ORB.init().create_wstring_tc(0);
					_members[0] = new org.omg.CORBA.StructMember(
						"reason",
						_tcOf_members,
						null);
					_tcOf_members = ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members[1] = new org.omg.CORBA.StructMember(
						"oracleError",
						_tcOf_members,
						null);
					__typeCode = ORB.init().create_exception_tc(VdbLostConnectionExceptionHelper.id(),"VdbLostConnectionException",_members);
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

	static Class typeCodeClass;
	public static VdbLostConnectionException read(org.omg.CORBA.portable.InputStream istream)
	{
		VdbLostConnectionException value = new VdbLostConnectionException();
		/* exception being read */
		String _id = istream.read_string();
		// The repository id has just been read, so the members follow in the order write emits
		// them.
		value.reason = istream.read_wstring();
		value.oracleError = istream.read_long();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VdbLostConnectionException value)
	{
		/* exception being written */
		ostream.write_string(id());
		ostream.write_wstring(value.reason);
		ostream.write_long(value.oracleError);
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing TypeCode class is raised as an Error rather than as a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
