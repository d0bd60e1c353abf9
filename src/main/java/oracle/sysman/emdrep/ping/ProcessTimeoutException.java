package oracle.sysman.emdrep.ping;

/**************************************************************************
 * Will be thrown if timeout occurs while waiting for a process 
 * to complete 
 **************************************************************************/
 
public class ProcessTimeoutException extends Exception
{

  public ProcessTimeoutException()
  {
    super();
  }

  /**
   * The exception thrown on a timeout is created without a message.
   */
  public ProcessTimeoutException(String msg)
  {
    super(msg);
  }

  /**
   * Keeps only the wrapped exception's message, not the exception itself.
   */
  public ProcessTimeoutException(Exception e)
  {
    super(e.getMessage());
  }
  
}
