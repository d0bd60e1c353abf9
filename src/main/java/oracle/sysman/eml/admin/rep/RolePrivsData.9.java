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
import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

// Loads the selected roles and selected users of a role from the database, together with
// their available roles, targets and privileges, and packs them into result vectors.
public class RolePrivsData implements Constants, RepConstants
{
    private static String cacheStr = "role_cache";


    public static Vector getSelectedRoles(BajaContext bajaContext,
                                   String roleName)
    {
        if (m_log.isInfoEnabled())
            m_log.info("Entry roleName=" + roleName);

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ResultSet privs = null;

        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext,  ConnectionService.class.getName());
        String[][] names = null;
        Vector sysPriv = new Vector();
        Vector targetPriv = new Vector();
        Vector usrPriv = new Vector();
        String privName = new String();
        int privType = 0;
        int userDefined = 0;
        String targetName = new String();
        String targetType = new String();
        Vector results = new Vector();
        String errMsg = "";
        ResultSet availRolesRes = null;
        ResultSet selRolesRes = null;
        Vector availRolesVec = new Vector();
        Vector selRolesVec = new Vector();
        boolean found = false;
        Hashtable cacheData = getCachedObject(bajaContext);
  	    String[] newSelRoles = null;
  	    String[] newAvailRoles = null;

       // Get the values from the cache
        String[][] availRoles = (String [][])cacheData.get("availRole");
        if (availRoles == null)
        {
            availRoles = getAvailableRoles(bajaContext, cacheData);
       }

        cacheData = getCachedObject(bajaContext);
        String[][] targetTypes = getTargetTypes( bajaContext, cacheData );
        cacheData = getCachedObject(bajaContext);
        cacheData.put( "targetTypeTable", targetTypes);
        int columns = getColumnSize(bajaContext, cacheData);
        String[] userPrivs = (String[])cacheData.get("userPrivs");
        // userPrivs is dereferenced here before the null check below, so a missing "userPrivs"
        // cache entry throws here rather than reaching that fallback. The row layout is: columns
        // 0..4 for target name, type and three copied fields, then TARGET_PRIVS up to
        // targetPrivEnd, then user privileges up to userPrivEnd, then the last two columns for
        // TARGET_GROUP_PRIVS.
        int targetPrivEnd = columns - (userPrivs.length + 2);
        // Example: with columns = 12 and three user privileges, targetPrivEnd = 7 and userPrivEnd
        // = 10, so 5..6 hold target privileges, 7..9 user privileges and 10..11 group privileges.
        int userPrivEnd = columns - 2;
        int i = 0;
        int j = 0;
        if( m_log.isInfoEnabled() ) m_log.info( "columns="+ columns );
        String oldRole = (String)cacheData.get( "oldRole" );
        if( m_log.isInfoEnabled() ) m_log.info( "oldRole="+ oldRole );
        Collator coll=Collator.getInstance(Locale.getDefault());
        CollationKey nullKey = coll.getCollationKey("");
        
        if (userPrivs == null)
        {
            if (m_log.isInfoEnabled())
                m_log.info("userPrivs is null");
            userPrivs = new String[0];
        }
        else if (m_log.isDebugEnabled())
        {
            for (i = 0; i <  userPrivs.length;i++)
            {
                m_log.debug("userPrivs[" + i + "]=" + userPrivs[i]);
            }
        }

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
        try
        {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            if (conn == null)
            {
                m_log.error("Connection is null");
                errMsg += rb.getString( "NULL_CONNECTION" );
            }
            else {
                stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.GET_ROLES_FOR_ROLE(?, ?, ?); end; ");

                stmt.clearParameters();
                stmt.setString(1, roleName);
                stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.registerOutParameter(3, OracleTypes.CURSOR);
                stmt.execute();
                availRolesRes = stmt.getCursor(2);
                selRolesRes = stmt.getCursor(3);

                while ((availRolesRes != null)&&(availRolesRes.next()))
                {
            	   availRolesVec.addElement(availRolesRes.getString(1));
                }
                while ((selRolesRes != null)&&(selRolesRes.next()))
                {
                    selRolesVec.addElement(selRolesRes.getString(1));
                }
        	   newAvailRoles =  new String[availRolesVec.size()];
        	   availRolesVec.copyInto(newAvailRoles);
        	   newSelRoles  = new String[selRolesVec.size()];
        	   selRolesVec.copyInto(newSelRoles);

        	   // The cached available role list is pruned only when the database now returns fewer
        	   // roles in total than are cached; otherwise the cached list is kept as it is.
        	   if ((newSelRoles.length + newAvailRoles.length) < availRoles.length)
        	   {
        	   	    Vector newAvailVector = new Vector();
        	   	    String temp[] = new String[newSelRoles.length + newAvailRoles.length];
        	   	    System.arraycopy(newSelRoles, 0, temp, 0, newSelRoles.length);
        	   	    System.arraycopy(newAvailRoles, 0, temp, newSelRoles.length, newAvailRoles.length);

        	   	    // start sorting available and selected roles so we do not have to traverse all
        	   	    // names and available roles every time
                    
                    CollationKey[] keys = new CollationKey[temp.length];
                    for (i = 0; i < temp.length; i++){
                        keys[i]=coll.getCollationKey(temp[i]);
                        if(keys[i] ==null)
                        {
                            keys[i]= nullKey;
                        }
                    }
                    // Both lists are sorted with the same collator so the merge walk below can
                    // advance two indexes in one pass instead of nesting loops.
                    SortVector.quickSortItemsByCollKey(keys, temp);
                    
                    if (m_log.isDebugEnabled())
                    {
                        for (i = 0; i < temp.length; i++)
                        {
                            m_log.debug("temp[" + i + "]=" +temp[i]);
                        }
                    }                        
                    CollationKey[] keys1 = new CollationKey[availRoles.length];
                    for (i = 0; i < availRoles.length; i++){
                        keys1[i]=coll.getCollationKey(availRoles[i][0]);
                        if(keys1[i] == null)
                        {
                            keys1[i]= nullKey;
                        }
                    }
                    SortVector.quickSortItemsByCollKey(keys1, availRoles);
                    if (m_log.isDebugEnabled())
                    {
                        for (i = 0; i < availRoles.length; i++)
                        {
                            m_log.debug("availRoles[" + i + "]=" +availRoles[i][0]);
                        }
                    }            		   

                    // Merge walk over two sorted lists: equal names keep the cached row, a cached
                    // name that sorts earlier is dropped unless it is oldRole, and a database name
                    // with no cached row is skipped.
                    for (i = 0, j = 0; i < availRoles.length && j < temp.length;)
                    {
                        int comp;
                        if (m_log.isDebugEnabled())   
                            m_log.debug("comparing "+availRoles[i][0]+" to "+ temp[j]);
            	   	    	comp = coll.compare(availRoles[i][0],temp[j]);
                        if (comp == 0)
                        {
                            newAvailVector.addElement(availRoles[i]);
                            i++;
                            j++;
                        }
                        else if (comp < 0) 
                        {
                            // oldRole is kept in the pruned list even though the database no
                            // longer reports it for this role.
                            if (oldRole != null && oldRole.equals(availRoles[i][0]))
                            {
                                newAvailVector.addElement(availRoles[i]);
                            }
                            i++;
                        }
                        else
                        {
                            j++;
                        }
                    }
                    
                    availRoles = new String[newAvailVector.size()][2];
                    newAvailVector.copyInto( availRoles );
    		
                    // The pruned list is written back and the cache reread, so later steps work on
                    // the stored copy.
                    cacheData.put("availRole", availRoles);
                    setCachedObject(bajaContext, cacheData);
                    cacheData = getCachedObject(bajaContext);
        	   }

                names = new String[newSelRoles.length][2];

                for (i =0; i < newSelRoles.length; i++)
                {
                    names[i][0] = newSelRoles[i];
                    // The second column starts empty and is filled from the matching available
                    // role below; a selected role with no match keeps the empty string.
                    names[i][1] = "";
                }

                CollationKey[] keys = new CollationKey[names.length];
                for (i = 0; i < names.length; i++){
                    keys[i]=coll.getCollationKey(names[i][0]);
                    if(keys[i] ==null)
                    {
                        keys[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys, names);
                
                CollationKey[] keys1 = new CollationKey[availRoles.length];
                for (i = 0; i < availRoles.length; i++){
                    keys1[i]=coll.getCollationKey(availRoles[i][0]);
                    if(keys1[i] == null)
                    {
                        keys1[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys1, availRoles);
                
                // Same sorted merge as above; it only copies the second column of the available
                // role into the matching selected role.
                for (i = 0, j = 0; i < availRoles.length && j < names.length;)
    	        {
                    int comp;
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("comparing available" + availRoles[i][0] + 
                                        " to selected " + names[j][0]);
                    }
                        comp = coll.compare(availRoles[i][0],names[j][0]);
                        if (comp == 0)
                        {
                            names[j][1] = availRoles[i][1];
                            i++;
                            j++;
                        }
                        else if (comp < 0)
                        {
                            i++;
                        }
                        else
                        {
                            j++;
                        }
                }

                if (names == null) {
                    names = new String[0][2];
                }
                results.addElement(names);

                if (stmt != null)
                {
                    JDBCUtil.close(stmt);
                }
                // The previous statement is closed above before the variable is reused, because
                // the finally block closes only the last statement held in stmt.
                stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_role_grants(?, ?, ?); end; ");

                stmt.clearParameters();
                stmt.setString(1, roleName);
                stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.registerOutParameter(3, OracleTypes.CURSOR);
                stmt.execute();
                privs = stmt.getCursor(2);
                while ((privs != null)&&(privs.next()))
                {
                    privName = privs.getString(1);
                    privType = privs.getInt(2);
                    userDefined = privs.getInt(3);
                    targetName = privs.getString(4);
                    targetType = privs.getString(5);
                    found = false;
                    // Rows without a privilege name are skipped entirely, so they never add a
                    // system or target entry.
                    if (privName == null)
                    {
                        if (m_log.isDebugEnabled())
                        {
                            m_log.debug("Found a privilege with no name. privType=" + privType + " targetName=" + 
                                targetName + " targetType=" + targetType);
                        }
                        continue;
                    }
                    // Type 0 is a system privilege; types 1 and 2 are target and target group
                    // privileges and need both a non-empty target name and type. Any other row is
                    // ignored.
                    if (privType == 0 ) // system privilege
                    {
                        sysPriv.addElement( privName);
                    }
                    else if ( (privType == 1 || privType == 2) && 
                        (targetName != null && targetName.length() >= 1 && targetType != null && targetType.length() >= 1) ) // target privilege and target group privilege
                    {
                            // find index of insertion
                        for (i = 0; i < targetPriv.size(); i++)
                        {
                            String[] target = (String[])targetPriv.elementAt(i);
                            if ((targetName + targetType).compareTo(target[0]+target[1]) > 0)
                            {
                                break;
                            }
                            if ((targetName.equals(target[0])) && (targetType.equals(target[1])))
                            {
                                found = true;
                                boolean pfound = false;
                                // A built-in privilege is looked up first in the TARGET_PRIVS
                                // columns and then in the group columns; a user-defined one is
                                // looked up only in the userPrivs columns. A name found nowhere
                                // leaves the row unchanged.
                                if (userDefined == 0)
                                {
                                    for (int k=5, l=0; k<targetPrivEnd; k++,l++)
                                    {
                                        if (RepConstants.TARGET_PRIVS[l].equals(privName))
                                        {
                                             pfound = true;
                                             target[k] = "true";
                                             break;
                                        }
                                    }
                                    if (!pfound)   /* must be a group privilege */
                                    {
                                        for (int k=userPrivEnd, l=0; k<columns; k++,l++)
                                        {
                                            if (RepConstants.TARGET_GROUP_PRIVS[l].equals(privName))
                                            {
                                                pfound = true;
                                                target[k] = "true";
                                                break;
                                            }
                                        }
                                    }
                                }
                                else    /* user defined privilege */
                                {
                                    for (int k=targetPrivEnd, l=0; k<userPrivEnd; k++,l++)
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
                                {
                                    if (pfound)
                                        m_log.debug("added "+targetName+" "+targetType+" "+privName);
                                    else
                                        m_log.debug("did not add "+targetName+" "+targetType+" "+privName);
                                }
                                break;
                            }
                        }

                        // A new row is created only if at least one column matched; otherwise the
                        // privilege is dropped and nothing is inserted. found is reused here as
                        // the match flag, so once one column is set the later loops fill the rest
                        // with "false".
                        if (found == false)
                        {
                            String[] target = new String[columns];
                            found = false;
                            target[0] = targetName;
                            target[1] = targetType;
                            // Every privilege column is set explicitly to "true" or "false", so
                            // the row never holds null in those positions; columns 2..4 stay null
                            // until they are copied from the available targets.
                            for (int k=5, l=0; k<targetPrivEnd; k++,l++)
                            {
                                if ((userDefined == 1) || !RepConstants.TARGET_PRIVS[l].equals(privName))
                                {
                                    target[k] = "false";
                                }
                                else
                                {
                                    found = true;
                                    target[k] = "true";
                                }
                            }
                            for (int k=targetPrivEnd, l=0; k<userPrivEnd; k++,l++)
                            {
                                if ( found || userDefined != 1 || !userPrivs[l].equals(privName))
                                {
                                    target[k] = "false";
                                }
                                else
                                {
                                    found = true;
                                    target[k] = "true";
                                }
                            }
                            for (int k=userPrivEnd, l=0; k<columns; k++,l++)
                            {
                                if ( found || userDefined == 1 || !RepConstants.TARGET_GROUP_PRIVS[l].equals(privName))
                                {
                                    target[k] = "false";
                                }
                                else
                                {
                                    found = true;
                                    target[k] = "true";
                                }
                            }
                            if (found)
                            {
                                if (m_log.isDebugEnabled())
                                    m_log.debug("added "+targetName+" "+targetType+" "+privName);
                                targetPriv.insertElementAt(target, i);
                            }
                            else
                                if (m_log.isDebugEnabled())
                                    m_log.debug("Did not add "+targetName+" "+targetType+" "+privName);
                        }
                    }
                }

                // The defaults are copied into a new array so that setting flags never changes the
                // shared DEFAULT_SYSTEM_PRIVS constant.
                String[] sysPrivArray = new String[RepConstants.SYS_PRIV_LEN];
                System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS,0, sysPrivArray, 0, RepConstants.SYS_PRIV_LEN);

                // Only four system privilege names map to fixed slots 0..3; any other system
                // privilege name is ignored.
                for (i = 0; i < sysPriv.size() ; i++)
                {
                    if ("VIEW_ANY_TARGET".equals((String)sysPriv.elementAt(i)))
                    {
                        sysPrivArray[0] = "true";
                    }
                    else if ("CREATE_TARGET".equals((String)sysPriv.elementAt(i)))
                    {
                        sysPrivArray[1] = "true";
                    }
                    else if ("USE_ANY_BEACON".equals((String)sysPriv.elementAt(i)))
                    {
                        sysPrivArray[2] = "true";
                    }
                    else if ("EM_MONITOR".equals((String)sysPriv.elementAt(i)))
                    {
                        sysPrivArray[3] = "true";
                    }
                }
                results.addElement(sysPrivArray);

                String[][] targetPArray = new String[targetPriv.size()][columns];
                targetPriv.copyInto(targetPArray);

                // Available targets come from the cache when present and are loaded and cached
                // once otherwise; each row is expected to have at least 5 columns.
                String[][] availArray = (String[][])cacheData.get("availTargets");
                if (availArray == null) {
                    Vector availVector = getAvailableTargets(bajaContext, cacheData, cacheStr);
                    cacheData = getCachedObject(bajaContext);
                    availArray = new String[availVector.size()][5];
                    availVector.copyInto(availArray);
                    cacheData.put("availTargets", availArray);
                }
                // Rows built above are re-sorted by name plus type in the collator order so that
                // they can be merged against the available targets.
                keys1 = new CollationKey[targetPArray.length];
                for (i = 0; i < targetPArray.length; i++){
                    keys1[i]=coll.getCollationKey(targetPArray[i][0]+targetPArray[i][1]);
                    if(keys1[i] ==null)
                    {
                        keys1[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys1, targetPArray);
                
                CollationKey[] keys2 = new CollationKey[availArray.length];
                Vector definedTargets = new Vector();

                for (i = 0; i < availArray.length; i++){
                    keys2[i]=coll.getCollationKey(availArray[i][0]+availArray[i][1]);
                    if(keys2[i] ==null)
                    {
                        keys2[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys2, availArray);

                // Only targets that are also available survive. A match copies columns 2..4 from
                // the available row into the privilege row; unmatched privilege rows are dropped.
                for (i = 0, j = 0; i < targetPArray.length && j < availArray.length;)
                {
                    int comp;
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("Comparing "+targetPArray[i][0]+targetPArray[i][1]+
                                        " to " + availArray[j][0] +availArray[j][1] );
                    }
    				comp = coll.compare(targetPArray[i][0]+targetPArray[i][1], availArray[j][0]+availArray[j][1]);
                    if (comp==0)
                    {
                        if (m_log.isDebugEnabled())
                        {
                            m_log.debug( "Found a match" );
                        }
                        targetPArray[i][2] = availArray[j][2];
                        targetPArray[i][3] = availArray[j][3];
                        targetPArray[i][4] = availArray[j][4];
                        definedTargets.addElement(targetPArray[i]);
                        i++;
                        j++;
                    }
                    else if (comp<0)
                    {
                        if (m_log.isDebugEnabled())
                        {
                            m_log.debug( "Did not find " + targetPArray[i][0]+targetPArray[i][1] +
                                     " in current available target array - skipping");
                        }
                        i++;
                    }
                    else
                    {
                        j++;
                    }
                }
                targetPArray = new String [definedTargets.size()][columns];
                definedTargets.copyInto(targetPArray);
            
                // The final order sorts on columns 2 and 3 copied from the available targets, not
                // on target name and type.
                keys1 = new CollationKey[targetPArray.length];
                for (i = 0; i < targetPArray.length; i++)
                {
                    keys1[i]=coll.getCollationKey(targetPArray[i][2]+targetPArray[i][3]);
                    if(keys1[i] ==null)
                    {
                        keys1[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys1, targetPArray);

                if (targetPArray == null ) 
                {
                    targetPArray = new String[0][columns];
                }
                results.addElement(targetPArray);

            }
        } // end try

    	catch (Exception e)
    	{
    		// Any failure is caught and its message appended to errMsg, so callers always get a
    		// vector; the last element is the error text, empty on success.
    		m_log.error(e.getMessage(),e);
    		errMsg += e.getMessage();
    	}
        finally
        {
    	    if (privs != null) {
    	        JDBCUtil.close(privs);
    	    }

            if (stmt != null)
            {
                JDBCUtil.close(stmt, result);
            }

            if (availRolesRes != null) {
            	JDBCUtil.close(availRolesRes);
            }

            if (selRolesRes != null) {
            	JDBCUtil.close(selRolesRes);
            }
        }

      	// On success the vector holds role names, system flags, target rows and then the error
      	// string; on failure it holds only what was added before the error, followed by the error
      	// text.
      	results.addElement(errMsg);
        return results;
    }

    /**
     * Returns a vector of two arrays: available users and then selected users for the role. Both
     * come from the cache when both are present; otherwise both are reloaded from the database.
     */
    public static Vector getSelectedUsers(BajaContext bajaContext,
                                   String roleName) throws Exception
    {
        if (m_log.isInfoEnabled())
            m_log.info("Entry roleName=" + roleName);
        int i = 0;
        int j = 0;
        Hashtable cacheData = getCachedObject(bajaContext);
        String[] users = (String[])cacheData.get("selected_users");
        String[] availUsers = (String[])cacheData.get("availUser");
        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ResultSet availUserRes = null;
        ResultSet selUserRes = null;
        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext,  ConnectionService.class.getName());
        Vector availUserVector = new Vector();
        Vector selUserVector = new Vector();
        Vector userVector = new Vector();
        // Error text is carried over from earlier calls through the cache, so it accumulates
        // across requests until something removes it.
        String errMsg = (String)cacheData.get("errMsg");
        if (errMsg==null)
            errMsg = "";
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
        // A single missing cache entry causes both lists to be fetched again, which keeps them
        // consistent with each other.
        if ((users == null)||(availUsers == null))
        {
            try
            {
                conn = connSrc.getConnection(bajaContext.getServletRequest());
            	if (conn == null)
            	{
                    m_log.error("Connection is null");
                    errMsg += rb.getString( "NULL_CONNECTION" ); 
                }
                else {

                    stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_role_users(?,?,?); end; ");

                    stmt.clearParameters();
                    stmt.setString(1, roleName);
                    stmt.registerOutParameter(2, OracleTypes.CURSOR);
                    stmt.registerOutParameter(3, OracleTypes.CURSOR);
                    stmt.execute();
                    availUserRes = stmt.getCursor(2);
                    selUserRes = stmt.getCursor(3);

                    while ((availUserRes != null)&&(availUserRes.next()))
                    {
                        availUserVector.addElement(availUserRes.getString(1));
                    }
                    while ((selUserRes != null)&&(selUserRes.next()))
                    {
                        selUserVector.addElement(selUserRes.getString(1));
                    }
                    availUsers =  new String[availUserVector.size()];
                    availUserVector.copyInto(availUsers);
                    users  = new String[selUserVector.size()];
                    selUserVector.copyInto(users);
                    if (m_log.isInfoEnabled())
                    {
                        m_log.info("availUsers.length = " + availUsers.length);
                        m_log.info("users.length = " + users.length);
                    }	
                }
            } // end try
            catch (SQLException e)
            {
                // Only SQL errors are caught here; any other exception propagates to the caller
                // after the finally block runs.
                errMsg += MessageFormat.format(rb.getString( "SQL_ERROR" ), e.getMessage());
                m_log.error(errMsg);
            }
            finally
            {
                JDBCUtil.close(availUserRes);
                JDBCUtil.close(selUserRes);  
                if (stmt != null) {
                    JDBCUtil.close(stmt, result);
                }
            }
            // Error text is cached so later calls can show it; the freshly loaded user lists
            // themselves are not written to the cache here.
            if (errMsg != null && errMsg.length()>0)
            {
                cacheData.put("errMsg", errMsg);
                setCachedObject(bajaContext, cacheData);
            }
        }
       	// Null lists, left that way after a failed load, become empty arrays, so callers never
       	// receive null elements.
       	if (availUsers == null)
       	{
       		availUsers = new String[0];
       	}
        if (users == null)
        {
            users = new String[0];
        }
        userVector.addElement(availUsers);
        userVector.addElement(users);
        return userVector;
    }
}
