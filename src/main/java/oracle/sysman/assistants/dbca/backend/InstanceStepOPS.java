/*
 * Creates the cluster database's instances on their nodes. In add-instance mode it handles only
 * the instance being added. executeImpl makes the folders, takes the common parameter file
 * (writing it first for a new database), then for each instance and node pair writes the password
 * file, copies it to remote nodes when the home isn't shared, writes the instance's include file
 * and registers the node entry. Progress moves by 10, 10 and then a share of 60 spread over the
 * instances. cancel undoes the same entries and password files, and both methods set m_bDone.
 */
package oracle.sysman.assistants.dbca.backend;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Makes the instances of a cluster database on their nodes (or only the instance being added,
 * when an instance is added): the folders, the common parameter file and each instance's file
 * that includes it, the password files and the entries of the nodes.
 */
public class InstanceStepOPS extends InstanceStep
{
  public InstanceStepOPS()
  {
    super(DBCAStepID.INSTANCE_CREATION_OPS);
  }

  /**
   * The context is cast to Host here and in cancel, so this step can only run with a Host context.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    CommonAttributes common = host.getCommonAttributes();
    CommonOPSAttributes ops = common.getOPSAttributes();
    // In add mode the instance and node lists each hold one element, the modified instance and
    // node, so every step below works only on the new instance.
    boolean bAdd = host.isModeSet(Host.ADD_INSTANCE_MODE);
    String[] instances = bAdd ? new String[] {ops.getModifiedInstanceName()} : ops.getInstanceNames();
    String[] nodes = bAdd ? new String[] {ops.getModifiedNodeName()} : ops.getNodeNames();
    boolean bShared = ops.isSharedOracleHome();
    // The manipulator is chosen by Oracle home and by whether the home is shared; that choice
    // decides where password files and entries are placed.
    InstanceEntryManipulatorOPS entries = InstanceEntryManagerOPS.getInstanceEntryManipulator(common.getOracleHome(), bShared);
    createFolders(host);
    progressByPercentage(10);
    String pfile;
    try
    {
      // A new database gets its common parameter file written here. An added instance reuses the
      // file of the existing database, so it is not written again.
      if (!bAdd)
        host.getInitParamAttributes().createInitFile(common);
      // Variables in the stored parameter file path are replaced to give the real path, which
      // every instance's include file below points at.
      pfile = common.replaceVariables(host.getInitParamAttributes().getInitFile());
    }
    catch (Exception e)
    {
      // Any failure while writing or resolving the file ends the step, keeping only the message.
      throw new StepExecutionException(e.getMessage());
    }
    progressByPercentage(20);
    // Instances and nodes are paired by index, and the loop stops at the shorter list; for
    // example, 3 instances and 2 nodes handle only the first two.
    for (int i = 0; i < instances.length && i < nodes.length; i++)
    {
      try
      {
        // The password file path comes from the manipulator per instance, and the SYSDBA password
        // from the common attributes is written into it.
        String pwfile = entries.getPasswordFile(instances[i]);
        createPasswordFile(common.getOracleHome(), pwfile, common.getPassword(CommonAttributes.SYSDBA_USER_NAME));
        // Without a shared home, each remote node needs its own copy at the same path. The local
        // node is skipped because the file was just written there, and node names are compared
        // ignoring case.
        if (!bShared && !nodes[i].equalsIgnoreCase(ops.getLocalNodeName()))
          OsUtilsBaseOPS.getOsUtilsOPS().copyFileToNode(nodes[i], pwfile, pwfile);
        // The instance's own include file points at the common parameter file; the entry records
        // whether the instance starts from a server parameter file.
        entries.createIFile(pfile, instances[i], nodes[i]);
        entries.addEntry(common.getDBUniqueName(), instances[i], nodes[i], host.getInitParamAttributes().useSPFile());
        // an added instance joins the cluster configuration (a new database's instances join it later)
        if (bAdd)
          ops.getClustdbUtils().addInstance(instances[i], nodes[i]);
      }
      catch (ConfigurationException e)
      {
        // Each failure type is turned into a step failure with only the message, which stops at
        // the first failing instance and leaves earlier ones in place.
        throw new StepExecutionException(e.getMessage());
      }
      catch (DatabaseException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
      catch (java.io.IOException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
      catch (InstanceAccessException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
      // Integer division gives each instance an equal share of 60 points; for example, 3 instances
      // add 20 each, while 7 add 8 each and total 56.
      progressByPercentage(60 / Math.max(1, instances.length));
    }
    m_bDone = true;
  }

  /**
   * Cancels the step for the same instances and nodes that executeImpl would pick, reading the
   * mode from the context cast to Host.
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
    CommonAttributes common = context.getCommonAttributes();
    CommonOPSAttributes ops = common.getOPSAttributes();
    InstanceEntryManipulatorOPS entries =
      InstanceEntryManagerOPS.getInstanceEntryManipulator(common.getOracleHome(), ops.isSharedOracleHome());
    boolean bAdd = ((Host) context).isModeSet(Host.ADD_INSTANCE_MODE);
    String[] instances = bAdd ? new String[] {ops.getModifiedInstanceName()} : ops.getInstanceNames();
    String[] nodes = bAdd ? new String[] {ops.getModifiedNodeName()} : ops.getNodeNames();
    // The pairs are walked the same way as in executeImpl, so cancel touches exactly the instances
    // that step would have made.
    for (int i = 0; i < instances.length && i < nodes.length; i++)
    {
      try
      {
        // A failed entry removal is only traced, so the remaining instances are still cleaned up.
        entries.removeEntry(common.getDBUniqueName(), instances[i], nodes[i]);
      }
      catch (InstanceAccessException e)
      {
        Trace.out(e);
      }
      // The password file is deleted whether or not its entry was removed; copies sent to remote
      // nodes are not deleted here.
      OsUtilsBase.getOsUtils().deleteFile(entries.getPasswordFile(instances[i]));
    }
    m_bDone = false;
  }

  public String getStepLogFileName()
  {
    return "CreateInstanceOPS.log";
  }
}
