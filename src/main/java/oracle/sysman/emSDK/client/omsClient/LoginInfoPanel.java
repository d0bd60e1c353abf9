package oracle.sysman.emSDK.client.omsClient;

import oracle.ewt.EwtContainer;

/**
 * The part of the logon dialog where an alternate login's information is entered.
 */
public abstract class LoginInfoPanel extends EwtContainer
{
    private LogonDialog m_dialog = null;

    /** The information entered. */
    public abstract LoginInfo getLoginInfo();

    /** Shows the information (such as the last one used). */
    public abstract void setLoginInfo(LoginInfo info);

    /**
     * Set by the dialog holding the panel; until then getLogonDialog returns null.
     */
    public void setLogonDialog(LogonDialog dialog)
    {
        m_dialog = dialog;
    }

    public LogonDialog getLogonDialog()
    {
        return m_dialog;
    }
}
