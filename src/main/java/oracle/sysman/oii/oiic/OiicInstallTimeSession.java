package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiio.oiiol.OiiolActionLogEntry;

/**
 * The session as the components' actions see it while they install: the product home they install
 * into and the log of the actions done, kept for their deinstall.
 */
public interface OiicInstallTimeSession
{
   /**
    * The product home the components' actions write into.
    */
   public String getOracleHome();

   /** Records an action done (or only registered) in the session's action log. */
   public void logAction(OiiolActionLogEntry entry);
}
