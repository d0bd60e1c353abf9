/*
 * Runs the database creation assistant end to end, each run in a child JVM. Each test builds a
 * throwaway Oracle home and base under a temporary directory and runs Dbca silently with its
 * arguments. It then checks the files the run leaves (oratab, templates, parameter files, the SQL
 * log) and queries the result through SqlPlusStandIn. makeHome lays out the home, and
 * makeSourceDatabase adds an open database orcl and sets the engine options that dbcaStatus
 * splices into every command. The fields are per test, so makeHome must run before any dbca call
 * or helper; only the inventory test needs no home.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.zip.ZipFile;

import oracle.sysman.assistants.SqlPlusStandIn;

import org.junit.Test;

/**
 * The creation assistant's silent jobs on an Oracle home with a template (New_Database.dbt, files
 * under ORACLE_BASE/oradata) and the SQL command-line tool stand-in, whose engine holds the new database; the
 * home's catalog script makes the account table that is read back.
 */
public class DbcaSilentTest
{
  /**
   * All null until makeHome: dir is the temporary root, home and base are passed to the child as
   * ORACLE_HOME and ORACLE_BASE, and oratab is the file the child reads and writes as its oratab,
   * named through a system property.
   */
  private File dir, home, base, oratab;
  /**
   * Extra -D options placed right after the classpath in every child command; empty by default so
   * a plain run adds nothing, replaced by makeSourceDatabase and by the cluster test.
   */
  private String[] engine = {};

  private void makeHome() throws Exception
  {
    dir = Files.createTempDirectory("dbca").toFile();
    home = new File(dir, "oh");
    base = new File(dir, "base");
    File templates = new File(home, "assistants/dbca/templates");
    templates.mkdirs();
    base.mkdirs();
    SqlPlusStandIn.install(home);
    InputStream in = getClass().getResourceAsStream("New_Database.dbt");
    Files.copy(in, new File(templates, "New_Database.dbt").toPath(), StandardCopyOption.REPLACE_EXISTING);
    in.close();
    // These scripts must exist for the creation to run them, but they are left empty so running
    // them does nothing; only catalog.sql below gets content.
    for (String script : new String[] {"rdbms/admin/catblock.sql", "rdbms/admin/catproc.sql", "rdbms/admin/catoctk.sql",
                                       "rdbms/admin/owminst.plb", "sqlplus/admin/pupbld.sql", "sqlplus/admin/help/hlpbld.sql"})
    {
      // Parents are made per script because the scripts span rdbms/admin, sqlplus/admin and
      // sqlplus/admin/help.
      new File(home, script).getParentFile().mkdirs();
      new File(home, script).createNewFile();
    }
    // catalog.sql makes DBA_USERS a plain table holding one row, SYS OPEN; assertDatabaseMade
    // expects exactly SYS, so a fresh database must hold nothing else there.
    Files.write(new File(home, "rdbms/admin/catalog.sql").toPath(),
                ("CREATE TABLE DBA_USERS (USERNAME VARCHAR2(30), ACCOUNT_STATUS VARCHAR2(32));\n"
                 + "INSERT INTO DBA_USERS VALUES ('SYS', 'OPEN');\n").getBytes());
    // The oratab starts empty, so any entry or length checked later comes only from what Dbca
    // wrote; deletesTheDatabase relies on it going back to length 0.
    oratab = new File(dir, "oratab");
    Files.write(oratab.toPath(), new byte[0]);
  }

  /** Runs Dbca -silent with the arguments; the run ends its JVM, so it is a process. */
  private void dbca(String... args) throws Exception
  {
    // Standard error is merged into dbca.out, so the message points there for the reason a
    // non-zero status came back.
    assertEquals("exit status (output in " + new File(dir, "dbca.out") + ")", 0, dbcaStatus(args));
  }

  /** The exit status of Dbca -silent with the arguments. */
  private int dbcaStatus(String... args) throws Exception
  {
    // The child runs on the same Java as the test JVM, taken from java.home, and with the same
    // classpath.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    String[] cmd = new String[] {
      java, "-cp", System.getProperty("java.class.path"),
      "-Doracle.sysman.assistants.oratab=" + oratab.getPath(), "-DORACLE_HOME=" + home.getPath(),
      "-DORACLE_BASE=" + base.getPath(), "oracle.sysman.assistants.dbca.Dbca", "-silent"};
    // Builds java, -cp, classpath, then engine, then the three -D options, main class and -silent,
    // then args; e.g. with a 3-entry engine, cmd has 7 entries, engine fills indices 3 to 5,
    // cmd[3..6] lands at 6 to 9 and args start at 10. Every -D must come before the main class to
    // be a JVM option rather than a Dbca argument.
    String[] all = new String[cmd.length + engine.length + args.length];
    System.arraycopy(cmd, 0, all, 0, 3);
    System.arraycopy(engine, 0, all, 3, engine.length);
    System.arraycopy(cmd, 3, all, 3 + engine.length, cmd.length - 3);
    System.arraycopy(args, 0, all, cmd.length + engine.length, args.length);
    ProcessBuilder pb = new ProcessBuilder(all);
    SqlPlusStandIn.environment(pb.environment(), null);
    pb.redirectErrorStream(true);
    // The file is overwritten on every run, so after a failed run it holds only that run's output.
    pb.redirectOutput(new File(dir, "dbca.out"));
    return pb.start().waitFor();
  }

  /**
   * Checks that orcl is registered in the oratab against this home, that its server parameter file
   * is under dbs, and that the DBA_USERS table from catalog.sql can be read as sysdba.
   */
  private void assertDatabaseMade() throws Exception
  {
    String tab = new String(Files.readAllBytes(oratab.toPath()));
    // Oratab lines have the form sid:home:flag, so matching the sid:home prefix ignores the flag.
    assertTrue(tab, tab.contains("orcl:" + home.getPath()));
    assertTrue(new File(home, "dbs/spfileorcl.ora").isFile());
    String users = SqlPlusStandIn.run(home, null, "orcl", "connect / as sysdba\nset heading off feedback off\n"
                                      + "select username from dba_users;");
    // Heading and feedback are off so the output is only row values; trim drops the blank lines
    // around them.
    assertEquals("SYS", users.trim());
  }

  /**
   * An open release 10.2 database orcl of the oratab (its dictionary as orcl10.sql, its files under
   * ORACLE_BASE/oradata), started from its parameter file OH/dbs/initorcl.ora.
   */
  private void makeSourceDatabase() throws Exception
  {
    // Starts from a fresh home, so this helper sets up everything the clone tests need.
    makeHome();
    File data = new File(base, "oradata/orcl");
    data.mkdirs();
    // Each datafile holds a distinct text, "blocks of " plus its name, so later checks can tell
    // which file was copied where; e.g. "blocks of users01.dbf" follows file 4 into the jar, the
    // backup piece and each copy.
    for (String name : new String[] {"system01.dbf", "undotbs01.dbf", "users01.dbf", "temp01.dbf"})
      Files.write(new File(data, name).toPath(), ("blocks of " + name).getBytes());
    InputStream in = getClass().getResourceAsStream("orcl10.sql");
    File dictionary = new File(dir, "orcl10.sql");
    // {BASE} in the resource is replaced by the real base path, so the dictionary's file names
    // point at the datafiles just written.
    Files.write(dictionary.toPath(), new String(in.readAllBytes()).replace("{BASE}", base.getPath()).getBytes());
    in.close();
    File init = new File(home, "dbs/initorcl.ora");
    init.getParentFile().mkdirs();
    // db_block_size=8K is what the clone template reports as blocksize 8192, and UNDOTBS1 is the
    // undo_tablespace both templates must carry; the control file goes in the data folder.
    Files.write(init.toPath(), ("db_name=orcl\ndb_block_size=8K\ncompatible=10.2.0.1.0\nundo_management=AUTO\n"
                                + "undo_tablespace=UNDOTBS1\ncontrol_files=(" + data + "/control01.ctl)\nprocesses=150\n").getBytes());
    // The order matters: the instance is started nomount before create database, and the
    // dictionary script runs only once the database exists.
    SqlPlusStandIn.run(home, null, "orcl", "connect / as sysdba\nstartup nomount\ncreate database orcl;\n@"
                       + dictionary);
    // This entry lets -sourceSID orcl and -sourceDB resolve to this home.
    Files.write(oratab.toPath(), ("orcl:" + home.getPath() + ":N\n").getBytes());
    // Points the child's JDBC engine at an H2 file database under home/dbs in Oracle mode, with
    // user sa and an empty password; {sid} is left in the URL literally for the child.
    engine = new String[] {"-Doracle.jdbc.engine=jdbc:h2:file:" + home.getPath() + "/dbs/{sid};MODE=Oracle;NON_KEYWORDS=KEY,VALUE;SCHEMA_SEARCH_PATH=PUBLIC,SYS", "-Doracle.jdbc.engine.user=sa", "-Doracle.jdbc.engine.password="};
  }

  /**
   * Returns the text of a template that a run wrote into the home's templates folder.
   */
  private String template(String name) throws Exception
  {
    return new String(Files.readAllBytes(new File(home, "assistants/dbca/templates/" + name).toPath()));
  }

  @Test
  public void createsTemplateFromDatabase() throws Exception
  {
    // -sourceDB gives host:port:sid; the template is built by reading the running orcl, so its
    // values come from the parameter file and dictionary set up above.
    makeSourceDatabase();
    dbca("-createTemplateFromDB", "-sourceDB", "localhost:1521:orcl", "-templateName", "fromdb", "-sysDBAUserName", "sys",
         "-sysDBAPassword", "change_on_install");
    String t = template("fromdb.dbt");
    assertTrue(t, t.contains("<initParam name=\"undo_tablespace\" value=\"UNDOTBS1\"/>"));
    assertTrue(t.contains("<characterSet>WE8ISO8859P1</characterSet>"));
    assertTrue(t.contains("<TablespaceAttributes id=\"USERS\">"));
    // The source's absolute path is generalised into {ORACLE_BASE} and {DB_UNIQUE_NAME}
    // placeholders, so the template can be reused for another name.
    assertTrue(t.contains("<TablespaceDatafileAttributes id=\"{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/users01.dbf\">"));
    assertTrue(t.contains("<increment unit=\"K\">1280</increment>"));
    assertTrue(t.contains("memberName=\"redo02.log\""));
  }

  /**
   * Templates with datafiles, from an open database holding a table and a user: one made with the server's
   * backup package (a backup piece) and one with -useRMAN false (a jar of the files, the database
   * shut down first); a database is created from each, open, in the oratab, its datafiles under its
   * name and the source's data in it, the user's account locked until unlocked; a template whose datafile
   * archive is missing is refused.
   */
  @Test
  public void createsCloneTemplateWithTheDatafiles() throws Exception
  {
    makeSourceDatabase();
    // CLERK must also be inserted into DBA_USERS by hand, because DBA_USERS here is the plain
    // table catalog.sql made and create user does not fill it.
    SqlPlusStandIn.run(home, null, "orcl", "connect / as sysdba\nCREATE TABLE ITEMS (NAME VARCHAR2(20));\n"
                       + "INSERT INTO ITEMS VALUES ('bolt');\ncreate user clerk identified by ledger;\n"
                       + "INSERT INTO DBA_USERS VALUES ('CLERK', 'OPEN');");
    // With -useRMAN false the datafiles go into a jar, the database being shut down first.
    dbca("-createCloneTemplate", "-sourceSID", "orcl", "-templateName", "seed", "-sysDBAUserName", "sys",
         "-sysDBAPassword", "change_on_install", "-useRMAN", "false");
    String t = template("seed.dbc");
    // USERS is file 4, 5 in size, with blocksize 8192 from db_block_size=8K.
    assertTrue(t, t.contains("Size=\"5\" Tablespace=\"USERS\" autoextend=\"true\" blocksize=\"8192\" id=\"4\">"));
    assertTrue(t.contains("Tablespace=\"TEMP\" id=\"1\">{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/temp01.dbf"));
    assertTrue(t.contains("<initParam name=\"undo_tablespace\" value=\"UNDOTBS1\"/>"));
    assertFalse("the database is shut down before its files are copied", new File(home, "dbs/.state_orcl").exists());
    try (ZipFile files = new ZipFile(new File(home, "assistants/dbca/templates/seed.dfb")))
    {
      // Jar entries are named by file number, so entry 4 is the USERS datafile.
      assertEquals(3, files.size());
      assertEquals("blocks of users01.dbf", new String(files.getInputStream(files.getEntry("4")).readAllBytes()));
    }

    // with the backup package, from the open database: the backup piece holds the files, the database opens again
    SqlPlusStandIn.run(home, null, "orcl", "connect / as sysdba\nstartup");
    dbca("-createCloneTemplate", "-sourceSID", "orcl", "-templateName", "rman", "-sysDBAUserName", "sys",
         "-sysDBAPassword", "change_on_install");
    try (ZipFile piece = new ZipFile(new File(home, "assistants/dbca/templates/rman.dfb")))
    {
      assertEquals("blocks of users01.dbf", new String(piece.getInputStream(piece.getEntry("4")).readAllBytes()));
    }
    // The first line of the state file holds the instance state; "open" shows the backup run left
    // orcl running.
    assertEquals("open", new String(Files.readAllBytes(new File(home, "dbs/.state_orcl").toPath())).split("\n")[0]);

    // One database is created from each template: copya through the jar with -useRMAN false, copyb
    // through the backup piece by default.
    dbca("-createDatabase", "-templateName", "seed.dbc", "-gdbName", "copya", "-sid", "copya", "-sysPassword", "pw",
         "-systemPassword", "pw", "-emConfiguration", "NONE", "-useRMAN", "false");
    dbca("-createDatabase", "-templateName", "rman.dbc", "-gdbName", "copyb", "-sid", "copyb", "-sysPassword", "pw",
         "-systemPassword", "pw", "-emConfiguration", "NONE");
    for (String copy : new String[] {"copya", "copyb"})
    {
      assertTrue(new String(Files.readAllBytes(oratab.toPath())).contains(copy + ":" + home.getPath()));
      assertEquals("blocks of users01.dbf", new String(Files.readAllBytes(new File(base, "oradata/" + copy + "/users01.dbf").toPath())));
      // Checks the instance is open, the ITEMS row was carried over, file 4 was renamed under the
      // copy's folder and the name took the copy's SID; e.g. for copya the output is OPEN, bolt,
      // base/oradata/copya/users01.dbf and COPYA.
      String out = SqlPlusStandIn.run(home, null, copy, "connect system/pw\nset heading off feedback off\nselect status from v$instance;\n"
                                      + "select name from items;\nselect name from v$datafile where file# = 4;\nselect name from v$database;");
      assertEquals(out, "OPEN\nbolt\n" + base + "/oradata/" + copy + "/users01.dbf\n" + copy.toUpperCase(), out.trim());
      // The first connect as clerk fails because the copy locks the account; system unlocks it,
      // and the second connect prints nothing, so the output ends with "User altered."
      out = SqlPlusStandIn.run(home, null, copy, "connect clerk/ledger\nconnect system/pw\nalter user clerk account unlock;\n"
                               + "connect clerk/ledger");
      assertEquals(out, "ERROR:\nORA-28000: the account is locked\nUser altered.", out.trim());
    }

    // Without the datafile jar, creation from seed.dbc must fail with exit status 1.
    new File(home, "assistants/dbca/templates/seed.dfb").delete();
    assertEquals(1, dbcaStatus("-createDatabase", "-templateName", "seed.dbc", "-gdbName", "copyc", "-sid", "copyc",
                               "-sysPassword", "pw", "-systemPassword", "pw", "-emConfiguration", "NONE", "-useRMAN", "false"));
    // The failed run's log is named by its SID under cfgtoollogs/dbca and names the missing
    // archive.
    String out = new String(Files.readAllBytes(new File(home, "cfgtoollogs/dbca/copyc.log").toPath()));
    assertTrue(out, out.contains("seed.dfb\" containing the datafiles information is not found"));
    // A failed creation must leave no oratab entry behind.
    assertFalse(new String(Files.readAllBytes(oratab.toPath())).contains("copyc"));
  }

  @Test
  public void createsDatabaseFromTemplate() throws Exception
  {
    makeHome();
    dbca("-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "orcl", "-sid", "orcl",
         "-sysPassword", "change_on_install", "-systemPassword", "manager", "-emConfiguration", "NONE");
    // sqlplus.log records the statements the child ran through the SQL tool, so the creation
    // script can be checked text by text.
    String sql = new String(Files.readAllBytes(new File(home, "sqlplus.log").toPath()));
    assertTrue(sql.contains("CREATE DATABASE \"orcl\""));
    assertTrue(sql, sql.contains("system01.dbf' SIZE 300M REUSE AUTOEXTEND ON"));
    assertTrue(sql.contains("UNDO TABLESPACE \"UNDOTBS1\" DATAFILE"));
    // The creation also writes an init.ora under ORACLE_BASE/admin/<sid>/pfile.
    assertTrue(new File(base, "admin/orcl/pfile/init.ora").isFile());
    assertDatabaseMade();
  }

  /**
   * A creation on raw devices (-storageType RAW) from a template without datafiles: the mapping file
   * (-datafileNames) names each tablespace's devices, two for USERS, and each datafile is made on its device;
   * the server parameter file, made on its device, is the one the database restarts from.
   * The devices are links to a character device; the home's dbfsize tells their size.
   */
  @Test
  public void createsDatabaseOnRawDevices() throws Exception
  {
    makeHome();
    File template = new File(home, "assistants/dbca/templates/New_Database.dbt");
    // Inserts an image control02.ctl with an empty filepath before control01.ctl, so the template
    // names two control files to match control1 and control2 in the map.
    Files.write(template.toPath(), new String(Files.readAllBytes(template.toPath()))
      .replace("<image name=\"control01.ctl\"", "<image name=\"control02.ctl\" filepath=\"\"/><image name=\"control01.ctl\"").getBytes());
    Files.write(new File(home, "bin/dbfsize").toPath(), "#!/bin/sh\necho 1073741824\n".getBytes());
    // The child runs dbfsize as a program, so it needs the execute bit, which Files.write does not
    // set.
    new File(home, "bin/dbfsize").setExecutable(true);
    File raw = new File(dir, "raw");
    raw.mkdirs();
    Properties map = new Properties();
    for (String name : new String[] {"system", "sysaux", "undotbs1", "temp", "users", "users2", "control1", "control2", "redo1_1", "redo1_2", "spfile"})
    {
      // Each link points at /dev/null, so whatever is written to a device is discarded; only the
      // SQL and the state file are checked. Symbolic links need a file system that supports them.
      Files.createSymbolicLink(new File(raw, name).toPath(), new File("/dev/null").toPath());
      map.setProperty(name, raw + "/" + name);
    }
    // USERS gets two comma-separated devices; map.remove returns users2's path and drops that key,
    // leaving users=<dir>/raw/users,<dir>/raw/users2.
    map.setProperty("users", raw + "/users," + map.remove("users2"));
    try (java.io.OutputStream out = Files.newOutputStream(new File(dir, "raw.map").toPath()))
    {
      map.store(out, null);
    }
    dbca("-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "orcl", "-sid", "orcl", "-sysPassword", "change_on_install",
         "-systemPassword", "manager", "-emConfiguration", "NONE", "-storageType", "RAW", "-datafileNames", dir + "/raw.map");
    String sql = new String(Files.readAllBytes(new File(home, "sqlplus.log").toPath()));
    assertTrue(sql, sql.contains("DATAFILE '" + raw + "/system' SIZE 300M"));
    assertTrue(sql.contains("SYSAUX DATAFILE '" + raw + "/sysaux' SIZE 120M"));
    assertTrue(sql.contains("TEMPFILE '" + raw + "/temp' SIZE 20M"));
    assertTrue(sql.contains("UNDO TABLESPACE \"UNDOTBS1\" DATAFILE '" + raw + "/undotbs1' SIZE 200M"));
    // The text must match exactly, including the two spaces before 10240K; only the first USERS
    // device is autoextended, the second gets SIZE 5M alone.
    assertTrue(sql.contains("CREATE TABLESPACE \"USERS\" DATAFILE '" + raw + "/users' SIZE 5M REUSE AUTOEXTEND ON NEXT  10240K MAXSIZE UNLIMITED, '"
                            + raw + "/users2' SIZE 5M"));
    // The state file's second line is the parameter file the instance restarted from, here the
    // spfile device.
    assertEquals("open\n" + raw + "/spfile\n", new String(Files.readAllBytes(new File(home, "dbs/.state_orcl").toPath())));
    // Writing the spfile must not replace the link with a regular file.
    assertTrue("the device stays", Files.isSymbolicLink(new File(raw, "spfile").toPath()));
  }

  /**
   * A simulated two-node cluster (its node applications with their VIPs and the clusterware's version in
   * the cluster registry, a listener for each node, an Enterprise Edition home): a cluster database is
   * made, its instance orcl2 on node2 is deleted, then added again.
   */
  @Test
  public void deletesAndAddsAClusterInstance() throws Exception
  {
    makeHome();
    File registry = new File(dir, "ocr.properties");
    // The registry holds the clusterware's active version and one nodeapps VIP entry per node; the
    // test later reads instance entries the child writes into the same file.
    Files.write(registry.toPath(), ("crs.activeversion=10.2.0.1.0\nnodeapps.node1.vip=127.0.0.11/127.0.0.11/255.255.255.0/eth0\n"
                                    + "nodeapps.node2.vip=127.0.0.12/127.0.0.12/255.255.255.0/eth0\n").getBytes());
    new File(home, "inventory/ContentsXML").mkdirs();
    Files.write(new File(home, "inventory/ContentsXML/comps.xml").toPath(), "<INST_TYPE NAME=\"EE\"/>".getBytes());
    new File(home, "network/admin").mkdirs();
    Files.write(new File(home, "network/admin/listener.ora").toPath(),
                ("LISTENER_NODE1 = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = node1-vip)(PORT = 1521)))\n"
                 + "LISTENER_NODE2 = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = node2-vip)(PORT = 1521)))\n").getBytes());
    new File(base, "oradata/orcl").mkdirs();
    new File(home, "dbs").mkdirs();
    // These options name the cluster's nodes, the host they map to, the local node and the
    // registry; no JDBC engine yet, so the creation goes through the SQL tool only.
    engine = new String[] {"-Doracle.ops.mgmt.cluster.nodes=node1,node2", "-Doracle.ops.mgmt.cluster.nodeHost=localhost",
                           "-Doracle.ops.mgmt.cluster.localNode=node1", "-Doracle.ops.mgmt.cluster.registry=" + registry};
    // With two nodes, instances orcl1 on node1 and orcl2 on node2 are made.
    dbca("-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "orcl", "-sid", "orcl", "-nodelist", "node1,node2",
         "-sysPassword", "change_on_install", "-systemPassword", "manager", "-emConfiguration", "NONE");

    // the server's dictionary of the running instance orcl1, read over JDBC and through the SQL tool
    File dictionary = new File(dir, "rac10.sql");
    // The single-instance dictionary gets its {BASE} replaced and has rac10.sql appended, and the
    // whole is loaded into the running instance orcl1.
    String sql = new String(getClass().getResourceAsStream("orcl10.sql").readAllBytes()).replace("{BASE}", base.getPath());
    Files.write(dictionary.toPath(), (sql + new String(getClass().getResourceAsStream("rac10.sql").readAllBytes())).getBytes());
    SqlPlusStandIn.run(home, null, "orcl1", "connect / as sysdba\n@" + dictionary);
    // Keeps the four cluster options and adds the JDBC engine options, so the instance changes
    // below can read orcl1 over JDBC.
    engine = new String[] {engine[0], engine[1], engine[2], engine[3], "-Doracle.jdbc.engine=jdbc:h2:file:" + home.getPath()
      + "/dbs/{sid};MODE=Oracle;NON_KEYWORDS=KEY,VALUE;SCHEMA_SEARCH_PATH=PUBLIC,SYS", "-Doracle.jdbc.engine.user=sa",
      "-Doracle.jdbc.engine.password="};
    dbca("-deleteInstance", "-gdbName", "orcl", "-instanceName", "orcl2", "-sysDBAUserName", "sys", "-sysDBAPassword", "change_on_install");
    Properties cluster = new Properties();
    cluster.load(new FileInputStream(registry));
    // The registry lists a database's instances as sid:node pairs; after the delete only
    // orcl1:node1 is left.
    assertEquals("orcl1:node1", cluster.getProperty("database.orcl.instances"));
    assertFalse(new File(home, "dbs/initorcl2.ora").exists());

    dbca("-addInstance", "-gdbName", "orcl", "-instanceName", "orcl2", "-nodelist", "node2", "-sysDBAUserName", "sys",
         "-sysDBAPassword", "change_on_install");
    // Loading into the same Properties overwrites the keys already read, so the fresh values are
    // the ones checked.
    cluster.load(new FileInputStream(registry));
    assertEquals("orcl1:node1,orcl2:node2", cluster.getProperty("database.orcl.instances"));
    assertEquals("ONLINE", cluster.getProperty("database.orcl.orcl2.state"));
    assertTrue(new File(home, "dbs/initorcl2.ora").exists());
    String log = new String(Files.readAllBytes(new File(home, "sqlplus.log").toPath()));
    // Adding the second instance enables redo thread 2 for it.
    assertTrue(log.contains("ALTER DATABASE ENABLE THREAD 2"));
  }

  /** A single-instance home listed (self-closed) before a cluster home is not taken as installed on the cluster. */
  @Test
  public void inventoryTellsTheClusterHomeFromASingleInstanceHome() throws Exception
  {
    File inv = Files.createTempDirectory("inventory").toFile();
    new File(inv, "ContentsXML").mkdirs();
    // OraDb is a self-closed HOME element with no node list; OraRac follows with two nodes, so
    // nodes must not be credited to the home listed before them.
    Files.write(new File(inv, "ContentsXML/inventory.xml").toPath(), ("<INVENTORY><HOME_LIST>\n"
      + "<HOME NAME=\"OraDb\" LOC=\"/u01/db\" TYPE=\"O\" IDX=\"1\"/>\n"
      + "<HOME NAME=\"OraRac\" LOC=\"/u01/rac\" TYPE=\"O\" IDX=\"2\">\n"
      + "<NODE_LIST><NODE NAME=\"node1\"/><NODE NAME=\"node2\"/></NODE_LIST></HOME>\n"
      + "</HOME_LIST></INVENTORY>\n").getBytes());
    assertFalse(new oracle.sysman.assistants.util.OracleHome("/u01/db").isClusterInstalled(inv.getPath()));
    // Node names come back in the order they are listed in the cluster home's NODE_LIST.
    assertEquals("node1,node2", String.join(",", new oracle.sysman.assistants.util.OracleHome("/u01/rac")
                                                   .getNodeNames(inv.getPath())));
  }

  @Test
  public void deletesTheDatabase() throws Exception
  {
    makeHome();
    dbca("-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "orcl", "-sid", "orcl",
         "-sysPassword", "change_on_install", "-systemPassword", "manager", "-emConfiguration", "NONE");
    // The generated init.ora quotes the name, as db_name='orcl'.
    assertTrue(new String(Files.readAllBytes(new File(base, "admin/orcl/pfile/init.ora").toPath())).contains("db_name='orcl'"));
    dbca("-deleteDatabase", "-sourceDB", "orcl", "-sysDBAUserName", "sys", "-sysDBAPassword", "change_on_install");
    // orcl was the only entry, so deletion must empty the oratab again.
    assertEquals(0, oratab.length());
    assertFalse(new File(home, "dbs/spfileorcl.ora").exists());
    assertFalse(new File(base, "admin/orcl").exists());
    assertFalse("the instance is down", new File(home, "dbs/.state_orcl").exists());
    // orcl.mv.db is the H2 file that holds the database named by its SID.
    assertFalse("the database's file", new File(home, "dbs/orcl.mv.db").exists());
  }

  @Test
  public void generatesScriptsThatCreateTheDatabase() throws Exception
  {
    makeHome();
    File scripts = new File(dir, "scripts");
    dbca("-generateScripts", "-templateName", "New_Database.dbt", "-gdbName", "orcl", "-sid", "orcl",
         "-sysPassword", "change_on_install", "-systemPassword", "manager", "-emConfiguration", "NONE",
         "-scriptDest", scripts.getPath());
    // An empty oratab shows that generating scripts made no database.
    assertEquals("nothing runs while the scripts are written", 0, oratab.length());
    String sql = new String(Files.readAllBytes(new File(scripts, "CreateDB.sql").toPath()));
    // Passwords are not written into the scripts; they are left as the &&sysPassword substitution
    // variable.
    assertTrue(sql, sql.contains("USER SYS IDENTIFIED BY \"&&sysPassword\""));

    // the shell script asks for the passwords (the master script's parameters) and makes the database
    ProcessBuilder pb = new ProcessBuilder("sh", new File(scripts, "orcl.sh").getPath());
    SqlPlusStandIn.environment(pb.environment(), null);
    pb.redirectErrorStream(true);
    pb.redirectOutput(new File(dir, "scripts.out"));
    Process p = pb.start();
    // Answers go in on standard input in the order asked, SYS password then SYSTEM password;
    // closing the stream marks the end of input.
    p.getOutputStream().write("change_on_install\nmanager\n".getBytes());
    p.getOutputStream().close();
    // After a zero exit the scripts must have made the same database as a direct creation, checked
    // by the same assertions.
    assertEquals(0, p.waitFor());
    assertDatabaseMade();
  }
}
