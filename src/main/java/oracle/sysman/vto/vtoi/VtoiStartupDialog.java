/*
 * Shows a startup dialog that collects how a database should be started: restricted session,
 * read-only open, whether to use the server parameter file, and which initialization parameters to
 * use (a stored configuration, a local file, or in OMS mode a file on the client or the management
 * server). The constructor stores the session and parameter object, then layoutDialog builds the
 * options group through addOptionsPanel, the parameter panel and the button row, and applies the
 * initial enabling through selectedUseSPFileChkBox. Item events go through itemStateChanged to
 * enableConfigOptions and selectedUseSPFileChkBox, which keep the controls consistent with each
 * other. okButton_Clicked validates the file choice, records the results and disposes the dialog.
 * Callers then read the results through isOkPressed and the getters.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.button.PushButton;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPSParent;
import oracle.sysman.vto.VtoSubObjectPropertySheet;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiStartupDialog extends BufferedDialog implements ActionListener,
                                                                 ItemListener,
                                                                 VtoPSParent,
                                                                 WindowListener
{
  /**
   * Shared by all instances; every visible string and the placeholder texts compared in
   * okButton_Clicked come from this bundle by key.
   */
  protected static MessageBundle msgBundle = new MessageBundle( "Vtoi" );

  private ImageBundle m_imgBundle;

  /**
   * Supplies the stored configuration names, the default file name, the database version check and
   * the remote file existence check used by this dialog.
   */
  protected VboiInitParamCurConfig obj;

  protected EwtContainer m_mainPanel;
  private VtxGBPanel m_paramPanel;
  private VtxButtonPanel m_buttonPanel;
  private LWCheckbox storedConfigChkBox;
  private LWCheckbox localFileChkBox;
  private LWTextField fileNameField;
  private LWChoice configChoice;
  private PushButton viewButton;
  private PushButton browseButton;
  private LWButton m_okButton, m_cancelButton;
  /**
   * Starts true and stays true when the dialog is cancelled, so callers must check isOkPressed
   * before trusting it.
   */
  private boolean m_useLocalFile = true;
  private String m_localFileName = "";
  private String m_configName = "";
  /**
   * Set true only at the end of a successful okButton_Clicked; a failed file check returns before
   * it is set.
   */
  private boolean okPressed = false;
  private boolean useWizard = false;
  private static final int EXT_MARGIN = 10;

  private BufferedFrame m_frame;
  private VboDBServer   m_vboDbServer;

  private VdbIDLSession m_session;

  /**
   * Decides which controls exist: outside OMS mode the stored configuration and client/OMS
   * location controls are never created and stay null, which is why later code guards them with
   * null checks.
   */
  private boolean m_omsMode = false;

  protected ImageBundle imgBundle;
  protected int m_databaseState = -1;
  protected LWCheckbox clientFileChkBox;
  protected LWCheckbox omsFileChkBox;
  /**
   * Set true only in OMS mode when a client-side file was chosen and found on disk.
   */
  protected boolean    m_bToCacheFile = false;

  protected GroupBoxContainer m_optionsGB;
  protected VtxGBPanel m_optionsPanel;
  protected LWCheckbox restrictChkBox;
  protected LWCheckbox readOnlyChkBox;

  private LWCheckbox useSPFileChkBox;
  private VtxConstrainedMLLabel paramChoiceLabel;

  /**
   * Runs the whole layout before registering the window listener and centering, so centering uses
   * the size produced by pack and the minimum-size adjustment.
   */
  public VtoiStartupDialog(BufferedFrame frame,
                           VboiInitParamCurConfig obj,
                           VdbIDLSession session,
                           VboDBServer vboDbServer,
                           boolean bGroupBox,
                           boolean isOmsMode,
                           ImageBundle imgBundle,
                           int dbAdminState)
  {
    super (frame,
           msgBundle.getMessage( "3056", false ),
           true);

    m_omsMode = isOmsMode;

    m_frame = frame;

    m_session = session;

    this.obj      = obj;
    m_vboDbServer = vboDbServer;

    this.imgBundle  = imgBundle;
    m_databaseState = dbAdminState;

    if (bGroupBox)
      layoutDialog (true);
    else
      layoutDialog (false);

    addWindowListener(this);

    WindowUtils.centerWindow (this, frame);
  }

  public void layoutDialog(boolean bGroupBox)
  {
    // Shared by the stored configuration and local file radio boxes, so selecting one deselects
    // the other.
    LWCheckboxGroup localFileGroup;

    /**
     * Setting up the main panel which shall contain two children containers:
     *    1. options panel
     *    2. parameter file options/buttons panel.
     */
    m_mainPanel = new EwtContainer (new BorderLayout ());

    m_paramPanel  = new VtxGBPanel (new GridBagLayout());
    localFileGroup = new LWCheckboxGroup();

    // Must run before the panels are placed at the end of this method, because it creates
    // m_optionsGB.
    addOptionsPanel();

    String s;

    /**
     * Adding the option - Use Strat. param. file
     */
    s = msgBundle.getMessage("4188");
    useSPFileChkBox = new LWCheckbox(s);
    m_paramPanel.add(useSPFileChkBox,-1,-1,0,1,GridBagConstraints.NONE,
                     GridBagConstraints.WEST,
                     0.0F,              0.0F,
                     EXT_MARGIN,        EXT_MARGIN,
                     0,                 0);

    useSPFileChkBox.addItemListener (this);

    // The server parameter file option is offered only when the session reports a product version
    // of at least 8.2; a SQL or lost-connection error leaves it hidden and, through the later
    // setState, unchecked.
    boolean bspfile_ena = false;
    try
    {
      if (m_session.compareDatabaseProductVersionTo("8.2") >= 0)
          bspfile_ena = true;
    } catch (VdbSQLException ex){
    } catch (VdbLostConnectionException ex){
    }
    useSPFileChkBox.setVisible (bspfile_ena);

      // The label text is assembled from three messages, with the middle part differing between
      // OMS and non-OMS mode.
      s  = msgBundle.getMessage("4163", false);

      if (m_omsMode)
        s += msgBundle.getMessage("4164", false);
      else
        s += msgBundle.getMessage("4165", false);

      s += msgBundle.getMessage("4166", false);

      WordWrapper wordWrapper = (WordWrapper)WordWrapper.getTextWrapper();

      paramChoiceLabel = new VtxConstrainedMLLabel(wordWrapper, s);
      paramChoiceLabel.setMinimumPreferred(true);
      m_paramPanel.add(paramChoiceLabel,-1,-1,0,1,GridBagConstraints.BOTH,
                       GridBagConstraints.NORTHWEST,
                       0.0F,              0.0F,
                       EXT_MARGIN,        EXT_MARGIN,
                       0,                 0);

    /**
     * set the border around groupbox
     */
    if (bGroupBox)
    {
      String str = msgBundle.getMessage("3057", false );

      m_paramPanel.setBorderPainter(UIManager.createGroupBoxPainter(str));
    }

      /**
       * "Stored configuration radio button"
       */
      s = msgBundle.getMessage("3058", false);
      // Stored configuration controls exist only in OMS mode; the view button opens the selected
      // configuration read-only.
      if (m_omsMode)
      {
      storedConfigChkBox = new LWCheckbox (s,
                                           localFileGroup,
                                           false);
      m_paramPanel.add (storedConfigChkBox,
                        -1,-1, 0, 1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        1.0F,         1.0F,
                        EXT_MARGIN,   EXT_MARGIN,
                        0,            0);
      storedConfigChkBox.addItemListener (this);

      /**
       * For stored configuration options    ->
       *    1. choice option for multiple stored configs
       *    2. view button to view the chosen configuration
       */
      configChoice = new LWChoice();
      m_paramPanel.add (configChoice,
                        -1,-1,    1, 1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        1.0F,         1.0F,
                        EXT_MARGIN,   EXT_MARGIN * 2,
                        0,            0);

      viewButton = new PushButton (msgBundle.getMessage ("3102", false));
      viewButton.addActionListener (this);
      m_paramPanel.add (viewButton,
                        -1,-1,    0, 1,
                        GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST,
                        0.0F,          1.0F,
                        EXT_MARGIN,    EXT_MARGIN,
                        0,             EXT_MARGIN);
      }

    s = msgBundle.getMessage ("4175", false);

    if(m_omsMode)
    {
      // Nests the local file radio box with a second, independent group that picks where the file
      // lives; the client location starts selected, so browsing is available by default.
      VtxGBPanel idrivePanel = new VtxGBPanel (new GridBagLayout ());
      localFileChkBox  = new LWCheckbox(s, localFileGroup, false);
      idrivePanel.add(localFileChkBox, -1, -1, 0, 1,
                      GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                      1, 1, 0, EXT_MARGIN,
                      0, 0);
      localFileChkBox.addItemListener (this);

      /*
       * Interested Options
       */
      LWCheckboxGroup interestedLocationGroup = new LWCheckboxGroup ();
      s = msgBundle.getMessage ("4176", false);

      clientFileChkBox = new LWCheckbox (s, interestedLocationGroup, true);

      clientFileChkBox.addItemListener (this);
      idrivePanel.add (clientFileChkBox, -1, -1, 1, 1,
                       GridBagConstraints.NONE,
                       GridBagConstraints.NORTHWEST,
                       0, 1, 0, EXT_MARGIN * 2,
                       0,               0);

      s = msgBundle.getMessage ("4177", false);

      omsFileChkBox = new LWCheckbox (s, interestedLocationGroup, false);

      omsFileChkBox.addItemListener (this);
      idrivePanel.add (omsFileChkBox, -1, -1, 0, 1,
                       GridBagConstraints.BOTH,
                       GridBagConstraints.NORTHWEST,
                       1, 1, 0, EXT_MARGIN,
                       0, 0);
      m_paramPanel.add (idrivePanel,
                        -1,-1,    0, 1,
                        GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST,
                        0, 1, 0, 0,
                        0,                 0);
    } // m_omsMode

    /**
     * For the option - Specify local file & browse button:
     */
    fileNameField = new LWTextField ();
    // Ties the file field to the instruction label for accessibility tools.
    AccessibleUtils.setLabeledBy (fileNameField, paramChoiceLabel);
    m_paramPanel.add (fileNameField, -1, -1, 1, 1,
                     GridBagConstraints.HORIZONTAL,
                     GridBagConstraints.NORTHWEST,
                     1.0F, 1.0F,
                     EXT_MARGIN,         EXT_MARGIN * 2,
                     EXT_MARGIN,         0);

    browseButton = new PushButton (msgBundle.getMessage ("3101", false));
    browseButton.addActionListener (this);
    m_paramPanel.add(browseButton,-1,-1,0,1,
                     GridBagConstraints.NONE,
                     GridBagConstraints.NORTHWEST,
                     0.0F,                1.0F,
                     EXT_MARGIN,          EXT_MARGIN,
                     EXT_MARGIN,          EXT_MARGIN);

    m_buttonPanel = new VtxButtonPanel ();

    m_okButton = new LWButton (msgBundle.getMessage ("3095", false));
    m_okButton.setLeftmost (true);
    m_buttonPanel.add (m_okButton);
    m_okButton.addActionListener(this);

    m_cancelButton = new LWButton (msgBundle.getMessage ("3096", false));
    m_cancelButton.setRightmost (true);
    m_buttonPanel.add(m_cancelButton);
    m_cancelButton.addActionListener(this);

    HelpButton helpButton = new HelpButton();
    VxxtTRACE.out("help topic set");
    setHelpBook("master");
    setHelpTopic("VtoiStartupDialog");
    m_buttonPanel.add( helpButton );

    //layout the dialog
    this.setLayout (new BorderLayout());
    // Options sit above the parameter choices inside the main panel, and the OK, Cancel and Help
    // row sits at the bottom of the dialog.
    m_mainPanel.add ("North", m_optionsGB);
    m_mainPanel.add ("South", m_paramPanel);
    this.add        ("Center", m_mainPanel);
    this.add        ("South",  m_buttonPanel);

    if (m_omsMode)
    {
      // Fills the choice with the stored configuration names; when there is at least one, stored
      // configuration becomes the selected mode, otherwise local file is selected and the stored
      // configuration radio box is disabled.
      String[] configItemsList = obj.getConfigItemsList();
      for(int i=0; i< configItemsList.length; i++)
      {
        configChoice.addItem(configItemsList[i]);
      }

      if (configItemsList.length > 0)
          enableConfigOptions (true);
      else
      {
          enableConfigOptions (false);
          storedConfigChkBox.setEnabled (false);
      }
    }

    // The placeholder texts set here are recognised in okButton_Clicked and treated as no file.
    // Outside OMS mode the default file replaces the placeholder only if it is non-empty and
    // exists once resolved to a full path.
    if (m_omsMode)
        fileNameField.setText(msgBundle.getMessage("3148", false));
    else
    {
      // set the value of fileNameField with default file.
      s = msgBundle.getMessage ("3146", false);

      String defaultFile = obj.getDefaultFileName();
      if ( (defaultFile.equals("") == false)
          &&
          ((new File(
                VtoiInitParamCurConfig.getFullPathForFileName(defaultFile)
                    )).exists() )
      )
          s = defaultFile;

      fileNameField.setText (s);
    }

    /* Set the default value of the useSPFileCheckBox */
    useSPFileChkBox.setState (bspfile_ena);

    selectedUseSPFileChkBox();

    /* without the group box border, enforce a minimum dialog size */
    this.pack();
    // For example, a packed size of 320 by 180 outside OMS mode becomes 350 by 200. OMS mode needs
    // a minimum height of 300 because it adds the stored configuration and location rows.
    Dimension currSize = this.getSize();
    if (bGroupBox == false)
    {
      if (m_omsMode)
      {
        if (currSize.width < 350)
            currSize.width = 350;
        if (currSize.height < 300)
            currSize.height = 300;
      }
      else
      {
        if (currSize.width < 350)
            currSize.width = 350;
        if (currSize.height < 200)
            currSize.height = 200;
      }

      this.setSize (currSize.width, currSize.height);
    }
  }

  /**
   * Builds the group box holding the restricted-session and read-only checkboxes; both start
   * unchecked.
   */
  void addOptionsPanel()
  {
    LWLabel grpBoxLabel;

    m_optionsPanel = new VtxGBPanel (new GridBagLayout ());
    grpBoxLabel = new LWLabel(msgBundle.getMessage("3056", false));
    m_optionsGB = new GroupBoxContainer (grpBoxLabel, m_optionsPanel);

    /**
     * Restricted session option.
     */
    String s = msgBundle.getMessage ("3064", false);
    restrictChkBox = new LWCheckbox (s, true);
    m_optionsPanel.add (restrictChkBox, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.WEST,
                        1, 1, 0, EXT_MARGIN,
                        0, 0);

    restrictChkBox.addItemListener (this);
    restrictChkBox.setState (false);

    /**
     * Open database read only option
     */
    s = msgBundle.getMessage ("3211", false);
    readOnlyChkBox = new LWCheckbox (s, true);
    m_optionsPanel.add (readOnlyChkBox, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL,
                                 GridBagConstraints.WEST,
                        1, 1, 0, EXT_MARGIN,
                        0, 0);

    readOnlyChkBox.addItemListener (this);
    readOnlyChkBox.setState (false);

    // The read-only option is hidden first and shown only if the parameter object reports a
    // database version of at least 8.1; either exception keeps it hidden.
    boolean visible = false;
    readOnlyChkBox.setVisible (false);
    try
    {
       if (obj.compareDBVersionTo("8.1") >= 0)
           visible = true;

    } catch (VdbLostConnectionException ex) {
    } catch (VdbSQLException ex)  {

    }

    readOnlyChkBox.setVisible (visible);
  } //addOptionsPanel

  public boolean getRestrictedOption()
  {
    if (restrictChkBox.getState () == true)
        return true;
    else
        return false;
  } //getRestrictedOption

  /**
   * Only the enabled flag gates the result, not visibility; a disabled box reports false whatever
   * its check state.
   */
  public boolean getReadOnly()
  {
    if (readOnlyChkBox.isEnabled ())
    {
       if (readOnlyChkBox.getState () == true)
          return true;
       else
          return false;
    }

    return false;
  } //getReadOnly
  /**
   * enable the stored configuration choice panel
   */
  void enableConfigOptions(boolean enable)
  {
    if (m_omsMode)
    {
      this.storedConfigChkBox.setState (enable);
      this.configChoice.setEnabled (enable);
      this.viewButton.setEnabled (enable);

      this.localFileChkBox.setState (!enable);
      this.clientFileChkBox.setEnabled(!enable);
      this.omsFileChkBox.setEnabled(!enable);

      this.browseButton.setEnabled (!enable && clientFileChkBox.getState());
    }
    else
        this.browseButton.setEnabled(!enable);

    this.fileNameField.setEnabled (!enable);

  } //enableConfigOptions()

  /**
   * The dialog closes only when the chosen source passes its checks. On a missing file it shows an
   * alert and stays open with okPressed still false.
   */
  void okButton_Clicked()
  {
    /* A stored configuration or the server parameter file means no local
     * file is used; otherwise the entered file name is checked.
     */
    if ( (m_omsMode && (localFileChkBox.getState() == false))
        ||
        (useSPFileChkBox.getState() == true)
       )
    {
          // The configuration name is taken only for the stored configuration path, not when the
          // server parameter file is used, so it stays empty in that case.
          m_useLocalFile = false;
          if (configChoice != null && useSPFileChkBox.getState() == false)
            m_configName = configChoice.getSelectedItem();
    }
    else
    {
          m_useLocalFile = true;

          String fldValue = fileNameField.getText();

          // An empty field or either placeholder still counts as a local-file startup, but with an
          // empty file name, and it needs no existence check.
          if(fldValue.equals(msgBundle.getMessage("3146", false)) ||
                fldValue.equals(msgBundle.getMessage("3148", false)) ||
                fldValue.equals(""))
          {
              m_localFileName = "";
          }
          else
          //else - fldValue is not default value set by the client OR oms
          {
              // Client-side files are checked on the local disk. A name without a file separator
              // is first resolved to a full path, so for example a bare file name is looked up in
              // the default parameter directory and that full path is what gets stored.
              if (
                   (m_omsMode && clientFileChkBox.getState() == true)
                   ||
                   (m_omsMode == false)
                 )
              {
                  /* See if the file exists, else, raise error message
                   * and reset the m_useLocalFile, m_localFileName
                   */
                  if (fldValue.indexOf(System.getProperty ("file.separator")) == -1)
                      fldValue  = VtoiInitParamCurConfig.getFullPathForFileName(fldValue);

                  m_localFileName = fldValue;
                  if ( (new File(fldValue)).exists() == false)
                  {
                      m_useLocalFile = false;
                      m_localFileName = "";
                      // The alert text is the checked path followed by the not-found message;
                      // returning here keeps the dialog open for correction.
                      AppAlert al = new AppAlert (m_frame, 1, 1);
                      String str = msgBundle.getMessage ("3157", false);

                      al.setMessage (fldValue + str);
                      al.runAlert();
                      return;
                  }

                  // A client file chosen in OMS mode is flagged so the caller can tell it must be
                  // carried to the server side.
                  if (m_omsMode && clientFileChkBox.getState() == true)
                      m_bToCacheFile = true;
              }
              else
              if ( m_omsMode)//oms file
              {
                  /* See if the file exists, else, raise error message
                   * and reset the m_useLocalFile, m_localFileName
                   */
                  m_localFileName = fldValue;
                  // An OMS-side file is checked through the parameter object instead of the local
                  // disk, and the name is kept exactly as typed, without path resolution.
                  if (obj.fileExists(fldValue) == false)
                  {
                      m_useLocalFile = false;
                      m_localFileName = "";
                      AppAlert al = new AppAlert (m_frame, 1, 1);

                      String str = msgBundle.getMessage ("3157", false);

                      al.setMessage(fldValue + str);
                      al.runAlert();
                      return;
                  }
              }
          }
    }

    okPressed = true;

    this.dispose();
  } //okButton_Clicked

  void cancelButton_Clicked()
  {
    this.dispose();
  }

  /**
   * Places the dialog at the middle of the screen: for example, a 350 by 200 dialog on a 1024 by
   * 768 screen gets its top-left corner at 337, 284.
   */
  void center()
  {
    Dimension dlgSize = this.getSize();
    Dimension screenSize = this.getToolkit().getScreenSize();

    int x = screenSize.width/2 - dlgSize.width/2;
    int y = screenSize.height/2 - dlgSize.height/2;

    this.setLocation(new Point(x,y));
  }

  /**
   * Dispatches clicks by comparing the event source with each button; Cancel clears okPressed
   * explicitly before disposing.
   */
  public void actionPerformed(ActionEvent e)
  {
    if ( e.getSource() == m_okButton )
      okButton_Clicked();
    else if ( e.getSource() == m_cancelButton )
    {
       okPressed = false;
       cancelButton_Clicked();
    }
    else if ( e.getSource() == browseButton )
      browseButton_Clicked();
    else if ( e.getSource() == viewButton )
      viewButton_Clicked();

  }

  public boolean isOkPressed()
  {
    return okPressed;
  }

  public boolean getUseSPFile()
  {
     return (useSPFileChkBox.getState());
  }

  /**
   * Meaningful only after a successful OK, because the field starts true.
   */
  public boolean getStartupUsingLocalFile()
  {
    return m_useLocalFile;
  }

  /**
   * An empty string means a local-file startup with no specific file named, or no local file at
   * all.
   */
  public String getLocalFileName()
  {
    return m_localFileName;
  }

  public String getConfigName()
  {
    return m_configName;
  }

  void browseButton_Clicked()
  {
    // Opens a native load dialog filtered to the .ora pattern, starting in the default parameter
    // directory when one is known.
    FileDialog fd = new FileDialog(m_frame);

    fd.setFile ("*.ora");

    String currDir = VtoiInitParamCurConfig.getDefaultDir();
    if (currDir != null)
      fd.setDirectory(currDir);

    fd.setMode (FileDialog.LOAD);
    fd.setVisible (true);

    // A null file name means the user cancelled, so the field keeps its current text.
    if(fd.getFile() == null)
    {
      return;
    }
    String strFile = fd.getDirectory() + fd.getFile();

    fileNameField.setText(strFile);
  }

  /**
   * Builds a read-only stored configuration object for the selected name and opens it in a modal
   * property sheet over the frame that contains this dialog. This dialog acts as the sheet's
   * parent for its callbacks. A creation failure is only traced and printed, so the user sees
   * nothing.
   */
  void viewButton_Clicked()
  {
    try
    {
      String selConfigName = configChoice.getSelectedItem();

      VxxtTRACE.out("selConfigName: " + selConfigName);

      boolean readOnly = true;

      VtoiInitParamStoConfig paramObject =
        new VtoiInitParamStoConfig(selConfigName, m_session, 1, m_vboDbServer, readOnly);

      VtoSubObjectPropertySheet ps = new VtoSubObjectPropertySheet(null, this);
      BufferedFrame frame = VtxWindowsUtil.getFrame( this );

      if (ps != null && frame != null)
      {
        ps.createModal(paramObject, frame);
      }
      else
          VxxtTRACE.out("popupPS didnot work!!!");
    }
    catch(VtoCreationFailureException vtce)
    {
      VxxtTRACE.out("VtoCreationFailureException: " + vtce.getMessage());
      vtce.printStackTrace();
    }
  }

  //interface VtoPSParent
  public boolean dialogCommitted(VtoObject obj)
  {
    return true;
  }

  public void dialogCanceled(VtoObject obj)
  {
  }

  /**
   * Routes each checkbox change to the matching handler. The client and OMS location boxes toggle
   * browse directly, because only a client-side file can be browsed.
   */
  public void itemStateChanged (ItemEvent event)
  {
    if (event.getSource() == storedConfigChkBox)
        selectedConfigChkBox ();
    else
    if (event.getSource() == localFileChkBox)
        selectedLocalFileChkBox ();
    else
      if(event.getSource() == this.clientFileChkBox)
      {
        browseButton.setEnabled(true);
      }
      else
      if(event.getSource() == this.omsFileChkBox)
      {
        browseButton.setEnabled(false);
      }
    else
    if (event.getSource() == useSPFileChkBox)
        selectedUseSPFileChkBox();
  } //itemStateChanged

  /**
   * When the server parameter file is checked, every file and configuration control is disabled;
   * each is null-checked because OMS-only controls may not exist. When it is unchecked, the normal
   * enabling is rebuilt from the stored configuration radio box, which is false outside OMS mode
   * and so selects local file mode. Browse follows the location choice. For example, in OMS mode
   * with no stored configurations, local file mode is selected and the stored configuration
   * controls are disabled again.
   */
  private void selectedUseSPFileChkBox()
  {
    boolean bspfile_chk = useSPFileChkBox.getState();

    if (paramChoiceLabel != null)
      paramChoiceLabel.setEnabled( ! bspfile_chk );

    if (storedConfigChkBox != null)
      storedConfigChkBox.setEnabled (! bspfile_chk);

    if (configChoice != null)
        configChoice.setEnabled (! bspfile_chk);

    if (viewButton != null)
        viewButton.setEnabled (! bspfile_chk);

    if (localFileChkBox != null)
        localFileChkBox.setEnabled (! bspfile_chk);

    if (clientFileChkBox != null)
        clientFileChkBox.setEnabled (! bspfile_chk);

    if (omsFileChkBox != null)
        omsFileChkBox.setEnabled (! bspfile_chk);

    if (fileNameField != null)
        fileNameField.setEnabled (! bspfile_chk);

    if (browseButton != null)
        browseButton.setEnabled (! bspfile_chk);

    if (bspfile_chk == false)
    {
      // Re-derives enabling from the current mode, because the blanket re-enable above also turned
      // on controls that belong to the unselected mode.
      enableConfigOptions( storedConfigChkBox != null &&
                                storedConfigChkBox.getState () );

      if (browseButton != null)
      {
          boolean browse_enable =
              m_omsMode == false ||
              (clientFileChkBox != null &&
               clientFileChkBox.getState() == true);

          browseButton.setEnabled (browse_enable);
      }

      // no stored configurations: keep the stored configuration controls disabled
      if (configChoice != null && configChoice.getItemCount() == 0)
      {
           if (storedConfigChkBox != null)
               storedConfigChkBox.setEnabled (false);

           if (configChoice != null)
               configChoice.setEnabled (false);

           if (viewButton != null)
              viewButton.setEnabled (false);
      }
    }
  }

  void selectedConfigChkBox ()
  {
    this.enableConfigOptions (true);
  }

  void selectedLocalFileChkBox ()
  {
    this.enableConfigOptions (false);
  }

  /**
   * Returns a fixed value regardless of any selection in the dialog.
   */
  public int getStartupOption()
  {
    return 7;
  } //getStartupOption

  public boolean toCacheFile()
  {
    return m_bToCacheFile;
  } //toCacheFile()

  public void windowOpened(WindowEvent e) {
  }
  /**
   * Closing the window disposes without setting okPressed, so callers treat it the same way as
   * Cancel.
   */
  public void windowClosing(WindowEvent e) {
    dispose();
  }
  public void windowClosed(WindowEvent e) {
  }
  public void windowIconified(WindowEvent e) {
  }
  public void windowDeiconified(WindowEvent e) {
  }
  public void windowActivated(WindowEvent e) {
  }
  public void windowDeactivated(WindowEvent e) {
  }
}
