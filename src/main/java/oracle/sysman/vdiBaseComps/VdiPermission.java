package oracle.sysman.vdiBaseComps;


/**
 * A user's permission on an object (e.g. NONE, VIEW, MODIFY, FULL).
 */
public final class VdiPermission implements org.omg.CORBA.portable.IDLEntity
{
  public String userName = null;
  /**
   * permission is a plain string, not an enum, so any value is carried as is.
   */
  public String permission = null;

  public VdiPermission ()
  {
  }

  public VdiPermission (String _userName, String _permission)
  {
    userName = _userName;
    permission = _permission;
  }

}
