package oracle.sysman.oii.oiii;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.oii.oiis.OiisDepInfo;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a stage's products file (products.xml): &lt;PRD_LIST&gt;&lt;TL_LIST&gt;&lt;COMP NAME VER/&gt;...&lt;/TL_LIST&gt;
 * &lt;COMP_LIST&gt;&lt;COMP NAME VER [TYP] [EXT_NAME] [DESC] [LANGS] [SIZE] [TEMP_SIZE] [POST_SIZE] [LANG_SIZE]&gt;
 * &lt;DEP NAME VER/&gt;... &lt;DEPMODE NAME [EXT_NAME]&gt;&lt;DEP NAME VER/&gt;...&lt;/DEPMODE&gt;...&lt;/COMP&gt;&lt;/COMP_LIST&gt;
 * (sizes in bytes; a DEPMODE is an install type with the dependencies it installs). Beside it, a
 * ship home may hold its properties file (getSHPropsFileName).
 */
public class OiiiStageXMLReader
{
   /**
    * Looked for in the ship home's directory, beside the products file.
    */
   public static final String SH_PROPS_FILE = "shiphomeproperties.xml";

   /** The properties file of the ship home in that directory. */
   public static String getSHPropsFileName(String dir)
   {
      return OiixPathOps.concatPath(dir, SH_PROPS_FILE);
   }

   /** The components of the products file, by id, the top-level ones marked. */
   public static Map readStage(String productsFile) throws IOException
   {
      // The stream is closed in the finally, even when parsing fails.
      InputStream in = new FileInputStream(productsFile);
      try
      {
         return readStage(in);
      }
      finally
      {
         in.close();
      }
   }

   static Map readStage(InputStream in) throws IOException
   {
      Document doc = OiiiInstallXMLStreamReader.getReader().parse(in);
      Map comps = new LinkedHashMap();
      Vector topLevel = new Vector();
      // Every COMP in the document, in document order. Its parent decides which list it belongs
      // to, and a COMP under any other parent is ignored.
      NodeList list = doc.getElementsByTagName("COMP");
      for (int i = 0; i < list.getLength(); i++)
      {
         Element comp = (Element) list.item(i);
         // A TL_LIST entry only names a component. Its id is built the same way as the COMP_LIST
         // ones, so the lookup below can find it.
         if ("TL_LIST".equals(comp.getParentNode().getNodeName()))
            topLevel.addElement(id(comp, typeOf(comp)));
         else if ("COMP_LIST".equals(comp.getParentNode().getNodeName()))
         {
            OiiiStageCompInvEntry e = readComp(comp);
            // The LinkedHashMap keeps file order. A repeated id replaces the earlier entry's value
            // but keeps its first position.
            comps.put(e.getCompInstallID(), e);
         }
      }
      // Marking waits until every COMP_LIST entry is read. A top-level id with no COMP_LIST entry
      // is skipped.
      for (int i = 0; i < topLevel.size(); i++)
      {
         OiiiStageCompInvEntry e = (OiiiStageCompInvEntry) comps.get(topLevel.elementAt(i));
         if (e != null)
            e.setTopLevel(true);
      }
      return comps;
   }

   private static OiiiStageCompInvEntry readComp(Element comp)
   {
      OiiiCompInstallID id = id(comp, typeOf(comp));
      Vector langs = new Vector();
      // An absent LANGS gives [""], which the blank check skips; "en, fr" gives two locales.
      String[] codes = comp.getAttribute("LANGS").split(",");
      for (int i = 0; i < codes.length; i++)
         if (codes[i].trim().length() > 0)
            langs.addElement(OiiiInstallXMLStreamReader.locale(codes[i].trim()));
      OiisDepInfo depInfo = new OiisDepInfo();
      // DEPMODE ids count 0, 1, ... in file order.
      int modeId = 0;
      for (Node n = comp.getFirstChild(); n != null; n = n.getNextSibling())
      {
         if (n instanceof Element && "DEPMODE".equals(n.getNodeName()))
         {
            Element m = (Element) n;
            // EXT_NAME defaults to NAME.
            String ext = m.hasAttribute("EXT_NAME") ? m.getAttribute("EXT_NAME") : m.getAttribute("NAME");
            depInfo.addDepMode(new OiisDepMode(modeId++, m.getAttribute("NAME"), ext), deps(m));
         }
      }
      // In the order SIZE, TEMP_SIZE, POST_SIZE, LANG_SIZE; each is 0 when absent.
      long[] sizes = { size(comp, "SIZE"), size(comp, "TEMP_SIZE"), size(comp, "POST_SIZE"), size(comp, "LANG_SIZE") };
      // deps(comp) takes only direct DEP children, so the DEPs inside a DEPMODE count for that
      // mode only.
      return new OiiiStageCompInvEntry(id, comp.getAttribute("EXT_NAME"), comp.getAttribute("DESC"), langs, deps(comp),
                                       depInfo, sizes);
   }

   /** The DEP children of the element, as components of this home (index -1 until planned). */
   private static Vector deps(Element parent)
   {
      Vector deps = new Vector();
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element && "DEP".equals(n.getNodeName()))
            deps.addElement(new OiiiCompIdOhPair(id((Element) n, OiiiCompInstallID.COMPONENT), -1));
      return deps;
   }

   private static int typeOf(Element comp)
   {
      // A TYP that is not a number throws NumberFormatException; an absent TYP means an ordinary
      // component.
      return comp.hasAttribute("TYP") ? Integer.parseInt(comp.getAttribute("TYP").trim()) : OiiiCompInstallID.COMPONENT;
   }

   private static OiiiCompInstallID id(Element e, int type)
   {
      // Every id gets the current platform; the file gives none.
      return new OiiiCompInstallID(e.getAttribute("NAME"), OiiiInstallXMLStreamReader.version(e.getAttribute("VER")),
                                   OiixPlatform.getCurrentPlatformVector(), type);
   }

   private static long size(Element e, String attr)
   {
      // Absent means 0; a value that is not a number throws NumberFormatException.
      return e.hasAttribute(attr) ? Long.parseLong(e.getAttribute(attr).trim()) : 0L;
   }
}
