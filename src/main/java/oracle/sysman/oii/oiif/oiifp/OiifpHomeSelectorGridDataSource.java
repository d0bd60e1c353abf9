package oracle.sysman.oii.oiif.oiifp;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * The product homes of the inventory as the home selector shows them, one row each: whether the
 * home is on the system PATH (its bin directory), its name and its location. The user orders the
 * rows and checks the homes to put on the PATH: getPathToSet is the PATH with the checked homes'
 * bin directories first, in the order of the rows, and the other homes' left out.
 */
public class OiifpHomeSelectorGridDataSource extends AbstractTwoDDataSource
{
   private final OiiiInstallInventory m_inventory;
   /**
    * Each row is an Object[3]: Boolean checked, home name, home location.
    */
   private final List m_rows = new ArrayList();
   /**
    * The cached PATH; it is read again only when getSystemPath is asked to refresh.
    */
   private String m_systemPath;

   /** The homes of the inventory (of the central inventory when null). */
   public OiifpHomeSelectorGridDataSource(OiiiInstallInventory inventory)
   {
      m_inventory = inventory;
      setHomes();
   }

   /**
    * The location of the central inventory: the inventory session's, else the one the inventory
    * pointer file names; null when there is none.
    */
   public static String getCentralInv()
   {
      OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
      // With an inventory session there is no central inventory on a clean machine, else it is the
      // session's area root.
      if (iac != null)
         return OiiiInstallAreaControl.isCleanMachine() ? null : iac.getAreaRoot();
      try
      {
         // Without a session, the pointer file's location counts only when its inventory file
         // exists; an IOException means none.
         String loc = new OiipgPropertyLoader().getLocationFileLoc();
         return (loc != null && new File(new OiiiInstallAreaControl(loc).getInventoryFileLoc(loc)).isFile()) ? loc : null;
      }
      catch (IOException e)
      {
         return null;
      }
   }

   private OiiiInstallInventory inventory()
   {
      if (m_inventory != null)
         return m_inventory;
      String loc = getCentralInv();
      OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
      // The running session's control is used when there is one, else one is made for the
      // location; no location gives no inventory.
      return loc == null ? null : (iac != null ? iac : new OiiiInstallAreaControl(loc)).getInstallInventory();
   }

   /** Reads the homes again; a home is checked when its bin directory is on the system PATH. */
   public void setHomes()
   {
      // The old row count is kept so listeners learn how many rows went.
      int old = m_rows.size();
      m_rows.clear();
      OiiiInstallInventory inv = inventory();
      // With no inventory there are no rows.
      Vector homes = inv == null ? new Vector() : inv.getHomes(0);
      // PATH is read fresh here, so the checks follow the current setting, and getPathToSet later
      // reuses this reading.
      List path = pathEntries(getSystemPath(true));
      for (int i = 0; i < homes.size(); i++)
      {
         OiiiOracleHomeInfo h = (OiiiOracleHomeInfo) homes.elementAt(i);
         // A home is checked only when its bin path is an exact PATH entry; another spelling of
         // the same directory does not match.
         m_rows.add(new Object[] { Boolean.valueOf(path.contains(binDir(h))), h.getName(), h.getLocation() });
      }
      // Listeners hear the old rows removed first, then the new ones added.
      if (old > 0)
         fireRowsRemoved(0, old);
      if (!m_rows.isEmpty())
         fireRowsAdded(0, m_rows.size());
   }

   private static String binDir(OiiiOracleHomeInfo h)
   {
      return OiixPathOps.concatPath(h.getLocation(), "bin");
   }

   private static List pathEntries(String path)
   {
      List l = new ArrayList();
      // Entries split on File.pathSeparator, empty ones dropped: "/a::/b" on Unix gives /a and /b.
      String[] parts = path == null ? new String[0] : path.split(File.pathSeparator);
      for (int i = 0; i < parts.length; i++)
         if (parts[i].length() > 0)
            l.add(parts[i]);
      return l;
   }

   public int getColumnCount()
   {
      return 3;
   }

   public int getRowCount()
   {
      return m_rows.size();
   }

   public Object getData(int column, int row)
   {
      return ((Object[]) m_rows.get(row))[column];
   }

   /** The select column (0) is the one the user changes. */
   public void setData(int column, int row, Object data)
   {
      // Only the select column takes changes; other columns and non-Boolean values are ignored.
      if (column == 0 && data instanceof Boolean)
      {
         ((Object[]) m_rows.get(row))[0] = data;
         fireInvalidateCell(column, row);
      }
   }

   public void moveRowUp(int row)
   {
      // Moving the first row up does nothing.
      if (row > 0)
         swap(row - 1, row);
   }

   public void moveRowDown(int row)
   {
      // Moving the last row down does nothing.
      if (row < m_rows.size() - 1)
         swap(row, row + 1);
   }

   private void swap(int a, int b)
   {
      Object o = m_rows.get(a);
      m_rows.set(a, m_rows.get(b));
      m_rows.set(b, o);
      // Two rows are redrawn: a and the row after it, which is b.
      fireInvalidateRows(a, 2);
   }

   /** The system PATH (the system's setting where it has one, else this process's), read again with bRefresh. */
   public String getSystemPath(boolean bRefresh)
   {
      if (m_systemPath == null || bRefresh)
      {
         // The system setting wins; this process's PATH is the fallback when it is empty, and a
         // missing one becomes "".
         String p = OiipgEnvironment.getSystemEnvironment("PATH");
         if (p == null || p.length() == 0)
            p = OiipgEnvironment.getEnv("PATH");
         m_systemPath = p == null ? "" : p;
      }
      return m_systemPath;
   }

   /** The PATH with the checked homes' bin directories first, in row order, and the other homes' left out. */
   public String getPathToSet()
   {
      // Rows /h1 (checked) and /h2 (not) with PATH /h2/bin:/usr/bin give /h1/bin:/usr/bin.
      List homesBins = new ArrayList();
      List out = new ArrayList();
      for (int i = 0; i < m_rows.size(); i++)
      {
         Object[] r = (Object[]) m_rows.get(i);
         String bin = OiixPathOps.concatPath((String) r[2], "bin");
         homesBins.add(bin);
         if (Boolean.TRUE.equals(r[0]))
            out.add(bin);
      }
      // Reuses the PATH read by setHomes; any listed home's bin entry is dropped from it, so a
      // checked one appears once, at the front.
      List rest = pathEntries(getSystemPath(false));
      for (int i = 0; i < rest.size(); i++)
         if (!homesBins.contains(rest.get(i)))
            out.add(rest.get(i));
      return String.join(File.pathSeparator, out);
   }

   /** The script run after the PATH is set: oraparam's HOME_SELECTOR_SCRIPT, null when none. */
   public String getScriptLoc()
   {
      return OiixOraparam.getOraparamProfileString("HOME_SELECTOR_SCRIPT", null);
   }

   /** Writes the rows, one a line: the check (T/F), the home's name and its location, tab-separated. */
   public void saveAs(PrintWriter writer)
   {
      for (int i = 0; i < m_rows.size(); i++)
      {
         Object[] r = (Object[]) m_rows.get(i);
         // For example, T, a tab, the name, a tab, then the location.
         writer.println((Boolean.TRUE.equals(r[0]) ? "T" : "F") + "\t" + r[1] + "\t" + r[2]);
      }
      // Flushed but not closed; the caller owns the writer.
      writer.flush();
   }
}
