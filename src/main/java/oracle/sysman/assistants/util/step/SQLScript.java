/*
 * Writes each statement it is given as a line of script text instead of running it. Lines are
 * appended to the current step's script, or to the master script before a step script is set.
 * setSqlStepLogging switches scripts: it first writes an "@script" call into the master script, so
 * the master lists the step scripts in the order they start. Queries return no rows and the error
 * handler is not kept, since nothing executes. done clears the step script, so later lines go to
 * the master script again.
 */
package oracle.sysman.assistants.util.step;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/**
 * The SQL interface of script generation: nothing runs, every statement is written. Each step's
 * SQL goes into a script of its own (named after the step's log file, e.g. CreateDB.sql for
 * CreateDB.log) in the scripts folder, and the master script (SID.sql) calls the step scripts in
 * the order the steps ran.
 */
public class SQLScript implements StepSQLInterface
{
  /**
   * Indexed by the shutdown mode; any out-of-range mode falls back to index 0, "normal".
   */
  private static final String[] SHUTDOWN_MODES = {"normal", "immediate", "abort", "transactional"};

  private String m_sid;
  private String m_dir;
  private String m_stepScript;
  private String m_spoolFile;

  /**
   * @param dir the scripts folder
   * @param sid the instance the scripts are for
   */
  public SQLScript(String dir, String sid)
  {
    m_dir = dir;
    m_sid = sid;
  }

  /**
   * The script that calls the step scripts.
   */
  public String getMasterSQLScript()
  {
    return m_dir + File.separator + m_sid + ".sql";
  }

  /**
   * The script of the step now running, or the master script before any step.
   */
  public String getCurrentScript()
  {
    return (m_stepScript != null) ? m_stepScript : getMasterSQLScript();
  }

  public void setSqlStepLogging(String stepLogFileName)
  {
    // The log file's extension is cut off, e.g. "CreateDB.log" gives "CreateDB". Because of dot >
    // 0, a name whose only dot is its first character keeps it.
    String base = stepLogFileName;
    int dot = base.lastIndexOf('.');
    if (dot > 0)
      base = base.substring(0, dot);
    String script = m_dir + File.separator + base + ".sql";
    // A second call with the same log file name changes nothing, so the step keeps appending to
    // its script without it being deleted or listed again.
    if (!script.equals(m_stepScript))
    {
      // Cleared first so that the "@script" line below lands in the master script, not in the
      // previous step's script.
      m_stepScript = null;
      try
      {
        // Lines are only ever appended, so an old copy from an earlier run is removed to make the
        // step script start empty.
        new File(script).delete();
        write("@" + script);
      }
      catch (SQLFatalErrorException e)
      {
        // the master script is written again with the next statement
      }
      // Set even when writing the call failed.
      m_stepScript = script;
    }
  }

  public void setScriptsWorkDirectory(String dir)
  {
    m_dir = dir;
  }

  public String getSpoolFileName()
  {
    return m_spoolFile;
  }

  private void write(String line) throws SQLFatalErrorException
  {
    try
    {
      append(line);
    }
    catch (IOException e)
    {
      throw new SQLFatalErrorException("Cannot write the script " + getCurrentScript() + ": " + e.getMessage());
    }
  }

  private void append(String line) throws IOException
  {
    // The file is opened in append mode for every line and closed at once, and missing folders are
    // created, so no writer stays open between statements.
    File f = new File(getCurrentScript());
    if (f.getParentFile() != null)
      f.getParentFile().mkdirs();
    PrintWriter w = new PrintWriter(new FileWriter(f, true));
    try
    {
      w.println(line);
    }
    finally
    {
      w.close();
    }
  }

  public void connect(String user, String password) throws SQLFatalErrorException, InterruptedException
  {
    connect(user, password, null);
  }

  public void connect(String user, String password, String role) throws SQLFatalErrorException, InterruptedException
  {
    // For example ("sys", "pw", "sysdba") gives "connect sys/pw as sysdba"; a null password drops
    // "/pw", and a null or empty role drops " as ...".
    write("connect " + user + ((password != null) ? "/" + password : "")
          + ((role != null && role.length() > 0) ? " as " + role : ""));
  }

  public void executeSql(String sql) throws SQLFatalErrorException, InterruptedException
  {
    String s = sql.trim();
    String upper = s.toUpperCase();
    // A PL/SQL block is ended by a line holding only "/": "BEGIN x; END;" becomes "BEGIN x; END;"
    // then "/". The test is on the upper-cased text, so "begin" matches too.
    if (upper.startsWith("BEGIN") || upper.startsWith("DECLARE"))
    {
      write(s.endsWith("/") ? s : s + "\n/");
      return;
    }
    write(s.endsWith(";") ? s : s + ";");
  }

  public void executeSql(String[] sqls) throws SQLFatalErrorException, InterruptedException
  {
    for (int i = 0; sqls != null && i < sqls.length; i++)
      executeSql(sqls[i]);
  }

  /**
   * Nothing runs, so a query has no rows.
   */
  public String[] executeQuery(String sql) throws SQLFatalErrorException, InterruptedException
  {
    return new String[0];
  }

  public void executeScript(String script) throws SQLFatalErrorException, InterruptedException
  {
    write("@" + script);
  }

  public void executeScript(String script, String spoolFile) throws SQLFatalErrorException, InterruptedException
  {
    // The script call is wrapped in spool and spool off. setSpool traces a write failure instead
    // of throwing, and a failure here is traced as well.
    setSpool(spoolFile);
    executeScript(script);
    try
    {
      spoolOff();
    }
    catch (java.io.IOException e)
    {
      oracle.ops.mgmt.trace.Trace.out(e);
    }
  }

  public void setSQLErrorHandler(SQLErrorHandler handler)
  {
  }

  public void setEchoOn() throws SQLFatalErrorException, InterruptedException
  {
    write("set echo on");
  }

  public void setEchoOff() throws SQLFatalErrorException, InterruptedException
  {
    write("set echo off");
  }

  public void setSpool(String file) throws InterruptedException
  {
    setSpool(file, false);
  }

  public void setSpool(String file, boolean append) throws InterruptedException
  {
    // Recorded before the write, so the spool file is reported even when its line could not be
    // written.
    m_spoolFile = file;
    try
    {
      write("spool " + file + (append ? " append" : ""));
    }
    catch (SQLFatalErrorException e)
    {
      oracle.ops.mgmt.trace.Trace.out(e);
    }
  }

  public void spoolOff() throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    m_spoolFile = null;
    write("spool off");
  }

  public void startup() throws SQLFatalErrorException, InterruptedException
  {
    write("startup");
  }

  public void startup(String options) throws SQLFatalErrorException, InterruptedException
  {
    write((options == null) ? "startup" : "startup " + options);
  }

  public void shutdown() throws SQLFatalErrorException, InterruptedException
  {
    shutdown(SQLEngine.NORMAL);
  }

  public void shutdown(int mode) throws SQLFatalErrorException, InterruptedException
  {
    write("shutdown " + SHUTDOWN_MODES[(mode >= 0 && mode < SHUTDOWN_MODES.length) ? mode : 0]);
  }

  public void done() throws IOException
  {
    m_stepScript = null;
  }
}
