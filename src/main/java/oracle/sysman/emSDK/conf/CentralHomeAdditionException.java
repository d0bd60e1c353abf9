package oracle.sysman.emSDK.conf;

/** 
 * This is thrown if an attempt to add a EM 
 * context to the central agents file 
 * fails.
 */ 
public class CentralHomeAdditionException extends Exception {

  /**
   * Reason codes returned by getExceptionReason; zero means no code was given.
   */
  public static final int NO_EMLOC = 1;
  public static final int NO_CENTRALAGENTS_FILE = 2;
  private int reason = 0;

  /**
  * Constuctor that accepts a string as a message
  */
  public CentralHomeAdditionException(String message) {
   super(message);
  }

  /**
  * Constuctor that accepts a message and a reason code 
  */
  public CentralHomeAdditionException(int reason, String message)
  {
    // The reason is stored unchecked, so any int, not only these constants, can be returned.
    super(message);
    this.reason = reason;
  }

  /**
  * Returns the reason as a value of the possible static final int members
  */
  public int getExceptionReason(){ return reason; }
}
