package oracle.sysman.emSDK.emd;

/**
 * Signals a failure while discovering targets.
 */
public class TargetDiscoveryException extends Exception
{
	
	/**
	 * Constructor. 
	 * Creates a "TargetDiscoveryException" with the given error message string.
	 *
	 * @param	s 	the error message.
	 */
	public TargetDiscoveryException(String s)
	{
		super(s);
	}
}
