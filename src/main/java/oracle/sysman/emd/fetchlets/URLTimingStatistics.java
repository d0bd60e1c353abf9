package oracle.sysman.emd.fetchlets;

/**
 * 
 *This class holds the statistics 
 *for a URLTimingObject.
 */

public class URLTimingStatistics
{
  /**
   * All times are in milliseconds and start at zero; a zero value can mean either not measured or
   * truly instant.
   */
  protected long m_connectTime; //time taken to connect to the host init. time
  protected long m_firstByteTime; //time taken to receive the first byte of data
  protected long m_basePageTime; // time taken to download all the base pages
  protected long m_totalPageTime; //time taken to download all the pages
  /**
   * The start date is not set by the constructor and stays null until setStartDate is called.
   */
  protected String m_startDate; //the start date
  
  public URLTimingStatistics()
  {
    m_connectTime = 0;
    m_firstByteTime = 0;
    m_basePageTime = 0;
    m_totalPageTime = 0;
  }
  
  public String getStartDate()
  {
    return m_startDate;
  }
  
  public void setStartDate(String d)
  {
    m_startDate = d;
  }
    
  public long getFirstByteTime()
  {
    return m_firstByteTime;
  }
  
  public void setFirstByteTime(long t)
  {
    m_firstByteTime = t;
  }
  
  public long getConnectTime()
  {
    return m_connectTime;
  }
  
  public void setConnectTime(long t)
  {
    m_connectTime = t;
  }
  
  public long getBasePageTime()
  {
    return m_basePageTime;
  }
  
  public void setBasePageTime(long t)
  {
    m_basePageTime = t;
  }
  
  public long getTotalPageTime()
  {
    return m_totalPageTime;
  }
  
  public void setTotalPageTime(long t)
  {
    m_totalPageTime = t;
  }
  
  /**
   * Clears the timing fields before deferring to Object's finalizer; it frees no outside resource.
   */
  protected void finalize() throws Throwable
  {
    m_connectTime = 0;
    m_firstByteTime = 0;
    m_basePageTime = 0;
    m_totalPageTime = 0;
    super.finalize();
  }

}
