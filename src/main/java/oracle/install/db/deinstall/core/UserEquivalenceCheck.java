/*
 * Confirms user equivalence on each given node through ClusterCmd.validateUserEquivalence, and
 * prints setup instructions for nodes where it fails. ensureUserEquivalence strips domains and
 * probes each node alone through checkUserEquivalence, whose result array follows the same marker
 * layout as the liveliness check. It reads the REMOTE_NODES and LOCAL_NODE system properties, so
 * NodeLivlinessCheck.setRemoteNodes must run first for the printed command to list the right
 * nodes.
 */
package oracle.install.db.deinstall.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;

public class UserEquivalenceCheck{

  private static final String ColonDeLimit = ":";

  private static final String UNKNOWN_HOST = "ping: unknown host ";

  private static final String SUCC_MSG = "SUCCESS";
  private static final String CLUST_EXP = "CLUSTEREXCEPTION";
  private static final String ERROR_SINGLE_NODE = "FAILURE";
  private static final String ERROR_MULTIPLE_NODES = "ERROR";
  private static final String osname = 
    new String(System.getProperty("os.name"));

  public UserEquivalenceCheck() {
    
  }

//----------------------------------------------------------------
//This is used to check for user equivalence
//----------------------------------------------------------------
  public String[]  checkUserEquivalence(String nodeList[]) {

    List upNodes = new ArrayList();
    List errNodes = new ArrayList();
    List RetMsg = new ArrayList();
    String[] RetAry;

    ClusterCmd Ccmd = null;

        String CurrNode = "";
        boolean userEquivalent = false;

        try {
          Ccmd = new ClusterCmd();
          // A false result without an exception leaves the array empty, and the caller treats that
          // as a failure.
          userEquivalent = Ccmd.validateUserEquivalence(nodeList);
          if (userEquivalent) {
            RetMsg.add(SUCC_MSG);
          }
        }
        catch (ClusterException ce) {
          // A ClusterException gives the single marker FAILURE.
          RetMsg.add(ERROR_SINGLE_NODE);
        }
        catch (RemoteFileOperationException rfoe) {
          // ERROR comes first, followed by per-node entries decoded from the exception.
          RetMsg.add(ERROR_MULTIPLE_NODES);
          for ( int i = 0; i < nodeList.length; i++) {
            CurrNode = nodeList[i];
                        System.out.println("CurrNode=>" + CurrNode);
            try{
              // status 0 means reachable, 1 or 2 means unreachable
              int status = rfoe.getStatus(CurrNode);
              if (status == 0) {
                userEquivalent = true;
                upNodes.add(CurrNode);
              }
              //This is for negative answer
              if ((status == 1)||
              (status == 2)){
                //is unreachable
                errNodes.add(CurrNode);
              }
            }
            catch(NoSuchNodeException nsne) {
              userEquivalent = false;
              // Unknown nodes add the fixed text without the node name, ahead of the failing node
              // names appended after the loop.
              RetMsg.add(UNKNOWN_HOST);
            }
          }
          int UpNodeSz= upNodes.size();
          int DownNodeSz = errNodes.size();

          if (DownNodeSz > 0) {
                //append the unreachable nodes after the status marker
              for (int i = 0; i < DownNodeSz; i++ )
                RetMsg.add(errNodes.get(i));
            }
        }

    RetAry = (String[])RetMsg.toArray(new String[RetMsg.size()]);
    return RetAry;
  }

  public boolean ensureUserEquivalence(String[] args) {

    String[] nodeList = new String[args.length];

    String activeNodes = "";
    String inActiveNodes = "";

    for (int i = 0; i < args.length ; i++) {

      nodeList[i] = args[i];
      //Strip the domain from the nodes
      if(nodeList[i].indexOf(".") != -1){
        nodeList[i] = nodeList[i].substring(0, nodeList[i].indexOf("."));
      }
    }

    // Unlike the liveliness check, the local node is not skipped, so every given node is probed.
    for(int i=0; i<nodeList.length; ++i) {
        String[] singleNode = new String[1];
        singleNode[0] = nodeList[i];
        String[] tempRes = checkUserEquivalence(singleNode);
        if(tempRes.length > 0 && tempRes[0].equals(SUCC_MSG)){
	        //Make sure that the node name is not present in activeNodes
	        String activeNodesLowerCase = activeNodes.toLowerCase();
	        String nodeLowerCase = nodeList[i].toLowerCase();

		    // The comma-wrapped search keeps a node from being recorded twice, as in
		    // NodeLivlinessCheck.
		    if(("," + activeNodesLowerCase).indexOf("," + nodeLowerCase + ",") == -1){
		    	activeNodes += nodeList[i] + ",";
		    }
		}
        else {
          inActiveNodes += nodeList[i] + ",";
        }
    }

    // to remove the last comma character
    if(activeNodes.length() != 0) {
      activeNodes = activeNodes.substring(0, activeNodes.length() -1);
    }

    if(inActiveNodes.length() != 0) {
    	//print the error message that user equivalence is not setup
    	//for these nodes and give the command to execute.
    	String remoteNodes = System.getProperty("REMOTE_NODES");
    	String localNode = System.getProperty("LOCAL_NODE");
    	String allNodesForssh = localNode+","+remoteNodes;
    	
    	// The comma list becomes space separated, as it is passed into the command text.
    	String allNodesForsshSpaceSeparated = allNodesForssh.replaceAll(","," ");
    	// The trailing comma is dropped before the failing nodes are placed into the message.
    	inActiveNodes = inActiveNodes.substring(0, inActiveNodes.length() -1 );
        String[] errMsgArgs = {inActiveNodes};
        String message = 
        	CheckCleanResourceBundle.getString(
        			"S_USER_EQUIVALENCE_NOT_SET_ERR", errMsgArgs);
        System.out.println();
        System.out.println(message);
        String userSetupPath = getUserSetupPath();
        String activeUserName = System.getProperty("user.name");
        // The order of these values must match the argument positions expected by the
        // S_SSH_CMD_TO_RUN_MSG resource text.
        String[] errMsgArgs1 = 
        	{userSetupPath,allNodesForsshSpaceSeparated,activeUserName,localNode};
        message = CheckCleanResourceBundle.getString(
        		"S_SSH_CMD_TO_RUN_MSG", errMsgArgs1);
        System.out.println(message);
        // One failing node is enough to return false.
        return false;
    }

    return true;
  }

  /**
   * Resolves sshUserSetup.sh against the current working directory to a canonical path without
   * checking that the file exists; an IOException prints the trace and yields "".
   */
  public String getUserSetupPath() {

    File tempFile = null;
    String parent = "";
    try{
      tempFile = new File(".");
      parent = tempFile.getCanonicalPath();
      String userSetupFile = parent + "/sshUserSetup.sh";
      File file = new File(userSetupFile);
      return file.getCanonicalPath();
    }
    catch (IOException io) {
      io.printStackTrace();
    }
    return "";
  }
}
