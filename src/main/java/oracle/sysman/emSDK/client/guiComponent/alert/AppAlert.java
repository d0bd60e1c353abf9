package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.Window;

import oracle.ewt.alert.Alert;

/**
 * The desktop applications' message box. Types: 0 error, 1 warning (a question), 2 information.
 * Buttons are bits: 1 OK (Yes when there is a No), 2 No, 4 Cancel, 8 Help; runAlert answers the bit
 * of the button pushed. Every alert carries the title set by setAppAlertTitle.
 */
public class AppAlert extends Alert
{
    /**
     * Shared by every alert. A change reaches only the alerts made after it.
     */
    private static String s_title = null;

    private String m_helpBook = null;
    private String m_helpTopic = null;

    public AppAlert(Window owner, int type, int buttons)
    {
        // Starts with an empty message.
        this(owner, "", type, buttons);
    }

    public AppAlert(Window owner, String message, int type, int buttons)
    {
        super(owner, message, type, buttons);
        // With no title set, the alert keeps the title the base class gives it.
        if (s_title != null)
            setTitle(s_title);
    }

    /** The title of every alert made from now on. */
    public static void setAppAlertTitle(String title)
    {
        s_title = title;
    }

    public static String getAppAlertTitle()
    {
        return s_title;
    }

    public void setHelpBook(String book)
    {
        m_helpBook = book;
    }

    public String getHelpBook()
    {
        return m_helpBook;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    public String getHelpTopic()
    {
        return m_helpTopic;
    }
}
