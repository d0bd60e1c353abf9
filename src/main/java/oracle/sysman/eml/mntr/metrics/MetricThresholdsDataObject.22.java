package oracle.sysman.eml.mntr.metrics;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Static event handlers and data providers for the metric threshold pages. Each reads the current
 * target from the page properties "target" and "type".
 */
public class MetricThresholdsDataObject implements Constants {

    /**
     * doSort1: Sort the data.
     *
     * @param context A BajaContext
     * @param page A Page
     * @param event A PageEvent
     *
     * @throws Throwable
     */
    public static EventResult doSort1(BajaContext context, Page page, PageEvent event) throws Throwable {

       	//	Get current context data.
    	String currentTargetName = page.getProperty("target");
    	String currentTargetType = page.getProperty("type");

    	//	Get sort data.
    	String sortValue = event.getParameter("value");
    	String sortState = event.getParameter("state");

    	// Retrieve cached data.
    	String cacheName = getCopyThresholdsPageCacheName(currentTargetName,
    													  currentTargetType);
    	// The cache is keyed by target name and type, so each target's copy-thresholds table keeps
    	// its own selection and sort.
    	HashMap cacheData = (HashMap) getCachedObject(context, cacheName);

    	//	If cache data exists, get data list object.
    	if (cacheData != null)
    	{
    		GenDataObjectList list =
    			(GenDataObjectList) cacheData.get("tableDataKey");

            //	Get selected row parameter.
            String tableLengthString =
                event.getParameter("selectedTargetsTable:length");

            // Selection and radio state are copied into the cache only when the table length was
            // submitted. A non-numeric length makes parseInt throw.
            if (tableLengthString != null &&
                tableLengthString.trim().length() > 0)
            {
                //	Mark selected row.
                String selectedString = "";
                String radioButtonSelection = "";
                int selected = -1;
                int counter = 0;
                int tableLength = Integer.parseInt(tableLengthString);

                // Rows are looked up by the submitted index before the new sort is applied, so
                // index i must still match the order the table was rendered in. The list must hold
                // at least tableLength rows.
                for (int i = 0; i < tableLength; i++)
                {
                    selectedString =
                        event.getParameter("selectedTargetsTable:" +
                                           "selected:" +
                                           i);
                    radioButtonSelection =
                        event.getParameter("selectedTargetsTable:" +
                                           "copyOptionRadioButton:" +
                                           i);

                    // Each row's selected flag is reset to "false" first, so rows absent from the
                    // request never stay marked.
                    DictionaryData rowData =
                        (DictionaryData) list.getItem(i);

                    //  Initialize the selected row flag.
                    rowData.updateValue(null,
                                        "selected",
                                        "false");

                    //  Mark the selected row.
                    if (selectedString != null &&
                        selectedString.trim().length() > 0)
                    {
                        // A row is marked only when its own selected parameter carries its own
                        // index.
                        selected = Integer.parseInt(selectedString);

                        //  Mark the selected row.
                        if (selected == i)
                        {
                            rowData.updateValue(null,
                                                "selected",
                                                "true");
                        }
                        else
                        {
                            rowData.updateValue(null,
                                                "selected",
                                                "false");
                        }
                    }
                    else
                    {
                        //  No row selected.
                        rowData.updateValue(null,
                                            "selected",
                                            "false");
                    }

                    //	If radio button selection exists, reset corresponding
                    //	radio button selection in cache.
                    if (radioButtonSelection.equals("0"))
                    {
                        // "0" chooses copying common settings and "1" copying all. Any other value
                        // keeps the row's previous choice.
                        rowData.updateValue(null,
                                            "selectCopyCommon",
                                            new Boolean("true"));
                        rowData.updateValue(null,
                                            "selectCopyAll",
                                            new Boolean("false"));
                    }
                    else if (radioButtonSelection.equals("1"))
                    {
                        rowData.updateValue(null,
                                            "selectCopyCommon",
                                            new Boolean("false"));
                        rowData.updateValue(null,
                                            "selectCopyAll",
                                            new Boolean("true"));
                    }
                }
            }

    		//	Do the sort.
            int columnIndex = getSortColumn(sortValue);
            //	Get reverse order value.
            boolean	ascending = !getSortState(sortState);

            // A non-blank state sorts in the opposite direction of getSortState. A blank or
            // missing state falls back to the list's default order for that column.
            if ((sortState != null) &&
                (!"".equals(sortState.trim())))
                //	If toggle state is reverse order.
            {
                list.sort(columnIndex, ascending);
            }
            else
            {
            	//	else use default sort order.
                list.sort(columnIndex);
            }

			//	Set data list to beginning of list.
        	list.setStart(0);

        	//  Check the maximum value.
        	if (list.getMax() > list.getBlockSize())
        	{
        		// Paging fields are written only when the list holds more rows than one block. For
        		// example, max 45 and block size 20 store blockSize "20", minValue "1", maxValue
        		// "45" and value "1" (start 0 plus 1). A list that fits one block leaves any
        		// earlier values in the cache untouched.
        		cacheData.put("blockSize", list.getBlockSize() + "");
	        	cacheData.put("minValue", "1");
	        	cacheData.put("maxValue", list.getMax() + "");
	        	cacheData.put("value", (list.getStart() + 1) + "");
        	}

        	// Column data is stored after sorting, so the header reflects the new sort column and
        	// direction.
        	cacheData.put("column", list.getColumnData());
            //	Put modifed list data object back in cache data object.
            cacheData.put("tableDataKey", list);
    	}
    	else
    	{
    		// With no cached table, the sort request is handed to doLoad through page properties
    		// instead.
    		page.setProperty("value", sortValue);
    		page.setProperty("state", sortState);
    	}

    	//	Finally, run doLoad handler code.
        return doLoad(context,
                      page,
                      event);
    }

    /**
     * Builds the pending-changes summary for the current target. The "node" key is "okNode" or
     * "errNode" and selects which branch renders. On error, errMsg carries the SQL exception
     * message.
     */
    public static DataObject getPendingChangesData(RenderingContext context,
        String namespaceURI, String name)
     {

        if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.getPendingChangesData(): IN");


        //Get the objects needed
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        ServletContext servletContext = (ServletContext)bajaContext.getService(
            ServletContext.class, null);
        HttpServletRequest request =
            bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);

        //Get the current target properties
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");

        //Get the resource bundle
        ResourceBundle rb;
        rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

        DictionaryData data = new DictionaryData();

        new GenDataObjectList(true);


        //Get the number of pending changes
        int numberOfPendingChanges = 0;

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        // A non-null ex after the call switches the result to the error branch.
        Exception ex = null;

        ResultSet result = null;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

        try
        {
            String query =
                "begin emd_mntr_baseline.get_number_of_pending_changes(?,?,?); " +
                "end; ";

            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement) conn.prepareCall(query);

            stmt.clearParameters();
            stmt.setString(1,
                           targetName);
            stmt.setString(2,
                           targetType);
            stmt.registerOutParameter(3,
                                      java.sql.Types.NUMERIC);
            stmt.execute();

            // getInt returns 0 when the procedure leaves the out parameter as SQL NULL.
            numberOfPendingChanges = stmt.getInt(3);



        } catch (SQLException e) {
            ex = e;
            m_log.error("Error while getting number of pending changes");
            m_log.error(e.getMessage(),
                        e);
        }
        finally
        {
            JDBCUtil.close(stmt,
                           result);
        }

        if (ex == null)
        {
           data.put("node",
                    "okNode");
           data.put("numberOfPendingChanges",
                    (new Integer(numberOfPendingChanges)).toString());
           data.put("numberOfPendingChangesText",
                    rb.getString("NUMBER_OF_PENDING_CHANGES"));

          //Set the hyperlink for looking at the details of the pending changes
           HashMap pageProperties = new HashMap(2);
           pageProperties.put("target",
                              targetName);
           pageProperties.put("type",
                              targetType);
           HashMap queryParams = new HashMap(1);
           queryParams.put("event",
                           "doLoad");
           // The link reopens the pending changes page for the same target with event=doLoad, so
           // that page loads its own data.
           String metricThresholdsPendingChangesPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricThresholdsPendingChanges");
           String metricThresholdsPendingChangesPageURL = URLUtil.getURL(metricThresholdsPendingChangesPageName,
                                                                                           pageProperties,
                                                                                           queryParams);
           data.put("numberOfPendingChangesDestination",
                    metricThresholdsPendingChangesPageURL);
        }
        else
        {
           data.put("node",
                    "errNode");
           data.put("errMsg",
                    (ex.getMessage()));
        }


        if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.getPendingChangesData(): OUT");
        return data;
     }



     /**
      * Builds the threshold-update details view for one operation, identified by the page's
      * operationGuid. The page property mode is required.
      */
     public static DataObject getThresholdData(RenderingContext context,
        String namespaceURI, String name)
     {

        if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.getThresholdData(): IN");


        //Get the objects needed
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        ServletContext servletContext = (ServletContext)bajaContext.getService(
            ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);

        //Get the resource bundle
        ResourceBundle rb;
        rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);

        DictionaryData data = new DictionaryData();

        //Create an empty data object list for the table data
        GenDataObjectList list = new GenDataObjectList(false);

        //Get the return page name and destination
        String returnPageName = "";
        String returnPagePath = "";
        String returnPageDestination = "";

        //Get the current target properties
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");

        //Get the operation Guid
        String operationGuid = page.getProperty("operationGuid");

        //Get the agent name
        String agent = page.getProperty("agent");

        //Get the mode
        String mode = page.getProperty("mode");

        //Get the page header
        String header = rb.getString("VIEW_DETAILS_HEADER");

        //Set the page header
        data.put("header", header);

        //Set the page title
        data.put("title", MntrUtil.getFormattedPageTitle(request, header));

        //Set the header message and return page name depending on the mode we are in
        String text = "";
        String updateTargetName = "";
        // Only pendingChangesFrom, pendingChangesTo and pastChanges are handled. Any other mode
        // leaves the header message and return page name empty.
        if (mode.equals("pendingChangesFrom")) {
          updateTargetName = page.getProperty("destinationTargetName");
          // The message arguments are the agent, then a target name. Only this mode uses the
          // destination target in the text.
          text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PENDING_FROM_TEXT"), new Object[]{agent, updateTargetName});
        }
        else if (mode.equals("pendingChangesTo")) {
          updateTargetName = page.getProperty("sourceTargetName");
          text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PENDING_TO_TEXT"), new Object[]{agent, targetName});
        }
        else if (mode.equals("pastChanges")) {
          updateTargetName = page.getProperty("sourceTargetName");
          text = MessageFormat.format(rb.getString("THRESHOLD_DATA_PAST_TEXT"), new Object[]{agent, targetName});
        }
        data.put("headerMessage",
                  text);

        //Set the url of the "Return" button
        HashMap pageProperties = new HashMap(2);
        pageProperties.put("target",
                           targetName);
        pageProperties.put("type",
                           targetType);
        HashMap queryParams = new HashMap(1);
        queryParams.put("event",
                        "doLoad");
        // Both pending modes return to the pending changes list, and pastChanges returns to the
        // past changes list.
        if (mode.equals("pendingChangesFrom") || mode.equals("pendingChangesTo")) {
          returnPageName = "monitoring/metricThresholdsPendingChanges";
        }
        else if (mode.equals("pastChanges")) {
          returnPageName = "monitoring/metricThresholdsPastChanges";
        }
        returnPagePath = BajaUtil.getServletContextPath(bajaContext, returnPageName);
        returnPageDestination = URLUtil.getURL(returnPagePath,
                                               pageProperties,
                                               queryParams);
        data.put("okButtonDestination",
                 returnPageDestination);

        //Get the threshold information for the table data
        OracleConnection        conn     = null;
        OracleCallableStatement stmt     = null;
        Exception               ex       = null;

        ResultSet thresholdData = null;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

        try
        {
            String query =
                "begin emd_mntr_baseline.get_threshold_update_data(?,?,?); " +
                "end; ";

            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement) conn.prepareCall(query);

            stmt.clearParameters();
            stmt.setString(1,
                           operationGuid);
            stmt.setString(2,
                           targetType);
            stmt.registerOutParameter(3,
                                      oracle.jdbc.driver.OracleTypes.CURSOR);
            stmt.execute();

            thresholdData = stmt.getCursor(3);

        } catch (SQLException e) {
            ex = e;
            m_log.error("Error while getting threshold data");
            m_log.error(e.getMessage(),
                        e);
        }
        finally
        {
            // The cursor is closed here, before getRepThrData runs, and it is not passed on. The
            // procedure call's success or failure only picks okNode or errNode.
            JDBCUtil.close(conn,
                           stmt);
            JDBCUtil.close(thresholdData);
        }

        // Table rows are filled only after the procedure call completed without a SQLException.
        if (ex == null)
        {
           data.put("node",
                    "okNode");

          getRepThrData(bajaContext, page, data, list);
        }
        else
        {
           data.put("node",
                    "errNode");
           data.put("errMsg",
                    (ex.getMessage()));
        }

        if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.getThresholdData(): OUT");
        return data;
    }


    /**
     * Builds the redirect after a copy operation from the request's target, type and copyMode
     * parameters. copyMode must be present. With no message and copyTo, it goes straight to the
     * manage metrics page and leaves the session cache alone. Otherwise the outcome is stored
     * under "pageErrorCache" with a Long.MAX_VALUE lifetime, so the next page can display it.
     */
    private static PageForward forwardToPage(
        PageInfo pageInfo,
        String updateSucceeded,
        String messageBoxHeader,
        String messageBoxText)
    {
    	HttpServletRequest request = pageInfo.getServletRequest();
    	HttpSession session = request.getSession();
    	ServletContext context = pageInfo.getServletContext();
    	DictionaryData cacheData = null;
    	String returnPageURL = "";
    	HashMap pageProperties = new HashMap(2);
        HashMap queryParameters = new HashMap(1);

        queryParameters.put("event", "doLoad");
        // The trailing slash joins the console servlet path to the relative UIX URL built below.
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context) +
          "/";

    	//	Get target name, type and copy mode.
    	String currentTargetName =
    		request.getParameter("target");
    	String currentTargetType =
    		request.getParameter("type");
    	String copyMode =
    		request.getParameter("copyMode");

    	//	Set return page target name and type.
    	pageProperties.put("target", currentTargetName);
    	pageProperties.put("type", currentTargetType);

    	//	If there is no message to show and the mode is copy to.
    	if (messageBoxHeader == null &&
    		messageBoxText == null &&
    		copyMode.equals("copyTo"))
        {
    		//	Forward to manage metrics page.
            returnPageURL =
                consoleServletPath +
                URLUtil.getUixURL(request,
                                  pageInfo.getServletResponse(),
                                  context,
                                  "monitoring/manageMetrics",
                                  pageProperties,
                                  queryParameters);
            return new PageForward(returnPageURL, true);
        }
    	else
    	{
    		//	Get page error message data from cache.
    		//	If null, create data object to hold values.
    		cacheData = (DictionaryData) getCachedObject(context,
                                                         session,
                                                         "pageErrorCache");
            // An existing cache entry is reused, so keys set by earlier requests survive alongside
            // the new status.
            if (cacheData == null)
            {
                cacheData = new DictionaryData();
            }

    		//	Update cache with success/failure message.
    		cacheData.put("updateSucceeded", updateSucceeded);

    		// updateSucceeded must be non-null. Only "true" or "false" add message keys. Any other
    		// value stores just the flag.
    		if (updateSucceeded.equals("true"))
    		{
    			cacheData.put("updateMessage", messageBoxHeader);
    			cacheData.put("updateSucceededMessage", messageBoxText);
    		}
    		else if (updateSucceeded.equals("false"))
    		{
    			cacheData.put("updateMessage", messageBoxHeader);
    			cacheData.put("updateFailedMessage", messageBoxText);
    		}

            //	Update session cache.
            setCachedObject(context, session, "pageErrorCache",
                            cacheData,
                            Long.MAX_VALUE);
    	}

        //  If copy to, then return to manage metrics table.
        if (copyMode.equals("copyTo"))
        {
        	// copyTo returns to the manage metrics table and copyFrom to the edit thresholds page.
        	// Any other copyMode leaves the URL empty.
        	returnPageURL =
        		consoleServletPath +
        		URLUtil.getUixURL(request,
                              	  pageInfo.getServletResponse(),
                              	  context,
                                  "monitoring/manageMetrics",
                                  pageProperties,
                                  queryParameters);
        }
        else if (copyMode.equals("copyFrom"))
        {
        	returnPageURL =
        		consoleServletPath +
        		URLUtil.getUixURL(request,
                              	  pageInfo.getServletResponse(),
                              	  context,
                                  "monitoring/editMetricThresholds",
                                  pageProperties,
                                  queryParameters);
        }

        return new PageForward(returnPageURL, true);
    }


   /**
    * isValidTarget()
    * Procedure that determines if the user has privileges on the target selected.
    *
    * @param targetName    The target name
    * @param targetType    The target type
    * @param bajaContext   The base context
    * @return int
    */
   public static int isValidTarget(String           targetName,
                                    String           targetType,
                                    BajaContext      bajaContext)
   {
       if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.isValidTarget(): IN");

       // -1 is returned only if neither the call nor the error path assigns a value. In practice
       // one of them always does.
       int isValidTarget = -1;

       OracleConnection        conn     = null;
       OracleCallableStatement stmt     = null;
       Exception               ex       = null;
       ResultSet               result   = null;

       ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

       try
       {
           String query =
                 "begin emd_mntr_baseline.is_valid_target(?,?,?); " +
                 "end; ";


           conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
           stmt = (OracleCallableStatement) conn.prepareCall(query);

           stmt.clearParameters();
           stmt.setString(1,
              targetName);
           stmt.setString(2,
              targetType);
           stmt.registerOutParameter(3,
              java.sql.Types.NUMERIC);
           stmt.execute();

           // A SQL NULL result is read as 0.
           isValidTarget = stmt.getInt(3);

       } catch (SQLException e) {
           ex = e;
           m_log.error("Error while checking for target/privileges validity");
           m_log.error(e.getMessage(),
                       e);
           // On a database error this returns 3 instead of throwing. The exception is only logged.
           // Any other exception type propagates to the caller.
           isValidTarget = 3;
       }
       finally
       {
           JDBCUtil.close(stmt,
                          result);
       }

       if (m_log.isDebugEnabled())
                 m_log.debug("MetricThresholdsDataObject.isValidTarget(): OUT");

       return(isValidTarget);
   }
}
