/*
 * Builds the page that lists performance details for one URL of a web application, grouped by a
 * detailBy category that defaults to jdbc. prepareData first checks the view privilege, then
 * settles detailBy in the query parameters and resolves the decoded url into a J2EE url object. It
 * then stores that object, the error state, the message bundle, the list data and the related
 * links as request attributes for the page to render. getPageHeader and getNavigatorPath read the
 * same query parameters and apply the same jdbc default themselves. The refresh state is set last,
 * from the url's details load time.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrl;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLPerfDetailsData;
import oracle.sysman.eml.webapp.data.WebappURLPerfListData;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

public class WebappURLPerfListHandler extends PageHandler implements WebappConstants
{
	static Class webappURLPerfListHandlerClass;
	/**
	 * The logger category is keyed by this class, which is loaded by name through classForName and
	 * cached in the static field on first use.
	 */
	private static final Category s_log = 
		Category.getInstance(webappURLPerfListHandlerClass == null ? (webappURLPerfListHandlerClass = classForName("oracle.sysman.eml.webapp.controller.WebappURLPerfListHandler")) : webappURLPerfListHandlerClass);

	//	property parameter definitions
	private static String[] _properties = new String[] { 
		"target", 
		"type",
		"url"
	};
    
    /**
     * Handed to WebappUtil.setCurrentUrlAttribute in prepareData, unlike _properties, which is
     * only used for validation.
     */
    private static String[] _requiredParams = new String[] {
        "url",
		"detailBy"
    };
    

	private static final String URL_PERF_CORRELATE = "url";


	/**
	 * Get the title for the window.
	 */
	protected String getPageHeader(PageInfo ctxt)
	{
		// The query parameters must be a HashMap here or the cast throws ClassCastException; the
		// header depends only on detailBy.
		HashMap props = (HashMap)ctxt.getQueryParams();
		String detailBy = (String)props.get("detailBy");
        if (detailBy == null)
            detailBy = "jdbc";
        return WebappURLPerfListData.getPageHeader(ctxt, detailBy);
	}


	/**
	 * Invoked to handle an event from the current page.
	 */
	protected PageForward handleEvent(PageInfo ctxt) throws ServletException, IOException
	{
		ctxt.getServletRequest().getParameter("event");

		return super.handleEvent(ctxt);
	}


	/**
	 * Validate parameters.
	 */
	protected PageForward validate(PageInfo ctxt)
		throws IOException, ServletException
	{
		WebappUtil.validateProperties(ctxt, _properties);

		return super.validate(ctxt);
	}

    
	/**
	 * Prepare data for the page represented by the current PageInfo.
	 */
	protected final PageForward prepareData(PageInfo ctxt)
		throws ServletException, IOException
	{
        ctxt.getServletContext();

        //	ensure the current user has the correct privileges
        //	for viewing the target
        if (!WebappUserPriv.hasViewTargetPriv(ctxt))
        {
            return new PageForward("error");
        }

        //	add help topic to request for context sensitive help
        WebappHelpTopics.setHelpTopic(ctxt, ctxt.getFileName());

        //	retrieve required properties for fetching target and setting time context
		Map properties = ctxt.getQueryParams();
        boolean forceRefresh = WebappTimeContext.isRefreshFlag(ctxt);
		Webapp webapp = Webapp.getWebapp(ctxt);
		WebappTimeContext timeCtx = WebappTimeContext.getTimeContext(ctxt, webapp);

		//	get target information
		getDetailByProperty(ctxt);
		// The url arrives encoded in the query and is decoded once; the decoded form is used both
		// for the lookup and as the display string.
		String url = URLUtil.decode((String)properties.get("url"));
		WebappJ2eeUrl j2eeUrl = webapp.getJ2eeUrl(ctxt, timeCtx, url, forceRefresh);

		//	set the j2ee url in attribute
		ctxt.getServletRequest().setAttribute("url", j2eeUrl);
        
        ctxt.getServletRequest().setAttribute("urlDisplayString", url);

        //	handle page level error
		WebappPageLevelError error = new WebappPageLevelError(ctxt, j2eeUrl);
		ctxt.getServletRequest().setAttribute("pageLevelError", error);

        ctxt.getServletRequest().setAttribute("WebappMsgBundle", 
                new BundleDataObject(NLSUtil.getBundle((webappMsgClass == null ? (webappMsgClass = classForName("oracle.sysman.eml.webapp.WebappMsg")) : webappMsgClass).getName(), ctxt.getServletRequest())));
        WebappURLPerfListData urlDetailData = new WebappURLPerfListData(ctxt, j2eeUrl, timeCtx, forceRefresh);
        ctxt.getServletRequest().setAttribute("urlPerfDetailsData", urlDetailData);
        
        ctxt.getServletRequest().setAttribute("urlRelatedLinksData", new WebappURLRelatedLinksData(ctxt, j2eeUrl, null, null));
        WebappUtil.setCurrentUrlAttribute(ctxt, _requiredParams);

        //  set the refresh state from the url details load time, or now
        if (j2eeUrl != null)
        {
            timeCtx.setRefreshState(ctxt, j2eeUrl.getDetailsLoadTime(ctxt, timeCtx), true, true);
        }
        else
        {
            timeCtx.setRefreshState(ctxt, new Date(), true, true);
        }

		return super.prepareData(ctxt);
	}

    /**
     * Moves a posted detailBy value into the detailBy query parameter,
     * defaulting to jdbc when none is given.
     */
    private void getDetailByProperty(PageInfo ctxt)
    {
        Map queryParams = ctxt.getQueryParams();

        // A posted value wins and replaces any existing detailBy. For example,
        // detailByPost=servlet with detailBy=jdbc leaves only detailBy=servlet. With neither key
        // present, detailBy becomes jdbc; an existing detailBy with no posted value is kept.
        String detailBy = (String)queryParams.get("detailByPost");
        if (detailBy != null)
        {
            queryParams.put("detailBy", detailBy);
            queryParams.remove("detailByPost");
        }
        else
        {
            detailBy = (String)queryParams.get("detailBy");
            if (detailBy == null)
            {
                queryParams.put("detailBy", "jdbc");
            }
        }
    }
    
	/**
	 * Process a request to "handle" the page just rendered.  No events
	 * are processed here, so just return null.
	 */
	public static final PageForward preparePage(PageInfo ctxt)
		throws ServletException, IOException
	{
		return null;
	}

    private Map filterQueryParams(Map properties, String keepProp)
    {
        // Copies every entry except detailBy, event, source, state and value, but a key equal to
        // keepProp is always kept. For example, with keepProp "detailBy", {url, detailBy, event}
        // becomes {url, detailBy}. With keepProp null, no key matches, so detailBy is dropped too.
        HashMap newProps = new HashMap(23);
        Iterator it = properties.entrySet().iterator();
        while (it.hasNext()) 
        {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String)entry.getKey();
            if (key.equals(keepProp))
                newProps.put(key, entry.getValue());
            else if (!key.equals("detailBy") && !key.equals("event") && !key.equals("source") && !key.equals("state") && !key.equals("value"))
                newProps.put(key, entry.getValue());
        }
        return newProps;
    }

	/**
	 * @return Link[] Links for this pages navigation path
	 */
	public Link[] getNavigatorPath(PageInfo ctxt)
	{
		ServletContext app = ctxt.getServletContext();
		HttpServletRequest request = ctxt.getServletRequest();
		HashMap props = (HashMap)ctxt.getQueryParams();
		HashMap properties = (HashMap)ctxt.getProperties();
		String url = (String)props.get("url");
		String detailBy = (String)props.get("detailBy");
        if (detailBy == null)
            detailBy = "jdbc";
		Link[] path = null;
		Vector vect = new Vector();
		Link tmpLink;
		HashMap params;

		// The path is ordered as the target links added by addJSPTargetLinks, then a link to the
		// URL details page, then this page as the last entry.
		String urlPerfLink = ctxt.getFileName();
		Link webappLink = new Link();
		webappLink.setName(urlPerfLink);
		webappLink.setText(WebappURLPerfListData.getPageHeader(ctxt, detailBy));
		
		webappLink.setName(urlPerfLink);
		params = new HashMap();
		params.put("url", url);

		//	Add target, type and context
		webappLink.setProperty("target", (String)properties.get("target"));
		webappLink.setProperty("type", (String)properties.get("type"));
		if (properties.get("ctxType") != null)
			webappLink.setProperty("ctxType", (String)properties.get("ctxType"));

           WebappLinkFactory.addJSPTargetLinks(app, request, webappLink, vect, true, urlPerfLink);

		// The text comes from the details page header for this url, so the crumb reads as the
		// parent page of the list.
		tmpLink = new Link();
		tmpLink.setName(ctxt.getFileName());
        tmpLink.setText(WebappURLPerfDetailsData.getPageHeader(ctxt, url, true/*j2ee*/));
		params = new HashMap();
		params.put("url", url);
		params.put("detailBy", detailBy);
		// The destination carries both url and the resolved detailBy, so following it keeps the
		// current grouping, falling back to jdbc when none was given.
		tmpLink.setDestination(HomeUtil.getPageLink("webapp/webappURLPerfDetails", ctxt, params));
		vect.addElement(tmpLink);

        // Added after the details link so the current page ends the path.
        vect.addElement(webappLink);

		path = new Link[vect.size()];
		vect.copyInto(path);

		return path;

	}

	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			// Turns the checked ClassNotFoundException into an unchecked error so the method can
			// be called from static field initializers.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	/**
	 * Cached on the first prepareData call and reused for the message bundle lookup on later
	 * requests.
	 */
	static Class webappMsgClass;
}
