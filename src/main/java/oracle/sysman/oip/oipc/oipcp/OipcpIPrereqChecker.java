package oracle.sysman.oip.oipc.oipcp;

import java.util.Vector;

/**
 * Runs the prerequisite checks of a session and tells its listeners about it.
 */
public interface OipcpIPrereqChecker
{
   /**
    * A listener added after the checks start misses the events already sent.
    */
   public void addPrereqListener(OipcpIPrereqListener oListener);

   /** The checks of the session (OipcpPrerequisiteCheck). */
   public Vector getChecks();

   /** Runs every check; the summary of their results. */
   public OipcpPrereqResultsSummary executeChecks();
}
