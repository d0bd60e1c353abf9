/*
 * Checks whether a target's host can take a patch. verifyPatch validates the target and credential
 * inputs, runs a Perl check script on the target's agent through remoteOp, and turns the
 * comma-separated output into free space and space requirements. Results come back as an ArrayList
 * of strings whose first three entries are status, severity and message; verifyPatch and remoteOp
 * use negated D_ values and verifyCredentials uses positive ones. remoteOp converts the agent's
 * exceptions and nonzero exit codes into RemoteOperationResult values, so callers only inspect the
 * exit value and output. main drives both checks from the command line against a repository
 * connection built from system properties.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * <p>Name: PatchVerify
 * <p>Description
 * <p><PRE>
 * Verifies the credentials passed are good or not for available/required disk space
 * </PRE>
 *
 */

public class PatchVerify {

	/**
	 * Filled only by main from command-line arguments; the username and password stay null when
	 * too few arguments are given, and main then skips verifyCredentials.
	 */
	private static String s_targetName = null;
	private static String s_targetType = null;
	private static String s_OracleHome = null;
	private static String s_username = null;
	private static String s_password = null;

	/**
	 * Bit values for status codes, usually negated. The severity test takes the absolute value and
	 * masks D_ERROR, so -4096 gives "error" while -2048 or -1024 give no severity.
	 */
	public static final int D_INFO = 1024;
	public static final int D_WARNING = 2048;
	public static final int D_ERROR = 4096;

	/**
	 * Compared with ARUPatchData.getProduct() in verifyPatch to decide whether the Oracle binary
	 * size is added to the patching requirement.
	 */
	private static final long S_RDBMS_SERVER = 9481;
	private static final long S_ORACLE_AGENT = 9801;
	private static final long S_IAS = 9781;

	private static final String S_CMD_SHELL = "CMD.EXE";

	private static final String S_BOURNE_SHELL = "/bin/sh";

	// Whether to check credentials remotely as well
	private static final boolean CHECK_CREDENTIAL_REMOTELY = false;

	/**
	 * Joins a target to its properties on target_guid; the three bind parameters are, in order,
	 * target name, target type and property name.
	 */
	private static final String s_GET_PROPERTY_SQL =
		"SELECT prop.property_value " +
		  "FROM mgmt_targets tgt, mgmt_target_properties prop " +
		 "WHERE (tgt.target_name = ?) " +
		   "  AND (tgt.target_type = ?) " +
		   "  AND (tgt.target_guid = prop.target_guid) " +
		   "  AND (prop.property_name = ?) ";

	private static final String m_header = "$Header: PatchVerify.java 01-dec-2004.08:28:06 devuser Exp $";

	/**
	 * Lazily filled cache of the resource bundle class. Each bundle lookup tests it for null
	 * before calling classForName, so the class is loaded on first use only.
	 */
	static Class patchResourceBundleClass;

	/** Verifies that the requested patch can be applied to the given Oracle Home, queries for available disk space
	* @param locale    - Locale for messages
	* @param repConn   - Repository database connection
	* @param item      - ARUPatchData object
	* @param targetName - Target For which to verify Patch
	* @param targetType - Target type For which to verify Patch
	* @param repUser  - Repository User
	* @param OracleHome- Oracle Home
	* @param cred      - User provided Oracle Home Credentials
	**/
	public static ArrayList verifyPatch(Locale locale,
									Connection repConn,
									ARUPatchData item,
									String targetName,
									String targetType,
									String repUser,
									String OracleHome,
									String[] cred)
	{
			// Result list order: status, severity, message, free bytes, staging bytes, patching
			// bytes, all as strings.
			ArrayList params = new ArrayList();

			/************************************ local var defs ***************************************/
			item.getAruId();
			long bugno = item.getBugNo();
			String type = item.getType();
			long product = item.getProduct();
			item.getPlatform();
			item.getRelease();
			long size = item.getSize();

			// Staging and patching both start at three times the patch size; for example, size
			// 1000 gives 3000 for each.
			long minPatchSize = 3 * size;
			// Fallback binary size, used when the script output has no second token.
			long minOracleSize = 33666048;

			String username = null;
			String password = null;
			String patchdepot = null;
			EMDClient emdclient = null;
			RemoteOperationResult result = null;
			String cmd = null;
			String[] args = null;
			String stdin = null;
			long availableFreeSpace = 0;
			long staging_requirement = minPatchSize;
			long patching_requirement = minPatchSize;
			String errmsg = null;
			String severity = null;
			int status = 0;

			ResourceBundle patch_rb = ResourceBundle.getBundle((patchResourceBundleClass == null ? (patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), locale);

			//
			// Check that a target name/type are provided
			//
			if (targetName == null && targetType == null)
			{
					// With neither name nor type there is no target to check. Status -D_INFO skips
					// the credential and disk checks and is reset to 0 further down, so the call
					// returns zero free space and the default requirements.
					status = -D_INFO;
			}
			else if (targetName == null || targetType == null)
			{
					// Having only one of name and type is an error.
					errmsg = patch_rb.getString("ERR_NOTARGET");
					status = -D_ERROR;
			}

			String homeVal = null;

			//
			// fetch target properties
			//
			if (status == 0)
			{
					if (targetType.equals("oracle_database"))
					{
							homeVal = "";
					}
					else
					{
							homeVal = OracleHome;
					}

			   	//
					// check credentials
					//
					try
					{
							// Both entries are read inside the try, so a null or one-element cred
							// array gives the same ERR_NOCREDENTIALS error as null entries, by way
							// of the catch below.
							username = cred[0];
							password = cred[1];
							if (username == null || password == null)
							{
									errmsg = patch_rb.getString("ERR_NOCREDENTIALS");
									status = -D_ERROR;
							}
					}
					catch (Exception e)
					{
						errmsg = patch_rb.getString("ERR_NOCREDENTIALS");
						status = -D_ERROR;
					}
			}

			//
			// check the availability of the disk
			//
			if (status == 0)
			{
				PatchWizardObject.getPlatformType(repConn, targetName);

				           // The command and script path keep their %...% placeholders and are
				           // passed unchanged to the agent through remoteOp.
				           cmd = "%perlbin%/perl";
				args = new String[] {"%scriptsdir%/osm/ecmPatchDatabase.pl",
												 "checkTarget",
												 "-q",
												 "-cf",
												 "-oh",
												 OracleHome,
					                             "-os",
												 "none",
												 "-d",
												 "EMStagedPatches",
												 "-p",
												 type,
												 "-i",
												 Long.toString(bugno),
												 "-s",
												 Long.toString(size),
												 "-t",
												 targetType};

				// The agent is located through the repository for this target, so the script runs
				// on the target's host with the supplied credentials.
				emdclient = createRemoteEMDClient(repConn, targetName, targetType);
				result = remoteOp(locale, emdclient, username, password, cmd, args, stdin);
				// remoteOp has already mapped failures to negative statuses. Any nonzero value
				// skips parsing and carries the script output as the message, or ERR_OCCUR text
				// plus the code when the output is blank.
				status = result.getExitVal();
				if (status != 0)
				{
					errmsg = result.getOutput();
					if (errmsg == null || errmsg.trim().length() == 0)
					{
						errmsg = patch_rb.getString("ERR_OCCUR") + ": " + status;
					}
				}
				else
				{
					//
					// parse the results from ecmPatchDatabase.pl
					//
					String token = "";
					// Output is read as "free,binarySize". A missing or unparsable token gives 0
					// through parseLong or leaves minOracleSize at its default; for example, "500,
					// 40000000" gives 512000 free bytes and a binary size of 40000000.
					StringTokenizer st = new StringTokenizer(result.getOutput(), ",");

					if (st.hasMoreTokens()) // get space available
					{
						token = (st.nextToken()).trim();
						availableFreeSpace = parseLong(token);
						// Scaled by 1024 to the byte count that main prints.
						availableFreeSpace *= 1024;

						if (st.hasMoreTokens()) // get the Oracle binary size
						{
							token = (st.nextToken()).trim();
							minOracleSize = parseLong(token);
						}
					}
				}
			}

			// Runs whatever the status. For a "Patch" of product S_RDBMS_SERVER the patching space
			// grows by twice the binary size: size 1000 and binary 40000000 give 3000 + 80000000 =
			// 80003000.
			if (type.equalsIgnoreCase("Patch") && product == S_RDBMS_SERVER)
			{
				patching_requirement = patching_requirement + ( 2 * minOracleSize );
			}

			if (status == -D_INFO)
			{
					status = 0;
			}

			// Mask out the appropriate status bitfield and tag error
			// with its proper pronoun
			if (status != 0 && (Math.abs(status) & D_ERROR) > 0)
			{
					severity = "error";
			}

			// Null severity and message become empty strings, so callers can test their length
			// without null checks.
			params.add(new Integer(status).toString());
			params.add(severity == null ? "" : severity);
			params.add(errmsg == null ? "" : errmsg);
			params.add(new Long(availableFreeSpace).toString());
			params.add(new Long(staging_requirement).toString());
			params.add(new Long(patching_requirement).toString());

			return params;

	}

	/**
	 * Returns 0 for null or malformed input, because any Throwable is swallowed; a real "0" and a
	 * bad value give the same result.
	 */
	public static long parseLong(String number)
	{
		long result = 0;
		try
		{
			result = Long.parseLong(number);
		}
		catch (Throwable t)
		{
		}

		return (result);
	}

	/**
	 * Same fallback-to-0 behaviour as parseLong; main relies on it for the trace level, exit codes
	 * and the repository port.
	 */
	public static int parseInt(String number)
	{
		int result = 0;
		try
		{
			result = Integer.parseInt(number);
		}
		catch (Throwable t)
		{
		}

		return (result);
	}

	/** Verifies credentials provided
	* @param locale     - Locale for messages
	* @param repConn   - repConn       - Repository Connection
	* @param username
	* @param password
	* @param targetName - Target For which to verify Patch
	* @param targetType - Target type For which to verify Patch
	**/
	public static ArrayList verifyCredentials(Locale locale,
									Connection repConn,
									String username,
									String password,
									String targetName,
									String targetType)
	{
			// Checks the inputs only locally and returns three entries: status, severity and
			// message.
			ArrayList params = new ArrayList();

			/************************************ local var defs ***************************************/

			EMDClient emdclient = null;
			RemoteOperationResult result = null;
			String cmd = null;
			String[] args = null;
			String stdin = null;
			String errmsg = null;
			String severity = null;
			int status = 0;

			ResourceBundle patch_rb = ResourceBundle.getBundle((patchResourceBundleClass == null ? (patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), locale);

			//
			// Check that a target name/type are provided
			//
			if (targetName == null || targetType == null)
			{
				errmsg = patch_rb.getString("ERR_NOTARGET");
				// Uses positive D_ERROR, unlike verifyPatch; the abs-and-mask test below still
				// yields "error".
				status = D_ERROR;
			}

			//
			// check credentials
			//
			if (status == 0 && (username == null || password == null))
			{
				errmsg = patch_rb.getString("ERR_NOCREDENTIALS");
				status = D_ERROR;
			}

			// Mask out the appropriate status bitfield and tag error
			// with its proper pronoun
			if (status != 0 && (Math.abs(status) & D_ERROR) > 0)
			{
					severity = "error";
			}

			params.add(new Integer(status).toString());
			params.add(severity == null ? "" : severity);
			params.add(errmsg == null ? "" : errmsg);

			return params;

	}

	/**
	 * Wraps EMDClient.remoteOperation so that every outcome comes back as a RemoteOperationResult;
	 * exceptions from the remote call are caught. Status starts at -D_WARNING, which applies to
	 * positive exit codes and to failures that set no stronger status.
	 */
	public static RemoteOperationResult remoteOp(Locale locale,
												EMDClient emdcli,
												String username,
												String password,
												String command,
												String[] args,
												String stdin) {

		RemoteOperationResult roresult = null;
		String errmsg = null;
		int status = -D_WARNING;

		ResourceBundle patch_rb = ResourceBundle.getBundle((patchResourceBundleClass == null ? (patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), locale);
		try
		{
			roresult = emdcli.remoteOperation(username, password, command, args, stdin);
			// Positive exit codes become -2048, so verifyPatch sees a failure without "error"
			// severity; zero and negative values pass through unchanged.
			if (roresult.getExitVal() > 0) {
				roresult.setExitVal(status);
			}
		}
		catch(CommException e)
		{
			// A communication failure counts as an error. The translated message is preferred,
			// with the plain message as fallback.
			status = -D_ERROR;
			errmsg = e.getTranslatedMessage(locale);
			if (errmsg == null) {
				errmsg = e.getMessage();
			}
			roresult = new RemoteOperationResult(errmsg, status);
		}
		catch(RemoteOperationException e)
		{
			// Known ids select an ERR_ bundle message formatted with the matching MORE_ text as
			// its argument. Only 61 and 62 raise the status to -D_ERROR; the others keep
			// -D_WARNING.
			String errid = e.getErrorId();

			if (errid.equals("61"))
			{
				Object[] arg = new Object[]{patch_rb.getString("MORE_NOSETUID")};
				String msg = patch_rb.getString("ERR_NOSETUID");
				errmsg = MessageFormat.format(msg, arg);
				status = -D_ERROR;
			}
			else if (errid.equals("62"))
			{
				Object[] arg = new Object[]{patch_rb.getString("MORE_BADPASSWORD")};
				String msg = patch_rb.getString("ERR_BADPASSWORD");
				errmsg = MessageFormat.format(msg, arg);
				status = -D_ERROR;
			}
			else if (errid.equals("63"))
			{
				Object[] arg = new Object[]{patch_rb.getString("MORE_FAILEDRUN")};
				String msg = patch_rb.getString("ERR_FAILEDRUN");
				errmsg = MessageFormat.format(msg, arg);
			}
			else if (errid.equals("64"))
			{
				Object[] arg = new Object[]{patch_rb.getString("MORE_FAILEDFORK")};
				String msg = patch_rb.getString("ERR_FAILEDFORK");
				errmsg = MessageFormat.format(msg, arg);
			}
			else if (errid.equals("65"))
			{
				Object[] arg = new Object[]{patch_rb.getString("MORE_FAILEDEXEC")};
				String msg = patch_rb.getString("ERR_FAILEDEXEC");
				errmsg = MessageFormat.format(msg, arg);
			}
			else if (errid.equals("67"))
			{
				Object[] arg = new Object[]{patch_rb.getString("MORE_INTERRUPTED")};
				String msg = patch_rb.getString("ERR_INTERRUPTED");
				errmsg = MessageFormat.format(msg, arg);
			}

			// Ids not matched above fall back to the exception's translated message, then its
			// plain message.
			if (errmsg == null) {
				errmsg = e.getTranslatedMessage(locale);
				if (errmsg == null) {
					errmsg = e.getMessage();
				}
			}

			roresult = new RemoteOperationResult(errmsg, status);

		}
		catch(Exception e)
		{
			// Any other failure keeps the -D_WARNING status, and ERR_CONNUNKNOWN text is used when
			// the exception has no message.
			errmsg = e.getMessage();
			if (errmsg == null) {
				errmsg = patch_rb.getString("ERR_CONNUNKNOWN");
			}
			roresult = new RemoteOperationResult(errmsg, status);

		}

		return roresult;
	}

	/**
	 * Returns the first matching property value, or null when no row matches or the query fails.
	 * The statement and result set are closed in finally on every path, including the early
	 * returns.
	 */
	private static String getTargetProperty(Connection repConn, String target_name, String target_type, String property_name)
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String OracleHome = null;

		try
		{
			stmt = repConn.prepareStatement(s_GET_PROPERTY_SQL);

			stmt.setString(1, target_name);
			stmt.setString(2, target_type);
			stmt.setString(3, property_name);

			rs = stmt.executeQuery();

			// Return if result not found
			if (rs == null || !rs.next())
			{
				return OracleHome;
			}

			OracleHome = rs.getString(1);
		}
		catch (SQLException ex)
		{
			return OracleHome;
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}

		return OracleHome;
	}

	private static EMDClient createRemoteEMDClient(Connection repConn, String targetName, String targetType)
	{
		// Resolves the agent serving the target from the repository and builds a client that talks
		// to it remotely.
		return EMDClient.createRemoteEMDClient(TargetsSql.locateEMD(repConn, targetName, targetType));
	}

	// main thread function
	public static void main( String[] argv )
		throws Exception
	{

		Trace.trace("PatchVerify.main(): Version " + Trace.formatVersion("$Header: PatchVerify.java 01-dec-2004.08:28:06 devuser Exp $"));

		int n = 0;
		int argc = argv.length;

		// With fewer than three arguments, main prints usage and returns without touching the
		// repository.
		if (argc < 3)
		{
			Trace.println("Usage: java PatchVerify <targetName> <targetType> <username> <password> <OracleHome>");
			return;
		}

		// check for -d flag
		if (argc > 0 && argv[n].equalsIgnoreCase("-d"))
		{
			if (argc > 1)
			{
				// The value after -d sets the trace level (0 if unparsable); the flag and its
				// value are both skipped before the positional arguments are read.
				Trace.setTraceLevel( parseInt( argv[ ++n ] ) );
			} else
				{
				Trace.enableDebugTracing( );
				}

			++n;
		}

		// Positional order is target name, target type, Oracle home, then an optional username and
		// password.
		s_targetName = argv[n++];
		s_targetType = argv[n++];
		s_OracleHome = argv[n++];
		if (n < argc) s_username = argv[n++];
		if (n < argc) s_password = argv[n++];

		ConnectionService s_connSrv = new ConnectionService();

		// Repository host, port and SID come from system properties, with defaults when a property
		// is unset.
		String s_repoHost = System.getProperty("EM_REPOS_HOST", "repo-host.example");
		String s_repoPort = System.getProperty("EM_REPOS_PORT", "1521");
		String s_repoSid = System.getProperty("EM_REPOS_SID", "d901");

		s_connSrv.initialize("SYSMAN", "PASSWORD_PLACEHOLDER", s_repoHost, parseInt(s_repoPort), s_repoSid, 10, "PatchVerify");

		Timestamp now = new Timestamp(new Date().getTime());

		Connection s_repConn = s_connSrv.getPrivateConnection();

		// Fixed sample patch record used as the item to verify.
		ARUPatchData s_item = new ARUPatchData(556247L, "available", "Patch", 1390304L, 9481L, 453L, 0L, "8.1.7.0", "CORE LDXGDT FUNCTION IS NOT THREAD SAFE..", now, "2?aru=556247&amp;email=unknown&amp;userid=smprep_us", "1/p1390304_8170_SOLARIS.zip?aru=556247&amp;email=unknown&amp;userid=smprep_us&amp;patch_file=p1390304_8170_SOLARIS.zip", "", 5237, "C", "Y", now, true);

		ArrayList params = null;

		// The array may hold nulls, which verifyPatch reports as ERR_NOCREDENTIALS.
		String[] cred = new String[] {s_username, s_password};


		params = verifyPatch(Locale.US, s_repConn, s_item, s_targetName, s_targetType, "SYSMAN", s_OracleHome, cred);

		String exitVal = (String)params.get(0);  // exit code

		String severity = (String)params.get(1);  // severity of error message

		String errMsg = (String)params.get(2);  // error message

		int errcode = parseInt(exitVal);
		if (errcode != 0 && errMsg != null && errMsg.length() > 0)
		{
			// The message returned is used as a key into the default-locale bundle. Text that is
			// not a key is kept as it is.
			try
			{
				errMsg = (ResourceBundle.getBundle((patchResourceBundleClass == null ? (patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName())).getString(errMsg);
			}
			catch (MissingResourceException e)
			{
			}
		}

		// errMsg cannot be null here, because verifyPatch returns empty strings in place of null.
		if (errMsg.length() != 0)
		{
			Trace.println("Error: " + errMsg);
		}
		else
		{
			Trace.println("Available = " + (String)params.get(3) + " bytes");
			Trace.println("Staging   = " + (String)params.get(4) + " bytes");
			Trace.println("Patching = " + (String)params.get(5) + " bytes");
		}

		// The credential check runs only when both optional arguments were given.
		if (s_username != null && s_password != null)
		{
			params = verifyCredentials(Locale.US, s_repConn, s_username, s_password, s_targetName, s_targetType);

			exitVal = (String)params.get(0);  // exit code

			severity = (String)params.get(1);  // severity of error message

			errMsg = (String)params.get(2);  // error message

			errcode = parseInt(exitVal);
			if (errcode != 0 && errMsg != null && errMsg.length() != 0)
			{
				Trace.println("Error: " + errMsg);
			}
		}

		JDBCUtil.close(s_repConn);

		Trace.trace( "PatchVerify.main(): Done!" );
	}


	/**
	 * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so it can be called
	 * inline inside the bundle lookup expressions without a try block.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError (ex.getMessage());
		}
	}

}
