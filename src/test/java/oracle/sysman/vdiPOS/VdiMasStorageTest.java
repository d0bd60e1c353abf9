/*
 * Creates the storage table in an in-memory H2 database running in Oracle mode, opens a repository
 * session on it through the session factory, and then runs put, get and remove over three
 * transactions. The first transaction commits a value, the second rolls back a replacement, and
 * the third reads the value back and removes it. The factory's static protocol is changed only
 * while the session is opened.
 */
package oracle.sysman.vdiPOS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The persistent object store of the job and event services (SMP_VDI_MAS_STORAGE: id, taskId,
 * type, data): a value is kept serialized under its (id, taskId, type) key within the caller's
 * transaction; put and remove hand back the value they replace or take away.
 */
public class VdiMasStorageTest
{
    /**
     * {sid} is replaced by the database name. DB_CLOSE_DELAY=-1 keeps the in-memory database alive
     * after its last connection closes, so the table created below is still there for the session.
     * NON_KEYWORDS lets KEY and VALUE be used as identifiers.
     */
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

    static VdiMasPOKey key(int id, int taskId, String type)
    {
        VdiMasPOKey k = new VdiMasPOKey();
        k.id = id;
        k.taskId = taskId;
        k.type = type;
        return k;
    }

    @Test
    public void valuesLiveUnderTheirKeyWithinTheTransaction() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        // The name vdipos matches the last part of the connect string in the credentials below, so
        // both reach the same in-memory database.
        try (Connection c = DriverManager.getConnection(ENGINE.replace("{sid}", "vdipos"), "SYSMAN", "SYSMAN"))
        {
            c.createStatement().execute("CREATE TABLE smp_vdi_mas_storage (id NUMBER, taskId NUMBER, "
                                        + "type VARCHAR2(64), data BLOB)");
        }
        // Loads the driver class before the session factory opens its connection.
        Class.forName("oracle.jdbc.driver.OracleDriver");
        // The static protocol is saved here and restored in the finally block, so code that runs
        // later in the same JVM sees the original value even if opening the session throws.
        String protocol = VdbSessionFactory.protocol;
        VdbSessionFactory.protocol = "thin:";
        VdbTransactionSession session;
        try
        {
            session = new VdbSessionFactory(false, false).getTransactionSession(
                new VxxTargetCredentials("SYSMAN", "SYSMAN", "localhost:1521:vdipos", "NORMAL",
                                         Locale.getDefault().toString()));
        }
        finally
        {
            VdbSessionFactory.protocol = protocol;
        }
        VdiMasStorage store = new VdiMasStorage("smp_vdi_mas_storage", null);
        Vector state = new Vector();
        state.addElement("fixit job 12");

        VdbReadWriteTransaction tr = session.startReadWriteTransaction();
        // The key holds nothing yet, so put has nothing to replace and returns null.
        assertNull(store.put(session, tr, key(5, 1, "VDE"), state));
        assertEquals(state, store.get(session, tr, key(5, 1, "VDE")));
        // another task id or type is another key
        assertNull(store.get(session, tr, key(5, 2, "VDE")));
        assertNull(store.get(session, tr, key(5, 1, "VDJ")));
        tr.executeCommit();

        tr = session.startReadWriteTransaction();
        Vector next = new Vector();
        next.addElement("fixit job 13");
        // Returns the committed Vector being replaced; the comparison uses Vector.equals, which
        // compares the vectors element by element.
        assertEquals(state, store.put(session, tr, key(5, 1, "VDE"), next));
        tr.executeRollback();

        // the rolled back put left the committed value
        tr = session.startReadWriteTransaction();
        assertEquals(state, store.get(session, tr, key(5, 1, "VDE")));
        // Remove hands back the value it takes away, and the get that follows finds nothing under
        // the key.
        assertEquals(state, store.remove(session, tr, key(5, 1, "VDE")));
        assertNull(store.get(session, tr, key(5, 1, "VDE")));
        tr.executeCommit();
    }
}
