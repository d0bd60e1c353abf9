package oracle.sysman.vxx.vxxo;

/**
 * No naming service answers at the boot host and port.
 */
public class VxxoNameServiceNotFoundException extends VxxoNameServiceException
{
  /**
   * This is a subclass, so catching VxxoNameServiceException catches this too.
   */
  public VxxoNameServiceNotFoundException()
  {
    super();
  }

  public VxxoNameServiceNotFoundException(String message)
  {
    super(message);
  }
}
