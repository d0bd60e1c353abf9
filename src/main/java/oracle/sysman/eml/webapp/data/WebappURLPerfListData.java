/*
 * Builds the data for a page showing where a single URL spends its response time, for page
 * rendering to read through getters. The constructor reads the "detailBy" query parameter, which
 * defaults to "jdbc". From it, the constructor builds four things: a component choice list,
 * drill-down links per component type, a one-row bar chart of average times per type, and a paged
 * and sortable table of components. When "detailBy" is "jdbc", it also builds a paged table of
 * JDBC connections. Ticking connections in that table narrows the SQL rows. Paging, sort and
 * connection-selection state live in one PageSettings object. CacheHelper loads it at the start of
 * the constructor and stores it at the end, so later requests keep the user's position.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartExternalLegend;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * Getters return fields filled once by the constructor, so every getter reflects one request's
 * state. Fields the constructor leaves unset read as null or 0.
 */
public class WebappURLPerfListData implements WebappConstants 
{
  private static final Category s_log = Category.getInstance(WebappURLPerfListData.class);

  /**
   * Per-page state shared by the paging and sorting helpers. These helpers read and write this
   * object, so it must be loaded before any of them runs and saved after all of them.
   */
  private PageSettings pageSettings;

  /**
   * The order here fixes the choice-list positions 0 to 3, with "ALL" appended at 4. This order
   * differs from the chart index constants below, where EJB comes before JDBC.
   */
  private String[] componentTypes = { "servlet", "jsp", "jdbc", "ejb" }; // Used for choice list
  private PageInfo _pageInfo;
  private WebappJ2eeUrl _urlObject;
  /**
   * Selected component type. It may be one of the four componentTypes, "jdbcConn", or "$ALL$". The
   * constructor replaces null with "jdbc", so no method here sees null.
   */
  private String detailBy;
  
  // Choice lists
  private ListDataObjectList timeSliceChoiceData;
  private ListDataObjectList componentChoiceData;
  /**
   * Index into componentChoiceData. It stays 0 when detailBy matches no choice, for example
   * "jdbcConn".
   */
  private int componentChoiceSelection;
  
  private String url;
  private String pageHeader;

  // UrlLinks
  private String correlateLink;
  private String processingDetailsLink;
  private String servletDetailsLink;
  private String jspDetailsLink;
  private String jdbcDetailsLink;
  private String ejbDetailsLink;
  
  // UrlResponseBarChart
  private String servletLabel;
  private String jspLabel;
  private String jdbcLabel;
  private String ejbLabel;
  private String otherLabel;
  private String servletChip;
  private String jspChip;
  private String jdbcChip;
  private String ejbChip;
  private String otherChip;
  /**
   * One data row with five Double averages and a trailing " " label slot, in the order servlet,
   * JSP, EJB, JDBC, other.
   */
  private SimpleChartDataSource urlResponseBarDataSource;
  private EmChartImageMapDataSource urlResponseBarImageMap;
  private UINode barChartLegend;
  
  // UrlPerfCigar
  private UINode cigarComponent;
  
  // AverageURLResponseTime
  private TableLayoutBean summarySection;
  /**
   * False until createSummaryDataSection builds summarySection. Any early return leaves it false.
   */
  private Boolean haveSummary;
  private TableLayoutBean connectionsSummarySection;
  private Boolean haveConnectionsSummary;
  
  // UrlDetailsTable
  private GenDataObjectList detailsTableData;
  private DictionaryData detailsTableInfo;
  private GenDataObjectList columnFormatsData;
  private UINode detailsTableLegend;
  private String detailsHeader;
  
  private GenDataObjectList connectionsTableData;
  private DictionaryData connectionsTableInfo;
  private GenDataObjectList connectionsColumnFormatsData;
  private String connectionsHeader;
  
  /**
   * True only when detailBy is "jdbc". In that case showCalloutDetails is false, and the reverse
   * holds otherwise.
   */
  private Boolean showConnectionsTable;
  private Boolean showCalloutDetails;
  
  /**
   * One-based position of the first row on the current page. The value 26 with a block size of 25
   * shows rows 26 to 50.
   */
  private int detailsTableValue;
  private int detailsTableMaxValue;
  private int detailsTableBlockSize;
  private ColumnInfo[] detailsColumnInfo;
    
  private int connTableValue;
  private int connTableMaxValue;
  private int connTableBlockSize;
  private ColumnInfo[] connColumnInfo;
  
  private Boolean showMaxRowsMessage;
  private String maxRowsMessage;
  
  // Constants for data source entries
  private static final int NUM_COMPONENTS = 5;
  
  /**
   * These indices pick both the bar-chart slot and the ChartColorTable chip for each type. They
   * must match the order of barData, the image map items and the legend labels in
   * initDetailsChartDataSource.
   */
  private static final int SERVLET_IDX = 0;
  private static final int JSP_IDX = 1;
  private static final int EJB_IDX = 2;
  private static final int JDBC_IDX = 3;
  private static final int OTHER_IDX = 4;
  
  public static final String URL_PERF_DETAILS_DATA = "urlPerfDetailsData";
  
  // Column indexes
  private static final int ITEM_NAME_COL_IDX = 0;
  private static final int ITEM_TYPE_COL_IDX = 1;
  private static final int RANK_COL_IDX = 2;
  /**
   * Serves as the default details sort index. In detailsColumnInfo, position 3 is the
   * request-percent column.
   */
  private static final int INVOCATIONS_COL_IDX = 3;
  private static final int EXCLUSIVE_TIME_COL_IDX = 4;
  private static final int CALLOUT_TIME_COL_IDX = 5;
  private static final int CIGAR_COL_IDX = 6;

  // Cigar data keys.
  private static final int COMPONENT_CIGAR_IDX = 0;
  /**
   * Column positions inside each cigar descriptor row and cigar data row. Slot 0 holds the
   * component's own time and slot 1 its callout time.
   */
  private static final int SUBCOMPONENT_CIGAR_IDX = 1;
  

  /**
   * Keys of each table row's DictionaryData. Page rendering reads rows by these names, so renaming
   * any of them changes what the page finds.
   */
  private static final String ITEM_NAME = "itemName";
  private static final String ITEM_DATA_SOURCE = "itemDataSource";
  private static final String SHORT_ITEM_DATA_SOURCE = "shortItemDataSource";
  private static final String ITEM_DESC = "itemDesc";
  private static final String ITEM_DEST = "itemDest";
  private static final String ITEM_TYPE = "itemType";
  private static final String RANK = "rank";
  protected static final String INVOCATIONS = "invocations";
  protected static final String TOTAL_TIME = "totalTime";
  protected static final String EXCLUSIVE_TIME = "exclusiveTime";
  protected static final String CALLOUT_TIME = "calloutTime";
  protected static final String CIGAR = "cigar";

  private static final String DETAILS_TABLE_ID = "detailsTableId";
  /**
   * Used when neither a sort event nor a cached index exists for the details table.
   */
  private static final int DEFAULT_DETAILS_TABLE_SORT_IDX = INVOCATIONS_COL_IDX;

  private static final String SCHEMA = "schema";
  private static final String CONNECTIONS_TABLE_DATA = "connectionsTableData";
  private static final String CONNECTIONS_TABLE_ID = "connectionsTableId";
  /**
   * Position 2 in connColumnInfo is the request-percent column.
   */
  private static final int DEFAULT_CONNECTIONS_TABLE_SORT_IDX = 2;
  
  /**
   * URL performance page.
   * @param pageInfo
   * @param urlObject WebappJ2eeUrl object for this url
   * @param timeContext WebappTimeContext object to use for queries
   * @param refresh 
   */
  public WebappURLPerfListData(PageInfo pageInfo, WebappJ2eeUrl urlObject,
                           WebappTimeContext timeContext, boolean refresh)
    throws IOException, ServletException
  {
    Map properties;
    
    _pageInfo = pageInfo;
    _urlObject = urlObject;
    
    // Query parameters drive everything below. "url" feeds the header value and the links.
    // "event", "source", "value", "size" and "state" drive paging and sorting.
    properties = pageInfo.getQueryParams();
    detailBy = (String) properties.get("detailBy");
    if (detailBy == null) {
      detailBy = "jdbc";
    }
    
    // Must run before any step that touches pageSettings. A mismatched or refreshed cache entry is
    // replaced here by a fresh object.
    getCachedPageSettings(pageInfo, urlObject, timeContext, refresh);
    
    // Set up component type choice list and select the appropriate one.
    prepareComponentChoices(pageInfo);

    url = (String) properties.get("url");
    pageHeader = getPageHeader(pageInfo, detailBy);

    // Runs before initDetailsChartDataSource because the chart's image map items embed these
    // links. If the order were swapped, every bar segment would get a null link.
    prepareLinks(pageInfo, urlObject);

    initDetailsChartDataSource(pageInfo, urlObject);
    
    // May also build the connections table when detailBy is "jdbc". It returns the component list
    // shown in the details table, or null when there is none.
    ArrayList sqlItems = prepareDetailsTableData(pageInfo, urlObject, 
                                                 timeContext);

    // Receives the filtered component list so the summary metrics describe the same rows the table
    // shows.
    createSummaryDataSection(pageInfo, urlObject, sqlItems);   

    // Runs last so the paging, sort and connection selections updated above persist to the next
    // request.
    setCachedPageSettings(pageInfo, urlObject, timeContext);   
  }
    
  /**
   * Reuses the cached settings only when they were built for the same detailBy, time context id
   * and URL and no refresh was asked for. Otherwise it starts a fresh object keyed to the current
   * values. With a null url nothing is read from the cache and a fresh object without a url is
   * made.
   */
  private void getCachedPageSettings(PageInfo pageInfo, WebappJ2eeUrl url,
                                     WebappTimeContext timeContext,
                                     boolean refresh)
  {
    // With a null url the cache is not consulted and pageSettings keeps its field default of null.
    if (url != null)
      pageSettings = (PageSettings)CacheHelper.getCachedObject
                            (pageInfo.getServletContext(),
                            pageInfo.getServletRequest(),
                            getCachedPageSettingsKey(url));
    // A refresh discards any cached state, so paging, sorting and selection restart from defaults.
    if ( refresh ) {
        pageSettings = null;
    }
    if (pageSettings != null)
    {
      // The url check only runs when a cached object exists. A cached object exists only when url
      // was non-null, so url.getURL() is reached only with a url.
      if (!pageSettings.detailBy.equals(detailBy) || 
          !pageSettings.timeContextId.equals(timeContext.getId()) ||
          !pageSettings.url.equals(url.getURL())) { 
        pageSettings = null;
      }
    } 
    // A fresh object has every Integer, Boolean and list field null. The helpers read null as
    // "nothing cached" and fall back to defaults.
    if (pageSettings == null)
    {
      pageSettings = new PageSettings();
      pageSettings.timeContextId = timeContext.getId();
      pageSettings.detailBy = detailBy;
      if (url != null)
        pageSettings.url = url.getURL();
    }    
  }
  
  /**
   * The key depends only on the class name, not on the url argument. All URLs share one cache
   * slot, and the checks in getCachedPageSettings are what keep settings from another URL, type or
   * time context from being reused.
   */
  private String getCachedPageSettingsKey(WebappJ2eeUrl url)
  {
    return PageSettings.class.getName();    
  }
  
  private void setCachedPageSettings(PageInfo pageInfo, WebappJ2eeUrl url,
                                     WebappTimeContext timeContext)
  {
    // Settings for a missing URL object are never stored.
    if (url == null)
      return;
    // The object is stored by reference. Changes made to pageSettings after this call are not
    // written again in this request.
    CacheHelper.setCachedObject
                            (pageInfo.getServletContext(),
                            pageInfo.getServletRequest(),
                            getCachedPageSettingsKey(url),
                            pageSettings,
                            300000L);
  }
  
  /**
   * Maps a detail type to its header message. Callers must pass a non-null detailBy, since equals
   * is called on it.
   */
  public static String getPageHeader(PageInfo pageInfo, String detailBy) 
  {
    if (detailBy.equals("servlet"))
      return WebappStr.getMessage(pageInfo, "SERVLET_INVOCATIONS_HDR");    
    if (detailBy.equals("jsp"))
      return WebappStr.getMessage(pageInfo, "JSP_INVOCATIONS_HDR");    
    if (detailBy.equals("ejb"))
      return WebappStr.getMessage(pageInfo, "EJB_INVOCATIONS_HDR");    
    // "jdbcConn" shares the JDBC header. Any other value, including "$ALL$", falls through to the
    // all-components header.
    if (detailBy.equals("jdbc") || detailBy.equals("jdbcConn"))
      return WebappStr.getMessage(pageInfo, "JDBC_INVOCATIONS_HDR");    
    else
      return WebappStr.getMessage(pageInfo, "URL_ALLCOMP_PERF_HDR");            
  }
  
  
  /**
   * Set up list of component choices for details table and
   * select proper component type.
   * 
   * UI Bean Classes: Selection Choice
   * 
   * @param pageInfo the PageInfo encapsulating this request
   */
  private void prepareComponentChoices(PageInfo pageInfo) 
  {
    // The counter is declared outside the loop because its final value, equal to
    // componentTypes.length, is the position of the appended "ALL" entry. With detailBy "jdbc" the
    // selection is 2, and with "$ALL$" it is 4.
    int i = 0;
    
    componentChoiceData = new ListDataObjectList();
    for (i = 0; i < componentTypes.length; i++)
    {
      String type = componentTypes[i];
      WebappUtil.addChoiceItem(componentChoiceData, WebappJ2eeUrlComponent.getPluralTypeString(pageInfo, type), type);
      if (type.equals(detailBy))
        componentChoiceSelection = i;
    }
    // Added after the loop so "ALL" is always the last choice.
    WebappUtil.addChoiceItem(componentChoiceData, WebappStr.getMessage(pageInfo, "ALL"), "$ALL$");
    if ("$ALL$".equals(detailBy))
      componentChoiceSelection = i;
  }
  
  private void prepareLinks(PageInfo pageInfo, WebappJ2eeUrl url)
    throws ServletException 
  {
    // One map is reused for every link. Each put replaces the previous "detailBy", so each link
    // carries only its own type.
    Map map = new HashMap();
    map.put("url", pageInfo.getQueryParams().get("url"));
    // Built before any "detailBy" is put, so this link carries only the url parameter.
    processingDetailsLink = HomeUtil.getPageLink("webapp/webappURLCallStack", pageInfo, map);
    
    if (url != null)
    {
      // A type with zero or negative average time gets no link. Its field stays null, and its
      // chart segment is not clickable.
      if (url.getAvgServletTime() > 0)
      {
        map.put("detailBy", "servlet");
        servletDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, map);        
      }
      if (url.getAvgJSPTime() > 0)
      {
        map.put("detailBy", "jsp");
        jspDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, map);
      }
      if (url.getAvgJDBCTime() > 0)
      {
        map.put("detailBy", "jdbc");
        jdbcDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, map);
      }
      if (url.getAvgEJBTime() > 0)
      {
         map.put("detailBy", "ejb");
         ejbDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, map);
      }
    }    
  }
  
  /**
   * Fills the response-time bar chart, its image map, color chips and legend from the URL's
   * per-type averages. A null url yields a bar of five zeros so the chart still renders.
   */
  private void initDetailsChartDataSource(PageInfo pageInfo, WebappJ2eeUrl url)
  {
    pageInfo.getServletRequest();
    // The extra column beyond NUM_COMPONENTS holds the row label, so the row is six slots wide.
    Object barData[][] = new Object[1][NUM_COMPONENTS + 1];
    
    if (url != null)
    {
      barData[0][0] = new Double(url.getAvgServletTime());
      barData[0][1] = new Double(url.getAvgJSPTime());
      barData[0][2] = new Double(url.getAvgEJBTime());
      barData[0][3] = new Double(url.getAvgJDBCTime());
      barData[0][4] = new Double(url.getAvgOtherTime());
      // A single space rather than text serves as the bar's label.
      barData[0][5] = " ";
    }
    else
    {
      barData[0][0] = new Double(0);
      barData[0][1] = new Double(0);
      barData[0][2] = new Double(0);
      barData[0][3] = new Double(0);
      barData[0][4] = new Double(0);
      barData[0][5] = " ";
    }
    
    servletLabel = WebappStr.getMessage(pageInfo, "AVG_SERVLET");
    jspLabel = WebappStr.getMessage(pageInfo, "AVG_JSP");
    ejbLabel = WebappStr.getMessage(pageInfo, "AVG_EJB");
    jdbcLabel = WebappStr.getMessage(pageInfo, "AVG_JDBC");
    otherLabel = WebappStr.getMessage(pageInfo, "AVG_DISPATCH_TIME");
    
    // The data is wrapped as is, so its column order fixes segment order and colors.
    urlResponseBarDataSource = new SimpleChartDataSource(barData);
 
    // Each segment's tooltip pairs the label with the formatted average from the getters below.
    // The "other" segment never links anywhere, and the rest use whatever link prepareLinks set,
    // possibly null.
    EmChartImageMapItem[][] barIm = { { new EmChartImageMapItem(servletLabel + " " + getAvgServletTime(), servletDetailsLink),
                                        new EmChartImageMapItem(jspLabel + " " + getAvgJspTime(), jspDetailsLink),
                                        new EmChartImageMapItem(ejbLabel + " " + getAvgEjbTime(), ejbDetailsLink),
                                        new EmChartImageMapItem(jdbcLabel + " " + getAvgJdbcTime(), jdbcDetailsLink),
                                        new EmChartImageMapItem(otherLabel + " " + getAvgOtherTime(), null) } };
    
    urlResponseBarImageMap = new EmChartImageMapDataSource(barIm);
    
    // Chips are taken by the same indices as the bar columns, so each chip matches its segment
    // color.
    ChartColorTable colors = ChartColorTable.getDefault();
    
    servletChip = colors.getColorChip(SERVLET_IDX);
    jspChip = colors.getColorChip(JSP_IDX);
    ejbChip = colors.getColorChip(EJB_IDX);
    jdbcChip = colors.getColorChip(JDBC_IDX);
    otherChip = colors.getColorChip(OTHER_IDX);
        
    // Legend labels follow the same servlet, JSP, EJB, JDBC, other order as barData so the legend
    // entries line up with the segment colors.
    String cols[] = {servletLabel, jspLabel, ejbLabel, jdbcLabel, otherLabel};

    ArrayList legendEntries = new ArrayList();
    for (int i = 0; i < cols.length; i++) {
      legendEntries.add( new ChartLegendEntry(cols[i], null, null) );
    }
    barChartLegend = ChartExternalLegend.getLegend(null, legendEntries, true);
  }
  
  /**
   * @param pageInfo The PageInfo object
   * @param urlObject The URL object being displayed
   * @return The list of URL components
   */
  private ArrayList prepareDetailsTableData(PageInfo pageInfo, WebappJ2eeUrl urlObject, 
                                            WebappTimeContext timeContext)
  throws ServletException, IOException
  {
    // "$ALL$" lists every component type together and switches to the generic column labels below.
    boolean allTypes = detailBy.equals("$ALL$");    
    
      // In case of JDBC data, override the table params
    ArrayList connections = null;
    
    // In JDBC mode the connections table must be built first. It yields the selected connections
    // that filter the SQL rows, and it can clear the cached details page when the selection
    // changed.
    if (detailBy.equals("jdbc")) 
    {
      showConnectionsTable = Boolean.TRUE;
      showCalloutDetails = Boolean.FALSE;
      // Returns null when the URL has no connections. In that case connections stays null, and the
      // filter below produces no SQL rows.
      ArrayList[] conns = prepareConnectionsTableData(pageInfo, urlObject, timeContext);
      ArrayList allConnections = null;
      if (conns != null)
      {
        connections = conns[1];
        allConnections = conns[0];
      }
      
      // The summary uses the full connection list at index 0, not just the selected ones at index
      // 1.
      createConnectionsSummaryDataSection(pageInfo, urlObject, allConnections);
    }
    else
    {
      showConnectionsTable = Boolean.FALSE;
      showCalloutDetails = Boolean.TRUE;
    }
    
    detailsTableData = new GenDataObjectList ();
    
    String itemNameColLabel = null;
    String itemTypeColLabel = null;
    String compTimeLabel = null;
    // JDBC mode overrides this default exclusive-time label with the SQL execution-time label.
    String exclusiveColLabel = WebappStr.getMessage(pageInfo, "AVG_EXCLUSIVE_TIME");

    
    // Labels, header and cigar legend all depend on the mode. "$ALL$" gets generic labels, "jdbc"
    // gets SQL labels, and other types get labels built from their type string.
    if (allTypes)
    {
      itemNameColLabel = WebappStr.getMessage(pageInfo, "NAME_HDR");
      itemTypeColLabel = WebappStr.getMessage(pageInfo, "TYPE");
      compTimeLabel = WebappStr.getMessage(pageInfo, "COMPONENT_TIME_HDR");
      detailsHeader = WebappStr.getMessage(pageInfo, "ALL_INVOCATIONS_MSG");
    }
    else 
    {
      if (detailBy.equals("jdbc")) 
      {
        itemNameColLabel = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");
        itemTypeColLabel = WebappStr.getMessage(pageInfo, "SCHEMA_HDR");
        exclusiveColLabel = WebappStr.getMessage(pageInfo, "SQL_EXEC_TIME_PER_REQUEST"); 
        detailsHeader = WebappStr.getMessage(pageInfo, "AVG_SQL_INVOC_FOR_SELECTED");
      }
      else
      {
        itemNameColLabel = WebappJ2eeUrlComponent.getTypeString(pageInfo, detailBy);
        itemTypeColLabel = WebappStr.getMessage(pageInfo, "APPLICATION");        
        detailsHeader = WebappStr.getMessage(pageInfo, "INVOCATIONS_HDR", new Object[] {WebappJ2eeUrlComponent.getTypeString(pageInfo, detailBy)});
      }
      compTimeLabel = WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] {WebappJ2eeUrlComponent.getTypeString(pageInfo, detailBy)});
    }
    
    // Eight columns whose order must match the eight entries in getColumnFormats. Only the name
    // column defaults to ascending, which getSortAsc uses when no state is given.
    detailsColumnInfo = new ColumnInfo[]
    {
       new ColumnInfo(itemNameColLabel, WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.ID_KEY), true) //0
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "DATASOURCE_HDR"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.APPLICATION_KEY), false) //1
      ,new ColumnInfo(itemTypeColLabel, WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.TYPE_KEY), false) //2
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "REQUEST_PERCENT"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.PERC_RANK_KEY), false) //3
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.HITS_KEY), false) //4
      ,new ColumnInfo(exclusiveColLabel, WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.COMPONENT_TIME_KEY), false) //5
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_CALLOUT_TIME"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.SUBCOMPONENT_TIME_KEY), false) //6
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME_BREAKDOWN"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.TOTAL_TIME_KEY), false) //7     
    };
    detailsTableData.setColumnInfo(detailsColumnInfo);

    ArrayList componentData = null; 
    // The comparator and direction come from getSortIndex and getSortAsc, which also record the
    // choice in pageSettings. A sort index from the request outside 0 to 7 would fail the array
    // lookup.
    if (urlObject != null)
    {
      if (allTypes)
        componentData = urlObject.getComponentsByType(pageInfo, null, timeContext, (WebappJ2eeUrlComponentComparator)detailsColumnInfo[getSortIndex(pageInfo, DETAILS_TABLE_ID)].comparator, getSortAsc(pageInfo, DETAILS_TABLE_ID));
      else
        componentData = urlObject.getComponentsByType(pageInfo, detailBy, timeContext, (WebappJ2eeUrlComponentComparator)detailsColumnInfo[getSortIndex(pageInfo, DETAILS_TABLE_ID)].comparator, getSortAsc(pageInfo, DETAILS_TABLE_ID));       
            
    }

    // Show component table warning message if necessary
    if( (urlObject != null) && (urlObject.isCallTreeMaxRows(pageInfo,timeContext)) ) {
       showMaxRowsMessage = Boolean.TRUE;
       maxRowsMessage = SearchUtil.getMaxRowsExceededMsg(pageInfo.getServletContext(),
                                                         pageInfo.getServletRequest(),
                                                         WebappStr.getMessage(pageInfo, "COMPONENTS"),false);
    } else {
       showMaxRowsMessage = Boolean.FALSE;
    }
     
    // Detail table paging-related parameters
    detailsTableBlockSize = 25;
    // The total comes from the list before the JDBC connection filter below is applied.
    if (componentData != null) {
      detailsTableMaxValue = componentData.size();
    } else {
      detailsTableMaxValue = 0;
    }
    // Without a paging event or cached position, the table starts at row 1 with 25 rows.
    detailsTableValue = 1;
    
      
    // Retrieve paging related data from request
    int size = detailsTableBlockSize;
    int startIndex = 0;
    Map queryParams = pageInfo.getQueryParams();
    String event = (String) queryParams.get("event");
    // A "goto" event aimed at this table takes the new start row and page size from the request.
    // For value 26 and size 25, startIndex is 25 and endIndex is 50, so list positions 25 to 49
    // are shown.
    if ( ("goto".equals(event)) && queryParams.get("source").equals(DETAILS_TABLE_ID)) {
      detailsTableValue = Integer.parseInt((String) queryParams.get("value"));
      size = Integer.parseInt((String) queryParams.get("size"));
      startIndex = detailsTableValue-1;
    } else if (!("sort".equals(event))) {
      if (pageSettings.detailsValue != null) {
        detailsTableValue = pageSettings.detailsValue;
        size = pageSettings.detailsSize;
        startIndex = detailsTableValue-1;
      }
      
    }
    
    // endIndex is exclusive. Rows with startIndex <= n < endIndex are shown.
    int endIndex = startIndex + size;
    
    // Now store pageSettings.
    pageSettings.detailsValue = new Integer(detailsTableValue) ;
    pageSettings.detailsSize = new Integer(size);
    
                
    
    // If we're filtering down to just those SQL statements using selected connections, do that here.
    if (detailBy.equals("jdbc")) {
      // Keeps only SQL items that use at least one of the selected connections. Connection
      // matching uses the list's contains, that is equals, so it relies on how connection objects
      // compare.
      ArrayList filteredComponents = new ArrayList();
      // An empty or missing selection leaves filteredComponents empty. The method then returns
      // null and shows no SQL rows.
      if ((connections != null) && (connections.size() > 0)) { // if no connects, none would be included.
        if (componentData != null) {
          Iterator i = componentData.iterator();
          while (i.hasNext()) {
            WebappJ2eeUrlSql sql = (WebappJ2eeUrlSql)i.next();
            ArrayList sqlConns = sql.getJDBCConnections(pageInfo);
            if (sqlConns != null) {
              Iterator c = sqlConns.iterator();
              while (c.hasNext()) {
                WebappJ2eeUrlJDBCConnection conn = (WebappJ2eeUrlJDBCConnection)c.next();
                // The contains check on filteredComponents keeps an item used by several selected
                // connections from being added more than once.
                if (connections.contains(conn)) {
                  if (!filteredComponents.contains(sql)) filteredComponents.add(sql);
                }
              }
            }
          }
        }
      }
        
      // From here on the details table and the returned list reflect only the filtered SQL
      // statements.
      componentData = filteredComponents;
    }
    
    
    String cigarCols[] = {compTimeLabel, WebappStr.getMessage(pageInfo, "AVG_CALLOUT_TIME")};
    // With nothing to show, the method returns before detailsTableInfo, the legend or the sort
    // state are set. getColumnHeaderData then returns null.
    if (componentData == null || componentData.size() == 0)
    {
       // No components for this URL; just return null.
      return null;
    }
    else
    {
      // Don't let them sort by name if there are too many items.
      if (componentData.size() > detailsTableBlockSize)
        detailsColumnInfo[ITEM_NAME_COL_IDX].comparator = null;      
            
      // Fetch rest of component data
      EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[componentData.size()][cigarCols.length];
      // n is the position in the full list and selects which items fall on the page. The cigar
      // descriptor array has one row per full-list item, and only the rows at page positions get
      // filled.
      int n = 0;
      DictionaryData row = null;
      
      ArrayList cigarData = new ArrayList();
      ArrayList tmpData = new ArrayList();
      String itemName = null;
      String itemType = null;
      String itemDesc = null;
      String itemDest = null;
      String itemDataSource = null;
      String shortItemDataSource = null;
      WebappJ2eeUrlSql sqlItem = null;
      WebappJ2eeUrlJDBCConnection connItem = null;
      
      double[] cigarRow;
      Iterator i = componentData.iterator();
      while(i.hasNext()){
        WebappJ2eeUrlComponent item = (WebappJ2eeUrlComponent) i.next();
        // All items are walked so n counts positions in the full sorted list. Only the current
        // page's rows are built.
        if (n >= startIndex && n < endIndex) { // temporary filtering for paging
          row = new DictionaryData();
          detailsTableData.addItem( row );
          tmpData.add(row);
          itemDataSource = null;
          shortItemDataSource = null;
          
          // SQL statements and JDBC connections get their text, schema and connect strings. EJB
          // methods use the long name, and other types use their id and application. Data-source
          // keys are only put for SQL items.
          if (item instanceof WebappJ2eeUrlSql) {
            sqlItem = (WebappJ2eeUrlSql)item;
            itemName = sqlItem.getShortSqlText(pageInfo);
            itemDesc = sqlItem.getSqlText(pageInfo);
            itemType = sqlItem.getSchema(pageInfo);  
            itemDataSource = sqlItem.getConnectString(pageInfo);
            shortItemDataSource = sqlItem.getShortConnectString(pageInfo);                        
          } else if (item instanceof WebappJ2eeUrlJDBCConnection) {
            connItem = (WebappJ2eeUrlJDBCConnection)item;
            itemName = connItem.getShortConnectString(pageInfo);
            itemDesc = connItem.getConnectString(pageInfo);
            itemType = connItem.getSchema(pageInfo);
          } else if (item.getType().equals("ejb")) {
            WebappJ2eeUrlEjbMethod ejbItem = (WebappJ2eeUrlEjbMethod) item;
            itemName = ejbItem.getShortId();
            itemDesc = ejbItem.getLongName();
            itemType = ejbItem.getApplication();
          } else {
            itemName = item.getShortId();
            itemDesc = item.getId();
            itemType = item.getApplication();
          }

          // In "$ALL$" mode the type column shows the component type in place of schema or
          // application. SQL items are labeled as SQL statements.
          if (allTypes) {
            itemType = item.getTypeString(pageInfo);
            if (item.getType().equals("jdbc")) 
              itemType = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");
          }
          // The same link is used for the row and for both of its cigar segments.
          itemDest = WebappURLPerfDetailsData.getDetailsLink(pageInfo, urlObject, item.getType(), item.getKey());
          
          row.put(ITEM_NAME, itemName);
          // A missing description is shown as the unknown-component-type message.
          if (itemDesc != null) row.put(ITEM_DESC, itemDesc);
          else row.put(ITEM_DESC, WebappStr.getMessage(pageInfo, "UNKNOWN_COMP_TYPE"));
          row.put(ITEM_DEST, itemDest);
          row.put(ITEM_TYPE, itemType);                    
          if (itemDataSource != null) row.put(ITEM_DATA_SOURCE, itemDataSource);
          if (shortItemDataSource != null) row.put(SHORT_ITEM_DATA_SOURCE, shortItemDataSource);
          // Values are wrapped in FormattedNumber so they display formatted for this request.
          row.put(RANK, new FormattedNumber(pageInfo, item.getPercentOfRequest()));
          
          FormattedNumber totalTime = new FormattedNumber(pageInfo, item.getTotalTimePerHit());
          
          FormattedNumber exclusiveTime = new FormattedNumber(pageInfo, item.getComponentTimePerHit());
          FormattedNumber calloutTime = new FormattedNumber(pageInfo, item.getSubComponentTimePerHit());

          row.put(INVOCATIONS, new FormattedNumber(pageInfo, item.getInvocationsPerHit()));
          row.put(TOTAL_TIME, totalTime);
          row.put(EXCLUSIVE_TIME, exclusiveTime);
          row.put(CALLOUT_TIME, calloutTime);
          
          // Segment tooltips show the label, the formatted per-request time and the millisecond
          // unit message. For example, "label: 12.5" followed by the unit.
          cigarDescriptor[n][COMPONENT_CIGAR_IDX] = new EmChartImageMapItem(
            cigarCols[COMPONENT_CIGAR_IDX] + ": " + exclusiveTime + WebappStr.getMessage(pageInfo, "UNIT_MS"), itemDest);
          cigarDescriptor[n][SUBCOMPONENT_CIGAR_IDX] = new EmChartImageMapItem(
            cigarCols[SUBCOMPONENT_CIGAR_IDX] + ": " + calloutTime + WebappStr.getMessage(pageInfo, "UNIT_MS"), itemDest);

          // The raw doubles size the two stacked segments. Slot order must follow
          // COMPONENT_CIGAR_IDX and SUBCOMPONENT_CIGAR_IDX.
          cigarRow = new double[] { item.getComponentTimePerHit(), item.getSubComponentTimePerHit() };
          cigarData.add(cigarRow);

        }
        n++;
      }
      
      // Built only from this page's rows, so cigar n corresponds to the n-th row in tmpData.
      StackedCigar cigar = new StackedCigar(cigarData);
      
      // Configure the cigar bar.
      ArrayList colList = new ArrayList();
      for (int c = 0; c < cigarCols.length; c++) {
        colList.add( new ChartLegendEntry(cigarCols[c], null, null) );
      }
      cigar.setColumns(colList);
      cigar.setSegmentDescriptors(cigarDescriptor);
      // The fixed width makes every row's cigar share the same scale on the page.
      cigar.setColumnWidth(175);
      
      // Configure the column data from the cigar.
      n = 0;
      
      // Walks the page rows in insertion order, so row k gets cigar k.
      Iterator i1 = tmpData.iterator();      
      while (i1.hasNext()) {
        row = (DictionaryData)i1.next();
        row.put(CIGAR, cigar.getCigar(n));
        n++;
      }

      // The legend lists the two cigar column labels shown above the table.
      detailsTableLegend = cigar.getLegend();

      // Called after the rows exist so the table shows the same sort index and direction used to
      // fetch the data.
      setSortState(pageInfo, DETAILS_TABLE_ID);

      
      // Create the items data table.
      detailsTableInfo = new DictionaryData("tableData", detailsTableData);
      
      // Returned after the JDBC filter, so the caller's summary matches the rows shown.
      return componentData;

    }

  }
  
   /**
   * JDBC specific logic is factored out here.
   * 
   * @param pageInfo The PageInfo object
   * @param urlObject The URL object 
   * @return the full connection list and the selected connection list, or null
   *         if there are no connections
   */
  private ArrayList[] prepareConnectionsTableData(PageInfo pageInfo, WebappJ2eeUrl urlObject, 
                                                  WebappTimeContext timeContext)
  throws ServletException, IOException
  {
    
    // Builds the page of JDBC connections with selection check boxes. It returns the full sorted
    // list and the selected items, or null when the URL has no connections.
    ArrayList connections = null;
    // Selection saved by an earlier request. It is consulted only when this request submits no
    // ticked rows.
    ArrayList cachedSelectionList = pageSettings.connSelectionList;
    
    // Time context change?
    if (cachedSelectionList != null) {
      // Drops the cached selection when the time context id stored in pageSettings differs from
      // the current one.
      if (!pageSettings.timeContextId.equals(timeContext.getId())) {
        cachedSelectionList = null;
        pageSettings.connSelectionList = null;
      }
    }
    
    ArrayList selectionList = new ArrayList();
    // A non-empty data set under this table's id means the selection form was submitted, even when
    // nothing was ticked.
    boolean selectionEvent = ServletRequestDataSet.getDataSetLength(pageInfo.getServletRequest(), CONNECTIONS_TABLE_ID) > 0;
    ServletRequestDataSet selectionDataSet = null;
    int[] formsSelectionList = null;
    if (selectionEvent) {
      selectionDataSet = new ServletRequestDataSet(pageInfo.getServletRequest(), CONNECTIONS_TABLE_ID);
      formsSelectionList = MultipleSelectionBean.getSelectedIndices(selectionDataSet);
      // Clearing the saved details position makes the SQL table return to its first page after a
      // selection change. The details paging code reads this value afterwards.
      pageSettings.detailsValue = null;
    }
        
    // When urlObject is null, connections stays null and the method later returns null.
    if (urlObject != null) {
      connections = urlObject.getComponentsByType(pageInfo, "jdbcConn", timeContext);
    }
    
    // Connection table paging-related parameters
    connTableBlockSize = 10;
    // The total counts every connection, not only the current page.
    if (connections != null) connTableMaxValue = connections.size();
    else connTableMaxValue = 0;
    connTableValue = 1;
    
    // Retrieve paging related data from request
    int size = connTableBlockSize;
    int startIndex = 0;
    Map queryParams = pageInfo.getQueryParams();
    // A "goto" aimed at this table sets the page. Otherwise the cached position is reused. Unlike
    // the details table, a sort event here keeps the current page.
    if ( (queryParams.get("event") != null) 
        && (queryParams.get("event").equals("goto")) && (queryParams.get("source").equals(CONNECTIONS_TABLE_ID))) {
      connTableValue = Integer.parseInt((String) queryParams.get("value"));
      size = Integer.parseInt((String) queryParams.get("size"));
      startIndex = connTableValue-1;
    } else if (pageSettings.connValue != null) {
      connTableValue = pageSettings.connValue;
      size = pageSettings.connSize;
      startIndex = connTableValue-1;
    }
    
    // With the default block size of 10 and start value 1, positions 0 to 9 are shown.
    int endIndex = startIndex + size;
    
    // Now store pageSettings.
    pageSettings.connValue = new Integer(connTableValue);
    pageSettings.connSize = new Integer(size);
    
    connectionsTableData = new GenDataObjectList ();

    // Primary component's data table
    connectionsHeader = WebappStr.getMessage(pageInfo, "JDBC_CONN_COMP_PLURAL");

    connColumnInfo = new ColumnInfo[]
    {
       new ColumnInfo(WebappStr.getMessage(pageInfo, "DATASOURCE_HDR"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.ID_KEY), true) //0
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "SCHEMA_HDR"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.SCHEMA_KEY), false) //1
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "REQUEST_PERCENT"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.PERC_RANK_KEY), false) //2
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "CONNECTS_PER_REQUEST"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.HITS_KEY), false) //3
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "CONNECT_TIME_PER_REQUEST"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.COMPONENT_TIME_KEY), false) //4
      ,new ColumnInfo(WebappStr.getMessage(pageInfo, "SQL_TIME_HDR"), WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.SUBCOMPONENT_TIME_KEY), false) //5
    };
    connectionsTableData.setColumnInfo( connColumnInfo );
    
    DictionaryData row;

    // Without connections, connectionsTableInfo stays null and the cached selection is left
    // unchanged.
    if (connections == null || connections.size() == 0) {
      return null;
    } else {
     
            
      // The list is sorted in place with the chosen column's comparator, then reversed for
      // descending order, so paging positions refer to the sorted order.
      Collections.sort(connections, connColumnInfo[getSortIndex(pageInfo, CONNECTIONS_TABLE_ID)].comparator);
      if (!getSortAsc(pageInfo, CONNECTIONS_TABLE_ID))
      {
        Collections.reverse(connections);
      }      
      
      // Fetch rest of component data
      int n = 0;
      row = null;
      
      String itemName = null;
      String itemType = null;
      String itemDesc = null;
      String itemDest = null;
      WebappJ2eeUrlSql sqlItem = null;
      WebappJ2eeUrlJDBCConnection connItem = null;
      Iterator i = connections.iterator();
      while(i.hasNext()){
        WebappJ2eeUrlJDBCConnection item = (WebappJ2eeUrlJDBCConnection) i.next();
        
        // Only items on the shown page are examined for selection. A connection on another page
        // never enters selectionList.
        if (n >= startIndex && n < endIndex) { // temporary filtering for paging
          row = new DictionaryData();
          Boolean selected = Boolean.FALSE;
          connectionsTableData.addItem( row );

          // Selection rules: submitted indices are page-relative, so they are compared against n
          // minus the page start.
          // With no submitted indices, the cached selection applies only when no selection event
          // happened. An event with nothing ticked selects none. On first view with no cache,
          // every row is selected.
          if (formsSelectionList != null && formsSelectionList.length > 0) { // if they clicked
            for (int x  = 0; x < formsSelectionList.length; x++) {
              // Form indices count from 0 within the page. With startIndex 10, a ticked index 2
              // matches n 12.
              if (formsSelectionList[x] == n - startIndex) {
                selected = Boolean.TRUE;
                break;
              }
            }
          } else {
            if (cachedSelectionList != null) {
              if (!selectionEvent) {
                if (cachedSelectionList.contains(item))
                  selected = Boolean.TRUE;
                else 
                  selected = Boolean.FALSE;
              } else { // where selectionEvent && no formsSelectionList
                selected = Boolean.FALSE;
              }
            } else { // initially, no cachedSelectionList either
              selected = Boolean.TRUE;
            }
          }
            
          // Selected items are collected in display order. The caller uses this list to filter SQL
          // statements.
          if (selected.booleanValue() == true) {
            selectionList.add(item);
          }
          
          row.put("selected", selected);
        
          row.put(ITEM_NAME, item.getShortConnectString(pageInfo));
          row.put(ITEM_DESC, item.getConnectString(pageInfo));
          row.put(ITEM_DEST, WebappURLPerfDetailsData.getDetailsLink(pageInfo, urlObject, item.getType(), item.getKey()));
          row.put(SCHEMA, item.getSchema(pageInfo));
          row.put(RANK, new FormattedNumber(pageInfo, item.getPercentOfRequest()));
          
          FormattedNumber totalTime = new FormattedNumber(pageInfo, item.getTotalTimePerHit());          
          
          FormattedNumber exclusiveTime = new FormattedNumber(pageInfo, item.getComponentTimePerHit());
          FormattedNumber calloutTime = new FormattedNumber(pageInfo, item.getSubComponentTimePerHit());

          row.put(INVOCATIONS, new FormattedNumber(pageInfo, item.getInvocationsPerHit()));

          row.put(TOTAL_TIME, totalTime);
          row.put(EXCLUSIVE_TIME, exclusiveTime);
          row.put(CALLOUT_TIME, calloutTime);
        }
        n++;
      }

      // Replaces the cached selection with this page's result, so the next request without a form
      // submit shows the same ticks.
      pageSettings.connSelectionList = selectionList;
      
      setSortState(pageInfo, CONNECTIONS_TABLE_ID);

      // Set only when rows exist, so getConnectionsColumnHeaderData returns null otherwise.
      connectionsTableInfo = 
        new DictionaryData(CONNECTIONS_TABLE_DATA, connectionsTableData); 
      
        // Return both the full list and the selected list.
      return new ArrayList[] {connections, selectionList};

    }
   
  }
  
  /**
   * A sort event on this table takes the column from the request's "value". Otherwise the cached
   * index is used, or the table's default. The result is written back to pageSettings so later
   * requests keep it.
   */
  private int getSortIndex(PageInfo pageInfo, String tableId)
  {
    int sortIndex = 0;
    Map queryParams = pageInfo.getQueryParams();
    
    // Checks "source" only after "event" equals "sort". A sort event without "source" would fail
    // here.
    if (queryParams.get("event") != null 
        && queryParams.get("event").equals("sort")
        && queryParams.get("source").equals(tableId)) { 
      sortIndex = Integer.parseInt( (String) queryParams.get("value"));
    }
    else
    {
      // Any id other than the connections id is treated as the details table.
      if (tableId.equals(CONNECTIONS_TABLE_ID)) {
        if (pageSettings.connSortIndex != null)
          sortIndex = pageSettings.connSortIndex;
        else
          sortIndex = DEFAULT_CONNECTIONS_TABLE_SORT_IDX;        
      }
      else
      {      
        if (pageSettings.detailsSortIndex != null)
          sortIndex = pageSettings.detailsSortIndex;
        else
          sortIndex = DEFAULT_DETAILS_TABLE_SORT_IDX;
      }
    }   
    
    // Repeated calls in one request return the same index, since the request is unchanged and the
    // write only restores that value.
    if (tableId.equals(CONNECTIONS_TABLE_ID))
      pageSettings.connSortIndex = new Integer(sortIndex);
    else
      pageSettings.detailsSortIndex = new Integer(sortIndex);
    return sortIndex;
  }
  
  /**
   * Decides sort direction for a table. It requires that table's ColumnInfo array to already be
   * built, because the default comes from the column's ascending flag.
   */
  private boolean getSortAsc(PageInfo pageInfo, String tableId)
  {      
    // Called first so the chosen index is also recorded in pageSettings. It also supplies the
    // column whose default direction applies.
    int idx = getSortIndex(pageInfo, tableId);
    boolean sortAsc = false;
    Map queryParams = pageInfo.getQueryParams();
          
    //  Store last sort state for this table.
    if (queryParams.get("event") != null 
        && queryParams.get("event").equals("sort") 
        && queryParams.get("source").equals(tableId)) { 
      // With a sort event, the "state" parameter decides. "descending" yields true, any other
      // value false, and a missing state uses the column's default.
      String sortState = (String) queryParams.get( "state" );
      if (sortState == null)
      {
        //  Default sort state.
        if (tableId.equals(DETAILS_TABLE_ID))
          sortAsc = detailsColumnInfo[idx].ascending;
        else
          sortAsc = connColumnInfo[idx].ascending;
        
      }
      else if (sortState.equals( "descending" ))
        sortAsc = true;
      else
        sortAsc = false;
    } else {
      // Without a sort event the cached direction wins, then the column default. Only the branch
      // for this table's id runs.
      if (tableId.equals(CONNECTIONS_TABLE_ID)) {
        if (pageSettings.connSortAsc != null)
          sortAsc = pageSettings.connSortAsc;
        else
          sortAsc = connColumnInfo[idx].ascending;
            }
      if (tableId.equals(DETAILS_TABLE_ID)) {
        if (pageSettings.detailsSortAsc != null)
          sortAsc = pageSettings.detailsSortAsc;
        else
          sortAsc = detailsColumnInfo[idx].ascending;
      }
    }                
    // Stored so the next request without a sort event keeps the same direction.
    if (tableId.equals(CONNECTIONS_TABLE_ID))
      pageSettings.connSortAsc = new Boolean(sortAsc);
    else
      pageSettings.detailsSortAsc = new Boolean(sortAsc);
      
    return sortAsc;
  }
    
  /**
   * Copies the current sort index and direction onto the table data. The details and connection
   * tables each need this after their rows exist.
   */
  private void setSortState(PageInfo pageInfo, String tableId)
  {     
    if (tableId.equals(DETAILS_TABLE_ID))
      detailsTableData.setSortState( getSortIndex(pageInfo, tableId), getSortAsc(pageInfo, tableId));
    else
      connectionsTableData.setSortState(getSortIndex(pageInfo, tableId), getSortAsc(pageInfo, tableId));
  }
  
  
  /** Return the List of the names of the columns that the jsp should use in
   *  rendering.
   */
  public DataObjectList getColumnHeaderData( )
  {
    // detailsTableInfo is set only when the details table has rows, so this returns null for an
    // empty table.
    if (detailsTableInfo != null) {
      GenDataObjectList tableData = (GenDataObjectList) detailsTableInfo.selectValue ( null , "tableData" );
      return tableData.getColumnData();
    }
    else {
      return null;
    }
  }
  
  /**
   * Built once per instance on first call. It holds eight entries in the same order as
   * detailsColumnInfo: text for name, data source, type and cigar, and number format for the four
   * numeric columns.
   */
  public DataObjectList getColumnFormats()
  {
    if (columnFormatsData == null)
    {
      DictionaryData column;
      columnFormatsData = new GenDataObjectList( false );

      column = new DictionaryData();
      column.put( "columnDataFormat", "textFormat" ); // name
      column.put( "width", "25%" );
      columnFormatsData.addItem( column );

      column = new DictionaryData();
      column.put( "columnDataFormat", "textFormat" ); // data source
      column.put( "width", "15%" );
      columnFormatsData.addItem( column );

      column = new DictionaryData();
      column.put( "columnDataFormat", "textFormat" ); // type
      column.put( "width", "15%" );
      columnFormatsData.addItem( column );

      column = new DictionaryData();
      column.put( "columnDataFormat", "numberFormat" ); // % request
      column.put( "width", "10%" );
      columnFormatsData.addItem( column );

      column = new DictionaryData();
      column.put( "columnDataFormat", "numberFormat" ); // # invocations
      column.put( "width", "10%" );
      columnFormatsData.addItem( column );

      column = new DictionaryData();
      column.put( "columnDataFormat", "numberFormat" ); // exclusive time
      column.put( "width", "10%" );
      columnFormatsData.addItem( column );

      column = new DictionaryData();
      column.put( "columnDataFormat", "numberFormat" ); // callout time
      column.put( "width", "10%" );
      columnFormatsData.addItem( column );

      column = new DictionaryData();
      column.put( "columnDataFormat", "textFormat" ); // cigar
      column.put( "width", "20%" );
      columnFormatsData.addItem( column );
    }
    return columnFormatsData;
  }
  
  /**
   * Returns null unless the connections table was built with at least one connection.
   */
  public DataObjectList getConnectionsColumnHeaderData()
  {
    if (connectionsTableInfo != null) {
      GenDataObjectList tableData = (GenDataObjectList) connectionsTableInfo.selectValue ( null , CONNECTIONS_TABLE_DATA);
      return tableData.getColumnData();
    }
    else {
      return null;
    }    
    
  }
  
  /**
   * Built once on first call. Its six entries follow connColumnInfo's order: data source, schema,
   * then four numeric columns.
   */
  public DataObjectList getConnectionsColumnFormats()
  {
    if (connectionsColumnFormatsData == null)
    {
      DictionaryData column;
      connectionsColumnFormatsData = new GenDataObjectList( false );

      column = new DictionaryData();
      column.put( "columnDataFormat", "textFormat" ); // data source
      column.put( "width", "25%" );
      connectionsColumnFormatsData.addItem( column );
      
      column = new DictionaryData();
      column.put( "columnDataFormat", "textFormat" ); // schema
      column.put( "width", "15%" );
      connectionsColumnFormatsData.addItem( column );
      
      column = new DictionaryData();
      column.put( "columnDataFormat", "numberFormat" ); // % request
      column.put( "width", "10%" );
      connectionsColumnFormatsData.addItem( column );
      
      column = new DictionaryData();
      column.put( "columnDataFormat", "numberFormat" ); // connects per request
      column.put( "width", "10%" );
      connectionsColumnFormatsData.addItem( column );
      
      column = new DictionaryData();
      column.put( "columnDataFormat", "numberFormat" ); // connect time
      column.put( "width", "10%" );
      connectionsColumnFormatsData.addItem( column );
      
      column = new DictionaryData();
      column.put( "columnDataFormat", "numberFormat" ); // SQL time
      column.put( "width", "10%" );
      connectionsColumnFormatsData.addItem( column );      

    }
    return connectionsColumnFormatsData;
  }
  
  /**
   * Compute the average data to be used in the (non-primary) component summary.
   * This data is the average of the data, computed from the list of primary
   * components.
   * <p>
   * UI Bean Classes: Table, StyledText, Spacer
   */
  private void createSummaryDataSection(PageInfo pageInfo, WebappJ2eeUrl urlObject, ArrayList sqlItems)
    throws ServletException
  {
    // Reset first so every early return below leaves the summary hidden.
    haveSummary = Boolean.FALSE;
    
    // sqlItems may be null when the details table was empty. It is passed as is to
    // getSummaryMetrics along with detailBy.
    if (urlObject == null) return;
    
    // Use same summary computation logic for SQL connections and all other type.
    Object[][] metrics = urlObject.getSummaryMetrics(pageInfo, detailBy, sqlItems);
    
    // Number of metrics provided
    if (metrics == null || metrics.length == 0) return;

    RowLayoutBean rowLayout = null;
    CellFormatBean cellFormat = null;
    StyledTextBean styledText = null;
    SpacerBean spacer = null;

    summarySection = new TableLayoutBean();

    rowLayout = new RowLayoutBean();
    summarySection.addIndexedChild(rowLayout);
    
    // Metrics are laid out two per cell, top to bottom, with a 10-wide spacer after each cell.
    // With 5 metrics, cells hold pairs (0,1), (2,3) and then (4) alone.
    for (int i = 0; i < metrics.length; i += 2)
    {
      cellFormat = new CellFormatBean();
      cellFormat.setHAlign("left");
      cellFormat.setVAlign("top");
      rowLayout.addIndexedChild(cellFormat);
      
      TableLayoutBean metricTable = new TableLayoutBean();
      metricTable.addIndexedChild( createMetricRow(metrics[i]) );
      // Guards the last cell when the metric count is odd.
      if (i+1 < metrics.length)
        metricTable.addIndexedChild( createMetricRow(metrics[i+1]) );
      
      cellFormat.addIndexedChild(metricTable);
      
      spacer = new SpacerBean();
      spacer.setWidth("10");
      rowLayout.addIndexedChild(spacer);
    }
    
    // Set only after the whole layout is built.
    haveSummary = Boolean.TRUE;
  }
 
  
  /**
   * Builds the connections summary the same way as createSummaryDataSection, from metrics computed
   * for "jdbcConn" over the full connection list. A null urlObject, a null list or empty metrics
   * leave it hidden.
   */
  private void createConnectionsSummaryDataSection(PageInfo pageInfo, WebappJ2eeUrl urlObject, ArrayList connections)
    throws ServletException
  {
    
    haveConnectionsSummary = Boolean.FALSE;
    
    if (urlObject == null) return;
    
    // Use same summary computation logic for SQL connections and all other type.
    if (connections == null) return;
    
    // The metrics describe every connection of the URL, not only the selected ones.
    Object[][] metrics = urlObject.getSummaryMetrics(pageInfo, "jdbcConn", connections);
    
    // Number of metrics provided
    if (metrics == null || metrics.length == 0) return;

    RowLayoutBean rowLayout = null;
    CellFormatBean cellFormat = null;
    StyledTextBean styledText = null;
    SpacerBean spacer = null;

    connectionsSummarySection = new TableLayoutBean();

    rowLayout = new RowLayoutBean();
    connectionsSummarySection.addIndexedChild(rowLayout);
    
    for (int i = 0; i < metrics.length; i += 2)
    {
      cellFormat = new CellFormatBean();
      cellFormat.setHAlign("left");
      cellFormat.setVAlign("top");
      rowLayout.addIndexedChild(cellFormat);
      
      TableLayoutBean metricTable = new TableLayoutBean();
      metricTable.addIndexedChild( createMetricRow(metrics[i]) );
      if (i+1 < metrics.length)
        metricTable.addIndexedChild( createMetricRow(metrics[i+1]) );
      
      cellFormat.addIndexedChild(metricTable);
      
      spacer = new SpacerBean();
      spacer.setWidth("10");
      rowLayout.addIndexedChild(spacer);
    }    
    
   haveConnectionsSummary = Boolean.TRUE;
  }  
  /**
   * Lays out one metric as a right-aligned prompt cell and a non-wrapping value cell, each
   * followed by an 8-wide spacer.
   */
  private RowLayoutBean createMetricRow(Object[] metric)
  {
    RowLayoutBean rowLayout = null;
    CellFormatBean cellFormat = null;
    StyledTextBean styledText = null;
    SpacerBean spacer = null;

    rowLayout = new RowLayoutBean();
    rowLayout.setVAlign("top");
      
    // A null or empty metric gives an empty row, so the pairing in the callers still works.
    if (metric == null || metric.length == 0) return rowLayout;

    cellFormat = new CellFormatBean();
    cellFormat.setHAlign("right");
    rowLayout.addIndexedChild(cellFormat);
        
    styledText = new StyledTextBean();
    styledText.setStyleClass("OraPromptText");
    // Element 0 is the prompt text. The cast assumes getSummaryMetrics supplies Strings.
    styledText.setText((String)metric[0]);
    cellFormat.addIndexedChild(styledText);
        
    spacer = new SpacerBean();
    spacer.setWidth("8");
    rowLayout.addIndexedChild(spacer);
        
    cellFormat = new CellFormatBean();
    cellFormat.setWrappingDisabled(true);
    rowLayout.addIndexedChild(cellFormat);
        
    styledText = new StyledTextBean();
    styledText.setStyleClass("OraDataText");
    // Element 1 is the value text. A metric with fewer than two elements would fail here.
    styledText.setText((String)metric[1]);
    cellFormat.addIndexedChild(styledText);
        
    spacer = new SpacerBean();
    spacer.setWidth("8");
    rowLayout.addIndexedChild(spacer);    
    
    return rowLayout;    
  }
    
  
  public String getUrl()
  {
    return url;
  }
  
  public String getPageHeader()
  {
    return pageHeader;
  }  
  

  public String getCorrelateLink() {
    return correlateLink;
  }

  public String getProcessingDetailsLink()
  {
    return processingDetailsLink;
  }
  
  public String getServletDetailsLink()
  {
    return servletDetailsLink;
  }
  
  public String getJspDetailsLink()
  {
    return jspDetailsLink;
  }
  
  public String getJdbcDetailsLink()
  {
    return jdbcDetailsLink;
  }
  
  public String getEjbDetailsLink()
  {
    return ejbDetailsLink;
  }

  public String getServletLabel()
  {
    return servletLabel;
  }
  
  public String getJspLabel()
  {
    return jspLabel;
  }
  
  public String getJdbcLabel()
  {
    return jdbcLabel;
  }
  
  public String getEjbLabel()
  {
    return ejbLabel;
  }
  
  public String getOtherLabel()
  {
    return otherLabel;
  }
  
  
  public String getServletChip()
  {
    return servletChip;
  }
  
  public String getJspChip()
  {
    return jspChip;
  }
  
  public String getJdbcChip()
  {
    return jdbcChip;
  }
  
  public String getEjbChip()
  {
    return ejbChip;
  }
  
  public String getOtherChip()
  {
    return otherChip;
  }
  
  public SimpleChartDataSource getUrlResponseBarDataSource() 
  {
    return urlResponseBarDataSource;
  }
  
  public EmChartImageMapDataSource getUrlResponseBarImageMap()
  {
    return urlResponseBarImageMap;
  }
  
  public UINode getBarChartLegend()
  {      
    return barChartLegend;
  }
    
  public UINode getCigarComponent()
  {
    return cigarComponent;
  }
  
  public Boolean getHaveSummary()
  {
    return haveSummary;
  }
  
  public UINode getSummarySection()
  {
    return summarySection;
  }

  public Boolean getHaveConnectionsSummary()
  {
    return haveConnectionsSummary;
  }
  
  public UINode getConnectionsSummarySection()
  {
    return connectionsSummarySection;
  }
  
  public String getHits()
  {
    // A missing URL object shows "0". Otherwise the total hit count is formatted with 0 passed as
    // the third argument.
    return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getTotalHits(), 0);
  }
  
  public String getAvgTime()
  {
    return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgTime());
  }
  
  public String getAvgServletTime()
  {
    return (_urlObject == null) ? "0" :  WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgServletTime());
  }
  
  public String getAvgJspTime()
  {
    return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgJSPTime());
  }
  
  public String getAvgJdbcTime()
  {
    return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgJDBCTime());
  }
  
  public String getAvgEjbTime()
  {
    return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgEJBTime());
  }
  
  public String getAvgOtherTime()
  {
    return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgOtherTime());
  }
    
  public String getAvgServletExecs()
  {
    return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgServletCount());
  }

  public String getAvgJspExecs()
  {
    return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgJSPCount());
  }

  public String getAvgEjbExecs()
  {
    return (_urlObject == null) ? "0" : WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgEJBCount());
  }
  
  public ListDataObjectList getTimeSliceChoiceData()
  {
    return timeSliceChoiceData;
  }
  
  public ListDataObjectList getComponentChoiceData()
  {
    return componentChoiceData;
  }
  
  /**
   * Position in componentChoiceData as computed by prepareComponentChoices. "$ALL$" selects 4.
   */
  public int getComponentChoiceSelection()
  {
    return componentChoiceSelection;
  }
  
  public String getDetailsHeader()
  {
    return detailsHeader;
  }
  
  public DataObjectList getDetailsTableData()
  {
    return detailsTableData;
  }
  
  public UINode getDetailsTableLegend()
  {
    return detailsTableLegend;
  }
  
  public DataObjectList getConnectionsTableData()
  {
    return connectionsTableData;
  }
  
  public String getConnectionsHeader()
  {
    return connectionsHeader;
  }
  
  public Boolean getShowConnectionsTable()
  {
    return showConnectionsTable;
  }
  
  public Boolean getShowCalloutDetails()
  {
    return showCalloutDetails;
  }
  
  /**
   * One-based start row of the details page last used or requested, paired with
   * getDetailsTableBlockSize for the pager.
   */
  public int getDetailsTableValue()
  {
    return detailsTableValue;
  }
  
  public int getDetailsTableMaxValue()
  {
    return detailsTableMaxValue;
  }
  
  public int getDetailsTableBlockSize()
  {
    return detailsTableBlockSize;
  }
  public int getConnTableValue()
  {
    return connTableValue;
  }
  
  public int getConnTableMaxValue()
  {
    return connTableMaxValue;
  }
  
  public int getConnTableBlockSize()
  {
    return connTableBlockSize;
  }
  public Boolean getShowMaxRowsMessage()
  {
    return showMaxRowsMessage;
  }
  
  public String getMaxRowsMessage()
  {
    return maxRowsMessage;
  }
  
  // Page state kept in the cache between requests.
  class PageSettings
  {
    /**
     * With detailBy and url, this identifies which page state the cached object belongs to.
     * getCachedPageSettings discards the object when any of the three differs.
     */
    String timeContextId;
    String url;
    String detailBy;
    /**
     * Null means no saved details position. prepareConnectionsTableData sets it to null so the
     * details table restarts at row 1.
     */
    Integer detailsValue;
    Integer detailsSize;
    Integer detailsSortIndex;
    Boolean detailsSortAsc;
    Integer connValue;
    Integer connSize;
    Integer connSortIndex;
    Boolean connSortAsc;
    /**
     * Connections ticked on the last shown connections page. It is compared by contains against
     * the freshly fetched connection objects.
     */
    ArrayList connSelectionList;
  };
  
}
