package oracle.sysman.emSDK.conf;

import java.io.File;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

/**
 * This class is used to designate an Oracle Home as the Active home for
 * Enterprise Manager.
 */
class EmLocationMarker
{
	/* We need these parameters to query the OUI inventory. */

	private static final String EM_APP_ID 			= "eminst";

	private static final String EM_APP_VER 			= "4.0.1.0.0";

	private static final String EM_INTERNAL_NAME 	= "oracle.sysman.agent";

	private static final String EM_PROPS_FILE 		= "sysman/config/emd.properties";

	private static final String EM_REPOSITORY_URL 	= "REPOSITORY_URL";

	private static final String EM_MARKER_FILE 		= "sysman/config/emloc.properties";

	private static final String EM_LOC_PROP 		= "DEFAULT";

	private File m_myOraHome = null;

	/**
	 * Constructor
	 * @param myOH OraHome From which this EMD installation was invoked.
	 */
	EmLocationMarker(File myOH)
	{
		m_myOraHome = myOH;
	}

	/**
	 * Marks the correct fully-installed EM Agent in an OH as
	 * the active EM installation for all related applications.
	 * @return Home where the active EM home is marked.
	 */
	File setActiveEmLocation()
	throws IOException, InvalidOraHomeException, EmOuiException
	{
		try
		{
			String myRepURL = getRepUrl(m_myOraHome);

			if(myRepURL == null)
			{
				myRepURL = "";				/* default URL */
			}

			// Trimming here and on each candidate's URL makes surrounding whitespace irrelevant; a
			// missing URL compares equal to an empty one.
			myRepURL = myRepURL.trim();

			Vector emdHomes = getEMHomes();

			if((emdHomes != null) && (emdHomes.size() > 0))
			{
				for(int i = 0; i < emdHomes.size(); i++)
				{
					OiiiOracleHomeInfo info = (OiiiOracleHomeInfo)emdHomes.get(i);

					File ohPathFile = new File(info.getLocation());

					// The own home is skipped so that only another writable home can win; if none
					// matches, the own home is marked below.
					if( ohPathFile.equals(m_myOraHome) || !ohPathFile.canWrite())
					{
						continue;
					}

					String ohRepURL = getRepUrl(ohPathFile);

					ohRepURL = (ohRepURL == null) ? "" : ohRepURL.trim();

					if(ohRepURL.equals(myRepURL))
					{
						/* We have the winner. Mark it. */

						/*
						 * Caution: This throws an exception if the other
						 * installation has no active home marked.
						 */

						markOHActive(ohPathFile);

						return(ohPathFile);
					}
				}
			}
		}
		catch(OiiiInventoryDoesNotExistException dee)
		{
			// Inventory failures are rethrown as EmOuiException with only the message, so callers
			// handle one type for installer problems.
			throw new EmOuiException(dee.getMessage());
		}
		catch(OiitTargetLockNotAvailableException lnae)
		{
			throw new EmOuiException(lnae.getMessage());
		}

		// Reached when no other home qualifies, including when the inventory lists no EM homes at
		// all.
		markOHActive(m_myOraHome);

		return(m_myOraHome);
	}

	private static Vector getEMHomes()
	throws IOException, OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException
	{
		Vector emdHomes = new Vector();

		OiicStandardInventorySession session = new OiicStandardInventorySession(EM_APP_ID, EM_APP_VER);

		try
		{
			// endSession in the finally runs even if initSession throws, so the session is always
			// ended.
			session.initSession(0);

			OiiiInstallAreaControl areaControl = session.getInstallAreaControl();

			OiiiInstallInventory inventory = areaControl.getInstallInventory();

			Vector allHomes = inventory.getHomes();

			if(allHomes != null)
			{

				for (int i=0; i< allHomes.size(); i++)
				{
					OiiiOracleHomeInfo info = (OiiiOracleHomeInfo)allHomes.get(i);

					if( isValidEMHome(inventory,info) )
					{
						emdHomes.add(info);
					}
				}
			}
		}
		finally
		{
			session.endSession();
		}

		return(emdHomes);
	}

	private static boolean isValidEMHome(OiiiInstallInventory inventory, OiiiOracleHomeInfo ohInfo)
	{
		/* Skip homes of type 1 */

		if(ohInfo.getHomeType() == 1)
		{
			// Homes whose type is 1 are never treated as EM homes.
			return(false);
		}

		Vector comps = inventory.getAllCompsVect(ohInfo.getIndex());

		OiiiVersion myVersion = new OiiiVersion(EM_APP_VER);

		for(int i=0; i < comps.size(); i++)
		{
			OiiiInstallCompInvEntry entry = (OiiiInstallCompInvEntry)comps.get(i);

			// Look at the name of the installed component.

			String name = entry.getCompInstallID().getName();

			OiiiVersion version = entry.getVersion();

			if(name.equals(EM_INTERNAL_NAME))
			{
				// A home qualifies when its agent component version is equal to or later than
				// EM_APP_VER, since only a strictly earlier version is rejected.
				if(!myVersion.laterThan(version))
				{
					/* Ok. this is the EMD installation. */

					return(true);
				}
			}
		}

		return(false);
	}

	private static String getRepUrl(File emdOraHome)
	throws IOException
	{
		File emdPropsFile = new File(emdOraHome,EM_PROPS_FILE);

		Properties props = TargetInstaller.loadPropsFromFile(emdPropsFile);

		// Returns null when the key is absent; callers treat null as an empty URL.
		return(props.getProperty(EM_REPOSITORY_URL));
	}

	private void markOHActive(File otherEMOH)
	throws IOException, InvalidOraHomeException
	{
		// The marker is always written into this object's own home, whichever home is made active.
		File myMarkerFile = new File(m_myOraHome, EM_MARKER_FILE);

		Properties props = null;

		String activeOH = null;

		if(m_myOraHome.equals(otherEMOH))
		{
			// A fresh Properties for the own home means any earlier marker content is overwritten.
			props = new Properties();

			activeOH = m_myOraHome.getCanonicalPath();
		}
		else
		{
			File otherMarkerFile = new File(otherEMOH, EM_MARKER_FILE);

			props = TargetInstaller.loadPropsFromFile(otherMarkerFile);

			// The other home's DEFAULT entry is copied, so this home points to the same active
			// home instead of to the other home's path.
			activeOH = props.getProperty(EM_LOC_PROP);

			if(activeOH == null)
			{
				throw new InvalidOraHomeException(TargetInstaller.getMessage("NO_ACTIVE_ORAHOME",
																		otherMarkerFile.getCanonicalPath()));
			}

			// Only DEFAULT is kept, so the written marker holds that single entry.
			props.clear();							// forget all the other junk.
		}

		props.setProperty(EM_LOC_PROP,activeOH);

		TargetInstaller.storePropsToFile(myMarkerFile,props);
	}

}
