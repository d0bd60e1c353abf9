package oracle.sysman.assistants.dbca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * The creation assistant's silent job: a database made from a template of the Oracle home
 * (New_Database.dbt, files under ORACLE_BASE/oradata) through the SQL*Plus stand-in
 * (stubs/bin/sqlplus), which logs what it is sent. The run adds the database's oratab entry.
 */
public class DbcaSilentTest
{
  @Test
  public void createsDatabaseFromTemplate() throws Exception
  {
    File dir = Files.createTempDirectory("dbca").toFile();
    File home = new File(dir, "oh");
    File base = new File(dir, "base");
    File bin = new File(home, "bin");
    File templates = new File(home, "assistants/dbca/templates");
    bin.mkdirs();
    templates.mkdirs();
    base.mkdirs();
    File sqlplus = new File(bin, "sqlplus");
    Files.copy(new File("stubs/bin/sqlplus").toPath(), sqlplus.toPath());
    sqlplus.setExecutable(true);
    InputStream in = getClass().getResourceAsStream("New_Database.dbt");
    Files.copy(in, new File(templates, "New_Database.dbt").toPath(), StandardCopyOption.REPLACE_EXISTING);
    in.close();
    File oratab = new File(dir, "oratab");
    Files.write(oratab.toPath(), new byte[0]);

    // The silent run ends its JVM (System.exit with the job's status): it runs as a process.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java, "-cp", System.getProperty("java.class.path"),
      "-Doracle.sysman.assistants.oratab=" + oratab.getPath(), "-DORACLE_HOME=" + home.getPath(),
      "-DORACLE_BASE=" + base.getPath(), "oracle.sysman.assistants.dbca.Dbca",
      "-silent", "-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "orcl", "-sid", "orcl",
      "-sysPassword", "change_on_install", "-systemPassword", "manager", "-emConfiguration", "NONE"});
    pb.environment().remove("ORACLE_HOME");
    pb.environment().remove("ORACLE_BASE");
    pb.environment().remove("ORACLE_SID");
    pb.redirectErrorStream(true);
    pb.redirectOutput(new File(dir, "dbca.out"));
    Process p = pb.start();
    assertEquals("exit status (output in " + new File(dir, "dbca.out") + ")", 0, p.waitFor());

    String tab = new String(Files.readAllBytes(oratab.toPath()));
    assertTrue(tab, tab.contains("orcl:" + home.getPath()));
    String sql = new String(Files.readAllBytes(new File(home, "sqlplus.log").toPath()));
    assertTrue(sql.contains("CREATE DATABASE \"orcl\""));
    assertTrue(sql.contains("catalog.sql"));
    assertTrue(new File(base, "admin/orcl/pfile/init.ora").isFile());
  }
}
