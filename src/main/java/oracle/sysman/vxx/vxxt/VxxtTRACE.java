package oracle.sysman.vxx.vxxt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The trace and log facade of the management server. A message goes out when tracing is enabled
 * and its level is at or above the trace level: low levels are detailed (2 is debug), 15 and 16
 * are warnings and errors. Output goes to standard out, or to the log file once logging is
 * enabled; the log file is rolled over when it grows past the maximum size (in megabytes),
 * keeping at most the maximum number of files.
 */
public final class VxxtTRACE
{
  /** The level of a message traced without one. */
  public static final int DEFAULT_LEVEL = 5;
  public static final int DEBUG_LEVEL = 1;

  private static boolean s_enabled = false;
  private static int s_level = DEFAULT_LEVEL;
  private static boolean s_toStdOut = true;
  private static boolean s_savePrevious = false;
  private static int s_maxSizeMB = 50;
  private static int s_maxFiles = 2;
  private static String s_logFile = null;
  private static PrintStream s_log = null;
  private static long s_written = 0;
  /**
   * SimpleDateFormat is not thread-safe; it is used only from write, which always runs under the
   * class lock.
   */
  private static final SimpleDateFormat s_stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

  private VxxtTRACE()
  {
  }

  public static synchronized void traceEnabled(boolean enabled)
  {
    s_enabled = enabled;
  }

  public static synchronized void setTraceLevel(int level)
  {
    s_level = level;
  }

  public static synchronized boolean isLevelEnabled(int level)
  {
    // Both conditions apply, so disabled tracing hides every level. With level 5, messages at 5
    // and 16 go out but 2 does not.
    return s_enabled && level >= s_level;
  }

  /** Turns tracing on at the debug level, to standard out. */
  public static synchronized void enableDebugTracing()
  {
    s_enabled = true;
    // Level 1 lets through every message at 1 or above; the output target is left as it is.
    s_level = DEBUG_LEVEL;
  }

  /**
   * Sets where trace goes: to the log file logFile when logToFile is set, to standard out when
   * toStdOut is set; savePrevious keeps the former log as a backup, and append adds to it.
   */
  public static synchronized void configure(boolean logToFile, boolean toStdOut,
      boolean savePrevious, boolean append, String logFile, boolean enabled)
  {
    s_toStdOut = toStdOut;
    s_savePrevious = savePrevious;
    // Passing enabled false leaves tracing as it was instead of turning it off.
    if (enabled)
      s_enabled = true;
    // A null or empty file name closes any open log, so trace goes back to standard out.
    if (logToFile && logFile != null && logFile.length() > 0)
      openLog(logFile, append);
    else
      closeLog();
  }

  public static synchronized void setSavePreviousLog(boolean save)
  {
    s_savePrevious = save;
  }

  public static synchronized void setMaxLogOutputSize(int megabytes)
  {
    s_maxSizeMB = megabytes;
  }

  public static synchronized void setMaxLogOutputFiles(int files)
  {
    s_maxFiles = files;
  }

  /** Sends trace to the file logFile from now on, instead of standard out. */
  public static synchronized void enableLogging(String logFile)
  {
    // Standard out is turned off, but if the file cannot be opened s_log stays null and print
    // still falls back to standard out.
    s_toStdOut = false;
    openLog(logFile, false);
  }

  /** Copies the current log file aside (logFile.bak), as after an abnormal exit. */
  public static synchronized void backup()
  {
    if (s_logFile == null)
      return;
    // Flushed so that the copy holds every line written so far.
    if (s_log != null)
      s_log.flush();
    File from = new File(s_logFile);
    File to = new File(s_logFile + ".bak");
    // Files.copy refuses an existing target, so the old backup is deleted first.
    to.delete();
    try
    {
      java.nio.file.Files.copy(from.toPath(), to.toPath());
    }
    catch (IOException e)
    {
      System.err.println("VxxtTRACE: backup of " + s_logFile + " failed: " + e);
    }
  }

  public static void out(String message)
  {
    out(message, DEFAULT_LEVEL);
  }

  public static synchronized void out(String message, int level)
  {
    if (isLevelEnabled(level))
      print(message);
  }

  public static void out(Throwable t)
  {
    out(t, DEFAULT_LEVEL);
  }

  public static synchronized void out(Throwable t, int level)
  {
    if (isLevelEnabled(level))
      print(String.valueOf(t));
  }

  /** The stack of the caller, when tracing is enabled. */
  public static void stackTrace()
  {
    // A new Throwable captures the caller's stack at this point; it is never thrown.
    stackTrace(new Throwable("stack trace"));
  }

  public static synchronized void stackTrace(Throwable t)
  {
    // Ignores the trace level: any enabled tracing prints the stack.
    if (!s_enabled || t == null)
      return;
    StringWriter sw = new StringWriter();
    t.printStackTrace(new PrintWriter(sw));
    print(sw.toString());
  }

  /** Always written, to standard out and to the log when one is open. */
  public static synchronized void traceToStdOut(String message)
  {
    System.out.println(message);
    if (s_log != null)
      write(message);
  }

  /** Trace from a finalizer: a resource that was not closed by its owner. */
  public static synchronized void finalizerOut(String message, int level)
  {
    if (isLevelEnabled(level))
      print("[finalizer] " + message);
  }

  private static void print(String message)
  {
    if (s_log != null)
      write(message);
    // Standard out gets the message when no log is open, or when it is asked for as well as the
    // file.
    if (s_log == null || s_toStdOut)
      System.out.println(message);
  }

  private static void write(String message)
  {
    // Only file lines carry a timestamp and thread name; the standard out copy is bare.
    String line = s_stamp.format(new Date()) + " [" + Thread.currentThread().getName() + "] "
        + message;
    s_log.println(line);
    s_log.flush();
    // Characters plus one for the newline. The log rolls once the count exceeds the limit, for
    // example past 52,428,800 with 50 MB; a limit of 0 or less never rolls.
    s_written += line.length() + 1;
    if (s_maxSizeMB > 0 && s_written > (long)s_maxSizeMB * 1024 * 1024)
      roll();
  }

  private static void openLog(String logFile, boolean append)
  {
    closeLog();
    s_logFile = logFile;
    File f = new File(logFile);
    if (f.getParentFile() != null)
      f.getParentFile().mkdirs();
    // When appending, the file stays where it is. Otherwise the old file is shifted aside only
    // when previous logs are saved, and is truncated when they are not.
    if (!append && s_savePrevious && f.exists())
      shift(f);
    try
    {
      // When appending, the count starts at the file's current length, so the roll limit includes
      // earlier content.
      s_written = append ? f.length() : 0;
      s_log = new PrintStream(new FileOutputStream(f, append), true);
    }
    catch (IOException e)
    {
      s_log = null;
      System.err.println("VxxtTRACE: cannot open log " + logFile + ": " + e);
    }
  }

  private static void closeLog()
  {
    if (s_log != null)
      s_log.close();
    s_log = null;
  }

  /** Renames logFile to logFile.1, logFile.1 to logFile.2 ..., dropping the oldest. */
  private static void shift(File f)
  {
    // With the default of 2 files, keep is 1: file.1 is deleted and the current file becomes
    // file.1. At least one backup is kept even for a maximum of 1 or less.
    int keep = Math.max(s_maxFiles - 1, 1);
    new File(f.getPath() + "." + keep).delete();
    // Renamed from the oldest down, so no file is overwritten before it has moved.
    for (int i = keep - 1; i >= 1; i--)
      new File(f.getPath() + "." + i).renameTo(new File(f.getPath() + "." + (i + 1)));
    f.renameTo(new File(f.getPath() + ".1"));
  }

  private static void roll()
  {
    String name = s_logFile;
    closeLog();
    // A roll always shifts, whatever savePrevious is; the renamed file leaves nothing for openLog
    // to shift again.
    shift(new File(name));
    openLog(name, false);
  }
}
