package oracle.ops.wizardext;

import java.io.PrintStream;

/**
 * Console implementation of OutputHandler: every alert, warning and info message goes to one
 * PrintStream, and no user answer is ever read.
 */
public class CmdLineOutputHandler implements OutputHandler
{
    /**
     * m_steps and m_currStep are never read or written in this class.
     */
    PrintStream         m_out;
    String              m_steps;
    int                 m_currStep;

    public CmdLineOutputHandler(PrintStream out)
    {
        m_out=out;
    }

    /**
     * Prints a message to the output stream.
     * @param message The message to display.
     * @return always false.
     */
     public boolean displayAlert(String message)
     {
         m_out.println(message);
         return false;
     }

    /**
     * Prints a message, prefixed with its type, to the output stream.
     * @param message The message to display.
     * @param type The message type (such as an alert to the user, warning, etc)
     * @param buttons, The type of buttons which are to be displayed.
     * @param defaultButton, The default button to press.
     * @return The default button.
     */
    public int displayAlert(String message, int type, int buttons,
                        int defaultButton)
    {
        // The numeric type is printed as-is before the text, e.g. type 1 and "Disk full" give
        // "1:Disk full".
        String msg = type + ":" + message;
        displayAlert(msg);
        // No choice is made on the console, so the caller's default is reported as the button
        // pressed.
        return defaultButton;
    }

   /**
    * Overload displayAlert to accept an exception.
    * @param e Exception to pass
    * @return always false.
    */
   public boolean displayAlert(Exception e)
   {
      // Prints only the exception message; an exception with no message prints "null".
      return displayAlert(e.getMessage());
   }

   /**
    * Prints a warning to the output stream.
    * @param message The message to display.
    * @return always false.
    */
   public boolean displayWarning(String message)
   {
      return displayAlert(message);
   }

   /**
    * Prints information to the output stream.
    * @param message The message to display.
    * @return always false.
    */
   public boolean displayInfo(String message)
   {
      return displayAlert(message);
   }
}
