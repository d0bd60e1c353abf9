/*
 * Runs the snapshot factory's main in a child JVM on a temporary inventory and checks the XML it
 * writes to the output file, as well as the exit code when too few arguments are given. The
 * inventory pointer file, passed through a system property, leads to an inventory listing one
 * home, whose comps.xml lists two components.
 */
package oracle.sysman.emd.ecm.track;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The host configuration snapshot as the agent takes it (its own JVM, the snapshot on standard
 * output), over an installer inventory with one home.
 */
public class SnapshotFactoryTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Creates parent folders first, since the inventory layout nests several levels below the
   * temporary root.
   */
  private void write(String path, String text) throws Exception
  {
    File f = new File(dir.getRoot(), path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes());
  }

  @Test
  public void theInventoryOfTheHostIsCollectedAsXml() throws Exception
  {
    String root = dir.getRoot().getPath();
    write("oraInst.loc", "inventory_loc=" + root + "/inv\n");
    write("inv/ContentsXML/inventory.xml", "<INVENTORY><HOME_LIST><HOME NAME=\"OraDb\" LOC=\"" + root +
          "/oh\" TYPE=\"O\" IDX=\"1\"/></HOME_LIST></INVENTORY>");
    write("oh/inventory/ContentsXML/comps.xml", "<PRD_LIST><TL_LIST><COMP NAME=\"oracle.server\" VER=\"10.2.0.1.0\"/>" +
          "</TL_LIST><COMP_LIST><COMP NAME=\"oracle.server\" VER=\"10.2.0.1.0\" LANGS=\"en\" INSTALL_TIME=\"2006-01-02 03:04:05\">" +
          "<DEP NAME=\"oracle.rdbms\" VER=\"10.2.0.1.0\"/></COMP>" +
          "<COMP NAME=\"oracle.rdbms\" VER=\"10.2.0.1.0\" LANGS=\"en\" INSTALL_TIME=\"2006-01-02 03:04:05\"/></COMP_LIST></PRD_LIST>");
    File out = new File(dir.getRoot(), "snapshot.xml");

    // The child gets this test's classpath and the inventory pointer property. The arguments after
    // the class name are positional, ending with an empty string and the output path. Its merged
    // output goes to a log file, so an unread pipe cannot block it.
    Process p = new ProcessBuilder(Arrays.asList(new String[] {
      System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      "-Doracle.installer.invPtrLoc=" + root + "/oraInst.loc", SnapshotFactory.class.getName(),
      "host_configuration", "h1", "host", "h1", "host", root + "/scripts", "/usr/bin", root + "/agent",
      root + "/emhome", "", out.getPath() })).redirectErrorStream(true)
      .redirectOutput(new File(dir.getRoot(), "log")).start();

    assertEquals(0, p.waitFor());
    // Whitespace runs collapse to one space, so the checks do not depend on the writer's
    // indentation.
    String xml = new String(Files.readAllBytes(out.toPath())).replaceAll("\\s+", " ");
    assertTrue(xml, xml.startsWith("<SNAPSHOT TARGET_NAME=\"h1\" TARGET_TYPE=\"host\""));
    assertTrue(xml, xml.contains("<SNAPSHOT_COMPONENT TYPE=\"oracle.oracle_inventory\" STATUS=\"COLLECTED\">"));
    assertTrue(xml, xml.contains("<HOME NAME=\"OraDb"));
    assertTrue(xml, xml.contains("<DEP NAME=\"oracle.rdbms\" VER=\"10.2.0.1.0\""));
    // Hardware collection is expected to fail in this setup, yet it still appears as a component
    // carrying its status.
    assertTrue(xml, xml.contains("<SNAPSHOT_COMPONENT TYPE=\"oracle.hardware\" STATUS=\"COLLECTION_FAILED\">"));
  }

  @Test
  public void tooFewArgumentsExitWithEleven() throws Exception
  {
    assertEquals(11, new ProcessBuilder(Arrays.asList(new String[] {
      System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      SnapshotFactory.class.getName(), "host_configuration" })).start().waitFor());
  }
}
