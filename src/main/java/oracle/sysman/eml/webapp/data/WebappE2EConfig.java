/*
 * Shows, for the targets of one component type of a web application, whether an agent-side data
 * collection is scheduled and at what interval in minutes. It also lets the user start, stop or
 * re-time those collections through a confirm step. The constructor runs the whole request: it
 * restores per-session state, then applies confirmed changes, checks submitted form values and
 * builds a confirmation table, or loads fresh settings from the repository database and each
 * target's agent. Each target is one HashMap in dataArray, and the values submitted for row i sit
 * in parsedArray[i], so both arrays must stay index-aligned across requests through the session
 * cache.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappAdminLinksBean;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.xml.sax.SAXException;

/**
 * Each instance serves one request; what must survive between the display, confirm and apply
 * requests is kept in a three-slot session array.
 */
public class WebappE2EConfig implements WebappConstants
{
	/**
	 * This is a logger to the category console.csm.target
	 */
	private static final org.apache.log4j.Category m_log =
	    org.apache.log4j.Category.getInstance( "console.csm.target" );

	/**
	 * @param errMsg 	Error message string
	 * @param msgParam 	Parameter to be replaced in the error message
	 * @throws ServletException
	 */
	private void throwErr(String errMsg, String msgParam) throws ServletException
	{
		// The detailed text goes only to the log; the exception carries the localized
		// INTERNAL_ERR_MSG with msgParam filled into its placeholder.
		m_log.error(errMsg);
		errMsg = bundle.getString("INTERNAL_ERR_MSG");
		errMsg = MessageFormat.format(errMsg, (Object[])new String[] {msgParam});
		throw new ServletException(errMsg);
	}

	/**
	 * @param errMsg - error message to log and throw
	 * @throws ServletException
	 */
	private void throwErr(String errMsg) throws ServletException
	{
		// Passes an empty parameter, so the user sees the generic internal error text with an
		// empty insert.
		throwErr(errMsg, "");
	}

	/**
	 * Loads the per-target maps from the database, fixes their order in dataArray, then fills each
	 * map with its agent's live collection state; oneAgentDown records whether any agent failed.
	 */
	private void getCollectionSettings(PageInfo pageInfo) throws ServletException
	{
		dataMap = retrieveDBData(pageInfo, webapp, component);
		dataArray = dataMap.values().toArray();
		oneAgentDown = retrieveAgentData(pageInfo, dataArray, component);
	}
	
	/**
	 * Same load as the instance version for callers without an instance; the overall agent-down
	 * result is dropped, but each map still carries its own AGENT_DOWN entry.
	 */
	protected static Object [] getCollectionSettings(PageInfo pageInfo, Webapp app, String comp)
																throws ServletException
	{
		HashMap targetMap = retrieveDBData(pageInfo, app, comp);
		Object [] targetArray = targetMap.values().toArray();
		retrieveAgentData(pageInfo, targetArray, comp);
		return targetArray;
	}
	
	/**
	 * Runs the repository procedure for the application and component and returns a map from
	 * target name to that target's property map; any SQLException becomes a localized
	 * ServletException.
	 */
	private static HashMap retrieveDBData(PageInfo pageInfo, Webapp app, String comp)
												throws ServletException
	{
		ResultSet data = null;
		OracleConnection conn = null;
		OracleCallableStatement cStmt = null;
		HashMap map = null;

		try
		{
			// Binds 1 to 3 are inputs and 4 to 6 are outputs (cursor, error code, error text);
			// iBind ends at 6 and is walked back down to read the outputs.
			int iBind = 1;
			conn = HomeUtil.getConnection(pageInfo);
			cStmt = (OracleCallableStatement)conn.prepareCall(GET_WEBAPP_CONFIG_DATA);
			cStmt.clearParameters();
			cStmt.setString(iBind++, app.getName());
			cStmt.setString(iBind++, app.getType());
			cStmt.setString(iBind++, comp);
			cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
			cStmt.registerOutParameter(iBind++, java.sql.Types.INTEGER);
			cStmt.registerOutParameter(iBind, java.sql.Types.VARCHAR);

			Date dateStart = null;
			if (m_log.isDebugEnabled())
			{
				dateStart = new Date(System.currentTimeMillis());
				m_log.debug("==================================");
				m_log.debug("PL/SQL stmt GET_WEBAPP_CONFIG_DATA:" + GET_WEBAPP_CONFIG_DATA);
			}

			cStmt.execute();
			if (m_log.isDebugEnabled())
			{
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = ((float) (dateEnd.getTime() - dateStart.getTime())) / 1000.0f;
				m_log.debug("   Elapsed Time:  " + iElapsed + " seconds");
				m_log.debug("==================================");
			}
			// Outputs are read from the last bind backwards: 6 is the message, 5 the code, 4 the
			// cursor, so the code is checked before the cursor is touched.
			int strIndex = iBind;
			iBind --;
			String errMsg = cStmt.getString(strIndex);
			int codeIndex = iBind;
			iBind --;
			int errCode = cStmt.getInt(codeIndex);
			// Any nonzero code from the procedure aborts the page, with code and message wrapped
			// into the localized internal error.
			if (errCode != 0)
			{
				errMsg = "Error while running PL/SQL(GET_WEBAPP_CONFIG_DATA). Error code: " + 
							errCode + " Error msg: " + errMsg;
				m_log.error(errMsg);
				throw new ServletException(
						WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[] {errMsg}));
			}
			else if (m_log.isDebugEnabled())
			{
				m_log.debug("No error code from DB API.");
			}
			int cursorIndex = iBind;
			iBind --;
			data = cStmt.getCursor(cursorIndex);
			// The cursor is fully consumed here, before the finally block closes it.
			map = populateDataHash(data, comp);
		}
		catch (SQLException ex)
		{
			String msg = "SQLException message: " + ex.getMessage();
			m_log.error("SQLException", ex);
			throw new ServletException(
							WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[] {msg}));
		}
		finally
		{
			// Closes connection, statement and cursor on both the success and the failure path.
			JDBCUtil.close(conn, cStmt, data);
		}
		return map;
	}
	
	private static boolean retrieveAgentData(PageInfo pageInfo, Object [] targArray, String comp)
																	throws ServletException
	{
		// Becomes true as soon as any one target's agent fails and stays true for the rest of the
		// loop.
		boolean agentDown = false;
		
		int len = targArray.length;
		for (int i = 0; i < len; i++)
		{
			HashMap tgtMap = (HashMap)targArray[i];
			String emdUrl = (String)tgtMap.get(WebappE2EConfig.EMD_URL);
			String tgtName = (String)tgtMap.get(WebappE2EConfig.TARGET);

			// One remote client per target, aimed at that target's own agent URL taken from the
			// database.
			EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
			try
			{
				int interval = 0;
				CollectionItem collectionItem = null;
				// Web cache targets use the chronos collection set; every other component value
				// uses the OC4J set.
				if (comp.equals("oracle_webcache"))
					collectionItem = emdClient.getCollectionItem(comp, tgtName, 
										WebappE2EConfig.CHRONOS_COLLECTION_NAME);
				else	
					collectionItem = emdClient.getCollectionItem(comp, tgtName,
										WebappE2EConfig.OC4J_COLLECTION_NAME);

				// A null item means nothing is scheduled, shown as unchecked with an empty
				// frequency.
				if (collectionItem != null)
				{
					Schedule schedule = collectionItem.getSchedule();
					IntervalSchedule intsched = (IntervalSchedule)schedule.getScheduleable();

					// Round the interval to the nearest minute, at least one minute
						int intervalInSec = intsched.getLengthInSec();
						interval = intervalInSec / 60;
						int remainder = intervalInSec % 60;
						// With 90 seconds, interval is 1 with remainder 30 and stays 1; 100
						// seconds gives 1 with remainder 40, rounded to 2; 20 seconds gives 0 and
						// is raised to 1.
						if ((remainder > 30) || (interval == 0))
						{
							interval++;
						}
					
					tgtMap.put(WebappE2EConfig.COLLECT, Boolean.TRUE);
					tgtMap.put(WebappE2EConfig.FREQ, Integer.toString(interval));
				}
				else
				{
					tgtMap.put(WebappE2EConfig.COLLECT, Boolean.FALSE);
					tgtMap.put(WebappE2EConfig.FREQ, "");
				}
				tgtMap.put(WebappE2EConfig.AGENT_DOWN, Boolean.FALSE);
			}
			catch (CommException ex)
			{
				// An unreachable agent and an unknown target are handled alike: no collection
				// shown and the row flagged as agent down, while the loop goes on to the other
				// targets.
				m_log.error("Got CommException", ex);
				tgtMap.put(WebappE2EConfig.COLLECT, Boolean.FALSE);
				tgtMap.put(WebappE2EConfig.FREQ, "");
				tgtMap.put(WebappE2EConfig.AGENT_DOWN, Boolean.TRUE);
				agentDown = true;
			}
			catch (NoSuchTargetException ex)
			{
				m_log.error("Got NoSuchTargetException", ex);
				tgtMap.put(WebappE2EConfig.COLLECT, Boolean.FALSE);
				tgtMap.put(WebappE2EConfig.FREQ, "");
				tgtMap.put(WebappE2EConfig.AGENT_DOWN, Boolean.TRUE);
				agentDown = true;
			}
		}
		return agentDown;
	}
	
	private static HashMap populateDataHash(ResultSet data, String comp) 
												throws SQLException, ServletException
	{
		// Keyed by target name; several cursor rows for the same target share one inner map.
		HashMap targetMap = new HashMap(3);
		while (data.next())
		{
			String tgtName = data.getString(1);
			HashMap tgtMap = null;
			tgtMap = (HashMap)targetMap.get(tgtName);
			// Columns 1 to 3, and 6 for oc4j, are taken only from the first row of each target;
			// later rows just add properties.
			if (tgtMap == null)
			{
				tgtMap = new HashMap(5);
				targetMap.put(tgtName, tgtMap);
				tgtMap.put(WebappE2EConfig.TARGET, tgtName);
				tgtMap.put(WebappE2EConfig.TARGET_DISP, data.getString(2));
				tgtMap.put(WebappE2EConfig.EMD_URL, data.getString(3));
				if (comp.equals("oc4j"))
				{
					tgtMap.put(WebappE2EConfig.IAS_NAME, data.getString(6));
				}
			}
			// Columns 4 and 5 are a name/value pair, so two rows for target a carrying
			// AdminPort=4000 and HTTPProtocol=http leave both keys in a's map; these keys feed the
			// config links built in populateTableData.
			tgtMap.put(data.getString(4), data.getString(5));
		}
		return targetMap;
	}
	
	private int getLineNum(String propName) throws ServletException, IOException
	{
		int num = 0;
		// Takes the text after the last separator, so "e2eConfig:freq:3" yields 3; with no
		// separator lastIndexOf gives -1, pos becomes 0 and the whole name is parsed.
		int pos = propName.lastIndexOf(COL, propName.length()) + 1;
		String lineNum = propName.substring(pos);
		try
		{
			num = Integer.parseInt(lineNum);
		}
		catch (NumberFormatException ex)
		{
			throwErr("Table row number returned is not a number:" + lineNum);
		}
		return num;
	}
	
	private void parseReturnVals(Map properties) throws ServletException, IOException
	{
		// Cleared first so a request without table fields cannot reuse values restored from the
		// session.
		parsedArray = null;
		// The row count arrives under "e2eConfig:length"; if absent, parsedArray stays null, which
		// the constructor takes as a request to reload settings.
		String lenStr = (String)properties.get(TABLE_NAME + COL + LENGTH);
		//Return if there'd be no table rows and nothing more can be done here.
		if (lenStr == null)
			return;
		int len = 0;
		try
		{
			len = Integer.parseInt(lenStr);
		}
		catch (NumberFormatException ex)
		{
			throwErr("Prop value for number of rows is not a number.");
		}
		if (len < 0)
			throwErr("Prop value for number of rows is negative: " + len);
		// Fewer submitted rows than cached targets passes this check; verifyChanges later demands
		// exact equality.
		if ((dataArray != null) && (len > dataArray.length))
			throwErr("Array lengths don't match: " + len + "/" + dataArray.length);
		
		parsedArray = new Object[len][2];
		for (int i = 0; i < len; i++)
		{
			String propValue = (String)properties.get(TABLE_NAME + COL + COLLECT + ":" + i);
			// A ticked checkbox posts "on"; any other value or a missing key counts as unchecked.
			if ((propValue != null) && (propValue.equals("on")))
				parsedArray[i][0] = Boolean.TRUE;
			else
				parsedArray[i][0] = Boolean.FALSE;
			// Frequencies are kept as raw strings here; they are checked in verifyChanges and
			// parsed again in applyChanges.
			propValue = (String)properties.get(TABLE_NAME + COL + FREQ + ":" + i);
			if (propValue == null)
				parsedArray[i][1] = "";
			else
				parsedArray[i][1] = propValue;
		}
	}

	/**
	 * Builds the confirm-page table from only those rows that verifyChanges tagged with an action,
	 * in dataArray order.
	 */
	private void populateConfirmTable()
	{
		// oc4j gets a fixed English prompt; other components read CONF_CONFIG_CHANGE from the
		// bundle.
		if (component.equals("oc4j"))
			confConfigChange = "You are about to make the following changes " +
								"to the OC4Js historical data collections. Would you like to proceed?";
		else
			confConfigChange = bundle.getString("CONF_CONFIG_CHANGE");
		tableData = new GenDataObjectList();
		int len = dataArray.length;
		String naString = bundle.getString("N_A");

		for (int i =0 ; i < len; i++)
		{
			HashMap tgtMap = (HashMap)dataArray[i];
			if (tgtMap.get(ACTION) != null)
			{
				DictionaryData rowData = new DictionaryData();
				rowData.put(WebappE2EConfig.TARGET_DISP, (String)tgtMap.get(WebappE2EConfig.TARGET_DISP));
				rowData.put(WebappE2EConfig.ACTION_STR, tgtMap.get(WebappE2EConfig.ACTION_STR));
				// A stopped collection has no interval, so the frequency column shows the
				// localized N/A text instead of the submitted value.
				if (STOP.equals((String)tgtMap.get(ACTION)))
					rowData.put(WebappE2EConfig.FREQ, naString);
				else
					rowData.put(WebappE2EConfig.FREQ, (String)parsedArray[i][1]);
				tableData.addItem(rowData);
			}
		}
	}
	
	/**
	 * Builds one row per cached target in dataArray order; that order defines the row index i the
	 * form posts back, which parseReturnVals and verifyChanges rely on.
	 */
	private void populateTableData(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		tableData = new GenDataObjectList();
		int len = dataArray.length;

		for (int i =0 ; i < len; i++)
		{
			HashMap tgtMap = (HashMap)dataArray[i];
			DictionaryData rowData = new DictionaryData();
			String tgtName = (String)tgtMap.get(WebappE2EConfig.TARGET);
			String iasName = (String)tgtMap.get(WebappE2EConfig.IAS_NAME);
			rowData.put(WebappE2EConfig.TARGET, tgtName);
			rowData.put(WebappE2EConfig.TARGET_DISP, tgtMap.get(WebappE2EConfig.TARGET_DISP));
			String tgtLink = TargetUtil.getTargetDest(context, request, null, tgtName, component, null);
			rowData.put(WebappE2EConfig.TARGET_LINK, tgtLink);
			rowData.put(WebappE2EConfig.AGENT_DOWN, tgtMap.get(WebappE2EConfig.AGENT_DOWN));

			// When submitted values exist (verification failed), the user's own entries are shown
			// again instead of the agent state, so they can be corrected in place.
			if (parsedArray == null)
			{
				rowData.put(WebappE2EConfig.COLLECT, tgtMap.get(WebappE2EConfig.COLLECT));
				rowData.put(WebappE2EConfig.FREQ, tgtMap.get(WebappE2EConfig.FREQ));
			}
			else
			{
				rowData.put(WebappE2EConfig.COLLECT, parsedArray[i][0]);
				rowData.put(WebappE2EConfig.FREQ, parsedArray[i][1]);
			}
			
			String link = null;
			// oc4j rows link to the tracing properties page under the target's standalone console
			// URL, with the owning application server as context and a doLoad event.
			if (component.equals("oc4j"))
			{
				String page = (String)tgtMap.get("StandaloneConsoleURL") +
								OC4J_TRACING_PROPERTIES_PAGE;
				Hashtable props = new Hashtable();
				props.put("ctxName1", iasName);
				props.put("ctxType1", "oracle_ias");
				props.put("type", "oc4j");
				props.put("target", tgtName);
				
				Hashtable evts = new Hashtable();
				evts.put("event", "doLoad");
				
				link = PageUtil.getDestination(page, props, evts);
			}
			else
			{ 
				link = tgtMap.get("HTTPProtocol") + "://" +
							tgtMap.get("HTTPMachineForAdmin") + ":" +
								tgtMap.get("AdminPort") + "/";
			}
			rowData.put(WebappE2EConfig.CONFIG_LINK, link);
			tableData.addItem(rowData);
		}
	}
	
	/**
	 * Runs only on the confirmed request: parsedArray is the copy saved in the session at
	 * confirmation, and the ACTION tags were set on the cached maps by verifyChanges.
	 */
	private void applyChanges() throws ServletException
	{
		int len = dataArray.length;
		for (int i =0; i < len; i++)
		{
			HashMap changeElem = (HashMap)dataArray[i];
			String action = (String)changeElem.get(ACTION);
			if (action != null)
			{
				if (STOP.equals(action))
					stopCollection(changeElem);
				else 
				{
					// START covers both turning a collection on and changing its interval; either
					// way the collection item is set again with the new minutes.
					int freqVal = 0;
					try
					{
						freqVal = Integer.parseInt((String)parsedArray[i][1]);
					}
					catch (NumberFormatException ex)
					{
						// A non-numeric frequency aborts the loop, so rows already processed keep
						// their changes and later rows are not applied.
						throwErr("Freq number returned is not a number:" +
								changeElem.get(WebappE2EConfig.FREQ));
					}
					startCollection(changeElem, freqVal);
				}
			}
		}
	}

	/**
	 * @param strNum number to be converted
	 * @return converted number or 0 if unable to convert
	 */
	private int parsePositiveInt(String strNum)
	{
		// Negative text is returned as parsed; only unparsable text maps to 0, so callers treat
		// values <= 0 as invalid.
		int intNum = 0;
		try
		{
			intNum = Integer.parseInt(strNum);
		}
		catch (NumberFormatException ex) {}
		
		return intNum;
	}
	/**
	 * Compares each target's current state with its submitted row and tags the map with ACTION and
	 * ACTION_STR; returns true only when no error was set and at least one row changed.
	 */
	private boolean verifyChanges() throws ServletException
	{
		int len = parsedArray.length;
		// Rows must match one to one; a count mismatch is an internal error, not a user message.
		if (len != dataArray.length)
			throwErr("Array lengths don't match: " + len + "/" + dataArray.length);
		boolean changedCol = false;
		String start = bundle.getString("START_COL");
		String stop = bundle.getString("STOP_COL");
		String interval = bundle.getString("INTERVAL_COL");
		for (int i = 0; i < len; i++)
		{
			HashMap dataVal = (HashMap)dataArray[i];
			boolean collect = ((Boolean)dataVal.get(WebappE2EConfig.COLLECT)).booleanValue();
			
			if ((((Boolean)dataVal.get(WebappE2EConfig.COLLECT)).booleanValue() == true) &&
					((Boolean)parsedArray[i][0]).booleanValue() == false)
			{
				// Was collecting, now unchecked: tagged as a stop.
				changedCol = true;
				dataVal.put(ACTION, STOP);
				dataVal.put(WebappE2EConfig.ACTION_STR, stop);
			}
			else if (((Boolean)dataVal.get(WebappE2EConfig.COLLECT)).booleanValue() == false &&
					((Boolean)parsedArray[i][0]).booleanValue() == true)
			{
				// Was off, now checked: tagged as a start, and the new interval must be a positive
				// whole number of minutes.
				changedCol = true;
				dataVal.put(ACTION, START);
				dataVal.put(WebappE2EConfig.ACTION_STR, start);
				int newFreqVal = parsePositiveInt((String)parsedArray[i][1]);
				// Only the first user error is kept; later rows are still tagged so the loop
				// completes.
				if ((error == null) && (newFreqVal <= 0))
					error = bundle.getString("INV_INTERVAL");
			}
			else if (((Boolean)dataVal.get(WebappE2EConfig.COLLECT)).booleanValue() == true)
			{
				// parsePositiveInt yields 0 for an empty or non-numeric stored value, so only a
				// negative number stored in FREQ reaches this error.
				int prevFreqVal = parsePositiveInt((String)dataVal.get(WebappE2EConfig.FREQ));
				if (prevFreqVal < 0)
					throwErr("Freq number returned is not a number:" + dataVal.get(WebappE2EConfig.FREQ));
				
				int newFreqVal = parsePositiveInt((String)parsedArray[i][1]);
				if ((error == null) && (newFreqVal <= 0))
					error = bundle.getString("INV_INTERVAL");
					
				// Still collecting: only a changed interval counts, e.g. previous "5" and
				// submitted "10" give a start labelled with INTERVAL_COL, while equal values
				// change nothing in the map.
				if (newFreqVal != prevFreqVal)
				{
					changedCol = true;
					dataVal.put(ACTION, START);
					dataVal.put(WebappE2EConfig.ACTION_STR, interval);
				}
			}
			else
			{
				// Off before and after: any tag left on the cached map by an earlier verification
				// is removed.
				dataVal.remove(ACTION);
				dataVal.remove(WebappE2EConfig.ACTION_STR);
			}
		}
		
		// A valid submission with no differences still returns false, with a message saying
		// nothing changed.
		if ((error == null) && (!changedCol))
		{
			error = bundle.getString("NO_CHANGES_MADE");
		}
		
		if (error == null)
			return true;
		else
			return false;
	}
	
	/**
	 * Schedules the component's collection set on the target's agent at freq minutes and mirrors
	 * the new state into the cached map so the next table shows it.
	 */
	private void startCollection(HashMap tgtMap, int freq) throws ServletException
	{
		String emdUrl = (String)tgtMap.get(WebappE2EConfig.EMD_URL);
		EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
		CollectionItem collectionItem = null;
		
		if (component.equals("oracle_webcache"))
		{
			// Web cache gets the two chronos metrics and keeps collecting while the target is
			// down; the OC4J set gets the two aggregate metrics.
			collectionItem = new CollectionItem(component, CHRONOS_COLLECTION_NAME);
			collectionItem.addMetricColl(new MetricColl(component, CHRONOS_COLLECTION_NAME, 
																	"chronos_collection"));
			collectionItem.addMetricColl(new MetricColl(component, CHRONOS_COLLECTION_NAME, 
																	"chronos_run"));

			collectionItem.setCollectWhenDown(true);
		}
		else
		{
			collectionItem = new CollectionItem(component, OC4J_COLLECTION_NAME);
			collectionItem.addMetricColl(new MetricColl(component, OC4J_COLLECTION_NAME, 
																	"oc4j_aggregate"));
			collectionItem.addMetricColl(new MetricColl(component, OC4J_COLLECTION_NAME, 
																	"oc4j_aggregate_sm"));
		}
		collectionItem.setUploadOnFetch(true);
		// Timeout and upload-on-fetch settings are the same for both components.
		collectionItem.setTimeout(-1);
		
		Schedule schedule = new Schedule();
		try
		{
			IntervalSchedule intsched = new IntervalSchedule();
			intsched.setTimeUnit("Min");
			intsched.setTimeLength(freq);
			schedule.setScheduleable(intsched);
			collectionItem.setSchedule(schedule);
			emdClient.setCollectionItem(component, (String)tgtMap.get(TARGET), collectionItem);
			tgtMap.put(COLLECT, Boolean.TRUE);
			tgtMap.put(FREQ, Integer.toString(freq));
			// The map is updated only after setCollectionItem returns, so a failed call never
			// shows the collection as on.
			tgtMap.put(AGENT_DOWN, Boolean.FALSE);
		}
		catch (CommException ex)
		{
			// Agent or target problems mark only this row and the page flag, letting other rows
			// proceed; set and XML errors abort the request through throwErr.
			m_log.error("Got CommException", ex);
			tgtMap.put(COLLECT, Boolean.FALSE);
			tgtMap.put(FREQ, "");
			tgtMap.put(AGENT_DOWN, Boolean.TRUE);
			oneAgentDown = true;
		}
		catch (NoSuchTargetException ex)
		{
			m_log.error("Got NoSuchTargetException", ex);
			tgtMap.put(COLLECT, Boolean.FALSE);
			tgtMap.put(FREQ, "");
			tgtMap.put(AGENT_DOWN, Boolean.TRUE);
			oneAgentDown = true;
		}
		catch (SetCollectionException ex)
		{
			m_log.error("SetCollectionException", ex);
			throwErr("SetCollectionException message: " + ex.getMessage(), ex.getMessage());
		}
		catch (SAXException ex)
		{
			m_log.error("SAXException", ex);
			throwErr("SAXExcpetion message: " + ex.getMessage(), ex.getMessage());
		}
	}
	
	/**
	 * Unschedules the component's collection set on the target's agent: success clears the
	 * collection in the map, agent trouble marks the row down, and a set error aborts the request.
	 */
	private void stopCollection(HashMap tgtMap) throws ServletException
	{
		String emdUrl = (String)tgtMap.get(WebappE2EConfig.EMD_URL);
		EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);

		try
		{
			if (component.equals("oracle_webcache"))
				emdClient.unscheduleCollectionItem(component, (String)tgtMap.get(WebappE2EConfig.TARGET),
						WebappE2EConfig.CHRONOS_COLLECTION_NAME);
			else
				emdClient.unscheduleCollectionItem(component, (String)tgtMap.get(WebappE2EConfig.TARGET),
						WebappE2EConfig.OC4J_COLLECTION_NAME);
			tgtMap.put(WebappE2EConfig.COLLECT, Boolean.FALSE);
			tgtMap.put(WebappE2EConfig.FREQ, "");
			tgtMap.put(WebappE2EConfig.AGENT_DOWN, Boolean.FALSE);
		}
		catch (CommException ex)
		{
			m_log.error("Got CommException", ex);
			tgtMap.put(WebappE2EConfig.COLLECT, Boolean.FALSE);
			tgtMap.put(WebappE2EConfig.FREQ, "");
			tgtMap.put(WebappE2EConfig.AGENT_DOWN, Boolean.TRUE);
			oneAgentDown = true;
		}
		catch (NoSuchTargetException ex)
		{
			m_log.error("Got NoSuchTargetException", ex);
			tgtMap.put(WebappE2EConfig.COLLECT, Boolean.FALSE);
			tgtMap.put(WebappE2EConfig.FREQ, "");
			tgtMap.put(WebappE2EConfig.AGENT_DOWN, Boolean.TRUE);
			oneAgentDown = true;
		}
		catch (SetCollectionException ex)
		{
			m_log.error("SetCollectionException", ex);
			throwErr("SetCollectionException message: " + ex.getMessage(), ex.getMessage());
		}
	}
	
	/**
	 * Builds three instruction steps plus header, lead-in and tip, using oc4j text for oc4j and
	 * the web cache text for any other component.
	 */
	private void setConfigSteps(PageInfo pageInfo) throws ServletException
	{
		configSteps = new ListDataObjectList();

		if (component.equals("oc4j"))
		{
			instructHeader = WebappStr.getMessage(pageInfo, "OC4J_CONF_INST_HEAD");
			instructLeadIn = WebappStr.getMessage(pageInfo, "OC4J_CONFIG_STEPS");
			configTip = WebappStr.getMessage(pageInfo, "OC4J_CONFIG_TIP");
			DictionaryData step = new DictionaryData();
			step.put(WebappE2EConfig.LABEL, WebappStr.getMessage(pageInfo, "ADD_J2EE_COMPONENTS"));
			configSteps.addItem(step);
			step = new DictionaryData();
			step.put(WebappE2EConfig.LABEL, WebappStr.getMessage(pageInfo, "ENABLE_J2EE_LOGGING"));
			configSteps.addItem(step);
			step = new DictionaryData();
			step.put(WebappE2EConfig.LABEL, WebappStr.getMessage(pageInfo, "ENABLE_E2E_COLLECTION"));
			configSteps.addItem(step);
		}
		else
		{
			instructHeader = WebappStr.getMessage(pageInfo, "WEBCACHE_CONF_INST_HEAD");
			instructLeadIn = WebappStr.getMessage(pageInfo, "WEBCACHE_CONFIG_STEPS");
			configTip = WebappStr.getMessage(pageInfo, "WEBCACHE_CONFIG_TIP");
			DictionaryData step = new DictionaryData();
			step.put(WebappE2EConfig.LABEL, WebappStr.getMessage(pageInfo, "ADD_WEBCACHE_COMPONENTS"));
			configSteps.addItem(step);
			step = new DictionaryData();
			step.put(WebappE2EConfig.LABEL, WebappStr.getMessage(pageInfo, "ENABLE_WEBCACHE_LOGGING"));
			configSteps.addItem(step);
			step = new DictionaryData();
			step.put(WebappE2EConfig.LABEL, WebappStr.getMessage(pageInfo, "ENABLE_ENDUSER_COLLECTION"));
			configSteps.addItem(step);
		}
	}
	
	public WebappE2EConfig(PageInfo pageInfo, Webapp webapp)
					throws ServletException, IOException
	{
		Object [] cachedObject = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = pageInfo.getServletContext();
		Map properties = pageInfo.getQueryParams();
		this.webapp = webapp;
		// Any confirmed value other than "true" counts as not confirmed, and a missing one becomes
		// "false".
		component = (String)properties.get("compType");
		confirmed = (String)properties.get(WebappE2EConfig.CONFIRMED);
		if (confirmed == null)
		{
			confirmed = Boolean.FALSE.toString();
		}
		
		bundle = NLSUtil.getBundle(WebappMsg.class.getName(), request);
		
		// The edit link returns to the target list page in edit mode with a Go event for this
		// component type.
		HashMap params = new HashMap(1);
		params.put("edit", "true");
		HashMap events = new HashMap(2);
		events.put("event", "Go");
		events.put("itemTypeChoice", component);
		editComponentsLink = WebappAdminLinksBean.getEditWebappLink(pageInfo,
						"webapp/admin/websiteTargetList", 
											pageInfo.getFileName(),
											params,
											events);
		params = new HashMap(1);
		params.put("compType", component);
		// The reload link returns to this page with the same compType.
		reloadDest = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
		
		contextPath = EMServletUtil.getContextPath(context) + "/";

		//Restore the data cached in the session, if any
		cachedObject = (Object [])session.getAttribute(this.getClass().getName());
		// The session slot is keyed by class name and holds dataArray, parsedArray and refreshTime
		// in slots 0, 1 and 2; it is created empty on the first visit.
		if (cachedObject != null)
		{
			dataArray = (Object [])cachedObject[0];
			parsedArray = (Object [][])cachedObject[1];
			refreshTime = (String)cachedObject[2];
		}
		else
		{
			cachedObject = new Object[3];
			// Stored before filling; later assignments into its slots change the same array the
			// session holds.
			session.setAttribute(this.getClass().getName(), cachedObject);
		}

		//If confirmed request came in, apply changes.
		if ((confirmed.equals(Boolean.TRUE.toString())) && (dataArray != null))
		{
			// parsedArray is dropped after applying, so the table below shows the state written
			// back by start and stop, not the submitted values.
			applyChanges();
			parsedArray = null; 
		}
		else
		{
			parseReturnVals(properties);
			//Re-confirm requested configuration if collection had happened.
			if ((dataArray != null) && (parsedArray != null))
			{
				// On success the page ends at the confirm table: submitted values are saved in
				// slot 1 for the confirmed request, and the main table and steps are not built.
				if (verifyChanges())
				{
					populateConfirmTable();
					cachedObject[1] = parsedArray;
					needConf = Boolean.TRUE.toString();
					return;
				}
			}
			else
			{
				//Collect targets and their current monitoring statuses
				//if we have init case or first  confirmation case.
				getCollectionSettings(pageInfo);
				// Marks when settings were last read from the agents; requests that reuse the
				// cache keep this time.
				refreshTime = 
							NLSUtil.getFormattedDate(context, request, new Date(System.currentTimeMillis()));
			}
		}
		
		//Populate main table if it had failed or init 
		populateTableData(pageInfo);
		// Reached on first load, after applying, or when verification failed; caching dataArray
		// keeps row order fixed for the next post.
		cachedObject[0] = dataArray;
		cachedObject[2] = refreshTime;
		
		setConfigSteps(pageInfo);
	}
	
	/**
	 * @return object list of rows to be displayed on table
	 */
	public GenDataObjectList getTableData()
	{
		return tableData;
	}
	
	/**
	 * @return the column name for target list
	 */
	public String getTargetColumnName()
	{
		if (component.equals("oracle_webcache"))
			return bundle.getString("WEBCACHE");
		else
			return bundle.getString("OC4J");
	}
	
	/**
	 * @return the compType request parameter,
	 *         null otherwise
	 */
	public String getCompType()
	{
		return component;
	}
	
	/**
	 * @return name of web application
	 */
	public String getName()
	{
		return webapp.getName();
	}
	
	/**
	 * @return web application type
	 */
	public String getType()
	{
		return webapp.getType();
	}

	/**
	 * @return the assign components link
	 */
	public String getWebappCompLink()
	{
		return editComponentsLink;
	}
	
	/**
	 * @return e2e config page header
	 */
	public String getHeader()
	{
		if (component.equals("oracle_webcache"))
			return bundle.getString("CONF_WEBAPP_WEBCACHE");
		else	
			return bundle.getString("CONF_WEBAPP_OC4J");
	}
	
	/**
	 * @return flag to indicate whether the agent was down or not
	 */
	public String getOneAgentDown()
	{
		// Reflects only agent calls made during this request; a request that reused cached data
		// reports "false" even if some rows carry AGENT_DOWN.
		if (oneAgentDown)
			return Boolean.TRUE.toString();
		else
			return Boolean.FALSE.toString();
	}
	
	/**
	 * @return get the full path for the target status up icon
	 */
	public String getStatUpIcon()
	{
		return contextPath + "images/up.gif";
	}
	
	/**
	 * @return get the full path for the target status down icon
	 */
	public String getStatDownIcon()
	{
		return contextPath + "images/down.gif";
	}
	
	/**
	 * @return get the full path for the refresh icon
	 */
	public String getRefreshIcon()
	{
		return contextPath + "images/refresh.gif";
	}
	
	/**
	 * @return instructions steps list
	 */
	public ListDataObjectList getConfigSteps()
	{
		return configSteps;
	}
	
	/**
	 * @return instruction header
	 */
	public String getInstructHeader()
	{
		return instructHeader;
	}
	
	/**
	 * @return instructions lead in
	 */
	public String getInstructLeadIn()
	{
		return instructLeadIn;
	}
	
	/**
	 * @return the configuration tip
	 */
	public String getConfigTip()
	{
		return configTip;
	}
	
	/**
	 * @return the link to be re-directed to webapp page, 
	 *          null if there isn't one
	 */
	public String getReloadDest()
	{
		return reloadDest;
	}

	/**
	 * @return error string whilst in the error,
	 *          null otherwise
	 */
	public String getError()
	{
		return error;
	}

	public String getIfError()
	{
		// error is set only by verifyChanges.
		if (error != null)
			return Boolean.TRUE.toString();
		else
			return Boolean.FALSE.toString();
	}
	
	/**
	 * @return whether confirmation is needed or not
	 */
	public String getNeedConf()
	{
		// Stays "false" unless verification passed and the confirm table was built.
		return needConf;
	}

	/**
	 * @return the timestamp when the settings were obtained
	 */
	public String getRefreshTime()
	{
		return refreshTime;
	}

	/**
	 * The message saying in what ways the monitoring of targets is about to change in case 
	 * if confirmation is needed.
	 * @return the confirmation message
	 */
	public String getConfConfigChange()
	{
		return confConfigChange;
	}

	/**
	 * Six binds: application name, type and component in, then cursor, error code and error
	 * message out, matching retrieveDBData.
	 */
	private static final String GET_WEBAPP_CONFIG_DATA =
		"BEGIN " +
		" emd_mntr_website.getWebappConfigData" +
		"(?, ?, ?, ?, ?, ?);" +
		"END;";

	private ResourceBundle bundle = null;
	private GenDataObjectList tableData = null;
	private ListDataObjectList configSteps = null;
	private String instructHeader = null;
	private String instructLeadIn;
	private String configTip;
	private String component = null;
	private Webapp webapp = null;
	private String editComponentsLink = null;
	/**
	 * Target-name map from the last database load; dataArray holds its values in a fixed order.
	 */
	private java.util.HashMap dataMap = null;
	/**
	 * One HashMap per target with database fields, agent-derived COLLECT, FREQ and AGENT_DOWN, and
	 * any ACTION tag; shared with the session cache.
	 */
	private Object [] dataArray = null;
	/**
	 * Submitted form values: [i][0] is the Boolean checkbox and [i][1] the raw frequency string
	 * for row i; null when nothing was submitted.
	 */
	private Object [][] parsedArray = null;
	private boolean oneAgentDown = false;
	private String contextPath = null;
	private String reloadDest = null;
	/**
	 * First user-facing validation message from verifyChanges; null means none.
	 */
	private String error = null;
	private String confirmed = null;
	private String needConf = Boolean.FALSE.toString();
	private String refreshTime = null;
	private String confConfigChange;

	private static final String ACTION = "action";
	private static final String STOP = "stop";
	private static final String START = "start";
	/**
	 * Separator in posted field names such as "e2eConfig:collect:0".
	 */
	private static final String COL = ":";
	private static final String OC4J_TRACING_PROPERTIES_PAGE = "/ias/oc4j/tracingProperties";

	public static final String E2E_CONFIG = "e2eConfig";
	public static final String TARGET = "target";
	public static final String TARGET_DISP = "targetDisplay";
	public static final String TARGET_LINK = "targetLink";
	public static final String EMD_URL = "emdUrl";
	public static final String IAS_NAME = "iasName";
	public static final String COLLECT = "collect";
	public static final String FREQ = "freq";
	public static final String CONFIG_LINK = "configLink";
	
	/**
	 * Prefix of posted table field names; the row count, checkbox and frequency keys are all built
	 * from it.
	 */
	public static final String TABLE_NAME = "e2eConfig";
	public static final String AGENT_DOWN = "agentStat";
	public static final String CHRONOS_COLLECTION_NAME = "chronos_collection_set";
	public static final String OC4J_COLLECTION_NAME = "e2eme_collection_set";

	public static final String LENGTH = "length";
	public static final String LABEL = "label";
	public static final String ACTION_STR = "actionString";
	public static final String CONFIRMED = "confirmed";
}
