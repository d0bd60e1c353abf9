/*
 * Checked exception that can be flagged as a warning; the flag and the warning text are set
 * together, and only by the two-argument constructor given true.
 */
package oracle.sysman.emcp.exception;

public class EMConfigException extends Exception
{
    boolean m_isWarning = false;
    String m_warningMsg = null;

    public EMConfigException(String msg)
    {
        super(msg);
    }

    public EMConfigException(String msg, boolean isWarn)
    {
        super(msg);
        // With false, isWarning stays false and getWarningMessage stays null, though getMessage
        // still returns msg.
        if (isWarn)
        {
            m_isWarning = isWarn;
            m_warningMsg = msg;
        }
    }

    public boolean isWarning()
    {
        return m_isWarning;
    }

    public String getWarningMessage()
    {
        return m_warningMsg;
    }
}
