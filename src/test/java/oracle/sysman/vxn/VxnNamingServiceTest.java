package oracle.sysman.vxn;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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
        // Starts the shared server, or reuses it, before its boot port is read.
        VxaTestServer.start();
        String port = System.getProperty(VxnConst.BOOT_PORT_PROP);
        NamingContext root = VxnClientBootstrap.getInitialNamingContext("127.0.0.1", port);
        // The NAMINGTEST context stays bound in the shared server, so a second run in the same VM
        // fails at bind_new_context.
        NameComponent domain = new NameComponent("NAMINGTEST", "domain");
        NamingContext oem = root.bind_new_context(new NameComponent[] {domain});
        NameComponent[] vxa = {domain, new NameComponent("VXA", "")};
        root.bind(vxa, oem);
        assertTrue(root.resolve(vxa)._is_equivalent(oem));
        try
        {
            // Binding the same name again throws AlreadyBound; it does not replace the binding.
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
}
