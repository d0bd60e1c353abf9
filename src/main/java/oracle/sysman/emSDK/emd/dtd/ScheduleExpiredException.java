package oracle.sysman.emSDK.emd.dtd;

/**
 * A schedule has no further time.
 */
public class ScheduleExpiredException extends Exception
{
    /**
     * Carries only a message. No cause is kept.
     */
    public ScheduleExpiredException(String message)
    {
        super(message);
    }
}
