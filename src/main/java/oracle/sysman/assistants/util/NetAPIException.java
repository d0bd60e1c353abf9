package oracle.sysman.assistants.util;

/**
 * The network configuration (listeners, net service names, directory service) cannot be read or updated.
 */
public class NetAPIException extends Exception
{
  /**
   * Without a message getMessage gives null.
   */
  public NetAPIException()
  {
    super();
  }

  public NetAPIException(String message)
  {
    super(message);
  }
}
