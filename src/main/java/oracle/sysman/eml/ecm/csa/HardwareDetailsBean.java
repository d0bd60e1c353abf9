/*
 * Builds a hardware details page for one client target from database data. init looks up three
 * resource bundles and a connection service, sets the breadcrumb, and calls a stored procedure
 * that returns four cursors. The first cursor fills scalar detail fields, and the other three
 * become sortable, paged lists that are then rendered as CPU, I/O device and network interface
 * tables. sortColumn and navigate store per-table state and rebuild only that table from the list
 * init already built, so init must run first. The getters feed the page, and when the OS string
 * contains "Windows" some values become NA text and some rows are hidden.
 */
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
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Fields used here but not declared in this class, such as m_displayName, m_targetKeys,
 * m_targetKeysExistence, m_blockSize, nullCheck and initializeTable, are inherited through
 * CSAClientBean.
 */
public class HardwareDetailsBean extends CSAClientBean {
	public HardwareDetailsBean() {
	}

	public HardwareDetailsBean(String targetName) {
		super(targetName);
	}

	/**
	 * init and the custom key getters read m_targetKeys at indexes 0 to 2, so the keys the
	 * superclass holds must have at least three entries by then.
	 */
	public HardwareDetailsBean(String targetName, String targetKeys[]) {
		super(targetName, targetKeys);
	}

	/**
	 * Fills every page field in one pass: bundles and breadcrumb first, then the database call,
	 * then details, lists and tables in that order. If an SQLException occurs, the method returns
	 * after the finally block closes resources. Fields not reached keep their defaults, and the
	 * table nodes can stay null.
	 */
	public void init(PageInfo pageinfo) {
		m_pageInfo = pageinfo;
		m_pageProps = m_pageInfo.getProperties();
		m_context = m_pageInfo.getServletContext();
		// The trailing slash lets the page path "ecm/csa/CSAClient" be appended directly when the
		// breadcrumb destination is built below.
		m_consoleServletPath = (new StringBuffer())
				.append(EMServletUtil.getConsoleServletPath(m_context))
				.append("/").toString();
		m_request = m_pageInfo.getServletRequest();

		// Each bundle class is loaded on first use and cached in a static field, then only its
		// name is passed with the request to NLSUtil.getBundle. The same lazy pattern is used for
		// the two other bundles and the connection service.
		m_mntrRB = NLSUtil
				.getBundle(
						(mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle"))
								: mntrResourceBundleClass).getName(), m_request);

		m_hcRB = NLSUtil
				.getBundle(
						(hcResourceBundleClass == null ? (hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))
								: hcResourceBundleClass).getName(), m_request);

		m_trkRB = NLSUtil
				.getBundle(
						(trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))
								: trackResourceBundleClass).getName(), m_request);

		ConnectionService connectionservice = (ConnectionService) ServiceUtil
				.getService(
						m_context,
						(connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
								: connectionServiceClass).getName());

		OracleConnection connection = null;
		OracleCallableStatement oraclecallablestatement = null;
		ResultSet resultsetDetails = null;
		ResultSet resultsetCpu = null;
		ResultSet resultsetIoDevices = null;
		ResultSet resultsetNetworkInterfaces = null;

		// The display name fills argument {0} of the CSA_PAGETITLE pattern.
		m_breadText = MessageFormat.format(m_hcRB.getString("CSA_PAGETITLE"),
				m_displayName);
		// The target name and the three keys travel as parameters on the breadcrumb link back to
		// the CSAClient page, so that page can identify the same target.
		ArrayMap props = new ArrayMap();
		props.put("target", m_displayName);
		props.put("key1", m_targetKeys[0]);
		props.put("key2", m_targetKeys[1]);
		props.put("key3", m_targetKeys[2]);

		m_breadDest = PageUtil.getDestination((new StringBuffer())
				.append(m_consoleServletPath).append("ecm/csa/CSAClient")
				.toString(), null, props);

		try {
			connection = (OracleConnection) connectionservice
					.getConnection(m_request);
			// The call has eight parameters. Parameters 1 to 4 are cursor outputs
			// in the order details, CPU, I/O devices, network interfaces. Parameter 5 is the
			// display name and parameters 6 to 8 are the three target keys. The getCursor indexes
			// below must stay in this order.
			oraclecallablestatement = (OracleCallableStatement) connection
					.prepareCall("begin ecm_csa.client_hw_details(?,?,?,?,?,?,?,?); end;");
			// Clears any earlier bindings before the four cursor outputs and four string inputs
			// are set.
			oraclecallablestatement.clearParameters();
			oraclecallablestatement.registerOutParameter(1, OracleTypes.CURSOR);
			oraclecallablestatement.registerOutParameter(2, OracleTypes.CURSOR);
			oraclecallablestatement.registerOutParameter(3, OracleTypes.CURSOR);
			oraclecallablestatement.registerOutParameter(4, OracleTypes.CURSOR);
			oraclecallablestatement.setString(5, m_displayName);

			// Binds key i to parameter 6 + i, so key 0 goes to 6 and key 2 goes to 8. A missing
			// key is bound as SQL NULL.
			for (int i = 0; i < 3; i++) {
				if (m_targetKeys[i] != null) {
					oraclecallablestatement.setString(6 + i, m_targetKeys[i]);
				} else {
					oraclecallablestatement.setString(6 + i, null);
				}
			}

			oraclecallablestatement.execute();

			// The cursors can be read only after execute, and each result set is closed in the
			// finally block.
			resultsetDetails = oraclecallablestatement.getCursor(1);
			resultsetCpu = oraclecallablestatement.getCursor(2);
			resultsetIoDevices = oraclecallablestatement.getCursor(3);
			resultsetNetworkInterfaces = oraclecallablestatement.getCursor(4);

			// createDetails runs before the list builders because they read m_os to decide which
			// cells get the NA text. If the order were swapped, m_os would still be "" and no
			// substitution would happen.
			createDetails(resultsetDetails);
			m_cpuList = createCpuDataObjectList(resultsetCpu);
			m_ioDevicesList = createIoDevicesDataObjectList(resultsetIoDevices);
			m_networkInterfacesList = createNetworkInterfacesDataObjectList(resultsetNetworkInterfaces);

			// The tables are built from the lists just stored in the m_*List fields, so these
			// calls must follow the assignments above.
			createCpuTable();
			createIoDevicesTable();
			createNetworkInterfacesTable();
		} catch (SQLException sqlexception) {
			return;
		} finally {
			// Runs on success and on the SQLException return. It closes the result sets first,
			// then the statement, then the connection.
			JDBCUtil.close(resultsetDetails);
			JDBCUtil.close(resultsetCpu);
			JDBCUtil.close(resultsetIoDevices);
			JDBCUtil.close(resultsetNetworkInterfaces);
			JDBCUtil.close(oraclecallablestatement);
			JDBCUtil.close(connection);
		}
	}

	/**
	 * tableName must match one of the three ids the create*Table methods pass to initializeTable,
	 * and any other name is ignored. Only the named table is rebuilt, from its stored list,
	 * without a new database call.
	 */
	public void sortColumn(String tableName, int columnIndex, boolean isAsc) {
		if (tableName == null)
			return;
		if (tableName.equals("cpuTable")) {
			m_cpuAscending = isAsc;
			m_cpuColumnIndex = columnIndex;
			createCpuTable();
		}
		if (tableName.equals("ioDevicesTable")) {
			m_ioDevicesAscending = isAsc;
			m_ioDevicesColumnIndex = columnIndex;
			createIoDevicesTable();
		}
		if (tableName.equals("networkInterfacesTable")) {
			m_networkInterfacesAscending = isAsc;
			m_networkInterfacesColumnIndex = columnIndex;
			createNetworkInterfacesTable();
		}
	}

	/**
	 * Stores the value as the table's navigation value for initializeTable and rebuilds only that
	 * table. A null tableName or an unknown name changes nothing.
	 */
	public void navigate(String tableName, String value) {
		if (tableName == null)
			return;
		if (tableName.equals("cpuTable")) {
			m_cpuNavValue = value;
			createCpuTable();
		}
		if (tableName.equals("ioDevicesTable")) {
			m_ioDevicesNavValue = value;
			createIoDevicesTable();
		}
		if (tableName.equals("networkInterfacesTable")) {
			m_networkInterfacesNavValue = value;
			createNetworkInterfacesTable();
		}
	}

	/**
	 * Reads only the first row, looking up each column by name. With a null or empty cursor every
	 * field keeps its default: m_os stays "", and the counts stay 0. Per JDBC, getInt returns 0
	 * for a SQL NULL, and the getters treat 0 as not collected.
	 */
	private void createDetails(ResultSet resultset) throws SQLException {
		if (resultset != null && resultset.next()) {
			Timestamp timestamp = resultset.getTimestamp(resultset
					.findColumn("timestamp"));

			if (timestamp != null) {
				// A null timestamp leaves m_timeStamp as "", which getCapturedTime passes through
				// nullCheck.
				m_timeStamp = TrackUtilities.convertTSToString(timestamp);
			}

			m_systemConfig = resultset.getString(resultset.findColumn("sc"));
			m_machineArchitecture = resultset.getString(resultset
					.findColumn("ma"));
			m_hardwareProvider = resultset.getString(resultset
					.findColumn("provider"));
			m_numCPUs = resultset.getInt(resultset.findColumn("cpu_count"));
			m_memSize = resultset.getInt(resultset.findColumn("memory_size"));
			m_diskSize = resultset.getInt(resultset.findColumn("disk_size"));
			m_availMem = resultset
					.getInt(resultset.findColumn("avail_memory"));
			m_availDisk = resultset.getInt(resultset.findColumn("avail_disk"));
			m_fsb = resultset.getInt(resultset.findColumn("fsb_freq"));
			m_numBoards = resultset.getInt(resultset
					.findColumn("cpu_board_count"));
			m_numIO = resultset.getInt(resultset.findColumn("iocard_count"));
			m_bios = resultset.getString(resultset.findColumn("system_bios"));
			m_os = resultset.getString(resultset.findColumn("os"));

			// MessageFormat puts the available amount in {0} and the total in {1}. For example,
			// avail_disk 20 and disk_size 100 are passed as "20" and "100". Integer.toString keeps
			// digit grouping out of the numbers.
			m_diskUsage = MessageFormat.format(m_hcRB
					.getString("HARDWARE_DETAILS.MEMORY_USAGE"),
					Integer.toString(m_availDisk), Integer
							.toString(m_diskSize));
			m_memUsage = MessageFormat.format(m_hcRB
					.getString("HARDWARE_DETAILS.MEMORY_USAGE"), Integer
					.toString(m_availMem), Integer.toString(m_memSize));
		}
	}

	/**
	 * Column positions are resolved once by name before the loop. Each row then becomes a
	 * DictionaryData whose keys are the sort keys listed below, with every value stored as a
	 * string.
	 */
	private GenDataObjectList createCpuDataObjectList(ResultSet resultset)
			throws SQLException {
		GenDataObjectList genDataObjectList = new GenDataObjectList(true);
		int columnSpeed = resultset.findColumn("cpu_speed");
		int columnVendor = resultset.findColumn("cpu_vendor");
		int columnProm = resultset.findColumn("cpu_prom_rev");
		int columnECache = resultset.findColumn("cpu_ecache");
		int columnImp = resultset.findColumn("cpu_implementation");
		int columnMask = resultset.findColumn("cpu_mask");

		while (resultset != null && resultset.next()) {
			int cpuSpeed = resultset.getInt(columnSpeed);
			String cpuVendor = resultset.getString(columnVendor);
			String promRev = resultset.getString(columnProm);
			// A NULL cache size reads as 0.0 and is shown as "0.0".
			float eCache = resultset.getFloat(columnECache);
			String imp = resultset.getString(columnImp);
			String mask = resultset.getString(columnMask);
			DictionaryData dictionarydata = new DictionaryData();
			dictionarydata.put("cpuSpeed", Integer.toString(cpuSpeed));
			dictionarydata.put("cpuVendor", nullCheck(cpuVendor));
			dictionarydata.put("promRev", nullCheck(promRev));
			dictionarydata.put("eCache", Float.toString(eCache));
			dictionarydata.put("imp", nullCheck(imp));

			// Depends on m_os having been set by createDetails. The substring match is
			// case-sensitive.
			if (m_os != null && m_os.indexOf("Windows") >= 0) {
				dictionarydata.put("mask", m_trkRB.getString("NA"));
			} else {
				dictionarydata.put("mask", nullCheck(mask));
			}

			genDataObjectList.addItem(dictionarydata);
		}

		// The order of sortKeys must match columnNames here and the text bindings and format
		// entries in createCpuTable. Each ColumnInfo pairs the header at index i with a comparator
		// built on key i.
		String sortKeys[] = { "cpuSpeed", "cpuVendor", "promRev", "eCache", "imp",
				"mask" };
		int len = sortKeys.length;
		String[] columnNames = { m_hcRB.getString("CPU.CPU_SPEED_IN_MHZ"),
				m_hcRB.getString("CPU.VENDOR"),
				m_hcRB.getString("CPU.REVISION"),
				m_hcRB.getString("CPU.ECACHE_IN_MB"),
				m_hcRB.getString("CPU.CPU_IMPLEMENTATION"),
				m_hcRB.getString("CPU.MASK") };
		ColumnInfo columnInfos[] = new ColumnInfo[len];
		int i = 0;

		while (i < len) {
			columnInfos[i] = new ColumnInfo(columnNames[i], new NamedStringComparator(
					sortKeys[i]), true);
			i++;
		}

		genDataObjectList.setColumnInfo(columnInfos);
		// The list pages its rows in blocks of the inherited m_blockSize.
		genDataObjectList.setBlockSize(m_blockSize);

		return genDataObjectList;
	}

	/**
	 * Same row-to-dictionary pattern as the CPU list. On Windows, vendor and revision are replaced
	 * by the NA text, while name, bus type and frequency come from the cursor.
	 */
	private GenDataObjectList createIoDevicesDataObjectList(ResultSet resultset)
			throws SQLException {
		GenDataObjectList genDataObjectList = new GenDataObjectList(true);
		int columnName = resultset.findColumn("iocard_name");
		int columnVendor = resultset.findColumn("iocard_vendor");
		int columnBustype = resultset.findColumn("iocard_bus_type");
		int columnFreq = resultset.findColumn("iocard_freq");
		int columnProm = resultset.findColumn("iocard_prom_rev");

		while (resultset != null && resultset.next()) {
			String name = resultset.getString(columnName);
			String vendor = resultset.getString(columnVendor);
			String type = resultset.getString(columnBustype);
			// A NULL frequency reads as 0 and is stored as "0".
			int freq = resultset.getInt(columnFreq);
			String rev = resultset.getString(columnProm);
			DictionaryData dictionarydata = new DictionaryData();
			dictionarydata.put("name", nullCheck(name));

			if (m_os != null && m_os.indexOf("Windows") >= 0) {
				dictionarydata.put("vendor", m_trkRB.getString("NA"));
			} else {
				dictionarydata.put("vendor", nullCheck(vendor));
			}

			dictionarydata.put("type", nullCheck(type));
			dictionarydata.put("freq", Integer.toString(freq));

			if (m_os != null && m_os.indexOf("Windows") >= 0) {
				dictionarydata.put("rev", m_trkRB.getString("NA"));
			} else {
				dictionarydata.put("rev", nullCheck(rev));
			}

			genDataObjectList.addItem(dictionarydata);
		}

		String sortKeys[] = { "name", "vendor", "type", "freq", "rev" };
		int len = sortKeys.length;
		String[] columnNames = { m_hcRB.getString("IO_DEVICES.NAME"),
				m_hcRB.getString("IO_DEVICES.VENDOR"),
				m_hcRB.getString("IO_DEVICES.BUS_TYPE"),
				m_hcRB.getString("IO_DEVICES.FREQUENCY_IN_MHZ"),
				m_hcRB.getString("IO_DEVICES.REVISION") };
		ColumnInfo columnInfos[] = new ColumnInfo[len];
		int i = 0;

		while (i < len) {
			columnInfos[i] = new ColumnInfo(columnNames[i], new NamedStringComparator(
					sortKeys[i]), true);
			i++;
		}

		genDataObjectList.setColumnInfo(columnInfos);
		genDataObjectList.setBlockSize(m_blockSize);

		return genDataObjectList;
	}

	/**
	 * Builds eleven string columns per interface. The maximum transfer unit is also read as a
	 * string, so it sorts and displays as text. On Windows, broadcast address, flags and aliases
	 * show the NA text.
	 */
	private GenDataObjectList createNetworkInterfacesDataObjectList(
			ResultSet resultset) throws SQLException {
		GenDataObjectList genDataObjectList = new GenDataObjectList(true);
		int columnName = resultset.findColumn("nic_name");
		int columnInet = resultset.findColumn("nic_inet_address");
		int columnTrans = resultset.findColumn("nic_max_transfer_unit");
		int columnBroadcast = resultset.findColumn("nic_broadcast_address");
		int columnMask = resultset.findColumn("nic_mask");
		int columnFlags = resultset.findColumn("nic_flags");
		int columnMac = resultset.findColumn("nic_mac_address");
		int columnAlias = resultset.findColumn("nic_aliases");
		int columnDhcp = resultset.findColumn("dhcp_enabled");
		int columnGateway = resultset.findColumn("default_gateway");
		int columnDesc = resultset.findColumn("description");

		while (resultset != null && resultset.next()) {
			String name = resultset.getString(columnName);
			String inet = resultset.getString(columnInet);
			String trans = resultset.getString(columnTrans);
			String broadcast = resultset.getString(columnBroadcast);
			String mask = resultset.getString(columnMask);
			String flags = resultset.getString(columnFlags);
			String mac = resultset.getString(columnMac);
			String alias = resultset.getString(columnAlias);
			String dhcp = resultset.getString(columnDhcp);
			String gateway = resultset.getString(columnGateway);
			String desc = resultset.getString(columnDesc);
			DictionaryData dictionarydata = new DictionaryData();
			dictionarydata.put("name", nullCheck(name));
			dictionarydata.put("inet", nullCheck(inet));
			dictionarydata.put("trans", nullCheck(trans));

			if (m_os != null && m_os.indexOf("Windows") >= 0) {
				dictionarydata.put("broadcast", m_trkRB.getString("NA"));
			} else {
				dictionarydata.put("broadcast", nullCheck(broadcast));
			}

			dictionarydata.put("mask", nullCheck(mask));

			if (m_os != null && m_os.indexOf("Windows") >= 0) {
				dictionarydata.put("flags", m_trkRB.getString("NA"));
			} else {
				dictionarydata.put("flags", nullCheck(flags));
			}

			dictionarydata.put("mac", nullCheck(mac));

			if (m_os != null && m_os.indexOf("Windows") >= 0) {
				dictionarydata.put("alias", m_trkRB.getString("NA"));
			} else {
				dictionarydata.put("alias", nullCheck(alias));
			}

			dictionarydata.put("dhcp", nullCheck(dhcp));
			dictionarydata.put("defaultGateway", nullCheck(gateway));
			dictionarydata.put("description", nullCheck(desc));
			genDataObjectList.addItem(dictionarydata);
		}

		// The position of each of the eleven keys must match its header in columnNames and its
		// binding in createNetworkInterfacesTable.
		String sortKeys[] = { "name", "inet", "trans", "broadcast", "mask", "flags",
				"mac", "alias", "dhcp", "defaultGateway", "description" };
		int len = sortKeys.length;
		String [] columnNames = { m_hcRB.getString("NETWORK_INTERFACE_CARD.NAME"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD.INET_ADDRESS"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD.MASK"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD.FLAGS"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD.MAC_ADDRESS"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD_DHCP_ENABLED"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD_DEFAULT_GATEWAY"),
				m_hcRB.getString("NETWORK_INTERFACE_CARD_DESCRIPTION") };
		ColumnInfo columnInfos[] = new ColumnInfo[len];
		int i = 0;

		while (i < len) {
			columnInfos[i] = new ColumnInfo(columnNames[i], new NamedStringComparator(
					sortKeys[i]), true);
			i++;
		}

		genDataObjectList.setColumnInfo(columnInfos);
		genDataObjectList.setBlockSize(m_blockSize);

		return genDataObjectList;
	}

	/**
	 * Builds a new TableBean on every call from m_cpuList and the current sort and navigation
	 * state. If initializeTable returns null, the page shows a plain text node instead. The six
	 * child beans bind, in order, to the dictionary keys set in createCpuDataObjectList.
	 */
	private void createCpuTable() {
		// This second list holds only per-column format hints, one entry per child bean in the
		// same order, and is handed to setColumnFormats.
		GenDataObjectList genDataObjectList = new GenDataObjectList(false);
		TableBean table = initializeTable(m_cpuList, m_cpuColumnIndex,
				m_cpuAscending, m_cpuNavValue, "cpuTable", "cpuTableID");

		if (table == null) {
			m_cpuTable = new TextNode("dest was null");
			return;
		}

		StyledTextBean text = new StyledTextBean();
		text.setTextBinding("cpuSpeed");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("cpuVendor");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("promRev");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("eCache");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("imp");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("mask");
		table.addIndexedChild(text);

		// Columns 0 (speed) and 3 (cache size) use numberFormat, and the other four use
		// textFormat.
		DictionaryData dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "numberFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "numberFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		table.setColumnFormats(genDataObjectList);
		table.setWidth("100%");

		m_cpuTable = table;
	}

	public UINode getCpuTable() {
		return m_cpuTable;
	}

	/**
	 * Mirrors createCpuTable for the five I/O device columns.
	 */
	private void createIoDevicesTable() {
		GenDataObjectList genDataObjectList = new GenDataObjectList(false);
		TableBean table = initializeTable(m_ioDevicesList,
				m_ioDevicesColumnIndex, m_ioDevicesAscending,
				m_ioDevicesNavValue, "ioDevicesTable", "ioDevicesTableID");

		StyledTextBean text = new StyledTextBean();
		text.setTextBinding("name");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("vendor");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("type");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("freq");
		table.addIndexedChild(text);
		text = new StyledTextBean();
		text.setTextBinding("rev");
		table.addIndexedChild(text);

		DictionaryData dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		// Only the fourth column, frequency, uses numberFormat.
		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "numberFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		table.setColumnFormats(genDataObjectList);
		table.setWidth("100%");

		m_ioDevicesTable = table;
	}

	public UINode getIoDevicesTable() {
		return m_ioDevicesTable;
	}

	/**
	 * Eleven bindings are followed by eleven format entries, and every network column uses
	 * textFormat.
	 */
	public void createNetworkInterfacesTable() {
		GenDataObjectList genDataObjectList = new GenDataObjectList(false);
		TableBean table = initializeTable(m_networkInterfacesList,
				m_networkInterfacesColumnIndex, m_networkInterfacesAscending,
				m_networkInterfacesNavValue, "networkInterfacesTable",
				"networkInterfacesTableID");

		StyledTextBean text = new StyledTextBean();
		text.setTextBinding("name");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("inet");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("trans");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("broadcast");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("mask");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("flags");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("mac");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("alias");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("dhcp");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("defaultGateway");
		table.addIndexedChild(text);

		text = new StyledTextBean();
		text.setTextBinding("description");
		table.addIndexedChild(text);

		DictionaryData dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		dictionarydata = new DictionaryData();
		dictionarydata.put("columnDataFormat", "textFormat");
		genDataObjectList.addItem(dictionarydata);

		table.setColumnFormats(genDataObjectList);
		table.setWidth("100%");
		m_networkInterfacesTable = table;
	}

	public UINode getNetworkInterfacesTable() {
		return m_networkInterfacesTable;
	}

	/**
	 * Returns the converted capture time, or nullCheck's result when no timestamp was read.
	 */
	public String getCapturedTime() {
		return nullCheck(m_timeStamp);
	}

	public String getClientName() {
		return m_displayName;
	}

	public String getBreadText() {
		return m_breadText;
	}

	public String getBreadDest() {
		return m_breadDest;
	}

	/**
	 * The three visibility flags come from the inherited m_targetKeysExistence array, one entry
	 * per custom key.
	 */
	public boolean getShowCK1() {
		return m_targetKeysExistence[0];
	}

	public boolean getShowCK2() {
		return m_targetKeysExistence[1];
	}

	public boolean getShowCK3() {
		return m_targetKeysExistence[2];
	}

	public String getCustomKey1() {
		return m_targetKeys[0];
	}

	public String getCustomKey2() {
		return m_targetKeys[1];
	}

	public String getCustomKey3() {
		return m_targetKeys[2];
	}

	public String getSystemConfiguration() {
		return nullCheck(m_systemConfig);
	}

	public String getMachineArchitecture() {
		return nullCheck(m_machineArchitecture);
	}

	public String getHardwareProvider() {
		return nullCheck(m_hardwareProvider);
	}

	/**
	 * Returns 0 when the column was NULL or the details cursor had no row.
	 */
	public int getMemorySize() {
		return m_memSize;
	}

	/**
	 * The formatted available/total memory string from createDetails, or "" if no details row was
	 * read.
	 */
	public String getAvailMemory() {
		return m_memUsage;
	}

	public int getTotalLocalDiskSpace() {
		return m_diskSize;
	}

	public String getAvailLocalDiskSpace() {
		return m_diskUsage;
	}

	/**
	 * Hides the clock frequency row when m_os contains "Windows". Before a details row is read,
	 * m_os is "", so this returns true.
	 */
	public boolean getShowClockFrequency() {
		if (m_os != null && m_os.indexOf("Windows") >= 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * For example, fsb_freq 133 returns "133", while 0 (a NULL column or no row) returns the
	 * CSA_NOT_COLLECTED text. A negative value also takes the not-collected branch.
	 */
	public String getClockFrequency() {
		if (m_fsb > 0) {
			return Integer.toString(m_fsb);
		} else {
			return m_hcRB.getString("CSA_NOT_COLLECTED");
		}
	}

	public int getNumberOfCPUs() {
		return m_numCPUs;
	}

	/**
	 * Uses the same Windows test as getShowClockFrequency.
	 */
	public boolean getShowNumberOfCPUBoards() {
		if (m_os != null && m_os.indexOf("Windows") >= 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * A board count of 0 or less returns the CSA_NOT_COLLECTED text instead of a number.
	 */
	public String getNumberOfCPUBoards() {
		if (m_numBoards > 0) {
			return Integer.toString(m_numBoards);
		} else {
			return m_hcRB.getString("CSA_NOT_COLLECTED");
		}
	}

	public int getNumberOfIODevices() {
		return m_numIO;
	}

	public String getBios() {
		return nullCheck(m_bios);
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, an Error. A missing class therefore
	 * escapes init unchecked and is not handled by its SQLException catch.
	 */
	@SuppressWarnings("rawtypes")
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	/**
	 * Breadcrumb label and link, both set in init before the database call.
	 */
	private String m_breadText = "";
	private String m_breadDest = "";
	/**
	 * Lists built once in init and reused by sortColumn and navigate to rebuild tables.
	 */
	private GenDataObjectList m_cpuList = null;
	private GenDataObjectList m_ioDevicesList = null;
	private GenDataObjectList m_networkInterfacesList = null;
	/**
	 * Rendered table nodes that the page reads through the getters. A node stays null if init
	 * failed before building it.
	 */
	private UINode m_cpuTable = null;
	private UINode m_ioDevicesTable = null;
	private UINode m_networkInterfacesTable = null;
	/**
	 * Per-table sort and navigation state. Each table starts ascending on column 0 with a null
	 * navigation value.
	 */
	private boolean m_cpuAscending = true;
	private int m_cpuColumnIndex = 0;
	private String m_cpuNavValue = null;
	private boolean m_ioDevicesAscending = true;
	private int m_ioDevicesColumnIndex = 0;
	private String m_ioDevicesNavValue = null;
	private boolean m_networkInterfacesAscending = true;
	private int m_networkInterfacesColumnIndex = 0;
	private String m_networkInterfacesNavValue = null;
	private String m_systemConfig;
	private String m_machineArchitecture;
	private String m_hardwareProvider;
	/**
	 * Counts and sizes from the details row. Each is 0 when its column was NULL or no row was
	 * returned.
	 */
	private int m_memSize;
	private int m_availMem;
	private int m_diskSize;
	private int m_availDisk;
	private int m_fsb;
	private int m_numCPUs;
	private int m_numBoards;
	private int m_numIO;
	private String m_timeStamp = "";
	private String m_memUsage = "";
	private String m_diskUsage = "";
	private String m_bios = "";
	/**
	 * Starts as "" so every Windows check is false until createDetails reads the os column.
	 */
	private String m_os = "";
	/**
	 * Class caches shared by all instances and filled on first use in init through loadClass.
	 */
	static Class mntrResourceBundleClass;
	static Class hcResourceBundleClass;
	static Class trackResourceBundleClass;
	static Class connectionServiceClass;

}
