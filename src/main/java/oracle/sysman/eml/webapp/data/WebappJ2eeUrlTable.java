/*
 * Builds the data behind a J2EE URL performance page for a web application. The page has a paged,
 * sortable table of URLs, each row with hits, average processing time and a stacked chart of time
 * per component, plus a component choice list and links. The constructor first loads a
 * PageSettings record from the request cache and drops it if any query input differs or a refresh
 * is asked for. It then fills the table, the choice list and the header, and finally stores the
 * settings back. PageSettings carries fetched rows, the legend, and paging and sort state between
 * requests, so paging and sorting reuse earlier results instead of querying again.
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
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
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
 * Holds one page's worth of prepared values; the getters below are read after the constructor has
 * run, and each field stays at its default when prepareUrlTableData returns early.
 */
public class WebappJ2eeUrlTable implements WebappConstants
{
    private static final Category s_log = Category
            .getInstance(WebappJ2eeUrlTable.class);

    // Global data objects
    private PageSettings pageSettings;
    // Page Data
    private String pageHeader;
    /**
     * Set to "true" only at the very end of prepareUrlTableData, so any early return (data error
     * or no rows) leaves it "false".
     */
    private String j2eeURLData;
    /**
     * Filled either from a data access exception message or from getCollectionStatus when no rows
     * came back; null when the table was built.
     */
    private String noJ2eeURLDataMessage;
    private GenDataObjectList urlTableData;
    private DictionaryData urlTableInfo;
    private GenDataObjectList columnFormatsData;
    private UINode urlTableLegend;
    private ListDataObjectList componentChoiceData;
    private int componentChoiceSelection;
    private boolean showSelectColumn;
    private String showAllUrls;
    private String applyURIFilterLink;
    /**
     * Three states: "error" when fetching failed for any reason other than NO_J2EE_CONTAINERS,
     * "false" when it failed with that reason, and "true" once rows were fetched or found in the
     * cache.
     */
    private String j2eeMembers = "false";
    private String confOC4JLink = null;

    /**
     * The 1-based position of the first shown row. For example, a value of 26 with a block size of
     * 25 shows rows 26 to 50, since the start offset is the value minus one.
     */
    private int urlTableValue;
    private int urlTableMaxValue;
    /**
     * Set to a fixed 25 on each successful request; it is also the block size given to a freshly
     * built GenDataObjectList.
     */
    private int urlTableBlockSize;
    /**
     * Two layouts: five columns when allUrls is false and eight when it is true.
     * createColumnFormats builds formats in the same positional order.
     */
    private ColumnInfo[] urlColumnInfo;
    private int minHits;
    /**
     * Left null when prepareUrlTableData returns before the max-rows check; otherwise TRUE or
     * FALSE.
     */
    private Boolean showMaxRowsMessage;
    private String maxRowsMessage;

    /**
     * Column positions in the five-column layout; getSortIndex uses the same numbers as literals
     * for its defaults.
     */
    private static final int URL_COL_IDX = 0;
    private static final int HITS_COL_IDX = 1;
    private static final int PROCESS_TIME_COL_IDX = 2;
    private static final int SELECT_COLUMN_TIME_COL_IDX = 3;
    private static final int CIGAR_COL_IDX = 4;

    private static final int URLDATA_URLIDX = 0;
    private static final int URLDATA_SERVLETIDX = 1;
    private static final int URLDATA_JSPIDX = 2;
    private static final int URLDATA_EJBIDX = 3;
    private static final int URLDATA_JDBCIDX = 4;

    // std url data columns names
    protected static final String URL = "url"; // short version of url
    /**
     * Row keys for the link target and the full URL, stored beside the shortened URL kept under
     * URL.
     */
    private static final String URL_DEST = "urlDest";
    private static final String URL_DESC = "urlDesc";
    protected static final String HITS = "hits";
    protected static final String PROCESS_TIME = "processTime";
    protected static final String SELECT_COLUMN_TIME = "selectColumn";
    protected static final String CIGAR = "cigar";

    /**
     * Row limit passed to getJ2eeUrls when not showing all URLs; when showing all, 0 is passed
     * instead.
     */
    private static final int TOP_URL_COUNT = 10;
    /**
     * Table id compared with the "source" query parameter, so that goto and sort events from other
     * tables on the page are ignored here.
     */
    private static final String URL_TABLE_ID = "urlTableId";
    
    public WebappJ2eeUrlTable(PageInfo pageInfo, Webapp webapp, String timeBy, WebappTimeContext timeContext, 
                             int minHitsVal, boolean allUrls, boolean refresh)
                             throws ServletException, IOException
    {
        // Extra parameter that limits the configuration link to the oc4j component type.
        HashMap params = new HashMap(1);
        params.put("compType", "oc4j");
        confOC4JLink = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
        showAllUrls = HomeUtil.getPageLink("webapp/webappAllJ2EEURLs", pageInfo);
        applyURIFilterLink = HomeUtil.getPageLink("webapp/filterUri", pageInfo);
        // Stored before the cache lookup so the getter returns the same threshold that was used to
        // validate the cached settings.
        minHits = minHitsVal;

        // Screen data
        getCachedPageSettings(pageInfo, webapp, timeBy, timeContext, allUrls, minHits, refresh);
        // Must run after getCachedPageSettings because it reads and writes pageSettings;
        // setCachedPageSettings runs last so the paging and sort state updated here is saved.
        prepareUrlTableData(pageInfo, webapp, timeBy, timeContext, allUrls, minHits, refresh);
        prepareComponentChoices(pageInfo, timeBy);
        pageHeader = getPageHeader(pageInfo);
        setCachedPageSettings(pageInfo, webapp);
    }

    
     /**
      * The timeBy value arrives here as filter, so the raw string, including "$ALL$", is what is
      * stored and compared, not the null-mapped filter used for the query.
      */
     private void getCachedPageSettings(PageInfo pageInfo, Webapp webapp, String filter, WebappTimeContext timeContext, 
                                         boolean allUrls, int minHits, boolean refresh)
     {
        // The lookup is skipped for a null webapp, leaving pageSettings null so a fresh record is
        // built below.
        if (webapp != null)
            pageSettings = (PageSettings) CacheHelper.getCachedObject(pageInfo.getServletContext(), 
                                                  pageInfo.getServletRequest(), getCachedPageSettingsKey(webapp));

        // A refresh throws away any cached record, which forces a new fetch because the new record
        // has no urlTableData.
        if (refresh)
            pageSettings = null;

        // make sure cached version is correct
        if (pageSettings != null &&  ((pageSettings.allUrls != allUrls) ||
                (! pageSettings.timeContextId.equals(timeContext.getId())) ||
                (! pageSettings.webapp.equals(webapp.getName())) ||
                (! (filter == null ? pageSettings.filter == null : filter.equals(pageSettings.filter))) ||
                (pageSettings.minHits != minHits)))
            pageSettings = null;

        if (pageSettings == null)
        {
            // A new record starts with no table data and null paging and sort fields.
            // prepareUrlTableData therefore refetches, and sortUrlData treats the next call as the
            // first sort.
            pageSettings = new PageSettings();
            pageSettings.timeContextId = timeContext.getId();
            pageSettings.allUrls = allUrls;
            pageSettings.webapp = webapp.getName();
            pageSettings.filter = filter;
            pageSettings.minHits = minHits;
            pageSettings.urlTableData = null;
            pageSettings.urlTableLegend = null;
            pageSettings.maxRowsReached = false;
        }
     }

     /**
      * The key ignores the webapp and is always the PageSettings class name, so one slot is
      * shared; a record for a different webapp fails the name check above and is replaced.
      */
     private String getCachedPageSettingsKey(Webapp webapp)
     {
         return PageSettings.class.getName();
     }
     
     private void setCachedPageSettings(PageInfo pageInfo, Webapp webapp)
     {
         // Nothing is cached without a webapp, which mirrors the skipped lookup in
         // getCachedPageSettings.
         if (webapp == null)
             return;
         
         CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), 
                                     getCachedPageSettingsKey(webapp), pageSettings, 300000L);
     }
     
     /**
      * Static so callers can get the localized header without building the table.
      */
     public static String getPageHeader(PageInfo pageInfo)
     {
         return WebappStr.getMessage(pageInfo, "ALL_J2EE_URLS_PAGE_HEADER");
     }
    
     // Prepare the Component Choice list
    private void prepareComponentChoices(PageInfo pageInfo, String timeBy)
    {
        // Builds one choice per component type, then "hits" and then "$ALL$" (total time). The
        // selection index is the position of the entry whose value equals timeBy, and it stays 0
        // when none match.
        componentChoiceData = new ListDataObjectList();
        int i=0;
        for(i=0; i< WebappJ2eeUrlComponent.COMPONENT_TYPES.length; ++i)
        {
            String type = WebappJ2eeUrlComponent.COMPONENT_TYPES[i];
            String typeChoice = WebappStr.getMessage(pageInfo, "ITEM_TIME_NOUNITS",
                                      new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, type) });
            WebappUtil.addChoiceItem(componentChoiceData, typeChoice, type);
            
            if (type.equals(timeBy))
                 componentChoiceSelection = i;
        }

        // After the loop, i equals the number of component types, so the hits entry has that
        // index. With four types, hits is at 4 and total time is at 5, which is why i is
        // incremented before the total entry.
        WebappUtil.addChoiceItem(componentChoiceData, WebappStr.getMessage(pageInfo, "HITS"), HITS);
        if (HITS.equals(timeBy))
            componentChoiceSelection = i;
        ++i;
        WebappUtil.addChoiceItem(componentChoiceData, WebappStr.getMessage(pageInfo, "TOTAL_TIME"), "$ALL$");
        if ("$ALL$".equals(timeBy))
            componentChoiceSelection = i;
        
    }

    private void prepareUrlTableData(PageInfo pageInfo, Webapp webapp, String timeBy, WebappTimeContext timeContext, 
                                     boolean allUrls, int minHits, boolean refresh) throws ServletException, IOException
    {
        // Both flags are reset first, so an early return leaves a consistent "no data" state.
        j2eeMembers = "false";
        // Set default value for j2eeURLData in case we return early due to an error
        j2eeURLData = "false";
        noJ2eeURLDataMessage = null;

        // either null or some data item name
        String filter = timeBy;
        // A null or "$ALL$" timeBy queries without a component filter; "hits" and component names
        // are passed through unchanged.
        if(timeBy == null || timeBy.equals("$ALL$"))
           filter = null;

        ArrayList topUrls = null;
        WebappJ2eeUrlList topUrlList = null;
        WebappDataAccessException daEx = null;
        boolean useCached = true;
        boolean maxRowsReached = false;

        // Rows are fetched only when the settings record has no cached table; otherwise the cached
        // list and its maxRowsReached flag are reused.
        if (pageSettings.urlTableData == null)
        {
            useCached = false;
            try
            {
                if(allUrls) 
                    topUrlList = webapp.getJ2eeUrls(pageInfo, filter, timeContext, 0, minHits, refresh);  // get all urls  
                else 
                    topUrlList = webapp.getJ2eeUrls(pageInfo, filter, timeContext, TOP_URL_COUNT, minHits, refresh);
                
                topUrls = topUrlList.urlsList;
                maxRowsReached = topUrlList.maxRowsReached;
            }
            catch(WebappDataAccessException dae)
            {
                daEx = dae;
            }      

            // On failure the exception message becomes the no-data message. The method returns
            // before j2eeMembers is set to "true", leaving "false" or "error".
            if (daEx != null)
            {
                noJ2eeURLDataMessage = daEx.getMessage();
                if(! daEx.getReason().equals("NO_J2EE_CONTAINERS"))
                {
                    j2eeMembers = "error";
                }
                return;
            }
        }
        else
        {
            maxRowsReached = pageSettings.maxRowsReached;
        }

        j2eeMembers = "true";

        // The empty check applies only to freshly fetched rows; a cached table was built from a
        // non-empty fetch.
        if ((! useCached) && (topUrls == null || topUrls.size() == 0))
        {
            noJ2eeURLDataMessage = getCollectionStatus(pageInfo, webapp, timeContext);
            return;
        }
        
        // The max-rows message uses the localized URL-count header as the item label.
        if (maxRowsReached)
        {
            showMaxRowsMessage = Boolean.TRUE;
            maxRowsMessage = SearchUtil.getMaxRowsExceededMsg(pageInfo.getServletContext(), 
                                                              pageInfo.getServletRequest(), 
                                                              WebappStr.getMessage(pageInfo, "NUMBER_OF_URLS_HDR"), false);
        }
        else
            showMaxRowsMessage = Boolean.FALSE;
        
        urlTableBlockSize = 25;
        // The row count comes from the fetched list when fresh, or from the cached list's getMax
        // when reused.
        if (! useCached)
            urlTableMaxValue = topUrls.size();
        else
            urlTableMaxValue = pageSettings.urlTableData.getMax();
        

        urlTableValue = 1;
        int size = urlTableBlockSize;
        int start = 0;
        
        //Capture any Event / Range changes from the query map
        Map queryParams = pageInfo.getQueryParams();
        String event = (String) queryParams.get("event");
        // A goto event from this table takes the new position and block size from the query. For
        // example, value "26" and size "25" give start 25.
        if ("goto".equals(event) && queryParams.get("source").equals(URL_TABLE_ID))
        {
            urlTableValue = Integer.parseInt((String) queryParams.get("value"));
            size = Integer.parseInt((String) queryParams.get("size"));
            start = urlTableValue - 1;
        }
        else if(! ("sort".equals(event) && queryParams.get("source").equals(URL_TABLE_ID)) && pageSettings.urlTableValue != null)
        {
            //only sync with page settings when the request isn't the result of a sort
            urlTableValue = pageSettings.urlTableValue.intValue();
            size = pageSettings.urlTableSize.intValue();
            start = urlTableValue - 1;
        }
        
        int end = start + size;
        // The chosen position is saved so the next request without a goto event shows the same
        // block.
        pageSettings.urlTableValue = new Integer(urlTableValue);
        pageSettings.urlTableSize = new Integer(size);

        // if filter by a time type other than a hits request, then show the column menu header
        showSelectColumn = false;
        String selectColumnLabel = " ";
        // The extra column appears only for a component filter; "hits" and no filter hide it, and
        // its header names the filtered component.
        if (filter != null && ! filter.equals(HITS))
        {
            // Get current filter label for select column header
             showSelectColumn = true;
             String typeStr = WebappJ2eeUrlComponent.getTypeString(pageInfo, filter);
             selectColumnLabel = WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] { typeStr });
        }

        createColumnFormats(pageInfo, allUrls);

        urlColumnInfo = null;

        // Only the URL column is built with true as the third ColumnInfo argument, which
        // getSortAsc reads as the ascending default; all numeric columns default to descending.
        if(! allUrls)
        {
            urlColumnInfo = new ColumnInfo[] 
            {
                new ColumnInfo(WebappStr.getMessage(pageInfo, "URL_HDR"), WebappUtil.getComparator("url", true), true), 
                new ColumnInfo(WebappStr.getMessage(pageInfo, "HITS"), FormattedNumber.getComparator("hits"), false), 
                new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_PROCESSING_TIME"), 
                               FormattedNumber.getComparator("processTime"), false), 
                new ColumnInfo(selectColumnLabel, FormattedNumber.getComparator("selectColumn"), false), 
                new ColumnInfo(WebappStr.getMessage(pageInfo, "PROCESSING_TIME_BREAKDOWN"), FormattedNumber.getComparator("processTime"), false), 
            };
        }
        else
        {
            // The all-URLs layout drops the single select column and adds one column per component
            // after the breakdown chart, each sorted on its own row key.
            urlColumnInfo = new ColumnInfo[] 
            {
                new ColumnInfo(WebappStr.getMessage(pageInfo, "URL_HDR"), WebappUtil.getComparator("url", true), true), 
                new ColumnInfo(WebappStr.getMessage(pageInfo, "HITS"), FormattedNumber.getComparator("hits"), false), 
                new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_PROCESSING_TIME"), 
                               FormattedNumber.getComparator("processTime"), false), 
                new ColumnInfo(WebappStr.getMessage(pageInfo, "PROCESSING_TIME_BREAKDOWN"), FormattedNumber.getComparator("processTime"), false), 

                new ColumnInfo(WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, "servlet") }), FormattedNumber.getComparator("servlet"), false), 
                new ColumnInfo(WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, "jsp") }), FormattedNumber.getComparator("jsp"), false), 
                new ColumnInfo(WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, "ejb") }), FormattedNumber.getComparator("ejb"), false),
                new ColumnInfo(WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbc") }), FormattedNumber.getComparator("jdbc"), false)
            };
        }

        // Prepare table data object containing url data
        if (useCached)
        {
            // Reusing the cached list also reuses its rows, chart cells and legend; only paging
            // and sort state change on this path.
            urlTableData = pageSettings.urlTableData;
            urlTableLegend = pageSettings.urlTableLegend;
        }
        else
        {
            urlTableData = new GenDataObjectList(true, urlTableBlockSize);

            urlTableData.setColumnInfo(urlColumnInfo);

            // Component labels are built with the same ITEM_TIME_NOUNITS message as the choice
            // list and serve both as legend entries and as tooltip prefixes.
            String cols[] = new String[WebappJ2eeUrlComponent.COMPONENT_TYPES.length];
            for(int x=0; x < WebappJ2eeUrlComponent.COMPONENT_TYPES.length; x++)
                cols[x] = WebappStr.getMessage(pageInfo, "ITEM_TIME_NOUNITS", new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, WebappJ2eeUrlComponent.COMPONENT_TYPES[x]) });  

            // One descriptor per row and per component, filled row by row through the counter n,
            // which stays in step with the iterator.
            EmChartImageMapItem cigarDescriptor[][] = new EmChartImageMapItem[topUrls.size()][cols.length];
            int n = 0;

            DictionaryData row = null;
            ArrayList cigarData = new ArrayList();
            ArrayList tmpData = new ArrayList();
            Iterator i = topUrls.iterator();

            while ( i.hasNext() )
            {
                WebappJ2eeUrl url = ((WebappJ2eeUrl) i.next());
                
                row = new DictionaryData();
                // Each row is added to the table before it is filled and is also kept in tmpData,
                // because its chart cell can only be set after the chart has been built from every
                // row.
                urlTableData.addItem(row);
                tmpData.add(row);
                
                row.put(URL, url.getShortURL());
                row.put(URL_DESC, url.getURL());

                //Add link to drill-down jsp
                String urlDetailLink = new StringBuffer()
                   .append(HomeUtil.getPageLink("webapp/webappURLPerfDetails", pageInfo))
                   .append("&").append("url").append("=")
                   .append(URLUtil.encode(url.getURL()))
                   .toString();
                // The drill-down link is the details page link with the full URL encoded into the
                // url parameter; chart segments extend it with detailBy.
                row.put(URL_DEST, urlDetailLink);
                
                // Add data for table
                row.put(HITS, new FormattedNumber(pageInfo, url.getTotalHits(), 0));
                row.put(PROCESS_TIME, new FormattedNumber(pageInfo, url.getAvgTime()));

                // Without a filter, the select column repeats the average total time. For "hits",
                // or any name not listed, no select-column value is put, which matches the hidden
                // column.
                if (! allUrls)  // a single component time column
                {
                    if (filter == null)  // add the total time
                        row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgTime()));
                    else if (filter.equals("servlet"))
                        row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgServletTime()));
                    else if (filter.equals("jsp"))
                        row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgJSPTime()));
                    else if (filter.equals("jdbc"))
                        row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgJDBCTime()));
                    else if (filter.equals("ejb"))
                        row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgEJBTime()));
                } else   // add columns for all components
                {
                    row.put("servlet", new FormattedNumber(pageInfo, url.getAvgServletTime()));
                    row.put("jsp", new FormattedNumber(pageInfo, url.getAvgJSPTime()));
                    row.put("jdbc", new FormattedNumber(pageInfo, url.getAvgJDBCTime()));
                    row.put("ejb", new FormattedNumber(pageInfo, url.getAvgEJBTime()));
                }
                
                // Segments 0 to 3 take the servlet, JSP, EJB and JDBC times in the same order as
                // cigarRow below, so each segment's tooltip label, value and link stay aligned.
                cigarDescriptor[n][0] = new EmChartImageMapItem(cols[0] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgServletTime()) + WebappStr.getMessage(pageInfo, "UNIT_MS"), 
                                                                urlDetailLink + "&" + "detailBy" + "=" + "servlet");

                cigarDescriptor[n][1] = new EmChartImageMapItem(cols[1] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgJSPTime()) + WebappStr.getMessage(pageInfo, "UNIT_MS"), 
                                                                urlDetailLink + "&" + "detailBy" + "=" + "jsp");

                cigarDescriptor[n][2] = new EmChartImageMapItem(cols[2] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgEJBTime()) + WebappStr.getMessage(pageInfo, "UNIT_MS"), 
                                                                urlDetailLink + "&" + "detailBy" + "=" + "ejb");

                cigarDescriptor[n][3] = new EmChartImageMapItem(cols[3] + ": " + WebappUtil.formatNumber(pageInfo, url.getAvgJDBCTime()) + WebappStr.getMessage(pageInfo, "UNIT_MS"), 
                                                                urlDetailLink + "&" + "detailBy" + "=" + "jdbc");

                double cigarRow[] = new double[] {url.getAvgServletTime(), url.getAvgJSPTime(), url.getAvgEJBTime(), url.getAvgJDBCTime()};
                cigarData.add(cigarRow);
                
                n++;
            }

            // The chart is built once from every row's four times; getCigar(n) then returns the
            // cell for row n.
            StackedCigar cigar = new StackedCigar(cigarData);
            ArrayList colList = new ArrayList();

            for ( int ci=0; ci < cols.length; ci++ )
                colList.add(new ChartLegendEntry(cols[ci], null, null));

            cigar.setColumns(colList);
            cigar.setSegmentDescriptors(cigarDescriptor);
            cigar.setColumnWidth(250);

            // The counter is reset so the second pass hands row n the chart cell built from the
            // nth cigarRow.
            n=0;
            // attach the cigar chart to each row
            for(Iterator tmpIterator=tmpData.iterator(); tmpIterator.hasNext();)
            {
                row = (DictionaryData) tmpIterator.next();
                row.put(CIGAR, cigar.getCigar(n));
                n++;
            }
            
            urlTableLegend = cigar.getLegend();
            // The rows, legend and max-rows flag are saved so later paging or sorting requests
            // with the same inputs skip the fetch.
            pageSettings.urlTableData = urlTableData;
            pageSettings.urlTableLegend = urlTableLegend;
            pageSettings.maxRowsReached = maxRowsReached;
        }
        
        // setStart uses the goto or restored offset computed above; otherwise start stays 0.
        urlTableData.setStart(start);
        // The list is wrapped under the "tableData" key, which getColumnHeaderData reads back.
        urlTableInfo = new DictionaryData("tableData", urlTableData);
        // Sorting runs after setStart and after the paging state is saved, and it reads the same
        // query parameters.
        sortUrlData(pageInfo, showSelectColumn, timeBy);
        j2eeURLData = "true";
    }

    // Explain why no url data exists (data at a lower aggregate level, or collection state)
    private String getCollectionStatus(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext) 
                                throws ServletException, IOException
    {
        // Data found at a lower aggregation level takes priority over any collection-state
        // message.
        boolean nextLower = webapp.isE2EDataInLowerAggregate(pageInfo, timeContext);
        if (nextLower)
            return WebappStr.getMessage(pageInfo, "AGG_DATA_AT_LOWER_LEVEL");

        // check for members with enabled collection
        Object[] targetArray = WebappE2EConfig.getCollectionSettings(pageInfo, webapp, "oc4j"); // only oc4j for now

        // Any collection enabled?
        boolean collEnabled = false;
        // Stops at the first target whose "collect" entry is TRUE. An empty array leaves
        // collEnabled false and yields the not-enabled message.
        for(int i=0; i < targetArray.length; ++i)
        {
            HashMap targMap = (HashMap) targetArray[i];
            Boolean collecting = (Boolean) targMap.get("collect");
            if (collecting.booleanValue())
            {
                collEnabled = true;
                break;
            }
        }

        if (collEnabled)
            return WebappStr.getMessage(pageInfo, "COLL_ON_NO_REPOS_DATA");
        else
            return WebappStr.getMessage(pageInfo, "COLL_NOT_ENABLED");
    }

    /**
     * Priority order: a sort event from this table, then the saved index, then a default based on
     * timeBy. For example, timeBy "jsp" with nothing saved gives 3, the select column. The result
     * is always written back to pageSettings.
     */
    private int getSortIndex(PageInfo pageInfo, String timeBy)
    {
        int sortIndex = 0;
        Map queryParams = pageInfo.getQueryParams();
        if(queryParams.get("event") != null && queryParams.get("event").equals("sort") && queryParams.get("source").equals(URL_TABLE_ID))
            sortIndex = Integer.parseInt((String) queryParams.get("value"));
        else if(pageSettings.urlTableSortIndex != null)
            sortIndex = pageSettings.urlTableSortIndex.intValue();
        else if("$ALL$".equals(timeBy))
            sortIndex = 2;  //PROCESS_TIME_COL_IDX
        else if(HITS.equals(timeBy))
            sortIndex = 1;  //HITS_COL_IDX
        else
            sortIndex = 3;  //SELECT_COLUMN_TIME_COL_IDX
        pageSettings.urlTableSortIndex = new Integer(sortIndex);
        return sortIndex;
    }
    
    /**
     * Calls getSortIndex again to pick the column whose default direction applies, which also
     * rewrites the saved index with the same value.
     */
    private boolean getSortAsc(PageInfo pageInfo, String timeBy)
    {
        int idx = getSortIndex(pageInfo, timeBy);
        boolean sortAsc = false;
        
        Map queryParams = pageInfo.getQueryParams();
        if(queryParams.get("event") != null && queryParams.get("event").equals("sort") && queryParams.get("source").equals(URL_TABLE_ID))
        {
            // A sort event without a state uses the column's default. A state of "descending"
            // makes this sort ascending, and any other state makes it descending.
            String sortState = (String) queryParams.get("state");
            if(sortState == null)
            {
                sortAsc = urlColumnInfo[idx].ascending;
            }
            else if(sortState.equals("descending"))
            {
                sortAsc = true;
            }
            else
            {
                sortAsc = false;
            }
        }
        else if (pageSettings.urlTableSortAsc != null)
        {
            sortAsc = pageSettings.urlTableSortAsc.booleanValue();
        }
        else
        {
            sortAsc = urlColumnInfo[idx].ascending;
        }
        
        // The direction is saved, so later requests without a sort event keep the same order.
        pageSettings.urlTableSortAsc = new Boolean(sortAsc);
        return sortAsc;
    }
    
    //Sort the table on the first request or on a sort event; otherwise only restore the sort state.
    private void sortUrlData(PageInfo pageInfo, boolean showSelectColumn, String timeBy)
    {
        // The first-sort test must run before getSortAsc, because getSortAsc always sets
        // urlTableSortAsc; a fresh PageSettings record is what makes this true.
        boolean firstSort = false;
        if(pageSettings.urlTableSortAsc == null)
        {
            firstSort = true;
        }
        
        int sortColumnIndex = getSortIndex(pageInfo, timeBy);
        boolean sortAscending = getSortAsc(pageInfo, timeBy);
        
        String event = (String) pageInfo.getQueryParams().get("event");
        if(firstSort || (event != null && event.equals("sort") && pageInfo.getQueryParams().get("source").equals(URL_TABLE_ID)))
        {
            // The list is reordered only on the first sort or on a sort event; otherwise the
            // cached list is not re-sorted and only its sort state is set for the headers.
            urlTableData.sort(sortColumnIndex, sortAscending);
        }
        else
        {
            urlTableData.setSortState(sortColumnIndex, sortAscending);
        }
    }

    // Getters

    public DataObjectList getColumnHeaderData()
    {
        // Returns null until a table has been prepared, since urlTableInfo is set only at the end
        // of a successful prepareUrlTableData.
        if (urlTableInfo != null)
        {
            GenDataObjectList tableData = (GenDataObjectList)urlTableInfo.selectValue(null, "tableData");
            return tableData.getColumnData();
        }
        
        return null;
    }

    /**
     * Produces five formats when allUrls is false and eight when it is true. The order matches
     * urlColumnInfo: URL text, hits, average time, optional select column, breakdown chart text,
     * then the four component columns.
     */
    private void createColumnFormats(PageInfo pageInfo, boolean allUrls)
    {
        columnFormatsData = new GenDataObjectList(false);
        DictionaryData column = new DictionaryData();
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
        
        if(! allUrls)
        {
        column = new DictionaryData();
        column.put("columnDataFormat", "numberFormat");
        column.put("width", "15%");
        columnFormatsData.addItem(column);
        }
        
        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        column.put("width", "30%");
        columnFormatsData.addItem(column);
        
        if (allUrls)
        {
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
            column.put("columnDataFormat", "numberFormat");
            column.put("width", "15%");
            columnFormatsData.addItem(column);
        }
    }
    public DataObjectList getColumnFormats()
    {
        return columnFormatsData;
    }

    public String getJ2eeURLData()
    {
        return j2eeURLData;
    }

    public String getNoJ2eeURLDataMessage()
    {
        return noJ2eeURLDataMessage;
    }

    public DataObjectList getUrlTableData()
    {
        return urlTableData;
    }

    public UINode getUrlTableLegend()
    {
        return urlTableLegend;
    }

    public ListDataObjectList getComponentChoiceData()
    {
        return componentChoiceData;
    }

    public int getComponentChoiceSelection()
    {
        return componentChoiceSelection;
    }

    public String getShowAllUrls()
    {
        return showAllUrls;
    }

    public String getApplyURIFilterLink()
    {
        return applyURIFilterLink;
    }

    public String getJ2eeMembers()
    {
        return j2eeMembers;
    }

    /**
     * Wraps the primitive flag as a Boolean object.
     */
    public Boolean getShowSelectColumn()
    {
        if (showSelectColumn)
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    }

    public String getPageHeader()
    {
        return pageHeader;
    }

    public String getConfOC4JDest(){
            return confOC4JLink;
    }

    public int getUrlTableValue() {
        return urlTableValue;
    }
    
    public int getUrlTableMaxValue()
    {
        return urlTableMaxValue;
    }
    
    public int getUrlTableBlockSize()
    {
        return urlTableBlockSize;
    }

    public int getMinHits()
    {
        return minHits;
    }

    public Boolean getShowMaxRowsMessage()
    {
        return showMaxRowsMessage;
    }

    public String getMaxRowsMessage()
    {
        return maxRowsMessage;
    }

    // local struct to hold page data as it currently exists for use recreating pages without
    // going to the db again.
    class PageSettings
    {
        /**
         * The first five fields are the inputs compared in getCachedPageSettings. maxRowsReached,
         * urlTableData and urlTableLegend hold fetched results. The four boxed fields hold paging
         * and sort state, where null means nothing has been saved yet.
         */
        String timeContextId;
        boolean allUrls;
        String webapp;
        String filter;
        int minHits;
        boolean maxRowsReached;
        GenDataObjectList urlTableData;
        UINode urlTableLegend;
        Integer urlTableValue;
        Integer urlTableSize;
        Integer urlTableSortIndex;
        Boolean urlTableSortAsc;
    }
}
