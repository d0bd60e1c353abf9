package oracle.sysman.eml.ecm.track;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.EcmEngNotTransBundle;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Text;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.resources.eml.ecm.track.MissingConfigMsg;

/**
 * This is the main controller. It looks for the following request parameters in order to know
 *        what to do with request.
 *      1. event - The event can tell the controller what to do next. The following events are handled
 *                 any event not in this list is ignored.
 *                 the list of events :
 *                             refresh,        --- Captures a configuration snapshot of the selected target.
 *                             refreshAll,     --- Starts the update inventory cache wizard for all listed hosts.
 *                             viewDetail,     --- Shows the details of a row.
 *                             goto, sort      --- Scroll and sort the result table.
 *          
 * @see    MissingConfigBean
 */
public class MissingConfigController extends PageHandler
{
        public static final String    DEFAULT_BEAN="defaultBean";
        public static final String    MISSING_CONFIG_BEAN="missingConfigBean";
        // Session key of the MissingConfigBean
        public static final String    SESSION_BEAN        = "oracle.sysman.eml.ecm.track.MISSING_CONFIG_BEAN";

        public static final String    MISSING_CONFIG_CLASS     =
                MissingConfigBean.class.getName();
        
        public static final String    ECMENG_BUNDLE       = "ecmEngBundle";
        public static final String    MISSING_CONFIG_BUNDLE    = "missingConfigBundle";

        // These are the names of the page attribute used by the decision maker.
        public static final String    PAGE_FORWARD_ATTR        ="fwdRqd";

        // The following are the names of the request parameters that are used to set value or
        // control the processing of this page.
        public static final String    EVENT                    = "event";
        public static final String    DO_LOAD                  = "doLoad";
        public static final String    GOTO                     = "goto";
        public static final String    REFRESH                  = "refresh";
        public static final String    REFRESH_ALL              = "refreshAll";
        public static final String    SORT                     = "sort";
        public static final String    VIEW_DETAIL              = "viewDetail";
        public static final String    ASCENDING                = "ascending";
        public static final String    DETAIL_ROW               = "detailRow";
        public static final String    IS_ERROR                 = "isError";
        public static final String    PAGE_NAME                = "pageName";
        public static final String    SOURCE                   = "source";
        public static final String    STATE                    = "state";
        public static final String    VALUE                    = "value";
                
        public static final String    MISSING_CONFIG_PAGE      = "/ecm/track/missingConfig";
        public static final String    MISSING_CONFIG_VIEW_PAGE = "/ecm/track/missingConfigView";

        public static final String    SELECTED_INDEX           = "missingConfigResult:selected";
        public static final String    CAPTURE_MR_SNAPSHOT   = "capture_mr_snapshot";
        public static final String    DO_CAPTURE            = "doCapture";

        public static final String    SYSTEM_ERRORS_PAGE       = "health/healthSystemError";
        public static final String    METRIC_ERRORS_PAGE       = "monitoring/metricErrors";
        public static final String    HOST_OVERVIEW_PAGE       = "monitoring/hostOverview";
        public static final String    UPDATE_WIZ_TARGETS_PAGE  = "ecm/track/update/updateWiz_Targets";
        public static final String    TRACK_WIZARD_TYPE        = "track_wizard_type";
        public static final String    UPDATE_INVENTORY_CACHE_WIZARD = "UpdateInventoryCacheWizard";
        public static final String    LOAD_MISSING = "loadMissing";
         
                
        /**
         * This method is responsible for preparing the data before the page forward is attempted.
         * If an error occurs an page forward object should be set in the page properties.
         *
         * @param pi The PageInfo object to keep track of state.
         *
         * @exception ServletException In case of an EC error.
         * @exception IOException In case of an IO error.
         *
         * @return The PageForward object to use in case of an error.
         */
        protected PageForward prepareData(PageInfo pi) throws ServletException,IOException
        {
                HttpServletRequest    request    =pi.getServletRequest();
                // goto and sort are applied here, before handleEvent, so the table state is
                // already updated when the page is built.
                String                event      =                    request.getParameter              (EVENT);
                // The default file name is set first so that goto and sort, which return no page,
                // still render the main page.
                pi.setFileName(getDefaultPage(pi));
                if (event!=null)
                {
                        if (event.equals(GOTO))
                        {
                                onGoto(pi);
                        }
                        else if (event.equals(SORT))
                        {
                                onSort(pi);
                        }
                }
                // Determine Help Topic for table's page.
                try {
                    OnlineHelp.setJSPHelpTopic(pi);
                } catch(HelpNoTopicFoundException h) {
                    Trace.displayException(h);
                }               
                return super.prepareData(pi);
        }


        /**
         * This method is responsible for returning a map that stores the attributes of a page.
         * The attributes passed by the request object are superimposed on this Map.
         *
         * @param       pageName        The name of the page about to be processed.
         * @param       pageProperties  The request parameters passed to this page.
         *
         * @return      The Map with the attributes with values, in this case nothing.
         */
        public Map filterPageProperties(String pageName, Map pageProperties)
                throws IllegalArgumentException
        {
                Map    result=super.filterPageProperties(pageName,pageProperties);
                
                return result;
        }




        /**
         * This method is responsible for handling all events by delegating control to the appropriate
         * object. If the method returns a non-null String object it is used as the name of the
         * next page to process, otherwise the default page is used.
         *
         * @param       event   The name of the event.
         * @param       pi      The PageInfo object to use for processing this page.
         *
         * @return      The name of the next page or null.
         */
        protected String onEvent(String event,PageInfo pi) throws ServletException,IOException
        {
                HttpServletRequest request        =pi.getServletRequest();                
                String             pageName       =null;

                if (event!=null)
                {
                    if (event.equals(REFRESH))
                    {
                        pageName=onRefresh(pi);
                    }
                    else if (event.equals(REFRESH_ALL))
                    {
                        pageName=onRefreshAll(pi);
                    }
                    else if (event.equals(VIEW_DETAIL))
                    {
                        Map pageProperties=pi.getProperties();
                        // The row is an absolute index into the data source and is used directly,
                        // unlike the refresh event, which adds the first visible row. A missing or
                        // non-numeric detailRow throws NumberFormatException.
                        int row = Integer.parseInt((String)pageProperties.get(DETAIL_ROW));
                        
                        //Get the MissingConfigBean
                        MissingConfigBean pbean = (MissingConfigBean )getBean(pi);

                        MissingConfigResultUI uiDataSource=pbean.getUiDataSource();
                        // Columns 0, 1 and 2 hold the name, problem type and time shown on the
                        // detail page.
                        pbean.setNameDetail((String)uiDataSource.getDataAt(row,0));
                        pbean.setProblemTypeDetail((String)uiDataSource.getDataAt(row,1));
                        pbean.setTimeDetail((String)uiDataSource.getDataAt(row,2));
                        pbean.setMessageDetail(uiDataSource.getMessageText(row));
                        pageName = getViewPage();
                    }
                }

                // event is never null here when pageName is non-null, since pageName is only set
                // inside the null check. viewDetail is left out so the detail page is shown in
                // place instead of through a redirect; every other event that produced a page name
                // is redirected.
                if (pageName!=null && !event.equals(VIEW_DETAIL))
                {
                    PageForward pFwd=new PageForward(pageName,true);
                    setPageForward(pi,pFwd);
                }

                return pageName;
        }        

        
        /**
         * This method is responsible for getting and verifying the source object.
         *
         * @param       pi      The PageInfo object to use to process this request.
         * @param       source  The name of the source object.
         *
         * @return      The source object or null.
         */
        protected Object getSourceObject(PageInfo pi,String source)
                throws IntrospectionException,InvocationTargetException,
                       IllegalAccessException
        {
                Object sourceObject=null;

                // A null or empty source yields null, and goto and sort then do nothing.
                if (source!=null && !source.equals(""))
                {        
                        MissingConfigBean bean=(MissingConfigBean )getBean(pi);

                        if (bean!=null)
                        {        
                                sourceObject=bean.getUiDataSource();

                                if (sourceObject!=null)
                                {
                                        // Only a TableUIDataSource is returned. Callers cast the
                                        // result to MissingConfigResultUI, which relies on that
                                        // class being one.
                                        if (!(sourceObject instanceof TableUIDataSource))
                                        {
                                                sourceObject=null;
                                        }
                                }
                        }
                }
                return sourceObject;
        }


        /**
         * This method is responsible for handling the goto event.
         *
         * @param       pi      The PageInfo object to use for processing this request.
         *
         * @exception   ServletException        An EC error occurred.
         * @exception   IOException             An IO error occurred.
         */
        protected void onGoto(PageInfo pi) throws ServletException,IOException
        {
                HttpServletRequest    request                   =pi.getServletRequest();

                // Any failure, including a bad number, is traced and rethrown as a
                // ServletException carrying only the message text.
                try
                {
                        String                source            =request.getParameter(SOURCE);
                        Object                sourceObject      =getSourceObject(pi,source);

                        if (sourceObject!=null)
                        {
                                String      value          =request.getParameter(VALUE);

                                if (value!=null && !value.equals(""))
                                {
                                        int                row;
                                        MissingConfigResultUI    uiDataSource=
                                        (MissingConfigResultUI    )sourceObject;

                                        // The goto value is one-based while the data source is
                                        // zero-based, so a value of "11" makes row 10 the first
                                        // visible row.
                                        row= Integer.parseInt(value) - 1;
                                        uiDataSource.setIndexOfFirstVisibleRow(row);
                                }
                        }
                }
                catch (Exception e)
                {        
                        Trace.displayException(e);
                        throw new ServletException(e.toString());
                }
        }


        /**
         * This method is responsible for handling the sort event.
         *
         * @param       pi      The PageInfo object to use for processing this request.
         *
         * @exception   ServletException        An EC error occurred.
         * @exception   IOException             An IO error occurred.
         */
        protected void onSort(PageInfo pi) throws ServletException,IOException
        {
                HttpServletRequest    request                   =pi.getServletRequest();

                try
                {
                        String                source            =request.getParameter(SOURCE);
                        Object                sourceObject      =getSourceObject(pi,source);

                        if (sourceObject!=null)
                        {
                                String      value          =request.getParameter(VALUE);

                                if (value!=null && !value.equals(""))
                                {
                                        MissingConfigResultUI    uiDataSource=
                                        (MissingConfigResultUI    )sourceObject;
                                        TwoDDataSource           twoDDataSource=
                                        uiDataSource.getTwoDDataSource();
                                        // The value is the zero-based column to sort by; a
                                        // non-numeric value is caught below and rethrown as a
                                        // ServletException.
                                        int                column=Integer.parseInt(value);
                                        String             state=request.getParameter(STATE);
                                        // Anything other than exactly "ascending", including a
                                        // missing state, sorts descending.
                                        boolean            isAscending=
                                        (state!=null && state.equals(ASCENDING)) ? true:false;
                                        
                                        twoDDataSource.sort(column,isAscending);
                                        // An index of -1 is left alone; any other value is moved
                                        // back to the first row after sorting so the window starts
                                        // at the top of the newly ordered data.
                                        if (uiDataSource.getIndexOfFirstVisibleRow()!=-1)
                                        {
                                                uiDataSource.setIndexOfFirstVisibleRow(0);
                                        }
                                }
                        }
                }
                catch (Exception e)
                {        
                        Trace.displayException(e);
                        throw new ServletException(e.toString());
                }
        }
        
                
        /**
         * This method is responsible for handling the refresh event for the selected target
         *
         * @param       pi      The PageInfo object to use for processing this request.
         *
         * @return      The page to forward to, or null if no row is selected.
         */
        private String onRefresh(PageInfo pi)
        {
                HttpServletRequest  request  =pi.getServletRequest();
                String              pageName =null;
                // With no selection, null is returned and no forward is set, so the default page
                // is shown.
                String              value    =request.getParameter(SELECTED_INDEX);                
                if (value!=null && !value.equals(""))
                {
                    // Obtain the MissingConfigBean from the session.
                    MissingConfigBean bean=(MissingConfigBean )getBean(pi);

                    // Obtain the UI Data Source from the bean.
                    MissingConfigResultUI uiDataSource=bean.getUiDataSource();

                    // Throws NumberFormatException if the selection parameter is not a decimal
                    // integer; nothing here catches it.
                    int rowIndex = Integer.parseInt(value);
                    int indexOfFirstVisibleRow = uiDataSource.getIndexOfFirstVisibleRow() ;
                    // The selected index counts from the top of the visible window, so the
                    // absolute row is the window start plus that index. For example, with the
                    // window starting at row 20 and selection 3, the target of row 23 is captured.
                    int rowToUse =  indexOfFirstVisibleRow + rowIndex ;
                    String   hostName =  uiDataSource.getTargetName(rowToUse);
                    // Builds a path to the host configuration summary page that requests a
                    // snapshot capture for the selected host.
                    pageName = EcmSessionUtil.getServletContextPath(request, 
                                                                    new StringBuffer().append("ecm/track/view/hostConfigSummary")
                                                                                      .append(Text.pageParameter("type", "host"))
                                                                                      .append(Text.pageParameter("target", hostName))
                                                                                      .append(Text.pageParameter("action_type", CAPTURE_MR_SNAPSHOT))
                                                                                      .append(Text.pageEvent(DO_CAPTURE))
                                                                                      .toString());

                }
                return pageName;
        }
        
        
        /**
         * This method is responsible for handling the refresh all event.
         *
         * @param       pi      The PageInfo object to use for processing this request.
         *
         * @return      The page to forward to.
         */
        private String onRefreshAll(PageInfo pi)
        {
            HttpServletRequest  request  = pi.getServletRequest();
            HttpSession         session  = request.getSession(true);
            String              pageName = null;
            String              hostNames = "";
            // Obtain the MissingConfigBean from the session.
            MissingConfigBean bean=(MissingConfigBean )getBean(pi);
            // Obtain the UI Data Source from the bean.
            MissingConfigResultUI uiDataSource=bean.getUiDataSource();
            int rowCount = uiDataSource.getRowCount();
            HashMap hostList = new HashMap();
            String hostName = null;
            String intFlag = "1"; 
            // Builds a comma-separated list of distinct names from column 0 in first-seen order.
            // For example, rows A, B, A, C give "A,B,C". The map is used only as a seen-set; the
            // stored flag value is never read.
            for (int i=0; i < rowCount; i++) {
                hostName = (String)uiDataSource.getDataAt(i, 0);
                if (hostList.containsKey(hostName)) {
                    continue;
                } else {
                    hostList.put(hostName, intFlag);
                    if (hostNames.length() == 0)
                        hostNames = hostName;
                    else
                        hostNames = hostNames + "," + hostName;
                }
            }
            // The wizard page reads this list from the session; resetBean clears it again on the
            // next first load.
            session.setAttribute("oracle.sysman.eml.ecm.track.REFRESH_TARGET_LIST", hostNames);
            // Opens the update inventory cache wizard in its load-missing mode.
            pageName = EcmSessionUtil.getServletContextPath(request,
                                                            new StringBuffer().append(UPDATE_WIZ_TARGETS_PAGE)
                                                            .append(Text.pageParameter(TRACK_WIZARD_TYPE, UPDATE_INVENTORY_CACHE_WIZARD))
                                                            .append(Text.pageEvent(LOAD_MISSING))
                                                                .toString());
            return pageName;
        }
          
        
        /**
         * Resets the bean. Must be done when the page is displayed for the
         * first time.
         *
         * @param       pi      The PageInfo object to use for processing this page.
         */
        protected void resetBean(PageInfo pi)
        {
                HttpServletRequest request  =pi.getServletRequest();
                HttpSession        session  =request.getSession(true);

                // Removing the bean makes the next getBean call create a fresh one with a new
                // result data source.
                session.setAttribute(SESSION_BEAN,null);
                session.setAttribute("oracle.sysman.eml.ecm.track.REFRESH_TARGET_LIST", null);
        }        



        /**
         * This method is responsible for setting the attributes needed by the JSPs.
         *
         * @param       pi      The PageInfo object to use to process the request.
         */
        protected void setRequestAttributes(PageInfo pi)
        {
                HttpServletRequest              request =pi.getServletRequest();
                Object                          obj     =getBean(pi);

                // Bundles are only attached when a bean exists. getBean always returns one, so in
                // practice this is always true.
                if (obj!=null)
                {
                        request.setAttribute(DEFAULT_BEAN,obj);
                        request.setAttribute(MISSING_CONFIG_BEAN,obj);
                        request.setAttribute(MISSING_CONFIG_BUNDLE,
                        new BundleDataObject(
                        NLSUtil.getBundle(MissingConfigMsg.class.getName(),request)));

                        request.setAttribute(ECMENG_BUNDLE,
                        new BundleDataObject(
                        NLSUtil.getBundle(EcmEngNotTransBundle.class.getName(),request)));
                }

                // Find out the number of hosts in the repository to determine whether
                // to enable the "refresh all" button. If it is greater than 1, the button
                // is enabled.

                int hcnt = 0;
                // If the count fails, it stays 0, and the button is disabled rather than the page
                // failing.
                try
                {
                     hcnt = TrackUtilities.getHostCountInRepository(pi.getServletContext(), request);
                }
                catch (Exception e)
                {                        
                     Trace.displayException(e);
                    
                }

                // More than one host enables the refresh-all button; zero or one disables it. The
                // attribute is a string.
                if (hcnt > 1)
                {
                    request.setAttribute("enableButtons", "true");
                }else
                {
                    request.setAttribute("enableButtons", "false");
                }
                              
        }                



        /**
         * This method is responsible for returning a PageForward object that can be used to forward
         * to a new page. One must set the PageForward object before calling this method. If no
         * PageForward object was set this method returns null.
         *
         * @param       pi      The PageInfo object to use for processing this page.
         *
         * @return      The PageForward object for forwarding to a new page.
         */
        protected PageForward getPageForward(PageInfo pi)
        {
                HttpServletRequest      request    =pi.getServletRequest();
                // Returns null when no forward was stored in this request, since the attribute is
                // request-scoped.
                PageForward             pFwd       =(PageForward )request.getAttribute(PAGE_FORWARD_ATTR);

                return pFwd;
        }        


        /**
         * This method is responsible for saving a PageForward object in a predefined attribute
         * named PAGE_FORWARD_ATTR.
         *
         * @param       pi      The PageInfo object to use for processing this page.
         * @param       pFwd    The pageFwd to set
         */
        protected void setPageForward(PageInfo pi, PageForward pFwd)
        {                
                HttpServletRequest      request    =pi.getServletRequest();

                request.setAttribute(PAGE_FORWARD_ATTR,pFwd);                
        }

        
        /**
         * This method is responsible for returning the name of the next page to retrieve. Only
         * call this method if a new target page needs to be retrieved. This is always relative
         * to the current directory.
         *
         * @param       pi   The PageInfo object to use for processing this page.
         * 
         * @return      The name of the new page forward to use.
         */
        protected String getNewPage(PageInfo pi)
        {
                String newPage=getDefaultPage(pi);                

                return newPage;
        }        


        /**
         * This method is responsible for handling all the events during page processing.
         * A new page name can be set or a PageForward object can be used at the cost of generating
         * a HttpServletResponse.
         *
         * @param       pi      The PageInfo object to use for processing this request.
         *
         * @exception   ServletException        An EC error occurred.
         * @exception   IOException             An IO error occurred.
         *
         * @return      PageForward object if a page forward should be done.
         */
        protected PageForward handleEvent(PageInfo pi) throws ServletException,IOException
        {
                HttpServletRequest      request         =pi.getServletRequest();                
                String                  event           =request.getParameter(EVENT);
                PageForward             pageFwd         =null;
                String                  pageName        =null;

                // If it is the first event, reset the missing bean in case bean was left
                // from some previous iteration.
                if (event==null || event.equals(DO_LOAD))
                {
                        resetBean(pi);                        
                        event=DO_LOAD;
                }

                // Call the derived class onEvent method.
                pageName=onEvent(event,pi);
                // A forward stored by onEvent takes precedence; the file name and JSP attributes
                // are then not set.
                pageFwd=getPageForward(pi);

                if (pageFwd!=null)
                {
                        return pageFwd;
                }

                // With no page from onEvent, this falls back to the default page, which is the
                // view page only for viewDetail.
                if (pageName==null)
                {
                        pageName=getNewPage(pi);
                }                        
                pi.setFileName(pageName);

                // Set the request objects for use by the JSPs. No need to set request attributes
                // if page forwarding is done.
                setRequestAttributes(pi);

                return null;
        }


        /**
         * This method is responsible for instantiating an MissingConfigBean and storing it in the session.
         *
         * @param       pi      The PageInfo object to use for processing this page.
         *
         * @return      A MissingConfigBean is returned.
         */
        protected Object getMissingConfigBean(PageInfo pi)
        {
                HttpServletRequest              request  = pi.getServletRequest();
                HttpSession                     session  = request.getSession(true);
                MissingConfigBean               mcBean      = null;
                Object                          userObject=
                session.getAttribute(SESSION_BEAN);

                // Test if bean is already in the session.
                if (userObject!=null && userObject instanceof MissingConfigBean)
                {
                        mcBean=(MissingConfigBean)userObject;
                }
                else
                {                        
                        // Get the context path of the servlets.
                        String servletContextPath =
                        EcmSessionUtil.getContextPath(request);

                        // Instantiate the UI data source.
                        MissingConfigResultUI uiDataSource=
                        new MissingConfigResultUI(new MissingConfigResult(pi));
                        uiDataSource.setServletContextPath(servletContextPath);

                        // Instantiate the MissingConfigBean.
                        mcBean = new MissingConfigBean();
                        mcBean.setServletContextPath(servletContextPath);                        
                        mcBean.setUiDataSource(uiDataSource);

                        // Determine the user's locale.
                        if (NLSUtil.getClientLocale(request)!=null)
                        {
                                mcBean.setLocale(NLSUtil.getClientLocale(request));
                        }
                        
                        // Store the bean in the session.
                        session.setAttribute(SESSION_BEAN,mcBean);
                }

                return mcBean;
        }


        /**
         * This method is responsible for retrieving the MissingConfigBean.
         *
         * @param       pi       The PageInfo object to use for processing this page.
         *
         * @return      The MissingConfigBean object.
         */
        protected Object getBean(PageInfo pi)
        {
                HttpServletRequest              request             = pi.getServletRequest();
                HttpSession                     session             = request.getSession(true);
                String                          event               = request.getParameter(EVENT);
                MissingConfigBean               result              = null;
                Object                          userObject          = session.getAttribute(SESSION_BEAN);

                if (userObject!=null && userObject instanceof MissingConfigBean)
                {
                        result=(MissingConfigBean)userObject;
                }
                else
                {
                        // Get the MissingConfig Bean creates a new one if necessary.
                        result=(MissingConfigBean)getMissingConfigBean(pi);
                }
                // Rebinds the session bean to the current request on every call, so it never uses
                // an earlier request's PageInfo.
                result.setPageInfo(pi);
                
                // Store the MissingConfig Bean.
                request.setAttribute(DEFAULT_BEAN,result);
                request.setAttribute(MISSING_CONFIG_BEAN,result);                
                return result;
        }
   
        private String getMainPage()
        {
                return MISSING_CONFIG_PAGE ;
        }        
        
        private String getViewPage()
        {
                return MISSING_CONFIG_VIEW_PAGE ;
        }    

        /**
         * This method is responsible for returning the default page to use if an event
         * is not found.
         */
        protected String getDefaultPage(PageInfo pi)
        {
                HttpServletRequest     request=pi.getServletRequest();
                String                 event=request.getParameter(EVENT);

                if (event!=null && event.equals(VIEW_DETAIL))
                {
                        return getViewPage();
                }

                return getMainPage();                
        }        

}
