package oracle.sysman.emSDK.conf;

/**
 * This Exception is thrown when a check for an Active Oracle Home fails.
 */
public class InvalidOraHomeException extends IllegalStateException
{
	/**
	 * Unchecked, as it extends IllegalStateException.
	 */
	InvalidOraHomeException (String s)
	{
		super(s);
	}

	InvalidOraHomeException ()
	{
		super();
	}
}
