package oracle.sysman.eml.ecm.csa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.bali.share.collection.ArrayMap;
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
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Data bean for the OS patches page; loads OS details and the patch list for one target from the
 * ecm_csa.client_os_patches_data procedure.
 */
public class OSPatchesBean  extends CSAClientBean
{

    // Variables
  private GenDataObjectList m_patchesList;
  private UINode            m_osPatchesNode = null;

  // Resource Bundles
  private ResourceBundle m_mntrRB;

  // General data element storage
  private String m_os        = "";
  private String m_vendor    = "";
  private String m_timeStamp = "";
  private String m_patchesText = "";

  // String variables to maintain destinations
  private String m_breadText               = "";
  private String m_breadDest               = "";
  private String m_generalDest             = "";
  private String m_fsDest                  = "";
  private String m_patchesDest             = "";
  private String m_addrLength              = "";

  public OSPatchesBean()
  {
     super();
  }

  /**
   * Constructor
   * Sets the targetKeys and displayName variables with the
   * parameters specified in the parameters list.
   *
   * @param targetName
   * @param targetKeys - array containing custom keys 1, 2, and 3.
   */
  public OSPatchesBean(String targetName, String[] targetKeys) {
    super(targetName, targetKeys);
  }

  /**
   * Initiates the creation of the page contents, data, links, and uiNodes.
   *
   * @param pageInfo Page Info for current request
   */
  public void init(PageInfo pageInfo) {
    m_pageInfo   = pageInfo;
    m_pageProps  = m_pageInfo.getProperties();
    m_context    = m_pageInfo.getServletContext();
    // Ends with "/" so the page paths below can be appended directly.
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_request    = m_pageInfo.getServletRequest();

    // Obtain the resource bundles
    if (mntrResourceBundleClass == null)
      mntrResourceBundleClass = classForName("oracle.sysman.resources.MntrResourceBundle");
    m_mntrRB = NLSUtil.getBundle(mntrResourceBundleClass.getName() , m_request);

    if (hcResourceBundleClass == null)
      hcResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.HCResourceBundle");
    m_hcRB = NLSUtil.getBundle(hcResourceBundleClass.getName() , m_request);


    m_breadText = MessageFormat.format(m_hcRB.getString("CSA_PAGETITLE"),
                                       new Object[] {m_displayName});

    ArrayMap linkProps = new ArrayMap();

    linkProps.put("target", m_displayName);
    // m_targetKeys must hold at least three entries; indexes 0 to 2 are read here and when binding
    // the query.
    linkProps.put("key1",   m_targetKeys[0]);
    linkProps.put("key2",   m_targetKeys[1]);
    linkProps.put("key3",   m_targetKeys[2]);

    // String variables which maintain the destinations for
    // the breadcrumbs, links, and tables.
    m_breadDest    = PageUtil.getDestination(m_consoleServletPath+"ecm/csa/CSAClient", null, linkProps);
    m_generalDest   = PageUtil.getDestination(m_consoleServletPath+"ecm/csa/osGeneral", null, linkProps);
    m_fsDest  = PageUtil.getDestination(m_consoleServletPath+"ecm/csa/osFileSystems", null, linkProps);
    m_patchesDest = PageUtil.getDestination(m_consoleServletPath+"ecm/csa/osPatches", null, linkProps);

    // The service class is resolved once and shared by all beans; the name is passed to
    // ServiceUtil to look up the connection service.
    if (connectionServiceClass == null)
      connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService");
    ConnectionService connSrv = (ConnectionService)ServiceUtil.
                                getService(m_context,
                                 connectionServiceClass.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet detailsSet  = null;
    ResultSet  patchesSet = null;

    try {
        conn = (OracleConnection)connSrv.getConnection(m_request);
        // Parameters 1 and 2 return cursors for the details and the patches; 3 takes the display
        // name and 4 to 6 take the three target keys.
        stmt = (OracleCallableStatement)conn.prepareCall("begin ecm_csa.client_os_patches_data(?,?,?,?,?,?); end;");
        stmt.clearParameters();

        // Setup
        stmt.registerOutParameter(1,OracleTypes.CURSOR);
        stmt.registerOutParameter(2,OracleTypes.CURSOR);
        stmt.setString(3,m_displayName);
        // Key i binds to parameter 4 + i, so key 0 goes to 4 and key 2 to 6; a null key is bound
        // as SQL NULL.
        for (int i = 0; i < 3; i++) {
            if (m_targetKeys[i] != null) {
                stmt.setString((4+i),m_targetKeys[i]);
            } else {
                stmt.setString((4+i),null);
            }
        }

        // Execute retrieve of cursor
        stmt.execute();
        detailsSet = stmt.getCursor(1);
        patchesSet = stmt.getCursor(2);

        // Details are read before the patch text; if either throws, m_patchesText stays "".
        createDetails(detailsSet);
        m_patchesText = createPatchesText(patchesSet);

    } catch(SQLException e) {
        // On a database error the bean keeps its empty defaults and the page shows no data; the
        // finally block still closes every resource.
        return;
    } finally {
        // Free up resources
        JDBCUtil.close(detailsSet);
        JDBCUtil.close(patchesSet);
        JDBCUtil.close(stmt);
        JDBCUtil.close(conn);
    }

  }

  private void createDetails(ResultSet set) throws SQLException
  {
    int timeStampIndex;
    Timestamp timestamp;

    // Only the first row is read; an empty or null cursor leaves all fields at "".
    if (set != null && set.next()) {
        timeStampIndex = set.findColumn("timestamp");
        if((timestamp = set.getTimestamp(timeStampIndex)) != null)
            m_timeStamp = TrackUtilities.convertTSToString(timestamp);
        m_os = set.getString(set.findColumn("os"));
        m_vendor = set.getString(set.findColumn("os_vendor"));
        m_addrLength = set.getString(set.findColumn("os_address_length"));

        // The address length is appended in parentheses, for example "Linux" and "64" give "Linux
        // (64)".
        if (m_os != null && m_addrLength != null)
            m_os = m_os + " (" + m_addrLength + ")";
    }
  }

  private String createPatchesText(ResultSet set) throws SQLException
  {
      // Columns are looked up before the null check in the loop, so set must not be null here.
      int nameIndex = set.findColumn("os_patch_name");
      int versionIndex = set.findColumn("os_patch_version");
      Object objArray[];
      ArrayList patchesAL = new ArrayList();

      while(set != null && set.next())
      {
          // Each row becomes a two-element array of name then version, the shape passed on to
          // HCUIUtil.
          objArray = new Object[2];

          objArray[0] = set.getString(nameIndex);
          objArray[1] = set.getString(versionIndex);

          patchesAL.add(objArray);
      }

      return HCUIUtil.generateWernersViewString(patchesAL);
  }

    /**
     * @return Returns the patchesText.
     */
    public String getPatchesText()
    {
        return m_patchesText;
    }


  /**
   * Returns a destination to link to the csaOSGeneral page.
   *
   * @return String m_generalDest
   */
  public String getGeneralDest() {
    return m_generalDest;
  }

  /**
   * Returns a destination to link to the csaOSFileSystem page.
   *
   * @return String m_fsDest
   */
  public String getFsDest() {
    return m_fsDest;
  }

  /**
   * Returns a destination to link to the csaOSPatches page.
   *
   * @return String m_patchesDest
   */
  public String getPatchesDest() {
    return m_patchesDest;
  }

  /**
   * Returns the BreadCrumb title
   *
   * @return String m_breadText
   */
  public String getBreadText() {
    return m_breadText;
  }

  /**
   * Returns a destination to link to the bread crumb.
   *
   * @return String m_breadDest
   */
  public String getBreadDest() {
    return m_breadDest;
  }

  /**
   * Returns the patches node
   *
   * @return UINode m_osPatchesNode
   */
  public UINode getOsPatches() {
    return m_osPatchesNode;
  }

  /**
   * getCapturedTime
   *
   * @return String
   */
  public String getCapturedTime() {
    return m_timeStamp;
  }

  /**
   * getClientName
   *
   * @return String
   */
  public String getClientName() {
    return m_displayName;
  }

  /**
   * getShowCK1
   *
   * @return boolean
   */
  public boolean getShowCK1() {
    return m_targetKeysExistence[0];
  }

  /**
   * getShowCK2
   *
   * @return boolean
   */
  public boolean getShowCK2() {
    return m_targetKeysExistence[1];
  }

  /**
   * getShowCK3
   *
   * @return boolean
   */
  public boolean getShowCK3() {
    return m_targetKeysExistence[2];
  }

  /**
   * getCustomKey1
   *
   * @return String
   */
  public String getCustomKey1() {
    return m_targetKeys[0];
  }

  /**
   * getCustomKey2
   *
   * @return String
   */
  public String getCustomKey2() {
    return m_targetKeys[1];
  }

  /**
   * getCustomKey3
   *
   * @return String
   */
  public String getCustomKey3() {
    return m_targetKeys[2];
  }

  /**
   * getOs()
   * @return String
   */
  public String getOs() {
   // Passed through nullCheck because the database may return null for these columns.
   return nullCheck(m_os);
  }

  /**
   * getOsVendor()
   * @return String
   */
  public String getOsVendor() {
      return nullCheck(m_vendor);
  }


  /*
   * Resource bundles
   */
  private static Class mntrResourceBundleClass;
  private static Class hcResourceBundleClass;

  /*
   *Services
   */
  private static Class connectionServiceClass;

  /**
   * Utility method to convert a class name to a Class object.
   *
   * @param classname  The name of the class to be converted to
   * a Class object
   * @return Class     The required class object
   */
  static Class classForName(String classname)
  {

    try {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException e) {
    	throw new NoClassDefFoundError(e.getMessage());
    }

  }
}
