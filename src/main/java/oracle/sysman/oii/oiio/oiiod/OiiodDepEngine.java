package oracle.sysman.oii.oiio.oiiod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallOneoffInvEntry;
import oracle.sysman.oii.oiii.OiiiOneoffIdOhPair;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisCompInstallation;

/**
 * What a session installs: the selected top-level components of the stage with their dependencies
 * (a top-level component's per its install type, DEP_MODE), each compared with what the product home
 * holds: new, upgrade, reinstall (a selected component at the installed version) or downgrade (a
 * selected one older than the installed); a dependency the home satisfies is already installed. In
 * a language add-on session the installed components at the stage's version are installed again
 * (their languages). Interim patches of the home on a component that is replaced are rolled back
 * (deinstalled), or conflict when they cannot be. The space the install takes is given per volume.
 */
public class OiiodDepEngine
{
   private final OiicInstallSession m_session;
   private Vector m_toInstall;
   private Vector m_installed;
   private Map m_conflicting;
   private List m_oneoffsToDeinstall;
   private List m_volumes;

   public OiiodDepEngine(OiicInstallSession session)
   {
      m_session = session;
   }

   /**
    * Rebuilt from the session on every getter call, so the results follow the current selection.
    * New vectors replace the previous ones, and vectors handed out earlier are left unchanged.
    */
   private synchronized void compute()
   {
      m_toInstall = new Vector();
      m_installed = new Vector();
      m_conflicting = new LinkedHashMap();
      m_oneoffsToDeinstall = new ArrayList();
      OiiiStageInventory stage = m_session.getSourceAccess().getStageInventory();
      OiiiInstallInventory inv = inventory();
      int home = m_session.getOHIndex();
      String depMode = (String) m_session.getSessionVarValue("DEP_MODE");
      OiiiCompInstallID[] selected = m_session.getSelTopLevelCompIDs();
      List queue = new ArrayList();
      Set seen = new HashSet();
      // The selected components go first, so their queue positions are below selected.length.
      for (int i = 0; i < selected.length; i++)
         queue.add(selected[i]);
      // Breadth-first: a component is listed before the dependencies it brings in, which are
      // appended to the queue.
      for (int q = 0; q < queue.size(); q++)
      {
         OiiiCompInstallID cid = (OiiiCompInstallID) queue.get(q);
         // Seen by name: the first occurrence decides. A component that is both selected and a
         // dependency, or is reached twice, is handled once, and any later version asked for is
         // ignored.
         if (!seen.add(cid.getName()))
            continue;
         // Only queue entries that came from the selection count as selected.
         boolean bSelected = q < selected.length;
         OiiiStageCompInvEntry entry = stage.getStageCompInvEntry(cid);
         if (entry == null)
         {
            // A component missing from the stage is logged and skipped, and its dependencies are
            // not followed.
            OiiolTextLogger.appendText("The stage has no component " + cid);
            continue;
         }
         // With no inventory (a clean machine) or no home, everything counts as new; otherwise the
         // latest installed version is compared.
         OiiiCompInvEntry installed = (inv == null || home < 0) ? null : latest(inv.getCompInvEntries(cid.getName(), home));
         int type = installType(entry, installed, bSelected);
         // A satisfied dependency is listed with the installed id, not the stage's.
         if (type < 0)
            m_installed.addElement(new OiiiCompIdOhPair(installed.getCompInstallID(), home));
         else
            m_toInstall.addElement(new OiiiCompIdOhPair(entry.getCompInstallID(), home, type));
         // A selected component takes the dependencies of its DEP_MODE, or all its DEPs when the
         // mode gives none. A dependency always takes all its DEPs.
         Vector deps = bSelected ? entry.getDepInfo().getDependees(depMode) : null;
         if (deps == null)
            deps = entry.getDependees();
         for (int d = 0; d < deps.size(); d++)
            queue.add(((OiiiCompIdOhPair) deps.elementAt(d)).getCompID());
      }
      if (inv != null && home >= 0)
         findOneoffs(inv, home);
   }

   /** The install type of the stage's entry over the installed one, -1 when nothing is to install. */
   private static int installType(OiiiCompInvEntry entry, OiiiCompInvEntry installed, boolean bSelected)
   {
      if (installed == null)
         return OiiiCompIdOhPair.NEW;
      if (installed.getVersion().equals(entry.getVersion()))
         return (bSelected || OiicPullSession.isLangAddonMode()) ? OiiiCompIdOhPair.REINSTALL : -1;
      if (entry.getVersion().laterThan(installed.getVersion()))
         return OiiiCompIdOhPair.UPGRADE;
      return bSelected ? OiiiCompIdOhPair.DOWNGRADE : -1;
   }

   private void findOneoffs(OiiiInstallInventory inv, int home)
   {
      Set replaced = new HashSet();
      // Only components that replace an installed one (upgrade, reinstall, downgrade) can affect a
      // patch; new ones cannot.
      for (int i = 0; i < m_toInstall.size(); i++)
      {
         OiiiCompIdOhPair p = (OiiiCompIdOhPair) m_toInstall.elementAt(i);
         if (p.getCompInstallType() != OiiiCompIdOhPair.NEW)
            replaced.add(p.getCompID().getName());
      }
      Vector oneoffs = inv.getAllOneoffInvEntries(home);
      for (int i = 0; i < oneoffs.size(); i++)
      {
         OiiiInstallOneoffInvEntry o = (OiiiInstallOneoffInvEntry) oneoffs.elementAt(i);
         Vector hit = new Vector();
         Vector refs = o.getCompatBaseComps();
         for (int r = 0; r < refs.size(); r++)
            if (replaced.contains(((OiiiCompIdOhPair) refs.elementAt(r)).getCompID().getName()))
               hit.addElement(refs.elementAt(r));
         // A patch on no replaced component stays.
         if (hit.isEmpty())
            continue;
         // Patches that can be rolled back are; the others go into m_conflicting with the replaced
         // components they sit on.
         if (o.isRollbackable())
            m_oneoffsToDeinstall.add(o.getID());
         else
            m_conflicting.put(new OiiiOneoffIdOhPair(o.getID(), home), hit);
      }
   }

   private static OiiiCompInvEntry latest(Vector entries)
   {
      OiiiCompInvEntry best = null;
      for (int i = 0; i < entries.size(); i++)
      {
         OiiiCompInvEntry e = (OiiiCompInvEntry) entries.elementAt(i);
         // The comparison is strict, so among equal versions the first entry is kept; an empty
         // vector gives null.
         if (best == null || e.getVersion().laterThan(best.getVersion()))
            best = e;
      }
      return best;
   }

   private static OiiiInstallInventory inventory()
   {
      OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
      // A clean machine is treated as having no inventory.
      return (iac == null || OiiiInstallAreaControl.isCleanMachine()) ? null : iac.getInstallInventory();
   }

   /** The components to install (OiiiCompIdOhPair with their install type), dependencies after their users. */
   public Vector getCompsToInstallAsOhVector()
   {
      compute();
      return m_toInstall;
   }

   /** The dependencies the home already satisfies (OiiiCompIdOhPair of the installed components). */
   public Vector getAlreadyIntalledCompsAsOhVector()
   {
      compute();
      return m_installed;
   }

   /** The selected patch sets (OiiiCompIdOhPair). */
   public Vector getSelectedPatchSetsAsOhVector()
   {
      // Not cached: read from the session on each call.
      Vector v = new Vector();
      OiiiCompInstallID[] selected = m_session.getSelTopLevelCompIDs();
      for (int i = 0; i < selected.length; i++)
         if (selected[i].getCompType() == OiiiCompInstallID.PATCHSET)
            v.addElement(new OiiiCompIdOhPair(selected[i], m_session.getOHIndex()));
      return v;
   }

   /** The interim patches (OiiiOneoffInstallID) rolled back because their components are replaced. */
   public List getOneoffsToDeinstall()
   {
      compute();
      return m_oneoffsToDeinstall;
   }

   /** The interim patches that cannot be rolled back (OiiiOneoffIdOhPair) with the components they conflict on. */
   public Map getConflictingOneoffs()
   {
      compute();
      return m_conflicting;
   }

   /**
    * The volumes the install takes space on (OiiodVolumeInfo): the product home's and the temporary
    * directory's; kept until invalidated unless bRecompute.
    */
   public synchronized List getRequiredSpace(boolean bRecompute)
   {
      // Cached until invalidated. When the home and the temp directory share a volume, one entry
      // gets both figures.
      if (m_volumes == null || bRecompute)
      {
         OiiiStageInventory stage = m_session.getSourceAccess().getStageInventory();
         Map vols = new LinkedHashMap();
         OiiodVolumeInfo home = volume(vols, m_session.getOracleHome());
         OiiodVolumeInfo temp = volume(vols, tempDir());
         Vector comps = getCompsToInstallAsOhVector();
         for (int i = 0; i < comps.size(); i++)
         {
            OiiiStageCompInvEntry e = stage.getStageCompInvEntry(((OiiiCompIdOhPair) comps.elementAt(i)).getCompID());
            // Every listed component has a stage entry, since compute lists only components found
            // in the stage.
            home.addSpace(e.getSize(), 0, e.getPostInstallSize());
            // Temporary space goes to the temp directory's volume; the rest goes to the home's.
            temp.addSpace(0, e.getTempSize(), 0);
         }
         m_volumes = new ArrayList(vols.values());
      }
      return m_volumes;
   }

   /** The space the languages added to the components (their stage entries) take, on the home's volume. */
   public List getLangAddonRequiredSpace(Vector entries)
   {
      OiiiStageInventory stage = m_session.getSourceAccess().getStageInventory();
      OiiodVolumeInfo home = new OiiodVolumeInfo(OiiodVolumeInfo.getVolumeOf(m_session.getOracleHome()));
      for (int i = 0; i < entries.size(); i++)
      {
         OiiiCompInstallID cid = ((OiiiCompInvEntry) entries.elementAt(i)).getCompInstallID();
         OiiiStageCompInvEntry e = stage.getStageCompInvEntry(cid);
         OiisCompInstallation ci = m_session.getCompInstall(cid);
         Vector langs = ci == null ? null : ci.getUpgradeLangs();
         // Components with no stage entry or no languages to add are skipped.
         if (e != null && langs != null)
            home.addSpace(e.getLangSize() * langs.size(), 0, 0);
      }
      List l = new ArrayList();
      l.add(home);
      return l;
   }

   /** The space figures are computed again on their next use. */
   public synchronized void invalidateVolumeInfo()
   {
      m_volumes = null;
   }

   private static OiiodVolumeInfo volume(Map vols, String path)
   {
      String name = OiiodVolumeInfo.getVolumeOf(path);
      OiiodVolumeInfo v = (OiiodVolumeInfo) vols.get(name);
      if (v == null)
         vols.put(name, v = new OiiodVolumeInfo(name));
      return v;
   }

   private static String tempDir()
   {
      // oracle.installer.scratchPath takes precedence over java.io.tmpdir.
      String s = System.getProperty("oracle.installer.scratchPath");
      return s != null ? s : System.getProperty("java.io.tmpdir");
   }
}
