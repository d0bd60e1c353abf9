package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;
import org.xml.sax.SAXException;

public class MetricThresholdsDataObject
implements Constants {
	public static final int[] METRIC_THR_DATA_OBJ_KEY_PART_IDX = {17, 18, 19, 20, 21};
	static /*synthetic*/ Class class$oracle$sysman$resources$MntrResourceBundle;
	static /*synthetic*/ Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

	/**
	 * Database and agent failures are caught and handed back as the return value, with null
	 * meaning success. A missing source or destination name in the single-target path still
	 * throws.
	 */
	private static Exception copyThresholdsTo(PageInfo pageInfo, GenDataObjectList selectedTargetsForCopyTo, DictionaryData copyResultData) {
		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricThresholdsDataObject.copyThresholdsTo(): IN");
		}
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		String currentTargetName = request.getParameter("target");
		String currentTargetType = request.getParameter("type");
		ResourceBundle rb = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), request);
		String cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
		DictionaryData cachedThrData = (DictionaryData)getCachedObject(context, session, cacheName);
		// The edited threshold rows come from a per-session cache keyed by target name and type;
		// without it there is nothing to copy, so a localized error is returned.
		if (cachedThrData == null) {
			return new Exception(rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
		}
		Object[][] thresholdsDataObj = (Object[][])cachedThrData.selectValue(null, "editThresholdsObjArray");
		// With no cached rows nothing is copied and the caller gets null, the same as on success.
		if (thresholdsDataObj == null) {
			return null;
		}
		int size = selectedTargetsForCopyTo.getMax();
		String[] destinationList = new String[size];
		int[] copyOptions = new int[size];
		String[][] jobTargetsList = new String[size][2];
		// 0 = copy all thresholds, 1 = copy only the common ones
		int copyCommonOnlyIntVal = -1;
		for (int i = 0; i < size; i++) {
			DictionaryData row = (DictionaryData)selectedTargetsForCopyTo.getActualItem(i);
			String selectedTargetName = (String)row.selectValue(null, "targetName");
			Boolean isCopyCommon = (Boolean)row.selectValue(null, "selectCopyCommon");
			Boolean isCopyAll = (Boolean)row.selectValue(null, "selectCopyAll");
			if (isCopyAll.equals(Boolean.TRUE) && isCopyCommon.equals(Boolean.FALSE)) {
				copyCommonOnlyIntVal = 0;
			} else if (isCopyAll.equals(Boolean.FALSE) && isCopyCommon.equals(Boolean.TRUE)) {
				copyCommonOnlyIntVal = 1;
			}
			destinationList[i] = selectedTargetName;
			copyOptions[i] = copyCommonOnlyIntVal;
			jobTargetsList[i][0] = selectedTargetName;
			jobTargetsList[i][1] = currentTargetType;
		}
		Exception ex = null;
		OracleCallableStatement stmt = null;
		ConnectionService connSrv = null;
		OracleConnection conn = null;
		String errMsg = "";
		boolean transactionDone = false;
		String query = "";
		ArrayDescriptor desc = null;
		ARRAY newArray = null;
		ArrayDescriptor jobTargetsArrayDesc = null;
		ARRAY jobTargetsArray = null;
		ArrayDescriptor integerArrayDesc = null;
		ARRAY integerArray = null;
		// One destination is copied directly, the returned rows are pushed to that target's agent,
		// and the result is reported per metric. Several destinations go only through the database
		// call with flag 1.
		if (size == 1) {
			String sourceTargetName = currentTargetName;
			String sourceTargetType = currentTargetType;
			String destinationTargetName = destinationList[0];
			String destinationTargetType = currentTargetType;
			if (sourceTargetName == null || sourceTargetType == null || destinationTargetName == null) {
				throw new RuntimeException("insufficient data for copy thresholds ...");
			}
			ARRAY array = null;
			ResultSet thrResult = null;
			GenDataObjectList list = new GenDataObjectList(false);
			try {
				connSrv = (ConnectionService)ServiceUtil.getService(context, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
				conn = (OracleConnection)connSrv.getConnection(request);
				desc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
				newArray = new ARRAY(desc, conn, thresholdsDataObj);
				jobTargetsArrayDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
				jobTargetsArray = new ARRAY(jobTargetsArrayDesc, conn, jobTargetsList);
				integerArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
				integerArray = new ARRAY(integerArrayDesc, conn, copyOptions);
				query = "begin emd_mntr_baseline.copy_thresholds(?,?,?,?,?,?,?,?,?,?); end; ";
				stmt = (OracleCallableStatement)conn.prepareCall(query);
				stmt.clearParameters();
				stmt.setString(1, sourceTargetName);
				stmt.setString(2, sourceTargetType);
				stmt.setString(3, destinationTargetName);
				stmt.setString(4, destinationTargetType);
				stmt.setARRAY(5, newArray);
				// Only one destination exists here, so its single copy option is passed as a
				// scalar.
				stmt.setInt(6, copyOptions[0]);
				// -10 is the Oracle cursor type, 2003 is java.sql.Types.ARRAY and 2 is NUMERIC.
				// The out positions must match the order used by getCursor, getARRAY and getInt
				// below.
				stmt.registerOutParameter(7, -10);
				stmt.registerOutParameter(8, 2003, "SMP_EMD_STRING_ARRAY");
				stmt.registerOutParameter(9, 2003, "SMP_EMD_STRING_ARRAY");
				stmt.registerOutParameter(10, 2);
				boolean ignore = stmt.execute();
				thrResult = stmt.getCursor(7);
				Vector allData = new Vector();
				while (thrResult != null && thrResult.next()) {
					// Slots 0-16 hold the scalar fields and slots 17-21 hold the five key part
					// values, following METRIC_THR_DATA_OBJ_KEY_PART_IDX.
					Object[] rowData = new Object[22];
					String metricName = thrResult.getString(thrResult.findColumn("metric_name"));
					String metricColumn = thrResult.getString(thrResult.findColumn("metric_column"));
					int metricType = thrResult.getInt(thrResult.findColumn("metric_type"));
					String keyColumn = thrResult.getString(thrResult.findColumn("key_column"));
					String collName = thrResult.getString(thrResult.findColumn("coll_name"));
					String keyValue = thrResult.getString(thrResult.findColumn("key_value"));
					int evalOrder = thrResult.getInt(thrResult.findColumn("eval_order"));
					String warningThreshold = thrResult.getString(thrResult.findColumn("warning_threshold"));
					String criticalThreshold = thrResult.getString(thrResult.findColumn("critical_threshold"));
					int warningOperator = thrResult.getInt(thrResult.findColumn("warning_operator"));
					int criticalOperator = thrResult.getInt(thrResult.findColumn("critical_operator"));
					int numOccurences = thrResult.getInt(thrResult.findColumn("num_occurences"));
					String fixitJob = thrResult.getString(thrResult.findColumn("fixit_job"));
					int numKeys = thrResult.getInt(thrResult.findColumn("num_keys"));
					String[] keyValues = new String[5];
					for (int j = 0; j < 5; ++j) {
						keyValues[j] = thrResult.getString(thrResult.findColumn(new StringBuffer().append("key_part").append(j + 1).append("_value").toString()));
						if (keyValues[j] == null) {
							keyValues[j] = "";
						}
					}
					String metricGuid = thrResult.getString(thrResult.findColumn("metric_guid"));
					String targetGuid = thrResult.getString(thrResult.findColumn("target_guid"));
					// UDM rows are never sent to the agent. Response status rows are cached for
					// the current target instead of being sent.
					if (isUDMMetric(metricName, metricColumn)) {
						m_log.debug("udm metric found, so continuing ...");
						continue;
					}
					if (isResponseStatusMetric(metricName, metricColumn)) {
						if (m_log.isDebugEnabled()) {
							m_log.debug("response status metric found so continuing ...");
						}
						cacheResponseStatusMetric(null, context, session, currentTargetName, currentTargetType, targetGuid, thrResult);
						continue;
					}
					if (metricName == null) {
						metricName = "";
					}
					if (metricColumn == null) {
						metricColumn = "";
					}
					if (keyColumn == null) {
						keyColumn = "";
					}
					// A blank collection name falls back to the metric name, so the agent always
					// receives a non-empty collection.
					if (collName == null || collName.trim().length() == 0) {
						collName = metricName;
					}
					if (keyValue == null) {
						keyValue = "";
					}
					if (warningThreshold == null) {
						warningThreshold = "";
					}
					if (criticalThreshold == null) {
						criticalThreshold = "";
					}
					if (fixitJob == null) {
						fixitJob = "";
					}
					if (metricGuid == null) {
						metricGuid = "";
					}
					if (targetGuid == null) {
						targetGuid = "";
					}
					// The marker "NotDefined" is sent as an empty threshold.
					if (warningThreshold.equals("NotDefined")) {
						warningThreshold = "";
					}
					if (criticalThreshold.equals("NotDefined")) {
						criticalThreshold = "";
					}
					int hasColumnIntVal = 0;
					// keyColumn is non-null by now, so only whitespace decides this flag: "  "
					// gives 0 and "ORDER" gives 1.
					if (keyColumn != null && keyColumn.trim().length() > 0) {
						hasColumnIntVal = 1;
					}
					RAW metricGuidRawValue = null;
					RAW targetGuidRawValue = null;
					// The GUID text is turned into bytes as ASCII, one byte per character. An
					// empty GUID gives an empty RAW.
					metricGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
					targetGuidRawValue = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
					rowData[0] = metricName;
					rowData[1] = metricColumn;
					rowData[2] = new Integer(metricType);
					rowData[3] = keyColumn;
					rowData[4] = collName;
					rowData[5] = keyValue;
					rowData[6] = new Integer(evalOrder);
					rowData[7] = new Integer(numOccurences);
					rowData[8] = fixitJob;
					rowData[9] = warningThreshold;
					rowData[10] = criticalThreshold;
					rowData[11] = new Integer(warningOperator);
					rowData[12] = new Integer(criticalOperator);
					rowData[13] = new Integer(hasColumnIntVal);
					rowData[14] = metricGuidRawValue;
					rowData[15] = targetGuidRawValue;
					rowData[16] = new Integer(numKeys);
					for (int j = 0; j < 5; ++j) {
						rowData[METRIC_THR_DATA_OBJ_KEY_PART_IDX[j]] = keyValues[j];
					}
					allData.addElement(rowData);
				}
				// Each row is already a full 22-slot array and replaces the inner array allocated
				// here.
				Object[][] destThresholdsDataObj = new Object[allData.size()][22];
				for (int i = 0; i < allData.size(); i++) {
					destThresholdsDataObj[i] = (Object[])allData.elementAt(i);
				}
				array = stmt.getARRAY(8);
				String[] nonApplicableMetrics = (String[])array.getArray();
				array = stmt.getARRAY(9);
				String[] nonApplicableKeyValues = (String[])array.getArray();
				// Out arrays 8 and 9 are read as parallel lists. Entry i becomes "metric key", so
				// ("CPU", "") gives "CPU ".
				for (int i = 0; i < nonApplicableMetrics.length; i++) {
					DictionaryData rowData = new DictionaryData();
					String msg1 = nonApplicableMetrics[i];
					String msg2 = nonApplicableKeyValues[i];
					if (msg1 == null || msg1.trim().length() == 0) {
						msg1 = "";
					}
					if (msg2 == null || msg2.trim().length() == 0) {
						msg2 = "";
					}
					rowData.put("nonApplicableMetric", new StringBuffer().append(msg1).append(" ").append(msg2).toString());
					list.addItem(rowData);
				}
				copyResultData.put("metricList", list);
				// When out parameter 10 is 1, the same source rows are also submitted through the
				// job procedure with flag 0. This happens before the agent save, so it is rolled
				// back with everything else if that save fails.
				int isMultiAgentTarget = stmt.getInt(10);
				if (isMultiAgentTarget == 1) {
					query = "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";
					stmt = (OracleCallableStatement)conn.prepareCall(query);
					stmt.clearParameters();
					stmt.setString(1, currentTargetName);
					stmt.setString(2, currentTargetType);
					stmt.setARRAY(3, newArray);
					stmt.setARRAY(4, jobTargetsArray);
					stmt.setARRAY(5, integerArray);
					stmt.setInt(6, 0);
					ignore = stmt.execute();
				}
				SetCollectionException[] scException = null;
				CommException commEx = null;
				NoSuchTargetException nstEx = null;
				SAXException saxEx = null;
				SQLException sqlEx = null;
				// Each agent failure is caught separately so all of them can be ranked below.
				// Set-collection failures win; then comm, no-such-target, SAX and SQL, in that
				// order.
				try {
					scException = saveThresholdsDataToEmd(context, request, session, destinationTargetName, destinationTargetType, destThresholdsDataObj);
				} catch (CommException e1) {
					commEx = e1;
				} catch (NoSuchTargetException e2) {
					nstEx = e2;
				} catch (SAXException e3) {
					saxEx = e3;
				} catch (SQLException e4) {
					sqlEx = e4;
				}
				if (scException != null && scException.length != 0 || commEx != null || nstEx != null || saxEx != null || sqlEx != null) {
					transactionDone = false;
					if (scException != null && scException.length > 0) {
						String itemNames = "";
						int count = scException.length;
						if (m_log.isDebugEnabled()) {
							m_log.debug(new StringBuffer().append("scException.length: ").append(scException.length).toString());
						}
						// Item names are joined by single spaces, with no trailing space: items
						// "a" and "b" give "a b".
						for (int i = 0; i < count; i++) {
							itemNames = new StringBuffer().append(itemNames).append(scException[i].getItemName()).toString();
							if (i < count - 1) {
								itemNames = new StringBuffer().append(itemNames).append(" ").toString();
							}
							if (m_log.isDebugEnabled()) {
								m_log.debug(new StringBuffer().append(i).append(": errMsg: ").append(scException[i].getMessage()).append(", item name: ").append(scException[i].getItemName()).toString());
							}
						}
						errMsg = rb.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG");
						if (m_log.isDebugEnabled()) {
							m_log.debug(new StringBuffer().append("set collection occurred: errMsg: ").append(errMsg).append(", item names: ").append(itemNames).toString());
						}
						// All per-item failures are folded into one SetCollectionException
						// carrying the localized message.
						SetCollectionException retScException = new SetCollectionException(itemNames, errMsg);
						throw retScException;
					}
					if (commEx != null) throw commEx;
					if (nstEx != null) throw nstEx;
					if (saxEx != null) throw saxEx;
					if (sqlEx != null) throw sqlEx;
				} else {
					// Commit happens only after the agent accepted every item. Any thrown path
					// leaves transactionDone false, so finally rolls back.
					conn.commit();
					transactionDone = true;
				}
			} catch (Exception e) {
				ex = e;
				m_log.error(e.getMessage(), e);
			} finally {
				// Covers both a caught exception and a failed agent save.
				if (!transactionDone) {
					m_log.debug("exception occurred while saving the thresholds data and so not committing ...");
					JDBCUtil.forceTransactionRollback(conn);
				}
				JDBCUtil.close(conn, stmt);
				JDBCUtil.close(thrResult);
			}
		} else {
			try {
				connSrv = (ConnectionService)ServiceUtil.getService(context, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
				conn = (OracleConnection)connSrv.getConnection(request);
				desc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
				newArray = new ARRAY(desc, conn, thresholdsDataObj);
				jobTargetsArrayDesc = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
				jobTargetsArray = new ARRAY(jobTargetsArrayDesc, conn, jobTargetsList);
				integerArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
				integerArray = new ARRAY(integerArrayDesc, conn, copyOptions);
				query = "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";
				stmt = (OracleCallableStatement)conn.prepareCall(query);
				stmt.clearParameters();
				stmt.setString(1, currentTargetName);
				stmt.setString(2, currentTargetType);
				stmt.setARRAY(3, newArray);
				stmt.setARRAY(4, jobTargetsArray);
				stmt.setARRAY(5, integerArray);
				// This path passes 1 in the last slot, where the multi-agent follow-up in the
				// single-target path passes 0.
				stmt.setInt(6, 1);
				stmt.execute();
				// Marked done before commit. If commit itself throws, finally will not force a
				// rollback.
				transactionDone = true;
				conn.commit();
			} catch (Exception e) {
				ex = e;
				m_log.error(e.getMessage(), e);
			} finally {
				if (!transactionDone) {
					if (m_log.isDebugEnabled()) {
						m_log.debug("Exception occurred while submitting job, rolling back transaction");
					}
					JDBCUtil.forceTransactionRollback(conn);
				}
				JDBCUtil.close(conn, stmt);
			}
		}
		if (m_log.isDebugEnabled()) {
			m_log.debug("MetricThresholdsDataObject.copyThresholdsTo(): OUT");
		}
		return ex;
	}
}
