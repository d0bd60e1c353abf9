package oracle.ops.vipca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/**
 * The silent run of the VIP Configuration Assistant on a two-node cluster that this machine
 * answers for: each node's VIP, GSD, ONS and agent are created in the cluster registry and started
 * by the home's control programs, as the assistant's trace log records.
 */
public class VipCATest
{
   @After
   public void reset()
   {
      System.clearProperty("oracle.ops.mgmt.cluster.nodes");
      System.clearProperty("oracle.ops.mgmt.cluster.nodeHost");
      System.clearProperty("oracle.ops.mgmt.cluster.registry");
   }

   @Test
   public void silentRunCreatesAndStartsTheNodeApplications() throws Exception
   {
      File dir = Files.createTempDirectory("vipca").toFile();
      File bin = new File(dir, "oh/bin");
      bin.mkdirs();
      String[] ctl = { "gsdctl", "onsctl", "emctl" };
      for (int i = 0; i < ctl.length; i++)
      {
         File f = new File(bin, ctl[i]);
         Files.write(f.toPath(), "#!/bin/sh\nexit 0\n".getBytes());
         f.setExecutable(true);
      }
      File registry = new File(dir, "ocr.properties");
      System.setProperty("oracle.ops.mgmt.cluster.nodes", "node1,node2");
      System.setProperty("oracle.ops.mgmt.cluster.nodeHost", "localhost");
      System.setProperty("oracle.ops.mgmt.cluster.registry", registry.getPath());

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      int rc = VipCA.run(new String[] { "-silent", "-orahome", new File(dir, "oh").getPath(), "-nodevips",
                                        "node1/127.0.0.11/255.255.255.0,node2/127.0.0.12" }, new PrintStream(out));

      assertEquals(out.toString(), 0, rc);
      String ocr = new String(Files.readAllBytes(registry.toPath()));
      assertTrue(ocr, ocr.contains("nodeapps.node1.vip=127.0.0.11/127.0.0.11/255.255.255.0")
                 && ocr.contains("nodeapps.node2.vip.state=ONLINE") && ocr.contains("nodeapps.node2.ons="));
      String trace = new String(Files.readAllBytes(new File(dir, "oh/cfgtoollogs/vipca/vipca.log").toPath()));
      assertTrue(trace, trace.contains("gsdctl"));
   }
}
