package oracle.sysman.vbo.vboy.VboyGranteePackage;

/**
 * A role granted to a grantee, whether it is a default role and whether it has the admin option.
 */
public final class VboyRoleItem implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Wire order is name, isDefault, isAdmin, following VboyRoleItemHelper. The flags default to
   * false.
   */
  public String name = null;
  public boolean isDefault = false;
  public boolean isAdmin = false;

  public VboyRoleItem ()
  {
  }

  public VboyRoleItem (String _name, boolean _isDefault, boolean _isAdmin)
  {
    name = _name;
    isDefault = _isDefault;
    isAdmin = _isAdmin;
  }

} // class VboyRoleItem
