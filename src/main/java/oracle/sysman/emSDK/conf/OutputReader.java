package oracle.sysman.emSDK.conf;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Drains a stream on its own thread into memory; as a daemon it never keeps the JVM alive.
 */
class OutputReader extends Thread
{

	private ByteArrayOutputStream m_out = new ByteArrayOutputStream();

	private InputStream m_in;

	/**
	 * Constructor.
	 */
	OutputReader(InputStream in)
	{
		m_in = new BufferedInputStream(in);
		setDaemon(true);
	}

	/**
	 * Return what we Have read from the stream as a String.
	 * @return String
	 */
	String getOutputString()
	{
		// Uses the platform default charset to decode the bytes.
		return(m_out.toString());
	}

	/**
	 * Return what we have read from the stream as a byte array.
	 * @return byte[]
	 */
	byte[] getOutputBytes()
	{
		return(m_out.toByteArray());
	}

	/**
	 * Read everything from input stream .
	 */
    public void run()
    {
    	int ch = 0;

        try
        {
            // Reads until end of stream; an IOException ends reading early and keeps what was read
            // so far.
            while ((ch = m_in.read()) != -1)
            {
                m_out.write((byte)ch);
            }
        }
        catch (IOException e)
        {
            // reading stops; the streams are closed below
        }
        finally
        {
        	// Both streams are closed and close errors ignored, so the thread always finishes
        	// quietly.
        	if(m_in != null)
        	{
	            // try to close streams
	            try
	            {
	            	m_in.close();
	            }
	            catch (IOException ioe)
	            {
	            }

	            try
	            {
	                m_out.close();
	            }
	            catch (IOException ioe)
	            {
	            }
        	}
        }
	}
}
