/*
 * Checked exception carrying an optional message that describes a rejected argument.
 */
package oracle.sysman.eml.chronos.admin;

public class InvalidArgumentException extends Exception
{
  
  public InvalidArgumentException(String msg)
  {
    super(msg);
  }

  public InvalidArgumentException()
  {
  }
}
