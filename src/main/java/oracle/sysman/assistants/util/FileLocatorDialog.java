/*
 * Builds a dialog that asks for one file name: the description on top, a labeled text field with a
 * "..." browse button in the middle, and OK and Cancel at the bottom. The dialog listens to its
 * own buttons. Browsing fills the field from an AWT file chooser, OK stores the trimmed field text
 * and hides the dialog, and the caller reads getFilename afterwards.
 */
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Asks the user for a file: what it is for, a field for its name and a button to browse for it.
 * getFilename gives the name entered, or null when the dialog was cancelled.
 */
public class FileLocatorDialog extends BufferedDialogExt implements ActionListener
{
  private LWTextField m_file = new LWTextField(40);
  private PushButton m_browse;
  private PushButton m_ok;
  private PushButton m_cancel;
  private String m_filename;

  public FileLocatorDialog(StepContext context, String title, String description, String inputLabel)
  {
    // The owner frame comes from a static helper because no instance code can run before the super
    // call.
    super(topFrame(context), true);
    setTitle(title);
    ResourceBundle box = UtilResource.getUtilResource().getLocalizedMessageBoxResource();
    setLayout(new BorderLayout());
    add(new ConstrainedMultiLineLabel(description), BorderLayout.NORTH);
    EwtContainer input = new EwtContainer(new BorderLayout());
    LWLabel label = new LWLabel(inputLabel);
    label.setLabelFor(m_file);
    input.add(label, BorderLayout.WEST);
    input.add(m_file, BorderLayout.CENTER);
    m_browse = new PushButton("...");
    m_browse.addActionListener(this);
    input.add(m_browse, BorderLayout.EAST);
    add(input, BorderLayout.CENTER);
    EwtContainer buttons = new EwtContainer(new GridLayout(1, 2));
    // The button labels come from the localized message box bundle, whose English entries are in
    // MessageBoxList.
    m_ok = new PushButton(box.getString("okLabel"));
    m_cancel = new PushButton(box.getString("cancelLabel"));
    m_ok.addActionListener(this);
    m_cancel.addActionListener(this);
    buttons.add(m_ok);
    buttons.add(m_cancel);
    add(buttons, BorderLayout.SOUTH);
    pack();
  }

  /**
   * The dialog's owner is the UIMessageHandler's top-level frame when the handler is one and has a
   * frame; for any other handler it is a new, unshown Frame.
   */
  private static Frame topFrame(StepContext context)
  {
    MessageHandler handler = context.getMessageHandler();
    if (handler instanceof UIMessageHandler && ((UIMessageHandler) handler).getTopLevelFrame() != null)
      return ((UIMessageHandler) handler).getTopLevelFrame();
    return new Frame();
  }

  /**
   * Browse and OK are checked first; any other source can only be the Cancel button, which goes to
   * onCancel.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_browse)
    {
      FileDialog fd = new FileDialog((Frame) getParent(), getTitle(), FileDialog.LOAD);
      fd.setVisible(true);
      // When the chooser is cancelled, getFile returns null and the field keeps its text.
      if (fd.getFile() != null)
        m_file.setText(fd.getDirectory() + fd.getFile());
      fd.dispose();
    }
    else if (event.getSource() == m_ok)
    {
      m_filename = m_file.getText().trim();
      setVisible(false);
    }
    else
      onCancel();
  }

  public String getFilename()
  {
    // Blank input counts as no answer: pressing OK with "   " in the field stores "" after
    // trimming, and this returns null.
    return (m_filename != null && m_filename.length() > 0) ? m_filename : null;
  }
}
