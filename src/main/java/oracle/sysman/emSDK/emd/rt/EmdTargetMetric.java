/*
 * Fetches one metric's data from the agent and turns it into the cached result the base class
 * keeps. When the collecting thread is alive and runs several metrics, the first getData call for
 * a collection date sends one batch query for all of them. It stores every result in the thread
 * state under BATCH_RESULTS and the date under COLLECT_DATE, so calls by the other metrics for
 * that same date take their entry from the map without a new request. Otherwise a single query for
 * this metric is sent on the thread's dedicated connection. Each result gets its header rebuilt
 * before it is stored with setMetricResult.
 */
package oracle.sysman.emSDK.emd.rt;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.apache.log4j.Category;

/**
 * A Class to collect metric data from an agent and translate it into a MetricCached
 */
public class EmdTargetMetric extends MetricCached
{
    /**
     * Constructor
     *
     * @param metricId
     * @param thd
     */
    public EmdTargetMetric(String metricId, MetricCollectorThread thd)
    {
        super(metricId, thd);
    }

    protected MetricResult getData(Date collectDate, Object clientContext) throws Exception
    {
        MetricCollectorThread thd = getCollectorThread();
        // Shared by every metric of the thread, so this date marks whether the batch for this
        // collection has been fetched yet.
        Date savedCollectDate = (Date)thd.getThreadState("COLLECT_DATE");
        Vector metricQueries = null;
        EmdTargetMetric[] EmdTargetMetrics = null;
        if (thd.isAlive())
        {
            // Example: a thread with metrics A, B and C at date D. A finds no matching date and
            // fetches all three, then B and C find D saved and take their entries from the map.
            if (savedCollectDate != null && savedCollectDate.equals(collectDate))
            {
                //
                // The batch for this collection date was already fetched on this thread;
                // reuse the stored result for this metric.
                //
                Hashtable batchResults = (Hashtable)thd.getThreadState("BATCH_RESULTS");
                MetricResult result = (MetricResult)batchResults.get(this);
                setResultHeader(result);
                setMetricResult(result);
                return result;
            }
            else
            {
                Vector metrics = thd.getMetrics();
                MetricCollectorTarget target = getCollectorThread().getTarget();

                // With only one metric no batch is built, and metricQueries stays null, so the
                // single-query path is used below.
                if (metrics.size() > 1)
                {
                    // Populate a vector of all metrics which, from following this if-logic, will correspond by ordering to
                    // the results in a MetricResultSet returned from getMetrics()
                    EmdTargetMetrics = new EmdTargetMetric[metrics.size()];

                    // The array and query vector share the thread's metric order;
                    // results.getResult(i) is matched by that same index.
                    for (int i = 0; i < metrics.size(); i++)
                    {
                        MetricCached metric = (MetricCached)metrics.elementAt(i);
                        EmdTargetMetrics[i] = (EmdTargetMetric)metric;
                        if (i == 0)
                            metricQueries = new Vector();

                        metricQueries.addElement(new MetricQuery(target.getTargetType(),
                                                                 target.getTargetName(),
                                                                 metric.getMetricId()));
                    }
                }
                // The date is stored even when no batch was built.
                thd.setThreadState("COLLECT_DATE", collectDate);
            }
        }

        //
        // Setup for collection
        //
        Boolean cached = (Boolean)(getCollectorThread().getThreadState("CACHED_" +
                getMetricId()));
        // Only the first call for this metric ID on this thread passes TRUE; the thread state is
        // set to FALSE, so later calls pass FALSE.
        if (cached == null)
        {
            cached = Boolean.TRUE;
            getCollectorThread().setThreadState("CACHED_" + getMetricId(),
                                                Boolean.FALSE);
        }

        MetricResult result = new MetricResult();

        try
        {
            // The single query is built once and kept for later calls.
            if (metricQueries == null && m_metricQuery == null)
            {
                MetricCollectorTarget target = getCollectorThread().getTarget();
                m_metricQuery = new MetricQuery(target.getTargetType(),
                                                target.getTargetName(),
                                                getMetricId());
            }

            EMDClient connection = (EMDClient)getCollectorThread().
                                   getDedicatedConnection();

            if (metricQueries == null)
            {
                result = connection.getMetric(m_metricQuery, cached);
            }
            else
            {
                MetricResultSet results = connection.getMetrics(metricQueries, cached);

                Hashtable batchResults = new Hashtable(EmdTargetMetrics.length);

                for (int i = 0; i < EmdTargetMetrics.length; i++)
                {
                    EmdTargetMetric metric = EmdTargetMetrics[i];
                    MetricResult res = results.getResult(i);
                    batchResults.put(metric, res);
                    // Picks this metric's own result out of the batch; the other entries wait in
                    // the map for their own getData calls.
                    if (this.equals(metric))
                    {
                        result = res;
                    }
                }
                thd.setThreadState("BATCH_RESULTS", batchResults);
            }

            setResultHeader(result);
            setMetricResult(result);
        }
        catch (Exception e)
        {
            // The error is logged and then rethrown, so the caller still sees the failure.
            m_log.error(new StringBuffer().append(
                    "ERROR in EmdTargetMetric.getData(): ").append(e.toString()).
                        toString());

            throw e;
        }

        return result;
    }

    /**
     * Rebuilds the header so that each column whose type equals Metric.TYPES[0] becomes this
     * metric's MetricColType and carries a precision; other column types are kept. Each value row
     * is then pointed back at the result.
     */
    protected void setResultHeader(MetricResult result)
    {
        TypeHeader typeHeader = result.getTypeHdr();

        Vector colTypes = typeHeader.getColTypes();

        TypeHeader newHeader = new TypeHeader();

        for (int i = 0; i < colTypes.size(); i++)
        {
            ColType colType = (ColType)colTypes.elementAt(i);
            if (colType.getType().equals(Metric.TYPES[0]))
                newHeader.addColType(getColType(colType.getName()));
            else
                newHeader.addColType(colType);
        }

        result.setTypeHdr(newHeader);

        Vector rows = result.getValueRows();
        if (rows != null)
        {
            for (int i = 0; i < rows.size(); i++)
            {
                ((ValueRow)rows.elementAt(i)).setResult(result);
            }
        }
    }

    /**
     * Returns the same MetricColType for a column name on every collection, creating it with
     * DEFAULT_PRECISION the first time; the map is created lazily.
     */
    private MetricColType getColType(String colName)
    {
        MetricColType colType = null;
        if (m_colTypes != null)
        {
            colType = (MetricColType)m_colTypes.get(colName);
        }
        if (colType == null)
        {
            colType = new MetricColType(colName, Metric.TYPES[0], DEFAULT_PRECISION);
            if (m_colTypes == null)
                m_colTypes = new Hashtable();
            m_colTypes.put(colName, colType);
        }
        return colType;
    }

    // ------------- Private Variables ------------------

    private MetricQuery m_metricQuery = null;
    /**
     * Maps each column name to its MetricColType, per metric instance.
     */
    private Hashtable m_colTypes = null;

    /**
     * Loaded once per class through classForName, which fills classEmdTargetMetric on first use.
     */
    private static Category m_log = Category.getInstance(EmdTargetMetric.classEmdTargetMetric ==
                                                          null ?
                                                          (EmdTargetMetric.
                                                           classEmdTargetMetric =
                                                           classForName(
                                                                   "oracle.sysman.emSDK.emd.rt.EmdTargetMetric")) :
                                                          EmdTargetMetric.
                                                          classEmdTargetMetric);


    static Class classEmdTargetMetric;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
