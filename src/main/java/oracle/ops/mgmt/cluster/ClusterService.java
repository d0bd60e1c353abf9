package oracle.ops.mgmt.cluster;

/**
 * Service operations for one node list or the whole cluster, plus a call to run what has been
 * queued.
 */
public interface ClusterService {

        
    /**
     * Names of services that callers may pass as serviceName.
     */
    public static final String ORACLE_CMSERVICE = "OracleCMService9i";
    public static final String ORACLE_CSSERVICE = "OracleCSService";
    public static final String ORACLE_CRSERVICE  = "OracleCRService";
    public static final String   ORACLE_EVMSERVICE = "OracleEVMService";

  

   /***
    *  These methods start a smif service in the node(s) in the  cluster.
    *
    *@param  serviceName - the name of the service that needs to be started
    *@return boolean     - whether or not the command is succesful 
    */


    public boolean startServiceCluster(String serviceName) throws ClusterException;

    /**
     * Acts only on the listed nodes rather than the whole cluster.
     */
    public boolean startServiceOnNodes(String serviceName, String[] nodeNames) throws ClusterException;

  
   /***
    *  These methods stop a smif service in the node(s) in the  cluster.
    *
    *@param  serviceName - the name of the service that needs to be stopped
    *@return boolean     - whether or not the command is succesful 
    */

    public boolean stopServiceCluster(String serviceName) throws ClusterException;

    public boolean stopServiceOnNodes(String serviceName, String[] nodeNames) throws ClusterException;
    
   /***
    *  These methods create a smif service in the  node(s) in the  cluster.
    *
    *@param  serviceName - the name of the service that needs to be created
    *@param  exeLocation - the location and the name of the Executable that contains
    *                      the service program.
    *@param  mode        - the mode of operation of this service
    *@return boolean     - whether or not the command is succesful 
    */

    public boolean createServiceCluster(String serviceName, String exeLocation, int mode) throws ClusterException; /* For the entire cluster */
    /**
     * Same as createServiceCluster but only on the listed nodes; mode is passed on unchanged.
     */
    public boolean createServiceOnNodes(String serviceName, String exeLocation, int mode, String[] nodeNames) throws ClusterException;
   
   /***
    *  These methods delete a smif service  in the  node(s) in the  cluster.
    *
    *@param  serviceName - the name of the service that needs to be deleted
    *@return boolean     - whether or not the command is succesful 
    */
    
    public boolean deleteServiceCluster(String serviceName) throws ClusterException;
    /**
     * Deletes the service only on the listed nodes.
     */
    public boolean deleteServiceOnNodes(String serviceName, String[] nodeNames) throws ClusterException;

       
  /***   
   *  Execute the cluster command
  */
    
    public void Execute();

    /**
     * Both spellings must be implemented; ClusterBatch makes Execute forward to execute.
     */
    public void execute();
  
  
}
