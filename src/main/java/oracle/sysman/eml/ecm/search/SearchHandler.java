package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.PatchWizardHandler;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;

public class SearchHandler
{
    /**
     * Line width, in characters, used to wrap the generated SQL for the SQL page.
     */
    public static final int S_SQL_WIDTH = 120;

    /**
     * SearchHandler.doSearch:
     * Precondition -
     * Postcondition - A PageEvent handler for the placeholder page.
     *                 It is called on every page to check if the search condition has
     *                 been entered.  If no, go show prompt page.
     *                 Otherwise, save selections on the prompt page, and do search() to
     *                 display lookup results.
     *                 The event handler here is initiated from two callers:
     *                 1. go to search prompt page. In this case, 'init' property of the page
     *                    will be "true".
     *                 2. go back from lookup screen to search prompt page. This is initiated by doing
     *                    prevPage() in the searchLookup handler.  In this case, 'init' property
     *                    of the page will be stored as false in the searchLookup handler.
     * @param context The baja context.
     * @param page The HTML page that the event occurs.
     * @param event The PageEvent object.
     * @return An EventResult instance.
     */
    public static EventResult doSearch(final BajaContext context,
                                       final Page page,
                                       final PageEvent event)
    {
        EventResult res = null;

        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        boolean exists = SearchObject.exists(httpSess);

        String isInit = page.getProperty("INIT");

        try
        {
            OnlineHelp.setSearchHelpTopic(context, page);
        }
        catch(HelpNoTopicFoundException h)
        {
            Trace.println(h.getMessage());
        }

        /*
         *  If this is the CSA Clients search, then ensure the doSearch property is set
         *   to true and a new search object is created so that lookup always returns
         *   updated resuls.
         */
        if ((page.getName()).equals("ecm/search/searchCSAClients"))
        {
            // The CSA clients page shows the prompt without searching on its first visit or on an
            // explicit init. On init a new search object is created so the lookup never reuses
            // stale results.
            if (!exists || (isInit.equals("true")))
            {
                page.setProperty("doSearch", "true");
                if (isInit.equals("true"))
                {
                    SearchObject.createNew(httpSess);
                }
                // INIT is cleared so that the next event on this page runs the search.
                page.setProperty("INIT", "false");
                res = new UIEventResult(page);
                return res;
            }
        }

        // From here on the page shows results, not the prompt.
        page.setProperty("doSearch", "false");

        /*
         *  Now get an instance of the sobj.
         */
        SearchObject sObj = SearchObject.getHandle(httpSess);

        /* get default connection */
        boolean viewOnlyConnection = !"ecm/patch/patchAddMultipleHosts".equals(page.getName());
        Connection conn = EcmSessionUtil.getConnection(context, viewOnlyConnection);

        /* decode properties of page */
        PageUtil.decodePageProperties(page);
        // New results always start at the first row.
        page.setProperty("rowNum", "1");

        /* now do search */
        sObj.setLookupResults(null);

        /* store user search selections into SearchObject */
        res = saveSearchSelections(context, sObj, event, page);


        // The lookup runs only when the selections passed validation. Otherwise the error result
        // is returned as is.
        if (res == null)
        {
          res = doLookup(context, conn, sObj, page);
        }

        // A null result means the lookup found rows within the limit, so the results page is
        // shown.
        if(res == null)
        {
          page.setProperty("INIT", "false");
          res = new UIEventResult(page);
        }

        return res;
    }


    /**
     * SearchHandler.saveSearchSelections:
     * Precondition -
     * Postcondition - save user's selections on the search prompt page to a Search Object.
     *                 This method will validate on DATETIME and NUMBER filters.
     *                 If validation fails, it will show an error message.  Otherwise, return null.
     * @param context The baja context.
     * @param sobj The Search Object.
     * @param event A PageEvent instance.
     * @param page A HTML page that the event occurs.
     * @return An EventResult instance.
     */
    public static EventResult saveSearchSelections(final BajaContext context,
                                                   final SearchObject sobj,
                                                   final PageEvent event,
                                                   final Page page)
    {
        EventResult res = null;
        String value = null;

        if (null != event.getParameter("defDir"))
        {
            HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
            PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

            String defDir = (String) event.getParameter("defDir");
            pwo.setDefaultDirectory(defDir);
        }

        /* get filters from event, then set into Search Object */
        sobj.clearFilters();

        // When original column keys exist they take precedence and are written back, so the column
        // set is restored before filters are rebuilt.
        String[] colkeys = sobj.getOrigColumnKeys();
        if (sobj.getOrigColumnKeys() == null)
        {
            colkeys = sobj.getColumnKeys();
        }
        else
        {
            sobj.setColumnKeys(colkeys);
        }

        if (colkeys != null)
        {
            /* for each filter */
            for (int i = 0; i < colkeys.length; i++)
            {
                /* get user input on *_op pulldown, and *_val edit field */
                String operatorKey = (String) sobj.getColumnListInfo(colkeys[i], "filterOp");
                String valueKey = (String) sobj.getColumnListInfo(colkeys[i], "filterVal");

                if (operatorKey != null)
                {
                    /* now we need to add filter, first get user input, then add. */
                    if (operatorKey.equals("OPT_BETWEEN"))
                    {
                        /* for between filter, values are stored into two keys, begin date and end date, in the column info */
                        String beginKey = SearchObject.getFirstKey(valueKey);
                        String endKey = SearchObject.getSecondKey(valueKey);

                        /* get user input on begin date and end date, and save to search object */
                        String beginVal = event.getParameter(beginKey);
                        String endVal = event.getParameter(endKey);

                        /* set the date strings into sobj */
                        sobj.setDisplayBeginDate(beginVal);
                        sobj.setDisplayEndDate(endVal);

                        /* also validate dates, save into SearchOject as long and time stamp */
                        res = validateDates(context, sobj, beginVal, endVal, page);

                        /* now read from sobj... */
                        beginVal = sobj.getTSBeginDate();
                        endVal = sobj.getTSEndDate();

                        // Operator and value for a range filter are rebuilt from the timestamps
                        // stored in sobj, not from the strings the user typed.
                        operatorKey = SearchObject.getBetweenOperator(beginVal, endVal);
                        value = SearchObject.getBetweenValues(beginVal, endVal);
                    }
                    else if (operatorKey.equals("OPT_ENUMERATION"))
                    {
                        String valueFormat = (String) sobj.getColumnListInfo(colkeys[i],
                                                                             "valFormat");

                        // convert operator to uniformed format
                        operatorKey = SearchObject.getEnumerationOperator(valueFormat);
                        value = event.getParameter(valueKey);
                    }
                    else
                    {
                        // Here operatorKey names the request parameter that holds the operator the
                        // user picked. It is replaced by that parameter's value.
                        operatorKey = event.getParameter(operatorKey);
                        value = event.getParameter(valueKey);
                    }

                    sobj.addFilter(colkeys[i], operatorKey, value);
                }
            }
        }

        // filters are set; if the dates were valid, also check numeric comparison input
        if (res == null)
        {
            res = validateNumber(context, event, page);
        }

        return res;
    }

    /**
     * validateNumber
     *
     * verify if a value is a number for <, <=, > or >= operator
     * return error UIEventResult for INIT if value is not a number
     *
     * @param BajaContext context
     * @param PageEvent event
     * @param Page page
     *
     * @return EventResult - error UIEventResult or null
     */
    private static EventResult validateNumber(final BajaContext context,
                                              final PageEvent event,
                                              final Page page)
    {
        EventResult res = null;

        // The check reads the fixed parameters valueText and valueQuery, whatever column keys the
        // search object has.
        String value = event.getParameter("valueText");
        if (value != null && value.trim().length() > 0)
        {
            String choice = event.getParameter("valueQuery"); // selected operator
            if (choice.equals("OPT_LT_TEXT_NUM") || // '<' operator
                choice.equals("OPT_LTE_TEXT_NUM") || // '<=' operator
                choice.equals("OPT_GT_TEXT_NUM") || // '>' operator
                choice.equals("OPT_GTE_TEXT_NUM")) // '>=' operator
            {
                try
                {
                    // Only whole numbers within int range pass. For example, "12.5" and
                    // "3000000000" both raise an error.
                    Integer.parseInt(value);
                }
                catch (Exception nfe)
                {
                    page.setProperty("INIT", "false");

                    Object[] arg = { NLSUtil.getBundle(searchResourceBundleClass.getName(),
                                                       context.getServletRequest()).getString(choice) };

                    res = EcmSessionUtil.createErrorMessage(page,
                                                            "valueText",
                                                            NLSUtil.getBundle(searchResourceBundleClass.getName(),
                                                                              context.getServletRequest()).getString("ERRHDR_INVNUMBER"),
                                                            MessageFormat.format(NLSUtil.getBundle(searchResourceBundleClass.getName(),
                                                                                                   context.getServletRequest()).getString("ERR_INVNUMBER"),
                                                                                 arg), null);
                }
            }
        }

        return res;
    }

    /**
     * SearchHandler.validateDates:
     * Precondition -
     * Postcondition - validate the dates provided on search prompt page.
     *                 If one of them is invalid, show an error message.
     *                 Otherwise save the long values of dates to the Search Object.
     * @param context The baja context.
     * @param sobj The Search Object.
     * @param since The begin date string.
     * @param until The end date string.
     * @param page The Page object that the error messaege will be shown.
     * @return An EventResult instance for the error message.
     */
    private static EventResult validateDates(final BajaContext context,
                                             final SearchObject sobj,
                                             final String since,
                                             final String until,
                                             final Page page)
    {
        EventResult res = null;
        Date sinceDt = null;
        Date untilDt = null;
        ResourceBundle rb = NLSUtil.getBundle(ecmResourceBundleClass.getName(),
                                              context.getServletRequest());
        ResourceBundle patch_rb = NLSUtil.getBundle(patchResourceBundleClass.getName(),
                                                    context.getServletRequest());
        Locale locale = context.getLocaleContext().getLocale();


        String retMsg = "";
        String chkDate = null;
        String time = null;
        long clrDate = -1;

        // Reset both timestamps to -1 first, so a blank or unparseable date never keeps a value
        // from an earlier search.
        sobj.setTSBeginDate(clrDate);
        sobj.setTSEndDate(clrDate);

        String dateFormat = Formatter.getDateTip(context);
        DateFormat client_df = DateFormat.getDateInstance (DateFormat.SHORT,
                                                           locale);

        // Non-lenient parsing rejects impossible dates such as 2/30 instead of rolling them into
        // the next month.
        client_df.setLenient(false);

        if (since != null && since.length() > 0)
        {
            try
            {
                sinceDt = client_df.parse(since);
                sobj.setTSBeginDate(sinceDt.getTime());
            }
            catch (ParseException e)
            {
                Object[] args = { since, dateFormat };

                String msg = rb.getString("XERR_INVDATEFORMAT");

                // Errors for both dates are concatenated into one message. chkDate ends up naming
                // the last field that failed, so the error is attached there.
                retMsg = retMsg + MessageFormat.format(msg, args) + " ";
                chkDate = "beginDate";
            }
        }

        if (until != null && until.length() > 0)
        {
            try
            {
                untilDt = client_df.parse(until);

                Calendar untilCal = Calendar.getInstance(locale);
                untilCal.setTime(untilDt);
                // Set date to 23:59:59 for inclusive range
                untilCal.set(Calendar.HOUR_OF_DAY, 23);
                untilCal.set(Calendar.MINUTE, 59);
                untilCal.set(Calendar.SECOND, 59);
                untilDt = untilCal.getTime();
                sobj.setTSEndDate(untilDt.getTime());
            }
            catch (ParseException e)
            {
                Object[] args = { until, dateFormat };

                String msg = rb.getString("XERR_INVDATEFORMAT");

                retMsg = retMsg + MessageFormat.format(msg, args) + " ";
                chkDate = "endDate";
            }
        }


        // The order check runs only when both dates parsed. Its message replaces any earlier text,
        // and it always points at the end date.
        if (sinceDt != null && untilDt != null)
        {
            if( sinceDt.getTime() > untilDt.getTime())
            {
                retMsg = patch_rb.getString("ERR_DATESEQ");
                chkDate = "endDate";
            }
        }

        // A non-empty message means at least one date failed. INIT is set to false so the prompt
        // page is redisplayed with the error instead of the results.
        if (retMsg != null && retMsg.trim().length() > 0)
        {
            page.setProperty("INIT", "false");

            res = EcmSessionUtil.createErrorMessage(page,
                                                    chkDate,
                                                    rb.getString("ERRHDR_INVDATE"),
                                                    retMsg, null);
        }

        return res;
    }

    /**
     * SearchHandler.tableGoto:
     * Precondition - On change page number.
     * Postcondition - handling user change page number on search result scree.
     * @param context The baja context.
     * @param page The page object that the event occurs.
     * @param event The PageEvent object.
     * @return An UIEventResult instance that has "rowNum" property set.
     */
    public static EventResult tableGoto(BajaContext context, Page page, PageEvent event)
    {
        UIEventResult res = null;

        try
        {
            // The table sends the new start row as its value attribute. It is kept as rowNum for
            // the next render.
            String startStr = (String) event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
            page.setProperty("rowNum", startStr);
            page.setProperty("INIT", "false");
            page.setProperty("doSearch", "false");

            
            /* If this is the Patch Wizard, then ensure selections are saved and there are no errors */
            if ((page.getName()).equals("ecm/patch/patchAddMultipleHosts"))
            {
              PatchWizardHandler.saveMultiHostSelections(context, page, event);
            }
            else if ((page.getName()).equals("ecm/search/searchCSAClients"))
            {
              CSAHandler.saveMultiClientSelections(context, page, event);
            }
        
            try
            {
                OnlineHelp.setSearchHelpTopic(context, page);
            }
            catch(HelpNoTopicFoundException h)
            {
                Trace.println(h.getMessage());
            }

            res = new UIEventResult(page);
            res.setProperty("event", event.getName());

            return res;
        }
        catch (Throwable t)
        {
            // The unexpected-error text is taken from the English messages bundle and names this
            // handler.
            Object[] arg = new Object[] { "tableGoto" };
            ResourceBundle eng_rb = NLSUtil.getBundle(ecmEnglishMessagesClass.getName(),
                                                      context.getServletRequest());
            String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);

            return EcmUtil.displayError(msg,
                                        EcmSessionUtil.getPreviousPage(context, page),
                                        t,
                                        context.getServletRequest());
        }
    }

    /**
     * SearchHandler.doSQLSearch:
     * Precondition - User clicked on the SQL button on search prompt page.
     * Postcondition - Save user selections to Search Object.  And open SQL screen.
     * @param context The baja context.
     * @param page The page object
     * @param event The PageEvent object.
     * @return An EventResult instance.
     */
    public static EventResult doSQLSearch(BajaContext context, Page page,
                                          PageEvent event)
    {
        EventResult res = null;

        /* destroy cached lookup result */

        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        SearchObject sobj = SearchObject.getHandle(httpSess);

        boolean viewOnlyConnection = !"ecm/patch/patchAddMultipleHosts".equals(page.getName());
        Connection conn = EcmSessionUtil.getConnection(context, viewOnlyConnection);

        sobj.setLookupResults(null);

        /* store user search selections into SearchObject */
        res = saveSearchSelections(context, sobj, event, page);

        if (res == null)
        {
            HttpServletRequest request = context.getServletRequest();
            // The SQL text is built from the saved selections and wrapped at S_SQL_WIDTH columns
            // for display.
            String sqlStr = SearchObject.getSearchSqlStmt(context, conn, sobj);
            String sqlURL = EcmSessionUtil.getSQLPage(context);

            if (sqlStr != null && sqlStr.length() > 0)
            {
                sqlStr = Formatter.formatSQL(sqlStr, S_SQL_WIDTH);
            }

             /*
             *  Save references to the current caller page.
             */
            String caller = page.getName();
            String init = page.getProperty("INIT");
            String rownum = page.getProperty("rowNum");

            String redirTo = null;

            // The query text is passed to the SQL page only when the search object carries SQL.
            // Otherwise the page opens with no query.
            if (sobj.getSql() != null)
            {
                HashMap hp = new HashMap();
                hp.put("pageName", "/ecm/sql/sqlQuery");
                hp.put("sqlQueryText", sqlStr);

                redirTo = URLUtil.getURL(sqlURL, hp, null, true);
            }
            else
            {
                redirTo = URLUtil.getURL(sqlURL, null);
            }

            Page newPage = RedirectUtils.getRedirectPage(redirTo);

            // Caller page, INIT and rowNum are kept in the session so the SQL page can return to
            // this search in the same state. Null values are not stored.
            String sessVal = "SEARCH_SQLCALLER";
            if (caller != null)
            {
                httpSess.setAttribute(sessVal, caller);
            }

            sessVal = "SEARCH_SQLCALLERINIT";
            if (init != null)
            {
                httpSess.setAttribute(sessVal, init);
            }

            sessVal = "SEARCH_SQLCALLERROWNUM";
            if (rownum != null)
            {
                httpSess.setAttribute(sessVal, rownum);
            }

            try
            {
                OnlineHelp.setSearchHelpTopic(context, newPage);
            }
            catch(HelpNoTopicFoundException h)
            {
                Trace.println(h.getMessage());
            }

            res = new UIEventResult(newPage);
        }

        // Reached only when validation failed. The prompt page stays up with the error.
        if(res == null)
        {
          page.setProperty("INIT", "false");
          try
          {
              OnlineHelp.setSearchHelpTopic(context, page);
          }
          catch(HelpNoTopicFoundException h)
          {
              Trace.println(h.getMessage());
          }

          res = new UIEventResult(page);
        }

        return res;
    }

    /**
     * SearchHandler.doLookup:
     * Precondition
     * Postcondition - Do search, put search results into Search Object.
     *                 If the max rows threshold is exceeded or nothing is found, show an info message.
     * @param context The baja context.
     * @param conn The database connection.
     * @param sobj The Search Object.
     * @param page The page that the result set will be shown
     * @return An EventResult with an info message, or null.
     */
    public static EventResult doLookup(BajaContext context, Connection conn,
                                       SearchObject sobj, Page page)
    {
        EventResult res = null;

        /* now do search */
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

        HttpServletRequest request = context.getServletRequest();

        try
        {
            // Results are cleared before querying, so an exception leaves no old rows behind.
            sobj.setLookupResults(null);

            ArrayList searchData = SearchObject.getSearchDataAll(context, page, httpSess, conn, sobj);

            if (searchData != null && searchData.size() > 0)
            {
                sobj.setLookupResults(searchData);

                ServletContext servletContext = (ServletContext) context.getService(servletContextClass, null);

                int maxRows = SearchUtil.getMaxNumRows(servletContext);

                // Results over the limit are still stored. An info message is added to tell the
                // user the list was cut at the maximum row count.
                if (searchData.size() > maxRows)
                {
                    String msg = SearchUtil.getMaxRowsExceededMsg(servletContext, request, null);

                    page.setProperty("INIT", "false");
                    res = EcmSessionUtil.createInfoMessage(page, "tabledata", "",
                                                               msg, null);

                }
            }
            else
            {
                Trace.println("No Search Data Found ");
                String msg = NLSUtil.getBundle(searchResourceBundleClass.getName(),
                                               request).getString("INFO_NORESULTS");
                page.setProperty("INIT", "false");

                res = EcmSessionUtil.createInfoMessage(page, "tabledata",
                                                       NLSUtil.getBundle(searchResourceBundleClass.getName(),
                                                                         request).getString("MSG_EMPTYSEARCH"), msg, null);
            }
        }
        catch (Exception e)
        {
            Trace.println(e.getMessage());
            String msg = NLSUtil.getBundle(searchResourceBundleClass.getName(),
                                           context.getServletRequest()).getString("ERR_SEARCH");
            page.setProperty("INIT", "false");

            res = EcmSessionUtil.createInfoMessage(page, "tabledata",
                                                   NLSUtil.getBundle(searchResourceBundleClass.getName(),
                                                                     context.getServletRequest()).getString("MSG_EMPTYSEARCH"), msg, e);
        }

        return res;
    }

    /**
     * SearchHandler.doSort:
     * Precondition - On user sort a table column, save the selections on the lookup result screen.
     * Postcondition -
     * @param context The baja context.
     * @param page The HTML page object
     * @param event The PageEvent instance.
     * @return An EventResult instance.
     */
    public static EventResult doSort(BajaContext context, Page page, PageEvent event)
    {
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        SearchObject sObj = SearchObject.getHandle(httpSess);

        // A plain EventResult carries the sort properties back to the table.
        EventResult res = new EventResult(page);

        /* decode properties of page */
        PageUtil.decodePageProperties(page);

        /*
         * Save the selections on this result screen.
         */

        EventResult saveRes = saveSearchSelections(context, sObj, event, page);

        /* If this is the Patch Wizard, then ensure selections are saved and there are no errors */
        if ((page.getName()).equals("ecm/patch/patchAddMultipleHosts"))
        {
          PatchWizardHandler.saveMultiHostSelections(context, page, event);
        }
        else if ((page.getName()).equals("ecm/search/searchCSAClients"))
        {
          CSAHandler.saveMultiClientSelections(context, page, event);
        }

        /*
         * When a column is sorted, the values are returned that allow it to identify the column
         * and sort order (ascending or descending).  I.e. the column "value" to be sorted, the
         * "event" name that allows it to be identified, and the sort "state".  For initial call
         * the state is null, so we start with ascending.  The value and event are returned back
         * to the client.
         */
        res.setProperty("value", (String) event.getParameter("value"));
        res.setProperty("event", event.getName());

        Object state = event.getParameter("state");
        // The sort order toggles: a null state or "descending" gives ascending, and "ascending"
        // gives descending.
        res.setProperty("state",
                        "ascending".equals(state) ? "descending" : "ascending");

        DictionaryData data =
                (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResultHDR_SEARCH");

        // Without cached result data in the session, no sort is applied and only the properties
        // are returned.
        if (data != null)
        {
            TableDOL tableDOL =
                (TableDOL) data.selectValue(null, "tabledata");

            tableDOL.sort(context, res);
        }

        return res;
    }
    /**
     * These classes are resolved when SearchHandler is initialised. A missing class makes that
     * initialisation fail.
     */
    static Class searchResourceBundleClass = class$("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    static Class ecmResourceBundleClass = class$("oracle.sysman.eml.ecm.util.EcmResourceBundle");
    static Class patchResourceBundleClass = class$("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle");
    static Class ecmEnglishMessagesClass = class$("oracle.sysman.eml.ecm.EcmEnglishMessages");
    static Class servletContextClass = class$("javax.servlet.ServletContext");

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so it can be used in static field
     * initialisers, where checked exceptions are not allowed.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
