/*
 * Walks each target, metric and column request of a DataRequest and groups them into one
 * MetricValuesQuery per granularity, stored in m_queries keyed by that granularity. Each column
 * request adds six bind values and one where clause, joined by OR, to the query for its
 * granularity. finishSQL then appends a footer to each query. generateQueries must run before
 * getQueries or getQuery return anything; DataRequesterImpl runs the resulting map and merges the
 * Targets.
 */
package oracle.sysman.emSDK.targetData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds one MetricValuesQuery per granularity from a DataRequest.
 */

public class MetricValuesQueryGenerator
{
    public MetricValuesQueryGenerator()
    {
    }

    public MetricValuesQuery getQuery(Integer gran)
    {
        if(m_queries == null)
            return null;
        else
            return(MetricValuesQuery)m_queries.get(gran);
    }

    /**
     * Returns the internal map itself, keyed by granularity, or null when no column request was
     * seen.
     */
    public HashMap getQueries()
    {
        return m_queries;
    }

    public void setQuery(MetricValuesQuery q)
    {
        if(m_queries == null)
            m_queries = new HashMap();
        m_queries.put(q.getGranularity(), q);
    }

    /**
     * Throws only when the request has no target map; targets without metric requests and metrics
     * without column requests are skipped silently. m_queries is never cleared, so a second call
     * on the same generator adds to the earlier queries.
     */
    public void generateQueries(DataRequest request)
        throws DataRequestException
    {
        HashMap targets    = request.getTargetRequests();
        if(targets == null)
            throw new DataRequestException("No targets configured.  At least one is required.");
        Set     tgtKeys    = targets.keySet();
        Iterator tgtIter   = tgtKeys.iterator();
        while(tgtIter.hasNext())
        {
            TargetKey tk   = (TargetKey)tgtIter.next();
            TargetRequest target = (TargetRequest)targets.get(tk);
            HashMap metrics = target.getMetricRequests();
            if(metrics == null)
                continue;

            Set metKeys = metrics.keySet();
            Iterator metIter = metKeys.iterator();
            while(metIter.hasNext())
            {
                String mn      = (String)metIter.next();
                MetricRequest metric    = (MetricRequest)metrics.get(mn);
                HashMap columns = metric.getColumnRequests();
                if(columns == null)
                    continue;
                Set colKeys     = columns.keySet();
                Iterator colIter    = colKeys.iterator();
                while(colIter.hasNext())
                {
                    String cn = (String)colIter.next();
                    MetricColumnRequest column = (MetricColumnRequest)columns.get(cn);
                    // Resolved per column, but the result depends only on the target and metric,
                    // so every column of one metric shares the same time properties.
                    TimeProperties tp = parseTimeProps(request, target, metric);

                    buildQuery(target, metric, column, tp);
                }

            }

        }
        finishSQL();
    }

    private void buildQuery(TargetRequest target, MetricRequest metric, MetricColumnRequest column, TimeProperties tp)
    {
        Integer granularity = tp.getGranularity();

        // Reuses the query already built for this granularity; otherwise a new one is created, and
        // setQuery at the end stores it under its granularity.
        MetricValuesQuery mvq = getQuery(granularity);
        if(mvq == null)
        {
            mvq = new MetricValuesQuery();
            mvq.setGranularity(granularity);
        }

        // The order must match MetricValuesQuery.bindParameters: type, name, metric and column as
        // strings, then end and begin times as timestamps, giving six placeholders per where
        // clause.
        ArrayList al = new ArrayList();
        al.add(target.getTargetKey().getTargetType());
        al.add(target.getTargetKey().getTargetName());
        al.add(metric.getMetricName());
        al.add(column.getColumnName());
        al.add(tp.getEndTime());
        al.add(tp.getBeginTime());
        mvq.addToBindParameters(al);

        // The first clause follows the base SQL and later ones are joined with OR. For example,
        // two hourly column requests give the hour base, then a clause, then " OR ", then a
        // clause, with twelve bind values.
        if(mvq.getQuery() == null)
        {
            mvq.setQuery(getBaseSQL(granularity));
            mvq.addToQuery(getWhereClauseSQL(granularity));
        } else
        {
            mvq.addToQuery((new StringBuffer()).append(" OR ").append(getWhereClauseSQL(granularity)).toString());
        }
        setQuery(mvq);
    }

    private void finishSQL()
    {
        HashMap queryObjects = getQueries();
        if(queryObjects == null)
            return;
        Set qKeys            = queryObjects.keySet();
        Iterator qIter       = qKeys.iterator();
        while(qIter.hasNext())
        {
            Integer k = (Integer)qIter.next();
            MetricValuesQuery mcq = (MetricValuesQuery)queryObjects.get(k);
            if(mcq != null && mcq.getQuery() != null)
            {
                // Raw granularity takes its own footer; every other granularity shares
                // METRIC_FOOTER.
                if(mcq.getGranularity() == TimeProperties.EM_RAW)
                    mcq.addToQuery(CommonSQL.METRIC_RAW_FOOTER);
                else
                    mcq.addToQuery(CommonSQL.METRIC_FOOTER);
            }
        }
    }

    /**
     * The most specific setting wins: the metric first, then the target, then the whole request.
     * Returns null when none of them is set.
     */
    private TimeProperties parseTimeProps(DataRequest dr, TargetRequest tr, MetricRequest mr)
    {
        TimeProperties tpGlobal = dr.getTimeProperties();
        TimeProperties tpTarget = tr.getTimeProperties();
        TimeProperties tpMetric = mr.getTimeProperties();
        if(tpMetric != null)
            return tpMetric;
        if(tpTarget != null)
            return tpTarget;
        if(tpGlobal != null)
            return tpGlobal;
        else
            return null;
    }

    private String getBaseSQL(Integer gran)
    {
        if(gran == TimeProperties.EM_RAW)
            return CommonSQL.METRIC_BASE_RAW;
        if(gran == TimeProperties.EM_HOUR)
            return CommonSQL.METRIC_BASE_HOUR;
        // Day and month share the day base SQL; any other value gives null.
        if(gran == TimeProperties.EM_DAY || gran == TimeProperties.EM_MONTH)
            return CommonSQL.METRIC_BASE_DAY;
        else
            return null;
    }

    private String getWhereClauseSQL(Integer gran)
    {
        if(gran == TimeProperties.EM_RAW)
            return CommonSQL.METRIC_RAW_CLAUSE;
        else
            return CommonSQL.METRIC_CLAUSE;
    }

    private HashMap m_queries;
}
