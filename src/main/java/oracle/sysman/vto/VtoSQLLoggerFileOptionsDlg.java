/*
 * Presents a modal dialog for editing SQL logger file settings: a log file path, a maximum file
 * size, a save-previous flag, an enable flag, and a choice among three grouped checkboxes that
 * encodes an int type of 1, 2 or 3. The constructor copies the caller's values into fields, and
 * initPage builds the controls from those fields. enableAll greys the option controls whenever the
 * enable checkbox is cleared. Only the OK button copies control values back into the fields,
 * through the setters, before hiding the dialog; Cancel hides it and leaves the constructor values
 * in place.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.spinBox.NumericSpinBox;
import oracle.ewt.spinBox.SpinBuddy;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;

/**
 * One instance handles its own events: button clicks arrive through actionPerformed and changes of
 * the enable checkbox through itemStateChanged.
 */
public class VtoSQLLoggerFileOptionsDlg
  extends BufferedDialog
  implements ActionListener, ItemListener
{
  /**
   * Static, so one bundle serves every instance; the title and every label are fetched from it by
   * key.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vto");
  private ImageBundle m_imgBundle;
  private VtxConstrainedMLLabel m_descLabel = null;
  private LWCheckbox            m_isEnableSQLLoggerChkbox = null;
  private LWCheckbox            m_isSavePrevChkbox = null;
  private LWLabel               m_logFileLabel = null;
  private LWTextField           m_logFileField = null;
  private LWLabel               m_maxFileSizeLabel = null;
  private NumericSpinBox        m_maxFileSizeSpinbox = null;
  private SpinBuddy             m_maxFileSizeSpinBuddy = null;
  private LWLabel               m_mbLabel = null;
  private LWButton              m_browseButton = null;
  /**
   * Kept so onBrowseButtonClicked can parent its FileDialog on the same frame this dialog is
   * centered over.
   */
  private BufferedFrame         m_frame;
  /**
   * Makes the three checkboxes below mutually exclusive; actionPerformed reads its selection to
   * derive the type.
   */
  private LWCheckboxGroup       m_sqlOptGroup = null;
  private LWCheckbox            m_ddlRadioButton = null;
  private LWCheckbox            m_dmlRadioButton = null;
  private LWCheckbox            m_bothRadioButton = null;
  private LWButton              okButton;
  private LWButton              cancelButton;
  /**
   * Set true by OK and false by Cancel; it starts false, so it reads false unless OK was pressed.
   */
  private boolean               isOKPressed = false;
  /**
   * Result fields: seeded by the constructor, overwritten only when OK is pressed, and read
   * through the getters.
   */
  private String m_logFile = null; 
  private int    m_maxFileSize;
  private boolean m_isSavePrev;
  private boolean m_sqlLogEnabled;
  private int m_sqlType;
  
  public VtoSQLLoggerFileOptionsDlg(BufferedFrame frame,
      String logFile, int maxFileSize, boolean isSavePrev, 
      boolean sqlLogEnabled, int sqlType)
  {
    // Make a modal dialog.
    super(frame, "", true);
    m_frame = frame;

    m_logFile = logFile;
    m_maxFileSize = maxFileSize;
    m_isSavePrev = isSavePrev;
    m_sqlLogEnabled = sqlLogEnabled;
    m_sqlType = sqlType;

    // The title is set here because the super call receives an empty title.
    setTitle(m_msgBundle.getMessage("10026", false));

    // The fields must be assigned before initPage, which reads them to seed the controls; pack
    // then sizes the dialog to those controls before it is centered over the frame.
    initPage();
    pack();
    WindowUtils.centerWindow(this, frame);
  }

  private void initPage()
  {
    setLayout(new BorderLayout());

    EwtContainer mainPanel = new EwtContainer();
    mainPanel.setLayout(new GridBagLayout());
    
    // margin indents each option row from its group border; labelInset is the top gap above each
    // row.
    int margin = 12;
    int labelInset = 2;

    m_descLabel = new VtxConstrainedMLLabel(m_msgBundle.getMessage("10007", false));
    // The description takes row 0 of mainPanel; the group box holding all options goes in row 1.
    addComponent(mainPanel, m_descLabel, 
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 0, new Insets(labelInset, 5, 0, 0), 0, 0, 1.0, 1.0);

    // upper panel in the dialog; contains log file, max file size and 
    // save previous checkbox.


    EwtContainer logGroupPanel = new EwtContainer();
    logGroupPanel.setLayout(new GridBagLayout());
    logGroupPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("10008", false)));
    // row tracks the grid row inside logGroupPanel: 0 for the file path, 1 for the size, 2 for the
    // save checkbox.
    int row = 0;
    m_logFileLabel = new LWLabel(m_msgBundle.getMessage("10009", false));
    // The label spans columns 0 to 2 (gridwidth 3), so the field at gridx 3 and the button at
    // gridx 4 line up with the spinbox and its unit label on the next row.
    addComponent(logGroupPanel, m_logFileLabel,
        GridBagConstraints.WEST, GridBagConstraints.NONE, 
        3, 1, 0, row, new Insets(labelInset, margin, 0, 0), 0, 0, 1.0,1.0);

    m_logFileField = new LWTextField();
    m_logFileField.setColumns(35);
    // Shows the caller's path; whatever the user types here is kept only if OK is pressed.
    m_logFileField.setText(m_logFile); 
    addComponent(logGroupPanel, m_logFileField, 
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 3, row, new Insets(labelInset, 5, 0, 0), 0, 0, 1.0, 1.0);
    m_browseButton = new LWButton(m_msgBundle.getMessage("10010", false));
    addComponent(logGroupPanel, m_browseButton,
        GridBagConstraints.WEST, GridBagConstraints.NONE, 
        1, 1, 4, row, new Insets(labelInset, 5, 0, 0), 0, 0, 1.0,1.0);
    // Browse clicks reach actionPerformed, which hands them to onBrowseButtonClicked.
    m_browseButton.addActionListener(this);

    row++;
    m_maxFileSizeLabel = new LWLabel(m_msgBundle.getMessage("10011", false));
    addComponent(logGroupPanel, m_maxFileSizeLabel,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        3, 1, 0, row, new Insets(labelInset, margin, 0, 0), 0, 0, 1.0,1.0);

    // The spin box is built with the bounds 0 and 10000, and the caller's size is then set as its
    // value.
    m_maxFileSizeSpinbox =  new NumericSpinBox(0, 10000);
    m_maxFileSizeSpinBuddy = m_maxFileSizeSpinbox.getSpinBuddy();
    m_maxFileSizeSpinbox.setIntValue(m_maxFileSize);
    addComponent(logGroupPanel, m_maxFileSizeSpinbox,
        GridBagConstraints.WEST, GridBagConstraints.BOTH,
        1, 1, 3, row, new Insets(labelInset, 5, 0, 0), 0, 0, 1.0,1.0);
    
    m_mbLabel    = new LWLabel(m_msgBundle.getMessage("10025", false));
    addComponent(logGroupPanel, m_mbLabel,
        GridBagConstraints.WEST, GridBagConstraints.NONE, 
        1, 1, 4, row, new Insets(labelInset, 5, 0, 0), 0, 0, 1.0, 1.0);


    row++;
    m_isSavePrevChkbox = new LWCheckbox(m_msgBundle.getMessage("10012", false),
      null, false); // not in a group.
    m_isSavePrevChkbox.setState(m_isSavePrev);
    // gridwidth 5 lets this checkbox span all five columns used by the two rows above.
    addComponent(logGroupPanel, m_isSavePrevChkbox,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        5, 1, 0, row, new Insets(labelInset, margin, 0, 0), 0, 0, 1.0, 1.0);

    // lower panel; contains sql options 

    EwtContainer sqlGroupPanel = new EwtContainer();
    sqlGroupPanel.setLayout(new GridBagLayout());
    m_sqlOptGroup = new LWCheckboxGroup();
    // label for the group.
    sqlGroupPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("10013", false)));
    // buttons
    m_ddlRadioButton = new LWCheckbox(m_msgBundle.getMessage("10014", false),
      m_sqlOptGroup, m_sqlType == 1);
    m_dmlRadioButton = new LWCheckbox(m_msgBundle.getMessage("10015", false),
      m_sqlOptGroup, m_sqlType == 2);
    m_bothRadioButton = new LWCheckbox(m_msgBundle.getMessage("10016", false),
      m_sqlOptGroup, m_sqlType == 3);

    addComponent(sqlGroupPanel, m_ddlRadioButton,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 0, new Insets(labelInset, margin, 0, 0), 0, 0, 1.0, 1.0);
    addComponent(sqlGroupPanel, m_dmlRadioButton,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 1, new Insets(labelInset, margin, 0, 0), 0, 0, 1.0, 1.0);
    addComponent(sqlGroupPanel, m_bothRadioButton,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 2, new Insets(labelInset, margin, 0, 0), 0, 0, 1.0, 1.0);

    //Both panels contain the log file panel and the sql options panel 
    //arranged in two rows.
    EwtContainer optionsPanel = new EwtContainer();
    optionsPanel.setLayout( new GridBagLayout() );
    // logGroupPanel sits in row 0 and sqlGroupPanel in row 1. margin - 1 and margin / 2 give left
    // and right insets of 11 and 6, and only the lower panel gets a 5 pixel bottom inset.
    addComponent(optionsPanel, logGroupPanel,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 0, new Insets(labelInset, margin - 1, 0, margin/2), 0, 0, 1.0, 1.0);
    addComponent(optionsPanel, sqlGroupPanel,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 1, new Insets(labelInset, margin - 1, 5, margin/2), 0, 0, 1.0, 1.0);

    //next add in the enable sql logger checkbox above the options panel.
    m_isEnableSQLLoggerChkbox = new LWCheckbox(m_msgBundle.getMessage("10017", false),
      null, false); // not in a group.
    m_isEnableSQLLoggerChkbox.setState(m_sqlLogEnabled);
    // enableAll must run here, after every control it touches exists, or it would dereference a
    // null field. Calling it directly makes the initial enabled state match the checkbox. The
    // listener is registered only after setState, so the initial state never passes through
    // itemStateChanged.
    enableAll(m_sqlLogEnabled);
    m_isEnableSQLLoggerChkbox.addItemListener(this);

   // Put the options in a panel with a titled border (Enable logger checkbox).
   addComponent(mainPanel, new GroupBoxContainer(m_isEnableSQLLoggerChkbox, optionsPanel),
       GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 1, 1, 0, 1,
       new Insets(5, 5, 5, 5), 0, 0, 1.0, 1.0);


    EwtContainer contentPanel = new EwtContainer();
    contentPanel.setLayout(new BorderLayout());
    // In the NORTH slot of a BorderLayout, mainPanel keeps its preferred height at the top when
    // the dialog grows.
    contentPanel.add(mainPanel, BorderLayout.NORTH);
    
    add(contentPanel, BorderLayout.CENTER);

    // OK, Cancel and Help buttons
    EwtContainer buttonPanel = new VtxButtonPanel();

    // OK and Cancel both report to actionPerformed, which tells them apart by event source.
    okButton = new LWButton (m_msgBundle.getMessage("3003", false));
    okButton.setLeftmost(true);
    okButton.addActionListener(this);
    buttonPanel.add(okButton);
    cancelButton = new LWButton (m_msgBundle.getMessage("3004", false));
    cancelButton.setRightmost(true);
    cancelButton.addActionListener(this);
    buttonPanel.add(cancelButton);

    HelpButton helpButton = new HelpButton();
    
    // The help book and the topic are set on the dialog itself; the topic is this class's name.
    setHelpBook( "master");
    setHelpTopic("VtoSQLLoggerFileOptionsDlg");//specify the Topic
    buttonPanel.add(helpButton);

    add(buttonPanel, BorderLayout.SOUTH);
  }

  /**
   * Only the enable checkbox registers this listener, but the source check still keeps any other
   * item event from toggling the controls. The new state is read from the checkbox, not from the
   * event.
   */
  public void itemStateChanged(ItemEvent event)
  {
    if (event.getSource() == m_isEnableSQLLoggerChkbox)
      enableAll(m_isEnableSQLLoggerChkbox.getState());
  }

  /**
   * Toggles every option control but never the enable checkbox itself, so the user can always
   * switch the options back on. Disabling leaves their values untouched, and OK still copies them.
   */
  private void enableAll(boolean isEnabled)
  {
      m_isSavePrevChkbox.setEnabled(isEnabled);
      m_logFileLabel.setEnabled(isEnabled);
      m_logFileField.setEnabled(isEnabled);
      m_maxFileSizeLabel.setEnabled(isEnabled);
      m_maxFileSizeSpinbox.setEnabled(isEnabled);
      m_mbLabel.setEnabled(isEnabled);
      m_browseButton.setEnabled(isEnabled);
      m_ddlRadioButton.setEnabled(isEnabled);
      m_dmlRadioButton.setEnabled(isEnabled);
      m_bothRadioButton.setEnabled(isEnabled);
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == okButton)
    {
      // On OK each control is copied into its field through the setters before the dialog hides.
      isOKPressed = true;
      // set all the fields.
      if (m_logFileField != null)
        setLogFile(m_logFileField.getText());
      if (m_maxFileSizeSpinbox != null)
        setMaxFileSize(m_maxFileSizeSpinbox.getIntValue());
      if (m_isSavePrevChkbox != null)
        setIsSavePrev(m_isSavePrevChkbox.getState());
      if (m_isEnableSQLLoggerChkbox != null)
        setSqlLogEnabled(m_isEnableSQLLoggerChkbox.getState());
      if (m_ddlRadioButton != null &&  m_dmlRadioButton != null && 
        m_bothRadioButton != null)
      {
        // Type mapping: the both checkbox gives 3 and the ddl checkbox gives 1; any other result
        // gives 2. For example, if the middle checkbox is chosen, neither test matches and
        // setSqlType(2) runs.
        if (m_sqlOptGroup.getSelectedCheckbox() == m_bothRadioButton)
          setSqlType(3);
        else if (m_sqlOptGroup.getSelectedCheckbox() == m_ddlRadioButton)
          setSqlType(1);
        else
          setSqlType(2);
      }
      // Hiding rather than disposing keeps the fields readable through the getters afterwards.
      setVisible(false);
    }
    else if (event.getSource() == cancelButton)
    {
      // Cancel leaves the result fields at their constructor values, so the getters return what
      // the caller passed in.
      isOKPressed = false; 
      setVisible(false);
    }
    else if (event.getSource() == m_browseButton)
      onBrowseButtonClicked();
  }

  public boolean isOKPressed()
  {
    return isOKPressed;
  }

  /**
   * Builds a fresh GridBagConstraints on every call, so no settings carry over between components.
   * c must already use a GridBagLayout, or the cast throws ClassCastException. The argument order
   * is gridwidth, gridheight, then gridx, gridy.
   */
  public void addComponent(Container c, Component component, 
      int anchor, int fill, int gridwidth, int gridheight, int gridx, 
      int gridy, Insets insets, int ipadx, int ipady, double weightx, double weighty)
  {
      GridBagLayout    gridbag;
      GridBagConstraints gbc;
        gridbag = (GridBagLayout) c.getLayout();
        gbc = new GridBagConstraints();

        gbc.anchor = anchor;
        gbc.fill   = fill;
        gbc.gridheight   = gridheight;
        gbc.gridwidth   = gridwidth;
        gbc.gridx  = gridx;
        gbc.gridy   = gridy;
        gbc.insets = insets;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;
        gbc.weightx = weightx;
        gbc.weighty = weighty;

        gridbag.setConstraints(component, gbc);
        c.add(component);
  }
  
  /**
   * Opens an AWT FileDialog in load mode, starting in the directory part of the current path. The
   * chosen path goes only into the text field; it reaches m_logFile only if OK is pressed later.
   */
  void onBrowseButtonClicked()
  {
	//Create a file chooser
    
	FileDialog chooser = new FileDialog(m_frame);
	 
	String previousFileName = m_logFileField.getText();
	if(previousFileName != null)
	{
		// The directory is everything before the last platform separator. With "/tmp/logs/sql.log"
		// and separator "/", pos is 9 and the dialog opens in "/tmp/logs". A bare file name gives
		// pos -1, so the default directory is kept.
		int pos = previousFileName.lastIndexOf(System.getProperty("file.separator"));
		if(pos != -1)
		{			
			chooser.setDirectory(previousFileName.substring(0, pos));
		}
	}
	chooser.setMode(FileDialog.LOAD);
	// FileDialog is modal, so setVisible(true) returns only after the user closes it. getFile is
	// null when the user cancels, leaving the field unchanged.
	chooser.setVisible(true);
	if(chooser.getFile() == null)
		return;
        // The new path is the directory and the file name joined exactly as the dialog returns
        // them.
        String fileName = new StringBuffer().append(chooser.getDirectory()).
			append(chooser.getFile()).toString();
	m_logFileField.setText(fileName);
	return;
  }

  /**
   * Getters return the fields: the constructor's arguments, or the control values if OK has been
   * pressed.
   */
  public String getLogFile() { return m_logFile; }
  public int getMaxFileSize() { return m_maxFileSize; }
  public boolean getIsSavePrev() { return m_isSavePrev; }
  public boolean getSqlLogEnabled() { return m_sqlLogEnabled; }
  public int getSqlType() { return m_sqlType; }
  /**
   * Setters change only the fields, never the controls built in initPage; actionPerformed calls
   * them on OK.
   */
  public void setLogFile(String logFile) { m_logFile =logFile; }
  public void setMaxFileSize(int maxFileSize) { m_maxFileSize = maxFileSize; }
  public void setIsSavePrev(boolean isSavePrev) { m_isSavePrev = isSavePrev; }
  public void setSqlLogEnabled(boolean sqlLogEnabled) { m_sqlLogEnabled= sqlLogEnabled; }
  public void setSqlType(int sqlType) { m_sqlType = sqlType; }  
}
