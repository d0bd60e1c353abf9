package oracle.sysman.vxx.vxxo;

/**
 * A required argument was null.
 */
public class VxxoNullParameterException extends Exception
{
  /**
   * A checked exception; the message names the parameter, as in "VxxoName: name".
   */
  public VxxoNullParameterException()
  {
    super();
  }

  public VxxoNullParameterException(String message)
  {
    super(message);
  }
}
