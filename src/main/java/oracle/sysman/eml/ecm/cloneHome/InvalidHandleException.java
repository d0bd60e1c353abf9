package oracle.sysman.eml.ecm.cloneHome;

/**
 * Checked exception with an optional detail message.
 */
public class InvalidHandleException extends Exception
{
   /**
   * Constructs an <tt>InvalidHandleException</tt> with no detail message.
   */
   public InvalidHandleException()
   {
	super();
   }

  /**
  * Constructs an <tt>InvalidHandleException</tt> with the specified
  * detail message.
  *
  * @param   s   the detail message.
  */
  public InvalidHandleException(String s)
  {
	super(s);
  }
}
