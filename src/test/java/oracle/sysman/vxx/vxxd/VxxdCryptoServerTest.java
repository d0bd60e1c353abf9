/*
 * Checks VxxdCryptoServer and VxxdClientCryptoContext on loopback. The server runs as a Runnable
 * on a daemon thread, and the client must hold a session key once its constructor returns, since
 * it encrypts straight away. Data sealed by either side must open on the other, a client name the
 * server has no key for must throw VxxdCryptoSessionException, and stop() must end a server still
 * waiting for a connection.
 */
package oracle.sysman.vxx.vxxd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;

/**
 * The management server's crypto channel on loopback: a client asks the crypto server for a
 * session key over the anonymous channel, and what either side encrypts with it the other
 * decrypts; a client the server does not know is refused.
 */
public class VxxdCryptoServerTest
{
    @Test
    public void clientAndServerShareASessionKey() throws Exception
    {
        // The client needs the port number, so a free one is found first instead of passing 0 to
        // the server.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        VxxdCryptoServer server = new VxxdCryptoServer(port, loopback);
        Thread thread = new Thread(server, "VxxdCryptoServerTest");
        thread.setDaemon(true);
        thread.start();
        try
        {
            // Console1 here and CONSOLE1 and console1 in the server's calls all reach the same
            // key, so the server matches client names without regard to case.
            VxxdClientCryptoContext client = new VxxdClientCryptoContext(loopback, port, "Console1", true);
            byte[] plain = "the repository password".getBytes("UTF-8");
            byte[] sealed = client.encrypt(plain);
            assertFalse(Arrays.equals(plain, sealed));
            assertArrayEquals(plain, server.decrypt("CONSOLE1", sealed));
            // decrypt without a client name also opens what Console1 sealed.
            assertArrayEquals(plain, server.decrypt(sealed));
            assertArrayEquals(plain, client.decrypt(server.encrypt("console1", plain)));
            try
            {
                // console2 never connected, so the server holds no key for it.
                server.decrypt("console2", sealed);
                fail("decrypted for a client without a key");
            }
            catch (VxxdCryptoSessionException expected)
            {
            }
        }
        finally
        {
            // Stopped in finally, so the server ends even when an assertion fails.
            server.stop();
        }
    }

    /** stop() from another thread ends the server that waits for a connection. */
    @Test
    public void stopEndsTheWaitingServer() throws Exception
    {
        // Port 0, since no client connects in this test.
        VxxdCryptoServer server = new VxxdCryptoServer(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(server, "VxxdCryptoServerTest.stop");
        thread.setDaemon(true);
        thread.start();
        // Polls every 10 ms until the server reports active. The extra 200 ms lets its thread
        // reach its wait, so stop is tried on a waiting server.
        while (!server.isActive())
            Thread.sleep(10);
        Thread.sleep(200);
        server.stop();
        // Waits at most five seconds; the thread no longer alive shows that stop ended run.
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertFalse(server.isActive());
    }
}
