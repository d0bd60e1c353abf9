package oracle.sysman.emSDK.page.msg;

/**
 * A message for the page that a redirection leads to (confirmation, information, warning): an
 * inter-page message whose body is the message text.
 */
public class PageMessage extends InterPageMessage
{
  public String getText ()
  {
    // A body that is not a String is shown through toString; no body gives null.
    Object body = getBody();
    return body == null ? null : body.toString();
  }

  public void setText (String text)
  {
    setBody(text);
  }
}
