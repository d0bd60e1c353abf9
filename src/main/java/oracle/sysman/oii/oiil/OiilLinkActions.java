/*
 * Runs make as a child process, driven by the action's named inputs, and returns the command as
 * the action's log entry. make reads each input by name through input and builds the command list.
 * It logs the list, then runs it in the make file's directory with standard error merged into
 * standard output. The output is appended to logFile, or to the installer's log when no log file
 * is given. A nonzero exit, an I/O error or an interrupt becomes an OiilActionException.
 */
package oracle.sysman.oii.oiil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * The link library of this platform: its action make runs the make program (installMakePath) on
 * the make file (installMakeFileName) for the targets (installTarget, blank-separated) with the
 * arguments (installArguments), in the make file's directory; the output goes to logFile (the
 * installer's log when it is empty).
 */
public class OiilLinkActions
{
   public static Vector make(Vector inputs) throws OiilActionException
   {
      String make = (String) input(inputs, "installMakePath");
      String makeFile = (String) input(inputs, "installMakeFileName");
      String targets = (String) input(inputs, "installTarget");
      String[] args = (String[]) input(inputs, "installArguments");
      String logFile = (String) input(inputs, "logFile");
      String msg = (String) input(inputs, "progMsg");
      // A missing or blank installMakePath falls back to "make", which is then looked up on the
      // process's search path.
      if (make == null || make.trim().length() == 0)
         make = "make";
      List cmd = new ArrayList();
      cmd.add(make);
      cmd.add("-f");
      cmd.add(makeFile);
      // Targets are split on whitespace, so "install clean" gives two arguments; a null target
      // string adds none.
      for (StringTokenizer st = new StringTokenizer(targets == null ? "" : targets); st.hasMoreTokens();)
         cmd.add(st.nextToken());
      // Null and empty arguments are skipped, so make never gets a blank argument.
      for (int i = 0; args != null && i < args.length; i++)
         if (args[i] != null && args[i].length() > 0)
            cmd.add(args[i]);
      if (msg != null && msg.length() > 0)
         OiiolTextLogger.appendText(msg);
      OiiolTextLogger.appendText("Invoking " + cmd);
      // The parent of the absolute path, so "/a/b/Makefile" runs in /a/b; a relative name is
      // resolved against the current working directory first.
      File dir = new File(makeFile).getAbsoluteFile().getParentFile();
      try
      {
         Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
         // All output is read before waitFor, so the child cannot block on a full pipe while this
         // thread waits for it to exit.
         byte[] out = p.getInputStream().readAllBytes();
         int rc = p.waitFor();
         if (logFile != null && logFile.length() > 0)
         {
            // Opened in append mode, so earlier runs' output in the same file is kept.
            OutputStream log = new FileOutputStream(logFile, true);
            try
            {
               log.write(out);
            }
            finally
            {
               log.close();
            }
         }
         else
            OiiolTextLogger.appendText(new String(out));
         // The exit code is checked only after the output is saved, so a failing make still leaves
         // its output in the log.
         if (rc != 0)
            throw new OiilActionException("make " + targets + " of " + makeFile + " exited with " + rc);
      }
      catch (IOException e)
      {
         throw new OiilActionException("Cannot run " + cmd + ": " + e.getMessage(), e);
      }
      catch (InterruptedException e)
      {
         throw new OiilActionException("make " + targets + " of " + makeFile + " was interrupted", e);
      }
      // A single "command" element holds the list's string form, e.g. "[make, -f, Makefile,
      // install]".
      Vector log = new Vector();
      log.addElement(new OiilActionInputElement("command", cmd.toString()));
      return log;
   }

   /**
    * The first input with that name wins; a name that is absent reads as null.
    */
   private static Object input(Vector inputs, String name)
   {
      for (int i = 0; i < inputs.size(); i++)
      {
         OiilActionInputElement e = (OiilActionInputElement) inputs.elementAt(i);
         if (name.equals(e.getName()))
            return e.getObject();
      }
      return null;
   }
}
