package oracle.sysman.emSDK.conf;

/**
 * Exception thrown while listing installed targets.
 */
public class
TargetListException extends Exception
{
  /**
   * Reason values returned by getExceptionReason. Exceptions built without a reason report 0.
   */
  public static final int NO_EMLOC       = 1; // EM software location not found on the system.
  public static final int NO_TGTS_FILE   = 2; // The targets.xml was not found.
  public static final int TGT_PARSE_ERR  = 3; // The targets.xml was found, but could not be parsed/interpreted.
  private int reason = 0;

  public TargetListException(String msg)
  {
     super(msg);
  }
  public TargetListException(int reason, String msg)
  {
     super(msg);
     this.reason = reason;
  }
  public int getExceptionReason()
  {
     return reason;
  }
}
