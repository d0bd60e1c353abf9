package oracle.sysman.assistants.util.deconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import oracle.sysman.assistants.SqlPlusStandIn;

import org.junit.Test;

/**
 * The deconfiguration job: a database of the Oracle home (its oratab entry and instance files) is
 * found by checkConfig and removed by cleanConfig, against the SQL command-line tool stand-in (stubs/bin).
 */
public class DeconfigTest
{
  @Test
  public void checkThenCleanRemovesTheDatabase() throws Exception
  {
    File dir = Files.createTempDirectory("deconfig").toFile();
    File home = new File(dir, "oh");
    new File(home, "dbs").mkdirs();
    SqlPlusStandIn.install(home);
    File init = new File(home, "dbs/initorcl.ora");
    Files.write(init.toPath(), "db_name=orcl\n".getBytes());
    SqlPlusStandIn.run(home, null, "orcl", "connect / as sysdba\nstartup nomount\ncreate database orcl;");
    File oratab = new File(dir, "oratab");
    Files.write(oratab.toPath(), ("orcl:" + home + ":N\nother:/elsewhere:N\n").getBytes());
    System.setProperty("oracle.sysman.assistants.oratab", oratab.getPath());

    Properties p = new Properties();
    p.setProperty("ORACLE_HOME", home.getPath());
    p.setProperty("LOGDIR", dir.getPath());
    p.setProperty("silent", "true");
    p.setProperty("PROP_FILE_USED", new File(dir, "dc.properties").getPath());
    p.setProperty("DB_UNIQUE_NAME_LIST", "orcl");
    p.setProperty("NODE_LIST.orcl", java.net.InetAddress.getLocalHost().getHostName());
    p.setProperty("SID_LIST.orcl", "orcl");
    p.setProperty("LOCAL_SID.orcl", "orcl");
    p.setProperty("CREATION_MODE.orcl", "y");
    p.setProperty("STORAGE_TYPE.orcl", "FS");

    assertTrue(CheckConfig.checkConfig(p).toString().indexOf("orcl") >= 0);
    assertTrue(CleanConfig.cleanConfig(p).toString().indexOf("orcl") >= 0);

    String left = new String(Files.readAllBytes(oratab.toPath()));
    assertFalse(left, left.indexOf("orcl:") >= 0);
    assertTrue(left, left.indexOf("other:") >= 0);
    assertFalse(init.exists());
    assertFalse("the instance is stopped", new File(home, "dbs/.state_orcl").exists());
  }
}
