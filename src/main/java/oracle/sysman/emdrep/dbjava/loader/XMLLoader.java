/*
 * Runs a background loader that picks up files delivered by the receiver and loads them into the
 * repository database, and also offers a one-off direct load of a single stream. Each pass of run
 * asks LoadCoordinator for a load designator. LoadFiles then compares the coordinator's consumed
 * count with FxferRecv's received count, waits until the next file is fully written, and loads it
 * through LoadFile and an XMLLoaderContext. Afterwards the file is deleted, renamed as an error,
 * or kept for a retry. Recoverable database errors put the file name in a static retry map with a
 * doubling back-off, and failures are written to the repository log through MGMT_LOG.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.receiver.FxferRecv;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class XMLLoader implements Runnable {
    private static ConnectionService   connectionPool              = null;

    private static File                saveDirectory               = null;

    /**
     * Together with saveDirectory, decides whether LoadFiles copies each processed file aside; it
     * starts as FALSE, so no copies are made unless it is changed.
     */
    private static Boolean             saveLoadFiles               = new Boolean(
                                                                           "FALSE");

    private static int                 maxFileErrors               = 50;

    /**
     * Seconds run waits before asking for a designator, used only when the previous pass found
     * nothing to load.
     */
    private static final int           DEFAULT_WAIT_TIME           = 10; // in
                                                                      // seconds

    private static final int           FILE_WRITE_WAIT_TIME        = 2; // in
                                                                        // seconds
    public static final int            DEFAULT_BATCH_SIZE          = 14;

    public static final int            MIN_BATCH_SIZE              = 1;

    private static final int           OUT_OF_MEMORY_CODE          = 56;

    public static int                  DEFAULT_COMMIT_INTERVAL     = 500;
    public static final String         LOAD_FILE_SYS               = "loaderCanonicalDir";

    private static TaskCallback        m_taskCallback              = null;

    public static int                  m_commitInterval            = DEFAULT_COMMIT_INTERVAL;

    /**
     * Batch size for the first load attempt in LoadFile. Every constructor overwrites this static
     * from the BatchUpdateSize property and falls back to 14, so the most recently built loader
     * sets it for all loaders.
     */
    public static int                  m_batchUpdateSize           = DEFAULT_BATCH_SIZE;

    public static final String         COMMIT_INTERVAL_INITPROP    = "CommitInterval";

    public static final String         BATCH_UPDATE_SIZE_INITPROP  = "BatchUpdateSize";

    public static final String         TARGET_PROP_DEFS_TABLE      = "MGMT_TARGET_PROP_DEFS";

    public static final String         METRICS_TABLE               = "MGMT_METRICS";

    public static final String         CREDENTIAL_TYPES_TABLE      = "MGMT_CREDENTIAL_TYPES";

    public static final String         CREDENTIAL_TYPE_REF_TABLE   = "MGMT_CREDENTIAL_TYPE_REF";

    public static final String         CREDENTIAL_TYPE_COLUMNS_TABLE = "MGMT_CREDENTIAL_TYPE_COLUMNS";

    public static final String         CREDENTIAL_SETS_TABLE       = "MGMT_CREDENTIAL_SETS";

    public static final String         CREDENTIAL_SET_COLUMNS_TABLE = "MGMT_CREDENTIAL_SET_COLUMNS";

    public static final String         TARGETS_TABLE               = "MGMT_TARGETS";

    public static final String         MEMBERSHIPS_TABLE           = "MGMT_TARGET_MEMBERSHIPS";

    public static final String         TARGET_PROPERTIES_TABLE     = "MGMT_TARGET_PROPERTIES";

    public static final String         METRICS_RAW_TABLE           = "MGMT_METRICS_RAW";

    public static final String         RT_METRICS_RAW_TABLE        = "MGMT_RT_METRICS_RAW";

    public static final String         E2E_METRICS_RAW_TABLE       = "MGMT_E2E_SUMMARY";

    public static final String         TARGET_IDENTIFIER           = "TARGET_GUID";

    public static final String         TIMESTAMP_IDENTIFIER        = "COLLECTION_TIMESTAMP";

    public static final String         METRIC_IDENTIFIER           = "METRIC_GUID";

    public static final String         TARGET_TYPE                 = "TARGET_TYPE";

    public static final String         TYPE_META_VER               = "TYPE_META_VER";

    public static final String         TARGET_TYPE_META_VER        = "TARGET_TYPE_META_VER";

    public static final String         KEY_VALUE                   = "KEY_VALUE";

    public static final String         STRING_VALUE                = "STRING_VALUE";

    public static final String         METRIC_VALUE                = "VALUE";

    public static final String         SHORT_NAME                  = "SHORT_NAME";

    public static final String         KEYS_FROM_MULT_COLLS        = "KEYS_FROM_MULT_COLLS";

    public static final String         HOST_TARGET_TYPE            = "host";

    /**
     * Error code for a unique-constraint violation. LoadFiles rethrows it without checking
     * recoverability, so it never puts a file on the retry list.
     */
    public static final int            ORACLE_PK_VIOLATION         = 1;

    public static final int            LITERAL_MISMATCH            = 1861; // Literal
                                                                            // does
                                                                            // not
                                                                            // match
                                                                            // format
                                                                            // string

    /**
     * Any error code that is larger than APP_ERROR_START is an application
     * specific error.
     */
    public static final int            APP_ERROR_START             = 20000;

    /**
     * Application codes at or above APP_ERROR_START. isRecoverable treats only
     * TARGET_DELETION_IN_PROG_ERR as recoverable among them. isFatalApplicationError treats it and
     * three others as non-fatal.
     */
    public static final int            DUPLICATE_TARGET_ERR        = 20501;

    public static final int            TARGET_DELETION_IN_PROG_ERR = 20600;

    public static final int            DUPLICATE_RECORD_ERR        = 20601;

    public static final int            UPDATE_RECORD_ERR           = 20602;

    public static final int            NON_MASTER_AGENT_ERR        = 20614;

    public static final int            SEVERITY_OUT_ORDER_ERR      = 20617;

    //log level
    public static final String         LOG_LEVEL_DEBUG             = "DEBUG";

    public static final String         LOG_LEVEL_ERROR             = "ERROR";

    private static String              m_omsName                   = "";

    private static String              m_uploadPort                = "";

    private static String              m_secureUploadPort          = "";

    public static final Category       m_log                       = Category
                                                                           .getInstance("eml.XMLLoader");

    /**
     * Maps a load file name to the number of recoverable failures it has had. addToRetryList adds
     * and bumps entries, and they are dropped on exhaustion, when the file has vanished, or once
     * the file is resolved. Being static, it is shared by every loader instance.
     */
    private static HashMap             m_retryList                 = new HashMap();

    /**
     * With addToRetryList this allows at most four attempts per file: the first load plus three
     * retries.
     */
    private static int                 MAX_RETRY_COUNT             = 3;

    /**
     * Base back-off in milliseconds; sleepForRetry doubles it for each recorded failure.
     */
    private static int                 BASE_RETRY_INTERVAL         = 5000;

    private Thread                     loaderThread                = null;

    /**
     * Context owned by this loader instance. run and LoadFiles use it for the connection, the
     * keep-alive heartbeat and the per-load error state.
     */
    private XMLLoaderContext           m_ctxt                      = null;

    // enumerated type for error table
    public final static int            ErrorTypeOther              = 0;

    /**
     * logLoadError rewrites any errorType other than ErrorTypeRep and ErrorTypeXML to
     * ErrorTypeOther.
     */
    public final static int            ErrorTypeRep                = 1;

    public final static int            ErrorTypeXML                = 2;

    /**
     * Reads one OMS parameter by name. The update, delete and insert statements below work on rows
     * keyed by host URL and parameter name.
     */
    public final static String         getParamSql                 = "SELECT value "
                                                                           + "FROM mgmt_oms_parameters "
                                                                           + " WHERE name=?";

    public final static String         updateParamSql              = "UPDATE mgmt_oms_parameters "
                                                                           + "   SET value = ? "
                                                                           + "WHERE host_url = ? "
                                                                           + "   AND name = ? ";

    /**
     * Removes every parameter of one host whose name starts with "loader"; deleteParamSql1 does
     * the same for names ending in "upload_port".
     */
    public final static String         deleteParamSql              = "DELETE FROM mgmt_oms_parameters "
                                                                           + " WHERE host_url = ? "
                                                                           + "   AND name like('loader%')";

    public final static String         deleteParamSql1             = "DELETE FROM mgmt_oms_parameters "
                                                                           + " WHERE host_url= ? "
                                                                           + "   AND name like('%upload_port')";

    public final static String         insertParamSql              = "INSERT INTO mgmt_oms_parameters"
                                                                           + "(HOST_URL,NAME,VALUE) VALUES(?, ?, ?)";

    /**
     * Calls the duplicate-target upsert procedure. The third bind is a hexadecimal GUID string
     * that HEXTORAW turns into raw bytes.
     */
    public final static String         upsertDupTargetSql          = "BEGIN EMD_LOADER.UPSERT_DUPLICATE_TARGET(?, ?, HEXTORAW(?), ?, ?); END;";

    /**
     * Reads the session's current date format. It is used only to enrich the log message when a
     * literal-format error forces a reconnect.
     */
    public static final String         m_dateFormatSql             = "SELECT SYS_CONTEXT('USERENV','NLS_DATE_FORMAT') FROM DUAL";

    /**
     * Builds this loader's own context with load type 4, a value DirectLoad never selects, plus
     * the given ID. It then refreshes the static OMS name, batch size and both console ports from
     * configuration; because those fields are static, the last loader constructed decides them for
     * all.
     */
    public XMLLoader(ServletContext sContext, int loaderID) {
        m_ctxt = new XMLLoaderContext(sContext, 4, loaderID);
        m_omsName = Console.getOmsName(sContext);
        ConfigManager mgr = ConfigManager.getInstance(sContext);
        m_batchUpdateSize = mgr.getIntProperty(BATCH_UPDATE_SIZE_INITPROP,
                                               DEFAULT_BATCH_SIZE);
        m_uploadPort = mgr
                .getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");
        m_secureUploadPort = mgr
                .getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort");

    }

    /**
     * Loads the given stream directly, outside of the loader thread. The load
     * type is chosen from loadTypeStr (severity, metadata or uploadondemand).
     * Returns false if the load had errors.
     */
    public static boolean DirectLoad(ServletContext sCtxt, String loadTypeStr,
            File fileName, InputStream inStream, int executeBatch)
            throws Exception, Throwable {
        XMLLoaderContext ctxt = null;
        boolean cleanLoad = true;
        // Type 1 is the default, so a null or unrecognised loadTypeStr loads as metadata. For
        // example, "SEVERITY" gives 2 and "UploadOnDemand" gives 3, since matching ignores case.
        int loadType = 1;

        try {
            if ("severity".equalsIgnoreCase(loadTypeStr)) {
                loadType = 2;
            } else if ("metadata".equalsIgnoreCase(loadTypeStr)) {
                loadType = 1;
            } else if ("uploadondemand".equalsIgnoreCase(loadTypeStr)) {
                loadType = 3;
            }

            ctxt = new XMLLoaderContext(sCtxt, loadType, -1);
            // Registration is paired with the deregister in the finally block, which runs whether
            // loading succeeds or throws.
            ctxt.register();
            // Test hook: when enabled, the direct load stalls for one hour (3600000 ms) before
            // loading; an interrupt ends the stall early and loading still goes ahead.
            if (ctxt.isDirectLoadHangTestEnabled()) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Entering Debug sleep");
                }

                try {
                    Thread.sleep(3600000);
                } catch (InterruptedException e) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("Interrupted from debug sleep");
                    }
                }
            }

            ctxt.setupForLoading();
            // executeBatch is passed straight through as the batch size, unlike the loader thread,
            // which uses m_batchUpdateSize.
            ctxt.loadFromStream(fileName, inStream, executeBatch);
        } finally {
            // Runs on success and failure. The context is deregistered and its connection reset,
            // and errors recorded in the context make the result false even when no exception was
            // thrown.
            ctxt.deregister();
            ctxt.resetConnection();
            if (ctxt.loadHasErrors()) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Load has errors..");
                }
                cleanLoad = false;
            }
        }
        return cleanLoad;
    }

    /**
     * private method that actually loads the input stream into the database.
     * On a RetryLoadException the load is rolled back and tried once more
     * with the minimum batch size.
     **/
    private static boolean LoadFile(XMLLoaderContext ctxt, File loadFile)
            throws Exception {
        FileInputStream fis = null;
        // Batch size of 1 for the second attempt after a RetryLoadException.
        int minBatchSize = 1;
        StringBuffer errorString = new StringBuffer();
        try {
            // A false return from prepareLoadFile ends the load without opening the file.
            // LoadFiles then does not count the file as processed.
            if (!JLoadFileUtils.prepareLoadFile(loadFile, errorString)) {
                return false;
            }
            fis = new FileInputStream(loadFile);
            ctxt.loadFromStream(loadFile, fis, m_batchUpdateSize);
            return true;
        } catch (RetryLoadException rle) {
            if (m_log.isInfoEnabled()) {
                m_log.info("RetryLoadException caught message = "
                        + rle.getMessage() + " Root exception = "
                        + rle.getRootException());
            }
            // The failed stream is closed, and pending statements and the partial transaction are
            // discarded before the file is reopened. This makes the retry start from the top of
            // the file with nothing left over from the first attempt.
            if (fis != null) {
                fis.close();
            }
            ctxt.clearAllStatements();
            ctxt.forceRollback();
            try {
                fis = new FileInputStream(loadFile);
                // A second RetryLoadException is unwrapped and its root exception thrown, so
                // callers see the underlying error. A successful retry falls through to return
                // true.
                ctxt.loadFromStream(loadFile, fis, minBatchSize);
            } catch (RetryLoadException rle2) {
                throw (rle2.getRootException());
            }
        } catch (SQLException ex) {
            throw ex;
        } finally {
            // Closes whichever stream is current: the first one on a clean load, or the reopened
            // one after a retry.
            if (fis != null) {
                fis.close();
            }
        }
        return true;
    }

    //loads the next available file for the given load designator
    public void LoadFiles(XMLLoaderContext ctxt, char loadDesignator)
            throws Exception {
        File loadFile = null;
        boolean fileLoaded = false;
        int processedCount = 0;
        String receiveDirectory = ctxt.getReceiveDirectory();
        boolean needsRetry = false;

        // A null receive directory, or the text "null" in any letter case, means there is nothing
        // to load.
        if (receiveDirectory == null
                || receiveDirectory.equalsIgnoreCase("null")) {
            return;
        }

        long timeInMilliseconds = System.currentTimeMillis();

        Thread curThread = Thread.currentThread();
        String originalThreadName = curThread.getName();
        // The next file is fetched by number. FxferRecv reports how many files have arrived for
        // the designator and LoadCoordinator how many were consumed, so the candidate is file
        // loaderCount + processedCount + 1.
        int loaderCount = LoadCoordinator.getCurrentCount(loadDesignator);
        int recvrCount = FxferRecv.getCurrentCount(loadDesignator);
        boolean retryFailed = false;

        try {
            if (m_log.isDebugEnabled()) {
                m_log.debug("For loadDesignator " + loadDesignator
                        + " loader count = " + loaderCount + " recvr count = "
                        + recvrCount);
            }
            processedCount = 0;

            // Scans forward past files that no longer exist, counting each one as processed. For
            // example, with loaderCount 4 and recvrCount 7, if file 5 is gone it tries 6; loadFile
            // ends as null only if files 5, 6 and 7 are all gone. At most one existing file is
            // loaded per call.
            while ((loaderCount + processedCount) < recvrCount) {
                loadFile = FxferRecv.getFileForDesignator(loadDesignator,
                        (loaderCount + processedCount) + 1);
                // keepAlive is refreshed before and during the wait, so the context stays alive
                // while the receiver is still writing.
                ctxt.keepAlive();
                // Polls every 2 seconds with no upper limit until the receiver reports the file
                // ready.
                while (FxferRecv.isFileReady(loadFile.getName()) == false) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug(loadFile.getName()
                                + " still being created");
                    }
                    try {
                        Thread.sleep(FILE_WRITE_WAIT_TIME * 1000);
                    } catch (InterruptedException e) {
                    }
                    ctxt.keepAlive();
                }

                if (loadFile.exists()) {
                    break;
                } else {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("Skipping loadFile .. " + loadFile.getName()
                                + " as it doesnt exist");
                    }
                    processedCount++;
                    // A vanished file can never be retried, so any retry entry for it is
                    // discarded.
                    removeFromRetryList(loadFile.getName());
                    loadFile = null;
                }
            }

            if (loadFile != null) {
                // The thread name carries the file name while loading, so log lines and the thread
                // name recorded by logLoadError identify the file. The outer finally restores the
                // original name.
                curThread.setName(originalThreadName + " "
                        + loadFile.getName());
                fileLoaded = false;
                try {
                    // If this file failed before, waits first: 5 s after one failure, 10 s after
                    // two, 20 s after three.
                    sleepForRetry(loadFile.getName());
                    fileLoaded = LoadFile(ctxt, loadFile);
                    if (m_log.isInfoEnabled()) {
                        m_log
                                .info("Finsihed successfully processing  : "
                                        + loadFile.getName());
                    }
                } catch (SQLException sqlex) {
                    // Unique-constraint violations and non-recoverable errors skip the retry map.
                    // They leave needsRetry false, so the finally block below still deletes the
                    // file or marks it as an error.
                    if (sqlex.getErrorCode() != ORACLE_PK_VIOLATION) {
                        if (isRecoverable(sqlex)) {
                            // recoverable errors mark the file for a later retry
                            needsRetry = addToRetryList(loadFile.getName());
                            // The file stays in place and uncounted, so the next call for this
                            // designator computes the same file number and tries it again.
                            if (needsRetry) {
                                m_log.warn("Marking the file for retry : "
                                        + loadFile.getName()
                                        + " after receiving exception : "
                                        + sqlex.getMessage());
                            } else {
                                // Reached on the fourth recoverable failure, after addToRetryList
                                // has dropped the entry. The file is counted as processed and
                                // flagged so the finally block moves it to errors.
                                retryFailed = true;
                                fileLoaded = true;
                                m_log.error("Failed to load "
                                        + loadFile.getName()
                                        + " even after " + MAX_RETRY_COUNT
                                        + " attempts");
                            }
                        }
                    }
                    // Every SQLException is rethrown so run can reset the connection or roll back.
                    throw sqlex;
                } catch (Exception ex) {
                    m_log
                            .error("Following error occured when processing <"
                                    + loadFile.getName() + "> : ");
                    m_log.error(ex.getMessage(), ex);
                    // Any other exception counts the file as processed, so the designator's
                    // consumed count moves past it.
                    fileLoaded = true;
                    throw ex;
                } finally {
                    // Only counted files advance the coordinator's count; a file awaiting retry
                    // keeps the count where it was.
                    if (fileLoaded) {
                        processedCount++;
                    }
                    // The optional copy is taken on every outcome, before the file is deleted or
                    // renamed below.
                    if (saveLoadFiles) {
                        JLoadFileUtils.saveLoadFile(saveDirectory, loadFile);
                    }

                    // A file awaiting retry is left alone apart from its lock file. Otherwise
                    // exactly one outcome applies, checked in this order: context load errors mark
                    // the file, retry exhaustion marks it, and a clean load deletes it.
                    if (!needsRetry) {
                        if (ctxt.loadHasErrors()) {
                            String errMsg = "Failed to load "
                                    + loadFile.getName()
                                    + "; moving to errors "
                                    + "directory";
                            markFileAsError(ctxt.getConnection(), ErrorTypeOther,
                                    loadFile, errMsg, null, null);
                        } else if (retryFailed) {
                            String errMsgRet = "Failed to load "
                                    + loadFile.getName()
                                    + " after multiple retries"
                                    + "; moving to errors directory";
                            markFileAsError(ctxt.getConnection(), ErrorTypeOther,
                                    loadFile, errMsgRet, null, null);
                        } else {
                            if (m_log.isDebugEnabled()) {
                                m_log
                                        .debug("Deleting file as load has no errors for "
                                                + loadFile.getName());
                            }
                            JLoadFileUtils.deleteFile(ctxt.getConnection(),
                                    loadFile, "");
                        }
                        removeFromRetryList(loadFile.getName());
                    }
                    // The lock file is removed on every outcome, including retries.
                    JLoadFileUtils.removeLockFile(loadFile);
                }
            }
        } finally {
            // Runs even while an exception propagates, so skipped and failed files are not
            // revisited. For example, loaderCount 4 with processedCount 2 sets the consumed count
            // to 6.
            curThread.setName(originalThreadName);
            //set the new loader count in loader coordinator
            if (processedCount > 0) {
                if (m_log.isDebugEnabled()) {
                    m_log
                            .debug("For loadDesignator "
                                    + loadDesignator
                                    + "  changing the load count to  = "
                                    + (loaderCount + processedCount));
                }
                LoadCoordinator.setCountForDesignator(loadDesignator,
                                                      loaderCount
                                                              + processedCount);
            }
            if (m_log.isInfoEnabled()) {
                // Elapsed time is reported in whole seconds, truncated by integer division.
                m_log.info("LoadFiles:Time Spent (s):"
                        + ((System.currentTimeMillis() - timeInMilliseconds) / 1000));
            }
        }
    }

    /**
     * Marks the load file as an error by renaming it and logs the error in
     * the repository.
     */
    static public void markFileAsError(Connection in_conn, int errorType,
            File loadFile, String errorMsg, String omsURL, String emdURL) {
        // The rename happens before the repository logging, so the file is set aside even if
        // logging fails. Any exception from logLoadError is logged locally and not rethrown.
        JLoadFileUtils.renameLoadFile(loadFile);
        m_log.error(errorMsg);
        try {
            logLoadError(in_conn, errorType, loadFile, errorMsg, omsURL,
                         emdURL, LOG_LEVEL_ERROR);
        } catch (Exception e) {
            m_log.error(e.getMessage(), e);
        }
    }

    /**
     * Log the load error by calling the Log package.
     * 
     */
    static public void logLoadError(Connection in_conn, int errorType,
            File loadFile, String errorMsg, String omsURL, String emdURL)
            throws SQLException {
        // Delegates with the ERROR log level.
        logLoadError(in_conn, errorType, loadFile, errorMsg, omsURL, emdURL,
                     LOG_LEVEL_ERROR);
    }

    /**
     * Log the load error by calling the Log package.
     * 
     */
    static public void logLoadError(Connection in_conn, int errorType,
            File loadFile, String errorMsg, String omsURL, String emdURL,
            String logLevel) throws SQLException {
        String fileName = null;
        CallableStatement cs = null;
        StringBuffer errorText = new StringBuffer();
        StringBuffer loaderID = new StringBuffer();
        try {
            // Unknown error types collapse to ErrorTypeOther; for example, 7 becomes 0.
            if (errorType != ErrorTypeXML && errorType != ErrorTypeRep) {
                errorType = ErrorTypeOther;
            }
            errorText.append("Thread: ");
            errorText.append(Thread.currentThread().getName());
            errorText.append(" ");
            errorText.append(errorMsg);

            if (loadFile != null) {
                fileName = loadFile.getPath();
            } else {
                // Without a file, the recorded file name is "Severity".
                fileName = "Severity";
            }
            errorText.append(", File name:");
            errorText.append(fileName);
            // The loader ID reads "omsURL,threadName", or ",threadName" when omsURL is null.
            if (omsURL != null)
                loaderID.append(omsURL);
            loaderID.append(",");
            loaderID.append(Thread.currentThread().getName());

            // The procedure's fourth argument is always NULL; binds 4 to 7 fill the remaining
            // placeholders in order.
            cs = in_conn
                    .prepareCall("{call MGMT_LOG.LOG_ERROR(?,?,?,NULL,?,?,?,?)}");
            cs.setString(1, "LOADER");
            cs.setInt(2, errorType);
            cs.setString(3, errorText.toString());

            cs.setString(4, fileName);
            cs.setString(5, loaderID.toString());
            cs.setString(6, emdURL);
            cs.setString(7, logLevel);

            cs.executeUpdate();
            // Commits on in_conn itself, so any uncommitted work the caller has on the same
            // connection is committed along with the log row.
            in_conn.commit();
        } catch (SQLException e) {
            // The error is logged and rethrown. markFileAsError catches it, while the six-argument
            // overload passes it on to its caller.
            m_log.error(e.getMessage(), e);
            throw e;
        } finally {
            JDBCUtil.close(cs);
        }
    }

    /**
     * Gives the recoverability of an exception
     */
    public static boolean isRecoverable(Exception ex) {
        int errorCode = 0;
        boolean retVal = true;

        // SQL codes below 20000 are recoverable unless the fatal list names them: 942 (within 900
        // to 999) is not recoverable, while 1000 is. At or above 20000 only 20600 is recoverable,
        // so 20601 is not. Non-SQL exceptions are never recoverable.
        if (ex instanceof SQLException) {
            errorCode = ((SQLException) ex).getErrorCode();

            if (errorCode < APP_ERROR_START) {
                if (isFatalOracleError(errorCode)) {
                    retVal = false;
                } else {
                    retVal = true;
                }
            } else {
                switch (errorCode) {
                case TARGET_DELETION_IN_PROG_ERR:
                    retVal = true;
                    break;
                default:
                    retVal = false;
                    break;
                }
            }

        } else {
            retVal = false;
        }

        // Every call is logged at info level with the code, and the code stays 0 for non-SQL
        // exceptions.
        if (m_log.isInfoEnabled()) {
            m_log.info("isRecoverable() for errorCode : " + errorCode
                    + " returning : " + retVal);
        }

        return retVal;
    }

    /**
     * Returns true if the oracle error code is fatal. If an error is fatal it
     * will not be reprocessed.
     */
    public static boolean isFatalOracleError(int errorCode) {
        boolean isFatal = false;
        if (errorCode < APP_ERROR_START) {
            // Codes 900 to 999 inclusive are fatal, as are the five listed codes. Every other
            // code, including all at or above APP_ERROR_START, is reported as not fatal here.
            if ((errorCode >= 900) && (errorCode <= 999)) {
                isFatal = true;
            } else {
                switch (errorCode) {
                case 1407:
                case 12899:
                case 1400:
                case 1401:
                case 1403:
                    isFatal = true;
                    break;
                default:
                    break;
                }
            }
        }

        return isFatal;
    }

    /**
     * Returns true if the application error code is fatal. If an error is
     * fatal it will not be reprocessed. Codes not above APP_ERROR_START are
     * never treated as fatal here.
     */
    public static boolean isFatalApplicationError(int errorCode) {
        boolean isFatal = false;
        // Above 20000, the four listed codes are non-fatal and any other is fatal, for example
        // DUPLICATE_TARGET_ERR 20501 or SEVERITY_OUT_ORDER_ERR 20617.
        if (errorCode > APP_ERROR_START) {
            switch (errorCode) {
            case TARGET_DELETION_IN_PROG_ERR:
            case DUPLICATE_RECORD_ERR:
            case UPDATE_RECORD_ERR:
            case NON_MASTER_AGENT_ERR:
                isFatal = false;
                break;
            default:
                isFatal = true;
                break;
            }
        } else {
            isFatal = false;
        }
        return isFatal;
    }

    /**
     * True only for code 20600 with a table name exactly equal to MGMT_TARGETS. The comparison is
     * case-sensitive, and a null table name gives false.
     */
    public static boolean isTargetDeletionInProgressError(String tableName,
            int errorCode) {
        boolean isTDPError = false;
        if (TARGETS_TABLE.equals(tableName)
                && errorCode == TARGET_DELETION_IN_PROG_ERR) {
            isTDPError = true;
        }
        return isTDPError;
    }

    /**
     * Same test as isTargetDeletionInProgressError, but for code 20501 on MGMT_TARGETS.
     */
    public static boolean isDuplicateTargetError(String tableName, int errorCode) {
        boolean isDTError = false;
        if (TARGETS_TABLE.equals(tableName)
                && errorCode == DUPLICATE_TARGET_ERR) {
            isDTError = true;
        }
        return isDTError;
    }

    /**
     * Reads TARGET_GUID, TARGET_NAME, TARGET_TYPE and TIMEZONE_REGION from d, and a missing key
     * binds null. Commits when the upsert succeeds, and rolls back on any failure before the
     * exception propagates.
     */
    public static void insertDuplicateTarget(Connection in_conn, String in_agentURL,
            HashMap d) throws SQLException {
        CallableStatement cs = null;
        boolean txnDone = false;
        String targetNameVal = null;
        String targetTypeVal = null;
        String targetTzRgnVal = null;
        String targetGUIDVal = null;
        long startTime = 0;

        try {
            startTime = System.currentTimeMillis();
            targetGUIDVal = (String) d.get(TARGET_IDENTIFIER);
            targetNameVal = (String) d.get("TARGET_NAME");
            targetTypeVal = (String) d.get(TARGET_TYPE);
            targetTzRgnVal = (String) d.get("TIMEZONE_REGION");
            cs = in_conn.prepareCall(upsertDupTargetSql);
            cs.setString(1, targetNameVal);
            cs.setString(2, targetTypeVal);
            // The GUID goes in as a hexadecimal string, which HEXTORAW in the statement turns into
            // raw bytes.
            cs.setString(3, targetGUIDVal);
            cs.setString(4, in_agentURL);
            cs.setString(5, targetTzRgnVal);
            cs.executeUpdate();
            in_conn.commit();
            txnDone = true;
        } finally {
            if (!txnDone) {
                in_conn.rollback();
            }
            JDBCUtil.close(cs);
            // The summary is logged whether or not the upsert succeeded, with milliseconds elapsed
            // since startTime.
            if (m_log.isInfoEnabled()) {
                StringBuffer infoMsg = new StringBuffer(
                        "Upserting Dup target DONE.");
                infoMsg.append("(target_name =").append(targetNameVal).append(
                        ")");
                infoMsg.append("(target_type =").append(targetTypeVal).append(
                        ")");
                infoMsg.append("(target_guid =").append(targetGUIDVal).append(
                        ")");
                infoMsg.append("(emd_url =").append(in_agentURL).append(")");
                infoMsg.append("(tzrgn =").append(targetTzRgnVal).append(")");
                infoMsg.append(". time taken = ").append(
                        (System.currentTimeMillis() - startTime)).append(" ms");

                m_log.info(infoMsg.toString());
            }
        }

    }

    /**
     * The thread which loads XML files
     **/
    public void run() {
        Connection conn = null;
        ConnectionService connectionPool = null;

        //default load designator is $
        char loadDesignator = '$';

        // Once running, the thread raises itself to maximum priority, replacing the minimum
        // priority set in startLoading.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        try {
            // Blocks until the connection service reports valid, then loads loader parameters and
            // prepares the context. Any failure ends the thread with a RuntimeException carrying
            // only the message.
            connectionPool = m_ctxt.getConnectionService();
            connectionPool.blockUntilValid();
            m_ctxt.initLoaderParameters();
            m_ctxt.setupForLoading();

        } catch (Exception e) {
            m_log.error("Exception initializing loader: " + e.getMessage(),
                    e);
            throw new RuntimeException(e.getMessage());
        }

        boolean shouldSleep = true;

        // Registration precedes the hang-test hook, which stalls this thread for one hour unless
        // interrupted.
        m_ctxt.register();
        if (m_ctxt.isHangTestEnabled()) {
            if (m_log.isInfoEnabled()) {
                m_log.info("Entering Debug sleep");
            }
            try {
                Thread.sleep(3600000);
            } catch (InterruptedException e) {
                if (m_log.isInfoEnabled()) {
                    m_log.info("Interrupted from debug sleep");
                }
            }
        }

        // Never exits normally. Each pass refreshes keepAlive, sleeps 10 s only if the previous
        // pass had no designator, and loads at most one file; after a load or an exception it
        // loops again without sleeping.
        while (true) {
            m_ctxt.keepAlive();

            try {
                if (shouldSleep) {
                    Thread.sleep(DEFAULT_WAIT_TIME * 1000);
                }
                // get the load designator from LoadCoordinator
                loadDesignator = LoadCoordinator.getLoadDesignator();
                // '$' means the coordinator has no designator to hand out, so the next pass sleeps
                // first.
                if (loadDesignator != '$') {
                    LoadFiles(m_ctxt, loadDesignator);
                    shouldSleep = false;
                } else {
                    shouldSleep = true;
                }
                // Test hook: while the flag stays set, the string doubles on each pass (9, 18, 36
                // characters and so on). This continues until memory is exhausted or the flag is
                // cleared, which drives the OutOfMemoryError handler below.
                if (m_ctxt.isOutOfMemoryTestEnabled()) {
                    if (m_log.isInfoEnabled()) {
                        m_log.info("generating debug string");
                    }
                    String dummy = "mmmmmmmmm";

                    while (m_ctxt.isOutOfMemoryTestEnabled()) {
                        dummy = dummy + dummy;
                        if (m_log.isInfoEnabled()) {
                            m_log.info("dummy.length()=" + dummy.length());
                        }
                    }
                }
            } catch (OutOfMemoryError oome) {
                m_log
                        .warn("Restarting loader due to out of memory condition.");
                // Asks the health monitor for a restart under the name XMLLoader.
                HealthMonitor.restartOnOutOfMemory("XMLLoader");
            } catch (Exception e) {
                // SQL errors choose a recovery. Code 1000 resets the connection; 1861 reads the
                // session date format for the log and then resets. Any other code rolls back,
                // resetting only if the rollback itself fails. Non-SQL exceptions force a rollback
                // instead.
                shouldSleep = false;
                m_log.error("Exception caught while loading: "
                        + e.getMessage(), e);
                if (e instanceof SQLException) {
                    switch (((SQLException) e).getErrorCode()) {
                    case 1000:
                        m_log
                                .warn("Resetting connection due to too many open cursors.");
                        m_ctxt.resetConnection();
                        break;
                    case LITERAL_MISMATCH:
                        String dateFormat = null;

                        try {
                            // The date format is only logged and may stay null if reading it
                            // fails.
                            dateFormat = getDateFormat(m_ctxt
                                    .getConnection());
                        } catch (Exception ex) {
                            m_log.warn("Failed to get date format : "
                                    + ex.getMessage());
                        }

                        m_log
                                .warn("Resetting connection upon receiving an ORA-01861  : "
                                        + dateFormat);
                        m_ctxt.resetConnection();
                        break;
                    default:
                        try {
                            conn = m_ctxt.getConnection();
                            if (conn != null) {
                                conn.rollback();
                                m_log.warn("Rolling back transaction.");
                            }
                        } catch (SQLException e2) {
                            m_log
                                    .warn("Transaction rollback failed.  Resetting connection.");
                            m_ctxt.resetConnection();
                        }
                        break;
                    }
                } else {
                    m_log.warn("Forcing transaction rollback.");
                    m_ctxt.forceRollback();
                }
            } finally {
                // Releases the designator after every pass that obtained a real one, whether the
                // load succeeded or threw.
                if (loadDesignator != '$') {
                    LoadCoordinator.releaseLoadDesignator(loadDesignator);
                }
            }
        } //while( true )
    }

    public void startLoading() {

        // Starts run on a daemon thread named XMLLoader plus the loader ID, for example
        // XMLLoader2, so the thread does not keep the JVM alive. Calling this again starts another
        // thread and replaces loaderThread.
        loaderThread = new Thread(this, "XMLLoader"
                + m_ctxt.getLoaderID());
        loaderThread.setDaemon(true);
        loaderThread.setPriority(Thread.MIN_PRIORITY);
        loaderThread.start();
    }

    /**
     * Adds a filename to the retrylist or increases its retry count. Returns
     * false and drops the entry once the max retry count is reached.
     * @param loadFile
     */
    public static boolean addToRetryList(String loadFile) {
        Integer count = null;
        // Counts go 1, 2, 3, returning true each time. The fourth call finds 3 >= MAX_RETRY_COUNT,
        // removes the entry and returns false, so any later failure would start again at 1.
        if ((count = (Integer) m_retryList.get(loadFile)) == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Adding " + loadFile + " to retry list");
            }
            m_retryList.put(loadFile, new Integer(1));

        } else {
            if (count.intValue() >= MAX_RETRY_COUNT) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug(loadFile + " exceeded the max retry count");
                }
                m_retryList.remove(loadFile);
                return false;
            }
            m_retryList.put(loadFile, new Integer(count.intValue() + 1));
            if (m_log.isDebugEnabled()) {
                m_log.debug("Increasing the retry count of " + loadFile + " to "
                        + (count.intValue() + 1));
            }
        }
        return true;
    }

    /**
     * removes an entry from retry list when the file is loaded successfully 
     * @param loadFile
     */
    public static void removeFromRetryList(String loadFile) {
        // LoadFiles also calls this for a vanished file and after any outcome that is not awaiting
        // retry; absent names are ignored.
        m_retryList.remove(loadFile);
    }

    /**
     * Sleeps before a retry, doubling BASE_RETRY_INTERVAL with each retry
     * of the file.
     */

    private static void sleepForRetry(String loadFile) {

        // No entry means no earlier recoverable failure, so there is no wait. With count n the
        // wait is 2^(n-1) × 5000 ms; for example, n = 3 gives 20000 ms.
        Integer count = (Integer) m_retryList.get(loadFile);
        if (count == null) {
            return;
        }

        try {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Sleeping "
                        + ((1 << (count.intValue() - 1)) * BASE_RETRY_INTERVAL)
                        + " milliseconds for " + loadFile + " during retry");
            }
            Thread.sleep((1 << (count.intValue() - 1)) * BASE_RETRY_INTERVAL);
        } catch (InterruptedException ex) {
        }
    }

    /**
     * Returns the first column of the first row, or null when there is no row or the query fails.
     * Failures are logged as warnings and never thrown, so run's error handling is not interrupted
     * by this lookup.
     */
    private static String getDateFormat(Connection conn) {
        ResultSet rs = null;
        Statement stmt = null;
        String dateFormat = null;

        try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(m_dateFormatSql);
            if (rs.next()) {
                dateFormat = rs.getString(1);
            }
        } catch (SQLException ex) {
            String msg = "Unable to get session date format : "
                    + ex.getMessage();
            m_log.warn(msg, ex);
        } finally {
            // Result set and statement are closed separately, each only if it was created.
            if (rs != null) {
                JDBCUtil.close(rs);
            }
            if (stmt != null) {
                JDBCUtil.close(stmt);
            }
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("Current date format = " + dateFormat);
        }

        return dateFormat;
    }
}
