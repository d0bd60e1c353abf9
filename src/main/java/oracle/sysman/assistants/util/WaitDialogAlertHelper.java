package oracle.sysman.assistants.util;

import java.awt.EventQueue;

import oracle.ops.mgmt.trace.Trace;

/**
 * Shows a message through the message handler from any thread: while a wait dialog's work runs,
 * the message goes to the event thread and the caller waits for the answer (getResultValue).
 */
public class WaitDialogAlertHelper implements Runnable
{
  private MessageHandler m_handler;
  private String m_message;
  private int m_type = MessageHandler.INFORMATION;
  /**
   * A value of -1 means a plain message with no answer to return; m_result then stays OK_RESULT.
   */
  private int m_buttons = -1;
  private int m_default;
  private int m_result = MessageHandler.OK_RESULT;

  public WaitDialogAlertHelper(MessageHandler handler, String message)
  {
    this(handler, message, MessageHandler.INFORMATION);
  }

  public WaitDialogAlertHelper(MessageHandler handler, String message, int type)
  {
    m_handler = handler;
    m_message = message;
    m_type = type;
  }

  public WaitDialogAlertHelper(MessageHandler handler, String message, int type, int buttons, int defaultResult)
  {
    this(handler, message, type);
    m_buttons = buttons;
    m_default = defaultResult;
  }

  public void run()
  {
    if (m_buttons < 0)
      m_handler.showMessage(m_message, m_type);
    else
      m_result = m_handler.showMessage(m_message, m_type, m_buttons, m_default);
  }

  public int getResultValue()
  {
    return m_result;
  }

  public static void displayMessage(WaitDialogAlertHelper helper)
  {
    displayMessage(helper, 0);
  }

  /**
   * @param mode 1 to wait for the answer when not on the event thread; 0 to show it as it comes
   */
  public static void displayMessage(WaitDialogAlertHelper helper, int mode)
  {
    // Handlers that are not UI handlers, and calls already on the event thread, show the message
    // directly. invokeAndWait would throw if called from the event thread.
    if (!(helper.m_handler instanceof UIMessageHandler) || EventQueue.isDispatchThread())
    {
      helper.run();
      return;
    }
    try
    {
      // Any message with buttons is waited for, because its answer is read from getResultValue
      // after this returns. Mode 0 lets only plain messages go ahead without waiting.
      if (mode == 1 || helper.m_buttons >= 0)
        EventQueue.invokeAndWait(helper);
      else
        EventQueue.invokeLater(helper);
    }
    catch (Exception e)
    {
      // When the hand-off fails, the message is shown on the calling thread instead.
      Trace.out(e);
      helper.run();
    }
  }
}
