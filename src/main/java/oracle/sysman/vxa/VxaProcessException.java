/*
 * Checked exception for process launch and input failures, with or without a message.
 */
package oracle.sysman.vxa;

public class VxaProcessException extends Exception
{
	public VxaProcessException(String msg)
	{
		super(msg);
	}
	
	public VxaProcessException()
	{
	}
}
