package oracle.sysman.oii.oiio.oiiol;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The installer's text log (installActions&lt;timestamp&gt;.log). Text is kept in memory until
 * openLog names the log's directory, then written there; each entry has a level and is kept only
 * when the log level (the oracle.installer.logLevel setting, 0-6, default LOG_BASIC) is at least
 * that. closeLog copies the log to the places registered with registerCopyLogInfo.
 */
public class OiiolTextLogger
{
   public static final int LOG_WITHOUT_LEVEL = 0;
   public static final int LOG_SEVERE = 1;
   public static final int LOG_WARNING = 2;
   public static final int LOG_GENERAL = 3;
   public static final int LOG_BASIC = 4;
   public static final int LOG_DETAILED = 5;
   public static final int LOG_TRACE = 6;

   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   /**
    * Read once when the class loads; an unset or non-numeric setting gives LOG_BASIC, and later
    * changes go through setLogLevel.
    */
   private static int s_level = Integer.getInteger("oracle.installer.logLevel", LOG_BASIC).intValue();
   /**
    * Holds text logged before openLog, each line ended with the platform's line separator, as
    * println gives once the file is open.
    */
   private static StringBuffer s_pending = new StringBuffer();
   private static PrintWriter s_log;
   private static String s_logFile;
   private static List s_copyInfo = new ArrayList();

   public static int getLogLevel()
   {
      return s_level;
   }

   public static void setLogLevel(int level)
   {
      s_level = level;
   }

   /** Opens installActions&lt;timestamp&gt;.log in dir (made if missing) and writes what was logged so far into it. */
   public static synchronized void openLog(String dir, String timestamp) throws IOException
   {
      // A second openLog keeps the first file; its dir and timestamp are ignored.
      if (s_log != null)
         return;
      File d = new File(dir);
      d.mkdirs();
      File f = new File(d, "installActions" + timestamp + ".log");
      // Appends to an existing file of the same name and flushes at every println.
      s_log = new PrintWriter(new FileWriter(f, true), true);
      s_logFile = f.getPath();
      // Pending text goes in first so the file keeps the order in which text was logged.
      s_log.print(s_pending);
      s_log.flush();
      s_pending.setLength(0);
   }

   /** The log file, null while no log is open. */
   public static String getCurLogFileName()
   {
      return s_logFile;
   }

   /**
    * Synchronized with openLog so no text lands in the buffer after it has been emptied into the
    * file.
    */
   private static synchronized void write(String text)
   {
      if (s_log != null)
         s_log.println(text);
      else
         s_pending.append(text).append(System.getProperty("line.separator"));
   }

   public static void appendText(String text)
   {
      appendText(text, LOG_WITHOUT_LEVEL);
   }

   public static void appendText(String text, int level)
   {
      // LOG_WITHOUT_LEVEL (0) passes at any level of 0 or more, so the one-argument form writes
      // unless the level is set negative.
      if (level <= s_level)
         write(text);
   }

   public static void appendErrorText(String text)
   {
      // This form logs whatever the log level.
      write("SEVERE: " + text);
   }

   /** Error text at a level; with bToConsole it is written to standard error as well. */
   public static void appendErrorText(String text, boolean bToConsole, int level)
   {
      // The console gets the text whatever the level; only the log's copy is filtered.
      if (bToConsole)
         System.err.println(text);
      if (level <= s_level)
         write("SEVERE: " + text);
   }

   /** The exception and its stack trace. */
   public static void appendException(Throwable t)
   {
      StringWriter sw = new StringWriter();
      t.printStackTrace(new PrintWriter(sw));
      // trim drops the trailing line break of the stack trace, since write adds its own.
      write(sw.toString().trim());
   }

   /** Writes the text to the console and the log. */
   public static void writeMessageToConsole(String text)
   {
      System.out.println(text);
      write(text);
   }

   /**
    * Writes the runtime message of that id, formatted with args, to the console and the log; an
    * id that names no message is written as it is.
    */
   public static void writeMessageToConsole(String id, String[] args)
   {
      String text;
      try
      {
         text = OiixResourceBundle.getString(RES, id);
         // A missing message, or a lookup that throws, gives the id itself.
         if (text == null)
            text = id;
         else if (args != null)
            text = MessageFormat.format(text, (Object[]) args);
      }
      catch (RuntimeException e)
      {
         text = id;
      }
      writeMessageToConsole(text);
   }

   /** Where the log is to be copied when it is closed. */
   public static synchronized void registerCopyLogInfo(OiiolCopyLogInfo info)
   {
      s_copyInfo.add(info);
   }

   /** Closes the log and copies it to each registered place. */
   public static synchronized void closeLog()
   {
      if (s_log == null)
         return;
      // The writer is closed before copying so the copies hold all the text.
      s_log.close();
      s_log = null;
      // Places are copied in the order they were registered; an info registered twice is copied
      // twice.
      for (int i = 0; i < s_copyInfo.size(); i++)
         ((OiiolCopyLogInfo) s_copyInfo.get(i)).copyLog(s_logFile);
   }
}
