/*
 * Shows messages in modal alerts over the stored frame and turns the button pressed into a
 * MessageHandler result. Each button set is shown with at most two alert buttons, OK plus NO or
 * CANCEL, and a two-entry table maps the first to its positive result and the second to its
 * negative one. The shorter overloads fall through to the full one with an OK button.
 */
package oracle.sysman.assistants.util;

import java.awt.Frame;

import oracle.ewt.alert.Alert;

/**
 * Shows the assistants' messages in alert boxes over the top-level frame: information, errors and
 * warnings, with the buttons asked for, and gives back the button the user pressed.
 */
public class UIMessageHandler implements MessageHandler
{
  private Frame m_frame;
  private String m_title;

  public UIMessageHandler(Frame frame, String title)
  {
    m_frame = frame;
    m_title = title;
  }

  public Frame getTopLevelFrame()
  {
    return m_frame;
  }

  public void setTopLevelFrame(Frame frame)
  {
    m_frame = frame;
  }

  /**
   * A BufferedFrame is stored like any other frame.
   */
  public void setTopLevelFrame(oracle.ewt.lwAWT.BufferedFrame frame)
  {
    m_frame = frame;
  }

  public int showMessage(String message)
  {
    return showMessage(message, INFORMATION);
  }

  public int showMessage(String message, int type)
  {
    return showMessage(message, type, OK, OK_RESULT);
  }

  private static int alertType(int type)
  {
    switch (type)
    {
      case ERROR:
        return Alert.ERROR;
      case WARNING:
        return Alert.WARNING;
      default:
        // INFORMATION and any unknown type get an information icon.
        return Alert.INFORMATION;
    }
  }

  /**
   * @param buttons OK, ABORT_IGNORE, YES_NO, OK_CANCEL ... of MessageHandler
   * @return the result of the button pressed (OK_RESULT, IGNORE, ABORT, YES, NO ...)
   */
  public int showMessage(String message, int type, int buttons, int defaultResult)
  {
    int alertButtons;
    int[] results;
    switch (buttons)
    {
      case YES_NO:
        // The first button of each pair maps to results[0] and the second to results[1]; for
        // example, pressing CANCEL under RETRY_ABORT returns ABORT.
        alertButtons = Alert.OK | Alert.NO;
        results = new int[] {YES, NO};
        break;
      case OK_CANCEL:
        alertButtons = Alert.OK | Alert.CANCEL;
        results = new int[] {OK_RESULT, CANCEL};
        break;
      case ABORT_IGNORE:
      case IGNORE_ABORT:
      // IGNORE_ABORT_SKIP is shown with the same two buttons, so it never yields a skip result.
      case IGNORE_ABORT_SKIP:
        alertButtons = Alert.OK | Alert.CANCEL;
        results = new int[] {IGNORE, ABORT};
        break;
      case RETRY_ABORT:
        alertButtons = Alert.OK | Alert.CANCEL;
        results = new int[] {RETRY, ABORT};
        break;
      case CONTINUE_ABORT:
        alertButtons = Alert.OK | Alert.CANCEL;
        results = new int[] {CONTINUE, ABORT};
        break;
      default:
        alertButtons = Alert.OK;
        // With only OK shown, both entries are OK_RESULT, so either mapping gives the same answer.
        results = new int[] {OK_RESULT, OK_RESULT};
    }
    Alert alert = new Alert(m_frame, message, alertType(type), alertButtons);
    if (m_title != null)
      alert.setTitle(m_title);
    int pressed = alert.runAlert();
    alert.dispose();
    if (pressed == Alert.OK)
      return results[0];
    if (pressed == Alert.NO || pressed == Alert.CANCEL)
      return results[1];
    // Any value from runAlert other than those three buttons returns the caller's default.
    return defaultResult;
  }
}
