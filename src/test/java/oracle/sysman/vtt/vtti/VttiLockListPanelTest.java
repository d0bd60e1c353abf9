/*
 * Checks the lock list panel in two ways. First, against a database reached through the Oracle
 * thin driver, in which the test creates tables named after the V$ views; the panel is built on an
 * empty V$LOCK, then a holder and two waiters are inserted and the panel is refreshed, and the
 * SIDs are read from its grid each time. Second, VttiLockDataSource is driven directly to see
 * whether a collapse survives a sort.
 */
package oracle.sysman.vtt.vtti;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb._tie_VdbCORBASession;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The instance's lock list on a database of the driver stand-in's engine: the locks of V$LOCK, each
 * session that waits listed under the one that holds what it waits for.
 */
public class VttiLockListPanelTest
{
    /** The SIDs of the rows the list shows, in its order. */
    private static String sids(VttiLockListPanel panel)
    {
        // Reads column 1 of every row of the grid's data source, in row order. It returns the
        // list's toString, for example "[10, 11, 12]", or "[]" for an empty grid.
        TwoDDataSource rows = panel.getMCW().getGrid().getDataSource();
        List<Object> sids = new ArrayList<Object>();
        for (int i = 0; i < rows.getRowCount(); i++)
            sids.add(rows.getData(1, i));
        return sids.toString();
    }

    @Test
    public void listShowsNoLockAndThenEachWaiterUnderTheHolder() throws Exception
    {
        // Loading the driver class registers it with DriverManager; without the driver on the
        // class path the test fails with ClassNotFoundException.
        Class.forName("oracle.jdbc.driver.OracleDriver");
        String service = "localhost:1521:VTTILOCK";
        // The tables are created over a separate connection, closed before the panel opens its own
        // session.
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + service, "system", "manager");
             Statement s = c.createStatement())
        {
            // These tables are never dropped, so the test needs a database where they do not exist
            // yet; against the same one, a second run fails at this CREATE.
            s.execute("CREATE TABLE v$lock (sid NUMBER, type VARCHAR(2), lmode NUMBER, request NUMBER, id1 NUMBER, id2 NUMBER,"
                      + " block NUMBER)");
            s.execute("CREATE TABLE v$session (sid NUMBER, username VARCHAR(30), paddr VARCHAR(16), row_wait_obj# NUMBER,"
                      + " row_wait_block# NUMBER, row_wait_row# NUMBER, row_wait_file# NUMBER)");
            s.execute("CREATE TABLE v$process (addr VARCHAR(16))");
            s.execute("CREATE TABLE v$bgprocess (paddr VARCHAR(16), name VARCHAR(5))");
        }
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("system", "manager", service, "NORMAL", Locale.US.toString()));
        try
        {
            // the database holds no lock: the list shows its columns, empty
            VttiLockListPanel panel = new VttiLockListPanel(new VttiLockProxy(null),
                                                            new VdbIDLSession(new _tie_VdbCORBASession(session)));
            // The grid is read as soon as onCreatePanel returns, so its first load must be
            // complete by then.
            panel.onCreatePanel();
            assertEquals("[]", sids(panel));
            assertEquals(12, panel.getMCW().getGrid().getColumnCount());
            // session 10 holds the row lock that 11 and 12 wait for: Refresh lists both under it
            try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@" + service, "system", "manager");
                 Statement s = c.createStatement())
            {
                // Values in v$lock column order (sid, type, lmode, request, id1, id2, block).
                // Session 10 has lmode 6 and block 1 on id1 100; sessions 11 and 12 have lmode 0
                // and request 6 on the same id1.
                s.execute("INSERT INTO v$lock VALUES (10, 'TX', 6, 0, 100, 0, 1), (11, 'TX', 0, 6, 100, 0, 0), (12, 'TX', 0, 6, 100, 0, 0)");
            }
            // The grid is read right after refreshComponent returns, so the refresh must not be
            // deferred. The expected order puts holder 10 first, then its waiters.
            panel.refreshComponent();
            assertEquals("[10, 11, 12]", sids(panel));
        }
        finally
        {
            // Released in finally, so the session goes back to the factory even when an assertion
            // fails.
            factory.releaseSession(session);
        }
    }

    @Test
    public void holderCollapsedBetweenTwoSortsStaysCollapsed()
    {
        // session 10 holds, 11 waits under it, shown expanded
        VttiLockDataSource locks = new VttiLockDataSource(12, 0);
        locks.addRootRows(0, 1);
        locks.addChildrenRows(0, 1);
        // Indexes 0 to 11 all get "10" in slot 0 and "11" in slot 1, so whichever index SIDCOL is,
        // it holds the two SIDs.
        for (int i = 0; i < 12; i++)
        {
            locks.setExpandedData(i, 0, "10");
            locks.setExpandedData(i, 1, "11");
        }
        // With row 0 expanded, the first sort sees two visible rows.
        locks.expandExpandedRow(0);
        locks.sort(VttiLockDataSource.SIDCOL, true);
        assertEquals(2, locks.getRowCount());
        // The collapse comes between two sorts. One row after the descending sort shows the second
        // sort kept it instead of restoring the expanded state.
        locks.collapseExpandedRow(0);
        locks.sort(VttiLockDataSource.SIDCOL, false);
        assertEquals(1, locks.getRowCount());
    }
}
