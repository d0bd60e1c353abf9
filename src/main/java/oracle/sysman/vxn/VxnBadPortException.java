/*
 * Checked bootstrap exception that only carries a message, for a port.
 */
package oracle.sysman.vxn;

public class VxnBadPortException extends VxnBootstrapException
{
  public VxnBadPortException(String message)
  {
    super(message);
  }
}
