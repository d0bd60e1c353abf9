/*
 * Handles privileges for roles: it loads the users and roles that hold this role, and after the
 * inherited grant step it issues or collects SQL that changes each grantee's default-role list.
 * getAllGranteesList runs GetGranteesOfRole with this role's name. grantToUsersAndRoles first
 * calls the superclass grant. It then calls _changeRoleDefaultOption for grantees flagged
 * non-default, and for users whose default flag differs between the original and current
 * attributes. Each such call reads the user's roles again, rebuilds the default list, and either
 * runs AlterUserDefaultRoles or returns its text, depending on doItNow.
 */
package oracle.sysman.vbo.vboy;

import java.util.Vector;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboyPrivilegeRoleImpl extends VboyPrivilegeImpl implements VboyPrivilegeRoleOperations
{
  /* Returns the reference to the Tie object. For Role,
   * we will get a _tie_VboyPrivilegeRole
   */
  public VboObject getTieObject()
  {
    // getImplObject casts back to this same tie type, so the two methods must stay paired.
    return (new _tie_VboyPrivilegeRole(this));
  }

  protected VboObjectImpl getImplObject(VboObject tieVboObject)
  {
    // Throws ClassCastException if it is handed a tie object of any other type.
    return ((VboObjectImpl) ((_tie_VboyPrivilegeRole) tieVboObject)._delegate());
  }
  
  protected VboyGranteeItemList getAllGranteesList() throws VboInitFailureException
  {
    VboyGranteeItemList al = new VboyGranteeItemList();

    VdbStatement stmt = null;
    
    try
    {
      VdbParamList sPrams = new VdbParamList();
      sPrams.addItem(this.getName());  // quoted

      stmt = createStatement(VboyPrivilegeSQLList.sqlList.getSQLItem("GetGranteesOfRole"), sPrams);
      VdbResultSet rs = executeQuery(stmt);
      
      // Rows with a null grantee name are skipped. Columns 2 and 3 count as true only for a
      // case-insensitive YES, so null or any other value means false.
      while (rs.next())
      {
        VboyGranteeItem item = new VboyGranteeItem();
        item.name = rs.getString(1);    
        if (item.name != null)
        {
          item.isAdmin = "YES".equalsIgnoreCase(rs.getString(2));
          item.isDefault = "YES".equalsIgnoreCase(rs.getString(3));
          al.insertElement(item);
        }
      }
    }
    catch (VdbLostConnectionException lostEx)
    {
    	VxxtTRACE.out("VboyPrivilegeRoleImpl.java: getAllGranteesList(): VdbLostConnectionException: "
    			+ lostEx.reason);
    	VxxtTRACE.stackTrace();
      // All three failures become VboInitFailureException built from message 1508 plus the reason
      // text; a cast failure carries error code 0.
      throw new VboInitFailureException(lostEx.oracleError, vboMsgBundle.getMessage("1508", true) + lostEx.reason, new String [] {});
    }
    catch (VdbSQLException sqlEx)
    {
    	VxxtTRACE.out("VboyPrivilegeRoleImpl.java: getAllGranteesList(): VdbSQLException: "
    			+ sqlEx.reason);
    	VxxtTRACE.stackTrace();
      throw new VboInitFailureException(sqlEx.oracleError, vboMsgBundle.getMessage("1508", true) + sqlEx.reason, new String [] {});
    }
    catch (ClassCastException castEx)
    {
    	VxxtTRACE.out("VboyPrivilegeRoleImpl.java: getAllGranteesList(): ClassCastException: "
    			+ castEx.getMessage());
    	VxxtTRACE.stackTrace();
      throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true) + castEx.getMessage(), new String [] {});
    }
    finally
    {
      try
      {
        // The statement is closed whether or not the query failed, and a close error is only
        // traced so it cannot replace the exception already being thrown.
        if (stmt != null)
          stmt.close();
      }
      catch (Exception e)
      {
    	VxxtTRACE.out(e);
    	VxxtTRACE.stackTrace();
      }
    }

    return al;
  }

  protected boolean needQuotedInSQL()
  {
    return true;
  }
  
  protected String [] grantToUsersAndRoles(VboyGranteeItemList grantees, VboyGranteeItemList users, short doItNow) throws VdbSQLException, VdbLostConnectionException
  {
    // If doItNow is EXECUTE then execute right away, or else return SQLs for display
    String [] sqls = super.grantToUsersAndRoles(grantees, users, doItNow);
    Vector sqlList = new Vector();
    // The superclass result may be null, so the null check lets the loop add nothing in that case.
    for (int i = 0; sqls != null && i < sqls.length; i++)
      sqlList.addElement(sqls[i]);

    // Now, if we grant this role to users as non-default, then we need alter user's default role
    int cnt = grantees.size();
    for (int i = 0; i < cnt; i++)
    {
      VboyGranteeItem grantee = (VboyGranteeItem) grantees.elementAt(i);
      // Granting the role as non-default removes it from the user's default list.
      if (grantee.isDefault == false)
      {
        String sql = _changeRoleDefaultOption(grantee.name, this.getName(), doItNow, false);
        if (sql != null)
          sqlList.addElement(sql);
      }
    }
    
    // Then toggle the default option of the users picked out by diffing the original and current user lists
    VboyPrivilegeAttributes currentRole = (VboyPrivilegeAttributes) this.getCurrent();
    VboyPrivilegeAttributes oriRole = (VboyPrivilegeAttributes) this.getOriginal();
    VboyGranteeItemList oriUsers = oriRole.usersList;
    VboyGranteeItemList curUsers = currentRole.usersList;

    VboyGranteeItemList diffUsers = new VboyGranteeItemList();
    // Only entries that differ under DEFAULT_MASK land in diffUsers, and the loop below inverts
    // each one's flag: a user marked default is removed from defaults, any other user is added.
    VxxSortedList.diff(oriUsers, curUsers, null, null, diffUsers, null, VboyGranteeItemList.DEFAULT_MASK);
    
    cnt = diffUsers.size();
    for (int i = 0; i < cnt; i++)
    {
      VboyGranteeItem grantee = (VboyGranteeItem) diffUsers.elementAt(i);

      String sql = null;

      if (grantee.isDefault)
      {
        sql = _changeRoleDefaultOption(grantee.name, this.getName(), doItNow, false);
        if (sql != null)
          sqlList.addElement(sql);
      }
      else
      {
        sql = _changeRoleDefaultOption(grantee.name, this.getName(), doItNow, true);
        if (sql != null)
          sqlList.addElement(sql);
      }
    }

    sqls = null;
    cnt = sqlList.size();
    // If no SQL was gathered, the method returns null rather than an empty array.
    if (cnt > 0)
    {
       sqls = new String [cnt];
       sqlList.copyInto(sqls);
    }

    return sqls;
  }

  /**
   * Rebuilds a user's default roles as the other current defaults, plus rolename when addAsDefault
   * is true. Example: defaults A, B and R, removing R gives "A, B"; if R was the only default, the
   * result is "NONE"; adding R when it is already a default returns null and sends no SQL; adding
   * R when every other role is already a default gives "ALL".
   */
  private String _changeRoleDefaultOption(String username, String rolename, short doItNow, boolean addAsDefault) throws VdbSQLException, VdbLostConnectionException
  {
    String sql = null;

    // If either name is null, no SQL is built or run and the method returns null.
    if (username != null && rolename != null)
    {
      boolean found = false;
      
      Vector defRoles = new Vector();
      
      VdbParamList params = new VdbParamList();
      params.addItem(username);
      
      VdbStatement stmt = createStatement(VboyPrivilegeSQLList.sqlList.getSQLItem("GetRolesOfUser"), params);
      VdbResultSet rs = executeQuery(stmt);
      boolean allInDefault = true;
      // A non-default row for rolename itself leaves allInDefault unchanged, so "ALL" still
      // applies when only this role was non-default.
      while (rs.next())
      {
        String role = rs.getString(1);
        String def = rs.getString(2);
      
        // Collect the user's other default roles and note whether this role is already one of them;
        // any other non-default role means not all roles are default
        if (def != null && def.equals("YES") && role != null)
        {
          if (role.equals(rolename))
            found = true;
          else
            defRoles.addElement(role);
        }
        else if (role != null && !role.equals(rolename))
          allInDefault = false;
      }
    
      if (stmt != null)
        stmt.close();
    
      if (addAsDefault && found)
        return null;
    
      if (addAsDefault)
        defRoles.addElement(rolename);
    
      // Construct the new list of default roles
      String defaultRoles = "";
      int cnt = defRoles.size();
    
      for (int i = 0; i < cnt; i++)
      {
        if (i > 0)
          defaultRoles = defaultRoles + ", ";
        defaultRoles = defaultRoles + defRoles.elementAt(i);
      }
    
      if (cnt == 0)
        defaultRoles = "NONE";
    
      // "ALL" replaces the explicit list, including the "NONE" case for a user with no other
      // roles.
      if (addAsDefault && allInDefault)
        defaultRoles = "ALL";
    
      // Finally, alter with defaultRole
      params.clearParameters();
      params.addItem(username);
      params.addItem(defaultRoles);
    
      // In EXECUTE mode the DDL runs and null is returned; otherwise the SQL text is returned for
      // the caller to show.
      if (doItNow == EXECUTE)
        executeDDL(VboyPrivilegeSQLList.sqlList.getSQLItem("AlterUserDefaultRoles"), params);
      else
        sql = doShowSQLText(VboyPrivilegeSQLList.sqlList.getSQLItem("AlterUserDefaultRoles"), params);
    }

    return sql;
  }
}
