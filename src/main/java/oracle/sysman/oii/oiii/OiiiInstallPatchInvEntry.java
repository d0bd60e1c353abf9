package oracle.sysman.oii.oiii;

import java.util.Date;
import java.util.Vector;

/**
 * An installed patch of a component: the component it patches and, when it came with a patch
 * set, that patch set and its home.
 */
public class OiiiInstallPatchInvEntry extends OiiiInstallCompInvEntry
{
   private final OiiiCompInstallID m_baseID;
   private final OiiiCompIdOhPair m_pSet;

   public OiiiInstallPatchInvEntry(OiiiPatchInstallID id, String name, String desc, Vector languages,
                                   Vector dependees, String homeLoc, Date installTime, OiiiVersion installerVer,
                                   OiiiCompIdOhPair pSet)
   {
      super(id, name, desc, languages, dependees, homeLoc, installTime, installerVer);
      m_baseID = new OiiiCompInstallID(id.getName(), id.getBaseVersion(), id.getPlatforms());
      m_pSet = pSet;
   }

   /** The patched component (same name, the base version). */
   public OiiiCompInstallID getBaseID()
   {
      return m_baseID;
   }

   /** The patch set this patch belongs to, or null. */
   public OiiiCompIdOhPair getPSetIDOH()
   {
      return m_pSet;
   }
}
