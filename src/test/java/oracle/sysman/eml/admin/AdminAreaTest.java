/*
 * Drives the console's Setup pages the way a browser does, then checks both the pages and the
 * repository rows behind them. A single ConsoleServer is started for the class on a temporary data
 * folder and serves every test; its Browser signs on, gets and posts. Tests use the repository
 * over JDBC to put in targets and to check results. The static helpers work on the HTML: submit
 * rebuilds a form from a page and posts it, follow takes one redirect, row and rowValue find a
 * table row's selector, and action and ok read form and link targets.
 */
package oracle.sysman.eml.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.security.jazn.spi.xml.XMLRealmUser;
import oracle.sysman.eml.app.ConsoleServer;
import oracle.sysman.eml.sec.SecUtil;
import oracle.sysman.eml.sec.pwd.CreateAdminUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The administration area in the console as the README starts it (ConsoleServer): SYSMAN, the
 * super administrator, works through the Setup pages from their own links and forms (a form's
 * buttons send what the page's script sends: event and value); each test puts its own input.
 */
public class AdminAreaTest
{
    /**
     * One folder serves the whole class. The console's data folder and the scripts and files that
     * later tests create all live under it, each under its own name.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started once before any test and stopped after all of them, so every test sees the
     * repository as earlier tests left it. Each test therefore inserts targets with GUIDs and
     * names of its own.
     */
    private static ConsoleServer console;

    @BeforeClass
    public static void start() throws Exception
    {
        console = new ConsoleServer(tmp.newFolder("oradata"));
    }

    @AfterClass
    public static void stop() throws Exception
    {
        console.stop();
    }

    /**
     * Administrators: a mismatched password is refused; ADMIN1 is created (with an e-mail
     * address) and ADMIN2 like him, viewed, edited, ADMIN2 deleted; ADMIN1 signs on with his
     * password and, a plain administrator, gets pageError on the administrators' page.
     */
    @Test
    public void administrators() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rep/userAdmin").body();
        assertTrue(list, list.contains(">SYSMAN<"));

        // The edit page is kept and submitted twice. The refused attempt does not change what that
        // page's form holds, so the second post starts from the same fields.
        String edit = submit(b, list, "userAdminForm", "event", "add").body();
        HttpResponse<String> r = submit(b, edit, "userForm", "event", "finish", "userName", "admin1", "userPassword", "secret1",
                                        "verifyPassword", "secret2", "emailAddress", "a1@example.com");
        assertTrue(r.body(), r.body().contains("Passwords do not match"));
        r = submit(b, edit, "userForm", "event", "finish", "userName", "admin1", "userPassword", "secret1",
                   "verifyPassword", "secret1", "emailAddress", "a1@example.com");
        assertTrue(r.body(), r.body().contains("a1@example.com"));
        // Finish on the review page saves the administrator and answers with a redirect, which
        // follow takes to the refreshed list. Names typed in lower case appear upper-cased there.
        list = follow(b, submit(b, r.body(), "userForm", "event", "finish")).body();

        // row gives the index of ADMIN1's row in the table, which is posted as the table's
        // selection for Create Like.
        r = submit(b, list, "userAdminForm", "event", "createLike", "userAdminTable:selected", row(list, "userAdminTable", "userName", "ADMIN1"));
        assertTrue(r.body(), r.body().contains("Create Administrator Like ADMIN1"));
        r = submit(b, r.body(), "userForm", "event", "finish", "userName", "admin2", "userPassword", "secret2",
                   "verifyPassword", "secret2");
        list = follow(b, submit(b, r.body(), "userForm", "event", "finish")).body();
        assertTrue(list, list.contains(">ADMIN1<") && list.contains(">ADMIN2<"));

        // ADMIN1's index is read before the edit and reused for the view on the later list, whose
        // rows are expected in the same order.
        String admin1 = row(list, "userAdminTable", "userName", "ADMIN1");
        r = submit(b, list, "userAdminForm", "event", "edit", "userAdminTable:selected", admin1);
        // Empty password fields leave the password as it was: ADMIN1 still signs on with the first
        // password at the end.
        r = submit(b, r.body(), "userForm", "event", "finish", "userPassword", "", "verifyPassword", "",
                   "emailAddress", "a1@example.org");
        list = follow(b, submit(b, r.body(), "userForm", "event", "finish")).body();
        r = submit(b, list, "userAdminForm", "event", "view", "userAdminTable:selected", admin1);
        assertTrue(r.body(), r.body().contains("a1@example.org"));
        // The e-mail address is stored as a notification device under the administrator's profile
        // name.
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet email = s.executeQuery("SELECT email_address FROM mgmt_notify_devices WHERE profile_name = 'ADMIN1'");
            assertTrue(email.next());
            assertEquals("a1@example.org", email.getString(1));
        }

        // Delete first shows a confirmation naming the administrator; the confirm form's update
        // event carries out the deletion.
        r = submit(b, list, "userAdminForm", "event", "delete", "userAdminTable:selected", row(list, "userAdminTable", "userName", "ADMIN2"));
        assertTrue(r.body(), r.body().contains("ADMIN2"));
        list = follow(b, submit(b, r.body(), "confirmForm", "event", "update")).body();
        assertTrue(list, list.contains(">ADMIN1<") && !list.contains(">ADMIN2<"));
        // A sign-on by the deleted administrator is sent back to the logon page; location reads a
        // response's redirect target.
        assertEquals("/em/console/logon", ConsoleServer.location(console.browser().signOn("admin2", "secret2")));

        ConsoleServer.Browser a1 = console.browser();
        assertEquals("/em/console/home", ConsoleServer.location(a1.signOn("admin1", "secret1")));
        // A new sign-on agrees to the license before asking for the Setup page, which is then
        // refused to a plain administrator.
        a1.post("/console/license", "event", "IAgree");
        assertEquals("/em/console/pageError", ConsoleServer.location(a1.get("/console/admin/rep/userAdmin")));
    }

    /**
     * Privileges: SUPER1 is created a super administrator and, signed on, gets the administrators'
     * page; ADMIN4 gets the system privilege VIEW ANY TARGET and Operator on ph1, the role ROLE3
     * USE ANY BEACON and View on pdb1, and ADMIN4 the role. Signed on, ADMIN4 may black out ph1 and
     * pdb1 (his own grant and his role's) but not pdb2.
     */
    @Test
    public void privileges() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Three targets on one host: ph1 is to be granted to ADMIN4 directly, pdb1 through
            // ROLE3, and pdb2 to nobody.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'D1', 'ph1', 'host', 'Host', 'ph1'), (X'D2', 'pdb1', 'oracle_database', 'Database Instance', 'ph1'), "
                      + "(X'D3', 'pdb2', 'oracle_database', 'Database Instance', 'ph1')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rep/userAdmin").body();
        HttpResponse<String> r = submit(b, list, "userAdminForm", "event", "add");
        // submit sends a box only when the page shows it checked, so isSuper is given here
        // explicitly.
        r = submit(b, r.body(), "userForm", "event", "finish", "userName", "super1", "userPassword", "secret3",
                   "verifyPassword", "secret3", "isSuper", "true");
        follow(b, submit(b, r.body(), "userForm", "event", "finish"));

        r = submit(b, list, "userAdminForm", "event", "add");
        // goto, with a step number in value, moves the user wizard on and posts the fields of the
        // page it leaves.
        r = submit(b, r.body(), "userForm", "event", "goto", "value", "3", "userName", "admin4", "userPassword", "secret4",
                   "verifyPassword", "secret4");
        // sysPriv:0 is the first system privilege row; the review below shows it is VIEW ANY
        // TARGET.
        r = submit(b, r.body(), "userForm", "event", "goto", "value", "4", "roleAdminSysPrivsTable:sysPriv:0", "true");
        r = submit(b, r.body(), "userForm", "event", "goType", "typeChoice", "host");
        // The user wizard's target shuttle names each target as name(type display name), each
        // followed by a semicolon.
        r = submit(b, r.body(), "userForm", "event", "goto", "value", "5", "targetShuttle:trailing:items", "ph1(Host);");
        // tarPri2:0 picks a privilege for the first selected target. The repository check below
        // shows ph1 getting both OPERATOR_TARGET and VIEW_TARGET.
        r = submit(b, r.body(), "userForm", "event", "finish", "roleAdminTargetPrivsTable:tarPri2:0", "true");
        assertTrue(r.body(), r.body().contains("VIEW ANY TARGET") && r.body().contains(">ph1<"));
        follow(b, submit(b, r.body(), "userForm", "event", "finish"));

        // The role wizard starts from its own list page; its privilege rows and target shuttle use
        // the same field names as the user wizard.
        r = submit(b, b.get("/console/admin/rep/rolePrivsAdmin").body(), "roleAdminForm", "event", "add");
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "3", "roleName", "role3", "roleDescription", "third");
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "4", "roleAdminSysPrivsTable:sysPriv:2", "true");
        r = submit(b, r.body(), "roleForm", "event", "goType", "typeChoice", "oracle_database");
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "5", "targetShuttle:trailing:items", "pdb1(Database Instance);");
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "6");
        // The last step grants the role to ADMIN4 through the user shuttle.
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "7", "userShuttle:trailing:items", "ADMIN4;");
        follow(b, submit(b, r.body(), "roleForm", "event", "finish"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Each grant is read as grantee:privilege:target, with - where the privilege has no
            // target. SYSMAN's grants are left out, and the rows are ordered so the joined text is
            // fixed. The loop leaves a space after every grant, which is why the expected text
            // ends in a space.
            ResultSet g = s.executeQuery("SELECT g.grantee || ':' || g.priv_name || ':' || COALESCE(t.target_name, '-') FROM mgmt_priv_grants g "
                                         + "LEFT JOIN mgmt_targets t ON t.target_guid = g.guid WHERE g.grantee <> 'SYSMAN' ORDER BY 1");
            StringBuilder grants = new StringBuilder();
            while (g.next())
                grants.append(g.getString(1)).append(' ');
            assertEquals("ADMIN4:OPERATOR_TARGET:ph1 ADMIN4:VIEW_ANY_TARGET:- ADMIN4:VIEW_TARGET:ph1 ROLE3:USE_ANY_BEACON:- "
                         + "ROLE3:VIEW_TARGET:pdb1 SUPER1:SUPER_USER:- ", grants.toString());
        }

        ConsoleServer.Browser s1 = console.browser();
        s1.signOn("super1", "secret3");
        s1.post("/console/license", "event", "IAgree");
        // SUPER1, a super administrator, may open the administrators' list, where ADMIN4 now
        // shows.
        assertTrue(s1.get("/console/admin/rep/userAdmin").body().contains(">ADMIN4<"));
        ConsoleServer.Browser a4 = console.browser();
        a4.signOn("admin4", "secret4");
        a4.post("/console/license", "event", "IAgree");
        // The blackout wizard offers only targets the signed-on administrator may black out.
        // all_types lists every type at once, each option valued name|type.
        r = submit(a4, a4.get("/console/admin/rep/blackout/blackoutsMain").body(), "blkMainForm", "event", "add");
        r = submit(a4, r.body(), "blkForm", "event", "selectType", "selectAType", "all_types");
        assertTrue(r.body(), r.body().contains("value=\"ph1|host\"") && r.body().contains("value=\"pdb1|oracle_database\"")
                   && !r.body().contains("pdb2"));
    }

    /**
     * Roles: a role with no name is refused; ROLE1 (granted to OPER1 and OPER2) and ROLE2 (with
     * ROLE1) are created and viewed, ROLE1 is then granted to OPER2 alone, ROLE2 edited and deleted.
     */
    @Test
    public void roles() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Two users are added straight to the created-users table, so the role wizard's user
            // shuttle offers them.
            s.execute("INSERT INTO mgmt_created_users (user_name) VALUES ('OPER1'), ('OPER2')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rep/rolePrivsAdmin").body();
        HttpResponse<String> r = submit(b, list, "roleAdminForm", "event", "add");
        // The first step has an empty name; the refusal shows only after a second Finish, posted
        // from the page that the first one returned.
        r = submit(b, r.body(), "roleForm", "event", "finish", "roleName", "", "roleDescription", "none");
        r = submit(b, r.body(), "roleForm", "event", "finish");
        assertTrue(r.body(), r.body().contains("Name must be not be left blank"));

        r = submit(b, list, "roleAdminForm", "event", "add");
        // Step 6 is where the user shuttle appears, and it lists OPER1 as an option.
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "6", "roleName", "role1", "roleDescription", "first");
        assertTrue(r.body(), r.body().contains("<option value=\"OPER1\">"));
        // The shuttle value lists names, each followed by a semicolon; going to step 7 carries
        // both users along.
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "7", "userShuttle:trailing:items", "OPER1;OPER2;");
        r = follow(b, submit(b, r.body(), "roleForm", "event", "finish"));
        r = submit(b, r.body(), "roleAdminForm", "event", "add");
        r = submit(b, r.body(), "roleForm", "event", "goto", "value", "2", "roleName", "role2", "roleDescription", "second");
        // ROLE2 gets ROLE1 through the role shuttle, which the repository records as a grant of
        // ROLE1 to ROLE2.
        r = submit(b, r.body(), "roleForm", "event", "finish", "roleShuttle:trailing:items", "ROLE1;");
        list = follow(b, submit(b, r.body(), "roleForm", "event", "finish")).body();
        assertTrue(list, list.contains(">ROLE1<") && list.contains(">ROLE2<"));

        r = submit(b, list, "roleAdminForm", "event", "view", "roleAdminPrivsTable:selected", row(list, "roleAdminPrivsTable", "roleName", "ROLE1"));
        assertTrue(r.body(), r.body().contains("OPER1") && r.body().contains("OPER2"));
        // assignUsers and then update with OPER2 alone replaces the role's users, so OPER1 no
        // longer holds ROLE1.
        r = submit(b, list, "roleAdminForm", "event", "assignUsers", "roleAdminPrivsTable:selected", row(list, "roleAdminPrivsTable", "roleName", "ROLE1"));
        list = follow(b, submit(b, r.body(), "roleForm", "event", "update", "userShuttle:trailing:items", "OPER2;")).body();
        r = submit(b, list, "roleAdminForm", "event", "edit", "roleAdminPrivsTable:selected", row(list, "roleAdminPrivsTable", "roleName", "ROLE2"));
        r = submit(b, r.body(), "roleForm", "event", "finish", "roleDescription", "the second");
        list = follow(b, submit(b, r.body(), "roleForm", "event", "finish")).body();
        assertTrue(list, list.contains("the second"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Ordered as text, so OPER2:ROLE1 comes before ROLE2:ROLE1, and no third grant of
            // either role may follow.
            ResultSet g = s.executeQuery("SELECT grantee || ':' || granted_role FROM mgmt_role_grants WHERE granted_role IN ('ROLE1', 'ROLE2') ORDER BY 1");
            assertTrue(g.next());
            assertEquals("OPER2:ROLE1", g.getString(1));
            assertTrue(g.next());
            assertEquals("ROLE2:ROLE1", g.getString(1));
            assertFalse(g.next());
        }

        // Delete asks for a confirmation naming the role; the confirm form's update event deletes
        // it, while ROLE1 keeps its description.
        r = submit(b, list, "roleAdminForm", "event", "delete", "roleAdminPrivsTable:selected", row(list, "roleAdminPrivsTable", "roleName", "ROLE2"));
        assertTrue(r.body(), r.body().contains("delete Role ROLE2"));
        list = follow(b, submit(b, r.body(), "confirmForm", "event", "update")).body();
        assertTrue(list, list.contains(">ROLE1<") && !list.contains(">ROLE2<") && list.contains(">first<"));
    }

    /**
     * Blackouts: the wizard refuses a blackout with no name and no targets, then creates b1 of two
     * targets for two hours from now, which is listed with its duration, viewed (its targets in
     * blackout), edited (the duration stays), stopped (its view shows when it ended) and deleted; b3,
     * put into the repository and not started, shows no end and cannot be stopped.
     */
    @Test
    public void blackouts() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // A host and a database on it, both to go into the blackouts created below.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'B1', 'bh1', 'host', 'Host', 'bh1'), (X'B2', 'bdb1', 'oracle_database', 'Database Instance', 'bh1')");
            // b3 is inserted directly with status 0 and a start one day after the current time, so
            // it has not started when a stop is tried below.
            s.execute("INSERT INTO mgmt_blackouts (blackout_name, created_by, reason, blackout_status, start_time) VALUES "
                      + "('b3', 'SYSMAN', 'patching', 0, DATEADD('DAY', 1, CURRENT_TIMESTAMP))");
            s.execute("INSERT INTO mgmt_blackout_targets (blackout_guid, target_guid) SELECT b.blackout_guid, t.target_guid "
                      + "FROM mgmt_blackouts b, mgmt_targets t WHERE t.target_name IN ('bh1', 'bdb1')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rep/blackout/blackoutsMain").body();
        HttpResponse<String> r = submit(b, list, "blkMainForm", "event", "add");
        // navGoto posts the current step in step and the step to go to in value; this first try
        // has an empty name and no targets.
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "1", "value", "2", "blkName", "",
                   "purposeChkBox", "checked", "newPurpose", "maintenance");
        assertTrue(r.body(), r.body().contains("Blackout Name is invalid") && r.body().contains("Selected targets list is empty"));
        // selectType reloads the step with the chosen type's targets, each offered as name|type.
        r = submit(b, r.body(), "blkForm", "event", "selectType", "selectAType", "host");
        assertTrue(r.body(), r.body().contains("<option value=\"bh1|host\">"));
        // The targets shuttle lists the chosen targets as name|type, each followed by a semicolon.
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "1", "value", "2", "blkName", "b1",
                   "purposeChkBox", "checked", "newPurpose", "maintenance", "targets:trailing:items", "bh1|host;bdb1|oracle_database;");
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "3", "value", "4");
        // The schedule step: start now, for an interval of two hours and no minutes, which the
        // list then shows as 2 Hours.
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "4", "value", "5", "start", "now",
                   "duration", "interval_duration", "durationHour", "2", "durationMin", "0");
        assertTrue(r.body(), r.body().contains("Create Blackout: Review") && r.body().contains(">bh1<") && r.body().contains(">bdb1<"));
        list = follow(b, submit(b, r.body(), "blkForm", "event", "submit")).body();
        // Blackout rows are found by a hidden value of name|creator|, here b1|SYSMAN|.
        String b1 = row(list, "M", "name", "b1|SYSMAN|");
        // (?s) lets .* cross line breaks, so 2 Hours only has to appear somewhere after b1's name
        // cell.
        assertTrue(list, list.matches("(?s).*>b1<.*?>2 Hours<.*"));

        // The target's own blackouts page, addressed by $-separated name and type parameters, must
        // list both b1 and the inserted b3.
        String target = b.get("/console/target/targetBlackouts$target=bdb1$type=oracle*_database").body();
        assertTrue(target, target.contains(">b1<") && target.contains(">b3<"));
        // The list's actions answer with redirects, so each one is followed to the page it leads
        // to.
        r = follow(b, submit(b, list, "blkMainForm", "event", "view", "M:selected", b1));
        assertTrue(r.body(), r.body().contains("View Blackout b1") && r.body().contains(">bh1<") && r.body().contains(">bdb1<"));
        assertTrue(r.body(), r.body().contains(">In Blackout<") && !r.body().contains("Not in Blackout"));
        r = follow(b, submit(b, list, "blkMainForm", "event", "edit", "M:selected", b1));
        // The edit changes only the comment and reason; the schedule steps are passed through
        // untouched, so the duration must stay as first set.
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "1", "value", "2", "blkComm", "edited", "blkReason", "maintenance");
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "3", "value", "4");
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "4", "value", "5");
        list = follow(b, submit(b, r.body(), "blkForm", "event", "submit")).body();

        r = follow(b, submit(b, list, "blkMainForm", "event", "view", "M:selected", row(list, "M", "name", "b3|SYSMAN|")));
        assertTrue(r.body(), r.body().contains("<span>Scheduled<") && !r.body().contains(">Ended<"));
        // b3 has not started: its stop page names it but has no submit button, so it cannot be
        // stopped.
        r = follow(b, submit(b, list, "blkMainForm", "event", "stop", "M:selected", row(list, "M", "name", "b3|SYSMAN|")));
        assertTrue(r.body(), r.body().contains("b3") && !r.body().contains("value=\"submit\""));
        r = follow(b, submit(b, list, "blkMainForm", "event", "stop", "M:selected", row(list, "M", "name", "b1|SYSMAN|")));
        r = follow(b, submit(b, r.body(), "confirmForm", "event", "submit"));
        // The history view lists blackouts that are over, with b1 as stopped; b3, still scheduled,
        // is not among them.
        list = b.get("/console/admin/rep/blackout/blackoutsMain$selView=history").body();
        assertTrue(list, list.contains(">b1<") && list.contains("Stopped") && !list.contains(">b3<"));
        r = follow(b, submit(b, list, "blkMainForm", "event", "view", "M:selected", row(list, "M", "name", "b1|SYSMAN|")));
        assertTrue(r.body(), r.body().contains("<label>Ended</label> <span>Manually stopped at "));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet b1row = s.executeQuery("SELECT blackout_desc, blackout_status, (SELECT COUNT(*) FROM mgmt_blackout_targets t "
                                             + "WHERE t.blackout_guid = b.blackout_guid), duration FROM mgmt_blackouts b WHERE blackout_name = 'b1'");
            assertTrue(b1row.next());
            // The joined values are the edited comment, the status the stop stored, two targets,
            // and a duration of 120 for the two hours entered.
            assertEquals("edited:10:2:120", b1row.getString(1) + ":" + b1row.getInt(2) + ":" + b1row.getInt(3) + ":" + b1row.getInt(4));
        }

        r = follow(b, submit(b, list, "blkMainForm", "event", "delete", "M:selected", row(list, "M", "name", "b1|SYSMAN|")));
        r = follow(b, submit(b, r.body(), "confirmForm", "event", "submit"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet left = s.executeQuery("SELECT blackout_name FROM mgmt_blackouts");
            assertTrue(left.next());
            assertEquals("b3", left.getString(1));
            assertFalse(left.next());
        }
    }

    /**
     * Repeating blackouts: a weekly blackout with no day is refused; b4 of two targets every Monday
     * and Wednesday is created; editing it shows its days (read back from the repository) and
     * changes them to Tuesday.
     */
    @Test
    public void repeatingBlackouts() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Targets of this test's own, so the weekly blackout's targets do not mix with the
            // other tests' blackouts.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'E1', 'rh1', 'host', 'Host', 'rh1'), (X'E2', 'rdb1', 'oracle_database', 'Database Instance', 'rh1')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rep/blackout/blackoutsMain").body();
        HttpResponse<String> r = submit(b, list, "blkMainForm", "event", "add");
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "1", "value", "2", "blkName", "b4",
                   "purposeChkBox", "checked", "newPurpose", "backup", "targets:trailing:items", "rh1|host;rdb1|oracle_database;");
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "3", "value", "4");
        // The schedule page is kept so that both attempts post from it: the refused one and the
        // one with days.
        String schedule = r.body();
        // A weekly repeat with no dayOfWeek field: submit sends only boxes the page shows checked,
        // and none is checked here.
        r = submit(b, schedule, "blkForm", "event", "navGoto", "step", "4", "value", "5", "start", "now",
                   "duration", "interval_duration", "durationHour", "1", "durationMin", "0", "repeatType", "byWeekDays",
                   "repeatUntilType", "indefinite");
        assertTrue(r.body(), r.body().contains("No days of the week selected"));
        // dayOfWeek0 and dayOfWeek2 are Monday and Wednesday, as the review text shows.
        r = submit(b, schedule, "blkForm", "event", "navGoto", "step", "4", "value", "5", "start", "now",
                   "duration", "interval_duration", "durationHour", "1", "durationMin", "0", "repeatType", "byWeekDays",
                   "repeatUntilType", "indefinite", "dayOfWeek0", "on", "dayOfWeek2", "on");
        assertTrue(r.body(), r.body().contains("Every week on Monday, Wednesday") && r.body().contains(">rdb1<"));
        list = follow(b, submit(b, r.body(), "blkForm", "event", "submit")).body();
        assertTrue(list, list.contains(">b4<") && list.contains("Weekly"));
        // Monday and Wednesday are stored as days 2 and 4, and the one-hour duration as 60.
        assertEquals("4:[2, 4]:60", schedule());

        r = follow(b, submit(b, list, "blkMainForm", "event", "edit", "M:selected", row(list, "M", "name", "b4|SYSMAN|")));
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "1", "value", "2", "blkReason", "backup");
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "3", "value", "4");
        // The edited schedule step is rebuilt from the repository, with the week-days repeat
        // selected and both days checked.
        assertTrue(r.body(), r.body().contains("<option value=\"byWeekDays\" selected>")
                   && r.body().contains("name=\"dayOfWeek0\" value=\"on\" checked") && r.body().contains("name=\"dayOfWeek2\" value=\"on\" checked"));
        // The checked boxes come back from the page, so they are cleared by posting them with
        // empty values; dayOfWeek1, Tuesday, is turned on.
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "4", "value", "5", "repeatType", "byWeekDays",
                   "dayOfWeek0", "", "dayOfWeek1", "on", "dayOfWeek2", "");
        follow(b, submit(b, r.body(), "blkForm", "event", "submit"));
        // Tuesday alone is stored as day 3, and the duration is unchanged.
        assertEquals("4:[3]:60", schedule());
    }

    /** The frequency code, days and duration of the one repeating blackout. */
    private static String schedule() throws Exception
    {
        // Reads only the first row whose frequency code is not 1, and fails if there is none.
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet b = s.executeQuery("SELECT frequency_code, days, duration FROM mgmt_blackouts WHERE frequency_code <> 1");
            assertTrue(b.next());
            // days comes back as an SQL array, which is turned into a Java array and printed like
            // [2, 4].
            return b.getInt(1) + ":" + java.util.Arrays.toString((Object[])b.getArray(2).getArray()) + ":" + b.getInt(3);
        }
    }

    /**
     * Notification methods: mail servers with no server name are refused, two are set; an OS
     * command, an SNMP trap and a PL/SQL method are added (a second one of a name is refused), the
     * command viewed, the trap's port changed, the PL/SQL method deleted.
     */
    @Test
    public void notificationMethods() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        String page = b.get("/console/admin/rep/notifDevicesSetup").body();
        // An empty mail server field: the page answers with one error, counted by its
        // errors:length field.
        HttpResponse<String> r = submit(b, page, "gatewayForm", "event", "updateGateway", "notifPrefMailGateway", "",
                                        "notifPrefMailName", "EM", "notifPrefMailAddress", "em@example.com");
        assertTrue(r.body(), r.body().contains("name=\"errors:length\" value=\"1\""));
        // Servers are typed in one field, separated by a comma and a space; they are stored one
        // row each, in the order typed.
        r = submit(b, page, "gatewayForm", "event", "updateGateway", "notifPrefMailGateway", "smtp1.example.com, smtp2.example.com",
                   "notifPrefMailName", "EM", "notifPrefMailAddress", "em@example.com");
        // The devices form is on the page that the gateway update answered with, so the create
        // starts from there.
        r = submit(b, r.body(), "devicesForm", "event", "create", "createTypeChoice", "oscommand");
        page = follow(b, submit(b, r.body(), "deviceForm", "event", "ok", "deviceName", "cmd1", "deviceDesc", "a script",
                                "osCommandName", "/bin/notify.sh -v")).body();
        r = submit(b, page, "devicesForm", "event", "create", "createTypeChoice", "snmp");
        page = follow(b, submit(b, r.body(), "deviceForm", "event", "ok", "deviceName", "trap1", "snmpHostName", "nms1",
                                "snmpPort", "162", "snmpCommunity", "public")).body();
        r = submit(b, page, "devicesForm", "event", "create", "createTypeChoice", "plsql");
        page = follow(b, submit(b, r.body(), "deviceForm", "event", "ok", "deviceName", "plsql1", "plsqlProcName", "sysman.log_it")).body();
        // A second PL/SQL method with an existing name gets one error. page still holds the list
        // from before this attempt.
        r = submit(b, page, "devicesForm", "event", "create", "createTypeChoice", "plsql");
        r = submit(b, r.body(), "deviceForm", "event", "ok", "deviceName", "plsql1", "plsqlProcName", "sysman.log_again");
        assertTrue(r.body(), r.body().contains("name=\"errors:length\" value=\"1\""));
        assertTrue(page, page.contains(">cmd1<") && page.contains(">trap1<") && page.contains(">plsql1<"));

        r = follow(b, submit(b, page, "devicesForm", "event", "view", "devicesTable:selected", row(page, "devicesTable", "deviceName", "cmd1")));
        assertTrue(r.body(), r.body().contains("/bin/notify.sh -v"));
        r = submit(b, page, "devicesForm", "event", "edit", "devicesTable:selected", row(page, "devicesTable", "deviceName", "trap1"));
        // Only the port is given; the other fields come back from the edit page as they were.
        follow(b, submit(b, r.body(), "deviceForm", "event", "ok", "snmpPort", "1162"));
        r = submit(b, page, "devicesForm", "event", "delete", "devicesTable:selected", row(page, "devicesTable", "deviceName", "plsql1"));
        page = follow(b, submit(b, r.body(), "confirmForm", "event", "Yes")).body();
        assertTrue(page, page.contains(">cmd1<") && page.contains(">trap1<") && !page.contains(">plsql1<"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Ordered by precedence, the servers keep the order typed, and the trap keeps its host
            // with the new port.
            ResultSet g = s.executeQuery("SELECT mail_host FROM mgmt_notify_email_gateway ORDER BY precedence");
            assertTrue(g.next() && g.getString(1).equals("smtp1.example.com") && g.next() && g.getString(1).equals("smtp2.example.com"));
            ResultSet t = s.executeQuery("SELECT snmp_host, snmp_port FROM mgmt_notify_devices WHERE device_name = 'trap1'");
            assertTrue(t.next());
            assertEquals("nms1:1162", t.getString(1) + ":" + t.getInt(2));
        }
    }

    /**
     * A session's first blackout wizard, a host taken without choosing a type: its schedule shows
     * the host's time zone and Next reaches the review. Yearly: Next without a day is refused; a month
     * chosen keeps its row, which offers the month's days; days picked as the page offers them, one
     * removed: the review lists the two left, Finish saves them.
     */
    @Test
    public void yearlyBlackout() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // A host of its own, which the wizard below takes by name without a type chosen first.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'F161', 'yh1', 'host', 'Host', 'yh1')");
        }
        ConsoleServer.Browser b = console.signedOn();
        HttpResponse<String> r = submit(b, b.get("/console/admin/rep/blackout/blackoutsMain").body(), "blkMainForm", "event", "add");
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "1", "value", "2", "blkName", "b5",
                   "purposeChkBox", "checked", "newPurpose", "audit", "targets:trailing:items", "yh1|host;");
        r = submit(b, r.body(), "blkForm", "event", "navGoto", "step", "3", "value", "4");
        // This schedule page is reused for the yearly tries below, each one posting from it anew.
        String schedule = r.body();
        assertTrue(schedule, schedule.contains("Time Zone</label> <span>GMT<"));
        r = submit(b, schedule, "blkForm", "event", "navGoto", "step", "4", "value", "5", "start", "now", "duration",
                   "interval_duration", "durationHour", "1", "durationMin", "0");
        assertTrue(r.body(), r.body().contains("Create Blackout: Review"));

        // Fields that every yearly try repeats: now, one hour, a yearly repeat with no end. with
        // puts them first, so a step's own fields, added after them, win.
        String[] when = { "start", "now", "duration", "interval_duration", "durationHour", "1", "durationMin", "0",
                          "repeatType", "byYear", "repeatUntilType", "indefinite" };
        // the empty row as the page offers it, then a month chosen in a row: the row stays and offers its days
        r = submit(b, schedule, "blkForm", with(when, with(dates(schedule, "-1", "-99"), "event", "navGoto", "step", "4", "value", "5")));
        assertTrue(r.body(), r.body().contains("No days in the year are selected"));
        // Month 1 in the first row is February: that row's day options reach 28 but not 30, and a
        // second, empty row appears.
        r = submit(b, schedule, "blkForm", with(when, with(dates(schedule, "1", "-99"), "event", "changeMonthInYear")));
        // Keeps only the options of row 0's day select.
        String february = r.body().replaceAll("(?s).*name=\"dayInYearTable:dayInMonth:0\">(.*?)</select>.*", "$1");
        assertTrue(february, february.contains("value=\"28\"") && !february.contains("value=\"30\"")
                   && r.body().contains("name=\"dayInYearTable:length\" value=\"2\""));
        // Each day is given only after its month was chosen on an earlier request, because dates
        // checks that the page offers that day in its row.
        r = submit(b, r.body(), "blkForm", with(when, with(dates(r.body(), "2", "15", "10", "-99"), "event", "changeMonthInYear")));
        r = submit(b, r.body(), "blkForm", with(when, with(dates(r.body(), "2", "15", "10", "25", "6", "-99"), "event", "changeMonthInYear")));
        // removeDateInYear with source REMOVE1 drops row 1, the month-10 row, so three rows remain
        // and July's row keeps its month.
        r = submit(b, r.body(), "blkForm", with(when, with(dates(r.body(), "2", "15", "10", "25", "6", "4", "-1", "-99"),
                                                           "event", "removeDateInYear", "source", "REMOVE1")));
        assertTrue(r.body(), r.body().contains("name=\"dayInYearTable:length\" value=\"3\"")
                   && r.body().contains("<option value=\"6\" selected>July") && !r.body().contains("<option value=\"10\" selected>"));
        // The remaining rows are posted as the page now numbers them.
        r = submit(b, r.body(), "blkForm", with(when, with(dates(r.body(), "2", "15", "6", "4", "-1", "-99"),
                                                           "event", "navGoto", "step", "4", "value", "5")));
        assertTrue(r.body(), r.body().contains("Every year on the following days: March 15, July 4") && r.body().contains(">yh1<"));
        follow(b, submit(b, r.body(), "blkForm", "event", "submit"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet y = s.executeQuery("SELECT frequency_code, months, days FROM mgmt_blackouts WHERE blackout_name = 'b5'");
            assertTrue(y.next());
            // The page counts months from 0 and the repository from 1: the page's months 2 and 6
            // are stored as 3 and 7, with their days 15 and 4.
            assertEquals("6:[3, 7]:[15, 4]", y.getInt(1) + ":" + java.util.Arrays.toString((Object[])y.getArray(2).getArray()) + ":"
                         + java.util.Arrays.toString((Object[])y.getArray(3).getArray()));
            // the other blackout tests count the blackouts
            s.execute("DELETE FROM mgmt_blackout_targets WHERE blackout_guid IN (SELECT blackout_guid FROM mgmt_blackouts "
                      + "WHERE blackout_name = 'b5')");
            s.execute("DELETE FROM mgmt_blackouts WHERE blackout_name = 'b5'");
        }
    }

    /** The days of the year's rows as chosen (month, day ...), each day one the page offers in its row. */
    static String[] dates(String html, String... monthsAndDays)
    {
        // Two fields per entry: the name of the row's month or day select, then the value. For
        // example (1, 15, -99) gives monthInYear:0=1, dayInMonth:0=15 and monthInYear:1=-99, each
        // name prefixed by dayInYearTable:.
        String[] fields = new String[monthsAndDays.length * 2];
        for (int i = 0; i < monthsAndDays.length; i++)
        {
            fields[2 * i] = "dayInYearTable:" + (i % 2 == 0 ? "monthInYear:" : "dayInMonth:") + i / 2;
            fields[2 * i + 1] = monthsAndDays[i];
            // Months pass unchecked; each day must appear as an option in its own row's day select
            // on the given page, or the test fails here.
            assertTrue(fields[2 * i] + " " + monthsAndDays[i] + " in " + html, i % 2 == 0 || Pattern.compile("<select name=\""
                + fields[2 * i] + "\">(<option[^>]*>[^<]*</option>)*?<option value=\"" + monthsAndDays[i] + "\"").matcher(html).find());
        }
        return fields;
    }

    /** The fields given after those given first (a form's fixed values, then the step's own). */
    static String[] with(String[] fields, String... more)
    {
        // Copies fields and appends more after them; submit lets a later pair win, so more
        // overrides any field of the same name.
        String[] all = java.util.Arrays.copyOf(fields, fields.length + more.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        return all;
    }

    /**
     * The notification methods' Test: two mail servers typed (the test's own listener, an address
     * nothing listens on), each with its result, OK back to them as typed; an OS command (a program
     * writing a file, its argument and the test's message) and a missing one; a PL/SQL procedure
     * (called with a test severity) and one not defined; an SNMP trap to a port of the test's own;
     * each OK back to its method's page with the values typed. The setup and detail pages and a
     * target's blackouts without their parameters answer the error page.
     */
    @Test
    public void notificationMethodTests() throws Exception
    {
        // n, from 1 to 250, picks two addresses in the loopback range: the listener binds to the
        // first, and nothing binds to the second.
        int n = 1 + new Random().nextInt(250);
        String server = "127.61." + n + ".1", none = "127.62." + n + ".1";
        // The listener runs until the JVM ends, and its list fills as the console's test mail
        // arrives.
        List<String> mails = mailListener(server);
        ConsoleServer.Browser b = console.signedOn();
        HttpResponse<String> r = submit(b, b.get("/console/admin/rep/notifDevicesSetup").body(), "gatewayForm", "event", "testSmtpGateways",
                                        "notifPrefMailGateway", server + ", " + none, "notifPrefMailName", "EM",
                                        "notifPrefMailAddress", "em@example.com");
        // Each server is tested on its own, so one succeeds and the other fails, and only one mail
        // arrives.
        assertTrue(r.body(), r.body().contains(server + ": Test succeeded") && r.body().contains(none + ": Test failed with message"));
        assertEquals(1, mails.size());
        assertTrue(mails.get(0), mails.get(0).contains("To: em@example.com"));
        // Returning from the test shows the gateway form again, with the servers as typed.
        r = submit(b, r.body(), "testForm", "event", "returnToGatewaySetup");
        assertTrue(r.body(), r.body().contains("name=\"notifPrefMailGateway\" type=\"text\" value=\"" + server + ", " + none + "\""));

        File out = new File(tmp.getRoot(), "test.out"), script = tmp.newFile("test.sh");
        // The script writes its first argument and the MESSAGE environment value into test.out,
        // which shows what the console passed to it.
        Files.writeString(script.toPath(), "#!/bin/sh\necho \"$1 $MESSAGE\" > " + out + "\n");
        script.setExecutable(true);
        String setup = b.get("/console/admin/rep/programDeviceSetup$mode=create").body();
        r = submit(b, setup, "deviceForm", "event", "testProgram", "deviceName", "cmdt", "osCommandName", script + " first");
        assertTrue(r.body(), r.body().contains("Test succeeded"));
        assertTrue(Files.readString(out.toPath()), Files.readString(out.toPath()).startsWith("first This is a test message"));
        // ok reads the result's OK link, whose page holds the method form with the command as
        // typed.
        String back = b.get(ok(r.body())).body();
        assertTrue(back, back.contains("name=\"osCommandName\" type=\"text\" value=\"" + script + " first\""));
        r = submit(b, setup, "deviceForm", "event", "testProgram", "deviceName", "cmdt", "osCommandName", tmp.getRoot() + "/none.sh");
        assertTrue(r.body(), r.body().contains("Test failed: Could not find " + tmp.getRoot() + "/none.sh"));

        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // A table, and a procedure alias whose Java body stores its string array joined with
            // |, let the test read what the console called it with.
            s.execute("CREATE TABLE test_pages (page VARCHAR(4000))");
            s.execute("CREATE ALIAS test_page AS $$ void page(java.sql.Connection c, String[] s) throws java.sql.SQLException { "
                      + "java.sql.PreparedStatement p = c.prepareStatement(\"INSERT INTO test_pages VALUES (?)\"); "
                      + "p.setString(1, String.join(\"|\", s)); p.execute(); } $$");
        }
        setup = b.get("/console/admin/rep/plsqlDeviceSetup$mode=create").body();
        r = submit(b, setup, "deviceForm", "event", "testPlSql", "deviceName", "plt", "plsqlProcName", "test_page");
        assertTrue(r.body(), r.body().contains("Test succeeded"));
        back = b.get(ok(r.body())).body();
        assertTrue(back, back.contains("name=\"plsqlProcName\" type=\"text\" value=\"test_page\""));
        r = submit(b, setup, "deviceForm", "event", "testPlSql", "deviceName", "plt", "plsqlProcName", "no_page");
        // An undefined procedure fails with the repository's own error, its name upper-cased.
        assertTrue(r.body(), r.body().contains("Test failed: Function \"NO_PAGE\" not found"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet page = s.executeQuery("SELECT page FROM test_pages");
            assertTrue(page.next());
            // Exactly one call is recorded, since the failed test adds none. Its fields hold the
            // test notification's host, target, metric, a 19-character timestamp, the number 20,
            // the message, the administrator and the rule name.
            assertTrue(page.getString(1), page.getString(1).matches("myhost.com\\|host\\|myhost.com\\|Filesystems\\|size\\|/usr\\|"
                                                                   + "[-0-9: ]{19}\\|20\\|This is a test.*\\|SYSMAN\\|Filesystem Rule"));
            assertFalse(page.next());
        }

        // A UDP socket on a free loopback port receives the trap; the ten-second timeout makes
        // receive fail instead of waiting forever.
        try (DatagramSocket trap = new DatagramSocket(0, InetAddress.getByName("127.0.0.1")))
        {
            trap.setSoTimeout(10000);
            setup = b.get("/console/admin/rep/snmpDeviceSetup$mode=create").body();
            r = submit(b, setup, "deviceForm", "event", "testSnmpHost", "deviceName", "trapt", "snmpHostName", "127.0.0.1",
                       "snmpPort", String.valueOf(trap.getLocalPort()), "snmpCommunity", "ops");
            assertTrue(r.body(), r.body().contains("Test succeeded"));
            DatagramPacket p = new DatagramPacket(new byte[4096], 4096);
            trap.receive(p);
            // ISO-8859-1 maps each byte to one character, so the trap's text parts can be searched
            // inside its binary encoding.
            String sent = new String(p.getData(), 0, p.getLength(), StandardCharsets.ISO_8859_1);
            assertTrue(sent, sent.contains("ops") && sent.contains("myhost.com") && sent.contains("Filesystem Size"));
            back = b.get(ok(r.body())).body();
            assertTrue(back, back.contains("name=\"snmpPort\" type=\"text\" value=\"" + trap.getLocalPort() + "\""));
        }

        // Pages that need parameters, asked for without them, answer status 200 with the error
        // page.
        for (String page : new String[] { "admin/rep/programDeviceSetup", "admin/rep/notifDeviceDetail$deviceName=cmd1",
                                          "target/targetBlackouts$target=yh1" })
        {
            r = b.get("/console/" + page);
            assertTrue(page + ": " + r.body(), r.statusCode() == 200 && r.body().contains("<title>Error</title>"));
        }
    }

    /** The path (under /em) of a test result's OK. */
    static String ok(String html)
    {
        // The first link whose text is OK; its href is returned without the /em prefix and with
        // &amp; turned back into &.
        Matcher m = Pattern.compile("<a href=\"/em([^\"]*)\"[^>]*>OK</a>").matcher(html);
        assertTrue(html, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /**
     * A mail listener on port 25 of a loopback address of its own (as ConsoleServicesTest's), each
     * connection in a thread: the mails it took.
     */
    public static List<String> mailListener(String address) throws Exception
    {
        // Synchronized, because connection threads add mails while the test reads the list.
        List<String> mails = Collections.synchronizedList(new ArrayList<String>());
        // Port 25 with a backlog of 5 on the given address. The socket is never closed here, so
        // the address stays taken until the JVM ends.
        ServerSocket listener = new ServerSocket(25, 5, InetAddress.getByName(address));
        // Accepts connections without end, serving each on its own thread; the loop stops only
        // when accept throws.
        Thread t = new Thread(() -> {
            try
            {
                for (;;)
                {
                    Socket s = listener.accept();
                    new Thread(() -> smtp(s, mails)).start();
                }
            }
            catch (java.io.IOException e)
            {
                // the listener ended
            }
        });
        // A daemon thread, so the JVM can exit while it is waiting in accept.
        t.setDaemon(true);
        t.start();
        return mails;
    }

    /** One SMTP connection: each mail taken (before it is acknowledged) added to mails. */
    private static void smtp(Socket s, List<String> mails)
    {
        try (s)
        {
            // Lines are read as UTF-8; replies end in CRLF and are flushed one at a time, because
            // the client waits for each.
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            out.write("220 test\r\n");
            out.flush();
            StringBuilder mail = null;
            // A QUIT line or end of input ends the exchange without a reply, and the try closes
            // the socket.
            for (String line; (line = in.readLine()) != null && !line.startsWith("QUIT");)
            {
                // Inside a DATA block every line except a lone dot is kept as mail text, with no
                // dot-stuffing undone.
                if (mail != null && !line.equals("."))
                {
                    mail.append(line).append('\n');
                    continue;
                }
                // The lone dot ends the mail, which is added before the reply below acknowledges
                // it.
                if (mail != null)
                    mails.add(mail.toString());
                // DATA opens a block and gets 354; every other command, the ending dot included,
                // gets 250. For example, HELO, MAIL, RCPT and DATA, then header and body lines and
                // a dot, are answered 250, 250, 250, 354, and 250 once the mail is added.
                mail = line.startsWith("DATA") ? new StringBuilder() : null;
                out.write(mail != null ? "354 go on\r\n" : "250 ok\r\n");
                out.flush();
            }
        }
        catch (java.io.IOException e)
        {
            // the connection ended
        }
    }

    /**
     * Groups (composite targets), from the configuration URLs the targets' links give: a group
     * with no name and no members is refused; g1 of two hosts with a summary metric is created (the
     * confirmation's Groups link lists it, though the session had the list before), edited down to
     * one member; removing a target that does not exist is refused, g1 is removed.
     */
    @Test
    public void compositeTargets() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Two hosts, and a Load metric marked for summaries that the metrics step offers
            // later.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                      + "(X'C1', 'ch1', 'host', 'Host'), (X'C2', 'ch2', 'host', 'Host')");
            s.execute("INSERT INTO mgmt_metrics (target_type, metric_name, metric_column, metric_label, column_label, is_for_summary) "
                      + "VALUES ('host', 'Load', 'cpuUtil', 'Load', 'CPU Utilization', 1)");
        }
        ConsoleServer.Browser b = console.signedOn();
        // The Groups list is fetched before g1 exists; the confirmation's link must still show g1
        // after it is created.
        assertFalse(b.get("/console/targets$ctxType=Groups").body().contains(">g1</a>"));
        // compTargetMain answers the create URL with a redirect to the wizard, which follow takes.
        HttpResponse<String> r = follow(b, b.get("/console/admin/rep/compTargetMain?event=Create&dispType=composite"));
        // goto with source ctNav moves to the step in value; an empty name and no members give two
        // errors.
        r = submit(b, r.body(), "groupForm", "event", "goto", "source", "ctNav", "value", "2", "compTargetName", "");
        assertTrue(r.body(), r.body().contains("name=\"errors:length\" value=\"2\""));
        r = submit(b, r.body(), "groupForm", "event", "Go", "itemTypeChoice", "host");
        assertTrue(r.body(), r.body().contains("<option value=\"ch2|host\">"));
        r = submit(b, r.body(), "groupForm", "event", "goto", "source", "ctNav", "value", "2", "compTargetName", "g1",
                   "selTarget:trailing:items", "ch1|host;ch2|host;");
        r = submit(b, r.body(), "groupForm", "event", "Go", "selItemTypeChoice", "host");
        // The summary metric's option value is taken from the page as it is and then posted back
        // in the metrics shuttle.
        Matcher metric = Pattern.compile("<option value=\"([^\"]*Load[^\"]*)\">").matcher(r.body());
        assertTrue(r.body(), metric.find());
        r = submit(b, r.body(), "groupForm", "event", "goto", "source", "ctNav", "value", "3",
                   "NewMetrics:trailing:items", metric.group(1) + ";");
        assertTrue(r.body(), r.body().contains(">ch1<") && r.body().contains(">ch2<") && r.body().contains("Load"));
        r = submit(b, r.body(), "groupForm", "event", "finish");
        assertTrue(r.body(), r.body().contains("g1 (Group) has been added"));
        // The Groups link is relative, two levels up; what follows ../.. is put under /console.
        Matcher groups = Pattern.compile("<a href=\"\\.\\./\\.\\.([^\"]*)\">Groups</a>").matcher(r.body());
        assertTrue(r.body(), groups.find());
        String page = b.get("/console" + groups.group(1).replace("&amp;", "&")).body();
        assertTrue(page, page.contains(">g1</a>"));

        r = follow(b, b.get("/console/admin/rep/compTargetMain?event=Edit&target=g1&type=composite"));
        // Editing posts the member shuttle with ch1 alone, which removes ch2 from the group.
        r = submit(b, r.body(), "groupForm", "event", "goto", "source", "ctNav", "value", "2", "selTarget:trailing:items", "ch1|host;");
        r = submit(b, r.body(), "groupForm", "event", "goto", "source", "ctNav", "value", "3");
        submit(b, r.body(), "groupForm", "event", "finish");
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet m = s.executeQuery("SELECT t.target_name FROM mgmt_target_memberships m JOIN mgmt_targets t "
                                         + "ON t.target_guid = m.member_target_guid WHERE m.composite_target_name = 'g1'");
            assertTrue(m.next());
            assertEquals("ch1", m.getString(1));
            assertFalse(m.next());
        }

        // Removing an unknown group redirects to a page saying that it does not exist.
        r = follow(b, b.get("/console/admin/rep/compTargetMain?event=Remove&target=nosuch&type=composite"));
        assertTrue(r.body(), r.body().contains("does not exist"));
        r = follow(b, b.get("/console/admin/rep/compTargetMain?event=Remove&target=g1&type=composite"));
        follow(b, submit(b, r.body(), "confirmForm", "event", "Yes"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            assertFalse(s.executeQuery("SELECT 1 FROM mgmt_targets WHERE target_name = 'g1'").next());
        }
    }

    /**
     * The group wizard: going on to the metrics step, back and on again with the same members lists
     * each summary metric once.
     */
    @Test
    public void groupWizardListsMetricsOnce() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                      + "(X'C5', 'cl5', 'oracle_listener', 'Listener')");
            s.execute("INSERT INTO mgmt_metrics (target_type, metric_name, metric_column, metric_label, column_label, is_for_summary) "
                      + "VALUES ('oracle_listener', 'Conns', 'count', 'Connections', 'Count', 1)");
        }
        ConsoleServer.Browser b = console.signedOn();
        HttpResponse<String> r = follow(b, b.get("/console/admin/rep/compTargetMain?event=Create&dispType=composite"));
        // Three passes forward to step 2 with the same member, going back to step 1 before the
        // second and the third.
        for (int i = 0; i < 3; i++)
        {
            if (i > 0)
                r = submit(b, r.body(), "groupForm", "event", "goto", "source", "ctNav", "value", "1");
            r = submit(b, r.body(), "groupForm", "event", "goto", "source", "ctNav", "value", "2", "compTargetName", "g5",
                       "selTarget:trailing:items", "cl5|oracle_listener;");
        }
        r = submit(b, r.body(), "groupForm", "event", "Go", "selItemTypeChoice", "oracle_listener");
        // Each find starts after the previous match: the first must find the metric, and the
        // second must not.
        Matcher metric = Pattern.compile("<option value=\"[^\"]*Connections[^\"]*\">").matcher(r.body());
        assertTrue(r.body(), metric.find());
        assertFalse(r.body(), metric.find());
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // The rows are removed so that the metric and target lists of other tests stay as
            // those tests expect.
            s.execute("DELETE FROM mgmt_metrics WHERE target_type = 'oracle_listener'");
            s.execute("DELETE FROM mgmt_targets WHERE target_name = 'cl5'");
        }
    }

    /**
     * Host groups from the Groups folder's Add (the configuration handler's link): one with no name
     * and no members is refused; hg1 of two hosts is created, edited down to one host and removed.
     */
    @Test
    public void typedGroups() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'F1', 'gh1', 'host', 'Host', 'gh1'), (X'F2', 'gh2', 'host', 'Host', 'gh2'), "
                      + "(X'F3', 'gdb1', 'oracle_database', 'Database Instance', 'gh1')");
        }
        ConsoleServer.Browser b = console.signedOn();
        // The Groups link is read from the targets page; event=refresh is appended to every later
        // request for it.
        Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\">Groups</a>").matcher(b.get("/console/targets").body());
        assertTrue(link.find());
        String groups = link.group(1) + "?event=refresh";
        // Add with the host_group type redirects to a wizard that lists hosts only.
        HttpResponse<String> r = follow(b, submit(b, b.get(groups).body(), "targetsForm", "event", "add", "typeChoice", "host_group"));
        assertTrue(r.body(), r.body().contains("<option value=\"gh2|host\">") && !r.body().contains("gdb1"));
        r = submit(b, r.body(), "groupForm", "event", "Finish", "compTargetName", "");
        assertTrue(r.body(), r.body().contains("Group Name is empty") && r.body().contains("Selected targets list is empty"));
        r = submit(b, r.body(), "groupForm", "event", "Finish", "compTargetName", "hg1", "selTarget:trailing:items", "gh1|host;gh2|host;");
        assertTrue(r.body(), r.body().contains("hg1 (Group) has been added"));

        String page = b.get(groups).body();
        assertTrue(page, page.contains(">hg1</a>") && page.contains(">Host Group<"));
        r = follow(b, submit(b, page, "targetsForm", "event", "edit", "targetTable:selected", row(page, "targetTable", "target", "hg1")));
        assertTrue(r.body(), r.body().contains("Edit Group hg1") && r.body().contains("<option value=\"gh2|host\">"));
        // The answer is not followed; the repository check below decides.
        submit(b, r.body(), "groupForm", "event", "Finish", "selTarget:trailing:items", "gh1|host;");
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            ResultSet m = s.executeQuery("SELECT composite_target_type || ':' || member_target_name FROM mgmt_target_memberships "
                                         + "WHERE composite_target_name = 'hg1'");
            assertTrue(m.next());
            assertEquals("host_group:gh1", m.getString(1));
            assertFalse(m.next());
        }
        page = b.get(groups).body();
        // Delete asks for confirmation, and Yes removes hg1, after which the folder lists no
        // targets.
        r = follow(b, submit(b, page, "targetsForm", "event", "delete", "targetTable:selected", row(page, "targetTable", "target", "hg1")));
        page = follow(b, submit(b, r.body(), "confirmForm", "event", "Yes")).body();
        assertTrue(page, page.contains("No targets found"));
    }

    /** The group wizard before the group is named: all target types list the existing groups too. */
    @Test
    public void groupWizardListsGroupsOfAllTypes() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // A composite target inserted directly, so it exists before the wizard names its own
            // group; it is removed at the end.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                      + "(X'C6', 'cg6', 'composite', 'Group')");
        }
        ConsoleServer.Browser b = console.signedOn();
        HttpResponse<String> r = follow(b, b.get("/console/admin/rep/compTargetMain?event=Create&dispType=composite"));
        // The type choice is sent as the page's label, <All Target Types>.
        r = submit(b, r.body(), "groupForm", "event", "Go", "itemTypeChoice", "<All Target Types>");
        assertTrue(r.body(), r.body().contains("<option value=\"cg6|composite\">"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("DELETE FROM mgmt_targets WHERE target_name = 'cg6'");
        }
    }

    /**
     * Management pack access: with the diagnostics pack alone set up, the configuration pack's page
     * (ecm/policy) still goes to noLicense; once the configuration pack is set up, it is let
     * through, in that session and in a new sign-on.
     */
    @Test
    public void licenseSetup() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        String page = b.get("/console/admin/rep/userAdmin").body();
        // The link is relative to the Setup page, so its path is put under admin/rep.
        Matcher link = Pattern.compile("href=\"(licenseSetup)\">Management Pack Access").matcher(page);
        assertTrue(page, link.find());
        page = b.get("/console/admin/rep/" + link.group(1)).body();
        HttpResponse<String> r = submit(b, page, "licenseForm", "event", "OK", "pack1", "db_diag", "pack2", "nodb_config");
        assertTrue(r.body(), r.body().contains("value=\"db_diag\" checked") && r.body().contains("value=\"nodb_config\">"));
        assertEquals("/em/console/noLicense", ConsoleServer.location(b.get("/console/ecm/policy")));
        // Posting from the page just answered carries db_diag along, because submit sends the
        // boxes that page shows checked; only pack2 changes, to db_config.
        submit(b, r.body(), "licenseForm", "event", "OK", "pack2", "db_config");
        r = b.get("/console/ecm/policy");
        assertFalse(r.body(), "/em/console/noLicense".equals(ConsoleServer.location(r)));
        // A new sign-on reaches the page with status 200 and no redirect.
        r = console.signedOn().get("/console/ecm/policy");
        assertEquals(ConsoleServer.location(r), 200, r.statusCode());
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Both chosen packs are stored, ordered by name.
            ResultSet packs = s.executeQuery("SELECT pack_name FROM mgmt_admin_licenses ORDER BY 1");
            assertTrue(packs.next() && packs.getString(1).equals("db_config") && packs.next() && packs.getString(1).equals("db_diag"));
            assertFalse(packs.next());
        }
    }

    /**
     * Repository passwords: a password that does not match its confirmation is refused (said so); two
     * are added (one persistent, one one-time), a new password of the first one with a wrong old one
     * is refused (said so), its description changed, the second deleted;
     * a new password of the administrator that is too short is refused, a good one is set (the
     * container's user ias_admin, created as CreateAdminUser does).
     */
    @Test
    public void repositoryPasswords() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rpw/rpwAdmin").body();
        // Add on the list redirects to the add page, which is kept for the three adds below.
        HttpResponse<String> r = follow(b, submit(b, list, "rpwForm", "event", "add"));
        String add = r.body();
        r = submit(b, add, "rpwForm", "event", "add", "pwd", "agentpw1", "verifyPwd", "agentpw2", "desc", "agents");
        // The refused add redirects, and the message is on the page followed to.
        String refused = follow(b, r).body();
        assertTrue(refused, refused.contains("id=\"error\">The password and the confirmation password do not match"));
        follow(b, submit(b, add, "rpwForm", "event", "add", "pwd", "agentpw1", "verifyPwd", "agentpw1", "desc", "agents",
                         "expireDate", "Dec 31, 2030"));
        // The second add is made one-time through typeChoice; the first, with an expiry date,
        // takes the page's default type.
        list = follow(b, submit(b, add, "rpwForm", "event", "add", "pwd", "agentpw2", "verifyPwd", "agentpw2", "desc", "once",
                                "typeChoice", "one-time")).body();
        assertTrue(list, list.contains(">agents<") && list.contains(">once<"));
        // rowValue reads the rpwIdx value beside the agents description, and row turns that into
        // the row index that the table's selection posts.
        String agents = row(list, "RpwTable", "rpwIdx", rowValue(list, "RpwTable", "rpwIdx", "agents"));
        r = follow(b, submit(b, list, "rpwForm", "event", "edit", "RpwTable:selected", agents));
        // An old password that is not the first entry's own is refused with its message.
        String edit = follow(b, submit(b, r.body(), "rpwForm", "event", "update", "oldPwd", "agentpw2", "newPwd", "x1", "confirmPwd", "x1")).body();
        assertTrue(edit, edit.contains("id=\"error\">The old password is not correct"));
        // The update posts from the edit page again, this time with only a new description.
        list = follow(b, submit(b, r.body(), "rpwForm", "event", "update", "desc", "all agents")).body();
        r = follow(b, submit(b, list, "rpwForm", "event", "delete", "RpwTable:selected",
                             row(list, "RpwTable", "rpwIdx", rowValue(list, "RpwTable", "rpwIdx", "once"))));
        list = follow(b, submit(b, r.body(), "confirmForm", "event", "delete")).body();
        assertTrue(list, list.contains(">all agents<") && !list.contains(">once<"));

        // The container user is created only when missing, so this step works whether or not it
        // already exists.
        CreateAdminUser admin = new CreateAdminUser();
        if (!admin.isUserExist(CreateAdminUser.IAS_ADMIN_USER))
            admin.createUserWithPwd("welcome1");
        String change = b.get("/console/admin/security/changePassword").body();
        // A four-character password is refused with one error.
        r = submit(b, change, "passwdForm", "event", "submit", "passwd", "abc1", "confPasswd", "abc1");
        assertTrue(r.body(), r.body().contains("name=\"errors:length\" value=\"1\""));
        r = submit(b, change, "passwdForm", "event", "submit", "passwd", "secret99", "confPasswd", "secret99");
        assertTrue(r.body(), r.body().contains("password has been changed"));
        // The container's realm user now authenticates with the new password.
        assertTrue(((XMLRealmUser)admin.getRealmUser(CreateAdminUser.IAS_ADMIN_USER)).authenticate("secret99"));
    }

    /**
     * A repository password added as one-time (the page's One-time choice, shown so in the list and
     * selected on its edit page) registers one agent at genwallet and is then gone from the list; a
     * second agent with it is refused; a persistent one registers agents and stays.
     */
    @Test
    public void aOneTimeRepositoryPasswordRegistersOneAgent() throws Exception
    {
        ConsoleServer.Browser b = console.signedOn();
        String add = follow(b, submit(b, b.get("/console/admin/rpw/rpwAdmin").body(), "rpwForm", "event", "add")).body();
        // The one-time choice's value is read from the page's own option rather than assumed.
        Matcher once = Pattern.compile("value=\"([^\"]*)\">One-time<").matcher(add);
        assertTrue(add, once.find());
        follow(b, submit(b, add, "rpwForm", "event", "add", "pwd", "keep1", "verifyPwd", "keep1", "desc", "lab agents",
                         "expireDate", "Dec 31, 2030"));
        String list = follow(b, submit(b, add, "rpwForm", "event", "add", "pwd", "once1", "verifyPwd", "once1", "desc", "one agent",
                                       "typeChoice", once.group(1), "expireDate", "Dec 31, 2030")).body();
        // In the list, the description cell is followed directly by the type cell, which reads
        // One-time.
        assertTrue(list, Pattern.compile(">one agent</span><input [^>]*></td><td><span>One-time</span>").matcher(list).find());
        String edit = follow(b, submit(b, list, "rpwForm", "event", "edit", "RpwTable:selected",
                                       row(list, "RpwTable", "rpwIdx", rowValue(list, "RpwTable", "rpwIdx", "one agent")))).body();
        assertTrue(edit, edit.contains("value=\"" + once.group(1) + "\" checked>One-time<"));

        // An emctl under oh/bin that only exits with 0. ORACLE_HOME points at oh for the
        // registrations and is set back from console.home afterwards.
        File emctl = new File(tmp.newFolder("oh", "bin"), "emctl");
        Files.write(emctl.toPath(), "#!/bin/sh\nexit 0\n".getBytes());
        emctl.setExecutable(true);
        System.setProperty("ORACLE_HOME", emctl.getParentFile().getParent());
        try
        {
            // The one-time password registers the first agent and refuses the second; the
            // persistent one registers both of its agents.
            assertEquals("AUTHOK", register("once1", "h1.example"));
            assertEquals("AUTHERROR", register("once1", "h2.example"));
            assertEquals("AUTHOK", register("keep1", "h3.example"));
            assertEquals("AUTHOK", register("keep1", "h4.example"));
        }
        finally
        {
            System.setProperty("ORACLE_HOME", System.getProperty("console.home"));
        }
        list = b.get("/console/admin/rpw/rpwAdmin").body();
        // The used one-time password is gone from the list, while the persistent one stays.
        assertTrue(list, list.contains(">lab agents<") && !list.contains(">one agent<"));
    }

    /** An agent's registration at genwallet with an install password, as sec.GetWallet asks it: init, then auth. */
    static String register(String ipw, String host) throws Exception
    {
        // The password's MD5 text is hashed again for pwdSelect, and hashed with the seed appended
        // for agentAuth. init must come first because it yields the seed, and each request uses a
        // fresh browser.
        String md5 = SecUtil.getMD5Str(ipw);
        String seed = console.browser().get("/genwallet?reqstatus=init&agentseed=" + host).body().trim();
        return console.browser().get("/genwallet?reqstatus=auth&agentseed=" + host + "&pwdSelect=" + SecUtil.getMD5Str(md5)
                                     + "&agentAuth=" + SecUtil.getMD5Str(md5 + seed) + "&host=" + host + "&port=3872").body().trim();
    }

    /** The value of the table's hidden field in the row that shows the text. */
    static String rowValue(String html, String table, String field, String text)
    {
        // The row's text sits in a span followed at once by the hidden field table:field:N; the
        // value of the first such field is returned.
        Matcher m = Pattern.compile(">" + Pattern.quote(text) + "</span><input type=\"hidden\" name=\"" + table + ":" + field
                                    + ":\\d+\" value=\"([^\"]*)\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    /**
     * Agents: of two agents put into the repository, the list shows each with its version and
     * number of targets; the first one's page (from its link) shows its host, status and its two
     * targets; removing its host, which still has a target on the agent, is refused, removing its
     * database is confirmed and done.
     */
    @Test
    public void agents() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // a1's agent, host and database share its agent URL, while a2's agent has no other
            // target.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, emd_url) VALUES "
                      + "(X'A1', 'a1:3872', 'oracle_emd', 'Agent', 'a1', 'http://a1:3872/emd/main/'), "
                      + "(X'A2', 'a1', 'host', 'Host', 'a1', 'http://a1:3872/emd/main/'), "
                      + "(X'A3', 'adb1', 'oracle_database', 'Database Instance', 'a1', 'http://a1:3872/emd/main/'), "
                      + "(X'A4', 'a2:3872', 'oracle_emd', 'Agent', 'a2', 'http://a2:3872/emd/main/')");
            // Availability is set for both agents, and a version for a1 only.
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'A1', 1), (X'A4', 0)");
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES (X'A1', 'Version', '10.2.0.1.0')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rep/emdList").body();
        // a1's row shows its version and a count of 3, the number of rows on its agent URL.
        assertTrue(list, list.contains(">10.2.0.1.0<") && list.contains(">a2:3872<") && list.contains("<span>3</span>"));
        Matcher agent = Pattern.compile("<a href=\"/em([^\"]*)\">a1:3872</a>").matcher(list);
        assertTrue(list, agent.find());
        // The agent link's path has &amp; turned back into & before it is requested.
        String page = b.get(agent.group(1).replace("&amp;", "&")).body();
        assertTrue(page, page.contains("<span>Up</span>") && page.contains(">adb1<"));
        // Removing the host, which still has the database on the agent, redirects to
        // targetConfigError.
        HttpResponse<String> r = submit(b, page, "emdForm", "event", "remove", "emdTable:selected", row(page, "emdTable", "target", "a1"));
        assertTrue(ConsoleServer.location(r), ConsoleServer.location(r).startsWith("/em/console/admin/rep/emdConfig/targetConfigError"));
        r = follow(b, r);
        assertTrue(r.body(), r.body().contains("There are other monitored targets on this Host"));

        r = follow(b, submit(b, page, "emdForm", "event", "remove", "emdTable:selected", row(page, "emdTable", "target", "adb1")));
        assertTrue(r.body(), r.body().contains("You have chosen to remove adb1 (Database Instance)"));
        // submitDelete on the confirmation removes the database and returns to the agent's page.
        page = follow(b, submit(b, r.body(), "confirmForm", "event", "submitDelete")).body();
        assertTrue(page, page.contains("Agent: a1:3872") && page.contains("value=\"a1\"") && !page.contains("adb1"));
        // back on the agent's page, of the agent's type (its form posts to the page of that type)
        assertTrue(page, page.contains("emdTargetsMain$type=oracle*_emd$"));
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            assertFalse(s.executeQuery("SELECT 1 FROM mgmt_targets WHERE target_name = 'adb1'").next());
        }
    }

    /**
     * The agents list sorts by a column's header, again the other way: Version (one agent's not known yet),
     * Targets, Last Upload and Agent (the list comes sorted by name), of three agents put into the repository.
     */
    @Test
    public void agentsSortByTheirColumns() throws Exception
    {
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // The agents' last uploads run from earliest to latest as s2, s3, s1. s2 has three
            // targets on its URL, s1 has two and s3 has one.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, emd_url, last_load_time) VALUES "
                      + "(X'91', 's1:3872', 'oracle_emd', 'Agent', 's1', 'http://s1:3872/emd/main/', TIMESTAMP '2026-03-01 10:00:00'), "
                      + "(X'92', 's2:3872', 'oracle_emd', 'Agent', 's2', 'http://s2:3872/emd/main/', TIMESTAMP '2026-01-01 10:00:00'), "
                      + "(X'93', 's3:3872', 'oracle_emd', 'Agent', 's3', 'http://s3:3872/emd/main/', TIMESTAMP '2026-02-01 10:00:00'), "
                      + "(X'94', 's1', 'host', 'Host', 's1', 'http://s1:3872/emd/main/', NULL), "
                      + "(X'95', 's2', 'host', 'Host', 's2', 'http://s2:3872/emd/main/', NULL), "
                      + "(X'96', 'sdb2', 'oracle_database', 'Database Instance', 's2', 'http://s2:3872/emd/main/', NULL)");
            // s3 has no version; s1's version starts with 10 and s2's with 9, so a comparison as
            // text would put s1 before s2.
            s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES "
                      + "(X'91', 'Version', '10.1.0.2.0'), (X'92', 'Version', '9.2.0.1.0')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String list = b.get("/console/admin/rep/emdList").body();
        // For each column, the order after the first click and after the second. Version goes s3
        // (none), s2, s1, so versions compare as numbers. Targets goes one, two, three, and Last
        // Upload earliest first. Agent starts ascending even though the list came sorted by name.
        String[][] sorts = { { "Version", "s3 s2 s1", "s1 s2 s3" }, { "Targets", "s3 s1 s2", "s2 s1 s3" },
                             { "Last Upload", "s2 s3 s1", "s1 s3 s2" }, { "Agent", "s1 s2 s3", "s3 s2 s1" } };
        for (String[] sort : sorts)
            for (int i = 1; i <= 2; i++)
            {
                // The sort link is read from the page of the previous sort, so each click starts
                // from the order that page shows.
                Matcher link = Pattern.compile("<a href=\"/em([^\"]*event=sort[^\"]*)\">" + sort[0] + "</a>").matcher(list);
                assertTrue(list, link.find());
                // page is a separate variable because the comparator below needs one that is not
                // reassigned.
                String page = list = follow(b, b.get(link.group(1).replace("&amp;", "&"))).body();
                List<String> agents = new ArrayList<String>(List.of("s1", "s2", "s3"));
                // Orders the three agents by where each name first appears on the page.
                agents.sort((x, y) -> page.indexOf(">" + x + ":3872<") - page.indexOf(">" + y + ":3872<"));
                assertEquals(sort[0] + "\n" + list, sort[i], String.join(" ", agents));
            }
    }

    /**
     * An agent's page (its agent, a host program, stood in here): its targets' metric errors count leads to the
     * errors (emdMetricErrors, their times formatted), its failed last upload to the agent's message (uploadError,
     * whose OK returns to the agent's page); the agents' Agents
     * for Targets finds a target's agent by the target's name.
     */
    @Test
    public void anAgentsMetricErrorsFailedUploadAndSearch() throws Exception
    {
        // Keeps every request body; a Vector, since the server's thread adds to it while the test
        // reads it.
        java.util.List<String> posts = new java.util.Vector<String>();
        // An HTTP server on a free loopback port answers on the agent's path, and its URL goes
        // into the targets' agent URL below.
        com.sun.net.httpserver.HttpServer agent = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        agent.createContext("/emd/main", ex -> {
            String request = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            posts.add(request);
            String item = "<CollectionItem NAME=\"%1$s\"%2$s><MetricColl NAME=\"%1$s\"/></CollectionItem>";
            // The answer is chosen by the first request kind, in this order, that the body
            // contains. An empty body gets an empty answer, and the upload status request gets the
            // upload properties. Any other request gets an empty target list.
            String answer = request.isEmpty() ? "" : request.contains("GetTTReq") ? "<EMDResponse><GetTTRes/></EMDResponse>"
                : request.contains("GetTgReq") ? "<EMDResponse><GetTgRes><Target TYPE=\"oracle_database\" NAME=\"agdb\"/></GetTgRes></EMDResponse>"
                : request.contains("GetTMReq") ? "<EMDResponse><GetTMRes><TargetMetadata META_VER=\"1.0\" TYPE=\"oracle_database\"/></GetTMRes></EMDResponse>"
                : request.contains("GetCollectionLevelsReq") ? "<EMDResponse><GetCollectionLevelsRes><CollectionLevel NAME=\"ALL\"/>"
                  + "<CollectionLevel NAME=\"TYPICAL\"/></GetCollectionLevelsRes></EMDResponse>"
                : request.contains("GetActiveCollectionReq") ? "<EMDResponse><GetTargetCollectionRes><TargetCollection TYPE=\"oracle_database\" "
                  + "NAME=\"agdb\"><CollectionLevel NAME=\"ALL\"/>" + String.format(item, "Response", "") + String.format(item, "DiskFull", "")
                  + "</TargetCollection></GetTargetCollectionRes></EMDResponse>"
                : request.contains("GetDefaultCollectionReq") ? "<EMDResponse><GetTargetCollectionRes><TargetCollection TYPE=\"oracle_database\" "
                  + "NAME=\"agdb\">" + String.format(item, "Response", " LEVEL=\"TYPICAL\"") + "</TargetCollection></GetTargetCollectionRes></EMDResponse>"
                : request.contains("SetTargetCollectionReq") ? "<EMDResponse><SetTargetCollectionRes/></EMDResponse>"
                : !request.contains("UploadManagerStatusReq") ? "<EMDResponse><GetTgRes/></EMDResponse>"
                : "<EMDResponse><UploadManagerStatusRes>"
                + "<Property NAME=\"LAST_SUC_UPLOAD\" VALUE=\"2026-01-02 10:00:00\"/><Property NAME=\"LAST_ATTEMPTED_UPLOAD\" "
                + "VALUE=\"2026-01-02 11:00:00\"/><Property NAME=\"LAST_UPLOAD_MESSAGE\" VALUE=\"ORA-01653: unable to extend table\"/>"
                + "<Property NAME=\"NUM_FILES_TO_UPLOAD\" VALUE=\"3\"/><Property NAME=\"SIZE_FILES_TO_UPLOAD\" VALUE=\"12.5\"/>"
                + "</UploadManagerStatusRes></EMDResponse>";
            byte[] body = answer.getBytes("UTF-8");
            // An empty answer is sent with length -1, which tells the server there is no body.
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        agent.start();
        try
        {
            // The agent URL is quoted as an SQL literal for the inserts below.
            String url = "'http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main/'";
            try (Connection c = console.repository(); Statement s = c.createStatement())
            {
                s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, type_meta_ver, "
                          + "emd_url) VALUES (X'A6', 'ag1:3872', 'oracle_emd', 'Agent', 'ag1', '1.0', " + url + "), "
                          + "(X'A7', 'agdb', 'oracle_database', 'Database Instance', 'ag1', '1.0', " + url + ")");
                // The database type's Response metric, which the inserted metric error refers to.
                s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, type_meta_ver, metric_name, metric_column, metric_label) "
                          + "VALUES (X'A8', 'oracle_database', '1.0', 'Response', ' ', 'Response')");
                s.execute("INSERT INTO mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, "
                          + "metric_error_message) VALUES (X'A7', X'A8', 'Response', TIMESTAMP '2026-11-20 08:01:00', 'ORA-12541: no listener')");
            }
            ConsoleServer.Browser b = console.signedOn();
            String list = b.get("/console/admin/rep/emdList").body();
            Matcher link = Pattern.compile("<a href=\"/em([^\"]*emdTargetsMain\\$target=ag1[^\"]*)\">").matcher(list);
            assertTrue(list, link.find());
            String page = b.get(link.group(1).replace("&amp;", "&")).body();
            link = Pattern.compile("<a id=\"metricErrors\" href=\"/em([^\"]*)\">1</a>").matcher(page);
            assertTrue(page, link.find());
            // The errors page shows the collection time reformatted rather than as stored.
            String errors = b.get(link.group(1).replace("&amp;", "&")).body();
            assertTrue(errors, errors.contains("Metric Collection Errors: ag1:3872") && errors.contains(">agdb<")
                       && errors.contains(">ORA-12541: no listener<") && errors.contains(">20-NOV-26 08.01.00.") && !errors.contains("2026-11-20"));
            link = Pattern.compile("<a id=\"uploadAttempted\" href=\"/em([^\"]*)\">Failed at [^<]*2026[^<]*</a>").matcher(page);
            assertTrue(page, link.find());
            String failed = b.get(link.group(1).replace("&amp;", "&")).body();
            // The failure page shows the last message from the upload status answer.
            assertTrue(failed, failed.contains("<span id=\"uploadMsg\">ORA-01653: unable to extend table</span>"));
            link = Pattern.compile("<a href=\"/em([^\"]*)\">OK</a>").matcher(failed);
            assertTrue(failed, link.find());
            assertTrue(b.get(link.group(1)).body().contains("<h2>Agent: ag1:3872</h2>"));

            link = Pattern.compile("<a href=\"/em([^\"]*)\">Agents for Targets</a>").matcher(list);
            assertTrue(list, link.find());
            String find = b.get(link.group(1).replace("&amp;", "&")).body();
            assertTrue(find, find.contains("(No Search Performed)"));
            // The search matches the name regardless of case and finds only agdb's agent.
            find = submit(b, find, "findForm", "event", "search", "searchName", "AGDB").body();
            assertTrue(find, find.contains(">agdb<") && find.contains(">ag1:3872<") && !find.contains(">a1:3872<"));

            // agdb's configuration at a lower collection level: the collection it drops is listed first, OK sets the
            // agent's collection without it
            String config = b.get("/console/admin/rep/emdConfig/targetConfig?target=agdb&type=oracle_database&returnUrl=admin/rep/emdList").body();
            assertTrue(config, config.contains("value=\"TYPICAL\""));
            // The default collection at this level has only Response, while the active one also
            // has DiskFull. Finishing therefore redirects to the page that lists what will be
            // dropped.
            HttpResponse<String> r = submit(b, config, "configForm", "event", "doFinish", "metricLevels", "TYPICAL");
            assertTrue(ConsoleServer.location(r), ConsoleServer.location(r).startsWith("/em/console/admin/rep/emdConfig/targetDeleteMetrics"));
            String drop = follow(b, r).body();
            assertTrue(drop, drop.contains(">DiskFull<") && !drop.contains(">Response<"));
            r = submit(b, drop, "deleteMetricsForm", "event", "ok");
            assertEquals("/em/console/admin/rep/emdList", ConsoleServer.location(r));
            // The last post the agent received must be the collection set, keeping Response and
            // leaving DiskFull out.
            String set = posts.get(posts.size() - 1);
            assertTrue(set, set.contains("SetTargetCollectionReq") && set.contains("\"Response\"") && !set.contains("DiskFull"));
            try (Connection c = console.repository(); Statement s = c.createStatement())
            {
                // The dropped collection is recorded for agdb as not enabled, and it is that
                // target's only collection row.
                ResultSet stopped = s.executeQuery("SELECT coll_name, is_enabled FROM mgmt_collections WHERE target_guid = X'A7'");
                assertTrue(stopped.next());
                assertEquals("DiskFull 0", stopped.getString(1) + " " + stopped.getInt(2));
                assertFalse(stopped.next());
            }
        }
        finally
        {
            // Stops at once, whatever the assertions above did.
            agent.stop(0);
        }
    }

    /**
     * A host's monitoring configuration: its home page's Monitoring Configuration link leads to
     * the page, which asks the host's agent; an agent that does not answer is said so, and OK
     * goes back to the host's home.
     */
    @Test
    public void targetConfig() throws Exception
    {
        // A port taken and freed at once, so nothing listens there when the page asks the host's
        // agent.
        int closed;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0))
        {
            closed = free.getLocalPort();
        }
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, emd_url) VALUES "
                      + "(X'A5', 'c1', 'host', 'Host', 'c1', 'http://127.0.0.1:" + closed + "/emd/main/')");
        }
        ConsoleServer.Browser b = console.signedOn();
        String home = b.get("/console/monitoring/hostOverview$target=c1$type=host").body();
        Matcher link = Pattern.compile("<a href=\"/em([^\"]*)\">Monitoring Configuration<").matcher(home);
        assertTrue(home, link.find());
        assertTrue(link.group(1), link.group(1).startsWith("/console/admin/rep/emdConfig/targetConfig"));
        String page = b.get(link.group(1).replace("&amp;", "&")).body();
        assertTrue(page, page.contains("Communication from the Oracle Management Service host to the Agent host failed."));
        // The form's doCancel event redirects back to the host's home page.
        HttpResponse<String> r = submit(b, page, "configForm", "event", "doCancel");
        assertTrue(ConsoleServer.location(r), ConsoleServer.location(r).startsWith("/em/console/monitoring/hostOverview"));
    }

    /** The page a redirect goes to (its path and query), as the browser follows it. */
    static HttpResponse<String> follow(ConsoleServer.Browser b, HttpResponse<String> r) throws Exception
    {
        // Only a 302 is followed, and only once; any other status comes back as it is.
        if (r.statusCode() != 302)
            return r;
        java.net.URI to = java.net.URI.create(r.headers().firstValue("Location").get());
        // Strips each path parameter after a semicolon and the /em prefix, then adds the query.
        // For example /em/console/home;s=1 with query a=b becomes /console/home?a=b.
        return b.get(to.getRawPath().replaceAll(";[^/]*", "").substring("/em".length()) + (to.getRawQuery() == null ? "" : "?" + to.getRawQuery()));
    }

    /**
     * Submits the form of the page as the browser does: its hidden and text fields as they are
     * (checked boxes included), then the fields given (name, value ...), which replace them.
     */
    static HttpResponse<String> submit(ConsoleServer.Browser b, String html, String form, String... fields) throws Exception
    {
        // The form runs from its opening tag to the first </form> after it. Only <input> tags
        // inside are read, so a select's choice or a textarea must be given in fields.
        Matcher f = Pattern.compile("(?s)<form name=\"" + form + "\".*?</form>").matcher(html);
        assertTrue(html, f.find());
        java.util.Map<String, String> values = new java.util.LinkedHashMap<String, String>();
        Matcher in = Pattern.compile("<input ([^>]*)>").matcher(f.group());
        while (in.find())
        {
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(in.group(1));
            Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(in.group(1));
            // Check boxes and radio buttons count only when their tag has checked. A box the page
            // checks cannot be left out through fields, only sent with an empty value.
            boolean box = in.group(1).contains("type=\"checkbox\"") || in.group(1).contains("type=\"radio\"");
            // Values have &amp; and &quot; turned back; an input without a value sends an empty
            // string, and for a repeated name the last input wins.
            if (name.find() && (!box || in.group(1).contains(" checked")))
                values.put(name.group(1), value.find() ? value.group(1).replace("&amp;", "&").replace("&quot;", "\"") : "");
        }
        // Given pairs replace page fields of the same name in place, and new names are added at
        // the end. An odd number of arguments ends in an index error.
        for (int i = 0; i < fields.length; i += 2)
            values.put(fields[i], fields[i + 1]);
        String[] pairs = new String[values.size() * 2];
        int i = 0;
        for (java.util.Map.Entry<String, String> e : values.entrySet())
        {
            pairs[i++] = e.getKey();
            pairs[i++] = e.getValue();
        }
        // The post goes to the form's action, which is looked up again in the whole page.
        return b.post(action(html, form), pairs);
    }

    /** The path (under /em) the form of the page posts to. */
    static String action(String html, String form)
    {
        // The action must come after the form's name within its tag and start with /em; the rest
        // is returned with &amp; turned back into &.
        Matcher m = Pattern.compile("<form name=\"" + form + "\"[^>]* action=\"/em([^\"]*)\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /** The row index of the table's row whose field (a hidden value) is the value. */
    static String row(String html, String table, String field, String value)
    {
        // Finds the first hidden field named table:field:N with exactly this value; N is what the
        // table's selected field posts.
        Matcher m = Pattern.compile("name=\"" + table + ":" + field + ":(\\d+)\" value=\"" + Pattern.quote(value) + "\"")
            .matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }
}
