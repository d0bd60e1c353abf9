package oracle.sysman.emSDK.svc.cache;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;

import org.apache.log4j.Category;

/**
 * A Cache manager for server-side servlet objects.
 * The Cache Manager allows the caching of abitrary objects to avoid having
 * to recreate them frequently. An instance of the Cache Manager can be
 * attached to the servlet engine with:
 * ServiceUtil.setService(m_ctx, CacheManager.SERVICE_NAME, new CacheManager());
 * The initialization method() of the main page should contain the line above to
 * create an instance of the cache manager and save it in the application context.
 * In all other page elements and pages the instance of the cache manager service
 * should be obtained via:
 * (CacheManager)ServiceUtil.getService(m_ctx, CacheManager.SERVICE_NAME).
 * To use the cache manager uses:
 * <pre>
 * CacheManager cm = ServiceUtil.getService(RenderingContext)
 * Object foo = new Object();
 * cm.setCachedObject(m_ctx, "foo", foo);
 * ...
 * Object tmp = cm.getCachedObject(m_ctx, "foo");
 * </pre>
 * Objects that are cached by the Cache Manager, either globally or per session,
 * will expire after a fixed amount of time (i.e. "maxAllowedTime"
 * parameter in the setCachedObject() method). When an objec texpires it will
 * be discarded and no longer reachable.
 *
 */
public class CacheManager implements Service
{
	// Manager thread that periodically analyzes the cache, removing expired
	// elements
	private class Checker implements
		Runnable, TaskCallback
	{
		/**
		 * Seconds passed to the health monitor as the ping timeout, while the loop pings once per
		 * 60-second pass.
		 */
		private int m_cacheManagerTimeout = 300;
		private TaskRegistration m_taskRegistry = null;
		private boolean working = true;

		public void run()
		{
			m_taskRegistry = HealthMonitor.registerTask(
								 m_cacheManagerTimeout, true, this);

			while (working)
			{
				// Ping health monitor so that we don't timeout
				m_taskRegistry.ping();

				try
				{
					long t0 = System.currentTimeMillis();
					Enumeration enm = m_sessTable.keys();

					while (enm.hasMoreElements())
					{
						Object key = enm.nextElement();
						HttpSession sess = (HttpSession) m_sessTable.get(key);

						// Locks the session in the same way the getters and setters do, so
						// cleaning never races a request on that session.
						synchronized (sess)
						{
							ObjectCache objCache = null;

							try
							{
								objCache = (ObjectCache) sess.getAttribute(ObjectCache.SESSION_ATTRIBUTE_NAME);
							}
							catch (java.lang.IllegalStateException e)
							{
								;
							}
							catch (java.lang.NullPointerException e)
							{
								;
							}

							// An invalidated session, or one whose cache attribute is gone, is
							// dropped from tracking.
							if (objCache == null)
							{
								m_sessTable.remove(key);

								continue;
							}

							objCache.cleanCache();

							// Sessions left with nothing cached stop being scanned until an object
							// is set for them again.
							if (objCache.isEmpty() == true)
							{
								m_sessTable.remove(key);
							}
						}
					}

					m_globalCache.cleanCache();

					long t1 = System.currentTimeMillis();

					if (m_log.isDebugEnabled())
					{
						m_log.debug("CacheManager cleanCache takes " +
							(t1 - t0) + " ms.");
					}

					Thread.sleep(CHECKING_INTERVAL);
				}
				catch (OutOfMemoryError e)
				{
					m_log.error(e, e);
					HealthMonitor.restartOnOutOfMemory("CacheManager");
				}
				catch (Throwable e)
				{
					m_log.error("Exception message: "+e.getMessage(), e);
				}
			}

			if (m_taskRegistry != null)
			{
				HealthMonitor.deregisterTask(m_taskRegistry);
				m_taskRegistry = null;
			}
		}

		/*
		 * Called by the health monitor when the checker thread has missed
		 * its ping.
		 */
		public int pingPastDue()
		{
			String errMsg = "CacheManager thread timed out.";

			// Returns 0 after asking the health monitor to restart the component.
			HealthMonitor.restart("CacheManager", errMsg);

			return 0;
		}
	}

	/**
	 * Creates the cache manager with an empty global cache.
	 */
	public CacheManager()
	{
		m_globalCache = new ObjectCache();
	}

	/**
	 * No initialization required.
	 */
	public void init(ServletContext ctx) throws Exception
	{
	}

	/**
	 * Destroy the cache manager.
	 */
	public void destroy()
	{
		if (m_mgrRunnable != null)
		{
			// Clearing working and then interrupting wakes the checker from its sleep so it leaves
			// the loop and deregisters.
			m_mgrRunnable.working = false;
			m_mgrRunnable = null;
			m_mgrThread.interrupt();
			m_mgrThread = null;
		}

		Enumeration enm = m_sessTable.keys();

		while (enm.hasMoreElements())
		{
			Object key = enm.nextElement();

			HttpSession sess = (HttpSession) m_sessTable.get(key);

			// This expects that the session cache to be be flushed. If the
			// listener is not called when the session goes away then this
			// server-side memory should get cleared later but the data
			// will still be accessible in the servlet context but
			// inaccessible due to the session timeout period.
			ObjectCache objCache = null;

			try
			{
				objCache = (ObjectCache) sess.getAttribute(ObjectCache.SESSION_ATTRIBUTE_NAME);
			}
			catch (java.lang.IllegalStateException e)
			{
				;
			}

			if (objCache == null)
			{
				continue;
			}

			objCache.clear();
		}

		// The global cache is not cleared here.
		m_sessTable.clear();
	}

	/**
	 * Get the cached object based on the session and name.
	 *
	 * @param sess HttpSession associated with the current request. Must not
	 * be null.
	 * @param name Name of the cached object. Must not be null.
	 * This parameter should be the name that is used to cache the object (or
	 * remove it). If the sub-element of a cached object is referenced then this
	 * value should be the external name used to reach it.
	 */

	public Object getCachedObject(HttpSession sess, String name)
	{
		Object retval = null;

		if (sess == null)
		{
			throw new IllegalArgumentException("sess = null");
		}

		if (name == null)
		{
			throw new IllegalArgumentException("name = null");
		}

		synchronized (sess)
		{
			ObjectCache objCache = (ObjectCache) sess.getAttribute(ObjectCache.SESSION_ATTRIBUTE_NAME);

			if (objCache != null)
			{
				retval = objCache.getObject(name);
			}
		}

		return retval;
	}

	public void setCachedObject(HttpSession sess, String name, Object data)
	{
		// Cache it for the default inactive time
		setCachedObject(sess, name, data, ObjectCache.DEFAULT_INACTIVE_TIME);
	}

	public void setCachedObject(HttpSession sess, String name, Object data,
		long maxAllowedTime)
	{
		// Use the inactive time by default
		setCachedObject(sess, name, data, maxAllowedTime,
			CacheManager.VALID_POLICY_MAX_INACTIVE_TIME);
	}

	/**
	 * Set the cached object based on the session and name.
	 *
	 * @param sess HttpSession associated with the current request. Must not
	 * be null.
	 * @param name name Name of the cached object. Must not be null.
	 * This parameter should be the name that is used to cache the
	 * object (or remove it). If the sub-element of a cached object is
	 * referenced then this value should be the external name used to reach it.
	 * @param data The data associated with the name.
	 *
	 */
	public void setCachedObject(HttpSession sess, String name, Object data,
		long maxAllowedTime, int validPolicy)
	{
		if (sess == null)
		{
			throw new IllegalArgumentException("sess = null");
		}

		if (name == null)
		{
			throw new IllegalArgumentException("name = null");
		}

		if (data == null)
		{
			throw new IllegalArgumentException("value = null");
		}

		synchronized (sess)
		{
			// The session is tracked by id so the checker can find it later to expire entries.
			if (m_sessTable.get(sess.getId()) == null)
			{
				m_sessTable.put(sess.getId(), sess);
			}

			ObjectCache objCache = (ObjectCache) sess.getAttribute(ObjectCache.SESSION_ATTRIBUTE_NAME);

			if (objCache == null)
			{
				objCache = new ObjectCache();
				sess.setAttribute(ObjectCache.SESSION_ATTRIBUTE_NAME, objCache);
			}

			objCache.setObject(name, data, maxAllowedTime, validPolicy);
		}

		// Make sure that the checker thread is running
		synchronized (m_sessTable)
		{
			if (m_mgrRunnable == null)
			{
				m_mgrRunnable = new Checker();
				m_mgrThread = new Thread(m_mgrRunnable);
				m_mgrThread.setDaemon(true);
				m_mgrThread.setName("CacheManager");
				m_mgrThread.start();
			}
		}
	}

	/**
	 * This simulates effectively uncaching, but it leaves the entry in the
	 * cache. The next time it is used then it will be re-loaded. This is
	 * an efficient way to force the reload of the object.
	 */
	public void resetCachedObject(HttpSession sess, String name)
	{
		// Unlike the getters, this neither checks for null nor locks the session.
		ObjectCache objCache = (ObjectCache) sess.getAttribute(ObjectCache.SESSION_ATTRIBUTE_NAME);

		if (objCache != null)
		{
			// A null value with time 0 is raised to the one-minute minimum under the inactive-time
			// policy, and getObject returns null for it until it expires.
			objCache.setObject(name, null, 0, 0);
		}
	}

	public void removeCachedObject(String name)
	{
		if (name == null)
		{
			throw new IllegalArgumentException("name = null");
		}

		synchronized (m_globalCache)
		{
			m_globalCache.removeObject(name);
		}
	}

	public void removeCachedObject(HttpSession sess, String name)
	{
		// Runs without locking the session and does not check for a null session.
		ObjectCache objCache = (ObjectCache) sess.getAttribute(ObjectCache.SESSION_ATTRIBUTE_NAME);

		if (objCache != null)
		{
			objCache.removeObject(name);
		}
	}

	public Object getCachedObject(String name)
	{
		Object retval = null;

		if (name == null)
		{
			throw new IllegalArgumentException("name = null");
		}

		synchronized (m_globalCache)
		{
			retval = m_globalCache.getObject(name);
		}

		return retval;
	}

	public void setCachedObject(String name, Object data)
	{
		// Cache if for the default inactive time
		setCachedObject(name, data, ObjectCache.DEFAULT_INACTIVE_TIME);
	}

	public void setCachedObject(String name, Object data, long maxAllowedTime)
	{
		// use the inactive time by default
		setCachedObject(name, data, maxAllowedTime,
			CacheManager.VALID_POLICY_MAX_INACTIVE_TIME);
	}

	/**
	 * Set the absolute cached object.
	 */
	public void setCachedObject(String name, Object data, long maxAllowedTime,
		int validPolicy)
	{
		if (name == null)
		{
			throw new IllegalArgumentException("name = null");
		}

		if (data == null)
		{
			throw new IllegalArgumentException("value = null");
		}

		synchronized (m_globalCache)
		{
			m_globalCache.setObject(name, data, maxAllowedTime, validPolicy);
		}

		// Make sure that the checker thread is running
		synchronized (m_sessTable)
		{
			if (m_mgrRunnable == null)
			{
				m_mgrRunnable = new Checker();
				m_mgrThread = new Thread(m_mgrRunnable);
				m_mgrThread.setDaemon(true);
				m_mgrThread.setName("CacheManager");
				m_mgrThread.start();
			}
		}
	}

	/**
	 * Get the time that this object was created.
	 *
	 * @param name Name of the object to be searched for
	 *
	 * @return The creation time of the cached object. If the object
	 * does not exist in the cache -1 is returned.
	 */
	public long getObjectCreationTime(String name)
	{
		// Reads the global cache without holding its lock.
		return m_globalCache.getObjectCreationTime(name);
	}

	/**
	 * Get the last access time for this object.
	 *
	 * @param name Name of the object to be searched for
	 *
	 * @return The time of the last access for the cache object. If the object
	 * does not exist in the cache -1 is returned.
	 */
	public long getObjectLastAccessTime(String name)
	{
		return m_globalCache.getObjectLastAccessTime(name);
	}

	/**
	 * Get the time that this object was created.
	 *
	 * @param sess Session to find the object in
	 * @param name Name of the object to be searched for
	 *
	 * @return The creation time of the cached object. If the object
	 * does not exist in the cache -1 is returned.
	 */
	public long getObjectCreationTime(HttpSession sess, String name)
	{
		long retval = -1;

		synchronized (sess)
		{
			ObjectCache objCache = (ObjectCache) sess.getAttribute(ObjectCache.SESSION_ATTRIBUTE_NAME);

			if (objCache != null)
			{
				retval = objCache.getObjectCreationTime(name);
			}
		}

		return retval;
	}

	/**
	 * Get the last access time for this object.
	 *
	 * @param sess Session to find the object in
	 * @param name Name of the object to be searched for
	 *
	 * @return The time of the last access for the cache object. If the object
	 * does not exist in the cache -1 is returned.
	 */
	public long getObjectLastAccessTime(HttpSession sess, String name)
	{
		long retval = -1;

		synchronized (sess)
		{
			ObjectCache objCache = (ObjectCache) sess.getAttribute(ObjectCache.SESSION_ATTRIBUTE_NAME);

			if (objCache != null)
			{
				retval = objCache.getObjectLastAccessTime(name);
			}
		}

		return retval;
	}

	public static final String SERVICE_NAME = "oracle.sysman.emSDK.svc.cache.CacheManager";
	/**
	 * Policy codes checked in CacheEntry.isValid; any other value makes an entry invalid at once.
	 */
	public static final int VALID_POLICY_MAX_INACTIVE_TIME = 0;
	public static final int VALID_POLICY_CREATION_TIME = 1;
	/**
	 * The checker sleeps this long between passes, so an expired entry can stay up to about a
	 * minute longer unless it is read first.
	 */
	private static final long CHECKING_INTERVAL = 60000L; // 60 seconds in ms.
	private static final Category m_log = Category.getInstance(CacheManager.class);
	private ObjectCache m_globalCache;

	// Keeps all the reachable information. The key is the session id, the
	// value is the session that was registered.
	private Hashtable m_sessTable = new Hashtable();

	// Cache manager which checks the cache for invalidated entries
	private Checker m_mgrRunnable;
	private Thread m_mgrThread;
}
