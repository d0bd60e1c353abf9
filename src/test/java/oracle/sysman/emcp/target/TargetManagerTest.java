/*
 * Calls TargetManager.statusMain with -updateTargets on an agent home made in a temporary folder
 * and reads targets.xml back. The home holds an emd.properties and a targets.xml with two targets.
 * Whitespace in the rewritten file is collapsed to single spaces, so the checks do not depend on
 * its indentation. Each check matches a target's name followed by its properties in order, which
 * shows both which target changed and that the others kept their old values.
 */
package oracle.sysman.emcp.target;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TargetManagerTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Creates missing parent folders first, since the agent home's sysman subfolders do not exist
   * yet.
   */
  private static void write(File f, String text) throws Exception
  {
    f.getParentFile().mkdirs();
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
  }

  @Test
  public void updateTargetsMovesTheDatabaseOfAListedSidToItsNewHomeAndPort() throws Exception
  {
    File emHome = dir.newFolder("emhome");
    File targets = new File(emHome, "sysman/emd/targets.xml");
    // The agent home gets an emd.properties with EMD_URL next to targets.xml.
    write(new File(emHome, "sysman/config/emd.properties"), "EMD_URL=http://dbhost:3872/emd/main\n");
    write(targets,
      "<Targets>\n" +
      "  <Target TYPE=\"oracle_database\" NAME=\"orcl\">\n" +
      "    <Property NAME=\"OracleHome\" VALUE=\"/u01/old\"/>\n" +
      "    <Property NAME=\"SID\" VALUE=\"orcl\"/>\n" +
      "    <Property NAME=\"Port\" VALUE=\"1521\"/>\n" +
      "  </Target>\n" +
      "  <Target TYPE=\"oracle_database\" NAME=\"other\">\n" +
      "    <Property NAME=\"OracleHome\" VALUE=\"/u01/old\"/>\n" +
      "    <Property NAME=\"SID\" VALUE=\"other\"/>\n" +
      "    <Property NAME=\"Port\" VALUE=\"1521\"/>\n" +
      "  </Target>\n" +
      "</Targets>\n");
    File newHome = dir.newFolder("newhome");

    // Only orcl is in SID_LIST, so other, which has the same old home and port, must stay as it
    // was.
    assertTrue(TargetManager.statusMain(new String[] { "-updateTargets", "db", "-EM_HOME", emHome.getPath(),
      "-SID_LIST", "orcl", "-DB_OH", newHome.getPath(), "-PORT", "1522" }));

    String xml = new String(Files.readAllBytes(targets.toPath())).replaceAll("\\s+", " ");
    // orcl's OracleHome now names the new home and its Port is 1522, while SID is unchanged and
    // the property order is kept.
    assertTrue(xml, xml.contains("NAME=\"orcl\"> <Property NAME=\"OracleHome\" VALUE=\"" + newHome.getPath() +
                                 "\"/> <Property NAME=\"SID\" VALUE=\"orcl\"/> <Property NAME=\"Port\" VALUE=\"1522\"/>"));
    assertTrue(xml, xml.contains("NAME=\"other\"> <Property NAME=\"OracleHome\" VALUE=\"/u01/old\"/>"));
    // Without a target kind after -updateTargets the command fails and returns false.
    assertFalse(TargetManager.statusMain(new String[] { "-updateTargets", "-EM_HOME", emHome.getPath() }));
  }

  @Test
  public void anAsmUpdateLeavesTheDatabaseTargetsAlone() throws Exception
  {
    File emHome = dir.newFolder("emhome");
    File targets = new File(emHome, "sysman/emd/targets.xml");
    write(new File(emHome, "sysman/config/emd.properties"), "EMD_URL=http://dbhost:3872/emd/main\n");
    write(targets,
      "<Targets>\n" +
      "  <Target TYPE=\"oracle_database\" NAME=\"orcl\">\n" +
      "    <Property NAME=\"OracleHome\" VALUE=\"/u01/old\"/>\n" +
      "    <Property NAME=\"SID\" VALUE=\"orcl\"/>\n" +
      "    <Property NAME=\"Port\" VALUE=\"1521\"/>\n" +
      "  </Target>\n" +
      "  <Target TYPE=\"osm_instance\" NAME=\"+ASM_dbhost\">\n" +
      "    <Property NAME=\"OracleHome\" VALUE=\"/u01/old\"/>\n" +
      "    <Property NAME=\"SID\" VALUE=\"+ASM\"/>\n" +
      "    <Property NAME=\"Port\" VALUE=\"1521\"/>\n" +
      "  </Target>\n" +
      "</Targets>\n");
    File newHome = dir.newFolder("newhome");

    // orcl is listed in SID_LIST here too, yet an asm update changes only the osm_instance target
    // whose SID matches -ASM_SID.
    assertTrue(TargetManager.statusMain(new String[] { "-updateTargets", "asm", "-EM_HOME", emHome.getPath(),
      "-SID_LIST", "orcl", "-ASM_SID", "+ASM", "-ASM_OH", newHome.getPath() }));

    String xml = new String(Files.readAllBytes(targets.toPath())).replaceAll("\\s+", " ");
    // The database target keeps its old home.
    assertTrue(xml, xml.contains("NAME=\"orcl\"> <Property NAME=\"OracleHome\" VALUE=\"/u01/old\"/>"));
    // The ASM target, matched by SID +ASM, gets the new ASM home.
    assertTrue(xml, xml.contains("NAME=\"+ASM_dbhost\"> <Property NAME=\"OracleHome\" VALUE=\"" +
                                 newHome.getPath() + "\"/>"));
  }
}
