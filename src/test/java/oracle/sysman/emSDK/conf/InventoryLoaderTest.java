/*
 * Builds a central inventory in a temporary directory: a pointer file, an inventory.xml listing
 * one home, and a comps.xml with an empty list in that home. It then runs InventoryLoader
 * listhomes in a child JVM that finds the pointer through oracle.installer.invPtrLoc. The run must
 * exit 0 and print only the home's path.
 */
package oracle.sysman.emSDK.conf;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * InventoryLoader listhomes prints the homes of the central inventory that the pointer file
 * names (in a child JVM, with its own inventory settings).
 */
public class InventoryLoaderTest
{
    @Test
    public void listsTheHomesOfTheInventory() throws Exception
    {
        File dir = Files.createTempDirectory("inv").toFile();
        File inv = new File(dir, "inv/ContentsXML");
        inv.mkdirs();
        File oh = new File(dir, "oh1");
        new File(oh, "inventory/ContentsXML").mkdirs();
        File ptr = new File(dir, "oraInst.loc");
        // inventory_loc names the directory that holds ContentsXML, not ContentsXML itself.
        Files.write(ptr.toPath(), ("inventory_loc=" + new File(dir, "inv").getPath() + "\n").getBytes());
        Files.write(new File(inv, "inventory.xml").toPath(), (
            "<?xml version=\"1.0\"?>\n<INVENTORY><VERSION_INFO><SAVED_WITH>10.2.0.1.0</SAVED_WITH>"
            + "<MINIMUM_VER>2.1.0.6.0</MINIMUM_VER></VERSION_INFO><HOME_LIST>"
            + "<HOME NAME=\"OraHome1\" LOC=\"" + oh.getPath() + "\" TYPE=\"O\" IDX=\"1\"/>"
            + "</HOME_LIST></INVENTORY>\n").getBytes());
        // Gives the listed home a comps.xml whose TL_LIST is empty.
        Files.write(new File(oh, "inventory/ContentsXML/comps.xml").toPath(),
                    "<?xml version=\"1.0\"?>\n<PRD_LIST><TL_LIST/></PRD_LIST>\n".getBytes());
        File out = new File(dir, "out.txt");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                                       "-Doracle.installer.invPtrLoc=" + ptr.getPath(), "-cp",
                                       System.getProperty("java.class.path"),
                                       InventoryLoader.class.getName(), "listhomes")
            .redirectOutput(out).start();
        assertEquals(0, p.waitFor());
        // The output is trimmed, so a trailing newline passes, but any other printed line breaks
        // the match.
        assertEquals(oh.getPath(), new String(Files.readAllBytes(out.toPath())).trim());
    }
}
