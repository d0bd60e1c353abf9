package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * A step that readies hosts for the product home of the session (its kinds do the work on this host
 * or on the other nodes): the home's registry entries, in the 10g layout, are needed on Windows:
 * under SOFTWARE\ORACLE\KEY_&lt;home name&gt; the home's location and name.
 */
abstract class OiifwBaseHomeSetupWCCE implements OiifbWizOperation
{
   protected final OiisVariableOwner m_oVarOwner;

   OiifwBaseHomeSetupWCCE(OiisVariableOwner oVarOwner)
   {
      m_oVarOwner = oVarOwner;
   }

   /**
    * Nothing to prepare before the step runs.
    */
   public void initialize() throws OiifbEndIterateException
   {
   }

   /** The registry entries are written on Windows. */
   protected boolean is10gRegistrySetupRequired()
   {
      return OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -3;
   }

   /** The registry key of the home. */
   protected String getHomeKey()
   {
      // For a home named OraHome1 this is ORACLE_KEY followed by "\KEY_OraHome1"; the
      // ORACLE_HOME_NAME variable must exist.
      return OiipgPropertyLoader.ORACLE_KEY + "\\KEY_" + m_oVarOwner.getVariable("ORACLE_HOME_NAME").getValue();
   }

   /** The values written under the home's key ... */
   protected String[] getRegKeys()
   {
      // Parallel to getRegKeyValues: name i is written with value i, so keep both in the same
      // order.
      return new String[] { "ORACLE_HOME", "ORACLE_HOME_NAME", "ORACLE_HOME_KEY" };
   }

   /** ... and what they hold. */
   protected String[] getRegKeyValues()
   {
      return new String[] { (String) m_oVarOwner.getVariable("ORACLE_HOME").getValue(),
                            (String) m_oVarOwner.getVariable("ORACLE_HOME_NAME").getValue(), getHomeKey() };
   }
}
