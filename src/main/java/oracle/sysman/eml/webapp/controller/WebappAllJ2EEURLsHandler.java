/*
 * Serves the page that lists a web application's J2EE URLs. validate first checks that the
 * "target" and "type" properties are present, then defers to the superclass. prepareData refuses
 * users without view privilege and resolves the webapp and its time context. It then stores a
 * WebappJ2eeUrlTable in the request, saves the current URL and records the refresh state.
 * getNavigatorPath builds the breadcrumb trail, which ends with a link back to this page.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrlTable;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

/**
 * Handle the request for the page listing all J2EE URLs of a web application
 */
public class WebappAllJ2EEURLsHandler extends PageHandler
{
    private final static Category s_log = Category.getInstance(
                                                              WebappAllJ2EEURLsHandler.class);

    // These are the attributes required to determine the target
    // for this application target page
    private static String[] _properties = new String[] {
                                                              "target",
                                                              "type"};

    /**
     * Attribute key for the table of all J2EE URL.
     */
    private static final String J2EE_URL_TABLE = "j2eeUrlTable";

    /**
     * Uses the same header source as the navigator link text, so the page title and breadcrumb
     * always match.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        return WebappJ2eeUrlTable.getPageHeader(pageInfo);
    }

    protected PageForward handleEvent(PageInfo pageInfo)
            throws ServletException, IOException
    {
      String eventType = pageInfo.getServletRequest().getParameter("event");

      return super.handleEvent(pageInfo);
    }

    protected PageForward validate(PageInfo pageInfo)
            throws IOException, ServletException
    {
        // check to be sure that all required properties have been specified
        WebappUtil.validateProperties(pageInfo, _properties);
        // Superclass validation runs only after the required target and type properties have been
        // checked.
        return super.validate(pageInfo);
    }
    
    protected final PageForward prepareData(PageInfo pageInfo)
            throws ServletException, IOException
    {
        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest servletRequest = pageInfo.getServletRequest();

        // The privilege check comes before any webapp lookup, so an unprivileged user gets the
        // "error" forward and no request attributes are set.
        if(!WebappUserPriv.hasViewTargetPriv(pageInfo))
        {
            return new PageForward("error");
        }
        // The help topic is keyed by this page's file name.
        WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());

        Map queryParams = pageInfo.getQueryParams();

        // Check if Refresh flag is set
        boolean refreshFlag = WebappTimeContext.isRefreshFlag(pageInfo);

        Webapp webapp = Webapp.getWebapp(pageInfo);

        WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

        String detailBy = (String) queryParams.get("detailBy");

        // A request without detailBy falls back to the "$ALL$" sentinel, so the table never
        // receives null.
        if (detailBy == null) {
            detailBy = "$ALL$";
        }

        // Rendering reads the table from the "j2eeUrlTable" request attribute; the refresh flag
        // read above is passed straight through to it.
        pageInfo.getServletRequest().setAttribute(J2EE_URL_TABLE, new WebappJ2eeUrlTable(pageInfo,
                                                                                         webapp, detailBy, timeContext,0, true,refreshFlag));


        // set the current url in the session
        WebappUtil.setCurrentUrlAttribute(pageInfo, _properties);

        // The refresh state is stamped with the time the webapp's URLs were loaded, not the
        // current time as the components page does.
        timeContext.setRefreshState(pageInfo, webapp.getUrlLoadedTime(pageInfo),true,true);

        return super.prepareData(pageInfo);
    }

    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest servletRequest = pageInfo.getServletRequest();

        HashMap queryParams = (HashMap)pageInfo.getQueryParams();
        HashMap properties  = (HashMap)pageInfo.getProperties();

        Link[] linkPath = null;

        String linkName;

        // Collects the breadcrumb links in display order before they are copied into an array.
        Vector vect = new Vector();

        linkName = pageInfo.getFileName();
        Link currentLink = new Link();
        currentLink.setName(linkName);
        // The link is named by the page file name and labelled with the same header that
        // getPageHeader returns.
        currentLink.setText(WebappJ2eeUrlTable.getPageHeader(pageInfo));

        currentLink.setName(linkName);
        HashMap linkQueryParams = new HashMap();

        // The target and type are always copied onto the link, while ctxType is added only when
        // the page properties carry it.
        currentLink.setProperty("target",(String)properties.get("target"));
        currentLink.setProperty("type",
                                (String)properties.get("type"));
        if (properties.get("ctxType") != null)
            currentLink.setProperty("ctxType",
                                    (String)properties.get("ctxType"));
        // Ancestor links are appended to vect before the current link is added below, so this page
        // is always the last breadcrumb.
        WebappLinkFactory.addJSPTargetLinks(servletContext,
                                            servletRequest,
                                            currentLink,
                                            vect, true, linkName);

        vect.addElement(currentLink);

        // The array is sized exactly to the collected links; copyInto keeps their order.
        linkPath = new Link[vect.size()];
        vect.copyInto(linkPath);

        return linkPath;
    }
    public final static PageForward preparePage(PageInfo pageInfo)
            throws ServletException, IOException
    {
        // Returns no forward and does no preparation.
        return null;
    }

}
