package oracle.sysman.emSDK.client.consoleIntegration;

/**
 * A blackout period or one of its schedules (by its id) is not valid, or could not be read or
 * saved.
 */
public class InvalidBlackoutPeriodException extends Exception
{
    private final int m_id;

    public InvalidBlackoutPeriodException(String message)
    {
        // A failure of the whole period carries id -1, which getInvalidIndex answers to mean no
        // schedule.
        this(-1, message);
    }

    public InvalidBlackoutPeriodException(int id, String message)
    {
        super(message);
        m_id = id;
    }

    /** The id of the schedule that is not valid; -1 when it is about no schedule. */
    public int getInvalidIndex()
    {
        return m_id;
    }
}
