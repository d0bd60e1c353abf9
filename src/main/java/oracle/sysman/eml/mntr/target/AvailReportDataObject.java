/*
 * Builds the data for a report that lists the member targets of a composite target, with each
 * one's current availability and the time it entered that state, and handles the page's sort,
 * navigation and refresh events. getAvailReportData runs the member query once per cache key and
 * keeps the rows in an AvailData inside a session cache entry named from the page properties. On
 * each render it sorts those rows and copies a window of at most 25 of them into a display list.
 * doSort and doGoto pass their choices to rendering through request attributes that sortData and
 * setupDisplayData read. doSort also clears the cached sort flag, and doRefresh resets the cache
 * entry, which is re-stored after every successful render.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class AvailReportDataObject
{
    /**
     * Used to log the generated SQL at debug level and any query failure before it is shown as an
     * error node.
     */
    private static final Category m_log = Category.getInstance(AvailReportDataObject.class);

  /**
   * Page property holding the search name; it is part of the cache key and is copied into the
   * returned data, but it plays no part in the SQL.
   */
  private static final String SEARCH_PROPERTY = "search";

  /**
   * Key under which setupSortingColumn stores each row's localized type label; it is also the name
   * of the type column, which sortData compares against to decide whether to fill that key.
   */
  private static final String TYPE_COLUMN = "typeName"; //column name for target type display name

  /**
   * Leaves everything unchanged and returns the same page.
   */
  public static EventResult doNull(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    return new EventResult(page);
  }

    /**
     * The navigation value is stored as the tableNavValue attribute for setupDisplayData; a
     * missing or blank value is ignored, so the display keeps the cached start row.
     */
    public static EventResult doGoto( BajaContext      ctx,
                                      Page             page,
                                      PageEvent        event) throws Throwable
    {
        HttpServletRequest req = ctx.getServletRequest();
        String value = event.getParameter("value"); //1..n or "all"
        if(value != null && value.trim().length() > 0)
            req.setAttribute("tableNavValue", value);

        return new EventResult(page);
    }

  /**
   * Marks the cached list for re-sorting and passes the requested column index and its current
   * direction to sortData through request attributes.
   */
  public static EventResult doSort(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    HttpServletRequest req = ctx.getServletRequest();
    HttpSession session = req.getSession();
    String value = event.getParameter("value");
    String state = event.getParameter("state");
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx, CacheManager.class.getName());
    String cachedObjectName =  getCachedObjectName(page);

    DictionaryData cachedObject = (DictionaryData) cacheMgr.getCachedObject(session, cachedObjectName);
    if(cachedObject != null){
      // With no cache entry nothing is reset, and the render re-queries; needRefreshData is then
      // true, so sortData applies the default sort and ignores the requested one.
      AvailData availData = (AvailData) cachedObject.selectValue(null, "availData");

      if(availData != null){
        // Clearing _sorted stops sortData from returning early on the cached list. Setting the
        // start to 0 makes setupDisplayData show the new order from the first row, because with no
        // navigation value it pages from start+1, which is 1.
        availData._sorted = false;
        availData._actualData.setStart(0);
      }
    }

    // value is a column index as text and state is that column's current direction; sortData
    // parses both.
    req.setAttribute("value", value);
    req.setAttribute("state", state);
    return new EventResult(page);
  }

  /**
   * Drops the cached rows for the current key and records a new search name, if one is given, as a
   * page property.
   */
  public static EventResult doRefresh(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    HttpSession session = ctx.getServletRequest().getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx, CacheManager.class.getName());
    String cachedObjectName =  getCachedObjectName(page);
    DictionaryData cachedObject = (DictionaryData) cacheMgr.getCachedObject(session, cachedObjectName);

    if(cachedObject != null){
      // The reset uses the key built from the properties as they were before the new search name
      // is set below.
      cacheMgr.resetCachedObject(session, cachedObjectName);
    }

    String searchName = event.getParameter("searchName");

    // Storing the trimmed name changes the cache key that getAvailReportData computes afterwards,
    // because getCachedObjectName includes the search property whenever it is non-empty.
    if (searchName != null)
        page.setProperty(SEARCH_PROPERTY, searchName.trim());

    return new EventResult(page);
  }


  /**
   * Builds the DataObject for the report: the title, an error or table node, the display rows and
   * columns, the navigation values, the form destination, the flag for the availability column,
   * and a max-rows message. The cached AvailData is reused when present; otherwise it is queried
   * and wrapped in a new cache object.
   */
  public static DataObject getAvailReportData(
          RenderingContext rctx,
          String ns,
          String name)
  {
      BajaContext                     ctx                    = BajaRenderingContext.getBajaContext(rctx);
      ServletContext                  odb                    = (ServletContext)ctx.getService(ServletContext.class, null);
      HttpServletRequest              req                    = ctx.getServletRequest();
      HttpSession                     session                = req.getSession();
      Page                            page                   = BajaRenderingContext.getPage(rctx);
      Map                             contextMap             = ContextUtil.getContext(page);
      NLSUtil.getBundle(CommonResourceBundle.class.getName(), req);
      ResourceBundle mntrRB                                  = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);

      String target = page.getProperty("target");
      String type = page.getProperty("type");
      String curStatus = page.getProperty("curStatus");
      String searchName = page.getProperty(SEARCH_PROPERTY);
      String recursive = page.getProperty("recursive");

      DictionaryData doData = new DictionaryData();

      String sql = null;
      // Direct members only when recursive is "false", otherwise all nested members
      if (recursive != null && recursive.equals("false"))
      {
        // The two statements differ only in the membership source: the direct membership table
        // here and the flattened group view in the else branch. The two placeholders are the
        // composite target name and type, which getActualData binds.
        sql = "SELECT tgt.target_name, tgt.target_type, " +
                "      tgt.target_name as display_name, tgt.type_display_name, " +
                "      avail.current_status, avail.start_collection_timestamp " +
                " FROM mgmt_target_memberships mem, mgmt_targets tgt, mgmt_current_availability avail" +
                " WHERE mem.composite_target_name = ?" +
                "   AND mem.composite_target_type = ?" +
                "   AND mem.member_target_guid = tgt.target_guid" +
                "   AND tgt.target_guid = avail.target_guid";
      } 
      else
      {
        // Hierarchy
        sql = "SELECT tgt.target_name, tgt.target_type, " +
              "      tgt.target_name as display_name, tgt.type_display_name, " +
              "      avail.current_status, avail.start_collection_timestamp " +
              " FROM mgmt$group_flat_memberships mem, mgmt_targets tgt, mgmt_current_availability avail" +
              " WHERE mem.composite_target_name = ?" +
              "   AND mem.composite_target_type = ?" +
              "   AND mem.member_target_guid = tgt.target_guid" +
              "   AND tgt.target_guid = avail.target_guid";
      }
      // Holds the parsed numeric status codes taken from curStatus.
      Vector statesVector = new Vector();
      StringBuffer availQualifications = new StringBuffer(" AND (");

      if (curStatus != null && !curStatus.trim().equals(""))
      {
        // Tokens are split on ';' or ','. For example, "1;0,x" yields 1 and 0, skips x, and builds
        // " AND (avail.current_status = 1 OR avail.current_status = 0)".
        StringTokenizer curStatusST = new StringTokenizer(curStatus, ";,");

        while (curStatusST != null && curStatusST.hasMoreTokens())
        {
          try
          {
            statesVector.addElement(new Integer(curStatusST.nextToken()));
          }
          catch ( NumberFormatException ne)
          //non-numeric states are skipped
          {

          }
        }

        for (int i = 0; i < statesVector.size(); i++)
        {
          Integer availState = (Integer)statesVector.elementAt(i);
          if(i != 0)
            availQualifications.append(" OR ");

          availQualifications.append("avail.current_status = " + availState);
        }
        availQualifications.append(")");
      }
      // The check uses the parsed codes, not curStatus, so a status list with only non-numeric
      // tokens leaves the query unfiltered instead of appending " AND ()".
      if(statesVector.size() > 0)
        sql += availQualifications;

      if(m_log.isDebugEnabled())
        m_log.debug(">>>>> sql: " + sql);

      //Judge if we need to show availability status column in the grid or not.
      //If the page is for availability categories, we do show it;
      //If it is for single state (eg. down), we don't show it in the grid.
      boolean showAvailColumn = true;
      // A single state, for example curStatus "0", hides the status column and adds that state's
      // label and its own "since" wording to the title.
      if(statesVector.size() == 1)
        showAvailColumn = false;

      //Availability Report Label String
      String reportLabelTitle = mntrRB.getString("AVAILABILITY_REPORT");
      //"Available Since" label for pages other then "All" state pages only
      String availSinceStr = mntrRB.getString("SINCE");
      if(!showAvailColumn)
      {
          // The vector holds exactly one element here.
          int state = ((Integer) statesVector.firstElement()).intValue();
          reportLabelTitle = reportLabelTitle + " - " + MetricUtil.getAvailabilityLabel(req, state);

          //"available since"
          availSinceStr = MntrUtil.getAvailableSinceLabel(req, state);
      }

      // Availability report title
      doData.put("header", reportLabelTitle);

      req.setAttribute("header", reportLabelTitle);

      doData.put("title", MntrUtil.getFormattedPageTitle(req, reportLabelTitle));

      // True only when this call queried fresh rows; sortData then applies the default sort and
      // skips any sort request.
      boolean needRefreshData = false;
      AvailData availData = null; //{actualList}

      Exception queryException = null;

      //Need to consider parameters here for caculator this name.
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx, CacheManager.class.getName());
      String cachedObjectName =  getCachedObjectName(page);
      // A cache hit reuses the AvailData as it was left, including its order, its sorted flag and
      // its start row.
      DictionaryData cachedObject = (DictionaryData) cacheMgr.getCachedObject(session, cachedObjectName);

      if(cachedObject != null){
          availData = (AvailData) cachedObject.selectValue(null, "availData");

      }else{

          try{

              needRefreshData = true;
              // If this throws, availData and cachedObject stay null, and the early return below
              // is taken before either one is used.
              availData = getActualData(odb, req, target, type, sql);

              cachedObject = new DictionaryData();
              cachedObject.put("availData", availData);
          }catch(Exception e){
              m_log.error(e.getMessage(), e);

              queryException = e;
          }
      }

      // The error node carries the exception text, and nothing is cached, so the next render tries
      // the query again.
      if(queryException != null)
      {
          //	ERROR occurs while querying table list, do not display the table

          doData.put("node", "errNode");
          doData.put("errMsg", queryException.toString());

          return doData;
      }

      //Table node
      doData.put("node", "okNode");

      // sort the actual list
      sortData(req, availData, availSinceStr, needRefreshData);

      //Set up the display list
      setupDisplayData(odb, req, contextMap, availData);

      // _actualData holds every fetched row, and _displayData holds only the rows for the current
      // window.
      GenDataObjectList actualList = availData._actualData;
      GenDataObjectList dataLst = availData._displayData;

      doData.put("row", dataLst);
      doData.put("column", dataLst.getColumnData());

      String anchorStr = "";
      //Handle table navigation if required
      if(actualList.getMax() > dataLst.getBlockSize())
      {
          // Navigation values are 1-based, so a start index of 25 is shown as the value 26, and
          // maxValue is the total row count.
          doData.put("blockSize", dataLst.getBlockSize() + "");

          String minValue = "1";
          String maxValue = actualList.getMax() + "";
          String value = (actualList.getStart()+1) + "";

          doData.put("minValue", minValue);
          doData.put("maxValue", maxValue);
          doData.put("value", value);

          //anchor
          anchorStr = "#table_top";
          doData.put("anchor", "table_top");

      }

      //destination for form
      StringBuffer sb = new StringBuffer();

      // The form posts back to the same page with its properties, plus the #table_top anchor when
      // navigation is shown.
      sb.append(BajaUtil.getServletContextPath(ctx, PageUtil.getDestination(page.getName(), page.getProperties(), null)));
      sb.append(anchorStr);

      doData.put("tableDestination", sb.toString());

      //set the search name for the page
      if (searchName != null)
          doData.put(SEARCH_PROPERTY, searchName);

      doData.put("showAvailColumn", showAvailColumn + "");

      // The flag is set when the query returned more rows than SearchUtil's limit, so the list is
      // truncated.
      if(availData._exceededMaxNumRows)
      {
          doData.put("exceededMaxNumRows", Boolean.TRUE);
          doData.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(odb, req, null, false));
      }

      // The entry is stored on every successful render, for a fresh query or a cache hit alike, so
      // changes made to availData here and by the events are kept.
      cacheMgr.setCachedObject(session, cachedObjectName, cachedObject, 300000L);

      return doData;
  }

  /**
   * Runs the member query and turns each row into a DictionaryData keyed by targetName,
   * targetType, typeDisplayName, currentStatusCode and optionally timeStampDate. It stops after
   * the configured maximum number of rows.
   */
  private static AvailData getActualData(ServletContext  odb,
                                         HttpServletRequest req,
                                         String   target,
                                         String type,
                                         String   sql) throws Exception
  {

      AvailData availData = new AvailData();

      // getting data for the page
      GenDataObjectList actualList = new GenDataObjectList(false);

      int targetCount = 0;
      // With a limit of 500, the 501st row raises targetCount to 501 and breaks the loop, so 500
      // rows are kept and the flag below becomes true.
      int maxNumRows = SearchUtil.getMaxNumRows(odb);

      //query to sysman schema
      ConnectionService   ecConn                = (ConnectionService)ServiceUtil.getService(odb, ConnectionService.class.getName());
      Connection          conn                  = null;
      PreparedStatement   stmt                  = null;
      ResultSet           rs                    = null;

      Exception queryExp = null;

      try
      {
          conn = ecConn.getConnection(req);

          stmt = conn.prepareStatement(sql);

          if(target != null && type != null)
          {
              stmt.setString(1, target);
              stmt.setString(2, type);
          }

          rs = stmt.executeQuery();

          String aTarget = null;
          String aTargetType = null;
          String aTypeDisplayName = null;
          int currentStatus = -1;
          Timestamp timeStampDate = null;

          // Column indexes are looked up once by name, before the loop.
          int targetColIdx = rs.findColumn("target_name");
          int targetTypeColIdx = rs.findColumn("target_type");
          rs.findColumn("display_name");
          int typeDisplayNameColIdx = rs.findColumn("type_display_name");
          int statusColIdx = rs.findColumn("current_status");
          int timestampColIdx = rs.findColumn("start_collection_timestamp");

          while (rs.next())
          {
              targetCount++;

              if(targetCount > maxNumRows)
                  break; //put in a limit so that we don't get 2G of data

              DictionaryData aRow = new DictionaryData();

              aTarget = rs.getString(targetColIdx);

              aTargetType = rs.getString(targetTypeColIdx);

              aTypeDisplayName = rs.getString(typeDisplayNameColIdx);

              // By JDBC rules getInt returns 0 for SQL NULL. The code is stored as a string, which
              // setupDisplayData parses back with Integer.parseInt.
              currentStatus = rs.getInt(statusColIdx);

              timeStampDate = rs.getTimestamp(timestampColIdx);

              aRow.put("targetName", aTarget);
              aRow.put("targetType", aTargetType);
              aRow.put("typeDisplayName", aTypeDisplayName);
              aRow.put("currentStatusCode", currentStatus + "");
              // Rows with a null timestamp get no timeStampDate key, so the display leaves their
              // date empty.
              if(timeStampDate != null)
                  aRow.put("timeStampDate", timeStampDate);

              actualList.addItem(aRow);
          }

          availData._actualData = actualList;
      }
      catch(Exception e)
      {
          // The exception is held so that the finally block closes the connection, statement and
          // result set before it is rethrown; _actualData is set only on success.
          queryExp = e;
      }
      finally
      {
          JDBCUtil.close(conn, stmt, rs);
      }

      if(queryExp != null)
              throw queryExp;

      availData._exceededMaxNumRows = targetCount > maxNumRows;

      return availData;
  }

  /**
   * Rebuilds the localized column definitions on every call, then picks one of three paths: the
   * default sort for freshly fetched data, no change when the cached list is already sorted, or a
   * sort driven by the request attributes that doSort sets.
   */
  private static void sortData(HttpServletRequest req, AvailData availData, String availSince, boolean needRefreshData)
  {
      //Comparators for the table columns
      TargetTypeComparator   m_targetTypeComparator           = new TargetTypeComparator();
      TargetNameComparator   m_targetNameComparator           = new TargetNameComparator();
      AvailabilityComparator m_targetAvailabilityComparator   = new AvailabilityComparator();
      TimestampComparator    m_availSinceComparator           = new TimestampComparator("timeStampDate");

      ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);

      GenDataObjectList actualList = availData._actualData;
      // set up the columns

      ColumnInfo[] columnInfo = new ColumnInfo[4];

      // Column indexes are 0 availability, 1 target name, 2 type and 3 available since; index 3,
      // the timestamp column, is the default sort column.
      columnInfo[0] = new ColumnInfo(mntrRB.getString("AVAIL"),  m_targetAvailabilityComparator, true);
      columnInfo[1] = new ColumnInfo(mntrRB.getString("TARGET"), m_targetNameComparator,         true);
      // The type column is named TYPE_COLUMN, a key that rows carry only after setupSortingColumn
      // fills it.
      columnInfo[2] = new ColumnInfo(TYPE_COLUMN, mntrRB.getString("TYPE"), m_targetTypeComparator, true);
      columnInfo[3] = new ColumnInfo(availSince, m_availSinceComparator, false);

      actualList.setColumnInfo(columnInfo);

      // sort the data

      //If we don't need refreshed the data, we will check if sort request exists in the request.
      if(needRefreshData)
      {
          //Default as sort by "availability shown" column descendingly
          actualList.sort(3, false);

          // The flag lets later renders of the cached list, such as navigation, keep this order
          // without sorting again.
          availData._sorted = true;

          return;
      }

      // This is reached with _sorted false only after doSort has cleared it.
      if(availData._sorted)
          return;

      //sort request sent
      String value = (String)req.getAttribute("value");
      String state = (String)req.getAttribute("state");

      if (value != null)
      {
          //Default as sort by "availability shown" column descendingly
          int parseInt = 3;
          try
          {
              // A non-numeric index falls back to column 3.
              parseInt = Integer.parseInt(value);
          }
          catch (NumberFormatException nfe)
          {
              parseInt = 3;
          }

          //If it is sort request to target type display name,
          //we need switch type name between target type and type display name
          String sortColumnName = actualList.getColumnName(parseInt);
          // Sorting by type compares the localized labels that setupSortingColumn writes into each
          // row.
          if(sortColumnName != null && sortColumnName.equals(TYPE_COLUMN))
              setupSortingColumn(req, actualList, sortColumnName);

          if (state != null && state.trim().length() > 0)
          {
              // Only the exact text "ascending" counts as ascending, so "ascending" leads to a
              // descending sort and any other non-blank state leads to an ascending one.
              boolean ascending = false;
              if (state.equals("ascending"))
              {
                  ascending = true;
              }

              // The state is the column's current one, which the sort turns round.
              actualList.sort(parseInt, !ascending);
          }
          else
          {
              // With no state, the direction is left to the single-argument sort.
              actualList.sort(parseInt);
          }
      }
      else
      {
          //Default as sort by "availability shown" column descendingly
          actualList.sort(3, false);
      }

      // This is set after any request-driven or default sort, so the order stays fixed until
      // doSort clears it again.
      availData._sorted = true;
  }

    /**
     * Set up the display value as type display name
     * so the list can be sorted by it.
     *
     * @param req
     * @param actualDataList
     * @param sortColumnName
     */
    private static void setupSortingColumn(
            HttpServletRequest  req,
            GenDataObjectList   actualDataList,
            String              sortColumnName)
    {
        //Case 1 sorted by target type
        if(sortColumnName.equals(TYPE_COLUMN))
        {
            // Caches one label per target type, so the localized lookup runs once per distinct
            // type; a non-null localized label replaces the typeDisplayName from the database.
            HashMap typeNameMap = new HashMap();

            for (int i = 0; i < actualDataList.getMax(); i++)
            {
                DictionaryData data = (DictionaryData) actualDataList.getActualItem(i);

                String targetType = (String) data.selectValue(null, "targetType");
                String typeLabel = (String) typeNameMap.get(targetType);
                if (typeLabel == null)
                {
                    typeLabel = (String) data.selectValue(null, "typeDisplayName");
                    String localizedTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(req, targetType);

                    typeLabel = (localizedTypeLabel == null)? typeLabel : localizedTypeLabel;
                    typeNameMap.put(targetType, typeLabel);
                }

                // The label is written into the cached actual row itself, so it is kept for later
                // renders.
                data.put(TYPE_COLUMN, typeLabel);
            }
        }
    }

    /**
     * Builds a new display list on each call, copying the column info and sort state of the actual
     * list. It then picks the window of rows from the navigation value and converts each row into
     * name, type label, homepage link, status icon and formatted date.
     */
    private static void setupDisplayData(
            ServletContext      odb,
            HttpServletRequest  req,
            Map                 contextMap,
            AvailData           availData)
    {
        Locale                  clientLocale = NLSUtil.getClientLocale(req);
        IntegrationManager.getInstance(odb);

        // set up the actual data list
        GenDataObjectList actualDataList = availData._actualData;

        // set up the data for current page
        GenDataObjectList curPageLst = new GenDataObjectList(true);
        // The previous display list is replaced, so the display always reflects the current order
        // of the actual list.
        availData._displayData = curPageLst;
        ColumnInfo columnInfo[] = actualDataList.getColumnInfo();

        if (columnInfo != null)
            curPageLst.setColumnInfo(columnInfo);

        // This keeps the display list's sorted column and direction the same as the actual list's.
        curPageLst.setSortState(actualDataList.getSortedColumnIndex(), actualDataList.isSortedColumnAscending());

        // set current page based on paging value - from nav bar
        String value = (String)req.getAttribute("tableNavValue");

        int pagingSize = 0;
        boolean showAll = false;

        // With no navigation request, the cached start is kept: a start of 25 gives pagingSize 26,
        // which maps back to startIndex 25.
        if(value == null)
          pagingSize = actualDataList.getStart() + 1;
        else if(value.equals("all"))
          showAll = true;
        else
        {
          try
          {
            pagingSize = Integer.parseInt(value);
          }
          catch (NumberFormatException nfe)
          {
            // After a parse failure the first 25 rows are shown and the cached start is left as it
            // was.
            pagingSize = 0; // ignore any parsing errors
          }
        }

        int actualDataListSize = actualDataList.getMax();
        int startIndex = 0;
        // The default window is the first 25 rows, or fewer if the list is shorter.
        int endIndex = (actualDataListSize>25)?25:actualDataListSize;

        if(pagingSize > 0)
        {
          //Request from the nav bar
          if(pagingSize > actualDataListSize)
          {
            // A start beyond the list, such as 80 when there are 60 rows, resets to the first row;
            // a pagingSize equal to the size shows only the last row.
            startIndex = (0);
            actualDataList.setStart(0);
          }
          else
          {
            startIndex = (pagingSize-1);
            actualDataList.setStart(pagingSize-1);
          }

          // With 60 rows, pagingSize 51 gives rows 50 to 59, and pagingSize 26 gives rows 25 to
          // 49.
          if(actualDataListSize > startIndex+25)
            endIndex = (startIndex+25);
          else
            endIndex = (actualDataListSize);
        }
        else if(showAll)
        {
          // Showing all rows leaves the cached start unchanged.
          curPageLst.setShowAll(true);
          startIndex = 0;
          endIndex = actualDataListSize;
        }

        // The map starts from the page context and is reused for every row, with target and type
        // overwritten each time before the URL is built.
        HashMap urlMap = new HashMap();
        ContextUtil.setContext(urlMap, contextMap);

        for (int i = startIndex; i < endIndex; i++)
        {
            DictionaryData valueMap = (DictionaryData) actualDataList.getActualItem(i);

            String aTarget = (String) valueMap.selectValue(null, "targetName");
            String aTargetType = (String) valueMap.selectValue(null, "targetType");
            String aTypeDisplayName =  (String) valueMap.selectValue(null, "typeDisplayName");
            int currentStatus =  Integer.parseInt((String) valueMap.selectValue(null, "currentStatusCode"));
            Timestamp timestamp = (Timestamp) valueMap.selectValue(null, "timeStampDate");

            DictionaryData curMap = new DictionaryData();

            curMap.put("targetName", aTarget);

            String localizedTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(req, aTargetType);

            //put in the translated target type display name
            aTypeDisplayName = (localizedTypeLabel == null)? aTypeDisplayName : localizedTypeLabel;
            curMap.put("typeName", aTypeDisplayName);

            // Target Destination
            urlMap.put("target", aTarget);
            urlMap.put("type", aTargetType);

            // A homepage link is added only when the integration manager returns a non-null URL.
            String targetDest = IntegrationManager.getTargetHomepageURL(odb, req, aTargetType, urlMap);

            if(targetDest != null)
                curMap.put("targetDest", targetDest);

            String currentStatusSrc = MetricUtil.getAvailShortIconDest(req, currentStatus);

            curMap.put("currentStatusSrc", currentStatusSrc);

            // The date is formatted in the client's locale; rows without a timestamp get no
            // timestamp key.
            if(timestamp != null)
              curMap.put("timestamp", NLSUtil.getFormattedDate(clientLocale, timestamp));

            //add a element in the display list
            curPageLst.addItem(curMap);
        }
    }

  /**
   * Supplies the refresh button's URL, which is the current page with its properties plus
   * event=refresh, and an icon path under the request's context path.
   */
  public static DataObject getRefreshButtonData(
          RenderingContext rctx,
          String ns,
          String name)
  {
    BajaContext ctx = BajaRenderingContext.getBajaContext(rctx);
    HttpServletRequest req = ctx.getServletRequest();

    Page page = BajaRenderingContext.getPage(rctx);
    DictionaryData refreshData = new DictionaryData();

    ArrayMap map = new ArrayMap(1);
    map.put("event", "refresh");
    StringBuffer      sb = new StringBuffer();
    //directly refresh the page
    String destination = PageUtil.getDestination(BajaUtil.getServletContextPath(ctx, page.getName()), page.getProperties(), map);
    refreshData.put("refreshUrl", destination);

    sb.append(req.getContextPath())
      .append("/")
      .append("images/refresh.gif");

    refreshData.put("refreshIcon", sb.toString());
    return refreshData;
  }

  /**
   * Returns a name for this cached object based on the page and its
   * non-empty target, type, status, search and recursive properties
   *
   * @param page Page
   * @return String unique name for object
   */
  private static String getCachedObjectName(Page page)
  {
    Vector params = new Vector();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String curStatus = page.getProperty("curStatus");
    String searchName = page.getProperty(SEARCH_PROPERTY);
    String recursive = page.getProperty("recursive");

    if (target != null && target.trim().length() > 0)
      params.addElement("target");

    if (type != null && type.trim().length() > 0)
      params.addElement("type");

    if (curStatus != null && curStatus.trim().length() > 0)
      params.addElement("curStatus");

    if (searchName != null && searchName.trim().length() > 0)
      params.addElement(SEARCH_PROPERTY);

    if (recursive != null && recursive.trim().length() > 0)
        params.addElement("recursive");

    // Only property names are passed, never values, in the fixed order target, type, curStatus,
    // search, recursive, and empty properties are left out.
    return CacheUtil.getCachedObjectName(page, params);
  }



}
