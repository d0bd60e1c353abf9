/*
 * CORBA helper for VboyPrivilege references. It supplies the repository id and a lazily built
 * interface TypeCode, moves references in and out of Any values and streams, and narrows generic
 * references. A reference that does not already implement the interface is wrapped in a new
 * _VboyPrivilegeStub that shares its delegate.
 */
package oracle.sysman.vbo.vboy;

//
// IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0
//
public abstract class VboyPrivilegeHelper
{
	private static String _id = "IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0";
	private static org.omg.CORBA.TypeCode __typeCode = null;
	static Class _VboyPrivilegeStubClass = null;

	public static void insert(org.omg.CORBA.Any any,
			oracle.sysman.vbo.vboy.VboyPrivilege s)
	{
		// The reference is written to a scratch stream made by the Any, then read back into the
		// Any together with the TypeCode.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static oracle.sysman.vbo.vboy.VboyPrivilege extract(
			org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	/**
	 * Synchronized so the TypeCode is created at most once even when several threads ask at the
	 * same time; it is then cached in __typeCode.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
			__typeCode = _orb.create_interface_tc(id(), "VboyPrivilege");
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static oracle.sysman.vbo.vboy.VboyPrivilege read(
			org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class is looked up by name on first use and cached, and a class that cannot be
		// found becomes a NoClassDefFoundError.
		if (_VboyPrivilegeStubClass == null)
		{
			try
			{
				_VboyPrivilegeStubClass = Class.forName(
						"oracle.sysman.vbo.vboy._VboyPrivilegeStub");
			}
			catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		return narrow(istream.read_Object(_VboyPrivilegeStubClass));
	}

	public static void write(
			org.omg.CORBA.portable.OutputStream ostream,
			oracle.sysman.vbo.vboy.VboyPrivilege s)
	{
		ostream.write_Object(s);
	}

	public static oracle.sysman.vbo.vboy.VboyPrivilege narrow(
			org.omg.CORBA.Object o)
	{
		oracle.sysman.vbo.vboy.VboyPrivilege result = null;

		// A null reference narrows to null, a local implementation is simply cast, and a remote
		// object not of this repository id raises BAD_PARAM.
		if (o == null)
		{
			return result;
		}
		else if (o instanceof oracle.sysman.vbo.vboy.VboyPrivilege)
		{
			return (oracle.sysman.vbo.vboy.VboyPrivilege) o;
		}
		else if (!o._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) o)._get_delegate();
			oracle.sysman.vbo.vboy._VboyPrivilegeStub stub = new oracle.sysman.vbo.vboy._VboyPrivilegeStub();
			stub._set_delegate(delegate);
			result = (oracle.sysman.vbo.vboy.VboyPrivilege) stub;
			return result;
		}
	}

} // class VboyPrivilegeHelper
