/*
 * Runs EMDClient against an HttpServer on a loopback port whose /emd/main handler decodes each
 * request with RequestDispatcher and answers through the RequestImplementor in m_agent. The
 * handler records the last query string in m_query and adds an X-ORCL-EMSV header to every reply.
 * When a test has set m_handshake, the handler answers once with only an X-ORCL-EMRS header and
 * then clears the field. The tests cover plain requests, long input, errors thrown by the agent,
 * error responses round-tripped through XML by overTheWire, the version handshake, a stopped
 * server and MetricQuery equality.
 */
package oracle.sysman.emSDK.emd.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Vector;

import com.sun.net.httpserver.HttpServer;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * EMDClient against an agent stand-in on loopback: the stand-in reads each request with the
 * SDK's own RequestDispatcher and answers from a RequestImplementor.
 */
public class EMDClientTest
{
    private HttpServer m_server;
    private String m_url;
    /**
     * Query string of the latest request the handler received, checked for the version parameters
     * the client sends.
     */
    private String m_query;
    /**
     * Reply the handler gives to the next request instead of a normal answer; it goes back to null
     * after one use.
     */
    private String m_handshake;
    /**
     * Type/name strings of the targets the client asked to save, filled by the implementor's
     * saveTarget.
     */
    private final Vector m_saved = new Vector();

    private final RequestImplementor m_agent = new RequestImplementor()
    {
        public String[] getTargetTypes() { return new String[] { "host", "oracle_database" }; }
        public TargetInstance[] getTargetInstances(String t) { return new TargetInstance[0]; }
        public TargetMetadata getTargetMetadata(String t, String n) { return null; }
        public Vector getCompositeMembers(String n, String t, String a) { return new Vector(); }
        public MetricResult getMetric(MetricQuery q, boolean c) { return null; }
        public Vector getMetrics(Vector q, boolean c) { return new Vector(); }
        public void refreshSubsystems() { }
        public RemoteOperationResult runRemoteCommand(String u, String p, String cmd, String[] args,
                                                      String input)
        {
            // Echoes the command, first argument and input with exit value 3, so a test can see
            // that all of them crossed the wire; args must hold at least one element.
            return new RemoteOperationResult(cmd + " " + args[0] + " <" + input, 3);
        }
        public RemoteOperationResp runRemoteCommand(String u, String p, String c, String[] a,
                                                    InputStream i, boolean s, int n, boolean m)
        {
            return null;
        }
        public void getFileFromRemoteEMD(String a, String b, String c, String d, String e,
                                         String f, String g, int h) { }
        public void pipedRemoteOps(String a, RemoteOperationReq s, RemoteOperationReq d, int n) { }
        public void uploadData() throws OperationException
        {
            // Throws with both an error code and info args, so a test can check that each comes
            // back to the client.
            OperationException e = new OperationException(OperationException.ERR_UPLOAD, "upload is off");
            e.setErrorInfoArgs("UPLOAD_OFF", "emd1");
            throw e;
        }
        public void saveTarget(TargetInstance target, boolean startColl)
        {
            m_saved.addElement(target.getType() + "/" + target.getName());
        }
        // Always refuses, so a test can check that NoSuchTargetException reaches the client as its
        // own type.
        public TargetInstance getTarget(String type, String name) throws NoSuchTargetException
        {
            throw new NoSuchTargetException("No target " + type + "/" + name);
        }
    };

    @Before
    public void startAgent() throws Exception
    {
        // Port 0 lets the system pick a free port; the actual port is read back for m_url.
        m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        m_server.createContext("/emd/main", ex -> {
            m_query = ex.getRequestURI().getQuery();
            ex.getResponseHeaders().add("X-ORCL-EMSV", "10.2.0.1.0");
            // Handshake reply: headers only, with no body (length -1), and the field is cleared so
            // the client's next request gets a normal answer.
            if (m_handshake != null)
            {
                ex.getResponseHeaders().add("X-ORCL-EMRS", m_handshake);
                m_handshake = null;
                ex.sendResponseHeaders(200, -1);
                ex.close();
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try
            {
                Request req = RequestDispatcher.readRequestXML(ex.getRequestBody());
                // The dispatcher calls the matching m_agent method and builds the response; the
                // output buffer is handed to it as well.
                Response resp = new RequestDispatcher(m_agent).getResponseForRequest(req, out);
                XmlPrintWriter pw = new XmlPrintWriter(out);
                resp.printXml(pw);
                pw.flush();
            }
            catch (Exception e)
            {
                // An HttpHandler may throw only IOException, so any other failure is wrapped.
                throw new java.io.IOException(e);
            }
            // The length is known only after the whole response is printed into the buffer, so the
            // headers are sent after the body is built.
            ex.sendResponseHeaders(200, out.size());
            ex.getResponseBody().write(out.toByteArray());
            ex.close();
        });
        m_server.start();
        m_url = "http://127.0.0.1:" + m_server.getAddress().getPort() + "/emd/main";
    }

    @After
    public void stopAgent()
    {
        m_server.stop(0);
        // The handshake host is static on EMDClient; clearing it stops the handshake test from
        // affecting the others.
        EMDClient.setHandshakeHost(null);
    }

    @Test
    public void requestsAndAnswers() throws Exception
    {
        EMDClient client = EMDClient.createRemoteEMDClient(m_url);
        assertArrayEquals(new String[] { "host", "oracle_database" }, client.getTargetTypes());
        // The client sends its version parameters in the query string, where the handler records
        // them.
        assertTrue(m_query, m_query.contains("X-ORCL-EMOV=4.0.0") && m_query.contains("X-ORCL-EMCV="));
        // The agent version comes from the X-ORCL-EMSV header that the handler adds to every
        // reply.
        assertEquals("10.2.0.1.0", client.getAgentVersion());

        client.saveTarget(new TargetInstance("host", "h1"), true);
        assertEquals("host/h1", m_saved.elementAt(0));

        RemoteOperationResult r = client.remoteOperation("u", "p", "ls", new String[] { "-l" }, "in");
        assertEquals("ls -l <in", r.getOutput());
        assertEquals(3, r.getExitVal());
    }

    @Test
    public void longTextComesBackWhole() throws Exception
    {
        StringBuffer in = new StringBuffer();
        // 3000 lines of 7 to 10 characters each (70 + 720 + 8100 + 20000) make 28890 characters of
        // input, enough to show that nothing is cut off in either direction.
        for (int i = 0; i < 3000; i++)
            in.append("line ").append(i).append('\n');
        RemoteOperationResult r = EMDClient.createRemoteEMDClient(m_url)
            .remoteOperation("u", "p", "cat", new String[] { "-" }, in.toString());
        // The implementor prefixes cat - < to the input, so the whole text must follow that
        // prefix.
        assertEquals("cat - <" + in, r.getOutput());
    }

    @Test
    public void agentErrorsComeBackAsExceptions() throws Exception
    {
        EMDClient client = EMDClient.createRemoteEMDClient(m_url);
        try
        {
            client.getTarget("host", "nowhere");
            fail("no such target");
        }
        catch (NoSuchTargetException e)
        {
        }
        try
        {
            client.uploadData();
            fail("upload refused");
        }
        catch (OperationException e)
        {
            // Of the two values given to setErrorInfoArgs, only the second comes back from
            // getErrorArgs.
            assertEquals(OperationException.ERR_UPLOAD, e.getErrCode());
            assertArrayEquals(new String[] { "emd1" }, e.getErrorArgs());
        }
    }

    /** The response as the client reads it from the agent's answer. */
    private static Response overTheWire(Response resp) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlPrintWriter pw = new XmlPrintWriter(out);
        resp.printXml(pw);
        pw.flush();
        // Prints the response as XML into memory and parses it with EMDClient.readResponse, the
        // same reading a reply gets, but without the HTTP server.
        return EMDClient.readResponse(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    public void anAgentErrorKeepsItsMessage() throws Exception
    {
        // The parsed reply must still be an ErrorResponse, whose throwException raises a
        // CommException carrying the agent's text and the ERR_AGENT code.
        try
        {
            ((ErrorResponse)overTheWire(new ErrorResponse("Request not understood : 99"))).throwException();
            fail("agent error");
        }
        catch (CommException e)
        {
            assertEquals("Request not understood : 99", e.getMessage());
            assertEquals(CommException.ERR_AGENT, e.getErrorCode());
        }
    }

    @Test
    public void collectionLevelsCarryTheNoSuchTargetError() throws Exception
    {
        GetCollectionLevelsResp resp = new GetCollectionLevelsResp();
        resp.setError(new NoSuchTargetException("No target type demo"));
        resp = (GetCollectionLevelsResp)overTheWire(resp);
        // The error set on the response is printed with it and rebuilt on reading, keeping its
        // message.
        assertEquals("No target type demo", resp.getError().getMessage());
    }

    @Test
    public void handshake() throws Exception
    {
        final String[] versions = new String[1];
        // Records in versions[0] the server version the client passes to setServerVersion;
        // getServerKey and resolveKeyMismatch return null.
        EMDClient.setHandshakeHost(new HandshakeHost()
        {
            public String getClientVersion() { return "10.2.0.1.0"; }
            public String getServerVersion(String url) { return versions[0]; }
            public void setServerVersion(String url, String v) { versions[0] = v; }
            public String getServerKey(String url) { return null; }
            public String resolveKeyMismatch(String url) { return null; }
        });
        EMDClient client = EMDClient.createRemoteEMDClient(m_url);
        // the agent asks for the newer version once: the request goes again and succeeds
        m_handshake = "VERSION_UPDATE";
        assertEquals(2, client.getTargetTypes().length);
        // The version from the X-ORCL-EMSV header was passed to setServerVersion.
        assertEquals("10.2.0.1.0", versions[0]);
        // The retried request carries that server version in its query.
        assertTrue(m_query, m_query.contains("X-ORCL-EMSV=10.2.0.1.0"));

        // The handler clears m_handshake after this reply, so a retry would get a normal answer;
        // the expected exception shows that the client stops on this reply and marks it as a
        // version error.
        m_handshake = "UNSUPPORTED_VERSION";
        try
        {
            client.getTargetTypes();
            fail("refused handshake");
        }
        catch (CommException e)
        {
            assertTrue(e.isVersionError());
        }
    }

    @Test(expected = CommException.class)
    public void agentDown() throws Exception
    {
        // With the server stopped nothing listens on the port, so ping(2000) must fail with
        // CommException.
        m_server.stop(0);
        EMDClient.createRemoteEMDClient(m_url).ping(2000);
    }

    /** A query is the key of its collected data whatever its timeout or the order of its overrides. */
    @Test
    public void queryFindsItsCachedData()
    {
        MetricQuery q1 = new MetricQuery("host", "h1", "Load");
        q1.addNVProperty(new NVProperty("a", "1"));
        q1.addNVProperty(new NVProperty("b", "2"));
        MetricQuery q2 = new MetricQuery("host", "h1", "Load");
        q2.setMetricTimeout(10);
        q2.addNVProperty(new NVProperty("b", "2"));
        q2.addNVProperty(new NVProperty("a", "1"));
        // q2 differs from q1 in its timeout and in the order of its two properties, yet as a
        // HashMap key it finds q1's entry, so equals and hashCode ignore both differences.
        java.util.HashMap cache = new java.util.HashMap();
        cache.put(q1, "rows");
        assertEquals("rows", cache.get(q2));
    }
}
