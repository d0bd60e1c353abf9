/*
 * Serves a target's home page in stages. validate checks that the URL properties name a target and
 * type. If they don't, it points the page at the "error" file and stores an "errorTable"
 * attribute, and prepareData reads that attribute as its signal to skip loading. Otherwise
 * prepareData builds the configuration inventory table and a HomePageModel, opens a database
 * connection, selects the sub tab, and fills the model in order: header, page, then group or
 * single-target data. It stores the result as "viewModel", which getPageHeader later reads, and
 * closes the connection in every case. A "goto" event moves the paging of a session-cached alerts
 * table.
 */
package oracle.sysman.emSDK.tgt.home;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page handler for home pages for targets
 */
public class HomePageHandler extends PageHandler
{

    private static final Category s_log
        = Category.getInstance( HomePageHandler.class );

    /**
     * Return a HomePageModel given the PageInfo.
     * 
     * @param pageInfo  PageInfo
     * 
     * @return the new HomePageModel
     */
    protected HomePageModel getHomePageModel( PageInfo pageInfo )
    {
        // Subclasses override this to supply their own model; prepareData(PageInfo) calls it once
        // per request.
        return new HomePageModel( pageInfo );
    }

    /**
     * Override this method to provide the page header
     *
     * @param   pageInfo
     *
     * @return  Page header string
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        // Depends on prepareData having stored "viewModel" earlier in the same request; without it
        // the cast yields null.
        HomePageModel model = (HomePageModel)pageInfo.getServletRequest().
                                      getAttribute( "viewModel" );

        return( model.getTargetDisplayName() );
    }

    public HomePageHandler()       {  }

    protected PageForward handleEvent( PageInfo pageInfo )
                                   throws ServletException, IOException
    {
        String event = pageInfo.getServletRequest().getParameter("event");

        // If we need to get the goto page from the table
        if ((event != null) && (event.equals("goto")))
                handleGotoEvent(pageInfo);

        // The goto handling only changes cached table state, so normal event processing still
        // follows.
        return super.handleEvent(pageInfo);
    }

    private void handleGotoEvent(PageInfo pageInfo)
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        Map map = pageInfo.getProperties();

        // The cache key is built from the page path, target, type and the "source" parameter, so
        // each alerts table on the page has its own cached state.
        String targetName = (String)map.get("target");
        String targetType = (String)map.get("type");
        String valueTableKey = request.getParameter("source");

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
                                               context,
                                               "oracle.sysman.emSDK.svc.cache.CacheManager");

        String cacheKey =
            HomeUtil.getAlertsTableCacheName(pageInfo.getPath(),
                    targetName, targetType, valueTableKey);

        // With no cached properties or no alert list there is no paging to change, and the method
        // returns quietly.
        Map props = (Map)cacheMgr.getCachedObject(session, cacheKey);
        if (props == null)
            return;

        GenDataObjectList alertList = (GenDataObjectList)props.get("alertList");
        if (alertList == null)
           return;

        String value = request.getParameter("value");

        int newStart = 0;
        boolean isAll=false;

        // "all" resets the table to show every row. Any other value is read as a 1-based row
        // number.
        if (value != null && value.equals("all"))
            isAll = true;
        else
            newStart = Integer.parseInt(value);

        // A positive value pages from that row: value "3" gives setStart(2) and stores start 3
        // back for display, together with the block size and a range from 1 to the list maximum.
        // Zero or negative values change nothing.
        if (newStart > 0)
        {
            alertList.setStart((newStart - 1));
            alertList.setPieceMeal(true);

            props.put("blockSize", new Integer(alertList.getBlockSize()));
            props.put("minValue", new Integer(1));
            props.put("maxValue", new Integer(alertList.getMax()));
            props.put("start", new Integer(alertList.getStart() + 1));
        }
        else if (isAll)
        {
            alertList.setStart(0);
            alertList.setPieceMeal(false);
        }
    }

    protected PageForward validate( PageInfo pageInfo )
    throws IOException, ServletException
    {
        ServletContext context = pageInfo.getServletContext();
        Map map = pageInfo.getProperties();

        // A missing properties map, target or type switches the page to the error file.
        // super.validate is still called afterwards.
        if ((map == null) || (!map.containsKey("target") ||
             !map.containsKey("type")))
        {
            String errorMessage =
            NLSUtil.getBundle( SDKUIMsg.class.getName(), pageInfo.getServletRequest() ).getString( "11" );
            setErrorMessage(pageInfo, errorMessage);
        }

        return super.validate(pageInfo);
    }


    protected PageForward prepareData( PageInfo pageInfo )
    throws ServletException, IOException
    {
        ServletContext context = pageInfo.getServletContext();

        HttpServletRequest request =  pageInfo.getServletRequest();

        // Request parameters come first. If either one is missing, both are taken from the URL
        // properties, so the pair always comes from a single source.
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");

        if ((targetName == null) || (targetType == null))
        {
            Map properties = pageInfo.getProperties();
            targetName = (String)properties.get("target");
            targetType = (String)properties.get("type");
        }

        // A request that names no target (validate chose the error page) loads no data, not
        // even the configuration table.
        if (request.getAttribute("errorTable") == null)
        {
            //
            // retrieve the UINode for the enterprise configuration table
            //
            EcmInvBean bean = new EcmInvBean();

            bean.setTargetName(targetName);
            bean.setTargetType(targetType);

            // The bean is registered as "default" and bound to form "refForm" before it creates
            // the table node stored as "EcmInv".
            bean.register("default");
            bean.setFormName("refForm");

            UINode invNode = bean.createInventoryTable(pageInfo);

            request.setAttribute("EcmInv", invNode);

            // construct the view model for the page
            HomePageModel model = getHomePageModel( pageInfo );

            // prepare
            PageForward pf = prepareData( pageInfo, model );
            return pf;
        }

        // Reached only when validate has stored an error table.
        return new PageForward("error");
     }

    protected PageForward prepareData( PageInfo pageInfo, HomePageModel model )
    throws ServletException, IOException
    {
        ServletContext context = pageInfo.getServletContext();

        HttpServletRequest request =  pageInfo.getServletRequest();

        // create a BundleDataObject for our ResourceBundle.

        pageInfo.getServletRequest().setAttribute( "SDKMsgBundle", new BundleDataObject( NLSUtil.getBundle( SDKUIMsg.class.getName(), pageInfo.getServletRequest() ) ) );

        if (request.getAttribute("errorTable") == null)
        {
            OracleConnection connection = null;

            SubTabs subTabs = model.getSubTabs( pageInfo );

            Integer currentTab = null;

            if ( subTabs != null )
            {
                // When the model has sub tabs and no page index matches, the first tab (0) is
                // selected. When there are no sub tabs, currentTab stays null and is passed on to
                // the model as null.
                currentTab = HomeUtil.getPageIndex( pageInfo,
                                                    subTabs );

                if ( currentTab == null )
                {
                    currentTab = new Integer( 0 );
                }

                subTabs.addToServletRequest( pageInfo, currentTab.intValue() );
            }

            try
            {

                // The same connection serves all model preparation steps; the finally block closes
                // it on success as well as on failure.
                connection = HomeUtil.getConnection( pageInfo );
                // Now gather the page data
                model.prepareHeaderData( pageInfo, connection, currentTab );

                model.prepareDataByPage( pageInfo, connection, currentTab );

                // Group targets and single targets take separate preparation paths after the
                // shared header and page steps.
                if ( model.isGroup() )
                {
                    model.prepareGroupTargetData( pageInfo, connection, currentTab );
                }
                else
                {
                    model.prepareSingleTargetData( pageInfo,
                                                   connection,
                                                   currentTab );
                }

                // Set it in the servlet request.
                pageInfo.getServletRequest().setAttribute(
                     "viewModel", model );

                pageInfo.getServletRequest().setAttribute(
                     "violationCount", PolicyUtil.getRollupViolationCount(pageInfo, model.getTargetName(),
                     "composite"));

                // The violation link is the context path plus "/console/" plus the rollup URL for
                // the target.
                pageInfo.getServletRequest().setAttribute(
                    "violationLink", pageInfo.getServletRequest().getContextPath() + "/console/" +
                        PolicyUtil.getRollupURL(model.getTargetName(), "composite"));

                return super.prepareData( pageInfo );
            }
            catch ( Exception ex )
            {
                // Any failure while gathering data is logged with the target name and type, and
                // the page falls through to the "error" forward.
                s_log.error("Unable to get homepage data for " + model.getTargetName() +
                            ", " + model.getTargetType() + " because of ", ex);
            }
            finally
            {
                JDBCUtil.close(connection);
            }
        }

        return new PageForward("error");
    }


    public Link[] getNavigatorPath( PageInfo pageInfo )
    {
        ServletContext context = pageInfo.getServletContext();

        HttpServletRequest request =  pageInfo.getServletRequest();

        Link[] path =  null;
        Vector vect = new Vector();
        Link link = new Link();
        // The link takes the page path and copies every URL property as a link property.
        link.setName(pageInfo.getPath());
        Map props = pageInfo.getProperties();
        if (props != null)
        {
            Iterator it = props.keySet().iterator();
            while (it.hasNext())
            {
                String key = (String)it.next();
                link.setProperty(key, (String)props.get(key));
            }
        }
        addTargetLinks( context, request, link, vect );

        // The navigator path is the vector's contents in insertion order.
        path = new Link[vect.size()];
        vect.copyInto(path);
        return( path );
    }

    private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
        Link[] parentPath = null;
        LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context,
                "oracle.sysman.emSDK.nav.LinkFactoryManager");
        Link tmpLink = null;
        // parentPath is null here, so the else branch runs and appends a root link named "/"
        // followed by a link named "targets".
        if ((parentPath != null) && (parentPath.length != 0))
        {
            for (int i = 0; i < parentPath.length; i++)
                vect.addElement(parentPath[i]);
        }
        else
        {
            tmpLink = new Link();
            tmpLink.setName("/");
            vect.addElement(tmpLink);
            tmpLink = new Link();
            tmpLink.setName("targets");
            vect.addElement(tmpLink);
        }
    }

    private void setErrorMessage(PageInfo pageInfo, String mainText)
    {
        // Sets the file name to "error" and stores "errorTable"; prepareData checks that attribute
        // to decide whether to load any data.
        pageInfo.setFileName("error");
        Map errorTable = new HashMap();
        ResourceBundle bundle =
            NLSUtil.getBundle( SDKUIMsg.class.getName(), pageInfo.getServletRequest() );

        errorTable.put("titleText", bundle.getString("ERROR"));
        errorTable.put("mainText", mainText);

        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute("errorTable", errorTable);
    }
}
