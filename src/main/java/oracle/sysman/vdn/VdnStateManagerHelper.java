/*
 * Moves VdnStateManager object references through CORBA streams and Any values; read and narrow
 * both return a typed reference, wrapping a generic object in a _VdnStateManagerStub that reuses
 * its delegate.
 */
package oracle.sysman.vdn;

public abstract class VdnStateManagerHelper
{
	private static String  _id = "IDL:oracle/sysman/vdn/VdnStateManager:1.0";
	
	public static void insert (org.omg.CORBA.Any a, VdnStateManager that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	
	public static VdnStateManager extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}
	
	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (oracle.sysman.vdn.VdnStateManagerHelper.id (), "VdnStateManager");
		}
		return __typeCode;
	}
	
	public static String id ()
	{
		return _id;
	}
	
	public static VdnStateManager read (org.omg.CORBA.portable.InputStream istream)
	{
		// Reads the reference with the stub class as the expected type, then narrows it.
		return narrow (istream.read_Object (_VdnStateManagerStub.class));
	}
	
	public static void write (org.omg.CORBA.portable.OutputStream ostream, VdnStateManager value)
	{
		ostream.write_Object (value);
	}
	
	public static VdnStateManager narrow (org.omg.CORBA.Object obj)
	{
		// Null narrows to null; an object already implementing the interface is cast as is; one
		// failing _is_a for this id raises BAD_PARAM; any other gets a new stub sharing its
		// delegate, so calls reach the same object.
		if (obj == null)
			return null;
		else if (obj instanceof VdnStateManager)
			return (VdnStateManager)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_VdnStateManagerStub stub = new _VdnStateManagerStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}
	
}
