/*
 * Keeps the node and instance layout of a cluster database in settable fields, and fills some of
 * them lazily from the cluster (ClusterUtils) on first read. The remote node list is derived: only
 * setNodeNames and setLocalNodeName recompute it, so it goes stale if the local node name changes
 * any other way. setConfiguredAttributes fills the instances, then the nodes, then the local
 * instance, which is looked up by the local node name resolved while the nodes are set. Cluster
 * and configuration errors are traced and swallowed, so fields stay empty or null instead of
 * failing.
 */
package oracle.sysman.assistants.util.attributes;

import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;

/**
 * The attributes of a cluster database: its nodes and instances, the local one, the instance an
 * operation adds or deletes (the modified one), the SID prefix, and the cluster configuration
 * (ClusterDatabaseUtils) the values come from.
 */
public class CommonOPSAttributes
{
  private String m_oracleHome;
  private String[] m_nodeNames = new String[0];
  /**
   * Null means not set, and getAvailableNodeNames then asks the cluster instead.
   */
  private String[] m_availableNodeNames;
  private String[] m_instanceNames = new String[0];
  private String[] m_remoteNodeNames = new String[0];
  private String m_localNodeName;
  private String m_localInstanceName;
  private String m_localInstanceNumber;
  private String m_modifiedNodeName;
  private String m_modifiedInstanceName;
  private String m_modifiedInstanceNumber;
  private String m_sidPrefix;
  private String m_oradataDest;
  private boolean m_bShared = false;
  private boolean m_bNodeListChanged = false;
  private boolean m_bOPSDatabase = false;
  private ClusterDatabaseUtils m_clustdbUtils;

  public void setOracleHome(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  public String[] getNodeNames()
  {
    return m_nodeNames;
  }

  public void setNodeNames(String[] nodes)
  {
    m_nodeNames = (nodes != null) ? nodes : new String[0];
    // The remote list is recomputed so it matches the new nodes; this may query the cluster for
    // the local node name.
    setRemoteNodeNames();
  }

  /**
   * The nodes that may take a new instance; all the nodes of the cluster until set.
   */
  public String[] getAvailableNodeNames()
  {
    // The result is not cached: while unset, each call queries the cluster again, and a
    // ClusterException yields an empty array.
    if (m_availableNodeNames == null)
    {
      try
      {
        return ClusterUtils.getInstance().getNodes();
      }
      catch (ClusterException e)
      {
        Trace.out(e);
        return new String[0];
      }
    }
    return m_availableNodeNames;
  }

  public void setAvailableNodeNames(String[] nodes)
  {
    m_availableNodeNames = nodes;
  }

  public String[] getInstanceNames()
  {
    return m_instanceNames;
  }

  public void setInstanceNames(String[] instances)
  {
    m_instanceNames = (instances != null) ? instances : new String[0];
  }

  /**
   * The instances other than the local one.
   */
  public String[] getRemoteInstanceNames()
  {
    Vector remote = new Vector();
    // This comparison is case-sensitive, unlike the one for node names. With no local instance
    // set, equals(null) is false and every instance counts as remote; for example, instances {db1,
    // db2} with local db1 give {db2}.
    for (int i = 0; i < m_instanceNames.length; i++)
      if (!m_instanceNames[i].equals(m_localInstanceName))
        remote.addElement(m_instanceNames[i]);
    String[] out = new String[remote.size()];
    remote.copyInto(out);
    return out;
  }

  public String[] getRemoteNodeNames()
  {
    return m_remoteNodeNames;
  }

  /**
   * The remote nodes are the nodes other than the local one.
   */
  public void setRemoteNodeNames()
  {
    Vector remote = new Vector();
    // The comparison ignores case: nodes {node1, NODE2} with local node2 give {node1}. If the
    // local name can't be resolved, every node is remote.
    for (int i = 0; i < m_nodeNames.length; i++)
      if (!m_nodeNames[i].equalsIgnoreCase(getLocalNodeName()))
        remote.addElement(m_nodeNames[i]);
    m_remoteNodeNames = new String[remote.size()];
    remote.copyInto(m_remoteNodeNames);
  }

  /**
   * The nodes whose virtual IP address the user is asked for: the nodes of the database.
   */
  public String[] getNodesForVipInput()
  {
    return m_nodeNames;
  }

  public String getLocalNodeName()
  {
    // The name is cached only on success; after a ClusterException it stays null and the next call
    // tries again.
    if (m_localNodeName == null)
    {
      try
      {
        m_localNodeName = ClusterUtils.getInstance().getLocalNode();
      }
      catch (ClusterException e)
      {
        Trace.out(e);
      }
    }
    return m_localNodeName;
  }

  public void setLocalNodeName(String node)
  {
    m_localNodeName = node;
    setRemoteNodeNames();
  }

  public String getLocalInstanceName()
  {
    return m_localInstanceName;
  }

  public void setLocalInstanceName(String instance)
  {
    m_localInstanceName = instance;
  }

  public String getLocalInstanceNumber()
  {
    return m_localInstanceNumber;
  }

  public void setLocalInstanceNumber(String number)
  {
    m_localInstanceNumber = number;
  }

  public String getModifiedNodeName()
  {
    return m_modifiedNodeName;
  }

  public void setModifiedNodeName(String node)
  {
    m_modifiedNodeName = node;
  }

  public String getModifiedInstanceName()
  {
    return m_modifiedInstanceName;
  }

  public void setModifiedInstanceName(String instance)
  {
    m_modifiedInstanceName = instance;
  }

  public String getModifiedInstanceNumber()
  {
    return m_modifiedInstanceNumber;
  }

  public void setModifiedInstanceNumber(String number)
  {
    m_modifiedInstanceNumber = number;
  }

  public String getSidPrefix()
  {
    return m_sidPrefix;
  }

  public void setSidPrefix(String prefix)
  {
    m_sidPrefix = prefix;
  }

  public String getOradataDest()
  {
    return m_oradataDest;
  }

  public void setOradataDest(String dest)
  {
    m_oradataDest = dest;
  }

  public void setShared(boolean b)
  {
    m_bShared = b;
  }

  /**
   * Whether the nodes share the Oracle home.
   */
  public boolean isSharedOracleHome()
  {
    // Once true, the answer stays true until setShared(false). A false result is checked again on
    // each call, and a single node or an unset home is never checked.
    if (!m_bShared && m_oracleHome != null && m_nodeNames.length > 1)
      m_bShared = ClusterUtils.getInstance().isShared(m_oracleHome, m_nodeNames);
    return m_bShared;
  }

  public boolean isNodeListChanged()
  {
    return m_bNodeListChanged;
  }

  public void setNodeListChanged(boolean b)
  {
    m_bNodeListChanged = b;
  }

  public void setOPSDatabase(boolean b)
  {
    m_bOPSDatabase = b;
  }

  public boolean isOPSDatabase()
  {
    return m_bOPSDatabase;
  }

  public ClusterDatabaseUtils getClustdbUtils()
  {
    return m_clustdbUtils;
  }

  public void setClustdbUtils(ClusterDatabaseUtils cdbUtils)
  {
    m_clustdbUtils = cdbUtils;
  }

  /**
   * Takes the nodes and instances of the database from its cluster configuration, and the local
   * instance from the local node.
   */
  public void setConfiguredAttributes(ClusterDatabaseUtils cdbUtils)
  {
    m_clustdbUtils = cdbUtils;
    // A null configuration only clears the stored utilities; the node and instance fields keep
    // their old values.
    if (cdbUtils == null)
      return;
    try
    {
      setInstanceNames(cdbUtils.getInstances());
      setNodeNames(cdbUtils.getNodes());
      // This runs after setNodeNames, so the local instance comes from the same node name that the
      // remote node list excluded.
      String local = getLocalNodeName();
      if (local != null)
        m_localInstanceName = cdbUtils.getInstance(local);
    }
    catch (ConfigurationException e)
    {
      // Fields set before the failing call stay set.
      Trace.out(e);
    }
  }

  /**
   * Reads the cluster configuration of the database of that name.
   */
  public void setConfiguredAttributes(String dbName)
  {
    setConfiguredAttributes(dbName, ClusterUtils.getInstance());
  }

  public void setConfiguredAttributes(String dbName, ClusterUtils clusterUtils)
  {
    ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(dbName, clusterUtils);
    try
    {
      cdbUtils.load();
    }
    catch (ConfigurationException e)
    {
      // A failed load is only traced; the unloaded configuration is still handed on below.
      Trace.out("No cluster configuration of " + dbName + ": " + e.getMessage());
    }
    setConfiguredAttributes(cdbUtils);
  }
}
