package oracle.sysman.util.jdbc;

import java.util.EventListener;

/**
 * A interface for things that rely on what happens to connections.
 *
 */
public interface ConnectionListener extends EventListener {

    /**
     * notifies the connection listener that the connection
     * has been opened
     *
     * @param e
     *        the connection event that describes what just happened
     */
    public void connectionOpened(ConnectionEvent e);

    /**
     * Notifies the connection listener that the connection is about
     * to be closed.
     *
     * @param e
     *       the connection event that describes what just happened
     */
    public void connectionClosing(ConnectionEvent e);
}
