package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

/**
 * A file of settings in sections ("[section]" lines, then "key = value" lines), such as the response
 * file of a silent run. Lines starting with '#' or ';' are comments; a value in double quotes is
 * taken without them. Section and key names are matched without regard to case.
 */
public class INIFile
{
  private String m_fileName;
  // section (upper case) -> (key (upper case) -> value)
  private Hashtable m_sections;

  public INIFile(String fileName)
  {
    m_fileName = fileName;
  }

  public String getFileName()
  {
    return m_fileName;
  }

  /**
   * The value of the key in the section, or the default when the file has none.
   *
   * @throws IOException when the file can't be read
   */
  public String getProfileString(String section, String key, String defaultValue) throws IOException
  {
    // Read on the first lookup and kept, so later changes to the file aren't seen. A failed read
    // loads nothing, and the next lookup reads again.
    if (m_sections == null)
      load();
    Hashtable keys = (Hashtable) m_sections.get(section.toUpperCase());
    if (keys == null)
      return defaultValue;
    String value = (String) keys.get(key.toUpperCase());
    return (value != null) ? value : defaultValue;
  }

  private void load() throws IOException
  {
    Hashtable sections = new Hashtable();
    BufferedReader in = new BufferedReader(new FileReader(m_fileName));
    try
    {
      Hashtable current = null;
      String line;
      while ((line = in.readLine()) != null)
      {
        String l = line.trim();
        if (l.length() == 0 || l.startsWith("#") || l.startsWith(";"))
          continue;
        if (l.startsWith("[") && l.endsWith("]"))
        {
          // A repeated section header adds to the earlier section of that name.
          String name = l.substring(1, l.length() - 1).trim().toUpperCase();
          current = (Hashtable) sections.get(name);
          if (current == null)
          {
            current = new Hashtable();
            sections.put(name, current);
          }
          continue;
        }
        int eq = l.indexOf('=');
        // Lines before any section, and lines with no key before '=', are dropped; a later value
        // for the same key replaces the earlier one.
        if (eq <= 0 || current == null)
          continue;
        String key = l.substring(0, eq).trim().toUpperCase();
        String value = l.substring(eq + 1).trim();
        // The length check keeps a lone '"' as it is; for example, name = "a b" gives a b.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
          value = value.substring(1, value.length() - 1);
        current.put(key, value);
      }
    }
    finally
    {
      in.close();
    }
    // Set only after the whole file is read, so a read error never leaves half a file loaded.
    m_sections = sections;
  }
}
