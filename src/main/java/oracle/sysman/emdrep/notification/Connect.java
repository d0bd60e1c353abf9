package oracle.sysman.emdrep.notification;

import java.net.ConnectException;
import java.net.UnknownHostException;

// Utility class for testing connectivity to a host and port.

class Connect implements Runnable {

    String      m_host;
    int         m_port;
    int         m_err;
    boolean     m_bSuccess = false;
    boolean     m_bFinished = false;


    public Connect(String host, int port) {
        m_host = host;
        m_port = port;
    }


    // Create a socket connection to the host. If it can be opened
    // the connect was successful. If not, retain some information on why the
    // connect failed.

    public void run() {
        try {
            // The socket is opened only as a probe and closed at once; a success means a TCP
            // connect was accepted, nothing more.
            java.net.Socket s = new java.net.Socket(m_host, m_port);
            s.close();
            synchronized(this) {
                m_bFinished = true;
                m_bSuccess = true;
            }

        } catch(Exception e) {
            synchronized(this) {
                // Error codes: 1 for an unknown host, 2 for a refused or failed connect, -1 for
                // any other exception. Both flags are set together under the lock so a poller
                // never sees finished without the matching result.
                if (e instanceof UnknownHostException) {
                    m_err = 1;
                } else if (e instanceof ConnectException) {
                    m_err = 2;
                } else {
                    m_err = -1;
                }
                m_bFinished = true;
                m_bSuccess = false;
            }
        }
    }

    // Set to true when the thread has reached a conclusion (error or success)

    public synchronized boolean isFinished() {
        return m_bFinished;
    }


    // The parent thread calls this to find out the result of the connection
    // test.

    public synchronized boolean wasSuccessful() {
        return m_bSuccess;
    }


    // Returns the error code corresponding to the connection failure.

    public int getError() {
        return m_err;
    }

}
