package oracle.sysman.assistants.util;

import java.io.File;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nodeapps.GSD;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;

/**
 * The cluster as the assistants see it: its nodes, the databases its registry holds, shared paths
 * and raw devices, the node applications (virtual IPs, GSD) and the user the cluster operations
 * run as. One instance serves the process (getInstance).
 */
public class ClusterUtils
{
  /**
   * Created lazily by getInstance and never replaced, so the user switch kept in m_bOracleUser
   * holds for the whole process.
   */
  private static ClusterUtils s_instance;

  // the cluster ready services version the registry records (crs.activeversion)
  private static final String CRS_ACTIVE_VERSION_KEY = "crs.activeversion";

  /**
   * Set by becomeOracleUser and cleared by revertToPrivilegedUser; while set, isPrivilegedUser
   * answers false even for root.
   */
  private boolean m_bOracleUser = false;

  protected ClusterUtils()
  {
  }

  /**
   * Synchronized so two threads asking at once can't each create an instance, each with its own
   * user switch.
   */
  public static synchronized ClusterUtils getInstance()
  {
    if (s_instance == null)
      s_instance = new ClusterUtils();
    return s_instance;
  }

  public boolean isCluster()
  {
    return Cluster.isCluster();
  }

  public String[] getNodes() throws ClusterException
  {
    return Cluster.getNodes();
  }

  public String getLocalNode() throws ClusterException
  {
    return Cluster.getLocalNode();
  }

  /**
   * The host name of the node, or null when it doesn't resolve.
   */
  public String getHostName(String node)
  {
    try
    {
      return Cluster.getHostName(node);
    }
    catch (ClusterException e)
    {
      // A node that doesn't resolve is traced, not thrown, so callers must check for null.
      Trace.out(e);
      return null;
    }
  }

  /**
   * Fails unless every name is a node of the cluster.
   */
  public void validateNodes(String[] nodes) throws ClusterException
  {
    // An empty selection fails with the same exception type as an unknown node.
    if (nodes == null || nodes.length == 0)
      throw new InvalidNodeListException("No node selected");
    for (int i = 0; i < nodes.length; i++)
      if (!ClusterConfig.isClusterNode(nodes[i]))
        throw new InvalidNodeListException("Node \"" + nodes[i] + "\" is not a node of this cluster");
  }

  /**
   * Whether this machine can work on the node.
   */
  public boolean isNodeAccessible(String node)
  {
    return ClusterConfig.isClusterNode(node) && ClusterConfig.isServedLocally(node);
  }

  /**
   * The cluster databases the registry holds.
   */
  public String[] getDatabases() throws ClusterException
  {
    // Only keys of the form "database.NAME.instances" name a database. For example,
    // "database.orcl.instances" gives "orcl", while "database.orcl.x.instances" is skipped because
    // the middle part holds a dot.
    String[] keys = ClusterConfig.getRegistryKeys("database.");
    Vector dbs = new Vector();
    for (int i = 0; i < keys.length; i++)
    {
      if (keys[i].endsWith(".instances"))
      {
        String db = keys[i].substring("database.".length(), keys[i].length() - ".instances".length());
        // The contains check keeps a name once even when it turns up twice.
        if (db.indexOf('.') < 0 && !dbs.contains(db))
          dbs.addElement(db);
      }
    }
    String[] out = new String[dbs.size()];
    dbs.copyInto(out);
    return out;
  }

  /**
   * The cluster databases of the Oracle home.
   */
  public String[] getDatabases(String oracleHome) throws ClusterException
  {
    String[] dbs = getDatabases();
    Vector v = new Vector();
    for (int i = 0; i < dbs.length; i++)
      if (oracleHome == null || oracleHome.equals(ClusterConfig.getRegistryValue("database." + dbs[i] + ".oracle_home")))
        v.addElement(dbs[i]);
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  /**
   * A name for a new instance: the prefix of the given ones (their common leading letters) and
   * the lowest number none of them has.
   */
  public String getNewInstanceName(String[] instances)
  {
    // Null or empty gives null, as there is no prefix to build on.
    if (instances == null || instances.length == 0)
      return null;
    // The prefix is the first name without its trailing digits. For {"orcl1", "orcl2", "orcl4"} it
    // is "orcl" and the result is "orcl3". Names with another prefix only block a number when they
    // equal prefix plus n.
    String prefix = instances[0].replaceAll("[0-9]+$", "");
    java.util.HashSet used = new java.util.HashSet();
    for (int i = 0; i < instances.length; i++)
      used.add(instances[i]);
    int n = 1;
    while (used.contains(prefix + n))
      n++;
    return prefix + n;
  }

  /**
   * The active version of the cluster ready services, or null when none is recorded.
   */
  public String getCRSActiveVersion()
  {
    return ClusterConfig.getRegistryValue(CRS_ACTIVE_VERSION_KEY);
  }

  public boolean isGsdRunning(String node, boolean bCheckAllHomes) throws ClusterException
  {
    try
    {
      return new GSD(node, null).isRunning();
    }
    catch (Exception e)
    {
      throw new ClusterException(e.getMessage(), e);
    }
  }

  // --- shared paths and raw devices

  /**
   * Whether the path is seen by every node (a single node shares nothing).
   */
  public static boolean isShared(String path, String[] nodes)
  {
    // Checked before the cluster call, so a null path or a single node never reaches it; an
    // invalid node list counts as not shared rather than failing.
    if (path == null || nodes == null || nodes.length < 2)
      return false;
    try
    {
      return Cluster.isSharedPath(path, nodes);
    }
    catch (InvalidNodeListException e)
    {
      Trace.out(e);
      return false;
    }
  }

  /**
   * Checks that every path is shared by the nodes (database files of a cluster database must be).
   *
   * @return true when they are (false for no paths)
   * @throws SharedDeviceException naming the first path that is not
   */
  public static boolean isShared(String[] paths, String[] nodes) throws SharedDeviceException
  {
    // A null array gives false, but an empty array gives true, as the loop never runs.
    if (paths == null)
      return false;
    for (int i = 0; i < paths.length; i++)
      if (!isShared(paths[i], nodes))
        throw new SharedDeviceException("The location " + paths[i] + " is not shared by the nodes "
                                        + String.join(", ", (nodes != null) ? nodes : new String[0]) + ".");
    return true;
  }

  public static boolean isSharedPath(String path, String[] nodes) throws InvalidNodeListException
  {
    return Cluster.isSharedPath(path, nodes);
  }

  /**
   * Whether the path names a device (a block or character special file) rather than a file of a
   * file system.
   */
  public boolean isRaw(String path)
  {
    if (path == null)
      return false;
    // Trimmed so blanks around a typed path don't make an existing device look missing.
    File f = new File(path.trim());
    // Anything that exists and is neither a regular file nor a directory counts, so a device
    // special file passes; a missing path is not raw.
    return f.exists() && !f.isFile() && !f.isDirectory();
  }

  /**
   * Checks that the path names an existing raw device.
   */
  public static boolean validateRawDevice(String path) throws RawDeviceException
  {
    // A path of blanks only counts as none.
    if (path == null || path.trim().length() == 0)
      throw new RawDeviceException("No raw device given");
    File f = new File(path.trim());
    if (!f.exists())
      throw new RawDeviceException("The raw device " + path + " does not exist");
    if (f.isFile() || f.isDirectory())
      throw new RawDeviceException(path + " is not a raw device");
    return true;
  }

  // --- virtual IPs

  /**
   * The virtual IP address of the node (dotted).
   */
  public String getVIP(String node) throws VirtualIPException
  {
    return new VIP(node).getVIPAddress().getAddressAsString();
  }

  /**
   * Whether the cluster can give a database a virtual IP of its own (the database cluster alias):
   * the cluster keeps its node applications in the registry.
   */
  public boolean isClusterAliasSupported()
  {
    return isCluster();
  }

  /**
   * The address of the database's cluster alias: the host name "DBNAME-vip" when it resolves.
   */
  public String getDBClusterAlias(String dbName) throws VirtualIPException
  {
    // For example, database "orcl" looks up the host "orcl-vip" and returns its address; a name
    // that doesn't resolve becomes a VirtualIPException.
    String alias = dbName + "-vip";
    try
    {
      return java.net.InetAddress.getByName(alias).getHostAddress();
    }
    catch (java.net.UnknownHostException e)
    {
      throw new VirtualIPException("The cluster alias " + alias + " of database " + dbName + " does not resolve");
    }
  }

  /**
   * Registers a virtual IP under the name (a node or a database) at the address.
   */
  public VIP createVIP(String name, String oracleHome, String address, String[] interfaces)
    throws VirtualIPException
  {
    VIP vip = new VIP(name, oracleHome);
    vip.create(new VIPAddress(null, address, "255.255.255.0", interfaces));
    return vip;
  }

  // --- the user the cluster operations run as

  public String getCurrentUser() throws UtilException
  {
    // user.name is the account the JVM runs as; null means the property isn't set.
    String user = System.getProperty("user.name");
    if (user == null)
      throw new UtilException("The current user is not known");
    return user;
  }

  /**
   * Whether the process runs as the super user.
   */
  public boolean isPrivilegedUser() throws UtilException
  {
    // After becomeOracleUser the process counts as unprivileged even when it runs as root, until
    // revertToPrivilegedUser.
    return "root".equals(getCurrentUser()) && !m_bOracleUser;
  }

  /**
   * Runs the cluster operations that follow as the owner of the Oracle home. A Java process cannot
   * change its own user: the switch is refused unless the home belongs to the current user.
   */
  public void becomeOracleUser(String oracleHome, String sid) throws UtilException
  {
    try
    {
      // Only the flag changes; the process keeps its user, so the switch is accepted only when the
      // home's owner already is the current user.
      String owner = java.nio.file.Files.getOwner(new File(oracleHome).toPath()).getName();
      if (!owner.equals(getCurrentUser()))
        throw new UtilException("Cannot run as " + owner + ", the owner of " + oracleHome);
      m_bOracleUser = true;
    }
    catch (java.io.IOException e)
    {
      // An I/O failure, such as a home that doesn't exist, is passed on by its message only.
      throw new UtilException(e.getMessage());
    }
  }

  public void revertToPrivilegedUser() throws UtilException
  {
    m_bOracleUser = false;
  }
}
