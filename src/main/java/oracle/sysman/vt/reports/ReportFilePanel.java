package oracle.sysman.vt.reports;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxGBPanel;

/**
 * Builds the file name field, browse button and format combo box into a caller-supplied grid
 * panel, keeping the name's suffix and the selected format in step.
 */
public class ReportFilePanel extends EwtContainer
    implements ActionListener, ItemListener, TextListener {

  static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("EmSDK");
  static MessageBundle m_vtReportsMsgBundle;

  // default extract to directory
  String m_extractIntoDirectory = null;

  LWTextField m_fileNameTextField;

  protected PushButton m_browseButton;

  ComboBox m_formatComboBox;
  /**
   * Combo positions of each format; -1 means the format is not offered, so the matching
   * format...Option check is always false.
   */
  int HTML_OPTION_INDEX = -1;
  int TEXT_OPTION_INDEX = -1;
  int CSV_OPTION_INDEX = -1;

  protected VtxGBPanel m_mainPanel;
  private String m_defaultFileName = "report";
  protected Frame m_parentFrame;

  private GridBagLayout gridbag = new GridBagLayout();

  private boolean m_bTextOption = true;
  private boolean m_bCSVOption = true;

  private ReportFormatTypeChangeListener m_client;

  private boolean  m_bFileNameEdited;

  private BufferedDialog m_dialog = null;


  public ReportFilePanel(Frame parentFrame, VtxGBPanel panel, String defaultFileName, ReportFormatTypeChangeListener client)
  {
    m_mainPanel = panel;
    m_parentFrame = parentFrame;

    // A null or empty default keeps "report" as the base name.
    if((defaultFileName != null) && (!defaultFileName.equals("")))
    {
      m_defaultFileName = defaultFileName;
    }

    m_client = client;
  }

   public ReportFilePanel(Frame parentFrame, VtxGBPanel panel, String defaultFileName, ReportFormatTypeChangeListener client, boolean textOption) {
       this(parentFrame, panel, defaultFileName, client);

       m_bTextOption = textOption;
   }

    public ReportFilePanel(Frame parentFrame, VtxGBPanel panel, String defaultFileName, ReportFormatTypeChangeListener client, boolean textOption,
                           boolean csvOption) {
        this(parentFrame, panel, defaultFileName, client);

        m_bTextOption = textOption;
        m_bCSVOption = csvOption;
    }


    public void setDialog(BufferedDialog dialog) {
        m_dialog = dialog;
    }

  public void initializePanel()
  {
    // add File panels
    createFileNamePanel();
    createFileFormatPanel();
  }

  protected void createFileNamePanel() {

    String name = "";

    // text field for extractor file name
    LWLabel nameLabel  = new LWLabel(getMsg("3051"));
    MnemonicUtils.processMnemonic(nameLabel);
    m_mainPanel.add(nameLabel, -1,-1,1,1,0,java.awt.GridBagConstraints.WEST,0.0,0.0,10,10,0,0);

    m_fileNameTextField = new LWTextField();
    nameLabel.setLabelFor(m_fileNameTextField);

    // The report directory must be known before setFileNameDefault builds the full path.
    if(m_extractIntoDirectory == null) {
        m_extractIntoDirectory = getFullReportDirectory();
    }
    // The combo box does not exist yet here, so setFileNameDefault appends ".html".
    setFileNameDefault(m_defaultFileName);
    m_mainPanel.add(m_fileNameTextField, -1,-1,1,1,GridBagConstraints.HORIZONTAL,java.awt.GridBagConstraints.WEST,1.0,0.0,10,10,0,0);



    // Browsing
    m_browseButton = new PushButton(getMsg("3052"));
      MnemonicUtils.processMnemonic(m_browseButton);
    m_mainPanel.add(m_browseButton,-1,-1,0,1,0,GridBagConstraints.WEST,0,0,10,10,0,10);

    // hook up events
    m_browseButton.addActionListener(this);
    m_fileNameTextField.addTextListener(this);
  }

  protected void createFileFormatPanel() {
    // text field for extractor file format
    LWLabel formatLabel  = new LWLabel(getMsg("3053"));
      MnemonicUtils.processMnemonic(formatLabel);
    m_mainPanel.add(formatLabel, -1,-1,1,1,0,GridBagConstraints.WEST,0.0,0.0,10,10,0,0);
    m_formatComboBox = new ComboBox();
    m_formatComboBox.setEditable(false);
    m_formatComboBox.removeAll();
    m_formatComboBox.addItem(getMsg("3054"));
    // HTML is always index 0; CSV, when offered, comes before text, giving text index 1 or 2.
    HTML_OPTION_INDEX = 0;

    if (m_bCSVOption)
    {
        m_formatComboBox.addItem(getMsg("3056"));
        CSV_OPTION_INDEX = 1;
    }

    if (m_bTextOption)
    {
        m_formatComboBox.addItem(getMsg("3055"));
        if (m_bCSVOption)
        {
            TEXT_OPTION_INDEX = 2;
        }
        else
        {
          TEXT_OPTION_INDEX = 1;
        }
    }

    formatLabel.setLabelFor(m_formatComboBox);

    m_mainPanel.add(m_formatComboBox,-1,-1,0,1,0,GridBagConstraints.WEST,1.0,0.0,10,10,0,0);

    m_formatComboBox.addItemListener(this);
  }


  public void actionPerformed(ActionEvent evt)  {

    if ( evt.getSource() == m_browseButton ) {
      onBrowseButton();
      // Shows the owning dialog again after the native file dialog closes.
      if(m_dialog != null) m_dialog.show();
    }

    if(evt.getSource() == m_fileNameTextField) {
        onFileNameChange();
        // Enter in the field marks the name as edited, which stops later format changes from
        // rewriting it.
        m_bFileNameEdited = true;
    }
  }

  public void textValueChanged(TextEvent evt) {
    if(evt.getSource() == m_fileNameTextField) {
        onFileNameChange();
    }
  }

  public void itemStateChanged(ItemEvent evt) {
    if(evt.getSource() == m_formatComboBox) {
        onExtractTypeChange();
    }
  }

  // return true if format of extractor file is HTML
  public boolean formatHTMLOption()
  {
    return ((m_formatComboBox.getSelectedIndex() == HTML_OPTION_INDEX));
  }

  // return true if format of extractor file is TEXT
  public boolean formatTextOption()
  {
    return ((m_formatComboBox.getSelectedIndex() == TEXT_OPTION_INDEX));
  }

  // return true if format of extractor file is CSV
  public boolean formatCSVOption()
  {
    return ((m_formatComboBox.getSelectedIndex() == CSV_OPTION_INDEX));
  }

  // 0 = HTML, 1 = text, 2 = CSV, -1 = none
  public int getFormatOption()
  {
	  if (m_formatComboBox.getSelectedIndex() == HTML_OPTION_INDEX)
		  return 0;
	  else if (m_formatComboBox.getSelectedIndex() == CSV_OPTION_INDEX)
		  return 2;
	  else if (m_formatComboBox.getSelectedIndex() == TEXT_OPTION_INDEX)
		  return 1;
	  return -1;
  }

  // Everytime the filename changes, the extension is
  // evaluated to know whether the suffix is valid.
  // If valid, the appropriate format is checked.
  public void onFileNameChange() {
          // Get name
          String fileName = m_fileNameTextField.getText();

          // If extension is not valid, leave
          if(!hasGoodSuffix(fileName)) {
              // Names with more than one dot, such as "a.b.html", leave the format untouched.
              return;
          }

          // Update format with suffix.
          String format = getSuffix(fileName);

          // Unknown suffixes leave the format as it is; the view button is still refreshed below.
          if(format.equals("html")) {
              m_formatComboBox.select(HTML_OPTION_INDEX);
          } else if(format.equals("txt")) {
              m_formatComboBox.select(TEXT_OPTION_INDEX);
          } else if(format.equals("csv")) {
              m_formatComboBox.select(CSV_OPTION_INDEX);
          }
          m_formatComboBox.repaint();


    // enable buttons as appropriate
    m_client.setViewable( formatHTMLOption() );
  }


  // Action Handler for change in extract type format
  // Update filename with appropriate extension.
  public void onExtractTypeChange() {
          // Get name
          String fileName = m_fileNameTextField.getText();

          // Only rename when the extension is valid and the name was not edited
          if (hasGoodSuffix(fileName) && !m_bFileNameEdited)
          {
            // get name without suffix
            String name = stripGoodSuffix(fileName);
  
            // Update format with suffix.
            if(formatHTMLOption()) {
                 // For example "report.txt" becomes "report.html" when HTML is chosen; a name with
                 // no dot gains the suffix.
                 m_fileNameTextField.setText(name + ".html");
            } else if(formatTextOption()) {
                 m_fileNameTextField.setText(name + ".txt");
            } else if(formatCSVOption()) {
                 m_fileNameTextField.setText(name + ".csv");
            }
                  m_fileNameTextField.repaint();
          }    

          // enable buttons as appropriate
         m_client.setViewable( formatHTMLOption() );
  }


  private void onBrowseButton() {
      String selectedFile = showFileSave(m_parentFrame, getMsg("3064"), m_fileNameTextField.getText());

      if(selectedFile != null) {
  	// Setting the text also fires textValueChanged, so onFileNameChange runs twice here.
  	m_fileNameTextField.setText(selectedFile);
          m_fileNameTextField.repaint();
  	onFileNameChange();
      }

  }

  private String getMsg(String key) {
    return m_msgBundle.getMessage(key, false);
  }


  // set the default filename
  public void setFileNameDefault(String filename) {

  String temp_filename = filename;
  String blank = " ";
  String char_con = "_";
  String temp = null;
  String substr1 = null;
  String substr2 = null;
  int iindex = -1;

  // Every space becomes an underscore, e.g. "my daily report" gives "my_daily_report".
  iindex = temp_filename.indexOf(blank);

  while (iindex != -1)
  {
    substr1 = temp_filename.substring(0,iindex);
    substr2 = temp_filename.substring(iindex+1);
    temp_filename = substr1 + char_con + substr2;
    iindex = temp_filename.indexOf(blank);
  }
  filename = temp_filename;

    // append selected file format to file
    if(m_formatComboBox != null)
    {
      if(formatHTMLOption()) {
        filename = filename + ".html" ;
      } else if(formatTextOption()) {
        filename = filename + ".txt";
      } else if(formatCSVOption()) {
          filename = filename + ".csv";
      }
    }
    else
    {
      filename += ".html";
    }

    // set filename textfield to a filename with full path
    File file = new File(m_extractIntoDirectory, filename);
    temp = file.getAbsolutePath();

    m_fileNameTextField.setText(temp);
  }


  // set the default full filename with directory
  public void setFullFileNameDefault(String fullFileName) {

    // split full file name into directory and filename portions
    File file = new File(fullFileName);
    m_extractIntoDirectory = file.getParent();

    // set filename textfield to a filename with directory
    m_fileNameTextField.setText(file.getAbsolutePath());
  }

  public String getFileName() {

    // Get name of file and check
    String fileName = m_fileNameTextField.getText();

      // A dot in the file name part returns the text unchanged; only names without one get a
      // format suffix.
      if(fileName.indexOf('.', fileName.lastIndexOf(File.separatorChar) + 1) != -1) {
          return fileName;
      }
      String name = stripGoodSuffix(fileName);

      if(formatHTMLOption()) {
          return name + ".html";
      } else if(formatTextOption()) {
          return name + ".txt";
      } else if(formatCSVOption()) {
          return name + ".csv";
      }
      return fileName;
  }


  private String showFileSave(Frame frame, String title, String defaultName) {
    FileDialog dlg;

    // A null file from the dialog means it was dismissed.
    dlg = new FileDialog(frame, title, FileDialog.LOAD);
    dlg.setFile(defaultName);

    // start in the extract directory
    if((m_extractIntoDirectory != null) && (m_extractIntoDirectory.length() > 0)) {
        dlg.setDirectory(m_extractIntoDirectory);
    }

    dlg.show();

    if(dlg.getFile() == null) {
        return null;
    }

    // The chosen directory is remembered so later browsing and defaults start there.
    m_extractIntoDirectory = dlg.getDirectory();
    // getDirectory is concatenated directly, relying on it ending with a separator.
    return (dlg.getDirectory() + dlg.getFile());
  }



  // Checks that the part after the first dot contains no further dot.
  // If no suffix exists, this is OK.
  private boolean hasGoodSuffix(String fileName) {
      String suffix = getSuffix(fileName);

      return suffix.indexOf(".") == -1;
  }

  // strip everything from the first dot of the file name part on;
  // without a dot the string is returned unchanged
  private String stripGoodSuffix(String fileName) {
          int index = fileName.indexOf('.', fileName.lastIndexOf(File.separatorChar) + 1);
          if(index == -1) return fileName;
          return fileName.substring(0, index);
  }

  // get the 'suffix' of the filename. That is, if suffixfile.bob
  // this routine returns 'bob'
  private String getSuffix(String fileName) {
          int index = fileName.indexOf('.', fileName.lastIndexOf(File.separatorChar) + 1);
          if(index == -1) {
                  return ""; // empty
          }
          return fileName.substring(index+1);
  }


  public String getFormatSuffix()
  {
    return m_formatComboBox.getSelectedItem();
  }

  public String getDirectory()
  {
    return m_extractIntoDirectory;
  }

  public void  setDefaultDirectory()
  {
    m_extractIntoDirectory = getFullReportDirectory();
  }

  /**
   * Returns true when the file does not exist or the user picks alert button 1; any other answer
   * declines the overwrite.
   */
  public boolean confirmFileOverwrite() {
    File      f = new File(getFileName());

    if(!f.exists()) {
        return true;
    }

    String msg = getFileName() + getVtReportsBundle().getMessage("3035", false);
    AppAlert  alert = null;
    if (m_dialog != null)
     alert = new AppAlert(m_dialog, msg, 2, 3);
    else
      alert = new AppAlert(m_parentFrame, msg, 2, 3);
    // The second button is the default, so pressing Enter does not overwrite.
    alert.setDefaultButton(2);

    int result = alert.runAlert();
    if(result != 1) {
        return false;
    }

    return true;
  }

  /**
   * The reports bundle is loaded on first use and shared by all panels.
   */
  protected static MessageBundle getVtReportsBundle() {
      if (m_vtReportsMsgBundle == null) {
          m_vtReportsMsgBundle = MessageBundle.getMessageBundle("VtReports");
        }
      return m_vtReportsMsgBundle;
  }

  static String getFullReportDirectory() {
    return ReportGenerator.getFullReportDirectory();
  }

    public void showTextOption(boolean bView)
    {
    	// This does nothing when the state is unchanged, so the text item is never added twice.
    	if (m_bTextOption == bView)
    		return;
    	m_bTextOption = bView;

        if (m_bTextOption == true) // show
        {
            // Text is appended at the end of the list, after HTML and the optional CSV item.
            m_formatComboBox.addItem(getMsg("3055"));
            TEXT_OPTION_INDEX = m_bCSVOption ? 2 : 1;
        }
        else { // hide
        	m_formatComboBox.remove(getMsg("3055"));
        }
    	onExtractTypeChange();
    }
}
