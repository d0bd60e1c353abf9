package oracle.sysman.assistants.dbma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import oracle.sysman.assistants.SqlPlusStandIn;

import org.junit.Test;

/**
 * The upgrade assistant's silent job on a release 9.2 database (orcl, in an old Oracle home of the
 * oratab) to the Oracle home the assistant runs from. The database is made through the SQL command-line tool
 * stand-in (its dictionary as orcl92.sql), the upgrade information comes as a file (-mep, what the
 * server's utlu102x.sql would spool, with the free space the upgrade needs), and the new home holds
 * the server's component script (rdbmsup.sql, which names the upgrade script u0902000.sql). The run
 * moves the database to the new home and runs the upgrade script on it.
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

  @Test
  public void upgradesDatabase() throws Exception
  {
    File dir = Files.createTempDirectory("dbma").toFile();
    File oldHome = new File(dir, "old");
    File newHome = new File(dir, "new");
    File base = new File(dir, "base");
    File host = new File(dir, "host");
    SqlPlusStandIn.install(oldHome);
    SqlPlusStandIn.install(newHome);
    File dictionary = new File(dir, "orcl92.sql");
    Files.write(dictionary.toPath(), resource("orcl92.sql").replace("{BASE}", base.getPath()).getBytes());
    new File(oldHome, "dbs").mkdirs();
    Files.write(new File(oldHome, "dbs/initorcl.ora").toPath(), ("db_name=orcl\ndb_block_size=8192\ncompatible=9.2.0.0.0\n"
      + "undo_management=AUTO\nundo_tablespace=UNDOTBS1\ncontrol_files=" + base + "/oradata/orcl/control01.ctl\n"
      + "job_queue_processes=10\n").getBytes());
    SqlPlusStandIn.run(oldHome, host, "orcl", "connect / as sysdba\nstartup nomount\ncreate database orcl;\n@" + dictionary);
    File admin = new File(newHome, "rdbms/admin");
    admin.mkdirs();
    for (String script : new String[] {"rdbmsup.sql", "u0902000.sql"})
      Files.write(new File(admin, script).toPath(), resource(script).getBytes());
    new File(admin, "catalog.sql").createNewFile();
    new File(admin, "utlprp.sql").createNewFile();
    File mep = new File(dir, "upgrade.xml");
    Files.write(mep.toPath(), resource("upgrade.xml").replace("</RDBMSUP>", "<SystemResource><FreeSpace>"
      + "<DefaultTablespace value=\"SYSTEM\"><AdditionalSize size=\"60\" unit=\"MB\"/></DefaultTablespace>"
      + "<DefaultTablespace value=\"SYSTEM\"><AdditionalSize size=\"70\" unit=\"MB\"/></DefaultTablespace>"
      + "<DefaultTablespace value=\"UNDOTBS1\"><Datafile name=\"" + base + "/oradata/orcl/undotbs01.dbf\"/>"
      + "<AdditionalAlloc size=\"1048576\" unit=\"KB\"/></DefaultTablespace></FreeSpace></SystemResource>\n</RDBMSUP>")
      .getBytes());
    File oratab = new File(dir, "oratab");
    Files.write(oratab.toPath(), ("orcl:" + oldHome.getPath() + ":N\n").getBytes());

    // The silent run ends its JVM (System.exit with the job's status): it runs as a process.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java, "-cp", System.getProperty("java.class.path"),
      "-Doracle.sysman.assistants.oratab=" + oratab.getPath(), "-DORACLE_HOME=" + newHome.getPath(),
      "-DORACLE_BASE=" + base.getPath(), "oracle.sysman.assistants.dbma.Dbma",
      "-silent", "-sid", "orcl", "-mep", mep.getPath()});
    SqlPlusStandIn.environment(pb.environment(), host);
    pb.redirectErrorStream(true);
    pb.redirectOutput(new File(dir, "dbma.out"));
    Process p = pb.start();
    assertEquals("exit status (output in " + new File(dir, "dbma.out") + ")", 0, p.waitFor());

    String log = new String(Files.readAllBytes(new File(newHome, "cfgtoollogs/dbua/logs/silent.log").toPath()));
    assertTrue(log, log.contains("Database upgrade has been completed successfully"));
    // the free space it needs: the two requirements in SYSTEM together, 1048576 KB on the undo file's disk
    assertTrue(log, log.contains("SYSTEM tablespace needs an additional 130 MB"));
    assertTrue(new File(newHome, "dbs/spfileorcl.ora").isFile());
    String tab = new String(Files.readAllBytes(oratab.toPath()));
    assertTrue(tab, tab.startsWith("orcl:" + newHome.getPath() + ":"));
    String sql = new String(Files.readAllBytes(new File(newHome, "sqlplus.log").toPath()));
    assertTrue(sql, sql.contains("startup UPGRADE") && sql.contains("CREATE TABLESPACE SYSAUX DATAFILE '" + base
                                                                     + "/oradata/orcl/sysaux01.dbf'"));
    String registry = SqlPlusStandIn.run(newHome, host, "orcl", "connect / as sysdba\nset heading off feedback off\n"
                                         + "select version from dba_registry where comp_id = 'CATPROC';");
    assertEquals("10.2.0.1.0", registry.trim());
  }
}
