package oracle.sysman.oii.oiif.oiifm;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The installer's message boxes. In a silent session (oracle.installer.silent) or without a
 * display the message goes to the console and the log, and the default answer is taken.
 * Types: WARNING 10, ERROR 20, INFORMATION 30, QUESTION 50. Button sets: OK 1, OK_CANCEL 2,
 * YES_NO 3, YES_NO_CANCEL 4, RETRY_CANCEL 5. The answer is the number of the button chosen,
 * counted from 1 in the set's order.
 */
public class OiifmAlert
{
   public static final int WARNING = 10;
   public static final int ERROR = 20;
   public static final int INFORMATION = 30;
   public static final int QUESTION = 50;

   public static final int BUTTONS_OK = 1;
   public static final int BUTTONS_OK_CANCEL = 2;
   public static final int BUTTONS_YES_NO = 3;
   public static final int BUTTONS_YES_NO_CANCEL = 4;
   public static final int BUTTONS_RETRY_CANCEL = 5;

   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   private static boolean isInteractive()
   {
      // Either the silent property set to "true" (any case) or a headless display means no one can
      // be asked.
      return !Boolean.getBoolean("oracle.installer.silent") && !GraphicsEnvironment.isHeadless();
   }

   public static void displayError(String msg)
   {
      displayError(msg, OiixResourceBundle.getString(RES, "S_ERROR"));
   }

   public static void displayError(String msg, String title)
   {
      // Only OK is offered, so the answer is 1.
      displayAlert(title, msg, ERROR, BUTTONS_OK, 1);
   }

   public static int displayAlert(String title, String msg, int type, int buttons, int defaultButton)
   {
      // When no one can be asked, the answer is the default button.
      return displayAlert(title, msg, type, buttons, defaultButton, defaultButton);
   }

   /** silentAnswer is the answer taken when no one can be asked. */
   public static int displayAlert(String title, String msg, int type, int buttons, int defaultButton, int silentAnswer)
   {
      return displayAlert(title, msg, type, buttons, defaultButton, silentAnswer, true);
   }

   /** With bLog false the message is not written to the log. */
   public static int displayAlert(String title, String msg, int type, int buttons, int defaultButton,
                                  int silentAnswer, boolean bLog)
   {
      if (bLog)
         OiiolTextLogger.appendText(formatAlertMessageForLog(type, msg), OiiolTextLogger.LOG_WITHOUT_LEVEL);
      if (!isInteractive())
      {
         System.out.println(formatAlertMessageForLog(type, msg));
         // silentAnswer is returned as given, even if it is outside the button set.
         return silentAnswer;
      }
      String[] labels = buttonLabels(buttons);
      // INFORMATION and any unknown type show as information.
      int paneType = type == ERROR ? JOptionPane.ERROR_MESSAGE
                     : type == WARNING ? JOptionPane.WARNING_MESSAGE
                     : type == QUESTION ? JOptionPane.QUESTION_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
      // The default is clamped to the set: e.g. 0 gives the first button, and 5 with YES_NO gives
      // No.
      int def = Math.max(0, Math.min(labels.length - 1, defaultButton - 1));
      int ans = JOptionPane.showOptionDialog(null, msg, title, JOptionPane.DEFAULT_OPTION, paneType, null, labels,
                                             labels[def]);
      // Closing the box without a choice answers the last button: 2 (No) for YES_NO, 3 (Cancel)
      // for YES_NO_CANCEL, 1 for OK.
      return ans < 0 ? labels.length : ans + 1;
   }

   private static String[] buttonLabels(int buttons)
   {
      switch (buttons)
      {
      case BUTTONS_OK_CANCEL:
         return new String[] { "OK", "Cancel" };
      case BUTTONS_YES_NO:
         return new String[] { "Yes", "No" };
      case BUTTONS_YES_NO_CANCEL:
         return new String[] { "Yes", "No", "Cancel" };
      case BUTTONS_RETRY_CANCEL:
         return new String[] { "Retry", "Cancel" };
      // An unknown button set gets OK alone.
      default:
         return new String[] { "OK" };
      }
   }

   /** The message prefixed with its kind (ERROR:, WARNING:, INFO:), as it goes to a log or console. */
   public static String formatAlertMessageForLog(int type, String msg)
   {
      // QUESTION gets its own prefix; any other type, INFORMATION included, is INFO.
      String kind = type == ERROR ? "ERROR" : type == WARNING ? "WARNING" : type == QUESTION ? "QUESTION" : "INFO";
      return kind + ": " + msg;
   }
}
