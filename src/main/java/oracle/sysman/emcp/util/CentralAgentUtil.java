package oracle.sysman.emcp.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.target.TargetManager;

/**
 * This is a central agent utility class
 */
public class CentralAgentUtil
{
	/**
	 * The platform-code comparison is made once, at class load; it sets case-insensitive home
	 * matching in isCentralAgentConfigured.
	 */
	private static Logger m_logger = EMCALogManager.getLogger();
	private static boolean onWindows = (Platform.getCurPlatform() == Platform.WINDOWS ? true : false);

	/**
	 * Register db instance with the central agent.
	 * @param caHomes an array of central agent homes
	 * @param nodeList an array of node names
	 * @param sidList an array of SID names
	 * @param oracleHome Oracle home
	 * @return true if emctl command succeeds, false otherwise
	 */
	public static boolean registerWithCentralAgents(String[] caHomes, String nodeList[], String sidList[], String oracleHome)
	{
		m_logger.log(Level.INFO,
				ResourceBundleManager.getString("REGISTER_CENTRAL_AGENT"));
		// Unlike the single-SID overload, a failure does not end the loop. Every home is
		// attempted, and the result is false if any one failed.
		boolean success = true;

		for(int i = 0;i < caHomes.length;i++)
		{
			String cmds[] = {"config", "agent", "addcentralagent", caHomes[i], oracleHome};

			if(!PlatformInterface.executeEMCTL(cmds, nodeList, sidList, oracleHome))
			{
				m_logger.log(Level.CONFIG,
						"Error registering with " + caHomes[i] + " on all nodes");
				success = false;
			}
		}
		m_logger.log(Level.CONFIG,
				"Finished registering with central agent");
		return success;
	}

	/**
	 * Register db instance with the central agent.
	 * @param caHomes an array of central agent homes
	 * @param sidName the SID name
	 * @param oracleHome Oracle home
	 * @return true if emctl command succeeds, false otherwise
	 */
	public static boolean registerWithCentralAgents(String[] caHomes, String sidName, String oracleHome)
	{
		m_logger.log(Level.INFO,
				ResourceBundleManager.getString("REGISTER_CENTRAL_AGENT"));

		boolean success = true;

		for(int i = 0;i < caHomes.length;i++)
		{
			String cmds[] = {"config", "agent", "addcentralagent", caHomes[i], oracleHome};

			if(!PlatformInterface.executeEMCTL(cmds, sidName, oracleHome))
			{
				m_logger.log(Level.CONFIG,
						"Error registering with " + caHomes[i]);
				// Returns on the first failure, so later homes are never attempted. Registrations
				// that already succeeded are not rolled back.
				return false;
			}
		}
		m_logger.log(Level.CONFIG,
				"Finished registering with central agent");
		return success;
	}

	/**
	 * Unregister db instance with the central agent.
	 * If the parameter caHomes is null, this method returns null.
	 * @param caHomes an array of central agent homes
	 * @param nodeList an array of node names
	 * @param sidList an array of SID names
	 * @param oracleHome Oracle home
	 * @return an array of central agent homes that we have successfully unregistered from
	 */
	public static String[] unregisterFromCentralAgents(String[] caHomes, String[] nodeList, String sidList[], String oracleHome)
	{
		m_logger.log(Level.INFO,
				ResourceBundleManager.getString("UNREGISTER_CENTRAL_AGENT"));

		// A null caHomes returns null without running emctl. An empty array runs nothing and also
		// ends up returning null below.
		if(caHomes == null)
		{
			return null;
		}

		// Remove each central agent home via emctl
		ArrayList succList = new ArrayList();
		for(int i = 0;i < caHomes.length;i++)
		{
			String cmds[] = {"config", "agent", "removecentralagent", caHomes[i], oracleHome};

			if(PlatformInterface.executeEMCTL(cmds, nodeList, sidList, oracleHome))
			{
				succList.add(caHomes[i]);
			}
			else
			{
				m_logger.log(Level.CONFIG,
						"Error unregistering from " + caHomes[i] + " on all relevant nodes");
			}
		}
		m_logger.log(Level.CONFIG,
				"Succeeded in unregistering from " + succList.size()
				+ " out of " + caHomes.length + " central agents");

		// Null here means no home succeeded. Callers cannot tell this apart from a null input.
		if(succList.size() == 0)
		{
			return null;
		}
		else
		{
			// Only the local parameter is reassigned; the caller's array is left as it was.
			caHomes = new String[succList.size()];
			succList.toArray(caHomes);
		}

		return caHomes;
	}

	/**
	 * Unregister db instance with the central agent.
	 * If the parameter caHomes is null, this method returns null.
	 * @param caHomes an array of central agent homes
	 * @param sidName the SID name
	 * @param oracleHome Oracle home
	 * @return an array of central agent homes that we have successfully unregistered from
	 */
	public static String[] unregisterFromCentralAgents(String caHomes[], String sidName,
			String oracleHome)
	{
		m_logger.log(Level.INFO,
				ResourceBundleManager.getString("UNREGISTER_CENTRAL_AGENT"));

		// Same contract as the node-list overload: null in gives null out, and an empty array also
		// yields null.
		if(caHomes == null)
		{
			return null;
		}

		// Remove each central agent home via emctl
		ArrayList succList = new ArrayList();

		for(int i = 0;i < caHomes.length;i++)
		{
			String cmds[] = {"config", "agent", "removecentralagent", caHomes[i], oracleHome};

			if(PlatformInterface.executeEMCTL(cmds, sidName, oracleHome))
			{
				succList.add(caHomes[i]);
			}
			else
			{
				m_logger.log(Level.CONFIG,
						"Error unregistering from " + caHomes[i]);
			}
		}
		m_logger.log(Level.CONFIG,
				"Succeeded in unregistering from " + succList.size()
				+ " out of " + caHomes.length + " central agents");

		if(succList.size() == 0)
		{
			return null;
		}
		else
		{
			caHomes = new String[succList.size()];
			succList.toArray(caHomes);
		}

		return caHomes;
	}

	/**
	 * Returns an array of central agent homes
	 * @param sid SID name
	 * @param localHost local host name
	 * @param localNode local node name
	 * @param oracleHome Oracle home
	 * @return an array of central agent home strings, or null on failure
	 */
	public static String[] getCentralAgtHomes(String sid, String localHost, String localNode, String oracleHome)
	{
		// ORACLE_SID is set process-wide and is not restored here, so it keeps this SID after the
		// method returns. A null sid makes System.setProperty throw before the try block.
		System.setProperty("ORACLE_SID", sid);

		String centralAgtHomes[]= null;
		try
		{
			// The finally block restores the EM home properties on every path, including when
			// setEMHomeProp itself throws.
			TargetManager.setEMHomeProp(oracleHome, localHost, localNode, sid);
			centralAgtHomes = TargetInstaller.getCentralAgentHomes();
		}
		catch(Exception e)
		{
			m_logger.log(Level.CONFIG,
					"Failed to retrieve central agent homes");

			// Any exception is reported as null, which isCentralAgentConfigured treats the same as
			// having no central agent.
			return null;
		}
		finally
		{
			TargetManager.restoreEMHomeProp();
		}
		return centralAgtHomes;
	}

	/**
	 * Find out if any db instance has central agent configured
	 * @param sidNames an array of sid names
	 * @param localHost local host name
	 * @param localNode local node name
	 * @param oracleHome Oracle home
	 * @return true if at least one db has central agent configured, false otherwise
	 */
	public static boolean isAnyCentralAgentConfigured(String sidNames[], String localHost,
			String localNode, String oracleHome)
	{
		if(sidNames == null)
		{
			return false;
		}

		boolean isCentral = false;
		// Stops at the first SID that is configured, so later SIDs are never looked up. A null or
		// empty array gives false.
		for(int i = 0;i < sidNames.length;i++)
		{
			if(isCentralAgentConfigured(sidNames[i], localHost, localNode, oracleHome))
			{
				isCentral = true;
				break;
			}
		}
		return isCentral;
	}

	/**
	 * Find out if a db instance has central agent configured
	 * @param sidName the sid name
	 * @param localHost local host name
	 * @param localNode local node name
	 * @param oracleHome Oracle home
	 * @return true if the db has central agent configured, false otherwise
	 */
	public static boolean isCentralAgentConfigured(String sidName, String localHost,
			String localNode, String oracleHome)
	{
		return isCentralAgentConfigured(sidName, localHost, localNode, oracleHome,
				null);
	}

	/**
	 * Find out if any db instance has central agent configured
	 * @param sidNames an array of sid names
	 * @param localHost local host name
	 * @param localNode local node name
	 * @param oracleHome Oracle home
	 * @param agentHome Central agent home
	 * @return true if at least one db has central agent specified with agentHome configured, false otherwise
	 */
	public static boolean isAnyCentralAgentConfigured(String sidNames[], String localHost,
			String localNode, String oracleHome, String agentHome)
	{
		if(sidNames == null)
		{
			return false;
		}

		boolean isCentral = false;
		// Same short-circuit as the overload above, but only a home equal to agentHome counts.
		for(int i = 0;i < sidNames.length;i++)
		{
			if(isCentralAgentConfigured(sidNames[i], localHost, localNode, oracleHome, agentHome))
			{
				isCentral = true;
				break;
			}
		}
		return isCentral;
	}

	/**
	 * Find out if a db instance has central agent configured
	 * @param sidName the sid name
	 * @param localHost local host name
	 * @param localNode local node name
	 * @param oracleHome Oracle home
	 * @param agentHome Central agent home
	 * @return true if the db has central agent specified with agentHome configured, false otherwise
	 */
	public static boolean isCentralAgentConfigured(String sidName, String localHost, String localNode, String oracleHome, String agentHome)
	{
		// A null or empty SID returns false before getCentralAgtHomes, so ORACLE_SID is left
		// untouched.
		if(sidName == null || sidName.length() == 0)
		{
			return false;
		}

		String[] centralAgtHomes = getCentralAgtHomes(sidName, localHost, localNode, oracleHome);

		boolean success = false;
		if(centralAgtHomes == null || centralAgtHomes.length == 0)
		{
			success = false;
		}
		else
		{
			// With no agentHome given, any central agent home at all counts as configured.
			if(agentHome == null || agentHome.length() == 0)
			{
				success = true;
			}
			else
			{
				for(int i=0;i<centralAgtHomes.length;i++)
				{
					// When onWindows is set the match ignores case; otherwise it must be exact.
					if(onWindows)
					{
						if(centralAgtHomes[i].equalsIgnoreCase(agentHome))
						{
							success = true;
							break;
						}
					}
					else
					{
						if(centralAgtHomes[i].equals(agentHome))
						{
							success = true;
							break;
						}
					}
				}
			}

		}

		m_logger.log(Level.CONFIG,
				"Sid: " + sidName + " Host: " + localHost
				+ " Node: " + localNode + " OH: " + oracleHome
				+ " agentHome: " + agentHome + " isCentral: " + success);
		return success;
	}

	/**
	 * Returns a properties object mapping central agent repository URLs to their home locations.
	 */
	public static Properties getCentralAgentHomeAndURL()
	{
		String curOh = System.getProperty("ORACLE_HOME");

		// Keys are home locations and values are Boolean cluster flags. A value that is not a
		// Boolean fails the cast below.
		HashMap centralAgentHomeMap = OUIInventoryUtil.getAllCentralAgentHomeLoc(curOh, "10.1.0.2.0");

		Properties homeURLProps = new Properties();

		if(centralAgentHomeMap != null)
		{
			Iterator it = centralAgentHomeMap.keySet().iterator();

			while(it.hasNext())
			{
				String loc = (String) it.next();
				boolean isCluster = ((Boolean) centralAgentHomeMap.get(loc)).booleanValue();

				String url = getCentralAgentRepositoryURL(loc, isCluster);

				if((url != null) && (url.length() > 0))
				{
					// The properties are keyed by URL, so two homes that share a URL keep only one
					// location. HashMap order decides which one, and that order is unspecified.
					homeURLProps.setProperty(url, loc);
				}
				else
				{
					m_logger.log(Level.CONFIG,
							"Unable to determine the UPLOAD URL for CENTRAL_AGENT: " + loc);
				}
			}
		}

		m_logger.log(Level.CONFIG,
				"Central Agent home and URL: " + homeURLProps.toString());
		return homeURLProps;
	}

	/**
	 * Returns  the repos URL for the central agent.
	 * @param oracleHome central agent oracle home
	 * @param isCluster whether the central agent home is a cluster home
	 * @return repos URL
	 **/
	static String getCentralAgentRepositoryURL(String oracleHome,boolean isCluster)
	{
		String localNode = null;

		// Non-cluster homes always read the file directly under the home. Cluster homes prefer the
		// node directory, then the host directory, and fall back to this default when neither
		// holds a file.
		String emd_prop_file = oracleHome+File.separator+IEMCAConstants.EMD_PROPS;
		if(isCluster)
		{
			// check under the node-specific directory
			localNode = ClusterUtil.getLocalNode();
			String localHost = null;
			if(localNode != null && localNode.length() > 0)
			{
				String emdPropsFile = oracleHome+File.separator+localNode+File.separator+IEMCAConstants.EMD_PROPS;
				if(new File(emdPropsFile).isFile())
				{
					emd_prop_file = emdPropsFile;
				}
				else
				{
					// check under the host-specific directory
					localHost = ClusterUtil.getHostName(localNode);
					if(localHost != null && localHost.length() > 0)
					{
						emdPropsFile = oracleHome+File.separator+localHost+File.separator+IEMCAConstants.EMD_PROPS;
						if(new File(emdPropsFile).isFile())
						{
							emd_prop_file = emdPropsFile;
						}
					}
				}
			}
		}
		// If the properties cannot be read, getRepositoryURL receives null and returns "".
		Properties emdProps = FileUtil.getProperties(emd_prop_file);
		return DBControlUtil.getRepositoryURL(emdProps);
	}
}
