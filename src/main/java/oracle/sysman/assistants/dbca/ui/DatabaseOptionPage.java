package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * A wizard page that handles the database options.
 * <p>
 * This page is responsible for managing database options for the database.
 * <p>
 */

public class DatabaseOptionPage extends DBCATabPanelWizardPage
{

  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_options.gif");
  private DatabaseOptionTabPanel tabPanelObject ;
  private boolean                m_isCfg;
  private boolean                m_isClone;
  private LWComponent            m_tabPanel;


  /**
   * Constructor
   */
  public DatabaseOptionPage(boolean isCfg)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    this.setLabel(rbundle.getString("DB_OPTION_PAGE_TITLE"));
    this.setImage(IMAGE);
    // A true value selects configuration mode. This is passed on to the tab panel to limit it to
    // one tab.
    m_isCfg = isCfg;
  }

  public DatabaseOptionPage()
  {
    this(false);
  }

  /**
   * onCreate method - called when the page is created (set controls in their
   * proper place)
   */
  protected void onCreatePage()
  {
    EwtComponent panel = (EwtComponent) this.getInteractiveArea();
    panel.setLayout(new BorderLayout());
    tabPanelObject = new DatabaseOptionTabPanel(getHost(), m_isCfg);
  }

  /** 
   * initializePage - make sure that all objects needed with this pages are
   *initialized
   */
  protected void initializePage()
  {
    EwtComponent panel = (EwtComponent) this.getInteractiveArea();
      
    // The tab panel is rebuilt each time the page is initialized. The previous panel is removed
    // first so that two panels are never stacked in CENTER.
    if (m_tabPanel != null)
        panel.remove(m_tabPanel);
    
    m_tabPanel              = this.tabPanelObject.createTabPanel();
    
    this.setTabPanel(this.tabPanelObject);  
    panel.add(m_tabPanel, BorderLayout.CENTER);  
    panel.validate();
  }
    
/**
   * <code>doNext</code> - when the 'Next' button is pressed.
   *
   * @return boolean - successfully validated and handled user entries?
   */
  public boolean doNext()
  {
    Host   host = getHost();
    boolean       bCredNeeded = false;
    DBOptionAttributes      dbOptionAtr = host.getDBOptionAttributes();
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

    // Let's see if user checked EM agent but not any EM option (i.e. standalone)
    if (host.getCommonAttributes().isEMConfigSelected() &&
        !host.getCommonAttributes().isEMCentralMode() &&
        !dbOptionAtr.isOptionSelected(StepID.EM_REPOSITORY))
    {
        int result = host.getMessageHandler().showMessage(new StringBuffer()
                 .append(rbundle.getString("DISABLE_EM_QUESTION"))
                 .append(" ")
                 .append(rbundle.getString("DISABLE_EM_QUESTION2"))
                 .toString(),
                 1,
                 3,
                 5);

        // Stay on this page if No.
        if (result == 5)
            return false; // make sure you do not destroy this page

        // Else if yes, turn off EM configuration
        else
            host.getCommonAttributes().setEMConfigSelected(false);
    }

    // In configuration mode, credentials are needed when EM is configured
    // or when a newly selected option creates users.
    if (host.isModeSet(Host.CONFIG_DATABASE_MODE))
    {
        if (!host.getCommonAttributes().isEMConfigSelected())
        {
            StepID[] selOptions = dbOptionAtr.getSelectedOptionIds();
            for (int i=0; i<selOptions.length; ++i)
            {
                // Make sure that we ask passwords ONLY for the Newly selected options.
                if (!dbOptionAtr.isCfgOptionSelected(selOptions[i]) &&
                    host.getStepManager()
                        .getOption(selOptions[i])
                            .getCreatedUsernames().length > 0)
                {
                 bCredNeeded = true;
                 break;
                }
            }
        }
        else
            bCredNeeded = true;
    }
    if (bCredNeeded)
    {
        getWizard().enablePages(DBCAWizard.CFG_CRED_PAGES);
        int pageCnt = getWizard().getPageCount();
        // Later pages are marked for re-initialization because the credential pages have just been
        // enabled.
        for (int i=getWizard().getCurrentPageIndex()+1; i < pageCnt; ++i)
            ((WizardPageExt) getWizard().getPageAt(i))
                .setInitNeeded();
    }
    else
        getWizard().disablePages(DBCAWizard.CFG_CRED_PAGES);

    // This only traces the result; the result does not change what doNext returns.
    if (host.isDBCreationMode())
    {
      Trace.out("processRawConfigFile=" + host.getVerifier().processRawConfigFile());
    }

    return true;
  }

  public boolean validate()
  {
    return super.validate();
  }

}
