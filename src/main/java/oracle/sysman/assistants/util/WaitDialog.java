package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Frame;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;

/**
 * A modal dialog with a message that shows while a piece of work runs in a thread of its own;
 * waitForProcessing returns when the work has ended. The work may change the message.
 */
public class WaitDialog extends BufferedDialog
{
  private WaitDialogProcess m_process;
  private ConstrainedMultiLineLabel m_label;
  private String m_message;

  public WaitDialog(Frame parent, String title, String message, WaitDialogProcess process)
  {
    super(parent, title, true);
    m_process = process;
    m_message = message;
    m_label = new ConstrainedMultiLineLabel(message);
    setLayout(new BorderLayout());
    add(m_label, BorderLayout.CENTER);
    setSize(400, 150);
  }

  public String getMessage()
  {
    return m_message;
  }

  public void setMessage(String message)
  {
    m_message = message;
    m_label.setText(message);
    // Repaints at once, so the new text shows without waiting for a queued repaint.
    m_label.paintImmediate();
  }

  /**
   * Runs the work while the dialog shows; returns when it has ended.
   */
  public void waitForProcessing()
  {
    // The work runs off the event thread so that the modal setVisible(true) below can keep
    // handling events and repaints while it runs.
    Thread worker = new Thread("WaitDialog")
    {
      public void run()
      {
        try
        {
          m_process.doProcessing();
        }
        catch (RuntimeException e)
        {
          Trace.out(e);
        }
        finally
        {
          // The hide is queued to the event thread. Hiding the dialog is what lets the modal
          // setVisible(true) below return.
          java.awt.EventQueue.invokeLater(new Runnable()
          {
            public void run()
            {
              setVisible(false);
            }
          });
        }
      }
    };
    if (getParent() != null && getParent().isShowing())
      WindowUtils.centerWindow(this, getParent());
    // The worker is started before setVisible(true) because that call blocks while the modal
    // dialog shows.
    worker.start();
    setVisible(true);
    try
    {
      // Waits until the work has fully ended, not just until it has queued the hide. On interrupt
      // the flag is restored and dispose still runs.
      worker.join();
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    dispose();
  }
}
