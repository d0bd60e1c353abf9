package oracle.sysman.emSDK.conf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * Represents a load on the inventory Oracle Universal Installer
 * inventory. Really a utility class.
 * @see OiiiInstallAreaControl
 * @see OiiiInstallInventory
 * @see OiicStandardInventorySession
 */
public class InventoryLoader
{

	private static final String	CENTRAL_AGENT_NAME = "oracle.sysman.top.agent";
	/* Name of the Oracle Universal Installer content file. */
	private static final String COMPS_LOC = "comps.xml";

	private static OiiiInstallAreaControl m_areaControl = null;

	private static OiiiInstallInventory m_inventory = null;

	/**
	 * The message bundle loads when the class initializes; a missing EmConfigMsg class fails with
	 * NoClassDefFoundError.
	 */
	private static ResourceBundle s_resBundle = ResourceBundle.getBundle(
														(InventoryLoader.emConfigMsgClass==null?(InventoryLoader.emConfigMsgClass=classForName("oracle.sysman.emSDK.conf.EmConfigMsg")):InventoryLoader.emConfigMsgClass).getName(),
														Locale.getDefault());

	/**
	 * Reads the central agent Oracle homes from the inventory.
	 * @param oraHome unused
	 * @param version new version to check in home
	 * @return Locations of the homes where a central Agent is present; empty if none.
	 */
	 public static Vector getCentralAgentsFromInventory(String oraHome, String version)
	throws IllegalArgumentException, FileNotFoundException, IOException
	{
	 	/* oraHome is unused */
		return(getCentralAgentsFromInventory(version));
	}

	/**
	 * Reads the central agent Oracle homes from the inventory.
	 * @param version new version to check in home
	 * @return Locations of the homes where a central Agent is present; empty if none.
	 */
	 public static Vector getCentralAgentsFromInventory(String version)
	throws IllegalArgumentException, FileNotFoundException, IOException
	{
		Vector allHomes = null;
		OiiiOracleHomeInfo info = null;

		Vector centralAgentHomes = new Vector();

		allHomes = getAllHomes();

		if ( allHomes == null )
		{
			return(centralAgentHomes);
		}

		for(int i=0; i < allHomes.size(); i++)
		{
			info = (OiiiOracleHomeInfo) allHomes.elementAt(i);

			// m_inventory is set by getAllHomes above, so this must follow that call.
			if( isCentralAgent(m_inventory, info, version) )
			{
				centralAgentHomes.add(info.getLocation());
			}
		}

		return(centralAgentHomes);

	}

	/**
	 * Get all homes as Vector
	 * @return All homes in the inventory; null if there is no inventory.
	 */
	public static Vector getAllHomes() throws IllegalArgumentException, FileNotFoundException, IOException
	{
		try
		{
			// Probing for the installer class first turns its absence into a FileNotFoundException
			// instead of a linkage error.
			Class.forName("oracle.sysman.oii.oiic.OiicStandardInventorySession");
		}
		catch (ClassNotFoundException e)
		{
			String error = InventoryLoader.getMessage("FILE_NOT_FOUND", e.getMessage());
			throw new FileNotFoundException(error);
		}

		OiicStandardInventorySession session = new OiicStandardInventorySession("swemd", "9.0.2.0.0");

		try
		{
			session.initSession(0);
		}
		catch(OiiiInventoryDoesNotExistException e)
		{
			// A missing inventory is not an error: callers read null as "no homes" and return
			// empty lists.
			return(null);
		}
		catch (Exception e)
		{
			String error = InventoryLoader.getMessage("OUI_SESSION_INIT_FAILURE", e.getMessage());
			throw new IOException(error);
		}

		// Area control and inventory are cached on first success and reused for every later call,
		// shared across threads with no locking.
		if (null == m_areaControl)
		{
			m_areaControl = session.getInstallAreaControl();
			m_inventory = m_areaControl.getInstallInventory();
		}
		Vector allHomes = m_inventory.getHomes();
		session.endSession();

		return(allHomes);
	}

	/**
	 * Get all home locations as vector
	 * @return Locations of all homes in the inventory; empty if there is no inventory.
	 */
	public static Vector getAllHomeLocations() throws IllegalArgumentException, FileNotFoundException, IOException
	{
		Vector allHomeLocs = new Vector();
		Vector allHomes = null;
		OiiiOracleHomeInfo info = null;

		allHomes = getAllHomes();

		if ( allHomes == null )
		{
			return(allHomeLocs);
		}

		for(int i=0; i < allHomes.size(); i++)
		{
			info = (OiiiOracleHomeInfo) allHomes.elementAt(i);
			allHomeLocs.add(info.getLocation());
		}

		return(allHomeLocs);
	}

	/**
	 * Builds the path of a file in the OUI ContentsXML directory.
	 */
	private static File getOuiFile(boolean isOHome, String baseDir, String file)
	{
		File dir = new File(baseDir);

		// For an Oracle home the path is baseDir/inventory/ContentsXML/file, otherwise
		// baseDir/ContentsXML/file.
		if(isOHome)
		{
			dir = new File(dir, "inventory");
		}

		dir = new File(dir,"ContentsXML");
		return(new File(dir,file));
	}

	/**
	 * get Messge from Message string.
	 *@see MessageFormat#format
	 */
	static String getMessage(String msgId, Object[] args)
	{
		String msgStr = null;
		String res = null;

		try
		{
			msgStr = s_resBundle.getString(msgId);
		}
		catch (MissingResourceException mre) /* no message for this id */
		{
			// A missing message id never throws; the id plus the lookup error is returned as the
			// text.
			res = msgId + " : " + mre.getMessage();
			return(res);
		}

		// With null args the raw pattern is returned unformatted, so quotes and braces stay as
		// written.
		if (null != args)
		{
			res = MessageFormat.format(msgStr, args);
		}
		else
		{
			res = msgStr;
		}

		return (res);
	}

	/**
	 * get Messge from Message string.
	 *@see MessageFormat#format
	 */
	static String getMessage(String msgId, String arg)
	{
		Object[] args =
		{
			arg
		};

		return(getMessage(msgId, args));
	}


	/**
	 * get Messge from Message string.
	 *@see MessageFormat#format
	 */
	static String getMessage(String msgId, String arg1, String arg2)
	{
		Object[] args =
		{
			arg1, arg2
		};

		return(getMessage(msgId, args));
	}

	private static boolean isCentralAgent(OiiiInstallInventory inventory, OiiiOracleHomeInfo homeInfo, String myver)
	{
		Vector comps = inventory.getAllCompsVect(homeInfo.getIndex());

		OiiiVersion myVersion = new OiiiVersion(myver);

		for(int i=0; i < comps.size(); i++)
		{
			OiiiInstallCompInvEntry entry = (OiiiInstallCompInvEntry)comps.elementAt(i);

			String name = entry.getCompInstallID().getName();

			OiiiVersion version = entry.getVersion();

			if(name.equals(CENTRAL_AGENT_NAME))
			{
				// Matches homes whose central agent version is at least the given version; an
				// older agent is skipped.
				if(!myVersion.laterThan(version))
				{
					/* Ok. this is a central agent installation. */

					return(true);
				}
			}
		}

		return(false);
	}

	/**
	 * Entry point for testing.
	 */
	public static void main(String[] args)
	{
		// Exit status 1 on missing arguments or any failure; only the listhomes action produces
		// output.
		if(args.length < 1)
		{
			System.err.println("Invalid input.");
			System.exit(1);
		}

		String action = args[0];
		String argv1 = null;

		if(args.length > 1)
		{
			argv1 = args[1];
		}

		try
		{
			if(action.equalsIgnoreCase(InventoryLoader.LIST_HOMES))
			{
				InventoryLoader checker = new InventoryLoader();

				Vector homeList = getAllHomeLocations();

				for(int j=0; j < homeList.size(); j++)
				{
					System.out.println((String)(homeList.elementAt(j)));
				}

			}
		}
		catch( Exception e)
		{
			System.err.println(e.getMessage());
			System.exit(1);
		}

	}

	static Class emConfigMsgClass;

	/**
	 * Converts a missing class to an Error, so a failure during static initialization is not a
	 * checked exception.
	 */
	static Class classForName(String className)
	{
	  	try
	  	{
	     	return Class.forName(className) ;
	  	}
	  	catch (ClassNotFoundException cnfe)	{ throw new NoClassDefFoundError(cnfe.getMessage())  ; }
	}

	private static final String LIST_HOMES			= "listhomes";

}
