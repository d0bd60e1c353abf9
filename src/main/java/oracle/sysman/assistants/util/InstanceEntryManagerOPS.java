package oracle.sysman.assistants.util;

/**
 * Gives the instance entries of the nodes of a cluster on this platform: OradimOPS on Windows,
 * OratabOPS elsewhere.
 */
public class InstanceEntryManagerOPS
{
  /**
   * @param bShared whether the nodes share the Oracle home
   */
  public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(String oracleHome, boolean bShared)
  {
    if (OsUtilsBase.isWindows())
      return new OradimOPS(oracleHome, bShared);
    return new OratabOPS(oracleHome, bShared);
  }

  /**
   * For the cluster database: whether the nodes share the home is read from the cluster.
   */
  public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(ClusterDatabaseUtils cdbUtils,
                                                                        String oracleHome)
  {
    boolean bShared = false;
    try
    {
      // Fewer than two nodes always count as unshared.
      bShared = ClusterUtils.getInstance().isShared(oracleHome, cdbUtils.getNodes());
    }
    catch (oracle.ops.mgmt.database.ConfigurationException e)
    {
      // When the database's nodes can't be read, the home is treated as unshared.
      oracle.ops.mgmt.trace.Trace.out(e);
    }
    return getInstanceEntryManipulator(oracleHome, bShared);
  }
}
