/*
 * Builds breadcrumb trails, as arrays of Link, for the pages whose link names start with
 * "webapp/". getNavigatorPath picks a branch by the current link's name and collects links into a
 * Vector in display order, left to right, before copying them into an array. Most branches start
 * with the common prefix from addJSPTargetLinks: root, targets and pref selection links followed
 * by ChronosLinkUtil's target links. Trace pages may add a manage-transaction link and links back
 * to the trace main and components pages, and analyze pages add EUM analysis crumbs. Link
 * destinations are built from request parameters plus the current link's context map through
 * URLUtil.getDestination.
 */
package oracle.sysman.eml.webapp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.eum.ctrl.EndUserAnalyzeController;
import oracle.sysman.eml.webapp.eum.data.EUMAnalyzeReportsUIData;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Link factory for the webapp pages; every helper is static and works only on the Vector passed
 * in, so the sole shared state is the logger and the cached Class references below.
 */
public class WebappLinkFactory extends BaseLinkFactory
{
    /**
     * The logger is keyed on this class, looked up by name through loadClass and stored in
     * linkFactoryClass, so later reads of that field find it already set.
     */
    private static final Category m_log = Category.getInstance(WebappLinkFactory.linkFactoryClass == null ? (WebappLinkFactory.linkFactoryClass = loadClass("oracle.sysman.eml.webapp.WebappLinkFactory")) : WebappLinkFactory.linkFactoryClass);
    /**
     * Class objects that stay null until first needed; each use site fills its field through
     * loadClass and reuses the stored value afterwards.
     */
    static Class linkFactoryClass, webappMsgClass, analyzeLinksControllerClass;

    public WebappLinkFactory()
    {
        super();
        // Sets the factory name to "webapp", the same prefix carried by every link name that
        // getNavigatorPath tests for.
        setName("webapp");
    }

    /**
     * Returns the whole breadcrumb path for thisLink, ending with a text-only crumb for the
     * current page. The result is never null; an unknown name such as "webapp/other" yields the
     * two links root and targets. For example, "webapp/manageBeacons" yields root, targets, pref,
     * the ChronosLinkUtil target links, then the MANAGE_BEACONS crumb.
     */
    public Link[] getNavigatorPath(ServletContext servletContext, HttpServletRequest request, Link thisLink)
    {

        Link[] path = null;
        // The Vector's insertion order is the on-screen order, so each helper must run in the
        // order the breadcrumbs should appear.
        Vector vect = new Vector();

        // thisLink must not be null; its name is compared with equals(), so a null name throws
        // NullPointerException at the first test.
        String linkName = thisLink.getName();

        Link tmpLink;
        // WebappMsg bundle looked up for this request; only the branches that call rb.getString
        // use it, and a missing key there throws MissingResourceException, while other branches go
        // through WebappStr.getMessage.
        ResourceBundle rb = NLSUtil.getBundle((webappMsgClass == null ? (webappMsgClass = loadClass("oracle.sysman.eml.webapp.WebappMsg")) : webappMsgClass).getName(), request);

        if (linkName.equals("webapp/manageBeacons"))
        {
            // Add JSP Target links
            addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            
            // The last crumb has no destination because it stands for the page being shown.
            tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(rb.getString("MANAGE_BEACONS"));
            vect.addElement(tmpLink);
            
        }
        // Breadcrumbs for analyze pages.
        // Analyze Reports and analyze pages from other products
        else if (linkName.equals("webapp/analyzeReports") ||
            linkName.equals("webapp/analyze") )
        {
            // Analyze pages use the shared target prefix, then the crumbs worked out from the
            // analyze request in addEUMAnalysisBreadCrumbs.
            if(m_log.isDebugEnabled())
                m_log.debug("Creating analyze breadcrumbs");
            // Add JSP Target links
            addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);            
            // Add EUM Analysis bread crumbs
            addEUMAnalysisBreadCrumbs(servletContext, request, thisLink, vect);
        }
        else if( linkName.equals("webapp/e2e/trace/showresults"))
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Creating breadcrumbs " + linkName);

            // Only the exact value "true" marks a transaction with no target: the target prefix
            // and manage-transaction link are then left out, so the path is just the page crumb. A
            // missing or any other value keeps them.
            String nonTgtTxn = request.getParameter("isNonTgtTxn");
            if(nonTgtTxn == null || !nonTgtTxn.equals("true"))
            {
                // Add JSP Target links
                addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            
                // Add Manage Transaction link
                ChronosLinkUtil.addManageTxnLink(servletContext, request, thisLink, vect);
            }
            
            // Text-only crumb with neither name nor destination.
            tmpLink = new Link();
            tmpLink.setText(WebappStr.getMessage(request,"SHOW_RESULTS_PAGE_HDR"));
            vect.addElement(tmpLink);
        }
        else if( linkName.equals("webapp/e2e/trace/iasdmsloginpage"))
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Creating breadcrumbs " + linkName);

            // Same target check as the show-results branch; "true" skips the target prefix and the
            // manage-transaction link.
            String nonTgtTxn = request.getParameter("isNonTgtTxn");
            if(nonTgtTxn == null || !nonTgtTxn.equals("true"))
            {
                // Add JSP Target links
                addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            
                // Add Manage Transaction link
                ChronosLinkUtil.addManageTxnLink(servletContext, request, thisLink, vect);
            }
            
            tmpLink = new Link();
            tmpLink.setText(WebappStr.getMessage(request,"IAS_LOGIN_PAGE_HDR"));
            vect.addElement(tmpLink);
        }
        else if( linkName.equals("webapp/e2e/trace/postresults"))
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Creating breadcrumbs " + linkName);
            
            // Same target check as the other trace pages.
            String nonTgtTxn = request.getParameter("isNonTgtTxn");
            if(nonTgtTxn == null || !nonTgtTxn.equals("true"))
            {
                // Add JSP Target links
                addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            
                // Add Manage Transaction link
                ChronosLinkUtil.addManageTxnLink(servletContext, request, thisLink, vect);
            }
            
            // The page type and transaction name come from request attributes here, which earlier
            // handling of the request must set, unlike the main results page, which reads txnName
            // from the request parameters.
            String pageType = (String)request.getAttribute("pageTypeAttr");            
            request.getParameter("pbPostData");
            String args[] = new String[1];

            args[0]  = (String)request.getAttribute("txnName");

            // A missing name becomes an empty string, so the header still formats and reads "...:
            // " with nothing after it.
            if(args[0] == null)
                args[0] = "";
            
            tmpLink = new Link();
            // Example: pageType "serverResults" and txnName "Checkout" give the TRACE_RESULTS
            // message followed by ": Checkout"; "browserResults" passes the name as the single
            // PLAYBACK_RESULTS_HDR argument instead.
            if(pageType != null && pageType.equals("browserResults"))
                tmpLink.setText(WebappStr.getMessage(request,"PLAYBACK_RESULTS_HDR",args));
            else if (pageType != null && pageType.equals("serverResults"))
                tmpLink.setText(WebappStr.getMessage(request,"TRACE_RESULTS") + ": " + args[0]);
            else if(pageType != null && pageType.equals("iasLoginPage"))
                tmpLink.setText(WebappStr.getMessage(request,"IAS_LOGIN_PAGE_HDR"));
            vect.addElement(tmpLink);
        }
        // main results page
        else if(linkName.equals("webapp/e2e/trace/mainresults"))
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Creating breadcrumbs " + linkName);
            // Same target check; "true" skips the target prefix and the manage-transaction link.
            String nonTgtTxn = request.getParameter("isNonTgtTxn");
            if(nonTgtTxn == null || !nonTgtTxn.equals("true"))
            {
                // Add JSP Target links
                addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            
                // Add Manage Transaction link
                ChronosLinkUtil.addManageTxnLink(servletContext, request, thisLink, vect);
            }
            tmpLink = new Link();
            String pageType = (String)request.getAttribute("pageTypeAttr");
            String args[] = new String[1];
            // The name is taken from txnName, then from name, then falls back to ""; for example
            // only name=Login gives args[0] = "Login".
            args[0] = request.getParameter("txnName");
            if(args[0] == null)
            {
                args[0] = request.getParameter("name");
            }
                        
            if(args[0] == null)
                args[0] = "";

            if(m_log.isDebugEnabled())
                m_log.debug("Txn Name " + args[0]);
            // Unlike the post-results page, any page type other than the two tested here, null
            // included, falls to the trace-results text with the transaction name.
            if(pageType != null && pageType.equals("browserResults"))
                tmpLink.setText(WebappStr.getMessage(request,"PLAYBACK_RESULTS_HDR",args));
            else if(pageType != null && pageType.equals("iasLoginPage"))
                tmpLink.setText(WebappStr.getMessage(request,"IAS_LOGIN_PAGE_HDR"));
            else
                tmpLink.setText(WebappStr.getMessage(request,"TRACE_RESULTS") + ": " + args[0]);
            
            vect.addElement(tmpLink);
        }
        // Global Components page
        else if(linkName.equals("webapp/e2e/trace/tracedetails"))
        {
            // The components page sits one level below the main results page, so after the
            // optional prefix it adds a link back to mainresults, then its own header crumb.
            String nonTgtTxn = request.getParameter("isNonTgtTxn");
            if(nonTgtTxn == null || !nonTgtTxn.equals("true"))
            {
                // Add JSP Target links
                addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            
                // Add Manage Transaction link
                ChronosLinkUtil.addManageTxnLink(servletContext, request, thisLink, vect);
            }
            // Add link to main Results Page
            addTraceMainPageLink(servletContext, request, thisLink, vect);
            
            tmpLink = new Link();
            tmpLink.setText(WebappStr.getMessage(request,"TRACE_COMPONENTS_PAGE_HEADER"));
            vect.addElement(tmpLink);
        }
        else if(linkName.equals("webapp/e2e/trace/traceNodeStack"))
        {
            // The node-stack page is one level deeper again: prefix, main results link, components
            // page link, then its own header, in that order.
            String nonTgtTxn = request.getParameter("isNonTgtTxn");
            if(nonTgtTxn == null || !nonTgtTxn.equals("true"))
            {
                // Add JSP Target links
                addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            
                // Add Manage Transaction link
                ChronosLinkUtil.addManageTxnLink(servletContext, request, thisLink, vect);
            }
            // Add link to Trace main page
            addTraceMainPageLink(servletContext, request, thisLink, vect);

            // Add link to Components page
            addTraceComponentsPageLink(servletContext, request, thisLink, vect);
            
            tmpLink = new Link();
            tmpLink.setText(WebappStr.getMessage(request,"TRACE_COMP_DETAIL_PAGE_HEADER"));
            vect.addElement(tmpLink);
        }
        else if(linkName.equals("webapp/filterUri"))
        {
            // Add JSP Target links
            addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            
            tmpLink = new Link();
            tmpLink.setName(linkName);
            // The final crumb's text is the literal "<NOT SUPPORTED>", not a bundle message.
            tmpLink.setText("<NOT SUPPORTED>");
            vect.addElement(tmpLink);
        }
        else if(linkName.equals("webapp/webappCorrelatePerf"))
        {
            // Add JSP Target links
            addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            
            tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(WebappStr.getMessage(request,"CORRELATE_PERF"));
            vect.addElement(tmpLink);
        }
        else if(linkName.equals("webapp/topServletsJsps"))
        {
            // Add JSP Target links
            addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            tmpLink = new Link();
            tmpLink.setName(linkName);
            
            // The constant is on the left of equals, so a missing compType is safe here and
            // selects the servlets header.
            String component = request.getParameter("compType");
            if("jsp".equals(component))
                tmpLink.setText(rb.getString("TOP_JSPS_BY"));
            else
                tmpLink.setText(rb.getString("TOP_SERVLETS_BY"));
            vect.addElement(tmpLink);
        }
        else if(linkName.equals("webapp/webappURLConf"))
        {
            // Add JSP Target links
            addJSPTargetLinks(servletContext, request, thisLink, vect, true, linkName);
            tmpLink = new Link();
            tmpLink.setName(linkName);
            
            String component = request.getParameter("compType");
            // A missing or unknown compType selects the OC4J configuration header; only
            // "oracle_webcache" selects the Web Cache one.
            if("oracle_webcache".equals(component))
                tmpLink.setText(rb.getString("CONF_WEBAPP_WEBCACHE"));
            else
                tmpLink.setText(rb.getString("CONF_WEBAPP_OC4J"));
            vect.addElement(tmpLink);
        }
        else
        {
            // Default: Link to targets list
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
        }
        // The array is sized exactly to the Vector, so copyInto fills it with no null slots.
        path = new Link[vect.size()];
        vect.copyInto(path);

        return(path);
    } /* end of getNavigatorPath() */

    /**
     * Build the JSP links
     */
    public static void addJSPTargetLinks(ServletContext servletContext, HttpServletRequest request, Link thisLink,
                                           Vector vect, boolean showTargetLinks, String linkName)
    {
        Link[] parentPath = null;
        LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.nav.LinkFactoryManager");
        Link tmpLink = null;

        if(parentPath != null && parentPath.length != 0)
        {
            for(int idx = 0; idx < parentPath.length; idx++)
            {
                vect.addElement(parentPath[idx]);
            }
        }
        else
        {
            // Adds the root, targets and pref selection links in that order, then
            // ChronosLinkUtil.addTargetLinks appends the target links for this request, passing
            // showTargetLinks and linkName through unchanged.
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
            vect.addElement(new SelectionLink("pref"));
        }
        // Add target links
        ChronosLinkUtil.addTargetLinks(servletContext, request, thisLink, vect, showTargetLinks, linkName);
    }

    /**
     * This method adds link to the main Trace Result page
     */
    private static void addTraceMainPageLink(ServletContext servletContext, HttpServletRequest request, Link thisLink, Vector vect)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("inside addTraceMainPageLink");
        // With a null Vector or link there is nowhere to add a crumb, so nothing is added and no
        // parameters are read.
        if(vect == null || thisLink == null)
        {
            return;
        }
        String args[] = null;
        String linkName = thisLink.getName();

        // The current link's context entries are copied into params before the explicit puts, so a
        // context key named txnName, ecid, target or type is overwritten by the request value.
        Map ctx = ContextUtil.getContext(thisLink);
        Link tmpLink = new Link();
        // Destination is the mainresults page path resolved for this request; the parameters below
        // are appended to it as the query.
        String mainPage = ServletUtil.getServletContextPath(request, "webapp/e2e/trace/mainresults");
        String ecid = request.getParameter("ecid");
        String txnName = request.getParameter("txnName");
        String nonTgtTxn = request.getParameter("isNonTgtTxn");
        String tgtName = request.getParameter("target");
        String tgtType = request.getParameter("type");
        
        if(m_log.isDebugEnabled())
        {
            m_log.debug("ECID " + ecid);
            m_log.debug("txnName " + txnName);
            m_log.debug("nonTgtTxn " + nonTgtTxn);  
        }
        
        HashMap params = new HashMap();
        ContextUtil.setContext(params, ctx);
        params.put("txnName", txnName);
        params.put("ecid", ecid);
        // A transaction with no target carries only the isNonTgtTxn flag; otherwise target, type
        // and the fixed ctxType "Web Applications" are passed on so the main page keeps its target
        // context.
        if(nonTgtTxn != null && nonTgtTxn.equals("true"))
            params.put("isNonTgtTxn", "true");
        else
        {
            params.put("target", tgtName);
            params.put("type", tgtType);
            params.put("ctxType", "Web Applications");
        }

        String mainPageLink = URLUtil.getDestination(mainPage, params);
        
        tmpLink.setDestination(mainPageLink);
        // The crumb takes the current link's name, not the main results page name; only its
        // destination points at mainresults.
        tmpLink.setName(linkName);
        args = new String[1];
        args[0]  = txnName;

        // Example: txnName "Checkout" gives the TRACE_RESULTS message followed by ": Checkout",
        // matching the main results page's own default header.
        tmpLink.setText(WebappStr.getMessage(request,"TRACE_RESULTS") + ": " + args[0]);

        if(m_log.isDebugEnabled())
        {        
            m_log.debug("Link text " + tmpLink.getText());
            m_log.debug("Link Dest " + tmpLink.getDestination());
        }
        vect.addElement(tmpLink);
    }

    /**
     * This method adds link to the Global Component Details page
     */
    private static void addTraceComponentsPageLink(ServletContext servletContext, HttpServletRequest request, Link thisLink, Vector vect)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("inside addTraceComponentsPageLink");
        // Returns without adding anything when the Vector or link is null.
        if(vect == null || thisLink == null)
        {
            return;
        }
        String linkName = thisLink.getName();

        Map ctx = ContextUtil.getContext(thisLink);
        Link tmpLink = new Link();
        String compPage = ServletUtil.getServletContextPath(request, "webapp/e2e/trace/tracedetails");
        String ecid = request.getParameter("ecid");
        String txnName = request.getParameter("txnName");
        String nonTgtTxn = request.getParameter("isNonTgtTxn");
        String drillDownSrc = request.getParameter("drillDownSrc");
        String row = request.getParameter("rowIndex");
        String urlIdxStr = request.getParameter("urlIndex");
        String detailType = request.getParameter("j2eecomp");
        
        // Target info
        String tgtName = request.getParameter("target");
        String tgtType = request.getParameter("type");
        
        // Defaults: with no drillDownSrc the drill-down counts as coming from the transaction, and
        // with no j2eecomp the JDBC detail is assumed.
        if(drillDownSrc == null)
            drillDownSrc = "txn";

        if(detailType == null)
            detailType = "jdbc_detail";
        
        // Maps the detail type to the page type the components page expects: from "txn" the plain
        // names, from any other source the "url_" forms. Example: drillDownSrc "url" with j2eecomp
        // "ejb_detail" gives "url_ejb". An unrecognised detail type leaves "jdbc" for both
        // sources.
        String compPageType = "jdbc";
        if(drillDownSrc.equals("txn"))
        {
            if(detailType.equals("jdbc_detail"))
                compPageType = "jdbc";
            else if(detailType.equals("ejb_detail"))
                compPageType = "ejb";
            else if(detailType.equals("svltjsp_detail"))
                compPageType = "svltjsp";
        }
        else // URL drill down
        {
            if(detailType.equals("jdbc_detail"))
                compPageType = "url_jdbc";
            else if(detailType.equals("ejb_detail"))
                compPageType = "url_ejb";
            else if(detailType.equals("svltjsp_detail"))
                compPageType = "url_svltjsp";
        }
        
        
        if(m_log.isDebugEnabled())
        {
            m_log.debug("ECID " + ecid);
            m_log.debug("txnName " + txnName);
            m_log.debug("nonTgtTxn " + nonTgtTxn);
            m_log.debug("drillDownSrc " + drillDownSrc);
            m_log.debug("rowIdx " + row);
            m_log.debug("urlIdxStr " + urlIdxStr);
            m_log.debug("detailType " + detailType);
            m_log.debug("compPageType " + compPageType);
        }
        
        HashMap params = new HashMap();
        // Context entries first, so the request values put afterwards win on any shared key.
        ContextUtil.setContext(params, ctx);
        params.put("txnName", txnName);
        params.put("ecid", ecid);
        // The j2eecomp parameter carries the mapped page type, not the raw detail type read from
        // the request.
        params.put("j2eecomp", compPageType);
        params.put("rowIndex", row);
        // urlIndex is added only when the request had one; rowIndex is put even when null.
        if(urlIdxStr != null)
            params.put("urlIndex", urlIdxStr);
        params.put("drillDownSrc", drillDownSrc);
        
        // Same target handling as addTraceMainPageLink: the flag alone for a transaction with no
        // target, else target, type and ctxType.
        if(nonTgtTxn != null && nonTgtTxn.equals("true"))
            params.put("isNonTgtTxn", "true");
        else
        {
            params.put("target", tgtName);
            params.put("type", tgtType);
            params.put("ctxType", "Web Applications");
        }
        
        String compPageLink = URLUtil.getDestination(compPage, params);

        tmpLink.setDestination(compPageLink);
        tmpLink.setName(linkName);
        // The crumb is named after the current link but points at the tracedetails page built
        // above.
        tmpLink.setText(WebappStr.getMessage(request,"TRACE_COMPONENTS_PAGE_HEADER"));

        if(m_log.isDebugEnabled())
        {        
            m_log.debug("Link text " + tmpLink.getText());
            m_log.debug("Link Dest " + tmpLink.getDestination());
        }
        vect.addElement(tmpLink);
    }
   
    /**
     * This method adds the EUM Analysis breadcrumbs
     */
    private static void addEUMAnalysisBreadCrumbs(ServletContext servletContext, HttpServletRequest request, Link thisLink,
                                           Vector vect)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("inside addEUMAnalysisBreadCrumbs");
 
        // Returns without adding anything when the Vector or link is null.
        if(vect == null || thisLink == null)
        {
            return;
        }
        String args[] = null;
        // This first crumb is the analyze landing crumb; later steps may give it a destination or
        // replace it with the controller's header.
        Link tmpLink = new Link();
        String linkName = thisLink.getName();
        tmpLink.setName(linkName);
        Map ctx = ContextUtil.getContext(thisLink);
        
        // Target info
        String tgtName = request.getParameter("target");
        String tgtType = request.getParameter("type");
        request.getParameter("ctxType");
        request.getParameter("returnUrl");
        String reportAxis = request.getParameter("reportsBy");
        String reportLevelStr = request.getParameter("reportingLevel");

        String event = request.getParameter("event");

        // Bread crumb params
        String comp1 = request.getParameter("comp1");
        String axis1 = request.getParameter("compAxis1");
        String newAxis = request.getParameter("newAxis");
        
        // Every analyze crumb with a destination points at the analyzeReports page with parameters
        // built by getEUMAnalyzeParams.
        String eumAnalyzeReportsPage = ServletUtil.getServletContextPath(request, "webapp/analyzeReports");
        // Level 1 is used when reportingLevel is missing or not a number.
        int reportLevel = 1;

        if(m_log.isDebugEnabled())
            m_log.debug("Report Level =" + reportLevelStr + ";");

        String origPageHandler = (String) request.getAttribute("originalPageHandler");
        if(m_log.isDebugEnabled())
            m_log.debug("origPageHandler = " + origPageHandler);
        // When the request was forwarded by the analyze links controller, its "header" attribute
        // becomes the only crumb text, with no destination, and the method returns before any
        // level or event handling.
        if(origPageHandler != null && origPageHandler.equals((analyzeLinksControllerClass == null ? (analyzeLinksControllerClass = loadClass("oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController")) : analyzeLinksControllerClass).getName()))
        {
            // Use the header supplied with the request by the analyze links controller
            String header = (String) request.getAttribute("header");            
            if(m_log.isDebugEnabled())
                m_log.debug("header = " + header);
            tmpLink.setText(header);
            vect.addElement(tmpLink);
            return;
        }
        
        // Parse failures are swallowed; for example "abc" leaves the level at 1, while "3" gives
        // 3.
        if(reportLevelStr != null)
        {
            try
            {
                reportLevel = Integer.parseInt(reportLevelStr);
            }
            catch(Exception e)
            {
                // Do nothing
            }
        }
        
        // Starting an analysis gives one text-only crumb whose argument is the display name for
        // the showAllAxis value, and nothing else.
        if(event != null && event.equals("startAnalyze"))
        {            
            if(m_log.isDebugEnabled())
                m_log.debug("Setting breadCrumb only text");
            String showAllAxisVal = request.getParameter("showAllAxis");
            
            args = new String[1];
            args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request, showAllAxisVal);           
            tmpLink.setText(WebappStr.getMessage(request, "ANALYZE_PAGE_HDR", args));
            vect.addElement(tmpLink);
            return;
        }        

        if(m_log.isDebugEnabled())
            m_log.debug("Report Level = " + reportLevel);
        // Level 1 shows the landing crumb, plus a second crumb when the event is analyzeAgain.
        if(reportLevel == 1)
        {
            // Setup breadcrumbs to Analyze landing page
            String reportType = request.getParameter("perfDetailReportType");
            if(m_log.isDebugEnabled())
                m_log.debug("setting breadcrumbs");

            // For a single-selection table report the selected component comes from the
            // controller, not from the comp1 parameter.
            if(reportType != null && reportType.equals("tableSingleSelTypeReport"))
            {
                comp1 = EndUserAnalyzeController.getSingleSelection(request);
            }
                
            if(comp1 == null)
                comp1 = "";                
    
            // With no compAxis1 or an empty one, the current reportsBy axis names the landing
            // crumb.
            if(axis1 == null || axis1.equals(""))
                axis1 = reportAxis;
                
            args = new String[1];           
            args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request, axis1);            

            if(m_log.isDebugEnabled())
                m_log.debug("comp1 = " + comp1+ ", axis1 = " + axis1);
                        
            tmpLink.setText(WebappStr.getMessage(request, "ANALYZE_PAGE_HDR", args));
            vect.addElement(tmpLink);
 
            if(event != null && event.equals("analyzeAgain"))
            {
                // axis1 is passed both as the compared axis and as reportsBy, and the link uses
                // event goBack, so the landing crumb leads back to the level-1 report for the same
                // component.
                HashMap params = getEUMAnalyzeParams(tgtName, tgtType, reportLevel, axis1, comp1, axis1, ctx);
                String eumReportLink = URLUtil.getDestination(eumAnalyzeReportsPage, params);
                if(m_log.isDebugEnabled())
                    m_log.debug("Setting breadCrumbs dest = " + eumReportLink);
                tmpLink.setDestination(eumReportLink);
                
                
                String currentAxis = null;
                // Setup breadcrumbs for analyze again page
                if(event.equals("analyzeAgain"))
                    currentAxis = request.getParameter("newAxis");

                // A fresh Link is needed here because tmpLink, already in the Vector, now carries
                // the landing destination; reusing it would change that crumb.
                tmpLink = new Link();
                tmpLink.setName(linkName);

                args = new String[1];           
                // The second crumb names the newAxis the user moved to and has no destination,
                // since it is the current page.
                args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request, currentAxis);
                String reportName = WebappStr.getMessage(request, "MULTI_AXIS_REPORT_SINGLE_NAME", args);                
                tmpLink.setText(reportName);
                vect.addElement(tmpLink);
            }        
        }
        else
        {                    
            // Any level other than 1 takes this branch, but crumbs are added only when reportLevel
            // is above 1.
            String source = request.getParameter("source");
            if(m_log.isDebugEnabled())
                m_log.debug("source " + source);
            // goto and sort count only when raised from analyzeReportsTbl; the other listed events
            // count from any source.
            if(event != null && (event.equals("analyzeAgain") || event.equals("goBack") || event.equals("show") ||
                event.equals("search") || event.equals("hide") ||
                ((event.equals("goto") || event.equals("sort")) && (source != null && source.equals("analyzeReportsTbl")))))
            {
                // not applicable for the first iteration.
                if(m_log.isDebugEnabled())
                    m_log.debug("Setting breadCrumbs for multiple levels");
                    
                if(reportLevel > 1)
                {
                    // Missing comp1 or axis1 is only logged; the method carries on and builds the
                    // cache name with them.
                    if(comp1 == null || axis1 == null)
                    {
                        m_log.error("Invalid parameters: " + comp1 + ", " + axis1);
                    }
                    // The cache key is made from target, type, axis and component, so it must
                    // match the key the controller used when storing the report data.
                    String cacheName = EndUserAnalyzeController.getCacheName(tgtName, tgtType, axis1, comp1);
                    
                    if(m_log.isDebugEnabled())
                        m_log.debug("Retrieveing Reports object from the cache cachname " + cacheName);
                            
                    EUMAnalyzeReportsUIData eumAnalyzeUIData = 
                        (EUMAnalyzeReportsUIData) CacheHelper.getCachedObject(servletContext, request, cacheName);
                    
                    // When nothing is cached the error is logged, and only the level-1 landing
                    // crumb below is added.
                    if(eumAnalyzeUIData == null)
                    {
                        m_log.error("EUM Analyze object not found in the session. Set the breadcrumbs for first level ");
                    }
                        
                    // The landing crumb always targets level 1, whatever level is current.
                    HashMap params = getEUMAnalyzeParams(tgtName, tgtType, 1, axis1, comp1, axis1, ctx);
                    String eumReportLink = URLUtil.getDestination(eumAnalyzeReportsPage, params);

                    if(m_log.isDebugEnabled())
                        m_log.debug("Setting breadCrumbs dest = " + eumReportLink);

                    
                    args = new String[1];
                    args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request, axis1);
                    tmpLink.setText(WebappStr.getMessage(request, "ANALYZE_PAGE_HDR", args));
                    tmpLink.setDestination(eumReportLink);
                    vect.addElement(tmpLink);
                    

                    if(eumAnalyzeUIData != null)
                    {

                        ArrayList axisDataList = eumAnalyzeUIData.getAxisData();
                        if( axisDataList != null )
                        {

                            // By default a crumb is made for each axis entry; for a paging, sort,
                            // search, show, hide or back event the count becomes reportLevel - 1,
                            // capped at the list size, and the current axis is reportsBy, since
                            // newAxis is not set then.
                            int numOfLinks = axisDataList.size();
                            String currentAxis = newAxis;
                            if( (event.equals("goBack") ) || event.equals("show") || event.equals("hide") || 
                                event.equals("search") || event.equals("goto") || event.equals("sort") )
                            {
                                // Adjust the axis for the breadcrumb link depending on what level page
                                // this event was generated.
                                numOfLinks = reportLevel - 1;
                                // In this case the source doesn't set newAxis so we first get the one
                                // which was in the request.
                                currentAxis = reportAxis;
                                if( numOfLinks > axisDataList.size() )
                                    numOfLinks = axisDataList.size();
                            }

                            // The loop starts at index 1, so entry 0 yields no crumb here.
                            // Example: reportLevel 4, event goBack, five entries: numOfLinks is 3,
                            // so i = 1 and 2 add two crumbs, then the current-page crumb makes
                            // four in all with the landing link.
                            for(int i=1; i< numOfLinks; i++)
                            {
                                EUMAnalyzeReportsUIData.AxisData axisData = (EUMAnalyzeReportsUIData.AxisData)axisDataList.get(i);
                                tmpLink = new Link();
                                tmpLink.setName(linkName);
                                String linkText = null;
                                        
                                args = new String[1];
                                args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request, axisData.getReportAxis());
                                linkText = WebappStr.getMessage(request, "MULTI_AXIS_REPORT_SINGLE_NAME", args);
                                tmpLink.setText(linkText);
                                if(m_log.isDebugEnabled())
                                    m_log.debug("Setting breadCrumbs text = " + linkText);
                                // The params map from the landing link is reused and only level
                                // and axis change per entry, so each link keeps target, type,
                                // comp1, compAxis1 and event goBack. The URL is built before the
                                // next pass overwrites those two keys.
                                params.put("reportingLevel", Integer.toString(axisData.getLevel()));
                                params.put("reportsBy", axisData.getReportAxis());
                                eumReportLink = URLUtil.getDestination(eumAnalyzeReportsPage, params);
                                if(m_log.isDebugEnabled())
                                    m_log.debug("Setting breadCrumbs dest = " + eumReportLink);
                                tmpLink.setDestination(eumReportLink);
                                vect.addElement(tmpLink);
                            }
                                    
                            // Breadcrumb for the current analyze page
                            tmpLink = new Link();
                            // The last crumb, for the page being shown, has no destination.
                            tmpLink.setName(linkName);
                            args = new String[1];
                            args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request, currentAxis);
                            String linkText = WebappStr.getMessage(request, "MULTI_AXIS_REPORT_SINGLE_NAME", args);     
                            tmpLink.setText(linkText);
                            vect.addElement(tmpLink);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request parameters for a link to the analyze reports page.
     */
    private static HashMap getEUMAnalyzeParams(String tgtName, String tgtType, int reportLevel,
                    String axis1, String comp1, String reportAxis, Map ctx)
        {
        HashMap params = new HashMap();
        // Context entries go in first, so the analyze keys put below replace any context entry
        // with the same name.
        ContextUtil.setContext(params, ctx);

        // If any argument is null the error is logged and only the context entries are returned,
        // so the link goes to analyzeReports without target or level.
        if(tgtName == null || tgtType == null || axis1 == null || comp1 == null || reportAxis == null)
        {
            m_log.error("One of the input params is null " + tgtName + ", " + tgtType + ", " +
                        axis1 + ", " + comp1 + ", " + reportAxis);
            return params;
        }

        
        params.put("target", tgtName);
        params.put("type", tgtType);
        params.put("reportingLevel", Integer.toString(reportLevel));
        params.put("reportsBy", reportAxis);
        params.put("compAxis1", axis1);
        params.put("comp1", comp1);
        // Each complete map carries event goBack, so following the link reloads a report level
        // instead of starting a new analysis.
        params.put("event", "goBack");
        return params;
        }
    /**
     * Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {
        // NoClassDefFoundError is unchecked, so the field initialiser and the expressions that
        // cache Class objects need no try block; if it is thrown while the class is being
        // initialised it propagates unchanged and the class fails to load.
        try { return (Class.forName(className)); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
