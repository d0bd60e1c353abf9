package oracle.sysman.assistants.dbca.ui;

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
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.ASMCredentialsDialog;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMAttributes;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * This is the ManagementOptionsPage.
 * Allows the user to select EM options.
 */
public class ManagementOptionsPage extends DBCAWizardPageExt implements ItemListener
{
  // Constants
  /**
   * The ManagementOptionsPage image.
   */
  private final Image      IMAGE                     = ImageUtils.getImageResource(
                                                         this.getClass(),
                                                         "images/mgmt_options.gif");

  // UI componenets
  private LWCheckbox       m_emConfigureChkBox       = null;
  private LWCheckbox       m_localChkBox             = null;
  private LWCheckbox       m_centralChkBox           = null;
  private LWCheckbox       m_enableBackupChkBox      = null;
  private LWCheckbox       m_enableEmailChkBox       = null;
  private LWCheckbox       m_amChkBox                = null;
  private LWCheckbox       m_pmChkBox                = null;
  private SpinnerEditBox   m_hourEdit                = null;
  private SpinnerEditBox   m_minuteEdit              = null;
  private LWLabel          m_startTimeLabel          = null;
  private LWLabel          m_userNameLabel           = null;
  private LWLabel          m_passwordLabel           = null;
  private LWLabel          m_omsLabel                = null;
  private LWLabel          m_smtpLabel               = null;
  private LWLabel          m_emailLabel              = null;
  private LWChoice         m_omsChoice               = null;
  private LWTextField      m_userEdit                = null;
  private LWTextField      m_smtpEdit                = null;
  private LWTextField      m_emailEdit               = null;
  private LWPasswordField  m_userPassword            = null;
  private EwtComponent     m_notePanel               = null;
  private ConstrainedMultiLineLabel m_emInfo         = null;

  // member instances
  private Properties  m_centralAgents                = null;
  private boolean     m_bLocalFeasible               = false;
  private boolean     m_bCentralFeasible             = false;
  private boolean     m_bModified                    = false; // Tells whether the user has made any modifications in this page.
  private boolean     m_needASMCreds                 = true;

  /**
   * The constructor.
   * This is called by the Wizard.
   */
  public ManagementOptionsPage()
  {
    // Set page image.
    setImage(IMAGE);

    // Set page label.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setLabel(rbundle.getString("MANAGEMENT_OPTIONS_TITLE"));
  } // ManagementOptionsPage


  /**
   * Called to create this WizardPage's GUI.
   */
  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Get the InteractiveArea for this WizardPage and set it's layout.
    EwtComponent     contentPanel = (EwtComponent)getInteractiveArea();
    GridBagLayout    gbl          = new GridBagLayout();
    GridBagConstraints gbc        = new GridBagConstraints();

    // Set help topic.
    setHelpTopic("dbcamgmt_options");

    // Set layout manager for this WizardPage.
    contentPanel.setLayout(gbl);

    // create ConstrainedMultiLine labels
    m_notePanel = new EwtComponent();
    // A horizontal gap of 10 separates the info icon from the wrapped warning text.
    m_notePanel.setLayout(new BorderLayout( 10, 0 ));

    Image infoGif = ImageUtils.getImageResource(
                                        this.getClass(),
                                        "/oracle/sysman/assistants/util/images/info.gif");
    ImageCanvas imageCanvas = new ImageCanvas( infoGif );
    m_notePanel.add( imageCanvas, BorderLayout.WEST );

    ConstrainedMultiLineLabel emWarning = 
              new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
                                        rbundle.getString("EM_WARNING") );
    m_notePanel.add( emWarning, BorderLayout.CENTER );

    // Layout m_notePanel on contentPanel
    Layout.AddComponent(m_notePanel, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets( 0, 0, 0, 0));

    m_emInfo = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                 rbundle.getString("EM_INFO"));

    // Layout m_emInfo on contentPanel
    Layout.AddComponent(m_emInfo, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets( 0, 0, 0, 0));

    //Start: Configure option 
    m_emConfigureChkBox = new LWCheckbox(rbundle.getString("EM_CONFIGURE_OPTION"));

    // Layout m_emConfigureChkBox in contentPanel.
    m_emConfigureChkBox.addItemListener(this);
    Layout.AddComponent(m_emConfigureChkBox, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(  10, 10, 0, 0));

    //Agent radio button group 
    LWCheckboxGroup cbg = new LWCheckboxGroup();
    // Create the central mode option.
    m_centralChkBox = new LWCheckbox(rbundle.getString("CENTRAL_MODE"), false, cbg);
    
    // Layout m_centralChkBox in contentPanel.
    Layout.AddComponent(m_centralChkBox, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets( 10, 20, 0, 0 ));
    m_centralChkBox.addItemListener(this);

    // Create the OMS selection label
    m_omsLabel = new LWLabel(rbundle.getString("SELECT_OMS"));

    // Layout m_omsLabel in contentPanel.
    Layout.AddComponent(m_omsLabel, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        -1, -1, 1, 1, 0, 0,
                        new Insets( 5, 30, 0, 0 ));
    // Create the choice list.
    m_omsChoice = new LWChoice();
    m_omsChoice.addItemListener(this);

    // Layout m_omsChoice in contentPanel.
    Layout.AddComponent(m_omsChoice, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets( 5, 10, 0, 0 ));

    // Create the local agent option.
    m_localChkBox= new LWCheckbox(rbundle.getString("LOCAL_MODE"), true, cbg);

    // Layout m_localChkBox in contentPanel.
    Layout.AddComponent(m_localChkBox, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets( 10, 20, 0, 0 ));

    m_localChkBox.addItemListener(this);

    // Create email notification option
    m_enableEmailChkBox = new LWCheckbox(rbundle.getString("ENABLE_EMAIL"));

    // Layout m_enableEmailChkBox in contentPanel.
    m_enableEmailChkBox.addItemListener(this);
    Layout.AddComponent(m_enableEmailChkBox, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(  5, 30, 0, 0));
    // Create the SMTP server label.
    m_smtpLabel = new LWLabel(rbundle.getString("SMTP_SERVER"));

    // Layout m_smtpLabel in contentPanel.
    Layout.AddComponent(m_smtpLabel, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        -1, -1, 1, 1, 0, 0,
                        new Insets( 5, 40, 0, 0 ));

    // Create the SMTP server edit box.
    m_smtpEdit = new LWTextField();
    m_smtpLabel.setLabelFor(m_smtpEdit);
    
    // Layout m_smtpEdit in contentPanel.
    Layout.AddComponent(m_smtpEdit, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets(5, 10, 0, 0 ) ); 

    // Create the Email label.
    m_emailLabel = new LWLabel(rbundle.getString("EMAIL_ADDRESS"));

    // Layout m_emailLabel in contentPanel.
    Layout.AddComponent(m_emailLabel, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        -1, -1, 1, 1, 0, 0,
                        new Insets( 5, 40, 0, 0 ));

    // Create the Email edit box.
    m_emailEdit = new LWTextField();
    m_emailLabel.setLabelFor(m_emailEdit);

    // Layout m_emailEdit in contentPanel.
    Layout.AddComponent(m_emailEdit, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets(  5, 10, 0, 0));
    // Create enable backup option
    m_enableBackupChkBox = new LWCheckbox(rbundle.getString("ENABLE_BACKUP"));

    // Layout m_enableBackupChkBox in contentPanel.
    m_enableBackupChkBox.addItemListener(this);
    Layout.AddComponent(m_enableBackupChkBox, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(  5, 30, 0, 0));

    // Create the backup time label.
    m_startTimeLabel = new LWLabel(rbundle.getString("START_TIME"));

    // Layout m_startTimeLabel in contentPanel.
    Layout.AddComponent(m_startTimeLabel, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        -1, -1, 1, 1, 0, 0,
                        new Insets(  0, 40, 0, 0));

    // Create the hour,minute and am/pm selection components
    // The components AWT peers are created when the panel is added to the container
    // So we don't initialize the hour and minute parts here
    // Create the hour edit box.
    EwtComponent timePanel = new EwtComponent();
    timePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    // This spinner holds the 12-hour clock value. The AM and PM boxes carry the half of the day.
    m_hourEdit = new SpinnerEditBox(1, 12);
    m_startTimeLabel.setLabelFor(m_hourEdit.getEditBox());
    m_hourEdit.getEditBox().setColumns(3);
    timePanel.add(m_hourEdit);

    // The range runs from 0 to 60, and the chosen minute is stored unchanged by
    // validateAndSetParams.
    m_minuteEdit= new SpinnerEditBox(0, 60);
    m_startTimeLabel.setLabelFor(m_minuteEdit.getEditBox());
    m_minuteEdit.getEditBox().setColumns(3);
    timePanel.add(m_minuteEdit);

    // A separate group makes AM and PM mutually exclusive without affecting the agent mode group.
    LWCheckboxGroup ampmGroup = new LWCheckboxGroup();
    // Create AM check box.
    m_amChkBox = new LWCheckbox(rbundle.getString("AM_LABEL"), ampmGroup, true);
    timePanel.add(m_amChkBox);    

    // Create PM check box.
    m_pmChkBox = new LWCheckbox(rbundle.getString("PM_LABEL"), ampmGroup, false);
    timePanel.add(m_pmChkBox);

    // Hour, minute and the AM/PM boxes share one cell, laid out left to right, in the row started
    // by the start time label.
    Layout.AddComponent(timePanel, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets( 0, 10, 0, 0 ));

    // Create the username label.
    ResourceBundle ubundle = UtilResource.getUtilResource().getStringResource();
    m_userNameLabel = new LWLabel(ubundle.getString("OS_USER_NAME"));

    // Layout m_userNameLabel in contentPanel.
    Layout.AddComponent(m_userNameLabel, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        -1, -1, 1, 1, 0, 0,
                        new Insets(  0, 40, 0, 0));

    // Create the username edit box.
    m_userEdit = new LWTextField();
    m_userNameLabel.setLabelFor(m_userEdit);

    // Layout m_userEdit in contentPanel.
    Layout.AddComponent(m_userEdit, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets(  0, 10, 0, 0));

    // Create the password label.
    m_passwordLabel = new LWLabel(ubundle.getString("OS_PASSWORD_LABEL"));

    // Layout m_passwordLabel in contentPanel.
    Layout.AddComponent(m_passwordLabel, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        -1, -1, 1, 1, 0, 0,
                        new Insets(  5, 40, 0, 0));

    // Create the password edit box.
    m_userPassword = new LWPasswordField();
    m_passwordLabel.setLabelFor(m_userPassword);

    // Layout m_userPassword in contentPanel.
    Layout.AddComponent(m_userPassword, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0, 0,
                        new Insets(  5, 10, 0, 0));

    // Add glue LWLabel to push all the components 'UP'.
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
                        GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 1.0,
                        new Insets(  0, 0, 0, 0));
  } // onCreatePage


  /**
   * Called for any initialization to get this WizardPage ready to be shown.
   * This is called just *before* this WizardPage is shown (i.e., when the
   * Wizard is on a different WizardPage and then the user clicks on a button
   * that brings this WizardPage to be shown).
   */
  protected void initializePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    Host comnHost = getHost();
    CommonAttributes comnAtr = comnHost.getCommonAttributes();

    Trace.out("Enumerating Agents");
    // determine central mode feasibility and populate the choice list
    m_centralAgents = OsUtilsBase.enumerateAgents();
    // Central mode is possible only when at least one agent was enumerated. The keys become the
    // choice items and the values become the agent home that is stored.
    m_bCentralFeasible = !m_centralAgents.isEmpty();

    // populate OMS selection choice list
    m_omsChoice.removeAll();
    if (m_bCentralFeasible == false)
    {
      // With no agents the list holds a single message item. That item is never stored, because
      // the central box is disabled and unchecked in this case.
      m_omsChoice.addItem(rbundle.getString("NO_AGENTS_FOUND"));
    }
    else
    {
        // add each agent home directory to the choice list
        Enumeration enumeration = m_centralAgents.keys();
        while(enumeration.hasMoreElements())
        {
            // Items come from the keys of the Properties, so their order follows the hashtable's
            // iteration order, not sorted order.
            m_omsChoice.addItem((String)enumeration.nextElement());
        }
    }

    // apply central mode feasibility
    m_centralChkBox.setEnabled(m_bCentralFeasible);
    // Central mode is preselected whenever an agent was found. Because it shares the group cbg
    // with m_localChkBox, this deselects local mode.
    m_centralChkBox.setState(m_bCentralFeasible);

    // Initialize hh,mm component of backup time
    int hour = comnAtr.getBackupHour();
    // Hours of 12 and above are shown as PM minus 12, e.g. 14 becomes 2 PM and 12 becomes 12 PM.
    // An hour of 0 is shown as 12 with AM still checked.
    if (hour >= 12)
    {
      m_pmChkBox.setState(true);
      hour -= 12;
    }  
    if (hour == 0)
      hour = 12;
    m_hourEdit.setCurrent(hour);
    m_minuteEdit.setCurrent(comnAtr.getBackupMinute());
    // A leading zero is written directly into the edit box after setCurrent, so 7 displays as
    // "07". Calling setCurrent again afterwards may replace this text.
    if (hour < 10)
      m_hourEdit.getEditBox().setText("0" + hour);
  
    // Same padding for minutes, e.g. 5 displays as "05". The value is read again from the
    // attributes rather than from the spinner.
    if (comnAtr.getBackupMinute() < 10)
      m_minuteEdit.getEditBox().setText("0" + comnAtr.getBackupMinute());
  
    // Local mode is checked against the EM_REPOSITORY option's feasibility when mode 256 is set or
    // the template is not a clone. For a clone, local mode depends only on whether that option is
    // already selected.
    if(comnHost.isModeSet(Host.CONFIG_DATABASE_MODE) || !comnHost.getTemplateManager().getCurrentTemplate().isClone())
    {
      if(comnHost.getStepManager().getOption(StepID.EM_REPOSITORY).feasible(comnHost.getOracleHome()))
        m_bLocalFeasible = true;
    }
    else // validate in the case of cloning.
    {
      if(comnHost.getDBOptionAttributes().isOptionSelected(StepID.EM_REPOSITORY))
        m_bLocalFeasible = true;
      else
        m_bLocalFeasible = false;
    }

    // EM can be configured only if at least one mode is possible. Otherwise the checkbox is
    // disabled and unchecked, and the warning note replaces the info text.
    boolean emFeasible = m_bLocalFeasible || m_bCentralFeasible;

    m_emConfigureChkBox.setEnabled(emFeasible);
    m_emConfigureChkBox.setState(emFeasible);

    m_emInfo.setVisible(emFeasible);
    m_notePanel.setVisible(!emFeasible);
    
    m_localChkBox.setEnabled(m_bLocalFeasible&& m_emConfigureChkBox.getState());
    // The local panel follows the absence of central agents, not m_bLocalFeasible. When agents
    // exist, central mode is preselected (see the setState above), so the local sub-options start
    // disabled to match.
    enableDisableLocalPanel(!m_bCentralFeasible&& m_emConfigureChkBox.getState());
    m_centralChkBox.setEnabled(m_bCentralFeasible&& m_emConfigureChkBox.getState());
    enableDisableCentralPanel(m_bCentralFeasible&& m_emConfigureChkBox.getState());

    // Reset on each initialization, so the pages that follow are re-initialized only after the
    // user changes something on this page.
    m_bModified = false;

    // Re-initializing the page asks for ASM credentials again on the next validate.
    m_needASMCreds = true;
  } // initializePage


  /**
   * Called when this WizardPage becomes the active WizardPage.
   * This method is like initializePage(), but is called every time this
   * WizardPage becomes active.
   */
  public void onSetActive()
  {
    super.onSetActive();
    // Once this page is reached, the wizard must be completed with Finish.
    getWizard().setMustFinish(true);
  } // onSetActive


  /**
   * For enabling / disabling the Central panel
   */
  private void enableDisableCentralPanel(boolean enable)
  {
    m_omsChoice.setEnabled(enable);
    m_omsLabel.setEnabled(enable);
  } // enableDisableCentralPanel


  /**
   * For enabling / disabling the local panel
   */
  private void enableDisableLocalPanel(boolean enable)
  {
    m_enableEmailChkBox.setEnabled(enable);
    m_enableBackupChkBox.setEnabled(enable);
    enableDisableEmailPanel(enable&& m_enableEmailChkBox.getState());
    enableDisableBackupPanel(enable&& m_enableBackupChkBox.getState());
  } // enableDisableLocalPanel


  /**
   * For enabling / disabling the backup panel
   */
  private void enableDisableBackupPanel(boolean enable)
  {
    m_startTimeLabel.setEnabled(enable);
    m_hourEdit.setEnabled(enable);
    m_minuteEdit.setEnabled(enable);
    m_amChkBox.setEnabled(enable);
    m_pmChkBox.setEnabled(enable);
    m_userEdit.setEnabled(enable);
    m_userNameLabel.setEnabled(enable);
    m_userPassword.setEnabled(enable);
    m_passwordLabel.setEnabled(enable);
  } // enableDisableBackupPanel


  /**
   * For enabling / disabling the e-mail panel
   */
  private void enableDisableEmailPanel(boolean enable)
  {
    m_smtpLabel.setEnabled(enable);
    m_smtpEdit.setEnabled(enable); 
    m_emailLabel.setEnabled(enable);
    m_emailEdit.setEnabled(enable);  
  } // enableDisableEmailPanel


  /**
   * The listener called on state changes.
   */
  public void itemStateChanged(ItemEvent event)
  {
     CommonAttributes comnAttr = getHost().getCommonAttributes();
     // The nested panels are enabled only when both the parent box and the selected mode box are
     // checked. This keeps the disabled state consistent down the hierarchy.
     if(event.getSource() == m_emConfigureChkBox)
     {
       m_localChkBox.setEnabled(m_bLocalFeasible&& m_emConfigureChkBox.getState());
       m_centralChkBox.setEnabled(m_bCentralFeasible&& m_emConfigureChkBox.getState());
       enableDisableLocalPanel(m_emConfigureChkBox.getState()&& m_localChkBox.getState());
       enableDisableCentralPanel(m_emConfigureChkBox.getState()&& m_centralChkBox.getState());
       comnAttr.setEMConfigSelected(m_emConfigureChkBox.getState());
       m_bModified = true;
     }
     else if(event.getSource() == m_centralChkBox)
     {
       // Because the two boxes share a group, checking one mode unchecks the other. Each box then
       // fires its own event and updates its own panel.
       comnAttr.setEMCentralMode(m_centralChkBox.getState());
       enableDisableCentralPanel(m_centralChkBox.getState());
       m_bModified = true;
     }
     else if(event.getSource() == m_localChkBox)
     {
       // Only mode changes mark the page as modified. The email and backup toggles do not force
       // the following pages to re-initialize.
       enableDisableLocalPanel(m_localChkBox.getState());
       m_bModified = true;
     }
     else if(event.getSource() == m_enableEmailChkBox)
     {
       enableDisableEmailPanel(m_enableEmailChkBox.getState());
     }
     else if(event.getSource() == m_enableBackupChkBox)
     {
       enableDisableBackupPanel(m_enableBackupChkBox.getState());
       comnAttr.setAutomaticBackupSelected(m_enableBackupChkBox.getState());
     }
     else if(event.getSource() == m_omsChoice)
     {
        // set property to value mapped to by item selected
       comnAttr.setEMAgentHome(m_centralAgents.getProperty(m_omsChoice.getSelectedItem()));         
     }
  } // itemStateChanged


  /**
   * @return Whether the page contents are valid.
   *
   * returns true - if you want the WizardPage advances to the next WizardPage.
   * returns false - if you don't want to advance the WizardPage.
   */
  public boolean validate()
  {
    UIHost comnHost = (UIHost)getHost();
    CommonAttributes comnAttr = comnHost.getCommonAttributes();
    // The EM choice is written out before any check, so even a failed validation leaves it
    // recorded.
    comnAttr.setEMConfigSelected(m_emConfigureChkBox.getState());


    // check to see if we need to init the future WizardPages.
    WizardExt wizard = getWizard();
    int pageCnt = wizard.getPageCount();

    // A changed EM choice can affect the later pages, so each one is flagged for initialization
    // before the page advances.
    if(m_bModified)
    {
      // Initialize all pages after this page.
      for(int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++)
        ((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();
    }

    // validation done. Now check if we should proceed further
    if( !m_emConfigureChkBox.getState())
    {
       // EM configuration is not chosen. Cleanup the in-memory variables and proceed.
       comnAttr.clearPassword(CommonAttributes.SYSMAN_USER_NAME);
       // Choosing no EM skips every other check, and the page always advances.
       comnAttr.clearPassword(CommonAttributes.DBSNMP_USER_NAME);
       return true;
    }

    // Any missing input blocks advancing. Focus has already been moved to the field at fault.
    if (!validateAndSetParams())
    {
       return false;
    }

    // Ask the user to enter ASM authentication credentials.
    // Skip if they have already been entered since this page was initialized.
    if (comnHost.isModeSet(Host.CONFIG_DATABASE_MODE) &&
        m_needASMCreds &&
        comnHost.getStorageType() == StepContext.ASM_STORAGE)
    {
       // Present the user with an info screen asking for the UserName/Password used to
       // authenticate with the ASM DB
       ASMAttributes asmAttr = new ASMAttributes(comnHost);
       // The modal dialog blocks until it is closed. Cancelling keeps the wizard on this page, and
       // m_needASMCreds stays true so the user is asked again.
       ASMCredentialsDialog creds = new ASMCredentialsDialog(comnHost, asmAttr);
       creds.show();

       // User decided to stop operations
       if (creds.isCancelled())  
       {
          return false;
       }
       // Once the credentials are entered, later validations skip the dialog until initializePage
       // runs again.
       m_needASMCreds = false;
    }

    return true;
  } // validate


  /**
   * Validates the page inputs and stores them in the common attributes.
   *
   * @return false if an input is missing, true otherwise
   */
  public boolean validateAndSetParams()
  {
    UIHost comnHost = (UIHost) getHost();
    CommonAttributes comnAttr = comnHost.getCommonAttributes();
    ResourceBundle rBundle = BackendResource.getBackendResource().getMessageResource();

    // Central mode returns early. It stores the agent home of the selected item and turns off
    // backup and email, so local settings left on screen are never saved.
    if (m_centralChkBox.getState() == true)
    {
       // Set the central mode
       comnAttr.setEMCentralMode(true);
       comnAttr.setEMAgentHome(m_centralAgents.getProperty(
                               m_omsChoice.getSelectedItem()));

       // We do not support backup and e-mail in the central mode
       comnHost.getCommonAttributes().setAutomaticBackupSelected(false);
       comnHost.getCommonAttributes().setEmailNotificationSelected(false);
       return true;
    }

    // Local mode requires the EM repository, so the option is selected here if it is not already.
    if( !comnHost.getDBOptionAttributes().isOptionSelected(StepID.EM_REPOSITORY))
      comnHost.getDBOptionAttributes().setOptionSelected(true, StepID.EM_REPOSITORY);

    // Set the email notification here
    comnHost.getCommonAttributes().setEmailNotificationSelected(m_enableEmailChkBox.getState());
    if (m_enableEmailChkBox.getState())
    {   
      // validate email stuff
      rBundle = BackendResource.getBackendResource().getMessageResource();

      // Only emptiness is checked. The contents of the SMTP server and the address are stored
      // without validation.
      if(m_smtpEdit.getText() == null || m_smtpEdit.getText().length() == 0)
      {
        comnHost.getMessageHandler().showMessage(
          rBundle.getString("INVALID_SMTP"));
        m_smtpEdit.requestFocus();
        return false;
      }

      if(m_emailEdit.getText() == null || m_emailEdit.getText().length() == 0)
      {
        comnHost.getMessageHandler().showMessage(
          rBundle.getString("INVALID_EMAIL"));
        m_emailEdit.requestFocus();
        return false;
      }

      // These values are stored only after both fields pass the checks, so a failure leaves the
      // earlier stored values in place.
      comnHost.getCommonAttributes().setEmailAddress(m_emailEdit.getText());
      comnHost.getCommonAttributes().setSMTPServer(m_smtpEdit.getText());
    } // if enable e-mail ends

    // Set the backup to hold the state of the Enable Backup Checkbox
    comnHost.getCommonAttributes().setAutomaticBackupSelected
                                     (m_enableBackupChkBox.getState());

    if(m_enableBackupChkBox.getState())
    {
      // validate backup stuff
      ResourceBundle utilBundle = UtilResource.getUtilResource().getMessageResource();
      if(m_userEdit.getText() == null || m_userEdit.getText().length() == 0)
      {
        comnHost.getMessageHandler().showMessage(
          utilBundle.getString("INVALID_USER"));
        m_userEdit.requestFocus();
        return false;
      }
      // The backup credentials are saved only when both the user name and the password are
      // present.
      if(m_userPassword.getText() == null || m_userPassword.getText().length() == 0)
      {
        comnHost.getMessageHandler().showMessage(
          utilBundle.getString("INVALID_PASSWORD"));
        m_userPassword.requestFocus();
        return false;
      }

      comnHost.getCommonAttributes().setBackupUserName(m_userEdit.getText());
      comnHost.getCommonAttributes().setBackupPassword(m_userPassword.getText());

      int hour = m_hourEdit.getCurrent();
      // This is the inverse of the split in initializePage: 2 with PM stored becomes 14. A 12 with
      // PM checked becomes 12, and a 12 with AM checked becomes 0, so noon and midnight
      // round-trip through this pair.
      if(hour == 12)
          hour = 0;
      if(m_pmChkBox.getState() == true)
          hour += 12;

      // The hour is stored on a 24-hour scale, after the PM adjustment above.
      comnHost.getCommonAttributes().setBackupHour(hour);
      comnHost.getCommonAttributes().setBackupMinute(m_minuteEdit.getCurrent());
    } // "if enable backup" ends
    return true;
  } // validateAndSetParams
}


// EOF
