package oracle.sysman.vbo.vboy.VboyGranteePackage;

/**
 * An object privilege held by a grantee: privilege ON schemaName.objectName, and whether it is grantable.
 */
public final class VboyObjPriv implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Declaration order matches the wire order in VboyObjPrivHelper: three strings, then
   * isGrantable. The strings default to null.
   */
  public String privilege = null;
  public String schemaName = null;
  public String objectName = null;
  public boolean isGrantable = false;

  public VboyObjPriv ()
  {
  }

  public VboyObjPriv (String _privilege, String _schemaName, String _objectName, boolean _isGrantable)
  {
    privilege = _privilege;
    schemaName = _schemaName;
    objectName = _objectName;
    isGrantable = _isGrantable;
  }

} // class VboyObjPriv
