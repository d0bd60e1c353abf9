/*
 * Writes a source file, a file list naming it and a node list holding localhost. It then runs
 * ClusterDeployCmd -deploy in a child JVM with those files, a destination path and the command
 * /bin/cp dest copy. Exit 0, a destination with the source's bytes and a copy made from the
 * destination show that the file arrived before the command ran.
 */
package oracle.sysman.emSDK.conf.cluster;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * ClusterDeployCmd -deploy on this machine (node "localhost"): the node's source file goes to the
 * destination, then the command runs there (in a child JVM: it ends with System.exit).
 */
public class ClusterDeployCmdTest
{
    @Test
    public void deploysAndRunsTheCommand() throws Exception
    {
        File dir = Files.createTempDirectory("deploy").toFile();
        File src = new File(dir, "src.txt");
        File dest = new File(dir, "dest.txt");
        File copy = new File(dir, "copy.txt");
        Files.write(src.toPath(), "payload\n".getBytes());
        File files = new File(dir, "files.txt");
        Files.write(files.toPath(), (src.getPath() + "\n").getBytes());
        File nodes = new File(dir, "nodes.txt");
        Files.write(nodes.toPath(), "localhost\n".getBytes());
        // Everything after the node list is the command and its arguments; cp reads dest, so
        // copy.txt holds the payload only if the deploy came first.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                       System.getProperty("java.class.path"),
                                       ClusterDeployCmd.class.getName(), "-deploy", files.getPath(),
                                       dest.getPath(), nodes.getPath(), "/bin/cp", dest.getPath(),
                                       copy.getPath())
            .redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
        assertEquals(0, p.waitFor());
        assertEquals("payload\n", new String(Files.readAllBytes(dest.toPath())));
        assertEquals("payload\n", new String(Files.readAllBytes(copy.toPath())));
    }
}
