/*
 * Runs EMCPDeconfigTool with -checkOnly in a child JVM on a made-up Oracle home and reads its
 * combined output. A second test checks that EMCPDeconfigUtil.getInput returns null for a required
 * answer when standard input is empty.
 */
package oracle.sysman.emcp.deconfig;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The deconfiguration tool on a made-up home of a two-node cluster database whose database console
 * runs on this node; it runs in its own JVM (main may end with System.exit, the cluster settings
 * are read once).
 */
public class EMCPDeconfigToolTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void theCheckFindsDatabaseControlOfTheLocalInstance() throws Exception
  {
    File oh = dir.newFolder("oh");
    // The console folder name joins the host name dbhost, set through ORACLE_HOSTNAME below, and
    // orcl1, the instance of the local node.
    new File(oh, "oc4j/j2ee/OC4J_DBConsole_dbhost_orcl1").mkdirs();
    File tmp = dir.newFolder("tmp");
    File resp = new File(dir.getRoot(), "deconfig.rsp");
    FileWriter w = new FileWriter(resp);
    // SID_LIST and NODE_LIST pair orcl1 with node1 and orcl2 with node2, so with node1 as the
    // local node the local instance is orcl1.
    w.write("ORACLE_HOME=" + oh + "\nDB_UNIQUE_NAME_LIST=orcl\nSID_LIST.orcl=orcl1,orcl2\n" +
            "NODE_LIST.orcl=node1,node2\nsilent=true\nLOGDIR=" + dir.getRoot() + "\n");
    w.close();

    File out = new File(dir.getRoot(), "out.log");
    // java.io.tmpdir points at a fresh folder, and the cluster nodes and local node are given as
    // system properties of the child.
    ProcessBuilder pb = new ProcessBuilder(Arrays.asList(new String[] {
      System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
      "-Djava.io.tmpdir=" + tmp, "-DORACLE_HOME=" + oh,
      "-Doracle.ops.mgmt.cluster.nodes=node1,node2", "-Doracle.ops.mgmt.cluster.localNode=node1",
      EMCPDeconfigTool.class.getName(), "-respFile", resp.getPath(), "-checkOnly" }));
    pb.environment().put("ORACLE_HOSTNAME", "dbhost");
    pb.redirectErrorStream(true).redirectOutput(out);

    assertEquals(0, pb.start().waitFor());
    String log = new String(Files.readAllBytes(out.toPath()));
    assertTrue(log, log.contains("EMCP database: orcl config mode: CONFIG_DBCONTROL check points: DBCONTROL_START"));
    // A check-only run reports what it found and cleans nothing.
    assertFalse(log, log.contains("Cleaning config"));
  }

  @Test(timeout = 20000)
  public void aRequiredAnswerAtTheEndOfTheInputIsNull() throws Exception
  {
    java.io.InputStream in = System.in;
    // An empty stream is at its end at once, and the timeout catches a read that would block
    // instead.
    System.setIn(new java.io.ByteArrayInputStream(new byte[0]));
    try
    {
      assertNull(EMCPDeconfigUtil.getInput("Port", null, true));
    }
    finally
    {
      System.setIn(in);
    }
  }
}
