package oracle.sysman.emSDK.svc.cache;

import java.util.Dictionary;
import java.util.EventObject;

import javax.servlet.http.HttpSession;

/**
 * An event that has the ability to indicate the session where an
 * object is being bound or is being unbound.
 */
public class CacheBindingEvent extends EventObject
{
	/**
	 * Constructor for event class that indicates when an object is
	 * being added to the cache.
	 *
	 * @param source Source object for event (cache manager)
	 *
	 * @param name Object (key) associated with cache event
	 */
	public CacheBindingEvent(Object source, String name)
	{
		super(source);
		m_name = name;
	}

	/**
	 * Returns the name which identifies the binding object. For a <i>key value
	 * pair</i> this is the <i>key</i>.
	 *
	 * @return A <code>String</code> representing the identification name of
	 * the binding.
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Set the current session.
	 */
	void setSession(HttpSession sess)
	{
		// Package-private so that only the cache classes can attach the session to an event.
		m_sess = sess;
	}

	/**
	 * Get the current session that is associated with the cache manager.
	 * If the object is being bound at the global level then null is returned.
	 * Note that this reference cannot be cached since that may extend the
	 * lifetime of a session object.
	 *
	 * @see #getCacheProperties
	 * @return The current session associated with the cache manager
	 */
	public HttpSession getSession()
	{
		return m_sess;
	}

	/**
	 * Get the cache properties which are currently associated with the current
	 * object. This may be null if no properties are associated.
	 *
	 * @see #setCacheProperties
	 * @return The cache properties associated with the cached object in the
	 * cache manager
	 */
	public Dictionary getCacheProperties()
	{
		return m_prop;
	}

	/**
	 * Set the cache properties.
	 * Associate cache properties that are associated with the cache object.
	 * These may have been specified during the initial creation of the cached
	 * object or they may be properties which have been subsequently added.
	 *
	 * @see #getCacheProperties
	 * @param properties Dictionary of cache properties to pass onto the
	 * cache binding listener.
	 */
	void setCacheProperties(Dictionary properties)
	{
		// Package-private; listeners only read the properties.
		m_prop = properties;
	}

	/**
	 * All three fields stay null unless set, so listeners must allow a null session or null
	 * properties.
	 */
	private String m_name = null;
	private HttpSession m_sess = null;
	private Dictionary m_prop = null;
}
