/*
 * Holds the credential choices for a job that runs OS commands or SQL scripts while a user
 * creates, copies, edits or views it in a web UI. For a stored job, initialize reads its saved
 * override credentials from the repository. After that, setCredsInfo copies each form submit into
 * the bean, keeping the stored password whenever the form returns the mask. validateCredentials
 * collects errors into a Hashtable keyed by localized labels: it checks the override fields, or it
 * asks the database which targets lack preferred credentials. toMessageData turns those errors
 * into UI messages. getJobOverrideCredentials turns the bean into JobCredRecord arrays, and
 * readCredsBeanToData writes the fields back to page data with passwords masked.
 */
package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class JobCredsBean
{
    /**
     * The class is resolved once through loadClass and cached in jobCredsBeanClass; later uses
     * read the cached value.
     */
    private static final Category m_log = Category.getInstance(JobCredsBean.jobCredsBeanClass == null ? (JobCredsBean.jobCredsBeanClass = loadClass("oracle.sysman.eml.jobs.JobCredsBean")) : JobCredsBean.jobCredsBeanClass);
    /**
     * Starts as PREFERRED and NORMAL. setCredsInfo can null these two fields, and their getters
     * then fall back to the same values.
     */
    private String m_credChoice = CHOICE_PREFERRED;
    private String m_credLevel = LEVEL_NORMAL;
    private String m_hostUsername = null;
    private String m_hostPassword = null;
    private String m_dbUsername = null;
    private String m_dbPassword = null;
    private String m_dbRole = null;
    /**
     * The re-entered passwords exist only for the confirmation check in
     * validateOverrideCredentials, which requires each to equal its password exactly.
     */
    private String m_reEnteredHostPassword = null;
    private String m_reEnteredDbPassword = null;
    private String m_jobName = null;
    private String m_jobType = null;
    private String m_user = null;
    private String m_jobId = null;
    /**
     * Only the modes createLike, editJob and viewJob cause initialize to load stored credentials.
     */
    private String m_mode = null;
    static final String CRED_HEADER_KEY = "createJobCredHeader";
    static final String CRED_TIP_KEY = "createJobCredTip";
    static final String REENTER_HOST_KEY = "reEnteredJobHostPassword";
    static final String REENTER_DB_KEY = "reEnteredJobDbPassword";
    static final String CRED_CHOICE_KEY = "credChoice";
    static final String CHOICE_PREFERRED = "PREFERRED";
    static final String CHOICE_OVERRIDE = "OVERRIDE";
    static final String CRED_LEVEL_KEY = "credLevel";
    static final String LEVEL_NORMAL = "NORMAL";
    static final String LEVEL_PRIV = "PRIV";
    /**
     * readCredsBeanToData reads each of these names through BeanUtil, so each must match a getter
     * here (for example jobHostLogin matches getJobHostLogin). The four password names are masked
     * by isSecreteField.
     */
    static final String[] s_readableCredsBeanProps = {"credChoice", "credLevel", "reEnteredJobHostPassword", "reEnteredJobDbPassword", "jobHostLogin", "jobHostPassword", "jobDbLogin", "jobDbPassword", "jobDbRole"};
    /**
     * Returns decrypted column/value pairs of a job's override credentials for one user,
     * restricted to a fixed target_guid literal and to non-null values. The job id is bound as a
     * hex string.
     */
    private static final String s_getOverrideCred = "SELECT c.credential_set_column as credential_set_column, DECRYPT(c.credential_value) as credential_value FROM MGMT_JOB_CREDENTIALS j, MGMT_CREDENTIALS2 c WHERE j.credential_guid = c.credential_guid AND j.target_guid = '00000000000000000000000000000000' AND c.credential_value IS NOT NULL AND j.job_id = HEXTORAW( ? ) AND j.user_name = ? ";
    private static final String HOST_CREDS_PRIV_USER = "privUserName";
    private static final String HOST_CREDS_PRIV_PASS = "privPassword";
    private static final String DB_CREDS_NORMAL_ROLE = "role";
    private static final String DB_CREDS_PRIV_USER = "sysDBAUserName";
    private static final String DB_CREDS_PRIV_PASS = "sysDBAPassword";
    private static final String DB_CREDS_PRIV_ROLE = "sysDBARole";
    private static final String DB_HOST_CREDS_USER = "HostUsername";
    private static final String DB_HOST_CREDS_PASS = "HostPassword";
    static final String PARAM_CREDENTIAL_SET_NAME = "credential_set_name";
    static final String PARAM_CREDENTIAL_COLUMNS = "credential_columns";
    static final String PARAM_CREDENTIAL_SET_TARGET_TYPE = "credential_set_target_type";
    /**
     * When more targets than this lack preferred credentials, the error gives only their count
     * instead of listing names.
     */
    private static final int MAXIMUM_TARGETS_SHOWN = 20;
    /**
     * Both cached Class objects stay null until loadClass fills them on first use.
     */
    static Class jobCredsBeanClass;
    static Class jobsResourceClass;
    
    /**
     * Returns the creds bean owned by the JobBean in the session, or null when the session holds
     * no JobBean.
     */
    public static JobCredsBean getJobCredsBean(final HttpSession session) {
        final JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");
        return (jobBean != null) ? jobBean.getJobCredsBean() : null;
    }
    
    /**
     * Stores the arguments and falls back to the logged-in user when none is given. Stored
     * credentials are loaded only for OSCommand or SQLScript job types with a job id in a copy,
     * edit or view mode; otherwise it returns with the choice left unchanged. The re-entered
     * passwords are then set equal to the loaded ones, so the confirmation check passes unless the
     * user edits a field.
     */
    public void initialize(final ConnectionService connSrv, final HttpServletRequest req, final String jobName, final String jobType, final String jobId, final String user, final String mode) {
        this.m_jobName = jobName;
        this.m_jobType = jobType;
        this.m_jobId = jobId;
        this.m_user = user;
        this.m_mode = mode;
        if (this.m_user == null) {
            this.m_user = LoginUtil.getUserName(req);
        }
        if (this.m_jobType == null || (!this.m_jobType.startsWith("OSCommand") && !this.m_jobType.startsWith("SQLScript"))) {
            return;
        }
        if (this.m_jobId == null || (!"createLike".equals(this.m_mode) && !"editJob".equals(this.m_mode) && !"viewJob".equals(this.m_mode))) {
            return;
        }
        Connection conn = null;
        try {
            conn = connSrv.getConnection(req);
            // This repeats the job-type guard above, so it always holds at this point.
            if (this.m_jobType != null && (this.m_jobType.startsWith("OSCommand") || this.m_jobType.startsWith("SQLScript"))) {
                this.setExistingOverrideCreds(conn);
            }
        }
        catch (SQLException sqle) {
            if (JobCredsBean.m_log.isDebugEnabled()) {
                JobCredsBean.m_log.debug(" Failed initialize JobCredsBean: jobId=" + jobId);
            }
        }
        finally {
            JDBCUtil.close(conn);
        }
        // The choice follows the host user name alone. For example, a stored row username="scott"
        // makes it OVERRIDE. With no rows, or with only database columns, it becomes PREFERRED.
        if (this.m_hostUsername == null || this.m_hostUsername.equals("")) {
            this.m_credChoice = "PREFERRED";
        }
        else {
            this.m_credChoice = "OVERRIDE";
        }
        this.m_reEnteredHostPassword = this.m_hostPassword;
        this.m_reEnteredDbPassword = this.m_dbPassword;
    }
    
    /**
     * Maps each returned column to a field. For OS jobs, both username/password and
     * HostUsername/HostPassword fill the host fields. For SQL jobs, the Host columns fill the host
     * fields, and the normal and SYSDBA columns both fill the same database fields. The query has
     * no ORDER BY, so when two rows map to one field, whichever row is read last wins.
     */
    private void setExistingOverrideCreds(final Connection conn) {
        PreparedStatement stmt = null;
        ResultSet result = null;
        try {
            stmt = conn.prepareStatement("SELECT c.credential_set_column as credential_set_column, DECRYPT(c.credential_value) as credential_value FROM MGMT_JOB_CREDENTIALS j, MGMT_CREDENTIALS2 c WHERE j.credential_guid = c.credential_guid AND j.target_guid = '00000000000000000000000000000000' AND c.credential_value IS NOT NULL AND j.job_id = HEXTORAW( ? ) AND j.user_name = ? ");
            stmt.setString(1, this.m_jobId);
            stmt.setString(2, this.m_user);
            result = stmt.executeQuery();
            // The job type does not change inside the loop, so the check is done once.
            final boolean isDbCreds = isDBCredsRequired(this.m_jobType);
            while (result.next()) {
                String setColumn = result.getString("credential_set_column");
                final String value = result.getString("credential_value");
                if (!isDbCreds) {
                    if ("username".equals(setColumn)) {
                        this.m_hostUsername = value;
                    }
                    else if ("password".equals(setColumn)) {
                        this.m_hostPassword = value;
                    }
                    else if ("HostUsername".equals(setColumn)) {
                        this.m_hostUsername = value;
                    }
                    else if ("HostPassword".equals(setColumn)) {
                        this.m_hostPassword = value;
                    }
                }
                else {
                    if ("HostUsername".equals(setColumn)) {
                        this.m_hostUsername = value;
                        continue;
                    }
                    if ("HostPassword".equals(setColumn)) {
                        this.m_hostPassword = value;
                        continue;
                    }
                    if ("username".equals(setColumn) || "sysDBAUserName".equals(setColumn)) {
                        this.m_dbUsername = value;
                        continue;
                    }
                    if ("password".equals(setColumn) || "sysDBAPassword".equals(setColumn)) {
                        this.m_dbPassword = value;
                        continue;
                    }
                    if (!"role".equals(setColumn) && !"sysDBARole".equals(setColumn)) {
                        continue;
                    }
                    this.m_dbRole = value;
                    // A null role is stored as null and skipped here, since upper-casing it would
                    // throw.
                    if (this.m_dbRole == null) {
                        continue;
                    }
                    // The role is kept upper-case, which is the form getCredentialSetName compares
                    // against (SYSDBA, SYSOPER).
                    this.m_dbRole = this.m_dbRole.toUpperCase();
                }
            }
        }
        catch (SQLException sqle) {
            // Fields assigned before the failing row keep their values; the caller is not told
            // that loading stopped.
            if (JobCredsBean.m_log.isDebugEnabled()) {
                JobCredsBean.m_log.debug(" Failed retrieve overriden creds: jobId=" + this.m_jobId);
            }
            return;
        }
        finally {
            JDBCUtil.close(stmt, result);
        }
    }
    
    /**
     * Choice, level, user names and role are overwritten even when the parameter is absent; a null
     * becomes the default or empty string through the getters. A password parameter equal to the
     * mask keeps the previous value, because readCredsBeanToData sends the mask to the page in
     * place of the real password. A missing password parameter is not the mask, so it sets the
     * field to null.
     */
    void setCredsInfo(final PageEvent event) {
        if (event == null) {
            return;
        }
        this.m_credChoice = event.getParameter("credChoice");
        this.m_credLevel = event.getParameter("credLevel");
        this.m_hostUsername = event.getParameter("jobHostLogin");
        this.m_dbUsername = event.getParameter("jobDbLogin");
        this.m_dbRole = event.getParameter("jobDbRole");
        String pass = event.getParameter("jobHostPassword");
        if (isRealPass(pass)) {
            this.m_hostPassword = pass;
        }
        pass = event.getParameter("jobDbPassword");
        if (isRealPass(pass)) {
            this.m_dbPassword = pass;
        }
        pass = event.getParameter("reEnteredJobHostPassword");
        if (isRealPass(pass)) {
            this.m_reEnteredHostPassword = pass;
        }
        pass = event.getParameter("reEnteredJobDbPassword");
        if (isRealPass(pass)) {
            this.m_reEnteredDbPassword = pass;
        }
    }
    
    private static boolean isNormal(final String credLevel) {
        return "NORMAL".equals(credLevel);
    }
    
    private static boolean isPriv(final String credLevel) {
        return "PRIV".equals(credLevel);
    }
    
    public boolean isPrefCredsUsed() {
        return isPreferred(this.m_credChoice);
    }
    
    private static boolean isPreferred(final String credChoice) {
        return "PREFERRED".equals(credChoice);
    }
    
    public boolean isOverrideCredsUsed() {
        return isOverride(this.m_credChoice);
    }
    
    private static boolean isOverride(final String credChoice) {
        return "OVERRIDE".equals(credChoice);
    }
    
    /**
     * Host credentials are needed for both OSCommand and SQLScript type prefixes. Database
     * credentials are needed only for SQLScript.
     */
    private static boolean isHostCredsRequried(final String jobType) {
        return jobType != null && (jobType.startsWith("OSCommand") || jobType.startsWith("SQLScript"));
    }
    
    private static boolean isDBCredsRequired(final String jobType) {
        return jobType != null && jobType.startsWith("SQLScript");
    }
    
    /**
     * True for anything except the six-asterisk mask, including null and empty strings.
     */
    private static boolean isRealPass(final String pass) {
        return !"******".equals(pass);
    }
    
    /**
     * These are the four password properties that readCredsBeanToData replaces with the mask.
     */
    private static boolean isSecreteField(final String name) {
        return "jobHostPassword".equals(name) || "jobDbPassword".equals(name) || "reEnteredJobHostPassword".equals(name) || "reEnteredJobDbPassword".equals(name);
    }
    
    public String getUser() {
        return this.m_user;
    }
    
    public String getJobType() {
        return this.m_jobType;
    }
    
    /**
     * A database, RAC or database-group target combined with a job type exactly equal to OSCommand
     * needs a host login on the database target, so the set is DBHostCreds. For example,
     * ("oracle_database", OSCommand) gives DBHostCreds, while a type that only starts with
     * OSCommand falls through to the single-argument overload.
     */
    static String getCredentialSetName(final JobCredsBean bean, final String jobTargetType) {
        if (("oracle_database".equals(jobTargetType) || "rac_database".equals(jobTargetType) || "oracle_database_group".equals(jobTargetType)) && bean != null && "OSCommand".equals(bean.getJobType())) {
            return "DBHostCreds";
        }
        return getCredentialSetName(bean);
    }
    
    /**
     * For SQL jobs with preferred credentials, level NORMAL gives DBCredsNormal and any other
     * level gives DBCredsSYSDBA. With override credentials, the role decides: exactly SYSDBA or
     * SYSOPER gives DBCredsSYSDBA. For any other non-null job type, override credentials give
     * HostCredsNormal, and preferred credentials give HostCredsNormal or HostCredsPriv by level.
     */
    static String getCredentialSetName(final JobCredsBean bean) {
        if (bean == null) {
            return null;
        }
        final String jobType = bean.getJobType();
        if (jobType == null) {
            return null;
        }
        if (isDBCredsRequired(jobType)) {
            if (bean.isPrefCredsUsed()) {
                return isNormal(bean.getCredLevel()) ? "DBCredsNormal" : "DBCredsSYSDBA";
            }
            return ("SYSDBA".equals(bean.getJobDbRole()) || "SYSOPER".equals(bean.getJobDbRole())) ? "DBCredsSYSDBA" : "DBCredsNormal";
        }
        else {
            if (!bean.isPrefCredsUsed()) {
                return "HostCredsNormal";
            }
            return isNormal(bean.getCredLevel()) ? "HostCredsNormal" : "HostCredsPriv";
        }
    }
    
    /**
     * Returns null for any unknown or null set name. Callers index the array directly, so they
     * must pass a name produced by getCredentialSetName.
     */
    static String[] getCredentialColumns(final String credentialSetName) {
        if ("HostCredsNormal".equals(credentialSetName) || "HostCredsPriv".equals(credentialSetName)) {
            return new String[] { "username", "password" };
        }
        if ("DBCredsNormal".equals(credentialSetName)) {
            return new String[] { "username", "password", "role" };
        }
        if ("DBCredsSYSDBA".equals(credentialSetName)) {
            return new String[] { "sysDBAUserName", "sysDBAPassword", "sysDBARole" };
        }
        if ("DBHostCreds".equals(credentialSetName)) {
            return new String[] { "HostUsername", "HostPassword" };
        }
        return null;
    }
    
    /**
     * Database, RAC and database-group types share the oracle_database credential type. Every
     * other value, including null, maps to host.
     */
    static String getCredTargetType(final String type) {
        return ("oracle_database".equals(type) || "rac_database".equals(type) || "oracle_database_group".equals(type)) ? "oracle_database" : "host";
    }
    
    /**
     * These getters turn null fields into defaults or empty strings, which readCredsBeanToData
     * relies on when it calls equals on each value.
     */
    public String getCredChoice() {
        return (this.m_credChoice == null) ? "PREFERRED" : this.m_credChoice;
    }
    
    public String getCredLevel() {
        return (this.m_credLevel == null) ? "NORMAL" : this.m_credLevel;
    }
    
    public String getJobHostLogin() {
        return (this.m_hostUsername == null) ? "" : this.m_hostUsername;
    }
    
    public String getJobHostPassword() {
        return (this.m_hostPassword == null) ? "" : this.m_hostPassword;
    }
    
    public String getJobDbLogin() {
        return (this.m_dbUsername == null) ? "" : this.m_dbUsername;
    }
    
    public String getJobDbPassword() {
        return (this.m_dbPassword == null) ? "" : this.m_dbPassword;
    }
    
    public String getJobDbRole() {
        return (this.m_dbRole == null) ? "" : this.m_dbRole;
    }
    
    public String getReEnteredJobHostPassword() {
        return (this.m_reEnteredHostPassword == null) ? "" : this.m_reEnteredHostPassword;
    }
    
    public String getReEnteredJobDbPassword() {
        return (this.m_reEnteredDbPassword == null) ? "" : this.m_reEnteredDbPassword;
    }
    
    /**
     * Errors are keyed by localized labels so that toMessageData can map them back to form fields.
     * A null bean adds INVALID_CREDS under mainText. Library jobs, job types needing no
     * credentials, and choices other than OVERRIDE or PREFERRED add nothing.
     */
    static void validateCredentials(final JobCredsBean bean, final boolean isLibrary, final HttpServletRequest req, final ConnectionService connSrv, Hashtable errors) {
        if (errors == null) {
            errors = new Hashtable();
        }
        // Loads the jobs resource bundle for this request; the labels used as keys come from it,
        // so toMessageData must look them up the same way.
        final ResourceBundle rb = NLSUtil.getBundle(((JobCredsBean.jobsResourceClass == null) ? (JobCredsBean.jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : JobCredsBean.jobsResourceClass).getName(), req);
        if (bean == null) {
            errors.put("mainText", rb.getString("INVALID_CREDS"));
        }
        else if (!isLibrary) {
            final String type = bean.getJobType();
            if (isHostCredsRequried(type) || isDBCredsRequired(type)) {
                final String choice = bean.getCredChoice();
                if (isOverride(choice)) {
                    validateOverrideCredentials(bean, req, errors);
                }
                else if (isPreferred(choice)) {
                    validatePreferredCredentials(connSrv, req, bean, errors);
                }
            }
        }
    }
    
    private static void validateOverrideCredentials(final JobCredsBean bean, final HttpServletRequest req, Hashtable errors) {
        if (errors == null) {
            errors = new Hashtable();
        }
        final ResourceBundle rb = NLSUtil.getBundle(((JobCredsBean.jobsResourceClass == null) ? (JobCredsBean.jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : JobCredsBean.jobsResourceClass).getName(), req);
        final String jobType = bean.getJobType();
        boolean requiresDb = isDBCredsRequired(jobType);
        // requiresHost stays false for SQL jobs, but the host checks still run for them because
        // the condition below also accepts requiresDb.
        boolean requiresHost = false;
        if (!requiresDb) {
            requiresHost = isHostCredsRequried(jobType);
        }
        if (requiresHost || requiresDb) {
            final String hUser = bean.getJobHostLogin();
            final String hPass = bean.getJobHostPassword();
            final String hRe = bean.getReEnteredJobHostPassword();
            if (hUser == null || hUser.equals("")) {
                errors.put(rb.getString("HOST_USERNAME"), rb.getString("INVALID_HOST_CREDS_USERNAME"));
            }
            if (hPass == null || hPass.equals("")) {
                errors.put(rb.getString("HOST_PASSWORD"), rb.getString("INVALID_HOST_CREDS_PASSWORD"));
            }
            // Every mismatch is reported. For example, a password of abc with a re-entered value
            // of abd adds only the REENTER_HOST_PASSWORD entry.
            if (hRe == null || hPass == null || !hRe.equals(hPass)) {
                errors.put(rb.getString("REENTER_HOST_PASSWORD"), rb.getString("INVALID_HOST_PASSWORD_REENTER"));
            }
        }
        if (requiresDb) {
            final String dbUser = bean.getJobDbLogin();
            final String dbPass = bean.getJobDbPassword();
            final String dbRe = bean.getReEnteredJobDbPassword();
            if (dbUser == null || dbUser.equals("")) {
                errors.put(rb.getString("DATABASE_USERNAME"), rb.getString("INVALID_DB_CREDS_USERNAME"));
            }
            if (dbPass == null || dbPass.equals("")) {
                errors.put(rb.getString("DATABASE_PASSWORD"), rb.getString("INVALID_DB_CREDS_PASSWORD"));
            }
            if (dbRe == null || dbPass == null || !dbRe.equals(dbPass)) {
                errors.put(rb.getString("REENTER_DB_PASSWORD"), rb.getString("INVALID_DB_PASSWORD_REENTER"));
            }
        }
    }
    
    /**
     * Adds at most one error, under PREFERRED_CREDENTIALS. With 3 missing targets a, b and c, the
     * text is the not-set message, a space, then "a, b, c.  ", followed by the instruction. With
     * 21 or more targets, the count message replaces the names.
     */
    private static void validatePreferredCredentials(final ConnectionService connSrv, final HttpServletRequest req, final JobCredsBean bean, Hashtable errors) {
        if (bean == null) {
            return;
        }
        if (errors == null) {
            errors = new Hashtable();
        }
        final Target[] targets = getTargetsNoPrefCreds(connSrv, req, bean);
        int targetCount = 0;
        // The assignment inside the condition sets targetCount only when targets is non-null.
        if (targets != null && (targetCount = targets.length) > 0) {
            final ResourceBundle rb = NLSUtil.getBundle(((JobCredsBean.jobsResourceClass == null) ? (JobCredsBean.jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : JobCredsBean.jobsResourceClass).getName(), req);
            final StringBuffer errMsg = new StringBuffer();
            if (targetCount > MAXIMUM_TARGETS_SHOWN) {
                errMsg.append(MessageFormat.format(rb.getString("TARGET_PREF_CRED_NOTSET_COUNT"), String.valueOf(targetCount)));
            }
            else {
                errMsg.append(rb.getString("TARGET_PREF_CRED_NOTSET")).append(" ");
                int i = 0;
                final int lastIndex = targetCount - 1;
                while (i < targetCount) {
                    errMsg.append(targets[i].getName()).append((i == lastIndex) ? ".  " : ", ");
                    ++i;
                }
            }
            errMsg.append(rb.getString("PREF_CRED_NOTSET_INSTRUCTION"));
            errors.put(rb.getString("PREFERRED_CREDENTIALS"), errMsg.toString());
        }
    }
    
    /**
     * Reads the selected targets and the target type from the jobDefinition table in the session,
     * creating a session if none exists. It then asks a stored procedure which targets have no
     * preferred credentials for the chosen set. It returns null when nothing is selected or
     * nothing is missing. On a SQL error it returns all selected targets, so validation then
     * reports every one of them.
     */
    private static Target[] getTargetsNoPrefCreds(final ConnectionService connSrv, final HttpServletRequest req, final JobCredsBean credsBean) {
        if (credsBean == null) {
            return null;
        }
        final Hashtable jobDef = (Hashtable)req.getSession(true).getAttribute("jobDefinition");
        if (jobDef == null) {
            return null;
        }
        final Target[] selectedTargets = (Target[])jobDef.get("jobTargets");
        if (selectedTargets == null || selectedTargets.length == 0) {
            return null;
        }
        final String jobTargetType = (String)jobDef.get("targetType");
        final String setName = getCredentialSetName(credsBean, jobTargetType);
        String overrideTargetType = null;
        // Only composite targets send a target type to the procedure: oracle_database for SQL jobs
        // and host for OS jobs. Other target types send null.
        if ("composite".equals(jobTargetType)) {
            final String type = credsBean.getJobType();
            if (isDBCredsRequired(type)) {
                overrideTargetType = "oracle_database";
            }
            else if (isHostCredsRequried(type)) {
                overrideTargetType = "host";
            }
        }
        Connection conn = null;
        OracleCallableStatement stmt = null;
        final String sql = "BEGIN MGMT_JOB_UI.get_targets_prefcreds_not_set(?,?,?); END;";
        try {
            Object[] targetArray = null;
            conn = connSrv.getConnection(req);
            stmt = (OracleCallableStatement)conn.prepareCall(sql);
            // The selected targets are sent as a MGMT_JOB_TARGET_LIST collection built by
            // JobEngine.getTargetsList.
            JDBCUtil.setArray(conn, stmt, 1, "MGMT_JOB_TARGET_LIST", JobEngine.getTargetsList(conn, selectedTargets));
            stmt.setString(2, overrideTargetType);
            stmt.setString(3, setName);
            // Parameter 1 is both input and output: it
            // sends the selected targets and returns the ones with no preferred credentials.
            stmt.registerOutParameter(1, Types.ARRAY, "MGMT_JOB_TARGET_LIST");
            stmt.execute();
            if (stmt.getARRAY(1) == null) {
                return null;
            }
            targetArray = (Object[])stmt.getARRAY(1).getArray();
            if (targetArray == null || targetArray.length == 0) {
                return null;
            }
            final Target[] targets = new Target[targetArray.length];
            for (int i = 0; i < targetArray.length; ++i) {
                // Each returned element is a struct; its first two attributes become the two
                // Target constructor arguments, in order.
                final Object[] attr = ((STRUCT)targetArray[i]).getAttributes();
                targets[i] = new Target((String)attr[0], (String)attr[1]);
            }
            return targets;
        }
        catch (SQLException sqle) {
            if (JobCredsBean.m_log.isDebugEnabled()) {
                JobCredsBean.m_log.debug(" Exception while validating preferred credentials: " + sqle.getMessage());
            }
            return selectedTargets;
        }
        finally {
            // Closes the statement and the connection whether the call returned or failed.
            JDBCUtil.close(conn, stmt);
        }
    }
    
    /**
     * Returns null only when the raw choice is PREFERRED. A null choice is not treated as
     * preferred here, although getCredChoice would report it as PREFERRED. SQL jobs give two
     * records with type oracle_database. OS jobs give one host record whose type comes from
     * getCredTargetType of the argument. Other job types give null. Target names are always null.
     */
    JobCredRecord[] getJobOverrideCredentials(final String type) {
        if (isPreferred(this.m_credChoice)) {
            return null;
        }
        if (isDBCredsRequired(this.m_jobType)) {
            return getDBJobOverrideCredentials(null, "oracle_database", this);
        }
        if (isHostCredsRequried(this.m_jobType)) {
            return getOSJobOverrideCredentials(null, getCredTargetType(type), this);
        }
        return null;
    }
    
    private static JobCredRecord[] getOSJobOverrideCredentials(final String targetName, final String targetType, final JobCredsBean bean) {
        final JobCredRecord[] osJobRecord = new JobCredRecord[1];
        osJobRecord[0] = getHostOverrideCredentials(targetName, targetType, bean);
        return osJobRecord;
    }
    
    private static JobCredRecord[] getDBJobOverrideCredentials(final String targetName, final String targetType, final JobCredsBean bean) {
        // The database host login comes first and the database login second; both records use the
        // same target type.
        final JobCredRecord[] dbJobRecord = new JobCredRecord[2];
        dbJobRecord[0] = getDbHostOverrideCredentials(targetName, targetType, bean);
        dbJobRecord[1] = getDbOverrideCredentials(targetName, targetType, bean);
        return dbJobRecord;
    }
    
    /**
     * An empty or null type becomes host. The set name then comes from getCredentialSetName. For
     * example, type oracle_database with job type OSCommand gives DBHostCreds, with columns
     * HostUsername/HostPassword. A host type with override credentials gives HostCredsNormal, with
     * columns username/password.
     */
    private static JobCredRecord getHostOverrideCredentials(final String targetName, String targetType, final JobCredsBean bean) {
        if (bean == null) {
            return null;
        }
        if (targetType == null || targetType.equals("")) {
            targetType = "host";
        }
        final String setName = getCredentialSetName(bean, targetType);
        final String[] setColumnNames = getCredentialColumns(setName);
        final String[] values = new String[2];
        values[0] = bean.getJobHostLogin();
        values[1] = bean.getJobHostPassword();
        final CredRowRecord[] rowRecord = new CredRowRecord[2];
        rowRecord[0] = new CredRowRecord(setColumnNames[0], values[0]);
        rowRecord[1] = new CredRowRecord(setColumnNames[1], values[1]);
        return new JobCredRecord(targetName, targetType, bean.getUser(), setName, rowRecord);
    }
    
    /**
     * Always builds a DBHostCreds record from the host login, whatever the level or role.
     */
    private static JobCredRecord getDbHostOverrideCredentials(final String targetName, String targetType, final JobCredsBean bean) {
        if (bean == null) {
            return null;
        }
        if (targetType == null || targetType.equals("")) {
            targetType = "oracle_database";
        }
        final String setName = "DBHostCreds";
        final String[] setColumnNames = new String[2];
        final String[] values = new String[2];
        setColumnNames[0] = "HostUsername";
        setColumnNames[1] = "HostPassword";
        values[0] = bean.getJobHostLogin();
        values[1] = bean.getJobHostPassword();
        final CredRowRecord[] rowRecord = new CredRowRecord[2];
        rowRecord[0] = new CredRowRecord(setColumnNames[0], values[0]);
        rowRecord[1] = new CredRowRecord(setColumnNames[1], values[1]);
        return new JobCredRecord(targetName, targetType, bean.getUser(), setName, rowRecord);
    }
    
    /**
     * A role of SYSDBA in any case selects DBCredsSYSDBA. Any other role, including SYSOPER or
     * empty, uses DBCredsNormal. The role value itself is stored lower-case. For example, role
     * "SYSDBA" gives set DBCredsSYSDBA, columns sysDBAUserName, sysDBAPassword and sysDBARole, and
     * the value "sysdba".
     */
    private static JobCredRecord getDbOverrideCredentials(final String targetName, String targetType, final JobCredsBean bean) {
        if (bean == null) {
            return null;
        }
        if (targetType == null || targetType.equals("")) {
            targetType = "oracle_database";
        }
        String setName = "DBCredsNormal";
        if (bean.getJobDbRole().toUpperCase().equals("SYSDBA")) {
            setName = "DBCredsSYSDBA";
        }
        final String[] setColumnNames = getCredentialColumns(setName);
        final String[] values = new String[3];
        values[0] = bean.getJobDbLogin();
        values[1] = bean.getJobDbPassword();
        values[2] = bean.getJobDbRole().toLowerCase();
        final CredRowRecord[] rowRecord = new CredRowRecord[3];
        rowRecord[0] = new CredRowRecord(setColumnNames[0], values[0]);
        rowRecord[1] = new CredRowRecord(setColumnNames[1], values[1]);
        rowRecord[2] = new CredRowRecord(setColumnNames[2], values[2]);
        return new JobCredRecord(targetName, targetType, bean.getUser(), setName, rowRecord);
    }
    
    /**
     * Builds the address of the preferred-credentials page with a single targetType parameter. It
     * returns null for a null or empty type.
     */
    private static String getLongDescLocation(final HttpServletRequest req, final String targetType) {
        if (targetType == null || targetType.equals("")) {
            return null;
        }
        final String destPage = ServletUtil.getServletContextPath(req, "pref/setCredentials");
        final Hashtable pageParams = new Hashtable(1, 1.0f);
        pageParams.put("targetType", targetType);
        return PageUtil.getDestination(destPage, pageParams, null);
    }
    
    /**
     * A null or empty table gives a result with no data provider. Each key is compared with the
     * localized labels from validation. Known labels attach the error to the matching form field
     * name, the unsupported key attaches to no field, and any other key is passed as the field.
     * Hashtable order is unspecified, so the order of the messages is too.
     */
    static UIEventResult toMessageData(final HttpServletRequest req, final Hashtable errors) {
        final UIEventResult errResult = new UIEventResult(null);
        if (errors == null || errors.isEmpty()) {
            return errResult;
        }
        final ResourceBundle rb = NLSUtil.getBundle(((JobCredsBean.jobsResourceClass == null) ? (JobCredsBean.jobsResourceClass = loadClass("oracle.sysman.resources.eml.jobs.JobsResource")) : JobCredsBean.jobsResourceClass).getName(), req);
        final MessageData data = new MessageData();
        final Enumeration keys = errors.keys();
        while (keys.hasMoreElements()) {
            final String key = (String)keys.nextElement();
            final String msg = (String)errors.get(key);
            if (rb.getString("PREF_CRED_UNSUPPORTED_KEY").equals(key)) {
                data.addError(null, null, null, key, msg);
            }
            else if (rb.getString("PREFERRED_CREDENTIALS").equals(key)) {
                data.addError("credChoice", null, null, key, msg);
            }
            else if (rb.getString("HOST_USERNAME").equals(key)) {
                data.addError("jobHostLogin", null, null, key, msg);
            }
            else if (rb.getString("HOST_PASSWORD").equals(key)) {
                data.addError("jobHostPassword", null, null, key, msg);
            }
            else if (rb.getString("REENTER_HOST_PASSWORD").equals(key)) {
                data.addError("reEnteredJobHostPassword", null, null, key, msg);
            }
            else if (rb.getString("DATABASE_USERNAME").equals(key)) {
                data.addError("jobDbLogin", null, null, key, msg);
            }
            else if (rb.getString("DATABASE_PASSWORD").equals(key)) {
                data.addError("jobDbPassword", null, null, key, msg);
            }
            else if (rb.getString("REENTER_DB_PASSWORD").equals(key)) {
                data.addError("reEnteredJobDbPassword", null, null, key, msg);
            }
            else {
                data.addError(key, null, null, null, msg);
            }
        }
        errResult.setDataProvider(data.toDataProvider());
        return errResult;
    }
    
    /**
     * Copies each readable property into the page data. A non-empty password is replaced by the
     * mask, which setCredsInfo later recognizes and ignores; an empty one stays empty so the field
     * shows blank. A failure on one property is logged at debug level, and the loop moves on to
     * the next property.
     */
    static void readCredsBeanToData(final JobCredsBean credsBean, final DictionaryData data) {
        if (credsBean == null || data == null) {
            return;
        }
        for (int i = 0; i < JobCredsBean.s_readableCredsBeanProps.length; ++i) {
            try {
                final String name = JobCredsBean.s_readableCredsBeanProps[i];
                final String value = (String)BeanUtil.readBeanProperty(credsBean, name);
                if (!value.equals("") && isSecreteField(name)) {
                    data.put(name, "******");
                }
                else {
                    data.put(name, value);
                }
            }
            catch (Exception e) {
                if (!JobCredsBean.m_log.isDebugEnabled()) {
                    continue;
                }
                JobCredsBean.m_log.debug(" Exception while reading creds bean. " + ((e == null) ? null : e.getMessage()));
            }
        }
    }
    
    /**
     * A missing class is rethrown as the unchecked NoClassDefFoundError, so the static field
     * initializers that call this need no try block.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
