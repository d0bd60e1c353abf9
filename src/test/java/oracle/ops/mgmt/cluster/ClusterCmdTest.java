/*
 * Tests ClusterCmd over a node list taken from system properties. A directory removal on one node
 * that answers and one that cannot be reached must fail, with a cause that records each node's own
 * status, while the answering node still does its part. Static argument checks must refuse bad
 * input. The @After method clears both cluster properties, so no test sees another's settings.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;


/**
 * Cluster operations over several nodes: per-node outcomes, and the argument rules they rest on.
 */
public class ClusterCmdTest
{
   @After
   public void reset()
   {
      System.clearProperty("oracle.ops.mgmt.cluster.nodes");
      System.clearProperty("oracle.ops.mgmt.cluster.nodeHost");
   }

   @Test
   public void aNodeThisMachineDoesNotAnswerForFailsAloneWithItsStatus() throws Exception
   {
      // The second name is under the reserved .invalid domain, which never resolves, so that node
      // cannot be reached while localnode can.
      System.setProperty("oracle.ops.mgmt.cluster.nodes", "localnode,nodeb.invalid");
      File dir = Files.createTempDirectory("cc").toFile();
      try
      {
         new ClusterCmd().removeDirectory(new String[] { "localnode", "nodeb.invalid" }, dir.getPath(), true);
         fail("nodeb cannot be reached");
      }
      catch (ClusterException ce)
      {
         // The cast makes the test fail unless the cause is a RemoteFileOperationException.
         // Statuses are kept per node asked about, and a name outside the request throws
         // NoSuchNodeException instead of giving a default.
         RemoteFileOperationException rfoe = (RemoteFileOperationException) ce.getCause();
         assertEquals(ClusterOperationException.SUCCESS, rfoe.getStatus("localnode"));
         assertEquals(ClusterOperationException.ERROR, rfoe.getStatus("nodeb.invalid"));
         try
         {
            rfoe.getStatus("nodec");
            fail("no status for a node not asked about");
         }
         catch (NoSuchNodeException expected)
         {
         }
      }
      // The overall failure does not undo the local node's work: the directory is gone.
      assertFalse(dir.exists());

      // pointed at this machine, the same node answers
      System.setProperty("oracle.ops.mgmt.cluster.nodeHost", "localhost");
      assertTrue(new ClusterCmd().areNodesAlive(new String[] { "localnode", "nodeb.invalid" }, 1, null));
   }

   @Test
   public void argumentsAreCheckedBeforeAnyNodeIsTouched()
   {
      try
      {
         // The path has no leading separator, so it is relative; assertFile is static and needs no
         // ClusterCmd instance.
         ClusterCmd.assertFile("relative/file");
         fail("relative paths are refused");
      }
      catch (ClusterException expected)
      {
      }
      try
      {
         // This test sets no nodes property itself, so the name is checked against an empty node
         // list.
         ClusterCmd.assertNode("not-a-node");
         fail("unknown nodes are refused");
      }
      catch (ClusterException expected)
      {
      }
   }
}
