/*
 * Calls the GenWallet servlet's doGet directly, with request, response and context objects built
 * as dynamic proxies. The repository is an in-memory H2 database in Oracle mode, loaded from the
 * RepositoryToolsTest script and given one one-time install password through EM_SEC.SET_IPW.
 * ORACLE_HOME points for the test at a temporary directory whose bin/emctl is a script that exits
 * 0. Each auth request is preceded by an init for the same agent seed, and its proof is built from
 * the service seed that init returned. A wrong proof must get AUTHERROR; the right one must get
 * AUTHOK, store the host, port and agent key, and remove the install password row.
 */
package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.crypt.Verifier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The console's genwallet servlet: an agent starts a session with its seed (init answers the
 * management service's seed), then proves an install password of the repository (auth with MD5(MD5(ipw) + service seed) and
 * the password's index): the agent key made of both seeds and the password goes to the repository
 * through the console's connection service, a one-time password is used up, emctl makes the wallet
 * and the answer is AUTHOK; a wrong proof gets AUTHERROR.
 */
public class GenWalletTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call is answered by looking up the method name, plus ":" and the first argument when
     * there is one; anything not in the map answers null. For example, getParameter("host") looks
     * up "getParameter:host".
     */
    private static Object proxy(Class<?> type, final Map<String, Object> answers)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
                                      (p, m, a) -> answers.get(m.getName() + (a == null || a.length == 0 ? "" : ":" + a[0])));
    }

    /**
     * Params are name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException. The
     * reply is collected byte by byte from the response's output stream and returned trimmed.
     */
    private static String get(GenWallet servlet, String... params) throws Exception
    {
        Map<String, Object> req = new HashMap<String, Object>();
        for (int i = 0; i < params.length; i += 2)
            req.put("getParameter:" + params[i], params[i + 1]);
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        Map<String, Object> resp = new HashMap<String, Object>();
        resp.put("getOutputStream", new ServletOutputStream()
        {
            public void write(int b)
            {
                body.write(b);
            }
        });
        servlet.doGet((HttpServletRequest)proxy(HttpServletRequest.class, req),
                      (HttpServletResponse)proxy(HttpServletResponse.class, resp));
        return body.toString().trim();
    }

    @Test
    public void givesAnAgentWhoKnowsTheInstallPasswordItsKey() throws Exception
    {
        // NON_KEYWORDS lets H2 accept KEY and VALUE as plain identifiers, and DB_CLOSE_DELAY=-1
        // keeps the named in-memory database alive between connections.
        String db = "jdbc:h2:mem:genwallet;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";
        Connection c = DriverManager.getConnection(db, "SYSMAN", "sysmanpw");
        c.createStatement().execute("RUNSCRIPT FROM '" + RepositoryToolsTest.SCRIPT + "'");
        // md5 is MD5("ipw1"). The first SET_IPW argument, MD5(md5), is the value the agent later
        // sends as pwdSelect, and the second is md5 itself, which both proofs are built from.
        String md5 = SecUtil.getMD5Str("ipw1");
        PreparedStatement ipw = c.prepareStatement("CALL EM_SEC.SET_IPW(?, ?, ?, ?, ?)");
        ipw.setString(1, SecUtil.getMD5Str(md5));
        ipw.setString(2, md5);
        ipw.setString(3, "lab");
        ipw.setString(4, "one-time");
        ipw.setDate(5, Date.valueOf("2099-12-31"));
        ipw.execute();
        ConnectionService repository = new ConnectionService();
        repository.initialize("SYSMAN", "sysmanpw", "db.example", 1521, "genwallet", 2, "genwallet");
        // The stub sits under bin of the temporary root, which becomes ORACLE_HOME below, so the
        // wallet step succeeds without an agent install.
        File emctl = new File(tmp.newFolder("bin"), "emctl");
        FileWriter w = new FileWriter(emctl);
        w.write("#!/bin/sh\nexit 0\n");
        w.close();
        emctl.setExecutable(true);
        // System properties are shared by the whole JVM, so the old value is saved and restored in
        // the finally block.
        String oracleHome = System.getProperty("ORACLE_HOME");
        System.setProperty("ORACLE_HOME", tmp.getRoot().getPath());
        try
        {
            Map<String, Object> ctx = new HashMap<String, Object>();
            // The key is the class name, so the servlet's getAttribute for ConnectionService
            // returns this repository.
            ctx.put("getAttribute:" + ConnectionService.class.getName(), repository);
            Map<String, Object> cfg = new HashMap<String, Object>();
            cfg.put("getServletContext", proxy(ServletContext.class, ctx));
            GenWallet servlet = new GenWallet();
            servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));

            String omsSeed = get(servlet, "reqstatus", "init", "agentseed", "A1");
            // The proof uses MD5("other") in place of md5, giving MD5(MD5("other") + omsSeed), so
            // it must not match the stored password.
            assertEquals("AUTHERROR", get(servlet, "reqstatus", "auth", "agentseed", "A1", "pwdSelect", SecUtil.getMD5Str(md5),
                                          "agentAuth", SecUtil.getMD5Str(SecUtil.getMD5Str("other") + omsSeed),
                                          "host", "agent1.example", "port", "3872"));
            // A fresh init with a new agent seed gives the service seed that the correct proof and
            // the expected key below are built from.
            omsSeed = get(servlet, "reqstatus", "init", "agentseed", "A2");
            assertEquals("AUTHOK", get(servlet, "reqstatus", "auth", "agentseed", "A2", "pwdSelect", SecUtil.getMD5Str(md5),
                                       "agentAuth", SecUtil.getMD5Str(md5 + omsSeed), "host", "agent1.example", "port", "3872"));
            // Expects exactly one row, host|port|key, where the key comes from
            // Verifier.generateAgtKey with agent seed A2, the returned service seed and md5.
            assertEquals("agent1.example|3872|" + Verifier.generateAgtKey("A2", omsSeed, md5) + "\n",
                         RepositoryToolsTest.rows(c, "SELECT * FROM EM_AGENT_KEYS"));
            // An empty result means the one-time password row was used up by the successful auth.
            assertEquals("", RepositoryToolsTest.rows(c, "SELECT * FROM EM_IPW_INFO"));
        }
        finally
        {
            if (oracleHome == null)
                System.clearProperty("ORACLE_HOME");
            else
                System.setProperty("ORACLE_HOME", oracleHome);
            repository.destroy();
            c.close();
        }
    }
}
