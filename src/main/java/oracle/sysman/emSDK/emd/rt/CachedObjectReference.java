package oracle.sysman.emSDK.emd.rt;

import java.util.Date;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;

/**
 * A CachedObjectReference class is a helper class to facilitate determining when
 * a session has been invalidated. Whenever a session is invalidated, the set
 * of CachedSharedObjects is enumerated in order to remove any stale references
 * to the objects held by the session.
 */
class CachedObjectReference implements CacheBindingListener
{
    /**
     * Binds itself into the session cache under cachedName, so removal from that cache later tells
     * the shared object that this session has dropped its reference.
     */
    public CachedObjectReference(HttpSession sess, CachedSharedObject sharedObject,
                                 String cachedName, long timeout)
    {
        m_session = sess;
        m_sharedObject = sharedObject;
        m_referenceDate = new Date();
        m_cachedName = cachedName;
        // A timeout of 0 means no expiry; it is passed on as Long.MAX_VALUE.
        if (timeout == 0)
            timeout = Long.MAX_VALUE;
        m_sharedObject.getFactory().getCacheManager().setCachedObject(m_session, cachedName, this, timeout);
    }

    public void cacheAdded(CacheBindingEvent event)
    {
    }

    /**
     * Called when the cache entry for this session goes away; it drops this reference from the
     * shared object's set.
     */
    public void cacheRemoved(CacheBindingEvent event)
    {
        m_sharedObject.removeSessionReference(this);
    }

    public HttpSession getSession()
    {
        return m_session;
    }

    public String getCachedName()
    {
        return m_cachedName;
    }


    private HttpSession m_session;
    private CachedSharedObject m_sharedObject;
    private Date m_referenceDate;
    private String m_cachedName;

}
