/*
 * Builds the request attributes for the web application target's home page and its sub-pages,
 * choosing the work in prepareDataByPage by the page's file name. Each call first checks for the
 * target and type properties and the target privilege. It then loads the Webapp and its time
 * context, sets the help topic and publishes the WebappMsg bundle before filling page beans and
 * links into the servlet request. Any failure is logged, recorded as an errorTable attribute
 * unless one already exists, and rethrown. The remaining overrides supply related targets, related
 * links, the host metric, general metrics, sub-tabs and alert key columns.
 */
package oracle.sysman.eml.webapp;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.GeneralMetrics;
import oracle.sysman.emSDK.tgt.home.HomeAlertKeyInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.RelatedTargets;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconConstants;
import oracle.sysman.eml.chronos.data.GenericUIData;
import oracle.sysman.eml.chronos.data.TxnPerformanceDetails;
import oracle.sysman.eml.webapp.controller.WebappComponentsHandler;
import oracle.sysman.eml.webapp.controller.WebappURLPerfHandler;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

public class WebappHomepageModel extends HomePageModel {

    /**
     * Each of these five fields caches the Class for the class named in it: this class and four
     * message or resource bundle classes. class$ fills a field the first time it is needed, and
     * the cached value is reused after that.
     */
    static Class class$oracle$sysman$eml$webapp$WebappHomepageModel;
    static Class class$oracle$sysman$eml$webapp$WebappMsg;
    static Class class$oracle$sysman$resources$MntrResourceBundle;
    static Class class$oracle$sysman$resources$website$WebsiteResourceBundle;
    static Class class$oracle$sysman$resources$CommonResourceBundle;
	
    /**
     * Logger named after this class, written only from the catch block of prepareDataByPage.
     */
    private static final Category m_log = 
			    Category.getInstance(
					    (class$oracle$sysman$eml$webapp$WebappHomepageModel == null ?
							    (class$oracle$sysman$eml$webapp$WebappHomepageModel = 
								    class$("oracle.sysman.eml.webapp.WebappHomepageModel")) :
								    class$oracle$sysman$eml$webapp$WebappHomepageModel));
	
    /**
     * Both handlers are created once, when the class loads, and are shared by every instance and
     * every request. Each call to prepareData receives the current PageInfo.
     */
    private static WebappURLPerfHandler urlPerfHandler = new WebappURLPerfHandler();
    private static WebappComponentsHandler componentsHandler = new WebappComponentsHandler();

    public WebappHomepageModel(PageInfo pageInfo)
    {
        super(pageInfo);
    }

    /**
     * The file name must equal one of five WebappPageNames constants exactly. A page matching none
     * of them still gets validation, the privilege check, the time context, the help topic and the
     * message bundle, but no page data.
     */
    protected void prepareDataByPage(PageInfo pageInfo, OracleConnection oracleConnection, int pageIndex)
            throws Exception
    {
        try
        {
            String fileName = pageInfo.getFileName();
            // Runs first, so a request missing target or type throws before the privilege check or
            // any data load.
            validateParameters(pageInfo);
            // A failure here goes straight to the catch block before any page attribute is set.
            WebappUserPriv.checkTargetPriv(pageInfo, 13);
            Webapp webapp = Webapp.getWebapp(pageInfo);
            // The time context is derived from the Webapp just loaded, so it must come after
            // getWebapp. The home and transaction branches later stamp it with the current time.
            WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);
            WebappTimeContext.isRefreshFlag(pageInfo);
            WebappHelpTopics.setHelpTopic(pageInfo, fileName);
            // Publishes the WebappMsg bundle, resolved against this request, under
            // WebappMsgBundle, wrapped as a data object for the page.
            pageInfo.getServletRequest().setAttribute("WebappMsgBundle",
                            new BundleDataObject(NLSUtil.getBundle(
                            (class$oracle$sysman$eml$webapp$WebappMsg == null ?
            	                (class$oracle$sysman$eml$webapp$WebappMsg = 
                                    class$("oracle.sysman.eml.webapp.WebappMsg")) : 
                                    class$oracle$sysman$eml$webapp$WebappMsg).getName(), pageInfo.getServletRequest())));
            // The home page needs only the availability transaction bean, followed by a refresh
            // state set to now with both flags false.
            if(fileName.equals(WebappPageNames.WEBAPP_HOME_PAGE))
            {
            	prepareAvailTransactionData(pageInfo);
                timeContext.setRefreshState(pageInfo, new Date(), false, false);
            } else
            if(fileName.equals(WebappPageNames.WEBAPP_TRANSPERF_PAGE))
            {
                // The transaction performance page adds the all-transactions bean, the end-user
                // metric links and two action links.
                prepareAvailTransactionData(pageInfo);
                prepareAllTransactionsData(pageInfo);
                prepareCSMLinks(pageInfo);
                HashMap hashMap = new HashMap();
                // The manage-transactions link carries event=doLoad as its only extra parameter.
                hashMap.put("event", "doLoad");
                pageInfo.getServletRequest().setAttribute("manageTransactionsLink",
                                HomeUtil.getPageLink("monitoring/website/txn/manageTransactions", pageInfo, hashMap));
                pageInfo.getServletRequest().setAttribute("defineAvailabilityLink",
                                HomeUtil.getPageLink("monitoring/website/defineAvailability", pageInfo));
                timeContext.setRefreshState(pageInfo, new Date(), false, false);
            } else
            if(fileName.equals(WebappPageNames.WEBAPP_URLPERF_PAGE))
            {
                // The URL performance page gets links to the full URL list and to the watchlist
                // editor, both opened by day for latency. Unlike the home and transaction
                // branches, this branch sets no refresh state.
                pageInfo.getServletRequest().setAttribute("showAllUrls", getShowUrlsLink(pageInfo));
                HashMap hashMap1 = new HashMap();
                hashMap1.put("pageType", "byDay");
                hashMap1.put("metric", "latency");
                pageInfo.getServletRequest().setAttribute("editWatchlistLink",
                                HomeUtil.getUIXPageLink("monitoring/watchlistmain", pageInfo, hashMap1, null));
                prepareCSMLinks(pageInfo);
                urlPerfHandler.prepareData(pageInfo);
            } else
            if(fileName.equals(WebappPageNames.WEBAPP_COMPONENTS_PAGE))
                componentsHandler.prepareData(pageInfo);
            else
            if(fileName.equals(WebappPageNames.WEBAPP_ADMIN_PAGE))
                WebappAdminLinksBean.setAdminLinksBean("adminLinks", pageInfo);
        }
        catch(Exception exception)
        {
            // Setting defaultMsgBundle to null removes that attribute from the request. An
            // errorTable already stored by earlier code is kept, and only when none exists is a
            // generic one built.
            m_log.error("Exception message: " + exception.getMessage(), exception);
            pageInfo.getServletRequest().setAttribute("defaultMsgBundle", null);
            if(pageInfo.getServletRequest().getAttribute("errorTable") == null)
            {
                Hashtable hashtable = new Hashtable();
                String titleText = ControllerUtil.getString("INTERNAL_ERR",
                                BeaconConstants.BEACON_RESOURCE_BUNDLE, pageInfo);
                hashtable.put("titleText", titleText);
                String msg = ControllerUtil.getString("ERR_GET_DATA",
                                (class$oracle$sysman$resources$MntrResourceBundle == null ?
                                	(class$oracle$sysman$resources$MntrResourceBundle = 
                                        class$("oracle.sysman.resources.MntrResourceBundle")) : 
                                        class$oracle$sysman$resources$MntrResourceBundle).getName(),
                                pageInfo);
                // Puts the target name into {0} and exception.toString() into {1}. For example, a
                // failure with message x gives the class name followed by ": x". A missing target
                // is formatted as the text null.
                String mainText = MessageFormat.format(msg, new String[] {
                                getTarget(pageInfo), exception.toString()
                                });
                hashtable.put("mainText", mainText);
                pageInfo.getServletRequest().setAttribute("errorTable", hashtable);
            }
            // The original exception is rethrown, so the caller still sees the failure after the
            // error table is stored.
            throw exception;
        }
    }

    /**
     * Returns null when the request has no target property. That is the case validateParameters
     * rejects, so the catch block can format that null into its message.
     */
    private static String getTarget(PageInfo pageInfo_p)
    {
        return (String)pageInfo_p.getProperties().get("target");
    }

    /**
     * Only null counts as missing, so an empty target or type passes. Target is checked before
     * type, so a request missing both reports only the target error.
     */
    private void validateParameters(PageInfo pageInfo_p)
            throws ServletException
    {
        pageInfo_p.getServletRequest();
        Map map = pageInfo_p.getProperties();
        String tgt = (String)map.get("target");
        String type = (String)map.get("type");
        if(tgt == null)
        {
            String errMsg = ControllerUtil.getString("TARGET_NOT_FOUND_MSG",
                            (class$oracle$sysman$resources$website$WebsiteResourceBundle == null ?
                            (class$oracle$sysman$resources$website$WebsiteResourceBundle =
                                    class$("oracle.sysman.resources.website.WebsiteResourceBundle")) : 
                                    class$oracle$sysman$resources$website$WebsiteResourceBundle).getName(),
                                    pageInfo_p);
            throw ControllerUtil.getPrepareDataException(pageInfo_p, errMsg);
        }
        if(type == null)
        {
            String errMsg = ControllerUtil.getString("INVALID_TARGET_TYPE_MSG", 
				(class$oracle$sysman$resources$website$WebsiteResourceBundle == null ?
            		(class$oracle$sysman$resources$website$WebsiteResourceBundle =
                        class$("oracle.sysman.resources.website.WebsiteResourceBundle")) : 
                        class$oracle$sysman$resources$website$WebsiteResourceBundle).getName(),
                        pageInfo_p);
            throw ControllerUtil.getPrepareDataException(pageInfo_p, errMsg);
        }
    }

    /**
     * A fresh bean is filled for each request and stored as allTransactions. Exceptions from
     * prepareData reach the catch block in prepareDataByPage.
     */
    private void prepareAllTransactionsData(PageInfo pageInfo_p)
            throws ServletException
    {
        WebappAllTransactions allTransactions = new WebappAllTransactions();
        allTransactions.prepareData(pageInfo_p);
        pageInfo_p.getServletRequest().setAttribute("allTransactions", allTransactions);
    }

    /**
     * Returns FALSE for every page of this model.
     */
    public Boolean getShowPageLevelTimestamp() {
    	return Boolean.FALSE;
    }

    /**
     * Shared by the home and transaction performance branches. The bean is filled from the page
     * and stored as repTxnPerfBean.
     */
    private void prepareAvailTransactionData(PageInfo pageInfo_p)
            throws ServletException
    {
        TxnPerformanceDetails availTxnData = new TxnPerformanceDetails();
        availTxnData.prepareData(pageInfo_p);
        pageInfo_p.getServletRequest().setAttribute("repTxnPerfBean", availTxnData);
    }

    /**
     * The links bean is initialized with the page info before its performance metric links are
     * prepared. It is then stored as endUserLinksData.
     */
    private void prepareCSMLinks(PageInfo pageInfo_p)
            throws ServletException
    {
        HttpServletRequest httpServletRequest = pageInfo_p.getServletRequest();
        GenericUIData linksData = new GenericUIData();
        ControllerUtil.initialize(linksData, pageInfo_p);
        linksData.preparePerformaceMetricsLinks(httpServletRequest);
        httpServletRequest.setAttribute("endUserLinksData", linksData);
    }

    /**
     * Static, so it can be called without a model instance. It links to the URL table by day for
     * latency, grouped by URL, showing performance with all rows and filterMinHits=1.
     */
    public static String getShowUrlsLink(PageInfo pPageInfo) {
	// Set up query string
	HashMap paramMap = new HashMap();
	paramMap.put("pageType", "byDay");
	paramMap.put("metric", "latency");
	paramMap.put("objType", "byUrl");
	paramMap.put("statType", "showPerf");
	paramMap.put("rowCount", "AllRows");
	paramMap.put("filterMinHits", "1");
	// The concatenated path equals WebappPageNames.WEBAPP_ALL_URLS.
	return HomeUtil.getUIXPageLink("monitoring/" + "userPerfTable", pPageInfo, paramMap, null);
    }
    
    protected RelatedTargets getRelatedTargets(PageInfo pageInfo_p)
    {
        // Host-only mode is switched off before the host is added as a related target.
        RelatedTargets relatedTargets = new RelatedTargets(pageInfo_p);
        relatedTargets.setHostOnly(false);
        addHostRelatedTarget(relatedTargets);
        return relatedTargets;
    }

    /**
     * Requests the default_homepage links for this target's name and type, and treats a null array
     * as empty. For example, links named ALL_METRICS, X and MANAGE_THRESHOLDS yield only X. Each
     * link's text serves as both of its first two arguments.
     */
    protected RelatedLinks getRelatedLinks(PageInfo pageInfo_p)
    {
        RelatedLinks relatedLinks = new RelatedLinks(pageInfo_p);
        ServletContext servletContext = pageInfo_p.getServletContext();
        HttpServletRequest httpServletRequest = pageInfo_p.getServletRequest();
        HashMap hashMap = new HashMap();
        hashMap.put("target", getTargetName());
        hashMap.put("type", getTargetType());
        Link defaultLinks[] = 
            IntegrationManager.getRelatedLinks(servletContext, httpServletRequest,
                "default_homepage", hashMap);
        int len = defaultLinks != null ? defaultLinks.length : 0;
        for(int iCount = 0; iCount < len; iCount++)
        {
            String oracleName = defaultLinks[iCount].getName();
            if(oracleName.equals("ALL_METRICS") || oracleName.equals("MANAGE_THRESHOLDS"))
                continue;            
            String _text  =  defaultLinks[iCount].getText();
        	relatedLinks.addRelatedLink(_text, _text, defaultLinks[iCount].getDestination());
        }

        return relatedLinks;
    }

    protected Map getHostGeneralMetric(PageInfo pageInfo_p)
    {
        // The HOST label comes from CommonResourceBundle for this request. The value is the host
        // name, linked to the host page, and the last two arguments are null.
        ResourceBundle resourceBundle = 
            NLSUtil.getBundle((class$oracle$sysman$resources$CommonResourceBundle == null ?
                (class$oracle$sysman$resources$CommonResourceBundle = 
                    class$("oracle.sysman.resources.CommonResourceBundle")) : 
                    class$oracle$sysman$resources$CommonResourceBundle).getName(),
                    pageInfo_p.getServletRequest());
        return GeneralMetrics.createMetric(resourceBundle.getString("HOST"), getHostName(),
            getHostNameLink(), null, null);
    }

    protected GeneralMetrics getGeneralMetrics(PageInfo pageInfo_p)
    {
        // Passes this model so the metrics object can read from it.
        return new WebappGeneralMetrics(pageInfo_p, this);
    }

    protected SubTabs getSubTabs(PageInfo pageInfo_p)
    {
        return new WebappSubTabs(pageInfo_p);
    }

    /**
     * Always returns two entries, Transaction then Beacon. If keyPart is null or has fewer than
     * two elements, both values are empty, and elements past the second are ignored. A null part
     * gives an empty value. A beacon part equal to "-" after trimming shows the localized
     * LOCAL_BEACON text with style OraDataText, so {"Login", " - "} yields Login and the local
     * beacon label.
     */
    protected ArrayList getKeyColumns(PageInfo pageInfo_p, String keyPart[])
    {
        ArrayList keys = new ArrayList();
        if(keyPart != null && keyPart.length >= 2)
        {
            if(keyPart[0] == null)
                keys.add(new HomeAlertKeyInfo(WebappStr.getMessage(pageInfo_p, "TRANSACTION"), "", null));
            else
                keys.add(new HomeAlertKeyInfo(WebappStr.getMessage(pageInfo_p, "TRANSACTION"), keyPart[0], null));
            if(keyPart[1] == null)
            {
                keys.add(new HomeAlertKeyInfo(WebappStr.getMessage(pageInfo_p, "BEACON"), "", null));
            } else
            {
                if(keyPart[1].trim().compareTo("-") == 0)
                    keys.add(new HomeAlertKeyInfo(WebappStr.getMessage(pageInfo_p, "BEACON"), WebappStr.getMessage(pageInfo_p, "LOCAL_BEACON"),
                        "OraDataText"));
                else
                    keys.add(new HomeAlertKeyInfo(WebappStr.getMessage(pageInfo_p, "BEACON"), keyPart[1], null));
            }
        } else
        {
            keys.add(new HomeAlertKeyInfo(WebappStr.getMessage(pageInfo_p, "TRANSACTION"), "", null));
            keys.add(new HomeAlertKeyInfo(WebappStr.getMessage(pageInfo_p, "BEACON"), "", null));
        }
        return keys;
    }

    /* synthetic */
    static Class class$(String className)
    {
        // Loads the named class. A ClassNotFoundException becomes an unchecked
        // NoClassDefFoundError carrying the same message, so the field initializers and
        // expressions that call this need no throws clause.
        try {
        	return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage()); 
		}
    }

}
