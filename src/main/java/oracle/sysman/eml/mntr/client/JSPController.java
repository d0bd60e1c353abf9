package oracle.sysman.eml.mntr.client;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Page handler for the client monitoring pages: builds the request-scoped beans each page needs
 * and turns page events into redirects with the current properties.
 */
public class JSPController extends PageHandler
{

    /**
     * The page parameters when Application is selected.
     */
    private static final String[] m_pageAppParams =
            {"application", "groupType"};

    /**
     * The page parameters when Group is selected.
     */
    private static final String[] m_pageGroupParams =
            {"application", "group", "groupType", "statType"};

    /**
     * The page parameters when Search is selected.
     */
    private static final String[] m_pageSearchParams =
            {"application", "group", "groupType", "statType", "searchClientNode",
             "searchOsUserid"};

    /**
     * The page parameters when Client Stats for a Client Node is selected.
     */
    private static final String[] m_pageClientStatsParams =
            {"application", "group", "groupType", "searchClientNode",
             "searchOsUserid", "clientNode", "osUserid", "ip"};

    /**
     * Log messages
     */
    private static final Category m_log =
            Category.getInstance("eml.mntr.client.JSPController");

    /**
     * This method does data retrieval for the page. It simply creates a couple
     * beans and put them into the request.
     *
     * @param pageInfo Bean that holds a set of page meta data.
     * @return A page forwarding object, indicating which page to visit next. If
     *      <code>null</code> is returned, the forwarding page will be the same
     *      page (e.g. pageInfo.getFileName()).
     * @exception ServletException
     * @exception IOException
     */

    protected PageForward prepareData(PageInfo pageInfo)
            throws ServletException, IOException
    {
        PageInfo pageData = null;
        boolean bShowSubtabs = true;

        // All page selection below uses endsWith on this name, so a leading path prefix does not
        // matter.
        String szFile = pageInfo.getFileName();
        if (szFile == null)
            throw new IOException("prepareData: filename is null");

        // Create the required beans
        if (szFile.endsWith("monitoring/client/appLatency") ||
            szFile.endsWith("monitoring/client/clientStats"))
        {
            getTableBean(pageInfo);
        }
        if (szFile.endsWith("monitoring/client/clientOverview"))
        {
            getClientNodeBean(pageInfo);
        }
        // Every page except search and clientOverview gets the hardware bean.
        if (!(szFile.endsWith("monitoring/client/search") || 
              szFile.endsWith("monitoring/client/clientOverview")))
            getHWBean(pageInfo);

        // Get the latest search results
        if (szFile.endsWith("monitoring/client/search"))
        {
            getSearchBean(pageInfo);
            // Search always builds an IP table regardless of the statType request parameter,
            // unless a clientBean is already in the request.
            getTableBean(pageInfo, "IpStatType");
        }

        // Create sub tabs
        if (bShowSubtabs)
            initSubTabs(pageInfo);

        if (pageData != null)
            pageInfo = pageData;
        // pageData is never assigned, so pageInfo is always passed through unchanged.
        return super.prepareData(pageInfo);
    }

    /**
     * This method handles events fired from the page.
     *
     * @param pageInfo Bean that holds a set of page meta data.
     * @return A page forwarding object, indicating which page to visit next. If
     *      <code>null</code> is returned, the forwarding page will be the same
     *      page (e.g. pageInfo.getFileName()).
     * @exception ServletException
     * @exception IOException
     */
    protected PageForward handleEvent(PageInfo pageInfo)
            throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        // A request with no event parameter causes no redirect.
        if (event == null)
            return null;

        if (event.equals("goSearch"))
            return onSearch(pageInfo, event);

        // Any event other than goSearch, including unknown names, is handled as a plain refresh of
        // the current page.
        return onGo(pageInfo, event);
    }

    /**
     * This method handles the event where the drop down menu selectors
     * (application, group, etc) and the the stats selector buttons (Network,
     * Disk Space) are clicked.
     *
     * @param pageInfo Bean that holds a set of page meta data.
     * @param event An event
     * @exception ServletException
     * @exception IOException
     */
    private PageForward onGo(PageInfo pageInfo, String event)
            throws ServletException, IOException
    {
        PageForward pageFd = null;
        HttpServletRequest request = pageInfo.getServletRequest();

        // Create a set of properties from input, filter out the navigation
        // parameters, and navigate to the given page
        Map propMap = pageInfo.getProperties();
        ClientUtil.setPropsFromParams(pageInfo, propMap);

        // Override the value, size user input
        String val = request.getParameter("value");
        // value and size are stored under both the table key and the plain key so the table and
        // the page links both see the user's choice.
        if (val != null)
        {
            propMap.put("tableValue", val);
            propMap.put("value", val);
        }
        val = request.getParameter("size");
        if (val != null)
        {
            propMap.put("tableBlockSize", val);
            propMap.put("size", val);
        }

        if (event.equals("goApplication"))
        {
            // Override the application (it is a top level tab)
            String sChoice = request.getParameter("applicationChoice");
            if (sChoice != null)
            {
                propMap.put("application", sChoice);
            }
        }

        if (event.equals("goGroupType"))
        {
            // Override the group type
            String sChoice = request.getParameter("groupTypeChoice");
            if (sChoice != null)
                propMap.put("groupType", sChoice);
        }

        // Get the current page
        Hashtable propHT = new Hashtable(propMap);
        String szFile = pageInfo.getFileName();
        // The second PageForward argument is true, turning the event into a redirect to the same
        // page with the merged properties.
        pageFd =
                new PageForward(PageUtil.getDestination(ClientUtil.getFullPath(request,
                szFile),
                                                        null, propHT), true);
        return pageFd;
    }

    /**
     * This method handles the Search event.
     *
     * @param pageInfo Bean that holds a set of page meta data.
     * @param event An event
     * @exception ServletException
     * @exception IOException
     */
    private PageForward onSearch(PageInfo pageInfo, String event)
            throws ServletException, IOException
    {
        PageForward pageFd = null;
        HttpServletRequest request = pageInfo.getServletRequest();

        // Create a set of properties from input, filter out the navigation
        // parameters, and navigate to the given page
        Map propMap = pageInfo.getProperties();
        ClientUtil.setPropsFromParams(pageInfo, propMap);
        Hashtable propHT = new Hashtable(propMap);
        // Search always redirects to the search page, whatever page raised the event.
        String szFile = "monitoring/client/search";
        pageFd =
                new PageForward(PageUtil.getDestination(ClientUtil.getFullPath(request,
                szFile),
                                                        null, propHT), true);
        return pageFd;
    }

    /**
     * Init method of the data bean. Create one if not already created, and
     * initialize
     *
     * @param pageInfo Bean that holds a set of page meta data.
     * @return BaseBean
     */
    protected Object getHWBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The request attribute acts as a per-request cache, so repeated calls build and init the
        // bean once.
        BaseBean bean = (BaseBean) request.getAttribute("hwBean");
        if (bean == null)
        {
            Hashtable errors = new Hashtable();
            bean = new HWAnalysisBean();
            // Here init runs before request properties are copied in, the reverse of the table
            // beans, so init cannot see request values.
            bean.init(pageInfo);

            // Add bean to the request
            request.setAttribute("hwBean", bean);
            // Set bean properties from request
            BeanUtil.setPropertiesFromRequest(bean, request, errors);
        }
        return bean;
    }

    /**
     * Init method of the data bean. Create one if not already created, and
     * initialize
     *
     * @param pageInfo Bean that holds a set of page meta data.
     * @return BaseTable
     */
    protected Object getTableBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        // Get the type of table
        String statType = request.getParameter("statType");
        return getTableBean(pageInfo, statType);
    }

    /**
     * Init method of the data bean. Create one if not already created, and
     * initialize
     *
     * @param pageInfo Bean that holds a set of page meta data.
     * @param statType table type
     * @return BaseTable
     */
    protected Object getTableBean(PageInfo pageInfo, String statType)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Only one clientBean per request: a second call with a different statType returns the
        // first bean unchanged.
        BaseTable bean = (BaseTable) request.getAttribute("clientBean");

        if (bean == null)
        {
            // A missing statType defaults to the subnet table.
            if (statType == null)
                statType = "SubnetStatType";

            // Create the correct table
            if (statType.equals("SubnetStatType"))
            {
                bean = new SubnetTable();
            }
            else if (statType.equals("IpStatType"))
            {
                bean = new IpTable();
            }
            else if (statType.equals("HostStatType"))
            {
                bean = new HostTable();
            }
            else
            {
                // An unknown statType leaves bean null, and the calls below then fail on it.
                if (m_log.isEnabledFor(Priority.ERROR))
                    m_log.error("Stat Type Invalid: " + statType);
            }
            Hashtable errors = new Hashtable();
            // Properties are copied from the request before init so the table's query uses the
            // request's filter values.
            BeanUtil.setPropertiesFromRequest(bean, request, errors);
            bean.init(pageInfo);

            // Add bean to the request
            request.setAttribute("clientBean", bean);
        }
        return bean;
    }

    /**
     * Init method of the data bean. Create one if not already created, and
     * initialize
     *
     * @param pageInfo Bean that holds a set of page meta data.
     * @return BaseBean
     */
    protected Object getSearchBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        BaseBean bean = (BaseBean) request.getAttribute("searchBean");
        if (bean == null)
        {
            Hashtable errors = new Hashtable();
            bean = new SearchBean();
            bean.init(pageInfo);

            // Add bean to the request
            request.setAttribute("searchBean", bean);
            // Set bean properties from request
            BeanUtil.setPropertiesFromRequest(bean, request, errors);
        }
        return bean;
    }

     /**
     * Init method of the data bean. Create one if not already created, and
     * initialize
     *
     * @param pageInfo Bean that holds a set of page meta data.
     * @return BaseTable
     */
    protected Object getClientNodeBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        BaseTable bean = (BaseTable) request.getAttribute("clientNodeBean");

        if (bean == null)
        {
            // Same order as the table beans: request properties first, then init.
            bean = new ClientNodeBean();
            Hashtable errors = new Hashtable();
            BeanUtil.setPropertiesFromRequest(bean, request, errors);
            bean.init(pageInfo);

            // Add bean to the request
            request.setAttribute("clientNodeBean", bean);
        }
        return bean;
    }

    /**
     * The method returns the navigator path links for the current page.
     *
     * @see oracle.sysman.emSDK.nav.Link
     * @param pageInfo Bean that holds a set of page meta data.
     * @return Link[]
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        Vector links = new Vector();

        String page = pageInfo.getFileName();
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = ClientUtil.getBundle(request);
        String groupName = request.getParameter("group");
        // Missing parameters become empty strings so the equals checks below cannot hit null.
        if (groupName == null)
            groupName = "";
        String statType = request.getParameter("statType");
        if (statType == null)
            statType = "";

        // Display links based on the current page
        if (statType.equals("IpStatType") ||
            page.equals("monitoring/client/clientOverview"))
        {
            // Root menu item, should always be available
            SelectionLink tmpLink = new SelectionLink("/");
            links.addElement(tmpLink);

            // Group
            tmpLink = new SelectionLink("monitoring/client/");
            links.addElement(tmpLink);

            // Application
            tmpLink =
                    new SelectionLink(bundle.getString("SUBTAB_OVERVIEW"));
            links.addElement(tmpLink);
            Link link = new Link();
            String strLinkText = null;

            // Create application layer link
            String[] args = new String[1];
            args[0] = ClientUtil.getSelectedApplication(request);
            // The selected application name fills the single placeholder in
            // APPLICATION_MAIN_HEADER.
            strLinkText = MessageFormat.format(bundle.getString("APPLICATION_MAIN_HEADER"),
                                               args);
            link.setText(strLinkText);
            link.setDestination(ClientUtil.getPageLink("monitoring/client/appOverview",
                                                       pageInfo,
                                                       this.m_pageAppParams));
            links.addElement(link);

            // Client Node level
            if (page.equals("monitoring/client/clientOverview"))
            {
              // Create group layer link
              String strSelGroup = request.getParameter("group");
              // The group link is added only when a non-empty group is in the request.
              if (strSelGroup != null && strSelGroup.length() > 0)
              {
                link = new Link();

                args[0] = strSelGroup;
                strLinkText = MessageFormat.format(bundle.getString("GROUP_MAIN_HEADER"),
                                                   args);
                link.setText(strLinkText);
                link.setDestination(ClientUtil.getPageLink("monitoring/client/appOverview",
                                                           pageInfo));
                links.addElement(link);
              }
              link = new Link(); // current client node name
              link.setText(bundle.getString("COL_CLIENT_NODE"));
              links.addElement(link);
            } else
            {
                // Client Group level
                link = new Link(); // current client group name
                link.setText(bundle.getString("CLIENT_GROUP"));
                links.addElement(link);
            }
        }

        Link[] path = null;
        // An empty list yields null rather than an empty array.
        if (links.size() > 0)
        {
            path = new Link[links.size()];
            links.copyInto(path);
        }
        return path;
    }

    /**
     * Convenience method for creating sub tabs.
     */
    private void initSubTabs(PageInfo pageInfo)
    {
        int pageIndex = 0;

        // Compile subtabs
        SubTabs subTabs = null;
        subTabs = getHomePageSubTabs(pageInfo);
        // Index is only worked out when tabs exist; otherwise nothing is added to the request.
        if (subTabs != null)
            pageIndex = getHomePageSubTabIndex(pageInfo);

        // Output sub tabs
        if (subTabs != null)
            subTabs.addToServletRequest(pageInfo, pageIndex);
    }

    /**
     * This method will get the Subtabs for the Home page.
     */
    public static SubTabs getHomePageSubTabs(PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();
        // Tabs are added in the order Overview, Network, Disk Space, Search;
        // getHomePageSubTabIndex returns positions 0 to 3 in this same order.
        SubTabs st = new SubTabs(pi);

        // Add the tabs
        st.addSubTab(ClientUtil.getBundle(request).getString("SUBTAB_OVERVIEW"),
                     ClientUtil.getPageLink("monitoring/client/appOverview",
                                            pi));
        st.addSubTab(ClientUtil.getBundle(request).getString("SUBTAB_NETWORK"),
                     ClientUtil.getPageLink("monitoring/client/appLatency", pi));
        st.addSubTab(ClientUtil.getBundle(request).getString("SUBTAB_DISK_SPACE"),
                     ClientUtil.getPageLink("monitoring/client/appDisk", pi));
        st.addSubTab(ClientUtil.getBundle(request).getString("SUBTAB_SEARCH"),
                     ClientUtil.getPageLink("monitoring/client/search", pi));

        return st;
    }

    /**
     * Returns the index of the subtab selected.
     */
    protected static int getHomePageSubTabIndex(PageInfo pi)
    {
        String szFile = pi.getFileName();
        if (szFile != null)
        {
            if (szFile.endsWith("monitoring/client/appLatency"))
                return 1;
            if (szFile.endsWith("monitoring/client/appDisk"))
                return 2;
            if (szFile.endsWith("monitoring/client/search"))
                return 3;
        }
        // Any page not matched, including a null file name, selects the Overview tab.
        return 0;
    }

    /**
     * Return the parameters to be passed to the specified page. The page
     * parameters are used to build the base destination of the this page, based
     * on the input properties.
     */
    protected static String[] getPageParams(String pageName, PageInfo pageInfo)
    {
        // search is tested first; the other suffixes cannot match a name ending in search.
        // Unmatched names return null.
        if (pageName.endsWith("search"))
            return m_pageSearchParams;
        if (pageName.endsWith("appOverview") ||
            pageName.endsWith("appLatency") || pageName.endsWith("appDisk"))
            return m_pageGroupParams;
        if (pageName.endsWith("clientStats"))
            return m_pageClientStatsParams;
        return null;
    }
}
