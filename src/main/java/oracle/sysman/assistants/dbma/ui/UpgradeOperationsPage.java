/*
 * Shows two grouped radio checkboxes, one for database upgrade and one for ASM-only upgrade. Each
 * change to the choice goes through setOperation, which sets the CompManager mode and enables or
 * disables the database-upgrade and RAC page sets. initializePage resets the choice to database
 * upgrade. When ASM is chosen, validate runs doProcessing inside a WaitDialog and allows moving on
 * only if an ASM-only upgrade is feasible. onSetActive falls back to database upgrade when the
 * selected option has become disabled.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.dbma.backend.CompManager;

/**
 * Choose one of the two operations, database upgrade or ASM
 * upgrade.
 * 
 */
public class UpgradeOperationsPage extends DBMAWizardPageExt
                            implements ItemListener, WaitDialogProcess
{
  private final Image      IMAGE         = ImageUtils.getImageResource(this.getClass(),"images/welcome.gif");
  private LWCheckbox m_upgradeDBRadio;
  private LWCheckbox m_upgradeASMRadio;
  private LWCheckboxGroup    operationsGroup;
  /**
   * Read by validate; set true for database upgrade, or from the feasibility result of
   * doProcessing for ASM.
   */
  private boolean m_goNextPage = true;

  public UpgradeOperationsPage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Page title
    setLabel(rbundle.getString("UPG_OPERATIONS_PAGE_TITLE"));
    setImage(IMAGE);
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle    = UIResource.getUIResource().getResource();

    EwtComponent   contentPanel  = (EwtComponent) getInteractiveArea();
    setHelpTopic("selecting_db_asm_operation");

    GridBagLayout  gbl        = new GridBagLayout();
    GridBagConstraints   gbc        = new GridBagConstraints();

    contentPanel.setLayout(gbl);
    ConstrainedMultiLineLabel operationsLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("UPG_OPERATIONS_PAGE_DESC"));
    Layout.AddComponent(operationsLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    operationsGroup = new LWCheckboxGroup();

    // Both checkboxes share operationsGroup, so selecting one deselects the other; database
    // upgrade starts selected.
    m_upgradeDBRadio = new LWCheckbox(rbundle.getString("DB_UPG_OPERATION"), operationsGroup, true);
    m_upgradeDBRadio.addItemListener(this);

    Layout.AddComponent(m_upgradeDBRadio, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

    ConstrainedMultiLineLabel fileSystemDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DB_UPG_OPERATION_DESC"));
    Layout.AddComponent(fileSystemDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(0, 20, 0, 0));

    m_upgradeASMRadio = new LWCheckbox(rbundle.getString("ASM_UPG_OPERATION"), operationsGroup, false);
    m_upgradeASMRadio.addItemListener(this);

    Layout.AddComponent(m_upgradeASMRadio, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

    ConstrainedMultiLineLabel OSMConnDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("ASM_UPG_OPERATION_DESC"));
    Layout.AddComponent(OSMConnDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(0, 20, 0, 0));
  }

  /**
   * Each time the page is initialized, the choice goes back to database upgrade, and that mode is
   * set directly instead of through setOperation.
   */
  protected void initializePage()
  {
    synchronized(this)
    {
      m_upgradeDBRadio.setState(true);
      Trace.out("Set default mode to Database Upgrade");
      getUICompManager().setModes(CompManager.DB_UPGRADE_MODE);
    }
    reinitialize();
  }

  /**
   * For database upgrade this always returns true. For ASM, the wait dialog runs doProcessing, and
   * the value it sets is returned.
   */
  public boolean validate()
  {
    if (m_upgradeASMRadio.getState())
    {
      Trace.out("Validation for ASM Upgrade Mode... ");
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      String waitMessage = (new StringBuffer()).append("\n\n").append(rbundle.getString("ASM_INFO_MSG")).toString();
      WaitDialog wdlg = new WaitDialog(getUICompManager().m_topFrame,rbundle.getString("ORACLE_ALERT_TITLE"), waitMessage, this);
      wdlg.waitForProcessing();
    }
    else
    {
      m_goNextPage = true;
    }
    return m_goNextPage;
  }

  /**
   * Starts at false, so an infeasible ASM-only upgrade blocks the page.
   */
  public void doProcessing()
  {
     m_goNextPage = false;

     if (!getUICompManager().asmOnlyUpgradeFeasible())
     {
        return;
     }
     m_goNextPage = true;
     return;
  }

  /**
   * Both checkboxes send their events here, both on select and on deselect, and setOperation
   * handles each case.
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();
    setOperation(source);
  }

  /**
   * Switching to ASM: the database radio's deselect disables the database-upgrade pages, then the
   * ASM select sets ASM mode and disables the database-upgrade and RAC pages. Switching back
   * re-enables the database-upgrade pages and sets database mode; the RAC pages are left as they
   * were.
   */
  private void setOperation(Object source)
  {
    if (source == m_upgradeDBRadio)
    {
      if (m_upgradeDBRadio.getState())
      {
        getUICompManager().setModes(CompManager.DB_UPGRADE_MODE);
        // When the command line asks for a dummy upgrade, demo mode is also turned on, on top of
        // database mode.
        if ( getUICompManager().getCmdLineArgs().m_bDummyUpgrade )
          getUICompManager().setMode(CompManager.UPGRADE_DEMO_MODE, true);
        getWizard().enablePages(DBMAWizard.DB_UPGRADE_PAGES);
      }
      else
      {
        getWizard().disablePages(DBMAWizard.DB_UPGRADE_PAGES);
      }
    }
    else if (source == m_upgradeASMRadio)
    {
      if (m_upgradeASMRadio.getState())
      {
        getUICompManager().setModes(CompManager.ASM_UPGRADE_MODE);
        getWizard().disablePages(DBMAWizard.DB_UPGRADE_PAGES);
        getWizard().disablePages(DBMAWizard.RAC_PAGES);
      }
      else
      {
        getWizard().enablePages(DBMAWizard.DB_UPGRADE_PAGES);
      }
    }
  }

  public void reinitialize()
  {
  }

  public void onSetActive()
  {
    super.onSetActive();

    // If the selected checkbox is now disabled but the database one is not, database upgrade is
    // selected. setOperation is then called directly, first for the old choice (now deselected)
    // and then for the database radio, so both changes are handled.
    LWCheckbox prevChk = operationsGroup.getSelectedCheckbox();

    if (!prevChk.isEnabled() && m_upgradeDBRadio.isEnabled())
    {
      m_upgradeDBRadio.setState(true);
      setOperation(prevChk);
      setOperation(m_upgradeDBRadio);
    }
  }
}
