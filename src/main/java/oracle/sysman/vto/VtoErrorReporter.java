package oracle.sysman.vto;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Error reporting dialog for Vto.
 * This dialog will display a message along with details if supplied.
 * Supplied details can include text and/or exception stacktrace.
 */
public class VtoErrorReporter 
	   extends BufferedDialog implements ActionListener, WindowListener
{
  private String m_detailMsg = null;
  private Throwable m_detailException = null;
  private PushButton m_dismissButton = null;
  private PushButton m_detailsButton = null;
  private BufferedDialog m_detailsViewer = null;
  private GridBagLayout m_gbl = null;
  private static oracle.sysman.emSDK.common.nls.MessageBundle msgBundle = 
      new oracle.sysman.emSDK.common.nls.MessageBundle("Vto");
 
  /**
   * Constructor
   * The detailMsg and/or detailException can be null.  If both are null,
   * a "Details..." button will not be added to the dialog.
   *
   * @param owner The parent component of this dialog can be null.
   * @param msg The primary error message to be displayed.
   * @param detailMsg Additional details regarding the error.
   *        If this is null, then <code>detailException</code> must
   *        not be null in order for a "Details..." button to be
   *        displayed.  If <code>detailException</code> is also null,
   *        then no "Details..." button will be added.
   * @param detailException A generic exception that will be
   *        interrogated to produce a stack trace.  If this is null
   *        and <code>detailMsg</code> is also null then no 
   *        "Details..." button will be added.
   */
  public VtoErrorReporter(BufferedFrame owner, String msg,
                          String detailMsg, Throwable detailException)
  { 
    super(owner, true);

    // Title
    String titleStr = msgBundle.getMessage("3100", false);
    setTitle(titleStr);
    
    m_detailMsg = detailMsg;
    m_detailException = detailException;

    // The Details button exists only when there is a detail message or an exception to show;
    // m_detailsButton stays null otherwise.
    boolean addDetailsButton = ((detailMsg == null) && (detailException == null))
                               ? false : true;

    // Dismiss button
    String dismissStr = msgBundle.getMessage("3003", false);
    m_dismissButton = new PushButton(dismissStr);

    // Details button
    if (addDetailsButton)
    {
      String detailsStr = msgBundle.getMessage("3101",
                                               false);
      m_detailsButton = new PushButton(detailsStr);
    }

    m_gbl = new GridBagLayout();
    setLayout(m_gbl);

    // Use default constraints
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    // The message area spans the full width and takes all spare space, while the button row below
    // has zero vertical weight.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.weightx = 100;
    gbc.weighty = 100;

    final int msgLabelHeight = 50;
    
    // NOTE: The convention used here to handle the sizing is the
    // 100 == 100%.  Things haved to ultiliized in the rows and
    // columns population the grid.
    int dialogHeight = 100 + msgLabelHeight;
    int dialogWidth = 300;

    LWTextArea ta = new LWTextArea(msg);
    ta.setEditable(false);      // HINT: This is used for "readonly" mode
    ScrollBox msgs = new ScrollBox(ta, 2, 0);

    m_gbl.setConstraints(msgs, gbc);
    add(msgs);

    // This moves us to a new row
    gbc.gridy = 5;
    gbc.gridx = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx   = 50;
    gbc.weighty = 0;

    // Add the details button if required
    if (addDetailsButton)
    {
        gbc.gridwidth = 1;
        m_gbl.setConstraints(m_detailsButton, gbc);
        add(m_detailsButton);
        // With the Details button in column 0, Dismiss moves to column 1; without it, Dismiss sits
        // alone in column 0 with the full-width span set above.
        gbc.gridx = 1;
        m_detailsButton.addActionListener(this);
    }

    m_gbl.setConstraints(m_dismissButton, gbc);
    add(m_dismissButton);
    m_dismissButton.addActionListener(this);
    addWindowListener(this);

    // Set the initial size
    setSize(dialogWidth, dialogHeight);
    // The dialog is modal, so this call may block until it is dismissed; centering the window
    // comes after it returns.
    show();

    WindowUtils.centerWindow(this, owner);
    
    return;
  }
  
  /**
   * Event handler for dialog pushbuttons.
   * @param e The event.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_dismissButton)
    {
      // Dismiss this dialog
      dispose();
    }
    else if (e.getSource() == m_detailsButton)
    {
      // Disable the details button
      m_detailsButton.setEnabled(false);
      
      // Populate wih as many rows as needed to show the details
      // and increase the dialog's height
      GridBagConstraints nextRow = new GridBagConstraints();
      // Growth is added to the current size, e.g. a 300x150 dialog becomes 600x350 when both a
      // detail message (+50 high) and a stack trace (+150 high, +300 wide) are shown.
      int newDialogHeight = getSize().height;
      int newDialogWidth  = getSize().width;
              
      if (m_detailMsg != null)
      {
        String detailHeader = msgBundle.getMessage("3102",
                                                   false);
        nextRow.gridx = 0;
        nextRow.gridy = 1;
        nextRow.gridwidth = GridBagConstraints.REMAINDER;
        nextRow.fill = GridBagConstraints.NONE;
        nextRow.anchor = GridBagConstraints.WEST;
        nextRow.weightx = 0;
        nextRow.weighty = 0;
        LWLabel detailLabel = new LWLabel(detailHeader);
        m_gbl.setConstraints(detailLabel, nextRow);
        add(detailLabel);

        nextRow.gridy = 2;        
        nextRow.fill = GridBagConstraints.HORIZONTAL;
        nextRow.anchor = GridBagConstraints.NORTHWEST;
        nextRow.weightx = 100;
        // The stack trace area below uses weight 400 against 200 here, so it gets twice as much of
        // any extra height.
        nextRow.weighty = 200;
        LWTextArea ta = null;
        ta = new LWTextArea(m_detailMsg);
        ta.setEditable(false);      // HINT: This is used for "readonly" mode
        ScrollBox msgs = new ScrollBox(ta, 2, 0);
        
        m_gbl.setConstraints(msgs, nextRow);
        add(msgs);
        newDialogHeight += 50;
      }
      
      if (m_detailException != null)
      {
        String stackHeader = msgBundle.getMessage("3103",
                                                  false);
        nextRow.gridy = 3;
        nextRow.gridwidth = GridBagConstraints.REMAINDER;
        nextRow.fill = GridBagConstraints.NONE;
        nextRow.anchor = GridBagConstraints.WEST;
        nextRow.weightx = 0;
        nextRow.weighty = 0;
        LWLabel stackLabel = new LWLabel(stackHeader);
        m_gbl.setConstraints(stackLabel, nextRow);
        add(stackLabel);

        nextRow.gridy = 4;        
        StringWriter sWriter = new StringWriter();
        // Auto-flush on the PrintWriter means sWriter holds the full trace before toString is
        // called.
        PrintWriter pWriter = new PrintWriter(sWriter, true);
        m_detailException.printStackTrace(pWriter);
        String stack = sWriter.toString();
        nextRow.fill = GridBagConstraints.HORIZONTAL;
        nextRow.anchor = GridBagConstraints.NORTHWEST;
        nextRow.weightx = 100;
        nextRow.weighty = 400;
        LWTextArea ta = null;
        ta = new LWTextArea(stack);
        ta.setEditable(false);      // HINT: This is used for "readonly" mode
        ScrollBox msgs = new ScrollBox(ta, 2, 0);
        
        m_gbl.setConstraints(msgs, nextRow);
        add(msgs);
        newDialogHeight += 150;
        newDialogWidth += 300;
      }

      setSize(newDialogWidth, newDialogHeight);
      // Components added after the dialog was shown need validate() before they are laid out.
      validate();
    }
  }

  // Functions for a WindowListener interface
  public void windowActivated(WindowEvent ev) {}
  public void windowClosed(WindowEvent ev) {}
  public void windowClosing(WindowEvent ev)
  {
    dispose();
  }
  public void windowDeactivated(WindowEvent ev) {}
  public void windowDeiconified(WindowEvent ev) {}
  public void windowIconified(WindowEvent ev) {}
  public void windowOpened(WindowEvent ev) {}

}
