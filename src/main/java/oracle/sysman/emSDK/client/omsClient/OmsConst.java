package oracle.sysman.emSDK.client.omsClient;

/**
 * Constants the client and the management server share.
 */
public interface OmsConst
{
    /** Notification type of job status changes. */
    public static final int JOB_NOTIFICATION = 1;

    /** Notification type of event occurrences and their status changes. */
    public static final int EVENT_NOTIFICATION = 2;

    /** Notification type of target state changes. */
    public static final int TARGET_NOTIFICATION = 3;

    /** The notification types a client takes, in the order of their sequence numbers. */
    public static final int[] NOTIFICATION_LIST = { JOB_NOTIFICATION, EVENT_NOTIFICATION, TARGET_NOTIFICATION };
}
