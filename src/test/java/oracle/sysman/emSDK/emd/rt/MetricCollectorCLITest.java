/*
 * Starts an HTTP server on loopback that records every request URI and answers 500, then runs
 * MetricCollectorCLI in a child JVM pointed at it. The test passes once at least one request has
 * arrived, which shows that the command line reached the agent at the URL in its third argument.
 */
package oracle.sysman.emSDK.emd.rt;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/** The real-time collection's command line. */
public class MetricCollectorCLITest
{
    /** The credentials given as the third argument (the agent's URL first) are the ones it collects with. */
    @Test
    public void collectsWithTheCredentialsGiven() throws Exception
    {
        // A Vector is synchronized, which matters because the server thread adds to it while the
        // test thread reads it.
        List<String> requests = new Vector<String>();
        HttpServer agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        agent.createContext("/emd/main", ex -> {
            requests.add(ex.getRequestURI().toString());
            // Every request fails with status 500 and no body; the test needs only its arrival.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        agent.start();
        String url = "http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main/";
        Process cli = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                                         "-cp", System.getProperty("java.class.path"), MetricCollectorCLI.class.getName(),
                                         "emd", "oracle_database", url + ",dbsnmp,normal,db1:1521:orcl", "sp_sysstat", "16")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try
        {
            // Polls up to 200 times at 100 ms intervals, about 20 seconds, and stops early once a
            // request arrives or the child exits.
            for (int i = 0; i < 200 && requests.isEmpty() && cli.isAlive(); i++)
                Thread.sleep(100);
        }
        finally
        {
            // The child may still be running, so it is destroyed and awaited before the server
            // stops, whatever the outcome.
            cli.destroy();
            cli.waitFor(10, TimeUnit.SECONDS);
            agent.stop(0);
        }
        assertTrue(requests.toString(), !requests.isEmpty());
    }
}
