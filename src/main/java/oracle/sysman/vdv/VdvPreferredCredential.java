package oracle.sysman.vdv;


/**
 * A user's preferred credential for a service (a target) of a type; the credential is sent encrypted.
 */
public final class VdvPreferredCredential implements org.omg.CORBA.portable.IDLEntity
{
  public String serviceName = null;
  public String serviceType = null;
  /**
   * Opaque bytes, kept exactly as the caller passed them; VdvUserImpl stores and returns them
   * without decoding.
   */
  public byte[] credential = null;
  /**
   * When true, VdvUserImpl stores the credential under its default service name instead of
   * serviceName.
   */
  public boolean isDefault = false;

  public VdvPreferredCredential ()
  {
  }

  public VdvPreferredCredential (String _serviceName, String _serviceType, byte[] _credential, boolean _isDefault)
  {
    serviceName = _serviceName;
    serviceType = _serviceType;
    credential = _credential;
    isDefault = _isDefault;
  }

}
