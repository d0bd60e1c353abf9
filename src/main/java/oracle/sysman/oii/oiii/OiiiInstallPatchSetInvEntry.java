package oracle.sysman.oii.oiii;

import java.util.Date;
import java.util.Vector;

/**
 * An installed patch set: the entry its patches (OiiiInstallPatchInvEntry) point back to.
 */
public class OiiiInstallPatchSetInvEntry extends OiiiInstallCompInvEntry
{
   /**
    * The reader builds this for TYP 4; the class adds no state of its own.
    */
   public OiiiInstallPatchSetInvEntry(OiiiCompInstallID id, String name, String desc, Vector languages,
                                      Vector dependees, String homeLoc, Date installTime, OiiiVersion installerVer)
   {
      super(id, name, desc, languages, dependees, homeLoc, installTime, installerVer);
   }
}
