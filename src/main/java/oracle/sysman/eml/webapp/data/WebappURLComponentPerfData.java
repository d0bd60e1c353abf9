/*
 * Builds the display data for a page about one component within a URL's request processing. The
 * constructor does all the work in a fixed order: it loads cached settings, then builds header
 * labels, links and advice, an invocation chooser table when the component has two or more
 * invocation points, the per-request pie chart, and a calls table for the chosen invocation.
 * Finally it saves the settings back. Paging and sort state, plus the built invocation table, live
 * in a PageSettings object cached through CacheHelper. The sort helpers read query parameters and
 * write their result into that object, so it must be loaded before any table is built.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.controller.WebappCorrelationPageHandler;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * Each instance serves one page request. Fields are filled during construction, and the public
 * getters only read them. The exceptions are getColumnFormats and getCallsColumnFormats, which
 * build their lists the first time they are called.
 */
public class WebappURLComponentPerfData implements WebappConstants
{
	private static final Category s_log = 
    	Category.getInstance(WebappURLComponentPerfData.class);
	
	/**
	 * Holds the state shared between requests. getCachedPageSettings loads it or creates it fresh,
	 * the table builders and sort helpers update it, and setCachedPageSettings stores it at the
	 * end of the constructor.
	 */
	private PageSettings pageSettings;
	
	/**
	 * Compared with the "source" query parameter to tell which table a goto or sort event came
	 * from. The invocation paging branch compares against a literal with this same value.
	 */
	static final private String INVOC_TABLE_ID="invocationTableId";
	static final private String CALLS_TABLE_ID="callsTableId";
	
	private GenDataObjectList invocationTableData;
	private DictionaryData invocationTableInfo;
	private GenDataObjectList columnFormatsData;
	private UINode invocationTableLegend;
	/**
	 * 1-based position of the first invocation row shown. It stays 0 when the invocation table is
	 * never built because there is at most one invocation.
	 */
	private int invocTableValue;
	private int invocTableMaxValue;
	/**
	 * Rows per page of the invocation table. It is set to 25 each time the table is prepared.
	 */
	private int invocTableBlockSize;
	/**
	 * Column definitions for the invocation table. getSortAsc falls back to their ascending flags,
	 * so this array must exist before the sort direction is computed.
	 */
	private ColumnInfo invocColumnInfo[];
	
	private GenDataObjectList callsTableData;
	private DictionaryData callsTableInfo;
	/**
	 * Built lazily by getCallsColumnFormats, one entry per calls-table column.
	 */
	private GenDataObjectList callsColumnFormatsData;
	private UINode callsTableLegend;
	private int callsTableValue;
	private int callsTableMaxValue;
	private int callsTableBlockSize;
	/**
	 * Column definitions for the calls table. The sort column chosen through getSortIndex indexes
	 * into this array, and the array is rebuilt on every call to prepareCallsTableData.
	 */
	private ColumnInfo callsColumnInfo[];
	private String component;
	private String pageHeader;
	private String correlateLink;
	private String processingDetailsLink;
	private String processingBreakdownHeader;
	private String processingTimeDesc;
	private String processingChartTitle;
	private String processingDesc;
	private SimpleChartDataSource urlResponseHistoryData;
	private SimpleChartDataSource urlResponsePieDataSource;
	private EmChartImageMapDataSource urlResponsePieImageMap;
	/**
	 * TRUE only for ejb components and FALSE for other components. It stays null when there is no
	 * component.
	 */
	private Boolean showAdditionalContext;
	private String additionalContextLabel;
	private String additionalContext;
	
	private String componentDetailsLink;
	private String subComponentDetailsLink;	
	private String componentLabel;
	private String subComponentLabel;
	private String componentChip;
	private String subComponentChip;
	private String componentTimeLabel;
	private String subcomponentTimeLabel;
	private String totalTimeLabel;
	private String componentTime;
	private String subComponentTime;
	private String totalTime;	
	private String otherDetailsLink;
	private String fetchDetailsLink;
	private String execDetailsLink;
	private String otherLabel;
	private String fetchLabel;
	private String execLabel;
	private String otherChip;
	private String fetchChip;
	private String execChip;
	private String otherTimeLabel;
	private String fetchTimeLabel;
	private String execTimeLabel;
	private String otherTime;
	private String fetchTime;
	private String execTime;
	private String fetchCount;
	private String execCount;
	private String hitsLabel;
		
	private ListDataObjectList detailsAdvice;
	private String detailsAdviceLinkText;
	private String detailsAdviceLinkDestination;
	/**
	 * TRUE when the component supplied advice paragraphs or an advice link, otherwise FALSE.
	 */
	private Boolean haveAdvice;

	private String totalTimePerRequest;
	private String invocationsPerRequest;
	private String sqlAnalysisLink;
	private String invocationContext;
	private boolean showInvocation;
	/**
	 * True when the component is null or has fewer than two invocations. In that case no chooser
	 * table is prepared.
	 */
	private boolean singleInvocation;
	private String rankString;
	/**
	 * Position of the selected entry in invocationChoiceData. It keeps its default 0 when no
	 * choice matches the current key.
	 */
	private int invocationChoiceIndex;
	/**
	 * Choice list of invocation points, in list order, followed by one "$ALL$" entry. It is cached
	 * in pageSettings together with the invocation table.
	 */
	public	ListDataObjectList invocationChoiceData;
	private String callsMadeHeader;

	// the index of the info in the timing data
    static final private int COMPONENT_IDX = 0;
    /**
     * Colour-table indexes for the two non-SQL pie slices. They match the row order of pieRows in
     * initDetailsChartDataSource.
     */
    static final private int SUBCOMPONENT_IDX = 1;
    static final private int EXEC_IDX = 0;
    static final private int FETCH_IDX = 1;
    static final private int OTHER_IDX = 2;
    
    // the indexes of the columns in the table
	static private final int		INVOCATION_COL_IDX=0;
	static private final int		HITS_COL_IDX=1;
	static private final int		TOTAL_TIME_COL_IDX=2;
	static private final int		EXCLUSIVE_TIME_COL_IDX=3;
	static private final int		CALLOUT_TIME_COL_IDX=4;
	static private final int		CIGAR_COL_IDX=5;
	
	// the indexes of the segments in the cigar
	static private final int		COMPONENT_CIGAR_IDX=0;
	/**
	 * Segment positions within each calls-table cigar row: exclusive time first, callout time
	 * second, matching the order of cigarCols.
	 */
	static private final int		SUBCOMPONENT_CIGAR_IDX=1;

	// the dataobject and schema identifiers for time and other common attributes
	static protected final String INVOCATION="invocation";
	static private final String INVOCATION_DEST="invocationDest";
	static private final String INVOCATION_DESC="invocationDesc";
	static protected final String HITS="hits";
	static protected final String TOTAL_TIME="totalTime";
	static protected final String EXCLUSIVE_TIME="exclusiveTime";
	static protected final String CALLOUT_TIME="calloutTime";
	static protected final String CIGAR="cigar";

	// the indexes of the columns in the table
	static private final int		ITEM_NAME_COL_IDX=0;
	static private final int		ITEM_TYPE_COL_IDX=1;
	static private final int		RANK_COL_IDX=2;
	static private final int		INVOCATIONS_COL_IDX=3;
	static private final int		CALLS_EXCLUSIVE_TIME_COL_IDX=4;
	static private final int		CALLS_CALLOUT_TIME_COL_IDX=5;
	static private final int		CALLS_CIGAR_COL_IDX=6;

	// specific attribute names for type of resource and name
	static private final String ITEM_NAME="itemName";
	static private final String ITEM_DESC="itemDesc";
	static private final String ITEM_DEST="itemDest";
	static private final String ITEM_TYPE="itemType";
	static private final String RANK="rank";	
	static private final String RANK_RAW="rankRaw";
	
	static protected final String INVOCATIONS="invocations";

	/**
	 * The order of the steps matters. Settings are loaded first because the table builders and
	 * sort helpers read and write them, and saved last so that every change made during this
	 * request is kept.
	 */
	public WebappURLComponentPerfData(PageInfo pageInfo,
	                                  WebappJ2eeUrlComponent urlComponent, 
									  WebappTimeContext timeContext,
									  WebappCorrelateChartDataProvider correlateProvider,
									  WebappCorrelateChartData chartData, 
									  boolean refresh) throws IOException, ServletException
	{
		pageInfo.getQueryParams();
		// Read before anything else so that a posted invKeyPost is moved into invKey in the query
		// map. Later reads within this request then find it under invKey.
		String invocationKey = getInvocationKeyProperty(pageInfo);
		WebappJ2eeUrlComponentInvocation curInvocation = null;

		// get cached page settings
		getCachedPageSettings(pageInfo, urlComponent, timeContext, refresh);
		
		// prepare header labels and descriptions
		prepareHeaderLabels(pageInfo, urlComponent, timeContext);
		
		// prepare various links
		prepareLinks(pageInfo, urlComponent, correlateProvider, chartData);

		// prepare the information about the details panel
		initAdvice(pageInfo, urlComponent);

		// Stays null without a component. A null or empty list, like a one-element list, leads to
		// single-invocation mode with no chooser table.
		ArrayList invocations = null;
		if (null!=urlComponent) {
			invocations = urlComponent.getInvocations(pageInfo,null);
		}
		
		// With two or more invocation points, the chooser table is built and the page defaults to
		// showing the whole component.
		if ((invocations != null) && (invocations.size()>1))
		{
			// there are multiple points of invocation
			singleInvocation = false;
			
			// prepare the table of invocations to choose
			prepareInvocationTableData(pageInfo, urlComponent, timeContext);			
		}
		else
		{
			// there is only one possible point of invocation
			singleInvocation = true;
		}
		
		// get the current invocation to use in this view
		curInvocation = null;
		// Example: with exactly one invocation and no key, that invocation becomes current. With
		// three invocations and no key, curInvocation stays null, so the details describe the
		// component as a whole.
		if ((invocations != null) &&
		    (invocations.size() == 1))
		{
			curInvocation = (WebappJ2eeUrlComponentInvocation)invocations.get(0);
		}		
		// An invocation key from the query replaces the default chosen above, and this applies
		// even when getInvocation returns null for that key.
		if (null!=urlComponent && invocationKey!=null) {
			curInvocation = urlComponent.getInvocation(invocationKey);
		}

		// prepare the details information
		initDetailsChartDataSource(pageInfo, urlComponent, curInvocation);
		
		// A current invocation turns on the invocation view and the calls table. Without one,
		// getShowComponent reports TRUE and the calls table fields stay null.
		if (null!=curInvocation)
		{
			showInvocation = true;
			// prepare the table of calls made 
			prepareCallsTableData(pageInfo, curInvocation, timeContext);			
		}
		else
		{
			showInvocation = false;
		}
		
		// cache page settings for the next time
		setCachedPageSettings(pageInfo, urlComponent, timeContext);
	}

	/**
	 * Returns the invocation key, preferring the invKeyPost parameter. When invKeyPost is present,
	 * its value is put under invKey and invKeyPost is removed from the map returned by
	 * getQueryParams. A later call that reads the same map therefore finds the key under invKey.
	 * Returns null when neither parameter is present.
	 */
	public static String getInvocationKeyProperty(PageInfo pageInfo)
	{
		Map properties = pageInfo.getQueryParams();
		String invKey = (String) properties.get("invKeyPost");
		
		if (invKey != null)
		{
			properties.put("invKey", invKey);
			properties.remove("invKeyPost");
		}
		else
		{
			invKey = (String) properties.get("invKey");
		}
		return invKey;
	}// end getInvocationKeyProperty
	
	/**
	 * This method gets cached information if it is available
	 * and finds it applicable to this page/time context,
	 * or it creates empty cache objects
	 * @param pageInfo
	 * @param urlComponent
	 * @param timeContext
	 */
	private void getCachedPageSettings(PageInfo pageInfo,
									   WebappJ2eeUrlComponent urlComponent, 
									   WebappTimeContext timeContext,
									   boolean refresh)
	{
		// check to see if there are cached settings for this page
		if (null!=urlComponent) {
			// The cache key ignores the component, so every component page shares one entry. The
			// id and URL checks below are what stop one component's settings from being reused for
			// another.
			pageSettings = (PageSettings)CacheHelper.getCachedObject(pageInfo.getServletContext(),
			                                                         pageInfo.getServletRequest(),
			                                                         getCachedPageSettingsKey(urlComponent));
		}
		// Refresh discards whatever was found, forcing paging, sort state and the invocation table
		// to be built again from scratch.
		if (refresh) {
			pageSettings = null;
		}
		// see if the time context or component has changed, if so, throw away cached settings
		if ((pageSettings != null) &&
		    (!pageSettings.timeContextId.equals(timeContext.getId())||
		     !pageSettings.urlComponent.equals(urlComponent.getId()) || 
		     !pageSettings.url.equals(urlComponent.getURLParent().getURL()))) 
		{
			// Reached when the cached settings belong to another time context, component id or
			// URL. pageSettings can only be non-null here if it was loaded for a non-null
			// urlComponent, so the checks above never dereference a null component.
			pageSettings = null;
		}
			
		if (pageSettings == null)
		{
			// create and initialize page settings
			pageSettings = new PageSettings();
			// Fresh settings record what they belong to. With no component, urlComponent and url
			// stay null, and setCachedPageSettings never stores these settings.
			pageSettings.timeContextId=timeContext.getId();
			if (null!=urlComponent) {
				pageSettings.urlComponent=urlComponent.getId();
				pageSettings.url=urlComponent.getURLParent().getURL();
			}
		}
	}
	
	/**
	 * Always returns the PageSettings class name regardless of the component passed in, so at most
	 * one settings object is looked up and stored per cache scope.
	 */
	private String getCachedPageSettingsKey(WebappJ2eeUrlComponent urlComponent) {
		return PageSettings.class.getName();
	}
	
	/**
	 * This method sets the cached information for this page/time context
	 * @param pageInfo
	 * @param urlComponent
	 * @param timeContext
	 */
	private void setCachedPageSettings(PageInfo pageInfo,
									   WebappJ2eeUrlComponent urlComponent,
									   WebappTimeContext timeContext)
	{
		// Nothing is cached without a component. This matches getCachedPageSettings, which never
		// reads the cache in that case.
		if (urlComponent==null) {
			return;
		}
		// cache the properties
		CacheHelper.setCachedObject(pageInfo.getServletContext(), 
									pageInfo.getServletRequest(),
									getCachedPageSettingsKey(urlComponent),
									pageSettings, 300000L);
	}

	private void prepareHeaderLabels(PageInfo pageInfo,
						  			 WebappJ2eeUrlComponent urlComponent,
						  			 WebappTimeContext timeContext) throws ServletException, IOException
	{
		String component=null;
		String type=null;
		
		if (null!=urlComponent)
		{
			component = urlComponent.getDisplayLabel(pageInfo);
			// The type text drives the headers below. A jdbc component is labelled with the SQL
			// statement message instead of its type string.
			type = urlComponent.getTypeString(pageInfo);

			// use the SQL statement label rather than the SQL type for the header
			if (type.equals(WebappJ2eeUrlComponent.getTypeString(pageInfo,"jdbc")))
			{
				type = WebappStr.getMessage(pageInfo,"SQL_STATEMENT");
				((WebappJ2eeUrlSql)urlComponent).getConnectString(pageInfo);
			}

			// Only ejb components show the long method name as extra context. The cast assumes
			// every component of type "ejb" is a WebappJ2eeUrlEjbMethod.
			if (urlComponent.getType().equals("ejb"))
			{
				showAdditionalContext=Boolean.TRUE;
				additionalContextLabel=WebappStr.getMessage(pageInfo,"EJB_METHOD_HDR");
				additionalContext=((WebappJ2eeUrlEjbMethod)urlComponent).getLongName();
			}
			else
			{
				showAdditionalContext=Boolean.FALSE;
			}
		}
		else
		{
			// Without a component, the unknown-type message is used as both the name and the type
			// in every header.
			component=WebappStr.getMessage(pageInfo,"UNKNOWN_COMP_TYPE");
			type=component;
		}
		// Passing false for trunc gives the header that includes the component name as well as its
		// type.
		pageHeader = getPageHeader(pageInfo,type,component,false);
		processingChartTitle =	
			  WebappStr.getMessage(pageInfo,"PROCESSING_TIME_BREAKDOWN_WITH_TIME",
								   new Object[] {timeContext.getSelectedTimeString(pageInfo)});
		processingBreakdownHeader = WebappStr.getMessage(pageInfo,"COMPONENT_PROCESSING_TIME",
														 new Object [] { type ,
														 timeContext.getSelectedTimeString(pageInfo)});
		// The "byDay" context selects the messages without a day count. Any other selected context
		// uses the _DAY variants, filled in with getNumDays as text.
		if (timeContext.getSelectedContext().equals("byDay"))
		{
			processingDesc = WebappStr.getMessage(pageInfo,"PROCESSING_DESC");
			processingTimeDesc = 
				 WebappStr.getMessage(pageInfo,"COMPONENT_PROCESSING_TIME_DESC",
									  new Object[] {type});
		}
		else
		{
			processingDesc = WebappStr.getMessage(pageInfo,"PROCESSING_DESC_DAY",
												  new Object[] { Integer.toString(timeContext.getNumDays())});
			processingTimeDesc = 
				 WebappStr.getMessage(pageInfo,"COMPONENT_PROCESSING_TIME_DESC_DAY", 
									  new Object[] { type ,
									  				 Integer.toString(timeContext.getNumDays())});
		}													 
	}
	
	
	/**
	 * Picks the header message. A jdbc type is first replaced by the SQL statement label. A
	 * jdbcConn type gives the connection header naming the component. Any other type gives the
	 * invocation header, with the component name added unless trunc is true. A null type skips
	 * both checks and takes the invocation header.
	 */
	public static String getPageHeader(PageInfo pageInfo,String type,
									   String component,boolean trunc) {
		String pageHeader;
		if ((type != null) &&
			(type.equals(WebappJ2eeUrlComponent.getTypeString(pageInfo,"jdbc"))))
		{
			type = WebappStr.getMessage(pageInfo,"SQL_STATEMENT");
		}
		
		if ((type != null) && 
			(type.equals(WebappJ2eeUrlComponent.getTypeString(pageInfo,"jdbcConn"))))
		{
			pageHeader = WebappStr.getMessage(pageInfo,"JDBC_CONNECT_DETAIL_HEADER",
												new Object[] {component});
		}
		else
		{
			if (trunc) {
				pageHeader = WebappStr.getMessage(pageInfo,"INVOCATION_DETAILS_HDR",
									  new Object[] {type});
			}
			else {
				pageHeader = WebappStr.getMessage(pageInfo,"INVOCATION_DETAILS_HDR_ID",
									  new Object[] {type,component});
			}
		}
		return pageHeader;
	}

	private void prepareLinks(PageInfo pageInfo,
							  WebappJ2eeUrlComponent component,
							  WebappCorrelateChartDataProvider corrProvider,
							  WebappCorrelateChartData chartData) throws ServletException
	{
		// create the properties for the url params
		HashMap params = new HashMap();
		// Only the incoming "url" query parameter is carried over into the call-stack page link.
		// If that parameter is missing, the map holds a null value under "url".
		params.put("url",pageInfo.getQueryParams().get("url"));
		
		// prepare the link for the correlate page
		if (null!=corrProvider)
		{
			// correlateLink stays null when no provider is given.
			correlateLink = WebappCorrelationPageHandler.getCorrelatePageLink(pageInfo,corrProvider);
		}
		// prepare the details links
        processingDetailsLink = HomeUtil.getPageLink("webapp"+"/webappURLCallStack",pageInfo,params);

	}	
	
	/**
	 * Fills labels, per-request figures and the pie chart, either for the whole component
	 * (invocation null) or for one invocation. jdbc components get three slices: exec, fetch and
	 * other. Every other component gets two slices: component and subcomponent time. A null
	 * component gets two slices with zero values and "0" strings.
	 */
	private void initDetailsChartDataSource(PageInfo pageInfo,
											WebappJ2eeUrlComponent urlComponent,
											WebappJ2eeUrlComponentInvocation invocation)
	{
		EmChartImageMapItem pieIm[];
		EmChartImageMapItem pieDataIm[][];
		pageInfo.getServletRequest();
		componentTimeLabel=null;
		if (null!=urlComponent) {
			componentTimeLabel = WebappStr.getMessage(pageInfo,"COMPONENT_TIME_PER_REQUEST",
					   		   new Object[] {urlComponent.getTypeString(pageInfo)});
		} else {
			componentTimeLabel = WebappStr.getMessage(pageInfo,"COMPONENT_TIME_PER_REQUEST",
					   		   new Object[] {WebappStr.getMessage(pageInfo,"UNKNOWN_COMP_TYPE")});			
		}
		subcomponentTimeLabel = WebappStr.getMessage(pageInfo,"AVG_CALLOUT_PER_REQUEST");
		hitsLabel = WebappStr.getMessage(pageInfo,"AVG_INVOCATIONS_PER_REQUEST");
		totalTimeLabel = WebappStr.getMessage(pageInfo,"AVG_TOTAL_TIME_PER_REQUEST");

		if ((null!=urlComponent) && 
			(urlComponent.getType().equals("jdbc")))
		{
			// These SQL-only labels are set only for jdbc components and otherwise stay null.
			otherTimeLabel = WebappStr.getMessage(pageInfo,"AVG_OTHER_TIME_PER_REQUEST");
			execTimeLabel = WebappStr.getMessage(pageInfo,"AVG_EXEC_TIME_PER_REQUEST");
			fetchTimeLabel = WebappStr.getMessage(pageInfo,"AVG_FETCH_TIME_PER_REQUEST");			
		}
				
		// Example: a jdbc component yields a 3x2 pieRows array and three image-map items. Any
		// other type, or no component at all, yields a 2x2 array and two items.
		int slices = 2;
		if ((null!=urlComponent) && 
			(urlComponent.getType().equals("jdbc")))
		{
			slices = 3;
		}
		
		ChartColorTable colors = ChartColorTable.getDefault();
				
		// Each row is {label, Double value} for SimpleChartDataSource. pieIm holds one
		// tooltip-and-link item per slice, in the same order as the rows.
		Object [][]pieRows = new Object[slices][2];
        pieIm = new EmChartImageMapItem[slices];
        pieDataIm = new EmChartImageMapItem[1][slices];
                		
		// The per-request totals come from the invocation when one is selected, otherwise from the
		// component, and are "0" when there is no component.
		if (urlComponent==null) {
			invocationsPerRequest = "0";
			totalTimePerRequest = "0";
		} else if (null==invocation)
		{
			invocationsPerRequest = WebappUtil.formatNumber( pageInfo,urlComponent.getInvocationsPerHit());
			totalTimePerRequest = WebappUtil.formatNumber(pageInfo,urlComponent.getTotalTimePerHit());
		}
		else
		{
			invocationsPerRequest = WebappUtil.formatNumber(pageInfo,invocation.getAvgInvocationsPerHit());
			totalTimePerRequest = WebappUtil.formatNumber(pageInfo,invocation.getAvgTotalTimePerHit());
		}
		
		String units = WebappStr.getMessage(pageInfo,"UNIT_MS");
		
		if ((urlComponent!=null) && 
			(urlComponent.getType().equals("jdbc")))
		{
			// The cast relies on every component whose type is "jdbc" being a WebappJ2eeUrlSql.
			// Any other class here would throw ClassCastException.
			WebappJ2eeUrlSql sqlComp = (WebappJ2eeUrlSql)urlComponent;
			pieRows[0][0] = WebappStr.getMessage(pageInfo,"AVG_EXEC_TIME_PER_REQUEST");
			pieRows[1][0] = WebappStr.getMessage(pageInfo,"AVG_FETCH_TIME_PER_REQUEST");
			pieRows[2][0] = WebappStr.getMessage(pageInfo,"AVG_OTHER_TIME_PER_REQUEST");
			
			if (null==invocation)
			{
				pieRows[0][1] = new Double(sqlComp.getAvgExecTimePerHit());
				pieRows[1][1] = new Double(sqlComp.getAvgFetchTimePerHit());
				pieRows[2][1] = new Double(sqlComp.getAvgOtherTimePerHit());
				execTime = WebappUtil.formatNumber(pageInfo,sqlComp.getAvgExecTimePerHit());
				fetchTime = WebappUtil.formatNumber(pageInfo,sqlComp.getAvgFetchTimePerHit());
				otherTime = WebappUtil.formatNumber(pageInfo,sqlComp.getAvgOtherTimePerHit());
				// The tooltip text is the slice label, a space, the formatted time and the UNIT_MS
				// message, with each slice's details link attached.
				pieIm[0] = new EmChartImageMapItem (pieRows[0][0] + " " + execTime + units,execDetailsLink);
				pieIm[1] = new EmChartImageMapItem (pieRows[1][0] + " " + fetchTime + units,fetchDetailsLink);
				pieIm[2] = new EmChartImageMapItem (pieRows[2][0] + " " + otherTime + units,otherDetailsLink);
				execCount = WebappUtil.formatNumber(pageInfo,sqlComp.getAvgExecCountPerHit());
				fetchCount = WebappUtil.formatNumber(pageInfo,sqlComp.getAvgFetchCountPerHit());				
			}
			else
			{
				// The same assumption applies to the invocation: a jdbc component's invocations
				// must be WebappJ2eeUrlSqlInvocation instances.
				WebappJ2eeUrlSqlInvocation sqlInvocation = (WebappJ2eeUrlSqlInvocation)invocation;
				pieRows[0][1] = new Double(sqlInvocation.getAvgExecTimePerHit());
				pieRows[1][1] = new Double(sqlInvocation.getAvgFetchTimePerHit());
				pieRows[2][1] = new Double(sqlInvocation.getAvgOtherTimePerHit());
				execTime = WebappUtil.formatNumber(pageInfo,sqlInvocation.getAvgExecTimePerHit());
				fetchTime = WebappUtil.formatNumber(pageInfo,sqlInvocation.getAvgFetchTimePerHit());
				otherTime = WebappUtil.formatNumber(pageInfo,sqlInvocation.getAvgOtherTimePerHit());
				pieIm[0] = new EmChartImageMapItem (pieRows[0][0] + " " + execTime + units,execDetailsLink);
				pieIm[1] = new EmChartImageMapItem (pieRows[1][0] + " " + fetchTime + units,fetchDetailsLink);
				pieIm[2] = new EmChartImageMapItem (pieRows[2][0] + " " + otherTime + units,otherDetailsLink);
				// For a single invocation, the counts come from getAvgExecCount and
				// getAvgFetchCount, whereas the component-wide branch uses the per-hit getters.
				execCount = WebappUtil.formatNumber(pageInfo,sqlInvocation.getAvgExecCount());
				fetchCount = WebappUtil.formatNumber(pageInfo,sqlInvocation.getAvgFetchCount());
			}

			// Labels are taken from pieRows so the legend text matches the slices. Chips 0, 1 and
			// 2 of the default colour table follow the same slice order.
			execLabel = (String)pieRows[0][0];
			fetchLabel = (String)pieRows[1][0]; 
			otherLabel = (String)pieRows[2][0];
			execChip = colors.getColorChip(0);
			fetchChip = colors.getColorChip(1);
			otherChip = colors.getColorChip(2);
		}
		else
		{
			pieRows[0][0] = WebappStr.getMessage(pageInfo,"AVG_COMPONENT");
			pieRows[1][0] = WebappStr.getMessage(pageInfo,"AVG_SUBCOMPONENT");			

			// No component: both slices are zero and all times read "0", so the chart and labels
			// still render.
			if (urlComponent==null) {
				pieRows[0][1] = new Double(0.0);
				pieRows[1][1] = new Double(0.0);
				componentTime="0";
				subComponentTime="0";
				totalTime="0";
			} else if (null==invocation)
			{
				pieRows[0][1] = new Double(urlComponent.getComponentTimePerHit());
				pieRows[1][1] = new Double(urlComponent.getSubComponentTimePerHit());					
				componentTime = WebappUtil.formatNumber(pageInfo,urlComponent.getComponentTimePerHit());
				subComponentTime = WebappUtil.formatNumber(pageInfo,urlComponent.getSubComponentTimePerHit());
				totalTime = WebappUtil.formatNumber(pageInfo,urlComponent.getTotalTimePerHit());
			}
			else
			{
				pieRows[0][1] = new Double(invocation.getAvgComponentTimePerHit());
				pieRows[1][1] = new Double(invocation.getAvgSubComponentTimePerHit());
				componentTime = WebappUtil.formatNumber(pageInfo,invocation.getAvgComponentTimePerHit());
				subComponentTime = WebappUtil.formatNumber(pageInfo,invocation.getAvgSubComponentTimePerHit());
				totalTime = WebappUtil.formatNumber(pageInfo,invocation.getAvgTotalTimePerHit());
			}
			pieIm[0] = new EmChartImageMapItem (pieRows[0][0] + " " + componentTime + units,componentDetailsLink);
			pieIm[1] = new EmChartImageMapItem (pieRows[1][0] + " " + subComponentTime + units,subComponentDetailsLink);

			componentLabel = (String)pieRows[0][0];
			subComponentLabel = (String)pieRows[1][0];
			// Colour indexes 0 and 1 match the component and subcomponent rows of pieRows, so each
			// chip matches its slice colour.
			componentChip = colors.getColorChip(COMPONENT_IDX);
			subComponentChip = colors.getColorChip(SUBCOMPONENT_IDX);
		}
	
		urlResponsePieDataSource = new SimpleChartDataSource(pieRows);
					
		// put the image items into a more generalized array
		for (int i = 0; i < slices; i++)
		{
			// Copies the slice items into row 0, giving the image map a single series whose items
			// line up with pieRows.
			pieDataIm[0][i] = pieIm[i];
		}	
		// create the data source for the image maps
        urlResponsePieImageMap = new EmChartImageMapDataSource(pieDataIm);
	}

	/**
	 * haveAdvice becomes TRUE when either paragraphs or an advice link exist. An empty paragraph
	 * array still sets it TRUE, with an empty list. The link array is read as text followed by
	 * destination, so it needs at least two entries.
	 */
	private void initAdvice(PageInfo pageInfo, WebappJ2eeUrlComponent urlComponent)
	{
		DictionaryData itemDict;

		// initialize the advice string array
		String []paragraphs = null;
		
		haveAdvice = Boolean.FALSE;
		
		// retrieve any advice associated with the resource
		if (null!=urlComponent) {
			paragraphs =  urlComponent.getComponentAdvice(pageInfo);
		}
		if (paragraphs != null)
		{
			haveAdvice = Boolean.TRUE;
			detailsAdvice = new ListDataObjectList();
			// add each advice paragraph as an item
			for (int i = 0; i < paragraphs.length; i++)
			{
				// Each paragraph gets its own dictionary under the key detailsAdviceItem, kept in
				// the order returned by getComponentAdvice.
				itemDict = new DictionaryData();
				
				itemDict.put("detailsAdviceItem", paragraphs[i]);
				detailsAdvice.addItem(itemDict);
			}
		}
		
		String []adviceLinks = null;
		if (null!=urlComponent) {
			adviceLinks = urlComponent.getAdviceLink(pageInfo);
		}
		
		if (adviceLinks != null)
		{
			haveAdvice = Boolean.TRUE;
			detailsAdviceLinkText = adviceLinks[0];
			detailsAdviceLinkDestination = adviceLinks[1];
		}

	}	
	
	/**
	 * This method prepares the information for the table that 
	 * lists the invocations of the component
	 * @param pageInfo
	 * @param urlComponent
	 * @param timeContext
	 */
	private void prepareInvocationTableData(PageInfo pageInfo,
										 	WebappJ2eeUrlComponent urlComponent,
											WebappTimeContext timeContext) throws ServletException, IOException
	{
		// The invocations are fetched, and the table, legend and choices built, only when the
		// cached settings hold no table. Otherwise everything is reused from the cache.
		boolean useCached = true;
		ArrayList invocations = null;
		int		start;
		int		end;
		int		size=0;
		
		if (pageSettings.invocTableData==null) {
			useCached=false;
			invocations = urlComponent.getInvocations(pageInfo,null);			
		}

		// determine block size
		invocTableBlockSize = 25;
		
		if (!useCached) {
			// determine the maximum size
			invocTableMaxValue = invocations.size();
		} else {
			// With a cached table, the total row count is taken from the cached list rather than
			// from a fresh invocation list.
			invocTableMaxValue = pageSettings.invocTableData.getMax();
		}
	
		// get the initial value and offset
		invocTableValue = 1;
		size = invocTableBlockSize;
		start = 0;
		
		Map queryParams = pageInfo.getQueryParams();
		String event=(String)queryParams.get("event");

		// if the goto event came from this table, use the requested range
		if ("goto".equals(event) && queryParams.get("source").equals("invocationTableId"))
		{
			// Example: a goto with value=26 and size=25 sets start to 25 and shows rows 26 to 50.
			// parseInt throws NumberFormatException when value or size is missing or not numeric.
			invocTableValue = Integer.parseInt((String) queryParams.get("value"));
			size = Integer.parseInt((String) queryParams.get("size"));
			start = invocTableValue - 1;
		}		
		else if (!"sort".equals(event) && pageSettings.invocTableValue!=null) 
		{
			// Any other event except sort reuses the saved position and size. A sort event, or
			// having no saved position, resets to the first 25 rows.
			invocTableValue=pageSettings.invocTableValue.intValue();
			start = invocTableValue - 1;
			size=pageSettings.invocTableSize.intValue();
		}
		
		end = start + size;

		// The chosen position is saved so the next request without a goto returns to the same
		// page.
		pageSettings.invocTableValue = new Integer(invocTableValue);
		pageSettings.invocTableSize = new Integer(size);

		WebappJ2eeUrlComponentInvocation invocation = null;
		rankString = WebappStr.getMessage(pageInfo,"FULL_RANK_STRING",
										  new Object[] {urlComponent.getRankString(pageInfo,timeContext),
										  			    WebappUtil.formatNumber(pageInfo,urlComponent.getPercentOfRequest()),
                            							    WebappUtil.formatNumber(pageInfo,urlComponent.getURLParent().getAvgTime())});
		// Label for the "all invocations" choice, filled in with the invocation count.
		invocationContext = WebappStr.getMessage(pageInfo,"ALL_INVOCATIONS_CHOICE",
												 new Object[] {Integer.toString(invocTableMaxValue)});
				
		pageInfo.getQueryParams();
		
		// Called again here. Because the constructor already moved any posted key into invKey,
		// this reads invKey. With no key, the "$ALL$" choice is selected.
		String invocationKey=getInvocationKeyProperty(pageInfo);
		if (invocationKey==null) {
			invocationKey="$ALL$";	
		}
							
		// prepare the columns of the table		
		invocColumnInfo = new ColumnInfo []
								{
								new ColumnInfo(WebappStr.getMessage(pageInfo,"CALL_STACK_HDR"),
											   WebappUtil.getComparator(INVOCATION,true),true),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"AVG_INVOCATIONS"),
												WebappUtil.getComparator(HITS,false),false),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"AVG_EXCLUSIVE_TIME"),
												WebappUtil.getComparator(EXCLUSIVE_TIME,false),false),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"AVG_CALLOUT_TIME"),
												WebappUtil.getComparator(CALLOUT_TIME,false),false),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"CALL_TIME_BREAKDOWN"),
											   WebappUtil.getComparator(TOTAL_TIME,false),false),
								};		


		// the segment labels for the cigar			
		String []cols = new String [] 
		                   { 
							 WebappStr.getMessage(pageInfo,"AVG_EXCLUSIVE_TIME"),
							 WebappStr.getMessage(pageInfo,"AVG_CALLOUT_TIME")
							 };

		// Handed to the cigar as its segment descriptors. It is sized to every invocation with two
		// segments each, and this method fills none of its entries.
		EmChartImageMapItem cigarDescriptor[][] = new EmChartImageMapItem[invocTableMaxValue][cols.length];

		if (useCached)
		{
			invocationTableData = pageSettings.invocTableData;	
			invocationTableLegend = pageSettings.invocTableLegend;
			// If no cached choice matches the current key, invocationChoiceIndex keeps its default
			// of 0.
			invocationChoiceData = pageSettings.invocChoiceData;
			// The chosen invocation is this request's, so its index is found in the cached choices.
			for (int c = 0; c < invocationChoiceData.getLength(); c++)
				if (invocationKey.equals(invocationChoiceData.getItem(c).selectValue(null, "valueKey")))
					invocationChoiceIndex = c;
			
		}
		else
		{
			invocationTableData = new GenDataObjectList(true,invocTableBlockSize);
			invocationChoiceData = new ListDataObjectList();
			
			// set columns of table first
			invocationTableData.setColumnInfo(invocColumnInfo);				
			int n = 0;
			
			DictionaryData row = null;
			ArrayList cigarData = new ArrayList();
			ArrayList tmpData = new ArrayList();
			// go through the data and populate the rows of the table
			for (Iterator i = invocations.iterator(); i.hasNext();)
			{
				invocation = (WebappJ2eeUrlComponentInvocation)i.next();	
				
				// Choices are added in invocation order, so n is both the choice index and the
				// row's insertion index.
				WebappUtil.addChoiceItem(invocationChoiceData, invocation.getDisplayPath(pageInfo), invocation.getKey());
				if (invocationKey.equals(invocation.getKey())) {
					invocationChoiceIndex = n;
				}
				
				row = new DictionaryData();
				// The row is added before being filled. The list holds the same dictionary object,
				// so the puts below appear in the table.
				invocationTableData.addItem(row);	
				// tmpData keeps rows in insertion order. This lets cigar row n be attached to the
				// row built at step n, whatever order the table is sorted into later.
				tmpData.add(row);
								
				row.put(INVOCATION,invocation.getShortPath(pageInfo));
				row.put(INVOCATION_DESC,invocation.getDisplayPath(pageInfo));
				String link = WebappURLPerfDetailsData.getDetailsLink(pageInfo,
																  invocation.getComponent().getURLParent(),
																  invocation.getComponent().getType(),
																  invocation.getComponent().getKey(),
																  invocation.getKey());
				row.put(INVOCATION_DEST,link);	
				String totalTime = WebappUtil.formatNumber(pageInfo,invocation.getAvgTotalTimePerHit());
				String exclusiveTime  =  WebappUtil.formatNumber(pageInfo,invocation.getAvgComponentTimePerHit());
				String calloutTime = WebappUtil.formatNumber(pageInfo,invocation.getAvgSubComponentTimePerHit());
				row.put(HITS,WebappUtil.formatNumber(pageInfo,invocation.getAvgInvocationsPerHit()));
				row.put(TOTAL_TIME,totalTime);
				row.put(EXCLUSIVE_TIME, exclusiveTime);
				row.put(CALLOUT_TIME, calloutTime);
				// Segment values are exclusive time then callout time, matching the order of the
				// legend labels in cols.
				double cigarRow[] = new double [] { invocation.getAvgComponentTimePerHit(),
													invocation.getAvgSubComponentTimePerHit()};

				cigarData.add(cigarRow);
				n++;
				
			}

			// The cigar is built after all rows exist so StackedCigar sees every row's values
			// before any single cigar is taken out.
			StackedCigar cigar = new StackedCigar(cigarData);
		
			ArrayList colList = new ArrayList();
			for (int c = 0; c < cols.length; c++)
			{
				colList.add(new ChartLegendEntry(cols[c],null,null));
			}			
		
			cigar.setColumns(colList);
			cigar.setSegmentDescriptors(cigarDescriptor);
			// The cigar column is 250 wide here, compared with 175 in the calls table.
			cigar.setColumnWidth(250);
			
			n=0;
			
			for (Iterator rowIter = tmpData.iterator(); rowIter.hasNext();)
			{
				row = (DictionaryData)rowIter.next();
				row.put(CIGAR,cigar.getCigar(n));
				n++;
			}
			invocationTableLegend = cigar.getLegend();

			// The "$ALL$" choice goes last, at index n, which now equals the invocation count.
			// Example: three invocations give choices 0 to 2, with "$ALL$" at 3.
			WebappUtil.addChoiceItem(invocationChoiceData, invocationContext, "$ALL$");
			if (invocationKey.equals("$ALL$")) {
				invocationChoiceIndex = n;
			}
			
			// Stores references to the built objects. The list cached here is the same object
			// sorted below, so a later request reuses it already in sorted order.
			pageSettings.invocTableData = invocationTableData;
			pageSettings.invocTableLegend = invocationTableLegend;
			pageSettings.invocChoiceData = invocationChoiceData;
		}				
		// set the offset
		invocationTableData.setStart(start);
		
		// initialize the table info
		invocationTableInfo = new DictionaryData("tableData",invocationTableData);
		
		// at this point in the request, the columns have been set up
		sortInvocationData(pageInfo);
	}	
	
	/**
	 * Re-sorts the list on the first sort or on a sort event. Otherwise it only records the sort
	 * state, because a cached list is already in the saved order.
	 */
	private void sortInvocationData(PageInfo pageInfo)
	{
		int sortIdx;
		
		// determine if this is the first sort
		boolean firstSort = false;
		// firstSort must be read before getSortAsc runs, because getSortAsc always stores a value
		// and would make every request look like a repeat.
		if (pageSettings.invocTableSortAsc==null) {
			firstSort = true;
		}
		
		// now sort the data according to the current sort state
		sortIdx = getSortIndex(pageInfo,INVOC_TABLE_ID);
		boolean value = getSortAsc(pageInfo,INVOC_TABLE_ID);
		String event = (String)pageInfo.getQueryParams().get("event");
		// if it's neither the first sort nor a sort event
		// only record the sort state
		if (!firstSort && 
		    (event == null || !event.equals("sort"))) 
		{
			invocationTableData.setSortState(sortIdx,value);
		}
		else // first sort or sort event
		{
			// forcibly sort the list
			invocationTableData.sort(sortIdx,value);
		}	
	}

	/**
	 * The sort column comes from the query value when a sort event names this table. Otherwise it
	 * comes from the saved settings, and failing that from a default: column 4 (call time
	 * breakdown) for the invocation table, or RANK_COL_IDX (2) for the calls table. The result is
	 * always written back to pageSettings.
	 */
	private int getSortIndex(PageInfo pageInfo,String tableId)
	{
		int sortIndex = 0;
		int retSortIndex = 0;
		Map queryParams = pageInfo.getQueryParams();
		if ((queryParams.get("event") != null) &&
		    queryParams.get("event").equals("sort")
		    && queryParams.get("source").equals(tableId))
		{
			// get the state that was just selected if it was provided
			sortIndex = Integer.parseInt((String)queryParams.get("value"));
		}
		else
		{
			// otherwise use the saved version if there is one
			if (tableId.equals(INVOC_TABLE_ID)) {
				if (pageSettings.invocTableSortIndex!=null) {
					sortIndex = pageSettings.invocTableSortIndex.intValue();					
				} else {
					// default to the call time breakdown column
					sortIndex = 4;
				}
			} else if (pageSettings.callsTableSortIndex!=null) {
				sortIndex = pageSettings.callsTableSortIndex.intValue();
			} else {
				sortIndex = RANK_COL_IDX;
			}
		}

		if (tableId.equals(INVOC_TABLE_ID)) {
			pageSettings.invocTableSortIndex=new Integer(sortIndex);
		} else {
			pageSettings.callsTableSortIndex=new Integer(sortIndex);
		}
		
		retSortIndex = sortIndex;
		return retSortIndex;
	}

	private boolean getSortAsc(PageInfo pageInfo,String tableId)
	{
		// Note the mapping: a "descending" state gives ascending true, and any other non-null
		// state gives false. Example: state=descending sorts ascending.
		boolean sortAsc = false;
		boolean retSortAsc;
		int idx = getSortIndex(pageInfo,tableId);
		Map queryParams = pageInfo.getQueryParams();

		if ((queryParams.get("event") != null) &&
		    queryParams.get("event").equals("sort")
		    && queryParams.get("source").equals(tableId))
		{
			String sortState = (String)queryParams.get("state");
			if ( sortState == null) {
				// if a sort event occured without a state value
				// use the column's default order
				if (tableId.equals(INVOC_TABLE_ID)) {
					// When a sort event carries no state, the column's own default is used. idx
					// must be inside the column array, which has 5 entries for the invocation
					// table and 7 for the calls table.
					sortAsc = invocColumnInfo[idx].ascending;	
				} else {
					sortAsc = callsColumnInfo[idx].ascending;
				}
			} else if (sortState.equals("descending")) {
				sortAsc = true;
			} else {
				sortAsc = false;
			}
		}
		else
		{
			// get the saved value if there is one
			if (tableId.equals(INVOC_TABLE_ID)) {
				// Without a sort event, the saved direction is reused. If none was saved, the
				// column's default direction applies.
				if (pageSettings.invocTableSortAsc!=null) {
					sortAsc = pageSettings.invocTableSortAsc.booleanValue();					
				} else {
					sortAsc = invocColumnInfo[idx].ascending;
				}
			} else if (pageSettings.callsTableSortAsc!=null) {
				sortAsc = pageSettings.callsTableSortAsc.booleanValue();
			} else {
				sortAsc = callsColumnInfo[idx].ascending;
			}
		}

		// The direction is always persisted, so later requests without a sort event keep it.
		if (tableId.equals(INVOC_TABLE_ID)) {
			pageSettings.invocTableSortAsc=new Boolean(sortAsc);
		} else {
			pageSettings.callsTableSortAsc=new Boolean(sortAsc);
		}

		retSortAsc = sortAsc;		
		
		return retSortAsc;
	}
	
	/**
	 * Returns null until an invocation table exists, which is the case whenever there is at most
	 * one invocation.
	 */
	public DataObjectList getColumnHeaderData()
	{
		GenDataObjectList tableData;
		if (invocationTableInfo != null)
		{
			tableData = (GenDataObjectList)invocationTableInfo.selectValue(null,"tableData");
			return tableData.getColumnData();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Built once per instance. It has five entries, one per invocation-table column: the call
	 * stack as text at 25%, three number columns at 10%, 15% and 15%, and the breakdown as text at
	 * 20%.
	 */
	public DataObjectList getColumnFormats()
	{
		DictionaryData column;

		if (columnFormatsData == null)
		{
			// set the type of data for the columns
			columnFormatsData = new GenDataObjectList(false);
			column = new DictionaryData();
			column.put("columnDataFormat","textFormat");
			column.put("width","25%");
			columnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","numberFormat");
			column.put("width","10%");
			columnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","numberFormat");
			column.put("width","15%");
			columnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","numberFormat");
			column.put("width","15%");
			columnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","textFormat");
			column.put("width","20%");
			columnFormatsData.addItem(column);
		}
		
		return columnFormatsData;
	}
	
	private void prepareCallsTableData(PageInfo pageInfo,
			   					  WebappJ2eeUrlComponentInvocation curInvocation,
								  WebappTimeContext timeContext) throws ServletException, IOException
	{
		int		start;
		int		end;
		int		size=0;
		
		// check the type of curInvocation
		if (curInvocation.getComponent().getType().equals("jdbcConn"))
		{
			// Calls made from a JDBC connection are labelled as SQL invocations. All other
			// component types use the generic calls header.
			callsMadeHeader=WebappStr.getMessage(pageInfo,"AVG_SQL_INVOCATIONS");			
		}
		else
		{
			callsMadeHeader=WebappStr.getMessage(pageInfo,"CALLS_MADE");			
		}
		
		// get information about the invocation
		invocationContext = curInvocation.getDisplayPath(pageInfo);
						
		rankString = WebappStr.getMessage(pageInfo,"FULL_RANK_STRING",
										  new Object[] {curInvocation.getRankString(pageInfo,timeContext),
										  			    WebappUtil.formatNumber(pageInfo,curInvocation.getPercentOfRequest()),
                            							    WebappUtil.formatNumber(pageInfo,curInvocation.getComponent().getURLParent().getAvgTime())});
		// prepare the columns of the table		
		callsColumnInfo = new ColumnInfo []
								{
								new ColumnInfo(WebappStr.getMessage(pageInfo,"NAME_HDR"),
											   WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.ID_KEY),
											   	true),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"TYPE"),
											   WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.TYPE_KEY),
											   	true),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"REQUEST_PERCENT"),
											   WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.RANK_PERC_KEY),
											   	false),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"AVG_INVOCATIONS"),
												WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.HITS_KEY),false),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"AVG_EXCLUSIVE_TIME"),
										WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.EXCLUSIVE_KEY),false),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"AVG_CALLOUT_TIME"),
										WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.CALLOUT_KEY),false),
								new ColumnInfo(WebappStr.getMessage(pageInfo,"CALL_TIME_BREAKDOWN"),
											   WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.TOTAL_TIME_KEY),
											   	false),
								};


		// The calls come back already ordered by the comparator of the current sort column and
		// direction. The cast requires every comparator in callsColumnInfo to be a
		// WebappJ2eeUrlInvocationComparator.
		ArrayList invocs = curInvocation.getInvocations((WebappJ2eeUrlInvocationComparator)callsColumnInfo[getSortIndex(pageInfo,CALLS_TABLE_ID)].comparator,
											  			getSortAsc(pageInfo,CALLS_TABLE_ID));
		
		// nothing to show if the current invocation made no calls
		if ((invocs==null) || (invocs.size()==0)) {
			// With no calls, callsTableData and callsTableInfo stay null, so
			// getCallsColumnHeaderData returns null. The sort index and direction have still been
			// saved at this point.
			return;
		}
		
		// initialize the data
		callsTableData = new GenDataObjectList();
		callsTableData.setColumnInfo(callsColumnInfo);
		
		// determine block size
		callsTableBlockSize = 25;
					
		if (invocs != null)
		{
			// determine the maximum size
			callsTableMaxValue = invocs.size();
		}
		else
		{
			callsTableMaxValue = 0;
		}
	
		// get the initial value
		callsTableValue = 1;
		// Paging works as for the invocation table: a goto from this table sets position and size,
		// a sort resets them, and otherwise the saved values are reused.
		size = callsTableBlockSize;
		start = 0;
		
		Map queryParams = pageInfo.getQueryParams();
		String event=(String)queryParams.get("event");

		// if the goto event came from this table, use the requested range
		if ("goto".equals(event) && queryParams.get("source").equals(CALLS_TABLE_ID))
		{
			callsTableValue = Integer.parseInt((String) queryParams.get("value"));
			size = Integer.parseInt((String) queryParams.get("size"));
			start = callsTableValue - 1;
		}		
		else if (!"sort".equals(event) && pageSettings.callsTableValue!=null) 
		{
			callsTableValue=pageSettings.callsTableValue.intValue();
			start = callsTableValue - 1;
			size=pageSettings.callsTableSize.intValue();			
		}
			
		end = start + size;

		// The chosen position and size are stored so later requests return to the same page of
		// calls.
		pageSettings.callsTableValue = new Integer(callsTableValue);
		pageSettings.callsTableSize = new Integer(size);
				
		// if there are more invocations than the block size
		// disable sorting on the first column
		if (invocs.size() > callsTableBlockSize)
		{
			// With more than 25 calls, the name column loses its comparator. This changes only
			// this request's callsColumnInfo, since the array is rebuilt on each call.
			callsColumnInfo[0].comparator = null;
		}

		String []cigarCols = new String [] 
		                   { 
							 WebappStr.getMessage(pageInfo,"AVG_EXCLUSIVE_TIME"),
                             WebappStr.getMessage(pageInfo,"AVG_CALLOUT_TIME")
							 };
		
		EmChartImageMapItem cigarDescriptor[][] = new EmChartImageMapItem[invocs.size()][cigarCols.length];
					
		// go through the data and populate the rows of the table
		int n = 0;
		WebappJ2eeUrlComponentInvocation invocation;
		DictionaryData row = null;
		ArrayList cigarData = new ArrayList();
		ArrayList tmpData = new ArrayList();
		String totalTime;
		String exclusiveTime;
		String calloutTime;
		String itemName=null;
		String itemType=null;
		String itemDesc=null;
		String itemDest=null;
		// The counter n moves through every call, not only the ones kept. The cigarDescriptor rows
		// are indexed by the position within the kept block, matching the cigar rows; the array
		// is sized to invocs.size(), which always covers the block.
		for (Iterator i = invocs.iterator(); i.hasNext();)
		{
			invocation = (WebappJ2eeUrlComponentInvocation)i.next();
			// only rows inside the current range are added
			if ((n >= start) &&
			    (n <= end))
			{
				// Only the calls inside the current page window are turned into rows, so row count
				// and cigar count both follow the window, not invocs.size().
				WebappJ2eeUrlComponent item = invocation.getComponent();					
					
				row = new DictionaryData();
				callsTableData.addItem(row);
				tmpData.add(row);
				
				// get the appropriate attributes and other info
				// specific to the type of resource

				// initialize default type
				itemType = item.getTypeString(pageInfo);

				// try to gather more specific details based on the type of
				// invocation					
				if (invocation.getComponent() instanceof WebappJ2eeUrlSql)
				{
					// SQL calls show shortened SQL text as the name and the full text as the
					// description, labelled as a SQL statement.
					WebappJ2eeUrlSql sqlItem = (WebappJ2eeUrlSql)invocation.getComponent(); 
					itemName = sqlItem.getShortSqlText(pageInfo);
					itemDesc = sqlItem.getSqlText(pageInfo);						  
					// retrieve description/type of sql
					itemType=WebappStr.getMessage(pageInfo,"SQL_STATEMENT");
					// retrieve additional data
					sqlItem.resolveInvocationConnectDetails(pageInfo);
				}
				else if (invocation.getComponent() instanceof WebappJ2eeUrlJDBCConnection)
				{
					WebappJ2eeUrlJDBCConnection connItem =
						(WebappJ2eeUrlJDBCConnection)invocation.getComponent(); 
					// Connection calls show a shortened connect string as the name and the full
					// connect string as the description.
					itemName = connItem.getShortConnectString(pageInfo);
					itemDesc = connItem.getConnectString(pageInfo);						  
				}
				else
				{
					// Any other component uses its id as both name and description.
					itemName=item.getId();
					itemDesc=item.getId();						
				}
				
				itemDest = WebappURLPerfDetailsData.getDetailsLink(pageInfo,
															  item.getURLParent(),
															  item.getType(),
															  item.getKey(),
															  invocation.getKey());

				
				row.put(ITEM_NAME,itemName);
				// set the description only if something was retrieved
				if (itemDesc != null)
				{
					// The description attribute is left out of the row when no text was obtained.
					row.put(ITEM_DESC,itemDesc);
				}
				row.put(ITEM_DEST,itemDest);	
				row.put(ITEM_TYPE,itemType);
				// Example: a 12.5 percent share is shown as the formatted number followed directly
				// by the PERCENT_UNIT message. RANK_RAW keeps the component rank as an Integer.
				row.put(RANK,new StringBuffer().append(WebappUtil.formatNumber(pageInfo,invocation.getPercentOfRequest())).
												append(WebappStr.getMessage(pageInfo,"PERCENT_UNIT")).toString());
				row.put(RANK_RAW,new Integer(item.getRank()));

				totalTime = WebappUtil.formatNumber(pageInfo,invocation.getAvgTotalTimePerHit());
				exclusiveTime  =  WebappUtil.formatNumber(pageInfo,invocation.getAvgComponentTimePerHit());
				calloutTime = WebappUtil.formatNumber(pageInfo,invocation.getAvgSubComponentTimePerHit());
				row.put(INVOCATIONS,WebappUtil.formatNumber(pageInfo,invocation.getAvgInvocationsPerHit()));
				row.put(TOTAL_TIME,totalTime);
				row.put(EXCLUSIVE_TIME,exclusiveTime);
				row.put(CALLOUT_TIME,calloutTime);

				// add descriptors for the cigar in this row
				cigarDescriptor[tmpData.size() - 1][COMPONENT_CIGAR_IDX] = 
					new EmChartImageMapItem (cigarCols[0] + ": " + exclusiveTime + WebappStr.getMessage(pageInfo,"UNIT_MS"),
											 itemDest);

				// tmpData.size() - 1 is the index of the row just added, so each row's descriptors
				// line up with its cigar row. Each descriptor's text is the label, ": ", the time
				// and the unit, and it links to the row's details page.
				cigarDescriptor[tmpData.size() - 1][SUBCOMPONENT_CIGAR_IDX] = 
					new EmChartImageMapItem (cigarCols[1] + ": " + calloutTime + WebappStr.getMessage(pageInfo,"UNIT_MS"),
											 itemDest);
									
				// Cigar values are exclusive then callout time, matching cigarCols and the
				// descriptor positions.
				double cigarRow[] = new double [] { 
											        invocation.getAvgComponentTimePerHit(),
			 			                            invocation.getAvgSubComponentTimePerHit()
												  };
					
				cigarData.add(cigarRow);
			}
			n++;
		}
			
		// The cigar is built only after every kept row has its values, then taken out row by row
		// below.
		StackedCigar cigar = new StackedCigar(cigarData);

		ArrayList colList = new ArrayList();
		for (int c = 0; c < cigarCols.length; c++)
		{
			colList.add(new ChartLegendEntry(cigarCols[c],null,null));
		}
					
		cigar.setColumns(colList);
		cigar.setSegmentDescriptors(cigarDescriptor);
		cigar.setColumnWidth(175);
		
		n=0;
		
		for (Iterator rowIter = tmpData.iterator(); rowIter.hasNext();)
		{
			row = (DictionaryData)rowIter.next();
			// Cigar n goes to the n-th kept row, using the same order in which the descriptors
			// were filled.
			row.put(CIGAR,cigar.getCigar(n));
			n++;
		}

		// initialize the table info
		callsTableInfo = new DictionaryData("tableData",callsTableData);
		// The table info wraps the list under "tableData", which getCallsColumnHeaderData reads
		// back.
		callsTableLegend = cigar.getLegend();									  	
		
		// at this point in the request, the columns have been set up
		setCallsSortState(pageInfo);		
	}

	/**
	 * Only records the sort state on the table. The rows already arrived sorted from
	 * getInvocations, so no re-sort is needed.
	 */
	private void setCallsSortState(PageInfo pageInfo)
	{
		int sortIdx;
		
		// now sort the data according to the current sort state
		sortIdx = getSortIndex(pageInfo,CALLS_TABLE_ID);
		boolean value = getSortAsc(pageInfo,CALLS_TABLE_ID);
		
		callsTableData.setSortState(sortIdx, value);		
		
	}
		
	/**
	 * Returns null when no calls table was built, either because there is no current invocation or
	 * because it made no calls.
	 */
	public DataObjectList getCallsColumnHeaderData()
	{
		GenDataObjectList tableData;
		if (callsTableInfo != null)
		{
			tableData = (GenDataObjectList)callsTableInfo.selectValue(null,"tableData");
			return tableData.getColumnData();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Built once per instance. It has seven entries, one per calls-table column: name as text at
	 * 25%, type as text at 15%, four number columns at 10%, and the breakdown as text at 20%.
	 */
	public DataObjectList getCallsColumnFormats()
	{
		DictionaryData column;

		if (callsColumnFormatsData == null)
		{
			// set the type of data for the columns
			callsColumnFormatsData = new GenDataObjectList(false);
			column = new DictionaryData();
			column.put("columnDataFormat","textFormat");
			column.put("width","25%");
			callsColumnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","textFormat");
			column.put("width","15%");
			callsColumnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","numberFormat");
			column.put("width","10%");
			callsColumnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","numberFormat");
			column.put("width","10%");
			callsColumnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","numberFormat");
			column.put("width","10%");
			callsColumnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","numberFormat");
			column.put("width","10%");
			callsColumnFormatsData.addItem(column);
			column = new DictionaryData();
			column.put("columnDataFormat","textFormat");
			column.put("width","20%");
			callsColumnFormatsData.addItem(column);
		}
		
		return callsColumnFormatsData;
	}
	
	private String getComponent()
	{
		return component;
	}

	public String getPageHeader()
	{
		return pageHeader;
	}
	
	public String getCorrelateLink()
	{
		return correlateLink;
	}
	
	public SimpleChartDataSource getUrlResponseHistoryData()
	{
		return urlResponseHistoryData;
	}

	/**
	 * The pie data and image map are always built by the constructor, even for a null component.
	 */
	public SimpleChartDataSource getUrlResponsePieDataSource()
	{
		return urlResponsePieDataSource;
	}     

	public EmChartImageMapDataSource getUrlResponsePieImageMap()
	{
		return urlResponsePieImageMap;
	}

	public String getProcessingDetailsLink()
	{
		return processingDetailsLink;
	}
	
	public String getComponentDetailsLink()
	{
		return componentDetailsLink;
	}
		
	public String getSubComponentDetailsLink()
	{ 
		return subComponentDetailsLink;
	}

	public String getComponentLabel()
	{
		return componentLabel;
	}

	public String getSubComponentLabel()
	{
		return subComponentLabel;
	}

	public String getComponentChip()
	{
		return componentChip;
	}
		
	public String getSubComponentChip()
	{
		return subComponentChip;
	}

	public String getComponentTimeLabel()
	{
		return componentTimeLabel;
	}

	public String getSubComponentTimeLabel()
	{
		return subcomponentTimeLabel;
	}

	public String getTotalTimeLabel()
	{
		return totalTimeLabel;
	}

	public String getComponentTime()
	{
		return componentTime;
	}

	public String getSubComponentTime()
	{
		return subComponentTime;
	}

	public String getTotalTime()
	{
		return totalTime;
	}

	public String getOtherDetailsLink()
	{
		return otherDetailsLink;
	}

	public String getExecDetailsLink()
	{
		return execDetailsLink;
	}
	
	public String getFetchDetailsLink()
	{
		return fetchDetailsLink;
	}

	public String getOtherLabel()
	{
		return otherLabel;
	}
	public String getExecLabel()
	{
		return execLabel;
	}
	public String getFetchLabel()
	{
		return fetchLabel;
	}
	
	public String getOtherChip()
	{
		return otherChip;
	}

	public String getExecChip()
	{
		return execChip;
	}
	
	public String getFetchChip()
	{
		return fetchChip; 
	}

	public String getOtherTimeLabel()
	{
		return otherTimeLabel;
	}
	
	public String getExecTimeLabel()
	{
		return execTimeLabel;
	}
	
	public String getFetchTimeLabel()
	{
		return fetchTimeLabel;
	}	

	public String getOtherTime()
	{
		return otherTime;
	}
	
	public String getExecTime()
	{
		return execTime;
	}
		
	public String getFetchTime()
	{
		return fetchTime;
	}

	public String getExecCount()
	{
		return execCount;
	}
	
	public String getFetchCount()
	{
		return fetchCount;
	}

	public String getHitsLabel()
	{
		return hitsLabel;
	}

	public ListDataObjectList getDetailsAdvice()
	{
		return detailsAdvice;
	} 
	
	public String getDetailsAdviceLinkText()
	{
		return detailsAdviceLinkText;
	}
	
	public String getDetailsAdviceLinkDestination()
	{
		return detailsAdviceLinkDestination;
	}
	
	/**
	 * TRUE when advice paragraphs or an advice link exist. Detail and link getters may return null
	 * otherwise.
	 */
	public Boolean getHaveAdvice()
	{
		return haveAdvice;
	}

	public Boolean getShowAdditionalContext()
	{
		return showAdditionalContext;
	}

	public String getAdditionalContextLabel()
	{
		return additionalContextLabel;
	}

	public String getAdditionalContext()
	{
		return additionalContext;
	}
	
	public String getTotalTimePerRequest()
	{
		return totalTimePerRequest;
	}

	public String getInvocationsPerRequest()
	{
		return invocationsPerRequest;
	}
		
	public String getSqlAnalysisLink()
	{
		return sqlAnalysisLink;
	}

	/**
	 * Null when the component had fewer than two invocations, because the chooser table is then
	 * never prepared.
	 */
	public DataObjectList getInvocationTableData()
	{
		return invocationTableData;
	}

	public UINode getInvocationTableLegend()
	{
		return invocationTableLegend;
	}

	/**
	 * Null when there is no current invocation or it made no calls.
	 */
	public DataObjectList getCallsTableData()
	{
		return callsTableData;
	}

	public UINode getCallsTableLegend()
	{
		return callsTableLegend;
	}
			
	public int getInvocTableValue()
	{
		return this.invocTableValue;
	}
	
	public int getInvocTableMaxValue()
	{
		// Total number of invocation points, not the number shown on the current page.
		return this.invocTableMaxValue;
	}

	public int getInvocTableBlockSize()
	{
		return this.invocTableBlockSize;
	}

	public int getCallsTableValue()
	{
		return this.callsTableValue;
	}
	
	/**
	 * Total number of calls made by the invocation, including those outside the page window.
	 */
	public int getCallsTableMaxValue()
	{
		return this.callsTableMaxValue;
	}	

	public int getCallsTableBlockSize()
	{
		return this.callsTableBlockSize;
	}

	/**
	 * Set by the last table builder to run: the all-invocations label, or the chosen invocation's
	 * display path when the calls table was prepared.
	 */
	public String getInvocationContext()
	{
		return invocationContext;
	}
	
	/**
	 * Wraps singleInvocation as a Boolean. getMultiInvocation always returns the opposite value.
	 */
	public Boolean getSingleInvocation()
	{
		if (singleInvocation)
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.FALSE;
		}
	}

	public Boolean getMultiInvocation()
	{
		if (!singleInvocation)
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.FALSE;
		}
	}
	
	/**
	 * Wraps showInvocation as a Boolean. getShowComponent always returns the opposite value.
	 */
	public Boolean getShowInvocation()
	{
		if (showInvocation)
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.FALSE;
		}
	}

	public Boolean getShowComponent()
	{
		if (!showInvocation)
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.FALSE;
		}
	}

	public int getInvocationChoiceIndex()
	{
		return this.invocationChoiceIndex;
	}

	public ListDataObjectList getInvocationChoiceData()
	{
		return this.invocationChoiceData;
	}
	
	public String getRankString()
	{
		return rankString;
	}

	public String getProcessingBreakdownHeader()
	{
		return processingBreakdownHeader;
	}

	public String getProcessingTimeDesc()
	{
		return processingTimeDesc;
	}

	/**
	 * Returns the processing chart title.
	 * @return String
	 */
	public String getProcessingChartTitle()
	{
		return processingChartTitle;
	}
	
	public String getProcessingDesc()
	{
		return processingDesc;
	}

	public String getCallsMadeHeader() {	
		return callsMadeHeader;
	}
	
	/**
	 * Mutable state kept between requests. timeContextId, urlComponent and url identify what the
	 * settings belong to and are compared on load. The paging and sort fields stay null until the
	 * matching table has been prepared once. The invocation table, its legend and the choices are
	 * kept so invocations need not be fetched again.
	 */
	class PageSettings {
		String timeContextId;
		String urlComponent;
		String url;
		/**
		 * Calls-table paging: 1-based first row and page size, then the saved sort column and
		 * direction.
		 */
		Integer callsTableValue;
		Integer callsTableSize;
		Integer callsTableSortIndex;
		Boolean callsTableSortAsc;
		/**
		 * Invocation-table paging and sort, saved the same way as for the calls table.
		 */
		Integer invocTableValue;
		Integer invocTableSize;
		Integer invocTableSortIndex;
		Boolean invocTableSortAsc;
		/**
		 * The built invocation table, legend and choice list. Their presence is what makes
		 * prepareInvocationTableData skip rebuilding.
		 */
		GenDataObjectList invocTableData;
		UINode invocTableLegend;
		ListDataObjectList invocChoiceData;		
	}
}
