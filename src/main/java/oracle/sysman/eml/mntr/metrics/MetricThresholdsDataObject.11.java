package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Each row added to the list is a DictionaryData keyed by short names, and every value is stored
 * as a String, including numbers and flags.
 */
public class MetricThresholdsDataObject implements Constants {
	/**
	 * Builds the threshold row for a metric's parent, child or default key
	 * value child node and adds it to the list.
	 * nodeType 0 is a parent node, 1 a child node and 2 the default key
	 * value ("all others") child node.
	 */
	private static void addRowData(int nodeType, boolean realNode, int opType,
			BajaContext bajaContext, ResultSet result,
			GenDataObjectList list, DictionaryData parentNode,
			DictionaryData childNode,
			DictionaryData savedDefaultKeyValueChildNode,
			boolean useCachedBaselineData, HashMap baselineDataMap,
			boolean modifySavedDefaultKeyValueChildNode, boolean printValues,
			MetricThrDefObj mThrDef) throws Exception {
		HttpServletRequest request = bajaContext.getServletRequest();
		// The bundle is resolved per request so the "all others" label further down comes out in
		// the caller's language.
		ResourceBundle rb = NLSUtil.getBundle(
				(class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle"))
						: class$oracle$sysman$resources$MntrResourceBundle).getName(), request);

		String val = "";
		String targetGuid = mThrDef.targetGuid;
		String metricName = mThrDef.metricName;
		String metricColumn = mThrDef.metricColumn;
		String metricColumnLabel = mThrDef.metricColumnLabel;
		int metricType = mThrDef.metricType;
		String keyColumn = mThrDef.keyColumn;
		boolean hasColumn = mThrDef.hasColumn;
		String collName = mThrDef.collName;
		int warningOperator = mThrDef.warningOperator;
		int criticalOperator = mThrDef.criticalOperator;
		String metricGuid = mThrDef.metricGuid;
		int numKeys = mThrDef.numKeys;
		int numOccurences = mThrDef.numOccurences;
		boolean keyOnly = mThrDef.keyOnly;
		String opString = mThrDef.opString;
		String keyValue = result.getString(result.findColumn("key_value"));
		int evalOrder = result.getInt(result.findColumn("eval_order"));
		String warningThreshold = result.getString(result
				.findColumn("warning_threshold"));
		String criticalThreshold = result.getString(result
				.findColumn("critical_threshold"));
		String fixitJob = result.getString(result.findColumn("fixit_job"));
		// Exactly five key part columns, key_part1_value through key_part5_value, are read; each
		// must exist in the result set or findColumn throws, and null parts become "" so they
		// never reach the label.
		String[] keyValues = new String[5];
		for (int i = 0; i < 5; i++) {
			keyValues[i] = result.getString(result
					.findColumn(new StringBuffer().append("key_part").append(
							i + 1).append("_value").toString()));
			if (keyValues[i] == null)
				keyValues[i] = "";
		}

		// This runs for every call before any branch, so parentNode must be non-null even when
		// only a child or saved node is being added.
		parentNode.put("keyOnly", new StringBuffer().append(keyOnly).append("")
				.toString());
		String metricLabel = "";
		// A blank or whitespace-only collection name falls back to the metric name.
		if (collName == null || collName.trim().length() == 0)
			collName = metricName;
		if (keyValue == null)
			keyValue = "";
		if (warningThreshold == null)
			warningThreshold = "";
		else
			warningThreshold = warningThreshold.trim();
		if (criticalThreshold == null)
			criticalThreshold = "";
		else
			criticalThreshold = criticalThreshold.trim();
		if (fixitJob == null)
			fixitJob = "";
		else
			fixitJob = fixitJob.trim();
		// The "NotDefined" marker is matched after trimming, so a stored " NotDefined " is also
		// cleared to an empty threshold.
		if (warningThreshold.equals("NotDefined"))
			warningThreshold = "";
		if (criticalThreshold.equals("NotDefined"))
			criticalThreshold = "";
		// Only six nodeType/realNode/opType combinations do anything; any other call leaves the
		// list unchanged and only sets keyOnly on the parent.
		if (nodeType == 0 && !realNode
				&& opType == 0) {
			metricLabel = metricColumnLabel;
			parentNode.put("ml", metricLabel);
			parentNode.put("mn", metricName);
			parentNode.put("mc", metricColumn);
			parentNode.put("mt", new StringBuffer().append(metricType).append(
					"").toString());
			parentNode.put("kc", keyColumn);
			parentNode.put("kv", "");
			parentNode.put("cn", collName);
			parentNode.put("eo","");
			parentNode.put("mg", metricGuid);
			parentNode.put("tg", targetGuid);
			parentNode.put("co", opString);
			parentNode.put("ov", new StringBuffer().append(warningOperator)
					.append("").toString());
			parentNode.put("nk", new StringBuffer().append(numKeys).append("")
					.toString());
			parentNode.put("wt", "");
			parentNode.put("ct", "");
			// The placeholder parent gets empty thresholds, an empty eval order and one
			// occurrence, not the values from the current row.
			parentNode.put("no", "1");
			parentNode.put("fj", "");
			parentNode.put("sv", "false");
			parentNode.put("ic", "false");
			parentNode.put("hc", "true");
			parentNode.put("ds", "false");
			parentNode.put("dkc", "false");
			// Setting dr to "true" here is what later stops a default key value child from being
			// built under this placeholder parent.
			parentNode.put("dr", "true");
			if (m_log.isDebugEnabled())
				m_log.debug("Adding dummy parent node first ... ");
			list.addItem(parentNode);
		} else if (nodeType == 0 && realNode
				&& opType == 0) {
			metricLabel = metricColumnLabel;
			// Parent rows and the "all others" row share the cache key metricGuid + ":" with an
			// empty key value, e.g. "G1:"; only wt and ct are taken from a hit, and a miss keeps
			// the row's values. baselineDataMap must be non-null when caching is on.
			if (useCachedBaselineData) {
				String key = new StringBuffer().append(metricGuid).append(":")
						.append("").toString();
				if (m_log.isDebugEnabled())
					m_log.debug(new StringBuffer().append("key: ").append(key)
							.toString());
				DictionaryData valueData = (DictionaryData) baselineDataMap
						.get(key);
				if (valueData != null) {
					if (m_log.isDebugEnabled())
						m_log
								.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR PARENT NODES ...");
					warningThreshold = (String) valueData.selectValue(null,
							"wt");
					criticalThreshold = (String) valueData.selectValue(null,
							"ct");
					if (warningThreshold == null)
						warningThreshold = "";
					if (criticalThreshold == null)
						criticalThreshold = "";
				}
			}
			parentNode.put("ml", metricLabel);
			parentNode.put("mn", metricName);
			parentNode.put("mc", metricColumn);
			parentNode.put("mt", new StringBuffer().append(metricType).append(
					"").toString());
			parentNode.put("kc", keyColumn);
			parentNode.put("kv", "");
			parentNode.put("cn", collName);
			parentNode.put("eo", new StringBuffer().append(evalOrder).append(
					"").toString());
			parentNode.put("mg", metricGuid);
			parentNode.put("tg", targetGuid);
			parentNode.put("co", opString);
			parentNode.put("ov", new StringBuffer().append(warningOperator)
					.append("").toString());
			parentNode.put("wt", warningThreshold);
			parentNode.put("ct", criticalThreshold);
			parentNode.put("no", new StringBuffer().append(numOccurences)
					.append("").toString());
			parentNode.put("fj", fixitJob);
			parentNode.put("sv", "true");
			parentNode.put("ic", "false");
			// hc and ds are always set to opposite values, chosen by whether the metric has a
			// column.
			if (hasColumn) {
				parentNode.put("hc", "true");
				parentNode.put("ds", "false");
			} else {
				parentNode.put("hc", "false");
				parentNode.put("ds", "true");
			}
			parentNode.put("dkc", "false");
			parentNode.put("dr", "false");
			parentNode.put("nk", new StringBuffer().append(numKeys).append("")
					.toString());
			if (m_log.isDebugEnabled())
				m_log.debug(new StringBuffer()
						.append("adding real parent node at index: ").append(
								list.getLength()).append(" ... ").toString());
			list.addItem(parentNode);
		} else if (nodeType == 0 && !realNode
				&& opType == 1) {
			metricLabel = metricColumnLabel;
			if (useCachedBaselineData) {
				String key = new StringBuffer().append(metricGuid).append(":")
						.append("").toString();
				if (m_log.isDebugEnabled())
					m_log.debug(new StringBuffer().append("key: ").append(key)
							.toString());
				DictionaryData valueData = (DictionaryData) baselineDataMap
						.get(key);
				if (valueData != null) {
					if (m_log.isDebugEnabled())
						m_log
								.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR PARENT NODES ...");
					warningThreshold = (String) valueData.selectValue(null,
							"wt");
					criticalThreshold = (String) valueData.selectValue(null,
							"ct");
					if (warningThreshold == null)
						warningThreshold = "";
					if (criticalThreshold == null)
						criticalThreshold = "";
				}
			}
			parentNode.put("ml", metricLabel);
			parentNode.put("mn", metricName);
			parentNode.put("mc", metricColumn);
			parentNode.put("mt", new StringBuffer().append(metricType).append(
					"").toString());
			parentNode.put("kc", keyColumn);
			parentNode.put("kv", "");
			parentNode.put("cn", collName);
			parentNode.put("eo", new StringBuffer().append(evalOrder).append(
					"").toString());
			parentNode.put("mg", metricGuid);
			parentNode.put("tg", targetGuid);
			parentNode.put("co", opString);
			parentNode.put("ov", new StringBuffer().append(warningOperator)
					.append("").toString());
			parentNode.put("wt", warningThreshold);
			parentNode.put("ct", criticalThreshold);
			parentNode.put("no", new StringBuffer().append(numOccurences)
					.append("").toString());
			parentNode.put("fj", fixitJob);
			parentNode.put("sv", "false");
			parentNode.put("ic", "false");
			// dkc is reset to "false" only while no default key value child has been recorded on
			// this parent, so an earlier "true" survives this refresh.
			val = (String) parentNode.selectValue(null,
					"defaultKeyValueAdded");
			if (val == null)
				parentNode.put("dkc", "false");
			parentNode.put("dr", "false");
			parentNode.put("nk", new StringBuffer().append(numKeys).append("")
					.toString());
		} else if (nodeType == 1 && realNode
				&& opType == 0) {
			// Child rows are cached under their own key value, e.g. metricGuid "G1" and key value
			// "x" give "G1:x", so they never pick up the parent's cached thresholds.
			if (useCachedBaselineData) {
				String key = new StringBuffer().append(metricGuid).append(":")
						.append(keyValue).toString();
				if (m_log.isDebugEnabled())
					m_log.debug(new StringBuffer().append("key: ").append(key)
							.toString());
				DictionaryData valueData = (DictionaryData) baselineDataMap
						.get(key);
				if (valueData != null) {
					if (m_log.isDebugEnabled())
						m_log
								.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES OF CHILD NODE ...");
					warningThreshold = (String) valueData.selectValue(null,
							"wt");
					criticalThreshold = (String) valueData.selectValue(null,
							"ct");
					if (warningThreshold == null)
						warningThreshold = "";
					if (criticalThreshold == null)
						criticalThreshold = "";
				}
			}
			// The label is built from the number of keys and the individual key parts rather than
			// shown as the raw key value.
			childNode.put("ml", getLabelForKeyValue(numKeys, keyValue, keyValues));
			childNode.put("mn", metricName);
			childNode.put("mc", metricColumn);
			childNode.put("mt", new StringBuffer().append(metricType).append(
					"").toString());
			childNode.put("kc", keyColumn);
			childNode.put("kv", keyValue);
			childNode.put("cn", collName);
			childNode.put("eo", new StringBuffer().append(evalOrder).append(
					"").toString());
			childNode.put("mg", metricGuid);
			childNode.put("tg", targetGuid);
			childNode.put("co", opString);
			childNode.put("ov", new StringBuffer().append(warningOperator)
					.append("").toString());
			childNode.put("wt", warningThreshold);
			childNode.put("ct", criticalThreshold);
			childNode.put("no", new StringBuffer().append(numOccurences)
					.append("").toString());
			childNode.put("fj", fixitJob);
			childNode.put("sv", "true");
			childNode.put("ic", "true");
			childNode.put("hc", "false");
			childNode.put("ds", "true");
			childNode.put("dkc", "false");
			childNode.put("dr", "false");
			childNode.put("nk", new StringBuffer().append(numKeys).append("")
					.toString());
			if (m_log.isDebugEnabled())
				m_log.debug(new StringBuffer().append(
						"adding real child node to parent node at index: ")
						.append(list.getLength()).append(" ... ").append(
								"parentNode==null: ").append(
								parentNode == null ? "true" : "false")
						.toString());
			list.addItem(childNode);
		} else if (nodeType == 2 && realNode
				&& opType == 0) {
			// A missing dr entry counts as "false", so a real parent that never set it still gets
			// a default child.
			val = (String) parentNode.selectValue(null, "dr");
			if (val == null)
				val = "false";
			if (val.equals("true")) {
				if (m_log.isDebugEnabled())
					m_log
							.debug("parent node is a dummy parent node and so not creating a default key value child node ...");
			} else {
				String opStr = (String) parentNode.selectValue(null, "co");
				String opIntValKey = (String) parentNode
						.selectValue(null, "ov");
				String cnValue = (String) parentNode.selectValue(null, "cn");
				String eoValue = (String) parentNode.selectValue(null, "eo");
				String warnThr = (String) parentNode.selectValue(null, "wt");
				String critThr = (String) parentNode.selectValue(null, "ct");
				String numOcc = (String) parentNode.selectValue(null, "no");
				String fixitJb = (String) parentNode.selectValue(null, "fj");
				String numKeysVal = (String) parentNode
						.selectValue(null, "nk");
				// Missing parent entries get defaults: blank eval order becomes "0", occurrences
				// "1", key count "0", the rest "".
				if (opStr == null)
					opStr = "";
				if (opIntValKey == null)
					opIntValKey = "";
				if (cnValue == null)
					cnValue = metricName;
				if (eoValue == null || eoValue.trim().length() == 0)
					eoValue = "0";
				if (warnThr == null)
					warnThr = "";
				if (critThr == null)
					critThr = "";
				if (numOcc == null)
					numOcc = "1";
				if (fixitJb == null)
					fixitJb = "";
				if (numKeysVal == null)
					numKeysVal = "0";
				// A new node is built here; the childNode argument is not used by this branch.
				childNode = new DictionaryData();
				metricLabel = rb.getString("ALL_OTHERS_LABEL");
				// The cached lookup uses the parent's key, so the "all others" row takes the
				// parent's cached thresholds over the parent's current wt and ct.
				if (useCachedBaselineData) {
					String key = new StringBuffer().append(metricGuid).append(
							":").append("").toString();
					if (m_log.isDebugEnabled())
						m_log.debug(new StringBuffer().append("key: ").append(
								key).toString());
					DictionaryData valueData = (DictionaryData) baselineDataMap
							.get(key);
					if (valueData != null) {
						if (m_log.isDebugEnabled())
							m_log
									.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR CHILD NODE \"ALL OTHERS\" ...");
						warnThr = (String) valueData
								.selectValue(null, "wt");
						critThr = (String) valueData
								.selectValue(null, "ct");
						if (warnThr == null)
							warnThr = "";
						if (critThr == null)
							critThr = "";
					}
				}
				childNode.put("ml", metricLabel);
				childNode.put("mn", metricName);
				childNode.put("mc", metricColumn);
				childNode.put("mt", new StringBuffer().append(metricType)
						.append("").toString());
				childNode.put("kc", keyColumn);
				childNode.put("kv", "");
				// The collection name comes from this call's metric definition, not from the
				// parent's cn entry.
				childNode.put("cn", collName);
				childNode.put("eo", eoValue);
				childNode.put("mg", metricGuid);
				childNode.put("tg", targetGuid);
				childNode.put("co", opStr);
				childNode.put("ov", opIntValKey);
				childNode.put("wt", warnThr);
				childNode.put("ct", critThr);
				childNode.put("no", numOcc);
				childNode.put("fj", fixitJb);
				childNode.put("sv", "true");
				childNode.put("ic", "true");
				childNode.put("hc", "false");
				childNode.put("ds", "true");
				childNode.put("dkc", "true");
				childNode.put("dr", "false");
				childNode.put("nk", numKeysVal);
				if (m_log.isDebugEnabled())
					m_log
							.debug(new StringBuffer()
									.append(
											"adding default key value child node to parent node at index: ")
									.append(list.getLength()).append(" ... ")
									.toString());
				list.addItem(childNode);
				// Marking the parent makes a second default child request for the same parent a
				// no-op, and defaultKeyValueAdded keeps a later opType 1 refresh from resetting
				// dkc.
				parentNode.put("dr", "true");
				parentNode.put("defaultKeyValueAdded", "true");
			}
		} else if (nodeType == 2 && realNode
				&& opType == 2) {
			// savedDefaultKeyValueChildNode must be non-null here; it is overwritten in place from
			// the parent's entries when asked, otherwise kept as it was.
			if (modifySavedDefaultKeyValueChildNode) {
				if (m_log.isDebugEnabled())
					m_log
							.debug("need to modify saved default key value child node ...");
				String opStr = (String) parentNode.selectValue(null, "co");
				String opIntValKey = (String) parentNode
						.selectValue(null, "ov");
				String cnValue = (String) parentNode.selectValue(null, "cn");
				String eoValue = (String) parentNode.selectValue(null, "eo");
				String warnThr = (String) parentNode.selectValue(null, "wt");
				String critThr = (String) parentNode.selectValue(null, "ct");
				String numOcc = (String) parentNode.selectValue(null, "no");
				String fixitJb = (String) parentNode.selectValue(null, "fj");
				String numKeysVal = (String) parentNode
						.selectValue(null, "nk");
				if (opStr == null)
					opStr = "";
				if (opIntValKey == null)
					opIntValKey = "";
				if (cnValue == null)
					cnValue = metricName;
				if (eoValue == null || eoValue.trim().length() == 0)
					eoValue = "0";
				if (warnThr == null)
					warnThr = "";
				if (critThr == null)
					critThr = "";
				if (numOcc == null)
					numOcc = "1";
				if (fixitJb == null)
					fixitJb = "";
				if (numKeysVal == null)
					numKeysVal = "0";
				metricLabel = rb.getString("ALL_OTHERS_LABEL");
				if (useCachedBaselineData) {
					String key = new StringBuffer().append(metricGuid).append(
							":").append("").toString();
					if (m_log.isDebugEnabled())
						m_log.debug(new StringBuffer().append("key: ").append(
								key).toString());
					DictionaryData valueData = (DictionaryData) baselineDataMap
							.get(key);
					if (valueData != null) {
						if (m_log.isDebugEnabled())
							m_log
									.debug("USING CACHED BASELINE DATA FOR THE THRESHOLD VALUES FOR CHILD NODE \"ALL OTHERS\" ...");
						warnThr = (String) valueData
								.selectValue(null, "wt");
						critThr = (String) valueData
								.selectValue(null, "ct");
						if (warnThr == null)
							warnThr = "";
						if (critThr == null)
							critThr = "";
					}
				}
				savedDefaultKeyValueChildNode.put("ml", metricLabel);
				savedDefaultKeyValueChildNode.put("mn", metricName);
				savedDefaultKeyValueChildNode.put("mc", metricColumn);
				savedDefaultKeyValueChildNode.put("mt", new StringBuffer()
						.append(metricType).append("").toString());
				savedDefaultKeyValueChildNode.put("kc", keyColumn);
				savedDefaultKeyValueChildNode.put("kv", "");
				savedDefaultKeyValueChildNode.put("cn", collName);
				savedDefaultKeyValueChildNode.put("eo", eoValue);
				savedDefaultKeyValueChildNode.put("mg", metricGuid);
				savedDefaultKeyValueChildNode.put("tg", targetGuid);
				savedDefaultKeyValueChildNode.put("co", opStr);
				savedDefaultKeyValueChildNode.put("ov", opIntValKey);
				savedDefaultKeyValueChildNode.put("wt", warnThr);
				savedDefaultKeyValueChildNode.put("ct", critThr);
				savedDefaultKeyValueChildNode.put("no", numOcc);
				savedDefaultKeyValueChildNode.put("fj", fixitJb);
				savedDefaultKeyValueChildNode.put("sv", "true");
				savedDefaultKeyValueChildNode.put("ic", "true");
				savedDefaultKeyValueChildNode.put("hc", "false");
				savedDefaultKeyValueChildNode.put("ds", "true");
				savedDefaultKeyValueChildNode.put("dkc", "true");
				savedDefaultKeyValueChildNode.put("dr", "false");
				savedDefaultKeyValueChildNode.put("nk", numKeysVal);
			} else {
				if (m_log.isDebugEnabled())
					m_log
							.debug("no need to modify saved default key value child node ...");
			}
			if (m_log.isDebugEnabled())
				m_log.debug(new StringBuffer().append(
						"adding saved default key value child node to parent node at index: ")
						.append(list.getLength()).append(" ... ").append(
								"parentNode==null: ").append(
								parentNode == null ? "true" : "false")
						.toString());
			// The saved node is appended whether or not it was just modified, so the same instance
			// can appear in more than one list.
			list.addItem(savedDefaultKeyValueChildNode);
		}
	}
	/**
	 * Holds the bundle class once it has been looked up in addRowData, so later calls skip the
	 * lookup by name.
	 */
	static Class class$oracle$sysman$resources$MntrResourceBundle;
}
