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
 * repository, whose owner SYSMAN then signs on to it; the agent and database deconfigurations' calls
 * into it set the agent's time zone and remove a database's target, and the agent with its targets.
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

    // an agent's targets in it, then the deconfigurations' calls: the agent's time zone, the
    // removal of a database's target and of the agent with its targets
    String a = "http://h1:3872/emd/main/";
    SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\ninsert into mgmt_targets (target_guid, target_name, "
                       + "target_type, emd_url) values (hextoraw('A1'), 'h1:3872', 'oracle_emd', '" + a + "'), (hextoraw('A2'), 'h1', 'host', '" + a
                       + "'), (hextoraw('A3'), 'orcl', 'oracle_database', '" + a + "'), (hextoraw('A4'), 'orcl2', 'oracle_database', '" + a + "');");
    File state = dir.newFolder("state");
    new File(state, "sysman/emd").mkdirs();
    Files.write(new File(state, "sysman/emd/targets.xml").toPath(),
                "<Targets><Target TYPE=\"oracle_emd\" NAME=\"h1:3872\"/></Targets>".getBytes());
    ParamsManager.setParam("SYS_PWD", "change_on_install");
    ParamsManager.setParam("SYSMAN_PWD", "sysman1");
    System.setProperty("ORACLE_HOME", home.getPath());
    EMAgentConfig agent = new EMAgentConfig();
    assertTrue(agent.updateTimeZoneInRepos(home.getPath(), state.getPath(), "emrep", "Europe/Berlin"));
    assertTrue(oracle.sysman.emcp.target.TargetManager.deleteTargetFromRepos("orcl2", "oracle_database", home.getPath(),
                                                                              "emrep", "change_on_install"));
    out = SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\nselect listagg(target_name || '@' || timezone_region, ' ') "
                             + "within group (order by target_name) t from mgmt_targets where emd_url = '" + a + "';");
    assertTrue(out, out.contains("h1@Europe/Berlin h1:3872@Europe/Berlin orcl@Europe/Berlin"));
    agent.cleanupAgentImpl(home.getPath(), state.getPath(), "emrep");
    out = SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\nselect count(*) from mgmt_targets where emd_url = '"
                             + a + "';");
    assertTrue(out, out.matches("(?s).*\\b0\\b.*"));
    System.clearProperty("ORACLE_HOME");
  }
}
