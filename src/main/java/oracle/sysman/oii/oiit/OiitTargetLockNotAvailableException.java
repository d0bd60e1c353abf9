package oracle.sysman.oii.oiit;

/**
 * Another session holds the lock of the inventory.
 */
public class OiitTargetLockNotAvailableException extends Exception
{
   private final String m_reason;

   public OiitTargetLockNotAvailableException(String reason)
   {
      super(reason);
      // The reason is also the exception's message.
      m_reason = reason;
   }

   public String getReason()
   {
      return m_reason;
   }
}
