/*
 * Lists, grants and revokes the system privileges, roles and object privileges of a grantee held
 * behind a remote server object. Each operation narrows the inherited server object again,
 * converts between the local item classes and the remote structs, and makes one remote call, so no
 * grantee state is cached here. The list methods copy the remote array into local items and return
 * an empty array if the call fails. For roles and object privileges, grant and revoke raise
 * failures as unchecked exceptions, while the system privilege versions return normally.
 * printProperties prints all three lists after the inherited properties.
 */
package oracle.sysman.emSDK.database;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboy.VboyGrantee;
import oracle.sysman.vbo.vboy.VboyGranteeHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;

import org.omg.CORBA.SystemException;

public abstract class OracleGrantee extends OracleDatabaseObject
{
  // No grantee state is written during serialization.
  private void writeObject(ObjectOutputStream aOos) throws IOException
  {
  }

  /**
   * Reads nothing back, matching writeObject; neither method calls the default stream methods, so
   * this class's level of the stream carries no data.
   */
  private void readObject(ObjectInputStream aOis) throws IOException,
    ClassNotFoundException
  {
  }

  /**
   * Uses the CORBA helper to narrow the inherited server object reference to the grantee
   * interface; this runs on every call and is not stored.
   */
  private VboyGrantee getVboyGranteeObject()
  {
    return VboyGranteeHelper.narrow(getServerObj());
  }

  /**
   * Fetches the whole list remotely on each call, then indexes it; an index outside the returned
   * length throws ArrayIndexOutOfBoundsException.
   */
  private OracleSysPrivItem getSystemPrivilege(int aIndex)
  {
    return getSystemPrivileges()[aIndex];
  }

  public OracleSysPrivItem[] getSystemPrivileges()
  {
    VboyGrantee aVboyGrantee = getVboyGranteeObject();
    VboySysPriv[] lVboySysPriv = null;
    try
    {
      // If this call throws, lVboySysPriv stays null.
      lVboySysPriv = aVboyGrantee.getAllGrantedSysPrivs();
    }
    catch (VboInsufficientInitException e)
    {
    }
    catch (SystemException e)
    {
    }

    // A null remote result becomes a zero-length array, so callers never receive null; for
    // example, a failed call with three granted privileges still yields length 0.
    OracleSysPrivItem[] aoSysPrivItem = new OracleSysPrivItem[lVboySysPriv == null? 0 : lVboySysPriv.length];
    for (int i = 0; i < aoSysPrivItem.length; i++)
    {
      aoSysPrivItem[i] = new OracleSysPrivItem();
      // Each remote struct is copied into a fresh local item in the same order.
      aoSysPrivItem[i].fromVboySysPriv(lVboySysPriv[i]);
    }
    return aoSysPrivItem;
  }

  public void grantSystemPrivilege(OracleSysPrivItem aItem)
  {
    // The name is checked before any remote work, so a null name fails fast with
    // IllegalArgumentException; a null aItem itself throws NullPointerException here.
    if(aItem.getName() == null)
      throw new IllegalArgumentException("system privilege name is null");
    VboyGrantee aVboyGrantee = getVboyGranteeObject();
    VboySysPriv aVboySysPriv = aItem.getVboySysPriv();
    try
    {
      // Both caught exception types are discarded, so the method returns normally whether or not
      // the grant took effect.
      aVboyGrantee.grantSysPriv(aVboySysPriv);
    }
    catch (VboInsufficientInitException e)
    {
    }
    catch (SystemException e)
    {
    }
  }

  public void grantSystemPrivilege(String aSysPrivName, boolean aIsAdminOptionOn)
  {
    // Builds a transient item from the name and admin flag; the null-name check happens in the
    // item overload.
    grantSystemPrivilege(new OracleSysPrivItem(aSysPrivName, aIsAdminOptionOn));
  }

  public void grantSystemPrivilege(String aSysPrivName)
  {
    // Grants without the admin option.
    grantSystemPrivilege(aSysPrivName, false);
  }

  public void revokeSystemPrivilege(OracleSysPrivItem aItem)
  {
    if(aItem.getName() == null)
      throw new IllegalArgumentException("system privilege name is null");
    VboyGrantee aVboyGrantee = getVboyGranteeObject();
    VboySysPriv aVboySysPriv = aItem.getVboySysPriv();
    try
    {
      // As with granting, failures of the remote revoke are caught and the method returns
      // normally.
      aVboyGrantee.revokeSysPriv(aVboySysPriv);
    }
    catch (VboInsufficientInitException e)
    {
    }
    catch (SystemException e)
    {
    }
  }

  public void revokeSystemPrivilege(String aSysPrivName)
  {
    // The admin flag passed here is false; only the name reaches the null check.
    revokeSystemPrivilege(new OracleSysPrivItem(aSysPrivName, false));
  }

  private OracleRoleItem getRole(int aIndex)
  {
    return getRoles()[aIndex];
  }

  public OracleRoleItem[] getRoles()
  {
    VboyGrantee aVboyGrantee = getVboyGranteeObject();
    VboyRoleItem[] lVboyRoleItem = null;
    try
    {
      // If this call throws, lVboyRoleItem stays null and getRoles returns an empty array.
      lVboyRoleItem = aVboyGrantee.getAllGrantedRoles();
    }
    catch (VboInsufficientInitException e)
    {
    }
    catch (SystemException e)
    {
    }
    OracleRoleItem[] aoRoleItem = new OracleRoleItem[lVboyRoleItem == null? 0 : lVboyRoleItem.length];
    for (int i = 0; i < aoRoleItem.length; i++)
    {
      aoRoleItem[i] = new OracleRoleItem();
      aoRoleItem[i].fromVboyRoleItem(lVboyRoleItem[i]);
    }
    return aoRoleItem;
  }

  public void grantRole(OracleRoleItem aItem)
  {
    if(aItem.getName() == null)
      throw new IllegalArgumentException("role name is null");
    VboyGrantee aVboyGrantee = getVboyGranteeObject();
    VboyRoleItem aVboyRoleItem = aItem.toVboyRoleItem();
    try
    {
      // Unlike the system privilege methods, failures propagate to the caller.
      aVboyGrantee.grantRoleItem(aVboyRoleItem);
    }
    catch (VboInsufficientInitException e)
    {
      // The checked init exception is wrapped so the method signature needs no throws clause.
      throw new RuntimeException(e);
    }
    catch (SystemException e)
    {
      // CORBA SystemException is already unchecked, so it is rethrown unchanged.
      throw e;
    }
  }

  public void grantRole(String aRoleName)
  {
    // Passes true for the admin option and false for the default option to the three-argument
    // overload.
    grantRole(aRoleName, true, false);
  }

  public void grantRole(String aRoleName, boolean aIsAdminOptionOn,
    boolean aIsDefaultOptionOn)
  {
    grantRole(new OracleRoleItem(
      aRoleName,
      aIsAdminOptionOn,
      aIsDefaultOptionOn));
  }

  public void revokeRole(OracleRoleItem aItem)
  {
    if(aItem.getName() == null)
      throw new IllegalArgumentException("role name is null");
    VboyGrantee aVboyGrantee = getVboyGranteeObject();
    VboyRoleItem aVboyRoleItem = aItem.toVboyRoleItem();
    try
    {
      // Failure handling matches grantRole: init errors are wrapped, CORBA errors rethrown.
      aVboyGrantee.revokeRoleItem(aVboyRoleItem);
    }
    catch (VboInsufficientInitException e)
    {
      throw new RuntimeException(e);
    }
    catch (SystemException e)
    {
      throw e;
    }
  }

  public void revokeRole(String aRoleName)
  {
    // Only the name matters for the null check; both option flags are sent as false.
    revokeRole(new OracleRoleItem(aRoleName, false, false));
  }

  private OracleObjPrivItem getObjectPrivilege(int aIndex)
  {
    // Re-reads every object privilege remotely before indexing, like the other private index
    // getters.
    return getObjectPrivileges()[aIndex];
  }

  public OracleObjPrivItem[] getObjectPrivileges()
  {
    VboyGrantee aVboyGrantee = getVboyGranteeObject();
    VboyObjPriv[] lVboyObjPriv = null;
    try
    {
      // If this call throws, lVboyObjPriv stays null and the result is an empty array.
      lVboyObjPriv = aVboyGrantee.getAllGrantedObjPrivs();
    }
    catch (VboInsufficientInitException e)
    {
    }
    catch (SystemException e)
    {
    }
    OracleObjPrivItem[] aoObjPrivItem = new OracleObjPrivItem[lVboyObjPriv == null? 0 : lVboyObjPriv.length];
    for (int i = 0; i < aoObjPrivItem.length; i++)
    {
      aoObjPrivItem[i] = new OracleObjPrivItem();
      aoObjPrivItem[i].fromVboyObjPriv(lVboyObjPriv[i]);
    }
    return aoObjPrivItem;
  }

  public void grantObjectPrivilege(OracleObjPrivItem aItem)
  {
    // All three identifying fields must be non-null; they are checked in the order privilege,
    // schema, object, so the first null one decides the message.
    if(aItem.getPrivilegeName() == null)
      throw new IllegalArgumentException("privilege name is null");
    if(aItem.getSchemaName() == null)
      throw new IllegalArgumentException("schema name is null");
    if(aItem.getObjectName() == null)
      throw new IllegalArgumentException("object name is null");
    VboyGrantee aVboyGrantee = getVboyGranteeObject();
    VboyObjPriv aVboyObjPriv = aItem.toVboyObjPriv();
    try
    {
      // Failures propagate: init errors wrapped in RuntimeException, CORBA errors rethrown as is.
      aVboyGrantee.grantObjPriv(aVboyObjPriv);
    }
    catch (VboInsufficientInitException e)
    {
      throw new RuntimeException(e);
    }
    catch (SystemException e)
    {
      throw e;
    }
  }

  public void grantObjectPrivilege(
    String aPrivilegeName,
    String aSchemaName,
    String aObjectName,
    boolean aIsGrantable)
  {
    // Builds a transient item; validation happens in the item overload.
    grantObjectPrivilege(
      new OracleObjPrivItem(
        aPrivilegeName,
        aSchemaName,
        aObjectName,
        aIsGrantable));
  }

  public void grantObjectPrivilege(
    String aPrivilegeName,
    String aSchemaName,
    String aObjectName)
  {
    // Grants without the grant option.
    grantObjectPrivilege(aPrivilegeName, aSchemaName, aObjectName, false);
  }

  public void revokeObjectPrivilege(OracleObjPrivItem aItem)
  {
    // Revoking needs the same three non-null fields as granting.
    if(aItem.getPrivilegeName() == null)
      throw new IllegalArgumentException("privilege name is null");
    if(aItem.getSchemaName() == null)
      throw new IllegalArgumentException("schema name is null");
    if(aItem.getObjectName() == null)
      throw new IllegalArgumentException("object name is null");
    VboyGrantee aVboyGrantee = getVboyGranteeObject();
    VboyObjPriv aVboyObjPriv = aItem.toVboyObjPriv();
    try
    {
      // Failure handling matches grantObjectPrivilege.
      aVboyGrantee.revokeObjPriv(aVboyObjPriv);
    }
    catch (VboInsufficientInitException e)
    {
      throw new RuntimeException(e);
    }
    catch (SystemException e)
    {
      throw e;
    }
  }

  public void revokeObjectPrivilege(
    String aPrivilegeName,
    String aSchemaName,
    String aObjectName)
  {
    // The grantable flag is sent as false.
    revokeObjectPrivilege(
      new OracleObjPrivItem(aPrivilegeName, aSchemaName, aObjectName, false));
  }

  /**
   * Each list below triggers its own remote fetch, so the three sections can reflect different
   * moments, and a failed fetch prints a count of 0.
   */
  public void printProperties()
  {
    // Inherited properties are printed first, then roles, system privileges and object privileges,
    // each as a count line followed by tab-indented details.
    super.printProperties();
    OracleRoleItem[] aoRoleItem = getRoles();
    int lnRoles = aoRoleItem != null? aoRoleItem.length : 0;
    System.out.println("\tNumber of roles: " + lnRoles);
    for (int i = 0; i < lnRoles; i++)
    {
      System.out.println("\t\tRole name: " + aoRoleItem[i].getName());
      System.out.println("\t\tRole admin option: " + aoRoleItem[i].isAdmin());
      System.out.println("\t\tRole default option: " + aoRoleItem[i].isDefault());
    }
    OracleSysPrivItem[] aoSysPrivItem = getSystemPrivileges();
    int lnSysPrivs = aoSysPrivItem != null? aoSysPrivItem.length : 0;
    System.out.println("\tNumber of system privileges: " + lnSysPrivs);
    for (int i = 0; i < lnSysPrivs; i++)
    {
      System.out.println(
        "\t\tSystem privilege name: " +
          aoSysPrivItem[i].getName());
      System.out.println(
        "\t\tSystem privilege admin option: " +
          aoSysPrivItem[i].isAdmin());
    }
    OracleObjPrivItem[] aoObjPrivItem = getObjectPrivileges();
    int lnObjectPrivs = aoObjPrivItem != null? aoObjPrivItem.length : 0;
    System.out.println("\tNumber of object privileges: " + lnObjectPrivs);
    for (int i = 0; i < lnObjectPrivs; i++)
    {
      System.out.println(
        "\t\tObject privilege name: " +
          aoObjPrivItem[i].getPrivilegeName());
      System.out.println(
        "\t\tObject privilege schema name: " +
          aoObjPrivItem[i].getSchemaName());
      System.out.println(
        "\t\tObject privilege object name: " +
          aoObjPrivItem[i].getObjectName());
      System.out.println(
        "\t\tObject privilege grant option: " +
          aoObjPrivItem[i].isGrantable());
    }
  }
}
