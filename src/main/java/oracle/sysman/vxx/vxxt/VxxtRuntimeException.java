package oracle.sysman.vxx.vxxt;

/**
 * An unchecked failure of the management server that is traced when it is made.
 */
public class VxxtRuntimeException extends RuntimeException
{
  public VxxtRuntimeException(String message)
  {
    super(message);
    // Traced at error level 16 when it is constructed, even if it is never thrown.
    VxxtTRACE.out("VxxtRuntimeException: " + message, 16);
  }

  public VxxtRuntimeException(String message, Throwable cause)
  {
    super(message, cause);
    VxxtTRACE.out("VxxtRuntimeException: " + message + ": " + cause, 16);
  }
}
