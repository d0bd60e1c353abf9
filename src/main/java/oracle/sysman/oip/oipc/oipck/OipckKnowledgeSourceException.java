package oracle.sysman.oip.oipc.oipck;

/**
 * A knowledge source (a fact of the host or reference) could not be built.
 */
public class OipckKnowledgeSourceException extends Exception
{
   public OipckKnowledgeSourceException(String message)
   {
      // The message is the only detail; no cause is kept.
      super(message);
   }
}
