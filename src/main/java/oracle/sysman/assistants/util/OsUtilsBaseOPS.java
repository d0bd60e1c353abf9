/*
 * Carries out the OsUtilsOPS operations on cluster nodes by handing each one to a ClusterCmd. Most
 * methods turn a cluster failure into a false result after tracing it; createDirectory, fileExists
 * and validateUserEquivalence let ClusterException reach the caller. A single shared instance is
 * created on first request by getOsUtilsOPS.
 */
package oracle.sysman.assistants.util;

import java.io.File;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;

/**
 * The nodes of a cluster of Unix machines, worked through the cluster commands (ClusterCmd).
 * getOsUtilsOPS gives OsUtilsWindowsOPS on Windows.
 */
public class OsUtilsBaseOPS implements OsUtilsOPS
{
  /**
   * Created lazily by getOsUtilsOPS; the synchronized method keeps two threads from each creating
   * one.
   */
  private static OsUtilsOPS s_osUtilsOPS;

  protected ClusterCmd m_clusterCmd = new ClusterCmd();

  protected OsUtilsBaseOPS()
  {
  }

  public static synchronized OsUtilsOPS getOsUtilsOPS()
  {
    if (s_osUtilsOPS == null)
      s_osUtilsOPS = OsUtilsBase.isWindows() ? new OsUtilsWindowsOPS() : new OsUtilsBaseOPS();
    return s_osUtilsOPS;
  }

  /**
   * The user that may configure the cluster's services.
   */
  public static String getPrivilegedUserName()
  {
    return OsUtilsBase.isWindows() ? "Administrator" : "root";
  }

  public boolean copyFileToNode(String node, String localFile, String remoteFile)
  {
    try
    {
      return m_clusterCmd.copyFileToNode(localFile, node, remoteFile);
    }
    catch (ClusterException e)
    {
      // The cause is only traced; callers see nothing but false.
      Trace.out(e);
      return false;
    }
  }

  public boolean copyFileFromNode(String node, String remoteFile, String localFile)
  {
    try
    {
      return m_clusterCmd.copyFileFromNode(node, remoteFile, localFile);
    }
    catch (ClusterException e)
    {
      Trace.out(e);
      return false;
    }
  }

  public boolean createDirectory(String node, String dir) throws ClusterException
  {
    return m_clusterCmd.createDirInNode(node, dir);
  }

  public boolean createDirectory(String[] nodes, String dir) throws ClusterException
  {
    // ok &= keeps trying every node after a failure; a null or empty array gives true, and a
    // ClusterException stops the loop.
    boolean ok = true;
    for (int i = 0; nodes != null && i < nodes.length; i++)
      ok &= createDirectory(nodes[i], dir);
    return ok;
  }

  public boolean copyFileToNodes(String[] nodes, String file)
  {
    boolean ok = true;
    for (int i = 0; nodes != null && i < nodes.length; i++)
    {
      // Skipped because the source and destination are the same path, so a locally served node
      // already has the file.
      if (oracle.ops.mgmt.cluster.ClusterConfig.isServedLocally(nodes[i]))
        continue;
      ok &= copyFileToNode(nodes[i], file, file);
    }
    return ok;
  }

  public boolean deleteDirectory(String[] nodes, String dir, boolean bRecursive)
  {
    try
    {
      return m_clusterCmd.removeDirectory(nodes, dir, bRecursive);
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  public boolean deleteFile(String node, String file)
  {
    return deleteFile(new String[] {node}, file);
  }

  public boolean deleteFile(String[] nodes, String file)
  {
    try
    {
      return m_clusterCmd.removeFileFromNodes(nodes, file);
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  public boolean fileExists(String[] nodes, String file, boolean bAll) throws ClusterException
  {
    // Stops early: with bAll false at the first node that has the file, with bAll true at the
    // first that lacks it. E.g. nodes {a, b} with the file only on b give true for bAll false and
    // false for bAll true.
    for (int i = 0; i < nodes.length; i++)
    {
      boolean exists = m_clusterCmd.fileExists(nodes[i], file);
      if (exists && !bAll)
        return true;
      if (!exists && bAll)
        return false;
    }
    // Reached only when no node decided the result; an empty array gives false whatever bAll is.
    return bAll && nodes.length > 0;
  }

  /**
   * An instance is present when the node has its parameter file (initSID.ora) or server
   * parameter file in the home's instance folder.
   */
  public boolean isSIDPresent(String sid, String oracleHome, String[] nodes)
  {
    // The folder ends in a separator, so names are appended directly, e.g. "/h/dbs/" and sid
    // "orcl" give "/h/dbs/initorcl.ora".
    String folder = OsUtilsBase.getOsUtils().getIFileFolder(oracleHome);
    try
    {
      // The server parameter file is checked only when no node has the parameter file.
      return fileExists(nodes, folder + "init" + sid + ".ora", false)
        || fileExists(nodes, folder + "spfile" + sid + ".ora", false);
    }
    catch (ClusterException e)
    {
      Trace.out(e);
      return false;
    }
  }

  public void validateUserEquivalence(String[] nodes) throws ClusterException
  {
    try
    {
      if (m_clusterCmd.validateUserEquivalence(nodes))
        return;
    }
    catch (oracle.ops.mgmt.cluster.RemoteFileOperationException e)
    {
      Trace.out(e);
    }
    // A false result and a failed remote check both end here, naming the user running the
    // assistant.
    throw new ClusterException("The user " + System.getProperty("user.name") + " cannot work on all nodes");
  }

  protected static String parent(String file)
  {
    // java.io.File gives null for a name with no folder part.
    return new File(file).getParent();
  }
}
