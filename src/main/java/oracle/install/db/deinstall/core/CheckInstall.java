/*
 * Runs the check phase of deinstall: validates tool, home, inventory and clusterware locations,
 * writes the resolved values back into the caller's properties, and settles which nodes take part.
 * It then requires user equivalence across those nodes, resets the /tmp/install directory on each
 * remote node off Windows, and returns display messages. State is passed on through both the
 * properties object and JVM system properties such as oracle.installer.invPtrLoc, CRS_HOME,
 * REMOTE_NODES, LOCAL_NODE and oracle.installer.local, which CentralInventoryParser and
 * CleanInstall later read. The steps run in a fixed order because the node and message steps read
 * what the location steps stored.
 */
package oracle.install.db.deinstall.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.ops.util.FatalException;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiix.OiixPlatform;

public class CheckInstall {

	/******************** CHECK CONFIGURATION PART OF DEINSTALL ********************
	 *
	 * For checkinstall we call checkConfig method which will validate:

	 1) Oracle Home
	 2) Inventory Location
	 3) ClusterWare Home
	 4) Cluster Nodes
		
	 Displays these values to user and returns a List of various messages.
	 Input to checkConfig method is Properties (consists of all the command line args passed by user)
	 *
	 *
	 ******************** END CHECK CONFIGURATION PART OF DEINSTALL ********************/
	
	private static final String osname = System.getProperty("os.name");
	private static final String s_ohKey = "ORACLE_HOME";
	private static final String s_invKey = "INVENTORY_LOCATION";
	private static final String s_crsHomeKey = "ORA_CRS_HOME";
	private static final String s_clusNodes = "CLUSTER_NODES";
	private static final String s_propKeyInvPtrLoc = "oracle.installer.invPtrLoc";
	private static final String s_propKeyLocal = "oracle.installer.local";
	private static final String s_noVal = "NO_VAL";
	private static final String s_exitCode = "x";
	private static final String s_nodesDelimiter = ",";
	private static final String s_exitPrompt = " ; Type x to Exit";
	private static final String s_exitString = "Exited from Program.";
    private static final String localFlag = "local";
    
	private static final String s_propKeyOh = "ORACLE_HOME";
	private static final String s_propKeyInvLoc = "INVENTORY_LOCATION";
	private static final String s_propKeyCrsHome = "ORA_CRS_HOME";
	private static final String s_propKeyNodes = "CLUSTER_NODES";
	/**
	 * True when the platform group equals -3; it selects the Windows-only previous-home lookup and
	 * skips the inventory-pointer and remote directory steps.
	 */
	private static boolean s_bIsWindows = -3 == OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
	
	/**
	 * Throws FatalException when user equivalence fails; the local property must be present, since
	 * its value is compared without a null check.
	 */
	public static List checkConfig(Properties properties) throws FatalException {
		
		List listOfMessages = new ArrayList();	

		new OiixPlatform();
		OiixPlatform.getCurrentPlatform();
		// Fixed inventory-pointer path; it is installed as the invPtrLoc system property only when
		// the validated inventory directory exists.
		String tempOraInstLoc = "/tmp/install/oraInst.loc";
		String tempInstDir = "/tmp/install";
		
		//We will collect list of values as properties and few lines of messages as List.
		String inventoryLocation = "";
		String oracleHome = "";
		String crsHome = "";
		String ohClusterNodes = "";
		String previousServerHome = "";
		
		System.out.println(CheckCleanResourceBundle.getString("S_CHECK_INSTALL_START_MSG"));
	
	    	InstallHelper  installHelper = new InstallHelper();
	    	LocationValidations locationValidations = new LocationValidations();
	    	CentralInventoryParser centralInventoryParser = new CentralInventoryParser();
	    	
	    	//Following just do the validations
	    	locationValidations.validateOuiLocation(); 
		    locationValidations.validateJreLocation(); 
	        
		    //Following returns the actual values which we will collect into properties
	        locationValidations.validateOracleHomeLocation(properties); 
	        oracleHome = locationValidations.getOracleHome();
	        // Writes the validated home back over the user's value, so later steps and messages
	        // see the resolved path.
	        properties.remove(s_ohKey);
	        properties.setProperty(s_ohKey, oracleHome);
	        
	        locationValidations.validateInventoryLocation(properties);
	        inventoryLocation = locationValidations.getInventoryLocation();
	        properties.remove(s_invKey);
	        properties.setProperty(s_invKey, inventoryLocation);
	        
	        // CentralInventoryParser returns empty results off Windows unless invPtrLoc is set, so
	        // this must come before any inventory reads on this platform.
	        if(!s_bIsWindows) {
		     if(installHelper.directoryExists(inventoryLocation)) {
	             System.setProperty(s_propKeyInvPtrLoc, tempOraInstLoc);
	         }  
	        }  
	         
	        if (s_bIsWindows) {	   
	            // Finds the highest-indexed other server home with nodes; the result is stored for
	            // checkRACInstall, and is empty on other platforms.
	            previousServerHome = centralInventoryParser.getPreviousServerOH(oracleHome);
	            properties.setProperty("OLD_ACTIVE_ORACLE_HOME", previousServerHome);
	        }
	        
	        locationValidations.validateCrsHomeLocation(properties);
	        crsHome = locationValidations.getCrsHome();
	        properties.remove(s_crsHomeKey);
	        properties.setProperty(s_crsHomeKey, crsHome);
	        
	        // Case-insensitive match, so /u01/crs and /U01/CRS count as the same home; the
	        // resulting string flag is later compared with equals("true") here and in
	        // CleanInstall.
	        if (oracleHome.equalsIgnoreCase(crsHome)) {
	          	System.setProperty("CRS_HOME", "true");
	         	properties.remove("CRS_HOME");
	         	properties.setProperty("CRS_HOME", "true");
	        } else {
	                System.setProperty("CRS_HOME", "false");
	                properties.remove("CRS_HOME");
	                properties.setProperty("CRS_HOME", "false");
	        }
	    
	        locationValidations.validateOHClusterNodes(properties);
	        ohClusterNodes = locationValidations.getOHClusterNodes();
	        properties.remove(s_clusNodes);
	        properties.setProperty(s_clusNodes, ohClusterNodes);
	        
	        // Node Liveness check
	        // -------------------------------------------------------------------------------------------------------------
	        NodeLivlinessCheck nodeLivlinessCheck = new NodeLivlinessCheck();
	        String clusterNodes = properties.getProperty(s_clusNodes);
	        
	        // Node precedence: validated cluster nodes, replaced by a non-empty REMOTE_NODES
	        // property, replaced in turn by the short local host name when local is true.
	        String isLocal = properties.getProperty(localFlag);
	        String remoteNodesCommandLine = properties.getProperty("REMOTE_NODES");
	        if(remoteNodesCommandLine != null && !(remoteNodesCommandLine.equalsIgnoreCase("")))
	        {
	        	clusterNodes = remoteNodesCommandLine;
	        }
	        
	        if(isLocal.equalsIgnoreCase("true")) {
	        	String localNode = installHelper.getLocalHostName();
	        	// Keeps only the host part: db1.example.com becomes db1.
	        	if(localNode.indexOf(".") != -1) {
	        		localNode = localNode.substring(0, localNode.indexOf("."));
	        	}
	        	clusterNodes = localNode;
	        	System.setProperty(s_propKeyLocal, "true");
	        }
			// Splitting "n1,n2" gives two entries; an empty string gives one empty entry.
			String[] clusterNodes_for_checkInstall = clusterNodes.split(s_nodesDelimiter);
			nodeLivlinessCheck.setRemoteNodes(clusterNodes_for_checkInstall, properties);
			
			UserEquivalenceCheck userEquivalenceCheck = new UserEquivalenceCheck();
			
			// Both system properties must be set by now, because Properties.setProperty rejects a
			// null value with NullPointerException.
			String remoteNodes = System.getProperty("REMOTE_NODES");		
			String localNode = System.getProperty("LOCAL_NODE");
		        
			properties.setProperty("REMOTE_NODES",remoteNodes);
			properties.setProperty("LOCAL_NODE",localNode);
			String allNodes = localNode + s_nodesDelimiter + remoteNodes;
			// Removes the trailing comma left by an empty remote list: local n1 with remote ""
			// gives "n1," then "n1".
			if(allNodes.endsWith(s_nodesDelimiter)) {
				allNodes = allNodes.substring(0, allNodes.length() - 1);
			}
			
	        String[] nodes_for_user_equivalence = allNodes.split(s_nodesDelimiter);
	        
	      
	
			boolean isUserEquiv = userEquivalenceCheck.ensureUserEquivalence(nodes_for_user_equivalence);
	        if (isUserEquiv==false) {
	        	throw new FatalException(s_exitString);
	        }
            
	       // For each remote node, an existing /tmp/install is emptied file by file, removed and
	       // recreated, otherwise just created; errors on one node are printed and the loop moves
	       // on.
	       if(!s_bIsWindows) {    

	        String[] remoteNodesForCopy = remoteNodes.split(s_nodesDelimiter);
		    	for (int i=0; i < remoteNodesForCopy.length; i++) {
		    		// An empty REMOTE_NODES splits to a single blank entry, which is skipped so no
		    		// remote call targets an empty host.
		    		if (remoteNodesForCopy.length == 1 && remoteNodesForCopy[0].trim().equalsIgnoreCase("")) {
		    			continue;
		    		}
		    		try {
		    			if (OiipgClusterOps.fileExistsOnNode(remoteNodesForCopy[i], tempInstDir)) {
		    				String[] children = OiipgClusterOps.listDirectory(remoteNodesForCopy[i], tempInstDir);
		    				for (int j=0; j < children.length; j++) {
		    					OiipgClusterOps.removeFileFromNode(remoteNodesForCopy[i], tempInstDir + "/" + children[j]);
		    				}
		    				OiipgClusterOps.removeDirFromNode(remoteNodesForCopy[i], tempInstDir);
		    				OiipgClusterOps.createDirOnNode(remoteNodesForCopy[i], tempInstDir);
		    			} else {
		    				OiipgClusterOps.createDirOnNode(remoteNodesForCopy[i], tempInstDir);
		    			} 				
		    		} catch (OiipgRemoteOpsException e) {
		    			e.printStackTrace();
		    		} catch (Exception e) {
		    			e.printStackTrace();
		    		}
		        }
	      }
	        
	      // The CRS_HOME flag set above chooses the clusterware or RAC check path.
	      if (properties.getProperty("CRS_HOME").equals("true")) {
	        	checkCRSInstall();
		  } else {
			  checkRACInstall(previousServerHome);
		  }       
	        
	        // These check-message keys are only printed to the console, while the keys below build
	        // the returned list.
	        String s_oracleHomeChkMsg = CheckCleanResourceBundle.getString("S_ORACLE_HOME_CHECK_MSG") + properties.getProperty(s_propKeyOh);
	        String s_inventoryLocChkMsg = CheckCleanResourceBundle.getString("S_INVENTORY_LOC_CHECK_MSG") + properties.getProperty(s_propKeyInvLoc);
	        String s_clusterwareHomeChkMsg = CheckCleanResourceBundle.getString("S_CLUSTERWARE_HOME_CHECK_MSG") + properties.getProperty(s_propKeyCrsHome);
	        String s_clusterNodesChkMsg = CheckCleanResourceBundle.getString("S_CLUSTER_NODES_CHECK_MSG") + properties.getProperty(s_propKeyNodes);
	        
	        String s_oracleHomeMsg = CheckCleanResourceBundle.getString("S_ORACLE_HOME_MSG") + properties.getProperty(s_propKeyOh);
	        listOfMessages.add(s_oracleHomeMsg);
	        String s_inventoryLocMsg = CheckCleanResourceBundle.getString("S_INVENTORY_LOC_MSG") + properties.getProperty(s_propKeyInvLoc);
	        listOfMessages.add(s_inventoryLocMsg);
	        String s_clusterwareHomeMsg = CheckCleanResourceBundle.getString("S_CLUSTERWARE_HOME_MSG") + properties.getProperty(s_propKeyCrsHome);
	        listOfMessages.add(s_clusterwareHomeMsg);
	        String s_clusterNodesMsg = CheckCleanResourceBundle.getString("S_CLUSTER_NODES_MSG") + properties.getProperty(s_propKeyNodes);
	        listOfMessages.add(s_clusterNodesMsg);
	        String localProp = System.getProperty(s_propKeyLocal);
	        // The local-only message is appended only when the oracle.installer.local system
	        // property reads true, and names LOCAL_NODE through its format pattern.
	        if ((localProp != null) && localProp.equalsIgnoreCase("true")) {
	        	String[] msgArgs = {properties.getProperty("LOCAL_NODE")};
	        	String s_localOnlyMsg = CheckCleanResourceBundle.getString("S_LOCAL_ONLY_MSG",msgArgs);		
	        	listOfMessages.add(s_localOnlyMsg);
	        }
	        
	        System.out.println();
	        System.out.println(s_oracleHomeChkMsg);
	        System.out.println(s_inventoryLocChkMsg);
	        System.out.println(s_clusterwareHomeChkMsg);
	        System.out.println(s_clusterNodesChkMsg);
	        System.out.println();
	        
	        System.out.println(CheckCleanResourceBundle.getString("S_CHECK_INSTALL_END_MSG"));
	        System.out.println();
	        
	    return listOfMessages;
	}
	
	/**
	 * Empty; the clusterware path performs no checks.
	 */
	public static void checkCRSInstall() {
		
	}
	
	/**
	 * Only on Windows does this record the previous server home as the OLD_ACTIVE_ORACLE_HOME
	 * system property; elsewhere it does nothing.
	 */
	public static void checkRACInstall(String previousServerHome) {
		
		new OiixPlatform();
		OiixPlatform.getCurrentPlatform();
		
		if(s_bIsWindows) {
			checkRACInstallWin(previousServerHome);
		}
	}
	
	public static void checkRACInstallWin(String previousServerHome) {
		System.setProperty("OLD_ACTIVE_ORACLE_HOME", previousServerHome);
	}
	/**
	 * Prints section headings only; it dereferences the REMOVE_CLUSTER_NODES system property,
	 * which must therefore be set.
	 */
	public static void main(String[] args) {
		new CheckInstall();
    	
    	System.out.println("****INVENTORY LOCATION****");
		System.out.println("****NODE LIVLINESS CHECK****");
    	
    	System.out.println();
    	System.out.println();
    	
        System.out.println("****USER EQUIVALENCE CHECK****");
        
        String cluster_nodes = System.getProperty("REMOVE_CLUSTER_NODES");		
		cluster_nodes.split(",");
	}
}
