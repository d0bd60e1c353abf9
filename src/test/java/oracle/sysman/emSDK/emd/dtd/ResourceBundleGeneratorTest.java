/*
 * Runs ResourceBundleGenerator's main in a child JVM on a small demo target's metadata and checks
 * the two Java sources it writes. The child's working directory is the temp directory, and its
 * combined output goes to out.txt there. The test expects the sources in the package path of
 * RESOURCE_BUNDLE_PACKAGE under emdw/source.
 */
package oracle.sysman.emSDK.emd.dtd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * ResourceBundleGenerator turns a target type's metadata into its message bundle and ID class
 * (run in a child JVM: it writes warnings.out in its working directory).
 */
public class ResourceBundleGeneratorTest
{
    @Test
    public void generatesTheBundleOfTheMetadata() throws Exception
    {
        File dir = Files.createTempDirectory("rbg").toFile();
        File meta = new File(dir, "demo.xml");
        Files.write(meta.toPath(), (
            "<TargetMetadata META_VER=\"1.0\" TYPE=\"demo\" RESOURCE_BUNDLE_PACKAGE=\"oracle.sysman.demo\">"
            + "<Display><Label NLSID=\"demo_label\">Demo Target</Label></Display>"
            + "<Metric NAME=\"Load\" TYPE=\"TABLE\"><Display><Label NLSID=\"demo_load\">Load</Label></Display>"
            + "<TableDescriptor><ColumnDescriptor NAME=\"cpu\" TYPE=\"NUMBER\">"
            + "<Display><Label NLSID=\"demo_cpu\">CPU Utilization (%)</Label></Display>"
            + "</ColumnDescriptor></TableDescriptor></Metric></TargetMetadata>").getBytes("UTF-8"));
        // Created beforehand: oracle.sysman.demo maps to this path under emdw/source in the output
        // root.
        File src = new File(dir, "emdw/source/oracle/sysman/demo");
        src.mkdirs();
        // Arguments are the metadata file, the literal string null and the output root, with the
        // child's classpath copied from this JVM.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                       System.getProperty("java.class.path"),
                                       ResourceBundleGenerator.class.getName(), meta.getPath(),
                                       "null", dir.getPath())
            .directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt"))
            .start();
        // Exit code 0 means the generator finished; its messages stay in out.txt for inspection.
        assertEquals(0, p.waitFor());
        String bundle = new String(Files.readAllBytes(new File(src, "demoMsg.java").toPath()), "UTF-8");
        String ids = new String(Files.readAllBytes(new File(src, "demoMsgID.java").toPath()), "UTF-8");
        // Each entry pairs the ID-class constant named by the label's NLSID with the label text on
        // the next, indented line, in exactly this layout.
        assertTrue(bundle, bundle.contains("{ demoMsgID.demo_cpu,\n         \"CPU Utilization (%)\" }"));
        assertTrue(bundle, bundle.contains("\"Demo Target\""));
        assertTrue(ids, ids.contains("public static final String demo_load ="));
        assertTrue(bundle, bundle.contains("package oracle.sysman.demo;") && ids.contains("package oracle.sysman.demo;"));
    }
}
