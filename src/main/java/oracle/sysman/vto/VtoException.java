package oracle.sysman.vto;

import oracle.sysman.emSDK.adminObj.client.GuiException;

/**
 * Exceptions for Vto
 */
public class VtoException extends GuiException
{
  /**
   *  Creates an exception without a message.
  */
  public VtoException()
  {
    // intentionally left blank
  }

  /**
   * 
   * @param theMessage the exception message
   */
  public VtoException(String theMessage)
  {
    // The message goes to GuiException, whose handling of it is defined there.
    super(theMessage);
  }
}
