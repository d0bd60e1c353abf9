package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

/**
 * The answers to a batch of metric queries, in the order of the queries: each is a result, or
 * the error the agent gave for that query.
 */
public class MetricResultSet
{
    private Vector m_responses = null;

    MetricResultSet(Vector responses)
    {
        // A null vector counts as no answers, so size() is 0 and m_responses is never null.
        m_responses = (responses != null) ? responses : new Vector();
    }

    public int size()
    {
        return m_responses.size();
    }

    /**
     * The result of the query at the index; throws the agent's error for that query.
     */
    public MetricResult getResult(int index)
        throws NoSuchTargetException, NoSuchMetricException, MetricGetException,
               OperationException
    {
        Object res = m_responses.elementAt(index);

        // A failed query keeps its error in place of its result, so it is thrown only when that
        // index is read.
        if (res instanceof NoSuchTargetException)
            throw (NoSuchTargetException)res;
        if (res instanceof NoSuchMetricException)
            throw (NoSuchMetricException)res;
        if (res instanceof MetricGetException)
            throw (MetricGetException)res;
        if (res instanceof OperationException)
            throw (OperationException)res;
        return (MetricResult)res;
    }
}
