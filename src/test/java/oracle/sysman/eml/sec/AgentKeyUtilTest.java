package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * AgentKeyUtil -storetoagent KEY stores the agent key beside the agent's wallet (the directory of
 * emdWalletDest in -DpropertiesFile, without its ewallet.p12) as repoconn.ora; no argument exits 1.
 */
public class AgentKeyUtilTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesTheKeyInTheWalletDirectory() throws Exception
    {
        File walletDir = tmp.newFolder("wallet");
        File props = tmp.newFile("emd.properties");
        FileWriter w = new FileWriter(props);
        w.write("emdWalletDest=" + walletDir + File.separator + "ewallet.p12\n");
        w.close();
        String[] sys = { "propertiesFile=" + props };
        ToolRun r = ToolRun.run(AgentKeyUtil.class, sys, "-storetoagent", "0123456789ABCDEF");
        assertEquals(r.out, 0, r.exit);
        assertTrue(new String(Files.readAllBytes(new File(walletDir, "repoconn.ora").toPath())).startsWith("commKey="));
        assertEquals(1, ToolRun.run(AgentKeyUtil.class, sys).exit);
    }
}
