package oracle.sysman.emd.fetchlets;

import java.util.Properties;

import oracle.ias.repository.SchemaManager;
import oracle.ias.repository.schema.SchemaException;

/**
   A class to give repository database connection informantion.
   */

public class RepDBConnectInfo {

  private RepDBConnectInfo() {}

  /**
     A method which gets connection information of the repository database. 
     @param agentOH The agent ORACLE_HOME.
     @param iASOH The software ORACLE_HOME.
     @param schemaName The name of the repository schema.
     @return The schema user name, password, and database connection string.
     */

  public static String [] getConnInfo(String agentOH, String iASOH, String schemaName) 
    throws SchemaException {
    // Create string array to hold connection information
    String [] connInfo = new String[3];

    // Point the repository API at the agent ORACLE_HOME
    Properties sysProps = System.getProperties();
    // This is a JVM-wide system property, so it also applies to every later repository API call in
    // this process.
    sysProps.setProperty("repapi.oracle.home", agentOH);


    try {
      SchemaManager sm = new SchemaManager(iASOH);
      // The array holds, in order: schema user name, password, connect string.
      connInfo[0] = sm.getSchema(schemaName);
      connInfo[1] = sm.getDBPassword(schemaName);
      connInfo[2] = sm.getDBConnect(schemaName, 4);
      return connInfo;
    } catch (SchemaException se) {
      // The slots are cleared before the exception is rethrown.
      connInfo[0] = null;
      connInfo[1] = null;
      connInfo[2] = null;
      throw se;
    }
  }
}
