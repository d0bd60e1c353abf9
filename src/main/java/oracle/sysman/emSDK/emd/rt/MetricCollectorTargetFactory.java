package oracle.sysman.emSDK.emd.rt;

import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.cache.CacheManager;

/**
 * Makes and shares the targets of the real-time metric collection. One target is kept for a
 * target name and type (case ignored); each HTTP session that uses it holds a reference in the
 * session cache, and when the last reference times out or goes with its session, the target's
 * collector threads are stopped and it is dropped. The targets are collected through their agent
 * (EmdTarget): the first credential is the agent's URL.
 */
public class MetricCollectorTargetFactory
{
    /**
     * One factory per class loader, created lazily under the class lock in getFactory.
     */
    private static MetricCollectorTargetFactory s_factory = null;

    private Hashtable m_targets = new Hashtable();
    private CacheManager m_cacheManager = new CacheManager();

    /** The factory of the process (the servlet context may be null). */
    public static synchronized MetricCollectorTargetFactory getFactory(ServletContext context)
    {
        // The context is not used here. Every caller shares the same factory.
        if (s_factory == null)
            s_factory = new MetricCollectorTargetFactory();
        return s_factory;
    }

    CacheManager getCacheManager()
    {
        return m_cacheManager;
    }

    /**
     * The shared target of the name and type, made on first use, with the credentials given; the
     * session (when there is one) holds a reference to it.
     */
    public MetricCollectorTarget getTarget(HttpSession session, String name, String type,
                                           String[] creds) throws Exception
    {
        // Upper-casing makes the key ignore case: "db1" and "DB1" of the same type share one
        // target. A null name or type throws.
        String key = name.toUpperCase() + ":" + type.toUpperCase();
        MetricCollectorTarget target;
        CachedSharedObject shared;
        synchronized (m_targets)
        {
            shared = (CachedSharedObject)m_targets.get(key);
            // Only the first caller's credentials are used. Later calls with other credentials get
            // the existing target.
            if (shared == null)
            {
                target = new EmdTarget();
                target.setTargetDetails(name, type, creds);
                target.setTargetFactory(this);
                target.setTargetFactoryId(key);
                shared = new CachedSharedObject(key, target, this, target.getTimeout());
                m_targets.put(key, shared);
            }
            target = (MetricCollectorTarget)shared.getSharedObject();
        }
        // A call without a session adds no reference.
        if (session != null)
            shared.setSessionReference(session);
        target.setLastAccessed();
        return target;
    }

    /** The session of a collection request holds a reference to the target it reads. */
    static void setTargetReference(MetricCollectorSession session, MetricCollectorTarget target)
    {
        MetricCollectorTargetFactory factory = target.getTargetFactory();
        if (session == null || session.getHttpSession() == null || factory == null)
            return;
        // Read without the synchronized block, which is fine because Hashtable methods lock the
        // same monitor. A target already dropped finds nothing here and gets no reference.
        CachedSharedObject shared = (CachedSharedObject)factory.m_targets.get(target.getTargetFactoryId());
        if (shared != null)
            shared.setSessionReference(session.getHttpSession());
    }

    /** No session refers to the target any more: its collection stops and it is dropped. */
    void setObjectUnreferenced(CachedSharedObject shared)
    {
        synchronized (m_targets)
        {
            // Removed before disconnecting, so a new getTarget builds a fresh target instead of
            // returning the one being stopped.
            m_targets.remove(shared.getKey());
        }
        // A failed disconnect is only logged. The target is already gone from the table.
        try
        {
            ((MetricCollectorTarget)shared.getSharedObject()).disconnectAll(true);
        }
        catch (Exception e)
        {
            MetricCollectorThread.s_log.error("Disconnecting " + shared.getSharedObject() + ": " + e, e);
        }
    }
}
