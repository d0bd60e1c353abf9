package oracle.sysman.util.jdbc;

/**
 * A connection listener that does nothing on either event; listeners override the events they
 * handle.
 */
public abstract class AbstractConnectionListener implements ConnectionListener
{
    public void connectionOpened(ConnectionEvent e)
    {
    }

    /**
     * Fired before the statements and the driver's connection are closed, so the connection can
     * still be used here.
     */
    public void connectionClosing(ConnectionEvent e)
    {
    }
}
