package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixPathOps;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The properties of the product home being installed (&lt;PROPERTY NAME VAL/&gt; elements of a
 * properties file such as a ship home's), kept in the home's
 * inventory/ContentsXML/oraclehomeproperties.xml (&lt;ORACLEHOME_INFO&gt;&lt;PROPERTY_LIST&gt;...).
 */
public class OiiiOracleHomeInfoXMLReader
{
   public static final String HOME_PROPS_FILE = "oraclehomeproperties.xml";

   private static OiiiOracleHomeInfoXMLReader s_reader;

   /**
    * Kept by the single shared reader for the whole process, so each write holds every property
    * read so far. Properties come out sorted by name.
    */
   private final Map m_props = new TreeMap();

   public static synchronized OiiiOracleHomeInfoXMLReader getOHInfoXMLReader()
   {
      // Created once; the method lock lets only one thread create it.
      if (s_reader == null)
         s_reader = new OiiiOracleHomeInfoXMLReader();
      return s_reader;
   }

   /**
    * Adds the properties of the file to the home's (a property of the file replaces one of the
    * same name) and writes them to the home's properties file: the home at homeLoc, or the home of
    * the current install session when homeLoc is null, once its inventory directory exists.
    */
   public synchronized void updateHomeProperties(String homeLoc, String propsFile)
   {
      try
      {
         InputStream in = new FileInputStream(propsFile);
         try
         {
            NodeList list = OiiiInstallXMLStreamReader.getReader().parse(in).getElementsByTagName("PROPERTY");
            for (int i = 0; i < list.getLength(); i++)
            {
               Element p = (Element) list.item(i);
               // A later PROPERTY of the same NAME replaces an earlier one, and a missing NAME or
               // VAL becomes "".
               m_props.put(p.getAttribute("NAME"), p.getAttribute("VAL"));
            }
         }
         finally
         {
            in.close();
         }
         // The session's home is used only when no location is given.
         if (homeLoc == null && OiicInstallSession.getCurrentSession() != null)
            homeLoc = OiicInstallSession.getCurrentSession().getOracleHome();
         File dir = homeLoc == null ? null : new File(OiixPathOps.concatPath(homeLoc, "inventory/ContentsXML"));
         // When the home's inventory directory does not exist yet, nothing is written. The
         // properties stay in memory and a later call writes them.
         if (dir != null && dir.isDirectory())
            write(new File(dir, HOME_PROPS_FILE));
      }
      catch (IOException e)
      {
         // Failures are logged, not thrown. Properties read before the failure stay in memory.
         OiiolTextLogger.appendText("Cannot update the home properties from " + propsFile + ": " + e.getMessage());
      }
   }

   private void write(File f) throws IOException
   {
      // The charset given here must match the encoding the XML declaration names.
      PrintWriter pw = new PrintWriter(f, "UTF-8");
      try
      {
         pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
         pw.println("<ORACLEHOME_INFO>");
         pw.println("  <PROPERTY_LIST>");
         for (Iterator it = m_props.entrySet().iterator(); it.hasNext();)
         {
            Map.Entry e = (Map.Entry) it.next();
            pw.println("    <PROPERTY NAME=\"" + escape((String) e.getKey()) + "\" VAL=\"" + escape((String) e.getValue()) + "\"/>");
         }
         pw.println("  </PROPERTY_LIST>");
         pw.println("</ORACLEHOME_INFO>");
      }
      finally
      {
         pw.close();
      }
   }

   private static String escape(String s)
   {
      // Same escaping as OiiiOracleHomeInfo.esc: & first, so the entities added after are not
      // escaped again.
      return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
   }
}
