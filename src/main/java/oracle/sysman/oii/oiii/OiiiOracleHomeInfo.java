package oracle.sysman.oii.oiii;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A product home registered in the central inventory (&lt;HOME NAME= LOC= TYPE= IDX= CRS=
 * REMOVED=&gt; with its &lt;NODE_LIST&gt;).
 */
public class OiiiOracleHomeInfo
{
   private String m_name;
   private String m_location;
   private int m_type;
   private int m_index;
   private boolean m_bCRS;
   private boolean m_bRemoved;
   private String m_guid;
   private String m_localNode;
   private Vector m_nodes = new Vector();
   private boolean m_bDirty;
   private boolean m_bCreatedInThisSession;
   private boolean m_bGUIDResetRequired;

   public OiiiOracleHomeInfo(String name, String location, int index)
   {
      m_name = name;
      m_location = location;
      m_index = index;
      // Only homes made with this constructor count as new in this session; homes read from the
      // inventory never do.
      m_bCreatedInThisSession = true;
   }

   OiiiOracleHomeInfo(Element home)
   {
      m_name = home.getAttribute("NAME");
      m_location = home.getAttribute("LOC");
      // A missing, empty or "O" TYPE is a product home (0); any other value becomes 1 and is
      // written back as "N".
      m_type = "O".equals(home.getAttribute("TYPE")) || home.getAttribute("TYPE").length() == 0 ? 0 : 1;
      // IDX must be present and numeric, or the home cannot be read (NumberFormatException).
      m_index = Integer.parseInt(home.getAttribute("IDX"));
      m_bCRS = "true".equalsIgnoreCase(home.getAttribute("CRS"));
      // Only "T" (any case) marks a home removed. write only emits REMOVED="T", so the marking
      // survives a rewrite.
      m_bRemoved = "T".equalsIgnoreCase(home.getAttribute("REMOVED"));
      // A missing GUID stays null so that write leaves the attribute out rather than writing an
      // empty one.
      m_guid = home.hasAttribute("GUID") ? home.getAttribute("GUID") : null;
      // This searches all descendants, so NODE elements are found under NODE_LIST or directly
      // under HOME.
      NodeList nodes = home.getElementsByTagName("NODE");
      for (int i = 0; i < nodes.getLength(); i++)
         m_nodes.addElement(((Element)nodes.item(i)).getAttribute("NAME"));
      NodeList local = home.getElementsByTagName("LOCAL_NODE");
      if (local.getLength() > 0)
         m_localNode = ((Element)local.item(0)).getAttribute("NAME");
   }

   void write(StringBuffer sb)
   {
      // Name and location must not be null here, since esc dereferences its argument.
      sb.append("<HOME NAME=\"").append(esc(m_name)).append("\" LOC=\"").append(esc(m_location))
        .append("\" TYPE=\"").append(m_type == 0 ? "O" : "N").append("\" IDX=\"").append(m_index).append('"');
      if (m_bCRS)
         sb.append(" CRS=\"true\"");
      if (m_bRemoved)
         sb.append(" REMOVED=\"T\"");
      if (m_guid != null)
         sb.append(" GUID=\"").append(esc(m_guid)).append('"');
      sb.append(">\n");
      if (m_localNode != null)
         sb.append("   <LOCAL_NODE NAME=\"").append(esc(m_localNode)).append("\"/>\n");
      if (!m_nodes.isEmpty())
      {
         sb.append("   <NODE_LIST>\n");
         for (int i = 0; i < m_nodes.size(); i++)
            sb.append("      <NODE NAME=\"").append(esc((String)m_nodes.elementAt(i))).append("\"/>\n");
         sb.append("   </NODE_LIST>\n");
      }
      sb.append("</HOME>\n");
   }

   /**
    * The value goes inside a double-quoted attribute, so only &, " and < are escaped. & is
    * replaced first so the entities added after are not escaped again.
    */
   static String esc(String s)
   {
      return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
   }

   public String getName()
   {
      return m_name;
   }

   /**
    * For example, "OraDb10g_home1" at index 2 gives "OraDb10g_home1_2".
    */
   public String getUniqueName()
   {
      return m_name + "_" + m_index;
   }

   public String getLocation()
   {
      return m_location;
   }

   public int getIndex()
   {
      return m_index;
   }

   /** 0 for a product home. */
   public int getHomeType()
   {
      return m_type;
   }

   public boolean isCRSHome()
   {
      return m_bCRS;
   }

   public void setCRSHome(boolean b)
   {
      m_bCRS = b;
   }

   public boolean isRemoved()
   {
      return m_bRemoved;
   }

   /**
    * The live vector: changing it changes the home's node list.
    */
   public Vector getNodeList()
   {
      return m_nodes;
   }

   public void setNodeList(String[] nodes)
   {
      // A new vector is set, so one got earlier from getNodeList no longer reflects the home. A
      // null array gives an empty list.
      m_nodes = new Vector();
      for (int i = 0; nodes != null && i < nodes.length; i++)
         m_nodes.addElement(nodes[i]);
   }

   public void setLocalNode(String node)
   {
      m_localNode = node;
   }

   public String getGUID()
   {
      return m_guid;
   }

   public void setGUID(String guid)
   {
      m_guid = guid;
   }

   public void setGUIDValueResetRequired(boolean b)
   {
      m_bGUIDResetRequired = b;
   }

   /** A stable id of a home from its name, location and host. */
   public static String calculateGUIDValue(String name, String location, String host)
   {
      // A name-based (MD5) UUID, so the same name, location and host always give the same id. The
      // bytes use the platform's default charset.
      return java.util.UUID.nameUUIDFromBytes((name + "|" + location + "|" + host).getBytes()).toString();
   }

   public void setDirty(boolean b)
   {
      m_bDirty = b;
   }

   /** Whether the home changed; the mask is not used to tell kinds of change apart. */
   public boolean isDirty(long mask)
   {
      return m_bDirty;
   }

   public void clearHomeInvDirtyFlags()
   {
      m_bDirty = false;
   }

   public boolean wasCreatedInThisSession()
   {
      return m_bCreatedInThisSession;
   }

   /** The environment variable that holds a home of the type: ORACLE_HOME (0), else ORA_CRS_HOME. */
   public static String getHomeEnvVar(int type)
   {
      return type == 0 ? "ORACLE_HOME" : "ORA_CRS_HOME";
   }

   /**
    * The default name of a new home of the type: OraDb10g_home, with the first running number
    * (1, 2 ...) that no home of the inventory has yet.
    */
   public static String getDefHomeName(OiiiInstallInventory inv, int type)
   {
      // A non-zero type uses the clusterware base name. If the inventory already has
      // OraDb10g_home1 and OraDb10g_home2, this gives OraDb10g_home3; with no inventory it gives
      // OraDb10g_home1.
      String base = type == 0 ? "OraDb10g_home" : "OraCrs10g_home";
      for (int i = 1; ; i++)
         if (inv == null || inv.getHomeWithName(base + i) == null)
            return base + i;
   }

   /**
    * The default location of a new home of the type: the value of its environment variable, else
    * ORACLE_BASE/product/10.2.0/db_1 (crs for the clusterware), ORACLE_BASE defaulting to the user's
    * home directory.
    */
   public static String getDefHomeLocation(int type)
   {
      // A variable that is set but blank is treated as unset.
      String loc = oracle.sysman.oii.oiip.oiipg.OiipgEnvironment.getEnv(getHomeEnvVar(type));
      if (loc != null && loc.trim().length() > 0)
         return loc;
      String base = oracle.sysman.oii.oiip.oiipg.OiipgEnvironment.getEnv("ORACLE_BASE");
      if (base == null || base.trim().length() == 0)
         base = System.getProperty("user.home");
      // For example, ORACLE_BASE=/u01/app/oracle gives /u01/app/oracle/product/10.2.0/db_1.
      return new java.io.File(base, "product" + java.io.File.separator + "10.2.0" + java.io.File.separator
                              + (type == 0 ? "db_1" : "crs")).getPath();
   }

   /** The inventory index of the home among homes (OiiiOracleHomeInfo) that is at the location, -1 when none is. */
   public static int getOHIndex(Vector homes, String location)
   {
      if (location == null)
         return -1;
      // Paths are made absolute but not canonical, so a relative path resolves against the working
      // directory. Links or ".." spellings of the same directory do not match.
      java.io.File loc = new java.io.File(location.trim()).getAbsoluteFile();
      for (int i = 0; i < homes.size(); i++)
      {
         OiiiOracleHomeInfo h = (OiiiOracleHomeInfo) homes.elementAt(i);
         if (new java.io.File(h.getLocation()).getAbsoluteFile().equals(loc))
            return h.getIndex();
      }
      return -1;
   }
}
