package oracle.sysman.emSDK.emd.rt;

/**
 * A collection went wrong in a way that does not break the target's connection: the target
 * logs it and goes on collecting (EmdTarget.handleCollectionException ignores it).
 */
public class MetricCollectorWarningException extends Exception
{
    /**
     * Carries only a message. No cause is kept.
     */
    public MetricCollectorWarningException(String message)
    {
        super(message);
    }
}
