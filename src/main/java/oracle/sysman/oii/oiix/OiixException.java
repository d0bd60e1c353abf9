package oracle.sysman.oii.oiix;

/**
 * Base of the installer's exceptions: a message, an optional message id (e.g. "OUI-35033") and
 * the cause.
 */
public class OiixException extends Exception
{
   /**
    * Set only by the three-argument constructor; while null, getErrorMessage leaves out the id.
    */
   private String m_sID;

   public OiixException(String message)
   {
      super(message);
   }

   public OiixException(String message, Throwable cause)
   {
      super(message, cause);
   }

   public OiixException(String sID, String message, Throwable cause)
   {
      super(message, cause);
      m_sID = sID;
   }

   public OiixException(Throwable cause)
   {
      // The cause's message becomes this exception's message, so getErrorMessage shows it; a null
      // cause gives a null message.
      super(cause == null ? null : cause.getMessage(), cause);
   }

   public String getID()
   {
      return m_sID;
   }

   /** The message, led by its id when it has one. */
   public String getErrorMessage()
   {
      return m_sID == null ? getMessage() : m_sID + ": " + getMessage();
   }
}
