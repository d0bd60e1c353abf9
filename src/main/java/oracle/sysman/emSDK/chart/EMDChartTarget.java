/*
 * Chart target whose metric queries go to a remote EMD through a client that is created only when
 * first needed. Instances are shared through a static table keyed by name, type and host.
 * getTarget returns the stored instance, or builds and stores one, and raises its reference count.
 * dropTarget lowers the count and, at zero, clears the connection flag and removes the entry.
 * getMetric connects on demand before each query.
 */
package oracle.sysman.emSDK.chart;

import java.util.Hashtable;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.rt.MetricCollectorTarget;

import org.apache.log4j.Category;

/**
 * Chart target whose metrics are fetched from an EMD.
 */

public class EMDChartTarget extends ChartTarget
{
	private static final Category s_log = Category.getInstance(EMDChartTarget.class);

	private String m_emdUrl; // URL of the EMD
	private String m_emdHost; // EMD host name

	/**
	 * Keys are name, type and emdHost joined with no separator, so "cpu", "host" and "h1" become
	 * "cpuhosth1". getKey yields the same string because getTarget builds targets with isUrl
	 * false, which stores the host.
	 */
	private static Hashtable m_targets; // List of targets already setup

	private EMDClient m_remoteClient; // Current connection
	private int m_referenceCount; // # of targets referencing connection

	private MetricCollectorTarget m_metricCollectorTarget; // ref. to EmdTarget
	// instance

	public static final String CLIENT_TRANSPORT = "http://";
	public static final String EMD_ENTRYPOINT = "/emd/main/";

	public EMDChartTarget(String name, String type, String emd, boolean isUrl)
	{
		super(name, type);

		// If we're given the host name, form an emd url
		// Otherwise the given emd string is already an URL
		String emdUrl = emd;
		if (!isUrl)
		{
			setEMDHost(emd);
			emdUrl = CLIENT_TRANSPORT + emd + EMD_ENTRYPOINT;
		}

		if (s_log.isDebugEnabled())
			s_log.debug("EMDChartTarget.<init>: emdUrl = " + emdUrl);
		setEMDUrl(emdUrl);
		setConnected(false);
	}

	public EMDChartTarget(MetricCollectorTarget mcTarget)
	{
		super(mcTarget.getTargetName(), mcTarget.getTargetType());
		// This constructor keeps the collector target but leaves the EMD URL and host unset.
		m_metricCollectorTarget = mcTarget;
		setConnected(false);
	}

	public void setEMDUrl(String url)
	{
		m_emdUrl = url;
	}

	public String getEMDUrl()
	{
		return m_emdUrl;
	}

	public void setEMDHost(String loc)
	{
		m_emdHost = loc;
	}

	public String getEMDHost()
	{
		return m_emdHost;
	}

	public synchronized void getConnection() throws CommException
	{
		// Both checks are needed because dropConnection clears only the flag: after a drop, the
		// next call creates a fresh client even though the old one is still referenced.
		if (isConnected() && m_remoteClient != null)
		{
			if (s_log.isDebugEnabled())
				s_log.debug("EMChartTarget.getConnection: already connected...");
			return;
		}

		m_remoteClient = EMDClient.createRemoteEMDClient(m_emdUrl);

		setConnected(true);
	}

	public synchronized void dropConnection()
	{
		setConnected(false);
	}

	private synchronized void incrReferenceCount()
	{
		m_referenceCount++;
	}

	private synchronized void decrReferenceCount()
	{
		m_referenceCount--;
	}

	public synchronized int getReferenceCount()
	{
		return m_referenceCount;
	}

	public String getKey()
	{
		return getName() + getType() + getEMDHost();
	}

	public static EMDChartTarget getTarget(String name, String type,
			String emdHost)
	{
		EMDChartTarget target = null;
		if (m_targets == null)
			m_targets = new Hashtable();

		synchronized (m_targets)
		{
			if (m_targets != null)
				target = (EMDChartTarget) m_targets.get(name + type + emdHost);

			if (target == null)
			{
				target = new EMDChartTarget(name, type, emdHost, false);
				m_targets.put(name + type + emdHost, target);
			}
		}
		target.incrReferenceCount();
		return target;
	}

	public static void dropTarget(EMDChartTarget target)
	{
		synchronized (target)
		{
			target.decrReferenceCount();
			// At zero the table entry is removed, so a later getTarget with the same key builds a
			// new instance with a count of 1.
			if (target.getReferenceCount() == 0)
			{
				target.dropConnection();
				m_targets.remove(target.getKey());
			}
		}
	}

	public MetricResult getMetric(MetricQuery query)
			throws MetricGetException, NoSuchMetricException, CommException,
			NoSuchTargetException
	{
		if (s_log.isDebugEnabled())
			s_log.debug("EMDChartTarget.getMetric: " + query);
		// Must run before the query because m_remoteClient stays null until getConnection first
		// succeeds.
		getConnection();

		MetricResult result = m_remoteClient.getMetric(query, false);

		return result;
	}

	public MetricCollectorTarget getMetricCollectorTarget()
	{
		return m_metricCollectorTarget;
	}

	public String toString()
	{
		return "EMDChartTarget[" + getName() + ", " + getType() + "]";
	}
}
