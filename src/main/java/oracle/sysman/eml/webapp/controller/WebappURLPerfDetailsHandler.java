package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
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
import oracle.sysman.eml.webapp.data.WebappCorrelateChartData;
import oracle.sysman.eml.webapp.data.WebappCorrelateChartDataProvider;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrl;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLPerfDetailsChartData;
import oracle.sysman.eml.webapp.data.WebappURLPerfDetailsData;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

/**
 * Page handler for the performance details of one URL. It also acts as the correlate chart
 * provider for that URL.
 */
public class WebappURLPerfDetailsHandler extends PageHandler implements WebappConstants, WebappCorrelateChartDataProvider
{
	static Class webappURLPerfDetailsHandlerClass;
	/**
	 * The logger's Class is looked up once by name and cached in the static field, so later reads
	 * reuse it.
	 */
	private static final Category s_log = 
		Category.getInstance(webappURLPerfDetailsHandlerClass == null ? (webappURLPerfDetailsHandlerClass = classForName("oracle.sysman.eml.webapp.controller.WebappURLPerfDetailsHandler")) : webappURLPerfDetailsHandlerClass);

	//	property parameter definitions
	private static String[] _properties = new String[] { 
		"target", 
		"type",
		"url"
	};
	/**
	 * Only "url" is passed on when a correlated chart asks for this page's context.
	 */
	private static String[] _contextParameters = new String[] { 
		"url"
	};

	private static final String URL_PERF_CORRELATE = "url";


	/**
	 * Get the title for the window.
	 */
	protected String getPageHeader(PageInfo ctxt)
	{
		// The cast assumes getQueryParams returns a HashMap. Any other Map type throws
		// ClassCastException.
		HashMap props = (HashMap)ctxt.getQueryParams();
		String url = (String)props.get("url");
        // The raw "url" query value is passed through as is. A missing parameter reaches
        // getPageHeader as null.
        return WebappURLPerfDetailsData.getPageHeader(ctxt, url, true/*j2ee*/);
	}


	/**
	 * Invoked to handle an event from the current page.
	 */
	protected PageForward handleEvent(PageInfo ctxt) throws ServletException, IOException
	{
		// The result is discarded, so only the base class decides which event runs.
		ctxt.getServletRequest().getParameter("event");

		return super.handleEvent(ctxt);
	}


	/**
	 * Validate parameters.
	 */
	protected PageForward validate(PageInfo ctxt)
		throws IOException, ServletException
	{
		// Checks that target, type and url are present before the base validation runs.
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
        HttpServletRequest request = ctxt.getServletRequest();

        //	ensure the current user has the correct privileges
        //	for viewing the target
        if (!WebappUserPriv.hasViewTargetPriv(ctxt))
        {
            // Returns before any data is fetched, so a user without view rights gets no target
            // data in the request.
            return new PageForward("error");
        }

        //	add help topic to request for context sensitive help
        WebappHelpTopics.setHelpTopic(ctxt, ctxt.getFileName());

        //  add correlate provider for this page
        WebappCorrelationPageHandler.addCorrelateProvider(URL_PERF_CORRELATE, this);

        //	retrieve required properties for fetching target and setting time context
		Map properties = ctxt.getQueryParams();
        // Read before the webapp and its URL are loaded, so the refresh flag can bypass cached
        // data.
        boolean forceRefresh = WebappTimeContext.isRefreshFlag(ctxt);
		Webapp webapp = Webapp.getWebapp(ctxt);
		WebappTimeContext timeCtx = WebappTimeContext.getTimeContext(ctxt, webapp);

		//	get target information
		String url = URLUtil.decode((String)properties.get("url"));
		// The decoded url is the lookup key. The same raw value is stored for display below.
		WebappJ2eeUrl j2eeUrl = webapp.getJ2eeUrl(ctxt, timeCtx, url, forceRefresh);

		//	set the j2eeUrl data in attribute
		request.setAttribute("url", j2eeUrl);
        
        request.setAttribute("urlDisplayString", url);
        // The message class name is resolved once and cached in webappMsgClass, the same way as
        // the logger class.
        request.setAttribute("WebappMsgBundle", 
                new BundleDataObject(NLSUtil.getBundle((webappMsgClass == null ? (webappMsgClass = classForName("oracle.sysman.eml.webapp.WebappMsg")) : webappMsgClass).getName(), request)));

        //	handle page level error
		WebappPageLevelError error = new WebappPageLevelError(ctxt, j2eeUrl);
		// Stored before the chart is built. The correlate path sets this same attribute for its
		// own requests.
		request.setAttribute("pageLevelError", error);
        
        //  create correlate chart data bean
        WebappCorrelateChartData correlateChartData = getCorrelateChartData(ctxt, webapp, j2eeUrl, timeCtx, null, false, forceRefresh);
        // The chart is only sized and published when the builder returns one. The details data is
        // still given the value, even when it is null.
        if (correlateChartData != null)
        {
            // Fixed pixel size for the chart embedded in this page. The correlate path keeps the
            // builder's defaults.
            correlateChartData.setWidth("650");
            correlateChartData.setHeight("225");
            correlateChartData.setTitleVisible("false");
            request.setAttribute("correlateChartData", correlateChartData);
        }        

        // setup  data object for the page...
        WebappURLPerfDetailsData urlPerfDetailsData = new WebappURLPerfDetailsData(ctxt, j2eeUrl, timeCtx, this, correlateChartData);
        request.setAttribute("urlPerfDetailsData", urlPerfDetailsData);

        WebappUtil.setCurrentUrlAttribute(ctxt);
        ctxt.getServletRequest().setAttribute("currentFilteredUrl",
        		HomeUtil.getPageLink(ctxt.getFileName(), ctxt, WebappUtil.filterQueryParams(properties, _properties)));
        ctxt.getServletRequest().setAttribute("urlRelatedLinksData", 
        		new WebappURLRelatedLinksData(ctxt, j2eeUrl, this, correlateChartData));

        //	set the refresh state so the user will have correct data for refreshing
		timeCtx.setRefreshState(ctxt, webapp.getUrlLoadedTime(ctxt), true, true);

		// The refresh state is set last, from the webapp's URL load time, so it matches the data
		// just loaded.
		return super.prepareData(ctxt);
	}

    /**   
     * This method is called by WebappCorrelationPageHandler when a correlate chart data
     * request for Web Application is received.
     */
    public Object getCorrelateItem(PageInfo ctxt, Webapp webapp, WebappTimeContext timeCtx)
	{
        Map properties = ctxt.getQueryParams();
        // Returns the raw, still-encoded "url" value. It is not decoded here.
        return properties.get("url");
    }
    
    /**
     * This method is called by WebappCorrelationPageHandler to correlate chart data
     * request for Web Application 
     */
    public String[] getCorrelateContextParameters(PageInfo ctxt, Webapp webapp, WebappTimeContext timeCtx)
	{
        // Returns the shared static array, so a caller that changes it affects every later
        // request.
        return _contextParameters;
    }
    
    /**
     * This method is called by WebappCorrelationPageHandler to correlate chart data
     * request for Web Application.
     * 
     * @param ctxt
     * @param webapp
     * @param timeCtx
     * @param correlateTsDest - destination for timeselector link
     * @param forceRefresh
     * @return  - instance of WebappCorrelateChartData.
     * @throws ServletException
     * @throws IOException
     */
    public WebappCorrelateChartData getCorrelateChartData(PageInfo ctxt, Webapp webapp, WebappTimeContext timeCtx, 
                                                          String correlateTsDest, boolean forceRefresh)
        throws ServletException, IOException
    {
		Map properties = ctxt.getQueryParams();
        String url = URLUtil.decode((String)properties.get("url"));
        // Repeats the lookup from prepareData because this entry point is called without that
        // page's state.
        WebappJ2eeUrl j2eeUrl = webapp.getJ2eeUrl(ctxt, timeCtx, url, forceRefresh);
        
        //	handle page level error
		WebappPageLevelError error = new WebappPageLevelError(ctxt, j2eeUrl);
		ctxt.getServletRequest().setAttribute("pageLevelError", error);
		
        // Passes true for showTimeSelector. The page's own chart passes false, since the page
        // already has a time selector.
        return getCorrelateChartData(ctxt, webapp, j2eeUrl, timeCtx, correlateTsDest, true, forceRefresh);
    }

    /**
     * Builds the correlate chart data for the given url.
     * 
     * @param ctxt
     * @param webapp
     * @param j2eeUrl
     * @param timeCtx
     * @param correlateTsDest - destination for timeselector link
     * @param showTimeSelector - show time selector or not.
     * @param forceRefresh
     * @return - the instance of WebappCorrelateChartData.
     * @throws ServletException
     * @throws IOException
     */
    public WebappCorrelateChartData getCorrelateChartData(PageInfo ctxt, Webapp webapp, 
                                                           WebappJ2eeUrl j2eeUrl,
                                                           WebappTimeContext timeCtx, 
                                                           String correlateTsDest, 
                                                           boolean showTimeSelector,
                                                           boolean forceRefresh)
        throws ServletException, IOException
    {
        //	set up data for bar graph
        WebappURLPerfDetailsChartData urlPerfDetailsChartData = new WebappURLPerfDetailsChartData(ctxt, webapp, timeCtx, 
                                                                        j2eeUrl, this, 
                                                                        correlateTsDest, showTimeSelector);
        // Always returns a new non-null instance, so the null check in prepareData never skips on
        // this path.
        return urlPerfDetailsChartData;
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
    
    private Map filterQueryParams(Map params)
    {
        // Copies every query parameter except "detailBy".
        HashMap filteredParams = new HashMap(23);
        Iterator it = params.entrySet().iterator();
        while (it.hasNext()) 
        {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String)entry.getKey();
            if (!key.equals("detailBy")) 
            {
                filteredParams.put(key, entry.getValue());
            }
        }
        return filteredParams;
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

		// Builds the breadcrumb trail. The target links from the factory come first, and this
		// page's own link is appended last.
		Link[] path = null;
		Vector vect = new Vector();
		HashMap params;

		String urlPerfLink = ctxt.getFileName();
		Link webappLink = new Link();
		webappLink.setName(urlPerfLink);
		webappLink.setText(WebappURLPerfDetailsData.getPageHeader(ctxt, url, true));
		
		// The second setName is redundant, and params is built but never attached to the link.
		webappLink.setName(urlPerfLink);
		params = new HashMap();
		params.put("url", url);

		//	Add target, type and context
		webappLink.setProperty("target", (String)properties.get("target"));
		webappLink.setProperty("type", (String)properties.get("type"));
		// ctxType is only copied when present, so a link without a context carries no empty
		// property.
		if (properties.get("ctxType") != null)
			webappLink.setProperty("ctxType", (String)properties.get("ctxType"));

        WebappLinkFactory.addJSPTargetLinks(app, request, webappLink, vect, true/*appendContext*/, urlPerfLink);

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
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	static Class webappMsgClass;
}
