/*
 * Lets a VboyPrivilegeSysPrivOperations implementation serve the system-privilege CORBA interface
 * without extending its skeleton. The class extends _VboyPrivilegeSysPrivImplBase, so incoming
 * calls land on its methods, and each method forwards the same arguments to _impl and returns the
 * result as is. The class keeps no other state and adds no checks. Exceptions from the delegate,
 * checked or unchecked, propagate unchanged to the caller. A usable tie needs its implementation
 * supplied through the one-argument constructor.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

public class _tie_VboyPrivilegeSysPriv extends _VboyPrivilegeSysPrivImplBase
{
  /**
   * This is the only field: the implementation every call goes to. It is set solely by the
   * one-argument constructor and never reassigned, so each tie serves exactly one implementation.
   */
  private VboyPrivilegeSysPrivOperations _impl;
  
  /**
   * Leaves _impl null. Forwarded calls on such an instance throw NullPointerException, and
   * _delegate returns null.
   */
  public _tie_VboyPrivilegeSysPriv()
  {
  }
  
  /**
   * Stores the implementation as passed, without checking it. A null argument gives the same
   * result as the no-argument constructor.
   */
  public _tie_VboyPrivilegeSysPriv (VboyPrivilegeSysPrivOperations impl)
  {
    _impl = impl;
  }
  
  public String[] getAllUsersInDB ()
    throws VboInitFailureException
  {
    return _impl.getAllUsersInDB();
  }
  
  public String[] getAllRolesInDB ()
    throws VboInitFailureException
  {
    return _impl.getAllRolesInDB();
  }
  
  public VboyGranteeItem[] getAllUsersGranted ()
    throws VboInsufficientInitException
  {
    return _impl.getAllUsersGranted();
  }
  
  public VboyGranteeItem[] getAllRolesGranted ()
    throws VboInsufficientInitException
  {
    return _impl.getAllRolesGranted();
  }
  
  /**
   * Grant, option-update and revoke calls pass the VboyGranteeItem straight through. When the
   * change is applied, and when VboyUnnecessaryException is thrown, are both decided by the
   * delegate, not by this wrapper.
   */
  public void grantToUser (VboyGranteeItem item)
    throws VboInsufficientInitException, VboyUnnecessaryException
  {
    _impl.grantToUser(item);
  }
  
  public void grantToRole (VboyGranteeItem item)
    throws VboInsufficientInitException, VboyUnnecessaryException
  {
    _impl.grantToRole(item);
  }
  
  public void updateOptionsOfUser (VboyGranteeItem item)
    throws VboInsufficientInitException, VboyUnnecessaryException
  {
    _impl.updateOptionsOfUser(item);
  }
  
  public void updateOptionsOfRole (VboyGranteeItem item)
    throws VboInsufficientInitException, VboyUnnecessaryException
  {
    _impl.updateOptionsOfRole(item);
  }
  
  public void revokeFromUser (VboyGranteeItem item)
    throws VboInsufficientInitException, VboyUnnecessaryException
  {
    _impl.revokeFromUser(item);
  }
  
  public void revokeFromRole (VboyGranteeItem item)
    throws VboInsufficientInitException, VboyUnnecessaryException
  {
    _impl.revokeFromRole(item);
  }
  
  public VboyChangedGranteeItem[] getChangedGranteeList ()
  {
    return _impl.getChangedGranteeList();
  }
  
  public String getSQLText ()
    throws VboInsufficientInitException
  {
    return _impl.getSQLText();
  }
  
  public String getDefinitionText ()
    throws VboInsufficientInitException
  {
    return _impl.getDefinitionText();
  }
  
  public String getDBName ()
  {
    return _impl.getDBName();
  }
  
  public String getDBUsername ()
  {
    return _impl.getDBUsername();
  }
  
  /**
   * VdbSQLException and VdbLostConnectionException are declared only so that the delegate's
   * failures can pass through. No retry or wrapping happens here.
   */
  public String getDBVersion ()
    throws VdbSQLException, VdbLostConnectionException
  {
    return _impl.getDBVersion();
  }
  
  public int compareDBVersionTo (String version)
    throws VdbSQLException, VdbLostConnectionException
  {
    return _impl.compareDBVersionTo(version);
  }
  
  public boolean getDBProductOption (String option)
    throws VdbSQLException, VdbLostConnectionException
  {
    return _impl.getDBProductOption(option);
  }
  
  public void setObjectList (String[] objects)
  {
    _impl.setObjectList(objects);
  }
  
  public boolean isBatchUpdateMode ()
  {
    return _impl.isBatchUpdateMode();
  }
  
  public String[][] executeQuery (String sql)
    throws VdbSQLException, VdbLostConnectionException
  {
    return _impl.executeQuery(sql);
  }
  
  public String[][] executeQueryWithBinds (String sql, String[] binds)
    throws VdbSQLException, VdbLostConnectionException
  {
    return _impl.executeQueryWithBinds(sql,binds);
  }
  
  public void doValidate ()
    throws VboValidateException
  {
    _impl.doValidate();
  }
  
  public boolean isOptionSupported (short option)
    throws VdbSQLException, VdbLostConnectionException
  {
    return _impl.isOptionSupported(option);
  }
  
  public int userHasSYSDBAPrivilege ()
  {
    return _impl.userHasSYSDBAPrivilege();
  }
  
  public boolean hasAdditionalDbappsPrivs ()
  {
    return _impl.hasAdditionalDbappsPrivs();
  }
  
  /**
   * The IntHolder passed in is the caller's own object, so the delegate can set holder.value and
   * the caller reads it after return. The ints and text are forwarded positionally.
   */
  public String generateReport (int first, int second, String text, IntHolder holder)
    throws VboInitFailureException
  {
    return _impl.generateReport(first,second,text,holder);
  }
  
  public void setSession (VboServer server, VdbCORBASession session)
  {
    _impl.setSession(server,session);
  }
  
  public VdbCORBASession getCORBASession ()
    throws SessionNotFoundException
  {
    return _impl.getCORBASession();
  }
  
  /**
   * Two parallel lifecycles are forwarded here: init, reinit, updateDataSource and
   * removeFromDataSource with the Vbo exceptions, and initialize, reinitialize, commit and remove
   * with the emSDK exceptions. The tie connects neither family to the other.
   */
  public void init (int value)
    throws VboInitFailureException
  {
    _impl.init(value);
  }
  
  public void reinit ()
    throws VboInitFailureException
  {
    _impl.reinit();
  }
  
  public void updateDataSource (boolean flag)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    _impl.updateDataSource(flag);
  }
  
  public void removeFromDataSource ()
    throws VboDataSourceUpdateException
  {
    _impl.removeFromDataSource();
  }
  
  public boolean sameBaseObject (VboObject object)
  {
    return _impl.sameBaseObject(object);
  }
  
  public void useSimpleDiff (boolean enabled)
  {
    _impl.useSimpleDiff(enabled);
  }
  
  public byte[] getObjectMods ()
  {
    return _impl.getObjectMods();
  }
  
  /**
   * The diff bytes go to the delegate and its returned byte array comes back unchanged. Building
   * and reading that format happens entirely in the implementation, as it does for getObjectMods
   * above.
   */
  public byte[] applyDiffs (byte[] diffs)
    throws VboInsufficientInitException
  {
    return _impl.applyDiffs(diffs);
  }
  
  public void initialize (int value)
    throws InitFailureException
  {
    _impl.initialize(value);
  }
  
  public void reinitialize ()
    throws InitFailureException
  {
    _impl.reinitialize();
  }
  
  public void revert ()
  {
    _impl.revert();
  }
  
  public void commit (boolean flag)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    _impl.commit(flag);
  }
  
  public void remove ()
    throws DataSourceUpdateException
  {
    _impl.remove();
  }
  
  public String getRemoveWarning ()
  {
    return _impl.getRemoveWarning();
  }
  
  public boolean isCreating ()
  {
    return _impl.isCreating();
  }
  
  public boolean isModified ()
  {
    return _impl.isModified();
  }
  
  public void setName (String name)
  {
    _impl.setName(name);
  }
  
  public String getName ()
  {
    return _impl.getName();
  }
  
  public boolean sameDataSourceObject (ServerObject object)
  {
    return _impl.sameDataSourceObject(object);
  }
  
  public void cleanUp ()
  {
    _impl.cleanUp();
  }
  
  /**
   * Gives direct access to the wrapped implementation, bypassing the skeleton. Returns null if the
   * no-argument constructor was used.
   */
  public VboyPrivilegeSysPrivOperations _delegate ()
  {
    return _impl;
  }
  
}
