/*
 * Declares what the timing code needs from one connection: pointing it at a URL, carrying cookies,
 * basic authentication, a proxy and a certificate list, then connecting and reading the response
 * as a stream, as bytes or as a status code.
 */
package oracle.sysman.emd.fetchlets;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * One HTTP connection of the URL timing fetchlet, as the pool, the connection objects and the
 * page parsers use it; URLTimingConnection implements it on HTTPClient.
 */
public interface URLTimingConnectionI
{
  public void resetURL(URL url) throws MalformedURLException;

  public void initContext();

  public void addCookies(String cookies);

  public void setCookie(Vector cookie);

  public Vector getCookie();

  public boolean isCookieSet();

  public String getAuthRealm();

  public String getAuthUser();

  public String getAuthPwd();

  public void addBasicAuthorization(String realm, String u, String p);

  public void disconnect();

  /**
   * Each of connect, getInputStream, getData and getResponseCode declares IOException, so a failed
   * request reaches the caller as an exception.
   */
  public void connect() throws IOException;

  public InputStream getInputStream() throws IOException;

  public byte[] getData() throws IOException;

  public int getResponseCode() throws IOException;

  public int getTimeout();

  public void establishProxy(String h, String p);

  /**
   * The two establishProxy overloads differ only in whether the second argument is a String or an
   * int.
   */
  public void establishProxy(String h, int p);

  public boolean isProxySet();

  public String getProxyHost();

  public int getProxyPort();

  public void setCertificateList(String fileName) throws MalformedURLException;

  /**
   * A certificate list can be given as a file name or as an array of certificates, and both forms
   * declare MalformedURLException.
   */
  public void setCertificateList(java.security.cert.Certificate certName[])
    throws MalformedURLException;

  public java.security.cert.Certificate[] getCertificateList();
}
