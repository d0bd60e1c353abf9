/*
 * Converts the privilege exception to and from CORBA streams and Any values. The exception has no
 * members, so write emits only the repository id, and read consumes only that id and returns a new
 * instance. type() builds an exception TypeCode with an empty member list once and caches it.
 * insert writes into a new stream and loads it back into the Any with that TypeCode.
 */
package oracle.sysman.vdb;

import org.omg.CORBA.ORB;

abstract public class VdbNotEnoughPrivilegeExceptionHelper
{
	private static String _id = "IDL:oracle/sysman/vdb/VdbNotEnoughPrivilegeException:1.0";

	public static void insert(org.omg.CORBA.Any a, VdbNotEnoughPrivilegeException that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out,that);
		a.read_value(out.create_input_stream(),type());
	}

	public static VdbNotEnoughPrivilegeException extract(org.omg.CORBA.Any a)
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
					// This flag is set during construction, so a re-entrant call returns a
					// recursive TypeCode instead of recursing again.
					if (__active)
					{ return ORB.init().create_recursive_tc(_id); }
					__active = true;
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[0];
					org.omg.CORBA.TypeCode _tcOf_members = null;
					__typeCode = ORB.init().create_exception_tc(VdbNotEnoughPrivilegeExceptionHelper.id(),"VdbNotEnoughPrivilegeException",_members);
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
	public static VdbNotEnoughPrivilegeException read(org.omg.CORBA.portable.InputStream istream)
	{
		VdbNotEnoughPrivilegeException value = new VdbNotEnoughPrivilegeException();
		/* exception being read */
		String _id = istream.read_string();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VdbNotEnoughPrivilegeException value)
	{
		/* exception being written */
		ostream.write_string(id());
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A failed class lookup is rethrown as NoClassDefFoundError.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
