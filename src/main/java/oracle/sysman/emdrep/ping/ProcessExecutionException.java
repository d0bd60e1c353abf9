/*
 * Checked exception that ProcessExecutor throws when a command fails to start or its output cannot
 * be read; wrapping keeps only the message.
 */
package oracle.sysman.emdrep.ping;

/**************************************************************************
 *  Exceptions occurred during the process execution.
 **************************************************************************/
public class ProcessExecutionException extends Exception
{

  public ProcessExecutionException(String msg)
  {
    super(msg);
  }

  public ProcessExecutionException(Exception e)
  {
    super(e.getMessage());
  }

}
