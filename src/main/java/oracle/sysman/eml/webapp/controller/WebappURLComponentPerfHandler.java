package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.ArrayList;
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
import oracle.sysman.eml.webapp.data.WebappCorrelateChartData;
import oracle.sysman.eml.webapp.data.WebappCorrelateChartDataProvider;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrl;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrlComponent;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;
import oracle.sysman.eml.webapp.data.WebappProcessingDetailsData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLComponentPerfChartData;
import oracle.sysman.eml.webapp.data.WebappURLComponentPerfData;
import oracle.sysman.eml.webapp.data.WebappURLPerfDetailsData;
import oracle.sysman.eml.webapp.data.WebappURLPerfListData;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

public class WebappURLComponentPerfHandler 
	extends PageHandler
	implements WebappConstants, WebappCorrelateChartDataProvider
{
	/**
	 * The class object is resolved once and cached in urlComponentPerfHandlerClass.
	 */
	private static final Category s_log 
		= Category.getInstance( WebappURLComponentPerfHandler.urlComponentPerfHandlerClass==null
	 	 				? WebappURLComponentPerfHandler.urlComponentPerfHandlerClass = loadClass("oracle.sysman.eml.webapp.controller.WebappURLComponentPerfHandler")
						: WebappURLComponentPerfHandler.urlComponentPerfHandlerClass );


	protected String getPageHeader( PageInfo _pageInfo )
    {
		String _compName = null; 
		String _typeString = null;

		//---- get url component
		WebappJ2eeUrlComponent _j2eeUrlComponent = (WebappJ2eeUrlComponent)_pageInfo.getServletRequest().getAttribute("urlComponent");
		// The component can be absent, for example when prepareData found no URL, so any failure
		// leaves both labels null and the header is built without them.
		try 
		{ 
		    _compName = _j2eeUrlComponent.getDisplayLabel(_pageInfo);
			_typeString = _j2eeUrlComponent.getTypeString(_pageInfo);
		} 
		catch (Exception ignored){}
		return WebappURLComponentPerfData.getPageHeader(_pageInfo,_typeString,_compName,true);
    }
	
	/**
	 * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(PageInfo)
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
		throws javax.servlet.ServletException, java.io.IOException
	{
		String eventName = pageInfo.getServletRequest().getParameter("event");

		// Processing-details events are handled before the base class sees the event.
		WebappProcessingDetailsData.handleProcessingDetailsEvent(pageInfo);

		return super.handleEvent(pageInfo);
	}
	
	/**
     * @see oracle.sysman.emSDK.svlt.PageHandler#validate(PageInfo)
     */
    protected PageForward validate( PageInfo _pageInfo ) 
		throws IOException, ServletException
    {
        //---- validate parameters
        WebappUtil.validateProperties( _pageInfo, _requiredParameters );

        return super.validate( _pageInfo );
    }


	protected final PageForward prepareData( PageInfo _pageInfo ) 
		throws ServletException, IOException
	{	
		ServletContext _servletContext = _pageInfo.getServletContext();
		HttpServletRequest _request = _pageInfo.getServletRequest();

		//---- check view priv
		if (WebappUserPriv.hasViewTargetPriv( _pageInfo )==false)
			return new PageForward("error");

        //---- set up help topic
        WebappHelpTopics.setHelpTopic( _pageInfo, _pageInfo.getFileName() );

		//---- set up chart data provider
		WebappCorrelationPageHandler.addCorrelateProvider( URL_COMPONENT_PERF_CORRELATE, this );

		Map _properties = _pageInfo.getQueryParams();

		// When the refresh flag is set, every lookup below is told not to use cached data.
		boolean _refreshFlag = WebappTimeContext.isRefreshFlag( _pageInfo ); 
		
		//---- set up url page items
		Object _o = _properties.get("url");
		String _url = null;
		// A query value may arrive as a String array or as a plain String. For an array only the
		// first element is used, and a missing key leaves the value null.
		if ( _o!=null && (_o instanceof String[]))
			_url = ((String[])_o)[0];
		if ( _o!=null && (_o instanceof String))
			_url = (String)_o;
		_request.setAttribute( "urlDisplayString", _url );

		//---- get component info
		_o = _properties.get("compKey");
		String _compKey = null;
		if ( _o!=null && (_o instanceof String[]))
			_compKey = ((String[])_o)[0];
		if ( _o!=null && (_o instanceof String))
			_compKey = (String)_o;
		_o = _properties.get("compType");
		String _compType = null;
		if ( _o!=null && (_o instanceof String[]))
			_compType = ((String[])_o)[0];
		if ( _o!=null && (_o instanceof String))
			_compType = (String)_o;
		//---- look for invocation info
		String _invKey = WebappURLComponentPerfData.getInvocationKeyProperty( _pageInfo );

		//---- load web app
		Webapp _webapp = Webapp.getWebapp( _pageInfo );
		WebappTimeContext _timeContext = WebappTimeContext.getTimeContext( _pageInfo, _webapp );

		//---- get j2ee url
		WebappJ2eeUrl _j2eeUrl = _webapp.getJ2eeUrl( _pageInfo, _timeContext, _url, _refreshFlag );
		_request.setAttribute( "url", _j2eeUrl );

		//---- get j2ee url component
		WebappJ2eeUrlComponent _j2eeUrlComponent = null;
		// With no matching URL the component stays null, but the null is still passed on to the
		// page-level error, the chart and the page data.
		if ( _j2eeUrl!=null )
		{
			_j2eeUrlComponent = _j2eeUrl.getUrlComponentByKey( _pageInfo, _compKey, _compType, _timeContext );
			_request.setAttribute( "urlComponent", _j2eeUrlComponent);
		}

		//---- set up page-level error
		_request.setAttribute( "pageLevelError", new WebappPageLevelError( _pageInfo, _j2eeUrl, _j2eeUrlComponent ) );

	    //---- setup message resource bundle
        _request.setAttribute( "WebappMsgBundle", 
							   new BundleDataObject( 
							   		NLSUtil.getBundle( (webappMsgClass==null
												? webappMsgClass = loadClass("oracle.sysman.eml.webapp.WebappMsg")
												: webappMsgClass).getName(),_request) ) );
        
		//---- setup chart data
		WebappCorrelateChartData _correlateChartData = 
				getCorrelateChartData( _pageInfo, _webapp, _j2eeUrlComponent, _invKey, _timeContext, null,false,_refreshFlag );
        // The chart is fixed at 650 by 200 with no title or subtitle, since the page header
        // already names the component.
        if ( _correlateChartData != null )
        {
            //---- setup chart
            _correlateChartData.setWidth( "650" );
            _correlateChartData.setHeight( "200" );
            _correlateChartData.setTitleVisible( "false" );
            _correlateChartData.setSubtitle( null );

            //---- add correlation data to request
            _request.setAttribute( "correlateChartData", _correlateChartData );
        }

        //---- set up collection page items data object
        WebappURLComponentPerfData _urlComponentPerfData = new WebappURLComponentPerfData( _pageInfo
																				   , _j2eeUrlComponent
													   							   , _timeContext
																				   , this
			                                                                       , _correlateChartData
																	   			   ,_refreshFlag );
		_request.setAttribute(URL_COMPONENT_PERF_DATA, _urlComponentPerfData);

		//---- set up filter link (no component info)
		_pageInfo.getServletRequest().setAttribute( "currentFilteredUrl", HomeUtil.getPageLink(
			_pageInfo.getFileName(), _pageInfo, filterQueryParams( _properties, null ) ));

		//---- set up filter link (keep component info)
		ArrayList _filterProperties = new ArrayList();
        // These keys are kept as they are, so the second link stays on the same component and
        // invocation.
        _filterProperties.add( "compKey" );
		_filterProperties.add( "compType" );
		_filterProperties.add( "invKey" );

		_pageInfo.getServletRequest().setAttribute( "currentFilteredUrlWithOthers", HomeUtil.getPageLink(
			_pageInfo.getFileName(), _pageInfo, filterQueryParams( _properties, _filterProperties ) ));			
		
		//---- set up related items links
		_pageInfo.getServletRequest().setAttribute( "urlRelatedLinksData",
				new WebappURLRelatedLinksData( _pageInfo, _j2eeUrl, this, _correlateChartData ) );

		//---- set current url attribute
		WebappUtil.setCurrentUrlAttribute( _pageInfo );

		//---- set refresh state from the url's load time, or now if there is no url
		if (_j2eeUrl != null)
		{
			// The refresh state shows when the URL details were loaded; without a URL it falls
			// back to the current time.
			_timeContext.setRefreshState( _pageInfo, _j2eeUrl.getDetailsLoadTime(_pageInfo,_timeContext), true, true );
		}
		else
			_timeContext.setRefreshState( _pageInfo, new Date(), true, true );


        // Every request attribute above must be set before the base class renders the page.
        return super.prepareData( _pageInfo );
	}


	/*---------------------------------------------------------------
	 * filterQueryParams() ... build query parameter map to filter given items
	 *
	 * @param _properties	original params
	 * @param _keepList    list of properties that are core
	 */
	private Map filterQueryParams( Map _properties, ArrayList _keepList )
	{
		// Returns a new map and leaves _properties unchanged. A key in _keepList is copied even
		// when it would otherwise be stripped, which is how invKey survives in the second link.
		HashMap _map = new HashMap(23);
		
		//---- traverse properties, filter out items that will not persist
		Iterator _iter = _properties.entrySet().iterator(); 
		while ( _iter.hasNext() )
		{
			Map.Entry _prop = (Map.Entry)_iter.next();
			String _key = (String)_prop.getKey();

			//---- keep listed items as is
			if ( _keepList!=null && _keepList.contains(_key)==true )
				_map.put( _key, _prop.getValue() );

			//---- skip special processing keys
			else if ( _key.equals("invKey")
					|| _key.equals("event")
					|| _key.equals("source")
					|| _key.equals("state")
					|| _key.equals("value") )
				;

			//---- keep everything else
			else
				_map.put( _key, _prop.getValue() );
		}
		
		return _map;
	}


    /*---------------------------------------------------------------
     * getCorrelateItem() ... return correlated item.  This must be a value
	 *                        that fully identifies the destination page.
	 *
	 * @param _pageInfo  page info.
	 * @param _webapp    target
	 * @param _timeContext   timeContext
	 *
	 * @return Object    correlated item
	 */
    public Object getCorrelateItem( PageInfo _pageInfo, Webapp _webapp, WebappTimeContext _timeContext )
    {
		StringBuffer _buf = new StringBuffer();
		// A missing parameter is written as "null". For url "a", compKey "b" and compType "c" the
		// result is "a.b.c".
		_buf.append(_pageInfo.getQueryParams().get("url"))
			.append(".")
			.append(_pageInfo.getQueryParams().get("compKey"))
			.append(".")
			.append(_pageInfo.getQueryParams().get("compType"));
			
		return _buf.toString();
    }


    /*---------------------------------------------------------------
     * getCorrelateContextParameters() ... returns list of query args that contain Context 
	 *                        related to this object.
	 *
	 * @param _pageInfo  page info.
	 * @param _webapp    target
	 * @param _timeContext   timeContext
     *
     * @return String[]   query parms.
     */
    public String[] getCorrelateContextParameters( PageInfo _pageInfo, Webapp _webapp, WebappTimeContext _timeContext )
    { 
        // Returns the shared array itself, not a copy.
        return _contextParameters; 
    }


    /*---------------------------------------------------------------
     * getCorrelateChartData() ... return chart data
     *
     * @param _pageInfo  page info.
	 * @param _webapp    target
     * @param _timeContext   this time context
	 * @param _refresh   if <i>true</i>, do not allow cached data.
     *
     * @return WebappCorrelateChartData chart data for this page.
	 *
	 * @exception ServletException thrown if servlet error occurs.
	 * @exception IOException thrown if I/O error occurs.
     */
    public WebappCorrelateChartData getCorrelateChartData( PageInfo _pageInfo, Webapp _webapp, WebappTimeContext _timeContext, String _tsDest, boolean _refresh )
        throws ServletException, IOException
    {
		//---- read query parameters
		Map _properties = _pageInfo.getQueryParams();

		// In this overload the parameters are decoded, and a value that is not a String would fail
		// the cast.
		String _url = URLUtil.decode((String)_properties.get("url"));
		String _compKey = URLUtil.decode((String)_properties.get("compKey"));
		String _compType = URLUtil.decode((String)_properties.get("compType"));

        //---- look for invocation info
		String _invKey = WebappURLComponentPerfData.getInvocationKeyProperty( _pageInfo );

		//---- get j2ee url
		WebappJ2eeUrl _j2eeUrl = _webapp.getJ2eeUrl( _pageInfo, _timeContext, _url, _refresh );

		//---- get j2ee url component
		WebappJ2eeUrlComponent _j2eeUrlComponent = null;
		if ( _j2eeUrl!=null )
			_j2eeUrlComponent = _j2eeUrl.getUrlComponentByKey( _pageInfo, _compKey,_compType, _timeContext );

		//---- set up page-level error
		_pageInfo.getServletRequest().setAttribute( "pageLevelError", new WebappPageLevelError( _pageInfo, _j2eeUrl, _j2eeUrlComponent ) );

        // The time slider is always on here, whereas prepareData turns it off for its own chart.
        return getCorrelateChartData( _pageInfo, _webapp, _j2eeUrlComponent, _invKey, _timeContext, _tsDest, true, _refresh );
    }

    /*---------------------------------------------------------------
     * getCorrelateChartData() ... return chart data
     *
     * @param _pageInfo  page info.
	 * @param _webapp    target
     * @param _j2eeUrlComponent   	target URL
     * @param _invocationKey   		invocation key
     * @param _timeContext   		this time context
     * @param _tsDest		    	target page to load
     * @param _showTimeSlider   	append time slider?
	 * @param _refresh   			if <i>true</i>, do not allow cached data.
     *
     * @return WebappCorrelateChartData chart data for this page.
	 *
     * @exception ServletException thrown if servlet error occurs.
     * @exception IOException thrown if I/O error occurs.
     */
    public WebappCorrelateChartData getCorrelateChartData( PageInfo _pageInfo, Webapp _webapp, WebappJ2eeUrlComponent _j2eeUrlComponent, String _invocationKey, WebappTimeContext _timeContext, String _tsDest, boolean _showTimeSlider, boolean _refresh )
        throws ServletException, IOException
    {
        // A new chart object is built on every call; the _webapp and _refresh arguments to this
        // overload do not affect caching here.
        return new WebappURLComponentPerfChartData( _pageInfo, _webapp, _timeContext, _j2eeUrlComponent, _invocationKey, this,_tsDest,_showTimeSlider );
    }

    public static final PageForward preparePage( PageInfo _pageInfo ) 
		throws ServletException, IOException
	{
		return null;
	}

	public Link[] getNavigatorPath(PageInfo _pageInfo)
	{
		ServletContext ctx = _pageInfo.getServletContext();
		HttpServletRequest request = _pageInfo.getServletRequest();

		HashMap params = (HashMap)_pageInfo.getQueryParams();
		HashMap properties = (HashMap)_pageInfo.getProperties();

		String url = (String)params.get("url");
		String compKey = (String)params.get("compKey");
		String detailBy = (String)params.get("detailBy");
		// The default "jdbc" is used only when no detailBy parameter is given.
		if (detailBy == null)
			detailBy = "jdbc";

		Link[] links = null;


		Vector vect = new Vector();

		String compLinkName = _pageInfo.getFileName();
		String compLinkLabel = compKey;
		String compDetailLabel = null;
		WebappJ2eeUrlComponent comp = (WebappJ2eeUrlComponent)request.getAttribute("urlComponent");
		// The component attribute set by prepareData may be null, in which case the label falls
		// back to compKey and the detail label stays null.
		try {
		    compLinkLabel = comp.getDisplayLabel(_pageInfo);
			compDetailLabel = comp.getTypeString(_pageInfo);
		} catch (Exception ignored){}

		Link existingLink = new Link();
		existingLink.setName(compLinkName);			
		existingLink.setText(WebappURLComponentPerfData.getPageHeader(_pageInfo
			, compDetailLabel,compLinkLabel,true));

	
		existingLink.setName(compLinkName);			
		// This map is filled but never attached to existingLink.
		params = new HashMap();
		params.put("url",url);
		params.put("compKey",compKey);
		existingLink.setProperty("target",(String)properties.get("target"));
		existingLink.setProperty("type",(String)properties.get("type"));
		if (properties.get("ctxType")!= null)
			existingLink.setProperty("ctxType",(String)properties.get("ctxType"));

		// Adds the target-level links to vect first, so they come before the links added below.
		WebappLinkFactory.addJSPTargetLinks(ctx, request, existingLink,vect, true, compLinkName);


		Link targetLink = new Link();
		targetLink.setName("webapp/webappURLPerfDetails");				
		targetLink.setText(WebappURLPerfDetailsData.getPageHeader(_pageInfo, url, true));
		
		params = new HashMap();
		params.put("url", url);
		if ( comp != null )
			params.put("detailBy",comp.getType());
		
		targetLink.setDestination(HomeUtil.getPageLink("webapp/webappURLPerfDetails", _pageInfo, params));			
		vect.addElement(targetLink);	

		targetLink = new Link();
		targetLink.setName("webapp/webappURLPerfList");				
		// Without a component this link gets no text.
		if ( comp != null )
			targetLink.setText(WebappURLPerfListData.getPageHeader(_pageInfo,comp.getType()));
		
		params = new HashMap();
		params.put("url", url);
		if ( comp != null ){
			//---- jdbcConn components are listed under jdbc
			String compType = comp.getType();
			// jdbcConn components are listed under jdbc, so the list link must use that filter.
			if (comp.getType().equals(("jdbcConn")))
			{
				compType = "jdbc";				
			}
			params.put("detailBy",compType);
		}

	  
		targetLink.setDestination(HomeUtil.getPageLink("webapp/webappURLPerfList", _pageInfo, params));
		vect.addElement(targetLink);	
		// The breadcrumb order is target links, then URL details, then the component list, and
		// this page last.
		vect.addElement(existingLink);					

		links = new Link[vect.size()];
		vect.copyInto(links);
		return links;
	}

	static Class loadClass( String className )
	{
		try
		{
		    return Class.forName( className );
		}
		catch( ClassNotFoundException e )
		{
	    	throw new NoClassDefFoundError( e.getMessage() );
		}
	}
    
	/********************************************************
	 * Class constants
	 ********************************************************/
	private static String[] _requiredParameters = 
	{ 
		"target",
		"type",
		"url",
		"compKey",
		"compType"
	};

	private static String[] _allParameters =
	{ 
		"target",
		"type",
		"url",
		"compKey",
		"compType",
		"invKey"
    };

    private static String[] _contextParameters = 
	{ 
		"url",
		"compType",
		"compKey"
	};

	private static final String URL_COMPONENT_PERF_DATA = "urlComponentPerfData";
	private static final String URL_COMPONENT_PERF_CORRELATE = "urlComp";


	/********************************************************
	 * Class variables
	 ********************************************************/
	static Class urlComponentPerfHandlerClass;
	static Class webappMsgClass;
}
