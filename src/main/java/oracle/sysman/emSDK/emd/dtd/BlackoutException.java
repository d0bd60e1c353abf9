package oracle.sysman.emSDK.emd.dtd;

/**
 * A blackout or one of its schedules is not valid.
 */
public class BlackoutException extends Exception
{
    /**
     * Carries only a message. No cause or item is kept.
     */
    public BlackoutException(String message)
    {
        super(message);
    }
}
