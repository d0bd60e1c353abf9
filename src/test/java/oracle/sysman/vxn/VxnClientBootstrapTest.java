/*
 * Checks VxnClientBootstrap.getInitialNamingContext against a fake boot port. A thread on an
 * ephemeral server socket reads the client's request, replies with the stringified IOR of an
 * in-process transient naming service's root context, then closes the connection. The tests check
 * the request sent and that the returned context is live, that a reply split by a pause is still
 * read whole, and which exception a closed port and a non-numeric port each give.
 */
package oracle.sysman.vxn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;

/**
 * The client side of the OMS naming bootstrap: a client asks the boot port for the naming
 * service by sending "NamingService" and gets the stringified IOR of the root naming context,
 * which it narrows to a NamingContext of its ORB.
 */
public class VxnClientBootstrapTest
{
    /** A boot port that answers one request per connection with the IOR; it records the request. */
    static final class BootPort extends Thread
    {
        /**
         * Bound to port 0 in the constructor, so the system picks a free port. Closing it from a
         * test makes accept throw, which ends run.
         */
        final ServerSocket server;
        final String ior;
        /**
         * Written by the port thread and read by the test thread, hence volatile, as is
         * inTwoParts.
         */
        volatile String request;
        /**
         * Set before start(). When true, the first write sends only 10 bytes and the rest follows
         * 100 ms later.
         */
        volatile boolean inTwoParts;

        BootPort(String ior) throws Exception
        {
            this.server = new ServerSocket(0);
            this.ior = ior;
            // A daemon, so a port left open does not keep the JVM alive.
            setDaemon(true);
        }

        public void run()
        {
            try
            {
                // Serves one connection at a time until accept or any step throws.
                while (true)
                {
                    Socket s = server.accept();
                    try
                    {
                        InputStream in = s.getInputStream();
                        byte[] b = new byte[20];
                        // The request must arrive in this one read and fit in 20 bytes; whatever
                        // it holds is recorded as the whole request.
                        int n = in.read(b, 0, 20);
                        request = new String(b, 0, n);
                        OutputStream out = s.getOutputStream();
                        // A stringified IOR is plain ASCII, so the platform charset of getBytes
                        // does not change the bytes.
                        byte[] reply = ior.getBytes();
                        // In two parts, a 300-byte IOR goes out as 10 bytes, then 290 after the
                        // pause. In one part, the second write is empty.
                        int part = inTwoParts ? 10 : reply.length;
                        out.write(reply, 0, part);
                        out.flush();
                        // This pause comes after every reply, so each connection stays open 100 ms
                        // before it closes.
                        Thread.sleep(100);
                        out.write(reply, part, reply.length - part);
                        out.flush();
                    }
                    finally
                    {
                        // Closing the socket ends the reply stream the client reads.
                        s.close();
                    }
                }
            }
            catch (Exception e)
            {
                // closed
            }
        }
    }

    @Test
    public void theBootPortHandsOutTheRootNamingContext() throws Exception
    {
        // The cast below requires this to be the com.sun.corba.ee ORB, the type
        // TransientNameService takes; any other ORB gives ClassCastException.
        ORB orb = InitORBHelper.initORB();
        org.omg.CORBA.Object root = new com.sun.corba.ee.impl.naming.cosnaming.TransientNameService(
                (com.sun.corba.ee.spi.orb.ORB)orb).initialNamingContext();
        BootPort boot = new BootPort(orb.object_to_string(root));
        boot.start();
        try
        {
            NamingContext nc = VxnClientBootstrap.getInitialNamingContext(
                    "localhost", Integer.toString(boot.server.getLocalPort()));
            assertNotNull(nc);
            // The request recorded from the single read must equal BOOT_OPER exactly, so the
            // client's first packet carries that and nothing more.
            assertEquals(VxnConst.BOOT_OPER, boot.request);

            // the context is the live one: a binding made through it resolves through the root
            NameComponent[] name = {new NameComponent("VXA", "")};
            // Binding through the returned context and resolving through it again shows it is the
            // in-process root, not a copy.
            nc.bind(name, root);
            assertEquals(orb.object_to_string(root),
                         orb.object_to_string(nc.resolve(name)));
        }
        finally
        {
            // Closing the server socket makes accept throw and ends the port thread.
            boot.server.close();
        }
    }

    /** A reply that comes in two parts is read whole. */
    @Test
    public void aReplyInTwoPartsIsReadWhole() throws Exception
    {
        // The cast below depends on the system properties selecting the com.sun.corba.ee ORB
        // implementation.
        ORB orb = ORB.init(new String[0], System.getProperties());
        org.omg.CORBA.Object root = new com.sun.corba.ee.impl.naming.cosnaming.TransientNameService(
                (com.sun.corba.ee.spi.orb.ORB)orb).initialNamingContext();
        BootPort boot = new BootPort(orb.object_to_string(root));
        // Set before start, so the port thread already sees it on the first connection.
        boot.inTwoParts = true;
        boot.start();
        try
        {
            assertNotNull(VxnClientBootstrap.getInitialNamingContext(
                    "localhost", Integer.toString(boot.server.getLocalPort())));
        }
        finally
        {
            boot.server.close();
            // Destroying the ORB releases the naming service built for this test.
            orb.destroy();
        }
    }

    /** Nothing listening on the boot port: after its retries the client reports no service. */
    @Test
    public void aClosedBootPortMeansNoNamingService() throws Exception
    {
        // Binding 0 and closing finds a free port. Nothing listens on it afterwards unless another
        // process takes it in between.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        try
        {
            // A refused connection must end in VxnServiceNotFoundException. Any other exception
            // propagates and fails the test, and a normal return reaches fail.
            VxnClientBootstrap.getInitialNamingContext("localhost", Integer.toString(port));
            fail("no naming service expected");
        }
        catch (VxnServiceNotFoundException expected)
        {
        }
    }

    /**
     * A port that is not a number fails every try; the client gives up with a bootstrap
     * exception (the bad-port exception is caught by its retry loop).
     */
    @Test
    public void aPortThatIsNotANumberFailsTheBootstrap() throws Exception
    {
        try
        {
            // The non-numeric port must surface as VxnBootstrapException, not as a
            // NumberFormatException.
            VxnClientBootstrap.getInitialNamingContext("localhost", "boot");
            fail("bootstrap failure expected");
        }
        catch (VxnBootstrapException expected)
        {
        }
    }
}
