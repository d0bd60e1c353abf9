/*
 * Extends Oradim to run the same oradim arguments on one chosen node of a cluster through
 * ClusterCmd, using the oradim path of m_oradimHome on that node. runOnNode reports failure by
 * false after tracing a ClusterException, and runOnNodeOrFail turns that false into
 * InstanceAccessException. Init files are written locally and, unless the home is shared, copied
 * to the node through a temporary file. The get...Command methods only build argument arrays for
 * restore scripts and run nothing.
 */
package oracle.sysman.assistants.util;

import java.io.IOException;

import java.io.File;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;

/**
 * The instance services of the nodes of a cluster of Windows machines: oradim runs on each node
 * (through the cluster commands), or its command is written into a restore script.
 */
public class OradimOPS extends Oradim implements InstanceEntryManipulatorOPS
{
  /**
   * True when all nodes see one Oracle home, so a file written locally already exists for every
   * node.
   */
  private boolean m_bShared;
  /**
   * One ClusterCmd per object, used for every remote run, file check and copy.
   */
  private ClusterCmd m_clusterCmd = new ClusterCmd();

  public OradimOPS(String oracleHome, boolean bShared)
  {
    super(oracleHome);
    m_bShared = bShared;
  }

  private boolean runOnNode(String node, String[] args)
  {
    try
    {
      return m_clusterCmd.runCmd(oradim(), args, null, new String[] {node});
    }
    catch (ClusterException e)
    {
      Trace.out(e);
      return false;
    }
  }

  private void runOnNodeOrFail(String node, String[] args) throws InstanceAccessException
  {
    if (!runOnNode(node, args))
      throw new InstanceAccessException("oradim " + String.join(" ", args) + " failed on node " + node);
  }

  public void addEntry(String dbName, String sid, String node) throws InstanceAccessException
  {
    // The service made this way refers to init<SID>.ora instead of an SP file.
    addEntry(dbName, sid, node, false);
  }

  public void addEntry(String dbName, String sid, String node, boolean bUseSPFile) throws InstanceAccessException
  {
    runOnNodeOrFail(node, newArgs(sid, sid.startsWith("+"), bUseSPFile, true, bUseSPFile ? null : getIFileName(sid)));
  }

  public void removeEntry(String dbName, String sid, String node) throws InstanceAccessException
  {
    runOnNodeOrFail(node, new String[] {"-DELETE", sid.startsWith("+") ? "-ASMSID" : "-SID", sid});
  }

  public void renameEntry(String dbName, String oldSid, String newSid, String node) throws InstanceAccessException
  {
    // A failed delete of the old service does not stop the rename; only creating the new one must
    // succeed. The new service always uses an SP file and starts automatically.
    runOnNode(node, new String[] {"-DELETE", "-SID", oldSid});
    runOnNodeOrFail(node, newArgs(newSid, false, true, true, null));
  }

  public void renameASMEntry(String asmName, String oldSid, String newSid, String node) throws InstanceAccessException
  {
    runOnNode(node, new String[] {"-DELETE", "-ASMSID", oldSid});
    runOnNodeOrFail(node, newArgs(newSid, true, true, true, null));
  }

  public boolean stopSidService(String sid, String node)
  {
    // The shutdown type covers both the instance and its service.
    return runOnNode(node, new String[] {"-SHUTDOWN", "-SID", sid, "-SHUTTYPE", "srvc,inst", "-SHUTMODE", "i"});
  }

  /**
   * Stops the service with the oradim of the Oracle home.
   */
  public boolean stopSidService(String sid, String node, String oracleHome)
  {
    // m_oradimHome is swapped for this one call and restored in finally, so later calls use the
    // previous oradim again, even after an exception.
    String home = m_oradimHome;
    m_oradimHome = oracleHome;
    try
    {
      return stopSidService(sid, node);
    }
    finally
    {
      m_oradimHome = home;
    }
  }

  /**
   * Starts the instance's service on the node with the oradim of the Oracle home (an instance of
   * an older release, whose service belongs to its old home).
   */
  public boolean startSidService(String sid, String node, String oracleHome)
  {
    String home = m_oradimHome;
    m_oradimHome = oracleHome;
    try
    {
      // Only srvc is passed as start type, unlike the srvc,inst of the shutdown.
      return runOnNode(node, new String[] {"-STARTUP", "-SID", sid, "-STARTTYPE", "srvc"});
    }
    finally
    {
      m_oradimHome = home;
    }
  }

  public void deleteSidFromRegistry(String node, String sid) throws InstanceAccessException
  {
    // The key is looked up for this home on the given node.
    String key = ((OsUtilsWindowsOPS) OsUtilsBaseOPS.getOsUtilsOPS()).getOracleHomeKey(node, m_oracleHome);
    if (key != null)
      ((OsUtilsWindows) OsUtilsBase.getOsUtils()).deleteRegistryEntry(key, "ORACLE_SID");
  }

  public boolean checkWritePermission(String node)
  {
    try
    {
      // Only the presence of oradim on the node is checked; a ClusterException counts as not
      // usable.
      return m_clusterCmd.fileExists(node, oradim());
    }
    catch (ClusterException e)
    {
      Trace.out(e);
      return false;
    }
  }

  public void createIFile(String pfile, String sid) throws IOException
  {
    try
    {
      OratabOPS.writeIFile(getIFileName(sid), pfile);
    }
    catch (InstanceAccessException e)
    {
      throw new IOException(e.getMessage());
    }
  }

  public void createIFile(String pfile, String sid, String node) throws IOException
  {
    // A shared home needs only the single local write.
    if (m_bShared)
    {
      createIFile(pfile, sid);
      return;
    }
    try
    {
      // The text goes to a local temporary file, which is copied to the node's init<SID>.ora and
      // deleted whether or not the copy succeeds.
      File tmp = File.createTempFile("init", ".ora");
      try
      {
        OratabOPS.writeIFile(tmp.getPath(), pfile);
        m_clusterCmd.copyFileToNode(tmp.getPath(), node, getIFileName(sid));
      }
      finally
      {
        tmp.delete();
      }
    }
    catch (IOException e)
    {
      // IOExceptions pass unchanged; any other exception is wrapped with its message.
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage());
    }
  }

  // --- commands for restore scripts

  public String[] getStopServiceCommand(String sid, String node, boolean bASM)
  {
    return command(new String[] {"-SHUTDOWN", bASM ? "-ASMSID" : "-SID", sid, "-SHUTTYPE", "srvc,inst"});
  }

  public String[] getStartServiceCommand(String sid, String node, boolean bASM, String oracleHome)
  {
    // Unlike the other commands, the oradim path comes from the oracleHome argument rather than
    // from m_oradimHome.
    return new String[] {oracleHome + File.separator + "bin" + File.separator + "oradim.exe", "-STARTUP",
                         bASM ? "-ASMSID" : "-SID", sid, "-STARTTYPE", "srvc"};
  }

  public String[] getEditEntryCommand(String sid, String node)
  {
    return command(new String[] {"-EDIT", "-SID", sid, "-STARTMODE", "auto"});
  }

  public String[] getRenameEntryCommand(String oldSid, String newSid, String node, boolean bUseSPFile,
                                        String pfile, String password, boolean bASM)
  {
    // Only the creation of the new SID is returned; oldSid, node and password take no part.
    return command(newArgs(newSid, bASM, bUseSPFile, true, pfile));
  }
}
