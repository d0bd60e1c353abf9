package oracle.sysman.eml.pref;
import java.sql.Types;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Gathers a notification rule that was built up in the session cache and writes it to the
 * repository through one stored procedure call.
 */
public class NotifRuleEvents implements Constants
{
	/**
	 * Get all the data for the notif rule from session cache, write them to repository.
	 * @param ctx
	 * @param retValues - String array, where:
	 * 			retValues[0] = "true"/"false" whether a gateway is set up
	 * 			retValues[1] = "true" if there was no cached notif rule data
	 * 			retValues[2] = Comma separated string of non-available devices.
	 * @return the exception raised while writing to the repository, or null
	 */
	private static Exception saveNotifRuleData(BajaContext ctx, String[] retValues)
	{
		// retValues must hold at least three slots. Only slot 1 is set when the cache is missing,
		// and slots 0 and 2 are set only after a successful call. Parse errors raised before the
		// try block are thrown, while database errors are returned.
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.saveNotifRuleData(): IN");
		
		final String CONN_SERVICE_NAME = "oracle.sysman.emSDK.svc.conn.ConnectionService";
		
		int want_critical_alerts = 0;
		int want_warning_alerts = 0;
		int want_clear_alerts = 0;
		int want_target_up = 0;
		int want_target_down = 0;
		int want_target_unreachable_start = 0;
		int want_target_unreachable_end = 0;
		int want_target_erroneous_metric_start = 0;
		int want_target_erroneous_metric_end = 0;
		int want_target_blackout_started = 0;
		int want_target_blackout_ended = 0;
		int[] sevTypes = new int[NotifRulesPref.m_sevValues.length];
		int[] availTypes = new int[NotifRulesPref.m_availValues.length];
		int createEditMode = 0;				//0 - create mode, 1 - edit mode
		long startTime = 0, endTime = 0;
		int isGatewaySetup = 0;
		String metricName, metricCol;
		metricName = metricCol = "";
		
		boolean availStateSelected = false;
		
		//collect all the data from the cache
		DictionaryData dictCache = (DictionaryData)NotifRulesPref.getCachedObject(ctx, "notifRuleCache");
		// With no cached rule there is nothing to save. No connection is opened and the cache is
		// left as it is.
		if (dictCache == null)
		{
			retValues[1] = "true";
			return null;
		}
		
		// notifRuleInfo and the rule name must be present, because both are dereferenced without a
		// null check.
		DictionaryData dictInfo = (DictionaryData)dictCache.selectValue(null, "notifRuleInfo");

		String notifRuleName = (String)dictInfo.selectValue(null, "notifRuleName");
		notifRuleName = notifRuleName.trim();
		String notifRuleDesc = (String)dictInfo.selectValue(null, "notifRuleDesc");
		if (notifRuleDesc == null)
		{
			notifRuleDesc = "";
		}
		String publicRule = (String)dictInfo.selectValue(null, "publicRule");
		if (publicRule == null)
		{
			publicRule = "";
		}
		else
		{
			publicRule = publicRule.trim();
		}

		// The current owner and the rule owner are compared only when a privileged user edits a
		// rule.
		String currentOwner = NotifRulesPref.getCurrentOwner(ctx);
		String notifRuleOwner = (String)dictCache.selectValue(null, "notifRuleOwner");
		String selItemType = (String)dictInfo.selectValue(null, "itemTypeChoice");
		String typeRadioButton = (String)dictInfo.selectValue(null, "typeRadioButton");
		String selectedItemNames = (String)dictCache.selectValue(null, "selectedItems");
		String selectedMetricNames = (String)dictCache.selectValue(null, "selectedMetrics");
		String allMetricsSelected = (String)dictCache.selectValue(null, "allMetricsSelected");
		String sevRenderMode = (String)dictCache.selectValue(null, "sevRenderMode");
		String availRenderMode = (String)dictCache.selectValue(null, "availRenderMode");
		String mode = (String)dictCache.selectValue(null, "mode");
		String sendEmailChkbox = (String)dictCache.selectValue(null, "sendEmail");
		String selectedUserNames = (String)dictCache.selectValue(null, "emailAddress");
		String selectedDeviceNames = (String)dictCache.selectValue(null, "selectedDevices");
		HashMap selectedKeyValueMap = (HashMap)dictCache.selectValue(null, "selectedKeyValueMap");
		
		int isPublic = 0;
		// This is a case-sensitive match, so anything other than "true", including a missing
		// value, makes the rule private.
		if (publicRule.trim().equals("true"))
		{
			isPublic = 1;
		}
		else
		{
			isPublic = 0;
		}
		
		// mode must be non-null. A value other than "create" or "edit" leaves createEditMode at 0,
		// which means create.
		if ((mode.equals("create")) || (mode.trim().equals("create")))
		{
			createEditMode = 0;	
		}
		else if ((mode.equals("edit")) || (mode.trim().equals("edit")))
		{
			createEditMode = 1;
		}
		
		int isSendEmailChkboxSelected = 0;
		// sendEmail must be non-null. Only the exact text "true" turns email on.
		if (sendEmailChkbox.trim().equals("true"))
		{
			isSendEmailChkboxSelected = 1;
		}
		else
		{
			isSendEmailChkboxSelected = 0;
		}
		
		if (selectedUserNames == null)
		{
			selectedUserNames = "";
		}
		
		if (selectedDeviceNames == null)
		{
			selectedDeviceNames = "";
		}
		
		// An empty map contributes no key-specific index pairs, so every metric later gets a
		// wildcard pair.
		if (selectedKeyValueMap == null)
		{
			selectedKeyValueMap = new HashMap();
		}
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("isPrivilegedUser: " + LoginUtil.isUserPrivileged(ctx));
			m_log.debug("rule name: " + notifRuleName);
			m_log.debug("rule owner: " + notifRuleOwner);
			m_log.debug("current owner: " + currentOwner);
			m_log.debug("rule desc: " + notifRuleDesc);
			m_log.debug("public rule: " + publicRule);
			m_log.debug("target type: " + selItemType);
			m_log.debug("select mode: " + typeRadioButton);
			m_log.debug("severity render mode: " + sevRenderMode);
			m_log.debug("avail render mode: " + availRenderMode);
			m_log.debug("selected targets: " + selectedItemNames);
			m_log.debug("selected metrics: " + selectedMetricNames);
			m_log.debug("mode: " + mode);
			m_log.debug("sendEmail: " + sendEmailChkbox);
			m_log.debug("selectedDevices: " + selectedDeviceNames);
			m_log.debug("selectedKeyValueMap.size(): " + selectedKeyValueMap.size());
		}
		
		// Integer.decode accepts decimal, "0x" or "#" hex, and leading-zero octal. A null or
		// non-numeric mode throws here, outside the try block. Each entry is selected when all of
		// its bits are set, e.g. render 0x5 with entry 0x4 gives 0x4 & 0x5 = 0x4, so it is
		// selected, while entry 0x2 gives 0, so it is not.
		int renderVal = Integer.decode(sevRenderMode).intValue();
		for (int i = 0; i < NotifRulesPref.m_sevValues.length; i++)
		{
			int curVal = Integer.decode(NotifRulesPref.m_sevValues[i]).intValue();
			int resultVal = curVal & renderVal;
			if (resultVal == curVal)
			{
				sevTypes[i] = 1;
			}
			else
			{
				sevTypes[i] = 0;
			}
		}
		
		// The order of m_sevValues fixes the meaning of each slot, so it needs at least three
		// entries in this order.
		want_critical_alerts = sevTypes[0];
		want_warning_alerts = sevTypes[1];
		want_clear_alerts = sevTypes[2];
		
		// A match on any availability bit sets availStateSelected, which later adds the
		// Response/Status metric.
		renderVal = Integer.decode(availRenderMode).intValue();
		for (int i = 0; i < NotifRulesPref.m_availValues.length; i++)
		{
			int curVal = Integer.decode(NotifRulesPref.m_availValues[i]).intValue();
			int resultVal = curVal & renderVal;
			if (resultVal == curVal)
			{
				availStateSelected = true;
				availTypes[i] = 1;
			}
			else
			{
				availTypes[i] = 0;
			}
		}
		
		// m_availValues needs at least eight entries, and their order must match these
		// assignments.
		want_target_up = availTypes[0];
		want_target_down = availTypes[1];
		want_target_unreachable_start = availTypes[2];
		want_target_unreachable_end = availTypes[3];
		want_target_erroneous_metric_start = availTypes[4];
		want_target_erroneous_metric_end = availTypes[5];
		want_target_blackout_started = availTypes[6];
		want_target_blackout_ended = availTypes[7];
		
		String[] targetNamesArray = null;
		// A lone "%" is passed through as a single wildcard target.
		if ((selectedItemNames.trim().length() == 1) && (selectedItemNames.trim().equals("%")))
		{
			targetNamesArray = new String[1];
			targetNamesArray[0] = "%";
		}
		else
		{
			// Empty tokens are skipped, so "a;;b" yields two targets and an empty string yields a
			// zero-length array.
			StringTokenizer ST = new StringTokenizer(selectedItemNames, ";");
			targetNamesArray = new String[ST.countTokens()];
			
			int count = 0;
			while ((ST != null) && (ST.hasMoreTokens()))
			{
				targetNamesArray[count] = ST.nextToken();
				count++;
			}
		}
		
		String[] metricNamesArray = null, metricColumnsArray = null;
		String[][] indexesArray = null;
		boolean allIndexesSelected = true;
		/** indexes code */
		HashSet metricsWithoutIndex = new HashSet();
		Vector vector = new Vector();
		Set keyset = selectedKeyValueMap.keySet();
		Iterator allKeys = keyset.iterator();
		while (allKeys.hasNext())
		{
			String key = (String)allKeys.next();
			String labelValuesStr = (String)selectedKeyValueMap.get(key);
			if (m_log.isDebugEnabled()) m_log.debug(key + " - " + labelValuesStr);
			// Every map value must be non-null. A value of "%" selects all index values for that
			// key. Any other value clears allIndexesSelected.
			if (labelValuesStr.trim().equals("%"))
			{
				String keyvalue[] = {key, "%"};
				vector.addElement(keyvalue);
			}
			else
			{
				allIndexesSelected = false;
				// e.g. "v1,v2" under key k adds the pairs {k, v1} and {k, v2}.
				StringTokenizer tokens = new StringTokenizer(labelValuesStr, ",");
				while ((tokens != null) && (tokens.hasMoreTokens()))
				{
					String keyvalue[] = {key, (String)tokens.nextToken()};
					vector.addElement(keyvalue);
				}
			}
		}
		
		String currMetricName = "";
		// The wildcard metric form is used only when every key in the map is also a wildcard.
		// Otherwise the individual metrics are sent.
		if ((allMetricsSelected != null) && (allMetricsSelected.equals("true")) && (allIndexesSelected))
		{
			metricNamesArray = new String[1];
			metricNamesArray[0] = "%";
			
			metricColumnsArray = new String[1];
			metricColumnsArray[0] = "%";
			
			// This discards the per-key pairs gathered above and leaves a single wildcard pair.
			vector = new Vector();
			// e.g. item type "t" gives the key "t|%|%".
			String keyvalue[] = {selItemType + "|" + "%" + "|" + "%", "%"};
			vector.addElement(keyvalue);
		}
		else
		{
			// selectedMetricNames must be non-null whenever this branch runs.
			StringTokenizer ST = new StringTokenizer(selectedMetricNames, ";");
			int toksCnt = ST.countTokens();
			
			// This reserves one extra slot at the end for the Response/Status metric.
			if (availStateSelected)
			{
				toksCnt++;
			}
			
			metricNamesArray = new String[toksCnt];
			metricColumnsArray = new String[toksCnt];
			
			int count = 0;
			while ((ST != null) && (ST.hasMoreTokens()))
			{
				String selText = (String)ST.nextToken();
				metricName = NotifRulesPref.getDecodedMetricValue(selText, 0x1);
				metricCol = NotifRulesPref.getDecodedMetricValue(selText, 0x2);
				if (m_log.isDebugEnabled()) m_log.debug("metric name: " + metricName + ", metric column: " + metricCol + ", element=" + selText);
				metricNamesArray[count] = metricName;
				metricColumnsArray[count] = metricCol;
				
				// Metrics without their own map entry get one wildcard index pair. The set keeps a
				// repeated metric from adding a second pair.
				if ((!keyset.contains(selText)) && (!metricsWithoutIndex.contains(selText)))
				{
					String keyvalue[] = {selText, "%"};
					vector.addElement(keyvalue);
					metricsWithoutIndex.add(selText);
				}
				count++;
			}
			
			// The loop leaves count at the reserved last slot, which keeps names and columns at
			// the same index.
			if (availStateSelected)
			{
				if (m_log.isDebugEnabled()) m_log.debug("atleast one avail state selected, so adding response/status metric");
				metricNamesArray[count] = "Response";
				metricColumnsArray[count] = "Status";
				// This key is built in the same type|metric|column form that is tested against the
				// map keys.
				currMetricName = selItemType + "|" + metricNamesArray[count] + "|" + metricColumnsArray[count];
				if ((!keyset.contains(currMetricName)) && (!metricsWithoutIndex.contains(currMetricName)))
				{
					String keyvalue[] = {currMetricName, "%"};
					vector.addElement(keyvalue);
					metricsWithoutIndex.add(currMetricName);
				}
			}
		}
		
		// Each pair becomes one row of two strings for the SMP_EMD_NVPAIR_ARRAY binding.
		indexesArray = new String[vector.size()][2];
		for (int i = 0; i < vector.size(); i++)
		{
			String keyvalue[] = (String[])vector.elementAt(i);
			indexesArray[i][0] = keyvalue[0];
			indexesArray[i][1] = keyvalue[1];
			if (m_log.isDebugEnabled()) m_log.debug("selected index: " + keyvalue[0] + " - " + keyvalue[1]);
		}
		
		String[] userNamesArray = NotifRulesPref.convertStringToStringArray(selectedUserNames, ", ", true);
			
		String[] deviceNamesArray = null;
		int[] deviceTypesArray = null;
		// A blank device list still produces zero-length arrays, so the array parameters are bound
		// with empty collections.
		if (selectedDeviceNames.trim().length() == 0)
		{
			deviceNamesArray = new String[0];
			deviceTypesArray = new int[0];
		}
		else
		{
			StringTokenizer ST = new StringTokenizer(selectedDeviceNames, ";");
			// Names and types are sized from the same token count and filled in step, so index i
			// describes one device.
			deviceNamesArray = new String[ST.countTokens()];
			deviceTypesArray = new int[ST.countTokens()];
			
			int count = 0;
			while ((ST != null) && (ST.hasMoreTokens()))
			{
				String selectedDeviceInfo = (String)ST.nextToken();
				String deviceName = getDeviceName(selectedDeviceInfo);
				int deviceType = getDeviceType(selectedDeviceInfo);
				deviceNamesArray[count] = deviceName;
				deviceTypesArray[count] = deviceType;
				count++;
			}
		}
		
		/* metric error start and metric error end are always set together,
		*  following the metric error start selection
		*/
		if (want_target_erroneous_metric_start == 0)
		{
			want_target_erroneous_metric_start = 0;
			want_target_erroneous_metric_end = 0;
		}
		else
		{
			want_target_erroneous_metric_start = 1;
			want_target_erroneous_metric_end = 1;
		}
		
		if (m_log.isDebugEnabled()) m_log.debug("wantCriticalAlerts: "+want_critical_alerts);
		if (m_log.isDebugEnabled()) m_log.debug("wantWarningAlerts: "+want_warning_alerts);
		if (m_log.isDebugEnabled()) m_log.debug("wantClearAlerts: "+want_clear_alerts);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetUp: "+want_target_up);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetDown: "+want_target_down);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetUnreachableStart: "+want_target_unreachable_start);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetUnreachableEnd: "+want_target_unreachable_end);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetMetricErrorStart: "+want_target_erroneous_metric_start);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetMetricErrorEnd: "+ want_target_erroneous_metric_end);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetBlackoutStarted: "+want_target_blackout_started);
		if (m_log.isDebugEnabled()) m_log.debug("wantTargetBlackoutEnded: "+want_target_blackout_ended);
		if (m_log.isDebugEnabled()) m_log.debug("********");
		
		if (m_log.isDebugEnabled())
		{
			for (int i = 0; i < targetNamesArray.length; i++)
			{
				for (int j = 0; j < metricNamesArray.length; j++)
				{
					m_log.debug(notifRuleName + "  " + notifRuleDesc + "  " + selItemType + "  " + targetNamesArray[i] + "  " + metricNamesArray[j] + " <<>> " + metricColumnsArray[j]);
				}
			}
			m_log.debug("********");
		}
		
		if (m_log.isDebugEnabled())
		{
			int size = deviceNamesArray.length;
			for (int i =0; i < size; i++)
			{
				m_log.debug(deviceNamesArray[i] + " - " + deviceTypesArray[i]);
			}
			m_log.debug("********");
		}
		
		// get the oracle connection
		OracleConnection oracleConnection = null;
		OracleCallableStatement oracleCallableStatement = null;
		// The service is looked up before the try block. The connection itself is taken inside it,
		// so a failure there is returned.
		ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(ctx, CONN_SERVICE_NAME);
		Exception exp = null;
		
		boolean transactionDone = false;
		ARRAY plsql_array = null;
		try
		{
			String query = "";
			oracleConnection = (OracleConnection)connSvc.getConnection(ctx.getServletRequest());
			// The timing covers statement preparation, execution and commit, but not obtaining the
			// connection.
			startTime = System.currentTimeMillis();
			
			//remember to call the procedure in such a way that metricNamesArray, metricColumnsArray's indices match
			if (LoginUtil.isUserPrivileged(ctx))
			{
				if (createEditMode == 0)
				{
					query =
						"begin "+
						"mgmt_preferences.create_notification_rule(?," + //notif rule name
						"?," +	//notif rule desc
						"?," +	//is public: 1/0
						"?," +	//target type
						"?," +	//target names
						"?," + //want_clear_alerts
						"?," + //want_critical_alerts
						"?," + //want_warning_alerts
						"?," +	//want_target_up
						"?," + //want_target_down
						"?," + //wantTargetUnreachableStart
						"?," + //wantTargetUnreachableEnd
						"?," +	//wantTargetMetricErrorStart
						"?,"+ //wantTargetMetricErrorEnd
						"?,"+ //wantTargetBlackoutStarted
						"?,"+ //wantTargetBlackoutEnded
						"?," +	//metric names
						"?," +	//metric columns names
						"?," +	//labelValuePairs
						"?," +	//want email
						"?," + //want notification to email addresses
						"?," + //want notification through devices
						"?," + //device types
						"?," + //out param- non-available devices
						"?); " + //out param- isGatewaySetup
						"end; ";
				}
				else
				{
					// The privileged update takes the rule owner as parameter 2. Every later
					// position, including both out parameters, moves up by one.
					query =
						"begin "+
						"mgmt_preferences.update_notification_rule_priv(?," + //notif rule name
						"?," +		//notif rule owner
						"?," + //notif rule desc
						"?," + //is public: 1/0
						"?," + //target type
						"?," + //target names
						"?," +	//want_clear_alerts
						"?," + //want_critical_alerts
						"?," + //want_warning_alerts
						"?," + //want_target_up
						"?," + //want_target_down
						"?," + //wantTargetUnreachableStart
						"?," + //wantTargetUnreachableEnd
						"?," + //wantTargetMetricErrorStart
						"?,"+	//wantTargetMetricErrorEnd
						"?,"+	//wantTargetBlackoutStarted
						"?,"+	//wantTargetBlackoutEnded
						"?," + //metric names
						"?," + //metric columns names
						"?," + //labelValuePairs
						"?," +	//want email
						"?," + //want notification to email addresses
						"?," + //want notification through devices
						"?," + //device types
						"?," +		//out param- non-available devices
						"?); " +	//out param- isGatewaySetup
						"end; ";
				}
			}
			else
			{
				if (createEditMode == 0)
				{
					// This is the same create call as the privileged branch, so both use identical
					// parameter positions.
					query =
						"begin "+
						"mgmt_preferences.create_notification_rule(?," + //notif rule name
						"?," +	//notif rule desc
						"?," +	//is public: 1/0
						"?," +	//target type
						"?," +	//target names
						"?," + //want_clear_alerts
						"?," + //want_critical_alerts
						"?," + //want_warning_alerts
						"?," +	//want_target_up
						"?," + //want_target_down
						"?," + //wantTargetUnreachableStart
						"?," + //wantTargetUnreachableEnd
						"?," +	//wantTargetMetricErrorStart
						"?,"+ //wantTargetMetricErrorEnd
						"?,"+ //wantTargetBlackoutStarted
						"?,"+ //wantTargetBlackoutEnded
						"?," +	//metric names
						"?," +	//metric columns names
						"?," +	//labelValuePairs
						"?," +	//want email
						"?," + //want notification to email addresses
						"?," + //want notification through devices
						"?," + //device types
						"?," +		//out param- non-available devices
						"?); " + 	//out param- isGatewaySetup
						"end; ";
				}
				else
				{
					// The non-privileged update has no owner parameter, so its positions match the
					// create call and it shares one binding block.
					query =
						"begin "+
						"mgmt_preferences.update_notification_rule(?," + //notif rule name
						"?," + //notif rule desc
						"?," + //is public: 1/0
						"?," + //target type
						"?," + //target names
						"?," +	//want_clear_alerts
						"?," + //want_critical_alerts
						"?," + //want_warning_alerts
						"?," + //want_target_up
						"?," + //want_target_down
						"?," + //wantTargetUnreachableStart
						"?," + //wantTargetUnreachableEnd
						"?," + //wantTargetMetricErrorStart
						"?,"+	//wantTargetMetricErrorEnd
						"?,"+	//wantTargetBlackoutStarted
						"?,"+	//wantTargetBlackoutEnded
						"?," + //metric names
						"?," + //metric columns names
						"?," + //labelValuePairs
						"?," +	//want email
						"?," + //want notification to email addresses
						"?," + //want notification through devices
						"?," + //device types
						"?," + 	//out param- non-available devices
						"?); " + 	//out param- isGatewaySetup
						"end; ";
				}
			}
			
			if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);

			oracleCallableStatement = (OracleCallableStatement)oracleConnection.prepareCall(query);
			// Placeholders are bound by position, so each setter below must follow the parameter
			// order of the call text.
			oracleCallableStatement.clearParameters();
			
			/* matching is important with respect to the indices */
			if (LoginUtil.isUserPrivileged(ctx))
			{
				if (createEditMode == 0)
				{
					oracleCallableStatement.setString(1, notifRuleName);
					oracleCallableStatement.setString(2, notifRuleDesc);
					oracleCallableStatement.setInt(3, isPublic);
					oracleCallableStatement.setString(4, selItemType);
					// These descriptor names must match collection types that exist in the schema,
					// or descriptor creation throws.
					ArrayDescriptor arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					ARRAY arr = new ARRAY(arrdes, oracleConnection, targetNamesArray);
					oracleCallableStatement.setARRAY(5, arr);
					oracleCallableStatement.setInt(6, want_clear_alerts);
					oracleCallableStatement.setInt(7, want_critical_alerts);
					oracleCallableStatement.setInt(8, want_warning_alerts);
					oracleCallableStatement.setInt(9, want_target_up);
					oracleCallableStatement.setInt(10, want_target_down);
					oracleCallableStatement.setInt(11, want_target_unreachable_start);
					oracleCallableStatement.setInt(12, want_target_unreachable_end);
					oracleCallableStatement.setInt(13, want_target_erroneous_metric_start);
					oracleCallableStatement.setInt(14, want_target_erroneous_metric_end);
					oracleCallableStatement.setInt(15, want_target_blackout_started);
					oracleCallableStatement.setInt(16, want_target_blackout_ended);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, metricNamesArray);
					oracleCallableStatement.setARRAY(17, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, metricColumnsArray);
					oracleCallableStatement.setARRAY(18, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, indexesArray);
					oracleCallableStatement.setARRAY(19, arr);
					oracleCallableStatement.setInt(20, isSendEmailChkboxSelected);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, userNamesArray);
					oracleCallableStatement.setARRAY(21, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, deviceNamesArray);
					oracleCallableStatement.setARRAY(22, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, deviceTypesArray);
					oracleCallableStatement.setARRAY(23, arr);
					oracleCallableStatement.registerOutParameter(24, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
					oracleCallableStatement.registerOutParameter(25, Types.INTEGER);
				}
				else
				{
					// An empty owner is sent when the editor owns the rule. Any other owner is
					// passed as it is.
					if (currentOwner.equals(notifRuleOwner))
					{
						notifRuleOwner = "";
					}
					oracleCallableStatement.setString(1, notifRuleName);
					oracleCallableStatement.setString(2, notifRuleOwner);
					oracleCallableStatement.setString(3, notifRuleDesc);
					oracleCallableStatement.setInt(4, isPublic);
					oracleCallableStatement.setString(5, selItemType);
					ArrayDescriptor arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					ARRAY arr = new ARRAY(arrdes, oracleConnection, targetNamesArray);
					oracleCallableStatement.setARRAY(6, arr);
					oracleCallableStatement.setInt(7, want_clear_alerts);
					oracleCallableStatement.setInt(8, want_critical_alerts);
					oracleCallableStatement.setInt(9, want_warning_alerts);
					oracleCallableStatement.setInt(10, want_target_up);
					oracleCallableStatement.setInt(11, want_target_down);
					oracleCallableStatement.setInt(12, want_target_unreachable_start);
					oracleCallableStatement.setInt(13, want_target_unreachable_end);
					oracleCallableStatement.setInt(14, want_target_erroneous_metric_start);
					oracleCallableStatement.setInt(15, want_target_erroneous_metric_end);
					oracleCallableStatement.setInt(16, want_target_blackout_started);
					oracleCallableStatement.setInt(17, want_target_blackout_ended);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, metricNamesArray);
					oracleCallableStatement.setARRAY(18, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, metricColumnsArray);
					oracleCallableStatement.setARRAY(19, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, indexesArray);
					oracleCallableStatement.setARRAY(20, arr);
					oracleCallableStatement.setInt(21, isSendEmailChkboxSelected);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, userNamesArray);
					oracleCallableStatement.setARRAY(22, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, deviceNamesArray);
					oracleCallableStatement.setARRAY(23, arr);
					arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", oracleConnection);
					arr = new ARRAY(arrdes, oracleConnection, deviceTypesArray);
					oracleCallableStatement.setARRAY(24, arr);
					oracleCallableStatement.registerOutParameter(25, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
					oracleCallableStatement.registerOutParameter(26, Types.INTEGER);
				}
			}
			else
			{
				// This block binds both the non-privileged create and the update calls, which is
				// valid only while their parameter lists stay identical.
				oracleCallableStatement.setString(1, notifRuleName);
				oracleCallableStatement.setString(2, notifRuleDesc);
				oracleCallableStatement.setInt(3, isPublic);
				oracleCallableStatement.setString(4, selItemType);
				ArrayDescriptor arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				ARRAY arr = new ARRAY(arrdes, oracleConnection, targetNamesArray);
				oracleCallableStatement.setARRAY(5, arr);
				oracleCallableStatement.setInt(6, want_clear_alerts);
				oracleCallableStatement.setInt(7, want_critical_alerts);
				oracleCallableStatement.setInt(8, want_warning_alerts);
				oracleCallableStatement.setInt(9, want_target_up);
				oracleCallableStatement.setInt(10, want_target_down);
				oracleCallableStatement.setInt(11, want_target_unreachable_start);
				oracleCallableStatement.setInt(12, want_target_unreachable_end);
				oracleCallableStatement.setInt(13, want_target_erroneous_metric_start);
				oracleCallableStatement.setInt(14, want_target_erroneous_metric_end);
				oracleCallableStatement.setInt(15, want_target_blackout_started);
				oracleCallableStatement.setInt(16, want_target_blackout_ended);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, metricNamesArray);
				oracleCallableStatement.setARRAY(17, arr);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, metricColumnsArray);
				oracleCallableStatement.setARRAY(18, arr);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, indexesArray);
				oracleCallableStatement.setARRAY(19, arr);
				oracleCallableStatement.setInt(20, isSendEmailChkboxSelected);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, userNamesArray);
				oracleCallableStatement.setARRAY(21, arr);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, deviceNamesArray);
				oracleCallableStatement.setARRAY(22, arr);
				arrdes = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", oracleConnection);
				arr = new ARRAY(arrdes, oracleConnection, deviceTypesArray);
				oracleCallableStatement.setARRAY(23, arr);
				oracleCallableStatement.registerOutParameter(24, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
				oracleCallableStatement.registerOutParameter(25, Types.INTEGER);
			}
			
			oracleCallableStatement.execute();
			// The commit happens before the out parameters are read, so the rule stays saved even
			// if reading them fails.
			oracleConnection.commit();
			
			/* assuming following order for registering out params in diff cases
			 * case1 (creation and not admin): nonAvailDevices(24), isGatewaySetup(25)
			 * case2 (creation and admin): nonAvailDevices(24), isGatewaySetup(25)
			 * case3 (updation and admin): nonAvailDevices(25), isGatewaySetup(26)
			 * case4 (updation and not admin): nonAvailDevices(24), isGatewaySetup(25)
			 */
			if (LoginUtil.isUserPrivileged(ctx))
			{
				if (createEditMode == 0)
				{
					plsql_array = (ARRAY)oracleCallableStatement.getARRAY(24);
					isGatewaySetup = oracleCallableStatement.getInt(25);
				}
				else
				{
					// These out-parameter positions are shifted by the owner parameter and must
					// match the registerOutParameter calls above.
					plsql_array = (ARRAY)oracleCallableStatement.getARRAY(25);
					isGatewaySetup = oracleCallableStatement.getInt(26);
				}
			}
			else
			{
				plsql_array = (ARRAY)oracleCallableStatement.getARRAY(24);
				isGatewaySetup = oracleCallableStatement.getInt(25);
			}
			
			// Any value other than 1 is reported as "false".
			if (isGatewaySetup == 1)
			{
				retValues[0] = "true";
			}
			else
			{
				retValues[0] = "false";
			}
			
			// The returned Object is cast to a String array to match the SMP_EMD_STRING_ARRAY out
			// type.
			String[] nonAvailDevices = (String[])plsql_array.getArray();
			String nonAvailDevicesStr = NotifRulesPref.convertStringArrayToString(nonAvailDevices, ",");
			retValues[2] = nonAvailDevicesStr;
			
			if (m_log.isDebugEnabled()) m_log.debug("isGatewaySetup: "+isGatewaySetup);
			if (m_log.isDebugEnabled()) m_log.debug("nonAvailDevicesStr: "+nonAvailDevicesStr);
			if (m_log.isDebugEnabled()) m_log.debug("retValues[0]: " + retValues[0]);
			if (m_log.isDebugEnabled()) m_log.debug("retValues[2]: " + retValues[2]);
			
			endTime = System.currentTimeMillis();
			// This is set only after every step has succeeded. Any earlier exception leaves it
			// false and triggers the rollback below.
			transactionDone = true;
		}
		catch(Exception ex)
		{
			exp = ex;
			m_log.error(ex.getMessage(), ex);
		}
		finally
		{
			if (!transactionDone)
			{
				JDBCUtil.forceTransactionRollback(oracleConnection);
			}
			// The connection and statement are closed on both success and failure.
			JDBCUtil.close(oracleConnection, oracleCallableStatement);
		}
		
		if (m_log.isDebugEnabled()) m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
		
		/* clear the cache */
		if (m_log.isDebugEnabled()) m_log.debug("data written to repository, so clearing off the cache ...");
		// The cache is cleared whether or not the write succeeded, so a failed save cannot be
		// retried from the cache.
		NotifRulesPref.resetCachedObject(ctx, "notifRuleCache");
		
		if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.saveNotifRuleData(): OUT");

		// The caller must check the returned exception, because database failures are logged here
		// and not rethrown.
		return exp;
	}
}
