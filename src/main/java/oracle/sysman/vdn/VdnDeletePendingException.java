package oracle.sysman.vdn;

/**
* This exception represents a target that is pending deletion.
*/
public final class VdnDeletePendingException extends org.omg.CORBA.UserException
{
	/** Name of the target pending deletion. */
	public String targetName = null;

	/** Name of the target type pending deletion. */
	public String targetType = null;

	/**
	* Creates a <tt>VdnDeletePendingException</tt>.
	*/
	public VdnDeletePendingException()
	{
		super();
	}

	/**
	* Creates a <tt>VdnDeletePendingException</tt>
	*
	* @param targetName the optional name of the target pending deletion
	* @param targetType the optional type of the target pending deletion
	*/
	public VdnDeletePendingException(String targetName, String targetType)
	{
		super();
		this.targetName = targetName;
		this.targetType = targetType;
	}

	/**
	* Creates a <tt>VdnDeletePendingException</tt>
	*
	* @param message optional message about the exception (not stored)
	* @param targetName the optional name of the target pending deletion
	* @param targetType the optional type of the target pending deletion
	*/
	public VdnDeletePendingException(String message, String targetName, String targetType)
	{
		// The message is accepted but dropped; UserException gets no message here.
		super();
		this.targetName = targetName;
		this.targetType = targetType;
	}
}
