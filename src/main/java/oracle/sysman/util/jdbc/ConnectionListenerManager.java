package oracle.sysman.util.jdbc;

/**
 * The interface for connection listener managers.
 *
 */
public interface ConnectionListenerManager {

    /**
     * Adds a connection listener
     * @param l
     *    The connection listener to be added
     */
    public void addConnectionListener(ConnectionListener l);

    /**
     * Removes a connection listener
     *
     * @param l
     *      The connection listener to be removed.
     */
    public void removeConnectionListener(ConnectionListener l);

    /**
     * Notifies all registered connection listeners about the event
     * @param e
     *       the connection event that describes what just happened
     */
    public void processConnectionEvent(ConnectionEvent e);
}
