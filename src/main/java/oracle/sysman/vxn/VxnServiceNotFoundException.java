package oracle.sysman.vxn;

/**
 * Thrown when no boot service answers on the given host and port.
 */
public class VxnServiceNotFoundException extends VxnBootstrapException
{
  /**
   * Carries the reason no service was reached; the text goes unchanged to VxnBootstrapException.
   */
  public VxnServiceNotFoundException(String message)
  {
    super(message);
  }
}
