package oracle.sysman.oii.oiii;

import org.w3c.dom.Element;

/**
 * A component installed in an Oracle home, as its comps.xml records it
 * (&lt;COMP NAME= VER= INST_LOC= INSTALL_TIME= INSTALLER_VER= DESC=&gt;).
 */
public class OiiiInstallCompInvEntry
{
   private final OiiiCompInstallID m_id;
   private final String m_desc;
   private final String m_installTime;
   private final String m_installerVer;
   private final String m_homeLoc;

   OiiiInstallCompInvEntry(Element comp, String homeLoc)
   {
      m_id = new OiiiCompInstallID(comp.getAttribute("NAME"), new OiiiVersion(comp.getAttribute("VER"), true),
                                   oracle.sysman.oii.oiix.OiixPlatform.getCurrentPlatformVector());
      m_desc = comp.getAttribute("DESC");
      m_installTime = comp.getAttribute("INSTALL_TIME");
      m_installerVer = comp.getAttribute("INSTALLER_VER");
      m_homeLoc = comp.hasAttribute("INST_LOC") ? comp.getAttribute("INST_LOC") : homeLoc;
   }

   public OiiiCompInstallID getCompInstallID()
   {
      return m_id;
   }

   public OiiiVersion getVersion()
   {
      return m_id.getVersion();
   }

   public String getDescription()
   {
      return m_desc;
   }

   public String getInstallTime()
   {
      return m_installTime;
   }

   public String getInstallerVersion()
   {
      return m_installerVer;
   }

   public String getProdHomeLoc()
   {
      return m_homeLoc;
   }
}
