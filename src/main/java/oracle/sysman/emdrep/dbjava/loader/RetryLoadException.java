/*
 * Checked exception telling the caller to retry a load step; it keeps the message and the
 * underlying exception, which in the handler is always the SQLException that caused it.
 */
package oracle.sysman.emdrep.dbjava.loader;

public class RetryLoadException extends Exception
{
    private String m_errMsg;
    private Exception m_rootException;
    
    /**
     * Leaves the message and the root exception null.
     */
    public RetryLoadException()
    { 
    }
    
    public RetryLoadException(String errMsg, Exception rootException)
    {
        super(errMsg);
        m_errMsg = errMsg;
        m_rootException = rootException;
    }
    
    public String getErrorMsg()
    {
        return m_errMsg;
    }
    
    public Exception getRootException()
    {
        return m_rootException;
    }
    
}
