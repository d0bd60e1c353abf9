package oracle.sysman.emcp.util;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Copies a reader to a writer on its own thread until the reader ends, e.g. a child process's
 * output into a StringWriter while the caller waits for the process.
 */
public class StreamPipeThread extends Thread
{
  private Reader m_in;
  private Writer m_out;

  public StreamPipeThread(Reader in, Writer out)
  {
    m_in = in;
    m_out = out;
    // A daemon, so a pipe blocked on a reader that never ends cannot keep the JVM running.
    setDaemon(true);
  }

  public void run()
  {
    char[] buf = new char[4096];
    try
    {
      int n;
      while ((n = m_in.read(buf)) != -1)
      {
        m_out.write(buf, 0, n);
      }
      // Flushed only when the input ends; after an IOException the writer is left unflushed.
      m_out.flush();
    }
    catch (IOException ioe)
    {
      // the process closed its end; what was read so far stays in the writer
    }
    finally
    {
      try
      {
        // The reader is closed in every case. The writer stays open, because it belongs to the
        // caller.
        m_in.close();
      }
      catch (IOException ioe)
      {
      }
    }
  }
}
