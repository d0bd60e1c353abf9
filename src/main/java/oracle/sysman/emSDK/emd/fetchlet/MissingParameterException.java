package oracle.sysman.emSDK.emd.fetchlet;

/**
 * A parameter the fetchlet needs is not among the metric's properties.
 */
public class MissingParameterException extends FetchletException
{
    /**
     * A FetchletException, so it is covered by getMetric's declared throws.
     */
    public MissingParameterException(String message)
    {
        super(message);
    }
}
