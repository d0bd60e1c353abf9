package oracle.sysman.emdrep.dbjava.loader;

import java.util.LinkedList;

import oracle.sysman.emdrep.receiver.FxferRecv;

import org.apache.log4j.Category;

/**
 * Hands out designators "0" to "9" so each is loaded by at most one thread at a time, and tracks
 * per-designator loaded counts.
 */
public class LoadCoordinator
{
  private static final String LOAD_DESIGNATORS = "0123456789";
  public static final char NO_LOAD_DESIGNATOR = '$';
  private static int[] m_counters = null;
  private static int m_aggregateCount = 0;

  // members for determining the next load designator to load
  private static Character[] m_load_designator_array;
  private static LinkedList m_load_queue;
  private static long m_sa_last_loadtime = 0;

  //get a handle to a category for logging;
  private static final Category m_log = Category.getInstance("emdrep.LoadCoordinator");

  /**
   * counters is kept, not copied, and indexed like LOAD_DESIGNATORS. The aggregate is added to its
   * current value, not reset.
   */
  public static void initLoadCounters( int[] counters ){
    m_counters=counters;
    for (int i=0; i< m_counters.length; i++)
      m_aggregateCount += m_counters[i];

    // set up the queue for load designators
    m_load_queue = new LinkedList();
    m_load_designator_array = new Character[LOAD_DESIGNATORS.length ()];
    for (int i=0; i<LOAD_DESIGNATORS.length (); i++)
    {
      m_load_designator_array[i] = new Character (LOAD_DESIGNATORS.charAt(i));
      m_load_queue.add (m_load_designator_array[i]);
    }
  }

  // This method should be called by a load thread to get a load designator
  // with unprocessed files. The designator is taken out of the queue until it
  // is released. If it gets NO_LOAD_DESIGNATOR, it should be done for the
  // current snapshot.
  public static char getLoadDesignator()
  {
    if (FxferRecv.isStandaloneMode()) {
      long currTime = System.currentTimeMillis();
      // In standalone mode, receiver counters are recovered from disk at most once every 10
      // seconds.
      if (currTime - m_sa_last_loadtime > 10000L) {
        FxferRecv.recoverCounterForSAMode();
        m_sa_last_loadtime = currTime;
      }
    }

    synchronized (m_load_queue)
    {
      for (int i=0; i<m_load_queue.size(); i++)
      {
        char loadDesignator = ((Character)m_load_queue.get(i)).charValue ();

        // find the max count for this load designator
        int loaderCount = getCurrentCount (loadDesignator);
        int recvrCount = FxferRecv.getCurrentCount (loadDesignator);

        // Removing during the loop is fine because the method returns at once.
        if (loaderCount < recvrCount)
        {
          // remove the load designator from the queue
          m_load_queue.remove (i);

          // return counter with unprocessed files
          return loadDesignator;
        }
      }
    }

    // There is no more xml files
    return NO_LOAD_DESIGNATOR;
  }

  /**
   * Pass only a designator taken from getLoadDesignator; adding one that is already queued would
   * put it in twice.
   */
  public static void releaseLoadDesignator (char loadDesignator)
  {
    synchronized (m_load_queue) {
      int idx = LOAD_DESIGNATORS.indexOf (loadDesignator);
      m_load_queue.addLast (m_load_designator_array[idx]);
    }
  }

  /**
   * Reads the queue while holding its lock.
   */
  public static boolean isLoadQueueEmpty()
  {
    synchronized (m_load_queue) {
    // If an element is not in the queue, it is being processed by some thread.
    if (m_load_queue.size() < LOAD_DESIGNATORS.length ())
      return false;

    for (int i=0; i<m_load_queue.size(); i++)
    {
      char loadDesignator = ((Character)m_load_queue.get(i)).charValue ();

      // find the max count for this load designator
      int loaderCount = getCurrentCount (loadDesignator);
      int recvrCount = FxferRecv.getCurrentCount (loadDesignator);

      if (loaderCount < recvrCount)
        return false;
    }

    return true;
    }
  }

  public static int[] getLoadCounters(){
    return m_counters;
  }

  public static synchronized void incrementAggregateCount(int count){
    m_aggregateCount += count;
  }

  public static int getAggregateCount(){
    return m_aggregateCount;
  }

  /**
   * A designator outside "0" to "9" gives index -1 and ArrayIndexOutOfBoundsException.
   */
  public static int getCurrentCount(char loadDesignator){
		return m_counters[LOAD_DESIGNATORS.indexOf(loadDesignator)];
	}

  /**
    Get the age (difference in minutes between now and the last modified time) of the 
    oldest file still to be loaded.
  */
	
  public static float getOldestLoadFileAgeMinutes()
  {
	  return JLoadFileUtils.getOldestLoadFileAgeMinutes(LOAD_DESIGNATORS,m_counters);
  }

	public static void setCountForDesignator(char loadDesignator, int count)
	{
		int idx = LOAD_DESIGNATORS.indexOf(loadDesignator);
		// The aggregate moves by the difference; setting a counter from 5 to 8 adds 3.
		incrementAggregateCount(count - m_counters[idx]);
		m_counters[idx] = count;
	}

}
