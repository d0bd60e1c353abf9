/*
 * Holds one XML DB resource privilege in public fields, which VboyXDBResPrivHelper sends in the
 * order isGranted, privilege, owner, resourceName.
 */
package oracle.sysman.vbo.vboy.VboyGranteePackage;

/**
 * A privilege on an XML DB resource.
 */
public final class VboyXDBResPriv implements org.omg.CORBA.portable.IDLEntity
{
  public boolean isGranted = false;
  public String privilege = null;
  public String owner = null;
  public String resourceName = null;

  /**
   * Leaves isGranted false and the strings null until they are assigned.
   */
  public VboyXDBResPriv ()
  {
  }

  public VboyXDBResPriv (boolean _isGranted, String _privilege, String _owner, String _resourceName)
  {
    isGranted = _isGranted;
    privilege = _privilege;
    owner = _owner;
    resourceName = _resourceName;
  }

} // class VboyXDBResPriv
