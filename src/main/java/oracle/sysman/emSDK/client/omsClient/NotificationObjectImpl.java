package oracle.sysman.emSDK.client.omsClient;

import java.util.Vector;

import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdm.VdmManager;
import oracle.sysman.vdm.VdmNotification;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Fetches the notifications the management server queues for the logged on user (the
 * notification fetcher thread of a connection) and hands each to the notification listeners.
 * It polls every POLL_MILLIS; after a job with immediate notifications is committed it polls every
 * IMMEDIATE_POLL_MILLIS for IMMEDIATE_PERIOD_MILLIS.
 */
class NotificationObjectImpl implements Runnable
{
    private static final long POLL_MILLIS = 10000;
    private static final long IMMEDIATE_POLL_MILLIS = 1000;
    private static final long IMMEDIATE_PERIOD_MILLIS = 120000;

    /** Until when the fetchers poll fast. */
    private static long s_immediateUntil = 0;
    /**
     * Shared by all fetchers. Its lock guards s_immediateUntil, and notifyAll wakes every fetcher
     * so it applies the current poll rate.
     */
    private static final Object s_wakeUp = new Object();

    private final OMSConnection m_connection;
    private final Vector m_listeners = new Vector();
    private int[] m_lastSeq = new int[0];
    private volatile boolean m_running = true;

    private NotificationObjectImpl(OMSConnection connection)
    {
        m_connection = connection;
    }

    /**
     * Each call builds a new fetcher; only the static fast-poll state is shared between them.
     */
    static NotificationObjectImpl getInstance(OMSConnection connection)
    {
        return new NotificationObjectImpl(connection);
    }

    /** Polls fast for a while, for the notifications of a job with immediate notifications. */
    static void setImmediateNotificationMode()
    {
        synchronized (s_wakeUp)
        {
            // Counted from now, not from an earlier deadline. Two commits one minute apart poll
            // fast until two minutes after the second.
            s_immediateUntil = System.currentTimeMillis() + IMMEDIATE_PERIOD_MILLIS;
            // Wakes sleeping fetchers so the faster rate applies at once, not after up to 10 s.
            s_wakeUp.notifyAll();
        }
    }

    void addNotificationListener(NotificationListener l)
    {
        // A listener added twice is still called only once per notification.
        if (!m_listeners.contains(l))
            m_listeners.addElement(l);
    }

    void removeNotificationListener(NotificationListener l)
    {
        m_listeners.removeElement(l);
    }

    /** Stops fetching. */
    void destroy()
    {
        // The flag is set before the wake-up, so a fetcher waiting out its poll delay rechecks
        // m_running and leaves.
        m_running = false;
        synchronized (s_wakeUp)
        {
            s_wakeUp.notifyAll();
        }
    }

    public void run()
    {
        VxxOEMKey key = m_connection.getSessionKeyNowait();
        VdmManager manager = m_connection.getBackendNotificationMgr();
        // With no session or notification manager, the thread ends without fetching.
        if (key == null || manager == null)
            return;
        try
        {
            // A failed registration is only traced; polling goes on regardless.
            manager.registerNotifInterest(key, OmsConst.NOTIFICATION_LIST);
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
        }
        while (m_running && !Thread.currentThread().isInterrupted())
        {
            fetch(manager, key);
            try
            {
                synchronized (s_wakeUp)
                {
                    // Rechecked under the lock so a destroy between fetch and wait does not cost a
                    // full poll delay.
                    if (m_running)
                        s_wakeUp.wait((System.currentTimeMillis() < s_immediateUntil) ? IMMEDIATE_POLL_MILLIS : POLL_MILLIS);
                }
            }
            catch (InterruptedException e)
            {
                break;
            }
        }
    }

    /** Fetches what is queued past the last sequence numbers and hands it on. */
    void fetch(VdmManager manager, VxxOEMKey key)
    {
        VdmNotification fetched;
        try
        {
            // m_lastSeq starts empty and is replaced by what the server returns.
            fetched = manager.fetchNotification(key, m_lastSeq);
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return;
        }
        // The old sequence numbers are kept when none come back, so already-seen notifications are
        // not fetched again.
        if (fetched.lastNotificationSeq != null)
            m_lastSeq = fetched.lastNotificationSeq;
        VdiNotification[] ns = (fetched.notifications == null) ? new VdiNotification[0] : fetched.notifications;
        // Snapshot so listeners may add or remove listeners while being called.
        Object[] ls = m_listeners.toArray();
        for (int i = 0; i < ns.length; i++)
            for (int j = 0; j < ls.length; j++)
                ((NotificationListener)ls[j]).handleNotification(ns[i]);
    }
}
