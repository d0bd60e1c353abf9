package oracle.sysman.vxn;

/**
 * Thrown when the boot service cannot listen because its port is already taken.
 */
public class VxnPortBoundException extends VxnBootstrapException
{
  /**
   * Carries the reason listening failed; the text goes unchanged to VxnBootstrapException.
   */
  public VxnPortBoundException(String message)
  {
    super(message);
  }
}
