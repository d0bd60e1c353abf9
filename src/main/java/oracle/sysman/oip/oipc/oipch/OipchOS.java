/*
 * The OS of a host: a name, a version and a platform id. OipchLinuxOS extends it with packages and
 * patches, and OipchRefHost reads its versions when matching against the reference host.
 */
package oracle.sysman.oip.oipc.oipch;

/**
 * The operating system of a host: its name, version and the installer's platform id.
 */
public class OipchOS implements OipchIDisplayable
{
   private String m_name;
   private OipchVersion m_version;
   private int m_platformID;

   public OipchOS(String name, OipchVersion version, int platformID)
   {
      m_name = name;
      m_version = version;
      m_platformID = platformID;
   }

   public String getOSName()
   {
      return m_name;
   }

   public OipchVersion getOSVersion()
   {
      return m_version;
   }

   /**
    * Protected, so subclasses can swap in a narrower version type, as OipchLinuxOS.setOSVersion
    * does.
    */
   protected void setVersion(OipchVersion v)
   {
      m_version = v;
   }

   public int getPlatformID()
   {
      return m_platformID;
   }

   public String getDisplayName()
   {
      // Gives the name alone when no version is set. Otherwise it adds a space and the version's
      // own display name.
      return m_name + (m_version == null ? "" : " " + m_version.getDisplayName());
   }
}
