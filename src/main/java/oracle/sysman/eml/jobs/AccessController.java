/*
 * Handles the job wizard's access subtab, which has an access table page and an add-access search
 * page where users are picked and added. handleParentEvent reads the "event" request parameter and
 * usually calls savePageData first, which copies posted table fields into the AccessBean held by
 * the session's JobBean. It then runs the event's action and picks the next page; errors collected
 * on the way are merged into the request's "errors" table and keep the user on the current page.
 * prepareData later publishes button flags, both table data sources and any warning the add-access
 * page left in the JobBean, and getPageHeader builds the page title. All state lives in the
 * JobBean stored in the session under "eml.jobs.jobUIBean", so it must exist before any of these
 * methods run.
 */
package oracle.sysman.eml.jobs;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Page controller for the access subtab; prepareData delegates to IncludeController after setting
 * its own request attributes.
 */
public class AccessController extends IncludeController
{
    /**
     * Parameter names that setAccessPropertiesFromRequest ignores when scanning the request; only
     * the keys are used, and the values are empty strings.
     */
    private static Hashtable specialParameters;

    static {
      // These are table control parameters such as the event, the sort or goto value and the sort
      // state, not per-row fields.
      String[] marlinNames = { "event",
                               "value",
                               "size",
                               "source",
                               "state"
                             };
      specialParameters = new Hashtable();

      for (int i = 0; i < marlinNames.length; i++) {
        specialParameters.put(marlinNames[i], "");
      }
    }

    /**
     * Runs the action for the posted event and returns a forward to the next page, or null when no
     * page was chosen or errors were recorded, which leaves the user on the current page.
     */
    protected PageForward handleParentEvent(PageInfo pageInfo) throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        String event = request.getParameter("event");

        PageForward pageForward = null;
        String newPage = null;
        // Filled by savePageData and the event branches; a non-empty table at the end cancels
        // navigation.
        Hashtable errors = new Hashtable();
        // Turned into query parameters of the forward URL; savePageData always puts jobType here,
        // though some branches replace the whole table.
        Hashtable pageParams = new Hashtable();

        String pageName = pageInfo.getPath();

        // for OK-Cancel behavior
        JobBean jobBean = getJobBean(request);
        // Read before any event runs so the library context can be put back into the forward
        // parameters at the end, even when a branch has replaced pageParams.
        String beanCtxType = null;
        if (jobBean != null)
        {
            beanCtxType = jobBean.getJobCtxType();
        }

        if (event != null)
        {
            // Any event clears the warning left by the previous add-access action, so prepareData
            // shows each warning for one page display only.
            jobBean.setErrorMessageFromAddAccessPage(null);
        }

        // create the resource bundle to be used
        ResourceBundle bundle = NLSUtil.getBundle(
                JobsResource.class.getName(), request);

           String helpTopic;  
        

        // No event means the page is just being shown, so only its help topic is set.
        if (event == null)
        {
            // naive implementation
            // instead of going thru this big if-else..., we should be able to
            // do the event handling in another class...?

            PageData pageData = PageData.getPageData(pageName);
            if (pageData != null)
            {
                helpTopic = pageData.m_helpTopic;
                Help.setHelpTopic(request, helpTopic);
            }
        }
        else if (event.equals("AddRowsAccessPage"))
        {

            savePageData(pageInfo, errors, pageParams);
            request.setAttribute("pageName", "jobs/addAccessPage");

            // The add-access table is rebuilt for the logged-in user before the add-access page
            // opens.
            getAccessBean(request).resetAddAccessPageTableDataSource
                       (LoginUtil.getUserName(request));
            jobBean.setErrorMessageFromAddAccessPage(null);
            newPage = "jobs/addAccessPage";

        }
        else if(event.startsWith("removeRow"))
        {
            // startsWith lets event names with a suffix after "removeRow" reach this branch too.
            savePageData(pageInfo, errors, pageParams);

            if(errors == null || errors.isEmpty())
            {
                String sIndexOfRowToDelete = request.getParameter("rowId");

                // Rows are removed only from the access page table, and only when a rowId was
                // posted.
                if((sIndexOfRowToDelete != null) &&
                                pageName.equals("jobs/accessPage"))
                    {
                    getAccessBean(request).removeRow
                        (Integer.parseInt(sIndexOfRowToDelete));
                    int length = getAccessBean(request).
                        getAccessPageTableDataSource().getLength();

                int rowNum = (new Integer(sIndexOfRowToDelete)).intValue();
                int blocksize = 10;

                // Moves the table back one block when the removed row leaves the current block
                // empty. For example, with 21 rows, removing rowId 20 leaves a length of 20; 20 is
                // at least 10, equals the length and is a multiple of 10, so the start index
                // becomes 11.
                if (rowNum >= blocksize && rowNum == length
                        && (rowNum % blocksize == 0))
                    {
                    getAccessBean(request).getAccessPageTableDataSource()
                            .setStartIndex((rowNum-blocksize+1));
                    }
            }
        }
        }
        else if (event.equals("cancelAddAccess"))
        {
            newPage = "jobs/accessPage";
        }
        else if (event.equals("cancel"))
        {
            newPage = "jobs/jobsTable";
        }
        else if(event.equals("submit") ||
                event.equals("saveToLibrary") ||
                event.equals("submitAndSave"))
        {
            // Saving first means the access rows edited on this page are included in the submitted
            // or saved job.
            savePageData(pageInfo, errors, pageParams);

            if (event.equals("submit"))
            {
                // The table returned by CreateController replaces pageParams, so the parameters
                // set by savePageData are no longer used.
                pageParams = CreateController.submitJob(pageInfo,errors);
            }
            else if (event.equals("saveToLibrary"))
            {
                pageParams = CreateController.saveJob(pageInfo,errors);
            }
            else if (event.equals("submitAndSave"))
            {
                pageParams = CreateController.submitAndSave(pageInfo,errors);
            }

               // after submit successfully, send to job table?
            newPage = "jobs/jobsTable";
        }
        else if (event.equals("onGeneralSubtab") ||
                event.equals("onScheduleSubtab"))
        {
            // forward the page
            savePageData(pageInfo, errors, pageParams);

            // The target subtab needs these values to reopen the same job, so each non-null one is
            // copied into a new parameter table.
            String jobType = jobBean.getJobType();
            String jobName = jobBean.getJobName();
            String creAction = jobBean.getJobAction();
            String canEditParams = jobBean.getCanEditParams();
            String showSide = JobUtil.getProperty(pageInfo, "showCredsSide");
            String jobId = JobUtil.getProperty(pageInfo, "jobId");
            String retDest = JobUtil.getProperty(pageInfo, "returnDest");
            
            String ctxType = JobUtil.getProperty(pageInfo, "ctxType");

            // A new table replaces the one savePageData filled; jobType is added back from the
            // bean below.
            pageParams = new Hashtable(6, 6);
            if ( jobType != null)
            {
                pageParams.put("jobType", jobType);
            }
            if ( showSide != null )
            {
                pageParams.put("showCredsSide", showSide);
            }
            if ( creAction != null )
            {
                pageParams.put("action", creAction);
            }
            if ( jobId != null )
            {
                pageParams.put("jobId", jobId);
            }
            if ( jobName != null )
            {
                pageParams.put("jobName", jobName);
            }
            if ( retDest != null )
            {
                pageParams.put("returnDest", retDest);
            }
            if ( ctxType != null )
            {
                pageParams.put("ctxType", ctxType);
            }
            if ( canEditParams != null )
            {
                pageParams.put("canEdit", canEditParams);
            }

            if (errors == null || errors.isEmpty())
            {
                if (event.equals("onGeneralSubtab"))
                {
                    newPage = "jobs/jobCreateDef";
                }
                else
                {
                    newPage = "jobs/jobScheduleDef";
                }
            }
        }
        else if (event.equals("AddRowsAddAccess"))
        {
            savePageData(pageInfo, errors, pageParams);

            if (errors == null || errors.isEmpty())
            {
                // Only checks that a user list was posted; newPage stays null here, so the
                // add-access page is shown again.
                String addAccessNameInputString = request.getParameter
                                        ("userNameList");
                // Check that a list of user names was given.
                if (addAccessNameInputString == null ||
                        addAccessNameInputString.equals(""))
                {                
                    errors.put("mainText", bundle.getString("ACCESS_USER_LIST_SPECIFIED"));
                }
            }
        }
        else if (event.equals("OKAddAccess"))
        {
            // The table length is posted only when the add-access table sent rows; with no rows,
            // the zero-selection warning is stored and the page does not change.
            String lengthStr = request.getParameter("addAccessTable:length");

            if (lengthStr != null)
            {

                savePageData(pageInfo, errors, pageParams);
                // A true result stores the duplicate-rows warning; the rows are added either way.
                if(getAccessBean(request).addRowsFromAddAccessPage())
                {
                    jobBean.setErrorMessageFromAddAccessPage(
                        bundle.getString("DUPLICATE_ROWS"));
                }
                // The zero-selection warning overwrites a duplicate warning. Otherwise the user
                // returns to the access page, where prepareData shows any duplicate warning still
                // stored in the JobBean.
                if(!getAccessBean(request).isSelectedRowsAddAccess())
                {
                    jobBean.setErrorMessageFromAddAccessPage(
                        bundle.getString("ZERO_SELECTION"));
                }
                else
                {
                    // Re-sorts the access table on column 0 so the new rows fall into its order.
                    getAccessBean(request).getAccessPageTableDataSource().
                    sort(0,false,false);
                    newPage = "jobs/accessPage";
                }
            }
            else
            {
                jobBean.setErrorMessageFromAddAccessPage(
                    bundle.getString("ZERO_SELECTION"));
            }
        }
        else if (event.equals("GoAddAccessPage"))
        {
            // Search event: savePageData stores the search name and type, then the table is
            // refilled and shown from its first row.
            savePageData(pageInfo, errors, pageParams);

            AddAccessTableDataSource tds =
                getAccessBean(request).getAddAccessPageTableDataSource();

            tds.populateTable(pageInfo, errors);
            tds.setStartIndex(1);
        }
        else if (event.equals("GotoSearch"))
        {
            // nothing to do for this event
        }
        else if (event.equals("goto"))
        {
            savePageData(pageInfo, errors, pageParams);

            if (errors == null || errors.isEmpty())
            {
                newPage = handleGoto(pageInfo);
            }
        }
        else if (event.equals("onAccessSubtab"))
        {
            // nothing to do for this event
        }
        else if (event.equals("sort")) {
            /*
            * Sort the table rows based on the column clicked
            */
            String source = request.getParameter("source");

            // The clicked column index comes in "value". A state of "ascending" passes false as
            // the second sort argument; any other state, including none, passes true. For example,
            // value=2 and state=ascending call sort(2, false, false).
            if (source != null && ! source.equals("")) {
                String value = request.getParameter("value");

                if (value != null && ! value.equals("")) {
                    int columnIndex = Integer.parseInt(value);
                    String state = request.getParameter("state");

                    getAccessBean(request).getAccessPageTableDataSource().
                        sort(columnIndex, (state == null || ! state.equals("ascending")), false);
                }
            }

        }

        // Errors are added to the request-wide "errors" table from JobUtil so the page can show
        // them; clearing newPage cancels any forward chosen above.
        if (errors != null && !errors.isEmpty())
        {
            // display errors
            Hashtable current = JobUtil.getHashtable(request, "errors");
            current.putAll(errors);
            newPage = null;    // stay on current page
        }

        /*
         * send the destination to the PageForward engine...
         */
        PageForward pforward = null;
        
        if (newPage != null)
        {
            String destPage = ServletUtil.getServletContextPath(request, newPage);

            // for OK-Cancel links done in the ctxLibrary context, some of actions
            // can cause the page parameters to be reset, we need to repeat setting
            // the ctxType param here.
            if ("ctxLibrary".equals(beanCtxType) )
            {
                // Creates the table when a branch left pageParams null.
                if (pageParams == null)
                {
                    pageParams = new Hashtable(1, 1);
                }
                pageParams.put("ctxType", "ctxLibrary");
            }

            // These four targets are built with URLUtil.getURL; all other targets, such as the
            // general subtab, go through PageUtil.getDestination.
            if ( newPage.equals("jobs/jobsTable") ||
                newPage.equals("jobs/accessPage") ||
                newPage.equals("jobs/addAccessPage") ||
                newPage.equals("jobs/jobScheduleDef") )
            {
                destPage = URLUtil.getURL(destPage, pageParams, null);
            }
            else
            {
                destPage = PageUtil.getDestination(destPage, pageParams, null);
            }

            pforward = new PageForward(destPage, true);

        }
        return pforward;
    }

    /**
     * Sets the request attributes the access pages render from, then lets the parent prepare the
     * rest.
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws  ServletException, IOException
    {
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();

        ResourceBundle bundle =
                NLSUtil.getBundle(JobsResource.class.getName(), request);

        JobBean jobBean = getJobBean(request);
        String creAction = jobBean.getJobAction();

        String cancelStringID = "CREATE_JOB_CANCEL_BUTTON";
        
        String ctxType = jobBean.getJobCtxType();
        String sourcePage = pageInfo.getPath();

        // OK is hidden on every page except the add-access page, unless the edit branch below
        // turns it back on.
        if (!"jobs/addAccessPage".equals(sourcePage))
        {
            request.setAttribute("showOK", Boolean.FALSE);
        }

        // look at jobs that we are viewing in Jobs homepage, no update allowed
        if ("viewJob".equals(creAction))
        {
            // Viewing a job hides both submit buttons and leaves the OK flag as set above.
            request.setAttribute("showSubmit", Boolean.FALSE);
            request.setAttribute("showSubmitAndSave", Boolean.FALSE);
        }
        // reconfigure the buttons for library job ctx
        else if ("editJob".equals(creAction) && 
                     !"ctxLibrary".equals(ctxType))
        {
            // This overrides the hidden OK flag set above. For example, editJob outside the
            // library on the access page shows OK and hides both submit buttons.
            request.setAttribute("showOK", Boolean.TRUE);
            request.setAttribute("showSubmit", Boolean.FALSE);
            request.setAttribute("showSubmitAndSave", Boolean.FALSE);
        }

        request.setAttribute("cancelText", bundle.getString(cancelStringID));

        request.setAttribute("accessTableDataSource",
            getAccessBean(request).getAccessPageTableDataSource());
        request.setAttribute("addAccessTableDataSource",
            getAccessBean(request).getAddAccessPageTableDataSource());
        // The message stays in the JobBean until the next event or the next entry into the subtab
        // clears it, so it is shown on whichever page comes next.
        String msg = getJobBean(request).getErrorMessageFromAddAccessPage();
        if(msg != null)
        {
            Hashtable warning = new Hashtable();
            warning.put("titleText",bundle.getString("WARNING") );
            warning.put("mainText", msg);
            request.setAttribute("info", warning);
        }

        return super.prepareData(pageInfo);
    }

    /**
     * Returns null when the session has no bean under this key; request.getSession creates a
     * session if none exists.
     */
    private JobBean getJobBean(HttpServletRequest request)
    {
        HttpSession session = request.getSession();
        JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
        return jobBean;
    }

    /**
     * Overload that passes the connection service and request on to JobBean.getAccessBean; the
     * single-argument one below returns the bean's current AccessBean.
     */
    private AccessBean getAccessBean(ConnectionService connSrv,
                HttpServletRequest request )
    {
        return getJobBean(request).getAccessBean(connSrv,request);
    }
    private AccessBean getAccessBean(HttpServletRequest request)
    {
        return getJobBean(request).getAccessBean();
    }

    /**
    * Prepares the access bean when the access subtab is entered.
    *
    * @return the name of the access page
    */
    protected String onAccessSubtab(ConnectionService connSrv, HttpServletRequest request)
    {
        // Always returns the access page name; on the way it obtains the AccessBean through the
        // connection-aware overload.
        String pageName;

          JobBean jobBean = getJobBean(request);
          AccessBean accessBean = getAccessBean (connSrv,request);

          // on entering/re-entering access tab,
          // clear the text message shown in addAccessPage
          getJobBean(request).setErrorMessageFromAddAccessPage(null);

            pageName = "jobs/accessPage";

        return pageName;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Builds the page header from the job type, the job action (create,
    // like, edit, view), the job name and the page shown, stores it in the
    // "header" request attribute and returns it.
    ///////////////////////////////////////////////////////////////////////////
    protected String getPageHeader(PageInfo pageInfo )
    {
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        String jobType = getJobBean(request).getJobType();
        String creAction = getJobBean(request).getJobAction();
        String jobName = getJobBean(request).getJobName();

        String sourcePage = pageInfo.getPath();

        String headerFMT;
        String header;

        ResourceBundle jtbundle =
                    JobUtil.getJobTypeResourceBundle(request, ctx, jobType);

        // The job type name, with the raw type as its fallback argument, is the title argument for
        // create actions; other actions use the job name instead.
        String nlstype = JobUtil.getJobTypeString(
                    jtbundle, jobType, jobType);
        String arg  = nlstype;

        String titleID = null;

        JobBean jobBean = getJobBean(request);
        String ctxType = jobBean.getJobCtxType();

        // creAction must not be null. Each action and page that reaches this method must match a
        // branch, because titleID is passed to getString.
        if(creAction.equals("createNew") ||
           creAction.equals("createLike"))
        {
            if (sourcePage == null || sourcePage.equals("jobs/accessPage"))
            {
                if (ctxType != null && "ctxLibrary".equals(ctxType))
                {
                    titleID = "LINK_CREATE_JOB_ACCESS_LIB_FMT";
                }
                else
                {
                    titleID = "LINK_CREATE_JOB_ACCESS_FMT";
                }
            }
            else if (sourcePage.equals("jobs/addAccessPage"))
            {
                // For each page, the library context picks the "_LIB_" variant of the title key.
                if (ctxType != null && "ctxLibrary".equals(ctxType))
                {
                    titleID = "LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT";
                }
                else
                {
                    titleID = "LINK_CREATE_JOB_ADD_ACCESS_FMT";
                }
            }
        }
        else
        {
            arg = jobName;

            if (creAction.equals("viewJob") )
            {
                if (sourcePage == null || sourcePage.equals("jobs/accessPage"))
                {
                    if (ctxType != null && "ctxLibrary".equals(ctxType))
                    {
                        titleID = "LINK_VIEW_JOB_ACCESS_LIB_FMT";
                    }
                    else
                    {
                        titleID = "LINK_VIEW_JOB_ACCESS_FMT";
                    }
                }
                else if (sourcePage.equals("jobs/addAccessPage"))
                {
                    if (ctxType != null && "ctxLibrary".equals(ctxType))
                    {
                        titleID = "LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT";
                    }
                    else
                    {
                        titleID = "LINK_VIEW_JOB_ADD_ACCESS_FMT";
                    }
                }
            }
            else if (creAction.equals("editJob") )
            {
                if (sourcePage == null || sourcePage.equals("jobs/accessPage"))
                {
                    if (ctxType != null && "ctxLibrary".equals(ctxType))
                    {
                        titleID = "LINK_EDIT_JOB_ACCESS_LIB_FMT";
                    }
                    else
                    {
                        titleID = "LINK_EDIT_JOB_ACCESS_FMT";
                    }
                }
                if (sourcePage == null || sourcePage.equals("jobs/addAccessPage"))
                {
                    if (ctxType != null && "ctxLibrary".equals(ctxType))
                    {
                        titleID = "LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT";
                    }
                    else
                    {
                        titleID = "LINK_EDIT_JOB_ADD_ACCESS_FMT";
                    }
                }
            }
        }

        // create the resource bundle to be used
        ResourceBundle bundle = NLSUtil.getBundle(
                JobsResource.class.getName(), request);

        headerFMT = bundle.getString(titleID);
        // Puts arg into argument 0 of the localized format.
        header = MessageFormat.format(headerFMT, new Object[] {arg} );

        request.setAttribute("header",header);

        return header;
    }


    /**
     * Moves a table to a new start row and returns the page to show. For example,
     * pageName=jobs/accessPage and value=11 set the access table's start index to 11 and return
     * that page. Both parameters must be present and value must be numeric, or parsing throws.
     */
    protected final String handleGoto(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageName = request.getParameter("pageName");
        String value = request.getParameter("value");
        int valueInt = Integer.parseInt(value);

        AccessBean bean = getAccessBean(request);

        // Any page name other than the access page selects the add-access table.
        if (pageName.equals("jobs/accessPage"))
        {
            bean.getAccessPageTableDataSource().setStartIndex(valueInt);
        }
        else
        {
            bean.getAddAccessPageTableDataSource().setStartIndex(valueInt);
        }

        return pageName;

    }

    /**
     * Copies posted values from the current page into the AccessBean tables and always records
     * jobType in pageParams. On the access page it reads each row's access type. On the add-access
     * page it stores the search criteria and, for events other than the search itself, re-reads
     * the row selections.
     */
    private void savePageData(PageInfo pageInfo,
            Hashtable errors, Hashtable pageParams)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String sourcePage = pageInfo.getPath();
        AccessTableDataSourceBase bean = null;

        String event = request.getParameter("event");

        // set job type in the input param for preservation
        pageParams.put("jobType", getJobBean(request).getJobType());

        if(sourcePage.equals("jobs/accessPage"))
        {
            bean = getAccessBean(request).getAccessPageTableDataSource();
            setAccessPropertiesFromRequest(bean, request, errors);
        }
        else
        {
            bean = getAccessBean(request).getAddAccessPageTableDataSource();
            String searchName = request.
                    getParameter("searchNameAddAccessPage");
            // The search type must be numeric, because it is converted with new Integer.
            String searchType = request.getParameter("searchTypeAddAccessPage");
            ((AddAccessTableDataSource)bean).setSearchNameAndType(searchName,
                    new Integer(searchType));
            // With no event, only the search criteria are saved.
            if(event != null)
            {
                if(!event.equals("GoAddAccessPage"))
                {
                    // Every flag is cleared before the posted "selected" fields are read. Browsers
                    // send checkboxes only when they are checked, so this is how unchecked rows
                    // become unselected. The table length must be posted for parseInt to succeed.
                    String lengthStr = request.getParameter("addAccessTable:length");
                    ((AddAccessTableDataSource)bean).resetSelectFlags( Integer.parseInt(lengthStr));
                    setAccessPropertiesFromRequest(bean, request, errors);
                }
            }
        }
    }

    /**
    * Checks whether the parameter name is one of the special parameters.
    */
    private static boolean isSpecialParameter(String name) {
        return specialParameters.containsKey(name);
    }

    /**
     * Reads row fields whose names have the form table:kind:index, where index is relative to the
     * visible block. It adds the block's start index and subtracts one to get the row position in
     * the data source.
     */
    private void setAccessPropertiesFromRequest(AccessTableDataSourceBase bean,
            HttpServletRequest request, Hashtable errors)
    {
        Enumeration paramNames = request.getParameterNames();

        while(paramNames.hasMoreElements())
        {
            String name = (String)paramNames.nextElement();

            // Names without a colon are not row fields and are skipped.
            if (isSpecialParameter(name)) {
                   continue;
            }
            else if (name.indexOf(':') == -1) {
                continue;
            }
            String value = request.getParameter(name);
            StringTokenizer tokenizer = new StringTokenizer(name, ":");
            String tokenName = tokenizer.nextToken();
            String tokenKind = tokenizer.nextToken();


            // Length and select-mode fields have no row index token, so reading one here would
            // fail.
            if (tokenKind.equals("length") || tokenKind.equals("selectMode"))
            {
                continue;
            }

            String tokenIndex = tokenizer.nextToken();
            int rowIndexShifted = Integer.parseInt(tokenIndex);
            int startIndex = bean.getStartIndex();
            // For example, "addAccessTable:selected:3" with a start index of 11 gives rowIndex 14,
            // so row position 13 is flagged.
            int rowIndex = startIndex + rowIndexShifted;
            // startsWith also accepts access type fields whose kind has a suffix.
            if(tokenKind.startsWith("accessTypeChoice"))
            {
                bean.setAccessRowAtWithCheck(rowIndex-1,value);
            }

            // Only the add-access table has selection checkboxes; the access table posts access
            // types only.
            if(tokenName.equals("addAccessTable") &&
                tokenKind.equals("selected"))
            {
                // note this is distinct from resetSelectFlags
                bean.setRowSelectFlag(rowIndex -1);
            }
        }
    }

    /**
     * Replaces a coded message with its localized text when possible. It drops everything up to
     * the first colon plus one more character, then uses the text before the next colon as a
     * bundle key when that colon is past position 4. For example, "X: KEY1234: details" becomes
     * "KEY1234: details", whose key is KEY1234; a found key returns the bundle text, and a missing
     * one returns "KEY1234: details". messageText must not be null.
     */
    protected static String nlsMessage(String messageText, HttpServletRequest request) {
      // create the resource bundle to be used
      ResourceBundle bundle = NLSUtil.getBundle(
              JobsResource.class.getName(), request);

      // check for the string "EM-00000: "
      int oraErrorIndex, lastIndex;
      String origMessageText = messageText;

      oraErrorIndex = origMessageText.indexOf(':');
      lastIndex = messageText.length();
      // With no colon, or with a colon among the last two characters, the message is returned
      // unchanged.
      if (oraErrorIndex != -1 && lastIndex >= (oraErrorIndex+2)) {
        messageText = messageText.substring(oraErrorIndex+2, messageText.length());
        oraErrorIndex = messageText.indexOf(':');
        lastIndex = messageText.length();
        // A second colon at position 4 or earlier is not treated as ending a key, and the stripped
        // text is returned.
        if (oraErrorIndex != -1 && oraErrorIndex > 4) {
          String messageTextOra = messageText.substring(0, oraErrorIndex);
          try {
              messageText = bundle.getString(messageTextOra);
          }
          catch (MissingResourceException e) {
            if (oraErrorIndex > lastIndex) {
              String newMessageText = messageText.substring(oraErrorIndex+1, messageText.length());
              oraErrorIndex = messageText.indexOf("ORA-");
              if (oraErrorIndex != -1) {
                messageText = newMessageText.substring(0,oraErrorIndex-1);
              }
            }
          }
        }
      } else {
        messageText = origMessageText;
      }
      return messageText;
    }
}
