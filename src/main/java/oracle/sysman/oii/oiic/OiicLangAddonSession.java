package oracle.sysman.oii.oiic;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;

/**
 * A session that adds languages to the products of a product home: it installs again the stage's
 * top-level components that the home holds at the same version (their languages added).
 */
public class OiicLangAddonSession extends OiicInstallSession
{
   public OiicLangAddonSession(OiicSessionContext context)
   {
      super(context);
      setSessionType(LANG_ADDON_SESSION);
   }

   /** The stage's top-level components (OiiiCompInstallID) that the home holds at the same version. */
   public Vector getTopLevelComponentIntersection()
   {
      Vector out = new Vector();
      // A negative index means no product home is selected; the list is then empty, so nothing is
      // installed again.
      int home = getOHIndex();
      if (home < 0)
         return out;
      OiiiInstallInventory inv = getInstallAreaControl().getInstallInventory();
      Vector stageTL = getSourceAccess().getStageInventory().getTopLevelComps();
      for (int i = 0; i < stageTL.size(); i++)
      {
         OiiiCompInstallID id = ((OiiiCompInvEntry) stageTL.elementAt(i)).getCompInstallID();
         // Only components the home already holds under the same install ID are kept; stage
         // components new to the home are left out.
         if (inv.getCompInvEntry(id, home) != null)
            out.addElement(id);
      }
      return out;
   }

   public OiiiCompInstallID[] getSelTopLevelCompIDs()
   {
      Vector ids = getTopLevelComponentIntersection();
      // The intersection is worked out again on each call, so the array always follows the current
      // home.
      return (OiiiCompInstallID[]) ids.toArray(new OiiiCompInstallID[ids.size()]);
   }
}
