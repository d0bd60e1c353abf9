/*
 * Marshals VniAgent object references. write sends the reference, while read obtains one as a
 * _VniAgentStub and passes it through narrow. type() returns an interface TypeCode for the id.
 */
package oracle.sysman.vni;

public abstract class VniAgentHelper
{
	private static String  _id = "IDL:oracle/sysman/vni/VniAgent:1.0";

	public VniAgentHelper()
	{
	}

	public static void insert(org.omg.CORBA.Any any, VniAgent s)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write (out,s);
		any.read_value(out.create_input_stream(),type());
	}

	public static VniAgent extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(VniAgentHelper.id(),"VniAgent");
		}
		return __typeCode;
	}
	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static String id()
	{
		return _id;
	}

	public static VniAgent read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_VniAgentStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, VniAgent value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	public static VniAgent narrow(org.omg.CORBA.Object obj)
	{
		// Returns null for null and casts objects that already implement VniAgent. Otherwise it
		// asks the object through _is_a whether it supports the id, throwing BAD_PARAM if not, and
		// if so wraps the object's delegate in a new stub.
		if (obj == null)
			return null;
		else if (obj instanceof VniAgent)
			return (VniAgent)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_VniAgentStub stub = new _VniAgentStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
