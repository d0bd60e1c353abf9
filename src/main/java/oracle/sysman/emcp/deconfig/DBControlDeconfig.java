/*
 * Builds the ordered checkpoint lists recorded for DB Control fresh and upgrade configuration, and
 * later undoes the checkpoints recorded for one database. Each get*ChkPts method fills a list in
 * the order the steps run and joins it with EMCPDeconfigUtil.convertListToString. cleanConfigDB
 * takes such a list as an array and walks it from last to first, sending each name to a Windows
 * service, target update or dbcontrol stop action. The Windows-only steps depend on s_isWin, which
 * is set when the class loads.
 */
package oracle.sysman.emcp.deconfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.deconfig.rsc.EMCPDeconfigResourceBundleManager;
import oracle.sysman.emcp.util.DBControlUtil;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.PlatformInterface;

public class DBControlDeconfig
{
	/**
	 * Assigned from Platform.getCurPlatform() in the static block; the Windows-only branches below
	 * test it.
	 */
	static boolean s_isWin=false;
	static {
		// 912 is the Windows platform id
		s_isWin = (Platform.getCurPlatform() == Platform.WINDOWS);
	}

	/**
	 * On Windows the result holds WIN_SVC_REG_CRE then DBC_START; on other platforms it holds only
	 * DBC_START.
	 */
	public static String getFreshDBCChkPts(String dbName, String oraHome, String localNode, String localHost, String[] localSids)
	{
		List chkPts = new ArrayList();
		
		// Only add this checkpoint on Windows platform
		if  (s_isWin)
			chkPts.add(EMCPDeconfigConstants.WIN_SVC_REG_CRE);
		
		chkPts.add(EMCPDeconfigConstants.DBC_START);
		
		return EMCPDeconfigUtil.convertListToString(chkPts);
	}

	/**
	 * On Windows the order is WIN_SVC_REG_DEL, UPG_TGT, WIN_SVC_REG_CRE, DBC_START; elsewhere it
	 * is UPG_TGT, DBC_START. The old service is deleted before targets move and a new one is
	 * created after, and cleanConfigDB undoes these steps in reverse.
	 */
	public static String getUpgDBCChkPts(String dbName, String oraHome, String newHome, String localNode, String localHost, String[] localSids)
	{	
		List chkPts = new ArrayList();
		
		// Only add this checkpoint on Windows platform
		if  (s_isWin)
			chkPts.add(EMCPDeconfigConstants.WIN_SVC_REG_DEL);
				
		chkPts.add(EMCPDeconfigConstants.UPG_TGT);
		
		if  (s_isWin)
			chkPts.add(EMCPDeconfigConstants.WIN_SVC_REG_CRE);
		
		chkPts.add(EMCPDeconfigConstants.DBC_START);
		
		return EMCPDeconfigUtil.convertListToString(chkPts);
	}

	/**
	 * Like getUpgDBCChkPts without the leading WIN_SVC_REG_DEL step, so on Windows it gives
	 * UPG_TGT, WIN_SVC_REG_CRE, DBC_START.
	 */
	public static String getUpgDBCNewChkPts(String dbName, String oraHome, String newHome, String localNode, String localHost, String[] localSids)
	{
		List chkPts = new ArrayList();
		
		chkPts.add(EMCPDeconfigConstants.UPG_TGT);
		
		// Only add this checkpoint on Windows platform
		if  (s_isWin)
			chkPts.add(EMCPDeconfigConstants.WIN_SVC_REG_CRE);
				
		chkPts.add(EMCPDeconfigConstants.DBC_START);
		
		return EMCPDeconfigUtil.convertListToString(chkPts);
	}
		
	/**
	 * Returns true at the first local SID whose OC4J directory exists, so one configured instance
	 * is enough. An empty SID array gives false.
	 */
	public static boolean isDBControlConfigured(String dbName, String oraHome, String localNode, String localHost, String[] localSids)
	{
		for (int i=0; i<localSids.length; i++)
		{
			String sid = localSids[i];
			
			String oc4jDir = FileUtil.getOC4JDir(oraHome, localHost, localNode, sid);
			
			EMCPDeconfigUtil.logErr(Level.CONFIG, "oc4jDir: " +oc4jDir);
			
			File oc4jDirFile = new File(oc4jDir);
			
			if  (oc4jDirFile.isDirectory())
				return true;			
		}
		
		return false;
	}

	/**
	 * A step that fails only sets result, which is logged, and the loop goes on to the next
	 * checkpoint. An unknown name, or a step that does not apply to cfgMode or this platform, is
	 * logged as INVALID_CHECKPOINT and skipped.
	 */
	public static void cleanConfigDB(
				String dbName
				, String oraHome
				, String oldHome
				, String oldPort
				, String cfgMode
				, String[] nodeList
				, String[] sidList
				, String[] chkPts)
	{
		EMCPDeconfigUtil.log(Level.INFO, EMCPDeconfigResourceBundleManager.getString("DBC_CLEAN_PHASE", new String[] {dbName}));
		
		// Need to go in the reverese order so DBCONTROL_START is the first checkpoint to clean
		for  (int i=chkPts.length-1; i>=0; i--)
		{
			boolean result=false;
			
			// Example for an upgrade on Windows: WIN_SVC_REG_DEL, UPG_TGT, WIN_SVC_REG_CRE,
			// DBC_START is cleaned as DBC_START, WIN_SVC_REG_CRE, UPG_TGT, WIN_SVC_REG_DEL, so
			// dbcontrol is stopped before its service and targets are put back.
			String chkPt = chkPts[i];
			EMCPDeconfigUtil.logErr(Level.CONFIG, "db: " +dbName +" cleaning checkpoint: " +chkPt);
			
			// Recreate the Windows service of the old home
			if  (EMCPDeconfigConstants.WIN_SVC_REG_DEL.equals(chkPt))
			{
				// Only the two upgrade modes have an old home to recreate the service from; any
				// other mode logs this checkpoint as invalid.
				if  (EMCPDeconfigConstants.UPG_DBC.equals(cfgMode) || EMCPDeconfigConstants.UPG_DBC_NEW.equals(cfgMode))
				{
					// On windows need to use old home
					if  (oldHome == null  ||  oldHome.length() == 0)
					{
						EMCPDeconfigUtil.log(Level.CONFIG, EMCPDeconfigResourceBundleManager.getString("INVALID_PARAM", new String[] {EMCPDeconfigConstants.DBUA_OLD_OH_PREFIX+dbName, oldHome}));
					}
					else
					{
						if  (s_isWin)
						{
							EMCPDeconfigUtil.logErr(Level.CONFIG, "Service creation db: " +dbName);
							result = PlatformInterface.createWindowsService(nodeList, sidList, oldHome);
						}
						else
							EMCPDeconfigUtil.logErr(Level.CONFIG, EMCPDeconfigResourceBundleManager.getString("INVALID_CHECKPOINT", new String[] {chkPt}));
					}
				}
				else
					EMCPDeconfigUtil.logErr(Level.CONFIG, EMCPDeconfigResourceBundleManager.getString("INVALID_CHECKPOINT", new String[] {chkPt}));
			}
			else if  (EMCPDeconfigConstants.UPG_TGT.equals(chkPt))
			{
				if  (EMCPDeconfigConstants.UPG_DBC.equals(cfgMode) || EMCPDeconfigConstants.UPG_DBC_NEW.equals(cfgMode))
				{
					// Targets are restored against the old home
					if  (oldHome == null  ||  oldHome.length() == 0)
					{
						EMCPDeconfigUtil.log(Level.CONFIG, EMCPDeconfigResourceBundleManager.getString("INVALID_PARAM", new String[] {EMCPDeconfigConstants.DBUA_OLD_OH_PREFIX+dbName, oldHome}));
					}
					else
					{
						EMCPDeconfigUtil.logErr(Level.CONFIG, "update target: home: " +oraHome +" dbName:" +dbName +" port: " +oldPort +" oldHome: " +oldHome);
						// Points the targets back at oldHome and oldPort for every node and SID;
						// the returned boolean becomes the logged result.
						result = UpdateTarget.updateRACDBTarget(oraHome, dbName, null, oldPort, oldHome, nodeList, sidList);
					}
				}
				else
					EMCPDeconfigUtil.logErr(Level.CONFIG, EMCPDeconfigResourceBundleManager.getString("INVALID_CHECKPOINT", new String[] {chkPt}));
			}
			else if  (EMCPDeconfigConstants.WIN_SVC_REG_CRE.equals(chkPt))
			{
				if  (s_isWin)
				{
					result = PlatformInterface.serviceCommand(2, nodeList, sidList, oraHome);
				}
				else
					EMCPDeconfigUtil.logErr(Level.CONFIG, EMCPDeconfigResourceBundleManager.getString("INVALID_CHECKPOINT", new String[] {chkPt}));
			}
			else if  (EMCPDeconfigConstants.DBC_START.equals(chkPt))
			{
				// Cleaning should stop the dbcontrol
				EMCPDeconfigUtil.logErr(Level.CONFIG, "Stopping dbcontrol db: " +dbName);
				// emctl is looked for under the current home, using the Windows script name on
				// Windows. If the file is absent, nothing is stopped and the message also goes
				// into the clean summary.
				String emctl = oraHome +File.separator +IEMCAConstants.EMCTL_UNIX;
				if  (s_isWin)
					emctl = oraHome +File.separator +IEMCAConstants.EMCTL_WINDOWS;
				
				if  (new File(emctl).isFile())
				{			
					if  (s_isWin)
					{
						result = PlatformInterface.serviceCommand(1, nodeList, sidList, oraHome);
					}
					else
					{
						// The outcome is not captured, so on non-Windows hosts result keeps its
						// false default in the log line.
						DBControlUtil.stopOMS(nodeList, sidList, oraHome);
					}
				}
				else
				{
					String msg = EMCPDeconfigResourceBundleManager.getString("EMCTL_MISSING", new String[] {emctl});
					EMCPDeconfigUtil.log(Level.INFO, msg);
					EMCPDeconfig.addCleanSummaryMessage(msg);
				}
			}
			else
				EMCPDeconfigUtil.logErr(Level.CONFIG, EMCPDeconfigResourceBundleManager.getString("INVALID_CHECKPOINT", new String[] {chkPt}));
			
			EMCPDeconfigUtil.logErr(Level.CONFIG, "db: " +dbName +" checkpoint: " +chkPt +" result: " +result);
		}	
	}
}
