package oracle.sysman.emSDK.common.registry;

/**
 * A runtime exception to be thrown when an application relies
 * on having the ORACLE_HOME set but can't due to that
 * environment variable being unavailable.
 */
public class OracleHomeMissingException extends RuntimeException
{
  /**
   * Runtime exception, so callers need not declare it.
   */
  public OracleHomeMissingException()
  {
  }
}
