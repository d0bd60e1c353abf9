/*
 * Moves VbogRedoLogGroup object references into and out of CORBA streams and Any values. insert
 * marshals through write into a temporary output stream and then loads that stream into the Any
 * under type(). extract and read both unmarshal an object reference and pass it through narrow.
 * The TypeCode is built lazily once and cached in a static field.
 */
package oracle.sysman.vbo.vbog;

public abstract class VbogRedoLogGroupHelper
{
private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogRedoLogGroup:1.0";

	public static void insert(org.omg.CORBA.Any a, oracle.sysman.vbo.vbog.VbogRedoLogGroup that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// read_value fills the Any from the stream just written, so the Any ends up holding the
		// marshalled reference with the cached type code.
		a.read_value(out.create_input_stream(), type());
	}

	public static oracle.sysman.vbo.vbog.VbogRedoLogGroup extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Synchronized so that concurrent first calls cannot both build the TypeCode; later calls
	 * return the cached one.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(oracle.sysman.vbo.vbog.VbogRedoLogGroupHelper.id(), "VbogRedoLogGroup");
		}
		return __typeCode;
	}

	public static String id()
	{
	return _id;
	}

	public static oracle.sysman.vbo.vbog.VbogRedoLogGroup read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(oracle.sysman.vbo.vbog._VbogRedoLogGroupStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, oracle.sysman.vbo.vbog.VbogRedoLogGroup value)
	{
		// The value must be a CORBA object, because the cast throws ClassCastException otherwise.
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	/**
	 * Checks in order: null stays null, an object already implementing the interface is returned
	 * as is, and an object failing _is_a throws BAD_PARAM. Any other object gets a new stub that
	 * shares its delegate.
	 */
	public static oracle.sysman.vbo.vbog.VbogRedoLogGroup narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof oracle.sysman.vbo.vbog.VbogRedoLogGroup)
		{
			return(oracle.sysman.vbo.vbog.VbogRedoLogGroup)obj;
		}
		else if (!obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		{
			oracle.sysman.vbo.vbog._VbogRedoLogGroupStub stub;
			org.omg.CORBA.portable.Delegate delegate =((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			stub = new oracle.sysman.vbo.vbog._VbogRedoLogGroupStub();
			stub._set_delegate(delegate);
			return(oracle.sysman.vbo.vbog.VbogRedoLogGroup)stub;
		}
	}
}
