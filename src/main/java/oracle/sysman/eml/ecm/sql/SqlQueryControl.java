package oracle.sysman.eml.ecm.sql;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * Controller used for executing a query on the database and
 * showing the results and the associated query form.
 */

public class SqlQueryControl extends PageHandler {

    /**
     * The query runs again on doSql, on no event, or when the session bean has no result yet. Goto
     * and sort are applied after that step, so they never act on a missing result.
     */
    protected PageForward prepareData(PageInfo pageInfo)
         throws ServletException, IOException
     {
        pageInfo.setFileName("/ecm/sql/sqlQuery.jsp");

        HttpServletRequest request = pageInfo.getServletRequest();

        SqlQueryBean sqlBean = (SqlQueryBean)getBean(pageInfo,
                                                     request);

        // what event came into the bean?
        String event = request.getParameter("event");

        // default event is 'doSql', which is to do the query,set view back to start
        if (   ((event == null)                    ||
                (event.equals("doSql"))            ||
                (sqlBean.getSqlQueryResult() == null))
           )
        {
            // Re-running also resets the first visible row to 0, or to -1 when there is no result.
            sqlBean.execQuery();
        }

        // was there event, and was it for things that required a tableUI
        if (event != null) {

            // Any other event changes nothing beyond what execQuery did above.
            if (event.equals("goto")) {
                onGoto(sqlBean, request);
            } else if (event.equals("sort")) {
                onSort(sqlBean, request);
            }
        }
        // Help topic for the jsp
        try
        {
            // A missing help topic is only traced; the page is still prepared.
            OnlineHelp.setJSPHelpTopic(pageInfo);
        }
        catch (HelpNoTopicFoundException h)
        {
            Trace.diagnostic(h.getMessage());
        }



        return super.prepareData(pageInfo);
    }

    /**
     * Return the correct bean for the session.
     * loads up the bean stored in the session, or creates a new one,
     * then saves the request parameter into it
     *
     * @param pageInfo provides access to the query parameter.
     * @param request the HTTP request.
     * @return the bean in the Session.
     */
    protected Object getBean(PageInfo pageInfo,
                             HttpServletRequest request) {

        // getSession(true) creates a session if needed. The bean, and with it the last query
        // result, is therefore kept across all requests of that session.
        HttpSession session = request.getSession(true);
        SqlQueryBean bean = (SqlQueryBean)session.getAttribute(
                    "oracle.sysman.eml.ecm.sql.sqlQueryBean");

        if (bean == null) {
           //Session contained no bean for this query, so make a new one
           bean = new SqlQueryBean();
           session.setAttribute("oracle.sysman.eml.ecm.sql.sqlQueryBean",
                                bean);
        }



        // Set the bean parameters from the page info
        bean.setPageInfo(pageInfo);

		//If there is a query    text parameter set it into the bean.
        //Used when you click the back button from the search result page.
        String sqlQueryText = (String)pageInfo.getQueryParams().get("sqlQueryText");
        // Overwritten on every request, with null when the parameter is absent. A goto or sort
        // request without it leaves null text beside the earlier result.
        bean.setSqlQueryText(sqlQueryText);

       //Set the resource bundle in the bean so that we can create localized error messages.
        String clientBundleName = request.getParameter("ecmClientBundle");
        // The bundle is replaced only when a non-empty name is sent; otherwise the one from an
        // earlier request in the session stays.
        if(clientBundleName != null && !clientBundleName.equals(""))
            bean.setClientBundle(NLSUtil.getBundle(clientBundleName, request));


        //Set the context path in the bean so it is available for all of the tags.
        String srvCtxPath=
        (request.getContextPath()
        + request.getServletPath()
        + "/");//href requires ending '/'

        // For example, context "/em" and servlet "/console" give "/em/console/", to which relative
        // links such as getExportSearch are appended.
        bean.setContextPath(srvCtxPath);



        //Set the resource bundle in the request to make it availble for all of the tags.
        request.setAttribute("searchResourceBundle", new BundleDataObject(NLSUtil.getBundle(SearchResourceBundle.class.getName(),request)));
        // for backward link compatiblity with query.jsp in search
        request.setAttribute("defaultBean", bean);

        return bean;
    }

    /**
     *	Show a specified query result row in the result table.
     *
     * @param bean the bean containing the sql query results.
     * @return nothing
     */
    protected void onGoto(SqlQueryBean bean,
                          HttpServletRequest request) throws ServletException,
                                                             IOException {

        //Get the SqlQueryResultUI instance out of the bean so we can modify it.
        SqlQueryResultUI tableUIDataSource = bean.getSqlQueryResult();

        //request.getParameter("value") returns a String value containing
        //the desired UI row number.  Strings "1".."n".
        String value = request.getParameter("value");

        // A missing or empty value leaves the view unchanged. A non-numeric one makes parseInt
        // throw NumberFormatException out of the handler.
        if ((value != null) && (!value.equals(""))) {
            //The desired row number comes over as a string  "1".."n".
            //convert to an int from 0..
            int tempRow = Integer.parseInt(value);
            // UI row "1" becomes index 0, "10" becomes 9.
            tempRow--;

            //Set the desired row number in the SqlQueryResultUI so that
            //it will show rows tempRow to tempRow + scrollingPage
            tableUIDataSource.setIndexOfFirstVisibleRow(tempRow);
        }

    }

    /**
     * Sort the query results by the given column.
     *
     * @param bean the bean containing the sql query results.
     * @return nothing.
     */
    protected void onSort(SqlQueryBean bean,
                          HttpServletRequest request) throws ServletException,
                                                             IOException {

        //Get the SqlQueryResultUI instance out of the bean so we can modify it.
        SqlQueryResultUI tableUIDataSource = bean.getSqlQueryResult();

        //Get the SqlQueryResult instance that contains the query results.
        //Note: SqlQueryResultUI.getTwoDDataSource()
        //returns a oracle.cabo.ui.data.TwoDDataSource which is automatically set
        //to the SqlQueryResult instance when the SqlQueryResultUI is created
        //so a side effect does occur here on the SqlQueryResult.
        SqlQueryResult sqlQueryResult =
                         (SqlQueryResult)tableUIDataSource.getTwoDDataSource();

        //If sorting, get the column the user wants to sort.
        String value = request.getParameter("value");

        // A missing or empty value skips sorting. The column index is used as sent, starting at
        // "0".
        if ((value != null) && (!value.equals(""))) {
            //The desired column comes over as a string "0" .. "n".
            int sortColumn = Integer.parseInt(value);

            //request.getParameter("state") returns a String value of either
            //"ascending","descending" or null.
            String state = request.getParameter("state");

            //The sort order flag is false only when the state is "ascending".
            boolean sortOrder = (state == null) || !state.equals("ascending");

            //Sort by the column.
            sqlQueryResult.sort(sortColumn,
                                sortOrder);

            //Reset to the top of the new sort order.
            if (tableUIDataSource.getIndexOfFirstVisibleRow() != -1) {
               // -1 marks a view with no result, so only a view that shows rows is moved back to
               // the first row.
               tableUIDataSource.setIndexOfFirstVisibleRow(0);
            }
        }

    }

    /**
     * File where doGet and doPost direct the request.  the default if none specified
     * @return "ecm/sql/sqlQuery.jsp"
     */
     protected String getDefaultPage()
    {
      // Unlike the file name set in prepareData, this path has no leading slash.
      return "ecm/sql/sqlQuery.jsp";
    }

   /**
    * This is a rewrite of PageHandler.handleRequest
    * flow control.
    *
    * @param path the path of this request.
    * @param properties the properties of this request.
    * @param queryParams the query parameters of this request.
    * @param context the servlet context of this request.
    * @param request the HTTP request.
    * @param response the HTTP response.
    *
    * @throws ServletException
    * @throws IOException
    * @return PageForward the forward returned by validate, handleEvent or prepareData; <code>null</code> if the page was rendered
    */
     public PageForward handleRequest(String path, Map properties, Map queryParams, ServletContext context, HttpServletRequest request, HttpServletResponse response )
     throws IOException, ServletException
    {
        long tmpTime = 0;
        PageForward pageForward = null;

         //----------------------------------------------------------------------------------------------------
         // Normal processing of an HTTP request:
         // 1) validate
         // 2) handleEvent
         // 3) prepareData
         // 4) render


         // Package up all the request stuff in a PageInfo structure to simplify passing it
         // around without losing the information or having to refetch it a lot of times
         PageInfo pageInfo = new PageInfo( path, properties, queryParams, context, request, response );

         //----- Validate HTTP request -----//
         try
         {
            // Each stage runs only while no forward exists, so the first non-null forward skips
            // every later stage, rendering included.
            pageForward = validate( pageInfo ); // validate the request


            //--- Handle event logic ---//
            if (pageForward == null)
            {
                pageForward = handleEvent( pageInfo );
            }

            //--- Prepare data ---//

            if( pageForward == null) // via validate or handleEvent
            {
                pageForward = prepareData( pageInfo );
            }

            //--- Render page ---//

            if( pageForward == null )   // via validate, handleEvent, or prepData
            {
                render( pageInfo );
                // no pageForward
            }
        }
        finally
        {
            // Runs even when a stage throws; the exception still propagates after cleanup.
            cleanup( pageInfo );
        }

        return pageForward; // null if render has executed
    }

  }
