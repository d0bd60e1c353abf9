package oracle.sysman.util.jdbc;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * This is the actual implementation of the listener manager.
 */
class ConnectionListenerManagerImpl implements ConnectionListenerManager
{
    public ConnectionListenerManagerImpl()
    {
    }

    //***************************************
    //connection manager implementation
    //***************************************

    /**
     * Adds a connection listener.  The listeners are kept in a synchronized
     * weak map, so they don't keep the listeners from being garbage collected.
     *
     * @param l
     *       The listener to be added
     */
    public void addConnectionListener(ConnectionListener l)
    {
        // The map is weak, so a listener referenced only here can be collected and silently stop
        // receiving events.
        if (m_listenerManager == null) {
            m_listenerManager =
                    Collections.synchronizedMap(new WeakHashMap());
        }
        // The listener is the key; adding it twice leaves a single entry.
        m_listenerManager.put(l, Boolean.TRUE);
    }

    /**
     * Remove an existing listener from the registered listener list.
     *
     * @param l
     *     The listener to be removed
     */
    public void removeConnectionListener(ConnectionListener l)
    {
        // Throws a NullPointerException if no listener was ever added.
        m_listenerManager.remove(l);
    }


    /**
     * This is implementation of the processConnectionEvent method of the
     * ConnectionListenerManager
     *
     * @param event
     *       The event that was created
     */
    public void processConnectionEvent(ConnectionEvent event) {

        if ((event != null) &&
            (m_listenerManager != null))
        {
            final Set keys = m_listenerManager.keySet();
            int id = event.getID ();

            // The synchronized map does not lock this iteration, so adding or removing listeners
            // during dispatch can throw ConcurrentModificationException.
            for (final Iterator iterator = keys.iterator();
                   iterator.hasNext(); )
            {
                final ConnectionListener l = (ConnectionListener)iterator.next();
                // Events with other ids reach no listener.
                switch (id)
                {

                    case ConnectionEvent.CONNECTION_OPENED:
                        l.connectionOpened(event);
                        break;

                    case ConnectionEvent.CONNECTION_CLOSING:
                        l.connectionClosing(event);
                        break;

                } // switch id
            } // for
        }

    } // processConnectionEvent

    private Map m_listenerManager = null;
}
