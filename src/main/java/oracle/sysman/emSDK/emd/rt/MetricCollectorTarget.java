/*
 * Abstract base for a monitored target that serves metric results by routing each metric id to a
 * shared collector thread. Subclasses supply the connection, authentication and a metric-details
 * table in which each row maps a metric id to a metric class, a thread id and cache settings.
 * getCollectorThread turns a metric id into a key of thread id plus interval, and lazily creates
 * one thread per key in m_collectorThreads. Every getter, setter and disconnectAll shares that
 * map. isFor and toString read the name and type set by setTargetDetails, and cacheRemoved forces
 * every thread to disconnect.
 */
package oracle.sysman.emSDK.emd.rt;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;

import org.apache.log4j.Category;

public abstract class MetricCollectorTarget implements CacheBindingListener 
{
    static Class targetClass;

    private static Category s_log = Category.getInstance(targetClass == null ? (targetClass = MetricCollectorTarget.loadClass("oracle.sysman.emSDK.emd.rt.MetricCollectorTarget")) : targetClass);

    //realtime default is 30
    private static int RT_INTERVAL = 30;
    /**
     * Historical collectors get 60 seconds and real-time ones 30.
     */
    public int getDefaultThreadInterval()
    {
      return isHistoricalCollector() ? HIST_INTERVAL : RT_INTERVAL;
    }

	  /**
	   * The thread id argument is ignored, so every thread id gets the default interval.
	   */
	  public int getThreadInterval( String s )
	  {
			return getDefaultThreadInterval();
    }

    /* ----  begin configuration items ---- */
   
   //default is 30, hence the default for historical collection should be 60 (secs)
    private static int HIST_INTERVAL = 60;
	  /**
	   * The interval cancels out, so any nonzero interval gives 120, e.g. 30 * 2 * 60 = 3600, then
	   * 3600 / 30 = 120; an interval of 0 throws ArithmeticException.
	   */
	  public int calcCacheSize( String metricId, int interval) {
        return interval * 2 * 60 / interval;
	  }

    /* ----  end configuration items ---- */

    public MetricCollectorTarget()
    {
      // Keys are thread-id-plus-interval strings and values are MetricCollectorThread objects;
      // access is guarded by synchronizing on the map itself.
      this.m_collectorThreads = new HashMap();
    }

    public void setTargetDetails(String name, String type, String[] creds)
    {
      this.m_targetName = name;
      this.m_targetType = type;
      this.m_credentials = creds;
    }

    protected void setTargetId(String id) 
    {
      m_targetId = id;
    }

    protected String getTargetId() 
    {
      return m_targetId;
    }

    protected void setTargetFactoryId(Object id)
    {
      m_targetFactoryId = id;
    }

    protected Object getTargetFactoryId()
    {
      return m_targetFactoryId;
    }

    public String getDefaultThreadId()
    {
      return "METRICCOLL";
    }

    /**
     * Falls back to "METRICCOLL" when the metric has no row in the details table.
     */
    public String getThreadId(String metricId) 
    {
      String threadId = getDefaultThreadId();
      String[] metricDetails = getMetricDetails(metricId);
      if (metricDetails != null)
          threadId = metricDetails[THREADID_IDX];

      return threadId;
    }

    /**
     * Loads and instantiates the class by reflection, which needs an accessible no-arg
     * constructor; on any of the three reflection errors it logs at debug level and returns null
     * instead of throwing.
     */
    public MetricCached getMetricObjectByClassName(String metricClassName, MetricCollectorThread mct, String metricId)
    {
      MetricCached metric = null;
      try
      {
        Class mClass = Class.forName(metricClassName);
        metric = (MetricCached) mClass.newInstance();
      }
      catch(ClassNotFoundException cnfe)
      {
        s_log.debug(cnfe, cnfe);
      }
      catch(InstantiationException ie)
      {
        s_log.debug(ie, ie);
      }
      catch(IllegalAccessException iae)
      {
        s_log.debug(iae, iae);
      }
      if (metric != null)
      {
        metric.setCollectorThread(mct);
        metric.setMetricId(metricId);
      }
      return metric;
    }

    public void setVersion(String svers, int vers)
    {
      this.m_versionStr = svers; 
      this.m_version = vers;
    }

    public String getVersionString() throws Exception 
    {
      return this.m_versionStr;
    }

    public int getVersion() throws Exception
    {
      return this.m_version;
    }

    public String getTargetName()
    {
      return this.m_targetName;
    }
    
    public String getTargetType()
    {
      return this.m_targetType;
    }

    public String[] getCredentials()
    {
      return this.m_credentials;
    }

    public void setLastAccessed() 
    {
      this.setLastAccessed(new Date());
    }
    
    public void setLastAccessed(Date d) 
    {
      this.m_lastAccessed = d;
    }
    
    public Date getLastAccessed() 
    {
      return this.m_lastAccessed;
    }
    
    public boolean isHistoricalCollector()
    {
      return this.m_historicalCollector;
    }

    public void setHistoricalCollector(boolean b)
    {
      this.m_historicalCollector = b;
    }

    /**
     * Compares name and type case-insensitively, so "EMD" and "emd" match.
     */
    public boolean isFor(String targetName, String targetType)
    {
      if (this.m_targetName.toUpperCase().compareTo(targetName.toUpperCase()) == 0 &&
          this.m_targetType.toUpperCase().compareTo(targetType.toUpperCase()) == 0)
      {
        return true;
      }
      return false;
    }

    public long getTimeout() 
    {
      // Returns 3 * 100000, i.e. 300000.
      return 3 * 100000;
    }

    public long getTargetTime() 
    {
      return System.currentTimeMillis();
    }

    public void disconnectAll(boolean bForce) throws Exception
    {
      // Iterates over a shallow copy so the loops are not disturbed if threads are added or
      // removed from the live map meanwhile.
      Map threadMap = (Map) this.m_collectorThreads.clone();
      Iterator iter = threadMap.values().iterator();
      while (iter.hasNext())
      {
        MetricCollectorThread thread = (MetricCollectorThread)iter.next();
        // Every thread is asked to disconnect first, so when forced they all wind down in parallel
        // before the joins below.
        thread.disconnect(bForce);
      }
      if (bForce)
      {
        iter = threadMap.values().iterator();
        while (iter.hasNext())
        {
          MetricCollectorThread thread = (MetricCollectorThread)iter.next();
          try
          {
            // 2 times a collection interval     
            thread.join(2 * thread.getCollectionInterval() * 1000); 
          }
          catch (InterruptedException ie)
          {
            if (s_log.isDebugEnabled())
              s_log.debug("Interrupted while joining", ie);
          }
        }
        synchronized (this.m_collectorThreads)
        {
          // Clearing the map makes later lookups create fresh threads; the map is cleared only on
          // a forced disconnect.
          this.m_collectorThreads.clear();
        }
      }
    }

    public abstract Object getConnection(MetricCollectorThread mct) throws Exception;

    public abstract void disconnect(MetricCollectorThread mct, boolean bForce) throws Exception;

    public abstract boolean authenticate() throws Exception;

    public Vector getMetricHistory(MetricCollectorSession session, String metricId) throws Exception 
    {
      return getMetricHistory(session, metricId, null, getThreadInterval(getThreadId(metricId)));
    }

    public Vector getMetricHistory(MetricCollectorSession session, String metricId, Object context) throws Exception 
    {
      return getMetricHistory(session, metricId, context, getThreadInterval(getThreadId(metricId)));
    }

    public Vector getMetricHistory(MetricCollectorSession session, String metricId, Object context, int collInterval) throws Exception 
    {
      // Registers this target with the session through the factory before the thread is looked up.
      MetricCollectorTargetFactory.setTargetReference(session, this);

      // Uses the given interval, so a caller passing a non-default interval gets, or creates, a
      // separate thread from the default one.
      MetricCollectorThread aThread = getCollectorThread(metricId, collInterval);
      if (aThread != null)
            return aThread.getMetricHistory(session, this, metricId, context);
      else 
      {
          s_log.error("MetricCollectorTarget.getMetricHistory: " + metricId + " ERROR, no collector thread found!");
          return null;
      }
    }

    public void setMetricHistory(MetricCollectorSession session, String metricId, Object context, Vector data) throws Exception 
    {
      // Does nothing when no thread is found, unlike the getters, which log an error.
      MetricCollectorThread aThread = getCollectorThread(metricId);
      if (aThread != null)
        aThread.setMetricHistory(session, this, metricId, context, data);
    }

    public Vector getMetricResults(final MetricCollectorSession session, String[] metricIds) throws Exception
    {
      return getMetricResults( session, metricIds, null);
    }

    public Vector getMetricResults(final MetricCollectorSession session, String[] metricIds, Object[] contexts) throws Exception
    {
      // Requests are grouped by collector thread so each thread is called once with all of its
      // requests.
      final Hashtable defRequests = new Hashtable(1);
      for(int i=0; i < metricIds.length; i++)
      {
        final String metricId = metricIds[i];
        Object context = null;
        // A contexts array that is null or shorter than metricIds leaves the remaining contexts
        // null.
        if(contexts != null && i < contexts.length)
          context = contexts[i];
        MetricCollectorThread thd = getCollectorThread(metricId);
        Vector requests = (Vector)defRequests.get(thd);
        if(requests == null)
        {
          requests = new Vector();
          requests.addElement(new MetricCollRequest(metricId, context));
          defRequests.put(thd, requests);
        }
        else
          requests.addElement(new MetricCollRequest(metricId, context));
      }
      final Vector results = new Vector();
      // Results are appended per thread in Hashtable key order, which is unspecified, so the
      // output order need not match metricIds.
      Enumeration e = defRequests.keys();
      while(e.hasMoreElements())
      {
        final MetricCollectorThread thd = (MetricCollectorThread)e.nextElement();
        final Vector requests = (Vector)defRequests.get(thd);
        Vector thdResults = thd.getMetricResults(session, this, requests);
        for(int j=0; j < thdResults.size(); j++)
          results.addElement(thdResults.elementAt(j));
      }
      return results;
    }
    
    public MetricResult getMetricResult(final MetricCollectorSession session, final String metricId) throws Exception
    {
      return getMetricResult(session, metricId, null); 
    }
    
    
    public MetricResult getMetricResult(final MetricCollectorSession session, final String metricId, Object context) throws Exception
    {
      MetricCollectorThread aThread = getCollectorThread(metricId);
      if (aThread != null)
            return aThread.getMetricResult(session, this, metricId, context);
      else 
      {
          s_log.error("MetricCollectorTarget.getMetric: " + metricId + " ERROR, no collector thread found!");
          return null;
      }
    }

    public MetricResult getMetricResultAtTime(final MetricCollectorSession session, final String metricId, Object context, long desiredTime) throws Exception
    {
      MetricCollectorThread aThread = getCollectorThread(metricId);
      if (aThread != null)
      	return aThread.getMetricResultAtTime(session, this, metricId, context, desiredTime);
      else 
      {
      	s_log.error("MetricCollectorTarget.getMetric: " + metricId + " ERROR, no collector thread found!");
		return null;
      }
    }
    
    public void setMetricOption(HttpSession session, String metricId, Object clientContext, Object metricOption) 
    {
      MetricCollectorThread aThread = null;
      try 
      {
        // Lookup exceptions are swallowed; a failed lookup leaves aThread null, so the option is
        // silently not set.
        aThread = getCollectorThread(metricId);
      } 
      catch(Exception exc) 
      {
        //handled below...
      }
      if (aThread != null)
        aThread.setMetricOption(session, metricId, clientContext, metricOption);
    }

    public long getCollectionPeriod(String metricId) 
    {
      MetricCollectorThread aThread = null;
      try 
      {
        aThread = getCollectorThread(metricId);
      } 
      catch(Exception exc) 
      {
        //handled below
      }
      // Returns -1 when no thread is found, otherwise the period in seconds, e.g. 30000 ms gives
      // 30.
      return (aThread == null) ? -1 : (aThread.getPeriodMillis()/1000);
    }

    protected MetricCollectorThread getCollectorThread(String metricId) throws Exception 
    {
      return getCollectorThread(metricId, getThreadInterval( getThreadId(metricId)));
    }

    /**
     * Finds or creates the collector thread for a metric. Threads are keyed by thread id and
     * interval together, so the same thread id with two intervals yields two threads.
     */
    private MetricCollectorThread getCollectorThread(String metricId, int interval) throws Exception 
    {
      MetricCollectorThread metricCollector = null ;

      // A zero or negative interval falls back to 30 seconds.
      if ( interval <= 0 ) interval = 30;

      // For example, a metric with no details row and interval 30 maps to the key "METRICCOLL30".
      String threadId= getThreadId(metricId) + interval;

      if (threadId== null) threadId= "ONE_AND_ONLY";
      
      // Holding the map's lock across lookup, creation and insert stops two callers from creating
      // two threads for the same key. It also keeps m_threadId increments unique.
      synchronized (this.m_collectorThreads){
	      metricCollector = (MetricCollectorThread) this.m_collectorThreads.get(threadId);
	      if (metricCollector == null)
	      {
		if (MetricCollectorThread.s_log.isDebugEnabled())
		  MetricCollectorThread.s_log.debug("MetricCollectorTarget.getMetricResult: creating new collector thread, id = " + threadId + "[target=" + this.toString() + ";metric=" + metricId + ";interval=" + interval + "]");

		  // Each new thread gets the current m_threadId as its internal id, starting at 0 and
		  // increasing by one per thread created.
		  metricCollector = createThread( threadId, interval, this.m_threadId);
		  this.m_threadId++;
		  this.m_collectorThreads.put( threadId, metricCollector);
	      }
      }

      return metricCollector;
    }

    /**
     * Subclasses may override this to supply their own thread type.
     */
    protected MetricCollectorThread createThread( String threadId, int periodSec, int internalId ) {
      return new MetricCollectorThread(this, threadId, periodSec, internalId);
    }
      
    public abstract void handleCollectionException(Exception e);
    
    public abstract String getPackagePrefix();
    
    public abstract String[][] getMetricDetails();
    
    /**
     * Linear scan for the first row whose METRICID_IDX entry equals metricId (case-sensitive),
     * skipping null rows; returns null if none matches.
     */
    private String[] getMetricDetails(String metricId)
    {
      if (this.getMetricDetails() == null)
        return null;
        
      for(int i = 0; i < this.getMetricDetails().length; i++)
      {
        String str[]= getMetricDetails()[i];
        if ((str != null)
            && (str[METRICID_IDX].compareTo(metricId) == 0))
        {
          return str;
        }
      }
      return null;
    }
    
    public MetricCached createMetric(MetricCollectorThread mct, String metricId, Object context)
    {
      MetricCached metric = null;
      String className = null;
      String[] metricDetails = getMetricDetails(metricId);
      if (metricDetails != null)
      {
        className = metricDetails[CLASSNAME_IDX];
      }
      if (className != null)
      {
        // Class names that do not already start with "oracle.sysman." are prefixed with the
        // subclass's package prefix.
        if (!className.startsWith("oracle.sysman."))
          className = this.getPackagePrefix() + className;
        metric = getMetricObjectByClassName(className, mct, metricId);
        // Boolean.valueOf yields true only for "true" in any case. The point count must parse as
        // an int or a NumberFormatException is thrown, and the cache duration is read only when
        // the row has at least seven entries.
        metric.setCacheAvailable(Boolean.valueOf(metricDetails[CACHED_IDX]));
        metric.setCacheSize(Integer.parseInt(metricDetails[POINTCOUNT_IDX]));
        if (metricDetails.length > CACHEDURATION_IDX)
          metric.setCacheDuration(Integer.parseInt(metricDetails[CACHEDURATION_IDX]));
        metric.setContext(context);
      }
      // Returns null when the metric has no details row or no class name.
      return metric;
    }

    void setTargetFactory(MetricCollectorTargetFactory factory) 
    { 
      m_factory = factory; 
    }

    public MetricCollectorTargetFactory getTargetFactory() 
    { 
      return m_factory; 
    }

    /**
     * Called when this target is removed from the cache; it forces every collector thread to
     * disconnect, and it logs failures instead of rethrowing them.
     */
    public void cacheRemoved(CacheBindingEvent evt) 
    {
        try 
        {
         disconnectAll(true);
        } 
        catch(Exception exc) 
        {
          s_log.error("MetricCollectorTarget.cacheRemoved: disconnect exception! " + exc.toString(), exc);
        }
    }

    public void cacheAdded(CacheBindingEvent evt) 
    {
    }
 
    public String toString() 
  	{
      return this.m_targetName + ":" + this.m_targetType;
  	}

    private Date m_lastAccessed;
    private String m_targetName;
    private String m_targetType;
    private String m_targetId;
    private Object m_targetFactoryId;
    private String[] m_credentials;
    private String m_versionStr;
    private int m_version = -1;
    private boolean m_historicalCollector = false;
    /**
     * Shared registry of collector threads for this target, filled lazily by getCollectorThread
     * and emptied by a forced disconnectAll.
     */
    private HashMap m_collectorThreads; 
    /**
     * Counter that supplies each new collector thread's internal id.
     */
    private int m_threadId = 0;

    private MetricCollectorTargetFactory m_factory;
    
    // metric details indexes
    protected final static int METRICID_IDX      = 0;
    /**
     * These constants are positions within each row returned by getMetricDetails(); rows may have
     * fewer than seven entries, and the duration column is optional.
     */
    protected final static int CLASSNAME_IDX     = 1;
    protected final static int THREADID_IDX      = 2;
    protected final static int CACHED_IDX        = 3;
    protected final static int POINTCOUNT_IDX    = 4;
    protected final static int AUTOCOLLECT_IDX   = 5;
    protected final static int CACHEDURATION_IDX = 6;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the static logger setup fails with
     * an Error.
     */
    static Class loadClass(final String className) {
			try {
	  		return Class.forName(className);
			}
			catch(ClassNotFoundException e) {
	  		throw new NoClassDefFoundError(e.getMessage());
      }
    }

}
