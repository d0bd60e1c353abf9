package oracle.sysman.emSDK.common.notification;

/**
 * A user's page format for one kind of notification (1 the management server's events, 2 fault events).
 */
public class PageFormat
{
    private String m_fmtStr;

    public PageFormat(int type, String fmtStr) throws EnhancedNotificationFmtException
    {
        // Pages have only types 1 and 2, so 3, the default kind for e-mail, is refused.
        if (type < 1 || type > 2)
            throw new EnhancedNotificationFmtException("PageFormat: no format of type " + type);
        m_fmtStr = fmtStr;
    }

    public String getFmtStr()
    {
        return m_fmtStr;
    }
}
