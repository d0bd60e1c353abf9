/*
 * Manages the local storage-management instance through one shared object that getInstance builds,
 * either ASMInstanceRAC or this class depending on isOPS. The SID and home come from the SIDs the
 * OS utilities enumerate, or fall back to +ASM and the context's home. Every query and statement
 * goes through a lazily opened SQL*Plus session cached in m_engine. That session is replaced by
 * startup, dropped by shutdown and setCurrentOracleHome, and closed by cleanup. validateASM checks
 * presence, the ocssd process and the pmon process before it queries, and it caches the version.
 * createInstance writes the files, adds the entry and starts the instance, and cancel undoes that
 * only within the same session. The disk-group and disk loaders rebuild the public lists and
 * record failures in m_loadError.
 */
package oracle.sysman.assistants.util.asm;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * The automatic storage management instance of this machine (+ASM): whether it exists and runs,
 * creating and starting it, its parameters, its disk groups and candidate disks, and the
 * databases that use it. It is worked through the SQL command-line tool of its Oracle home, as
 * SYS with the SYSDBA role. One object serves the process (getInstance); on a cluster it is an
 * ASMInstanceRAC.
 */
public class ASMInstance
{
  // results of validateASM
  public static final int ASM_NOT_PRESENT = 2;
  /**
   * validateASM returns exactly one of these values per call.
   */
  public static final int ASM_RUNNING = 4;
  public static final int ASM_NOT_RUNNING = 8;
  public static final int ASM_INVALID_CREDENTIALS = 32;
  public static final int CSS_NOT_PRESENT = 1024;
  public static final int CSS_DOWN = 2048;

  /**
   * SID used when the OS utilities enumerate no instance.
   */
  public static final String DEFAULT_SID = "+ASM";

  /**
   * The one object of the process, read and written only under the class lock of getInstance and
   * cleanup.
   */
  private static ASMInstance s_instance;

  protected StepContext m_context;
  protected String m_sid;
  protected String m_oracleHome;
  /**
   * Equals m_oracleHome at construction; setCurrentOracleHome changes only m_oracleHome, so this
   * keeps the starting home.
   */
  protected String m_sourceOracleHome;
  /**
   * When null, engine() connects with OS authentication ("/"); otherwise it connects as SYS with
   * it. createInstance also passes it to orapwd.
   */
  protected String m_password;
  /**
   * Filled only by a successful query in validateASM; null before that.
   */
  protected String m_version;
  protected String m_dbUniqueName;
  protected ASMParameters m_parameters;
  /**
   * Set by createInstance only after all its steps succeed; cancel removes the instance only when
   * it is true.
   */
  protected boolean m_bCreatedInThisSession = false;
  protected String m_currentDiskGroupName;
  protected String m_currentRedundancy = "NORMAL";
  /**
   * Cached session; null makes engine() open a new one on the next call.
   */
  protected SQLEngine m_engine;

  /**
   * List in query order plus a map by name, both rebuilt together by loadDiskGroups; the disk list
   * is rebuilt by loadCandidateDisks.
   */
  public Vector m_diskGroupList = new Vector();
  public Hashtable m_diskGroupMap = new Hashtable();
  public Vector m_candidateDiskList = new Vector();

  protected ASMInstance(StepContext context)
  {
    m_context = context;
    String[] sids = OsUtilsBase.getOsUtils().enumerateASMSIDs();
    // Takes the first enumerated SID and that SID's home; with none, it takes the default SID and
    // the context's home.
    m_sid = (sids.length > 0) ? sids[0] : DEFAULT_SID;
    m_oracleHome = (sids.length > 0) ? OsUtilsBase.getOsUtils().getOracleHome(m_sid) : context.getOracleHome();
    m_sourceOracleHome = m_oracleHome;
    m_parameters = new ASMParameters(m_oracleHome, m_sid);
  }

  /**
   * The instance of the process; made for the context the first time.
   */
  public static synchronized ASMInstance getInstance(StepContext context)
  {
    // The subclass is chosen on the first call; later calls return the same object whatever
    // context they pass.
    if (s_instance == null)
      s_instance = context.getCommonAttributes().isOPS() ? new ASMInstanceRAC(context) : new ASMInstance(context);
    return s_instance;
  }

  /**
   * Ends the session and forgets the instance.
   */
  public static synchronized void cleanup()
  {
    // Closes the cached session and traces an IOException; the object is dropped either way, so
    // the next getInstance builds a fresh one.
    if (s_instance != null && s_instance.m_engine != null)
    {
      try
      {
        s_instance.m_engine.done();
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
    }
    s_instance = null;
  }

  // --- what it is

  public String getSID()
  {
    return m_sid;
  }

  public String getASMOracleHome()
  {
    return m_oracleHome;
  }

  /**
   * The home the instance ran from before an upgrade.
   */
  public String getASMSourceOracleHome()
  {
    return m_sourceOracleHome;
  }

  public void setCurrentOracleHome(String oracleHome)
  {
    m_oracleHome = oracleHome;
    // Dropping the session makes the next engine() connect through the tool of the new home.
    m_engine = null;
  }

  public String getASMHost()
  {
    try
    {
      // Falls back to "localhost" when the local name can't be resolved.
      return java.net.InetAddress.getLocalHost().getHostName();
    }
    catch (java.net.UnknownHostException e)
    {
      return "localhost";
    }
  }

  /**
   * The port of the listener of the instance's home.
   */
  public String getASMPort()
  {
    // Takes the first element of the listener properties of the instance's home.
    return CommonUtils.getListenerProperties(m_oracleHome, null, null)[0];
  }

  public void setPassword(String password)
  {
    m_password = password;
  }

  public String getPassword()
  {
    return m_password;
  }

  public ASMParameters getASMParameters()
  {
    return m_parameters;
  }

  public boolean getIsCreatedInThisSession()
  {
    return m_bCreatedInThisSession;
  }

  public String getDBUniqueName()
  {
    return m_dbUniqueName;
  }

  // why the last load (or delete) failed, or null
  private String m_loadError;

  /**
   * Why the last load of disk groups or disks, or the last deleteASM, failed (null when it didn't).
   */
  public String getLoadError()
  {
    return m_loadError;
  }

  // --- the session

  /**
   * The session of the instance (connected as SYSDBA).
   *
   * @throws IOException when it can't be opened
   */
  public SQLEngine getSQLEngine() throws IOException
  {
    try
    {
      // Both failures surface as IOException; an interruption carries only the message
      // "interrupted".
      return engine();
    }
    catch (SQLFatalErrorException e)
    {
      throw new IOException(e.getMessage());
    }
    catch (InterruptedException e)
    {
      throw new IOException("interrupted");
    }
  }

  private SQLEngine engine() throws SQLFatalErrorException, InterruptedException
  {
    // Connects once and reuses the session for executeSQL, query and shutdown, including the query
    // in validateASM.
    if (m_engine == null)
    {
      SQLEngine engine = new SQLPlusEngine(m_sid, new OracleHome(m_oracleHome));
      if (m_password != null)
        engine.connect(CommonAttributes.SYSDBA_USER_NAME, m_password, "SYSDBA");
      else
        engine.connect("/", null, "SYSDBA");
      m_engine = engine;
    }
    return m_engine;
  }

  public void executeSQL(String sql) throws SQLFatalErrorException, InterruptedException
  {
    engine().executeSql(sql);
  }

  private String[] query(String sql) throws SQLFatalErrorException, InterruptedException
  {
    return engine().executeQuery(sql);
  }

  // --- existence and state

  public boolean isASMPresent()
  {
    return OsUtilsBase.getOsUtils().enumerateASMSIDs().length > 0;
  }

  /**
   * Whether the instance runs (its monitor process asm_pmon_SID is there).
   */
  public boolean isASMRunning()
  {
    // The process name is built from the SID, e.g. +ASM gives asm_pmon_+ASM.
    return ClusterConfig.isProcessRunning("asm_pmon_" + m_sid);
  }

  /**
   * Whether the cluster synchronization services the instance needs run from a home of this
   * release or later.
   */
  public boolean isCSSCompatible()
  {
    // Checks only that a process named ocssd runs.
    return ClusterConfig.isProcessRunning("ocssd");
  }

  public int validateASM()
  {
    return validateASM(false);
  }

  /**
   * What there is of the instance: ASM_NOT_PRESENT, ASM_RUNNING, ASM_NOT_RUNNING, or on the
   * cluster synchronization services CSS_NOT_PRESENT, CSS_DOWN.
   *
   * @param bUpgrade whether an upgrade asks (the services are then checked only when the
   *                 instance exists)
   */
  public int validateASM(boolean bUpgrade)
  {
    // Checks run in order. If the instance is absent, an upgrade gets ASM_NOT_PRESENT without
    // looking at ocssd; otherwise it gets CSS_NOT_PRESENT when ocssd is missing. If the instance
    // is present, no ocssd gives CSS_DOWN and no pmon gives ASM_NOT_RUNNING.
    if (!isASMPresent())
      return bUpgrade ? ASM_NOT_PRESENT : (isCSSCompatible() ? ASM_NOT_PRESENT : CSS_NOT_PRESENT);
    if (!isCSSCompatible())
      return CSS_DOWN;
    if (!isASMRunning())
      return ASM_NOT_RUNNING;
    // The query may open the session first. Any failure there, including a refused connection with
    // m_password, is reported as ASM_INVALID_CREDENTIALS.
    try
    {
      m_version = first(query("select version from v$instance"));
    }
    catch (Exception e)
    {
      Trace.out(e);
      return ASM_INVALID_CREDENTIALS;
    }
    return ASM_RUNNING;
  }

  private static String first(String[] rows)
  {
    // Returns the trimmed first row, or null for a null or empty result.
    return (rows != null && rows.length > 0) ? rows[0].trim() : null;
  }

  public String getASMVersion()
  {
    return m_version;
  }

  /**
   * The unique name of the database the upgrade works on, as the instance serves it.
   */
  public String retrieveDBUniqueName()
  {
    // Read from the common attributes with no query, and kept for getDBUniqueName.
    m_dbUniqueName = m_context.getCommonAttributes().getDBUniqueName();
    return m_dbUniqueName;
  }

  /**
   * The database instances that use the instance.
   */
  public String[] getASMClients() throws SQLFatalErrorException, InterruptedException
  {
    // distinct lists each instance once even when it has several connections.
    return query("select distinct instance_name from v$asm_client");
  }

  // --- creating, starting, stopping

  /**
   * Makes sure the instance's home has a listener (the databases reach the instance through it).
   */
  public boolean handleListeners()
  {
    try
    {
      // On a cluster every node is handled, otherwise only the local host; a NetAPIException gives
      // false.
      String[] nodes = m_context.getCommonAttributes().isOPS()
        ? m_context.getCommonAttributes().getOPSAttributes().getNodeNames() : new String[] {getASMHost()};
      return CommonUtils.handleListeners(m_context, null, m_oracleHome, nodes, true);
    }
    catch (NetAPIException e)
    {
      Trace.out(e);
      return false;
    }
  }

  /**
   * Creates the instance: its parameter file, its password file, its entry (oratab), and starts it.
   */
  public void createInstance() throws SQLFatalErrorException, InterruptedException, InstanceAccessException
  {
    CommonAttributes common = m_context.getCommonAttributes();
    try
    {
      // {DB_UNIQUE_NAME} in the path is replaced by the SID before the other variables are
      // substituted, e.g. it becomes +ASM.
      String pfile = common.replaceVariables(m_parameters.getInitFile().replace("{DB_UNIQUE_NAME}", m_sid));
      String ofaPfile = pfile;
      m_parameters.createInitFile(ofaPfile, common);
      OsUtils os = OsUtilsBase.getOsUtils();
      String orapwd = new OracleHome(m_oracleHome).getBinDir() + File.separator + "orapwd";
      // orapwd is run only when the tool exists in the bin directory of the home.
      if (new File(orapwd).exists())
        os.execProgNReturnStatus(new String[] {orapwd, "file=" + InstanceEntryManager.getInstanceEntryManipulator(m_oracleHome).getPasswordFile(m_sid),
                                               "password=" + m_password}, null);
      // The entry is added before startup.
      InstanceEntryManager.getInstanceEntryManipulator(m_oracleHome).addEntry(m_sid, m_parameters.useSPFile(), true);
      // startup opens its own OS-authenticated session and caches it, so the create spfile
      // statement below runs in that session.
      startup("pfile=\"" + ofaPfile + "\"");
      if (m_parameters.useSPFile())
        executeSQL("create spfile='" + common.replaceVariables(m_parameters.getSPFile()) + "' from pfile='" + ofaPfile + "'");
      // Reached only when every step above succeeded; an earlier failure leaves the flag false, so
      // cancel leaves the partial work in place.
      m_bCreatedInThisSession = true;
    }
    catch (VariableFormatException e)
    {
      // Variable and file errors are all rethrown as SQLFatalErrorException.
      throw new SQLFatalErrorException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      throw new SQLFatalErrorException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new SQLFatalErrorException(e.getMessage());
    }
  }

  /**
   * Undoes a creation of this session.
   */
  public void cancel()
  {
    // Only an instance this object created is removed.
    if (!m_bCreatedInThisSession)
      return;
    try
    {
      // Forced removal means an abort shutdown; failures are traced, and the flag is cleared
      // regardless.
      deleteASM(true);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    m_bCreatedInThisSession = false;
  }

  /**
   * Stops the instance and removes its entry.
   */
  public boolean deleteASM(boolean bForce)
  {
    try
    {
      // Uses abort when forced and immediate otherwise. The entry is removed even when the
      // instance isn't running; any failure stores its message in m_loadError and gives false.
      if (isASMRunning())
        shutdown(bForce ? SQLEngine.ABORT : SQLEngine.IMMEDIATE);
      InstanceEntryManager.getInstanceEntryManipulator(m_oracleHome).removeEntry(m_sid);
      return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      m_loadError = e.getMessage();
      return false;
    }
  }

  public void startup(String options) throws SQLFatalErrorException, InterruptedException
  {
    // Always connects with OS authentication, whatever m_password holds, and replaces the cached
    // session.
    SQLEngine engine = new SQLPlusEngine(m_sid, new OracleHome(m_oracleHome));
    engine.connect("/", null, "SYSDBA");
    engine.startup(options);
    m_engine = engine;
  }

  public void shutdown(int mode) throws SQLFatalErrorException, InterruptedException
  {
    engine().shutdown(mode);
    // After shutdown the session is dropped, so the next engine() reconnects.
    m_engine = null;
  }

  /**
   * Writes the instance's parameter file again, from its parameters.
   */
  public void recreateASMInitfile() throws VariableNotFoundException, VariableFormatException, IOException
  {
    CommonAttributes common = m_context.getCommonAttributes();
    // Derives the path as createInstance does; it writes only the file and leaves the running
    // instance untouched.
    m_parameters.createInitFile(common.replaceVariables(m_parameters.getInitFile().replace("{DB_UNIQUE_NAME}", m_sid)), common);
  }

  /**
   * Registers the instance as a target of the management agent of the home.
   */
  public void registerWithCentralAgent(String agentHome)
  {
    String emctl = agentHome + File.separator + "bin" + File.separator + "emctl";
    try
    {
      // Runs emctl config agent addtarget osm_instance with the SID; an IOException is only
      // traced.
      OsUtilsBase.getOsUtils().execProgNReturnStatus(new String[] {emctl, "config", "agent", "addtarget", "osm_instance",
                                                                   m_sid}, null);
    }
    catch (IOException e)
    {
      Trace.out(e);
    }
  }

  // --- parameters

  public void setDiskString(String diskString)
  {
    // Changes only the parameters held in memory, while updateDiskString also alters the running
    // instance.
    m_parameters.getDBParameter("asm_diskstring").setValue(ASMParameters.parseParameter(diskString), true);
  }

  public void updateDiskString(String diskString) throws SQLFatalErrorException, InterruptedException
  {
    updateASMParameter("asm_diskstring", ASMParameters.parseParameter(diskString));
  }

  /**
   * Sets the parameter in the running instance (and its server parameter file) and in its
   * parameters.
   */
  public void updateASMParameter(String name, String value) throws SQLFatalErrorException, InterruptedException
  {
    // The value goes into the statement as given, so callers pass it through parseParameter first.
    // scope=both is added only when a server parameter file is used.
    executeSQL("alter system set " + name + " = " + value + (m_parameters.useSPFile() ? " scope=both" : ""));
    m_parameters.addParameter(name, value);
  }

  /**
   * Sets asm_diskgroups to the mounted disk groups.
   */
  public void updateDiskGroupsParameter() throws SQLFatalErrorException, InterruptedException
  {
    // Reloads first so the list is current. Groups that are MOUNTED or CONNECTED are kept; e.g.
    // DATA mounted and FRA dismounted gives "DATA".
    loadDiskGroups();
    Vector mounted = new Vector();
    for (int i = 0; i < m_diskGroupList.size(); i++)
    {
      DiskGroup dg = (DiskGroup) m_diskGroupList.elementAt(i);
      if ("MOUNTED".equalsIgnoreCase(dg.getState()) || "CONNECTED".equalsIgnoreCase(dg.getState()))
        mounted.addElement(dg.getDiskGroupName());
    }
    String[] names = new String[mounted.size()];
    mounted.copyInto(names);
    updateASMParameter("asm_diskgroups", ASMParameters.parseParameter(String.join(",", names)));
  }

  // --- disk groups

  /**
   * Reads the disk groups of the instance: name|total MB|free MB|redundancy|state.
   */
  public void loadDiskGroups()
  {
    String[] rows;
    try
    {
      // Each row is one string with fields joined by '|'. On failure the message goes to
      // m_loadError and the rows are empty.
      rows = query("select name || '|' || total_mb || '|' || free_mb || '|' || type || '|' || state from v$asm_diskgroup");
    }
    catch (Exception e)
    {
      Trace.out(e);
      m_loadError = e.getMessage();
      rows = new String[0];
    }
    // The lists are cleared after the query, so a failed read leaves them empty rather than stale.
    m_diskGroupList.removeAllElements();
    m_diskGroupMap.clear();
    for (int i = 0; i < rows.length; i++)
    {
      String[] f = rows[i].split("\\|");
      // Rows with fewer than five fields are skipped; e.g. "DATA|10240|2048|NORMAL|MOUNTED" gives
      // name DATA, total 10240 MB, free 2048 MB.
      if (f.length < 5)
        continue;
      DiskGroup dg = new DiskGroup(f[0].trim(), parse(f[1]), parse(f[2]), f[3].trim(), f[4].trim());
      m_diskGroupList.addElement(dg);
      m_diskGroupMap.put(dg.getDiskGroupName(), dg);
    }
  }

  private static long parse(String s)
  {
    try
    {
      // Empty or non-numeric fields count as 0.
      return Long.parseLong(s.trim());
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  public int getNumberOfDiskGroups()
  {
    return m_diskGroupList.size();
  }

  public DiskGroup getDiskGroupByName(String name)
  {
    // Looks up the exact name as loadDiskGroups stored it, with case counting; returns null when
    // absent.
    return (DiskGroup) m_diskGroupMap.get(name);
  }

  /**
   * The disk groups that are mounted and have room.
   */
  public Vector getAvailDiskgroups()
  {
    Vector out = new Vector();
    for (int i = 0; i < m_diskGroupList.size(); i++)
    {
      DiskGroup dg = (DiskGroup) m_diskGroupList.elementAt(i);
      // Only MOUNTED groups with free space above 0 count here; CONNECTED groups are left out,
      // unlike in updateDiskGroupsParameter.
      if ("MOUNTED".equalsIgnoreCase(dg.getState()) && dg.getFreeSize().longValue() > 0)
        out.addElement(dg);
    }
    return out;
  }

  /**
   * The mounted disk group with the most free space, or null.
   */
  public String getBestDiskgroup()
  {
    DiskGroup best = null;
    Vector avail = getAvailDiskgroups();
    for (int i = 0; i < avail.size(); i++)
    {
      DiskGroup dg = (DiskGroup) avail.elementAt(i);
      // A strict comparison, so on equal free space the earlier group in list order wins.
      if (best == null || dg.getFreeSize().longValue() > best.getFreeSize().longValue())
        best = dg;
    }
    return (best != null) ? best.getDiskGroupName() : null;
  }

  /**
   * The file templates of all the disk groups.
   */
  public Vector<String> getTemplates()
  {
    return getTemplates(null);
  }

  /**
   * The file templates of the disk group (of all when null).
   */
  public Vector<String> getTemplates(String diskGroup)
  {
    Vector<String> out = new Vector<String>();
    try
    {
      // Templates are joined to disk groups by group number; distinct merges a template name that
      // several groups share.
      String sql = "select distinct t.name from v$asm_template t, v$asm_diskgroup g where t.group_number = g.group_number";
      if (diskGroup != null)
        sql += " and g.name = '" + diskGroup.replace("'", "''") + "'";
      String[] rows = query(sql);
      for (int i = 0; i < rows.length; i++)
        out.addElement(rows[i].trim());
    }
    catch (Exception e)
    {
      // A failure gives an empty or partial vector and leaves m_loadError unchanged.
      Trace.out(e);
    }
    return out;
  }

  public String getCurrentDiskGroupName()
  {
    return m_currentDiskGroupName;
  }

  public void setCurrentDiskGroupName(String name)
  {
    m_currentDiskGroupName = name;
  }

  public String getCurrentRedundancy()
  {
    return m_currentRedundancy;
  }

  public void setCurrentRedundancy(String redundancy)
  {
    m_currentRedundancy = redundancy;
  }

  public void mountDiskGroup(String name) throws SQLFatalErrorException, InterruptedException
  {
    // Double quotes are removed from the name before it is wrapped in quotes.
    executeSQL("alter diskgroup \"" + name.replace("\"", "") + "\" mount");
  }

  public void mountAllDiskGroups() throws SQLFatalErrorException, InterruptedException
  {
    executeSQL("alter diskgroup all mount");
  }

  /**
   * Creates a disk group of the disks (comma-separated paths) with the redundancy.
   */
  public void setupInitialDiskGroup(String disks, String name, String redundancy)
    throws SQLFatalErrorException, InterruptedException
  {
    // E.g. "/dev/a, /dev/b", DATA, NORMAL gives: create diskgroup "DATA" NORMAL redundancy disk
    // '/dev/a', '/dev/b'. The redundancy is inserted as given.
    String[] paths = disks.split(",");
    StringBuffer sql = new StringBuffer("create diskgroup \"").append(name.replace("\"", "")).append("\" ")
      .append(redundancy).append(" redundancy disk ");
    for (int i = 0; i < paths.length; i++)
      sql.append(i > 0 ? ", " : "").append('\'').append(paths[i].trim().replace("'", "''")).append('\'');
    executeSQL(sql.toString());
    // Set only after the statement succeeds.
    m_currentDiskGroupName = name;
  }

  /**
   * Removes a file of a disk group (e.g. a server parameter file that moved).
   */
  public void dropFileOnDiskGroup(String diskGroup, String file) throws SQLFatalErrorException, InterruptedException
  {
    executeSQL("alter diskgroup \"" + diskGroup.replace("\"", "") + "\" drop file '" + file.replace("'", "''") + "'");
  }

  /**
   * Reads the disks the instance discovers: all of them (0) or the candidates only (1).
   */
  public void loadCandidateDisks(int discoverMethod)
  {
    // Only 1 filters by header status; any other value reads every disk.
    String where = (discoverMethod == 1) ? " where header_status in ('CANDIDATE', 'FORMER', 'PROVISIONED')" : "";
    String[] rows;
    try
    {
      rows = query("select path || '|' || header_status || '|' || os_mb from v$asm_disk" + where);
    }
    catch (Exception e)
    {
      Trace.out(e);
      m_loadError = e.getMessage();
      rows = new String[0];
    }
    m_candidateDiskList.removeAllElements();
    for (int i = 0; i < rows.length; i++)
    {
      String[] f = rows[i].split("\\|");
      // Rows with fewer than three fields are skipped; os_mb becomes 0 when it isn't numeric and
      // is narrowed to int.
      if (f.length >= 3)
        m_candidateDiskList.addElement(new MemberDisk(f[0].trim(), f[1].trim(), (int) parse(f[2])));
    }
  }
}
