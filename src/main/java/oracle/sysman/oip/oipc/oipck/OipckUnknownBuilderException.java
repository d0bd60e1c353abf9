package oracle.sysman.oip.oipc.oipck;

/**
 * No builder makes the knowledge source of that name.
 */
public class OipckUnknownBuilderException extends Exception
{
   public OipckUnknownBuilderException(String message)
   {
      // The message is the only detail; no cause is kept.
      super(message);
   }
}
