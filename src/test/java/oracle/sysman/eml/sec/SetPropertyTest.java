/*
 * Writes a properties file with the HTTPS port 1159 and one other entry, runs SetProperty with
 * 4443, and reloads the file with Properties. It checks that the port changed and the other entry
 * was kept. An empty file is then refused.
 */
package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SetProperty PORT rewrites the console's HTTPS port in the repository properties file; a file
 * without that property is refused with exit 1.
 */
public class SetPropertyTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void setsTheHttpsPortOfAnExistingEntry() throws Exception
    {
        File rep = tmp.newFile("emoms.properties");
        FileWriter w = new FileWriter(rep);
        w.write("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort=1159\noracle.sysman.eml.mntr.emdRepUser=SYSMAN\n");
        w.close();
        ToolRun r = ToolRun.run(SetProperty.class, new String[] { "repositoryPropertiesFile=" + rep }, "4443");
        assertEquals(r.out, 0, r.exit);
        Properties p = new Properties();
        p.load(new FileInputStream(rep));
        // SetProperty.HTTPS_PORT must name the same key the test wrote.
        assertEquals("4443", p.getProperty(SetProperty.HTTPS_PORT));
        assertEquals("SYSMAN", p.getProperty("oracle.sysman.eml.mntr.emdRepUser"));

        // newFile creates an empty file, so the port property is missing from it.
        File other = tmp.newFile("other.properties");
        assertEquals(1, ToolRun.run(SetProperty.class, new String[] { "repositoryPropertiesFile=" + other }, "4443").exit);
    }
}
