/*
 * Builds VbogTablespaceImpl in creation mode over an H2-backed session from VdbSessionFactory. It
 * checks the CREATE TABLESPACE text from getSQLText as the kind, the extent management and the
 * datafile list change. Datafiles go in as VbogDatafileItem records holding directory and file
 * name apart. The servant joins them in the DATAFILE or TEMPFILE clause, hands them back split,
 * and removes one by its joined name.
 */
package oracle.sysman.vbo.vbog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The tablespace servant the creation assistant and the console use, made for creation: its
 * datafiles (directory and file name apart, as the console hands them) and extent management
 * make the CREATE TABLESPACE statement it shows.
 */
public class VbogTablespaceImplTest
{
    /**
     * {sid} becomes the SID of the credentials, so each test works in its own in-memory database.
     */
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";
    /**
     * Unit codes that getSQLText renders as K and M, as the expected statements show.
     */
    private static final short KILOBYTES = 2;
    private static final short MEGABYTES = 4;

    @Test
    public void newTablespaceShowsItsCreateStatement() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("SYSTEM", "MANAGER", "localhost:1521:vbogts", "NORMAL",
                                     Locale.US.toString()));
        try
        {
            VbogTablespaceImpl ts = new VbogTablespaceImpl();
            ts.initCreating(Locale.US, session);
            ts.setName("USERS2");
            ts.setLocal(true);
            // Name and directory are passed separately; the directory ends in a slash, and the
            // expected path shows the two simply joined. 50 with MEGABYTES renders as SIZE 50M.
            ts.addDatafileItem(new VbogDatafileItem(true, "users2_01.dbf", "/u01/oradata/ORCL/", 0, 50, 0f,
                                                    MEGABYTES, false, "", "", "", false, false));
            // A local tablespace adds EXTENT MANAGEMENT LOCAL AUTOALLOCATE and SEGMENT SPACE
            // MANAGEMENT AUTO after the datafile clause.
            assertEquals("CREATE TABLESPACE \"USERS2\" DATAFILE '/u01/oradata/ORCL/users2_01.dbf' SIZE 50M"
                         + " EXTENT MANAGEMENT LOCAL AUTOALLOCATE SEGMENT SPACE MANAGEMENT AUTO",
                         ts.getSQLText());

            // the console gets the file back as it gave it
            VbogDatafileItem[] items = ts.getAllDatafileItems();
            assertEquals(1, items.length);
            // filepath and name are the item's public fields, read back exactly as they were
            // given.
            assertEquals("/u01/oradata/ORCL/", items[0].filepath);
            assertEquals("users2_01.dbf", items[0].name);

            // dictionary managed, with a default storage
            ts.setLocal(false);
            // Dictionary management drops both extent clauses, and 64 with KILOBYTES renders as
            // DEFAULT STORAGE (INITIAL 64K).
            ts.setInitSize(64);
            ts.setInitSizeUnit(KILOBYTES);
            assertEquals("CREATE TABLESPACE \"USERS2\" DATAFILE '/u01/oradata/ORCL/users2_01.dbf' SIZE 50M"
                         + " DEFAULT STORAGE (INITIAL 64K)", ts.getSQLText());

            // a file not yet in the database is taken out by its full name
            ts.deleteDatafileItem("/u01/oradata/ORCL/users2_01.dbf", false);
            // The item matched on directory plus name, so the list is empty afterwards.
            assertEquals(0, ts.getAllDatafileItems().length);
        }
        finally
        {
            factory.releaseSession(session);
        }
    }

    @Test
    public void bigfileUndoAndTemporaryTablespacesKeepTheirKind() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("SYSTEM", "MANAGER", "localhost:1521:vbogtsbig", "NORMAL",
                                     Locale.US.toString()));
        try
        {
            VbogTablespaceImpl ts = new VbogTablespaceImpl();
            ts.initCreating(Locale.US, session);
            ts.setName("UNDO2");
            ts.setLocal(true);
            // Bigfile and undo together give CREATE BIGFILE UNDO TABLESPACE. startsWith leaves the
            // rest of the statement unchecked, and the SQL text doubles as the failure message.
            ts.setBigfile(true);
            ts.setUndo(true);
            ts.addDatafileItem(new VbogDatafileItem(true, "undo2_01.dbf", "/u01/oradata/ORCL/", 0, 500, 0f,
                                                    MEGABYTES, false, "", "", "", false, false));
            assertTrue(ts.getSQLText(), ts.getSQLText().startsWith(
                "CREATE BIGFILE UNDO TABLESPACE \"UNDO2\" DATAFILE '/u01/oradata/ORCL/undo2_01.dbf' SIZE 500M"));

            // a bigfile temporary tablespace takes a temp file
            ts.setUndo(false);
            // Undo is cleared before temp is set. The statement then reads TEMPORARY, and the same
            // item moves from DATAFILE to TEMPFILE.
            ts.setTemp(true);
            assertTrue(ts.getSQLText(), ts.getSQLText().startsWith(
                "CREATE BIGFILE TEMPORARY TABLESPACE \"UNDO2\" TEMPFILE '/u01/oradata/ORCL/undo2_01.dbf' SIZE 500M"));
        }
        finally
        {
            // The session goes back to the factory even when an assertion fails.
            factory.releaseSession(session);
        }
    }
}
