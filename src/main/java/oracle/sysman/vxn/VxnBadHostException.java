/*
 * Checked bootstrap exception that only carries a message, for a host.
 */
package oracle.sysman.vxn;

public class VxnBadHostException extends VxnBootstrapException
{
  public VxnBadHostException(String message)
  {
    super(message);
  }
}
