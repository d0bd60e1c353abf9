/*
 * Rewrites the cluster database's network configuration for a new Oracle home as one summarizable
 * step of a larger run. executeStepImpl resets the error handler and calls
 * createNetworkConfiguration. That method builds one NetworkUtilsOPS for the new home and then
 * runs its stages in a fixed order: listener discovery or creation (RAC/HA mode only), deletion of
 * the old net entries, creation of new listener.ora, init parameter and tnsnames entries, and
 * finally HA service entries. The stages share state through the CompManager context and its
 * HACompManager, which keeps listeners per node and HA listeners per instance from one stage to
 * the next. cancel undoes the work by deleting HA services and HA net entries, while
 * createNetEntries and createHAListeners are separate helpers that configure entries through the
 * same utilities.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.nodeapps.Listener;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.dbma.backend.SummarizableStep;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * All fields are filled lazily: m_compManager and the message objects in executeStepImpl,
 * m_haCompManager and m_netUtls4NewOH in createNetworkConfiguration. Every helper below therefore
 * assumes executeStepImpl has already run on this instance.
 */
public final class HANetworkUpdateStep extends SummarizableStep
{
  /**
   * Returned unchanged by getStepLogFileName as the name of this step's own log.
   */
  private static String LOG_FILENAME = "networkUpdate.log";
  /**
   * Passed to the superclass as this step's progress unit. createNetworkConfiguration reports
   * progress in five calls of progressByPercentage(10).
   */
  public static final int PROGRESS_UNIT = 100;

  /**
   * Set from the StepContext in executeStepImpl and in cancel; each helper reads the common, OPS
   * and init parameter attributes through it rather than caching them.
   */
  private CompManager     m_compManager;   // component manager
  /**
   * Assigned only in createNetworkConfiguration. It carries the RACHA mode flag and the listener
   * lists that later stages read back, so cancel also relies on that method having run.
   */
  private HACompManager   m_haCompManager;  // HA component manager
  /**
   * Loaded in executeStepImpl; supplies the ERROR_CREATING_LISTENER and ERROR_STARTING_LISTENER
   * patterns that createHAListeners and startListenerApp format with MessageFormat.
   */
  private ResourceBundle  m_msgBundle = null;
  /**
   * Taken from the component manager and used to show non-fatal errors to the user instead of
   * aborting the step.
   */
  private MessageHandler  m_msgHandler = null;

  // NetConfiguration object for new Oracle Home
  private NetworkUtilsOPS m_netUtls4NewOH = null;

  public HANetworkUpdateStep()
  {
    // Registers the step id, the display and operation names from DBMAStepID, and the progress
    // unit with the superclass.
    super(DBMAStepID.HA_NETWORK_UPDATE, DBMAStepID.getString("UPDATE_NETCONFIG_NAME"),
          DBMAStepID.getString("UPDATE_NETCONFIG_OP_NAME"), PROGRESS_UNIT);
  }


  /**
   * Entry point of the step. Any failure reaches the caller as a StepExecutionException, except an
   * interruption, which is rethrown as is.
   */
  public void executeStepImpl(StepContext context)
    throws InterruptedException, StepExecutionException
  {
    Trace.out("Updating network configuration for the database");
    // Loaded first because the helpers format their error texts from this bundle.
    m_msgBundle = BackendResource.getBackendResource().getMessageResource();

    // The context must be a CompManager; any other StepContext fails here with a
    // ClassCastException before any network file is touched.
    m_compManager = (CompManager) context;
    m_msgHandler = m_compManager.getMessageHandler();

    CommonAttributes commonAttr = m_compManager.getCommonAttributes();
    String sDbName = commonAttr.getDBName();

    try
    {
      // 1. These lines are just for resetting the step status, which is useful if re-run of a step is allowed.
      // i.e., register itself as a lister and clear any other list in case it has. This ensures that
      // only this step is registered with the context
      StepErrorHandler errHandler = context.getStepErrorHandler();

      Trace.out("clear all errors");
      errHandler.clearErrors();

      errHandler.setErrorListener(this);
      // The boolean result of the whole configuration is turned into an exception, so a false
      // return from any stage aborts the step.
      if (!createNetworkConfiguration())
        throw new StepExecutionException("Network configuration of the database could not be completed");

    }
    catch (InterruptedException e)
    {
      Trace.out("Step execution is interrupted");
      Trace.out(e);
      // Rethrown unchanged so that callers can tell a cancelled thread apart from a failed
      // configuration.
      throw e;
    }
    catch (StepExecutionException e)
    {
      Trace.out(e);
      throw e;
    }
    catch (Exception e)
    {
      Trace.out(e);
      // Any other exception, runtime ones included, is wrapped with only its message; its stack
      // trace survives only in the trace output.
      throw new StepExecutionException(e.getMessage());
    }


    return;
  }

  /**
   * Create necessary Network configuration for target.
   *
   * RAC/HA Mode
   *  - For each listener on the node create an HA resource
   *
   * @return  boolean true if configuration successful
   */
  protected boolean createNetworkConfiguration()
    throws InterruptedException, StepExecutionException
  {
    // Each stage returns false to stop the sequence without an exception. The thread status checks
    // and the 10 percent progress reports between stages give the component manager its view of
    // the run.
    Trace.out("Start of NETWORK step -------------->");

    CommonAttributes commonAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
    boolean isShared;

    String oracleHome  = commonAttr.getOracleHome();
    String dbName      = commonAttr.getDBName();
    String gdbName     = commonAttr.getGDBName();
    InitParamAttributes initParamAttr = m_compManager.getInitParamAttributes();
    m_haCompManager = m_compManager.getHACompManager();

    // When the OPS attributes have no cluster utilities yet, they are configured from the global
    // database name and read again. Each helper repeats this so it can also be called on its own.
    if (cdbUtils == null)
    {
      Trace.out( "Setting OPS attributes");
      opsAttr.setConfiguredAttributes(gdbName);
      cdbUtils = opsAttr.getClustdbUtils();
    }

    Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());

    String[] nodes = opsAttr.getNodeNames();
    isShared = opsAttr.isSharedOracleHome();
    Trace.out("isShared = " + isShared);

    // Creating handle to NetworkUtilsOPS
    try
    {
      Trace.out("Creating a handle to NetworkUtilsOPS");
      // All node names go to one NetworkUtilsOPS for the new home. A NetAPIException here ends the
      // step before any stage has run.
      m_netUtls4NewOH  =  new NetworkUtilsOPS(nodes, oracleHome, isShared);
      m_netUtls4NewOH.setClustDbUtils(cdbUtils);
    }
    catch(NetAPIException e)
    {
      Trace.out("Error getting an handle for NetworkUtilsOPS");
      throw new StepExecutionException(e.getMessage());
    }
    progressByPercentage(10);
    m_compManager.checkCurrentThreadStatus();
    Trace.out("Runner thread is OK");

    // 1. Create HA listener in remote nodes - if doing RACHA config
    if (m_haCompManager.isRACHAMode())
    {
      // Only in RACHA mode are HA listeners discovered or created and recorded in m_haCompManager;
      // createHANetEntries later reads them per instance.
      if (!createRACHAListener())
        return false;
    }
    progressByPercentage(10);
    // 2. Delete the existing net entries for the database
    if (!deleteNetEntries())
    {
      return false;
    }

    progressByPercentage(10);
    // 3. Create new tnsnames.ora for the database
    if (!createHANetEntries())
    {
      // If the new entries cannot be written, RACHA mode is switched off on the HA component
      // manager before the step reports failure.
      m_haCompManager.setRACHAMode(false);
      return false;
    }
    m_compManager.checkCurrentThreadStatus();
    Trace.out("Runner thread is OK");

    progressByPercentage(10);
    // Service entries are written only in RACHA mode and only after createHANetEntries has written
    // the listener and tnsnames entries. Its boolean result is not checked.
    if (m_haCompManager.isRACHAMode())
    {
      Trace.out("Creating RACHA services");
      createHANetServices();
    }

    m_compManager.checkCurrentThreadStatus();
    Trace.out("Runner thread is OK");
    progressByPercentage(10);
    Trace.out("End of NETWORK step -------------->");


    return true;
  }


  /**
   * Create HA listener
   */
  private boolean createRACHAListener()
    throws StepExecutionException
  {
    // Two passes over the cluster nodes. The first reads the listeners of every node into
    // m_haCompManager; the second decides per node whether to reuse existing HA listeners,
    // register existing listeners as HA applications, or create a new listener and register it.
    CommonAttributes       commonAttr = m_compManager.getCommonAttributes();
    InitParamAttributes    initParamAttr = m_compManager.getInitParamAttributes();
    CommonOPSAttributes    opsAttr   = commonAttr.getOPSAttributes();

    String oracleHome  = commonAttr.getOracleHome();
    String dbName      = commonAttr.getDBName();
    String gdbName     = commonAttr.getGDBName();
    ClusterDatabaseUtils   cdbUtils  = opsAttr.getClustdbUtils();

    if (cdbUtils == null)
    {
      Trace.out("Setting OPS Attributes");
      opsAttr.setConfiguredAttributes(gdbName);
      cdbUtils = opsAttr.getClustdbUtils();
    }
    Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());

    // instances, nodes and the HA component manager's tables are indexed in parallel: instances[i]
    // is taken as the instance on nodes[i].
    String[]      instances    = opsAttr.getInstanceNames();
    String[]      nodes        = opsAttr.getNodeNames();
    String        localNode    = opsAttr.getLocalNodeName();

    // Retrieve listeners IP addresses
    String[]      listeners    = null;
    boolean bStatus = false;

    boolean isShared   = opsAttr.isSharedOracleHome();

    Trace.out(oracleHome + " is shared=" + isShared);

    // ****************************************************************************************
    // STEP 1:
    //   Get list of all existing listeners
    //   - Retrieve the listeners for the node
    //   - Print the listeners
    // ****************************************************************************************


    Trace.out("STEP 1: createRACHAListener: Retrieving listeners for node");

    try
    {
      // Retrieve the listeners associated with the node
      for (int i=0; i<nodes.length; i++)
      {
        // A null result leaves the HA component manager's entry for that node as it was, so the
        // second pass sees whatever it held before.
        listeners = m_netUtls4NewOH.getListeners(nodes[i]);
        if (listeners != null)
          m_haCompManager.setListeners(nodes[i], listeners);

        // Print listeners
        printListeners(listeners, nodes[i],"createRACHAListener: Listeners for node");

      }
    }
    catch(NetAPIException e)
    {
      Trace.out("Error getting list of listeners for node");
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }

    // ****************************************************************************************
    // STEP 2
    //   For each node
    //   - Check the presence of HA listeners among the listeners retrieved for the node.
    //   - If HA listeners present for node, record them as the listeners of the node and instance
    //   - If HA listeners not present for node, but listeners are present for node, then
    //     create HA applications for those listeners.
    //   - If no listeners are present for node, then create a new listener for the node
    //     and an HA application for it
    // ****************************************************************************************
     Trace.out("STEP 2: createRACHAListener:");
     Trace.out("Check for existence of HA listeners retrieved for node");
     // One vector is reused for every node and emptied at the end of each iteration. It stays null
     // if the first nodes have no listeners.
     Vector haListeners = null;

     try
     {
      // Check for HA listeners for each node
      for (int i=0; i<nodes.length; i++)
      {
        // Retrieve listeners for the node
        listeners = m_haCompManager.getListeners(nodes[i]);

        // Print listeners
        printListeners(listeners, nodes[i],"createRACHAListener: Listeners for node");

        if (listeners != null)
        {
          Trace.out("Listeners found for node: " + nodes[i]);
          Trace.out("Checking for HA listeners resource");
          // Sized to the node's listener count, the most it can hold for this node.
          haListeners = new Vector(listeners.length);
          for (int l=0; l < listeners.length; l++)
          {
            // The Listener resource can be created with name similar to the HA resource
            if (isHAListener(listeners[l], nodes[i]))
            {
              // NOTE: We do not need to create a HA application for the HA resource again, because the resource exists
                Trace.out(listeners[l] + " is a HA listener");
                haListeners.addElement(listeners[l]);
            }
            else
              Trace.out(listeners[l] + " is NOT a HA listener");

          }
          // Example: node A has L1 (resource exists) and L2 (no resource). Only L1 is recorded as
          // the node's listener and the instance's HA listener, and no application is made for L2.
          // If neither existed, both would be registered below and both recorded as HA listeners.
          if (haListeners.size() != 0)    //If HA listeners present
          {
            Trace.out("Found HA listeners for node: " + nodes[i]);
            // Update the listener array with HA listeners
            String[] lsnrs = new String[haListeners.size()];
            haListeners.copyInto(lsnrs);
            printListeners(lsnrs, nodes[i],"HA listeners already configured for");

            // Overwrites the node entry written in the first pass, so later readers see only the
            // HA subset.
            m_haCompManager.setListeners(nodes[i], lsnrs);
            m_haCompManager.setHAListeners(instances[i], lsnrs);
          }
          else
          {
            // Create HA apps for existing listeners
            printListeners(listeners, nodes[i],"HA listeners apps to create for node");
            // One call registers all the node's listeners. A false result aborts the whole RACHA
            // setup without touching the remaining nodes.
            if (!createListenerApp(nodes[i], listeners))
            {
              Trace.out("Error creating apps for listeners");
              return false;
            }
            for (int l=0; l < listeners.length; l++)
              haListeners.addElement(listeners[l]);
            // Update the listener array with HA listeners
            listeners = new String[haListeners.size()];
            haListeners.copyInto(listeners);
            m_haCompManager.setHAListeners(instances[i], listeners);
            // Cleared so the reference does not carry into the next node's iteration.
            listeners = null;
          }
        }
        else
        {
          // !!! Create a new HA listener
          Trace.out("Creating a new HA listener");

          String[] lsnrToCreate = new String[1];
          // The new listener is named from the trimmed node name, so node " rac1 " yields
          // "LISTENER_rac1".
          lsnrToCreate[0] = "LISTENER_" + nodes[i].trim();

          String[] lsnrOnNodes  = new String[1];
          lsnrOnNodes[0]  = nodes[i];

          // validateListeners is relied on to bring the named listener into being on this one
          // node. A false result ends the method with false.
          if (!m_netUtls4NewOH.validateListeners(lsnrToCreate, lsnrOnNodes))
          {
            Trace.out("Error creating a new listener:" + lsnrToCreate[0]);
            return false;
          }

          // set up m_netUtls to have the newly created listeners
          listeners = m_netUtls4NewOH.getListeners(nodes[i]);
          printListeners(listeners, nodes[i],"createRACHAListener: HA listeners created for node");

          // Update the listener array with HA listeners
          m_haCompManager.setListeners(nodes[i], listeners);
          m_haCompManager.setHAListeners(instances[i], listeners);

          // The HA application is registered only after the listener has been recorded for both
          // the node and the instance.
          if (!createListenerApp(nodes[i], listeners))
          {
            Trace.out("Error creating resources for listeners:" + listeners);
            return false;
          }
        }

        // Empty the haListener vector
        if (haListeners != null)
          haListeners.removeAllElements();
      }
      // Reached only when every node ended with recorded HA listeners; any NetAPIException from
      // either query becomes a StepExecutionException.
      return true;
     }
     catch(NetAPIException e)
     {
      Trace.out("Error creating HA listener");
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
     }

  }

  /**
   * Checks if the listener is a HA listener
   */
  private boolean isHAListener(String listener, String node)
  {
    // Builds a Listener resource for the name, node and new Oracle home and takes its existence as
    // the answer.
    Trace.out("Checking if listener '"+listener+"' is a HA listener");
    boolean bHAListener = false;
    CommonAttributes  commAttr = m_compManager.getCommonAttributes();

    String oracleHome = commAttr.getOracleHome();
    String sid = commAttr.getSID();

    try
    {
      Listener lsnr = new Listener(listener, node, oracleHome);
      bHAListener = lsnr.exists();
    }
    catch(ListenerException e)
    {
      Trace.out("Error checking for HA listener");
      Trace.out(e.getMessage());
      // A lookup failure is shown to the user and treated as "not HA", which makes
      // createRACHAListener register an application for that listener.
      m_msgHandler.showMessage(e.getMessage(), 1);
      bHAListener = false;
    }
    return bHAListener;
  }
  /**
   * Create HA listeners
   *
   * @param  String[] listener array
   * @param  String   node name
   * @return boolean  true if configuration successful
   */
  protected boolean createHAListeners(String[] listeners, String node)
    throws StepExecutionException
  {
    // Looks up the node's virtual IP, then asks the network utilities to create the listeners
    // bound to it. It either returns true or throws.
    Trace.out("createHAListeners: Creating HA Listeners for node: " + node);
    CommonAttributes  commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

    String       dbName     = commAttr.getDBName();
    String       gdbName     = commAttr.getGDBName();

    // Get IP Address for the VIP
    ClusterUtils cUtils  = ClusterUtils.getInstance();
    String vipAddr = null;

    try
    {
      // The VIP comes from the ClusterUtils singleton. A VirtualIPException stops the method
      // before any listener is created.
      vipAddr = cUtils.getVIP(node);
    }
    catch(VirtualIPException e)
    {
      Trace.out("Error getting IPAddress for node:" + node);
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    Trace.out("createHAListeners: " + node + ": VIP=" + vipAddr);

    try
    {
      String[] vips = new String[1];
      vips[0] = vipAddr;
      Trace.out("createHAListeners: calling NetworkUtilsOPS.createHAListeners("+
                listeners + ", " + node + ", null, "+ vips +")");
      // The VIP is passed as a one-element array, with null as the third argument.
      if (!m_netUtls4NewOH.createHAListeners(listeners, node, null, vips))
      {
        Trace.out("createHAListeners: Failed to createa a new HA Listener ");
        String[] msgs = new String[1];
        msgs[0] = node;
        // The node name fills placeholder {0} of the ERROR_CREATING_LISTENER pattern.
        String message = MessageFormat.format(m_msgBundle.getString("ERROR_CREATING_LISTENER"),
                                              msgs);
        throw new StepExecutionException(message);
      }
    }
    catch(NetAPIException ne)
    {
      Trace.out("createHAListeners: Error in creating a HA Listener");
      Trace.out(ne);
      throw new StepExecutionException(ne.getMessage());
    }
    return true;
  }

  /**
   * Create HA listener application for node
   *
   * This method can be called with a single listener or a list of
   * listeners.
   *
   * @param  String   node
   * @param  String[] List of listeners
   * @return boolean  true if successful
   */
  protected boolean createListenerApp(String node, String[] listeners)
    throws StepExecutionException
 {
   // Registers HA applications for all given listeners on one node in a single configureListener
   // call, and either returns true or throws.
   Trace.out("Creating RACHA resource for a HA listener");
   CommonAttributes       commAttr = m_compManager.getCommonAttributes();
   CommonOPSAttributes    opsAttr  = commAttr.getOPSAttributes();
   // Unlike the other helpers, this one does not create the cluster utilities when they are
   // missing; it relies on a caller such as createRACHAListener having set them.
   ClusterDatabaseUtils   cdbUtils = opsAttr.getClustdbUtils();
   String                 oracleHome = commAttr.getOracleHome();

   Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());
   try
   {
     Trace.out("Configuring HA Listeners: " + listeners);
     cdbUtils.configureListener(listeners, node, oracleHome);
   }
   catch(ListenerException de)
   {
     Trace.out("Error creating HA application for listener");
     Trace.out(de);
     throw new StepExecutionException(de.getMessage());
   }

   return true;
 }

 /**
  * Start HA application for node listener
  *
  * This method can be called with a single listener or a list of
  * listeners.
  *
  * @param  String[] List of listeners
  * @return boolean  true if successful
  */
 protected boolean startListenerApp(String[] listeners)
   throws StepExecutionException
 {
   // Starts listeners instance by instance through the cluster utilities. The user may choose to
   // continue after a listener error, but a database error always aborts.
   Trace.out("Starting HA listener");
   CommonAttributes       commAttr = m_compManager.getCommonAttributes();
   CommonOPSAttributes    opsAttr  = commAttr.getOPSAttributes();
   ClusterDatabaseUtils   cdbUtils = opsAttr.getClustdbUtils();
   String                 dbName   = commAttr.getDBName();
   String                 gdbName   = commAttr.getGDBName();
   String       instanceName;

   // Same lazy setup of the cluster utilities as in createNetworkConfiguration.
   if (cdbUtils == null)
   {
     Trace.out("Setting OPS attributes");
     opsAttr.setConfiguredAttributes(gdbName);
     cdbUtils = opsAttr.getClustdbUtils();
   }

   Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());


   String oracleHome  = commAttr.getOracleHome();
   String[] instances = opsAttr.getInstanceNames();
   String[] nodes     = opsAttr.getNodeNames();


   for (int i = 0; i < instances.length; i++)
   {
     instanceName = instances[i];

    // startListener takes only the instance name, so the listener name serves only for tracing and
    // messages. With two instances and two listeners, startListener runs four times, twice per
    // instance.
    for (int j = 0; j < listeners.length; j++)
    {
      try
      {
        Trace.out("Starting HAListener: " + listeners[j] + " for instance:" + instanceName);
        cdbUtils.startListener(instanceName);
        Trace.out("listener: " + listeners[j] + " is started");
      }
      catch(ListenerException e)
      {
        Trace.out("Error starting listener for inst:" + instanceName);
        Trace.out(e);
        int ret;
        String message = e.getMessage();
        String args[]  = new String[3];
        args[0] = message;
        args[1] = listeners[j];
        // nodes[i] is used as the node of instances[i], which assumes the two arrays line up by
        // index.
        args[2] = nodes[i];

        // The message gets the error text as {0}, the listener as {1} and the node as {2}. Only a
        // handler return of 3 aborts the step; any other return continues with the next listener.
        ret = getMessageHandler().showMessage(
          MessageFormat.format(m_msgBundle.getString("ERROR_STARTING_LISTENER"),
                               args), 2,
          8,
          3);
        if (ret == 3)
          throw new StepExecutionException(message);
        else
          Trace.out("Continuing with database conversion");
      }
      catch(DatabaseException e)
      {
        Trace.out("Error starting listener for inst:" + instanceName);
        Trace.out(e);
        throw new StepExecutionException(e.getMessage());
      }
    }
  }
  return true;
 }

 /**
  * Determines if a HA listener is running
  *
  * @param  String listener name
  * @param  String node name
  * @return boolean  true, if running
  */
 private boolean isListenerRunning(String listener, String node)
 {
   // Returns true only when a Listener resource exists for the name and node under the new home
   // and reports itself running; a missing resource gives false.
   Trace.out("Checking if HA resource for listener:" + listener + " is running");
   CommonAttributes  commAttr = m_compManager.getCommonAttributes();
   CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();

   String oracleHome = commAttr.getOracleHome();
   String sid = opsAttr.getLocalInstanceName();

   boolean bHAListenerRunning = false;

   try
   {
     Listener lsnr = new Listener(listener, node, oracleHome);
     if (lsnr.exists())
       bHAListenerRunning = lsnr.isRunning();
   }
   catch(ListenerException e)
   {
     Trace.out("Error checking for HA listener");
     Trace.out( e.getMessage());
     // Errors are shown to the user and reported as not running, so callers never see the
     // exception.
     m_msgHandler.showMessage(e.getMessage(), 1);
     bHAListenerRunning = false;
   }
   return bHAListenerRunning;
 }

 /**
  * Delete the network configuration of the database.
  * the sqlnet.ora and tnsnames.ora - removes the initial SID_LIST added
  * to listener.ora and remove the local listener and remote listener entry
  * from init.ora."*".LOCAL_LISTENER and ""*".REMOTE_LISTENER" respectively
  *
  * @return boolean true, if delete successful
  */
  protected boolean deleteNetEntries()
    throws StepExecutionException
  {
    // Removes the database's existing SID entries, LOCAL_LISTENER entries and net service entries
    // through the new-home utilities held in m_netUtls4NewOH.
    Trace.out("Deleting existing TNS entries");
    CommonAttributes comnAtr = m_compManager.getCommonAttributes();
    InitParamAttributes initAttr = m_compManager.getInitParamAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
    comnAtr.getDBName();
    String gdbName = comnAtr.getGDBName();

    boolean isShared;
    if (cdbUtils == null)
    {
      Trace.out( "Setting OPS attributes");
      opsAttr.setConfiguredAttributes(gdbName);
      cdbUtils = opsAttr.getClustdbUtils();

    }

    // RACHA is switched off on the cluster utilities so the deletion treats the entries as plain
    // listener entries. createHANetEntries sets the flag again from the HA mode afterwards.
    if (cdbUtils.isRACHA())
    {
      Trace.out("Setting RACHA=false for deleting net entries");
      cdbUtils.setRACHA(false);
    }

    String oracleHome = comnAtr.getOracleHome();
    String[] nodeNames  = opsAttr.getNodeNames();
    String[] instanceNames  = opsAttr.getInstanceNames();
    isShared = opsAttr.isSharedOracleHome();
    Trace.out(oracleHome + " is shared=" + isShared);

    DBParameter dbParam = null;
    String[] oraListeners = null;
    String localLsnr = null;

    try
    {
      // When either name array is null, nothing is deleted and the method still returns true.
      if ((instanceNames != null) && (nodeNames != null))
      {
        for (int i = 0; i < instanceNames.length; i++)
        {
          String sid = instanceNames[i];
          String node = nodeNames[i];
          // Only listeners tied to this instance on its node are used; an instance with none is
          // skipped entirely, including its local listener entry.
          oraListeners = m_netUtls4NewOH.getListeners(sid, node);
          if (oraListeners != null && oraListeners.length > 0)
          {
            Trace.out("deleteSidFromListener sid: " + sid + " & node: " + node);
            m_netUtls4NewOH.deleteSidFromListener(oraListeners, sid, node);
            Trace.out("deleteLocalListenerEntry sid: " + sid + " & node: " + node);
            dbParam = initAttr.getDBParameter(instanceNames[i], "local_listener");
            localLsnr = null;
            if (dbParam != null)
              localLsnr = dbParam.getStringValue();
            // The local listener entry is deleted only when the instance's local_listener
            // parameter has a non-empty value, so an empty value is handled like a missing one.
            if (localLsnr != null && localLsnr.length() != 0)
            {
              Trace.out(sid + ".LOCAL_LISTENER = " + localLsnr );
              m_netUtls4NewOH.deleteLocalListenerEntry(oraListeners, sid, node);
            }
          }
        }
        Trace.out("deleteNetServiceEntries gDBName: " + gdbName);
        String[] listenerAliases = initAttr.getListenerAliases(instanceNames);

        // Net service entries are deleted only when the init parameters yield at least one
        // listener alias.
        if (listenerAliases != null && listenerAliases.length != 0)
        {
          m_netUtls4NewOH.deleteNetServiceEntries(gdbName, instanceNames, listenerAliases);
        }
      }
    }
    catch(NetAPIException e)
    {
      Trace.out("ERROR :" + e);
      throw new StepExecutionException(e.getMessage());
    }

    return true;
  }

  /**
   * Update the netConfig with new HA network configuration of the
   * database. Update the tnsnames.ora file to add new
   * entries that are needed. Also add listener, service and
   * local listener entries for the database.
   *
   * NOTE:
   *  1. Listeners are already created so Creation of listeners are skipped
   *  2. In non-RACHA mode the SID entry is added to the listener.ora
   *  3. Modifications to local and remote listeners done.
   *
   * NOTE: RAC: Configure HAListeners for each instance if RACHA is enabled
   * For each instance,
   *  - Retrieve the HA listeners
   *  - Set the local and remote listener parameters.
   *
   * @return true if update was successful.
   */
  protected boolean createHANetEntries()
    throws StepExecutionException
  {
    // Writes the new entries in two phases. Per instance it adds SID, local listener and
    // dispatcher entries; for the whole database it writes the net service entries and then starts
    // or reloads each instance's listeners.
    CommonAttributes comnAtr = m_compManager.getCommonAttributes();
    InitParamAttributes initAttr = m_compManager.getInitParamAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
    String dbName = comnAtr.getDBName();
    String gdbName = comnAtr.getGDBName();

    boolean isShared;
    if (cdbUtils == null)
    {
      Trace.out( "Setting OPS attributes");
      opsAttr.setConfiguredAttributes(gdbName);
      cdbUtils = opsAttr.getClustdbUtils();
    }

    String oracleHome = comnAtr.getOracleHome();

    String[] nodeNames  = opsAttr.getNodeNames();

    String[] remoteNodeNames  = opsAttr.getRemoteNodeNames();
    String localNodeName = opsAttr.getLocalNodeName();
    String[] instanceNames  = opsAttr.getInstanceNames();

    NetworkUtilsOPS netConfig = null;
    String remoteListener = null;
    String[] oraListeners = null;
    // The aliases are read before any entries are added, so they reflect the parameters as they
    // stood at the start of the method.
    String[] listenerAliases = initAttr.getListenerAliases(instanceNames);
    Vector allListeners = null;

    isShared = opsAttr.isSharedOracleHome();
    Trace.out(oracleHome + " is shared=" + isShared);

    try
    {
      // A separate NetworkUtilsOPS over all nodes with remote listeners enabled. It is created
      // after deleteNetEntries, so it sees the files after the deletion.
      netConfig =  new NetworkUtilsOPS(nodeNames, oracleHome, isShared);
      netConfig.setClustDbUtils(cdbUtils);
      netConfig.setRemoteListener(true);
      allListeners = new Vector();
      // The cluster utilities' RACHA flag follows the HA component manager's mode, undoing the
      // forced false from deleteNetEntries when RACHA mode is on.
      if (m_haCompManager.isRACHAMode())
      {
        Trace.out("Setting RACHA=true for new OH initial net entries");
        cdbUtils.setRACHA(true);
      }
      else
      {
        Trace.out("Setting RACHA=false for new OH initial net entries");
        cdbUtils.setRACHA(false);
      }
      // For each instance
      //   - Retrieve listeners for the instance
      //   - Make sure sid is valid for listeners
      //   - update init.ora: local_listener, remote_listener and mts_dispatchers entries
      //   ! If there are HA listeners then set local, remote and dispatcher entries for HA listeners.
      //   ! Otherwise use listeners that are currently configured for the node
      for (int i = 0; i < nodeNames.length; i++)
      {
        String node = nodeNames[i];
        String sid = instanceNames[i];
        // RACHA mode uses the HA listeners recorded by createRACHAListener. Otherwise the
        // instance's listeners are used, falling back to all listeners of the node, and the choice
        // is recorded as the instance's HA listeners so the start loop and deleteHANetEntries use
        // the same set.
        if (m_haCompManager.isRACHAMode())
          oraListeners = m_haCompManager.getHAListeners(sid);
        else
        {
          oraListeners = netConfig.getListeners(sid, node);
          if (oraListeners == null || oraListeners.length == 0)
          {
            oraListeners = netConfig.getListeners(node);
            Trace.out("Using listeners associated with node");
          }
          else
            Trace.out("Using listeners associated with sid");

          m_haCompManager.setHAListeners(sid, oraListeners);
        }

        // An instance without listeners gets no entries and adds nothing to allListeners.
        if (oraListeners == null || oraListeners.length == 0)
          continue;

        Trace.out("Creating SID entries for each listener");
        printListeners(oraListeners, sid,"HA listeners for sid");

        // The SID goes into listener.ora only outside RACHA mode.
        if (!m_haCompManager.isRACHAMode())
        {
          netConfig.addSidToListener(oraListeners, gdbName, oracleHome,
                                     sid, node);
        }

        // The local listener alias is derived from the instance's SID, one alias per instance.
        String localLsnr = NetworkUtilsOPS.getLocalListenerEntryName(sid);
        Trace.out(sid + ".LOCAL_LISTENER = " + localLsnr );
        Trace.out("Adding local listener entry for node:" + node);
        netConfig.addLocalListenerEntry(oraListeners, localLsnr,
                                        nodeNames[i], true);

        // The remote listener alias is derived from the database name, not the global name, and is
        // the same for every instance.
        remoteListener = NetworkUtilsOPS.getListenerEntryName(dbName);
        Trace.out("REMOTE_LISTENER = " + remoteListener);

        Trace.out("Adding remote listener for node: " + node );
        netConfig.addMtsDispatcherEntry(oraListeners, remoteListener,
                                        node, true);
        // Listeners of all instances are collected in order, and a listener shared by several
        // instances appears once per instance.
        for (int k=0; k<oraListeners.length; k++)
        {
          allListeners.addElement(oraListeners[k]);
        }

      }

      // Both arrays are sized from the full lists and filled with the local entry first, then the
      // remote ones. For nodes {n2, n1} with local n1 and remote {n2}, sNodes becomes {n1, n2}.
      // The code expects exactly one local node plus the remote nodes.
      String[] sNodes = new String[nodeNames.length];
      String[] sSids  = new String[instanceNames.length];
      // local node and instance first, followed by the remote ones
      String[] rSids = opsAttr.getRemoteInstanceNames();

      sNodes[0] = localNodeName;
      sSids[0]  = opsAttr.getLocalInstanceName();

      for (int i=0; i<remoteNodeNames.length; i++)
      {
        sNodes[i+1] = remoteNodeNames[i];
        sSids[i+1] = rSids[i];
      }

      Trace.out("isMTSConfigured = " +  initAttr.isMTSConfigured());
      netConfig = new NetworkUtilsOPS(sNodes, oracleHome, isShared);

      String[] haLsnrs   = new String[allListeners.size()];
      allListeners.copyInto(haLsnrs);

      //add aliases for local listeners and then call NetworkUtils for adding to tnsnames.ora
      Vector aliases = new Vector();

      // Starts from the existing aliases and adds each instance's local listener alias if it is
      // not already there. For aliases {X} and instances {a, b}, it adds the aliases for a and b.
      // When no aliases exist at all, the list stays empty and no local aliases are added.
      if (listenerAliases != null)
      {
        for (int i=0; i<listenerAliases.length; i++)
        {
          aliases.addElement(listenerAliases[i]);
        }

        for (int i=0; i<instanceNames.length; i++)
        {
          String localLsnr = NetworkUtilsOPS.getLocalListenerEntryName(instanceNames[i]);
          if (!aliases.contains(localLsnr))
            aliases.addElement(localLsnr);
        }

      }

      listenerAliases   = new String[aliases.size()];
      aliases.copyInto(listenerAliases);

      // The final argument is true exactly when MTS is not configured in the init parameters.
      netConfig.createNetServiceEntries(gdbName, sSids, haLsnrs,
                                        listenerAliases,
                                        !initAttr.isMTSConfigured());
      for (int i = 0; i < nodeNames.length; i++)
      {
        boolean bReload;
        {
          // start the listener application
          haLsnrs = m_haCompManager.getHAListeners(instanceNames[i]);
          Trace.out("HANetworkUpdateStep: Start the HA Listeners");
          if (m_haCompManager.isRACHAMode())
            startListenerApp(haLsnrs);
          else
          {
            // Outside RACHA mode a reload is tried first. Any reload error counts as a failed
            // reload, and the listener start below runs instead.
            try
            {
              Trace.out("HANetworkUpdateStep: reload Listener next");
              bReload = cdbUtils.reloadListener(instanceNames[i]);
              Trace.out("reloaded Listeners associated with database:" + dbName);
            }
            catch(DatabaseException de)
            {
              Trace.out("Error message : " + de.getMessage());
              bReload = false;
            }
            catch(ListenerException le)
            {
              Trace.out("Error message : " + le.getMessage());
              bReload = false;
            }

            if (!bReload)
            {
              // Start failures are only shown to the user, so the loop continues with the next
              // instance.
              try
              {
                Trace.out("start Listeners next");
                cdbUtils.startListener(instanceNames[i]);
                Trace.out("started Listeners associated with db " + dbName);
              }
              catch(DatabaseException de)
              {
                Trace.out(de);
                m_msgHandler.showMessage(de.getMessage());
              }
              catch(ListenerException le)
              {
                Trace.out(le);
                m_msgHandler.showMessage(le.getMessage());
              }
            }
          }
         Trace.out("Started Listeners associated with sid:" + instanceNames[i]);
        }
      }
    }
    catch(NetAPIException e)
    {
      Trace.out("ERROR :" + e);
      throw new StepExecutionException(e.getMessage());
    }

    return true;
  }

  /**
   * Create HA Services
   *
   * @return  boolean true if successful
   */
  protected boolean createHANetServices()
    throws StepExecutionException
  {
    // Sorts the database's HA services by state into a delete list and a create list, runs all
    // deletions before all creations, and always returns true unless a NetAPIException is thrown.
    boolean bStatus = true;

    CommonAttributes comnAtr = m_compManager.getCommonAttributes();
    InitParamAttributes initAttr = m_compManager.getInitParamAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
    String dbName = comnAtr.getDBName();
    String gdbName = comnAtr.getGDBName();

    boolean sharedOH;
    if (cdbUtils == null)
    {
      Trace.out( "Setting OPS attributes");
      opsAttr.setConfiguredAttributes(gdbName);
      cdbUtils = opsAttr.getClustdbUtils();
    }

    String oracleHome = comnAtr.getOracleHome();
    String[] nodeNames  = opsAttr.getNodeNames();
    String[] instanceNames  = opsAttr.getInstanceNames();
    NetworkUtilsOPS netConfig = null;

    sharedOH = opsAttr.isSharedOracleHome();
    Trace.out(oracleHome + " is shared=" + sharedOH);

    try
    {
      netConfig = new NetworkUtilsOPS(nodeNames, oracleHome, sharedOH);
      netConfig.setClustDbUtils(cdbUtils);

      // Services are looked up by database name, while the tnsnames entries below are keyed by the
      // global database name.
      HAService[] haServices = m_compManager.getServices(dbName);
      Vector haServices2Delete = new Vector(0);
      Vector haServices2Create = new Vector(0);

      // State 300: delete and recreate; state 400: delete only; otherwise create
      for (int i = 0; i < haServices.length; i++)
      {
         Trace.out("Service Name = " + haServices[i].getName());
         Trace.out("Service State = " + haServices[i].getState());
        // Example: A (modify), B (delete) and C (any other state) give the delete list {A, B} and
        // the create list {A, C}. A is removed first and then written back.
        if (haServices[i].getState() == HAService.STATE_MODIFY)
        {
          haServices2Delete.addElement(haServices[i].getName());
          haServices2Create.addElement(haServices[i]);
        }
        else if (haServices[i].getState() == HAService.STATE_DELETE)
        {
          haServices2Delete.addElement(haServices[i].getName());
        }
        else
          haServices2Create.addElement(haServices[i]);

      }


      {
        Trace.out("No. of services to delete = " + haServices2Delete.size());
        if (haServices2Delete.size() != 0)
        {
          Trace.out("Deleting TNS entries for HAServices");
          String [] haDelServices = new String[haServices2Delete.size()];
          haServices2Delete.copyInto(haDelServices);
          // The result of the deletion is only traced; a false result does not stop the creation
          // that follows.
          Trace.out("Result of deleting netConfiguration for HAServices = " +
                    netConfig.deleteHAServices(haDelServices, gdbName));
        }

        Trace.out("No. of services to create = " + haServices2Create.size());
        if (haServices2Create.size() != 0)
        {
          Trace.out("Adding TNS entries for HAServices");
          HAService [] haGenServices = new HAService[haServices2Create.size()];
          haServices2Create.copyInto(haGenServices);
          Trace.out("Result of creating netConfiguration for HAServices = " +
          netConfig.createHAServices(haGenServices, gdbName, !initAttr.isMTSConfigured()));
        }
      }
    }
    catch(NetAPIException e)
    {
      Trace.out("Error creating TNS entries for HAServices");
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }

    bStatus = true;
    return bStatus;
  }


  /**
   * Delete the HA Services
   *
   * @return  boolean true if delete successful
   */
  protected boolean deleteHANetServices()
    throws StepExecutionException
  {
    // Deletes the tnsnames entries of every service name known for the database, passing the
    // database domain as the second argument.
    CommonAttributes comnAtr = m_compManager.getCommonAttributes();
    InitParamAttributes initAttr = m_compManager.getInitParamAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
    String dbName = comnAtr.getDBName();
    String gdbName = comnAtr.getGDBName();

    boolean sharedOH;
    if (cdbUtils == null)
    {
      Trace.out( "Setting OPS attributes");
      opsAttr.setConfiguredAttributes(gdbName);
      cdbUtils = opsAttr.getClustdbUtils();
    }

    String oracleHome = comnAtr.getOracleHome();
        String[] nodeNames  = opsAttr.getNodeNames();
    String[] instanceNames = opsAttr.getInstanceNames();
    NetworkUtilsOPS netConfig = null;

    sharedOH = opsAttr.isSharedOracleHome();
    Trace.out(oracleHome + " is shared=" + sharedOH);

    try
    {
      // Nothing is deleted when the service list is empty.
      String[] haServiceNames  = m_compManager.getServiceNames(dbName);
      netConfig = new NetworkUtilsOPS(nodeNames, oracleHome, sharedOH);

      if (haServiceNames.length != 0)
      {
        Trace.out("Deleting TNS entries for HAServices");
        Trace.out("Result of deleting netConfiguration for HAServices = " +
                  netConfig.deleteHAServices(haServiceNames, comnAtr.getDBDomain()));
      }
    }
    catch(NetAPIException e)
    {
      Trace.out("Error deleting TNS entries for HAServices");
      Trace.out(e);
      // Errors are shown to the user and not thrown, and the method always returns true, so cancel
      // goes on to deleteHANetEntries.
      m_msgHandler.showMessage(e.getMessage(), 1);
    }
    return true;
  }

  /**
   * Delete the network configuration of the database.
   * the sqlnet.ora and tnsnames.ora - removes the HA SID_LIST added
   * to listener.ora and remove the local listener and remote listener entry
   * from init.ora."*".LOCAL_LISTENER and ""*".REMOTE_LISTENER" respectively
   *
   * For each instance
   *  - Retrieve the HA listeners (RAC/HA mode) or the listeners of the
   *    instance or node (non-RAC/HA mode)
   *  - Delete the sid entry from SID_LIST
   *  - Delete the local listener entry
   * Delete the net service entries
   *
   * @return  boolean true if delete successful
   */
  protected boolean deleteHANetEntries()
    throws StepExecutionException
  {
    // Undoes createHANetEntries by removing SID entries, local listener entries and net service
    // entries, choosing listeners the same way it did. Errors are shown, not thrown.
    Trace.out("Deleting existing HA TNS entries");
    CommonAttributes comnAtr = m_compManager.getCommonAttributes();
    InitParamAttributes initAttr = m_compManager.getInitParamAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
    String dbName = comnAtr.getDBName();
    String gDBName = comnAtr.getGDBName();

    boolean isShared;
    // Here a missing cluster utilities object is created from the global name and installed into
    // the OPS attributes, rather than derived by setConfiguredAttributes.
    if (cdbUtils == null)
    {
      Trace.out( "Setting OPS attributes");
      cdbUtils = new ClusterDatabaseUtils(gDBName);
      opsAttr.setConfiguredAttributes(cdbUtils);
    }

    // RACHA is cleared on the cluster utilities only when the HA mode is off; in RACHA mode the
    // flag is left as it is.
    if (!m_haCompManager.isRACHAMode() && cdbUtils.isRACHA())
    {
      Trace.out("Setting RACHA=false for deleting network entries");
      cdbUtils.setRACHA(false);
    }

    String oracleHome = comnAtr.getOracleHome();
    String[] nodeNames  = opsAttr.getNodeNames();
    String[] instanceNames  = opsAttr.getInstanceNames();
    NetworkUtilsOPS netConfig = null;

    isShared = opsAttr.isSharedOracleHome();
    Trace.out(oracleHome + " is shared=" + isShared);

    try
    {
      netConfig =
      new NetworkUtilsOPS(nodeNames, oracleHome, isShared);
      netConfig.setClustDbUtils(cdbUtils);

      DBParameter dbParam = null;
      String[] oraListeners = null;
      String localLsnr = null;
      if ((instanceNames != null) && (nodeNames != null))
      {
        for (int i = 0; i < instanceNames.length; i++)
        {
          // deleting sid entry from each listener
          String sid = instanceNames[i];
          String node = nodeNames[i];

          // Same listener choice as createHANetEntries: the recorded HA listeners in RACHA mode,
          // otherwise the instance's listeners or, failing those, the node's.
          if (m_haCompManager.isRACHAMode())
          {
        // Get the HA listeners available for the instance
            oraListeners = m_haCompManager.getHAListeners(sid);
          }
          else
          {
            oraListeners = netConfig.getListeners(sid, node);
            if (oraListeners == null || oraListeners.length == 0)
            {
              oraListeners = netConfig.getListeners(node);
              Trace.out("Using listeners associated with node");
            }
            else
              Trace.out("Using listeners associated with sid");
            m_haCompManager.setHAListeners(sid, oraListeners);
          }
          if (oraListeners != null && oraListeners.length > 0)
          {
            Trace.out("deleteSidFromListener sid: " + sid + " & node: " + node);
            netConfig.deleteSidFromListener(oraListeners, sid, node);
            Trace.out("deleteLocalListenerEntry sid: " + sid + " & node: " + node);
            dbParam = initAttr.getDBParameter(instanceNames[i], "local_listener");
            localLsnr = null;
            if (dbParam != null)
              localLsnr = dbParam.getStringValue();
            // Any non-null local_listener value, even an empty one, leads to deletion of the local
            // listener entry.
            if (localLsnr != null)
            {
              Trace.out(sid + ".LOCAL_LISTENER = " + localLsnr );
              netConfig.deleteLocalListenerEntry(oraListeners, sid, node);
            }
          }
        }
        Trace.out("deleteNetServiceEntries gDBName: " + gDBName);
        String[] listenerAliases = initAttr.getListenerAliases(instanceNames);
        // Net service entries are deleted for every instance whenever both name arrays exist,
        // whatever the aliases turn out to be.
        netConfig.deleteNetServiceEntries(gDBName, instanceNames, listenerAliases);
      }
    }
    catch(NetAPIException e)
    {
      Trace.out("ERROR :" + e);
      m_msgHandler.showMessage(e.getMessage(), 1);
    }

    return true;
  }

  /**
   * Update the netConfig with new network configuration of the
   * database. Update the tnsnames.ora file to add new
   * entries that are needed. Also add listener, service and
   * local listener entries for the database.
   *
   *
   * NOTE: Listeners are already created so Creation of listeners are skipped
   * NOTE: [Validate is done to add SID entry to the listener.ora]
   *
   * @return true if creation was successful.
   */
  protected boolean createNetEntries()
    throws StepExecutionException
  {
    // Adds SID, local listener, dispatcher and net service entries through utilities built over
    // the old Oracle home, then reloads the listeners or, failing that, starts them. All errors
    // are shown to the user and the method returns true.
    CommonAttributes comnAtr = m_compManager.getCommonAttributes();
    m_compManager.getHACompManager();
    InitParamAttributes initAttr = m_compManager.getInitParamAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
    String dbName = comnAtr.getDBName();
    String gdbName = comnAtr.getGDBName();

    boolean isShared;

    // A missing cluster utilities object is created here with RACHA off and installed into the OPS
    // attributes.
    if (cdbUtils == null)
    {
      Trace.out( "Setting OPS attributes");
      cdbUtils = new ClusterDatabaseUtils(gdbName);
      cdbUtils.setRACHA(false);

      opsAttr.setConfiguredAttributes(cdbUtils);
    }

    Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());

    String oracleHome = comnAtr.getOracleHome();
    String[] nodeNames  = opsAttr.getNodeNames();

    String[] remoteNodeNames  = opsAttr.getRemoteNodeNames();
    String localNodeName = opsAttr.getLocalNodeName();

    String[] instanceNames  = opsAttr.getInstanceNames();

    NetworkUtilsOPS netConfig = null;
    String[] listenerAliases = initAttr.getListenerAliases(instanceNames);
    String remoteListener = null;
    String[] oraListeners = null;
    DBParameter dbParam = null;

    String localLsnr = null;
    ClusterUtils.getInstance();
    // The old home's shared flag is computed over all node names, separately from the new home's
    // flag.
    String oldOracleHome = m_compManager.getDatabase().getOldOracleHome();
    boolean isOShared = ClusterUtils.isShared(oldOracleHome, nodeNames);
    isShared = opsAttr.isSharedOracleHome();

    Trace.out(oracleHome + " is shared=" + isShared);


    try
    {
      // Listener files are edited through the old home's configuration, while addSidToListener
      // below registers the SID with the new oracleHome.
      netConfig = new NetworkUtilsOPS(nodeNames, oldOracleHome, isOShared);
      netConfig.setClustDbUtils(cdbUtils);
      netConfig.setRemoteListener(true);

      // For each instance
      //  Retrieve HA listeners
      //  Update listener.ora for each listener
      //  Update local/remote listener and services listeners
      for (int i = 0; i < nodeNames.length; i++)
      {
        //get HA listeners for each instance
        oraListeners = m_haCompManager.getListeners(instanceNames[i]);
        // Instances without recorded listeners are skipped.
        if (oraListeners == null || oraListeners.length == 0)
          continue;

        Trace.out("Creating SID entries for each listener");

        printListeners(oraListeners, instanceNames[i], "New listeners for sid");

        netConfig.addSidToListener(oraListeners, gdbName, oracleHome,
                                   instanceNames[i], nodeNames[i]);
        dbParam = initAttr.getDBParameter(instanceNames[i], "local_listener");

        // When the instance has no local_listener parameter, one is generated for that single
        // instance and read again, so dbParam is set before its value is used.
        if (dbParam == null)
        {
          String[] instances = new String[1];
          instances[0] = instanceNames[i];
          initAttr.setLocalListenerEntry(true,instances);

          dbParam = initAttr.getDBParameter(instanceNames[i], "local_listener");
        }

        localLsnr = dbParam.getStringValue();
        Trace.out(instanceNames[i] + ".LOCAL_LISTENER = " + localLsnr);
        netConfig.addLocalListenerEntry(oraListeners, localLsnr,
                                        nodeNames[i], true);

        // The remote listener comes from the remote_listener parameter when that parameter has a
        // value. Otherwise it is derived from the database name, and the value found first is
        // reused for later instances.
        dbParam = initAttr.getDBParameter("remote_listener");

        if (dbParam != null)
          remoteListener = dbParam.getStringValue();
       	if (remoteListener == null)
          remoteListener = NetworkUtilsOPS.getListenerEntryName(dbName);
        Trace.out("REMOTE_LISTENER = " + remoteListener);
        netConfig.addMtsDispatcherEntry(oraListeners, remoteListener,
                                        nodeNames[i], true);
      }

      Trace.out("isMTSConfigured = " +  initAttr.isMTSConfigured());
      netConfig.createNetServiceEntries(gdbName, instanceNames,
                                        oraListeners, listenerAliases,
                                        !initAttr.isMTSConfigured());
      boolean bReload;
      try
      {
        Trace.out("HANetworkUpdateStep: reload Listener next");
        // Here reload and start act on the whole database, not per instance. A failed or throwing
        // reload leads to a start attempt, and errors there are only shown.
        bReload = cdbUtils.reloadListener();
        Trace.out("reloaded Listeners associated with database:" + dbName);
      }
      catch(DatabaseException de)
      {
        Trace.out("Error message : " + de.getMessage());
        bReload = false;
      }
      catch(ListenerException le)
      {
        Trace.out("Error message : " + le.getMessage());
        bReload = false;
      }

      if (!bReload)
      {
       try
       {
         Trace.out("start Listeners next");
         cdbUtils.startListener();
         Trace.out("started Listeners associated with database " + dbName);
       }
       catch(DatabaseException de)
       {
         Trace.out(de);
         m_msgHandler.showMessage(de.getMessage());
       }
       catch(ListenerException le)
       {
         Trace.out(le);
         m_msgHandler.showMessage(le.getMessage());
       }

      }

    }
    catch(NetAPIException e)
    {
      Trace.out("ERROR :" + e);
      m_msgHandler.showMessage(e.getMessage(), 1);
    }

    return true;
  }

  private void printListeners(String listeners[], String name, String text)
  {
    // Writes a framed trace block. A null name prints the text alone, and a null array prints only
    // the two separator lines.
    Trace.out("-------------------------------------");
    if (name != null)
      Trace.out(text + " " + name + " = ");
    else
      Trace.out(text);

    if (listeners != null)
    {
      for (int i=0; i<listeners.length; i++)
        Trace.out("Listener[" + i + "] = " + listeners[i]) ;
    }

    Trace.out("-------------------------------------");
  }


   /**
    * Cancel of database network configuration step. Delete the network
    * configuration of the database - removes the HA services (RAC/HA mode)
    * and the net entries of the database.
    */
   public void cancel(StepContext context)
   {
     // Rolls back the network changes when the step has a status. RACHA services go first, then
     // the net entries; errors are traced and never passed to the caller.
     Trace.out("Start of NETWORK CANCEL step ----------->");
     Trace.out("Cancelling the network conversion");

     m_compManager = (CompManager)context;
     // A null status means the step never ran, so no files have to be restored.
     String runStatus = getStatus();
     Trace.out("Network Configuration step status: " + runStatus);

     // There is no need to rollback this step because none of the
     // files have been updated yet.
     if (null == runStatus)
       return;

     boolean status = true;
     // deleteHANetServices and deleteHANetEntries report their own errors and return true, so this
     // catch handles only exceptions they still throw.
     try
     {
       // Removing services
       if (m_haCompManager.isRACHAMode())
         deleteHANetServices();
       deleteHANetEntries();
     }
     catch(StepExecutionException e)
     {
       Trace.out("Error undoing the network configuration");
       Trace.out(e);
     }
     Trace.out("End of NETWORK CANCEL step -------------->");
   }

  public String getStepLogFileName()
  {
    // The fixed name from LOG_FILENAME, the same for every instance of this step.
    return LOG_FILENAME;
  } // getStepLogFileName



} // end of class
