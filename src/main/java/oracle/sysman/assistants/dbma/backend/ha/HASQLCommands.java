/*
 * Runs SQL queries and ALTER SYSTEM statements against a clustered database for the assistant
 * backend, taking credentials, names and handles from the shared CompManager. Most methods open a
 * fresh SQLEngine connection as the SYSDBA user, run one to four statements, release the engine in
 * finally, and show failures in dialogs instead of throwing. setDatabaseInstances stores the
 * instance and node lists in the OPS attributes, and getPortNum and createHAServices later read
 * those lists. Parameter changes reach the local instance through SQLEngine and running remote
 * instances through JDBC thin connections to a host and port found by getPortNum.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class
HASQLCommands
{
  /**
   * Shared backend context. Every method reads attributes, the Database handle, cluster utilities
   * and the message handler from it at call time, so this class keeps no copies of them.
   */
  private CompManager m_compManager;

  public
  HASQLCommands(CompManager compManager)
  {
    m_compManager = compManager;
  }

  // Doubles single quotes so the value can be embedded in a SQL string literal
  private static String
  quoteLiteral(String value)
  {
    // A null value passes through unchanged. For example o'x becomes o''x, which the database
    // reads back as o'x inside a quoted literal.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Reads cluster_database for the connected instance. Returns true only when the first row is
   * TRUE in any letter case. A missing row, any other value or any handled failure gives false,
   * and a failure is shown to the user first.
   */
  public boolean
  isClusterDatabase()
  {
    Trace.out("Checking if the database is a cluster database");

    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    Database          database  = m_compManager.getDatabase();
    String dbName   = commAttr.getDBName();
    String sid      = commAttr.getSID();
    String oraHome  = commAttr.getOracleHome();

    String userName = CommonAttributes.SYSDBA_USER_NAME;
    String userPasswd = commAttr.getPassword(userName);
    String role = "SYSDBA";

    SQLEngine   sqlEngine   = null;
    boolean     bClusterDb  = false;


    // With no user configured, both name and password become empty, so the connect step takes the
    // branch for an empty name.
    if (userName == null) {
      userName = "";
      userPasswd = "";
    } //if

    try {
      sqlEngine = database.getSQLEngine();
      // SYS connects with the SYSDBA role, and an empty name also connects as SYSDBA with empty
      // credentials. Any other user gets a plain connection. The same three-way choice recurs in
      // most methods below.
      if (userName.equalsIgnoreCase("SYS")) {
        sqlEngine.connect(userName,userPasswd,role);
      } //if
      else if (userName.length() == 0)
        sqlEngine.connect("", "", role);
      else
        sqlEngine.connect(userName,userPasswd);

      String sql = "select value from v$parameter " + "where name = 'cluster_database';";
      String[] result = sqlEngine.executeQuery(sql);

      // Only the first row is read. For example TRUE or true gives true, while FALSE leaves false.
      if (result != null && result[0] != null) {
        if (result[0].equalsIgnoreCase("true"))
          bClusterDb = true;
        else
          bClusterDb = false;
      } // if result != null
    } //try
    catch(SQLFatalErrorException e) {
      // Each of the three failure kinds is traced and shown, then swallowed, so the caller only
      // sees false.
      Trace.out(e);
      m_compManager.getMessageHandler().showMessage(e.getMessage(), 2);
    } // catch SQLFatalErrorException
    catch(InterruptedException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),  e.getMessage(), 2);
      WaitDialogAlertHelper.displayMessage(waitDlg);

    } //catch Interrupted Exception
    catch(IOException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),  e.getMessage(), 2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    finally {
      // The engine is released on every path. An IOException from done() is ignored so that it
      // cannot replace the computed result.
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(IOException e) {
        }

      } //if sqlEngine != null
    } //finally

    return bClusterDb;
  }
  /**
   * Returns true when the first version row from v$instance starts with the character 8. For
   * example 8.1.7 gives true, while 9.2 or 10.1 gives false. Handled failures are shown and give
   * false.
   */
  public boolean
  isOPSDatabase()
  {
    Trace.out("Retrieving the list of instances & nodes ");

    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    Database          database  = m_compManager.getDatabase();
    String dbName   = commAttr.getDBName();
    String gDbName  = commAttr.getGDBName();
    String userName = CommonAttributes.SYSDBA_USER_NAME;
    String userPasswd = commAttr.getPassword(userName);
    String role = "SYSDBA";

    SQLEngine sqlEngine         = null;
    String[]  version = null;
    boolean   bOPS = false;

    if (userName == null) {
      userName = "";
      userPasswd = "";
    } //if

    try {
      sqlEngine = database.getSQLEngine();

      Trace.out("Connecting using user: " + userName);
      if (userName.equalsIgnoreCase("SYS")) {
        sqlEngine.connect(userName,userPasswd,role);
      } //if
      else if (userName.length() == 0)
        sqlEngine.connect("", "", role);
      else
        sqlEngine.connect(userName,userPasswd);

      // The query uses the same connection set up just above, and the engine is released in
      // finally.
      version = sqlEngine.executeQuery("select version from v$instance");

      Trace.out("version.length = " + version.length);

      if (version != null && version.length > 0) {
        if (version[0].startsWith("8"))
          bOPS = true;
      }
    }
    catch(SQLFatalErrorException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    catch(InterruptedException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    catch(IOException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    finally {
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(IOException e) {
        }
      } //if sqlEngine != null
    } //finally
    return bOPS;
  }

  // This method get the names of instances for the database from DB


  public boolean
  setDatabaseInstances()
  {
    // Turns the map from getDatabaseInstances into parallel instance and node arrays and stores
    // them, together with the local SID and its node, in the OPS attributes. Returns false only
    // when no map could be built.
    Trace.out("Setting the database instances of the database");

    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    CommonOPSAttributes  opsAttr  = commAttr.getOPSAttributes();
    InitParamAttributes initAttr = m_compManager.getInitParamAttributes();
    String dbName   = commAttr.getDBName();
    String uSid     = commAttr.getSID();
    String localSid = uSid, localNode = null;
    String[] instances = null,nodes= null;
    boolean status = true;
    Hashtable instNode = null;

    // The SPFILE flag picks which query getDatabaseInstances runs: instance-specific SPFILE
    // entries or the live gv$parameter rows.
    if (initAttr.useSPFile()) {
      instNode =  getDatabaseInstances(true);
    }
    else
      instNode =  getDatabaseInstances(false);

    // A null map means either no instance names were found or a query failed. In both cases
    // nothing is written to the OPS attributes.
    if (instNode == null) {
      Trace.out("Could not retrieve all the instances of the database");
      status = false;
    }
    else {
      // Both arrays are sized to the map, and each pair is written at the same index i, so
      // instances[k] runs on nodes[k]. Their order follows the Hashtable enumeration, not instance
      // IDs.
      int i = 0,nInstance = instNode.size();
      Enumeration instKeys = instNode.keys();
      instances = new String[nInstance];
      nodes = new String[nInstance];
      while (instKeys.hasMoreElements()) {
        Trace.out("Instance<->node pairs discovered");
        String instance  = (String)instKeys.nextElement();
        String nodeName = (String)instNode.get(instance);
        Trace.out("instance=" + instance + " & nodes="+ nodeName);
        // A pair with a blank instance or node is skipped without advancing i, which leaves null
        // slots at the end of both arrays.
        if (instance.trim().length() != 0 && nodeName.trim().length() != 0) {
          instances[i] = instance;
          nodes[i] = nodeName;
          // The local node is whichever node is paired with the configured SID. If that SID is not
          // in the map, localNode stays null.
          if(instances[i].equals(localSid))
            localNode = nodes[i];
          i++;
        }
        else {
          Trace.out("Retrieved wrong instance details");
          continue;
        }
      } //while
      // The local instance name is stored as the configured SID, whether or not it was discovered.
      opsAttr.setLocalInstanceName(localSid);
      opsAttr.setLocalNodeName(localNode);
      opsAttr.setInstanceNames(instances);
      opsAttr.setNodeNames(nodes);

      // Called last, after the instance and node arrays have been stored.
      opsAttr.setRemoteNodeNames();
      status = true;
    } //else

    return status;
  }


  /**
   * Maps each instance name to the cluster node it runs on. It first lists the instance names,
   * then queries gv$instance for each one's host. Returns null when no names come back or a
   * failure occurs; otherwise it returns a map that may be empty.
   */
  private Hashtable
  getDatabaseInstances(boolean usesSPFile)
  {
    Trace.out("Retrieving the list of instances & nodes ");

    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    Database          database  = m_compManager.getDatabase();
    String dbName   = commAttr.getDBName();
    String gDBName  = commAttr.getGDBName();
    String userName = CommonAttributes.SYSDBA_USER_NAME;
    String userPasswd = commAttr.getPassword(userName);
    String role = "SYSDBA";

    SQLEngine sqlEngine         = null;
    boolean   status            = false;
    String[]  instances              = null;
    Hashtable dbInstances = null;
    String     sql                = null;
    String[]  clusterNodes = null;

    // The clusterware node list is used only to give host names the cluster's spelling. If it
    // cannot be read, the names from the database are used as they are.
    ClusterUtils cUtils = m_compManager.getClusterUtils();

    try {
      clusterNodes = cUtils.getNodes();
    }
    catch(ClusterException ce) {
      Trace.out(ce);
      clusterNodes = null;
    }

    // SPFILE rows with sid '*' apply to all instances, so excluding them leaves the per-instance
    // instance_name entries. The gv$parameter form returns one row per running instance, in
    // INST_ID order.
    if (usesSPFile) {
      sql =  "select value from v$spparameter " + "where sid != '*' and name = 'instance_name';";
    }
    else {
      sql = "select value from gv$parameter " + "where name='instance_name' order by INST_ID";
    }
    // The quoted instance name is appended to this prefix for each instance inside the loop.
    String nodeSql      = "select host_name from gv$instance where instance_name = ";

    if (userName == null) {
      userName = "";
      userPasswd = "";
    } //if

    try {
      sqlEngine                     = database.getSQLEngine();

      Trace.out("Connecting using user: " + userName);
      if (userName.equalsIgnoreCase("SYS")) {
        sqlEngine.connect(userName, userPasswd, role);
      } //if

      else if (userName.length() == 0) {
        sqlEngine.connect("", "", role);
      } //elseif
      else {
        sqlEngine.connect(userName, userPasswd);
      } //else

      instances = sqlEngine.executeQuery(sql);

      Trace.out("instances.length = " + instances.length);
      String instanceName = null;
      String nodeName = null;
      String[] nodeValue = null;

      // An empty result leaves dbInstances null, which setDatabaseInstances treats as failure.
      if (instances != null && instances.length > 0) {
        dbInstances                         = new Hashtable(instances.length);
        for (int i = 0; i < instances.length; i++) {
          instanceName                = instances[i].trim();
          Trace.out("Instance Name = " + instanceName);
          // On Windows, the query also matches the upper-case and lower-case forms. For example,
          // instance Db1 gives ... instance_name = 'Db1' or instance_name='DB1' or
          // instance_name='db1'; and elsewhere it ends right after 'Db1'.
          sql                         = nodeSql + "'" + instanceName + "'";
          //For Windows, oracle treats the instance_name as upper case
          //If the instance name is having lower case, we need to convert it to
          //Upper case and check for entry in DB
          if(OsUtilsBase.isWindows())
          {
            String instNameUpper = instanceName.toUpperCase();
            String instNameLower = instanceName.toLowerCase();
            sql = sql + " or instance_name='" + instNameUpper + "' or instance_name='" + instNameLower + "';";
          }
          else
            sql = sql + ";";
          Trace.out("sql = " + sql);

          // Only the first host row is used.
          nodeValue                   = sqlEngine.executeQuery(sql);
          if (nodeValue != null && nodeValue.length != 0) {
            nodeName                  = nodeValue[0].trim();
            Trace.out("Node name obtained from database = " + nodeName);

            String node = nodeName;
            // A fully qualified host such as node1.dom is cut to node1. The test dotIndex > 0
            // keeps a name that begins with a dot whole.
            int dotIndex = nodeName.indexOf('.');
            if (dotIndex > 0) {
              Trace.out("Stripping domain name from FDQN host name");
              node = nodeName.substring(0,dotIndex);
            }

            // On a case-insensitive match the clusterware spelling is used, so NODE1 becomes node1
            // when the cluster lists node1. Without a match the stripped name stays.
            if (clusterNodes != null && clusterNodes.length > 0) {
              for (int j = 0; j < clusterNodes.length; j++) {
                if (clusterNodes[j].equalsIgnoreCase(node)) {
                  node = clusterNodes[j];
                  break;
                }
              }
            }
            Trace.out("Actual node name used = " + node);
            Trace.out("Node Name = " + nodeName);

            // A repeated instance name overwrites its earlier entry.
            dbInstances.put(instanceName, node);
          } //if nodeValue
          else {
            // An instance without a host row is left out of the map instead of failing the whole
            // call.
            Trace.out("Could not find Node Name");
          } //else
        } // for
      } // if instances != null
    } //try
    catch(SQLFatalErrorException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    } //catch SQLFatalErrorException
    catch(InterruptedException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(), 2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    } //catch Interrupted Exception
    catch(IOException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(), 2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    finally {
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(IOException e) {
        }
      } //if sqlEngine != null
    } //finally

    return dbInstances;
  } //getDatabaseInstances()


  /**
   * Returns the distinct names from a comma-separated list, minus the global database name and the
   * plain database name. Example: global name db1.dom, name db1, input db1,sales,sales,hr. The
   * vector starts as [db1.dom, db1], gains sales and hr once each, and after both names are
   * removed yields [sales, hr].
   */
  public String[] getDomainServices(String serviceNames)
  {
    Trace.out("Discovering existing Serives for the database");
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    Vector services = null;
    // Tokens are not trimmed, so ' hr' and 'hr' count as two different services.
    StringTokenizer tokens = new StringTokenizer(serviceNames, ",");
    String dbService = commAttr.getGDBName();
    String dbName = commAttr.getDBName();

    services = new Vector(0);
    services.addElement(dbService);

    // services holds only the global name at this point, so dbName is added only when it differs
    // from the global name. Both names are removed again below.
    if (!services.contains(dbName))
      services.addElement(dbName);

    while (tokens.hasMoreTokens()) {
      String serviceName = tokens.nextToken();
      Trace.out("serviceName = " + serviceName);

      // Seeding the vector with both database names makes this check skip them, so each name is
      // present at most once and a single removal clears it.
      if (!services.contains(serviceName))
        services.addElement(serviceName);
    }

    services.removeElement(dbService);

    if (services.contains(dbName))
      services.removeElement(dbName);

    // An empty result gives a zero-length array, never null.
    if (services.size()!= 0) {
     String[] domianServices = new String[services.size()];
      services.copyInto(domianServices);
      return (domianServices);
    } //if
    return new String[0];
  }

  /**
   * Registers one HAService per given name with the manager. Each service spans the database name
   * and the instance names currently stored in the OPS attributes. No service is registered if the
   * network utilities for the stored nodes cannot be created.
   */
  public void createHAServices(String[] domainServices)
  {
    Trace.out("inside updateHAServices");

    CommonAttributes commonAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();

    String          oracleHome  = commonAttr.getOracleHome();
    String          dbName      = commonAttr.getDBName();
    String          gDBName     = commonAttr.getGDBName();

    String[] nodes = opsAttr.getNodeNames();
    String[] sids = opsAttr.getInstanceNames();
    boolean isShared = opsAttr.isSharedOracleHome();

    NetworkUtilsOPS netUtilsOPS = null;
    // A NetAPIException from this constructor ends the method before any service is added.
    try { netUtilsOPS = new NetworkUtilsOPS(nodes, oracleHome, isShared);} //try
    catch(NetAPIException e) {
      Trace.out("Error creating an obj of NetworkUtilsOPS");
      Trace.out(e);
      return;
    } //catch NetAPIException


    for (int i = 0; i < domainServices.length; i++) {
      Trace.out("serviceName = " + domainServices[i]);

      String serviceName = domainServices[i];

      int taf = 10;
      String svcRHSValue = null;
      // Every service gets the same instance array, in its stored order.
      HAService haService = new HAService(serviceName, dbName, sids);

      m_compManager.addService(haService);
    }
  }


  /**
   * Returns the trimmed value of one parameter from v$parameter on the connected instance. Returns
   * null when the value is blank, no row comes back, or a failure was shown to the user.
   */
  public String getParamValue(String paramName)
  {
    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    Database          database  = m_compManager.getDatabase();
    String dbName   = commAttr.getDBName();
    String userName = CommonAttributes.SYSDBA_USER_NAME;
    String userPasswd = commAttr.getPassword(userName);
    String role = "SYSDBA";

    SQLEngine sqlEngine         = null;
    boolean   status            = false;

    Trace.out("Getting value of " + paramName);
    // The name is escaped with quoteLiteral, so a quote inside it cannot end the literal early.
    String paramSQL             = "select value from v$parameter where name = '" + quoteLiteral(paramName) + "';";
    Trace.out("param Value SQL = " + paramSQL);
    String[]  results           = null;
    String paramValue = null;

    if (userName == null) {
      userName = "";
      userPasswd = "";
    } //if

    try {
      sqlEngine = database.getSQLEngine();
      Trace.out("Connecting to SQL engine");
      if (userName.equalsIgnoreCase("SYS")) {
        sqlEngine.connect(userName, userPasswd, role);
      } //if
      else if (userName.length() == 0)
        sqlEngine.connect("", "", role);
      else
        sqlEngine.connect(userName, userPasswd);

      results = sqlEngine.executeQuery(paramSQL);
      // Only the first row counts, and a value made only of spaces is treated like no value.
      if (results != null) {
        if (!results[0].trim().equals(""))
          paramValue = results[0].trim();
      }
      Trace.out("paramvalue = <" + paramValue + ">");
    }
    catch(SQLFatalErrorException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    catch(InterruptedException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    catch(IOException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    finally {
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(IOException e) {
        }
      } //if sqlEngine != null
    } //finally
    return paramValue;
  }

  /**
   * Reads a parameter for a named instance in two steps: first the instance's inst_id from
   * gv$instance, then that parameter's row in gv$parameter for the same inst_id. Example: instance
   * db2 with inst_id 2 and name processes ends as ... name = 'processes' and inst_id = 2;
   */
  public String
  getRemoteInstanceParamValue(String remoteInstance, String paramName)
  {
    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    Database          database  = m_compManager.getDatabase();
    String dbName   = commAttr.getDBName();
    String userName = CommonAttributes.SYSDBA_USER_NAME;
    String userPasswd = commAttr.getPassword(userName);
    String role = "SYSDBA";

    SQLEngine sqlEngine         = null;
    boolean   status            = false;

    Trace.out("Getting value of " + paramName + " for the remote instance:" + remoteInstance);
    String instIdSQL             = "select inst_id from gv$instance where instance_name = '" + quoteLiteral(remoteInstance) + "';";
    Trace.out("inst_id SQL = " + instIdSQL);
    // Left open after inst_id = so that the number found by the first query can be appended.
    String paramSQL             = "select value from gv$parameter where name = '" + quoteLiteral(paramName) + "'" + " and inst_id = ";
    Trace.out("param Value SQL = " + paramSQL);
    String[]  results           = null;
    String paramValue = null;

    if (userName == null) {
      userName = "";
      userPasswd = "";
    } //if

    try {
      sqlEngine = database.getSQLEngine();
      Trace.out("Connecting to SQL engine");
      if (userName.equalsIgnoreCase("SYS")) {
        sqlEngine.connect(userName, userPasswd, role);
      } //if
      else if (userName.length() == 0)
        sqlEngine.connect("", "", role);
      else
        sqlEngine.connect(userName, userPasswd);

      // Both queries run on the same connection, so the inst_id cannot come from a different
      // session.
      results = sqlEngine.executeQuery(instIdSQL);
      // A missing or blank inst_id skips the second query and returns null.
      if (results != null) {
        if (!results[0].trim().equals("")) {
          Trace.out("Instance ID = <" + results[0].trim() + ">");
          paramSQL += results[0].trim() + ";";
          Trace.out("Param SQL = " + paramSQL);
          results = sqlEngine.executeQuery(paramSQL);
          if (results != null) {
            if (!results[0].trim().equals(""))
              paramValue = results[0].trim();
          }
          else {
            paramValue = null;
          } //else
        } //if
        else
          paramValue = null;
      } //if
      else
        paramValue = null;

      Trace.out("paramvalue = <" + paramValue + ">");
    }
    catch(SQLFatalErrorException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    catch(InterruptedException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    catch(IOException e) {
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    finally {
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(IOException e) {
        }
      } //if sqlEngine != null
    } //finally
    return paramValue;
  }

  /**
   * Connects, then hands the live engine to the init parameter attributes so they can load the
   * database's parameter values. Returns true only when loading finishes without one of the three
   * handled exceptions.
   */
  public boolean
  loadDatabaseParams(boolean bOPSDatabase)
  {
    CommonAttributes  commAttr    = m_compManager.getCommonAttributes();
    String            userName    = CommonAttributes.SYSDBA_USER_NAME;
    String            userPasswd  = commAttr.getPassword(userName);
    String            role        = "SYSDBA";
    Database          database    = m_compManager.getDatabase();
    SQLEngine         sqlEngine = null;
    boolean           bLoaded     = false;

    InitParamAttributes initAttr = m_compManager.getInitParamAttributes();

    // Unlike the other methods, user and password are defaulted separately, so a configured user
    // with no stored password connects with an empty password.
    if (userName == null)
      userName = "";
    if (userPasswd == null)
      userPasswd = "";
    try {
      Trace.out("getting SQLPLUS engine");
      sqlEngine = database.getSQLEngine();
      Trace.out("Connect using User: " + userName);
      if (userName.equalsIgnoreCase("SYS"))
        sqlEngine.connect(userName, userPasswd, role);
      else if (userName.length() == 0)
        sqlEngine.connect("", "", role);
      else
        sqlEngine.connect(userName, userPasswd);
      Trace.out("Loading Initialization parameter values");
      // Loading runs while the connection is open. done() in finally releases the engine only
      // after loading returns.
      initAttr.loadDBParams(sqlEngine, true);
      bLoaded = true;
    }
    catch(SQLFatalErrorException e) {
      Trace.out("Error loading init params");
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    catch(InterruptedException e) {
      Trace.out("Error loading init params");
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    catch(IOException e) {
      Trace.out("Error loading init params");
      Trace.out(e);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                e.getMessage(),
                                2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
    }
    finally {
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(IOException e) {
        }
      } //if sqlEngine != null
    } //finally
    return bLoaded;
  }

  /**
   *  Checks if the database is a RACG1 database
   *
   *  If the returned value is "true", the database is a RACG1 database.
   *  Otherwise, this database is a non-RACG1 database.
   *
   *  bWarn controls the alerts.
   *  if bWarn is true, the user will be alerted with error dialogs
   *  whenever errors were encountered.
   */
  public boolean isRACGuardOne(boolean bWarn)
  {
    Trace.out("inside isRACGuardOne()");
    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    String            gDbName     = commAttr.getGDBName();
    String            dbName      = commAttr.getDBName();

    String user     = CommonAttributes.SYSDBA_USER_NAME;
    String passwd   = commAttr.getPassword(user);
    String role     = "SYSDBA";

    SQLEngine sqlEngine       = null;
    String[] sqlResult        = null;

    boolean bRACGOne       = false;

    Database database       = m_compManager.getDatabase();

    // Probes four tables in turn. The two pfs$oraping tables come first, and the two oracle_ping
    // tables are queried only if neither of the first pair returned rows. Rows in any one of the
    // four mark the database.
    String   sql            = "select * from pfs$oraping_config;";

    if (user == null) {
      user    = "";
      passwd  = "";
    } //if

    try {
      sqlEngine = database.getSQLEngine();

      Trace.out("Connecting using user: " + user);
      if (user.equalsIgnoreCase("SYS")) {
        sqlEngine.connect(user, passwd, role);
      } //if
      else if (user.length() == 0) {
        sqlEngine.connect("", "", role);

      } //elseif
      else {
        sqlEngine.connect(user, passwd);
      } //else

      sqlResult         = sqlEngine.executeQuery(sql);
      Trace.out("sqlResult.length = " + sqlResult.length);

      if (sqlResult != null && sqlResult.length != 0) {
        Trace.out("database: " + dbName + " has 'pfs$oraping_config' " +
                  "table created in it");

        bRACGOne    = true;
      } //if
      else {
        Trace.out("database: " + dbName + " does NOT have " +
                  "'pfs$oraping_config' table created in it");
        bRACGOne  = false;
      } //else

      sql             = "select * from pfs$oraping_heartbeat";
      sqlResult       = sqlEngine.executeQuery(sql);
      if (sqlResult != null && sqlResult.length != 0) {
        Trace.out("database: " + dbName + " has " +
                  "'pfs$oraping_heartbeat' table created in it");

        // OR-ing with true sets the flag, and OR-ing with false keeps what the config query found,
        // so rows in either table of a pair are enough.
        bRACGOne      |= true;
      } //if
      else {
        Trace.out("database: " + dbName + " does NOT have " +
                  "'pfs$oraping_heartbeat' table created in it");

        bRACGOne      |= false;
      } //else

      // Returning false here skips the second pair whenever the first pair already gave a match.
      if (!bRACGOne) {
        sql             = "select * from oracle_ping_config";
        sqlResult       = sqlEngine.executeQuery(sql);
        if (sqlResult != null && sqlResult.length != 0) {
          Trace.out("database: " + dbName + " has " +
                    "'oracle_ping_config' table created in it");

          bRACGOne      |= true;
        } //if
        else {
          Trace.out("database: " + dbName + " does NOT have " +
                    "'oracle_ping_config' table created in it");

          bRACGOne      |= false;
        } //else

        sql             = "select * from oracle_ping_heartbeat";
        sqlResult       = sqlEngine.executeQuery(sql);
        if (sqlResult != null && sqlResult.length != 0) {
          Trace.out("database: " + dbName + " has " +
                    "'oracle_ping_heartbeat' table created in it");

          bRACGOne      |= true;
        } //if
        else {
          Trace.out("database: " + dbName + " does NOT have " +
                    "'oracle_ping_heartbeat' table created in it");

          bRACGOne      |= false;
        } //else
      } //if
    } //try

    catch(SQLFatalErrorException e) {
      Trace.out(e.getMessage());
      if (bWarn) {
        Trace.out(e);
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                  e.getMessage(),
                                  1);
        WaitDialogAlertHelper.displayMessage(waitDlg);
      }
      // Any handled failure clears the flag, so no confirmation is asked. bWarn only decides
      // whether a dialog is shown; the message is traced either way.
      bRACGOne = false;
    } //catch SQLFatalErrorException
    catch(InterruptedException e) {
      Trace.out(e.getMessage());
      if (bWarn) {
        Trace.out(e);
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                  e.getMessage(),
                                  1);
        WaitDialogAlertHelper.displayMessage(waitDlg);
      }
      bRACGOne = false;
    } //catch Interrupted Exception
    catch(IOException e) {
      Trace.out(e.getMessage());
      if (bWarn) {
        Trace.out(e);
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                  e.getMessage(),
                                  1);
        WaitDialogAlertHelper.displayMessage(waitDlg);
      }
      bRACGOne = false;
    } //catch IOException
    finally {
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(IOException e) {
        }
      } //if sqlEngine != null
    } //finally

    // When a table had rows, the user is asked to confirm, with the global database name filled
    // into the CHECK_IF_RACG1_DB text. The user's answer, not the probe, decides the returned
    // value.
    if (bRACGOne) {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      String[] args = new String[1];
      args[0] = gDbName;

      String msg =
        MessageFormat.format(msgBundle.getString("CHECK_IF_RACG1_DB"), args);

      // Ask the user to confirm; result value 4 means the user agreed
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(),
                                msg,
                                1,
                                3,
                                5);
      WaitDialogAlertHelper.displayMessage(waitDlg, 1);
      if (waitDlg.getResultValue() == 4) {
        Trace.out("User acknowledged the database is RAC Guard");
        return true;
      }
      else {
        Trace.out("User acknowledged the database is not RAC Guard");
        return false;
      }
    } //if

    // Reached only when no table had rows or a failure occurred.
    return false;
  }

  /**
   * Puts the instance reached by the local SQL engine into restricted session mode; the instance
   * argument only appears in trace output. Errors from connecting or executing propagate to the
   * caller, and true is returned otherwise.
   */
  public boolean
  enableRestrictUsingSQLPLUS(String instance)
    throws SQLFatalErrorException, InterruptedException, IOException

  {
    Trace.out("Enabling restricted access to local instance: " + instance);
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    Database database = m_compManager.getDatabase();

    String gdbName = commAttr.getDBName();
    String user = CommonAttributes.SYSDBA_USER_NAME;
    String passwd = commAttr.getPassword(user);
    String role = "SYSDBA";

    SQLEngine sqlEngine = null;

    try {
      sqlEngine = database.getSQLEngine();
      Trace.out("Connecting using user: " + user);
      if (user.equalsIgnoreCase("SYS")) {
        sqlEngine.connect(user, passwd, role);
      } //if
      else
        sqlEngine.connect(user, passwd);

      // Runs through the engine's executeSql, not executeQuery, since the statement returns no
      // rows.
      String sql = "alter system enable restricted session;";
      sqlEngine.executeSql(sql);

      Trace.out("Instance " + instance + " now has restricted access");
    } //try
    finally {
      // Any exception from done() is ignored, so it cannot hide an exception already thrown by the
      // statement.
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(Exception e) {
        }
      } //if
    } //finally

    return true;
  } //enableRestrictUsingSQLPLUS

  /**
   * Runs the restricted-session statement on a given instance over a JDBC thin connection to the
   * host and port from getPortNum. Driver, connection and statement errors propagate. The
   * statement and then the connection are closed on every path.
   */
  public boolean
  enableRestrictUsingJDBC(String instName)
    throws ClassNotFoundException, SQLException
  {
    Trace.out("Enable restricted access to remote instance:" + instName);
    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    String dbName   = commAttr.getDBName();
    Database          database  = m_compManager.getDatabase();
    String user     = CommonAttributes.SYSDBA_USER_NAME;
    String passwd   = commAttr.getPassword(user);
    String role     = "SYSDBA";
    SQLEngine sqlEngine         = null;

    String[] netParams;
    netParams         = getPortNum(instName);

    Trace.out("Loading oracle.jdbc.driver.OracleDriver");
    Class.forName("oracle.jdbc.driver.OracleDriver");

    // Builds a SID-style thin URL. For example host h1, port 1521 and instance db2 give
    // jdbc:oracle:thin:@h1:1521:db2.
    String jdbcUrl          =  "jdbc:oracle:thin:@" + netParams[0] +
                               ":" + netParams[1] + ":" + instName;
    Trace.out("jdbcUrl = " + jdbcUrl);

    Connection conn           = null;
    Statement stmt            = null;

    try {
      Trace.out("opening a connection to instance : " + instName);
      conn  = DriverManager.getConnection(jdbcUrl, user, passwd);

      Trace.out("Connected to database instance: " + instName);
      stmt  = conn.createStatement();

      Trace.out("stmt = " + stmt);

      String sql   =  "alter system enable restricted session";
      stmt.execute(sql);

      Trace.out("Instance " + instName +
                " now has restricted access");

    } // try
    finally {
      try {
        if (stmt != null)
          stmt.close();

        if (conn != null)
          conn.close();
      }
      catch(SQLException e) {
      }
    }
    return true;
  }

  /**
   * Local counterpart of disableRestrictUsingJDBC. It runs through the local SQL engine,
   * propagates errors, and returns true otherwise.
   */
  public boolean
  disableRestrictUsingSQLPLUS(String instance)
    throws SQLFatalErrorException, InterruptedException, IOException

  {
    Trace.out("Disabling restricted access to local instance:" + instance);
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    Database database = m_compManager.getDatabase();

    String gdbName = commAttr.getDBName();
    String user = CommonAttributes.SYSDBA_USER_NAME;
    String passwd = commAttr.getPassword(user);
    String role = "SYSDBA";

    SQLEngine sqlEngine = null;

    try {
      sqlEngine = database.getSQLEngine();

      Trace.out("Connecting using user: " + user);
      if (user.equalsIgnoreCase("SYS")) {
        sqlEngine.connect(user, passwd, role);
      } //if
      else
        sqlEngine.connect(user, passwd);

      String sql = "alter system disable restricted session;";
      sqlEngine.executeSql(sql);

      Trace.out("Instance " + instance + " now has access to all");
    } //try
    finally {
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(Exception e) {
        }
      } //if
    } //finally

    return true;
  } //disableRestrictUsingSQLPLUS

  /**
   * Same connection setup as enableRestrictUsingJDBC, but a failed connect or statement is not
   * thrown. It shows the RECYCLE_USING_SQLPLUS message and still returns true, so the return value
   * never signals failure. Only the driver load can still throw ClassNotFoundException.
   */
  public boolean
  disableRestrictUsingJDBC(String instName)
    throws ClassNotFoundException, SQLException
  {
    Trace.out("Disable restricted access to remote instance:" + instName);
    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    Database          database  = m_compManager.getDatabase();
    String dbName   = commAttr.getDBName();
    String user     = CommonAttributes.SYSDBA_USER_NAME;
    String passwd   = commAttr.getPassword(user);
    String role     = "SYSDBA";
    SQLEngine sqlEngine         = null;

    String[] netParams;

    netParams         = getPortNum(instName);

    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    Class.forName("oracle.jdbc.driver.OracleDriver");
    String jdbcUrl          =  "jdbc:oracle:thin:@" + netParams[0] + ":" + netParams[1] + ":" + instName;
    Trace.out("jdbcUrl = " + jdbcUrl);
    Connection conn     = null;
    Statement stmt      = null;
    // The message arguments fill positions 0 to 2 with the error text, the instance name and the
    // SQL statement to run by hand.
    String[] args = new String[3];
    String sql          = "alter system disable restricted session";

    try {
      Trace.out("opening a connection to instance : " + instName);
      conn  = DriverManager.getConnection(jdbcUrl, user, passwd);
      Trace.out("Connected to database instance: " + instName);
    }
    catch(SQLException e) {
       Trace.out("Error connecting to instance: " + instName);
       Trace.out(e);
       args[0] = e.getMessage();
       args[1] = instName;
       args[2] = sql;

       m_compManager.getMessageHandler().showMessage(
       MessageFormat.format(msgBundle.getString("RECYCLE_USING_SQLPLUS"), args),
                                                 1);
       // Returns before the second try, so the finally block below runs only after a connection
       // exists.
       return true;
    }

    try {
      stmt  = conn.createStatement();

      Trace.out("stmt = " + stmt);

      stmt.execute(sql);
      Trace.out("Instance " + instName +" now has restricted access");
    } //try
    catch(SQLException e) {
      Trace.out("Error disabling restricted access to instance:" + instName);
      Trace.out(e);

      args = new String[3];
      args[0] = e.getMessage();
      args[1] = instName;
      args[2] = sql;

      m_compManager.getMessageHandler().showMessage(
      MessageFormat.format(msgBundle.getString("RECYCLE_USING_SQLPLUS"), args),
      1);

      return true;
    }
    finally {
      try {
        if (stmt != null)
          stmt.close();

        if (conn != null)
          conn.close();
      }
      catch(SQLException e) {
      }
    }
    return true;
  }

  /**
   * Returns {host, port} for a JDBC connection to the instance. Host and port are parsed from the
   * address of the first listener serving the instance on its node. If no address is found or the
   * network lookup fails, it uses the node's host name from the cluster and port 1521. Node and
   * host lookup errors are shown but do not stop the method.
   */
  public String[] getPortNum(String instance) {
    Trace.out("Getting port number for JDBC connection ");
    CommonAttributes  commAttr  = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr  = commAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

    String oracleHome = commAttr.getOracleHome();
    boolean isShared = opsAttr.isSharedOracleHome();
    String dbName = commAttr.getDBName();
    String[] nodes = opsAttr.getNodeNames();

    String instNode = null;
    String hostName = null;

    NetworkUtilsOPS networkUtils = null;
    String address = null;
    String netHostName = null;
    String portNum = null;
    String[] netValues = new String[2];

    String[] haListeners = null;

    try {
      // A ConfigurationException leaves instNode null, and the host and listener lookups then run
      // with null.
      instNode = cdbUtils.getNode(instance);
    }
    catch(ConfigurationException e) {
       Trace.out("Error getting the node name for the instance:" + instance);
       Trace.out(e);
       m_compManager.getMessageHandler().showMessage(e.getMessage(),2);

    }

    Trace.out("instNode = " + instNode);

    try {
      hostName = Cluster.getHostName(instNode);
    }
    catch(ClusterException e) {
       Trace.out("Error getting the host name for node: " + instNode);
       Trace.out(e);
       m_compManager.getMessageHandler().showMessage(e.getMessage(),2);

    }

    try {
      networkUtils  = new NetworkUtilsOPS(nodes, oracleHome, isShared);
      // Only the first listener returned is used.
      haListeners = networkUtils.getListeners(instance, instNode);

      Trace.out("haListeners[0] = " + haListeners[0]);

      address = networkUtils.getLocalListenerAddress(haListeners[0], instNode);
      Trace.out("Local Listener address = " + address);

      if (address != null) {

        // Each value is the text between the first '=' after its keyword and the next ')',
        // trimmed. Example: (ADDRESS=(PROTOCOL=TCP)(HOST = h1)(PORT = 1522)) gives h1 and 1522.
        int paramNameIndex = address.indexOf("HOST");
        int paramValIndex = address.indexOf('=', paramNameIndex);
        int paramValEndIndex = address.indexOf(')', paramValIndex);
        String netHostName1 = address.substring(paramValIndex+1, paramValEndIndex);
        netHostName = netHostName1.trim();
        netValues [0] = netHostName.trim();

        // PORT is searched from the start of the address again, independently of where HOST was
        // found.
        paramNameIndex = address.indexOf("PORT");
        paramValIndex = address.indexOf('=', paramNameIndex);
        paramValEndIndex = address.indexOf(')', paramValIndex);
        String portNum1 = address.substring(paramValIndex+1, paramValEndIndex);
        portNum = portNum1.trim();

        netValues [1] = portNum.trim();
      }
      else {
        // If the host name lookup above also failed, the returned host is null.
        Trace.out("Setting tyhe default HOSTNAME & PORTNUM");
        netHostName = hostName;
        portNum = "1521";
        netValues [0] = hostName;
        netValues [1] = "1521";
      }
    }
    catch(NetAPIException e) {
    Trace.out("Error getting postNumber for Instance connection");
    Trace.out(e);

    netHostName = hostName;
    portNum = "1521";

    netValues [0] = hostName;
    netValues [1] = "1521";
    }

    Trace.out("Host Name   = " + netValues [0]);
    Trace.out("PORT number = " + netValues [1]);

    return netValues;
  }

  /**
   * Re-sets local_listener on every running instance, each to the listener entry name derived from
   * its own SID. The local instance is updated through the local SQL engine and each remote one
   * over JDBC. Returns false only when checking whether an instance is running fails; SQL engine
   * errors from the local update propagate.
   */
  public boolean
  updateLOCAL_LISTENER()
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr =  commAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

    String gdbName = commAttr.getDBName();
    String localSid = opsAttr.getLocalInstanceName();

    // The remote node and instance arrays are read in parallel, so index i of each must describe
    // the same instance and remoteNodes must be at least as long as remoteInsts.
    String[] remoteNodes = opsAttr.getRemoteNodeNames();
    String[] remoteInsts = opsAttr.getRemoteInstanceNames();

    Trace.out("Bounce LOCAL_LISTENER parameter");
    String localLsnr = "local_listener";
    String localLsnrvalue = NetworkUtils.getLocalListenerEntryName(localSid);

    boolean bStatus = false;

    try {
      if (cdbUtils.isRunning(localSid)) {
        Trace.out("Bouncing LOCAL_LISTENER init parameter");
        // An error here propagates out of the method and skips all remote updates.
        bounceSystemParameter(localLsnr, localLsnrvalue);
      }

      for (int i = 0; i < remoteInsts.length; i++) {
        String sid = remoteInsts[i];
        String node = remoteNodes[i];

        // Each remote instance gets the entry name derived from its own SID, not the local one.
        localLsnrvalue = NetworkUtils.getLocalListenerEntryName(sid);

        Trace.out("Bounce " + localLsnr + " for sid = " + sid + " on node = " + node);

        // Stopped instances are skipped without any message.
        if (cdbUtils.isRunning(sid)) {
          Trace.out("Instance:" + sid + " is running. " +
                    "Hence updating LOCAL_LISTENER init parameter");
          bStatus = jdbcUpdateSystemParameter(sid, node, localLsnr,
                                              localLsnrvalue);
        } //if running
      } //for
      // The per-instance JDBC results are overwritten here, because jdbcUpdateSystemParameter
      // reports its own failures by message and returns true.
      bStatus = true;
      } //try
    catch(DatabaseException e) {
      Trace.out("Error checking the status of instannce");
      Trace.out(e);
      m_compManager.getMessageHandler().showMessage(e.getMessage(),1);
      bStatus = false;
    } //catch
    return bStatus;
  } //updateLOCAL_LISTENER

  /**
   * Same flow as updateLOCAL_LISTENER, but every running instance, local and remote, gets one
   * shared value built from the database name.
   */
  public boolean
  updateREMOTE_LISTENER()
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr =  commAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

    String dbName = commAttr.getDBName();
    String localSid = opsAttr.getLocalInstanceName();
    String[] remoteNodes = opsAttr.getRemoteNodeNames();
    String[] remoteInsts = opsAttr.getRemoteInstanceNames();

    Trace.out("Bounce REMOTE_LISTENER parameter");
    String remoteLsnr = "remote_listener";
    // Example: database name ' db1 ' gives LISTEBERS_db1.
    String remoteLsnrValue = "LISTEBERS_" + dbName.trim();

    boolean bStatus = false;

    try {
      if (cdbUtils.isRunning(localSid)) {
        Trace.out("Bouncing REMOTE_LISTENER init parameter");
        bounceSystemParameter(remoteLsnr, remoteLsnrValue);
      }

      for (int i = 0; i < remoteInsts.length; i++) {
        String sid = remoteInsts[i];
        String node = remoteNodes[i];

        Trace.out("Bounce " + remoteLsnr + " for sid = " + sid + " on node = " + node);

        if (cdbUtils.isRunning(sid)) {
          Trace.out("Instance:" + sid + " is running. " +
                    "Hence updating REMOTE1_LISTENER init parameter");
          bStatus = jdbcUpdateSystemParameter(sid, node, remoteLsnr,
                                                 remoteLsnrValue);
        } //if running
      } //for
      bStatus = true;
    } //try
    catch(DatabaseException e) {
      Trace.out("Error checking the status of instannce");
      Trace.out(e);
      m_compManager.getMessageHandler().showMessage(
                                             e.getMessage(),1);
      bStatus = false;
    } //catch
    return bStatus;
  } //updateREMOTE_LISTENER

  /**
   * Same flow as updateLOCAL_LISTENER, setting service_names on every running instance to the
   * global database name.
   */
  public boolean
  updateSERVICE_NAMES()
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr =  commAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

    String dbName = commAttr.getDBName();
    String gdbName = commAttr.getGDBName();
    String localSid = opsAttr.getLocalInstanceName();
    String[] remoteNodes = opsAttr.getRemoteNodeNames();
    String[] remoteInsts = opsAttr.getRemoteInstanceNames();

    Trace.out("Bounce SERVICE_NAMES parameter");
    String serviceName = "service_names";
    String ServiceValue = gdbName;

    boolean bStatus = false;

    try {
      if (cdbUtils.isRunning(localSid)) {
        Trace.out("Bouncing LOCAL_LISTENER init parameter");
        bounceSystemParameter(serviceName, ServiceValue);
      }

      for (int i = 0; i < remoteInsts.length; i++) {
        String sid = remoteInsts[i];
        String node = remoteNodes[i];

        Trace.out("Bounce " + serviceName + " for sid = " + sid + " on node = " + node);

        if (cdbUtils.isRunning(sid)) {
          Trace.out("Instance:" + sid + " is running. " +
                    "Hence updating SERVICE_NAMES init parameter");
          bStatus = jdbcUpdateSystemParameter(sid, node, serviceName,
                                                 ServiceValue);
        } //if running
      } //for
      bStatus = true;
    } //try
    catch(DatabaseException e) {
      Trace.out("Error checking the status of instannce");
      Trace.out(e);
      m_compManager.getMessageHandler().showMessage(
                                             e.getMessage(),1);
      bStatus = false;
    }
    return bStatus;
  } //updateSERVICE_NAMES

  /**
   * Sets one system parameter on the instance reached by the local SQL engine with ALTER SYSTEM
   * SET name='value'. For example, service_names and db1.dom give ALTER SYSTEM SET
   * service_names='db1.dom'. Errors are traced with the parameter name and rethrown unchanged;
   * true is returned otherwise.
   */
  private boolean
  bounceSystemParameter(String paramName, String paramValue)
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    Trace.out("Next bounce parameter " + paramName);
    CommonAttributes comnAtr = m_compManager.getCommonAttributes();
    Database database = m_compManager.getDatabase();

    String gdbName = comnAtr.getDBName();

    String userName = CommonAttributes.SYSDBA_USER_NAME;
    String userPasswd = comnAtr.getPassword(userName);
    String role = "SYSDBA";

    SQLEngine sqlEngine = null;
    boolean status = true;

    String sql = null;

    try {
      sqlEngine = database.getSQLEngine();

      Trace.out("Connecting using user: " + userName);
      if (userName.equalsIgnoreCase("SYS")) {
        sqlEngine.connect(userName, userPasswd, role);
      }
      else {
        sqlEngine.connect(userName, userPasswd);
      }

      // The value goes between single quotes exactly as given.
      sql = "ALTER SYSTEM SET " + paramName
            + "='" + paramValue + "'";
      Trace.out("SQL = " + sql);

      sqlEngine.executeSql(sql);
    } // try
    catch(SQLFatalErrorException e) {
      Trace.out("Error updating " + paramName);
      Trace.out(e);
      throw e;
    }
    catch(InterruptedException e) {
      Trace.out("Error updating " + paramName);
      Trace.out(e);
      throw e;
    }
    catch(IOException e) {
      Trace.out("Error updating " + paramName);
      Trace.out(e);
      throw e;
    }
    finally {
      if (sqlEngine != null) {
        try {
          sqlEngine.done();
        }
        catch(Exception e) {
        }
      } //if
    } //finally
    return true;
  } //bounceSystemParameter

  /**
   * Applies the same ALTER SYSTEM statement on a remote instance over JDBC. It first connects to
   * the listener host from getPortNum, then retries on the same port with the node's host name
   * from the cluster. Every failure, from loading the driver to running the statement, shows
   * RECYCLE_USING_SQLPLUS with the error, SID and SQL. True is returned on every path.
   */
  private boolean
  jdbcUpdateSystemParameter(String sid,
                            String node,
                            String paramName,
                            String paramValue)
  {
    Trace.out("Bounce parameter " + paramName + " usng jdbc thin driver");
    CommonAttributes comnAtr = m_compManager.getCommonAttributes();
    String dbName = comnAtr.getDBName();

    String userName = CommonAttributes.SYSDBA_USER_NAME;
    String userPasswd = comnAtr.getPassword(userName);
    String role = "SYSDBA";

    // hostName stays null until the retry looks it up.
    String hostName = null, netHostName = "", portNum = "";

    String[] netParams;

    netParams         = getPortNum(sid);
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    netHostName = netParams[0];
    portNum = netParams[1];

    Trace.out("Host Name     = " + hostName);
    Trace.out("Net Host Name = " + netHostName);
    Trace.out("PORT number   = " + portNum);

    // Example: listener host h1, port 1521 and SID db2 give jdbc:oracle:thin:@h1:1521:db2.
    String jdbcUrl          =  "jdbc:oracle:thin:@" + netHostName + ":" + portNum + ":" + sid;
    String sql = "ALTER SYSTEM SET " + paramName + "='" + paramValue + "'";

    Trace.out("jdbcUrl = " + jdbcUrl);

    try {
      Class.forName("oracle.jdbc.driver.OracleDriver");
    }
    catch(ClassNotFoundException e) {
      Trace.out ("Error loading Oracle JDBC Driver");
      Trace.out(e);

      String[] args = new String[3];
      args[0] = e.getMessage();
      args[1] = sid;
      args[2] = sql;

      m_compManager.getMessageHandler().showMessage(
          MessageFormat.format(msgBundle.getString("RECYCLE_USING_SQLPLUS"), args),
          1);
      return true;
    }

    boolean status = true;
    boolean bTryHostIP = false;

    Connection conn = null;
    Statement stmt = null;
    ResultSet result = null;
    String errMesg = null;

    try {
      Trace.out("opening a connection to instance : " + sid +
                " using  host = " + netHostName);

      conn = DriverManager.getConnection(jdbcUrl, userName, userPasswd);
      bTryHostIP = false;
    }
    catch(SQLException e) {
      Trace.out("Error getting connectio to Sid: " + sid);
      Trace.out(e);

      // hostName is still null here, so for any non-null listener host this test is false and the
      // failure leads to the retry below.
      if (netHostName.equals(hostName)) {
        String[] args = new String[3];
        args[0] = e.getMessage();
        args[1] = sid;
        args[2] = sql;

        m_compManager.getMessageHandler().showMessage(
          MessageFormat.format(msgBundle.getString("RECYCLE_USING_SQLPLUS"), args),
          1);
        return true;
      }

      errMesg = e.getMessage();
      bTryHostIP = true;
    }

    // Second attempt: only the host changes, while the port and SID stay those of the first URL.
    if (bTryHostIP) {
      Trace.out("Failed to get connection to Sid \'" + sid + "\' using VIP. " +
                "Trying to connect using static host IP Addr");

      Trace.out("Connecting using static host IP may take long time");
      try {
        hostName = Cluster.getHostName(node);
      }
      catch(ClusterException e) {
        Trace.out("Error getting host name for the node: " + node);
        Trace.out(e);
      }

      // Without a node host name there is nothing to retry, so the first attempt's error text is
      // reported.
      if (hostName == null || hostName.length() == 0) {
        String[] args = new String[3];
        args[0] = errMesg;
        args[1] = sid;
        args[2] = sql;

        m_compManager.getMessageHandler().showMessage(
          MessageFormat.format(msgBundle.getString("RECYCLE_USING_SQLPLUS"), args),
          1);
        return true;
      }

      // Example: node host n1 with port 1521 and SID db2 gives jdbc:oracle:thin:@n1:1521:db2.
      jdbcUrl = "jdbc:oracle:thin:@" + hostName
                  + ":" + portNum  + ":" + sid;

      try {
        Trace.out("opening a connection to instance : " + sid +
                  " using host = " + hostName);
        conn = DriverManager.getConnection(jdbcUrl, userName, userPasswd);
      }
      catch(SQLException e) {
        Trace.out("Error getting connectio to Sid: " + sid);
        Trace.out(e);
        String[] args = new String[3];
        args[0] = e.getMessage();
        args[1] = sid;
        args[2] = sql;

        m_compManager.getMessageHandler().showMessage(
          MessageFormat.format(msgBundle.getString("RECYCLE_USING_SQLPLUS"), args),
          1);
        return true;
      }
    }

    // From here on conn holds a connection from one of the two attempts.
    Trace.out("Connection to Sid: " + sid + " is successful");

    try {
      Trace.out("Connect to database instance: " + sid);

      stmt = conn.createStatement();
      Trace.out(sql);
      stmt.execute(sql);
      Trace.out("JDBC successfully updated the parameter");

    } // try
    catch(SQLException e) {
      Trace.out("Error updating " + paramName + " for instance: " + sid);
      Trace.out(e);

      String[] args = new String[3];
      args[0] = e.getMessage();
      args[1] = sid;
      args[2] = sql;

      m_compManager.getMessageHandler().showMessage(
        MessageFormat.format(msgBundle.getString("RECYCLE_USING_SQLPLUS"), args),
        1);

      return true;
    }
    finally {
      // The statement and then the connection are closed once a connection exists, and close
      // errors are ignored.
      try {
        if (stmt != null)
          stmt.close();

        if (conn != null)
          conn.close();
      }
      catch(SQLException e) {
      }
    }
    return true;
  } //jdbcUpdateSystemParameter
} //class HASQLCommands
