package oracle.sysman.emSDK.tgt;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Test;

/**
 * TargetManager REPUSER REPPWD HOST PORT SID CLUSTER TYPE true prints the first instance of the
 * cluster whose agent answers: the master instance that EM_TARGET.get_cluster_target_info names,
 * else the others of its cursor in turn (here the master's agent fails, the next one answers).
 */
public class TargetManagerTest
{
    /**
     * EM_TARGET.get_cluster_target_info of the repository on the engine: the call's row holds the
     * master instance at the OUT parameters' places (3 to 5), the rows after it the other instances
     * (the cursor: name, type, agent URL).
     */
    public static ResultSet clusterTargetInfo(Connection c, String name, String type, String masterName,
                                              String masterType, String masterUrl) throws SQLException
    {
        PreparedStatement ps = c.prepareStatement("SELECT C1, C2, C3, C4, C5 FROM CLUSTER_INFO WHERE CLUSTER_NAME = ? ORDER BY SEQ");
        ps.setString(1, name);
        return ps.executeQuery();
    }

    @Test
    public void findsTheFirstInstanceWhoseAgentAnswers() throws Exception
    {
        HttpServer agents = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        agents.createContext("/emd/down", x -> { x.sendResponseHeaders(500, -1); x.close(); });
        agents.createContext("/emd/main", x -> { x.sendResponseHeaders(200, -1); x.close(); });
        agents.start();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:tgtmgr;MODE=Oracle;DB_CLOSE_DELAY=-1", "SYSMAN", "pw"))
        {
            String base = "http://127.0.0.1:" + agents.getAddress().getPort() + "/emd/";
            Statement s = c.createStatement();
            s.execute("CREATE TABLE CLUSTER_INFO (CLUSTER_NAME VARCHAR(64), SEQ INT, C1 VARCHAR(256), C2 VARCHAR(64),"
                      + " C3 VARCHAR(256), C4 VARCHAR(64), C5 VARCHAR(256))");
            s.execute("INSERT INTO CLUSTER_INFO VALUES ('crs1', 0, 'crs1', 'cluster', 'db_1', 'oracle_database', '" + base + "down')");
            s.execute("INSERT INTO CLUSTER_INFO VALUES ('crs1', 1, 'db_2', 'oracle_database', '" + base + "down', NULL, NULL)");
            s.execute("INSERT INTO CLUSTER_INFO VALUES ('crs1', 2, 'db_3', 'oracle_database', '" + base + "main', NULL, NULL)");
            s.execute("CREATE SCHEMA EM_TARGET");
            s.execute("CREATE ALIAS EM_TARGET.GET_CLUSTER_TARGET_INFO FOR '" + TargetManagerTest.class.getName() + ".clusterTargetInfo'");
            System.setOut(new PrintStream(printed, true));
            TargetManager.main(new String[] { "SYSMAN", "pw", "db.example", "1521", "tgtmgr", "crs1", "cluster", "true" });
        }
        finally
        {
            System.setOut(out);
            agents.stop(0);
        }
        assertEquals("Cluster instance: db_3:oracle_database emd url:http://127.0.0.1:" + agents.getAddress().getPort()
                     + "/emd/main", printed.toString().trim());
    }
}
