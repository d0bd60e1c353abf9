package oracle.sysman.oii.oiic;

import java.io.File;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
 * An install session: the pull session of the installer that installs into the Oracle home of its
 * ORACLE_HOME variable and registers it in the central inventory; the session made last is the
 * installer's current one. Its wizard pages are numbered from WELCOME_IND.
 */
public class OiicInstallSession extends OiicPullSession
{
   public static final int WELCOME_IND = 0;

   private static OiicInstallSession s_current;

   private final String m_timeStamp = OiixUtilityOps.getSessionTimeStamp();

   public OiicInstallSession(OiicSessionContext context)
   {
      super(context);
      setCurrentSession(this);
   }

   public static synchronized OiicInstallSession getCurrentSession()
   {
      return s_current;
   }

   private static synchronized void setCurrentSession(OiicInstallSession session)
   {
      s_current = session;
   }

   /** The Oracle home the session installs into (its ORACLE_HOME variable). */
   public String getOracleHome()
   {
      return (String) getSessionVarValue("ORACLE_HOME");
   }

   /** The central inventory the session registers in. */
   public OiiiInstallAreaControl getInstallAreaControl()
   {
      return OiiiInstallAreaControl.getInstallAreaControl();
   }

   /**
    * The installer's configuration assistant of the home: its script (HOME/oui/bin/ouica.sh), the
    * session's time stamp and the log directory (the inventory's logs).
    */
   public String[] getOuicaCommand()
   {
      String home = getOracleHome();
      if (home == null)
         return null;
      OiiiInstallAreaControl iac = getInstallAreaControl();
      String logs = iac == null ? OiixPathOps.concatPath(home, "cfgtoollogs") : OiixPathOps.concatPath(iac.getAreaRoot(), "logs");
      return new String[] { OiixPathOps.concatPath(home, "oui" + File.separator + "bin" + File.separator + "ouica.sh"),
                            m_timeStamp, logs };
   }
}
