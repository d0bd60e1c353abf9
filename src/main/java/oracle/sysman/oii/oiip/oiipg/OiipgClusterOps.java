/*
 * Turns single remote file operations into calls on the cluster layer. Each public method except
 * getHostNames creates a fresh ClusterCmd, makes one call, and rethrows any ClusterException as an
 * OiipgRemoteOpsException built by fail, so the message names the operation, the node and the
 * cause. transferFileToNodes instead separates per-node copy failures into their own exception
 * type. getHostNames goes through Cluster and throws ClusterInfoException. No state is shared
 * between calls.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.io.File;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;

/**
 * The installer's file operations on cluster nodes, over the cluster commands
 * (oracle.ops.mgmt.cluster.ClusterCmd). Failures become OiipgRemoteOpsException.
 */
public class OiipgClusterOps
{
   /**
    * No ClusterCmd is kept, so every call gets a new one; fileExistsOnNode may create two.
    */
   private static ClusterCmd cmd()
   {
      return new ClusterCmd();
   }

   /**
    * Returns rather than throws, so callers write "throw fail(...)". For example, fail("Creating
    * /x", "n2", e) gives "Creating /x failed on node n2: " followed by e's message, with e kept as
    * the cause.
    */
   private static OiipgRemoteOpsException fail(String what, String node, Exception e)
   {
      return new OiipgRemoteOpsException(what + " failed on node " + node + ": " + e.getMessage(), e);
   }

   public static boolean fileExistsOnNode(String node, String path) throws OiipgRemoteOpsException
   {
      try
      {
         // A directory counts as existing too; the directory query runs only when the file query
         // returns false.
         return cmd().fileExists(node, path) || cmd().dirExists(node, path);
      }
      catch (ClusterException ce)
      {
         throw fail("Checking " + path, node, ce);
      }
   }

   public static String[] listDirectory(String node, String dir) throws OiipgRemoteOpsException
   {
      try
      {
         return cmd().listDirectory(node, dir);
      }
      catch (ClusterException ce)
      {
         throw fail("Listing " + dir, node, ce);
      }
   }

   public static void createDirOnNode(String node, String dir) throws OiipgRemoteOpsException
   {
      try
      {
         cmd().createDirInNode(node, dir);
      }
      catch (ClusterException ce)
      {
         throw fail("Creating " + dir, node, ce);
      }
   }

   public static void removeDirFromNode(String node, String dir) throws OiipgRemoteOpsException
   {
      try
      {
         // The one node is wrapped in an array because the cluster call takes a node list.
         cmd().removeDirectory(new String[] { node }, dir, false);
      }
      catch (ClusterException ce)
      {
         throw fail("Removing " + dir, node, ce);
      }
   }

   public static void removeFileFromNode(String node, String file) throws OiipgRemoteOpsException
   {
      try
      {
         cmd().removeFileFromNodes(new String[] { node }, file);
      }
      catch (ClusterException ce)
      {
         throw fail("Removing " + file, node, ce);
      }
   }

   public static void transferFileToNode(String srcFile, String node, String destFile) throws OiipgRemoteOpsException
   {
      try
      {
         cmd().copyFileToNode(srcFile, node, destFile);
      }
      catch (ClusterException ce)
      {
         throw fail("Copying " + srcFile, node, ce);
      }
   }

   /** Copies the file into the directory destDir on each node. */
   public static void transferFileToNodes(String[] nodes, String srcFile, String destDir)
      throws OiipgRemoteOpsException, OiipgRemoteFileOperationException
   {
      try
      {
         // The destination is destDir joined with the source file's name: srcFile /tmp/a/inst.loc
         // and destDir /etc give /etc/inst.loc on every node.
         cmd().copyFileToNodes(srcFile, nodes, new File(destDir, new File(srcFile).getName()).getPath());
      }
      catch (ClusterException ce)
      {
         // A RemoteFileOperationException cause is rethrown as the separate
         // OiipgRemoteFileOperationException carrying it; any other failure becomes the general
         // remote-ops exception.
         if (ce.getCause() instanceof RemoteFileOperationException)
            throw new OiipgRemoteFileOperationException("Copying " + srcFile + " failed on some nodes",
                                                        (RemoteFileOperationException) ce.getCause());
         throw new OiipgRemoteOpsException("Copying " + srcFile + " failed: " + ce.getMessage(), ce);
      }
   }

   public static void transferFileFromNode(String node, String srcFile, String destFile) throws OiipgRemoteOpsException
   {
      try
      {
         cmd().copyFileFromNode(node, srcFile, destFile);
      }
      catch (ClusterException ce)
      {
         throw fail("Copying " + srcFile, node, ce);
      }
   }

   /** Copies a log file of this run to the same path on the node that started the run. */
   public static void copyLogsToCallingNode(String callingNode, String logFile) throws OiipgRemoteOpsException
   {
      // Source and destination paths are the same, so the log lands at the identical path on the
      // calling node.
      transferFileToNode(logFile, callingNode, logFile);
   }

   /** The host name of each node, in node order. */
   public static String[] getHostNames(String[] nodes) throws ClusterInfoException
   {
      // hosts[i] is the host name of nodes[i].
      String[] hosts = new String[nodes.length];
      for (int i = 0; i < nodes.length; i++)
      {
         try
         {
            hosts[i] = Cluster.getHostName(nodes[i]);
         }
         catch (ClusterException ce)
         {
            // The first node that fails stops the loop, and only its message is carried into the
            // ClusterInfoException.
            throw new ClusterInfoException(ce.getMessage());
         }
      }
      return hosts;
   }
}
