/*
 * Drains one process stream on its own thread into an in-memory buffer until end of input,
 * recording any read failure instead of throwing it. ProcessExecutor polls isFinished, then reads
 * getException and getOutputBytes once the thread is done.
 */
package oracle.sysman.emdrep.ping;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.log4j.Category;

/**************************************************************************
 * Pluggable object that can read output i.e., stdout or stderr of a process
 **************************************************************************/

class ProcessOutputReader implements Runnable
{
  private static final Category m_log =
    Category.getInstance("emdrep.ping.ProcessExecutor.OutputReader");

  private BufferedInputStream m_inpStream = null;
  private ByteArrayOutputStream m_outStream = new ByteArrayOutputStream();
  private Exception m_e = null;
  /**
   * Set true in the finally block, whether reading ended at end of input or with an error.
   */
  private boolean m_finished = false;

  ProcessOutputReader(InputStream inpStream)
  {
    //note..no error checking
    m_inpStream = new BufferedInputStream(inpStream);
  }

  public Exception getException()
  {
    return m_e;
  }

  public boolean isFinished()
  {
    return m_finished;
  }

  /**
   * Returns a copy of the bytes read so far; closing the buffer in run does not prevent this.
   */
  byte[] getOutputBytes()
  {
    return m_outStream.toByteArray();
  }

  public void run()
  {
    int ch = 0;

    m_finished = false;

    try
    {
      while((ch = m_inpStream.read()) != -1)
      {
        m_outStream.write(ch);
      }
    }
    catch(Exception e)
    {
      m_log.error("Error reading from process output, msg = " +
                     e.getMessage());
      m_e = e;
    }
    finally
    {
      m_finished = true;
      if (m_inpStream != null)
      {
        try
        {
          m_inpStream.close();
        }
        catch (Exception e)
        { }
        try
        {
          m_outStream.close();
        }
        catch (Exception e)
        { }
      }

    }
  }
}
