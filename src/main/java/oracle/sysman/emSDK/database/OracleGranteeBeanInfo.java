/*
 * Builds the JavaBeans method descriptors for the grantee bean. Each lookup finds one public
 * method on the class loaded by the name OracleGrantee, matched by name and exact parameter types.
 * The class objects needed for those lookups are loaded by name on first use and cached in static
 * fields that every lookup shares. The descriptors found here are placed ahead of the ones the
 * superclass returns, and any failed lookup aborts the whole call with an Error.
 */
package oracle.sysman.emSDK.database;

import java.beans.MethodDescriptor;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Overrides only getMethodDescriptors; everything else about the bean comes from
 * OracleDatabaseObjectBeanInfo.
 */
public class OracleGranteeBeanInfo extends OracleDatabaseObjectBeanInfo
{
  /**
   * Returns 18 grantee descriptors in a fixed order, followed by the superclass's descriptors. A
   * new Vector and a new array are built on every call, so callers get a fresh array each time.
   */
  public MethodDescriptor[] getMethodDescriptors()
  {
    // Collects descriptors in lookup order, and that order becomes their index in the returned
    // array.
    Vector v = new Vector();
    try
    {
      // A null parameter-type array makes getMethod look for a method that takes no arguments.
      Class parType[] = null;
      Method thisM = null;
      // The conditional loads the class only when the static field is still null and stores it
      // there, so later blocks and later calls reuse it. getMethod finds only public methods,
      // inherited ones included, and throws NoSuchMethodException when there is no match.
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass)
        .getMethod("getObjectPrivileges", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      // Turns any checked or runtime failure into an Error, so a renamed or removed method stops
      // descriptor building instead of leaving a shorter list. A NoClassDefFoundError from
      // loadClass is not an Exception, so it passes through this catch unchanged.
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass)
        .getMethod("getRoles", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass)
        .getMethod("getSystemPrivileges", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      // Overload taking one OracleObjPrivItem. Because getMethod matches exact parameter types,
      // each overload needs its own lookup block.
      parType = new Class[1];
      parType[0] = (objPrivItemClass == null) ? (objPrivItemClass = loadClass("oracle.sysman.emSDK.database.OracleObjPrivItem")) : objPrivItemClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "grantObjectPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      // Overload taking three Strings. Every String slot reuses the single cached stringClass.
      parType = new Class[3];
      parType[0] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      parType[1] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      parType[2] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "grantObjectPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[4];
      parType[0] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      parType[1] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      parType[2] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      // boolean.class is the primitive type, so it matches a boolean parameter but not a Boolean
      // one.
      parType[3] = boolean.class;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "grantObjectPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[1];
      // grantRole overload taking one OracleRoleItem, loaded into its own cached field.
      parType[0] = (roleItemClass == null) ? (roleItemClass = loadClass("oracle.sysman.emSDK.database.OracleRoleItem")) : roleItemClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "grantRole", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[1];
      parType[0] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "grantRole", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      // grantRole overload with the signature (String, boolean, boolean).
      parType = new Class[3];
      parType[0] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      parType[1] = boolean.class;
      parType[2] = boolean.class;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "grantRole", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[1];
      // grantSystemPrivilege overload taking one OracleSysPrivItem.
      parType[0] = (sysPrivItemClass == null) ? (sysPrivItemClass = loadClass("oracle.sysman.emSDK.database.OracleSysPrivItem")) : sysPrivItemClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "grantSystemPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[1];
      parType[0] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "grantSystemPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      // grantSystemPrivilege overload with the signature (String, boolean).
      parType = new Class[2];
      parType[0] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      parType[1] = boolean.class;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "grantSystemPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[1];
      // The revoke methods are looked up with fewer overloads than the grant methods: two each,
      // and none of them take boolean parameters.
      parType[0] = (objPrivItemClass == null) ? (objPrivItemClass = loadClass("oracle.sysman.emSDK.database.OracleObjPrivItem")) : objPrivItemClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "revokeObjectPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[3];
      parType[0] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      parType[1] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      parType[2] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "revokeObjectPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[1];
      parType[0] = (roleItemClass == null) ? (roleItemClass = loadClass("oracle.sysman.emSDK.database.OracleRoleItem")) : roleItemClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "revokeRole", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[1];
      parType[0] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "revokeRole", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[1];
      parType[0] = (sysPrivItemClass == null) ? (sysPrivItemClass = loadClass("oracle.sysman.emSDK.database.OracleSysPrivItem")) : sysPrivItemClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "revokeSystemPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    try
    {
      Class parType[] = null;
      Method thisM = null;
      parType = new Class[1];
      parType[0] = (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass;
      thisM = ((granteeClass == null) ? (granteeClass = loadClass("oracle.sysman.emSDK.database.OracleGrantee")) : granteeClass).getMethod(
        "revokeSystemPrivilege", parType);
      if (thisM != null)
        v.addElement(new MethodDescriptor(thisM));
    }
    catch (Exception e)
    {
      throw new java.lang.Error("Missing method: " + e);
    }
    // Computed after all local lookups succeed, so the superclass is consulted only when every
    // grantee method was found.
    MethodDescriptor[] originalMDs = super.getMethodDescriptors();
    // For example, if the superclass returns 5 descriptors, the array holds 18 + 5 = 23 entries.
    MethodDescriptor[] classMDs = new MethodDescriptor[v.size() + originalMDs.length];
    // Fills indexes 0 through 17 with the grantee descriptors in the order they were added to v.
    v.copyInto(classMDs);
    // Appends the inherited descriptors starting at index v.size(); in the example above they fill
    // indexes 18 through 22.
    System.arraycopy(originalMDs, 0, classMDs, v.size(), originalMDs.length);
    return classMDs;
  }

  /**
   * @return java.lang.Class
   * @param name java.lang.String
   */
  static java.lang.Class loadClass(String name)
  {
    try
    {
      // Class.forName uses the class loader of this class and initializes the named class if it
      // has not been initialized yet.
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      // Rethrows as an unchecked Error that keeps only the message, so a missing class escapes the
      // catch (Exception) blocks in getMethodDescriptors.
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Starts as null and is filled by the first lookup that needs it. It is static, so the cached
   * value is shared by every instance and every call.
   */
  static java.lang.Class granteeClass;

  /**
   * Cached parameter type for the OracleObjPrivItem overloads of grant and revoke.
   */
  static java.lang.Class objPrivItemClass;

  /**
   * Holds the class loaded by the name java.lang.String, and serves every String parameter slot in
   * the lookups.
   */
  static java.lang.Class stringClass;

  /**
   * Cached parameter type for the OracleRoleItem overloads of grantRole and revokeRole.
   */
  static java.lang.Class roleItemClass;

  /**
   * Cached parameter type for the OracleSysPrivItem overloads of grantSystemPrivilege and
   * revokeSystemPrivilege.
   */
  static java.lang.Class sysPrivItemClass;
}
