package oracle.sysman.emd.fetchlets;

import HTTPClient.AuthorizationInfo;
import HTTPClient.Cookie2;
import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.NVPair;
import HTTPClient.ProtocolNotSuppException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.log4j.Category;

/**
 * Gateway that lets fetchlets drive HTTPClient connections and responses through string IDs,
 * so that several connections can be kept open concurrently from a single process.
 */
public class HTTPClientGateway
{
  private static final boolean DEBUG = false;

  /**
   * the boolean that determines whether or not a charset conversion is going to occur
   */
  static boolean CHAR_CONVERSION;

  /**
   * Container for HTTPConnection Object
   */
  static Hashtable m_connections = new Hashtable();

  /**
   * Container for HTTPResponse Object
   */
  static Hashtable m_responses = new Hashtable();

  /**
   * Container for the input streams of the responses
   */
  static Hashtable m_streams = new Hashtable();

  /**
   * Trusted certificates added to each HTTPConnection Object
   */
  static Hashtable m_trustpoints = new Hashtable();

  /**
   * default headers for all connections
   */
  static NVPair[] default_hdrs = new NVPair[3];

  /**
   * Override parameter to force a connection timeout
   */
  static int override_conn_to = -1;

  /**
   * Override parameter to force a client read timeout
   */
  static int override_read_to = -1;

  /**
   * JSSE property
   */
  private final static String jsseProperty = "UrlTiming.UseJSSE";

  private static final String UTF8 = "UTF-8";
  private static final String ISO8859 = "ISO-8859-1";

  private static final byte GREATER_THAN = (byte) '>';
  private static final byte LESS_THAN = (byte) '<';

  /**
   * Logger
   */
  private final static Category m_log = Category.getInstance("oracle.sysman.emd.fetchlets.UrlTiming");

  private static int printCount;

  static
  {
    CookieModule.setCookiePolicyHandler(null); //no cookie policy handler

    Locale c_l = Locale.getDefault();
    String lang = c_l.getLanguage();
    String country = c_l.getCountry();
    StringBuffer buf = new StringBuffer(lang); //pull prefs from locale
    StringBuffer countryBuf = new StringBuffer(country);

    // Builds something like "fr-ca, en". English is added as a fallback unless the default locale
    // is already English. With an empty language, only "en" is added.
    if (countryBuf.length() != 0)
    {
      buf.append("-");
      buf.append(country.toLowerCase());
    }
    if (!lang.equalsIgnoreCase("en"))
    {
      if (buf.length() != 0)
      {
        buf.append(", ");
      }
      buf.append("en"); //always include English as a fallback
    }

    // Default user agent, can be overridden through URLTiming.User-Agent
    String user_agent = System.getProperty("URLTiming.User-Agent");
    if (user_agent == null)
    {
      user_agent = "Mozilla/4.0 (compatible; MSIE 6.0; Windows)";
    }
    default_hdrs[0] = new NVPair("Accept-Language", buf.toString());
    default_hdrs[1] = new NVPair("Accept", "*/*");
    // This header name is passed to the client library as it is.
    default_hdrs[2] = new NVPair("User-Agent-Noversion", user_agent);

    //accept timeout overrides from system properties
    // if either are not defined, use the passed in value
    String strTo = System.getProperty("URLTiming.OverrideReadTimeout");
    String strConnTo = System.getProperty("URLTiming.OverrideConnTimeout");
    // A property that is not a valid integer leaves the override at -1, and -1 means the caller's
    // values are used.
    if (strTo != null)
    {
      try
      {
        override_read_to = Integer.parseInt(strTo);
      }
      catch (NumberFormatException e2)
      {
        // leave override_read_to as -1, indicating not to override
        ;
      }
    }
    if (strConnTo != null)
    {
      try
      {
        override_conn_to = Integer.parseInt(strConnTo);
      }
      catch (NumberFormatException e2)
      {
        // leave override_conn_to as -1, indicating not to override
        ;
      }
    }

    // Determine which SSL handler to use: JSSE or Oracle's default
    if (null != System.getProperty(jsseProperty))
    {
      initJSSE();
    }

    String charConversionDef = System.getProperty("UrlTiming.CharacterConversion");

    // Only "FALSE" in any case, or "0", turns off conversion. A missing or any other value leaves
    // it on.
    if ((null != charConversionDef)
        && ((charConversionDef.toUpperCase().equals("FALSE"))
        || (charConversionDef.equals("0"))))
    {
      CHAR_CONVERSION = false;
    }
    else
    {
      CHAR_CONVERSION = true;
    }
    printCount = 0;
  } // end of static block

  private static void initJSSE()
  {
    String walletLocation = null;
    try
    {
      sslSocketFactory = null;
      // JSSE is the JDK's own provider (SunJSSE), installed by default.
      // Obtain the wallet from javax.net.ssl.KeyStore system property
      walletLocation = System.getProperty("javax.net.ssl.KeyStore");
      KeyStore ks;
      try
      {
        if (walletLocation == null)
        {
          throw new IOException("javax.net.ssl.KeyStore not defined");
        }
        FileInputStream fis = new FileInputStream(walletLocation);
        BufferedInputStream bis = new BufferedInputStream(fis);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        ks = KeyStore.getInstance("PKCS12");
        // load(null, null) creates an empty keystore. Without it, setCertificateEntry throws.
        ks.load(null, null); // initialize
        int i = 0;
        // The file is read as a sequence of certificates until available() reports 0. Each one
        // gets its own numbered alias, "KeyStore0", "KeyStore1", and so on.
        while (bis.available() > 0)
        {
          Certificate cert = cf.generateCertificate(bis);
          ks.setCertificateEntry("KeyStore" + i, cert);
          i++;
        }
        bis.close();
        fis.close();
      }
      catch (IOException ioe)
      {
        if (walletLocation == null)
        {
          System.out.println("UrlTiming.WARNING: javax.net.ssl.KeyStore not defined");
        }
        else
        {
          System.out.println("UrlTiming.WARNING: Unable to read javax.net.ssl.KeyStore=" + walletLocation);
        }
        ks = null;
      }

      // When there is no file or it cannot be read, the platform's default SSL socket factory is
      // used. A failure anywhere else leaves the factory null.
      if (ks == null)
      {
        sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
      }
      else
      {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
        tmf.init(ks);
        TrustManager[] tmA = tmf.getTrustManagers();
        SSLContext ctx = SSLContext.getInstance("SSL");
        ctx.init(null, tmA, null);
        sslSocketFactory = ctx.getSocketFactory();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      sslSocketFactory = null;
    }

    if (sslSocketFactory == null)
    {
      System.out.println("UrlTiming.ERROR: Unable to use JSSE - reverting to Oracle SSL.");
    }
  }

  /**
   * The following constructs any reusuable structures that are needed to continue communication. The most important being gaining access to the
   * HTTPClient of choice.
   * @param connectionID      A user unique connection ID, this fetchlet has no clue it could potentially have multiple connections.
   * @param protocol          The protocol{ "http" || "https"} requested by the fetchlet.
   * @param host              The hostname requested for the fetchlet.
   * @param port              The port number requested by the fetchlet
   * @exception ClassNotFoundException    Unable to load HTTPClient
   * @exception ProtocolNotSuppException  The protocol though verified from the fetchlet before sending to us is not supported by the client
   */
  public static void initConnection(String connectionID, String protocol, String host, int port) throws ClassNotFoundException, ProtocolNotSuppException
  {
    HTTPConnection tmpConn = new HTTPConnection(protocol, host, port);
    if (sslSocketFactory != null)
    {
      tmpConn.setSSLSocketFactory(sslSocketFactory);
    }

    /*
    Disable user interaction for:
    * Certificate verification exceptions
    * User/Password prompts when authentication challenge comes back unanswered
    * Basic proxy authentication prompt for dial up
    Caller should check the status of the reponse message to verify results if they fear that authentication failed.
    200 is good, 401 is bad.
    */
    tmpConn.setAllowUserInteraction(false);

    // With redirects off, a 3xx status reaches the caller as is and is not followed.
    tmpConn.removeModule(Class.forName("HTTPClient.RedirectionModule")); //disable redirection

    tmpConn.setDefaultHeaders(default_hdrs); //inject default headers

    // An existing connection under the same ID is replaced in the map but is not stopped.
    m_connections.put(connectionID, tmpConn);
  }

  /**
   * Reset a given connectionID.
   * @param connID     The connectionID which the fetchlet wants to reset.
   */
  public static void resetConnection(String connID)
  {
    // Settings are copied from the old connection before initConnection replaces it in the map
    // under the same ID. The old connection is stopped only after the new one is set up.
    HTTPConnection trash = getConnection(connID);
    String protocol = trash.getProtocol();
    String host = trash.getHost();
    int port = trash.getPort();
    String context = (String) trash.getContext();
    int to = trash.getTimeout();
    int conn_to = trash.getConnectionTimeout();
    String proxy_host = trash.getProxyHost();
    int proxy_port = trash.getProxyPort();

    try
    {
      // If the new connection cannot be built, the exception is only printed. The calls below then
      // act on the old connection, which is still in the map, and the old connection is stopped at
      // the end anyway.
      HTTPClientGateway.initConnection(connID, protocol, host, port);
    }
    catch (ClassNotFoundException cnf)
    {
      cnf.printStackTrace();
    }
    catch (ProtocolNotSuppException pns)
    {
      pns.printStackTrace();
    }
    HTTPClientGateway.setContext(connID, context);
    // setTimeout applies the system-property overrides again, and it skips negative values read
    // back from the old connection.
    HTTPClientGateway.setTimeout(connID, to, conn_to);
    // setProxy skips an empty proxy host or a port of 0, so a connection that had no proxy stays
    // without one.
    HTTPClientGateway.setProxy(connID, proxy_host, proxy_port);
    Vector certs = (Vector) m_trustpoints.remove(trash);
    HTTPConnection fresh = getConnection(connID);
    if (certs != null)
    {
      if (fresh != trash)
      {
        for (int i = 0; i < certs.size(); i++)
        {
          try
          {
            fresh.addTrustPoint((Certificate) certs.elementAt(i));
          }
          catch (Exception ce)
          {
            ce.printStackTrace();
          }
        }
      }
      m_trustpoints.put(fresh, certs);
    }
    trash.stop();
  }

    /**
     * Sends a GET or POST request on the given connection and registers the response under a new response ID.
     * @param connID       The connectionID which the fetchlet is using to communicate with us.
     * @param urlfile      The path of the requested file.
     * @param method       The raw text specifying the HTTP method. Anything other than POST is sent as GET.
     * @param postdata     The url encoded information that is necessary to send information to the target server.
     * @param headerNames  String array containing names of headers
     * @param headerValues String array containing values of headers
     * @return           responseID which is a user specified hook that can be used to distinguish one stream of data from the web server from another.
     * @exception IOException   If there is some kind of I/O related problem.
     * @exception ModuleException If there is some kind of HTTPClient related problem.
     */
  public static String sendRequest(String connID, String urlfile, String method,
                                   String postdata, String[] headerNames, String[] headerValues) throws IOException, ModuleException
  {
    HTTPConnection tmpConn = getConnection(connID);
    String id;

    NVPair[] hdrs = null;

    if (headerNames != null && headerNames.length > 0)
    {
      if (headerValues != null)
      {
        hdrs = new NVPair[headerNames.length];

        for (int i = 0; i < headerNames.length; i++)
        {
          String tmphdr = headerNames[i];
          String tmphdrval = headerValues[i];
          debug("sendRequest", "header: " + i + " " + tmphdr + tmphdrval);
          // A header with an empty name leaves a null slot in the array, and that array is still
          // passed to the client. headerValues must be at least as long as headerNames.
          if (tmphdr.length() > 0)
          {
            hdrs[i] = new NVPair(tmphdr, tmphdrval);
          }
        }
      }
    }

    HTTPResponse tmpResp;

    // The comparison is case-sensitive, so only "POST" is posted. "post" or any other method is
    // sent as GET.
    if (method.equals("POST"))
    {
      if (hdrs != null && hdrs.length > 0)
      {
        tmpResp = tmpConn.Post(urlfile, postdata, hdrs);
      }
      else
      {
        tmpResp = tmpConn.Post(urlfile, postdata);
      }
    }
    else
    {
      if (hdrs != null && hdrs.length > 0)
      {
        // On a GET, postdata is used as the query string.
        tmpResp = tmpConn.Get(urlfile, postdata, hdrs);
        debug("sendRequest", "headers set and used");
      }
      else if (postdata != null && postdata.length() > 0)
      {
        tmpResp = tmpConn.Get(urlfile, postdata);
      }
      else
      {
        tmpResp = tmpConn.Get(urlfile);
      }
    }

    // get a random identifer
    id = connID + ":" + Math.random();
    m_responses.put(id, tmpResp);
    return id;
  }


  /**
   * Infer a connection id from a response id.
   * @param respID     The responseID which the fetchlet is using to communicate with us.
   * @return String   The inferred connectionID
   */
  private static String inferConnID(String respID)
  {
    // Example: "1:testhost.example:80:0.42" has its last colon before "0.42", so the connection ID
    // is "1:testhost.example:80".
    int marker = respID.lastIndexOf(":");
    return respID.substring(0, marker);
  }

  /**
   * Reads the response data. If numbytes is not positive, the whole body is returned, converted to UTF-8
   * when character conversion is enabled; otherwise a buffer of numbytes is filled from the response stream.
   * On an IOException the connection is reset and the exception rethrown.
   * @param respID    The responseID which the fetchlet is using to communicate with us.
   * @param numbytes  The number of bytes that the fetchlet expects to read.
   * @return          An array of bytes.
   * @exception IOException   If there is some kind of I/O related problem.
   * @exception ModuleException If there is some kind of HTTPClient related problem.
   */
  public static byte[] readBytes(String respID, int numbytes) throws IOException, ModuleException
  {

    HTTPResponse tmpResp = getResponse(respID);
    byte[] tmpbytes;
    String charset = null;

    try
    {
      if (numbytes <= 0)
      {
        tmpbytes = tmpResp.getData();
        //data could be returned as null in certain cases
        if (tmpbytes == null)
        {
          //if null is returned, for some reason, log it and assign a
          //zero length value for returned byte array.
          m_log.info("URLTiming: HTTPClient.HTTPResponse.getData() returned null unexpectedly");
          return new byte[0];
        }
        else
        {
          if (CHAR_CONVERSION)
          {
            String contentType = tmpResp.getHeader("Content-Type");
            // The charset from the header is used only for text content types. For other types, or
            // when the header has no charset, the body's meta tags are searched, and ISO-8859-1 is
            // the last fallback.
            if (contentType != null && contentType.toLowerCase().trim().startsWith("text"))
            {
              charset = getCharsetFromString(contentType);
            }

            if (charset == null)
            {
              charset = findCharSet(tmpbytes);
              if (charset == null)
              {
                charset = ISO8859;
              }
            }

            //convert character sets only if it's not already in UTF-8
            if (!charset.equals(UTF8))
            {
              String tmpText = convertBytesToString(tmpbytes, charset);
              // If either charset conversion fails because the encoding is unsupported, the
              // original bytes are returned unconverted. The caller cannot tell this happened.
              if (tmpText != null)
              {
                byte[] convertedByteArray = convertStringToBytes(tmpText, UTF8);
                if (convertedByteArray != null)
                {
                  tmpbytes = convertedByteArray;
                }
              }
            }
          }
        }
      }
      else
      {
        tmpbytes = new byte[numbytes];
        // The stream is cached under the response ID, so repeated calls continue from where the
        // last read stopped.
        InputStream in = getResponseStream(respID);
        // Only one read is done. The returned array holds only the bytes actually read, and is
        // empty at the end of the stream.
        int count = in.read(tmpbytes);  //a single read, may fill less than tmpbytes.length bytes
        if (count < tmpbytes.length)
        {
          byte[] shortbytes = new byte[Math.max(count, 0)];
          System.arraycopy(tmpbytes, 0, shortbytes, 0, shortbytes.length);
          tmpbytes = shortbytes;
        }
      }
      return tmpbytes;
    }
    catch (IOException t)
    {
      String connID = HTTPClientGateway.inferConnID(respID);
      HTTPClientGateway.resetConnection(connID);
      throw t;
    }
  }

  /**
   * Using string in-built method to convert byte array into a string according to the encoding passed in as an argument
   * @param s                 the array of bytes to be converted
   * @param enc               the encoding to be used in the conversion
   * @return                  String converted String representation of byte array
   */
  public static String convertBytesToString(byte[] s, String enc)
  {
    try
    {
      return new String(s, enc);
    }
    catch (UnsupportedEncodingException e)
    {
      m_log.info("Unsupported character set encoding: " + "\"" + enc + "\"");
      return null;
    }
  }

  /**
   * Using string in-built method to convert a string into a byte array according to the encoding passed in as an argument
   * @param s                 the String to be converted into byte array
   * @param enc               the encoding to be used in the conversion
   * @return                  byte[] converted byte[] representation of the String
   */
  public static byte[] convertStringToBytes(String s, String enc)
  {
    try
    {
      return s.getBytes(enc);
    }
    catch (UnsupportedEncodingException e)
    {
      m_log.info("Unsupported character set encoding: " + "\"" + enc + "\"");
      return null;
    }
  }

  /**
   * Using string in-built method to convert part of a byte array into a string using UTF-8
   * @param data              the array of bytes to be converted
   * @param offset            the start position of the byte array from where the conversion is intended to be started
   * @param length            the number of bytes to be converted
   * @return                  String converted String representation of byte array
   */
  public static String convertBytesToString(byte[] data, int offset, int length)
  {
    try
    {
      return new String(data, offset, length, UTF8);
    }
    catch (UnsupportedEncodingException e)
    {
      m_log.info("Unsupported character set encoding: " + "\"" + UTF8 + "\"");
      return null;
    }
  }

  /**
   * Returns the character set if present in the input string
   */
  private static String getCharsetFromString(String s)
  {
    return getCharsetFromString(s, s.toLowerCase());
  }

  /**
   * Returns the character set if present in the input string
   */
  private static String getCharsetFromString(String s, String lowercase)
  {
    // The search runs on the lowercased copy so that "Charset" and "CHARSET" match. The token is
    // cut from the original string, so its case is kept. Index and length agree only if
    // lowercasing does not change the string's length.
    int charsetIndex = lowercase.indexOf("charset"); //find index of charset definition
    if (charsetIndex == -1)
    {
      return null;
    }

    // 7 is the length of "charset". The delimiters drop "=", quotes, spaces and tag punctuation,
    // so for "text/html; charset=\"utf-8\"" the first token is "utf-8".
    s = s.substring(charsetIndex + 7); //copy the string following "charset"
    StringTokenizer st = new StringTokenizer(s, " =;\"'\t\r\n<>/");
    if (st.hasMoreTokens())
    {
      return st.nextToken();
    }
    else
    {
      return null;
    }
  }

  /**
   * Find the character set definition in the html page.
   */
  private static String findCharSet(byte[] data)
  {
    int offset = 0;
    int matchEnd;
    //loop through each meta tag
    while (offset < data.length)
    {
      //start is the beginning index right after "meta ", or -1 if not found
      int matchStart = findMetaStart(data, offset, (offset != 0));
      if (matchStart == -1)
      {
        return null;
      }

      //match beginning found. Search for the closing portion of bracket, GREATER_THAN
      for (matchEnd = matchStart; matchEnd < data.length && data[matchEnd] != GREATER_THAN; matchEnd++)
      {
        ;
      }
      //no more meta tags, stop search
      if (matchEnd == data.length)
      {
        return null;
      }

      //found a meta tag
      String metaTag = convertBytesToString(data, matchStart, matchEnd - matchStart);
      if (metaTag != null)
      {
        String metaLower = metaTag.toLowerCase();

        //make sure its a Content-Type tag
        if (metaLower.indexOf("content-type") >= 0)
        {
          String charset = getCharsetFromString(metaTag, metaLower);
          if (charset != null)
          {
            return charset;
          }
        }
      }
      offset = matchEnd; //set offset to end of current match
    }
    return null; //not found
  }

  private static int findMetaStart(byte[] data, int offset, boolean wholeTagAvailable)
  {
    while (offset < data.length)
    {
      //find beginning point of match
      if (wholeTagAvailable)
      {
        while (offset < data.length && data[offset++] != LESS_THAN)
        {
          ;
        }
      }
      offset = skipWhiteSpace(data, offset, data.length);

      //match the "meta " token
      if (offset < data.length - 5) //if there is enough room for match...
      {
        // Each test advances offset, so a partial match such as "met" leaves offset inside the
        // word. The next loop turn then searches for "<" from that point, not from the tag start.
        if (byteMatch(data[offset++], 'm') && byteMatch(data[offset++], 'e')
            && byteMatch(data[offset++], 't') && byteMatch(data[offset++], 'a')
            && byteMatch(data[offset], ' '))
        {
          // The returned index points at the whitespace after "meta", not at the attributes. That
          // space is part of the tag text that findCharSet later scans.
          return offset;
        }
      }
      // After a failed try the text is no longer at a tag start, so every later turn must scan for
      // a "<" first.
      wholeTagAvailable = true;
    }
    return -1;
  }

  //case-insensitive character comparison, any white space matches any white space
  private static boolean byteMatch(byte data, char exprChar)
  {
    byte expr = (byte) exprChar;

    if (isWhiteSpace(data) && isWhiteSpace(expr))
    {
      return true;
    }

    //put both into lower case, if necessary
    if (data > 64 && data < 91)
    {
      data += 32;
    }
    if (expr > 64 && expr < 91)
    {
      expr += 32;
    }

    return (data == expr);
  }

  //return true if val corresponds to a white space character
  private static boolean isWhiteSpace(byte val)
  {
    switch (val)
    {
      case (byte) ' ':
        return true;
      case (byte) '\t':   //tab
        return true;
      case (byte) 10: //new line
        return true;
      case (byte) 13: //carriage return
        return true;
      default:
        return false;
    }
  }

  //increase start location to omit white space
  private static int skipWhiteSpace(byte[] data, int offset, int endBoundary)
  {
    if (endBoundary > data.length)
    {
      endBoundary = data.length;
    }

    while (offset < endBoundary)
    {
      if (!isWhiteSpace(data[offset]))
      {
        return offset;
      }
      offset++;
    }
    return offset;
  }

  /**
   * Reads the remaining response body in chunks of the given size and discards it.
   * @param respID    The responseID which the fetchlet is using to communicate with us.
   * @param chunkSize The size of the max number of bytes that we should read at once.
   * @return  Number of bytes read.
   * @exception IOException   If there is some kind of I/O related problem.
   * @exception ModuleException If there is some kind of HTTPClient related problem.
   */
  public static int readElement(String respID, int chunkSize) throws IOException, ModuleException
  {

    int totalBytes = 0;
    int bytes = 0;

    // A chunk size of zero or less falls back to 4096 bytes.
    if (chunkSize <= 0)
    {
      chunkSize = 4096;
    }

    byte[] tmpBytes = new byte[chunkSize];
    try
    {
      InputStream in = getResponseStream(respID);

      // read until the end of the stream or an empty read
      while ((bytes = in.read(tmpBytes)) > 0)
      {
        totalBytes += bytes;
      }
    }
    catch (IOException t)
    {
      String connID = HTTPClientGateway.inferConnID(respID);
      HTTPClientGateway.resetConnection(connID);
      throw t;
    }

    return totalBytes;
  }

  /**
   * Sets the proxy information for this HTTP connection.
   * @param connID    The connectionID which the fetchlet is using to communicate with us.
   * @param phost      Fully qualified host name of the proxy.
   * @param pport     The port number that the proxy is listening on.
   */
  public static void setProxy(String connID, String phost, int pport)
  {

    HTTPConnection tmpConn = getConnection(connID);

    // A null or empty host, or a port of 0, leaves the current proxy setting unchanged.
    if (phost != null && phost.length() > 0 && pport != 0)
    {
      tmpConn.setCurrentProxy(phost, pport);
    }
  }


  /**
   * Adds a Trusted Certificate to this connection.
   * @param connID    The connectionID which manages the HTTP connection
   * @param cert      Trusting server's certifcate
   * @param format    Certificate type, X.509 if null or empty
   */
  public static void addCertificate(String connID, String cert, String format)
      throws CertificateException
  {
    HTTPConnection tmpConn = getConnection(connID);
    if (format == null || format.length() <= 0)
    {
      format = "X.509";
    }
    // generate certificate
    CertificateFactory cf = CertificateFactory.getInstance(format);
    // The certificate text is turned into bytes using the platform default charset.
    ByteArrayInputStream bais = new ByteArrayInputStream(cert.getBytes());
    Certificate certif = cf.generateCertificate(bais);
    tmpConn.addTrustPoint(certif);
    Vector certs = (Vector) m_trustpoints.get(tmpConn);
    if (certs == null)
    {
      certs = new Vector();
      m_trustpoints.put(tmpConn, certs);
    }
    certs.addElement(certif);
  }

  /**
   * Adds the user information necessary for authentication with the target web server.
   * @param context     The context which allows for more than one set of credentials.
   *                  Needs to be the same as the one passed to the connections object.
   * @param host      The host which will be asked to perform authentication.
   *                  Needs to be the same as the one passed to the connections object.
   * @param port      The port number of the host which the authentication will be performed.
   *                  Needs to be the same as the one passed to the connections object.
   * @param realm     The authorization domain which needs to be passed in order to
   *                access the necessary information of the target server.
   *                  Needs to be the same as the one passed to the connections object.
   * @param user      The username which will be utilized to gain access to "realm" which is needed
   *                  to get access to the target webserver.
   * @param pwd       The password which will be utilized to gain access to "realm" which is
   *                needed to get access to the target webserver.
   */
  public static void addBasicAuthorization(String context, String host,
                                           int port, String realm, String user, String pwd)
  {
    // Credentials are kept only when a realm is given. Otherwise the call does nothing except log
    // a debug message.
    if (realm != null && realm.length() > 0)
    {
      AuthorizationInfo.addBasicAuthorization(host, port, realm, user, pwd, context);
    }
    else
    {
      HTTPClientGateway.debug("addBasicAuthorization", "$$$ REALM is null");
    }
  }

  /**
   * Sets the read and connection timeouts, unless overridden by system properties.
   * Negative values are ignored.
   * @param connID    The connectionID which manages the HTTP connection
   * @param to       Read timeout reported in milliseconds
   * @param conn_to Connection timeout reported in milliseconds
   */
  public static void setTimeout(String connID, int to, int conn_to)
  {
    debug("setTimeout", "Starting: " + connID + to + ":" + conn_to);
    // A system-property override that is 0 or more always wins over the value passed in.
    if (HTTPClientGateway.override_read_to > -1)
    {
      to = HTTPClientGateway.override_read_to;
    }
    if (HTTPClientGateway.override_conn_to > -1)
    {
      conn_to = HTTPClientGateway.override_conn_to;
    }
    debug("setTimeout", "Final values: " + connID + to + ":" + conn_to);
    HTTPConnection tmpConn = getConnection(connID);
    if (to >= 0)
    {
      tmpConn.setTimeout(to);
    }
    if (conn_to >= 0)
    {
      tmpConn.setConnectionTimeout(conn_to);
    }
    debug("setTimeout", "Successful");
  }

  /**
   * Sets up the context which the fetchlet has access to.
   * @param connID    The connectionID which manages the HTTP connection
   * @param context   Logical name of a session
   */
  public static void setContext(String connID, String context)
  {
    HTTPConnection tmpConn = getConnection(connID);
    tmpConn.setContext(context);
  }

  public static void removeAuthorization(String context, String host,
                                         int port, String realm)
  {
    // A missing or empty realm removes nothing.
    if (realm != null && realm.length() > 0)
    {
      AuthorizationInfo.removeAuthorization(host, port, "Basic", realm, context);
    }
  }

  /**
   * Discards all cookies and authorizations of a context.
   * @param context   Logical name of a session
   */
  public static void releaseContext(String context)
  {
    CookieModule.discardAllCookies(context);
    AuthorizationInfo.removeAuthorization(context);
  }

  /**
   * user needs to add cookies manually.
   */
  public static void addCookie(String context, String host, String cname, String cvalue)
  {
    // The cookie is set for the root path "/" and only for the given host. The name is trimmed,
    // but the value is not.
    Cookie2 ck = new Cookie2(cname.trim(), cvalue, host, null, "/", null, false, false, null, null);
    CookieModule.addCookie(ck, context);
  }

  /**
   * Give the value of NVPairs from the header.
   * @param respID    The responseID which the fetchlet is using to communicate with us.
   * @param headername  The name of the header value that is desired.
   * @return   Value of the specified header.
   * @exception IOException   If there is some kind of I/O related problem.
   * @exception ModuleException If there is some kind of HTTPClient related problem.
   */
  public static String getHeader(String respID, String headername) throws IOException, ModuleException
  {
    String tmpHdr;
    try
    {
      HTTPResponse tmpResp = getResponse(respID);
      tmpHdr = tmpResp.getHeader(headername);
    }
    catch (IOException t)
    {
      String connID = HTTPClientGateway.inferConnID(respID);
      HTTPClientGateway.resetConnection(connID);
      throw t;
    }
    return tmpHdr;
  }

  /**
   * Provide the numerical value associated with the status of the response.
   * @param respID    The responseID which the fetchlet is using to communicate with us.
   * @return the status of the current response which was constructed from the web server.
   * @exception IOException   If there is some kind of I/O related problem.
   * @exception ModuleException If there is some kind of HTTPClient related problem.
   */
  public static int getResponseCode(String respID) throws IOException, ModuleException
  {
    int respcode;
    try
    {
      HTTPResponse tmpResp = getResponse(respID);
      respcode = tmpResp.getStatusCode();
    }
    catch (IOException t)
    {
      String connID = HTTPClientGateway.inferConnID(respID);
      HTTPClientGateway.resetConnection(connID);
      throw t;
    }
    return respcode;
  }

  /**
   * Provide the description of why a particular response came back bad.
   * IE:  The fetchlet expected a URL mapped to a page but received an authentication challenge for a URL mapped to /cgi-bin.
   * @param respID    The responseID which the fetchlet is using to communicate with us.
   * @return the reason that the web server returned.
   * @exception IOException   If there is some kind of I/O related problem.
   * @exception ModuleException If there is some kind of HTTPClient related problem.
   */
  public static String getResponseCodeDescription(String respID) throws IOException, ModuleException
  {
    try
    {
      HTTPResponse tmpResp = getResponse(respID);
      return tmpResp.getReasonLine();
    }
    catch (IOException t)
    {
      String connID = HTTPClientGateway.inferConnID(respID);
      HTTPClientGateway.resetConnection(connID);
      throw t;
    }
  }


  /**
   *  Retrieve connection object given a connection ID.
   */
  private static HTTPConnection getConnection(String connID)
  {
    return (HTTPConnection) m_connections.get(connID);
  }


  /**
   *  Retrieve response object given a response ID.
   */
  private static HTTPResponse getResponse(String respID)
  {
    return (HTTPResponse) m_responses.get(respID);
  }


  /**
   *  Retrieve input response stream given a response ID.
   */
  private static InputStream getResponseStream(String respID) throws IOException,
                                                                     ModuleException
  {
    InputStream in;

    in = (InputStream) m_streams.get(respID);
    // The stream is fetched from the response once and then reused. Removing the response also
    // closes and drops the stream.
    if (in == null)
    {
      HTTPResponse resp = (HTTPResponse) m_responses.get(respID);
      in = resp.getInputStream();
      if (in != null)
      {
        m_streams.put(respID, in);
      }
    }
    return in;
  }

  //---- maintenance methods

  /**
   *  Query number of physical connections opened for a given response.
   *  @param respID response ID
   */
  public static int getNumConnections(String respID)
  {
    HTTPResponse resp = getResponse(respID);
    return resp.getNumberOfPhysicalConnections();
  }

  /**
   *  Remove a connection.
   */
  public static void removeConnection(String connID)
  {
    HTTPConnection conn = getConnection(connID);
    // An unknown ID is ignored.
    if (conn != null)
    {
      conn.stop();
      m_connections.remove(connID);
      m_trustpoints.remove(conn);
    }
  }

  /**
   *  Remove a response and close its stream.
   */
  public static void removeResponse(String respID)
  {
    InputStream in = null;
    // The response is removed whether or not a stream was ever opened for it. The stream is closed
    // only if one was cached.
    m_responses.remove(respID);
    in = (InputStream) m_streams.get(respID);
    if (in != null)
    {
      try
      {
        in.close();
      }
      catch (IOException ex)
      {
        // don't care.
      }
      m_streams.remove(respID);
    }
  }

  //---- debugging methods

  /**
   *  Debug method.
   */
  public static void debug(String method, String msg)
  {
    if (HTTPClientGateway.DEBUG)
    {
      System.out.println("HTTPClientGateway." + method + "(): " + msg);
    }
  }


  private static SSLSocketFactory sslSocketFactory;


//-------------------------------------------------------------- test methods

  /**
   *  Test/driver method.
   */
  public static void main(String[] args) throws Exception
  {
    // Testing memory leaks is a tough nut to crack. To help you out, I've
    // parameterized this program mightily.
    String connID = "OurConnection";
    String contextID = "OurContext";
    String defaultHostname = "exchange.example";
    String protocol = "https";
    int port = 443;
    String[] files = {"/", "/home.jsp",
                     "/brands/ox/media/t.gif",  // OE_Transparent
                     "/brands/ox/marketing/US/logo.gif",  // OE_logotrans
                     "/brands/defaults/media/transparent.gif", // OE_transparent
                     "/brands/ox/media/cache/gb-logon.gif",  // OE_log_on
                     "/brands/ox/media/cache/gb-my_exchange.gif",  // OE_my_exchange
                     "/brands/ox/media/cache/gb-shoppingcarticon.gif",  // OE_shopping_cart
                     "/brands/ox/media/cache/c-ghss.gif",    // OE_store
                     "/brands/ox/media/cache/c-ghsc.gif",    // OE_oss
                     "/brands/ox/media/cache/c-ghse.gif",    // OE_events
                     "/brands/ox/media/cache/c-ghc.gif",    // OE_catalog
                     "/brands/ox/media/cache/c-ghe.gif",    // OE_issue_finders
                     "/brands/defaults/media/requiredfieldicon.gif",  // OE_mandatory_fields
                     "/brands/ox/media/cache/en/b-Go.gif",   // OE_Go
                     "/brands/defaults/media/lang_US_active.gif",   // OA_lang_usa
                     "/brands/defaults/media/lang_bullet.gif",   // OA_arrow_lang_sel
                     "/brands/defaults/media/lang_D_inactive.gif",   // OA_lang_ge
                     "/brands/defaults/media/lang_F_inactive.gif",   // OA_lang_fr
                     "/brands/defaults/media/lang_NL_inactive.gif",   // OA_lang_nl
                     "/brands/defaults/media/lang_JA_inactive.gif",   // OA_lang_jp
                     "/brands/defaults/media/lang_ESA_inactive.gif",   // OA_lang_spa
                     "/brands/defaults/media/lang_ZHT_inactive.gif",   // OA_lang_ctw
                     "/brands/defaults/media/lang_PTB_inactive.gif",   // OA_lang_br
                     "/brands/ox/marketing/US/dot.gif",
                     "/brands/ox/marketing/US/bullet.gif",  // OA_arrow
                     "/brands/ox/marketing/US/circle_sm.gif",  // OA_share
                     };
    String method = "GET";
    long sleepMillis = 40000;

    // Default hostname
    String hostname;
    if (args.length > 0)
    {
      hostname = args[0];
    }
    else
    {
      hostname = defaultHostname;
    }

    // Perform the test over and over again. We measure if we have memory leaks.
    for (int i = 0; true; i++)
    {
      Runtime runtime = Runtime.getRuntime();
      System.out.println("" + i + " th iteration " + (runtime.totalMemory() - runtime.freeMemory()) + " bytes used " + runtime.totalMemory() + " bytes in system");
      try
      {
        initConnection(connID, protocol, hostname, port);
        setContext(connID, contextID);
        for (int j = 0; j < files.length; j++)
        {

          // Get the HTTP response
          String resp = sendRequest(connID, files[j], method, null, null, null);

          // Sample byte stream read
          readElement(resp, 512);

          // Cleanup
          removeResponse(resp);
        }

        releaseContext(contextID);
        removeConnection(connID);
        Thread.sleep(sleepMillis);
      }
      catch (Throwable e)
      {
        System.out.println("Exception Thrown");
        e.printStackTrace();
        break;
      }
    }
  }


  /**
   *  Test method. This was our original, simpler test.
   */
  public static void previousMain(String[] args) throws Exception
  {

    String connectionId = "1:testhost.example:80";
    String contextId = "1";
    NVPair[] headers = new NVPair[1];
    System.out.println("Hello world\n");

    HTTPClientGateway.initConnection(connectionId, "http",
                                     "testhost.example", 80);

    HTTPClientGateway.setContext(connectionId, contextId);
    HTTPClientGateway.setProxy(connectionId, "www-proxy.example", 80);

    String resp = HTTPClientGateway.sendRequest(connectionId, "/", "GET",
                                                null, null, null);

    HTTPClientGateway.readBytes(resp, 1);

    int size = HTTPClientGateway.readElement(resp, 4000);

    System.out.println("size = " + size);
  }
}
