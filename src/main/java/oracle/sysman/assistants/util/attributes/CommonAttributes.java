/*
 * Keeps the settings shared by every operation of the assistants and turns templated paths into
 * real ones. Names such as the SID and global name are held in fields, and setSID and setGDBName
 * also copy them into an attached InitParamAttributes. Folder getters build paths that contain
 * {NAME} markers, and replaceVariables resolves them against the variable list and those name
 * fields. setInitParamAttributes must come before setSID or setGDBName, or the parameters are not
 * updated. initialize clears the names and passwords between operations, and leaves the home and
 * the variables in place.
 */
package oracle.sysman.assistants.util.attributes;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.assistants.util.OracleHome;

/**
 * The attributes every operation of the assistants shares: the Oracle home, the database's names
 * (SID, name, unique name, domain), the passwords of the administrative users, the folders of the
 * optimal flexible architecture under the Oracle base, the management console and backup settings,
 * and the variables of the templates ({NAME} in a value stands for the variable's value).
 */
public class CommonAttributes
{
  /**
   * Both separators come from the JVM's properties and fall back to "/" and "\n" when unset; every
   * folder path below is joined with FILE_SEPARATOR.
   */
  public static final String FILE_SEPARATOR = System.getProperty("file.separator", "/");
  public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

  /**
   * Unlike the other user names, this one is not final, so it can be reassigned at run time.
   */
  public static String SYSDBA_USER_NAME = "SYS";
  public static final String SYSTEM_USER_NAME = "SYSTEM";
  public static final String SYSMAN_USER_NAME = "SYSMAN";
  public static final String DBSNMP_USER_NAME = "DBSNMP";

  // the variables that the attributes keep up to date
  public static final String ORACLE_HOME_VAR = "ORACLE_HOME";
  /**
   * getVariable and setVariable map ORACLE_HOME, DB_NAME, DB_UNIQUE_NAME and SID onto the fields
   * below rather than onto m_variables; ORACLE_BASE is an ordinary entry of that list.
   */
  public static final String ORACLE_BASE_VAR = "ORACLE_BASE";
  public static final String DB_NAME_VAR = "DB_NAME";
  public static final String DB_UNIQUE_NAME_VAR = "DB_UNIQUE_NAME";
  public static final String SID_VAR = "SID";

  private String m_oracleHome;
  private OracleHome m_oracleHomeObject;
  private String m_sourceOracleHome;
  private String m_sid;
  private InitParamAttributes m_initParams;
  private String m_dbName;
  private String m_dbUniqueName;
  private String m_dbDomain;
  private boolean m_bOPS = false;
  private boolean m_bASMUpgrade = false;
  /**
   * Created by the field initializer, so it already exists when the constructor's setOracleHome
   * passes the home to it; initialize replaces it with a fresh instance.
   */
  private CommonOPSAttributes m_opsAttributes = new CommonOPSAttributes();
  /**
   * Keys are user names upper-cased by setPassword and getPassword, so "sys" and "SYS" share one
   * entry.
   */
  private Hashtable m_passwords = new Hashtable();
  private String m_passwordFile;
  private String m_osServiceUserName;
  private String m_osServicePassword;

  private boolean m_bEMConfig = false;
  private boolean m_bEMCentral = false;
  private boolean m_bEMRepPresent = false;
  private boolean m_bOldEMConfigured = false;
  private String m_emAgentHome;
  private String m_emCompletionMessage;
  private boolean m_bEmailNotification = false;
  private String m_emailAddress;
  private String m_smtpServer;
  private boolean m_bAutomaticBackup = false;
  private int m_backupHour = 2;
  private int m_backupMinute = 0;
  private String m_backupUserName;
  private String m_backupPassword;

  private boolean m_bXDBConfig = false;
  private boolean m_bOldXDBConfiguration = false;
  private int m_xdbFtpPort = 2100;
  private int m_xdbHttpPort = 8080;

  /**
   * Ordered list of Variable entries; findVariable searches it linearly and matches names exactly,
   * case included.
   */
  private Vector m_variables = new Vector();

  public CommonAttributes()
  {
    // Takes the home from the JVM system property ORACLE_HOME, not from the environment; when that
    // property is unset, both the home and its OracleHome object are null.
    this(System.getProperty("ORACLE_HOME"));
  }

  public CommonAttributes(String oracleHome)
  {
    setOracleHome(oracleHome);
    // ORACLE_BASE is derived once, here; changing the home later through setOracleHome or
    // setVariable does not recompute it.
    addVariable(ORACLE_BASE_VAR, defaultOracleBase(oracleHome), true);
  }

  /**
   * Clears the names of the database, so that the attributes are ready for the next operation.
   */
  public void initialize()
  {
    // Only the names, passwords and cluster attributes are reset; the home, the variables, and the
    // console, backup and XML database settings carry over to the next operation.
    m_sid = null;
    m_dbName = null;
    m_dbUniqueName = null;
    m_dbDomain = null;
    clearAllPasswords();
    m_opsAttributes = new CommonOPSAttributes();
    // The new cluster attributes need the current home, just as setOracleHome would give it to
    // them.
    m_opsAttributes.setOracleHome(m_oracleHome);
  }

  /**
   * The Oracle base of a home: ORACLE_BASE from the environment, else two levels above the home
   * (the home of the optimal flexible architecture is base/product/version).
   */
  private static String defaultOracleBase(String oracleHome)
  {
    // The lookup order is system property, then environment, then derived from the home; the
    // result is null only when all three are missing.
    String base = System.getProperty("ORACLE_BASE");
    if (base == null)
      base = System.getenv("ORACLE_BASE");
    if (base == null && oracleHome != null)
    {
      File parent = new File(oracleHome).getAbsoluteFile().getParentFile();
      // The base is the grandparent only when the home's parent folder is named "product":
      // /u01/app/oracle/product/db_1 gives /u01/app/oracle, and any other layout falls back to the
      // home itself.
      if (parent != null && parent.getParentFile() != null && "product".equals(parent.getName()))
        base = parent.getParentFile().getPath();
      else
        base = oracleHome;
    }
    return base;
  }

  // --- Oracle home

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public void setOracleHome(String oracleHome)
  {
    m_oracleHome = oracleHome;
    // The OracleHome wrapper is built only for a non-null home, so getOracleHomeObject can return
    // null.
    m_oracleHomeObject = (oracleHome != null) ? new OracleHome(oracleHome) : null;
    m_opsAttributes.setOracleHome(oracleHome);
  }

  public OracleHome getOracleHomeObject()
  {
    return m_oracleHomeObject;
  }

  /**
   * The Oracle home a database is upgraded from.
   */
  public String getSourceOracleHome()
  {
    return m_sourceOracleHome;
  }

  public void setSourceOracleHome(String oracleHome)
  {
    m_sourceOracleHome = oracleHome;
  }

  public String getOracleBase()
  {
    return getVariable(ORACLE_BASE_VAR);
  }

  // --- names

  public String getSID()
  {
    return m_sid;
  }

  public void setSID(String sid)
  {
    m_sid = sid;
    // instance_name follows the SID, and it is included only when the SID is non-empty; before
    // setInitParamAttributes has been called, this step does nothing.
    setParameter("instance_name", sid);
  }

  /**
   * The parameters that follow the names set here: db_name and db_domain the global name's,
   * instance_name the SID's (a template's parameters take them as they are read).
   */
  public void setInitParamAttributes(InitParamAttributes initParams)
  {
    // Only stores the reference; names set earlier are not copied into the new parameters.
    m_initParams = initParams;
  }

  private void setParameter(String name, String value)
  {
    // Does nothing when no parameters are attached, when the value is null, or when the name is
    // not in the catalogue; an empty value is stored but left out of the parameter file.
    DBParameter p = (m_initParams == null || value == null) ? null : m_initParams.getDBParameter(name);
    if (p != null)
      p.setValue(value, value.length() > 0);
  }

  /**
   * The database name; until a global name is set, the db_name parameter's (an existing
   * database's, e.g. one to delete).
   */
  public String getDBName()
  {
    // For example, an operation on an existing database that reads its parameters but never calls
    // setGDBName gets the included db_name value.
    return (m_dbName == null && m_initParams != null) ? m_initParams.getDBName() : m_dbName;
  }

  public String getDBUniqueName()
  {
    if (m_dbUniqueName != null)
      return m_dbUniqueName;
    // Order: an explicit unique name, then, with no name set, the parameters' db_unique_name
    // (itself falling back to db_name), then the database name.
    return (m_dbName == null && m_initParams != null) ? m_initParams.getDBUniqueName() : m_dbName;
  }

  public void setDBUniqueName(String name)
  {
    m_dbUniqueName = name;
  }

  public String getDBDomain()
  {
    return m_dbDomain;
  }

  /**
   * The global name: the database name, and its domain after a dot.
   */
  public String getGDBName()
  {
    if (m_dbName == null)
      return null;
    // Name "orcl" with domain "hq.local" gives "orcl.hq.local"; a null or empty domain gives
    // "orcl".
    return (m_dbDomain == null || m_dbDomain.length() == 0) ? m_dbName : m_dbName + "." + m_dbDomain;
  }

  /**
   * Sets the global name: the part before the first dot is the database name (at most 8
   * characters, the rest is the unique name), the rest the domain.
   */
  public void setGDBName(String gdbName)
  {
    if (gdbName == null)
    {
      // A null global name clears all three name fields, but the db_name and db_domain parameters
      // keep their values.
      m_dbName = m_dbUniqueName = m_dbDomain = null;
      return;
    }
    int dot = gdbName.indexOf('.');
    String name = (dot < 0) ? gdbName : gdbName.substring(0, dot);
    m_dbDomain = (dot < 0) ? null : gdbName.substring(dot + 1);
    m_dbUniqueName = name;
    // "inventory01.hq.local" gives unique name "inventory01", database name "inventor" (cut to 8
    // characters) and domain "hq.local".
    m_dbName = (name.length() > 8) ? name.substring(0, 8) : name;
    setParameter("db_name", m_dbName);
    // With no dot the domain becomes "", which setParameter stores but excludes, so no db_domain
    // line is written.
    setParameter("db_domain", (m_dbDomain == null) ? "" : m_dbDomain);
  }

  /**
   * The unique name with the domain.
   */
  public String getGlobalDBUniqueName()
  {
    String unique = getDBUniqueName();
    if (unique == null)
      return null;
    // The unique name "inventory01" with domain "hq.local" gives "inventory01.hq.local", even when
    // the database name was cut to "inventor".
    return (m_dbDomain == null || m_dbDomain.length() == 0) ? unique : unique + "." + m_dbDomain;
  }

  // --- cluster

  public boolean isOPS()
  {
    return m_bOPS;
  }

  public void setOPS(boolean b)
  {
    m_bOPS = b;
  }

  public CommonOPSAttributes getOPSAttributes()
  {
    return m_opsAttributes;
  }

  public void setASMUpgrade(boolean b)
  {
    m_bASMUpgrade = b;
  }

  public boolean isASMUpgrade()
  {
    return m_bASMUpgrade;
  }

  // --- passwords

  public String getPassword(String userName)
  {
    // Looks up the upper-cased name; a null user name yields null instead of failing.
    return (userName == null) ? null : (String) m_passwords.get(userName.toUpperCase());
  }

  public void setPassword(String userName, String password)
  {
    if (userName == null)
      return;
    // A null password removes the entry, so getPassword returns null afterwards; a null user name
    // is ignored.
    if (password == null)
      m_passwords.remove(userName.toUpperCase());
    else
      m_passwords.put(userName.toUpperCase(), password);
  }

  public void clearPassword(String userName)
  {
    setPassword(userName, null);
  }

  public void clearAllPasswords()
  {
    m_passwords.clear();
  }

  public String getPasswordFile()
  {
    return m_passwordFile;
  }

  public void setPasswordFile(String file)
  {
    m_passwordFile = file;
  }

  public String getOsServiceUserName()
  {
    return m_osServiceUserName;
  }

  public void setOsServiceUserName(String name)
  {
    m_osServiceUserName = name;
  }

  public String getOsServicePassword()
  {
    return m_osServicePassword;
  }

  public void setOsServicePassword(String password)
  {
    m_osServicePassword = password;
  }

  // --- folders of the database (with variables, and resolved)

  private String adminFolderInVars()
  {
    // Kept as markers so it can be stored in templates and resolved late; with "/" as separator
    // this is "{ORACLE_BASE}/admin/{DB_UNIQUE_NAME}".
    return getVariableWithMarkers(ORACLE_BASE_VAR) + FILE_SEPARATOR + "admin" + FILE_SEPARATOR
      + getVariableWithMarkers(DB_UNIQUE_NAME_VAR);
  }

  private String resolve(String text)
  {
    try
    {
      // Any failure, such as an unset variable or an unclosed brace, returns the text with its
      // markers instead of throwing.
      return replaceVariables(text);
    }
    catch (Exception e)
    {
      return text;
    }
  }

  public String getAdminFolder()
  {
    return resolve(adminFolderInVars());
  }

  public String getADumpFolderInVars()
  {
    return adminFolderInVars() + FILE_SEPARATOR + "adump";
  }

  public String getBDumpFolderInVars()
  {
    return adminFolderInVars() + FILE_SEPARATOR + "bdump";
  }

  public String getCDumpFolderInVars()
  {
    return adminFolderInVars() + FILE_SEPARATOR + "cdump";
  }

  public String getUDumpFolderInVars()
  {
    return adminFolderInVars() + FILE_SEPARATOR + "udump";
  }

  public String getADumpFolder()
  {
    return resolve(getADumpFolderInVars());
  }

  public String getBDumpFolder()
  {
    return resolve(getBDumpFolderInVars());
  }

  public String getCDumpFolder()
  {
    return resolve(getCDumpFolderInVars());
  }

  public String getUDumpFolder()
  {
    return resolve(getUDumpFolderInVars());
  }

  /**
   * The data pump folder, with variables.
   */
  public String getDPDumpFolder()
  {
    // Unlike the adump to udump getters, dpdump and hdump have no resolved counterpart here; they
    // always return markers.
    return adminFolderInVars() + FILE_SEPARATOR + "dpdump";
  }

  /**
   * The folder of the high availability logs, with variables.
   */
  public String getHADumpFolder()
  {
    return adminFolderInVars() + FILE_SEPARATOR + "hdump";
  }

  public String getWalletFolder()
  {
    // Resolved path: it builds on getAdminFolder, so with an unset variable it keeps that
    // variable's marker.
    return getAdminFolder() + FILE_SEPARATOR + "wallet";
  }

  /**
   * The folder of the parameter file of the optimal flexible architecture, with variables.
   */
  public String getOFAPFileLocationInVars()
  {
    // Ends with a separator, so callers append a file name directly.
    return adminFolderInVars() + FILE_SEPARATOR + "pfile" + FILE_SEPARATOR;
  }

  public String getOFAPFileLocation()
  {
    return resolve(getOFAPFileLocationInVars());
  }

  /**
   * The folder that holds the database's files, with variables and a trailing separator.
   */
  public String getDatafileFolderInVars()
  {
    // With "/" this is "{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/", so base /u01/app and unique name
    // orcl give "/u01/app/oradata/orcl/".
    return getVariableWithMarkers(ORACLE_BASE_VAR) + FILE_SEPARATOR + "oradata" + FILE_SEPARATOR
      + getVariableWithMarkers(DB_UNIQUE_NAME_VAR) + FILE_SEPARATOR;
  }

  public String getDatafileFolder()
  {
    return resolve(getDatafileFolderInVars());
  }

  /**
   * The default area of the database's files (db_create_file_dest), with variables.
   */
  public String getDatabaseAreaInVars()
  {
    return getVariableWithMarkers(ORACLE_BASE_VAR) + FILE_SEPARATOR + "oradata";
  }

  /**
   * The default recovery area (db_recovery_file_dest), with variables.
   */
  public String getRecoveryAreaInVars()
  {
    return getVariableWithMarkers(ORACLE_BASE_VAR) + FILE_SEPARATOR + "flash_recovery_area";
  }

  public String getLoggingFolder()
  {
    return getAdminFolder() + FILE_SEPARATOR + "create";
  }

  /**
   * The dispatchers entry of the XML database with the SID in a variable: each occurrence of
   * the SID (as a word) becomes {SID}.
   */
  public String getXDBDispatcherInVars(String dispatchers)
  {
    // With no SID, or an empty one, there is nothing to replace and the value comes back
    // unchanged.
    if (dispatchers == null || m_sid == null || m_sid.length() == 0)
      return dispatchers;
    StringBuffer out = new StringBuffer();
    int from = 0;
    int at;
    while ((at = dispatchers.indexOf(m_sid, from)) >= 0)
    {
      int end = at + m_sid.length();
      // A match counts only when no letter or digit touches it on either side: with SID "orcl",
      // "(SERVICE=orcl)" becomes "(SERVICE={SID})", while "orclXDB" is left alone.
      boolean word = (at == 0 || !Character.isLetterOrDigit(dispatchers.charAt(at - 1)))
        && (end == dispatchers.length() || !Character.isLetterOrDigit(dispatchers.charAt(end)));
      out.append(dispatchers.substring(from, at));
      out.append(word ? getVariableWithMarkers(SID_VAR) : m_sid);
      // Scanning resumes after the match; a match that is not a whole word is copied back as the
      // SID itself.
      from = end;
    }
    out.append(dispatchers.substring(from));
    return out.toString();
  }

  // --- XML database

  public boolean isXDBConfigSelected()
  {
    return m_bXDBConfig;
  }

  public void setXDBConfigSelected(boolean b)
  {
    m_bXDBConfig = b;
  }

  public boolean isOldXDBConfiguration()
  {
    return m_bOldXDBConfiguration;
  }

  public void setOldXDBConfiguration(boolean b)
  {
    m_bOldXDBConfiguration = b;
  }

  public int getXDBFtpPort()
  {
    return m_xdbFtpPort;
  }

  public void setXDBFtpPort(int port)
  {
    m_xdbFtpPort = port;
  }

  public int getXDBHttpPort()
  {
    return m_xdbHttpPort;
  }

  public void setXDBHttpPort(int port)
  {
    m_xdbHttpPort = port;
  }

  // --- the management console and backup

  public boolean isEMConfigSelected()
  {
    return m_bEMConfig;
  }

  public void setEMConfigSelected(boolean b)
  {
    m_bEMConfig = b;
  }

  public boolean isEMCentralMode()
  {
    return m_bEMCentral;
  }

  public void setEMCentralMode(boolean b)
  {
    m_bEMCentral = b;
  }

  public boolean isEMRepAlreadyPresent()
  {
    return m_bEMRepPresent;
  }

  public void setEMRepAlreadyPresent(boolean b)
  {
    m_bEMRepPresent = b;
  }

  public boolean isOldEMConfigured()
  {
    return m_bOldEMConfigured;
  }

  public void setOldEMConfigured(boolean b)
  {
    m_bOldEMConfigured = b;
  }

  public String getEMAgentHome()
  {
    return m_emAgentHome;
  }

  public void setEMAgentHome(String home)
  {
    m_emAgentHome = home;
  }

  /**
   * What the configuration of the management console reported at its end (e.g. the console's URL), or
   * null.
   */
  public String getEMCompletionMessage()
  {
    return m_emCompletionMessage;
  }

  public void setEMCompletionMessage(String message)
  {
    m_emCompletionMessage = message;
  }

  public boolean isEmailNotificationSelected()
  {
    return m_bEmailNotification;
  }

  public void setEmailNotificationSelected(boolean b)
  {
    m_bEmailNotification = b;
  }

  public String getEmailAddress()
  {
    return m_emailAddress;
  }

  public void setEmailAddress(String address)
  {
    m_emailAddress = address;
  }

  public String getSMTPServer()
  {
    return m_smtpServer;
  }

  public void setSMTPServer(String server)
  {
    m_smtpServer = server;
  }

  public boolean isAutomaticBackupSelected()
  {
    return m_bAutomaticBackup;
  }

  public void setAutomaticBackupSelected(boolean b)
  {
    m_bAutomaticBackup = b;
  }

  /**
   * The hour of the daily backup, 0 to 23.
   */
  public int getBackupHour()
  {
    return m_backupHour;
  }

  public void setBackupHour(int hour)
  {
    m_backupHour = hour;
  }

  public int getBackupMinute()
  {
    return m_backupMinute;
  }

  public void setBackupMinute(int minute)
  {
    m_backupMinute = minute;
  }

  public String getBackupUserName()
  {
    return m_backupUserName;
  }

  public void setBackupUserName(String name)
  {
    m_backupUserName = name;
  }

  public String getBackupPassword()
  {
    return m_backupPassword;
  }

  public void setBackupPassword(String password)
  {
    m_backupPassword = password;
  }

  // --- variables

  /**
   * The name of a variable as it stands in a value: {NAME}.
   */
  public static String getVariableWithMarkers(String name)
  {
    return "{" + name + "}";
  }

  /**
   * The variables a user may see: ORACLE_BASE and those of the templates and the command line;
   * ORACLE_HOME, DB_NAME, DB_UNIQUE_NAME and SID follow the attributes and are not listed.
   */
  public Vector getVariables()
  {
    // The live vector is returned, so whatever a caller adds or removes changes the attributes.
    return m_variables;
  }

  private Variable findVariable(String name)
  {
    for (int i = 0; i < m_variables.size(); i++)
    {
      Variable var = (Variable) m_variables.elementAt(i);
      if (var.m_name.equals(name))
        return var;
    }
    return null;
  }

  /**
   * Adds an editable variable, or sets the value of the one of that name.
   */
  public void addVariable(String name, String value)
  {
    addVariable(name, value, true);
  }

  private void addVariable(String name, String value, boolean canEdit)
  {
    // For an existing variable only the value changes; its canEdit flag stays as it was first
    // created.
    Variable var = findVariable(name);
    if (var != null)
      var.m_value = value;
    else
      m_variables.addElement(new Variable(name, value, canEdit));
  }

  public void setVariable(String name, String value)
  {
    // The four special names go to fields; DB_NAME is stored as given, without the 8-character cut
    // and without the db_name parameter update that setGDBName makes.
    if (DB_UNIQUE_NAME_VAR.equals(name))
      m_dbUniqueName = value;
    else if (DB_NAME_VAR.equals(name))
      m_dbName = value;
    else if (SID_VAR.equals(name))
      m_sid = value;
    else if (ORACLE_HOME_VAR.equals(name))
      setOracleHome(value);
    else
      addVariable(name, value);
  }

  /**
   * The value of a variable, or null when there is none of that name.
   */
  public String getVariable(String name)
  {
    if (ORACLE_HOME_VAR.equals(name))
      return m_oracleHome;
    if (DB_NAME_VAR.equals(name))
      return m_dbName;
    if (DB_UNIQUE_NAME_VAR.equals(name))
      return getDBUniqueName();
    if (SID_VAR.equals(name))
      return m_sid;
    Variable var = findVariable(name);
    return (var != null) ? var.m_value : null;
  }

  /**
   * Replaces each {NAME} in the text by the variable's value (values may name other variables).
   *
   * @throws VariableFormatException when a brace is not closed
   * @throws VariableNotFoundException when a named variable has no value
   */
  /**
   * The text with its variables replaced, or the text as it is when they can't be.
   */
  public String replaceVariablesQuietly(String text)
  {
    try
    {
      // Swallows VariableFormatException and VariableNotFoundException alike and returns the input
      // unchanged.
      return replaceVariables(text);
    }
    catch (Exception e)
    {
      return text;
    }
  }

  public String replaceVariables(String text) throws VariableFormatException, VariableNotFoundException
  {
    return replaceVariables(text, 0);
  }

  private String replaceVariables(String text, int depth) throws VariableFormatException, VariableNotFoundException
  {
    if (text == null || text.indexOf('{') < 0)
      return text;
    // Guards against cycles: values A = "{B}" and B = "{A}" recurse until depth 11 and end in
    // VariableFormatException instead of a stack overflow.
    if (depth > 10)
      throw new VariableFormatException(text);
    StringBuffer out = new StringBuffer();
    int from = 0;
    int open;
    while ((open = text.indexOf('{', from)) >= 0)
    {
      // The closing brace is searched from the opening one, and the name is everything between
      // them.
      int close = text.indexOf('}', open);
      if (close < 0)
        throw new VariableFormatException(text);
      String name = text.substring(open + 1, close);
      String value = getVariable(name);
      if (value == null)
        throw new VariableNotFoundException(name);
      // Each value is resolved recursively before it is appended: ORACLE_BASE "/u01/app" and
      // unique name "orcl" turn "{ORACLE_BASE}/admin/{DB_UNIQUE_NAME}" into "/u01/app/admin/orcl".
      out.append(text.substring(from, open)).append(replaceVariables(value, depth + 1));
      from = close + 1;
    }
    out.append(text.substring(from));
    return out.toString();
  }
}
