/*
 * Shows a read-only summary text of initialization parameter changes, with an optional extra
 * message above it, a close button and a help button. The constructor stores the texts, builds the
 * layout, registers itself as window listener, packs, enlarges the dialog to at least 420 by 400
 * and centers it on the parent. Both the close button and closing the window dispose the dialog.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;

public class VtoiInitParamChangeSummaryDialog extends BufferedDialog implements ActionListener,
    WindowListener
{

  /**
   * A single static bundle is shared by every instance for the title and all labels.
   */
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  private ImageBundle m_imgBundle;
  private VdbIDLSession m_session;
  private String m_summaryText = "", m_additionalMessage = "";
  private VtxGBPanel m_mainPanel;
  private VtxButtonPanel m_buttonPanel;
  private LWTextArea summaryTextField;
  private PushButton m_cancelButton;
  private boolean okPressed = false;
  private boolean useWizard = false;

  private static final int extMargin = 10;
  private static final int intMargin = 5;

  /**
   * VtoiInitParamChangeSummaryDialog Constructor
   */
  public VtoiInitParamChangeSummaryDialog(BufferedFrame parent, String summaryText)
  {
    // Passing null makes layoutDialog skip the extra message label.
    this(parent, summaryText, null);
  }

  /**
   * VtoiInitParamChangeSummaryDialog Constructor
   */
  public VtoiInitParamChangeSummaryDialog(BufferedFrame parent, String summaryText,
                                          String additionalMessage)
  {
    // layoutDialog reads m_summaryText and m_additionalMessage, so both must be assigned before it
    // runs.
    super(parent, msgBundle.getMessage("6572", false), true);
    m_summaryText = summaryText;
    m_additionalMessage = additionalMessage;
    layoutDialog();
    addWindowListener(this);
    pack();
    // The packed size is only raised, never reduced. For example, a packed size of 380 by 450
    // becomes 420 by 450.
    Dimension dim = getSize();
    if (dim.width < 420)
      dim.width = 420;
    if (dim.height < 400)
      dim.height = 400;
    setSize(dim.width, dim.height);
    WindowUtils.centerWindow(this, parent);
  }

  public void layoutDialog()
  {
    m_mainPanel = new VtxGBPanel(new GridBagLayout());
    // Only null skips the label; an empty string still adds an empty one.
    if (m_additionalMessage != null)
    {
      // The numeric arguments use AWT constant values: -1 is GridBagConstraints.RELATIVE, 0 as
      // width is REMAINDER, fill 2 is HORIZONTAL and anchor 18 is NORTHWEST.
      m_mainPanel.add(new VtxConstrainedMLLabel((WordWrapper) WordWrapper.getTextWrapper(),
                                                m_additionalMessage), -1, 
                                                -1, 0, 1, 2, 18, 1.0,0.0, 10, 10, 0, 0);
    }
    String m_infoMessage = msgBundle.getMessage("6573", false);
    m_mainPanel.add(new VtxConstrainedMLLabel((WordWrapper) WordWrapper.getTextWrapper(), m_infoMessage),
                    -1, -1, 0, 1, 2, 18, 1.0,  0.0, 10, 10, 0, 0);
    summaryTextField = new LWTextArea();
    // Fill 1 is BOTH, and together with both weights at 1.0 the text area takes all leftover
    // space.
    m_mainPanel.add(summaryTextField, -1, -1, 0, 1, 1, 18, 1.0, 1.0, 10, 10, 
                    0, 10);

    m_buttonPanel = new VtxButtonPanel();
    m_cancelButton = m_buttonPanel.add(msgBundle.getMessage("6574", false));
    m_cancelButton.setLeftmost(true);
    m_cancelButton.setDefault(true);
    m_cancelButton.addActionListener(this);
    HelpButton helpButton = new HelpButton();
    setHelpBook("master");
    setHelpTopic("VtoiInitParamChangeSummaryDialog");
    m_buttonPanel.add(helpButton);

    // The dialog is not resizable, so the minimum size enforced in the constructor stays fixed.
    this.setResizable(false);
    this.setLayout(new BorderLayout());
    add("Center", m_mainPanel);
    add("South", m_buttonPanel);
    summaryTextField.setText(m_summaryText);
    // The text is set first and the area is then made read-only, so the user can read it but not
    // change it.
    summaryTextField.setEditable(false);
  }

  // Close the dialog on a button click.
  void cancelButton_Clicked()
  {
    dispose();
  }

  // Center the dialog on the screen.
  void center()
  {
    // This centers on the whole screen, not the parent. For example, a 420 by 400 dialog on a 1280
    // by 1024 screen goes to (430, 312).
    Dimension dim = this.getSize();
    Dimension d = this.getToolkit().getScreenSize();
    int x = (d.width / 2) - (dim.width / 2);
    int y = (d.height / 2) - (dim.height / 2);
    this.setLocation(new Point(x,y));
  }

  public void actionPerformed(ActionEvent acev)
  {
    // Only the close button is handled; events from any other source are ignored.
    if (acev.getSource() == m_cancelButton)
    {
      okPressed = false;
      cancelButton_Clicked();
    }
  }

  public boolean isOkPressed()
  {
    return okPressed;
  }

  public void windowActivated(WindowEvent acev)
  {
  }

  public void windowClosed(WindowEvent acev)
  {
  }

  public void windowClosing(WindowEvent acev)
  {
    // Closing the window disposes the dialog, the same as the close button.
    dispose();
  }

  public void windowDeactivated(WindowEvent acev)
  {
  }

  public void windowDeiconified(WindowEvent acev)
  {
  }

  public void windowIconified(WindowEvent acev)
  {
  }

  public void windowOpened(WindowEvent acev)
  {
  }
}
