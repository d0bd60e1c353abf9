package oracle.sysman.emd.fetchlets;

/**
 * 
 *This class holds the statistics 
 *for a URLTimingObject.
 */

public class URLTimingPageStatistics extends URLTimingStatistics
{
  /**
   * Both times default to zero until set; they are kept apart from the base page times inherited
   * from URLTimingStatistics.
   */
  protected long m_imgTime; //time taken to download all images not in cache
  protected long m_redirectTime; //time taken to load redirect pages
  
  public URLTimingPageStatistics()
  {
    super();
    m_imgTime = 0;
    m_redirectTime = 0;
  }
  
  public long getImageTime()
  {
    return m_imgTime;
  }
  
  public void setImageTime(long t)
  {
    m_imgTime = t;
  }
  
  public long getRedirectTime()
  {
    return m_redirectTime;
  }
  
  public void setRedirectTime(long t)
  {
    m_redirectTime = t;
  }
  
  /**
   * Zeroing before the superclass finalizer has no effect on results; it only clears the fields.
   */
  protected void finalize() throws Throwable
  {
    m_imgTime = 0;
    m_redirectTime = 0;
    super.finalize();
  }

}
