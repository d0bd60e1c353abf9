package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * The central inventory: the product homes of this host (ContentsXML/inventory.xml) and, read
 * from each home when first asked for, its components and interim patches
 * (HOME/inventory/ContentsXML/comps.xml, see OiiiInstallXMLStreamReader). A detached inventory
 * (OiicDetachedInventorySession) holds only what is loaded into it from streams. A comps.xml that
 * cannot be read is an IllegalStateException.
 */
public class OiiiInstallInventory extends OiiiAreaInventory
{
   /** The homes in use; the removed ones (REMOVED="T") are kept apart, to be written back. */
   private final Vector m_homes = new Vector();
   /**
    * Kept so that write() emits them again. Lookups by name or location skip them, but
    * getHomeWithIndex and getNextHomeIndex include them, so a removed home's index is never
    * reused.
    */
   private final Vector m_removedHomes = new Vector();
   /**
    * Empty until read; write() then emits an empty SAVED_WITH.
    */
   private String m_savedWith = "";
   private String m_minimumVer = "";
   /** Home index to {components, interim patches}. */
   private final HashMap m_contents = new HashMap();

   public OiiiInstallInventory()
   {
   }

   static Document parse(File f) throws IOException
   {
      try (InputStream in = new FileInputStream(f))
      {
         return OiiiInstallXMLStreamReader.getReader().parse(in);
      }
   }

   /**
    * The file is parsed twice, once for VERSION_INFO and once through readHomes, which takes a
    * stream. Only the first SAVED_WITH and MINIMUM_VER are used.
    */
   void read(File inventoryXml) throws Exception
   {
      Document doc = parse(inventoryXml);
      NodeList saved = doc.getElementsByTagName("SAVED_WITH");
      if (saved.getLength() > 0)
         m_savedWith = saved.item(0).getTextContent().trim();
      NodeList min = doc.getElementsByTagName("MINIMUM_VER");
      if (min.getLength() > 0)
         m_minimumVer = min.item(0).getTextContent().trim();
      try (InputStream in = new FileInputStream(inventoryXml))
      {
         addHomes(OiiiInstallXMLStreamReader.getReader().readHomes(in));
      }
   }

   /**
    * Appends only, so reading the same file twice lists its homes twice.
    */
   private void addHomes(Vector homes)
   {
      for (int i = 0; i < homes.size(); i++)
      {
         OiiiOracleHomeInfo h = (OiiiOracleHomeInfo) homes.elementAt(i);
         (h.isRemoved() ? m_removedHomes : m_homes).addElement(h);
      }
   }

   /**
    * Homes in use come first and removed ones after, so write() moves removed homes to the end of
    * HOME_LIST.
    */
   private Vector allHomes()
   {
      Vector v = new Vector(m_homes);
      v.addAll(m_removedHomes);
      return v;
   }

   /**
    * MINIMUM_VER is left out when empty; SAVED_WITH is always written.
    */
   String write()
   {
      StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" standalone=\"yes\" ?>\n<INVENTORY>\n");
      sb.append("<VERSION_INFO>\n   <SAVED_WITH>").append(m_savedWith).append("</SAVED_WITH>\n");
      if (m_minimumVer.length() > 0)
         sb.append("   <MINIMUM_VER>").append(m_minimumVer).append("</MINIMUM_VER>\n");
      sb.append("</VERSION_INFO>\n<HOME_LIST>\n");
      Vector all = allHomes();
      for (int i = 0; i < all.size(); i++)
         ((OiiiOracleHomeInfo)all.elementAt(i)).write(sb);
      sb.append("</HOME_LIST>\n</INVENTORY>\n");
      return sb.toString();
   }

   /** Reads homes from a central inventory file's stream into this inventory and returns them. */
   public Vector loadHomesFromStream(InputStream in, OiiiInstallXMLStreamReader reader) throws IOException
   {
      Vector homes = reader.readHomes(in);
      addHomes(homes);
      return homes;
   }

   /** Reads the components of a comps.xml stream as those of the home with that index and returns them. */
   public Vector loadCompsFromStream(int homeIndex, InputStream in, OiiiInstallXMLStreamReader reader) throws IOException
   {
      // When the index is unknown, components without INST_LOC get a null location. The result
      // replaces any cached contents, so contents() will not read that home's comps.xml later.
      OiiiOracleHomeInfo home = getHomeWithIndex(homeIndex);
      Document doc = reader.parse(in);
      Vector[] contents = { reader.readComps(doc, homeIndex, home == null ? null : home.getLocation()),
                            reader.readOneoffs(doc, homeIndex) };
      m_contents.put(Integer.valueOf(homeIndex), contents);
      return contents[0];
   }

   /** The homes that are not removed (the inventory's own list). */
   public Vector getHomes()
   {
      // The live list, not a copy: changes to it change the inventory.
      return m_homes;
   }

   /** The homes of one type (0: product homes). */
   public Vector getHomes(int type)
   {
      Vector v = new Vector();
      Vector all = getHomes();
      for (int i = 0; i < all.size(); i++)
         if (((OiiiOracleHomeInfo)all.elementAt(i)).getHomeType() == type)
            v.addElement(all.elementAt(i));
      return v;
   }

   public void addHome(OiiiOracleHomeInfo home)
   {
      m_homes.addElement(home);
   }

   /** Drops a home from the inventory (with what was read of it). */
   public void removeHome(OiiiOracleHomeInfo home)
   {
      // Removed by equals. The home is not moved to the removed list, so write() drops it
      // entirely.
      m_homes.removeElement(home);
      m_contents.remove(Integer.valueOf(home.getIndex()));
   }

   public OiiiOracleHomeInfo getCRSHomeInfo()
   {
      Vector homes = getHomes();
      for (int i = 0; i < homes.size(); i++)
         if (((OiiiOracleHomeInfo)homes.elementAt(i)).isCRSHome())
            return (OiiiOracleHomeInfo)homes.elementAt(i);
      return null;
   }

   public OiiiOracleHomeInfo getHomeWithLocation(String location)
   {
      Vector homes = getHomes();
      for (int i = 0; i < homes.size(); i++)
      {
         OiiiOracleHomeInfo h = (OiiiOracleHomeInfo)homes.elementAt(i);
         // Compares absolute paths without resolving links or "..". File.equals follows the
         // platform's case rules.
         if (new File(h.getLocation()).getAbsoluteFile().equals(new File(location).getAbsoluteFile()))
            return h;
      }
      return null;
   }

   public OiiiOracleHomeInfo getHomeWithName(String name)
   {
      Vector homes = getHomes();
      for (int i = 0; i < homes.size(); i++)
         if (((OiiiOracleHomeInfo)homes.elementAt(i)).getName().equalsIgnoreCase(name))
            return (OiiiOracleHomeInfo)homes.elementAt(i);
      return null;
   }

   public OiiiOracleHomeInfo getHomeWithIndex(int index)
   {
      Vector all = allHomes();
      for (int i = 0; i < all.size(); i++)
         if (((OiiiOracleHomeInfo)all.elementAt(i)).getIndex() == index)
            return (OiiiOracleHomeInfo)all.elementAt(i);
      return null;
   }

   /** The index a new home gets: one past the highest. */
   public int getNextHomeIndex()
   {
      // Starts at 1, so an empty inventory gives 1. Homes 1 and 2 plus a removed home 5 give 6.
      int next = 1;
      Vector all = allHomes();
      for (int i = 0; i < all.size(); i++)
         next = Math.max(next, ((OiiiOracleHomeInfo)all.elementAt(i)).getIndex() + 1);
      return next;
   }

   /** {components, interim patches} of the home, read from its comps.xml the first time. */
   private synchronized Vector[] contents(int homeIndex)
   {
      // Cached per index, including empty contents for an unknown home or a missing comps.xml.
      // Only an IOException becomes IllegalStateException, and a failed read is not cached.
      Vector[] c = (Vector[])m_contents.get(Integer.valueOf(homeIndex));
      if (c != null)
         return c;
      c = new Vector[] { new Vector(), new Vector() };
      OiiiOracleHomeInfo home = getHomeWithIndex(homeIndex);
      File comps = home == null ? null : getCompsFile(home.getLocation());
      if (comps != null && comps.isFile())
      {
         try
         {
            Document doc = parse(comps);
            c[0] = OiiiInstallXMLStreamReader.getReader().readComps(doc, homeIndex, home.getLocation());
            c[1] = OiiiInstallXMLStreamReader.getReader().readOneoffs(doc, homeIndex);
         }
         catch (IOException e)
         {
            throw new IllegalStateException("Cannot read " + comps + ": " + e.getMessage(), e);
         }
      }
      m_contents.put(Integer.valueOf(homeIndex), c);
      return c;
   }

   /** The comps.xml of a home. */
   public static File getCompsFile(String homeLoc)
   {
      return new File(homeLoc, "inventory" + File.separator + "ContentsXML" + File.separator + "comps.xml");
   }

   /** The components installed in the home with that index (OiiiInstallCompInvEntry). */
   public Vector getAllCompsVect(int homeIndex)
   {
      // A copy, so callers may change the list without touching the cache; the entries themselves
      // are shared.
      return new Vector(contents(homeIndex)[0]);
   }

   /** The ids (OiiiCompInstallID) of the home's top-level components. */
   public Vector getTopLevelComps(int homeIndex)
   {
      Vector entries = contents(homeIndex)[0];
      Vector ids = new Vector();
      for (int i = 0; i < entries.size(); i++)
         if (((OiiiCompInvEntry)entries.elementAt(i)).isTopLevel())
            ids.addElement(((OiiiCompInvEntry)entries.elementAt(i)).getCompInstallID());
      return ids;
   }

   /** The home's installed entry of exactly that component, or null. */
   public OiiiInstallCompInvEntry getInstallCompInvEntry(OiiiCompInstallID id, int homeIndex)
   {
      return (OiiiInstallCompInvEntry)getCompInvEntry(id, homeIndex);
   }

   /** The home's entry of exactly that component (name and version), or null. */
   public OiiiCompInvEntry getCompInvEntry(OiiiCompInstallID id, int homeIndex)
   {
      Vector entries = contents(homeIndex)[0];
      for (int i = 0; i < entries.size(); i++)
         if (((OiiiCompInvEntry)entries.elementAt(i)).getCompInstallID().equals(id))
            return (OiiiCompInvEntry)entries.elementAt(i);
      return null;
   }

   /** The home's entries (OiiiCompInvEntry) of the component with that name, any version. */
   public Vector getCompInvEntries(String name, int homeIndex)
   {
      Vector v = new Vector();
      Vector entries = contents(homeIndex)[0];
      for (int i = 0; i < entries.size(); i++)
         if (((OiiiCompInvEntry)entries.elementAt(i)).getCompInstallID().getName().equals(name))
            v.addElement(entries.elementAt(i));
      return v;
   }

   /**
    * The installed entry that satisfies a dependency on the component: the same name at that
    * version or a later one (the latest), or null.
    */
   public OiiiCompInvEntry getCompatCompEntry(OiiiCompInstallID id, int homeIndex)
   {
      OiiiCompInvEntry best = null;
      Vector entries = getCompInvEntries(id.getName(), homeIndex);
      for (int i = 0; i < entries.size(); i++)
      {
         OiiiCompInvEntry e = (OiiiCompInvEntry)entries.elementAt(i);
         if (e.getVersion().laterThan(id.getVersion(), true) && (best == null || e.getVersion().laterThan(best.getVersion())))
            best = e;
      }
      return best;
   }

   /** The interim patches (OiiiInstallOneoffInvEntry) applied to the home. */
   public Vector getAllOneoffInvEntries(int homeIndex)
   {
      // A copy of the cached list, like getAllCompsVect.
      return new Vector(contents(homeIndex)[1]);
   }

   /** The clone variables of the home at that location (none when it has no clone file). */
   public OiiiCloneInfo getCloneInfo(String homeLoc) throws IOException
   {
      return OiiiCloneInfo.read(homeLoc);
   }

   /** A home needs its clone preparation run while it has no clone file. */
   public boolean isPreCloneNeeded(String homeLoc)
   {
      return !OiiiCloneInfo.getCloneFile(homeLoc).isFile();
   }

   /** A home can be cloned when it is registered here and its directory holds its components' inventory. */
   public boolean checkHomeClonable(String homeLoc)
   {
      return getHomeWithLocation(homeLoc) != null && getCompsFile(homeLoc).isFile();
   }

   /** The bytes of all files under the home. */
   public long getTotalHomeSize(String homeLoc)
   {
      return size(new File(homeLoc));
   }

   private static long size(File f)
   {
      // A missing path has length 0, so a home that does not exist has size 0.
      if (!f.isDirectory())
         return f.length();
      long total = 0;
      File[] files = f.listFiles();
      // listFiles gives null for an unreadable directory, which then adds nothing.
      for (int i = 0; files != null && i < files.length; i++)
         if (!java.nio.file.Files.isSymbolicLink(files[i].toPath()))
            total += size(files[i]);
      return total;
   }
}
