/*
 * Checked exception with a message, constructible only within this package.
 */
package oracle.sysman.vxa;

public class VxaNoSuchServiceException extends Exception
{
	VxaNoSuchServiceException(String exceptionString)
	{
		super(exceptionString);
	}
}
