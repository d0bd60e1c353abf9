package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;

public abstract class Host extends StepContext
{
  protected CommandLineArguments  m_cmdArgs;

  // verifier used to pick a running local instance
  private Verifier                m_verifier;

  // resource bundle holding the user messages
  private ResourceBundle          m_msgBundle;

  // SQL interface for managing instances in OPS mode
  private StepSQLInterface        m_sqlInterface = null;

  // bit flags of the operation modes that are set
  private int                     m_modes = 0;

  // scripts destination directory
  private String                  m_scriptsDest;

  // whether this is an OPS (cluster) database
  private boolean                 m_bOPS = false;
  
  // CloneAttributes object
  protected CloneAttributes          m_cloneAttr;
  
  /**
   * Performs any necessary cleanup before exiting.
   */
  public void cleanup()
  {
    // The done() failure is ignored so cleanup always continues. Clearing the field makes a later
    // instance setup build a fresh interface. ASMInstance cleanup runs even when no interface
    // exists.
    if (m_sqlInterface != null)
    {
      try
      {
        m_sqlInterface.done();
      }
      catch (IOException ioerr)
      {
      }
      m_sqlInterface = null;
    }
    ASMInstance.cleanup();
  }

  /**
   * Sets up any variables required for the operation.
   * 
   * @return
   *         <code>true</code> if setup occurred successfully;
   *         <code>false</code> otherwise
   */
  private boolean setUpForOperation()
  {
    Trace.out("setUpForOperation: Mode = " + m_modes);
    // If the storage is not shared, validate user equivalence across the nodes.
    
    if (isOPS() && !(m_cmdArgs.isInteractive()) && !(validateShared()))
    {
      String[] nodes; 
      // When adding a node (4096), the new node is appended to the existing list so it is checked
      // too. For example {n1,n2} becomes {n1,n2,n3}.
      if (isModeSet(4096))
      {
        String[] nodeList = m_commonAttr.getOPSAttributes().getNodeNames();
        nodes = new String[nodeList.length + 1];
        for (int i = 0; i < nodeList.length; i++)
        {
          nodes[i] = nodeList[i];
        }
        nodes[nodeList.length] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
      }
      else
      {
        nodes = m_commonAttr.getOPSAttributes().getNodeNames();
      }

      try
      {
        OsUtilsBaseOPS.getOsUtilsOPS().validateUserEquivalence(nodes);
      }
      catch (ClusterException ce)
      {
        Trace.out(ce);
        getMessageHandler().showMessage(ce.getMessage());
        // Unless the user equivalence check is to be ignored, fail
        if (!isModeSet(2048))
          return false;
      }
    }
    
    if (isModeSet(8))
    {
      try
      {

    	String jarDir = m_commonAttr.replaceVariables(m_cloneAttr.m_jarFileLocation);
    	
    	
        File dir = new File(jarDir);
        // In mode 8 every path returns inside this block, so the oradata (256) and scripts (2)
        // steps below never run in that mode. An existing jar directory returns at once, without
        // setting Windows permissions.
        if (dir.isDirectory())
          return true;
        if (!dir.mkdirs())
        {
          String[] values = new String[]
          { dir.getPath() };

          getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
          return false;
        }
        // Creation Successful, Now Setting Admin Permissions for Windows
        if (OsUtilsBase.isWindows() && (!m_bOPS || (m_bOPS && validateShared())) && (!useRawDevices()))
        {
          OsUtils osUtils = OsUtilsBase.getOsUtils();
          osUtils.setAdminPermissions(jarDir);
        }
        return true;
      }
      catch (VariableFormatException formatEx)
      {
        getMessageHandler().showMessage(formatEx.getMessage());
        return false;
      }
      catch (VariableNotFoundException notDefEx)
      {
        getMessageHandler().showMessage(notDefEx.getMessage());
        return false;
      }
      
    }	
    else if (isDBCreationMode() || (m_bOPS && isModeSet(4096)))
    {
      String[] nodeList = null;

      if (m_bOPS && isDBCreationMode())
      {
        nodeList = m_commonAttr.getOPSAttributes().getNodeNames();
      }
      else if (m_bOPS && isModeSet(4096))
      {
        String[] nodes = m_commonAttr.getOPSAttributes().getNodeNames();
        // Same append as for the equivalence check: the node being added must see the folders as
        // shared too.
        nodeList = new String[nodes.length + 1];
        for (int i = 0; i < nodes.length; i++)
        {
          nodeList[i] = nodes[i];
        }
        nodeList[nodes.length] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
      }


      try
      {
        // do the necessary setup for each destination
        String[] dirList = getFolders();
        // Starts true so that without OPS every folder is created locally. Only OPS can reach the
        // remote branch, which is why a null nodeList there is never used.
        boolean bShared = true;
        for (int i = 0; i < dirList.length; i++)
        {
          if (m_bOPS)
          {
            bShared = ClusterUtils.isShared(dirList[i], nodeList);
            Trace.out("Folder[" + i + "]=" + dirList[i] + " on shared partition=" + bShared);
          }
          if (bShared)
          {
            // create the directory if necessary
            File dir = new File(dirList[i]);
            if (!dir.isDirectory())
              if (!dir.mkdirs())
              {
                String[] values = new String[]
                { dir.getPath() };
                getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
                return false;
              }
            if (OsUtilsBase.isWindows())
              OsUtilsBase.getOsUtils().setAdminPermissions(dirList[i]);
          }
          else
          {
            try
            {
              // Creation makes the folder on every listed node; adding a node makes it only on the
              // new node.
              if (isDBCreationMode())
              {
                OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(nodeList, dirList[i]);
              }
              else if (isModeSet(4096))
              {
                OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(m_commonAttr.getOPSAttributes().getModifiedNodeName(), dirList[i]);
              }
            }
            catch (ClusterException ce)
            {
              getMessageHandler().showMessage(ce.getMessage());
              return false;
            }
          }
        }
      }
      catch (VariableFormatException formatEx)
      {
        getMessageHandler().showMessage(formatEx.getMessage());
        return false;
      }
      catch (VariableNotFoundException notDefEx)
      {
        getMessageHandler().showMessage(notDefEx.getMessage());
        return false;
      }
      // Without bit 2, creation and add-node setup stop here, so bit 256 is not acted on in those
      // modes.
      if (!isModeSet(2))
      {
        // no scripts are to be generated, so we are done
        return true;
      }
    }

    // create the oradata directory if necessary
    if (isModeSet(256))
    {
      String oradata = m_commonAttr.getDatafileFolder();
      // Unshared cluster storage gets the folder on every node through the cluster utilities. A
      // local mkdirs would reach only this node.
      if (m_bOPS && !validateShared())
      {
        try
        {
          OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(m_commonAttr.getOPSAttributes().getNodeNames(), oradata);
        }
        catch (ClusterException ce)
        {
          getMessageHandler().showMessage(ce.getMessage());
          return false;
        }
        
        if (OsUtilsBase.isWindows())
          OsUtilsBase.getOsUtils().setAdminPermissions(oradata);
      }
      else
      {
        File dir = new File(oradata);
	// Permissions are applied only when the folder is created here, not when it already exists.
	if (!dir.isDirectory())
	{
          if (!dir.mkdirs())
          {
            String[] values = new String[]
            { dir.getPath() };

            getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
            return false;
          }
          if (OsUtilsBase.isWindows())
             OsUtilsBase.getOsUtils().setAdminPermissions(oradata);
        } 
      }
    }

    // create the scripts destination if necessary
    if (isModeSet(2))
    {
      File scriptsDest = new File(getScriptsDestination());
      boolean bCreateDir = true;

      // create directories on other nodes
     if (m_bOPS && !validateShared())
     {
      try
      {
        OsUtilsBaseOPS.getOsUtilsOPS().createDirectory(m_commonAttr.getOPSAttributes().getNodeNames(), scriptsDest.getAbsolutePath());
      }
      catch (ClusterException ce)
      {
        getMessageHandler().showMessage(ce.getMessage());
        return false;
      }
     }
     else
     {
       if (!scriptsDest.isDirectory())
         bCreateDir = scriptsDest.mkdirs();
       // Stays true when the folder already exists, so only a failed mkdirs reports an error.
       if (!bCreateDir)
       {
         String[] values = new String[]
         { m_scriptsDest };
         getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("DIR_CREATE_ERROR"), values));
         return false;
       }
     }
      // We would need admin permissions in Windows
      if (OsUtilsBase.isWindows())
           OsUtilsBase.getOsUtils().setAdminPermissions(m_scriptsDest);
 
      // Now write a batch script with mkdir commands
      try
      {
        String[] dirList = getFolders();
        // On Unix, -p lets the script create missing parents and not fail on existing folders.
        String mkdirOption = (OsUtilsBase.isUnix()) ? "-p " : "";
        String mkdirCmd = "mkdir " + mkdirOption;

        for (int i = 0; i < dirList.length; i++)
        {
          dirList[i] = mkdirCmd + dirList[i];
        }

        OsUtils osUtils = OsUtilsBase.getOsUtils();
        osUtils.writeCommandIntoFile(getScriptName(), dirList);
      }
      catch (Exception e)
      {
        Trace.out(e);
        getMessageHandler().showMessage(e.getMessage());
        return false;
      }
    }

    return true;
  }

  /**
   * Prepares adding or deleting an instance: loads the database parameters and
   * determines the name and number of the instance being modified.
   * 
   * @param localInst name of the local instance
   */
  public void setUpForInstanceMgmt(String localInst)
  {
    Trace.out("setUpForInstanceMgmt:SID=" + m_commonAttr.getSID());
    Trace.out("setUpForInstanceMgmt:OH=" + m_commonAttr.getOracleHome());

    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    Trace.out("setUpForInstanceMgmt: modified ops name =" + m_commonAttr.getDBUniqueName() + " domain name =" + m_commonAttr.getDBDomain());
    boolean bEMConfigured = false;
    try
    {
      EMConfig emConfig = new EMConfig();
      // Flags are set before the query. Any failure leaves EM counted as not configured rather
      // than stopping instance setup.
      ParamsManager.setFlag("-cluster", true);
      ParamsManager.setFlag("db", true);
      bEMConfigured = emConfig.isEMConfigured(m_commonAttr.getDBUniqueName());
    }
    catch (Exception eme)
    {
      Trace.out(eme);
    }
    m_commonAttr.setOldEMConfigured(bEMConfigured);
    Trace.out("Is EM configured = " + m_commonAttr.isOldEMConfigured());

    try
    {
      // Created once and reused across calls until cleanup clears it.
      if (m_sqlInterface == null)
        m_sqlInterface = createStepSQLInterface();

      // connect
      SQLEngine engine = (SQLEngine) m_sqlInterface;
      engine.connect(getCredUser(), getCredPw(), "SYSDBA");
      Trace.out("Connected to the database ");
      try
      {
        // Echo is optional; a failure is traced and the connection is still used.
        engine.setEchoOn();
      }
      catch (Exception exp)
      {
        Trace.out("setUpForInstanceMgmt: received an exception:" + exp.getMessage());
        Trace.out(exp);
      }

      // load the current parameters
      Trace.out("setUpForInstanceMgmt: load parameters from database");
      m_initParamAttributes.loadDBParams(engine, true);

      if (isModeSet(4096))
      {
        DBParameter dbParam = m_initParamAttributes.getDBParameter(localInst, "instance_number");
        // Without the local instance number, setup stops before engine.done() and before the
        // listener update.
        if (dbParam == null)
        {
          Trace.out("Instance id for local instance " + localInst + " could not be determined, exiting....");
          String[] values = new String[]
          { localInst };
          getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"), values));
          return;
        }
        Trace.out(localInst + " ==> " + dbParam.getStringValue());
        opsAttr.setLocalInstanceNumber(dbParam.getStringValue());
        // A name already set is kept. Otherwise a name is generated for interactive or custom
        // runs, or when none was given on the command line.
        if (opsAttr.getModifiedInstanceName() == null)
        {
          // set the instance name
          if (m_cmdArgs.isInteractive() ||
              m_cmdArgs.isCustomCreate() ||
              m_cmdArgs.m_instanceName == null)
          {
            String newInstanceName = getClusterUtils().getNewInstanceName(opsAttr.getInstanceNames());
            opsAttr.setModifiedInstanceName(newInstanceName);
          }
          else
          {
            opsAttr.setModifiedInstanceName(m_cmdArgs.m_instanceName);
          }
        }
        Trace.out("newInstanceName=" + opsAttr.getModifiedInstanceName());
        // set the thread number
        String[] redoThrd = engine.executeQuery("select thread# from v$thread order by thread# asc");

        Trace.out("DB threadNum.length =" + redoThrd.length);
        String threadNum = null;
        int current = 0;
        int next = 1;
        boolean bFound = false;
        // Picks the lowest free redo thread number, relying on the query's ascending order. For
        // threads 1,2,4 the gap gives 3. For 1,2,3 there is no gap, so the result is last+1 = 4.
        // For 2,3 the result is 1. With no rows, next keeps its initial 1 and the result is 2.
        for (int tid = 0; tid < redoThrd.length; tid++)
        {
          next = Integer.parseInt(redoThrd[tid]);
          if (current + 1 < next)
          {
            threadNum = String.valueOf(current + 1);
            bFound = true;
            break;
          }
          else
          {
            current = next;
          }
        }
        if (!bFound)
           threadNum = String.valueOf(next+ 1);
        Trace.out("New threadNum=" + threadNum);
        opsAttr.setModifiedInstanceNumber(threadNum);
      }
      else 
      {
      	String instanceName = opsAttr.getModifiedInstanceName();
        Trace.out("Modified instanceName=" + instanceName);
        DBParameter dbParam = m_initParamAttributes.getDBParameter(instanceName, "instance_number");
        // if instance_number is not present, then get the instance number from "thread" parameter. If "thread" is also not present, then the instance number is 0.
        if (dbParam == null)
        {
          // Fallback order: instance_number, then thread, then "0".
          dbParam = m_initParamAttributes.getDBParameter(instanceName, "thread");
          String instNum = dbParam!=null?dbParam.getStringValue():String.valueOf(0);
          Trace.out(instanceName + " ==> " + instNum);
          opsAttr.setModifiedInstanceNumber(instNum);
        }
        else
        {
          Trace.out(instanceName + " ==> " + dbParam.getStringValue());
          opsAttr.setModifiedInstanceNumber(dbParam.getStringValue());
          // Get the undo-tablespace for the instance.
          Trace.out("undo management=" + m_initParamAttributes.getUndoManagement());
          dbParam = m_initParamAttributes.getDBParameter(instanceName, "undo_tablespace");
          if (dbParam == null)
          {
          Trace.out("Undo tablespace for modifed instance " + instanceName + " could not be determined, exiting....");
          String[] values = new String[]
                                                              { localInst };
          getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"), values));
          return;
          }
          Trace.out(instanceName +".undo_tablespace ==> " + dbParam.getStringValue());
          }
      }
      engine.done();
      // update the listeners with the instance operation as context
	    int curCtxOp = super.getContextOperation();
	    setContextOperation(isModeSet(4096) ? 4 : 5);
      super.setListenersToUpdate();
      setContextOperation(curCtxOp);
    }
    catch (InterruptedException ie)
    {
      // Errors are shown and traced only. The method still returns normally, and the instance
      // number fields may be left unset.
      getMessageHandler().showMessage(ie.getMessage());
      Trace.out(ie);
    }
    catch (IOException ioe)
    {
      Trace.out(ioe);
      getMessageHandler().showMessage(ioe.getMessage());
    }
    catch (SQLFatalErrorException sqle)
    {
      Trace.out(sqle);
      getMessageHandler().showMessage(sqle.getMessage());
    }

  }

    

  /**
     * get the local credentials string for non-local operations
     */
    public String getLocalServiceString()
    {
  	String credService = null;
      CommonAttributes commonAttr = getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
      String localNodeName = opsAttr.getLocalNodeName();  
      String localInstanceName = opsAttr.getLocalInstanceName();
  	String portNum = null;
  	// retrieve the listener properties
  	String[] listenerProps = CommonUtils.getListenerProperties(commonAttr.getOracleHome(), opsAttr.getNodeNames(), opsAttr.getClustdbUtils());
  	// the first property is the port number
  	portNum = listenerProps[0];

  	// Format is node:port:instance, for example n1:1521:db1. The port is the first listener
  	// property.
  	credService = localNodeName + ":" + portNum + ":" + localInstanceName;
  	Trace.out("local service string = " + credService);

  	return credService;
    }

  /**
   * Checks whether the given instance may be deleted.
   * 
   * @return boolean True if the instance may be deleted
   */
  public boolean isInstanceDeletable(String instanceName)

  {
    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
    // Checked first, because every later test compares against instanceName.
    if (instanceName == null)
    {
      Trace.out("Instance name to delete was null.");
      getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("INSTANCE_DELETE_NAME_NULL"), null));
      return false;
    }

    // Disallow deletion if this is the last instance
    if (opsAttr.getInstanceNames().length == 1)
    {
      Trace.out("Deleting last instance- not allowed.");
      getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LAST_INSTANCE_DELETION_ERROR"), null));
      return false;
    }

    // Only the local instance gets the node-level checks. Any other instance is deletable once the
    // two checks above pass.
    if (instanceName.equalsIgnoreCase(opsAttr.getLocalInstanceName()))
    {
      try
      {
        // Disallow deleting a local instance, if
        // this is the only local instance on this node
        String[] localInstances = clustdbUtils.getInstances(opsAttr.getLocalNodeName());

        // Refused when the instance is the only one on this node, since the tool needs a local
        // instance to connect through.
        if ((localInstances.length == 1) && localInstances[0].equalsIgnoreCase(instanceName))
        {
          Trace.out("Local instance is being deleted- not allowed.");
          String[] args = new String[]
                                     { instanceName };
          getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_DELETE_WARNING"), args));
          return false;
        }

        // Issue an inst autopick for this instance - issue error if we cannot
        boolean bValid = m_verifier.updateLocalInstance(instanceName);
        if (!bValid)
        {
          Trace.out("No local instances are running- cannot proceed with deletion.");

          // Build a vector containing all instances except the one
          // being deleted.
          Vector vInstances = new Vector(localInstances.length - 1);

          for (int i = 0; i < localInstances.length; i++)
          {
            if (!instanceName.equalsIgnoreCase(localInstances[i]))
              vInstances.addElement(localInstances[i]);

          }
          String[] args = new String[1];

          // One remaining name uses the singular message. Several are joined by Vector.toString,
          // for example "[db2, db3]".
          if (vInstances.size() == 1)
          {
            vInstances.copyInto(args);
            getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"), args));

          }
          else
          {
            args[0] = vInstances.toString();
            getMessageHandler().showMessage(MessageFormat.format(m_msgBundle.getString("LOCAL_INSTANCES_NOT_RUNNING"), args));
          }
          return false;

        }
        return true;
      }

      catch (ConfigurationException sqle)
      {
        Trace.out(sqle);
        getMessageHandler().showMessage(sqle.getMessage());
        return false;
      }

    }

    return true;
  }

  /**
   * Checks whether the clone jar file exists, either at a URL or on the file
   * system.
   * 
   * @return boolean True if the jar file exists
   */
  private boolean checkCloneJarExsits()
  {
    
    try
		{
			// Location and name are joined with no separator, so the location must end with one.
			// For example "/clone/" + "db.jar". Variables are replaced after joining.
			String jarFile = m_commonAttr.replaceVariables(m_cloneAttr.m_jarFileLocation+m_cloneAttr.m_jarFileName);
			
        	// A URL is checked through CloneAttributes; anything else is treated as a local file
        	// path.
        	if (CloneAttributes.isURL(jarFile))
        		return CloneAttributes.doesURLResouceExist(jarFile);
        	else
        		return new File(jarFile).exists();
		}
		catch (VariableFormatException formatEx)
		{
      getMessageHandler().showMessage(formatEx.getMessage());
			return false;
		}
		catch (VariableNotFoundException notDefEx)
		{
      getMessageHandler().showMessage(notDefEx.getMessage());
			return false;
		}
  }
}
