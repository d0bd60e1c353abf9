package oracle.sysman.vbo.vbog;

import org.omg.CORBA.BAD_PARAM;

/**
* Converts VbogControlfile object references to and from CORBA streams and Anys.
*/
public abstract class VbogControlfileHelper
{
	/**
	 * The repository id used by narrow's _is_a check; it must match the IDL exactly.
	 */
	private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogControlfile:1.0";

	public static void insert (org.omg.CORBA.Any a, VbogControlfile that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		// The reference is written to a scratch stream and read back into the Any with this
		// TypeCode.
		a.read_value (out.create_input_stream (), type ());
	}

	public static VbogControlfile extract(
		org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Return the VbogControlfile TypeCode.
	 * @return a TypeCode for this class
	 */
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		// Created lazily once, with synchronized keeping it to a single instance.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VbogControlfileHelper.id (), "VbogControlfile");
		}
		return __typeCode;
	}

	/**
	 * Return the identifier for this class.
	 * @return a String for Id of this class
	 */
	public static String id ()
	{
		return _id;
	}

	public static VbogControlfile read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_VbogControlfileStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogControlfile value)
	{
		ostream.write_Object(value);
	}

	/**
	 * Narrow CORBA::Object to VbogControlfile
	 * @return VbogControlfile from object
	 * @throws BAD_PARAM exception if object is not of the correct type
	 */
	public static VbogControlfile narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		if (obj instanceof VbogControlfile)
		{
			return (VbogControlfile)obj;
		}

		// Objects that are not of this repository id cause BAD_PARAM.
		if (!obj._is_a (id ()))
		{
			throw new BAD_PARAM ();
		}

		// The stub reuses the existing delegate, so it refers to the same remote object.
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
		_VbogControlfileStub stub = new _VbogControlfileStub ();
		stub._set_delegate(delegate);
		return stub;
	}
}
