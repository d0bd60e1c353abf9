/*
 * Pairs a user name with a short permissions value; the no-argument constructor leaves the name
 * null and permissions zero.
 */
package oracle.sysman.vdn;

public final class VdnAdminACL implements org.omg.CORBA.portable.IDLEntity
{
  public String userName = null;
  public short permissions = (short)0;

  public VdnAdminACL ()
  {
  }

  public VdnAdminACL (String _userName, short _permissions)
  {
    userName = _userName;
    permissions = _permissions;
  }
} // class VdnAdminACL
