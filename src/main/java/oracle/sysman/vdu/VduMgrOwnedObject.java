package oracle.sysman.vdu;

/**
 * An object (job, event, library entry) that an administrator owns, as the owning service reports it; service names
 * the service that manages it, which reassigns it to another administrator.
 */
public final class VduMgrOwnedObject implements org.omg.CORBA.portable.IDLEntity
{
  public String principal = null;
  public String name = null;
  public String type = null;
  public boolean isLibrary = false;
  public String data = null;
  public String service = null;

  public VduMgrOwnedObject ()
  {
  }

  /**
   * Argument order follows the wire order in VduMgrOwnedObjectHelper. Beyond VduOwnedObject's
   * fields, it adds service.
   */
  public VduMgrOwnedObject (String _principal, String _name, String _type, boolean _isLibrary, String _data, String _service)
  {
    principal = _principal;
    name = _name;
    type = _type;
    isLibrary = _isLibrary;
    data = _data;
    service = _service;
  }

} // class VduMgrOwnedObject
