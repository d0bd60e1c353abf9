/*
 * Points oracle.jdbc.engine at an H2 in-memory URL in Oracle mode, then connects an OracleDatabase
 * as SYSTEM/MANAGER to localhost:1521:scriptdb. It runs one DDL statement, one DML statement and
 * one query. An OracleRole is created on the database and then given password authentication, and
 * showSQL must begin with the matching CREATE ROLE text. Disconnecting in finally must leave
 * isConnected false.
 */
package oracle.sysman.emSDK.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The scripting API on the data stand-in's engine (service host:port:SID): a connected database
 * runs statements, and a new role set to it shows the SQL that creates it.
 */
public class OracleDatabaseTest
{
    @Test
    public void connectsRunsStatementsAndMakesARole() throws Exception
    {
        // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database while no connection is open, and
        // NON_KEYWORDS lets KEY and VALUE be used as identifiers.
        System.setProperty("oracle.jdbc.engine",
                           "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE");
        OracleDatabase db = new OracleDatabase();
        db.connect("SYSTEM", "MANAGER", "localhost:1521:scriptdb");
        try
        {
            assertTrue(db.isConnected());
            db.executeDDL("create table script_t (a number, b varchar2(10))");
            assertEquals(1, db.executeDML("insert into script_t values (1, 'one')"));
            // Query results come back as rows of strings, so the number 1 is "1".
            assertArrayEquals(new String[][] { { "1", "one" } }, db.executeQuery("select a, b from script_t"));

            OracleRole role = new OracleRole();
            role.setDatabase(db);
            role.setName("APP_ROLE");
            role.create();
            role.setAuthenticationType(OracleRole.PASSWORD);
            role.setPassword("secret");
            assertTrue(role.showSQL(), role.showSQL().startsWith("CREATE ROLE \"APP_ROLE\"  IDENTIFIED BY \"secret\""));
        }
        finally
        {
            db.disconnect();
        }
        assertFalse(db.isConnected());
    }
}
