/*
 * Parses an INI file into an ordered map of sections, each an ordered map of entries, and writes
 * that map back whole. Section and entry names are matched without case but stored as first
 * written, and the order of first appearance is kept. Every lookup goes through section(), which
 * adds an empty section on a miss, so even reads can add sections; writeIniFile skips empty ones,
 * so those never reach the file.
 */
package oracle.sysman.oii.oiix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An INI file: [Section] headers with name=value entries. Read when made (a missing file is
 * empty); changes reach the file only through writeIniFile.
 */
public class OiixIniFile
{
    private String m_fileName;
    private LinkedHashMap m_sections = new LinkedHashMap();

    public OiixIniFile(String fileName) throws IOException
    {
        m_fileName = fileName;
        File f = new File(fileName);
        // A missing path or a directory leaves the object empty without error; writeIniFile later
        // creates the file.
        if (!f.isFile())
            return;
        BufferedReader br = new BufferedReader(new FileReader(f));
        try
        {
            Map section = null;
            String line;
            while ((line = br.readLine()) != null)
            {
                // Trimming first lets indented headers and comments be recognised.
                line = line.trim();
                if (line.length() == 0 || line.startsWith(";") || line.startsWith("#"))
                    continue;
                if (line.startsWith("[") && line.endsWith("]"))
                {
                    section = section(line.substring(1, line.length() - 1).trim());
                    continue;
                }
                int eq = line.indexOf('=');
                // eq > 0 drops lines with no '=' and lines that start with it; the value is
                // everything after the first '=', so a=b=c gives name a and value b=c.
                if (eq > 0)
                {
                    // Entries before any header go to a section named by the empty string, which
                    // writeIniFile writes as [].
                    if (section == null)
                        section = section("");
                    // The read uses an exact-case put, so Key=1 followed by KEY=2 makes two
                    // entries and getProfileString returns the first.
                    section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
        finally
        {
            br.close();
        }
    }

    private Map section(String name)
    {
        for (Iterator it = m_sections.keySet().iterator(); it.hasNext();)
        {
            String s = (String) it.next();
            if (s.equalsIgnoreCase(name))
                return (Map) m_sections.get(s);
        }
        Map m = new LinkedHashMap();
        m_sections.put(name, m);
        return m;
    }

    /** The entry's value (names compared without case), the default when there is none. */
    public String getProfileString(String sectionName, String name, String defaultValue)
    {
        Map m = section(sectionName);
        for (Iterator it = m.keySet().iterator(); it.hasNext();)
        {
            String k = (String) it.next();
            if (k.equalsIgnoreCase(name))
                return (String) m.get(k);
        }
        return defaultValue;
    }

    public void setProfileString(String sectionName, String name, String value)
    {
        Map m = section(sectionName);
        for (Iterator it = m.keySet().iterator(); it.hasNext();)
        {
            String k = (String) it.next();
            if (k.equalsIgnoreCase(name))
            {
                // Keeps the stored spelling, so setting key over Key leaves Key=value.
                m.put(k, value);
                return;
            }
        }
        m.put(name, value);
    }

    public void writeIniFile() throws IOException
    {
        // The file is rewritten from the maps alone, so comments and blank lines from the read are
        // not kept.
        PrintWriter pw = new PrintWriter(new FileWriter(m_fileName));
        try
        {
            for (Iterator it = m_sections.keySet().iterator(); it.hasNext();)
            {
                String s = (String) it.next();
                Map m = (Map) m_sections.get(s);
                if (m.isEmpty())
                    continue;
                pw.println("[" + s + "]");
                for (Iterator e = m.keySet().iterator(); e.hasNext();)
                {
                    String k = (String) e.next();
                    pw.println(k + "=" + m.get(k));
                }
                pw.println();
            }
        }
        finally
        {
            pw.close();
        }
    }
}
