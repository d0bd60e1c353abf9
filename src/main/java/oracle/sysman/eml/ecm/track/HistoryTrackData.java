/*
 * Builds the data for the configuration history pages: the page titles, the sortable and paged
 * history table, and the date filter choices. populateHistoryTable calls loadHistory, which loads
 * rows through HistoryTrackSql into a TableDOL, caches that list in the HTTP session, sorts it and
 * wraps it in a PagedDataObjectList. The sort state is kept in two places, the page properties
 * "value"/"state" and the current EventResult, and loadHistory copies it between them; the shared
 * _SORT_COLUMN_HEADER object reads it back from the event. Resource bundle classes are resolved on
 * first use and kept in static Class fields through classForName.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.repaccess.HistoryTrackSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;

public class HistoryTrackData {
  final static String S_SORTDELTATIME     = "sortDeltaTime";
  final static String S_SORTOPERATION     = "sortOperation";
  final static String S_SORTPARAMNAME     = "sortParamName";
  final static String S_SORTOLDVALUE      = "sortOldValue";
  final static String S_SORTNEWVALUE      = "sortNewValue";
  final static String S_SORTHOSTNAME      = "sortHostName";
  final static String S_SORTCOMPNAME      = "sortCompName";
  final static String S_SORTATTRNAME      = "sortAttrName";
  final static String S_SORTPATCHNAME     = "sortPatchName";
  final static String S_SORTDESCRIPTION   = "sortDescription";
  final static String S_SORTUPDATETIME = "sortUpdateTime";
  final static String S_SORTHOME       = "sortHome";
  final static String S_SORTCOMPTYPE   = "sortCompType";
  final static String S_SORTPRODUCT    = "sortProduct";
  final static String S_SORTVENDOR     = "sortVendor";
  final static String S_SORTVERSION    = "sortVersion";
  final static String S_SORTLOCATION   = "sortLocation";
  final static String S_SORTCATEGORY   = "sortCategory";
  final static String S_SORTKEY        = "sortKey";
  final static String S_SORTDETAILS    = "sortDetails";
  final static String S_SORTRESNAME    = "sortResName";
  
  final static String SORT_TYPE    = "sortType";
  final static String SORT_MOUNT_LOC = "sortMountLoc";
  final static String SORT_MOUNT_OPT = "sortMountOpt";
  /**
   * Value of the "rowNum" page property that means every row is shown on a single page.
   */
  final static String ALL = "all";
  
  
  /**
   * One stateless object shared by every request. For a header key it returns the event's "state"
   * only when the key equals the event's "value" property, so only the sorted column gets a state
   * and every other column gets null.
   */
  private static final DataObject _SORT_COLUMN_HEADER = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object key)
    {
      BajaContext bc        = BajaRenderingContext.getBajaContext(rc);
      EventResult er        = EventResult.getEventResult(bc);
          
  
      if (er != null && key.equals(er.getProperty("value")))
        return er.getProperty("state");
      else
        return null;
    }
  };
  

  /**
   * Filled in on first use by getPageTitle. The check and the assignment are not synchronized, so
   * two first calls may each resolve it through Class.forName.
   */
  static Class historyTrackResourceBundleClass;
  
  /**
   * The title is first chosen by exact page name. A page name containing "historyOSComponents"
   * then gets its own title from searchType.
   */
  public static DictionaryData getPageTitle(RenderingContext rc, String namespaceURI,
      String name)
  {
    final String S_PAGETITLE = "pageTitle";
    final String S_PAGEHDR   = "headerTitle";
    BajaContext context   = BajaRenderingContext.getBajaContext(rc);
    HttpSession httpsess  = EcmSessionUtil.getHttpSession(rc);

    // The bundle is looked up through NLSUtil for the current servlet request.
    ResourceBundle rb =
      NLSUtil.getBundle((historyTrackResourceBundleClass == null ? 
       (historyTrackResourceBundleClass = classForName("oracle.sysman.eml.ecm.track.HistoryTrackResourceBundle")) : 
         historyTrackResourceBundleClass).getName(), context.getServletRequest());

    DictionaryData data_dict = new DictionaryData();
    Page page = BajaRenderingContext.getPage(rc);

    String pageOn = page.getName();
    String pageName = null;
    if (pageOn.equals("ecm/track/history/historyOracleOther"))
    {
      pageName = rb.getString("LH_ORACLEOTHERHIST");
    } else if (pageOn.equals("ecm/track/history/historyOracleSoftware"))
    {
      pageName = rb.getString("LH_ORACLESOFTWAREHIST");
    } else if (pageOn.equals("ecm/track/history/historyOracleHardware"))
    {
      pageName = rb.getString("LH_ORACLEHARDWAREHIST");
    } else if (pageOn.equals("ecm/track/history/historyOSKernel"))
    {
      pageName = rb.getString("LH_OSKERNELHISTORY");
    } else if (pageOn.equals("ecm/track/history/historyFileSystems"))
    {
      pageName = rb.getString("LH_FILESYSTEMSHIST");
    } else if (pageOn.equals("ecm/track/history/historyHostConfig"))
    {
      pageName = rb.getString("LH_HOSTCONFIGHIST");
    }
    // This check is separate from the chain above and runs after it. For example, searchType
    // "Package" gives LH_OSCOMPHISTORY with label "Package", while null or "Patch" gives
    // LH_OSPATCHHISTORY with label "Patch".
    if (pageOn.indexOf("historyOSComponents") >= 0)
    {
      String searchType = page.getProperty("searchType");
      String historyOf = null;
      String searchLbl = null;
      if ((searchType != null) && searchType.equals("Package"))
      {
        searchLbl = "Package";
        pageName = rb.getString("LH_OSCOMPHISTORY");
      } else
      {
        searchLbl = "Patch";
        pageName = rb.getString("LH_OSPATCHHISTORY");
      }
      data_dict.put("COLHDR_SEARCHLBL", searchLbl);

    }
    // If no page name matched, pageName is still null when it is passed here.
    String title = EcmSessionUtil.getFullOEMPageTitle(rc, pageName);
    data_dict.put(S_PAGETITLE, title);
    data_dict.put(S_PAGEHDR, pageName);
    return data_dict;
  }
  
  /**
   * Converts the one-based "rowNum" page property to a zero-based index before calling
   * loadHistory. For example, "26" gives 25, and a non-numeric value gives 0.
   */
  public static DataObject populateHistoryTable(RenderingContext rc, String namespaceURI,
      String name)
  {
    DictionaryData data_dictionary = new DictionaryData();
    int rowNum = 0;
    Page page = BajaRenderingContext.getPage(rc);
    String startRow = page.getProperty("rowNum");
    HttpSession httpsess  = EcmSessionUtil.getHttpSession(rc);
    if (startRow != null)
    {
      try
      {
        rowNum = Integer.parseInt(startRow) - 1;
      } catch (Exception e)
      {
        rowNum = 0;
      }
    }
    return loadHistory(rowNum, rc);
    
  }

  private static DataObject loadHistory(int start, RenderingContext rc)
  {  
    DictionaryData data_dictionary = new DictionaryData();
    ArrayList historyData = null;
    TableDOL tableDOL = null;
    Connection conn = null;
    BajaContext bajaContext   = BajaRenderingContext.getBajaContext(rc);
    EventResult er = EventResult.getEventResult(bajaContext);
    Page page = BajaRenderingContext.getPage(rc);
    String target = null;
    // The connection is obtained before the try block, so a failure here is thrown to the caller
    // instead of producing the "failure" status.
    conn = EcmSessionUtil.getConnection(rc, bajaContext);
    String pageName,propValue;
    pageName=propValue=null;

    try
    {

      tableDOL = new TableDOL();
      int blockSize = tableDOL.getBlockSize();
      HttpSession httpsess  = EcmSessionUtil.getHttpSession(rc);
      // The key is built by string concatenation, so a missing property appears as "null". For
      // example, a kernel page with no searchType gives
      // "PATCH_HistoryTable:ecm/track/history/historyOSKernel:<target>:null".
      String sessVal = "PATCH_HistoryTable:" + page.getName() + ":" + page.getProperty("target")
                       + ":" + page.getProperty("searchType");
      String init = page.getProperty("init");
      if(init == null)
        init = "true";  

      // The table is cached in the session under a key for this page, target and search type, so it
      // is rebuilt only when absent or when "init" is "true", which is also the default when the
      // property is missing.
      tableDOL = (TableDOL) httpsess.getAttribute(sessVal);
      if(tableDOL == null || init.equals("true")){
        // Get the history information
        pageName =  page.getName();
        target = page.getProperty("target");
  
        // evaluate which page called this function and make the requisite calls to sql
        if(pageName.indexOf("historyOSKernel") >= 0){
          historyData = HistoryTrackSql.getOSKernelHistory(bajaContext, conn, target);
        } else if (pageName.indexOf("historyOSComponents") >= 0){
          propValue = page.getProperty("searchType");
          if(propValue == null)
            propValue = "Package";
          historyData = HistoryTrackSql.getOSCompHistory(bajaContext, conn,
                                                          target, propValue);
        } else if (pageName.indexOf("historyOSPatches") >= 0){
          historyData = HistoryTrackSql.getOSPatchHistory(bajaContext, conn, target);
        } else if (pageName.indexOf("historyOracleHardware") >= 0){
          historyData = HistoryTrackSql.getOracleHardwareHistory(bajaContext, conn, target);
        } else if (pageName.indexOf("historyOracleSoftware") >= 0){
          historyData = HistoryTrackSql.getOracleSoftwareHistory(bajaContext, conn, target);
        } else if (pageName.indexOf("historyOracleOther") >= 0){
          historyData = HistoryTrackSql.getOtherSoftwareHistory(bajaContext, conn, target);
        } else if (pageName.indexOf("historyFileSystems") >= 0){
          historyData = HistoryTrackSql.getFileSystemsHistory(bajaContext, conn, target);
        } else if (pageName.indexOf("historyHostConfig") >= 0){
          propValue = page.getProperty("filterValue");
          if(propValue == null || propValue.equals(""))
            propValue = "7"; // set default for filter to one week from today
          historyData = HistoryTrackSql.getHostConfigHistory(bajaContext, conn, target, propValue);
        }
  
        // If the page name matched no branch, historyData is still null and size() throws here.
        // The catch block then reports the "failure" status.
        tableDOL = new TableDOL(historyData.size());
        
        if(historyData != null && historyData.size() != 0)
        {
          // we have a certain number of rows, given to us by the sql call.
          // put them in a data object list
          for(int i1 = 0; i1 < historyData.size(); i1++)
          {
            // Every element must be a HistoryDataObject. Any other type throws ClassCastException
            // and ends in the "failure" status.
            HistoryDataObject historyRow = (HistoryDataObject)historyData.get(i1);
            tableDOL.addItem( historyRow );
          }
        }
      }

      // initialize the filter values if this page is the host config page
      pageName =  page.getName();
      // The filter list is rebuilt on every call, whether or not the table came from the cache, so
      // the date dropdown always shows the choice stored in "filterValue".
      if(pageName.indexOf("historyHostConfig") >= 0){
        String filterValue = page.getProperty("filterValue");
        if(filterValue == null || filterValue.equals(""))
          filterValue = "7"; // set default for filter to one week from today
        putFilterData(data_dictionary, filterValue, bajaContext.getServletRequest());
      }
  
      String sortValue=null;
      String columnValue=null;
      // read the sort state of the current event
      sortValue = (String)er.getProperty("state");
      columnValue = (String)er.getProperty("value");

      // A sort state in the event comes from a sort click. Copying it onto the page lets later
      // paging events, which carry no state, sort the same way.
      if(sortValue != null){
        // We have a sort value from the page event, so let's set it for the page
        // and rerun it so we get the correct sorted value
        page.setProperty("value",columnValue);
        page.setProperty("state",sortValue);

        tableDOL.sort(rc);

      } else {
        // No sort in this event: reuse the sort stored on the page, or the default
        columnValue = page.getProperty("value");
        sortValue = page.getProperty("state");
        if(columnValue != null){
          // For example, columnValue "LBL_DELTATIME" gives substring(3) "DELTATIME", so the saved
          // state is put under the key "SORTDELTATIME".
          String varName = "SORT" + columnValue.substring(3);
          data_dictionary.put(varName, sortValue);
        } else {
          // With no sort saved, the Oracle software and OS-registered software pages sort on
          // LBL_UPDATETIME. Every other page sorts on LBL_DELTATIME.
          if((pageName.indexOf("historyOracleSoftware") < 0) && (pageName.indexOf("historyOracleOther") < 0))
          {
            columnValue = "LBL_DELTATIME";
          }
          else
          {
            columnValue = "LBL_UPDATETIME";
          }
          sortValue = "descending"; // since the default is to show latest first
        }
        page.setProperty("value",columnValue);
        page.setProperty("state",sortValue);
        // The sort is also written back into the event result because _SORT_COLUMN_HEADER reads
        // only the event when it renders the headers.
        er.setProperty("value",columnValue);
        er.setProperty("state",sortValue);

        tableDOL.sort(rc);
      }
      
      // if it is not "all", then we get the value from the property to show the table
      // from a particular row.
      String valueParam = "1";
      // The start row defaults to "1" when the page has no "rowNum".
      if(page.getProperty("rowNum") != null)
        valueParam = page.getProperty("rowNum");
      int value = 0;
      // A "filterWithDate" request always restarts at the first row. Otherwise the one-based row
      // becomes zero-based, so "51" gives 50. A non-numeric value throws NumberFormatException and
      // ends in the "failure" status.
      if(!valueParam.equals(ALL))
      {
        HttpServletRequest request = bajaContext.getServletRequest();
        String eventName = request.getParameter("event");
        if(eventName != null && eventName.equals("filterWithDate"))
        {
          value = 0;
        }
        else
        {
          value = Integer.parseInt(valueParam) - 1;
        }
      }
      else if(valueParam != null && valueParam.equals(ALL))
      {
        value = 0;
        // For "all", the page starts at row 0 and its size is the total row count, so every row
        // fits on one page.
        blockSize = tableDOL.getMax();
      }
      
      // Get the data paged with the correct properties for the table.
      DataObjectList tableData = new PagedDataObjectList(tableDOL, blockSize, value);
      data_dictionary.put("tabledata", tableData);
      // The start row is reported one-based again, so start 50 is reported as "51".
      data_dictionary.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value+1));

      // When the list's own block size equals its row count, a block size of 25 is reported
      // instead of that count.
      if (tableDOL.getBlockSize() != tableDOL.getMax())
      {
        data_dictionary.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(tableDOL.getBlockSize())); 
      }
      else
      {
        data_dictionary.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(25)); 
      }

      data_dictionary.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(tableDOL.getMax()));
      data_dictionary.put("status", "success");
      // The table is stored in the session only after a successful build. A later sort or paging
      // event with "init" set to "false" then reuses it without running the query again.
      httpsess.setAttribute(sessVal,tableDOL);
    } catch(Exception e) {
      if(data_dictionary == null)
        data_dictionary = new DictionaryData();
      String message = e.getMessage();
      // Only "status" is set here. Any entries already added before the exception remain in the
      // dictionary.
      data_dictionary.put("status","failure");
    }
      
    return data_dictionary;
  }

  /**
   * Returns the same shared header object whatever the arguments are.
   */
  public static DataObject getSortColumnHeader(RenderingContext rc, String namespaceURI,
  String name)
  {
    return _SORT_COLUMN_HEADER;
  }

  /**
   * Stores the selected value and three choices in a fixed order: last week "7", last month "31"
   * and all history "all". Their labels come from two different bundles.
   */
  private static void putFilterData(DictionaryData dataDict, String filterValue, HttpServletRequest request)
  {
    dataDict.put("dateFilterSelectedValue", filterValue);
    ResourceBundle m_HCRB = NLSUtil.getBundle(
     (hcResourceBundleClass == null ? 
          (hcResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.HCResourceBundle")) : 
            hcResourceBundleClass).getName(), request);
    ResourceBundle m_SDKRB = NLSUtil.getBundle(
        (sdkUiMsgClass == null ? 
             (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : 
               sdkUiMsgClass).getName(), request);
    
    Hashtable filterType1 = new Hashtable();
    filterType1.put("filterName", m_SDKRB.getString("LAST_WEEK"));
    filterType1.put("filterValue", "7");
    Hashtable filterType2 = new Hashtable();
    filterType2.put("filterName", m_SDKRB.getString("LAST_MONTH"));
    filterType2.put("filterValue", "31");
    Hashtable filterType3 = new Hashtable();
    filterType3.put("filterName", m_HCRB.getString("BTN_ALLHISTORY"));
    filterType3.put("filterValue", "all");
    ArrayList arrayList = new ArrayList();
    arrayList.add(filterType1);
    arrayList.add(filterType2);
    arrayList.add(filterType3);
    dataDict.put("dateFilterList", arrayList);
  }
  static Class sdkUiMsgClass;
  static Class hcResourceBundleClass;
  /**
   * ClassNotFoundException is rethrown as NoClassDefFoundError. Because that is an Error, a
   * missing bundle class is not caught by the catch(Exception) in loadHistory.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
