package oracle.sysman.emSDK.svc.cache;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Default object cache.
 * This implements the session binding interface so that this may be contained
 * inside an HTTP session. Server-side servlet data is stored as a simple
 * one-level hierarchy.
 */
class ObjectCache implements HttpSessionBindingListener
{
	/**
	 * Default time for max inactive period (one minute).
	 */
	public static final long DEFAULT_INACTIVE_TIME = 60000L;

	/**
	 * Minimum time for max inactive period (one minute).
	 */
	public static final long MIN_INACTIVE_TIME = 60000L;
	public static final long MAX_INACTIVE_TIME = Long.MAX_VALUE;

	/**
	 * Name of the session attribute for the cache manager.
	 */
	public static final String SESSION_ATTRIBUTE_NAME = "oracle.sysman.emSDK.svc.cache.ObjectCache";

	ObjectCache()
	{
		m_objects = new Hashtable();
	}

	/**
	 * Called when this object is being bound into a session.
	 * Records the session so that it can be passed on in cache binding events.
	 */
	public void valueBound(HttpSessionBindingEvent evt)
	{
		// Keeps the session so binding events report it; while the cache is unbound the session is
		// null.
		m_sess = evt.getSession();
		m_sessID = m_sess.getId();
	}

	/**
	 * Called when this object is being unbound from a session.
	 * If the object being cached inside the object cache implements the
	 * cache binding listener then it is notified of its removal.
	 */
	public void valueUnbound(HttpSessionBindingEvent evt)
	{
		// Notifies each cached listener of its removal before the session reference is dropped.
		this.clear();

		m_sess = null;
		m_sessID = null;
	}

	public Object getObject(String key)
	{
		Object retval = null;
		CacheEntry tmp = (CacheEntry) m_objects.get(key);

		if (tmp != null)
		{
			// if invalid, remove it
			if (tmp.isValid() == false)
			{
				m_objects.remove(key);
				this.notifyRemove(key, tmp);
			}
			else
			{
				retval = tmp.value;
				// A successful read renews the inactive-time window; it does not change the
				// creation-time window.
				tmp.lastAccessTime = System.currentTimeMillis();
				lastAccessTime = tmp.lastAccessTime;
			}
		}

		return retval;
	}

	public void setObject(String key, Object data, long maxAllowedTime,
		int validPolicy)
	{
		// Replacing a key first fires cacheRemoved for the old value.
		this.removeObject(key);

		// Times are clamped to at least one minute, so 0 or a negative time becomes 60000 ms.
		if (maxAllowedTime < MIN_INACTIVE_TIME)
		{
			maxAllowedTime = MIN_INACTIVE_TIME;
		}
		else if (maxAllowedTime > MAX_INACTIVE_TIME)
		{
			maxAllowedTime = MAX_INACTIVE_TIME;
		}

		CacheEntry tmp = new CacheEntry();

		tmp.value = data;
		tmp.creationTime = System.currentTimeMillis();
		tmp.lastAccessTime = tmp.creationTime;
		tmp.maxAllowedTime = maxAllowedTime;
		tmp.validPolicy = validPolicy;

		// cacheAdded fires before the entry is stored, so the listener cannot yet see itself in
		// the cache.
		this.notifyAdd(key, tmp);

		m_objects.put(key, tmp);

		lastAccessTime = tmp.lastAccessTime;
	}

	public void removeObject(String key)
	{
		CacheEntry tmp = (CacheEntry) m_objects.get(key);

		if (tmp != null)
		{
			m_objects.remove(key);
			this.notifyRemove(key, tmp);
		}
	}

	/**
	 * Get the time that this object was created.
	 *
	 * @param key Name of the object to be searched for
	 *
	 * @return The creation time of the cached object. If the object
	 * does not exist in the cache -1 is returned.
	 */
	public long getObjectCreationTime(String key)
	{
		long retval = -1;
		CacheEntry tmp = (CacheEntry) m_objects.get(key);

		if (tmp != null)
		{
			retval = tmp.creationTime;
		}

		return retval;
	}

	/**
	 * Get the last access time for this object.
	 *
	 * @param key Name of the object to be searched for
	 *
	 * @return The time of the last access for the cache object. If the object
	 * does not exist in the cache -1 is returned.
	 */
	public long getObjectLastAccessTime(String key)
	{
		long retval = -1;
		CacheEntry tmp = (CacheEntry) m_objects.get(key);

		if (tmp != null)
		{
			retval = tmp.lastAccessTime;
		}

		return retval;
	}

	/**
	 * Notify the cache binding listener (if it exists) that the
	 * object has been added.
	 */
	private void notifyAdd(String key, CacheEntry tmp)
	{
		if (tmp.value instanceof CacheBindingListener)
		{
			CacheBindingEvent evt = new CacheBindingEvent(this, key);
			evt.setSession(m_sess);
			((CacheBindingListener) tmp.value).cacheAdded(evt);
		}
	}

	/**
	 * Notify the cache binding listener (if it exists) that the
	 * object has been removed.
	 */
	private void notifyRemove(String key, CacheEntry tmp)
	{
		if (tmp.value instanceof CacheBindingListener)
		{
			CacheBindingEvent evt = new CacheBindingEvent(this, key);
			evt.setSession(m_sess);
			((CacheBindingListener) tmp.value).cacheRemoved(evt);
		}
	}

	/**
	 * Clean the cache.
	 * This goes through all the objects in the cache and removes any objects
	 * that may have expired.
	 */
	public void cleanCache()
	{
		long curTime = System.currentTimeMillis();
		// Enumerating a Hashtable's keys while removing from it does not throw, although a removed
		// key may be skipped.
		Enumeration enm = m_objects.keys();

		while (enm.hasMoreElements())
		{
			String key = (String) enm.nextElement();
			CacheEntry tmp = (CacheEntry) m_objects.get(key);

			// if invalid, remove it
			if (tmp.isValid() == false)
			{
				m_objects.remove(key);
				this.notifyRemove(key, tmp);
			}
		}
	}

	/**
	 * Clear this level of the hierarchy and remove all of the children
	 * beneath it.
	 */
	public void clear()
	{
		Hashtable oldHT = m_objects;
		// The table is swapped before any listener is notified, so a listener that adds to the
		// cache during removal writes to the new table.
		m_objects = new Hashtable();
		lastAccessTime = 0;

		Enumeration enm = oldHT.keys();

		while (enm.hasMoreElements())
		{
			String key = (String) enm.nextElement();
			CacheEntry tmp = (CacheEntry) oldHT.get(key);

			if (tmp != null)
			{
				this.notifyRemove(key, tmp);
			}
		}

		oldHT.clear();
	}

	public long getLastAccessTime()
	{
		return lastAccessTime;
	}

	public boolean isEmpty()
	{
		return m_objects.isEmpty();
	}

	private long lastAccessTime;
	private Hashtable m_objects;

	// Reference to the session so that the binding event can be properly
	// defined (those should be left in the binding interface so that a
	// reference to the session cannot be cached across accesses).
	private HttpSession m_sess = null;
	private String m_sessID = null;
}
