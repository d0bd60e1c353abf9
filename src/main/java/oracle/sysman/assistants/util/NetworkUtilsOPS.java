package oracle.sysman.assistants.util;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.ops.mgmt.trace.Trace;

/**
 * The network configuration of the nodes of a cluster database (see NetworkUtils): each node's
 * files are those of this machine when the nodes share the Oracle home or this machine answers
 * for the node, else they are fetched from the node, changed and put back.
 */
public class NetworkUtilsOPS extends NetworkUtils
{
  private String[] m_nodes;
  private boolean m_bShared;
  private boolean m_bRemoteListener = false;
  private ClusterDatabaseUtils m_cdbUtils;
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
    return "LISTENERS_" + dbName.toUpperCase();
  }

  // --- the files of a node

  private interface NodeWork
  {
    Object run(NetworkUtils files) throws NetAPIException;
  }

  private Object onNode(String node, boolean bWrite, NodeWork work) throws NetAPIException
  {
    if (node == null || m_bShared || ClusterConfig.isServedLocally(node))
      return work.run(this);
    File dir = null;
    try
    {
      dir = java.nio.file.Files.createTempDirectory("netcfg").toFile();
      NetworkUtils files = new NetworkUtils(m_oracleHome);
      for (int f = SQLNET_FILE; f <= LISTENER_FILE; f++)
      {
        String local = new File(dir, new File(getFilename(f)).getName()).getPath();
        files.setFilename(f, local);
        if (m_clusterCmd.fileExists(node, getFilename(f)))
          m_clusterCmd.copyFileFromNode(node, getFilename(f), local);
      }
      Object result = work.run(files);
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
        LinkedHashMap entries = readEntries(files.getFilename(LISTENER_FILE));
        for (int i = 0; i < listeners.length; i++)
        {
          if (files.getSID_DESC(listeners[i], sid) != null)
            continue;
          String desc = "(SID_DESC = (GLOBAL_DBNAME = " + gdbName + ")(ORACLE_HOME = " + oracleHome + ")(SID_NAME = " + sid + "))";
          String list = (String) entries.get("SID_LIST_" + listeners[i]);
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
        files.putEntry(TNSNAMES_FILE, getLocalListenerEntryName(sid), null);
        return null;
      }
    });
  }

  /**
   * Adds the net service name of all the listeners (remote_listener) on the node.
   */
  public void addMtsDispatcherEntry(final String[] listeners, final String entryName, String node, boolean bWrite)
    throws NetAPIException
  {
    if (!m_bRemoteListener)
      return;
    addLocalListenerEntry(listeners, entryName, node, bWrite);
  }

  /**
   * Copies the net service names of this machine to the node.
   */
  public boolean copyListenerEntries(final String[] aliases, String node, boolean bOverwrite) throws NetAPIException
  {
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
    final Vector names = new Vector();
    names.addElement(gdbName);
    for (int i = 0; instances != null && i < instances.length; i++)
      names.addElement(instances[i]);
    for (int i = 0; aliases != null && i < aliases.length; i++)
      names.addElement(aliases[i]);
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
    deleteNetServiceEntries(names[0], null, names);
    return true;
  }
}
