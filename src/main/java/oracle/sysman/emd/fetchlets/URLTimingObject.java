package oracle.sysman.emd.fetchlets;

import HTTPClient.ProtocolNotSuppException;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.cert.Certificate;

import oracle.sysman.util.jdk.URLUtil;

/** 
 * Basic object class for objects within a HTML Page
 * Provides the connection object and methods that return
 * various timed elements of the page download
 *
 *
 */

public abstract class URLTimingObject
{

   protected InetAddress hostAddress = null;
   protected int m_size = 0;

   protected java.net.URL     m_url;
   protected URLTimingObjConnectionObject     m_conn = null;

   protected URLTimingObject()
   {
        m_url = null;
        m_conn = null;
	hostAddress = null;

   }

   public URLTimingObject(java.net.URL inURL, int to, String nc)
   {
      m_url = inURL;
      hostAddress = null;
      // The connection object is created eagerly. Every connection method below forwards to it and
      // to its connection.
      m_conn = new URLTimingObjConnectionObject(m_url, to, nc);
   }

   /**
    * Constructor takes a string version of a URL
    * Converts it to a URL and makes default assumptions
    * @param inURL String version of a URL
    * @param to timeout
    */
   public URLTimingObject(String inURL, int to, String nc)
   {
      try{
        m_url = URLUtil.getURL(inURL);
        hostAddress = null;
        m_conn = new URLTimingObjConnectionObject(m_url, to, nc);
      }catch(MalformedURLException e){
            // When URL parsing fails, m_conn has not been assigned yet, so the error is
            // reported to the caller with its cause.
            throw new IllegalArgumentException("MalformedURLException in URLObject constructor - "+inURL+"\n"+e, e);
      }catch(ProtocolNotSuppException e){
            throw new IllegalArgumentException("ProtocolNotSuppException in URLObject constructor - "+inURL+"\n"+e, e);
      }
   }


   /**
     * Returns statistics collected for this connection/URL Object
     */
   public URLTimingStatistics getTimeStatsObj()
   {
      return this.getConnectionObject().getTimeStatsObj();
   }

   /**
    * The size, in bytes of the HTML Object
    * @return size of the HTML Object returned from a GET
    */
  public int getSize()
  {
    return m_size;
  }
    
  public void setSize(int s)
  {
    m_size = s;
  }

  /**
   * Called by download even when the content is null, so implementations must accept null.
   */
  public abstract void setPageProperties(ByteArrayOutputStream page);
  
  public void download()
  { 
    ByteArrayOutputStream URLout = this.getConnectionObject().download();

    if(URLout == null){
        this.getConnectionObject().setError("URL has no content - "+m_url);
    }
    this.setPageProperties(URLout);
  }

	/**
	 * Despite the name, this returns the local machine's address, not the URL's host. It is cached
	 * after the first success. Failures return null and are retried on the next call.
	 */
	public InetAddress getHostAddress() 
	{
		if (hostAddress != null)
		{
		   return hostAddress;
		}

        	try
		{
        	     hostAddress = InetAddress.getLocalHost();
        	}
     		catch(UnknownHostException ex)
	     	{
         	   return null;
        	}
		catch(SecurityException se)
		{
			return null;
		}
	return hostAddress;
   }


  public URLTimingObjConnectionObject getConnectionObject()
  {
        return m_conn;
  }

/****************************************
                CONNECTION METHODS
***************************************/

   public void addBasicAuthorization(java.lang.String r, java.lang.String u, java.lang.String p)
   {
       this.getConnectionObject().getConn().addBasicAuthorization(r,u,p);
   }

   public void setCertificateList(java.lang.String h) throws MalformedURLException
   {
       this.getConnectionObject().getConn().setCertificateList(h);
   }

   public void setCertificateList(java.security.cert.Certificate[] h)
        throws MalformedURLException
   {
       this.getConnectionObject().getConn().setCertificateList(h);
   }

   public Certificate[] getCertificateList()
   {
      return this.getConnectionObject().getConn().getCertificateList();
   }

   public void establishProxy(java.lang.String h, java.lang.String p)
   {
      this.getConnectionObject().getConn().establishProxy(h,p);
   }

   public void establishProxy(java.lang.String h, int p)
   {
      this.getConnectionObject().getConn().establishProxy(h,p);
   }

   public String getProxyHost()
   {
        return this.getConnectionObject().getConn().getProxyHost();
   }


   public int getProxyPort()
   {
        return this.getConnectionObject().getConn().getProxyPort();
   }


  public String getErrorText()
  {
        return this.getConnectionObject().getErrorText();
  }


  public long getFirstByteTime()
  {
          return getTimeStatsObj().getFirstByteTime();
  }
  
  public long getBasePageTime()
  {
          return getTimeStatsObj().getBasePageTime();
  }

  public long getConnectTime()
  {
          return getTimeStatsObj().getConnectTime();
  }

  public long getTotalPageTime()
  {
          return getTimeStatsObj().getTotalPageTime() ;
  }

   protected void finalize() throws Throwable 
   {
     m_conn = null;
     m_url = null;
     super.finalize();
  }

}
