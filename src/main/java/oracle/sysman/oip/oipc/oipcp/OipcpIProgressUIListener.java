package oracle.sysman.oip.oipc.oipcp;

/**
 * What a progress screen asks of the session it shows: run the failed checks again, or stop.
 */
public interface OipcpIProgressUIListener
{
   /**
    * Reruns only checks that failed or still await verification.
    */
   public void retryChecks();

   public void abortSession();
}
