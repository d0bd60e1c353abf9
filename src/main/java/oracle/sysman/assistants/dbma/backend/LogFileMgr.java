package oracle.sysman.assistants.dbma.backend;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This is a lazily created singleton that writes the HTML summary file and the post-migration SQL
 * log. Each write opens and closes the file again.
 */
public class LogFileMgr
{
  // The single instance.
  private static LogFileMgr m_logFileMgr;

  /** The summary file. */
  private String            m_summaryLogfile;
  private String            m_postmigSqlLog;

  /**
   * The prefix of Oracle error lines.
   */
  public static String ORA_ERROR_STARTS_WITH   = "ORA-";

  /**
   * Used as the anchor for creating the "Top" links
   */
  public static final String TOP_LINK              = "top";
  /**
   * This text is replaced by the localized string in initSummaryFile, so links made before that
   * call show this default.
   */
  public static String TOP_LINK_STR          = "Go to top";

  /**
   * Creates a <code>LogFileMgr</code> object.
   */
  private LogFileMgr()
  {
  }

  /**
   * Inits the summary file. If this file already exists it is overwritten.
   * 
   * @param name
   *                The name of the summary file.
   * @exception IOException
   */
  public void initSummaryFile(String name, boolean bUndoConfig) throws IOException
  {
    m_summaryLogfile = name;

    // Summary report can be over written
    OutputStream spool_out = new FileOutputStream(m_summaryLogfile, false);

    PrintWriter logWriter = new PrintWriter(spool_out);
    logWriter.println("<html> <body>");

    ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
    // The top-link text is read from the resource bundle here, so it is taken from the resource
    // bundle once per summary file.
    TOP_LINK_STR = strBundle.getString("GO_TOP");
    logWriter.flush();
    logWriter.close();
  }

  /**
   * Init POST_MIG_SQLLOG_TITLE for post migration actions
   * 
   * @param fileName
   *                The name of the post migration SQL log file.
   * @exception IOException
   */
  public void initPostMigSqlFile(String fileName) throws IOException
  {
    // This truncates the file and writes the title. writeToPostMigSqlLog appends to the name
    // stored here.
    m_postmigSqlLog = fileName;
    PrintWriter logWriter = new PrintWriter(new FileOutputStream(fileName, false));
    ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
    logWriter.println(strBundle.getString("POST_MIG_SQLLOG_TITLE"));
    logWriter.flush();
    logWriter.close();
  }

  public String getTopHref()
  {
    return "<p><a href=\"#" + TOP_LINK + "\">" + TOP_LINK_STR + "</a>";
  }

  /**
   * Return the name of the summary file.
   * 
   * @return The summary file name.
   */
  public String getSummaryFile()
  {
    return m_summaryLogfile;
  }

  /**
   * Print the given message to the summary file.
   * 
   * @param message
   *                The message to be written.
   * @exception IOException
   */
  public void writeToSummary(String message) throws IOException
  {
    PrintWriter logWriter = new PrintWriter(new FileOutputStream(m_summaryLogfile, true));
    logWriter.println(message);
    logWriter.flush();
    logWriter.close();
  }

  /**
   * Print the given message to the summary file.
   * 
   * @param message
   *                The message to be written. @param append @exception IOException
   */
  public void writeToSummary(String message, boolean append) throws IOException
  {
    PrintWriter logWriter = new PrintWriter(new FileOutputStream(m_summaryLogfile, append));
    logWriter.println(message);
    logWriter.flush();
    logWriter.close();
  }

  /**
   * Print the given message to the post_mig SQL log file.
   * 
   * @param message
   *                The message to be written. @exception IOException
   */
  public void writeToPostMigSqlLog(String message) throws IOException
  {
    PrintWriter logWriter = new PrintWriter(new FileOutputStream(m_postmigSqlLog, true));
    logWriter.println(message);
    logWriter.flush();
    logWriter.close();
  }

  /**
   * Return the <code>LogFileMgr</code> instance. If the instance does not exist already it is created.
   * 
   * @return The <code>LogFileMgr</code> instance
   */
  public static LogFileMgr getLogFileMgr()
  {
    if (m_logFileMgr == null)
      m_logFileMgr = new LogFileMgr();

    return m_logFileMgr;
  }

  /**
   * Return the errors from the given file.
   * 
   * @param logfile
   *                The name of the file
   * @param errorStartsWith
   *                The prefix that identifies the line containing the error message
   * @return A vector of strings representing the error lines in the file.
   */

  public static Vector getErrors(String logfile, String errorStartsWith)
  {
    BufferedReader logFileBufferRd = null;
    Vector errLines = new Vector();

    try
    {
      logFileBufferRd = new BufferedReader(new InputStreamReader(new FileInputStream(logfile)));
      String line;

      while ((line = logFileBufferRd.readLine()) != null)
      {
        if (line.startsWith(errorStartsWith))
          errLines.addElement(line);
      }

    }
    catch (FileNotFoundException notFound)
    {
    }
    catch (IOException ioe)
    {
    }
    catch (NullPointerException npe)
    {
    }
    finally
    {
      if (logFileBufferRd != null)
      {
        try
        {
          logFileBufferRd.close();
        }
        catch (IOException e) {}
      }
    }

    return errLines;
  }

}
