/*
 * Exercises PropertiesFileRegistry against temporary files. Objects and plain keys written and
 * saved through one instance are read back by a fresh instance on the same path. A domain written
 * by LogonUtility is found by Domain.getDomains, absent or malformed keys raise exceptions, and a
 * ChainedRegistry falls through its registries in order. Each test builds its own registries, so
 * no state passes between tests.
 */
package oracle.sysman.emSDK.common.registry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import oracle.sysman.emSDK.client.guiComponent.logon.LogonUtility;

import org.junit.Test;

/**
 * The properties file registry: keys relative to the naming context, subtrees, objects and saving.
 */
public class PropertiesFileRegistryTest
{
    /**
     * Minimal registry object: type tool in the OEM system context with one display_class field,
     * enough for ObjectRegistry to store it and find it by type.
     */
    static class Tool extends RegistryObject
    {
        Tool(String name, String cls)
        {
            setObjectContext(ObjectContext.CONTEXT_OEM_SYSTEM);
            setObjectDetails("tool", name, new Entry[] { new Entry("display_class", cls) });
        }
    }

    @Test
    public void objectsRoundTripThroughTheFile() throws Exception
    {
        File f = File.createTempFile("registry", ".properties");
        // Deleting the newly created temp file keeps only its unique path, so the registry starts
        // with no existing file.
        f.delete();
        PropertiesFileRegistry reg = new PropertiesFileRegistry(f.getPath());
        reg.setRegistryNamingContext("/foo");
        ObjectRegistry objects = new ObjectRegistry(reg);
        objects.putObject(new Tool("p1", "oracle.sysman.X"));
        reg.put("/x/y", "1");
        // Nothing reaches the file before saveRegistry, so the second instance can read only what
        // this call writes.
        reg.saveRegistry();

        // the naming context routes a chain's keys; the file holds the keys as the registry is asked
        PropertiesFileRegistry again = new PropertiesFileRegistry(f.getPath());
        assertEquals("1", again.get("/x/y"));
        RegistryObject[] read = new ObjectRegistry(again).getObjectsOfType(ObjectContext.CONTEXT_OEM_SYSTEM,
                                                                           "tool");
        assertEquals(1, read.length);
        assertEquals("p1", read[0].getRawName());
        assertEquals("display_class", read[0].getObjectFields()[0].key);
        assertEquals("oracle.sysman.X", read[0].getObjectFields()[0].val);
        // The object written above appears as the single subtree key system under
        // /com/oracle/sysman/em.
        assertArrayEquals(new String[] { "system" },
                          again.getSubtreeKeys("/com/oracle/sysman/em"));
        f.delete();
    }

    /** A server saved as the first-connection dialog saves it is read back as the clients read it. */
    @Test
    public void aSavedDomainIsReadBack() throws Exception
    {
        File f = File.createTempFile("registry", ".properties");
        f.delete();
        // LogonUtility writes through one registry and a second registry on the same path reads
        // the domain back, so the write must reach the file without any saveRegistry call here.
        LogonUtility.addDomainAndUpdateRegistry("omshost", new ObjectRegistry(new PropertiesFileRegistry(f.getPath())));
        Domain[] domains = Domain.getDomains(new ObjectRegistry(new PropertiesFileRegistry(f.getPath())));
        assertEquals(1, domains.length);
        assertEquals("omshost", domains[0].getMasterHost());
        f.delete();
    }

    @Test
    public void missingKeysAndBadKeysAreReported() throws Exception
    {
        // A path in the temp directory that this test never creates; get and put are tried on it
        // without saving.
        PropertiesFileRegistry reg = new PropertiesFileRegistry(
            new File(System.getProperty("java.io.tmpdir"), "none.properties").getPath());
        try
        {
            reg.get("/a");
            fail("missing key found");
        }
        catch (NotFoundException e)
        {
        }
        try
        {
            reg.put("/a/", "v");
            fail("key ending in / accepted");
        }
        catch (InvalidKeyException e)
        {
        }
    }

    /** A chain answers from the first registry holding the key, and a key none holds is not found. */
    @Test
    public void aChainReportsAKeyNoneOfItsRegistriesHolds() throws Exception
    {
        File none = new File(System.getProperty("java.io.tmpdir"), "none.properties");
        PropertiesFileRegistry second = new PropertiesFileRegistry(none.getPath());
        second.put("/a", "1");
        // The first registry in the chain has no /a, so the lookup must reach the second, which
        // holds /a only in memory because it was never saved.
        ChainedRegistry chain = new ChainedRegistry(new RegistryImplementationOperations[] {
            new PropertiesFileRegistry(none.getPath()), second });
        assertEquals("1", chain.get("/a"));
        try
        {
            chain.get("/b");
            fail("missing key found");
        }
        catch (NotFoundException e)
        {
        }
    }
}
