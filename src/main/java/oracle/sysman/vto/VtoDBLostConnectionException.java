package oracle.sysman.vto;

import java.io.Serializable;

/**
 * This defines the VtoDBLostConnectionException object that is thrown
 * when a call is made after a connection has been lost.
 *
 */
public final class VtoDBLostConnectionException extends Exception 
		implements Serializable
{
  private String reason ;

  private int oracleError ;

  /**
   * Leaves reason null and the error number 0.
   */
  public VtoDBLostConnectionException() {
    super() ;
  }

  /**
   * The constructor for the <code>VtoDBLostConnectionException</code>  
   * defined using an <code>int</code> for the oracle error.
   * <p>
   *
   * @param msg The vto message.
   * @param messageNumber The oracle error message number.
   */
  public VtoDBLostConnectionException(String msg, int messageNumber) {
    // The message is kept only in reason, so callers should read it with getReason rather than
    // from the Throwable message.
    this.reason = msg ;
    this.oracleError = messageNumber ;
  }

  /**
   * Returns the oracle error number related to this exception.
   */
  public int getOracleErrorNumber() {
    return oracleError ;
  }

  /**
   * Returns the reason for this exception.
   */ 
  public String getReason() {
    return this.reason ;
  }

}
