package oracle.sysman.emSDK.common.notification;

/**
 * A notification format of a kind that does not exist.
 */
public class EnhancedNotificationFmtException extends Exception
{
    /**
     * The message names the format class and the type that was refused.
     */
    public EnhancedNotificationFmtException(String message)
    {
        super(message);
    }
}
