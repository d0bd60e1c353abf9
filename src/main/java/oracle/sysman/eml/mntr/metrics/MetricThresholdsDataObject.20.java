package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

public class MetricThresholdsDataObject implements Constants {

    /**
     * Slots 17 to 21 of the 22-element array built by getResponseStatusMetricThrData hold key part
     * values. They follow the fixed fields in slots 0 to 16 and start out as empty strings.
     */
    public final static int METRIC_THR_DATA_OBJ_KEY_PART_IDX[] = {17, 18, 19, 20, 21};

	/**
	 * Reads the threshold row of metric 'Response', column 'Status' for the given target and packs
	 * it into a 22-element array. Returns null when no row matches. SQLExceptions are logged and
	 * rethrown, and the connection, statement and result set are closed on every path.
	 */
	private static Object[] getResponseStatusMetricThrData(ServletContext servletContext,
			HttpServletRequest httpServletRequest, String targetName, String targetType)
			throws SQLException {
		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricThresholdsDataObject.getResponseStatusMetricThrData(): IN");
		}

		Object[] metricData = null;

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
				ConnectionService.class.getName());

		PreparedStatement stmt = null;
		ResultSet result = null;
		Connection conn = null;
		try {
            // A metric category property of a single space matches any target value. Any other
            // value must equal the target's property.
            String sqlString =
                    " select /*+ INDEX(met) INDEX(thr) */ "
                    +"        met.metric_name, "
                    +"        met.metric_column, "
                    +"        met.metric_label, "
                    +"        met.column_label, "
                    +"        met.key_column, "
                    +"        met.metric_type,   "
                    +"        thr.coll_name, "
                    +"        thr.key_value, "
                    +"        thr.eval_order, "
                    +"        thr.warning_threshold, "
                    +"        thr.critical_threshold, "
                    +"        thr.warning_operator, "
                    +"        thr.critical_operator, "
                    +"        thr.num_occurences, "
                    +"        thr.fixit_job, "
                    +"        met.num_keys, "
                    +"        met.metric_guid, "
                    +"        tgt.target_guid "
                    +"   from mgmt_targets tgt, "
                    +"        mgmt_metrics met, "
                    +"        mgmt_metric_thresholds thr "
                    +"  where tgt.target_name=? "
                    +"    and tgt.target_type=? "
                    +"    and met.metric_name = 'Response' "
                    +"   and met.metric_column = 'Status' "
                    +"   and met.type_meta_ver = tgt.type_meta_ver "
                    +"   and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
                    +"   and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
                    +"   and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
                    +"   and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
                    +"   and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') "
                    +"   and tgt.target_guid=thr.target_guid "
                    +"    and tgt.target_type=met.target_type "
                    +"    and met.metric_guid=thr.metric_guid ";

			conn = (OracleConnection) connSrv.getConnection(httpServletRequest);
			stmt = conn.prepareStatement(sqlString);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			result = stmt.executeQuery();

			// The query has no ORDER BY, so which matching row counts as first is up to the
			// database. Any further rows are ignored.
			int count = 0;

			// Only the first row is read
			while (result.next() && count < 1) {
				count++;
				metricData = new Object[22];

				String metricName = result.getString(result.findColumn("metric_name"));
				String metricColumn = result.getString(result.findColumn("metric_column"));
				int metricType = result.getInt(result.findColumn("metric_type"));
				String keyColumn = result.getString(result.findColumn("key_column"));
                String collName = result.getString(result.findColumn("coll_name"));
				String keyValue = result.getString(result.findColumn("key_value"));
				int evalOrder = result.getInt(result.findColumn("eval_order"));
				String warningThreshold = result.getString(result
						.findColumn("warning_threshold"));
				String criticalThreshold = result.getString(result
						.findColumn("critical_threshold"));
				int warningOperator = result.getInt(result.findColumn("warning_operator"));
				int criticalOperator = result.getInt(result.findColumn("critical_operator"));
				int numOccurences = result.getInt(result.findColumn("num_occurences"));
				String fixitJob = result.getString(result.findColumn("fixit_job"));
				String metricGuid = result.getString(result.findColumn("metric_guid"));
				String targetGuid = result.getString(result.findColumn("target_guid"));
				int numKeys = result.getInt(result.findColumn("num_keys"));

				if (metricName == null) {
					metricName = "";
				}

				if (metricColumn == null) {
					metricColumn = "";
				}

				if (keyColumn == null) {
					keyColumn = "";
				}

                // A blank collection name falls back to the metric name, so slot 4 is empty only
                // when the metric name is.
                if ((collName == null) || (collName.trim().length() == 0)) {
                    collName = metricName;
                }

				if (keyValue == null) {
					keyValue = "";
				}

				if (warningThreshold == null) {
					warningThreshold = "";
				}
				else {
					warningThreshold = warningThreshold.trim();
				}

				if (criticalThreshold == null) {
					criticalThreshold = "";
				}
				else {
					criticalThreshold = criticalThreshold.trim();
				}

				if (fixitJob == null) {
					fixitJob = "";
				}
				else {
					fixitJob = fixitJob.trim();
				}

				if (metricGuid == null) {
					metricGuid = "";
				}

				if (targetGuid == null) {
					targetGuid = "";
				}

				// A threshold stored as "NotDefined" is handled the same as no threshold. Both
				// become empty strings.
				if (warningThreshold.equals("NotDefined")) {
					warningThreshold = "";
				}

				if (criticalThreshold.equals("NotDefined")) {
					criticalThreshold = "";
				}

				// Slot 13 is 1 when the metric has a non-blank key column and 0 otherwise.
				int hasColumnIntVal = 0;
				if (keyColumn != null && keyColumn.trim().length() > 0) {
					hasColumnIntVal = 1;
				}

				int evalOrderIntVal = 0;
				metricData[0] = metricName;
				metricData[1] = metricColumn;
				metricData[2] = new Integer(metricType);
				metricData[3] = keyColumn;
                metricData[4] = collName;
				metricData[5] = keyValue;
				metricData[6] = new Integer(evalOrder);
				metricData[7] = new Integer(numOccurences);
				metricData[8] = fixitJob;
				metricData[9] = warningThreshold;
				metricData[10] = criticalThreshold;
				metricData[11] = new Integer(warningOperator);
				metricData[12] = new Integer(criticalOperator);
				metricData[13] = new Integer(hasColumnIntVal);
				// A missing GUID reaches the RAW conversion as an empty string, not null.
				metricData[14] = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
				metricData[15] = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
				metricData[16] = new Integer(numKeys);

				// Every key part slot starts empty; none is read from the query.
				for (int i = 0; i < METRIC_THR_DATA_OBJ_KEY_PART_IDX.length; i++) {
					metricData[METRIC_THR_DATA_OBJ_KEY_PART_IDX[i]] = "";
				}
			}
		}
		catch (SQLException e) {
			m_log.error(e.getMessage(), e);
			throw e;
		}
		finally {
			JDBCUtil.close(conn, stmt, result);
		}

		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricThresholdsDataObject.getResponseStatusMetricThrData(): OUT");
		}

		return metricData;
	}

    /**
     * Copies every entry of fromNode into toNode. Null values are copied as empty strings.
     */
    private static void copyNodeToNode(DictionaryData fromNode, DictionaryData toNode) {
        if (fromNode == null || toNode == null) {
            return;
        }

        // Null values become empty strings, so toNode never receives null. Existing keys in toNode
        // are overwritten.
        Enumeration fromNodeKeys = fromNode.keys(null);
        while (fromNodeKeys != null && fromNodeKeys.hasMoreElements()) {
            Object key = fromNodeKeys.nextElement();
            Object value = fromNode.selectValue(null, key);
            if (value == null) {
                value = "";
            }

            toNode.put(key, value);
        }
    }

	/**
	 * Returns the index of the row matching metricName, metricColumn and keyValue, or -1 if no
	 * such row is found.
	 */
	private static int getRowDataIndex(GenDataObjectList list, String metricName,
			String metricColumn, String keyValue) {
		// A null argument means no match. Null row values compare as empty strings, so an empty
		// argument matches rows that lack the entry.
		if (list == null || metricName == null || metricColumn == null || keyValue == null) {
			return -1;
		}

		for (int i = 0; i < list.getLength(); i++) {
			DictionaryData rowData = (DictionaryData) list.getActualItem(i);

			String mName = (String) rowData.selectValue(null, "mn");
			String mCol = (String) rowData.selectValue(null, "mc");
			String kVal = (String) rowData.selectValue(null, "kv");

			if (mName == null) {
				mName = "";
			}

			if (mCol == null) {
				mCol = "";
			}

			if (kVal == null) {
				kVal = "";
			}

			if (metricName.equals(mName) && metricColumn.equals(mCol) && keyValue.equals(kVal)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Returns the number of dummy rows in the GUI
	 */
	private static int getNumDummyRows(PageEvent event, int dataLength) {
		// A row counts as dummy when its "emt:dr:<i>" parameter is missing or exactly "true". For
		// example, "true", "false" and missing for three rows gives 2.
		int count = 0;

		for (int i = 0; i < dataLength; i++) {
			String key = new StringBuffer().append("emt:dr:").append(i).toString();
			String value = event.getParameter(key);
			if (value == null || value.equals("true")) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Creates a key from the metric name and metric column name and maps it to whether a default
	 * key value child node exists for it. Returns the number of dummy rows in the list.
	 */
	private static int processDummyRows(PageEvent event, int dataLength, HashMap dummyRowsHashMap) {

		int count = 0;

		if (dummyRowsHashMap == null) {
			dummyRowsHashMap = new HashMap();
		}

		for (int i = 0; i < dataLength; i++) {
			String metricName = event.getParameter(new StringBuffer().append("emt:mn:").append(i)
					.toString());

			String metricColumn = event.getParameter(new StringBuffer().append("emt:mc:").append(i)
					.toString());

			String dummyRow = event.getParameter(new StringBuffer().append("emt:dr:").append(i)
					.toString());

			String defaultKeyValueChildNode = event.getParameter(new StringBuffer().append(
					"emt:dkc:").append(i).toString());

			if (dummyRow == null || dummyRow.equals("true")) {
				count++;
			}

			String key = new StringBuffer().append(metricName).append(":").append(metricColumn).toString();

			String value = (String) dummyRowsHashMap.get(key);

			// A "true" already stored for the key is never overwritten with "false"
			if (defaultKeyValueChildNode.equals("false")) {
				if (value == null || value.trim().length() == 0) {
					dummyRowsHashMap.put(key, "false");
				}
			}
			else {
				dummyRowsHashMap.put(key, "true");
			}
		}
		return count;
	}

	/**
	 * Returns the number of keys
	 */
	private static int getNumKeys(int beginIndex, int endIndex) {
		// Counts the inclusive range beginIndex..endIndex, where -1 marks an absent index. For
		// example, 3..7 gives 5, 4..4 gives 1, 7..3 gives 0, and any -1 gives 0.
		if (endIndex == -1 && beginIndex > 0) {
			return 0;
		}

		if (beginIndex == endIndex && (beginIndex != -1 && endIndex != -1)) {
			return 1;
		}

		if (beginIndex < endIndex && (beginIndex != -1 && endIndex != -1)) {
			return endIndex - beginIndex + 1;
		}

		return 0;
	}

	/**
	 * Returns true if list is null or empty, or it holds at least one text input row whose label,
	 * key value, thresholds and fixit job are all empty.
	 */
	private static boolean hasEmptyRow(GenDataObjectList list) {
		// An empty or null list is reported as having an empty row.
		if (list == null || list.getLength() == 0) {
			return true;
		}

		for (int i = 0; i < list.getLength(); i++) {
			DictionaryData rowData = (DictionaryData) list.getActualItem(i);

            String metricLabel = (String) rowData.selectValue(null, "ml");
			String keyValue = (String) rowData.selectValue(null, "kv");
			String warnThr = (String) rowData.selectValue(null, "wt");
			String critThr = (String) rowData.selectValue(null, "ct");
			String fixitJob = (String) rowData.selectValue(null, "fj");
			String isTextInput = (String) rowData.selectValue(null, "isTextInput");

            if (metricLabel == null) {
                metricLabel = "";
            }

			if (keyValue == null) {
				keyValue = "";
			}

			if (warnThr == null) {
				warnThr = "";
			}

			if (critThr == null) {
				critThr = "";
			}

			if (fixitJob == null) {
				fixitJob = "";
			}

            // Only rows whose "isTextInput" is exactly "true" can count as empty. Whitespace-only
            // values count as empty.
            if (metricLabel.trim().length() == 0 && keyValue.trim().length() == 0
					&& warnThr.trim().length() == 0 && critThr.trim().length() == 0
					&& fixitJob.trim().length() == 0 && "true".equals(isTextInput)) {

				// Found that at least one text input field is empty
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the index of the first parent row that has a key column; Returns -1 otherwise
	 */
	private static int getSingleSelectionIndex(GenDataObjectList list) {
		// The list must not be null. "ic" must be exactly "false" and "hc" exactly "true", so rows
		// missing either flag never match.
		int singleSelectionIndex = -1;

		for (int i = 0; i < list.getLength(); i++) {
			DictionaryData rowData = (DictionaryData) list.getActualItem(i);

			String isChild = (String) rowData.selectValue(null, "ic");
			String hasColumn = (String) rowData.selectValue(null, "hc");

			if (isChild == null) {
				isChild = "";
			}

			if (hasColumn == null) {
				hasColumn = "";
			}

			if (isChild.equals("false") && hasColumn.equals("true")) {

				// Located a row which is a 'parent' and has a key column
				return i;
			}
		}

		return singleSelectionIndex;
	}

	/**
	 * Hides the page contents behind the cache-loss messages. The restart link reloads
	 * editMetricThresholds for the same target with the doLoad event.
	 */
	private static void handleCachedDataLoss(BajaContext bajaContext, Page page, DictionaryData data) {
		if (data == null) {
			return;
		}

		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		data.put(" + ", "true");
		data.put("showContents", "false");
		data.put(" + ", rb.getString("CACHE_LOSS_ERROR_HEADER_MSG"));
		data.put("errMsg", rb.getString("CACHE_LOSS_ERROR_MSG"));
		data.put("continueMsg", rb.getString("CACHE_LOSS_ERROR_CONTINUE_MSG"));

		String continueDest = getEditMetricThresholdsDest(bajaContext, page);
		data.put("restartDest", continueDest);
	}

	/**
	 * Same as handleCachedDataLoss, but the restart link reloads editKeyColumn for the page's
	 * metric name and column.
	 */
	private static void handleCachedDataLossForRearrangeFilters(BajaContext bajaContext, Page page,
			DictionaryData data) {
		if (data == null) {
			return;
		}

		HttpServletRequest request = bajaContext.getServletRequest();

		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		data.put(" + ", "true");
		data.put("showContents", "false");
		data.put(" + ", rb.getString("CACHE_LOSS_ERROR_HEADER_MSG"));
		data.put("errMsg", rb.getString("CACHE_LOSS_ERROR_MSG"));
		data.put("continueMsg", rb.getString("CACHE_LOSS_ERROR_CONTINUE_MSG"));

		String continueDest = getEditKeyColumnDest(bajaContext, page);
		data.put("restartDest", continueDest);
	}

	/**
	 * Returns the page cache name for the edit key column page
	 */
	private static String getEditKeyColumnPageCacheName(Page page) {
		String pageName = page.getName();
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");
		// The format is "monitoring/editKeyColumn|target|type|metricName|metricColumn". A missing
		// page property appears as "null", so pages differing in any of these four values get
		// separate cache names.
		return new StringBuffer().append("monitoring/editKeyColumn").append("|").append(targetName)
				.append("|").append(targetType).append("|").append(metricName).append("|").append(
						metricColumn).toString();
	}

	/**
	 * Returns the redirect destination of the page - monitoring/editMetricThresholds
	 */
	private static String getEditMetricThresholdsDest(BajaContext bajaContext, Page page) {
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");

		// The doLoad event makes the destination page reload its data on arrival.
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");

		ArrayMap bMap = new ArrayMap(2);
		bMap.put("type", targetType);
		bMap.put("target", targetName);

		String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/editMetricThresholds");
		String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
		return pageDest;
	}

	/**
	 * Returns the redirect destination of the page - monitoring/manageMetrics
	 */
	private static String getManageMetricsDest(BajaContext bajaContext, Page page) {
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");

		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");

		ArrayMap bMap = new ArrayMap(2);
		bMap.put("type", targetType);
		bMap.put("target", targetName);

		String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/manageMetrics");
		String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
		return pageDest;
	}

	/**
	 * Returns the redirect destination for the page - monitoring/editKeyColumn
	 */
	private static String getEditKeyColumnDest(BajaContext bajaContext, Page page) {
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String metricName = page.getProperty("metricName");
		String metricColumn = page.getProperty("metricColumn");

		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");

		// Only four entries are added, so the extra capacity is never used.
		ArrayMap bMap = new ArrayMap(5);
		bMap.put("type", targetType);
		bMap.put("target", targetName);
		bMap.put("metricName", metricName);
		bMap.put("metricColumn", metricColumn);

		String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/editKeyColumn");
		String pageDest = PageUtil.getDestination(pageName, bMap, eventParams);
		return pageDest;
	}

	/*
	 * Returns the redirect destination of the page pointed at by the 'Submit' button
	 */
	private static String getEditMetThrSubmitButtonDest(BajaContext bajaContext, Page page) {
		HttpServletRequest request = bajaContext.getServletRequest();
		ServletContext servletContext = (ServletContext) bajaContext.getService(
				ServletContext.class, null);

		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		// The Submit button leads back to the target's own page as resolved by TargetUtil.
		String pageDest = TargetUtil.getTargetDest(servletContext, request, page, targetName,
				targetType, null);
		return pageDest;
	}

    /**
     * Returns the composite key GUID for the key part values in label, separated by
     * compKeySeperator. Missing key parts are taken as empty strings.
     */
    private static String getCompKeyGuid(String label, int numKeys, String compKeySeperator) {
        // StringTokenizer treats each character of compKeySeperator as a delimiter and skips empty
        // tokens, so adjacent separators yield no empty key part and later parts shift left. For
        // example, label "a,,b" with "," and numKeys 3 gives {"a", "b", ""}. Tokens beyond numKeys
        // are ignored.
        StringTokenizer tokens = new StringTokenizer(label, compKeySeperator);

        String[] keyPartValues = new String[numKeys];
        for (int i = 0; i < numKeys; i++) {
            String val = "";
            try {
                // Once the tokens run out, nextElement throws, and each remaining key part becomes
                // an empty string.
                val = (String) tokens.nextElement();
            }
            catch (Exception e) {
                val = "";
            }

            if (val == null) {
                val = "";
            }

            keyPartValues[i] = val;
        }

        String compKeyGuid = MetricUtil.getCompositeKeyGuid(keyPartValues);
        return compKeyGuid;
    }

    /**
     * Returns true if there are child nodes in the tree and if the default node with an empty key
     * column value node exists at the parent level or false otherwise
     */
    private static boolean hasDefaultKeyValueChildNode(GenDataObjectList cachedThrList,
            int beginIndexIntVal, int numOrigFilters) {
        // The first child is expected right after the numOrigFilters rows that follow the parent.
        // With no filters there is no child to test.
        if (numOrigFilters == 0) {
            return false;
        }

        DictionaryData pNode = null;
        DictionaryData cNode = null;

        // Obtain a reference to the parent node
        pNode = (DictionaryData) cachedThrList.getActualItem(beginIndexIntVal - 1);

        // Obtain a reference to the first child node
        try {
            cNode = (DictionaryData) cachedThrList
                    .getActualItem(beginIndexIntVal + numOrigFilters);
        }
        catch (Exception e) {
            return false;
        }

        if (pNode == null || cNode == null) {
            return false;
        }

        String pNodeMetricGuid = (String) pNode.selectValue(null, "mg");
        String pNodeKeyValue = (String) pNode.selectValue(null, "kv");
        String pNodeIsChild = (String) pNode.selectValue(null, "ic");
        String pNodeDefaultKeyValueChildNode = (String) pNode.selectValue(null, "dkc");
        String cNodeMetricGuid = (String) cNode.selectValue(null, "mg");
        String cNodeKeyValue = (String) cNode.selectValue(null, "kv");
        String cNodeIsChild = (String) cNode.selectValue(null, "ic");
        String cNodeDefaultKeyValueChildNode = (String) cNode.selectValue(null, "dkc");

        if (pNodeMetricGuid == null) {
            pNodeMetricGuid = "";
        }

        if (pNodeKeyValue == null) {
            pNodeKeyValue = "";
        }

        if (pNodeIsChild == null) {
            pNodeIsChild = "";
        }

        if (pNodeDefaultKeyValueChildNode == null) {
            pNodeDefaultKeyValueChildNode = "";
        }

        if (cNodeMetricGuid == null) {
            cNodeMetricGuid = "";
        }

        if (cNodeKeyValue == null) {
            cNodeKeyValue = "";
        }

        if (cNodeIsChild == null) {
            cNodeIsChild = "";
        }

        if (cNodeDefaultKeyValueChildNode == null) {
            cNodeDefaultKeyValueChildNode = "";
        }

        // True only when parent and child share a metric GUID, both key values are blank, the
        // parent is not a child and the child is, and their "dkc" flags are exactly "false" and
        // "true".
        if (pNodeMetricGuid.equals(cNodeMetricGuid) && pNodeKeyValue.trim().length() == 0
                && cNodeKeyValue.trim().length() == 0 && pNodeIsChild.equals("false")
                && cNodeIsChild.equals("true") && pNodeDefaultKeyValueChildNode.equals("false")
                && cNodeDefaultKeyValueChildNode.equals("true")) {
            return true;
        }
        else {
            return false;
        }
    }

    private static void printHierarchicalListContents(GenDataObjectList hierarchicalList) {
        if (hierarchicalList == null) {
            return;
        }

        for (int i = 0; i < hierarchicalList.getLength(); i++) {
            DictionaryData thisRowData = (DictionaryData) hierarchicalList.getActualItem(i);

            printNodeContents("PARENT NODE: ", thisRowData);

            // "childNodes" holds the child rows as a Vector. Rows without it are printed as
            // parents only.
            Vector childNodesForThisRow = (Vector) thisRowData.selectValue(null, "childNodes");

            if (childNodesForThisRow != null) {
                for (int j = 0; j < childNodesForThisRow.size(); j++) {
                    DictionaryData thisRowsChildData = (DictionaryData) childNodesForThisRow
                            .elementAt(j);

                    printNodeContents("CHILD NODE: ", thisRowsChildData);
                }
            }
        }
    }
}
