/*
 * Checked exception that carries only a message, for invalid states.
 */
package oracle.sysman.eml.ecm.snap;

public class InvalidStateException extends Exception
{
  public InvalidStateException(String iMessage)
  {
    super(iMessage);
  }
}
