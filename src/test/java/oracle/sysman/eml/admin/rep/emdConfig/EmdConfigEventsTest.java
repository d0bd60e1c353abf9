/*
 * Checks that the console's Ping and Upload Now events contact only the agent URL recorded in the
 * repository's mgmt_targets table. Two local HTTP servers play agents, and each logs every request
 * it receives. start creates both servers and a one-row table naming only the first server, and
 * stop drops the table, so every test begins from the same repository. context builds the page
 * context from dynamic proxies that store request attributes in the shared attributes map. The
 * tests then read that map and the two request logs to see what each event did.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.sun.net.httpserver.HttpServer;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * An agent's Ping and Upload Now (the repository holds one agent, answered here by a local
 * server; a second local server is an agent the repository does not know).
 */
public class EmdConfigEventsTest
{
    /**
     * The tests need a database listening on localhost with this SID; if it cannot be reached,
     * start throws SQLException.
     */
    private static final String REPOSITORY =
        "jdbc:oracle:thin:@(description=(address=(host=localhost)(protocol=tcp)(port=1521))(connect_data=(sid=emdcfg)))";

    /**
     * The server's handler thread appends to these lists while the test thread reads them, so they
     * use Vector, which synchronizes each call.
     */
    private final List<String> known = new Vector<String>();
    private final List<String> other = new Vector<String>();
    private HttpServer knownAgent;
    private HttpServer otherAgent;
    private Connection repository;
    /**
     * These are the request attributes for every context() call, since each call's request proxy
     * reads and writes this same map; tests clear it between events.
     */
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    @Before
    public void start() throws Exception
    {
        knownAgent = agent(known);
        otherAgent = agent(other);
        repository = DriverManager.getConnection(REPOSITORY, "sysman", "sysman");
        try (Statement s = repository.createStatement())
        {
            s.execute("CREATE TABLE mgmt_targets (target_name VARCHAR(256), target_type VARCHAR(64), host_name VARCHAR(256), emd_url VARCHAR(256))");
            // Only the known server's URL is stored, under target type oracle_emd, so the other
            // server's URL is absent from the table.
            s.execute("INSERT INTO mgmt_targets VALUES ('a1:3872', 'oracle_emd', 'a1', '" + url(knownAgent) + "')");
        }
    }

    @After
    public void stop() throws Exception
    {
        try (Statement s = repository.createStatement())
        {
            // The table is dropped here so that the next start can run CREATE TABLE without
            // finding the table already there.
            s.execute("DROP TABLE mgmt_targets");
        }
        repository.close();
        knownAgent.stop(0);
        otherAgent.stop(0);
    }

    /** Ping asks the repository's agent, and not an address the repository does not know as an agent. */
    @Test
    public void pingAsksOnlyAKnownAgent() throws Exception
    {
        EmdConfigEvents.doPing(context(), new Page("admin/rep/emdConfig/emdTargetsMain"), event(url(knownAgent)));
        assertEquals(1, known.size());
        assertEquals(Boolean.TRUE, attributes.get("pingStatus"));

        // Clearing the map keeps the first event's pingStatus from satisfying the assertions about
        // the second event.
        attributes.clear();
        EmdConfigEvents.doPing(context(), new Page("admin/rep/emdConfig/emdTargetsMain"), event(url(otherAgent)));
        // An empty log shows that no request of any kind reached the address missing from the
        // table.
        assertEquals(0, other.size());
        assertEquals(Boolean.FALSE, attributes.get("pingStatus"));
        assertEquals("true", attributes.get("pingError"));
    }

    /** Upload Now sends the upload to the repository's agent, and not to an address it does not know as an agent. */
    @Test
    public void uploadNowSendsOnlyToAKnownAgent() throws Exception
    {
        // The unknown address is tried first, so the known agent's log is still empty when the
        // valid upload is checked afterwards.
        EmdConfigEvents.doUploadNow(context(), new Page("admin/rep/emdConfig/emdTargetsMain"), event(url(otherAgent)));
        assertEquals(0, other.size());
        assertEquals("error", attributes.get("uploadMsgType"));

        attributes.clear();
        EmdConfigEvents.doUploadNow(context(), new Page("admin/rep/emdConfig/emdTargetsMain"), event(url(knownAgent)));
        // Passing the log as the assertion message shows every recorded request if the check
        // fails; the first request must be the upload.
        assertTrue(known.toString(), known.size() > 0 && known.get(0).contains("UploadReq"));
        assertEquals("info", attributes.get("uploadMsgType"));
        assertEquals("2026-01-02 11:00:00", attributes.get("lastLoadTime"));
    }

    private static HttpServer agent(List<String> requests) throws Exception
    {
        // Port 0 lets the system choose a free port, and url() reads the real port back from
        // getAddress().
        HttpServer agent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        agent.createContext("/emd/main", ex -> {
            String request = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            requests.add(ex.getRequestMethod() + " " + request);
            // An empty body gets an empty answer. A body containing UploadManagerStatusReq gets a
            // LAST_ATTEMPTED_UPLOAD property, which the test expects to see as lastLoadTime. Any
            // other body gets an OperationRes answer.
            String answer = request.isEmpty() ? "" : request.contains("UploadManagerStatusReq")
                ? "<EMDResponse><UploadManagerStatusRes><Property NAME=\"LAST_ATTEMPTED_UPLOAD\" VALUE=\"2026-01-02 11:00:00\"/>"
                  + "</UploadManagerStatusRes></EMDResponse>"
                : "<EMDResponse><OperationRes OPTYPE=\"1\"/></EMDResponse>";
            byte[] body = answer.getBytes("UTF-8");
            // A length of -1 tells HttpExchange that no body follows; 0 would start a chunked body
            // of unknown length.
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        agent.start();
        return agent;
    }

    private static String url(HttpServer agent)
    {
        return "http://127.0.0.1:" + agent.getAddress().getPort() + "/emd/main/";
    }

    private static PageEvent event(String emdUrl)
    {
        Map<String, String[]> parameters = new HashMap<String, String[]>();
        parameters.put("emdUrl", new String[] { emdUrl });
        // Both tests send an event named ping with a null source, and the emdUrl parameter is the
        // only difference between them.
        return new PageEvent(null, "ping", parameters);
    }

    /** The page's context: its request (attributes kept here), session and the console's services. */
    private BajaContext context()
    {
        // Each context gets a fresh session map, so nothing stored in the session carries over
        // between events.
        Map<String, Object> sessionAttributes = new HashMap<String, Object>();
        HttpSession session = proxy(HttpSession.class, (name, args) ->
            name.equals("getAttribute") ? sessionAttributes.get(args[0])
            : name.equals("setAttribute") ? sessionAttributes.put((String)args[0], args[1]) : null);
        HttpServletRequest request = proxy(HttpServletRequest.class, (name, args) ->
            name.equals("getSession") ? session
            : name.equals("getLocale") ? Locale.US
            : name.equals("getAttribute") ? attributes.get(args[0])
            : name.equals("setAttribute") ? attributes.put((String)args[0], args[1]) : null);
        ConnectionService connections = new ConnectionService()
        {
            public Connection getConnection(ServletRequest r) throws SQLException
            {
                // Every call opens a new connection, so the code under test cannot close the
                // connection that the test fixture holds.
                return DriverManager.getConnection(REPOSITORY, "sysman", "sysman");
            }
        };
        CacheManager cache = new CacheManager();
        // Only getAttribute answers, and it looks up the cache and the connection service by their
        // class names.
        ServletContext servletContext = proxy(ServletContext.class, (name, args) ->
            !name.equals("getAttribute") ? null
            : args[0].equals(CacheManager.class.getName()) ? cache
            : args[0].equals(ConnectionService.class.getName()) ? connections : null);
        // The context answers only getServletRequest and getService for ServletContext; every
        // other call returns null or a primitive default.
        return proxy(BajaContext.class, (name, args) ->
            name.equals("getServletRequest") ? request
            : name.equals("getService") && args[0] == ServletContext.class ? servletContext : null);
    }

    private interface Answer
    {
        /**
         * Only the method name is passed, so all overloads of a method share one answer.
         */
        Object answer(String method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer)
    {
        return (T)Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, args) -> {
            Object value = answer.answer(m.getName(), args);
            // Returning null for a primitive return type would throw NullPointerException when the
            // proxy unboxes it, so boolean, int and long get false or 0 instead.
            if (value == null && m.getReturnType() == boolean.class)
                return Boolean.FALSE;
            if (value == null && m.getReturnType() == int.class)
                return 0;
            if (value == null && m.getReturnType() == long.class)
                return 0L;
            // Void methods return null whatever the answer was, so the previous value returned by
            // Map.put in setAttribute is dropped.
            return m.getReturnType() == void.class ? null : value;
        });
    }
}
