/*
 * Runs management-repository operations against an Oracle database, driven by a table of settings.
 * The constructor copies the Properties and keeps a few of them in fields. execute() connects
 * through the inherited ConnectionManager, has a RepositoryOperation count and then run its steps,
 * and disconnects in every case. The operation calls back into the public methods here, which
 * check names, versions and privileges, create or drop the tablespace and the user, and run the
 * control files' products through createAllProducts, dropAllProducts and upgradeAllProducts.
 * Statement text is looked up by name through sql(), and progress and cancellation pass through
 * the step counters and a volatile flag.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.emSDK.util.ProgressListener;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The repository manager: creates, drops, upgrades and validates the management repository, the
 * schema of the products the control files describe, and edits the management server's
 * configuration of it.
 * <p>
 * Its settings come from a Properties object (the keys are the constants below) or the setters;
 * {@link #execute()} runs the operation they name through a {@link RepositoryOperation}. The
 * operations work on the manager's current connection (a {@link ConnectionManager}): the DBA's
 * for the user, tablespace and privilege steps, the repository user's (pushed by the operation)
 * for the products' scripts.
 * <p>
 * The products' versions are kept in the repository user's table SMP_VDS_REPOS_VERSION, a row a
 * product (app_name, version, upd_in_progress); a product is marked in progress while its
 * actions run.
 */
public class RepositoryManagerImpl extends ConnectionManager implements Reporter
{
    // -- Settings keys
    /** create, drop, upgrade or edit_config */
    public static final String OPERATION = "operation";
    /**
     * The repository user's name and password are read straight from the settings on each call, so
     * setSetting and the setters take effect at once.
     */
    public static final String REPOSITORY_USER = "repositoryUser";
    public static final String REPOSITORY_PASSWORD = "repositoryPassword";
    /** The repository database: a TNS alias, a descriptor or host:port:sid. */
    public static final String SERVICE = "service";
    public static final String DBA_USER = "dbaUser";
    public static final String DBA_PASSWORD = "dbaPassword";
    public static final String DBA_ROLE = "dbaRole";
    public static final String DEFAULT_TABLESPACE = "defaultTablespace";
    public static final String TEMPORARY_TABLESPACE = "temporaryTablespace";
    /**
     * The flag keys from here on are read by flag(): a value of "true" in any case is true, any
     * other value is false, and a missing key gives the getter's default (createRepositoryUser
     * true, dropRepositoryUser false).
     */
    public static final String CREATE_REPOSITORY_USER = "createRepositoryUser";
    public static final String DROP_REPOSITORY_USER = "dropRepositoryUser";
    public static final String UPGRADE_PRIVILEGES = "upgradePrivileges";
    public static final String SAVE_CREDENTIALS = "saveCredentials";
    public static final String WRITE_OMS_CONFIG = "writeOMSConfig";
    public static final String STANDALONE = "standalone";
    public static final String IAS = "ias";
    /**
     * The local database keys matter only to create: with createLocalDatabase true,
     * connectForOperation opens no connection, because the database is not there yet.
     */
    public static final String CREATE_LOCAL_DATABASE = "createLocalDatabase";
    public static final String LOCAL_DATABASE_SID = "localDatabaseSID";
    public static final String LOCAL_DATABASE_GLOBAL_NAME = "localDatabaseGlobalName";
    public static final String LOCAL_DATABASE_TEMPLATE = "localDatabaseTemplate";
    public static final String LOCAL_DATABASE_SYS_PASSWORD = "localDatabaseSysPassword";
    public static final String LOCAL_DATABASE_SYSTEM_PASSWORD = "localDatabaseSystemPassword";
    /** The management region this management server is assigned to by edit_config. */
    public static final String MANAGEMENT_REGION = "managementRegion";
    /** Output on the standard streams (true, the default) or none. */
    public static final String REPORTING = "reporting";

    /**
     * The index of a name is the code operationType returns, so the order here must not change.
     * The empty entry at index 0 is skipped by that loop, so a blank name gives UNSPECIFIED rather
     * than 0.
     */
    public static final String[] OPERATION_NAMES = {"", "create", "drop", "upgrade", "edit_config"};

    /** The tablespace created for the repository when it is the default one and missing. */
    public static final String STANDARD_DEFAULT_TABLESPACE = "OEM_REPOSITORY";
    /**
     * Used when TEMPORARY_TABLESPACE is not set, or when setTemporaryTablespace gets null.
     */
    public static final String STANDARD_TEMPORARY_TABLESPACE = "TEMP";
    /** The app_name of a product in SMP_VDS_REPOS_VERSION is this prefix and the plugin name. */
    public static final String APP_NAME_PREFIX = "/com/oracle/Sysman/EM/";

    /**
     * createOEMTablespace puts this file name in the directory of the SYSTEM datafile. The two
     * sizes fill the statement's size places, in that order, after the file.
     */
    private static final String OEM_DATAFILE = "oem_repository.ora";
    private static final String OEM_DATAFILE_SIZE = "5M";
    private static final String OEM_DATAFILE_MAXSIZE = "2000M";

    /**
     * One list is shared by every manager. sql() fetches a statement from it by name each time and
     * fills in the arguments.
     */
    private static final RepositoryManagerSQLList s_sql = new RepositoryManagerSQLList();

    /** Makes a manager that reports on the standard streams, settings to be given by setters. */
    public RepositoryManagerImpl()
    {
        // An empty settings table gives no operation, so execute() throws RepositoryNameException
        // until setSetting(OPERATION, ...) or setOperationType gives one. Reporting defaults to
        // on.
        this(new Properties());
    }

    /** Makes a manager of the given settings (see the keys above). */
    public RepositoryManagerImpl(Properties settings)
    {
        // The proxy is made before the manager exists, because the constructor can't hand this to
        // super; the private constructor then points it at the new manager.
        this(new ReporterProxy(), settings);
    }

    private RepositoryManagerImpl(ReporterProxy proxy, Properties settings)
    {
        // Until the next line sets the target, the proxy reports no output, with null writers and
        // isReporting false.
        super(proxy);
        proxy.m_target = this;
        // Properties.clone gives a shallow copy, so set() and setSetting change this copy and not
        // the caller's table.
        m_settings = (Properties) settings.clone();
        // OPERATION, SERVICE, DBA_PASSWORD and TEMPORARY_TABLESPACE live in fields as well as in
        // the table. setSetting keeps the two in step, while the plain setters change only the
        // field.
        m_operationType = operationType(m_settings.getProperty(OPERATION));
        m_service = m_settings.getProperty(SERVICE);
        m_dbaPassword = m_settings.getProperty(DBA_PASSWORD);
        // The name is upper-cased once here, so "temp" is stored as "TEMP".
        // findTemporaryTablespace may later replace it with a name taken from the database.
        m_temporaryTablespace = m_settings.getProperty(TEMPORARY_TABLESPACE, STANDARD_TEMPORARY_TABLESPACE).toUpperCase();
        // With REPORTING missing, reporting is on. Any value other than "true" turns it off, and
        // output then goes to writers that discard everything.
        if (flag(REPORTING, true))
        {
            m_output = new PrintWriter(System.out, true);
            m_errorOutput = new PrintWriter(System.err, true);
            m_reporting = true;
        }
        else
        {
            m_output = new PrintWriter(new NullOutputStream());
            m_errorOutput = new PrintWriter(new NullOutputStream());
            m_reporting = false;
        }
    }

    /** The operation code of a name of OPERATION_NAMES (case ignored); UNSPECIFIED for others. */
    public static int operationType(String name)
    {
        // The name is trimmed and matched ignoring case, so " Upgrade " gives 3. Null, "" and
        // unknown names fall through to UNSPECIFIED.
        if (name != null)
            for (int i = 1; i < OPERATION_NAMES.length; i++)
                if (OPERATION_NAMES[i].equalsIgnoreCase(name.trim()))
                    return i;
        return RepositoryOperation.UNSPECIFIED;
    }

    // ------------------------------------------------------------------------------------------
    // Running an operation

    /**
     * Runs the operation of the settings: connects as the DBA (as the repository user when no DBA
     * is given; not at all when a local database is to be made first), counts the steps, runs
     * it, and disconnects.
     *
     * @return whether the operation succeeded
     */
    public boolean execute()
        throws RepositoryActionException, InterruptedException
    {
        // A null operation means the settings named none that createOperation recognises. Nothing
        // is connected yet, so nothing needs undoing.
        RepositoryOperation op = RepositoryOperation.createOperation(this);
        if (op == null)
            throw new RepositoryNameException("No repository operation given (" + OPERATION + " = create, drop, upgrade or edit_config)");
        try
        {
            // The progress counters are reset after connecting and before the run, so a manager
            // executed a second time starts again from step 0. The cancel flag is not reset here.
            connectForOperation();
            m_totalSteps = op.getStepsCount();
            m_step = 0;
            m_subStep = 0;
            op.execute();
        }
        catch (VdbSQLException e)
        {
            // Only the two Vdb exceptions are wrapped. RepositoryActionException and
            // InterruptedException from the operation pass through unchanged, after the finally
            // block has disconnected.
            throw new oracle.sysman.emSDK.repository.repmgr.SQLException(e);
        }
        catch (VdbLostConnectionException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.LostConnectionException(e);
        }
        finally
        {
            // A failure while disconnecting is only traced at level 2. It never replaces the
            // operation's own exception or changes the returned result.
            try
            {
                disconnectAll();
            }
            catch (Exception e)
            {
                VxxtTRACE.out("RepositoryManagerImpl: disconnect: " + e, 2);
            }
        }
        // The result is whatever the operation last passed to setOperationSuccessful. It stays
        // false if the operation never set it.
        return isOperationSuccessful();
    }

    private void connectForOperation() throws VdbSQLException, VdbLostConnectionException
    {
        // A session that is already open, for example one a caller opened beforehand, is used as
        // it is and not replaced.
        if (getSession() != null)
            return;
        if (m_operationType == RepositoryOperation.CREATE && isCreateLocalDatabase())
            return;
        // With a DBA name given, the DBA's role is used (possibly "" for none). The repository
        // user is always connected without a role.
        String dbaUser = getDbaUsername();
        // Without a DBA the repository user's connection serves the checks (its user must exist).
        if (dbaUser == null)
            connect(getRepositoryUserName(), getRepositoryUserPassword(), getService(), "");
        else
            connect(dbaUser, getDbaPassword(), getService(), getDbaRole());
    }

    /** The steps of the running operation, as its getStepsCount counted them. */
    public int getStepsCount()
    {
        // Counted by the operation once per execute(), after connecting. It is 0 before the first
        // run.
        return m_totalSteps;
    }

    public int getCurrentStep()
    {
        // Goes up by one in each incrProgressStep and is reset to 0 at the start of each
        // execute().
        return m_step;
    }

    /** Asks the running operation to stop at its next check. */
    public void cancel()
    {
        // The flag is volatile, so a call from another thread is seen by the next checkForCancel
        // on the running thread.
        m_cancelled = true;
    }

    public boolean isCancelled()
    {
        return m_cancelled;
    }

    /** Throws InterruptedException once the operation was cancelled or its thread interrupted. */
    public void checkForCancel() throws InterruptedException
    {
        // Thread.isInterrupted leaves the interrupt status set, so later blocking calls on this
        // thread still see the interruption.
        if (m_cancelled || Thread.currentThread().isInterrupted())
            throw new InterruptedException("Repository operation cancelled");
    }

    /** A step of the operation is done: the listener hears of a completed task. */
    public void incrProgressStep() throws InterruptedException
    {
        // The check comes before the count, so a cancelled operation fails at its next step
        // without counting it or notifying the listener.
        checkForCancel();
        m_step++;
        // The action count starts again for each step. After three actions and a step, the
        // listener's next atStep is 1.
        m_subStep = 0;
        if (m_progressListener != null)
            m_progressListener.completedTask();
    }

    /** An action within a step is done: the listener hears the count of them in the step. */
    public void incrSubProgressStep() throws InterruptedException
    {
        // The listener hears the running count within the step, for example atStep(1), atStep(2)
        // and so on, until the next incrProgressStep.
        checkForCancel();
        m_subStep++;
        if (m_progressListener != null)
            m_progressListener.atStep(m_subStep);
    }

    public void setProgressListener(ProgressListener listener)
    {
        // May be null; the progress methods then only count.
        m_progressListener = listener;
    }

    public ProgressListener getProgressListener()
    {
        return m_progressListener;
    }

    public void setOperationSuccessful(boolean successful)
    {
        // The operation must set this to true for execute() to report success; nothing else here
        // sets it.
        m_operationSuccessful = successful;
    }

    public boolean isOperationSuccessful()
    {
        return m_operationSuccessful;
    }

    // ------------------------------------------------------------------------------------------
    // Reporting

    public boolean isReporting()
    {
        // Follows the REPORTING setting at construction, and after that the out argument of
        // setOutput.
        return m_reporting;
    }

    /** Never null: without reporting, a writer that discards. */
    public PrintWriter getOutput()
    {
        return m_output;
    }

    /** Never null: without reporting, a writer that discards. */
    public PrintWriter getErrorOutput()
    {
        return m_errorOutput;
    }

    /** Sends the output to the given writers (null: discard); reporting is on when out is given. */
    public void setOutput(PrintWriter out, PrintWriter err)
    {
        // Given an out writer but a null err writer, errors go to the same writer as the output.
        // With both null, everything is discarded and reporting is off.
        m_reporting = out != null;
        m_output = out != null ? out : new PrintWriter(new NullOutputStream());
        m_errorOutput = err != null ? err : m_output;
    }

    public void logPrint(String s)
    {
        // Each print is flushed at once, so progress shows while a long step runs, even on writers
        // made without autoflush.
        m_output.print(s);
        m_output.flush();
    }

    public void logPrintln(String s)
    {
        m_output.println(s);
        m_output.flush();
    }

    public void errorPrint(String s)
    {
        m_errorOutput.print(s);
        m_errorOutput.flush();
    }

    public void errorPrintln(String s)
    {
        m_errorOutput.println(s);
        m_errorOutput.flush();
    }

    public MessageBundle getMessageBundle()
    {
        // The bundle is loaded by name on first use and kept for the manager's life.
        if (m_messageBundle == null)
            m_messageBundle = MessageBundle.getMessageBundle("Vboe");
        return m_messageBundle;
    }

    // ------------------------------------------------------------------------------------------
    // Settings

    public int getOperationType()
    {
        // Set from OPERATION at construction and by setSetting, or directly by setOperationType.
        // The code is compared with RepositoryOperation's constants.
        return m_operationType;
    }

    public void setOperationType(int operationType)
    {
        m_operationType = operationType;
    }

    public String getRepositoryUserName()
    {
        return m_settings.getProperty(REPOSITORY_USER);
    }

    public void setRepositoryUserName(String user)
    {
        set(REPOSITORY_USER, user);
    }

    public String getRepositoryUserPassword()
    {
        return m_settings.getProperty(REPOSITORY_PASSWORD);
    }

    public void setRepositoryUserPassword(String password)
    {
        set(REPOSITORY_PASSWORD, password);
    }

    /** The repository database as set, else that of the current connection. */
    public String getService()
    {
        // Until a service is set, this falls back to the connection's service, which is null if
        // nothing is connected.
        return m_service != null ? m_service : super.getService();
    }

    public void setService(String service)
    {
        m_service = service;
    }

    public String getDbaUsername()
    {
        return m_settings.getProperty(DBA_USER);
    }

    public void setDbaUsername(String user)
    {
        set(DBA_USER, user);
    }

    public String getDbaPassword()
    {
        // Kept only in the field, so setDbaPassword does not show up in the settings table;
        // setSetting(DBA_PASSWORD, ...) updates both.
        return m_dbaPassword;
    }

    public void setDbaPassword(String password)
    {
        m_dbaPassword = password;
    }

    /** The role the DBA connects in (e.g. SYSDBA), "" for none. */
    public String getDbaRole()
    {
        // Passed to connect as the role for the DBA connection.
        return m_settings.getProperty(DBA_ROLE, "");
    }

    public void setDbaRole(String role)
    {
        set(DBA_ROLE, role);
    }

    /** The repository user's default tablespace, upper case; OEM_REPOSITORY unless set. */
    public String getDefaultTablespace()
    {
        // Upper-cased on every read, so "oem_repository" equals STANDARD_DEFAULT_TABLESPACE and
        // isOEMTablespacePresent takes the dedicated query.
        return m_settings.getProperty(DEFAULT_TABLESPACE, STANDARD_DEFAULT_TABLESPACE).toUpperCase();
    }

    public void setDefaultTablespace(String tablespace)
    {
        set(DEFAULT_TABLESPACE, tablespace);
    }

    public String getStandardDefaultTablespace()
    {
        return STANDARD_DEFAULT_TABLESPACE;
    }

    /** The repository user's temporary tablespace; findTemporaryTablespace may change it. */
    public String getTemporaryTablespace()
    {
        return m_temporaryTablespace;
    }

    public void setTemporaryTablespace(String tablespace)
    {
        // Null goes back to TEMP, and any other name is stored upper case, the same as the
        // constructor does.
        m_temporaryTablespace = tablespace == null ? STANDARD_TEMPORARY_TABLESPACE : tablespace.toUpperCase();
    }

    public boolean isCreateRepositoryUser()
    {
        return flag(CREATE_REPOSITORY_USER, true);
    }

    public boolean isDropRepositoryUser()
    {
        return flag(DROP_REPOSITORY_USER, false);
    }

    public boolean isUpgradePrivileges()
    {
        return flag(UPGRADE_PRIVILEGES, true);
    }

    public boolean isSaveCredentials()
    {
        return flag(SAVE_CREDENTIALS, true);
    }

    public boolean isWriteOMSConfigParameters()
    {
        return flag(WRITE_OMS_CONFIG, true);
    }

    /** A repository for a standalone console, without a management server. */
    public boolean isStandaloneRepositoryExpected()
    {
        return flag(STANDALONE, false);
    }

    /** The management server runs in an application server installation. */
    public boolean isIas()
    {
        return flag(IAS, false);
    }

    public boolean isCreateLocalDatabase()
    {
        return flag(CREATE_LOCAL_DATABASE, false);
    }

    public String getLocalDatabaseSID()
    {
        // Used for the local database's global name too, and for getServiceTriplet, when nothing
        // else is set.
        return m_settings.getProperty(LOCAL_DATABASE_SID, "OEMREP");
    }

    /** The global name of the local database to create; the SID unless set. */
    public String getLocalDatabaseGlobalName()
    {
        // The default is read again on each call, so a later change of the SID also changes an
        // unset global name.
        return m_settings.getProperty(LOCAL_DATABASE_GLOBAL_NAME, getLocalDatabaseSID());
    }

    public String getLocalDatabaseTemplate()
    {
        return m_settings.getProperty(LOCAL_DATABASE_TEMPLATE);
    }

    public String getLocalDatabaseSysPasswd()
    {
        return m_settings.getProperty(LOCAL_DATABASE_SYS_PASSWORD);
    }

    public String getLocalDatabaseSystemPasswd()
    {
        return m_settings.getProperty(LOCAL_DATABASE_SYSTEM_PASSWORD);
    }

    public String getManagementRegion()
    {
        return m_settings.getProperty(MANAGEMENT_REGION);
    }

    /** Sets any setting by its key. */
    public void setSetting(String key, String value)
    {
        set(key, value);
        // The table is updated first. The cached fields then follow, so a null value removes the
        // key and gives OPERATION UNSPECIFIED, SERVICE null, and the temporary tablespace TEMP.
        if (key.equals(OPERATION))
            m_operationType = operationType(value);
        else if (key.equals(SERVICE))
            m_service = value;
        else if (key.equals(DBA_PASSWORD))
            m_dbaPassword = value;
        else if (key.equals(TEMPORARY_TABLESPACE))
            setTemporaryTablespace(value);
    }

    private void set(String key, String value)
    {
        // Removing the key rather than storing null (which Properties refuses) lets the getter's
        // default apply again.
        if (value == null)
            m_settings.remove(key);
        else
            m_settings.put(key, value);
    }

    private boolean flag(String key, boolean dflt)
    {
        String v = m_settings.getProperty(key);
        // Boolean.valueOf is true only for "true" in any case, so "yes" or "1" reads as false, not
        // as the default.
        return v == null ? dflt : Boolean.valueOf(v.trim()).booleanValue();
    }

    // ------------------------------------------------------------------------------------------
    // The repository database

    /** The connection's session, in which the products' scripts run. */
    public VdbSession getRepositorySession()
    {
        return getSession();
    }

    /**
     * The service of the local database listening on port: host:port:sid with this host and the
     * local database's SID.
     */
    public String getServiceTriplet(int port)
    {
        // With an unknown host name the triplet uses localhost; for example port 1521 gives
        // "localhost:1521:OEMREP" with the default SID.
        String host = VxxHost.getHostName();
        if (host == null)
            host = "localhost";
        return host + ":" + port + ":" + getLocalDatabaseSID();
    }

    public String getServerHostName()
    {
        // These session getters throw IllegalStateException when no connection is open, rather
        // than returning null.
        return currentSession().getServerHostName();
    }

    public String getServerSID()
    {
        return currentSession().getServerSID();
    }

    public String getDatabaseRealVersion() throws VdbSQLException, VdbLostConnectionException
    {
        return currentSession().getDatabaseRealVersion();
    }

    private VdbSession currentSession()
    {
        VdbSession s = getSession();
        if (s == null)
            throw new IllegalStateException("RepositoryManagerImpl: not connected");
        return s;
    }

    private boolean isAtLeast(String version) throws VdbSQLException, VdbLostConnectionException
    {
        return VdbSession.compareVersion(getDatabaseRealVersion(), version) >= 0;
    }

    /**
     * The repository user's name must be an Oracle identifier (a letter, then letters, digits,
     * _, $ and #, at most 30 characters) and no user of the database itself.
     */
    public void checkRepositoryUser() throws RepositoryActionException
    {
        // A missing or blank name is refused before any other check. The checks then run on the
        // trimmed name, while later statements use the name as it is stored.
        String user = getRepositoryUserName();
        if (user == null || user.trim().length() == 0)
            throw new RepositoryNameException("No repository user name given");
        user = user.trim();
        // The length limit and the first-letter test come first, and the loop stops at the first
        // bad character. "oem_rep#1" passes, while "1oem" and "oem-rep" fail.
        boolean ok = user.length() <= VxxnStringUtil.MAX_ID_LENGTH && Character.isLetter(user.charAt(0));
        for (int i = 1; ok && i < user.length(); i++)
        {
            char c = user.charAt(i);
            ok = Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
        }
        if (!ok)
            throw new RepositoryNameException("The repository user name \"" + user + "\" is not a valid Oracle user name");
        // Upper-cased so that "system" or "Sys" is refused the same way as the upper-case names.
        String u = user.toUpperCase();
        if (u.equals("SYS") || u.equals("SYSTEM") || u.equals("INTERNAL") || u.equals("PUBLIC"))
            throw new RepositoryNameException("The repository user can't be " + u);
    }

    /**
     * The repository needs Oracle 8 or later, and on an 8.0 database the objects option.
     *
     * @throws UnsupportedDatabaseException for another database
     */
    public void checkDatabaseCompatibility()
        throws RepositoryActionException, VdbSQLException, VdbLostConnectionException
    {
        // 8.1 and later always count as having objects. An 8.0 database needs the Objects option,
        // so 8.0.5 without it throws, and 7.3 throws on version alone. The edition is read only to
        // be put in the exception.
        VdbSession session = currentSession();
        String version = session.getDatabaseRealVersion();
        boolean enterprise = session.isEnterpriseEdition();
        boolean objects = VdbSession.compareVersion(version, "8.1") >= 0 || session.getDatabaseProductOption("Objects");
        if (VdbSession.compareVersion(version, "8.0") < 0 || !objects)
            throw new UnsupportedDatabaseException(version, enterprise, objects);
    }

    /**
     * The connected (repository) user must have the roles and privileges the repository needs
     * (RepositoryManagerSQLList.REQUIRED_PRIVILEGES, on 9i also ADDITIONAL_PRIVILEGES_9I).
     *
     * @throws RepositoryLacksPrivilegesException naming those missing
     */
    public void checkRepositoryPrivileges()
        throws RepositoryActionException, VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Roles and system privileges are collected into one list, so a required name can be met
        // by either, matched ignoring case.
        Vector held = new Vector();
        selectColumn(sql("GetRolesOfCurrentUser"), held);
        selectColumn(sql("GetPrivsOfCurrentUser"), held);
        Vector required = new Vector();
        for (int i = 0; i < RepositoryManagerSQLList.REQUIRED_PRIVILEGES.length; i++)
            required.addElement(RepositoryManagerSQLList.REQUIRED_PRIVILEGES[i]);
        // On 9.0 and later the 9i additions are required as well.
        if (isAtLeast("9.0"))
            for (int i = 0; i < RepositoryManagerSQLList.ADDITIONAL_PRIVILEGES_9I.length; i++)
                required.addElement(RepositoryManagerSQLList.ADDITIONAL_PRIVILEGES_9I[i]);
        // The exception is made on the first missing name and collects all of them, so one failure
        // reports every missing privilege together.
        RepositoryLacksPrivilegesException missing = null;
        for (int i = 0; i < required.size(); i++)
        {
            String p = (String) required.elementAt(i);
            if (!containsIgnoreCase(held, p))
            {
                if (missing == null)
                    missing = new RepositoryLacksPrivilegesException(getUserName());
                missing.addMissingPrivilege(p);
            }
        }
        if (missing != null)
            throw missing;
    }

    private static boolean containsIgnoreCase(Vector v, String s)
    {
        // A linear scan ignoring case. The lists here are short dictionary results.
        for (int i = 0; i < v.size(); i++)
            if (s.equalsIgnoreCase((String) v.elementAt(i)))
                return true;
        return false;
    }

    /** Whether the repository user's default tablespace is there (online, permanent). */
    public boolean isOEMTablespacePresent()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String ts = getDefaultTablespace();
        // The standard tablespace has its own query. Any other name is looked for among the
        // permanent tablespaces, ignoring case.
        if (ts.equals(STANDARD_DEFAULT_TABLESPACE))
            return selectString(sql("GetOEMRepositoryTablespace")) != null;
        Vector names = new Vector();
        selectColumn(sql("GetPermanentTablespaceNames"), names);
        return containsIgnoreCase(names, ts);
    }

    /**
     * Creates the tablespace OEM_REPOSITORY, its datafile oem_repository.ora beside the SYSTEM
     * tablespace's first one, extending itself as needed.
     */
    public void createOEMTablespace()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // The directory is cut after the last '/', '\\' or ':'. "/u01/oradata/ORCL/system01.dbf"
        // gives "/u01/oradata/ORCL/oem_repository.ora". With no separator, or no SYSTEM file
        // found, the bare file name is used and its place is left to the server.
        String systemFile = selectString(sql("GetSystemDatafileName"));
        String file = OEM_DATAFILE;
        if (systemFile != null)
        {
            int sep = Math.max(systemFile.lastIndexOf('/'), Math.max(systemFile.lastIndexOf('\\'), systemFile.lastIndexOf(':')));
            if (sep >= 0)
                file = systemFile.substring(0, sep + 1) + OEM_DATAFILE;
        }
        String item;
        // The newest statement the server supports is chosen: 8.1 and later, then 8.0, with the V7
        // form for anything older.
        if (isAtLeast("8.1"))
            item = "CreateOEMTablespace_V8i";
        else if (isAtLeast("8.0"))
            item = "CreateOEMTablespace_V8";
        else
            item = "CreateOEMTablespace_V7";
        // Arguments go into the statement's %s places in order: file, initial size, maximum size.
        executeDDL(sql(item, file, OEM_DATAFILE_SIZE, OEM_DATAFILE_MAXSIZE));
    }

    public void dropOEMTablespace()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        executeDDL(sql("DropOEMTablespace"));
    }

    /** Whether the temporary tablespace set is there (online, temporary). */
    public boolean isTemporaryTablespacePresent()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        Vector names = new Vector();
        selectColumn(sql("GetTemporaryTablespaceNames"), names);
        return containsIgnoreCase(names, getTemporaryTablespace());
    }

    /**
     * Chooses a temporary tablespace of the database: the first online temporary one, else the
     * temporary tablespace of SYSTEM.
     */
    public void findTemporaryTablespace()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        Vector names = new Vector();
        selectColumn(sql("GetTemporaryTablespaceNames"), names);
        // A listed temporary tablespace wins, and the first row of the query is taken.
        if (names.size() > 0)
        {
            m_temporaryTablespace = (String) names.elementAt(0);
            return;
        }
        // The statement comes back through the array so that the finally block can close it even
        // when reading the row throws. It stays null if executeQuery failed before making one.
        VdbStatement[] st = new VdbStatement[1];
        try
        {
            VdbResultSet rs = executeQuery(sql("GetSystemTablespaceNames"), st);
            // Column 2 of the SYSTEM row supplies the name. With no row, or a null value, the
            // current temporary tablespace is kept.
            if (rs.next() && rs.getString(2) != null)
                m_temporaryTablespace = rs.getString(2);
        }
        finally
        {
            if (st[0] != null)
                st[0].close();
        }
    }

    /** Creates the repository user, with unlimited quota on its tablespaces. */
    public void createRepositoryUser()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String def = getDefaultTablespace();
        String temp = getTemporaryTablespace();
        // The arguments must match the order of the %s places in CreateRepositoryUser. sql()
        // ignores extra arguments and leaves missing places empty.
        executeDDL(sql("CreateRepositoryUser", getRepositoryUserName(), getRepositoryUserPassword(), def, def, temp, temp));
    }

    /** Grants the repository user the privileges the repository needs. */
    public void grantRepositoryUserPrivileges()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        executeDDL(sql("GrantRepositoryUserPrivs", getRepositoryUserName()));
        // On 9.0 and later a second grant statement adds the 9i privileges, the same ones
        // checkRepositoryPrivileges requires.
        if (isAtLeast("9.0"))
            executeDDL(sql("GrantRepository9iUserPrivs", getRepositoryUserName()));
    }

    /** Drops the repository user, with its objects if cascade. */
    public void dropRepositoryUser(boolean cascade)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Without cascade the statement is left to fail if the user still owns objects.
        executeDDL(sql(cascade ? "DropRepositoryUserCascade" : "DropRepositoryUser", getRepositoryUserName()));
    }

    /** Whether the repository user exists in the database. */
    public boolean doesRepositoryUserExist()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // The name is upper-cased because the dictionary keeps unquoted names in upper case, so
        // "oem" is found as "OEM".
        Integer n = selectInteger(sql("DoesSchemaExist?", getRepositoryUserName().toUpperCase()));
        return n != null && n.intValue() > 0;
    }

    /**
     * Assigns this management server (named by its host) to the management region of the
     * settings, adding the region when it is new. Without a region set it does nothing.
     */
    public void configureManagementRegion()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        String region = getManagementRegion();
        if (region == null || region.trim().length() == 0)
            return;
        // The management server is recorded under this machine's host name, or localhost when that
        // is unknown.
        String oms = VxxHost.getHostName();
        if (oms == null)
            oms = "localhost";
        // The region tables are the repository user's, so that user's connection is pushed for the
        // updates. popConnect in finally brings back the previous connection on success and on
        // failure.
        pushConnect(getRepositoryUserName(), getRepositoryUserPassword(), getService(), "");
        try
        {
            String r = region.trim();
            // The region name is bound as a parameter here rather than placed into the text by
            // sql().
            VdbStatement count = bound("select count(*) from SMP_VDN_REGION_LIST where region_name = ?", r);
            boolean known;
            try
            {
                VdbResultSet rs = executeQuery(count);
                known = rs.next() && rs.getInt(1) > 0;
            }
            finally
            {
                count.close();
            }
            // A new region is added only once, so running edit_config again with the same region
            // adds no duplicate.
            if (!known)
                executeBound("insert into SMP_VDN_REGION_LIST (region_name) values (?)", r);
            // Deleting before inserting keeps one row per server. Running again with another
            // region moves the server rather than adding a second assignment.
            executeBound("delete from SMP_VDN_OMS_REGION where oms_name = ?", oms);
            executeBound("insert into SMP_VDN_OMS_REGION (oms_name, region_name) values (?, ?)", oms, r);
        }
        finally
        {
            popConnect();
        }
    }

    /** A statement of the connected session with its values bound. */
    private VdbStatement bound(String text, String... values)
        throws VdbSQLException, VdbLostConnectionException
    {
        // Values are bound in order, one per '?' of the text, so the count of values must match
        // the placeholders.
        VdbStatement st = getSession().createStatement(text);
        for (int i = 0; i < values.length; i++)
            st.bindParameter(values[i]);
        return st;
    }

    private void executeBound(String text, String... values)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // The statement is closed whether executeDML succeeds or throws.
        VdbStatement st = bound(text, values);
        try
        {
            executeDML(st);
        }
        finally
        {
            st.close();
        }
    }

    // ------------------------------------------------------------------------------------------
    // The products

    /**
     * Creates the products of the control files in the connected (repository user's) schema:
     * the version table, then for each product its row (marked in progress), its create actions
     * and its version. The prolog's actions run first, the epilog's last.
     *
     * @param run run the actions; false only counts them
     * @param standalone make the repository of a standalone console
     * @return the count of create actions
     */
    public int createAllProducts(boolean run, boolean standalone)
        throws RepositoryActionException, InterruptedException
    {
        // The control files are read through the shared parser. An IOException arrives as
        // UnexpectedActionException.
        ControlFileParser parser = parser();
        Vector products = orderedProducts(parser);
        int count = 0;
        try
        {
            // Every product's platform is checked before anything is changed, so a product
            // unusable here stops the create with the schema untouched.
            for (int i = 0; i < products.size(); i++)
                ((RepositoryProduct) products.elementAt(i)).checkValidPlatform(ActionType.CREATE);
            // The version table is made only when missing, so a second create over a partly
            // created schema does not fail on it.
            if (run && !versionTableExists())
                executeDDL(sql(standalone ? "CreateRepositoryVersionTableStandalone" : "CreateRepositoryVersionTable"));
            count += runActions(parser.getProlog(), ActionType.CREATE, run);
            for (int i = 0; i < products.size(); i++)
            {
                RepositoryProduct product = (RepositoryProduct) products.elementAt(i);
                if (run)
                {
                    // A product that already has a row stops the create before its actions run.
                    // This is also where a second create over the same schema ends.
                    if (productStatus(product.getName()) != null)
                        throw new RepositoryAlreadyExistsException(product.getName());
                    // The row is written before the actions, so if one of them fails the row stays
                    // behind for the checks above and for validateProduct.
                    executeDML(sql("InsertRepositoryProduct", product.getName(), String.valueOf(product.getRequiredVersion())));
                }
                count += product.execute(this, ActionType.CREATE, run);
                if (run)
                {
                    // The version is written only after all of the product's actions succeed, and
                    // the in-memory product follows it.
                    executeDML(sql("UpdateRepositoryProduct", String.valueOf(product.getRequiredVersion()), product.getName()));
                    product.setCurrentVersion(product.getRequiredVersion());
                }
            }
            // The epilog's actions run after every product, and their count is added to the same
            // total.
            count += runActions(parser.getEpilog(), ActionType.CREATE, run);
        }
        catch (VdbSQLException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.SQLException(e);
        }
        catch (VdbLostConnectionException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.LostConnectionException(e);
        }
        catch (VdbTransactionException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.TransactionException(e);
        }
        return count;
    }

    /**
     * Drops the products of the control files present in the connected schema, in the reverse
     * order of their creation, with their rows; the version table goes with the last of them.
     *
     * @param run run the actions; false only counts them (of all products)
     * @return the count of drop actions
     */
    public int dropAllProducts(boolean run, boolean standalone)
        throws RepositoryActionException, InterruptedException
    {
        ControlFileParser parser = parser();
        Vector products = orderedProducts(parser);
        int count = 0;
        try
        {
            // Read once, and only when running. When counting, table is false, so no rows are
            // looked up and every product's actions are counted.
            boolean table = run && versionTableExists();
            count += runActions(parser.getProlog(), ActionType.DROP, run);
            // Products are dropped from last to first, so whatever was created first, such as the
            // management system, is removed last.
            for (int i = products.size() - 1; i >= 0; i--)
            {
                RepositoryProduct product = (RepositoryProduct) products.elementAt(i);
                if (run)
                {
                    // Without a table, or without the product's row, the product is skipped
                    // entirely, so neither its actions nor its count are taken.
                    ProductRow row = table ? productStatus(product.getName()) : null;
                    if (row == null)
                        continue;
                    product.checkValidPlatform(ActionType.DROP);
                    // The product's current version is taken from its row before its drop actions
                    // run, and it is marked in progress while they run.
                    product.setCurrentVersion(row.version);
                    executeDML(sql("SetRepositoryUpdateInProgress", "1", product.getName()));
                }
                count += product.execute(this, ActionType.DROP, run);
                if (run)
                    executeDML(sql("RemoveRepositoryProduct", product.getName()));
            }
            count += runActions(parser.getEpilog(), ActionType.DROP, run);
            // The table goes only when no product rows remain, so products outside these control
            // files keep it. An uncounted result is treated as empty.
            if (table)
            {
                Integer left = selectInteger(sql("GetV2ProductCount"));
                if (left == null || left.intValue() == 0)
                    executeDDL(sql("DropRepositoryVersionTable"));
            }
        }
        catch (VdbSQLException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.SQLException(e);
        }
        catch (VdbLostConnectionException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.LostConnectionException(e);
        }
        catch (VdbTransactionException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.TransactionException(e);
        }
        return count;
    }

    /**
     * Brings the products of the connected schema to the versions the control files require: a
     * product below its version is marked in progress, its upgrade actions run (each takes the
     * versions it is written for) and its version is set; a product not there yet is created.
     *
     * @param run run the actions; false only counts the upgrade actions of all products
     * @return the count of actions
     * @throws NoBaseRepositoryException when the schema has no repository to upgrade
     * @throws LaterRepositoryFoundException for a product of a later version than required
     */
    public int upgradeAllProducts(boolean run, boolean standalone)
        throws RepositoryActionException, InterruptedException
    {
        ControlFileParser parser = parser();
        Vector products = orderedProducts(parser);
        int count = 0;
        try
        {
            // Upgrade needs the version table. Without it the schema holds no repository of this
            // kind, and nothing is run.
            if (run && !versionTableExists())
                throw new NoBaseRepositoryException();
            count += runActions(parser.getProlog(), ActionType.UPGRADE, run);
            for (int i = 0; i < products.size(); i++)
            {
                RepositoryProduct product = (RepositoryProduct) products.elementAt(i);
                // Counting ignores the schema: every product's upgrade actions are counted, even
                // those already current or about to be created.
                if (!run)
                {
                    count += product.execute(this, ActionType.UPGRADE, false);
                    continue;
                }
                int required = product.getRequiredVersion();
                ProductRow row = productStatus(product.getName());
                // A product with no row is created at its required version. Its create actions
                // count toward the total, and control falls through to record the version.
                if (row == null)
                {
                    product.checkValidPlatform(ActionType.CREATE);
                    executeDML(sql("InsertRepositoryProduct", product.getName(), String.valueOf(required)));
                    count += product.execute(this, ActionType.CREATE, true);
                }
                else if (row.version > required)
                    throw new LaterRepositoryFoundException(product, getUserName());
                else if (row.version < required || row.updateInProgress)
                {
                    product.checkValidPlatform(ActionType.UPGRADE);
                    product.setCurrentVersion(row.version);
                    executeDML(sql("SetRepositoryUpdateInProgress", "1", product.getName()));
                    count += product.execute(this, ActionType.UPGRADE, true);
                }
                else
                    continue;
                // Reached after a create or an upgrade, and it records the required version. The
                // class comment has this update end the in-progress mark.
                executeDML(sql("UpdateRepositoryProduct", String.valueOf(required), product.getName()));
                product.setCurrentVersion(required);
            }
            count += runActions(parser.getEpilog(), ActionType.UPGRADE, run);
        }
        catch (VdbSQLException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.SQLException(e);
        }
        catch (VdbLostConnectionException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.LostConnectionException(e);
        }
        catch (VdbTransactionException e)
        {
            throw new oracle.sysman.emSDK.repository.repmgr.TransactionException(e);
        }
        return count;
    }

    /**
     * Checks that the connected schema holds the product appName at version: the product's row
     * must be there, not in progress, and of that version.
     *
     * @param standaloneExpected the repository must be (true) or must not be (false) that of a
     *        standalone console
     * @throws RepositoryNotFoundException without repository or product
     * @throws RepositoryUpdateInProgressException while the product is being changed
     * @throws OldRepositoryFoundException, LaterRepositoryFoundException for another version
     */
    public void validateProduct(String appName, int version, boolean standaloneExpected)
        throws RepositoryActionException, VdbLostConnectionException
    {
        // The product is made from the name alone, to be named in the exceptions and to compare
        // versions.
        RepositoryProduct product = new RepositoryProduct(appName);
        String user = getUserName();
        try
        {
            // The product's row is read first: the dictionary is asked only when there is none
            // (the schema may have no version table).
            ProductRow row;
            try
            {
                // Reading the row fails when the schema has no version table. Only then is the
                // schema examined: an existing table means the error is real, an older schema
                // gives OldRepositoryFoundException, and anything else gives
                // RepositoryNotFoundException.
                row = productStatus(appName);
            }
            catch (VdbSQLException e)
            {
                if (versionTableExistsQuietly())
                    throw e;
                if (isV1SchemaQuietly())
                    throw new OldRepositoryFoundException(product, user);
                throw new RepositoryNotFoundException(product, user);
            }
            if (row == null)
                throw new RepositoryNotFoundException(product, user);
            boolean standalone = false;
            try
            {
                // A count above zero marks a standalone repository. A failure here is only traced,
                // and the repository is then taken as a managed one.
                Integer sa = selectInteger(sql("IsThisRepositoryStandalone?"));
                standalone = sa != null && sa.intValue() > 0;
            }
            catch (VdbSQLException e)
            {
                // A dictionary without the column view: the version table has no STANDALONE
                // column to find, the repository is taken for a managed one.
                VxxtTRACE.out("RepositoryManagerImpl.validateProduct: " + e, 2);
            }
            // A mismatch in either direction is reported as not found; for example, a standalone
            // repository with standaloneExpected false fails here.
            if (standalone != standaloneExpected)
                throw new RepositoryNotFoundException((standalone ? "A standalone repository" : "No standalone repository")
                                                      + " in the schema of " + user, product, user);
            // In-progress is checked before versions, so a half-upgraded product reports that
            // rather than an old version.
            if (row.updateInProgress)
                throw new RepositoryUpdateInProgressException(product);
            product.compareVersions(user, version, row.version);
        }
        catch (VdbSQLException e)
        {
            // Any remaining database error during validation is reported as
            // UnexpectedValidationException. A lost connection is thrown unchanged.
            throw new UnexpectedValidationException(e);
        }
        catch (VdbTransactionException e)
        {
            throw new UnexpectedValidationException(e);
        }
    }

    private boolean versionTableExistsQuietly() throws VdbLostConnectionException
    {
        // versionTableExists already gives false on an SQL error; here a transaction error also
        // counts as no table, so the caller's choice rests only on what was seen.
        try
        {
            return versionTableExists();
        }
        catch (VdbTransactionException e)
        {
            return false;
        }
    }

    /** Whether the schema holds the repository of the first version (SMP_REP_VERSION). */
    private boolean isV1SchemaQuietly() throws VdbLostConnectionException
    {
        // Any error here means no such schema was seen, and gives false.
        try
        {
            Integer v1 = selectInteger(sql("IsThisSMPV1Schema?"));
            return v1 != null && v1.intValue() > 0;
        }
        catch (VdbSQLException e)
        {
            return false;
        }
        catch (VdbTransactionException e)
        {
            return false;
        }
    }

    // ------------------------------------------------------------------------------------------
    // Helpers

    /** The type codes of the actions (the index of Action.ACTION_LITERAL). */
    private static final class ActionType
    {
        /**
         * Passed to the product's execute and checkValidPlatform to choose the actions. CREATE is
         * also used inside upgrade for products that are missing.
         */
        static final int VALIDATE = 0;
        static final int CREATE = 1;
        static final int DROP = 2;
        static final int UPGRADE = 3;
    }

    /** A product's row of SMP_VDS_REPOS_VERSION. */
    private static final class ProductRow
    {
        /**
         * Column 2 of the product's row of GetV2SingleProductInfo.
         */
        int version;
        /**
         * True when column 3 is non-zero.
         */
        boolean updateInProgress;
    }

    private ControlFileParser parser() throws RepositoryActionException
    {
        try
        {
            // RepositoryActionException from the parser passes through as it is, and I/O failures
            // in reading the control files are wrapped as UnexpectedActionException.
            return ControlFileParser.getControlFileParser();
        }
        catch (RepositoryActionException e)
        {
            throw e;
        }
        catch (IOException e)
        {
            throw new UnexpectedActionException(e);
        }
    }

    /** The products of the control files, the management system first. */
    private static Vector orderedProducts(ControlFileParser parser)
    {
        // Adding the products to a group gives them the group's order. Create and upgrade run that
        // order forward and drop runs it backward.
        RepositoryProductGroup group = new RepositoryProductGroup("all");
        for (Enumeration e = parser.getProducts(); e.hasMoreElements();)
            group.addProduct((RepositoryProduct) e.nextElement());
        return group.getProducts();
    }

    private int runActions(RepositoryProduct prologOrEpilog, int actionType, boolean run)
        throws RepositoryActionException, InterruptedException
    {
        // A missing prolog or epilog adds nothing. One that is present has its platform checked
        // before its actions run or are counted.
        if (prologOrEpilog == null)
            return 0;
        prologOrEpilog.checkValidPlatform(actionType);
        return prologOrEpilog.execute(this, actionType, run);
    }

    /**
     * Whether the connected schema has the version table: it is counted (a database without it
     * refuses the query); the dictionary is not asked, so this works on databases without
     * USER_TABLES too.
     */
    private boolean versionTableExists()
        throws VdbLostConnectionException, VdbTransactionException
    {
        try
        {
            // Only whether the query succeeds matters; its count is not used here.
            selectInteger(sql("GetV2ProductCount"));
            return true;
        }
        catch (VdbSQLException e)
        {
            return false;
        }
    }

    private ProductRow productStatus(String appName)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement[] st = new VdbStatement[1];
        try
        {
            // A missing row gives null, meaning the product is not in the repository. The
            // statement is closed in the finally block either way.
            VdbResultSet rs = executeQuery(sql("GetV2SingleProductInfo", appName), st);
            if (!rs.next())
                return null;
            ProductRow row = new ProductRow();
            row.version = rs.getInt(2);
            // Any non-zero value counts as in progress, not only 1.
            row.updateInProgress = rs.getInt(3) != 0;
            return row;
        }
        finally
        {
            if (st[0] != null)
                st[0].close();
        }
    }

    /** Adds the first column of every row of the query to into. */
    private void selectColumn(String text, Vector into)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement[] st = new VdbStatement[1];
        try
        {
            VdbResultSet rs = executeQuery(text, st);
            while (rs.next())
            {
                // Null values are dropped, so the lists compared by containsIgnoreCase hold only
                // names.
                String s = rs.getString(1);
                if (s != null)
                    into.addElement(s);
            }
        }
        finally
        {
            if (st[0] != null)
                st[0].close();
        }
    }

    /** The statement of RepositoryManagerSQLList named name, its %s replaced by args in order. */
    static String sql(String name, String... args)
    {
        // Each %s is replaced in order by an argument with its single quotes doubled, and the
        // quotes around a place come from the statement text. For example "drop user %s" with
        // "oem" gives "drop user oem". Places beyond the arguments become empty, and arguments
        // beyond the places are ignored.
        String text = s_sql.getSQLItem(name).getStatement();
        StringBuffer out = new StringBuffer();
        int arg = 0;
        int from = 0;
        int at;
        while ((at = text.indexOf("%s", from)) >= 0)
        {
            out.append(text, from, at);
            out.append(arg < args.length ? VdbStatementText.literal(args[arg++]) : "");
            from = at + 2;
        }
        out.append(text.substring(from));
        return out.toString();
    }

    /** Quoting of values placed in statement text. */
    private static final class VdbStatementText
    {
        /** A value for a place inside quotes of the statement: its quotes doubled. */
        static String literal(String s)
        {
            // Null gives an empty value, and "o'x" gives "o''x", which stays a single value inside
            // the statement's own quotes.
            return s == null ? "" : s.replace("'", "''");
        }

        /** A string literal of s. */
        static String quote(String s)
        {
            // For example "abc" gives "'abc'".
            return "'" + literal(s) + "'";
        }
    }

    /** Forwards to the manager, which can't be handed to ConnectionManager before it exists. */
    private static final class ReporterProxy implements Reporter
    {
        /**
         * Set by the private constructor right after super returns. Before that, every method
         * answers as if there were no output.
         */
        RepositoryManagerImpl m_target;

        public boolean isReporting()
        {
            return m_target != null && m_target.isReporting();
        }

        public PrintWriter getOutput()
        {
            return m_target == null ? null : m_target.getOutput();
        }

        public PrintWriter getErrorOutput()
        {
            return m_target == null ? null : m_target.getErrorOutput();
        }
    }

    private static final class NullOutputStream extends OutputStream
    {
        /**
         * Every write is dropped, so the writers of a manager without reporting accept output and
         * show nothing.
         */
        public void write(int b)
        {
        }

        public void write(byte[] b, int off, int len)
        {
        }
    }

    // ------------------------------------------------------------------------------------------
    // Command line

    /**
     * Runs a repository operation: arguments -key value with the settings keys above (a key
     * without value, as -standalone, is true), or -f file of settings as properties.
     * Example: -operation create -repositoryUser oem -repositoryPassword oem -service host:1521:ORCL
     * -dbaUser system -dbaPassword manager. Exits 0 on success.
     */
    public static void main(String[] args)
    {
        // Arguments are read left to right, so a later -key overrides an earlier one or one loaded
        // by -f, and -f overrides earlier keys.
        Properties settings = new Properties();
        try
        {
            for (int i = 0; i < args.length; i++)
            {
                if (!args[i].startsWith("-"))
                    throw new IllegalArgumentException("unexpected argument " + args[i]);
                String key = args[i].substring(1);
                String value = "true";
                // A value is taken only when the next argument doesn't start with "-". So
                // "-standalone -operation create" sets standalone to true, and a value that starts
                // with "-" can't be given on the command line.
                if (i + 1 < args.length && !args[i + 1].startsWith("-"))
                    value = args[++i];
                // -f loads a properties file at that point in the arguments, and the stream is
                // closed even if loading fails.
                if (key.equals("f"))
                {
                    java.io.FileInputStream in = new java.io.FileInputStream(new File(value));
                    try
                    {
                        settings.load(in);
                    }
                    finally
                    {
                        in.close();
                    }
                }
                else
                    settings.put(key, value);
            }
            // The settings are copied by the constructor, and output goes to the standard streams
            // unless REPORTING is false.
            RepositoryManagerImpl mgr = new RepositoryManagerImpl(settings);
            boolean ok = mgr.execute();
            mgr.logPrintln(ok ? "Repository operation " + settings.getProperty(OPERATION) + " completed."
                              : "Repository operation " + settings.getProperty(OPERATION) + " failed.");
            // Exits 0 on success and 1 when the operation reports failure.
            System.exit(ok ? 0 : 1);
        }
        catch (RepositoryActionException e)
        {
            // A repository error prints its user message, or the exception itself when there is
            // none, and exits 1. Any other error, such as a bad argument or a missing file, exits
            // 2.
            String msg = e.getUserMessage();
            System.err.println(msg != null && msg.length() > 0 ? msg : e.toString());
            System.exit(1);
        }
        catch (Exception e)
        {
            System.err.println(e);
            System.exit(2);
        }
    }

    // -- Members
    private final Properties m_settings;
    /**
     * One of the RepositoryOperation codes, UNSPECIFIED when no valid name was given.
     */
    private int m_operationType;
    /**
     * Null means the connection's service is used.
     */
    private String m_service;
    private String m_dbaPassword;
    /**
     * Always upper case or TEMP when set here, or a name read from the database by
     * findTemporaryTablespace.
     */
    private String m_temporaryTablespace;
    private boolean m_reporting;
    /**
     * Never null: either the standard streams, the writers given to setOutput, or writers that
     * discard.
     */
    private PrintWriter m_output;
    private PrintWriter m_errorOutput;
    private MessageBundle m_messageBundle = null;
    private ProgressListener m_progressListener = null;
    /**
     * Set by cancel, possibly from another thread, and never cleared, so a cancelled manager also
     * fails its later steps.
     */
    private volatile boolean m_cancelled = false;
    private boolean m_operationSuccessful = false;
    /**
     * The total from getStepsCount, for listeners that compare it with m_step.
     */
    private int m_totalSteps = 0;
    private int m_step = 0;
    /**
     * Actions done in the current step, reset by each incrProgressStep.
     */
    private int m_subStep = 0;
}
