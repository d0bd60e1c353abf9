package oracle.sysman.vxx.vxxo;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vxn.VxnBootstrapException;
import oracle.sysman.vxn.VxnNamingService;
import oracle.sysman.vxx.VxxHost;

/**
 * The ORB of a secondary management server with a naming service of its own process, where it
 * registers its names for itself before the shared naming service knows them.
 */
public class VxxoEMLocalORB extends VxxoEMORB
{
  private VxnNamingService m_local;

  public VxxoEMLocalORB(boolean isClient, String domain)
    throws VxxoNullParameterException, VxxoNameServiceException
  {
    if (domain == null)
      throw new VxxoNullParameterException("VxxoEMLocalORB: domain is required");
    // Sets the base class's fields directly, because the protected no-argument constructor leaves
    // them unset.
    m_isClient = isClient;
    m_domain = domain;
    m_location = VxxHost.GetCanonicalHostName();
    m_orb = InitORBHelper.initORB();
    try
    {
      m_local = VxnNamingService.getLocalNamingService();
    }
    catch (VxnBootstrapException e)
    {
      throw new VxxoNameServiceException(e.getMessage());
    }
    // Names are bound in this process's own naming service, not in the shared one that the boot
    // service leads to.
    m_root = m_local.getLocalInitialNamingContext();
    if (m_root == null)
      throw new VxxoNameServiceNotFoundException("no local naming service");
  }

  public void stopLocalNamingService()
  {
    if (m_local != null)
      m_local.exit();
    // Cleared, so a second call does nothing.
    m_local = null;
  }
}
