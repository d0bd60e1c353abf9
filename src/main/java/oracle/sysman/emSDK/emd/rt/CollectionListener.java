package oracle.sysman.emSDK.emd.rt;

/**
 * A class may implement the CollectionListener interface in order to be notified
 * when a MetricCollectorThread begins its collection loop.
 */
public interface CollectionListener
{
    /**
     * Called when a collector thread begins its collection loop.
     */
    void startCollecting(CollectionEvent event);
}
