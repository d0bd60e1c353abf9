package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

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
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Builds the data object for a target's baselines table from the emd_mntr_baseline package, and
 * supplies the cache keys that the baseline pages share.
 */
public class MetricBaselinesDataObject implements Constants
{
	/**
	 * get all baselines data for current target
	 * @param context RenderingContext
	 * @param namespaceURI String
	 * @param name String
	 * @return DataObject
	 */
	public static DataObject getTargetBaselinesData(RenderingContext context, String namespaceURI, String name)
	{
		if ( m_log.isDebugEnabled() )
			m_log.debug("MetricBaselinesDataObject.getTargetBaselinesData(): IN");

		DataObject target = null;
		// get baja context
		BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
		HttpServletRequest request = bajaContext.getServletRequest();
   	Page page = BajaRenderingContext.getPage( context );

   	DictionaryData data = new DictionaryData();

		// initiate data list
   	GenDataObjectList list = new GenDataObjectList(true);

		// get resource bundle for the request
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		// Get the target name and type
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");

		if ( m_log.isDebugEnabled() )
		{
			m_log.debug("targetName: " + targetName);
			m_log.debug("targetType: " + targetType);
		}

		// this is used for "Create Target Baseline"
		String createButtonUrl = getTargetBaselineCreateButtonUrl(context);
		// A null URL is stored as "" so the page always finds a string.
		if(createButtonUrl == null)
		{
			createButtonUrl = "";
		} // end of if block
		data.put("createButtonUrl", createButtonUrl);

		// this is used for "Cancel" button
		String cancelButtonUrl = getTargetBaselineCancelButtonUrl(context);
		if(cancelButtonUrl == null)
		{
			cancelButtonUrl = "";
		} // end of if block
		data.put("cancelButtonUrl", cancelButtonUrl);

		String updateFailedVal = (String)request.getAttribute("updateFailed");
		m_log.debug("updateFailedVal: " + updateFailedVal);
		String updateMsgVal = null;
		String updateFailedMessage = null;
		// The message attributes are read only when updateFailed is "true" after trimming. Null
		// messages become "" so the page never sees null.
		if( updateFailedVal != null && updateFailedVal.trim().equals("true") )
		{
			updateMsgVal = (String)request.getAttribute("updateMessage");
			updateFailedMessage = (String)request.getAttribute("updateFailedMessage");
			if ( m_log.isDebugEnabled() )
			{
				m_log.debug("updateMsgVal: " + updateMsgVal);
				m_log.debug("updateFailedMessage: " + updateFailedMessage);
			}
			if (updateMsgVal == null)
				updateMsgVal = "";
			if (updateFailedMessage == null)
				updateFailedMessage = "";
			data.put("updateFailed", updateFailedVal);
			data.put("updateMessage", updateMsgVal);
			data.put("updateFailedMessage", updateFailedMessage);
		}

		String updateSucceedVal = (String)request.getAttribute("updateSucceeded");
		m_log.debug("updateSucceedVal: " + updateSucceedVal);
		// This can apply together with the updateFailed branch, and it then overwrites the two
		// message entries with the same attributes.
		if( updateSucceedVal != null && updateSucceedVal.trim().equals("false") )
		{
			updateMsgVal = (String)request.getAttribute("updateMessage");
			updateFailedMessage = (String)request.getAttribute("updateFailedMessage");
			if (updateMsgVal == null)
				updateMsgVal = "";
			if (updateFailedMessage == null)
				updateFailedMessage = "";
			data.put("exceptionOccurred", "true");
			data.put("updateMessage", updateMsgVal);
			data.put("updateFailedMessage", updateFailedMessage);
		}

		boolean useCache = true;
		String useCacheVal = page.getProperty("useCache");
		// Only the exact value "false" bypasses the cache. A missing property or any other value
		// leaves caching on.
		if ( useCacheVal != null && useCacheVal.equals("false") )
			useCache = false;

		// Check if the information is already in the cache
		// and if this is the case return it
		String cacheName = "";
		if ( useCache )
		{
			cacheName = getTargetBaselinesCacheName( page );
			// A cache hit returns before any query is run, so the update and URL entries built
			// above are dropped in favour of the cached object.
			target = (DataObject)MetricThresholdsDataObject.getCachedObject( bajaContext, cacheName );
			if ( m_log.isDebugEnabled() )
			{
				m_log.debug( "OBJECT CACHE: in MetricBaselinesDataObject.getTargetBaselinesData(), "+
					cacheName + ", " + target );
			}
			if ( target != null )
			{
				if ( m_log.isDebugEnabled() )
				{
					m_log.debug("\n\t\t\tObject found in cache ...\n");
				}
				return target;
			}
			else
			{
				if ( m_log.isDebugEnabled() )
				{
					m_log.debug("\n\t\t\tObject not found in cache ...\n");
				}
			}
		}// end of if useCache

		// some variables
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

		// get connection service
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,
			ConnectionService.class.getName());

		//dummy exception, used for error handling
    	Exception ex = null;

		String errMsg = "";
		long   startTime = 0;
		long   endTime = 0;
		ResultSet result = null; // pointer to result set

		String savedMetricGuid = "";

		int count = 0;

		try
		{
			startTime = System.currentTimeMillis();
			String query = "begin emd_mntr_baseline.get_target_baselines(?,?,?); end; ";

			if ( m_log.isDebugEnabled() )
				m_log.debug("Query: " + query);

			conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
			stmt = (OracleCallableStatement)conn.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			boolean ignore = stmt.execute();

			if ( m_log.isDebugEnabled() )
				m_log.debug("ignore: " + ignore);

			// The result comes from OUT parameter 3, registered as a cursor. Column positions are
			// found by name once, before the loop.
			result = stmt.getCursor(3);
			int bnIndex = result.findColumn("baseline_name" );
			int bdIndex = result.findColumn("baseline_date" );
			int bdsIndex = result.findColumn("baseline_date_string" );
			int iaIndex = result.findColumn("is_active" );
			int tgIndex = result.findColumn("target_guid" );

			while( result!=null && result.next() )
			{
				count++;

	   		DictionaryData oneRow = new DictionaryData();

				String baselineName = result.getString( bnIndex );
				String baselineDate = result.getDate( bdIndex ).toString();
				Timestamp tStamp = result.getTimestamp( bdIndex );
				String baselineDateStringVal = result.getString( bdsIndex );
				int isActive = result.getInt( iaIndex );
				String targetGuid = result.getString( tgIndex );

				if ( baselineName == null )
					baselineName = "";
				if ( baselineDate == null )
					baselineDate = "";
				if ( baselineDateStringVal == null )
					baselineDateStringVal = "";
				if ( targetGuid == null )
					targetGuid = "";
				String isActiveStr = "No";
				// Only 1 maps to "Yes". Any other value, including a NULL column that getInt reads
				// as 0, gives "No".
				if(isActive == 1)
				{
					isActiveStr = "Yes";
				}

				if ( m_log.isDebugEnabled() )
				{
					m_log.debug(baselineName + " - " + baselineDate + " - "+ baselineDateStringVal +
							" - " + tStamp + " - " + isActiveStr + " - " + targetGuid);
				}

				// get baseline url
				String baselineViewUrl = getBaselineViewUrl(context, baselineName);
				if(baselineViewUrl == null)
				{
					baselineViewUrl = "";
				} // end of if block

				if ( m_log.isDebugEnabled() )
				{
					m_log.debug("baselineViewUrl: " + baselineViewUrl);
				} // end of if block

				String processedDate = getProcessedDate(baselineDateStringVal);

				if ( m_log.isDebugEnabled() )
				{
					m_log.debug("processedDate: " + processedDate);
				} // end of if block

				oneRow.put("baselineName", baselineName);
				oneRow.put("baselineViewUrl", baselineViewUrl);
				// The shown date is formatted from the timestamp. The baseline_date string read
				// above appears only in the debug output.
				oneRow.put("baselineDate", NLSUtil.getFormattedDate(bajaContext, tStamp));
				if ( tStamp != null )
					oneRow.put("timeStampDate", tStamp);
				oneRow.put("isActive", isActiveStr);
				oneRow.put("targetGuid", targetGuid);

		      // add oneRow data to the GenDataObjectList list
		      list.addItem(oneRow);
			} // end of while

			endTime = System.currentTimeMillis();
		} 	// end of try
		catch(Exception e)
		{
			ex = e;
			m_log.error(e.getMessage(), e);
			data.put("node", "errNode");
			data.put("disableButtons", "true");
			if ( e instanceof SQLException )
			{
				int sqlCode = ((SQLException)e).getErrorCode();
				m_log.debug("sqlCode: " + sqlCode);
				// if the target does not exists
				if ( sqlCode == 20206 )
				{
					// Error code 20206 gets the missing-target message. Any other SQL error shows
					// the driver's message under the internal error text.
					errMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName + " of type: " + targetType;
				}
				else
					errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException)e).getMessage();
			}
			else
				errMsg = rb.getString("INTERNAL_ERR_MSG")+"\n"+e.getMessage();
			data.put("errMsg", errMsg);

			JDBCUtil.close(conn, stmt, result);

			// This early return skips sorting and caching, so an error result is never cached. The
			// finally block still runs after it.
			return data;
		}
		finally
		{ // close the result set, conn and stmt
			JDBCUtil.close(conn, stmt, result);
		} // end of finally block

		if ( m_log.isDebugEnabled() )
		{
			// Both times are set only on the success path, so this figure is taken only after the
			// query loop has finished.
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
		}

		// Sorting runs before the list is stored and cached, so the cached object keeps the sort
		// state.
		addSortData(bajaContext, page, data, list);
		// mark data row as OK if there is no error
		data.put("node", "okNode");
		// add list to data object
		data.put("row", list);

		// Cache the data
		if ( list.getMax() > list.getBlockSize() )
		{
			// append starting block index
			data.put("blockSize", (list.getBlockSize()) + "");
			data.put("minValue", "1");
			data.put("maxValue", (list.getMax()) + "");
			// "value" is the 1-based position of the first row. A start of 0 gives "1".
			data.put("value", (list.getStart()+1) + "" );
			cacheName = getTargetBaselinesCacheName( page );
			// The list is cached only when it spans more than one block, so a short list is
			// fetched again on every request while a cached one is returned whole at the lookup
			// below.
			MetricThresholdsDataObject.setCachedObject( bajaContext, cacheName, data );
			if ( m_log.isDebugEnabled() )
			{
				m_log.debug("OBJECT CACHE: set cache"+cacheName+", "+data );
			}
		}
		else
		{
			if ( m_log.isDebugEnabled() )
			{
				m_log.debug("OBJECT CACHE: condition unsatified, not set cache");
			}
		}

		String anchor = "";
		anchor = "#table_top";
		// The entry holds the bare anchor name, while the table destination below gets it with a
		// leading '#'.
		data.put("anchor", "table_top");

		data.put( "tableDestination", BajaUtil.getServletContextPath(
			bajaContext, PageUtil.getDestination( page.getName(), page.getProperties(), null)) +
			anchor );

		if ( m_log.isDebugEnabled() )
			m_log.debug("MetricBaselinesDataObject.getTargetBaselinesData(): OUT");
		return data;
	} // end of getTargetBaselinesData

	/*
	************************ BEGIN: Cache helper methods ****************************
	cacheName: monitoring/targetBaselines|target_name|target_type
	cacheName: selectBaselineMetrics|target_name|target_type
	cacheName: target_name|target_type|baseline_name
	*/

	public static String getTargetBaselinesCacheName(Page page)
	{
		String pageName = page.getName();
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		// The key depends only on target name and type, not on the page name. For target "db1" of
		// type "host" it is "monitoring/targetBaselines|db1|host". A missing property becomes
		// "null" in the key.
		return "monitoring/targetBaselines"+"|"+targetName+"|"+targetType;
	} // end of getTargetBaselinesCacheName


	/**
	 * cache name of a single baseline of the target
	 * @param page Page
	 * @return String
	 */
	public static String getBaselineCacheName(Page page)
	{
		String pageName = page.getName();
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String baselineName = page.getProperty("baselineName");
		// This key has no prefix. For target "db1", type "host" and baseline "b1" it is
		// "db1|host|b1".
		return targetName+"|"+targetType+"|"+baselineName;
	} // end of getBaselineCacheName


	/**
	 * cache name of the baseline metrics selection of the target
	 * @param page Page
	 * @return String
	 */
	public static String getSelectBaselineMetricsCacheName(Page page)
	{
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		return "selectBaselineMetrics"+"|"+targetName+"|"+targetType;
	} // end of getSelectBaselineMetricsCacheName

	/*
	************************** END: Cache helper methods ****************************
	*/

} // end of class MetricBaselinesDataObject
