package oracle.sysman.emSDK.page.msg;

/**

   InterPageMessage

    <p>
    Class holding a message body passed from one page to another.

 */
public class InterPageMessage
{

  /**
   * The id is read and written only through the package-private getID and setID, so only classes
   * in this package can tag or match a message.
   */
  private String id; // The Id that can be used for the page to identify which
                     // message it is.
                                       
  private Object body;

  /**
   * Package-private with no accessor here; it is neither read nor written in this class.
   */
  long lastAccessedTime;

  /**
   * Constructor
   */
  public InterPageMessage ()
  {
  }

  /**
   * Sets the id of the message.
   * @param id
   */
  void setID (String id)
  {
    this.id = id;
  }

  /**
   * Returns the id
   * @return id
   */
  String getID ()
  {
    return this.id;
  }

  /**
   * returns the body of the message object.
   *
   * @return body object
   */
  public Object getBody ()
  {
    return this.body;
  }

  /**
   * sets the body in the message.
   *
   * @param body
   *
   * @see #getBody()
   */
  public void setBody (Object body)
  {
    this.body = body;
  }
}
