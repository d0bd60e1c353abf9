package oracle.sysman.eml.webapp;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 *  Exception carrying a reason code and the message looked up
 *  for it in the message bundle.
 */
public class WebappDataAccessException extends Exception
{
  private String reasonCode;
  private String message;

  /**
   * The message is looked up once, here, with the page locale; later calls return that same text.
   */
  public WebappDataAccessException(String reason, PageInfo pageInfo)
  {
    /* reasonCode is the key of the message in the message bundle */
    reasonCode = reason;
    // The superclass gets no message, so getMessage and getLocalizedMessage are overridden to
    // return the looked-up text.
    message = WebappStr.getMessage(pageInfo, reasonCode); 
  }



  /**
   *  The reason can be used as the key for the message bundle.
   */
  public String getReason()
  {
    return reasonCode;
  }

  public String getMessage()
  {
    return message;
  }

  /**
   *  Returns the same String as getMessage().
   */
  public String toString()
  {
    return getMessage();
  }

  public String getLocalizedMessage()
  {
    return message;
  }
}
