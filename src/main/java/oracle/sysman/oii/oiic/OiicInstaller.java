package oracle.sysman.oii.oiic;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import oracle.sysman.emCfg.client.CfwClient;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifw.OiifwAutoConfigWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwOHLocWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwSHLocWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwSummaryWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWelcomeWCDE;
import oracle.sysman.oii.oiii.OiiiCloneInfo;
import oracle.sysman.oii.oiii.OiiiCompCloneVars;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryHelper;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * The installer (main) and its entry points for other programs.
 */
public class OiicInstaller
{
   /**
    * updateHome returns these. FAILURE matches the -1 exit code.
    */
   public static final int SUCCESS = 0;
   public static final int SUCCESS_WITH_WARNINGS = 1;
   public static final int FAILURE = -1;

   /**
    * Cached client; it is rebuilt when the current session's home changes.
    */
   private static CfwClient s_configContext;

   private OiicInstaller()
   {
   }

   /** The configuration framework of the product home of the current install session. */
   public static synchronized CfwClient getConfigContext() throws CfwException
   {
      OiicInstallSession session = OiicInstallSession.getCurrentSession();
      String home = session == null ? null : session.getOracleHome();
      if (home == null)
         throw new CfwException("No Oracle home is being installed");
      if (s_configContext == null || !s_configContext.getOracleHome().equals(home))
         s_configContext = new CfwClient(home);
      return s_configContext;
   }

   /**
    * Updates a copied (cloned) product home: registers it in the central inventory under
    * ORACLE_HOME_NAME at ORACLE_HOME (both in the map) unless it is registered there, and sets the
    * other variables of the map in the home's clone variables (OiiiCloneInfo), its own and its
    * components', recording them as given by the user. A variable the home does not have is added
    * to its own, with a warning. Returns SUCCESS, SUCCESS_WITH_WARNINGS or FAILURE (the reason in
    * the installer's log).
    */
   public static int updateHome(HashMap vars, boolean bSilent)
   {
      String home = (String) vars.get("ORACLE_HOME");
      String name = (String) vars.get("ORACLE_HOME_NAME");
      // A blank home is rejected. A name is validated only when one is given.
      if (home == null || home.trim().length() == 0 || (name != null && !OiiiInventoryHelper.isValidHomeName(name)))
      {
         OiiolTextLogger.appendText("updateHome: bad ORACLE_HOME \"" + home + "\" or ORACLE_HOME_NAME \"" + name + "\"");
         return FAILURE;
      }
      // Native form, so the lookup matches the location as the inventory stores it.
      home = OiixPathOps.getNativeForm(home);
      OiicStandardInventorySession session = new OiicStandardInventorySession("updateHome", OiicInstVersion.getVersionString());
      int status = SUCCESS;
      try
      {
         // Write mode locks the inventory; a held lock ends in FAILURE through the catch.
         session.initSession(OiicStandardInventorySession.WRITE_MODE, !bSilent);
         OiiiInstallAreaControl iac = session.getInstallAreaControl();
         OiiiInstallInventory inv = iac.getInstallInventory();
         if (inv.getHomeWithLocation(home) == null)
         {
            if (name == null)
               name = OiiiOracleHomeInfo.getDefHomeName(inv, 0);
            // A name used by another location fails before the inventory is changed.
            if (inv.getHomeWithName(name) != null)
            {
               OiiolTextLogger.appendText("updateHome: the home name " + name + " is taken by "
                                          + inv.getHomeWithName(name).getLocation());
               return FAILURE;
            }
            inv.addHome(new OiiiOracleHomeInfo(name, home, inv.getNextHomeIndex()));
            // Saved at once, so the registration stays even if setting variables fails afterwards.
            iac.saveInstallInventory();
         }
         OiiiCloneInfo clone = inv.getCloneInfo(home);
         for (Iterator it = vars.entrySet().iterator(); it.hasNext();)
         {
            Map.Entry e = (Map.Entry) it.next();
            String var = (String) e.getKey();
            // A null value is stored as an empty string.
            String value = e.getValue() == null ? "" : e.getValue().toString();
            boolean bFound = false;
            OiisVariable v = clone.getVariable(var);
            if (v != null)
            {
               v.setValue(value, false);
               bFound = true;
            }
            // A variable may exist in the home and in several components; each one gets the value.
            for (Iterator comps = clone.getCompCloneVars(); comps.hasNext();)
            {
               v = ((OiiiCompCloneVars) comps.next()).getVariable(var);
               if (v != null)
               {
                  v.setValue(value, false);
                  bFound = true;
               }
            }
            if (!bFound)
            {
               v = new OiisVariable(null, var);
               v.setValue(value, false);
               clone.addVariable(v);
               // ORACLE_HOME and ORACLE_HOME_NAME are expected in the map, so adding them is no
               // warning.
               if (!var.equals("ORACLE_HOME") && !var.equals("ORACLE_HOME_NAME"))
               {
                  OiiolTextLogger.appendText("updateHome: the home has no variable " + var + "; added it");
                  status = SUCCESS_WITH_WARNINGS;
               }
            }
         }
         // The clone variables are saved once, after all of them are set.
         clone.save();
         OiiolTextLogger.appendText("updateHome: updated the home " + home);
         return status;
      }
      catch (IOException | OiisVarSettingException | oracle.sysman.oii.oiif.oiifb.OiifbCancelException | oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException
             | oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException e)
      {
         OiiolTextLogger.appendText("updateHome: " + e.getMessage());
         return FAILURE;
      }
      finally
      {
         // Ends the session on every path, including the FAILURE returns inside the try.
         session.endSession();
      }
   }

   /**
    * The installer: its options are those of oui_app.properties (-invPtrLoc, -noconfig ...), its
    * NAME=VALUE arguments set the session's variables. In the wizard window the chain's pages
    * follow: Welcome, the source (FROM_LOCATION, a stage's products file), the home's details, the
    * summary; Install registers the home in the central inventory (the pointer file's) and the
    * configuration tools of the top-level component run on the last page. Cancel ends it (exit -1).
    */
   public static void main(String[] args) throws Exception
   {
      // Options map to system properties under the oracle.installer. prefix.
      OiicBaseApp app = new OiicBaseApp("oui")
      {
         protected String getSystemPropertyPrefix()
         {
            return "oracle.installer.";
         }
      };
      app.processCmdLine(args);
      OiicSessionContext context = new OiicSessionContext(app);
      context.setVariables();
      OiicStandardInventorySession inv = new OiicStandardInventorySession("installActions", OiicInstVersion.getVersionString());
      // The inventory stays locked for writing for the whole run and is ended in the finally
      // block.
      inv.initSession(OiicStandardInventorySession.WRITE_MODE);
      // Set before the session is built, so setupDuplicateStreams finds INVENTORY_LOCATION.
      context.setVarValue("INVENTORY_LOCATION", inv.getInstallAreaControl().getAreaRoot());
      // Becomes the current session, which getConfigContext and the configuration page rely on.
      OiicInstallSession session = new OiicInstallSession(context);
      session.setupDuplicateStreams();
      // Silent mode keeps the default interface manager.
      if (!OiicPullSession.isSilentMode())
         OiicSessionInterfaceManager.setInterfaceManager(new OiifmGraphicInterfaceManager());
      OiicSessionInterfaceManager manager = OiicSessionInterfaceManager.getInterfaceManager();
      // The null last slot is filled only when reached, so the configuration page exists only
      // after Install.
      OiifbWizOperation[] chain = { new OiifwWelcomeWCDE(context, 1), new OiifwSHLocWCDE(context, 2),
                                    new OiifwOHLocWCDE(context, 3), new OiifwSummaryWCDE(context, 4), null };
      Stack visited = new Stack();
      boolean bBack = false;
      try
      {
         for (int i = 0; i < chain.length;)
         {
            if (chain[i] == null)
            {
               // The inventory is saved before the configuration tools run.
               session.getInstallAreaControl().saveInstallInventory();
               chain[i] = new OiifwAutoConfigWCDE(session, new OiicInstPostActionsPhase(session.getSelTopLevelCompID().getName(),
                                                                                          ActionType.CONFIGURATION));
            }
            chain[i].initialize();
            int answer = manager.doWizardPageOperation(chain[i], bBack);
            // Answer 1 means back. On the first page, with nothing visited, the same page is shown
            // again.
            bBack = answer == 1 && !visited.isEmpty();
            if (bBack)
               i = ((Integer) visited.pop()).intValue();
            else if (answer != 1)
            {
               // The index is pushed so that going back returns to this page.
               visited.push(Integer.valueOf(i));
               int next = ((OiifbWizChainDlgElem) chain[i]).getNext();
               // A negative next means the following slot. The loop ends after slot 4 moves i to
               // 5.
               i = next < 0 ? i + 1 : next;
            }
         }
      }
      catch (OiifbEndIterateException e)
      {
         // Cancel ends the chain through this exception, and the process exits with -1.
         OiiolTextLogger.appendText(e.getMessage());
         OiicExitCode.setExitCode(-1);
      }
      finally
      {
         // Pages are disposed even on failure. A configuration slot never reached is still null
         // and skipped.
         for (int i = 0; i < chain.length; i++)
            if (chain[i] != null)
               chain[i].dispose();
         inv.endSession();
      }
      // Outside the finally block: any exception other than OiifbEndIterateException leaves main
      // without this call.
      OiicExitOps.getExitOps().exit();
   }
}
