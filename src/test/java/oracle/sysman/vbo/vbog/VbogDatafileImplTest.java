/*
 * Exercises three creation-side servants against an in-memory H2 database in Oracle mode, chosen
 * through the oracle.jdbc.engine property: a datafile's generated SQL, a reused datafile written
 * to the dictionary, and a redo log group whose attributes are cloned. Each test takes an
 * autocommit session from a new factory, with credentials whose SID names its own database, and
 * releases it in finally.
 */
package oracle.sysman.vbo.vbog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Locale;

import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The datafile servant made for creation: a file added to a tablespace, with its size and
 * growth, shows the ALTER TABLESPACE statement that adds it.
 */
public class VbogDatafileImplTest
{
    /**
     * The {sid} placeholder takes the SID from the connect string; DB_CLOSE_DELAY=-1 keeps each
     * in-memory database alive after its last connection closes, and NON_KEYWORDS lets KEY and
     * VALUE be used as plain identifiers.
     */
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";
    /**
     * Unit code passed to setSizeUnit and the other unit setters; the statements below show it
     * printed as M.
     */
    private static final short MEGABYTES = 4;

    @Test
    public void newDatafileShowsItsAddStatement() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("SYSTEM", "MANAGER", "localhost:1521:vbogdf", "NORMAL",
                                     Locale.US.toString()));
        try
        {
            VbogDatafileImpl file = new VbogDatafileImpl();
            file.initCreating(Locale.US, session);
            file.setName("/u01/oradata/ORCL/users02.dbf");
            file.setTablespace("USERS");
            file.setSize(100);
            file.setSizeUnit(MEGABYTES);
            file.setAutoExtend(true);
            file.setIncrement(10);
            file.setIncrementUnit(MEGABYTES);
            file.setMaxSize(500);
            file.setMaxSizeUnit(MEGABYTES);
            // Size, increment and maximum are printed with their unit suffix, so 100 with unit 4
            // gives 100M; the double spaces belong to the generated text.
            assertEquals("ALTER TABLESPACE \"USERS\" ADD DATAFILE '/u01/oradata/ORCL/users02.dbf'  SIZE  100M"
                         + " AUTOEXTEND ON NEXT  10M MAXSIZE  500M", file.getSQLText());

            // a file that does not grow takes no growth clause
            file.setAutoExtend(false);
            assertEquals("ALTER TABLESPACE \"USERS\" ADD DATAFILE '/u01/oradata/ORCL/users02.dbf'  SIZE  100M",
                         file.getSQLText());
        }
        finally
        {
            factory.releaseSession(session);
        }
    }

    @Test
    public void reusedFileOfUndefinedSizeIsAdded() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        // A direct JDBC connection to the same named database lets the test create the dictionary
        // tables beforehand and read back the row the servant adds.
        Connection engine = DriverManager.getConnection(ENGINE.replace("{sid}", "vbogdfreuse"), "SYSTEM", "MANAGER");
        // v$instance gets a single version row, while dba_data_files starts empty, so a row found
        // there later can only come from updateDataSource.
        engine.createStatement().execute("create table v$instance (version varchar2(17))");
        engine.createStatement().execute("insert into v$instance values ('9.2.0.1.0')");
        engine.createStatement().execute(
            "create table dba_data_files (file_name varchar2(513), file_id number, tablespace_name varchar2(30), bytes number)");
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("SYSTEM", "MANAGER", "localhost:1521:vbogdfreuse", "NORMAL",
                                     Locale.US.toString()));
        try
        {
            // an existing file is taken as it is: its size is left undefined (-2)
            VbogDatafileImpl file = new VbogDatafileImpl();
            file.initCreating(Locale.US, session);
            file.setName("/u01/oradata/ORCL/users03.dbf");
            file.setTablespace("USERS");
            file.setReuse(true);
            file.setSize(-2);
            // updateDataSource(false) writes the new file to the database; the query below then
            // finds it under tablespace USERS.
            file.updateDataSource(false);
            ResultSet rs = engine.createStatement().executeQuery(
                "select tablespace_name from dba_data_files where file_name = '/u01/oradata/ORCL/users03.dbf'");
            assertTrue(rs.next());
            assertEquals("USERS", rs.getString(1));
        }
        finally
        {
            factory.releaseSession(session);
            engine.close();
        }
    }

    /**
     * A redo log group's attributes copied as the creation assistant copies them for another
     * instance: each member file keeps its storage mode (OSM disk group or managed file).
     */
    @Test
    public void copiedRedoLogMembersKeepTheirStorageMode() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("SYSTEM", "MANAGER", "localhost:1521:vbogrlg", "NORMAL",
                                     Locale.US.toString()));
        try
        {
            VbogRedoLogGroupImpl group = new VbogRedoLogGroupImpl();
            group.initCreating(Locale.US, session);
            // The two members differ in their second and third boolean flags and in the DATA
            // value; the assertions read those flags back from the copy as OSMMode and OMFMode.
            group.addMember(new VbogRedoLogMember((short) 0, "redo04a.log", "", true, true, false, "DATA", "", ""));
            group.addMember(new VbogRedoLogMember((short) 1, "redo04b.log", "", true, false, true, "", "", ""));
            // The attributes from getCurrent are cloned and the members read from the clone, so
            // the assertions check what the copy carries for each member.
            VbogRedoLogMemberList copy = ((VbogRedoLogGroupAttributes) group.getCurrent().clone()).members;
            assertTrue(copy.memberAtIndex(0).OSMMode);
            assertFalse(copy.memberAtIndex(0).OMFMode);
            assertFalse(copy.memberAtIndex(1).OSMMode);
            assertTrue(copy.memberAtIndex(1).OMFMode);
        }
        finally
        {
            factory.releaseSession(session);
        }
    }
}
