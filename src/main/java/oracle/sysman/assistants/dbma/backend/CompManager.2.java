package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.StepContext;

public abstract class CompManager extends StepContext {
    protected CmdLineArgs m_cmdArgs;
    private String m_newOracleHome;
    private String m_CpuCount;
    private Database m_database;
    private ResourceBundle m_msgBundle;
    private Vector m_needMigration = new Vector(0);
    private Vector m_manualMigration = new Vector(0);
    private boolean m_brerun;
    private boolean m_bToRestore;
    // for RAC RDBMS upgrades
    private HACompManager m_haCompManager = null;

    public static final String FILE_SEPARATOR = System.getProperty("file.separator");

    private Vector m_undoUpdateParamList = new Vector(0);
    private Vector m_createDirParams = new Vector(5);
    private ArrayList m_contextFileArrayList = new ArrayList(20);

    private String m_archiveLogMode;

    private String[] m_allDrives;

    // node, file, backupFile
    private Vector m_backupFileList = new Vector();

    protected boolean m_bInplaceUpgrade;

    private String m_welcomeTo10gR2Path = null;

    String m_localResetToken = null;

    private long m_cumulativeSpaceRequired = 0;

    public boolean setSelectedDatabase(String oracleHome, String sid) {
        Trace.out("setSelectedDatabase::oracleHome=" + oracleHome + " sid=" + sid);

        if (oracleHome == null || oracleHome.trim().equals("")) {
            String[] msgArgs = new String[] { sid };
            WaitDialogAlertHelper d = new WaitDialogAlertHelper(getMessageHandler(), MessageFormat
                    .format(m_msgBundle.getString("NO_ORACLE_HOME_FOR_SID"), msgArgs),
                    2);
            WaitDialogAlertHelper.displayMessage(d);
            return false;
        }

        boolean bPathExists = true;
        // get the welcome file name to see if this is the
        // first run or not
        m_welcomeTo10gR2Path = getBaseLogDir() + FILE_SEPARATOR + "Welcome_" + sid + ".txt";

        // The welcome file marks an earlier run for this SID; on a rerun the new home is used in
        // place of the old one passed in.
        if ((new File(m_welcomeTo10gR2Path)).exists()) {
            Trace.out("** Rerun Upgrade, connect using new Oracle Home **");
            Trace
                    .out("** If you believe this is not a Rerun operation, remove the below file and try again:"
                            + m_welcomeTo10gR2Path);

            // if this is a rerun operation, use new oracle
            // home instead
            oracleHome = getNewOracleHome();
        } else {
            Trace.out("first run operation");
        }

        // Check if the old home exists
        try {
            // A path that cannot be made canonical is treated as missing.
            String ohPath = (new File(oracleHome)).getCanonicalPath();

            File f = new File(ohPath);
            if (!f.exists()) {
                bPathExists = false;
            }
        } catch (Exception e) {
            bPathExists = false;
        }

        if (!bPathExists) {
            // no such ORACLE_HOME exists
            String[] msgArgs = new String[] { oracleHome, sid };
            WaitDialogAlertHelper d = new WaitDialogAlertHelper(getMessageHandler(), MessageFormat
                    .format(m_msgBundle.getString("NO_ORACLE_HOME_FOR_SID_EXISTS"), msgArgs),
                    2);
            WaitDialogAlertHelper.displayMessage(d);
            return false;
        }

        m_database = Database.getDatabase(getCommonAttributes(), getInitParamAttributes(),
                getClusterUtils(), oracleHome, sid, getMessageHandler());

        // Per-database state is reset here so nothing carries over when another database is
        // selected.
        m_needMigration.removeAllElements();
        m_manualMigration.removeAllElements();
        m_undoUpdateParamList.removeAllElements();

        m_createDirParams.removeAllElements();
        m_contextFileArrayList.clear();

        m_allDrives = new String[0];
        OsUtils osUtls = OsUtilsBase.getOsUtils();

        clearBackupFileList();

        Trace.out("Old home=" + oracleHome);
        Trace.out("New home=" + m_newOracleHome);

        // Restore is on by default for each newly selected database.
        m_bToRestore = true;
        m_brerun = false;
        m_CpuCount = null;

        m_archiveLogMode = null;

        m_cumulativeSpaceRequired = 0;

        if (!m_cmdArgs.m_bUpgradeASM) {
            setModes(1);
        }

        // ASM storage is used when asked for on the command line, or on a rerun after the local
        // reset config already ran.
        if ("ASM".equalsIgnoreCase(m_cmdArgs.m_storageType)) {
            setStorageType(1);
        } else {
            // If localResetToken is set, it means
            // localReset operation was selected
            if ((m_localResetToken != null) && wasLocalConfigRun()) {
                // It's a rerun for local reset config, so switch to ASM
                setStorageType(1);
            } else {
                setStorageType(0);
            }
        }

        m_bInplaceUpgrade = false;

        // Same old and new home means an in-place upgrade.
        if (osUtls.isSamePath(m_newOracleHome, oracleHome)) {
            m_bInplaceUpgrade = true;
        }

        Trace.out("To restore=" + m_bToRestore);

        if (getCommonAttributes().isOPS()) {
            String dbName = getCommonAttributes().getSID();
            getCommonAttributes().getOracleHome();

            // On a cluster the SID becomes this node's instance name, while the database name
            // keeps the original SID.
            String localSid = m_haCompManager.getLocalSid(dbName);
            if (localSid != null) {
                Trace.out("Setting SID to its local instance name");
                getCommonAttributes().setSID(localSid);
                getInitParamAttributes().setDBName(dbName);
            }

            // set the HA check flag for the database
            m_haCompManager.setHACheckFlag(dbName);
        }

        return true;
    }

    public boolean toRestore() {
        return m_bToRestore;
    }

    public void setToRestore(boolean restore) {
        m_bToRestore = restore;
    }

    public void setRestore(boolean bRestore) {
        m_bToRestore = bRestore;
    }

    public void clearBackupFileList() {
        m_backupFileList.clear();
    }

    public Vector getBackupFileList() {
        return m_backupFileList;
    }

    public void setBackupFileList(Vector v) {
        m_backupFileList = v;
    }

    /**
     * Set backup file info
     * 
     * @param node
     *            the node name
     * @param f
     *            the file name
     * @param bf
     *            the file name in backup
     */
    public void setBackupFile(String node, String f, String bf) {
        // Each record is {node, file, backup file or null}; restoreFilesBackedup and
        // removeBackupFiles read it in this order.
        String[] rec = new String[] { node, f, bf };
        m_backupFileList.addElement(rec);
    }

    /**
     * Backup file on the node and get a unique backup file name
     * 
     * @param node
     *            the node where the file to be backedup is located
     * @param fn
     *            the name of the file to be backedup
     * @return the name of the backup copy, or null if no copy was made
     */
    public String backupFile(String node, String fn) {
        Trace.out("backupFile: node=" + node + " file=" + fn);

        OsUtils osUtls = OsUtilsBase.getOsUtils();
        OsUtilsBaseOPS osUtilsOPS = (OsUtilsBaseOPS) OsUtilsBaseOPS.getOsUtilsOPS();

        CommonAttributes comnAtr = getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();

        String localNodeName = opsAttr.getLocalNodeName();
        // A null node means the local node.
        if (node == null) {
            node = localNodeName;
        }

        boolean bExist = false;

        try {
            bExist = osUtilsOPS.fileExists(new String[] { node }, fn, false);
        } catch (ClusterException ce) {
            bExist = false;
        }

        Trace.out("File exists? " + bExist);

        // if file doesn't exist, nothing to backup
        String bfn = null;

        // Absent files are still recorded, with a null backup name, so a later restore deletes a
        // file the upgrade creates. A ClusterException counts as absent and gets the same record.
        if (!bExist) {
            setBackupFile(node, fn, null);
        } else {
            // For "/u01/init.ora" on node "n1" the base name is "/u01/init.ora.dbuabkp.n1", which
            // getUniqueFileName then makes unique.
            bfn = osUtls.getUniqueFileName(fn + ".dbuabkp." + node);

            createParentDir(bfn);

            // On a failed copy nothing is recorded and null is returned, so restore leaves that
            // file alone.
            if (osUtilsOPS.copyFileFromNode(node, fn, bfn)) {
                setBackupFile(node, fn, bfn);
                Trace.out("File's copied to " + bfn);
            } else {
                Trace.out("Copy failed");
                bfn = null;
            }
        }

        return bfn;
    }

    /**
     * Cached for the life of the process; it is set only after a successful lookup, so a failed
     * lookup is retried on the next call.
     */
    private static String localNode = null;

    /**
     * Check if a file path is shared with the local node
     * 
     * @param node
     *            the name of the node
     * @param path
     *            file path
     * 
     * @return true if file path is shared
     */
    public static boolean isPathSharedWithLocalNode(String node, String path) {
        boolean shared = false;

        ClusterUtils cUtils = ClusterUtils.getInstance();

        // get local node if not set before
        if (localNode == null) {
            try {
                localNode = cUtils.getLocalNode();
            } catch (ClusterException e) {
                Trace.out("Failed to get local node name: ");
                Trace.out(e);
            }
        }

        if (localNode != null) {
            // The local node always shares its own paths, so no cluster check is made.
            if (localNode.equals(node)) {
                shared = true;
            } else {
                String nodeList[] = { localNode, node };

                try {
                    // Any failure here leaves the path counted as not shared, and the caller then
                    // works through the remote node.
                    shared = ClusterUtils.isSharedPath(path, nodeList);
                } catch (Exception e) {
                    Trace.out(e);
                }
            }
        } else {
            Trace.out("localNode is null");
        }

        return shared;
    }

    /**
     * Restore files backed up
     */
    public void restoreFilesBackedup() {
        Trace.out("restoreFilesBackedup..");

        OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
        OsUtils osUtls = OsUtilsBase.getOsUtils();

        // Walks the list newest first, so when a file was backed up more than once the oldest
        // copy, which holds its original content, is restored last and wins.
        for (int i = m_backupFileList.size() - 1; i >= 0; i--) {
            String[] rec = (String[]) m_backupFileList.elementAt(i);

            boolean isShared = isPathSharedWithLocalNode(rec[0], rec[1]);

            Trace.out("Restoring file " + rec[1] + " on node " + rec[0] + " isShared: " + isShared);

            // A null backup name means the file did not exist before the upgrade, so restoring
            // means deleting whatever was created since.
            if (rec[2] == null) {
                Trace.out("Delete the file");
                if (isShared) {
                    osUtls.deleteFile(rec[1]);
                } else {
                    osUtilsOPS.deleteFile(rec[0], rec[1]);
                }
            }
            // restore only if backup file exists
            else if ((new File(rec[2])).exists()) {
                Trace.out("Restore from " + rec[2]);

                if (isShared) {
                    osUtls.copyFile(rec[2], rec[1]);
                } else {
                    osUtilsOPS.copyFileToNode(rec[0], rec[2], rec[1]);
                }

                // The copy is removed once restored; the list is cleared afterwards, so a second
                // call does nothing.
                osUtls.deleteFile(rec[2]);
            } else {
                Trace.out("Backup file " + rec[2] + " doesn't exists for node " + rec[0]
                        + " for file " + rec[1]);
            }
        }

        clearBackupFileList();
    }

    // Remove backup files actually
    public void removeBackupFiles() {
        Trace.out("removeBackupFiles..");

        OsUtils osUtls = OsUtilsBase.getOsUtils();

        // Only the copies are deleted; the live files are kept and the list is cleared.
        for (int i = 0; i < m_backupFileList.size(); i++) {
            String[] rec = (String[]) m_backupFileList.elementAt(i);
            if ((rec[2] != null) && (new File(rec[2])).exists()) {
                Trace.out("delete " + rec[2]);
                osUtls.deleteFile(rec[2]);
            }
        }

        clearBackupFileList();
    }

    public Database getDatabase() {
        return m_database;
    }

    /**
     * Executes the Server Utility utlu102x.sql against the Database always run in sysdba mode
     */
    public boolean executeServerUtility() {

        // we need to skip the utility if MEP is provided
        if (m_cmdArgs.m_mep != null) {
            return true;
        }

        boolean rc = false;
        SQLEngine sqlEngine = null;

        try {
            sqlEngine = m_database.getSQLEngine();
            rc = true;

            // Sysdba connection required
            Trace.out("validateConnectionToDB using user:=" + CommonAttributes.SYSDBA_USER_NAME);
            // Fails with an exception when the SYSDBA connection cannot be made, which is reported
            // through the catch below.
            m_database.validateConnectionToDB(CommonAttributes.SYSDBA_USER_NAME, getCommonAttributes()
                    .getPassword(CommonAttributes.SYSDBA_USER_NAME),
                    "SYSDBA");

            // configure the spool file location
            String spoolFile = getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "upgrade.xml";

            String script = getNewOracleHome() + CommonAttributes.FILE_SEPARATOR
                    + "rdbms/admin" + CommonAttributes.FILE_SEPARATOR + "utlu102x.sql";
            Trace.out("Executing Upgrade Config Script:=" + script);
            Trace.out("Spooling to Upgrade log file" + spoolFile);

            File scriptFile = new File(script);
            if (scriptFile.exists()) {
                sqlEngine.executeScript(script, spoolFile);
                // Spooling is turned off before loadMEP reads the spool file.
                sqlEngine.spoolOff();

                // set detailed script logging from command line
                setDetailedSqlScriptLogging();

                Trace.out("Executed Server Utility, Now load MEP............");
                //Load the MEP document
                rc = loadMEP(spoolFile);
            } else {
                // util doesn't exist
                Trace.out("Utility not present, REPORT ERROR>....");
                String[] msgs = new String[] { script };
                WaitDialogAlertHelper d = new WaitDialogAlertHelper(getMessageHandler(),
                        MessageFormat.format(m_msgBundle.getString("RDBMS_UTILITY_NOT_PRESENT"), msgs),
                        2);
                WaitDialogAlertHelper.displayMessage(d);
                rc = false;
            }
        } catch (Exception e) {
            Trace.out(e);
            rc = false;
            WaitDialogAlertHelper d = new WaitDialogAlertHelper(getMessageHandler(), e.getMessage());
            WaitDialogAlertHelper.displayMessage(d);
        } finally {
            try {
                if (sqlEngine != null) {
                    // Always releases the engine; an IOException here is ignored so the real
                    // result is still returned.
                    sqlEngine.done();
                }
            } catch (IOException io) {
                // Catch the IO exception so that we are at least able to
                // continue
            }
        }

        return rc;

    }

    /**
     * Copies the command-line flag into a JVM-wide system property; it is removed when not
     * requested so a value set for an earlier database does not stay in effect.
     */
    private void setDetailedSqlScriptLogging() {
        Properties prop = System.getProperties();

        // Set this property if detailed SQL script logging was requested on the command line
        if (m_cmdArgs.m_detailedSqlScriptLogging) {
            prop.put("DETAILED_SCRIPT_LOG", "true");
        } else {
            prop.remove("DETAILED_SCRIPT_LOG");
        }

        System.setProperties(prop);
    }
}
