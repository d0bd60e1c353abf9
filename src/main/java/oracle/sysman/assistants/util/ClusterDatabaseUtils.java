/*
 * Keeps one database's cluster configuration as plain string values in the cluster registry, each
 * under a key built by key from the database name, and turns registry failures into the
 * ConfigurationException, DatabaseException, ListenerException or ServiceException that each
 * caller declares. The instance list is one comma-separated instance:node string that pairs parses
 * and storePairs writes back, so every instance query reads it again instead of caching it.
 * Starting and stopping instances, listeners and services only write ONLINE or OFFLINE under a
 * state key, and the running checks read those keys back. Listener entries and virtual IPs are
 * kept under nodeapps.<node>. rather than under the database.
 */
package oracle.sysman.assistants.util;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ha.HAService;

/**
 * The cluster configuration of one database, kept in the cluster registry under
 * "database.DBNAME.": its Oracle home, parameter file, domain, cluster alias, its instances and the
 * node of each ("instances" = "inst1:node1,inst2:node2", the form ParallelServerConfig reads), the
 * state of each instance and listener (ONLINE or OFFLINE) and its high availability services.
 */
public class ClusterDatabaseUtils
{
  private static final String ONLINE = "ONLINE";
  private static final String OFFLINE = "OFFLINE";

  private String m_dbName;
  /**
   * Used only by getLocalNodeName, to learn this machine's node.
   */
  private ClusterUtils m_clusterUtils;
  /**
   * Written as the version key by create and compared with that key by load.
   */
  private Version m_version = new Version();
  private boolean m_bRACHA = false;
  /**
   * Set by load and create, cleared by delete, and read only by toString.
   */
  private boolean m_bLoaded = false;
  private String m_credUser;
  private String m_credPassword;
  private String m_credRole;

  public ClusterDatabaseUtils(String dbName)
  {
    this(dbName, ClusterUtils.getInstance());
  }

  public ClusterDatabaseUtils(String dbName, ClusterUtils clusterUtils)
  {
    m_dbName = dbName;
    m_clusterUtils = clusterUtils;
  }

  public void setVersion(Version version)
  {
    m_version = version;
  }

  public Version getVersion()
  {
    return m_version;
  }

  public boolean isRACHA()
  {
    return m_bRACHA;
  }

  public void setRACHA(boolean b)
  {
    m_bRACHA = b;
  }

  /**
   * The user the cluster operations connect to the instances as.
   */
  /**
   * @throws DatabaseException when no user is given
   */
  public void setCredentials(String user, String password, String role) throws DatabaseException
  {
    if (user == null)
      throw new DatabaseException("No user to connect to the instances as");
    m_credUser = user;
    m_credPassword = password;
    m_credRole = role;
  }

  // --- the registry

  private String key(String name)
  {
    // For database orcl, key("oracle_home") is database.orcl.oracle_home, and key("") is the
    // prefix database.orcl. that delete clears.
    return "database." + m_dbName + "." + name;
  }

  private String get(String name)
  {
    return ClusterConfig.getRegistryValue(key(name));
  }

  /**
   * An IOException from the registry write becomes a ConfigurationException naming the database.
   */
  private void put(String name, String value) throws ConfigurationException
  {
    try
    {
      ClusterConfig.setRegistryValue(key(name), value);
    }
    catch (IOException e)
    {
      throw new ConfigurationException("Cannot update the configuration of " + m_dbName + ": " + e.getMessage());
    }
  }

  /**
   * Reads the configuration: fails when the database has none of this version.
   */
  public void load() throws ConfigurationException
  {
    String instances = get("instances");
    // The instances key is what marks the database as configured; create writes it as an empty
    // string, so a database with no instances still loads.
    if (instances == null)
      throw new ConfigurationException("Database " + m_dbName + " is not configured in the cluster");
    String version = get("version");
    // A stored version must equal this object's version string; a configuration with no version
    // key is accepted.
    if (version != null && !version.equals(m_version.toString()))
      throw new ConfigurationException("Database " + m_dbName + " has a configuration of version " + version);
    // Only the exact text true sets m_bRACHA; any other value, or no value, clears it.
    m_bRACHA = "true".equals(get("racha"));
    m_bLoaded = true;
  }

  /**
   * Whether the database has a configuration in the cluster.
   */
  public boolean isExists()
  {
    // The same test as load: the presence of the instances key, whatever its value.
    return get("instances") != null;
  }

  public void create(String oracleHome) throws ConfigurationException
  {
    create(oracleHome, null, null);
  }

  public void create(String oracleHome, String spfile) throws ConfigurationException
  {
    create(oracleHome, spfile, null);
  }

  /**
   * Registers the database with no instance yet.
   *
   * @param dbClusterAlias the virtual IP of the database, or null
   */
  public void create(String oracleHome, String spfile, VIPAddress dbClusterAlias) throws ConfigurationException
  {
    // An existing configuration is never overwritten, so re-creating one needs delete first.
    if (isExists())
      throw new ConfigurationException("Database " + m_dbName + " is already configured in the cluster");
    // An empty instances value is written first; isExists and pairs later read it as a configured
    // database with no instances.
    put("instances", "");
    put("oracle_home", oracleHome);
    put("version", m_version.toString());
    if (spfile != null)
      put("spfile", spfile);
    if (dbClusterAlias != null)
      put("vip", dbClusterAlias.toString());
    // racha is written only when true, and load reads a missing key as false.
    if (m_bRACHA)
      put("racha", "true");
    m_bLoaded = true;
  }

  /**
   * Removes the database and all it holds from the registry.
   */
  public void delete() throws ConfigurationException
  {
    if (!isExists())
      throw new ConfigurationException("Database " + m_dbName + " is not configured in the cluster");
    // Every key that getRegistryKeys returns for the database's prefix is cleared by writing null
    // to it; the first IOException stops the loop and is rethrown.
    String[] keys = ClusterConfig.getRegistryKeys(key(""));
    for (int i = 0; i < keys.length; i++)
    {
      try
      {
        ClusterConfig.setRegistryValue(keys[i], null);
      }
      catch (IOException e)
      {
        throw new ConfigurationException(e.getMessage());
      }
    }
    m_bLoaded = false;
  }

  public String getOracleHome() throws ConfigurationException
  {
    String home = get("oracle_home");
    // Unlike getSPFile, a missing Oracle home is an error rather than null.
    if (home == null)
      throw new ConfigurationException("Database " + m_dbName + " has no Oracle home configured");
    return home;
  }

  public void setOracleHome(String oracleHome) throws ConfigurationException
  {
    put("oracle_home", oracleHome);
  }

  public String getSPFile()
  {
    return get("spfile");
  }

  public String getDatabaseDomain() throws ConfigurationException
  {
    if (!isExists())
      throw new ConfigurationException("Database " + m_dbName + " is not configured in the cluster");
    // May return null when no domain was stored, though the database itself must be configured.
    return get("domain");
  }

  public void modifyDomain(String domain) throws ConfigurationException
  {
    put("domain", domain);
  }

  /**
   * The unique name with the domain.
   */
  public String getGDBUniqueName()
  {
    String domain = get("domain");
    // Database orcl with domain world gives orcl.world; with no domain, or an empty one, it gives
    // orcl.
    return (domain == null || domain.length() == 0) ? m_dbName : m_dbName + "." + domain;
  }

  public VIPAddress getDBClusterAliasAddress() throws ConfigurationException
  {
    String vip = get("vip");
    // Only the vip key has to exist here; the address itself is read from VIP for the database
    // name.
    if (vip == null)
      throw new ConfigurationException("Database " + m_dbName + " has no cluster alias");
    try
    {
      return new VIP(m_dbName).getVIPAddress();
    }
    catch (VirtualIPException e)
    {
      throw new ConfigurationException(e.getMessage());
    }
  }

  // --- instances

  private String[][] pairs() throws ConfigurationException
  {
    String value = get("instances");
    if (value == null)
      throw new ConfigurationException("Database " + m_dbName + " is not configured in the cluster");
    // The empty value that create writes means no instances, not an error.
    if (value.trim().length() == 0)
      return new String[0][];
    // "inst1:node1,inst2:node2" parses to {inst1, node1} and {inst2, node2}, each side trimmed; an
    // entry with no colon, or with the colon first such as ":node1", fails.
    String[] entries = value.split(",");
    String[][] out = new String[entries.length][];
    for (int i = 0; i < entries.length; i++)
    {
      int colon = entries[i].indexOf(':');
      if (colon <= 0)
        throw new ConfigurationException("Bad instance entry \"" + entries[i] + "\" of " + m_dbName);
      // Splitting at the first colon means the node part may itself hold colons.
      out[i] = new String[] {entries[i].substring(0, colon).trim(), entries[i].substring(colon + 1).trim()};
    }
    return out;
  }

  /**
   * Writes the pairs back in vector order as name:node joined by commas, the form pairs reads; an
   * empty vector stores an empty string, which still counts as configured.
   */
  private void storePairs(Vector pairs) throws ConfigurationException
  {
    StringBuffer value = new StringBuffer();
    for (int i = 0; i < pairs.size(); i++)
    {
      String[] p = (String[]) pairs.elementAt(i);
      if (i > 0)
        value.append(',');
      value.append(p[0]).append(':').append(p[1]);
    }
    put("instances", value.toString());
  }

  public String[] getInstances() throws ConfigurationException
  {
    String[][] p = pairs();
    String[] out = new String[p.length];
    for (int i = 0; i < p.length; i++)
      out[i] = p[i][0];
    return out;
  }

  /**
   * The instances on the node.
   */
  public String[] getInstances(String node) throws ConfigurationException
  {
    String[][] p = pairs();
    Vector out = new Vector();
    // Node names match in any case, while instance names elsewhere match exactly.
    for (int i = 0; i < p.length; i++)
      if (p[i][1].equalsIgnoreCase(node))
        out.addElement(p[i][0]);
    return (String[]) out.toArray(new String[out.size()]);
  }

  /**
   * The instances, or only the running ones.
   */
  public String[] getInstances(boolean bRunningOnly) throws ConfigurationException
  {
    String[] all = getInstances();
    if (!bRunningOnly)
      return all;
    Vector running = new Vector();
    // An instance counts as running only when its state key reads exactly ONLINE; a missing state
    // counts as not running.
    for (int i = 0; i < all.length; i++)
      if (ONLINE.equals(get(all[i] + ".state")))
        running.addElement(all[i]);
    String[] out = new String[running.size()];
    running.copyInto(out);
    return out;
  }

  /**
   * The nodes of the instances, in the instances' order.
   */
  public String[] getNodes() throws ConfigurationException
  {
    String[][] p = pairs();
    String[] out = new String[p.length];
    for (int i = 0; i < p.length; i++)
      out[i] = p[i][1];
    return out;
  }

  public String getNode(String instance) throws ConfigurationException
  {
    String[][] p = pairs();
    for (int i = 0; i < p.length; i++)
      if (p[i][0].equals(instance))
        return p[i][1];
    throw new ConfigurationException("Instance " + instance + " of " + m_dbName + " is not configured");
  }

  /**
   * The instance on the node.
   */
  public String getInstance(String node) throws ConfigurationException
  {
    String[][] p = pairs();
    // Returns the first instance listed on the node, matching the node name in any case.
    for (int i = 0; i < p.length; i++)
      if (p[i][1].equalsIgnoreCase(node))
        return p[i][0];
    throw new ConfigurationException("Database " + m_dbName + " has no instance on node " + node);
  }

  /**
   * The node of the database that this machine is.
   */
  public String getLocalNodeName() throws ConfigurationException
  {
    String[] nodes = getNodes();
    try
    {
      // A failure to learn the local node is traced and ends in the same exception as finding no
      // matching node.
      String local = m_clusterUtils.getLocalNode();
      // Returns the configured spelling of the node, not the one that ClusterUtils gave.
      for (int i = 0; i < nodes.length; i++)
        if (nodes[i].equalsIgnoreCase(local))
          return nodes[i];
    }
    catch (ClusterException e)
    {
      Trace.out(e);
    }
    throw new ConfigurationException("Database " + m_dbName + " has no instance on this node");
  }

  public boolean instanceExists(String instance) throws ConfigurationException
  {
    String[] instances = getInstances();
    for (int i = 0; i < instances.length; i++)
      if (instances[i].equals(instance))
        return true;
    return false;
  }

  public void addInstance(String instance, String node) throws ConfigurationException, DatabaseException
  {
    String[][] p = pairs();
    Vector v = new Vector();
    for (int i = 0; i < p.length; i++)
    {
      // A duplicate instance name fails before anything is written, while one node may hold
      // several instances.
      if (p[i][0].equals(instance))
        throw new ConfigurationException("Instance " + instance + " of " + m_dbName + " is already configured");
      v.addElement(p[i]);
    }
    // The new pair goes last: inst1:node1 plus inst2 on node2 stores inst1:node1,inst2:node2, and
    // the new instance starts as OFFLINE.
    v.addElement(new String[] {instance, node});
    storePairs(v);
    put(instance + ".state", OFFLINE);
  }

  public void removeInstance(String instance) throws ConfigurationException
  {
    String[][] p = pairs();
    Vector v = new Vector();
    for (int i = 0; i < p.length; i++)
      if (!p[i][0].equals(instance))
        v.addElement(p[i]);
    // If no pair was removed, the instance was not configured; otherwise every pair with that name
    // is dropped.
    if (v.size() == p.length)
      throw new ConfigurationException("Instance " + instance + " of " + m_dbName + " is not configured");
    storePairs(v);
    put(instance + ".state", null);
  }

  // --- running

  public boolean isRunning() throws DatabaseException
  {
    try
    {
      // True when at least one instance is ONLINE; a configuration error is rethrown as
      // DatabaseException.
      return getInstances(true).length > 0;
    }
    catch (ConfigurationException e)
    {
      throw new DatabaseException(e.getMessage());
    }
  }

  public boolean isRunning(String instance) throws DatabaseException
  {
    // An unknown instance fails here instead of reading as not running.
    checkInstance(instance);
    return ONLINE.equals(get(instance + ".state"));
  }

  private void checkInstance(String instance) throws DatabaseException
  {
    try
    {
      // Called only for its exception: getNode fails when the instance is not listed.
      getNode(instance);
    }
    catch (ConfigurationException e)
    {
      throw new DatabaseException(e.getMessage());
    }
  }

  private void setState(String name, String state) throws DatabaseException
  {
    try
    {
      put(name + ".state", state);
    }
    catch (ConfigurationException e)
    {
      throw new DatabaseException(e.getMessage());
    }
  }

  /**
   * Starts every instance of the database.
   *
   * @return true when they run
   */
  public boolean start() throws DatabaseException
  {
    try
    {
      String[] instances = getInstances();
      // Instances are marked in list order. A write failure stops the loop with the earlier
      // instances already ONLINE; otherwise the method returns true.
      for (int i = 0; i < instances.length; i++)
        startInstance(instances[i]);
      return true;
    }
    catch (ConfigurationException e)
    {
      throw new DatabaseException(e.getMessage());
    }
  }

  public void startInstance(String instance) throws DatabaseException
  {
    checkInstance(instance);
    // Only the registry state changes, to ONLINE, and isRunning reads it back.
    setState(instance, ONLINE);
  }

  /**
   * Stops every instance of the database (shut down normally).
   *
   * @return true when they are stopped
   */
  public boolean stop() throws DatabaseException
  {
    return stop("normal");
  }

  /**
   * Stops every instance of the database with the shutdown option (normal, immediate, abort, or
   * none: the instances are only marked down in the cluster).
   *
   * @return true when they are stopped
   */
  public boolean stop(String option) throws DatabaseException
  {
    try
    {
      String[] instances = getInstances();
      for (int i = 0; i < instances.length; i++)
        stopInstance(instances[i]);
      return true;
    }
    catch (ConfigurationException e)
    {
      throw new DatabaseException(e.getMessage());
    }
  }

  public void stopInstance(String instance) throws DatabaseException
  {
    checkInstance(instance);
    setState(instance, OFFLINE);
  }

  /**
   * Enables or disables the database in the cluster (a disabled database is not started).
   */
  public void setEnableDisable(boolean bEnable) throws DatabaseException
  {
    try
    {
      // Stored as the text true or false under the database's enabled key.
      put("enabled", bEnable ? "true" : "false");
    }
    catch (ConfigurationException e)
    {
      throw new DatabaseException(e.getMessage());
    }
  }

  // --- virtual IP names

  /**
   * The name of the virtual IP of a node (or of the database's cluster alias).
   */
  public String getVipName(String name) throws VirtualIPException
  {
    return new VIP(name).getVIPAddress().getVIPName();
  }

  public String getIPNetmask(String vipName) throws VirtualIPException
  {
    // Scans each node's nodeapps.<node>.vip key: for nodeapps.node1.vip, the node is node1, the
    // text between the prefix and the suffix.
    String[] keys = ClusterConfig.getRegistryKeys("nodeapps.");
    for (int i = 0; i < keys.length; i++)
    {
      if (!keys[i].endsWith(".vip"))
        continue;
      String node = keys[i].substring("nodeapps.".length(), keys[i].length() - ".vip".length());
      VIPAddress addr = new VIP(node).getVIPAddress();
      // Matches either the virtual IP's name or its address text, so both forms work; the first
      // node that matches wins.
      if (addr.getVIPName().equals(vipName) || addr.getAddressAsString().equals(vipName))
        return addr.getNetmask();
    }
    throw new VirtualIPException("No virtual IP named " + vipName);
  }

  public void setVipName(String name, String address, String netmask)
  {
    try
    {
      // A failure to create the virtual IP is traced and swallowed, so the caller gets no sign of
      // it.
      new VIP(name).create(new VIPAddress(null, address, netmask, null));
    }
    catch (VirtualIPException e)
    {
      Trace.out(e);
    }
  }

  // --- listeners

  /**
   * Records the listeners of the instance on the node.
   */
  public void configureListener(String[] listeners, String node, String oracleHome) throws ListenerException
  {
    StringBuffer value = new StringBuffer();
    // {L1, L2} is stored as L1,L2 under nodeapps.<node>.listeners; a null array stores an empty
    // string.
    for (int i = 0; listeners != null && i < listeners.length; i++)
      value.append(i > 0 ? "," : "").append(listeners[i]);
    try
    {
      ClusterConfig.setRegistryValue("nodeapps." + node + ".listeners", value.toString());
    }
    catch (IOException e)
    {
      throw new ListenerException(e.getMessage());
    }
  }

  public boolean startListener() throws ListenerException, DatabaseException
  {
    try
    {
      String[] instances = getInstances();
      // Instances that share a node mark that node's listener state again; the first failure stops
      // the loop.
      for (int i = 0; i < instances.length; i++)
        startListener(instances[i]);
      return true;
    }
    catch (ConfigurationException e)
    {
      throw new ListenerException(e.getMessage());
    }
  }

  public boolean startListener(String instance) throws ListenerException, DatabaseException
  {
    try
    {
      String node = getNode(instance);
      // A node with no listeners key cannot have its listener started.
      if (ClusterConfig.getRegistryValue("nodeapps." + node + ".listeners") == null)
        throw new ListenerException("No listener is configured on node " + node);
      ClusterConfig.setRegistryValue("nodeapps." + node + ".listeners.state", ONLINE);
      return true;
    }
    catch (ConfigurationException e)
    {
      throw new ListenerException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new ListenerException(e.getMessage());
    }
  }

  /**
   * Makes the listeners of every instance read their configuration again.
   */
  public boolean reloadListener() throws DatabaseException, ListenerException
  {
    try
    {
      String[] instances = getInstances();
      boolean ok = true;
      // &= evaluates the check for every instance, and the result is true only when each node's
      // listener state reads ONLINE.
      for (int i = 0; i < instances.length; i++)
        ok &= reloadListener(instances[i]);
      return ok;
    }
    catch (ConfigurationException e)
    {
      throw new DatabaseException(e.getMessage());
    }
  }

  public boolean reloadListener(String instance) throws DatabaseException, ListenerException
  {
    try
    {
      String node = getNode(instance);
      // Only reads the state: true when the node's listener is marked ONLINE.
      return ONLINE.equals(ClusterConfig.getRegistryValue("nodeapps." + node + ".listeners.state"));
    }
    catch (ConfigurationException e)
    {
      throw new DatabaseException(e.getMessage());
    }
  }

  // --- high availability services

  public HAService[] getHAServices() throws ServiceException
  {
    // services holds the comma-separated names, and each service's own configuration string is
    // kept under service.<name>.
    String names = get("services");
    if (names == null || names.length() == 0)
      return new HAService[0];
    String[] list = names.split(",");
    HAService[] out = new HAService[list.length];
    for (int i = 0; i < list.length; i++)
    {
      String value = get("service." + list[i]);
      // A listed name without its configuration string fails the whole read.
      if (value == null)
        throw new ServiceException("Service " + list[i] + " of " + m_dbName + " has no configuration");
      out[i] = HAService.parse(list[i], m_dbName, value);
    }
    return out;
  }

  private void storeServices(Vector names) throws ServiceException
  {
    StringBuffer value = new StringBuffer();
    for (int i = 0; i < names.size(); i++)
      value.append(i > 0 ? "," : "").append(names.elementAt(i));
    // An empty list is written as null, not as an empty string.
    putService("services", value.length() > 0 ? value.toString() : null);
  }

  private void putService(String name, String value) throws ServiceException
  {
    try
    {
      put(name, value);
    }
    catch (ConfigurationException e)
    {
      throw new ServiceException(e.getMessage());
    }
  }

  private Vector serviceNames()
  {
    // Returns a fresh Vector that callers change and then store; names come in stored order.
    Vector names = new Vector();
    String value = get("services");
    if (value != null && value.length() > 0)
    {
      String[] list = value.split(",");
      for (int i = 0; i < list.length; i++)
        names.addElement(list[i]);
    }
    return names;
  }

  public boolean createHAServices(HAService[] services) throws ConfigurationException, ServiceException
  {
    if (!isExists())
      throw new ConfigurationException("Database " + m_dbName + " is not configured in the cluster");
    Vector names = serviceNames();
    for (int i = 0; services != null && i < services.length; i++)
    {
      // The name list grows as each service is added, so a name repeated within the array also
      // fails.
      if (names.contains(services[i].getName()))
        throw new ServiceException("Service " + services[i].getName() + " already exists");
      names.addElement(services[i].getName());
      putService("service." + services[i].getName(), services[i].getString());
    }
    // The name list is written once, after each service's configuration.
    storeServices(names);
    return true;
  }

  public boolean modifyHAServices(HAService[] services) throws ConfigurationException, ServiceException
  {
    Vector names = serviceNames();
    for (int i = 0; services != null && i < services.length; i++)
    {
      // Only existing names may be changed; the name list itself is left as it is.
      if (!names.contains(services[i].getName()))
        throw new ServiceException("Service " + services[i].getName() + " does not exist");
      putService("service." + services[i].getName(), services[i].getString());
    }
    return true;
  }

  public boolean deleteHAServices() throws ServiceException
  {
    Vector names = serviceNames();
    // The names are copied first, since the called method rebuilds the list from the registry.
    String[] all = new String[names.size()];
    names.copyInto(all);
    return deleteHAServices(all);
  }

  public boolean deleteHAServices(String[] services) throws ServiceException
  {
    Vector names = serviceNames();
    for (int i = 0; services != null && i < services.length; i++)
    {
      // removeElement drops the first matching name; a name not in the list is still cleared
      // without error.
      names.removeElement(services[i]);
      putService("service." + services[i], null);
      putService("service." + services[i] + ".state", null);
    }
    storeServices(names);
    return true;
  }

  public boolean startHAServices(HAService[] services) throws ServiceException
  {
    for (int i = 0; services != null && i < services.length; i++)
      serviceState(services[i], ONLINE);
    return true;
  }

  public boolean stopHAServices(HAService[] services) throws ServiceException
  {
    for (int i = 0; services != null && i < services.length; i++)
      serviceState(services[i], OFFLINE);
    return true;
  }

  private void serviceState(HAService service, String state) throws ServiceException
  {
    // A service counts as existing when its configuration string is stored, whether or not it is
    // in the name list.
    if (get("service." + service.getName()) == null)
      throw new ServiceException("Service " + service.getName() + " does not exist");
    putService("service." + service.getName() + ".state", state);
  }

  /**
   * Removes the services' preferences for their instances (the attractors), keeping the services.
   */
  public void removeServiceAttractors()
  {
    try
    {
      HAService[] services = getHAServices();
      for (int i = 0; i < services.length; i++)
      {
        String[] instances = services[i].getDBInstances();
        // Each PREFERRED instance of a service becomes AVAILABLE, other statuses are left alone,
        // and the changed service is written back.
        for (int j = 0; j < instances.length; j++)
          if (services[i].getInstanceStatus(instances[j]) == HAService.PREFERRED)
            services[i].setInstanceStatus(instances[j], HAService.AVAILABLE);
        putService("service." + services[i].getName(), services[i].getString());
      }
    }
    catch (ServiceException e)
    {
      // Failures are only traced, so services written before the failure keep their change.
      Trace.out(e);
    }
  }

  public String toString()
  {
    // For orcl after load or create, this prints ClusterDatabaseUtils[orcl, loaded].
    return "ClusterDatabaseUtils[" + m_dbName + (m_bLoaded ? ", loaded" : "") + "]";
  }
}
