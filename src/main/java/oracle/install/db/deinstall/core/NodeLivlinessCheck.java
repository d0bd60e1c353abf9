/*
 * Checks which nodes named for a deinstall answer within a timeout, and publishes the resulting
 * node sets as JVM system properties. setRemoteNodes strips domain suffixes from the given nodes,
 * the local host name and the CLUSTER_NODES property. It throws FatalException if the local node,
 * or any given node, is missing from that cluster list. It then probes each non-local node alone
 * through checkLiveliness, which wraps ClusterCmd.areNodesAlive in a string array that, when
 * non-empty, starts with a status marker. Nodes that answer become REMOTE_NODES and part of
 * REMOVE_CLUSTER_NODES, while the rest go to INACTIVE_NODES.
 */
package oracle.install.db.deinstall.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.util.FatalException;

/**
 * This class determines if the set of nodes are "alive" and also sets the 
 * remote nodes and local node variables in deinstall tool.
 * 
 */
public class NodeLivlinessCheck {

  private static final String ColonDeLimit = ":";

  private static final String UNKNOWN_HOST = "ping: unknown host ";

  private final String warningStr1 = "WARNING: Inactive Nodes Detected";
  private final String warningStr2 = "Inactive Nodes are";
  private final String warningStr3 = "Inactive Nodes will not be considered" + 
                                     " for DeInstall. They will be deleted " +
                                     "from the set of REMOTE_NODES";
  private String errorRemoteNodeStrDesc = 
          "Error: The set of REMOTE_NODES specified by you doesn't belong to" +
          " the set of CLUSTER_NODES. Correct the error and start" +
          " the DeInstall tool again";
  private String errorRemoteNodeStr = "Exited from Program.[ " +
                                      errorRemoteNodeStrDesc + " ]";
  private String errorLocalNodeStrDesc = 
          "Error: CLUSTER_NODES doesn't contain the " + 
          "LOCAL_NODE. Correct the CLUSTER_NODES and start " + 
          "the DeInstall tool again";
  private String errorLocalNodeStr = "Exited from Program.[ " +
                                      errorLocalNodeStrDesc + " ]";

  private static final String SUCC_MSG = "SUCCESS";
  private static final String CLUST_EXP = "CLUSTEREXCEPTION";
  private static final String ERROR_SINGLE_NODE = "FAILURE";
  private static final String ERROR_MULTIPLE_NODES = "ERROR";
  private static final String osname = 
    new String(System.getProperty("os.name"));

  public NodeLivlinessCheck() {
  }

  //----------------------------------------------------------------
  //This is used to check for hanging nodes
  //----------------------------------------------------------------
  public String[]  checkLiveliness(String nodeList[], String timeout) {

    List upNodes = new ArrayList();
    List errNodes = new ArrayList();
    List RetMsg = new ArrayList();
    String[] RetAry;
    String errMsg = "";
    
    ClusterCmd Ccmd = null;
    
    String CurrNode = "";
    boolean nodesAlive = false;
    
    try {
      Ccmd = new ClusterCmd();
      // Integer.parseInt is not guarded, so a non-numeric timeout throws NumberFormatException
      // straight to the caller.
      nodesAlive = Ccmd.areNodesAlive(nodeList, 
                                Integer.parseInt(timeout), 
                                null);
      // If areNodesAlive returns false without throwing, nothing is added and the returned array
      // is empty; setRemoteNodes counts that as inactive through its length check.
      if (nodesAlive)
        RetMsg.add(SUCC_MSG); 
      
    }
    catch (ClusterException ce) {
      errMsg = ce.getMessage();
      // A ClusterException yields the single marker FAILURE and names no nodes.
      RetMsg.add(ERROR_SINGLE_NODE);
      
    }
    catch (RemoteFileOperationException rfoe) {
      // ERROR goes first, and the per-node statuses carried by the exception follow.
      RetMsg.add(ERROR_MULTIPLE_NODES);
      for ( int i = 0; i < nodeList.length; i++) {
        CurrNode = nodeList[i];
        try{
          // status 0 means reachable, 1 or 2 means unreachable
          int status = rfoe.getStatus(CurrNode);
          if (status == 0) {
            nodesAlive = true;
            upNodes.add(CurrNode);
          }
          // A status other than 0, 1 or 2 puts the node in neither list, so it is left out of the
          // result.
          if ((status == 1)||
            (status == 2)){
            //is unreachable
            errNodes.add(CurrNode);
          }
        }
        catch(NoSuchNodeException nsne) {
          nodesAlive = false;
          // Each unknown node adds this fixed text and no node name; it lands before the
          // unreachable nodes, which are appended after the loop. For nodes a (unknown) and b
          // (status 1) the result is {"ERROR", "ping: unknown host ", "b"}.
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
  
  /**
   * Returns the canonical host name of this machine; on any failure it prints the trace and
   * returns the literal text "NULL", which then fails the CLUSTER_NODES match below.
   */
  public String getLocalHostName() {
    
    try {
      InetAddress ipAdd = InetAddress.getLocalHost();
      return ipAdd.getCanonicalHostName();
    }
    catch (UnknownHostException uhe) {
      uhe.printStackTrace();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    
    return "NULL";
  }

  /**
   * This will set the remote nodes and local node property.
   * Also, this will set the InActive Nodes Property.
   * Error conditions.
   * 1. When remote nodes specified in response file are not 
   * a part of cluster nodes.
   * 2. When CLUSTER_NODES doesn't contain LOCAL_NODE
   * @param properties
   */
  public void setRemoteNodes(String[] args , Properties properties) 
    throws FatalException{
    
    // The arguments are copied, so stripping domains leaves the caller's array unchanged.
    String[] nodeList = new String[args.length];

    String activeNodes = "";
    String inActiveNodes = "";
    
    String localNode = getLocalHostName();
    
    //Strip the domain from the local node
    if(localNode.indexOf(".") != -1){
      // Only the part before the first dot is kept, so "host1.lan.local" becomes "host1"; all
      // comparisons below use these short names.
      localNode = localNode.substring(0, localNode.indexOf("."));
    }
    
    for (int i = 0; i < args.length ; i++) {

      nodeList[i] = args[i];
      //Strip the domain from the nodes
      if(nodeList[i].indexOf(".") != -1){
        nodeList[i] = nodeList[i].substring(0, nodeList[i].indexOf("."));
      }
    }
    
    /**
     * Error condition 1
     * -----------------------------------------------------------------------
     * When CLUSTER_NODES doesn't contain the LOCAL_NODE
     * -----------------------------------------------------------------------
     * 
     */
    
    String commaSeparatedClusterNodes = 
      properties.getProperty("CLUSTER_NODES");
    // CLUSTER_NODES must be set, or split is called on null and throws NullPointerException;
    // entries are not trimmed, so "a, b" keeps " b" with its leading space.
    String[] clusterNodesFromUser = commaSeparatedClusterNodes.split(",");
    
    //Before comparison strip the domain name if it exists
    for (int i = 0; i < clusterNodesFromUser.length ; i++) {
      if(clusterNodesFromUser[i].indexOf(".")!=-1){
        clusterNodesFromUser[i] = 
          clusterNodesFromUser[i].substring
            (0, clusterNodesFromUser[i].indexOf("."));
      }
    }
    
    boolean incorrectLocalNode = false;
    
    int jj=0;
    // The match ignores case, and jj ends equal to the array length only when no entry matched.
    for (jj = 0; jj < clusterNodesFromUser.length; jj++) {
      if (clusterNodesFromUser[jj].equalsIgnoreCase(localNode)){
        break;
      }
    }

    if(jj==clusterNodesFromUser.length){
      incorrectLocalNode = true;
    }
    
    if(incorrectLocalNode){
      System.out.println("LOCAL NODE => " + localNode);
      throw new FatalException(errorLocalNodeStr);
    }
    
    /**
     * Error condition 2
     * -----------------------------------------------------------------------
     * When REMOTE_NODES are not a part of CLUSTER_NODES
     * -----------------------------------------------------------------------
     */

    boolean incorrectRemoteNode = false;
    
    // Every given node must appear in CLUSTER_NODES; the first one missing stops the scan.
    for(int i=0 ; i<nodeList.length; ++i){
      
      int j=0;
      
      for(j=0 ; j<clusterNodesFromUser.length; ++j){
        if(clusterNodesFromUser[j].equalsIgnoreCase(nodeList[i])){
          break;
        }
      }    
      if(j==clusterNodesFromUser.length){
        incorrectRemoteNode = true;
        break;
      }
    }
    
    if(incorrectRemoteNode){
      // The REMOTE_NODES value printed comes from the properties argument, not from args.
      System.out.println
        ("REMOTE NODES => " + properties.getProperty("REMOTE_NODES"));
      throw new FatalException(errorRemoteNodeStr);
    }
    
    for(int i=0; i<nodeList.length; ++i) {
      //No need of checking for local node liveliness
      if(!nodeList[i].equalsIgnoreCase(localNode)) {
        String[] singleNode = new String[1];
        singleNode[0] = nodeList[i];
        // Each node is probed on its own with a 10-unit timeout, so one failing node cannot mark
        // the others inactive.
        String[] tempRes = checkLiveliness(singleNode, "10");
        // Only a first element of SUCCESS counts; an empty array, FAILURE or ERROR sends the node
        // to the inactive list.
        if(tempRes.length > 0 && tempRes[0].equals(SUCC_MSG)){

          //Make sure that the node name is not present in activeNodes
          String activeNodesLowerCase = activeNodes.toLowerCase();
          String nodeLowerCase = nodeList[i].toLowerCase();
                            
          // Wrapping both sides in commas matches whole names: with activeNodes "a,b," the search
          // for ",b," in ",a,b," succeeds, while "ab" would not match "b". The inactive list has
          // no such duplicate check.
          if(("," + activeNodesLowerCase).indexOf("," + nodeLowerCase + ",") == -1){
            activeNodes += nodeList[i] + ",";
          }
        }
        else {
          inActiveNodes += nodeList[i] + ",";
        }
      } 
    }

    // to remove the last comma character
    if(activeNodes.length() != 0) {
      // Each name was added with a trailing comma, so the last character is removed.
      activeNodes = activeNodes.substring(0, activeNodes.length() -1);
    }
    
    if(inActiveNodes.length() != 0) {
      // INACTIVE_NODES keeps its trailing comma and is set only when some node failed, so an
      // earlier value stays in place otherwise.
      System.setProperty("INACTIVE_NODES", inActiveNodes);
    }

    // REMOTE_NODES becomes an empty string when no remote node answered.
    System.setProperty("REMOTE_NODES", activeNodes);
    System.setProperty("LOCAL_NODE", localNode);
    // With no active nodes this is "host1,", and the trailing comma is trimmed to give "host1".
    String clusterNodes = localNode + "," + activeNodes;
    
    if(clusterNodes.endsWith(",")){
      clusterNodes = clusterNodes.substring(0, clusterNodes.length()-1);
    }    
    System.setProperty("REMOVE_CLUSTER_NODES", clusterNodes);


  }
}
