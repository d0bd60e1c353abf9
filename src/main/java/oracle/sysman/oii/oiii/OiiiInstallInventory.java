package oracle.sysman.oii.oiii;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The central inventory: the Oracle homes of this host (ContentsXML/inventory.xml) and, read
 * from each home, its components (HOME/inventory/ContentsXML/comps.xml: &lt;COMP&gt; entries, the
 * top-level ones under &lt;TL_LIST&gt;).
 */
public class OiiiInstallInventory extends OiiiAreaInventory
{
   private final Vector m_homes = new Vector();
   private String m_savedWith = "";

   OiiiInstallInventory()
   {
   }

   static Document parse(File f) throws Exception
   {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
   }

   void read(File inventoryXml) throws Exception
   {
      Document doc = parse(inventoryXml);
      NodeList saved = doc.getElementsByTagName("SAVED_WITH");
      if (saved.getLength() > 0)
         m_savedWith = saved.item(0).getTextContent().trim();
      NodeList homes = doc.getElementsByTagName("HOME");
      for (int i = 0; i < homes.getLength(); i++)
         m_homes.addElement(new OiiiOracleHomeInfo((Element)homes.item(i)));
   }

   String write()
   {
      StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" standalone=\"yes\" ?>\n<INVENTORY>\n");
      sb.append("<VERSION_INFO>\n   <SAVED_WITH>").append(m_savedWith).append("</SAVED_WITH>\n</VERSION_INFO>\n");
      sb.append("<HOME_LIST>\n");
      for (int i = 0; i < m_homes.size(); i++)
         ((OiiiOracleHomeInfo)m_homes.elementAt(i)).write(sb);
      sb.append("</HOME_LIST>\n</INVENTORY>\n");
      return sb.toString();
   }

   /** The homes that are not removed. */
   public Vector getHomes()
   {
      Vector v = new Vector();
      for (int i = 0; i < m_homes.size(); i++)
         if (!((OiiiOracleHomeInfo)m_homes.elementAt(i)).isRemoved())
            v.addElement(m_homes.elementAt(i));
      return v;
   }

   /** The homes of one type (0: Oracle homes). */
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

   private OiiiOracleHomeInfo getHomeWithIndex(int index)
   {
      for (int i = 0; i < m_homes.size(); i++)
         if (((OiiiOracleHomeInfo)m_homes.elementAt(i)).getIndex() == index)
            return (OiiiOracleHomeInfo)m_homes.elementAt(i);
      return null;
   }

   /** The &lt;COMP&gt; elements of the home's comps.xml, those under &lt;TL_LIST&gt; only if topLevel. */
   private Vector readComps(int homeIndex, boolean topLevel) throws OiiiInstallInventoryReadException
   {
      Vector v = new Vector();
      OiiiOracleHomeInfo home = getHomeWithIndex(homeIndex);
      if (home == null)
         return v;
      File comps = new File(home.getLocation(), "inventory" + File.separator + "ContentsXML" + File.separator + "comps.xml");
      if (!comps.isFile())
         return v;
      try
      {
         NodeList list = parse(comps).getElementsByTagName("COMP");
         for (int i = 0; i < list.getLength(); i++)
         {
            Element comp = (Element)list.item(i);
            boolean inTL = comp.getParentNode() != null && "TL_LIST".equals(comp.getParentNode().getNodeName());
            if (!topLevel || inTL)
               v.addElement(new OiiiInstallCompInvEntry(comp, home.getLocation()));
         }
      }
      catch (Exception e)
      {
         throw new OiiiInstallInventoryReadException("Cannot read " + comps + ": " + e.getMessage());
      }
      return v;
   }

   /** The components installed in the home with that index (OiiiInstallCompInvEntry). */
   public Vector getAllCompsVect(int homeIndex) throws OiiiInstallInventoryReadException
   {
      return readComps(homeIndex, false);
   }

   /** The ids (OiiiCompInstallID) of the home's top-level components. */
   public Vector getTopLevelComps(int homeIndex) throws OiiiInstallInventoryReadException
   {
      Vector entries = readComps(homeIndex, true);
      Vector ids = new Vector();
      for (int i = 0; i < entries.size(); i++)
         ids.addElement(((OiiiInstallCompInvEntry)entries.elementAt(i)).getCompInstallID());
      return ids;
   }

   public OiiiInstallCompInvEntry getInstallCompInvEntry(OiiiCompInstallID id, int homeIndex)
      throws OiiiInstallInventoryReadException
   {
      Vector entries = readComps(homeIndex, false);
      for (int i = 0; i < entries.size(); i++)
         if (((OiiiInstallCompInvEntry)entries.elementAt(i)).getCompInstallID().equals(id))
            return (OiiiInstallCompInvEntry)entries.elementAt(i);
      return null;
   }
}
