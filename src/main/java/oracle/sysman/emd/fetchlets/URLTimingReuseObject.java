package oracle.sysman.emd.fetchlets;

import HTTPClient.ProtocolNotSuppException;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.sysman.util.jdk.URLUtil;

/**
 * This is a general URLTimingObject that can be used to create an object
 * from a single url (from a String, from a URL).
 * 
 */
 
public abstract class URLTimingReuseObject extends URLTimingObject 
{
  /**
   * CONSTRUCTOR takes as input a presplit url (a URL object) and an
   * existing connection to reuse.
   *
   * @param inURL                  The presplit URL
   * @param eConn                  The existing connection
   * @param nc                     The no-cache setting
   */
  public URLTimingReuseObject(URL inURL, URLTimingConnectionI eConn, 
      String nc)
  {
    // hostAddress is left null here in every constructor.
    m_url = inURL; //store the URL
    hostAddress = null;
    m_conn = new URLTimingObjReuseConnObj(m_url, eConn, nc);
  }
  
  /** CONSTRUCTOR which takes a presplit url (a URL object).
   *
   * @param inURL                  The presplit URL
   * @param to                     The timeout
   * @param nc                     The no-cache setting
   */
  public URLTimingReuseObject(URL inURL, int to, String nc)
  {
    m_url = inURL; //store the URL
    hostAddress = null;
    m_conn = new URLTimingObjReuseConnObj(m_url, to, nc);
  }
  
  /** CONSTRUCTOR which takes an unsplit URL as a String.
   *
   * @param inURL                  The URL string
   * @param to                     The timeout
   * @param nc                     The no-cache setting
   */
  public URLTimingReuseObject(String inURL, int to, String nc)
  {
    // If parsing fails, m_url and m_conn are not assigned in this constructor, so the error is
    // reported to the caller with its cause.
    try
    {
      m_url = URLUtil.getURL(inURL); 
      hostAddress = null;
      m_conn = new URLTimingObjReuseConnObj(m_url, to, nc);
    }
    catch(MalformedURLException e)
    {
      throw new IllegalArgumentException(
          "MalformedURLException in URLObject constructor - " + inURL
          + "\n" + e, e);
    }
    catch(ProtocolNotSuppException e)
    {
      throw new IllegalArgumentException(
          "ProtocolNotSuppException in URLObject constructor - " 
          + inURL + "\n" + e, e);
    }
  }
  
}
