package oracle.sysman.emSDK.common.notification;

/**
 * Which notifications a user gets in the enhanced form: a bit mask with one bit for each
 * subtype (0 to 31) of the job (type 1) and event (type 2) notifications. Other notification
 * types and subtypes are never enhanced.
 */
public class EnhancedNotificationFilter
{
    private int m_mask = 0;

    public void setMask(int mask)
    {
        m_mask = mask;
    }

    public int getMask()
    {
        return m_mask;
    }

    public boolean isFilterOn(int type, int subtype)
    {
        // Checked before shifting: Java takes an int shift count mod 32, so subtype 32 would
        // otherwise test bit 0.
        if ((type != 1 && type != 2) || subtype < 0 || subtype > 31)
            return false;
        // Subtype 3 tests bit 3, i.e. mask value 8.
        return (m_mask & (1 << subtype)) != 0;
    }
}
