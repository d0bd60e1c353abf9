package oracle.sysman.eml.app;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.StatisticsHandler;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * The web console started as the README starts it (mvn jetty:run, pom.xml): Jetty 9.4 with the web
 * app src/main/webapp at /em (with its JSP engine), ORACLE_HOME the settings folder src/main/oms,
 * the engine an H2 file database with the same settings (console.engine.options), in a folder of
 * the test's own, on a free port. The repository is created as the console connects first, its
 * owner SYSMAN (password sysman1, as emoms.properties ships it) the first super administrator; a
 * test puts its input into it through repository(), as a user does from outside the container. A
 * Browser signs on and follows the console's pages with its own session.
 */
public class ConsoleServer
{
    public static final String SYSMAN_PASSWORD = "sysman1";

    private final Server m_server;
    /** The requests in the container: a request's work is committed as it ends, after its page is sent. */
    private final StatisticsHandler m_requests = new StatisticsHandler();
    private final File m_oradata;
    public final String url;

    /** Starts the console; its repository lives in the folder oradata. */
    public ConsoleServer(File oradata) throws Exception
    {
        m_oradata = oradata;
        // Both settings come from system properties the build passes in. System.setProperty throws
        // on a null value, so a missing console.home fails here.
        System.setProperty("ORACLE_HOME", System.getProperty("console.home"));
        System.setProperty("oracle.jdbc.engine", "jdbc:h2:file:" + oradata.getAbsolutePath() + "/{sid}"
                           + System.getProperty("console.engine.options"));
        // Port 0 lets the system pick a free port; the port chosen is read after start.
        m_server = new Server(new InetSocketAddress("localhost", 0));
        WebAppContext app = new WebAppContext(System.getProperty("console.webapp"), "/em");
        // Classes are looked up in the test's class path before the web app's own.
        app.setParentLoaderPriority(true);
        app.setConfigurations(new Configuration[] { new AnnotationConfiguration(), new WebInfConfiguration(),
                                                    new WebXmlConfiguration(), new MetaInfConfiguration(),
                                                    new FragmentConfiguration(), new JettyWebXmlConfiguration() });
        // Only the apache-jsp jars on the container class path are scanned, which brings in the
        // JSP engine.
        app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$");
        m_requests.setHandler(app);
        m_server.setHandler(m_requests);
        m_server.start();
        // start() returns even when the web app failed to deploy, so the failure is checked here.
        if (app.getUnavailableException() != null)
            throw new IllegalStateException("the console did not start", app.getUnavailableException());
        url = "http://localhost:" + m_server.getURI().getPort() + "/em";
    }

    public void stop() throws Exception
    {
        m_server.stop();
    }

    /** The repository as its owner, from outside the container (the engine's AUTO_SERVER). */
    public Connection repository() throws SQLException
    {
        // AUTO_SERVER lets this connection open the same H2 file while the console holds it open.
        return DriverManager.getConnection("jdbc:h2:file:" + m_oradata.getAbsolutePath() + "/emrep;AUTO_SERVER=TRUE",
                                           "SYSMAN", SYSMAN_PASSWORD);
    }

    /** A browser signed on as SYSMAN, past the licence agreement (for the tests of the console's pages). */
    public Browser signedOn() throws IOException, InterruptedException
    {
        Browser b = new Browser();
        b.signOn("SYSMAN", SYSMAN_PASSWORD);
        // Accepting the agreement here lets later requests reach the pages instead of the licence
        // page.
        b.post("/console/license", "event", "IAgree");
        return b;
    }

    /** A browser of its own (cookies, no redirects followed). */
    public Browser browser()
    {
        return new Browser();
    }

    public class Browser
    {
        /**
         * The cookie manager keeps the session cookie across requests. Redirects come back as they
         * are, so tests can read them with location().
         */
        private final HttpClient m_client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NEVER).build();

        /** GET of a path under the web app, e.g. "/console/home". */
        public HttpResponse<String> get(String path) throws IOException, InterruptedException
        {
            return ended(m_client.send(HttpRequest.newBuilder(URI.create(url + path)).build(),
                                       HttpResponse.BodyHandlers.ofString()));
        }

        /** GET as the mobile console's browser (a Windows CE user agent). */
        public HttpResponse<String> getMobile(String path) throws IOException, InterruptedException
        {
            return ended(m_client.send(HttpRequest.newBuilder(URI.create(url + path))
                                       .header("User-Agent", "Mozilla/4.0 (compatible; MSIE 4.01; Windows CE; PPC)").build(),
                                       HttpResponse.BodyHandlers.ofString()));
        }

        /** The answer once the container has ended its request (the console commits after a JSP is sent). */
        private HttpResponse<String> ended(HttpResponse<String> response) throws InterruptedException
        {
            // Waits at most 200 × 10 ms = 2 s for the container to have no active request, then
            // returns anyway.
            for (int i = 0; i < 200 && m_requests.getRequestsActive() > 0; i++)
                Thread.sleep(10);
            return response;
        }

        /** POST of a form: name, value, name, value ... */
        public HttpResponse<String> post(String path, String... form) throws IOException, InterruptedException
        {
            StringBuilder body = new StringBuilder();
            // The form holds pairs of name and value; an odd count throws
            // ArrayIndexOutOfBoundsException. ("event", "IAgree") gives "event=IAgree".
            for (int i = 0; i < form.length; i += 2)
                body.append(i > 0 ? "&" : "").append(URLEncoder.encode(form[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            return ended(m_client.send(HttpRequest.newBuilder(URI.create(url + path))
                                       .header("Content-Type", "application/x-www-form-urlencoded")
                                       .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(),
                                       HttpResponse.BodyHandlers.ofString()));
        }

        /** Signs on at the logon page; the answer is the logon servlet's redirect. */
        public HttpResponse<String> signOn(String user, String password) throws IOException, InterruptedException
        {
            return post("/console/logon", "userName", user, "userPassword", password);
        }
    }

    /** The path of a redirect's location without the session's path parameter, e.g. "/em/console/license". */
    public static String location(HttpResponse<String> response)
    {
        // A missing Location gives "". "/em/console/license;jsessionid=1" becomes
        // "/em/console/license".
        return URI.create(response.headers().firstValue("Location").orElse("")).getPath().replaceAll(";.*", "");
    }
}
