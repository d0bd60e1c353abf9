package oracle.sysman.assistants.dbma.backend;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.dbma.backend.ha.HASQLCommands;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.StepContext;

public abstract class CompManager extends StepContext
{

  private Database    m_database;

  /**
   * This is the local JVM's separator. It is used to cut the directory from the spfile path.
   */
  public static final String FILE_SEPARATOR = System.getProperty("file.separator");

  private ResourceBundle  m_msgBundle;
  private HACompManager m_haCompManager = null;

  /**
   * The block guarded by isHACheckDone runs until it completes once. Later calls skip straight to
   * the GSD checks, the OCR load and the database start. Every failure shows a dialog or trace and
   * returns false.
   */
  public boolean setHADatabaseInformation()
  {
    Trace.out("Getting HA database information");

    CommonAttributes  commonAttr = getCommonAttributes();
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
    InitParamAttributes initAttr = getInitParamAttributes();


    String dbName = commonAttr.getDBName();
    commonAttr.getSID();
    DBParameter parameter = null;
    HASQLCommands haSQLCommands = new HASQLCommands(this);
    boolean bOPSDatabase = false;

    Trace.out("Checking the database parameters ....");

    if (!m_haCompManager.isHACheckDone())
    {
      Trace.out("Loading all the database parameters");

      if (haSQLCommands.isOPSDatabase())
      {
        m_haCompManager.setOPSDatabase(true);
        bOPSDatabase = true;
      }

      if (bOPSDatabase)
      {
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(), MessageFormat.format(m_msgBundle.getString("RAC_VERSION_NOT_SUPPORTED"), new String[]{
          m_database.getDBVersion()}), 2);
        WaitDialogAlertHelper.displayMessage(waitDlg);
        Trace.out("Database is RAC with version 8, not supported");
        return false;
      }

     if (!haSQLCommands.loadDatabaseParams(bOPSDatabase))
      return false;

      // this value will be used not just for number of active
      // instances, but also later in the method

      int nTotalInstances = 0;
      String paralllel_param = null;

      if (bOPSDatabase)
        paralllel_param = "parallel_server_instances";
      else
        paralllel_param = "cluster_database_instances";

      Trace.out("Getting " + paralllel_param + " value");
      String paramValue = haSQLCommands.getParamValue(paralllel_param);

      try
      {
        // A null or non-numeric parameter value throws NumberFormatException here and aborts with
        // false.
        nTotalInstances = Integer.parseInt(paramValue);
      }
      catch (NumberFormatException numberformat)
      {
        Trace.out("nTotalInsances = " + nTotalInstances);
        Trace.out(numberformat);
        return false;
      }

      Trace.out("No. of actual instances = " + nTotalInstances);

      String[] instances = opsAttr.getInstanceNames();
      int nActiveInstances = 0;

      if (instances != null)
      {
        nActiveInstances = instances.length;
      }

      Trace.out("No. of active instances = " + nActiveInstances);

      // Instance names are filled in when none are known, or fewer are known than the parameter
      // reports. For example, 2 names against a value of 3 triggers setDatabaseInstances.
      if ( (nActiveInstances == 0) ||
        (nActiveInstances < nTotalInstances))
      {
        if (!haSQLCommands.setDatabaseInstances())
            return false;
      }

      // re-read the instance names, they may have been set above
      instances = opsAttr.getInstanceNames();

      // If the names are still null, the previous count is kept, which is 0 in that case.
      if (instances != null)
      {
        nActiveInstances = instances.length;
      }

      Trace.out("No. of active Instance = " + nActiveInstances);
      Trace.out("No. of configured Instance = " + nTotalInstances);

      // The counts are compared again after the refill. A shortfall such as 3 configured but 2
      // active asks the user whether to continue.
      if (nActiveInstances < nTotalInstances)
      {
        // some instance(s) aren't already configured.  warn.

        String[] msgs = new String[4];
        msgs[0] = paralllel_param;
        msgs[1]= dbName;
        msgs[2] = Integer.toString(nTotalInstances);
        msgs[3] = Integer.toString(nActiveInstances);

        Trace.out("Warning: active instance count "+ nActiveInstances+
          " is less than "+ paralllel_param +" value "+ nTotalInstances);

        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
          MessageFormat.format(m_msgBundle.getString("NOT_ALL_INSTANCES_ACTIVE"),
                               msgs), 1, 8, 3);
        WaitDialogAlertHelper.displayMessage(waitDlg, 1);
        // A result value of 3 ends the method with false. Any other result continues.
        if (waitDlg.getResultValue() == 3) {
          return false;
        }
        else {
          Trace.out("User chose to continue despite the active instance warning");
        }
      }

      if (initAttr.useSPFile() && !checkRACSPFile(nTotalInstances)) {
        return false;
      }

      // A type of -1 means not yet classified. The branches below set 1 (RAC), 2
      // (PRIMARY_SECONDARY) or 3 (RAC_GUARD_ONE).
      if (m_haCompManager.getDatabaseType() == -1)
      {
        parameter = initAttr.getDBParameter("active_instance_count");

        String activeInstCount;

        if (parameter != null)
          activeInstCount = parameter.getStringValue();
        else
          activeInstCount = "";

        Trace.out("active_instances_count = " + activeInstCount);

        //Active Instance = 1, it could be a RAC database (or) a RAC GUARD - ONE database

        if ( (activeInstCount!= null) &&
             (activeInstCount.trim().equals("1")))
        {
          // The RAC Guard warning is shown at most once. When the flag is already set, the type is
          // left unchanged.
          if (!m_haCompManager.isRACGWarned())
          {
            if (haSQLCommands.isRACGuardOne(false))
            {
              m_haCompManager.setRACGWarned(true);
              //On UNIX, ask the user to stop the PFS daemon and delete the PFS files,
              //otherwise ask the user to delete the PFS packs.
              if (OsUtilsBase.isUnix())
              {
                Trace.out(dbName + " is of type RAC_GUARD_ONE");
                // Both platform branches abort with false, but only the UNIX branch records type
                // 3.
                m_haCompManager.setDatabaseType(3);

                String[] args = new String[4];
                args[0] = OsUtilsBaseOPS.getPrivilegedUserName();
                args[1] = dbName;
                args[2] = m_haCompManager.getPFSCTLCmd();
                args[3] = m_haCompManager.getDeletePFSCmd();

                String msg =  MessageFormat.format(m_msgBundle.getString("STOP_N_DELETE_PFS_PACKS"), args);

                WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                                                                          msg, 1);
                WaitDialogAlertHelper.displayMessage(waitDlg);

                Trace.out(msg);
                return false;
              }
              else // non-UNIX platform
              {
                String[] args = new String[1];
                args[0] = dbName;
                String msg =  MessageFormat.format(m_msgBundle.getString("DELETE_PFS_PACKS_ON_NT"), args);
                WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                                                                          msg, 1);
                WaitDialogAlertHelper.displayMessage(waitDlg);

                return false;
              }
            }
            else
            {
              Trace.out(dbName + " is of type PRIMARY_SECONDARY");
              m_haCompManager.setDatabaseType(2);
            }
          }
        }
        else
        {
          Trace.out("Database " + dbName + " is of type RAC");
          m_haCompManager.setDatabaseType(1);
        }
      }

      parameter = initAttr.getDBParameter("service_names");

      if (parameter != null)
      {
        String[] domainServices = haSQLCommands.getDomainServices(parameter.getStringValue());
        if (domainServices.length != 0)
        {
        }
      }

      parameter = initAttr.getDBParameter("lock_name_space");

      if (parameter != null)
      {
        m_haCompManager.setLockNameSpace(parameter.getStringValue());
      }

      Trace.out("LOCK_NAME_SPACE = " + m_haCompManager.getLockNameSpace());

      String operName = m_msgBundle.getString("MIGRATION_OPERATION_NAME");

      try
      {
        // VIPs are validated before the database is registered in OCR, so a missing VIP
        // configuration aborts before any OCR change.
        validateVIPs(operName, true);
      }
      catch (VirtualIPException vipe)
      {
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
          vipe.getMessage(), 2);
        WaitDialogAlertHelper.displayMessage(waitDlg);
        Trace.out("VIPs are not configured for cluster nodes");
        return false;
      }

      // OCR registration must come before setDatabaseAttributes and before the cdbUtils.load
      // below, which reads the entry added here.
      boolean bAddToOCR = m_haCompManager.addDatabaseToOCR();

      if (!bAddToOCR)
      {
        Trace.out("Error adding the database:" + dbName);
        return false;
      }

      Trace.out("Set database attributes into OPS");
      m_haCompManager.setDatabaseAttributes();

      // The flag is set only after every check above has passed. Any earlier return leaves it
      // false, so the next call repeats the whole block.
      m_haCompManager.setHACheckDone(true);
    }

    // GSD is required only for databases older than 10g.
    if (!getDatabase().isDBon10g())
    {
       Trace.out("Checking the status of GSD on local nodes");
       if (!m_haCompManager.isLocalGSDRunning())
       {
         Trace.out("GSD resource does not exist on local node");
         return false;
       }

       Trace.out("Checking the status of GSD on remote nodes");
       if (!m_haCompManager.isRemoteGSDRunning())
       {
         Trace.out("GSD resource does not exist on remote nodes");
         return false;
       }
    }

    ClusterDatabaseUtils cdbUtils = null;
    boolean bRunning = false;

    String gdbName = commonAttr.getGlobalDBUniqueName();

    Trace.out("Loading ocr configuration after addDatabaseToOCR() for database :"+gdbName);
    cdbUtils = new ClusterDatabaseUtils(gdbName);

    // The configuration version follows the database release: pre-10g uses 92, 10.1 uses 101, and
    // 10.2 or later keeps the default.
    if (!getDatabase().isDBon10g())
    {
      Trace.out("Setting configuration version to 92 for database:"+gdbName);
      cdbUtils.setVersion(oracle.ops.mgmt.cluster.Version.get92Version());
    }
    else if (!getDatabase().isDBon102())
    {
      Trace.out("Setting configuration version to 101 for database:"+gdbName);
      cdbUtils.setVersion(oracle.ops.mgmt.cluster.Version.get101Version());
    }

    try
    {
      cdbUtils.load();
      Trace.out("cdbUtils is loaded");
      Trace.out("cdbUtils.getInstances().length = "+ cdbUtils.getInstances(false).length );

    }
    catch(ConfigurationException configex)
    {
       Trace.out("Failed to load DB "+gdbName+" after addDatabaseToOCR()");
       WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                   MessageFormat.format(m_msgBundle.getString("OCR_CONFIG_LOAD_FAILURE"),new String[]{gdbName}), 2);
       WaitDialogAlertHelper.displayMessage(waitDlg);
       return false;
    }

    try
    {
      Trace.out("Checking the status of the database: " + gdbName);
      // Credentials must be set before the running-state checks and start calls below.
      getDatabase().setCredentialsToCDBUtils(cdbUtils);

      if (!cdbUtils.isRunning())
      {
        Trace.out("Starting the database: " + gdbName);
        cdbUtils.start();
      }
      else
      {
        // When the database is already running, only the instances listed in opsAttr that are
        // stopped are started individually.
        String [] instances = opsAttr.getInstanceNames();

        for (int i = 0; i < instances.length; i++)
        {
          Trace.out("Checking the status of instance:" + instances[i]);
          if (!cdbUtils.isRunning(instances[i]))
          {
            Trace.out("Starting instance: " + instances[i]);
            cdbUtils.startInstance(instances[i]);
          }
        }
      }
    }
    catch (DatabaseException ex)
    {
      Trace.out("Error in starting of database: " + gdbName);
      Trace.out(ex);

      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                                                                MessageFormat.format(m_msgBundle.getString("RAC_DB_START_ERROR"),new String[]{gdbName, ex.getMessage()}),
                                                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
      return false;
    }

    return true;
  }

  /**
   * Returns false when the user declines a warning or when any exception occurs, including connect
   * or query failures. Returns true only after the spfile attribute has been set.
   */
  private boolean checkRACSPFile(int totalInstances) {
    Trace.out("Check the spfile for RAC");
    CommonAttributes  commonAttr = getCommonAttributes();
    InitParamAttributes initAttr = getInitParamAttributes();
    boolean isDefaultSPFile = true;

    try {
      SQLEngine engine = (SQLEngine)getStepSQLInterface();
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                  commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                  "SYSDBA");

      // DISTINCT across gv$parameter collapses instances that share one spfile. More than one row
      // therefore means the instances use different spfiles.
      String[] result = engine.executeQuery("select distinct(value) from gv$parameter where name='spfile'");

      if (result.length > 1) {
        String sp = "";
        for (int i=0; i<result.length; i++) {
          sp += (result[i] + "\n");
        }

        Trace.out("Mutiple spfiles are used by the database: " + sp);

        String msg = MessageFormat.format(m_msgBundle.getString("MUTIPLE_SPFILES_USED_1"),
                                                    new String[] {commonAttr.getDBName(), sp});

        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                  msg, 1, 8, 3);

        WaitDialogAlertHelper.displayMessage(waitDlg, 1);
        if (waitDlg.getResultValue() == 3) {
          return false;
        }
        else {
          Trace.out("The user chose to continue depite the mutiple spfiles warning.");
        }
      }
      else {
        Trace.out("Only one spfile is returned: " + result[0]);
      }

      // If the query returns no rows, this throws, and the outer catch makes the method return
      // false.
      String spfile = result[0];
      // Only the first '@' is replaced, by this database's SID. For example,
      // "/u01/dbs/spfile@.ora" with SID "db1" becomes "/u01/dbs/spfiledb1.ora". With more than one
      // instance, a '@' means each instance resolves to its own file, so the user is warned first.
      int index = spfile.indexOf('@');
      if (index >= 0) {
        if (totalInstances > 1) {
          Trace.out("@ is found in the spfile and total instances: " + totalInstances +
                          ". Mutiple spfiles are used.");
          String msg = MessageFormat.format(m_msgBundle.getString("MUTIPLE_SPFILES_USED_2"),
                                                    new String[] {commonAttr.getDBName(), spfile});
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                  msg, 1, 8, 3);

          WaitDialogAlertHelper.displayMessage(waitDlg, 1);
          if (waitDlg.getResultValue() == 3) {
            return false;
          }
          else {
            Trace.out("The user chose to continue depite the mutiple spfiles warning.");
          }

        }

        Trace.out("Replace @ ");
        String str1 = null;
        String str2 = null;
        try {
          str1 = spfile.substring(0, index);
        }
        catch (Exception e) {
          Trace.out(e.getMessage());
          str1 = "";
        }
        try {
          str2 = spfile.substring(index+1, spfile.length());
        }
        catch (Exception e) {
          Trace.out(e.getMessage());
          str2 = "";
        }
        spfile = str1 + m_database.getSID() + str2;
        Trace.out("Spfile after replacing sid: " + spfile);
      }

      // Only the first '?' is replaced, by the old Oracle home. For example, "?/dbs/spfile.ora"
      // with home "/u01/oh" becomes "/u01/oh/dbs/spfile.ora". The '@' substitution runs first, so
      // a '?' inside the SID would also be expanded.
      index = spfile.indexOf('?');
      if (index >= 0) {
        Trace.out("Replace ? ");
        String str1 = null;
        String str2 = null;
        try {
          str1 = spfile.substring(0, index);
        }
        catch (Exception e) {
          Trace.out(e.getMessage());
          str1 = "";
        }
        try {
          str2 = spfile.substring(index+1, spfile.length());
        }
        catch (Exception e) {
          Trace.out(e.getMessage());
          str2 = "";
        }
        spfile = str1 + m_database.getOldOracleHome() + str2;
        Trace.out("Spfile after replacing oraclehome: " + spfile);
      }

      Trace.out("Final spfile: " + spfile);

      // Single-instance databases skip the shared-location check. Multi-instance spfiles on ASM or
      // raw devices are accepted without it.
      if (totalInstances > 1) {
        ClusterUtils cUtils = getClusterUtils();

        if (!isFileOnASM(spfile) && !cUtils.isRaw(spfile)) {
          Trace.out("The spfile doesn't look like on ASM or raw device. Check whether it's on a shared location");

          CommonOPSAttributes opsAtr = commonAttr.getOPSAttributes();
          String[] dbNodes = opsAtr.getNodeNames();

          // If the path has no separator, lastIndexOf gives -1 and substring throws. The outer
          // catch then turns that into a false return.
          int lastSlash = spfile.lastIndexOf(FILE_SEPARATOR);
          String spfilePath = spfile.substring(0, lastSlash);

          Trace.out("SPFILE path = " + spfilePath);

          if (!ClusterUtils.isShared(spfilePath, dbNodes)) {
            String msg = MessageFormat.format(m_msgBundle.getString("LOCAL_SPFILE_USED"),
                                                    new String[] {commonAttr.getDBName(), spfile});
            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(),
                    msg, 1, 8, 3);

            WaitDialogAlertHelper.displayMessage(waitDlg, 1);
            if (waitDlg.getResultValue() == 3) {
              return false;
            }
            else {
              Trace.out("The user chose to continue depite the LOCAL spfile warning.");
            }
          }
          else {
            Trace.out(spfile + " is on shared location.");
          }
        }
      }

      // On success the resolved path replaces the spfile attribute, so later steps see the
      // expanded path and not the raw parameter value.
      initAttr.setSPFile(spfile);
    }
    catch (Exception e) {
      Trace.out(e);
      return false;
    }

    return true;
  }

  /**
   * Checks the remote cluster nodes if the database with the given name exists.
   * @param  dbName     database name for which existence check has to be performed.
   * @return boolean: true if the db exists, false otherwise.
   */
  public boolean dbExistsInRemoteOratab(String dbName)
  {
    String localNode = null;
    String[] nodes = null;
    Vector remoteNodes = null;

    ClusterUtils clustUtils = getClusterUtils();

    try
    {
      localNode = clustUtils.getLocalNode();
      nodes = clustUtils.getNodes();
    }
    catch (ClusterException ce)
    {
      Trace.out("Error getting cluster information");
      Trace.out(ce);
      return false;
    }

    // Without a local node name the remote set cannot be determined, so the check reports false.
    if (localNode != null)
    {
      Trace.out("localNode = " + localNode);
      remoteNodes = new Vector();
    }
    else
    {
      return false;
    }

    for (int k = 0; k < nodes.length; k++)
    {
      // Remote nodes are picked out by exact string comparison with the local node name.
      if (!nodes[k].equals(localNode))
      {
        Trace.out("adding " + nodes[k] + " to the remote nodes");
        remoteNodes.addElement(nodes[k]);
      }
    }

    OsUtilsOPS osUtils = OsUtilsBaseOPS.getOsUtilsOPS();
    boolean bExistence = false;

    // On a single-node cluster there is nothing remote to check, so the method returns false.
    if (remoteNodes == null || remoteNodes.size() == 0)
      return false;

    String[] nodesToCheck = new String[remoteNodes.size()];
    remoteNodes.copyInto(nodesToCheck);

    String oracleHome = getCommonAttributes().getOracleHome();

    Trace.out("dbName = <" + dbName + ">");
    Trace.out("oracleHome = <" + oracleHome + ">");

    // The database name is looked up as a SID under this Oracle home on the remote nodes only.
    bExistence = osUtils.isSIDPresent(dbName, oracleHome, nodesToCheck);
    return bExistence;
  }


  /**
   * Handles the listeners for the new Oracle home on the database nodes.
   *
   * @return boolean, true if successful, false otherwise.
   */
  public boolean validateListeners()
  {
    CommonAttributes commAttr  = getCommonAttributes();
    CommonOPSAttributes opsAttr  = commAttr.getOPSAttributes();
    String [] dbNodes = opsAttr.getNodeNames();
    String oracleHome = getNewOracleHome();
    // Whether the new home is shared across the database nodes decides how handleListeners treats
    // the listener configuration.
    boolean bShared = ClusterUtils.isShared(oracleHome, dbNodes);
    boolean bStatus = false;
    try
    {
      bStatus = CommonUtils.handleListeners(this, opsAttr.getClustdbUtils(), oracleHome, dbNodes, bShared);
    } catch (NetAPIException napi)
    {
      // On NetAPIException the error is shown and the method returns false.
      Trace.out(napi);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(getMessageHandler(), napi.getMessage(), 2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }

    return bStatus;
  }

  /**
   * Checks the user equivalence on the database nodes.
   *
   * @return null if the check passes, otherwise the error message.
   */
  protected String checkUserEquivalence()
  {
    CommonAttributes  commAttr = getCommonAttributes();
    CommonOPSAttributes  opsAttr  = commAttr.getOPSAttributes();
    String [] nodeNames = opsAttr.getNodeNames();

    try
    {
    OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
    osUtilsOPS.validateUserEquivalence(nodeNames);
    }
    catch (ClusterException ce)
    {
      return ce.getMessage();
    }

    return null;
  }
}
