/*
 * Integration tests that start the console's services once over a fresh repository folder and
 * check their effects through the repository's tables and HTTP. Each test either inserts rows over
 * a JDBC connection or sends agent uploads and heartbeats to the receiver, then polls with await
 * until the services have acted. Delivery tests also stand up a local SMTP listener and shell
 * scripts, then read back what each device produced. All tests share one server and repository, so
 * each uses its own target GUIDs and names to keep their rows apart.
 */
package oracle.sysman.eml.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The services the console starts (ConsoleServer, as the README starts it), on the shipped
 * repository: the notification manager takes the delivery queues its administrative queue hands it
 * and delivers the notifications put on them; an agent's upload lands in the receive directory and the
 * loader loads it, and the agent's heartbeat is recorded.
 */
public class ConsoleServicesTest
{
    /**
     * One temporary folder for the whole class, removed after the last test; it holds the
     * repository data folder, the device scripts and the environment dump.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by every test and started once in start(); all repository connections and the upload
     * URL come from it.
     */
    private static ConsoleServer console;

    /**
     * The URL the tests' main agent reports, sent both as the EMD_URL parameter and in the
     * X-ORCL-EMUR header, and written into its targets' rows.
     */
    private static final String AGENT = "http://h1:3872/emd/main/";

    @BeforeClass
    public static void start() throws Exception
    {
        // The server is built over a new "oradata" subfolder, so every run starts from the shipped
        // repository with no rows left from earlier runs.
        console = new ConsoleServer(tmp.newFolder("oradata"));
    }

    @AfterClass
    public static void stop() throws Exception
    {
        // Stops the shared server once all tests have run.
        console.stop();
    }

    /** The first column of the query's row once it is the value expected, waiting up to 30 s. */
    private static String await(String sql, String expected) throws Exception
    {
        String value = null;
        // Polls up to 120 times with 250 ms sleeps between rounds, so the sleeps total 119 × 250
        // ms = 29.75 s. The loop stops as soon as the value equals expected.
        for (int i = 0; i < 120 && !expected.equals(value); i++)
        {
            // There is no sleep before the first query, so an effect that is already there returns
            // at once.
            if (i > 0)
                Thread.sleep(250);
            // Each round opens and closes a fresh connection, statement and result set, so every
            // round sees rows committed since the previous round.
            try (Connection c = console.repository(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql))
            {
                // Only the first column of the first row is read. An empty result gives null,
                // which never equals expected, so polling goes on.
                value = r.next() ? r.getString(1) : null;
            }
        }
        // When the value never matched, the last value read is returned, so the caller's
        // assertEquals shows what was actually there.
        return value;
    }

    /** A request of the agent to the upload receiver, with its version handshake. */
    private static HttpRequest.Builder agent(String query)
    {
        // console.url is used as the base, and the caller's query is placed before the fixed agent
        // parameters. The caller must therefore give at least one parameter and no leading '&'.
        return HttpRequest.newBuilder(URI.create(console.url + "/upload?" + query + "&EMD_URL=" + AGENT
                                                 + "&X-ORCL-EMCV=10.2.0.1.0&X-ORCL-EMSV=10.2.0.1.0&X-ORCL-EMOV=10.1.0.2.0"))
            .header("X-ORCL-EMUR", AGENT);
    }

    /**
     * A mail listener on port 25 (the mail servers' port) of a loopback address of its own, each
     * connection in a thread (the delivery keeps one open to its server): the mails it took.
     */
    private static List<String> mailListener(String address) throws IOException
    {
        // The list is synchronized because each connection's thread adds to it while the test
        // thread reads it.
        List<String> mails = Collections.synchronizedList(new ArrayList<String>());
        // Binding a distinct 127.x address lets port 25 be used without clashing with another
        // listener on the usual loopback address. The backlog is 5.
        ServerSocket listener = new ServerSocket(25, 5, InetAddress.getByName(address));
        // Accepts connections until accept throws, which ends the thread. Each connection gets its
        // own thread, so a delivery that keeps its connection open does not block later ones.
        Thread t = new Thread(() -> {
            try
            {
                for (;;)
                {
                    Socket s = listener.accept();
                    new Thread(() -> smtp(s, mails)).start();
                }
            }
            catch (IOException e)
            {
                // the listener ended
            }
        });
        // As a daemon, the accept thread never keeps the JVM alive after the tests end.
        t.setDaemon(true);
        t.start();
        return mails;
    }

    /** One SMTP connection: each mail taken (before it is acknowledged) added to mails. */
    private static void smtp(Socket s, List<String> mails)
    {
        // try (s) closes the socket however the exchange ends.
        try (s)
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            // The greeting must be sent before the client speaks; an SMTP client waits for it.
            out.write("220 test\r\n");
            out.flush();
            // mail is null while reading commands and non-null while reading a message body after
            // DATA.
            StringBuilder mail = null;
            // The exchange ends on QUIT or when the client closes the stream.
            for (String line; (line = in.readLine()) != null && !line.startsWith("QUIT");)
            {
                // Body lines are stored with '\n' in place of the CRLF that readLine strips. This
                // is why the test looks for "To: ...\n". Dot-stuffed lines are kept as sent.
                if (mail != null && !line.equals("."))
                {
                    mail.append(line).append('\n');
                    continue;
                }
                // The lone "." ends the body. The mail is added here, before the 250 below is
                // written, so it is in the list by the time the client sees delivery succeed.
                if (mail != null)
                    mails.add(mail.toString());
                // A command starting with DATA opens a body and is answered 354. Every other
                // command, including the ending ".", gets 250 and leaves command mode in place.
                mail = line.startsWith("DATA") ? new StringBuilder() : null;
                out.write(mail != null ? "354 go on\r\n" : "250 ok\r\n");
                out.flush();
            }
        }
        catch (IOException e)
        {
            // the connection ended
        }
    }

    /**
     * A severity of a host notified to an OS command device, an e-mail device and a PL/SQL device: the
     * command runs with the severity in its environment, the mail goes to the mail server, the
     * device's procedure is called with the severity, each delivery is written in the severity's history.
     */
    @Test
    public void deliversNotifications() throws Exception
    {
        // the administrative queue's messages hand the service the delivery queues
        assertEquals("0", await("SELECT COUNT(*) FROM mgmt_notify_qentries WHERE qname LIKE 'EM_ADMIN_Q_%'", "0"));
        // The third octet is a random value from 1 to 250, so runs on the same machine are
        // unlikely to bind the same address. The gateway row below points delivery at this
        // address.
        String server = "127.35." + (1 + new Random().nextInt(250)) + ".1";
        List<String> mails = mailListener(server);
        // page.env is not created here; only the script writes it. If it exists later, the OS
        // command really ran.
        File env = new File(tmp.getRoot(), "page.env"), page = tmp.newFile("page.sh");
        // The script dumps its whole environment, one VAR=value per line, so the loop below can
        // look for each variable the delivery sets.
        Files.writeString(page.toPath(), "#!/bin/sh\nenv > " + env + "\n");
        page.setExecutable(true);
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            // Target, metric and severity rows are given explicit GUIDs (01, B2, 02). These let
            // the severity resolve its target's name and host and its metric's labels, and let the
            // queue entries refer to the severity.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'01', 'dbhost', 'host', 'Host', 'dbhost.example.com')");
            s.execute("INSERT INTO mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, "
                      + "key_column) VALUES (X'B2', 'host', 'Filesystems', 'pctAvailable', 'Filesystems', 'Filesystem Space Available (%)', "
                      + "'mountPoint')");
            s.execute("INSERT INTO mgmt_severity (severity_guid, target_guid, metric_guid, key_value, severity_code, message, "
                      + "collection_timestamp) VALUES (X'02', X'01', X'B2', '/u01', 25, 'Filesystem /u01 has 2% available space', "
                      + "TIMESTAMP '2026-01-02 10:00:00')");
            // The OS command device names the script as its program, and the e-mail device names
            // the address the mail must be sent to.
            s.execute("INSERT INTO mgmt_notify_devices (device_name, profile_name, type, program, email_address) VALUES "
                      + "('page', 'SYSMAN', 2, '" + page + "', NULL), ('dba@example.com', 'SYSMAN', 1, NULL, 'dba@example.com')");
            s.execute("INSERT INTO mgmt_notify_email_gateway (mail_host, email_address, email_name, precedence) "
                      + "VALUES ('" + server + "', 'em@example.com', 'EM', 1)");
            s.execute("CREATE TABLE pages (severity VARCHAR(4000))");
            // The alias receives the connection and the severity as a string array and stores its
            // fields joined with '|'. The expected string below shows the order: target, type,
            // host, metric, column, key, time, code, message, GUID, rule owner and rule name.
            s.execute("CREATE ALIAS page_dba AS $$ void page(java.sql.Connection c, String[] severity) throws java.sql.SQLException {"
                      + " java.sql.PreparedStatement p = c.prepareStatement(\"INSERT INTO pages VALUES (?)\");"
                      + " p.setString(1, String.join(\"|\", severity)); p.execute(); } $$");
            s.execute("INSERT INTO mgmt_notify_devices (device_name, profile_name, type, plsql_proc) VALUES ('pager', 'SYSMAN', 4, 'page_dba')");
            // Each entry sits on the queue matching its device: OSCMD with type 2, EMAIL with 1,
            // PLSQL with 4. All three name the same severity and rule, so each delivery is written
            // against source GUID 02.
            s.execute("INSERT INTO mgmt_notify_qentries (qname, source_guid, device_name, device_owner, device_type, rule_name, "
                      + "rule_owner) VALUES ('OSCMD', X'02', 'page', 'SYSMAN', 2, 'Hosts full', 'SYSMAN'), "
                      + "('EMAIL', X'02', 'dba@example.com', 'SYSMAN', 1, 'Hosts full', 'SYSMAN'), "
                      + "('PLSQL', X'02', 'pager', 'SYSMAN', 4, 'Hosts full', 'SYSMAN')");
        }
        // The history has one NOTIFICATION annotation per delivery, so a count of 3 means all
        // three devices were handled before their effects are checked.
        assertEquals("3", await("SELECT COUNT(*) FROM mgmt_annotation WHERE annotation_type = 'NOTIFICATION' "
                                + "AND source_obj_guid = X'02'", "3"));
        // The messages are compared sorted. "Called /" sorts before "Called P" because '/' comes
        // before 'P', and both sort before "E-mail". This holds as long as the temporary path is
        // absolute and starts with '/'.
        String history = "Called " + page + " (SYSMAN, Hosts full)|Called PL/SQL procedure page_dba (SYSMAN, Hosts full)"
            + "|E-mail sent to dba@example.com (SYSMAN, Hosts full)";
        assertEquals(history, await("SELECT LISTAGG(message, '|') WITHIN GROUP (ORDER BY message) FROM mgmt_annotation "
                                    + "WHERE source_obj_guid = X'02'", history));
        String vars = Files.readString(env.toPath());
        // Each variable is matched with its trailing newline, so a value that only starts with the
        // expected text does not pass.
        for (String v : new String[] { "TARGET_NAME=dbhost", "HOST=dbhost.example.com", "METRIC=Filesystem Space Available (%)",
                                       "KEY_VALUE=/u01", "SEVERITY=Critical", "MESSAGE=Filesystem /u01 has 2% available space",
                                       "RULE_NAME=Hosts full" })
            assertTrue(vars, vars.contains(v + "\n"));
        assertEquals("dbhost|host|dbhost.example.com|Filesystems|pctAvailable|/u01|2026-01-02 10:00:00|25|Filesystem /u01 has 2% available space|02"
                     + "|SYSMAN|Hosts full", await("SELECT severity FROM pages", "x"));
        // By now the annotations are written and the listener stores a mail before acknowledging
        // it, so exactly one mail from the e-mail device is expected.
        assertEquals(1, mails.size());
        assertTrue(mails.get(0), mails.get(0).contains("To: dba@example.com\n")
                   && mails.get(0).contains("Subject: EM Alert: Critical: dbhost - Filesystem /u01 has 2% available space")
                   && mails.get(0).contains("Message=<b>Filesystem /u01 has 2% available space</b>"));
    }

    /**
     * A notification for a device of a type no delivery handles, then one for an OS command device on
     * the same queue: the first is taken off the queue (its device's status given the reason) and the
     * queue is still served, so the command runs.
     */
    @Test
    public void keepsServingAQueueAfterAnUnknownDeviceType() throws Exception
    {
        // The test waits for the administrative queue to be drained, so the delivery queues are
        // being served before entries are added to them.
        assertEquals("0", await("SELECT COUNT(*) FROM mgmt_notify_qentries WHERE qname LIKE 'EM_ADMIN_Q_%'", "0"));
        // This script only exits successfully; the test needs just the history line for its call.
        File page = tmp.newFile("page2.sh");
        Files.writeString(page.toPath(), "#!/bin/sh\nexit 0\n");
        page.setExecutable(true);
        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name) VALUES "
                      + "(X'11', 'apphost', 'host', 'Host', 'apphost.example.com')");
            // This severity has no metric, so the delivery runs with fewer severity details than
            // in deliversNotifications.
            s.execute("INSERT INTO mgmt_severity (severity_guid, target_guid, severity_code, message, collection_timestamp) "
                      + "VALUES (X'12', X'11', 25, 'apphost down', TIMESTAMP '2026-01-02 10:00:00')");
            s.execute("INSERT INTO mgmt_notify_devices (device_name, profile_name, type, program) VALUES ('page2', 'SYSMAN', 2, '"
                      + page + "')");
            // The first entry names a device 'fax' of type 9, which has no row in
            // mgmt_notify_devices. It shares the OSCMD queue with the entry that follows.
            s.execute("INSERT INTO mgmt_notify_qentries (qname, source_guid, device_name, device_owner, device_type, rule_name, "
                      + "rule_owner) VALUES ('OSCMD', X'12', 'fax', 'SYSMAN', 9, 'Hosts down', 'SYSMAN')");
            // More than a second passes between the two inserts, so the second entry arrives
            // clearly after the first.
            Thread.sleep(1100);
            s.execute("INSERT INTO mgmt_notify_qentries (qname, source_guid, device_name, device_owner, device_type, rule_name, "
                      + "rule_owner) VALUES ('OSCMD', X'12', 'page2', 'SYSMAN', 2, 'Hosts down', 'SYSMAN')");
        }
        String history = "Called " + page + " (SYSMAN, Hosts down)";
        // await reads only the first row. The expected value is the command's line, so the entry
        // for 'fax' must leave no history row for this severity.
        assertEquals(history, await("SELECT message FROM mgmt_annotation WHERE source_obj_guid = X'12'", history));
    }

    /** An agent's upload (POST of its XML) of the type given; the receiver's answer. */
    private static String upload(String type, String xml) throws Exception
    {
        // A new client is built for each upload. The receiver's answer is read from a header, not
        // the body, and the HTTP status is not checked here.
        HttpResponse<String> r = HttpClient.newHttpClient().send(agent("type=" + type).header("Content-Type", "text/xml")
                                                                 .POST(HttpRequest.BodyPublishers.ofString(xml)).build(),
                                                                 HttpResponse.BodyHandlers.ofString());
        // A missing header gives null, which fails any assertEquals against "SUCCESS".
        return r.headers().firstValue("EM_UPLOAD_NOTIF_RESPONSE").orElse(null);
    }

    /** An agent's upload document: its rowsets, after the upload's attributes. */
    private static String document(String agent, String attributes, String... rowsets)
    {
        // The attributes are appended right after MERGE_TIMESTAMP's closing quote, so a non-empty
        // attributes string must start with a space, as in " CONFIG=...".
        return "<UPLOAD VERSION=\"10.2.0.1.0\" EMD_URL=\"" + agent + "\" MERGE_TIMESTAMP=\"2026-01-02 13:00:00\"" + attributes + ">"
            + String.join("", rowsets) + "</UPLOAD>";
    }

    /** A rowset of the table (its attributes after the name) with its rows. */
    private static String rowset(String table, String... rows)
    {
        // table is pasted into the attribute unescaped. A value such as MGMT_DB_INIT_PARAMS"
        // CONFIG="TRUE therefore closes TABLE and adds a CONFIG attribute to the ROWSET tag.
        return "<ROWSET TABLE=\"" + table + "\">" + String.join("", rows) + "</ROWSET>";
    }

    private static String row(String... columns)
    {
        StringBuilder row = new StringBuilder("<ROW>");
        // columns alternates element names and values: index i is a name and i + 1 is its value.
        // An odd count throws ArrayIndexOutOfBoundsException. Values are not XML-escaped.
        for (int i = 0; i < columns.length; i += 2)
            row.append('<').append(columns[i]).append('>').append(columns[i + 1]).append("</").append(columns[i]).append('>');
        return row.append("</ROW>").toString();
    }

    private static String target(String guid, String name, String type, String agent)
    {
        // Any type other than "host" gets the display name "Group". The replace in the next test
        // depends on this to change only the host's row.
        return row("TARGET_GUID", guid, "TARGET_NAME", name, "TARGET_TYPE", type, "TYPE_DISPLAY_NAME", type.equals("host") ? "Host" : "Group",
                   "EMD_URL", agent);
    }

    /**
     * Targets uploads of two agents in a row: each loads, the first sent again too; the first's
     * memberships of its group are kept (a member once, sent again, and in the flat memberships), its
     * members on the group's page;
     * a direct load adds targets with their properties and members; the agent's heartbeat is recorded.
     */
    @Test
    public void loadsAnAgentsUploadAndRecordsItsHeartbeat() throws Exception
    {
        String other = "http://h2:3872/emd/main/";
        // One membership row puts host h1 in composite g1; it is reused below, once edited to name
        // h2.
        String groups = row("COMPOSITE_TARGET_NAME", "g1", "COMPOSITE_TARGET_TYPE", "composite", "MEMBER_TARGET_NAME", "h1",
                            "MEMBER_TARGET_TYPE", "host");
        String first = document(AGENT, "", rowset("MGMT_TARGETS", target("0A1B", "h1", "host", AGENT), target("0A1C", "g1", "composite", AGENT)),
                                rowset("MGMT_TARGET_MEMBERSHIPS", groups));
        assertEquals("SUCCESS", upload("data", first));
        assertEquals("h1", await("SELECT target_name FROM mgmt_targets WHERE target_guid = HEXTORAW('0A1B')", "h1"));
        // the same sent again (its host's display name changed): its targets updated, one row each
        assertEquals("SUCCESS", upload("data", first.replace("<TYPE_DISPLAY_NAME>Host<", "<TYPE_DISPLAY_NAME>Host 2<")));
        assertEquals("2 Host 2", await("SELECT COUNT(*) || ' ' || MAX(type_display_name) FROM mgmt_targets "
                                       + "WHERE target_guid IN (X'0A1B', X'0A1C')", "2 Host 2"));
        // A second agent owns h2, so the membership sent next crosses agents.
        assertEquals("SUCCESS", upload("data", document(other, "", rowset("MGMT_TARGETS", target("0B1B", "h2", "host", other)))));
        assertEquals("h2", await("SELECT target_name FROM mgmt_targets WHERE target_guid = HEXTORAW('0B1B')", "h2"));
        // The first agent now sends g1–h1 again and adds g1–h2. The expected list has h1 once,
        // with both members resolved to their GUIDs, which RAWTOHEX shows in lower case.
        String again = rowset("MGMT_TARGET_MEMBERSHIPS", groups, groups.replace("<MEMBER_TARGET_NAME>h1", "<MEMBER_TARGET_NAME>h2"));
        assertEquals("SUCCESS", upload("data", document(AGENT, "", again)));
        String both = "g1 0a1c h1 0a1b,g1 0a1c h2 0b1b";
        assertEquals(both, await("SELECT LISTAGG(composite_target_name || ' ' || RAWTOHEX(composite_target_guid) || ' ' || member_target_name "
                                 + "|| ' ' || RAWTOHEX(member_target_guid), ',') WITHIN GROUP (ORDER BY member_target_name) "
                                 + "FROM mgmt_target_memberships", both));
        assertEquals("g1 h1,g1 h2", await("SELECT LISTAGG(composite_target_name || ' ' || member_target_name, ',') WITHIN GROUP "
                                          + "(ORDER BY member_target_name) FROM mgmt_flat_target_memberships", "g1 h1,g1 h2"));
        // A metadata_add_target document uses Target, Property and Member elements, not rowsets.
        // The join checks that h4 was made a member of g4 and carries its OS property.
        String direct = "<Targets><Target TYPE=\"host\" NAME=\"h4\"><Property NAME=\"OS\" VALUE=\"Linux\"/></Target>"
            + "<Target TYPE=\"composite\" NAME=\"g4\"><Member TYPE=\"host\" NAME=\"h4\"/></Target></Targets>";
        assertEquals("SUCCESS", upload("metadata&metadata_subtype=metadata_add_target", direct));
        assertEquals("g4 h4 OS=Linux", await("SELECT m.composite_target_name || ' ' || m.member_target_name || ' ' || p.property_name || '=' "
                                             + "|| p.property_value FROM mgmt_target_memberships m JOIN mgmt_target_properties p "
                                             + "ON p.target_guid = m.member_target_guid WHERE m.composite_target_name = 'g4'", "g4 h4 OS=Linux"));
        // signedOn() gives a session on the console, and the group's components page must list
        // both members, as ">name<" text.
        String members = console.signedOn().get("/console/target/compTargetComponents?target=g1&type=composite").body();
        assertTrue(members, members.contains(">h1<") && members.contains(">h2<"));

        // A heartbeat is a GET to the same receiver; the space in HEARTBEAT_TIME is sent as %20. A
        // 200 reply followed by a ping row with status 1 for this agent shows it was recorded.
        HttpResponse<String> r = HttpClient.newHttpClient().send(agent("ACTION=HEARTBEAT&HEARTBEAT_TIME=2006-01-02%2010:05:00&EMD_UPTIME=300").GET().build(),
                      HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode());
        assertEquals(AGENT, await("SELECT emd_url FROM mgmt_emd_ping WHERE status = 1", AGENT));
    }

    /**
     * An agent that moved to a new URL uploads its change (a MGMT_CHANGE_AGENT_URL row of its old and
     * new URL): its targets take the new URL.
     */
    @Test
    public void movesAnAgentsTargetsToItsNewUrl() throws Exception
    {
        String old = "http://h5:3872/emd/main/", moved = "https://h5:1831/emd/main/";
        // The target is first loaded under the old URL, and await confirms this before the move is
        // sent.
        assertEquals("SUCCESS", upload("data", document(old, "", rowset("MGMT_TARGETS", target("0C1B", "h5", "host", old)))));
        assertEquals(old, await("SELECT emd_url FROM mgmt_targets WHERE target_guid = HEXTORAW('0C1B')", old));
        // The change document is still sent as the old agent. Its one row pairs LAST_EMD_URL with
        // the new EMD_URL, and the target's row must then carry the new URL.
        assertEquals("SUCCESS", upload("data", document(old, "", rowset("MGMT_CHANGE_AGENT_URL", row("LAST_EMD_URL", old, "EMD_URL", moved)))));
        assertEquals(moved, await("SELECT emd_url FROM mgmt_targets WHERE target_guid = HEXTORAW('0C1B')", moved));
    }

    /** A row of MGMT_METRICS_RAW: the target's value of a metric collected at a time of 2026-01-02. */
    private static String raw(String target, String time, String value)
    {
        // The metric GUID is the one the metadata upload in the next test defines, and KEY_VALUE
        // is a single space, not empty.
        return row("TARGET_GUID", target, "METRIC_GUID", "0D01", "KEY_VALUE", " ", "COLLECTION_TIMESTAMP", "2026-01-02 " + time,
                   "VALUE", value);
    }

    /**
     * A metadata upload is recorded and, sent again, not loaded twice. Rows collected inside a
     * blackout window of their target are not loaded, the blackout started (the target in
     * blackout), one after it is, the blackout ended (the target pending). An agent's configuration
     * collections of a database become its current snapshot (the later), a host configuration document
     * the host's, shown on its configuration page.
     */
    @Test
    public void loadsMetadataOnceBlackoutWindowsAndSnapshots() throws Exception
    {
        // Both rowsets go in one metadata upload; km_app is a target type used only by this test.
        String metrics = rowset("MGMT_METRICS", row("METRIC_GUID", "0D01", "TARGET_TYPE", "km_app", "TYPE_META_VER", "1.0",
                                                    "METRIC_NAME", "Load", "METRIC_COLUMN", "cpu"));
        String sets = rowset("MGMT_CREDENTIAL_SETS", row("TARGET_TYPE", "km_app", "SET_NAME", "KMCreds", "CREDENTIAL_TYPE_NAME", "KMLogin"));
        // Sending the same metadata twice must leave one metric row and one
        // mgmt_loaded_metadata_sets record, giving "1 1".
        for (int i = 0; i < 2; i++)
            assertEquals("SUCCESS", upload("metadata", document(AGENT, "", metrics, sets)));
        assertEquals("1 1", await("SELECT (SELECT COUNT(*) FROM mgmt_metrics WHERE target_type = 'km_app') || ' ' || COUNT(*) "
                                  + "FROM mgmt_loaded_metadata_sets WHERE target_type = 'km_app' AND table_name = 'MGMT_METRICS'", "1 1"));

        try (Connection c = console.repository(); Statement s = c.createStatement())
        {
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, host_name, emd_url) VALUES "
                      + "(X'0E01', 'h3', 'host', 'h3', '" + AGENT + "'), (X'0E02', 'db3', 'oracle_database', 'h3', '" + AGENT + "')");
            // h3 starts with a current availability row, so the blackout's start and end can be
            // seen in its current status and history.
            s.execute("INSERT INTO mgmt_current_availability (target_guid, current_status) VALUES (X'0E01', 1)");
            s.execute("INSERT INTO mgmt_blackouts (blackout_name, created_by, start_time, end_time) VALUES ('patch h3', 'SYSMAN', "
                      + "TIMESTAMP '2026-01-02 09:00:00', TIMESTAMP '2026-01-02 11:00:00')");
            s.execute("INSERT INTO mgmt_blackout_targets (blackout_guid, target_guid) SELECT blackout_guid, X'0E01' FROM mgmt_blackouts "
                      + "WHERE blackout_name = 'patch h3'");
        }
        // The window runs from 09:00 to 11:00. The 10:00 value 42 falls inside it and is dropped;
        // the 12:00 value 7 is after it and is loaded, so LISTAGG gives "7".
        assertEquals("SUCCESS", upload("data", document(AGENT, "", rowset("MGMT_METRICS_RAW", raw("0E01", "10:00:00", "42"),
                                                                           raw("0E01", "12:00:00", "7")))));
        assertEquals("7", await("SELECT LISTAGG(\"VALUE\") FROM mgmt_metrics_raw WHERE target_guid = X'0E01'", "7"));
        // The expected string joins the blackout's status, h3's availability statuses ordered by
        // start time, and its current status. These are compared exactly as loaded, with no
        // decoding.
        assertEquals("11 5,6 6", await("SELECT b.blackout_status || ' ' || (SELECT LISTAGG(current_status, ',') WITHIN GROUP "
                                       + "(ORDER BY start_collection_timestamp) FROM mgmt_availability WHERE target_guid = X'0E01') || ' ' "
                                       + "|| a.current_status FROM mgmt_blackouts b, mgmt_current_availability a "
                                       + "WHERE b.blackout_name = 'patch h3' AND a.target_guid = X'0E01'", "11 5,6 6"));

        // The minute is taken from the value's first two digits: "150" becomes 12:15 and "300"
        // becomes 12:30. The 300 collection is therefore the later one and must become the current
        // snapshot.
        for (String value : new String[] { "150", "300" })
            assertEquals("SUCCESS", upload("data", document(AGENT, " CONFIG=\"TRUE\" TARGET_GUID=\"0E02\" COLLECTION_NAME=\"oracle_dbconfig\" "
                                                            + "COLLECTION_TIMESTAMP=\"2026-01-02 12:" + value.substring(0, 2) + ":00\"",
                                                            rowset("MGMT_DB_INIT_PARAMS\" CONFIG=\"TRUE",
                                                                   row("NAME", "processes", "VALUE", value, "ISDEFAULT", "N")))));
        // Ordered by start time, the earlier snapshot is no longer current and the later one is,
        // giving "N 150,Y 300".
        assertEquals("N 150,Y 300", await("SELECT LISTAGG(s.is_current || ' ' || p.\"VALUE\", ',') WITHIN GROUP (ORDER BY s.start_timestamp) "
                                          + "FROM mgmt_ecm_snapshot s JOIN mgmt_db_init_params p ON p.snapshot_guid = s.snapshot_guid "
                                          + "WHERE s.target_name = 'db3' AND s.snapshot_type = 'oracle_dbconfig'", "N 150,Y 300"));
        // A host configuration arrives as a SNAPSHOT document, not an UPLOAD. It carries one
        // inventory component with one home and one top-level component.
        assertEquals("SUCCESS", upload("data", "<SNAPSHOT TARGET_NAME=\"h3\" TARGET_TYPE=\"host\" SNAPSHOT_TIMESTAMP=\"2026-01-02 09:30:00 (UTC)\" "
            + "ELAPSED_TIME=\"4\"><SNAPSHOT_DISPLAY_TARGET_NAME>h3</SNAPSHOT_DISPLAY_TARGET_NAME><SNAPSHOT_DISPLAY_TARGET_TYPE>Host"
            + "</SNAPSHOT_DISPLAY_TARGET_TYPE><SNAPSHOT_DESCRIPTION></SNAPSHOT_DESCRIPTION><SNAPSHOT_TYPE INTERNAL_NAME=\"host_configuration\" "
            + "VERSION=\"1\"/><SNAPSHOT_COMPONENT TYPE=\"oracle.oracle_inventory\" STATUS=\"COLLECTED\"><SNAPSHOT_COMP_CONTENTS "
            + "CONTENTS_AS_STRING=\"N\"><HOME_LIST><HOME NAME=\"OraDb10g_home3\" LOC=\"/u03/db\" TYPE=\"O\" IDX=\"0\" OUI_PLAT=\"46\" "
            + "CLONABLE=\"Y\"/></HOME_LIST><COMP NAME=\"oracle.server\" VER=\"10.1.0.2.0\" HOME_IDX=\"0\" IS_TOP_LEVEL=\"Y\" "
            + "TIMESTAMP=\"2025-11-01 08:00:00 (UTC)\"><EXT_NAME>Oracle Database 10g</EXT_NAME></COMP></SNAPSHOT_COMP_CONTENTS>"
            + "</SNAPSHOT_COMPONENT></SNAPSHOT>"));
        // The host's snapshot must be stored as current before its configuration page is read.
        assertEquals("Y", await("SELECT is_current FROM mgmt_ecm_snapshot WHERE target_name = 'h3' AND snapshot_type = 'host_configuration'", "Y"));
        // The page address uses '$' between the view name and its target parameters. The page must
        // show the snapshot's formatted time and the inventory home's name.
        String page = console.signedOn().get("/console/ecm/track/view/hostConfigSummary$target=h3$type=host?event=doLoad").body();
        assertTrue(page, page.contains("Jan 2, 2026") && page.contains("OraDb10g_home3"));
    }
}
