package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Obfuscate -storekey KEY writes "commKey=" and the key as -cypher prints it into repoconn.ora of
 * -DemdWalletDest, which -decypher reads back; an unknown option exits 2, a missing argument 1.
 */
public class ObfuscateTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesTheCypheredKey() throws Exception
    {
        // Here the wallet directory comes straight from -DemdWalletDest, with no properties file.
        String[] sys = { "emdWalletDest=" + tmp.getRoot() };
        assertEquals(0, ToolRun.run(Obfuscate.class, sys, "-storekey", "agentkey1").exit);
        ToolRun cypher = ToolRun.run(Obfuscate.class, sys, "-cypher", "agentkey1");
        assertEquals(0, cypher.exit);
        // The file must hold exactly what -cypher prints for the same key, so cyphering a key
        // twice must give the same text.
        assertEquals("commKey=" + cypher.out.trim(),
                     new String(Files.readAllBytes(new File(tmp.getRoot(), "repoconn.ora").toPath())).trim());
        assertEquals("agentkey1", ToolRun.run(Obfuscate.class, sys, "-decypher", cypher.out.trim()).out.trim());
        // An unknown option exits 2, while a known option missing its argument exits 1.
        assertEquals(2, ToolRun.run(Obfuscate.class, sys, "-other", "x").exit);
        assertEquals(1, ToolRun.run(Obfuscate.class, sys, "-cypher").exit);
    }
}
