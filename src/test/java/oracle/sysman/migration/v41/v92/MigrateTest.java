/*
 * Runs the migration program end to end between two database connections: it builds an old-style
 * repository from its schema script and rows, builds a new repository with targets its agents
 * reported and one existing user, then calls Migrate.main with -migrate and both connect strings.
 * It then reads the new repository back through the rows helper and compares each result as one
 * list string, covering group memberships, privilege grants, notification devices and credentials.
 * Passwords and credential blobs in the old rows are encrypted through hex, so they go in as the
 * old server stores them. Finally it signs on as migrated users to prove their accounts and
 * passwords exist.
 */
package oracle.sysman.migration.v41.v92;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.util.crypt.Crypt;

import org.junit.Test;

/**
 * Migrate -migrate from a 4.1 repository (the older server's script, its rows put in as that
 * server keeps them: passwords and preferred credentials DES under the repository owner's name) to
 * the console's (its script, the targets its agents uploaded and an administrator it has).
 */
public class MigrateTest
{
  private static final String OLD = "jdbc:oracle:thin:@localhost:1521:oem41";
  private static final String NEW = "jdbc:oracle:thin:@localhost:1521:emrep";

  /**
   * Encrypts the clear text with Crypt under the key "OEM" and writes each byte as two uppercase
   * hex digits, for example a byte 0x0A as "0A". The result serves both as a quoted password value
   * and inside X'' binary literals.
   */
  private static String hex(String clear)
  {
    StringBuilder hex = new StringBuilder();
    for (byte b : new Crypt().encryptAsByteArray(clear, "OEM"))
      hex.append(String.format("%02X", b));
    return hex.toString();
  }

  /**
   * All statements share one Statement and run in the given order, so schema scripts must come
   * before the inserts that need their tables.
   */
  private static void run(Connection c, String... sql) throws SQLException
  {
    try (Statement s = c.createStatement())
    {
      for (String q : sql)
        s.execute(q);
    }
  }

  /**
   * Each row becomes its columns joined by single spaces, and a list of rows prints as "[a, b]",
   * which is what the assertions compare against.
   */
  private static List<String> rows(Connection c, String sql) throws SQLException
  {
    List<String> rows = new ArrayList<String>();
    try (Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql))
    {
      while (r.next())
      {
        // String.valueOf turns a null first column into "null", since a StringBuilder cannot be
        // built from a null String; later columns get "null" from append.
        StringBuilder row = new StringBuilder(String.valueOf(r.getString(1)));
        for (int i = 2; i <= r.getMetaData().getColumnCount(); i++)
          row.append(' ').append(r.getString(i));
        rows.add(row.toString());
      }
    }
    return rows;
  }

  @Test
  public void movesGroupsAdministratorsAndCredentialsOfTheMatchingTargets() throws Exception
  {
    try (Connection old = DriverManager.getConnection(OLD, "oem", "oem"))
    {
      // Target 4 (gone.example) has no counterpart in the new repository, and the old rows also
      // hold a preferred credential for it plus a '<DEFAULT>' database credential, which test what
      // is dropped and what becomes an enterprise-wide credential. Principal 5 has no email row,
      // and two others have NULL addresses.
      run(old, "RUNSCRIPT FROM 'classpath:/oracle/sysman/vxa/repository.sql'",
          "INSERT INTO smp_vdn_node_list (id, name) VALUES (1, 'h1.example')",
          "INSERT INTO smp_vdn_target_list (id, name, typeid, nodeid, tnsaddr) VALUES (1, 'h1.example', 1, 1, NULL), "
            + "(2, 'orcl.world', 2, 1, '(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h1.example)(PORT=1521))(CONNECT_DATA=(SID=ORCL)))'), "
            + "(3, 'LISTENER_h1', 3, 1, '(ADDRESS=(PROTOCOL=TCP)(HOST=h1.example)(PORT=1521))'), (4, 'gone.example', 1, 1, NULL)",
          "INSERT INTO smp_vdn_group_list (id, name, owner) VALUES (1, 'Prod', 'SYSMAN'), (2, 'All', 'SCOTT')",
          "INSERT INTO smp_vdn_group_target (groupid, targetid) VALUES (1, 1), (1, 2), (1, 3), (1, 4)",
          "INSERT INTO smp_vdn_group_group (groupid, membergroupid) VALUES (2, 1)",
          "INSERT INTO smp_vdu_principals_table (principal_id, type, principal_name, password) VALUES "
            + "(2, 'OEM_USER', 'JANE', '" + hex("janepw") + "'), (3, 'OEM_USER', 'SCOTT', '" + hex("tiger") + "'), "
            + "(4, 'OEM_USER', 'KING', '" + hex("kingpw") + "'), (5, 'OEM_USER', 'ADAMS', '" + hex("adamspw") + "')",
          "INSERT INTO smp_vdu_objects_table (object_id, type, owner, object_name) VALUES (4, 'TARGET', 'SYSMAN', '2'), "
            + "(5, 'TARGET', 'SYSMAN', '1'), (6, 'GROUP', 'SYSMAN', 'Prod')",
          "INSERT INTO smp_vdu_privilege_table (principal_oid, privilege_string, object_oid) VALUES (2, 'IS', 1), "
            + "(3, 'VIEW', 4), (3, 'FULL', 6), (4, 'VIEW', 5)",
          "INSERT INTO smp_vdv_user (user_id, user_name) VALUES (2, 'JANE'), (3, 'SCOTT'), (4, 'KING'), (5, 'ADAMS')",
          "INSERT INTO smp_vdv_smtp_email (user_id, email_address) VALUES (2, 'jane@example.com'), (3, NULL), (4, NULL)",
          "INSERT INTO smp_vdv_preferred_credentials (user_id, service_type, service_name, credentials) VALUES "
            + "(2, 'oracle_sysman_node', 'h1.example', X'" + hex("root\0rootpw\0") + "'), "
            + "(3, 'oracle_sysman_database', 'orcl.world', X'" + hex("sys\0syspw\0SYSDBA\0") + "'), "
            + "(4, 'oracle_sysman_listener', 'LISTENER_h1', X'" + hex("lsnrpw\0") + "'), "
            + "(4, 'oracle_sysman_node', 'gone.example', X'" + hex("root\0gonepw\0") + "'), "
            + "(2, 'oracle_sysman_database', '<DEFAULT>', X'" + hex("system\0manager\0normal\0") + "')");
    }
    // The new side names the database orcl and the listener LISTENER_h1.example, with the
    // listener's machine in upper case, and adds host h2.example that nothing old refers to. One
    // user is created up front with its own password.
    try (Connection emrep = DriverManager.getConnection(NEW, "sysman", "sysman1"))
    {
      run(emrep, "RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'",
          "INSERT INTO mgmt_targets (target_guid, target_name, target_type) VALUES (X'01', 'h1.example', 'host'), "
            + "(X'02', 'orcl', 'oracle_database'), (X'03', 'LISTENER_h1.example', 'oracle_listener'), (X'04', 'h2.example', 'host')",
          "INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES (X'02', 'MachineName', "
            + "'h1.example'), (X'02', 'Port', '1521'), (X'02', 'SID', 'orcl'), (X'03', 'Machine', 'H1.EXAMPLE'), (X'03', 'Port', '1521')",
          "CALL mgmt_user.create_user('KING', 'kingpw2', ARRAY[], ARRAY[], ARRAY[])");
    }

    // Arguments are the flag, then user/password@host:port:sid for the old repository and then for
    // the new one.
    Migrate.main(new String[] { "-migrate", "oem/oem@localhost:1521:oem41", "sysman/sysman1@localhost:1521:emrep" });

    try (Connection emrep = DriverManager.getConnection(NEW, "sysman", "sysman1"))
    {
      // gone.example appears in no membership, and the group All becomes a composite holding Prod.
      assertEquals("[All composite Prod composite, Prod composite LISTENER_h1.example oracle_listener, "
        + "Prod composite h1.example host, Prod composite orcl oracle_database]",
        rows(emrep, "SELECT composite_target_name, composite_target_type, member_target_name, member_target_type "
          + "FROM mgmt_target_memberships ORDER BY 1, 3").toString());
      // Four flattened members under All are Prod plus its three matched members, so nesting is
      // carried through to the flat table.
      assertEquals(4, rows(emrep, "SELECT 1 FROM mgmt_flat_target_memberships WHERE composite_target_name = 'All'").size());
      // The LEFT JOIN keeps a grant with no target, printed as null; the expected list shows
      // principal 2's 'IS' row becoming SUPER_USER, VIEW on a target becoming VIEW_TARGET, and
      // FULL on the group becoming MANAGE_TARGET_GROUP.
      assertEquals("[JANE SUPER_USER null, KING VIEW_TARGET h1.example, SCOTT MANAGE_TARGET_GROUP Prod, SCOTT VIEW_TARGET orcl]",
        rows(emrep, "SELECT g.grantee, g.priv_name, t.target_name FROM mgmt_priv_grants g LEFT JOIN mgmt_targets t "
          + "ON t.target_guid = g.guid WHERE g.grantee <> 'SYSMAN' ORDER BY 1, 2").toString());
      // Only one old user had a non-null address, so exactly one device is expected.
      assertEquals("[jane@example.com JANE]", rows(emrep, "SELECT device_name, profile_name FROM mgmt_notify_devices").toString());
      // The second half of the UNION lists enterprise credentials by target type, which is where
      // the '<DEFAULT>' database credential lands. Each NUL-separated old field becomes one column
      // row, a SYSDBA role selects the DBCredsSYSDBA set with the role lowercased, and the
      // gone.example credential is absent.
      assertEquals("[LISTENER_h1.example KING LsnrCreds password lsnrpw, h1.example JANE HostCredsNormal password rootpw, "
        + "h1.example JANE HostCredsNormal username root, oracle_database JANE DBCredsNormal password manager, "
        + "oracle_database JANE DBCredsNormal role normal, oracle_database JANE DBCredsNormal username system, "
        + "orcl SCOTT DBCredsSYSDBA sysDBAPassword syspw, orcl SCOTT DBCredsSYSDBA sysDBARole sysdba, "
        + "orcl SCOTT DBCredsSYSDBA sysDBAUsername sys]",
        rows(emrep, "SELECT t.target_name, c.user_name, c.credential_set_name, v.credential_set_column, v.credential_value "
          + "FROM mgmt_target_credentials c JOIN mgmt_targets t ON t.target_guid = c.target_guid JOIN mgmt_credentials2 v "
          + "ON v.credential_guid = c.credential_guid UNION ALL SELECT e.target_type, e.user_name, e.credential_set_name, "
          + "v.credential_set_column, v.credential_value FROM mgmt_enterprise_credentials e JOIN mgmt_credentials2 v "
          + "ON v.credential_guid = e.credential_guid ORDER BY 1, 2, 3, 4").toString());
    }
    // the new administrators sign on with their 4.1 passwords (ADAMS has no email row); the existing one keeps his
    DriverManager.getConnection(NEW, "jane", "janepw").close();
    // DriverManager.getConnection throws SQLException if the account or password is wrong, which
    // fails the test; a user with no email row must still be created.
    DriverManager.getConnection(NEW, "adams", "adamspw").close();
    DriverManager.getConnection(NEW, "scott", "tiger").close();
    DriverManager.getConnection(NEW, "king", "kingpw2").close();
  }
}
