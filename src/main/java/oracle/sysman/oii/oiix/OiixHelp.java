package oracle.sysman.oii.oiix;

import java.io.File;

import oracle.help.Help;
import oracle.help.library.helpset.HelpSet;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * The installer's online help: the help set oui.hs in the help directory of the installer
 * (the setting oracle.installer.oui_loc, under help/), read when help is first asked for.
 */
public class OiixHelp
{
   private static Help s_help;

   private OiixHelp()
   {
   }

   /** Shows the help topic; false (and a line in the log) when there is no help to show it from. */
   public static synchronized boolean displayInstHelp(String topic)
   {
      // The help set is read once. After a failure s_help stays null, so the next call tries to
      // read it again.
      if (s_help == null)
      {
         // Without oracle.installer.oui_loc, the help is looked for under the working directory.
         File hs = new File(System.getProperty("oracle.installer.oui_loc", "."), "help" + File.separator + "oui.hs");
         try
         {
            Help help = new Help();
            help.addBook(new HelpSet(hs.toURI().toURL()));
            s_help = help;
         }
         catch (Exception e)
         {
            OiiolTextLogger.appendText("No installer help at " + hs + ": " + e.getMessage());
            return false;
         }
      }
      return s_help.showTopic(null, topic);
   }
}
