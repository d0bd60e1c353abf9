package oracle.sysman.vxa;

/**This represents an exception on Service Start Up **/
public final class VxaStartupException extends org.omg.CORBA.UserException
{
  public int errorCode = 0;
  public String reason = null;
  /** Generate a Default Constructor
  */
  public VxaStartupException(){}      

  /**Generate a VxaStartupException exception
  */
  public VxaStartupException(int _errorCode, String _reason)
  {
    errorCode = _errorCode;
    reason = _reason;
  }
  
  /**
   * reason_ is ignored; only reason_1 is stored as the reason.
   */
  public VxaStartupException(String reason_, int errorCode_, String reason_1)
  {
    errorCode = errorCode_;
    reason = reason_1;
  }
}
