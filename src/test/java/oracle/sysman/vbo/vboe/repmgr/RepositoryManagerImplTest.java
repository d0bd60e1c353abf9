/*
 * Drives RepositoryManagerImpl against in-memory H2 databases, one per test through its own sid,
 * using a temporary control file that declares one product at versions 5 and 6 together with its
 * create, 5-to-6 upgrade and drop scripts. Each test first calls manager, which sets the engine
 * and control-directory properties, opens a direct JDBC connection as SYSMAN so results can be
 * checked apart from the manager, and connects the manager. Assertions read tables and the
 * recorded version straight from that connection, and disconnect closes both connections after
 * each test.
 */
package oracle.sysman.vbo.vboe.repmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.Properties;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.After;
import org.junit.Test;

/**
 * The repository manager on the data stand-in's engine, with the products of a control file:
 * created in the repository user's schema (their scripts run, their versions kept in
 * SMP_VDS_REPOS_VERSION), validated as the management server does at its start, upgraded from
 * an older version, and dropped. Each test has a database of its own.
 */
public class RepositoryManagerImplTest
{
    /**
     * DB_CLOSE_DELAY=-1 keeps an in-memory database alive after its last connection closes, so the
     * manager's connections and the test's connection see the same data. {sid} is replaced by each
     * test's own name.
     */
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

    private RepositoryManagerImpl m_mgr;
    private Connection m_engine;

    private static void write(File dir, String name, String text) throws Exception
    {
        FileWriter w = new FileWriter(new File(dir, name));
        w.write(text);
        w.close();
    }

    /** A manager connected to the repository user of database sid, the control file in place. */
    private RepositoryManagerImpl manager(String sid) throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        File dir = Files.createTempDirectory("repmgr").toFile();
        // Version 6 is the newest version declared, and the upgrade script is declared for the
        // step from 5 to 6.
        write(dir, "ms.vte",
              "# the management system\n"
              + "product(\"/com/oracle/Sysman/EM/EMSystem\", \"Management System\")\n"
              + "version(5, \"9.0\")\n"
              + "version(6, \"9.2\")\n"
              + "sql_script(CREATE, \"create.sql\")\n"
              + "sql_script(UPGRADE, \"upgrade_5_6.sql\", 5, 6)\n"
              + "sql_script(DROP, \"drop.sql\")\n");
        write(dir, "create.sql", "create table smp_test_jobs (id number, name varchar2(64), owner varchar2(64));\n");
        write(dir, "upgrade_5_6.sql", "alter table smp_test_jobs add (target varchar2(64));\n");
        write(dir, "drop.sql", "drop table smp_test_jobs;\n");
        System.setProperty("oracle.sysman.repmgr.controlDir", dir.getPath());
        // Uses the same sid and user as the manager below, so this connection reads the schema
        // that the manager writes.
        m_engine = DriverManager.getConnection(ENGINE.replace("{sid}", sid), "SYSMAN", "SYSMAN");

        Properties settings = new Properties();
        settings.put(RepositoryManagerImpl.REPORTING, "false");
        settings.put(RepositoryManagerImpl.REPOSITORY_USER, "SYSMAN");
        settings.put(RepositoryManagerImpl.REPOSITORY_PASSWORD, "SYSMAN");
        settings.put(RepositoryManagerImpl.SERVICE, "localhost:1521:" + sid);
        m_mgr = new RepositoryManagerImpl(settings);
        m_mgr.connect("SYSMAN", "SYSMAN", "localhost:1521:" + sid, "");
        return m_mgr;
    }

    @After
    public void disconnect() throws Exception
    {
        m_mgr.disconnectAll();
        m_engine.close();
    }

    private int count(String sql, String value) throws Exception
    {
        // Binds the single ? to value and returns the first column of the first row; count(*)
        // always yields one row.
        PreparedStatement st = m_engine.prepareStatement(sql);
        st.setString(1, value);
        ResultSet rs = st.executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    private boolean tableExists(String table) throws Exception
    {
        // H2 stores unquoted names in upper case, so callers pass table names such as
        // SMP_TEST_JOBS.
        return count("select count(*) from information_schema.tables where table_name = ?", table) > 0;
    }

    private int version() throws Exception
    {
        // Only a row with upd_in_progress = 0 counts; -1 means there is no such row.
        ResultSet rs = m_engine.createStatement().executeQuery(
            "select version from smp_vds_repos_version where upd_in_progress = 0");
        return rs.next() ? rs.getInt(1) : -1;
    }

    @Test
    public void productsAreCreated() throws Exception
    {
        RepositoryManagerImpl mgr = manager("repmgrcreate");
        // Both calls return 1, but only the second one, with true as its first argument, leaves
        // SMP_TEST_JOBS behind and records version 6.
        assertEquals(1, mgr.createAllProducts(false, false));
        assertFalse(tableExists("SMP_TEST_JOBS"));
        assertEquals(1, mgr.createAllProducts(true, false));
        assertTrue(tableExists("SMP_TEST_JOBS"));
        assertEquals(6, version());
    }

    @Test
    public void theServersStartValidatesTheRepository() throws Exception
    {
        manager("repmgrvalidate").createAllProducts(true, false);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("SYSMAN", "SYSMAN", "localhost:1521:repmgrvalidate", "NORMAL",
                                     Locale.US.toString()));
        try
        {
            // EMSystem is the last part of the product path and 6 matches the stored version, so
            // this call passes. Asking a version-6 repository for 7 throws
            // OldRepositoryFoundException, and asking for an absent product throws
            // RepositoryNotFoundException.
            RepositoryManager.validateProduct(session, "EMSystem", 6, false);
            try
            {
                RepositoryManager.validateProduct(session, "EMSystem", 7, false);
                fail("a repository of version 6 passed for 7");
            }
            catch (OldRepositoryFoundException expected)
            {
            }
            try
            {
                RepositoryManager.validateProduct(session, "Jobs", 1, false);
                fail("a product not in the repository passed");
            }
            catch (RepositoryNotFoundException expected)
            {
            }
        }
        finally
        {
            // The session goes back to RepositoryManager first, and then to the factory that gave
            // it out.
            RepositoryManager.releaseSession(session);
            factory.releaseSession(session);
        }
    }

    @Test
    public void anOlderRepositoryIsUpgraded() throws Exception
    {
        RepositoryManagerImpl mgr = manager("repmgrupgrade");
        mgr.createAllProducts(true, false);
        // Forces the stored version back to 5 so the 5-to-6 upgrade has work to do. Its script
        // adds TARGET, which the check below finds, and the recorded version returns to 6.
        m_engine.createStatement().execute("update smp_vds_repos_version set version = 5");
        mgr.upgradeAllProducts(true, false);
        assertEquals(1, count("select count(*) from information_schema.columns "
                              + "where table_name = 'SMP_TEST_JOBS' and column_name = ?", "TARGET"));
        assertEquals(6, version());
    }

    @Test
    public void productsAreDropped() throws Exception
    {
        RepositoryManagerImpl mgr = manager("repmgrdrop");
        mgr.createAllProducts(true, false);
        // The drop removes the product's table and also the version table itself.
        assertEquals(1, mgr.dropAllProducts(true, false));
        assertFalse(tableExists("SMP_TEST_JOBS"));
        assertFalse(tableExists("SMP_VDS_REPOS_VERSION"));
    }
}
