package oracle.sysman.assistants.dbma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The upgrade assistant's silent job on a release 9.2 database (orcl, in an old Oracle home of the
 * oratab) to the Oracle home the assistant runs from: the database answers through the SQL*Plus
 * stand-in (stubs/bin/sqlplus and the answers in sqlplus.answers), the upgrade information comes
 * as a file (-mep, what the server's utlu102x.sql would spool). The run shuts the database down,
 * writes its parameter file in the new home and reports the upgrade done.
 */
public class DbmaSilentTest
{
  private static String resource(String name) throws Exception
  {
    InputStream in = DbmaSilentTest.class.getResourceAsStream(name);
    try
    {
      return new String(in.readAllBytes(), "UTF-8");
    }
    finally
    {
      in.close();
    }
  }

  private static void sqlplus(File home) throws Exception
  {
    File bin = new File(home, "bin");
    bin.mkdirs();
    File sqlplus = new File(bin, "sqlplus");
    Files.copy(new File("stubs/bin/sqlplus").toPath(), sqlplus.toPath());
    sqlplus.setExecutable(true);
  }

  @Test
  public void upgradesDatabase() throws Exception
  {
    File dir = Files.createTempDirectory("dbma").toFile();
    File oldHome = new File(dir, "old");
    File newHome = new File(dir, "new");
    File base = new File(dir, "base");
    sqlplus(oldHome);
    sqlplus(newHome);
    new File(oldHome, "dbs").mkdirs();
    Files.write(new File(oldHome, "dbs/.state_orcl").toPath(), "open\n".getBytes());
    Files.write(new File(oldHome, "sqlplus.answers").toPath(),
                resource("sqlplus.answers").replace("{BASE}", base.getPath()).getBytes());
    File admin = new File(newHome, "rdbms/admin");
    admin.mkdirs();
    new File(admin, "catalog.sql").createNewFile();
    new File(admin, "rdbmsup.sql").createNewFile();
    File mep = new File(dir, "upgrade.xml");
    Files.write(mep.toPath(), resource("upgrade.xml").getBytes());
    File oratab = new File(dir, "oratab");
    Files.write(oratab.toPath(), ("orcl:" + oldHome.getPath() + ":N\n").getBytes());

    // The silent run ends its JVM (System.exit with the job's status): it runs as a process.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java, "-cp", System.getProperty("java.class.path"),
      "-Doracle.sysman.assistants.oratab=" + oratab.getPath(), "-DORACLE_HOME=" + newHome.getPath(),
      "-DORACLE_BASE=" + base.getPath(), "oracle.sysman.assistants.dbma.Dbma",
      "-silent", "-sid", "orcl", "-mep", mep.getPath()});
    pb.environment().remove("ORACLE_HOME");
    pb.environment().remove("ORACLE_BASE");
    pb.environment().remove("ORACLE_SID");
    pb.environment().remove("SQLPLUS_ANSWERS");
    pb.redirectErrorStream(true);
    pb.redirectOutput(new File(dir, "dbma.out"));
    Process p = pb.start();
    assertEquals("exit status (output in " + new File(dir, "dbma.out") + ")", 0, p.waitFor());

    String log = new String(Files.readAllBytes(new File(newHome, "cfgtoollogs/dbua/logs/silent.log").toPath()));
    assertTrue(log, log.contains("Database upgrade has been completed successfully"));
    assertTrue(new File(newHome, "dbs/initorcl.ora").isFile());
    String sql = new String(Files.readAllBytes(new File(oldHome, "sqlplus.log").toPath()));
    assertTrue(sql.contains("shutdown immediate"));
  }
}
