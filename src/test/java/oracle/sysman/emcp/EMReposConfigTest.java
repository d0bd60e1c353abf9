package oracle.sysman.emcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.assistants.SqlPlusStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * emca -repos create, as the README runs it: on a database of the SQL command-line tool stand-in
 * (its dictionary's tablespaces given as its data), the home's emreposcre.sql creates the console's
 * repository, whose owner SYSMAN then signs on to it.
 */
public class EMReposConfigTest
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void createsTheRepository() throws Exception
  {
    File home = dir.newFolder("oh");
    new File(home, "dbs").mkdirs();
    SqlPlusStandIn.install(home);
    File script = new File(home, "sysman/admin/emdrep/sql/emreposcre.sql");
    script.getParentFile().mkdirs();
    Files.copy(new File("src/main/oms/sysman/admin/emdrep/sql/emreposcre.sql").toPath(), script.toPath());
    Files.write(new File(home, "dbs/initemrep.ora").toPath(), "db_name=emrep\n".getBytes());
    SqlPlusStandIn.run(home, null, "emrep", "connect / as sysdba\nstartup nomount\n"
                       + "create database emrep user sys identified by change_on_install;\ncreate schema sys;\n"
                       + "create table sys.dba_tablespaces (tablespace_name varchar2(30), contents varchar2(9));\n"
                       + "insert into sys.dba_tablespaces values ('TEMP', 'TEMPORARY');");
    ParamsManager.clearParams();

    assertEquals(0, EMConfigAssistant.statusMain(new String[] {
      "-repos", "create", "-silent", "-ORACLE_HOME", home.getPath(), "-SID", "emrep", "-PORT", "1521",
      "-SYS_PWD", "change_on_install", "-SYSMAN_PWD", "sysman1" }));
    String out = SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\nselect version from mgmt_versions;");
    assertTrue(out, out.contains("10.2.0.1.0"));
  }
}
