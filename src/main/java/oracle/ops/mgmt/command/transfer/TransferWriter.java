/*
 * Takes filled data buffers from the shared TransferQueues, carries out each buffer's status flags
 * against a path on the named node, and returns the buffer to the free queue. run repeats
 * getDataBuffer, writeFile and putFreeBuffer until the reader has signalled done with no data
 * buffers left, or until it is interrupted. writeFile keeps one output stream open across calls,
 * so a file's buffers must arrive in order: CREATE_FILE first, CLOSE_FILE last. Failures are
 * collected as strings for getErrors.
 */
package oracle.ops.mgmt.command.transfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
  * A separate thread is created for taking data from the queues
  * and writing it to a host.
*/
public class TransferWriter extends Thread
{
	private TransferQueues	m_transferQueues 	= null;
	/**
	 * Opened by a CREATE_FILE buffer and reused by later WRITE_FILE buffers until one carries
	 * CLOSE_FILE.
	 */
	private FileOutputStream m_fileStream  		= null;
	private Vector			m_errorLog  		= null;
	private String			m_nodeName			= null;

	//////////////////////////////////////////////////////////////////
	public TransferWriter(TransferQueues transferQueues, String nodeName)
	//////////////////////////////////////////////////////////////////
	{
		m_transferQueues = transferQueues;
		m_nodeName		 = nodeName;
		m_errorLog		 = new Vector();
	}

	//////////////////////////////////////////////////////////////////////////
	public void run()
	//////////////////////////////////////////////////////////////////////////
	{
		boolean 	bDone 	   = false;
		DataBuffer 	dataBuffer = null;

		while(!bDone)
		{
			try
			{
				dataBuffer 	= m_transferQueues.getDataBuffer();

				writeFile(dataBuffer);

				m_transferQueues.putFreeBuffer(dataBuffer);

				// The check runs after the buffer has been returned, so a NO_OP buffer ends the
				// loop only through this condition, not by itself.
				if(m_transferQueues.isReaderDone() &&
				   m_transferQueues.getNumDataBuffers() == 0)
				{
					bDone = true;
				}
			}
			catch(InterruptedException ie)
			{
				Trace.out(ie.getMessage());
				bDone = true;
			}
		}
	}

	//////////////////////////////////////////////////////////////////////////
	private void writeFile(DataBuffer dataBuffer)
	// Opens the file on destination, writes the buffer information 
	// according to the status flags
	//////////////////////////////////////////////////////////////////////////
	{
		int fileStatus = dataBuffer.getFileStatus();
			Trace.out("fileStatus = " + fileStatus);
		
		if(fileStatus == DataBuffer.NO_OP)
		{
			Trace.out("Processed one NO_OP data buffer");
			return;
		}
		String fileToWrite = dataBuffer.getFileName();
		// Example: node "n1" and file "C:\dir\a.txt" give "\\n1\C$\dir\a.txt", a UNC path with the
		// drive colon replaced by '$'.
		String	fileName = "\\\\" + m_nodeName + "\\" + 
						   fileToWrite.replace(':', '$');
	
		Trace.out("Writing file: " + fileName);
	
		// Compared with ==, so only a buffer whose status is exactly CREATE_DIR takes this branch.
		if(fileStatus == DataBuffer.CREATE_DIR)
		{
			Trace.out("Creating directory: " + fileName);
			File file = new File(fileName);
			// The single & evaluates both sides, so mkdirs runs even when the directory exists; it
			// then returns false, but the !exists() side keeps the condition false.
			if(!file.exists() & !file.mkdirs())
			{
				Trace.out("Failed to create directory");
				m_errorLog.add(fileName);
			}
			file.setLastModified(dataBuffer.getLastModified());
			return;
		}
	
		if((fileStatus & DataBuffer.CREATE_FILE) == DataBuffer.CREATE_FILE)
		{
			Trace.out("Creating path for file: " + fileName);
			File file = new File(fileName);
			// The parent directory is created first so that the FileOutputStream opened below has
			// somewhere to go.
			file = file.getParentFile();
			Trace.out("path = " + file.getAbsolutePath());
			if(!file.exists() && !file.mkdirs())
			{
				Trace.out("Faled to create directory");
				m_errorLog.add(fileName);
			}
		}
			
		boolean bError = false;
		try
		{
			Trace.out("fileStatus = " + fileStatus);
			if((fileStatus & DataBuffer.CREATE_FILE) == DataBuffer.CREATE_FILE)
			{
				Trace.out("Creating file: " + fileName);
				m_fileStream = null;
				m_fileStream = new FileOutputStream(fileName);
			}
	
			if((fileStatus & DataBuffer.WRITE_FILE) == DataBuffer.WRITE_FILE)
			{
				Trace.out("Writing the file: " + fileName);
	
				// A null stream means no file is open, for instance because the constructor above
				// threw; the data is dropped without adding an error entry.
				if(m_fileStream == null)
				{
					Trace.out("File was not opened, skipping: " + fileName);
					return;
				}
				byte[] buffer = dataBuffer.getBuffer();
				int nBytes = dataBuffer.getNumBytes();
				// Only the first nBytes of the buffer hold data, as counted by the reader.
				m_fileStream.write(buffer, 0, nBytes);
	
				if((fileStatus & DataBuffer.CLOSE_FILE) == DataBuffer.CLOSE_FILE)
				{
					Trace.out("Closing the file: " + fileName);
					try
					{
						m_fileStream.close();
					}catch(IOException ie){Trace.out(ie.getMessage());}
					Trace.out("Setting file attributes");
					File file = new File(fileName);
					if(dataBuffer.getFileType() == DataBuffer.READ_ONLY)
					{
						Trace.out("Setting the file attribute to READ_ONLY");
						file.setReadOnly();
					}
					else if(dataBuffer.getFileType() == DataBuffer.HIDDEN)
					{
						Trace.out("Setting the file attribute to HIDDEN");
					}
					// Set after close so the closing writes do not move the timestamp.
					file.setLastModified(dataBuffer.getLastModified());
				}
			}
		}
		catch(IOException ie)
		{
			bError = true;
			m_errorLog.add(ie.getMessage());
			Trace.out(ie.getMessage());
		}
		finally
		{
			// The stream is closed here but the field keeps its reference until the next
			// CREATE_FILE buffer replaces it.
			if(bError && m_fileStream != null)
			{
				try{m_fileStream.close();}
				catch(IOException ie){}
			}
		}
	}


	//////////////////////////////////////////////////////////////////
	public String[] getErrors()
	// Returns all the error logged by the writer
	//////////////////////////////////////////////////////////////////
	{
		String[] errors = new String[m_errorLog.size()];
		m_errorLog.copyInto(errors);
		return errors;
	}
}
