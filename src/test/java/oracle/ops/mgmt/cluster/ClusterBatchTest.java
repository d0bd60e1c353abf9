/*
 * Queues cluster commands on a ClusterBatch and checks that execute() blocks until their effects
 * are visible.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * A batch of cluster commands: execute() returns once every queued command has run.
 */
public class ClusterBatchTest
{
   @Test
   public void executeWaitsForEveryQueuedCommand() throws Exception
   {
      File root = Files.createTempDirectory("batch").toFile();
      File made = new File(root, "made");
      File gone = new File(root, "gone");
      // The directory to remove must exist first, or its absence after execute would prove
      // nothing.
      assertTrue(gone.mkdir());
      ClusterBatch batch = new ClusterBatch();
      batch.createDirInNode("localnode", made.getPath());
      batch.removeDirFromNodes(new String[] { "localnode" }, gone.getPath());
      batch.execute();
      assertTrue(made.isDirectory());
      assertFalse(gone.exists());
   }

   /**
    * The timeout turns a hang in execute() into a test failure.
    */
   @Test(timeout = 20000)
   public void executeReturnsAfterAListenerStartOnSomeNodes() throws Exception
   {
      // Two cluster nodes are declared, but the listener starts on only one of them. The property
      // is cleared afterwards so other tests see no node list.
      System.setProperty("oracle.ops.mgmt.cluster.nodes", "localnode,node2");
      try
      {
         ClusterBatch batch = new ClusterBatch();
         batch.startListener(new String[] { "localnode" }, "LISTENER",
                             Files.createTempDirectory("lsnr").toString(), "OraHome1");
         batch.execute();
      }
      finally
      {
         System.clearProperty("oracle.ops.mgmt.cluster.nodes");
      }
   }
}
