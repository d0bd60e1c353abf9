package oracle.sysman.vbo.vboy.VboyGranteePackage;

/**
 * A system privilege held by a grantee, and whether it was granted with the admin option.
 */
public final class VboySysPriv implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * VboySysPrivHelper marshals name before isAdmin. isAdmin defaults to false.
   */
  public String name = null;
  public boolean isAdmin = false;

  public VboySysPriv ()
  {
  }

  public VboySysPriv (String _name, boolean _isAdmin)
  {
    name = _name;
    isAdmin = _isAdmin;
  }

} // class VboySysPriv
