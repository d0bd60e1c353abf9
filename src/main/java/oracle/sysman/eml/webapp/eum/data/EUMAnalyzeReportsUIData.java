/*
 * Keeps the page state for a drill-down report on end-user response times, where each level
 * filters the data by the items chosen at the levels before it. The caller sets the first
 * selection (comp1), the report axis and the level, then calls setAxisData to record that level's
 * choices in axisDataList. generateData turns every recorded choice into an equals filter, fetches
 * the rows through EUMAnalyzeData, and builds the headers, URLs and messages the page shows.
 * Paging, selection, sort, search and show/hide all work on the shared tableData afterwards.
 * Search swaps tableData for a filtered list and keeps the unfiltered rows in originalTableData.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class EUMAnalyzeReportsUIData {
  /**
   * Every debug call in this class is guarded by isDebugEnabled, so the string building only runs
   * when debug logging is on.
   */
  private static final Category m_log = Category.getInstance("console.apm.eum");

  /**
   * These are the allowed values of reportType. At level 1, ONE makes generateData keep the first
   * row as the label/value data, and getPerfDetailReportType returns MULTI for any level above 1.
   */
  public static final String ALL = "tableSingleSelTypeReport";
  public static final String ONE = "labelFieldReport";
  public static final String MULTI = "tableMultiSelTypeReport";
  /**
   * This is the page size given to tableData after each fetch and after a goto, so each table page
   * shows 25 rows.
   */
  public static final int BLOCK_SIZE = 25;
  /**
   * When an axis is collapsed, getHideShowHdrData shows at most this many of its selected items.
   */
  private static final int SELECTION_SHOW_LIMIT = 3;
  private String target;
  private String type;
  private String ctxType;

  private String  returnURL;
  
  //Current selection attributes
  private String  reportAxis;
  //Current select axis 1 attributes  
  private String  comp1;
  private String  compAxis1;
  private String  compAxis1DisplayName;
  /**
   * This is the drill depth and starts at 1. The choices made at level n are stored at index n-1
   * of axisDataList.
   */
  private int     reportLevel;
  private String  reportType;
  private String  reportAxisHeader;
  private String  reportAxisDisplayName;
  private DictionaryData                analyzeReportData;
  /**
   * This is the list the page binds to and pages through. After an in-memory search it holds only
   * the matching rows.
   */
  private GenDataObjectList             tableData;
  /**
   * This holds the unfiltered result of the last non-search fetch. In-memory searches filter from
   * it, and an empty search restores it.
   */
  private GenDataObjectList             originalTableData;
  private GenDataObjectList             columnFormatsData;
  private GenDataObjectList             newReportsChoiceList;
  /**
   * This holds one AxisData per level. Index 0 always holds comp1 from level 1 and is never
   * removed by removeAxesData.
   */
  private ArrayList                     axisDataList;
  private DictionaryData                comp1DataObj;
  
  private String urlShowHdr;
  private String domainShowHdr;
  private String regionShowHdr;
  private String visitorShowHdr;
  private String webserverShowHdr;
  
  private String urlDispName;
  private String domainDispName;
  private String regionDispName;
  private String visitorDispName;
  private String webserverDispName;  
  private String formDest;
  private String tableDestination;
  private String maxCollTimeStamp;
  private String minCollTimeStamp;  
  private String timePeriodMsg;
  private String searchStr;
  private String isLargeMsg;
  
  /**
   * This is the row cap reported by the last fetch. A result with this many rows or more is
   * treated as a large, possibly cut-off set.
   */
  private int maxRows;
  
  /**
   * This caches the message bundle class, which getColumnHeaderData loads on first use.
   */
  static Class userMntrMsgClass;
  
  /**
   * Target and type must be non-null and non-empty, or the constructor throws. ctxType is stored
   * as given, even when it is null.
   */
  public EUMAnalyzeReportsUIData(String inTarget, String inType, String inCtxType) throws Exception {
    if (inTarget == null || inTarget.equals("") || inType == null || inType.equals("")) {
      throw new Exception("Invalid Arguments: target = "+inTarget+", type = "+inType);
    }
   if (m_log.isDebugEnabled())
     m_log.debug("Creating EUMAnalyzeReportsUIData object");
    
    target = inTarget;
    type = inType;
    ctxType = inCtxType;
  }

  public String getTargetName() {
    return target;
  }

  public String getTargetType() {
    return type;
  }
  
  public String getCtxType() {
      return ctxType;
    }

  public String getReturnURL() {
    return returnURL;
  }
  
  public void setReturnURL(String retURL) {
    returnURL = retURL;
  }

  public void setReportAxis(final String axis) {
    reportAxis         = axis;
      
  }    

  public String getReportAxis() {
      return reportAxis;
    }

  public void setReportLevel(final int level) {
      reportLevel = level;
  }
  
  /**
   * The level is returned as a string, for example "2".
   */
  public String getReportLevel() {
    return Integer.toString(reportLevel);
  }
  
  public String getComp1() {
    return comp1;
  }
  
  public void setComp1(final String inComp1) {
    comp1 = inComp1;
  }
  
  public String getCompAxis1DisplayName() {
      return compAxis1DisplayName;
    }
  
  public String getCompAxis1() {
    return compAxis1;
  }


  public void setCompAxis1(final String axis1) {
    compAxis1          = axis1;
  }
  
  
  /**
   * This trims the drill stack back to the current level. It removes every entry from index
   * reportLevel-1 to the end, except index 0, and returns the removed entry's selections. For
   * example, with 3 entries and reportLevel 2 it removes index 2 and then index 1, and returns
   * index 1's items. With reportLevel 1 it removes indices 2 and 1, and index 0 survives.
   */
  public ArrayList removeAxesData() {
      if (axisDataList == null) 
          return null;
      
      if (axisDataList.size() == 0)
          return null;
      
      if (m_log.isDebugEnabled())
        m_log.debug("AxisDataList size = "+axisDataList.size() +", reportLevel="+reportLevel);


      
      // If the level is past the end of the list, there is nothing at or beyond it to remove.
      if ((reportLevel) > axisDataList.size()) {
          return null;
      }
      
      AxisData axisData = null;
      // The loop walks downward so that each removal does not shift the indices still to be
      // visited.
      for (int i = axisDataList.size() - 1; i >= reportLevel -1; i--) {
          if ( i == 0) {
              //do not remove data at the position 0 since it contains data for comp1
              continue;
          }
          if (m_log.isDebugEnabled())
              m_log.debug("Removing index "+i);
          axisData             = (AxisData) axisDataList.remove(i);
          
      }
    
      //return the selections of the last removed axis
      if (axisData != null) {
          // Because the loop walks downward, the last entry removed is the lowest one, at index
          // reportLevel-1 or at index 1 when the level is 1.
          return axisData.selItems;
      }
      
      return null;
  }
  
  public ArrayList getAxisData() {
      
      return axisDataList;
      
  }
  
  public DataObject getPerfReportsTableData() {
      return analyzeReportData;
  }

  /**
   * This builds the header data for each earlier level, with keys numbered from 1: showHdrN, hdrN,
   * expnandHdrN, and then compN for the first level or showAllN and selectionAxisN for later ones.
   * It returns null when no axes are recorded, and also at level 1 when the report axis is the
   * same as compAxis1. At level 1 with a different axis, the loop runs zero times and the method
   * returns an empty dictionary. The loop reads indices 0 to reportLevel-2, so the list must
   * already hold that many entries.
   */
  public DataObject getHideShowHdrData() {
    if (m_log.isDebugEnabled())
        m_log.debug("Inside getHideShowHdrData");

    DictionaryData dataObj         = null;
    
    if (m_log.isDebugEnabled())
        m_log.debug("reportLevel = " +reportLevel+", reportAxis = "+reportAxis+", compAxis1= "+compAxis1);
    
    if (axisDataList == null || axisDataList.size() == 0) {
      return dataObj;
    }
    
    if (reportLevel >  1 || (reportLevel == 1 && !compAxis1.equals(reportAxis))) {
      dataObj = new DictionaryData();
      for (int i =0; i < (reportLevel -1); i++) {
          if (m_log.isDebugEnabled())
              m_log.debug("populating data for header "+i);

          AxisData axisData             = (AxisData) axisDataList.get(i);
          
          //index for displaying the header
          int showIndex         = i+1;
          
          if (m_log.isDebugEnabled())
              m_log.debug("Show Index = "+showIndex+", axis = "+axisData.axis);

          
          //value is used for deciding whether to display the header or not
          dataObj.put("showHdr"+showIndex, 
                      "show");
          
          
          String showHdr       = "";
          // The first entry shows the display name of the comp1 axis. Later entries use the
          // localized header that initHeaders built for their axis, and an axis not listed here
          // gets an empty header.
          if (i == 0) {
              showHdr          = compAxis1DisplayName;
          } else if (axisData.axis.equals("url")) {
              showHdr          = urlShowHdr;
          } else if (axisData.axis.equals("domain")) {
            showHdr          = domainShowHdr;
          } else if (axisData.axis.equals("region")) {
            showHdr          = regionShowHdr;
          } else if (axisData.axis.equals("visitor")) {
            showHdr          = visitorShowHdr;
          } else if (axisData.axis.equals("webcache")) {
            showHdr          = webserverShowHdr;
          } 

          dataObj.put("hdr"+showIndex, 
                          showHdr);
          
          if (m_log.isDebugEnabled())
              m_log.debug("show header = "+showHdr);
          
          //flag to decide which image is to be displayed
          //currently expand is displayed
          dataObj.put("expnandHdr"+showIndex, 
                      Boolean.TRUE);
          
          
          // Index 0 holds just the single comp1 value, so only its first item is shown and no
          // expandable list is built.
          if (i == 0) {
              //the index 0 contains the comp1 information
              //no show all data is required
              
              if(axisData.selItems != null)
                  dataObj.put("comp"+showIndex, axisData.selItems.get(0));
              
          } else {
              
              DictionaryData       selectionData = new DictionaryData();
              //create the data for the table
              DictionaryData       data          = new DictionaryData();
              GenDataObjectList selTableData = new GenDataObjectList(false);
              
              if (axisData.selItems != null)  {
                  // When the axis is collapsed, fewer than 3 selections are all shown with showAll
                  // TRUE, since nothing is hidden. With 3 or more selections, only the first 3 are
                  // shown with showAll FALSE. For example, 5 items collapsed give 3 rows and
                  // FALSE, and 5 items expanded give 5 rows and TRUE.
                  int maxItems = axisData.selItems.size();
                  
                  
                  //the selected is left to default which is false.
                  //ie show all data is not selected
                  
                  if (!axisData.getShowAll()) {
                      //do not display the entire list
                      if (SELECTION_SHOW_LIMIT > axisData.selItems.size()) {                         
                          maxItems     = axisData.selItems.size();
                          dataObj.put("showAll"+showIndex, 
                                      Boolean.TRUE);    
                          
                      } else {
                          maxItems     = SELECTION_SHOW_LIMIT;
                          dataObj.put("showAll"+showIndex, 
                                      Boolean.FALSE);
                      } 
                      
                  } else {
                     //display all data
                      dataObj.put("showAll"+showIndex, 
                                  Boolean.TRUE);
                  }
                  
                  for (int j = 0; j < maxItems; j++ ) {
                      data         = new DictionaryData();
                      data.put("itemName", axisData.selItems.get(j));
                    if (m_log.isDebugEnabled())
                      m_log.debug("item name = "+(String)axisData.selItems.get(j) );
                      selTableData.addItem(data);
                  }
                
              }
              
              // The rows are wrapped under tableDataKey, the same key the main report table uses,
              // so the page can bind the selection list as a table.
              selectionData.put("tableDataKey", selTableData);
              
              dataObj.put("selectionAxis"+showIndex,
                          selectionData);
          }

 
      
      }

      
    } 
    
    return dataObj;
  }
  
  
  public void setReportType(String repType) {
      reportType = repType;
  }
  
  /**
   * Above level 1 the type is always the multi-select table, whatever reportType was set to.
   */
  public String getPerfDetailReportType() {
      //do not send the inputs as tables since the table will contain only one multi select box
      if (reportLevel > 1)
          return MULTI;
      else
         return reportType;
  }
  
  public String getFormDest() {
    
      return formDest;
  }
  
  /**
   * A null search string comes back as an empty string, so the page always gets text.
   */
  public String getSearchString() {
      //to handle null values
      if (searchStr == null)
          return "";
      
       return searchStr;   
  }
  
  /**
   * This falls back to BLOCK_SIZE when no table has been generated yet.
   */
  public int getTableDataBlockSize() {
    if (tableData != null)
      return tableData.getBlockSize();
    else
      return BLOCK_SIZE;
  }    

  /**
   * The start position is 0-based, while getTableDataCurPos reports it 1-based. The call does
   * nothing until tableData exists.
   */
  public void setTableStartPos(int start)
  {
    if(tableData != null) {
	    if (m_log.isDebugEnabled())
	    	m_log.debug("start: "+start);
      tableData.setStart(start);
    }
  }

  /**
   * valueStr is a 1-based row number, and it is turned into a 0-based start. For example, "26"
   * gives start 25, the first row of page 2 at 25 rows per page. A value that cannot be parsed
   * leaves start at 0, so -1 is passed. The lines after it use tableData directly, so a table must
   * already exist.
   */
  public void gotoEvent(String valueStr) {
    int start = 0;
      try {
        start = Integer.parseInt(valueStr);
      } catch (NumberFormatException nfE) {
        
      }
    setTableStartPos(start-1);
    
    //reset the paging block size
    tableData.setBlockSize(BLOCK_SIZE);
    
    tableData.setPieceMeal(true);
  }
  
  /**
   * This first clears the "selected" flag on every row, then marks the given indices. The flags
   * set here are what setAxisData later reads to record the next level's choices. An empty or null
   * array returns before the flags are cleared, so earlier marks stay.
   */
  public void setSelectedItemsList(int[] selectedIndicesArr) {
  
    if ((selectedIndicesArr == null) || (selectedIndicesArr.length == 0))
      return;
  
    if(tableData == null)
      return;
    for(int i = 0; i<tableData.getLength(); i++)
    {
    	if (m_log.isDebugEnabled())
    		m_log.debug("Seeting the index "+i);
        DictionaryData data = (DictionaryData)tableData.getItem(i);
        data.put("selected", Boolean.FALSE); 
    }
    
    // This is 1-based. For example, on the second page it is 26, and index 4 gives 30, which is
    // kept only if it does not exceed getMax().
    int startIdx = getTableDataCurPos();
    if (m_log.isDebugEnabled())
    	m_log.debug("Start Index = "+startIdx);
    for(int i = 0; i<selectedIndicesArr.length; i++)
    {
      int selectedItem =  selectedIndicesArr[i]; 
     
      //ensure that the start row position is not beyond max - if so, skip the item. This avoids the max column issue also.
      if(startIdx+selectedItem > tableData.getMax()) {
        continue;
      }
      DictionaryData data  = (DictionaryData) tableData.getItem(selectedItem);
      
      data.put("selected", Boolean.TRUE);
      
      if (m_log.isDebugEnabled())
    	  m_log.debug("Selected index = "+selectedItem+", Selected Atual index "+selectedItem + startIdx);
    }
  
  }
  
  public int getTableDataSize() {
    if (tableData != null)
      return tableData.getMax();
    else return 0;
  }
  
  /**
   * This returns the 1-based position of the first shown row, or 0 when there is no table.
   */
  public int getTableDataCurPos() {
    if (tableData != null) {
    	if (m_log.isDebugEnabled())
    		m_log.debug("Get start: "+(tableData.getStart()+1));      
      return tableData.getStart() + 1;	
    }
    	
    else return 0;
  }
  
  public String getReportAxisHeader() {
      return reportAxisHeader;
  }
  
  public String getMaxCollectionTimestamp() {
      return maxCollTimeStamp;
  }

  public String getMinCollectionTimestamp() {
      return minCollTimeStamp;
  }

  public String getTimePeriodMsg() {
      return timePeriodMsg;
  }
  
  /**
   * This builds the display name and the "show selections" header for each of the five axes. One
   * args array is reused, so each axis name is written into args[0] before its message call and
   * read back afterward.
   */
  private void initHeaders(PageInfo pageInfo) {
      String[] args            = new String[1];

      args[0] = getReportAxisDisplayName(pageInfo, "webcache");
      webserverShowHdr         = WebappStr.getMessage(pageInfo,
                                                                     "SHOW_AXIS_SELECTIONS_HEADER",
                                                      args);
      webserverDispName        = args[0];
      args[0] = getReportAxisDisplayName(pageInfo, "visitor");
      visitorShowHdr       = WebappStr.getMessage(pageInfo,
                                                                     "SHOW_AXIS_SELECTIONS_HEADER",
                                                      args);
      visitorDispName = args[0];
      
      args[0] = getReportAxisDisplayName(pageInfo, "region");
      regionShowHdr        = WebappStr.getMessage(pageInfo,
                                                                     "SHOW_AXIS_SELECTIONS_HEADER",
                                                      args);
      regionDispName      = args[0];
      
      args[0] = getReportAxisDisplayName(pageInfo, "domain");
      domainShowHdr        = WebappStr.getMessage(pageInfo,
                                                                     "SHOW_AXIS_SELECTIONS_HEADER",
                                                      args);
      domainDispName      = args[0];
      
      args[0] = getReportAxisDisplayName(pageInfo, "url");
      urlShowHdr        = WebappStr.getMessage(pageInfo,
                                                                     "SHOW_AXIS_SELECTIONS_HEADER",
                                                      args);
      urlDispName      = args[0];
  }
  
  /**
   * This records the choices for the current level. Level 1 stores the axis as compAxis1 and comp1
   * as the only item. Higher levels collect the itemName of every row in the full result whose
   * "selected" flag is TRUE. A missing table returns without recording anything.
   */
  public void setAxisData(String axis) {
	if(m_log.isDebugEnabled())
		m_log.debug("setAxisData level = "+reportLevel+"axis = "+axis);
	if (axisDataList == null)
		axisDataList             = new ArrayList();
    AxisData axisData          = null;
    ArrayList selItems         = new ArrayList();
    if (reportLevel == 1) {
        //get the comp1
        compAxis1              = axis;
        selItems.add(comp1);
    } else {
        //get the selected items
        if (tableData == null)
            return;
        int tableSize              = tableData.getMax();
        for (int i = 0; i < tableSize; i++) {
          DictionaryData data = (DictionaryData) tableData.getActualItem(i);
          Boolean isSelected = (Boolean)data.selectValue(null, "selected");
          if ((isSelected != null) && isSelected.equals(Boolean.TRUE)) {
              String itemName = (String)data.selectValue(null, "itemName");
              selItems.add(itemName);
          }
        }
    }
    
    axisData             = new AxisData(reportLevel, 
                                        axis, 
                                        selItems);
    //evaluate # of axes
    if (axisDataList.size()  <= (reportLevel -1)) {
        axisDataList.add(axisData);
    } else {
        //remove the value set before and enter the new value
        axisDataList.remove(reportLevel -1);
        axisDataList.add(reportLevel -1, axisData);
    }
    
    
  }
  
  //Will create the entries based on level and axis
  public void generateData(PageInfo pageInfo,
                           ArrayList selectedItemsList) throws Exception
  {
    // This is the normal, non-search fetch: it clears searchStr and resets originalTableData.
    generateData(pageInfo, selectedItemsList, false);
  }
  
  
  /**
   * The order of steps matters. Display names and headers are built first, because the column
   * headers and the choice list use them. Then every recorded selection becomes a filter, rows are
   * fetched, and paging, messages and column info are applied to the new tableData.
   */
  public void generateData(PageInfo pageInfo,
          	           ArrayList selectedItemsList,
          	           boolean isSearch) throws Exception   
  {
    if (m_log.isDebugEnabled()) {
        m_log.debug("Inside generateData");
        m_log.debug("Comp1 = "+comp1);
        m_log.debug("CompAxis1 = "+compAxis1);
    }

    // The later calls read these two fields, including getColumnHeaderData and the choice list, so
    // they are set first.
    reportAxisDisplayName = getReportAxisDisplayName(pageInfo, reportAxis);
    compAxis1DisplayName = getReportAxisDisplayName(pageInfo, compAxis1);
    
    String[] args          = new String[1];
    args[0] = reportAxisDisplayName;
    reportAxisHeader       = WebappStr.getMessage(pageInfo,
                                                  "REPORT_AXIS_HEADER",
                                                  args);
    // This is the action URL the page's form posts back to.
    formDest = ServletUtil.getServletContextPath(pageInfo.getServletRequest(), "webapp/analyzeReports");
                                                  
    initHeaders(pageInfo);                                              
    
    prepareNewReportAxisChoiceList(pageInfo);    
    
    prepareTableDestination(pageInfo);
    
    EUMAnalyzeData    eumReportData  = new EUMAnalyzeData();
    
    // Each selected item of each recorded level becomes one equals filter on that level's axis.
    // For example, comp1 on domain plus two chosen URLs give three filters. selItems is never null
    // here, because setAxisData always stores a list.
    if (axisDataList != null) {
        for (int i =0; i< axisDataList.size(); i++) {
            AxisData axisData             = (AxisData)axisDataList.get(i);
            for (int j = 0; j < axisData.selItems.size(); j++ ) {
                int axisInt               = getAxis(axisData.axis);
                if (m_log.isDebugEnabled())
                	m_log.debug("Adding filter axis = "+axisInt+", val ="+(String)axisData.selItems.get(j));
                eumReportData.addFilterValue(pageInfo, 
                                             axisInt, 
                                             (String)axisData.selItems.get(j), 
                                             EUMAnalyzeData.EXPRTYPE_EQUALS); 	
            }
        }
    }

    if (m_log.isDebugEnabled())
    	m_log.debug("invoking generateAnalyzeData");

    if (m_log.isDebugEnabled())
    	m_log.debug("Reporting Level = "+reportLevel+" , reportType = "+reportType);

    // A search fetch passes searchStr to the query and leaves originalTableData alone. This keeps
    // the unfiltered base rows for a later empty search, which restores them.
    if (isSearch)
    {
    	// search with the search string      
      //use the filter and enter all data and search for the search String
      tableData = eumReportData.generateAnalyzeData(pageInfo, 
                                                    reportAxis, 
                                                    target, 
                                                    type, 
                                                    selectedItemsList,
                                                    searchStr);
    }
    else
    {
    	// normal flow
        searchStr = "";

    	tableData = eumReportData.generateAnalyzeData(pageInfo, 
                                                    reportAxis, 
                                                    target, 
                                                    type, 
                                                    selectedItemsList,
                                                    null);
    	// The unfiltered rows are saved so that search can filter them in memory or restore them
    	// later.
    	originalTableData = tableData;
    }
    
    minCollTimeStamp = eumReportData.getMinCollectionTimestamp();
    maxCollTimeStamp = eumReportData.getMaxCollectionTimestamp();
    // The row cap is read after the fetch. search and getIsLargeResultSet compare result sizes
    // against it.
    maxRows = eumReportData.getMaxRows();
    
    //populate the large result message
    args = new String[1];
    // The cap is inserted into the message shown when a result reaches it.
    args[0] = Integer.toString(maxRows);
    isLargeMsg = WebappStr.getMessage(pageInfo, 
                                      "ANALYZE_SEARCH_MAX_ROWS_MSG", 
                                      args);
    
    if(m_log.isDebugEnabled())
    	m_log.debug("minCollTimeStamp = "+minCollTimeStamp+", maxCollTimeStamp="+maxCollTimeStamp);
    args = new String[2];
    args[0] = minCollTimeStamp;
    args[1] = maxCollTimeStamp;
    // This builds the message showing the time range the data covers, from the oldest and newest
    // collection timestamps reported by the fetch.
    timePeriodMsg = WebappStr.getMessage(pageInfo,
                                         "TIMESTAMP_RANGE_TXT",
                                         args);
    tableData.setBlockSize(BLOCK_SIZE);
    
    if (m_log.isDebugEnabled())
    	m_log.debug("Number of table rows"+tableData.getLength());
    
    //Get the comp1 data object.
    if (reportLevel == 1 && reportType.equals(ONE) && tableData != null 
                                                && tableData.getLength() > 0) {
        if (m_log.isDebugEnabled())
        	m_log.debug("Getting the values for label value pairs");
      // At level 1 with the single-label report type, the first row becomes the label/value data.
      // comp1 and its axis display name are added to it so getComp1DataObject can show them.
      comp1DataObj = (DictionaryData)tableData.getItem(0);
      if (m_log.isDebugEnabled()) {
          m_log.debug(comp1DataObj.selectValue(null,"itemName")+" "
                      +comp1DataObj.selectValue(null,"samples")+ " samples. Max: "
                      +comp1DataObj.selectValue(null,"maxRespTime")+ " Avg: "+
                      comp1DataObj.selectValue(null,"avgRespTime")+"  Std. dev: "
                      +comp1DataObj.selectValue(null,"stdDev")+ "  Srv Avg: "
                      +comp1DataObj.selectValue(null,"avgSrvRespTime")+ "  Srv Max: "
                      +comp1DataObj.selectValue(null,"maxSrvRespTime")+ " Srv Std Dev: "
                      +comp1DataObj.selectValue(null,"stdDevSrvTime"));
      }
      comp1DataObj.put("comp1", comp1);
      comp1DataObj.put("compAxis1DisplayName", compAxis1DisplayName);
      if (m_log.isDebugEnabled())
    	  m_log.debug(comp1DataObj.selectValue(null,"comp1")+ " "+ comp1DataObj.selectValue(null,"compAxis1DisplayName"));
        
    }
    
    //Populate column name
    ColumnInfo[]          columnInfo;
    // The nine column definitions line up with the nine formats from getReportTableColFormats and
    // with the columns that sort accepts.
    columnInfo = getColumnHeaderData(pageInfo);
    // An empty list stands in for a missing result, so the column info and the wrapper below still
    // have a list to hold.
    if(tableData == null)
    {
      tableData = new GenDataObjectList();
    }
    if (m_log.isDebugEnabled())
      m_log.debug("Column length "+columnInfo.length);
    tableData.setColumnInfo(columnInfo);
    
    // The table is wrapped under tableDataKey, with row 0 as the default selection. The page reads
    // this wrapper through getPerfReportsTableData.
    analyzeReportData  = new DictionaryData("tableDataKey", tableData);
    analyzeReportData.put("selectedItem", new Integer(0));

  }

  /**
   * This wraps the label/value row under comp1Data. It holds data only after generateData has run
   * at level 1 with the ONE report type and found at least one row.
   */
  public DataObject getComp1DataObject() {
      
      if (m_log.isDebugEnabled()) {
          m_log.debug("Inside getComp1DataObject");
          m_log.debug(comp1DataObj.selectValue(null,"itemName")+" "
                      +comp1DataObj.selectValue(null,"samples")+ " samples. Max: "
                      +comp1DataObj.selectValue(null,"maxRespTime")+ " Avg: "+
                      comp1DataObj.selectValue(null,"avgRespTime")+"  Std. dev: "
                      +comp1DataObj.selectValue(null,"stdDev")+ "  Srv Avg: "
                      +comp1DataObj.selectValue(null,"avgSrvRespTime")+ "  Srv Max: "
                      +comp1DataObj.selectValue(null,"maxSrvRespTime")+ " Srv Std Dev: "
                      +comp1DataObj.selectValue(null,"stdDevSrvTime"));
          m_log.debug(comp1DataObj.selectValue(null,"comp1")+ " "+ comp1DataObj.selectValue(null,"compAxis1DisplayName"));
      }
      
      DictionaryData data         = new DictionaryData("comp1Data",
                                                       comp1DataObj);
      return data;
  }
  
  /**
   * This builds the "goBack" URL that brings the page back to this level with the same axes,
   * selection and report type. Putting "type" a second time replaces the first value, so the URL
   * carries ctxType under that key.
   */
  private void prepareTableDestination(PageInfo pageInfo) {
      HashMap params             = new HashMap();
      
      params.put("target", target);
      params.put("type", type);
      params.put("type", ctxType);
      
      params.put("reportingLevel", Integer.toString(reportLevel));
      params.put("reportsBy", reportAxis);
      
      if (compAxis1 != null)
          params.put("compAxis1", compAxis1);      
      if (comp1 != null)
          params.put("comp1", comp1);

      params.put("perfDetailReportType", reportType);  
      
     params.put("event", "goBack");
      
      String eumPage             = ServletUtil.getServletContextPath(pageInfo.getServletRequest(), "webapp/analyzeReports");
      tableDestination           = URLUtil.getDestination(eumPage, params);
  }
  
  public String getTableDestination() {
      return tableDestination;
  }
  
  /**
   * This returns the column data set from getColumnHeaderData during generateData, or null before
   * any table exists.
   */
  public DataObjectList getReportTableColHeaders()
  {
  	if (m_log.isDebugEnabled())
		m_log.debug("Inside getReportTableColHeaders");
	if(tableData != null)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Column Length = "+tableData.getLength());
		return tableData.getColumnData();
	} else {
		return null;
  	}
  }
  
  
  /**
   * The list is built once and cached. It holds 9 entries to match the 9 columns: an empty one for
   * the selection column, text for the item name, and numbers for the 7 metric columns.
   */
  public DataObjectList getReportTableColFormats() {
      if (columnFormatsData == null) {
          columnFormatsData              = new GenDataObjectList(false);
          DictionaryData column          = new DictionaryData();
          columnFormatsData.addItem(column);
          
          column              = new DictionaryData();
          column.put("columnDataFormat", "textFormat");
          columnFormatsData.addItem(column);
          
          column              = new DictionaryData();
          column.put("columnDataFormat", "numberFormat");
          columnFormatsData.addItem(column);
          
          column              = new DictionaryData();
          column.put("columnDataFormat", "numberFormat");
          columnFormatsData.addItem(column);            
          
          column              = new DictionaryData();
          column.put("columnDataFormat", "numberFormat");
          columnFormatsData.addItem(column);            
          
          column              = new DictionaryData();
          column.put("columnDataFormat", "numberFormat");
          columnFormatsData.addItem(column);            
          
          column              = new DictionaryData();
          column.put("columnDataFormat", "numberFormat");
          columnFormatsData.addItem(column);            
          
          column              = new DictionaryData();
          column.put("columnDataFormat", "numberFormat");
          columnFormatsData.addItem(column);
          
          column              = new DictionaryData();
          column.put("columnDataFormat", "numberFormat");
          columnFormatsData.addItem(column);
      }
      return columnFormatsData;
  }
  
  /**
   * Column 0 is the unlabeled selection column and cannot be sorted. Column 1 shows the item name
   * under the report axis's display name. Columns 2 to 8 hold the hit count and the response-time
   * statistics, and each one sorts on its own row key.
   */
  private ColumnInfo[] getColumnHeaderData(PageInfo pageInfo) {
      ColumnInfo[]      columnInfo = new ColumnInfo[9];
      
      int colIdx                 = 0;
      
      columnInfo[colIdx++]       = new ColumnInfo("", null, false);
      
      columnInfo[colIdx++]       = new ColumnInfo(reportAxisDisplayName,
                                                  new AnalyzeReportsDataComparator("itemName"),
                                                  false);
      
      // The bundle class is loaded by name once and cached in userMntrMsgClass. classForName turns
      // a missing class into NoClassDefFoundError.
      ResourceBundle   rb         = NLSUtil.getBundle((userMntrMsgClass == null ? (userMntrMsgClass=classForName("oracle.sysman.eml.mntr.user.UserMntrMsg")) : userMntrMsgClass).getName(), pageInfo.getServletRequest());
      
      columnInfo[colIdx++]       = new ColumnInfo(rb.getString("OVERALL_HITS_COL"),
                                                  new AnalyzeReportsDataComparator("samples"),
                                                  false);      
      
      columnInfo[colIdx++]       = new ColumnInfo(rb.getString("OVERALL_AVG_COL"),
                                                  new AnalyzeReportsDataComparator("avgRespTime"),
                                                  false);
      
      columnInfo[colIdx++]       = new ColumnInfo(rb.getString("MAX_SEC_TEXT"),
                                                  new AnalyzeReportsDataComparator("maxRespTime"),
                                                  false);
      
      columnInfo[colIdx++]       = new ColumnInfo(rb.getString("STDDEV_SEC_COL"),
                                                  new AnalyzeReportsDataComparator("stdDev"),
                                                  false);   
      
      columnInfo[colIdx++]       = new ColumnInfo(rb.getString("AVG_SERVER_TIME"),
                                                  new AnalyzeReportsDataComparator("avgSrvRespTime"),
                                                  false);
      
      columnInfo[colIdx++]       = new ColumnInfo(rb.getString("MAX_SERVER_TIME"),
                                                  new AnalyzeReportsDataComparator("maxSrvRespTime"),
                                                  false);
      
      columnInfo[colIdx++]       = new ColumnInfo(rb.getString("STDDEV_SERVER_TIME"),
                                                  new AnalyzeReportsDataComparator("stdDevSrvTime"),
                                                  false);                                                                                                                                                
      
      return columnInfo;
      
  }
  
  /**
   * This maps an axis keyword to the EUMAnalyzeData axis constant. A null, empty or unknown value
   * falls back to the URL axis.
   */
  public static int getAxis(String inAxis) {
    if (inAxis == null || inAxis.equals(""))
        return EUMAnalyzeData.AXIS_URL;
    
    if (inAxis.equals("url")) {
        return EUMAnalyzeData.AXIS_URL;
    } else if (inAxis.equals("domain")) {
        return EUMAnalyzeData.AXIS_DOMAIN;
    } else if (inAxis.equals("visitor")) {
        return EUMAnalyzeData.AXIS_VISITOR;
    } else if (inAxis.equals("region")) {
        return EUMAnalyzeData.AXIS_REGION;
    } else if (inAxis.equals("webcache")) {
        return EUMAnalyzeData.AXIS_WEBSERVER;
    } else {
      return EUMAnalyzeData.AXIS_URL;
    }      
  }
  
  public DataObjectList getNewReportsChoiceList() {
      return newReportsChoiceList;
  }
  
  //show the drop down for the source axis
  public void show(String source) {
	  if (m_log.isDebugEnabled())
		  m_log.debug("Inside show. source = "+source);
      if (source == null)
          return;
      
      if (axisDataList == null || axisDataList.size() == 0) {
          return;
      }

      int index                 = getIndex(source);
      
      if (index <= 0 || index > (axisDataList.size() -1) ) {
          return;
      }
      
      AxisData axisData             = (AxisData) axisDataList.get(index);
      axisData.setShowAll(true);
      
  }

  //hide the drop down for the source axis
  public void hide(String source) {
	  if (m_log.isDebugEnabled())
		  m_log.debug("Inside hide. source = "+source);
	  
      if (source == null)
          return;
      if (axisDataList == null || axisDataList.size() == 0) {
          return;
      }

      int index                 = getIndex(source);
      
      if (index <= 0 || index > (axisDataList.size() -1) ) {
          return;
      }
      AxisData axisData             = (AxisData) axisDataList.get(index);
      axisData.setShowAll(false);
      
  }

  /**
   * Only selection_1, selection_2 and selection_3 map to indices 1 to 3. Any other value gives -1,
   * which show and hide ignore.
   */
  private int getIndex(String source) {
      int index                 = -1;
      if (source == null)
          return index;
      
      if (source.equals("selection_1")) {
          index                 = 1;
      } else if (source.equals("selection_2")) {
          index                 = 2;
      } else if (source.equals("selection_3")) {
          index                 = 3;
      }

	  if (m_log.isDebugEnabled())
		  m_log.debug("Index "+index);
      return index;
  }
  
  /**
   * A column index that cannot be parsed stays at -1 and is ignored. Only columns 1 to 8 can be
   * sorted, because column 0 is the selection column. The direction comes from
   * getIsAscendingRequired, based on the page's current sort state.
   */
  public void sort(String colIndexStr, String currSortState)
  {
    int colIndex = -1;
    
      try { 
        colIndex = Integer.parseInt(colIndexStr);
      } catch (Exception e) {}
    
      if(tableData == null)
          return;

      if (m_log.isDebugEnabled())
        m_log.debug("Column Index "+colIndex+" , currSortState = "+currSortState);

    
    if (colIndex < 1 || colIndex > 8) {
        //zeroth column contains the radiobutton
        return;
    }
    
    boolean ascending     = getIsAscendingRequired(colIndex, currSortState);
    if (m_log.isDebugEnabled())
      m_log.debug("Is ascending = "+ascending);
    tableData.sort(colIndex, ascending);
    
  }


  
  /**
   * searchStr is stored before the table check, so it is remembered even when there is no table
   * yet. If the unfiltered result filled the row cap and the string is non-empty, the cut-off set
   * cannot hold every match, so the query is run again with the string. In every other case the
   * rows already fetched are filtered.
   */
  public void search(PageInfo  pageInfo,
                     String inSearchStr) throws Exception {

      if (m_log.isDebugEnabled())
        m_log.debug("Search String = "+inSearchStr);

      searchStr         = inSearchStr;      
      
      if(tableData == null)
          return;    
      
      //original table data may not be null here
      if (originalTableData != null 
                                 && originalTableData.getMax() == maxRows
                                 && inSearchStr != null
                                 && !inSearchStr.equals("")) { 
          //result set is large and there is a search string 
          //information has to be retrieved from the result set
          if (m_log.isDebugEnabled())
            m_log.debug("Retrieving data from the repository");
          generateData(pageInfo, null, true);
        
      } else {
          
      //result set is small and the search has to be performed on 
      //the result set
          if (m_log.isDebugEnabled())
            m_log.debug("Searching for the search string in the existing result set");
      createSerchResultsTable();
    }
  }

  
  /**
   * The set is "large" when the current table has at least maxRows rows. For example, with a cap
   * of 500, a table of 499 rows is "notLarge" and 500 is "large". tableData must already exist.
   */
  public String getIsLargeResultSet() {
      
      //the search result max rows > max rows
      
      if (tableData.getMax() < maxRows)  {
          //this is the case where there are less than max number of rows
          return "notLarge";
      }
      return "large";     
      
  }

  /**
   * This uses the same threshold as getIsLargeResultSet. The cap message is returned only when the
   * table reached maxRows, and an empty string otherwise.
   */
  public String getLargeResultSetMsg() {
      
      //the search result max rows > max rows
      
      if (tableData.getMax() < maxRows)  {
          //this is the case where there are less than max number of rows
          return "";
      }
      
      return isLargeMsg;
      
  }

  
  /**
   * A non-empty string keeps each unfiltered row whose itemName contains it. The match ignores
   * case for the domain and visitor axes and is exact for every other axis. For example, "ab"
   * matches "xABy" on domain but not on url. An empty string restores the unfiltered rows. Either
   * way, the page wrapper is rebuilt so it binds the new list.
   */
  private void createSerchResultsTable() {
      if (m_log.isDebugEnabled())
          m_log.debug("search string "+searchStr);
      if(searchStr != null && !searchStr.equals(""))   {
          GenDataObjectList serachResultsTable        = new GenDataObjectList(true);  
          
          //upper case search string for the case insensitive match
          String upperSrchStr                         = searchStr.toUpperCase();
          
          if (m_log.isDebugEnabled())
              m_log.debug("search string upper "+upperSrchStr+", reportAxis = "+reportAxis);
          
          // The filter scans every row of the unfiltered result, not only the current page.
          int tableSize              = originalTableData.getMax();
          
          for (int i = 0; i < tableSize; i++) {
              DictionaryData data    = (DictionaryData) originalTableData.getActualItem(i);
              String itemName        = (String)data.selectValue(null, "itemName");
              
              if (m_log.isDebugEnabled())
                  m_log.debug("Item in the list "+itemName);
              
              int subStrIndex            = -1;
              
              if (reportAxis.equals("domain") || reportAxis.equals("visitor")) {
                  //perform ci match for domain and visitor
                  subStrIndex     = itemName.toUpperCase().indexOf(upperSrchStr);
              } else {
                  subStrIndex            = itemName.indexOf(searchStr);
              }
            
              if (subStrIndex != -1) {             
                  serachResultsTable.addItem(data);
                  if (m_log.isDebugEnabled())
                	  m_log.debug("Item found "+itemName);
              }                
          }
          
          // The filtered rows replace the bound table, while originalTableData keeps the full set
          // for the next search.
          tableData                  = serachResultsTable;
    
          // This loop only logs the rows that were kept.
          for (int i = 0; i < tableData.getMax(); i++) {
              DictionaryData data             = (DictionaryData) tableData.getActualItem(i);
              String itemName                 = (String)data.selectValue(null, "itemName");
              
              if (m_log.isDebugEnabled())
            	  m_log.debug("Item found "+itemName);
          }
      
      } else  {
          //set the table data to be the original table data
          
          if (originalTableData != null)
              tableData              = originalTableData;
           
      }
     
      analyzeReportData  = new DictionaryData("tableDataKey", tableData);
      analyzeReportData.put("selectedItem", new Integer(0));
      
  }
  
  /**
   * With no sort state yet, column 1 (the item name) starts ascending and the metric columns start
   * descending. After that, each call flips the direction: "ascending" gives descending, and any
   * other value gives ascending.
   */
  public static boolean getIsAscendingRequired(int colIndex, String currSortState) {
    
      if (currSortState == null || currSortState.equals("")) {
          if (colIndex == 1) {
              return true;
          } else {
              return false;
          } 
          
      }
    
      if ("ascending".equals(currSortState)) 
        return false;
      else 
        return true;     
  }
  
  /**
   * This offers, as choices for the next level, the five axes minus the current report axis and
   * any axis already recorded in the drill stack. For example, with report axis url and domain
   * recorded, the choices are region, visitor and webcache. Each choice carries its localized text
   * and its axis keyword as the value.
   */
  public void prepareNewReportAxisChoiceList(PageInfo pageInfo) {
	  if (m_log.isDebugEnabled())
		  m_log.debug("Inside prepareNewReportAxisChoiceList");
      
      ArrayList axisList    = new ArrayList();
      axisList.add("url");
      axisList.add("domain");
      axisList.add("region");
      axisList.add("visitor");
      axisList.add("webcache");
      
      //remove the current selection 
      axisList.remove(reportAxis);
      
      if (axisDataList != null) {
          for (int i =0; i < axisDataList.size(); i++) {
              AxisData aData    = (AxisData) axisDataList.get(i);
              if (m_log.isDebugEnabled())
            	  m_log.debug("Previous selected axis"+ aData.axis);
              axisList.remove(aData.axis);
          }
      }
      
      newReportsChoiceList      = new GenDataObjectList();
       
      for (int i = 0; i < axisList.size(); i++) {
          DictionaryData data      = new DictionaryData();
          data.put("text", getReportAxisDisplayName(pageInfo, 
                                                    (String)axisList.get(i)));
          if (m_log.isDebugEnabled())
        	  m_log.debug("Adding choice "+ axisList.get(i));
          data.put("value", axisList.get(i));
          newReportsChoiceList.addItem(data);
      }
  }
  
  /**
   * This resolves the display name through the page's servlet request.
   */
  public static String getReportAxisDisplayName(PageInfo pageInfo,
                                                String axis) {
      return getReportAxisDisplayName(pageInfo.getServletRequest(), 
                                      axis);
       
  }

    
  /**
   * The five known axis keywords map to localized names. Any other value is returned unchanged,
   * and null gives null.
   */
  public static String getReportAxisDisplayName(HttpServletRequest request,
                                                String axis) {

      if (axis == null)
          return null;
      
      String reportsBy = null;
      
      if(axis.equals("url"))
      {
        reportsBy = WebappStr.getMessage(request, "URL");
      }
      else if(axis.equals("webcache"))
      {
        reportsBy = WebappStr.getMessage(request, "WEBSERVER");
      }
      else if(axis.equals("region"))
      {
        reportsBy = WebappStr.getMessage(request, "REGION");
      }
      else if(axis.equals("domain"))
      {
        reportsBy = WebappStr.getMessage(request, "DOMAIN");
      }
      else if(axis.equals("visitor"))
      {
        reportsBy = WebappStr.getMessage(request, "VISITOR");
      }
      else
      {
        //otherwise use the axis parameter itself
        reportsBy = axis;
      }
      
      return reportsBy;

  }
  
  
  /**
   * This formats the same REPORT_AXIS_HEADER message that generateData stores in reportAxisHeader,
   * without needing an instance.
   */
  public static String getReportTableHeader(PageInfo pageInfo,String axis) {
      String axisDispName              = getReportAxisDisplayName(pageInfo,axis);
      String[] args          = new String[1];
      args[0] = axisDispName;
      return WebappStr.getMessage(pageInfo,
                                  "REPORT_AXIS_HEADER",
                                  args);
  
      
  }  

  /**
   * This turns a checked ClassNotFoundException into an unchecked error, so it can be used inline
   * in the bundle lookup.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * This holds one drill level: its level, its axis keyword and the item names chosen on it.
   * showAll starts false, and show and hide toggle it to decide whether getHideShowHdrData lists
   * all items or only the first 3.
   */
  public class AxisData {
      int level;
      String axis;
      ArrayList  selItems;
      boolean showAll      = false;
      
      AxisData(int  inLevel,
               String    inAxis,
               ArrayList inList) {
          level            = inLevel;
          axis             = inAxis;
          selItems         = inList;
      }
      
      public int getLevel() {
          return level;
      }
       
      public String getReportAxis() {
          return axis;
      }
      
      public boolean getShowAll() {
          return showAll;
      }

      public void setShowAll(boolean inProp) {
          showAll        = inProp;
      }
  }
}
