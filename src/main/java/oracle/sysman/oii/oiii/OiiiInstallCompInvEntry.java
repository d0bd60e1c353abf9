package oracle.sysman.oii.oiii;

import java.util.Date;
import java.util.Vector;

/**
 * A component installed in a product home, as its comps.xml records it: besides the inventory
 * entry, where it is installed, when, and by which installer version.
 */
public class OiiiInstallCompInvEntry extends OiiiCompInvEntry
{
   private final Date m_installTime;
   private final OiiiVersion m_installerVer;
   private final String m_homeLoc;

   /**
    * homeLoc is INST_LOC when given, else the home's location. installTime is null and
    * installerVer is version 0 when comps.xml lacks them.
    */
   public OiiiInstallCompInvEntry(OiiiCompInstallID id, String name, String desc, Vector languages,
                                  Vector dependees, String homeLoc, Date installTime, OiiiVersion installerVer)
   {
      super(id, name, desc, languages, dependees);
      m_homeLoc = homeLoc;
      m_installTime = installTime;
      m_installerVer = installerVer;
   }

   public Date getInstallTime()
   {
      return m_installTime;
   }

   public OiiiVersion getInstallerVersion()
   {
      return m_installerVer;
   }

   public String getProdHomeLoc()
   {
      return m_homeLoc;
   }
}
