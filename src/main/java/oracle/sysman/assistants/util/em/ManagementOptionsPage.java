/*
 * Builds and runs the wizard page where the user chooses whether and how the management console is
 * set up. onCreatePage builds the controls. initializePage fills them from the context's common
 * attributes and from the agents found on this machine. itemStateChanged and enableControls keep
 * each group of fields enabled only while the boxes above it allow it. validate writes the choices
 * back and switches the credentials and recovery area pages on or off. The agent table is shared
 * by initializePage, itemStateChanged and validate: its keys are the items of the agent choice,
 * and its values are the agent homes.
 */
package oracle.sysman.assistants.util.em;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * The management console page of the assistants working on an existing database (the upgrade
 * assistant): whether to configure the database with the management console, centrally (the central
 * console, through one of the agents on this machine) or locally (the local console, with e-mail
 * notifications and a daily backup). The choices go to the context's common attributes. A daily
 * backup needs a flash recovery area: the recovery area page is on only then.
 */
public class ManagementOptionsPage extends WizardPageExt implements ItemListener
{
  /** Name of the recovery area page in the wizards that show this page. */
  public static final String RECOVERY_AREA_PAGE = "DatabaseRecoveryAreaPage";
  /** Name of the credentials page (the passwords of the EM accounts) in those wizards. */
  public static final String CREDENTIALS_PAGE = "ServiceCredentialsPage";

  /**
   * Loaded from a resource beside this class once for each page instance; the constructor shows it
   * as the page image.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/mgmt_options.gif");

  private StepContext m_context;

  private LWCheckbox m_emConfigureChkBox;
  private LWCheckbox m_localChkBox;
  private LWCheckbox m_centralChkBox;
  private LWCheckbox m_enableBackupChkBox;
  private LWCheckbox m_enableEmailChkBox;
  private LWCheckbox m_amChkBox;
  private LWCheckbox m_pmChkBox;
  private SpinnerEditBox m_hourEdit;
  private SpinnerEditBox m_minuteEdit;
  private LWLabel m_startTimeLabel;
  private LWLabel m_userNameLabel;
  private LWLabel m_passwordLabel;
  private LWLabel m_omsLabel;
  private LWLabel m_smtpLabel;
  private LWLabel m_emailLabel;
  private LWChoice m_omsChoice;
  private LWTextField m_userEdit;
  private LWTextField m_smtpEdit;
  private LWTextField m_emailEdit;
  private LWPasswordField m_userPassword;
  private EwtComponent m_notePanel;
  private ConstrainedMultiLineLabel m_emInfo;

  /**
   * Agents found by initializePage, keyed by the name shown in m_omsChoice, with the agent home as
   * value. It starts empty and is replaced by an empty table when enumeration fails or returns
   * null, so later lookups never meet a null table.
   */
  private Properties m_centralAgents = new Properties();
  /**
   * True only when at least one agent was found. It gates the central box, the agent choice and
   * the agent-home lookup in itemStateChanged.
   */
  private boolean m_bCentralFeasible = false;
  /**
   * Set only when the configure, central or local box changes, and cleared at the end of
   * initializePage. When set, validate flags every later wizard page for initialization.
   */
  private boolean m_bModified = false;

  /**
   * Sets only the image and title; the controls are created in onCreatePage and given values in
   * initializePage.
   */
  public ManagementOptionsPage(StepContext context)
  {
    m_context = context;
    setImage(IMAGE);
    setLabel(strings().getString("MANAGEMENT_OPTIONS_TITLE"));
  }

  /**
   * Labels come from the string bundle of the util resources; validate takes its error texts from
   * the message bundle instead.
   */
  private static ResourceBundle strings()
  {
    return UtilResource.getUtilResource().getStringResource();
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = strings();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setHelpTopic("mgmt_options");
    contentPanel.setLayout(gbl);

    // The note panel (info icon beside the warning text) and m_emInfo share the top of the page;
    // initializePage makes exactly one of them visible.
    m_notePanel = new EwtComponent();
    m_notePanel.setLayout(new BorderLayout(10, 0));
    Image infoGif = ImageUtils.getImageResource(getClass(),
                                                "/oracle/sysman/assistants/util/images/info.gif");
    m_notePanel.add(new ImageCanvas(infoGif), BorderLayout.WEST);
    m_notePanel.add(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                  rbundle.getString("EM_WARNING")),
                    BorderLayout.CENTER);
    Layout.AddComponent(m_notePanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 0, 0, new Insets(0, 0, 0, 0));

    m_emInfo = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                             rbundle.getString("EM_INFO"));
    Layout.AddComponent(m_emInfo, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0, new Insets(0, 0, 0, 0));

    m_emConfigureChkBox = new LWCheckbox(rbundle.getString("EM_CONFIGURE_OPTION"));
    m_emConfigureChkBox.addItemListener(this);
    Layout.AddComponent(m_emConfigureChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(10, 10, 0, 0));

    // Central and local share one group, so checking one unchecks the other; local starts checked
    // until initializePage decides.
    LWCheckboxGroup modeGroup = new LWCheckboxGroup();
    m_centralChkBox = new LWCheckbox(rbundle.getString("CENTRAL_MODE"), false, modeGroup);
    m_centralChkBox.addItemListener(this);
    Layout.AddComponent(m_centralChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 0, 0, new Insets(10, 20, 0, 0));

    m_omsLabel = new LWLabel(rbundle.getString("SELECT_OMS"));
    Layout.AddComponent(m_omsLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(5, 30, 0, 0));
    // Empty here; initializePage adds the agent names or a placeholder.
    m_omsChoice = new LWChoice();
    m_omsChoice.addItemListener(this);
    Layout.AddComponent(m_omsChoice, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 0, 0, new Insets(5, 10, 0, 0));

    m_localChkBox = new LWCheckbox(rbundle.getString("LOCAL_MODE"), true, modeGroup);
    m_localChkBox.addItemListener(this);
    Layout.AddComponent(m_localChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 0, 0, new Insets(10, 20, 0, 0));

    m_enableEmailChkBox = new LWCheckbox(rbundle.getString("ENABLE_EMAIL"));
    m_enableEmailChkBox.addItemListener(this);
    Layout.AddComponent(m_enableEmailChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(5, 30, 0, 0));
    m_smtpLabel = new LWLabel(rbundle.getString("SMTP_SERVER"));
    Layout.AddComponent(m_smtpLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(5, 40, 0, 0));
    m_smtpEdit = new LWTextField();
    m_smtpLabel.setLabelFor(m_smtpEdit);
    Layout.AddComponent(m_smtpEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(5, 10, 0, 0));
    m_emailLabel = new LWLabel(rbundle.getString("EMAIL_ADDRESS"));
    Layout.AddComponent(m_emailLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(5, 40, 0, 0));
    m_emailEdit = new LWTextField();
    m_emailLabel.setLabelFor(m_emailEdit);
    Layout.AddComponent(m_emailEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(5, 10, 0, 0));

    m_enableBackupChkBox = new LWCheckbox(rbundle.getString("ENABLE_BACKUP"));
    m_enableBackupChkBox.addItemListener(this);
    Layout.AddComponent(m_enableBackupChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(5, 30, 0, 0));
    m_startTimeLabel = new LWLabel(rbundle.getString("START_TIME"));
    Layout.AddComponent(m_startTimeLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(0, 40, 0, 0));
    // The backup time is entered on a 12-hour clock: hour 1 to 12, minute 0 to 59, and an AM/PM
    // pair kept exclusive by its own group.
    EwtComponent timePanel = new EwtComponent();
    timePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    m_hourEdit = new SpinnerEditBox(1, 12);
    m_hourEdit.getEditBox().setColumns(3);
    timePanel.add(m_hourEdit);
    m_minuteEdit = new SpinnerEditBox(0, 59);
    m_minuteEdit.getEditBox().setColumns(3);
    timePanel.add(m_minuteEdit);
    LWCheckboxGroup ampm = new LWCheckboxGroup();
    m_amChkBox = new LWCheckbox(rbundle.getString("AM_LABEL"), ampm, true);
    timePanel.add(m_amChkBox);
    m_pmChkBox = new LWCheckbox(rbundle.getString("PM_LABEL"), ampm, false);
    timePanel.add(m_pmChkBox);
    Layout.AddComponent(timePanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(0, 10, 0, 0));

    m_userNameLabel = new LWLabel(rbundle.getString("OS_USER_NAME"));
    Layout.AddComponent(m_userNameLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(0, 40, 0, 0));
    m_userEdit = new LWTextField();
    m_userNameLabel.setLabelFor(m_userEdit);
    Layout.AddComponent(m_userEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(0, 10, 0, 0));
    m_passwordLabel = new LWLabel(rbundle.getString("OS_PASSWORD_LABEL"));
    Layout.AddComponent(m_passwordLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(5, 40, 0, 0));
    m_userPassword = new LWPasswordField();
    m_passwordLabel.setLabelFor(m_userPassword);
    Layout.AddComponent(m_userPassword, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(5, 10, 0, 0));

    // An empty label filling both directions takes the leftover space and keeps the controls
    // packed toward the top left.
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  /**
   * Lists the agents of this machine (central mode is possible with one) and shows the choices
   * already in the common attributes.
   */
  protected void initializePage()
  {
    ResourceBundle rbundle = strings();
    CommonAttributes comnAttr = m_context.getCommonAttributes();

    try
    {
      // A runtime failure is traced and treated as finding no agents, so the page still opens,
      // with central mode unavailable.
      m_centralAgents = OsUtilsBase.enumerateAgents();
    }
    catch (RuntimeException e)
    {
      Trace.out(e);
    }
    if (m_centralAgents == null)
      m_centralAgents = new Properties();
    m_bCentralFeasible = !m_centralAgents.isEmpty();

    // Cleared first so that initializing again does not duplicate items; without agents the choice
    // holds one placeholder message that is never looked up.
    m_omsChoice.removeAll();
    if (!m_bCentralFeasible)
    {
      m_omsChoice.addItem(rbundle.getString("NO_AGENTS_FOUND"));
    }
    else
    {
      for (Enumeration e = m_centralAgents.keys(); e.hasMoreElements(); )
        m_omsChoice.addItem((String) e.nextElement());
    }

    // Central is preselected when an agent exists and either central mode was chosen before or EM
    // configuration is not selected yet. With two agents and no earlier EM choice, central is
    // checked; with no agents, local is always checked.
    boolean central = m_bCentralFeasible && (comnAttr.isEMCentralMode() || !comnAttr.isEMConfigSelected());
    m_centralChkBox.setState(central);
    m_localChkBox.setState(!central);

    int hour = comnAttr.getBackupHour();
    // 24-hour clock in the attributes, 12-hour on the page: 0 is 12 AM, 12 is 12 PM
    m_pmChkBox.setState(hour >= 12);
    m_amChkBox.setState(hour < 12);
    // For example, 15 becomes 3 with PM checked, and 9 stays 9 with AM; validate does the reverse
    // mapping.
    hour = hour % 12;
    if (hour == 0)
      hour = 12;
    m_hourEdit.setCurrent(hour);
    m_minuteEdit.setCurrent(comnAttr.getBackupMinute());

    m_enableEmailChkBox.setState(comnAttr.isEmailNotificationSelected());
    // Null attributes are shown as empty text.
    m_smtpEdit.setText(nonNull(comnAttr.getSMTPServer()));
    m_emailEdit.setText(nonNull(comnAttr.getEmailAddress()));
    m_enableBackupChkBox.setState(comnAttr.isAutomaticBackupSelected());
    m_userEdit.setText(nonNull(comnAttr.getBackupUserName()));

    // the local console is configured by the assistant itself, so EM is always possible here; the
    // note shows only when EM was configured before (nothing to choose then).
    boolean emFeasible = !comnAttr.isOldEMConfigured();
    // When EM was configured before, the box is disabled and unchecked, so enableControls disables
    // every other control as well.
    m_emConfigureChkBox.setEnabled(emFeasible);
    m_emConfigureChkBox.setState(emFeasible && comnAttr.isEMConfigSelected());
    m_emInfo.setVisible(emFeasible);
    m_notePanel.setVisible(!emFeasible);
    enableControls();
    // Reset at the end so that the values just loaded count as unmodified.
    m_bModified = false;
  }

  private static String nonNull(String s)
  {
    return (s == null) ? "" : s;
  }

  /**
   * Enables controls as a cascade. Everything below the configure box needs it checked. The agent
   * choice also needs central mode and at least one agent. The e-mail and backup boxes need local
   * mode, and their fields also need their own box. Disabled controls keep their values; validate
   * skips them by following the same cascade.
   */
  private void enableControls()
  {
    boolean em = m_emConfigureChkBox.getState();
    m_centralChkBox.setEnabled(em && m_bCentralFeasible);
    m_localChkBox.setEnabled(em);
    boolean central = em && m_centralChkBox.getState();
    m_omsLabel.setEnabled(central);
    m_omsChoice.setEnabled(central && m_bCentralFeasible);
    boolean local = em && m_localChkBox.getState();
    m_enableEmailChkBox.setEnabled(local);
    m_enableBackupChkBox.setEnabled(local);
    boolean email = local && m_enableEmailChkBox.getState();
    m_smtpLabel.setEnabled(email);
    m_smtpEdit.setEnabled(email);
    m_emailLabel.setEnabled(email);
    m_emailEdit.setEnabled(email);
    boolean backup = local && m_enableBackupChkBox.getState();
    m_startTimeLabel.setEnabled(backup);
    m_hourEdit.setEnabled(backup);
    m_minuteEdit.setEnabled(backup);
    m_amChkBox.setEnabled(backup);
    m_pmChkBox.setEnabled(backup);
    m_userNameLabel.setEnabled(backup);
    m_userEdit.setEnabled(backup);
    m_passwordLabel.setEnabled(backup);
    m_userPassword.setEnabled(backup);
  }

  /**
   * Called for every registered box and for the agent choice. E-mail and backup changes only
   * re-run enableControls and do not mark the page modified.
   */
  public void itemStateChanged(ItemEvent event)
  {
    Object source = event.getSource();
    if (source == m_emConfigureChkBox || source == m_centralChkBox || source == m_localChkBox)
      m_bModified = true;
    // Picking an agent stores its home at once, but only when agents exist, so the placeholder
    // item is never used as a key.
    if (source == m_omsChoice && m_bCentralFeasible)
      m_context.getCommonAttributes().setEMAgentHome(
        m_centralAgents.getProperty(m_omsChoice.getSelectedItem()));
    enableControls();
  }

  /**
   * Stores the choices; a daily backup turns the recovery area page on.
   */
  public boolean validate()
  {
    CommonAttributes comnAttr = m_context.getCommonAttributes();
    ResourceBundle msgs = UtilResource.getUtilResource().getMessageResource();
    WizardExt wizard = getWizard();

    // Only a change to the configure, central or local box leads here; each page after the current
    // index is flagged to initialize again.
    if (m_bModified && wizard != null)
    {
      for (int i = wizard.getCurrentPageIndex() + 1; i < wizard.getPageCount(); i++)
        ((oracle.ops.wizardext.WizardPageExt) wizard.getPageAt(i)).setInitNeeded();
    }

    // Stored before any field is checked, so the credentials page follows the box even when a
    // later check returns false.
    boolean em = m_emConfigureChkBox.getState();
    comnAttr.setEMConfigSelected(em);
    if (wizard != null)
    {
      String[] pages = { CREDENTIALS_PAGE };
      if (em)
        wizard.enablePages(pages);
      else
        wizard.disablePages(pages);
    }
    // Without EM, the SYSMAN and DBSNMP passwords are cleared, both local options are turned off
    // and the recovery area page is hidden; no field is checked.
    if (!em)
    {
      comnAttr.clearPassword(CommonAttributes.SYSMAN_USER_NAME);
      comnAttr.clearPassword(CommonAttributes.DBSNMP_USER_NAME);
      comnAttr.setAutomaticBackupSelected(false);
      comnAttr.setEmailNotificationSelected(false);
      showRecoveryAreaPage(false);
      return true;
    }

    // Central mode turns off e-mail and backup. The agent home is stored again from the selection
    // because itemStateChanged stores it only when the selection changes, so an untouched first
    // item would otherwise not be saved.
    if (m_centralChkBox.getState())
    {
      comnAttr.setEMCentralMode(true);
      comnAttr.setEMAgentHome(m_centralAgents.getProperty(m_omsChoice.getSelectedItem()));
      comnAttr.setAutomaticBackupSelected(false);
      comnAttr.setEmailNotificationSelected(false);
      showRecoveryAreaPage(false);
      return true;
    }
    comnAttr.setEMCentralMode(false);

    // The flag is stored before the fields are checked, so a false return leaves it as the box
    // shows. The server and address are stored trimmed, and only when both are non-blank; for
    // example, "  mail  " is stored as "mail".
    comnAttr.setEmailNotificationSelected(m_enableEmailChkBox.getState());
    if (m_enableEmailChkBox.getState())
    {
      if (m_smtpEdit.getText().trim().length() == 0)
      {
        m_context.getMessageHandler().showMessage(msgs.getString("INVALID_SMTP"));
        m_smtpEdit.requestFocus();
        return false;
      }
      if (m_emailEdit.getText().trim().length() == 0)
      {
        m_context.getMessageHandler().showMessage(msgs.getString("INVALID_EMAIL"));
        m_emailEdit.requestFocus();
        return false;
      }
      comnAttr.setSMTPServer(m_smtpEdit.getText().trim());
      comnAttr.setEmailAddress(m_emailEdit.getText().trim());
    }

    // As with e-mail, the flag is stored before the user and password checks.
    boolean backup = m_enableBackupChkBox.getState();
    comnAttr.setAutomaticBackupSelected(backup);
    if (backup)
    {
      if (m_userEdit.getText().trim().length() == 0)
      {
        m_context.getMessageHandler().showMessage(msgs.getString("INVALID_USER"));
        m_userEdit.requestFocus();
        return false;
      }
      // Unlike the user name, the password is neither trimmed for the check nor when stored, so a
      // password made of spaces is accepted as entered.
      if (m_userPassword.getText().length() == 0)
      {
        m_context.getMessageHandler().showMessage(msgs.getString("INVALID_PASSWORD"));
        m_userPassword.requestFocus();
        return false;
      }
      comnAttr.setBackupUserName(m_userEdit.getText().trim());
      comnAttr.setBackupPassword(m_userPassword.getText());
      // Back to the 24-hour clock: 3 PM gives 15, 12 AM gives 0, 12 PM stays 12 and 9 AM stays 9.
      int hour = m_hourEdit.getCurrent();
      if (m_pmChkBox.getState() && hour < 12)
        hour += 12;
      else if (m_amChkBox.getState() && hour == 12)
        hour = 0;
      comnAttr.setBackupHour(hour);
      comnAttr.setBackupMinute(m_minuteEdit.getCurrent());
    }
    // Reached only in local mode with valid fields; the recovery area page follows the backup box.
    showRecoveryAreaPage(backup);
    return true;
  }

  /**
   * Does nothing when the page has no wizard; otherwise the page is switched on or off by its
   * name.
   */
  private void showRecoveryAreaPage(boolean show)
  {
    WizardExt wizard = getWizard();
    if (wizard == null)
      return;
    String[] pages = { RECOVERY_AREA_PAGE };
    if (show)
      wizard.enablePages(pages);
    else
      wizard.disablePages(pages);
  }
}
