package oracle.sysman.emd.fetchlets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/** 
 * Contains data about objects within a single HTML Page
 *
 *
 */

public class URLTimingObjConnectionObject
{

  /**
   * m_status starts at 1 (success). Any setError drops it to 0, and nothing in this class sets it
   * back.
   */
  protected URLTimingConnectionI m_conn = null;
  protected java.net.URL     m_url = null;
  protected URLTimingStatistics   m_timeStats = null;
  protected boolean          m_downloaded = false;
  protected int              m_status = 1;
  protected String           m_redirectURL;
  protected int              m_responseCode;
  protected String           m_nocache  = null;
  
  protected String           m_errorText = "";

  /**
   * default constructor to initialize variables
   */
  protected URLTimingObjConnectionObject()
  { 
     m_url = null;
     m_conn = null;
     m_nocache = null;
     m_timeStats = null;
  }

  /**
   * @param u - URL of Object
   * @param to - int value of connection timeout, in milliseconds
   * @param nc - String value identifying caching rules
   */
  public URLTimingObjConnectionObject(java.net.URL u, int to, String nc)
  {
      try{
          m_url = u;
          m_nocache = nc;
          m_timeStats = new URLTimingStatistics();
          // If construction fails, m_conn stays null, and later getConn callers such as getTimeout
          // will throw NullPointerException.
          m_conn = new URLTimingConnection(u, to);
      }catch( MalformedURLException e){
          setError("Protocol not supported: "+e);
      }
  }
  
  public URLTimingConnectionI getConn()
  {
      return m_conn;
  }

  /**
   * Initializes the connection to the URL in the URLObject
   */
  public void openConnection()
  {
      try{
          getConn().connect();
      }catch(IOException e){
          setError("Opening URL: "+e);
      }
  }
  
  /**
   * Opens a connection to the URL and returns the HTML data that's received
   * @return HTML data from this connection, if any
   */
  public ByteArrayOutputStream download()
  {
      // The order matters: connect, then time the body. timeBaseContent reads the connect time
      // from the same stats object for the total.
      try{
          timeConnect();

          ByteArrayOutputStream URLout = timeBaseContent();

          // A null here means timeBaseContent already recorded its own IOException. The page is
          // still marked downloaded, so callers must also check getStatus.
          if(URLout == null){
              setError("URL returned no content - "+m_url);
              m_downloaded = true;
              return null;
          }
          
          URLout.close();
          m_downloaded = true;
          return URLout;
      }catch(IOException e){
          setError("Closing URL stream: "+e);
          return null;
      }catch(NullPointerException e){
          m_downloaded = true;
          return null;
      }
  }
  
  /**
   * The status of the download to the URLObject
   * This call should be used to verify the download before any
   * of the data is accessed.
   * @return boolean true when page downloaded completely
   */
  public boolean isPageDownloaded()
  {
    return m_downloaded;
  }

  /**
   * Returns the storage object for statistics the download of this page collects
   */
  public URLTimingStatistics getTimeStatsObj()
  {
    return m_timeStats;
  }

  public int getStatus()
  {
        return m_status;
  }

  public void setStatus(int s)
  {
        m_status = s;
  }

  public void setError(String s)
  {
        this.setStatus(0);
        this.addToErrorText(s);
  }
  
  /**
   * Stores any exception errors that occurred
   * during the URL Page download
   * @return String with any error data collected during download
   */
  public String getErrorText()
  {
    return m_errorText;
  }  
  
  public void setErrorText(String s){
    m_errorText = s;
  }
  
  public void addToErrorText(String s)
  {
    // Each message is followed by a blank line. Callers that store the text may truncate it, as
    // formatResult does at 3999.
    m_errorText = m_errorText+s+"\n\n";
  }

  public boolean isNoCache()
  {
     // Throws NullPointerException if nc was null. Only a value starting with y or Y disables
     // caching.
     if ((m_nocache.startsWith("y")) || (m_nocache.startsWith("Y")))
     {
         return true;
     }
     return false;
  }

  public String getNoCache()
  {
      return m_nocache;
  }

  public boolean isTimeoutSet()
  {
     // A timeout of zero or less means no timeout, matching the -1 default in the fetchlet.
     if (getTimeout() <= 0)
     {
        return false;
     }
     else
     {
        return true;
     }
  }
  
  public boolean isTimeoutSurpassed(long t)
  {
     if (!isTimeoutSet()) return false;
     if (t > (long) getTimeout())
     {
        return true;
     }
     else
     {
        return false;
     }
  }

  public int getTimeout()
  {
     return (getConn().getTimeout());
  }
  
  public int getRespCode()
  {
     return m_responseCode;
  }
  
  public void setRespCode(int r)
  {
     m_responseCode = r;
  }
  
  public String getRedirectURL()
  {
      return m_redirectURL;
  }

  public void setRedirectURL(String url)
  {
      m_redirectURL = url;
  }
  
  public void timeConnect()
  {
      try{
          URLTimingStopWatch timer = new URLTimingStopWatch();
          timer.start();
          openConnection();
          timer.stop();
          getTimeStatsObj().setConnectTime(timer.getTime());
          getTimeStatsObj().setStartDate(timer.getStartDate());
          setRespCode(getConn().getResponseCode());
      }catch(IOException e){
          setError("Initial URL connection - "+m_url+": "+e);
      }
  }
  
  public ByteArrayOutputStream timeBaseContent()
  {
      try{
          InputStream in = getConn().getInputStream();
          ByteArrayOutputStream URLout = new ByteArrayOutputStream();
          
          URLTimingStopWatch timer = new URLTimingStopWatch();
          timer.start();
          // time to the first byte
          int b;
          // Only the first byte is read from the stream to time the first byte. The rest of the
          // body comes from getData, so first byte plus data forms the whole content.
          if((b=in.read()) != -1)URLout.write(b);
          timer.stop();
          getTimeStatsObj().setFirstByteTime(timer.getTime());

          timer.clear();
          timer.start();	
          byte[] c = getConn().getData();
          URLout.write(c); 
          timer.stop();
          if (isTimeoutSurpassed(timer.getTime()) )
          {
             setError("URL Access timed out");
          }
          getTimeStatsObj().setBasePageTime(timer.getTime());
          // total = connect + base + first byte. For example, 40 + 200 + 10 = 250 ms. Image and
          // frame times are added later in timeFullContent.
          getTimeStatsObj().setTotalPageTime(getTimeStatsObj().getConnectTime()+getTimeStatsObj().getBasePageTime()+getTimeStatsObj().getFirstByteTime());

          in.close();
          return URLout;
      }catch(IOException e){
          setError("URL content download - "+m_url+": "+e);
          return null;
      }
  }
  
  public long timeFullContent(URLTimingPage p)
  {
      p.download();
      // This cast fails unless the stats object is a URLTimingPageStatistics. The constructors
      // here create a plain URLTimingStatistics.
      URLTimingPageStatistics pts = (URLTimingPageStatistics)getTimeStatsObj();
      URLTimingThreadSim ts = new URLTimingThreadSim(p.getImages(), p.getThreadCount());
      long ts_time = ts.getImageDownloadTime();
      pts.setImageTime(ts_time);
      pts.setTotalPageTime(pts.getTotalPageTime()+pts.getImageTime());

      Vector tmpFrm = p.getFrames();
      for(int i=0; i<tmpFrm.size(); i++){
         URLTimingPage pg = (URLTimingPage) tmpFrm.elementAt(i);
          // Each frame's own total page time is added on top of this page's total.
          pts.setTotalPageTime(pg.getTotalPageTime()+pts.getTotalPageTime());
      }

      if (isTimeoutSurpassed(pts.getTotalPageTime()) )
      {
             setError("URL Access timed out");
      }
      return pts.getTotalPageTime();
  }

  protected void finalize() throws Throwable
  {
     m_conn = null;
     m_url = null;
     m_timeStats = null;
     m_redirectURL = null;
     super.finalize();
  }
}
