package oracle.sysman.emSDK.database;

import java.io.Serializable;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;

/**
 * A system privilege of a grantee (user or role), and whether it is held with the admin option.
 */
public final class OracleSysPrivItem implements Serializable
{
  private String  name;
  private boolean isAdmin;

  /**
   * Leaves name null and isAdmin false until fromVboySysPriv fills them.
   */
  public OracleSysPrivItem()
  {
  }

  public OracleSysPrivItem(String name, boolean isAdmin)
  {
    this.name    = name;
    this.isAdmin = isAdmin;
  }

  public String getName()
  {
    return name;
  }

  public boolean isAdmin()
  {
    return isAdmin;
  }

  /**
   * Package-private conversions to and from the server's privilege type, field for field.
   */
  VboySysPriv getVboySysPriv()
  {
    return new VboySysPriv(name, isAdmin);
  }

  void fromVboySysPriv(VboySysPriv priv)
  {
    name    = priv.name;
    isAdmin = priv.isAdmin;
  }
}
