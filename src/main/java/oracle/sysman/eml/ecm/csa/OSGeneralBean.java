package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Bean Class for the CSA OS drill-down general view page.
 *
 */
public class OSGeneralBean extends CSAClientBean
{
	// Details table data
	private GenDataObjectList m_propsList = null;
	private UINode m_propsTable = null;
	private String m_breadText = ""; //Text displayed in bread crumb bar
	private String m_breadDest = ""; //Destination url for link in bread crumb

	private boolean m_propsAscending = true;
	private int m_propsColumnIndex = 0;
	private String m_propsNavValue = null;

	private String m_os = "";
	private String m_vendor = "";
	private String m_distVersion = "";
	private int m_swap = 0;
	private String m_timeStamp = "";
	private String m_addrLength = "";
	private int m_maxVM = 0;

	private String m_timezone = "";
	private String m_timezoneRegion = "";
	private int m_timezoneDelta = 0;

	private String m_generalDest = "";
	private String m_fsDest = "";
	private String m_patchesDest = "";

	// Default constructor
	public OSGeneralBean() {};

	/**
	 * Constructor
	 *
	 * @param targetName    The client target name
	 * @param targetKeys    The custom keys of the client
	 */
	public OSGeneralBean(String targetName, String[] targetKeys)
	{
		super(targetName, targetKeys);
	}

	/**
	 * This creates the properties table and
	 * retrieves the data for the bean. It is called once when the bean is created.
	 *
	 * @param pageInfo    The PageInfo object
	 */
	public void init(PageInfo pageInfo)
	{
		m_pageInfo = pageInfo;
		m_pageProps = m_pageInfo.getProperties();
		m_context = m_pageInfo.getServletContext();
		m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
		m_request = m_pageInfo.getServletRequest();
		m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(), m_request);

		// Create the text for the bread crumb bar
		m_breadText = MessageFormat.format(
			m_hcRB.getString("CSA_PAGETITLE"), new Object[] {m_displayName});

		// Create the destination for links in the bread crumb bar
		ArrayMap linkProps = new ArrayMap();
		linkProps.put("target", m_displayName);
		// The bean assumes three custom keys; a shorter key array throws here.
		linkProps.put("key1", m_targetKeys[0]);
		linkProps.put("key2", m_targetKeys[1]);
		linkProps.put("key3", m_targetKeys[2]);
		// The same parameters feed every link, so the linked pages rebuild the same cache key as
		// the controller for this client.
		m_breadDest = PageUtil.getDestination(
			m_consoleServletPath + "ecm/csa/CSAClient", null, linkProps);

		// Create the destinations for links in the properties, file systems, and patches views
		// associated with this client
		m_generalDest = PageUtil.getDestination(
			m_consoleServletPath + "ecm/csa/osGeneral", null, linkProps);
		m_fsDest = PageUtil.getDestination(
			m_consoleServletPath + "ecm/csa/osFileSystems", null, linkProps);
		m_patchesDest = PageUtil.getDestination(
			m_consoleServletPath + "ecm/csa/osPatches", null, linkProps);

		// Retrieve the data

		// Get the ConnectionService object
		ConnectionService connSrv = (ConnectionService)
			ServiceUtil.getService(m_context, ConnectionService.class.getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet detailsSet = null;
		ResultSet propsSet = null;

		try
		{
			// Get the DB connection
			conn = (OracleConnection)connSrv.getConnection(m_request);

			// Call the stored procedure
			stmt =
				(OracleCallableStatement)conn.prepareCall("begin ecm_csa.client_os_general_data(?,?,?,?,?,?); end;");
			// Cursor outputs are 1 and 2, the client name is 3, and the three custom keys are 4 to
			// 6, in the order the procedure call lists its placeholders.
			stmt.clearParameters();
			stmt.registerOutParameter(1, OracleTypes.CURSOR);
			stmt.registerOutParameter(2, OracleTypes.CURSOR);
			stmt.setString(3, m_displayName);
			// Allow for null custom keys being sent as parameter values
			for (int i = 0; i < 3; i++)
			{
				// Both branches bind the key as a string, so a null key is passed as a SQL null
				// rather than skipped.
				if (m_targetKeys[i] != null)
					stmt.setString(4 + i, m_targetKeys[i]);
				else
					stmt.setString(4 + i, null);
			}
			stmt.execute();

			// Retrieve the result sets and parse the data

			// OS details
			detailsSet = (ResultSet)stmt.getCursor(1);
			// Property rows
			propsSet = (ResultSet)stmt.getCursor(2);

			// Create the details for the OS table
			createDetails(detailsSet);

			// Create the data object list for the properties table
			m_propsList = createPropsDataObjectList(propsSet);

			// Create the properties table
			createPropsTable();
		}
		catch (SQLException sql) { return; }
		finally
		{
			// Result sets close before the statement and the statement before the connection, in
			// the reverse of opening order.
			JDBCUtil.close(detailsSet);
			JDBCUtil.close(propsSet);
			JDBCUtil.close(stmt);
			JDBCUtil.close(conn);
		}
	}

	/**
	 * Sort the column of the specified table.
	 * This method is called on a sort event to resort the table.
	 * @param source the name of the table to be sorted
	 * @param colIndex the index of the column to be sorted
	 * @param ascending sort in ascending order if true else sort in descending order
	 */
	public void sortColumn(String source, int colIndex, boolean ascending)
	{
		if(source == null)
			return;

		// Any other table name is ignored silently.
		if(source.equals("propsTable"))
		{
			// Sort state is stored on the bean so later rebuilds, such as after a goto, keep the
			// chosen order.
			m_propsAscending = ascending;
			m_propsColumnIndex = colIndex;
			createPropsTable();
		}
	}

	/**
	 * Navigate to value in the table specified.
	 * This method is called on an <Enter> event in the table navigation field.
	 * @param source the name of the table to be navigated
	 * @param value the page of the table to be navigated to
	 */
	public void navigate(String source, String value)
	{
		if(source == null)
			return;

		if(source.equals("propsTable"))
		{
			// The page value is stored unparsed and handed to initializeTable on every rebuild.
			m_propsNavValue = value;
			createPropsTable();
		}
	}

	private void createDetails(ResultSet set) throws SQLException
	{
		// Only the first row is read; an empty or null cursor leaves every detail at its initial
		// value.
		if(set != null && set.next())
		{
			Timestamp stamp = set.getTimestamp(set.findColumn("timestamp"));
			if (stamp != null)
				m_timeStamp = TrackUtilities.convertTSToString(stamp);

			m_os = set.getString(set.findColumn("os"));
			m_vendor = set.getString(set.findColumn("os_vendor"));
			m_distVersion = set.getString(set.findColumn("os_distributor_version"));

			// getInt returns 0 for a SQL null, so a missing swap size, max virtual memory or
			// timezone delta shows as 0.
			m_swap = set.getInt(set.findColumn("max_swap_space"));

			m_addrLength = set.getString(set.findColumn("os_address_length"));
			m_maxVM = set.getInt(set.findColumn("os_max_process_virtual_memory"));

			m_timezone = set.getString(set.findColumn("os_timezone"));
			m_timezoneRegion = set.getString(set.findColumn("os_timezone_region"));
			m_timezoneDelta = set.getInt(set.findColumn("os_timezone_delta"));

			// The address length is folded into the OS name, for example "Linux" with "64" gives
			// "Linux (64)"; when either is null the name is left as is.
			if(m_os != null && m_addrLength != null)
				m_os = m_os + " (" + m_addrLength + ")";
		}
	}


	private GenDataObjectList createPropsDataObjectList(ResultSet set)
		throws SQLException
	{
		GenDataObjectList list = new GenDataObjectList(true);

		// The columns are looked up before the null check in the loop, so a null cursor throws
		// here rather than giving an empty list.
		int nameIdx = set.findColumn("os_prop_name");
		int sourceIdx = set.findColumn("os_prop_source");
		int valueIdx = set.findColumn("os_prop_value");

		while (set != null && set.next())
		{
			String name = set.getString(nameIdx);
			String source = set.getString(sourceIdx);
			String value = set.getString(valueIdx);

			DictionaryData oneRow = new DictionaryData();
			// Null values are passed through nullCheck so the table cells never bind to a null.
			oneRow.put("name", nullCheck(name));
			oneRow.put("source", nullCheck(source));
			oneRow.put("value", nullCheck(value));
			list.addItem(oneRow);
		}
		// Set column sort properties and names
		// Use sort keys
		String[] columnSortKeys = {"name", "source", "value"};
		int len = columnSortKeys.length;
		// Use messages for column names
		String[] columnNames = {m_hcRB.getString("OS_PROPERTY.NAME"),
								m_hcRB.getString("OS_PROPERTY.SOURCE"),
								m_hcRB.getString("OS_PROPERTY.VALUE")};
		ColumnInfo[] columnInfoArray = new ColumnInfo[len];

		for (int i = 0; i < len; i++)
		{
			columnInfoArray[i] = new ColumnInfo(columnNames[i],
												new NamedStringComparator(columnSortKeys[i]), true);
		}
		list.setColumnInfo(columnInfoArray);
		// Paging uses the block size inherited from the base bean.
		list.setBlockSize(m_blockSize);
		return list;
	}

	private void createPropsTable()
	{
		GenDataObjectList columnFormats = new GenDataObjectList(false);

		TableBean table = initializeTable(m_propsList, m_propsColumnIndex,
			m_propsAscending, m_propsNavValue, "propsTable", "propsTableID");

		// If create failed, set table to error message
		if(table == null)
		{
			// A failed table build still leaves a node to render, so the view never gets null from
			// getPropsTable after this runs.
			m_propsTable = new TextNode("Error: table is null");
			return;
		}

		// The three children must be added in the same order as the sort keys, or sorting by index
		// sorts a different column than the one shown.
		StyledTextBean nameText = new StyledTextBean();
		nameText.setTextBinding("name");
		table.addIndexedChild(nameText);

		StyledTextBean sourceText = new StyledTextBean();
		sourceText.setTextBinding("source");
		table.addIndexedChild(sourceText);

		StyledTextBean valueText = new StyledTextBean();
		valueText.setTextBinding("value");
		table.addIndexedChild(valueText);


		// One format entry is needed for each of the three columns, in column order.
		DictionaryData column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		columnFormats.addItem(column);
		column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		columnFormats.addItem(column);
		column = new DictionaryData();
		column.put("columnDataFormat", "textFormat");
		columnFormats.addItem(column);
		table.setColumnFormats(columnFormats);

		table.setWidth("100%");

		m_propsTable = table;
	}

	/**
	 * Returns the nodes for displaying the properties table
	 * @return Properties nodes
	 */
	public UINode getPropsTable()
	{
		return m_propsTable;
	}

	/**
	 * Returns the captured time for the last capture of data for the client.
	 */
	public String getCapturedTime() { return m_timeStamp; }

	/**
	 * Returns the destination URL for the General Properties view of this client.
	 */
	public String getGeneralDest() { return m_generalDest; }
	/**
	 * Returns the destination URL for the File Systems view of this client.
	 */
	public String getFsDest() { return m_fsDest; }
	/**
	 * Returns the destination URL for the Patches view of this client.
	 */
	public String getPatchesDest() { return m_patchesDest; }

	/**
	 * Returns the text for the bread crumb bar.
	 *
	 * @return the bread crumb text
	 */
	public String getBreadText() { return m_breadText; }
	/**
	 * Returns the destination for the link in the bread crumb bar.
	 *
	 * @return the bread crumb link destination
	 */
	public String getBreadDest() { return m_breadDest; }

	/**
	 * Returns the client target name
	 *
	 * @return name of the client
	 */
	public String getClientName() { return m_displayName; }

	/**
	 * Returns the existence of custom key1.
	 * This is a boolean value indicating whether custom key1 has a value.
	 * @return boolean value to show/hide custom key1
	 */
	public boolean getShowCK1()
	{
		return m_targetKeysExistence[0];
	}

	/**
	 * Returns the existence of custom key2.
	 * This is a boolean value indicating whether custom key2 has a value.
	 * @return boolean value to show/hide custom key2
	 */
	public boolean getShowCK2()
	{
		return m_targetKeysExistence[1];
	}

	/**
	 * Returns the existence of custom key3.
	 * This is a boolean value indicating whether custom key3 has a value.
	 * @return boolean value to show/hide custom key3
	 */
	public boolean getShowCK3()
	{
		return m_targetKeysExistence[2];
	}

	/**
	 * Returns the value of custom key1.
	 * @return custom key1 value
	 */
	public String getCustomKey1() { return m_targetKeys[0]; }

	/**
	 * Returns the value of custom key2.
	 * @return custom key2 value
	 */
	public String getCustomKey2() { return m_targetKeys[1]; }

	/**
	 * Returns the value of custom key3.
	 * @return custom key3 value
	 */
	public String getCustomKey3() { return m_targetKeys[2]; }

	public String getOs()
	{
		return nullCheck(m_os);
	}

	public String getOsVendor()
	{
		return nullCheck(m_vendor);
	}

	public boolean getShowOsDistributorVersion()
	{
		// The distributor version is hidden for any OS name containing "Windows"; a null name
		// shows it.
		if ((m_os != null) && (m_os.indexOf("Windows")) >= 0)
			return false;
		else
			return true;
	}

	public String getOsDistributorVersion()
	{
		return nullCheck(m_distVersion);
	}

	public int getMaxSwapSpace()
	{
		return m_swap;
	}

	public String getTimezone()
	{
		return nullCheck(m_timezone);
	}

	public String getTimezoneRegion()
	{
		return nullCheck(m_timezoneRegion);
	}

	public int getTimezoneDelta()
	{
		return m_timezoneDelta;
	}

	public int getMaxVM()
	{
		return m_maxVM;
	}

}
