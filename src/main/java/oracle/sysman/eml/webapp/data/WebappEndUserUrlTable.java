/*
 * Builds the page data for a table of a web application's top end-user URLs, or its watch-list
 * URLs, and does all of the work in the constructor. The constructor first restores per-session
 * sort settings through CacheHelper. It then fills the rows, the time choices and a stacked cigar
 * chart, and finally stores the settings again, so loading must come before sorting and saving
 * must come after it. When data access fails or no URLs come back, a status message is set and the
 * table fields stay null. The getters hand the results to the page.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * Generates model data for the end user URL table
 */
public class WebappEndUserUrlTable
  implements WebappConstants
{

  // Lazily loaded class objects
  static Class endUserUrlTableClass;
  /**
   * Cached Class object for the inner PageSettings type, loaded on first use by
   * getCachedPageSettingsKey; its name is the prefix of the cache key.
   */
  static Class pageSettingsClass;

  /**
   * The logger's class is resolved through loadClass on first access and kept in
   * endUserUrlTableClass; if the class is missing, class initialisation fails with
   * NoClassDefFoundError.
   */
  private static final Category s_log = Category.getInstance(endUserUrlTableClass != null ? endUserUrlTableClass : (endUserUrlTableClass = loadClass("oracle.sysman.eml.webapp.data.WebappEndUserUrlTable")));

  /**
   * Per-session state restored in the constructor; the sort methods read and update its sort
   * column and order, and the constructor caches it again at the end.
   */
  private PageSettings pageSettings;

  private GenDataObjectList urlTableData;

  private DictionaryData urlTableInfo;

  private GenDataObjectList columnFormatsData;

  /**
   * Legend of the stacked cigar chart; it stays null when no URL rows were built.
   */
  private UINode urlTableLegend;

  private ListDataObjectList timeChoiceData;

  /**
   * Index into timeChoiceData of the selected choice: 0 is server time and 1 is total time,
   * following the order in which prepareTimeChoices adds them.
   */
  private int timeChoiceSelection;

  private boolean showSelectColumn;

  /**
   * Status string: "false" while loading or when no URLs were returned, "error" after a
   * data-access failure other than NO_WEBCACHE_MEMBERS, and "true" once the table is complete.
   */
  private String endUserURLData;

  /**
   * Message shown in place of the table; it stays null when URL data was found.
   */
  private String noEndUserURLDataMessage;

  private Boolean showEndUserLinks;

  private String confWebcacheLink = null;
  private boolean isWatchList;


  /**
   * Column positions in urlTableData; they follow the order of the ColumnInfo array in
   * prepareUrlTableData and of the entries in getColumnFormats, so all three must change together.
   * PROCESS_TIME_COL_IDX is also the default sort column.
   */
  private static final int URL_COL_IDX = 0;
  private static final int HITS_COL_IDX = 1;
  private static final int PROCESS_TIME_COL_IDX = 2;
  private static final int SELECT_COLUMN_TIME_COL_IDX = 3;
  private static final int CIGAR_COL_IDX = 4;

  /**
   * Keys of each row's DictionaryData; the column comparators look values up by these same keys.
   */
  protected static final String URL = "url";
  private static final String URL_DEST = "urlDest";
  private static final String URL_DESC = "urlDesc";
  private static final String VISIT_URL_ICON = "visitUrlIcon";
  protected static final String HITS = "hits";
  protected static final String PROCESS_TIME = "processTime";
  protected static final String SELECT_COLUMN_TIME = "selectColumn";
  protected static final String CIGAR = "cigar";
  /**
   * Filter values that choose which time fills the select column; SERVER_TIME is also the value of
   * the first time choice.
   */
  private static final String CLIENT_TIME = "client";
  private static final String SERVER_TIME = "server";

  /**
   * Compared with the request's "source" parameter to tell whether a sort event was meant for this
   * table.
   */
  private static final String EUM_TABLE_ID = "endUserUrlTableId";
  private static final String WATCHLIST_TABLE_ID = "watchListUrlTableId";


  public WebappEndUserUrlTable(PageInfo pageInfo_p, Webapp webapp_p, String timeBy_p,
                                                 WebappTimeContext timeContext_p, boolean isWatchList_p)
    throws ServletException, IOException
  {
    // Must be set before prepareUrlTableData runs, because that method picks the sort table id
    // from this field.
    isWatchList = isWatchList_p;

    // Create the url that will be displayed to configure webcache
    HashMap params = new HashMap(1);
    // The web cache component type is the only query parameter of the configuration link.
    params.put("compType", "oracle_webcache");
    confWebcacheLink = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo_p, params);

    // Sorting inside prepareUrlTableData reads these settings, so they must be loaded first;
    // setCachedPageSettings saves them only after sorting has updated them.
    getCachedPageSettings(pageInfo_p, webapp_p, timeContext_p, isWatchList_p);

    prepareUrlTableData(pageInfo_p, webapp_p, timeContext_p, timeBy_p, isWatchList_p);

    prepareTimeChoices(pageInfo_p, timeBy_p);

    setCachedPageSettings(pageInfo_p, webapp_p, isWatchList_p);
  }


  /**
   * Looks up PageSettings in the request cache under the key for the watch-list flag. Cached
   * settings are dropped if they were saved for another time context or webapp, and in that case
   * fresh settings are created. For example, settings cached for time context A are discarded when
   * the page now shows context B, so the sort falls back to the default column.
   */
  private void getCachedPageSettings(PageInfo pageInfo_p, Webapp webapp_p,
                                     WebappTimeContext timeContext_p, boolean isWatchList_p)
  {
    // first check if we have something cached
    if (webapp_p != null)
    {
      pageSettings = (PageSettings)CacheHelper.getCachedObject(pageInfo_p.getServletContext(), pageInfo_p.getServletRequest(),
                                                                getCachedPageSettingsKey(webapp_p, isWatchList_p));
    }
    if (pageSettings != null &&
        (!pageSettings.timeContextId.equals(timeContext_p.getId()) ||
         !pageSettings.webapp.equals(webapp_p.getName())))
    {
      // cached object is for a different time or webapp, so ignore it
      pageSettings = null;
    }

    if (pageSettings == null)
    {
      pageSettings = new PageSettings();
      pageSettings.timeContextId = timeContext_p.getId();
      pageSettings.webapp = webapp_p.getName();
    }
  }

  /**
   * The key is the PageSettings class name followed by ":true" or ":false", so the watch-list
   * table and the end-user table keep separate settings; the webapp is not part of the key, which
   * is why getCachedPageSettings compares the webapp name.
   */
  private String getCachedPageSettingsKey(Webapp webapp_p, boolean isWatchList_p)
  {
    return
      (pageSettingsClass != null ? pageSettingsClass : (pageSettingsClass = loadClass("oracle.sysman.eml.webapp.data.WebappEndUserUrlTable$PageSettings")))
      .getName() + ":" + isWatchList_p;
  }


  private void setCachedPageSettings(PageInfo pageInfo_p, Webapp webapp_p,
                                     boolean isWatchList_p)
  {
    // Do not cache anything if there is no webapp available
    if (webapp_p == null)
      return;

    // The timeout 5*60*1000 is 300000 ms, which is five minutes.
    CacheHelper.setCachedObject(pageInfo_p.getServletContext(), pageInfo_p.getServletRequest(),
                                getCachedPageSettingsKey(webapp_p, isWatchList_p), pageSettings, 5*60*1000L);
  }


  /**
   * Choices are added server time first, then total time. timeChoiceData is created here before
   * the choices are added. Both branches test "$ALL$", so the selection
   * is 1 for "$ALL$" and stays 0 for any other value.
   */
  private void prepareTimeChoices(PageInfo pageInfo_p, String timeBy_p)
  {
    timeChoiceData = new ListDataObjectList();

    { // scope
      // add choices in contextual order
      String label = WebappStr.getMessage(pageInfo_p, "SERVER_TIME");
      WebappUtil.addChoiceItem(timeChoiceData, label, SERVER_TIME);
      if ("$ALL$".equals(timeBy_p))
        timeChoiceSelection = 0;
    }

    { // scope
      String label = WebappStr.getMessage(pageInfo_p, "TOTAL_TIME");
      WebappUtil.addChoiceItem(timeChoiceData, label, "$ALL$");
      if ("$ALL$".equals(timeBy_p))
        timeChoiceSelection = 1;
    }
  }



  private void prepareUrlTableData(PageInfo pageInfo_p, Webapp webapp_p,
                                   WebappTimeContext timeContext_p, String timeBy_p, boolean isWatchList_p)
    throws ServletException, IOException
  {
    // Defaults for the early-return paths; they become "true" and TRUE only after the whole table
    // has been built.
    endUserURLData = "false";
    showEndUserLinks = Boolean.FALSE;
    noEndUserURLDataMessage = null;

    // Null stands for total time; any other value names the time to show in the select column.
    String filter = !"$ALL$".equals(timeBy_p) ? timeBy_p : null;

    ArrayList topUrls = null;

    WebappDataAccessException daEx = null;
    try
    {
      // Both lists are read for the same time context: the watch-list URLs for a watch-list table,
      // otherwise the top end-user URLs.
      if (!isWatchList_p)
      {
       topUrls = webapp_p.getEndUserUrls(pageInfo_p, timeContext_p);
      } else
      {
        topUrls = webapp_p.getWatchListUrls(pageInfo_p, timeContext_p);
      }
    }
    catch (WebappDataAccessException dae)
    {
      daEx = dae;
    }
    // A data-access failure ends preparation and shows its message; with reason
    // NO_WEBCACHE_MEMBERS, endUserURLData stays "false" instead of "error", so the page shows the
    // message without flagging an error.
    if (daEx != null)
    {
      noEndUserURLDataMessage = daEx.getMessage();
      if (!daEx.getReason().equals("NO_WEBCACHE_MEMBERS"))
        endUserURLData = "error";
      return;
    }

    // With no URLs, getCollectionStatus explains why, and urlTableData, urlTableInfo and the
    // legend stay null.
    if (topUrls==null || topUrls.size()==0)
    {
      noEndUserURLDataMessage = getCollectionStatus(pageInfo_p, webapp_p, timeContext_p);
      return;
    }

    // The select column always shows server time
    filter = "server";

    showSelectColumn = false;

    // A single space is the header when the filter matches no label.
    String selectColumnName = " ";
    if (filter != null)
    {
      showSelectColumn = true;

      if (filter.equals("server"))
      {
        selectColumnName = WebappStr.getMessage(pageInfo_p, "AVERAGE_SERVER_TIME");
      }
    }

    urlTableData = new GenDataObjectList();

    // One ColumnInfo per column index constant, in the same order; the URL column uses
    // WebappUtil's comparator and the numeric columns use FormattedNumber comparators keyed by the
    // row keys.
    ColumnInfo[] columns =
      { new ColumnInfo(WebappStr.getMessage(pageInfo_p, "URL_HDR"),
                       WebappUtil.getComparator(URL, true), true),
        new ColumnInfo(WebappStr.getMessage(pageInfo_p, "SAMPLES"),
                       FormattedNumber.getComparator(HITS), false),
        new ColumnInfo(WebappStr.getMessage(pageInfo_p, "AVG_RESPONSE_TIME"),
                       FormattedNumber.getComparator(PROCESS_TIME), false),
        new ColumnInfo(selectColumnName,
                       FormattedNumber.getComparator(SELECT_COLUMN_TIME), false),
        new ColumnInfo(WebappStr.getMessage(pageInfo_p, "RESPONSE_TIME_DETAILS"),
                       FormattedNumber.getComparator(SELECT_COLUMN_TIME), false)
      };
    urlTableData.setColumnInfo(columns);

    // Build cigar bar
    String[] cigarColumns =
      new String[]{ WebappStr.getMessage(pageInfo_p, "AVERAGE_SERVER_TIME"),
                    WebappStr.getMessage(pageInfo_p, "AVG_RESPONSE_TIME") };

    // One row of segment descriptors per URL and one entry per cigar segment, filled at position
    // rowCount in the loop below.
    EmChartImageMapItem[][] descriptor =
      new EmChartImageMapItem[topUrls.size()][cigarColumns.length];

    int rowCount = 0;
    DictionaryData row = null;
    ArrayList rowCigars = new ArrayList();
    ArrayList rows = new ArrayList();
    // Shared link parameters; queryName and dispName are overwritten for each URL before its
    // detail link is built.
    HashMap params = new HashMap();
    params.put("metric", "latency");
    params.put("pageType", timeContext_p.getSelectedContext());
    params.put("objType", "byUrl");
    params.put("statType", "showPerf");

    for (Iterator it = topUrls.iterator(); it.hasNext(); )
    {
      WebappEndUserURL url = (WebappEndUserURL)it.next();

      // Each row goes both into urlTableData and into rows, so the cigar pass below finds rows in
      // the same order as rowCigars.
      row = new DictionaryData();
      urlTableData.addItem(row);
      rows.add(row);

      row.put(URL, url.getShortURL());
      row.put(URL_DESC, url.getURL());

      params.put("queryName", url.getQueryString());
      params.put("dispName", url.getURL());
      row.put(URL_DEST,
              HomeUtil.getUIXPageLink("monitoring/userPerfDetail", pageInfo_p, params, null));
      // The URL's query string is used twice: as queryName in the detail link and as the row's
      // analyzeCompKey.
      row.put("analyzeCompKey", url.getQueryString());

      row.put(VISIT_URL_ICON, getVisitUrlImage(pageInfo_p, url));

      // Hit counts are formatted with 0 decimal places.
      row.put(HITS, new FormattedNumber(pageInfo_p, url.getHitCount(), 0));
      row.put(PROCESS_TIME, new FormattedNumber(pageInfo_p, url.getAvgTime()));

      // Fills the select column with the time that matches the filter: total, client or server.
      if (filter == null)
      {
        row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo_p, url.getAvgTime()));
      }
      else if (filter.equals(CLIENT_TIME))
      {
        row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo_p, url.getAvgClientTime()));
      }
      else if (filter.equals(SERVER_TIME))
      {
        row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo_p, url.getAvgServerTime()));
      }

      // Fill info on segments
      descriptor[rowCount][0] =
        new EmChartImageMapItem(cigarColumns[0] + ": " +
                                WebappUtil.formatNumber(pageInfo_p, url.getAvgServerTime()) +
                                WebappStr.getMessage(pageInfo_p, "UNIT_SEC"),
                                null);

      // The second segment's tooltip is built like the first: label, ": ", the time formatted by
      // WebappUtil, and the seconds unit.
      descriptor[rowCount][1] =
        new EmChartImageMapItem(cigarColumns[1] + ": " +
                                WebappUtil.formatNumber(pageInfo_p, url.getAvgTime()) +
                                WebappStr.getMessage(pageInfo_p, "UNIT_SEC"),
                                null);

      // Fill info on data
      double[] rowData =
        new double[]{ url.getAvgServerTime(), url.getAvgClientTime() };

      // Each bar stacks average server time and then average client time, the same order as
      // cigarColumns and the chips array.
      rowCigars.add(rowData);

      ++rowCount;
    }

    // Chip 0, the overlay color, goes with the first segment and its legend entry, and chip 1 goes
    // with the second.
    String[] chips = new String[2];
    chips[0] = ChartColorTable.getDefault().getOverlayColorChip(0);
    chips[1] = ChartColorTable.getDefault().getColorChip(0);

    StackedCigar cigar = new StackedCigar(rowCigars);

    ArrayList columnNames = new ArrayList();
    for ( int i = 0; i < cigarColumns.length; i++ )
    {
      columnNames.add(new ChartLegendEntry(cigarColumns[i], null, null, chips[i]));
    }
    cigar.setColumns(columnNames);
    cigar.setSegmentDescriptors(descriptor);
    cigar.setSegmentColorChips(chips);
    cigar.setColumnWidth(250);

    // Second pass: cigars can only be taken once the StackedCigar holds every row, and rowCount
    // restarts at 0 so that row i gets the cigar built from rowCigars entry i.
    rowCount = 0;
    for (Iterator it = rows.iterator(); it.hasNext(); )
    {
      row = (DictionaryData)it.next();

      row.put(CIGAR, cigar.getCigar(rowCount++));
    }

    // Stores the table under the "tableData" key, which getColumnHeaderData reads back.
    urlTableInfo = new DictionaryData("tableData", urlTableData);

    urlTableLegend = cigar.getLegend();

    // Sorting runs only after every row has its cigar, so each bar stays attached to its row.
    if (isWatchList)
    {
      sortUrlData(pageInfo_p, WATCHLIST_TABLE_ID);
    }
    else
    {
      sortUrlData(pageInfo_p, EUM_TABLE_ID);
    }

    endUserURLData = "true";
    showEndUserLinks = Boolean.TRUE;

  }


  /**
   * Chooses one of three messages and returns the first that applies: data exists at a lower
   * aggregation level; collection is on but the repository has no data; or no web cache target has
   * collection enabled.
   */
  private String getCollectionStatus(PageInfo pageInfo_p, Webapp webapp_p,
                                     WebappTimeContext timeContext_p)
    throws ServletException, IOException
  {
    // Find out if end user data exists at a lower aggregation level
    boolean dataAtLowerLevel = webapp_p.isEUMDataInLowerAggregate(pageInfo_p, timeContext_p);
    if (dataAtLowerLevel)
    {
      return WebappStr.getMessage(pageInfo_p, "WC_AGG_DATA_AT_LOWER_LEVEL");
    }

    // Figure out if any collection is enabled
    Object[] targetArray =
      WebappE2EConfig.getCollectionSettings(pageInfo_p, webapp_p, "oracle_webcache");
    boolean collEnabled = false;
    // Stops at the first target map whose "collect" flag is true.
    for (int i=0; i<targetArray.length; i++)
    {
      HashMap targMap = (HashMap)targetArray[i];
      Boolean collecting = (Boolean)targMap.get("collect");
      if (collecting)
      {
        collEnabled = true;
        break;
      }
    }
    if (collEnabled)
    {
      return WebappStr.getMessage(pageInfo_p, "WC_COLL_ON_NO_REPOS_DATA");
    }

    // There is no data in repository and no collection is enabled
    return WebappStr.getMessage(pageInfo_p, "WC_COLL_NOT_ENABLED");
  }


  /**
   * Builds a link that opens the URL's fully qualified address in a new window; its content is the
   * gotopage image under the web application's context path, and the URL is the image's short
   * description.
   */
  protected final static UINode getVisitUrlImage(PageInfo pageInfo_p,
                                                 WebappEndUserURL url_p)
  {
    LinkBean imgLink = new LinkBean();
    imgLink.setTargetFrame("_blank");
    imgLink.setDestination(url_p.getFullyQualifiedURL());

    ImageBean img = new ImageBean();
    img.setSource(pageInfo_p.getServletRequest().getContextPath() + "/images/gotopage.gif");
    img.setShortDesc(url_p.getFullyQualifiedURL());

    imgLink.addIndexedChild(img);

    return imgLink;
  }


  /**
   * Takes the column from a sort event aimed at tableId, otherwise the cached column, otherwise
   * PROCESS_TIME_COL_IDX, and writes the result back to pageSettings. For example, event=sort,
   * source=endUserUrlTableId and value=1 sorts by hits and remembers 1; a non-numeric value throws
   * NumberFormatException.
   */
  private int getSortIndex(PageInfo pageInfo_p, String tableId)
  {
    int sort;
    Map params = pageInfo_p.getQueryParams();

    if (params.get("event") != null &&
        params.get("event").equals("sort") &&
        params.get("source").equals(tableId))
    {
      // sort on requested column
      sort = Integer.parseInt((String)params.get("value"));
    }
    else
    {
      // Otherwise sort on current column or a default column
      if (pageSettings.urlTableSortIndex != null)
      {
        sort = pageSettings.urlTableSortIndex.intValue();
      }
      else
      {
        sort = PROCESS_TIME_COL_IDX;
      }
    }
    pageSettings.urlTableSortIndex = new Integer(sort);
    return sort;
  }


  /**
   * Finds the sort order the same way as getSortIndex: from the "state" parameter of this table's
   * sort event, otherwise the cached flag, otherwise false; the result is saved to pageSettings.
   */
  private boolean getSortAsc(PageInfo pageInfo_p, String tableId)
  {
    getSortIndex(pageInfo_p, tableId);

    boolean sortAsc;
    Map params = pageInfo_p.getQueryParams();

    if (params.get("event") != null &&
        params.get("event").equals("sort") &&
        params.get("source").equals(tableId))
    {
      // sort on requested column
      String state = (String)params.get("state");
      if (state == null) // default sort state
      {
        sortAsc = false;
      }
      else
      {
        sortAsc = state.equals("descending");
      }
    }
    else
    {
      // Otherwise sort on current column or a default column
      if (pageSettings.urlTableSortAsc != null)
      {
        sortAsc = pageSettings.urlTableSortAsc.booleanValue();
      }
      else
      {
        sortAsc = false;
      }
    }
    pageSettings.urlTableSortAsc = new Boolean(sortAsc);
    return sortAsc;
  }


  /**
   * If a sort order was already cached and the request is not a sort event for this table, only
   * the sort state is recorded on the list; on the first sort or a new sort event, the data is
   * reordered.
   */
  private void sortUrlData(PageInfo pageInfo_p, String tableId)
  {
    // Read before getSortIndex and getSortAsc fill urlTableSortAsc, so it tells whether any sort
    // order had been cached before this request.
    boolean isFirstSort = pageSettings.urlTableSortAsc == null;

    int sortCol = getSortIndex(pageInfo_p, tableId);
    boolean sortAsc = getSortAsc(pageInfo_p, tableId);

    String event = (String)pageInfo_p.getQueryParams().get("event");
    if (!isFirstSort &&
        (event == null ||
         !event.equals("sort") ||
         !pageInfo_p.getQueryParams().get("source").equals(tableId)))
    {
      // sort to comply with current column and order (from cached getXXX)
      urlTableData.setSortState(sortCol, sortAsc);
    }
    else
    {
      // sort because of new request
      urlTableData.sort(sortCol, sortAsc);
    }
  }



  /**
   * Per-session settings kept in the request cache; timeContextId and webapp identify what they
   * belong to, and the sort fields stay null until the first sort.
   */
  class PageSettings
  {
    String timeContextId;
    String webapp;
    Integer urlTableSortIndex;
    Boolean urlTableSortAsc;
  }


  /**
   * Reads the table back from the "tableData" entry and returns its column headers, or null when
   * no table was built.
   */
  public DataObjectList getColumnHeaderData()
  {
    if (urlTableInfo != null)
    {
      GenDataObjectList tableData =
        (GenDataObjectList)urlTableInfo.selectValue(null, "tableData");
      return tableData.getColumnData();
    }

    return null;
  }


  /**
   * Get column data for formatting
   */
  public DataObjectList getColumnFormats()
  {
    // Built once and then reused; the five entries line up with the column index constants: text
    // for the URL, three numbers, and text for the details column.
    if (columnFormatsData == null)
    {
      columnFormatsData = new GenDataObjectList(false);
      DictionaryData column = null;

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "40%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "15%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "15%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "15%");
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "30%");
      columnFormatsData.addItem(column);
    }

    return columnFormatsData;
  }


  public String getEndUserURLData()
  {
    return endUserURLData;
  }


  public String getNoEndUserURLDataMessage()
  {
    return noEndUserURLDataMessage;
  }


  public Boolean getShowEndUserLinks()
  {
    return showEndUserLinks;
  }


  /**
   * Turns the primitive flag into a Boolean for the page model.
   */
  public Boolean getShowSelectColumn()
  {
    return showSelectColumn ? Boolean.TRUE : Boolean.FALSE;
  }


  public DataObjectList getUrlTableData()
  {
    return urlTableData;
  }


  public UINode getUrlTableLegend()
  {
    return urlTableLegend;
  }


  public ListDataObjectList getTimeChoiceData()
  {
    return timeChoiceData;
  }


  public int getTimeChoiceSelection()
  {
    return timeChoiceSelection;
  }


  /**
   * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError with the
   * same message.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Link built in the constructor to the URL configuration page for the web cache component type.
   */
  public String getConfWebcacheDest() {
    return confWebcacheLink;
  }
}
