/*
 * Builds the command from the java binary under java.home, the class path, each property as -D,
 * the main class name and the arguments, in that order. It merges stderr into stdout, reads all
 * output into one string, and returns that string with the exit code.
 */
package oracle.sysman.eml.sec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a command-line tool's main in its own JVM, as the README starts it (the tools end with
 * System.exit), with system properties ("name=value") and arguments.
 */
public class ToolRun
{
    public final int exit;
    public final String out;

    private ToolRun(int exit, String out)
    {
        this.exit = exit;
        this.out = out;
    }

    public static ToolRun run(Class<?> main, String[] props, String... args) throws Exception
    {
        // Uses surefire.test.class.path when it is set, and falls back to java.class.path
        // otherwise.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.add("-cp");
        cmd.add(cp);
        for (String p : props)
            cmd.add("-D" + p);
        cmd.add(main.getName());
        for (String a : args)
            cmd.add(a);
        // Merging stderr into stdout gives one stream, so out holds both and only one pipe needs
        // draining.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        byte[] b = new byte[4096];
        // Reading to end of stream before waitFor keeps the child from blocking on a full pipe;
        // out.toString decodes with the platform charset.
        for (int n; (n = in.read(b)) > 0; )
            out.write(b, 0, n);
        return new ToolRun(p.waitFor(), out.toString());
    }
}
