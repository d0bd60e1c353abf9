package oracle.sysman.oii.oiip.oiipg;

/**
 * The cluster run by the clusterware (CRS) home at crsHome.
 */
public class OiipgCRSClusterwareInfo extends OiipgClusterwareInfo
{
   private String m_crsHome;

   public OiipgCRSClusterwareInfo(String crsHome)
   {
      m_crsHome = crsHome;
   }

   public String getCRSHome()
   {
      return m_crsHome;
   }

   /**
    * A CRS cluster never reports vendor clusterware.
    */
   public boolean isVendorClusterwarePresent()
   {
      return false;
   }
}
