/*
 * Checks the cluster-instance lookup of TargetManager.main against a repository built by the
 * console's repository script over a JDBC connection, with a loopback HttpServer answering as the
 * agents. Each test binds the server to a free port and points the targets' emd_url columns at
 * paths whose answers are known. It then swaps System.out to capture the one line main prints. In
 * finally it restores System.out and stops the server, so a failing run leaves no redirected
 * output or bound port behind for the next test.
 */
package oracle.sysman.emSDK.tgt;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * TargetManager REPUSER REPPWD HOST PORT SID CLUSTER TYPE true on the console's repository script
 * prints the first instance of the cluster whose agent answers: the master instance that
 * EM_TARGET.get_cluster_target_info names (db_2, on the cluster's own agent), else the others in
 * turn (here the master's agent fails, and so does db_1's; db_3's answers).
 */
public class TargetManagerTest
{
    @Test
    public void findsTheFirstInstanceWhoseAgentAnswers() throws Exception
    {
        // Port 0 lets the system choose a free port, so every emd_url below must be built from
        // getAddress() after binding rather than from a fixed number.
        HttpServer agents = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /emd/down answers 500 with no body (length -1), a failing agent; /emd/gone has no
        // context at all, so the server answers it with 404.
        agents.createContext("/emd/down", x -> { x.sendResponseHeaders(500, -1); x.close(); });
        // The only path that answers 200, which main must take as an agent that is up.
        agents.createContext("/emd/main", x -> { x.sendResponseHeaders(200, -1); x.close(); });
        agents.start();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@db.example:1521:tgtmgr", "SYSMAN", "pw"))
        {
            String base = "http://127.0.0.1:" + agents.getAddress().getPort() + "/emd/";
            Statement s = c.createStatement();
            // Creates the repository objects the inserts and main rely on, so it has to run before
            // any insert.
            s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
            // Trace: crs1's own agent is /down (500), db_1 points at /gone (404), db_2 at /down
            // (500) and db_3 at /main (200), so only db_3's agent answers, whatever order the
            // master and the other instances are tried in.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, emd_url) VALUES "
                      + "(X'10', 'crs1', 'cluster', '" + base + "down'), (X'01', 'db_1', 'oracle_database', '" + base + "gone'), "
                      + "(X'02', 'db_2', 'oracle_database', '" + base + "down'), (X'03', 'db_3', 'oracle_database', '" + base + "main')");
            // Ties each instance to crs1 by name, type and GUID; the GUIDs must match the X'..'
            // values given to the targets above.
            s.execute("INSERT INTO mgmt_target_memberships VALUES ('crs1', 'cluster', X'10', 'db_1', 'oracle_database', X'01'), "
                      + "('crs1', 'cluster', X'10', 'db_2', 'oracle_database', X'02'), "
                      + "('crs1', 'cluster', X'10', 'db_3', 'oracle_database', X'03')");
            // Capturing starts only after the setup, so the buffer holds nothing but what main
            // prints; autoflush sends each println to the buffer at once.
            System.setOut(new PrintStream(printed, true));
            TargetManager.main(new String[] { "SYSMAN", "pw", "db.example", "1521", "tgtmgr", "crs1", "cluster", "true" });
        }
        finally
        {
            System.setOut(out);
            agents.stop(0);
        }
        // trim drops the trailing line break, so exactly this one line must have been printed.
        assertEquals("Cluster instance: db_3:oracle_database emd url:http://127.0.0.1:" + agents.getAddress().getPort()
                     + "/emd/main", printed.toString().trim());
    }

    /** An agent that cannot be reached is not taken as available, though down targets are ignored. */
    @Test
    public void skipsAnInstanceWhoseAgentCannotBeReached() throws Exception
    {
        HttpServer agents = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        agents.createContext("/emd/main", x -> { x.sendResponseHeaders(200, -1); x.close(); });
        agents.start();
        // Binding to a free loopback port and closing the socket at once leaves a port with
        // nothing listening, so a connection there is refused instead of getting any HTTP status.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        String gone = "http://127.0.0.1:" + closed.getLocalPort() + "/emd/main";
        closed.close();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Built before the server is stopped, so the expected line carries the port the agent
        // really listened on.
        String main = "http://127.0.0.1:" + agents.getAddress().getPort() + "/emd/main";
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@db.example:1521:tgtmgr2", "SYSMAN", "pw"))
        {
            Statement s = c.createStatement();
            s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
            // crs2 and db_1 point at the refused port and only db_2 at a live agent, so db_2 is
            // expected and the refused connection must count as unavailable.
            s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, emd_url) VALUES "
                      + "(X'10', 'crs2', 'cluster', '" + gone + "'), (X'01', 'db_1', 'oracle_database', '" + gone + "'), "
                      + "(X'02', 'db_2', 'oracle_database', '" + main + "')");
            s.execute("INSERT INTO mgmt_target_memberships VALUES ('crs2', 'cluster', X'10', 'db_1', 'oracle_database', X'01'), "
                      + "('crs2', 'cluster', X'10', 'db_2', 'oracle_database', X'02')");
            System.setOut(new PrintStream(printed, true));
            TargetManager.main(new String[] { "SYSMAN", "pw", "db.example", "1521", "tgtmgr2", "crs2", "cluster", "true" });
        }
        finally
        {
            System.setOut(out);
            agents.stop(0);
        }
        assertEquals("Cluster instance: db_2:oracle_database emd url:" + main, printed.toString().trim());
    }
}
