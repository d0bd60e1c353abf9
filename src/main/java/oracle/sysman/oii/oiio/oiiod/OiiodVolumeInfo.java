package oracle.sysman.oii.oiio.oiiod;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.sysman.oii.oiip.oiipg.OiipgCFSDriveCheck;

/**
 * A volume (file system, named by its mount point) that an install takes space on: the space its
 * files take, the space taken in the temporary directory while they install, and the space the
 * configuration takes after the install; and the space the volume has free (looked up once until
 * invalidated).
 */
public class OiiodVolumeInfo
{
   private final String m_volume;
   private long m_required;
   private long m_temp;
   private long m_postInstall;
   /**
    * -1 means the free space has not been looked up yet.
    */
   private long m_available = -1;

   public OiiodVolumeInfo(String volume)
   {
      m_volume = volume;
   }

   /** The mount point of the volume that holds the path (or would hold it, for a new path). */
   public static String getVolumeOf(String path)
   {
      File f = new File(path).getAbsoluteFile();
      // For a path not yet created, its nearest existing ancestor is used.
      while (f.getParentFile() != null && !f.exists())
         f = f.getParentFile();
      try
      {
         // toRealPath resolves links, so the volume is the one the link target is on.
         Path p = f.toPath().toRealPath();
         FileStore store = Files.getFileStore(p);
         // Climbs while the parent is on the same file store; the last such directory is the mount
         // point.
         while (p.getParent() != null && store.equals(Files.getFileStore(p.getParent())))
            p = p.getParent();
         return p.toString();
      }
      catch (IOException e)
      {
         // When the store cannot be read, the existing ancestor stands for the volume.
         return f.getPath();
      }
   }

   public String getVolumeName()
   {
      return m_volume;
   }

   public void addSpace(long required, long temp, long postInstall)
   {
      // Sums in bytes over the components the caller adds.
      m_required += required;
      m_temp += temp;
      m_postInstall += postInstall;
   }

   public long getRequiredSpace()
   {
      return m_required;
   }

   public long getTempSpace()
   {
      return m_temp;
   }

   public long getPostInstallSpace()
   {
      return m_postInstall;
   }

   /**
    * The space the install takes on the volume: its files and their configuration, and on this
    * node (bLocal) the temporary space too, which the other nodes do not use.
    */
   public long getTotalRequiredSpace(boolean bLocal)
   {
      // With 100 required, 20 post-install and 50 temporary, this gives 170 locally and 120 on
      // another node.
      return m_required + m_postInstall + (bLocal ? m_temp : 0);
   }

   public synchronized long getAvailableSpace()
   {
      if (m_available < 0)
         m_available = new File(m_volume).getUsableSpace();
      return m_available;
   }

   /**
    * The space free on the volume on that node: the nodes are served by this host, so a node it
    * serves has this host's; 0 for a node it does not.
    */
   public long getAvailableSpace(String node)
   {
      // A node outside the cluster, or one this host does not serve, counts as having no free
      // space.
      return ClusterConfig.isClusterNode(node) && ClusterConfig.isServedLocally(node) ? getAvailableSpace() : 0;
   }

   /** The free space is looked up again on its next use. */
   public synchronized void invalidateAvailableSpace()
   {
      m_available = -1;
   }

   /** Whether the volume is a cluster file system (shared by the nodes). */
   public boolean isCFS()
   {
      return OiipgCFSDriveCheck.getCFSDriveChecker().isDriveOnCFS(m_volume);
   }
}
