/*
 * Builds an inventory whose one home lists node1 and runs GetActiveNodes on that home in a child
 * JVM. The inventory pointer is set by oracle.installer.invPtrLoc, and
 * oracle.ops.mgmt.cluster.localNode is set to node1. The output must be exactly three lines: 0,
 * then node1, then a third line whose content is not checked.
 */
package oracle.sysman.emSDK.conf.cluster;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * GetActiveNodes HOME prints 0, then the nodes of the home's NODE_LIST in the central inventory,
 * then their hosts (in a child JVM: the tool exits). The node here is this machine.
 */
public class GetActiveNodesTest
{
    @Test
    public void printsTheNodesOfTheHome() throws Exception
    {
        // getCanonicalFile resolves links in the temporary path, so the LOC written into
        // inventory.xml and the home passed on the command line are the same canonical path.
        File dir = Files.createTempDirectory("nodes").toFile().getCanonicalFile();
        File inv = new File(dir, "inv/ContentsXML");
        inv.mkdirs();
        File oh = new File(dir, "oh1");
        oh.mkdirs();
        File ptr = new File(dir, "oraInst.loc");
        Files.write(ptr.toPath(), ("inventory_loc=" + new File(dir, "inv").getPath() + "\n").getBytes());
        Files.write(new File(inv, "inventory.xml").toPath(), ("<?xml version=\"1.0\"?>\n<INVENTORY><VERSION_INFO>"
            + "<SAVED_WITH>10.2.0.1.0</SAVED_WITH><MINIMUM_VER>2.1.0.6.0</MINIMUM_VER></VERSION_INFO><HOME_LIST>"
            + "<HOME NAME=\"OH1\" LOC=\"" + oh.getPath() + "\" TYPE=\"O\" IDX=\"1\"><NODE_LIST>"
            + "<NODE NAME=\"node1\"/></NODE_LIST></HOME></HOME_LIST></INVENTORY>\n").getBytes());
        File out = new File(dir, "out.txt");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                                       "-Doracle.installer.invPtrLoc=" + ptr.getPath(),
                                       "-Doracle.ops.mgmt.cluster.localNode=node1", "-cp",
                                       System.getProperty("java.class.path"), GetActiveNodes.class.getName(),
                                       oh.getPath())
            .redirectOutput(out).start();
        assertEquals(0, p.waitFor());
        // Split on \n: the first line is the status, the second the node, and the third is only
        // counted.
        String[] lines = new String(Files.readAllBytes(out.toPath())).split("\n");
        assertEquals("0", lines[0]);
        assertEquals("node1", lines[1]);
        assertEquals(3, lines.length);
    }
}
