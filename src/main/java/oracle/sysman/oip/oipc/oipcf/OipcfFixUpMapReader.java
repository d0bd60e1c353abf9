/*
 * Parses each fixupmap XML file into rule sets of rules, checks the required attributes, and
 * gathers everything into one fix-up map. getReader gives a reader for a non-empty file list,
 * build reads the files in list order, and getFixUpMap returns the result afterwards.
 */
package oracle.sysman.oip.oipc.oipcf;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oix.oixd.OixdDOMReader;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the fixupmap files of a session into one fix-up map:
 * <pre>
 * &lt;FIXUPMAP&gt;&lt;FIXUPRULESET NAME CLASS&gt;&lt;FIXUPRULE NAME METHOD/&gt; ...&lt;/FIXUPRULESET&gt;&lt;/FIXUPMAP&gt;
 * </pre>
 */
public class OipcfFixUpMapReader
{
   /**
    * Resource bundle holding the OUI-650xx messages thrown for malformed files.
    */
   static final String RES = "oracle.sysman.oip.oipc.oipcf.resources.OipcfRuntimeRes";

   private final List m_files;
   private OipcfFixUpMap m_map;

   private OipcfFixUpMapReader(List files)
   {
      m_files = files;
   }

   /** A reader of the files, or null when there are none. */
   public static OipcfFixUpMapReader getReader(List files)
   {
      // A null or empty list gets no reader, so callers must check for null.
      return files == null || files.isEmpty() ? null : new OipcfFixUpMapReader(files);
   }

   private static OixdInvalidDocumentException invalid(String id, Object[] args)
   {
      return new OixdInvalidDocumentException(OiixResourceBundle.getString(RES, id, args));
   }

   /**
    * Builds into a local map and stores it only at the end, so a failing file leaves the earlier
    * map, or null before any success, in place.
    */
   public void build() throws IOException, SAXException, ParserConfigurationException, OixdInvalidDocumentException
   {
      OipcfFixUpMap map = new OipcfFixUpMap();
      for (int f = 0; f < m_files.size(); f++)
      {
         String file = (String) m_files.get(f);
         Element root;
         // The stream is closed once the DOM is built, since the tree is already in memory.
         try (InputStream in = new FileInputStream(file))
         {
            root = OixdDOMReader.getDocument(in).getDocumentElement();
         }
         if (!"FIXUPMAP".equals(root.getTagName()))
            throw invalid("OUI-65011", new Object[] { file });
         // Matches FIXUPRULESET elements at any depth below the root, not only its direct
         // children.
         NodeList sets = root.getElementsByTagName("FIXUPRULESET");
         for (int i = 0; i < sets.getLength(); i++)
         {
            Element set = (Element) sets.item(i);
            // An element with no attributes at all gets its own message, while a single missing
            // attribute reads as an empty string.
            if (!set.hasAttributes())
               throw invalid("OUI-65012", new Object[] { file });
            String name = set.getAttribute("NAME");
            if (name.length() == 0)
               throw invalid("OUI-65014", new Object[] { file });
            if (set.getAttribute("CLASS").length() == 0)
               throw invalid("OUI-65015", new Object[] { file, name });
            OipcfFixUpRuleSet ruleSet = new OipcfFixUpRuleSet(name, set.getAttribute("CLASS"));
            NodeList rules = set.getElementsByTagName("FIXUPRULE");
            for (int j = 0; j < rules.getLength(); j++)
            {
               Element r = (Element) rules.item(j);
               if (!r.hasAttributes())
                  throw invalid("OUI-65013", new Object[] { file, name });
               if (r.getAttribute("NAME").length() == 0)
                  throw invalid("OUI-65016", new Object[] { file, name });
               if (r.getAttribute("METHOD").length() == 0)
                  throw invalid("OUI-65017", new Object[] { file, r.getAttribute("NAME"), name });
               ruleSet.addFixUpRule(new OipcfFixUpRule(r.getAttribute("NAME"), r.getAttribute("METHOD")));
            }
            // A set with the same name as an earlier one, even from another file, replaces it in
            // the map.
            map.addFixUpRuleSet(ruleSet);
         }
      }
      m_map = map;
   }

   public OipcfFixUpMap getFixUpMap()
   {
      // Null until build has succeeded.
      return m_map;
   }
}
