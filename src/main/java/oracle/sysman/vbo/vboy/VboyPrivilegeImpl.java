/*
 * Keeps the grantee lists of one database privilege, split into users and roles, and turns edits
 * to them into REVOKE and GRANT statements. initFromDataSource loads the granted names and the
 * database's role names into the current attribute set, and saveSelectiveState copies that set
 * into the original one. Callers then edit the current set through the grant, revoke and
 * update-options methods, each of which checks the matching init bit and marks the object
 * modified. doSQL diffs the original set against the current one, builds one revoke statement and
 * up to two grant statements, and either runs them, recording the touched grantees, or stores
 * their text for display.
 */
package oracle.sysman.vbo.vboy;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Abstract base class for database privileges granted to users and roles.
 */
public abstract class VboyPrivilegeImpl extends VboDBObjectImpl implements
    VboyPrivilegeOperations
{
  /**
   * Working set that the grant, revoke and update-options methods edit; doSQL reads it as the
   * target state.
   */
  protected VboyPrivilegeAttributes m_currentAttr = null;
  /**
   * Snapshot taken by saveSelectiveState; doSQL treats it as what the database holds and diffs it
   * against the current set.
   */
  protected VboyPrivilegeAttributes m_origianlAttr = null;
  /**
   * Filled by the first getAllUsersInDB call and returned as-is until cleared; null means not yet
   * loaded.
   */
  private String[] m_userlist = null; //cached user list in db.
  /**
   * Filled by the first getAllRolesInDB call; initGrantees reads it to tell roles from users, and
   * null forces a new query.
   */
  private String[] m_rolelist = null; //cached role list in db.
  /**
   * Holds one entry per grantee touched by the last doSQL run in EXECUTE mode; cleared at the
   * start of every doSQL call.
   */
  private Vector changedGranteeList = new Vector();

  /**
   * constructor.
   */
  public VboyPrivilegeImpl()
  {
    // Both sets exist from construction, so the getters never return null even before any data is
    // loaded.
    m_currentAttr = new VboyPrivilegeAttributes();
    m_origianlAttr = new VboyPrivilegeAttributes();
  }

  /**
   * get current attribute set.
   */
  protected VboAttributesObject getCurrent()
  {
    return m_currentAttr;
  }
    
  /**
   * get original attribute set.
   */
  protected VboAttributesObject getOriginal()
  {
    return m_origianlAttr;    
  }

  /**
   * set current attribute set.
   */
  protected void setCurrent( VboAttributesObject value)
  {
    // Any value that is not a VboyPrivilegeAttributes fails here with a ClassCastException.
    m_currentAttr = (VboyPrivilegeAttributes) value;
  }
    
  /**
   * set original attribute set.
   */
  protected void setOriginal( VboAttributesObject value)
  {
    m_origianlAttr = (VboyPrivilegeAttributes) value;    
  }

  /**
   * init from the data source.
   */
  protected void initFromDataSource(
    int whatToInit
    ) throws VboInitFailureException
  {
    // Either bit triggers a reload of both lists and marks both as initialized, since users and
    // roles come from the same grantee query.
    if (((whatToInit & VboyPrivilege.USERS_INIT) > 0) ||
        ((whatToInit & VboyPrivilege.ROLES_INIT) > 0))
    {
      // The caches are dropped first so getAllRolesInDB, called by initGrantees, queries the
      // database again instead of reusing stale names.
      clearCachedUserList();
      clearCachedRoleList();
      initGrantees();
      setInit(VboyPrivilege.USERS_INIT);
      setInit(VboyPrivilege.ROLES_INIT);
    }
  }

  /**
   * get all granted users/roles
   */
  protected abstract VboyGranteeItemList getAllGranteesList()
    throws VboInitFailureException;
    
  /**
   * Builds a list of every role name in the database, then splits the grantees of this privilege
   * with it. The first diff compares the grantees against the role names and fills usersList; the
   * second compares them against that fresh usersList and fills rolesList, so usersList must be
   * filled first. Both lists are emptied beforehand so only this load's result remains.
   */
  private void initGrantees()
    throws VboInitFailureException
  {
    String[] allRolesInDB = getAllRolesInDB();
        
    VboyGranteeItemList rolelist = new VboyGranteeItemList();
    VboyGranteeItem gi = null;
    for (int i = 0; i < allRolesInDB.length; i++)
    {
      // Null role names from the cache are skipped; getAllRolesInDB already drops null column
      // values, so this only matters if the array is filled some other way.
      if (allRolesInDB[i] != null)
      {
        gi = new VboyGranteeItem();
        gi.name = allRolesInDB[i];
        rolelist.insertElement(gi);
      }
    }
    VboyGranteeItemList alllist = getAllGranteesList();
    VboyPrivilegeAttributes current = (VboyPrivilegeAttributes) getCurrent();
    current.usersList.removeAllElements();
    current.rolesList.removeAllElements();
    alllist.diff(rolelist, current.usersList);
    alllist.diff(current.usersList, current.rolesList);
  }

  /**
   *  Save the selective part of the state. overrides VboDBObjectImpl::saveSelectiveState
   *  @param  whatToSet   Bits stating what part of the information to set
   */
  protected void saveSelectiveState( int whatToSet)
  {
    // The base class saves its own part first; the grantee lists are copied only when a users or
    // roles bit is set.
    super.saveSelectiveState(whatToSet);
    VboyPrivilegeAttributes current = (VboyPrivilegeAttributes) getCurrent();
    VboyPrivilegeAttributes original = 
      (VboyPrivilegeAttributes) getOriginal();

    if (((whatToSet & VboyPrivilege.USERS_INIT) > 0)
        ||
        ((whatToSet & VboyPrivilege.ROLES_INIT) > 0))
    {
      original.usersList.removeAllElements();
      // Each item is copied rather than shared, because updateOptionsOfUser and
      // updateOptionsOfRole change isAdmin and isDefault on the current items in place; a shared
      // item would change the snapshot too, and doSQL would then see no difference.
      for (Enumeration e = current.usersList.elements() ; 
        e.hasMoreElements() ;) 
      {
        VboyGranteeItem gi = (VboyGranteeItem)e.nextElement();
        VboyGranteeItem one = 
          new VboyGranteeItem(gi.name, gi.isAdmin, gi.isDefault);
        original.usersList.insertElement(one);
      }
      original.rolesList.removeAllElements();
      for (Enumeration e = current.rolesList.elements() ; 
        e.hasMoreElements() ;) 
      {
        VboyGranteeItem gi = (VboyGranteeItem)e.nextElement();
        VboyGranteeItem one = 
          new VboyGranteeItem(gi.name, gi.isAdmin, gi.isDefault);
        original.rolesList.insertElement(one);
      }
    }
  }

  /**
   * Execute the staged SQL.
   * @param mode     Whether to just show the SQL or actually execute it
   */
  protected void doSQL(
    short mode
    ) throws VdbSQLException,
             VdbLostConnectionException,
             VboInsufficientInitException
  {
    // Fails only when neither bit is set; the exception always names USERS_INIT, even if it is the
    // roles list that is missing.
    if ((!isInitialized(VboyPrivilege.USERS_INIT)) && (!isInitialized(VboyPrivilege.ROLES_INIT)))
    {
      throw new VboInsufficientInitException(VboyPrivilege.USERS_INIT);
    }
    // Cleared on every call, so after a SHOW_SQL call getChangedGranteeList returns an empty
    // array.
    changedGranteeList.removeAllElements();
    //user list
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
    VboyPrivilegeAttributes original = 
      (VboyPrivilegeAttributes) getOriginal();
    VboyGranteeItemList userdblist = original.usersList;
    VboyGranteeItemList userlist = current.usersList;
    //role list
    VboyGranteeItemList roledblist = original.rolesList;
    VboyGranteeItemList rolelist = current.rolesList;
    //new lists for sql.
    VboyGranteeItemList userGrant, roleGrant;
    VboyGranteeItemList userRevoke, roleRevoke;
    userGrant = new VboyGranteeItemList();
    roleGrant = new VboyGranteeItemList();
    userRevoke = new VboyGranteeItemList();
    roleRevoke = new VboyGranteeItemList();
      
    //diff user privileges between current db object and original db object.
    VxxSortedList.diff(userdblist, userlist, userRevoke, userGrant, userRevoke,
      userGrant, VboyGranteeItemList.ADMIN_MASK);

    //diff role privileges between current db object and original db object.
    VxxSortedList.diff(roledblist, rolelist, roleRevoke, roleGrant, roleRevoke,
      roleGrant, VboyGranteeItemList.ADMIN_MASK);

    // Revokes are built, or run, before grants, so a grantee that ends up in both lists is left
    // holding the new grant.
    String[] revokesqls = 
      revokeFromUsersAndRoles (userRevoke, roleRevoke, mode);

    String[] grantsqls = grantToUsersAndRoles (userGrant, roleGrant, mode);

    // The changed list is filled only after both statements have run without throwing. Its order
    // is revoked roles, granted roles, revoked users, granted users; a name in both a revoke and a
    // grant list appears twice.
    if (mode == EXECUTE)
    {
      //add all role to the revoked role list.
      int len = roleRevoke.size();
      for (int i = 0; i < len; i++)
      {
        VboyGranteeItem gi = (VboyGranteeItem) roleRevoke.elementAt (i);
        VboyChangedGranteeItem ogi = new VboyChangedGranteeItem ();
        ogi.type = "oracle_sysman_role";
        ogi.name = gi.name;
        changedGranteeList.addElement(ogi);
      }
      //add all role to the granted role list.
      len = roleGrant.size();
      for (int i = 0; i < len; i++)
      {
        VboyGranteeItem gi = (VboyGranteeItem) roleGrant.elementAt (i);
        VboyChangedGranteeItem ogi = new VboyChangedGranteeItem ();
        ogi.type = "oracle_sysman_role";
        ogi.name = gi.name;
        changedGranteeList.addElement(ogi);
      }
      //add all user to the revoked user list.
      len = userRevoke.size();
      for (int i = 0; i < len; i++)
      {
        VboyGranteeItem gi = (VboyGranteeItem) userRevoke.elementAt (i);
        VboyChangedGranteeItem ogi = new VboyChangedGranteeItem ();
        ogi.type = "oracle_sysman_user";
        ogi.name = gi.name;
        changedGranteeList.addElement(ogi);
      }
      //add all user to the granted user list.
      len = userGrant.size();
      for (int i = 0; i < len; i++)
      {
        VboyGranteeItem gi = 
          (VboyGranteeItem) userGrant.elementAt (i);
        VboyChangedGranteeItem ogi = 
          new VboyChangedGranteeItem ();
        ogi.type = "oracle_sysman_user";
        ogi.name = gi.name;
        changedGranteeList.addElement(ogi);
      }
    }

    //merge all sql texts into one String.
    String merged = "";
    String[] sqls = null;
    // Joins revoke texts first, then grant texts, with ";\n" between them and null arrays skipped.
    // For example, revoke {"R1"} and grant {"G1","G2"} give "R1;\nG1;\nG2". In EXECUTE mode both
    // methods return null, so merged stays empty.
    for (int j = 0; j < 2; j++)
    {
      if (j == 0)
        sqls = revokesqls;
      else
        sqls = grantsqls;
      for (int i = 0; (sqls != null) && (i < sqls.length); i++)
      {
        if (merged.equals(""))
          merged = sqls[i];
        else
          merged = merged + ";\n" + sqls[i];
      } //for    
    } //for

    //set VboStage gor target's view.
    if (mode == EXECUTE)
      setModified(false);
    else if (mode == SHOW_SQL)
      this.setSQLText(merged);
    else
      this.setDefinitionText(merged);
  }

  /**
   * whether needs quote for db object name.
   */
  protected boolean needQuotedInSQL(){return false;}

  /**
   * get the "WITH OPTION" text in sql.
   */
  protected String getWithOptionText() { return " WITH ADMIN OPTION"; }

  /**
   * revoke from users and roles.
   */
  protected String[] revokeFromUsersAndRoles (
    VboyGranteeItemList userlist,
    VboyGranteeItemList rolelist,
    short mode
    ) throws VdbSQLException, VdbLostConnectionException
  {
    String[] returnSQLs = null;
    String sql = null;
    String titem = null;
    String grantees = null;
    String fullname = null;

    if (needQuotedInSQL())
    {
      fullname = "\"" + doubleQuotes(getName()) + "\"";
    }
    else
    {
      fullname = getName();
    }
    //user list string
    for (int j = 0; j < 2; j++)
    {
      VboyGranteeItemList alist = null;
      if (j == 0 )
        alist = userlist;
      else
        alist = rolelist;
      if (alist != null)
      {
        int num = alist.size();
        VboyGranteeItem grantee = null;
        //add users to grant list string.
        for (int i = 0; i < num; i++)
        {
          grantee = (VboyGranteeItem) alist.elementAt(i);
          titem = quoteGranteeName(grantee.name);
          if (grantees == null)
            grantees = titem;
          else
            grantees = grantees + ", " + titem;
        }
      }
    }
    VdbParamList list = new VdbParamList();
    if (mode == EXECUTE)
    {
      //execute sql.
      if (grantees != null)
      {
        list.clearParameters();
        list.addItem(fullname);
        list.addItem(grantees);
        this.executeDDL (
          VboyPrivilegeSQLList.sqlList.getSQLItem("RevokePrivilege"),
                          list);
      }
    } //if
    else
    {
      //merge several sql into one String array.
      if (grantees != null)
      {
        returnSQLs = new String [1];
        list.clearParameters();
        list.addItem(fullname);
        list.addItem(grantees);
        sql = doShowSQLText(
          VboyPrivilegeSQLList.sqlList.getSQLItem("RevokePrivilege"),
                            list);
        returnSQLs[0] = sql;
      } //if
    } //if
    return returnSQLs;
  } //revokeFromUsersAndRoles

  /**
   * grant to users and roles.
   */
  protected String[] grantToUsersAndRoles (
    VboyGranteeItemList userlist,
    VboyGranteeItemList rolelist,
    short mode
    ) throws VdbSQLException, VdbLostConnectionException
  {
    String[] returnSQLs = null;
    String sql = null;
    String titem = null;
    String admingrantees = null;
    String granteees = null;
    String fullname = null;

    if (needQuotedInSQL())
    {
      fullname = "\"" + doubleQuotes(getName()) + "\"";
    }
    else
    {
      fullname = getName();
    }
    //all grant list string.
    for (int j = 0; j < 2; j++)
    {
      VboyGranteeItemList alist = null;
      if (j == 0 )
        alist = userlist;
      else
        alist = rolelist;
      if (alist != null)
      {
        int num = alist.size();
        VboyGranteeItem grantee = null;
        //add users to grant list string.
        for (int i = 0; i < num; i++)
        {
          grantee = (VboyGranteeItem) alist.elementAt(i);
          titem = quoteGranteeName(grantee.name);
          if (grantee.isAdmin)
          {
            if (admingrantees == null)
              admingrantees = titem;
            else
              admingrantees = admingrantees + ", " + titem;
          }
          else
          {
            if (granteees == null)
              granteees = titem;
            else
              granteees = granteees + ", " + titem;
          }
        }
      }
    }
    VdbParamList list = new VdbParamList();
    if (mode == EXECUTE)
    {
      //execute sql.
      if (admingrantees != null)
      {
        list.clearParameters();
        list.addItem(fullname);
        list.addItem(admingrantees + getWithOptionText());
        this.executeDDL (
          VboyPrivilegeSQLList.sqlList.getSQLItem("GrantPrivilege"),
                          list);
      }
      if (granteees != null)
      {
        list.clearParameters();
        list.addItem(fullname);
        list.addItem(granteees);
        this.executeDDL (
          VboyPrivilegeSQLList.sqlList.getSQLItem("GrantPrivilege"),
                          list);
      }
    } //if
    else
    {
      //merge several sql into one String array.
      int len = 0;
      // The array is sized to the number of non-empty lists, so with no grantees a zero-length
      // array is returned rather than null.
      if (admingrantees != null) len++;
      if (granteees != null) len++;
      returnSQLs = new String [len];
      if (admingrantees != null)
      {
        list.clearParameters();
        list.addItem(fullname);
        list.addItem(admingrantees + getWithOptionText());
        sql = doShowSQLText(
          VboyPrivilegeSQLList.sqlList.getSQLItem("GrantPrivilege"),
                            list);
        // The admin statement always goes first and the plain one last (index len-1). With only
        // plain grantees len is 1, so it lands at index 0.
        returnSQLs[0] = sql;
      }
      if (granteees != null)
      {
        list.clearParameters();
        list.addItem(fullname);
        list.addItem(granteees);
        sql = doShowSQLText(
          VboyPrivilegeSQLList.sqlList.getSQLItem("GrantPrivilege"),
                            list);
        returnSQLs[len-1] = sql;
      }              
    } //else
    return returnSQLs;
  } //grantToUsersAndRoles

  /**
   * quote a grantee name as an identifier, accepting names that are
   * already enclosed in double quotes.
   */
  private static String quoteGranteeName(String name)
  {
    String body = name;
    if (body.startsWith("\""))
      body = body.substring(1);
    if (body.endsWith("\""))
      body = body.substring(0, body.length() - 1);
    return "\"" + doubleQuotes(body) + "\"";
  }

  /**
   * double every double quote inside an identifier.
   */
  private static String doubleQuotes(String name)
  {
    // Null, or a name with no quote, is returned as the same object. Otherwise each " becomes "",
    // so a"b becomes a""b.
    if (name == null || name.indexOf('"') < 0)
      return name;
    StringBuffer sb = new StringBuffer(name.length() + 8);
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (c == '"')
        sb.append('"');
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * validate the current attribute set.
   */
  protected void validate() throws VboValidateException
  {
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
  }

  /**
   * Remove from data source.
   */
  public void removeFromDataSource() 
    throws VboDataSourceUpdateException
  {
    // Always throws with message 5523; a privilege cannot be removed from the data source through
    // this object.
    throw new VboDataSourceUpdateException (0, 
      vboMsgBundle.getMessage("5523", true), new String[0]);
  }

  /**
   * Clear the user list cache.
   */
  private void clearCachedUserList()
  {
    m_userlist = null;
  }

  /**
   * Clear the role list cache.
   */
  private void clearCachedRoleList()
  {
    m_rolelist = null;
  }

  /**
   * get all users in database.
   */
  public String[]
    getAllUsersInDB()
    throws VboInitFailureException
  {
    // Queries only while the cache is null. Non-null first-column values are kept in row order,
    // and an empty result caches a zero-length array, so no further query runs. Later calls return
    // the same array object until clearCachedUserList runs.
    VdbStatement stmt = null;

    if (m_userlist == null)
      try
      {
        //get user list.
        VdbParamList list = new VdbParamList();
        stmt = this.createStatement(
          VboyPrivilegeSQLList.sqlList.getSQLItem("GetAllUsersInDB"), list);

        VdbResultSet rset = this.executeQuery(stmt);

        Vector userNames = new Vector();
        String username = null;
        while (rset.next())
        {
          username = rset.getString(1);
          if (username != null)
            userNames.addElement(username);
        } //while (rset.next())

        //transfer the Vector to String[]
        m_userlist = new String[userNames.size()];
        userNames.copyInto((String[]) m_userlist);
      }
      catch (VdbLostConnectionException lce)
      {
        VxxtTRACE.out("VboyPrivilegeImpl.java: getAllUsersInDB(): " +
          "VdbLostConnectionException: " + lce.reason);
        VxxtTRACE.stackTrace();
        // Both database failures become VboInitFailureException with message 1508 plus the
        // driver's reason. The cache stays null, so the next call retries the query.
        throw new VboInitFailureException(lce.oracleError, 
          vboMsgBundle.getMessage("1508", true) + lce.reason, 
          new String[0]);
      }
      catch (VdbSQLException se)
      {
        VxxtTRACE.out("VboyPrivilegeImpl.java: getAllUsersInDB(): " + 
          "VdbSQLException: " + se.reason);
        VxxtTRACE.stackTrace();
        throw new
          VboInitFailureException (se.oracleError,
          vboMsgBundle.getMessage("1508", true) + se.reason, new String[0]);
      }
      finally
      {
        // The statement is closed whether the query succeeded or failed; failures while closing
        // are only traced and never replace the result or the original exception.
        if (stmt != null)
        {
          //close the Statement.
          try
          {
            stmt.close();
          }
          catch (VdbLostConnectionException lce)
          {
            VxxtTRACE.out(lce);
            VxxtTRACE.stackTrace();
          }
          catch (VdbSQLException se)
          {
            VxxtTRACE.out(se);
            VxxtTRACE.stackTrace();
          }
        }
      }
    return m_userlist;
  }

  /**
   * get all roles in database.
   */
  public String[]
    getAllRolesInDB()
    throws VboInitFailureException
  {
    // Works like getAllUsersInDB but runs "GetAllRolesInDB" and fills the role cache, which
    // initGrantees uses to separate roles from users.
    VdbStatement stmt = null;

    if (m_rolelist == null)
      try
      {
        //get role list.
        VdbParamList list = new VdbParamList();
        stmt = this.createStatement(
          VboyPrivilegeSQLList.sqlList.getSQLItem("GetAllRolesInDB"), list);

        VdbResultSet rset = this.executeQuery(stmt);

        Vector roleNames = new Vector();
        String rolename = null;
        while (rset.next())
        {
          rolename = rset.getString(1);
          if (rolename != null)
            roleNames.addElement(rolename);
        } //while (rset.next())

        //transfer the Vector to String[]
        m_rolelist = new String[roleNames.size()];
        roleNames.copyInto((String[]) m_rolelist);
      }
      catch (VdbLostConnectionException lce)
      {
        VxxtTRACE.out("VboyPrivilegeImpl.java: getAllRolesInDB(): " +
          "VdbLostConnectionException: " + lce.reason);
        VxxtTRACE.stackTrace();
        throw new VboInitFailureException(lce.oracleError, 
          vboMsgBundle.getMessage("1508", true) + lce.reason, 
          new String[0]);
      }
      catch (VdbSQLException se)
      {
        VxxtTRACE.out("VboyPrivilegeImpl.java: getAllRolesInDB(): " + 
          "VdbSQLException: " + se.reason);
        VxxtTRACE.stackTrace();
        throw new
          VboInitFailureException (se.oracleError,
          vboMsgBundle.getMessage("1508", true) + se.reason, new String[0]);
      }
      finally
      {
        if (stmt != null)
        {
          //close the Statement.
          try
          {
            stmt.close();
          }
          catch (VdbLostConnectionException lce)
          {
            VxxtTRACE.out(lce);
            VxxtTRACE.stackTrace();
          }
          catch (VdbSQLException se)
          {
            VxxtTRACE.out(se);
            VxxtTRACE.stackTrace();
          }
        }
      }
    return m_rolelist;
  }

  /**
   * get all users granted with this privilege.
   */
  public VboyGranteeItem[] getAllUsersGranted()
    throws VboInsufficientInitException
  {
    // Throws VboInsufficientInitException until the users bit is set by initFromDataSource; the
    // returned array is a new one in list order, so resizing it does not touch the list.
    checkInit(VboyPrivilege.USERS_INIT);
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
    VboyGranteeItem[] userlist = 
      new VboyGranteeItem[current.usersList.size()];
    current.usersList.copyInto(userlist);
    return userlist;
  }

  /**
   * get all roles granted with this privilege.
   */
  public VboyGranteeItem[] getAllRolesGranted()
    throws VboInsufficientInitException
  {
    checkInit(VboyPrivilege.ROLES_INIT);
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
    VboyGranteeItem[] rolelist = new VboyGranteeItem[current.rolesList.size()];
    current.rolesList.copyInto(rolelist);
    return rolelist;
  }

  /**
   * grant privilex to an user.
   */
  public void grantToUser(VboyGranteeItem user)
    throws VboInsufficientInitException,
           VboyUnnecessaryException
  {
    // Looks the grantee up by name only, so a second grant with the same name but different
    // options is refused with message 5524, which names the grantee and this privilege. To change
    // options, use updateOptionsOfUser.
    checkInit(VboyPrivilege.USERS_INIT);
    VboyGranteeItem found = null;
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
    found = (VboyGranteeItem) current.usersList.findByName(user.name);
    //if the user is not already exist, add it.
    if (found == null)
    {
      //the user is not in usersList of VboStage. add it.
      current.usersList.insertElement (user);
      setModified(true);
    }
    else
    {
      Object[] oa = new Object[2];
      oa[0] = (Object) user.name;
      oa[1] = (Object) getName();
      //the user is already in usersList.
      throw new VboyUnnecessaryException(vboMsgBundle.getMessage("5524", true, oa));
    }
  }

  /**
   * grant privilege to a role.
   */
  public void grantToRole(VboyGranteeItem role)
    throws VboInsufficientInitException,
           VboyUnnecessaryException
  {
    checkInit(VboyPrivilege.ROLES_INIT);
    VboyGranteeItem found;
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
    // Same rule as grantToUser for roles: a role name already in the list raises message 5525, and
    // a new one is inserted and marks the object modified.
    found = (VboyGranteeItem) current.rolesList.findByName(role.name);
    //if the role is not already exist, grant this privilege.
    if (found == null)
    {
      current.rolesList.insertElement (role);
      setModified(true);
    }
    else
    {
      Object[] oa = new Object[2];
      oa[0] = (Object) role.name;
      oa[1] = (Object) getName();
      //the role is already in rolesList.
      throw new VboyUnnecessaryException(vboMsgBundle.getMessage("5525", true, oa));
    }
  }

  /**
   * update privilege options of an existing user.
   */
  public void updateOptionsOfUser(VboyGranteeItem user)
    throws VboInsufficientInitException,
           VboyUnnecessaryException
  {
    checkInit(VboyPrivilege.USERS_INIT);
    VboyGranteeItem found = null;
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
    // Copies isAdmin and isDefault onto the item already in the list, changing it in place; a name
    // not in the list raises message 5526 instead of adding it.
    found = (VboyGranteeItem) current.usersList.findByName(user.name);
    //if the user is already exist, update this privilege.
    if (found != null)
    {
      found.isAdmin = user.isAdmin;
      found.isDefault = user.isDefault;
      setModified(true);
    }
    else
    {
      Object[] oa = new Object[2];
      oa[0] = (Object) user.name;
      oa[1] = (Object) getName();
      //the user is not in usersList of VboStage.
      throw new VboyUnnecessaryException(vboMsgBundle.getMessage("5526", true, oa));
    }
  }

  /**
   * update privilege options of an existing role.
   */
  public void updateOptionsOfRole(VboyGranteeItem role)
    throws VboInsufficientInitException,
           VboyUnnecessaryException
  {
    checkInit(VboyPrivilege.ROLES_INIT);
    VboyGranteeItem found;
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
    // Role counterpart of updateOptionsOfUser: options are copied onto the existing item in place,
    // and an unknown role raises message 5527.
    found = (VboyGranteeItem) current.rolesList.findByName(role.name);
    //if the role already exists, update its options.
    if (found != null)
    {
      found = (VboyGranteeItem) current.rolesList.findByName(role.name);
      if (found != null)
      {
        found.isAdmin = role.isAdmin;
      }
      found.isDefault = role.isDefault;
      setModified(true);
    }
    else
    {
      Object[] oa = new Object[2];
      oa[0] = (Object) role.name;
      oa[1] = (Object) getName();
      //the role is not in rolesList.
      throw new VboyUnnecessaryException(vboMsgBundle.getMessage("5527", true, oa));
    }
  }

  /**
   * revoke privilege from an user.
   */
  public void revokeFromUser(VboyGranteeItem user)
    throws VboInsufficientInitException
  {
    checkInit(VboyPrivilege.USERS_INIT);
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
    // Removal uses the item as the key; the object is marked modified even if nothing matched, and
    // a grantee that is absent raises no error.
    current.usersList.removeKey(user);
    setModified(true);
  }

  /**
   * revoke privilege from a role.
   */
  public void revokeFromRole(VboyGranteeItem role)
    throws VboInsufficientInitException
  {
    checkInit(VboyPrivilege.ROLES_INIT);
    VboyPrivilegeAttributes current = 
      (VboyPrivilegeAttributes) getCurrent();
    current.rolesList.removeKey(role);
    setModified(true);
  }

  /**
   * get the grantees changed by the last executed SQL.
   */
  public VboyChangedGranteeItem[] getChangedGranteeList()
  {
    // Returns a new array of the entries recorded by the last EXECUTE run of doSQL; it is empty
    // before any run and after a SHOW_SQL run.
    VboyChangedGranteeItem[] cgi = 
      new VboyChangedGranteeItem[changedGranteeList.size()];
    changedGranteeList.copyInto (cgi);
    return cgi;
  }
}
