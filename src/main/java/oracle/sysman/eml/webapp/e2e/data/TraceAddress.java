/*
 * Parses a trace target URL into protocol, host and port with java.net.URL, and keeps the original
 * URL string, an ECID and a session ID string beside them. Basic-auth credentials can be attached
 * afterwards, and dump logs the address at info level.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.net.URL;

import org.apache.log4j.Category;

public class TraceAddress
{
  private static final Category m_log = Category.getInstance("console.csm.target");


  String protocol;
  String host;
  int    port;
  String ecid;
  String fakeSessionId;
  String baseUrl;

  BasicAuthCredentials credentials=null;

  /**
   * Any parse failure is rethrown as a plain Exception naming the URL. The port is -1 when the URL
   * gives none, as URL.getPort does.
   */
  public TraceAddress(String url,String ecid,String fakeSessionId)
    throws Exception
  {
    URL urlObj=null;
    try
    {
      urlObj = new URL(url);
    }
    catch (Exception e)
    {
      throw new Exception("Invalid Arguments: URL "+url);
    }
    baseUrl = url;
    protocol=urlObj.getProtocol();
    host = urlObj.getHost();
    port = urlObj.getPort();
    this.ecid = ecid;
    this.fakeSessionId = fakeSessionId;
  }

  /**
   * Null is rejected, so once credentials are set they can be replaced but not cleared.
   */
  public void setCredentials(BasicAuthCredentials credentials)
      throws Exception
  {
    if ( credentials == null)
    {
      throw new Exception("Invalid Arguments:  ");
    }
    this.credentials = credentials;
  }

  public BasicAuthCredentials getCredentials()
  {
    return credentials;
  }

  /**
   * Only the realm and username of the credentials are logged.
   */
  public void dump()
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("TraceAddress");
      m_log.info("ADR="+this.getProtocol()+"://"+this.getHost()+":"+this.getPort());
      if (credentials != null )
      {
        m_log.info("CRED= REALM, USER"+credentials.getRealm()+","+credentials.getUsername());
      }
      m_log.info("ECID=" + this.getECID() + " FAKE_ID ="+this.getFakeSessionId());
    }
 
  }

  public String getBaseURL()
  {
    return baseUrl;
  }

  public String getProtocol()
  {
    return protocol;
  }

  public String getHost()
  {
    return host;
  }

  public int getPort()
  {
    return port;
  }

  public String getECID()
  {
    return ecid;
  }

  public String getFakeSessionId()
  {
    return fakeSessionId;
  }
}
