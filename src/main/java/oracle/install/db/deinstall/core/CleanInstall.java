package oracle.install.db.deinstall.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Removes the temporary install directory on every node and then removes the clusterware or RAC
 * product.
 */
public class CleanInstall {


	/****************CLEAN CONFIGURATION PART OF DEINSTALL ****************
	cleanConfig removes the temporary install directory on the local and remote nodes,
	then removes the clusterware or RAC product depending on CRS_HOME,
	and returns a List of messages.
	****************END CLEAN CONFIGURATION PART OF DEINSTALL****************/

	private String tempInstDir = "/tmp/install";
	private static boolean s_bIsWindows = -3 == OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

  /**
   * Needs CRS_HOME in properties, as set by CheckInstall.checkConfig; without it the comparison
   * throws. The success message is always added, whatever the cleanup result.
   */
  public static List cleanConfig(Properties properties)
  {	 
	  List listOfMessages = new ArrayList();
	  CleanInstall cleanInstall = new CleanInstall();
	  
	  System.out.println();
	  String s_cleanStartMsg = CheckCleanResourceBundle.getString("S_CLEAN_INSTALL_START_MSG");
	  System.out.println(s_cleanStartMsg);
	  System.out.println();
	  
	  cleanInstall.cleanDir(properties);
	  String s_cleanEndMsg = CheckCleanResourceBundle.getString("S_CLEAN_INSTALL_END_MSG");
	  
	  String s_cleanSuccMsg = CheckCleanResourceBundle.getString("S_CLEAN_INSTALL_SUCC_MSG");
	  listOfMessages.add(s_cleanSuccMsg);
      CleanClusterware cleanClusterware = new CleanClusterware();
      CleanRAC cleanRAC = new CleanRAC();	
      
      if (properties.getProperty("CRS_HOME").equals("true")) {
    	  cleanClusterware.removeProduct(properties);
      } else {
    	  cleanRAC.removeProduct(properties);
      }		

    	System.out.println();
    	System.out.println(s_cleanEndMsg);
    	System.out.println();
	  
      return listOfMessages;
  }

  /**
   * Off Windows this deletes the local /tmp/install directory (only a real one this user owns),
   * then deletes it on each node in the REMOTE_NODES system property. That property must be set or
   * the split throws.
   */
  public void cleanDir(Properties properties) {
  
	 InstallHelper  installHelper = new InstallHelper();
	 if(!s_bIsWindows) {
	     File installDir = new File(tempInstDir);
		 boolean delDirSuccess = false;
		  
		 if(installDir.exists() && LocationValidations.isOwnRealDir(installDir))
		 {
		     String localNode = System.getProperty("LOCAL_NODE");
		     String[] msgArgs = {tempInstDir, localNode};
			 String s_cleanTempInstDir = CheckCleanResourceBundle.getString("S_CLEAN_TEMPDIR", msgArgs);
			 System.out.println(s_cleanTempInstDir);
			 delDirSuccess = installHelper.deleteDir(installDir);
		  } 
	  
		 String remoteNodes = System.getProperty("REMOTE_NODES");
		 String[] remoteNodesForCopy = remoteNodes.split(",");
		 for (int i=0; i < remoteNodesForCopy.length; i ++) {
			 String[] msgArgs = new String[2];
			 if (remoteNodesForCopy[i].trim().length() == 0)
				 continue;
			 try {
				 // Remote files are removed before the directory itself. A failure on one node is
				 // only printed, and the remaining nodes are still processed.
				 if (OiipgClusterOps.fileExistsOnNode(remoteNodesForCopy[i], tempInstDir)) {
					 String[] children = OiipgClusterOps.listDirectory(remoteNodesForCopy[i], tempInstDir);
					 for (int j=0; j < children.length; j++) {
						 OiipgClusterOps.removeFileFromNode(remoteNodesForCopy[i], tempInstDir + "/" + children[j]);
					 }
					 msgArgs[0] = tempInstDir;
					 msgArgs[1] = remoteNodesForCopy[i];
					 String s_cleanTempInstDir = CheckCleanResourceBundle.getString("S_CLEAN_TEMPDIR", msgArgs);
					 System.out.println(s_cleanTempInstDir);
					 OiipgClusterOps.removeDirFromNode(remoteNodesForCopy[i], tempInstDir);
				 }
			 } catch (OiipgRemoteOpsException e) {
				 e.printStackTrace();
			 } catch (Exception e) {
				 e.printStackTrace();
			 }	  
		 } //end for	
	 } //end if	   
	 return;
  }

  

  public static void main(String[] args) {
	new CleanInstall();
  }

}
