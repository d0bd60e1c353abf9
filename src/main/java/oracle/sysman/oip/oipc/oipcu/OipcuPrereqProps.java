package oracle.sysman.oip.oipc.oipcu;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * The settings of a prerequisite session: prerequisite.properties in the prerequisite
 * configuration directory. A property may list several files, separated by ';', relative to that
 * directory: prereq (the checks), rulemap (the rules), fixupmap (the fix-ups).
 */
public class OipcuPrereqProps
{
   public static final String PROPS_FILE = "prerequisite.properties";
   private static final String S_SEPARATOR = ";";

   private final String m_configLoc;
   private final Properties m_props = new Properties();

   /** Reads configLoc/prerequisite.properties (none there: no settings). */
   public OipcuPrereqProps(String configLoc) throws IOException
   {
      m_configLoc = configLoc;
      File f = new File(configLoc, PROPS_FILE);
      // A missing file, or a directory of that name, is not an error: no properties are loaded and
      // every lookup returns null.
      if (f.isFile())
      {
         // The stream is closed even when load fails; the IOException leaves the constructor.
         try (InputStream in = new FileInputStream(f))
         {
            m_props.load(in);
         }
      }
   }

   public String getConfigLoc()
   {
      return m_configLoc;
   }

   public String getProperty(String name)
   {
      return m_props.getProperty(name);
   }

   /** The files the property lists (names as written), or null when it is not set. */
   public Iterator getFilesListForProperty(String name)
   {
      String value = m_props.getProperty(name);
      // A blank value counts as unset and gives null. A value of only ";" gives an empty iterator
      // instead.
      if (value == null || value.trim().length() == 0)
         return null;
      List files = new ArrayList();
      // Empty parts are skipped and spaces trimmed, so " a.xml ; b.xml;" lists a.xml and b.xml.
      // Names are not resolved against the configuration directory.
      String[] parts = value.split(S_SEPARATOR);
      for (int i = 0; i < parts.length; i++)
         if (parts[i].trim().length() > 0)
            files.add(parts[i].trim());
      return files.iterator();
   }
}
