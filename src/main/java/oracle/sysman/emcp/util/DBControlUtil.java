package oracle.sysman.emcp.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.target.TargetManager;

/**
 * This is a DBConsole utility class
 */
public class DBControlUtil
{
	private static Logger m_logger = EMCALogManager.getLogger();
	/**
	 * Computed once at class load; it picks service commands over emctl for start and stop.
	 */
	private static boolean onWindows = (Platform.getCurPlatform() == Platform.WINDOWS ? true : false);

	/**
	 * Stops DBConsole Oracle Management Server for the specified dbinstance.
	 * @param localHost local host name
	 * @param sidName SID name
	 * @param oracleHome Oracle home
	 * @return true if emctl command succeeds, false otherwise.
	 */
	public static boolean stopOMS(String localHost, String sidName, String oracleHome)
	{
		boolean result=false;

		m_logger.log(Level.INFO,
				ResourceBundleManager.getString("STOP_OMS"));

		if(onWindows)
		{
			// 1 = stop service
			result = PlatformInterface.serviceCommand(1, localHost, sidName, oracleHome);
		}
		else
		{
			String cmds[] = {"stop", "dbconsole"};

			result = PlatformInterface.executeEMCTL(cmds, sidName, oracleHome);
		}

		// Runs whatever the stop result was, so a leftover collector process is stopped too. Its
		// own result does not change the return value.
		stopNmccollector(oracleHome, sidName, localHost); // in case process exists

		return result;
	}

	/**
	 * Stops DBConsole Oracle Management Server for the specified dbinstances.
	 * @param nodeList an array of node names
	 * @param sidList an array of SID names
	 * @param oracleHome Oracle home
	 * @return true if emctl command succeeds, false otherwise
	 */
	public static boolean stopOMS(String[] nodeList, String[] sidList, String oracleHome)
	{
		boolean result = false;
		ArrayList cfgNodeList = new ArrayList();
		ArrayList cfgSidList = new ArrayList();

		// Only node/SID pairs with DBConsole configured are stopped. If there are none, empty
		// arrays are passed on.
		getConfiguredDBCNodeSidList(nodeList, sidList, oracleHome, cfgNodeList, cfgSidList);

		String[] cfgNodeArray = new String[cfgNodeList.size()];
		String[] cfgSidArray = new String[cfgSidList.size()];

		cfgNodeList.toArray(cfgNodeArray);
		cfgSidList.toArray(cfgSidArray);

		m_logger.log(Level.INFO,
				ResourceBundleManager.getString("STOP_OMS"));

		if(onWindows)
		{
			result = PlatformInterface.serviceCommand(1, cfgNodeArray, cfgSidArray, oracleHome);
		}
		else
		{
			String cmds[] = {"stop", "dbconsole"};
			result = PlatformInterface.executeEMCTL(cmds, cfgNodeArray, cfgSidArray, oracleHome);
		}

		// With empty arrays this logs illegal arguments and returns false. That result is ignored.
		stopNmccollector(oracleHome, cfgNodeArray, cfgSidArray);

		return result;
	}

	/**
	 * Starts DBConsole Oracle Management Server
	 * @param localHost local host name
	 * @param sidName SID name
	 * @param oracleHome Oracle home
	 * @return true if emctl command succeeds, false otherwise
	 */
	public static boolean startOMS(String localHost, String sidName, String oracleHome)
	{
		m_logger.log(Level.INFO,
				ResourceBundleManager.getString("START_OMS"));

		if(onWindows)
		{
			// 0 = start service
			return PlatformInterface.serviceCommand(0, localHost, sidName, oracleHome);
		}
		else
		{
			String cmds[] = {"start", "dbconsole"};
			return PlatformInterface.executeEMCTL(cmds, sidName, oracleHome);
		}
	}

	/**
	 * Starts DBConsole Oracle Management Server for the specified dbinstances.
	 * @param nodeList an array of node names
	 * @param sidList an array of SID names
	 * @param oracleHome Oracle home
	 * @return true if emctl command succeeds, false otherwise
	 */
	public static boolean startOMS(String[] nodeList, String[] sidList, String oracleHome)
	{
		ArrayList cfgNodeList = new ArrayList();
		ArrayList cfgSidList = new ArrayList();

		// Same filtering as stopOMS: unconfigured pairs are skipped and may leave empty arrays.
		getConfiguredDBCNodeSidList(nodeList, sidList, oracleHome, cfgNodeList, cfgSidList);

		String[] cfgNodeArray = new String[cfgNodeList.size()];
		String[] cfgSidArray = new String[cfgSidList.size()];

		cfgNodeList.toArray(cfgNodeArray);
		cfgSidList.toArray(cfgSidArray);

		m_logger.log(Level.INFO,
				ResourceBundleManager.getString("START_OMS"));

		if(onWindows)
		{
			return PlatformInterface.serviceCommand(0, cfgNodeArray, cfgSidArray, oracleHome);
		}
		else
		{
			String cmds[] = {"start", "dbconsole"};
			return PlatformInterface.executeEMCTL(cmds, cfgNodeArray, cfgSidArray, oracleHome);
		}
	}

	/**
	 * Find out if any instance has dbconsole configured
	 * @param sidNames an array of sid names
	 * @param localHost local host name
	 * @param localNode local node name
	 * @param oracleHome Oracle home
	 * @return true if at least one db has dbconsole configured, false otherwise
	 */
	public static boolean isAnyDBConsoleConfigured(String sidNames[], String localHost, String localNode, String oracleHome)
	{
		if(sidNames == null)
		{
			return false;
		}

		boolean isDBCConfigured = false;
		for(int i = 0; i < sidNames.length;i++)
		{
			if(isDBConsoleConfigured(sidNames[i], localHost, localNode, oracleHome))
			{
				isDBCConfigured = true;
				break;
			}
		}
		return isDBCConfigured;
	}

	/**
	 * Find out if a db instance has dbconsole configured
	 * @param sidName sid name
	 * @param localHost local host name
	 * @param localNode local node name
	 * @param oracleHome Oracle home
	 * @return true if the db has dbconsole configured, false otherwise
	 */
	public static boolean isDBConsoleConfigured(String sidName, String localHost, String localNode, String oracleHome)
	{
		File emconfigdir         = new File(FileUtil.getStateDir(oracleHome, localHost, localNode, sidName));
		File oc4jconfigdir       = new File(FileUtil.getOC4JDir(oracleHome, localHost, localNode, sidName));

		// Both the state directory and the OC4J directory must exist. Either one alone counts as
		// not configured.
		boolean isDBCConfigured = (emconfigdir.exists() && oc4jconfigdir.exists());

		m_logger.log(Level.CONFIG,
				"Sid: " + sidName + " Host: " + localHost
				+ " Node: " + localNode + " OH: " + oracleHome
				+ " isDBC: " + isDBCConfigured);
		return isDBCConfigured;
	}

	/**
	 * Parses emd.properties file and return the repository URL string
	 * @param emdProps properties from emd.properties file
	 * @return repository URL string
	 */
	public static String getRepositoryURL(Properties emdProps)
	{

		if(emdProps == null)
		{
			return "";
		}
		String repos_url = emdProps.getProperty("REPOSITORY_URL");
		if(repos_url == null)
		{
			return "";
		}
		int index=repos_url.lastIndexOf("em");
		if(index == -1)
			return repos_url;

		return repos_url.substring(0, index+"em".length()) ;
	}

	/**
	 * Creates a resolved repository URL string
	 * @param oracleHome Oracle home
	 * @param hostName the repository host name
	 * @param port the upload port number
	 * @return Resolved repository URL
	 */
	public static String createReposUrl(String oracleHome, String hostName, String port)
	{
		String reposUrl = null;
		// Reads the template file, which is the EMD_PROPS name with ".emca" appended, not the live
		// properties file.
		Properties props = FileUtil.getProperties(oracleHome + File.separator + IEMCAConstants.EMD_PROPS + ".emca");
		if(props == null)
		{
			return null;
		}
		else
		{
			reposUrl = props.getProperty("REPOSITORY_URL");
			if(reposUrl == null || reposUrl.length() == 0)
			{
				return null;
			}
			else
			{
				// replaceAll treats "$" and "\" in the replacement text specially, so hostName and
				// port are not inserted literally if they contain them. A null hostName or port
				// throws.
				reposUrl = reposUrl.replaceAll("%EM_REPOS_HOST%", hostName);
				reposUrl = reposUrl.replaceAll("%EM_UPLOAD_PORT%", port);
			}
		}
		return reposUrl;
	}

	/**
	 * Collects the Node, SID pairs that have DBConsole configured.
	 * @param nodeList an array of node names
	 * @param sidList an array of SID names
	 * @param oracleHome Oracle home
	 * @param retNodeList a list of nodename that are DBC configured
	 * @param retSidList a list of SIDname that are DBC configured
	 */
	public static void getConfiguredDBCNodeSidList(String[] nodeList, String[] sidList, String oracleHome, ArrayList retNodeList, ArrayList retSidList)
	{
		// Any null or empty input leaves the result lists untouched, so callers see no configured
		// pairs.
		if(nodeList == null  || nodeList.length == 0  ||
				sidList == null || sidList.length == 0 ||
				retNodeList == null || retSidList == null ||
				oracleHome == null || oracleHome.length() == 0
		)
		{
			return;
		}

		// Nodes and SIDs are paired by index. A sidList shorter than nodeList throws
		// ArrayIndexOutOfBoundsException.
		for(int i=0;i<nodeList.length;i++)
		{
			String hostName = ClusterUtil.getHostName(nodeList[i]);

			if(isDBConsoleConfigured(sidList[i], hostName, nodeList[i], oracleHome))
			{
				retNodeList.add(nodeList[i]);
				retSidList.add(sidList[i]);
			}
		}
	}

	/**
	 * Stops nmc-collector process.
	 * @param oracleHome Oracle Home
	 * @param sid SID name
	 * @param host local host name
	 * @return true if executeSgastop succeeds, false otherwise.
	 */
	static boolean stopNmccollector (String oracleHome, String sid, String host)
	{
		// The node comes from the local cluster lookup, not from the host argument.
		String node = ClusterUtil.getLocalNode();
		String emCfgDir = FileUtil.getStateDir(oracleHome, host, node, sid);
		TargetInstance[] ti = TargetManager.listTargets(emCfgDir, "oracle_database");
		String port = null;
		if(ti != null && ti.length>0)
		{
			// Only the first database target supplies the port. It stays null when there are no
			// targets.
			port = ti[0].getProperty("Port");
		}

		if (PlatformInterface.executeSgastop(oracleHome, host, sid, port))
		{
			m_logger.log(Level.CONFIG, "Successfully stopped nmc-collector process");
			return true;
		}
		else
		{
			m_logger.log(Level.CONFIG,  "Failed to stop nmc-collector process");
			return false;
		}
	}

	/**
	 * Stops nmc-collector process on the given nodes.
	 * @param oracleHome Oracle Home
	 * @param nodeList an array of nodes
	 * @param sidList an array of sids
	 * @return true if executeSgastop succeeds, false otherwise.
	 */
	static boolean stopNmccollector(String oracleHome, String[] nodeList, String[] sidList)
	{
		// Null or empty lists return false without calling executeSgastop.
		if(nodeList == null || nodeList.length == 0 || sidList == null || sidList.length == 0)
		{
			m_logger.log(Level.CONFIG, "Illegal arguments: ");
			return false;
		}
		TargetInstance[] ti = null;
		ArrayList ndList = new ArrayList();
		ArrayList sdList = new ArrayList();
		String port = null;

		for(int i=0;i<nodeList.length;i++)
		{
			String host = ClusterUtil.getHostName(nodeList[i]);

			String emCfgDir = FileUtil.getStateDir(oracleHome, host, nodeList[i], sidList[i]);

			String tgtXml = emCfgDir + File.separator + IEMCAConstants.TARGETS_XML;

			if(!(ClusterUtil.isFile(nodeList[i], tgtXml)))
			{
				m_logger.log(Level.CONFIG,  "File: "+ tgtXml + " not found on node: "+nodeList[i]);
			}
			else
			{
				// The remote targets file is copied to the same local path so that listTargets
				// reads that node's content. Each node overwrites the previous node's copy.
				ClusterUtil.copyFileFromNode(nodeList[i], tgtXml, tgtXml);
				ti = TargetManager.listTargets(emCfgDir, "oracle_database");
				if(ti != null && ti.length>0)
				{
					for(int cntr=0;cntr<ti.length;cntr++)
					{
						String sid = ti[cntr].getProperty("SID");
						// The first non-empty port found on any node is used for every node.
						if(port == null || port.length() == 0)
						{
							port = ti[cntr].getProperty("Port");
						}
						if(sid != null && sid.length() > 0)
						{
							ndList.add(nodeList[i]);
							sdList.add(sid);
						}
						else
						{
							m_logger.log(Level.CONFIG, "Invalid tgt: "+ti[cntr].getName());
						}
					}
				}
			}
		}
		// If no valid targets were found, the original node and SID lists are passed on unchanged.
		if(ndList.size() > 0)
		{
			m_logger.log(Level.CONFIG, "New nodeList: "+ndList.toString() +" sidList: "+sdList.toString());
			nodeList = new String[ndList.size()];
			sidList = new String[sdList.size()];
			ndList.toArray(nodeList);
			sdList.toArray(sidList);
		}

		if (PlatformInterface.executeSgastop(oracleHome, nodeList, sidList, port))
		{
			m_logger.log(Level.CONFIG, "Successfully stopped nmc-collector process");
			return true;
		}
		else
		{
			m_logger.log(Level.CONFIG,  "Failed to stop nmc-collector process");
			return false;
		}
	}
}
