package oracle.sysman.vd.euser.directory;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.euser.base.BaseDataRec;

/**
 * Represents login params for enterprise user security.
 */

public class
  Login extends BaseDataRec
{

  // members
  private String m_ldapURL    = null;

  // login data
  private boolean m_connected = false;
  /**
   * The no-arg constructor sets this to true.
   */
  private boolean m_loginByUserID = false;
  private String  m_host          = null;
  private String  m_port          = null;
  private String  m_userDN        = null;
  private String  m_password      = null;

  // native ssl data
  private String  m_sslWalletPassword = null;
  private String  m_sslWalletLocation = null;
  private boolean m_sslEnabled        = false;

  // support for contexts on a case by case basis
  private Object m_context       = null;

  // ssl level authentication
  public static int LOGIN_SSL_LEVEL_AUTH_SIMPLE    = 0;
  public static int LOGIN_SSL_LEVEL_AUTH_NONE      = 1;
  public static int LOGIN_SSL_LEVEL_AUTH_ONE_WAY   = 2;
  public static int LOGIN_SSL_LEVEL_AUTH_TWO_WAY   = 3;
  public static int LOGIN_SSL_LEVEL_AUTH_NATIVE    = 4;
  public static int LOGIN_SSL_LEVEL_UNDETERMINED   = 5;
  /**
   * Starts at 0, which is LOGIN_SSL_LEVEL_AUTH_SIMPLE.
   */
  private int m_sslAuthenticationLevel = 0;

  // static members
  protected static MessageBundle m_msgBundle = null;


  /**
   * Constructor
   */

  public
    Login(boolean lbui)
  {
    super();
    m_loginByUserID = lbui;
  }


  /**
   * Constructor
   */

  public
    Login()
  {
    this(true);
  }


  /**
   * initiate the newLogin invoker
   * @return Login with additional interfaces (Clonable)
   */

  public Login
    getNewLogin()
    throws CloneNotSupportedException
  {
    // Object.clone throws CloneNotSupportedException unless Cloneable is implemented somewhere in
    // the class hierarchy.
    return (Login)this.clone();
  }


  /**
   * get whether we are connected
   * @return boolean connection state
   */

  public boolean
    connected()
  {
    boolean rv = m_connected;

    debug("connected: "+rv);

    return rv;
  }


  /**
   * set whether we are connected
   * @param connected connection state
   */

  public void
    setConnected(boolean connected)
  {
    m_connected = connected;
  }


  /**
   * are we browsing login uid [otherwise DN]
   * @return boolean login by User ID
   */

  public boolean
    loginByUserID()
  {
    return m_loginByUserID;
  }


  /**
   * Pass back the user dn
   * @return String with the user's dn
   */

  public String
    getUserDN()
  {
    return validString(m_userDN);
  }


  /**
   * Pass back the ssl wallet location
   * @return String with the wallet location
   */

  public String
    getSSLWalletLocation()
  {
    return validString(m_sslWalletLocation);
  }


  /**
   * Set the ssl wallet location
   * @param location String with wallet location
   */

  public void
    setSSLWalletLocation(String location)
  {
    m_sslWalletLocation = location;
  }


  /**
   * Set the ssl wallet locaton
   * @param location String with wallet location to the specified ldap directory
   */

  public void
    setNNFLLoginSSLLocation(String location)
  {
    // The NNFL accessors are aliases: they read and write the same wallet location, password and
    // level fields.
    setSSLWalletLocation(location);
  }


  /**
   * Get the ssl wallet locaton [for native ldap]
   * @return String with wallet location to the specified ldap directory
   */

  public String
    getNNFLLoginSSLLocation()
  {
    return getSSLWalletLocation();
  }


  /**
   * Pass back the ssl wallet password
   * @return String with the wallet password
   */

  public String
    getSSLWalletPassword()
  {
    return validString(m_sslWalletPassword);
  }


  /**
   * Set the ssl wallet password
   * @param pw String with wallet password
   */

  public void
    setSSLWalletPassword(String pw)
  {
    m_sslWalletPassword = pw;
  }


  /**
   * Set the ssl wallet password [for native ldap]
   * @param pw String with wallet password
   */

  public void
    setNNFLLoginSSLPassword(String pw)
  {
    setSSLWalletPassword(pw);
  }


  /**
   * Get the ssl wallet password [for native ldap]
   * @return String with wallet password
   */

  public String
    getNNFLLoginSSLPassword()
  {
    return getSSLWalletPassword();
  }


  /**
   * get the ssl authentication level flag
   * @return int Ssl authentication level
   */

  public int
    getSSLAuthenticationLevel()
  {
    return m_sslAuthenticationLevel;
  }


  /**
   * Set the ssl authenticaton level
   * @param level integer ssl authentication level
   */

  public void
    setSSLAuthenticationLevel(int level)
  {
    m_sslAuthenticationLevel = level;
  }


  /**
   * get the ssl authentication level flag [for native ldap]
   * @return int Ssl authentication level
   */

  public int
    getNNFLLoginSSLLevel()
  {
    return getSSLAuthenticationLevel();
  }


  /**
   * Set the ssl authenticaton level [for native ldap]
   * @param level integer ssl authentication level
   */

  public void
    setNNFLLoginSSLLevel(int level)
  {
    setSSLAuthenticationLevel(level);
  }


  /**
   * get whether ssl is enabled or not
   * @return boolean flag indicating whether ssl is enabled
   */

  public boolean
    isSSLEnabled()
  {
    return m_sslEnabled;
  }


  /**
   * request the host portion of the url
   * @return String with the host for this network node
   */

  public String
    getHost()
  {
    return validString(m_host);
  }


  /**
   * request the port portion of this network node
   * @return String with the port for this network node
   */

  public String
    getPort()
  {
    return validString(m_port);
  }
  
  
  /**
   * request the port portion of this network node
   * @return int with the port value for this network node
   */

  public int
    getPortValue()
  {
    // An empty port gives 0; a non-numeric port throws NumberFormatException.
    return getValueByString(getPort());
  }

  
  /**
   * request the user DN portion of this network node
   * of the URL
   * @return String with the user dn for this network node
   */

  public String
    getUserDNForDisplay()
  {
    String info = validString(m_userDN);
    if (info.length() == 0)
    {
    }

    return info;
  }


  /**
   * request the host portion of this network node
   * of the URL
   * @return String with the host for this network node
   */

  public String
    getHostForDisplay()
  {
    // validString keeps the argument non-null, since getHostFromURL calls indexOf on it.
    return validString(getHostFromURL(validString(m_host)));
  }


  /**
   * request the port portion of this network node
   * @return String with the port for this network node
   */

  public String
    getPortForDisplay()
  {
    String port = validString(m_port);
    // Falls back to a port embedded in m_host, as when setHost received "hostname:port".
    if (port.length() == 0)
      port = validString(getPortFromURL(validString(m_host)));

    return port;
  }


  /**
   * request the password for this node
   * @return String with the password [if available]
   */

  public String
    getPassword()
  {
    return validString(m_password);
  }


  /**
   * request the underlying URL for this network node
   * @return String with the network uri
   */

  public String
    getURL()
  {
    return m_ldapURL;
  }


  /**
   * get the context
   * @return Object the login context
   */
  public Object
    getContext()
  {
    return m_context;
  }


  // local methods


  /**
   * get the url host [if available]
   * Always expects to see a host string with simple
   * format such as hostname:port
   * @return String with host portion of ldap url
   */

  private String
    getHostFromURL(String url)
  {
    String val = null;

    // url must be non-null; indexOf on null throws NullPointerException.
    if (url.indexOf(':') != -1)
      val = getLHS(url, ":", false);
    else
      val = url;

    return val;
  }


  /**
   * get the port from the URL
   * @param url String with ldap host portion of url
   * @return String with the port portion of the ldap host
   */

  private String
    getPortFromURL(String url)
  {
    // 1st and last :
    String port = null;
    // Examples: "h:389" gives "389"; "h:389:x" gives "389", the text between first and last colon;
    // "h::x" gives null; no colon gives "".
    int firstColon = url.indexOf(':');
    int lastColon  = url.lastIndexOf(':');

    // [123:456] or [456]
    if (firstColon != -1)
    {
      try
      {
        if (firstColon == lastColon)
          port = url.substring(firstColon+1);
        else // [456:789]
        {
          String val = url.substring(firstColon);
          int maxColon = val.lastIndexOf(':');
          // maxColon counts from the first colon, so 1 means the two colons are adjacent and there
          // is no port text.
          if (maxColon > 1)
            port = val.substring(1, maxColon);
        }
      }
      catch (StringIndexOutOfBoundsException e)
      {
        e.printStackTrace();
      }
    }
    else  // [null]
      port = "";

    return port;
  }


  /**
   * get the user from the URL; not supported, always null
   * @param url String with ldap host portion of url
   * @return String with the user portion of the url
   */

  private String
    getUserFromURL(String url)
  {
    return null;
  }


  /**
   * set the ldap url for this network, dbn node
   * @param url String with the ldap url
   */
  public void
    setURL(String url)
  {
    debug("setURL: for ["+url+"]..");

    // set the new url
    m_ldapURL = url;

    // invoke the URL parser
    String val = getRHS(url, "ldap://");

    debug("setURL: working with ["+val+"]..");

    m_host = getHostFromURL(val);
    m_port = getPortFromURL(val);
    // setURL always clears the user dn, since getUserFromURL returns null.
    m_userDN = getUserFromURL(val);
  }


  /**
   * set the user dn for this network node
   * @param userDN String with the user dn for this network node
   */

  public void
    setUserDN(String userDN)
  {
    m_userDN = userDN;
    // Rebuilds m_ldapURL from host and port only; the user dn never appears in it.
    updateURL();
  }


  /**
   * set whether ssl is enabled or not
   * @param enabled flag indicating whether ssl is enabled
   */

  public void
    setSSLEnabled(boolean enabled)
  {
    m_sslEnabled = enabled;
  }


  /**
   * set the host portion of this network node
   * of the URL
   * @param host String with the host for this network node
   */

  public void
    setHost(String host)
  {
    m_host = host;
    // Assigning before updateURL lets the rebuilt URL pick up the new host.
    updateURL();
  }


  /**
   * set the port portion of this network node
   * @param port String with the port for this network node
   */

  public void
    setPort(String port)
  {
    m_port = port;
    updateURL();
  }


  /**
   * set the password for this network node
   * @param pw String with the password
   */

  public void
    setPassword(String pw)
  {
    m_password = pw;
  }


  /**
   * set the specified context
   * @param context Object specified context object
   */

  public void
    setContext(Object context)
  {
    m_context = context;
  }


  /**
   * update the ldap url for this network node
   * from its supplied data
   */
  private void
    updateURL()
  {
    String port = validString(m_port);
    if (port.length() > 0)
      port = ":"+port;
    else
      port = "";

    String host = validString(m_host);
    m_ldapURL = new String("ldap://" + host + port);    
  }


  /**
   * get the name for this network node url entry
   * @return String network node url
   */
  public String
    toString()
  {
    // user
    String rv = validString(m_userDN);
    // User dn cn=admin, host ldaphost and port 389 give "cn=admin@ldaphost:389"; the password is
    // never included.
    if (rv.length() > 0)
      rv += "@";

    // host
    String host = validString(m_host);
    rv += host;

    // port
    String port = validString(m_port);
    if (port.length() > 0)
      port = ":"+port;
    rv += port;

    return rv;
  }


  /**
   * method to return the int value of the string
   * @param val String holding the value
   */

  public int getValueByString(String val)
  {
  	int num = 0;
  	if(val != null && val.length() > 0)
  	{
  		// new Integer throws NumberFormatException for non-numeric text such as "38a"; null or
  		// empty gives 0.
  		num = new Integer(val).intValue();
  	}
  	return num;
  }
}
