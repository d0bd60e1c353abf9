/*
 * Holds the state that an assistant operation's steps share, and drives those steps. runMode gets
 * the steps from the subclass and totals their progress units. It then executes the steps in
 * order, with the step error handler pointed at the running one and reported units counted through
 * CountingProgressor. On failure or interruption the steps already executed are cancelled newest
 * first. Another thread holds or stops the run with suspendExecution, resumeExecution and
 * cancelExecution, all under m_execLock, and these take effect when a step calls
 * checkCurrentThreadStatus. The rest are lazily built helpers and per-database service and
 * directory settings; reinitialize clears the per-operation part between runs.
 */
package oracle.sysman.assistants.util.step;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.ha.HAVirtualIP;

/**
 * The context that the steps of an operation run in: the base of the creation assistant's Host
 * and the upgrade assistant's CompManager. It holds the attributes of the database (common,
 * initialization parameters, storage), the cluster and network helpers, the error handler that
 * SQL errors go to, and runs the steps of the current mode (runMode).
 */
public abstract class StepContext
{
  // storage types
  public static final int FILE_SYSTEM = 0;
  public static final int ASM_STORAGE = 1;
  public static final int RAW_DEVICES = 2;

  // context operations: what the steps of the current mode work on
  public static final int CREATE_DATABASE = 0;
  public static final int CONFIGURE_DATABASE = 1;
  public static final int CREATE_TEMPLATE = 2;
  public static final int GENERATE_SCRIPTS = 3;
  public static final int ADD_INSTANCE = 4;
  public static final int DELETE_INSTANCE = 5;

  /** The years of the copyright line the assistants show: {first year, this release's year}. */
  public static final Object[] COPYRIGHT_VALUES = { "1997", "2005" };

  protected String m_oracleHome;
  protected CommonAttributes m_commonAttr;
  protected InitParamAttributes m_initParamAttributes;
  protected StorageAttributes m_storageAtributes;
  protected ClusterUtils m_clusterUtils;
  protected NetworkUtils m_networkUtils;
  /**
   * Meant to hold FILE_SYSTEM, ASM_STORAGE or RAW_DEVICES; setStorageType stores any int as given.
   */
  protected int m_storageType = FILE_SYSTEM;
  /**
   * Null means not chosen yet; getListenersToUpdate then fills it with every listener of the home,
   * and reinitialize sets it back to null.
   */
  protected String[] m_updateListeners;

  private int m_contextOperation = CREATE_DATABASE;
  /**
   * One handler for the whole context; runMode points it at each step in turn.
   */
  private StepErrorHandler m_stepErrorHandler = new StepErrorHandler();
  /**
   * Replaced on each runMode call and null before the first one; getProgressor returns it.
   */
  private CountingProgressor m_progressor;
  /**
   * Set to 1 by any failure in runMode and back to 0 by reinitialize; success leaves it as it was.
   */
  private int m_exitStatus = 0;
  private boolean m_bSqlIntReq = true;

  private boolean m_bDSRegistered = false;
  private boolean m_bDSRegistration = false;
  private boolean m_bConfigureOLSOID = false;
  private boolean m_bRegenerateSecretPassword = false;
  private String m_dirServiceUserName;
  private String m_dirServicePassword;
  private String m_walletPassword;

  /**
   * Created lazily by getHAVirtualIP and dropped by reinitialize, so the next operation starts
   * with a fresh one.
   */
  protected HAVirtualIP m_haVirtualIP;
  // HA services by database name
  private Hashtable m_services = new Hashtable();

  public StepContext(String oracleHome)
  {
    m_oracleHome = oracleHome;
    m_commonAttr = new CommonAttributes(oracleHome);
    m_initParamAttributes = new InitParamAttributes();
    // CommonAttributes gets the same InitParamAttributes object this context returns, so writes
    // through either are seen by both.
    m_commonAttr.setInitParamAttributes(m_initParamAttributes);
    m_storageAtributes = new StorageAttributes();
  }

  // --- what each assistant supplies

  /**
   * The steps of the current mode.
   */
  public abstract Step[] getSteps() throws StepCreationException;

  public abstract String getLoggingFolder();

  public abstract MessageHandler getMessageHandler();

  public abstract StepSQLInterface getStepSQLInterface() throws IOException;

  /**
   * Ends the SQL session of the steps, so the next step that asks gets a new one.
   */
  public abstract void resetStepSQLInterface() throws IOException;

  // --- running the steps

  /**
   * Runs the steps of the current mode in order. Each step is the error listener while it runs;
   * a step that fails or is interrupted stops the run, and the steps that ran are cancelled, last
   * first.
   *
   * @param progressor shows the progress
   * @param bStepNames true to show each step's name as it starts; false when the caller has set
   *                   the names already
   * @return true when every step ran
   */
  public boolean runMode(StepProgressor progressor, boolean bStepNames)
  {
    // Records the running thread so cancelExecution can interrupt it. It also clears any hold or
    // cancel left from an earlier run, which would otherwise stop the first check at once.
    synchronized (m_execLock)
    {
      m_runThread = Thread.currentThread();
      m_bSuspended = false;
      m_bCancelled = false;
    }
    Step[] steps;
    try
    {
      // A failure here ends the run before the progressor is started, with exit status 1.
      steps = getSteps();
    }
    catch (StepCreationException e)
    {
      Trace.out(e);
      getMessageHandler().showMessage(e.getMessage());
      setExitStatus(1);
      return false;
    }
    // Wraps the caller's progressor so the units a step reports are counted in m_units.
    m_progressor = new CountingProgressor(progressor);
    int total = 0;
    String[] names = new String[steps.length];
    for (int i = 0; i < steps.length; i++)
    {
      // The total is the sum of the declared units, e.g. steps of 10, 30 and 60 give 100.
      total += steps[i].getProgressUnits();
      names[i] = steps[i].getName();
    }
    progressor.setTotal(total);
    if (bStepNames)
      progressor.setSteps(names);
    progressor.startProgressor();
    // With names set by the caller, this single advance enters its first step; otherwise each step
    // advances the progressor as it begins.
    if (!bStepNames)
      progressor.progressToNextStep(true);

    Vector ran = new Vector();
    for (int i = 0; i < steps.length; i++)
    {
      Step step = steps[i];
      if (bStepNames)
        progressor.progressToNextStep(true);
      // Reset per step so the remainder computed after execute counts only this step's reports.
      m_progressor.m_units = 0;
      // A finished step is credited its full units and is neither executed nor cancelled later.
      if (step.done())
      {
        Trace.out("Step already done: " + step.getName());
        m_progressor.progress(step.getProgressUnits());
        continue;
      }
      // The handler is cleared and given this step's fatal and ignorable errors before execute, so
      // the previous step's settings and errors don't carry over.
      m_stepErrorHandler.clearErrors();
      m_stepErrorHandler.setFatalErrors(step.getStepFatalErrors());
      m_stepErrorHandler.setIgnorableErrors(step.getStepIgnorableErrors());
      m_stepErrorHandler.setErrorListener(step);
      // Recorded before execute, so a step that fails partway is cancelled too.
      ran.addElement(step);
      try
      {
        Trace.out("Executing step: " + step.getName());
        step.execute(this);
      }
      catch (StepExecutionException e)
      {
        Trace.out(e);
        if (e.getMessage() != null)
          getMessageHandler().showMessage(e.getMessage());
        // Cancellation runs before the progressor hears of the failure; on this path
        // setProgressDone(false) is the last progressor call.
        cancelSteps(ran);
        setExitStatus(1);
        progressor.setProgressDone(false);
        return false;
      }
      catch (InterruptedException e)
      {
        // Reached when checkCurrentThreadStatus throws after cancelExecution, or when the thread
        // was interrupted.
        Trace.out("Step interrupted: " + step.getName());
        cancelSteps(ran);
        setExitStatus(1);
        progressor.setProgressDone(false);
        return false;
      }
      finally
      {
        // Cleared on every exit so later errors aren't routed to a step that has finished.
        m_stepErrorHandler.setErrorListener(null);
      }
      // the units a step did not report are done when it ends
      int left = step.getProgressUnits() - m_progressor.m_units;
      if (left > 0)
        m_progressor.progress(left);
    }
    progressor.setProgressDone(true);
    progressor.endProgressor();
    return true;
  }

  private void cancelSteps(Vector ran)
  {
    // Newest first, so each step is undone before the steps it built on. A cancel that throws is
    // logged, and the rest still run.
    for (int i = ran.size() - 1; i >= 0; i--)
    {
      Step step = (Step) ran.elementAt(i);
      try
      {
        step.cancel(this);
      }
      catch (StepExecutionException e)
      {
        Trace.out(e);
      }
    }
  }

  // --- control of the running job (from another thread: the progress dialog's buttons)

  private final Object m_execLock = new Object();
  /**
   * Set at the start of runMode and read by cancelExecution under the lock.
   */
  private Thread m_runThread;
  private boolean m_bSuspended = false;
  private boolean m_bCancelled = false;

  /**
   * Holds the job at its next check (checkCurrentThreadStatus) until resumeExecution or
   * cancelExecution.
   */
  public void suspendExecution()
  {
    synchronized (m_execLock)
    {
      // Only sets the flag; the job stops at its next checkCurrentThreadStatus, not at once.
      m_bSuspended = true;
    }
  }

  /**
   * Lets a held job go on.
   */
  public void resumeExecution()
  {
    synchronized (m_execLock)
    {
      m_bSuspended = false;
      // Wakes the thread waiting in checkCurrentThreadStatus so it tests the flags again.
      m_execLock.notifyAll();
    }
  }

  /**
   * Stops the job: its next check throws InterruptedException (and the thread running it is
   * interrupted, so a wait or a sleep ends at once).
   */
  public void cancelExecution()
  {
    Thread runner;
    synchronized (m_execLock)
    {
      m_bCancelled = true;
      // Clearing the hold and notifying lets a held job wake and see the cancel.
      m_bSuspended = false;
      m_execLock.notifyAll();
      runner = m_runThread;
      // The caller is not interrupted when it is the running thread itself.
      if (runner != null && runner != Thread.currentThread())
        runner.interrupt();
    }
  }

  public boolean isExecutionCancelled()
  {
    synchronized (m_execLock)
    {
      return m_bCancelled;
    }
  }

  /**
   * Called by the steps between pieces of work: waits while the job is held, and throws when it
   * was cancelled (or the thread interrupted).
   */
  public void checkCurrentThreadStatus() throws InterruptedException
  {
    synchronized (m_execLock)
    {
      // Looping guards against spurious wakeups, and a cancel ends the wait even while the job is
      // held.
      while (m_bSuspended && !m_bCancelled)
        m_execLock.wait();
      if (m_bCancelled)
      {
        // Clears the interrupt flag that cancelExecution set, so it doesn't trip later blocking
        // calls. m_bCancelled stays true until the next runMode or reinitialize, so every later
        // check throws too.
        Thread.interrupted();
        throw new InterruptedException("cancelled");
      }
    }
    // An interrupt that does not come from cancelExecution also stops the step; interrupted()
    // clears the flag as it tests it.
    if (Thread.interrupted())
      throw new InterruptedException();
  }

  /**
   * The progressor of the running mode, or null.
   */
  public StepProgressor getProgressor()
  {
    return m_progressor;
  }

  public StepErrorHandler getStepErrorHandler()
  {
    return m_stepErrorHandler;
  }

  /**
   * The SQL interface for the steps: one that writes scripts, or one that runs the SQL command-line tool against
   * the instance.
   */
  public StepSQLInterface createStepSQLInterface(String sid, boolean bScript) throws IOException
  {
    // With bScript true, SQL for sid is written into the logging folder; otherwise it runs against
    // the instance of this Oracle home.
    if (bScript)
      return new SQLScript(getLoggingFolder(), sid);
    return new StepSQLPlusEngine(m_commonAttr.getOracleHomeObject(), sid);
  }

  /**
   * Whether the steps of the current mode need a SQL interface.
   */
  public void setIsSqlIntReq(boolean b)
  {
    m_bSqlIntReq = b;
  }

  public boolean isSqlIntReq()
  {
    return m_bSqlIntReq;
  }

  public void setExitStatus(int status)
  {
    m_exitStatus = status;
  }

  public int getExitStatus()
  {
    return m_exitStatus;
  }

  public void setContextOperation(int operation)
  {
    m_contextOperation = operation;
  }

  public int getContextOperation()
  {
    return m_contextOperation;
  }

  // --- attributes

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public CommonAttributes getCommonAttributes()
  {
    return m_commonAttr;
  }

  public InitParamAttributes getInitParamAttributes()
  {
    return m_initParamAttributes;
  }

  public StorageAttributes getStorageAtributes()
  {
    return m_storageAtributes;
  }

  public int getStorageType()
  {
    return m_storageType;
  }

  public void setStorageType(int type)
  {
    m_storageType = type;
  }

  // --- cluster

  public ClusterUtils getClusterUtils()
  {
    // Created on first use and then reused.
    if (m_clusterUtils == null)
      m_clusterUtils = ClusterUtils.getInstance();
    return m_clusterUtils;
  }

  /**
   * Reads the instances of the cluster database again from the cluster configuration.
   */
  public void updateInstanceList()
  {
    CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
    ClusterDatabaseUtils cdb = ops.getClustdbUtils();
    String db = m_commonAttr.getDBUniqueName();
    // Without cluster database utilities or a unique name, nothing changes. Failures are only
    // logged, so the previous instance list stays.
    if (cdb == null || db == null)
      return;
    try
    {
      ops.setInstanceNames(cdb.getInstances());
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /**
   * Reads the nodes of the cluster database's instances again from the cluster configuration.
   */
  public void updateNodeList()
  {
    CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
    ClusterDatabaseUtils cdb = ops.getClustdbUtils();
    String db = m_commonAttr.getDBUniqueName();
    if (cdb == null || db == null)
      return;
    try
    {
      String[] instances = cdb.getInstances();
      String[] nodes = new String[instances.length];
      // Nodes are kept in instance order, so node i belongs to instance i.
      for (int i = 0; i < instances.length; i++)
        nodes[i] = cdb.getNode(instances[i]);
      ops.setNodeNames(nodes);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /**
   * Whether the Oracle home and the datafile folder are shared by the nodes of the cluster.
   */
  public boolean validateShared()
  {
    return validateShared(false);
  }

  /**
   * @param bShowError whether to tell the user when they are not
   */
  public boolean validateShared(boolean bShowError)
  {
    CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
    String[] nodes = ops.getNodeNames();
    // With fewer than two nodes, true is returned without any cluster check, and setShared is not
    // called.
    if (nodes == null || nodes.length < 2)
      return true;
    String dest = ops.getOradataDest();
    // The home must be shared, and the datafile folder is checked only when it is set. The &&
    // means an unshared home skips the second check.
    boolean shared = getClusterUtils().isShared(m_oracleHome, nodes)
      && (dest == null || getClusterUtils().isShared(dest, nodes));
    ops.setShared(shared);
    return shared;
  }

  /**
   * The virtual IP addresses that the nodes of the cluster need.
   */
  public HAVirtualIP getHAVirtualIP()
  {
    if (m_haVirtualIP == null)
      m_haVirtualIP = new HAVirtualIP();
    return m_haVirtualIP;
  }

  /**
   * Checks that each node of the cluster has its virtual IP address configured.
   */
  public boolean validateVIPs(String operationName)
  {
    try
    {
      validateVIPs(operationName, true);
      return true;
    }
    catch (VirtualIPException e)
    {
      getMessageHandler().showMessage(e.getMessage());
      return false;
    }
  }

  public void validateVIPs(String operationName, boolean bAllNodes) throws VirtualIPException
  {
    CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
    // With bAllNodes false, only the node being modified is checked.
    String[] nodes = bAllNodes ? ops.getNodeNames() : new String[] {ops.getModifiedNodeName()};
    getHAVirtualIP().validate(operationName, nodes);
  }

  /**
   * Whether some node of the cluster database has no virtual IP address yet, so the user must
   * give one (the virtual IP page is shown then).
   */
  public boolean isIPsReqdFromUser()
  {
    try
    {
      // The exception is expected when addresses are missing. The answer is read from
      // getMaxIPsReqd of the same HAVirtualIP.
      validateVIPs("", true);
    }
    catch (VirtualIPException e)
    {
      // nodes without an address given: counted below
    }
    catch (RuntimeException e)
    {
      Trace.out(e);
      // Any other runtime failure answers false.
      return false;
    }
    return getHAVirtualIP().getMaxIPsReqd() > 0;
  }

  /**
   * The instance numbers of the cluster database's instances on the nodes: the node's number in
   * the cluster when the cluster tells it, else its place in the list (1, 2, ...).
   */
  public String[] getDBInstanceNumbers(String[] nodeNames)
  {
    // Numbers come from positions only: three nodes give "1", "2", "3", and null gives an empty
    // array.
    String[] numbers = new String[(nodeNames != null) ? nodeNames.length : 0];
    for (int i = 0; i < numbers.length; i++)
      numbers[i] = String.valueOf(i + 1);
    return numbers;
  }

  /**
   * Forgets what the last operation set up (services, virtual IPs, listeners, exit status) before
   * another one starts.
   */
  public void reinitialize()
  {
    // The lock is taken only for the run flags, which checkCurrentThreadStatus reads.
    m_services.clear();
    m_haVirtualIP = null;
    m_updateListeners = null;
    setExitStatus(0);
    synchronized (m_execLock)
    {
      m_bSuspended = false;
      m_bCancelled = false;
    }
  }

  /**
   * The HA services of the database.
   */
  public HAService[] getServices(String dbName)
  {
    HAService[] services = (dbName != null) ? (HAService[]) m_services.get(dbName) : null;
    // Callers always get an array, never null, even for a null name or an unknown database.
    return (services != null) ? services : new HAService[0];
  }

  public void setServices(String dbName, HAService[] services)
  {
    m_services.put(dbName, services);
  }

  /**
   * Adds the service to those of its database (replacing one of the same name).
   */
  public void addService(HAService service)
  {
    String db = service.getDBName();
    HAService[] old = getServices(db);
    Vector v = new Vector();
    for (int i = 0; i < old.length; i++)
      if (!old[i].getName().equalsIgnoreCase(service.getName()))
        v.addElement(old[i]);
    v.addElement(service);
    HAService[] services = new HAService[v.size()];
    v.copyInto(services);
    setServices(db, services);
  }

  /**
   * The names of the database's services (not those to be deleted).
   */
  public String[] getServiceNames(String dbName)
  {
    HAService[] services = getServices(dbName);
    Vector v = new Vector();
    for (int i = 0; i < services.length; i++)
      if (services[i].getState() != HAService.STATE_DELETE)
        v.addElement(services[i].getName());
    String[] names = new String[v.size()];
    v.copyInto(names);
    return names;
  }

  /**
   * Forgets the services of every database (another database is chosen).
   */
  public void removeServices()
  {
    m_services.clear();
  }

  /**
   * Reads the HA services of the cluster database from the cluster configuration.
   */
  public void loadServices()
  {
    String db = m_commonAttr.getDBUniqueName();
    ClusterDatabaseUtils cdb = m_commonAttr.getOPSAttributes().getClustdbUtils();
    if (db == null || cdb == null)
      return;
    try
    {
      // Replaces the database's stored services wholesale; on error the previous entry is kept.
      setServices(db, HAService.loadServices(cdb, db));
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  // --- network and directory service

  public NetworkUtils getNetworkUtil()
  {
    if (m_networkUtils == null)
      m_networkUtils = new NetworkUtils(m_oracleHome);
    return m_networkUtils;
  }

  /**
   * The listeners to update; until they are chosen, all the listeners of the Oracle home.
   */
  public String[] getListenersToUpdate()
  {
    // Filled on first request. A failed read caches an empty array, which is not retried until
    // reinitialize or a setter replaces it.
    if (m_updateListeners == null)
      setListenersToUpdate();
    return m_updateListeners;
  }

  public void setListenersToUpdate(String[] listeners)
  {
    m_updateListeners = listeners;
  }

  /**
   * The listeners to update are all the listeners of the Oracle home.
   */
  public void setListenersToUpdate()
  {
    try
    {
      m_updateListeners = getNetworkUtil().getListeners(m_oracleHome);
    }
    catch (NetAPIException e)
    {
      Trace.out(e);
      m_updateListeners = new String[0];
    }
  }

  public boolean isDirServiceInstalled()
  {
    return getNetworkUtil().isDirServiceInstalled();
  }

  /**
   * Whether binding to the directory service needs a user name and password.
   */
  public boolean areCredentialsReqd()
  {
    return getNetworkUtil().areDirServiceCredentialsReqd();
  }

  public boolean doDirServiceBind()
  {
    // Uses whatever credentials were last set, which stay null until the setters are called.
    return getNetworkUtil().bindDirService(m_dirServiceUserName, m_dirServicePassword);
  }

  public void setDSRegistered(boolean b)
  {
    m_bDSRegistered = b;
  }

  public boolean isDSRegistered()
  {
    return m_bDSRegistered;
  }

  public void setDSRegistration(boolean b)
  {
    m_bDSRegistration = b;
  }

  public boolean isDSRegistrationSelected()
  {
    return m_bDSRegistration;
  }

  public void setConfigureOLSOID(boolean b)
  {
    m_bConfigureOLSOID = b;
  }

  public boolean isConfigureOLSOID()
  {
    return m_bConfigureOLSOID;
  }

  public void setRegenerateSecretPassword(boolean b)
  {
    m_bRegenerateSecretPassword = b;
  }

  public boolean isRegenerateSecretPassword()
  {
    return m_bRegenerateSecretPassword;
  }

  public void setDirServiceUserName(String name)
  {
    m_dirServiceUserName = name;
  }

  public String getDirServiceUserName()
  {
    return m_dirServiceUserName;
  }

  public void setDirServicePassword(String password)
  {
    m_dirServicePassword = password;
  }

  public String getDirServicePassword()
  {
    return m_dirServicePassword;
  }

  public void setWalletPassword(String password)
  {
    m_walletPassword = password;
  }

  public String getWalletPassword()
  {
    return m_walletPassword;
  }

  /**
   * Hands the progress on and counts the units of the running step.
   */
  private static class CountingProgressor implements StepProgressor
  {
    private StepProgressor m_target;
    /**
     * Package access lets runMode reset and read it for each step.
     */
    int m_units;

    CountingProgressor(StepProgressor target)
    {
      m_target = target;
    }

    public void setOperationName(String name)
    {
      m_target.setOperationName(name);
    }

    public void setOperationMessage(String message)
    {
      m_target.setOperationMessage(message);
    }

    public void setSteps(String[] steps)
    {
      m_target.setSteps(steps);
    }

    public void setTotal(int total)
    {
      m_target.setTotal(total);
    }

    public void startProgressor()
    {
      m_target.startProgressor();
    }

    public void progressToNextStep(boolean bVal)
    {
      m_target.progressToNextStep(bVal);
    }

    public void progress(int units)
    {
      // The only method that counts; every other call is just forwarded to the target.
      m_units += units;
      m_target.progress(units);
    }

    public void setProgressDone(boolean done)
    {
      m_target.setProgressDone(done);
    }

    public void endProgressor()
    {
      m_target.endProgressor();
    }
  }
}
