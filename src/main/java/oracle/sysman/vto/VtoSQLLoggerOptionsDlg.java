/*
 * Presents a modal dialog for SQL logger options: an enable flag, a maximum row count, and a
 * choice among three grouped checkboxes that encodes a type of 1, 2 or 3. The constructor stores
 * the caller's values, and initPage builds the controls from them. The enable checkbox titles a
 * group box, and enableAll greys the options while it is cleared. OK copies the control states
 * straight into the fields and hides the dialog; Cancel only hides it, and callers read the result
 * through isOKPressed and the getters.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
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
import oracle.ewt.spinBox.NumericSpinBox;
import oracle.ewt.spinBox.SpinBuddy;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;

public class VtoSQLLoggerOptionsDlg
  extends BufferedDialog
  implements ActionListener, ItemListener
{
  private static MessageBundle m_msgBundle = new MessageBundle("Vto");
  private ImageBundle m_imgBundle;
  private VtxConstrainedMLLabel m_descLabel = null;
  private LWCheckbox            m_isEnableSQLLoggerChkbox = null;
  private LWLabel               m_maxRowsLabel = null;
  private NumericSpinBox        m_maxRowsSpinbox = null;
  private SpinBuddy             m_maxRowsSpinBuddy = null;
  private LWLabel               m_rowsLabel = null;
  private LWCheckboxGroup       m_sqlOptGroup = null;
  private LWCheckbox            m_ddlRadioButton = null;
  private LWCheckbox            m_dmlRadioButton = null;
  private LWCheckbox            m_bothRadioButton = null;
  private LWButton              okButton;
  private LWButton              cancelButton;
  private boolean               okPressed = false;
  /**
   * The constructor always replaces these initial values; the fields change again only when OK is
   * pressed.
   */
  private boolean               m_sqlLogEnabled = false; 
  private int                   m_maxRows = 10000;
  private int                   m_sqlType = 3;
  
  public VtoSQLLoggerOptionsDlg(BufferedFrame frame,
      boolean sqlLogEnabled, int maxRows, int sqlType)
  {
    // Make a modal dialog.
    super(frame, "", true);

    // The fields are set before initPage, which seeds the controls from them.
    m_sqlLogEnabled = sqlLogEnabled;
    m_maxRows = maxRows;
    m_sqlType = sqlType;

    setTitle(m_msgBundle.getMessage("10026", false));

    initPage();
    pack();
    WindowUtils.centerWindow(this, frame);
  }

  private void initPage()
  {
    setLayout(new BorderLayout());

    EwtContainer mainPanel = new EwtContainer();
    mainPanel.setLayout(new GridBagLayout());
    
    // margin is the common gap; radio_margin indents the three checkboxes further than the spinbox
    // row.
    int margin = 5;
    int radio_margin = 13;

    m_descLabel = 
      new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),
                                m_msgBundle.getMessage("10018", false));
    // The description takes row 0 of mainPanel with a 10 pixel top inset; the group box goes in
    // row 1.
    addComponent(mainPanel, m_descLabel, 
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 0, new Insets(10, margin, 0, 0), 0, 0, 1.0, 1.0);

    EwtContainer optionsPanel = new EwtContainer();
    optionsPanel.setLayout(new GridBagLayout());

    int row = 0;

    EwtContainer maxRowsPanel = new EwtContainer();
    maxRowsPanel.setLayout(new GridBagLayout());
    m_maxRowsLabel = new LWLabel(m_msgBundle.getMessage("10019", false));
    // The label sits at column 0 and the spinbox at column 1 of maxRowsPanel. weighty 0.0 on both
    // keeps this row from taking extra height.
    addComponent(maxRowsPanel, m_maxRowsLabel, 
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 0, new Insets(0, margin, 0, 0), 0, 0, 1.0, 0.0);

    // The spin box is built with the bounds 0 and 1000000, and the caller's count is then set as
    // its value.
    m_maxRowsSpinbox =  new NumericSpinBox(0, 1000000);
    m_maxRowsSpinBuddy = m_maxRowsSpinbox.getSpinBuddy();
    m_maxRowsSpinbox.setIntValue(m_maxRows);
    addComponent(maxRowsPanel, m_maxRowsSpinbox, 
        GridBagConstraints.WEST, GridBagConstraints.BOTH, 
        1, 1, 1, 0, new Insets(0, margin, 0, 0), 0, 0, 1.0, 0.0);

    // lower panel; contains sql options 

    EwtContainer sqlGroupPanel = new EwtContainer();
    sqlGroupPanel.setLayout(new GridBagLayout());
    m_sqlOptGroup = new LWCheckboxGroup();
    // label for the group.
    sqlGroupPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("10013", false)));
    // buttons
    m_ddlRadioButton = new LWCheckbox(m_msgBundle.getMessage("10014", false), m_sqlOptGroup,
      m_sqlType == 1);
    m_dmlRadioButton = new LWCheckbox(m_msgBundle.getMessage("10015", false), m_sqlOptGroup,
      m_sqlType == 2);
    m_bothRadioButton = new LWCheckbox(m_msgBundle.getMessage("10016", false), m_sqlOptGroup,
      m_sqlType == 3);

    addComponent(sqlGroupPanel, m_ddlRadioButton,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 0, new Insets(margin, radio_margin, 0, 0), 0, 0, 1.0, 1.0);
    addComponent(sqlGroupPanel, m_dmlRadioButton,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 1, new Insets(margin, radio_margin, 0, 0), 0, 0, 1.0, 1.0);
    addComponent(sqlGroupPanel, m_bothRadioButton,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 1, 0, 2, new Insets(margin, radio_margin, 0, 0), 0, 0, 1.0, 1.0);

    // maxRowsPanel spans two columns in row 0 of optionsPanel. After row++, the group panel takes
    // row 1 with gridheight 2 and 10 pixel side insets.
    addComponent(optionsPanel, // enclosing panel
        maxRowsPanel, 
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
        2, 1, 0, row,
        new Insets(0, margin, 0, margin), 0, 0, 1.0, 0.0);
    row++;

    addComponent(optionsPanel, // enclosing panel
        sqlGroupPanel, 
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
        1, 2, 0, row,
        new Insets(0, 10, margin, 10), 0, 0, 1.0, 0.0);

    //next add in the enable sql logger checkbox above the options panel.
    m_isEnableSQLLoggerChkbox = new LWCheckbox(m_msgBundle.getMessage("10017", false),
      null, false); // not in a group.
    m_isEnableSQLLoggerChkbox.setState(m_sqlLogEnabled);
    // enableAll needs the spinbox, label and checkboxes created above. The listener is added after
    // setState, so the initial state does not pass through itemStateChanged.
    enableAll(m_sqlLogEnabled);
    m_isEnableSQLLoggerChkbox.addItemListener(this);

   // Put the options in a panel with a titled border (Enable logger checkbox).
   addComponent(mainPanel, new GroupBoxContainer(m_isEnableSQLLoggerChkbox, optionsPanel),
       GridBagConstraints.WEST, GridBagConstraints.NONE, 1, 1, 0, 1,
       new Insets(margin, margin, margin, margin), 0, 0, 1.0, 1.0);

    EwtContainer contentPanel = new EwtContainer();
    contentPanel.setLayout(new BorderLayout());
    contentPanel.add(mainPanel, BorderLayout.NORTH);
    add(contentPanel, BorderLayout.CENTER);

    EwtContainer buttonPanel = new VtxButtonPanel();

    okButton = new LWButton (m_msgBundle.getMessage("3003", false));
    okButton.setLeftmost(true);
    okButton.addActionListener(this);
    buttonPanel.add(okButton);
    cancelButton = new LWButton (m_msgBundle.getMessage("3004", false));
    cancelButton.setRightmost(true);
    cancelButton.addActionListener(this);
    buttonPanel.add(cancelButton);

    HelpButton helpButton = new HelpButton();
    
    setHelpBook( "master");
    setHelpTopic("VtoSQLLoggerOptionsDlg");//specify the Topic
    buttonPanel.add(helpButton);

    add(buttonPanel, BorderLayout.SOUTH);
  }

  /**
   * OK writes the controls straight into the fields without setters or null checks; every control
   * read here exists once the constructor has run initPage. Type mapping: the both checkbox gives
   * 3, the ddl checkbox gives 1, and anything else gives 2. For example, choosing the first
   * checkbox fails the first test, matches the second, and sets 1.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == okButton)
    {
      okPressed = true;
      m_sqlLogEnabled = m_isEnableSQLLoggerChkbox.getState();
      m_maxRows = m_maxRowsSpinbox.getIntValue();
      if ( m_sqlOptGroup.getSelectedCheckbox() == m_bothRadioButton )
        m_sqlType = 3;
      else if ( m_sqlOptGroup.getSelectedCheckbox() == m_ddlRadioButton )
        m_sqlType = 1;
      else
        m_sqlType = 2;
      setVisible(false);
    }
    else if (event.getSource() == cancelButton)
    {
      // Cancel leaves every field at its constructor value.
      okPressed = false; 
      setVisible(false);
    }
  }

  /**
   * Reacts only to the enable checkbox and reads its current state to toggle the option controls.
   */
  public void itemStateChanged(ItemEvent event)
  {
    if (event.getSource() == m_isEnableSQLLoggerChkbox)
      enableAll(m_isEnableSQLLoggerChkbox.getState());
  }

  /**
   * Never disables the enable checkbox itself, so the options can be switched back on. Disabled
   * controls keep their values, and OK still reads them.
   */
  private void enableAll(boolean isEnabled)
  {
      m_maxRowsSpinbox.setEnabled(isEnabled);
      m_maxRowsLabel.setEnabled(isEnabled);
      m_ddlRadioButton.setEnabled(isEnabled);
      m_dmlRadioButton.setEnabled(isEnabled);
      m_bothRadioButton.setEnabled(isEnabled);
  }

  public boolean isOKPressed()
  {
    return okPressed;
  }

  /**
   * Returns the flag passed to the constructor, or the checkbox state if OK was pressed.
   */
  public boolean isSQLLoggerEnabled() { return m_sqlLogEnabled; }

  /**
   * The spinbox value captured on OK, otherwise the constructor's count.
   */
  public int getMaxRows()  { return m_maxRows; }

  /**
   * 1, 2 or 3 after OK; otherwise whatever int the caller passed in.
   */
  public int getSqlType() {
    return m_sqlType;
  }

  /**
   * Same helper as in the file options dialog: fresh constraints per call, and c must already use
   * a GridBagLayout or the cast fails.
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
}
