/*
 * Provides the wizard page where the user chooses between creating templates and deleting them,
 * and for creation, one of three sources. onCreatePage lays out two radio groups. initializePage
 * enables the options that existing databases and templates allow, then picks a default source.
 * itemStateChanged and arrangeCreateTemplatePages keep the enabled wizard page groups and the Host
 * mode in step with the radios. checkEnableCreateOptions, run on initialization and whenever
 * create is chosen, disables the template-based options when there are no templates and the clone
 * option when no database is found.
 */
package oracle.sysman.assistants.dbca.ui;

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
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * Listens to every radio it creates, so one itemStateChanged handles both the operation choice and
 * the source choice.
 */
public class TemplateMgmtPage extends DBCAWizardPageExt implements ItemListener
{
  // Page icon
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(),
                                                          "images/template_management.gif");

  /**
   * Shares a group with m_deleteTemplateRadio, so selecting one clears the other.
   */
  private LWCheckbox m_createTemplateRadio;
  /**
   * Holds the three source radios for creation, so only one source is selected at a time.
   */
  private LWCheckboxGroup m_createTemplateGroup;
  private LWCheckbox m_fromTemplateRadio;
  private LWCheckbox m_fromDatabaseRadio;
  private ConstrainedMultiLineLabel m_fromDatabaseLabel;
  /**
   * Enabled only when at least one database is found, and its description label follows the same
   * state.
   */
  private LWCheckbox m_fromDatabaseWithDataRadio;
  private ConstrainedMultiLineLabel m_fromDatabaseWithDataLabel;

  /**
   * Enabled only when the template manager holds at least one template.
   */
  private LWCheckbox m_deleteTemplateRadio;

  /**
   * Sets only the label and icon; the widgets are built later in onCreatePage.
   */
  public TemplateMgmtPage()
  {
    ResourceBundle rbundle =
      UIResource.getUIResource().getResource();

    // Need to set the page label and its icon.
    setLabel(rbundle.getString("TEMPLATE_MGMT_PAGE_TITLE"));
    setImage(IMAGE);
  }

  /**
   * Builds all widgets into the wizard's interactive area. Indentation shows nesting: the
   * operations sit 10 pixels in, the sources 30, and the source descriptions 40.
   */
  protected void onCreatePage()
  {
    ResourceBundle rbundle =
      UIResource.getUIResource().getResource();

    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setHelpTopic("template_mgmt");

    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel operationsLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                              rbundle.getString("TEMPLATE_MGMT_PAGE_DESC"));
    Layout.AddComponent(operationsLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        18,
                        -1, -1,
                        0, 1,
                        1.0, 0.0,
                        new Insets(0, 0, 0, 0));

    // Two groups of radio buttons: the operation, and the kind of template to create.

    LWCheckboxGroup templateOperationGroup = new LWCheckboxGroup();
    // Create starts as the selected operation.
    m_createTemplateRadio = new LWCheckbox(rbundle.getString("CREATE_TEMPLATE"), templateOperationGroup, true);
    Layout.AddComponent(m_createTemplateRadio,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        18,
                        -1, -1,
                        0, 1,
                        1.0, 0.0,
                        new Insets(10, 10, 0, 0));
    m_createTemplateRadio.addItemListener(this);

    // Three radio buttons for creating templates. If there is no template present, the first one is disabled;
    // if no databases are present, the last one.
    m_createTemplateGroup = new LWCheckboxGroup();
    // From-template starts as the selected source; initializePage may switch this to
    // from-database.
    m_fromTemplateRadio = new LWCheckbox(rbundle.getString("FROM_TEMPLATE"), m_createTemplateGroup, true);
    Layout.AddComponent(m_fromTemplateRadio,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        18,
                        -1, -1,
                        0, 1,
                        1.0, 0.0,
                        new Insets(5, 30, 0, 0));
    m_fromTemplateRadio.addItemListener(this);

    // No prerequisite is checked for this source, so only the delete choice ever disables it.
    m_fromDatabaseRadio = new LWCheckbox(rbundle.getString("FROM_DB"), m_createTemplateGroup, false);
    Layout.AddComponent(m_fromDatabaseRadio,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        18,
                        -1, -1,
                        0, 1,
                        1.0, 0.0,
                        new Insets(5, 30, 0, 0));
    m_fromDatabaseRadio.addItemListener(this);

    m_fromDatabaseLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                        rbundle.getString("FROM_DB_DESC"));
    Layout.AddComponent(m_fromDatabaseLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        18,
                        -1, -1,
                        0, 1,
                        1.0, 0.0,
                        new Insets(0, 40, 0, 0));

    // Created unselected in the same group as the other two sources.
    m_fromDatabaseWithDataRadio = new LWCheckbox(rbundle.getString("FOR_CLONE_TEMPLATE"),
                                                 m_createTemplateGroup,
                                                 false);

    Layout.AddComponent(m_fromDatabaseWithDataRadio,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        18,
                        -1, -1,
                        0, 1,
                        1.0, 0.0,
                        new Insets(5, 30, 0, 0));
    m_fromDatabaseWithDataRadio.addItemListener(this);

    m_fromDatabaseWithDataLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                rbundle.getString("FOR_CLONE_TEMPLATE_DESC"));
    Layout.AddComponent(m_fromDatabaseWithDataLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        18,
                        -1, -1,
                        0, 1,
                        1.0, 0.0,
                        new Insets(0, 40, 0, 0));


    // To delete templates
    m_deleteTemplateRadio = new LWCheckbox(rbundle.getString("DELETE_TEMPLATE"), templateOperationGroup, false);
    // Placed last so it appears below all the creation sources.
    Layout.AddComponent(m_deleteTemplateRadio,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        18,
                        -1, -1,
                        0, 1,
                        1.0, 1.0,
                        new Insets(10, 10, 0, 0));

    m_deleteTemplateRadio.addItemListener(this);
  }

  // Enables the create options depending on the existing databases and templates.

  private void checkEnableCreateOptions()
  {
    // on a cluster, look for the cluster databases
    String[] sids;
    // Counts the existing databases to decide whether the clone option can be offered.
    Host host = getHost();
    // On a cluster the database list comes from the cluster utilities for the Oracle home;
    // otherwise it comes from the SIDs enumerated by the OS helper.
    if (host.isOPS())
    {
      try
      {
        sids = host.getClusterUtils().getDatabases(host.getCommonAttributes().getOracleHome());
      }
      catch (ClusterException ex)
      {
        // A cluster lookup failure is traced and treated as no databases, which disables the clone
        // option.
        Trace.out(ex);
        sids = new String[0];
      }
    }
    else
    {
      // check for single instance db
      sids = OsUtilsBase.getOsUtils().enumerateSIDs(host.getCommonAttributes().getOracleHome());
    }

    // An empty list disables the clone radio and its label; one or more entries re-enable both.
    if (sids.length == 0)
    {
      // No DBs, so we have to disable the last option
      m_fromDatabaseWithDataRadio.setEnabled(false);
      m_fromDatabaseWithDataLabel.setEnabled(false);
    }
    else
    {
      m_fromDatabaseWithDataRadio.setEnabled(true);
      m_fromDatabaseWithDataLabel.setEnabled(true);
    }

    // without templates there is nothing to create from or to delete
    if (host.getTemplateManager().getTemplates().size() == 0)
    {
      // With no templates, both the from-template source and the delete operation are disabled.
      m_fromTemplateRadio.setEnabled(false);
      m_deleteTemplateRadio.setEnabled(false);
    }
    else
    {
      m_fromTemplateRadio.setEnabled(true);
      m_deleteTemplateRadio.setEnabled(true);
    }
  }

  /**
   * Runs each time the page is initialized. It resets to the create operation, clears the clone
   * and delete page groups, and then picks from-template when templates exist or from-database
   * when none do. The matching page group and Host mode are set with that choice.
   */
  protected void initializePage()
  {
    checkEnableCreateOptions();
    // Forces create back on, since an earlier visit may have left delete selected.
    m_createTemplateRadio.setState(true);

    // Re-enables the from-database option, which checkEnableCreateOptions leaves alone and a
    // previous delete choice may have disabled.
    m_fromDatabaseRadio.setEnabled(true);
    m_fromDatabaseLabel.setEnabled(true);

    // Disable the clone and delete pages
    getWizard().disablePages(DBCAWizard.CLONE_DB_TEMPLATE_PAGES);
    // Both groups start disabled, and only the default source's group is enabled below.
    getWizard().disablePages(DBCAWizard.TEMPLATE_DELETE_PAGES);

    // Default mode for DBCA is creating templates (no choice here)
    if (m_fromTemplateRadio.isEnabled()) // if templates exist then make default to create db from template
    {
      // From-template becomes the default because checkEnableCreateOptions left it enabled, which
      // happens only when templates exist.
      getHost().setModes(Host.FROM_TEMPLATE_GEN_MODE);
      m_fromTemplateRadio.setState(true);
      getWizard().disablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
      getWizard().enablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
    }
    else // else make default mode to create template from db
    {
      // With no templates, from-database is the fallback default; it has no prerequisite of its
      // own.
      getHost().setModes(Host.FROM_DB_TEMPLATE_GEN_MODE);
      m_fromDatabaseRadio.setState(true);
      getWizard().disablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
      getWizard().enablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
    }
  }

  /**
   * Handles both radio groups. Create and delete are tested with separate ifs, and the source
   * radios are reached only when the source is not the delete radio.
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();
    Host host = getHost();

    if (source == m_createTemplateRadio)
    {
      // Turns every source on first, then checkEnableCreateOptions turns off those whose databases
      // or templates are missing.
      if (m_createTemplateRadio.getState())
      {
        m_fromTemplateRadio.setEnabled(true);
        m_fromDatabaseRadio.setEnabled(true);
        m_fromDatabaseLabel.setEnabled(true);
        m_fromDatabaseWithDataRadio.setEnabled(true);
        m_fromDatabaseWithDataLabel.setEnabled(true);
      }

      checkEnableCreateOptions();
      // Passes the currently selected source so that its page group and mode are applied again
      // after returning from delete.
      arrangeCreateTemplatePages(m_createTemplateGroup.getSelectedCheckbox());
    }

    if (source == m_deleteTemplateRadio)
    {
      // Selecting delete greys out every source, enables the delete pages and switches the Host to
      // delete mode. A deselection event only disables the delete pages.
      if (m_deleteTemplateRadio.getState())
      {
        // Turns destroy templates on and others off.
        m_fromTemplateRadio.setEnabled(false);
        m_fromDatabaseRadio.setEnabled(false);
        m_fromDatabaseLabel.setEnabled(false);
        m_fromDatabaseWithDataRadio.setEnabled(false);
        m_fromDatabaseWithDataLabel.setEnabled(false);
        // Enable the template delete pages.
        getWizard().enablePages(DBCAWizard.TEMPLATE_DELETE_PAGES);
        host.setModes(Host.TEMPLATE_DELETE_MODE);
      }
      else
      {
        getWizard().disablePages(DBCAWizard.TEMPLATE_DELETE_PAGES);
      }
    }
    else if ((source == m_fromTemplateRadio) || (source == m_fromDatabaseRadio)
             || (source == m_fromDatabaseWithDataRadio))
    {
      // A source change updates only the pages and mode for that one source.
      arrangeCreateTemplatePages(source);
    }

  }

  /**
   * Enables a source's page group and sets the matching Host mode when create and that source are
   * both selected, and disables that group otherwise. When create is off, all three creation
   * groups are disabled and the mode is left unchanged.
   */
  private void arrangeCreateTemplatePages(Object source)
  {
    // When delete is the chosen operation, no creation pages may remain enabled.
    if (!m_createTemplateRadio.getState())
    {
      getWizard().disablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
      getWizard().disablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
      getWizard().disablePages(DBCAWizard.CLONE_DB_TEMPLATE_PAGES);
      return;
    }
    Host host = getHost();
    if (source == m_fromTemplateRadio)
    {
      if (m_createTemplateRadio.getState() && m_fromTemplateRadio.getState())
      {
        getWizard().enablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
        host.setModes(Host.FROM_TEMPLATE_GEN_MODE);
      }
      else
        getWizard().disablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
    }
    else if (source == m_fromDatabaseRadio)
    {
      if (m_createTemplateRadio.getState() && m_fromDatabaseRadio.getState())
      {
        getWizard().enablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
        host.setModes(Host.FROM_DB_TEMPLATE_GEN_MODE);
      }
      else
        getWizard().disablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
    }
    else if (source == m_fromDatabaseWithDataRadio)
    {
      if (m_createTemplateRadio.getState() && m_fromDatabaseWithDataRadio.getState())
      {
        getWizard().enablePages(DBCAWizard.CLONE_DB_TEMPLATE_PAGES);
        host.setModes(Host.CLONE_TEMPLATE_GEN_MODE);
      }
      else
        getWizard().disablePages(DBCAWizard.CLONE_DB_TEMPLATE_PAGES);
    }
  }

}
