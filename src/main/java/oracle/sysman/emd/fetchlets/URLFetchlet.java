package oracle.sysman.emd.fetchlets;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.NVPair;
import HTTPClient.ParseException;
import HTTPClient.ProtocolNotSuppException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.Fetchlet;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;
import oracle.sysman.emSDK.emd.fetchlet.MissingParameterException;
import oracle.sysman.emd.upload.FxferSend;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * URLFetchlet returns the the content from a given URL.
 * properties passed in should include the following:
 *      url             a url. complete url like "http://host.example/stuff/mod?page=4"
 *      authrealm       Basic authentication - the realm.
 *      authuser and
 *      authpwd         Basic authentication - user and password
 *      internetCertLoc Internet certificate file location.
 *      savecookies     set to "true" to save cookies for future calls in this object
 *      proxyHost       proxy host - if you want to override system proxy
 *      proxyPort       proxy port - if you want to override system proxy
 *      useProxy        set to "false" if you do not want to use system proxy
 *      proxyHostOverride    proxy host used when useProxy is "false"
 *      proxyPortOverride    proxy port used when useProxy is "false"
 *      postBody        if you want to do an HTTP POST, you will put the body here
 *
 *	returns MetricResult with first row having only one value - content from a URL.
 */
public class URLFetchlet implements Fetchlet
{

  public static final String HEADER_LINE_SEPARATOR = "#";
  public static final String HEADER_NV_SEPARATOR = ":";


  private Certificate m_rootCertList[] = null;
  private String m_realm = null;
  private String m_user = null;
  private String m_pwd = null;
  private boolean m_saveCookies = false;
  private NVPair [] m_headers = null;

  /**
   * Fetches the content of the URL described by the request. The metric result is a single row
   * holding the content response.
   *
   * @param  request The Property passed into the metric fetch routine.
   *
   * @return     a MetricResult object.
   *
   * @exception  FetchletException
   */
  public MetricResult getMetric(Properties request) throws FetchletException
  {
    String content = getURLContent(request);
    MetricResult response = new MetricResult();
    ValueRow row = response.addValueRow();
    row.setValue(0, content);

    return response;
  }

  protected String getURLContent(Properties request) throws FetchletException
  {
   // Use HTTPClient as the URL protocol handler

    System.getProperties().put("java.protocol.handler.pkgs", "HTTPClient");

    // Save Cookies

    String saveck = null;
    // Instance fields persist across calls, so once any request sets savecookies to true, cookies
    // stay saved for every later call on this object; a later "false" does not clear it.
    if ( (saveck = request.getProperty("savecookies")) != null)
    {
      if (saveck.equalsIgnoreCase("true"))
        m_saveCookies = true;
    }

    // Set dont proxyfor

    String dontProxyFor = null;
    if ((dontProxyFor = request.getProperty("dontProxyFor")) != null)
    {
      try {
	    // if comma in dontProxyFor, use an iterator to get all the hostnames and create the array to dontProxyFor.
	  if (dontProxyFor.indexOf(",") >= 0 )
	  {
	    StringTokenizer st = new StringTokenizer(dontProxyFor, ",", false);
	    String stmp[] = new String[st.countTokens()];
	    for (int i=0; i < stmp.length  ;i++ )
	    {
	      stmp[i] = st.nextToken();
	    }
            HTTPConnection.dontProxyFor(stmp);
	  }
	  else
	  {
            HTTPConnection.dontProxyFor(dontProxyFor);
	  }


      } catch (ParseException e)
      {
	  throw new FetchletException(e);
      }
    }


    // proxy host
    String proxyHost = null;
    proxyHost = request.getProperty("proxyHost");

    // proxy port
    String proxyPort = null;
    int pxyPort = -1;
    if ((proxyPort = request.getProperty("proxyPort")) != null) {
      // A non-numeric proxyPort throws NumberFormatException, which is not a FetchletException and
      // escapes this method unwrapped.
      pxyPort = (Integer.valueOf(proxyPort)).intValue();
    } else
    {
      pxyPort = -1;
    }

    // useProxy
    // If useProxy is false, and override host/port exists, it'll use the override host/port.
    // Else, it just bypass the system proxy and un-tell the proxy host/port.

    String useProxy = null;
    if ((useProxy = request.getProperty("useProxy")) != null)
    {
      // With useProxy "false", the override host and port replace proxyHost and proxyPort. Without
      // an override the port becomes 0, and the "proxyPort > 0" test later then sends the host
      // direct.
      if (useProxy.equalsIgnoreCase("false") )
      {
        String proxyHostO = null;
	if ((proxyHostO = request.getProperty("proxyHostOverride")) != null ) {
   	  String proxyPortO = null;
	  int pxyPortO = -1;
	  if ((proxyPortO = request.getProperty("proxyPortOverride")) != null) {
 	    pxyPortO = (Integer.valueOf(proxyPortO)).intValue();
	  } else
	  {
	    pxyPortO = -1;
	  }
          proxyHost = proxyHostO;
	  pxyPort = pxyPortO;
	}
	else
	{
	  proxyHost = null;
	  pxyPort=0;
	}

      }


    }

    // Set internet certificate file

    String certString = null;
    // A certificate file that cannot be read is ignored here, and any list loaded by an earlier
    // call stays in use.
    if ((certString = request.getProperty("internetCertLoc")) != null)
    {
      try {
        setCertificateList(certString);
      }  catch(IOException e) {

      }
    }

    // Set up basic auth

    if ((m_realm = request.getProperty("authrealm")) == null)
      m_realm = "";
    m_user = request.getProperty("authuser");
    if ((m_pwd = request.getProperty("authpwd")) == null)
      m_pwd = "";

    // url
    String urlString = null;
    if ((urlString = request.getProperty("url")) == null)
	throw new MissingParameterException("missing url");

    // postBody, if you want to do url post
    String postBody = null;
    postBody = request.getProperty("postBody");


    // content

    String content = null;

    // headers

    String headers = null;
    headers = request.getProperty("headers");

    // Headers look like "Name:Value#Name2:Value2". A pair with no value is dropped, and any text
    // after a second ':' is lost, so "Host:a:80" sends only "a". Without a headers property,
    // no headers are sent.
    m_headers = null;
    if (headers != null) {
	StringTokenizer headersTokenizer = null;
	Vector NVPairs = null;
	NVPairs = new Vector();
	headers = headers.trim();
	headersTokenizer = new StringTokenizer(headers, HEADER_LINE_SEPARATOR);
        while (headersTokenizer.hasMoreTokens()) {
	    String name = null;
	    String value = null;
	    NVPair oneNVPair = null;
	    StringTokenizer oneHeaderTokenizer = null;
	    oneHeaderTokenizer = new StringTokenizer(headersTokenizer.nextToken(), HEADER_NV_SEPARATOR);
	    name = oneHeaderTokenizer.hasMoreTokens() ? oneHeaderTokenizer.nextToken() : null;
	    value = oneHeaderTokenizer.hasMoreTokens() ? oneHeaderTokenizer.nextToken() : null;
	    if ((name != null) && (value != null)) {
		oneNVPair = new NVPair(name, value);
		NVPairs.add(oneNVPair);
	    }
	}
	m_headers = (NVPair [])(NVPairs.toArray(new NVPair[NVPairs.size()]));
    }

    try
      {
          content = getURLContent(urlString, proxyHost, pxyPort, postBody);
      }
      catch(MalformedURLException e)
      {
          throw new FetchletException(e);
      }
      catch(ModuleException e)
      {
          throw new FetchletException(e);
      }
      catch(IOException e)
      {
          throw new FetchletException(e);
      }

      return content;
  }


  // utility functions
  /** Escape all ]]> substrings, then add <![CDATA[ ]]> around entire string.
   */
  static public String escape(String text)
  {
     text = URLFetchlet.wash(text);

     return "<![CDATA[" + text + "]]>";
  }

  /**Escape all ]]> substrings. This is particularly useful to protect against
     CDATA section boundaries that appear in text.
   */
  static public String wash( String text )
  {
     String newText = "";
     int i = 0;
     // Each "]]>" is replaced by its character references, so the result can sit inside a CDATA
     // section. For example "a]]>b" becomes "a&#x5d;&#x5d;&#x3e;b".
     while( (i = text.indexOf("]]>")) != -1 ) {
        newText += text.substring(0,i) + "&#x5d;&#x5d;&#x3e;";
        text = text.substring(i+3);
     }

     newText += text;
     return newText;
  }




  private static final Category  s_log              = Category.getInstance("emd.fetchlets.URLFetchlet");


  protected String getURLContent(String urlString, String proxyHost, int proxyPort, String postBody) throws MalformedURLException, IOException, ModuleException, FetchletException
  {
    try
    {

      URL url = URLUtil.getURL(urlString);
      HTTPConnection con = new HTTPConnection(url);

      //
      // Set the context for this connection
      //
      String ctxt = new StringBuffer().append( url.getHost() ).append( url.getPort() ).toString();
      con.setContext(ctxt);

      //
      // Clear the cookie policy handler
      //
      CookieModule.setCookiePolicyHandler(null);

      con.setAllowUserInteraction(false);

      //
      // Set proxy handling if we have a proxy host or host override for
      // the host in question
      //
      if (proxyHost != null && proxyPort > 0)
      {
        try
        {
          HTTPConnection.doProxyFor(url.getHost());
        }
        catch( ParseException e ) { }

        HTTPConnection.setProxyServer(proxyHost, proxyPort);
	con.setCurrentProxy(proxyHost, proxyPort);
      }
      else
      {
        try
        {
          HTTPConnection.dontProxyFor(url.getHost());
        }
        catch( ParseException e ) { }
      }

      //
      // If we have root certificates in a trust list, send those.
      // A certificate that cannot be added is only fatal for https URLs.
      //
      if (m_rootCertList != null && m_rootCertList.length > 0)
      {
        for (int i = 0; i < m_rootCertList.length; i++)
        {
	  Certificate c = m_rootCertList[i];
          try
          {
            if (c != null)
              con.addTrustPoint(c);
          }
          catch (java.security.cert.CertificateEncodingException e)
          {
            if (url.getProtocol().equalsIgnoreCase("https"))
              throw new IOException(e.toString()) ;
          }
        }
      }

      //
      // Send authorization, if anybody's there.
      //
      if( m_user != null)
        con.addBasicAuthorization(m_realm, m_user, m_pwd);

      //do get or post, depending on postBody
      HTTPResponse resp;
      // An empty postBody is treated like a missing one and a GET is sent.
      if (postBody != null && !postBody.equals("")) {
	  resp = con.Post(url.getFile(), postBody, m_headers);
      }
      else {
	  resp = con.Get(url.getFile(), "", m_headers);
      }

      int statusCode = resp.getStatusCode();

      // Only 401 and 403 fail the fetch. Other error statuses still return their body as content.
      if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN)
      {
	  String reason = resp.getReasonLine();
	  s_log.error("Error on call to HTTPConnection.get for url "+urlString+": "+reason);
	  throw new FetchletException(reason + ": " + urlString);
      }

      byte[] ba = resp.getData();
      String content = "";
      // The body is decoded with the platform default charset.
      if (ba != null)
         content = new String(ba);

      // con.stop() is skipped when a request throws, so the connection is only stopped on the
      // success path.
      if (!m_saveCookies)
	CookieModule.discardAllCookies(ctxt);

      con.stop();
      return content;
  } catch (ProtocolNotSuppException e)
    {
      s_log.error("URLFetchlet Exception:" + e);
      throw new MalformedURLException(e.toString());
    }
  }

  private void setCertificateList(String fileName) throws IOException
  {
      m_rootCertList = FxferSend.getCertificateList(fileName);

  }

}
