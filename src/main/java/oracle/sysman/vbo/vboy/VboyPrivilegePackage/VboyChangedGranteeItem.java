package oracle.sysman.vbo.vboy.VboyPrivilegePackage;

/**
 * A grantee whose grants the last update changed; type is the grantee's object type (oracle_sysman_user, oracle_sysman_role).
 */
public final class VboyChangedGranteeItem implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * VboyChangedGranteeItemHelper marshals type before name. Both start null.
   */
  public String type = null;
  public String name = null;

  public VboyChangedGranteeItem ()
  {
  }

  public VboyChangedGranteeItem (String _type, String _name)
  {
    type = _type;
    name = _name;
  }

} // class VboyChangedGranteeItem
