package oracle.sysman.emSDK.emd.rt;

/**
 * A CollectionEvent is fired upon a MetricCollectorThread starting its collection loop.
 */
public class CollectionEvent
{
    /**
     * Carries the collector thread that is starting its collection loop.
     */
    public CollectionEvent(MetricCollectorThread thread)
    {
        m_thread = thread;
    }

    public MetricCollectorThread getThread()
    {
        return m_thread;
    }

    private MetricCollectorThread m_thread;
}
