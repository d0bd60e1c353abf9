package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The CSAClient network and browser tab "megabean" handler. Determines what to
 * put on the page and where.
 */
public class NetworkDetailsBean extends CSAClientBean
{

  private UINode m_detailsNode                            = null;

  private String          m_ipAddr                        = "";
  private String          m_effIpAddr                     = "";
  private int             m_latency                       = 0;
  private int             m_bandwidth                     = 0;
  private String          m_subnet                        = "";
  private String          m_browser                       = "";
  private String          m_jvm                           = "";
  private String          m_proxyServer                   = "";
  private String          m_proxyExceptions               = "";
  private int             m_browserCacheSize              = 0;
  private String          m_browserCacheUpdateFreq        = "";
  private String          m_http1_1_support               = "";

  private String          m_timeStamp                     = "";
  
  private String          m_breadText                     = "";
  private String          m_breadDest                     = "";

  /**
   * Constructor
   */
  public NetworkDetailsBean()
  {
  }

  /**
   * Constructor
   * 
   * @param targetName
   */
  public NetworkDetailsBean(String targetName)
  {
    m_displayName = targetName;
  }

  /**
   * Constructor
   * 
   * @param targetName
   * @param targetKeys
   */
  public NetworkDetailsBean(String targetName, String[] targetKeys)
  {
    m_displayName = targetName;
    // The loop runs to the length of the passed array and writes into m_targetKeys, so more
    // entries than that array holds would throw. A key counts as present only when it is non-null
    // and non-empty, which drives the getShowCK flags.
    for (int i = 0; i < targetKeys.length; i++) {
      m_targetKeys[i] = targetKeys[i];
      if (m_targetKeys[i] != null && !m_targetKeys[i].equals("")) {
        m_targetKeysExistence[i] = true;
      }
    }
  }

  /**
   * Setter for the display name.
   * 
   * @param name
   */
  public void setDisplayName(String name)
  {
    m_displayName = name;
  }

  /**
   * Getter for the display name.
   * 
   * @return String
   */
  public String getDisplayName()
  {
    return m_displayName;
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
    // The bundle classes are loaded once and cached in static fields, so later calls reuse the
    // same Class object.
    m_hcRB = NLSUtil.getBundle(
        (hcResourceBundleClass == null ? (hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))
            : hcResourceBundleClass).getName(),
        m_request);
    m_trkRB = NLSUtil.getBundle(
        (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))
            : trackResourceBundleClass).getName(),
        m_request);
    
    m_breadText = MessageFormat.format(m_hcRB.getString("CSA_PAGETITLE"),
        m_displayName);
    
    ArrayMap linkProps = new ArrayMap();
    linkProps.put("target", m_displayName);
    // All three keys are passed into the breadcrumb link, even null ones, so the CSAClient page
    // gets the same target identity back.
    linkProps.put("key1", m_targetKeys[0]);
    linkProps.put("key2", m_targetKeys[1]);
    linkProps.put("key3", m_targetKeys[2]);
    
    m_breadDest = PageUtil.getDestination(m_consoleServletPath + "ecm/csa/CSAClient", null, linkProps);
    
    // Initialize the database connection so we can retrieve data
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        m_context,
        (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
            : connectionServiceClass).getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet detailsSet = null;

    try {
      // The connection, statement and cursor are closed in the finally block in reverse order of
      // opening, whether or not the call succeeds.
      conn = (OracleConnection) connSrv.getConnection(m_request);
      stmt = (OracleCallableStatement) conn.prepareCall("begin "
          + "ecm_csa.client_network_browser_data(?,?,?,?,?); end;");
      stmt.clearParameters();
      // Out parameter 1 is the ref cursor that holds the details row, so the result is read back
      // with getCursor(1).
      stmt.registerOutParameter(1, OracleTypes.CURSOR); // Cursor referenced by details
      // returned
      stmt.setString(2, m_displayName); // Target Name
      // Custom keys are optional and could have null values
      for (int i = 0; i < 3; i++) {
        // Both branches bind the same way. Null keys go to the procedure as SQL NULL at positions
        // 3 to 5, after the target name at 2.
        if (m_targetKeys[i] != null) {
          stmt.setString(3 + i, m_targetKeys[i]);
        } else {
          stmt.setString(3 + i, null);
        }
      }
      stmt.execute(); // Execute the PL/SQL

      // The cursor must be read before the finally block closes the statement.
      detailsSet = stmt.getCursor(1);

      createDetails(detailsSet);
    } catch (SQLException e) {
      // On a database error the message text is kept in m_detailsNode and the other fields keep
      // their empty defaults, so the page still renders.
      m_detailsNode = new TextNode(e.toString());
    } finally {
      JDBCUtil.close(detailsSet);
      JDBCUtil.close(stmt);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Creates the network and browser details, putting it all together.
   * 
   * @param set
   * @throws SQLException
   */
  private void createDetails(ResultSet set) throws SQLException
  {
    // Only the first row is read. With no row or a null cursor, every field keeps its initial ""
    // or 0.
    if (set != null && set.next()) {
      Timestamp stamp = set.getTimestamp(set.findColumn("timestamp"));
      // The captured time stays "" when the timestamp column is null.
      if (stamp != null)
        m_timeStamp = TrackUtilities.convertTSToString(stamp);

      m_ipAddr = set.getString(set.findColumn("IP_addr"));
      m_effIpAddr = set.getString(set.findColumn("effective_ip_addr"));
      m_subnet = set.getString(set.findColumn("subnet"));
      m_browser = set.getString(set.findColumn("browser"));
      m_jvm = set.getString(set.findColumn("JVM"));
      // getInt returns 0 for SQL NULL, so a missing latency, bandwidth or cache size shows as 0,
      // not blank.
      m_latency = set.getInt(set.findColumn("latency"));
      m_bandwidth = set.getInt(set.findColumn("bandwidth"));
      m_proxyServer = set.getString(set.findColumn("proxy_server"));
      m_proxyExceptions = set.getString(set.findColumn("browser_proxy_exceptions"));
      m_browserCacheSize = set.getInt(set.findColumn("browser_cache_size"));
      m_browserCacheUpdateFreq = set.getString(set.findColumn("cache_update_freq"));
      m_http1_1_support = set.getString(set.findColumn("http1_1_support"));
      // Only "Y" and "N" are swapped for localized yes/no text. Any other value is shown as
      // stored.
      if (m_http1_1_support != null) {
        if (m_http1_1_support.equals("Y"))
          m_http1_1_support = m_trkRB.getString("YES");
        if (m_http1_1_support.equals("N"))
          m_http1_1_support = m_trkRB.getString("NO");
      }
    }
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
   * Returns the IP address.
   * 
   * @return String
   */
  public String getIpAddress()
  {
    // String getters pass through nullCheck because getString can return null for an empty column.
    return nullCheck(m_ipAddr);
  }

  /**
   * Returns the effective IP address
   * 
   * @return String
   */
  public String getEffIPAddress()
  {
    return nullCheck(m_effIpAddr);
  }
  
  /**
   * Returns the latency.
   * 
   * @return int
   */
  public int getLatency()
  {
    return m_latency;
  }

  /**
   * Returns the bandwidth.
   * 
   * @return int
   */
  public int getBandwidth()
  {
    return m_bandwidth;
  }
  
  /**
   * Returns the subnet (gateway).
   * 
   * @return String
   */
  public String getSubnet()
  {
    return nullCheck(m_subnet);
  }

  /**
   * Returns the browser type and version.
   * 
   * @return String
   */
  public String getBrowser()
  {
    return nullCheck(m_browser);
  }

  /**
   * Returns the JVM version.
   * 
   * @return String
   */
  public String getJvm()
  {
    return nullCheck(m_jvm);
  }

  /**
   * Returns the proxy server name
   * 
   * @return String
   */
  public String getProxy()
  {
    return nullCheck(m_proxyServer);
  }

  /**
   * Returns the browser proxy exceptions.
   * 
   * @return String
   */
  public String getBrowserProxyExceptions()
  {
    return nullCheck(m_proxyExceptions);
  }

  /**
   * Returns the browser cache size.
   * 
   * @return int
   */
  public int getBrowserCacheSize()
  {
    return m_browserCacheSize;
  }

  /**
   * Returns the frequency the browser updates its cache.
   * 
   * @return String
   */
  public String getBrowserCacheUpdateFrequency()
  {
    return nullCheck(m_browserCacheUpdateFreq);
  }

  /**
   * Returns the localized yes/no text telling whether the browser
   * supports HTTP 1.1.
   * 
   * @return String
   */
  public String getBrowserHTTP11Support()
  {
    return nullCheck(m_http1_1_support);
  }
  
  static Class trackResourceBundleClass;
  static Class hcResourceBundleClass;
  static Class connectionServiceClass;
  
  /**
   * A missing class is rethrown as NoClassDefFoundError, so it surfaces as an Error, not a checked
   * exception.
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
