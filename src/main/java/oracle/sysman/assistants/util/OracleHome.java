/*
 * Wraps the folder of an Oracle home and derives from it the paths of the tools in its bin folder.
 * It also reads two inventories by scanning their text: the home's comps.xml for the install type,
 * and the central inventory's inventory.xml for the nodes a cluster home spans. When the caller
 * passes no inventory folder, getNodeNames asks getCentralInventory for the one named by an
 * oraInst.loc file. isClusterInstalled only tests that this node list is non-empty. Paths are
 * built by joining strings with File.separator, so the stored path is used as given except when
 * homes are compared in samePath.
 */
package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * An Oracle home: its folder and the tools in it.
 */
public class OracleHome
{
  /**
   * Home folder exactly as given to the constructor; every derived path starts with it, so a path
   * ending in a separator gives a doubled one, e.g. "/h/" becomes "/h//bin".
   */
  private String m_path;

  public OracleHome(String path)
  {
    m_path = path;
  }

  public String getPath()
  {
    return m_path;
  }

  public String getBinDir()
  {
    return m_path + File.separator + "bin";
  }

  /**
   * The tool that prints the size of a raw device.
   */
  public String getRawUtlCmd()
  {
    return getBinDir() + File.separator + "dbfsize";
  }

  /**
   * The command that resets the local cluster synchronization services configuration.
   */
  public String getCSSResetCommand()
  {
    // The argument is part of the same string as the program path, e.g. /h/bin/localconfig reset,
    // so the result is not the name of a single file.
    return getBinDir() + File.separator + "localconfig reset";
  }

  /**
   * Whether Enterprise Edition is installed in this home: the home's inventory of components
   * (inventory/ContentsXML/comps.xml) names the EE install type.
   */
  public boolean hasEELicense()
  {
    File comps = new File(m_path + File.separator + "inventory" + File.separator + "ContentsXML"
                          + File.separator + "comps.xml");
    // A home without comps.xml counts as not Enterprise Edition rather than as an error.
    if (!comps.isFile())
      return false;
    try
    {
      BufferedReader in = new BufferedReader(new FileReader(comps));
      try
      {
        String line;
        while ((line = in.readLine()) != null)
        {
          // Lines are scanned, not parsed as XML: both texts must appear on the same line, so an
          // element split across lines is not seen.
          if (line.indexOf("INST_TYPE") >= 0 && line.indexOf("NAME=\"EE\"") >= 0)
            return true;
        }
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      // A read error also answers false, unlike getNodeNames, which throws.
      return false;
    }
    return false;
  }

  /**
   * The command that configures the local cluster synchronization services (for a single-instance
   * ASM).
   */
  public String getCSSAddCommand()
  {
    return getBinDir() + File.separator + "localconfig add";
  }

  /**
   * The tool that copies the files of a database (ocopy on Windows, which copies raw partitions
   * too; cp elsewhere).
   */
  public String getOCopyCmd()
  {
    // A backslash separator is taken to mean Windows.
    if (File.separatorChar == '\\')
      return getBinDir() + File.separator + "ocopy.exe";
    // Elsewhere a bare program name is returned, which is looked up in the command search path.
    return "cp";
  }

  /**
   * Whether the home is installed on a cluster: its entry in the central inventory has a node
   * list.
   *
   * @param inventoryLoc the central inventory's folder, or null for the machine's (oraInst.loc)
   * @throws IOException when the inventory can't be read
   */
  public boolean isClusterInstalled(String inventoryLoc) throws IOException
  {
    return getNodeNames(inventoryLoc).length > 0;
  }

  /**
   * The nodes the home is installed on, as its entry in the central inventory lists them (none
   * for a home that is not on a cluster).
   *
   * @param inventoryLoc the central inventory's folder, or null for the machine's (oraInst.loc)
   * @throws IOException when the inventory can't be read
   */
  public String[] getNodeNames(String inventoryLoc) throws IOException
  {
    // An explicit folder always wins; only null falls back to oraInst.loc.
    String inv = (inventoryLoc != null) ? inventoryLoc : getCentralInventory();
    if (inv == null)
      throw new IOException("No central inventory is known on this machine");
    File xml = new File(inv + File.separator + "ContentsXML" + File.separator + "inventory.xml");
    // The whole file is gathered first, keeping line ends, because a HOME element and its nodes
    // may span many lines.
    StringBuffer text = new StringBuffer();
    // A missing inventory.xml throws FileNotFoundException, an IOException, out of the method.
    BufferedReader in = new BufferedReader(new FileReader(xml));
    try
    {
      String line;
      while ((line = in.readLine()) != null)
        text.append(line).append('\n');
    }
    finally
    {
      in.close();
    }
    java.util.Vector nodes = new java.util.Vector();
    // Group 1 holds the attributes of a HOME tag and group 2 its body. Group 2 is null for a
    // self-closing <HOME .../>, which has no nodes. DOTALL lets the body cross lines, and the lazy
    // .*? stops each match at the first </HOME>.
    java.util.regex.Matcher home =
      java.util.regex.Pattern.compile("<HOME\\b([^>]*?)(?:/>|>(.*?)</HOME>)", java.util.regex.Pattern.DOTALL)
        .matcher(text);
    while (home.find())
    {
      java.util.regex.Matcher loc = java.util.regex.Pattern.compile("LOC=\"([^\"]*)\"").matcher(home.group(1));
      // Homes are matched by absolute path, so a relative m_path is resolved against the working
      // directory; a HOME without LOC is skipped.
      if (!loc.find() || !samePath(loc.group(1), m_path))
        continue;
      // Every NODE NAME in the matching home's body is collected; a home listed twice has its
      // nodes appended twice.
      java.util.regex.Matcher node =
        java.util.regex.Pattern.compile("<NODE\\s+NAME=\"([^\"]*)\"").matcher(home.group(2) == null ? "" : home.group(2));
      while (node.find())
        nodes.addElement(node.group(1));
    }
    String[] out = new String[nodes.size()];
    nodes.copyInto(out);
    return out;
  }

  private static boolean samePath(String a, String b)
  {
    if (a == null || b == null)
      return false;
    // File equality compares the absolute path names without resolving links.
    return new File(a).getAbsoluteFile().equals(new File(b).getAbsoluteFile());
  }

  /**
   * The central inventory named by oraInst.loc (/etc, or /var/opt/oracle), or null.
   */
  public static String getCentralInventory()
  {
    // The system property replaces only the first place to look; /var/opt/oracle/oraInst.loc is
    // always tried after it.
    String[] locs = { System.getProperty("oracle.sysman.assistants.oraInstLoc", "/etc/oraInst.loc"),
                      "/var/opt/oracle/oraInst.loc" };
    for (int i = 0; i < locs.length; i++)
    {
      File f = new File(locs[i]);
      if (!f.isFile())
        continue;
      try
      {
        BufferedReader in = new BufferedReader(new FileReader(f));
        try
        {
          String line;
          while ((line = in.readLine()) != null)
          {
            line = line.trim();
            // The first inventory_loc= line of the first readable file wins; a file without one
            // leads on to the next location.
            if (line.startsWith("inventory_loc="))
              return line.substring("inventory_loc=".length()).trim();
          }
        }
        finally
        {
          in.close();
        }
      }
      catch (IOException e)
      {
        // try the next location
      }
    }
    return null;
  }

  public String toString()
  {
    return m_path;
  }
}
