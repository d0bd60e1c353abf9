/*
 * Connects to an agent and collects metric data from it, while reporting collection failures and
 * the agent's clock offset. getConnection builds a remote EMDClient from the agent URL held in the
 * first credential, and each metric made by createMetric is an EmdTargetMetric with its cache
 * turned on. handleCollectionException drops all connections on any failure except a warning and
 * keeps the error for getCollectionException. getTargetTime asks the agent once for its time and
 * caches the offset from the local clock.
 */
package oracle.sysman.emSDK.emd.rt;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.MetricResult;

import org.apache.log4j.Category;

/**
 * A MetricCollectorTarget subclass which collects metric data from an agent
 * through an EMDClient.
 */
public class EmdTarget extends MetricCollectorTarget
{
    public EmdTarget()
    {
        super();
    }

    /**
     * The thread argument is not used, so getTargetTime can pass null here; a new client is
     * created on every call.
     */
    public Object getConnection(MetricCollectorThread thread) throws Exception
    {
        String[] ids = getCredentials();

        // the first credential holds the agent URL
        String emdUrl = ids[0];

        EMDClient remoteClient = EMDClient.createRemoteEMDClient(emdUrl);

        return remoteClient;
    }

    /**
     * Only clears the thread's dedicated connection; no close call is made on the client.
     */
    public void disconnect(MetricCollectorThread thread, boolean shutdown) throws Exception
    {
        thread.setDedicatedConnection(null);
    }

    public boolean authenticate() throws Exception
    {
        return true;
    }

    public String getVersionString() throws Exception
    {
        return super.getVersionString();
    }

    public int getVersion() throws Exception
    {
        return super.getVersion();
    }

    public String getDefaultThreadId()
    {
        return "EMDCOLL";
    }

    public int getDefaultThreadInterval()
    {
        return 15;
    }

    public String getPackagePrefix()
    {
        return "oracle.sysman.emSDK.emd.rt.";

    }

    public MetricCached createMetric(MetricCollectorThread thread, String metricId,
                                     Object context)
    {
        MetricCached metric = new EmdTargetMetric(metricId, thread);

        metric.setCacheAvailable(true);
        metric.setCacheSize(calcCacheSize(metricId, thread.getCollectionInterval()));
        metric.setContext(context);
        return metric;
    }

    public String[][] getMetricDetails()
    {
        return null;
    }

    /**
     * MetricCollectorWarningException returns early, so warnings neither disconnect nor replace
     * the stored exception.
     */
    public void handleCollectionException(Exception collectException)
    {
        try
        {
            if (collectException instanceof MetricCollectorWarningException)
                return;
            disconnectAll(true);

            if (collectException instanceof CommException)
            {
                // A CommException is swapped for a readable message; any other exception is stored
                // unchanged.
                m_collectionException =
                        new Exception("Unable to communicate with Agent; check to ensure it is started.");
            }
            else
                m_collectionException = collectException;
        }
        catch (Exception e1)
        {
            m_log.error(new StringBuffer().append(
                    "ERROR in EmdTarget.handleCollectionException: ").append(e1.
                    toString()).toString());
        }
    }

    public Exception getCollectionException()
    {
        return m_collectionException;
    }

    /**
     * Example: if the agent's Load result has compute time 9,000 while local time is 10,000, the
     * offset is 1,000, and a later local time of 20,000 returns 19,000.
     */
    public long getTargetTime()
    {
        // The offset is computed only on the first call and then reused; if the query fails or
        // returns null, the offset stays 0 for good.
        if (m_deltaTime == null)
        {
            MetricResult result = null;
            try
            {
                EMDClient emdClient = (EMDClient)getConnection(null);
                MetricQuery query = new MetricQuery(getTargetType(),
                                                    getTargetName(),"Load");

                result = emdClient.getMetric(query,false);
            }
            catch (Exception ex)
            {
                // If there is a problem, fall back to local host time (delta of 0)
            }
            if (result != null)
            {
                long tgtTime = result.getComputeTime();
                m_deltaTime = new Long(System.currentTimeMillis() - tgtTime);
            }
            else
            {
                m_deltaTime = new Long(0);
            }
        }
        return System.currentTimeMillis() - m_deltaTime.longValue();
    }

    // ------------- Private Variables ------------------
    private Long m_deltaTime = null;
    private Exception m_collectionException = null;
    private static Category m_log = Category.getInstance(EmdTarget.classEmdTarget ==
                                                          null ?
                                                          (EmdTarget.classEmdTarget =
                                                           classForName("oracle.sysman.emSDK.emd.rt.EmdTarget")) :
                                                          EmdTarget.classEmdTarget);


    /**
     * Filled on first use by the m_log initializer, which calls classForName.
     */
    static Class classEmdTarget;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a failed lookup surfaces as an
     * Error.
     */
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
