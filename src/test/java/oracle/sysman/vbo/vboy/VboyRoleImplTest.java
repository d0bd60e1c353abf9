/*
 * Builds a VboyRoleImpl in creating mode over an H2 session and compares the statements that
 * doSQLText shows for a password role with two system grants and one object grant. It then checks
 * the create line for a role with no authentication.
 */
package oracle.sysman.vbo.vboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;
import oracle.sysman.vbo.vboy.VboyRolePackage.AuthenticationType;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * A database-object servant made for creation: the role servant, its name, password and grants
 * set, shows the statements that would create the role (SHOW_SQL runs nothing on the database).
 */
public class VboyRoleImplTest
{
    /**
     * Uses the same in-memory engine URL pattern as the repository tests; the vboyrole sid gives
     * this test a database of its own.
     */
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

    @Test
    public void newRoleShowsItsCreateAndGrantStatements() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("SYSTEM", "MANAGER", "localhost:1521:vboyrole", "NORMAL",
                                     Locale.US.toString()));
        try
        {
            VboyRoleImpl role = new VboyRoleImpl();
            // initCreating is called before the setters and puts the role in creating mode, which
            // isCreating confirms.
            role.initCreating(Locale.US, session);
            assertTrue(role.isCreating());
            role.setName("APP_ROLE");
            role.setAuthenticationType(AuthenticationType.PASSWORD.value());
            role.setPassword("secret");
            role.grantSysPriv(new VboySysPriv("CREATE SESSION", true));
            role.grantSysPriv(new VboySysPriv("ALTER SYSTEM", false));
            role.grantObjPriv(new VboyObjPriv("SELECT", "SCOTT", "EMP", false));

            String sql = role.doSQLText(VboDBObjectImpl.SHOW_SQL, VboyGranteeImpl.ALL_SQL);
            // System privileges appear as ALTER SYSTEM and then CREATE SESSION, not in grant
            // order. Only the privilege granted with true gets WITH ADMIN OPTION, and the object
            // grant quotes both schema and object.
            assertEquals("CREATE ROLE \"APP_ROLE\"  IDENTIFIED BY \"secret\";\n"
                         + "GRANT ALTER SYSTEM TO \"APP_ROLE\"\n"
                         + "GRANT CREATE SESSION TO \"APP_ROLE\" WITH ADMIN OPTION\n"
                         + "GRANT SELECT ON  \"SCOTT\".\"EMP\" TO \"APP_ROLE\"\n", sql);
            // getSQLText gives the same text as doSQLText with SHOW_SQL and ALL_SQL.
            assertEquals(sql, role.getSQLText());

            // without a password the role is created unidentified
            role.setAuthenticationType(AuthenticationType.NONE.value());
            // Only the prefix is checked, so this test does not pin down which grant lines
            // GRANTEE_ONLY adds or leaves out.
            assertTrue(role.doSQLText(VboDBObjectImpl.SHOW_SQL, VboyGranteeImpl.GRANTEE_ONLY)
                           .startsWith("CREATE ROLE \"APP_ROLE\"  NOT IDENTIFIED"));
        }
        finally
        {
            factory.releaseSession(session);
        }
    }
}
