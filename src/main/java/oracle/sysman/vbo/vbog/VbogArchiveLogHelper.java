package oracle.sysman.vbo.vbog;

import org.omg.CORBA.BAD_PARAM;

/**
* Converts VbogArchiveLog object references to and from CORBA streams and Anys.
*/
public abstract class VbogArchiveLogHelper
{
	/**
	 * The repository id that narrow checks with _is_a; it has to match the IDL interface name and
	 * version exactly.
	 */
	private static String  _id = "IDL:oracle/sysman/vbo/vbog/VbogArchiveLog:1.0";

	public static void insert (org.omg.CORBA.Any a, VbogArchiveLog that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		// The value is written to a scratch stream and read back, so the Any holds the object
		// reference under this TypeCode.
		a.read_value (out.create_input_stream (), type ());
	}

	public static VbogArchiveLog extract(
		org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Return the VbogArchiveLog TypeCode.
	 * @return a TypeCode for this class
	 */
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		// Built lazily once, and synchronized so that concurrent callers share a single TypeCode.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (VbogArchiveLogHelper.id (), "VbogArchiveLog");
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

	public static VbogArchiveLog read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_VbogArchiveLogStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, VbogArchiveLog value)
	{
		ostream.write_Object(value);
	}

	/**
	 * Narrow CORBA::Object to VbogArchiveLog
	 * @return VbogArchiveLog from object
	 * @throws BAD_PARAM exception if object is not of the correct type
	 */
	public static VbogArchiveLog narrow (org.omg.CORBA.Object obj)
	{
		// A null reference narrows to null instead of throwing.
		if (obj == null)
		{
			return null;
		}
		if (obj instanceof VbogArchiveLog)
		{
			return (VbogArchiveLog)obj;
		}

		// A remote object that does not claim this repository id is rejected with BAD_PARAM.
		if (!obj._is_a (id ()))
		{
			throw new BAD_PARAM ();
		}

		// The delegate is reused so the new stub talks to the same remote object without a second
		// lookup.
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
		_VbogArchiveLogStub stub = new _VbogArchiveLogStub ();
		stub._set_delegate(delegate);
		return stub;
	}
}
