package oracle.sysman.oip.oipc.oipck;

/**
 * A rule asks for a reference knowledge source but names no reference file.
 */
public class OipckNoReferenceSpecifiedException extends Exception
{
   public OipckNoReferenceSpecifiedException(String message)
   {
      // The message is the only detail; no cause is kept.
      super(message);
   }
}
