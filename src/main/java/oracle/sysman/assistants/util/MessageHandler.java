package oracle.sysman.assistants.util;

/**
 * Shows the assistants' messages: in a dialog (UIMessageHandler) or in the log of a silent run
 * (SilentMessageHandler). A message with buttons returns the answer, one of the results below.
 */
public interface MessageHandler
{
  // message types
  public static final int INFORMATION = 0;
  public static final int ERROR = 1;
  public static final int WARNING = 2;

  // button sets
  public static final int OK = 1;
  /**
   * The order of the words is the order of the buttons: ABORT_IGNORE and IGNORE_ABORT are
   * different sets of the same buttons.
   */
  public static final int ABORT_IGNORE = 2;
  public static final int YES_NO = 3;
  public static final int OK_CANCEL = 4;
  public static final int IGNORE_ABORT = 5;
  public static final int IGNORE_ABORT_SKIP = 6;
  public static final int RETRY_ABORT = 7;
  public static final int CONTINUE_ABORT = 8;

  // results (the answer of the pressed button)
  public static final int OK_RESULT = 1;
  /**
   * Results share numbers with the types and button sets (IGNORE is 2 like ABORT_IGNORE and
   * WARNING), so compare an answer only with these results.
   */
  public static final int IGNORE = 2;
  public static final int ABORT = 3;
  public static final int YES = 4;
  public static final int NO = 5;
  public static final int RETRY = 6;
  public static final int SKIP = 7;
  public static final int CANCEL = 8;
  public static final int CONTINUE = 9;

  /**
   * Shows an error message.
   */
  public int showMessage(String message);

  /**
   * Shows a message of the given type.
   */
  public int showMessage(String message, int type);

  /**
   * Shows a message of the given type with a set of buttons and returns the answer; the default
   * answer is what a silent run takes.
   */
  public int showMessage(String message, int type, int buttons, int defaultResult);
}
