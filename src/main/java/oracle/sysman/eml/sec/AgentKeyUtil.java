/*
 * Command-line tool that takes an agent key, runs it through Verifier.decypher and stores it
 * either in the repository through the EM_SEC.SET_AGENT_KEY call or in a repoconn.ora file in the
 * agent wallet directory. main picks the action from the first argument; -storeinrep opens a
 * connection with getConnection and hands it to storeInRepository, while -storetoagent finds the
 * directory with getWalletDestination and hands it to storeOnAgent. Repository details come from
 * the file named by the repositoryPropertiesFile system property, and the wallet location from the
 * file named by propertiesFile.
 */
package oracle.sysman.eml.sec;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Properties;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.pref.PrefUtil;

// This program requires the following System properties :
// propertiesFile - to get to read the agent properties 
// repositoryPropertiesFile - to read the repository connection descriptor

public class AgentKeyUtil implements SecConstants 
{
  /**
   * main compares these with equalsIgnoreCase, so -StoreInRep also selects the repository action.
   */
  private static final String STORE_IN_REP_OPTION = "-storeinrep";
  private static final String GET_FROM_REP_OPTION = "-getfromrep";
  private static final String STORE_TO_AGENT_OPTION = "-storetoagent";
  private static final String GET_FROM_AGENT_OPTION = "-getfromagent";
  
  public AgentKeyUtil()
  {
    super();
  }
  
  /**
   * Binds host, port and key in that order to the three call parameters. A normal return is always
   * true, because any SQLException from prepare or execute propagates instead, and the statement
   * is closed in the finally block either way. The caller keeps ownership of a_con.
   */
  public static boolean storeInRepository(Connection a_con, String a_agentHostName, String a_agentPort, String a_agentKey) throws SQLException
  {
    boolean retVal = false;
    OracleCallableStatement cStmt=null;

    try
    {
    	cStmt= (OracleCallableStatement)a_con.prepareCall("BEGIN EM_SEC.SET_AGENT_KEY(?,?,?); END;");
      cStmt.clearParameters();    
      
      cStmt.setString(1, a_agentHostName); 
      cStmt.setString(2, a_agentPort); 
      cStmt.setString(3, a_agentKey);
          
      cStmt.execute();

      retVal = true;
    }
    finally
    {
      JDBCUtil.close(cStmt);
    }
      
    return retVal;
  }  
  
  public static String getFromRepository()
  {
    return null;  
  }
  
  /**
   * Appends /repoconn.ora to the directory and returns the result of writing the key to that path,
   * so /em/wallets gives /em/wallets/repoconn.ora. A null directory only prints a message and
   * returns false.
   */
  public static boolean storeOnAgent(String a_walletDirectory, String a_agentKey) throws Exception
  { 
    boolean retVal=false;
    String agtStore = a_walletDirectory;
      
    if(agtStore != null)
    {     
      agtStore = agtStore + "/repoconn.ora";
      retVal = Obfuscate.storeObfuscatedKey(agtStore,a_agentKey);
    }
    else
    {
      System.out.println("storeOnAgent: no key store location.");
    }
      
    return retVal;  
  }
  
  
  public static String getFromAgent()
  {
    return null;  
  }
  
  /**
   * A non-empty emdRepConnectDescriptor takes precedence; only when it is missing or empty is a
   * TCP descriptor built from emdRepServer, emdRepPort and emdRepSID. The password comes from the
   * rootPassword system property after Verifier.decypher. A missing password or repository file
   * name raises an Exception before any connection is attempted.
   */
  private static Connection getConnection() throws SQLException, Exception
  {       
    String server = null;
    String port = null;
    String sid = null;
    String connectDescriptor = null;
    String userName = null;
    String userPassword = null;
    String obfUserPassword = null;
    Properties repProp = null;
    Connection conn = null;
    
    String repostoryProperties = (String)System.getProperties().get("repositoryPropertiesFile");

      
    if(repostoryProperties != null && repostoryProperties.length() > 0)
    {
      repProp = PrefUtil.readRepositoryInfo(repostoryProperties);
      
      connectDescriptor = repProp.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
      
      if(connectDescriptor == null || connectDescriptor.length() < 1) 
      {
        server = repProp.getProperty("oracle.sysman.eml.mntr.emdRepServer"); 
        port = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPort");
        sid = repProp.getProperty("oracle.sysman.eml.mntr.emdRepSID");

        connectDescriptor = MessageFormat.format("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))", new Object[] { server, port, sid});           
      }
      
      userName = repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");
      obfUserPassword = System.getProperty("rootPassword");
      
      if(obfUserPassword != null && obfUserPassword.length() > 0)
      {
        userPassword = Verifier.decypher(obfUserPassword);
      }
      else
      {
        throw new Exception("EM repository password not provided");
      }
          
      // Loads the driver class so that DriverManager can resolve the jdbc:oracle:thin URL below.
      Class.forName("oracle.jdbc.driver.OracleDriver");
      
      conn = (OracleConnection)DriverManager.getConnection("jdbc:oracle:thin:@" + connectDescriptor, userName,userPassword);        
    }
    else
    {
      throw new Exception("Repository details not provided");  
    }
    
    return conn;
  }
  
  /**
   * Returns the emdWalletDest value from the agent properties file as a directory path.
   */
  private static String getWalletDestination() throws Exception
  {
    Properties agtProps = new Properties();
    String walletDestination = null;
    String agtPropsFileName = System.getProperty("propertiesFile");
    File agtPropsFile =new File(agtPropsFileName);
    FileInputStream fis =new FileInputStream(agtPropsFile);
          
    agtProps.load(fis);
    fis.close();
          
    walletDestination = (String)agtProps.get("emdWalletDest");

    // strip the wallet file name together with the preceding separator
    if(walletDestination.endsWith("ewallet.p12"))
    {
      // Removes 12 characters: the 11 of ewallet.p12 plus the separator before them. For example,
      // /em/wallets/ewallet.p12 becomes /em/wallets, the form storeOnAgent expects.
      walletDestination = walletDestination.substring(0, walletDestination.length() - 12);
    }
    
    return walletDestination;
  }

  public static void main(String args[])
  {
    Connection conn = null;
    
    if(args.length == 0)
    {
      System.out.println("AgentKeyUtil : missing parameters");
      System.exit(1);
    }
    else if(STORE_IN_REP_OPTION.equalsIgnoreCase(args[0]))
    {
      // Host, port and key must follow the option; any further arguments are ignored.
      if(args.length >= 4)
      {
        String agtHost = args[1];
        String agtPort = args[2];
        String obfAgtKey = args[3];
        
        try
        {       
          String agtKey = Verifier.decypher(obfAgtKey);
                        
          conn = getConnection();
          
          storeInRepository(conn,agtHost,agtPort, agtKey);
        }
        catch(Exception e)
        {
          // Any failure, including a missing password or repository file, prints the message and
          // exits with status 1.
          System.out.print("Exception while storing agent key to rep: " + e.getMessage());
          System.exit(1);
        }
        finally
        {
          JDBCUtil.close(conn);
        }
      }
      else 
      {
        System.out.println("AgentKeyUtil : invalid parameters");
        System.exit(1);
      }
    }
    else if(GET_FROM_REP_OPTION.equalsIgnoreCase(args[0]))
    {
      
    }
    else if(STORE_TO_AGENT_OPTION.equalsIgnoreCase(args[0]))
    {
      // Only the key is taken from the command line; the destination comes from the propertiesFile
      // system property.
      if(args.length >= 2)
      {       
        String obfAgtKey = args[1];
        
        try
        {
          String agtKey = Verifier.decypher(obfAgtKey);
          String walletDest = getWalletDestination();
          
          storeOnAgent(walletDest, agtKey);
        }
        catch(Exception e)
        {
          System.out.print("Exception while storing agent key to agent: " + e.getMessage());
          System.exit(1);
        }
      }
      else
      {
        System.out.println("AgentKeyUtil : invalid parameters");
        System.exit(1);
      }
    }
    else if(GET_FROM_AGENT_OPTION.equalsIgnoreCase(args[0]))
    {
      
    }       
    else
    {
      // Unrecognised options exit with status 1, as do missing arguments in the branches above.
      System.out.println("AgentKeyUtil : invalid parameters");
      System.exit(1);  
    }
  }
  
}
