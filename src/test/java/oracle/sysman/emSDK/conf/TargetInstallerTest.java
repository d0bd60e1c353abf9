/*
 * Runs TargetInstaller in child JVMs against a temporary Oracle home to add a listener target from
 * a file, list the targets, delete that target and list again. The home holds a targets.xml with
 * one host target, an emd.properties with the agent URL, and a bin/emctl shell script that exits
 * 0. Each run must exit 0. The first listing must show both name and type pairs, and the last must
 * show only the host.
 */
package oracle.sysman.emSDK.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * TargetInstaller addtarget, listtargets and deletetarget on the targets.xml of an Oracle home
 * (in a child JVM; the agent's emctl, a host program, is a script that answers success).
 */
public class TargetInstallerTest
{
    /**
     * Builds java -cp <classpath> TargetInstaller followed by the given arguments; the four fixed
     * slots are why the array is 4 + args.length long. Standard error is merged into out.txt in
     * the home, which each call overwrites, and that text is returned once exit 0 is asserted.
     */
    private static String run(File oh, String... args) throws Exception
    {
        String[] cmd = new String[4 + args.length];
        cmd[0] = System.getProperty("java.home") + "/bin/java";
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = TargetInstaller.class.getName();
        System.arraycopy(args, 0, cmd, 4, args.length);
        File out = new File(oh, "out.txt");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
        assertEquals(0, p.waitFor());
        return new String(Files.readAllBytes(out.toPath()));
    }

    @Test
    public void addsListsAndDeletesTargets() throws Exception
    {
        File oh = Files.createTempDirectory("oh").toFile();
        new File(oh, "sysman/emd").mkdirs();
        new File(oh, "sysman/config").mkdirs();
        new File(oh, "bin").mkdirs();
        File emctl = new File(oh, "bin/emctl");
        Files.write(emctl.toPath(), "#!/bin/sh\nexit 0\n".getBytes());
        // The script must be marked executable to be started as a program; all it does is exit 0.
        emctl.setExecutable(true);
        Files.write(new File(oh, "sysman/emd/targets.xml").toPath(),
                    "<Targets>\n<Target TYPE=\"host\" NAME=\"h1\"/>\n</Targets>\n".getBytes());
        Files.write(new File(oh, "sysman/config/emd.properties").toPath(),
                    "EMD_URL=http://localhost:3872/emd/main\n".getBytes());
        File tgt = new File(oh, "listener.xml");
        Files.write(tgt.toPath(), ("<Target TYPE=\"oracle_listener\" NAME=\"LISTENER_h1\">"
                                   + "<Property NAME=\"Port\" VALUE=\"1521\"/></Target>").getBytes());

        // After addtarget, the new target's Port property must appear in targets.xml.
        run(oh, "addtarget", tgt.getPath(), oh.getPath());
        String targets = new String(Files.readAllBytes(new File(oh, "sysman/emd/targets.xml").toPath()));
        assertTrue(targets, targets.contains("<Property NAME=\"Port\" VALUE=\"1521\"/>"));
        String list = run(oh, "listtargets", oh.getPath());
        // A listing prints each target as [name, type].
        assertTrue(list, list.contains("[h1, host]") && list.contains("[LISTENER_h1, oracle_listener]"));

        run(oh, "deletetarget", "oracle_listener", "LISTENER_h1", oh.getPath());
        list = run(oh, "listtargets", oh.getPath());
        assertTrue(list, list.contains("[h1, host]") && !list.contains("LISTENER_h1"));
    }
}
