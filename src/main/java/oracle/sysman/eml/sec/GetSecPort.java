/*
 * Command-line tool that finds the OMS HTTPS port and prints it, or with -displayURL prints an
 * https upload URL built from it. The constructor loads proxy settings from the propertiesFile
 * system property first, so every later request uses them. It then queries the genwallet servlet
 * with reqstatus=query, using either the given OMS URL or emdWalletSrcUrl from the properties
 * file, or, for -localOMS, reads the console HTTPS port property directly. main maps the outcome
 * to exit code 0 for a valid port, 2 for none, or 1 on error with nothing printed.
 */
package oracle.sysman.eml.sec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import oracle.sysman.util.jdk.HTTPProxyUtil;

public class GetSecPort implements SecConstants
{
  /**
   * Raw port text from the servlet or properties file; null or "-1" means no secure port.
   */
  String sslPortFromOMS = null;
  HTTPProxyUtil m_proxyInfo = null;
  String m_proxyHost = null;
  int m_proxyPort = 80;
  String servletURL = null;
  /**
   * Set only on the agent-properties path, and getSecureURLForReturn relies on it.
   */
  String walletURL = null;
  private static String LOCAL_OMS = "-localOMS";
  private static String DISPLAY_URL = "-displayURL";

  public GetSecPort( String omsURL, boolean localOMS) throws Exception
  {
    // Without a propertiesFile system property, an OMS URL is required; otherwise the constructor
    // throws.
    String propertyFileName =  (String)System.getProperties().get("propertiesFile");
    // Retrieve proxy information at the very beginning
    if ( propertyFileName != null)
      initProxyProperties( propertyFileName);

    if ( omsURL != null)
    {
      servletURL = constructServletURL( omsURL);
      sslPortFromOMS = getSecurePort( servletURL);
    }
    else if ( propertyFileName != null && propertyFileName.length() > 0)
                {
        if (localOMS)
          // this is called by local oms authentication, secure oms
          sslPortFromOMS = getSecurePortByConsolePoperties( propertyFileName);
        else
          // this is called by agent, so agent is secured
          sslPortFromOMS = getSecurePortByAgentPoperties( propertyFileName);    
    }
    else
      throw new Exception("GetSecPort: missing propertiesFile");
  }
  public GetSecPort() throws Exception
  {
    this( null, false);
  }
    
  public String getSecurePort(String svtURL) throws IOException
  {  
    String szRes = null;
    int nIndex = svtURL.indexOf("em/");
    if ( nIndex != -1)
    {
      svtURL = svtURL.substring( 0, nIndex + "em".length() +1);

      svtURL = constructQueryURL( svtURL);

      szRes = SecUtil.requestServer( svtURL, m_proxyInfo);
    }
    return szRes;
  }

  /*
   * read the proxy settings from the properties file
   */
  private void initProxyProperties( String propertiesFile) throws IOException
  {
    File propfile = new File(propertiesFile);
    FileInputStream fs = new FileInputStream(propfile) ;
    Properties prop = new Properties();
    prop.load(fs); 
    fs.close();
    // The proxy info is kept in m_proxyInfo and passed to every SecUtil.requestServer call.
    m_proxyInfo = SecUtil.getProxyInfo( prop);
  }

  public String getSecurePortByConsolePoperties( String propertiesFile) throws IOException
  {
    String ret = null;
        
    File propfile = new File(propertiesFile);
        FileInputStream fs = new FileInputStream(propfile) ;
    Properties prop = new Properties();
        prop.load(fs);
        fs.close();
    
    ret = (String) prop.get( "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort");
    return ret;
  }
    public String getSecurePortByAgentPoperties( String propertiesFile) throws Exception
  {
    String ret = null;
        
    File propfile = new File(propertiesFile);
        FileInputStream fs = new FileInputStream(propfile) ;
    Properties prop = new Properties();
        prop.load(fs);
        fs.close();
    
    // The wallet source URL is both the server to query and the template for the secure URL.
    walletURL = (String) prop.get("emdWalletSrcUrl");
    servletURL = constructServletURL( walletURL);
    ret = getSecurePort( servletURL);
    return ret;
  }

  public int getSecurePortForReturn()
  {
    int ret = -1;
    // Text that is not a number prints a message to stderr and gives -1.
    if ( null != sslPortFromOMS && (sslPortFromOMS.trim()) != null)
    {
      sslPortFromOMS = sslPortFromOMS.trim();
      try
      {
        ret = Integer.parseInt( sslPortFromOMS);
      }
      catch(NumberFormatException nfe)
      {
        System.err.println("invalid sslPortFromOMS '" + sslPortFromOMS + "'");
      }
    }
    return ret;
  }

  public String getSecureURLForReturn()
  {
    String ret = null;
    int sslPort = getSecurePortForReturn();

    if ( sslPort > 0)
    {
      int l = walletURL.length();
      int i = walletURL.indexOf("/");
      ret = "https:" + walletURL.substring( i, l);
      int j = ret.lastIndexOf(":");
      ret = ret.substring( 0, j +1);
      ret += sslPort;
      ret += "/em/upload";
    }
    else
      ret = "" + sslPort;

    return ret;
  }
  
  public static void main (String[] args)
  {
    // Stays 1 if an exception occurs, and in that case nothing is printed to stdout.
    int ret = 1;
    int portOut = -1;
    String outBuf = null;

    try
    {
      if (args != null && args.length > 0)
      {
        // -displayURL reads the agent properties and prints the URL; with no arguments the same
        // lookup prints only the port.
        if (args[0].equalsIgnoreCase(GetSecPort.DISPLAY_URL))
                    {
          GetSecPort obj = new GetSecPort();
          portOut = obj.getSecurePortForReturn();
          outBuf = obj.getSecureURLForReturn();
        }
        else if (args[0].equalsIgnoreCase(GetSecPort.LOCAL_OMS))
        {
          GetSecPort obj = new GetSecPort(null, true);
          portOut = obj.getSecurePortForReturn();
          outBuf = portOut + "";
        }
        else // args[0] is agent installed or OMS url
        {
          String omsURL = args[0];
          GetSecPort obj = new GetSecPort(omsURL, false);
          portOut = obj.getSecurePortForReturn();
          outBuf = portOut +"";
        }                
      }
      else
      {
        GetSecPort obj = new GetSecPort();
        portOut = obj.getSecurePortForReturn();
        outBuf = portOut + "";
      }

      if ( portOut < 0)
        ret = 2;
      else
        ret = 0;
    }
    catch( Exception e_m)
    {
      System.err.println( e_m.toString());
    }

    if ( ret != 1)
      System.out.println( outBuf);

    System.exit( ret);
  }  

  private String constructServletURL( String szBase)
  {
    String szURL = szBase;
    int nIndex = szBase.indexOf("em/");
    if ( nIndex != -1)
    {
      szURL = szURL.substring( 0, nIndex + "em".length() +1);
    }
    return szURL;
  }

  private String constructQueryURL( String szBase)
  {
    String szURL = szBase;
    // The servlet name and reqstatus=query are appended so that the servlet's query branch replies
    // with the port.
    szURL += "genwallet" + "?";

    ArrayList alStrPair = new ArrayList();
    alStrPair.add( new StrPair( "reqstatus", "query"));
    szURL = OMSConnect.constructPropURL( szURL, alStrPair);

    return szURL;
  }
}
