package oracle.sysman.assistants.util.asm;

import java.util.Vector;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * The automatic storage management instances of the nodes of a cluster: one per node
 * (+ASM1, +ASM2 ...), kept in the cluster registry (oracle.ops.mgmt.asm.ASM). The instance of
 * the local node is worked as ASMInstance works it; the others through the registry.
 */
public class ASMInstanceRAC extends ASMInstance
{
  /**
   * This one Version object is passed to every registry call.
   */
  private Version m_version = new Version();
  private String m_currentNode;
  private String m_errMsg;
  private boolean[] m_preExist;

  protected ASMInstanceRAC(StepContext context)
  {
    super(context);
    CommonOPSAttributes ops = context.getCommonAttributes().getOPSAttributes();
    m_currentNode = ops.getLocalNodeName();
    try
    {
      // The local node's first registered instance replaces the SID chosen by ASMInstance. On
      // failure, the values chosen there stay.
      String[] local = ASM.getInstances(m_currentNode, m_version);
      if (local.length > 0)
      {
        m_sid = local[0];
        String home = ASM.getOracleHome(m_currentNode, m_sid, m_version);
        if (home != null)
          m_oracleHome = m_sourceOracleHome = home;
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /**
   * Whether the local node has an instance of its own (not only remote nodes).
   */
  public boolean isLocalASMInstanceRAC()
  {
    try
    {
      return ASM.getInstances(m_currentNode, m_version).length > 0;
    }
    catch (ASMConfigurationException e)
    {
      return false;
    }
  }

  /**
   * Reads asm_diskgroups from the running instance into the parameters.
   */
  public void loadASM_DISKGROUPSInitParameter()
  {
    try
    {
      String[] rows = getSQLEngine().executeQuery("select value from v$parameter where name = 'asm_diskgroups'");
      // An empty value leaves the parameter unchanged.
      if (rows.length > 0 && rows[0].trim().length() > 0)
        m_parameters.getDBParameter("asm_diskgroups").setValue(ASMParameters.parseParameter(rows[0].trim()), true);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /**
   * The node worked on last (where a check failed).
   */
  public String getCurrentNode()
  {
    return m_currentNode;
  }

  /**
   * The message of the check that failed last.
   */
  public String getErrMsg()
  {
    return m_errMsg;
  }

  /**
   * The nodes that have an instance.
   */
  public String[] getNodes()
  {
    try
    {
      return ASM.getNodes(m_version);
    }
    catch (ASMConfigurationException e)
    {
      Trace.out(e);
      return new String[0];
    }
  }

  public String getNodesWithASM()
  {
    // For example, "node1, node2".
    return String.join(", ", getNodes());
  }

  /**
   * The instances, in the order of the nodes of the database.
   */
  public String[] getInstanceNames()
  {
    // Nodes without an instance are skipped, so an index here need not match the node's index.
    String[] nodes = m_context.getCommonAttributes().getOPSAttributes().getNodeNames();
    Vector v = new Vector();
    for (int i = 0; i < nodes.length; i++)
    {
      try
      {
        String[] insts = ASM.getInstances(nodes[i], m_version);
        if (insts.length > 0)
          v.addElement(insts[0]);
      }
      catch (ASMConfigurationException e)
      {
        Trace.out(e);
      }
    }
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  /**
   * The name of the instance a node added to the cluster gets (+ASM and the next number).
   */
  public String getModifiedInstanceName()
  {
    String[] nodes = getNodes();
    java.util.HashSet used = new java.util.HashSet();
    for (int i = 0; i < nodes.length; i++)
    {
      try
      {
        String[] insts = ASM.getInstances(nodes[i], m_version);
        for (int j = 0; j < insts.length; j++)
          used.add(insts[j]);
      }
      catch (ASMConfigurationException e)
      {
        Trace.out(e);
      }
    }
    // Takes the lowest unused number. For example, with +ASM1 and +ASM3 in use, the answer is
    // +ASM2.
    int n = 1;
    while (used.contains(DEFAULT_SID + n))
      n++;
    return DEFAULT_SID + n;
  }

  public String getSPFile()
  {
    return m_parameters.getSPFile();
  }

  /**
   * Whether each node of the database had an instance before this session ({local, ...}).
   */
  public boolean[] getInstancePreExistStatus()
  {
    // Worked out once and cached. Later calls return the state at the first call, even after
    // extendASM.
    if (m_preExist == null)
    {
      String[] nodes = m_context.getCommonAttributes().getOPSAttributes().getNodeNames();
      m_preExist = new boolean[nodes.length];
      for (int i = 0; i < nodes.length; i++)
      {
        try
        {
          m_preExist[i] = ASM.getInstances(nodes[i], m_version).length > 0;
        }
        catch (ASMConfigurationException e)
        {
          m_preExist[i] = false;
        }
      }
    }
    return m_preExist;
  }

  /**
   * The instance is checked on each node of the database; the first node it fails on is the
   * current node and its message the error message.
   */
  public int validateASM()
  {
    // The local checks run first; the nodes are checked only when the local instance runs. The
    // node results are 256 (no instance), 512 (not running) and 16 (the node couldn't be checked).
    int result = super.validateASM();
    if (result != ASM_RUNNING)
      return result;
    String[] nodes = m_context.getCommonAttributes().getOPSAttributes().getNodeNames();
    for (int i = 0; i < nodes.length; i++)
    {
      try
      {
        String[] insts = ASM.getInstances(nodes[i], m_version);
        if (insts.length == 0)
        {
          m_currentNode = nodes[i];
          m_errMsg = "No automatic storage management instance on node " + nodes[i];
          return 256;
        }
        // Only the first instance of each node is checked, using this object's Oracle home.
        if (!new oracle.ops.mgmt.asm.ASMInstance(insts[0], nodes[i], m_oracleHome, m_version).isRunning())
        {
          m_currentNode = nodes[i];
          m_errMsg = "The automatic storage management instance " + insts[0] + " does not run on node " + nodes[i];
          return 512;
        }
      }
      catch (Exception e)
      {
        m_currentNode = nodes[i];
        m_errMsg = e.getMessage();
        return 16;
      }
    }
    return result;
  }

  /** validateASMHome: every instance runs from this Oracle home. */
  public static final int ASM_HOME_OK = 0;
  /** validateASMHome: an instance runs from another home, or its home can't be read (getErrMsg). */
  public static final int ASM_HOME_ERROR = 512;

  /**
   * Whether every instance runs from the same Oracle home: ASM_HOME_OK, else ASM_HOME_ERROR (and
   * getErrMsg tells why).
   */
  public int validateASMHome()
  {
    String[] nodes = getNodes();
    for (int i = 0; i < nodes.length; i++)
    {
      try
      {
        String[] insts = ASM.getInstances(nodes[i], m_version);
        for (int j = 0; j < insts.length; j++)
          if (!m_oracleHome.equals(home(nodes[i], insts[j])))
          {
            m_currentNode = nodes[i];
            m_errMsg = insts[j] + " on " + nodes[i] + " runs from another Oracle home";
            return ASM_HOME_ERROR;
          }
      }
      catch (ASMConfigurationException e)
      {
        // A registry failure sets the message but not the current node.
        m_errMsg = e.getMessage();
        return ASM_HOME_ERROR;
      }
    }
    return ASM_HOME_OK;
  }

  private String home(String node, String instance)
  {
    try
    {
      return ASM.getOracleHome(node, instance, m_version);
    }
    catch (Exception e)
    {
      Trace.out(e);
      return null;
    }
  }

  /**
   * Records the new home of each instance.
   *
   * @return false when the cluster configuration couldn't be changed (getErrMsg tells why)
   */
  public boolean migrateASMHome(String oracleHome)
  {
    try
    {
      String[] nodes = getNodes();
      for (int i = 0; i < nodes.length; i++)
      {
        String[] insts = ASM.getInstances(nodes[i], m_version);
        // Instances changed before a failure keep the new home. The current home changes only when
        // all of them succeed.
        for (int j = 0; j < insts.length; j++)
          ASM.setOracleHome(insts[j], oracleHome, m_version);
      }
      setCurrentOracleHome(oracleHome);
      return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      m_errMsg = e.getMessage();
      return false;
    }
  }

  /**
   * Adds instances on the nodes of the database that have none.
   */
  public void extendASM() throws ASMConfigurationException, ASMInstanceException
  {
    String[] nodes = m_context.getCommonAttributes().getOPSAttributes().getNodeNames();
    boolean[] pre = getInstancePreExistStatus();
    for (int i = 0; i < nodes.length; i++)
    {
      if (!pre[i])
      {
        // The name is worked out again from the registry for each node.
        String inst = getModifiedInstanceName();
        // The new instance is registered as name@node with this home.
        ASM.setOracleHome(inst + "@" + nodes[i], m_oracleHome, m_version);
      }
    }
  }

  public void mountDiskGroupRemoteNodes(String diskGroup)
  {
    // Only traces the message; nothing is mounted here.
    Trace.out("Disk group " + diskGroup + " is mounted by the instances of the other nodes at their start"
              + " (asm_diskgroups)");
  }

  public void stopASM() throws ASMInstanceException
  {
    String[] nodes = getNodes();
    for (int i = 0; i < nodes.length; i++)
      ASM.stop(nodes[i]);
  }

  public void startASM() throws ASMInstanceException
  {
    try
    {
      // Starts only the local instance, with no options. Any failure becomes an
      // ASMInstanceException.
      startup(null);
    }
    catch (Exception e)
    {
      throw new ASMInstanceException(e.getMessage());
    }
  }

  /**
   * Adds the net service names of the instances' listeners in the new home.
   */
  /**
   * Writes on each node the net service name of its listeners for the instance (local_listener).
   *
   * @return false when they couldn't be written (getErrMsg tells why)
   */
  public boolean createTNSEntries()
  {
    try
    {
      String[] nodes = getNodes();
      NetworkUtilsOPS net = new NetworkUtilsOPS(nodes, m_oracleHome, false);
      for (int i = 0; i < nodes.length; i++)
        net.addLocalListenerEntry(net.getListeners(nodes[i]), "LISTENER_" + DEFAULT_SID.substring(1) + (i + 1), nodes[i], true);
      return true;
    }
    catch (NetAPIException e)
    {
      Trace.out(e);
      m_errMsg = e.getMessage();
      return false;
    }
  }
}
