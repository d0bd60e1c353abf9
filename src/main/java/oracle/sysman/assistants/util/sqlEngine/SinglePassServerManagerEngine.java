package oracle.sysman.assistants.util.sqlEngine;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.assistants.util.OracleHome;

/**
 * A SQL engine that runs the tool once for each call: the session settings made so far (connect,
 * echo, spool) are replayed at the start of every run, so no session stays open between calls.
 */
public class SinglePassServerManagerEngine extends SQLPlusEngine
{
  private Vector m_session = new Vector();

  public SinglePassServerManagerEngine(String sid, OracleHome oracleHome)
  {
    super(sid, oracleHome);
  }

  /**
   * Each call runs a tool of its own. The recorded settings go first, then the commands. The
   * finally ends the tool even when the run fails, so no process outlives the call.
   */
  protected synchronized String[] send(String[] commands) throws IOException
  {
    String[] all = new String[m_session.size() + commands.length];
    m_session.copyInto(all);
    System.arraycopy(commands, 0, all, m_session.size(), commands.length);
    String[] out;
    try
    {
      out = super.send(all);
    }
    finally
    {
      super.done();
    }
    // Settings are recorded only after a run that returned. The commands of a run that threw are
    // not replayed.
    for (int i = 0; i < commands.length; i++)
    {
      String c = commands[i].trim().toLowerCase();
      // Connect and echo commands are kept in the order they came and are all replayed, the later
      // ones winning.
      if (c.startsWith("connect ") || c.startsWith("set echo"))
        m_session.addElement(commands[i]);
      else if (c.startsWith("spool off"))
        removeSpool();
      else if (c.startsWith("spool "))
      {
        // Only the latest spool is kept, so a run never opens two spool files.
        removeSpool();
        // later runs add to the same file
        m_session.addElement(commands[i].endsWith(" append") ? commands[i] : commands[i] + " append");
      }
    }
    return out;
  }

  /**
   * Removes every spool command from the recorded settings (case and blanks ignored).
   */
  private void removeSpool()
  {
    for (int i = m_session.size() - 1; i >= 0; i--)
      if (((String) m_session.elementAt(i)).trim().toLowerCase().startsWith("spool "))
        m_session.removeElementAt(i);
  }

  /**
   * Only the recorded settings are forgotten. No tool is open between calls, so there is nothing
   * to end.
   */
  public synchronized void done() throws IOException
  {
    m_session.removeAllElements();
  }
}
