package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

public class UserData implements Constants, RepConstants 
{

 // *************************** STATIC VARIABLES ****************************
  private static final Category m_log = Category.getInstance(UserData.class);

  private static String cacheStr = "user_cache";

  public static Vector getSelectedRoles(BajaContext bajaContext, String userName)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry userName=" + userName);
    Connection conn = null;
    OracleCallableStatement stmt = null;
    OraclePreparedStatement pstmt = null;
    ResultSet result = null;
    ResultSet privs = null;
    ResultSet roleRes = null;
    ConnectionService connSrc = null;

    connSrc = (ConnectionService) 
      ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    ARRAY nameArray = null;

    Vector rolesVector = new Vector();
    Vector sysPriv = new Vector();
    Vector targetPriv = new Vector();
    Vector rolePriv = new Vector();
    String privName = null;
    int privType = 0;
    String targetName = null;
    String targetType = null;
    int userDefined = 0;
    String email = null;
    Vector results = new Vector();
    ResultSet resultSet = null;
    String errMsg = "";
    Hashtable cacheData = getCachedObject(bajaContext);
    int columns = RolePrivsData.getColumnSize(bajaContext, cacheData);
    String availRoles[][] = (String[][]) cacheData.get("availRole");
    String userPrivs[] = (String[]) cacheData.get("userPrivs");
    // Column layout of each target row: 0 and 1 hold the target name and type, 2 to 4 are copied
    // from the available targets, then come the built-in target privileges, then one column per
    // entry of userPrivs, and the last two columns hold the group privileges. For example, with
    // columns = 20 and 3 user privileges, targetPrivEnd = 15 and userPrivEnd = 18.
    int targetPrivEnd = columns - (userPrivs.length + 2);
    int userPrivEnd = columns - 2;
    Collator coll = Collator.getInstance(Locale.getDefault());
    CollationKey nullKey = coll.getCollationKey("");
    ResourceBundle rb = 
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

    // Load the available roles if they are not cached.
    if (availRoles == null)
    {
      availRoles = RolePrivsData.getAvailableRoles(bajaContext, cacheData, cacheStr);
      // The cache is read again because getAvailableRoles may have stored an "errMsg" entry that
      // the earlier Hashtable does not hold.
      cacheData = getCachedObject(bajaContext);
      String tmpErrMsg = (String) cacheData.get("errMsg");
      if (tmpErrMsg != null)
        errMsg += tmpErrMsg;
    }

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
        // Get the roles for the user.
        stmt = (OracleCallableStatement) 
          conn.prepareCall("begin mgmt_user.GET_USER_ROLES(?, ?); end; ");
        stmt.clearParameters();
        stmt.setString(1, userName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();
        roleRes = stmt.getCursor(2);   
        
        while (roleRes != null && roleRes.next())
        {
          rolesVector.addElement(roleRes.getString(1));
        }
        
        String[][] roleNames = new String[rolesVector.size()][2];
        int i;
        for ( i = 0; i < rolesVector.size(); i++ )
        {
          roleNames[i][0] = (String)rolesVector.elementAt(i);
          if (m_log.isInfoEnabled())
            m_log.info("roleNames=" + roleNames[i][0]);
        }
        
        CollationKey[] keys = new CollationKey[roleNames.length];
        // get the collation keys
        for( i=0; i<roleNames.length; i++) 
        {
          keys[i]=coll.getCollationKey(roleNames[i][0]);
          // A null key is replaced by the key of the empty string, so the sort never sees null.
          if (keys[i] == null)
            keys[i] = nullKey;
        }
        // The user roles are sorted with the same collator as the available roles so that the
        // merge below can walk both lists once.
        SortVector.quickSortItemsByCollKey(keys, roleNames);
        
        // Fill in the second column of each user role from the matching
        // available role; roles not found there keep a null second column.
        CollationKey[] keys1 = new CollationKey[availRoles.length];
        // get the collation keys
        for( i=0; i<availRoles.length; i++) 
        {
          keys1[i]=coll.getCollationKey(availRoles[i][0]);
          if (keys1[i] == null)
            keys1[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys1, availRoles);        
        i=0; int j=0;
        // This is a single-pass merge of two lists sorted by the same collator. On a match both
        // indexes advance. Otherwise the side that sorts lower advances, so a user role with no
        // available match keeps a null second column.
        while ( i<availRoles.length && j<roleNames.length)
        {
          int comp;
          if (m_log.isDebugEnabled())
            m_log.debug("comparing " + availRoles[i][0] + " to " + roleNames[j][0]);           
          if ((comp = coll.compare(availRoles[i][0], roleNames[j][0])) == 0)
          {
            roleNames[j][1] = availRoles[i][1];
            if (m_log.isDebugEnabled())
              m_log.debug("inserted " + roleNames[j][0] + " " + roleNames[j][1]);
            i++;
            j++;
          }
          else if (comp < 0)
            i++;
          else
            j++;
        }

        if (roleNames == null)
          roleNames = new String[0][2];
        // The results Vector has a fixed order: roles, system privileges, target privileges,
        // isSuper, email, and errMsg last. If an exception occurs, only the elements added before
        // it are present, and errMsg is still appended last.
        results.addElement(roleNames);

        JDBCUtil.close(stmt);

        // Get the privs for the user.
        stmt = (OracleCallableStatement) 
          conn.prepareCall("begin mgmt_user.GET_USER_PRIVS(?, -1, 0, ?); end; ");
        stmt.clearParameters();
        stmt.setString(1, userName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();

        privs = stmt.getCursor(2);
        while (privs != null && privs.next())
        {
          privName = privs.getString(1);
          privType = privs.getInt(2);
          userDefined = privs.getInt(3);
          targetName = privs.getString(4);
          targetType = privs.getString(5);
          boolean found = false;
          // Rows with a null or empty privilege name are skipped.
          if (privName == null || privName.length() < 1)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("Found a privilege with no name. privType=" + privType);
            continue;
          }

          // privType 0 is a system privilege. Types 1 and 2 are target privileges and need both a
          // target name and a type. Any other type is ignored.
          if (privType == 0)
          {
            // System Privilege
            sysPriv.addElement(privName);
            continue;
          }
          else if ((privType == 1 || privType == 2) &&
                   targetName != null && targetName.length() >= 1 &&
                   targetType != null && targetType.length() >= 1)
          {
            // Target privilege; targetPriv is kept in descending key order.
            for ( i = 0; i < targetPriv.size(); i++ )
            {
              String[] target = (String[]) targetPriv.elementAt(i);
              // targetPriv is kept in descending order of name+type using String.compareTo. The
              // scan stops at the first smaller entry, so i is left at the position where a new
              // row must be inserted.
              if ((targetName+targetType).compareTo(target[0]+target[1]) > 0)
                break;
              // A row for this target already exists, so only the matching privilege column is set
              // to "true". The built-in columns are checked before the group columns, and only the
              // first match is set.
              if (targetName.equals(target[0]) &&
                  targetType.equals(target[1]))
              {
                found = true;
                boolean pfound = false;
                if (userDefined == 0)
                {
                  // Built-in privileges live in columns 5 to targetPrivEnd, so l = k - 5 indexes
                  // TARGET_PRIVS.
                  for (int k = 5, l = 0; k < targetPrivEnd; k++, l++)
                  {
                    if (TARGET_PRIVS[l].equals(privName))
                    {
                      pfound = true;
                      target[k] = "true";
                      break;
                    }
                  } 
                  if (!pfound)
                  {
                    // Group privileges occupy the last two columns, indexed from userPrivEnd.
                    for (int k = userPrivEnd, l = 0; k < columns; k++, l++)
                    {
                      if (TARGET_GROUP_PRIVS[l].equals(privName))
                      {
                        pfound = true;
                        target[k] = "true";
                        break;
                      }
                    }
                  }
                }
                else
                {
                  // A user-defined privilege (userDefined != 0) is looked up only in the userPrivs
                  // columns.
                  for (int k = targetPrivEnd, l = 0; k < userPrivEnd; k++, l++)
                  {
                    if (userPrivs[l].equals(privName))
                    {
                      pfound = true; 
                      target[k] = "true";
                      break;
                    }
                  } 
                } 
                if (m_log.isDebugEnabled())
                  if (pfound)
                    m_log.debug("added " + targetName + " " + targetType + " " + privName);
                  else
                    m_log.debug("did not add " + targetName + " " + targetType + " " + privName);
                break;
              }
            }
            if (found == false)
            {
              // A new row is created with every privilege column set to "false" and at most one
              // column set to "true". Here found means that the privilege matched a column, and
              // the row is inserted only if it did.
              String[] target = new String[columns];
              found = false;
              target[0] = targetName;
              target[1] = targetType;
              for (int k = 5, l = 0; k < targetPrivEnd; k++, l++)
              {
                if (userDefined != 1 &&
                    TARGET_PRIVS[l].equals(privName))
                {
                  found = true;
                  target[k] = "true";
                }                         
                else
                  target[k] = "false";
              } 
              for (int k = targetPrivEnd, l = 0; k < userPrivEnd; k++, l++)
              {
                // The !found test stops a second column from being set when an earlier section
                // already matched.
                if (!found && userDefined == 1 && userPrivs[l].equals(privName))
                {
                  found = true;
                  target[k] = "true";
                }                         
                else
                  target[k] = "false";
              } 
              for (int k = userPrivEnd, l = 0; k < columns; k++, l++)
              {
                if (!found && userDefined != 1 &&
                    TARGET_GROUP_PRIVS[l].equals(privName))
                {
                  found = true;
                  target[k] = "true";
                }
                else
                  target[k] = "false";
              }
              if (found)
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("added " + targetName + " " + targetType + " " + privName);
                // Inserting at i keeps targetPriv in descending order, because the scan above
                // stopped at the first smaller key.
                targetPriv.insertElementAt(target, i);
              }
              else
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("Did not add " + targetName + " " + targetType + " " + privName);
              }
            }
          }
        }

        // Construct the system privs array.
        String sysPrivArray[] = new String[SYS_PRIV_LEN];
        // The defaults are copied first, and then indexes 0 to 3 are switched to "true" for each
        // granted system privilege. SUPER_USER is reported separately through isSuper.
        System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS, 0, sysPrivArray, 0, SYS_PRIV_LEN);
        String isSuper = "false";
        for ( i = 0; i < sysPriv.size(); i++ )
        {
          if ("VIEW_ANY_TARGET".equals((String)sysPriv.elementAt(i)))
            sysPrivArray[0] = "true";
          else if ("CREATE_TARGET".equals((String)sysPriv.elementAt(i)))
            sysPrivArray[1] = "true";
          else if ("USE_ANY_BEACON".equals((String)sysPriv.elementAt(i)))
            sysPrivArray[2] = "true";
          else if ("EM_MONITOR".equals((String)sysPriv.elementAt(i)))
            sysPrivArray[3] = "true";
          else if ("SUPER_USER".equals((String)sysPriv.elementAt(i)))
            isSuper = "true";
        }
        
        // System privs follow the roles.
        results.addElement(sysPrivArray);

        // Construct the target privs array.
        String targetPArray[][] = new String[targetPriv.size()][columns];
        targetPriv.copyInto(targetPArray);
        String availArray[][] = (String[][])cacheData.get("availTargets");
        // Load the available targets if they are not cached; they are used
        // below to filter the returned target privs list.
        if (availArray == null)
        {
          Vector availVector = RolePrivsData.getAvailableTargets(bajaContext, 
                                                                 cacheData, cacheStr);
          // The cache is re-read after loading so that availTargets is stored in the current
          // session Hashtable.
          cacheData = getCachedObject(bajaContext);
          // Each available target row has 5 columns. Columns 0 and 1 form the name+type key, and 2
          // to 4 are copied into the matching privilege rows.
          availArray = new String[availVector.size()][5];
          availVector.copyInto(availArray);
          cacheData.put("availTargets", availArray);
        }

        // Remove any possible stale targets returned in target priv list.
        keys1 = new CollationKey[targetPArray.length];
        for( i=0; i<targetPArray.length; i++) 
        {
          keys1[i]=coll.getCollationKey(targetPArray[i][0]+targetPArray[i][1]);
          if (keys1[i] == null)
            keys1[i] = nullKey;
        }
        // Both lists are sorted by name+type with the collator before the merge below.
        SortVector.quickSortItemsByCollKey(keys1, targetPArray);        
        CollationKey[] keys2 = new CollationKey[availArray.length];
        Vector definedTargets = new Vector();
        // get the collation keys
        for( i=0; i<availArray.length; i++) 
        {
          keys2[i]=coll.getCollationKey(availArray[i][0]+availArray[i][1]);
          if (keys2[i] == null)
            keys2[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys2, availArray);        
        i=0; j=0;
        // Only target rows that also appear in the available targets are kept, and they receive
        // columns 2 to 4 from the match. Rows that sort lower than the current available target
        // are dropped as stale.
        while ( i<targetPArray.length && j<availArray.length)
        {
          if (m_log.isDebugEnabled())
            m_log.debug("Comparing " + targetPArray[i][0] + targetPArray[i][1] + " to " +
                        availArray[j][0] + availArray[j][1]);           
          int comp;
          if ((comp = coll.compare(targetPArray[i][0]+targetPArray[i][1], 
                                   availArray[j][0]+availArray[j][1])) == 0)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("Found a match");
            targetPArray[i][2] = availArray[j][2];
            targetPArray[i][3] = availArray[j][3];
            targetPArray[i][4] = availArray[j][4];
            definedTargets.addElement(targetPArray[i]);
            i++;
            j++;
          }
          else if (comp < 0)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("Did not find " + targetPArray[i][0] + targetPArray[i][1] + 
                          " in current available target array - skipping");    
            i++;
          }
          else
            j++;
        }
        targetPArray = new String[definedTargets.size()][columns];
        definedTargets.copyInto(targetPArray);
        // Sort on columns 2 and 3.
        keys1 = new CollationKey[targetPArray.length];
        for( i=0; i<targetPArray.length; i++) 
        {
          // The final order is by columns 2 and 3, which come from the available targets.
          keys1[i]=coll.getCollationKey(targetPArray[i][2]+targetPArray[i][3]);
          if (keys1[i] == null)
            keys1[i] = nullKey;
        }
        SortVector.quickSortItemsByCollKey(keys1, targetPArray);        
        if (targetPArray == null)
          targetPArray = new String[0][columns];
        results.addElement(targetPArray);

        // Add the isSuper field.
        results.addElement(isSuper);

        JDBCUtil.close(stmt);

        // Get email info.
        pstmt = (OraclePreparedStatement) conn.prepareStatement
          ("select email_address from " +
           "MGMT_NOTIFY_DEVICES " +
           " WHERE profile_name = ? and type IN (1, 5) ");
        pstmt.clearParameters();
        pstmt.setString(1, userName);
        resultSet = pstmt.executeQuery();
        
        // Several addresses are joined with ", "; when none are found the result is the empty
        // string.
        if (resultSet != null)
        {
          boolean first = true;
          while (resultSet.next())
          {
            if (first)
            {
              first = false;
              email = resultSet.getString(1);
            }
            else
            {
              email += ", ";
              email += resultSet.getString(1);
            }
          }
        }
        if (email == null)
          email = "";
        results.addElement(email);
       
        if (m_log.isInfoEnabled())
          m_log.info("isSuper=" + isSuper + " email=" + email);
      }
    }    
    catch (SQLException e) 
    {
      m_log.error(e.getMessage());
      // The error text is added to errMsg rather than thrown, so callers always receive a Vector
      // whose last element is the error text.
      errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage());
    }
    catch (Exception e) 
    {
      m_log.error(e.getMessage(), e);
      errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), e.getMessage());
    } 
    finally 
    {
      // These resources are closed whether or not an error occurred. stmt is reassigned above, and
      // the first statement is closed explicitly before that reassignment.
      JDBCUtil.close(privs);
      JDBCUtil.close(roleRes);
      JDBCUtil.close(resultSet);
      JDBCUtil.close(stmt);
      if (pstmt != null) JDBCUtil.close(pstmt, result);
    }

    if (m_log.isInfoEnabled())
      m_log.info("errMsg=" + errMsg);
    results.addElement(errMsg);
    return results;
  }

  /**
   * Retrieves the cached object.
   *
   */
   private static Hashtable getCachedObject(RenderingContext context)
   {
     // Resolves the BajaContext from the rendering context and delegates to the BajaContext
     // overload.
     BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
     return getCachedObject(bajaContext);
   }

  private static Hashtable getCachedObject(BajaContext context)
   {
    CacheManager cacheMgr =
        (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
	HttpSession session = context.getServletRequest().getSession();
    // The cache lives in the HTTP session under cacheStr. When nothing is cached, a new empty
    // Hashtable is returned without being stored, so entries put into it are lost unless it is
    // stored by other code.
    Hashtable cacheData = (Hashtable) cacheMgr.getCachedObject(session, cacheStr);						
    if (cacheData == null)
    {
      cacheData = new Hashtable();
    }
    return cacheData;
  }

   /**
    * Stores the given Hashtable as the cached object.
    *
    */
  private static void setCachedObject(RenderingContext context, Hashtable cachedData)
   {
     BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

     setCachedObject(bajaContext, cachedData);
   }
}
