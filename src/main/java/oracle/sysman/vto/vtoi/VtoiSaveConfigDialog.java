/*
 * Modal dialog that collects either a stored-configuration name and description or a target .ora
 * file path, depending on m_mode. The first constructor picks mode 0 or 1 from its flag, and the
 * second uses mode 2 with a prefilled name and description. Both constructors build the UI through
 * layoutDialog, which reads m_mode, and then center the packed window on the frame. OK validates
 * the input and asks before overwriting an existing configuration or file, and it disposes the
 * dialog only when the input is accepted. Callers read isOkPressed, isConfig and the name,
 * description or file name getters once the dialog has closed.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.vboi.VboiInitParameters;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;

/**   
 * Dialog with the text fields to retrieve the target database configuration name and description.
 * It also validates that an existing target database configuration is not being overwritten    
 */


public class VtoiSaveConfigDialog
  extends BufferedDialog implements ActionListener, WindowListener
{

  // message bundle
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  // image bundle
  private ImageBundle m_imgBundle;

  // session info
  private VdbIDLSession m_session;

  // config names
  private String m_configName = "";
  /**
   * Both stay empty unless the second constructor supplies them; layoutDialog replaces an empty
   * name with the database name when it fills the fields.
   */
  private String m_configDescription = "";

  // file name
  private String m_fileName = "";

  // Object to store configuration name and description
  private VboiInitParameters m_obj = null;
  private BufferedFrame m_frame = null;

  // UI Elements.
  private VtxGBPanel		m_mainPanel;
  private VtxButtonPanel	m_buttonPanel;
  private LWTextField	   	m_configNameField;
  private LWTextArea		m_configDescriptionField;
  private LWButton		   	m_okButton;
  private LWButton		   	m_cancelButton;
  /**
   * Read through isOkPressed; actionPerformed, okButton_Clicked and windowClosing set and clear
   * it.
   */
  private boolean okPressed = false;
  private boolean useWizard = false;
	
  // Layout constants.
  private static final int extMargin = 10;
  private static final int intMargin = 5;
	
	
  LWCheckbox storedConfigChkBox;
  LWCheckbox fileChkBox;
	
  LWTextField m_fileNameField;
	
  /**
   * mode == 0: Save as stored configuration
   * mode == 1: Save to .ora
   * mode == 2: Set Name and Description
   */
  int m_mode = 0;
  /**
   * Set by OK: true for modes 0 and 2, false for mode 1, and false until OK is pressed.
   */
  boolean m_bConfig = false;

  private PushButton browseButton;
	
  public VtoiSaveConfigDialog(BufferedFrame frame, VboiInitParameters obj, boolean fStoredConfig, ImageBundle imgBundle)
  {
    super(frame, msgBundle.getMessage("3149", false), true);
		
    // m_mode must be set before layoutDialog runs, because it decides which fields are created and
    // which defaults are filled.
    if (fStoredConfig == true) {
      m_mode = 0;
    }
    else {
      m_mode = 1;
    }
		
    m_imgBundle = imgBundle;
    m_obj = obj;
    layoutDialog();
    addWindowListener(this);
    m_frame = frame;
    // layoutDialog ends with pack, so centering after it uses the final dialog size.
    WindowUtils.centerWindow(this, frame);
  }


  public VtoiSaveConfigDialog(BufferedFrame frame, String configName, String desc, VboiInitParameters obj, ImageBundle imgBundle)
  {
    super(frame,msgBundle.getMessage("3046", false), true);
    m_configName = configName;
    m_configDescription = desc;
    m_imgBundle = imgBundle;
    m_obj = obj;
		
    layoutDialog();
    m_frame = frame;
    // m_mode is assigned only after layoutDialog, so the layout runs with the default 0;
    // layoutDialog treats 0 and 2 identically, so the result is the same.
    m_mode = 2;
    addWindowListener(this);
    WindowUtils.centerWindow(this, frame);
  }
	
  /**
   * Modes 0 and 2 get an optional logo, a name field and a description area, and mode 1 gets a
   * file name field and a browse button; the OK, Cancel and help buttons are common to all. Each
   * field exists only in its own mode, so code that touches a field must check m_mode the same
   * way.
   */
  public void layoutDialog()
  {
    m_mainPanel = new VtxGBPanel(new GridBagLayout());
    String temp = "";
		
    // Only mode 1 has its own intro text; modes 0 and 2 share one.
    if (m_mode == 1)
      temp = msgBundle.getMessage("4160", false);
    else
      temp = msgBundle.getMessage("4187", false);
		
    VtxConstrainedMLLabel VCMLL = new VtxConstrainedMLLabel((WordWrapper) WordWrapper.getTextWrapper(),
							    temp);
		
    VCMLL.setMinimumPreferred(true);
		
    m_mainPanel.add(VCMLL, -1, -1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
		    0.0, 0.0, extMargin, extMargin, 0, 0);
		
    LWLabel label = null;
		
    if ((m_mode == 0) || (m_mode == 2)) {
			
      Image img = m_imgBundle.getImage("1005");
			
      // The logo is optional, and a missing image only omits it.
      if (img != null) {
	ImageCanvas logo = new ImageCanvas(img);
	m_mainPanel.add(logo, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0,
			extMargin, extMargin, 0, 0);
      }
			
			
      // First line.
      temp = msgBundle.getMessage("3047", false);
      label = new LWLabel(temp);
      m_mainPanel.add(label, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, extMargin, extMargin, 0, 0);
      m_configNameField = new LWTextField();
      label.setLabelFor(m_configNameField);
      m_mainPanel.add(m_configNameField, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, extMargin, 0, 0, extMargin);

      // Second line.
      temp = msgBundle.getMessage("3048", false);
      label = new LWLabel(temp);
      m_mainPanel.add(label, -1, -1, 0,1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, extMargin, extMargin, 0, 0);


      m_configDescriptionField = new LWTextArea();
      label.setLabelFor(m_configDescriptionField);
      m_mainPanel.add(m_configDescriptionField, -1, -1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 1.0,
		      extMargin, extMargin, extMargin, extMargin);
    }
		
		
		
    if (m_mode == 1) {
      temp = msgBundle.getMessage("3150", false);

      label = new LWLabel(temp);
      m_mainPanel.add(label, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, extMargin, extMargin, 0, 0);
			
      m_fileNameField = new LWTextField();
      label.setLabelFor(m_fileNameField);
      m_mainPanel.add(m_fileNameField, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, extMargin, extMargin, 0, 0);
      browseButton = new PushButton(msgBundle.getMessage("3101", false));
      browseButton.addActionListener(this);
      m_mainPanel.add(browseButton, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, extMargin, extMargin, 0, extMargin);
			
    }
		
    m_buttonPanel = new VtxButtonPanel();
    m_okButton = new LWButton(msgBundle.getMessage("3095", false));
    m_okButton.setLeftmost(true);
    m_buttonPanel.add(m_okButton);
    m_okButton.addActionListener(this);
    m_okButton.setDefault(true);
    m_cancelButton = new LWButton(msgBundle.getMessage("3096", false));
    m_cancelButton.setRightmost(true);
    m_buttonPanel.add(m_cancelButton);
    m_cancelButton.addActionListener(this);

    String HELPBOOK = "master";
    String HELPTOPIC = "VtoiSaveConfigDialog";
    HelpButton help_button = new HelpButton();
    this.setHelpBook(HELPBOOK);
    this.setHelpTopic(HELPTOPIC);
    m_buttonPanel.add(help_button);
		
    setLayout(new BorderLayout());
    add("Center", m_mainPanel);
    add("South", m_buttonPanel);
    if ((m_mode == 0) || (m_mode == 2))	{
      // A blank name falls back to the database name, so the first constructor always starts with
      // that default.
      if (m_configName.equals("") == true) {
	m_configName = m_obj.getDBName();
      }
      m_configNameField.setText(m_configName);
      m_configDescriptionField.setText(m_configDescription);
    }
    else {
      String temp2 = "";
      // The default file name is the database name with colons turned into underscores plus
      // ".ora", with the default directory concatenated in front and no separator added; for
      // example, "db:1" becomes defaultDir + "db_1.ora".
      temp2 = m_obj.getDBName().replace(':', '_');
      m_fileName = temp2 + ".ora";

      String defaultDir = VtoiInitParamCurConfig.getDefaultDir();
			
      m_fileName = defaultDir +  m_fileName;
      temp = "";      if(m_fileName != null)
	temp = m_fileName;
      m_fileNameField.setText(temp);
    }
    // Escape key triggers the cancel button.
    this.addKeyListener(new ButtonKeyListener(27,m_cancelButton));
    MnemonicUtils.processMnemonic(this);
    // pack runs after every component is added, so the dialog is sized to fit them.
    pack();
  }
	
  /**
   * Returns the prefilled or defaulted name until OK is pressed, and the text of the name field
   * after that.
   */
  public String getConfigName() {
    return m_configName;
  }
	
  public String getConfigDescription() {
    return m_configDescription;
  }
	
  /**
   * Before OK this is the default path from layoutDialog; the browse button changes only the text
   * field, not this value.
   */
  public String getFileName() {
    return m_fileName;
  }
	
  public boolean isConfig() {
    return m_bConfig;
  }
	
  /**
   * Validates and stores the input for the current mode. Returning without dispose keeps the
   * dialog open for correction.
   */
  void okButton_Clicked() {
    if ((m_mode == 0) || (m_mode == 2)) {
      // Set before validation, so it stays true even when the input is rejected and the dialog
      // remains open.
      m_bConfig = true;
			
      try {
	m_configName = m_configNameField.getText();
	m_configDescription = m_configDescriptionField.getText();

	// An empty name, or one containing a single quote, gets a warning and the dialog stays open.
	if (m_configName.equals("") || (m_configName.indexOf("'") != -1)) {
	  AppAlert warnDialog = new AppAlert(m_frame, 0, 4);
	  warnDialog.setMessage(msgBundle.getMessage("3151", false));
	  warnDialog.runAlert();
	  return;
	}
	// An existing name needs confirmation, with the second button as the default. Any alert result
	// other than 1 returns and keeps the dialog open.
	if (m_obj.configExists(m_configName)) {
	  String msg = msgBundle.getMessage("3031", false) + " " + m_configName + msgBundle.getMessage("3115", false);
	  AppAlert alert = new AppAlert(m_frame, msg, 2, 3);
	  alert.setDefaultButton(2);
	  if (alert.runAlert() != 1) {
	    return;
	  }
	}
	dispose();
      }
      catch (VboDataSourceUpdateException obj) {
	// If the existence lookup throws, the dialog closes before the exception is shown, and
	// okPressed is cleared so the caller sees no save.
	dispose();
	AppAlert
	  essEx = new ExceptionAlert(m_frame, obj, 2, 1);
	essEx.runAlert();
	okPressed = false;
      }
    }
    else {
      m_bConfig = false;
      m_fileName = m_fileNameField.getText();
      String fileSeparator = System.getProperty("file.separator");
			
      if (m_fileName.equals("") == false) {
	// A bare name with no separator is resolved through
	// VtoiInitParamCurConfig.getFullPathForFileName; a path that contains the separator is used as
	// typed.
	if (m_fileName.indexOf(fileSeparator) == -1) {
	  m_fileName = VtoiInitParamCurConfig.getFullPathForFileName(m_fileName);
	}
	File f = new File(m_fileName);
	// An existing file needs the same confirmation as an existing configuration name.
	if (f.exists()) {
	  String msg = m_fileName + msgBundle.getMessage("3115", false);
	  AppAlert alert = new AppAlert(m_frame, msg, 2, 3);
	  alert.setDefaultButton(2);
	  if (alert.runAlert() != 1) {
	    return;
	  }
	}
	dispose();
      }
      else {
	// An empty file name shows an error and leaves the dialog open.
	String errStr = msgBundle.getMessage("3152", false);
	AppAlert
	  errDialog = new AppAlert(m_frame,errStr,0,4);
	errDialog.runAlert();
      }
    }
  }
	
  void cancelButton_Clicked()	{
    dispose();
  }
	
  /**
   * Places the dialog by thirds of the widths and quarters of the heights. For a 1200x900 screen
   * and a 300x200 dialog, x = 400 - 100 = 300 and y = 225 - 50 = 175.
   */
  void center()	{
    Dimension dlgSize = this.getSize();
    Dimension screenSize = this.getToolkit().getScreenSize();
    int x = (screenSize.width / 3) - (dlgSize.width / 3);
    int y = (screenSize.height / 4) - (dlgSize.height / 4);
    setLocation(new Point(x,y));
  }
	
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
		
    if (source == m_okButton) {
      // okPressed is set before the handler runs. A rejected input leaves the dialog open with the
      // flag already true, and the flag is reset by Cancel, closing the window or a failed
      // existence check.
      okPressed = true;
      okButton_Clicked();
    }
    else if (source == m_cancelButton) {
      okPressed = false;
      cancelButton_Clicked();
    }
    else if (source == browseButton) {
      // Only mode 1 creates browseButton; in the other modes it is null and never matches an event
      // source.
      browseButton_Clicked();
    }
  }
	
  public boolean isOkPressed() {
    return okPressed;
  }
	
  /**
   * Opens a save-mode file chooser that starts in the default directory when there is one, with
   * "*.ora" as the file name. It writes the chosen directory plus file name into the field; on
   * cancel, getFile returns null and the field is left unchanged.
   */
  void browseButton_Clicked() {
    /* Limit the file type to .ora files and display only those files. */
    FileDialog fd = new FileDialog(m_frame);
    String str = VtoiInitParamCurConfig.getDefaultDir();
				
    if(str != null) {
      fd.setDirectory(str);
    }
		
    fd.setFile("*.ora");
    fd.setMode(FileDialog.SAVE);
    fd.setVisible(true);
		
    if (fd.getFile() == null) {
      return;
    }
    String directoryName = fd.getDirectory();
    String fileName = fd.getFile();
    String fName = directoryName + fileName;
    m_fileNameField.setText(fName);
  }
	
  public void windowOpened(WindowEvent e) {
    // Focus goes to the first field of the current mode, which is the only one of the two that
    // exists.
    if (m_mode == 1) {
      m_fileNameField.requestFocus();
    }
    else {
      m_configNameField.requestFocus();
    }
  }
  public void windowClosing(WindowEvent e) {
    // Closing the window counts as a cancel.
    okPressed = false;
    dispose();
  }
  public void windowClosed(WindowEvent e) {  }
  public void windowIconified(WindowEvent e) {  }
  public void windowDeiconified(WindowEvent e) {  }
  public void windowActivated(WindowEvent e) {  }
  public void windowDeactivated(WindowEvent e) {  }
	
}
