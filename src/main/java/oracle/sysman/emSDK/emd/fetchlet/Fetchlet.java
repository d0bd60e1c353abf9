package oracle.sysman.emSDK.emd.fetchlet;

import java.util.Properties;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

/**
 * A fetchlet of the agent: it collects one metric, its parameters given as properties (the
 * metric's query descriptor properties), and returns the rows. The agent's Java engine makes it
 * by class name (public no-argument constructor) and keeps one instance a class.
 */
public interface Fetchlet
{
    /**
     * Fails with a FetchletException, such as a MissingParameterException, when the metric cannot
     * be collected.
     */
    public MetricResult getMetric(Properties metricData) throws FetchletException;
}
