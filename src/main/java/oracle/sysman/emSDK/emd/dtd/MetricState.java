package oracle.sysman.emSDK.emd.dtd;

/**
 * The alert state of one condition for one key of a metric: how many samples in a row met the
 * critical and the warning threshold, and the severity code last reported.
 */
public class MetricState
{
    /**
     * Counters start at zero and the last code starts at clear, before any sample is taken.
     */
    public int m_nAlert = 0;
    public int m_nWarning = 0;
    public int m_lastCode = Condition.SEVERITY_CLEAR;
}
