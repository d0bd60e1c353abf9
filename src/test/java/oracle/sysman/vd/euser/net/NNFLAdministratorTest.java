/*
 * Runs NNFLAdministrator against an in-memory UnboundID LDAP server started once for the class.
 * Its tree holds the base entry, ou=people, and cn=OracleContext with its Products and
 * OracleDBSecurity containers. Each test gets an administrator from connect(), which binds as
 * cn=Directory Manager, and disconnects it in a finally block. Entries that tests add, directly on
 * the server or through the administrator, stay in this shared directory until something removes
 * them. holds() and the context assertions compare DNs without regard to case.
 */
package oracle.sysman.vd.euser.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Date;

import oracle.sysman.vd.euser.directory.AdministratorException;
import oracle.sysman.vd.euser.directory.ClientException;
import oracle.sysman.vd.euser.directory.CommonNameRec;
import oracle.sysman.vd.euser.directory.EnterpriseDatabase;
import oracle.sysman.vd.euser.directory.EnterpriseDomain;
import oracle.sysman.vd.euser.directory.EnterpriseRole;
import oracle.sysman.vd.euser.directory.GlobalRole;
import oracle.sysman.vd.euser.directory.Login;
import oracle.sysman.vd.euser.directory.User;
import oracle.sysman.vd.euser.directory.Wallet;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;

/**
 * The enterprise security administrator against an LDAP directory (an in-memory one holding an
 * product context (cn=OracleContext) below dc=example,dc=com): enterprise users, domains, roles and databases are
 * entries of the product context layout, their relations uniquemember and orclDBGlobalRole values.
 */
public class NNFLAdministratorTest
{
    /**
     * The DNs build on one another: a domain sits under the security container, a role under its
     * domain, and a database directly under the context.
     */
    static final String BASE = "dc=example,dc=com";
    static final String CONTEXT = "cn=OracleContext," + BASE;
    static final String SECURITY = "cn=OracleDBSecurity,cn=Products," + CONTEXT;
    static final String ALICE = "cn=alice,ou=people," + BASE;
    static final String DOMAIN = "cn=Dom1," + SECURITY;
    static final String ROLE = "cn=HR," + DOMAIN;
    static final String DB = "cn=orcl," + CONTEXT;

    /**
     * Shared by every test in the class and shut down only after the last one.
     */
    static InMemoryDirectoryServer server;

    @BeforeClass
    public static void startDirectory() throws Exception
    {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
        // A bind DN and password the server accepts with no directory entry behind them; connect()
        // binds with these.
        config.addAdditionalBindCredentials("cn=Directory Manager", "welcome1");
        config.setSchema(null); // the product's object classes are not in the standard schema
        server = new InMemoryDirectoryServer(config);
        server.add("dn: " + BASE, "objectClass: domain", "dc: example");
        server.add("dn: ou=people," + BASE, "objectClass: organizationalUnit", "ou: people");
        // The test expects this context to count as version 9 or later from orclVersion, and
        // expects orclCommonUserSearchBase back as the enterprise user search base.
        server.add("dn: " + CONTEXT, "objectClass: orclContext", "cn: OracleContext",
                   "orclVersion: 90000", "orclCommonUserSearchBase: ou=people," + BASE);
        server.add("dn: cn=Products," + CONTEXT, "objectClass: orclContainer", "cn: Products");
        server.add("dn: " + SECURITY, "objectClass: orclContainer", "cn: OracleDBSecurity");
        // No port is configured, so connect() and the tests read the chosen one from
        // getListenPort.
        server.startListening();
    }

    @AfterClass
    public static void stopDirectory()
    {
        server.shutDown(true);
    }

    /**
     * Each call builds a new administrator; initializeDirectory has to come before any query, as
     * the last test shows.
     */
    static NNFLAdministrator connect() throws Exception
    {
        Login login = new Login();
        login.setHost("localhost");
        login.setPort(Integer.toString(server.getListenPort()));
        login.setUserDN("cn=Directory Manager");
        login.setPassword("welcome1");
        NNFLAdministrator admin = new NNFLAdministrator();
        admin.initializeDirectory(login);
        return admin;
    }

    /**
     * Scans the records in order and returns true at the first DN equal to dn ignoring case; an
     * empty array gives false.
     */
    static boolean holds(CommonNameRec[] recs, String dn)
    {
        for (int i = 0; i < recs.length; i++)
            if (recs[i].getDN().equalsIgnoreCase(dn))
                return true;
        return false;
    }

    @Test
    public void theOracleContextAndItsUserSearchBaseAreFound() throws Exception
    {
        NNFLAdministrator admin = connect();
        try
        {
            // Compared in lower case because the returned DN may differ in case from CONTEXT.
            assertEquals(CONTEXT.toLowerCase(), admin.getDefaultOracleAdministrationContext().toLowerCase());
            // The tree holds exactly one context.
            assertEquals(1, admin.getOracleContexts().size());
            assertEquals("ou=people," + BASE, admin.getEnterpriseUserSearchBase());
            assertTrue(admin.isContextVersion9Plus(CONTEXT));
            assertFalse(admin.isESMVersion10());
            // getHostPort gives back host and port as a String array, the same values connect()
            // put in the Login.
            String[] hostPort = (String[])admin.getHostPort();
            assertEquals("localhost", hostPort[0]);
            assertEquals(Integer.toString(server.getListenPort()), hostPort[1]);
        }
        finally
        {
            admin.disconnect();
        }
    }

    @Test
    public void enterpriseRolesGiveTheirUsersGlobalRolesOnTheDomainsDatabases() throws Exception
    {
        NNFLAdministrator admin = connect();
        try
        {
            User alice = new User(ALICE);
            alice.setSurname("Smith");
            alice.setEmail("alice@example.com");
            // Users, domain, role and database are created before any relation between them; alice
            // lies under ou=people, the user search base.
            admin.createEnterpriseUser(alice);
            admin.createEnterpriseDomain(new EnterpriseDomain(DOMAIN));
            admin.createEnterpriseRole(new EnterpriseRole(ROLE));
            admin.createEnterpriseDatabase(new EnterpriseDatabase(DB));

            assertTrue(holds(admin.getEnterpriseDomains(CONTEXT), DOMAIN));
            assertTrue(holds(admin.getEnterpriseRoles(CONTEXT), ROLE));
            assertTrue(holds(admin.getEnterpriseDatabases(CONTEXT), DB));
            assertEquals(1, admin.getEnterpriseUsers(false, false).size());
            assertEquals("alice@example.com", admin.getEnterpriseUserDetails(ALICE).getEmail());

            admin.assignEnterpriseRoleEnterpriseUsers(ROLE, new String[] {ALICE});
            // A second assignment to an existing member must not throw; membership is checked once
            // below.
            admin.assignEnterpriseRoleEnterpriseUsers(ROLE, new String[] {ALICE}); // a member already
            admin.createEnterpriseDomainEnterpriseDatabases(DOMAIN, new String[] {DB});
            // A global role pairs a database DN with a role name on that database.
            admin.createEnterpriseRoleGlobalRoles(ROLE, new GlobalRole[] {new GlobalRole(DB, "HR_ROLE")});

            // Each relation is read from both ends: role to users and user to roles, domain to
            // databases and database to domains, and database to roles.
            assertTrue(holds(admin.getEnterpriseRoleEnterpriseUsers(ROLE), ALICE));
            assertTrue(holds(admin.getEnterpriseUserEnterpriseRoles(ALICE, CONTEXT), ROLE));
            assertTrue(holds(admin.getEnterpriseDomainEnterpriseDatabases(DOMAIN), DB));
            assertTrue(holds(admin.getEnterpriseDatabaseEnterpriseDomains(CONTEXT, DB), DOMAIN));
            assertTrue(holds(admin.getEnterpriseDatabaseEnterpriseRoles(DB, CONTEXT), ROLE));
            // The global role is derived: alice is in HR, HR holds HR_ROLE on orcl, and orcl is in
            // Dom1, so exactly one comes back.
            GlobalRole[] granted = admin.getEnterpriseUserGlobalRoles(ALICE, CONTEXT);
            assertEquals(1, granted.length);
            assertEquals("HR_ROLE", granted[0].getRoleName());
            assertEquals(DB.toLowerCase(), granted[0].getDatabaseDN().toLowerCase());

            // checkObjTypeSelection tells whether the entry at the DN has the given object class;
            // alice is a person, not a domain.
            assertTrue(admin.checkObjTypeSelection(DOMAIN, NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN));
            assertTrue(admin.checkObjTypeSelection(DB, NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DATABASE));
            assertFalse(admin.checkObjTypeSelection(ALICE, NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN));

            admin.createEnterpriseDomainAdministrators(DOMAIN, new String[] {ALICE});
            assertTrue(holds(admin.getEnterpriseDomainAdministrators(DOMAIN), ALICE));

            admin.revokeEnterpriseRoleEnterpriseUsers(ROLE, new String[] {ALICE});
            // Revoking alice's membership alone removes her derived global role, although HR still
            // holds HR_ROLE.
            assertEquals(0, admin.getEnterpriseUserGlobalRoles(ALICE, CONTEXT).length);

            // removing the domain takes its roles and administrator group with it
            admin.removeEnterpriseDomain(DOMAIN);
            assertEquals(0, admin.getEnterpriseDomains(CONTEXT).length);
            assertEquals(0, admin.getEnterpriseRoles(CONTEXT).length);
            // Database and user go too, so later tests do not find them in the shared directory.
            admin.removeEnterpriseDatabase(DB);
            admin.removeEnterpriseUser(ALICE);
        }
        finally
        {
            admin.disconnect();
        }
    }

    /** A user's wallet (any bytes) comes back from the directory as it was stored. */
    @Test
    public void aUsersWalletComesBackByteForByte() throws Exception
    {
        String bob = "cn=bob,ou=people," + BASE;
        // bob is added straight to the server as a plain person, not through the administrator.
        server.add("dn: " + bob, "objectClass: person", "cn: bob", "sn: b");
        // Every byte value from 0 to 255, with the ones above 127 stored as negative bytes, so a
        // value lost or changed in storage shows up.
        byte[] pkcs12 = new byte[256];
        for (int i = 0; i < pkcs12.length; i++)
            pkcs12[i] = (byte)i;
        NNFLAdministrator admin = connect();
        try
        {
            admin.setEnterpriseUserEncryptedWallet(bob, new Wallet(pkcs12));
            // Arrays.equals checks both length and content.
            assertTrue(java.util.Arrays.equals(pkcs12, admin.getEnterpriseUserEncryptedWallet(bob).getPKCS12Wallet()));
        }
        finally
        {
            admin.disconnect();
        }
    }

    /**
     * The certificate authority (its PKCS #12 wallet, opened with its password) makes a user's
     * wallet; after one was made, a wrong CA password makes none.
     */
    @Test
    public void aWrongCAPasswordMakesNoWallet() throws Exception
    {
        String carol = "cn=carol," + BASE;
        // carol carries a userPassword, the same one the wallet calls below pass for her.
        server.add("dn: " + carol, "objectClass: person", "cn: carol", "sn: c", "userPassword: carolpw1");
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit RSA key pair for a self-signed CA certificate: issuer and subject are both
        // CN=Example CA, the serial is 1, and it is valid from now for 86400000 ms, one day.
        g.initialize(2048);
        KeyPair pair = g.generateKeyPair();
        X500Name dn = new X500Name("CN=Example CA");
        Certificate cert = new JcaX509CertificateConverter().getCertificate(
            new JcaX509v3CertificateBuilder(dn, BigInteger.ONE, new Date(), new Date(System.currentTimeMillis() + 86400000L),
                                            dn, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        // Both the key entry and the keystore are protected with the CA password the first
        // createUserWallet call passes.
        store.setKeyEntry("ca", pair.getPrivate(), "capwd1".toCharArray(), new Certificate[] {cert});
        File caWallet = File.createTempFile("cawallet", ".p12");
        try (OutputStream out = new FileOutputStream(caWallet))
        {
            store.store(out, "capwd1".toCharArray());
        }
        // Set for createUserWallet: the CA wallet file and a URL to the test server's port; both
        // are cleared in finally.
        System.setProperty("oracle.security.ocm.ewm.caWallet", caWallet.getPath());
        System.setProperty("oracle.security.ocm.ewm.ldapURL", "ldap://localhost:" + server.getListenPort());
        NNFLAdministrator admin = connect();
        try
        {
            admin.createUserWallet(carol, "carolpw1", "capwd1");
            // The new wallet is read back with getWallet and must hold bytes.
            assertTrue(admin.getWallet(carol).getPKCS12Wallet().length > 0);
            try
            {
                // A password that opens neither the store nor the key entry must end in
                // AdministratorException; the empty catch accepts it.
                admin.createUserWallet(carol, "carolpw1", "wrongpwd");
                fail("a wallet made with a wrong CA password");
            }
            catch (AdministratorException expected)
            {
            }
        }
        finally
        {
            admin.disconnect();
            System.clearProperty("oracle.security.ocm.ewm.caWallet");
            System.clearProperty("oracle.security.ocm.ewm.ldapURL");
            // carol is deleted so the entry does not stay in the shared directory.
            server.delete(carol);
        }
    }

    @Test
    public void nothingIsAskedBeforeTheDirectoryIsInitialized()
    {
        try
        {
            // A new administrator that never called initializeDirectory answers getNamingContexts
            // with ClientException.
            new NNFLAdministrator().getNamingContexts();
            fail("answered without a directory");
        }
        catch (ClientException expected)
        {
        }
    }
}
