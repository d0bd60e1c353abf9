package oracle.sysman.emSDK.emd.rt;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

import org.apache.log4j.Category;

/**
 * Collects the metrics of one target at one interval: every period it collects each metric that
 * was asked for (MetricCached.collectCachedData), and drops the metrics nobody has read within
 * their timeout. A metric is made on its first request and collected at once, so the first reader
 * gets data. The thread keeps a connection of its own to the target (getDedicatedConnection) and
 * state shared by the metrics of one collection (getThreadState).
 */
public class MetricCollectorThread extends Thread
{
    static Category s_log = Category.getInstance(MetricCollectorThread.class);

    private MetricCollectorTarget m_target;
    private int m_periodSec;
    private int m_internalId;
    private Vector m_metrics = new Vector();
    private Hashtable m_metricTable = new Hashtable();
    private Hashtable m_state = new Hashtable();
    private Object m_connection = null;
    /**
     * Serializes collections, so the run loop and a first request never collect at the same time.
     */
    private Object m_collectLock = new Object();
    /**
     * Volatile so that a forced disconnect from another thread stops the loop and prevents a later
     * start.
     */
    private volatile boolean m_running = true;
    private long m_collectionTimestamp = 0;

    public MetricCollectorThread(MetricCollectorTarget target, String threadId, int periodSec,
                                 int internalId)
    {
        super(threadId);
        // Daemon, so collector threads do not keep the JVM alive.
        setDaemon(true);
        m_target = target;
        m_periodSec = periodSec;
        m_internalId = internalId;
    }

    public MetricCollectorTarget getTarget()
    {
        return m_target;
    }

    /** The collection interval in seconds. */
    public int getCollectionInterval()
    {
        return m_periodSec;
    }

    public long getPeriodMillis()
    {
        // The long multiply avoids int overflow. For example, 5 seconds gives 5000 ms.
        return m_periodSec * 1000L;
    }

    /** When the last collection started (milliseconds). */
    public long getCollectionTimestamp()
    {
        return m_collectionTimestamp;
    }

    /** The metrics this thread collects. */
    public Vector getMetrics()
    {
        // Returns a copy, so callers can iterate while the run loop removes timed-out metrics.
        return (Vector)m_metrics.clone();
    }

    public Object getThreadState(String key)
    {
        return m_state.get(key);
    }

    /** Sets a value shared by the metrics of the thread; null removes it. */
    public void setThreadState(String key, Object value)
    {
        // Hashtable holds no null values, so null means remove.
        if (value == null)
            m_state.remove(key);
        else
            m_state.put(key, value);
    }

    /** The thread's connection to the target, made on first use. */
    public Object getDedicatedConnection() throws Exception
    {
        // Made lazily. setDedicatedConnection(null) makes the next call connect again.
        if (m_connection == null)
            m_connection = m_target.getConnection(this);
        return m_connection;
    }

    public void setDedicatedConnection(Object connection)
    {
        m_connection = connection;
    }

    public MetricResult getMetricResult(MetricCollectorSession session, MetricCollectorTarget target,
                                        String metricId, Object context) throws Exception
    {
        return getMetric(metricId, context).getCachedData();
    }

    public MetricResult getMetricResultAtTime(MetricCollectorSession session,
                                              MetricCollectorTarget target, String metricId,
                                              Object context, long desiredTime) throws Exception
    {
        return getMetric(metricId, context).getMetricResultAtTime(context, desiredTime);
    }

    /** Fills each MetricCollRequest with its result; the requests are returned. */
    public Vector getMetricResults(MetricCollectorSession session, MetricCollectorTarget target,
                                   Vector requests) throws Exception
    {
        for (int i = 0; i < requests.size(); i++)
        {
            MetricCollRequest request = (MetricCollRequest)requests.elementAt(i);
            request.setResult(getMetricResult(session, target, request.getMetricId(), request.getContext()));
        }
        return requests;
    }

    public Vector getMetricHistory(MetricCollectorSession session, MetricCollectorTarget target,
                                   String metricId, Object context) throws Exception
    {
        return getMetric(metricId, context).getMetricHistory();
    }

    public void setMetricHistory(MetricCollectorSession session, MetricCollectorTarget target,
                                 String metricId, Object context, Vector data) throws Exception
    {
        getMetric(metricId, context).setMetricHistory(data);
    }

    public void setMetricOption(HttpSession session, String metricId, Object clientContext,
                                Object metricOption)
    {
        try
        {
            getMetric(metricId, clientContext).setOption(session, metricOption);
        }
        catch (Exception e)
        {
            s_log.error("Metric " + metricId + ": setting its option failed: " + e, e);
        }
    }

    /**
     * Drops the thread's connection to the target; a forced disconnect also ends the collection.
     */
    public void disconnect(boolean force) throws Exception
    {
        // Only a forced disconnect stops the loop. The interrupt wakes the thread from its sleep
        // so it exits at once.
        if (force)
        {
            m_running = false;
            interrupt();
        }
        // The target is told in both cases.
        m_target.disconnect(this, force);
    }

    /**
     * The metric of the id and context, made, collected once and put in the collection on its
     * first request (the thread starts with its first metric).
     */
    private MetricCached getMetric(String metricId, Object context) throws Exception
    {
        // There is one metric per id and context, and the context's toString is part of the key,
        // so no context gives a key such as "cpu|null".
        String key = metricId + "|" + context;
        MetricCached metric;
        synchronized (m_metricTable)
        {
            metric = (MetricCached)m_metricTable.get(key);
            if (metric == null)
            {
                metric = m_target.createMetric(this, metricId, context);
                if (metric == null)
                    throw new IllegalArgumentException("No metric " + metricId + " for " + m_target);
                // Prepared before it is put in the table, under the lock, so other requests never
                // see it unprepared.
                metric.prePopulateOnce();
                m_metricTable.put(key, metric);
                m_metrics.addElement(metric);
            }
        }
        // Collected on the calling thread outside the table lock, so the first reader gets data.
        // collect serializes the work itself.
        if (!metric.isDataValid())
            collect(new MetricCached[] { metric });
        // Starts the thread with the first metric. A finished thread is never restarted, since
        // start on it would throw IllegalThreadStateException.
        if (m_running && !isAlive())
        {
            synchronized (this)
            {
                if (!isAlive() && getState() == Thread.State.NEW)
                    start();
            }
        }
        return metric;
    }

    /** Collects the metrics now; a failure goes to the target's exception handling. */
    private void collect(MetricCached[] metrics)
    {
        synchronized (m_collectLock)
        {
            // One date serves the whole pass, so every metric of a pass carries the same
            // collection time.
            Date collectDate = new Date();
            m_collectionTimestamp = collectDate.getTime();
            // Published as COLLECT_TIME for the metrics of this pass.
            setThreadState("COLLECT_TIME", collectDate);
            for (int i = 0; i < metrics.length; i++)
            {
                // A failing metric does not stop the others of the pass.
                try
                {
                    metrics[i].collectCachedData(collectDate);
                }
                catch (Exception e)
                {
                    s_log.warn("Collecting " + metrics[i].getMetricId() + " of " + m_target + ": " + e);
                    m_target.handleCollectionException(e);
                }
            }
        }
    }

    /** Every period: drops the metrics that timed out, collects the others. */
    public void run()
    {
        while (m_running)
        {
            try
            {
                // Sleeps first, because a new metric has already been collected on its request.
                Thread.sleep(getPeriodMillis());
            }
            catch (InterruptedException e)
            {
                // An interrupt, as from a forced disconnect, ends the loop with no last
                // collection.
                break;
            }
            Vector live = new Vector();
            synchronized (m_metricTable)
            {
                // Walks backwards so that removing at i does not shift the elements still to
                // visit. Inserting at 0 keeps live in the original order.
                for (int i = m_metrics.size() - 1; i >= 0; i--)
                {
                    MetricCached metric = (MetricCached)m_metrics.elementAt(i);
                    if (metric._hasTimedOut())
                    {
                        m_metrics.removeElementAt(i);
                        // Removed by value because the key is not kept. A metric asked for again
                        // is then made anew.
                        m_metricTable.values().remove(metric);
                    }
                    else
                        live.insertElementAt(metric, 0);
                }
            }
            // Collected outside the table lock, so requests can add metrics in the meantime.
            MetricCached[] metrics = new MetricCached[live.size()];
            live.copyInto(metrics);
            collect(metrics);
        }
    }
}
