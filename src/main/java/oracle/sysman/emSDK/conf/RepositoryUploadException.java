package oracle.sysman.emSDK.conf;

/**
*
* This Exception is thrown when following exception occur while registering targets
*  i)   Invalid Central Agent Home
*  ii)  Fail to reat targets.xml file
*  iii) Targets.xml file parsing error
*  iv)  Invalid emd.properties file
*  v)   EM Server connection failure
*  vi)  Failed to upload target list to EM Server
* 
*/
public class RepositoryUploadException extends Exception
{

  	/**
  	* Different Exception Reasons
  	*/
	public static final int OTHER_EXCEPTION                 = 1;
	/**
	 * Codes group by tens: 1x for local agent and file problems, 2x for server communication, 3x
	 * for target conflicts.
	 */
	public static final int INVALID_CENTRAL_AGENT_HOME      = 10;
	public static final int FAIL_READ_TARGETS_FILE          = 11;
	public static final int TARGETS_FILE_PARSING_ERROR      = 12;
	public static final int INVALID_EMD_PROPERTIES_FILE     = 13;
	public static final int AGENT_SECURE_MODE_ERROR         = 14;
	public static final int OMS_CONNECTION_FAILURE          = 20;
	public static final int OMS_HANDSHAKE_FAILURE           = 21;
	public static final int OMS_UPLOAD_FAILURE              = 22;
	public static final int DUPLICATE_TARGET                = 30;
	public static final int TAREGT_NOT_EXIST                = 31;

	/**
	 * Stays OTHER_EXCEPTION only if no reason is given; the one constructor always sets it.
	 */
	private int m_reason = OTHER_EXCEPTION;

	public RepositoryUploadException (int reason, String s)
	{
		super(s);
		m_reason = reason;
	}

	public int getExceptionReason()
	{
		return(m_reason);
	}
}
