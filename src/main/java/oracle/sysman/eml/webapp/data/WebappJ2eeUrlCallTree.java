package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * One of these represents a J2EE URL's Call Tree.
 */
class WebappJ2eeUrlCallTree {

   public  Date                     loadedDate;
   public  HashMap                  allComponentsByType = new HashMap();
   public  ArrayList                orphanedInvocations;

   /**
    * If lastSortKey is set to, this is the last sort key used.
    */
   public String                    lastSortKey;

   /**
    * True if the last sort ascending flag.
    */
   public boolean                   lastSortAsc;
   /** This is the last seltype which was used to filter the data.
     */
   public String                    lastSelType;
   
   /** Is set to true if select maximum rows are reached */
   public boolean                   maxRowsReached;

   public HashMap                   allComponentsMap  = new HashMap();
   public HashMap                   allInvocationsMap = new HashMap();
   public ArrayList                 allInvocations    = new ArrayList();
   public ArrayList                 allComponents     = new ArrayList();
   public String                    url;
   public String                    timeContextId;

   /**
    * Conctructor. Call loadCallTree() will do the actually data loading.
    */
   WebappJ2eeUrlCallTree (WebappJ2eeUrl urlObject, WebappTimeContext timeContext, PageInfo pageInfo)
      throws ServletException, IOException {

      url = urlObject.getURL();
      timeContextId = timeContext.getId();

      loadCallTree (urlObject, timeContext, pageInfo);
   }

   /**
    * Loads the Call Tree.
    */
   protected void loadCallTree (WebappJ2eeUrl urlObject, WebappTimeContext timeContext, PageInfo pageInfo)
      throws ServletException, IOException {

      loadedDate  = new Date();
      lastSortKey = null;
      lastSelType = null;

      OracleConnection conn = null;
      OraclePreparedStatement stmt = null;
      ResultSet cursor = null;
      Exception ex = null;

      // A list of all invocations that have no parent as yet.
      ArrayList orphans = new ArrayList();

      WebappJ2eeUrlComponentInvocation invocation = null;
      WebappJ2eeUrlComponent comp = null;

      try {
         //the maximun row no. of the result rowset, i.e. the no. of components processed
         //add a constraint on the max no. of components loaded
         int maxRowCount = SearchUtil.getMaxNumRows(pageInfo.getServletContext());

         conn = HomeUtil.getConnection(pageInfo);

         // The query reads guids[0] unconditionally, so the list must hold at least one entry; an
         // empty array throws ArrayIndexOutOfBoundsException before any SQL runs.
         String guids[] = urlObject.getWebapp().getGuidsInList("oc4j");
         int deltaTime = Webapp.getDeltaTime(timeContext);
         String detailsTable = null;
         String sqlTable = null;
         
         // Build the SQL based on delta time-context.
         // tables specified by "by day", "by week" should use 1-hour aggregated data
         if ((timeContext.getSelectedContext()).equals("byDay") 
                 || (timeContext.getSelectedContext()).equals("byWeek")) {
             
             detailsTable = "mgmt_e2e_details_1hour";
             sqlTable = "mgmt_e2e_sql_1hour";
             
         } else {  // all other time contexts use 1-day aggregated data
            
             detailsTable = "mgmt_e2e_details_1day";
             sqlTable = "mgmt_e2e_sql_1day";
         }
         
         // all calls, with SQL statistics joined in for J2EE SQL calls
         String sql = MessageFormat.format (GET_ALL_CALLS_SQL, detailsTable, guids[0], detailsTable, sqlTable, guids[0]);

         // The statement text binds guids[0] directly and the remaining guids as "?" markers
         // inside each IN list, so the parameters must be set in this exact order: guids 1..n-1,
         // delta time, URL, node type, then the same four again for the second half of the UNION.
         // With three guids, the first block uses indexes 1 to 5 and the second uses 6 to 10.
         stmt = (OraclePreparedStatement) conn.prepareStatement (sql);

         // node type 4 marks J2EE SQL calls
         int sqlParamCount = 0;
         for (int i = 1; i < guids.length; i++ ) {
            sqlParamCount++;
            stmt.setString (sqlParamCount, guids[i]);
         }
         sqlParamCount++;
         stmt.setInt (sqlParamCount, Webapp.getDeltaTime(timeContext));
         sqlParamCount++;
         stmt.setString (sqlParamCount, urlObject.getURL());
         sqlParamCount++;
         // Node type 4 is excluded from the first SELECT ("<> ?") and is the only type read by the
         // second SELECT ("= ?"), which joins in the SQL statistics. Both markers must carry the
         // same value, or rows are lost or counted twice.
         stmt.setInt (sqlParamCount, 4);
         
         for (int i = 1; i < guids.length; i++ ) {
            sqlParamCount++;
            stmt.setString (sqlParamCount, guids[i]);
         }
         sqlParamCount++;
         stmt.setInt (sqlParamCount, Webapp.getDeltaTime(timeContext));
         sqlParamCount++;
         stmt.setString (sqlParamCount, urlObject.getURL());
         sqlParamCount++;
         stmt.setInt (sqlParamCount, 4);

         cursor = stmt.executeQuery();
         maxRowsReached = false;

         // Get all function calls.
         while (cursor.next() ) {

            String nodeType      = WebappJ2eeUrlComponent.getTypeFromNode (cursor.getInt (NODE_TYPE_IDX));
            //for J2EE SQL, the node_id is the SQL statement
            String nodeId        = (cursor.getString (NODE_ID_IDX));
            String nodeAttribute = (cursor.getString (NODE_ATTRIBUTE_IDX));
            String invocationKey = cursor.getString (KEY_GUID_IDX);
            // Components are shared across invocations by the digest of id, type and attribute, so
            // the same node seen under several parents becomes one component with several
            // invocations.
            String componentKey   = getComponentKey (nodeId, nodeType, nodeAttribute);
            String parentKey     = cursor.getString (PARENT_KEY_GUID_IDX);

            comp = (WebappJ2eeUrlComponent) allComponentsMap.get (componentKey);

            if (comp == null) {

               // The subclass chosen here has to match the later cast: a "jdbc" component must
               // return a WebappJ2eeUrlSqlInvocation from addInvocation, or the setSqlStats call
               // below throws ClassCastException.
               if (nodeType.equals ("jdbc")) {
                  comp = new WebappJ2eeUrlSql (componentKey, nodeId, nodeType, nodeAttribute, urlObject);
               }
               else if (nodeType.equals ("jdbcConn")) {
                  comp = new WebappJ2eeUrlJDBCConnection (componentKey, nodeId, nodeType, nodeAttribute, urlObject);
               }
               else if (nodeType.equals ("ejb")) {
                  comp = new WebappJ2eeUrlEjbMethod (componentKey, nodeId, nodeAttribute, urlObject);
               }
               else {
                  comp = new WebappJ2eeUrlComponent (componentKey, nodeId, nodeType, nodeAttribute, urlObject);
               }

               // Save by component type.
               ArrayList compList = (ArrayList) allComponentsByType.get (nodeType);
               if (compList == null) {
                  compList = new ArrayList();
                  allComponentsByType.put (nodeType, compList);
               }
               compList.add (comp);

               // Save by unique key.
               allComponentsMap.put (componentKey, comp);

               // Save to list.
               allComponents.add (comp);
            }

            // This runs on every row, not only when the component is created, so a shared
            // component keeps the application of the last row read.
            comp.setApplication (cursor.getString (APP_ID_IDX));

            invocation = comp.addInvocation (invocationKey, parentKey,
                                             cursor.getDouble (TOTAL_TIME_IDX),
                                             cursor.getDouble (COMPONENT_TIME_IDX),
                                             cursor.getDouble (HIT_IDX));

            // Set SQL and JDBC Conn statistics if this is a SQL.
            if (nodeType.equals ("jdbc")) {
               ( (WebappJ2eeUrlSqlInvocation) invocation).setSqlStats (cursor.getDouble (FETCH_COUNT_IDX),
                                                                       cursor.getDouble (FETCH_TIME_IDX),
                                                                       cursor.getDouble (EXEC_COUNT_IDX),
                                                                       cursor.getDouble (EXEC_TIME_IDX));
            }


            // Put to lookup table.
            allInvocationsMap.put (invocationKey, invocation);

            // Save to master list.
            allInvocations.add (invocation);

            // Next find the parent of this invocation.
            if (setInvocationParent (urlObject, invocation) == false) {
               // If the parent cannot be found, add it to the orphans list.
               orphans.add (invocation);
            }

            // Exit loop if maximum row number for the search result reached.
            if (allComponents.size() > maxRowCount) {
               maxRowsReached = true;
               break;
            }
         }

         // After all invocations are loaded, we can go back and set the
         // new found parents.
         if (orphans.size() > 0) {
            // This list is created only when there were orphans in the first pass; otherwise it
            // keeps its prior value, which is null on a fresh object. A second pass that finds no
            // parent for an invocation places it here, and it is left out of the tree.
            orphanedInvocations = new ArrayList();
            Iterator orphIter = orphans.iterator();
            while (orphIter.hasNext()) {
               invocation = (WebappJ2eeUrlComponentInvocation) orphIter.next();
               if (setInvocationParent (urlObject, invocation) == false) {
                  // Add to list of un-reachable orphans.
                  orphanedInvocations.add (invocation);
               }
            }
         }
      } catch (SQLException e) {
          // The failure is held until the connection, statement and cursor are closed in the
          // finally block, and is then reported as a ServletException carrying the SQL error text.
          ex = e;
      }
      finally {
         //close sqls, which is put in one function so that it doesn't have to 
         //be done in 2 places: main logic and exception handling
         JDBCUtil.close(conn, stmt, cursor); 
      }

      if (ex != null) {
         //get pageNls from pageInfo to construct the error message 
         throw new ServletException(WebappStr.getMessage(pageInfo,"ERR_LOADING_J2EE_URL_DETAILS",
                 new Object[] {ex.toString()}));
      }
      // Sort out the inter-component relationship.
      sortCallTree();
   }

   /**
    * Sets the parent/child relationship for this invocation.
    */
   private boolean setInvocationParent (WebappJ2eeUrl urlObject, WebappJ2eeUrlComponentInvocation invocation) {

      WebappJ2eeUrlComponentInvocation parentInvocation = null;

      // First check to see if the parent key is the J2EE URL root node.
      if (invocation.getParentKey().equals (WebappJ2eeUrl.URI_MD5_KEY)) {
         parentInvocation = urlObject.getInvocation();
      }
      else {
         // See if parent invocation has shown up already.
         parentInvocation = (WebappJ2eeUrlComponentInvocation) allInvocationsMap.get (invocation.getParentKey());
      }

      // If a parent was found, set parent/child relationship.
      if (parentInvocation != null) {

         // Both directions are linked, so the child knows its parent and the parent lists its
         // child. The return value tells the caller whether the invocation is still an orphan.
         invocation.setParentInvocation (parentInvocation);

         parentInvocation.addInvocation (invocation);

         return true;
      }

      return false;
   }

   /**
    * This is the search key for the component.
    */
   public static String getComponentKey (String i, String t, String attr) {

      // Null parts are appended as the text "null", so two rows with a null attribute and the same
      // id and type produce the same key.
      String rawKey = new StringBuffer().append (i).append (".").append (t).append(".").append(attr).toString();
      return WebappUtil.getDigest (rawKey);
   }

   /**
    * Sets the ranking order.
    */
   private void sortCallTree() {

      if (allComponents != null && allComponents.size() > 0) {
         // Ranks are assigned in comparator order starting at 1. A list of three components sorted
         // this way gets ranks 1, 2 and 3. Both lists use exclusive time per hit as the sort key.
         Collections.sort (allComponents, sComponentComparator);

         int n = 0;
         for (Iterator i = allComponents.iterator(); i.hasNext();) {
            WebappJ2eeUrlComponent comp = (WebappJ2eeUrlComponent) i.next();
            comp.setRank (n+1);
            n++;
         }
      }

      if (allInvocations != null && allInvocations.size() > 0) {
         Collections.sort (allInvocations, sInvocationComparator);

         int n = 0;
         for (Iterator i = allInvocations.iterator(); i.hasNext();) {
            WebappJ2eeUrlComponentInvocation inv = (WebappJ2eeUrlComponentInvocation) i.next();
            inv.setRank (n+1);
            n++;
         }
      }
   }

   private static WebappInvocationComparator sComponentComparator =
      new WebappInvocationComparator (WebappInvocationComparator.COMPONENT_COMPARATOR,
                                      WebappInvocationComparator.EXCLUSIVE_TIME_PER_HIT);

   private static WebappInvocationComparator sInvocationComparator =
      new WebappInvocationComparator (WebappInvocationComparator.INVOCATION_COMPARATOR,
                                      WebappInvocationComparator.EXCLUSIVE_TIME_PER_HIT);

   /**
    * This is the query that is used to select all invocation details for a specific
    * URL in a specific time context.
    */
    private static final String GET_ALL_CALLS_SQL = "SELECT   d.key_guid, d.parent_key_guid, d.app_id, d.node_id, d.node_type, d.node_attribute,         DECODE(d.node_type,    1, 1,                                2, 2,                                3, 3,                                5, 4,                                4, 5,                                99)                           AS newtype,           sum(d.hit_count) hit_count, sum(d.total_time) total_time, sum(d.component_time) component_time,           0 fetch_count, 0 fetch_time, 0 exec_count, 0 exec_time FROM      {0} d WHERE     d.target_guid in ({1}) AND       d.rollup_timestamp >= (sysdate-?) AND       d.uri = ? AND       d.node_type <> ? GROUP BY  d.key_guid, d.parent_key_guid, d.app_id, d.node_id, d.node_type, d.node_attribute UNION SELECT    d.key_guid, d.parent_key_guid, d.app_id, d.node_id, d.node_type, d.node_attribute, 5 newtype,           sum(d.hit_count) hit_count, sum(d.total_time) total_time, sum(d.component_time) component_time,           sum(s.fetch_count) fetch_count, sum(s.fetch_time) fetch_time, sum(s.exec_count) exec_count, sum(s.exec_time) exec_time FROM      {2} d,           {3} s WHERE     d.target_guid in ({4}) AND       d.rollup_timestamp >= (sysdate-?) AND       d.uri = ? AND       d.node_type = ? AND       d.target_guid = s.target_guid AND       d.uri = s.uri AND       d.key_guid = s.key_guid AND       d.rollup_timestamp = s.rollup_timestamp GROUP BY  d.key_guid, d.parent_key_guid, d.app_id, d.node_id, d.node_type, d.node_attribute ORDER BY  newtype";
                                              
   /**
    * These are 1-based column positions in the SELECT list of GET_ALL_CALLS_SQL, and they must be
    * kept in step with it. Both halves of the UNION return columns in the same order.
    */
   private static final int KEY_GUID_IDX        = 1;
   private static final int PARENT_KEY_GUID_IDX = 2;
   private static final int APP_ID_IDX          = 3;
   private static final int NODE_ID_IDX         = 4;
   private static final int NODE_TYPE_IDX       = 5;
   private static final int NODE_ATTRIBUTE_IDX  = 6;
   private static final int NEW_TYPE_IDX        = 7;
   private static final int HIT_IDX             = 8;
   private static final int TOTAL_TIME_IDX      = 9;
   private static final int COMPONENT_TIME_IDX  = 10;
   private static final int FETCH_COUNT_IDX     = 11;
   private static final int FETCH_TIME_IDX      = 12;
   private static final int EXEC_COUNT_IDX      = 13;
   private static final int EXEC_TIME_IDX       = 14;
   
}
