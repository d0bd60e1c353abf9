/*
 * Configures java.util.logging for the "oracle.sysman.emcp" logger and writes its records to files
 * under ORACLE_HOME. A static initializer loads a properties file into the LogManager, defaults
 * the level to INFO and opens a timestamped emca log in the log directory. Later calls can move
 * that log to another directory or add a second log file seeded with its contents. removeLockFiles
 * closes both handlers and deletes their .lck files. The static fields share the current handlers,
 * directory and file names among all these methods.
 */
package oracle.sysman.emcp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.exception.FileUtilException;
import oracle.sysman.emcp.resource.ResourceBundleManager;

/**
 * This class provides manages taking care of logging
 *
 *
 */

public class EMCALogManager
{
  private static Logger            m_logger;

  // /////////////////////////////////////////////////////////////////////////////
  private static FileHandler       s_emcaFileHandler;            // emca.log
  private static FileHandler       s_dbcaFileHandler;            // dbca.log
  /**
   * Bare file name; the full path is always s_emcaLogDir, a separator, then this name.
   */
  private static String            s_emcaLogFile;
  /**
   * Full path as given to addLogFile, recorded only when its handler opened.
   */
  private static String            s_dbcaLogFile;
  private static String            s_emcaLogDir;
  // /////////////////////////////////////////////////////////////////////////////

  // Static initializer
  static
  {
    LogManager manager = LogManager.getLogManager();
    FileInputStream iStream = null;
    // If ORACLE_HOME is unset, StringBuffer appends the text "null", so the path starts with
    // "null".
    String emca_log_prop = new StringBuffer()
        .append(System.getProperty("ORACLE_HOME"))
        .append(File.separator).append(IEMCAConstants.EMCA_LOG).toString();

    try
    {
      iStream = new FileInputStream(emca_log_prop);
      manager.readConfiguration(iStream);
    }
    catch(FileNotFoundException fnfe)
    {
      // Load failures are only printed, so the logger below is still created with the default
      // configuration.
      System.err.println(ResourceBundleManager.getString( "EMCA_LOG_PROPERTY_FILE_NOT_FOUND", new String[]{emca_log_prop}));
      // Ignore as logging will be done to stdout if any
    }
    catch(Exception e)
    {
      System.err.println(ResourceBundleManager.getString( "ERROR_INIT_EMCA_LOG_SETTING"));
      // Ignore as logging will be done to stdout if any
    }
    finally
    {
      try
      {
        if ( iStream != null )
          iStream.close();
      }
      catch(Exception e){}
    }

    // A null level means none was configured, and only then is INFO set explicitly.
    m_logger = Logger.getLogger("oracle.sysman.emcp");
    manager.addLogger(m_logger);

    // Setting the logger level to INFO; FINEST < FINER < FINE < CONFIG < INFO
    if( m_logger.getLevel()==null)
      m_logger.setLevel(Level.INFO);

    // Runs after m_logger is assigned because addEMCALogFile(String) logs warnings through it.
    addEMCALogFile();
  }

  public static Logger getLogger()
  {
    return m_logger;
  }

  public static void logMetrics(String phase)
  {
    Level l = m_logger.getLevel();
    // FINER is 400 and INFO is 800, so metrics are written only at FINER, FINEST or ALL.
    if (l.intValue() > Level.FINER.intValue())
    {
      return;
    }
    Runtime r = Runtime.getRuntime();
    Calendar c = Calendar.getInstance();
    long freeMem = r.freeMemory();
    long totalMem = r.totalMemory();
    // Used memory is total minus free; for example 64 MB total and 40 MB free logs 24 MB.
    m_logger.log(Level.FINER, "METRICS:\tPhase:\t" + phase + "\tDate:\t" + c.getTimeInMillis() + "\tUsed memory:\t" + (totalMem - freeMem));
  }

  /**
   * Enables srvm tracing into srvm_emca.log in the log directory
   * under ORACLE_HOME.
   */
  public static void addSrvmLogFile()
  {
    String oh = System.getProperty("ORACLE_HOME");

    // Tracing is enabled only when ORACLE_HOME names an existing directory; otherwise nothing
    // happens.
    if ( oh != null && oh.length() > 0 && ( new File(oh).isDirectory()) )
    {
      String srvmTraceLogFile = new StringBuffer()
          .append(oh)
          .append(File.separator)
          .append(IEMCAConstants.LOG_DIR)
          .append(File.separator)
          .append("srvm_emca.log").toString();

      Trace.enableDebugTracing();
      Trace.enableLogging(srvmTraceLogFile);
      Trace.traceEnabled(true);
    }
  }

  static void addEMCALogFile()
  {
    String oh = System.getProperty("ORACLE_HOME");

    // Without a valid ORACLE_HOME no emca file handler is added, and getLogDir stays null.
    if ( oh != null && oh.length() > 0 && ( new File(oh).isDirectory()) )
    {
      String logDir = new StringBuffer().append(oh).
          append(File.separator).append(IEMCAConstants.LOG_DIR).toString();

      addEMCALogFile(logDir);

    }
  }

  public static void addEMCALogFile(String logDir)
  {
    File logDirectory = new File(logDir);

    if (!logDirectory.exists())
    {
      // The mkdirs result is not checked; if creation fails, opening the handler fails and
      // addLogFileInternal logs a warning.
      logDirectory.mkdirs();
    }
    else if (!logDirectory.isDirectory())
    {
      // A plain file at this path leaves the current handler, directory and name unchanged.
      m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INVALID_LOG_DIR", new String[] {logDir}));
      return;
    }

    String logFile = null;

    if (s_emcaFileHandler != null)
    {
      removeFileHandler(s_emcaFileHandler);

      // Release the current handler so the existing log
      // can be moved into the new directory.

      s_emcaFileHandler = null;

      String oldLogFile = new StringBuffer().append(s_emcaLogDir)
          .append(File.separator).append(s_emcaLogFile).toString();

      // Deletes the .lck file beside the old log, so no lock stays behind in the old directory.
      removeLockFileImpl(oldLogFile);

      // If the paths are the same or the copy fails, the old file stays and the handler reopens
      // the same name in the new directory.
      moveLogFile(oldLogFile,
                  new StringBuffer().append(logDir).append(File.separator).append(s_emcaLogFile).toString());
      logFile = s_emcaLogFile;
    }
    else
    {
      // hh is a 12-hour field, so the AM/PM marker is what tells morning and evening runs apart.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ss-a");
      logFile = new StringBuffer().append("emca_").append(sdf.format(new Date())).append(".log").toString();
    }

    // The directory and name are recorded even when the handler could not be opened and is null.
    s_emcaFileHandler = addLogFileInternal(new StringBuffer().append(logDir).append(File.separator).append(logFile).toString());
    s_emcaLogDir = logDir;
    s_emcaLogFile = logFile;
  }

  static FileHandler addLogFileInternal(String logFile)
  {
    FileHandler fh = null;

    try
    {
      // Opened in append mode, so a log moved here keeps its earlier records.
      fh = new FileHandler(logFile, true);
      m_logger.addHandler(fh);
    }
    catch (IOException ioe)
    {
      // On failure the warning is logged and null is returned, so callers check for null.
      m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_ADDING_LOG_FILE", new String[] {logFile}));
    }
    return fh;
  }

  public static void addLogFile(String logFile)
  {
    if (logFile != null)
    {
      // The emca contents are copied before the new handler opens, which places them at the start
      // of the new file.
      if (s_emcaFileHandler != null)
      {
        // The emca log stays in use, so its contents are copied
        // into the new log file rather than moved.
        copyLogFile(new StringBuffer().append(s_emcaLogDir).append(File.separator).append(s_emcaLogFile).toString(), logFile);
      }
    }
    s_dbcaFileHandler = addLogFileInternal(logFile);
    if (s_dbcaFileHandler != null)
    {
      s_dbcaLogFile = logFile;
    }
  }

  /**
   * The added log file takes priority; otherwise the emca path is returned, which reads "null"
   * segments if no emca log was set up.
   */
  public static String getLogFile()
  {
    if (s_dbcaLogFile != null)
    {
      return s_dbcaLogFile;
    }
    return new StringBuffer().append(s_emcaLogDir).append(File.separator).append(s_emcaLogFile).toString();
  }


  public static String getLogDir()
  {
    return s_emcaLogDir;
  }

  static boolean copyLogFile(String curLogLoc, String newLogLoc)
  {
    File curLog = new File(curLogLoc);
    // The path comparison keeps a file from being copied onto itself.
    if (curLog.exists() && !FileUtil.arePathSame(curLogLoc,newLogLoc))
    {
      try
      {
        FileUtil.copyFile(curLogLoc, newLogLoc, null, false);
      }
      catch (FileUtilException fue)
      {
        // A failed copy returns false, and moveLogFile then keeps the original file.
        return false;
      }
      return true;
    }
    else
    {
      return false;
    }
  }

  static void moveLogFile(String curLogLoc, String newLogLoc)
  {
    if ( copyLogFile(curLogLoc, newLogLoc) )
    {
      File oldLog = new File(curLogLoc);
      // The old log is deleted only after a successful copy.
      oldLog.delete();
    }
  }

  static void removeFileHandler(FileHandler fh)
  {
    if (fh != null)
    {
      // Detached before closing, so no record is published to a closed handler.
      m_logger.removeHandler(fh);
      fh.close();
    }
  }

  static void removeLockFileImpl(String logFile)
  {
    // For example, the log /home/log/emca.log gets the lock file /home/log/emca.log.lck.
    String lckFile = new StringBuffer().append(logFile).append(".lck").toString();
    File f = new File(lckFile);
    f.delete();
  }

  public static void removeLockFiles()
  {
    if (s_emcaFileHandler != null)
    {
      removeFileHandler(s_emcaFileHandler);

      // With the handler cleared, a later addEMCALogFile(String) starts a new timestamped file
      // instead of moving this one.
      s_emcaFileHandler = null;

      removeLockFileImpl(
            new StringBuffer().append(s_emcaLogDir)
            .append(File.separator)
            .append(s_emcaLogFile).toString());
    }
    if (s_dbcaFileHandler != null)
    {
      removeFileHandler(s_dbcaFileHandler);

      s_dbcaFileHandler = null;

      removeLockFileImpl(s_dbcaLogFile);
    }
  }
}
