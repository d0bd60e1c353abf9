/*
 * Builds a user servant in creation mode on an H2 session, gives it a name, a password,
 * tablespaces, a lock, password expiry and one quota, and checks the full SQL text it produces.
 * The session comes from the factory and gets a dba_tablespaces table listing USERS and TEMP. It
 * is handed to initCreating before any setter runs, and it is released in the finally block.
 */
package oracle.sysman.vbo.vboy;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The user servant made for creation: name, password, tablespaces, lock and a quota on one of
 * the database's tablespaces make the CREATE USER statement it shows.
 */
public class VboyUserImplTest
{
    /**
     * This is an H2 in-memory URL in the compatibility mode set by MODE. DB_CLOSE_DELAY=-1 keeps
     * the database alive after its last connection closes, and NON_KEYWORDS lets KEY and VALUE
     * serve as plain identifiers.
     */
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

    @Test
    public void newUserShowsItsCreateStatement() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("SYSTEM", "MANAGER", "localhost:1521:vboyuser", "NORMAL",
                                     Locale.US.toString()));
        try
        {
            // the database's tablespaces, as its dictionary lists them
            session.executeDDL("create table dba_tablespaces (tablespace_name varchar2(30), status varchar2(9))");
            // Both tablespaces the user is later given are entered as ONLINE rows.
            session.executeDML("insert into dba_tablespaces values ('USERS', 'ONLINE')");
            session.executeDML("insert into dba_tablespaces values ('TEMP', 'ONLINE')");
            VboyUserImpl user = new VboyUserImpl();
            user.initCreating(Locale.US, session);
            user.setName("CLERK");
            user.setPassword("clerk1", true);
            user.setDefaultTS("USERS");
            user.setTempTS("TEMP");
            user.setLocked(true);
            user.setExpirePassword(true);
            user.changeUserQuota(new VboyUserQuota("USERS", 10, (short) 4));
            // The statement is compared as one exact string, so spacing matters. Two spaces follow
            // the user name. The default profile and a CONNECT grant appear although the test sets
            // neither. Each statement ends with a semicolon and a newline.
            assertEquals("CREATE USER \"CLERK\"  PROFILE \"DEFAULT\" IDENTIFIED BY \"clerk1\" PASSWORD EXPIRE"
                         + " DEFAULT TABLESPACE \"USERS\" TEMPORARY TABLESPACE \"TEMP\" QUOTA 10 M ON \"USERS\""
                         + " ACCOUNT LOCK;\nGRANT \"CONNECT\" TO \"CLERK\";\n", user.getSQLText());
        }
        finally
        {
            // This runs in finally, so the session is released even when the assertion fails.
            factory.releaseSession(session);
        }
    }
}
