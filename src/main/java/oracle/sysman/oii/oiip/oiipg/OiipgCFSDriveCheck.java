package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.InvalidNodeListException;

/**
 * Tells whether a path lies on a cluster file system, shared by the cluster's nodes: its file
 * store is of a cluster file system type, or the cluster finds the path shared by all its nodes.
 */
public class OiipgCFSDriveCheck
{
   /**
    * File store types are compared in lower case; network file systems such as nfs and cifs count
    * as shared too.
    */
   private static final List CFS_TYPES = Arrays.asList(new String[] {
      "ocfs", "ocfs2", "gfs", "gfs2", "gpfs", "acfs", "nfs", "nfs4", "cifs", "lustre" });
   private static OiipgCFSDriveCheck s_checker;

   public static synchronized OiipgCFSDriveCheck getCFSDriveChecker()
   {
      if (s_checker == null)
         s_checker = new OiipgCFSDriveCheck();
      return s_checker;
   }

   public boolean isDriveOnCFS(String path)
   {
      if (path == null)
         return false;
      File f = new File(path).getAbsoluteFile();
      // A path not made yet is judged by its nearest existing ancestor.
      while (f != null && !f.exists())
         f = f.getParentFile();
      if (f == null)
         return false;
      try
      {
         FileStore store = Files.getFileStore(f.toPath());
         if (CFS_TYPES.contains(store.type().toLowerCase()))
            return true;
      }
      catch (IOException e)
      {
         // A file store that cannot be read gives false without asking the cluster.
         return false;
      }
      String[] nodes = Cluster.getNodes();
      // With fewer than two nodes nothing counts as shared.
      if (nodes == null || nodes.length < 2)
         return false;
      try
      {
         return Cluster.isSharedPath(f.getPath(), nodes);
      }
      catch (InvalidNodeListException e)
      {
         return false;
      }
   }
}
