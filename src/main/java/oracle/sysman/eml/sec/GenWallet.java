/*
 * Generates an agent wallet over HTTP after a two-step seed exchange, and also answers a
 * secure-port query. A GET with reqstatus=init stores a fresh OMS seed in the static session map,
 * keyed by the agent seed, and returns it. A later reqstatus=auth request with the same agentseed
 * looks up the password row by pwdSelect and checks the agent's MD5 string against that seed. It
 * then derives the agent key, stores it in the repository and runs emctl to build the wallet.
 * Every auth reply is one text line, and the session entry is removed afterwards, so each init
 * supports exactly one auth attempt.
 */
package oracle.sysman.eml.sec;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.ping.ProcessExecutor;
import oracle.sysman.util.crypt.Verifier;

import org.apache.log4j.Category;

/**
 * The HTTP server servlet to generate wallet
 */
public class GenWallet extends HttpServlet implements SecConstants
{
  /**
   * The log4j log object.
   */
  private static final Category s_log = Category.getInstance(GenWallet.class);
  /**
   * Config object used to caching the caller's config info
   */
  private ServletConfig m_config = null;
  /**
   * HashMap used to caching the session info. Key - Session ID, Value seed used for generating a key string
   */
  private static HashMap mapSession = new HashMap();
  
  /**
   * Called by the Servlet engine during startup
   * 
   * @param config ServletConfig Config object used to initialize the servlet
   * @exception javax.servlet.ServletException
   * @see javax.servlet.GenericServlet#init(ServletConfig)
   */
  public void init( ServletConfig config) throws ServletException
  {
    super.init(config);
    m_config = config;
  }
  
  /**
   * Handles the GET method HTTP request
   * 
   * @param request The standard HttpServletRequest
   * @param response The standard HttpServletResponse
   * @exception IOException, ServletException
   */
  public void doGet( HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    String queryStr = null; // parameter String from the java script
    String[] valueArrStr = null; // Value String array from the
    // parameter String
    String actionStr = null; // Action String from the
    // parameter String
     String emdUrlStr = null;
    Hashtable nvpairs = null; // Name-Value pair
    int genWalletStatus = 0; // return status from genwallet cmd
    
    // reqstatus picks the protocol step: init, auth or query. Any other value, or none, gets the
    // HTML test page.
    String szStatus = request.getParameter( "reqstatus");    
    String szAgtSeed = request.getParameter( "agentseed");
    // An init without agentseed returns with an empty response and stores nothing.
    if ( szStatus != null && szStatus.equals( "init"))
    {
      // the request to init an agent authentitation session
      if ( szAgtSeed == null || szAgtSeed.length() <= 0)
        return;
      String szOmsSeed = Verifier.generateSeedStr();
      s_log.debug("doGet:INIT:omsSeed = " + szOmsSeed);
      // The agent seed is the session key, so auth must send the same agentseed; a second init
      // with that seed replaces the stored OMS seed.
      storeCurrentSession( szAgtSeed, szOmsSeed);

      OutputStream out = response.getOutputStream();
      if ( szOmsSeed != null && out != null)
      {
        // Replies are newline-terminated so the agent can read them as one line.
        szOmsSeed += "\n";
        s_log.debug("doGet:INIT:begin sending oms seed ....");
        out.write(szOmsSeed.getBytes());
      }
      out.close();
    }
    else if ( szStatus != null && szStatus.equals( "auth"))
    {
      // return the key to the requesting agent
      OutputStream out = response.getOutputStream();
      String szMsg = "AUTHERROR";
      // isValidPwdIdx fills this list as [password index, password hash, one-time flag, expiration
      // date], and authenticateAgent reads it by those positions.
      ArrayList alPwdInfo = new ArrayList(); // pwd index, pwd hash, one-time flag, expiration_date
      String szAuthStr = request.getParameter( "agentAuth");
      String szPwdIndex = request.getParameter( "pwdSelect");
      s_log.debug("doGet:pwdIndex = " + szPwdIndex);
      // check if the pwdIndex is in the rep
      if (isValidPwdIdx( szPwdIndex, alPwdInfo) != true)
      {
        // An unknown password index still ends the session, so the agent has to start again with
        // init.
        s_log.debug("doGet: AUTH:input IPW is not in repository");
        s_log.debug("doGet: AUTH:szMsg = " + szMsg);
        returnServerRes( out, szMsg); // send the result to the agent
        removeCurrentSession( szAgtSeed);
        out.close();
        return;
      }

      try
      {
        String szOmsSeed = null;
        // A non-null result is the OMS seed stored at init, returned only when the auth string
        // matched and the password had not expired.
        if ( (szOmsSeed = authenticateAgent( szAgtSeed, szAuthStr, alPwdInfo)) != null)
        {
          s_log.debug("doGet:AUTH: authenticateAgent sucess");
          // sucess, generate the Oms Agent Key
          String szMD5Pwd = (String) alPwdInfo.get(1);
          // The key depends on both seeds and the stored password hash, so it differs for each
          // init/auth pair.
          String szAgtKey = Verifier.generateAgtKey( szAgtSeed, szOmsSeed, szMD5Pwd);

          s_log.debug("doGet:AUTH:Oms Agent Key generated");
          
          String szHost = request.getParameter( "host");
          String szPort = request.getParameter( "port");
          
          // store agent Key to rep
          String szRes = storeAgentKeytoRep( szHost, szPort, szAgtKey);
          // Any result other than "OK" becomes an exception, and its message is sent to the agent
          // instead of AUTHERROR.
          if (!szRes.equals("OK"))
          {
            throw new ServletException(szRes);
          }
          
          // generate the wallet with emctl, passing the obfuscated Oms Agent Key
          String oracleHome = System.getProperty("ORACLE_HOME");
          // emctl receives the Verifier.cypher form of the key, not the raw key.
          String szObfAgtKey = Verifier.cypher( szAgtKey);
          String emctlFile = "emctl";
          // On Windows the batch script runs, and the host must consist only of letters, digits
          // and the characters . _ : - [ ]. Otherwise the request fails with "Invalid host name".
          String osName = System.getProperty( "os.name", "" );                  
          if ( osName.startsWith( "Windows" ))
          {
        	  emctlFile = "emctl.bat";
        	  if ( szHost != null && !szHost.matches( "[A-Za-z0-9._:\\-\\[\\]]+"))
        	      throw new ServletException( "Invalid host name");
          }
          String emctlLoc = oracleHome + File.separator + "bin" +File.separator + emctlFile;
          // A missing emctl script ends the request, and its message becomes the reply.
          if ( ! (new File(emctlLoc)).exists())
              throw new ServletException( "File " + emctlLoc  + " does not exist to generate wallet");
          
          // Each element is passed as a separate argument. String.valueOf turns a missing host
          // parameter into the text "null".
          String[] cmd = { emctlLoc, "secure", "genwallet",
                           String.valueOf( szHost), szObfAgtKey };

          s_log.debug("doGet: begin genwallet for host " + szHost);          
          
          // Any result other than 0, including -1 for a failed launch, leaves the reply as
          // AUTHERROR.
          genWalletStatus = generateWallet(cmd);
          
          s_log.debug("doGet: return value from genWallet = " + genWalletStatus);

          // report success to the caller only when the wallet was generated
          if ( genWalletStatus == 0)
          {            
            szMsg = "AUTHOK";
          }
        }
      }
      catch( Exception e )
      {
        // Failures anywhere in the auth path, including the repository store and the emctl checks,
        // report their exception message instead of AUTHERROR.
        szMsg = e.getMessage();
      }
      finally
      {
        s_log.debug("doGet:AUTH: entered finally");
        s_log.debug("doGet:AUTH: szMsg = " + szMsg);
        // Runs on every outcome: exactly one reply line is written and the session entry is
        // dropped, so a seed pair can never be replayed.
        returnServerRes( out, szMsg); // send the result to the agent
        removeCurrentSession( szAgtSeed);
        out.close();
      }
    }
    else if ( szStatus != null && szStatus.equals("query"))
    {
      handleQueryOMSMode( response);
    }
    else
      showServletActive( response);
  }
  
  /**
   * Handles the POST method HTTP request
   * 
   * @param request The standard HttpServletRequest
   * @param response The standard HttpServletResponse
   * @exception IOException, ServletException
   */
  public void doPost( HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
    //not implemented
  }
 
  /** 
   * Utility method to get the ConnectionService Owned by the em core 
   *
   * @return the ConnectionService object
   * @exception none
   */
  private ConnectionService getConnectionService()
  {
    // Looks the service up by class name in the servlet context; the result can be null.
    ServletContext ctx = m_config.getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.
      getService( ctx, ConnectionService.class.getName());
    return connSrv;
  }

    /** 
   * Utility method to generate wallet
   *
   * @return return code
   * @exception IOException
   */
  private int generateWallet( String cmd ) throws IOException
  {
    // Split the command into an argument array
    StringTokenizer tokenizer = new StringTokenizer(cmd);
    // Splits on whitespace, so an argument containing spaces would become several arguments; the
    // array overload keeps each argument whole.
    int tokenCount = tokenizer.countTokens();
    String[] cmdArray = new String[tokenCount];
    for ( int i = 0; i < tokenCount; i++ )
        cmdArray[i] = tokenizer.nextToken();
    return generateWallet( cmdArray);
  }

  /** 
   * Utility method to generate wallet from an argument array
   *
   * @return return code
   * @exception IOException
   */
  private int generateWallet( String[] cmdArray ) throws IOException
  {
    new ProcessExecutor();
    ProcessExecutor.ProcessExecutionResult result = null;
    // Remains -1 unless the process runs and exits with code 0.
    int retVal = -1;
    try
    {
        s_log.debug("generateWallet: exec");
        int tokenCount = cmdArray.length;
        s_log.debug("Number of command tokens = " + tokenCount );    
        String[] envp = null;
        
        String osName = System.getProperty( "os.name", "" );
        // Only on Windows is an explicit environment built; elsewhere envp stays null.
        if ( osName.startsWith( "Windows" ))
        {
          s_log.debug("Getting Enironment Array...");
          envp = getEnvArray();
          s_log.debug("Got Environment Array size .. " + envp.length);
        }
        result = ProcessExecutor.execute( cmdArray, envp, -1L );
        
        // Only exit code 0 counts as success; for other codes, the process's standard output and
        // error are logged for diagnosis.
        if ( result.m_retCode == 0 )
            retVal = 0;
        else
        {
            s_log.debug("Output from cmd = " + new String( result.m_output ) );
            s_log.debug("Errors from cmd = " + new String( result.m_error ) );
        }        
        s_log.debug("generateWallet: exec done");
    }
    catch( Exception e_p )
    {
        // Exceptions are logged and swallowed, so the caller sees only the -1 return value.
        s_log.debug("doGet:genwallet Error:" + e_p.toString());            
    }
    return retVal;  
  }
  
  /**
   * Returns an array of environment variables .
   * Each index corresponds to an environment variables in 
   * the form KEY=VALUE;
   */
  public String[] getEnvArray(){
    
    Properties envProps = null;
    String[] envArr = null;
    // One extra array slot is reserved for the NEED_EXIT_CODE entry appended after all inherited
    // variables.
    final String sysroot = "%SystemRoot%";
    int i=0;
    
    // Get the environment variables as Properties
    envProps = getEnvVars();
    // Convert the same to string Key-Value pairs.
    envArr = new String[envProps.size() + 1];
    Enumeration propsEnum = envProps.propertyNames();
    while( propsEnum.hasMoreElements() ){
      final String curPropName = (String)propsEnum.nextElement();
      String curPropValue = envProps.getProperty( curPropName );
      // Replace the %SystemRoot% as expected by the scripts
      if ( curPropName.equalsIgnoreCase("Path") && curPropValue.indexOf(sysroot) > -1){
        StringTokenizer sysToken = new StringTokenizer(curPropValue, ";");
        String pathValue = "";
        while( sysToken.hasMoreTokens() ){
          String tokValue = (sysToken.nextToken()).trim();
          int sysrootidx = tokValue.indexOf(sysroot);
          if ( sysrootidx > -1){
            tokValue = tokValue.substring(0, sysrootidx) + envProps.getProperty("SystemRoot") + tokValue.substring(sysrootidx+sysroot.length());
          }
          // Segments are trimmed and each is followed by ';', so the rebuilt Path always ends with
          // a semicolon.
          pathValue = pathValue + tokValue + ";";
        }
        curPropValue = pathValue;
      }
      envArr[i++] = curPropName + "=" + curPropValue;
    }
    // i now equals envProps.size(), which is the reserved last slot.
    envArr[i] = "NEED_EXIT_CODE=TRUE";
    return envArr;
  }
	    
  /**
   * Returns the environment Variables.
   * Invokes the os specific utility to get the environment variables
   * and returns a properties file containing the same.
   * @return envVars - A Properties file containing the environment variables.
   */
  private Properties getEnvVars(){
    // The os specific command to get the environment variables.
    Process p = null;
    // Properties file to hold the environment variables.
    Properties envVars = new Properties();
    
    try
    {
      Runtime r = Runtime.getRuntime();
      // Names containing "windows 9" use command.com. Other names starting with "windows" or
      // containing "nt" use cmd.exe, and all remaining systems run env.
      String OS = System.getProperty("os.name").toLowerCase();
      if ( OS.indexOf( "windows 9") > -1)
      {
        p = r.exec( "command.com /c set" );
      }
      else if ( (OS.startsWith("windows")) || (OS.indexOf("nt") > -1) ||
                (OS.indexOf("windows 2000") > -1) || (OS.indexOf("windows xp") > -1) )
      {
        p = r.exec( "cmd.exe /c set" );
      }
      else
      {
        //assume Unix
        p = r.exec( "env" );
      }
  
      BufferedReader br = new BufferedReader(
                          new InputStreamReader( p.getInputStream() ) );
      String line;
      while( (line = br.readLine()) != null )
      {
        // Splits at the first '=', so values that themselves contain '=' are kept intact.
        int idx = line.indexOf( '=' );
        String key = line.substring( 0, idx );
        String value = line.substring( idx+1 );
        envVars.setProperty( key, value );
        
      }
    }
    catch( Exception e )
    {
        // On failure the variables read so far are returned, and the result may be empty.
        s_log.debug(e, e);
    }     
    
    return envVars;
  }


  /**
   * get the install dir from the config object
   * 
   */  
  private String getDirFromConfig( String replaceDir, String addDir)
  {
    String ret = null;
    ServletContext ctx = m_config.getServletContext();
    ConfigManager mgr = ConfigManager.getInstance(ctx);
    
    if (mgr != null)
    {
      String configDir = mgr.getConfigDirectory();
        
      if(configDir != null)
      {   
          // Cuts the config directory at the last occurrence of replaceDir and appends addDir. For
          // example, "/oh/sysman/config" with "sysman" and "x" gives "/oh/x". The result is null
          // when replaceDir is absent or found at position 0.
          int strIndex = configDir.lastIndexOf( replaceDir);
          if ( strIndex > 0)
          {
              ret = configDir.substring(0, strIndex);
              ret += addDir;
          }
      }
    }

    return ret;
  }

  /**
   * Show a simple HTML to test HTTP communication
   * with browser
   */
  private void showServletActive( HttpServletResponse response ) throws IOException
  {
    // Served for any GET without a recognised reqstatus, as a quick check that the servlet is
    // reachable.
    response.setContentType( "text/html" );
    PrintWriter out = response.getWriter();
    if ( out != null)
    {
      out.println( "<HTML><HEAD><TITLE>");
      out.println( "Wallet Generation");
      out.println( "</TITLE></HEAD><BODY bgcolor=\"#FFFFFF\">");
      out.println( "<H2> GenWallet Servlet activated</h2>");
      out.println( "<H2> Request Status is null or empty</h2>");
      out.println( "</BODY></HTML>");
      out.close();      
    }
  }

  /**
   * Return the result from server to agent
   */
  private void returnServerRes( OutputStream out, String szRes) throws IOException
  {
    if ( out != null)
    {
      // A null stream means nothing is written and no error is raised.
      szRes += "\n";
      s_log.debug("returnServerRes:begin sending response ....");
      out.write( szRes.getBytes());
    }
  }
  
  /**
   * authenticate the requesting agent's authentication string
   */
  private String authenticateAgent( String szSession, String szAuthStr, ArrayList alPwdInfo)
  {
    String szOmsSeed = null;
    boolean isValidPwd = false;
    // Returns null when there is no session for this agent seed or the password info list is
    // empty.
    if ( mapSession != null && alPwdInfo != null && alPwdInfo.size() > 0)
    {
      synchronized ( mapSession) { szOmsSeed = (String) mapSession.get(szSession); }
      if ( szOmsSeed != null)
      {
        
        // The expected auth string is the MD5 of the stored password hash followed by the OMS
        // seed; the agent must send exactly this value.
        String szAuth = SecUtil.getMD5Str( (String) alPwdInfo.get(1) + szOmsSeed);

        if ( szAuth != null && szAuth.equals( szAuthStr))
        {
          s_log.debug("authenticateAgent:authString match");
          // check to see if the input pwd is within valid date
          Date ipwDate = (Date) alPwdInfo.get(3);
          Date currentDate = new Date( System.currentTimeMillis());
          
          // A null expiration means the password never expires. Otherwise it is valid while the
          // date is today or later, and an expiration date before now makes the method return
          // null.
          if ( ipwDate == null)
                  {
                          s_log.debug("authenticateAgent:ipwDate null and valid");
                          isValidPwd = true;
                  }
                  else if ( ipwDate.compareTo( currentDate) >= 0)
          {
            s_log.debug("authenticateAgent:ipwDate valid");
            isValidPwd = true;
          }
                
          if ( isValidPwd)
          {
            // A one-time password row is deleted after its first successful use; a failed delete
            // does not fail the authentication.
            if ( ((String) alPwdInfo.get(2)).equalsIgnoreCase("one-time"))
            {
              // remove the IPW row from the rep on one-time use
              boolean bRet = removeIpw( (String) alPwdInfo.get(0));
              if ( bRet != true)
              {
                s_log.debug("authenticateAgent:error to remove ipw!");
                // still succeed since the ipw is valid
              }
            }
          }
          else
            szOmsSeed = null; // ipw expired, return null
        }
        else
          szOmsSeed = null; // authstring doesn't match, return null
      }
    }
    return szOmsSeed;
  }
  
  /**
   * Store current Session and it's seed to hashmap
   */
  private void storeCurrentSession( String szSession, String szData)
  {
    if ( mapSession != null)
    {
      // The map is static and shared by all requests, so every access locks on it.
      synchronized ( mapSession) { mapSession.put( szSession, szData); }
    }
  }

  /**
   * Remove current session to hashmap, which means end of session
   */
  private void removeCurrentSession( String szSession)
  {
    if ( mapSession != null)
    {
      synchronized ( mapSession) { mapSession.remove( szSession); }
    }
  }  
  
  /**
   * Handle OMS query, whether in secure mode and find ssl port
   */
  private void handleQueryOMSMode( HttpServletResponse response) throws IOException
  {
    // "-1" is sent when the IPW is not installed, the lookup fails, or no HTTPS port is
    // configured.
    String szRes = "-1"; // default when not secure
    boolean isSecure = false;
    ConnectionService connSrv = getConnectionService();
    if ( connSrv != null)
    {
      try
      {
        SecRepOperation repAccess = new SecRepOperation();
        isSecure = repAccess.isIpwInstalled( true, null, null, null, connSrv);
        s_log.debug("handleQueryOMSMode:isSecure = " + isSecure);
      }
      catch(Exception e)
      {
        s_log.debug("handleQueryOMSMode:SecRepOperation.isIpwInstalled() failed");
        String szMsg = "handleQueryOMSMode:exception:" + e.getMessage();
        s_log.debug(szMsg);
      }
    }
    if ( isSecure == true)
    {
      // read the ssl port from Config file
      ServletContext ctx = m_config.getServletContext();
      ConfigManager configMgr = ConfigManager.getInstance(ctx);
      
      if ( configMgr != null)
      {
        // The port is sent back as the raw property text; a missing property falls back to "-1".
        szRes = configMgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort");
      }
      else
        s_log.debug("handleQueryOMSMode: null configMgr!");
      
      s_log.debug("handleQueryOMSMode:getProperty: Secure port = " + szRes);
      if ( szRes == null)
        szRes = "-1"; //default
    }
    s_log.debug("handleQueryOMSMode: Secure port = " + szRes);
    OutputStream out = response.getOutputStream();
    if ( out != null)
    {
      returnServerRes( out, szRes);
      out.close();
    }
  }
  
  /**
   * Store the Oms-Agent key in repository
   */
  private String storeAgentKeytoRep( String szHost, String szPort, String szKey)
  {
    String szRes = "Repository Storage Error:";

    s_log.debug("storeAgentKeytoRep: host    = " + szHost);
    s_log.debug("storeAgentKeytoRep: port    = " + szPort);

    ConnectionService connSrv = getConnectionService();
    SecRepOperation repAccess = new SecRepOperation();
    // The repository's result string is returned unchanged, and doGet treats only "OK" as success.
    szRes = repAccess.storeAgentKey( szHost, szPort, szKey, connSrv);

    return szRes;

  }
  
  /**
   * check if the input password index is a valid one from the rep
   */
  private boolean isValidPwdIdx( String szPwdIndex, ArrayList alIpwInfo)
  {
    boolean bRes = false;
    ConnectionService connSrv = getConnectionService();
    if ( connSrv != null)
    {
      ArrayList alIpwRow = null;
      SecRepOperation repAccess = new SecRepOperation();
      try
      {
        // Any repository exception makes the index invalid, and alIpwInfo is left empty.
        alIpwRow = repAccess.getIpwRows( true, null, null, null, connSrv);
                }
                catch(Exception sql_e)
                {
                        s_log.debug("isValidPwdIdx: Exception in SecRepOperation.getIpwRows");
                        String szMsg = "isValidPwdIdx : " + sql_e.getMessage();
                        s_log.debug(szMsg);
                        return bRes;
                }
      // The first row whose column 0 equals the requested index wins; a null index never matches.
      if ( szPwdIndex != null && alIpwRow != null && (alIpwRow.size()) > 0)
      {
        for( int i=0; i<alIpwRow.size(); i++)
        {
          ArrayList alOneRow = (ArrayList) alIpwRow.get(i);
          String szRepIdx = (String) alOneRow.get(0);
          if ( szPwdIndex.equals( szRepIdx))
          {
            s_log.debug("isValidPwdIdx: is valid pwd index");
            // is valid pwd index, set pwd index, pwd hash, one-time flag and expiration date
            alIpwInfo.add( szRepIdx);
            // Repository columns 1, 3 and 4 fill positions 1 to 3; column 2 is not copied.
            alIpwInfo.add( alOneRow.get(1));
            alIpwInfo.add( alOneRow.get(3));
            alIpwInfo.add( alOneRow.get(4));
            s_log.debug("isValidPwdIdx: alIpwInfo done");
            bRes = true;
            break;
          }
        }
      }
    }
    return bRes;
  }
  
  /**
   * Removed the given pwd row from the repository
   */
  private boolean removeIpw( String szPwdIdx)
  {
    boolean bRet = false;
    ConnectionService connSrv = getConnectionService();
    if ( connSrv != null)
    {
      SecRepOperation repAccess = new SecRepOperation();
      // Returns false without any repository call when no connection service is available.
      bRet = repAccess.removeIpwRow( szPwdIdx, true, null, null, null, connSrv);
    }
    return bRet;
  }
}
