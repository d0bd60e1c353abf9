package oracle.sysman.emSDK.svc.conn;

/**
 * An expection occurring during a connection repository verification
 *
 **/
public class RepositoryVerificationException extends Exception
{
    /**
     * The message is kept here as well as in the superclass, and stays null when the no-argument
     * constructor is used.
     */
    private String m_errMsg = null;
    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    private int    m_errCode = 0;
    /**
     * Constructor
     */
    public RepositoryVerificationException()
    {
    }

    /**
     *
     * @param  errCode - The error code
     * @param  errMsg  - The error message
     */
    public RepositoryVerificationException(int errCode, String errMsg)
    {
        super( errMsg );
        m_errMsg  = errMsg;
        m_errCode = errCode;
    }

    /**
     * Get the error code for this exception.
     *
     * @return Exception error code
     */
    public int getErrorCode()
    {
        return m_errCode;
    }

    /**
     * Get the error message for this exception.
     *
     * @return Exception error message
     */
    public String getErrorMsg()
    {
        return m_errMsg;
    }
}
