package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.NLSException;

/**
 * Thrown when an error occurs during a remote access operation.
 *
 */
public class RemoteAccessException extends NLSException
{
	public RemoteAccessException()
	{
		super();
	}
	 
	public RemoteAccessException(String msg)
	{
		super(msg);
	}

	/**
	 * The bundle name and key allow the message to be localized later; the args may be null.
	 */
	public RemoteAccessException(String message, String bundleName, String bundleKey, Object[] argsOptional, Throwable cause)
	{
		super(message, bundleName, bundleKey, argsOptional, cause);
	}
}
