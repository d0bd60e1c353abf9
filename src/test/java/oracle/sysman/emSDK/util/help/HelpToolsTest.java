/*
 * Runs the two build-time help tools over temporary directory trees and checks the files they
 * write. HelpTool runs in a child JVM with the test's class path and the tree as its working
 * directory, and must exit with 0 before its skeleton is read. BuildMasterHelpSet runs in the
 * test's own process, against a web-app root whose online_help folder holds the master files and
 * one folder per help jar. Every test builds its own temporary tree, so no test depends on
 * another's files.
 */
package oracle.sysman.emSDK.util.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The build-time help tools: HelpTool writes the help skeleton of a target type's metrics,
 * BuildMasterHelpSet lists the help set jars in the master help set (ohwconfig.xml).
 */
public class HelpToolsTest
{
    /**
     * Reads the whole file as UTF-8, the encoding every fixture here is written in.
     */
    private static String read(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test
    public void helpSkeletonOfTheMetadata() throws Exception
    {
        // The metadata file and its default collection share the name demo.xml in sibling folders
        // under sysman/admin. The tool is given only that name, the root with a trailing slash,
        // and nosource.
        File root = Files.createTempDirectory("emdw").toFile();
        File meta = new File(root, "sysman/admin/metadata");
        File coll = new File(root, "sysman/admin/default_collection");
        meta.mkdirs();
        coll.mkdirs();
        // One table metric with one number column, each with its own label and NLSID; the skeleton
        // is expected to use the column's label as a topic title.
        Files.write(new File(meta, "demo.xml").toPath(), (
            "<TargetMetadata META_VER=\"1.0\" TYPE=\"demo\">"
            + "<Display><Label NLSID=\"demo_label\">Demo Target</Label></Display>"
            + "<Metric NAME=\"Load\" TYPE=\"TABLE\"><Display><Label NLSID=\"demo_load\">Load</Label></Display>"
            + "<TableDescriptor><ColumnDescriptor NAME=\"cpu\" TYPE=\"NUMBER\">"
            + "<Display><Label NLSID=\"demo_cpu\">CPU Utilization (%)</Label></Display>"
            + "</ColumnDescriptor></TableDescriptor></Metric></TargetMetadata>").getBytes("UTF-8"));
        Files.write(new File(coll, "demo.xml").toPath(),
                    "<TargetCollection TYPE=\"demo\"></TargetCollection>".getBytes("UTF-8"));
        // The tool runs in its own JVM with the current class path and the temporary root as
        // working directory; its output and errors both go to out.txt there, so a failed run
        // leaves its messages beside the fixtures.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                       System.getProperty("java.class.path"),
                                       HelpTool.class.getName(), "demo.xml", root.getPath() + "/",
                                       "nosource")
            .directory(root).redirectErrorStream(true).redirectOutput(new File(root, "out.txt"))
            .start();
        assertEquals(0, p.waitFor());
        String skel = read(new File(root, "demo.skeleton"));
        // The topic title and the topic id are separated by a blank line, so the expected text
        // spells out both newlines.
        assertTrue(skel, skel.contains("<topictitle>CPU Utilization (%)\n\n<topicid>demo_load_cpu"));
    }

    @Test
    public void masterHelpSetListsTheJars() throws Exception
    {
        File root = Files.createTempDirectory("webapp").toFile();
        File help = new File(root, "online_help");
        new File(help, "demo").mkdirs();
        // One jar in demo and an empty none folder: only a folder that holds a jar is expected in
        // the list.
        new File(help, "demo/demo_help.jar").createNewFile();
        new File(help, "none").mkdirs();
        File config = new File(help, "ohwconfig.xml");
        // The existing master lists a jar that is not on disk; the rewrite must drop that entry
        // and still end with the closing ohwConfig tag.
        Files.write(config.toPath(), ("<ohwConfig>\n<localeSettings>\n</localeSettings>\n"
                                      + "<books>\n<helpset jar=\"old/old_help.jar\"/>\n</books>\n"
                                      + "</ohwConfig>\n").getBytes("UTF-8"));
        new BuildMasterHelpSet(root.getPath()).writeHelpSetList();
        String out = read(config);
        // Each jar's entry carries its path relative to online_help and a location, demo.hs for
        // this one.
        assertTrue(out, out.contains("<helpset jar=\"demo/demo_help.jar\" location=\"demo.hs\"/>"));
        assertTrue(out, !out.contains("old_help") && !out.contains("none/"));
        assertTrue(out, out.trim().endsWith("</ohwConfig>"));
    }

    @Test
    public void otherXmlFilesInTheHelpDirectoryAreNotMasterFiles() throws Exception
    {
        File root = Files.createTempDirectory("webapp").toFile();
        File help = new File(root, "online_help");
        new File(help, "demo").mkdirs();
        new File(help, "demo/demo_help.jar").createNewFile();
        Files.write(new File(help, "ohwconfig.xml").toPath(),
                    ("<ohwConfig>\n<localeSettings>\n</localeSettings>\n"
                     + "<books>\n</books>\n</ohwConfig>\n").getBytes("UTF-8"));
        // An XML file beside the master whose name does not start with ohwconfig must not be taken
        // as a master file, which would show as an ohwconfig_map.xml written next to it.
        Files.write(new File(help, "help_map.xml").toPath(), "<map/>\n".getBytes("UTF-8"));
        new BuildMasterHelpSet(root.getPath()).writeHelpSetList();
        assertTrue(read(new File(help, "ohwconfig.xml")).contains("demo/demo_help.jar"));
        assertTrue(!new File(help, "ohwconfig_map.xml").exists());
    }

    @Test
    public void masterOfALocaleIsWrittenFromItsConfigFile() throws Exception
    {
        File root = Files.createTempDirectory("webapp").toFile();
        File help = new File(root, "online_help");
        new File(help, "demo").mkdirs();
        new File(help, "demo/demo_help_ja.jar").createNewFile();
        // The locale's master has an upper-case .XML extension and a language setting; the result
        // is read back from the lower-case name ohwconfig_ja.xml.
        Files.write(new File(help, "ohwconfig_ja.XML").toPath(), ("<ohwConfig>\n<localeSettings language=\"ja\">\n"
                    + "</localeSettings>\n<books>\n</books>\n</ohwConfig>\n").getBytes("UTF-8"));
        new BuildMasterHelpSet(root.getPath()).writeHelpSetList();
        String out = read(new File(help, "ohwconfig_ja.xml"));
        assertTrue(out, out.contains("language=\"ja\"") && out.contains("jar=\"demo/demo_help_ja.jar\""));
    }

    @Test
    public void anEmptyMasterFileIsReported() throws Exception
    {
        File root = Files.createTempDirectory("webapp").toFile();
        File help = new File(root, "online_help");
        help.mkdirs();
        // A zero-length master file: writeHelpSetList must throw an IOException whose message
        // mentions empty.
        new File(help, "ohwconfig.xml").createNewFile();
        try
        {
            new BuildMasterHelpSet(root.getPath()).writeHelpSetList();
            fail("no error");
        }
        catch (IOException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("empty"));
        }
    }
}
