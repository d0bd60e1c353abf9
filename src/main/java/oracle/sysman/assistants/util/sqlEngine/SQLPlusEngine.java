package oracle.sysman.assistants.util.sqlEngine;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.assistants.util.OracleHome;

/**
 * A SQL engine that keeps one session of the SQL command-line tool (bin/sqlplus -S /nolog of the Oracle home, with
 * ORACLE_HOME and ORACLE_SID set) open from the first command to done(). After each batch of
 * commands a PROMPT line with a marker is sent, and the output up to the marker is the batch's.
 */
public class SQLPlusEngine extends SQLEngine
{
  /**
   * The batch number is added to it (e.g. __SQLENGINE_DONE__1, __SQLENGINE_DONE__2), so each batch
   * waits for a marker line that only its own PROMPT prints.
   */
  private static final String MARKER = "__SQLENGINE_DONE__";

  private Process m_process;
  private PrintWriter m_in;
  private BufferedReader m_out;
  private int m_batch = 0;

  public SQLPlusEngine(String sid, OracleHome oracleHome)
  {
    super(sid, oracleHome);
  }

  /**
   * The command that starts the tool.
   */
  protected String[] getCommand()
  {
    String exe = m_oracleHome.getBinDir() + File.separator + "sqlplus";
    return new String[] {exe, "-S", "/nolog"};
  }

  protected Process startTool() throws IOException
  {
    ProcessBuilder pb = new ProcessBuilder(getCommand());
    Map env = pb.environment();
    env.put("ORACLE_HOME", m_oracleHome.getPath());
    if (m_sid != null)
      env.put("ORACLE_SID", m_sid);
    // The error output joins the standard output. Both come in order, ahead of the marker, and
    // only one pipe has to be read.
    pb.redirectErrorStream(true);
    return pb.start();
  }

  protected synchronized String[] send(String[] commands) throws IOException
  {
    if (m_process == null)
    {
      m_process = startTool();
      // The writer flushes on each println; the explicit flush after the marker covers the rest of
      // the batch.
      m_in = new PrintWriter(new OutputStreamWriter(m_process.getOutputStream()), true);
      m_out = new BufferedReader(new InputStreamReader(m_process.getInputStream()));
    }
    String marker = MARKER + (++m_batch);
    for (int i = 0; i < commands.length; i++)
      m_in.println(commands[i]);
    m_in.println("prompt " + marker);
    m_in.flush();
    Vector lines = new Vector();
    String line;
    while ((line = m_out.readLine()) != null)
    {
      // The line is trimmed because the tool may print the prompt text with blanks around it.
      if (line.trim().equals(marker))
        break;
      lines.addElement(line);
    }
    // The stream ended before the marker came. The lines read so far are still returned, and
    // dropping the process makes the next send start a new tool.
    if (line == null)
    {
      // the tool ended (exit in a script, or it failed to start)
      close();
    }
    String[] res = new String[lines.size()];
    lines.copyInto(res);
    return res;
  }

  public synchronized void done() throws IOException
  {
    if (m_process == null)
      return;
    m_in.println("exit");
    m_in.flush();
    try
    {
      // The wait lets the tool end on its own after exit, before close destroys it.
      m_process.waitFor();
    }
    catch (InterruptedException e)
    {
      // done cannot throw InterruptedException, so the flag is set again for the caller to see.
      // The tool is still destroyed.
      Thread.currentThread().interrupt();
    }
    close();
  }

  /**
   * Forgets the session. After this the next send starts a new tool with a fresh environment.
   */
  private void close()
  {
    if (m_process != null)
      m_process.destroy();
    m_process = null;
    m_in = null;
    m_out = null;
  }
}
