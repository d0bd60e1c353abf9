package oracle.sysman.emSDK.chart;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.rt.MetricCollectorSession;
import oracle.sysman.emSDK.emd.rt.MetricCollectorTarget;

/**
 * The data of a metric of a target from its agent: the metric's current rows asked of the agent,
 * or, for a real-time chart, the history the target's collector keeps (one result each collection,
 * at the interval). A column is read by its source column name, else by its index; the key column
 * (or columns) makes the row's key.
 */
public class EMDChartDataSource extends ChartDataSource
{
    /**
     * The metric is read under this ID, either from the agent's current rows or from the
     * collector's history.
     */
    private String m_metricId;
    private MetricCollectorSession m_session = null;
    private Object m_metricContext = null;
    /**
     * A value of 0 means the collector's own interval is used. Only a positive value picks the
     * interval overload.
     */
    private int m_interval = 0;

    /** The metric's current rows, asked of the target's agent. */
    public EMDChartDataSource(EMDChartTarget target, String metricId)
    {
        setTarget(target);
        m_metricId = metricId;
    }

    /**
     * The metric's history the collector of the target keeps, collected at the interval (seconds;
     * the target's own interval when null).
     */
    public EMDChartDataSource(MetricCollectorSession session, EMDChartTarget target, String metricId,
                              Object metricContext, String collectionInterval)
    {
        this(target, metricId);
        m_session = session;
        m_metricContext = metricContext;
        // Surrounding whitespace is dropped, so " 30 " gives 30. Text that is not an integer makes
        // the constructor throw NumberFormatException.
        if (collectionInterval != null)
            m_interval = Integer.parseInt(collectionInterval.trim());
    }

    /** Reads the first values (a real-time target's collector starts collecting with them). */
    public void initFromRepository(ServletContext context, HttpServletRequest request) throws Exception
    {
        // Passes refresh so any cached data is bypassed and the first values are always read.
        getData(true, context, request);
    }

    /**
     * Synchronized because the cache and the first and last dates are replaced together. Without
     * refresh, the last cached result is returned as it is.
     */
    protected synchronized Vector getData(boolean refresh, ServletContext context,
                                          HttpServletRequest request) throws Exception
    {
        if (!refresh && getCachedData() != null)
            return getCachedData();
        EMDChartTarget target = (EMDChartTarget)getTarget();
        MetricCollectorTarget collector = target.getMetricCollectorTarget();
        Vector results;
        // Having a collector means the target is real-time, so the source reads its history.
        // Otherwise it reads the metric's current rows as one result.
        if (collector != null)
            results = (m_interval > 0)
                ? collector.getMetricHistory(m_session, m_metricId, m_metricContext, m_interval)
                : collector.getMetricHistory(m_session, m_metricId, m_metricContext);
        else
        {
            results = new Vector();
            results.addElement(target.getMetric(new MetricQuery(target.getType(), target.getName(), m_metricId)));
        }
        Vector data = new Vector();
        // The dates are reset so that they cover only this read. They stay null when no result has
        // rows.
        setFirstDate(null);
        setLastDate(null);
        for (int r = 0; results != null && r < results.size(); r++)
        {
            MetricResult result = (MetricResult)results.elementAt(r);
            // A null result, or one without rows, is skipped and does not move the first or last
            // date.
            if (result == null || result.getValueRows() == null)
                continue;
            Date date = new Date(result.getComputeTime());
            // The first and last dates are the earliest and latest compute times, whatever the
            // order of the results.
            if (getFirstDate() == null || date.before(getFirstDate()))
                setFirstDate(date);
            if (getLastDate() == null || date.after(getLastDate()))
                setLastDate(date);
            Vector rows = result.getValueRows();
            for (int i = 0; i < rows.size(); i++)
            {
                ValueRow row = (ValueRow)rows.elementAt(i);
                // Without a key column, a time series puts every row under the one key "", so each
                // becomes a time row of that key. Other charts key by row position, "0", "1" and
                // so on, so the i'th row of every result shares a key.
                Object key = (getKey() == null) ? (isTimeSeries() ? "" : Integer.toString(i)) : keyOf(row);
                ChartDataByKey entry = getDataForKey(key, data);
                // Each column's chart index must be below the column count, because values are
                // placed by that index and not in enumeration order.
                Object[] values = new Object[getColumnTable().size()];
                for (Enumeration e = getColumnTable().elements(); e.hasMoreElements();)
                {
                    ChartColumn col = (ChartColumn)e.nextElement();
                    values[col.getChartColumnIndex()] = valueOf(row, col);
                    setYAxisValue((String)values[col.getChartColumnIndex()]);
                }
                if (isTimeSeries())
                {
                    ChartTimeRow timeRow = new ChartTimeRow(date);
                    timeRow.setData(values);
                    entry.addTimeRow(timeRow);
                }
                else
                    entry.setData(values);
            }
        }
        // The cache is replaced even when nothing was read, so an empty read leaves an empty
        // cache.
        setCachedData(data);
        return data;
    }

    private static String valueOf(ValueRow row, ChartColumn col)
    {
        // The source column name takes precedence over the source index.
        return (col.getSourceColumnName() != null) ? row.getValue(col.getSourceColumnName())
                                                   : row.getValue(col.getSourceColumnIndex());
    }

    /** The key of a row: its key column's value, or the values of the key columns joined. */
    private Object keyOf(ValueRow row)
    {
        ChartColumn key = getKey();
        ArrayList names = key.getSourceColumnNameList();
        // A key with its own source column name, or without a name list, is read like any other
        // column.
        if (key.getSourceColumnName() != null || names == null)
            return valueOf(row, key);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < names.size(); i++)
        {
            if (i > 0)
                sb.append(ChartColumn.COMPOSITE_KEY_SEPARATOR);
            // For example, names a and b with values x and y give x, then the separator, then y. A
            // missing value is appended as "null".
            sb.append(row.getValue((String)names.get(i)));
        }
        return sb.toString();
    }
}
