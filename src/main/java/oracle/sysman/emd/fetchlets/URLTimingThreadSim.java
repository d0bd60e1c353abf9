package oracle.sysman.emd.fetchlets;

import java.util.Vector;

/**
 * This class keeps track of the time taken by a vector of URLTimingObjects that all represent
 * images to be downloaded.  Since web browsers often request images asynchronuously, it seems
 * better to use this method than treat the images separately and sum their download
 * times.
 */
public class URLTimingThreadSim 
{

  protected static int MAX_THREADS = 8; //maximum no of threads a browser will create
  protected static int PREFERRED_THREADS = 4; //preferred no of threads
  
  protected Vector m_vec; //the vector of URLTimingObjects
  protected int m_threadCt; //the number of threads to use
  protected long[] m_threadList; //an array of threads to download the images in
  
  //default no of threads
  public URLTimingThreadSim(Vector x)
  {
    m_vec = x;
    m_threadCt = PREFERRED_THREADS;
    m_threadList = new long[m_threadCt];
  }
  
  //explicit no of threads, used only if not more than MAX_THREADS
  public URLTimingThreadSim(Vector x, int t_ct)
  {
    m_vec = x;
    m_threadCt = PREFERRED_THREADS;
    // A count above MAX_THREADS falls back to PREFERRED_THREADS. A count of zero gives an empty
    // array and addTime then throws; a negative count throws when the array is made.
    if(t_ct <= MAX_THREADS) m_threadCt = t_ct;
    m_threadList = new long[m_threadCt];
  }
  
  public long getImageDownloadTime()
  {
    //add up the times for each image using the thread simulator provided above.
    for(int i=0; i<m_vec.size(); i++)
    {
      URLTimingObject uObj = (URLTimingObject)m_vec.elementAt(i);
      // Downloads run one after another here; only the timing is treated as parallel.
      uObj.download();
      addTime(uObj.getTimeStatsObj().getTotalPageTime());
    }
    return getTime();
  }
  
  /**
   * m_threadList stays sorted ascending, so slot 0 is the least busy thread. The new total is
   * placed there and bubbled up to its sorted place. Example with 4 threads [0,0,3,5], adding 4:
   * slot 0 becomes 4, moves past 0 and 3 and stops before 5, giving [0,3,4,5].
   */
  public void addTime(long t)
  {
    long nTime = m_threadList[0] + t;
    m_threadList[0] = nTime;
    //insertion sort to keep the array sorted in ascending order.
    for(int i=1; i<m_threadList.length; i++)
    {
      if(nTime >= m_threadList[i])
      {
        long tmpT = m_threadList[i];
        m_threadList[i] = nTime;
        m_threadList[i-1] = tmpT;
      }
    }   
  }
  
  public long getTime()
  {
    // After sorting the last slot holds the busiest thread, which is when all images have
    // finished.
    return m_threadList[m_threadList.length-1];
  }
  
  protected void finalize() throws Throwable
  {
    m_threadList = null;
    m_vec = null;
    super.finalize();
  }

}
