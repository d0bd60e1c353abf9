package oracle.sysman.vxx.vxxo;

/**
 * The naming service cannot be reached or fails a request.
 */
public class VxxoNameServiceException extends Exception
{
  /**
   * A checked exception covering both an unreachable service and failed requests.
   */
  public VxxoNameServiceException()
  {
    super();
  }

  public VxxoNameServiceException(String message)
  {
    super(message);
  }
}
