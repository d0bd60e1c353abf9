package oracle.sysman.vxn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;

import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;

import org.junit.Test;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.NotFound;

public class VxnNamingServiceTest
{
    /**
     * The master OMS's naming service (the tests' running server's): its boot service hands the
     * root context to a client, which binds, resolves and unbinds names in a sub-context.
     */
    @Test
    public void clientBindsAndResolvesThroughTheBootService() throws Exception
    {
        VxaTestServer.start();
        String port = System.getProperty(VxnConst.BOOT_PORT_PROP);
        NamingContext root = VxnClientBootstrap.getInitialNamingContext("127.0.0.1", port);
        NameComponent domain = new NameComponent("NAMINGTEST", "domain");
        NamingContext oem = root.bind_new_context(new NameComponent[] {domain});
        NameComponent[] vxa = {domain, new NameComponent("VXA", "")};
        root.bind(vxa, oem);
        assertTrue(root.resolve(vxa)._is_equivalent(oem));
        try
        {
            root.bind(vxa, oem);
            fail("bound twice");
        }
        catch (AlreadyBound expected)
        {
        }
        root.unbind(vxa);
        try
        {
            root.resolve(vxa);
            fail("resolved after unbind");
        }
        catch (NotFound expected)
        {
        }
    }

    /** A client that connects and closes without a request leaves the boot service running. */
    @Test
    public void anEmptyRequestLeavesTheBootServiceRunning() throws Exception
    {
        VxaTestServer.start();
        String port = System.getProperty(VxnConst.BOOT_PORT_PROP);
        new Socket("127.0.0.1", Integer.parseInt(port)).close();
        Thread.sleep(100);
        assertNotNull(VxnClientBootstrap.getInitialNamingContext("127.0.0.1", port));
    }

    /**
     * A Shutdown from another address of this host (127.0.0.2, as when the host name resolves to
     * 127.0.1.1) stops a boot service; an address of another host is not this host's.
     */
    @Test
    public void aShutdownFromAnotherAddressOfThisHostStopsTheBootService() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        String port = System.getProperty(VxnConst.BOOT_PORT_PROP), own = VxaTestServer.freePort();
        System.setProperty(VxnConst.BOOT_PORT_PROP, own);
        VxnBootService boot = new VxnBootService("IOR", (VxnNamingService)server.getReference("vxn"));
        System.setProperty(VxnConst.BOOT_PORT_PROP, port);
        try (Socket s = new Socket(InetAddress.getByName("127.0.0.1"), Integer.parseInt(own),
                                   InetAddress.getByName("127.0.0.2"), 0))
        {
            s.getOutputStream().write(VxnConst.SHUTDOWN_OPER.getBytes());
        }
        boot.join(5000);
        assertFalse(boot.isAlive());
        assertFalse(VxnBootService.isThisHost(InetAddress.getByName("203.0.113.1")));
    }

    /**
     * A failed server's entry (depth 6, its id the server's address) goes from the tree with all
     * its children; none is left to hang under the entry before it.
     */
    @Test
    public void aFailedServersEntryGoesWithAllItsChildren() throws Exception
    {
        VxaAppServer server = VxaTestServer.start();
        NamingContext root = VxnClientBootstrap.getInitialNamingContext("127.0.0.1",
                System.getProperty(VxnConst.BOOT_PORT_PROP));
        NameComponent[] path = new NameComponent[7];
        for (int i = 0; i < 5; i++)
        {
            path[i] = new NameComponent("PURGETEST" + i, "");
            root.bind_new_context(Arrays.copyOf(path, i + 1));
        }
        path[5] = new NameComponent("failednode", "");
        root.bind_new_context(Arrays.copyOf(path, 6));
        path[6] = new NameComponent("x", "");
        root.bind(path, root);
        path[6] = new NameComponent("y", "");
        root.bind(path, root);
        path[5] = new NameComponent("livenode", "");
        root.bind_new_context(Arrays.copyOf(path, 6));

        ((VxnNamingService)server.getReference("vxn")).handleFault(null, null, new String[] {"FailedNode"});
        path[6] = new NameComponent("x", "");
        try
        {
            root.resolve(path);
            fail("the failed server's child resolved under another server");
        }
        catch (NotFound expected)
        {
        }
    }
}
