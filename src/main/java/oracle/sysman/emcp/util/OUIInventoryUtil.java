package oracle.sysman.emcp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.oii.oiic.OiicDetachedInventorySession;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallXMLStreamReader;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixPlatform;

public class OUIInventoryUtil
{
	static String	 curOh = null;
  
  static Logger s_logger = EMCALogManager.getLogger();
  private static OiicStandardInventorySession s_osis;
  private static OiicDetachedInventorySession s_odis;
  /**
   * Runs once on class load so oracle.installer.oui_loc is set before any installer session is
   * created; if the ORACLE_HOME property is absent nothing is set until a caller passes a home.
   */
  static
  {
  	curOh = System.getProperty("ORACLE_HOME");
  	setOUILoc(curOh);
  }
  /**
   *  Parameterless constructor for the class
   */
  public OUIInventoryUtil()
  {
  } 
	/**
	 * A null or empty argument keeps the previous curOh, so callers may pass null to reuse the
	 * home already recorded; the property is set only when some home is known.
	 */
	static void setOUILoc(String oracleHome)
	{
		if (oracleHome != null && oracleHome.length() > 0)
			curOh = oracleHome;
		if (curOh != null && curOh.length() > 0)
		{
			String ouiLoc = curOh + File.separator + "oui";
			s_logger.log(Level.CONFIG,"Setting oracle.installer.oui_loc to " + ouiLoc);			
			System.setProperty("oracle.installer.oui_loc", ouiLoc);
		}
	}
  /**
   * Opens a detached session kept in s_odis; callers end it with closeDettachedSession, and a
   * second call before that replaces the stored session.
   */
  static OiiiInstallInventory createInstallInventory()
  {
    s_odis = new OiicDetachedInventorySession("oracle.sysman.emcp", "10.2.0.1.0");
    s_odis.initSession();
    return s_odis.createInstallInventory();
  }
  
  /**
   * Session start failures are only logged, so this returns null when no install area control is
   * available; callers must handle a null inventory and must call closeSession afterwards since
   * s_osis is left open either way.
   */
  static OiiiInstallInventory getInstallInventory()
  {
    String errMsg = "Error accessing inventory.";
    s_osis = new OiicStandardInventorySession("oracle.sysman.emcp", "10.2.0.1.0");
    try 
    {
      s_osis.initSession(0);
    }
    catch(OiiiInventoryDoesNotExistException oidee)
    {
      s_logger.log(Level.CONFIG,errMsg,oidee);
    }
    catch(OiitTargetLockNotAvailableException otlnae)
    {
      s_logger.log(Level.CONFIG,errMsg,otlnae);
    }
    catch(IOException ioe)
    {
      s_logger.log(Level.CONFIG,errMsg,ioe);
    }
    OiiiInstallAreaControl oiac = s_osis.getInstallAreaControl();
    OiiiInstallInventory oii = null;
    if (oiac != null)
    {
      oii = s_osis.getInstallAreaControl().getInstallInventory();
    }
    else
    {
      s_logger.log(Level.CONFIG,"Error accessing Install Area Control.");
    }
    return oii;
  }
  /**
   * Returns an empty vector rather than null when the inventory could not be opened, so callers
   * may iterate without a null check.
   */
  static Vector getAllOracleHomes(OiiiInstallInventory oii)
  { 
    Vector ohVec = new Vector();
    if (oii != null)
    {
      ohVec = oii.getHomes();
    }
    else
    {
      s_logger.log(Level.CONFIG,"Error accessing Install Inventory.");
    }
    return ohVec;
  }
  /**
   *  Utility API to get a list of all oracleHomes as represented by the Oracle 
   *  Universal Installer.This method internally uses OUI Client APIs.OUI Client
   *  APIs depend on Oracle System Property   ORACLE_HOME which is taken as a parameter.
   *  
   *  @param String curOh - Oracle Home Location which is used to set the system property
   *  @return Vector - Returns all Oracle Homes
   */
  public static Vector getAllOracleHomeLoc(String curOh)
  {
		setOUILoc(curOh);
    OiiiOracleHomeInfo oohi = null;
    Vector ohLocVec = new Vector();
    try
    {
      OiiiInstallInventory oii = getInstallInventory(); 
      Vector ohVec = getAllOracleHomes(oii);
      if (ohVec == null)
      {
        s_logger.log(Level.CONFIG,"Error getting all oracleHomnes from inventory");
      }
      else
      {
        for (Iterator it = ohVec.iterator();it.hasNext();)
        {
          oohi = (OiiiOracleHomeInfo)it.next();
          if (isValidOH(oohi))
          {
            ohLocVec.add(oohi.getLocation());
          }
        }
      }
    }
    finally
    {
      // The standard session is static and shared, so it is ended before the recursive call below
      // opens its own; otherwise the nested call would overwrite s_osis and the outer session
      // would never be ended.
      closeSession();
    }
    // When this home's oraInst.loc names a different inventory than the default pointer file, the
    // homes of that second inventory are appended by a recursive call with invPtrLoc pointed at
    // it; passing null stops further recursion because compareCurDefaultOraInstLoc returns true
    // for a null home.
    if (compareCurDefaultOraInstLoc(curOh) == false)
    {
      String defltOraInstLoc = OiipgPropertyLoader.getUnixPtrFileLoc();
      String curOraInstLoc   = curOh + File.separator + "oraInst.loc";
      s_logger.log(Level.CONFIG, defltOraInstLoc + " and "  + curOraInstLoc 
                   + " are not the same. Getting list of homes from " + curOraInstLoc);
      Properties props = System.getProperties();
      // setProperty returns the previous value, which is restored afterwards so later inventory
      // sessions see the original pointer; a null previous value means the property was absent and
      // must be removed rather than set.
      String curInvPtrLoc = System.setProperty("oracle.installer.invPtrLoc",curOraInstLoc);
      // The null argument keeps curOh from being overwritten by setOUILoc and makes the nested
      // call skip this branch, so at most one extra inventory is read.
      Vector newOhLocVec = getAllOracleHomeLoc(null);
      if (newOhLocVec != null)
      {
        if (ohLocVec == null)
          ohLocVec = new Vector();
        ohLocVec.addAll(newOhLocVec);
      }
      if (curInvPtrLoc == null)
      {  
        props.remove("oracle.installer.invPtrLoc");
        System.setProperties(props);
      }
      else
      {
        System.setProperty("oracle.installer.invPtrLoc",curInvPtrLoc);
      }
    }
    return ohLocVec;
  }
  /**
   *  Utility API to get a list of all oracleHome locations of a 
   *  particular node as represented  by the Oracle Universal Installer. This method
   *  internally uses OUI Client APIs.OUI Client APIs depend on Oracle System Property   
   *  ORACLE_HOME which is taken as a parameter.
   *  
   *  @param String curOh - Oracle Home Location which is used to set the system property
   *  @param String node  - name of the node for which all oracleHomes are retrieved
   *  @return Vector - Returns all Oracle Home locations
   */
  public static Vector getAllOracleHomeLocCluster(String curOh, String node)
  {
    setOUILoc(curOh);
    try
    {
      OiiiInstallInventory oii = createInstallInventory();
      return getAllOracleHomeLocCluster(curOh, oii, node);
    }
    finally
    {
      closeDettachedSession();
    }
  }
  /**
   *  Utility API to get a list of all Agent Homes on a particular node
   *  
   *  @param String curOh - Oracle Home Location which is used
   *                        to set the system property
   *  @param String node  - name of the node for which all oracleHomes are retrieved
   *  @return Vector - Returns all Agent Home locations
   */
  public static Vector getAllAgentHomeLocCluster(String curOh, String node)
  {
    setOUILoc(curOh);
  	return getAllAgentHomeLocCluster(curOh,node,"10.1.0.2.0");
  }
	/**
	 * Opens and immediately ends a standard session, leaving any side effects of initialisation
	 * without holding the session.
	 */
	static void initOUISession()
	{
		getInstallInventory();
		closeSession();
	}	
  /**
   *  Utility API to get a list of all Agent Homes on a particular node
   *  
   *  @param String curOh - Oracle Home Location which is used
   *                        to set the system property
   *  @param String node  - name of the node for which all oracleHomes are retrieved
   *  @param String ver   - version of the Agent
   *  @return Vector - Returns all Agent Home locations
   */
  public static Vector getAllAgentHomeLocCluster(String curOh, String node, String ver)
  {
    setOUILoc(curOh);
    Vector agtHomeLocVec = new Vector();
    try
    {
      OiiiInstallInventory oii = createInstallInventory();
      Vector ohLocVec = getAllOracleHomeLocCluster(curOh, oii, node);
      if (ohLocVec ==  null || ohLocVec.size() == 0)
      {
        return agtHomeLocVec;
      }
      for (Iterator itOH = ohLocVec.iterator();itOH.hasNext();)
      {
        String ohLoc = (String)itOH.next();
        String compXml    = ohLoc + File.separator + IEMCAConstants.COMPS_XML;
        // Every component file is copied to the same temporary path and deleted after parsing, so
        // calls running at the same time in one JVM would overwrite each other's copy.
        String tempCompLoc = System.getProperty("java.io.tmpdir") + File.separator + "comps.xml";
        if (ClusterUtil.copyFileFromNode(node, compXml, tempCompLoc) == false)
          continue;
        FileInputStream fis = null;
        Vector comps = null;
        try
        {
          fis = new FileInputStream(tempCompLoc);
          comps = oii.loadCompsFromStream(1, 
                                          fis,
                                          OiiiInstallXMLStreamReader.getReader());
        }
        catch(IOException ioe)
        {
          // A home whose comps.xml cannot be read is skipped rather than failing the whole scan;
          // the finally block still runs and removes the temporary copy.
          continue;
        }
        finally
        {
          try{ fis.close(); }catch(Exception ex){}
          new File(tempCompLoc).delete();
        }
        if (comps == null || comps.size() == 0)
          continue;
        OiiiInstallCompInvEntry oicie = null;
        for (Iterator itComps = comps.iterator();itComps.hasNext();)
        {
          oicie = (OiiiInstallCompInvEntry)itComps.next();
          OiiiVersion ov = new OiiiVersion(ver);
          // Version match is inclusive: a component at exactly ver qualifies, as does any later
          // version.
          if (oicie.getVersion().equals(ov) || oicie.getVersion().laterThan(ov))
          {
            OiiiCompInstallID compID = oicie.getCompInstallID();
            if( (compID.equals("oracle.sysman.agent.core")) ||
                (compID.equals("oracle.sysman.agent"))  ||
                (compID.equals("oracle.sysman.top.agent")))
            {
              agtHomeLocVec.add(ohLoc);
              // One matching agent component is enough; breaking avoids adding the same home more
              // than once.
              break;
            }
          }
        }  
      }
    }
    finally
    {
      closeDettachedSession();
    }
    return agtHomeLocVec;
  }
  /**
   * Returns an empty vector for a missing inventory or empty node, but null when the home list
   * itself could not be read, so callers must check both.
   */
  static Vector getAllOracleHomeLocCluster(String curOh, OiiiInstallInventory oii, String node)
  {
    Vector ohLocVec = new Vector();
    if (oii == null || node == null || node.length() == 0)
    {
      return ohLocVec;
    }
    Vector ohVec = getAllOracleHomeCluster(curOh, oii, node);
    if (ohVec == null)
    {
      s_logger.log(Level.CONFIG,"Error getting all oracleHomnes from inventory");
      return null;
    }
    OiiiOracleHomeInfo oohi = null;
    Iterator it = ohVec.iterator();
    while (it.hasNext())
    {
      oohi = (OiiiOracleHomeInfo)it.next();
      if (isValidOH(oohi,node))
      {
        ohLocVec.add(oohi.getLocation());
      }
    }
    return ohLocVec;
  }
  static Vector getAllOracleHomeCluster(String curOh, OiiiInstallInventory oii, String node)
  {
    Vector ohVec = new Vector();
    if (oii == null || node == null || node.length() == 0)
    {
      return ohVec;
    }
    // Each inventory.xml found for the node is copied locally and parsed; homes from all of them
    // are combined, so a home recorded in both inventories can appear twice.
    String[] inventoryXmls = getInventoryXml(curOh, node);
    if (inventoryXmls != null)
    {
      for (int i = 0; i < inventoryXmls.length; i++)
      {
        // Empty entries are skipped because they would resolve to a path with no inventory
        // directory.
        if (inventoryXmls[i].length() == 0)
          continue;
        String tempInvLoc = System.getProperty("java.io.tmpdir") + File.separator + "inventory.xml";
        if (ClusterUtil.copyFileFromNode(node, inventoryXmls[i], tempInvLoc))
        {
          FileInputStream fis = null;
          try
          {
            fis = new FileInputStream(tempInvLoc);
            Vector ohVecTmp = oii.loadHomesFromStream(fis, OiiiInstallXMLStreamReader.getReader());
            if (ohVecTmp != null)
              ohVec.addAll(ohVecTmp);
          }
          catch(IOException ioe)
          {
            s_logger.log(Level.CONFIG,"Unable to get the list of oracleHomes.", ioe);
          }
          finally
          {
            try{fis.close();} catch(Exception ex){}
            if (tempInvLoc != null)
              new File(tempInvLoc).delete();
          }
        }
      }
    }
    return ohVec;
  }
  /**
   * On non-Windows the inventory directory comes from the node's default oraInst.loc and from
   * curOh's oraInst.loc, with the second added only when it differs from the first; on Windows it
   * is read from the node's registry.
   */
  static String[] getInventoryXml(String curOh, String node)
  {
    String invDir = null;
    Vector invDirVec = new Vector();
    Vector invLocVec = new Vector();
    // -3 is the Windows platform group
    if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())
                    != -3)
    {
      String oraInstLoc = OiipgPropertyLoader.getUnixPtrFileLoc();
      String tempLoc = System.getProperty("java.io.tmpdir") + File.separator + "oraInst.loc";
      try
      {
        if (ClusterUtil.copyFileFromNode(node, oraInstLoc,tempLoc))
        {
          invDir = getInventoryDirLoc(tempLoc);
          // getInventoryDirLoc may return null, which is still added and yields a path beginning
          // with "null" for the entry below.
          invDirVec.add(invDir);
          new File(tempLoc).delete();
        }
      }
      catch(Exception ex)
      {
        s_logger.log(Level.CONFIG,"Unable to get inventory location for unix.",ex);
      }
      try
      {
        String curOhOraInst = curOh + File.separator + "oraInst.loc";
        String curInvDir = null;
        if (ClusterUtil.copyFileFromNode(node, curOhOraInst,tempLoc))
        {
          curInvDir = getInventoryDirLoc(tempLoc);
          new File(tempLoc).delete();
        }
        if (curInvDir !=  null && curInvDir.length() != 0)
        {
          if (invDir != null && invDir.length() != 0)
          {
            if (invDir.equals(curInvDir) == false)
            {
              invDirVec.add(curInvDir);
            }
          }
          else
          {
            invDirVec.add(curInvDir);
          }
        }
      }
      catch(Exception ex)
      {
        s_logger.log(Level.CONFIG,"Unable to get cur home inventory location.",ex);
      }
    }
    else
    {
      try
      {
        invDir = ClusterUtil.getRegValueFromNode("HKEY_LOCAL_MACHINE\\SOFTWARE\\Oracle", 
                                                 "inst_loc", 
                                                 node);
        invDirVec.add(invDir);
      }
      catch(Exception ex)
      {
        s_logger.log(Level.CONFIG,"Unable to get inventory location for windows.",ex);
        // On Windows a failed registry read means no inventory can be located, so null is returned
        // instead of an empty array.
        return null;
      }
    }
    if (invDirVec == null)
      return null;
    for (Iterator it = invDirVec.iterator(); it.hasNext();)
    {
      invDir = (String)it.next();
      invLocVec.add(invDir + File.separator + IEMCAConstants.INV_XML);
    } 
		String[] invLocArray = new String[invLocVec.size()];
		invLocVec.toArray(invLocArray);
    return invLocArray;
  }
  /**
   * A home counts only if it is not marked removed and both its directory and its bin subdirectory
   * exist on the given node.
   */
  static boolean isValidOH(OiiiOracleHomeInfo oohi, String node)
  {
    String loc = oohi.getLocation();
    String ohBinLoc = loc + File.separator + "bin";
    if (oohi.isRemoved() == false && ClusterUtil.isDir(node,loc) &&
        ClusterUtil.isDir(node,ohBinLoc) ) 
    {
      return true;
    }
    s_logger.log(Level.CONFIG,"Invalid oracleHome: " + loc);
    return false;
  }
  /**
   * Same test as the node variant but against the local file system.
   */
  static boolean isValidOH(OiiiOracleHomeInfo oohi)
  {
    String loc = oohi.getLocation();
    String ohBinLoc = loc + File.separator + "bin";
    if (oohi.isRemoved() == false && (new File(loc)).isDirectory() &&
        (new File(ohBinLoc)).isDirectory()) 
    {
      return true;
    }
    s_logger.log(Level.CONFIG,"Invalid oracleHome: " + loc);
    return false;
  }

  /**
   *  Utility API to get a list of all Oracle Homes installed with EM Central Agents 
   *  
   *  @param String curOh - Oracle Home Location which is used
   *                        to set the system property
   *  @return HashMap     - Map Containing Central Agent Home location as key and
   *                        boolean value to indicate whether it is a cluster home or
   *                        not as value
   */
  public static HashMap getAllCentralAgentHomeLoc(String curOh)
  {
		setOUILoc(curOh);  
    return getAllCentralAgentHomeLoc(curOh, "10.1.0.2.0");
  }
  /**
   *  Utility API to get a list of all Oracle Homes installed with EM Central Agents
   *  of the particular version
   *  
   *  @param String curOh - Oracle Home Location which is used
   *                        to set the system property
   *  @return HashMap     - Map Containing Central Agent Home location as 
   *                        key and boolean value to indicate whether it is a cluster 
   *                        home or not as value
   */
  public static HashMap getAllCentralAgentHomeLoc(String curOh, String startVersion)
  {
		setOUILoc(curOh);  
    OiiiOracleHomeInfo oohi = null;
    HashMap centralHomeLocMap = new HashMap();
    try
    {
      OiiiInstallInventory oii = getInstallInventory();
      Vector vec = getAllOracleHomes(oii);
      for (Iterator it = vec.iterator();it.hasNext();)
      {
        oohi = (OiiiOracleHomeInfo)it.next();
        if (isValidOH(oohi) && isCentralAgentHome(oii, oohi, startVersion)) 
        {
          // The value records whether the home lists any cluster nodes, as decided by
          // isClusterHome.
          centralHomeLocMap.put(oohi.getLocation(), new Boolean(isClusterHome(oohi)));
        }
      }
    }
    finally
    {
      closeSession();
    }
    if (compareCurDefaultOraInstLoc(curOh) == false)
    {
      String defltOraInstLoc = OiipgPropertyLoader.getUnixPtrFileLoc();
      String curOraInstLoc   = curOh + File.separator + "oraInst.loc";
      s_logger.log(Level.CONFIG, defltOraInstLoc + " and "  + curOraInstLoc 
                   + " are not the same. Getting list of homes from " + curOraInstLoc);
      Properties props = System.getProperties();
      String curInvPtrLoc = System.setProperty("oracle.installer.invPtrLoc",curOraInstLoc);
      HashMap newOhLocMap = getAllCentralAgentHomeLoc(null, startVersion);
      if (newOhLocMap != null)
      {
        if (centralHomeLocMap == null)
          centralHomeLocMap = new HashMap();
        centralHomeLocMap.putAll(newOhLocMap);
      }
      if (curInvPtrLoc == null)
      {
        props.remove("oracle.installer.invPtrLoc");
        System.setProperties(props);
      }
      else
      {
        System.setProperty("oracle.installer.invPtrLoc",curInvPtrLoc);
      }
    }
    return centralHomeLocMap;
  }
  static boolean isClusterHome(OiiiOracleHomeInfo oohi)
  {
    if (oohi == null)
      return false;
    Vector nodeList = oohi.getNodeList();
    if (nodeList == null || nodeList.size() == 0)
      return false;
    return true;
  }
  static boolean isCentralAgentHome(OiiiInstallInventory oii, 
                                    OiiiOracleHomeInfo oohi, 
                                    String ver)
  {
    return isCentralAgentHome(oii, oohi, ver, null);
  }
  /**
   * A home that contains the database executable is rejected before the version check, so only
   * homes with a top-level agent component at or after ver and without that executable qualify.
   */
  static boolean isCentralAgentHome(OiiiInstallInventory oii, 
                                    OiiiOracleHomeInfo oohi, 
                                    String ver,
                                    String node)
  {
    String oracleExecLoc = null;
    boolean oracleExecExists = false;
    // -3 is the Windows platform group
    if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())
                      == -3)
    {
      oracleExecLoc = oohi.getLocation() + File.separator + IEMCAConstants.ORACLE_WINDOWS;
    }
    else
    {
      oracleExecLoc = oohi.getLocation() + File.separator + IEMCAConstants.ORACLE_UNIX;
    }
    if (node != null && node.length() > 0)
    {
      oracleExecExists = ClusterUtil.isFile(node,oracleExecLoc);
    }
    else
    {
      oracleExecExists = new File(oracleExecLoc).isFile();
    }
    // Presence of the executable means this is not a central agent home, so the component check is
    // skipped.
    if ( oracleExecExists)
      return false;
    OiiiVersion ov =new OiiiVersion(ver);
    Vector vec = oii.getCompInvEntries("oracle.sysman.top.agent",oohi.getIndex());
    if (vec == null || vec.size() == 0)
    {
      return false;
    }
    OiiiCompInvEntry ocie;
    for (Iterator it = vec.iterator(); it.hasNext();)
    {
      ocie = (OiiiCompInvEntry)it.next();
      if (ocie.getVersion().equals(ov) || ocie.getVersion().laterThan(ov))
      {
        return true;
      }
    }
    return false;
  }
  /**
   *  Utility API to get all oracle homes which contain an Agent component
   *  
   *  @param String curOh - Oracle Home Location which is used
   *                        to set the system property
   *  @return Vector      - Returns the Vector containing all the Agent Homes
   */
  public static Vector getAllAgentHomeLoc(String curOh)
  {
		setOUILoc(curOh);    
    return getAllAgentHomeLoc(curOh, "10.1.0.2.0");
  }
  /**
   *  Utility API to get all oracle homes which contain an Agent component
   *  of the particular version
   *  
   *  @param String curOh - Oracle Home Location which is used
   *                        to set the system property
   *  @return Vector      - Returns the Vector containing all the Agent Homes
   */
  public static Vector getAllAgentHomeLoc(String curOh, String startVersion)
  {
		setOUILoc(curOh);    
    OiiiOracleHomeInfo oohi = null;
    Vector agentHomeLocVec = new Vector();
    try
    {
      OiiiInstallInventory oii = getInstallInventory();
      Vector vec = getAllOracleHomes(oii);
      for (Iterator it = vec.iterator();it.hasNext();)
      {
        oohi = (OiiiOracleHomeInfo)it.next();
        if (isValidOH(oohi) && isAgentHome(oii, oohi, startVersion)) 
        {
          agentHomeLocVec.add(oohi.getLocation());
        }
      }
    }
    finally
    {
      closeSession();
    }
    if (compareCurDefaultOraInstLoc(curOh) == false)
    {
      String defltOraInstLoc = OiipgPropertyLoader.getUnixPtrFileLoc();
      String curOraInstLoc   = curOh + File.separator + "oraInst.loc";
      s_logger.log(Level.CONFIG, defltOraInstLoc + " and "  + curOraInstLoc 
                   + " are not the same. Getting list of homes from " + curOraInstLoc);
      Properties props = System.getProperties();
      String curInvPtrLoc = System.setProperty("oracle.installer.invPtrLoc",curOraInstLoc);
      Vector newOhLocVec = getAllAgentHomeLoc(null, startVersion);
      if (newOhLocVec != null)
      {
        if (agentHomeLocVec == null)
          agentHomeLocVec = new Vector();
        agentHomeLocVec.addAll(newOhLocVec);
      }
      if (curInvPtrLoc == null)
      {
        props.remove("oracle.installer.invPtrLoc");
        System.setProperties(props);
      }
      else
      {
        System.setProperty("oracle.installer.invPtrLoc",curInvPtrLoc);
      }
    }
    return agentHomeLocVec;
  }
  /**
   * Unlike isCentralAgentHome, any of the three agent component IDs at or after ver qualifies, and
   * the executable is not checked.
   */
  static boolean isAgentHome(OiiiInstallInventory oii, 
                             OiiiOracleHomeInfo oohi, 
                             String ver)
  {
    OiiiVersion ov =new OiiiVersion(ver);
    Vector vec = oii.getAllCompsVect(oohi.getIndex());
    if (vec == null || vec.size() == 0)
    {
      return false;
    }
    OiiiCompInvEntry ocie;
    for (Iterator it = vec.iterator(); it.hasNext();)
    {
      ocie = (OiiiCompInvEntry)it.next();
      if (ocie.getVersion().equals(ov) || ocie.getVersion().laterThan(ov))
      {
        OiiiCompInstallID compID = ocie.getCompInstallID();
        if( (compID.equals("oracle.sysman.agent.core")) ||
          (compID.equals("oracle.sysman.agent"))  ||
          (compID.equals("oracle.sysman.top.agent")))
        {
          return true;
        }
      }
    }
    return false;
  }
  static OiiiOracleHomeInfo getHomeInfo(String ohLoc, OiiiInstallInventory oii)
  {
    OiiiOracleHomeInfo oohi = null;
    if (ohLoc == null || ohLoc.length() == 0)
    {
      s_logger.log(Level.CONFIG,"Illegal ohLoc: " + ohLoc + " passed.");
      return null;
    }
    if (oii != null)
    {
      oohi = oii.getHomeWithLocation(ohLoc);
    }
    else
    {
      s_logger.log(Level.CONFIG,"Error accessing Install Inventory.");
      return null;
    }
    return oohi;
  }
  /**
   *  Utility API to get the node List on which Oracle Home is installed
   *  
   *  @param String curOh - Oracle Home Location which is used
   *                        to set the system property
   *  @param String ohLoc - Oracle Home Location for which
   *                        node list is required
   *  @return String[]    - Returns the list of nodes Oracle Home is installed on
   *                        return null for non-cluster home
   */
  public static String[] getNodeList(String curOh, String ohLoc)
  {
		setOUILoc(curOh);    
    String[] nodeList = null;
    try
    {
      if (ohLoc == null || ohLoc.length() == 0)
      {
        s_logger.log(Level.CONFIG,"Illegal ohLoc: " + ohLoc + " passed.");
        return null;
      }
      OiiiInstallInventory oii = getInstallInventory();
      OiiiOracleHomeInfo oohi = getHomeInfo(ohLoc, oii);
      if (oohi != null)
      {
        // An empty node list means a non-cluster home, which is reported as null just like a home
        // that is missing.
        Vector nodeListVec = oohi.getNodeList();
        
      	if (nodeListVec == null || nodeListVec.size() == 0)
      	{
          return null;
      	}
      	nodeList = new String[nodeListVec.size()];
      	nodeListVec.toArray(nodeList);
        return nodeList;
      }
      else
      {
        s_logger.log(Level.CONFIG,"oracleHome: " + ohLoc
                     + " not present in the inventory.");
      }
    }
    finally
    {
      closeSession();
    }
    // Reached only when the home was not found in the default inventory; the answer from curOh's
    // inventory then replaces the result entirely.
    if (compareCurDefaultOraInstLoc(curOh) == false)
    {
      String defltOraInstLoc = OiipgPropertyLoader.getUnixPtrFileLoc();
      String curOraInstLoc   = curOh + File.separator + "oraInst.loc";
      s_logger.log(Level.CONFIG, defltOraInstLoc + " and "  + curOraInstLoc 
                   + " are not the same. Getting list of homes from " + curOraInstLoc);
      Properties props = System.getProperties();
      String curInvPtrLoc = System.setProperty("oracle.installer.invPtrLoc",curOraInstLoc);
      String[] newNodeList = getNodeList(null, ohLoc);
      if (curInvPtrLoc == null)
      {  
        props.remove("oracle.installer.invPtrLoc");
        System.setProperties(props);
      }
      else
      {
        System.setProperty("oracle.installer.invPtrLoc",curInvPtrLoc);
      }
      return newNodeList;
    }
    return nodeList;
  }
 /**
  * Returns true, meaning "no second inventory to read", on Windows, for an empty home, or when
  * either inventory location cannot be read; only two readable, different locations give false.
  */
 static boolean compareCurDefaultOraInstLoc(String curOh)
 {
 	// -3 is the Windows platform group
 	if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform())
                   == -3)
  {
  	return true;
  }
	if (curOh == null || curOh.length() == 0)
	{
		return true;
	}
 	String defltOraInstLoc = OiipgPropertyLoader.getUnixPtrFileLoc();
 	String curOraInstLoc   = curOh + File.separator + "oraInst.loc";
 	String defltInvDirLoc  = getInventoryDirLoc(defltOraInstLoc);
 	String curInvDirLoc    = getInventoryDirLoc(curOraInstLoc);
	if ((defltInvDirLoc != null && defltInvDirLoc.length() != 0 ) &&
	    (curInvDirLoc != null && curInvDirLoc.length() != 0 ))
	{
    if (curInvDirLoc.equals(defltInvDirLoc) == false)
      return false;
  }
  return true;
 }
 /**
  * oraInst.loc is read as a Java properties file; any read failure, including a missing file,
  * yields null, and a file without inventory_loc also yields null.
  */
 static String getInventoryDirLoc(String oraInstLoc)
 {
  try (FileInputStream fis = new FileInputStream(oraInstLoc))
  {
    Properties props = new Properties();
    props.load(fis);
    return props.getProperty("inventory_loc");
  }
  catch(Exception ex)
  {
    s_logger.log(Level.CONFIG,"Unable to get inventory location.");
  }
  return null;
 }
 /**
  * Clearing the field after ending makes repeated calls harmless.
  */
 static void closeSession()
 {
   if (s_osis != null)
   {
     s_osis.endSession();
     s_osis = null;
   }
 }
 static void closeDettachedSession()
 {
 	if (s_odis != null)
 	{
 	  s_odis.endSession();
 	  s_odis = null;
 	}
 }
}
