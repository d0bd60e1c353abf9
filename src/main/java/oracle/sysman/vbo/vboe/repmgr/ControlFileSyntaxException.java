package oracle.sysman.vbo.vboe.repmgr;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * <p>This exception may be thrown to note that a problem occurred during control-file processing.</p>
 */
public class ControlFileSyntaxException extends RepositoryValidationException
{
	/**
	 * The line text is stored; the file name and line number are set afterwards through their
	 * setters.
	 */
	public ControlFileSyntaxException( String line )
	{
		super();
		m_line = line;
	}

	/**
	 * Constructs an instance with an internal message.
	 * @param s the internal message describing this exception
	 */
	public ControlFileSyntaxException(String s, String line )
	{
		super(s);
		m_line = line;
	}

    /**
     * Gets the line of the control file being processed
     */
    public String getLine()
    {
    	return m_line;
    }
    
    /**
     * Sets the line of the control file being processed
     */
    public void setLine( String line )
    {
    	m_line = line;
    }

    /**
     * Gets the file name
     */
    public String getFileSpec()
    {
    	return m_fileSpec;
    }
    
    /**
     * Sets the filename being processed
     */
    public void setFileSpec( String filespec )
    {
    	m_fileSpec = filespec;
    }


	/**
	 * Gets the line number being processed
	 */
	public int getLineNumber()
	{
		return m_lineNumber;
	}

	/**
	 * Sets the line number being processed
	 */
	public void setLineNumber( int lineNumber )
	{
		m_lineNumber = lineNumber;
	}
	
	/**
	 * Gets a user-friendly message that describes the exception in detail.
	 * 
	 * @param   locale   the Locale describing the language desired
	 * 
	 * @return  the user-friendly message describing this exception
	 */
	public String getUserMessage(Locale locale) 
	{
		// The message is built in the requested locale, and the result depends on which setters
		// were called before.
		MessageBundle msgBundle = new MessageBundle("Vboe", locale);
		Object[]      msgParms  = new Object[3];

		msgParms[0] = getFileSpec();
		// The line number stays 0 unless setLineNumber was called, and the file spec and line may
		// be null.
		msgParms[1] = new Integer( getLineNumber() );
		msgParms[2] = getLine();

		return msgBundle.getMessage( "5003", false, msgParms );
	}

	private String m_fileSpec    = null;
	private int    m_lineNumber  = 0;
	private String m_line        = null;
}
