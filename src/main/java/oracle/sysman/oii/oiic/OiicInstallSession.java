/*
 * Holds the state of one installation run: the stage read from FROM_LOCATION, the dependency
 * engine and plan built from it, the per-component installations, and the homes and libraries the
 * location pages created. Each new session becomes the current one, and the session it replaces
 * hands its context to the global context under its time stamp. Lookups are lazy and cached:
 * getSourceAccess opens the stage once and getCompInstall builds each component once.
 * onBackIntoLocations drops these caches when the user picks another source. Session variables
 * such as ORACLE_HOME are read again at each call, so a change takes effect on the next call.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiod.OiiodSessionPlan;
import oracle.sysman.oii.oiio.oiiol.OiiolActionLogEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixTeePrintStream;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
 * An install session: the pull session of the installer that installs the components of a stage
 * (its FROM_LOCATION products file) into the product home of its ORACLE_HOME variable and registers
 * it in the central inventory; the session made last is the installer's current one (the one
 * before it joins the global context). It keeps its source access, dependency engine and plan, the
 * components it installs, the homes it made (OiiiOracleHomeInfo registered on the location pages,
 * by canonical location), the libraries it copied into homes (by home index) and the log of the
 * actions it ran. Its wizard pages are numbered from WELCOME_IND.
 */
public class OiicInstallSession extends OiicPullSession implements OiicInstallTimeSession
{
   public static final int WELCOME_IND = 0;

   /** The link library of this platform (its make action). */
   public static final String LINK_LIBRARY = "oracle.sysman.oii.oiil.OiilLinkActions";

   /**
    * The most recently constructed session; read and replaced only under the class lock.
    */
   private static OiicInstallSession s_current;

   /**
    * Fixed at construction. It keys this session's context in the global context once a newer
    * session replaces it, and getOuicaCommand passes it on.
    */
   private final String m_timeStamp = OiixUtilityOps.getSessionTimeStamp();
   private OiiiSourceAccess m_sourceAccess;
   private OiiodDepEngine m_depEngine;
   /**
    * Built during field initialisation, before the constructor body makes this session current.
    */
   private final OiiodSessionPlan m_plan = new OiiodSessionPlan(this);
   /**
    * Cache of OiisCompInstallation by component id, filled by getCompInstall and emptied by
    * onBackIntoLocations.
    */
   private final Map m_compInstalls = new HashMap();
   /**
    * Home name by location. deleteUnusedOHData compares keys with
    * OiixPathOps.getNativeCanonicalPath, so entries are expected in that form.
    */
   private final Hashtable m_ohLocName = new Hashtable();
   /**
    * A Vector of library directory paths per Integer home index; deleteUnusedLibs deletes whatever
    * is still listed.
    */
   private final Hashtable m_copiedLibs = new Hashtable();
   private final Vector m_actionLog = new Vector();
   private String m_accessFullPath;

   public OiicInstallSession(OiicSessionContext context)
   {
      super(context);
      // A session becomes current as soon as it is constructed, before any caller has configured
      // it.
      setCurrentSession(this);
   }

   public static synchronized OiicInstallSession getCurrentSession()
   {
      return s_current;
   }

   private static synchronized void setCurrentSession(OiicInstallSession session)
   {
      // The outgoing session's context goes to the global context under that session's own time
      // stamp. A first session, or one without a context, hands nothing over.
      if (s_current != null && s_current.getSessionContext() != null)
         OiicGlobalContext.getGlobalContext().addSessionContext(s_current.m_timeStamp, s_current.getSessionContext());
      s_current = session;
   }

   /** The library that links this platform's programs (its action make). */
   public static OiiiLibraryID getCurrentPlatformLinkLibraryID()
   {
      OiiiVersion v = OiicInstVersion.getInstallerVersion();
      // The installer version is passed as all three version arguments.
      return new OiiiLibraryID(LINK_LIBRARY, v, v, v);
   }

   /** The product home the session installs into (its ORACLE_HOME variable). */
   public String getOracleHome()
   {
      return (String) getSessionVarValue("ORACLE_HOME");
   }

   /** The central inventory the session registers in. */
   public OiiiInstallAreaControl getInstallAreaControl()
   {
      return OiiiInstallAreaControl.getInstallAreaControl();
   }

   /** Points the session at the central inventory in invLoc. */
   public void setAreaControls(String invLoc)
   {
      OiiiInstallAreaControl.setInstallAreaControl(new OiiiInstallAreaControl(invLoc));
   }

   /** Tees the output and opens the log in the logs of the session's inventory (INVENTORY_LOCATION). */
   public void setupDuplicateStreams()
   {
      try
      {
         // A failure to set up the copies is only logged, and the session goes on with its
         // existing streams.
         createDuplicateStreams((String) getSessionVarValue("INVENTORY_LOCATION"));
      }
      catch (IOException e)
      {
         OiiolTextLogger.appendException(e);
      }
   }

   /** Closes the session's log and output files (before the inventory they are in moves). */
   public void resetStreams()
   {
      OiixTeePrintStream.uninstall();
      OiiolTextLogger.closeLog();
   }

   /** The wizard of the session, null without a graphic interface. */
   public OiifwWizDialog getWizardDialog()
   {
      OiicSessionInterfaceManager m = OiicSessionInterfaceManager.getInterfaceManager();
      // Only the graphic manager has a wizard; any other interface manager gives null.
      return m instanceof OiifmGraphicInterfaceManager ? ((OiifmGraphicInterfaceManager) m).getWizardDialog() : null;
   }

   /** The access to the stage of FROM_LOCATION, made the first time (and again after the source changed). */
   public synchronized OiiiSourceAccess getSourceAccess()
   {
      // Opened on first use, either after construction or after onBackIntoLocations cleared it. A
      // later change of FROM_LOCATION alone does not reopen it; hasSourceChanged detects that
      // case.
      if (m_sourceAccess == null)
      {
         String from = (String) getSessionVarValue("FROM_LOCATION");
         // Scratch space comes from the oracle.installer.scratchPath property, falling back to the
         // JVM temp directory.
         String scratchPath = System.getProperty("oracle.installer.scratchPath", System.getProperty("java.io.tmpdir"));
         try
         {
            m_sourceAccess = new OiiiSourceAccess(from, scratchPath);
         }
         catch (IOException e)
         {
            // The IOException is rethrown as an unchecked IllegalStateException with the cause
            // kept, so callers of this accessor need no throws clause.
            throw new IllegalStateException("Cannot read the source " + from + ": " + e.getMessage(), e);
         }
      }
      return m_sourceAccess;
   }

   /** Whether FROM_LOCATION names another source than the one the session reads. */
   public synchronized boolean hasSourceChanged()
   {
      Object from = getSessionVarValue("FROM_LOCATION");
      // False while no source has been opened, since there is nothing to compare. The products
      // file is compared by equals with the raw variable value.
      return m_sourceAccess != null && !m_sourceAccess.getProductsFile().equals(from);
   }

   /** The user went back to the locations with another source: what the session read of the old one goes. */
   public synchronized void onBackIntoLocations()
   {
      // Component installations hold entries of the old stage and the engine was built against it,
      // so all three are dropped together. The plan and the home and library bookkeeping stay.
      m_sourceAccess = null;
      m_depEngine = null;
      m_compInstalls.clear();
   }

   public synchronized OiiodDepEngine getDepEngine()
   {
      if (m_depEngine == null)
         m_depEngine = new OiiodDepEngine(this);
      return m_depEngine;
   }

   public OiiodSessionPlan getSessionPlan()
   {
      return m_plan;
   }

   /**
    * The top-level components the session installs: the one of TOPLEVEL_COMPONENT ({"name","version"})
    * when it is set, else the stage's top-level components. The first is also the value of the
    * session variable ToplevelComp, and its first install type that of DEP_MODE while none is chosen.
    */
   public OiiiCompInstallID[] getSelTopLevelCompIDs()
   {
      Vector ids = new Vector();
      String[] tl = (String[]) getSessionVarValue("TOPLEVEL_COMPONENT");
      // Needs at least a name and a version; a shorter array falls back to the stage's list. An id
      // built here gets the current platform's vector.
      if (tl != null && tl.length >= 2)
         ids.addElement(new OiiiCompInstallID(tl[0], new OiiiVersion(tl[1]), OiixPlatform.getCurrentPlatformVector()));
      else
      {
         Vector comps = getSourceAccess().getStageInventory().getTopLevelComps();
         for (int i = 0; i < comps.size(); i++)
            ids.addElement(((OiiiCompInvEntry) comps.elementAt(i)).getCompInstallID());
      }
      OiiiCompInstallID[] out = (OiiiCompInstallID[]) ids.toArray(new OiiiCompInstallID[ids.size()]);
      // Runs on every call: ToplevelComp becomes the first id, or null when the list is empty.
      setTopLevelCompVar(out.length > 0 ? out[0] : null);
      OiicSessionContext c = getSessionContext();
      // DEP_MODE is filled only while unset, so a chosen mode is never overwritten. It stays unset
      // when the stage has no entry for the first id or that entry has no default mode.
      if (out.length > 0 && c != null && c.getVarValue("DEP_MODE") == null)
      {
         OiiiStageCompInvEntry e = getSourceAccess().getStageInventory().getStageCompInvEntry(out[0]);
         OiisDepMode mode = e == null ? null : e.getDepInfo().getDefaultDepMode();
         if (mode != null)
            c.setVarValue("DEP_MODE", mode.getInternalName());
      }
      return out;
   }

   /** The (first) top-level component the session installs, with its type as the stage has it. */
   public OiiiCompInstallID getSelTopLevelCompID()
   {
      OiiiCompInstallID[] ids = getSelTopLevelCompIDs();
      if (ids.length == 0)
         return null;
      OiiiStageCompInvEntry e = getSourceAccess().getStageInventory().getStageCompInvEntry(ids[0]);
      // Prefers the stage entry's own id over one built from TOPLEVEL_COMPONENT with the current
      // platform vector. Falls back to the built id when the stage lacks the component.
      return e != null ? e.getCompInstallID() : ids[0];
   }

   private void setTopLevelCompVar(OiiiCompInstallID id)
   {
      OiicSessionContext c = getSessionContext();
      if (c == null)
         return;
      OiisVariable v = c.getVariable("ToplevelComp");
      // The variable is created on first use, so the value is set even in a context that never
      // declared it.
      if (v == null)
         c.addVariable(v = new OiisVariable(c, "ToplevelComp"));
      v.setValueWithoutValidation(id);
   }

   /** The installation of the stage's component of that id, null when the stage has none. */
   public synchronized OiisCompInstallation getCompInstall(OiiiCompInstallID id)
   {
      OiisCompInstallation ci = (OiisCompInstallation) m_compInstalls.get(id);
      if (ci == null)
      {
         OiiiStageInventory stage = getSourceAccess().getStageInventory();
         OiiiCompInvEntry entry = stage.getStageCompInvEntry(id);
         // A missing stage entry is not cached, so each later call for that id looks the stage up
         // again.
         if (entry == null)
            return null;
         OiiiCompInvEntry installed = null;
         OiiiInstallInventory inv = getInstallAreaControl() == null ? null : getInstallAreaControl().getInstallInventory();
         // The installed entry is looked up only once the home is registered (index 0 or more);
         // otherwise the component counts as not installed. The result is cached, so registering
         // the home later does not change an installation already built.
         if (inv != null && getOHIndex() >= 0)
            installed = inv.getInstallCompInvEntry(id, getOHIndex());
         m_compInstalls.put(id, ci = new OiisCompInstallation(this, entry, installed));
      }
      return ci;
   }

   /** The inventory index of the session's product home, -1 while it is not registered. */
   public int getOHIndex()
   {
      String home = getOracleHome();
      OiiiInstallAreaControl iac = getInstallAreaControl();
      // Returns -1 on a clean machine even when the home variable is set.
      if (home == null || iac == null || OiiiInstallAreaControl.isCleanMachine())
         return -1;
      OiiiOracleHomeInfo h = iac.getInstallInventory().getHomeWithLocation(home);
      return h == null ? -1 : h.getIndex();
   }

   /** The index of the home the session installs the component in: its product home. */
   public int getHomeIndex(OiiiCompInstallID id)
   {
      // Every component goes to the same home; id is not used.
      return getOHIndex();
   }

   /** The homes the location pages registered for this session (name by canonical location). */
   public Hashtable getOhLocName()
   {
      // Returned live: callers register homes directly in this table.
      return m_ohLocName;
   }

   /** The directories of the libraries the session copied (a Vector of paths by Integer home index). */
   public Hashtable getCopiedLibs()
   {
      return m_copiedLibs;
   }

   /** Deletes the libraries still listed in getCopiedLibs() (of homes not used) and forgets them. */
   public void deleteUnusedLibs()
   {
      for (Enumeration e = m_copiedLibs.elements(); e.hasMoreElements();)
      {
         Vector dirs = (Vector) e.nextElement();
         for (int i = 0; i < dirs.size(); i++)
            deleteTree(new File((String) dirs.elementAt(i)));
      }
      // Cleared after deleting, so a second call deletes nothing.
      m_copiedLibs.clear();
   }

   private static void deleteTree(File f)
   {
      // Children go first because File.delete removes only empty directories. listFiles gives null
      // for a plain file, which ends the recursion. Delete failures are ignored.
      File[] children = f.listFiles();
      for (int i = 0; children != null && i < children.length; i++)
         deleteTree(children[i]);
      f.delete();
   }

   /** Forgets the homes registered for the session other than the one it installs into. */
   public void deleteUnusedOHData(String home)
   {
      // Keys are compared with the canonical form of home, so the kept entry is found even when
      // home is written differently.
      String keep = OiixPathOps.getNativeCanonicalPath(home);
      for (Iterator it = m_ohLocName.keySet().iterator(); it.hasNext();)
         if (!it.next().equals(keep))
            it.remove();
   }

   /** The bookkeeping of the locations (new homes, copied libraries) starts afresh. */
   public void resetParams()
   {
      // Only the location bookkeeping is reset; the source access and caches stay.
      m_ohLocName.clear();
      m_copiedLibs.clear();
   }

   /**
    * Writes the session's published variables that have a value to the response file that
    * oracle.installer.destinationFile names (NAME=value, strings quoted, string lists {"a","b"}).
    */
   public void record() throws IOException
   {
      String dest = System.getProperty("oracle.installer.destinationFile");
      // Without the property, or without a session context, nothing is written and no file is
      // created.
      if (dest == null || getSessionContext() == null)
         return;
      // Creates or truncates the file at that path and writes it in UTF-8.
      PrintWriter pw = new PrintWriter(dest, "UTF-8");
      try
      {
         pw.println("[General]");
         pw.println("RESPONSEFILE_VERSION=2.2.1.0.0");
         pw.println("[SESSION]");
         for (Iterator it = getSessionContext().getVariables(); it.hasNext();)
         {
            OiisVariable v = (OiisVariable) it.next();
            Object val = v.getValue();
            if (!v.isPublished() || val == null)
               continue;
            // A String value x is written as NAME="x". A String[] is written as getValueAsString
            // inside braces. Anything else uses toString, so a Boolean is written as plain true.
            String text = val instanceof String ? "\"" + val + "\""
               : val instanceof String[] ? "{" + v.getValueAsString() + "}" : val.toString();
            pw.println(v.getName() + "=" + text);
         }
      }
      finally
      {
         // Closed in finally so the file is released even when formatting a value throws.
         pw.close();
      }
   }

   public String getAccessFullPath()
   {
      return m_accessFullPath;
   }

   public void setAccessFullPath(String path)
   {
      m_accessFullPath = path;
   }

   public void logAction(OiiolActionLogEntry entry)
   {
      // Entries are kept in memory in order; the text log gets one line at the detailed level
      // only.
      m_actionLog.addElement(entry);
      OiiolTextLogger.appendText("Action done: " + entry, OiiolTextLogger.LOG_DETAILED);
   }

   /**
    * The installer's configuration assistant of the home: its script (HOME/oui/bin/ouica.sh), the
    * session's time stamp and the log directory (the inventory's logs).
    */
   public String[] getOuicaCommand()
   {
      String home = getOracleHome();
      if (home == null)
         return null;
      OiiiInstallAreaControl iac = getInstallAreaControl();
      // Logs go to the inventory's logs directory when an area control exists, otherwise to
      // cfgtoollogs inside the home.
      String logs = iac == null ? OiixPathOps.concatPath(home, "cfgtoollogs") : OiixPathOps.concatPath(iac.getAreaRoot(), "logs");
      return new String[] { OiixPathOps.concatPath(home, "oui" + File.separator + "bin" + File.separator + "ouica.sh"),
                            m_timeStamp, logs };
   }
}
