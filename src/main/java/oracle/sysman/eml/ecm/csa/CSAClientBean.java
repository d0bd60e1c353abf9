package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Bean class used by the CSA Client details pages to supply an EJBO like object
 * to the Data Driver of the Controller
 *
 */
public class CSAClientBean
{

  /** display Name of the client */
  protected String m_displayName = "";

  /** Array of the CSA Client keys */
  protected String m_targetKeys[] = new String[3];

  /** Boolean array used to know how many keys exists */
  protected boolean m_targetKeysExistence[] = {false, false, false};

  /** full name of the CSA Client */
  protected String m_fullName = "";

  /** Servlet context */
  protected ServletContext m_context = null;

  /** Servlet path */
  protected String m_consoleServletPath = "";

  /** Page request */
  protected HttpServletRequest m_request = null;

  /** Page properties */
  protected Map m_pageProps = null;

  /** Page Information */
  protected PageInfo m_pageInfo;

  /** Node holding the error text if loading the details fails */
  protected UINode m_detailsNode = null;

  /** Number of rows to show in the table */
  protected int m_blockSize = 10;

  /** Resource bundles */
  protected ResourceBundle m_mntrRB, m_hcRB, m_trkRB, m_searchRB;

  /** The data for the three tables on this page, the Software Packages, Cookies, and Configuration Options tables */
  private GenDataObjectList m_softwareList = null, m_cookieList = null, m_customList = null;

  /** The software, cookie and custom table beans */
  private UINode m_softwareTable = null, m_cookieTable = null, m_customTable = null;

  /** The table sort information for each of the three tables */
  private boolean m_softwareAscending = true, m_cookieAscending = true, m_customAscending = true;

  /** THe column index for each of the three tables */
  private int m_softwareColumnIndex = 0, m_cookieColumnIndex = 0, m_customColumnIndex = 0;

  /** The navigation value for each of the three tables */
  private String m_softwareNavValue = null, m_cookieNavValue = null, m_customNavValue = null;

  /** The page header */
  private String m_pageHeader = "";

  /** The four strings that make up the top area of the page */
  private String m_hostName = "", m_domain = "", m_userName = "", m_appURL = "";

  /** CSA collector URL */
  private String m_CSAURL = "";

  /** Referring URL */
  private String m_refURL = "";

  /** Number of custom properties */
  private int m_customProps = 0;

  /** The strings that make up the detail section of the page */
  private String m_IPAddr = "", m_browser = "", m_proxyServer = "", m_sc = "", m_ma = "", m_provider = "", m_os = "", m_timeStamp = "";

  /** The Latency */
  private int m_latency = 0;

  /** The connection Bandwidth */
  private int m_bandwidth = 0;

  /** The Number of CPUs */
  private int m_numCPUS = 0;

  /** The amount of Memory */
  private int m_memSize = 0;

  /** The amount of Disk */
  private int m_diskSize = 0;

  /** The number of OS patches installed */
  private int m_patches = 0;

  /** The amount of Available Memory */
  private int m_availMem = 0;

  /** The amount of Available Disk */
  private int m_availDisk = 0;

  /** The destinations for links to the other pages of Client details */
  private String m_hwDest = "", m_osDest = "", m_networkDest = "", m_browserDest = "", m_patchesDest = "";

  /** The bread destination and text */
  private String m_breadDest = "", m_breadText = "";

  /** The collector name and destination */
  private String m_collectorName = "", m_collectorDest = "";


  /**
   * CSAClient bean default constructor
   */
  public CSAClientBean()
  {
    super();
  }


  /**
   * @param targetName
   *          the targetName of the node
   */
  public CSAClientBean(String targetName)
  {
    super();
    m_displayName = targetName;
  }


  /**
   * @param targetName
   *          the targetName of the node
   * @param targetKeys
   *          String array of the Keys of the CSA Client
   */
  public CSAClientBean(String targetName, String[] targetKeys)
  {
    super();
    m_displayName = targetName;
    // A targetKeys array longer than three throws ArrayIndexOutOfBoundsException, since
    // m_targetKeys is fixed at three slots. A shorter array leaves the remaining keys null and
    // marked as absent.
    for (int ii = 0; ii < targetKeys.length; ii++)
    {
      m_targetKeys[ii] = targetKeys[ii];
      // If the key exists, set the bool that tells us so
      if (m_targetKeys[ii] != null && !m_targetKeys[ii].equals(""))
      {
        m_targetKeysExistence[ii] = true;
      }
    }
  }


  /**
   * Set the display name
   * 
   * @param name
   *          The display name to set
   */
  public void setDisplayName(String name)
  {
    m_displayName = name;
  }


  /**
   * Get the display name
   * 
   * @return display name
   */
  public String getDisplayName()
  {
    return m_displayName;
  }


  /**
   * Set the block size for the table display
   * 
   * @param size
   *          The block size
   */
  public void setBlockSize(int size)
  {
    m_blockSize = size;
  }


  /**
   * Initialize the bean with the PageInfo object
   * 
   * @param pageInfo
   *          the PageInfo created by the controller servlet
   */
  public void init(PageInfo pageInfo)
  {

    // This is critical, make sure we set up the m_pageInfo and get the request!
    m_pageInfo = pageInfo;
    // Everything below reads from the request and context, so init must run before any getter or
    // sort/navigate call that builds a table.
    m_pageProps = m_pageInfo.getProperties();
    m_context = m_pageInfo.getServletContext();
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_request = m_pageInfo.getServletRequest();
    m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(), m_request);
    m_trkRB = NLSUtil.getBundle(TrackResourceBundle.class.getName(), m_request);
    m_searchRB = NLSUtil.getBundle(SearchResourceBundle.class.getName(), m_request);


    // SET UP LINKS TO OTHER INFO DETAIL PAGES
    ArrayMap linkProps = new ArrayMap();
    linkProps.put("target", m_displayName);
    // Null keys are still put into the link map, unlike getTableDest, which leaves absent keys
    // out.
    linkProps.put("key1", m_targetKeys[0]);
    linkProps.put("key2", m_targetKeys[1]);
    linkProps.put("key3", m_targetKeys[2]);

    m_hwDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/hardwareDetails", null, linkProps);
    m_osDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/osGeneral", null, linkProps);
    m_patchesDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/osPatches", null, linkProps);
    m_networkDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/networkBrowserDetails", null, linkProps);
    // The network and browser links point at the same page and differ only by the anchor appended
    // after the destination is built.
    m_networkDest += "#NETWORK";
    // The "$INIT=true$doSearch=true" segment and the doSearch event are part of the path string
    // itself, so the breadcrumb reopens the search page with the search already run.
    m_breadDest = PageUtil.getDestination(m_consoleServletPath + "ecm/search/searchCSAClients" + "$INIT=true$doSearch=true" + "?event=doSearch",
        null, null);
    m_breadText = this.m_searchRB.getString("TITLE_CSACONFIG");

    m_browserDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/networkBrowserDetails", null, linkProps);
    m_browserDest += "#BROWSER";


    // PAGE TITLE
    m_pageHeader = MessageFormat.format(m_hcRB.getString("CSA_PAGETITLE"), new Object[] { (Object) m_displayName });



    // CONNECTION FOR PREPARED STATEMENTS
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet detailsSet = null, softwareSet = null, cookieSet = null, customSet = null;

    try
    {
      // GET CONNECTION
      conn = (OracleConnection) connSrv.getConnection(m_request);

      // The call binds eight parameters in a fixed order: 1-4 are the out cursors (details,
      // software, cookies, custom), 5 is the display name and 6-8 are the three keys. Changing the
      // procedure signature means changing every index below.
      StringBuffer query = new StringBuffer("begin ecm_csa.client_homepage_data(?,?,?,?,?,?,?,?); end;");
      stmt = (OracleCallableStatement) conn.prepareCall(query.toString());
      stmt.clearParameters();

      // cursor params
      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);

      stmt.setString(5, m_displayName);


      // Keys are bound at positions 6, 7 and 8, so key index ii maps to parameter 6 + ii. A null
      // key is bound as SQL NULL rather than skipped, because every placeholder must be bound
      // before execute.
      for (int ii = 0; ii < 3; ii++)
      {
        if (m_targetKeys[ii] != null)
        {
          stmt.setString(6 + ii, m_targetKeys[ii]);
        }
        else
        {
          stmt.setString(6 + ii, null);
        }
      }

      stmt.execute();

      // Cursor order must match the out-parameter registration above; the cursors are read in that
      // order and closed in the finally block regardless of success.
      detailsSet = stmt.getCursor(1);
      softwareSet = stmt.getCursor(2);
      cookieSet = stmt.getCursor(3);
      customSet = stmt.getCursor(4);

      // CREATE THE DETAILS
      createDetails(detailsSet);


      // CREATE THE DATAOBJECTLISTS
      m_softwareList = createSoftwareDataObjectList(softwareSet);
      m_cookieList = createCookieDataObjectList(cookieSet);
      m_customList = createCustomDataObjectList(customSet);

      createSoftwareTable();
      createCookieTable();
      createCustomTable();

    }
      catch (SQLException sqlEx)
    {
      // Any failure leaves the fields at their defaults, so getters still return "No Data Found"
      // text or zero, and the tables that were not built stay null.
      m_detailsNode = new TextNode(sqlEx.toString());
    }
      catch (Exception ex)
    {
      m_detailsNode = new TextNode(ex.toString());
      // The error text is also stored as the timestamp, so getTimeStamp shows the exception
      // message on the page instead of the no-data text.
      m_timeStamp = ex.toString();

    }
      finally
    {
      // Result sets are closed before the statement, and the statement before the connection; each
      // close is reached even when an earlier step threw.
      JDBCUtil.close(detailsSet);
      JDBCUtil.close(softwareSet);
      JDBCUtil.close(cookieSet);
      JDBCUtil.close(customSet);

      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);

    }

  }// end init()


  /**
   * Invokes when the column header of a column in a table is clicked.
   * 
   * @param source
   *          source table id.
   * @param colIndex
   *          index of the column that was clicked
   * @param ascending
   *          sort type
   */
  public void sortColumn(String source, int colIndex, boolean ascending)
  {

    // The three ifs are independent rather than else-if; an id matching none of them is ignored
    // and no table is rebuilt.
    if (source == null)
    {
      return;
    }

    // Software Packages table
    if (source.equals("softwareTable"))
    {
      m_softwareAscending = ascending;
      m_softwareColumnIndex = colIndex;
      createSoftwareTable();
    }

    // Cookies table
    if (source.equals("cookieTable"))
    {
      m_cookieAscending = ascending;
      m_cookieColumnIndex = colIndex;
      createCookieTable();
    }

    // Configuration Options table
    if (source.equals("customTable"))
    {
      m_customAscending = ascending;
      m_customColumnIndex = colIndex;
      createCustomTable();
    }
  }// end sortColumn()


  /**
   * Performs a navigation on the specified table component. The navigation value
   * specifies range of columns to be displayed (for horizontal navigation), or
   * the range of rows to be displayed (for vertical table navigation).
   * 
   * @param source
   *          source table id.
   * @param value
   *          range of values to navigate to
   */
  public void navigate(String source, String value)
  {
    // The value is stored as given; initializeTable interprets it as null (first block), "all", or
    // a 1-based start row.
    if (source == null)
    {
      return;
    }

    // Software Packages table
    if (source.equals("softwareTable"))
    {
      m_softwareNavValue = value;
      createSoftwareTable();
    }

    // Configuration Options
    if (source.equals("customTable"))
    {
      m_customNavValue = value;
      createCustomTable();
    }

    // Cookies
    if (source.equals("cookieTable"))
    {
      m_cookieNavValue = value;
      createCookieTable();
    }

  }// end navigate()


  // **** Getter methods  ****
  /**
   * Get the page header.
   * 
   * @return The page header.
   */
  public String getPageHeader()
  {
    return m_pageHeader;
  }


  /**
   * Get the destination link to the Hardware details page.
   * 
   * @return The destination link to the Hardware details page.
   */
  public String getHwDetailsLink()
  {
    return m_hwDest;
  }


  /**
   * Get the destination link to the OS General details page.
   * 
   * @return The destination link to the OS General details page.
   */
  public String getOsDetailsLink()
  {
    return m_osDest;
  }


  /**
   * Get the destination link to the OS Patches details page.
   * 
   * @return The destination link to the OS Patches details page.
   */
  public String getOsPatchesLink()
  {
    return m_patchesDest;
  }


  /**
   * Get the destination link to the Network details page.
   * 
   * @return The destination link to the Network details page.
   */
  public String getNetworkDetailsLink()
  {
    return m_networkDest;
  }


  /**
   * Get the destination link to the Browser details page.
   * 
   * @return The destination link to the Browser details page.
   */
  public String getBrowserDetailsLink()
  {
    return m_browserDest;
  }


  /**
   * Get the Application URL associated with the client
   * 
   * @return The application URL associated with the client, or "No Data Found"
   */
  public String getAppURL()
  {
    return nullCheck(m_appURL);
  }


  /**
   * Get the bandwidth for the client machine
   * 
   * @return The bandwith for the client machine
   */
  public int getBandwidth()
  {
    return m_bandwidth;
  }


  /**
   * Get the browser running on the client machine.
   * 
   * @return The browser running on the client machine, or "No Data Found" if it
   *         is null.
   */
  public String getBrowser()
  {
    return nullCheck(m_browser);
  }


  /**
   * Get the URL of the current CSA client collector.
   * 
   * @return The URL of the collector, or "No Data Found" if it is null.
   */
  public String getCsaURL()
  {
    return nullCheck(m_CSAURL);
  }



  /**
   * Get the number of custom properties the client has.
   * 
   * @return The number of custom properties the client has.
   */
  public int getNumCustomProps()
  {
    return m_customProps;
  }


  /**
   * Get the disk size for the client machine.
   * 
   * @return The disk size of the client machine.
   */
  public int getDiskSize()
  {
    return m_diskSize;
  }


  /**
   * Get the domain of the Client machine.
   * 
   * @return The domain of the client machine, or "No Data Found" if it is null.
   */
  public String getDomain()
  {
    return nullCheck(m_domain);
  }


  /**
   * Get the host name of the client machine.
   * 
   * @return The host name of the client machine, or "No Data Found" if it is
   *         null.
   */
  public String getHostName()
  {
    return nullCheck(m_hostName);
  }


  /**
   * Get the IP address of the client machine.
   * 
   * @return The IP address of the client machine, or "No Data Found" if it is
   *         null.
   */
  public String getIpAddr()
  {
    return nullCheck(m_IPAddr);
  }


  /**
   * Get the latency for the client machine.
   * 
   * @return The latency for the client machine
   */
  public int getLatency()
  {
    return m_latency;
  }


  /**
   * Get the machine architecture for the client machine.
   * 
   * @return The machine architecture for the client machine, or "No Data Found"
   *         if it is null.
   */
  public String getMachineArchitecture()
  {
    return nullCheck(m_ma);
  }


  /**
   * Get the memory size for the client machine.
   * 
   * @return The memory size for the client machine.
   */
  public int getMemSize()
  {
    return m_memSize;
  }


  /**
   * Get the number of CPUs for the client machine.
   * 
   * @return The number of CPUs for the client machine.
   */
  public int getNumCPUS()
  {
    return m_numCPUS;
  }


  /**
   * Get the operating system of the client machine.
   * 
   * @return The operating system of the client machine, or "No Data Found" if it
   *         is null.
   */
  public String getOperatingSystem()
  {
    return nullCheck(m_os);
  }


  /**
   * Get the number of OS Patches installed on the client machine.
   * 
   * @return The number of OS Patches installed on the client machine.
   */
  public int getNumPatches()
  {
    return m_patches;
  }


  /**
   * Get the hardware provider of the client machine.
   * 
   * @return The hardware provider of the client machine, or "No Data Found" if
   *         it is null.
   */
  public String getHardwareProvider()
  {
    return nullCheck(m_provider);
  }


  /**
   * Get the proxy server of the client machine.
   * 
   * @return The proxy server of the client machine, or "No Data Found" if it is
   *         null.
   */
  public String getProxyServer()
  {
    return nullCheck(m_proxyServer);
  }


  /**
   * Get the Ref URL of the client machine
   * 
   * @return The URL of the client machine, or "No Data Found" if it is null.
   */
  public String getRefURL()
  {
    return nullCheck(m_refURL);
  }


  /**
   * Get the system configuration of the client machine.
   * 
   * @return The system configuration of the client machine, or "No Data Found"
   *         if it is null.
   */
  public String getSystemConfig()
  {
    return nullCheck(m_sc);
  }


  /**
   * Get the Target Key 1
   * 
   * @return The key we use to identify the client machine.
   */
  public String getTargetKey1()
  {
    return m_targetKeys[0];
  }


  /**
   * Get whether the first key exists or not
   * 
   * @return boolean value of the existence of the first key
   */
  public boolean getTargetKey1Exists()
  {
    return m_targetKeysExistence[0];
  }


  /**
   * Get the Target Key 2
   * 
   * @return The key we use to identify the client machine.
   */
  public String getTargetKey2()
  {
    return m_targetKeys[1];
  }


  /**
   * Get whether the second key exists or not
   * 
   * @return boolean value of the existence of the Second key
   */
  public boolean getTargetKey2Exists()
  {
    return m_targetKeysExistence[1];
  }


  /**
   * Get the Target Key 3
   * 
   * @return The key we use to identify the client machine.
   */
  public String getTargetKey3()
  {
    return m_targetKeys[2];
  }


  /**
   * Get whether the third key exists or not
   * 
   * @return boolean value of the existence of the third key
   */
  public boolean getTargetKey3Exists()
  {
    return m_targetKeysExistence[2];
  }


  /**
   * Get the timestamp recorded for the latest data for this client machine.
   * 
   * @return The timestamp recorded for this client or "No Data Found"
   */
  public String getTimeStamp()
  {
    return nullCheck(m_timeStamp);
  }


  /**
   * Get the username of the client machine.
   * 
   * @return The username of the client machine, or "No Data Found" if it is
   *         null.
   */
  public String getUserName()
  {
    return nullCheck(m_userName);
  }


  /**
   * Get the available memory.
   * 
   * @return Available Memory/Total Memory
   */
  public String getAvailMem()
  {
    // The disk usage below reuses this same memory-usage message key, so both strings share one
    // format with {0} as the available amount and {1} as the total.
    String usage = MessageFormat.format(m_hcRB.getString("HARDWARE_DETAILS.MEMORY_USAGE"), new Object[] { Integer.toString(m_availMem),
        Integer.toString(m_memSize) });
    return usage;
  }


  /**
   * Get the available disk.
   * 
   * @return Available Disk/Total Disk
   */
  public String getAvailDisk()
  {
    String usage = MessageFormat.format(m_hcRB.getString("HARDWARE_DETAILS.MEMORY_USAGE"), new Object[] { Integer.toString(m_availDisk),
        Integer.toString(m_diskSize) });
    return usage;
  }


  /**
   * Get the name of the CSA Collector
   * 
   * @return the name of the collector
   */
  public String getCollectorName()
  {
    return m_collectorName;
  }


  /**
   * Get the destination of the CSA Collector in order to link to it
   * 
   * @return the destination
   */
  public String getCollectorDest()
  {
    return m_collectorDest;
  }


  /**
   * Get the text of the breadcrumb link
   * 
   * @return the breadcrumb text
   */
  public String getBreadText()
  {
    return m_breadText;
  }


  /**
   * Get the destination for the breadcrumb link
   * 
   * @return String destination
   */
  public String getBreadDest()
  {
    return m_breadDest;
  }


  /**
   * Used for null checks of the strings returned from the database.
   * 
   * @param test
   *          The string we want to null check
   * @return the test string if not null or empty; "No Data Found" if null or
   *         empty.
   */
  protected String nullCheck(String test)
  {
    // An empty string is treated the same as null, so a blank database value also shows the
    // localized no-data text.
    if (test == null || test.equals(""))
    {
      test = m_hcRB.getString("NO_DATA_FOUND");
    }
    return test;
  }// end nullCheck()


  /**
   * Set the client details based on the query results from the database.
   * 
   * @param dataSet
   *          The ResultSet from the details query
   * @throws SQLException
   */
  private void createDetails(ResultSet dataSet) throws SQLException
  {
    // Only the first row is read; a null or empty cursor leaves every detail field at its default.
    if (dataSet != null)
    {
      if (dataSet.next())
      {

        Timestamp stamp = dataSet.getTimestamp(dataSet.findColumn("timestamp"));
        // A null timestamp leaves m_timeStamp empty, which getTimeStamp turns into the no-data
        // text.
        if (stamp != null)
        {
          m_timeStamp = TrackUtilities.convertTSToString(stamp);
        }

        m_hostName = dataSet.getString(dataSet.findColumn("hostname"));
        m_domain = dataSet.getString(dataSet.findColumn("domain"));
        m_userName = dataSet.getString(dataSet.findColumn("username"));
        m_appURL = dataSet.getString(dataSet.findColumn("dest_url"));
        m_CSAURL = dataSet.getString(dataSet.findColumn("csa_url"));

        m_refURL = dataSet.getString(dataSet.findColumn("ref_url"));
        // getInt returns 0 for a SQL NULL, so numeric fields cannot tell a missing value from a
        // real zero.
        m_customProps = dataSet.getInt(dataSet.findColumn("number_of_custom_values"));

        m_IPAddr = dataSet.getString(dataSet.findColumn("IP_addr"));
        m_latency = dataSet.getInt(dataSet.findColumn("latency"));
        m_bandwidth = dataSet.getInt(dataSet.findColumn("bandwidth"));
        m_browser = dataSet.getString(dataSet.findColumn("browser"));
        m_proxyServer = dataSet.getString(dataSet.findColumn("proxy_server"));
        m_sc = dataSet.getString(dataSet.findColumn("sc"));
        m_ma = dataSet.getString(dataSet.findColumn("ma"));
        m_provider = dataSet.getString(dataSet.findColumn("provider"));
        m_numCPUS = dataSet.getInt(dataSet.findColumn("cpu_count"));
        m_memSize = dataSet.getInt(dataSet.findColumn("memory_size"));
        m_diskSize = dataSet.getInt(dataSet.findColumn("disk_size"));
        m_os = dataSet.getString(dataSet.findColumn("os"));
        m_patches = dataSet.getInt(dataSet.findColumn("number_of_os_patches"));

        m_availMem = dataSet.getInt(dataSet.findColumn("avail_memory"));
        m_availDisk = dataSet.getInt(dataSet.findColumn("avail_disk"));
        m_collectorName = dataSet.getString(dataSet.findColumn("collector"));

        // The collector link is built only when a details row exists; otherwise the collector name
        // and destination stay empty.
        ArrayMap collectorProps = new ArrayMap();
        collectorProps.put("target", m_collectorName);
        collectorProps.put("type", "oracle_csa_collector");
        m_collectorDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/CSACollector", null, collectorProps);

      }
    }// end if DataSet exists

  }


  /**
   * Create the GenDataObjectList for the software packages installed on the client
   * 
   * @param swSet
   *          The Software ResultSet
   * @return The Software Packages GenDataObjectList
   * @throws SQLException
   */
  private GenDataObjectList createSoftwareDataObjectList(ResultSet swSet) throws SQLException
  {
    // Create new DataObject
    GenDataObjectList softwareList = new GenDataObjectList(true);

    // Get column indexes
    int swNameIdx = swSet.findColumn("sw_name");
    int swVersionIdx = swSet.findColumn("sw_version");
    int vendorNameIdx = swSet.findColumn("vendor_name");
    int instLocationIdx = swSet.findColumn("installed_location");
    int instTimeIdx = swSet.findColumn("install_date");
    String na = this.m_trkRB.getString("NA");

    // Used for holding data
    String swName;
    String swVersion;
    String vendorName;
    String instLocation;
    String instTime;

    // Put SoftwareList data in DataObject
    while (swSet != null && swSet.next())
    {
      swName = swSet.getString(swNameIdx);
      swVersion = swSet.getString(swVersionIdx);
      vendorName = swSet.getString(vendorNameIdx);
      instLocation = swSet.getString(instLocationIdx);
      instTime = swSet.getString(instTimeIdx);

      // Append the software name and version
      if (swName != null && swVersion != null)
      {
        if (!swVersion.equalsIgnoreCase(na))
        {
          if (!swName.endsWith(swVersion))
          {
            swName = swName + " " + swVersion;
          }
        }
      }

      DictionaryData oneRow = new DictionaryData();

      oneRow.put("swName", nullCheck(swName));
      oneRow.put("vendorName", nullCheck(vendorName));
      oneRow.put("instLocation", nullCheck(instLocation));
      oneRow.put("instTime", nullCheck(instTime));

      softwareList.addItem(oneRow);
    }// end while

    // Used in keeping column names and DictionaryData object  keys synched
    String columnSortKeys[] = new String[] { "swName", "vendorName", "instLocation", "instTime" };
    // Localize
    String columnNames[] = new String[] { m_hcRB.getString("PRODUCT"), m_hcRB.getString("CPU.VENDOR"),
        m_hcRB.getString("VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION"),
        m_hcRB.getString("VENDOR_COMPONENT.INSTALLATION_DATE") };

    ColumnInfo columnInfoArray[] = new ColumnInfo[4];

    // The loop bound of 4 must equal the length of both arrays above.
    for (int ii = 0; ii < 4; ++ii)
    {
      columnInfoArray[ii] = new ColumnInfo(columnNames[ii], new NamedStringComparator(columnSortKeys[ii]), true);
    }

    softwareList.setColumnInfo(columnInfoArray);
    softwareList.setBlockSize(m_blockSize);

    return softwareList;
  }


  /**
   * Create the cookie table GenDataObjectList
   * 
   * @return GenDataObjectList to set to the table
   * @throws SQLException
   */
  private GenDataObjectList createCookieDataObjectList(ResultSet cookieSet) throws SQLException
  {

    GenDataObjectList cookieList = new GenDataObjectList(true);

    // As with the software cursor, findColumn runs before the null check, so a null cursor fails
    // here.
    int cookieNameIdx = cookieSet.findColumn("name");
    int cookieValIdx = cookieSet.findColumn("value");
    // Used for holding data
    String cookieName;
    String cookieValue;

    while (cookieSet != null && cookieSet.next())
    {
      cookieName = cookieSet.getString(cookieNameIdx);
      cookieValue = cookieSet.getString(cookieValIdx);

      DictionaryData oneRow = new DictionaryData();

      oneRow.put("cookieName", nullCheck(cookieName));
      oneRow.put("cookieValue", nullCheck(cookieValue));

      cookieList.addItem(oneRow);
    }// end while

    // Used in keeping column names and DictionaryData objects keys synched
    String columnSortKeys[] = new String[] { "cookieName", "cookieValue" };
    // Localize
    String columnNames[] = new String[] { m_hcRB.getString("OS_PROPERTY.NAME"), m_hcRB.getString("OS_PROPERTY.VALUE") };

    ColumnInfo columnInfoArray[] = new ColumnInfo[2];

    // The loop bound of 2 must match the length of the name and key arrays.
    for (int ii = 0; ii < 2; ++ii)
    {
      columnInfoArray[ii] = new ColumnInfo(columnNames[ii], new NamedStringComparator(columnSortKeys[ii]), true);
    }

    cookieList.setColumnInfo(columnInfoArray);
    cookieList.setBlockSize(m_blockSize);

    return cookieList;
  }


  /**
   * Create the Custom Properties table GenDataObjectList
   * 
   * @return GenDataObjectList to set to the table
   * @throws SQLException
   */
  private GenDataObjectList createCustomDataObjectList(ResultSet customSet) throws SQLException
  {
    GenDataObjectList customList = new GenDataObjectList(true);

    int propCatIdx = customSet.findColumn("category");
    int propNameIdx = customSet.findColumn("name");
    int propValIdx = customSet.findColumn("value");

    // Used for holding data
    String propType;
    String propName;
    String propVal;

    while (customSet != null && customSet.next())
    {
      propType = customSet.getString(propCatIdx);
      propName = customSet.getString(propNameIdx);
      propVal = customSet.getString(propValIdx);


      DictionaryData oneRow = new DictionaryData();

      oneRow.put("propType", nullCheck(propType));
      oneRow.put("propName", nullCheck(propName));
      oneRow.put("propVal", nullCheck(propVal));


      customList.addItem(oneRow);
    }// end while

    // Used in keeping column names and DictionaryData object keys synched
    String columnSortKeys[] = new String[] { "propType", "propName", "propVal" };
    // Localize
    String columnNames[] = new String[] { m_hcRB.getString("CSA_CATEGORY"), m_hcRB.getString("OS_PROPERTY.NAME"),
        m_hcRB.getString("OS_PROPERTY.VALUE") };

    ColumnInfo columnInfoArray[] = new ColumnInfo[3];

    // The loop bound of 3 must match the length of the name and key arrays.
    for (int ii = 0; ii < 3; ++ii)
    {
      columnInfoArray[ii] = new ColumnInfo(columnNames[ii], new NamedStringComparator(columnSortKeys[ii]), true);
    }

    customList.setColumnInfo(columnInfoArray);
    customList.setBlockSize(m_blockSize);

    return customList;
  }


  /**
   * Initialize the table and set its properties
   * 
   * @param dataList
   *          The DataObjectList
   * @param columnIndex
   *          The column index
   * @param ascending
   *          boolean ascending
   * @param navValue
   *          The current navigation value
   * @param name
   *          name of the table
   * @param id
   *          The table id
   * @return a table bean, or null if the table destination is empty
   */
  protected TableBean initializeTable(GenDataObjectList dataList, int columnIndex, boolean ascending, String navValue, String name, String id)
  {

    String altText = m_mntrRB.getString("NO_DATA"); // text shown if the table is empty

    // The list is sorted before paging is set, so the first block shows the top rows in the chosen
    // order.
    dataList.sort(columnIndex, ascending);

    dataList.setBlockSize(m_blockSize);
    TableBean dataTable = new TableBean(name, dataList);
    int start = 1;
    if (navValue == null)
    {
      // With no navigation value, paging controls are set only when there are more rows than one
      // block; with 25 rows and a block of 10, the table starts at row 1 with a range of 1 to 25.
      if (dataList.getMax() > m_blockSize)
      {
        dataList.setStart(0);
        dataTable.setBlockSize(m_blockSize);
        dataTable.setMaxValue(dataList.getMax());
        dataTable.setMinValue(1);
        dataTable.setValue(1);

      }
    }
    else if (!navValue.equals("all"))
    {
      if (dataList.getMax() > m_blockSize)
      {
        // The nav value is the 1-based start row of the block
        try
        {
          // An unparsable value leaves start at 1, so the table falls back to the first block.
          start = Integer.parseInt(navValue);
        }
          catch (NumberFormatException e)
        {
        }
        // Subtract one from the start, because we want the table to start on
        // the correct page!
        dataList.setStart(start - 1);
        dataTable.setBlockSize(m_blockSize);
        dataTable.setMaxValue(dataList.getMax());
        dataTable.setMinValue(1);
        dataTable.setValue(start);
      }
    }
    else
    {
      // "all" makes the list block as large as the row count, so every row shows on one page.
      dataList.setStart(dataList.getMin());
      dataList.setBlockSize(dataList.getMax());
      dataTable.setMinValue(1);
      dataTable.setMaxValue(dataList.getMax());
      dataTable.setValue(1);
      dataTable.setBlockSize(10);
    }

    dataTable.setPartialRenderMode("self");
    // Set the table id
    dataTable.setID(id);
    // Show the command nav
    dataTable.setShowAll("yes");
    dataTable.setDestination(getTableDest());

    // When getTableDest returns an empty string (no request), the table is discarded and null is
    // returned; the callers then show a text node in its place.
    String dummyDest = dataTable.getDestination();
    if (dummyDest != null && !dummyDest.equals(""))
    {
      dataTable.setTableFormat(TableStyle.getRowBandingFormat());

      // The header stamp reads the column data through the text and sortable attribute names, so
      // the header data must carry both attributes for the headers to become sortable.
      dataTable.setColumnHeaderData(dataList.getColumnData());
      SortableHeaderBean header = new SortableHeaderBean();
      header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
      header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
      dataTable.setColumnHeaderStamp(header);

      dataTable.setAlternateText(altText);
      return dataTable;
    }
    else
    {
      return null;
    }

  }


  /**
   * Generates destination for the table, based on the page path and the target
   * name and keys.
   * 
   * @return String destination URL for the table
   */
  protected String getTableDest()
  {
    // A null request yields an empty destination, which makes initializeTable return null.
    if (m_request == null)
      return "";

    String contextPath = m_request.getContextPath();
    String servletPath = m_request.getServletPath();
    String path = m_pageInfo.getPath();

    String tableDest = null;
    ArrayMap eventParams = new ArrayMap(10);
    ArrayMap propsArrayMap = new ArrayMap(10);


    Map dummyMap = new HashMap();
    dummyMap.put("target", m_displayName);
    // Only non-null keys are added, so absent keys are left out of the table's event context.
    if (m_targetKeys[0] != null)
    {
      dummyMap.put("key1", m_targetKeys[0]);
    }
    if (m_targetKeys[1] != null)
    {
      dummyMap.put("key2", m_targetKeys[1]);
    }
    if (m_targetKeys[2] != null)
    {
      dummyMap.put("key3", m_targetKeys[2]);
    }

    ContextUtil.setContext(eventParams, dummyMap);

    // The destination points back at the current page path, so sort and navigation events come
    // back to this page with the target and keys.
    String pageName = this.m_consoleServletPath + path;
    tableDest = PageUtil.getDestination(pageName, propsArrayMap, eventParams);

    return tableDest;
  }


  /**
   * Creates the Software Packages table. Gets called every time the table needs
   * to be re-rendered.
   */
  private void createSoftwareTable()
  {
    // The column formats must be added in the same order as the indexed children below; each entry
    // applies to the child at the same index.
    GenDataObjectList columnFormats = new GenDataObjectList(false);
    TableBean table = initializeTable(m_softwareList, m_softwareColumnIndex, m_softwareAscending, m_softwareNavValue, "softwareTable",
        "softwareTableID");
    if (table == null)
    {
      m_softwareTable = new TextNode("dest was null");
      return;
    }

    // Name of software and version
    StyledTextBean nameText = new StyledTextBean();
    nameText.setTextBinding("swName");
    table.addIndexedChild(nameText);
    // Software vendor
    StyledTextBean vendorText = new StyledTextBean();
    vendorText.setTextBinding("vendorName");
    table.addIndexedChild(vendorText);
    // Location of software
    StyledTextBean instLocText = new StyledTextBean();
    instLocText.setTextBinding("instLocation");
    table.addIndexedChild(instLocText);
    // Installation date of software
    StyledTextBean instTimeText = new StyledTextBean();
    instTimeText.setTextBinding("instTime");
    table.addIndexedChild(instTimeText);

    // The format of each of the rows
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "25%");
    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "25%");
    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "25%");
    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "25%");
    columnFormats.addItem(column);

    table.setColumnFormats(columnFormats);
    table.setWidth("100%");

    m_softwareTable = table;

  }


  /**
   * Get the Software Packages table UINode for the JSP
   * 
   * @return Software Packages UINode
   */
  public UINode getSoftwareTable()
  {
    return m_softwareTable;
  }


  /**
   * Create the Cookies table.
   */
  private void createCookieTable()
  {
    GenDataObjectList columnFormats = new GenDataObjectList(false);

    TableBean table = initializeTable(m_cookieList, m_cookieColumnIndex, m_cookieAscending, m_cookieNavValue, "cookieTable", "cookieTableID");
    if (table == null)
    {
      m_cookieTable = new TextNode("dest was null");
      return;
    }

    // Name of cookie
    StyledTextBean cookieNameText = new StyledTextBean();
    cookieNameText.setTextBinding("cookieName");
    table.addIndexedChild(cookieNameText);
    // Value of cookie
    StyledTextBean cookieValText = new StyledTextBean();
    cookieValText.setTextBinding("cookieValue");
    table.addIndexedChild(cookieValText);

    // The columns of the cookies table
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "50%");
    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "50%");
    columnFormats.addItem(column);

    table.setColumnFormats(columnFormats);
    table.setWidth("100%");

    m_cookieTable = table;

  }


  /**
   * Get the Cookies table UINode for the JSP
   * 
   * @return Cookies UINode
   */
  public UINode getCookieTable()
  {
    return m_cookieTable;
  }


  /**
   * Create the Configuration Options Table.
   */
  private void createCustomTable()
  {
    GenDataObjectList columnFormats = new GenDataObjectList(false);
    TableBean table = initializeTable(m_customList, m_customColumnIndex, m_customAscending, m_customNavValue, "customTable", "customTableID");
    if (table == null)
    {
      m_customTable = new TextNode("dest was null");
      return;
    }

    // Property category
    StyledTextBean propText = new StyledTextBean();
    propText.setTextBinding("propType");
    table.addIndexedChild(propText);
    // Property name
    StyledTextBean nameText = new StyledTextBean();
    nameText.setTextBinding("propName");
    table.addIndexedChild(nameText);
    // Property value
    StyledTextBean valText = new StyledTextBean();
    valText.setTextBinding("propVal");
    table.addIndexedChild(valText);

    // Set the three columns of the custom table
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "30%");
    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "30%");
    columnFormats.addItem(column);
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "40%");
    columnFormats.addItem(column);

    table.setColumnFormats(columnFormats);
    table.setWidth("100%");

    m_customTable = table;

  }


  /**
   * Get the Custom Properties table UINode for the JSP
   * 
   * @return Custom Properties UINode
   */
  public UINode getCustomTable()
  {
    return m_customTable;
  }
}
