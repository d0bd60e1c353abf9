package oracle.sysman.assistants.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The message handler of a silent run: each message is written to the run's log file (to standard
 * output when there is none), and a question takes its default answer.
 */
public class SilentMessageHandler implements MessageHandler
{
  private String m_logFile;

  /**
   * @param logFile the log file, or null for standard output
   */
  public SilentMessageHandler(String logFile)
  {
    m_logFile = logFile;
  }

  public String getLogfileName()
  {
    return m_logFile;
  }

  public int showMessage(String message)
  {
    write(message);
    return OK_RESULT;
  }

  public int showMessage(String message, int type)
  {
    write(message);
    return OK_RESULT;
  }

  public int showMessage(String message, int type, int buttons, int defaultResult)
  {
    write(message);
    // No one can answer in a silent run, so the caller's default is the answer.
    return defaultResult;
  }

  /**
   * Synchronized so that messages from several threads don't mix.
   */
  private synchronized void write(String message)
  {
    if (m_logFile == null)
    {
      System.out.println(message);
      return;
    }
    try
    {
      // Opened in append mode for each message, so every message is kept and the file is closed
      // between writes.
      PrintWriter w = new PrintWriter(new FileWriter(m_logFile, true));
      try
      {
        w.println(message);
      }
      finally
      {
        w.close();
      }
    }
    catch (IOException e)
    {
      // A log that can't be written falls back to standard output, so the message is still seen.
      System.out.println(message);
    }
  }
}
