package oracle.sysman.oii.oiic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The inventory applications on this machine: -attachHome registers a home in the central
 * inventory that the pointer file names, -updateNodeList sets its node list.
 */
public class OiicInventoryAppsTest
{
   @Test
   public void attachHomeThenUpdateNodeList() throws Exception
   {
      File dir = Files.createTempDirectory("oiic").toFile();
      File inv = new File(dir, "inv");
      File home = new File(dir, "oh");
      inv.mkdirs();
      home.mkdirs();
      File ptr = new File(dir, "oraInst.loc");
      Files.write(ptr.toPath(), ("inventory_loc=" + inv + "\n").getBytes());
      System.setProperty("oracle.installer.invPtrLoc", ptr.getPath());
      System.setProperty("oracle.installer.noExit", "true");

      new OiicAttachHome().main_helper(new String[] { "-silent", "ORACLE_HOME=" + home, "ORACLE_HOME_NAME=OraTest" });
      assertEquals(0, OiicExitCode.getExitCode());
      String xml = new String(Files.readAllBytes(new File(inv, "ContentsXML/inventory.xml").toPath()));
      assertTrue(xml, xml.contains("NAME=\"OraTest\" LOC=\"" + home + "\""));

      String local = oracle.ops.mgmt.cluster.ClusterConfig.getLocalNodeName();
      new OiicUpdateNodeList().main_helper(new String[] { "-silent", "ORACLE_HOME=" + home, "CLUSTER_NODES=" + local });
      assertEquals(0, OiicExitCode.getExitCode());
      xml = new String(Files.readAllBytes(new File(inv, "ContentsXML/inventory.xml").toPath()));
      assertTrue(xml, xml.contains("<NODE NAME=\"" + local + "\"/>"));

      // a home that the inventory does not hold fails the update
      new OiicUpdateNodeList().main_helper(new String[] { "-silent", "ORACLE_HOME=" + new File(dir, "other") });
      assertEquals(-1, OiicExitCode.getExitCode());
   }
}
