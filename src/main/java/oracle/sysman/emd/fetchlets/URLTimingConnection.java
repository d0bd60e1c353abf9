/*
 * Wraps one HTTPClient HTTPConnection for a single protocol, host and port, keeping the latest
 * response, trust certificates, basic-auth credentials and pending cookies. connect sends a GET
 * for the current URL's file part and stores the response that getInputStream, getData and
 * getResponseCode read, so it must run before them. initContext binds cookies and basic auth to a
 * context string built from host and port. cleanup and disconnect undo that binding. resetURL lets
 * the same connection serve other paths on the same endpoint.
 */
package oracle.sysman.emd.fetchlets;

import HTTPClient.AuthorizationInfo;
import HTTPClient.Cookie;
import HTTPClient.Cookie2;
import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.ProtocolNotSuppException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emd.upload.FxferSend;

/**
 * URLTimingConnection uses HTTPClient.HTTPConnection to make the connections.
 */
public class URLTimingConnection implements URLTimingConnectionI
{

    protected URL m_url;
    protected HTTPConnection m_conn;
    protected HTTPResponse m_rsp;

    protected java.security.cert.Certificate m_rootCertList[] = null;
    protected boolean m_proxySet = false;
    protected String m_ctxt;
    protected String m_realm;
    protected String m_user;
  protected String m_pwd;
    protected Vector m_cookie = null;
  protected boolean m_saveCookies = false;

  public URLTimingConnection( URL u )
    throws MalformedURLException
    {
	try {
	    m_url = u;
	    m_conn = new HTTPConnection(u);
	    m_cookie = new Vector();
	    // The default timeout is in milliseconds, so every request gets 60 seconds unless the
	    // two-argument constructor overrides it.
	    m_conn.setDefaultTimeout(60000);
	    CookieModule.setCookiePolicyHandler(null);
	    engageCertificate();
	    m_conn.setAllowUserInteraction(false);
	}
	catch ( ProtocolNotSuppException e )
	    {
		// Both failures are reported as MalformedURLException, so callers handle a single
		// exception type from construction.
		throw new MalformedURLException( e.toString() );
	    }
	catch ( IOException e )
	    {
		throw new MalformedURLException( e.toString() );
	    }
    }

  public URLTimingConnection( URL u, int to )
    throws MalformedURLException
    {
	this(u);
	// A negative value keeps the 60-second default; zero or more is passed to setTimeout.
	if ( to >= 0 )
	    m_conn.setTimeout(to);
    }



  public void resetURL( URL url ) throws MalformedURLException
  {
    if ( m_url == null )
      m_url = url;
    else
      if (!m_url.getProtocol().equals(url.getProtocol()) ||
          !m_url.getHost().equals(url.getHost()) ||
          m_url.getPort() != url.getPort())
          throw new MalformedURLException("Protocol, host, and/or port is different");
      else
      {
        m_url = url;
      }
  }


  public void initContext()
  {
    // A non-null context means initContext already ran, so cookies added after that point are
    // never pushed into CookieModule.
    if (m_ctxt != null)
        return;		// we've already been through here.

      // Host and port are joined with no separator: host "h" with port 8080 gives "h8080", and
      // with no explicit port it gives "h-1".
      m_ctxt = new StringBuffer().append( m_url.getHost() ).append( m_url.getPort() ).toString();

      m_conn.setContext(m_ctxt);


      // add m_cookie to map

	if (isCookieSet()) {
	    // Stored cookies are copied into CookieModule under this context so the following requests
	    // send them.
	    for (int i=0; i<m_cookie.size(); i++) {
	      CookieModule.addCookie((Cookie)m_cookie.elementAt(i), m_ctxt);
	   }
      }

    // Basic authorization is registered for the context only when a realm is set; a null or empty
    // realm sends no credentials this way.
    if (!(m_realm == null || m_realm.equals("")))
      AuthorizationInfo.addBasicAuthorization(	m_conn.getHost(),
                         					m_conn.getPort(),
					   				m_realm,
									m_user,
					  				m_pwd,
									m_ctxt);
    }

  protected void releaseContext()
    {
      // Remove the cookies and the basic authorization from the
      // context, since we're not saving them.  Otherwise, just leave
      // them.  We always use the same context as host:port
      // combination.

  if (!m_saveCookies)
      {
	// Cookies are discarded whenever saving is off. The context-bound authorization is removed
	// only when both context and realm are non-empty.
	CookieModule.discardAllCookies(m_ctxt);
        if (!(m_ctxt == null || m_ctxt.equals("")))

          if (!(m_realm == null || m_realm.equals("")))
          AuthorizationInfo.removeAuthorization(	m_conn.getHost(),
                 				       	 m_conn.getPort(),
				       			"Basic",
			               			m_realm,
			               			m_ctxt);
      }

    }

  public void addCookies( String cookies )
    {
    String host = m_conn.getHost();
    // The input is a comma-separated list; each trimmed entry becomes one Cookie2 bound to this
    // connection's host with path "/".
    StringTokenizer cookTok = new StringTokenizer( cookies, "," );
    while ( cookTok.hasMoreTokens() ) {
      String cook = cookTok.nextToken();
      Cookie2 c = new Cookie2( cook.trim(),
			"any",
			host,
			null,
			"/",
			null,
			false,
			false,
			null,
			null);
     addCookie(c);
    }
  }

  public void addCookie( Cookie cookie)
  {
      m_cookie.addElement(cookie);
  }

  public void setCookie(Vector cookie) {
    // isCookieSet calls size on this vector, so it must not be null.
    m_cookie = cookie;
  }

  public Vector getCookie() {
    return m_cookie;
  }

  public boolean isCookieSet() {
      if (m_cookie.size() > 0)
          return true;
      return false;
  }

  public boolean getSaveCookies()
  {
    return m_saveCookies;
  }

  public void setSaveCookies(boolean sc)
  {
    m_saveCookies = sc;
  }

    public String getAuthRealm()
    {
    return m_realm;
    }

    public String getAuthUser()
    {
    return m_user;
    }

    public String getAuthPwd()
    {
    return m_pwd;
    }

    protected void removeAuthorization()
    {
    if (!(m_realm == null || m_realm.equals("")))
      AuthorizationInfo.removeAuthorization(	m_conn.getHost(),
								m_conn.getPort(),
								"Basic",
								m_realm);
    }

  public void cleanup()
    {
      releaseContext();
      // Releases the context first, then removes the realm's basic authorization independently of
      // the cookie setting.
      removeAuthorization();
    }

  public void disconnect()
    {
      m_conn.stop();
      cleanup();
    }

  public void connect()
    throws IOException
    {
	try {
	    // Only the path and query of m_url are requested. Each call replaces the previous
	    // response.
	    m_rsp = m_conn.Get( m_url.getFile() );
	}
	catch (ModuleException e )
	    {
		throw new IOException( e.toString() );
	    }
    }

  public InputStream getInputStream()
    throws IOException
    {
	try {
	    // m_rsp is null until connect has run, so calling this earlier throws
	    // NullPointerException.
	    return m_rsp.getInputStream();
	}
	catch ( ModuleException e )
	    {
		throw new IOException( e.toString() );
	    }
    }

  public byte[] getData()
      throws IOException
      {
	try {
	    byte[] ba = m_rsp.getData();
	    // A response without data yields an empty array, so callers never receive null.
	    if (ba == null)
		ba = new byte[0];
	    return ba;
	}
	catch ( ModuleException e )
	    {
		throw new IOException( e.toString() );
	    }
      }

    public void addBasicAuthorization( String realm, String u, String p )
    {
	// The credentials are kept so initContext, releaseContext and removeAuthorization can find the
	// realm later.
	m_realm = realm;
	m_user = u;
	m_pwd = p;
	m_conn.addBasicAuthorization( realm, u ,p );
    }

  public int getResponseCode()
    throws IOException
    {
	try {
	    return m_rsp.getStatusCode();
	}
	catch ( ModuleException e )
	    {
		throw new IOException ( e.toString() );
	    }
    }

    public int getTimeout()
    {
	return m_conn.getTimeout();
    }

    public void establishProxy( String h, String p )
    {
	// A null or blank port clears the proxy through establishProxy(null, 0). A non-numeric port
	// throws NumberFormatException from Integer.valueOf.
	if ( p == null || p.trim().equals("") )
	    establishProxy(null,0);
	else
	    establishProxy( h, Integer.valueOf(p).intValue() );
    }

    public void establishProxy( String h, int p )
    {
    // Only a non-blank host changes HTTPClient's static proxy server, which is shared by all
    // connections, and marks m_proxySet. The connection's own proxy is always set, even to null.
    if ( h != null && !h.trim().equals("") ) {
	HTTPConnection.setProxyServer(h,p);
	m_proxySet = true;
	}
      m_conn.setCurrentProxy(h,p);
    }


    public boolean isProxySet()
    {
	return m_proxySet;
    }

    public String getProxyHost()
    {
      return m_conn.getProxyHost();
    }

    public int getProxyPort()
    {
      return m_conn.getProxyPort();
    }

  /**
   * set the certificate list
   *
   */
  public void setCertificateList(String fileName) throws MalformedURLException
  {
      try {
          // A certificate file that cannot be read is fatal only for https URLs; plain http
          // continues without trust points.
          setCertificateList(FxferSend.getCertificateList(fileName));
      }  catch(IOException e) {
          //
          // Punt only if this is https URL.  For http, allow
          // to proceed.
          //

          if (m_url.getProtocol().equalsIgnoreCase("https"))
              throw new MalformedURLException(e.toString());

      }

  }

  /**
  * set the certificate list
  *
  */
  public void setCertificateList(java.security.cert.Certificate certName[]) throws MalformedURLException
  {
    m_rootCertList = certName;
     engageCertificate();
  }

  // break out because this gets done at init time an at setCertificate time.
  protected void engageCertificate() throws MalformedURLException
  {
    // Only attempt to associate the certs with the connection if a
    // connection exists.

    if (m_conn != null) {
      //
      // If we have root certificates in a trust list, send those.
      //
      try {
          // Each non-null certificate becomes a trust point. The first one that cannot be encoded
          // stops the loop.
          if (m_rootCertList != null && m_rootCertList.length > 0)
          {
            for (int i = 0; i < m_rootCertList.length; i++)
            {
              java.security.cert.Certificate c = m_rootCertList[i];
              if (c != null)
                m_conn.addTrustPoint(c);
            }
          }
      } catch (java.security.cert.CertificateEncodingException e) {
      // A certificate that cannot be added is only fatal for https URLs.

          if (m_url.getProtocol().equalsIgnoreCase("https"))
              throw new MalformedURLException(e.toString());
          }
    }
  }

  public java.security.cert.Certificate[] getCertificateList() { return m_rootCertList; }

    protected void finalize()
    throws Throwable
    {
	// Stops the connection when the object is garbage-collected.
	m_conn.stop();
	m_conn = null;
	m_url = null;
	m_rsp = null;
	super.finalize();
    }
}
