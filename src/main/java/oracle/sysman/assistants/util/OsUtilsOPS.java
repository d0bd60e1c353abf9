package oracle.sysman.assistants.util;

import oracle.ops.mgmt.cluster.ClusterException;

/**
 * What the assistants ask of the nodes of a cluster: files and folders on a node, and the
 * instances of the nodes. OsUtilsBaseOPS.getOsUtilsOPS() gives the one for this platform.
 */
public interface OsUtilsOPS
{
  /**
   * Copies a file of this machine to the node.
   */
  public boolean copyFileToNode(String node, String localFile, String remoteFile);

  /**
   * Copies a file of the node to this machine.
   */
  public boolean copyFileFromNode(String node, String remoteFile, String localFile);

  /**
   * Copies a file of this machine to the same path on each node (those other than this machine).
   */
  public boolean copyFileToNodes(String[] nodes, String file);

  /**
   * Creates the folder on the one node.
   */
  public boolean createDirectory(String node, String dir) throws ClusterException;

  /**
   * Creates the folder on each node.
   */
  public boolean createDirectory(String[] nodes, String dir) throws ClusterException;

  /**
   * Removes the folder from each node; bRecursive also removes what it holds.
   */
  public boolean deleteDirectory(String[] nodes, String dir, boolean bRecursive);

  /**
   * Deletes the file from the one node.
   */
  public boolean deleteFile(String node, String file);

  /**
   * Deletes the file from each node.
   */
  public boolean deleteFile(String[] nodes, String file);

  /**
   * @param bAll true when the file must exist on every node, false when on any
   */
  public boolean fileExists(String[] nodes, String file, boolean bAll) throws ClusterException;

  /**
   * Whether any of the nodes has an instance of the SID in the Oracle home.
   */
  public boolean isSIDPresent(String sid, String oracleHome, String[] nodes);

  /**
   * Fails unless the current user may work on each node without a password.
   */
  public void validateUserEquivalence(String[] nodes) throws ClusterException;
}
