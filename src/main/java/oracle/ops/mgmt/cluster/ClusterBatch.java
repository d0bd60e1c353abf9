/*
 * Queues file, directory, listener, daemon and service commands across cluster nodes and then
 * waits for them to finish. Each public command method first checks its arguments with ClusterCmd
 * or ClusterWindows. It then adds the number of nodes it targets to commandCount and hands the
 * work to the shared ClusterConfig, with a trailing false flag. The ClusterConfig instance and the
 * running total are the only state the methods share. Callers issue any number of commands and
 * then call execute or Execute, which waits on that total and then destroys the ClusterConfig.
 */
package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.trace.Trace;

/**
 *  ClusterBatch provides clients & console to execute bulk of Cluster Commands on multiple nodes.
 *
 */

public
class ClusterBatch
implements ClusterService{
    /**
     * Running total of per-node operations issued so far, not of method calls; execute passes it
     * to waitToCleanUp as the number of completions to wait for. For example, in a four-node
     * cluster, copyFileCluster, then createDirInNode, then removeFileFromNodes with two names add
     * 4, 1 and 2, giving 7.
     */
    private int commandCount = 0;
    /**
     * Obtained once per batch from ClusterConfig.init(); every command method delegates to this
     * instance and execute destroys it at the end.
     */
    private ClusterConfig m_clusterConfig = ClusterConfig.init();
    /**
     * Must stay declared after m_clusterConfig, because field initializers run in textual order
     * and this one reads that field. The node count is read once at construction, so cluster-wide
     * methods add this fixed value each time they are called.
     */
    private int noOfNodes = m_clusterConfig.getNodeNumber();

    /**
     * The body is empty because all setup is done by the field initializers, which run before it.
     */
    public ClusterBatch() throws ClusterException {

    }

    public boolean copyFileCluster(String fileName) throws ClusterException{

        // The checks come before the count update, so if a check throws, commandCount is left
        // unchanged and nothing is sent to ClusterConfig.
        ClusterCmd.assertFile(fileName);
        // A cluster-wide command adds one expected completion per node, using the node count read
        // at construction.
        commandCount+= noOfNodes;
        return m_clusterConfig.copyFileCluster(fileName,false);

    }

    public boolean copyFileBetweenNodes(String sourceNode, String sourceFile, String destNode,
                                      String destFile) throws ClusterException{

        ClusterCmd.assertFile(sourceFile);
        ClusterCmd.assertFile(destFile);
        ClusterCmd.assertNode(destNode);
        // One completion is counted because this is a single copy to destNode.
        commandCount ++;
        return m_clusterConfig.copyFileBetweenNodes(sourceNode, sourceFile, destNode, destFile,false);

    }

     public boolean copyFileCluster(String sourceFile, String destFile) throws ClusterException{

        ClusterCmd.assertFile(sourceFile);
        ClusterCmd.assertFile(destFile);
        commandCount+= noOfNodes;
        return m_clusterConfig.copyFileCluster(sourceFile,destFile,false);

    }


    public boolean copyFileFromNode(String sourceNode, String sourceFile, String destFile) throws ClusterException{

        ClusterCmd.assertNode(sourceNode);
        ClusterCmd.assertFile(sourceFile);
        ClusterCmd.assertFile(destFile);
        commandCount++;

        return m_clusterConfig.copyFileFromNode(sourceNode, sourceFile, destFile,false);

    }

    public boolean copyFileToNodes(String sourceFile, String [] nodeNames) throws ClusterException{

        ClusterCmd.assertFile(sourceFile);
        ClusterCmd.assertNodes(nodeNames);
        // One completion is counted per array entry, so a name listed twice is counted twice.
        commandCount += nodeNames.length;

        return m_clusterConfig.copyFileToNodes(sourceFile,nodeNames,false);

    }

     public boolean copyFileToNodes( String sourceFile, String [] nodeNames, String destFile) throws ClusterException{

        ClusterCmd.assertFile(sourceFile);
        ClusterCmd.assertFile(destFile);
        ClusterCmd.assertNodes(nodeNames);
        commandCount += nodeNames.length;

        return m_clusterConfig.copyFileToNodes(sourceFile,nodeNames,destFile,false);

    }


   public boolean createDirCluster(String dirName) throws ClusterException{

        ClusterCmd.assertDir(dirName,false);
        commandCount += noOfNodes;

        return m_clusterConfig.createDirCluster(dirName,false);

    }

    public boolean createDirInNode(String nodeName, String dirName) throws ClusterException{


        ClusterCmd.assertNode(nodeName);
        ClusterCmd.assertDir(dirName,false);
        commandCount++;

        return m_clusterConfig.createDirInNode(nodeName,dirName,false);

    }

     public boolean createDirInNodes(String nodeNames[], String dirName) throws ClusterException{

        ClusterCmd.assertNodes(nodeNames);
        ClusterCmd.assertDir(dirName,false);
        commandCount+=nodeNames.length;

        return m_clusterConfig.createDirInNodes(nodeNames,dirName,false);

    }

    public boolean removeDirectoryFromCluster(String dirName) throws ClusterException{

        ClusterCmd.assertDir(dirName,false);
        commandCount+= noOfNodes;

        // Differs from removeDirCluster only in passing false rather than true as the third
        // argument to ClusterConfig.removeDirCluster.
        return m_clusterConfig.removeDirCluster(dirName,false,false,false);

   }

   public boolean removeDirCluster(String directory) throws ClusterException{

        ClusterCmd.assertDir(directory,false);
        commandCount+= noOfNodes;

        return m_clusterConfig.removeDirCluster(directory,false,true,false);
   }

    public boolean removeDirFromNode(String nodeName, String dirName) throws ClusterException{

        ClusterCmd.assertNode(nodeName);
        ClusterCmd.assertDir(dirName,false);
        commandCount++;

        // Passes true as the fourth argument, where removeDirectory(String, String) passes false;
        // the two methods are otherwise the same.
        return m_clusterConfig.removeDirFromNode(nodeName, dirName,false,true,false);

    }

    public boolean removeDirectory(String nodeName, String dirName) throws ClusterException{

        ClusterCmd.assertNode(nodeName);
        ClusterCmd.assertDir(dirName,false);
        commandCount++;

        return m_clusterConfig.removeDirFromNode(nodeName, dirName,false,false,false);

    }

     public boolean removeDirectory(String nodeNames[], String dirName) throws ClusterException{

        ClusterCmd.assertNodes(nodeNames);
        ClusterCmd.assertDir(dirName,false);
        commandCount += nodeNames.length;

        return m_clusterConfig.removeDirFromNodes(nodeNames, dirName,false,false,false);

    }

    /**
     * Like removeDirectory(String[], String) but with the fourth flag true.
     */
    public boolean removeDirFromNodes(String nodeNames[], String dirName) throws ClusterException{

        ClusterCmd.assertNodes(nodeNames);
        ClusterCmd.assertDir(dirName,false);
        commandCount += nodeNames.length;

        return m_clusterConfig.removeDirFromNodes(nodeNames, dirName,false,true,false);

    }

    public boolean removeFileCluster(String fileName) throws ClusterException{

        ClusterCmd.assertFile(fileName);
        commandCount+= noOfNodes;

        return m_clusterConfig.removeFileCluster(fileName,false);

    }

    public boolean removeFileFromNode(String nodeName, String fileName) throws ClusterException{

        ClusterCmd.assertNode(nodeName);
        ClusterCmd.assertFile(fileName);
        commandCount++;

        return m_clusterConfig.removeFileFromNode(nodeName,fileName,false);

    }

    public boolean removeFileFromNodes(String nodeNames[], String fileName) throws ClusterException{

        ClusterCmd.assertNodes(nodeNames);
        ClusterCmd.assertFile(fileName);
        commandCount+=nodeNames.length;

        return m_clusterConfig.removeFileFromNodes(nodeNames,fileName,false);

    }

    public boolean moveFilesOnNode(String sourceFile, String destFile) throws ClusterException{

        // Forwards with the literal node name "localnode", which then goes through the same node
        // check and single-completion count as an explicit node name.
        return moveFilesOnNode("localnode",sourceFile,destFile);

    }
    public boolean moveFilesOnNode(String node, String sourceFile, String destFile) throws ClusterException{

        ClusterCmd.assertFile(sourceFile);
        ClusterCmd.assertFile(destFile);
        ClusterCmd.assertNode(node);
        commandCount++;

        return m_clusterConfig.moveFilesOnNode(node, sourceFile, destFile,false);

    }

    public boolean linkFilesOnNode(String node, String sourceFile, String destFile) throws ClusterException{
        ClusterCmd.assertNode(node);
        ClusterCmd.assertFile(sourceFile);
        ClusterCmd.assertFile(destFile);
        commandCount++;

        return m_clusterConfig.linkFilesOnNode(node,sourceFile,destFile,false);

    }

    public boolean linkFilesOnNode(String sourceFile, String destFile) throws ClusterException{
        // Routed through the three-argument overload, so the count is incremented there exactly
        // once.
        return linkFilesOnNode("localnode",sourceFile,destFile);
    }
    /**
     * Counts nodeNames.length, so the wait count matches the number of listed nodes even when
     * fewer than the whole cluster are listed.
     */
    public boolean startListener(String[] nodeNames, String listenerName, String  oracleHome, String oracleHomeName) throws ClusterException{

        ClusterCmd.assertNodes(nodeNames);
        ClusterCmd.assertDir(oracleHome,false);
        commandCount+= nodeNames.length;

        return m_clusterConfig.startListener(nodeNames,listenerName,oracleHome,oracleHomeName,false);

    }

   public void startOPSMDaemonCluster(String directory) throws ClusterException{

        ClusterCmd.assertDir(directory,false);
        commandCount+= noOfNodes;

        // The ClusterConfig call returns nothing here, but it is still counted toward the wait in
        // execute.
        m_clusterConfig.startOPSMDaemonCluster(directory,false);

    }
    public void startOPSMDaemonOnNodes(String[] nodeNames, String  directory) throws ClusterException{

        ClusterCmd.assertNodes(nodeNames);
        ClusterCmd.assertDir(directory,false);
        commandCount += nodeNames.length;

        m_clusterConfig.startOPSMDaemonOnNodes(nodeNames,directory,false);


    }


    public boolean startServiceCluster(String serviceName) throws ClusterException {

       // Service names are checked by ClusterWindows rather than ClusterCmd; the node count is
       // added only after that check passes.
       ClusterWindows.assertService(serviceName);
       commandCount+= noOfNodes;

       return m_clusterConfig.startServiceCluster(serviceName,false);

    }

    public boolean startServiceOnNodes(String serviceName, String[] nodeNames) throws ClusterException {

         ClusterWindows.assertService(serviceName);
         ClusterCmd.assertNodes(nodeNames);
         commandCount+= nodeNames.length;

         return m_clusterConfig.startServiceOnNodes(serviceName,nodeNames,false);

    }

    public boolean stopServiceCluster(String serviceName) throws ClusterException {

         ClusterWindows.assertService(serviceName);
         commandCount+= noOfNodes;

         return m_clusterConfig.stopServiceCluster(serviceName,false);

    }

    public boolean stopServiceOnNodes(String serviceName, String[] nodeNames) throws ClusterException {

        ClusterWindows.assertService(serviceName);
        ClusterCmd.assertNodes(nodeNames);
        commandCount+= nodeNames.length;

        return m_clusterConfig.stopServiceOnNodes(serviceName,nodeNames,false);

    }

    public boolean createServiceCluster(String serviceName, String exeLocation, int mode) throws ClusterException {

         ClusterWindows.assertService(serviceName);
         ClusterCmd.assertFile(exeLocation);
         commandCount+= noOfNodes;

         return m_clusterConfig.createServiceCluster(serviceName,exeLocation,mode,false);

    }

    public boolean createServiceOnNodes(String serviceName, String exeLocation, int mode, String[] nodeNames) throws ClusterException {

         ClusterWindows.assertService(serviceName);
         ClusterCmd.assertFile(exeLocation);
         ClusterCmd.assertNodes(nodeNames);
         commandCount+= nodeNames.length;

         // The argument order differs from this method's own signature: nodeNames is passed before
         // mode.
         return m_clusterConfig.createServiceOnNodes(serviceName,exeLocation,nodeNames, mode,false);

    }
    public boolean deleteServiceCluster(String serviceName) throws ClusterException {

         ClusterWindows.assertService(serviceName);
         commandCount+= noOfNodes;

         return m_clusterConfig.deleteServiceCluster(serviceName,false);

    }

    public boolean deleteServiceOnNodes(String serviceName, String[] nodeNames) throws ClusterException {

         ClusterWindows.assertService(serviceName);
         ClusterCmd.assertNodes(nodeNames);
         commandCount += nodeNames.length;

         return m_clusterConfig.deleteServiceOnNodes(serviceName,nodeNames,false);

    }

    public void Execute(){

        // Both spellings are declared by ClusterService; this one only forwards, so the wait and
        // teardown happen once per call.
        this.execute();

    }
    public void execute() {


        try {

            Trace.out("In ClusterBatch execute..commandNum= " + commandCount);
            // Blocks until ClusterConfig has seen commandCount completions; if no commands were
            // issued, zero is passed.
            m_clusterConfig.waitToCleanUp(commandCount);

        }
        catch (InterruptedException e) { return ;}
        finally {
            // Runs after the wait whether it returns normally, is interrupted, or throws, so the
            // ClusterConfig is torn down on every path out of execute.
            m_clusterConfig.destroy();            
        }
    }

}
