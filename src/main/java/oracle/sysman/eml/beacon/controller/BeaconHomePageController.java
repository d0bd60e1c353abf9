/*
 * Turns requests for the beacon home and performance paths into page forwards and rejects any
 * other path with a ServletException. handleEvent checks the path, then handleForwardPage reads
 * the "event" query parameter. On the home path an empty event defaults to the interactive event.
 * The "interactive_values" parameter then picks a ping, traceroute or HTTP test page, and the
 * user's input is passed on as that page's query parameter. Every other event is only logged, and
 * the method returns null.
 */
package oracle.sysman.eml.beacon.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappHelpTopics;

import org.apache.log4j.Category;

public class BeaconHomePageController extends PageHandler {
    /**
     * EVENT is the query parameter name; SYNC and REMOVE are values of that parameter checked in
     * handleForwardPage.
     */
    static final String EVENT = "event";
    static final String SYNC = "sync";
    static final String REMOVE = "remove";

    /**
     * Uses the same log category as BeaconHomepageModel, so both classes' debug output can be
     * switched on together.
     */
    private static final Category m_log = Category.getInstance("console.csm.beacon");

    public BeaconHomePageController() {
    }

    /**
     * Returns whatever handleForwardPage builds, which is null for every event except the three
     * interactive tests.
     */
    public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
        String strPath;
        Map props;
        Map paramsMap;
        ServletContext ctx;
        HttpServletRequest request;
        HttpServletResponse response;
        HashMap eventParams = null;
        PageForward pgForward = null;
        strPath = pageInfo.getPath();
        props = pageInfo.getProperties();
        paramsMap = pageInfo.getQueryParams();
        ctx = pageInfo.getServletContext();
        request = pageInfo.getServletRequest();
        response = pageInfo.getServletResponse();

        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside BeaconHomePageController()");
            m_log.debug("Inside handleRequest()");
            m_log.debug("Path = " + strPath);
        }


        // Exact string comparison, so a path such as "monitoring/beacon/beaconWebsitesPage"
        // reaches the exception below.
        if (strPath.equals("monitoring/beacon/beaconHomePage") || strPath.equals("monitoring/beacon/beaconPerfPage")) {
            pgForward = this.handleForwardPage(pageInfo);
        } else {
            throw new ServletException("Invalid URL: No controller for corresponding path \"" + strPath + "\"");
        }

        return pgForward;
    }

    /**
     * Returns a forward only when event is "interactive_event" and interactive_values names one of
     * the three tests; all other combinations fall through to null.
     */
    private PageForward handleForwardPage(PageInfo pageInfo) throws ServletException, IOException {

        Map props = pageInfo.getProperties();
        Map paramsMap = pageInfo.getQueryParams();
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        // Null when the request has no event parameter.
        String strEvent = (String)paramsMap.get(EVENT);
        if (m_log.isDebugEnabled()) {
            m_log.debug("Event [" + strEvent + "]");
        }

        // On top level page the first event is interactive event
        if (pageInfo.getPath().equals("monitoring/beacon/beaconHomePage")) {
            // The default applies only on the home path. On the performance path a missing event
            // stays null and the method returns null.
            if (strEvent == null || strEvent.length() == 0) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Setting event interactive_event");
                }
                strEvent = "interactive_event";
            }
        }

        // Needed because the performance path may still carry a null event here.
        if (strEvent != null) {
            if (strEvent.equals(SYNC)) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Needs sync!");
                }
            } else if (strEvent.equals(REMOVE)) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Needs remove!");
                }
            } else if (strEvent.equals("interactive_event")) {
                // A missing or unmatched value leaves this branch without a forward and falls
                // through to the final null.
                String interactiveProp = (String)paramsMap.get("interactive_values");
                if ("Network Response".equals(interactiveProp)) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("GoToInteractivePage for ping!");
                    }
                    // Ping and traceroute share the beaconPing page. Traceroute differs only by
                    // the extra event=event_traceroute parameter added below.
                    PageForward pageForward = new PageForward("monitoring/beacon/beaconPing");
                    WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/beacon/beaconPing");
                    // The text the user typed in user_input becomes the target host.
                    pageForward.setForwardQueryParam("hostname", (String)paramsMap.get("user_input"));
                    // Carries the current page properties over to the test page.
                    pageForward.setForwardProperties(props);

                    return pageForward;
                } else if ("Network Route".equals(interactiveProp)) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("GoToInteractivePage for traceroute!");
                    }
                    PageForward pageForward = new PageForward("monitoring/beacon/beaconPing");
                    WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/beacon/beaconPing");
                    pageForward.setForwardQueryParam("hostname", (String)paramsMap.get("user_input"));
                    pageForward.setForwardQueryParam("event", "event_traceroute");
                    pageForward.setForwardProperties(props);

                    return pageForward;
                } else if ("HTTP Response".equals(interactiveProp)) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("GoToInteractivePage!");
                    }
                    PageForward pageForward = new PageForward("monitoring/beacon/beaconPingHttp");
                    WebappHelpTopics.setHelpTopic(pageInfo, "monitoring/beacon/beaconPingHttp");
                    // For the HTTP test the same user_input value is sent as "url" rather than
                    // "hostname".
                    pageForward.setForwardQueryParam("url", (String)paramsMap.get("user_input"));
                    pageForward.setForwardProperties(props);

                    return pageForward;
                }
            } else if (strEvent.equals("applyCreateIP") || strEvent.equals("applyCreateURL") ||
                       strEvent.equals("applyEditIP") || strEvent.equals("applyEditURL") ||
                       strEvent.equals("delete") || strEvent.equals("toHomepage")) {
                // These events are only logged here and lead to the null return.
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Event in BeaconHomePageController was: " + strEvent);
                }
            } else {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Event:" + strEvent);
                }
            }
        }


        // Null when no interactive forward was built, including for sync, remove and unrecognised
        // events.
        return null;
    }
}
