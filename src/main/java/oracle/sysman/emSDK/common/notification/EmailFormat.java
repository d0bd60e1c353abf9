package oracle.sysman.emSDK.common.notification;

/**
 * A user's e-mail format for one kind of notification (1 the management server's events, 2 fault events, 3 the default).
 */
public class EmailFormat
{
    private String m_fmtStr;

    public EmailFormat(int type, String fmtStr) throws EnhancedNotificationFmtException
    {
        // Only types 1 to 3 are accepted; any other type is refused before the format is set.
        if (type < 1 || type > 3)
            throw new EnhancedNotificationFmtException("EmailFormat: no format of type " + type);
        m_fmtStr = fmtStr;
    }

    public String getFmtStr()
    {
        return m_fmtStr;
    }
}
