package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RolePrivsData implements Constants, RepConstants
{
  private static String cacheStr               = "role_cache";



  /**
   * Creates or modifies the role with its privileges, roles and users, then
   * redirects to the role administration page, or back to the role page
   * with an error message.
   * 
   * @param c General context.
   * @param p The page.
   * @param pe Event that triggered activity.
   * 
   * @return Event result.
   * 
   */

  public static EventResult doFinish(BajaContext c, Page p, PageEvent pe)
      throws Throwable
  {
    Page page;
    int i = 0, j = 0;
    if (m_log.isInfoEnabled()) m_log.info("entry");
    page = null;
    Hashtable ht = getCachedObject(c);

    String doneFlag = (String) ht.get("done");

    // The "done" flag is set only after a successful update. Sending the user straight to the
    // admin page keeps a revisited finish event from running create or modify a second time.
    if (doneFlag != null)
    {

      // The update has already been performed. The user must have navigated
      // away from the window and then back.

      page = RedirectUtils.getRedirectPage(c, new Page(
          "admin/rep/rolePrivsAdmin"));

      return new EventResult(page);
    }

    OracleCallableStatement stmt = null;
    boolean finished = false;
    Connection conn = null;
    int columns;
    Object[] rolesOArray, usersOArray, thisPriv;
    Object[][] privsOArray;
    String errMsg = "";
    String[] sysPrivs;
    String[][] roles;
    String[] userPrivs;
    String[] selectedUserNames;
    String roleName = "";
    String roleDescription = "";
    String operation = "";
    HttpServletRequest request = c.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    userPrivs = (String[]) ht.get("userPrivs");
    Collator coll = Collator.getInstance(Locale.getDefault());
    coll.getCollationKey("");

    thisPriv = null;
    rolesOArray = new Object[0];
    usersOArray = new Object[0];
    Vector pv = new Vector();
    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(c,
        ConnectionService.class.getName());

    // Any other page returned by checkPage means validation sent the user elsewhere, and it is
    // passed on to doNull with no database work.
    page = checkPage(c, p, pe);

    if (page.equals(p))
    {
      if (m_log.isInfoEnabled()) m_log.info("checkpage ok");
      operation = PageUtil.getDecodedProperty(p, "operation");

      /* Retrieve privilege data from cache */
      columns = getColumnSize(c, ht);
      roles = (String[][]) ht.get("roles");
      if (roles == null)
      {
        if (m_log.isInfoEnabled()) m_log.info("No roles defined");
        roles = new String[0][2];
      }
      if (m_log.isInfoEnabled()) m_log.info("roles length = " + roles.length);
      sysPrivs = (String[]) ht.get("sys_privs");
      // A missing entry falls back to a copy of the defaults, so the shared DEFAULT_SYSTEM_PRIVS
      // array is never handed out to be changed.
      if (sysPrivs == null)
      {
        sysPrivs = new String[SYS_PRIV_LEN];
        System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivs, 0, SYS_PRIV_LEN);
      }
      String[][] targetPrivs = (String[][]) ht.get("selected_target_privs");
      if (targetPrivs == null)
      {
        targetPrivs = new String[0][columns];
      }
      roleName = PageUtil.getDecodedProperty(p, "roleName");
      PageUtil.getDecodedProperty(p, "updateResult");
      errMsg = (String) ht.get("errMsg");
      if (errMsg == null)
      {
        errMsg = "";
      }
      selectedUserNames = (String[]) ht.get("selected_users");
      if (selectedUserNames == null)
      {
        selectedUserNames = new String[0];
      }

      roleDescription = (String) ht.get("roleDescription");
      if (roleDescription == null)
      {
        roleDescription = "";
      }
      else
      {
        roleDescription = AdminUtil.oracleizeText(roleDescription);
      }

      // errMsg may already hold text cached from an earlier failed attempt. Any non-empty errMsg
      // skips the database call and leads to the failure page.
      if (!AdminUtil.verifyName(roleName))
      {
        errMsg += MessageFormat.format(rb.getString("ERROR_NAME_INVALID"),
            new Object[]
            { roleName });
      }

      if (errMsg == null || errMsg.length() < 1)
      {
        try
        {
          conn = connSrc.getConnection(c.getServletRequest());

          if (conn == null)
          {
            m_log.error("Connection is null");
            errMsg += rb.getString("NULL_CONNECTION");
          }
          else
          {
        	  if (operation.equals("edit"))
              {
                stmt = (OracleCallableStatement) conn
                    .prepareCall("begin mgmt_user.modify_role(?,?,?,?,?); end; ");
              }
              else
              // Create role
              {
                stmt = (OracleCallableStatement) conn
                    .prepareCall("begin mgmt_user.create_role(?,?,?,?,?); end; ");
              }

            // Each checked system-privilege flag becomes one six-field privilege row with no
            // target (NULL_GUID, null name and type). The array index picks the privilege name, so
            // sysPrivs order must match this 0..3 mapping; a "true" flag past index 3 adds a row
            // whose name is null.
            for (int ii = 0; ii < sysPrivs.length; ii++)
            {
              if (sysPrivs[ii] != null && (sysPrivs[ii].equals("true")))
              {
                thisPriv = new Object[6];
                thisPriv[1] = new Integer(0);
                thisPriv[2] = NULL_GUID;
                thisPriv[3] = null;
                thisPriv[4] = null;
                thisPriv[5] = new Integer(0);
                if (ii == 0)
                {
                  thisPriv[0] = "VIEW_ANY_TARGET";
                }
                else if (ii == 1)
                {
                  thisPriv[0] = "CREATE_TARGET";
                }
                else if (ii == 2)
                {
                  thisPriv[0] = "USE_ANY_BEACON";
                }
                else if (ii == 3)
                {
                  thisPriv[0] = "EM_MONITOR";
                }
                
                pv.addElement(thisPriv);
              }
            }
            for (i = 0; i < targetPrivs.length; i++)
            {
              // Columns 0 to 4 of a target row hold target data (0 and 1 go into the row, 2 and 3
              // are logged); privilege flags start at column 5 and every flag cell must be
              // non-null, or equals throws. Columns 5 to 7 map to TARGET_PRIVS, the last two to
              // TARGET_GROUP_PRIVS, and anything in between to userPrivs starting at column 8.
              for (j = 5; j < columns; j++)
              {
                if (targetPrivs[i][j].equals("true"))
                {
                  thisPriv = new Object[6];
                  // The second field marks the grant kind: 1 for a target privilege, 2 for a group
                  // privilege. The sixth field is 1 only for plugin privileges from userPrivs.
                  if (j < 8)
                  {
                    if (m_log.isInfoEnabled())
                      m_log.info("Granting privilege " + TARGET_PRIVS[j - 5]
                          + " on target " + targetPrivs[i][2] + " "
                          + targetPrivs[i][3] + " to " + roleName);
                    thisPriv[0] = TARGET_PRIVS[j - 5];
                    thisPriv[1] = new Integer(1);
                    thisPriv[5] = new Integer(0);
                  }
                  else if (j >= (columns - 2))
                  {
                    if (m_log.isInfoEnabled())
                      m_log.info("Granting privilege "
                          + TARGET_GROUP_PRIVS[j - (columns - 2)]
                          + " on target " + targetPrivs[i][2] + " "
                          + targetPrivs[i][3] + " to " + roleName);
                    thisPriv[0] = TARGET_GROUP_PRIVS[j - (columns - 2)];
                    thisPriv[1] = new Integer(2);
                    thisPriv[5] = new Integer(0);
                  }
                  else
                  // Plugin privs
                  {
                    // With columns 12, column 8 maps to userPrivs[0] and column 9 to userPrivs[1],
                    // while 10 and 11 go to the group privileges. A null entry drops the grant.
                    if (j - 8 <= userPrivs.length)
                    {
                      if (userPrivs[j - 8] != null)
                      {
                        if (m_log.isInfoEnabled())
                          m_log.info("Adding privilege" + userPrivs[j - 8]
                              + " to " + roleName);
                        thisPriv[0] = userPrivs[j - 8];
                        thisPriv[1] = new Integer(1);
                        thisPriv[5] = new Integer(1);
                      }
                      else
                      {
                        continue;
                      }
                    }
                    else
                    {
                      continue;
                    }
                  }
                  thisPriv[2] = NULL_GUID;
                  thisPriv[3] = targetPrivs[i][0];
                  thisPriv[4] = targetPrivs[i][1];

                  pv.addElement(thisPriv);
                }
              }
            }

            rolesOArray = new Object[roles.length];
            for (i = 0; i < rolesOArray.length; i++)
            {
              if (m_log.isInfoEnabled())
                m_log.info("Adding role " + roles[i][0] + " to " + roleName);
              rolesOArray[i] = roles[i][0];
            }
            usersOArray = new Object[selectedUserNames.length];
            for (i = 0; i < usersOArray.length; i++)
            {
              if (m_log.isInfoEnabled())
                m_log.info("Adding user " + selectedUserNames[i] + " to "
                    + roleName);
              usersOArray[i] = selectedUserNames[i];
            }

            // The rows go into a MGMT_USER_PRIVILEGES array in the order they were added, system
            // privileges first, then target rows in table order.
            privsOArray = new Object[pv.size()][6];
            for (i = 0; i < privsOArray.length; i++)
            {
              privsOArray[i] = (Object[]) pv.elementAt(i);
            }
            ArrayDescriptor rolesDesc = ArrayDescriptor.createDescriptor(
                "SMP_EMD_STRING_ARRAY", conn);
            ARRAY rolesArray = new ARRAY(rolesDesc, conn, rolesOArray);
            ArrayDescriptor usersDesc = ArrayDescriptor.createDescriptor(
                "SMP_EMD_STRING_ARRAY", conn);
            ARRAY usersArray = new ARRAY(usersDesc, conn, usersOArray);
            ArrayDescriptor privsDesc = ArrayDescriptor.createDescriptor(
                "MGMT_USER_PRIVILEGES", conn);
            ARRAY privsArray = new ARRAY(privsDesc, conn, privsOArray);

            // The bind order is name, description, roles, privileges, users, and it must match the
            // five placeholders of both create_role and modify_role.
            stmt.clearParameters();
            stmt.setString(1, roleName);
            stmt.setString(2, roleDescription);
            stmt.setARRAY(3, rolesArray);
            stmt.setARRAY(4, privsArray);
            stmt.setARRAY(5, usersArray);
            stmt.execute();

            // Set only after execute returns, so the finally block commits on success and rolls
            // back on any exception.
            finished = true;
          }
        }

        catch (SQLException e)
        {
          m_log.error(e.getMessage());
          String[] pAboveLength = new String[]
          { e.getMessage() };

          errMsg += MessageFormat.format(rb.getString("SQL_ERROR"),
              pAboveLength);

        }
        catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          String[] pAboveLength = new String[]
          { e.getMessage() };

          errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"),
              pAboveLength);
        }
        finally
        {
          // Commit or rollback runs only when a statement was prepared. If the connection was null
          // or prepareCall failed, nothing is ended here. A failure during commit or rollback is
          // added to the error message, so the user sees a failure page.
          if (stmt != null)
          {
            JDBCUtil.close(stmt);

            try
            {
              if (finished == true)
              {
                conn.commit();
              }
              else
              {
                conn.rollback();
              }
            }
            catch (SQLException e)
            {
              m_log.error(e.getMessage());
              String[] pAboveLength = new String[]
              { e.getMessage() };

              errMsg += MessageFormat.format(rb.getString("SQL_ERROR"),
                  pAboveLength);
            }
            catch (Exception e)
            {
              m_log.error(e.getMessage(), e);
              String[] pAboveLength = new String[]
              { e.getMessage() };

              errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"),
                  pAboveLength);
            }
          }

        }
      }

      page = RedirectUtils.getRedirectPage(c, new Page("admin/rep/rolePrivsAdmin"));
      // On success the whole role cache is reset first, and a fresh cached table then gets only
      // the "done" flag, so a later re-entry redirects instead of updating again.
      if (errMsg == null || errMsg.length() <= 0)
      {
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
            c,
            "oracle.sysman.emSDK.svc.cache.CacheManager");
        cacheMgr.resetCachedObject(session, cacheStr);
        page.setProperty("updateResult", "updateSucceeded");
        
        ht = getCachedObject(c);
        ht.put("done", "done");
        setCachedObject(c, ht);

        return new EventResult(page);

      }
      else
      {
        // On failure the user goes back to the role page with the entered values. The roles and
        // targets lists are dropped from the cache and will be loaded again, and errMsg is kept
        // for display there.
        page = new Page("admin/rep/rolePrivsSystem");
        page.setProperty("updateResult", "updateFailed");
        page.setProperty("operation", operation);
        page.setProperty("roleName", roleName);
        page.setProperty("roleDescription", roleDescription);
        if (operation.equals("createLike"))
        {
          String oldRole = (String) ht.get("oldRole");
          page.setProperty("oldRole", oldRole);
        }
        ht.remove("availRole");
        ht.remove("roles");
        ht.remove("availTargets");
        ht.remove("selected_target_privs");
        ht.remove("init");
        ht.put("errMsg", errMsg);
        setCachedObject(c, ht);

        m_log.warn("errMsg=" + errMsg);
      }

    }

    return doNull(c, page, pe);
  }

}
