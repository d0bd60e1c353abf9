package oracle.sysman.vdn;

public abstract class VdnDeletePendingExceptionHelper
{
	private static String _id = "IDL:oracle/sysman/vdn/VdnDeletePendingException:1.0";

	/**
	* Insert the specified <tt>VdnDeletePendingException</tt> into the
	* specified <tt>Any</tt> object.
	*
	* @param any the <tt>Any</tt> object in which to insert the exception
	* @param exception the <tt>VdnDeletePendingException</tt> to insert
	*/
	public static void insert(org.omg.CORBA.Any any, VdnDeletePendingException exception)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, exception);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	* Extract a <tt>VdnDeletePendingException</tt> from the
	* specified <tt>Any</tt> object.
	*
	* @param from the <tt>Any</tt> object holding the exception
	*/
	public static VdnDeletePendingException extract(org.omg.CORBA.Any from)
	{
		return read(from.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Set while the TypeCode is being built, so a recursive reference during construction gets a
	 * recursive TypeCode instead of looping.
	 */
	private static boolean __active = false;

	/**
	* Return the <tt>TypeCode</tt> of the <tt>VdnDeletePendingException</tt>.
	*
	* @return the <tt>TypeCode</tt> of the <tt>VdnDeletePendingException</tt>
	*/
	public static synchronized org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null)
		{
			// Second check under the class-wide TypeCode lock, on top of this method's own lock.
			synchronized(org.omg.CORBA.TypeCode.class) 
			{
				if (__typeCode == null) 
				{
					if (__active) 
					{                                 
						return org.omg.CORBA.ORB.init().create_recursive_tc(_id);                               
					}        
					__active = true;
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
					org.omg.CORBA.TypeCode memberType = null;
					// Bound 0 means unbounded; both fields are wide strings, and read and write
					// must use wide strings too.
					memberType = org.omg.CORBA.ORB.init().create_wstring_tc(0);
					members[0] = new org.omg.CORBA.StructMember("targetName", memberType, null);
					memberType = org.omg.CORBA.ORB.init().create_wstring_tc(0);
					members[1] = new org.omg.CORBA.StructMember("targetType", memberType, null);
					__typeCode = org.omg.CORBA.ORB.init().create_exception_tc(oracle.sysman.vdn.VdnDeletePendingExceptionHelper.id(), "VdnDeletePendingException", members);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	/**
	* Return the <tt>VdnDeletePendingException</tt> <tt>Id</tt>.
	*
	* @return the <tt>VdnDeletePendingException</tt> <tt>Id</tt>
	*/
	public static String id()
	{
		return _id;
	}

	/**
	* Read the <tt>VdnDeletePendingException</tt> from the <tt>InputStream</tt>.
	*
	* @param strm the <tt>InputStream</tt>
	* @return the <tt>VdnDeletePendingException</tt>
	*/
	public static VdnDeletePendingException read(org.omg.CORBA.portable.InputStream strm) 
	{
		VdnDeletePendingException result = new VdnDeletePendingException();
		// Skips the leading repository id that write puts first; it is not checked against _id.
		strm.read_string();
		result.targetName = strm.read_wstring();
		result.targetType = strm.read_wstring();
		return result;
	}

	/**
	* Write the <tt>VdnDeletePendingException</tt> to the <tt>OutputStream</tt>.
	*
	* @param strm the <tt>OutputStream</tt>
	* @param value the <tt>VdnDeletePendingException</tt>
	*/
	public static void write(org.omg.CORBA.portable.OutputStream strm, VdnDeletePendingException value)
	{
		// Layout is id, then targetName, then targetType; read relies on this order. Null fields
		// are passed straight to write_wstring.
		strm.write_string(id());
		strm.write_wstring(value.targetName);
		strm.write_wstring(value.targetType);
	}

}
