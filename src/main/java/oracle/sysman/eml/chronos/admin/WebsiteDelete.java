/*
 * Deletes a website target in two phases and leaves localized outcome messages on the request for
 * one results page. deleteWebsite first reads the target from the request and redefines its
 * availability. It then counts the beacons linked to the target in mgmt_bcn_target and either runs
 * a beacon add/remove confirmation or builds an empty result table. After that, on a second
 * connection, it calls mgmt_admin.delete_target and commits or rolls back. The message getters and
 * setters read the request stored by deleteWebsite, so deleteWebsite must run first; every path
 * forwards to websiteRemoveResults, and messageType plus the errTable/messageTable attributes tell
 * the page which outcome happened.
 */
package oracle.sysman.eml.chronos.admin;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.TargetBeacons;
import oracle.sysman.eml.beacon.data.TargetBeaconsConfirmation;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WebsiteDelete
{
  private static final Category m_log = Category.getInstance("console.csm.target");
  /**
   * Set from the confirmation object during the beacon phase; stays null if that phase throws
   * first, including the count == -1 case.
   */
  private TableUIDataSourceImpl tgtResultTbl;
  /**
   * Overwritten by deleteWebsite with the "returnUrl" query parameter, which may be null.
   */
  private String okButtonDest = null;
  private String cancelButtonLabel = null;
  private String noBcnModifiedTxt = null;
  private HttpServletRequest request = null;
  /**
   * Every setErrorTable call resets this to "error" and setInfoTable sets "info", so the last call
   * decides, even when that call stores no message.
   */
  private String messageType = "error";
  /**
   * BeaconResourceBundle name used for the "ERROR" title and the "OK" label.
   */
  private static final String className = BeaconResourceBundle.class.getName();
  private String availMsgTxt = null;
  private String availMsgTitleTxt = null;
  /**
   * Created on first use and keyed by title, so messages sharing a title overwrite each other: two
   * setErrorTable(msg) calls keep only the second, since both use the "ERROR" title.
   */
  private Hashtable errHashTable = null;

  public void setOKBtnDestination(String paramString)
  {
    this.okButtonDest = paramString;
  }

  public void setErrMessageType()
  {
    this.messageType = "error";
  }

  public void setInfoMessageType()
  {
    this.messageType = "info";
  }

  public String getMessageType()
  {
    return this.messageType;
  }

  public PageForward deleteWebsite(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    // Stored before anything else because every message helper resolves its bundle from this
    // request.
    this.request = pageInfo.getServletRequest();
    Throwable excep = null;
    Hashtable messageTable = new Hashtable();
    TargetContext tgtContext = null;

    String className = BeaconResourceBundle.class.getName();
    String websiteClassName = WebsiteResourceBundle.class.getName();

    if (m_log.isDebugEnabled()) {
      m_log.debug("WEBSITE TGT" + this.request.getParameter("WebsiteTargetNameId"));
    }
   
    TargetBeacons tgtBeacons = new TargetBeacons("defineMode");
    OracleConnection tgtconn = null;
    boolean availDefChanged = false;
    OraclePreparedStatement bcnCountSqlStmt = null;
    ResultSet bcnCountCur = null;

    try
    {

      this.okButtonDest = ((String)pageInfo.getQueryParams().get("returnUrl"));

      // Fills tgtBeacons from the request; the target name and type used in both phases come from
      // here.
      ControllerUtil.setRequestProperties(tgtBeacons, pageInfo);

      if (m_log.isDebugEnabled()) {
        m_log.debug("TGT NAME:" + tgtBeacons.getTargetName());
        
      }
      tgtContext = new TargetContext(tgtBeacons.getTargetName(), "website");
      ArrayList bcnArrayList = new ArrayList();
      bcnArrayList.add(tgtContext.getTargetId());

      if (m_log.isDebugEnabled()) {
        m_log.debug("TargetID:" + tgtContext.getTargetId());
      }
    
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      tgtconn = (OracleConnection)connSrv.getConnection(this.request);
      tgtBeacons.defineWebsiteAvailability(bcnArrayList, tgtconn);

      if (m_log.isDebugEnabled()) {
        m_log.debug("Past Availability");
      }
    
      // Set only after the availability call returns, so the catch block adds the
      // availability-changed notice only when that change has happened.
      availDefChanged = true;
      // Counts beacon rows for the target, excluding a row whose beacon is the target itself.
      String getBcnCountSql = "SELECT count(*) FROM mgmt_bcn_target WHERE target_guid = ? " +
        "  AND target_guid != beacon_target_guid ";
      bcnCountSqlStmt = (OraclePreparedStatement)tgtconn.prepareStatement(getBcnCountSql);
      bcnCountSqlStmt.clearParameters();
      bcnCountSqlStmt.setString(1, tgtContext.getTargetId());
      bcnCountCur = bcnCountSqlStmt.executeQuery();
      // -1 marks "no row read"; count(*) is never negative, so -1 can only come from the cursor
      // giving no row.
      int bcnCount = -1;
      if ((bcnCountCur != null) && (bcnCountCur.next())) {
        bcnCount = bcnCountCur.getInt(1);
      }

      // Closed and nulled here so the finally block does not close them a second time.
      JDBCUtil.close(bcnCountSqlStmt, bcnCountCur);
      bcnCountSqlStmt = null;
      bcnCountCur = null;

      // Example: a count of 3 runs doAddRm with an empty beacon list for this target; a count of 0
      // only builds an empty table; -1 throws.
      if (bcnCount > 0)
      {
        bcnArrayList = new ArrayList();
        TargetBeaconsConfirmation tgtBcnConf = new TargetBeaconsConfirmation();
        
        tgtBcnConf.setLocaleFromRequest(pageInfo.getServletRequest());
        tgtBcnConf.setTargetName(tgtContext.getTargetName());
        tgtBcnConf.setTargetType("website");
        tgtBcnConf.setBcnArrayList(bcnArrayList);
        tgtBcnConf.setBcnTargetId(tgtContext.getTargetId());
        tgtBcnConf.doAddRm(context, tgtconn);
        this.tgtResultTbl = tgtBcnConf.getTgtBcnConfTbl();

        // getError() is compared with the string "true". Either this failure or a failed beacon
        // push returns before phase two, so the target is not deleted.
        if ((tgtBcnConf.getError().equals("true")) || (tgtBcnConf.isBeaconPushFailed()))
        {
          setErrorTable(getAvilMsgTitleText(), getAvilMsgText());

          String errMsg = NLSUtil.getBundle(className, this.request).getString("BCN_TNX_COLL_CLEANUP_ERR_MSG");

          setErrorTable(errMsg);
          return new PageForward("webapp/admin/websiteRemoveResults");
        }
      
        if (m_log.isDebugEnabled()) {
          m_log.debug("Past Sync/AddRm");
        }
     
      }
      else if (bcnCount == 0)
      {
        TargetBeaconsConfirmation tgtBcnConf = new TargetBeaconsConfirmation();
        tgtBcnConf.setLocaleFromRequest(pageInfo.getServletRequest());
        tgtBcnConf.setTargetName(tgtContext.getTargetName());
        tgtBcnConf.setTargetType("website");
        tgtBcnConf.initTable();
        this.tgtResultTbl = tgtBcnConf.getTgtBcnConfTbl();
      }
      else if (bcnCount == -1) {
        // Caught by the Throwable handler below, which reports the beacon cleanup error.
        throw new Exception("Unable to retrieve Number of Beacons associated with the Web Application from the repository");
      }
    }
    catch (Throwable e)
    {
     
      excep = e;
      

      m_log.error("Exception ", e);

      if (availDefChanged) {
        setErrorTable(getAvilMsgTitleText(), getAvilMsgText());
      }

      String errMsg = NLSUtil.getBundle(websiteClassName, this.request).getString("WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG");
      setErrorTable(errMsg);
      return new PageForward("webapp/admin/websiteRemoveResults");
    } finally {
      // Runs on every exit, including the returns above. The statement and cursor are closed only
      // if the early close at 126 was not reached.
      JDBCUtil.close(tgtconn);
      if (bcnCountSqlStmt != null) JDBCUtil.close(bcnCountSqlStmt);
      if (bcnCountCur != null) JDBCUtil.close(bcnCountCur);
    }

    // Decides commit versus rollback in the finally block below.
    boolean transactionDone = false;
    
    String sql = null;
    OracleConnection oconn = null;
    OracleCallableStatement stmt = null;
    try
    {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      // Opens a fresh connection because the phase-one connection was closed in its finally block.
      oconn = (OracleConnection)connSrv.getConnection(this.request);
      sql = "begin mgmt_admin.delete_target(?,?); end; ";
      stmt = (OracleCallableStatement)oconn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setString(1, tgtBeacons.getTargetName());
      stmt.setString(2, tgtBeacons.getTargetType());
      stmt.execute();
      transactionDone = true;
    }
    catch (Throwable e)
    {
      m_log.error("Exception ", e);
      excep = e;
    } finally {
      try {
        // Rolls back unless execute completed. A SQLException from the commit or rollback is also
        // stored in excep, so it still produces the error page.
        if (!transactionDone)
        {
          JDBCUtil.forceTransactionRollback(oconn); } else {
          oconn.commit(); } 
      } catch (SQLException e){ m_log.debug(e, e); excep = e; }
      JDBCUtil.close(oconn, stmt);
    }
    m_log.debug("Past EMD remove");
   
    // excep here can only come from phase two or its commit or rollback, because phase-one errors
    // have already returned.
    if (excep != null)
    {
      setErrorTable(getAvilMsgTitleText(), getAvilMsgText());
      m_log.error("Exception : ", excep);

      String errMsg = NLSUtil.getBundle(websiteClassName, this.request).getString("WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG");
      setErrorTable(errMsg);
      return new PageForward("webapp/admin/websiteRemoveResults");
    }

    String confMsg = NLSUtil.getBundle(websiteClassName, this.request).getString("WEBAPP_DELETE_SUC_MSG");
    
    setInfoTable(confMsg);

    // The cached website list is cleared only after a successful delete.
    WebsiteCacheHelper.removeWebsiteTargetList(context, this.request);

    return new PageForward("webapp/admin/websiteRemoveResults");
  }

  /**
   * Looked up once and cached, so the first call fixes the locale for later calls.
   */
  private String getAvilMsgText()
  {
    if (this.availMsgTxt == null)
    {
      String websiteClassName = WebsiteResourceBundle.class.getName();
      this.availMsgTxt = NLSUtil.getBundle(websiteClassName, this.request).getString("AVIAL_DEF_CHANGED");
    }

    return this.availMsgTxt;
  }

  private String getAvilMsgTitleText()
  {
    if (this.availMsgTitleTxt == null)
    {
      String websiteClassName = WebsiteResourceBundle.class.getName();
      this.availMsgTitleTxt = NLSUtil.getBundle(websiteClassName, this.request).getString("AVIAL_DEF_CHANGED_TITLE");
    }

    return this.availMsgTitleTxt;
  }
  /**
   * Every call re-sets the request attribute to the same growing table, so the page sees all pairs
   * added so far.
   */
  public void setErrorTable(String title, String msg)
  {
    this.messageType = "error";

    if ((title == null) || (msg == null)) {
      return;
    }
    if (this.request == null) {
      return;
    }
    
    if (this.errHashTable == null) {
      this.errHashTable = new Hashtable();
    }
    this.errHashTable.put(title, msg);
    this.request.setAttribute("errTable", this.errHashTable);
  }

  /**
   * Uses the localized "ERROR" string from the beacon bundle as the title. A null message or
   * request leaves messageType set to "error" and stores nothing.
   */
  public void setErrorTable(String msg)
  {
    this.messageType = "error";

    if (msg == null) {
      return;
    }
    if (this.request == null) {
      return;
    }
    String title = NLSUtil.getBundle(className, this.request).getString("ERROR");
    setErrorTable(title, msg);
  }
  /**
   * Unlike the error table, this builds a new table each call, so an earlier messageTable
   * attribute is replaced rather than extended.
   */
  public void setInfoTable(String msg) {
    this.messageType = "info";

    if (msg == null) {
      return;
    }
    if (this.request == null) {
      return;
    }
    Hashtable infoHashTable = new Hashtable();
    String websiteClassName = WebsiteResourceBundle.class.getName();
    infoHashTable.put(NLSUtil.getBundle(websiteClassName, this.request).getString("WEBSITE_DEL_SUCCESS_TITLE"), msg);
    this.request.setAttribute("messageTable", infoHashTable);
  }

  public TableUIDataSourceImpl getWebsiteDeleteResultsTbl() {
    return this.tgtResultTbl;
  }

  /**
   * Reads from ChronosResourceBundle, unlike the website bundle used elsewhere.
   */
  public String getEmdDeleteMsg() {
    String className = ChronosResourceBundle.class.getName();
    return NLSUtil.getBundle(className, this.request).getString("WEBSITE_EMD_DELETE_CONFIRM");
  }

  public String getRepDeleteMsg() {
    String className = ChronosResourceBundle.class.getName();
    return NLSUtil.getBundle(className, this.request).getString("WEBSITE_REP_DELETE_CONFIRM");
  }

  public String getOkButtonLabel()
  {
    return NLSUtil.getBundle(className, this.request).getString("OK");
  }

  public String getHeader() {
    String className2 = WebsiteResourceBundle.class.getName();
    return NLSUtil.getBundle(className2, this.request).getString("TGT_DELETE_CONF_HEADER");
  }

  public String getTitle() {
    String className2 = WebsiteResourceBundle.class.getName();
    String emTitle = NLSUtil.getBundle(className2, this.request).getString("EM_TITLE");

    // The result is "<EM_TITLE> - <TGT_DELETE_CONF_HEADER>", with both parts from the website
    // bundle.
    emTitle = emTitle + " - " + NLSUtil.getBundle(className2, this.request).getString("TGT_DELETE_CONF_HEADER");
    return emTitle;
  }

  public String getOkButtonDestination()
  {
    return this.okButtonDest;
  }

  /**
   * Cached after the first lookup from CommonResourceBundle.
   */
  public String getCancelButtonLabel()
  {
    if (this.cancelButtonLabel == null)
    {
      String className2 = CommonResourceBundle.class.getName();
      ResourceBundle rb = NLSUtil.getBundle(className2, this.request);
      this.cancelButtonLabel = rb.getString("CANCEL");
    }
    return this.cancelButtonLabel;
  }

  /**
   * Cached after the first lookup, like the cancel label.
   */
  public String getNoBcnsModifiedTxt()
  {
    if (this.noBcnModifiedTxt == null)
    {
      String websiteClassName = WebsiteResourceBundle.class.getName();
      ResourceBundle rb = NLSUtil.getBundle(websiteClassName, this.request);
      this.noBcnModifiedTxt = rb.getString("NO_BCNS_MODIFIED_TEXT");
    }
    return this.noBcnModifiedTxt;
  }
}
