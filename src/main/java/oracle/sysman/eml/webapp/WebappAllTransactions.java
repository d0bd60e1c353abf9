/*
 * Builds the data for a website's transaction-performance page: a two-level tree that crosses
 * every listed transaction with every listed beacon and shows total, average and maximum response
 * time, status and collection time for each pair. prepareData drives the flow: init reads the
 * target and page links, buildPivotDestination picks which dimension forms the top level, loadData
 * fills the beacon and transaction lookups and groups current metric rows per pair, and
 * getHGridData walks the two ordered lists and builds nodes through createNode. Instance fields
 * carry state from step to step, so the order of calls matters, and getters expose the results to
 * the page. A static handler turns grid expand, focus and collapse events into a client-state
 * proxy stored on the request.
 */
package oracle.sysman.eml.webapp;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Fields are overwritten on each prepareData call, so an instance reflects only the request it
 * last prepared.
 */
public class WebappAllTransactions {

	private String m_formDestination;
	private String m_keyHeader;
	/**
	 * prepareData sets only the root that matches the current pivot; the other keeps whatever
	 * value it had.
	 */
	private DataObject m_transactionRootNode = null;
	private DataObject m_beaconRootNode = null;
	/**
	 * Holds "okNode" or "errNode" as set by getBeacons, getTransactions and loadData; loadData
	 * stops early when a loader leaves it at anything other than "okNode".
	 */
	private String m_nodeValue = null;
	private String m_errMsg = null;
	private String m_targetName = null;
	private String m_targetType = null;
	private String m_destination = null;
	private HashMap m_errorTable = null;
	private String m_pivotDestination = null;
	/**
	 * True when transactions form the top level of the tree; buildPivotDestination sets it before
	 * any data is loaded.
	 */
	private boolean m_pivotTransaction = true;
	/**
	 * Beacon names in display order, with "-" (the website itself acting as a beacon) moved to the
	 * front.
	 */
	private ArrayList m_bcnList = null;
	private ArrayList m_txnList = null;
	/**
	 * Maps a beacon display name to its {name, guid, is_removing} row; isValidBeacon and
	 * getBeaconId look names up here.
	 */
	private HashMap m_beacons = null;
	/**
	 * Maps a transaction name to its {name, guid} row; isValidTransaction and getTransactionId
	 * look names up here.
	 */
	private HashMap m_transactions = null;
	/**
	 * Maps getDataKey(transaction, beacon) to an Object[ROW_COL_COUNT] row; stays null when
	 * loading stops early, which makes getHGridData return only the root node.
	 */
	private HashMap m_allData = null;
	private GenDataObjectList m_columnHeader;

	private static final int ROOT_NODE = 0;
	private static final int METRIC_NODE = 1;
	private static final int COLUMN_NODE = 2;

	/**
	 * Returns one row per metric column per composite key; because of ORDER BY on both key parts,
	 * all rows of one transaction and beacon pair come out next to each other, which the grouping
	 * in loadData relies on.
	 */
	private static final String GET_ALL_TRANS_SQL = 
		"SELECT   " +
		"m.metric_column, c.key_value, c.value, c.string_value, " +
			"c.collection_timestamp, k.key_part1_value, k.key_part2_value " +
		"FROM     " +
		"mgmt_current_metrics c, mgmt_metrics m, mgmt_metrics_composite_keys k, mgmt_targets t " +
		"WHERE    " +
		"t.target_name = ? and t.target_type = 'website' and " +
			"         m.target_type = 'website' and m.metric_name = 'http_response' and " +
			"         m.metric_column in ('total_response_time', 'avg_response_time', 'max_response_time', 'status') and " +
			"         t.type_meta_ver = m.type_meta_ver and " +
			"         (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ') and " +
			"         (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ') and " +
			"         (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ') and " +
			"         (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ') and " +
			"         (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ') and " +
			"         c.metric_guid = m.metric_guid and " +
			"         k.target_guid = c.target_guid and " +
			"         c.key_value = k.composite_key and " +
			"         c.target_guid = t.target_guid " +
		"ORDER BY   " +
		"k.key_part1_value, k.key_part2_value" ;
		
	/**
	 * Lists the beacons of the named website, leaving out those flagged as being removed, ordered
	 * by beacon name.
	 */
	private static final String GET_BCN_SQL = 
		"SELECT  " +
		"t.target_name, b.beacon_target_guid, b.is_removing " +
			"FROM    " +
		"mgmt_bcn_target b, mgmt_targets t " +
		"WHERE   " +
		"b.target_guid = (select target_guid from mgmt_targets where target_name=? and target_type='website') and " +
        "        t.target_guid = b.beacon_target_guid and " +
		"        b.is_removing != 'Y' " +
			"ORDER BY t.target_name" ;
			
	/**
	 * Lists the website's transaction definitions whose state is not 'D', ordered by name.
	 */
	private static final String GET_TXN_SQL = 
		"SELECT   " +
		"name, txn_guid " +
			"FROM     " +
		"mgmt_bcn_txn_defn " +
			"WHERE    " +
		"target_guid = (select target_guid from mgmt_targets where target_name=? and target_type='website') and " +
        "         state != 'D' " +
			"ORDER BY name" ;

	/**
	 * One-based JDBC column positions in the GET_ALL_TRANS_SQL select list.
	 */
	private static final int MET_COL_SQL_IDX = 1;
	private static final int MET_KEY_SQL_IDX = 2;
	private static final int MET_VAL_SQL_IDX = 3;
	private static final int MET_STRVAL_SQL_IDX = 4;
	private static final int MET_COLLTIME_SQL_IDX = 5;
	private static final int TRANS_KEY_SQL_IDX = 6;
	private static final int BEACON_KEY_SQL_IDX = 7;
	
	/**
	 * Zero-based slots of a per-pair data row; ROW_COL_COUNT must stay above the highest slot,
	 * RAW_KEY_IDX (7).
	 */
	private static final int TRANS_IDX = 0;
	private static final int BEACON_IDX = 1;
	private static final int TOT_RESP_IDX = 2;
	private static final int AVG_RESP_IDX = 3;
	private static final int MAX_RESP_IDX = 4;
	private static final int STATUS_IDX = 5;
	private static final int COLL_TIME_IDX = 6;
	private static final int RAW_KEY_IDX = 7;
	
	private static final int ROW_COL_COUNT = 8;

	/**
	 * One-based positions in GET_BCN_SQL and zero-based slots of the beacon rows kept in
	 * m_beacons.
	 */
	private static final int BCN_NAME_SQL_IDX = 1;
	private static final int BCN_GUID_SQL_IDX = 2;
	private static final int BCN_IS_REMOVING_SQL_IDX = 3;
	
	private static final int BCN_NAME_IDX = 0;
	private static final int BCN_GUID_IDX = 1;
	private static final int BCN_IS_REMOVING_IDX = 2;
	
	private static final int BCN_COL_COUNT = 3;

	/**
	 * One-based positions in GET_TXN_SQL and zero-based slots of the transaction rows kept in
	 * m_transactions.
	 */
	private static final int TXN_NAME_SQL_IDX = 1;
	private static final int TXN_GUID_SQL_IDX = 2;
	
	private static final int TXN_NAME_IDX = 0;
	private static final int TXN_GUID_IDX = 1;
	
	private static final int TXN_COL_COUNT = 2;
	
	private static final Category m_log = Category.getInstance(WebappAllTransactions.class);

	/**
	 * Prefix that getCacheName joins with the target name and type.
	 */
	private static final String WEBAPP_ALLTRANS_DATA_CACHE = "oem_webapp_alltrans_data_cache";

	public HashMap getErrors()
	{
		return m_errorTable;
	}

	/**
	 * Reads target name and type from the page properties and builds the form and page
	 * destinations under the console servlet path.
	 */
	private void init(PageInfo pageInfo)
	{
		ServletContext servletContext = pageInfo.getServletContext(); 
		HttpServletRequest request = pageInfo.getServletRequest();
		String ctx = EMServletUtil.getContextPath(servletContext) + "/" ;
		String mount_root = EMServletUtil.getConsoleServletPath(servletContext) + "/" ;
		Map props = pageInfo.getProperties();
		ContextUtil.getContext(props); 
		m_targetName = (String)props.get("target");
		m_targetType = (String)props.get("type");		
 		m_formDestination = mount_root + "webapp/webappRedirect";
        m_destination = URLUtil.getURL(mount_root + "webapp/webappTransPerf", 
            props);
	}
    /**
     * init and buildPivotDestination must run before loadData, because loadData needs m_targetName
     * and both prepareColumnHeader and getHGridData branch on m_pivotTransaction.
     */
    public void prepareData(PageInfo pageInfo) throws ServletException
    {
 		ServletContext servletContext = pageInfo.getServletContext(); 
		HttpServletRequest request = pageInfo.getServletRequest();

		init(pageInfo);
		m_pivotDestination = buildPivotDestination(pageInfo);

		loadData(pageInfo);
		
		// The tree and key header go to the transaction or beacon side, so the page renders
		// whichever tree matches the active pivot.
		if(m_pivotTransaction)
		{
			m_transactionRootNode = getHGridData(pageInfo);
			m_keyHeader = WebappStr.getMessage(request,"TRANSACTION");
		}
		else
		{
			m_beaconRootNode = getHGridData(pageInfo);
			m_keyHeader = WebappStr.getMessage(request,"BEACON");
		}
    }

	/**
	 * Joins the parts with colons, e.g. target "shop" and type "website" give
	 * "oem_webapp_alltrans_data_cache:shop:website"; returns null if either part is null.
	 */
	public static String getCacheName( String tgt, String type)
	{
		if(tgt != null && type != null)
			return WEBAPP_ALLTRANS_DATA_CACHE + ":" + tgt + ":" + type;

		return null;
	}
	
	/**
	 * Builds a client-state HGrid proxy from the request's event, state, root and node parameters
	 * and stores it under the request attribute for the active pivot.
	 */
	protected static void handleAllTransactionsEvent(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HGridDataProxy 		proxy = null;
		String				event = request.getParameter("event");
		String				state = request.getParameter("state");
		String				root = request.getParameter("root");
		String				node = request.getParameter("node");
		String				source = request.getParameter("source");
		
		// Falls back to the "_root" parameter when "root" is absent.
		if(root == null)
			root = request.getParameter("_root");

		if ("expand".equals(event))
		{
			proxy = new ClientStateHGridDataProxy(state, root, node);
		}
		else if ("focus".equals(event))
		{
			proxy = new ClientStateHGridDataProxy(state, root);
		}
		else if("expandAll".equals(event))
		{
			proxy = new ClientStateHGridDataProxy(state, root, true);
		}
		else if("collapseAll".equals(event))
		{
			proxy = new ClientStateHGridDataProxy(state, root, false);
		}
		else
		{
			// An absent or unrecognised event gets a default proxy with no client state.
			proxy = new ClientStateHGridDataProxy();
		}

		((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);
		
		Map props = pageInfo.getProperties();
		String pivotProperty = (String)props.get("pivot");

		// The pivot is looked up in page properties first, then query parameters, then derived
		// from the "source" parameter.
		if(pivotProperty == null)
		{
			props = pageInfo.getQueryParams();
			pivotProperty = (String)props.get("pivot");
		}
		if(pivotProperty == null && source != null)
		{
			if(source.equals("transactions"))
				pivotProperty = "txn";
	
			else if(source.equals("beacons"))
				pivotProperty = "bcn";

			// The derived pivot is written into whichever map was read last; if source is neither
			// "transactions" nor "beacons" a null value is stored.
			props.put("pivot", pivotProperty);
		} 

		// A missing pivot counts as the transaction pivot, matching buildPivotDestination.
		if(pivotProperty == null || pivotProperty.equals("txn"))
			request.setAttribute("transactionProxy", proxy);
		else
			request.setAttribute("beaconProxy", proxy);
	}

	public String getFormDest()
	{
		return m_formDestination;
	}

	/**
	 * Always the opposite of getTxnSelected, so exactly one pivot option shows as selected.
	 */
	public Boolean getBcnSelected()
	{
		return new Boolean(!m_pivotTransaction);
	}	

	public Boolean getTxnSelected()
	{
		return new Boolean(m_pivotTransaction);
	}	

	public String getHeader()
	{
		return "Header";
	}

	public String getNodeValue()
	{
		return m_nodeValue;
	}

	public String getPivotValue()
	{
		if(m_pivotTransaction)
			return "transactionPivot";
		else
			return "beaconPivot";
	}
	public boolean isTransactionPivot()
	{
		return m_pivotTransaction;
	}
	public String getErrorMessage()
	{
		return m_errMsg;
	}

	public String getDestination()
	{
		return m_destination;
	}

	public String getPivotDestination()
	{
		return m_pivotDestination;
	}

	/**
	 * Six formats in the same order as the headers from prepareColumnHeader: sub-key text, three
	 * response-time numbers, status icon, collection-time text.
	 */
	public DataObjectList getColumnFormats()
	{
	   GenDataObjectList colFormatList = new GenDataObjectList(false);
	   
	   DictionaryData colFormat = new DictionaryData();
	   colFormat.put("columnDataFormat", "textFormat");
	   colFormatList.addItem(colFormat);     

	   colFormat = new DictionaryData();
	   colFormat.put("columnDataFormat","numberFormat");
       colFormatList.addItem(colFormat);

	   colFormat = new DictionaryData();
	   colFormat.put("columnDataFormat", "numberFormat");
	   colFormatList.addItem(colFormat);     

	   colFormat = new DictionaryData();
	   colFormat.put("columnDataFormat", "numberFormat");
	   colFormatList.addItem(colFormat);     

	   colFormat = new DictionaryData();
	   colFormat.put("columnDataFormat", "iconButtonFormat");
	   colFormatList.addItem(colFormat);     

	   colFormat = new DictionaryData();
	   colFormat.put("columnDataFormat", "textFormat");
	   colFormatList.addItem(colFormat);     

	   return colFormatList;
	}
	public DataObjectList getColumnHeaderData()
	{
		return m_columnHeader;
	}

	/**
	 * Builds the six column labels; the first labels the sub-key column, which is the dimension
	 * not used for the top level, so the transaction pivot gets a beacon column and vice versa.
	 */
	private void prepareColumnHeader(PageInfo pageInfo) {

		HttpServletRequest request = pageInfo.getServletRequest();
		GenDataObjectList list = new GenDataObjectList(false); 
		DictionaryData		row = new DictionaryData();

		if(m_pivotTransaction)
			row.put("text", WebappStr.getMessage(request, "BEACON"));
		else
			row.put("text", WebappStr.getMessage(request, "TRANSACTION"));

		list.addItem(row);

        row = new DictionaryData();
		row.put("text", WebappStr.getMessage(request, "TOTAL_RESPONSE"));
		list.addItem(row);

        row = new DictionaryData();
		row.put("text", WebappStr.getMessage(request, "AVG_RESPONSE"));
		list.addItem(row);

        row = new DictionaryData();
		row.put("text", WebappStr.getMessage(request,"MAX_RESPONSE"));
		list.addItem(row);

		row = new DictionaryData();
		row.put("text", WebappStr.getMessage(request,"TRANSACTION_STATUS"));
		list.addItem(row);

		row = new DictionaryData();
		row.put("text", WebappStr.getMessage(request,"COLLECTION_TIME"));
		list.addItem(row);

		m_columnHeader = list;
	}
	public String getKeyHeader()
	{
		return m_keyHeader;
	}

	public DataObject getTransactionTreeData()
	{
		return m_transactionRootNode;
	}

	public DataObject getBeaconTreeData()
	{
		return m_beaconRootNode;
	}

    /**
     * Loads beacons, then transactions, then current metrics, grouping the metric rows into one
     * row per valid transaction and beacon pair in m_allData.
     */
    public final void loadData(PageInfo pageInfo) throws ServletException
    {
		HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext servletContxt = pageInfo.getServletContext();
        Map queryParams = pageInfo.getProperties();
        String tgt = ((String)queryParams.get("target"));
        String type = ((String)queryParams.get("type"));
		prepareColumnHeader(pageInfo);

		OracleConnection conn = null;
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		
		// Cleared first so an early return leaves no rows from an earlier call.
		m_allData = null;

		try
        {	
			// The connection is closed in the finally block; getBeacons and getTransactions close
			// only their own statements and result sets on it.
			conn = ControllerUtil.getConnection(pageInfo);

			getBeacons(pageInfo, conn);
			// getBeacons reports failure through m_nodeValue rather than throwing, so the load
			// stops here and the tree shows only its root.
			if(m_nodeValue != "okNode")
				return;

			getTransactions(pageInfo, conn);
			if(m_nodeValue != "okNode")
				return;

			stmt = (OraclePreparedStatement)conn.prepareStatement(GET_ALL_TRANS_SQL);
				
            stmt.clearParameters();
			stmt.setString(1, m_targetName);
			  
			rs = stmt.executeQuery();
			
			String			metColumn = null;
			String			transaction = null;
			String			beacon = null;
			String			lastTransaction = null;
			String			lastBeacon = null;
			String			rawKey = null;
			Object[]		row = null;
			double			dd = 0;
			boolean			skip_down = false;
			
			m_allData = new HashMap();
			
			while(rs.next())
			{
				transaction = rs.getString(TRANS_KEY_SQL_IDX);
				beacon = rs.getString(BEACON_KEY_SQL_IDX);

				// Rows for a beacon or transaction missing from the lookups are dropped, so
				// m_allData only holds pairs that getHGridData can reach.
				if(!isValidBeacon(beacon) || !isValidTransaction(transaction))
					continue;

				// A change in either key starts a new row; e.g. rows keyed
				// (login,-),(login,-),(login,b1) create two rows, one for "-" and one for "b1".
				if(!transaction.equals(lastTransaction) || !beacon.equals(lastBeacon))
				{
					row = new Object[ROW_COL_COUNT];
					row[TRANS_IDX] = transaction;
					row[BEACON_IDX] = beacon;
					row[RAW_KEY_IDX] = rs.getString(MET_KEY_SQL_IDX);
					// The collection time is taken from the first metric row of the pair.
					row[COLL_TIME_IDX] = NLSUtil.getFormattedDate(servletContxt, request, rs.getTimestamp(MET_COLLTIME_SQL_IDX));
					lastTransaction = transaction;
					lastBeacon = beacon; 
					m_allData.put(getDataKey(transaction, beacon), row);
					// Each new pair starts with its response values accepted again.
					skip_down = false;
				}

				// After a down status, the remaining metric rows of the same pair are ignored so
				// they cannot refill the cleared values.
				if(skip_down)
					continue;

				metColumn = rs.getString(MET_COL_SQL_IDX);
				// Metric values are read with getDouble, so a SQL NULL value becomes 0.0 here.
				if(metColumn.equals("avg_response_time"))
					row[AVG_RESP_IDX] = new Double(rs.getDouble(MET_VAL_SQL_IDX));
				else if(metColumn.equals("total_response_time"))
					row[TOT_RESP_IDX] = new Double(rs.getDouble(MET_VAL_SQL_IDX));
				else if(metColumn.equals("max_response_time"))
					row[MAX_RESP_IDX] = new Double(rs.getDouble(MET_VAL_SQL_IDX));
				else if(metColumn.equals("status")) {
					// Within a pair, rows are not ordered by metric column, so status may arrive
					// before or after the response times; clearing on a non-1 status plus
					// skip_down drops response values either way.
					dd = rs.getDouble(MET_VAL_SQL_IDX);
					row[STATUS_IDX] = new Double(dd);
					
					// a down status clears the response values and skips the remaining rows of this pair
					if(dd != 1.0)
					{						
						// The collection time is refreshed from the status row.
						row[COLL_TIME_IDX] = NLSUtil.getFormattedDate(servletContxt, request, rs.getTimestamp(MET_COLLTIME_SQL_IDX));
						row[AVG_RESP_IDX] = null;
						row[TOT_RESP_IDX] = null;
						row[MAX_RESP_IDX] = null;
						skip_down = true;
					}
				}
			}
            m_nodeValue = "okNode";
            
        } catch (SQLException sqlex)
        {
            m_log.error("Failed executing SQL.", sqlex);
            // SQL failures in the main query are logged and rethrown as the page's prepare-data
            // exception, unlike the loaders, which swallow theirs.
            throw ControllerUtil.getPrepareDataException(pageInfo, sqlex);
        } finally
        {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
            JDBCUtil.close(conn);
        }

	}

	/**
	 * Builds the m_allData key, e.g. transaction "login" and beacon "-" give "T:loginB:-".
	 */
	private String getDataKey(String txn, String bcn) {
		return "T:" + txn + "B:" + bcn; 
	}

	/**
	 * "-" and "Local" always count as valid because they name the website's own beacon; other
	 * names must be present in m_beacons and not flagged "Y".
	 */
	private boolean isValidBeacon(String beacon) {
		
		if(beacon == null)
			return false;

		if(beacon.equals("-") || beacon.equals("Local"))
			return true;

		if(m_beacons == null)
			return false; 

		Object[] row = (Object[])m_beacons.get(beacon);

		if(row == null)
			return false;

		String isRemoving = (String)row[BCN_IS_REMOVING_IDX];

		if(isRemoving != null && isRemoving.equals("Y") )
			return false;

		return true;
	}

	/**
	 * Valid only if the name is a key of m_transactions.
	 */
	private boolean isValidTransaction(String trans) {
		
		if(trans == null)
			return false;

		if(m_transactions == null)
			return false; 

		if(m_transactions.get(trans) != null)
			return true;
		else
			return false;
	}

	/**
	 * Rebuilds m_beacons and m_bcnList from GET_BCN_SQL; on any exception it logs, sets
	 * m_nodeValue to "errNode" and stores the message instead of throwing.
	 */
	private void getBeacons(PageInfo pageInfo, OracleConnection conn)
	{
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		m_beacons = null;
		m_bcnList = null;
		
		try
        {
        	stmt = (OraclePreparedStatement)conn.prepareStatement(GET_BCN_SQL);

			stmt.clearParameters();
			stmt.setString(1, m_targetName);
			  
			rs = stmt.executeQuery();
			
			m_beacons = new HashMap();
			m_bcnList = new ArrayList();
			Object[] beaconRow = null;
			
			while(rs.next())
			{
				String beacon = rs.getString(BCN_NAME_SQL_IDX);
				
				// The website listed as its own beacon is stored as "-", the same name the metric
				// keys use for it.
				if(beacon.equals(m_targetName))
					beacon = "-";

				beaconRow = new Object[BCN_COL_COUNT];
				beaconRow[BCN_NAME_IDX] = beacon;
				beaconRow[BCN_GUID_IDX] = rs.getString(BCN_GUID_SQL_IDX);
				beaconRow[BCN_IS_REMOVING_IDX] = rs.getString(BCN_IS_REMOVING_SQL_IDX);
				m_beacons.put((String)beaconRow[BCN_NAME_IDX], beaconRow);
				// Placing "-" at index 0 makes the local beacon the first column group or first
				// child in the tree.
				if(beacon.equals("-"))
					m_bcnList.add(0, beacon);	
				else
					m_bcnList.add(beacon);
			}
            m_nodeValue = "okNode";
            
        } catch(Exception ex) {
        	
            m_log.error(ex.getMessage(), ex);
            m_nodeValue = "errNode";
            m_errMsg = ex.toString();
            return;
        } finally {
        	JDBCUtil.close(rs);
        	JDBCUtil.close(stmt);
        }
	}

	/**
	 * Rebuilds m_transactions and m_txnList from GET_TXN_SQL, with the same error reporting as
	 * getBeacons.
	 */
	private void getTransactions(PageInfo pageInfo, OracleConnection conn)
	{
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		m_transactions = null;
		m_txnList = null;
		
		try
        {
        	stmt = (OraclePreparedStatement)conn.prepareStatement(GET_TXN_SQL);

			stmt.clearParameters();
			stmt.setString(1, m_targetName);
			  
			rs = stmt.executeQuery();
			
			m_transactions = new HashMap();
			m_txnList = new ArrayList();
			Object[] transRow = null;
			while(rs.next())
			{
				transRow = new Object[TXN_COL_COUNT];
				transRow[TXN_NAME_IDX] = rs.getString(TXN_NAME_SQL_IDX);
				transRow[TXN_GUID_IDX] = rs.getString(TXN_GUID_SQL_IDX);
				m_transactions.put((String)transRow[TXN_NAME_IDX], transRow);
				m_txnList.add(transRow[TXN_NAME_IDX]);
			}
            m_nodeValue = "okNode";
            
        } catch(Exception ex) {
        	
            m_log.error(ex.getMessage(), ex);
            m_nodeValue = "errNode";
            m_errMsg = ex.toString();
            return;
        } finally {
        	JDBCUtil.close(rs);
        	JDBCUtil.close(stmt);
        }
	}

	/**
	 * Builds the root and one group node per outer item, with transactions as the outer items
	 * under the transaction pivot and beacons otherwise; e.g. transactions [A,B] and beacons
	 * [-,b1] give group A holding the (A,-) data with a child for (A,b1), then B the same way.
	 */
	private DataObject getHGridData(PageInfo pageInfo)
	{
		String rootLabel = "Transactions";
		if(!m_pivotTransaction)
			rootLabel = "Beacons";

		// The root row only supplies the label; createNode reads just its beacon slot, which is
		// null here.
		Object[] row = new Object[] {rootLabel, null, null, null, null, null};
		
		DictionaryData rootNode = createNode(pageInfo, row, rootLabel, true, true);

		// With no metric data the tree is only the expanded root.
		if(m_allData == null)
			return rootNode;

		String lastKey = null;
		row = null;
		
		DictionaryData lastNode = null;
		
		int i,j,x;
		String bcn, txn;
		
		if(m_pivotTransaction)
		{
			for(i=0; i < m_txnList.size(); i++)
			{
				txn = (String)m_txnList.get(i);

				for(j=0; j < m_bcnList.size(); j++)
				{
					bcn = (String)m_bcnList.get(j);
					
					row = (Object[])m_allData.get(getDataKey(txn, bcn));
					
					// A pair with no current metrics gets a placeholder of empty strings and a
					// null status, shown with a blank status icon.
					if(row == null)
					{
						row = new Object[ROW_COL_COUNT];
						for(x=0; x < ROW_COL_COUNT; x++)
							row[x] = "";
							
						row[TRANS_IDX] = txn;
						row[BEACON_IDX] = bcn;
						row[STATUS_IDX] = null;
					}
						
					// The first inner item's data is shown on the group node itself, labelled with
					// the outer key; later items become leaf children with a blank label.
					if(j == 0)
					{
						lastNode = createNode(pageInfo, row, txn, true, false);
						addChildToParent(rootNode, lastNode);
					}
					else
					{
						addChildToParent(lastNode, createNode(pageInfo, row, " ", false, false));
					}
				}
			}
		}
		else
		{
			for(i=0; i < m_bcnList.size(); i++)
			{
				bcn = (String)m_bcnList.get(i);

				for(j=0; j < m_txnList.size(); j++)
				{
					txn = (String)m_txnList.get(j);
					
					row = (Object[])m_allData.get(getDataKey(txn, bcn));
					
					if(row == null)
					{
						row = new Object[ROW_COL_COUNT];
						for(x=0; x < ROW_COL_COUNT; x++)
							row[x] = "";
							
						row[TRANS_IDX] = txn;
						row[BEACON_IDX] = bcn;
						row[STATUS_IDX] = null;
					}
						
					if(j == 0)
					{
						lastNode = createNode(pageInfo, row, bcn, true, false);
						addChildToParent(rootNode, lastNode);
					}
					else
					{
						addChildToParent(lastNode, createNode(pageInfo, row, " ", false, false));
					}
				}
			}
		}
		return rootNode;
	}


	/**
	 * Turns a data row into a tree node map with text, destination, expand state, sub-key, metric
	 * values and their detail links, status icon and link, and collection time; root nodes get
	 * only text, expand state and a child list.
	 */
	private DictionaryData createNode(PageInfo pageInfo, Object[] row, String key, boolean childOfRoot, boolean isRoot) {

		DictionaryData data = new DictionaryData();
		String beaconId = null;
		String transactionId = null;
		String beacon = (String)row[BEACON_IDX];

		// Shows the internal "-" beacon name as "Local".
		if(beacon != null && beacon.equals("-"))
			beacon = "Local";

		String subKey = null;
		String keyDest = null;
		String subKeyDest = null;
		
		if(isRoot)
		{
			keyDest = " ";
		}
		else
		{
			beaconId = getBeaconId(beacon);
			transactionId = getTransactionId((String)row[TRANS_IDX]);
			String beaconLink = null;
			// The local beacon has no beacon home page, so its link stays null and no destination
			// is stored for it.
			if(!beacon.equals("Local"))
				beaconLink = HomeUtil.getHomePageLink(pageInfo, beacon, "oracle_beacon");

			String transLink = getMetricDetailLink(pageInfo, beaconId, transactionId, "avg_response_time", "txn");
			// The key link opens the transaction metric detail with the "txn" axis; under the
			// beacon pivot it becomes the sub-key link and the beacon home link moves to the key.
			if(!m_pivotTransaction)
			{
				// Group nodes under the beacon pivot use the displayed beacon name, so "-" shows
				// as "Local"; blank child labels are kept.
				if(!key.equals(" "))
					key = beacon;
					
				subKey = (String)row[TRANS_IDX];
				keyDest = beaconLink;
				subKeyDest = transLink;
			}
			else
			{
				subKey = beacon;
				keyDest = transLink;
				subKeyDest = beaconLink;
			}
		}

		putData(data, "text", key);

		if(keyDest != null && !isRoot)
			putData(data, "destination", keyDest);

		// Only the root and group nodes carry a "nodes" list, which addChildToParent appends to;
		// leaves are marked not expandable.
		if(childOfRoot || isRoot)
		{
			if(isRoot)
				putData(data, "expandable", "expanded");
			else
				putData(data, "expandable", "collapsed");

			putData(data, "nodes", new GenDataObjectList(false)); 
		}
		else
		{
			putData(data, "expandable", "no");
		}
		
		if(isRoot)
			return data;
		
		// Rows for the local beacon get the OraDataText style, and under the beacon pivot the key
		// column too.
		if(beacon.equals("Local"))
		{
			putData(data, "rowStyle", "OraDataText");
			
			if(!m_pivotTransaction)
				putData(data, "keyStyle", "OraDataText");
		}

		// subKey
		putData(data, "subKey", subKey);

		// subKey destination
		if (subKeyDest != null) 
			putData(data, "subKeyDest", subKeyDest);

		// Avg Response
		putData(data, "avgResponse", row[AVG_RESP_IDX]);

		// Avg Response Destination
		putData(data, "avgRespDest", getMetricDetailLink(pageInfo, beaconId, transactionId, "avg_response_time", "bcn"));

		// Max Response
		putData(data, "maxResponse", row[MAX_RESP_IDX]);

		// Max Response Destination
		putData(data, "maxRespDest", getMetricDetailLink(pageInfo, beaconId, transactionId, "max_response_time", "bcn"));

		// Total Response
		putData(data, "totResponse", row[TOT_RESP_IDX]);

		// Total Response Destination
		putData(data, "totRespDest", getMetricDetailLink(pageInfo, beaconId, transactionId, "total_response_time", "bcn"));

		// Transaction Status
		if(row[STATUS_IDX] == null)
		{
			// A null status comes only from placeholder rows; a status of 1 shows the up icon and
			// any other value the down icon.
			putData(data, "transactionStatus", "/em/images/blank.gif");
		}
		else if(((Double)row[STATUS_IDX]).doubleValue() == 1)
		{
			putData(data, "transactionStatus", "/em/images/up.gif");
		}
		else
		{
			putData(data, "transactionStatus", "/em/images/down.gif");
		}

		// Transaction Status Destination
		putData(data, "transactionStatusDestination", getStatusLink(pageInfo, (String)row[RAW_KEY_IDX]));

		// Collection Time
		putData(data, "collectionTime", row[COLL_TIME_IDX]);

		return data;
	}

	/**
	 * Maps "Local" back to "-" before the lookup; returns "UNKNOWN" when the beacon is not in
	 * m_beacons.
	 */
	private String getBeaconId(String beacon)
	{
		String key = beacon;

		if(beacon.equals("Local"))
			key = "-";

		Object[] row = (Object[])m_beacons.get(key);

		if(row != null)
			return (String)row[BCN_GUID_IDX];

		return "UNKNOWN";
	}

	/**
	 * Returns the transaction guid, or "UNKNOWN" when the name is not in m_transactions.
	 */
	private String getTransactionId(String key)
	{
		Object[] row = (Object[])m_transactions.get(key);

		if(row != null)
			return (String) row[TXN_GUID_IDX];

		return "UNKNOWN";
	}

	/**
	 * Stores a single space for null values so the cell shows blank; null maps or keys are
	 * ignored.
	 */
	private void putData(DictionaryData data, String key, Object value)
	{
		if(data == null || key == null)
			return;

		if(value == null)
			data.put(key, " ");
		else
			data.put(key, value);
	}

	/**
	 * Links to the daily status detail for the raw composite key; placeholder rows pass an empty
	 * key.
	 */
	private String getStatusLink(PageInfo pageInfo, String rawKey)
	{
		Hashtable evtTbl;
		Hashtable props = new Hashtable();
		props.put( "target", m_targetName);
		props.put( "type", m_targetType);
		props.put( "metric", "http_response");
		props.put("metricColumn", "status");
		props.put("pageType", "byDay");
		props.put("keyValue", rawKey);
		evtTbl = new Hashtable();
		evtTbl.put("event", "doLoad");
	
		return HomeUtil.getUIXPageLink("monitoring/metricDetail", pageInfo, props,
										evtTbl);
	}

	/**
	 * Returns null only when bcnId or metCol is null; createNode always passes a guid or
	 * "UNKNOWN", so a link is built for every non-root node.
	 */
	public String getMetricDetailLink(PageInfo pageinfo, String bcnId, String txnId, String metCol, String axis)
	{
		if(bcnId == null || metCol == null) 
			return null;
			
		HashMap props = new HashMap();
		props.put( "target", m_targetName);
		props.put( "type", m_targetType);
		props.put( "bcnId", bcnId);
		props.put( "txnId", txnId);	// may be null
		props.put( "metCol", metCol);
		props.put( "period", "p24h");
		props.put( "staticAxis", axis);
		props.put("metNm", "http_response");

		return HomeUtil.getPageLink("monitoring/website/txnDataDisplay", pageinfo,
											props);
	}
	/**
	 * Reads the pivot from properties, then query parameters, sets m_pivotTransaction and returns
	 * a link to this page with the other pivot.
	 */
	private String buildPivotDestination(PageInfo pageInfo)
	{
		Map props = pageInfo.getProperties();

		String curPivot = (String)props.get("pivot");
		if(curPivot == null)
		{
			props = pageInfo.getQueryParams();
			curPivot = (String)props.get("pivot");
		}

		String pivotTo = "txn";

		// Without a pivot property the page pivots on transaction and links to the beacon pivot;
		// otherwise it pivots on beacon and links back to the transaction pivot.
		
		if(curPivot == null || curPivot.equals("txn"))
		{
			m_pivotTransaction = true;
			pivotTo = "bcn";
		}
		else
		{
			m_pivotTransaction = false;
			pivotTo = "txn";
		}
		
		HashMap params = new HashMap();
		 
		params.put("pivot", pivotTo);

		return HomeUtil.getPageLink("webapp/webappTransPerf", pageInfo, params);
	}
	
	/**
	 * Appends the child to the "nodes" list that createNode placed on root and group nodes.
	 */
	private void addChildToParent(DictionaryData parentNode, DictionaryData childNode) {
		GenDataObjectList parentList = (GenDataObjectList)parentNode.selectValue(null, "nodes");
		
		if (parentList == null) {
			parentList = new GenDataObjectList(false);
		}

		parentList.addItem(childNode);
	}
	
}
