package oracle.sysman.vxn;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;

import org.junit.Test;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.NotFound;

public class VxnNamingServiceTest
{
    /**
     * The master OMS's naming service: its boot service hands the root context to a client,
     * which binds, resolves and unbinds names in a sub-context.
     */
    @Test
    public void clientBindsAndResolvesThroughTheBootService() throws Exception
    {
        ServerSocket probe = new ServerSocket(0);
        String port = String.valueOf(probe.getLocalPort());
        probe.close();
        System.setProperty(VxnConst.BOOT_PORT_PROP, port);
        System.setProperty(VxnConst.BOOT_HOST_PROP, "127.0.0.1");
        System.setProperty("MULTI_NIC.ENABLED", "false");
        VxnNamingService ns = VxnNamingService.getNamingService();
        try
        {
            NamingContext root = VxnClientBootstrap.getInitialNamingContext("127.0.0.1", port);
            NameComponent domain = new NameComponent("OEM", "domain");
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
        finally
        {
            ns.exit();
        }
    }
}
