package oracle.sysman.vbo.vboe.repmgr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

// Used internally to connect a Java stream to a process' output stream
class OutputCapture
{
	/**
	 * The stream is decoded with the platform default charset.
	 */
	OutputCapture(InputStream istream)
	{
		m_reader = new BufferedReader(new InputStreamReader(istream));
	}
	
	// Returns the output of the stream as a String
	String getResults()
	{
		String tempString = "";
		String readLine = "";
		
		try {
		while ( readLine != null )
		{
			readLine = m_reader.readLine();
			if (readLine != null)
				tempString += readLine + "\n";
		}
		}
		catch (IOException e)
		{
		}
		finally
		{
			try
			{
				m_reader.close();
				m_reader = null;
			}
			catch (IOException e)
			{
			}
		}
		
		return tempString;
	}
	
	private BufferedReader m_reader;
}
