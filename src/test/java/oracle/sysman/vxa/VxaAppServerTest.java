package oracle.sysman.vxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emSDK.common.registry.RegistryImplementation;
import oracle.sysman.emSDK.common.registry.RegistryImplementationHelper;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.Test;

public class VxaAppServerTest
{
    /**
     * The management server's start on the repository script: the naming service, the services
     * listed in the registry loaded, initialized, started and exported, the registry service
     * answering through the naming service, and the server answering as started.
     */
    @Test
    public void startsTheServicesListedInTheRepository() throws Exception
    {
        // The server is shared in the VM; start returns the running one if another test started
        // it.
        VxaTestServer.start();
        // The registry service is found in the naming service under the name VdrRegistryImpl.
        RegistryImplementation registry = RegistryImplementationHelper.narrow(
                VxaAppServer.ORB().bind(new VxxoLooseName("VdrRegistryImpl")));
        assertEquals("oracle.sysman.vds.VdsImpl",
                     registry.get("/com/oracle/sysman/em/OMS/Services/vds/oms_service_interface"));
        Vxa vxa = VxaHelper.narrow(VxaAppServer.ORB().bind(new VxxoLooseName("VXA")));
        assertEquals(VxaAppServer.OMS_STATE_STARTED, vxa.ping());
        // The services' references a client's connection fetches at logon.
        VxaServiceIOR[] iors = vxa.getServiceIORs();
        // The checks depend on the order of the list: thirteen references, with VdnTargetDiscovery
        // sixth.
        assertEquals(13, iors.length);
        assertEquals("VdnTargetDiscovery", iors[5].serviceName);
        assertTrue(iors[5].serviceIOR._is_a(oracle.sysman.vdn.VdnTargetDiscoveryHelper.id()));
    }
}
