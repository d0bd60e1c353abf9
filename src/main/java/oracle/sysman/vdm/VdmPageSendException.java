package oracle.sysman.vdm;

/**
 * Thrown when a page cannot be sent.
 */
public class VdmPageSendException extends Exception
{
  protected String reason;
  /**
   * Keeps the message in the reason field as well as in the superclass.
   */
  public VdmPageSendException(String reason)
	{
		super(reason);
		this.reason=reason;
	}
}
