package oracle.sysman.oii.oiip.oiipg;

/**
 * The operation is not available on the platform this runs on.
 */
public class OiipgMethodUnsupportedOnPlatformException extends RuntimeException
{
   /**
    * Unchecked, so callers need not declare or catch it.
    */
   public OiipgMethodUnsupportedOnPlatformException(String msg)
   {
      super(msg);
   }
}
