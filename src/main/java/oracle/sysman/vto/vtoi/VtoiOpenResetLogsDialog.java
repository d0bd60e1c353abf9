/*
 * Shows a dialog with one wrapped message plus OK, Cancel and Help, and reports only which of OK
 * or Cancel was pressed. actionPerformed sets okPressed before disposing, and closing the window
 * disposes with it unchanged, so callers check isOkPressed once the dialog is gone. The title
 * message is the same one the reset-logs choice dialog uses, but no option is offered here.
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
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;

public class VtoiOpenResetLogsDialog extends BufferedDialog implements ActionListener, WindowListener
{

  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  private ImageBundle m_imgBundle;
  private VtxGBPanel m_mainPanel;
  private VtxButtonPanel m_buttonPanel;
  private PushButton m_okButton, m_cancelButton;

  //Private Data Members
  private boolean okPressed = false;

  /**
   * Layout comes before centering, since centering uses the size that layoutDialog sets.
   */
  public VtoiOpenResetLogsDialog(BufferedFrame parent)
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

    String txtMsg = msgBundle.getMessage("3114", false);
    WordWrapper wrapper = (WordWrapper) WordWrapper.getTextWrapper();
    VtxConstrainedMLLabel mlLabel = new VtxConstrainedMLLabel(wrapper, txtMsg);
    m_mainPanel.add(mlLabel, -1, -1, 0, 0, 1, 
        GridBagConstraints.NORTHWEST,
        1.0, 1.0, 
        10, 10, 10, 10);

    m_buttonPanel = new VtxButtonPanel();
    m_okButton = m_buttonPanel.add(msgBundle.getMessage("3100", false));
    m_okButton.addActionListener(this);
    m_cancelButton = m_buttonPanel.add(msgBundle.getMessage("3121", false));
    m_cancelButton.addActionListener(this);
    HelpButton helpButton = new HelpButton();
    setHelpBook("master");
    setHelpTopic("VtoiOpenResetLogsDialog");
    m_buttonPanel.add(helpButton);

    // Two main panels
    setLayout(new BorderLayout());
    add("Center", m_mainPanel);
   
    add("South", m_buttonPanel);

    setSize(320, 200);

  }

  //Disposes the dialog when the ok button is clicked
  void okButton_Clicked()
  {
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

  public void windowOpened(WindowEvent entry)
  {}

  /**
   * Disposing here leaves okPressed untouched, so closing the window before any button reads as a
   * cancel.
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
