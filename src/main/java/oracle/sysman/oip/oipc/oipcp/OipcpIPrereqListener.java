package oracle.sysman.oip.oipc.oipcp;

/**
 * Is told what a prerequisite session does (OipcpPrereqEvent).
 */
public interface OipcpIPrereqListener
{
   /**
    * Called synchronously, so a slow listener holds up the next check.
    */
   public void onPrereqEvent(OipcpPrereqEvent oEvent);
}
