/*
 * Reads and edits the network files of the nodes of a cluster database on top of the
 * single-machine NetworkUtils. Every per-node operation is wrapped in a NodeWork and passed to
 * onNode. onNode runs it against this object's own files when the home is shared or the node is
 * served locally. Otherwise it runs it against temporary copies fetched with ClusterCmd and, for
 * writing operations, copied back. Operations on all nodes loop over m_nodes, but only the first
 * node when shared. The cluster net service names built by createNetServiceEntries and
 * createHAServices use the ADDRESS sections gathered from every node's listener file.
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ha.HAService;

/**
 * The network configuration of the nodes of a cluster database (see NetworkUtils): each node's
 * files are those of this machine when the nodes share the Oracle home or this machine answers
 * for the node, else they are fetched from the node, changed and put back.
 */
public class NetworkUtilsOPS extends NetworkUtils
{
  /**
   * Never null or empty; the constructor rejects both.
   */
  private String[] m_nodes;
  /**
   * When true, onNode always works on this object's files, and the loops over all nodes visit only
   * m_nodes[0].
   */
  private boolean m_bShared;
  /**
   * Until set to true, addMtsDispatcherEntry writes nothing and returns false.
   */
  private boolean m_bRemoteListener = false;
  private ClusterDatabaseUtils m_cdbUtils;
  /**
   * Checks whether a file exists on a node and copies files to and from nodes for onNode.
   */
  private ClusterCmd m_clusterCmd = new ClusterCmd();

  /**
   * @throws NetAPIException when there are no nodes
   */
  public NetworkUtilsOPS(String[] nodes, String oracleHome, boolean bShared) throws NetAPIException
  {
    super(oracleHome);
    if (nodes == null || nodes.length == 0)
      throw new NetAPIException("No node to configure the network of");
    m_nodes = nodes;
    m_bShared = bShared;
  }

  public void setClustDbUtils(ClusterDatabaseUtils cdbUtils)
  {
    m_cdbUtils = cdbUtils;
  }

  /**
   * Whether the instances also register with the listeners of the other nodes (remote_listener).
   */
  public void setRemoteListener(boolean b)
  {
    m_bRemoteListener = b;
  }

  /**
   * The net service name of all the listeners of the database (remote_listener).
   */
  public static String getListenerEntryName(String dbName)
  {
    // Example: "orcl" gives "LISTENERS_ORCL". A null dbName throws NullPointerException.
    return "LISTENERS_" + dbName.toUpperCase();
  }

  // --- the files of a node

  private interface NodeWork
  {
    /**
     * files is either this object, meaning local files, or a NetworkUtils whose file names point
     * at temporary copies of the node's files.
     */
    Object run(NetworkUtils files) throws NetAPIException;
  }

  /**
   * The node's files are fetched into a new temporary directory, and the work runs on a
   * NetworkUtils aimed at the copies. When bWrite is true, copies that exist afterwards are pushed
   * back to the same paths on the node. A NetAPIException passes through unchanged, while any
   * other failure is wrapped with the node name. The temporary directory is deleted on every path,
   * including failures.
   */
  private Object onNode(String node, boolean bWrite, NodeWork work) throws NetAPIException
  {
    if (node == null || m_bShared || ClusterConfig.isServedLocally(node))
      return work.run(this);
    File dir = null;
    try
    {
      dir = java.nio.file.Files.createTempDirectory("netcfg").toFile();
      NetworkUtils files = new NetworkUtils(m_oracleHome);
      // Walks every file index from SQLNET_FILE to LISTENER_FILE, so the copies cover all the
      // network files this class knows.
      for (int f = SQLNET_FILE; f <= LISTENER_FILE; f++)
      {
        // The copy keeps only the base name of this machine's path: for example, a local path
        // ending in listener.ora becomes listener.ora inside the temporary directory.
        String local = new File(dir, new File(getFilename(f)).getName()).getPath();
        files.setFilename(f, local);
        // A file missing on the node is not fetched, so the work sees it as absent there.
        if (m_clusterCmd.fileExists(node, getFilename(f)))
          m_clusterCmd.copyFileFromNode(node, getFilename(f), local);
      }
      Object result = work.run(files);
      // Read-only operations pass false, so the node's files are never rewritten by them.
      if (bWrite)
        for (int f = SQLNET_FILE; f <= LISTENER_FILE; f++)
          if (new File(files.getFilename(f)).exists())
            m_clusterCmd.copyFileToNode(files.getFilename(f), node, getFilename(f));
      return result;
    }
    catch (NetAPIException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new NetAPIException("Cannot work on the network files of node " + node + ": " + e.getMessage());
    }
    finally
    {
      if (dir != null)
        OsUtilsBase.getOsUtils().recDelete(dir);
    }
  }

  // --- listeners

  /**
   * The listeners of the node.
   */
  public String[] getListeners(String node) throws NetAPIException
  {
    return (String[]) onNode(node, false, new NodeWork()
    {
      public Object run(NetworkUtils files) throws NetAPIException
      {
        // When working locally, the super form calls the base method directly rather than any
        // override in this class.
        return (files == NetworkUtilsOPS.this) ? NetworkUtilsOPS.super.getListeners() : files.getListeners();
      }
    });
  }

  /**
   * The listeners of the node that serve the SID.
   */
  public String[] getListeners(final String sid, String node) throws NetAPIException
  {
    return (String[]) onNode(node, false, new NodeWork()
    {
      public Object run(NetworkUtils files) throws NetAPIException
      {
        // super is needed locally because this class overrides getListeners(String) to take a node
        // name; calling it on this object would treat the SID as a node.
        return (files == NetworkUtilsOPS.this) ? NetworkUtilsOPS.super.getListeners(sid) : files.getListeners(sid);
      }
    });
  }

  /**
   * Checks that each listener is configured on its node.
   */
  public boolean validateListeners(String[] listeners, String[] nodes)
  {
    for (int i = 0; i < listeners.length; i++)
    {
      try
      {
        // nodes[i] pairs with listeners[i], so nodes needs at least as many entries as listeners.
        // Names match without regard to case. An empty listeners array gives true, and any read
        // failure is traced and gives false.
        String[] onNode = getListeners(nodes[i]);
        boolean found = false;
        for (int j = 0; j < onNode.length; j++)
          found |= onNode[j].equalsIgnoreCase(listeners[i]);
        if (!found)
          return false;
      }
      catch (NetAPIException e)
      {
        Trace.out(e);
        return false;
      }
    }
    return true;
  }

  /**
   * Adds a listener on the node for each virtual IP (port 1521).
   */
  public boolean createHAListeners(final String[] listeners, String node, String port, final String[] vips)
    throws NetAPIException
  {
    // A null port falls back to DEFAULT_PORT.
    final String p = (port != null) ? port : DEFAULT_PORT;
    try
    {
      onNode(node, true, new NodeWork()
      {
        public Object run(NetworkUtils files) throws NetAPIException
        {
          for (int i = 0; i < listeners.length; i++)
            files.putEntry(LISTENER_FILE, listeners[i], "(DESCRIPTION_LIST = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = "
                           + vips[Math.min(i, vips.length - 1)] + ")(PORT = " + p + "))))");
          return null;
        }
      });
      return true;
    }
    finally
    {
    }
  }

  /**
   * Adds the instance's SID_DESC to the SID list of each listener on the node.
   */
  public void addSidToListener(final String[] listeners, final String gdbName, final String oracleHome, final String sid,
                               String node) throws NetAPIException
  {
    onNode(node, true, new NodeWork()
    {
      public Object run(NetworkUtils files) throws NetAPIException
      {
        // The listener file is read once, before any change, so each listener's SID list comes
        // from this snapshot.
        LinkedHashMap entries = readEntries(files.getFilename(LISTENER_FILE));
        for (int i = 0; i < listeners.length; i++)
        {
          // A listener that already has this SID is skipped, so repeated calls do not add it
          // twice.
          if (files.getSID_DESC(listeners[i], sid) != null)
            continue;
          String desc = "(SID_DESC = (GLOBAL_DBNAME = " + gdbName + ")(ORACLE_HOME = " + oracleHome + ")(SID_NAME = " + sid + "))";
          String list = (String) entries.get("SID_LIST_" + listeners[i]);
          // A new description is inserted before the last closing parenthesis. For example,
          // "(SID_LIST = (SID_DESC = A))" becomes "(SID_LIST = (SID_DESC = A)" + desc + ")". With
          // no existing list, a new SID_LIST is made around desc.
          String value = (list == null) ? "(SID_LIST = " + desc + ")"
            : list.substring(0, list.lastIndexOf(')')) + desc + ")";
          files.putEntry(LISTENER_FILE, "SID_LIST_" + listeners[i], value);
        }
        return null;
      }
    });
  }

  public void deleteSidFromListener(final String[] listeners, final String sid, String node) throws NetAPIException
  {
    onNode(node, true, new NodeWork()
    {
      public Object run(NetworkUtils files) throws NetAPIException
      {
        LinkedHashMap entries = readEntries(files.getFilename(LISTENER_FILE));
        for (int i = 0; i < listeners.length; i++)
        {
          String desc = files.getSID_DESC(listeners[i], sid);
          if (desc == null)
            continue;
          // The SID's description text is cut out of the list; if no SID_DESC section remains,
          // putting null removes the whole SID_LIST entry.
          String list = ((String) entries.get("SID_LIST_" + listeners[i])).replace(desc, "");
          files.putEntry(LISTENER_FILE, "SID_LIST_" + listeners[i], getSections(list, "SID_DESC").length == 0 ? null : list);
        }
        return null;
      }
    });
  }

  /**
   * The address of the listener on the node, as local_listener takes it.
   */
  public String getLocalListenerAddress(final String listener, String node) throws NetAPIException
  {
    return (String) onNode(node, false, new NodeWork()
    {
      public Object run(NetworkUtils files)
      {
        // Gives the first ADDRESS section of the listener's entry, or null when the listener is
        // absent or has no address.
        String value = (String) readEntries(files.getFilename(LISTENER_FILE)).get(listener);
        String[] addrs = (value != null) ? getSections(value, "ADDRESS") : new String[0];
        return (addrs.length > 0) ? addrs[0] : null;
      }
    });
  }

  public boolean needLocalListener(final String[] listeners, String node, boolean bCheckAll) throws NetAPIException
  {
    return ((Boolean) onNode(node, false, new NodeWork()
    {
      public Object run(NetworkUtils files)
      {
        return Boolean.valueOf(files.needLocalListener(listeners));
      }
    })).booleanValue();
  }

  // --- net service names

  public void addLocalListenerEntry(final String[] listeners, final String entryName, String node, boolean bWrite)
    throws NetAPIException
  {
    onNode(node, bWrite, new NodeWork()
    {
      public Object run(NetworkUtils files) throws NetAPIException
      {
        // Same local-versus-copy split as getListeners, calling the base method directly when
        // working locally.
        if (files == NetworkUtilsOPS.this)
          NetworkUtilsOPS.super.addLocalListenerEntry(listeners, entryName);
        else
          files.addLocalListenerEntry(listeners, entryName);
        return null;
      }
    });
  }

  public void deleteLocalListenerEntry(String[] listeners, final String sid, String node) throws NetAPIException
  {
    onNode(node, true, new NodeWork()
    {
      public Object run(NetworkUtils files) throws NetAPIException
      {
        // Putting null removes the tnsnames entry named for the SID by getLocalListenerEntryName.
        files.putEntry(TNSNAMES_FILE, getLocalListenerEntryName(sid), null);
        return null;
      }
    });
  }

  /**
   * Adds the net service name of all the listeners (remote_listener) on the node.
   */
  /**
   * @return true when the entry was written (only when the instances register remotely)
   */
  public boolean addMtsDispatcherEntry(final String[] listeners, final String entryName, String node, boolean bWrite)
    throws NetAPIException
  {
    // Returns false without touching any file unless setRemoteListener(true) was called; otherwise
    // it writes the entry like addLocalListenerEntry.
    if (!m_bRemoteListener)
      return false;
    addLocalListenerEntry(listeners, entryName, node, bWrite);
    return true;
  }

  /**
   * Copies the net service names of this machine to the node.
   */
  public boolean copyListenerEntries(final String[] aliases, String node, boolean bOverwrite) throws NetAPIException
  {
    // This machine's tnsnames file is read once, before going to the node. An alias is copied only
    // if it exists locally and is either missing on the node or bOverwrite is set. The method
    // returns true whenever no exception is thrown.
    final LinkedHashMap local = readEntries(getFilename(TNSNAMES_FILE));
    final boolean overwrite = bOverwrite;
    onNode(node, true, new NodeWork()
    {
      public Object run(NetworkUtils files) throws NetAPIException
      {
        LinkedHashMap there = readEntries(files.getFilename(TNSNAMES_FILE));
        for (int i = 0; i < aliases.length; i++)
          if (local.get(aliases[i]) != null && (overwrite || there.get(aliases[i]) == null))
            files.putEntry(TNSNAMES_FILE, aliases[i], (String) local.get(aliases[i]));
        return null;
      }
    });
    return true;
  }

  /**
   * Removes the net service names of the database, of its instances and the aliases given, on
   * every node.
   */
  public void deleteNetServiceEntries(String gdbName, String[] instances, String[] aliases) throws NetAPIException
  {
    // Collects the global name, then any instances and aliases; null arrays are skipped. Each name
    // is removed by putting null.
    final Vector names = new Vector();
    names.addElement(gdbName);
    for (int i = 0; instances != null && i < instances.length; i++)
      names.addElement(instances[i]);
    for (int i = 0; aliases != null && i < aliases.length; i++)
      names.addElement(aliases[i]);
    // A shared home needs one pass, because onNode works on the same local files for every node.
    for (int n = 0; n < (m_bShared ? 1 : m_nodes.length); n++)
    {
      onNode(m_nodes[n], true, new NodeWork()
      {
        public Object run(NetworkUtils files) throws NetAPIException
        {
          for (int i = 0; i < names.size(); i++)
            files.putEntry(TNSNAMES_FILE, (String) names.elementAt(i), null);
          return null;
        }
      });
    }
  }

  /**
   * Removes the net service names of the services (NAME.DOMAIN) on every node.
   */
  public boolean deleteHAServices(String[] services, String domain) throws NetAPIException
  {
    String[] names = new String[services.length];
    for (int i = 0; i < services.length; i++)
      names[i] = (domain == null || domain.length() == 0 || services[i].indexOf('.') >= 0) ? services[i]
        : services[i] + "." + domain;
    // The first qualified name also stands as the global name, and all of them are removed from
    // every node.
    deleteNetServiceEntries(names[0], null, names);
    return true;
  }

  /**
   * Same, the database known by its unique name too (null when it is the global name).
   */
  public void deleteNetServiceEntries(String gdbName, String gdbUniqueName, String[] instances, String[] aliases)
    throws NetAPIException
  {
    Vector all = new Vector();
    // The unique name is added only when given and is removed together with the aliases.
    if (gdbUniqueName != null)
      all.addElement(gdbUniqueName);
    for (int i = 0; aliases != null && i < aliases.length; i++)
      all.addElement(aliases[i]);
    String[] names = new String[all.size()];
    all.copyInto(names);
    deleteNetServiceEntries(gdbName, instances, names);
  }

  // --- net service names of a cluster database

  /**
   * The (ADDRESS = ...) parts of the listeners named, as the listener.ora of each node has them.
   */
  private String allAddresses(final String[] listeners) throws NetAPIException
  {
    // Gathers the ADDRESS sections of the named listeners from each node's listener file into one
    // string, skipping any section already in the buffer.
    final StringBuffer sb = new StringBuffer();
    for (int n = 0; n < (m_bShared ? 1 : m_nodes.length); n++)
    {
      onNode(m_nodes[n], false, new NodeWork()
      {
        public Object run(NetworkUtils files)
        {
          LinkedHashMap lsnr = readEntries(files.getFilename(LISTENER_FILE));
          for (int i = 0; listeners != null && i < listeners.length; i++)
          {
            // A listener missing from a node's file becomes the text "null", which holds no
            // ADDRESS section, so it adds nothing.
            String[] a = getSections(String.valueOf(lsnr.get(listeners[i])), "ADDRESS");
            for (int j = 0; j < a.length; j++)
              if (sb.indexOf(a[j]) < 0)
                sb.append(a[j]);
          }
          return null;
        }
      });
    }
    // With no address at all, an exception is thrown instead of writing entries with an empty
    // ADDRESS_LIST.
    if (sb.length() == 0)
      throw new NetAPIException("The listeners have no address on the nodes");
    return sb.toString();
  }

  /**
   * names and values are parallel arrays: values[i] is written as the tnsnames entry names[i] on
   * each node, or only on the first node when shared.
   */
  private void writeOnNodes(final String[] names, final String[] values) throws NetAPIException
  {
    for (int n = 0; n < (m_bShared ? 1 : m_nodes.length); n++)
    {
      onNode(m_nodes[n], true, new NodeWork()
      {
        public Object run(NetworkUtils files) throws NetAPIException
        {
          for (int i = 0; i < names.length; i++)
            files.putEntry(TNSNAMES_FILE, names[i], values[i]);
          return null;
        }
      });
    }
  }

  private static String connectData(String service, String instance, boolean bDedicated, String failover)
  {
    // Example: connectData("db.dom", "db1", true, null) gives "(CONNECT_DATA = (SERVER =
    // DEDICATED)(SERVICE_NAME = db.dom)(INSTANCE_NAME = db1))".
    StringBuffer sb = new StringBuffer("(CONNECT_DATA = ");
    if (bDedicated)
      sb.append("(SERVER = DEDICATED)");
    sb.append("(SERVICE_NAME = ").append(service).append(")");
    if (instance != null)
      sb.append("(INSTANCE_NAME = ").append(instance).append(")");
    if (failover != null)
      sb.append(failover);
    return sb.append(")").toString();
  }

  /**
   * Writes on every node the net service names of the cluster database: the database (load
   * balanced over the listeners), each instance, and each alias (the listeners' addresses, for
   * local_listener and remote_listener).
   *
   * @param listeners the listeners of the nodes
   * @param bDedicated whether connections use dedicated servers (no shared server configured)
   */
  public void createNetServiceEntries(String gdbName, String[] sids, String[] listeners, String[] aliases,
                                      boolean bDedicated) throws NetAPIException
  {
    // The addresses are gathered before anything is written, so a failure here leaves every node
    // unchanged.
    String addrs = allAddresses(listeners);
    Vector names = new Vector();
    Vector values = new Vector();
    names.addElement(gdbName);
    // The database entry load balances over all addresses. Each instance entry uses the same
    // addresses but pins INSTANCE_NAME under the database's service name. Alias entries hold only
    // the ADDRESS_LIST.
    values.addElement("(DESCRIPTION = (ADDRESS_LIST = " + addrs + ")(LOAD_BALANCE = yes)"
                      + connectData(gdbName, null, bDedicated, null) + ")");
    for (int i = 0; sids != null && i < sids.length; i++)
    {
      names.addElement(sids[i]);
      values.addElement("(DESCRIPTION = (ADDRESS_LIST = " + addrs + ")"
                        + connectData(gdbName, sids[i], bDedicated, null) + ")");
    }
    for (int i = 0; aliases != null && i < aliases.length; i++)
    {
      names.addElement(aliases[i]);
      values.addElement("(ADDRESS_LIST = " + addrs + ")");
    }
    String[] n = new String[names.size()];
    String[] v = new String[values.size()];
    names.copyInto(n);
    values.copyInto(v);
    writeOnNodes(n, v);
  }

  /**
   * Writes on every node the net service name of each service (NAME.DOMAIN, the domain of the
   * global database name), load balanced over the listeners, with the failover of its TAF policy.
   *
   * @return true when they were written
   */
  public boolean createHAServices(HAService[] services, String gdbName, boolean bDedicated) throws NetAPIException
  {
    // Null or no services write nothing and count as success.
    if (services == null || services.length == 0)
      return true;
    // A null node makes onNode use this machine's files, so the listener names come from this
    // machine and their addresses from every node.
    String[] listeners = getListeners((String) null);
    String addrs = allAddresses(listeners);
    int dot = (gdbName != null) ? gdbName.indexOf('.') : -1;
    // The domain is everything after the first dot of the global name: "db.dom.com" gives
    // "dom.com". A name without a dot gives no domain, and service names then stay as they are.
    String domain = (dot >= 0) ? gdbName.substring(dot + 1) : null;
    String[] names = new String[services.length];
    String[] values = new String[services.length];
    for (int i = 0; i < services.length; i++)
    {
      String name = services[i].getName();
      String full = (domain == null || name.indexOf('.') >= 0) ? name : name + "." + domain;
      String failover = null;
      // Services with no TAF policy get no FAILOVER_MODE. Others fail over with TYPE SELECT, their
      // TAF method name, and fixed RETRIES 180 and DELAY 5.
      if (services[i].getTAF() != HAService.TAF_NONE)
        failover = "(FAILOVER_MODE = (TYPE = SELECT)(METHOD = " + services[i].getTAFString()
                   + ")(RETRIES = 180)(DELAY = 5))";
      names[i] = full;
      values[i] = "(DESCRIPTION = (ADDRESS_LIST = " + addrs + ")(LOAD_BALANCE = yes)"
                  + connectData(full, null, bDedicated, failover) + ")";
    }
    writeOnNodes(names, values);
    return true;
  }
}
