package oracle.sysman.vbo.vboy.VboyUserPackage;

/**
 * A user that may connect through, or be connected through, a proxy.
 */
public final class VboyProxyUsersItem implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Sent as an IDL wstring. It stays null until set.
   */
  public String name = null;

  public VboyProxyUsersItem ()
  {
  }

  public VboyProxyUsersItem (String _name)
  {
    name = _name;
  }

} // class VboyProxyUsersItem
