package oracle.sysman.vdn;

/**
 * <br>
 * <br>
 *
 * 
 * The Holder for <tt>VdnDeletePendingException</tt>.
 * 
 */
public final class VdnDeletePendingExceptionHolder implements org.omg.CORBA.portable.Streamable
{
	/** Output/Input value of this holder. */
	public VdnDeletePendingException value = null;

	/** Creates a <tt>VdnDeletePendingExceptionHolder</tt>. */
	public VdnDeletePendingExceptionHolder()
	{
	}

	/**
	* Creates a <tt>VdnDeletePendingExceptionHolder</tt> for the specified
	* type.
	*
	* @param that the initial value of the holder
	*/
	public VdnDeletePendingExceptionHolder(VdnDeletePendingException that)
	{
		// Stores the reference, not a copy.
		value = that;
	}

	/**
	* Read the holder's value from the <tt>InputStream</tt>.
	*
	* @param in the <tt>InputStream</tt>
	*/
	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		// Replaces value with a new exception, so earlier references to the old value are not
		// updated.
		value = VdnDeletePendingExceptionHelper.read(in);
	}

	/**
	* Write the holder's value to the <tt>OutputStream</tt>.
	*
	* @param out the <tt>OutputStream</tt>
	*/
	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		// A null value throws NullPointerException in the helper.
		VdnDeletePendingExceptionHelper.write(out, value);
	}

	/**
	* Return the TypeCode of the holder's value.
	*
	* @return the TypeCode of the holder's value
	*/
	public org.omg.CORBA.TypeCode _type()
	{
		// Same cached TypeCode the helper uses for Any insertion.
		return VdnDeletePendingExceptionHelper.type();
	}

}
