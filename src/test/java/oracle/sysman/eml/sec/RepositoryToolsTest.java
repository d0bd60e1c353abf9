/*
 * Before each test, em_sec.sql is loaded into a new file database under the temporary root. An
 * emoms.properties file is written naming the SID emrep, user SYSMAN and the console host and
 * port. Each tool then gets the JDBC URL template, the properties file and the cyphered password
 * as system properties. The test's own connections fill {sid} with emrep so that they open the
 * same database file. Each test runs tools through ToolRun and reads the tables back as text with
 * rows.
 */
package oracle.sysman.eml.sec;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import oracle.sysman.util.crypt.Verifier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The security tools that write the repository through its EM_SEC package (its script alone, which
 * each tool's JVM opens fast, on a file engine shared with them that closes without compacting,
 * as the engine's compaction at a close lost committed rows): InstallPassword stores the first install password and
 * then only checks the ones given (exit 2 for an unknown or expired one); InsertIpwRow adds one
 * with its expiry date; GenRootCert stores the CA that RepRootCert reads back; AgentKeyUtil
 * -storeinrep stores an agent's key.
 */
public class RepositoryToolsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The console's repository script, which holds EM_SEC. */
    static final String SCRIPT = "classpath:/oracle/sysman/emdrep/sql/repository.sql";

    /**
     * A JDBC URL template whose {sid} placeholder is filled with the SID of the database to open.
     */
    private String engine;
    private String[] sys;

    @Before
    public void repository() throws Exception
    {
        // Each test's temporary root gives it a new database file. NON_KEYWORDS lets KEY and VALUE
        // be used as column names, and BUILTIN_ALIAS_OVERRIDE lets the script define functions
        // with built-in names.
        engine = "jdbc:h2:file:" + tmp.getRoot() + "/{sid};MODE=Oracle;NON_KEYWORDS=KEY,VALUE;BUILTIN_ALIAS_OVERRIDE=TRUE;MAX_COMPACT_TIME=0";
        File props = tmp.newFile("emoms.properties");
        FileWriter w = new FileWriter(props);
        // The console host and port written here come back in the stored description
        // "OMS:<oms.example:7777>:Initial IPW".
        w.write("oracle.sysman.eml.mntr.emdRepConnectDescriptor=(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)"
                + "(HOST=db.example)(PORT=1521)))(CONNECT_DATA=(SID=emrep)))\n"
                + "oracle.sysman.eml.mntr.emdRepUser=SYSMAN\noracle.sysman.eml.mntr.emdRepPwd=sysmanpw\n"
                + "oracle.sysman.eml.mntr.emdRepPwdEncrypted=FALSE\n"
                + "oracle.sysman.emSDK.svlt.ConsoleServerHost=oms.example\noracle.sysman.emSDK.svlt.ConsoleServerPort=7777\n");
        w.close();
        // The root password is passed already cyphered with Verifier.cypher.
        sys = new String[] { "oracle.jdbc.engine=" + engine, "repositoryPropertiesFile=" + props,
                             "rootPassword=" + Verifier.cypher("sysmanpw") };
        Connection c = connect();
        // The script must run before any tool starts, because the tools expect the EM_SEC objects
        // in database emrep.
        c.createStatement().execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/em_sec.sql'");
        c.close();
    }

    private Connection connect() throws Exception
    {
        // The same user and password as the properties file, so the test sees what the tools
        // committed.
        return DriverManager.getConnection(engine.replace("{sid}", "emrep"), "SYSMAN", "sysmanpw");
    }

    private String rows(String sql) throws Exception
    {
        Connection c = connect();
        try
        {
            return rows(c, sql);
        }
        finally
        {
            c.close();
        }
    }

    /** The rows of a query as "a|b|c" lines. */
    static String rows(Connection c, String sql) throws SQLException
    {
        // Columns are joined with "|" and each row ends with a newline; a NULL column appends as
        // "null" (for example "a|null\n"), and an empty result gives "".
        StringBuilder out = new StringBuilder();
        ResultSet rs = c.createStatement().executeQuery(sql);
        while (rs.next())
        {
            // Column indexes start at 1, so the separator goes before each column after the first.
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                out.append(i > 1 ? "|" : "").append(rs.getString(i));
            out.append('\n');
        }
        rs.close();
        return out.toString();
    }

    private int run(Class<?> tool, String... args) throws Exception
    {
        ToolRun r = ToolRun.run(tool, sys, args);
        // Echoes the child's output into the test log, since only the exit code is returned.
        System.out.print(r.out);
        return r.exit;
    }

    @Test
    public void installPasswordStoresTheFirstAndChecksTheNext() throws Exception
    {
        assertEquals(0, run(InstallPassword.class, "ipw1"));
        String md5 = SecUtil.getMD5Str("ipw1");
        // The first row holds MD5(MD5(pwd)), MD5(pwd), the description, the type "persistent" and
        // a null expiry.
        assertEquals(SecUtil.getMD5Str(md5) + "|" + md5 + "|OMS:<oms.example:7777>:Initial IPW|persistent|null\n",
                     rows("SELECT * FROM EM_IPW_INFO"));
        assertEquals(0, run(InstallPassword.class, "ipw1"));
        assertEquals(2, run(InstallPassword.class, "other"));
        // Still one row: checking a password, whether it is accepted or refused, inserts nothing.
        assertEquals("1\n", rows("SELECT COUNT(*) FROM EM_IPW_INFO"));
    }

    @Test
    public void insertIpwRowAddsAPasswordUntilItsDate() throws Exception
    {
        // Arguments are the password, the description, the password type and the expiry date.
        assertEquals(0, run(InsertIpwRow.class, "ipw2", "agents of lab", "one-time", "2099-12-31"));
        assertEquals(0, run(InsertIpwRow.class, "ipw3", "old", "one-time", "2000-01-01"));
        // The date filter keeps only the ipw2 row; the expiry date reads back with a midnight
        // time.
        assertEquals(SecUtil.getMD5Str("ipw2") + "|agents of lab|one-time|2099-12-31 00:00:00\n",
                     rows("SELECT PWD, DESC_STR, PWD_TYPE, EXPIRE_DATE FROM EM_IPW_INFO WHERE EXPIRE_DATE > DATE '2050-01-01'"));
        assertEquals(0, run(InstallPassword.class, "ipw2"));
        // ipw3 exists but expired in 2000, so it is refused with exit 2 just like an unknown
        // password.
        assertEquals(2, run(InstallPassword.class, "ipw3"));
    }

    @Test
    public void rootCertificateGoesThroughTheRepository() throws Exception
    {
        File caDir = tmp.newFolder("ca");
        String[] esm = { "esm.DC=com", "esm.COUNTRY=US", "esm.STATE=CA", "esm.LOC=Redwood", "esm.ORG=Example",
                         "esm.ORGUNIT=Sec", "esm.HOSTNAME=oms.example", "esm.EMAIL=admin@oms.example" };
        // Combines the repository settings with the esm.* subject fields into one array of system
        // properties.
        String[] both = Arrays.copyOf(sys, sys.length + esm.length);
        System.arraycopy(esm, 0, both, sys.length, esm.length);
        ToolRun r = ToolRun.run(GenRootCert.class, both, caDir.getPath(), "keypwd1");
        assertEquals(r.out, 0, r.exit);
        assertEquals("keypwd1\n", rows("SELECT CA_PWD FROM EM_CA"));
        File saved = new File(tmp.getRoot(), "root.pem");
        // Runs without the standalone mode and rootKeyDir that RepRootCertTest uses, so the
        // certificate is read through the repository settings.
        assertEquals(0, run(RepRootCert.class, "-saveCert", saved.getPath()));
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        assertEquals(cf.generateCertificate(new FileInputStream(new File(caDir, GenRootCert.CERT_NAME))),
                     cf.generateCertificate(new FileInputStream(saved)));
    }

    @Test
    public void agentKeyUtilStoresTheKeyInTheRepository() throws Exception
    {
        // The key goes in cyphered, and the next line expects it stored in plain text.
        assertEquals(0, run(AgentKeyUtil.class, "-storeinrep", "agent1.example", "3872", Verifier.cypher("agentkey1")));
        assertEquals("agent1.example|3872|agentkey1\n", rows("SELECT * FROM EM_AGENT_KEYS"));
    }
}
