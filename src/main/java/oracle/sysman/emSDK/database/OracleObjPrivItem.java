package oracle.sysman.emSDK.database;

import java.io.Serializable;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;

/**
 * A single object privilege on a database object, in the form
 * <i>privilege</i> ON <i>schema</i>. <i>object</i>.  There are
 * getter and setter methods for each of the four componets
 * in an object privilege, as well as a <code>toString()</code>
 * method that provides a simple string representation in the
 * form described above.
 *
 * @see - oracle.sysman.emSDK.database.OracleGrantee
 */
public final class OracleObjPrivItem implements Serializable
{
  /**
   * Any field may be null, both after the no-argument constructor and through the setters; nothing
   * here checks for it.
   */
  private String     privilege;
  private String     schemaName;
  private String     objectName;
  /**
   * Defaults to false when the no-argument constructor is used.
   */
  private boolean    isGrantable;

  /**
   * Creates an empty OracleObjPrivItem object.
   */
  public OracleObjPrivItem()
  {
  }


  /**
   * Creates an OracleObjPrivItem object with the given parameters.
   *
   * @param privilegeName The name of the privilege associated with
   *                      the object.
   * @param schemaName    The schema of the object on which the privilege
   *                      exists.
   * @param objectName    The name of the object on which the privilege
   *                      is granted.
   * @param isGrantable   A flag to indicate whether the privilege is
   *                      granted with grant option.
   */
  public OracleObjPrivItem(String privilegeName, String schemaName, String objectName, boolean isGrantable)
  {
    this.privilege    = privilegeName;
    this.schemaName   = schemaName;
    this.objectName   = objectName;
    this.isGrantable  = isGrantable;
  }


  /**
   * This method returns the privilege stored in the
   * OracleObjPrivItem.
   *
   * @return The privilege name stored in the
   *         OracleObjPrivItem.
   */
  public String getPrivilegeName()
  {
    return privilege;
  }


  /**
   * This method sets the OracleObjPrivItem's privilege to
   * privilegeName.
   *
   * @param privilegeName The name of the privilege to be
   *                      contained in this OracleObjPrivItem.
   */
  public void setPrivilegeName(String privilegeName)
  {
    this.privilege  = privilegeName;
  }


  /**
   * This method gets the schema name stored in the
   * OracleObjPrivItem.
   *
   * @return The schema name stored in the
   *         OracleObjPrivItem.
   */
  public String getSchemaName()
  {
    return schemaName;
  }


  /**
   * This method sets the OracleObjPrivItem's schema name to
   * schemaName.
   *
   * @param schemaName The name of the schema to be contained
   *                   in this OracleObjPrivItem.
   */
  public void setSchemaName(String schemaName)
  {
    this.schemaName   = schemaName;
  }


  /**
   * This method gets the object name stored in the
   * OracleObjPrivItem.
   *
   * @return The object name stored in the
   *         OracleObjPrivItem.
   */
  public String getObjectName()
  {
    return objectName;
  }


  /**
   * This method sets the OracleObjPrivItem's object name
   * to objectName.
   *
   * @param objectName The name of the object to be contained
   *                   in this OracleObjPrivItem.
   */
  public void setObjectName(String objectName)
  {
    this.objectName   = objectName;
  }


  /**
   * This method returns the "isGrantable" flag stored in the
   * OracleObjPrivItem.
   *
   * @return true if the object privilege is grantable, false
   *         otherwise.
   */
  public boolean isGrantable()
  {
    return isGrantable;
  }


  /**
   * This method sets the OracleObjPrivItem's "isGrantable" flag.
   *
   * @param isGrantable The value of the "isGrantable" flag to
   *                    be stored in this OracleObjPrivItem.
   */
  public void setGrantable(boolean isGrantable)
  {
    this.isGrantable  = isGrantable;
  }


  /**
   * This method returns a VboyObjPriv object with the same content
   * as this OracleObjPrivItem.
   *
   * @return A VboyObjPriv representing the OracleObjPrivItem.
   */
  VboyObjPriv toVboyObjPriv()
  {
    // Copies the four fields into a new VboyObjPriv; the Strings are shared references, which is
    // harmless because Strings are immutable.
    return new VboyObjPriv(privilege, schemaName, objectName, isGrantable);
  }

  /**
   * Overwrites every field from priv; a null priv throws NullPointerException before any field is
   * changed.
   */
  void fromVboyObjPriv(VboyObjPriv priv)
  {
    privilege     = priv.privilege;
    schemaName    = priv.schemaName;
    objectName    = priv.objectName;
    isGrantable   = priv.isGrantable;
  }


  /**
   * This method returns a String representation of the
   * OracleObjPrivItem in the form &quot;PRIV ON
   * SCHEMA.OBJ&quot;, followed by &quot;WITH GRANT OPTION&quot;
   * if the privilege is grantable.
   *
   * @return A String representation of the OracleObjPrivItem.
   */
  public String toString()
  {
    // With a null name part, string concatenation prints "null", for example "SELECT ON null.EMP".
    if (isGrantable)
    {
      // For example, SELECT on SCOTT.EMP with grantable set to true gives "SELECT ON SCOTT.EMP
      // WITH GRANT OPTION".
      return privilege + " ON " + schemaName + "." + objectName + " WITH GRANT OPTION";
    }
    else
    {
      return privilege + " ON " + schemaName + "." + objectName;
    }
  }
}
