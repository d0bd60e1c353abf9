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
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Data providers for the repository user administration pages.
 */
public class UserData implements Constants, RepConstants
{
  private static final Category m_log = Category.getInstance(UserData.class);

  // key of the cached user data
  private static String cacheStr = "user_cache";

  /**
   * Generate data to choose roles to grant the user
   */
  public static DataObject getUserRoles(RenderingContext context,
                                        String namespaceURI,
                                        String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String thisPageName = page.getName();
    String userName = PageUtil.getDecodedProperty(page, "userName");
    String operation = PageUtil.getDecodedProperty(page, "operation");

    DictionaryData data = new DictionaryData();
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String) cacheData.get("errMsg");
    if (errMsg == null)
      errMsg = "";

    //
    // check if user is trying to edit himself
    //

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    String thisUser = LoginUtil.getUserName(session);

    // Editing your own account bypasses the role shuttle entirely; the page gets the edit-self
    // data plus operation and user name only. thisUser must be non-null here or toUpperCase
    // throws.
    if ((userName != null) && (userName.toUpperCase().equals(thisUser.toUpperCase())))
    {
      getEditSelf(bajaContext, data);
      data.put("operation", operation);
      data.put("userName", userName);
      return data;
    }

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    // init may replace the cached object, so the cache is read again after it runs.
    errMsg += init(bajaContext, page);

    data.put("userName", userName);
    data.put("operation", operation);

    cacheData = getCachedObject(context);

    // set the header messages

    if (operation.equals("add") || operation.equals("createLike"))
      data.put("editHeader",
               MessageFormat.format(rb.getString("CREATE_USER_STEP_1A_HEADER"),
                                    userName));

    if (operation.equals("edit"))
      data.put("editHeader",
               MessageFormat.format(rb.getString("EDIT_USER_STEP_1A_HEADER"),
                                    userName));

    // get the previous selected roles

    String[][] selectedRoles = new String[0][2];
    String[][] availRoles = new String[0][2];
    Vector availableRoles = new Vector();

    // Available roles come from the cache when present and are read from the database only when
    // missing.
    availRoles = (String[][]) cacheData.get("availRole");

    try
    {
      // A cached value of another type makes this cast fail; the error is logged and an empty
      // selection is used.
      selectedRoles = (String[][]) cacheData.get("roles");
    }
    catch (Exception ex)
    {
      m_log.error(ex.getMessage(), ex);
    }

    if (selectedRoles == null)
    {
      if (m_log.isInfoEnabled())
        m_log.info("selectedRoles is null");

      selectedRoles = new String[0][2];
    }

    // if we don't have the available roles, read them from db

    if (availRoles == null)
      availRoles = RolePrivsData.getAvailableRoles(bajaContext, cacheData,
                                                   cacheStr);

    // Roles already selected are removed from the available list so no role appears on both sides
    // of the shuttle; each role is compared by name against every selected entry, and null
    // selected names never match.
    for (int i = 0; i < availRoles.length; i++)
    {
      int j = 0;

      while ((j < selectedRoles.length) && 
             ((selectedRoles[j][0] == null) || 
              !selectedRoles[j][0].equals(availRoles[i][0])))
        j++;

      if (j >= selectedRoles.length)
      {
        if (m_log.isDebugEnabled())
          m_log.debug("Adding role " +
                      availRoles[i][0] +
                      " to available roles");

        availableRoles.addElement(availRoles[i]);
      }
      else
      {
        if (m_log.isDebugEnabled())
          m_log.debug("not adding role " +
                      availRoles[i][0] +
                      " j=" + j +
                      " userName=" + userName);
      }
    }

    // fill the shuttle variables

    GenDataObjectList aTargets = new GenDataObjectList(false);

    for (int i = 0; i < availableRoles.size(); i++)
    {
      DictionaryData rowData = new DictionaryData();
      String[] thisRole = (String[]) availableRoles.elementAt(i);

      rowData.put("availRole", thisRole[0]);
      if (thisRole[1] != null)
        rowData.put("availDesc", thisRole[1]);
      else
        rowData.put("availDesc", "");
      aTargets.addItem(rowData);
    }

    GenDataObjectList sTargets = new GenDataObjectList(false);

    // Selected entries with a null name are skipped; a null description becomes an empty string so
    // the table always has a value.
    for (int i = 0; i < selectedRoles.length; i++)
    {
      if (selectedRoles[i][0] != null)
      {
        DictionaryData rowData = new DictionaryData();

        rowData.put("selRole", selectedRoles[i][0]);
        if (selectedRoles[i][1] != null)
          rowData.put("selDesc", selectedRoles[i][1]);
        else
          rowData.put("selDesc", "");
        sTargets.addItem(rowData);
      }
    }

    // The shuttle is shown only when either side has at least one role.
    if ((aTargets.getLength() < 1) && (sTargets.getLength() < 1))
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
      data.put("availableRoles", aTargets);
      data.put("selectedRoles", sTargets);
    }

    // A pending error is shown once and then cleared from the cache so it does not reappear on the
    // next render.
    if ((errMsg != null) && (errMsg.length() > 0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
      data.put("updateResult", "updateSucceeded");

    return data;
  }

  public static DataObject deleteUserData(RenderingContext context,
                                          String namespaceURI,
                                          String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    Hashtable cacheData = getCachedObject(context);

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String thisPageName = page.getName();
    String pageContextPath = BajaUtil.getServletContextPath(bajaContext,
                                                            thisPageName);
    String userName = PageUtil.getDecodedProperty(page, "userName");

    DictionaryData data = new DictionaryData();
    String errMsg = (String) cacheData.get("errMsg");

    String confirmImage = BajaUtil.getContextPath(bajaContext,
                                                  "images/confirmation.gif");

    // get the job list for the user

    ConnectionService connSrc =
      (ConnectionService) ServiceUtil.getService(bajaContext,
                                                 ConnectionService.class.getName());

    OraclePreparedStatement stmt = null;
    Connection conn = null;
    boolean found = false;
    ResultSet resultSet = null;
    GenDataObjectList jobList = (GenDataObjectList) cacheData.get("jobTable");

    String val = page.getProperty("value");
    int start = 0;

    data.put("displayShuttle", "noData");

    String cancelDest = getCancelDest(bajaContext);

    data.put("cancelDestination", cancelDest);

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          bajaContext.getServletRequest());

    if (errMsg == null)
      errMsg = "";

    if (userName != null)
    {
      // Compare the user to the current user

      HttpSession session = bajaContext.getServletRequest().getSession();
      String thisUser = LoginUtil.getUserName(session);

      // The check is case-sensitive, unlike the self-edit check in getUserRoles, which compares
      // upper-cased names.
      if (userName.equals(thisUser))
      {
        // The error is appended to any message already cached, then removed from the cache so it
        // is shown only once.
        errMsg = errMsg + rb.getString("ERROR_SELF_DELETE");
        data.put("updateResult", "updateFailed");
        data.put("errMsg", errMsg);
        m_log.warn("errMsg=" + errMsg);
        cacheData.remove("errMsg");
        setCachedObject(bajaContext, cacheData);
        return data;
      }

      if ((val != null) && (val.length() > 0))
      {
        try
        {
          // A non-numeric page value is logged and treated as 0, meaning no paging change.
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException ise)
        {
          m_log.warn("Exception " + ise.getMessage() + " parsing start " +
                     val);
          start = 0;
        }

        if (m_log.isDebugEnabled())
          m_log.debug("start is " + start);
      }

      // A cached job table is reused only when it holds more than one row, so a cached table of
      // zero or one row is read again from the database.
      if ((jobList != null) && (jobList.getLength() > 1))
      {
        if (m_log.isDebugEnabled())
          m_log.debug("jobList is not null");
      }
      else
      {
        if (m_log.isDebugEnabled())
          m_log.debug("jobList is null");

        jobList = new GenDataObjectList(true);

        try
        {
          conn = connSrc.getConnection(bajaContext.getServletRequest());
          if (conn == null)
          {
            m_log.error("Connection is null");
            errMsg += rb.getString("NULL_CONNECTION");
          }
          else
          {
            stmt =
                (OraclePreparedStatement)
                conn.prepareStatement("SELECT job_name, job_type, " + 
                                      "job_description, is_library " + 
                                      " FROM mgmt_job WHERE job_owner=?" +
                                      " ORDER BY job_name");

            // The job owner is bound as a parameter rather than concatenated into the SQL text;
            // this query lists only jobs owned by the user about to be deleted.
            stmt.clearParameters();
            stmt.setString(1, userName);
            resultSet = stmt.executeQuery();
            if (resultSet != null)
            {
              String isActive = rb.getString("ACTIVE");
              String isLibrary = rb.getString("LIBRARY");
              while (resultSet.next())
              {
                DictionaryData rowData = new DictionaryData();
                String jobName = resultSet.getString(1);
                String jobType = resultSet.getString(2);
                String jobDescription = resultSet.getString(3);
                String jobIsLib = resultSet.getString(4);
                rowData.put("jobName", jobName);
                rowData.put("jobType", jobType);
                // Descriptions over 100 characters are cut to the first 96 plus "...", giving 99
                // characters; a null description would throw here and be reported through the
                // SYSTEM_ERROR branch.
                if (jobDescription.length() > 100)
                  jobDescription =
                      jobDescription.substring(0, 96) + "...";
                rowData.put("jobDescription", jobDescription);
                // Only the exact string "0" counts as active; any other value of is_library,
                // including "1", shows the library label, and a null value throws.
                if (jobIsLib.equals("0"))
                  rowData.put("jobIsLib", isActive);
                else
                  rowData.put("jobIsLib", isLibrary);
                if (m_log.isDebugEnabled())
                  m_log.debug("Added " + jobName + " " + jobType +
                              " " + jobDescription + " " +
                              jobIsLib + " to userJob table");

                jobList.addItem(rowData);
              }
            }
          }
        }
        catch (SQLException e)
        {
          m_log.error(e.getMessage());
          errMsg +=
              MessageFormat.format(rb.getString("SQL_ERROR"),
                                   e.getMessage());
        }
        catch (Exception e2)
        {
          m_log.error(e2.getMessage(), e2);
          errMsg +=
              MessageFormat.format(rb.getString("SYSTEM_ERROR"),
                                   e2.getMessage());
        }
        finally
        {
          // Statement and result set are closed here; the connection itself is not closed in this
          // method.
          JDBCUtil.close(stmt, resultSet);
        }
      }

      if ((jobList != null) && (jobList.getLength() > 0))
      {
        data.put("displayShuttle", "hasData");
        data.put("row", jobList);

        data.put("deleteJobsMessage",
                 MessageFormat.format(rb.getString("DELETE_USER_JOB_LIST"),
                                      userName));

        // Paging fields are sent only when the row count exceeds the block size; the page value is
        // 1-based while the list start is 0-based, so value 1 maps to start 0.
        if (jobList.getMax() > jobList.getBlockSize())
        {
          // A start of 0 means no page value was given or it failed to parse, so the list keeps
          // its current start.
          if (start > 0)
            jobList.setStart(start - 1);
          data.put("blockSize",
                   "" + jobList.getBlockSize());
          data.put("minValue", "1");
          data.put("maxValue",
                   "" + jobList.getMax());
          data.put("value",
                   "" + (jobList.getStart() + 1));
        }

        // The job table is cached so later paging requests can reuse it instead of querying again.
        cacheData.put("jobTable", jobList);
        setCachedObject(bajaContext, cacheData);
      }

      String confirmMsgID = "USER_DELETE_CONFIRM_MESSAGE";

      String userType = OSSOLogin.getUserType(bajaContext.getServletRequest(),userName);
      // User type "2" and "3" pick different confirmation texts; any other value uses the default
      // message.
      if(userType.equals("2")){
          confirmMsgID = "SSO_USER_DELETE_CONFIRM_MESSAGE";
      }
      else if(userType.equals("3")){
          confirmMsgID = "EUSER_USER_DELETE_CONFIRM_MESSAGE";
      }
      data.put("userName", userName);

      data.put("message", MessageFormat.format(rb.getString(confirmMsgID),
                                               userName));
      data.put("confirmation", confirmImage);
      data.put("updateResult", "updateSucceeded");
    }
    else
    {
      errMsg += rb.getString("USER_NAME_NOT_SPECIFIED");
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }

    return data;
  }

  public static DataObject getSteps(RenderingContext context,
		  							String namespaceURI,
		  							String name) 
  {
	 
	  Page page = BajaRenderingContext.getPage(context);
	  String operation = PageUtil.getDecodedProperty(page, "operation");
	   
	  // The external authentication steps are used only for adding a user; editing always uses the
	  // repository steps.
	  if (OSSOLogin.isExternAuthEnabled() &&
		  operation != null &&
		  operation.equals("add"))
		  return getStepsExternAuth(context, namespaceURI, name);
	  else
		  return getStepsRepo(context, namespaceURI, name);
  }
  
  public static DataObject getStepsRepo(RenderingContext context,
                                    String namespaceURI,
                                    String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    String pageName = page.getName();
    DictionaryData data = new DictionaryData();
    String cancelDest = getCancelDest(bajaContext);
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

    if (m_log.isDebugEnabled()) m_log.debug("getStepsRepo: pageName=" + pageName);

    data.put("isExAuth",  "false");
    data.put("cancelDestination", cancelDest);
    
    // In embedded database console mode no train position is set.
    if (bIsEmbeddedDB)
    {
        data.put("isEmbeddedDB",  "true");
    }
    else
    {
		data.put("isEmbeddedDB",  "false");
		
		// Each wizard page maps to a 1-based step index and a 0-based item index one lower; any
		// page not listed falls to the last step, 6 and 5.
		if (pageName.equals("admin/rep/editUser")) 
		{
			data.put("selectedIndex", "1");
			data.put("selectedItem", "0");
		}
		else if (pageName.equals("admin/rep/editUserChoice"))
		{
			data.put("selectedIndex", "2");
			data.put("selectedItem", "1");
		}
		else if (pageName.equals("admin/rep/editUserSysPriv"))
		{
			data.put("selectedIndex", "3");
			data.put("selectedItem", "2");
		}
		else if (pageName.equals("admin/rep/editUserTargets"))
		{
			data.put("selectedIndex", "4");
			data.put("selectedItem", "3");
		}
		else if (pageName.equals("admin/rep/editUserTargetPrivs"))
		{
			data.put("selectedIndex", "5");
			data.put("selectedItem", "4");
		}
		else 
		{
			data.put("selectedIndex", "6");
			data.put("selectedItem", "5");
		}
    }
    return data;
  }

}
