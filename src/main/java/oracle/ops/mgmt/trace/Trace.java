/*
 * Process-wide static switches decide where trace lines go. out writes timestamped, thread-tagged
 * lines only while tracing is enabled: to the log file if one is open, and to standard error when
 * debug is on.
 */
package oracle.ops.mgmt.trace;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Trace output of the cluster tools: messages go to a log file once logging is enabled, and to
 * standard error while debug tracing is on; traceToStdOut always prints to standard output.
 */
public class Trace
{
   private static boolean s_enabled = false;
   private static boolean s_debug = false;
   private static int s_level = 0;
   private static PrintWriter s_log = null;

   public static synchronized void enableLogging(String logFile)
   {
      try
      {
         if (s_log != null)
            s_log.close();
         // Appends to the file with auto-flush, so each println reaches the file as written; any
         // prior log is closed first.
         s_log = new PrintWriter(new FileWriter(logFile, true), true);
      }
      catch (IOException ioe)
      {
         // On failure, file logging stops until enableLogging succeeds.
         s_log = null;
         System.err.println("Trace: cannot open " + logFile + ": " + ioe.getMessage());
      }
   }

   public static void enableDebugTracing()
   {
      s_debug = true;
   }

   public static void traceEnabled(boolean flag)
   {
      s_enabled = flag;
   }

   public static void setTraceLevel(int level)
   {
      s_level = level;
      // Level 0 or below also disables tracing. traceEnabled(true) alone leaves the level at 0, so
      // isLevelEnabled(1) stays false.
      s_enabled = level > 0;
   }

   public static boolean isLevelEnabled(int level)
   {
      return s_enabled && s_level >= level;
   }

   public static void out(String msg)
   {
      if (!s_enabled)
         return;
      String line = "[" + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " "
         + Thread.currentThread().getName() + "] " + msg;
      // Shares the lock of enableLogging, so s_log is not swapped mid-write and lines from
      // different threads stay whole.
      synchronized (Trace.class)
      {
         if (s_log != null)
            s_log.println(line);
         if (s_debug)
            System.err.println(line);
      }
   }

   public static void out(Throwable t)
   {
      if (!s_enabled || t == null)
         return;
      StringWriter sw = new StringWriter();
      t.printStackTrace(new PrintWriter(sw));
      out(sw.toString());
   }

   public static void traceToStdOut(String msg)
   {
      System.out.print(msg);
      System.out.flush();
      // Standard output gets the text even when tracing is off; out then adds it to the trace.
      out(msg);
   }
}
