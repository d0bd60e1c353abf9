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
      // Each test gets its own directory, so inventories, homes and remote.txt never collide
      // between tests.
      File dir = Files.createTempDirectory("oiic").toFile();
      File inv = new File(dir, "inv");
      File home = new File(dir, "oh");
      inv.mkdirs();
      home.mkdirs();
      File ptr = new File(dir, "oraInst.loc");
      // The pointer file holds one inventory_loc line naming the inventory directory.
      Files.write(ptr.toPath(), ("inventory_loc=" + inv + "\n").getBytes());
      // These properties point the applications at the test's pointer file; they are set again in
      // every test and are not cleared afterwards.
      System.setProperty("oracle.installer.invPtrLoc", ptr.getPath());
      System.setProperty("oracle.installer.noExit", "true");

      new OiicAttachHome().main_helper(new String[] { "-silent", "ORACLE_HOME=" + home, "ORACLE_HOME_NAME=OraTest" });
      // 0 is success here; the failing runs below leave -1.
      assertEquals(0, OiicExitCode.getExitCode());
      // The attach writes ContentsXML/inventory.xml inside the inventory directory, where the
      // home's name and location are recorded.
      String xml = new String(Files.readAllBytes(new File(inv, "ContentsXML/inventory.xml").toPath()));
      assertTrue(xml, xml.contains("NAME=\"OraTest\" LOC=\"" + home + "\""));

      // Using the real local node name means the node list names only this machine, so no remote
      // run happens in this test.
      String local = oracle.ops.mgmt.cluster.ClusterConfig.getLocalNodeName();
      new OiicUpdateNodeList().main_helper(new String[] { "-silent", "ORACLE_HOME=" + home, "CLUSTER_NODES=" + local });
      assertEquals(0, OiicExitCode.getExitCode());
      xml = new String(Files.readAllBytes(new File(inv, "ContentsXML/inventory.xml").toPath()));
      assertTrue(xml, xml.contains("<NODE NAME=\"" + local + "\"/>"));

      // a home that the inventory does not hold fails the update
      new OiicUpdateNodeList().main_helper(new String[] { "-silent", "ORACLE_HOME=" + new File(dir, "other") });
      assertEquals(-1, OiicExitCode.getExitCode());

      // a name another home has: the home is named in the error, the name does not stand for its location
      File other = new File(dir, "other");
      new OiicAttachHome().main_helper(new String[] { "-silent", "ORACLE_HOME=" + other, "ORACLE_HOME_NAME=OraTest" });
      assertEquals(-1, OiicExitCode.getExitCode());
      String logs = "";
      // Every file under inv/logs is read and joined, because which log file gets the message is
      // not fixed; listFiles returns null if the logs directory is missing, which would throw
      // here.
      for (File f : new File(inv, "logs").listFiles())
         logs += new String(Files.readAllBytes(f.toPath()));
      assertTrue(logs, logs.contains("The Oracle home '" + other + "' could not be updated")
                 && logs.contains("Unable to create a new Oracle Home at " + other + ". OraTest already exists"));
   }

   /** The other node's inventory is updated by the home's installer run there (HOME/oui/bin/runInstaller). */
   @Test
   public void updateNodeListRunsOnTheOtherNodes() throws Exception
   {
      File dir = Files.createTempDirectory("oiic").toFile();
      File inv = new File(dir, "inv");
      File home = new File(dir, "oh");
      File installer = new File(home, "oui/bin/runInstaller");
      inv.mkdirs();
      installer.getParentFile().mkdirs();
      // The script appends all its arguments on one line to remote.txt, which is how the test sees
      // what the remote run received.
      Files.write(installer.toPath(), ("#!/bin/sh\necho \"$@\" >> " + new File(dir, "remote.txt") + "\n").getBytes());
      installer.setExecutable(true);
      File ptr = new File(dir, "oraInst.loc");
      Files.write(ptr.toPath(), ("inventory_loc=" + inv + "\n").getBytes());
      System.setProperty("oracle.installer.invPtrLoc", ptr.getPath());
      System.setProperty("oracle.installer.noExit", "true");
      String local = oracle.ops.mgmt.cluster.ClusterConfig.getLocalNodeName();
      // These set the cluster to the local node plus node2; the finally block clears them so a
      // later test sees no second node.
      System.setProperty("oracle.ops.mgmt.cluster.nodes", local + ",node2");
      System.setProperty("oracle.ops.mgmt.cluster.nodeHost", "localhost");
      try
      {
         new OiicAttachHome().main_helper(new String[] { "-silent", "ORACLE_HOME=" + home, "ORACLE_HOME_NAME=OraTwo" });
         // The home is attached first, because updating the node list of a home not in the
         // inventory fails with -1.
         new OiicUpdateNodeList().main_helper(new String[] { "-silent", "ORACLE_HOME=" + home, "CLUSTER_NODES=" + local + ",node2" });
         assertEquals(0, OiicExitCode.getExitCode());
         String remote = new String(Files.readAllBytes(new File(dir, "remote.txt").toPath()));
         // The remote run must get the same home, the updateNodeList command and LOCAL_NODE naming
         // node2, so that node's inventory treats itself as the local one.
         assertTrue(remote, remote.contains("-updateNodeList") && remote.contains("ORACLE_HOME=" + home)
                    && remote.contains("LOCAL_NODE=node2"));
      }
      finally
      {
         System.clearProperty("oracle.ops.mgmt.cluster.nodes");
         System.clearProperty("oracle.ops.mgmt.cluster.nodeHost");
      }
   }

   /** A home on shared storage (-cfs) is attached in the other node's inventory too, as a shared home. */
   @Test
   public void attachHomeOfASharedHomeRunsOnTheOtherNodes() throws Exception
   {
      File dir = Files.createTempDirectory("oiic").toFile();
      File inv = new File(dir, "inv");
      File home = new File(dir, "oh");
      File installer = new File(home, "oui/bin/runInstaller");
      inv.mkdirs();
      installer.getParentFile().mkdirs();
      Files.write(installer.toPath(), ("#!/bin/sh\necho \"$@\" >> " + new File(dir, "remote.txt") + "\n").getBytes());
      installer.setExecutable(true);
      File ptr = new File(dir, "oraInst.loc");
      Files.write(ptr.toPath(), ("inventory_loc=" + inv + "\n").getBytes());
      System.setProperty("oracle.installer.invPtrLoc", ptr.getPath());
      System.setProperty("oracle.installer.noExit", "true");
      String local = oracle.ops.mgmt.cluster.ClusterConfig.getLocalNodeName();
      System.setProperty("oracle.ops.mgmt.cluster.nodes", local + ",node2");
      System.setProperty("oracle.ops.mgmt.cluster.nodeHost", "localhost");
      try
      {
         new OiicAttachHome().main_helper(new String[] { "-silent", "-cfs", "ORACLE_HOME=" + home, "ORACLE_HOME_NAME=OraShared",
                                                         "CLUSTER_NODES=" + local + ",node2" });
         assertEquals(0, OiicExitCode.getExitCode());
         File remoteOut = new File(dir, "remote.txt");
         // remote.txt exists only if the script ran, so this gives a plainer failure than the read
         // below would.
         assertTrue("the attach did not run on node2", remoteOut.exists());
         String remote = new String(Files.readAllBytes(remoteOut.toPath()));
         assertTrue(remote, remote.contains("-attachHome") && remote.contains("ORACLE_HOME=" + home)
                    && remote.contains("-cfs") && remote.contains("LOCAL_NODE=node2"));
      }
      finally
      {
         // oracle.installer.cfs is cleared along with the cluster properties, so a later test in
         // the same JVM starts without any of them.
         System.clearProperty("oracle.installer.cfs");
         System.clearProperty("oracle.ops.mgmt.cluster.nodes");
         System.clearProperty("oracle.ops.mgmt.cluster.nodeHost");
      }
   }
}
