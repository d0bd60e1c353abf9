package oracle.sysman.emcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * into it set the agent's time zone and remove a database's target; the configuration's automatic backup
 * is a job of the database's target; the database console's deconfiguration removes its agent with its targets.
 */
public class EMReposConfigTest
{
  /**
   * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so nothing from
   * the database or the console's state carries over to another run.
   */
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
    // This path is relative to the working directory, so the test has to run from the project
    // root.
    Files.copy(new File("src/main/oms/sysman/admin/emdrep/sql/emreposcre.sql").toPath(), script.toPath());
    Files.write(new File(home, "dbs/initemrep.ora").toPath(), "db_name=emrep\n".getBytes());
    // The dictionary's only tablespace is TEMP, marked TEMPORARY. This table is all the creation
    // script finds when it reads sys.dba_tablespaces.
    SqlPlusStandIn.run(home, null, "emrep", "connect / as sysdba\nstartup nomount\n"
                       + "create database emrep user sys identified by change_on_install;\ncreate schema sys;\n"
                       + "create table sys.dba_tablespaces (tablespace_name varchar2(30), contents varchar2(9));\n"
                       + "insert into sys.dba_tablespaces values ('TEMP', 'TEMPORARY');");
    // ParamsManager's parameters are static, so they are cleared to keep earlier settings in this
    // JVM out of the run.
    ParamsManager.clearParams();

    assertEquals(0, EMConfigAssistant.statusMain(new String[] {
      "-repos", "create", "-silent", "-ORACLE_HOME", home.getPath(), "-SID", "emrep", "-PORT", "1521",
      "-SYS_PWD", "change_on_install", "-SYSMAN_PWD", "sysman1" }));
    // Signing on with SYSMAN_PWD in a new session shows that the owner was created with that
    // password and that the script's rows were committed.
    String out = SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\nselect version from mgmt_versions;");
    assertTrue(out, out.contains("10.2.0.1.0"));

    // an agent's targets in it, then the deconfigurations' calls: the agent's time zone, the
    // removal of a database's target (an instance deleted)
    String a = "http://h1:3872/emd/main/";
    // Four targets share one emd_url. There are two databases so that one can be removed while the
    // other is still there to check.
    out = SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\ninsert into mgmt_targets (target_guid, target_name, "
                             + "target_type, emd_url) values (hextoraw('A1'), 'h1:3872', 'oracle_emd', '" + a + "'), (hextoraw('A2'), 'h1', 'host', '" + a
                             + "'), (hextoraw('A3'), 'orcl', 'oracle_database', '" + a + "'), (hextoraw('A4'), 'orcl2', 'oracle_database', '" + a + "');");
    assertTrue(out, out.contains("4 rows created."));
    // the committed rows stay for the next session
    out = SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\nset heading off feedback off\nselect count(*) from mgmt_targets where emd_url = '"
                             + a + "';");
    // With heading and feedback off, only the count is printed; trim drops the line breaks around
    // it.
    assertEquals(out, "4", out.trim());
    // the database console's state in the home, as its configuration leaves it
    File state = new File(home, ParamsManager.getLocalHost() + "_emrep");
    new File(state, "sysman/emd").mkdirs();
    new File(state, "sysman/config").mkdirs();
    new File(home, "oc4j/j2ee/OC4J_DBConsole_" + state.getName()).mkdirs();
    Files.write(new File(state, "sysman/emd/targets.xml").toPath(),
                "<Targets><Target TYPE=\"oracle_emd\" NAME=\"h1:3872\"/></Targets>".getBytes());
    Files.write(new File(state, "sysman/config/emoms.properties").toPath(), "oracle.sysman.eml.mntr.emdRepDBID=1\n".getBytes());
    // These calls run directly rather than through statusMain. So the passwords and ORACLE_HOME
    // are set here as a configuration run leaves them, and ORACLE_HOME is cleared again at the
    // end.
    ParamsManager.setParam("SYS_PWD", "change_on_install");
    ParamsManager.setParam("SYSMAN_PWD", "sysman1");
    System.setProperty("ORACLE_HOME", home.getPath());
    EMAgentConfig agent = new EMAgentConfig();
    assertTrue(agent.updateTimeZoneInRepos(home.getPath(), state.getPath(), "emrep", "Europe/Berlin"));
    assertTrue(oracle.sysman.emcp.target.TargetManager.deleteTargetFromRepos("orcl2", "oracle_database", home.getPath(),
                                                                              "emrep", "change_on_install"));
    out = SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\nselect listagg(target_name || '@' || timezone_region, ' ') "
                             + "within group (order by target_name) t from mgmt_targets where emd_url = '" + a + "';");
    // Only orcl2 is gone, and every remaining target carries the new zone. Ordered by name, "h1"
    // sorts before "h1:3872", which sorts before "orcl".
    assertTrue(out, out.contains("h1@Europe/Berlin h1:3872@Europe/Berlin orcl@Europe/Berlin\n"));
    // the database's automatic backup, as the configuration's last step submits it (as SYS): a daily job of its target
    SqlPlusStandIn.run(home, null, "emrep", "connect / as sysdba\nexecute sysman.mgmt_rec.submit_out_of_box_backup ('oracle', 'pw', "
                       + "'SYS', 'change_on_install', 'SYSDBA', '(DESCRIPTION=(CONNECT_DATA=(SID=orcl)))', 'orcl', 'orcl', "
                       + "'oracle_database', 'BACKUP_orcl_000001', 'Backup Job', 2, 30, 'YES')");
    // The schedule's hours and minutes, 2 and 30, are the call's arguments. The frequency code and
    // the script are checked as the call stores them.
    out = SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\nselect j.job_owner || ' ' || j.job_type || ' ' || t.target_name, "
                             + "s.frequency_code, s.execution_hours, s.execution_minutes, p.scalar_value "
                             + "from mgmt_job j join mgmt_job_target t on t.job_id = j.job_id join mgmt_job_schedule s on s.schedule_id = "
                             + "j.schedule_id join mgmt_job_parameter p on p.job_id = j.job_id and p.execution_id = t.execution_id "
                             + "where j.job_name = 'BACKUP_orcl_000001' and p.parameter_name = 'rman_script' and rawtohex(t.execution_id) "
                             + "<> '0000000000000000';");
    assertTrue(out, out.contains("SYSMAN RMANScript orcl 3 2 30 shutdown immediate;"));
    // the database console's deconfiguration removes the agent with its targets, and the console's state
    ParamsManager.clearParams();
    assertEquals(0, EMConfigAssistant.statusMain(new String[] {
      "-deconfig", "dbcontrol", "db", "-silent", "-ORACLE_HOME", home.getPath(), "-SID", "emrep", "-PORT", "1521",
      "-SYS_PWD", "change_on_install" }));
    assertFalse(state.exists());
    out = SqlPlusStandIn.run(home, null, "emrep", "connect sysman/sysman1\nselect count(*) from mgmt_targets where emd_url = '"
                             + a + "';");
    // This session leaves heading and feedback on, so the count is matched as a whole word "0"
    // anywhere in the output.
    assertTrue(out, out.matches("(?s).*\\b0\\b.*"));
    System.clearProperty("ORACLE_HOME");
  }
}
