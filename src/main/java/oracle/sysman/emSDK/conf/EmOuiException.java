package oracle.sysman.emSDK.conf;

/**
 * This Exception is thrown when we have an internal problem with the OUI.
 */
public class EmOuiException extends Exception
{
	/**
	 * Carries an installer error message.
	 */
	EmOuiException (String s)
	{
		super(s);
	}

	EmOuiException ()
	{
		super();
	}
}
