package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class UserData implements Constants, RepConstants {
  private static final Category m_log = Category.getInstance(UserData.class);
  private static String cacheStr = "user_cache";

  public static DataObject getSummary(RenderingContext context, String sNamespace, String sPage) {
    if(m_log.isInfoEnabled())
      m_log.info("entry");

    int row = 0;
    int start = 0;
    int max_val = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData ddata = new DictionaryData();
    String sPageName = page.getName();

    Vector sysPrivsVector = new Vector();
    GenDataObjectList gdl = new GenDataObjectList(true);

    String userName = PageUtil.getDecodedProperty(page, "userName");

    String operation = PageUtil.getDecodedProperty(page, "operation");
    String isExAuth = PageUtil.getDecodedProperty(page, "isExAuth");
    String authType = PageUtil.getDecodedProperty(page, "authType");
    Hashtable cachedData = getCachedObject(context);

    String errMsg = (String)cachedData.get("errMsg");
    String isPrivilegedDBUserStr = (String)cachedData.get("isPrivilegedDBUser");
    boolean bIsPrivilegedDBUser = false;

    if(errMsg == null)
      errMsg = "";

    if(m_log.isInfoEnabled())
      m_log.info("userName="+userName+" errMsg="+errMsg+", isExAuth="+isExAuth+", authType="+authType);


    HttpSession session = request.getSession();
    String thisUser = LoginUtil.getUserName(session);
    // Editing one's own account is compared case-insensitively and gets the self-edit view with
    // none of the summary data below.
    if((userName != null) && (userName.toUpperCase().equals(thisUser.toUpperCase()))) {
      getEditSelf(bajaContext, ddata);
      ddata.put("operation", operation);
      ddata.put("userName", userName);
      return ddata;
    }

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    errMsg += init(bajaContext, page);

    // Re-read the cache after init(), which may replace or fill it; reading it only before init()
    // would show stale role, privilege and email data.
    cachedData = getCachedObject(context);
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");

    String isSuper = (String)cachedData.get("isSuper");
    String email = (String)cachedData.get("emailAddress");
    String val = null;
    if(isSuper == null || isSuper.length() < 1 )
      isSuper = "false";

    if(m_log.isInfoEnabled()) {
      m_log.info("isSuper is "+isSuper);
    }

    ddata.put("userName", userName);

    if((email != null) && (email.length() > 0)) {
      ddata.put("hasEmail", "true");
      ddata.put("emailAddress", email);
    } else
      ddata.put("hasEmail", "false");

    ddata.put("operation", operation);
    ddata.put("isSuper", isSuper);
    // Throws NullPointerException when the page has no "operation" property; the early self-edit
    // return above is the only path that tolerates a null operation.
    if(operation.equals("edit"))
      ddata.put("editHeader",MessageFormat.format(rb.getString("EDIT_USER_SUMMARY_HEADER"),userName));
    else
      ddata.put("editHeader",rb.getString("CREATE_USER_SUMMARY_HEADER"));


    if(!isSuper.equals("true")) {
      //get roles from the cache
      String[][] roles = (String[][])cachedData.get("roles");
      if((roles != null) && (roles.length >= 1)) {
        gdl = new GenDataObjectList(true);
        ddata.put("hasRoles", "true");
        for(int i=0; i < roles.length; i++) {
          DictionaryData dd = new DictionaryData();
          dd.put("value", roles[i][0]);
          dd.put("roleDescription", roles[i][1]);
          gdl.addItem(dd);
        }

        gdl.setStart(0);
        val = page.getProperty("roleTableValue");
        start = 0;
        if((val != null) && (val.length() > 0)) {
          try {
            start = Integer.parseInt(val);
          } catch (NumberFormatException e) {
            errMsg += rb.getString("ERROR_NO_OPERATION");
            m_log.warn("errMsg=" + errMsg + " " + "roleTableValue" + "=" + val);
          }
        }

        // Paging fields are only emitted when the rows overflow one block, so the table shows no
        // navigator for a single page.
        if(gdl.getMax() > gdl.getBlockSize()) {
          // The paging value is 1-based and the list start is 0-based; a value of 11 starts the
          // list at row 10. A value of 0 or a bad number keeps the first block.
          if(start > 0)
            gdl.setStart(start - 1);
          ddata.put("roleTableBlockSize", ""+gdl.getBlockSize());
          ddata.put("roleTableMinValue", "1");
          ddata.put("roleTableMaxValue", ""+gdl.getMax());
          // Echo the start back 1-based, so the page stays on the same block on the next round
          // trip.
          ddata.put("roleTableValue",""+(gdl.getStart() + 1));
        }

        ddata.put("roleValue", gdl);
      } else
        ddata.put("hasRoles", "false");

      String sysPrivs[] = (String[])cachedData.get("sys_privs");
      if(sysPrivs != null) {
        for(int i=0; i < sysPrivs.length; i++) {
          if(sysPrivs[i] != null && sysPrivs[i].equals("true")) {
            String sArr[] = new String[2];
            // Resource keys are 1-based while the cached flags are 0-based: the flag at index 0
            // reads SYS_PRIV_1 and SYS_PRIV_DESC_1.
            sArr[0] = rb.getString("SYS_PRIV_"+(new Integer((i+1)).toString()));
            sArr[1] = rb.getString("SYS_PRIV_DESC_"+(new Integer((i+1)).toString()));
            sysPrivsVector.addElement(sArr);
          }
        }
      }

      if(sysPrivsVector.size() > 0) {
        gdl = new GenDataObjectList(true);
        ddata.put("hasSysPrivs", "true");

        for(int i=0; i < sysPrivsVector.size(); i++) {
          DictionaryData dd = new DictionaryData();
          String sArr[] = (String[])sysPrivsVector.elementAt(i);
          dd.put("value", sArr[0]);
          dd.put("roleDescription", sArr[1]);
          gdl.addItem(dd);
        }
        ddata.put("sysPrivsValue", gdl);
      } else
        ddata.put("hasSysPrivs", "false");

      String targetPrivs[][] = (String[][])cachedData.get("selected_target_privs");
      int c_size = RolePrivsData.getColumnSize(bajaContext, cachedData);
      if((targetPrivs != null) && (targetPrivs.length > 0)) {
        // The first five columns of the target privilege table are not privilege columns; with a
        // column size of 8 this sets tarPriRen1 to tarPriRen3.
        for(int i=1; i <= (c_size-5); i++)
          ddata.put("tarPriRen"+(new Integer(i).toString()), "true");

        gdl = RolePrivsData.getTargetPrivilegesList(bajaContext, page, cachedData, cacheStr);

        ddata.put("row", gdl);

        // The RolePrivsData calls can rewrite the cache, so it is fetched again before each
        // following call uses it.
        cachedData = getCachedObject(bajaContext);
        GenDataObjectList columnList = RolePrivsData.getTargetPrivilegesHeaderList(bajaContext, cachedData, cacheStr);

        cachedData = getCachedObject(bajaContext);
        ddata.put("column", columnList);

        GenDataObjectList columnFormatList = RolePrivsData.getTargetPrivilegesFormatList(bajaContext, cachedData);

        ddata.put("columnFormats", columnFormatList);

        gdl.setStart(0);
        String val1 = page.getProperty("privTableValue");
        start = 0;
        if((val1 != null) && (val1.length() > 0)) {
          try {
            start = Integer.parseInt(val1);
          } catch (NumberFormatException e) {
            errMsg += rb.getString("ERROR_NO_OPERATION");
            m_log.warn("errMsg=" + errMsg + " " + "privTableValue" + "=" + val1);
          }
        }

        if(gdl.getMax() > gdl.getBlockSize()) {
          if(start > 0)
            gdl.setStart(start - 1);
          ddata.put("privTableBlockSize", ""+gdl.getBlockSize());
          ddata.put("privTableMinValue", "1");
          ddata.put("privTableMaxValue", ""+gdl.getMax());
          ddata.put("privTableValue",""+(gdl.getStart() + 1));
        }

        ddata.put("hasTargetPrivs", "true");
      } else
        ddata.put("hasTargetPrivs", "false");
    }

    // Any message added by init() or by a bad paging value marks the summary as failed.
    if((errMsg != null) && (errMsg.length() > 0)) {
      ddata.put("updateResult", "updateFailed");
      ddata.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);
      // The error is shown once: it is dropped from the cache so the next render does not repeat
      // it.
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
    } else
      ddata.put("updateResult", "updateSucceeded");


    if(OSSOLogin.isExternAuthEnabled()) {
      String authString = rb.getString("AUTHENTICATION_OMS");
      // Only "sso" and "euser" change the label; any other value, null included, shows the OMS
      // authentication label.
      if((authType != null) && (authType.equals("sso")))
        authString = rb.getString("AUTHENTICATION_SSO");
      else if ((authType != null) && (authType.equals("euser")))
        authString = rb.getString("AUTHENTICATION_EUSER");
      ddata.put("isExAuth", "true");
      ddata.put("authType", authString);
    }

    // Check whether the console runs in embedded db mode
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
    // userName must be non-null here; only the self-edit branch above returns before this point,
    // so a null userName fails at toUpperCase.
    boolean bIsExistingDBUser = isExistingDBUser(bajaContext, userName.toUpperCase());

    boolean bToGrantDBPriv = false;
    boolean bToGrantMgmtRole = false;

    if(bIsEmbeddedDB)
      ddata.put("isEmbeddedDB", "true");
    else
      ddata.put("isEmbeddedDB", "false");

    ddata.put("toGrantDBPriv", "false");
    ddata.put("toGrantMgmtRole", "false");

    if((operation.equals("add")) || (operation.equals("createLike"))) {
      if(bIsEmbeddedDB && bIsExistingDBUser) {
        // The privilege check is memoised in the cache: an empty or missing value means the
        // database has not been asked yet. Only a positive result is stored, so a user without the
        // privilege is queried again on every render.
        if ((isPrivilegedDBUserStr == null) || (isPrivilegedDBUserStr.equals(""))) {
          OraclePreparedStatement stmtDB = null;
          ResultSet resultSet = null;
          try {
            ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName()) ;

            Connection conn = null;
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            // Counts grants of SELECT ANY DICTIONARY made directly to the user or to any role
            // granted directly to the user. Roles granted through other roles are not followed, so
            // such a user counts as unprivileged.
            stmtDB = (OraclePreparedStatement)
              conn.prepareStatement("SELECT count(grantee) FROM sys.dba_sys_privs WHERE (grantee IN (SELECT granted_role FROM sys.dba_role_privs WHERE grantee=?) OR grantee=?) AND privilege='SELECT ANY DICTIONARY'");

            stmtDB.clearParameters();
            stmtDB.setString(1, userName.toUpperCase());
            stmtDB.setString(2, userName.toUpperCase());
            resultSet = stmtDB.executeQuery();

            // Any count above zero marks the user privileged; for example one direct grant plus
            // one through a role gives 2 and still means true.
            if((resultSet.next()) && ((resultSet.getInt(1) > 0))) {
              bIsPrivilegedDBUser = true;
              cachedData.put("isPrivilegedDBUser", "true");
            }

            setCachedObject(bajaContext, cachedData);

          } catch (SQLException e) {
            m_log.error(e.getMessage());

          } catch (Exception e) {
            m_log.error(e.getMessage(), e);

          } finally {
            // Runs on every path, including failures, so the statement and result set are
            // released. The connection itself is left open here.
            JDBCUtil.close(stmtDB, resultSet);
          }
        } else if(isPrivilegedDBUserStr.equals("true")) {
          bIsPrivilegedDBUser = true;
        }

        if(bIsPrivilegedDBUser)
          ddata.put("isPrivilegedDBUser", "true");
        else {
          bToGrantDBPriv = true;
          ddata.put("isPrivilegedDBUser", "false");
        }

        // Every new user on an embedded database is shown the MGMT USER grant, whatever the
        // outcome of the privilege check.
        bToGrantMgmtRole = true;

      } else if(bIsEmbeddedDB) {
        bToGrantDBPriv = true;
        bToGrantMgmtRole = true;
      }
    }

    if(bToGrantDBPriv) {
      ddata.put("toGrantDBPriv", "true");
      String dbPrivSummary = MessageFormat.format(rb.getString("DB_SYS_PRIV_GRANTED"), "SELECT ANY DICTIONARY");
      ddata.put("dbSysPrivSummary", dbPrivSummary);
    }

    if(bToGrantMgmtRole) {
      ddata.put("toGrantMgmtRole", "true");
      String dbRoleSummary = MessageFormat.format(rb.getString("DB_ROLE_GRANTED"), "MGMT USER");
      ddata.put("dbRoleSummary", dbRoleSummary);
    }


    return ddata;
  }
}
