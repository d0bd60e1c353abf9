/*
 * Asks in a dialog whether the database should be opened with RESETLOGS or NORESETLOGS, offering
 * the two as grouped checkboxes with NORESETLOGS preselected. OK sets okPressed and records the
 * choice as its keyword before disposing; Cancel or closing the window disposes with okPressed
 * false. Callers read isOkPressed and getResetLogOption after the dialog is gone.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;

public class VtoiOpenIsResetLogsDialog extends BufferedDialog implements ActionListener, WindowListener
{

  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  private ImageBundle m_imgBundle;
  private LWCheckbox noResetLogChkBox, resetLogChkBox;
  private VtxGBPanel m_mainPanel;
  private VtxButtonPanel m_buttonPanel;
  private PushButton m_okButton, m_cancelButton;

  //Private Data Members
  private boolean okPressed = false;
  /**
   * Stays empty unless OK is pressed with a box checked; then holds NORESETLOGS or RESETLOGS.
   */
  String resetLogOption = "";

  /**
   * Layout comes before centering, since centering uses the size that layoutDialog sets.
   */
  public VtoiOpenIsResetLogsDialog(BufferedFrame parent)
  {
    super(parent, msgBundle.getMessage("3110", false), true);
    layoutDialog();
    this.addWindowListener(this);

    WindowUtils.centerWindow(this, parent);
  }

  public void layoutDialog()
  {

    //Create the main panel and place the stuff in it.    
    m_mainPanel = new VtxGBPanel(new GridBagLayout());

    String txtMsg = msgBundle.getMessage("3111", false);
    WordWrapper wrapper = (WordWrapper) WordWrapper.getTextWrapper();
    VtxConstrainedMLLabel mlLabel = new VtxConstrainedMLLabel(wrapper, txtMsg);

    m_mainPanel.add(mlLabel, -1, -1, 0, 1, 1, 
        GridBagConstraints.NORTHWEST, 
        1.0, 1.0, 
        10, 10, 10, 10);
    
    // Putting both checkboxes in one group makes them act as radio buttons, so checking one clears
    // the other.
    LWCheckboxGroup chkBoxGroup = new LWCheckboxGroup();
    String txtMsg1 = msgBundle.getMessage("3112", false);
    noResetLogChkBox = new LWCheckbox(txtMsg1, chkBoxGroup, false);
    
    m_mainPanel.add( noResetLogChkBox, -1, -1, 0, 1, 2, 
          GridBagConstraints.NORTHWEST, 
          1.0, 0.0,
          0, 20, 0, 0);
    
    String txtMsg2 = msgBundle.getMessage("3113", false);
    resetLogChkBox = new LWCheckbox(txtMsg2, chkBoxGroup, false);
        
    m_mainPanel.add(resetLogChkBox, -1, -1, 0, 1, 2, 
          GridBagConstraints.NORTHWEST, 
          1.0, 0.0,
          0, 20, 20, 0);

    m_buttonPanel = new VtxButtonPanel();
    m_okButton = m_buttonPanel.add(msgBundle.getMessage("3100", false));
    m_okButton.addActionListener(this);
    m_cancelButton = m_buttonPanel.add(msgBundle.getMessage("3121", false));
    m_cancelButton.addActionListener(this);
    HelpButton helpButton = new HelpButton();
    setHelpBook("master");
    setHelpTopic("VtoiOpenIsResetLogsDialog");
    m_buttonPanel.add(helpButton);

    // Two main panels
    setLayout(new BorderLayout());
    add("Center", m_mainPanel);
   
    add("South", m_buttonPanel);

    setSize(320, 200);

    // Preselecting here means OK without any click yields NORESETLOGS.
    noResetLogChkBox.setState(true);
    
  }

  //Stores the selected reset-logs option and disposes the dialog
  void okButton_Clicked()
  {
    if( noResetLogChkBox.getState() )
      //User wants to open the database in NORESETLOGS state.
      resetLogOption = "NORESETLOGS";
    else if( resetLogChkBox.getState() )
      //User wants to open the database in RESETLOGS state.
      resetLogOption = "RESETLOGS";
    
    dispose();
  }

  //Disposes the dialog when the cancel button is clicked
  void cancelButton_Clicked()
  {
    dispose();
  }

  /**
   * Centers on the whole screen, not the parent, using the current size: a 320 by 200 dialog on a
   * 1024 by 768 screen goes to (352, 284).
   */
  void center()
  {
    Dimension screenSize;
    Dimension frmSize = this.getSize();
    int x, y;

    //Center the window
    screenSize = this.getToolkit().getScreenSize();
    x = screenSize.width / 2 - frmSize.width / 2;
    y = screenSize.height / 2 - frmSize.height / 2;
    this.setLocation(new Point(x, y));
  }

  /**
   * okPressed is set before the handler disposes, so it already holds its final value when a
   * caller checks it.
   */
  public void actionPerformed(ActionEvent ae)
  {
    Object src = ae.getSource();

    if (src == m_okButton)
    {
      okPressed = true;
      okButton_Clicked();
    } else if (src == m_cancelButton)
    {
      okPressed = false;
      cancelButton_Clicked();
    }
  }

  public boolean isOkPressed()
  {
    return (this.okPressed);
  }

  public String getResetLogOption()
  {
    return( this.resetLogOption );
  }
  
  public void windowOpened(WindowEvent entry)
  {}

  /**
   * Disposing here leaves okPressed and resetLogOption as they are, so a first-time close reads as
   * a cancel.
   */
  public void windowClosing(WindowEvent entry)
  {
    dispose();
  }

  public void windowClosed(WindowEvent entry)
  {}

  public void windowIconified(WindowEvent entry)
  {}

  public void windowDeiconified(WindowEvent entry)
  {}

  public void windowActivated(WindowEvent entry)
  {}

  public void windowDeactivated(WindowEvent entry)
  {}

}
