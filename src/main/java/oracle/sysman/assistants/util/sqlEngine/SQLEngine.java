package oracle.sysman.assistants.util.sqlEngine;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.assistants.util.OracleHome;

/**
 * Runs SQL through the SQL command-line tool (bin/sqlplus) of an Oracle home, against the instance
 * named by the SID. Subclasses say how the commands reach the tool; this class builds them and
 * reads the tool's output: the rows of a query, and the errors (ORA-, SP2-, PLS-... lines), each
 * of which goes to the error handler. An error that no handler lets pass fails the call with a
 * SQLFatalErrorException.
 */
public abstract class SQLEngine implements SQLInterface
{
  // shutdown modes
  public static final int NORMAL = 0;
  public static final int IMMEDIATE = 1;
  public static final int ABORT = 2;
  public static final int TRANSACTIONAL = 3;

  /**
   * Indexed by NORMAL, IMMEDIATE, ABORT and TRANSACTIONAL, so this order must match those values.
   */
  private static final String[] SHUTDOWN_MODES = {"normal", "immediate", "abort", "transactional"};
  /**
   * A line is an error only when a digit follows the prefix, as in "ORA-00942".
   */
  private static final String[] ERROR_PREFIXES = {"ORA-", "SP2-", "PLS-", "TNS-", "RMAN-", "LRM-", "ORADIM-"};

  protected String m_sid;
  protected OracleHome m_oracleHome;
  private SQLErrorHandler m_errorHandler;
  private String m_spoolFile;

  protected SQLEngine(String sid, OracleHome oracleHome)
  {
    m_sid = sid;
    m_oracleHome = oracleHome;
  }

  /**
   * Sends the commands (lines) to the tool and returns the lines it printed for them.
   */
  protected abstract String[] send(String[] commands) throws IOException;

  public String getSID()
  {
    return m_sid;
  }

  public OracleHome getOracleHome()
  {
    return m_oracleHome;
  }

  public void setSQLErrorHandler(SQLErrorHandler handler)
  {
    m_errorHandler = handler;
  }

  public SQLErrorHandler getSQLErrorHandler()
  {
    return m_errorHandler;
  }

  public String getSpoolFileName()
  {
    return m_spoolFile;
  }

  public void connect(String user, String password) throws SQLFatalErrorException, InterruptedException
  {
    connect(user, password, null);
  }

  public void connect(String user, String password, String role) throws SQLFatalErrorException, InterruptedException
  {
    StringBuffer cmd = new StringBuffer("connect ").append(user);
    // Without a password the command is just "connect user". With a role it reads, e.g., "connect
    // sys/pw as sysdba".
    if (password != null)
      cmd.append('/').append(password);
    if (role != null && role.trim().length() > 0)
      cmd.append(" as ").append(role);
    run(new String[] {cmd.toString()});
  }

  public void executeSql(String sql) throws SQLFatalErrorException, InterruptedException
  {
    run(statement(sql));
  }

  public void executeSql(String[] sqls) throws SQLFatalErrorException, InterruptedException
  {
    for (int i = 0; sqls != null && i < sqls.length; i++)
      executeSql(sqls[i]);
  }

  public String[] executeQuery(String sql) throws SQLFatalErrorException, InterruptedException
  {
    String[] cmds = statement(sql);
    String[] all = new String[cmds.length + 2];
    // Makes the tool print only the rows, each on one line, with no headings or row counts.
    all[0] = "set heading off feedback off pagesize 0 linesize 32767 trimout on tab off verify off";
    System.arraycopy(cmds, 0, all, 1, cmds.length);
    // Restores these fixed settings, not the ones in force before the query.
    all[all.length - 1] = "set heading on feedback on pagesize 14 linesize 80";
    String[] out = run(all);
    Vector rows = new Vector();
    // Rows are trimmed, and blank lines are dropped.
    for (int i = 0; i < out.length; i++)
    {
      String line = out[i].trim();
      if (line.length() > 0)
        rows.addElement(line);
    }
    String[] res = new String[rows.size()];
    rows.copyInto(res);
    return res;
  }

  public void executeScript(String script) throws SQLFatalErrorException, InterruptedException
  {
    run(new String[] {"@" + script});
  }

  /**
   * Runs a script with its output spooled to the given file.
   */
  public void executeScript(String script, String spoolFile) throws SQLFatalErrorException, InterruptedException
  {
    // A spool the tool refuses is only traced, and the spool is turned off even when the script
    // fails.
    setSpool(spoolFile);
    try
    {
      executeScript(script);
    }
    finally
    {
      try
      {
        spoolOff();
      }
      catch (java.io.IOException e)
      {
        oracle.ops.mgmt.trace.Trace.out(e);
      }
    }
  }

  public void setEchoOn() throws SQLFatalErrorException, InterruptedException
  {
    run(new String[] {"set echo on"});
  }

  public void setEchoOff() throws SQLFatalErrorException, InterruptedException
  {
    run(new String[] {"set echo off"});
  }

  public void setSpool(String file) throws InterruptedException
  {
    setSpool(file, false);
  }

  /**
   * Spools the output to the file; a spool the tool refuses leaves the output unspooled.
   */
  public void setSpool(String file, boolean append) throws InterruptedException
  {
    // Recorded even when the tool refuses the spool.
    m_spoolFile = file;
    try
    {
      run(new String[] {"spool " + quoteFile(file) + (append ? " append" : "")});
    }
    catch (SQLFatalErrorException e)
    {
      oracle.ops.mgmt.trace.Trace.out(e);
    }
  }

  public void spoolOff() throws SQLFatalErrorException, InterruptedException, java.io.IOException
  {
    run(new String[] {"spool off"});
  }

  public void startup() throws SQLFatalErrorException, InterruptedException
  {
    run(new String[] {"startup"});
  }

  public void startup(String options) throws SQLFatalErrorException, InterruptedException
  {
    run(new String[] {(options == null) ? "startup" : "startup " + options});
  }

  public void shutdown() throws SQLFatalErrorException, InterruptedException
  {
    shutdown(NORMAL);
  }

  public void shutdown(int mode) throws SQLFatalErrorException, InterruptedException
  {
    // An out-of-range mode shuts down normally.
    run(new String[] {"shutdown " + SHUTDOWN_MODES[(mode >= 0 && mode < SHUTDOWN_MODES.length) ? mode : NORMAL]});
  }

  /**
   * @param mode what follows SHUTDOWN, e.g. "immediate"
   */
  public void shutdown(String mode) throws SQLFatalErrorException, InterruptedException
  {
    run(new String[] {(mode == null) ? "shutdown" : "shutdown " + mode});
  }

  /**
   * Puts the bindings, in order, in place of the %s marks of the SQL, each quoted as the text of
   * a SQL string literal.
   */
  public String doSQLSubstitution(String sql, String[] bindings)
  {
    StringBuffer buf = new StringBuffer();
    int from = 0;
    // Extra bindings are ignored, and extra %s marks stay as they are. A null binding becomes
    // empty. For example, "name = '%s'" with O'Brien gives "name = 'O''Brien'".
    for (int i = 0; bindings != null && i < bindings.length; i++)
    {
      int at = sql.indexOf("%s", from);
      if (at < 0)
        break;
      buf.append(sql.substring(from, at));
      String value = bindings[i];
      buf.append((value == null) ? "" : value.replace("'", "''"));
      from = at + 2;
    }
    buf.append(sql.substring(from));
    return buf.toString();
  }

  /**
   * Sends the commands and hands each error in the output to the error handler.
   *
   * @return the output lines that are not errors
   */
  protected String[] run(String[] commands) throws SQLFatalErrorException, InterruptedException
  {
    String[] out;
    try
    {
      out = send(commands);
    }
    catch (IOException e)
    {
      // A failure to reach the tool is fatal; the handler never sees it.
      throw new SQLFatalErrorException(e.getMessage());
    }
    Vector lines = new Vector();
    Vector error = new Vector();
    for (int i = 0; i < out.length; i++)
    {
      String line = out[i];
      // Held back so they reach the handler together with the coded error lines that follow.
      if (line.startsWith("ERROR at line") || line.startsWith("ERROR:"))
      {
        error.addElement(line);
        continue;
      }
      if (isErrorLine(line))
      {
        error.addElement(line);
        // the message may go on over the next lines (e.g. ORA-06512 lines)
        while (i + 1 < out.length && isErrorLine(out[i + 1]))
          error.addElement(out[++i]);
        String[] err = new String[error.size()];
        error.copyInto(err);
        error.removeAllElements();
        // Without a handler, every error is fatal. The output read so far is then not returned.
        if (m_errorHandler == null || !m_errorHandler.handleError(err))
          throw new SQLFatalErrorException(join(err));
        continue;
      }
      // A normal line after held "ERROR" lines means they carried no code.
      if (!error.isEmpty())
      {
        // "ERROR at line" lines that came with no code are kept with the output
        for (int j = 0; j < error.size(); j++)
          lines.addElement(error.elementAt(j));
        error.removeAllElements();
      }
      lines.addElement(line);
    }
    String[] res = new String[lines.size()];
    lines.copyInto(res);
    return res;
  }

  protected static boolean isErrorLine(String line)
  {
    // Leading spaces don't matter; "ORA-" alone is not an error.
    String l = line.trim();
    for (int i = 0; i < ERROR_PREFIXES.length; i++)
    {
      if (l.startsWith(ERROR_PREFIXES[i]) && l.length() > ERROR_PREFIXES[i].length()
          && Character.isDigit(l.charAt(ERROR_PREFIXES[i].length())))
        return true;
    }
    return false;
  }

  /**
   * The lines that run one SQL statement: a statement ending in ';' runs as it is; a PL/SQL block
   * (BEGIN/DECLARE/CREATE ... PROCEDURE ...) ends with a line holding only '/'.
   */
  protected static String[] statement(String sql)
  {
    String s = sql.trim();
    String upper = s.toUpperCase();
    // CREATE counts as a block when one of these words appears anywhere in the text. "CREATE OR
    // REPLACE PROCEDURE p ..." gives {text, "/"}.
    boolean block = upper.startsWith("BEGIN") || upper.startsWith("DECLARE")
      || (upper.startsWith("CREATE") && (upper.indexOf(" PROCEDURE ") > 0 || upper.indexOf(" FUNCTION ") > 0
                                         || upper.indexOf(" PACKAGE ") > 0 || upper.indexOf(" TRIGGER ") > 0
                                         || upper.indexOf(" TYPE ") > 0));
    if (block)
    {
      // A trailing '/' is dropped so the block isn't run twice.
      if (s.endsWith("/"))
        s = s.substring(0, s.length() - 1).trim();
      return new String[] {s, "/"};
    }
    // Tool commands don't get a ';'.
    if (!s.endsWith(";") && !isToolCommand(upper))
      s = s + ";";
    return new String[] {s};
  }

  private static boolean isToolCommand(String upper)
  {
    // Prefixes match the start of the upper-cased text only; "@" covers script calls.
    String[] cmds = {"SET ", "SPOOL", "CONNECT", "STARTUP", "SHUTDOWN", "PROMPT", "DEFINE", "HOST ", "@", "EXIT"};
    for (int i = 0; i < cmds.length; i++)
      if (upper.startsWith(cmds[i]))
        return true;
    return false;
  }

  private static String quoteFile(String file)
  {
    // Names with spaces go in double quotes for the spool command.
    return (file.indexOf(' ') >= 0) ? "\"" + file + "\"" : file;
  }

  protected static String join(String[] lines)
  {
    // Error lines are joined with newlines for the exception message.
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < lines.length; i++)
    {
      if (i > 0)
        buf.append('\n');
      buf.append(lines[i]);
    }
    return buf.toString();
  }
}
