/*
 * Extends the buffered dialog so that closing its window or pressing Escape calls onCancel, which
 * marks it cancelled and hides it. show centers it on a visible parent and clears the cancelled
 * flag before each showing.
 */
package oracle.sysman.assistants.util;

import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.util.WindowUtils;

/**
 * The dialogs of the assistants: closing the window (or pressing Escape) cancels them, and they
 * show centered on their frame.
 */
public class BufferedDialogExt extends BufferedDialog
{
  private boolean m_bCancelled = false;

  public BufferedDialogExt(Frame parent, boolean modal)
  {
    super(parent, modal);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        onCancel();
      }
    });
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
          onCancel();
      }
    });
  }

  /**
   * The user cancelled: the dialog closes.
   */
  protected void onCancel()
  {
    // Hides without disposing, so the caller can read isCancelled and reuse or dispose the dialog.
    m_bCancelled = true;
    setVisible(false);
  }

  public boolean isCancelled()
  {
    return m_bCancelled;
  }

  public void show()
  {
    if (getParent() != null && getParent().isShowing())
      WindowUtils.centerWindow(this, getParent());
    // Reset on every show, so isCancelled reports only the latest showing.
    m_bCancelled = false;
    super.show();
  }
}
