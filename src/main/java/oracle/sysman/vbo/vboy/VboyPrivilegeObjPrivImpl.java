/*
 * Lists who holds one object privilege on one table, for a privilege object whose name reads
 * "PRIVILEGE ON OWNER.TABLE". getPrivilegeName, getOwnerName and getTableName each split that
 * name, and getAllGranteesList passes the three parts to the GetGranteesOfObjPriv query. Each
 * grantee row becomes a VboyGranteeItem, flagged when the grantee can pass the privilege on.
 * getTieObject and getImplObject convert between this servant and its _tie_VboyPrivilegeObjPriv
 * wrapper.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/*
 * Object Privilege Implementation
 */
public class VboyPrivilegeObjPrivImpl extends VboyPrivilegeImpl implements VboyPrivilegeObjPrivOperations
{
  /* Returns the reference to the Tie object. For Object Privilege,
   * we will get a _tie_VboyPrivilegeObjPriv
   */
  public VboObject getTieObject()
  {
    // A new tie is built on each call, and each one delegates to this same instance.
    return (new _tie_VboyPrivilegeObjPriv(this));
  }

  protected VboObjectImpl getImplObject(VboObject tieVboObject)
  {
    // Expects the tie made by getTieObject; any other object fails the cast with a
    // ClassCastException.
    return ((VboObjectImpl) ((_tie_VboyPrivilegeObjPriv) tieVboObject)._delegate());
  }

  protected VboyGranteeItemList getAllGranteesList() throws VboInitFailureException
  {
    VboyGranteeItemList al = new VboyGranteeItemList();

    VdbStatement stmt = null;
    
    try
    {
      // Construct the SQL
      VdbParamList sPrams = new VdbParamList();
      // The order must match the three %s slots of GetGranteesOfObjPriv: privilege, then owner,
      // then table name.
      sPrams.addItem(this.getPrivilegeName());
      sPrams.addItem(this.getOwnerName());  // quoted
      sPrams.addItem(this.getTableName());  // quoted

      stmt = createStatement(VboyPrivilegeSQLList.sqlList.getSQLItem("GetGranteesOfObjPriv"), sPrams);
      VdbResultSet rs = executeQuery(stmt);
      
      while (rs.next())
      {
        VboyGranteeItem item = new VboyGranteeItem();
        item.name = rs.getString(1);    
        // Rows with a null grantee are skipped, so the list holds only named grantees.
        if (item.name != null)
        {
          // The grantable column counts as admin only when it equals YES, ignoring case; null or
          // any other value gives false.
          item.isAdmin = "YES".equalsIgnoreCase(rs.getString(2));
          al.insertElement(item);
        }
      }
    }
    catch (VdbLostConnectionException lostEx)
    {
    	VxxtTRACE.out("VboyPrivilegeObjPrivImpl.java: getAllGranteesList(): VdbLostConnectionException "
    			+ lostEx.reason);
    	VxxtTRACE.stackTrace();
      // Each failure becomes a VboInitFailureException that carries message 1508 followed by the
      // cause's reason text.
      throw new VboInitFailureException(lostEx.oracleError, vboMsgBundle.getMessage("1508", true) + lostEx.reason, new String [] {});
    }
    catch (VdbSQLException sqlEx)
    {
    	VxxtTRACE.out("VboyPrivilegeObjPrivImpl.java: getAllGranteesList(): VdbSQLException "
    			+ sqlEx.reason);
    	VxxtTRACE.stackTrace();
      throw new VboInitFailureException(sqlEx.oracleError, vboMsgBundle.getMessage("1508", true) + sqlEx.reason, new String [] {});
    }
    catch (ClassCastException castEx)
    {
    	VxxtTRACE.out("VboyPrivilegeObjPrivImpl.java: getAllGranteesList(): ClassCastException "
    			+ castEx.getMessage());
    	VxxtTRACE.stackTrace();
      // A cast failure has no database error, so the code passed is 0.
      throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true) + castEx.getMessage(), new String [] {});
    }
    finally
    {
      try
      {
        // A failure while closing is only traced, so it cannot replace the result or an exception
        // already thrown.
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

  protected String getWithOptionText()
  {
    return " WITH GRANT OPTION";
  }

 /*
  * Given a Privilege - ON Object, return the Privilege
  */
  public String getPrivilegeName()
 {
    String ret = null;
    
    String name = getName();
    
    if (name != null)
    {
      // For "SELECT ON APP.ORDERS" the match is at index 6, so the privilege is "SELECT"; a name
      // without " ON " is returned whole.
      int idx = name.indexOf(" ON ");
      if (idx >= 0)
        ret = name.substring(0, idx);
      else
        ret = name;
   }

    return ret;
 }

 /*
  * Given a Privilege - ON Object, return the Owner Name
  */
  public String getOwnerName()
 {
    String ret = null;
    
    String name = getName();
    
    if (name != null)
    {
      int idx = name.indexOf(" ON ");
      if (idx >= 0)
      {
        // The dot search starts at " ON ", so dots in the privilege part are ignored; "SELECT ON
        // APP.ORDERS" gives owner substring(10, 13) = "APP", and with no dot the owner is
        // everything after " ON ".
        int idx2 = name.indexOf(".", idx);
        if (idx2 >= 0)
          ret = name.substring(idx + 4, idx2);
        else
          ret = name.substring(idx + 4);
      }
   }

    return ret;
 }

 /*
  * Given a Table Privilege - ON Object.Table, return the Table Name
  */
  public String getTableName()
 {
    String ret = null;
    
    String name = getName();
    
    if (name != null)
    {
      int idx = name.indexOf(" ON ");
      if (idx >= 0)
      {
        int idx2 = name.indexOf(".", idx);
        // Everything after the first dot that follows " ON " is the table, so "APP.ORDERS" gives
        // "ORDERS"; with no dot or no " ON " the result is null.
        if (idx2 >= 0)
          ret = name.substring(idx2 + 1);
      }
   }

    return ret;
 }
}
