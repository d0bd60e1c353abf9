package oracle.ops.mgmt.command.transfer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
  * A separate thread is created for reading data from a host
  * and putting data into queues.
*/
public class TransferReader extends Thread
{
	private TransferQueues	  m_transferQueues = null;
	private String			  m_inclFileName   = null;
	private String			  m_exclFileName   = null;
	private String[] 		  m_excludeFiles   = null;
	private FileInputStream   m_fileStream	   = null;
	private Vector			  m_errorLog	   = null;
	/**
	 * Byte count reported by available() when the file was opened; compared with m_nReadSize to
	 * tell when the last chunk has been read.
	 */
	private int				  m_nFileSize;
	private int				  m_nReadSize;

	//////////////////////////////////////////////////////////////////////////
	public TransferReader(TransferQueues transferQueues, String inclFileName, String exclFileName)
	//////////////////////////////////////////////////////////////////////////
	{
		m_transferQueues = transferQueues;
		m_inclFileName   = inclFileName;
		m_exclFileName   = exclFileName;
		m_errorLog		 = new Vector();
	}

	//////////////////////////////////////////////////////////////////
	public void run()
	//////////////////////////////////////////////////////////////////
	{
		Trace.out("Reader started ....");
		try
		{
			BufferedReader fileReader = null;
			String	 fileName	= null;
			DataBuffer dataBuffer	= null;
			File file				= null;

			fileReader = getInclFileReader();
			if(fileReader == null)
			{
				Trace.out("Error opening the copy file list");
				m_transferQueues.setReaderDone();
				dataBuffer = m_transferQueues.getFreeBuffer();
				dataBuffer.setFileStatus(DataBuffer.NO_OP);
				m_transferQueues.putDataBuffer(dataBuffer);
				return;
			}
		
			// Ends only when the include list is exhausted or an InterruptedException is thrown; a
			// readLine failure retries the next line rather than stopping.
			while(true)
			{
				// Do we have to start reading a new file
				if(m_fileStream == null)
				{
					Trace.out("Reading the next file to transfer");
					try
					{
						fileName = fileReader.readLine();
					}
					catch(IOException ie)
					{
						// TODO need to print warning here
						Trace.out("Error reading include file to block copy");
						m_errorLog.add(ie.getMessage());
						continue;
					}
					// Counters are reset only when a new name is taken, so they keep accumulating
					// across the chunks of one file.
					m_nFileSize		= 0;
					m_nReadSize		= 0;
		
					if(fileName == null)
					{
						m_transferQueues.setReaderDone();	

						// Send a empty buffer so that all 
						// writers who are waiting for a data buffer to write 
						// will get this buffer and will exit
						dataBuffer = m_transferQueues.getFreeBuffer();
						// A NO_OP buffer is a marker the writer skips; it is queued last so a
						// writer blocked in getDataBuffer wakes up and then sees the reader is
						// done.
						dataBuffer.setFileStatus(DataBuffer.NO_OP);
						m_transferQueues.putDataBuffer(dataBuffer);

						return;
					}
				}
		
				Trace.out("Processing file: " + fileName);
				// Is there any file in exclude list
				// if yes then skip it
				if(!isExcludeFile(fileName))
				{
					Trace.out("File: " + fileName + " not be excluded");
		
					// TODO not sure what happens if no buffer available for a
					// very long time
					dataBuffer = m_transferQueues.getFreeBuffer();
				
					dataBuffer.setFileName(fileName);
				
					file = new File(fileName);
					if(file.isDirectory())
					{
						Trace.out("Processing directory: " + fileName);
						// set the file status to create directory
						dataBuffer.setFileStatus(DataBuffer.CREATE_DIR);
						dataBuffer.setLastModified(file.lastModified());
						// put the data buffer back into the queue
						m_transferQueues.putDataBuffer(dataBuffer);
					}
					else
					{
						Trace.out("Processing file: " + fileName);
						// A false return means the stream was closed and cleared, so the next pass
						// moves on to a new name instead of retrying this file.
						if(readFile(dataBuffer) == false)
						{
							Trace.out("File: " + fileName +
								" will not be transferred");
							m_transferQueues.putFreeBuffer(dataBuffer);
						}
						else
						{
							m_transferQueues.putDataBuffer(dataBuffer);
						}
					}
					// release the file object
					file = null;
				}
			} //end of while
		} //end of try
		catch(InterruptedException ie)
		{
			Trace.out(ie.getMessage());
		}
	}

	//////////////////////////////////////////////////////////////////
	private BufferedReader getInclFileReader()
	/** Open the include file to get the file names which needes to 
	*  be transferred
	*/
	//////////////////////////////////////////////////////////////////
	{
		Trace.out("Opening include file for block copy");
		BufferedReader fileReader = null;
		try
		{
			fileReader = new BufferedReader(new FileReader(m_inclFileName));
		}
		catch(FileNotFoundException fnfe)
		{
			// Log the error message
			m_errorLog.add(fnfe.getMessage());
			fileReader = null;
		}
		return fileReader;
	}

	//////////////////////////////////////////////////////////////////
	private boolean isExcludeFile(String fileName)
	// Verify whether file should be excluded or not
	//////////////////////////////////////////////////////////////////
	{
		// If user hasn't specified the exclude file name
		if(m_exclFileName == null)
			return false;

		// read the exclude file list
		if(m_excludeFiles == null)
			readExcludeFiles();

		boolean bExcluded = false;
		File inclFile = new File(fileName);
		// Matching lowercases both absolute paths, so names differing only in case count as the
		// same file.
		String inclFilePath = inclFile.getAbsolutePath().toLowerCase();

		File exclFile = null;
		String exclFilePath = null;
		for(int i=0; i<m_excludeFiles.length; i++)
		{
			Trace.out("Verifying with : " + m_excludeFiles[i]);
			exclFile = new File(m_excludeFiles[i]);
			exclFilePath = exclFile.getAbsolutePath().toLowerCase();
			if(inclFilePath.equals(exclFilePath))
			{
				bExcluded = true;
				break;
			}
			// TEST for directory
			if(exclFile.isDirectory() &&
				inclFilePath.startsWith(exclFilePath + File.separator))
			{
				bExcluded = true;
				break;
			}
		}
		if(bExcluded == true)
		{
			Trace.out("File: " + fileName + " is excluded");
		}
		return bExcluded;
	}
		
	//////////////////////////////////////////////////////////////////
	private void readExcludeFiles()
	// Read and stores all the exclude file names into a list
	//////////////////////////////////////////////////////////////////
	{
		BufferedReader buffReader = null;
		String fileName	= null;
		Vector exclFilesV  = new Vector();
		try
		{
			// A missing or unreadable exclude file still yields an array, empty or partial, so it
			// is never read again and nothing is excluded beyond what was read.
			buffReader = new BufferedReader(new FileReader(m_exclFileName));
			while((fileName = buffReader.readLine()) != null)
			{
				exclFilesV.addElement(fileName);
			}
		}
		catch(FileNotFoundException fnfe)
		{
			// Print the error message and continue
			Trace.out(fnfe.getMessage());
		}
		catch(IOException ie)
		{
			// Print the error message and continue
			Trace.out(ie.getMessage());
		}
		m_excludeFiles = new String[exclFilesV.size()];
		exclFilesV.copyInto(m_excludeFiles);
	}
	
	//////////////////////////////////////////////////////////////////
	private boolean readFile(DataBuffer dataBuffer)
	// Read as much as it can into the buffer, if the file size is
	// less than the buffer will just fill less areas.
	//////////////////////////////////////////////////////////////////
	{
		String fileName		 = dataBuffer.getFileName();
		Trace.out("Reading file: " + fileName);
		boolean bError		   = false;
		boolean bCloseFile = false;
		int status;

		int fileStatus = 0;
		dataBuffer.setFileStatus(fileStatus);
		// TODO need to get the actual file attribute before setting this
		dataBuffer.setFileType(DataBuffer.ARCHIVE);
		try
		{
			if(m_fileStream == null)
			{
				Trace.out("Opening file: " + fileName + " for reading");
				m_fileStream = new FileInputStream(fileName);
				status = dataBuffer.getFileStatus();
				status |= DataBuffer.CREATE_FILE;
				dataBuffer.setFileStatus(status);
				// available() gives the size only as an estimate; if it understates the file, the
				// size check below never matches and closing waits for the -1 read.
				m_nFileSize += m_fileStream.available();
			}
        	byte[] buffer = dataBuffer.getBuffer();
			Trace.out("Reading the file: " + fileName);
			int nRead = m_fileStream.read(buffer);
			Trace.out("Current read size : " + nRead);
			// A -1 read adds nothing, so m_nReadSize never goes negative.
			m_nReadSize += (nRead != -1 ? nRead : 0);

			status = dataBuffer.getFileStatus();
			status |= DataBuffer.WRITE_FILE;
			dataBuffer.setFileStatus(status);

			Trace.out("FileSize = " + m_nFileSize);
			Trace.out("Read size = " + m_nReadSize);

			if(nRead != -1)
			{
				Trace.out("Data read into data buffer");
				// Closes as soon as the bytes read equal the size recorded at open, avoiding a
				// further buffer that would carry only the end-of-file read.
				if(nRead <= buffer.length &&
				   m_nFileSize == m_nReadSize)
				{
					bCloseFile = true;
				}
			}
			else
			{
				bCloseFile = true;
				Trace.out("No more data.. should close the file");
				// At end of file this count is zero when the sizes agree, so the closing buffer
				// writes no bytes; if more was read than expected it goes negative.
				nRead = (m_nFileSize - m_nReadSize);
			}
			dataBuffer.setNumBytes(nRead);

			// we reached the end of file
			if(bCloseFile == true)
			{
				Trace.out("Closing the file: " + fileName);
				try{ m_fileStream.close(); }catch(IOException ie){}
				status = dataBuffer.getFileStatus();
				status |= DataBuffer.CLOSE_FILE;
				dataBuffer.setFileStatus(status);
				File file = new File(fileName);
				// Hidden wins over read-only when both apply, since only one file type is stored.
				if(file.isHidden())
				{
					Trace.out("Setting file type HIDDEN");
					dataBuffer.setFileType(DataBuffer.HIDDEN);
				}
				else if(!file.canWrite())
				{
					Trace.out("Setting file type READ_ONLY");
					dataBuffer.setFileType(DataBuffer.READ_ONLY);
				}
				else
				{
					dataBuffer.setFileType(DataBuffer.ARCHIVE);
				}
				dataBuffer.setLastModified(file.lastModified());
				// Clearing the stream tells run() to take the next name from the include list.
				m_fileStream = null;
				Trace.out("m_fileStream = " + m_fileStream);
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
			try
			{
				if(bError && m_fileStream != null)
					m_fileStream.close();
			}
			catch(IOException ie){}
			// drop the failed stream so the next file name is read
			if(bError)
				m_fileStream = null;
		}
		return !bError;
	}

	//////////////////////////////////////////////////////////////////
	public String[] getErrors()
	// Returns all the error logged by readers
	//////////////////////////////////////////////////////////////////
	{
		String[] errors = new String[m_errorLog.size()];
		m_errorLog.copyInto(errors);
		return errors;
	}
}
