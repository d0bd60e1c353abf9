/*
 * Dialog asking for an archive log destination: the constructor builds a label, a text field
 * prefilled with the given destination, and OK and Cancel buttons, then centres itself on the
 * parent frame. Button clicks arrive in actionPerformed, which records which button was pressed
 * and hands over to the matching handler. Callers read isOkPressed and getArchiveLogDest once it
 * has closed; the stored destination changes only when OK is pressed.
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
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;

public class VtoiArchiveDestDialog
  extends BufferedDialog
  implements ActionListener, WindowListener
{
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  private ImageBundle      m_imgBundle;
  private VdbIDLSession       m_session;
  private String              m_archiveLogDest = "";

  private VtxGBPanel       m_mainPanel;
  private VtxButtonPanel   m_buttonPanel;

  private LWTextField      m_archiveLogDestField;

  private PushButton       m_okButton, m_cancelButton;

  /**
   * True after a click on OK, false after Cancel; closing the window through its frame does not
   * change it.
   */
  private boolean          okPressed = false;
  private boolean          useWizard = false;

  /**
   * Outer padding, in pixels, passed in the grid constraints of the label and the field.
   */
  private static final int extMargin = 10;
  private static final int intMargin = 5;

  public VtoiArchiveDestDialog(BufferedFrame parent,
                                String archiveLogDest)
  {
    super(parent, msgBundle.getMessage("3093", false), true);
    
    m_archiveLogDest = archiveLogDest;

    // layoutDialog sets the fixed 320 by 150 size, so that size is already in place when the
    // window is centred.
    layoutDialog();
    addWindowListener(this);

    setHelpBook("master");
    setHelpTopic("VtoiArchiveDestDialog");
    WindowUtils.centerWindow(this, parent);
  }

  public void layoutDialog()
  {
    m_mainPanel = new VtxGBPanel(new GridBagLayout());

    // Archive log destination label
    String bufTxt = msgBundle.getMessage("3094", false);
    m_mainPanel.add(new LWLabel(bufTxt), -1, 0, 0, 1,
                    GridBagConstraints.HORIZONTAL,
                    GridBagConstraints.NORTHWEST, 1.0, 0.0,
                    extMargin, extMargin, 0, 0);

    // Archive log destination field
    m_archiveLogDestField = new LWTextField();
    m_mainPanel.add(m_archiveLogDestField, -1, 1, 0, 1,
                    GridBagConstraints.HORIZONTAL,
                    GridBagConstraints.NORTHWEST, 1.0, 0.0,
                    extMargin, extMargin, 0, extMargin);

    // Button panel
    m_buttonPanel = new VtxButtonPanel();
    m_okButton = m_buttonPanel.add(msgBundle.getMessage("3095", false));
    m_okButton.addActionListener(this);

    m_cancelButton = m_buttonPanel.add(msgBundle.getMessage("3096", false));
    m_cancelButton.addActionListener(this);


   // Dialog layout stuff
    setResizable(false);

    setLayout(new BorderLayout());
    add("Center", m_mainPanel);
    add("South", m_buttonPanel);

    // Fixed size of 320 by 150 pixels, since the dialog cannot be resized.
    setSize(320, 150);

    // Prefills the field with the destination passed to the constructor.
    m_archiveLogDestField.setText(m_archiveLogDest);
  }


  public String getArchiveLogDest()
  {
    return m_archiveLogDest;
  }

  void okButton_Clicked()
  {
    // The field text is stored even when it is empty, but the dialog closes only for non-empty
    // text, so an empty entry leaves it open.
    m_archiveLogDest = m_archiveLogDestField.getText();
    if (!m_archiveLogDest.equals(""))
      this.dispose();
  }

  void cancelButton_Clicked()
  {
    dispose();
  }

  /**
   * Places the dialog in the middle of the screen, e.g. a 1024 by 768 screen and a 320 by 150
   * dialog give x = 512 - 160 = 352 and y = 384 - 75 = 309.
   */
  void center()
  {
    Dimension dialogSize = getSize();
    Dimension screenSize = getToolkit().getScreenSize();
    int newX = screenSize.width / 2 - dialogSize.width / 2;
    int newY = screenSize.height / 2 - dialogSize.height /2;
    setLocation(new Point(newX, newY));
  }

  /**
   * Handles clicks from the two buttons this dialog listens to; events from any other source
   * change nothing.
   */
  public void actionPerformed(ActionEvent evt)
  {
    Object source = evt.getSource();

    if(source == m_okButton)
    {
       okPressed = true;
       okButton_Clicked();
    }
    else
      if(source == m_cancelButton)
      {
        okPressed = false;
        cancelButton_Clicked();
      }
  }

  public boolean isOkPressed()
  {
    return okPressed;
  }

  public void windowOpened(WindowEvent evt) { }

  /**
   * Closing from the window frame disposes the dialog without touching okPressed or the stored
   * destination.
   */
  public void windowClosing(WindowEvent evt)
  { dispose();
  }

  public void windowClosed(WindowEvent evt) {}

  public void windowIconified(WindowEvent evt) {}

  public void windowDeiconified(WindowEvent evt) {}

  public void windowActivated(WindowEvent evt) {}

  public void windowDeactivated(WindowEvent evt) {}
}
