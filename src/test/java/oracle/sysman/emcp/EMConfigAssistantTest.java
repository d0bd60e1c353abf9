/*
 * Drives emca's entry points directly. parseCmdLineArgs returns 0 for a parsed command, 1 for a
 * help request and -1 for a usage error, and statusMain returns 1 when a run stops. Parsed
 * arguments land in the static ParamsManager, so each test that parses clears it first. The
 * password test also builds a database with SqlPlusStandIn in a temporary Oracle home and reads
 * emca's log files after each run.
 */
package oracle.sysman.emcp;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import oracle.sysman.assistants.SqlPlusStandIn;
import oracle.sysman.emcp.resource.ResourceBundleManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * emca's command line: operation, mode, database type, repository choice, options, then the
 * response file and the parameters.
 */
public class EMConfigAssistantTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void aConfigCommandSetsItsFlagsAndParameters() throws Exception
  {
    File resp = dir.newFile("emca.rsp");
    FileWriter w = new FileWriter(resp);
    w.write("SID=orcl1\nPORT=1522\n");
    w.close();
    // ParamsManager is static and shared between tests, so values left by an earlier parse would
    // skew the checks below.
    ParamsManager.clearParams();

    // Combines -repos recreate, a response file and explicit parameters: -SID orcl2 on the command
    // line wins over SID=orcl1 in the file, while PORT comes only from the file.
    assertEquals(0, EMConfigAssistant.parseCmdLineArgs(new String[] {
      "-config", "dbcontrol", "db", "-repos", "recreate", "-cluster", "-silent",
      "-respFile", resp.getPath(), "-SID", "orcl2", "-DBSNMP_PWD", "x" }));

    // recreate is expected to set both create and drop, and UPDATE_EMAIL is expected to be set
    // though it was not given.
    String[] set = { "-config", "dbcontrol", "UPDATE_EMAIL", "db", "create", "drop", "-cluster", "-silent" };
    for (int i = 0; i < set.length; i++)
      assertTrue(set[i], ParamsManager.getFlag(set[i]));
    assertFalse(ParamsManager.getFlag("centralAgent"));
    assertEquals("orcl2", ParamsManager.getParam("SID"));
    assertEquals("1522", ParamsManager.getParam("PORT"));
    assertEquals("x", ParamsManager.getParam("DBSNMP_PWD"));
  }

  @Test
  public void malformedCommandsAreUsageErrors()
  {
    // --HELP is a help request (1), not a usage error.
    assertEquals(1, EMConfigAssistant.parseCmdLineArgs(new String[] { "--HELP" }));
    assertEquals(-1, EMConfigAssistant.parseCmdLineArgs(new String[0]));
    // Each of these is refused with -1, among them a parameter with no value (-SID at the end) and
    // a parameter name without its dash (SID).
    assertEquals(-1, EMConfigAssistant.parseCmdLineArgs(new String[] { "-config", "dbcontrol" }));
    assertEquals(-1, EMConfigAssistant.parseCmdLineArgs(new String[] { "-config", "dbcontrol", "db_asm" }));
    assertEquals(-1, EMConfigAssistant.parseCmdLineArgs(new String[] { "-upgrade", "db_asm", "-SID" }));
    assertEquals(-1, EMConfigAssistant.parseCmdLineArgs(new String[] { "-repos", "rebuild" }));
    assertEquals(-1, EMConfigAssistant.parseCmdLineArgs(new String[] { "-deconfig", "all", "db", "SID", "x" }));
  }

  @Test
  public void aWrongPasswordIsRefusedByTheDatabase() throws Exception
  {
    // a database of the SQL command-line tool stand-in, with the monitoring account DBSNMP
    File home = dir.newFolder("oh");
    new File(home, "dbs").mkdirs();
    SqlPlusStandIn.install(home);
    Files.write(new File(home, "dbs/initorcl.ora").toPath(), "db_name=orcl\n".getBytes());
    // Creates database orcl and the dbsnmp account with password dbsnmp, so only the second value
    // of the loop is right.
    SqlPlusStandIn.run(home, null, "orcl", "connect / as sysdba\nstartup nomount\ncreate database orcl;\n"
                       + "create user dbsnmp identified by dbsnmp;");
    File logs = new File(home, "cfgtoollogs/emca/orcl");
    for (String password : new String[] { "wrong", "dbsnmp" })
    {
      ParamsManager.clearParams();
      // the right password passes the check and the run stops later (the database has no DBID)
      assertEquals(1, EMConfigAssistant.statusMain(new String[] {
        "-config", "dbcontrol", "db", "-silent", "-ORACLE_HOME", home.getPath(), "-SID", "orcl", "-PORT", "1521",
        "-SYS_PWD", "change_on_install", "-DBSNMP_PWD", password, "-SYSMAN_PWD", "sysman" }));
      // Logs are read and deleted after each run, so the second run's check sees only its own log.
      StringBuilder log = new StringBuilder();
      for (File f : logs.listFiles())
      {
        log.append(new String(Files.readAllBytes(f.toPath())));
        f.delete();
      }
      // The invalid-password message from the resource bundle must appear for wrong and be absent
      // for dbsnmp; the password is passed as the assertion message so a failure names its case.
      assertEquals(password, password.equals("wrong"),
                   log.indexOf(ResourceBundleManager.getString("INVALID_PASSWORD")) >= 0);
    }
  }

  /**
   * The timeout fails the test instead of letting it hang if the reader waits for a line break
   * that never comes.
   */
  @Test(timeout = 20000)
  public void aPasswordEndingTheInputWithoutALineBreakIsRead() throws Exception
  {
    // The input stream is static, so it is reset before and after to keep other tests from reading
    // these bytes.
    EMConfigAssistant.resetInputStream();
    EMConfigAssistant.setInputStream(new java.io.ByteArrayInputStream("secret".getBytes()));
    try
    {
      assertEquals("secret", EMConfigAssistant.getPassword("Password"));
    }
    finally
    {
      EMConfigAssistant.resetInputStream();
    }
  }

  @Test
  public void aSilentRunStopsAtAnOracleHomeWithoutBin() throws Exception
  {
    // The temporary root has no bin folder, and the silent deconfig stops there with status 1.
    assertEquals(1, EMConfigAssistant.statusMain(new String[] {
      "-deconfig", "dbcontrol", "db", "-silent", "-ORACLE_HOME", dir.getRoot().getPath() }));
  }
}
