/*
 * Serves the beacon monitoring pages. handleEvent matches the request path against six fixed paths
 * and passes the PageInfo to one handler for each. Most handlers build a data bean from query
 * parameters and request properties and fill it from a repository connection or from an agent URL
 * found by EMDLocator. They publish that bean as the request attribute defaultBean and return
 * null, so the base PageHandler renders the page; other branches return a PageForward to a
 * different page. The two static chart methods read the same defaultBean back while the page
 * renders, and the HTTP ping handler keeps its last bean in the HTTP session so a masked password
 * can be reused on the next request.
 */
package oracle.sysman.eml.beacon.controller;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.beacon.data.BeaconInteractive;
import oracle.sysman.eml.beacon.data.BeaconPing;
import oracle.sysman.eml.beacon.data.BeaconPingHttp;
import oracle.sysman.eml.beacon.data.BeaconRemove;
import oracle.sysman.eml.beacon.data.TargetBeacons;
import oracle.sysman.eml.beacon.data.TargetBeaconsConfirmation;
import oracle.sysman.eml.beacon.data.TargetBeaconsManage;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnDBEMDPushObj;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BeaconController extends PageHandler {
    /**
     * Shared log4j category; every debug call is wrapped in isDebugEnabled so the message strings
     * are only built when debug output is on.
     */
    private static final Category m_log = Category.getInstance("console.csm.beacon");
    /**
     * Set once in the static initializer to the beacon resource bundle's class name, and passed
     * with each key to ControllerUtil.getString when building error messages.
     */
    private static final String className;
    /**
     * Session attribute name; handleBeaconHttpPing stores its most recent BeaconPingHttp under
     * this same string so the next request can reuse the password.
     */
    private static final String BEACON_HTTP_PING = "BEACON_HTTP_PING";
    // Lazily resolved resource bundle classes
    static Class beaconResourceBundleClass;
    /**
     * Resolved only when handleRmPage needs the common bundle; like the beacon field it stays null
     * until first use and then caches the Class.
     */
    static Class commonResourceBundleClass;

    /**
     * Dispatch entry point. Each handler either returns a PageForward, which is sent as is, or
     * null, which means the bean it placed on the request is rendered by the base handler for the
     * current path. In both cases the help topic is set first, from the forward's path or from the
     * request path.
     */
    public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
        try {
            if (this.m_log.isDebugEnabled()) {
                this.m_log.debug("Inside handleEvent()");
            }

            PageForward returnPage = null;
            String path = pageInfo.getPath();
            if (this.m_log.isDebugEnabled()) {
                this.m_log.debug("Path: " + path);
            }

            ControllerUtil.traceParams(pageInfo);
            if (path.equals("monitoring/beacon/targetBeaconsManage")) {
                returnPage = this.handleTargetBeaconsManage(pageInfo);
            } else if (path.equals("monitoring/beacon/targetBeaconsConfirmation")) {
                returnPage = this.handleTargetBeaconsConfirmation(pageInfo);
            } else if (path.equals("monitoring/beacon/beaconPing")) {
                returnPage = this.handleBeaconPing(pageInfo);
            } else if (path.equals("monitoring/beacon/beaconPingHttp")) {
                returnPage = this.handleBeaconHttpPing(pageInfo);
            } else if (path.equals("monitoring/beacon/beaconInteractive")) {
                returnPage = this.handleBeaconInteractive(pageInfo);
            } else {
                // Paths are compared exactly; anything other than the six known paths is logged
                // and rejected with the localized INVALID_PATH text with the path appended, e.g.
                // that text followed by monitoring/beacon/other.
                if (!path.equals("monitoring/beacon/beaconRemove")) {
                    this.m_log.error("No controller for path: " + path);
                    String errMsg = ControllerUtil.getString("INVALID_PATH", className, pageInfo) + path;
                    throw new ServletException(errMsg);
                }

                returnPage = this.handleRmPage(pageInfo);
            }

            if (returnPage == null) {
                String topic = path;
                // For the interactive page the event is appended with no separator, so path
                // monitoring/beacon/beaconInteractive with event=x gives the topic
                // monitoring/beacon/beaconInteractivex.
                if (path.equals("monitoring/beacon/beaconInteractive")) {
                    String event = (String)pageInfo.getQueryParams().get("event");
                    if (event != null) {
                        topic = topic + event;
                    }
                }

                WebappHelpTopics.setHelpTopic(pageInfo, topic);
                return super.handleEvent(pageInfo);
            } else {
                WebappHelpTopics.setHelpTopic(pageInfo, returnPage.getPath());
                return returnPage;
            }
        } catch (ServletException servletException) {
            throw servletException;
        } catch (Throwable throwable) {
            this.m_log.error("Fatal Error! Caught unexpected exception", throwable);
            String errMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);
            throw new ServletException(errMsg);
        }
    }

    /**
     * Shows the manage-beacons page for a target. It requires the query parameter prevpg, which
     * becomes the cancel button's destination. The bean is loaded over a repository connection
     * that is closed in finally, whether initialize succeeds or throws.
     */
    public PageForward handleTargetBeaconsManage(PageInfo pageInfo) throws ServletException, IOException {
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Inside handleTargetBeaconsManage");
        }

        Map queryParams = pageInfo.getQueryParams();
        HttpServletRequest request = pageInfo.getServletRequest();
        TargetBeaconsManage targetBeaconsManage = new TargetBeaconsManage();
        ControllerUtil.setRequestProperties(targetBeaconsManage, pageInfo);
        String prevPage = (String)queryParams.get("prevpg");
        if (prevPage == null) {
            this.m_log.error("Missing property (previous page)!");
            throw new ServletException("Missing property (previous page)!");
        }

        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("PREV PAGE " + prevPage);
        }

        targetBeaconsManage.setCancelBtnDestStr(prevPage);
        OracleConnection conn = null;

        try {
            conn = ControllerUtil.getConnection(pageInfo);
            targetBeaconsManage.initialize(conn);
        } catch (SQLException sqlException) {
            this.m_log.error("Failed executing SQL.", sqlException);
            String errMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);
            throw new ServletException(errMsg);
        } finally {
            if (conn != null) {
                JDBCUtil.close(conn);
            }

        }

        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Leaving handleTargetBeaconsManage()");
        }

        request.setAttribute("defaultBean", targetBeaconsManage);

        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Leaving handleTargetBeaconsManage()");
        }

        // Null tells handleEvent to render this path with the bean set above.
        return null;
    }

    /**
     * Handles the confirmation step after beacons are added, removed or synchronized, branching on
     * the event query parameter. perf_details forwards straight to performance data, addRm applies
     * a list of beacon changes, and beacon_sync or any other event synchronizes one beacon.
     */
    public PageForward handleTargetBeaconsConfirmation(PageInfo pageInfo) throws ServletException, IOException {
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Inside handleTargetBeaconsConfirmation");
        }

        Map queryParams = pageInfo.getQueryParams();
        Map properties = pageInfo.getProperties();
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward pageFwd = null;
        boolean changesMade = true;
        String event = (String)queryParams.get("event");
        if (event.equals("perf_details")) {
            // The table posts the selected row's key in BeaconTable:selected and the beacon target
            // id under BeaconTable:TblForm:<row>; e.g. selected=2 reads BeaconTable:TblForm:2.
            String selectedRow = (String)queryParams.get("BeaconTable:selected");
            String bcnTargetId = (String)queryParams.get("BeaconTable:TblForm:" + selectedRow);
            // Forwards with all current properties and query parameters plus fixed chart settings:
            // all transactions, average response time, a 24 hour period, a beacon axis and the
            // http_response metric.
            pageFwd = new PageForward("monitoring/website/txnDataDisplay");
            pageFwd.setForwardProperties(properties);
            pageFwd.setForwardQueryParams(queryParams);
            pageFwd.setForwardQueryParam("bcnId", bcnTargetId);
            pageFwd.setForwardQueryParam("txnId", "all");
            pageFwd.setForwardQueryParam("metCol", "avg_response_time");
            pageFwd.setForwardQueryParam("period", "p24h");
            pageFwd.setForwardQueryParam("staticAxis", "bcn");
            pageFwd.setForwardQueryParam("metNm", "http_response");
            return pageFwd;
        }

        TargetBeaconsConfirmation targetBeaconsConfirmation = new TargetBeaconsConfirmation();
        ControllerUtil.setRequestProperties(targetBeaconsConfirmation, pageInfo);
        if (event.equals("addRm")) {
            targetBeaconsConfirmation.setAddRm();
            // The trailing list arrives as one semicolon-separated string, and each token is
            // trimmed, so "b1; b2" yields [b1, b2]; an empty string yields an empty list.
            String trailingStrVal = (String)queryParams.get("tgtBeacons:trailing:items");
            StringTokenizer trailingStrTok = new StringTokenizer(trailingStrVal, ";");
            ArrayList bcnArrayList = new ArrayList();

            int count;
            for(count = 0; trailingStrTok.hasMoreTokens(); ++count) {
                bcnArrayList.add(trailingStrTok.nextToken().trim());
            }

            targetBeaconsConfirmation.setBcnArrayList(bcnArrayList);
            targetBeaconsConfirmation.setOkButtonDestination(EMServletUtil.getConsoleServletPath(context), "webapp/manageBeacons");
        } else {
            String bcnTargetId = null;
            String oKButtonDest = null;
            // beacon_sync names the beacon directly and returns to the beacon home page; other
            // events take the selected table row and return to manageBeacons.
            if (event.equals("beacon_sync")) {
                bcnTargetId = (String)queryParams.get("BeaconTargetId");
                oKButtonDest = BeaconIntegration.BEACON_HOMEPAGE;
            } else {
                String selectedRow = (String)queryParams.get("BeaconTable:selected");
                bcnTargetId = (String)queryParams.get("BeaconTable:TblForm:" + selectedRow);
                oKButtonDest = "webapp/manageBeacons";
            }

            targetBeaconsConfirmation.setBcnTargetId(bcnTargetId);
            targetBeaconsConfirmation.setOkButtonDestination(EMServletUtil.getConsoleServletPath(context), oKButtonDest);
        }

        OracleConnection conn = null;

        // One connection serves either doAddRm or doSync, and it is closed in finally before any
        // forward decision is made.
        try {
            conn = ControllerUtil.getConnection(pageInfo);
            if (event.equals("addRm")) {
                targetBeaconsConfirmation.doAddRm(context, conn);
                // changesMade starts true and only the addRm path can clear it, so sync events
                // always reach the confirmation page.
                changesMade = targetBeaconsConfirmation.getChangesMade();
            } else {
                targetBeaconsConfirmation.doSync(context, conn);
            }
        } catch (SQLException sqlException) {
            this.m_log.error("Failed executing SQL.", sqlException);
            String errMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);
            throw new ServletException(errMsg);
        } finally {
            if (conn != null) {
                JDBCUtil.close(conn);
            }

        }

        // When addRm changed nothing, the confirmation is skipped and the user is forwarded back
        // to manageBeacons, with prevpg pointing at that same page.
        if (!changesMade) {
            pageFwd = new PageForward("webapp/manageBeacons");
            properties.put("prevpg", "webapp/manageBeacons");
            pageFwd.setForwardProperties(properties);
            pageFwd.setForwardQueryParams(queryParams);
            return pageFwd;
        }

        request.setAttribute("defaultBean", targetBeaconsConfirmation);
        // The bundle Class is resolved on first use and cached in the static field, and only its
        // name is published; errTitle and errMsg carry key names, not text.
        request.setAttribute("defaultMsgBundle", (beaconResourceBundleClass == null ? (beaconResourceBundleClass = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName());
        request.setAttribute("errTable", targetBeaconsConfirmation.getErrorHashTable());
        request.setAttribute("errTitle", "errTitle");
        request.setAttribute("errMsg", "errMsg");

        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Leaving handleTargetBeaconsConfirmation()");
        }

        return null;
    }

    /**
     * Runs a ping, or a traceroute when event=event_traceroute, from the agent that monitors the
     * current target. The packet count, TTL, timeout and host name are passed to the bean as raw
     * strings.
     */
    public PageForward handleBeaconPing(PageInfo pageInfo) throws ServletException, IOException {
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Inside handleBeaconPing");
        }

        pageInfo.getPath();
        Map queryParams = pageInfo.getQueryParams();
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        BeaconPing beaconPing = new BeaconPing();
        ControllerUtil.setRequestProperties(beaconPing, pageInfo);
        beaconPing.setNumPackets((String)queryParams.get("numpackets"));
        beaconPing.setMaxTtl((String)queryParams.get("ttl"));
        beaconPing.setTimeout((String)queryParams.get("timeout"));
        beaconPing.setHostname((String)queryParams.get("hostname"));
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Ping Hostname set to: " + beaconPing.getHostname());
        }

        // Only the presence of advancedMode matters; any value, even an empty one, turns advanced
        // mode on.
        if (queryParams.get("advancedMode") != null) {
            beaconPing.setAdvancedMode("true");
        }

        String event = (String)queryParams.get("event");
        // The event may be absent; only event_traceroute switches the bean from ping to
        // traceroute.
        if (event != null && event.equals("event_traceroute")) {
            beaconPing.setTraceroute();
        }

        // The agent URL is looked up for the target name and type that setRequestProperties put on
        // the bean; with no URL the request fails with INTERNAL_ERR before initialize runs.
        String emdUrl = EMDLocator.locateEMD(context, request, beaconPing.getTargetName(), beaconPing.getTargetType());
        if (emdUrl == null) {
            this.m_log.error("Failed retrieving EMDURL.");
            String errMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);
            throw new ServletException(errMsg);
        }

        beaconPing.setEmdUrl(emdUrl);
        beaconPing.initialize();
        request.setAttribute("defaultBean", beaconPing);
        request.setAttribute("defaultMsgBundle", (beaconResourceBundleClass == null ? (beaconResourceBundleClass = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName());
        request.setAttribute("errTable", beaconPing.getErrorHashTable());
        request.setAttribute("errTitle", "errTitle");
        request.setAttribute("errMsg", "errMsg");
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Leaving handleBeaconPing()");
        }

        return null;
    }

    /**
     * Runs an HTTP ping of a URL through the target's agent, optionally with a user, realm and
     * password.
     */
    public PageForward handleBeaconHttpPing(PageInfo pageInfo) throws ServletException, IOException {
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Inside handleBeaconHttpPing");
        }

        pageInfo.getPath();
        pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        // A session is created if needed, because the bean from the previous HTTP ping is read
        // from it and the new bean is written back.
        HttpSession session = request.getSession(true);
        // Read before the new bean overwrites the session entry below; read afterwards, it would
        // return the current bean and the masked password could not be restored.
        BeaconPingHttp lastHttpPing = (BeaconPingHttp)session.getAttribute("BEACON_HTTP_PING");
        BeaconPingHttp beaconHttpPing = new BeaconPingHttp();
        ControllerUtil.setRequestProperties(beaconHttpPing, pageInfo);
        beaconHttpPing.setUrl((String)queryParams.get("url"));
        beaconHttpPing.setAuthUser((String)queryParams.get("authuser"));
        beaconHttpPing.setAuthRealm((String)queryParams.get("authrealm"));
        String pwd = (String)queryParams.get("authpwd");
        // A masked password means the one from the previous ping is reused
        if (pwd != null && !"".equals(pwd) && "**********".equals(pwd)) {
            String lastPwd = null;
            if (lastHttpPing != null) {
                lastPwd = lastHttpPing.getAuthPwd();
            }

            // With no earlier ping in this session, the masked value resolves to a null password;
            // any other value, including null or empty, is used exactly as sent.
            beaconHttpPing.setAuthPwd(lastPwd);
        } else {
            beaconHttpPing.setAuthPwd(pwd);
        }

        // Stored before the agent lookup, so the newest request replaces the saved ping even if
        // that lookup then fails.
        session.setAttribute("BEACON_HTTP_PING", beaconHttpPing);
        String emdUrl = EMDLocator.locateEMD(context, request, beaconHttpPing.getTargetName(), beaconHttpPing.getTargetType());
        if (emdUrl == null) {
            this.m_log.error("Failed retrieving EMDURL.");
            String errMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);
            throw new ServletException(errMsg);
        }

        beaconHttpPing.setEmdUrl(emdUrl);
        beaconHttpPing.initialize();
        // getPingHttpBarChartData later reads this defaultBean back as a BeaconPingHttp while the
        // page renders.
        request.setAttribute("defaultBean", beaconHttpPing);
        request.setAttribute("defaultMsgBundle", (beaconResourceBundleClass == null ? (beaconResourceBundleClass = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName());
        request.setAttribute("errTable", beaconHttpPing.getErrorHashTable());
        request.setAttribute("errTitle", "errTitle");
        request.setAttribute("errMsg", "errMsg");
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Leaving handleBeaconHttpPing()");
        }

        return null;
    }

    /**
     * Drives the interactive transaction page. Events toHomepage and back only forward elsewhere.
     * Every other event builds a BeaconInteractive bean whose transaction data comes from the
     * repository when txnId is given, or otherwise from the session, keyed by objId.
     */
    public PageForward handleBeaconInteractive(PageInfo pageInfo) throws ServletException, IOException {
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Inside handleBeaconInteractive");
        }

        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        Map queryParams = pageInfo.getQueryParams();
        Map properties = pageInfo.getProperties();
        String event = (String)queryParams.get("event");
        if (event.equals("toHomepage")) {
            PageForward pageFwd = null;
            pageFwd = new PageForward("monitoring/beacon/beaconPerfPage");
            pageFwd.setForwardProperties(properties);
            pageFwd.setForwardQueryParams(queryParams);
            return pageFwd;
        }

        // back returns to the IP or URL transaction editor chosen by transactionType ip or url,
        // carrying the current properties and parameters.
        if (event.equals("back")) {
            PageForward pageFwd = null;
            String transactionType = (String)queryParams.get("transactionType");
            if (transactionType.equals("ip")) {
                pageFwd = new PageForward("monitoring/beacon/IPtransaction");
            } else if (transactionType.equals("url")) {
                pageFwd = new PageForward("monitoring/beacon/URLtransaction");
            }

            pageFwd.setForwardProperties(properties);
            pageFwd.setForwardQueryParams(queryParams);
            return pageFwd;
        }

        BeaconInteractive beaconInteractive = new BeaconInteractive();
        ControllerUtil.setRequestProperties(beaconInteractive, pageInfo);
        beaconInteractive.setFormDestination(EMServletUtil.getConsoleServletPath(context));
        String mode = (String)queryParams.get("mode");
        beaconInteractive.setMode(mode);
        beaconInteractive.setTransactionType((String)queryParams.get("transactionType"));
        beaconInteractive.setEvent(event);
        TransactionData txnData = null;
        String emdUrl = null;
        String txnId = (String)queryParams.get("txnId");
        // Shared by both branches below for the INTERNAL_ERR text.
        String errMsg;
        // A saved transaction: its details are loaded through TxnDBEMDPushObj into txnData on a
        // connection closed in finally, and OK then returns to the home page.
        if (txnId != null) {
            if (this.m_log.isDebugEnabled()) {
                this.m_log.debug("Retrieving txnData based on txn Id.");
            }

            OracleConnection conn = null;

            try {
                conn = ControllerUtil.getConnection(pageInfo);
                txnData = new TransactionData();
                txnData.setTargetContext(beaconInteractive.getTargetContext());
                txnData.setId(txnId);
                TxnDBEMDPushObj txnDb = new TxnDBEMDPushObj(txnData);
                txnDb.setTargetContext(beaconInteractive.getTargetContext());
                txnDb.retrieveTxnDetails(conn);
                if (this.m_log.isDebugEnabled()) {
                    this.m_log.debug("Fetched txnData from DB!");
                }

                // The agent URL lookup runs inside the try, after the transaction details have
                // been fetched.
                emdUrl = EMDLocator.locateEMD(context, request, beaconInteractive.getTargetName(), beaconInteractive.getTargetType());
            } catch (SQLException sqlException) {
                this.m_log.error("Failed retrieving data from DB.", sqlException);
                errMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);
                throw new ServletException(errMsg);
            } finally {
                if (conn != null) {
                    JDBCUtil.close(conn);
                }

            }

            beaconInteractive.setOkEvent("toHomepage");
        } else {
            if (this.m_log.isDebugEnabled()) {
                this.m_log.debug("Retrieving txnData based on obj Id.");
            }

            // An unsaved transaction: the TransactionData is read from the session under the objId
            // value, and OK goes back to the editor.
            String objectId = (String)queryParams.get("objId");
            HttpSession session = request.getSession(true);
            txnData = (TransactionData)session.getAttribute(objectId);
            if (this.m_log.isDebugEnabled()) {
                this.m_log.debug("in BeaconController, txnData.getName() = " + txnData.getName());
            }

            beaconInteractive.setObjectID(objectId);
            beaconInteractive.setOkEvent("back");
            // Only edit mode carries a real transaction GUID; any other mode records the literal
            // none.
            if (mode.equals("edit")) {
                beaconInteractive.setTransactionGUID((String)queryParams.get("transactionGuid"));
            } else {
                beaconInteractive.setTransactionGUID("none");
            }

            emdUrl = EMDLocator.locateEMD(context, request, beaconInteractive.getTargetName(), beaconInteractive.getTargetType());
            if (emdUrl == null) {
                this.m_log.error("Failed retrieving emd URL.");
                errMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);
                throw new ServletException(errMsg);
            }
        }

        // Both branches converge here. The transaction data and agent URL are set before
        // initialize, and getInteractiveHttpPingBarChartData later reads this defaultBean back for
        // its chart.
        beaconInteractive.setTxnData(txnData);
        beaconInteractive.setEmdUrl(emdUrl);
        beaconInteractive.initialize();
        request.setAttribute("defaultBean", beaconInteractive);
        request.setAttribute("defaultMsgBundle", (beaconResourceBundleClass == null ? (beaconResourceBundleClass = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName());
        request.setAttribute("errTable", beaconInteractive.getErrorHashTable());
        request.setAttribute("errTitle", "errTitle");
        request.setAttribute("errMsg", "errMsg");
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Leaving handleBeaconInteractive()");
        }

        return null;
    }

    /**
     * Handles beacon removal and requires returnUrl. If BeaconRemove.initialize returns true the
     * user is redirected to the target delete page; otherwise the removal page itself is rendered.
     */
    public PageForward handleRmPage(PageInfo pageInfo) throws ServletException, IOException {
        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Inside handleRmPage");
        }

        OracleConnection conn = null;
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletResponse();
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        PageForward pageFwd = null;
        BeaconRemove bcnRm = new BeaconRemove();
        ControllerUtil.setRequestProperties(bcnRm, pageInfo);
        // The bean keeps the incoming query parameters, and the return URL is checked before any
        // connection is opened.
        bcnRm.setFwdQParams(queryParams);
        String retUrl = (String)queryParams.get("returnUrl");
        if (retUrl == null) {
            this.m_log.error("Missing property (previous page)!");
            throw new ServletException("Missing property (previous page)!");
        }

        bcnRm.setReturnUrl(retUrl);

        try {
            conn = ControllerUtil.getConnection(pageInfo);
            if (bcnRm.initialize(conn, request, context)) {
                pageFwd = new PageForward("admin/rep/emdConfig/targetDelete");
                // The redirect URL is built from the request's context and servlet paths; e.g.
                // context /em and servlet /console give
                // /em/console/admin/rep/emdConfig/targetDelete, followed by the current properties
                // and query parameters.
                String newUrl = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + "admin/rep/emdConfig/targetDelete", properties, queryParams, true);
                pageFwd = new PageForward(newUrl, true);
            }
        } catch (SQLException sqlException) {
            this.m_log.error("Failed retrieving connection.", sqlException);
            // Here the SQL failure message is fixed English text rather than a localized string.
            throw new ServletException("Failed retrieving connection.");
        } finally {
            if (conn != null) {
                if (this.m_log.isDebugEnabled()) {
                    this.m_log.debug("Closing connection ");
                }

                JDBCUtil.close(conn);
            }

        }

        // Only when no redirect was chosen does the page get its bean plus the beacon and common
        // bundles, each loaded for the current request and wrapped as a BundleDataObject.
        if (pageFwd == null) {
            request.setAttribute("defaultBean", bcnRm);
            BundleDataObject bndl = new BundleDataObject(NLSUtil.getBundle((beaconResourceBundleClass == null ? (beaconResourceBundleClass = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName(), request));
            request.setAttribute("bcnResBundle", bndl);
            bndl = new BundleDataObject(NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request));
            request.setAttribute("cmnResBundle", bndl);
        }

        if (this.m_log.isDebugEnabled()) {
            this.m_log.debug("Leaving handleRmPage()");
        }

        return pageFwd;
    }

    /**
     * Chart data callback invoked with the rendering context. It fetches the request's
     * defaultBean, set by handleBeaconHttpPing, and returns that bean's bar chart data. A missing
     * bean is logged and yields null; a bean of another type fails the cast and, like any failure
     * here, is logged and rethrown.
     */
    public static Vector getPingHttpBarChartData(RenderingContext ctx, EmChartBean chart) throws Throwable {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside getPingHttpBarChartData()");
        }

        try {
            ServletRequest request = ServletRenderingContext.getServletRequest(ctx);
            BeaconPingHttp beconPingHttp = (BeaconPingHttp)request.getAttribute("defaultBean");
            if (beconPingHttp == null) {
                m_log.error("Couldn't find defaultBean");
                System.err.println("Couldn't find defaultBean");
                return null;
            } else {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Leaving getPingHttpBarChartData()");
                }

                return beconPingHttp.getBarChartData();
            }
        } catch (Throwable throwable) {
            m_log.error("Caught exception!", throwable);
            throw throwable;
        }
    }

    /**
     * Shared helper for pages that show a target's beacons. It points the manage-beacons link at
     * the current request's path info and publishes the bean with the beacon bundle name and error
     * keys, in the same way as the handlers above.
     */
    public static void setTgtBcnsRequestAttrs(HttpServletRequest request, TargetBeacons targetBeacons) {
        targetBeacons.setMngBcnLnkTgt(request.getPathInfo());
        request.setAttribute("defaultBean", targetBeacons);
        request.setAttribute("defaultMsgBundle", (beaconResourceBundleClass == null ? (beaconResourceBundleClass = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName());
        request.setAttribute("errTable", targetBeacons.getErrorHashTable());
        request.setAttribute("errTitle", "errTitle");
        request.setAttribute("errMsg", "errMsg");
        if (m_log.isDebugEnabled()) {
            m_log.debug("Leaving handleTargetBeacons()");
        }

    }

    /**
     * Same as getPingHttpBarChartData, but for the BeaconInteractive bean left by
     * handleBeaconInteractive.
     */
    public static Vector getInteractiveHttpPingBarChartData(RenderingContext ctx, EmChartBean chart) throws Throwable {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside getInteractiveHttpPingBarChartData()");
        }

        try {
            ServletRequest request = ServletRenderingContext.getServletRequest(ctx);
            BeaconInteractive beaconInteractive = (BeaconInteractive)request.getAttribute("defaultBean");
            if (beaconInteractive == null) {
                m_log.error("Couldn't find defaultBean");
                System.err.println("Couldn't find defaultBean");
                return null;
            } else {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Leaving getInteractiveHttpPingBarChartData()");
                }

                return beaconInteractive.getBarChartData();
            }
        } catch (Throwable throwable) {
            m_log.error("Caught exception!", throwable);
            throw throwable;
        }
    }

    /**
     * Loads a class by name, turning the checked ClassNotFoundException into a
     * NoClassDefFoundError so the inline lazy lookups need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }

    static {
        // Runs at class initialization and also fills the beacon bundle cache, so a missing bundle
        // class makes the whole controller fail to load with NoClassDefFoundError.
        className = (beaconResourceBundleClass == null ? (beaconResourceBundleClass = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")) : beaconResourceBundleClass).getName();
    }
}
