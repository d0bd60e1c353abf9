/*
 * Builds everything a monitored target's home page shows, for a single target or a group. The
 * constructor reads the target name, type and context type from the page properties and decides
 * whether the target is a group. prepareHeaderData queries the repository for status, display name
 * and host, fills the member counts for groups, and caches the header per page.
 * prepareSingleTargetData or prepareGroupTargetData then put general metrics, related links and
 * member tables into the servlet request, selected by a bundle index. prepareHeaderData must run
 * first, because the group metrics and links read the counts and summary-chart link it fills, and
 * subclasses change the page through the protected hooks.
 */
package oracle.sysman.emSDK.tgt.home;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The model for the target home page.  This allows the plug-in writer to change
 * the target homepage view: general metrics, related links, related targets and sub tabs.
 */
public class HomePageModel
{
    // log4j logging 
    //
    private static final Category s_log = Category.getInstance(
        (HomePageModel.homePageModelClass == null) ? 
            (HomePageModel.homePageModelClass = HomePageModel.classForName("oracle.sysman.emSDK.tgt.home.HomePageModel"))
            :
            HomePageModel.homePageModelClass );

    /** Reference to the pageInfo instance for this page */
    private PageInfo m_pageInfo;

    /** The target name to query */
    private String m_targetName;

    /** The target type to query */
    private String m_targetType;

    /** The contextType passed to us */
    private String m_contextType;

    /** The host that contains the target to query */
    private String m_hostName;

    /** The display name for this target */
    private String m_targetDisplayName;

    /** The current status (up/down) */
    private int m_currentStatus;

    /** the image icon that represents the current status */
    private String m_currentStatusImage;

    /** the string that represents the current status */
    private String m_currentStatusString;

    /** The percentage of time the target has been available, -1 for n/a */
    private int m_percentAvailable;

    /** The image for the availability */
    private String m_availabilityImage;

    // begin: "COMPOSITE TARGET PAGE RELATED DATA"

    /** Flag for showing the 'Targets' folder for this page */
    private boolean m_isGroup = false;

    /** Flag for showing the edit icon icon for this page */
    private boolean m_mayEditGroup = false;

    /**
     * Standalone console URL of the application-server instance this target belongs to, set by
     * prepareSingleTargetData through getStandaloneURL before related links are built; when
     * non-null, getDefaultRelatedLinks adds an Administer link built from it.
     */
    private String  m_standaloneURL;
    /**
     * Name of the oracle_ias target this target belongs to (the target itself when its type is
     * oracle_ias), filled by getStandaloneURL and sent as the ctxName1 context in the Administer
     * redirect link.
     */
    private String  m_iasInstance;

    /**
     * Path appended to the standalone console base URL to build the Administer redirect link.
     */
    public static final String REDIRECT_PATH = "/emd/redirect";
    /**
     * Value sent as the pageType parameter of the redirect link.
     */
    public static final String REDIRECT_PAGE_TYPE = "TARGET_HOMEPAGE";
    /**
     * Target type of an application-server instance; getStandaloneURL looks for a parent of this
     * type, and getDefaultRelatedLinks compares against it to decide whether to pass a context.
     */
    public static final String IAS_TYPE = "oracle_ias";

    /**
     * Member counts for a group, read from out-parameters 8 to 15 of get_comp_details in
     * prepareMemberCounts; they stay 0 for single targets, when that call fails, or when the
     * header comes from cache.
     */
    private int m_numMembers;
    private int m_numMembersUp; 
    private int m_numMembersDown; 
    private int m_numMembersAgentDown; 
    private int m_numMembersBlackout; 
    private int m_numMembersUnreachable; 
    private int m_numMembersInError;  
    private int m_numMembersUnknown;

    /** The summary chart destination for the composite page */
    private String m_summaryChartDest;

    /** The compostie group member type, ie, host or iAS */
    private String m_groupMemberType;

    /** Keys used to populate the member table on the composite home page UI. */
    private static final String TARGET_NAME_KEY = "targetName";
    private static final String TARGET_DEST_KEY = "targetDest";
    private static final String COMP_TARGET_NAME_KEY = "compTargetName";
    private static final String COMP_TARGET_DEST_KEY = "compTargetDest";
    private static final String AVAIL_NAME_KEY = "availName";
    private static final String AVAIL_DEST_KEY = "availDest";
    private static final String AVAIL_SHORT_DESC_KEY = "availShortDesc";
    private static final String AVAIL_LABEL_KEY = "availLabel";
    private static final String HAS_AVAIL__KEY = "hasAvailability";
    private static final String TYPE_NAME_KEY = "typeName";
    private static final String STATUS_SRC_KEY = "statusSrc";
    private static final String STATUS_DEST_KEY = "statusDest";
    private static final String STATUS_WARNING_DEST_KEY = "statusWarningDest";
    private static final String STATUS_CRITICAL_DEST_KEY = "statusCriticalDest";
    private static final String CURRENT_STATUS_CODE = "currentStatusCode";
    private static final String CURRENT_STATUS_SRC_KEY = "currentStatusSrc";
    private static final String WARNING_COUNT_NAME_KEY = "warningCountName";
    private static final String CRITICAL_COUNT_NAME_KEY = "criticalCountName";
    private static final String WARNING_SHORT_DESC_KEY = "warningCountShortDesc";
    private static final String CRITICAL_SHORT_DESC_KEY = "criticalCountShortDesc";
    /**
     * The member-details map holds the per-member list under this key and up to three column lists
     * of type counts, with a Boolean show flag for each column.
     */
    private static final String COMP_MEMBER_LIST_KEY = "compositeMemberTableData";
    private static final String COMP_MEMBER_COL1_KEY = "compositeMemberCol1Data";
    private static final String COMP_MEMBER_COL2_KEY = "compositeMemberCol2Data";
    private static final String COMP_MEMBER_COL3_KEY = "compositeMemberCol3Data";
    private static final String COMP_MEMBER_SHOW_COL1_KEY = "compositeMemberShowCol1";
    private static final String COMP_MEMBER_SHOW_COL2_KEY = "compositeMemberShowCol2";
    private static final String COMP_MEMBER_SHOW_COL3_KEY = "compositeMemberShowCol3";
    private static final String COLUMN_NAME_KEY = "value";
    private static final String COMPOSITE_MEMBER_DETAILS_KEY = "compositeMemberDetails";

    private static final String ADMIN_URL_USERNAME = "ias_admin:badpassword@";
    /**
     * Keys under which each member map keeps the raw target name and type, next to the display
     * values stored under the UI keys.
     */
    private static String _sTARGET_ID    = "_targetId";
    private static String _sTYPE_ID      = "_typeId";
    /**
     * Class objects filled lazily by classForName on first use; their names serve as the log
     * category and as the base name of the message bundle.
     */
    static Class homePageModelClass;
    static Class sdkUIMsgClass;

    /**
     * The constructor for the target home page model.
     * @param pageInfo the page info instance
     */
    public HomePageModel(PageInfo pageInfo)
    {
            // The page properties must contain "type", since getTargetType() is dereferenced
            // below; "target" and "ctxType" may be absent and then stay null.
            Map   p = pageInfo.getProperties();
            m_pageInfo   = pageInfo;
            m_targetName = (String)p.get("target");
            m_targetType = (String)p.get("type");
            m_contextType = (String)p.get("ctxType");
            // Display name and host name start as the localized UNAVAILABLE text, so the header
            // shows that text when prepareHeaderData finds no row or its query fails.
            m_targetDisplayName = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), pageInfo.getServletRequest()).getString("UNAVAILABLE");
            m_hostName = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), pageInfo.getServletRequest()).getString("UNAVAILABLE");
            // A status of -1 with null label and icon means "not yet queried"; prepareHeaderData
            // or prepareMemberCounts replace them.
            m_currentStatus = -1; // set to initially "unknown"
            m_currentStatusString = null; // set to initially "unknown"
            m_currentStatusImage = null; // set to initially "unknown"
            // The group suffix must follow at least one character (index greater than 0); the text
            // before its first occurrence becomes the member type used for member links and alert
            // summaries.
            if (getTargetType().indexOf(HomeUtil.GROUP_SUFFIX) > 0)
            {
                    m_isGroup = true;
                    m_groupMemberType = getTargetType().substring(0,getTargetType().indexOf(HomeUtil.GROUP_SUFFIX));
            } 
            else if (getTargetType().equals(HomeUtil.COMPOSITE_TYPE))
            {
                    m_isGroup = true;
                    m_groupMemberType = HomeUtil.COMPOSITE_TYPE;
            }
            else
            {
                    m_isGroup = false;
            }
    }

    /**
     * Returns the key columns; none by default.
     */
    protected ArrayList getKeyColumns( PageInfo pageInfo, String[] keyPart)
    {
        return null;
    }

    /**
     * Prepares the data for a specific page; does nothing by default.
     */
    protected void prepareDataByPage(PageInfo pageInfo, OracleConnection conn, int index) throws Exception
    {
            
    }

    /**
     * Returns the general metric objects.
     * @param pageInfo the page info instance
     * @return the general metrics, or null for none
     */
    protected GeneralMetrics getGeneralMetrics(PageInfo pageInfo) 
    {
        // Hook for subclasses; null makes prepareGeneralMetrics fall back to an empty
        // GeneralMetrics.
        return null;
    }

    /**
     * Builds a "Host" general-metric entry whose value is the host target name resolved by
     * prepareHeaderData and whose link comes from getHostNameLink, so it is only meaningful after
     * header preparation.
     */
    protected Map getHostGeneralMetric(PageInfo pageInfo){
        return GeneralMetrics.createMetric("Host",getHostName(),getHostNameLink(),null,null);
    }

    /**
     * Returns the related links for this page
     * @param pageInfo the page info instance
     * @return the related links
     * @see RelatedLinks#addToServletRequest
     */
    protected RelatedLinks getRelatedLinks(PageInfo pageInfo)
    {
        // Subclasses override this to replace or extend the defaults; a null result simply adds no
        // links.
        return this.getDefaultRelatedLinks(pageInfo);
    }

    /**
     *  This method, called by the Home Page Controller, will return the definition of additional subtabs.
     *  The first of which will always be "Home".
     *  To change the subtabs, override this method.
     *
     *  @param pageInfo the page info instance
     *  @return the subtab information to be used by the <a href="taglib.html#emsubtabs.tag">emsubtab</a> tag library.
     *  @see SubTabs
     */
    protected SubTabs getSubTabs(PageInfo pageInfo) 
    {
            // The first tab is always Home, labelled by the bundle entry keyed "12"; groups get a
            // second tab that opens the member-details page filtered by m_groupMemberType.
            SubTabs ret = new SubTabs(pageInfo);
            // add home button
            ret.addSubTab(NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), pageInfo.getServletRequest()).getString("12"), 
                          HomeUtil.getHomePageLink(pageInfo));

            if (isGroup())
            {
                ret.addSubTab(getTargetsFolderName(pageInfo, getTargetType()),
                              HomeUtil.getMemberDetailsLink(pageInfo,getTargetName(),getTargetType(),m_groupMemberType));
            }
            return ret;
    }

    /**
     * Returns the default related targets
     * @param pageInfo the page info instance
     * @return the related target information in the format required by <a href="taglib.html#emRelatedTargets.tag">emRelatedTargets</a>
     * @see RelatedTargets#addToServletRequest
     */
    protected RelatedTargets getRelatedTargets(PageInfo pageInfo)
    {
        // A null result, or one whose list is null, makes prepareSingleTargetData fall back to
        // getDefaultRelatedTargets.
        return this.getDefaultRelatedTargets(pageInfo);
    }

    /* 
     * Return the width of the plugin we have.
     */
    protected int  getPluginWidth(){
        // Subclasses return the width they want in percent; privTargetWidth turns the default 0
        // into 25.
        return 0;
    }

    /*
     * Get the targets folder name
     */
    private String getTargetsFolderName(PageInfo pageInfo, String groupType) 
    {
        // groupType is not consulted; every group gets the same localized COMPONENTS label.
        ResourceBundle rb = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), pageInfo.getServletRequest());
        return rb.getString("COMPONENTS"); // for group, this string is Components
    }

    /*
     * Add an availability metric to the general metrics
     * @param pageInfo
     * @param gm The original general metrics.
     * @param metricValue The value we are adding
     * @param metricStatus The constant representing the status
     */
    private void addAvailMetric(PageInfo pageInfo, GeneralMetrics gm, int metricValue, int metricStatus)
    {
            // The row label and short icon come from the status code, while the link is only set
            // when the count is positive, so a count of 0 is plain text; requests from the Em2go
            // app get the mobile link variant.
            HttpServletRequest httpreq = pageInfo.getServletRequest();
            // Test for Em2goServlet
     
            if (EMServletUtil.isEm2goApp(httpreq))
                gm.addGeneralMetric(MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(),metricStatus), 
                                    Integer.toString(metricValue),
                                    (metricValue>0)?
                                    HomeUtil.getStatusEm2goLink(pageInfo,getTargetName(),getTargetType(),metricStatus):null,
                                    MetricUtil.getAvailShortIconDest(pageInfo.getServletRequest(),metricStatus));
            else
                gm.addGeneralMetric(MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(),metricStatus), 
                                    Integer.toString(metricValue),
                                    (metricValue>0)?
                                    HomeUtil.getStatusLink(pageInfo,getTargetName(),getTargetType(),metricStatus):null,
                                    MetricUtil.getAvailShortIconDest(pageInfo.getServletRequest(),metricStatus));
    }

    /**
     * Set up the group general metrics, called by prepareGroupTargetData
     * @param pageInfo the page info instance
     * @return the new general metrics.
     */
    private GeneralMetrics getGroupGeneralMetrics(PageInfo pageInfo)
    {
            // The first row is the member count linked to the member-details page; then the Up row
            // is always added, and each other state only when its count is positive, in a fixed
            // order. Example: 10 members, 7 up and 3 down give the rows Components 10, Up 7 and
            // Down 3, with no Blackout or Unknown rows.
            GeneralMetrics ret = new GeneralMetrics(pageInfo);
            
            HttpServletRequest httpreq = pageInfo.getServletRequest();

            // Test for Em2goServlet
            if (EMServletUtil.isEm2goApp(httpreq))
                ret.addGeneralMetric(getTargetsFolderName(pageInfo, getTargetType()),
                                     Integer.toString(m_numMembers),
                                     HomeUtil.getMemberDetailsEm2goLink(pageInfo,getTargetName(),getTargetType(),m_groupMemberType));
            else
                ret.addGeneralMetric(getTargetsFolderName(pageInfo, getTargetType()),
                                     Integer.toString(m_numMembers),
                                     HomeUtil.getMemberDetailsLink(pageInfo,getTargetName(),getTargetType(),m_groupMemberType));                                                                    
            
            // status codes: 1 up, 0 down, 5 blackout, 4 unreachable, 3 agent down, 2 error, 6 unknown
            addAvailMetric(pageInfo,ret,m_numMembersUp,1);
            // The second argument is the status code from the list above, which picks the label,
            // icon and status-page filter for the row.
            if (m_numMembersDown > 0) addAvailMetric(pageInfo,ret,m_numMembersDown,0);
            if (m_numMembersBlackout > 0) addAvailMetric(pageInfo,ret,m_numMembersBlackout,5);
            if (m_numMembersUnreachable > 0) addAvailMetric(pageInfo,ret,m_numMembersUnreachable,4);
            if (m_numMembersAgentDown > 0) addAvailMetric(pageInfo,ret,m_numMembersAgentDown,3);
            if (m_numMembersInError > 0) addAvailMetric(pageInfo,ret,m_numMembersInError,2);
            if (m_numMembersUnknown > 0) addAvailMetric(pageInfo,ret,m_numMembersUnknown,6);

            return ret;
    }

    /**
     * Checks whether the current user may manage this group, called by prepareHeaderData
     */
    private void setMayEditGroup(PageInfo pageInfo, OracleConnection conn) 
    {
            
            pageInfo.getServletRequest();
            // Computed on every prepareHeaderData call for groups, before the header cache is
            // checked, so the edit permission is never taken from cache.
            m_mayEditGroup = canManageGroup(conn, pageInfo.getServletRequest());
    }

    private boolean canManageGroup(OracleConnection conn, HttpServletRequest request)
    {
            // Calls the repository has_priv function for the logged-in user, the
            // MANAGE_TARGET_GROUP privilege and this target; only a returned value of exactly 1
            // grants editing, and no row or a SQLException leaves 0 and denies it.
            String repUser = LoginUtil.getUserName(request);
            OraclePreparedStatement s = null;
            ResultSet rs = null;
            String sql = "select mgmt_user.has_priv(?, 'MANAGE_TARGET_GROUP', ?, ?) from DUAL";
            int canManage = 0;
            try
            {
                    s = (OraclePreparedStatement)conn.prepareStatement(sql);
                    s.setString(1, repUser);
                    s.setString(2, getTargetName());
                    s.setString(3, getTargetType());
                    rs = s.executeQuery();
                    if (rs.next())
                    {
                            canManage = rs.getInt(1);
                    }
            }
            catch (SQLException sqle) 
            {
                    s_log.error("Unable to verify privs; not allowing edit group", sqle);
            }
            finally
            {
                    // Closes the statement and result set only; the connection belongs to the
                    // caller and stays open.
                    JDBCUtil.close(s, rs);
            }
            return canManage == 1;
    }

    /**
     * Is this target a group
     * @return true if this target is a group
     */
    public final boolean isGroup() 
    {
            // Fixed by the constructor from the target type and never changed afterwards.
            return m_isGroup;
    }

    /**
     *  Returns the default related targets for this page
     *  @param pageInfo the page info instance
     * @return the related target information in the format required by <a href="taglib.html#emRelatedTargets.tag">emRelatedTargets</a>
     * @see RelatedTargets#addToServletRequest
     */
    protected final RelatedTargets getDefaultRelatedTargets(PageInfo pageInfo)
    {
            // Restricts the related targets to the host and adds the host name from getHostName,
            // so the result depends on prepareHeaderData having resolved the host.
            RelatedTargets ret = new RelatedTargets(pageInfo);
            // Make sure we push the host target
            ret.setHostOnly(true);
            addHostRelatedTarget(ret);
            return ret;
    }

    /*
     * @return the related link information in the format required by <a href="taglib.html#emRelatedLinks.tag">emRelatedLinks</a>
     * @see RelatedLinks#addToServletRequest
     * @see IntegrationManager#getRelatedLinks
     */
    protected final RelatedLinks getDefaultRelatedLinks(PageInfo pageInfo)
    {
        // Single targets get an optional Administer link followed by the integration manager's
        // "default_homepage" links; groups get view-definition, edit-definition and
        // summary-metrics links, then configured related links for their type, then
        // "composite_homepage" links.
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest hsr = pageInfo.getServletRequest();
        IntegrationManager im = IntegrationManager.getInstance(context);
        ResourceBundle rb = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), hsr);
        RelatedLinks ret = new RelatedLinks(pageInfo);
        HashMap prop = new HashMap();
        prop.put("target", getTargetName());
        prop.put("type", getTargetType());
        if (!isGroup())
        {
            if (m_standaloneURL != null) {
                // Name and description of the Administer link are both the localized ADMINISTER
                // text.
                String admName = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), pageInfo.getServletRequest()).getString("ADMINISTER");
                String admDesc = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), pageInfo.getServletRequest()).getString("ADMINISTER");
                // Everything from the last "/emd/console" onwards is cut off to get the console
                // base; if that text is absent the whole URL is the base. Example: a URL of the
                // form prefix + "/emd/console/x" becomes prefix + REDIRECT_PATH.
                int ind = m_standaloneURL.lastIndexOf("/emd/console");
                if (ind<0) ind = m_standaloneURL.length();

                Map map = new HashMap();
                map.put("pageType", REDIRECT_PAGE_TYPE);
                String targetType = getTargetType();
                map.put("targetType", targetType);
                
                map.put("targetName", getTargetName());
                // Targets that are not themselves an application-server instance pass their parent
                // instance as the first context, so the redirect can place the target inside it.
                if (!IAS_TYPE.equals(targetType)) {
                    map.put("ctxName1", m_iasInstance);
                    map.put("ctxType1", IAS_TYPE);
                }  

                // The last argument is passed as true along with the base path and the parameter
                // map.
                String theURL = URLUtil.getURL(
                    new StringBuffer().append(m_standaloneURL.substring(0,ind)).append(REDIRECT_PATH).toString(), 
                    null, map, true);

                // The URL is wrapped in a javascript: link that calls the page's openWindow
                // function with the top window and the URL, so the console opens in a separate
                // window.
                String admURL = new StringBuffer().append("javascript:(new Function('a', 'b', 'openWindow(a, b)'))(top, '").append(theURL).append("')").toString();
                ret.addRelatedLink(admName, admDesc, admURL);
            }

            // Links contributed for "default_homepage" with this target's name and type; a null
            // array is treated as empty.
            Link[] linkArray = im.getRelatedLinks(context, hsr, "default_homepage", prop);
            int ii = (linkArray == null) ? 0 : linkArray.length;
            for (int i = 0; i < ii; i++)
            {
                String text = linkArray[i].getText();
                            
                ret.addRelatedLink(text,text,linkArray[i].getDestination());
            }
        }
        else
        {
   
            // Add links for composite groups
            HashMap evtprop = new HashMap();
            // The view-definition page is opened with the preLoad event and view=true.
            evtprop.put("event", "preLoad");
            HashMap props = new HashMap();
            props.put("target", getTargetName());
            props.put("type", getTargetType());
            props.put("view", "true");
            ret.addRelatedLink(rb.getString("VIEW_DEFINITION_DESC"), rb.getString("VIEW_DEFINITION_DESC"),
                               HomeUtil.getDestination(pageInfo, "target/compTargetDefView", props, evtprop));
            // The edit link comes from the type's config handler, see getEditGroupLink.
            ret.addRelatedLink(rb.getString("EDIT_GROUP_DEFINITION"), rb.getString("EDIT_GROUP_DEFINITION"),
                               getEditGroupLink());
            evtprop = new HashMap();
            evtprop.put("event", "doLoad");
            // m_summaryChartDest is computed by prepareMemberCounts during header preparation; it
            // is null when that step did not run or failed.
            ret.addRelatedLink(rb.getString("SUMMARY_METRICS"), rb.getString("SUMMARY_METRICS_DESC"),
                               m_summaryChartDest);
            // Add additional links based on target type
            ConfigManager cm = ConfigManager.getInstance(pageInfo.getServletContext());
            // Each configured related-link entry carries targetType, label, desc and url
            // properties; only entries whose type equals this target's type and that have both a
            // label and a URL are added, and desc may be null.
            Properties relatedLinks[] = cm.getConfigOfType(ConfigManager.RELATED_LINK);
            int rllen = 0;
            if (relatedLinks != null) rllen = relatedLinks.length;
            for (int i=0; relatedLinks != null && i<rllen; i++)
            {
                try
                {
                    String tarType = relatedLinks[i].getProperty("targetType");
                    String relName = relatedLinks[i].getProperty("label");
                    String relDescription = relatedLinks[i].getProperty("desc");
                    String relURL = relatedLinks[i].getProperty("url");
                    if (getTargetType().equals(tarType) && relName != null && relURL != null)
                        ret.addRelatedLink(relName, relDescription, relURL);
                }
                catch (Exception e)
                {
                    // A failure reading one entry is logged as a warning and the loop goes on with
                    // the remaining entries.
                    s_log.warn(e);
                }
            }

            // Add composite homepage links from plugin
            prop.put("memberStatus", "true");
            String[] pages = {"ALL_METRICS","MANAGE_THRESHOLDS","TARGET_CONFIG"};
            Link[] linkArray = im.getRelatedLinks(context, hsr,
                                                  "composite_homepage", prop, true, pages);
            int ii = (linkArray == null) ? 0 : linkArray.length;
            for (int i = 0; i < ii; i++)
            {
                String text = linkArray[i].getText();
                ret.addRelatedLink(text,text,linkArray[i].getDestination());
            }
        }
        return ret;        
    }

    /**
     * Prepares the data for a single target home page.
     * @param pageInfo the page info instance
     * @param conn a connection to the db
     */
    public final void prepareSingleTargetData( PageInfo pageInfo, OracleConnection conn, int index) 
    {
            // bundleCount++ gives each bundle the next index (0, 1, ...), so only the block
            // matching the requested index runs; this page has a single bundle, so any index other
            // than 0 does nothing.
            HttpServletRequest hsr = pageInfo.getServletRequest();
            int bundleCount = 0;

            if (index==bundleCount++)
            {
                RelatedTargets rt = getRelatedTargets(pageInfo);
                // Falls back to the host-only defaults when the override returns null or an empty
                // container.
                if (rt == null || rt.getRelatedTargets() == null) rt = getDefaultRelatedTargets(pageInfo);
                // Loads the alert summary for this single target together with its related
                // targets.
                HomeUtil.prepareDataForHomePageAlerts(this, conn, pageInfo, rt, HomeUtil.SINGLE_TARGET_TYPE);
                prepareGeneralMetrics(pageInfo);
                // Must run before getRelatedLinks, because getDefaultRelatedLinks reads
                // m_standaloneURL to decide on the Administer link.
                m_standaloneURL = getStandaloneURL(conn, getTargetType(), getTargetName());
                RelatedLinks rl = getRelatedLinks(pageInfo);
                if (rl != null) rl.addToServletRequest(pageInfo);
                // A help topic already chosen by the page is kept; the default is set only when
                // none exists.
                if (Help.getHelpTopic(hsr) == null) Help.setHelpTopic(hsr,"oem_admin_cs_default_home");
            }

            return;
    }
    /**
     * Set up the general metrics
     * @param pageInfo the page info instance
     */
    private void prepareGeneralMetrics(PageInfo pageInfo)
    {
            // A null from the hook is replaced by an empty GeneralMetrics, so prepare always runs
            // with this model.
            GeneralMetrics metrics = getGeneralMetrics(pageInfo);
            if (metrics == null)
            {
                // empty general metrics if null is called back
                metrics = new GeneralMetrics(pageInfo);
            }

            metrics.prepare(this, pageInfo); // special case which needs model
            return;
    }
    /**
     * Prepares the data for a group target home page.
     * @param pageInfo the page info instance
     * @param conn a connection to the db
     */
    public final void prepareGroupTargetData( PageInfo pageInfo, OracleConnection conn, int index)
    {
            pageInfo.getServletContext();
            // Index 0 prepares the group home page (alert summary, metrics, links, help, member
            // table); index 1 fills the member table for the components page.
            HttpServletRequest hsr = pageInfo.getServletRequest();


            int bundleCount = 0;

            if (index==bundleCount++)
            {
                // get alert summary data
                HomeUtil.prepareDataForHomePageAlerts(this, conn, pageInfo, null, m_groupMemberType);

                // The group rows (member count and availability counts) come first, with the
                // subclass metrics appended after them; the counts come from prepareHeaderData.
                GeneralMetrics gmGroup = getGroupGeneralMetrics(pageInfo);
                GeneralMetrics gmPlugin = getGeneralMetrics(pageInfo);
                gmGroup.addMetrics(gmPlugin);
                gmGroup.addToServletRequest(pageInfo);
                RelatedLinks rl = getRelatedLinks(pageInfo);
                if (rl != null) rl.addToServletRequest(pageInfo);
                // The composite type always gets the groups help topic, overriding any earlier
                // one; other group types only get the default topic when none is set.
                if (getTargetType().equals(HomeUtil.COMPOSITE_TYPE))
                    Help.setHelpTopic(hsr,"oem_admin_cs_groups_home");
                else
                {
                    if (Help.getHelpTopic(hsr) == null) Help.setHelpTopic(hsr,"oem_admin_cs_default_home");
                }

                // Paths are matched exactly; the desktop path uses the regular member links and
                // the two Em2go paths use the mobile ones, and either result is stored under
                // COMPOSITE_MEMBER_DETAILS_KEY for the page.
                if (pageInfo.getPath().compareTo("target/groupHomepage") == 0)
                {
                    // Add composite member details
                    Map compositeMemberDetails = getCompositeMemberDetails(pageInfo, conn);
                    hsr.setAttribute(COMPOSITE_MEMBER_DETAILS_KEY , compositeMemberDetails);
                }
                if (pageInfo.getPath().compareTo("target/em2go/groupHomepage") == 0 || pageInfo.getPath().compareTo("database/em2go/group") == 0)
                {  
                    // Add composite member details
                    Map compositeMemberDetails = getCompositeMemberDetailsEm2go(pageInfo, conn);
                    hsr.setAttribute(COMPOSITE_MEMBER_DETAILS_KEY , compositeMemberDetails);
                }
            }
            else if (index==bundleCount++)
            {
                // Same member table for the components sub-page, plus the components help topic,
                // which replaces any earlier topic.
                if (pageInfo.getPath().compareTo("target/compTargetComponents") == 0)
                {
                    // Add composite member details
                    Map compositeMemberDetails = getCompositeMemberDetails(pageInfo, conn);
                    hsr.setAttribute(COMPOSITE_MEMBER_DETAILS_KEY , compositeMemberDetails);
                    Help.setHelpTopic(hsr,"oem_admin_cs_groups_component");
                }
                if (pageInfo.getPath().compareTo("target/em2go/compTargetComponents") == 0)
                {  
                    // Add composite member details
                    Map compositeMemberDetails = getCompositeMemberDetailsEm2go(pageInfo, conn);
                    hsr.setAttribute(COMPOSITE_MEMBER_DETAILS_KEY , compositeMemberDetails);
                    Help.setHelpTopic(hsr,"oem_admin_cs_groups_component");
                }
            }
            return;
    }

    /**
     * Pre-fetch a target's header information to save roundtrips for this target
     */
    public final void prepareHeaderData( PageInfo pageInfo, OracleConnection conn, int index)
    {
            // Fills display name, host, status and percent availability for the header, then
            // member counts for groups, and caches the result for the page.
            OracleCallableStatement stmt = null;
            OraclePreparedStatement pst = null;
            ResultSet rset = null;

            if (isGroup()) setMayEditGroup(pageInfo, conn);
            // getAvailabilityImage returns this empty string after header preparation.
            m_availabilityImage = "";

            // check to see if maybe cached already
            if (index > 0)
            {
                HomePageTargetHeader thead = HomePageTargetHeader.getCachedTargetHeader(pageInfo);
                if (thead != null && thead.equals(getTargetName(), getTargetType()) )
                {
                    m_targetDisplayName = thead._displayName;
                    m_hostName = thead._hostName;
                    m_currentStatus = thead._currentStatus;
                    // Label and traffic-light icon are derived again from the cached status code
                    // rather than being cached themselves.
                    m_currentStatusString = MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(),m_currentStatus);
                    m_currentStatusImage = MetricUtil.getAvailTrafficIconDest(pageInfo.getServletRequest(), m_currentStatus);
                    return;
                }
            }

            try
            {
                // get availability score from service
                String sqlp1 = "begin ? := mgmt_target.get_avail_pct_value(?,?,1); end;";
                stmt = (OracleCallableStatement)conn.prepareCall((sqlp1));

                stmt.clearParameters();
                stmt.registerOutParameter(1,java.sql.Types.NUMERIC);
                stmt.setString(2, getTargetName());
                stmt.setString(3, getTargetType());

                stmt.execute();

                m_percentAvailable = stmt.getInt(1);
                // Closed here so the variable can be reused; the finally block closes it again.
                JDBCUtil.close(stmt);

                // get target information
                String sqlp2 = " SELECT        v.current_status, t.target_name as display_name, t.host_name, t.type_display_name " +
                        " FROM        mgmt_targets t, mgmt_current_availability v " +
                        " WHERE t.target_name = ? AND t.target_type = ? " +
                        "   AND t.target_guid = v.target_guid (+) ";

                pst = (OraclePreparedStatement)conn.prepareStatement((sqlp2));

                pst.clearParameters();

                pst.setString(1, getTargetName());
                pst.setString(2, getTargetType());

                rset = pst.executeQuery();

                if (rset.next())
                {
                    m_currentStatus = rset.getInt(1);
                    m_currentStatusString = MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(),m_currentStatus);
                    m_currentStatusImage = MetricUtil.getAvailTrafficIconDest(pageInfo.getServletRequest(), m_currentStatus);
                    String typeName = rset.getString(4);
                    String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(),getTargetType());
                    // The localized type label is preferred over the repository's
                    // type_display_name. Example: label "Listener" and name "lsnr1" give
                    // "Listener: lsnr1".
                    typeName = localizedType != null ? localizedType : typeName ;
                    m_targetDisplayName = new StringBuffer().append(typeName).append(": ").append(rset.getString(2)).toString();
                    m_hostName = rset.getString(3);
                }
                JDBCUtil.close(pst, rset);

                // if not a group, get actual host name
                if (!isGroup())
                {
                    // The host_name column is turned into the name of the matching host target; if
                    // no host target matches, the column value is kept. Groups skip this step.
                    pst = (OraclePreparedStatement)conn.prepareStatement(" SELECT target_name FROM mgmt_targets WHERE host_name= ? AND target_type = ?");
                    pst.clearParameters();
                    pst.setString(1, m_hostName);
                    pst.setString(2, "host");
                    rset = pst.executeQuery();
                    if (rset.next())
                        m_hostName = rset.getString(1);
                    JDBCUtil.close(pst, rset);
                }
            }
            catch (SQLException ex)
            {
                // On failure the fields keep their earlier values, such as the UNAVAILABLE text
                // and status -1, and the page still renders.
                s_log.error("Unable to get homepage data for " + m_targetName + ", " + m_targetType + " because of ", ex );
            }
            finally
            {
                JDBCUtil.close(stmt);
                JDBCUtil.close(pst, rset);
            }

            // if group get target names
            if (isGroup())
            {
                // Runs even after a header query failed, using its own statement.
                prepareMemberCounts(pageInfo, conn);
            }        
            // Finally cache the Target Information
            HomePageTargetHeader theHeader = new HomePageTargetHeader();
            theHeader._name = getTargetName();
            theHeader._type = getTargetType();

            theHeader._hostName = m_hostName;
            theHeader._displayName = m_targetDisplayName;
            theHeader._currentStatus = m_currentStatus;
            HomePageTargetHeader.setCachedTargetHeader(pageInfo, theHeader);
            return;
    }


    /**
     * Add the host of this target as a related target, called by getDefaultRelatedTargets
     */
    protected final void addHostRelatedTarget(RelatedTargets rt)
    {
            // Adds the host as a related target of type "host", using the host name resolved in
            // prepareHeaderData.
            rt.addTarget(getHostName(), "host");
    }


    /**
     * Gets the aggregation among all the related targets for available data display for the current metric
     */
    private void prepareMemberCounts(PageInfo pageInfo, OracleConnection conn)
    {
            // Calls get_comp_details with the group name, type and selected metric as inputs. It
            // reads back the current metric name (4), a cursor of metric choices (5), the total
            // and per-state member counts (8 to 15) and the group status (16). It then picks the
            // metric to chart and builds the summary-chart link from it.
            OracleCallableStatement cstmt = null;
            ResultSet rset = null;
            HttpServletRequest request = pageInfo.getServletRequest();        
            Exception resultException = null;
            String exceptionMessage = "";
            boolean bPerfDataExists = false;
            boolean bAvailDataExists = false;
            String currentDisplayedMetricName = null;
            String currentDisplayedMetricDesc = null;
            String selectedMetricName = null;
            String chartDescription = null;
            int totalUp = 0;
            int totalDown = 0;
            int totalBlackout = 0;
            int totalNotAvail = 0;
            int totalUnknown = 0;
            int totalMetrics = 0;
            int totalUnreachable = 0;
            int totalAgentDown = 0;
            int totalInError = 0;
            // read values passed in as parameters
            Map m = pageInfo.getProperties();
            String targetNameKey = getTargetName();
            String targetTypeKey = getTargetType();
            // Request values for the selected metric and its type, metric and column; missing ones
            // become empty strings and are usually replaced from the cursor below.
            selectedMetricName = (String)m.get("metric");
            String firstPerfMetric = "";
            boolean bFoundPerfMetric = false;
            if (selectedMetricName == null) selectedMetricName = "";

            String selectedMetricTargetType = (String)m.get("dispType");
            if (selectedMetricTargetType == null) selectedMetricTargetType = "";

            String selectedMetric = (String)m.get("dispMetric");
            if (selectedMetric == null) selectedMetric = "";

            String selectedMetricColumn = (String)m.get("dispMC");
            if (selectedMetricColumn == null) selectedMetricColumn = "";

            try 
            {
                // get data from DB
                String sqlp1 = "begin emd_mntr_comptgt.get_comp_details" + 
                        "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); " +
                        "end;";

                cstmt = (OracleCallableStatement)conn.prepareCall((sqlp1));
                cstmt.setString(1, targetNameKey);
                cstmt.setString(2, targetTypeKey);
                cstmt.setString(3, selectedMetricName);
                cstmt.registerOutParameter(4, java.sql.Types.VARCHAR);
                cstmt.registerOutParameter(5, OracleTypes.CURSOR);
                cstmt.registerOutParameter(6, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(7, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(8, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(9, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(10, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(11, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(12, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(13, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(14, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(15, java.sql.Types.NUMERIC);
                cstmt.registerOutParameter(16, java.sql.Types.NUMERIC);

                cstmt.execute();

                currentDisplayedMetricName = cstmt.getString(4);
                rset = (ResultSet)cstmt.getCursor(5);
                while ( rset != null && rset.next())
                { // go through the cursor populating the current metric pick list
                    // Cursor columns: 1 component name, 2 type label, 3 type id, 4 and 5 metric
                    // and column labels, 6 and 7 metric and column ids, 9 and 10 the label ids
                    // used for localization; column 8 is not read.
                    String componentName = rset.getString(1);
                    if (!bFoundPerfMetric)
                    {
                        firstPerfMetric = componentName;
                        bFoundPerfMetric = true;
                    }
                    String targetTypeDesc = rset.getString(2);
                    String targetTypeID = rset.getString(3);
                    String metricDesc = rset.getString(4);
                    String columnDesc = rset.getString(5);
                    String metricID = rset.getString(6);
                    String columnID = rset.getString(7);
                    String metricDescID = rset.getString(9);
                    String columnDescID = rset.getString(10);
                    metricDesc = TargetMetricUtil.getLocalizedLabel(request, targetTypeID,metricDesc,metricDescID);
                    columnDesc = TargetMetricUtil.getLocalizedLabel(request, targetTypeID,columnDesc,columnDescID);
                    // The readable label is "type : metric : column"; the choice key is
                    // "component|type|metric|column|" with a trailing bar.
                    String metStr = new StringBuffer().append(targetTypeDesc).append(" : ").append(
                        metricDesc).append(" : ").append(columnDesc).toString();
                    String metricChoice = new StringBuffer().append(componentName).append("|").append(targetTypeID).append("|").append(
                        metricID).append("|").append(columnID).append("|").toString();
                    // The first row sets the default metric and chart choice; a row whose
                    // component equals the requested metric overrides them, and if several rows
                    // match, the last one wins.
                    if (currentDisplayedMetricDesc == null)
                    { // initial setup of metric
                        currentDisplayedMetricDesc = metStr;
                        selectedMetricTargetType = targetTypeID;
                        selectedMetric = metricID;
                        selectedMetricColumn = columnID;
                    }
                    if (chartDescription == null)
                    { // select an initial metric name
                        chartDescription = metricChoice;
                    }
                    if (componentName.equals(selectedMetricName))
                    {
                        currentDisplayedMetricDesc = metStr;
                        chartDescription = metricChoice;
                        selectedMetricTargetType = targetTypeID;
                        selectedMetric = metricID;
                        selectedMetricColumn = columnID;
                    }
                }

                // need to do this if above was false
                if (selectedMetricName.length() == 0 && firstPerfMetric == null)
                {
                    firstPerfMetric = "";
                }

                // get availability counts
                m_numMembers = cstmt.getInt(8);
                m_numMembersUp = cstmt.getInt(9);
                m_numMembersDown = cstmt.getInt(10);
                m_numMembersBlackout = cstmt.getInt(11);
                m_numMembersUnreachable = cstmt.getInt(12);
                m_numMembersAgentDown = cstmt.getInt(13);
                m_numMembersInError = cstmt.getInt(14);
                m_numMembersUnknown = cstmt.getInt(15);

                // The group's own status from out-parameter 16 replaces the value set by the
                // header query.
                m_currentStatus = cstmt.getInt(16);
                m_currentStatusString = MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(),m_currentStatus);
                m_currentStatusImage = MetricUtil.getAvailTrafficIconDest(pageInfo.getServletRequest(), m_currentStatus);

                // The summary-chart link carries the chosen metric's type, metric and column, with
                // selChoice=peakTargets and pageType=byDay; Em2go requests get the mobile page
                // path.
                HashMap props = new HashMap();
                props.put("target", getTargetName());
                props.put("type", getTargetType());
                props.put("dispType", selectedMetricTargetType);
                props.put("dispMetric", selectedMetric);
                props.put("dispMC", selectedMetricColumn);
                props.put("selChoice", "peakTargets");
                props.put("pageType", "byDay");
                // Test for Em2goServlet
                if (EMServletUtil.isEm2goApp(request))
                    m_summaryChartDest = HomeUtil.getDestination(pageInfo, "target/em2go/compTargetSummaryCharts", props, null);
                else 
                    m_summaryChartDest = HomeUtil.getDestination(pageInfo, "target/compTargetSummaryCharts", props, null);
            }
            catch (SQLException sqlEx)
            {
                // On a SQL error only the error code and message are logged and the method
                // returns, leaving the counts unchanged and m_summaryChartDest null; the finally
                // block still closes the statement and cursor.
                int errorCode = sqlEx.getErrorCode();
                s_log.error(new StringBuffer().append("SQL Error Code: ").append(errorCode).append(
                    sqlEx.getMessage()).toString());
                return;
            }
            finally 
            {
                // The finally block closes the statement and cursor. The connection passed in
                // stays open for the caller.
                JDBCUtil.close(cstmt, rset);
            }
            return;
    }

    /**
     * Gets composite member details
     */
    private Map getCompositeMemberDetails(PageInfo pageInfo, OracleConnection conn)
    {
            // Calls get_comp_member_details and turns each cursor row into one sorted map for the
            // member table. It also counts members per target type and spreads the per-type counts
            // over up to three columns.
            pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle rb = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);
        
            String targetNameKey = getTargetName();
            String targetTypeKey = getTargetType();
            String selectedMetricTargetType = "";
            String selectedMetric = "";
            String selectedMetricColumn = "";
            Hashtable targetsOfType = new Hashtable();
            Hashtable targetTypeLabels = new Hashtable();
            Vector targetTypes = new Vector();
            OracleCallableStatement st = null;
            ResultSet rs = null;
            Exception resultException = null;

            // The member list is put into the result before the query, so the map holds it even
            // when the call fails.
            Map memberDetailsMap = new TreeMap();
            List memberDetailsList = new ArrayList();
            memberDetailsMap.put(COMP_MEMBER_LIST_KEY, memberDetailsList);
            try 
            {
                // get data from DB
                String sqlp1 = "begin emd_mntr_comptgt.get_comp_member_details" + 
                        "(?,?,?); " +
                        "end;";
                s_log.debug("Sql: " +sqlp1);
                st = (OracleCallableStatement)conn.prepareCall((sqlp1));
                st.setString(1, targetNameKey);
                st.setString(2, targetTypeKey);
                st.registerOutParameter(3, OracleTypes.CURSOR);

                st.execute();
		
                rs = (ResultSet)st.getCursor(3);
                while ( rs != null && rs.next())
                {
                    // go through the cursor populating the member details pick list
                    // targetName, type, compositeTargetName, status, alert/warn, alert/crit

                    // create map for instance
                    Map memberDetailsItem = new TreeMap();
                    memberDetailsList.add(memberDetailsItem);
                    // Cursor columns used: 1 target name, 2 type, 3 display name, 4 type label, 6
                    // status, 7 warning count, 8 critical count, 10 group flag, 12
                    // policy-violation count.
                    String targetName = rs.getString(1);
                    String typeName = rs.getString(2);
                    memberDetailsItem.put(_sTARGET_ID, targetName);
                    memberDetailsItem.put(_sTYPE_ID, typeName);

                    // Running member count per type; a type seen for the first time starts at 1.
                    Integer val = (Integer)targetsOfType.get(typeName);
                    if (val == null) targetsOfType.put(typeName, new Integer(1));
                    else
                    {
                        int numVal = val;
                        numVal++;
                        targetsOfType.put(typeName, new Integer(numVal));
                    }
                    // The Vector keeps types in first-seen order, which sets the order of the
                    // type-count columns.
                    if (!targetTypes.contains(typeName)) 
                        targetTypes.addElement(typeName);
                    memberDetailsItem.put(TARGET_NAME_KEY, rs.getString(3));
                    String typeNameLabel = rs.getString(4);
                    String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName);
                    typeNameLabel = localizedDisplayName != null ? localizedDisplayName : typeNameLabel;
                    memberDetailsItem.put(TYPE_NAME_KEY, typeNameLabel);
                    // The first label seen for a type is kept for the type-count columns, even if
                    // later rows carry a different one.
                    String typeLabelVal = (String)targetTypeLabels.get(typeName);
                    if (typeLabelVal != null) 
                        targetTypeLabels.put(typeName, typeLabelVal);
                    else
                    {
                        targetTypeLabels.put(typeName, typeNameLabel);
                    }
                    String currentStatus = rs.getString(6);
                    int currStatus = -1;
                    try
                    {
                        // A null or non-numeric status becomes -1, which also suppresses the
                        // availability link further down.
                        currStatus = Integer.parseInt(currentStatus);
                    }
                    catch(Exception ex)
                    {
                        currStatus = -1;
                    }

                    // values non-trivial to compute
                    memberDetailsItem.put(CURRENT_STATUS_CODE, new StringBuffer().append(
                        currStatus).append("").toString());
                    memberDetailsItem.put(CURRENT_STATUS_SRC_KEY, MetricUtil.getAvailShortIconDest(pageInfo.getServletRequest(), currStatus));
                    memberDetailsItem.put(AVAIL_SHORT_DESC_KEY, MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(),currStatus));
                    memberDetailsItem.put(WARNING_COUNT_NAME_KEY, rs.getString(7));
                    // The count string is formatted into the localized pattern as its argument.
                    memberDetailsItem.put(WARNING_SHORT_DESC_KEY, MessageFormat.format( rb.getString("WARNING_ALERTS_SHORT_DESC"), rs.getString(7)));
                    memberDetailsItem.put(CRITICAL_COUNT_NAME_KEY, rs.getString(8));
                    memberDetailsItem.put(CRITICAL_SHORT_DESC_KEY, MessageFormat.format( rb.getString("CRITICAL_ALERTS_SHORT_DESC"), rs.getString(8)));
      
                    memberDetailsItem.put("policyViolationsCountName", rs.getString(12));
                    memberDetailsItem.put("violationctShortDesc", MessageFormat.format( rb.getString("POLICY_VIOLATIONS_SHORT_DESC"), rs.getString(12)));
                    // The policy-violations link is the context path, then "/console/", then the
                    // rollup URL for this member.
                    memberDetailsItem.put("policyViolationsDest", request.getContextPath()+ "/console/"+ PolicyUtil.getRollupURL(targetName, typeName));
                    int isgroup = rs.getInt(10);
                    // Members flagged 1 in column 10 are groups themselves: they show the
                    // not-applicable label instead of an availability value.
                    if (isgroup == 1)
                    {
                        memberDetailsItem.put(HAS_AVAIL__KEY, "false");
                        memberDetailsItem.put(AVAIL_LABEL_KEY, rb.getString("NOT_APPLICABLE_SHORT"));
                    }
                    else
                    {
                        memberDetailsItem.put(HAS_AVAIL__KEY, "true");
                    }
		    
                    // Member links point to the member's home page and to its alert pages; the
                    // boolean arguments pick the warning and the critical variant.
                    memberDetailsItem.put(TARGET_DEST_KEY, HomeUtil.getHomePageLink(pageInfo, targetName, typeName));
                    memberDetailsItem.put(STATUS_WARNING_DEST_KEY, HomeUtil.getAlertStatusPageLink(pageInfo, targetName, typeName,false,true));
                    memberDetailsItem.put(STATUS_CRITICAL_DEST_KEY, HomeUtil.getAlertStatusPageLink(pageInfo, targetName, typeName,false,false));
                    if (currStatus != -1)
                    {
                        memberDetailsItem.put(AVAIL_DEST_KEY, getAvailabilityLink(targetName, typeName));
                    }
                }
		
                // Get target types and counts
                HashMap props = new HashMap();
                props.put("target", getTargetName());
                props.put("type", getTargetType());
                props.put("pageType", "byDay");
			
                ArrayList col1Data = new ArrayList();
                ArrayList col2Data = new ArrayList();
                ArrayList col3Data = new ArrayList();
                int numNames = targetTypes.size();
                // Up to 15 types go 5 per column; beyond that each column takes numNames/3+1 so
                // three columns always suffice. Example: 7 types give 5 and 2; 16 types give 6 per
                // column, so 6, 6 and 4.
                int itemsInNCol = 5;
                if (numNames > 15) itemsInNCol = (numNames/3)+1;
                int colnum = 0;
                for (int j=0; j< numNames; j++)
                {
                    String tt = (String)targetTypes.elementAt(j);
                    HashMap map = new HashMap();
                    Integer val = (Integer)targetsOfType.get(tt);
                    map.put("numValue", new StringBuffer().append(
                        val.intValue()).append("").toString());
                    String ttl = (String)targetTypeLabels.get(tt);
                    if (ttl == null) ttl = tt;
                    map.put(TYPE_NAME_KEY, ttl);
                    map.put("id", tt);
                    // props is reused across iterations; dispType and selChoice are overwritten
                    // before each link is built, so every link reflects its own type.
                    props.put("dispType", ttl);
                    props.put("selChoice", tt);
		
                    map.put("typeSummaryDest", HomeUtil.getDestination(pageInfo, "target/compTargetSummaryUI", props, null));
                    colnum = j / itemsInNCol;
                    if (colnum == 0)
                        col1Data.add(map);
                    else if (colnum == 1)
                        col2Data.add(map);
                    else
                        col3Data.add(map);
                }
			
                // A column list is stored only when non-empty, while its show flag is always
                // stored so the page can test it.
                if (col1Data.size() > 0)
                {
                    memberDetailsMap.put(COMP_MEMBER_COL1_KEY, col1Data);
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL1_KEY, Boolean.TRUE);
                }
                else
                {
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL1_KEY, Boolean.FALSE);
                }
                if (col2Data.size() > 0)
                {
                    memberDetailsMap.put(COMP_MEMBER_COL2_KEY, col2Data);
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL2_KEY, Boolean.TRUE);
                }
                else
                {
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL2_KEY, Boolean.FALSE);
                }
                if (col3Data.size() > 0)
                {
                    memberDetailsMap.put(COMP_MEMBER_COL3_KEY, col3Data);
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL3_KEY, Boolean.TRUE);
                }
                else
                {
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL3_KEY, Boolean.FALSE);
                }
            }
            catch (SQLException sqlEx)
            {
                // The error is logged and the map is returned with whatever rows were read so far.
                resultException = sqlEx;
                s_log.error(sqlEx.getMessage(), sqlEx);
            }
            finally 
            {
                JDBCUtil.close(st, rs);
            }
            // called by prepare
            return memberDetailsMap;
    }

    /**
     * Gets composite member details for the mobile (Em2go) pages
     */
    private Map getCompositeMemberDetailsEm2go(PageInfo pageInfo, OracleConnection conn)
    {
            // Same member-table construction as getCompositeMemberDetails, but member, alert and
            // availability links use the Em2go helpers and the type-summary link goes through
            // Em2goUtil.
            pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle rb = NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), request);
        
            String targetNameKey = getTargetName();
            String targetTypeKey = getTargetType();
            String selectedMetricTargetType = "";
            String selectedMetric = "";
            String selectedMetricColumn = "";
            Hashtable targetsOfType = new Hashtable();
            Hashtable targetTypeLabels = new Hashtable();
            Vector targetTypes = new Vector();
            OracleCallableStatement st = null;
            ResultSet rs = null;
            Exception resultException = null;

            Map memberDetailsMap = new TreeMap();
            List memberDetailsList = new ArrayList();
            memberDetailsMap.put(COMP_MEMBER_LIST_KEY, memberDetailsList);
            try 
            {
                // get data from DB
                String sqlp1 = "begin emd_mntr_comptgt.get_comp_member_details" + 
                        "(?,?,?); " +
                        "end;";
                s_log.debug("Sql: " +sqlp1);
                st = (OracleCallableStatement)conn.prepareCall((sqlp1));
                st.setString(1, targetNameKey);
                st.setString(2, targetTypeKey);
                st.registerOutParameter(3, OracleTypes.CURSOR);

                st.execute();
		
                // Same cursor column layout as the desktop variant.
                rs = (ResultSet)st.getCursor(3);
                while ( rs != null && rs.next())
                {
                    // go through the cursor populating the member details pick list
                    // targetName, type, compositeTargetName, status, alert/warn, alert/crit

                    // create map for instance
                    Map memberDetailsItem = new TreeMap();
                    memberDetailsList.add(memberDetailsItem);
                    String targetName = rs.getString(1);
                    String typeName = rs.getString(2);
                    memberDetailsItem.put(_sTARGET_ID, targetName);
                    memberDetailsItem.put(_sTYPE_ID, typeName);

                    Integer val = (Integer)targetsOfType.get(typeName);
                    if (val == null) targetsOfType.put(typeName, new Integer(1));
                    else
                    {
                        int numVal = val;
                        numVal++;
                        targetsOfType.put(typeName, new Integer(numVal));
                    }
                    if (!targetTypes.contains(typeName)) 
                        targetTypes.addElement(typeName);
                    memberDetailsItem.put(TARGET_NAME_KEY, rs.getString(3));
                    String typeNameLabel = rs.getString(4);
                    String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName);
                    typeNameLabel = localizedDisplayName != null ? localizedDisplayName : typeNameLabel;
                    memberDetailsItem.put(TYPE_NAME_KEY, typeNameLabel);
                    String typeLabelVal = (String)targetTypeLabels.get(typeName);
                    if (typeLabelVal != null) 
                        targetTypeLabels.put(typeName, typeLabelVal);
                    else
                    {
                        targetTypeLabels.put(typeName, typeNameLabel);
                    }
                    String currentStatus = rs.getString(6);
                    int currStatus = -1;
                    try
                    {
                        // Null or non-numeric status falls back to -1, which suppresses the mobile
                        // availability link.
                        currStatus = Integer.parseInt(currentStatus);
                    }
                    catch(Exception ex)
                    {
                        currStatus = -1;
                    }

                    // values non-trivial to compute
                    memberDetailsItem.put(CURRENT_STATUS_CODE, new StringBuffer().append(
                        currStatus).append("").toString());
                    memberDetailsItem.put(CURRENT_STATUS_SRC_KEY, MetricUtil.getAvailShortIconDest(pageInfo.getServletRequest(), currStatus));
                    memberDetailsItem.put(AVAIL_SHORT_DESC_KEY, MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(),currStatus));
                    memberDetailsItem.put(WARNING_COUNT_NAME_KEY, rs.getString(7));
                    memberDetailsItem.put(WARNING_SHORT_DESC_KEY, MessageFormat.format( rb.getString("WARNING_ALERTS_SHORT_DESC"), rs.getString(7)));
                    memberDetailsItem.put(CRITICAL_COUNT_NAME_KEY, rs.getString(8));
                    memberDetailsItem.put(CRITICAL_SHORT_DESC_KEY, MessageFormat.format( rb.getString("CRITICAL_ALERTS_SHORT_DESC"), rs.getString(8)));
      
                    memberDetailsItem.put("policyViolationsCountName", rs.getString(12));
                    memberDetailsItem.put("violationctShortDesc", MessageFormat.format( rb.getString("POLICY_VIOLATIONS_SHORT_DESC"), rs.getString(12)));
                    memberDetailsItem.put("policyViolationsDest", request.getContextPath()+ "/console/"+ PolicyUtil.getRollupURL(targetName, typeName));
                    int isgroup = rs.getInt(10);
                    if (isgroup == 1)
                    {
                        memberDetailsItem.put(HAS_AVAIL__KEY, "false");
                        memberDetailsItem.put(AVAIL_LABEL_KEY, rb.getString("NOT_APPLICABLE_SHORT"));
                    }
                    else
                    {
                        memberDetailsItem.put(HAS_AVAIL__KEY, "true");
                    }
		    
                    memberDetailsItem.put(TARGET_DEST_KEY, HomeUtil.getHomePageEm2goLink(pageInfo, targetName, typeName));
                    String warningDest = HomeUtil.getAlertStatusPageEm2goLink(pageInfo, targetName, typeName,false,true);
                    memberDetailsItem.put(STATUS_WARNING_DEST_KEY, warningDest);
                    memberDetailsItem.put(STATUS_CRITICAL_DEST_KEY, HomeUtil.getAlertStatusPageEm2goLink(pageInfo, targetName, typeName,false,false));
                    if (currStatus != -1)
                    {
                        memberDetailsItem.put(AVAIL_DEST_KEY, getAvailabilityLinkEm2go(targetName, typeName));
                    }
                }
		
                // Get target types and counts
                HashMap props = new HashMap();
                props.put("target", getTargetName());
                props.put("type", getTargetType());
                props.put("pageType", "byDay");
			
                ArrayList col1Data = new ArrayList();
                ArrayList col2Data = new ArrayList();
                ArrayList col3Data = new ArrayList();
                int numNames = targetTypes.size();
                int itemsInNCol = 5;
                // Same column split as the desktop variant: 5 per column up to 15 types, otherwise
                // numNames/3+1.
                if (numNames > 15) itemsInNCol = (numNames/3)+1;
                int colnum = 0;
                for (int j=0; j< numNames; j++)
                {
                    String tt = (String)targetTypes.elementAt(j);
                    HashMap map = new HashMap();
                    Integer val = (Integer)targetsOfType.get(tt);
                    map.put("numValue", new StringBuffer().append(
                        val.intValue()).append("").toString());
                    String ttl = (String)targetTypeLabels.get(tt);
                    if (ttl == null) ttl = tt;
                    map.put(TYPE_NAME_KEY, ttl);
                    map.put("id", tt);
                    props.put("dispType", ttl);
                    props.put("selChoice", tt);
		
                    String destination = HomeUtil.getDestination(pageInfo, "target/em2go/compTargetSummaryUI", props, null);
                    // The destination for the mobile summary page is converted into an Em2go link
                    // path before it is stored.
                    String url = Em2goUtil.getEm2goPathForLink(destination);		
                    map.put("typeSummaryDest", url);
                    colnum = j / itemsInNCol;
                    if (colnum == 0)
                        col1Data.add(map);
                    else if (colnum == 1)
                        col2Data.add(map);
                    else
                        col3Data.add(map);
                }
			
                if (col1Data.size() > 0)
                {
                    memberDetailsMap.put(COMP_MEMBER_COL1_KEY, col1Data);
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL1_KEY, Boolean.TRUE);
                }
                else
                {
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL1_KEY, Boolean.FALSE);
                }
                if (col2Data.size() > 0)
                {
                    memberDetailsMap.put(COMP_MEMBER_COL2_KEY, col2Data);
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL2_KEY, Boolean.TRUE);
                }
                else
                {
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL2_KEY, Boolean.FALSE);
                }
                if (col3Data.size() > 0)
                {
                    memberDetailsMap.put(COMP_MEMBER_COL3_KEY, col3Data);
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL3_KEY, Boolean.TRUE);
                }
                else
                {
                    memberDetailsMap.put(COMP_MEMBER_SHOW_COL3_KEY, Boolean.FALSE);
                }
            }
            catch (SQLException sqlEx)
            {
                resultException = sqlEx;
                s_log.error(sqlEx.getMessage(), sqlEx);
            }
            finally 
            {
                JDBCUtil.close(st, rs);
            }
            // called by prepare
            return memberDetailsMap;
    }
    
    /**
     * Compute a cache key
     */
    private static String getCacheName(PageInfo pageInfo)
    {
            // Key of the form "file|target|type", for example "page|t1|host"; a missing property
            // is appended as the text "null".
            String cacheName = pageInfo.getFileName();
            Map props = pageInfo.getProperties();
            String targetNameKey = (String)props.get("target");
            String targetTypeKey = (String)props.get("type");
            return new StringBuffer().append(cacheName).append("|").append(targetNameKey).append(
                "|").append(targetTypeKey).toString();
    }

    /**
     * Gets the page info instance
     * @return the page info instance
     */
    protected final PageInfo getPageInfo()
    {
        // The page info handed to the constructor.
        return m_pageInfo;
    }

    //###########################################  Getters (Macro) #####################################
    /**
     * Gets the Target Name
     * @return the target name
     */
    public String getTargetName()
    {
        return m_targetName;
    }

    /**
     * Gets the Target Type
     * @return the target type
     */
    public String getTargetType()
    {
        return m_targetType;
    }

    /**
     * Gets the Target Availability
     */
    public String getPercentAvailable(HttpServletRequest httpreq)
    {
        // A non-negative value is returned as digits (98 gives "98"), a negative one as the
        // localized NOT_APPLICABLE text; before header preparation the field is 0.
        if (m_percentAvailable >= 0)
            return Integer.toString(m_percentAvailable);
        else
            return NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = HomePageModel.classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), httpreq).getString("NOT_APPLICABLE");
    }

    //########################## Getters (Micro) ############################################

    /**
     * Gets the Host Name
     */
    public String getHostName()
    {
        return m_hostName;
    }

    /**
     * Gets the Status Image
     */
    public String getStatusImage()
    {
        // Null until prepareHeaderData or prepareMemberCounts has set a status.
        return m_currentStatusImage;
    }

    /**
     * Gets the Status String
     */
    public String getStatusString()
    {
        return this.m_currentStatusString;
    }
    /**
     * Gets the Name to display.
     */
    public String getTargetDisplayName()
    {
        // The UNAVAILABLE text until prepareHeaderData finds the target, then "type label: name".
        return this.m_targetDisplayName;
    }

    /**
     * Gets the Refresh Link
     */
    public String getRefreshLink()
    {
        // Rebuilds the current page URL from its path and properties, so following the link
        // reloads the same page.
        return HomeUtil.getURL(getPageInfo(), getPageInfo().getPath(), getPageInfo().getProperties());
    }
    /**
     * Gets the Last Update Time as a formated string
     */

    public String getLastUpdateTime()
    {
        // The current time, formatted for the servlet context and request through NLSUtil.
        return NLSUtil.getFormattedDate(m_pageInfo.getServletContext(), m_pageInfo.getServletRequest(), new Date());
    }

    //####################### Getters ##########################################################
    /**
     * Gets the Host Name Link
     */
    public String getHostNameLink()
    {
        // Uses the URL generator registered for the "host" type with the host name resolved in
        // prepareHeaderData.
        ServletContext ctx = m_pageInfo.getServletContext();
        HttpServletRequest request = m_pageInfo.getServletRequest();
        IntegrationManager im = IntegrationManager.getInstance(ctx);
        URLGenerator ug = im.getTargetURLGenerator("host");
        HashMap m = new HashMap(2);
        m.put("target", m_hostName);
        m.put("type", "host");
        return ug.getURL(ctx, request, m);
    }

    /**
     * Gets the width of the general section
     */
    public String getGeneralWidth()
    {
        // The general section takes the remainder of 100 percent. Example: a target width of 25
        // gives "75%".
        int rem =100- privTargetWidth();
        return new String( new StringBuffer().append(rem).append("%").toString());
    }

    /**
     * Gets the width of the target section
     */
    public String getTargetWidth()
    {
        int targss = privTargetWidth();
        return new String(new StringBuffer().append(targss).append("%").toString());

    }
    private int privTargetWidth(){

        // Widths above 75 become 50; every other value, including the default 0, becomes 25, so
        // the target section is either 25% or 50% wide.
        int targetWidth = getPluginWidth();
        if (targetWidth > 75)
            targetWidth = 50;
        else if (targetWidth < 25 || targetWidth != 0)
            targetWidth = 25;
        return targetWidth;
    }

    /**
     * Gets the link to the detailed information for the current metric
     */
    public String getAvailabilityLink()
    {
        // Link for this page's own target; the two-argument overload is used for members.
        return getAvailabilityLink(getTargetName(), getTargetType());
    }
    // Mobile (Em2go) version.
    public String getAvailabilityLinkEm2go()
    {
        return getAvailabilityLinkEm2go(getTargetName(), getTargetType());
    }

    /**
     * Gets the link to the detailed information for the current metric
     */
    public String getAvailabilityLink(String targetNameKey, String targetTypeKey)
    {
        // The context type from the "ctxType" property is passed along with the target.
        return HomeUtil.getAvailabilityLink(m_pageInfo, targetNameKey, targetTypeKey, m_contextType);
    }

    /**
     * Gets the link to the detailed information for the current metric, mobile (Em2go) version
     */
    public String getAvailabilityLinkEm2go(String targetNameKey, String targetTypeKey)
    {
        // Mobile counterpart of getAvailabilityLink, with the same context type.
        return HomeUtil.getAvailabilityEm2goLink(m_pageInfo, targetNameKey, targetTypeKey, m_contextType);
    }

    /**
     * Gets the availability image
     */
    public String getAvailabilityImage()
    {
        return this.m_availabilityImage;
    }

    /* EDIT LINK: always false */
    public Boolean getShowEditGroupDef()
    {
        // Always Boolean.FALSE.
        return Boolean.FALSE;
    }

    /**
     * Return the link for editing the Group (target member modifications)
     */
    public String getEditGroupLink()
    {
        // The type's config handler builds the modify URL from the target, type and context type,
        // plus a returnUrl made of the current file name and query string so the edit page can
        // come back here.
        ServletContext ctx = m_pageInfo.getServletContext();
        HttpServletRequest request = m_pageInfo.getServletRequest();
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(ctx);
        TargetConfigHandler tch = chm.getConfigHandler(getTargetType());
        HashMap props = new HashMap();
        props.put("target", getTargetName());
        props.put("type", getTargetType());
        props.put("ctxType", m_contextType);

        // return url for when done
        String redirectOnClose = new StringBuffer().append(m_pageInfo.getFileName()).append("?").append(
            request.getQueryString()).toString();
        if (redirectOnClose != null)
            props.put("returnUrl", redirectOnClose);

        return tch.getModifyURL(ctx, request, props);
    }

    /********************* Images ***********************/
    /** Get the Image Path for the Refresh button on the home page. */
    public String getRefreshImage()
    {
        // Icon paths are resolved against the application context path.
        return HomeUtil.getContextPath(getPageInfo(), "images/refresh.gif");
    }

    /** Get the Image Path for the Warning Alert Icon on the home page. */
    public String getWarningImage()
    {
        return HomeUtil.getContextPath(getPageInfo(), "images/warning.gif");
    }

    /**
     * Image path for the metric collection-error icon on the home page.
     */
    public String getMetricErrorImage()
    {
        return HomeUtil.getContextPath(getPageInfo(), "images/collectionError.gif");
    }

    /** Get the Image Path for the Critical Alert Icon on the home page. */
    public String getCriticalImage()
    {
        return HomeUtil.getContextPath(getPageInfo(), "images/critical.gif");
    }

    /**
     * Finds the application-server instance for the target, either the target itself or the first
     * composite of type oracle_ias it belongs to. It then reads that instance's VersionCategory
     * and StandaloneConsoleURL properties and returns the URL only when the version is non-empty
     * and not "900"; otherwise it returns null.
     */
    private final String getStandaloneURL(OracleConnection conn, String targetType, String targetName) {
        if (targetType.equals("oracle_ias")) {
            m_iasInstance = targetName;
        }
        else {
            String parentQuery = "SELECT composite_target_name FROM mgmt_target_memberships"
                + " WHERE member_target_name = ? AND member_target_type = ? AND composite_target_type = ? ";    

            OraclePreparedStatement prepStmt = null;
            OracleResultSet result = null;

            try {
                prepStmt = (OraclePreparedStatement)conn.prepareStatement((parentQuery));
                prepStmt.clearParameters();

                prepStmt.setString(1, targetName);
                prepStmt.setString(2, targetType);
                prepStmt.setString(3, "oracle_ias");

                result = (OracleResultSet)prepStmt.executeQuery();

                // Only the first membership row is used; with no row m_iasInstance keeps its
                // earlier value.
                if (result.next())
                    m_iasInstance = result.getString(1);
            }
            catch (SQLException ex)
            {
                s_log.error("Unable to get IAS parent of " + targetName + ", " + targetType + " because of ", ex );
            }
            finally
            {
                JDBCUtil.close(prepStmt, result);
            }
        }
        // Without a parent instance there is no console to link to, so the property query is
        // skipped.
        if (m_iasInstance == null || m_iasInstance.length() == 0) return null;

        String version = null;
        String URL = null;

        String versionQuery = "SELECT property_name, property_value FROM mgmt_target_properties NATURAL JOIN "
            +"mgmt_targets WHERE target_name = ? AND target_type = ? AND ( property_name = ? OR property_name = ? )";    

        OraclePreparedStatement prepStmt2 = null;
        OracleResultSet result = null;

        try {
                prepStmt2 = (OraclePreparedStatement)conn.prepareStatement((versionQuery));
                prepStmt2.clearParameters();

                prepStmt2.setString(1, m_iasInstance);
                prepStmt2.setString(2, "oracle_ias");
                prepStmt2.setString(3, "VersionCategory");
                prepStmt2.setString(4, "StandaloneConsoleURL");

                result = (OracleResultSet)prepStmt2.executeQuery();

                // The two properties can arrive in any order, so each row is matched by its
                // property name.
                while (result.next()) {
                    String propname = result.getString(1);

                    if (propname.equals("VersionCategory"))
                    version = result.getString(2);

                    if (propname.equals("StandaloneConsoleURL"))
                    URL = result.getString(2);
                }
        }
        catch (SQLException ex)
        {
            s_log.error("Unable to get version of " + targetName + ", " + targetType + " because of ", ex );
        }
        finally {
            JDBCUtil.close(prepStmt2, result);
        }

        // A URL may still be null here when the version is present but the URL property is not.
        if (version != null && version.length() != 0 && !version.equals("900"))
            return URL;
        else return null;
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so a missing class fails as an
     * Error at first use.
     */
    static Class classForName(String x0) {
        try {
            return Class.forName(x0);
        }
        catch (ClassNotFoundException x1) {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
}
