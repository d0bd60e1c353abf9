package oracle.sysman.eml.sec;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdk.HTTPProxyUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.PatternLayout;

public class SecUtil implements SecConstants
{
  private static boolean isDebug = false;

  /*
   * get MD5 string
   *
   */
  public static String getMD5Str(String szStr) {
    String szMD5Str = null;

    // Returns null for null or empty input, and also when the digest algorithm is unavailable.
    if(szStr != null && !szStr.equals("")) {
      try {
        String [] szAry = new String[1];
        szAry[0] = szStr;

        szMD5Str = Verifier.getMD5String(szAry);
      }catch(NoSuchAlgorithmException e) {
        System.out.println("getMD5Str: error:" + e.getMessage());
      }
    }

    return szMD5Str;
  }

  /*
   * construct properties URL from the base and a list of string pairs
   */
  public static String constructPropURL(String szBase, ArrayList alStrPair)
  {
    return OMSConnect.constructPropURL(szBase, alStrPair);
  }


  /*
   *
   * given base path and host, port, pwdSelector,
   * return URL for wallet
   */
  public static String constructWalletURL(String szBase, String szHost,
                                          String szPort, String pwdSelector)
  {

    String szBaseURL = null;

    StringBuffer szURL = new StringBuffer();

    if(szURL != null) {

      // With base "b/", host "h", port "1", selector "s", the result is
      // "b/genwallet/?host=h&port=1&pwdSelect=s". The values are appended without URL encoding,
      // and szBase must already end with its separator.
      szURL = szURL.append(szBase);
      szURL = szURL.append("genwallet");
      szURL = szURL.append("/?");
      szURL = szURL.append("host");
      szURL = szURL.append("=");
      szURL = szURL.append(szHost);
      szURL = szURL.append("&");
      szURL = szURL.append("port");
      szURL = szURL.append("=");
      szURL = szURL.append(szPort);
      szURL = szURL.append("&");
      szURL = szURL.append("pwdSelect");
      szURL = szURL.append("=");
      szURL = szURL.append(pwdSelector);

      szBaseURL = szURL.toString();
    }

    return szBaseURL;
  }


  /*
   * request server , return server response in a String form
   *
   * this methods does not go through a proxy
   */
  public static String requestServer(String szURL)
    throws IOException
  {
      return OMSConnect.requestServer(szURL, null);
  }

  /*
   * request server through the given proxy,
   * return server response in a String form
   */
  public static String requestServer(String szURL, HTTPProxyUtil proxy)
    throws IOException
   {
    return OMSConnect.requestServer(szURL, proxy);
  }

  /**
   * Download a file using HTTP
   * Just simply switch off the proxy and call the work method
   * The default proxy behaviour is OFF
   *
   * @param url the URL to download from
   * @param destination the file name to save to
   *
   * @exception IOException
   */
  public static void downloadFile(String url, String destination)
     throws IOException
  {
     downloadFile(url, destination, (HTTPProxyUtil)null);
  }

  /**
   * Download a file using HTTP through a Proxy
   *
   * @param url the URL to download from
   * @param destination the file name to save to
   * @param proxy the Proxy properties
   *
   * @exception IOException
   */
  public static void downloadFile(String url, String destination, HTTPProxyUtil proxy)
     throws IOException
  {
     OMSConnect.downloadFile(url, destination, proxy);
  }


  static public Certificate[] getCertificateList(String certFileName)
    throws IOException
  {
    CertificateFactory cf  = null;
    Vector     certCollection = new Vector();
    byte[]     bytes          = null;
    FileInputStream    fis    = null;
    DataInputStream    dis    = null;
    ByteArrayInputStream   bais   = null;
    Certificate       oneCert      = null;
    Certificate[]     retCertList  = null;

    try {

      cf = CertificateFactory.getInstance("X.509");

      fis = new FileInputStream(certFileName);
      dis = new DataInputStream(fis);
      // The buffer is sized from available() and filled with readFully, so the whole file is
      // loaded at once before parsing.
      bytes = new byte[dis.available()];
      dis.readFully(bytes);
      bais  = new ByteArrayInputStream(bytes);

      // The file may hold several concatenated certificates; each generateCertificate call
      // consumes one. Trailing bytes that do not parse end the loop with a CertificateException,
      // which is rethrown as an IOException.
      while (bais.available() > 0) {
        oneCert = cf.generateCertificate(bais);
        if(oneCert != null) {
          certCollection.addElement(oneCert);
        }
      }

    } catch (FileNotFoundException fnfe) {
        throw new IOException("FileNotFoundException caught : " + fnfe.toString());
    } catch (CertificateException ce)   {
        throw new IOException("CertificateException caught : " + ce.toString());
    } finally {
       if(dis != null) dis.close();
       if(fis != null) fis.close();
    }

    // The result is an empty array, not null, when the file contains no certificates.
    if(certCollection != null) {
      retCertList = new Certificate[certCollection.size()];
      certCollection.copyInto(retCertList);
    }

    return retCertList;
  }

  private static String decryptValue(String value, String encryption_key)
  {
    Crypt cryptContext = new Crypt();

    byte[] encrValArray = null;
    byte[] decrValArray = null;
    // The value is stored as an ASCII string and converted to bytes first. The decrypted text is
    // trimmed to drop padding or whitespace.
    encrValArray = StringUtil.asciiStringToByteArray(value);

    // encryption_key must be non-null: its getBytes() is called directly.
    decrValArray = cryptContext.decryptAsByteArray(encrValArray, encryption_key.getBytes());
    return (new String(decrValArray)).trim();
  }

  /*
   * Construct the HTTPProxyUtil object from the Proxy parameters
   * in the given properties
   */
  public static HTTPProxyUtil getProxyInfo(Properties agentProperties)
  {
     String proxyHost  = null;
     int proxyPort     = 80;
     String proxyRealm = null;
     String proxyUser  = null;
     String proxyPwd   = null;

     String proxyUserObf = null;
     String proxyPwdObf  = null;
     String agentSeed    = null;

     HTTPProxyUtil proxyInfo = null;

     proxyHost = (String)agentProperties.get("REPOSITORY_PROXYHOST");

     String proxyPortStr = (String)agentProperties.get("REPOSITORY_PROXYPORT");
     // Port 80 is used when REPOSITORY_PROXYPORT is absent or not a number.
     if(proxyPortStr != null) {
        try {
           proxyPort = Integer.parseInt(proxyPortStr);
        }
        catch(NumberFormatException nfe) {
           System.err.println("invalid proxy port found in props");
           proxyPort = 80;
        }
     }

     proxyRealm = (String)agentProperties.get("REPOSITORY_PROXYREALM");

     proxyUserObf = (String)agentProperties.get("REPOSITORY_PROXYUSER_OBF");
     proxyPwdObf  = (String)agentProperties.get("REPOSITORY_PROXYPWD_OBF");
     agentSeed    = (String)agentProperties.get("agentSeed");
     if(proxyUserObf != null) {
       proxyUser = decryptValue(proxyUserObf, agentSeed);
       if(proxyPwdObf != null) {
         proxyPwd = decryptValue(proxyPwdObf, agentSeed);
       }
     }
     else {
       proxyUser  = (String)agentProperties.get("REPOSITORY_PROXYUSER");
       proxyPwd   = (String)agentProperties.get("REPOSITORY_PROXYPWD");
     }

     proxyInfo = new HTTPProxyUtil(proxyHost, proxyPort, proxyRealm, proxyUser, proxyPwd);
     return proxyInfo;
   }

   public static void initLogging() {
   // Create appender for stdout.
   Layout layout = new PatternLayout("[%t] %-5p %c %x - %m%n");
   Appender appender = new ConsoleAppender(layout);
   BasicConfigurator.configure(appender);
   }

        
}
