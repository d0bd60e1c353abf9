/*
 * Collects the SYS password, an optional central agent registration and a parameter-file choice
 * for a new ASM instance, then creates that instance. onCreatePage builds the controls once, and
 * initializePage, rerun by onSetActive on every activation, refreshes their visibility and values
 * from the host's ASMInstance. Item events write the spfile or init-file choice straight into that
 * instance's ASMParameters. doNext validates the passwords and the spfile, asks for confirmation,
 * then hands this page to a WaitDialog as its WaitDialogProcess, whose doProcessing creates the
 * instance; the page advances only if ASM is running afterwards.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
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
import oracle.sysman.assistants.dbca.ui.DBCAWizardPageExt;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMParameters;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * OSMCreatePage is the wizard page used to create a ASM Instance.
 */
public class OSMCreatePage extends DBCAWizardPageExt
  implements ActionListener, ItemListener, WaitDialogProcess
{
  /**
   * The image for the page.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/dbca/ui/images/asm_create.gif");
  /**
   * Opens the ASM parameters dialog through actionPerformed.
   */
  private LWButton m_allOSMParamsButton;
  private LWTextField m_initFileEdit;
  /**
   * The spfile and init-file checkboxes share one LWCheckboxGroup made in onCreatePage, so they
   * act as a radio pair; the spfile one starts selected.
   */
  private LWCheckbox m_spFileRadio;
  private LWCheckbox m_initFileRadio;
  private LWTextField m_spFileEdit;
  private LWLabel m_spFileLabel;
  private LWLabel m_initFileLabel;
  private LWLabel m_omsLabel;
  /**
   * Filled with the keys of m_centralAgents; doProcessing looks up the selected key's property
   * value and passes it to registerWithCentralAgent.
   */
  private LWChoice m_omsChoice;
  private LWCheckbox m_centralChkBox;
  private ConstrainedMultiLineLabel m_parametersDesc;
  /**
   * Compared with m_sysPassword2 in validateAndSetPasswords; only this field's text is stored.
   */
  private LWPasswordField m_sysPassword;
  private LWPasswordField m_sysPassword2;
  private LWCheckboxGroup m_credentialChkGroup;
  private LWButton m_modifyOSMButton;

  /**
   * Built on the first button press and reused after that, with refresh called before each later
   * show.
   */
  private OSMParamsDialog m_osmParamsDialog;
  /**
   * Fetched again in each initializePage call; the listeners and doNext dereference it, so they
   * rely on initializePage having run first.
   */
  private ASMInstance m_osmInstance;
  /**
   * Agent names mapped to the values used for registration; only set when the host is in ASM disk
   * group config mode.
   */
  private Properties m_centralAgents;

  /**
   * Only sets the image and the localized title here; every control is built later in
   * onCreatePage.
   */
  public OSMCreatePage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("OSM_CREATE_TITLE"));
  }

  /**
   * Called when page creation request is received.
   */
  protected void onCreatePage()
  {
    setHelpTopic("osm_creation");

    // get the interactive area
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

    // a layout manager to assist us
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // a desc
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                       rbundle.getString("OSM_CREATE_INFO"));
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc,
                        2, 18, -1, -1,
                        0, 1, 1.0, 0, new Insets(0, 0, 0, 0));

    // desc2
    ConstrainedMultiLineLabel diskStringDesc =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                    rbundle.getString("OSM_CREATE_INFO_2"));
    Layout.AddComponent(diskStringDesc, contentPanel, gbl, gbc,
                        2, 18, -1, -1,
                        0, 1, 1.0, 0, new Insets(10, 0, 0, 0));


    // a button to show all ASM parameters
    m_allOSMParamsButton = new LWButton(rbundle.getString("ALL_OSM_PARAMS_LABEL"));
    m_allOSMParamsButton.setLeftmost(true);
    m_allOSMParamsButton.setRightmost(true);
    // The page is its own listener; actionPerformed compares the event source with this button.
    m_allOSMParamsButton.addActionListener(this);
    Layout.AddComponent(m_allOSMParamsButton, contentPanel, gbl, gbc,
                        0, 18, -1, -1,
                        0, 1, 1.0, 0, new Insets(5, 0, 0, 0));

    // credentials description
    ConstrainedMultiLineLabel credentialsDesc =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                    rbundle.getString("OSM_CREDENTIALS_DESC"));
    Layout.AddComponent(credentialsDesc, contentPanel, gbl, gbc,
                        2, 18, -1, -1,
                        0, 1, 1.0, 0, new Insets(10, 0, 0, 0));

    // One-element argument array whose value fills the placeholder in both the password and the
    // confirm label texts.
    String[] values = new String[1];
    values[0] = CommonAttributes.SYSDBA_USER_NAME.toUpperCase();
    LWLabel sysLabel = new LWLabel(MessageFormat.format(rbundle.getString("USER_PASSWORD_LABEL"), values));
    Layout.AddComponent(sysLabel, contentPanel, gbl, gbc,
                        0, 17, -1, -1,
                        1, 1, 0, 0, new Insets(5, 20, 0, 0));

    m_sysPassword = new LWPasswordField();
    sysLabel.setLabelFor(m_sysPassword);
    Layout.AddComponent(m_sysPassword, contentPanel, gbl, gbc,
                        2, 17, -1, -1,
                        0, 1, 1.0, 0, new Insets(5, 10, 0, 0));

    LWLabel sysLabel2 = new LWLabel(MessageFormat.format(rbundle.getString("CONFIRM_PASSWORD_LABEL"), values));
    Layout.AddComponent(sysLabel2, contentPanel, gbl, gbc,
                        0, 17, -1, -1,
                        1, 1, 0, 0, new Insets(5, 20, 0, 0));

    m_sysPassword2 = new LWPasswordField();
    sysLabel2.setLabelFor(m_sysPassword2);
    Layout.AddComponent(m_sysPassword2, contentPanel, gbl, gbc,
                        2, 17, -1, -1,
                        0, 1, 1.0, 0, new Insets(5, 10, 0, 0));


    // central mode checkbox, shown only if central agents are found
    m_centralChkBox = new LWCheckbox(rbundle.getString("CENTRAL_MODE_ASM"));
    Layout.AddComponent(m_centralChkBox, contentPanel, gbl, gbc,
                        0, 17, -1, -1,
                        0, 1, 0, 0, new Insets(5, 20, 0, 0));
    // Toggling this checkbox enables or disables the OMS label and choice through
    // itemStateChanged.
    m_centralChkBox.addItemListener(this);

    m_omsLabel = new LWLabel(rbundle.getString("SELECT_OMS"));
    Layout.AddComponent(m_omsLabel, contentPanel, gbl, gbc,
                        0, 17, -1, -1,
                        1, 1, 0, 0, new Insets(5, 30, 0, 0));

    m_omsChoice = new LWChoice();
    m_omsChoice.addItemListener(this);
    Layout.AddComponent(m_omsChoice, contentPanel, gbl, gbc,
                        0, 17, -1, -1,
                        0, 1, 0, 0, new Insets(5, 10, 0, 0));

    // message for OPS init.ora option
    m_parametersDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                     rbundle.getString("OSM_PARAMETERS_DESC"));
    Layout.AddComponent(m_parametersDesc, contentPanel, gbl, gbc,
                        2, 18, -1, -1,
                        0, 1, 1.0, 0, new Insets(20, 0, 0, 0));

    // Groups the two parameter-file checkboxes so that selecting one clears the other.
    LWCheckboxGroup m_paramFileGroup = new LWCheckboxGroup();
    m_initFileRadio = new LWCheckbox(rbundle.getString("USE_INIT_FILE"), m_paramFileGroup, false);
    Layout.AddComponent(m_initFileRadio, contentPanel, gbl, gbc, 2,
                        18, -1, -1, 0, 1, 1.0, 0, new Insets(5, 10, 0, 0));

    // item listener to handle radio button selections
    m_initFileRadio.addItemListener(this);

    m_initFileLabel = new LWLabel(rbundle.getString("INIT_FILE_NAME"));
    Layout.AddComponent(m_initFileLabel, contentPanel, gbl, gbc,
                        0, 17, -1, -1,
                        1, 1, 0, 0, new Insets(5, 20, 0, 0));

    // the text fields for initfile name
    m_initFileEdit = new LWTextField();
    m_initFileLabel.setLabelFor(m_initFileEdit);
    Layout.AddComponent(m_initFileEdit, contentPanel, gbl, gbc,
                        2, 17, -1, -1,
                        0, 1, 1.0, 0, new Insets(5, 10, 0, 0));

    // Selected from the start, matching the spfile default that initializePage also applies.
    m_spFileRadio = new LWCheckbox(rbundle.getString("USE_SPFILE"), m_paramFileGroup, true);

    // item listener to handle radio button selections
    m_spFileRadio.addItemListener(this);
    Layout.AddComponent(m_spFileRadio, contentPanel, gbl, gbc, 2,
                        18, -1, -1, 0, 1, 1.0, 0, new Insets(5, 10, 0, 0));

    m_spFileLabel = new LWLabel(rbundle.getString("SP_FILE_NAME"));
    Layout.AddComponent(m_spFileLabel, contentPanel, gbl, gbc,
                        0, 17, -1, -1,
                        1, 1, 0, 0, new Insets(5, 20, 0, 0));

    m_spFileEdit = new LWTextField();
    m_spFileLabel.setLabelFor(m_spFileEdit);
    Layout.AddComponent(m_spFileEdit, contentPanel, gbl, gbc,
                        2, 17, -1, -1,
                        0, 1, 1.0, 0, new Insets(5, 10, 0, 0));

    // Fill the space with a dummy label
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
                        1, 18, -1, -1,
                        0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));


  }

  /**
   * Initialize the OSM Create page.
   */
  protected void initializePage()
  {
    Host host = getHost();

    // Re-fetched on every activation so the page always works on the host's current instance.
    m_osmInstance = ASMInstance.getInstance(host);

    // Cleared first so that repeated activations do not add the same agent names again.
    m_omsChoice.removeAll();

    if (getHost().isModeSet(Host.ASM_DG_CONFIG_MODE))
    {

      // Check if any central agents are running
      m_centralAgents = OsUtilsBase.enumerateAgents();
      // Visibility and the checked state both follow whether any agents were found: with none, the
      // option is hidden and unchecked, so doProcessing skips registration.
      m_centralChkBox.setVisible(!m_centralAgents.isEmpty());
      m_omsChoice.setVisible(!m_centralAgents.isEmpty());
      m_omsLabel.setVisible(!m_centralAgents.isEmpty());
      m_centralChkBox.setState(!m_centralAgents.isEmpty());

      // Items follow the key order of the Properties table, which is a hash order, not a sorted
      // one.
      for (Enumeration enumeration = m_centralAgents.keys(); enumeration.hasMoreElements();)
      {
        m_omsChoice.addItem((String) enumeration.nextElement());
      }
    }
    else
    {
      // do not show the central OMS option
      m_centralChkBox.setState(false);
      // Outside disk group config mode the box is unchecked as well as hidden, which keeps
      // doProcessing from registering with an agent.
      m_centralChkBox.setVisible(false);
      m_omsChoice.setVisible(false);
      m_omsLabel.setVisible(false);
    }

    // initialize the spfile/init file names
    m_spFileEdit.setText(m_osmInstance.getASMParameters().getSPFile());
    // Both file names are shown from the current ASMParameters even when the fields stay hidden.
    m_initFileEdit.setText(m_osmInstance.getASMParameters().getInitFile());

    // Node names are only traced here; the same list drives the visibility test below.
    if (host.isOPS())
    {
      String[] nodes = host.getCommonAttributes().getOPSAttributes().getNodeNames();
      for (int i = 0; i < nodes.length; i++)
      {
        Trace.out("Selected nodes[" + i + "]= " + nodes[i]);
      }
    }

    // for RAC with a single node or an invalid spfile, let the user choose the parameter file
    if (host.isOPS()
        && (host.getCommonAttributes().getOPSAttributes().getNodeNames().length == 1
            || !host.getVerifier().validateSPFile(
            m_osmInstance.getASMParameters().getSPFile(), false)))
    {
      // show all options to get the spfile , init file from
      m_parametersDesc.setVisible(true);
      // Reached for RAC when exactly one node is selected, or when the current spfile fails
      // validateSPFile with false; a two-node RAC with a valid spfile takes the else branch
      // instead.
      m_initFileLabel.setVisible(true);
      m_initFileRadio.setVisible(true);
      m_initFileEdit.setVisible(true);
      m_spFileRadio.setVisible(true);
      m_spFileLabel.setVisible(true);
      m_spFileEdit.setVisible(true);
      // By default we use spfile
      m_spFileRadio.setState(true);
      // Each activation resets the choice to spfile, so an init-file choice made on an earlier
      // visit is discarded.
      m_osmInstance.getASMParameters().setUseSPFile(true);
      m_initFileRadio.setState(false);
      m_initFileEdit.setEnabled(true);
    }
    else
    {
      // When hidden, useSPFile keeps whatever value ASMParameters already had, and
      // validateAndSetPasswords stores whichever file name that value picks.
      m_parametersDesc.setVisible(false);
      m_initFileLabel.setVisible(false);
      m_initFileRadio.setVisible(false);
      m_initFileEdit.setVisible(false);
      m_spFileRadio.setVisible(false);
      m_spFileLabel.setVisible(false);
      m_spFileEdit.setVisible(false);
    }
  }

  /**
   * onSetActive is called when this page is activated .
   */
  protected void onSetActive()
  {
    // Re-initializing on each activation refreshes the agent list, the file names and the
    // visibility rules.
    initializePage();
  }

  /**
   * Called when user performs some action on the interactive area.
   */
  public void actionPerformed(ActionEvent event)
  {
    // Compared by identity because the page listens to this one button only through this method.
    if (event.getSource() == m_allOSMParamsButton)
    {
      // bring up a dialog
      m_osmInstance.getASMParameters().getDBParameter("asm_diskstring");
      // The dialog is created lazily on the first press.
      if (m_osmParamsDialog == null)
      {
        m_osmParamsDialog = new OSMParamsDialog(getHost());
      }
      else
      {
        // Later presses re-read the values into the existing dialog instead of building a new one.
        m_osmParamsDialog.refresh();
      }

      m_osmParamsDialog.show();
    }

  }

  /**
   * Creates the ASM instance while the wait dialog is shown.
   */
  public void doProcessing()
  {
    // Any failure is traced and reported through WaitDialogAlertHelper queued with invokeLater,
    // and nothing is rethrown, so doNext judges the outcome only by isASMRunning.
    try
    {
      ASMInstance osmInstance = ASMInstance.getInstance(getHost());
      // A false result aborts before createInstance, using the USER_ABORT_RUN_NETCA message as the
      // exception text that the user then sees.
      boolean bStatus = osmInstance.handleListeners();
      if (bStatus == false)
      {
        throw new Exception(BackendResource.getBackendResource().getMessageResource().getString("USER_ABORT_RUN_NETCA"));
      }
      osmInstance.createInstance();
      if (m_centralChkBox.getState())
      {
        // The selected agent name is the key into m_centralAgents; its property value is passed as
        // the registration target.
        osmInstance.registerWithCentralAgent(
            m_centralAgents.getProperty(m_omsChoice.getSelectedItem()));
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
      SwingUtilities.invokeLater(
              new WaitDialogAlertHelper(getHost().getMessageHandler(), e.getMessage()));
    }
  }

  /**
   * itemStateChanged is the listener for changes on the item state.
   */
  public void itemStateChanged(ItemEvent event)
  {
    // Each radio branch writes the choice to ASMParameters and enables only its own file name
    // field.
    if (event.getSource() == m_spFileRadio)
    {
      // set the use SPFile attribute
      m_osmInstance.getASMParameters().setUseSPFile(true);

      // disable the init file name text field
      m_spFileEdit.setEnabled(true);
      m_initFileEdit.setEnabled(false);
    }
    else if (event.getSource() == m_initFileRadio)
    {
      // set the use SPFile attribute
      m_osmInstance.getASMParameters().setUseSPFile(false);

      // disable the spfile name text field
      m_spFileEdit.setEnabled(false);
      m_initFileEdit.setEnabled(true);
    }
    else if (event.getSource() == m_centralChkBox)
    {
      // The OMS controls follow the checkbox: checked enables them, unchecked disables them.
      enableDisableCentralPanel(m_centralChkBox.getState());
    }
  }


  /**
   * Enables or disables the OMS label and choice together.
   */
  private void enableDisableCentralPanel(boolean enable)
  {
    m_omsChoice.setEnabled(enable);
    m_omsLabel.setEnabled(enable);
  }

  /**
   * Called just before the user hits the Next button.
   */
  public boolean doNext()
  {
    // If the passwords fail, creation is skipped, yet the method still returns isASMRunning, so an
    // instance that is already running lets the user move on.
    if (validateAndSetPasswords())
    {
      ResourceBundle bbundle = BackendResource.getBackendResource().getMessageResource();

      if (m_osmInstance.getASMParameters().useSPFile())
      {
        // Only checked when spfile use is selected; an init-file choice goes straight to
        // confirmation.
        if (!getHost().getVerifier().validateSPFile(m_osmInstance.getASMParameters().getSPFile(),
                                                    true))
        {
          // spfile validation failed
          if (getHost().getCommonAttributes().getOPSAttributes().getNodeNames().length != 1)
          {
            // With more or fewer than one node the page stays, with only a trace line written
            // here.
            Trace.out("ASM spfile validation failed");
            return false;
          }
          else
          {
            // With a single node the user is asked; a return of 5 keeps the page, and any other
            // value continues to the confirmation.
            String[] args = {m_osmInstance.getASMParameters().getSPFile()};
            int retval = getHost().getMessageHandler().showMessage(
                MessageFormat.format(bbundle.getString("SPFILE_VALIDATE_FAILED_NODELISTLENGTH"),
                                     args),
                1,
                3,
                5);

            if (retval == 5)
            {
              return false;
            }
          }
        }
      }

      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      String osmConfirmation = rbundle.getString("OSM_CREATE_CONFIRMATION");
      // Creation runs only when the confirmation returns 0.
      if (getHost().getMessageHandler().showMessage(osmConfirmation, 0,
                                                    0,
                                                    0) ==
          0)
      {
        // The page itself is the WaitDialogProcess, so the dialog works through doProcessing.
        WaitDialog wdlg =
          new WaitDialog(((UIHost) getHost()).getTopLevelFrame(), rbundle.getString("OSM_CREATION_WAIT_TITTLE"),
                         rbundle.getString("OSM_CREATION_WAIT"), this);
        wdlg.waitForProcessing();
      }
    }

    // Success is judged by whether ASM is running, not by any result from creation.
    return m_osmInstance.isASMRunning();
  }

  /**
   * Verifies that the text entered in the password fields of text are valid, if valid sets them to internal attributes.
   *
   * @return boolean true if both the passwords are valid.
   */
  private boolean validateAndSetPasswords()
  {
    // Checks run in order: an empty or null first password, then a mismatch; only the first
    // failure is reported.
    ResourceBundle backResBundle = BackendResource.getBackendResource().getMessageResource();
    String mesg = null;
    String[] sysValues = new String[1];
    sysValues[0] = CommonAttributes.SYSDBA_USER_NAME.toUpperCase();

    // A null or empty first password is rejected, and focus goes back to that field.
    if ((m_sysPassword.getText() == null) || (m_sysPassword.getText().length() == 0))
    {
      mesg = backResBundle.getString("PWD_INVALID_ERROR");
      m_sysPassword.requestFocus();
    }
    else if (!m_sysPassword.getText().equals(m_sysPassword2.getText()))
    {
      // On a mismatch the confirm field gets focus and its text is selected, ready to be typed
      // over.
      mesg = MessageFormat.format(backResBundle.getString("PWD_MATCH_ERROR"), sysValues);
      m_sysPassword2.requestFocus();
      m_sysPassword2.selectAll();
    }

    if (mesg != null)
    {
      getHost().getMessageHandler().showMessage(mesg);

      return false;
    }

    // The password is stored only after both checks pass.
    m_osmInstance.setPassword(m_sysPassword.getText());

    // set the parameters here
    ASMParameters osmParameters = m_osmInstance.getASMParameters();

    // set the spfile and init file
    if (osmParameters.useSPFile())
    {
      // Only the name for the chosen file type is copied from its field; the other name stays as
      // it was.
      osmParameters.setSPFile(m_spFileEdit.getText());
    }
    else
    {
      osmParameters.setInitFile(m_initFileEdit.getText());
    }

    return true;
  }
}
