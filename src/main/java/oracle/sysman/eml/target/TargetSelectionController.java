/*
 * Handles the events of a target selection page whose table of available targets lives in a
 * session cache map under the key "row", alongside the sort keys "value" and "state". The search,
 * goto and sort events update that cached table and rerun the target query, then return null so
 * the page is redrawn from the TargetSelectionData set as the "defaultBean" request attribute.
 * Load, Add and onChangeTargetType events go through handleOK, which gathers the selected rows,
 * loads their details with a PL/SQL call and redirects to the return URL of the TargetSearchUIBean
 * named by the targetSearchId parameter. Cancel clears the cached table and redirects the same
 * way.
 */
package oracle.sysman.eml.target;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.uiBeans.TargetSearchUIBean;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class TargetSelectionController extends PageHandler
{
    /**
     * Category logger; every debug message in this class is guarded by isDebugEnabled so the
     * strings are only built when debug logging is on.
     */
    private static final Category m_log =
        Category.getInstance(TargetSelectionController.class);

    /**
     * Sets the help topic for the page on the request, then lets the base class prepare the data.
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException
    {
      HttpServletRequest request  = pageInfo.getServletRequest();

      Help.setHelpTopic(request, "oemjobs_cs_add_targets");
      return super.prepareData(pageInfo);
    }

    
    /**
     * Dispatches on the "event" query parameter to one handler; when that handler returns null,
     * the base class handles the request instead.
     */
    public PageForward handleEvent (PageInfo pageInfo)
                 throws IOException, ServletException 
    {
      HttpServletRequest request  = pageInfo.getServletRequest();
      ServletContext  context  = pageInfo.getServletContext();
      HttpSession     session  = request.getSession();
      PageForward     pageFwd  = null;

      pageInfo.getPath( );
      pageInfo.getProperties( );
      Map queryParams = pageInfo.getQueryParams( );

      // Cache manager service from the servlet context, used to store a bean for this session.
      CacheManager cacheMgr = 
                     (CacheManager)ServiceUtil.getService(context,
                                   "oracle.sysman.emSDK.svc.cache.CacheManager");    
        
        // Builds a TargetSearchUIBean whose train data is a two-item list: index 0 holds the
        // current step name "step2" and index 1 holds the array of three step links.
        TargetSearchUIBean dummy = new TargetSearchUIBean();
        ArrayList trainData = new ArrayList();
        trainData.add(0, "step2");
        Link[] linkObject = new Link[3];
        linkObject[0] = new Link();   
        linkObject[0].setName("step1");    
        linkObject[1] = new Link();
        linkObject[1].setName("step2");
        linkObject[2] = new Link();
        linkObject[2].setName("step3");

        linkObject[0].setText("step1");
        linkObject[1].setText("step2");
        linkObject[2].setText("step3");
        trainData.add(1, linkObject);
        dummy.setTrainData(trainData);
        // Caches the bean in the session under a fixed key on each call to handleEvent, before any
        // event is dispatched.
        cacheMgr.setCachedObject(session, "55555", dummy);
        
      // A missing, blank or "doLoad" event goes to handleOK, as do Add and onChangeTargetType; an
      // event name matching no branch leaves pageFwd null.
      String event = (String)queryParams.get("event");
      if ((event == null) || (event.trim().length() == 0) ||
          event.equals("doLoad"))
      {
        pageFwd = handleOK(pageInfo);
      }
      else if ((event.equals("search")) ||
          event.equals("goto") || event.equals("sort"))
      {
        pageFwd = handleTargetSearch(pageInfo);
      }
      else if (event.equals("Add"))
      {
        pageFwd = handleOK(pageInfo);
      }
      else if (event.equals("cancel"))
      {
        pageFwd = handleCancel(pageInfo);
      }
        else if ("onChangeTargetType".equals(event)) 
        {
                pageFwd = handleOK(pageInfo);      
        }        
        // Null comes from search, goto and sort every time, and from handleOK or handleCancel's
        // siblings when the session bean is lost; in those cases the base class handles the
        // request.
        if(pageFwd==null){
          return super.handleEvent (pageInfo);
        }else{
          return pageFwd;
        }
    }
    
    /**
     * Starts from the properties the base class keeps for the path and also keeps targetSearchId
     * from the incoming properties, since every handler reads that id to find the
     * TargetSearchUIBean in the session cache.
     */
    public Map  filterPageProperties(String path, Map properties)
      throws IllegalArgumentException
    {

      Map newProps = super.filterPageProperties( path, properties);
      Object[] params = new Object[1];
      params[0] = "targetSearchId";
      keepSpecificPageProperties(properties, newProps, params,false);
      
      return newProps;
    }
    
  /**
   * Handles the search, goto and sort events of the available targets table.
   *
   * @param pageInfo
  */
  private PageForward handleTargetSearch(PageInfo pageInfo) {

      if (m_log.isDebugEnabled()) {
          m_log.debug("TargetSelectionController.handleTargetSearch: IN");
      }
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      ServletContext context = pageInfo.getServletContext();
      pageInfo.getPath();
      pageInfo.getProperties();
      pageInfo.getQueryParams();
      // This event is read from the request parameters, while handleEvent dispatched on the query
      // parameter map.
      String event = request.getParameter("event");

      String query = null;    
      String targetType = request.getParameter("targetType");
      String beanID = request.getParameter("targetSearchId");  //get bean ID      
      // For goto and sort the name strings stay empty, so the rerun query gets no name filter;
      // only search reads them from the request.
      String targetName = "";       //set empty string as default for target name
      String hostName = "";         //target host name if available hostname search string
      String optionType = "";       //parent-type/child-type of target if available
      String optionName = "";       //parent-name/child-name of target if available
      String childName = "";
      // The data object that holds the search state and is handed to the page as "defaultBean".
      TargetSelectionData tsd =new TargetSelectionData(pageInfo);

    CacheManager cacheManager = (CacheManager) ServiceUtil.getService( context,
                      "oracle.sysman.emSDK.svc.cache.CacheManager" );
      // Session map that holds the cached table under "row" and the sort settings under "value"
      // and "state".
      HashMap cache = (HashMap) cacheManager.getCachedObject(session, TargetSelectionData.getCacheName() );

      // If session is lost, do not allow anything to go further.
      TargetSearchUIBean tsData = (TargetSearchUIBean)cacheManager.getCachedObject(session, beanID);
      // A missing bean means the session cache is gone; the page gets the data object with its
      // cache-loss flag set and no query runs.
      if(tsData == null) {   
          setCacheLossData(request,tsd);    
          return null;
      }        
      GenDataObjectList list = (GenDataObjectList) cache.get( "row" );
      String criteriaSel = "";    
        // criteriaSel becomes "BY_MEMBERS" only when the data object reports show-by-members;
        // otherwise it stays empty and the last branch below chooses the query.
        if ( tsd != null && tsd.getShowByMembers() == true ) { 
                criteriaSel = "BY_MEMBERS";
        }      
      // Goto and sort work on the cached table, so a missing "row" entry is treated like a lost
      // session.
      if (event.equals("goto")) {
          // check the cache before every operation.
          if(list == null) {
              setCacheLossData(request,tsd);    
              return null;
          }
          
          // After the goto or sort step, control still falls through to the query below, so the
          // table is fetched again with the new page or sort settings.
          handleGoto(pageInfo);
      }
      else if (event.equals("sort")) {
          // check the cache before every operation.
          if(list == null) {
              setCacheLossData(request,tsd);    
              return null;
          }
          handleSort(pageInfo);
      }
      else if(event.equals("search")){
          targetName = request.getParameter("targetName"); // req parms...target name
          childName = request.getParameter("childName"); // req parms...child  name
          // A new search drops the previous table so the query below starts from fresh rows.
          cache.remove("row"); //removing previous table
      }

        // Picks the PL/SQL function from the criteria; the membership and members calls take five
        // inputs and the host call four, each after the return value placeholder. The parent or
        // child type and name, or the host search string, are stored on the data object so the
        // page can show them again.
        if ("BY_MEMBERSHIP".equals(criteriaSel)) {
            query = "begin ? := emd_mntr.get_targets_by_membership(?,?,?,?,?); end; ";
            optionType = request.getParameter("parentType");    //get Parent Type
            optionName = request.getParameter("parentName");    //get Parent Name
            tsd.setParentSelection(optionType,optionName);
        }
        else if ("BY_MEMBERS".equals(criteriaSel)){
            query = "begin ? := emd_mntr.get_targets_by_members(?,?,?,?,?); end; ";
            optionType = request.getParameter("childType");    //get Child Type
            optionName = request.getParameter("childName");    //get Child Name    
            tsd.setChildSelection(optionType,optionName);      
        }
        else if ("BY_HOSTS".equals(criteriaSel)){
            query = "begin ? := emd_mntr.get_targets_by_host_with_priv(?,?,?,?); end; ";
            hostName = request.getParameter("hostName"); // req parms...hostName
            tsd.setHostSearchString(hostName);
        }
        else {
            query = "begin ? := emd_mntr.get_targets_by_host_with_priv(?,?,?,?); end; ";            
        }
                
        if (m_log.isDebugEnabled())
          m_log.debug("[[type:name:hostname:optionType:optionName]] \n[["+targetType+";"+targetName+";"+hostName+";"+optionType+";"+optionName+"]]\n");            
            
        // Records the criteria, type, name and child name on the data object before the query so
        // the redrawn page shows the values used.
        tsd.setCriteriaSel(criteriaSel);
        tsd.setTypeSelected(targetType);
        tsd.setSearchString(targetName);        
        tsd.setChildName(childName);        
        // Runs the chosen query with the collected filter values; the results belong to the data
        // object.
        tsd.getAvailableTargets(query,targetName,targetType,hostName,optionType,optionName);      
                
      // The page reads this attribute to draw the table and search fields.
      request.setAttribute("defaultBean", tsd);
              
      if (m_log.isDebugEnabled()) {
          m_log.debug("TargetSelectionController.handleTargetSearch: OUT");
      }

      return null;    
  }
    
    /**
    * Stores the requested sort column and state in the cache.
    *
    * @param pageInfo
    */
    private void handleSort(PageInfo pageInfo) {

      if (m_log.isDebugEnabled()) {
          m_log.debug("TargetSelectionController.handleSort: IN");
      }
      
      HttpServletRequest request  = pageInfo.getServletRequest();
      HttpSession     session = request.getSession();
      ServletContext  context = pageInfo.getServletContext();

        String sortValue = request.getParameter("value");  
        String sortState = request.getParameter("state"); 
      if (m_log.isDebugEnabled()) {
          m_log.debug("sortValue:" + sortValue 
                         + " -- sortState: " + sortState );
      }

      String cacheName = TargetSelectionData.getCacheName();
      CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                                      context, "oracle.sysman.emSDK.svc.cache.CacheManager");

      HashMap cache = (HashMap) cacheManager.getCachedObject(session, cacheName);

      // Blank or missing values are stored as null rather than left alone, so a request without
      // sort parameters clears the earlier sort; for example value "  " puts null under "value".
      if (cache != null) {
          if (sortValue != null && sortValue.trim().length() > 0) {
            cache.put("value", sortValue);
          }
          else {
            cache.put("value", null);
          }
          if (sortState != null && sortState.trim().length() > 0) {
            cache.put("state", sortState);
          }
          else {
            cache.put("state", null);
          }
      }
      if (m_log.isDebugEnabled()) {
          m_log.debug("TargetSelectionController.handleSort: OUT");
      }

      return;
    }

    /**
    * Moves the cached table to the requested page, or shows all rows.
    *
    * @param pageInfo
    */
    private void handleGoto(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("TargetSelectionController.handleGoto: IN");
        }
   
       HttpServletRequest request = pageInfo.getServletRequest();
       HttpSession session = request.getSession();
       ServletContext context = pageInfo.getServletContext();

        int gotoPage = 0;
        boolean gotoAll = false;
        
        // "all" selects show-all; any other value is parsed as a page number, and a null or
        // non-numeric value makes parseInt throw, which leaves gotoPage at 0 so the table is not
        // changed.
        String pagenum = request.getParameter("value");     
        if (pagenum != null && pagenum.equals("all")) {
           gotoAll = true;
        } else {
          try {
             gotoPage =  Integer.parseInt(pagenum);
          } catch (NumberFormatException e) {
             gotoPage = 0;
          }
        }
        String cacheName = TargetSelectionData.getCacheName();
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
                                              "oracle.sysman.emSDK.svc.cache.CacheManager");

        HashMap cache = (HashMap) cacheManager.getCachedObject(session, cacheName);
      
        if (cache != null) {
            GenDataObjectList list = (GenDataObjectList)cache.get("row");
            if (list != null) {
              
                // Only a page number above zero or "all" changes the table; zero or a negative
                // number leaves it as it is.
                if (gotoPage > 0 || gotoAll) {
                  if (m_log.isDebugEnabled()) {
                    m_log.debug("list.getBlockSize(): " + list.getBlockSize());
                    m_log.debug("list.getMax(): " + list.getMax());
                    m_log.debug("list.getStart(): " + list.getStart());
                    m_log.debug("list.getLength(): " + list.getLength());
                  }
                  // Copies the check marks from the current page into the list before the visible
                  // rows change, so selections made on this page are kept.
                  setSelections(request, list);
                  if (gotoPage > 0) {
                      // The requested number is reduced by one before it is stored as the start,
                      // so value "3" gives setStart(2), and the list is switched to piecemeal
                      // display.
                      list.setStart(gotoPage - 1);
                      list.setPieceMeal(true);
                  }
                  else if (gotoAll) {
                    list.setShowAll(true);
                  }
                  // Puts the changed list back under "row" in the session map.
                  cache.put("row", list);
                }
            }
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("TargetSelectionController.handleGoto: OUT");
        }
        return;
    }
    
    /**
    * Collects the selected targets into the bean and forwards to its return URL.
    *
    * @param pageInfo
    * @return PageForward 
    */
    private PageForward handleOK(PageInfo pageInfo) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("TargetSelectionController.handleOK: IN");
        }

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        pageInfo.getPath( );
        HashMap cache = null;
        GenDataObjectList list = null;
        String query = "";    
        int max = -1;
        
        String event = request.getParameter("event");

        // Id of the TargetSearchUIBean that receives the selected targets and supplies the return
        // URL.
        String beanID = request.getParameter("targetSearchId");
        String cacheName = TargetSelectionData.getCacheName();
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context,
                                               "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Get bean data
        TargetSearchUIBean tsData = (TargetSearchUIBean)cacheManager.getCachedObject(session, beanID);
        TargetSelectionData tsd =new TargetSelectionData(pageInfo);

        // If session is lost, do not allow anything to go further.
        if(tsData == null) {   
            setCacheLossData(request,tsd);    
            return null;
        }        
        
        cache = (HashMap) cacheManager.getCachedObject(session, cacheName);
        ArrayList myArray = new ArrayList();
        ArrayList bArray = new ArrayList();

        if (cache != null) {
            list = (GenDataObjectList) cache.get("row");

            if (list != null) {
                // Records the check marks from the current page in the cached list so the loop
                // below sees them.
                setSelections(request, list);
            }

          // With no table, as on a first load, or on a target type change, the page is redrawn
          // with the data object and no redirect happens.
          if (list == null || "onChangeTargetType".equals(event)) {
            request.setAttribute("defaultBean", tsd);
            return null;
          } 
              else {
              /*
              * if the size of guidlist is zero the return cache will be an empty table
              */
              max      = list.getMax();
              for(int j = 0; j<max; j++) {

                  DictionaryData adict = (DictionaryData) list.getActualItem(j);
                  String abc = (String) adict.selectValue(null, "selected");
                  if ((abc != null) && (abc.equals("true"))) {
                    String targetGuid=(String)adict.selectValue(null,"targetGuid");
                    if(m_log.isDebugEnabled())
                                        m_log.debug( "[[ targetGuid" + " : " + targetGuid + ":" + j + "]]\n");
                    bArray.add(targetGuid);
                  }
              }

                  ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
                  OracleConnection conn = null;    
                  OracleCallableStatement stmt = null;
                  ResultSet rset = null;
                
                  
                  try {
                    conn = (OracleConnection) connSrv.getConnection(request);
                    query = "begin emd_mntr.get_targets_info(?,?); end; ";
                    stmt = (OracleCallableStatement)conn.prepareCall(query);

                    // Each GUID string is turned into bytes and wrapped as a RAW; with no selected
                    // rows the array is empty and the call still runs.
                    RAW[] tgtList = new RAW[bArray.size()];    
                    for(int i=0;i<bArray.size();i++){ 
                      tgtList[i]= new RAW(StringUtil.asciiStringToByteArray((String)bArray.get(i)));
                    }    
                    // Wraps the RAW values in the database collection type MGMT_USER_GUID_ARRAY so
                    // they can be bound as one parameter.
                    ArrayDescriptor MGMT_GUIDS_descriptor = ArrayDescriptor.createDescriptor( "MGMT_USER_GUID_ARRAY",conn);
                    ARRAY rawGUIDS = new ARRAY( MGMT_GUIDS_descriptor, conn, tgtList );                
                      
                    stmt.clearParameters();
                    // Parameter 1 takes the GUID array and parameter 2 returns a cursor of target
                    // details, which is read after execute.
                    stmt.registerOutParameter(2, OracleTypes.CURSOR);
                    stmt.setARRAY(1, rawGUIDS);
                    stmt.execute();          
                    
                    rset = (ResultSet) stmt.getCursor( 2);
                    
                    createTargetsForReturnCache(rset,myArray);
                                            
                  }
                  catch (SQLException e) {
                    m_log.error("Fail to get targets info in handleOK" + e.getMessage(), e);
                    request.setAttribute("defaultBean", tsd);
                    return null;
                  }
                  finally {
                    JDBCUtil.close(rset );
                    JDBCUtil.close( conn, stmt );
                  }
                  
           }
        }    
        // Reached after a successful call, or when the session map is missing; the cached table is
        // dropped before leaving the page.
        cacheManager.resetCachedObject(session, cacheName);
        //put target selectd list into bean
        tsData.setSelectedTargetsList(myArray);
        String returnURL = tsData.getReturnURL();
        // A missing or blank return URL falls back to the home page URL for the request.
        if (returnURL == null || returnURL.trim().length() == 0) {
          returnURL = LoginUtil.getHomeUrl(request);
        }
            if (m_log.isDebugEnabled()) {
                m_log.debug("TargetSelectionController.handleOK: OUT");
            }
            return new PageForward(returnURL, true);
    }
    
    /**
    * Drops the cached table and forwards to the bean's return URL.
    *
    * @param pageInfo
    * @return PageForward
    */
    private PageForward handleCancel(PageInfo pageInfo) {

      // Unlike handleOK, a missing bean does not stop the cancel; it only means the home URL is
      // used.
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      ServletContext context = pageInfo.getServletContext();

      pageInfo.getPath( );
        String cacheName = TargetSelectionData.getCacheName();
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                      context, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // The cached table is dropped before the bean is read; the bean is a separate cache entry
        // named by targetSearchId.
        cacheManager.resetCachedObject(session, cacheName);

        String beanID = request.getParameter("targetSearchId");    
        TargetSearchUIBean tsData = (TargetSearchUIBean)cacheManager.getCachedObject(session, beanID);
        String returnURL = null;
        if(tsData != null)
          returnURL = tsData.getReturnURL();
            if (returnURL == null || returnURL.trim().length() == 0) {
                returnURL = LoginUtil.getHomeUrl(request);
            }
      return new PageForward(returnURL, true);
    }
    
    /**
    * Marks the rows selected in the request as selected in the list.
    *
    * @param request
    * @param list
    */
    private static void setSelections(HttpServletRequest request, GenDataObjectList list) {
        // Reads the selection of the table named "availableTargetsTable" from the request
        // parameters.
        ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "availableTargetsTable");
        // An index of -1 means no single-selection value came with the request, so the
        // multi-selection indices are tried.
        int index = SingleSelectionBean.getSelectedIndex(dataSet);
        if (m_log.isDebugEnabled()) {
            m_log.debug("index: " + index);
        }
        if (index != -1) {
            //  Single selection was made.
            // First de-select any currently selected rows.
            for (int i = 0; i < list.getLength(); i++) {
                DictionaryData repData = (DictionaryData) list.getItem(i);
                repData.put("selected", "false");
            }
            // Now, set selected on the row at index.
            DictionaryData repData = (DictionaryData) list.getItem(index);
            repData.put("selected", "true");
        }
        else {
            // Null indices leave the list unchanged; otherwise all rows are cleared and each
            // listed index set to "true", so indices {0, 2} in a four-row list mark rows 0 and 2
            // and clear rows 1 and 3, while an empty array clears every row.
            int[] indices = SelectionUtils.getSelectedIndices(dataSet);
            if (indices != null) {
                for (int i = 0; i < list.getLength(); i++) {
                    DictionaryData repData = (DictionaryData) list.getItem(i);
                    repData.put("selected", "false");
                }
            if (m_log.isDebugEnabled()) {
                m_log.debug("indices length : " + indices.length);
                m_log.debug("list length : " + list.getLength());
            }
                for (int i = 0; i < indices.length; i++) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("indices : " + i + ": " + indices[i]);
            }
                    DictionaryData repData = (DictionaryData) list.getItem(indices[i]);
                    repData.put("selected", "true");
                }
            }
        }
    }

    /**
     * Flags the data object as having lost its cache and hands it to the page, which can then show
     * that state instead of a table.
     */
    private void setCacheLossData(HttpServletRequest request,TargetSelectionData tsd ) {
        tsd.setCacheLoss(true);
        request.setAttribute("defaultBean", tsd);
    }    


    /**
    * Adds one map of target columns per result row to myArray.
    *
    * @param resultSet
    * @param myArray
    */
    private void createTargetsForReturnCache(ResultSet resultSet,ArrayList myArray)
                                                                throws SQLException {
        // A null result set adds nothing; otherwise each row becomes one map appended to myArray
        // in cursor order.
        while ((resultSet != null) && resultSet.next()) {
          HashMap tgts = new HashMap();    
          // Each column is found by its name, so the order of columns in the cursor does not
          // matter, and each value is read as a string under an upper-case key.
          tgts.put("TARGET_GUID", resultSet.getString(resultSet.findColumn("target_guid"))); 
           tgts.put("TARGET_NAME", resultSet.getString(resultSet.findColumn("target_name"))); 
           tgts.put("TARGET_TYPE", resultSet.getString(resultSet.findColumn("target_type"))); 
           tgts.put("LOAD_TIMESTAMP", resultSet.getString(resultSet.findColumn("load_timestamp"))); 
           tgts.put("TIMEZONE_DELTA", resultSet.getString(resultSet.findColumn("timezone_delta"))); 
           tgts.put("DISPLAY_NAME", resultSet.getString(resultSet.findColumn("display_name"))); 
           tgts.put("TYPE_DISPLAY_NAME", resultSet.getString(resultSet.findColumn("type_display_name"))); 
           tgts.put("SERVICE_TYPE", resultSet.getString(resultSet.findColumn("service_type"))); 
           tgts.put("HOST_NAME", resultSet.getString(resultSet.findColumn("host_name"))); 
           tgts.put("EMD_URL", resultSet.getString(resultSet.findColumn("emd_url"))); 
           tgts.put("LAST_LOAD_TIME", resultSet.getString(resultSet.findColumn("last_load_time"))); 
           tgts.put("IS_GROUP", resultSet.getString(resultSet.findColumn("is_group"))); 
           tgts.put("BROKEN_STR", resultSet.getString(resultSet.findColumn("broken_str"))); 
           tgts.put("BROKEN_REASON", resultSet.getString(resultSet.findColumn("broken_reason"))); 
           tgts.put("LAST_RT_LOAD_TIME", resultSet.getString(resultSet.findColumn("last_rt_load_time")));              
           if(m_log.isDebugEnabled())
              m_log.debug("[[" + (String) tgts.get("TARGET_NAME") + ":" + (String) tgts.get("TARGET_TYPE") + "]]\n");              
                // The list is filled in place; the caller passes this list on to the bean as the
                // selected targets.
                myArray.add(tgts);              
                
        }//end of resultSet iteration
        return;
    }
    
    

}
