/*
 * Fetches every grantee that holds one system privilege and converts between this implementation
 * and its tie wrapper. getAllGranteesList binds the privilege name into a named query, turns each
 * row into a grantee item, and reports every database or cast failure as VboInitFailureException,
 * closing the statement on every path.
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

/**
 * The implementation of VboyPrivilegeSysPrivOperations
 */
public class VboyPrivilegeSysPrivImpl extends VboyPrivilegeImpl implements VboyPrivilegeSysPrivOperations
{
  /**
   * Get every grantee which has this privilege
   */
  protected VboyGranteeItemList getAllGranteesList() throws VboInitFailureException
  {
    // Starts empty, so a privilege granted to nobody returns an empty list rather than null.
    VboyGranteeItemList items = new VboyGranteeItemList();

    VdbStatement stmt = null;
    try
    {
      // bind the privilege into the SQL
      VdbParamList binds = new VdbParamList();
      // The name is the only bind value, so the named query must have exactly one placeholder.
      binds.addItem(getName());

      // do the SQL  
      stmt = createStatement(VboyPrivilegeSQLList.sqlList.getSQLItem("GetGranteesOfSysPriv"), binds);
      VdbResultSet rs = executeQuery(stmt);
      while (rs.next())
      {
        VboyGranteeItem item = new VboyGranteeItem();
        item.name = rs.getString(1);
        // Rows with a null first column are skipped, so they never reach the sorted list.
        if (item.name != null)
        {
          // Column 2 is compared without regard to case, so "YES" or "yes" sets admin and any
          // other value, including null, clears it.
          item.isAdmin = "YES".equalsIgnoreCase(rs.getString(2));
          items.insertElement(item);
        }  // if
      }  // while
    }  // try
    catch(VdbLostConnectionException e)
    {
      VxxtTRACE.out("VboyPrivilegeSysPrivImpl.java: getAllGranteesList(): VdbLostConnectionException: " + e.reason);
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException(e.oracleError, vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
    }
    catch(VdbSQLException e)
    {
      VxxtTRACE.out("VboyPrivilegeSysPrivImpl.java: getAllGranteesList(): VdbSQLException: " + e.reason);
      VxxtTRACE.stackTrace();
      throw new VboInitFailureException(e.oracleError, vboMsgBundle.getMessage("1508", true) + e.reason, new String[0]);
    }
    catch(ClassCastException e)
    {
      VxxtTRACE.out("VboyPrivilegeSysPrivImpl.java: getAllGranteesList(): ClassCastException: " + e.getMessage());
      VxxtTRACE.stackTrace();
      // A cast failure carries no Oracle error, so 0 is passed as the error code.
      throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true) + e.getMessage(), new String[0]);
    }
    finally
    {
      try
      {
        // Close failures are only traced, so they never replace the returned list or the exception
        // already being thrown.
        if (stmt != null) stmt.close();
      }
      catch (Exception e)
      {
        VxxtTRACE.out(e);
        VxxtTRACE.stackTrace();
      }  // catch
    }  // finally

    return items;
  }  // getAllGranteesList()

  /**
   * Retrieve the TIE Object for this system privilege.
   */
  public VboObject getTieObject()
  {
    return new _tie_VboyPrivilegeSysPriv(this);
  }  // getTieObject()

  /**
   * Get implementation object out of _tie_ wrapper object.
   * @param   obj  Object to be unwrapped
   * @return  obj's VboObjectImpl
   */
  protected VboObjectImpl getImplObject(VboObject obj)
  {
    // The argument must be a _tie_VboyPrivilegeSysPriv wrapper; any other object makes this cast
    // throw ClassCastException.
    return (VboObjectImpl) ((_tie_VboyPrivilegeSysPriv) obj)._delegate();
  }  // getImplObject()
}  // VboyPrivilegeSysPrivImpl
