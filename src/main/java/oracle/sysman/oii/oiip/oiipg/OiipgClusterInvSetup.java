package oracle.sysman.oii.oiip.oiipg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The central inventory on the cluster's nodes: which nodes have none yet (clean machines, no
 * inventory pointer file), where each node's inventory is, and whether the installer can write
 * there.
 */
public class OiipgClusterInvSetup
{
   /**
    * Shared by all instances; filled only by validateClusterInventorySetup and read under its own
    * lock.
    */
   private static List s_pendingNodes = new ArrayList();

   /** The nodes that have no inventory pointer file. A node that cannot be asked counts as clean. */
   public static String[] getCleanMachines(String[] nodes)
   {
      List out = new ArrayList();
      // The same pointer path, as found on this host, is checked on every node.
      String ptr = OiipgPropertyLoader.getUnixPtrFileLoc();
      // A null node list gives an empty result.
      for (int i = 0; nodes != null && i < nodes.length; i++)
      {
         try
         {
            if (!OiipgClusterOps.fileExistsOnNode(nodes[i], ptr))
               out.add(nodes[i]);
         }
         catch (OiipgRemoteOpsException e)
         {
            // A node that cannot be asked counts as clean, so callers treat it as still needing
            // setup.
            out.add(nodes[i]);
         }
      }
      return (String[]) out.toArray(new String[out.size()]);
   }

   /** The inventory location that the node's pointer file names (its inventory_loc entry). */
   public static String getInventoryLocationOnNode(String node) throws OiipgRemoteOpsException
   {
      String ptr = OiipgPropertyLoader.getUnixPtrFileLoc();
      File local;
      try
      {
         // The node's pointer is copied into a local temp file, which the finally block deletes
         // whatever the outcome.
         local = File.createTempFile("oraInst", ".loc");
      }
      catch (IOException e)
      {
         throw new OiipgRemoteOpsException(e.getMessage(), e);
      }
      try
      {
         OiipgClusterOps.transferFileFromNode(node, ptr, local.getPath());
         try (BufferedReader br = new BufferedReader(new FileReader(local)))
         {
            String line;
            while ((line = br.readLine()) != null)
            {
               int eq = line.indexOf('=');
               // Only the first line whose key is the location entry counts; lines without '=', or
               // starting with it, are skipped.
               if (eq > 0 && line.substring(0, eq).trim().equals(OiipgPropertyLoader.UNIX_LOCATION_FILE_LOC))
                  return line.substring(eq + 1).trim();
            }
         }
         catch (IOException e)
         {
            throw new OiipgRemoteOpsException(e.getMessage(), e);
         }
         // Reached when the file has no location entry.
         throw new OiipgRemoteOpsException("The inventory pointer " + ptr + " on node " + node + " names no inventory", null);
      }
      finally
      {
         local.delete();
      }
   }

   /**
    * Checks on each node that the inventory directory can be made and written; each node where
    * it cannot gets the error in the cluster information.
    */
   public static void performInventoryPermissionsTestOnNodes(String invLoc, OiicClusterInstallInfo info, String[] nodes)
      throws OiipgRemoteOpsException
   {
      // One probe name serves all nodes, made unique by the current time; it is made and at once
      // removed on each node.
      String probe = OiixPathOps.concatPath(invLoc, "oui-perm-test-" + System.currentTimeMillis());
      for (int i = 0; nodes != null && i < nodes.length; i++)
      {
         try
         {
            OiipgClusterOps.createDirOnNode(nodes[i], probe);
            OiipgClusterOps.removeDirFromNode(nodes[i], probe);
         }
         catch (OiipgRemoteOpsException e)
         {
            String msg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_INV_LOC_PERM_ERR");
            // With cluster information the errors are collected and the loop goes on; without it,
            // the first failing node throws.
            if (info != null)
               info.addAvailabilityError(nodes[i], msg + " " + e.getMessage());
            else
               throw e;
         }
      }
   }

   /**
    * After the root script (scriptLoc) was to run on the nodes: whether every node now has its
    * inventory pointer. The nodes still without one are kept for getNodesForInvSetup.
    */
   public static boolean validateClusterInventorySetup(String scriptLoc, String[] nodes)
   {
      String[] clean = getCleanMachines(nodes);
      // Each validation replaces the pending list rather than adding to it.
      synchronized (s_pendingNodes)
      {
         s_pendingNodes.clear();
         for (int i = 0; i < clean.length; i++)
            s_pendingNodes.add(clean[i]);
      }
      return clean.length == 0;
   }

   /** Whether any of the nodes still has no inventory pointer. */
   public boolean needInvSetup(String[] nodes)
   {
      return getCleanMachines(nodes).length > 0;
   }

   /** The nodes that the last validation found without an inventory pointer. */
   public String[] getNodesForInvSetup()
   {
      synchronized (s_pendingNodes)
      {
         return (String[]) s_pendingNodes.toArray(new String[s_pendingNodes.size()]);
      }
   }
}
