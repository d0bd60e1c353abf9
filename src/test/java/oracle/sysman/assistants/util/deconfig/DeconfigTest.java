/*
 * Creates two databases in a temporary home, each with a parameter file, a database file, an
 * oratab line and an admin folder under the ORACLE_BASE given to the child process. It then runs
 * main in a child JVM, which calls checkConfig and then cleanConfig. The environment passed to
 * that child carries the oratab property and ORACLE_BASE to it and to the dbca it starts.
 * Afterwards each database's traces must be gone, while the oratab line of another home stays. A
 * second test feeds answers through System.in to askFromUser.
 */
package oracle.sysman.assistants.util.deconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import oracle.sysman.assistants.SqlPlusStandIn;

import org.junit.Test;

/**
 * The deconfiguration job: two databases of the Oracle home (their oratab entries, instance and database
 * files, admin folders under the environment's ORACLE_BASE) are found by checkConfig and removed by
 * cleanConfig, which deletes each through the home's bin/dbca (the shipped src/main/bin/dbca), against the
 * SQL command-line tool stand-in (stubs/bin).
 */
public class DeconfigTest
{
  /**
   * Shared by the setup and by main, so both name the same databases in the same order, and main's
   * check expects "orcl,sales".
   */
  private static final String[] DBS = {"orcl", "sales"};

  @Test
  public void checkThenCleanDeletesTheDatabases() throws Exception
  {
    File dir = Files.createTempDirectory("deconfig").toFile();
    File home = new File(dir, "oh");
    File base = new File(dir, "ob");
    new File(home, "dbs").mkdirs();
    SqlPlusStandIn.install(home);
    // The relative path is resolved against the working directory, so the test must run from the
    // project root.
    Files.copy(new File("src/main/bin/dbca").toPath(), new File(home, "bin/dbca").toPath());
    new File(home, "bin/dbca").setExecutable(true);
    String tab = "";
    for (String db : DBS)
    {
      Files.write(new File(home, "dbs/init" + db + ".ora").toPath(), ("db_name=" + db + "\n").getBytes());
      SqlPlusStandIn.run(home, null, db, "connect / as sysdba\nstartup nomount\ncreate database " + db + ";");
      // Asserted here so that its absence after the clean-up shows a deletion, not a creation that
      // never happened.
      assertTrue(new File(home, "dbs/" + db + ".mv.db").exists());
      assertTrue(new File(base, "admin/" + db + "/bdump").mkdirs());
      tab += db + ":" + home + ":N\n";
    }
    File oratab = new File(dir, "oratab");
    // The line of another home must survive the clean-up unchanged.
    Files.write(oratab.toPath(), (tab + "other:/elsewhere:N\n").getBytes());

    // the deinstall tool's process; the setting reaches the dbca it runs as well
    File out = new File(dir, "out");
    // The child JVM runs this class's main with the home as its only argument, on the same class
    // path.
    ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                           System.getProperty("java.class.path"), getClass().getName(), home.getPath());
    SqlPlusStandIn.environment(pb.environment(), null);
    pb.environment().put("JAVA_TOOL_OPTIONS", "-Doracle.sysman.assistants.oratab=" + oratab);
    pb.environment().put("ORACLE_BASE", base.getPath());
    // Output and errors are merged into one file, which the failure messages name.
    pb.redirectErrorStream(true).redirectOutput(out);
    assertEquals("exit status (output in " + out + ")", 0, pb.start().waitFor());

    assertEquals("other:/elsewhere:N\n", new String(Files.readAllBytes(oratab.toPath())));
    for (String db : DBS)
    {
      assertFalse(new File(home, "dbs/init" + db + ".ora").exists());
      assertFalse("the instance is stopped", new File(home, "dbs/.state_" + db).exists());
      assertFalse("the database's file (output in " + out + ")", new File(home, "dbs/" + db + ".mv.db").exists());
      assertFalse("the admin folder under ORACLE_BASE", new File(base, "admin/" + db).exists());
    }
  }

  /** Answers piped at once reach the prompts one by one; at the end of the input a question ends, not repeats. */
  @Test(timeout = 5000)
  public void pipedAnswersReachEachPrompt() throws Exception
  {
    // Both answers are in the stream at once; each call must take only its own line.
    System.setIn(new java.io.ByteArrayInputStream("orcl\nsales\n".getBytes()));
    assertEquals("orcl", CLIUtils.askFromUser("Database", (String) null));
    assertEquals("sales", CLIUtils.askFromUser("Database", (String) null));
    try
    {
      // The third call finds the end of input and must throw EOFException; the 5000 ms timeout
      // catches a prompt that repeats instead.
      CLIUtils.askFromUser("Database", (String) null);
      org.junit.Assert.fail("no input is left");
    }
    catch (java.io.EOFException e)
    {
    }
  }

  /** The deinstall tool's calls for the home (args[0]) and its databases, as the test above runs them. */
  public static void main(String[] args) throws Exception
  {
    Properties p = new Properties();
    p.setProperty("ORACLE_HOME", args[0]);
    // Logs go to the temporary folder that holds the home.
    p.setProperty("LOGDIR", new File(args[0]).getParent());
    p.setProperty("silent", "true");
    p.setProperty("PROP_FILE_USED", new File(args[0], "../dc.properties").getPath());
    p.setProperty("DB_UNIQUE_NAME_LIST", String.join(",", DBS));
    for (String db : DBS)
    {
      // Every database is placed on the local host's name.
      p.setProperty("NODE_LIST." + db, java.net.InetAddress.getLocalHost().getHostName());
      p.setProperty("SID_LIST." + db, db);
      p.setProperty("LOCAL_SID." + db, db);
      p.setProperty("CREATION_MODE." + db, "y");
      p.setProperty("STORAGE_TYPE." + db, "FS");
    }
    String found = String.valueOf(CheckConfig.checkConfig(p));
    String cleaned = String.valueOf(CleanConfig.cleanConfig(p));
    System.out.println(found + "\n" + cleaned);
    // Exits with 0 only when the string forms of both results contain "orcl,sales"; the test above
    // checks that exit status.
    System.exit(found.contains("orcl,sales") && cleaned.contains("orcl,sales") ? 0 : 1);
  }
}
