package oracle.sysman.emSDK.emd.rt;

import java.util.Date;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;

/**
 * A CachedSharedObject is an object which can be shared across HTTP sessions. Its
 * lifetime is bound to its client-side references; when all client HTTP sessions
 * which have a reference to the cached object are invalidated, the object is
 * flagged for eventual removal from the internal memory cache of
 * MetricCollectorTargetFactory.
 */
class CachedSharedObject
{
    protected CachedSharedObject(Object key,
                                 Object sharedObject,
                                 MetricCollectorTargetFactory factory, long timeout)
    {
        m_key = key;
        m_sharedObject = sharedObject;
        m_factory = factory;
        m_references = new Hashtable();

        m_timeout = timeout;
    }

    protected Object getSharedObject()
    {
        return m_sharedObject;
    }

    protected void setSharedObject(Object o)
    {
        m_sharedObject = o;
    }

    /**
     * Registers the session as a holder of this object. The first call creates and caches a
     * reference under "className:key". Later calls only read the entry back through the cache
     * manager.
     */
    protected void setSessionReference(HttpSession session)
    {
        synchronized (m_references)
        {
            CachedObjectReference ref = (CachedObjectReference)m_references.get(session);

            if (ref == null)
            {
                ref = new CachedObjectReference(session,
                                                this,
                                                new StringBuffer().
                                                append(
                                                        m_sharedObject.getClass().
                                                        getName()).append(":").
                                                append(m_key).toString(),
                                                m_timeout);
                m_references.put(session, ref);
            }
            else
            {
                // Reads the existing entry only; the return value is ignored.
                m_factory.getCacheManager().getCachedObject(session, ref.getCachedName());
            }
        }
    }

    /**
     * Once the last session reference is gone, the factory is told the object is unreferenced. The
     * size check runs under the same lock as the removal, so a concurrent registration cannot slip
     * in between them.
     */
    protected void removeSessionReference(CachedObjectReference ref)
    {
        synchronized (m_references)
        {
            m_references.remove(ref.getSession());
            if (m_references.size() == 0)
            {
                // Runs only when the map is empty, which cannot happen before the first
                // registration.
                m_factory.setObjectUnreferenced(this);
            }
        }
    }

    protected MetricCollectorTargetFactory getFactory()
    {
        return m_factory;
    }

    protected Object getKey()
    {
        return m_key;
    }


    private Object m_key;
    private Object m_sharedObject;
    private Hashtable m_references;
    private Date m_creationDate;
    private MetricCollectorTargetFactory m_factory;
    private long m_timeout;
}
