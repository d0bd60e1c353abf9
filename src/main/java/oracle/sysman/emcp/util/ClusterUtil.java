/*
 * Runs file, directory, registry, service and command operations across the nodes of a cluster,
 * and answers cluster questions such as the local node, node liveness, host names, VIP names and
 * port availability. Most file operations first ask isShared whether a path sits on storage that
 * every node sees, and then act only once or skip the work when it does. Node lists are
 * deduplicated through GeneralUtil, and a null result from that helper means the original list is
 * used. Several static caches fill on first use and live for the life of the class: path sharing,
 * local node, host names, live nodes and the CRS_HOME check. Windows-only service and registry
 * calls go through one ClusterWindows instance that is created lazily.
 */
package oracle.sysman.emcp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.target.ListenerTargetDiscovery;

public class ClusterUtil
{

  private static Logger m_logger = EMCALogManager.getLogger();

  /**
   * Created on the first call to initClusterWindows and reused by every service and registry
   * method after that.
   */
  private static ClusterWindows m_clusterWindows = null;

  /**
   * Worked out once, when the class loads; runCmd uses it to refuse remote commands on Windows.
   */
  private static boolean onWindows = Platform.getCurPlatform() == Platform.WINDOWS;

  /**
   * Maps an Oracle home string to the Boolean result of isCRSHomeInstantaited, so the properties
   * file is read at most once for each home that gets an answer.
   */
  private static HashMap s_crsHomeMap = new HashMap();
  /**
   * Maps a File to the Boolean result of Cluster.isSharedPath for that exact path; isShared also
   * checks it for the nearest cached ancestor of a path.
   */
  private static HashMap s_sharedPathMap = new HashMap();
  /**
   * Holds only paths that isShared checked with isOracleHome set, so any path below a cached home
   * is answered from the cache.
   */
  private static HashMap s_sharedHomeMap = new HashMap();

  /**
   * Maps a node name to the host name that getHostName resolved for it; only non-empty names are
   * stored.
   */
  private static Properties s_nodeHostMapping = new Properties();

  /**
   * Nodes already found reachable. areNodesAlive adds to this list and never removes from it, so a
   * node that later goes down is still counted as alive.
   */
  private static List s_aliveNodes = new ArrayList();

  /**
   * Cached result of getLocalNode; null is a valid cached value that means no cluster or a failed
   * lookup.
   */
  private static String s_localNode;

  /**
   * Set once getLocalNode has tried, whatever the outcome, so a failed lookup is never retried.
   */
  private static boolean s_localNodeDone = false;

  /**
   * Copies a local directory tree to other nodes and returns 0 for success or nothing to do, and 1
   * for a cluster error. If node is null or empty the target is nodeList minus the local node,
   * deduplicated; otherwise only that node is used.
   */
  public static int copyDirs(String copyDirName, String node, String[] nodeList)
  {

    int exitStatus = 0;
    String errorMessage = null;

    String[] copyDirNodeList = null;

    // On storage shared by the nodes the directory is already visible everywhere, so nothing is
    // copied.
    if (ClusterUtil.isShared(copyDirName, nodeList))
    {
      return 0;
    }

    if ( (node == null) || (node.length() == 0))
    {

      // The local node already holds the source directory, so it is dropped; an empty list
      // afterwards means there is no other node to copy to.
      copyDirNodeList = removeLocalNodeFromList(nodeList);

      if (copyDirNodeList == null)
      {
        copyDirNodeList = nodeList;
      }
      else if (copyDirNodeList.length == 0)
      {
        return 0;
      }
      nodeList = copyDirNodeList;
      // nodeList is overwritten first so that a null from removeDuplicates falls back to the list
      // without the local node, not to the caller's list.
      copyDirNodeList = GeneralUtil.removeDuplicates(nodeList);

      if (copyDirNodeList == null)
      {
        copyDirNodeList = nodeList;
      }
      else if (copyDirNodeList.length == 0)
      {
        return 0;
      }
    }
    else
    {
      // With an explicit node the local node is not filtered out and no deduplication is done.
      copyDirNodeList = new String[]
          {
          node};
    }

    ClusterCmd clusterCmd = new ClusterCmd();

    File nodeDir = new File(copyDirName);

    // When copyDirName is not a local directory nothing is sent and the status stays 0.
    if (nodeDir.isDirectory())
    {
      try
      {
        clusterCmd.transferDirToNodes(copyDirNodeList, copyDirName, null);

      } catch (RemoteFileOperationException rfoe)
      {
        // A RemoteFileOperationException is only logged, without setting errorMessage, so a
        // partial copy still returns 0.
        m_logger.log(Level.CONFIG,
                     "Unable to copy some files under dir: " + copyDirName + " on cluster: ", rfoe);
        m_logger.log(Level.CONFIG,
                     "ClusterErrorMessage: " + rfoe.getMessage());
        m_logger.log(Level.CONFIG, rfoe.getLocalizedMessage());
      } catch (ClusterException ce)
      {
        m_logger.log(Level.CONFIG, "Error copying directory " + copyDirName + " to cluster",
                     ce);
        m_logger.log(Level.CONFIG, "Cluster Error Message: " + ce.getMessage());

        errorMessage = ce.getLocalizedMessage();
      }
    }
    // Only a ClusterException sets errorMessage, and the status becomes 1 only if its localized
    // message is non-empty; a null or empty message still returns 0.
    if (errorMessage != null)
    {
      m_logger.log(Level.WARNING, errorMessage);
      if (errorMessage.length() > 0)
      {
        exitStatus = 1;
      }
    }
    return exitStatus;
  }

  /**
   * Copies to every node in nodeList except the local node, because copyDirs gets a null node.
   */
  public static int copyDirsToCluster(String copyDirName, String[] nodeList)
  {

    return ClusterUtil.copyDirs(copyDirName, null, nodeList);
  }

  /**
   * Returns false for a null or empty directory or node, true when the directory already exists on
   * the node or was created, and false when creation throws. A failed existence check counts as
   * "not there" and leads to a create attempt.
   */
  public static boolean createDirOnNode(String dirName, String node)
  {
    if ( (dirName == null) || (dirName.length() == 0) || (node == null) ||
        (node.length() == 0))
    {
      return false;
    }

    if (ClusterUtil.isDir(node, dirName))
    {
      return true;
    }

    try
    {

      ClusterCmd clusterCmd = new ClusterCmd();

      m_logger.log(Level.CONFIG, "Creating dir: " + dirName + " on node: " + node);
      clusterCmd.createDirInNode(node, dirName);
      return true;
    } catch (ClusterException ce)
    {

      String errorMessage = ce.getLocalizedMessage();
      m_logger.log(Level.WARNING, errorMessage);
      m_logger.log(Level.CONFIG, "Error creating dir: " + dirName + " on node: " + node);
      m_logger.log(Level.CONFIG, "Cluster Error Message: " + ce.getMessage());

      return false;
    }
  }

  /**
   * Tries every directory, even after a failure, and gathers the failures into a single
   * ERROR_UPDATE message. Callers that build trees should pass parents before children, as
   * listDirRecursive produces them.
   */
  public static boolean createDirsOnNode(String[] dirList, String node)
  {

    boolean success = true;
    ArrayList failList = new ArrayList();

    for (int cntr = 0; cntr < dirList.length; cntr++)
    {
      if (!ClusterUtil.createDirOnNode(dirList[cntr], node))
      {
        success = false;
        failList.add(dirList[cntr]);
      }
    }

    if (success == false)
    {
      String errorMessage = ResourceBundleManager.getString("ERROR_UPDATE",
          new String[]
          {failList.toString()});
      m_logger.log(Level.CONFIG, errorMessage);
    }
    return success;
  }

  /**
   *
   * Copy directory recursively.
   *
   * @param copyDirName - name of the directory to copy.
   * @param srcNode - source node on the cluster
   * @desc This method does the following
   *       1. creates the directory structure on localnode
   *       2. copies all the files under copyDirName to localnode
   *
   */
  public static boolean copyDirFromNode(String copyDirName, String srcNode)
  {

    // Copies to the same path on the local node, so a source that is the local node already holds
    // the files.
    String localNode = getLocalNode();

    if (localNode != null && localNode.equals(srcNode))
    {
      return true;
    }
    
    // If the path is shared between the source and local nodes the files are already visible here.
    if (isShared(copyDirName, new String[]
                 {
                 srcNode, localNode}))
    {
      return true;
    }


    ArrayList fileList = new ArrayList();
    ArrayList dirList = new ArrayList();

    // Fills fileList with every remote file and dirList with every subdirectory, depth first, each
    // parent before its children.
    listDirRecursive(srcNode, copyDirName, fileList, dirList);

    String[] fileListArray = new String[fileList.size()];
    fileList.toArray(fileListArray);

    // The root goes first so it is created before any subdirectory inside it.
    dirList.add(0, copyDirName);

    String[] dirListArray = new String[dirList.size()];
    dirList.toArray(dirListArray);

    // With no files at all the method returns true without creating any directories, so a tree
    // that holds only empty directories is not reproduced.
    if ( (fileListArray == null) || (fileListArray.length == 0))
    {
      return true;
    }

    // The result of creating directories is ignored; the return value comes only from the file
    // copies, each of which goes to the same path it had on srcNode.
    createDirsOnNode(dirListArray, localNode);

    return copyFilesFromNode(fileListArray, srcNode);
  }

  /**
   * Removes a directory from a single node, unless the path is shared across nodeList. In that
   * case it returns true and deletes nothing, so the shared copy used by the other nodes is left
   * alone.
   */
  public static boolean removeDirsFromNodeIfNotCFS(String removeDirName, String node,
                                                   String[] nodeList)
  {

    String errorMessage = null;

    if (ClusterUtil.isShared(removeDirName, nodeList))
    {
      return true;
    }

    try
    {

      ClusterCmd clusterCmd = new ClusterCmd();
      m_logger.log(Level.CONFIG, "Removing " + removeDirName + " from " + node);
      // The third argument is passed as true for the recursive directory removal here and in
      // removeDirsFromCluster.
      clusterCmd.removeDirectory(new String[]
                                 {node}, removeDirName, true);
      return true;
    } catch (ClusterException ce)
    {
      errorMessage = ce.getLocalizedMessage();
      m_logger.log(Level.WARNING, errorMessage);

      m_logger.log(Level.CONFIG, "Error deleting " + removeDirName + " from node " + node, ce);
      m_logger.log(Level.CONFIG, "Cluster Error Message: " + ce.getMessage());
      return false;
    }
  }

  /**
   * On shared storage one local delete removes the directory for every node; otherwise the cluster
   * removes it on each distinct node in nodeList. Returns false on any failure, and true when
   * deduplication leaves no nodes.
   */
  public static boolean removeDirsFromCluster(String removeDirName, String[] nodeList)
  {

    String errorMessage = null;

    if (ClusterUtil.isShared(removeDirName, nodeList))
    {

      try
      {
        m_logger.log(Level.CONFIG, "CFS detected; removing directory locally");
        // Any exception from the local delete, not only a cluster one, is logged and becomes
        // false.
        FileUtil.deleteDirectory(removeDirName);
        return true;
      } catch (Exception e)
      {
        m_logger.log(Level.CONFIG, "Unable to delete " + removeDirName + " in CFS");
      }

      return false;
    }
    String[] removeDirNodeList = GeneralUtil.removeDuplicates(nodeList);

    if (removeDirNodeList == null)
    {
      removeDirNodeList = nodeList;
    }
    else if (removeDirNodeList.length == 0)
    {
      return true;
    }

    try
    {

      ClusterCmd clusterCmd = new ClusterCmd();
      m_logger.log(Level.CONFIG,
                   "Removing " + removeDirName + " from cluster " +
                   GeneralUtil.convertArrayToString(removeDirNodeList));
      clusterCmd.removeDirectory(removeDirNodeList, removeDirName, true);
      return true;
    } catch (ClusterException ce)
    {
      errorMessage = ce.getLocalizedMessage();
      m_logger.log(Level.WARNING, errorMessage);

      m_logger.log(Level.CONFIG, "Error deleting " + removeDirName + " from cluster", ce);
      m_logger.log(Level.CONFIG, "Cluster Error Message: " + ce.getMessage());
      return false;
    }
  }

  /**
   * Pulls each file from node to the same path on the local node, tries them all, and reports the
   * failures together in one ERROR_UPDATE message.
   */
  public static boolean copyFilesFromNode(String[] fileList, String node)
  {

    boolean success = true;
    ArrayList failList = new ArrayList();

    for (int cntr = 0; cntr < fileList.length; cntr++)
    {
      if (!ClusterUtil.copyFileFromNode(node, fileList[cntr], fileList[cntr]))
      {
        success = false;
        failList.add(fileList[cntr]);
      }
    }

    if (success == false)
    {
      String errorMessage = ResourceBundleManager.getString("ERROR_UPDATE",
          new String[]
          {failList.toString()});
      m_logger.log(Level.CONFIG, errorMessage);
    }
    return success;
  }

  /**
   * Pushes each file to the same path on the nodes, tries them all even after a failure, and
   * returns false if any copy failed.
   */
  public static boolean copyFilesToCluster(String[] fileList, String[] nodeList)
  {

    boolean success = true;
    ArrayList failList = new ArrayList();

    for (int cntr = 0; cntr < fileList.length; cntr++)
    {
      if (!ClusterUtil.copyFileToCluster(fileList[cntr], nodeList))
      {
        success = false;
        failList.add(fileList[cntr]);
      }
    }

    if (success == false)
    {
      String errorMessage = ResourceBundleManager.getString("ERROR_UPDATE",
          new String[]
          {failList.toString()});
      m_logger.log(Level.CONFIG, errorMessage);
    }
    return success;
  }

  /**
   * Copies a file to the same path on the given nodes; the local node is skipped because it is the
   * source.
   */
  public static boolean copyFileToCluster(String copyFileName, String[] nodeList)
  {
    return copyFileToCluster(copyFileName, nodeList, copyFileName);
  }

  /**
   * Returns true when nothing needs copying or the copy succeeds, and false on a ClusterException.
   * The target set depends on two facts: whether the destination is shared across nodeList and
   * whether source and destination are the same path.
   */
  public static boolean copyFileToCluster(String srcFileName, String[] nodeList, String destFileName)
  {
    String errorMessage = null;
    String[] copyNodeList = null;
    boolean isSrcDestSame = false;
    
    // With the same path, any node that sees the source already has the destination.
    isSrcDestSame = FileUtil.arePathSame(destFileName, srcFileName);

    // A shared destination needs only one write. If the source is that same file there is nothing
    // to do; otherwise the copy goes only to the local node.
    if (ClusterUtil.isShared(destFileName, nodeList))
    {
      if (isSrcDestSame)
      {
        return true;
      }
      nodeList = new String[]
          {
          ClusterUtil.getLocalNode()};
    }
    
    // The local node is dropped only when it would copy a file onto itself; with different paths
    // it still receives the copy.
    if (isSrcDestSame)
    {
      copyNodeList = removeLocalNodeFromList(nodeList);

      if (copyNodeList == null)
      {
        copyNodeList = nodeList;
      }
      else if (copyNodeList.length == 0)
      {
        return true;
      }
      nodeList = copyNodeList;
    }
      // Deduplication runs on every path, including the single-node list from the shared case.
      copyNodeList = GeneralUtil.removeDuplicates(nodeList);

      if (copyNodeList == null)
      {
        copyNodeList = nodeList;
      }
      else if (copyNodeList.length == 0)
      {
        return true;
      }

    try
    {
      ClusterCmd clusterCmd = new ClusterCmd();

      m_logger.log(Level.CONFIG,
                   "Copying file " + srcFileName + " to cluster(" + GeneralUtil.convertArrayToString(copyNodeList) +
                   "):" + destFileName);
      clusterCmd.copyFileToNodes(srcFileName, copyNodeList, destFileName);

    } catch (ClusterException ce)
    {

      errorMessage = ce.getLocalizedMessage();

      m_logger.log(Level.CONFIG, "Error copying file " + srcFileName + " to cluster:" + destFileName,
                   ce);
      m_logger.log(Level.CONFIG, "Cluster Error Message: " + ce.getMessage());
      return false;
    }
    return true;
  }

  /**
   * Copies src on node to dest on the local node. The shortcuts apply only when src and dest are
   * the same path; with different paths a copy is always attempted, even from the local node.
   */
  public static boolean copyFileFromNode(String node, String src, String dest)
  {

    String localNode = getLocalNode();
    boolean isSrcDesSame = FileUtil.arePathSame(src, dest);

    // With an unknown local node neither shortcut can be checked, so the copy is attempted.
    if (localNode != null && localNode.length() != 0 && isSrcDesSame )
    {
      if (node.equals(localNode))
      {
        return true;
      }

      // A path shared between the two nodes is already present locally.
      if (ClusterUtil.isShared(src, new String[]
                               {localNode, node}))
      {
        return true;
      }
    }

    String errorMessage = null;

    try
    {

      ClusterCmd clusterCmd = new ClusterCmd();
      m_logger.log(Level.CONFIG,
                   "Copying file from " + src + " on node " + node + " to " + dest + " on localnode");
      clusterCmd.copyFileFromNode(node, src, dest);
      return true;
    } catch (ClusterException ce)
    {
      errorMessage = ce.getLocalizedMessage();
      m_logger.log(Level.WARNING, errorMessage);

      m_logger.log(Level.CONFIG, "Error copying file " + src + " from " + node, ce);
      m_logger.log(Level.CONFIG, "Cluster Error Message: " + ce.getMessage());
      return false;
    }

  }

  /**
   * Goes through copyFileToCluster with a single node, so the shared-path and same-path shortcuts
   * also apply here.
   */
  public static boolean copyFileToNode(String srcFileName, String node, String destFileName)
  {

    return copyFileToCluster(srcFileName, new String[]
                             {node}, destFileName);
  }

  /**
   * Single-node form of removeFileFromCluster; when the path is shared, that method removes it
   * from the local node.
   */
  public static boolean removeFileFromNode(String node, String fileName)
  {
    return removeFileFromCluster(new String[]
                                 {node}, fileName);
  }

  /**
   * On shared storage one removal from the local node removes the file for all nodes; otherwise
   * the cluster removes it from each distinct node.
   */
  public static boolean removeFileFromCluster(String[] nodeList, String fileName)
  {

    String[] copyNodeList = null;

    if (ClusterUtil.isShared(fileName, nodeList))
    {
      nodeList = new String[]
          {
          ClusterUtil.getLocalNode()};
    }

    copyNodeList = GeneralUtil.removeDuplicates(nodeList);

    if (copyNodeList == null)
    {
      copyNodeList = nodeList;
    }
    else if (copyNodeList.length == 0)
    {
      return true;
    }

    try
    {
      ClusterCmd clusterCmd = new ClusterCmd();

      m_logger.log(Level.CONFIG,
                   "Removing file " + fileName + " from cluster " +
                   GeneralUtil.convertArrayToString(copyNodeList));
      clusterCmd.removeFileFromNodes(copyNodeList, fileName);
      return true;
    } catch (ClusterException ce)
    {

      String errorMessage = ce.getLocalizedMessage();
      m_logger.log(Level.WARNING, errorMessage);

      m_logger.log(Level.CONFIG, "Error removing file " + fileName + " from cluster", ce);
      m_logger.log(Level.CONFIG, "Cluster Error Message: " + ce.getMessage());
      return false;
    }
  }

  /**
   * Move Files accross the nodes for the nodelist.
   *
   * @param nodeList
   * @param srcFile
   * @param destFile
   * @return
   */
  public static boolean moveFileOnNodes(String[] nodeList, String srcFile, String destFile)
  {

    // Any null or empty argument is rejected as failure rather than treated as having nothing to
    // do.
    if (nodeList == null || nodeList.length == 0 || srcFile == null || srcFile.length() == 0 ||
        destFile == null || destFile.length() == 0)
    {
      return false;
    }

    // Moving a file onto its own path needs no work and succeeds.
    if (FileUtil.arePathSame(srcFile, destFile))
    {
      return true;    
    }
    
    // On a shared destination the move is done once, on the local node, because every node sees
    // the result.
    if (ClusterUtil.isShared(destFile, nodeList))
    {
      nodeList = new String[]
          {
          ClusterUtil.getLocalNode()};
    }

    String[] tempNodeList = GeneralUtil.removeDuplicates(nodeList);

    if (tempNodeList == null)
    {
      tempNodeList = nodeList;
    }
    else if (tempNodeList.length == 0)
    {
      return true;
    }
    ClusterCmd clusterCmd = new ClusterCmd();

    boolean success = true;
    // Each node is attempted even after an earlier failure, so one unreachable node does not stop
    // the move on the others.
    for (int i = 0; i < tempNodeList.length; i++)
    {

      try
      {
        m_logger.log(Level.CONFIG,
                     "Moving file: " + srcFile + " to " + destFile + " on node " + tempNodeList[i]);
        clusterCmd.moveFilesOnNode(tempNodeList[i], srcFile, destFile);
        // return false if any call fails 
      }
      catch (ClusterException ce)
      {
        success = false;
        m_logger.log(Level.CONFIG,
                     "Error moving file: " + srcFile + " to " + destFile + " on node " + tempNodeList[i],
                     ce);
        m_logger.log(Level.CONFIG, "Cluster Error Message: " + ce.getMessage());
      }
    }
    
    return success;
  }

  /**
   * Finds the nearest ancestor, or the path itself, that isShared cached as an Oracle home.
   */
  static File isPathInOracleHomeCache(File path)
  {
    return isPathInMap(path, s_sharedHomeMap);
  }

  /**
   * Finds the nearest ancestor, or the path itself, with a cached sharing result.
   */
  static File isPathInCache(File path)
  {
    return isPathInMap(path, s_sharedPathMap);
  }

  /**
   * Returns the matching key, not its value, so callers can tell an exact hit from an ancestor
   * hit. Example: with key /u01/app in the map, /u01/app/db/dbs is checked as /u01/app/db/dbs,
   * then /u01/app/db, then /u01/app, which matches and is returned; a path with no cached ancestor
   * returns null.
   */
  static File isPathInMap(File path, Map map)
  {

    // walk up the parents until a cached entry is found
    while (path != null)
    {
      if (map.containsKey(path))
      {
        return path;                      
      }
                                              
      path = path.getParentFile();     
    }

    return null;
  }

  /**
   * Returns whether this path is on shared disk. Calls the cluster package's isShared method.
   *
   * @param path
   * @param nodeList
   * @return
   */
  public static boolean isShared(String path, String[] nodeList)
  {
    // Checks as a generic path, so the result goes into the path cache only and not the home
    // cache.
    return ClusterUtil.isShared(path, nodeList, false);
  }

  /**
   * Returns whether this path is on shared disk. Calls the cluster package's isShared method.
   *
   * @param path
   * @param nodeList
   * @param isOracleHome
   * @return
   */
  public static boolean isShared(String path, String[] nodeList, boolean isOracleHome)
  {

    // A null or empty path counts as not shared and is never cached.
    if ( (path == null) || (path.length() == 0))
    {
      return false;
    }

    boolean isShared = false;
    
    File pathFile = new File(path);
    // A path at or below a cached Oracle home is answered at once, whether the cached value is
    // true or false.
    File cachedKey = isPathInOracleHomeCache(pathFile);
    
    if (cachedKey  != null)
    {
      isShared = ((Boolean)s_sharedPathMap.get(cachedKey)).booleanValue();
      m_logger.log(Level.CONFIG,
                    "Path: " + path + " found in oracleHomeCache." + " Shared: " + isShared);
      return isShared;
    }
    

    // An ancestor that is shared makes every descendant shared. An ancestor that is not shared
    // decides nothing, because a shared mount may sit below it, so that case falls through to a
    // live check; a non-shared answer is used only for an exact match.
    cachedKey = isPathInCache(pathFile);
    if (cachedKey  != null)
    {
      isShared = ((Boolean)s_sharedPathMap.get(cachedKey)).booleanValue();
      
      // if it's shared return True
      // if cachedKey == pathFile i.e. we have the same value there is no ambiguity.
      if (isShared || !isShared && cachedKey.equals(pathFile))
      {
        m_logger.log(Level.CONFIG,
                      "Path: " + path + " found in Cache." + " Shared: " + isShared);
        return isShared;
      }            
    }
    
    // cache neither home nor a generic path
    String[] filteredNodeList = GeneralUtil.removeDuplicates(nodeList);

    // With no deduplicated list the original is used; a null nodeList would fail on the length
    // check below.
    if (filteredNodeList == null)
    {
      filteredNodeList = nodeList;
    }

    // A single node is trivially shared with itself when it is the local node. Otherwise the local
    // node is added, so the check compares a remote node against this one.
    if (filteredNodeList.length == 1)
    {
      String localNode = ClusterUtil.getLocalNode();

      if (localNode != null)
      {
        // if it's the localNode return true.
        if (localNode.equals(filteredNodeList[0]))
        {
          m_logger.log(Level.CONFIG,
                        "nodeList contains only one node i.e. the localNode: " + filteredNodeList[0] +
                        " returning true");
          return true;      
        }
        m_logger.log(Level.CONFIG,
                      "nodeList contains only one node but not the localNode adding the localNode");
        // If the local node is unknown, the one-node list is passed on unchanged.
        filteredNodeList = new String []{filteredNodeList[0], localNode};                    
      }
    }      

    try
    {
      // Any failure returns false and caches nothing, so the next call checks again.
      isShared = Cluster.isSharedPath(path, filteredNodeList);
    }
    
    catch (InvalidNodeListException inle)
    {
      m_logger.log(Level.CONFIG,
                   "Invalid node list: " + GeneralUtil.convertArrayToString(nodeList), inle);
      return false;
    }
    catch (Exception e)
    {
      m_logger.log(Level.CONFIG, "Unable to determine if CFS is being used", e);
      return false;
    }

    m_logger.log(Level.CONFIG,
                  "path: " + path + " isOracleHome: " + isOracleHome + " isShared: " + isShared);
    // Only successful checks are cached, keyed by the exact File.
    s_sharedPathMap.put(pathFile, new Boolean(isShared));
    m_logger.log(Level.CONFIG, "Path Cache contents: " + s_sharedPathMap.toString());

    // time to cache paths under oh.
    if (isOracleHome)
    {
      // Home entries let later checks of any file under this home skip the cluster call, which is
      // how isOracleHome pays off.
      s_sharedHomeMap.put(pathFile, new Boolean(isShared));

      m_logger.log(Level.CONFIG, "OH Cache contents: " + s_sharedHomeMap.toString()); 
    }

    return isShared;
  }

  /**
   * Logs a lookup failure at SEVERE; use getLocalNode(false) where a failure is expected.
   */
  public static String getLocalNode()
  {
    return getLocalNode(true);
  }

  /**
   * Returns the local node name or null. The first call decides the answer, and every later call
   * returns the cached value, whatever log is set to.
   */
  public static String getLocalNode(boolean log)
  {
    if (s_localNodeDone)
    {
      m_logger.log(Level.CONFIG,
                    "isLocalNodeDone: " + s_localNodeDone + " localNode: " +
                    s_localNode);
      return s_localNode;
    }

    // Outside a cluster no lookup is attempted and the answer is fixed as null.
    if (Cluster.isCluster())
    {
      m_logger.log(Level.CONFIG, "Cluster.isCluster: true. Calling getLocalNode");

      try
      {
        s_localNode = Cluster.getLocalNode();
        s_localNodeDone = true;
      } catch (ClusterException e)
      {
        if (log)
        {
          m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_GETTING_LOCALNODE"));
          m_logger.log(Level.CONFIG, "Stack Trace: ", e);
        }
        else
        {
          m_logger.log(Level.CONFIG, "This is expected, as we might be calling it from a non-rac home");
          m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_GETTING_LOCALNODE"));

        }
        m_logger.log(Level.CONFIG, e.getLocalizedMessage());
        m_logger.log(Level.CONFIG, "Cluster Error Message: " + e.getMessage());
        // The failure is cached as null so the failing lookup is not repeated on every call.
        s_localNodeDone = true;
        s_localNode = null;
      }
    }
    else
    {
      m_logger.log(Level.CONFIG, "Cluster.isCluster: false. Skip call to getLocalNode");
      s_localNodeDone = true;
      s_localNode = null;
    }

    m_logger.log(Level.CONFIG,
                  "isLocalNodeDone: " + s_localNodeDone + " localNode: " +
                  s_localNode);
    return s_localNode;
  }

  /**
   * Returns null when the CRS home cannot be found, after logging why; the result is not cached.
   */
  public static String getCRSHome()
  {

    String crsHome = null;

    try
    {
      Util hasUtil = new Util();
      crsHome = hasUtil.getCRSHome();
    } catch (Exception e)
    {
      m_logger.log(Level.CONFIG, "Unable to determine CRS Home", e);
    }
    return crsHome;
  }

  /**
   * Returns the VIP name configured for node, or null after a SEVERE log when the lookup fails for
   * any reason.
   */
  public static String getVIP(String node)
  {
    String vipName = null;
    try
    {
      vipName = (new VIP(node)).getVIPAddress().getVIPName();
    }
    catch (Exception e)
    {
      m_logger.log(Level.CONFIG, "Stack Trace: ", e);
      m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_RETRIEVING_VIP",
          new String[]
          {node}));
    }
    return vipName;
  }

  /**
   * Check if a node has multiple same RAC database instances
   *
   * @param nodeList
   * @param sid
   * @return
   */
  public static boolean checkIfMultipleRACInstances(String[] nodeList, String[] sidList,
                                                     String node, String sid)
  {

    // nodeList and sidList are parallel arrays. Example: nodes [n1, n2, n1], sids [a, b, c], node
    // n1, sid a: index 0 matches, index 2 has c, which differs from a, so the result is true.
    // sidList must be at least as long as nodeList.
    for (int i = 0; i < nodeList.length; i++)
    {
      if (nodeList[i].equals(node))
      {
        if (!sid.equals(sidList[i]))
        {
          m_logger.log(Level.CONFIG, "Node '" + node + "' has multiple RAC instances");
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Get hostname for a given node
   * @param node
   * @return
   */
  public static String getHostName(String node)
  {

    // Delegates with no CRS home, so the home is looked up only on a cache miss.
    m_logger.log(Level.CONFIG, "Specified node: " + node);
    return ClusterUtil.getHostName(null, node);
  }

  /**
   * Get hostname for given node using crsHome
   * @param node
   * @return
   */
  public static String getHostName(String crsHome, String node)
  {

    // Resolves a node to a host name, caching non-empty answers per node. The cluster's name for
    // the node is turned into an address, and that address is looked up back into a name.
    if (node == null || node.length() == 0)
    {
      m_logger.log(Level.CONFIG, "Null/empty node: " + node);
      return null;
    }

    // A cached name is returned with no cluster or DNS calls, even if a different crsHome is
    // passed.
    String hostName = s_nodeHostMapping.getProperty(node);

    if (hostName == null || hostName.length() == 0)
    {
      // The CRS home is looked up only when the name is not cached.
      if (crsHome == null || crsHome.length() == 0)
      {
        crsHome = getCRSHome();
      }

      try
      {

        // Without a CRS home the Cluster class answers directly; with one, the answer is read
        // through ClusterInfo for that home.
        if (crsHome == null || crsHome.length() == 0)
        {
          hostName = Cluster.getHostName(node);
        }
        else
        {
          ClusterInfo info = new ClusterInfo(crsHome);
          hostName = info.getHostName(node);
        }

        // Forward then reverse lookup, so the name the resolver reports for the address is
        // returned. Example: if the cluster reports node1 and that resolves to an address whose
        // reverse lookup gives a fully qualified name, the full name is returned.
        InetAddress host = InetAddress.getByName(hostName);
        if (host != null)
        {
          host = InetAddress.getByName(host.getHostAddress());
          hostName = host.getHostName();
        }

        m_logger.log(Level.CONFIG, "Node: " + node + " Host: " + hostName);
      }

      catch (ClusterException ce)
      {
        m_logger.log(Level.CONFIG, ce.getLocalizedMessage(), ce);
        m_logger.log(Level.CONFIG, "Cluster Error Message: " + ce.getMessage());
      } 
      catch (Exception e)
      {
        m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_GETTING_HOSTNAME",
            new String[]
            {node}));
        m_logger.log(Level.CONFIG, "Stack Trace: ", e);
      }

      // If DNS fails after the cluster answered, the cluster's name is kept and cached; if the
      // cluster lookup failed, the result is null and nothing is cached.
      if (hostName != null && hostName.length() != 0)
      {
        s_nodeHostMapping.setProperty(node, hostName);
      }
    }
    return hostName;

  }

  /**
   * Get cluster database SID for a node.
   *
   * @param node
   * @param nodeList
   * @param sidList
   * @return
   */
  public static String getClusterSID(String node, String[] nodeList, String[] sidList)
  {

    // nodeList and sidList are parallel. The SID at the first index whose node equals node is
    // returned, or null if there is no such index or either list is empty.
    if ( (nodeList == null) || (nodeList.length == 0) || (sidList == null) ||
        (sidList.length == 0))
    {
      return null;
    }

    for (int i = 0; i < nodeList.length; i++)
    {
      if (nodeList[i].equals(node))
      {
        return sidList[i];
      }
    }

    return null;
  }

  /**
   * Builds the descriptor over every node, with none excluded.
   */
  public static String getClusterDesc(String[] nodeList, String port, String serviceName)
  {
    return getClusterDesc(nodeList, port, serviceName, null);
  }

  /**
   * Builds an Oracle Net connect descriptor that load balances over the VIP of each distinct node,
   * skipping ignoreNode without regard to case. Example: nodes [n1, n2] with VIPs v1, v2, port
   * 1521, service orcl gives
   * (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=v1)(PORT=1521))(ADDRESS=(PROTOCOL=TCP)(HOST=v2)(PORT=1521))(LOAD_BALANCE=yes))(CONNECT_DATA=(SERVICE_NAME=orcl))).
   */
  public static String getClusterDesc(String[] nodeList, String port, String serviceName,
                                      String ignoreNode)
  {
    StringBuffer buffer = new StringBuffer("(DESCRIPTION=(ADDRESS_LIST=");

    // Unlike elsewhere in this class, the result is used without a null fallback.
    nodeList = GeneralUtil.removeDuplicates(nodeList);

    String vipName = null;

    for (int i = 0; i < nodeList.length; i++)
    {
      if (ignoreNode == null || !nodeList[i].equalsIgnoreCase(ignoreNode))
      {
        // A node whose VIP lookup fails is left out of the address list, so the descriptor can
        // list fewer addresses than nodes, or none.
        vipName = ClusterUtil.getVIP(nodeList[i]);
        if (vipName != null)
        {
          buffer.append("(ADDRESS=(PROTOCOL=TCP)(HOST=").append(vipName).append(")");
          buffer.append("(PORT=").append(port).append("))");
        }
      }
    }

    buffer.append("(LOAD_BALANCE=yes))(CONNECT_DATA=(SERVICE_NAME=");
    buffer.append(serviceName).append(")))");

    return buffer.toString();

  }

  /**
   * Every service and registry method calls this first, so the shared instance exists before any
   * use.
   */
  static void initClusterWindows() throws ClusterException
  {
    if (m_clusterWindows == null)
    {
      m_clusterWindows = new ClusterWindows(4);
    }
  }

  /**
   * This and the wrappers below all start with initClusterWindows; any ClusterException, including
   * one from creating the instance, reaches the caller.
   */
  public static boolean createServiceOnNode(String serviceName, String executable, int mode,
                                            String node) throws ClusterException
  {

    initClusterWindows();
    return m_clusterWindows.createServiceOnNode(serviceName, executable, mode, node);
  }

  public static boolean startServiceOnNode(String serviceName, String node) throws
      ClusterException
  {

    initClusterWindows();
    return m_clusterWindows.startServiceOnNode(serviceName, node);
  }

  public static boolean stopServiceOnNode(String serviceName, String node) throws ClusterException
  {

    initClusterWindows();
    return m_clusterWindows.stopServiceOnNode(serviceName, node);
  }

  public static boolean deleteServiceOnNode(String serviceName, String node) throws
      ClusterException
  {

    initClusterWindows();
    return m_clusterWindows.deleteServiceOnNode(serviceName, node);
  }

  public static void createServiceDepOnNode(String dependentServiceName,
                                            String[] dependeesServiceName, String node) throws
      ClusterException
  {

    initClusterWindows();

    m_clusterWindows.createServiceDepOnNode(dependentServiceName, dependeesServiceName, node);
  }

  public static void removeServiceDepOnNode(String dependentServiceName,
                                            String[] dependeesServiceName, String node) throws
      ClusterException
  {

    initClusterWindows();

    m_clusterWindows.removeServiceDepOnNode(dependentServiceName, dependeesServiceName, node);
  }

  public static void createRegKeyOnNode(String key, String subKey, String node) throws
      ClusterException
  {

    initClusterWindows();

    m_clusterWindows.createRegKeyOnNode(key, subKey, node);
  }

  public static void setRegValueOnNode(String key, String value, String data, String node) throws
      ClusterException
  {

    initClusterWindows();

    m_clusterWindows.setRegValueOnNode(key, value, data, node);
  }

  public static String getRegValueFromNode(String key, String value, String node) throws
      ClusterException
  {

    initClusterWindows();
    return m_clusterWindows.getRegStringDataOnNode(key, value, node);
  }

  public static void setRegValueOnNode(String key, String value, Integer data, String node) throws
      ClusterException
  {

    initClusterWindows();

    m_clusterWindows.setRegValueOnNode(key, value, data, node);
  }

  public static void deleteRegKeyOnNode(String key, String subKey, String node) throws
      ClusterException
  {

    initClusterWindows();

    m_clusterWindows.deleteRegKeyOnNode(key, subKey, node);
  }

  public static void deleteEmptyRegKeyOnNode(String key, String subKey, String node) throws
      ClusterException
  {

    // Deletes the key only when its listing is known to be empty. A null listing means the count
    // is unknown, so the key is kept.
    String[] subKeys = getRegSubKey(key + "\\" + subKey, node);
    if (subKeys != null && subKeys.length == 0)
    {
      m_logger.log(Level.CONFIG, "No Subkeys present under " + key + "\\" + subKey);
      initClusterWindows();
      m_clusterWindows.deleteRegKeyOnNode(key, subKey, node);
    }
    else
    {
      m_logger.log(Level.CONFIG,
                   (subKeys == null ? "Unknown number of" : String.valueOf(subKeys.length)) +
                   " subkeys present under " + key + "\\" + subKey);

    }

  }

  public static String[] getRegSubKey(String key, String nodeName) throws ClusterException
  {

    initClusterWindows();

    return m_clusterWindows.getRegSubKey(key, nodeName);
  }

  public static boolean runCmd(String executable, String[] args, String[] env, String[] nodeList)
      throws ClusterException
  {
    // On Windows no command is run and false is returned, the same result a failed run would give
    // the caller.
    if (onWindows)
    {
      return false;
    }

    ClusterCmd clusterCmd = new ClusterCmd();
    return clusterCmd.runCmd(executable, args, env, nodeList);
  }

  /**
   * Returns false when the check itself fails, so "not a file" and "could not check" look the same
   * to callers.
   */
  public static boolean isFile(String node, String file)
  {

    try
    {
      ClusterCmd clusterCmd = new ClusterCmd();
      return clusterCmd.fileExists(node, file);
    } catch (ClusterException ce)
    {
      m_logger.log(Level.CONFIG, "Unable to determine if " + file + " is a file or not.", ce);
    }
    return false;
  }

  /**
   * Returns false when the check fails, as isFile does.
   */
  public static boolean isDir(String node, String dir)
  {
    try
    {
      ClusterCmd clusterCmd = new ClusterCmd();
      return clusterCmd.dirExists(node, dir);
    }
    catch (ClusterException ce)
    {
      m_logger.log(Level.CONFIG, "Unable to determine if " + dir + " is a dir or not.", ce);
    }
    return false;
  }

  /**
   * Makes up to two remote checks; the directory check runs only when the path is not a file.
   */
  public static boolean fileOrDirExists(String node, String path)
  {

    return ClusterUtil.isFile(node, path) || ClusterUtil.isDir(node, path);
  }

  /**
   * Walks the remote tree depth first, adding each file to fileList and each directory to dirList
   * before its contents. Parents therefore always come before their children, which
   * createDirsOnNode relies on.
   */
  public static void listDirRecursive(String node, String path, ArrayList fileList,
                                      ArrayList dirList)
  {

    if ( (fileList == null) || (dirList == null))
    {
      return;
    }

    String[] list = ClusterUtil.listDir(node, path);

    // A failed listing and an empty directory both end this branch silently.
    if ( (list == null) || (list.length == 0))
    {
      return;
    }

    for (int i = 0; i < list.length; i++)
    {
      String tempPath = path + File.separator + list[i];

      // Entries that are neither a file nor a directory, or whose checks fail, are skipped.
      if (ClusterUtil.isFile(node, tempPath))
      {
        fileList.add(tempPath);
      }
      else if (ClusterUtil.isDir(node, tempPath))
      {
        dirList.add(tempPath);
        ClusterUtil.listDirRecursive(node, tempPath, fileList, dirList);
      }
    }
  }

  /**
   * Returns the remote entries of path, or null when the listing fails.
   */
  public static String[] listDir(String node, String path)
  {

    try
    {
      ClusterCmd clusterCmd = new ClusterCmd();
      return clusterCmd.listDirectory(node, path);

    } catch (ClusterException ce)
    {
      m_logger.log(Level.CONFIG,
                   "Unable to determine dir listing for dir: " + path + " on node: " + node, ce);

    }
    return null;
  }

  public static ListenerTargetDiscovery.ListenerTarget getClusterListener(String node, String[] nodeList,
                                                   ListenerTargetDiscovery.ListenerTarget[] listenerList)
  {

    if ( (nodeList == null) || (listenerList == null))
    {
      return null;
    }

    // nodeList and listenerList are parallel; the listener at the first index whose node equals
    // node is returned.
    for (int i = 0; i < nodeList.length; i++)
    {
      if (nodeList[i].equals(node))
      {
        return listenerList[i];
      }
    }
    return null;
  }

  /**
   * Tells whether the CRS_HOME entry in the home's EMCA properties file holds a real value rather
   * than the %CRS_HOME% placeholder. Answers are cached per home string.
   */
  public static boolean isCRSHomeInstantaited(String oracleHome)
  {

    // A cached answer is looked up by the argument as given, before an empty argument is replaced
    // from ORACLE_HOME.
    if (s_crsHomeMap.containsKey(oracleHome))
    {
      Object cachedValue = s_crsHomeMap.get(oracleHome);

      if (cachedValue instanceof Boolean)
      {
        return ( (Boolean) cachedValue).booleanValue();
      }
    }

    // An empty argument falls back to the ORACLE_HOME system property, not the environment
    // variable.
    if (oracleHome == null || oracleHome.length() == 0)
    {
      oracleHome = System.getProperty("ORACLE_HOME");

      if (oracleHome == null || oracleHome.length() == 0)
      {
        m_logger.log(Level.CONFIG, "OracleHome not set");
        return false;
      }
    }

    String emcaProps = oracleHome + File.separator + IEMCAConstants.EMCA_PROPS;

    if (!(new File(emcaProps).isFile()))
    {
      m_logger.log(Level.CONFIG, emcaProps + " file not present");
      return false;
    }

    Properties props = new Properties();

    try
    {
      props.load(new FileInputStream(emcaProps));
    }
    catch (IOException ioe)
    {
      m_logger.log(Level.CONFIG, "Unable to read file: " + emcaProps);
      return false;
    }

    String crsHome = props.getProperty("CRS_HOME");

    boolean retVal = true;

    // Missing, empty or still the literal placeholder all mean not instantiated. Example:
    // CRS_HOME=%CRS_HOME% gives false, while any other non-empty value gives true.
    if ( (crsHome == null) || (crsHome.length() == 0) ||
        (crsHome.equals("%CRS_HOME%")))
    {
      m_logger.log(Level.CONFIG, "CRS_HOME marker not instantiated in " + emcaProps);
      retVal = false;
    }
    else
    {
      m_logger.log(Level.CONFIG, "Value of CRS_HOME in " + emcaProps + " is " + crsHome);
      retVal = true;
    }

    // Only a value read from the file is cached; a missing home, a missing file or a read error
    // gives false without caching, so they are checked again next time.
    s_crsHomeMap.put(oracleHome, new Boolean(retVal));
    return retVal;
  }

  /**
   * Uses a timeout value of 20.
   */
  public static String[] areNodesAlive(String[] nodes)
  {

    return areNodesAlive(nodes, 20);
  }

  /**
   * Returns the nodes found unreachable, or null when every node is reachable or already cached as
   * alive; null input also gives null. Only nodes not yet in s_aliveNodes are probed.
   */
  public static String[] areNodesAlive(String[] nodes, int timeout)
  {
    if ( (nodes == null) || (nodes.length == 0))
    {
      return null;
    }

    // Guards against the cache list being null before it is used below.
    if (s_aliveNodes == null)
    {
      s_aliveNodes = new ArrayList();
    }

    List inputNodeList = new ArrayList();

    m_logger.log(Level.CONFIG, "Alive node cache contents: " + s_aliveNodes);
    for (int i = 0; i < nodes.length; i++)
    {
      if (GeneralUtil.isElemInList(nodes[i], s_aliveNodes.toArray()))
      {
        m_logger.log(Level.CONFIG, nodes[i] + " found in alive node cache");
      }
      else
      {
        m_logger.log(Level.CONFIG, nodes[i] + " not found in alive node cache");
        inputNodeList.add(nodes[i]);
      }
    }

    // Every node is already known to be alive, so no probe is needed.
    if (inputNodeList.size() == 0)
    {
      return null;
    }
    nodes = new String[inputNodeList.size()];
    inputNodeList.toArray(nodes);

    ArrayList nodeList = new ArrayList();

    try
    {
      ClusterCmd cc = new ClusterCmd();

      // A normal return means every probed node answered; per-node failures come back through
      // RemoteFileOperationException.
      cc.areNodesAlive(nodes, timeout, null);
    } catch (RemoteFileOperationException rfoe)
    {
      String node = null;
      for (int i = 0; i < inputNodeList.size(); i++)
      {
        node = (String) inputNodeList.get(i);
        try
        {
          // A non-zero status marks the node as not reachable; zero caches it as alive. A node
          // with no status is neither reported nor cached.
          if (rfoe.getStatus(node) != 0)
          {
            nodeList.add(node);
            m_logger.log(Level.CONFIG, "Node: " + node + " is not accessible.");
          }
          else
          {
            s_aliveNodes.add(node);
            m_logger.log(Level.CONFIG, "Node: " + node + " is accessible.");

          }

        } 
        catch (NoSuchNodeException ncne)
        {
          m_logger.log(Level.CONFIG, "Node: " + node + " status not available", ncne);
        }
      }
      m_logger.log(Level.CONFIG, "StackTrace: ", rfoe);
    }
    catch (ClusterException ce)
    {

      // When status cannot be worked out at all, every probed node is reported as not alive.
      m_logger.log(Level.CONFIG,
                    "Unable to determine status for nodes: " +
                    inputNodeList.toString(), ce);
      return nodes;
    }

    // everything is alive.
    if (nodeList.size() == 0)
    {
      // Reached after a normal probe, or when the exception gave no non-zero status. Every probed
      // node is then added to the cache.
      for (int i = 0; i < nodes.length; i++)
      {
        m_logger.log(Level.CONFIG, "Node: " + nodes[i] + " is accessible.");
        s_aliveNodes.add(nodes[i]);
      }

      return null;
    }

    // Only the nodes with a non-zero status are returned.
    String[] retArray = new String[nodeList.size()];
    nodeList.toArray(retArray);
    return retArray;

  }

  /**
   * Check if port is available on for all nodes mentioned in nodelist.
   * @param nodes
   * @param portNum
   * @return
   */
  public static boolean isPortAvailable(String[] nodes, String portNum)
  {

    if ( (nodes == null) || (nodes.length == 0))
    {
      m_logger.log(Level.CONFIG, "Invalid nodeList");
      return false;
    }

    PortManager portMgr = new PortManager();
    // The port string is validated before parsing, which keeps parseInt from throwing.
    if (!portMgr.isPortValid(portNum))
    {
      m_logger.log(Level.CONFIG, "Invalid port: " + portNum);
      return false;
    }

    int port = Integer.parseInt(portNum);

    String[] inputNodes = GeneralUtil.removeDuplicates(nodes);

    if (inputNodes == null)
    {
      inputNodes = nodes;
    }

    // The probe uses a timeout value of 0. Any node that is unreachable or could not be checked
    // makes the port unavailable.
    String[] deadNodes = ClusterUtil.areNodesAlive(inputNodes, 0);

    if (deadNodes != null)
    {
      m_logger.log(Level.CONFIG,
                    "Nodes: " + GeneralUtil.convertArrayToString(inputNodes) +
                    " are not alive");
      return false;
    }

    ArrayList ipAddressList = new ArrayList();

    // Keyed by address so that per-address statuses from the port check can be traced back to node
    // names for logging.
    HashMap nodeIpAddrMap = new HashMap();
    String[] ipAddressArray = null;

    for (int i = 0; i < inputNodes.length; i++)
    {
      if (inputNodes[i] == null || inputNodes[i].length() == 0)
      {
        m_logger.log(Level.CONFIG, "Invalid node. " + inputNodes[i]);
        return false;
      }

      String host = getHostName(inputNodes[i]);

      String ipAddr = null;

      try
      {
        // Each node must resolve to an address; an unresolved host ends the check with false.
        ipAddr = InetAddress.getByName(host).getHostAddress();
      } catch (UnknownHostException uhe)
      {
        m_logger.log(Level.CONFIG, "Exception caught: ", uhe);
        return false;
      }

      m_logger.log(Level.CONFIG,
                    "node: " + inputNodes[i] + " host: " + host + " ipAddr: " + ipAddr);
      nodeIpAddrMap.put(ipAddr, inputNodes[i]);
      ipAddressList.add(ipAddr);

    }

    ipAddressArray = new String[ipAddressList.size()];

    ipAddressList.toArray(ipAddressArray);

    try
    {
      // Returns normally only when the port is free at every address.
      Cluster.isPortAvailable(ipAddressArray, port);
    }
    catch (ClusterOperationException coe)
    {
      // The per-address statuses are only logged; the method returns false whichever addresses
      // failed.
      for (int i = 0; i < ipAddressList.size(); i++)
      {
        String ipAddr = (String) ipAddressList.get(i);
        String node = (String) nodeIpAddrMap.get(ipAddr);
        try
        {
          if (coe.getStatus(ipAddr) != 0)
          {
            m_logger.log(Level.CONFIG,
                          "Port: " + port + " not available on node: " + node);
          }
          else
          {
            m_logger.log(Level.CONFIG,
                          "Port: " + port + "  available on node: " + node);
          }

        } 
        catch (NoSuchNodeException ncne)
        {
          m_logger.log(Level.CONFIG, "Node: " + node + " status not available", ncne);
        }
      }
      m_logger.log(Level.CONFIG, "StackTrace: ", coe);

      return false;
    }

    catch (ClusterException ce)
    {

      m_logger.log(Level.CONFIG,
                    "Unable to determine availability for port: " + port + " for nodes: " +
                    nodeIpAddrMap.values().toString(), ce);
      return false;
    }

    m_logger.log(Level.CONFIG,
                  "Port : " + port + " available on nodes: " +
                  nodeIpAddrMap.values().toString());
    return true;
  }

  /**
   * Uses the cached local node, so the list is returned without removing anything when the local
   * node is unknown.
   */
  static String[] removeLocalNodeFromList(String[] nodeList)
  {
    return GeneralUtil.removeNodeFromList(nodeList,
                                          ClusterUtil.getLocalNode());
  }
}
