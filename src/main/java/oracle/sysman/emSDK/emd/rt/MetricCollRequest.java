/*
 * Holds one metric collection request: a metric id and an optional context given at construction.
 * It also has a result slot that stays null until setResult is called. MetricCollectorTarget
 * builds these and groups them per collector thread.
 */
package oracle.sysman.emSDK.emd.rt;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

public class MetricCollRequest
{
    private String       m_metricId;
    private Object       m_context;
    private MetricResult m_result;

    protected MetricCollRequest(String id, Object ctx)
    {
        this.m_metricId = id;
        this.m_context = ctx;
    }

    public String getMetricId()
    {
        return this.m_metricId;
    }

    public Object getContext()
    {
        return this.m_context;
    }

    public void setResult(MetricResult result)
    {
        this.m_result = result;
    }
    
    public MetricResult getResult()
    {
        return this.m_result;
    }
}
