package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import oracle.sysman.util.crypt.Verifier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * AgentKeyUtil -storetoagent CYPHEREDKEY stores the agent key beside the agent's wallet (the
 * directory of emdWalletDest in -DpropertiesFile, without its ewallet.p12) as repoconn.ora, where
 * it reads back as the key; no argument exits 1.
 */
public class AgentKeyUtilTest
{
    /**
     * Each test gets a fresh directory, so repoconn.ora never lingers from an earlier run.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesTheKeyInTheWalletDirectory() throws Exception
    {
        File walletDir = tmp.newFolder("wallet");
        File props = tmp.newFile("emd.properties");
        FileWriter w = new FileWriter(props);
        // The property names the wallet file itself, so the tool has to drop ewallet.p12 to find
        // the directory where repoconn.ora goes.
        w.write("emdWalletDest=" + walletDir + File.separator + "ewallet.p12\n");
        w.close();
        String[] sys = { "propertiesFile=" + props };
        // The key is given cyphered, and the stored line must decypher back to the plain key.
        ToolRun r = ToolRun.run(AgentKeyUtil.class, sys, "-storetoagent", Verifier.cypher("agentkey1"));
        assertEquals(r.out, 0, r.exit);
        String stored = new String(Files.readAllBytes(new File(walletDir, "repoconn.ora").toPath())).trim();
        assertTrue(stored.startsWith("commKey="));
        assertEquals("agentkey1", Verifier.decypher(stored.substring("commKey=".length())));
        // Same properties but no key argument, which must end with exit 1.
        assertEquals(1, ToolRun.run(AgentKeyUtil.class, sys).exit);
    }
}
