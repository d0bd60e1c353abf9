/*
 * Checked exception with a message; base of the bad host and port exceptions.
 */
package oracle.sysman.vxn;

public class VxnBootstrapException extends Exception
{
  public VxnBootstrapException(String message)
  {
    super(message);
  }
}
