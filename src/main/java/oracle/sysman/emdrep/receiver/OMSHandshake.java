/*
 * Validates an agent's handshake request against this server. It checks the required version
 * parameters and the X-ORCL-EMUR header, compares versions, verifies the agent key for https agent
 * URLs, and checks the agent version and time zone against values read from the repository. One
 * shared instance, created by instance(), holds per-URL caches of agent versions and keys. The
 * repository's maximum compatible agent version, character set and time zone names are each
 * fetched once into static fields. Every failure adds a reason header, logs the error, drains the
 * request body and returns false.
 */
package oracle.sysman.emdrep.receiver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.HandshakeHost;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Process-wide singleton; the constructor is private, so every caller must go through instance(),
 * and the HashMap caches below are shared by all request threads.
 */
public final class OMSHandshake implements HandshakeHost
{
	private static final Category	s_log					= Category.getInstance("eml.OMSHandshake");
	/**
	 * Maps agent URL to the version stored by setServerVersion; every access synchronizes on the
	 * map itself.
	 */
	private HashMap					m_agentVersions			= null;
	/**
	 * Maps https agent URL to the key last resolved, including null results; guarded by its own
	 * monitor. A cached null reads the same as a missing entry, so getServerKey resolves that URL
	 * again on every call.
	 */
	private HashMap					m_agentKeys				= null;
	private String	    			m_omsVer				= null;
	/**
	 * Static but assigned in the constructor, so only the context passed on the first instance()
	 * call is kept; getConnectionService and the config lookups all read it.
	 */
	private static ServletContext	m_svltCtxt				= null;

	private static OMSHandshake		m_omsHandshake			= null;

	private static final String MAX_AGENT_VER_COMPAT_PROPNAME = "max_agent_ver_compatible";

	/**
	 * Each cached repository value has a separate fetched flag, so a null result is also cached
	 * and not queried again.
	 */
	private static String m_max_agent_ver_compat = null;
	private static boolean m_max_agent_ver_fetched = false;
	private static Object m_max_agent_ver_lock = new Object();
	private static String m_repo_characterset = null;
	private static boolean m_repo_characterset_fetched = false;
	private static Object m_repo_characterset_lock = new Object();
	private static HashMap m_repo_timezones = null;
	private static boolean m_repo_timezones_fetched = false;
	private static Object m_repo_timezones_lock = new Object();
	private final static String GET_PARAMETER_VALUE_SQL
	= "SELECT parameter_value FROM MGMT_PARAMETERS "
	+ " WHERE parameter_name = ?";

	private final static String CONN_PROPS_FILENAME = "repoconn.ora";
	private final static String AGENT_KEY_PROP = "commKey";
	/**
	 * Filled lazily by getConnectionService the first time the service is looked up.
	 */
	static Class connectionServiceClass;

	private OMSHandshake(final String omsVer, final ServletContext sContext)
	{
		m_omsVer = omsVer;
		m_agentKeys  = new HashMap();
		m_agentVersions  = new HashMap();
		m_svltCtxt = sContext;
	}

	/**
	 * The first call fixes both the server version and the servlet context; later calls return the
	 * same object and ignore their argument.
	 */
	public static synchronized OMSHandshake instance(final ServletContext sContext)
	{
		if (m_omsHandshake == null)
		{
			String omsVer = VersionUtil.getVersion("oracle.sysman.eml.app");
			m_omsHandshake = new OMSHandshake(omsVer, sContext);
		}
		return m_omsHandshake;
	}

    public static ConnectionService getConnectionService()
    {
        // Resolves the class once and caches it, then asks ServiceUtil for the service registered
        // under that class name.
        ConnectionService connectionSvc=(ConnectionService)ServiceUtil.getService(m_svltCtxt,(connectionServiceClass==null?
                (connectionServiceClass=classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):
                connectionServiceClass).getName());
        return connectionSvc;
    }

	public String getClientVersion()
	{
		return m_omsVer;
	}

	/**
	 * Falls back to this server's own version when the URL is null or no version has been recorded
	 * for it.
	 */
	public String getServerVersion(final String emdUrl)
	{
		String agentVersion = null;

		if (emdUrl != null)
		{
			synchronized (m_agentVersions)
			{
				agentVersion = (String) m_agentVersions.get(emdUrl);
			} // synchronized agent versions

		} // agent url available

		// if version could not be resolved, assume that the version is the same as the version of the OMS doing the comm
		if (agentVersion == null)
		{
			agentVersion = m_omsVer;
		}

		return agentVersion;
	}

	public void setServerVersion(String emdUrl, String version)
	{
		if (emdUrl != null && version != null)
		{
			synchronized (m_agentVersions)
			{
				m_agentVersions.put(emdUrl, version);
			} // synchronized agent versions

		} // emdUrl and version are not null
	}

	/**
	 * The "https" prefix test is case-sensitive and a null URL throws NullPointerException. On a
	 * cache miss the key is resolved and cached through resolveKeyMismatch.
	 */
	public String getServerKey(String emdUrl)
	{

		if (!emdUrl.startsWith("https")) {
			throw new IllegalStateException("Agent key is used only with https");
		}

		String agentKey = null;

		synchronized (m_agentKeys)
		{
			agentKey = (String) m_agentKeys.get(emdUrl);
		} // synchronized agent keys

		if (agentKey == null)
		{
			agentKey = resolveKeyMismatch(emdUrl);
		}

		return agentKey;
	}

	/**
	 * Splits the URL into host and port for the stored procedure. java.net.URL.getPort gives -1
	 * when the URL has no explicit port. Any failure is logged and rethrown as a RuntimeException
	 * that carries only the message.
	 */
	private String getAgentKeyFromDB(String emdUrl)
	{
		String agentKey = null;

		Connection conn = null;
		CallableStatement cs = null;
		URL url = null;

		s_log.info("entry");
		try
		{
			url = URLUtil.getURL(emdUrl);
			String host = url.getHost();
			int port = url.getPort();

			conn = getConnectionService().getPrivateConnection();
			cs = conn.prepareCall("BEGIN EM_SEC.GET_AGENT_KEY(?, ?, ?); END;");
			cs.setString(1, host);
			cs.setInt(2, port);
			// Parameter 3 is the OUT value that receives the key; it is read back after execute.
			cs.registerOutParameter(3, Types.VARCHAR);
			// call the procedure
			cs.execute();
			agentKey = cs.getString(3);
		}
		catch (Exception e)
		{
			s_log.error(e.getMessage());
			s_log.debug(e, e);
			throw new RuntimeException(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(cs);
			JDBCUtil.close(conn);
			s_log.info("exit");
		}

		return agentKey;
	}

	/**
	 * URLs not starting with "https" are ignored, since only those are ever cached.
	 */
	public void removeAgentKeyFromCache(String emdUrl) {

		if (emdUrl.startsWith("https")) {
			synchronized (m_agentKeys) {
				m_agentKeys.remove(emdUrl);
			}
		}
	}

	/**
	 * Always reloads the key from its source and overwrites the cache entry, even when the result
	 * is null. handshake calls it again when the cached key disagrees with the one the agent sent.
	 */
	public String resolveKeyMismatch(String emdUrl)
	{

		if (!emdUrl.startsWith("https")) {
			throw new IllegalStateException("Agent key is used only with https");
		}

		String agentKey = null;

		/* In embedded DB Console mode the key of the repository's own agent
		 * is read from the local connection properties file; otherwise it is
		 * fetched from the repository.
		 */

		if (EMServletUtil.isEmbeddedDBConsoleMode(m_svltCtxt) && emdUrl.equalsIgnoreCase(getRepositoryAgentURL()))
		{
			agentKey = getAgentKeyFromFile(emdUrl);
		}

		else
		{
			agentKey = getAgentKeyFromDB(emdUrl);
		}

		// Set the cache key with what we received whether NULL or VALID.
		synchronized (m_agentKeys)
		{
			m_agentKeys.put(emdUrl, agentKey);
		} // synchronized agent keys

		return agentKey;
	}

	public String getRepositoryAgentURL()
	{
		// Reads the EMD_URL property from the server configuration.
		ConfigManager cm = ConfigManager.getInstance(m_svltCtxt);
		return cm.getProperty("EMD_URL");
	}

	private String getAgentKeyFromFile(String emdUrl)
	{

		String agentKey = null;
		String walletDir = null;
		File walletDirFile = null;
		File connPropsFile = null;
		FileInputStream fis = null;
		BufferedInputStream bis = null;

		if (s_log.isDebugEnabled())
			s_log.debug("Getting Agent Key from File...");

		ConfigManager cm = ConfigManager.getInstance(m_svltCtxt);
		// The config directory is joined to "server" with no separator added, so it must already
		// end with one: "/conf/" gives "/conf/server".
		walletDir = new StringBuffer().append(cm.getConfigDirectory()).append("server").toString();
		walletDirFile = new File(walletDir);

		if (!walletDirFile.exists())
		{
			throw new RuntimeException(new StringBuffer().append("Directory ").append(walletDir).append(" does not exist.").toString());
		}

		connPropsFile = new File(walletDirFile, CONN_PROPS_FILENAME);

		if (!connPropsFile.exists())
		{
			throw new RuntimeException("File " + CONN_PROPS_FILENAME + " does not exist.");
		}

		try{
			fis = new FileInputStream(connPropsFile);
			bis = new BufferedInputStream(fis);

			Properties props = new Properties();
			// Properties.load parses key=value lines from the file; a missing commKey entry is
			// reported just below.
			props.load(fis);

			String encAgentKey = (String) (props.get(AGENT_KEY_PROP));
			if (encAgentKey == null)
			{
				throw new RuntimeException("Agent Key does not exist in " + CONN_PROPS_FILENAME);
			}

			// The stored value is an ASCII string; it is turned into bytes and then passed to
			// Verifier for decyphering.
			byte encBytes[] = StringUtil.asciiStringToByteArray(encAgentKey);
			agentKey = Verifier.decypherBytes(encBytes);
		}catch(Throwable ex)
		{
			s_log.error("Throwable while decyphering bytes.. " + ex.toString());
			throw new RuntimeException("Unable to decypher agent key" + ex.toString());
		}
		finally 
		{

			try {
				if (bis != null)
				{
					bis.close();
				}

				if (fis != null)
				{
					fis.close();
				}

			} catch (Exception io) {}
		}

		if (s_log.isDebugEnabled())
			s_log.debug("getAgentKeyFromFile : exit ");

		return agentKey;
	}

	/**
	 * Double-checked: the flag is tested without the lock and then again inside it, so only the
	 * first caller queries MGMT_PARAMETERS.
	 */
	private String getMaxAgentCompatVer()
	{

		// fetched from the repository once and cached for the lifetime of the OMS
		if (!m_max_agent_ver_fetched) {
			synchronized (m_max_agent_ver_lock)
			{
				if (!m_max_agent_ver_fetched) 
				{
					m_max_agent_ver_compat = getParameterFromDB(MAX_AGENT_VER_COMPAT_PROPNAME);
					m_max_agent_ver_fetched = true;
				}
			}
		}

		return m_max_agent_ver_compat;
	}

	/**
	 * Returns the first row's value, or null when no row matches; query errors become
	 * RuntimeException.
	 */
	private String getParameterFromDB(String paramName)
	{
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String getParamVal = GET_PARAMETER_VALUE_SQL;
		String paramValue =  null;

		try 
		{
			// bind variable approach
            conn = getConnectionService().getPrivateConnection();
			stmt = conn.prepareStatement(getParamVal);
			stmt.clearParameters();
			stmt.setString(1, paramName);
			rs = stmt.executeQuery();

			if(rs.next())
			{
				paramValue =  rs.getString(1);
			}

		} catch (Exception e)
		{
			s_log.error(e.getMessage());
			s_log.debug(e, e);
			throw new RuntimeException(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
			if(s_log.isInfoEnabled())
				s_log.info("Parameter Name "+ paramName + " (fetched from DB) is " + paramValue);
		}

		return paramValue;
	}

	/**
	 * Accepts "[+|-]HH:MM" with a two-digit hour below 14 and a two-digit minute below 60.
	 * Example: "+05:30" gives "05" and "30" and is accepted. "14:00" fails the hour limit, "5:30"
	 * fails the length check, and "0530" has no colon.
	 */
	private boolean isValidOffsetBasedTZ(String tzStr)
	{
		int idx = tzStr.indexOf(':');
		if(idx == -1)
			return false; // since it is invalid, return false;
		String hrsStr = tzStr.substring(0, idx);
		String minStr = tzStr.substring(idx + 1);

		// remove the + or -
		if(hrsStr.length() > 0 &&
				(hrsStr.charAt(0) == '+' ||
						hrsStr.charAt(0) == '-'))
		{
			// Only one leading sign is stripped before the two-digit length check.
			hrsStr = hrsStr.substring(1, hrsStr.length());
		}

		if (hrsStr.length() != 2)
		{
			return false;
		}

		try
		{
			int hrsInt = Integer.parseInt(hrsStr);

			if(hrsInt >= 14)
			{
				return false;
			}
		}
		catch(NumberFormatException nfe)
		{
			return false;
		}

		if (minStr.length() != 2)
		{
			return false;
		}

		try
		{
			int minInt = Integer.parseInt(minStr);

			if(minInt < 60)
			{
				return true;
			}
			return false;
		}
		catch(NumberFormatException nfe)
		{
			return false;
		}
	}

	/**
	 * Named zones from the repository are tried first; a name not found there may still pass as an
	 * offset.
	 */
	private boolean validateAgentTZ(String agentTZ)
	{
		boolean isValidTZ = false;

		isValidTZ = getRepoTimeZones().containsKey(agentTZ);

		// not a named timezone; it may still be an offset such as +05:30
		if(!isValidTZ)
		{
			isValidTZ = isValidOffsetBasedTZ(agentTZ);
		}

		return isValidTZ;
	}

	/**
	 * Same lazy, fetch-once pattern as getMaxAgentCompatVer; the map is shared and only read after
	 * it is built.
	 */
	private HashMap getRepoTimeZones()
	{
		if (!m_repo_timezones_fetched) {
			synchronized (m_repo_timezones_lock)
			{
				if (!m_repo_timezones_fetched) 
				{
					m_repo_timezones = getRepoTimeZonesFromDB();
					m_repo_timezones_fetched = true;
				}
			}
		}

		return m_repo_timezones;
	}

	/**
	 * Builds a set of known zone names as HashMap keys with null values; only containsKey is used
	 * on it.
	 */
	private HashMap getRepoTimeZonesFromDB()
	{
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		String getParamVal = "SELECT DISTINCT tzname FROM V$TIMEZONE_NAMES";
		HashMap repoTimeZones = new HashMap();
		String timeZone = null;
		try 
		{
	        conn = getConnectionService().getPrivateConnection();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(getParamVal);

			while(rs.next())
			{
				timeZone =  rs.getString(1);

				// only the keys are used, as a set of known timezone names
				repoTimeZones.put(timeZone, null);
			}

		} catch (Exception e)
		{
			s_log.error(e.getMessage());
			s_log.debug(e, e);
			throw new RuntimeException(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
			if(s_log.isInfoEnabled())
				s_log.info("Timezones were fetched from DB");
		}
		return repoTimeZones;
	}

	private String getRepoCharacterSet()
	{
		if (!m_repo_characterset_fetched) {
			synchronized (m_repo_characterset_lock)
			{
				if (!m_repo_characterset_fetched) 
				{
					m_repo_characterset = getRepoCharacterSetFromDB();
					m_repo_characterset_fetched = true;
				}
			}
		}

		return m_repo_characterset;
	}

	/**
	 * Reads the repository's NLS_CHARACTERSET; the result is null when no row comes back.
	 */
	private String getRepoCharacterSetFromDB()
	{
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		String getParamVal = "SELECT value FROM V$NLS_PARAMETERS "
			+ " WHERE parameter = 'NLS_CHARACTERSET'";
		String repoCharacterSet = null;

		try 
		{
            conn = getConnectionService().getPrivateConnection();
			stmt = conn.createStatement();
			rs = stmt.executeQuery(getParamVal);

			if(rs.next())
			{
				repoCharacterSet =  rs.getString(1);
			}

		} catch (Exception e)
		{
			s_log.error(e.getMessage());
			s_log.debug(e, e);
			throw new RuntimeException(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
			if(s_log.isInfoEnabled())
				s_log.info("NLS_CHARACTERSET (fetched from DB) = " + repoCharacterSet);
		}

		return repoCharacterSet;
	}

	/**
	 * Logs the reason together with the agent URL when the header is present. It then reads and
	 * discards the request body in 1024-byte chunks until read returns 0 or -1. Read errors are
	 * logged at debug level only.
	 */
	private void processFailure(HttpServletRequest request, String errorMesg) {

		StringBuffer mesg = new StringBuffer("OMSHandshake failed.");
		String agentUrl = request.getHeader("X-ORCL-EMUR");

		if (agentUrl != null) {
			mesg.append("(AGENT URL = ").append(agentUrl).append(")");
		}

		mesg.append("(ERROR = ").append(errorMesg).append(")");

		s_log.error(mesg.toString());
		byte buff[] = new byte[1024];
		InputStream in = null;

		try {
			// drain the request body
			in = request.getInputStream();

			while (in.read(buff) > 0)
				;

		} catch (IOException e) {
			s_log.debug(e, e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Uses the cached agent key when there is one; the three-argument form can force a fresh
	 * lookup.
	 */
	public boolean handshake(final HttpServletRequest request,
			final HttpServletResponse response) throws IOException {
		return handshake(request, response, true);
	}

	/**
	 * Runs the checks in a fixed order and stops at the first failure, returning false with a
	 * reason in X-ORCL-EMRS. Returns true only when every check passes.
	 */
	public boolean handshake(final HttpServletRequest request,
			final HttpServletResponse response,
			boolean useCachedAgentKey) throws IOException {

		try {

			String agentVer = request.getParameter("X-ORCL-EMCV");

			if (agentVer == null) {
				response.addHeader("X-ORCL-EMRS", "X-ORCL-EMCV MISSING");
				processFailure(request, "X-ORCL-EMCV MISSING");
				return false;
			}

			String omsVerSentByAgent = request.getParameter("X-ORCL-EMSV");

			if (omsVerSentByAgent == null) {
				response.addHeader("X-ORCL-EMRS", "X-ORCL-EMSV MISSING");
				processFailure(request, "X-ORCL-EMSV MISSING");
				return false;
			}

			String operVer = request.getParameter("X-ORCL-EMOV");

			if (operVer == null) {
				response.addHeader("X-ORCL-EMRS", "X-ORCL-EMOV MISSING");
				processFailure(request, "X-ORCL-EMOV MISSING");
				return false;
			}

			// Added as soon as the three version parameters are present, so every later failure
			// response also carries this server's version.
			response.addHeader("X-ORCL-EMSV", m_omsVer);

			// get the agent's url
			String agentUrl = request.getHeader("X-ORCL-EMUR");

			if (agentUrl == null) {
				response.addHeader("X-ORCL-EMRS", "X-ORCL-EMUR MISSING");
				processFailure(request, "X-ORCL-EMUR MISSING");
				return false;
			}

			// An operation version newer than this server is rejected: with operVer "10.2" and
			// this server at "10.1", compareVersions is positive, so the reason is
			// UNSUPPORTED_VERSION.
			if (operVer != null
					&& VersionUtil.compareVersions(operVer, m_omsVer) > 0) {
				response.addHeader("X-ORCL-EMRS", "UNSUPPORTED_VERSION");
				processFailure(request, "UNSUPPORTED_VERSION");
				return false;
			}

			if (omsVerSentByAgent != null && agentVer != null) {
				// Example: the agent reports the server as "10.1", this server is "10.2" and the
				// agent is "10.3", so the reason is VERSION_UPDATE. If the agent were "10.2" the
				// check would pass.
				if (VersionUtil.compareVersions(omsVerSentByAgent, m_omsVer) < 0) {
					// the agent knows an older OMS version than this one;
					// if the agent's version is higher than the oms's version,
					// ask the agent to update its versions
					if (VersionUtil.compareVersions(agentVer, m_omsVer) > 0) {
						response.addHeader("X-ORCL-EMRS", "VERSION_UPDATE");
						processFailure(request, "VERSION_UPDATE");
						return false;
					}
				}
			}

			// the agent key is checked only for https agents
			if (agentUrl.startsWith("https")) {
				String agentKey = request.getHeader("X-ORCL-EMAK");

				if (agentKey == null) {
					response.addHeader("X-ORCL-EMRS", "X-ORCL-EMAK MISSING");
					processFailure(request, "X-ORCL-EMAK MISSING");
					return false;
				}

				// check the cache
				if(!useCachedAgentKey) {
				    removeAgentKeyFromCache(agentUrl);
				}
				String omsAgentKey = getServerKey(agentUrl);

				// Keys must match exactly; compareTo is 0 only for equal strings.
				if (omsAgentKey == null
						|| (omsAgentKey.compareTo(agentKey) != 0)) {

					// resolve again.. may be a new agent key has been placed in the database

					omsAgentKey = resolveKeyMismatch(agentUrl); // new entry should now be placed in the cache

					// Still failing after a forced reload from the key source.
					if (omsAgentKey == null
							|| (omsAgentKey.compareTo(agentKey) != 0)) {

						// check whether it matches with last agents key: that is: the agents' earlier key
						// (only when no key is on record for the url being presented)
						String lastAgentUrl = request.getHeader("X-ORCL-EMLU");

						// The earlier URL in X-ORCL-EMLU is tried only when that header is present
						// and no key exists for the current URL. A stored key that differs fails
						// at once.
						if (lastAgentUrl == null || omsAgentKey != null) {
							response.addHeader("X-ORCL-EMRS", "KEY_MISMATCH");
							processFailure(request, "KEY_MISMATCH");
							return false;
						}

						if(!useCachedAgentKey) {
	                        removeAgentKeyFromCache(lastAgentUrl);
	                    }

						// If the earlier URL does not start with "https", getServerKey throws, and
						// the outer catch reports INTERNAL_ERROR.
						String omsLastAgentKey = getServerKey(lastAgentUrl);

						if (omsLastAgentKey == null
								|| omsLastAgentKey.compareTo(agentKey) != 0) {
							response.addHeader("X-ORCL-EMRS", "KEY_MISMATCH");
							processFailure(request, "KEY_MISMATCH");
							return false;
						}

					} // !=null
				} // end of for resolving once more
			} // end of if that checks for 'https', not 'http'

			// A null maximum means the repository sets no limit, and the version check below is
			// skipped.
			String maxCompatAgentVer = getMaxAgentCompatVer();

			// reject agents newer than the maximum compatible agent version
			// recorded in the repository
			if (agentVer != null &&  maxCompatAgentVer != null
					&& (VersionUtil.compareVersions(agentVer, maxCompatAgentVer) > 0))
			{
				response.addHeader("X-ORCL-EMRS", "UNSUPPORTED_VERSION");
				processFailure(request, "UNSUPPORTED_VERSION");
				return false;
			}

			String agentTZ = request.getParameter("AGENT_TZ");

			// Send the repository NLS_LANG if Agent TZ exists
			if(agentTZ != null)
			{
				// The character set header is added before the time zone is validated, so it is
				// sent even when the answer is UNK_TZ.
				response.addHeader("REPO_NLS_LANG", getRepoCharacterSet());

				if(!validateAgentTZ(agentTZ))
				{
					// tell the agent that its timezone is unknown
					response.addHeader("EM_PING_NOTIF_RESPONSE", "UNK_TZ");
					// Unlike the other failures, this one adds no X-ORCL-EMRS header, only
					// EM_PING_NOTIF_RESPONSE.
					processFailure(request, "UNK_TZ");
					return false;
				}
			}
		} catch (Exception e) {
			// Any exception, including RuntimeExceptions from repository lookups or key
			// decyphering, is reported as INTERNAL_ERROR rather than thrown to the caller.
			response.addHeader("X-ORCL-EMRS", "INTERNAL_ERROR");
			processFailure(request, "INTERNAL_ERROR");
			return false;
		}

		if (s_log.isInfoEnabled())
			s_log.info("OMSHandshake.handshake successfull");
		return true;
	}
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
     * getConnectionService needs no throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfEx)
        {
            throw new NoClassDefFoundError(cnfEx.getMessage());
        }
    }
}
