package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 The MetricDiffCountsData bean reads data from the repository and constructs
 the MetricDiffCountsTable with the correct values.  If no data should be
 displayed, it creates a table containing all of the correct column header
 information but no target data.
 */
public class MetricDiffCountsData implements Constants
{

	private static final Category m_log = Category.getInstance(MetricDiffCountsData.metricDiffCountsDataClass == null ?
			MetricDiffCountsData.metricDiffCountsDataClass = loadClass("oracle.sysman.eml.mntr.metrics.MetricDiffCountsData") :
				MetricDiffCountsData.metricDiffCountsDataClass);

	public static final String m_cacheName = "monitoring/copyMetricThresholdsDiffCounts";

	// HTTP objects
    private HttpServletRequest  m_request          =  null;
    private ServletContext      m_context          =  null;
    private HttpServletResponse m_response         =  null;
    private HttpSession         m_session          =  null;
    private String              m_contextPath      =  null;
	private String 				m_consoleServletPath = null;
    private Map                 m_properties       =  null;
    private Map            		m_queryParams      =  null;
    private Map                 m_map              =  null;

	// Resource Bundles
	private ResourceBundle m_mntrBundle = null;
	private ResourceBundle m_commonBundle = null;

	// Page values
	private String m_targetName = null;
	private String m_targetType = null;
	private String m_copyMode = null;
	private String m_copyOption = null;
	private String m_nodeValue = null;
	private String m_errorMessage = null;

	// Table data
	private DataObject m_metricDiffCountsTableData = null;
	private GenDataObjectList m_columnFormatsData = null;

	// Variables used for sorting data
	private String m_sortValue = null;
	private String m_sortState = null;

	static Class metricDiffCountsDataClass;
	static Class mntrResourceBundleClass;
	static Class commonResourceBundleClass;
	static Class connectionServiceClass;

	/**
	   Initializes variables

	   @param info the page info
	*/
	public MetricDiffCountsData(PageInfo info)
	{
		m_request    =  info.getServletRequest();
		m_context    =  info.getServletContext();
		m_response   =  info.getServletResponse();
		m_session    =  m_request.getSession();
		m_properties =  info.getProperties();
		m_queryParams = info.getQueryParams();
		m_map        =  ContextUtil.getContext(m_properties);
		m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
		m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
		// The page starts in "okNode"; only a failure while loading or reading repository data
		// changes it to "errNode".
		m_nodeValue = "okNode";

		m_mntrBundle = NLSUtil.getBundle((mntrResourceBundleClass == null ? mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle") : mntrResourceBundleClass).getName(), m_request);
		m_commonBundle = NLSUtil.getBundle((commonResourceBundleClass == null ? commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle") : commonResourceBundleClass).getName(), m_request);

		m_targetName = m_request.getParameter("target");
		m_targetType = m_request.getParameter("type");
		m_copyMode = m_request.getParameter("copyMode");
		// The copy option is read from the page query parameters, not the request, and only in
		// "copyFrom" mode.
		if("copyFrom".equals(m_copyMode))
		{
			m_copyOption = (String)m_queryParams.get("selectCopyOption");
		}

		if(m_log.isDebugEnabled())
		{
			m_log.debug("METRIC DIFF COUNTS PAGE - target name = " + m_targetName);
			m_log.debug("METRIC DIFF COUNTS PAGE - target type = " + m_targetType);
			m_log.debug("METRIC DIFF COUNTS PAGE - copy mode = " + m_copyMode);
			m_log.debug("METRIC DIFF COUNTS PAGE - copy option = " + m_copyOption);
		}
	}

	/**
	   This method is used to get the cache name.  The cache name
	   will always be the same.  The following parameters are
	   added on to the constant string to ensure uniqueness:

	   <p>

	   <ul>
	   <li>the current target name</li>
	   <li>the current target type</li>
	   </ul>

	   @param targetName the current target name
	   @param targetType the current target type
	   @return String the cache name
	*/
	protected static String getCacheName(String targetName, String targetType)
	{
		String cachedNamePrefix = m_cacheName;

		// The key is the fixed prefix plus "|name|type". For example, "db1" and "oracle_database"
		// give "monitoring/copyMetricThresholdsDiffCounts|db1|oracle_database". A null name or
		// type is written out as "null".
		return cachedNamePrefix + "|"+targetName+"|"+targetType;
	}

	/**
	 * Returns the target name to be used in the current source target text field
	 *
	 * @return String the target name
	 */
	public String getTargetName()
	{
		if(m_targetName == null)
		{
			return "";
		}

		return m_targetName;
	}

	/**
	 * Returns the target type to be used in the current source target text field
	 *
	 * @return String the target type
	 */
	public String getTargetType()
	{
		if(m_targetType == null)
		{
			return "";
		}

		return m_targetType;
	}

	/**
	 * Returns the current copy mode
	 *
	 * @return String the copy mode
	 */
	public String getCopyMode()
	{
		if(m_copyMode == null)
		{
			return "";
		}

		return m_copyMode;
	}

	/**
	 * Returns the copy option to be used in the copy option text field
	 *   and the hidden field
	 *
	 * @return String the copy option
	 */
	public String getCopyOption()
	{
		// Only "copyFrom" sets m_copyOption in the constructor, so any mode other than "copyTo" or
		// null can still return null here.
		if(m_copyMode == null || m_copyMode.equals("copyTo"))
		{
			return "";
		}

		return m_copyOption;
	}

	/**
	 * Gets the text that should be displayed in the header
	 * based on the current copy mode
	 *
	 * @return String the header text
	 */
	public String getHeader()
	{
		String header = "";
		if(m_copyMode == null)
		{
			return header;
		}

		if(m_copyMode.equals("copyTo"))
		{
			header = m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP");
		}
		else if(m_copyMode.equals("copyFrom"))
		{
			header = m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP");
		}

		return header;
	}

	/**
	 * Gets the node value that indicates a problem accessing
	 * and/or retrieving data from the db
	 *
	 * @return String the node value
	 */
	public String getNodeValue()
	{
		return m_nodeValue;
	}

	/**
	 * Gets the errorMessage message if a problem occured while
	 * accessing and/or retrieveing data from db
	 *
	 * @return String the error message if an error occurred
	 */
	public String getErrorMessage()
	{
		return m_errorMessage;
	}

	/**
	 * Gets the view details icon source.
	 *
	 * @return String the view details icon source
	 */
	public String getViewDetailsIconSource()
	{
		return m_contextPath + "images/eyeglasses.gif";
	}

	/**
	 * Gets the summary text that appears on the main page
	 * based on the current copy mode
	 *
	 * @return String the summary text
	 */
	public String getSummaryText()
	{
		String summaryText = "";
		if("copyTo".equals(m_copyMode))
		{
			summaryText = m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_DIFF_COPY_TO_SUMMARY_TEXT");
		}
		else if("copyFrom".equals(m_copyMode))
		{
			summaryText = MessageFormat.format(m_mntrBundle.getString("COPY_METRIC_THRESHOLDS_DIFF_COPY_FROM_SUMMARY_TEXT"),
				m_targetName);
		}

		return summaryText;
	}

	/**
	 * Sets the column header information on the given table.
	 *
	 * @param table the table to set the column information on
	 */
	private void populateColumnHeaderData(GenDataObjectList table)
	{
		if(table == null)
			return;

		String[] colNames = {m_mntrBundle.getString("COPY_OPTION"),
			m_mntrBundle.getString("METRIC_INDEX_ADDITIONS_HEADER"),
			m_mntrBundle.getString("METRIC_INDEX_DELETIONS_HEADER"),
			m_mntrBundle.getString("VIEW_DETAILS_HEADER")};

		int colSize = colNames.length;

		// one extra position for the destination target column
		ColumnInfo[] columnInfoArray = new ColumnInfo[colSize + 1];

		// Destination target column
		columnInfoArray[0] = new ColumnInfo(m_mntrBundle.getString("DESTINATION_TARGET"), new NamedStringComparator("targetName"), true);

		for(int i = 1; i < (colSize + 1); i++)
		{
			// Remaining columns
			columnInfoArray[i] = new ColumnInfo(colNames[i - 1], null, false);
		}

		table.setColumnInfo(columnInfoArray);
	}

	/**
	 * Gets the table display format.
	 *
	 * @return DataObjectList the table format data
	 */
	public DataObjectList getColumnFormats()
	{
		// The five formats follow the column order set in populateColumnHeaderData: destination,
		// copy option, additions, deletions, view details. Only the last one is an icon button.
		if (m_columnFormatsData == null)
	  {
			m_columnFormatsData = new GenDataObjectList(false);

			// Destination Target Column
			DictionaryData diffData = new DictionaryData();
			diffData.put("columnDataFormat", "textFormat");
			m_columnFormatsData.addItem(diffData);

			// Copy Option Column
			diffData = new DictionaryData();
			diffData.put("columnDataFormat", "textFormat");
			m_columnFormatsData.addItem(diffData);

			// Addition Counts Column
			diffData = new DictionaryData();
			diffData.put("columnDataFormat", "textFormat");
			m_columnFormatsData.addItem(diffData);

			// Deletion Counts Column
			diffData = new DictionaryData();
			diffData.put("columnDataFormat", "textFormat");
			m_columnFormatsData.addItem(diffData);

			// View Detail Column
			diffData = new DictionaryData();
			diffData.put("columnDataFormat", "iconButtonFormat");
			m_columnFormatsData.addItem(diffData);
	  }

		return m_columnFormatsData;
	}

	/**
	 * Gets the table headers that should be displayed.
	 *
	 * @return DataObjectList the table header data
	 */
	public DataObjectList getColumnHeaderData()
	{
		if (m_metricDiffCountsTableData != null)
		{
			// The table is stored under "tableDataKey" by both the cached branch and
			// createMetricDiffCountsTable.
			GenDataObjectList table = ((GenDataObjectList)m_metricDiffCountsTableData.selectValue(null, "tableDataKey"));
			return table.getColumnData();
		}
		else
		{
			return null;
		}
  }

	/**
	 * Gets the table data that populates the table.
	 *
	 * @return DataObject the table data
	 */
	public DataObject getTableData()
	{
		return m_metricDiffCountsTableData;
  }

	/**
	 * This method returns the min value used for the current page
	 * number that the user is on.
	 *
	 * @return long
	 */
	public long getMinValue()
	{
		return 1;
	}

	/**
	 * This method returns the max value used for the current page
	 * number that the user is on.
	 *
	 * @return long
	 */

	public long getMaxValue()
	{
		// This assumes the table data has been loaded; before getMetricDiffCounts runs, or after
		// it fails, the field is null.
		GenDataObjectList table = ((GenDataObjectList)m_metricDiffCountsTableData.selectValue(null, "tableDataKey"));

		return table.getMax();
	}

	/**
	 * This method returns the current page value used for the current page
	 * number that the user is on.
	 *
	 * @return long
	 */
	public long getValue()
	{
		GenDataObjectList table = ((GenDataObjectList)m_metricDiffCountsTableData.selectValue(null, "tableDataKey"));

		if(m_log.isDebugEnabled())
			{
				m_log.debug("in getValue(), list.getStart() + 1 = " + (table.getStart() + 1));
			}

		// The start offset is zero-based while the page value is one-based, so start 0 is shown as
		// 1.
		return (table.getStart()+ 1);
	}

	/**
	 	* This method populates the table with available targets depending
	 	* on the what the user has selected previous to the current page.
	 	*<p>
	 	*@param sourceTargetName the source target name
	 	*@param sourceTargetType the source target type
	 	*@param selectedTargetsCopyCommon a list of targets to be compared with the source target (copy common thresholds)
	 	*@param selectedTargetsCopyAll a list of targets to be compared with the source target (copy all thresholds)
	 	*@param copyMode the copy mode (copyTo or copyFrom)
	 */

	public void getMetricDiffCounts(String sourceTargetName,
		String sourceTargetType, ArrayList selectedTargetsCopyCommon, ArrayList selectedTargetsCopyAll, String copyMode)
	{
		m_log.debug("MetricDiffCountsData.getMetricDiffCounts: IN");

		GenDataObjectList gtable = null;
		HashMap table = null;
		int columnIndex = -1;
		String cacheName = getCacheName(m_targetName, m_targetType);

		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		table =  (HashMap)cacheMgr.getCachedObject(m_session, cacheName);
		if(table != null)
		{
			gtable = (GenDataObjectList)table.get("row");
			m_sortValue = (String)table.get("value");
			m_sortState = (String)table.get("state");
		}
		else
		{
			table = new HashMap();
		}

		if(gtable != null)
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug("Calling createAvailableTargetsTable with cached data");
			}

			// Log the cached target names
			for(int i = 0; i < gtable.getMax(); i++)
			{
				DictionaryData data = (DictionaryData)gtable.getActualItem(i);
				String targetName = (String)data.selectValue(null, "targetName");
				if(m_log.isDebugEnabled())
				{
					m_log.debug("targetName = " + targetName);
				}
			}

			if (m_sortValue != null)
		 	{
		 		//determine which column was clicked on
			 	try
			 	{
			 		// A non-numeric sort value leaves columnIndex at -1, and that -1 is still
			 		// passed to the sort calls below.
			 		columnIndex = Integer.parseInt(m_sortValue);
			 	}
		 		catch (NumberFormatException nfe)
		 		{
		 			//do nothing
		 		}

		 		//Use the column index, and the sort order to sort the table data
		 		if(m_sortState == null || m_sortState.trim().equals(""))
		 		{
		 			//no sort state is specified
		 			gtable.sort(columnIndex);
		 		}
		 		else
		 		{
		 			boolean ascending = false;
				 	if (m_sortState.equals("ascending")) //$NON-NLS-1$
				 	{
				 		ascending = true;
					}

				 	// The second argument is the negation of ascending, so "ascending" passes
				 	// false, and any other non-blank state, including "descending", passes true.
				 	gtable.sort(columnIndex, !ascending);
		 		}
		 	}
			else
			{
				//default to sorting by first column
				gtable.sort(0);
			}

			m_metricDiffCountsTableData = new DictionaryData("tableDataKey", gtable);
		}
		else
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug("Calling createAvailableTargetsTable with DB connection");
			}

			// The threshold data comes from a different cache entry, keyed
			// "editThresholdsObjArray|target|type", and the array inside it is stored under the
			// same key string. For example, target "db1" of type "oracle_database" gives
			// "editThresholdsObjArray|db1|oracle_database".
			cacheName = "editThresholdsObjArray";
			cacheName = cacheName+"|"+m_targetName+"|"+m_targetType;
			// The concatenation above never yields null, so this branch never runs.
			if(cacheName == null)
			{
				cacheName = "";
			}

			if(m_log.isDebugEnabled())
			{
				m_log.debug("cacheName: "+cacheName);
				m_log.debug("sourceTargetName: "+sourceTargetName);
				// Both lists are dereferenced here, so with debug logging on a null list throws
				// before the null check below.
				m_log.debug("selectedTargetsCopyCommon size: "+selectedTargetsCopyCommon.size());
				m_log.debug("selectedTargetsCopyAll size: "+selectedTargetsCopyAll.size());
			}

			DictionaryData thrData = (DictionaryData)cacheMgr.getCachedObject(m_session, cacheName);
			Object[][] thresholdsDataObj = null;
			if (thrData == null)
			{
				if(m_log.isDebugEnabled())
					{
						m_log.debug("cachedThresholdData is null!!");
					}
			}
			else
			{
				thresholdsDataObj = (Object[][])thrData.selectValue(null, "editThresholdsObjArray");
			}

			// A null or empty copy-all list skips the repository call entirely; the table is then
			// built from the copy-common targets alone.
			int targetNamesSize = -1;
			if (selectedTargetsCopyAll != null)
			{
				targetNamesSize = selectedTargetsCopyAll.size();
			}
			String[] selectedTargetsArray = null;
			if(targetNamesSize > 0)
			{
				selectedTargetsArray = new String[targetNamesSize];
				for(int i = 0; i < targetNamesSize; i++)
				{
					selectedTargetsArray[i] = (String)selectedTargetsCopyAll.get(i);
				}

				OracleConnection sqlCon = null;
				OracleCallableStatement cs = null ;
				ConnectionService con = (ConnectionService)ServiceUtil.getService(m_context, (connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService") : connectionServiceClass).getName());
				Exception connectivityException = null;
				String connectErrorMessage = "";
				long beginTime = 0;
				long currentTime = 0;
				ResultSet metricDiffCountData = null;

				try
				{
					// obtain connection
					sqlCon = (OracleConnection)con.getConnection(m_request);

					//Make an ARRAY for the target names

					//Create an ArrayDescriptor
					ArrayDescriptor targetNameDescriptor = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", sqlCon);
					//create the ARRAY
					ARRAY targetNameArray = new ARRAY(targetNameDescriptor,
															sqlCon, selectedTargetsArray);

					//Create an ArrayDescriptor for threshold data
					ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", sqlCon);
					//create the ARRAY
					ARRAY thresholdDataArray = new ARRAY(arrayDescriptor, sqlCon, thresholdsDataObj);

					// beginTime is set but never read in this method.
					beginTime = System.currentTimeMillis();

					String SP_GET_METRIC_INDICES = "begin emd_mntr_baseline.get_metric_indices_changes(?,?,?,?,?,?); end; ";

					// The six placeholders bind in order: source name, source type, target name
					// array, threshold array, copy mode, and an out cursor at position 6 that
					// holds the per-target counts.
					cs = (OracleCallableStatement)sqlCon.prepareCall(SP_GET_METRIC_INDICES);

					// Binding input parameters
					cs.clearParameters();
					cs.setString(1, sourceTargetName);
					cs.setString(2, sourceTargetType);
					cs.setARRAY(3, targetNameArray);
					cs.setARRAY(4, thresholdDataArray);
					cs.setString(5, copyMode);

					// Registering out parameters
					cs.registerOutParameter( 6, OracleTypes.CURSOR);
					// Executing stored procedure
					cs.execute();

					metricDiffCountData = (ResultSet)cs.getCursor(6);

					// The cursor must be consumed before the finally block closes it along with
					// the statement and connection.
					createMetricDiffCountsTable(sourceTargetName, metricDiffCountData, selectedTargetsCopyCommon);
				}
				catch(Exception e)
				{
					// Any failure switches the page to "errNode" and records a formatted message;
					// the table is not built in this case, so m_metricDiffCountsTableData stays
					// null.
					m_nodeValue = "errNode";
					connectErrorMessage = e.getMessage();

					// Log the exception
					m_log.error(connectErrorMessage, e);

					m_errorMessage = MessageFormat.format(m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"), sourceTargetName, connectErrorMessage);
				}
				finally
				{
					// The result set is closed before the connection and statement that produced
					// it.
					JDBCUtil.close(metricDiffCountData);
					// cleanup
					JDBCUtil.close(sqlCon,cs);
				}
			}
			else
			{
				createMetricDiffCountsTable(sourceTargetName, null, selectedTargetsCopyCommon);
			}

			if(m_log.isDebugEnabled())
			{
				m_log.debug("MetricDiffCountsData.getMetricDiffCounts: OUT");
			}
		}
	}

	/**
	 * Builds the diff counts table from the query results and the
	 * copy common targets, and stores it in the cache.
	 *
	 * @param sourceTargetName the source target name
	 * @param metricDiffCountData the diff counts returned from the repository, may be null
	 * @param selectedTargetsCopyCommon the targets to copy common thresholds to
	 */
	private void createMetricDiffCountsTable(String sourceTargetName, ResultSet metricDiffCountData, ArrayList selectedTargetsCopyCommon)
	{
		if(m_log.isDebugEnabled())
		{
			m_log.debug("MetricDiffCountsData.createMetricDiffCountsTable: IN");
		}

		GenDataObjectList tableData = new GenDataObjectList();
		DictionaryData rowData = null;
		String viewDetailsIconDestination = "";

		// Get common thresholds string
		String commonThresholds = m_mntrBundle.getString("COMMON_THRESHOLDS");

		populateColumnHeaderData(tableData);
		try
		{
			// Get all thresholds string
			String allThresholds = m_mntrBundle.getString("ALL_THRESHOLDS");

			// A null result set means no copy-all rows; only the copy-common rows below are added.
			while(metricDiffCountData != null && metricDiffCountData.next())
			{
				rowData = new DictionaryData();

				String destinationTargetName = metricDiffCountData.getString(metricDiffCountData.findColumn("target_name"));
				String additionsCount = metricDiffCountData.getString(metricDiffCountData.findColumn("additions_count"));
				String deletionsCount = metricDiffCountData.getString(metricDiffCountData.findColumn("deletions_count"));

				if(m_log.isDebugEnabled())
				{
					m_log.debug("destinationTargetName: "+destinationTargetName);
					m_log.debug("additions: "+additionsCount);
					m_log.debug("deletions: "+deletionsCount);
				}

				putData(rowData, "targetName", destinationTargetName);
				// Rows from the repository are copy-all rows, and their detail link carries the
				// "copyAll" option.
				putData(rowData, "copyOption", allThresholds);
				putData(rowData, "additions", additionsCount);
				putData(rowData, "deletions", deletionsCount);

				viewDetailsIconDestination = getViewDetailsIconDestination(sourceTargetName, destinationTargetName, "copyAll");
				putData(rowData, "viewDetailsIconDestination", viewDetailsIconDestination);

				tableData.addItem(rowData);
			}
		}catch(SQLException sqle)
		{
			m_nodeValue = "errNode";
			String connectErrorMessage = sqle.getMessage();
			m_log.error(connectErrorMessage, sqle);

			m_errorMessage = MessageFormat.format(m_mntrBundle.getString("ERR_QUERY_RESULTS"), connectErrorMessage);
		}

		// Copy-common rows have no counts from the repository; their additions and deletions show
		// the not-available text.
		for(int j = 0; j < selectedTargetsCopyCommon.size(); j++)
		{
			rowData = new DictionaryData();

			String destinationTargetNameCopyCommon = (String)selectedTargetsCopyCommon.get(j);
			putData(rowData, "targetName", destinationTargetNameCopyCommon);
			putData(rowData, "copyOption", commonThresholds);
			putData(rowData, "additions", m_mntrBundle.getString("DATA_NOT_AVAILABLE_STRING"));
			putData(rowData, "deletions", m_mntrBundle.getString("DATA_NOT_AVAILABLE_STRING"));
			putData(rowData, "viewDetails", m_commonBundle.getString("VIEW"));

			viewDetailsIconDestination = getViewDetailsIconDestination(sourceTargetName, destinationTargetNameCopyCommon, "copyCommon");
			putData(rowData, "viewDetailsIconDestination", viewDetailsIconDestination);
			tableData.addItem(rowData);
		}

		// The table shows 10 rows per page and is sorted ascending by destination target before it
		// is cached.
		tableData.setBlockSize(10);
		tableData.sort(0, true);
		m_metricDiffCountsTableData = new DictionaryData("tableDataKey", tableData);

		if(m_log.isDebugEnabled())
		{
			m_log.debug("tableData.getMax() = " + tableData.getMax());
			m_log.debug("tableData.getBlockSize() = " + tableData.getBlockSize());
			m_log.debug("tableData.getStart() = " + tableData.getStart());
		}

		// Add data to cache
		String cacheName = getCacheName(m_targetName, m_targetType);
		HashMap table = new HashMap();
		table.put("row", tableData);

		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
 		// Only the rows are stored, with no sort value or state. The entry is kept for the whole
 		// session, so later loads with the same target and type reuse it and never query the
 		// repository again.
 		cacheMgr.setCachedObject(m_session, cacheName, table, Long.MAX_VALUE);
	}

	/**
	 * Gets the destination for the view details icon on the view details html page
	 *
	 * @param sourceTargetName the source target name
	 * @param destinationTargetName the selected target name
	 * @param copyOption the copy option to perform
	 * @return String the destination for the view details icon
	 */
	private String getViewDetailsIconDestination(String sourceTargetName, String destinationTargetName, String copyOption)
	{
		String viewDetailsIconDestination = "";

		// Create query parameters
		HashMap queryParameters = new HashMap(7);
		queryParameters.put("event", "doLoad");
		queryParameters.put("destinationTargetName", destinationTargetName);
		// The source and destination types are both set to the current page type, so the
		// destination targets are assumed to share that type.
		queryParameters.put("destinationTargetType", m_targetType);
		queryParameters.put("sourceTargetName", sourceTargetName);
		queryParameters.put("sourceTargetType", m_targetType);
		queryParameters.put("selectCopyOption", copyOption);
		queryParameters.put("singleTargetCopy" , "false");

		// Create properties
		HashMap props = new HashMap(3);
		props.put( "target", m_targetName );
		props.put( "type", m_targetType );
		props.put( "copyMode", m_copyMode );

		viewDetailsIconDestination = m_consoleServletPath + URLUtil.getURL("monitoring/copyMetricThresholdsDiffDetails", props, queryParameters);

		if(m_log.isDebugEnabled())
		{
			m_log.debug("viewDetailsIconDestination = " + viewDetailsIconDestination);
		}

		return viewDetailsIconDestination;
	}

	/**
	   Put the data on the DictionaryData.

	*/
	void putData(DictionaryData thisDictionary, String key, Object value)
	{
		// A null dictionary or key is ignored without any error. A null value is stored as an
		// empty string so the table cells never hold null.
		if(thisDictionary == null || key == null)
		{
			return;
		}

		if(value == null)
		{
			thisDictionary.put(key, "");
		}
		else
		{
			thisDictionary.put(key, value);
		}

		if(m_log.isDebugEnabled())
			{ m_log.debug(key + " = " + value); }
	}

	/**
	 * Looks up a class by name. A missing class is turned into NoClassDefFoundError, which is
	 * unchecked, so the static field initializers that use it can call it.
	 */
	static Class loadClass(String paramString) {
		try {
			return Class.forName(paramString);
		} catch(ClassNotFoundException localClassNotFoundException){
			throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
		}
	}


}
