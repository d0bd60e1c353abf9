/*
 * Configures or removes the SYSMAN repository schema in a database. invoke reads ParamsManager
 * flags and runs the steps in a fixed order: stop scheduled database jobs on deconfiguration, drop
 * and/or create the repository, grant dbsnmp access, rewrite mail variables, unlock accounts, and
 * seed out-of-box jobs. Each helper opens its own SQLEngine with credentials taken from
 * ParamsManager and returns a boolean. invoke turns that boolean into a log line, or for drop,
 * create and unlock failures, an EMConfigException. All input comes from ParamsManager, so its
 * flags and parameters must be populated before invoke runs.
 */
package oracle.sysman.emcp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.EMCALogManager;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.GeneralUtil;
import oracle.sysman.emcp.util.PlatformInterface;

public class EMReposConfig{
	/**
	 * One static logger shared by every instance; the class keeps no per-instance state.
	 */
	private static Logger m_logger =	EMCALogManager.getLogger();
	// 912 is the platform id reported for Windows
	private static boolean onWindows = Platform.getCurPlatform() == Platform.WINDOWS? true: false;

/**
 * Delegates to the Object constructor, which ignores its argument.
 */
public EMReposConfig(){
    this(null);
}

public EMReposConfig(Object obj){
}

/**
 * Always reports a weight of zero.
 */
public int getWeight(){
    return 0;
}

/**
 * Does nothing, so a running invoke cannot be interrupted through this call.
 */
public void abort(){
}

/**
 * The four-argument overload ignores its arguments and decides everything from ParamsManager
 * flags, so passing nulls and zeros is enough.
 */
public boolean invoke()throws Exception{
    return invoke(null, 0, 0, null);
}

/**
 * configure/deconfigure SYSMAN schema in a database
 */
public boolean invoke(String actionID, int stepIndex, int microIndex, String argv) throws Exception {
	// The START and END metrics lines bracket only runs that finish, since any thrown
	// EMConfigException skips the END line.
	EMCALogManager.logMetrics("EM Repository Configuration START");

	// Jobs are stopped before any drop because stopDBMSJobs switches the session to the SYSMAN
	// schema and runs a script there, which needs the schema to still exist; a failure here is
	// only a warning and deconfiguration continues.
	if(ParamsManager.getFlag("-deconfig") && ParamsManager.getFlag("db") &&
			ParamsManager.getFlag("dbcontrol") && ParamsManager.getFlag("IS_DBCONTROL_CONFIGURED")){
		if(stopDBMSJobs() == false){
			m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_REMOVE_DBMS_JOBS"));
		}else{
			m_logger.log(Level.CONFIG, ResourceBundleManager.getString("REMOVE_DBMS_JOBS_SUC"));
		}
	}

	// Drop is checked before create, so setting both flags recreates the repository from scratch.
	if(ParamsManager.getFlag("drop")){
		if(dropRepository()==false) {
			String errmsg = ResourceBundleManager.getString("ERROR_DROP_REPOS");
			m_logger.log(Level.SEVERE, errmsg);
			// The hinted log name contains the localized DATE text in angle brackets, not the real
			// timestamp that dropRepository puts in the file it writes.
			String logFile = EMCALogManager.getLogDir() + File.separator + "emca_repos_drop" + "_<"
			+ ResourceBundleManager.getString("DATE") + ">"  + ".log";
			m_logger.log(Level.INFO, ResourceBundleManager.getString("REFER_LOG_FILE",
						new String[] { logFile }));
			throw new EMConfigException(errmsg);
		}

		m_logger.log(Level.INFO, ResourceBundleManager.getString("DROP_REPOS_SUCC"));
	}

	if(ParamsManager.getFlag("create")){
		if(createRepository()==false) {
			String errmsg = ResourceBundleManager.getString("ERROR_CREATE_REPOS");
			m_logger.log(Level.SEVERE, errmsg);
			String logFile = EMCALogManager.getLogDir() + File.separator + "emca_repos_create" + "_<"
			+ ResourceBundleManager.getString("DATE") + ">"  + ".log";
			m_logger.log(Level.INFO, ResourceBundleManager.getString("REFER_LOG_FILE",
						new String[] { logFile }));
			throw new EMConfigException(errmsg);
		}

		m_logger.log(Level.INFO, ResourceBundleManager.getString("CREATE_REPOS_SUCC"));
	}

	// Grants run for both configuration and upgrade; their failure is logged and never stops
	// invoke.
	if(ParamsManager.getFlag("db") &&
			ParamsManager.getFlag("dbcontrol") &&
			(ParamsManager.getFlag("-config") ||
			 ParamsManager.getFlag("-upgrade"))
	){
		if(grantPrivsToDbsnmp()==true){
			m_logger.log(Level.CONFIG, "Successfully granted priviliges to dbsnmp.");
		}else{
			m_logger.log(Level.CONFIG, "Failed to grant priviliges to dbsnmp.");
		}
	}

	if(ParamsManager.getFlag("-config") && ParamsManager.getFlag("db")) {
		if(ParamsManager.getFlag("UPDATE_EMAIL") &&
				ParamsManager.getFlag("dbcontrol")
		){
			// The boolean result of updateReposVars is ignored, so a missing or unwritable vars
			// file does not fail configuration.
			updateReposVars();
		}

		// The -view flag skips both account unlocking and out-of-box jobs; only an unlock failure
		// aborts invoke.
		if(!ParamsManager.getFlag("-view")) {
			if(unlockAccounts()==false) {
				String errmsg = ResourceBundleManager.getString("UNLOCK_ACCOUNTS_FAILURE");
				m_logger.log(Level.SEVERE, errmsg);
				throw new EMConfigException(ResourceBundleManager.getString(errmsg));
			}

			m_logger.log(Level.CONFIG, "Successfully unlocked relevant accounts");
		}

		if(!ParamsManager.getFlag("-view") &&
				ParamsManager.getFlag("dbcontrol")
		){
			// A false result is logged at CONFIG level and invoke still returns true.
			if(createOutOfBoxJobs()==false){
				m_logger.log(Level.CONFIG, "emreposoutofbox.sql failed.  This may be caused by the re-running of this script if the database has already been configured for EM with out-of-box jobs.");
			}
		}
	}

	EMCALogManager.logMetrics("EM Repository Configuration END");
	return true;
}

/**
 * Collects only the non-empty mail parameters, each stored under a key that keeps the literal
 * "DEFINE " prefix, and writes them into the vars file under EM_HOME. Returns false if the file is
 * absent or the write fails. If all four parameters are null or empty, no write is attempted and
 * the result is true. For example, setting only MAIL_SERVER_NAME writes the single key "DEFINE
 * MAIL_SERVER_NAME".
 */
boolean updateReposVars(){
	String repos_vars = ParamsManager.getParam("EM_HOME") + File.separator + IEMCAConstants.REPOS_VARS;
	File reposVarsFile = new File(repos_vars);
	if(!reposVarsFile.exists()){
		m_logger.log(Level.SEVERE,
		ResourceBundleManager.getString("FILE_NOT_EXIST", new String[] { repos_vars }));
		return false;
	}

	Properties props = new Properties();
	//email address
	String emd_email = ParamsManager.getParam("EMAIL_ADDRESS");
	if(emd_email !=null && emd_email.length() != 0) {
		props.setProperty("DEFINE EMAIL_ADDRESS", emd_email);
	}

	//mail gateway
	String email_gate = ParamsManager.getParam("MAIL_SERVER_NAME");
	if(email_gate !=null && email_gate.length() != 0) {
		props.setProperty("DEFINE MAIL_SERVER_NAME", email_gate);
	}

	//from string
	String from_email = ParamsManager.getParam("MAIL_SERVER_SENDER_NAME");
	if(from_email !=null && from_email.length() != 0) {
		props.setProperty("DEFINE MAIL_SERVER_SENDER_NAME", from_email);
	}

	String from_email_addr = ParamsManager.getParam("MAIL_SERVER_SENDER_ADDR");
	if(from_email_addr !=null && from_email_addr.length() != 0) {
		props.setProperty("DEFINE MAIL_SERVER_SENDER_ADDR", from_email_addr);
	}

	if(props.size() > 0){
		m_logger.log(Level.CONFIG,
		ResourceBundleManager.getString("UPDATE_FILE", new String[] { repos_vars }));
		if(FileUtil.setProperties(repos_vars, props) == true){
			m_logger.log(Level.CONFIG,
			ResourceBundleManager.getString("UPDATE_COMPLETE", new String[] { repos_vars }));
			return true;
		}else{
			m_logger.log(Level.SEVERE,
			ResourceBundleManager.getString("ERROR_UPDATE", new String[] { repos_vars }));
			return false;
		}
	}

	return true;
}

/**
 * Connects as SYS with SYSDBA to the local SID; the -cluster flag decides how that SID is chosen.
 * It then runs the repository creation script, spooling to a timestamped log. Any exception from
 * the query or the script returns false.
 */
boolean createRepository(){
	String oracleHome = ParamsManager.getParam("EM_HOME");
	String sysmanPwd = ParamsManager.getParam("SYSMAN_PWD");

	SQLEngine engine = GeneralUtil.initSQLEngine(oracleHome,  ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster")), "SYS",
						ParamsManager.getParam("SYS_PWD"), "SYSDBA");
	if (engine == null) {
		m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
		return false;
	}

	Date d = new Date();
	// The pattern uses a 12-hour clock plus an AM/PM marker, so a run at 14:30:05 ends its name
	// with 02-30-05-PM.
	SimpleDateFormat s = new SimpleDateFormat ("yyyy-MM-dd_hh-mm-ss-a");
	String logfile = EMCALogManager.getLogDir() + File.separator + "emca_repos_create"  + "_"
			+ s.format(d) + ".log";
	try{
		String tempTablespace = "TEMP";
		// Only the first row is used; the query has no ORDER BY, so with several temporary
		// tablespaces the choice is whatever the database returns first. With no rows, TEMP is
		// kept.
		String[] result= engine.executeQuery("select tablespace_name from dba_tablespaces where contents=\'TEMPORARY\'");
		if((result!=null) && (result.length!= 0)){
			tempTablespace = result[0];
		}

		m_logger.log(Level.CONFIG, "Spooling to "+ logfile);
		engine.executeSql("set feedback off");
		m_logger.log(Level.INFO, ResourceBundleManager.getString("CREATE_REPOS"));

		// The script gets its arguments in one space-separated string, in this order: home, schema
		// owner SYSMAN, SYSMAN password, temporary tablespace, and the trailing OFF.
		engine.executeScript(oracleHome + File.separator + IEMCAConstants.EMREPOS_SQL + " " + oracleHome + " "
							 + "SYSMAN" + " " + sysmanPwd + " " + tempTablespace + " OFF", 
							 logfile);
		// Spooling is turned off only on success; the catch block returns without calling
		// spoolOff.
		engine.spoolOff();
	}
	catch(Exception e){
		m_logger.log(Level.CONFIG, e.getMessage(), e);
		return false;
	}

	return true;
}

/**
 * Drops the repository by launching the external repository manager command rather than running
 * SQL. The SYS and SYSMAN passwords are fed in that order as input lines, and the result is
 * whatever PlatformInterface.executeCommand returns.
 */
boolean dropRepository(){
	String oracleHome = ParamsManager.getParam("EM_HOME");
	String sid = ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster"));

	ArrayList envList = new ArrayList();
	envList.add("ORACLE_HOME=" + oracleHome);
	envList.add("ORACLE_SID=" + sid);
	// PATH is copied from the current process so the launched tool can find its binaries.
	envList.add("PATH=" + OsUtilsBase.getOsUtils().getEnvironmentValue("PATH"));

	// For a home detected as a view, both repository password variables are added with empty
	// values.
	if(PlatformInterface.isInView(oracleHome)){
		envList.add("EM_REPOS_PWD=");
		envList.add("EM_REPOS_DBSYSPWD=");
	}

	String[] input = { ParamsManager.getParam("SYS_PWD"), ParamsManager.getParam("SYSMAN_PWD"),
			   };
	ArrayList cmdList = new ArrayList();
	// On Windows the tool runs through CMD /C, and WINDIR and SystemRoot are passed along with it.
	if(onWindows){
		envList.add("WINDIR=" + OsUtilsBase.getOsUtils().getEnvironmentValue("WINDIR"));
		envList.add("SystemRoot=" + OsUtilsBase.getOsUtils().getEnvironmentValue("SystemRoot"));
		cmdList.add("CMD");
		cmdList.add("/C");
		cmdList.add(oracleHome + File.separator + IEMCAConstants.REP_MANAGER_WINDOWS);
	}else{
		cmdList.add(oracleHome + File.separator + IEMCAConstants.REP_MANAGER_UNIX);
	}
	cmdList.add("-connect");

	String connectDesc = null;
	// In a cluster, the connect descriptor is built from the node list; otherwise it comes from
	// host, port, service name and the local SID.
	if(ParamsManager.getFlag("-cluster")){
		connectDesc = ClusterUtil.getClusterDesc(ParamsManager.getNodeList(), ParamsManager.getParam("PORT"),
					ParamsManager.getParam("SERVICE_NAME"));
	}else{
		connectDesc = GeneralUtil.getConnectDesc(ParamsManager.getParam("HOST"), ParamsManager.getParam("PORT"),
					ParamsManager.getParam("SERVICE_NAME"), sid);
	}

	cmdList.add(connectDesc);
	cmdList.add("-repos_user");
	cmdList.add("SYSMAN");
	cmdList.add("-action");
	cmdList.add("drop");
	cmdList.add("-verbose");

	cmdList.add("-output_file");
	Date d = new Date();
	SimpleDateFormat s = new SimpleDateFormat ("yyyy-MM-dd_hh-mm-ss-a");
	String logfile = EMCALogManager.getLogDir() + File.separator + "emca_repos_drop" + "_"
			 + s.format(d) + ".log";
	cmdList.add(logfile);

	String[] envArray = new String[envList.size()];
	envList.toArray(envArray);
	String[] cmdArray = new String[cmdList.size()];
	cmdList.toArray(cmdArray);

	m_logger.log(Level.CONFIG, "Spooling to "+ logfile);
	m_logger.log(Level.INFO, ResourceBundleManager.getString("DROP_REPOS"));

	// This SQL session is separate from the launched command. If initSQLEngine returns null, the
	// resulting exception is caught here and only logged, like any other failure.
	try{
		SQLEngine engine = GeneralUtil.initSQLEngine(oracleHome, ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster")), "SYS",
					ParamsManager.getParam("SYS_PWD"), "SYSDBA");
		engine.executeSql("set feedback off");
	}catch(Exception ex){
		m_logger.log(Level.CONFIG, "Unable to set feedback off", ex);
	}

	return PlatformInterface.executeCommand(cmdArray, envArray, input, true);
}

/**
 * Unlike the other helpers, this one connects using ORACLE_HOME, not EM_HOME. In -view mode a
 * missing engine counts as success. The grants run in sequence, and the first failure returns
 * false, leaving the earlier grants in place.
 */
boolean grantPrivsToDbsnmp(){
	String sqlStmt = null;
	SQLEngine engine = GeneralUtil.initSQLEngine(ParamsManager.getParam("ORACLE_HOME"),
						ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster")),
				"SYS", ParamsManager.getParam("SYS_PWD"), "SYSDBA");

	if (engine == null) {
		String errMsg = ResourceBundleManager.getString("ERROR_INIT_SQLENGINE");
		if(ParamsManager.getFlag("-view")){
			m_logger.log(Level.CONFIG, errMsg);
			return true;
		}else{
			m_logger.log(Level.WARNING, errMsg);
			return false;
		}
	}
	try{
		sqlStmt = "grant select on sysman.mgmt_metrics to dbsnmp";
		engine.executeSql(sqlStmt);

		sqlStmt = "grant select on sysman.mgmt_targets to dbsnmp";
		engine.executeSql(sqlStmt);

		sqlStmt = "grant select on sysman.mgmt_target_properties to dbsnmp";
		engine.executeSql(sqlStmt);

		sqlStmt = "grant update on sysman.mgmt_metric_thresholds to dbsnmp";
		engine.executeSql(sqlStmt);

		return true;
	}catch(Exception ex){
		m_logger.log(Level.CONFIG, "Exception while granting priviliges.", ex);
		return false;
	}
}

/**
 * Unlocks DBSNMP always and SYSMAN only with dbcontrol, then, also only with dbcontrol, unlocks
 * the view user through a PL/SQL block. A failure in the first phase sets success to false but
 * does not skip the second phase.
 */
boolean unlockAccounts(){
	SQLEngine engine = GeneralUtil.initSQLEngine(ParamsManager.getParam("ORACLE_HOME"),
						ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster")),
				"SYS", ParamsManager.getParam("SYS_PWD"), "SYSDBA");

	if (engine == null) {
		m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
		return false;
	}

	boolean success = true;
	m_logger.log(Level.CONFIG, "Unlocking dbsnmp and sysman");
	try{
		String passwd = ParamsManager.getParam("DBSNMP_PWD");
		DatabaseChecks.updateAccountStatus(engine, "DBSNMP", passwd);

		if(ParamsManager.getFlag("dbcontrol")){
			passwd = ParamsManager.getParam("SYSMAN_PWD");
			DatabaseChecks.updateAccountStatus(engine, "SYSMAN", passwd);
		}
	}catch(Exception e){
		m_logger.log(Level.CONFIG, e.getMessage(), e);
		success = false;
	}

	if(ParamsManager.getFlag("dbcontrol")){
		try{
			// The block asks the repository for the view user and its password, then resets and
			// unlocks that account with dynamic SQL. The trailing slash on its own line terminates
			// the block.
			engine.executeSql(
			"declare " +
			"view_user varchar2(30); " +
			"view_pwd varchar2(30); " +
			"begin " +
			"sysman.mgmt_view_priv.get_view_user_creds(view_user, view_pwd); " +
			"execute immediate 'alter user ' || view_user || ' identified by ' || view_pwd || ' account unlock'; " +
			"end;" +
			" \n /"
			);

			m_logger.log(Level.CONFIG, "Unlocked mgmt_view account");
		}catch(Exception e){
			m_logger.log(Level.CONFIG, e.getMessage(), e);
			success = false;
		}
	}

	return success;
}

/**
 * Connects as SYSMAN without a SYSDBA role and runs the out-of-box script. It then closes that
 * session and opens a new one to submit the jobs script and commit. Only the out-of-box step
 * affects the returned value; a job submission failure is just logged.
 */
boolean createOutOfBoxJobs(){
	String oracleHome = ParamsManager.getParam("EM_HOME");
	String passwd = ParamsManager.getParam("SYSMAN_PWD");

	boolean retVal = true;
	SQLEngine engine = GeneralUtil.initSQLEngine(oracleHome, ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster")),
						"SYSMAN", passwd);
	if (engine == null) {
		m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
		return false;
	}

	try{
		engine.executeScript(oracleHome + File.separator + IEMCAConstants.EMREPOS_OUTOFBOX_SQL + " " + oracleHome + " " + "SYSMAN");
	}catch(Exception e){
		String exMsg = e.getMessage();
		String ignorableMsg = "ORA-20000: EM configuration (out-of-box) setup has already been performed";

		// Both strings are lowercased before the substring test, so the already-performed message
		// matches regardless of case and is treated as success.
		if(exMsg.toLowerCase().indexOf(ignorableMsg.toLowerCase())!= -1){
			m_logger.log(Level.CONFIG, "EM configuration (out-of-box) has already been performed. ");
			retVal = true;
		}else{
			m_logger.log(Level.CONFIG, e.getMessage(), e);
			retVal = false;
		}

	}

	m_logger.log(Level.CONFIG, "Finished executing emreposoutofbox.sql");

	// Ending the engine before reinitializing it gives the job submission script a fresh SYSMAN
	// session.
	GeneralUtil.endSQLEngine(engine);

	engine = GeneralUtil.initSQLEngine(oracleHome, ParamsManager.getLocalSID(ParamsManager.getFlag("-cluster")),
						"SYSMAN", passwd);
	String submitDbmsJob = oracleHome + File.separator + IEMCAConstants.SUBMIT_DBMS_JOBS_SQL;
	try{
		m_logger.log(Level.CONFIG, "Submitting dbms job: " + submitDbmsJob);
		engine.executeScript(submitDbmsJob);
		engine.executeSql("commit");

		m_logger.log(Level.CONFIG, "Successfully submitted dbms job");
	}catch(Exception ex){
		m_logger.log(Level.CONFIG, "Error submitting dbms job", ex);
	}

	return retVal;
}

/**
 * Reads the repository password from the emoms properties in the state directory derived from
 * EM_HOME. When -restore is set, the stop script is run from SRC_OH while the state directory
 * still comes from EM_HOME.
 */
boolean stopDBMSJobs(){
	String oracleHome = ParamsManager.getParam("EM_HOME");
	String srcHome = oracleHome;
	if(ParamsManager.getFlag("-restore")){
		srcHome = ParamsManager.getParam("SRC_OH");
	}

	String passwd = null;
	String user = "SYSMAN";
	boolean isCluster = ParamsManager.getFlag("-cluster");
	String sid = ParamsManager.getLocalSID(isCluster);
	String host = ParamsManager.getLocalHost();
	String node = ClusterUtil.getLocalNode(isCluster);
	// In a cluster, the first SID in the list replaces the local SID, node and host, but only when
	// a node is known for it; otherwise the local values are kept.
	if(isCluster){
		String[] sids = ParamsManager.getDBCSIDList();
		if((sids!=null) && (sids.length > 0)){
			String nodeName = ParamsManager.getNode(sids[0]);
			if(nodeName != null){
				sid = sids[0];
				node = nodeName;
				host = ClusterUtil.getHostName(node);
			}
		}
	}

	String emoms = FileUtil.getStateDir(oracleHome, host, node, sid) + File.separator +
			IEMCAConstants.EMOMS_PROPS;

	Properties decryptedProps = ConfigManager.processProperties(emoms, null);
	passwd = decryptedProps.getProperty("oracle.sysman.eml.mntr.emdRepPwd");

	SQLEngine engine = null;
	// A missing or empty stored password falls back to SYS as SYSDBA with an empty password.
	if(passwd !=null && passwd.length()!=0){
		engine = GeneralUtil.initSQLEngine(srcHome, sid, user, passwd);
	}else{
		passwd = "";
		user = "SYS";
		engine = GeneralUtil.initSQLEngine(srcHome, sid, user, passwd, "SYSDBA");
	}

	if (engine == null) {
		m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
		return false;
	}

	try{
		// Switching the current schema to SYSMAN makes unqualified names in the stop script
		// resolve to the repository owner, even when connected as SYS.
		engine.executeSql("ALTER SESSION SET CURRENT_SCHEMA=SYSMAN");
		engine.executeScript(srcHome + File.separator + IEMCAConstants.STOP_DBMS_JOBS_SQL);
		engine.executeSql("commit");
	}catch (Exception e){
		m_logger.log(Level.CONFIG, e.getMessage(), e);
		return false;
	}

	m_logger.log(Level.CONFIG, "Finished executing admin_remove_dbms_jobs.sql");
	return true;
}
}
