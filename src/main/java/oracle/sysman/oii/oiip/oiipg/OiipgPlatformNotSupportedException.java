package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiix.OiixException;

/**
 * An operation that the current platform (its id given) does not have.
 */
public class OiipgPlatformNotSupportedException extends OiixException
{
   private int m_platform;

   /**
    * The id appears in the message and can also be read through getPlatform.
    */
   public OiipgPlatformNotSupportedException(int platform)
   {
      super("The operation is not supported on platform " + platform);
      m_platform = platform;
   }

   public int getPlatform()
   {
      return m_platform;
   }
}
