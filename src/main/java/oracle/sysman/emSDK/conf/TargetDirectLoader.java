/*
 * Uploads a targets XML file from an agent state directory to the repository over HTTP or HTTPS.
 * The constructor reads sysman/config/emd.properties first. Every later step depends on the fields
 * it fills: the repository URL, seed, version and agent URL, plus the root certificate path and
 * decrypted agent key in https mode. An upload then parses the file locally and posts its bytes
 * with version headers and query parameters. It maps the reply headers to a
 * RepositoryUploadException with a numeric code: 11 read, 12 parse, 13 configuration, 14 secure
 * mode, 20 connection, 21 handshake, 22 upload, 30 duplicate target.
 */
package oracle.sysman.emSDK.conf;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.HttpOutputStream;
import HTTPClient.NVPair;
import HTTPClient.ProtocolNotSuppException;
import HTTPClient.http.Handler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.util.jdk.FileUtil;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

class TargetDirectLoader
{  
  private static final Category s_log = Category.getInstance("emSDK.conf.TargetDirectLoader");
  private String m_agentState;
  private Properties m_agentProperties;
  private static final String EMD_PROPS_FILE = "sysman/config/emd.properties";
  private static final String AGENT_KEY_FILE = "repoconn.ora";
  private static final String REPOSITORY_URL = "REPOSITORY_URL";
  private static final String AGENT_SEED = "agentSeed";
  private static final String AGENT_VERSION = "agentVersion";
  private static final String ROOT_CERTIFICATE = "emdRootCertLoc";
  private static final String EMD_URL = "EMD_URL";
  private static final String AGENT_KEY_PROP = "commKey";
  private static final String TYPE_STRING = "type";
  private static final String METADATA_STRING = "metadata";
  private static final String METADATA_SUB_TYPE = "metadata_subtype";
  private static final String METADATA_SUB_TYPE_ADD_TARGET = "metadata_add_target";
  private static final String UPDATE_ON_DUP = "update_on_dup";
  private static final String UPLOAD_RESPONSE_HEADER_NAME = "EM_UPLOAD_NOTIF_RESPONSE";

  private String m_repositoryUrl;
  private String m_agentSeed;
  private String m_agentVersion;
  private String m_rootCertificateFile;
  private String m_emdUrl;
  private String m_agentKey;
  private boolean m_secureMode = false;
  private static final String TARGET_DIRECT_LOADER_ERROR_HEADER = "TARGET_DIRECT_LOADER_ERROR_HEADER::";
  /**
   * These are codes the repository embeds in a failure reply after
   * TARGET_DIRECT_LOADER_ERROR_HEADER. processUploadFailure maps only XML_PARSE_ERROR and
   * DUPLICATE_TARGET to their own exceptions, so the other two values end up as code 22.
   */
  private static final int XML_PARSE_ERROR = 100;
  private static final int DB_CONNECTION_FAILURE = 200;
  private static final int DUPLICATE_TARGET = 300;
  private static final int FAIL_GET_TYPE_META_VER = 400;
  //log level from the log4j_level system property
  static {
    // Falls back to ERROR when the property is unset. Being a static block, it runs once at class
    // load, so later changes to the property leave this logger unchanged.
    String logLevel = System.getProperty("log4j_level", "ERROR");
    s_log.setPriority(Priority.toPriority(logLevel));
  }

  /**
   * Loading properties here means an instance exists only after its configuration checks pass; a
   * missing or malformed setting throws code 13 or 14 from this constructor.
   */
  TargetDirectLoader(String agentState) throws RepositoryUploadException 
  {
    m_agentState = agentState;
    loadProperties();
  }

  void uploadFile(String uploadFile, boolean update_on_dup) throws RepositoryUploadException 
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("file "+uploadFile);
      s_log.debug("update_on_dup "+update_on_dup);
    }
    // Parsing first means an unreadable or malformed file fails with code 11 or 12 before any
    // network connection is opened.
    validateTargetsFile(uploadFile);
    if(s_log.isDebugEnabled())
    {
    }
    uploadToRepository(uploadFile, update_on_dup);
  }

  private void loadProperties() throws RepositoryUploadException
  {

    if(s_log.isDebugEnabled())
    {
      s_log.debug("agenstate "+m_agentState);
    }

    try
    {
      // The path is resolved under the agent state directory, so agentState /opt/agent gives
      // /opt/agent/sysman/config/emd.properties.
      File emdProperties = new File(m_agentState, EMD_PROPS_FILE);
      m_agentProperties = TargetInstaller.loadPropsFromFile(emdProperties);
    }
    catch(IOException e)
    {
      s_log.error(e.getMessage());
      throw new RepositoryUploadException(13, 
                                          TargetInstaller.getMessage("INVALID_EMD_PROPERTIES_FILE"));
    }

    // get properties
    m_repositoryUrl = m_agentProperties.getProperty(REPOSITORY_URL);
    m_agentSeed = m_agentProperties.getProperty(AGENT_SEED);
    m_agentVersion = m_agentProperties.getProperty(AGENT_VERSION);
    m_emdUrl = m_agentProperties.getProperty(EMD_URL);
    //check validity
    if((m_repositoryUrl == null) || (m_agentSeed == null) ||
      (m_agentVersion == null) || (m_emdUrl == null))
    {
      s_log.error("repository_url, agent seed or agent version is not in properties file");
      throw new RepositoryUploadException(13, 
                                          TargetInstaller.getMessage("INVALID_EMD_PROPERTIES_FILE"));             
    }

    if(!m_repositoryUrl.startsWith("https") && !m_repositoryUrl.startsWith("http"))
    {
      s_log.error("repository url is malformed");
      throw new RepositoryUploadException(13, 
                                          TargetInstaller.getMessage("INVALID_EMD_PROPERTIES_FILE"));
    }
    

    // Secure mode needs an existing root certificate file and a non-empty agent key; a missing
    // certificate aborts with code 13, a bad key with code 14. In http mode m_rootCertificateFile
    // and m_agentKey stay null, so uploadToRepository skips the certificate list and builds the
    // key header from null.
    if(m_repositoryUrl.startsWith("https"))
    {
      m_secureMode = true;
      m_rootCertificateFile = m_agentProperties.getProperty(ROOT_CERTIFICATE);
      if((m_rootCertificateFile == null) || (new File(m_rootCertificateFile).exists() == false))
      {
        s_log.error("root certficate is not present");
        throw new RepositoryUploadException(13, 
                                            TargetInstaller.getMessage("INVALID_EMD_PROPERTIES_FILE"));      
      }
      m_agentKey = readAgentKey();
    }
    
    if (s_log.isDebugEnabled())
    {
      s_log.debug("repository url is "+m_repositoryUrl);
      s_log.debug("agent seend is "+m_agentSeed);
      s_log.debug("agent version is "+m_agentVersion);
      s_log.debug("agent url is "+m_emdUrl);
      s_log.debug("local root certificate is "+m_rootCertificateFile);
      // Only whether the key is present is logged, never its value.
      s_log.debug("agent communication key is "+(m_agentKey != null ? "set" : "not set"));
    }
  }//end of loadProperties

  /**
   * Reads commKey from repoconn.ora under <agentState>/sysman/config/server, turns its ASCII text
   * into bytes and decrypts them with Verifier.decypherBytes. Any exception while reading or
   * decrypting gives code 14, and so does an absent or empty result.
   */
  private String readAgentKey() throws RepositoryUploadException
  {
    String agentKey = null;
    String walletDir = null;
    File connPropsFile = null;
    FileInputStream fis = null;
    
    walletDir = m_agentState+"/sysman/config/server";
    try
    {   
      connPropsFile = new File(walletDir, AGENT_KEY_FILE);
      fis = new FileInputStream(connPropsFile);
      Properties props = new Properties();
      props.load(fis);   
      String encAgentKey = (String)props.get(AGENT_KEY_PROP);
      if(encAgentKey != null)
      {
        byte[] encBytes =
          StringUtil.asciiStringToByteArray(encAgentKey);
        agentKey = Verifier.decypherBytes(encBytes);    
      }
    }
    catch(Exception ex)
    {
      s_log.error("Fail to get agent communication key");
      throw new RepositoryUploadException(14, 
                                          TargetInstaller.getMessage("AGENT_SECURE_MODE_ERROR"));
    }
    finally
    {
      // The stream is closed whether loading succeeded or not. A close failure is swallowed so it
      // cannot replace the exception already being thrown.
      if(fis != null)
      {
        try
        {
          fis.close();
        }
        catch(Exception e)
        {
          //ignore it
        }
      }
    }
    if((agentKey == null) || (agentKey.length() == 0))
    {
      s_log.error("Invalid agent key");
      throw new RepositoryUploadException(14, 
                                          TargetInstaller.getMessage("AGENT_SECURE_MODE_ERROR"));
    }
    return agentKey;
  }
  
    
  /**
   * Parses the file with a TargetsHandler only to confirm it is readable and well formed; the list
   * from getTargets is discarded. An I/O error maps to code 11 and a SAX error to code 12, and the
   * stream is closed in every case.
   */
  private void validateTargetsFile(String uploadFile) throws RepositoryUploadException
  {
    FileInputStream targetInput = null;
    
    try
    {
      // parse targets.xml
      targetInput = new FileInputStream(uploadFile);
      TargetsHandler tgtsHdlr = new TargetsHandler();   
      InputSource is = new InputSource(targetInput);
      XMLReader rdr = XmlUtil.createrXMLReader();
      rdr.setContentHandler(tgtsHdlr);
      rdr.parse(is);      
      tgtsHdlr.getTargets();  
    }
    catch(IOException ie)
    {
      s_log.error(ie,ie);
      throw new RepositoryUploadException(11, 
                                          TargetInstaller.getMessage("FAIL_READ_TARGETS_FILE"));
    }
    catch(SAXException se)
    {
      s_log.error(se,se);
      throw new RepositoryUploadException(12, 
                                          TargetInstaller.getMessage("TARGETS_FILE_PARSING_ERROR"));
    }  
    finally
    {
      try
      {
        if(targetInput != null)
        {
          targetInput.close();
        }
      }
      catch(Exception e)
      {
        //ignore it
      }
    }
  }//end of validateTargetsFile


  //get url manually as we have the url in a string
  private URL getOMSURL(String urlStr) throws RepositoryUploadException
  {
    try
    {
      URL retURL = null;
      // The URL is built with an explicit HTTPClient handler, so parsing does not depend on the
      // JVM's registered protocol handlers. A string that does not start with http throws
      // MalformedURLException, which like any other failure here becomes code 13.
      if(urlStr.startsWith("http"))
      {
        retURL = new URL(null, urlStr, new Handler());
      } 
      else if(urlStr.startsWith("https"))
      {
        retURL = new URL(null, urlStr, new HTTPClient.https.Handler());
      }
      else
      {
        throw new MalformedURLException("Unsupported protocol in \"" + urlStr + "\"");
      }
      return retURL;
    }
    catch(Exception e)
    {
      s_log.error("can not create URL for " +urlStr);
      throw new RepositoryUploadException(13, 
                                          TargetInstaller.getMessage("INVALID_EMD_PROPERTIES_FILE"));
    }
  }

  /**
   * Reads the whole file into memory and decodes X.509 certificates one after another until no
   * bytes remain, so a file of several concatenated certificates yields all of them. A missing
   * file gives an empty array instead of an error; any other read or decode failure gives code 14.
   */
  private Certificate[] getCertificateList(String certFileName) throws RepositoryUploadException
  {
    CertificateFactory cf = null;
    Vector certCollection = new Vector();
    byte[] bytes = null;
    FileInputStream fis = null;
    DataInputStream dis = null;
    ByteArrayInputStream bais = null;
    Certificate oneCert = null;
    Certificate[] retCertList = null;

    try
    {
      cf = CertificateFactory.getInstance("X.509");
      fis = new FileInputStream(certFileName);
      dis = new DataInputStream(fis);
      bytes = new byte[dis.available()];
      dis.readFully(bytes);
      bais = new ByteArrayInputStream(bytes);
      
      while (bais.available() > 0) 
      {
        oneCert = cf.generateCertificate(bais);
        if(oneCert != null)
        {
          certCollection.addElement(oneCert);
        }
      }      
    }
    catch(FileNotFoundException fnfe)
    {
      //no certificate file: go on with an empty list
    }
    catch(Exception ce)
    {
      s_log.error(ce.getMessage());
      throw new RepositoryUploadException(14,
                                          TargetInstaller.getMessage("AGENT_SECURE_MODE_ERROR"));
    }
    finally
    {
      try
      {
        if(dis != null)
        {
          dis.close();
        }
        if(fis != null)
        {
          fis.close();
        }
      }
      catch(Exception e)
      {
        //ignore
      }
    }
    
    if(certCollection != null)
    {
      retCertList =  new Certificate[certCollection.size()];
      certCollection.copyInto(retCertList);
    }
    return retCertList;
  }

  /**
   * Opens a connection to the URL's host with user interaction disabled and registers each
   * non-null certificate as a trust point. A certificate encoding problem or an unsupported
   * protocol becomes code 13.
   */
  private HTTPConnection getOMSConnection(URL omsURL, Certificate[] certList) throws RepositoryUploadException
  {
    HTTPConnection conn = null;
    try
    {
      conn = new HTTPConnection(omsURL);
      conn.setAllowUserInteraction(false);
      // setCookiePolicyHandler is static on CookieModule, so this call changes the setting for
      // every HTTPClient connection in the process, not only this one.
      CookieModule.setCookiePolicyHandler(null);
      if((certList != null) && (certList.length > 0))
      {
        for(int i=0; i<certList.length; i++)
        {
          if(certList[i] != null)
          {
            conn.addTrustPoint(certList[i]);
          }
        }      
      }
      return conn;
    }
    catch(CertificateEncodingException cee)
    {
      s_log.error(cee.getMessage());
      throw new RepositoryUploadException(13, 
                                          TargetInstaller.getMessage("INVALID_EMD_PROPERTIES_FILE"));
    }
    catch(ProtocolNotSuppException pnse)
    {
      s_log.error(pnse.getMessage());
      throw new RepositoryUploadException(13, 
                                          TargetInstaller.getMessage("INVALID_EMD_PROPERTIES_FILE"));      
    }
  }

  //upload initial targets to repository  
  private void uploadToRepository(String uploadFile, boolean update_on_dup) throws RepositoryUploadException
  {    
    URL omsURL = null;
    Certificate[] certList = null;
    HttpOutputStream os = null;  
    HTTPConnection conn = null;
    try
    {
      File targetsFile = new File(uploadFile);
      // The file length becomes the declared length of the request body stream created below.
      long dataSize = targetsFile.length();
      omsURL = getOMSURL(m_repositoryUrl);
      // The path is set only in https mode; otherwise certList stays null and no trust points are
      // added.
      if(m_rootCertificateFile != null) 
      {
        certList = getCertificateList(m_rootCertificateFile);
      }      
      conn = getOMSConnection(omsURL, certList);
      os =  new HttpOutputStream((int)dataSize); 
      StringBuffer queryString = new StringBuffer();
      // With agentVersion V and update_on_dup true, the result is
      // X-ORCL-EMCV=V&X-ORCL-EMOV=V&X-ORCL-EMSV=V&type=metadata&metadata_subtype=metadata_add_target&update_on_dup=true.
      // It is appended to the REPOSITORY_URL path after a question mark.
      queryString = queryString.append("X-ORCL-EMCV").append("=").append(m_agentVersion).append("&"); 
      queryString = queryString.append("X-ORCL-EMOV").append("=").append(m_agentVersion).append("&"); 
      queryString = queryString.append("X-ORCL-EMSV").append("=").append(m_agentVersion).append("&"); 
      queryString = queryString.append(TYPE_STRING).append("=").append(METADATA_STRING).append("&");
      queryString = queryString.append(METADATA_SUB_TYPE).append("=").append(METADATA_SUB_TYPE_ADD_TARGET).append("&");
      queryString = queryString.append(UPDATE_ON_DUP).append("=").append(update_on_dup);

      String urlFile = omsURL.getFile();  
      urlFile = urlFile + "?" + queryString.toString();
      if(s_log.isDebugEnabled())
      {
        s_log.debug("Url is "+urlFile);    
      }
            
      NVPair[] headers = new NVPair[]{new NVPair("X-ORCL-EMUR", m_emdUrl), 
                                      new NVPair("X-ORCL-EMAK", m_agentKey)};
      // The request is started first, and the file is then streamed into os. Closing os finishes
      // the body before the response headers are read below.
      HTTPResponse response = conn.Post(urlFile, os, headers);
      FileUtil.appendFile(os, targetsFile);
      os.close();          
       
      // A missing X-ORCL-EMRS header is accepted. Only a value other than SUCCESS, compared
      // case-insensitively, fails with code 21, and the message quotes the server's X-ORCL-EMSV
      // header.
      String handshakeResponse = response.getHeader("X-ORCL-EMRS");   
      if((handshakeResponse != null) && (!handshakeResponse.equalsIgnoreCase("SUCCESS")))
      {
        s_log.error("Handshake failed : "+handshakeResponse);       
        String omsVersion = response.getHeader("X-ORCL-EMSV");       
        throw new RepositoryUploadException(21, 
                                            TargetInstaller.getMessage("OMS_HANDSHAKE_FAILURE", 
                                                                       omsVersion));                                   
      }

      // Unlike the handshake header, this reply must be present and start with SUCCESS; otherwise
      // processUploadFailure throws.
      String reply = response.getHeader(UPLOAD_RESPONSE_HEADER_NAME);       
      if(reply == null || !reply.startsWith("SUCCESS"))
      {
        s_log.error("Upload failed : "+reply);
        processUploadFailure(reply);
      }                              
    }
    catch(RepositoryUploadException e)
    {
      // Exceptions that already carry a code pass through unchanged. Any other Throwable becomes
      // code 20, including a NumberFormatException from a malformed failure reply.
      s_log.error(e, e);
      throw e;
    }
    catch (Throwable e)
    {
      s_log.error(e, e);
      throw new RepositoryUploadException(20, 
                                          TargetInstaller.getMessage("OMS_CONNECTION_FAILURE"));
    }   
    finally
    {
      try
      {
        // On the success path os is already closed; this covers failures before that point, and
        // errors here are ignored.
        if(os != null)
        {
          os.close();
        } 
        
      }
      catch(Throwable e)
      {
       //ignore it
      }
      
      try
      {
        if(conn != null)
        {
          // Stopping the connection releases it after both success and failure.
          conn.stop();
        }
      }
      catch(Throwable e)
      {
        //ignore it
      }      
    }
  }//end of uploadToRepository

  /**
   * Always throws. Takes the digits between TARGET_DIRECT_LOADER_ERROR_HEADER and the next "|" as
   * the code, and the first parenthesised text after the header, parentheses included, as detail.
   * Example: "TARGET_DIRECT_LOADER_ERROR_HEADER::300|dup (h1, t1)" gives code 300 and extraInfo
   * "(h1, t1)", so the exception has code 30 and the DUPLICATE_TARGET message. Code 100 gives 12;
   * any other code, a null reply or a reply without the header gives 22.
   */
  void processUploadFailure(String reply) throws Exception
  {
    int exceptionCode = 22;
    String exceptionMsg = TargetInstaller.getMessage("OMS_UPLOAD_FAILURE");

    int startIndex =  (reply == null) ? -1 : reply.indexOf(TARGET_DIRECT_LOADER_ERROR_HEADER);
    if(startIndex != -1)
    {
      // Requires a "|" after the code, since index2 ends the substring holding the number.
      int index2 = reply.indexOf("|", startIndex);
      String codeString = reply.substring(startIndex + TARGET_DIRECT_LOADER_ERROR_HEADER.length(), index2);
      int code = Integer.valueOf(codeString).intValue();
      int leftQuoteIndex = reply.indexOf("(", startIndex);
      int rightQuoteIndex = reply.indexOf(")", startIndex);
      
      String extraInfo = null;
      // Only a "(" before a ")" counts as detail; otherwise extraInfo stays null and is still
      // passed to the DUPLICATE_TARGET message.
      if((leftQuoteIndex != -1) && 
         (rightQuoteIndex != -1) &&
         (leftQuoteIndex < rightQuoteIndex))
      {
        extraInfo = reply.substring(leftQuoteIndex, rightQuoteIndex+1);
      }
      
      switch(code)
      {
        case XML_PARSE_ERROR:
        {
          exceptionCode = 12;
          exceptionMsg = TargetInstaller.getMessage("TARGETS_FILE_PARSING_ERROR");
          break;
        }
        case DUPLICATE_TARGET:
        {
          exceptionCode = 30;
          exceptionMsg  = TargetInstaller.getMessage("DUPLICATE_TARGET", 
                                                      new Object[]{extraInfo});
          break;
        }
      } //end switch
    } //end startIndex
    throw new RepositoryUploadException(exceptionCode, exceptionMsg);
  }

  /**
   * Builds a loader, which validates the configuration, then uploads. A null update_on_dup throws
   * NullPointerException on unboxing after the constructor has already run.
   */
  public static void uploadFile(String agentState, String uploadFile, Boolean update_on_dup)
    throws RepositoryUploadException
  {
    TargetDirectLoader loader = new TargetDirectLoader(agentState);
    loader.uploadFile(uploadFile, update_on_dup.booleanValue());
  }
}
