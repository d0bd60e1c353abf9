package oracle.sysman.eml.pref;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class NotifRulesPref implements Constants 
{	
	static Class class$oracle$sysman$resources$NotifMsg;

	static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

	/**
	 * This method load the list of metric column key values that is available
	 * for selection in the left pane of the select index screen.
	 *	
	 */
	public static DataObject getAvailableIndexesData(RenderingContext rc,
			                 							String namespace,
			                 							String name)
	{
	    if (m_log.isDebugEnabled()) {
	    	m_log.debug("NotifRulesPref.getAvailableIndexesData(): IN");
	    }

		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		Page page = BajaRenderingContext.getPage(rc);

		DictionaryData data = new DictionaryData();

		// Create a page title
		String header = "", ruleName = "";
	   ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);
	    // The result is discarded; this only throws if the key is absent from the bundle.
	    nrb.getString("INDEXES");

		String currentUserName = getCurrentOwner(bc);

	    if (m_log.isDebugEnabled()) {
	    	m_log.debug("CURRENT USER NAME FROM SESSION: " + currentUserName);
	    }

	    // First step: Get the type from the page
	    String type = page.getProperty("type");
	    String metricName = page.getProperty("metric");
	    String metricColumn = page.getProperty("metricColumn");
	    String search = page.getProperty("search");

	    if (m_log.isDebugEnabled()) {
	    	m_log.debug("type=" + type 
	    	        + " metricName=" + metricName
	    	        + " metricColumn=" + metricColumn
	    	        + " search=" + search);
	    }

	    // An empty search prefix matches every label, since every string starts with "".
	    if (search == null || search.trim().length() == 0){
	    	search = "";
	    }
	    data.put("search", search);

		// Cache lookup key of the form type|metric|column; all three per-item maps below use it.
		String item = type + "|" + metricName + "|" + metricColumn ;

	    StringTokenizer tokens = null;

		// The rule cache is shared by the wizard pages; the maps read below are updated and
		// written back into it.
		DictionaryData cachedInfo = (DictionaryData)getCachedObject(bc, "notifRuleCache");
		// Without the rule cache the session data is gone, so only a title and the cached data
		// loss handling are returned.
		if (cachedInfo == null) {
			data = null;
			data = new DictionaryData();
			header = nrb.getString("CREATE_EDIT_NOTIF_RULE");
			String title = MntrUtil.getFormattedPageTitle(request, header);
			data.put("pageTitle", title);
			String continueDest = getConfigNotifRulesPageDest(bc);
			handleCachedDataLoss(bc, data, continueDest);
			return data;
		}
		else {
			// Get key values of this metric on this type that the user has selected to become include on the rule
			//   notifRuleCache.selectedKeyValueMap is a hash map of selected key values 
			//     map key is <type>|<metricName>|<metricColumn>
			// if selectedKeyValues = null, empty or "%", all keyValues are selected
			// create a hashmap out of the selectedKeyValues string.

			HashMap selectedKeyValueMap = (HashMap)cachedInfo.selectValue(null, "selectedKeyValueMap");
			if (selectedKeyValueMap == null) selectedKeyValueMap = new HashMap(); 
			String selectedKeyValues = (String)selectedKeyValueMap.get(item);
	    	if (m_log.isDebugEnabled()) {
	    		m_log.debug("selectedKeyValues=" + selectedKeyValues);
	    	}

			HashMap skvMap = new HashMap();
			boolean allKeyValueSelected = false;
			// A missing, blank or "%" selection means every key value is preselected in the list.
			if (selectedKeyValues == null || selectedKeyValues.trim().length() == 0 || "%".equals(selectedKeyValues)){
				allKeyValueSelected = true;
			}
			else{
				// Selected key values are stored comma-separated; each becomes a lookup key in
				// skvMap.
				StringTokenizer skvToken = new StringTokenizer(selectedKeyValues, ",");
				while (skvToken != null && skvToken.hasMoreTokens()) {
					skvMap.put(skvToken.nextToken(), "true");
				}
			}

			// Get the keyValue which will be available to select by user if it has been previously loaded.
			//   notifRuleCache.keyValueMap is a hash map of available selection key values
			//     map key is <type>|<metricNam>|<metricColumn>
			//     map value being the cached key value loaded for this collection (vaule is null if never loaded)

			HashMap keyValueMap = (HashMap)cachedInfo.selectValue(null, "keyValueMap");
			if (keyValueMap == null) keyValueMap = new HashMap();
	    	if (m_log.isDebugEnabled()) {
	    		m_log.debug("keyValueMap.size(): " + keyValueMap.size());
	    	}
			String keyValues = (String)keyValueMap.get(item);

			// Get the key part values corresponding to the key values key values which will be available to select by user if it has been previously loaded;
			//   notifRuleCache.keyPartValueMap is a hash map of the key part values corresponding to the key values loaded for this collection (vaule is null if key values never loaded)
			//     map key is <type>|<metricNam>|<metricColumn>
			//     map value being the cached key value loaded for this collection (vaule is null if never loaded)
			HashMap keyPartValueMap = (HashMap)cachedInfo.selectValue(null, "keyPartValueMap");
			if (keyPartValueMap == null) keyPartValueMap = new HashMap();
	    	if (m_log.isDebugEnabled()) {
	    		m_log.debug("keyPartValueMap.size(): " + keyPartValueMap.size());
	    	}

			GenDataObjectList selectedList = new GenDataObjectList(false);

			
		// handle the key values
		Exception e = null;
		OracleConnection conn = null;
		// Statements 
		OracleCallableStatement stmt = null;

		// ResultSets 
		ResultSet result0 = null;
		ResultSet result1 = null;
		ResultSet result2 = null;

		ConnectionService service = (ConnectionService)ServiceUtil.getService(bc,
	                                            (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());

	    if (m_log.isDebugEnabled()) {
	    	m_log.debug("keyValues=" + keyValues);
	    }

		// Key values already loaded for this item are reused from the cache instead of querying
		// the database again.
		if (keyValues != null && keyValues.length() != 0) {
			// If we already have the key vlues to display
			StringTokenizer kpvTokens = null;
			String keyPartValues = (String)keyPartValueMap.get(item);
			if (keyPartValues != null && keyPartValues.trim().length() != 0){
				kpvTokens = new StringTokenizer (keyPartValues, ",");
			}
			else{
				keyPartValues = null;
			}
			tokens = new StringTokenizer(keyValues, ",");
			while (tokens != null && tokens.hasMoreTokens()) {
				String keyVal = tokens.nextToken();
				String keyPartVal = null;
				// keyPartValues is null only when the cache held nothing usable for this item, in
				// which case each key value is its own label.
				if (keyPartValues == null){
					// key values and key part values are the same
					if (keyVal.toUpperCase().startsWith(search.toUpperCase())){
						DictionaryData rowData = new DictionaryData();
		 				rowData.put("kval", keyVal);
						rowData.put("label", keyVal); 
						if (allKeyValueSelected || skvMap.containsKey(keyVal)){ 
			   				// listbox items: Add item and make sure it is selected
			   				rowData.put("isSelected","true");
			   			}
						else{
							rowData.put("isSelected","false");
						}
		 				selectedList.addItem(rowData);
					}
					
					continue;
				}
				else {
					// Assumes keyPartValues holds one entry per keyValues entry, in the same
					// order; fewer entries throw NoSuchElementException.
					keyPartVal = kpvTokens.nextToken();
				}

				if (keyPartVal.toUpperCase().startsWith(search.toUpperCase())){
					DictionaryData rowData = new DictionaryData();
		 			rowData.put("kval", keyVal);
					rowData.put("label", keyPartVal); 
					if (allKeyValueSelected || skvMap.containsKey(keyVal)){ 
		   				// listbox items: Add item and make sure it is selected
		   				rowData.put("isSelected","true");
		   			}
					else{
						rowData.put("isSelected","false");
					}
					
		 			selectedList.addItem(rowData);
				}
			}
		}
		else {
			// else, get the respective key values and key part values from Dbs then display the reults.

			// we need to now get the key values form the selected targe
			String keyPartValues = null;

			try {
				// Get the selected item names already in the cache
				String selectedTargets = (String)cachedInfo.selectValue(null, "selectedItems");
				String[] targetNamesArray = null;
				
				// A missing "selectedItems" entry throws NullPointerException here; the catch
				// below logs it and the page renders with an empty list.
				if (selectedTargets.trim().equals("%")){ // every item is included
					// "%" is passed through as the sole array element to stand for all targets.
					targetNamesArray = new String[1];
					targetNamesArray[0] = "%";
				}
				else{
					// Target names are ";"-separated; countTokens sizes the array exactly before
					// filling it.
					tokens = new StringTokenizer(selectedTargets, ";");
					targetNamesArray = new String[tokens.countTokens()];
					for (int i=0; tokens != null && tokens.hasMoreTokens(); i++) {
						targetNamesArray[i] = tokens.nextToken();
					}
				}

				conn = (OracleConnection)service.getConnection(bc.getServletRequest());
		        
		       // call the proclocation mgmt_preferences.get_all_key_values
		       String query = "begin mgmt_preferences.get_all_key_values(?,?,?,?,?,?,?); end; ";
			    if (m_log.isDebugEnabled()) {
		    		m_log.debug("Query: " + query);
		    	}
			    stmt = (OracleCallableStatement)conn.prepareCall(query);
				stmt.clearParameters();

				// Bind order must match the seven parameters of get_all_key_values: type, target
				// array, metric, column, then three out cursors.
				stmt.setString(1, type);
					
				// Creation of SMP_EMD_STRING_ARRAY  array

					ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",conn);
					// The SQL collection type SMP_EMD_STRING_ARRAY must exist for the connection's
					// schema, or createDescriptor throws and the catch below swallows it.
					ARRAY newArray=new ARRAY(desc,conn,targetNamesArray);        // String[] selected target names

		    		stmt.setARRAY (2,newArray);
		    		stmt.setString(3, metricName);
		    		stmt.setString(4, metricColumn);
		            stmt.registerOutParameter(5, OracleTypes.CURSOR); // returned cursor 
		            stmt.registerOutParameter(6, OracleTypes.CURSOR); // returned cursor 
		            stmt.registerOutParameter(7, OracleTypes.CURSOR); // returned cursor 
		            stmt.execute();
		    
		                // Procedure's return cursor
			        ResultSet results[] = {result0 = (ResultSet) stmt.getCursor(5), result1 = (ResultSet) stmt.getCursor(6), result2 = (ResultSet) stmt.getCursor(7)};
					HashSet set = new HashSet();
					// All three cursors are read in order into one list; the shared set drops a
					// key_value already returned by an earlier cursor, so each key appears once.
					for (int cIdx = 0; cIdx <= 2; cIdx++) {
						ResultSet result = results[cIdx];
		
						// Position specific columns
						int kIndex = result.findColumn("key_value");
						int keyPartIndex[] = new int[5];
						for (int i = 0; i < 5; i++) 
							keyPartIndex[i] = result.findColumn("key_part" +((i+1) +"") + "_value");
		
						while (result.next()) {
							String key_value = result.getString(kIndex);
							// Rows with a null key_value are skipped and never reach the cache
							// strings.
							if (key_value == null) continue;

							if (set.contains(key_value)) {

								// already seen this key_value. Probably a duplicate from other cursor result
								continue;
							}

							// we haven't seen this key_value before

							set.add(key_value);

							// Prepare keyValue item

							if (keyValues == null){
								// Key values are joined with ","; a value containing a comma
								// splits into two tokens when read back from the cache.
								keyValues = key_value;
							}
							else{
								keyValues = keyValues + "," + key_value;
							}
		
							// Prepare keypart-value 
							String kpvs = null;
							String[] keyPartValue = new String[5];
							// Key parts are joined with ";" and stop at the first null or blank
							// part, so parts after a gap are dropped; e.g. parts
							// "db1","users",null,"x" give "db1;users".
							for (int i = 0; i < 5; i++) {
								keyPartValue[i] = result.getString(keyPartIndex[i]);
								if (keyPartValue[i] == null || keyPartValue[i].trim().length() == 0){
									break;
								}
								if (kpvs == null){
									kpvs = keyPartValue[i];
								}
								else{
									kpvs = kpvs + ";" + keyPartValue[i];
								}
							}
												
							// keyPartValues gets an entry only for rows with at least one key
							// part, so with mixed rows its entries no longer line up with
							// keyValues.
							if (kpvs != null){ // key part value not null
								// keepup with key part value cache
								if (keyPartValues == null){
									keyPartValues = kpvs;
								}
								else{
									keyPartValues = keyPartValues + "," + kpvs;
								}
								
								if (kpvs.toUpperCase().startsWith(search.toUpperCase())){
									DictionaryData rowData = new DictionaryData();
									rowData.put("kval", key_value);
									rowData.put("label", kpvs); 
									// This branch tests skvMap against the joined key part string,
									// while the other branches test it against the key value.
									if (allKeyValueSelected || skvMap.containsKey(kpvs)){ 
						   				// listbox items: Add item and make sure it is selected
						   				rowData.put("isSelected","true");
						   			}
									else{
										rowData.put("isSelected","false");
									}
									selectedList.addItem(rowData);
								}
							}
							else if (key_value.toUpperCase().startsWith(search.toUpperCase())){
							// else if key part value is null, key value and key part value are the same

								DictionaryData rowData = new DictionaryData();
								rowData.put("kval", key_value);
								rowData.put("label", key_value); 
								if (allKeyValueSelected || skvMap.containsKey(key_value)){ 
					   				// listbox items: Add item and make sure it is selected
					   				rowData.put("isSelected","true");
					   			}
								else{
									rowData.put("isSelected","false");
								}
		          		   		selectedList.addItem(rowData);
							}
						}		
					}
				}catch(Exception ee) {
		            m_log.error(ee.getMessage(), ee);
		            e = ee;
		     	} finally {
		        	// Each cursor is closed on its own before the statement and connection,
		        	// whether or not the query succeeded.
		        	JDBCUtil.close(result0);
		        	JDBCUtil.close(result1);
		        	JDBCUtil.close(result2);
		        	JDBCUtil.close(conn, stmt);
		      	}

				// update key values in cache

				keyValueMap.put(item, keyValues);
				cachedInfo.put("keyValueMap", keyValueMap);

				// update key part value cache
				if (keyPartValues != null){
					keyPartValueMap.put(item, keyPartValues);
					cachedInfo.put("keyPartValueMap", keyPartValueMap);
				}
			}

			// Set after either path, so the list may be empty when the query failed.
			data.put("keyValues", selectedList);
			
			String keyColLabel = getKeyColLabel(bc, type, metricName, metricColumn);
			
			// Place it in an array for MessageFormat.format
			Object[] args = {keyColLabel};
	
			// Format the message and put it in the data dictionary
			header = MessageFormat.format(nrb.getString("SEARCH_AND_SELECT_INDEXES"), args);

			
			data.put("colLabel", keyColLabel);

	   }

	    data.put("header", header );
	    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header) );

		if (m_log.isDebugEnabled()) {
		    m_log.debug("NotifRulesPref.getAvailableIndexesData(): OUT");
		}

		return data;
	}


	/**
	 * This method loads data for the Actions Detail page
	 *	
	 */
	public static DataObject getActionsDetailData(RenderingContext rc
			,String namespace, String name)
	{
		if (m_log.isDebugEnabled()) {
			m_log.debug("NotifRulesPref.getActionsDetailData(): IN");
		}

		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		Page page = BajaRenderingContext.getPage(rc);

		DictionaryData data = null;

		String ruleName = "";
		String sendEmail = "false";
		String emailAddress = "";
		String selectedDevices = "";

		ArrayList selectedList = new ArrayList();

		data = new DictionaryData();

		ResourceBundle nrb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);
		String actionsMsg = nrb.getString("METHODS");

		String currentUserName = getCurrentOwner(bc);

		if (m_log.isDebugEnabled()) {
	        
			m_log.debug("CURRENT USER NAME FROM SESSION: " + currentUserName);
		}

		data.put("emailInlineMsg", nrb.getString("MULTIPLE_EMAIL_ADDRESSES_MSG") );
		// Fills error data before the cache check; if the cache is missing, data is replaced and
		// these entries are lost.
		getActionsErrorData(rc, data );

		DictionaryData cacheData = (DictionaryData)getCachedObject(bc, "notifRuleCache");
		if (cacheData == null) {
			data = null;
			data = new DictionaryData();
			String header = nrb.getString("CREATE_EDIT_NOTIF_RULE");
			String title = MntrUtil.getFormattedPageTitle(request, header);
			data.put("title", title);

			String continueDest = getConfigNotifRulesPageDest(bc);
			handleCachedDataLoss(bc, data, continueDest);
			return data;
		}

		DictionaryData nrInfoCacheData = (DictionaryData)cacheData.selectValue(null, "notifRuleInfo");
		// Throws NullPointerException if the cache has no notifRuleInfo entry.
		ruleName = (String)nrInfoCacheData.selectValue(rc, "notifRuleName");

		// Put the notifRuleCache.mode in the data dictionary
		String mode = (String)cacheData.selectValue(null, "mode");
		// The mode must be set by an earlier wizard step; failing loudly avoids rendering a page
		// with no header.
		if (mode == null || mode.trim().length() == 0 || mode.trim().equals("")) {
			throw new RuntimeException("mode from cache is empty for NotifRulesPref.getActionsDetailData");
		}

		data.put("mode", mode);

		String header = "";
		// Create mode always grants privileges; only edit mode checks ownership.
		if (mode.equals("create")) {
			data.put("hasPrivileges", "true");
			Object[] args = {actionsMsg};
			String str = nrb.getString("CREATE_NOTIF_RULE_HDR");
			header =  MessageFormat.format(str, args);
			data.put("createEditHeader", header);
			String title = MntrUtil.getFormattedPageTitle(request, header);
			data.put("title", title);
		}
		else if (mode.equals("edit")) {

			// check context/user privileges
			String ruleOwner = (String)cacheData.selectValue(null, "notifRuleOwner");
			// Edit is allowed for the rule owner or a privileged user; a null owner falls through
			// to the privilege check.
			if (currentUserName.equals(ruleOwner) || LoginUtil.isUserPrivileged(rc)) {
				data.put("hasPrivileges", "true");
			}
			else {
				data.put("hasPrivileges", "false");
			}

			Object[] args = {ruleName, actionsMsg};
			String str = nrb.getString("EDIT_NOTIF_RULE_HDR");
			header = MessageFormat.format(str, args);
			data.put("createEditHeader", header);
			String title = MntrUtil.getFormattedPageTitle(request, header);
			data.put("title", title);
		}

		sendEmail = (String)cacheData.selectValue(null, "sendEmail");
		// A missing flag is treated as not sending email.
		if (sendEmail == null || sendEmail.trim().length() == 0){
			sendEmail = "false";
		}
        // we handle emailAddress ourselves
		emailAddress = (String)cacheData.selectValue(null, "emailAddress");
		if (emailAddress == null){
			emailAddress = "";
		}
		else{
			emailAddress = emailAddress.trim();
		}

		// With no address the email option is disabled and a different message is shown.
		if (emailAddress.trim().length() == 0) {
			data.put("disabled", "true");
 			data.put("actionMsg", nrb.getString("NO_ME_EMAIL_MSG"));
		}
		else {
			data.put("disabled", "false");
			data.put("actionMsg", nrb.getString("SEND_ME_EMAIL_MSG"));
		}

		data.put("sendEmail", sendEmail);
		data.put("emailAddress", emailAddress);

		// handle selected devices
		GenDataObjectList selectedDevicesList = new GenDataObjectList(false);
		selectedDevices = (String)cacheData.selectValue(rc, "selectedDevices");
		if (m_log.isDebugEnabled()) {
	        
			m_log.debug("selectedDevices: " + selectedDevices);
		}
		StringTokenizer tokens = null;
	   	// With no selected devices the loop below is skipped and the selected list stays empty.
	   	if (selectedDevices != null){
			tokens = new StringTokenizer(selectedDevices, ";");
	   	}

		HashMap deviceNameDescMap = (HashMap)cacheData.selectValue(null, "deviceNameDescMap");
		if (deviceNameDescMap == null) deviceNameDescMap = new HashMap();
		if (m_log.isDebugEnabled()) {
	        
			m_log.debug("deviceNameDescMap.size(): " + deviceNameDescMap.size());
		}

		while (tokens != null && tokens.hasMoreTokens()) {

			String item = tokens.nextToken();

			DictionaryData rowData = new DictionaryData();
			// When no device name can be extracted, the raw entry is shown as the name.
			String deviceName = extractDeviceName(item);
			if (deviceName == null) deviceName = item;

			// Descriptions are keyed by the full entry, not by the extracted name.
			String deviceDesc = (String)deviceNameDescMap.get(item);
			if (deviceDesc == null) deviceDesc = "";

			if (m_log.isDebugEnabled()) {
	        
			m_log.debug("SELECTED: " + deviceName +  " - " + item + " - " + deviceDesc);
		}

			rowData.put("selected", deviceName);
			rowData.put("selID", item);
			rowData.put("selDesc", deviceDesc);

			selectedDevicesList.addItem(rowData);
			// The raw selected entries are passed on so the available list can leave out devices
			// already chosen.
			selectedList.add(item);
		}
		data.put("selectedrowitem", selectedDevicesList);

		// get the list of devices that user can select from
	    GenDataObjectList availableDevicesList = getAllAvailableDevices(rc, selectedList, cacheData);
		data.put("rowitem", availableDevicesList);

		if (m_log.isDebugEnabled()) {
	        
			m_log.debug("sendEmail: " + sendEmail);
			m_log.debug("emailAddress: " + emailAddress);
			m_log.debug("selectedDevicesList.length: " + selectedDevicesList.getLength());
			m_log.debug("availableDevicesList.length: " + availableDevicesList.getLength());
			m_log.debug("NotifRulesPref.getActionsDetailData(): OUT");
		}

		return data;
	}

}
