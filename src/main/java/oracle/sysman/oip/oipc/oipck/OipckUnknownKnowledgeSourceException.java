package oracle.sysman.oip.oipc.oipck;

/**
 * The rules engine knows no knowledge source of that name.
 */
public class OipckUnknownKnowledgeSourceException extends Exception
{
   public OipckUnknownKnowledgeSourceException(String message)
   {
      // The message is the only detail; no cause is kept.
      super(message);
   }
}
