/*
 * Starts the test application server and binds its reporting service by name. It then checks that
 * publishing settings round-trip and that a negative tablespace size is refused with
 * PublishingConfigException. Last, it checks that deconfiguring clears the target type to an empty
 * string.
 */
package oracle.sysman.vd.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaTestServer;
import oracle.sysman.vxx.vxxo.VxxoLooseName;

import org.junit.Test;

public class ReportingManagerTest
{
    /**
     * The running server's reporting service ("reporting"): the publishing settings are kept among
     * the server's system properties, a negative size is refused, and deconfiguring drops them.
     */
    @Test
    public void publishingSettingsAreKeptInTheRepository() throws Exception
    {
        VxaTestServer.start();
        ReportingManager reporting = ReportingManagerHelper.narrow(
                VxaAppServer.ORB().bind(new VxxoLooseName("reporting")));
        reporting.configureAtRepository(new PublishingConfig("oracle_sysman_database", 50, 7));
        PublishingConfig kept = reporting.getPublishingConfig();
        assertEquals("oracle_sysman_database", kept.targetType);
        assertEquals(50, kept.tablespaceSize);
        assertEquals(7, kept.reportAgeDays);
        try
        {
            reporting.configureAtRepository(new PublishingConfig("oracle_sysman_database", -1, 7));
            fail("negative size taken");
        }
        catch (PublishingConfigException expected)
        {
        }
        // The refused call left the earlier size of 50 in place.
        assertEquals(50, reporting.getPublishingConfig().tablespaceSize);
        reporting.deconfigureAtRepository();
        // After deconfiguring, the service still returns a config object, with an empty target
        // type rather than null.
        assertEquals("", reporting.getPublishingConfig().targetType);
    }
}
