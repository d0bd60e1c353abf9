package oracle.sysman.vtx.regedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import oracle.sysman.emSDK.common.registry.Entry;

import org.junit.Test;

/**
 * The registry editor's view of the registries under ORACLE_HOME/sysman/config: the member
 * registries by name, and a key's value found through the registry that its path names.
 */
public class RegistryTest
{
    /**
     * FILES[i] pairs with NAMES[i], and both keep the order getRegistryNames returns.
     */
    private static final String[] FILES = { "ClientConfig.properties", "OEMClient.properties",
                                            "omsconfig.properties", "emoms.properties" };
    private static final String[] NAMES = { "Client Config Registry", "OEMClient Registry",
                                            "OMS Config Registry", "Server Registry" };

    @Test
    public void readsTheRegistriesOfTheOracleHome() throws Exception
    {
        File home = Files.createTempDirectory("regedit").toFile();
        File config = new File(home, "sysman/config");
        config.mkdirs();
        for (int i = 0; i < FILES.length; i++)
        {
            Properties p = new Properties();
            // Each file gets its own value, value0 to value3, so a lookup proves which registry
            // answered.
            p.setProperty("/section/key", "value" + i);
            // the server's emoms.properties holds its keys without a leading "/"
            if (i == 3)
                p.setProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort", "7777");
            FileOutputStream out = new FileOutputStream(new File(config, FILES[i]));
            p.store(out, null);
            out.close();
        }
        // Set before Registry is first asked, and not restored afterwards.
        System.setProperty("ORACLE_HOME", home.getPath());

        assertArrayEquals(NAMES, Registry.getRegistryNames());
        for (int i = 0; i < NAMES.length; i++)
            assertEquals("value" + i, Registry.getValue("/Registry/" + NAMES[i] + "/section/key"));
        Entry[] server = Registry.getUniqueKeys("/Registry/Server Registry");
        // The server registry holds two keys: the shared /section/key and the port key, which
        // comes first.
        assertEquals(2, server.length);
        assertEquals("oracle.sysman.emSDK.svlt.ConsoleServerPort", server[0].key);
        assertEquals("7777", server[0].val);
        assertEquals("7777", Registry.getValue("/Registry/Server Registry/oracle.sysman.emSDK.svlt.ConsoleServerPort"));
        // a key outside the editor's naming context, or of no member registry, has no value
        assertNull(Registry.getValue("/section/key"));
        assertNull(Registry.getValue("/Registry/Nothing/section/key"));
    }
}
