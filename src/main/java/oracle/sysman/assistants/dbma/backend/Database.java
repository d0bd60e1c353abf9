/*
 * Keeps the state of one database during an upgrade and runs the SQL work on it. Names, homes,
 * files, backup figures and the parameter lists are set by callers and read back later. SQL runs
 * through two cached sessions of the current home's command-line tool: a plain one for queries,
 * and a step session connected as SYSDBA. setCurrentOracleHome and cleanUp drop both. Cluster work
 * goes through ClusterDatabaseUtils, found by the unique name. The parameter lists are merged into
 * a parameter file, or into the parameter attributes, by applyMigInitParameters.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SQLRunner;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.StepSQLPlusEngine;

/**
 * The database the upgrade assistant works on: its names, release, Oracle homes (the old one it
 * runs from, the current one), files, the parameters the upgrade sets, renames, drops and leaves
 * to the user, the backup, and the SQL sessions (through the SQL command-line tool of the current
 * home) that start, stop and query it.
 */
public class Database implements DatabaseValidator
{
  private CommonAttributes m_commonAttr;
  private InitParamAttributes m_initParamAttr;
  private ClusterUtils m_clusterUtils;
  private MessageHandler m_messageHandler;

  /**
   * Both homes start equal; only the current one changes, through setCurrentOracleHome, and the
   * sessions always use the current one.
   */
  private String m_oldOracleHome;
  private String m_currentOracleHome;
  private String m_sid;
  private String m_dbName;
  private String m_dbUniqueName;
  private String m_dbDomain;
  private String m_dbVersion;
  private boolean m_bDBon10g;
  private boolean m_bOPS;
  private boolean m_bArchiveMode;
  private boolean m_bResetSQL;
  private boolean m_bMigParamsApplied;
  /**
   * Starts true; it is read and written through getStateUtlrp and setStateUltrp.
   */
  private boolean m_bStateUtlrp = true;

  private String m_initFileName;
  private String m_spfile;
  private String m_dgSpfileName;
  private String m_dgNameOfSpfile;
  private String m_systemTbsLocation;
  private String m_sysauxTbsLocation;
  private String m_sysauxSQL;
  private Vector m_dataFiles = new Vector();
  private Vector m_controlFiles = new Vector();
  private Vector m_redoLogs = new Vector();

  private String m_backupLocation;
  private boolean m_bBackupStatus;
  private long m_backupSpaceNeeded;
  private long m_freeSpaceAvailable;
  private String m_restoreFile;

  private Vector m_updateParams = new Vector();
  private Vector m_renameParams = new Vector();
  private Vector m_obsoleteParams = new Vector();
  private Vector m_nonhandledParams = new Vector();
  private Vector m_addedParams = new Vector();
  private Vector m_setUpSql = new Vector();
  private Vector m_lockedUsers = new Vector();

  /**
   * Cached sessions, created on first use and dropped by setCurrentOracleHome,
   * resetStepSQLInterface and cleanUp.
   */
  private SQLEngine m_sqlEngine;
  private StepSQLInterface m_stepSQLInterface;

  protected Database(CommonAttributes commonAttr, InitParamAttributes initParamAttr, ClusterUtils clusterUtils,
                     String oracleHome, String sid, MessageHandler messageHandler)
  {
    m_commonAttr = commonAttr;
    m_initParamAttr = initParamAttr;
    m_clusterUtils = clusterUtils;
    m_oldOracleHome = oracleHome;
    m_currentOracleHome = oracleHome;
    m_sid = sid;
    m_messageHandler = messageHandler;
  }

  /**
   * The database of the SID that runs from the Oracle home.
   */
  public static Database getDatabase(CommonAttributes commonAttr, InitParamAttributes initParamAttr,
                                     ClusterUtils clusterUtils, String oracleHome, String sid,
                                     MessageHandler messageHandler)
  {
    Trace.out("Database " + sid + " of " + oracleHome);
    if (commonAttr != null)
    {
      // The shared common attributes are pointed at this home and SID before the object is built.
      commonAttr.setSourceOracleHome(oracleHome);
      commonAttr.setSID(sid);
    }
    return new Database(commonAttr, initParamAttr, clusterUtils, oracleHome, sid, messageHandler);
  }

  // --- SQL sessions

  /**
   * A session of the SQL command-line tool of the home, on the SID.
   */
  public static SQLEngine getSQLEngine(String oracleHome, String sid) throws IOException
  {
    // A home without a bin folder fails at once with an IOException, before any session object is
    // made.
    if (!new java.io.File(new OracleHome(oracleHome).getBinDir()).isDirectory())
      throw new IOException("The Oracle home " + oracleHome + " has no bin folder");
    // a step's session too (callers use it as one)
    return new StepSQLPlusEngine(new OracleHome(oracleHome), sid);
  }

  public static StepSQLInterface getStepSQLInterface(String oracleHome, String sid) throws IOException
  {
    if (!new java.io.File(new OracleHome(oracleHome).getBinDir()).isDirectory())
      throw new IOException("The Oracle home " + oracleHome + " has no bin folder");
    // Same check and same session type as the method above; only the declared return type differs.
    return new StepSQLPlusEngine(new OracleHome(oracleHome), sid);
  }

  public SQLEngine getSQLEngine() throws IOException
  {
    // Made once per current home and reused for every query through this object.
    if (m_sqlEngine == null)
      m_sqlEngine = getSQLEngine(m_currentOracleHome, m_sid);
    return m_sqlEngine;
  }

  public StepSQLInterface getStepSQLInterface() throws IOException
  {
    // On first use the session is also connected as SYSDBA with the stored password.
    if (m_stepSQLInterface == null)
    {
      m_stepSQLInterface = getStepSQLInterface(m_currentOracleHome, m_sid);
      try
      {
        m_stepSQLInterface.connect(CommonAttributes.SYSDBA_USER_NAME, password(), "SYSDBA");
      }
      catch (Exception e)
      {
        // A failed connect drops the half-made session, so the next call tries again from scratch;
        // the cause is passed on as an IOException.
        resetStepSQLInterface();
        throw new IOException("Cannot connect to " + m_sid + ": " + e.getMessage());
      }
    }
    return m_stepSQLInterface;
  }

  /**
   * Ends the session of the steps; the next step that asks gets a new one.
   */
  public void resetStepSQLInterface()
  {
    if (m_stepSQLInterface != null)
    {
      try
      {
        // Any error while ending the session is traced, and the field is cleared in every case.
        m_stepSQLInterface.done();
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
    }
    m_stepSQLInterface = null;
  }

  private String password()
  {
    return (m_commonAttr != null) ? m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME) : null;
  }

  /**
   * Fails unless the user can connect to the database in the role.
   */
  public void validateConnectionToDB(String user, String password, String role)
    throws SQLFatalErrorException, InterruptedException
  {
    // A fresh session is used, never the cached ones, so checking other credentials can't disturb
    // them. It is ended in the finally block even when the connect or the test query fails.
    SQLEngine engine = new StepSQLPlusEngine(new OracleHome(m_currentOracleHome), m_sid);
    try
    {
      engine.connect(user, password, role);
      engine.executeQuery("select 1 from dual");
    }
    finally
    {
      try
      {
        engine.done();
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
    }
  }

  /**
   * Whether the current user may connect as SYSDBA through the operating system.
   */
  public boolean isOSAuthentication()
  {
    return isOSAuthentication(m_currentOracleHome, m_sid);
  }

  public static boolean isOSAuthentication(String oracleHome, String sid)
  {
    return isOSAuthentication(oracleHome, sid, new StepSQLPlusEngine(new OracleHome(oracleHome), sid));
  }

  public static boolean isOSAuthentication(String oracleHome, String sid, SQLEngine engine)
  {
    // The operating system check runs first. When it fails, false is returned without trying to
    // connect.
    if (!OsUtilsBase.getOsUtils().isOSAuthentication(sid))
      return false;
    try
    {
      // Connecting as "/" with no password, in the SYSDBA role, works only through
      // operating-system authentication; any exception counts as no.
      engine.connect("/", null, "SYSDBA");
      return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  private static String first(String[] rows)
  {
    // Gives the first row trimmed, or null when there are no rows; for example, [" 1 "] gives "1".
    return (rows != null && rows.length > 0) ? rows[0].trim() : null;
  }

  public boolean isDBStarted(StepSQLInterface engine, StepErrorHandler errHandler)
  {
    try
    {
      engine.setSQLErrorHandler(errHandler);
      String count = first(engine.executeQuery(DatabaseSQLList.sCHECK_DB_STARTED));
      // A missing row or a count of "0" means not started, and any query error also gives false.
      return count != null && !count.equals("0");
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  public boolean isDBOpen(StepSQLInterface engine, StepErrorHandler errHandler)
  {
    try
    {
      engine.setSQLErrorHandler(errHandler);
      // The first row must read OPEN, ignoring case; no rows or an error give false.
      return "OPEN".equalsIgnoreCase(first(engine.executeQuery(DatabaseSQLList.sCHECK_DB_OPEN)));
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  /**
   * Starts the instance with the startup clause (e.g. "UPGRADE", "mount").
   */
  public void databaseStartup(StepContext context, String clause) throws SQLFatalErrorException, InterruptedException
  {
    databaseStartup(context, clause, false);
  }

  /**
   * @param bPfile whether to start from the parameter file of the database
   */
  public void databaseStartup(StepContext context, String clause, boolean bPfile)
    throws SQLFatalErrorException, InterruptedException
  {
    StepSQLInterface engine = stepEngine(context);
    // Options are built from the clause and, if asked for and known, the parameter file. For
    // example, "UPGRADE" with /u01/dbs/initorcl.ora gives UPGRADE pfile="/u01/dbs/initorcl.ora".
    String options = (clause != null) ? clause : "";
    if (bPfile && m_initFileName != null)
      options = options + " pfile=\"" + m_initFileName + "\"";
    // Blank options become null, so a plain startup is issued.
    engine.startup(options.trim().length() > 0 ? options.trim() : null);
  }

  private StepSQLInterface stepEngine(StepContext context) throws SQLFatalErrorException
  {
    try
    {
      // The context's session is used when a context is given, otherwise this object's own SYSDBA
      // session. Any failure to get one becomes a SQLFatalErrorException.
      return (context != null) ? context.getStepSQLInterface() : getStepSQLInterface();
    }
    catch (Exception e)
    {
      throw new SQLFatalErrorException(e.getMessage());
    }
  }

  public void databaseShutdown(StepContext context) throws SQLFatalErrorException, InterruptedException
  {
    databaseShutdown(context, SQLEngine.IMMEDIATE);
  }

  public void databaseShutdown(StepContext context, int mode) throws SQLFatalErrorException, InterruptedException
  {
    stepEngine(context).shutdown(mode);
  }

  /**
   * Stops the database and starts it again with the clause.
   */
  public void bounceDBDuringMigration(StepContext context, String clause) throws SQLFatalErrorException,
                                                                                 InterruptedException
  {
    StepSQLInterface engine = stepEngine(context);
    // Shutdown and startup run on the same session, in that order, with an immediate shutdown.
    engine.shutdown(SQLEngine.IMMEDIATE);
    engine.startup(clause);
  }

  // --- cluster

  public boolean isOPS()
  {
    return m_bOPS;
  }

  public void setParallelServer(String value)
  {
    m_bOPS = "true".equalsIgnoreCase(value);
  }

  /**
   * Whether the database is a cluster database (cluster_database or parallel_server is true).
   */
  /**
   * Whether the database is a cluster database: the cluster has a configuration of it, and its
   * instances run on the nodes.
   */
  public boolean checkClusterDB(StepContext context)
    throws oracle.ops.mgmt.cluster.ClusterException, oracle.ops.mgmt.database.ConfigurationException, DatabaseException
  {
    // Outside a cluster the answer is false, and m_bOPS is cleared as well.
    if (!m_clusterUtils.isCluster())
      return m_bOPS = false;
    String[] dbs = m_clusterUtils.getDatabases();
    String name = getDBUniqueName();
    for (int i = 0; i < dbs.length; i++)
    {
      // The cluster's databases are matched to the unique name ignoring case. On a match, the
      // loaded configuration is copied into the OPS attributes and m_bOPS becomes true.
      if (dbs[i].equalsIgnoreCase(name))
      {
        ClusterDatabaseUtils cdb = new ClusterDatabaseUtils(dbs[i], m_clusterUtils);
        cdb.load();
        m_commonAttr.getOPSAttributes().setConfiguredAttributes(cdb);
        cdb.isRunning();
        return m_bOPS = true;
      }
    }
    return m_bOPS = false;
  }

  public void setCredentialsToCDBUtils(ClusterDatabaseUtils cdbUtils)
  {
    try
    {
      // Credentials are the SYSDBA user and stored password; a failure is only traced, so the
      // later start runs without them.
      cdbUtils.setCredentials(CommonAttributes.SYSDBA_USER_NAME, password(), "SYSDBA");
    }
    catch (oracle.ops.mgmt.database.DatabaseException e)
    {
      Trace.out(e);
    }
  }

  private ClusterDatabaseUtils cdbUtils()
  {
    ClusterDatabaseUtils cdb = m_commonAttr.getOPSAttributes().getClustdbUtils();
    // The ClusterDatabaseUtils kept in the OPS attributes is preferred. Otherwise a new one is
    // built on the unique name, without credentials set here.
    return (cdb != null) ? cdb : new ClusterDatabaseUtils(getDBUniqueName(), m_clusterUtils);
  }

  /**
   * The instances of the cluster database that run.
   */
  public String[] getActiveInstances(String dbName) throws oracle.ops.mgmt.database.ConfigurationException
  {
    // Passing true asks for the running instances only.
    return new ClusterDatabaseUtils(dbName, m_clusterUtils).getInstances(true);
  }

  public void shutdownOPSDuringMigration() throws oracle.ops.mgmt.database.ConfigurationException
  {
    try
    {
      cdbUtils().stop();
    }
    catch (DatabaseException e)
    {
      // Here a stop failure is passed on as a configuration error, while racDatabaseShutdown below
      // only traces it.
      throw new oracle.ops.mgmt.database.ConfigurationException(e.getMessage());
    }
  }

  public void racDatabaseShutdown()
  {
    try
    {
      cdbUtils().stop();
    }
    catch (DatabaseException e)
    {
      Trace.out(e);
    }
  }

  public void racDatabaseStartup()
  {
    try
    {
      cdbUtils().start();
    }
    catch (DatabaseException e)
    {
      Trace.out(e);
    }
  }

  public void racDatabaseRestart() throws DatabaseException
  {
    ClusterDatabaseUtils cdb = cdbUtils();
    // Stop then start on the same utility object; a stop failure ends the call before any start.
    cdb.stop();
    cdb.start();
  }

  /**
   * Starts the other instances of the cluster database after the upgrade.
   */
  public void restartOPSDuringMigration(StepContext context) throws DatabaseException
  {
    ClusterDatabaseUtils cdb = cdbUtils();
    // Credentials are set before the start so the utility can connect as SYSDBA.
    setCredentialsToCDBUtils(cdb);
    cdb.start();
  }

  // --- names and release

  public String getSID()
  {
    return m_sid;
  }

  public String getDBName()
  {
    return m_dbName;
  }

  public void setDBName(String name)
  {
    m_dbName = name;
  }

  public String getDBUniqueName()
  {
    // Falls back to the database name when no unique name was set.
    return (m_dbUniqueName != null) ? m_dbUniqueName : m_dbName;
  }

  public void setDBUniqueName(String name)
  {
    m_dbUniqueName = name;
  }

  public void setDBDomain(String domain)
  {
    m_dbDomain = domain;
  }

  public String getDBDomain()
  {
    return m_dbDomain;
  }

  public String getDBVersion()
  {
    return m_dbVersion;
  }

  public void setDBVersion(String version)
  {
    m_dbVersion = version;
  }

  public boolean isDBon10g()
  {
    return m_bDBon10g;
  }

  public void setDBon10g(boolean b)
  {
    m_bDBon10g = b;
  }

  public boolean isDBon102()
  {
    // True from release 10.2 on, as ordered by compareVersion; an unknown release gives false.
    return m_dbVersion != null && OracleDBVersion.compareVersion(m_dbVersion, "10.2") >= 0;
  }

  public String getOldOracleHome()
  {
    return m_oldOracleHome;
  }

  /**
   * The home the database runs from now (the new one once it is moved).
   */
  public void setCurrentOracleHome(String oracleHome)
  {
    m_currentOracleHome = oracleHome;
    // Both cached sessions belong to the old home, so they are dropped. The next calls then run
    // the tool of the new home.
    m_sqlEngine = null;
    resetStepSQLInterface();
  }

  public void setDBinArchiveMode(boolean b)
  {
    m_bArchiveMode = b;
  }

  public boolean isDBinArchiveMode()
  {
    return m_bArchiveMode;
  }

  // --- files

  public String getInitFileName()
  {
    return m_initFileName;
  }

  public void setInitFileName(String file)
  {
    m_initFileName = file;
  }

  public String getSpfile()
  {
    return m_spfile;
  }

  public void setSpfile(String spfile)
  {
    m_spfile = spfile;
  }

  public String getDGSpfileName()
  {
    return m_dgSpfileName;
  }

  public void setDGSpfileName(String name)
  {
    m_dgSpfileName = name;
  }

  public String getDGNameOfSpfile()
  {
    return m_dgNameOfSpfile;
  }

  public void setDGNameOfSpfile(String name)
  {
    m_dgNameOfSpfile = name;
  }

  public Vector getDataFileList()
  {
    return m_dataFiles;
  }

  public void setDataFileList(Vector files)
  {
    // A null list becomes empty, so later loops over the files never meet null.
    m_dataFiles = (files != null) ? files : new Vector();
  }

  public Vector getControlFileList()
  {
    return m_controlFiles;
  }

  public void setControlFileList(Vector files)
  {
    m_controlFiles = (files != null) ? files : new Vector();
  }

  public void storeRedoLogs(Vector redoLogs)
  {
    m_redoLogs = redoLogs;
  }

  public String getSystemTbsLocation()
  {
    return m_systemTbsLocation;
  }

  /**
   * @param location a datafile of the SYSTEM tablespace: its directory is kept, where the pages
   *                 put the new SYSAUX datafile and parameter file
   */
  public void setSystemTbsLocation(String location)
  {
    // Keeps only the folder; for example, /u01/oradata/system01.dbf becomes /u01/oradata. A bare
    // file name with no parent folder is kept as it is.
    String dir = (location == null) ? null : new java.io.File(location).getParent();
    m_systemTbsLocation = (dir == null) ? location : dir;
  }

  public String getSysauxTbsLocation()
  {
    return m_sysauxTbsLocation;
  }

  public void setSysauxTbsLocation(String location)
  {
    m_sysauxTbsLocation = location;
  }

  /**
   * The statement that creates the SYSAUX tablespace of the upgrade; a blank size (a reused file)
   * gives no SIZE clause.
   */
  public void setSysauxSQL(String datafile, String size, String autoextend, boolean bReuse)
  {
    // Single quotes in the path are doubled so it stays one SQL literal; for example, o'x.dbf
    // becomes 'o''x.dbf'. Size, REUSE and the autoextend text are added only when given.
    m_sysauxSQL = "CREATE TABLESPACE SYSAUX DATAFILE '" + datafile.replace("'", "''") + "'"
      + ((size != null && size.trim().length() > 0) ? " SIZE " + size : "")
      + (bReuse ? " REUSE" : "") + ((autoextend != null && autoextend.length() > 0) ? " " + autoextend : "")
      + " EXTENT MANAGEMENT LOCAL SEGMENT SPACE MANAGEMENT AUTO";
  }

  public String getSysauxSQL()
  {
    return m_sysauxSQL;
  }

  /**
   * Whether the database has a SYSAUX tablespace already.
   */
  public boolean checkExistingSysauxTbs()
  {
    try
    {
      // Any row returned means the tablespace exists; a query error counts as no.
      return first(getSQLEngine().executeQuery(DatabaseSQLList.sCHECK_SYSAUX_TBS)) != null;
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  /**
   * Whether a tablespace of the database has the file.
   */
  public boolean checkDatafilePartOfTbs(String file)
  {
    try
    {
      SQLEngine engine = getSQLEngine();
      // The file name is put into the query by the engine's substitution; any row means a
      // tablespace holds it.
      return first(engine.executeQuery(engine.doSQLSubstitution(DatabaseSQLList.sCHECK_DATAFILE_PART_OF_DB,
                                                                 new String[] {file}))) != null;
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  /**
   * Checks each datafile either with the cluster's raw-device test or with the prefix test,
   * stopping at the first match.
   */
  private boolean anyFile(String prefix, boolean raw)
  {
    for (int i = 0; i < m_dataFiles.size(); i++)
    {
      String f = String.valueOf(m_dataFiles.elementAt(i));
      if (raw ? m_clusterUtils.isRaw(f) : f.startsWith(prefix))
        return true;
    }
    return false;
  }

  public boolean isDBUsesASM()
  {
    // Files on automatic storage management start with "+", such as +DATA/orcl/system01.dbf.
    return anyFile("+", false);
  }

  public boolean usesRawDevices()
  {
    return anyFile(null, true);
  }

  /**
   * Whether the files of the cluster database are on a file system its nodes share.
   */
  public boolean usesCFS()
  {
    // Only a cluster database whose files are neither on automatic storage nor on raw devices is
    // checked. Just the first datafile is tested, against all node names.
    if (!m_bOPS || m_dataFiles.isEmpty() || isDBUsesASM() || usesRawDevices())
      return false;
    return ClusterUtils.isShared(String.valueOf(m_dataFiles.elementAt(0)), m_commonAttr.getOPSAttributes().getNodeNames());
  }

  /**
   * Whether the instance is a client of an automatic storage management instance.
   */
  public boolean retrieveASMUsage(SQLEngine engine) throws SQLFatalErrorException, InterruptedException
  {
    // A cluster database uses its own query; any row returned means automatic storage is in use.
    return first(engine.executeQuery(m_bOPS ? DatabaseSQLList.sGET_USING_ASM_RAC : DatabaseSQLList.sGET_USING_ASM)) != null;
  }

  public boolean isUndoManagementAuto(StepSQLInterface engine) throws SQLFatalErrorException, InterruptedException
  {
    // Reads the parameter value with the format query; only AUTO, ignoring case, gives true.
    return "AUTO".equalsIgnoreCase(first(engine.executeQuery(String.format(DatabaseSQLList.sGET_INITPARAM_VALUE, "undo_management"))));
  }

  public String getUndoTablespace(StepSQLInterface engine) throws SQLFatalErrorException, InterruptedException
  {
    return first(engine.executeQuery(String.format(DatabaseSQLList.sGET_INITPARAM_VALUE, "undo_tablespace")));
  }

  /**
   * Writes the parameter file of the database (the init file) from its parameters.
   */
  public void createInitOra() throws IOException
  {
    // Without a parameter file of its own, the database gets one in the dbs folder of the home it
    // is upgraded to (its instance starts from there during the upgrade).
    if (m_initFileName == null)
      m_initFileName = m_commonAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR
                       + (oracle.sysman.assistants.util.OsUtilsBase.isWindows() ? "database" : "dbs")
                       + CommonAttributes.FILE_SEPARATOR + "init" + m_sid + ".ora";
    // Write failures are passed on as an IOException that names the target file.
    try
    {
      m_initParamAttr.createInitFile(m_initFileName, m_commonAttr);
    }
    catch (Exception e)
    {
      throw new IOException("Cannot write " + m_initFileName + ": " + e.getMessage());
    }
  }

  /**
   * Reads the parameter file of the database from the folder: the parameters it sets become the
   * parameters of the upgrade.
   */
  public void updateNonDefaultInitParams(String dbsFolder)
  {
    // A known parameter file is used first; otherwise the file looked for is init<sid>.ora in the
    // given folder, for example dbs/initorcl.ora.
    String file = (m_initFileName != null) ? m_initFileName
      : dbsFolder + CommonAttributes.FILE_SEPARATOR + "init" + m_sid + ".ora";
    if (!new java.io.File(file).exists())
    {
      // No parameter file (the instance runs from a server parameter file): the parameters the
      // database sets are read from it into a file of their own.
      try
      {
        String[] rows = getSQLEngine().executeQuery(
          "select name || '=' || value from v$parameter where isdefault = 'FALSE'");
        // The temporary file is deleted when the JVM exits.
        java.io.File tmp = java.io.File.createTempFile("init" + m_sid + "_", ".ora");
        tmp.deleteOnExit();
        java.io.PrintWriter out = new java.io.PrintWriter(new java.io.FileWriter(tmp));
        try
        {
          for (int i = 0; i < rows.length; i++)
            if (rows[i].indexOf('=') > 0)
              out.println(rows[i].trim());
        }
        finally
        {
          out.close();
        }
        file = tmp.getPath();
      }
      catch (Exception e)
      {
        // If the query or the write fails it is only traced; the file still doesn't exist, so
        // nothing is loaded below.
        Trace.out(e);
      }
    }
    if (new java.io.File(file).exists())
      m_initParamAttr.loadInitFile(file);
  }

  /**
   * Adds a redo log member to each group of the database that has fewer than two (the upgrade
   * needs room to switch logs).
   */
  public void alterRedologs() throws SQLFatalErrorException, InterruptedException, IOException
  {
    SQLEngine engine = getSQLEngine();
    String[] groups = engine.executeQuery(DatabaseSQLList.sGetRedoLogGroup);
    // Nothing is done when the query returns two or more rows, or when no redo log was stored.
    if (groups.length >= 2)
      return;
    String member = (m_redoLogs != null && m_redoLogs.size() > 0) ? String.valueOf(m_redoLogs.elementAt(0)) : null;
    if (member == null)
      return;
    // The new member is named after the first stored redo log, with _upg appended, and given 10M.
    // For example, /u01/redo01.log gives /u01/redo01.log_upg.
    engine.executeSql(String.format(DatabaseSQLList.sADD_REDOLOG_FILE, member + "_upg", "10M"));
  }

  // --- accounts

  /**
   * Unlocks the locked accounts the upgrade scripts need, remembering them.
   */
  public void unlockUsers() throws SQLFatalErrorException, InterruptedException, IOException
  {
    SQLEngine engine = getSQLEngine();
    String[] users = engine.executeQuery("select username from dba_users where account_status like '%LOCKED%'");
    // The list is emptied first, so it holds only the accounts this call unlocked; each name is
    // recorded before its unlock runs.
    m_lockedUsers.removeAllElements();
    for (int i = 0; i < users.length; i++)
    {
      m_lockedUsers.addElement(users[i].trim());
      // Names are put in double quotes so each one is used exactly as stored.
      engine.executeSql("alter user \"" + users[i].trim() + "\" account unlock");
    }
  }

  public String[] revertUserAccountStatusSqls()
  {
    String[] sqls = new String[m_lockedUsers.size()];
    // One lock statement per recorded account, in the order they were unlocked.
    for (int i = 0; i < sqls.length; i++)
      sqls[i] = "alter user \"" + m_lockedUsers.elementAt(i) + "\" account lock";
    return sqls;
  }

  public void revertUserAccountStatus() throws SQLFatalErrorException, InterruptedException, IOException
  {
    getSQLEngine().executeSql(revertUserAccountStatusSqls());
    // The list is emptied after the statements run, so a second call locks nothing.
    m_lockedUsers.removeAllElements();
  }

  // --- parameters of the upgrade

  public void setUpdateParameter(UpdateParameter param)
  {
    // An earlier entry with the same name, ignoring case, is removed first, so the last value set
    // wins.
    undoUpdateParameter(param);
    m_updateParams.addElement(param);
  }

  public void undoUpdateParameter(UpdateParameter param)
  {
    // Walking backwards keeps the indices not yet visited valid while entries are removed.
    for (int i = m_updateParams.size() - 1; i >= 0; i--)
      if (((UpdateParameter) m_updateParams.elementAt(i)).getName().equalsIgnoreCase(param.getName()))
        m_updateParams.removeElementAt(i);
  }

  public Enumeration getUpdateParameters()
  {
    return m_updateParams.elements();
  }

  public void setRenameParameters(Vector params)
  {
    m_renameParams = (params != null) ? params : new Vector();
  }

  public Enumeration getRenameParameters()
  {
    return m_renameParams.elements();
  }

  public void setObsoleteParameters(Vector params)
  {
    m_obsoleteParams = (params != null) ? params : new Vector();
  }

  public void setObsoleteParameter(String name)
  {
    // A name is added only once.
    if (!m_obsoleteParams.contains(name))
      m_obsoleteParams.addElement(name);
  }

  public Enumeration getObsoleteParameters()
  {
    return m_obsoleteParams.elements();
  }

  public void setNonhandledParameters(Vector params)
  {
    m_nonhandledParams = (params != null) ? params : new Vector();
  }

  public void setNonhandledParameter(String name)
  {
    if (!m_nonhandledParams.contains(name))
      m_nonhandledParams.addElement(name);
  }

  public Enumeration getNonhandledParameters()
  {
    return m_nonhandledParams.elements();
  }

  public Enumeration getAddedParameters()
  {
    return m_addedParams.elements();
  }

  public boolean areMigParamsApplied()
  {
    return m_bMigParamsApplied;
  }

  /**
   * Puts the upgrade's parameters into a parameter file: the updated ones are set, the renamed
   * ones get their new name, the obsolete ones are commented out.
   */
  public void applyMigInitParameters(InitParameterFile pfile, MigParameter[] migParams)
  {
    for (int i = 0; migParams != null && i < migParams.length; i++)
    {
      // Parameters the file didn't have are recorded as added before they are set.
      if (pfile.getValue(migParams[i].getName()) == null)
        m_addedParams.addElement(migParams[i].getName());
      pfile.setParameter(migParams[i].getName(), migParams[i].getValue());
    }
    // Updates run after the upgrade's own values, so where needsUpdate agrees they replace them.
    for (int i = 0; i < m_updateParams.size(); i++)
    {
      UpdateParameter p = (UpdateParameter) m_updateParams.elementAt(i);
      if (p.needsUpdate(pfile.getValue(p.getName())))
        pfile.setParameter(p.getName(), p.getValue());
    }
    for (int i = 0; i < m_renameParams.size(); i++)
    {
      RenameParameter r = (RenameParameter) m_renameParams.elementAt(i);
      String value = pfile.getValue(r.getOldName());
      if (value != null)
      {
        // A renamed parameter's value moves to the new name, and the old line is commented out
        // instead of deleted.
        pfile.commentParameter(r.getOldName());
        pfile.setParameter(r.getNewName(), value);
      }
    }
    // Obsolete parameters are commented out last, so they stay out even if an earlier step set
    // them.
    for (int i = 0; i < m_obsoleteParams.size(); i++)
      pfile.commentParameter(String.valueOf(m_obsoleteParams.elementAt(i)));
  }

  /**
   * Puts the upgrade's parameters into the parameters of the database.
   */
  public void applyMigInitParameters(StepContext context)
  {
    InitParamAttributes init = context.getInitParamAttributes();
    for (int i = 0; i < m_updateParams.size(); i++)
    {
      UpdateParameter p = (UpdateParameter) m_updateParams.elementAt(i);
      DBParameter param = init.getDBParameter(p.getName());
      // A parameter counts as set only when it is included; otherwise needsUpdate sees null.
      String current = (param != null && param.isInclude()) ? param.getStringValue() : null;
      if (p.needsUpdate(current))
        init.addParameter(p.getName(), p.getValue());
    }
    for (int i = 0; i < m_renameParams.size(); i++)
    {
      RenameParameter r = (RenameParameter) m_renameParams.elementAt(i);
      DBParameter old = init.getDBParameter(r.getOldName());
      if (old != null && old.isInclude())
      {
        init.addParameter(r.getNewName(), old.getStringValue());
        // The old name is excluded rather than removed, after its value moves to the new name.
        old.setInclude(false);
      }
    }
    for (int i = 0; i < m_obsoleteParams.size(); i++)
    {
      DBParameter p = init.getDBParameter(String.valueOf(m_obsoleteParams.elementAt(i)));
      if (p != null)
        p.setInclude(false);
    }
    // Marks the merge as done; applyOldMigParameters clears the mark.
    m_bMigParamsApplied = true;
  }

  /**
   * Puts the parameters of the old release back (after a restore).
   */
  public void applyOldMigParameters(MigParameter[] migParams)
  {
    for (int i = 0; migParams != null && i < migParams.length; i++)
    {
      // Each upgrade parameter found in the attributes is excluded again; names that aren't there
      // are skipped.
      DBParameter p = m_initParamAttr.getDBParameter(migParams[i].getName());
      if (p != null)
        p.setInclude(false);
    }
    m_bMigParamsApplied = false;
  }

  // --- SQL run each time the database starts during the upgrade

  public void addSetUpSql(SQLRunner runner)
  {
    m_setUpSql.addElement(runner);
  }

  public void removeSetUpSql(SQLRunner runner)
  {
    m_setUpSql.removeElement(runner);
  }

  public void setResetSQL(boolean b)
  {
    m_bResetSQL = b;
  }

  public boolean isResetSQL()
  {
    return m_bResetSQL;
  }

  public boolean getStateUtlrp()
  {
    return m_bStateUtlrp;
  }

  public void setStateUltrp(boolean b)
  {
    m_bStateUtlrp = b;
  }

  // --- backup

  public String getBackupLocation()
  {
    return m_backupLocation;
  }

  public void setBackupLocation(String location)
  {
    m_backupLocation = location;
  }

  public boolean getBackupStatus()
  {
    return m_bBackupStatus;
  }

  public void setBackupStatus(boolean b)
  {
    m_bBackupStatus = b;
  }

  public long getBackupSpaceNeeded()
  {
    return m_backupSpaceNeeded;
  }

  public void setBackupSpaceNeeded(long bytes)
  {
    m_backupSpaceNeeded = bytes;
  }

  public long getFreeSpaceAvailable()
  {
    return m_freeSpaceAvailable;
  }

  public void setFreeSpaceAvailable(long bytes)
  {
    m_freeSpaceAvailable = bytes;
  }

  public String getRestoreFile()
  {
    return m_restoreFile;
  }

  public void setRestoreFile(String file)
  {
    m_restoreFile = file;
  }

  /**
   * Ends the sessions.
   */
  public void cleanUp()
  {
    // Ends the step session, then the query session, and clears both fields so later calls make
    // new ones.
    resetStepSQLInterface();
    if (m_sqlEngine != null)
    {
      try
      {
        m_sqlEngine.done();
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
      m_sqlEngine = null;
    }
  }
}
