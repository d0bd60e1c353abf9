package oracle.sysman.eml.chronos.admin;

import oracle.sysman.emSDK.util.jdk.EMException;

/**
 * Exception for failures when pushing website target data.
 */
public class WebsiteTargetPushException extends EMException
{

	/**
	 * generic exception class
	 *
	 * @param message the description for this exception
	 */
	public WebsiteTargetPushException( String message )
	{
		super( message );
	}


	/**
	 * generic exception class
	 */
	public WebsiteTargetPushException()
	{
	   super();
	}

}
