/*
 * Builds two agent homes and a central inventory in a temporary directory, runs SwitchEMD in a
 * child JVM, and reads back the emloc.properties of the first home. The first home counts as the
 * current one through the emLocOverride system property. The second is the one switched to, named
 * either by its path or by its inventory name. Both tests share switchTo and differ only in how
 * that home is named.
 */
package oracle.sysman.emSDK.conf.sw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * SwitchEMD -silent home -oui inventory: of the homes of the inventory that hold the agent (the
 * oracle.sysman.emd component), the one named becomes the active agent home, recorded in the
 * current home's sysman/config/emloc.properties (in a child JVM: the tool exits).
 */
public class SwitchEMDTest
{
    @Test
    public void switchesTheActiveAgentHome() throws Exception
    {
        // The path is made canonical so the location written into the inventory matches the string
        // compared against, even when the temp directory is reached through a symbolic link.
        File dir = Files.createTempDirectory("swemd").toFile().getCanonicalFile();
        String oh2 = new File(dir, "oh2").getPath();
        String marker = switchTo(dir, oh2);
        assertTrue(marker, marker.contains("DEFAULT=" + oh2));
    }

    @Test
    public void switchesToAHomeNamedByItsName() throws Exception
    {
        File dir = Files.createTempDirectory("swemd").toFile().getCanonicalFile();
        // "OH2" is the NAME attribute, not a path, yet the expected DEFAULT is still the path of
        // oh2.
        String marker = switchTo(dir, "OH2");
        assertTrue(marker, marker.contains("DEFAULT=" + new File(dir, "oh2").getPath()));
    }

    private static String switchTo(File dir, String home) throws Exception
    {
        // inv/ContentsXML/inventory.xml lists the homes, and each home also gets its own
        // inventory/ContentsXML/comps.xml.
        File inv = new File(dir, "inv/ContentsXML");
        inv.mkdirs();
        StringBuffer homes = new StringBuffer();
        for (int i = 1; i <= 2; i++)
        {
            File oh = new File(dir, "oh" + i);
            new File(oh, "inventory/ContentsXML").mkdirs();
            new File(oh, "sysman/config").mkdirs();
            // Each home gets an empty emloc.properties, so the file to be written exists
            // beforehand.
            new File(oh, "sysman/config/emloc.properties").createNewFile();
            // Each home's comps.xml lists the oracle.sysman.emd component, so both homes count as
            // agent homes.
            Files.write(new File(oh, "inventory/ContentsXML/comps.xml").toPath(), ("<?xml version=\"1.0\"?>\n"
                + "<PRD_LIST><TL_LIST><COMP NAME=\"oracle.sysman.emd\" VER=\"10.2.0.1.0\"/></TL_LIST></PRD_LIST>\n").getBytes());
            // Homes are named OH1 and OH2 with indexes 1 and 2, in the same order as their
            // directories.
            homes.append("<HOME NAME=\"OH" + i + "\" LOC=\"" + oh.getPath() + "\" TYPE=\"O\" IDX=\"" + i + "\"/>");
        }
        Files.write(new File(inv, "inventory.xml").toPath(), ("<?xml version=\"1.0\"?>\n<INVENTORY><VERSION_INFO>"
            + "<SAVED_WITH>10.2.0.1.0</SAVED_WITH><MINIMUM_VER>2.1.0.6.0</MINIMUM_VER></VERSION_INFO><HOME_LIST>"
            + homes + "</HOME_LIST></INVENTORY>\n").getBytes());
        // Runs a separate JVM on this test's class path because the tool exits its process. Its
        // output is discarded, and only an exit code of 0 is accepted.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                                       "-DemLocOverride=" + new File(dir, "oh1").getPath(), "-cp",
                                       System.getProperty("java.class.path"), SwitchEMD.class.getName(),
                                       "-silent", home, "-oui", new File(dir, "inv").getPath())
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, p.waitFor());
        // The result is read from oh1, the home named by emLocOverride, not from the home switched
        // to.
        return new String(Files.readAllBytes(new File(dir, "oh1/sysman/config/emloc.properties").toPath()));
    }
}
