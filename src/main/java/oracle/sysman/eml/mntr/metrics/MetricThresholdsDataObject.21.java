package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;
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
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Static helpers for the metric threshold pages: debug dumps, help topics, the data object for the
 * target selection list, and its paging and sorting events.
 */
public class MetricThresholdsDataObject implements Constants
{
   /**
    * Resolved on first use and then reused.
    */
   static Class class$oracle$sysman$resources$MntrResourceBundle;
   static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

   //   detailed debugging methods ...
   //----------------------------------------------------------
   private static void printNodeContents(String nodeType,
                                         DictionaryData nodeData)
   {
      // Nothing is logged for a null node.
      if (nodeData == null)
         return;

      // Logs the node's fields in this fixed order, joined by " - ".
      m_log.debug(nodeType + nodeData.selectValue(null, "mn")
                  + " - " + nodeData.selectValue(null, "mc")
                  + " - " + nodeData.selectValue(null, "ml")
                  + " - " + nodeData.selectValue(null, "kc")
                  + " - " + nodeData.selectValue(null, "kv")
                  + " - " + nodeData.selectValue(null, "eo")
                  + " - " + nodeData.selectValue(null, "wt")
                  + " - " + nodeData.selectValue(null, "ct")
                  + " - " + nodeData.selectValue(null, "fj")
                  + " - " + nodeData.selectValue(null, "sv")
                  + " - " + nodeData.selectValue(null, "ic")
                  + " - " + nodeData.selectValue(null, "hc")
                  + " - " + nodeData.selectValue(null, "dkc")
                  + " - " + nodeData.selectValue(null, "dr")
                  + " - " + nodeData.selectValue(null, "nk"));
   }


   //----------------------------------------------------------
   private static void printListContents(GenDataObjectList list)
   {
      DictionaryData rowData = null;
      String mLabel = null;
      String sValues = null;
      String isChild = null;

      if (list == null)
         return;

      m_log.debug("printing list contents ...");
      m_log.debug("list.getLength(): " + list.getLength());

      for(int i = 0; i < list.getLength(); i++)
      {
         rowData = (DictionaryData)list.getActualItem(i);
         mLabel = (String)rowData.selectValue(null, "ml");
         sValues = (String)rowData.selectValue(null, "sv");
         isChild = (String)rowData.selectValue(null, "ic");

         m_log.debug(mLabel + " - " + sValues + " - " + isChild);
      }
   }


   //----------------------------------------------------------
   public static void printThresholdsDataObj(Object thresholdsDataObj[][])
   {
      StringBuffer buffer = null;

      if (thresholdsDataObj == null)
         return;

      // Formatting every row is skipped unless debug logging is on.
      if (!m_log.isDebugEnabled())
         return;

      for(int i=0; i<thresholdsDataObj.length; ++i)
      {
         buffer = new StringBuffer();
         // Each row must have at least 22 entries; a non-RAW value at 14 or 15 fails the cast, and
         // a null there fails on stringValue.
         for(int j=0;j<22;++j)
         {
            // columns 14 and 15 hold RAW values
            if ((j == 14) || (j == 15))
               buffer.append(((RAW)thresholdsDataObj[i][j]).stringValue());
            else
               buffer.append(thresholdsDataObj[i][j]);

            // No separator after the last column, index 21.
            if (j < 21)
               buffer.append(" - ");
         }
         m_log.debug(buffer.toString());
      }
   }


   //----------------------------------------------------------
   public static void printTargetCollectionContents(TargetCollection targetCollection)
   {
      Enumeration collections = null;
      Enumeration metricColls = null;
      CollectionItem collectionItem = null;
      MetricColl metricColl = null;
      Vector conditions = null;
      String collName = null;
      String metricName = null;
      Condition condition = null;
      Vector keyColumns = null;
      KeyColumn keyColumn = null;
      Enumeration properties = null;
      Property property = null;
      String fixitJob = null;
      FixitJob fJob = null;

      if (targetCollection == null)
      {
         if (m_log.isDebugEnabled())
            m_log.debug("targetCollection == null, so returning ...");
         return;
      }

      // iterate through all of the CollectionItem objects
      collections = targetCollection.getCollections();

      // A null enumeration at any level is treated as empty.
      while (collections != null && collections.hasMoreElements())
      {
         collectionItem = (CollectionItem)collections.nextElement();
         collName = collectionItem.getCollName();

         if (m_log.isDebugEnabled())
            m_log.debug("found collection item: " + collName);

         // iterate through all the MetricColl objects
         metricColls = collectionItem.getMetricCollsEn();

         while (metricColls != null && metricColls.hasMoreElements())
         {
            metricColl = (MetricColl)metricColls.nextElement();
            metricName = metricColl.getMetricName();

            if (m_log.isDebugEnabled())
               m_log.debug("found metric collection: " + metricName);

            // iterate through all of the Condition objects
            conditions = metricColl.getConditions();

            if (conditions == null)
            {
               if (m_log.isDebugEnabled())
                  m_log.debug("no conditions found for: " + collName + " - " + metricName + ", so continuing ...");
               // Moves on to the next metric collection.
               continue;
            }

            for(int i=0; i<conditions.size(); ++i)
            {
               condition = (Condition)conditions.elementAt(i);
               // Reset for each condition, so a condition without a fixit job logs "" instead of
               // the previous condition's job.
               fixitJob = "";

               // get the fixit job of the condition
               fJob = condition.getFixitJob();
               if (fJob != null)
               {
                  // iterate through all the properties
                  properties = fJob.getProperties();
                  // Each property overwrites fixitJob, so only the last property's contents are
                  // logged.
                  while(properties != null && properties.hasMoreElements())
                  {
                     property = (Property)properties.nextElement();
                     fixitJob = property.getContents();
                  }
               }

               if (m_log.isDebugEnabled())
                  m_log.debug("found condition: " + condition.getColumnName() + " - " + condition.getWarning() + " - " + condition.getCritical() + " - "
                              + condition.getOperator() + " - " +  condition.getOccurrence() + " - " + condition.getMessage() + " - " + fixitJob);

               // iterate through all of the KeyColumn objects
               keyColumns = condition.getKeyColumns();

               if (keyColumns == null)
               {
                  if (m_log.isDebugEnabled())
                     m_log.debug("no key column objects for this condition ...");
                  // Skips only this condition's key columns; the loop goes on with the next
                  // condition.
                  continue;
               }

               for(int j=0; j<keyColumns.size(); ++j)
               {
                  keyColumn = (KeyColumn)keyColumns.elementAt(j);
                  if (m_log.isDebugEnabled())
                     m_log.debug("found key column: "
                                 + keyColumn.getName() + " - " + keyColumn.getValue());
               }
            }
         }
      }
   }


   //----------------------------------------------------------
   private static void setupHelp(BajaContext context, Page page)
   {
      String helpID = null;
      String curPageName = page.getName();

      // Maps each page name to its help topic; any other page leaves helpID null, and that null is
      // passed to Help.setHelpTopic.
      if (curPageName.equals("monitoring/manageMetrics"))
         helpID = "alert_cs_manage_metrics_page";
      else if (curPageName.equals("monitoring/editMetricThresholds"))
         helpID = "alert_cs_edit_metric_thresholds_page";
      else if (curPageName.equals("monitoring/editKeyColumn"))
         helpID = "alert_cs_manage_metric_indexes_page";
      else if (curPageName.equals("monitoring/rearrangeKeyColumns"))
         helpID = "alert_cs_reorder_metric_indexes_page";
      else if (curPageName.equals("monitoring/copyMetricThresholds"))
         helpID = "alert_cs_copy_metric_thresholds_page";
      else if (curPageName.equals("monitoring/copyMetricThresholdsConf"))
         helpID = "alert_cs_copy_metric_thresholds_confirmation_page";
      else if (curPageName.equals("monitoring/targetBaselines"))
         helpID = "alert_cs_use_baseline_page";
      else if (curPageName.equals("monitoring/editAvailResponseAction"))
         helpID = "alert_cs_response_to_target_down_page";
      else if (curPageName.equals("monitoring/selectTarget"))
         helpID = "alert_cs_select_target_page";

      Help.setHelpTopic(context, helpID);
   }


   /* report methods */

   public static DataObject getTargetListData(RenderingContext context,
            String namespaceURI,
            String name)
   {
      ArrayMap oneRow = null;
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      DictionaryData rowData = null;
      DictionaryData data = new DictionaryData();
      String availableTargetName = null;
      Exception m_exception = null;

      GenDataObjectList list = new GenDataObjectList(true);

      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = bajaContext.getServletRequest().getSession();
      Page page = BajaRenderingContext.getPage(context);

      CacheManager cacheMgr =
         (CacheManager)ServiceUtil.getService(bajaContext,
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");

      // get cached version of the data object for this page
      DictionaryData cachedData =
         (DictionaryData)cacheMgr.getCachedObject(session, page.getName());

      // the search criteria for the target list
      String searchClause = "";
      // The session's target is left out of the list, and the session's type selects which targets
      // are read.
      String targetName = (String)session.getAttribute("target");
      String targetType = (String)session.getAttribute("type");

      // get the target name entered
      String targetEntered = page.getProperty("targetEntered");

      // if we've entered a target, construct the search clause
      if (targetEntered != null && targetEntered.trim().length() > 0)
      {
         // The entered text is bound as a parameter and wrapped in '%' by SQL, so it matches
         // anywhere in the name; a '%' or '_' in the entry acts as a LIKE wildcard. A non-blank
         // entry also bypasses the cached result below.
         searchClause = " and target_name like '%' || ? || '%'";
         data.put("targetEntered", targetEntered);
      }

      // only return cached data if we haven't entered a new target name
      if (cachedData != null && searchClause.equals(""))
         return cachedData;

      // the connection, statement and result set
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet result = null;

      // get the connection service for connecting to the repository
      ConnectionService connSrv =
         (ConnectionService)ServiceUtil.getService(bajaContext,
                  (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());

      try
      {
         // build the query based on the existence of the target substring
         String query = "select target_name from mgmt_targets where target_type=?";
         query += searchClause;

         // build prepared statement
         conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
         stmt = (OracleCallableStatement)conn.prepareCall(query);
         stmt.clearParameters();
         // Parameter 1 is always the type. Parameter 2 is bound only when the search clause, and
         // with it the second placeholder, was appended.
         stmt.setString(1, targetType);
         if (searchClause.length() > 0)
            stmt.setString(2, targetEntered);

         // execute the query and store the results
         result = stmt.executeQuery();

         // the list of targets of this type, without the current target
         while (result.next())
         {
            availableTargetName = result.getString(result.findColumn("target_name"));
            oneRow = new ArrayMap(1, 1);

            if (!availableTargetName.equals(targetName))
            {
               oneRow.put("targetName", availableTargetName);

               rowData = new DictionaryData(oneRow);
               list.addItem(rowData);
            }
         }
      }
      catch(SQLException e)
      {
         // The error is kept so the result gets errNode and no row list; rows read before the
         // failure are not shown.
         m_exception = e;
         m_log.error("SQLException: Unable to get list of targets from repository");
         m_log.error(e.getMessage(), e);
      }
      finally
      {
         // The statement and result set are closed in finally, whether or not the query failed.
         JDBCUtil.close(stmt, result);
      }

      // Default node, replaced by errNode below if the query failed.
      data.put("node", "okNode");

      // set up columns
      ColumnInfo[] columnInfoArray = new ColumnInfo[1];

            NamedStringComparator m_targetComparator =
               new NamedStringComparator("targetName");
      ResourceBundle	     mntrBundle = NLSUtil.getBundle(
            (class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), request);

      // The only column, compared on each row's targetName value.
      columnInfoArray[0] =
         new ColumnInfo(mntrBundle.getString("NAME"), m_targetComparator, true);

      list.setColumnInfo(columnInfoArray);

      // now get sorting information, if any exists
      String sortValue =
         page.getProperty("value");
      String sortState =
         page.getProperty("state");
      String tableName =
         page.getProperty("source");

      // doSort sets these page properties when no cached data existed, so a sort chosen before
      // caching is applied here on the next build.
      if (sortValue != null && tableName.equals("targetSearchTable"))
      {
         int columnIndex = getSortColumn(sortValue);
         // Inverted as in doSort: a state of "ascending" sorts with ascending false, so the sort
         // icon shows correctly.
         boolean ascending = !getSortState(sortState);

         // A blank or missing state uses the list's one-argument sort, with no explicit direction.
         if (sortState != null && !"".equals(sortState.trim()))
            list.sort(columnIndex, ascending);
         else
            list.sort(columnIndex);
      }
      else
      {
         // Without sort input, the list is sorted by the name column, ascending.
         list.sort(0, true);
      }

      data.put("column", list.getColumnData());

      if (m_exception != null)
      {
         data.put("node", "errNode");
      }
      else
      {
         // add the entire list of target objects to the data object
         data.put("row", list);

         // The data object is cached only when the list spans more than one block, and that cached
         // entry is what doGoto and doSort look up. A list that fits in one block, or an error
         // result, is rebuilt on every render.
         if (list.getMax() > list.getBlockSize())
         {
            data.put("blockSize", "" + list.getBlockSize());
            data.put("minValue", "1");

            data.put("maxValue", "" + list.getMax());

            // The page control value is 1-based: start 0 shows "1" and start 25 shows "26".
            data.put("value", "" + (list.getStart() + 1));

            // set the dataobject so we don't have to retrieve again
            cacheMgr.setCachedObject(session, page.getName(), data);
         }
      }

      return data;
   }


   /**
    * Return the column number based on the string value passed in the event
    * parameter list for the value attribute.
    *
    *
    */
   private static int getSortColumn(String sortValue)
   {
      // A null or non-numeric value falls back to column 0, since parseInt throws
      // NumberFormatException for both.
      int columnIndex = 0;

      try
      {
         columnIndex = Integer.parseInt(sortValue);
      }
      catch (NumberFormatException nfe)
      {
         columnIndex = 0;
      }

      return columnIndex;
   }

   /**
    * Return whether the sort state passed in the event parameter list
    * is "ascending".
    *
    *
    */
   private static boolean getSortState(String sortState)
   {
      // Only the exact, case-sensitive string "ascending" yields true; null and anything else
      // yield false.
      boolean ascending = false;

      if (sortState == null)
         return false;

      if ("ascending".equals(sortState))
      {
         ascending = true;
      }

      return ascending;
   }


   /**
    * Store the entered target name on the page for the substring search.
    */
   public static EventResult selectTarget(BajaContext context,
                                          Page page,
                                          PageEvent event)
   {
      HttpServletRequest request = context.getServletRequest();

         // get the target name that has been entered
         String targetName =
                  event.getParameter("targetName");

         // A missing parameter becomes "", which getTargetListData treats as no search, so the
         // full and possibly cached list is shown again.
         if (targetName == null)
            targetName = "";

         // set the property to the target that has been entered, to indicate
         // that we need to do a substring search, and not return all of the
         // targets
         page.setProperty("targetEntered", targetName);

         return new EventResult(page);
   }


   /**
    * Move the cached table of this page to the selected record set.
    */
   public static EventResult doGoto(BajaContext context,
                                    Page page,
                                    PageEvent event)
         throws Throwable
   {
      EventResult result = null;

            // Parsed outside the try, so a missing or non-numeric value leaves this method as a
            // NumberFormatException and is not logged here.
            int start = Integer.parseInt(event.getParameter("value"));

      try
      {
         // get the cache manager service
         CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

         // get the version of the data object we've stashed for the given sub page
         String cacheName = page.getName();
         HttpSession session = context.getServletRequest().getSession();
         DictionaryData cachedData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

         // if the cached data exists
         if (cachedData != null)
         {
            // get the table data from the cache
            GenDataObjectList list = (GenDataObjectList)cachedData.selectValue(null, "row");

            // start is 1-based; zero or negative values leave the offset unchanged.
            if (list != null && start > 0)
            {
               list.setStart(start - 1);

               cachedData.put("blockSize", "" + list.getBlockSize());
               cachedData.put("minValue", "1");
               cachedData.put("maxValue", "" + list.getMax());
               cachedData.put("value", "" + (list.getStart() + 1));
            }
         }
      }
      catch (Throwable t)
      {
         // Any failure while moving the offset is logged, and the page is still returned.
         m_log.error(t.getMessage(), t);
      }

      // for this event, the result is always the page itself
      result = new EventResult(page);

      return result;
   }


         public static EventResult doGoto1(BajaContext context,
               Page page,
               PageEvent event)
      throws Throwable
   {
      HttpServletRequest request = context.getServletRequest();
      int start = 0;
      String value = event.getParameter("value");
      boolean showAll = false;

      // "all" switches to showing every row. Any other value is a 1-based start, and a missing or
      // non-numeric one becomes 0, which moves nothing.
      if (value != null && value.equals("all"))
         showAll = true;
      else
      {
         try
         {
            start = Integer.parseInt(value);
         }
         catch (NumberFormatException nfe)
         {
            start = 0;
         }
      }

      // get the cache manager service
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

      // get the version of the data object we've stashed for the given sub page
      HttpSession session = context.getServletRequest().getSession();
      String currentTargetName = page.getProperty("target");
      String currentTargetType = page.getProperty("type");

      // This cache entry is keyed by the page's target and type properties, not by the page name
      // as in doGoto.
      String cacheName =
         getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
      HashMap cacheData = (HashMap)getCachedObject(context, cacheName);

      // if the cached data exists
      if (cacheData != null)
      {
         // get the table data from the cache
         GenDataObjectList list = (GenDataObjectList)
                                  cacheData.get("tableDataKey");

         if (list != null)
         {
            String selectedTargetsTableLengthString =
               null;

            // if there any records on the current page
            selectedTargetsTableLengthString =
               (String)request.getParameter("selectedTargetsTable:length");

            String selected = "";
            String radioButtonSelection = "";
            DictionaryData rowData = null;
            int selectedTargetsTableLengthInt = 0;
            int selectedInt = -1;

            // Row state is read back only when the request carries the table length.
            if (selectedTargetsTableLengthString != null
                && selectedTargetsTableLengthString.trim().length() > 0)
            {
               selectedTargetsTableLengthInt = Integer.parseInt(
                     selectedTargetsTableLengthString);

               // iterate through all of the selected information
               for(int i=0; i<selectedTargetsTableLengthInt; ++i)
               {
                  selected = (String)request.getParameter(
                     "selectedTargetsTable:selected:" + i);
                  radioButtonSelection = (String)event.getParameter(
                     "selectedTargetsTable:copyOptionRadioButton:" + i);

                  rowData = (DictionaryData)list.getItem(i);
                  // Every row on the page is reset to "false" first, so at most the row matched
                  // below ends up "true".
                  rowData.updateValue(null, "selected", "false");

                  // selectedInt is parsed again only when a row's selected parameter is non-blank,
                  // and otherwise keeps its value from an earlier row; a row is marked selected
                  // only when that value equals its own index i.
                  if (selected != null && selected.trim().length() > 0)
                     selectedInt = Integer.parseInt(selected);

                  if (selectedInt == i)
                     rowData.updateValue(null, "selected", "true");

                  // "0" sets selectCopyCommon and "1" sets selectCopyAll, each clearing the other;
                  // any other value leaves both flags as they were.
                  if (radioButtonSelection.equals("0"))
                  {
                     rowData.updateValue(null,
                           "selectCopyCommon", new Boolean("true"));
                     rowData.updateValue(null,
                           "selectCopyAll", new Boolean("false"));
                  }
                  else if (radioButtonSelection.equals("1"))
                  {
                     rowData.updateValue(null,
                           "selectCopyCommon", new Boolean("false"));
                     rowData.updateValue(null,
                           "selectCopyAll", new Boolean("true"));
                  }

                  // The row read with index i is written back at i plus the list's start offset,
                  // so this must run before setStart moves the offset further down.
                  list.setItem(rowData, i+list.getStart());
               }
            }

            // set the new list into the cache
            cacheData.put("tableDataKey", list);

            // The page's edits were saved above under the old offset; only now does the offset
            // move. A 1-based start of 26 gives setStart(25) and value "26". A start of 0 leaves
            // paging alone unless "all" was chosen.
            if (start > 0)
            {
               list.setStart(start - 1);
               list.setPieceMeal(true);

               cacheData.put("blockSize", list.getBlockSize() + "");
               cacheData.put("minValue", "1");
               cacheData.put("maxValue", list.getMax() + "");
               cacheData.put("value", (list.getStart() + 1) + "");
            }
            else
            {
               if (showAll)
               {
                  list.setStart(0);
                  // Showing all rows turns off block paging and rewinds to the first row.
                  list.setPieceMeal(false);
               }
            }
         }
      }

      // for this event, the result is always the page itself
      return new EventResult(page);
   }


         /**
    * Sorts the cached table data of this page.  Without cached data, the
    * sort parameters are stored on the page, so that the table is sorted
    * when its data is next built.
    *
    *
    */
   public static EventResult doSort(BajaContext context,
                                    Page page,
                                    PageEvent event)
         throws Throwable
   {
      DictionaryData cacheData = null;

      // get the cache manager service
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

      // get the current session object
      HttpSession session = context.getServletRequest().getSession();

      String sortValue =
         event.getParameter("value");
      String sortState =
         event.getParameter("state");
      String tableName =
         event.getParameter("source");

      boolean sortIt = false;

      // get the version of the data object we've stashed for the given sub page
      DictionaryData cachedData =
         (DictionaryData)cacheMgr.getCachedObject(session, page.getName());

      // With cached data the sort is applied at once; without it, the parameters are kept on the
      // page for getTargetListData.
      if (cachedData != null)
      {
         // get the correct column integer value
         int columnIndex = getSortColumn(sortValue);

         // to make the direction of sorting correct --
         // if the sortState is ascending, then ascending should be false
         // to properly display the sort icon
         boolean ascending = !getSortState(sortState);

         // get the table data from the cache
         GenDataObjectList list =
            (GenDataObjectList)cachedData.selectValue(null, "row");

         if (sortState != null && !"".equals(sortState.trim()))
            list.sort(columnIndex, ascending);
         else
            list.sort(columnIndex);

         // set the start (offset) for the table rows
         list.setStart(0);

         // The sort rewinds to the first block, so the control value becomes "1".
         cachedData.put("value", "" + (list.getStart() + 1));

         // Column data is refreshed so the headers reflect the new sort column and direction.
         cachedData.put("column", list.getColumnData());
      }
      else
      {
         // Stored under the same property names that getTargetListData reads back on the next
         // build.
         page.setProperty("value", sortValue);
         page.setProperty("state", sortState);
         page.setProperty("source", tableName);
      }

      // for this event, the result is always the page itself
      EventResult result = new EventResult(page);

      return result;
   }


}
