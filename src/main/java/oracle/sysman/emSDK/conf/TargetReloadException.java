package oracle.sysman.emSDK.conf;

/**
 * Exception thrown while reloading the EM agent.
 */
public class
TargetReloadException extends Exception
{
  /**
   * Reason values returned by getExceptionReason. An exception built with only a message reports
   * reason 0.
   */
  public static final int CMDEXEC_FAILED = 1; // Failed to invoke the EM command.
  public static final int WAIT_INTERRUPT = 2; // Waiting for the command to finish was interrupted.
  public static final int NO_EMLOC       = 3; // EM software location not found on the system.
  private int reason = 0; // Identify the kind of failure to get exception

  public TargetReloadException(String msg)
  {
     super(msg);
  }
  public TargetReloadException(int reason, String msg)
  {
     super(msg);
     this.reason = reason;
  }
  public int getExceptionReason()
  {
     return reason;
  }
}
