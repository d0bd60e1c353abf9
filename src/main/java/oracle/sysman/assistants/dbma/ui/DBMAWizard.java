/*
 * Defines the upgrade wizard: its pages, which of them are switched off for a given setup, and
 * what Finish and Cancel do. getPageAt builds one page for each index from 0 to 14 and registers
 * it under a name constant. The name arrays group those names so that addPages and
 * enableDisableDBSpecificPages can disable or enable whole groups at once. The constructor uses
 * the listener list and the directory-service state to decide whether the network page is hidden.
 * addPages picks the starting page depending on whether a database or an ASM upgrade was already
 * given. onFinish runs validation and then the progress step in a background task.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.em.DatabaseRecoveryAreaPage;
import oracle.sysman.assistants.util.em.ManagementOptionsPage;
import oracle.sysman.assistants.util.em.ServiceCredentialsPage;
import oracle.sysman.assistants.util.ha.HAConfigServicesPage;
import oracle.sysman.assistants.util.ha.HAVirtualIPPage;
import oracle.sysman.assistants.util.wizard.WizardObject;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public class DBMAWizard extends WizardObject
{
  /**
   * Stops onFinish from starting a second task on repeated clicks. It is set in onFinish and
   * cleared inside the scheduled task when validation fails.
   */
  private boolean          m_bFinishClicked     = false;

  /**
   * Set only in the constructor and applied when getPageAt builds the network page at index 13.
   */
  private boolean          m_disableNetworkPage = false;

  /**
   * getPageAt registers each page under one of these names with put, and get, gotoPage and the
   * group arrays refer to pages by the same names, so each name must match the one used in
   * getPageAt.
   */
  private static final String WELCOME_PAGE              = "WelcomePage";
  private static final String UPGRADE_INFORMATION_PAGE  = "UpgradeInformationPage";
  private static final String UPGRADE_OPERATIONS_PAGE   = "UpgradeOperationsPage";
  private static final String DATABASES_PAGE            = "DatabasesPage";
  private static final String SYSAUX_TABLESPACE_PAGE    = "SysauxTablespacePage";
  private static final String BACKUP_PAGE               = "BackupPage";
  private static final String SUMMARY_PAGE              = "SummaryPage";
  private static final String NETWORK_CONF_PAGE         = "NetworkConfPage";
  private static final String PARALLEL_RECOMPILE_PAGE   = "ParallelRecompilePage";
  private static final String MGMNT_OPTION_PAGE         = "ManagementOptionsPage";
  private static final String DB_CREDENTIALS_PAGE       = "ServiceCredentialsPage";
  private static final String RECOVERY_AREA_PAGE        = "DatabaseRecoveryAreaPage";
  /**
   * Single-name arrays let one page be passed to disablePages or enablePages, which take arrays.
   */
  public static final String[] ALREADY_ON_10G_PAGES     = new String[]
                                                        { SYSAUX_TABLESPACE_PAGE
                                                             };
  public static final String[] DATABASES_PAGES          = new String[]
                                                        { DATABASES_PAGE };
  public static final String[] WELCOME_PAGES            = new String[]
                                                        { WELCOME_PAGE };
  public static final String[] UPGRADE_INFORMATION_PAGES = new String[]
                                                        { UPGRADE_INFORMATION_PAGE };
  public static final String[] UPGRADE_OPERATIONS_PAGES = new String[]
                                                        { UPGRADE_OPERATIONS_PAGE };
  public static final String[] NETWORK_CONF_PAGES        = new String[]
                                                        { NETWORK_CONF_PAGE};
  public static final String[] BACKUP_PAGES              = new String[]
                                                        { BACKUP_PAGE };
  private static final String[] RECOVERY_AREA_PAGES      = new String[]
                                                        { RECOVERY_AREA_PAGE };
  
  /**
   * Enabled or disabled together by enableDisableDBSpecificPages. It includes the recovery area
   * page, which addPages disables on its own, so enabling EM_PAGES turns that page back on as
   * well.
   */
  public static final String[] EM_PAGES                 = new String[]
                                                        { MGMNT_OPTION_PAGE,
                                                          DB_CREDENTIALS_PAGE,
                                                          RECOVERY_AREA_PAGE };
  
  /**
   * The EM and HA pages receive the manager in their constructors. The DBMA pages reach it through
   * DBMAWizardPageExt.getUICompManager, which leads back to getUICompManager here.
   */
  private UICompManager    m_compManager;
  private static final String SPFILE_PAGE = "SPFilePage";
  public static final String[] SPFILE_PAGES = new String[]
                                          { SPFILE_PAGE };
  
  private static final String HA_VIPADDRS_PAGE = "HAVirtualIPPage";
  private static final String HA_SERVICES_PAGE = "HAConfigServicesPage";
  /**
   * addPages disables these pages unless getCommonAttributes().isOPS() is true.
   */
  public static final String[] RAC_PAGES = new String[] {
      SPFILE_PAGE,
      HA_VIPADDRS_PAGE,
      HA_SERVICES_PAGE
      };

  public static final String[] VIP_PAGES = new String[]
  { HA_VIPADDRS_PAGE };

  /**
   * Disabled on an upgrade rerun and enabled otherwise, before the 10g, EM and backup groups are
   * applied.
   */
  public static final String[] DBMA_RERUN_PAGES  = new String[]
      { SYSAUX_TABLESPACE_PAGE,
        BACKUP_PAGE,
        NETWORK_CONF_PAGE,
        MGMNT_OPTION_PAGE,
        DB_CREDENTIALS_PAGE
         };

  public static final String[] DB_UPGRADE_PAGES  = new String[]
      { 
    DATABASES_PAGE,
    SYSAUX_TABLESPACE_PAGE,
    PARALLEL_RECOMPILE_PAGE,
    BACKUP_PAGE,
    NETWORK_CONF_PAGE,
    MGMNT_OPTION_PAGE,
    DB_CREDENTIALS_PAGE
  };
  public static final String[] RAC_ALREADY_ON_10G_PAGES = new String[]
                                                          { HA_SERVICES_PAGE
                                                          };

  /**
   * Constructs a DBMA wizard object.
   * @param compManager the UI component manager.
   */
  public DBMAWizard(UICompManager compManager)
  {
    super();
    Image            icon_application = ImageUtils.getImageResource(getClass(), "images/application_icon.gif");
    getFrame().setIconImage(icon_application);

    m_compManager = compManager;
    
    // For example, one listener and no directory service sets the flag. Two or more listeners keep
    // the page shown whatever the directory-service state.
    String[] listeners = m_compManager.getListenersToUpdate();

    // disable network files page if there is at most one listener and
    // directory services are not installed
    if ((listeners.length <= 1) && !m_compManager.isDirServiceInstalled())
    {
      m_disableNetworkPage = true;
    }
  }

  public UICompManager getUICompManager()
  {
    return m_compManager;
  }
  
  public void addPages()
  {
    super.addPages();
 
    // disable all rac related pages if NOT RAC
    if (!m_compManager.getCommonAttributes().isOPS())
      disablePages(RAC_PAGES);
    
    // The recovery area page always starts disabled. enableDisableDBSpecificPages can turn it back
    // on through EM_PAGES.
    disablePages(RECOVERY_AREA_PAGES);
    
    // If ASM not present then disable the upgrade operations page
    
    boolean b_ASMPresent = ASMInstance.getInstance(m_compManager).isASMPresent();
    if (! b_ASMPresent)
    {
      disablePages(UPGRADE_OPERATIONS_PAGES);
    }
    
    // If a database is already set on the manager, or the m_bUpgradeASM argument is given, the
    // wizard starts at the information page and disables the welcome, operations and databases
    // pages, since their answers are already known.
    if (m_compManager.getDatabase() != null || m_compManager.getCmdLineArgs().m_bUpgradeASM)
    {
      gotoPage(get(UPGRADE_INFORMATION_PAGE), false);
      
      // disable welcome page, upgrade operations page, and database page
      // because the data is already available
      disablePages(WELCOME_PAGES);
      disablePages(UPGRADE_OPERATIONS_PAGES);
      disablePages(DATABASES_PAGES);
    }
    else
    {
      // Calls getPageAt(0), which constructs a new WelcomePage and puts it under WELCOME_PAGE
      // again, just to ask canShowMeFirst.
      WelcomePage welcomePage = (WelcomePage)getPageAt(0);
      if (!welcomePage.canShowMeFirst())
      {
        // skip the welcome page
        if (b_ASMPresent)
        {
          // When the welcome page is skipped, the start is the operations page if ASM is present
          // and the databases page otherwise. The information page is disabled in both cases.
          gotoPage(get(UPGRADE_OPERATIONS_PAGE), false);
        }
        else
        {
          gotoPage(get(DATABASES_PAGE), false);
        }
        disablePages(UPGRADE_INFORMATION_PAGES);
      }
    }
  }

  /**
   * This will return the name of the WizardObject.
   * @return String name for this wizard object
   */
  public String getDisplayName()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    return rbundle.getString("DBMA_TITLE");
  }

  /**
   * This will return the number of pages in the wizard.
   * @return int number of pages in the wizard.
   */
  public int getNumPages()
  {
    // Must equal the number of cases in getPageAt, indexes 0 to 14. Any index outside that range
    // makes getPageAt return null.
    return 15;
  }

  /**
   * To instantiate the page
   * @return WizardPageExt with the next page.
   */
  public WizardPageExt getPageAt(int index)
  {
    // Each call constructs a new page and registers it with put, so calling again for the same
    // index replaces the earlier registration with a fresh page.
    synchronized (this)
    {
      WizardPageExt wizPage = null;

      switch (index)
      {
        case 0 :
          wizPage = new WelcomePage();
          put (WELCOME_PAGE, wizPage);
          break;
        case 1 :
          wizPage = new UpgradeInformationPage();
          put (UPGRADE_INFORMATION_PAGE, wizPage);
          break;
        case 2 :
          wizPage = new UpgradeOperationsPage();
          put (UPGRADE_OPERATIONS_PAGE, wizPage);
          break;
        case 3 :
          wizPage = new DatabasesPage();
          put (DATABASES_PAGE, wizPage);
          break;
        case 4 :
          wizPage = new SysauxTablespacePage();
          put (SYSAUX_TABLESPACE_PAGE, wizPage);
          break;
        case 5 :
          wizPage = new ParallelRecompilePage();
          put (PARALLEL_RECOMPILE_PAGE, wizPage);
          break;
        case 6 :
          wizPage = new SPFilePage();
          put (SPFILE_PAGE, wizPage);
          break;
        case 7 :
          wizPage = new BackupPage();
          put (BACKUP_PAGE, wizPage);
          break;

        case 8 :
          wizPage = new ManagementOptionsPage(m_compManager);
          put (MGMNT_OPTION_PAGE, wizPage);
          break;
        
        case 9 :
          wizPage = new DatabaseRecoveryAreaPage(m_compManager);
          put(RECOVERY_AREA_PAGE, wizPage);
          break;
          
        case 10 :
          wizPage = new ServiceCredentialsPage(m_compManager);
          put(DB_CREDENTIALS_PAGE, wizPage);
          break;
          
        case 11:
          wizPage = new HAVirtualIPPage(m_compManager);
          put(HA_VIPADDRS_PAGE, wizPage);
          break;
        case 12:
          ResourceBundle rbundle = UIResource.getUIResource().getResource();
          String pageDesc = rbundle.getString("HA_CONFIG_SERVICE_DESC");
          wizPage = new HAConfigServicesPage(m_compManager, pageDesc,true);
          put(HA_SERVICES_PAGE, wizPage);
          break;
        case 13 :
          wizPage = new NetworkConfPage();
          // The page is still built and registered when hidden, so lookups of NETWORK_CONF_PAGE by
          // name keep finding it.
          if(m_disableNetworkPage) {
            wizPage.setVisible(false);
          }
          put (NETWORK_CONF_PAGE, wizPage);
          break;
        case 14 :
          wizPage = new SummaryPage();
          put (SUMMARY_PAGE, wizPage);
          break;
      }
      return wizPage;
    }
  }

  /**
   * Placeholder method for doing work between pages; nothing is done here.
   * @return boolean always true
   */
  public boolean execute()
  {
    return true;
  }

  public void cleanup()
  {
    m_compManager.cleanup();
  }

  /**
   * Validates and starts the upgrade progress in a background task. Further
   * clicks are ignored until validation fails.
   * @return boolean always false
   */
  public boolean onFinish()
  {
    // A click while the flag is set returns at once without scheduling anything.
    if (m_bFinishClicked)
      return false;
    m_bFinishClicked = true;

    // A new scheduler is created for each accepted click, and onFinish returns false without
    // waiting for the task.
    TaskScheduler _scheduler = new TaskScheduler();
    _scheduler.schedule(new Task()
    {
      public void runTask(TaskEvent e)
      {
       // When validation fails the flag is reset so Finish can be clicked again. When it succeeds
       // the flag stays set, so every later click is ignored while doProgressOnly runs and
       // afterwards.
       if (!m_compManager.validate())
       {
         m_bFinishClicked = false;
         return;
       }
       m_compManager.doProgressOnly();
      }
    }, 0);
    return false;
  }

  private void removePageFromList(String pageName, String[] pageList)
  {
    for (int i = 0; i < pageList.length; i++)
      if (pageList[i].equals(pageName))
        pageList[i] = null;
  }

  /**
   * Set the preferred page size for this Wizard
   * @return preferred page size
   */
  public java.awt.Dimension getPreferredPageSize()
  {
    // Fixed 720 by 480 size, the same whatever the screen or the page content.
    java.awt.Dimension dimPreferred = new Dimension(720, 480);
    return dimPreferred;
  }
  
  public boolean onCancel()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // The three numbers are passed straight to the message handler. A result of 5 keeps the wizard
    // open; any other result sets exit status -1 and returns true.
    int result = m_compManager.getMessageHandler().showMessage(
        rbundle.getString("CANCEL_MESSAGE"), 1, 3, 5);
      if (result == 5)
        return false;

      m_compManager.setExitStatus(-1);
      return true;
  }

  
  /**
   * Must be called only after a database is set on the manager, because getDatabase() is
   * dereferenced without a null check. The rerun group is applied first, so the later enable calls
   * override a rerun's disable for pages they share. For example, on a rerun of a database that is
   * not on 10g and does not use ASM, the sysaux and backup pages are enabled again.
   */
  public void enableDisableDBSpecificPages()
  {
    // On a DBMA rerun the rerun pages are not shown
    if (getUICompManager().isUpgradeRerun())
    {
      disablePages(DBMA_RERUN_PAGES);
    }
    else
    {
      enablePages(DBMA_RERUN_PAGES);
    }
    
    // If the database is already on 10g then disable the tablespace page; the
    // EM pages are only shown when EM is not configured and this is not an
    // inplace upgrade.
    if (getUICompManager().getDatabase().isDBon10g())
    {
      disablePages(ALREADY_ON_10G_PAGES);
      // On 10g the EM pages are shown only when EM is not yet configured and the upgrade is not in
      // place. When the database is not on 10g, the EM group keeps whatever state it already had.
      if (!getUICompManager().isEMAlreadyConfigured() && !getUICompManager().isInplaceUpgrade())
          enablePages(EM_PAGES);
      else
          disablePages(EM_PAGES);
    }
    else
    {
    // If the database is not on 10g then enable the tablespace page
      enablePages(ALREADY_ON_10G_PAGES);
    }
    // Databases using ASM get no backup page
    if(getUICompManager().getDatabase().isDBUsesASM())
    {
      disablePages(BACKUP_PAGES);
    }
    else
    {
      enablePages(BACKUP_PAGES);
    }
  }

  
}
