package oracle.sysman.oip.oipc.oipcr;

/**
 * A prerequisite rule could not be executed (an error id and its message).
 */
public class OipcrExecuteRuleException extends Exception
{
   private String m_id;

   public OipcrExecuteRuleException(String id, String message)
   {
      super(message);
      // The id is the key of the message's text, so callers can tell the cause by its id rather
      // than by the wording.
      m_id = id;
   }

   public String getID()
   {
      return m_id;
   }
}
