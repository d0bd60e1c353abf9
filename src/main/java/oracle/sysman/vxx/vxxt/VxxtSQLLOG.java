package oracle.sysman.vxx.vxxt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * The SQL log: the statements that sessions send, written to one file. The SQL type says which
 * statements are logged (1: DDL, 2: DML, 3: both); it is 0 while logging is off. The file is
 * started anew when it grows past the maximum size (in megabytes); savePreviousLog keeps the
 * former one as file.bak.
 */
public final class VxxtSQLLOG
{
  private static int s_sqlType = 0;
  private static int s_configuredType = 3;
  private static int s_maxSizeMB = 50;
  private static boolean s_savePrevious = true;
  private static String s_file = null;
  private static PrintStream s_log = null;
  private static long s_written = 0;

  private VxxtSQLLOG()
  {
  }

  public static synchronized void setSqlType(int sqlType)
  {
    // The type is remembered always but takes effect only while a log is open; configure applies
    // it when it opens one.
    s_configuredType = sqlType;
    if (s_log != null)
      s_sqlType = sqlType;
  }

  public static synchronized int getSqlType()
  {
    return s_sqlType;
  }

  public static synchronized void setMaxLogOutputSize(int megabytes)
  {
    s_maxSizeMB = megabytes;
  }

  public static synchronized void setSavePreviousLog(boolean save)
  {
    s_savePrevious = save;
  }

  /** Opens the log file fileName and starts logging with the SQL type set before. */
  public static synchronized void configure(String fileName)
  {
    disableLogging();
    File f = new File(fileName);
    if (f.getParentFile() != null)
      f.getParentFile().mkdirs();
    if (s_savePrevious && f.exists())
    {
      File bak = new File(fileName + ".bak");
      bak.delete();
      f.renameTo(bak);
    }
    try
    {
      // With savePrevious the old file was moved to .bak and this truncates; otherwise it appends
      // and s_written starts from the existing length.
      s_log = new PrintStream(new FileOutputStream(f, !s_savePrevious), true);
      s_file = fileName;
      s_written = f.length();
      // Logging starts only once the stream has opened; on failure s_log stays null and the type
      // stays 0.
      s_sqlType = s_configuredType;
    }
    catch (IOException e)
    {
      VxxtTRACE.out("VxxtSQLLOG: cannot open " + fileName + ": " + e, 16);
    }
  }

  public static synchronized void disableLogging()
  {
    if (s_log != null)
      s_log.close();
    s_log = null;
    s_sqlType = 0;
  }

  public static synchronized void out(String sql)
  {
    if (s_log == null)
      return;
    s_log.println(sql);
    // Counts characters plus one per line; with 50 MB the file starts anew once this passes
    // 52,428,800. A maximum of 0 or less never starts anew.
    s_written += sql.length() + 1;
    if (s_maxSizeMB > 0 && s_written > (long)s_maxSizeMB * 1024 * 1024)
    {
      boolean save = s_savePrevious;
      int type = s_configuredType;
      // A rollover always keeps the full file as .bak, whatever the setting; both settings are put
      // back afterwards.
      s_savePrevious = true;
      configure(s_file);
      s_savePrevious = save;
      s_configuredType = type;
    }
  }
}
