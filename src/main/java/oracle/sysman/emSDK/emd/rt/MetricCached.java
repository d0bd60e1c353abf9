package oracle.sysman.emSDK.emd.rt;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

/**
 * A MetricCached is a metric which can store a cache of
 * <em>MetricResult</em>s. In addition, it can be pre-populated with a history of
 * <em>MetricResult</em>s.
 * <p>
 * Note that some MetricCached attributes are held in static memory. 
 */

public abstract class MetricCached extends Metric
{

    /**
     * Number of fraction digits used when a column has no precision of its own.
     */
    public static final int DEFAULT_PRECISION = 2;

    /**
     * Idle time in seconds after which a metric counts as timed out.
     */
    private static final int DEFAULT_TIMEOUT_SEC = 600;

    private static Hashtable s_formatters;

    private MetricCollectorThread m_collectorThread;
    private String m_metricId;
    private MetricResult m_lastCachedResult;

    /**
     * Constructor
     */
    public MetricCached()
    {
        m_lastCachedResult = null;
        m_isDataValid = false;
        m_cachedResults = new Vector();
    }

    /**
     * Constructor
     *
     * @param metricId The metric ID of this metric.
     * @param thread The <em>MetricCollectorThread</em> which is collecting for this metric.
     */
    public MetricCached(String metricId, MetricCollectorThread thread)
    {
        this();
        m_metricId = metricId;
        m_collectorThread = thread;
    }

    /**
     * Passes a session-specific option to the metric. Does nothing by default.
     */
    public void setOption(HttpSession session,
                          Object metricOption)
    {
    }

    /**
     * Lock used for controlling synchronization of the history. 
     */
    protected Object getHistoryLock()
    {
        // Lazy creation is not synchronized, so two threads calling at the same time could get
        // different lock objects.
        if (m_historyLock == null)
            m_historyLock = new Object();
        return m_historyLock;
    }


    /**
     * Executes prePopulate only once; later calls return false.
     */
    boolean prePopulateOnce()
    {
        if (!m_prePopulated)
        {
            boolean prePopulateSuccess = prePopulate();
            m_prePopulated = true;
            return prePopulateSuccess;
        }
        else
        {
            return false;
        }
    }

    /**
     * Prepopulate the metric history. Does nothing by default and returns false.
     */
    protected boolean prePopulate()
    {
        return false;
    }

    /**
     * Resets the metric to force it to prepopulate again.
     */
    protected void resetPrepopulate()
    {
        m_prePopulated = false;
    }

    /**
     * Get the cached data.
     *
     * @exception Exception if an error occurs while processing the <em>MetricResult</em> object.
     * @return The last cached <em>MetricResult</em>, or null if there is none.
     */
    protected MetricResult getCachedData() throws Exception
    {
        MetricResult cachedResult = null;
        try
        {
            if (isDataValid())
            {
                synchronized (getHistoryLock())
                {
                    cachedResult = m_lastCachedResult;
                }
                Date accessTime = new Date();
                if (MetricCollectorThread.s_log.isDebugEnabled()) {
                    MetricCollectorThread.s_log.debug("Metric " + m_metricId + " accessed at " + accessTime);
                }
                _setLastAccessTime(accessTime);
            }
        }
        catch (Exception e1)
        {
            MetricCollectorThread.s_log.error("Metric " + m_metricId +
                                              " threw " + e1.toString() + ": " +
                                              e1.getMessage());

        }

        if (cachedResult == null)
        {
            MetricCollectorThread.s_log.warn("Metric " + m_metricId +
                                             " contains no cached data!");
        }

        return cachedResult;
    }

    /**
     * Gets a <em>MetricResult</em> appropriate for a given context object and target time.
     * Returns null by default.
     *
     * @param context The context object which will be used to retrieve the metric data for the <em>MetricResult</em>.
     * @param desiredTime The time of the desired <em>MetricResult</em>.
     * @exception Exception if an error occurs while processing the <em>MetricResult</em> object.
     * @return The <em>MetricResult</em> for the specified context object and desired time.
     */
    protected MetricResult getMetricResultAtTime(Object context, long desiredTime) throws Exception
    {
        return null;
    }

    /**
     * Sets the <em>MetricResult</em> for the specified desired time.
     *
     * @param metricRes The <em>MetricResult</em> to be used.
     * @param desiredTime The target time of the desired <em>MetricResult</em>.       
     */
    protected void setMetricResultAtTime(MetricResult metricRes, long desiredTime)
    {
    }

    /**
     * Instructs the metric to collect data.
     * <br><br>
     * This function will be called by the <em>MetricCollectorThread</em> for every iteration.
     *
     * @param collectDate Date for which collection should occur (correlation ID)
     */
    protected void collectCachedData(Date collectDate) throws Exception
    {
        getData(collectDate, getContext());
    }

    /**
     * Get the specific data associated with a <em>MetricCached</em>.
     *
     * @return The <em>MetricResult</em> for this metric.
     */
    protected abstract MetricResult getData(Date collectDate, Object clientContext) throws Exception;

    /**
     * Gets the last time the metric was accessed.
     *
     * @return The last time the metric was accessed.
     */
    public Date getLastAccessTime()
    {
        return m_lastAccessTime[0];
    }
    
    /**
     * Sets the last access time for the metric.
     * 
     * @param accessTime The time last accessed to be set.         
     */
    protected void _setLastAccessTime(Date accessTime)
    {
        // Writes into a shared array, so every metric sharing the holder sees this time.
        m_lastAccessTime[0] = accessTime;
    }
    
    /**
     * Shares the last access timestamp holder of another metric, so that both metrics
     * report the same last access time and time out together.
     *
     * @param anotherMetric The metric whose access timestamp is shared.        
     */
    protected void _shareAccessTime(MetricCached anotherMetric)
    {
        // Shares the array itself, not a copy; later writes through either metric affect both.
        m_lastAccessTime = anotherMetric.m_lastAccessTime;
    }

    /** 
     * Uses the given array as the holder of the last access timestamp, so that all
     * metrics sharing it time out together.
     * 
     * @param lastAccessArray An array containing one access date (or null).
     */
    public void shareLastAccessTime(Date[] lastAccessArray)
    {
        m_lastAccessTime = lastAccessArray;
    }
    
    /**
     * Determines whether or not this metric has been "requested" at least once.
     *
     * @return true if a last access time is set, false otherwise.
     */
    protected boolean _wasRequested()
    {
        return getLastAccessTime() != null;
    }

    /**
     * Determines whether or not this metric has timed out.
     *
     * @return true if the metric has timed out, false if it has not timed out.
     */
    protected boolean _hasTimedOut()
    {
        // A timeout of 0 or less disables the check. For example, with 600 s the metric times out
        // once its last access is more than 600,000 ms ago.
        boolean timedOut = false;
        if (m_timeout > 0)
        {
            Date accessTime = getLastAccessTime();
            if (accessTime != null)
            {
                if (MetricCollectorThread.s_log.isDebugEnabled()) {                                           
                    MetricCollectorThread.s_log.debug("Metric " + m_metricId + " checked for timeout - last access time: " + accessTime);
                }
                timedOut =
                        (new Date(new Date().getTime() - m_timeout * 1000L).after(accessTime));
            }
        }
        return timedOut;
    }

    /**
     * Gets the timeout period in seconds, 0 if no timeout is desired.
     *
     * @return The timeout period in seconds.
     */
    public int getTimeout()
    {
        return m_timeout;
    }

    /**
     * Sets the timeout period in seconds. Set to 0 if no timeout is desired.
     *
     * @param timeout The time in seconds until a metric is considered inactive.        
     */
    public void setTimeout(int timeout)
    {
        m_timeout = timeout;
    }

    /**
     * Sets the internal cached MetricResult for this metric.
     *
     * <p>
     * <em>NOTE: A 'cached result' is not necessarily a result which was 'cached'
     * from another program or metric call.  It is the internal transient result for the metric.</em>
     *
     * @param result The new internal cached MetricResult for the metric.
     */
    public void setMetricResult(MetricResult result)
    {
        Date collectTime =
            (Date)getCollectorThread().getThreadState("COLLECT_TIME");


        if (collectTime != null)
            result.setComputeTime(collectTime.getTime());
        else
        {
            MetricCollectorTarget target = getCollectorThread().getTarget();

            result.setComputeTime(target.getTargetTime());
        }
        synchronized (getHistoryLock())
        {

            if (isCacheAvailable())
            {
                m_lastCachedResult = result;

                // Historical collectors keep only the last result and do not add to the history.
                if (!getCollectorThread().getTarget().isHistoricalCollector())
                {
                    m_cachedResults.addElement(result);
                    if (m_cacheDuration != NO_CACHE_DURATION)
                    {
                        // Chop off old data based on cacheduration instead of cachesize
                        MetricResult res;
                        long currTime = result.getComputeTime();
                        int i;
                        int size = m_cachedResults.size();
                        // optimization: check size and first element first
                        res = (MetricResult)m_cachedResults.elementAt(0);
                        // A quick check of the oldest entry first. For example, a 5-minute
                        // duration means entries older than 300,000 ms are cut. The int product
                        // can overflow for durations above roughly 35,000 minutes.
                        if ((currTime-res.getComputeTime()) > (long)(m_cacheDuration * 60 * 1000))
                        {
                            for ( i = 0; i < size; i++) {
                                res = (MetricResult) m_cachedResults.elementAt(i);
                                if( (currTime-res.getComputeTime()) <= (long)(m_cacheDuration * 60 * 1000))
                                {
                                    break;
                                }
                            }
                            // When every entry is too old, i equals size and nothing is cut. The
                            // newest entry is never older than itself, though, so this branch
                            // always finds one.
                            if (i < size)
                            {
                                m_cachedResults.subList(0,i).clear();
                            }
                        }

                    }
                    else if(m_cachedResults.size() > m_cacheSize)
                    {
                        m_cachedResults.removeElementAt(0);
                    }
                }
            }
            // Set even when caching is off, so isDataValid turns true after the first result.
            m_isDataValid = true;
        }
    }

    /**
    * Sets the cache duration.
    * @param duration in minutes
    */
    public void setCacheDuration(int duration) {
        m_cacheDuration=duration;
    }
    /**
     * Sets the cache size.
     *
     * @param size The cache size.        
     */
    public void setCacheSize(int size)
    {
        m_cacheSize = size;
    }

    /**
     * Gets the cache size.
     *
     * @return The currently set cache size.
     */
    public int getCacheSize()
    {
        return m_cacheSize;
    }

    /**
     * Gets the metric history. Whenever the history is accessed, any <em>MetricResult</em>
     * computed after the cutoff time is left out of the returned copy.
     *
     * @return A <em>Vector</em> containing the metric history.
     */

    public Vector getMetricHistory()
    {


        Vector result = m_readOnlyCachedResults;

        long threadTimestamp = m_collectorThread.getCollectionTimestamp();

        if(m_lastCollectionTimestamp != threadTimestamp)
        {

        }
        // The cutoff is the thread timestamp plus one collection interval.
        long crTimestamp = threadTimestamp + m_collectorThread.getCollectionInterval() * 1000;
        // The copy is made without the history lock, so it can race with setMetricHistory swapping
        // in a new Vector.
        Vector tmpVector = new Vector(m_cachedResults);
        MetricResult res;

        for(int i = tmpVector.size()-1; i >= 0; i--)
        {
            res = (MetricResult) tmpVector.elementAt(i);
            if (res.getComputeTime() > (crTimestamp) )
            {
                tmpVector.removeElementAt(i);
            }
        }
        m_readOnlyCachedResults = tmpVector;
        m_lastCollectionTimestamp = threadTimestamp;
        return m_readOnlyCachedResults;
    }

    /**
     * Prepends the newest entries of <em>history</em> to this metric's history,
     * as many as still fit into the cache size.
     *
     * @param history The history to use to populate this metric's history.
     */
    protected void setMetricHistory(Vector history)
    {
        if (history == null || history.size() == 0)
            return;
        synchronized (getHistoryLock())
        {
            int needRows = m_cacheSize - m_cachedResults.size();
            if (needRows <= 0)
                return;

            int start = (needRows < history.size()) ? (history.size() - needRows) : 0;

            Vector tmp = m_cachedResults;
            m_cachedResults = new Vector();
            for (int i = start; i < history.size(); i++)
            {
                m_cachedResults.addElement(history.elementAt(i));
            }

            if (tmp != null)
            {
                for (int i = 0; i < tmp.size(); i++)
                {
                    m_cachedResults.addElement(tmp.elementAt(i));
                }
            }
        }
    }


    /**
     * Perform a reset of the any metric cached results.
     *
     */
    protected void reset()
    {
        // Stays invalid until the next setMetricResult.
        m_isDataValid = false;
        m_lastCachedResult = null;
        synchronized (getHistoryLock()) {
            m_cachedResults.clear();
         }
    }

    /**
     * Determines whether or not the data for this metric is valid.
     *
     * @return true if the data is valid, false if the data is not valid and the metric should be refreshed.
     */
    boolean isDataValid()
    {
        return m_isDataValid;
    }

    /**
     * Sets the metric ID for this metric.
     *
     * @param metricId The new metric id for this metric.
     */
    public void setMetricId(String metricId)
    {
        m_metricId = metricId;
    }

    /**
     * Gets the metric ID for this metric.
     *
     * @return The metric ID for this metric.
     */
    public String getMetricId()
    {
        return m_metricId;
    }

    /**
     * Sets the <em>MetricCollectorThread</em> associated with this metric.
     *
     * @param thread The new <em>MetricCollectorThread</em> associated with this metric.
     */
    public void setCollectorThread(MetricCollectorThread thread)
    {
        m_collectorThread = thread;
    }

    /**
     * Gets the <em>MetricCollectorThread</em> associated with this metric.
     *
     * @return the <em>MetricCollectorThread</em> for this metric.
     */
    public MetricCollectorThread getCollectorThread()
    {
        return m_collectorThread;
    }

    /**
     * Set the context to use for the server within the shared thread cycle
     * @param context
     */
    public void setContext(Object context)
    {
        m_context = context;
    }

    /**
     * Gets the context to use for the server within the shared thread cycle
     * @return the context
     */
    public Object getContext()
    {
        return m_context;
    }

    public ValueRow addValueRow(MetricResult result)
    {
        return result.addValueRow(result.getTypeHdr().getColTypes().size());
    }

    public void setCacheAvailable(boolean b)
    {
        m_useFromCache = b;
    }


    public boolean isCacheAvailable()
    {
        return m_useFromCache;
    }



    /**
     * Returns the raw string for columns that are not MetricColTypes. An empty value becomes "0",
     * and null comes back if the column is unknown.
     */
    public static String getFormattedValue(MetricResult result, ValueRow row,
                                           String colName)
    {
        return getFormattedValue(result.getTypeHdr(), row, colName);
    }

    public static String getFormattedValue(TypeHeader header, ValueRow row,
                                           String colName)
    {
        String value = null;
        if (header != null)
        {
            int colPos = -1;
            colPos = header.getColTypePos(colName);
            if (colPos >= 0)
            {
                value = row.getValue(colPos);
                // Makes missing values display as zero.
                if (value == null || value.length() == 0)
                    value = "0";
                ColType colType = (ColType)header.getColTypes().elementAt(colPos);
                int precision = DEFAULT_PRECISION;
                if (colType != null && colType instanceof MetricColType)
                {
                    MetricColType metColType = (MetricColType)colType;
                    precision = metColType.getPrecision();
                    NumberFormat formatter = getFormatter(precision);
                    // A value that does not parse as a number keeps its raw string.
                    try
                    {
                        float numValue = row.getNumValue(colPos);
                        String formVal = null;
                        if (numValue == 0)
                            formVal = formatter.format(0);
                        else
                            formVal = formatter.format(numValue);
                        value = formVal;
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
        return value;
    }

    /**
     * Caches one formatter per precision and returns a private copy of it, since
     * NumberFormat is not thread-safe for formatting.
     */
    private static synchronized NumberFormat getFormatter(int precision)
    {
        if (s_formatters == null)
            s_formatters = new Hashtable();

        NumberFormat formatter = (NumberFormat)s_formatters.get(new Integer(precision));
        if (formatter == null)
        {
            formatter = NumberFormat.getInstance();
            formatter.setMaximumFractionDigits(precision);
            formatter.setMinimumFractionDigits(precision);
            formatter.setMinimumIntegerDigits(1);
            formatter.setGroupingUsed(true);
            s_formatters.put(new Integer(precision), formatter);
        }
        return (NumberFormat)formatter.clone();
    }

    // ----------------- Private Variables -------------------------
    private boolean m_prePopulated = false;
    private Vector m_cachedResults;
    private Vector m_readOnlyCachedResults;
    private boolean m_isDataValid;

    private Object m_context;
    private Object m_historyLock;

    private boolean m_useFromCache = false;
    private int m_cacheSize = 0;
    private int m_cacheDuration = NO_CACHE_DURATION;
    /**
     * Starts at the creation time, so a new metric counts as requested and its timeout counts from
     * construction.
     */
    private Date[] m_lastAccessTime = {new Date()};
    private int m_timeout = DEFAULT_TIMEOUT_SEC;
    private long m_lastCollectionTimestamp;
    /**
     * Sentinel meaning size-based trimming; any other value is a duration in minutes.
     */
    private static int NO_CACHE_DURATION = -1; 
}
