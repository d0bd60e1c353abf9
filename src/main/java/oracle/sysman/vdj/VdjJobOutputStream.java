/*
 * Wraps a job output InputStream together with the database statement and auto-commit session
 * behind it, so that closing the wrapper also frees them.
 */
package oracle.sysman.vdj;

import java.io.IOException;
import java.io.InputStream;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vds.VdsImpl;

/**
 *  This class is  used to return an inputStream of job's output
 */
public class  VdjJobOutputStream
{
	VdbAutoCommitSession   m_acSession     = null;
	VdbStatement           m_stmt          = null;
	InputStream            m_inputStream   = null;
	VdsImpl                 m_sessionService = null;

	VdjJobOutputStream(VdbAutoCommitSession acSession,
		               VdbStatement stmt,
	                   InputStream istream,
	                   VdsImpl sessionService ) 
	{
		m_acSession     = acSession;
		m_stmt          = stmt;
		m_inputStream   = istream; 	
		m_sessionService  = sessionService;
	}


	/**
	 * Returns the stream over the job's output.
	 */
	public InputStream getInputStream()
	{	
		return m_inputStream;  
	}	
	
	/**
	 * Closes the stream, then force-closes the statement, then returns the session to the session
	 * service. A null session skips only the release step.
	 */
	public void close() throws IOException {
		m_inputStream.close();
		
		Vdb.forceStatementClose(m_stmt);
		if(m_acSession != null){
			m_sessionService.releaseSession(m_acSession);
		}
	}
}
