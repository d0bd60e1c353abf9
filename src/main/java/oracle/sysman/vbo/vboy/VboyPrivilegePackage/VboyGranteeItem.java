package oracle.sysman.vbo.vboy.VboyPrivilegePackage;

/**
 * A user or role the privilege is granted to, with the admin and default options.
 */
public final class VboyGranteeItem implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Sent as an IDL wstring. The no-argument constructor leaves it null.
   */
  public String name = null;
  public boolean isAdmin = false;
  public boolean isDefault = false;

  public VboyGranteeItem ()
  {
  }

  /**
   * Sets all three fields exactly as given.
   */
  public VboyGranteeItem (String _name, boolean _isAdmin, boolean _isDefault)
  {
    name = _name;
    isAdmin = _isAdmin;
    isDefault = _isDefault;
  }

} // class VboyGranteeItem
