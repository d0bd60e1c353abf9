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
 * The CSAClient OS file systems tab "megabean" handler. Determines what to
 * put on the page and where.
 */
public class OSFileSystemsBean extends CSAClientBean
{
  private GenDataObjectList m_fsList = null;
  private UINode            m_fsTable = null;

  private boolean           m_fsAscending  = true;
  private int               m_fsColumnIndex = 0;
  private String            m_fsNavValue = null;

  private String            m_os            = "";
  private String            m_vendor        = "";

  private String            m_timeStamp     = "";

  private String            m_breadText     = "";
  private String            m_breadDest     = "";
  
  private String            m_generalDest   = "";
  private String            m_fsDest        = "";
  private String            m_patchesDest      = "";
  
  private String            m_addrLength    = "";
  
  /**
   * Constructor
   */
  public OSFileSystemsBean()
  {
  }

  /**
   * Constructor
   * 
   * @param targetName
   * @param targetKeys
   */
  public OSFileSystemsBean(String targetName, String[] targetKeys)
  {
    // The superclass constructor stores the name and keys, unlike NetworkDetailsBean, which copies
    // them itself.
    super(targetName, targetKeys);
  }

  /**
   * This method is called once at the beginning to set up the class.
   * 
   * @param pageInfo
   */
  public void init(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
    m_pageProps = m_pageInfo.getProperties();
    m_context = m_pageInfo.getServletContext();
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_request = m_pageInfo.getServletRequest();
    m_mntrRB = NLSUtil
        .getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle"))
            : mntrResourceBundleClass).getName(), m_request);
    m_hcRB = NLSUtil.getBundle(
        (hcResourceBundleClass == null ? (hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))
            : hcResourceBundleClass).getName(),
        m_request);

    m_breadText = MessageFormat.format(m_hcRB.getString("CSA_PAGETITLE"),
        m_displayName);
    
    ArrayMap linkProps = new ArrayMap();
    linkProps.put("target", m_displayName);
    linkProps.put("key1", m_targetKeys[0]);
    linkProps.put("key2", m_targetKeys[1]);
    linkProps.put("key3", m_targetKeys[2]);
    
    m_breadDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/CSAClient", null, linkProps);
    // The sub-tab links carry the same target and key parameters as the breadcrumb, so switching
    // tabs keeps the same client selected.
    m_generalDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/osGeneral", null, linkProps);
    m_fsDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/osFileSystems", null, linkProps);
    m_patchesDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/osPatches", null, linkProps);
    
    // Initialize the database connection so we can retrieve data
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        m_context,
        (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
            : connectionServiceClass).getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet detailsSet = null;
    ResultSet fsSet = null;

    try {
      conn = (OracleConnection) connSrv.getConnection(m_request);
      stmt = (OracleCallableStatement) conn.prepareCall("begin "
          + "ecm_csa.client_os_filesystem_data(?,?,?,?,?,?); end;");
      stmt.clearParameters();
      // Two ref cursors come back: details at 1 and file systems at 2. The target name therefore
      // moves to 3 and the keys to 4 to 6.
      stmt.registerOutParameter(1, OracleTypes.CURSOR); // Cursor referenced by details
      stmt.registerOutParameter(2, OracleTypes.CURSOR); // Cursor referenced by file systems
      // returned
      stmt.setString(3, m_displayName); // Target Name
      // Custom keys are optional and could have null values
      for (int i = 0; i < 3; i++) {
        if (m_targetKeys[i] != null) {
          stmt.setString(4 + i, m_targetKeys[i]);
        } else {
          stmt.setString(4 + i, null);
        }
      }
      stmt.execute(); // Execute the PL/SQL

      detailsSet = stmt.getCursor(1);
      fsSet = stmt.getCursor(2);

      createDetails(detailsSet);
      // The list has to exist before createFsTable, which builds the table from m_fsList.
      m_fsList = createFsDataObjectList(fsSet);

      createFsTable();
    } catch (SQLException e) {
      // On a database error init returns quietly. m_fsTable stays null and the detail fields stay
      // "".
      return;
    } finally {
      JDBCUtil.close(detailsSet);
      JDBCUtil.close(fsSet);
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Called when the user wants to sort a column.
   * Makes some instance variables for the column index and ascending decisions
   * that will be used to re-create the table, sorted as requested.
   * 
   * @param source
   * @param colIndex
   * @param ascending
   */
  public void sortColumn(String source, int colIndex, boolean ascending)
  {
    if (source == null) {
      return;
    }
    // Only "fsTable" is handled. Other source names are ignored, and a null source returns early.
    if (source.equals("fsTable")) {
      m_fsAscending = ascending;
      m_fsColumnIndex = colIndex;
      // The sort settings are stored first, so the rebuilt table and any later navigate rebuild
      // keep the chosen order.
      createFsTable();
    }
  }

  /**
   * Called when the user starts a navigation
   * event. Checks the name of the table and makes the appropriate instance
   * (navigation block size/index) variable decisions.
   * 
   * @param source
   * @param value
   */
  public void navigate(String source, String value)
  {
    if (source == null) {
      return;
    }
    if (source.equals("fsTable")) {
      m_fsNavValue = value;
      // The navigation value is kept together with the current sort settings, so paging does not
      // reset the sort.
      createFsTable();
    }
  }

  /**
   * Creates OS details that will be displayed in non-table format.
   * 
   * @param set
   * @throws SQLException
   */
  private void createDetails(ResultSet set) throws SQLException
  {
    if (set != null && set.next()) {
      Timestamp stamp = set.getTimestamp(set.findColumn("timestamp"));
      if (stamp != null)
        m_timeStamp = TrackUtilities.convertTSToString(stamp);

      m_os = set.getString(set.findColumn("os"));
      m_vendor = set.getString(set.findColumn("os_vendor"));  
      
      m_addrLength = set.getString(set.findColumn("os_address_length"));
      // The address length is appended only when both values are present. For example, os "Linux"
      // and length "64" give "Linux (64)".
      if (m_os != null && m_addrLength != null)
        m_os = m_os + " (" + m_addrLength + ")";
    }
  }

  /**
   * Creates data model for Filesystem table.
   * 
   * @param set
   * @return GenDataObjectList
   * @throws SQLException
   */
  private GenDataObjectList createFsDataObjectList(ResultSet set)
      throws SQLException
  {
    GenDataObjectList list = new GenDataObjectList(true);

    // Look up the column indexes once before reading the rows
    int nameIdx = set.findColumn("resource_name");
    int typeIdx = set.findColumn("type");
    int locIdx = set.findColumn("mount_location");
    int optIdx = set.findColumn("mount_options");

    String name = null;
    String type = null;
    String loc = null;
    String opt = null;
    while (set != null && set.next()) {
      name = set.getString(nameIdx);
      type = set.getString(typeIdx);
      loc = set.getString(locIdx);
      opt = set.getString(optIdx);

      DictionaryData oneRow = new DictionaryData();
      // Null columns are turned into display text per cell, so sorting compares non-null strings.
      oneRow.put("name", nullCheck(name));
      oneRow.put("type", nullCheck(type));
      oneRow.put("loc", nullCheck(loc));
      oneRow.put("opt", nullCheck(opt));

      list.addItem(oneRow);
    }

    // These sort keys must match the DictionaryData keys above and the text bindings in
    // createFsTable, in the same column order.
    String[] columnSortKeys = { "name", "type", "loc", "opt" };
    int len = columnSortKeys.length;
    String[] columnNames = {
        m_hcRB.getString("FILE_SYSTEM.RESOURCE_NAME"),
        m_hcRB.getString("FILE_SYSTEM.TYPE"),
        m_hcRB.getString("FILE_SYSTEM.MOUNT_LOCATION"),
        m_hcRB.getString("FILE_SYSTEM.MOUNT_OPTIONS") };

    ColumnInfo[] columnInfoArray = new ColumnInfo[len];

    for (int i = 0; i < len; i++) {
      columnInfoArray[i] = new ColumnInfo(columnNames[i],
          new NamedStringComparator(columnSortKeys[i]), true);
    }

    list.setColumnInfo(columnInfoArray);

    // Paging uses m_blockSize, which comes from the superclass.
    list.setBlockSize(m_blockSize);

    return list;
  }

  /**
   * Creates the Filesystem table that displays in the tabular format. TODO: use
   * localized strings.
   */
  private void createFsTable()
  {
    GenDataObjectList columnFormats = new GenDataObjectList(false);
    TableBean table = initializeTable(m_fsList, m_fsColumnIndex,
        m_fsAscending, m_fsNavValue, "fsTable", "fsTableID");

    // initializeTable can return null, for example when the list was never built after a database
    // error. A text node is shown instead.
    if (table == null)
    {
      m_fsTable = new TextNode("Error: table is null");
      return;
    }

    StyledTextBean nameText = new StyledTextBean();
    nameText.setTextBinding("name");
    // Children are added in the same order as columnSortKeys, so the index of each column header,
    // sort key and cell lines up.
    table.addIndexedChild(nameText);

    StyledTextBean typeText = new StyledTextBean();
    typeText.setTextBinding("type");
    table.addIndexedChild(typeText);

    StyledTextBean locText = new StyledTextBean();
    locText.setTextBinding("loc");
    table.addIndexedChild(locText);

    StyledTextBean optText = new StyledTextBean();
    optText.setTextBinding("opt");
    table.addIndexedChild(optText);

    // One format entry is needed for each of the four columns, in column order.
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormats.addItem(column);
    column = new DictionaryData();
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

    m_fsTable = table;
  }

  /**
   * Getter for the Filesystem table.
   * 
   * @return UINode
   */
  public UINode getFsTable()
  {
    return m_fsTable;
  }

  /**
   * Returns the timestamp used by the client configuration job to capture information.
   * 
   * @return String
   */
  public String getCapturedTime() {
    return m_timeStamp;
  }

  /**
   * Returns the destination for the General sub-tab.
   * 
   * @return String
   */
  public String getGeneralDest() {
    return m_generalDest;
  }

  /**
   * Returns the destination for the Filesystem sub-tab.
   * 
   * @return String
   */
  public String getFsDest() {
    return m_fsDest;
  }
  
  /**
   * Returns the destination for the Patches sub-tab.
   * 
   * @return String
   */
  public String getPatchesDest() {
    return m_patchesDest;
  }
  
  /**
   * Returns the text for the bread crumb
   * 
   * @return String
   */
  public String getBreadText() {
    return m_breadText;
  }

  /**
   * Returns the destination for the bread crumb
   * 
   * @return String
   */
  public String getBreadDest() {
    return m_breadDest;
  }
  
  /**
   * Returns the client name
   * 
   * @return String
   */
  public String getClientName() {
    return m_displayName;
  }

  /**
   * Determine if we should show custom key 1 label and value or not.
   * 
   * @return boolean
   */
  public boolean getShowCK1()
  {
    return m_targetKeysExistence[0];
  }

  /**
   * Determine if we should show custom key 2 label and value or not.
   * 
   * @return boolean
   */
  public boolean getShowCK2()
  {
    return m_targetKeysExistence[1];
  }

  /**
   * Determine if we should show custom key 3 label and value or not.
   * 
   * @return boolean
   */
  public boolean getShowCK3()
  {
    return m_targetKeysExistence[2];
  }

  /**
   * Returns the custom key1 value.
   * 
   * @return String
   */
  public String getCustomKey1()
  {
    return m_targetKeys[0];
  }

  /**
   * Returns the custom key2 value.
   * 
   * @return String
   */
  public String getCustomKey2()
  {
    return m_targetKeys[1];
  }

  /**
   * Returns the custom key3 value.
   * 
   * @return String
   */
  public String getCustomKey3()
  {
    return m_targetKeys[2];
  }

  /**
   * Returns the OS type and version.
   * 
   * @return String
   */
  public String getOs()
  {
    return nullCheck(m_os);
  }

  /**
   * Returns the OS vendor
   * 
   * @return String
   */
  public String getOsVendor()
  {
    return nullCheck(m_vendor);
  }
  
  static Class mntrResourceBundleClass;
  static Class hcResourceBundleClass;
  static Class connectionServiceClass;
  
  /**
   * Load class
   * @param className class name
   * @return class
   */
  static Class<?> loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
