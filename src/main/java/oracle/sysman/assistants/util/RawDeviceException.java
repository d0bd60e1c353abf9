package oracle.sysman.assistants.util;

/**
 * A raw device is missing, is no device, or is too small.
 */
public class RawDeviceException extends Exception
{
  /**
   * Built this way, getMessage gives null.
   */
  public RawDeviceException()
  {
    super();
  }

  public RawDeviceException(String message)
  {
    super(message);
  }
}
