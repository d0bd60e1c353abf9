/*
 * Finds a reachable instance of a cluster target. A repository stored procedure returns the master
 * instance and a cursor over the other instances, and each candidate is checked through its agent:
 * a ping, plus the Response metric unless target-down checks are ignored. The first candidate that
 * passes is returned. The manager is a lazily created singleton, and main is a command-line driver
 * that opens a repository connection and prints the result.
 */
package oracle.sysman.emSDK.tgt;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetManager {

  static final Category s_log = Category.getInstance("emSDK.tgt");

  private static TargetManager s_tgtManager = null;

  private static final java.lang.Object syncObj = new java.lang.Object();

  /**
   * Returns the one shared manager, creating it on first use; the second null check inside the
   * lock stops two threads that both saw null from each creating an instance.
   */
  public final static TargetManager instance() {
    // no need to synchronize cases where the variable is set 
    if (s_tgtManager != null) {
      return s_tgtManager;
    }

    synchronized(syncObj) {
      if (s_tgtManager == null) {
        s_tgtManager = new TargetManager();
      }
      return s_tgtManager;
    }
  }

  private TargetManager() { 
  }

  /**
   * Asks the agent for the metric on the given target and returns the named column of the first
   * value row; any exception from the fetch is logged at info level and turned into null, so
   * callers see failure and absence alike as null.
   */
  private static String getMetricColumn(EMDClient emdClient, String metric, String column, String targetName, String targetType) {
    Vector metV;

    try {
        metV = emdClient.getMetric(new MetricQuery(targetType, targetName, metric), false).getValueRows(); 
    } catch (Exception e) {
      s_log.info("Error getting response metric:", e);  
      return null;
    }
    
    // Takes the first row only; an empty result returns null.
    if (metV.isEmpty()) {
      return null;
    }
    ValueRow vr = (ValueRow)metV.get(0);
    
    return vr.getValue(column);
  }

  // agent is up and target status is up
  private boolean checkAgentAndTarget(String targetName, String targetType,
                                      String emdUrl, boolean ignoreTargetDown) {

    // Returns true only if the agent at emdUrl answers a ping and, unless ignoreTargetDown is set,
    // the target's Response metric has a Status value of exactly "1".
    if (s_log.isInfoEnabled()) {
      s_log.info("TargetManager.checkAgentAndTarget(): checking target " + 
                 targetName + ":" + targetType + " on " + emdUrl);
    }
    EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);

    // Ping the Agent

    try {
      // A false ping or an exception from ping reports the target as unavailable.
      if (!clnt.ping()) {
        if (s_log.isInfoEnabled()) {
          s_log.info("TargetManager.checkAgentAndTarget(): cannot ping agent");
        }
        return false;
      }
    } catch (Exception e) {
      s_log.info("TargetManager.checkAgentAndTarget(): cannot ping agent:", e); 
      return false;
    }

    // get response metric. Agent needs to be up in order to get response

    if (!ignoreTargetDown) {
      String resp = getMetricColumn(clnt, "Response", "Status", 
                                    targetName, targetType);

      if (s_log.isInfoEnabled()) {
        s_log.info("TargetManager.checkAgentAndTarget(): response is " + resp);
      }
      // No metric value, including a failed fetch, counts as the target being down.
      if (resp == null) {
        return false;
      }
      // The match is an exact string compare, so "0" gives false and so would "1.0".
      return resp.equals("1");
    }
    
    // Reached only when ignoreTargetDown is true, so a successful ping alone is enough.
    return true;
  }

  /**
   * Returns {name, type, agent URL} for the first instance that passes checkAgentAndTarget, trying
   * the master before the cursor rows in cursor order; returns null if none passes, and
   * SQLException from the call propagates.
   */
  public String[] getAvailableClusterInstance(Connection conn, String clusterName, 
                                              String clusterType, 
                                              boolean ignoreDownInstances) 
    throws SQLException {
    final String SQL = "BEGIN EM_TARGET.get_cluster_target_info(?,?,?,?,?,?); END;";

    String masterInstanceName = null;
    String masterInstanceType = null;
    String masterEMDURL = null;
    String[] instanceNames = null;
    String[] instanceTypes = null;
    String[] emdURLs = null;
    OracleCallableStatement stmt = null;
    ResultSet instanceRs = null;

    if (s_log.isInfoEnabled()) {
      s_log.info("TargetManager: getting available instance for cluster " + clusterName+":"+clusterType);
    }

    try {
      stmt = (OracleCallableStatement)conn.prepareCall(SQL);

      stmt.setString(1, clusterName);
      stmt.setString(2, clusterType);
      // Out parameters 3 to 5 carry the master instance name, type and agent URL; parameter 6 is a
      // ref cursor whose columns 1 to 3 hold the same fields for the other instances.
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.execute();
      
      masterInstanceName = stmt.getString(3);
      masterInstanceType = stmt.getString(4);
      masterEMDURL = stmt.getString(5);
      instanceRs = (ResultSet)stmt.getCursor(6);

      if (s_log.isInfoEnabled()) {
        s_log.info("TargetManager.getAvailableClusterInstance: Master emd url is " + masterEMDURL +
                   ", master instance is " + masterInstanceName + ":" + masterInstanceType); 
      }

      // When the master passes, its values are returned and the cursor is never read.
      if (checkAgentAndTarget(masterInstanceName, masterInstanceType, masterEMDURL, ignoreDownInstances)) {
        return new String[]{masterInstanceName, masterInstanceType, masterEMDURL};
      }

      // otherwise try the remaining cluster instances in turn
      while(instanceRs.next()) {
          String instanceName = instanceRs.getString(1);
          String instanceType = instanceRs.getString(2);
          String instanceEmdUrl = instanceRs.getString(3);

          if (checkAgentAndTarget(instanceName, instanceType, instanceEmdUrl, ignoreDownInstances)) {
            return new String[]{instanceName, instanceType, instanceEmdUrl};
          }
      }

      return null;
    } finally {
      // Runs on every exit, including the early master return and exceptions; only the statement
      // and cursor are closed, and the connection stays with the caller.
      JDBCUtil.close(stmt, instanceRs);
    }
  }

  public static void main(String[] args) {
    if (args.length < 7) {
      System.out.println("Usage: <rep user> <rep passwd> <rep host> <rep port> <rep sid> <cluster name> <cluster type> [<ignore target down>: true|false]");
      System.exit(1);
    }

    // accept tns info as input
    String repUser=args[0]; 
    String repPasswd=args[1]; 
    String repHost=args[2];
    String repPort = args[3];
    String repSid = args[4];
    String clusterName = args[5];
    String clusterType = args[6];
    String alias = repHost+":"+repPort+":"+repSid;
    boolean ignoreTargetDown = false;

    if (args.length > 7) {
      // Boolean's string constructor yields true only for "true" in any letter case, so "yes" or
      // "1" leaves the down check on.
      ignoreTargetDown = (new Boolean(args[7])).booleanValue();
    }
    
    Connection conn = null;
    
    // Load the Oracle jdbc driver

    try {
      // Loading the driver class registers it before the connection is made; if it cannot be
      // found, the program exits with status 1.
      Class.forName("oracle.jdbc.driver.OracleDriver");
    }
    catch (ClassNotFoundException e) {
      System.out.println("Could not load jdbc drivers: exiting ...\n");
      System.exit(1);
    }
    try {
      String connectString="jdbc:oracle:thin:@"+alias;
      
      conn = ConnectionHelper.getConnection(connectString, repUser, 
                                            repPasswd);
      
      TargetManager mgr = TargetManager.instance();

      String[] ret = mgr.getAvailableClusterInstance(conn, clusterName, 
                                                     clusterType, 
                                                     ignoreTargetDown);
      if (ret != null) {
        System.out.println("Cluster instance: " + ret[0] + ":" + ret[1] +
                           " emd url:" + ret[2]);
      } else {
        System.out.println("No available instance found");
      }
      
    }
    catch (Exception e) {
      // Errors from connecting or querying are printed with their stack trace rather than ending
      // with a non-zero exit code.
      e.printStackTrace();
    }
  }
}
