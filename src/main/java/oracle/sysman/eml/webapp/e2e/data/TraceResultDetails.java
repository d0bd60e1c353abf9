package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class TraceResultDetails 
{

  private static final Category m_log = 
		    Category.getInstance("console.csm.target"); 
  private final static Double zero = new Double(0.0);
  private final static int[] jdbcColumnTypes = { 107, 
											  107, 
											  107,
											  107,
											  107,
											  107};

  private final static int[] ejbColumnTypes = { 107, 
											 107, 
											 107,
											 107,
											 107,
											 107};

   private final static int[] svltColumnTypes = { 107, 
											 107, 
											 107,
											 107,
											 107,
											 107,
											 107};

  protected String txnName = null;
  private DataObject j2eeDetailData = null;
  private DataObject connDetailTableData = null;

  private GenDataObjectList columnFormatsData = null;
 
  protected int urlIndex = 0;
  protected int detailType = 0;
  protected TraceResults traceResults = null;
  protected String basePath = "";

  private int[] columnTypes = null;
  private String[] columnNames = null;
  private ArrayList j2eeCompDataList = null;
  private ArrayList j2eeCompTableEntryList = null;
  private ArrayList j2eeParentCompList = null;
  protected String compPageDest = null;
  private HashMap params = null;


  protected int drillDownSrc = TXN_DRILLDOWN;

  private String detailPageUrl = null;

  
  protected HttpServletRequest request = null;
  
  private int totalNumberOfConns = 0;
  private int numberOfNewConns = 0;
  private long totalConnectionTime = 0;

  private String header = null;

  private String tgtName = null;
  private String tgtType = null;

  private boolean  isNonTgtTxn = false;

  public final static int TXN_JDBC = 0;
  public final static int TXN_EJB = 1;
  
  public final static int TXN_SVLTJSP = 2;
 
  public final static int URL_JDBC = 3;
  public final static int URL_EJB = 4;
  public final static int URL_SVLTJSP = 5;


  public final static int JDBC_DETAIL = 6;
  public final static int EJB_DETAIL = 7;

  public final static int SVLTJSP_DETAIL = 8;


  public final static int TXN_DRILLDOWN = 9;

  public final static int URL_DRILLDOWN = 10;

  public final static int TABLE_DATA = 0;
  public final static int TREE_DATA = 1;

  /**
   * Constructor for the Trace Result details
   * @param request current request
   * @param txnName Transaction name
   * @param inTraceResults Trace Results
   * @param detailType Details type
   * @param basePath current path
   * @param row index of the url
   *
   */
  public TraceResultDetails(HttpServletRequest request,
						    String txnName,
							TraceResults inTraceResults, 
							int detailType,
							String basePath,
                            int row) throws Exception 
  {
	this.request = request;
	this.txnName = txnName;
	this.detailType = detailType;
	this.basePath = basePath;
	traceResults = inTraceResults;
	urlIndex = row;

    // Set up drilldown source
	if((detailType == TXN_SVLTJSP) || 
	   (detailType == TXN_EJB) || 
	   (detailType == TXN_JDBC))
	  drillDownSrc = TXN_DRILLDOWN;
	else
	  drillDownSrc = URL_DRILLDOWN;

  }

  /**
   * Constructor used for the detail pages of a selected table row.
   * @param rowIdx Index of the parent row
   * @param inJ2eeTableEntryList List of table entries
   *
   */
  public TraceResultDetails(HttpServletRequest request,
							String txnName,
						    TraceResults inTraceResults,
							int detailType,
							int drillFrom,
							String basePath,
							int rowIdx,
							ArrayList inJ2eeTableEntryList,
							int urlIdx) throws Exception
  {
	this.request = request;
	this.txnName = txnName;
	this.detailType = detailType;
	this.basePath = basePath;
	traceResults = inTraceResults;
	drillDownSrc = drillFrom;
	urlIndex = urlIdx;
	// The parent row must exist in the entry list; rowIdx selects the list of references shown on
	// the detail page.
	if((inJ2eeTableEntryList == null)||(inJ2eeTableEntryList.size() <= rowIdx))
	  throw new Exception("Invalid Argumemnt: inJ2eeTableEntryList");
	j2eeParentCompList = (ArrayList)inJ2eeTableEntryList.get(rowIdx);
  }


  /**
   * Initialize the details 
   *
   */
  public void init()
  {
	params = new HashMap();
	params.put("txnName", txnName);
	params.put("ecid", traceResults.getECID());
	params.put("drillDownSrc", getDrillDownSrcStr(drillDownSrc));
	String j2eeCompDetailParam = null;
	// Detail types match no case here, so detail pages get no "j2eecomp" parameter.
	switch(detailType)
    {
	case TXN_JDBC:
	case URL_JDBC:
	  j2eeCompDetailParam = "jdbc_detail";
	  break;
	case TXN_EJB:
	case URL_EJB:
	  j2eeCompDetailParam = "ejb_detail";
	  break;
	case TXN_SVLTJSP:
	case URL_SVLTJSP:
	  j2eeCompDetailParam = "svltjsp_detail";
	  break;
	}

	if(j2eeCompDetailParam != null)
	  params.put("j2eecomp", j2eeCompDetailParam);

	// Target name, type and context are sent only for target transactions; non-target transactions
	// pass a flag instead.
	if(!getNonTgtTxn())
	{
	  params.put("target",tgtName);
	  params.put("type",tgtType);
	  params.put("ctxType","Web Applications");
	}
	else
	  params.put("isNonTgtTxn", "true");

	detailPageUrl = basePath + "webapp/e2e/trace/traceNodeStack";

	// Table data has to be filled before the connection table, because populateTableData also
	// collects the connection totals for the JDBC views.
	populateTableData(); 
	if( (detailType == TXN_JDBC) || (detailType == URL_JDBC))
	  populateConnTableData();    
  
  }

  /**
  * This function populates the connection table details
  *
  */
  private void populateConnTableData()
  {

	ArrayList urlList = traceResults.getURLList();
	ArrayList uniqueConnList = new ArrayList();//for each url we add the details of the connections found
	if(detailType == TXN_JDBC)
	{

	  if (m_log.isDebugEnabled())
		m_log.debug("Number Of URLs " + urlList.size());
	  for(int index=0; index < urlList.size(); index++)
	  {
		URLDataItem urlData = (URLDataItem)urlList.get(index);
		populateUrlConnDetails(urlData, uniqueConnList);
	  }
	}//end of if detailType == TXN_JDBC
	else
	{
	  // The URL view reads only the URL at urlIndex; an index outside the URL list throws
	  // IndexOutOfBoundsException.
	  URLDataItem urlData = (URLDataItem)urlList.get(urlIndex);
	  populateUrlConnDetails(urlData, uniqueConnList);

	}//end of else if detailType
	  
	GenDataObjectList tableData = new GenDataObjectList(false);
	  
	for(int i=0;i < uniqueConnList.size(); i++)
	{

	  String[] row = (String[])uniqueConnList.get(i);
	  // Rows of any other shape are skipped, because columns 0 to 3 are read by fixed position.
	  if((row == null) ||(row.length != 4))
		continue;

	  DictionaryData rowData = new DictionaryData();
	  putData(rowData, "connDataSourceKey", row[0]);
	  putData(rowData, "schemaKey", row[1]);
	  putData(rowData, "newConnKey", row[2]);
	  putData(rowData, "connTimeKey", row[3]);

	  if (m_log.isDebugEnabled())
	  {
		m_log.debug("Adding row details to the table");
		m_log.debug(row[0] + "," +  row[1] + "," + row[2] + "," + row[3]);
      }

	  tableData.addItem(rowData);

	}//end of for i=0 ...

	connDetailTableData = new DictionaryData("tableDataKey", tableData);

  }

  public DataObject getConnTableData()
  {
	return connDetailTableData;
  }


  /**
  * For a url see, if we find new connection element and populate the uniqueconnlist.
  * @param urlData URLDataItem
  * @param uniqueConnList list of unique datasource/schema rows
  */
  private void populateUrlConnDetails(URLDataItem urlData, ArrayList uniqueConnList)
  {
	if((urlData == null) || (uniqueConnList == null))
	  return;
	ArrayList connList = urlData.getJ2EEComponentList(4);
	if(connList == null)
	  return;

	if (m_log.isDebugEnabled())
	  m_log.debug("Numbner of Connections for this URL " + connList.size());
	for(int i=0; i < connList.size(); i++)
	{
	  ArrayList j2eeConnRefList = (ArrayList)connList.get(i);

	  if(j2eeConnRefList != null)
	  {
		if (m_log.isDebugEnabled())
		  m_log.debug("Number of J2EEConnection references " + j2eeConnRefList.size());
		for(int j=0; j < j2eeConnRefList.size(); j++)
		{
		  JDBCConnection connItem = (JDBCConnection)j2eeConnRefList.get(j);
		  String ds = connItem.getDataSource();
		  String schema = connItem.getConnSchema();

		  if (m_log.isDebugEnabled())
		  {
			m_log.debug("DataSource " + ds);
			m_log.debug("Schema " + schema);
          }

		  if(ds == null)
			continue;
		  if(uniqueConnList == null)
			uniqueConnList = new ArrayList();


		  boolean found = false;

		  if (m_log.isDebugEnabled())
			m_log.debug("Unique Connections " + uniqueConnList.size());

		  for(int srIdx =0; srIdx < uniqueConnList.size(); srIdx++)
		  {
			String[] row = (String[])uniqueConnList.get(srIdx);
			if((row == null) || (row.length != 4))
			  continue;
			if (m_log.isDebugEnabled())
			  m_log.debug("Row DS " + row[0] + ", schema " + row[1]);
			// Rows are unique by data source and schema; a null schema matches only a row with no
			// schema, while a null data source is skipped above.
			if(ds.equals(row[0]) && (schema == null ? row[1] == null : schema.equals(row[1])))
			{
			  if (m_log.isDebugEnabled())
			  	m_log.debug("This Connection found ");
			  
			  // Same connection. Check its data...
			  long time = connItem.getConnectionTime();
			  // Only references with a positive connection time count as new connections and add
			  // to the time column; other references just mark the pair as seen.
			  if(time > 0)
			  {

				if (m_log.isDebugEnabled())
				  m_log.debug("New Connection " + time);

				// New connection. Update the time and also increment the total
				long connTime = Long.parseLong(row[3]);
				connTime = connTime + time;
				row[3] = Long.toString(connTime);
				int newConnCount = Integer.parseInt(row[2]);
				newConnCount++;
				row[2] = Integer.toString(newConnCount);
			  }//end of if time > 0
			  found = true;
			  break;
			}//end of if ds.equals
		  }//end of for srIdx = 0...

		  if(!found)
		  {
			String[] row = new String[4];
			row[0] = ds;
			row[1] = schema;
			long time = connItem.getConnectionTime();
			if(time > 0)
			{
			  row[2] = Integer.toString(1);
			  row[3] = Long.toString(time);

			  if (m_log.isDebugEnabled())
			  	m_log.debug("New Connection " + time);

			}
			else
			{
			  row[2] = Integer.toString(0);
			  row[3] = Integer.toString(0);
			}

			if (m_log.isDebugEnabled())
			  m_log.debug("Adding the connection to the unique conn list ");
			uniqueConnList.add(row);
		  }//end of if !found
		}//end of for j = 0 loop
      }//end of if j2eeConnRefList != null..
    }//end of for i=0
  }//end of populateUrlConnDetails

  /**
   * Returns the link to the details page
   *
   */
  public String getComponentsTableDest()
  {
	return getComponentsPageDest();
  }


  // Builds the request parameters for the trace details page.
  protected HashMap getTraceDetailPageParams()
  {
	HashMap urlparams = new HashMap();
	// Populate the parameters..
	urlparams.put("txnName", txnName);
	urlparams.put("ecid", traceResults.getECID());
	urlparams.put("j2eecomp", getTxnPlayBackDetailType(detailType));
	// urlIndex is added for URL views and for any page reached from a URL drilldown, so the target
	// page can locate the URL again.
	if((detailType == URL_JDBC)  ||
	   (detailType == URL_EJB)   ||
	   (detailType == URL_SVLTJSP) ||
	   (drillDownSrc == URL_DRILLDOWN)
	   )

	  urlparams.put("urlIndex", Integer.toString(urlIndex));

	urlparams.put("drillDownSrc", getDrillDownSrcStr(drillDownSrc));
 	
	if(!getNonTgtTxn())
	{
	  urlparams.put("target",tgtName);
	  urlparams.put("type",tgtType);
	  urlparams.put("ctxType","Web Applications");
	}
	else
	  urlparams.put("isNonTgtTxn","true");

	return urlparams;
  }

  /**
   * Returns the table details page url
   *
   */
  public String getComponentsPageDest()
  {

	// The destination is built once and cached, so parameters changed after the first call do not
	// show up in it.
	if (compPageDest == null) {
	    // Get the parameters for the details page url..
	    HashMap urlparams = getTraceDetailPageParams();
		String traceDetailPage = basePath + "webapp/e2e/trace/tracedetails";
		compPageDest = URLUtil.getDestination(traceDetailPage, urlparams);

		if (m_log.isDebugEnabled())
		  m_log.debug("Trace Detail Page URL " + compPageDest);
	}
	return compPageDest;
  }

  // This sets the index of the table from the navigation tree that 
  // must be selected
  public String getJ2eeCompIdx()
  {
    return "";
  }

  public void sort(String colIndexStr, String currSortState)
  {
	if (m_log.isDebugEnabled())
	  m_log.debug("Inside sort, colIndexStr="+colIndexStr+", currSortState="+currSortState);
	int colIndex = -1;
	try
	{
	  colIndex = Integer.parseInt(colIndexStr);
	}
	catch (Exception e)
	{
	}

    if (m_log.isDebugEnabled())
      m_log.debug("colIndex = " + colIndex);
    
	// the 0 and 1 don't need to be sorted
	if (colIndex < 2 || colIndex >= columnNames.length)
	  return;

	if (m_log.isDebugEnabled())
	  m_log.debug("Retrieving table data");
    // init must have run first, since sort reads the table stored under "tableDataKey" and the
    // column names set up there.
    GenDataObjectList tableData = (GenDataObjectList)j2eeDetailData.selectValue(null, "tableDataKey");

	boolean ascending = TraceResultsOverview.getIsAscendingRequired(currSortState);
	if (m_log.isDebugEnabled())
	  m_log.debug("Sorting ColIndex="+colIndex+", Ascending = "+ascending);
	tableData.sort(colIndex, ascending);
  }  

  /**
   * Populates the table's column header metadata
   *
   */
  private void populateColHeaderData(GenDataObjectList tableData)
  {
	if(tableData == null)
	  return;

	// Setup the column names
	setupColumnNames();
    
	// Setup the columnInfo structure
    ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];
	//columnInfo structure has the column names and comparators. For sortable columns reference to
	//the comparator is set and for non-sortable columsn reference is null.
    
	if (m_log.isDebugEnabled())
	  m_log.debug("Number of columns " + columnNames.length);
    
	for(int i=0; i < columnNames.length; i++)
	{
	  if (m_log.isDebugEnabled())
		m_log.debug("column index " + i);
	  ColumnInfo colInfo = null;
	  String key = getColumnKey(i);
	  // Columns 2 onwards get a ResponseTimeComparator whose key must match the key used by
	  // putData in setTableRowData, or sorting would compare the wrong values.
	  if(i >= 2){
		// Column names 0 and 1 don't need comparators.
		// Columns 2 onwards hold time values and are sorted with
		// ResponseTimeComparator(key), where key uniquely identifies
		// the column. For example, "totalTimeKey" or "compTimeKey" etc.
		if (m_log.isDebugEnabled())
          m_log.debug("Setting sortable for column " + i + ", Key = " + key);
		colInfo = new ColumnInfo(columnNames[i],new ResponseTimeComparator(key), false);
		columnInfoArray[i] = colInfo;
		if (m_log.isDebugEnabled())
		  m_log.debug("ResponseTimeComparator.Key = "+ ((ResponseTimeComparator)columnInfoArray[i].comparator).getKey());
	  }//end of if i >= 2
	  else
	  {
		//Non sortable
		colInfo = new ColumnInfo(columnNames[i],null,false);
		columnInfoArray[i] = colInfo;
		if (m_log.isDebugEnabled())
		  m_log.debug("Setting Non sortable column ");
      }//end of if i < 2

	}//end of for i=0

	if (m_log.isDebugEnabled())
	  m_log.debug("Setting ColumnInfo");
	if (m_log.isDebugEnabled())
	{
	  for(int i =0; i < columnInfoArray.length; i++)
	  {
		m_log.debug("Column Index = " + i);
		m_log.debug("Name = " +columnInfoArray[i].label);
		if(columnInfoArray[i].comparator != null)
		  m_log.debug("Key = " + ((ResponseTimeComparator)columnInfoArray[i].comparator).getKey());
		else
		  m_log.debug("Comparator NULL");
	  }
	}
	
	tableData.setColumnInfo(columnInfoArray);
	return;
  }

  /**
   * Method to return column data formats
   * @return DataObjectList Dataobject list that contains the column data formats
   * Note: This is used to set the specific format for a set of columns in the dt tag.
   */
  public DataObjectList getConnTableColFormats()
  {
	// the connection table has 4 columns
	GenDataObjectList list = new GenDataObjectList(false);
	DictionaryData column = new DictionaryData();
	column.put("columnDataFormat",
			       "textFormat");
	column.put("cellNoWrapFormat", "false");
	list.addItem(column);
	column = new DictionaryData();
	column.put("columnDataFormat",
			   "textFormat");
	list.addItem(column);

	column = new DictionaryData();
	column.put("columnDataFormat",
			   "numberFormat");
	list.addItem(column);

	column = new DictionaryData();
	column.put("columnDataFormat",
			   "numberFormat");
	list.addItem(column);


	return list;
  }

  /**
   * This function is used to return column Headers.
   * This returns the Data Object list having the column header data
   */
  public DataObjectList getConnTableColHeaders()
  {
	GenDataObjectList list = new GenDataObjectList(false);
	DictionaryData column = new DictionaryData();
	String hdr = WebappStr.getMessage(request, "DATASOURCE_HDR");
	column.put("cellNoWrapFormat", "false");
	column.put("text",hdr);
	list.addItem(column);

	column = new DictionaryData();
	hdr = WebappStr.getMessage(request, "SCHEMA_HDR");
	column.put("text",hdr);
	list.addItem(column);

	column = new DictionaryData();
	hdr = WebappStr.getMessage(request, "NUM_NEW_CONN_HEADER");
	column.put("text",hdr);
	list.addItem(column);

	column = new DictionaryData();
	hdr = WebappStr.getMessage(request, "TOTAL_CONN_TIME");
	column.put("text",hdr);
	list.addItem(column);

	return list;
  }

  public DataObject getConnTableDataKey()
  {
	return connDetailTableData;
  }

  /**
   * This is used to return column header data of the table stored
   * under "tableDataKey", or null if no table data exists.
   */
  public DataObjectList getColumnHeaderData()
  {
    if (m_log.isDebugEnabled())
	  m_log.debug("Inside getColumnHeaderData ");
    if(j2eeDetailData != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("j2eeDetailData is not null, returning column header data");
	  GenDataObjectList tableData = (GenDataObjectList)j2eeDetailData.selectValue(null, "tableDataKey");
      if (m_log.isDebugEnabled())
        m_log.debug("Returning column headers");
	  return tableData.getColumnData();
    }

    if (m_log.isDebugEnabled())
	  m_log.debug("Returning Null column headers");
    return null;
  }

  /**
   * Given a column index, returns the column key.
   * Whenever a new table is to be added, this function
   * needs to be modified, as otherwise, we will end up sorting
   * on a wrong column.
   */
  private String getColumnKey(int colIndex)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Inside getColumnKey. colIndex=" + colIndex + ", detailType=" + detailType);
    // The indexes here must follow the order of columnNames in setupColumnNames: JDBC has total,
    // execute, fetch; EJB has total, component, JDBC; servlet/JSP has total, component, EJB, JDBC.
    if( (detailType == TXN_JDBC)  ||
        (detailType == URL_JDBC)  || 
		(detailType == JDBC_DETAIL))
    {
      switch(colIndex)
      {
        case 2: 
                return "totalTimeKey";
        case 3:
                return "execTimeKey";
        case 4:
                return "fetchTimeKey";
        default:
		  	    return "totalTimeKey";
      }
    }
    else if((detailType == TXN_EJB)   ||
	        (detailType == URL_EJB)   ||
			(detailType == EJB_DETAIL))
    {
      switch(colIndex)
      {
        case 2: 
                return "totalTimeKey";
        case 3:
                return "compTimeKey";
        case 4:
                return "jdbcTimeKey";
        default:
		  	    return "totalTimeKey";
      }
    }
    else if((detailType == TXN_SVLTJSP)  ||
	        (detailType == URL_SVLTJSP)  || 
			(detailType == SVLTJSP_DETAIL))
    {
      switch(colIndex)
      {
        case 2: 
                return "totalTimeKey";
        case 3:
                return "compTimeKey";
        case 4:
                return "ejbTimeKey";
        case 5:
                return "jdbcTimeKey";
        default:
		  	    return "totalTimeKey";
      }
    }
	return "totalTimeKey";
  }


  /**
   * This method is used by table to get the data formats to 
   * apply to each cell
   */
  public DataObjectList getColumnFormats()
  {
    if (m_log.isDebugEnabled())
	  m_log.debug("Inside getColumnFormats");

	// The formats list is built once and cached; it has five entries, plus a sixth for servlet/JSP
	// tables to match their six columns.
	if(columnFormatsData == null)
	{
	  columnFormatsData = new GenDataObjectList(false);
	  
	  // Add column format for first column
	  DictionaryData column = new DictionaryData();
      // Detail pages show the row number in the first column
      if(detailType == JDBC_DETAIL ||
         detailType == EJB_DETAIL ||
         detailType == SVLTJSP_DETAIL)
      {
        column.put("columnDataFormat",
		   	       "numberFormat");
      }
      else
      {
	    column.put("columnDataFormat",
		           "textFormat");
      }
	  columnFormatsData.addItem(column);

	  // Add column format for second column
	  column = new DictionaryData();
	  column.put("columnDataFormat",
		         "numberFormat");
	  columnFormatsData.addItem(column);
	
	  // Add column format for third column
	  column = new DictionaryData();
	  column.put("columnDataFormat",
		         "numberFormat");
	  columnFormatsData.addItem(column);
	
	  // Add column format for fouth column
	  column = new DictionaryData();
	  column.put("columnDataFormat",
		         "numberFormat");
	  columnFormatsData.addItem(column);
	
	  // Add column format for fifth column
	  column = new DictionaryData();
	  column.put("columnDataFormat",
		         "numberFormat");
	  columnFormatsData.addItem(column);


	  if(  (detailType == TXN_SVLTJSP) ||
		   (detailType == URL_SVLTJSP) || 
		   (detailType == SVLTJSP_DETAIL))
	  {
		// Add column format for Sixth column
		column = new DictionaryData();
		column.put("columnDataFormat",
		           "numberFormat");
		columnFormatsData.addItem(column);
	  }//end of  if(  (detailType == TXN_SVLTJSP)
	}//end of if(columnFormatsData == null)

    return columnFormatsData;
    
  }

  /**
   * Setup column names
   */
  private void setupColumnNames()
  {
	// Setup the column names
	if( (detailType == TXN_JDBC)  ||
		(detailType == URL_JDBC)  || 
		(detailType == JDBC_DETAIL))
	{
	  columnNames = new String[5];
      if(detailType == JDBC_DETAIL)
      {
        columnNames[0] = WebappStr.getMessage(request, "CALL_STACK_HDR");
      }
      else
      {
	    columnNames[0] = WebappStr.getMessage(request, "SQL_HDR");
      }
	  columnNames[1] = WebappStr.getMessage(request, "COUNT_HDR");
	  columnNames[2] = WebappStr.getMessage(request, "TOTAL_TIME_HDR");
	  columnNames[3] = WebappStr.getMessage(request, "SQL_EXEC_TIME_HDR");
	  columnNames[4] = WebappStr.getMessage(request, "SQL_FETCH_TIME_HDR");
	}
	else if((detailType == TXN_EJB) ||
			(detailType == URL_EJB)  ||
			(detailType == EJB_DETAIL))
	{

	  columnNames = new String[5];
      if(detailType == EJB_DETAIL)
      columnNames[0] = WebappStr.getMessage(request, "CALL_STACK_HDR");
    else
      columnNames[0] = WebappStr.getMessage(request, "EJB_METHOD_HDR");
	  columnNames[1] = WebappStr.getMessage(request, "COUNT_HDR");
	  columnNames[2] = WebappStr.getMessage(request, "TOTAL_TIME_HDR");
	  columnNames[3] = WebappStr.getMessage(request, "COMPONENT_TIME_HDR");
	  columnNames[4] = WebappStr.getMessage(request, "JDBC_TIME_HDR");
	}
	else if((detailType == TXN_SVLTJSP)   ||
		    (detailType == URL_SVLTJSP)   ||
			(detailType == SVLTJSP_DETAIL))
    {

	  columnNames = new String[6];
    
    if(detailType == SVLTJSP_DETAIL)
      columnNames[0] = WebappStr.getMessage(request, "CALL_STACK_HDR");
    else
      columnNames[0] = WebappStr.getMessage(request, "SVLTJSP_HDR");
    
    columnNames[1] = WebappStr.getMessage(request, "COUNT_HDR");
	  columnNames[2] = WebappStr.getMessage(request, "TOTAL_TIME_HDR");
	  columnNames[3] = WebappStr.getMessage(request, "COMPONENT_TIME_HDR");
	  columnNames[4] = WebappStr.getMessage(request, "EJB_TIME_HDR");
	  columnNames[5] = WebappStr.getMessage(request, "JDBC_TIME_HDR");
	}
	
	return;
  }
  
  /**
   * Populates the table's data stored for the given urlDataItem
   *
   */
  private void populateTableData()
  {
    URLDataItem urlData = null;
    GenDataObjectList tableData = new GenDataObjectList(false);
	
	//First setup the column details...
	populateColHeaderData(tableData);

    // We calculate the total JDBC time and EJB Time for each record
	// Setup the computation for each column depending upon the detail type


    if( (detailType == TXN_JDBC) ||
		(detailType == TXN_EJB)  ||
		(detailType == TXN_SVLTJSP))
    {
	  // This is go through for all the URLs in the transaction
	  ArrayList urlList = traceResults.getURLList();
      if(urlList == null || urlList.size() == 0)
		return;
      
	  for(int i=0; i < urlList.size(); i++)
      {

		if (m_log.isDebugEnabled())
		  m_log.debug("Copmuting the data for url " + i);

		// The loop walks the URL list from urlIndex and advances it each pass, so urlIndex is
		// expected to start at 0 for transaction views; any other start runs past the end of the
		// list.
		urlData = (URLDataItem) traceResults.getURLList().get(urlIndex);
		populateTableData(urlData, tableData);
		// After this loop urlIndex equals the number of URLs, and later link building in
		// setTableRowData and getUrlName reads this advanced value.
		urlIndex++;
      }//end of for i=0...

	  // Only the transaction JDBC view computes connection totals across all URLs; the URL JDBC
	  // view uses prepareURLConnDetails for its single URL.
	  if( (detailType == TXN_JDBC) )
		prepareTxnConnDetails(urlList);

    }//end of if (detailType == TXN_JDBC)...
	else if( (detailType != JDBC_DETAIL)  &&
			 (detailType != EJB_DETAIL)   &&	
			 (detailType != SVLTJSP_DETAIL))
    {

	  // Start at this url index and continue.
	  urlData = (URLDataItem) traceResults.getURLList().get(urlIndex);
      populateTableData(urlData, tableData);
	  if(detailType == URL_JDBC)
		prepareURLConnDetails(urlData);
    }//end of else if (detailType == URL_JDBC)...
	else
	{
      if(j2eeParentCompList != null && j2eeParentCompList.size() > 0)
      {
		if (m_log.isDebugEnabled())
		  m_log.debug("Populating table with references ");
		  populateTableWithRefList(tableData);
      }
	}

 	j2eeDetailData = new DictionaryData("tableDataKey", tableData);

	return;
  }

 /**
  * Populate the table details
  * @param urlData url whose components are added to the table
  * @param tableData Instance of the table containing the column infor and the column data
  *
  * This function populates the data into the table depending upon the current detail type.
  */
  private void populateTableData(URLDataItem urlData, GenDataObjectList tableData)
  {
	if (m_log.isDebugEnabled())
	  m_log.debug("Populating data ");

    if(urlData == null || tableData == null)
	  return;
    
	ArrayList compList = null;


	switch(detailType)
    {
	case TXN_JDBC:
	  compList = urlData.getJ2EEComponentList(5);
	  break;
	case URL_JDBC:
	  compList = urlData.getJ2EEComponentList(5);
	  break;
	case TXN_EJB:
	  compList = urlData.getJ2EEComponentList(2);
	  break;
	case URL_EJB:
	  compList = urlData.getJ2EEComponentList(2);
	  break;
	case TXN_SVLTJSP:
	  compList = urlData.getJ2EEComponentList(1);
	  break;
	case URL_SVLTJSP:
	  compList = urlData.getJ2EEComponentList(1);
	  break;
	default:
	  compList = urlData.getJ2EEComponentList(5);
	  break;

    }//end of switch
    
    populateTableWithList(compList, tableData);

    return;

  }//end of function

  /**
   * Function is called by the table details page. We just have to populate 
   * the list with the references.
   */
  private void populateTableWithRefList(GenDataObjectList tableData)
  {
    if(j2eeParentCompList == null || tableData == null)
      return;

	for(int i=0; i < j2eeParentCompList.size(); i++)
	{
      J2EEComponent j2eeComp = (J2EEComponent)j2eeParentCompList.get(i);
      
      
	  J2EECompJDBCEJBData j2eeCompData = getJ2EEComponentDataObj(j2eeComp);
      
	  setTableRowData(j2eeCompData, tableData, null, i);
      
    }//end of for loop
    
  }//end of function populateTableWithRefList

  
  /**
   * This function creates an j2eeCompJDBCEJBData component
   * After the component is created, it updates the jdbc and ecjb time and returns the comp data
   */
  private J2EECompJDBCEJBData getJ2EEComponentDataObj(J2EEComponent j2eeComp)
  {
    if(j2eeComp == null)
      return null;
    
    J2EECompJDBCEJBData j2eeCompData = new J2EECompJDBCEJBData(j2eeComp.getName(),
						 j2eeComp.getTypeString());
    
    j2eeCompData.addCount(j2eeComp.getCount());
    j2eeCompData.addTotalTime(j2eeComp.getTotalTime());
    j2eeCompData.addPureNodeTime(j2eeComp.getPureNodeTime());

    if (m_log.isDebugEnabled())
	  m_log.debug("J2EEComponent count " + j2eeComp.getCount());
    
    // On the JDBC detail page only statements carry execute and fetch time; other detail types get
    // EJB and JDBC sub-times.
    if(detailType == JDBC_DETAIL)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Populating the JDBC data ");

      // Type 5 is the same code that isDetailTypeNode accepts for JDBC tables, so only those
      // components are cast to JDBCStatement.
      if(J2EEComponent.getType(j2eeComp.getTypeString()) == 5)
      {
		JDBCStatement jdcbStmt = (JDBCStatement)j2eeComp;
		j2eeCompData.addExecuteTime(jdcbStmt.getTotalSQLTime());
		j2eeCompData.addFetchTime(jdcbStmt.getTotalFetchTime());
	    
		if (m_log.isDebugEnabled())
		  m_log.debug("Execute Time " + j2eeCompData.getExecuteTime());
		if (m_log.isDebugEnabled())
		  m_log.debug("Fetch Time " + j2eeCompData.getFetchTime());
	  }//end of if
	}//end of if(detailType == JDBC_DETAIL)
	else
	{
	  updateJDBCEJBTime(j2eeCompData, j2eeComp);
    }
    
    return j2eeCompData;
    

  }//end of function

  /**
   * This function populates the table from the list
   * @param compList ArrayList from which the data must be copied.
   * @param tableData Actual table data that is shown on the ui
   *
   * We do not add only children of this item. All the references to this item are added.
   * references are: For a transaction, all urls that contain this item, etc, from the url, 
   * it will be refernces and child components and so on..
   */
  private void populateTableWithList(ArrayList compList, GenDataObjectList tableData)
  {
	if((compList == null) || (compList.size() == 0) || (tableData == null))
	  return;

	if (m_log.isDebugEnabled())
	  m_log.debug("Populating data with the list");

	if (m_log.isDebugEnabled())
	  m_log.debug("List size = " + compList.size());
	int row = 0;
	for(int listIndex=0; listIndex < compList.size(); listIndex++)
	{
	  ArrayList j2eeCompRefList = (ArrayList)compList.get(listIndex);
	  if((j2eeCompRefList == null) || (j2eeCompRefList.size() <= 0))
		continue;
	  
	  // The first reference supplies the row's name and type; all references in the list are then
	  // added into that row.
	  J2EEComponent j2eeComp = (J2EEComponent)j2eeCompRefList.get(0);
	  if (m_log.isDebugEnabled())
		m_log.debug("Name = " + j2eeComp.getName());
	  if (m_log.isDebugEnabled())
		m_log.debug("Type = " + j2eeComp.getTypeString());
	  // Only components whose type matches the current table are listed; the type codes 5, 2 and 1
	  // are those checked in isDetailTypeNode.
	  if(!isDetailTypeNode(J2EEComponent.getType(j2eeComp.getTypeString())))
	  {
		if (m_log.isDebugEnabled())
		  m_log.debug("found a non JDBCStatement type component, skipping..");
		continue;
	  }


	  J2EECompJDBCEJBData j2eeCompData = null;
          
    	  boolean found = false;
          if (j2eeCompDataList != null && j2eeCompDataList.size() > 0)
    	  {
    		if (m_log.isDebugEnabled())
    		  m_log.debug("Searching for the item in the table ");
		for(int j = 0; j < j2eeCompDataList.size(); j++)
    		{
    		  j2eeCompData = (J2EECompJDBCEJBData) j2eeCompDataList.get(j);

    		  // Rows are merged by trimmed name plus type string, so the same statement or method
    		  // seen in several URLs accumulates into one row rather than appearing once per URL.
    		  if(j2eeCompData.isEqual(j2eeComp.getName().trim(), j2eeComp.getTypeString()))
    		  {
    			if (m_log.isDebugEnabled())
    			  m_log.debug("Item found in the row =" + j);
    			found = true;
			// The matched index j is reused as the table row index; this only holds because rows
			// are appended to j2eeCompDataList, j2eeCompTableEntryList and tableData in the same
			// order, one new entry each time.
			row = j;
				break;
    		  }//end of if name is equal
    		}//end of for loop
	  }//end of if list > 0..

          if (m_log.isDebugEnabled())
    		m_log.debug("Computing row data for row = " + row);

	  // Create an empty j2eeComp Array List Object that will be added to the table row
          ArrayList j2eeMatchingNodeList = null;
    	  if(!found)
    	  {

    		if (m_log.isDebugEnabled())
    		  m_log.debug("Item does not exist in table, creating new one ");
		j2eeCompData = new J2EECompJDBCEJBData(j2eeComp.getName(), j2eeComp.getTypeString());

		if (j2eeCompDataList == null)
		  j2eeCompDataList = new ArrayList();
		j2eeCompDataList.add(j2eeCompData);

		// A new row's index is the current table length, which equals the index the new
		// j2eeCompData just received in j2eeCompDataList as long as the three lists stay in step.
		row = tableData.getLength();

    		if (m_log.isDebugEnabled())
    		  m_log.debug("Row Index " + row);
		

		j2eeMatchingNodeList  = new ArrayList();
		if(j2eeCompTableEntryList == null)
			j2eeCompTableEntryList = new ArrayList();
		// Inserting at row keeps j2eeCompTableEntryList aligned with the table; the list passed to
		// the second constructor is indexed by this same rowIdx.
		j2eeCompTableEntryList.add(row, j2eeMatchingNodeList);
    	  }//end of if !found
    	  else
    	  {

		j2eeMatchingNodeList = (ArrayList)this.j2eeCompTableEntryList.get(row);
	    if (m_log.isDebugEnabled())
      		  m_log.debug("Exisitng Row "+ row);

      	  }
	  
 	  // Compute the Data for the J2EE Object
          if (m_log.isDebugEnabled())
		m_log.debug("Number of references " + j2eeCompRefList.size());
	  for(int i=0; i < j2eeCompRefList.size(); i++)
          {
		if (m_log.isDebugEnabled())
      		  m_log.debug("Reference Element " + i);
		  j2eeComp = (J2EEComponent)j2eeCompRefList.get(i);

          j2eeMatchingNodeList.add(j2eeComp);


		if (m_log.isDebugEnabled())
  		  m_log.debug("J2EEComponent Ref count "+ j2eeComp.getCount());
		// Count must be added before addTotalTime and addPureNodeTime, because those divide the
		// running total by count; with a count of 0 the division throws ArithmeticException.
		j2eeCompData.addCount(j2eeComp.getCount());
    	j2eeCompData.addTotalTime(j2eeComp.getTotalTime());

		if (m_log.isDebugEnabled())
      	  m_log.debug("TableRowitem count " + j2eeCompData.getCount());

		// JDBC tables fill execute and fetch time instead of component, EJB and JDBC time,
		// matching the columns chosen in setupColumnNames and getColumnKey.
		if( (detailType != TXN_JDBC) &&
            (detailType != URL_JDBC) )
		{
		   j2eeCompData.addPureNodeTime(j2eeComp.getPureNodeTime());
		   updateJDBCEJBTime(j2eeCompData, j2eeComp);
     
		}//end of if not JDBC
		else
		{
          if (m_log.isDebugEnabled())
	      	m_log.debug("Populating the JDBC data ");

	      if(J2EEComponent.getType(j2eeComp.getTypeString()) == 5)
	      {
	        JDBCStatement jdcbStmt = (JDBCStatement)j2eeComp;
	        j2eeCompData.addExecuteTime(jdcbStmt.getTotalSQLTime());
	        j2eeCompData.addFetchTime(jdcbStmt.getTotalFetchTime());

    	    if (m_log.isDebugEnabled())
      	      m_log.debug("Execute Time = " + j2eeCompData.getExecuteTime());
    
    	    if (m_log.isDebugEnabled())
      	      m_log.debug("Fetch Time = " + j2eeCompData.getFetchTime());
		}//end of if
		else
		{
          j2eeCompData.addPureNodeTime(j2eeComp.getPureNodeTime());
        }

      }//end of else

      // The row index of an item in the table data is also its index in
      // j2eeCompDataList and in j2eeCompTableEntryList, which holds all
      // references of the matching item (jdbc, ejb, svlt etc).
	  }//end of for i = 0
	
	if (m_log.isDebugEnabled())
      	  m_log.debug("Number of references for row " + row + " are " + ((ArrayList)j2eeCompTableEntryList.get(row)).size());

	if(found)
	{
    	if (m_log.isDebugEnabled())
      	  m_log.debug("Setting the row data for the existing row " + row);
		// An existing row is updated in place with the new cumulative totals, so it is not added
		// to the table a second time.
		setTableRowData(j2eeCompData, tableData, (DictionaryData)tableData.getActualItem(row), row);
    }
	else
	{

    	if (m_log.isDebugEnabled())
      	  m_log.debug("Setting the row data for the new row " + row);
		setTableRowData(j2eeCompData, tableData, null, row);
    }
	
      
    }//end of for loop
    
    return;
  
  }//end of function

	/**
	 * Function is used to set the row data. This is responsible for 
	 * setting up details data for the table column results.
	 * @param j2eeCompData, J2EECompJDBCEJBData data object that stores this item's details.
	 * @param tableData, data object for the table.
	 * @param rowData, null for a new row item. If this data exists, this is updated.
	 * @param row, this represents the row index of this item in the table.
	 *
	 * Sets up the values to be shown and also the links to the details pages.
	 *
	 */
  private void setTableRowData(J2EECompJDBCEJBData j2eeCompData, 
							   GenDataObjectList tableData,	
							   DictionaryData rowData, 
							   int row)
  {
  
    if(j2eeCompData == null || tableData == null)
		return;
    
	boolean isNewRow = false;
	if(rowData == null)
	{
	  if (m_log.isDebugEnabled())
		m_log.debug("Creating a new row item");
      rowData = new DictionaryData();
	  isNewRow = true;
	}
	else if (m_log.isDebugEnabled())
      m_log.debug("Updating an existing row item");
      
	putData(rowData, "countKey", 
			Integer.toString(j2eeCompData.getCount()));
    
	putData(rowData, "totalTimeKey",
			Long.toString(j2eeCompData.getTotalTime()));

	if( (detailType != JDBC_DETAIL) &&
		(detailType != EJB_DETAIL) &&
		(detailType != SVLTJSP_DETAIL))
	{
	  // name is a string
	  String compName = j2eeCompData.getName().trim();
	  // JDBC rows show the full SQL text from traceResults when there is any, and otherwise the
	  // stored name.
	  if((detailType == URL_JDBC) || (detailType == TXN_JDBC))
	  {
	    // For jdbc table, the name is the parsed sql stmt.
	    // Get original sql statement from traceResults.
	    String sqlText = traceResults.getSQLStmt(j2eeCompData.getName());
	    if (m_log.isDebugEnabled())
	      m_log.debug("SQL noun " + j2eeCompData.getName() + ", statement =" + sqlText);

	    compName = (sqlText != null && sqlText.length() > 0)? 
                   sqlText : compName;
	  }

	  putData(rowData, "compNameKey", compName);

      // Set up the href link to the details page.
      params.put("rowIndex", Integer.toString(row));

	  if( (detailType == URL_JDBC ) ||
		  (detailType == URL_EJB) ||  
		  (detailType == URL_SVLTJSP))
		params.put("urlIndex", Integer.toString(urlIndex));

      String linkStr = URLUtil.getDestination(detailPageUrl, params);
	  putData(rowData, "compDestKey", linkStr);
	}//end of if !=  JDBC_DETAIL
	else
	  putData(rowData, "compNameKey", Integer.toString(row+1));
    
	if ( (detailType != TXN_JDBC)            &&
         (detailType != URL_JDBC)            &&
         (detailType != JDBC_DETAIL) )
	{
	  if (m_log.isDebugEnabled())
		  m_log.debug("J2EECompJDBCEJBData: Total JDBC Time = " + j2eeCompData.getJDBCTime());
	  
	  if (m_log.isDebugEnabled())
		  m_log.debug("J2EECompJDBCEJBData: Total EJB Time = " + j2eeCompData.getEJBTime()); 
	  
	  putData(rowData, "compTimeKey", Long.toString(j2eeCompData.getPureNodeTime()));
	  
	  putData(rowData, "jdbcTimeKey",Long.toString(j2eeCompData.getJDBCTime()));
	  
	  putData(rowData, "ejbTimeKey", Long.toString(j2eeCompData.getEJBTime()));
    }
	else
	{
	  if (m_log.isDebugEnabled())
		m_log.debug("Populating the JDBC data ");
    
	  // Statement rows show execute and fetch time; other components in JDBC tables show their
	  // component time instead.
	  if(J2EEComponent.getType(j2eeCompData.getType()) == 5)
	  {
	    if (m_log.isDebugEnabled())
	      m_log.debug("Execute Time = " + j2eeCompData.getExecuteTime());
	    if (m_log.isDebugEnabled())
	      m_log.debug("Fetch Time = " + j2eeCompData.getFetchTime());
		
	    putData(rowData, "execTimeKey", Long.toString(j2eeCompData.getExecuteTime()));
    
	    putData(rowData, "fetchTimeKey", Long.toString(j2eeCompData.getFetchTime()));
	  }
	  else
	  {
	    putData(rowData, "compTimeKey",	Long.toString(j2eeCompData.getPureNodeTime()));
		if (m_log.isDebugEnabled())
			m_log.debug("Pure node Time Non Statement = " + j2eeCompData.getPureNodeTime());
	  }
   }//end of JDBC data
    
	if(isNewRow)
		tableData.addItem(rowData);
    return;

  }//end of function setTableRowData


  /**
   * Inserts an object to the given data object.
   * @param data, object that will be filled in with the key, value pair.
   * @param key, key string, used for the nulsun data model
   * @param value, object that has the value for the corresponding key.
   */
  private void putData(DictionaryData data, String key, Object value)
  {
	if((data == null) ||(key == null))
	  return;
	
	// In case the values are null, show an empty string instead.
	if(value == null)
	{
	  // Null values are stored as an empty string, so the table never receives a null cell.
	  data.put(key, "");
	}
	else
	  data.put(key, value);
    
	if (m_log.isDebugEnabled())
	  m_log.debug(key + " = " + value);
    
	return;
  }

  /**
   * Function is used to update the jdbc and the ejb time for the given j2eeCompData
   * @param j2eeCompData Contains the row data that is displayed in the table. 
   * @param j2eeComp Data From which the j2eeCompdata must be updated.
   */		
  private void updateJDBCEJBTime(J2EECompJDBCEJBData j2eeCompData, J2EEComponent j2eeComp)
  {
	if (m_log.isDebugEnabled())
	  m_log.debug("Inside updateJDBCEJBTime");

    if((j2eeCompData == null) || (j2eeComp == null))
	{
		if (m_log.isDebugEnabled())
			m_log.debug("J2EE Component data is null. Returning ");
		return;
	}
    
	long totalSubCompTime = j2eeComp.getTotalEJBTime();
	if (m_log.isDebugEnabled())
	  m_log.debug("EJB Time " + totalSubCompTime);
	j2eeCompData.addEJBTime(totalSubCompTime);

	totalSubCompTime = j2eeComp.getTotalJDBCTime();

	if (m_log.isDebugEnabled())
	  m_log.debug("JDBC Time " + totalSubCompTime);

	j2eeCompData.addJDBCTime(totalSubCompTime);

  }

  
  /**
   * We create the connection data here for a given URL at the JDBC detail level.
   *
   */
  private void prepareURLConnDetails(URLDataItem urlData)
  {

	if (m_log.isDebugEnabled())
	  m_log.debug("inside prepareURLConnDetails ***");

	if(urlData == null)
	  return;

	ArrayList connList = urlData.getJ2EEComponentList(4);
	if(connList == null)
	  return;

	if (m_log.isDebugEnabled())
	  m_log.debug("Connection List Size " + connList.size());

	for(int i=0; i < connList.size(); i++)
	{
	  ArrayList j2eeConnRefList = (ArrayList)connList.get(i);
	  // Here each connection entry counts once whatever its number of references; new connections
	  // are counted only from references with a positive connection time.
	  totalNumberOfConns++;
	  if (m_log.isDebugEnabled())
		m_log.debug("Number of conns " + totalNumberOfConns);	

	  // we get the j2eeref for this connection and we just
	  // add the details only if we have at least 1 connection time..
	  for(int j=0; j < j2eeConnRefList.size(); j++)
	  {

		JDBCConnection connItem = (JDBCConnection)j2eeConnRefList.get(j);
		if(connItem.getConnectionTime() > 0)
		{
		  //new connection establishment
		  numberOfNewConns++;
		  totalConnectionTime += connItem.getConnectionTime();
        }
      }
	}//end of for loop

  }//end of prepareURLConnDetails

  /**
   * This function iterates through all the URLS and prepares a list of all connections
   * iterated so far.
   */

  private void prepareTxnConnDetails(ArrayList urlList)
  {

    if (m_log.isDebugEnabled())
      m_log.debug("Inside prepareTxnConnDetails ***");

 	if(urlList == null || urlList.size() == 0)
	  return;

    // We have to maintain JVM ID as conn name is a number. 
	// So, we might miss out on connections in various JVMS.
	ArrayList connJVMIDList = null;
	int jvmId = 0;
  
	if (m_log.isDebugEnabled())
	  m_log.debug("Number Of URLs " + urlList.size());
  
  	for(int index=0; index < urlList.size(); index++)
	{

	  URLDataItem urlData = (URLDataItem)urlList.get(index);
	  if (m_log.isDebugEnabled())
		m_log.debug("Processing URL " + index);

	  ArrayList connList = urlData.getJ2EEComponentList(4);
	  if(connList == null)
		continue;
  
	  if (m_log.isDebugEnabled())
		m_log.debug("Numbner of Connections for this URL " + connList.size());

  
	  jvmId = urlData.getJVMID();
	  for(int i=0; i < connList.size(); i++)
	  {
		ArrayList j2eeConnRefList = (ArrayList)connList.get(i);
		for(int connIndex=0; connIndex < j2eeConnRefList.size(); connIndex++)
		{
		  //Add the connection to the list only for the first element.
		  JDBCConnection connItem = (JDBCConnection)j2eeConnRefList.get(connIndex);
		  
		  if (m_log.isDebugEnabled())
			m_log.debug("Connection " + connIndex);
          
		  String name = connItem.getName();
		  
		  if (m_log.isDebugEnabled())
			m_log.debug("Name  " + name);
          
		  // Update the connection time for this conn item
		  addConnectionTime(connItem);

		  // We need to maintain the JVM ID for the connection,
		  // since multiple JVMS may have the same conn ID.
		  if(connJVMIDList == null)
			connJVMIDList = new ArrayList();

		  // Only the first reference of each connection counts toward the total, and only once per
		  // connection name and JVM ID pair, because connection names repeat across JVMs.
		  if((connIndex == 0) && 
			 (isNewJVMConnection(connJVMIDList, name, jvmId)))
		  {
			if (m_log.isDebugEnabled())
			  m_log.debug("Adding New connection ");

			addToJVMConnectionList(connJVMIDList, name, jvmId);
			totalNumberOfConns++;
		  }
		}//end of for connIndex=0
	  }//end of for i=0 ..
	}//end of for index = 0..

  }//end of prepareTxnConnDetails

  private void addToJVMConnectionList(ArrayList connJVMIDList, String connName, int jvmId)
  {
	if(connJVMIDList == null)
	  return;
	if(connName == null)
	  return;

	String[] newConn = new String[2];
	newConn[0] = connName;

	
	newConn[1] = Integer.toString(jvmId);
	connJVMIDList.add(newConn);

  }

  private boolean isNewJVMConnection(ArrayList connJVMIDList, 
									 String connName, 
									 int jvmId)
  {
    
    if (m_log.isDebugEnabled())
	  m_log.debug("Inside isNewJVMConnection"); 

	if((connJVMIDList == null) || (connName == null))
	  return false;
    
    if (m_log.isDebugEnabled())
	  m_log.debug("Number of existing new connections " + connJVMIDList.size());

    if (m_log.isDebugEnabled())
	  m_log.debug("Searching for conn = " + connName + ", JVMID=" + jvmId);

	for(int i=0; i < connJVMIDList.size(); i++)
	{
	  String[] connJVMIDArr = (String[])connJVMIDList.get(i);
	  if((connJVMIDArr == null) || (connJVMIDArr.length != 2))
		continue;

      if (m_log.isDebugEnabled())
		m_log.debug("Number of existing new connections " + connJVMIDList.size());
		
      if (m_log.isDebugEnabled())
		m_log.debug("List conn name " + connJVMIDArr[0] + " , ID = " + connJVMIDArr[1]);

	  if(connJVMIDArr[0].equals(connName) && 
		 (jvmId == Integer.parseInt(connJVMIDArr[1])))
	  {
		if (m_log.isDebugEnabled())
		  m_log.debug("This connection already added ");
		return false;
	  }

	}//end of for i=0...

	return true;

  }



  
  /**
   * Separate function for updating the times for a connection.
   *
   */
  private void addConnectionTime(JDBCConnection connItem)
  {

	if (m_log.isDebugEnabled())
	  m_log.debug("Inside addConnectionTime ");
	if(connItem == null)
	  return;

    if(connItem.getIsNewConnection())
	  numberOfNewConns++;

	if(connItem.getConnectionTime() > 0)
	  totalConnectionTime += connItem.getConnectionTime();

    if (m_log.isDebugEnabled())
	  m_log.debug("Number of NEW conns " + numberOfNewConns);

    if (m_log.isDebugEnabled())
	  m_log.debug("Conn Time " + totalConnectionTime);

  }//end of addConnectionTime

  private void addConnectionData(JDBCConnection connItem)
  {

    if (m_log.isDebugEnabled())
	  m_log.debug("Inside addConnectionData ");
	if(connItem == null)
	  return;

	totalNumberOfConns++;
    if(connItem.getIsNewConnection())
	  numberOfNewConns++;

    if (m_log.isDebugEnabled())
	  m_log.debug("Number of conns " + totalNumberOfConns);

	if(connItem.getConnectionTime() > 0)
	  totalConnectionTime += connItem.getConnectionTime();

    if (m_log.isDebugEnabled())
	  m_log.debug("Number of NEW conns " + numberOfNewConns);

    if (m_log.isDebugEnabled())
	  m_log.debug("Conn Time " + totalConnectionTime);

  }//end of addConnectionData

  /**
   * This function checks whether the given component type matches the
   * current details list (JDBC, EJB SVLTJSP)
   * type, the component type for this element.
   *
   */
  private boolean isDetailTypeNode(int type)
  {
	switch(detailType)
    {
	case TXN_JDBC:
	case URL_JDBC:
	case JDBC_DETAIL:
	  if(type == 5)
		return true;
	  return false;
    case TXN_EJB:
	case URL_EJB:
	case EJB_DETAIL:
	  if(type == 2)
		return true;
	  return false;
    case TXN_SVLTJSP:
	case URL_SVLTJSP:
	case SVLTJSP_DETAIL:
	  if(type == 1)
		return true;
	  return false;
    }//end of switch
	return false;
  }

  /**
   * This returns the list that has the table entries..
   *
   */
  public ArrayList getJ2EECompTableEntryList()
  {
    if (m_log.isDebugEnabled())
	  m_log.debug("INside getJ2EECompTableEntryList ");

    if(j2eeCompTableEntryList == null)
    {
      if (m_log.isDebugEnabled())
	    m_log.debug("j2eeCompTableEntryList is NULL  ");
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
	    m_log.debug("Refrences found for item " + j2eeCompTableEntryList.size());
      }
    }
    
    return j2eeCompTableEntryList;
  }

  /**
   * This function returns the link to the main page. (mainresults)
   *
   */

  public String getMainPageLink()
  {
	HashMap urlparams = new HashMap();
	// Populate the parameters..
	urlparams.put("txnName", txnName);
	urlparams.put("ecid", traceResults.getECID());

	if(!getNonTgtTxn())
	{
	  urlparams.put("target",tgtName);
	  urlparams.put("type",tgtType);
	  urlparams.put("ctxType","Web Applications");
	}
	else
	  urlparams.put("isNonTgtTxn","true");

	String mainPage = basePath + "webapp/e2e/trace/mainresults";
	String mainPageLink = URLUtil.getDestination(mainPage, urlparams);

	return mainPageLink;
  }

  /**
   * Returns the total number of connections
   */
  public int getTotalNumberOfConns()
  {
    return totalNumberOfConns;
  }

  /**
   * Returns the number of new connections
   */
  public int getNumberOfNewConns()
  {
    return numberOfNewConns;
  }

  /**
   * Returns the total connection time.
   */
  public long getTotalConnTime()
  {
    return totalConnectionTime;
  }

  /**
   * Returns the request parameter string for the given detail type.
   * @param inDetailType Current detail type. Can be one of the detail types
   *	TXN_JDBC .. SVLTJSP_DETAIL; any other value is treated as TXN_JDBC.
  */
  public static String getTxnPlayBackDetailType(int inDetailType)
  {
	String detailTypeStr = null;
	switch(inDetailType)
	{
	case TXN_JDBC:
	  detailTypeStr = "jdbc";
	  break;
	case TXN_EJB:
	  detailTypeStr = "ejb";
	  break;
	case TXN_SVLTJSP:
	  detailTypeStr = "svltjsp";
	  break;
    case URL_JDBC:
	  detailTypeStr = "url_jdbc";
	  break;
	case URL_EJB:
	  detailTypeStr = "url_ejb";
	  break;
	case URL_SVLTJSP:
	  detailTypeStr = "url_svltjsp";
	  break; 
	case JDBC_DETAIL:
	  detailTypeStr = "jdbc_detail";
	  break;
	case EJB_DETAIL:
	  detailTypeStr = "ejb_detail";
	  break;
	case SVLTJSP_DETAIL:
	  detailTypeStr = "svltjsp_detail";
	  break;
	default:
	  detailTypeStr = "jdbc";
	  break;
	}//end of switch
	return detailTypeStr;
  }

  public String getTableType()
  {
    switch(detailType)
	{
	case TXN_JDBC:
	case URL_JDBC:
	case JDBC_DETAIL:
      return "jdbcTable";
	case TXN_EJB:
	case URL_EJB:
	case EJB_DETAIL:
	  return "ejbTable";
	case TXN_SVLTJSP:
	case URL_SVLTJSP:
	case SVLTJSP_DETAIL:
	  return "svltjspTable";
	}//end of switch
	return "jdbcTable";
  }


  public String getComponentSubHeader()
  {
	String[] compTypeStr = new String[1];
	switch(detailType)
	{
	  case TXN_JDBC:
      case URL_JDBC:
		compTypeStr[0] = WebappStr.getMessage(request, "JDBC_COMP_HDR");
		break;
	  case TXN_EJB:
	  case URL_EJB:
		compTypeStr[0] = WebappStr.getMessage(request, "EJB_METHOD_HDR");
		break;
	  case TXN_SVLTJSP:
	  case URL_SVLTJSP:
		compTypeStr[0] = WebappStr.getMessage(request, "SVLTJSP_HDR");
		break;
	  case JDBC_DETAIL:
		return WebappStr.getMessage(request, "JDBC_COMP_DETAIL_SUB_HEADER");
	  case EJB_DETAIL:
		return WebappStr.getMessage(request, "EJB_COMP_DETAIL_SUB_HEADER");
	  case SVLTJSP_DETAIL:
		return WebappStr.getMessage(request, "SVLTJSP_COMP_DETAIL_SUB_HEADER");
	   default:
		compTypeStr[0] = WebappStr.getMessage(request, "JDBC_COMP_HDR");
		break;

	}//end of switch

	String subHeader = WebappStr.getMessage(request, 
											"TRACE_COMPONENTS_SUB_HEADER", 
											compTypeStr);
	return subHeader;
  }

  public void setPageHeader(String inHeader)
  {
	header = inHeader;
  }

  public String getTxnPlayBackResultsHeader()
  {
    if(header == null)
	  return "";
	return header;
  }

  public static String getDrilldownTypeRsrc1(HttpServletRequest request, int ddType)
  {
	String rsrc = null;
	
	if((ddType == TraceResultDetails.TXN_JDBC)  ||
	   (ddType == TraceResultDetails.TXN_EJB)   ||
	   (ddType == TraceResultDetails.TXN_SVLTJSP))
	  rsrc = WebappStr.getMessage(request, "TRANSACTION_HDR");
	else if((ddType == TraceResultDetails.URL_JDBC)  ||
			(ddType == TraceResultDetails.URL_EJB)   ||
			(ddType == TraceResultDetails.URL_SVLTJSP))
	  rsrc = WebappStr.getMessage(request, "URL_HDR");
	else if((ddType == TraceResultDetails.JDBC_DETAIL)  ||
			(ddType == TraceResultDetails.EJB_DETAIL)   ||
			(ddType == TraceResultDetails.SVLTJSP_DETAIL))
	  rsrc = WebappStr.getMessage(request, "J2EE_COMP_HDR");
    return rsrc;
  }

  public static String getDrilldownTypeRsrc2(HttpServletRequest request, int ddType)
  {
	String rsrc = null;
	
	if((ddType == TraceResultDetails.TXN_JDBC)  ||
	   (ddType == TraceResultDetails.URL_JDBC)  ||
	   (ddType == TraceResultDetails.JDBC_DETAIL))
	  rsrc = WebappStr.getMessage(request, "JDBC_COMP_HDR");
	else if((ddType == TraceResultDetails.TXN_EJB)  ||
			(ddType == TraceResultDetails.URL_EJB)   ||
			(ddType == TraceResultDetails.EJB_DETAIL))
	  rsrc = WebappStr.getMessage(request, "EJB_COMP_HDR");
	else if((ddType == TraceResultDetails.TXN_SVLTJSP)  ||
			(ddType == TraceResultDetails.URL_SVLTJSP)  ||
			(ddType == TraceResultDetails.SVLTJSP_DETAIL))
	  rsrc = WebappStr.getMessage(request, "SVLTJSP_COMP_HDR");
    return rsrc;
  }

  public String getShowConnDetails()
  {
	if((detailType == TXN_JDBC) ||
    (detailType == URL_JDBC) || 
	(detailType == JDBC_DETAIL))
	{
	  return "show";
	}
	else
	  return "";
  }

  /**
   * For the nulsun data model this is the getter method 
   * for the data to be shown in the table.
   */
  public DataObject getTableData()
  {
    return j2eeDetailData;
  }

  public void setTxnName(String name)
  {
	if(name == null || name.length() <= 0)
	  return;
	// A non-empty name replaces the current name.
	txnName = name; 
  }
  
  public String getTargetName()
  {
    return tgtName;
  }

  public void setTargetName(String tgt)
  {
    tgtName = tgt;
  }

  public String getTargetType()
  {
    return tgtType;
  }

  public void setTargetType(String type)
  {
    tgtType = type;
  }

  public void setNonTgtTxn(boolean nonTgtTxn)
  {
    isNonTgtTxn = nonTgtTxn;
  }

  public boolean getNonTgtTxn()
  {
    return isNonTgtTxn;
  }

  public String getDrillDownSrcStr(int drillSrc)
  {
	// The result depends on the drillDownSrc field; the drillSrc argument is not read.
	if(drillDownSrc == TXN_DRILLDOWN)
	  return "txn";
	if(drillDownSrc == URL_DRILLDOWN)
	  return "url";

	return "txn";
	
  }


  public String getShowTxnName()
  {
	if(txnName == null || txnName.equals(""))
	  return "hide";
	return "show";
  }

  public String getShowUrlName()
  {
	if( (detailType == URL_JDBC) ||
		(detailType == URL_SVLTJSP) || 
		(detailType == URL_EJB))
	  return "show";
	return "hide";
  }

  public String getTxnName()
  {
	if(txnName == null )
	  return "";
	return txnName;
  }

  public String getUrlName()
  {
	String str = null;
	if( (detailType == URL_JDBC) ||
		(detailType == URL_SVLTJSP) || 
		(detailType == URL_EJB))
	  str =((URLDataItem)traceResults.getURLList().get(urlIndex)).getURL();
	else
	  str = WebappStr.getMessage(request, "ALL_URLS");
	return str;
  }

  /****************************************************************************
   * J2EECompJDBCEJBData is used to store the details about a particular componnent element 
   * such as an SQL statement or an EJB for all URLS in which this item occurs, each time
   * for a given URL.
   */
  public class J2EECompJDBCEJBData
  {
	private String name = null;
	private String type = null;
	private long jdbcTime = 0;
	private long ejbTime = 0;  
	private long executeTime = 0;
	private long fetchTime  = 0;  
	private long pureNodeTime = 0;  

	private long totalTime = 0;
	private long avgTotalTime = 0;
	private long avgCompTime = 0;
	private int count = 0;
	public J2EECompJDBCEJBData(String name, String type)
	{
	  // With a null name or type, the fields stay null and isEqual never matches this item.
	  if(name == null || type == null)
		return;
	  this.name = name; 
	  this.type = type;
    }

	public void addPureNodeTime(long inTime)
	{
	  if(inTime > 0)
	  {
		pureNodeTime +=  inTime;
		// Integer division by count: with pureNodeTime 30 and count 2 this adds 15. Count has to
		// be positive here, so callers add the count first.
		avgCompTime += (pureNodeTime/count);
	  }
	}

	public long getPureNodeTime()
	{
	  return pureNodeTime;
	}

	public void addExecuteTime(long inTime)
	{
	  if(inTime > 0)
        executeTime += inTime;
    }

	public long getExecuteTime()
	{
	  return executeTime;
	}

	public void addFetchTime(long inTime)
	{

	  if(inTime > 0)
    	fetchTime  += inTime;
    }

	public long getFetchTime()
	{
	  return fetchTime;
	}

	/**
	 * Adds the time to jdbcTime.
	 * @param inTime JDBC time of the J2EEComponent that matches this item
	 */
	public void addJDBCTime(long inTime)
	{

	  if (m_log.isDebugEnabled())
		m_log.debug("Inside addJDBCTime  ");

	  if (m_log.isDebugEnabled())
		m_log.debug("inTime " + inTime);

	  if(inTime > 0)
		jdbcTime += inTime;

	  if (m_log.isDebugEnabled())
	    m_log.debug("JDBC Time " + jdbcTime);
	}

	/**
	 * Adds the time to ejbTime.
	 * @param inTime EJB time of the J2EEComponent that matches this item
	 */
	public void addEJBTime(long inTime)
	{
	  if (m_log.isDebugEnabled())
	    m_log.debug("Inside addEJBTime  ");

	  if (m_log.isDebugEnabled())
	    m_log.debug("inTime " + inTime);

	  if(inTime > 0)
		ejbTime += inTime;

	  if (m_log.isDebugEnabled())
	    m_log.debug("EJB Time " + ejbTime);
	}

	/**
	 * Adds the time to totalTime.
	 * @param inTime Total time of the J2EEComponent that matches this item
	 */
	public void addTotalTime(long inTime)
	{

	  if (m_log.isDebugEnabled())
	    m_log.debug("inTime " + inTime);

	  if(inTime > 0)
	  {
		totalTime += inTime;  
		// Same averaging as addPureNodeTime: totalTime 100 with count 4 adds 25, and a count of 0
		// throws ArithmeticException.
		avgTotalTime += (totalTime/count);
      }

	  if (m_log.isDebugEnabled())
	    m_log.debug("Total Time " + totalTime);
	  
    }

	public String getName()
	{
	  return name;

    }

	public String getType()
	{
    
	  return type;
    }

	public long getJDBCTime()
	{
	  return jdbcTime;
    }

	public long getEJBTime()
	{
	  return ejbTime;
    }

	public long getTotalTime()
	{
	  return totalTime;
    }

	public void updateCount()
	{
	  count++;
    }

	public void addCount(int inCount)
	{
	  count = count + inCount;
    }

	public int getCount()
	{
	  return count;
    }

	public long getAvgTotalTime()
	{
	  return avgTotalTime;

    }

	public long getAvgCompTime()
	{
      
	  return avgCompTime;
    }

	/**
	 * Both arguments must be non-null; the name is compared with the trimmed stored name and the
	 * type exactly. Callers trim the name before comparing.
	 */
	public boolean isEqual(String inName, String inType)
	{
	  if((inName == null)||(inType == null))
		return false;

	  if((this.name != null) && inName.equals(this.name.trim()) && inType.equals(this.type))
		 return true;

	  return false;
	}
  }
  
}
