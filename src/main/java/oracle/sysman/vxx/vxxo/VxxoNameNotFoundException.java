package oracle.sysman.vxx.vxxo;

/**
 * No object is registered under a name.
 */
public class VxxoNameNotFoundException extends Exception
{
  /**
   * A checked exception, so every lookup caller must handle an unregistered name.
   */
  public VxxoNameNotFoundException()
  {
    super();
  }

  public VxxoNameNotFoundException(String message)
  {
    super(message);
  }
}
