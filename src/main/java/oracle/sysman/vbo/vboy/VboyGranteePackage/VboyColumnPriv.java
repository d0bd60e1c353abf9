/*
 * Carries one column grant as four strings and a flag, and VboyColumnPrivHelper marshals the
 * strings first and then the flag, in declaration order.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

/**
 * A column privilege held by a grantee: privilege (columnName) ON schemaName.objectName.
 */
public final class VboyColumnPriv implements org.omg.CORBA.portable.IDLEntity
{
  public String privilege = null;
  public String schemaName = null;
  public String objectName = null;
  public String columnName = null;
  public boolean isGrantable = false;

  /**
   * The strings start null and isGrantable starts false until they are assigned.
   */
  public VboyColumnPriv ()
  {
  }

  public VboyColumnPriv (String _privilege, String _schemaName, String _objectName, String _columnName, boolean _isGrantable)
  {
    privilege = _privilege;
    schemaName = _schemaName;
    objectName = _objectName;
    columnName = _columnName;
    isGrantable = _isGrantable;
  }

} // class VboyColumnPriv
