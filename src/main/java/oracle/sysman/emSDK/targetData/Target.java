package oracle.sysman.emSDK.targetData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Objects in this wrapper represent a single Target (or instance
 * of a target monitored).
 */

public class Target {

	/**
	 * Constructor
	 *
	 * @param  targetName 	Name of the target
	 * @param  targetType	Type of the target
	 *
	 * @see oracle.sysman.emSDK.targetData.TargetKey
	 */
	public Target(String targetName, String targetType) {
		setTargetKey(new TargetKey(targetName, targetType));
	}

	/**
	 * Constructor
	 *
	 * @param  tKey	TargetKey object describing this target
	 */
	public Target(TargetKey tKey) {
		setTargetKey(tKey);
	}


	/**
	 * Sets the TargetKey for this Target.
	 *
	 * @param  tk	A TargetKey instance
	 */
	public void setTargetKey(TargetKey tk) {
		m_tKey = tk;
	}


	/**
	 * Gets the TargetKey associated with this Target
	 *
	 * @return TargetKey 		A TargetKey instance
	 *
	 * @see oracle.sysman.emSDK.targetData.TargetKey
	 */
	public TargetKey getTargetKey() {
		return m_tKey;
	}

	/**
	 * Sets the target name in display form
	 *
	 * @param  dn		Display Name
	 */
	public void setTargetDisplayName(String dn) {
		m_tgtDispName = dn;
	}

	/**
	 * Gets the target name in display form
	 *
	 * @return  String
	 */
	public String getTargetDisplayName() {
		return m_tgtDispName;
	}

	/**
	 * Sets the target type name in display form
	 *
	 * @param  tn		Display type name
	 */
	public void setTargetTypeDisplayName(String tn) {
		m_tgtTypeDispName = tn;
	}

	/**
	 * Gets the target type name in display form
	 *
	 * @return  String   Display Type Name
	 */
	public String getTargetTypeDisplayName() {
		return m_tgtTypeDispName;
	}

	/**
	 * Sets critical alert count for this target
	 *
	 * @param  ct	Critical alert count
	 *
	 */
	public void setCriticalCount(int ct) {
		m_criticalCt = ct;
	}

	/**
	 * Gets critical alert count for this target
	 *
	 * @return  int
	 */
	public int getCriticalCount() {
		return m_criticalCt;
	}


	/**
	 * Sets warning alert count for this target
	 *
	 * @param  ct		Warning alert count
	 *
	 */
	public void setWarningCount(int ct) {
		m_warnCt = ct;
	}

	/**
	 * Gets warning alert count for this target
	 *
	 * @return  int
	 */
	public int getWarningCount() {
		return m_warnCt;
	}

	/**
	 * Sets the Target Status, in code form.
	 *
	 * @param  s
	 *
	 */
	public void setStatus(int s) {
		m_status = s;
	}

	/**
	 * Gets the Target Status, in code form.
	 *
	 * @return int 		Status constant
	 */
	public int getStatus() {
		return m_status;
	}

	/**
	 * Returns the EM Display Name for known EM target statuses
	 *
	 * @return String
	 */
	public String getStatusString() {
		// The message class is loaded on first use and cached in a static field. A missing class
		// ends in NoClassDefFoundError.
		ResourceBundle rb = ResourceBundle.getBundle(((sdkUIMsgClass == null) ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), Locale.
			getDefault());
		int status = getStatus();
		String msgID = null;

		switch (status) {
		case 0:
			msgID = "AVAIL_DOWN";
			break;

		case 1:
			msgID = "AVAIL_UP";
			break;

		case 2:
			msgID = "AVAIL_ERROR";
			break;

		case 3:
			msgID = "AVAIL_AGENT_DOWN";
			break;

		case 4:
			msgID = "AVAIL_UNREACHABLE";
			break;

		case 5:
			msgID = "AVAIL_BLACKOUT";
			break;

		case 6:
			msgID = "AVAIL_UNKNOWN";
			break;

		// Codes 0 to 6 have their own message; every other value uses the combined unknown text.
		default:
			msgID = "AVAIL_COMBINED_UNKNOWN";
		}

		return rb.getString(msgID);
	}


	/**
	 * Returns the blackout object for this target if one exists.
	 *
	 * @return Blackout
	 */
	public Blackout getBlackout() {
		return m_blackout;
	}


	/**
	 * Sets blackout properties
	 *
	 * @param  b
	 */
	public void setBlackout(Blackout b) {
		m_blackout = b;
	}


	/**
	 * Add a Metric to this target object.  If a metric with the
	 * given key already exists in this target, the older instance
	 * will be overwritten.
	 *
	 * @param  m
	 *
	 * @see oracle.sysman.emSDK.targetData.Metric
	 */
	public void addMetric(Metric m) {
		if (m_metrics == null)
			m_metrics = new HashMap();
		m_metrics.put(m.getMetricName(),m);
	}

	/**
	 * Merges the Metrics list from the given metric into this target
	 * for a Metric matching the given key if there already is one.
	 * Otherwise this is the same as addMetric
	 *
	 * @param  m
	 *
	 * @see oracle.sysman.emSDK.targetData.Metric
	 */
	public void mergeMetric(Metric m) {
		// This throws NullPointerException if the incoming
		// metric has no columns.
		if (m_metrics != null && m_metrics.get(m.getMetricName()) != null) {
			//merge it
			Metric oldM = (Metric)m_metrics.get(m.getMetricName());
			HashMap columns = m.getColumns();
			Set colKeys = columns.keySet();
			Iterator colIter = colKeys.iterator();
			while (colIter.hasNext()) {
				String cn = (String)colIter.next();
				Column col = (Column)columns.get(cn);
				if (col == null)
					continue;
				oldM.mergeColumn(col);
			}
			m_metrics.put(oldM.getMetricName(),oldM);
		}
		else {
			addMetric(m);
		}
	}

	/**
	 * Removes the given Metric from this target.  If the
	 * Metric does not exists in this Target, nothing is removed.
	 *
	 * @param  m
	 *
	 * @see oracle.sysman.emSDK.targetData.Metric
	 */
	public void removeMetric(Metric m) {
		removeMetric(m.getMetricName());
	}

	/**
	 * Removes the Metric from this target matching the given key.
	 * If the Metric does not  exists in this Target, nothing is removed.
	 *
	 * @param  metricName
	 */
	public void removeMetric(String metricName) {
		if (m_metrics == null) {
			return;
		}
		m_metrics.remove(metricName);
	}

	/**
	 * Returns a Metric from this target matching the given key.
	 * If the Metric does not exists in this Target, null is returned.
	 *
	 * @param  metricName
	 *
	 * @return Metric
	 *
	 * @see oracle.sysman.emSDK.targetData.Metric
	 */
	public Metric getMetric(String metricName) {
		if ((m_metrics != null) && (m_metrics.get(metricName)!=null)) {
			return (Metric)m_metrics.get(metricName);
		}
		return null;
	}

	/**
	 * Returns a HashMap of all the Metric(s) currently known by this
	 * target object.  This object is the internal storage for this
	 * Target. Editing this object directly is discouraged in almost
	 * all cases.
	 *
	 * @return HashMap
	 */
	public HashMap getMetrics() {
		return m_metrics;
	}

	/**
	 * Adds an alert to this target
	 *
	 * @param  a
	 *
	 * @see oracle.sysman.emSDK.targetData.Alert
	 */
	public void addAlert(Alert a) {
		if (m_alerts == null) {
			m_alerts = new ArrayList();
		}
		m_alerts.add(a);
	}

	/**
	 * Gets the alerts associated with this target
	 *
	 * @return  ArrayList
	 *
	 * @see oracle.sysman.emSDK.targetData.Alert
	 */
	public ArrayList getAlerts() {
		return m_alerts;
	}

	private TargetKey m_tKey;
	private String m_tgtDispName;
	private String m_tgtTypeDispName;
	private HashMap m_metrics = null;
	private ArrayList m_alerts = null;
	/**
	 * A new Target starts with status 1, which getStatusString shows as up.
	 */
	private int m_status = 1;
	private Blackout m_blackout = null;
	private int m_criticalCt = 0;
	private int m_warnCt = 0;
	static Class sdkUIMsgClass;

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
