package oracle.sysman.assistants;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

/**
 * Puts the SQL command-line tool stand-in (stubs/bin) into an Oracle home, and runs it as the assistants do.
 */
public class SqlPlusStandIn
{
  public static void install(File home) throws Exception
  {
    File bin = new File(home, "bin");
    bin.mkdirs();
    for (String name : new String[] {"sqlplus", "SqlPlus.java"})
      Files.copy(new File("stubs/bin", name).toPath(), new File(bin, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
    new File(bin, "sqlplus").setExecutable(true);
  }

  /** The environment of an assistant's process: the stand-in's engine and database host. */
  public static void environment(Map<String, String> env, File host)
  {
    // The test JVM's own Oracle variables must not reach the child; run() sets ORACLE_HOME and
    // ORACLE_SID again for its own process.
    env.remove("ORACLE_HOME");
    env.remove("ORACLE_BASE");
    env.remove("ORACLE_SID");
    // the build's classes and the engine's jar, as the tool's script takes them: the engine compiles the
    // repository's procedures on this path, and the test's jars (an annotation processor among them)
    // slow each session
    StringBuilder cp = new StringBuilder();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
      if (new File(entry).isDirectory() || new File(entry).getName().startsWith("h2-"))
        cp.append(cp.length() > 0 ? File.pathSeparator : "").append(entry);
    env.put("SQLPLUS_CLASSPATH", cp.toString());
    // With a null host there is no SQLPLUS_HOST entry at all.
    if (host != null)
      env.put("SQLPLUS_HOST", host.getPath());
  }

  /** Runs the commands in the home's stand-in for the SID and gives its output. */
  public static String run(File home, File host, String sid, String commands) throws Exception
  {
    ProcessBuilder pb = new ProcessBuilder(new File(home, "bin/sqlplus").getPath(), "-S", "/nolog");
    environment(pb.environment(), host);
    pb.environment().put("ORACLE_HOME", home.getPath());
    pb.environment().put("ORACLE_SID", sid);
    // Errors go to the same output, so callers can compare messages such as ORA-28000 with the
    // query rows.
    pb.redirectErrorStream(true);
    Process p = pb.start();
    // The trailing exit ends the session once the commands are read; closing stdin next marks
    // their end.
    p.getOutputStream().write((commands + "\nexit\n").getBytes());
    p.getOutputStream().close();
    // The output is read to its end before waitFor, so the child never blocks on a full pipe.
    String out = new String(p.getInputStream().readAllBytes());
    p.waitFor();
    return out;
  }
}
