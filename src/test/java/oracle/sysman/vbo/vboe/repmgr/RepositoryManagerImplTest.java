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
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Locale;
import java.util.Properties;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The repository manager on the data stand-in's engine: the products of a control file are
 * created in the repository user's schema (their scripts run, their versions kept in
 * SMP_VDS_REPOS_VERSION), validated as the management server does at its start, upgraded from
 * an older version, and dropped.
 */
public class RepositoryManagerImplTest
{
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";
    private static final String SERVICE = "localhost:1521:repmgr";

    private static void write(File dir, String name, String text) throws Exception
    {
        FileWriter w = new FileWriter(new File(dir, name));
        w.write(text);
        w.close();
    }

    private static boolean tableExists(Connection c, String table) throws Exception
    {
        ResultSet rs = c.createStatement().executeQuery(
            "select count(*) from information_schema.tables where table_name = '" + table + "'");
        rs.next();
        return rs.getInt(1) > 0;
    }

    @Test
    public void productsAreCreatedValidatedUpgradedAndDropped() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        File dir = Files.createTempDirectory("repmgr").toFile();
        write(dir, "em.vte",
              "# the management system\n"
              + "product(\"/com/oracle/Sysman/EM/EMSystem\", \"Enterprise Manager\")\n"
              + "version(5, \"9.0\")\n"
              + "version(6, \"9.2\")\n"
              + "sql_script(CREATE, \"create.sql\")\n"
              + "sql_script(UPGRADE, \"upgrade_5_6.sql\", 5, 6)\n"
              + "sql_script(DROP, \"drop.sql\")\n");
        write(dir, "create.sql", "create table smp_test_jobs (id number, name varchar2(64), owner varchar2(64));\n");
        write(dir, "upgrade_5_6.sql", "alter table smp_test_jobs add (target varchar2(64));\n");
        write(dir, "drop.sql", "drop table smp_test_jobs;\n");
        System.setProperty("oracle.sysman.repmgr.controlDir", dir.getPath());

        // the engine's own connection, to look at what the manager did
        Connection c = DriverManager.getConnection(ENGINE.replace("{sid}", "repmgr"), "SYSMAN", "SYSMAN");
        Statement s = c.createStatement();

        Properties settings = new Properties();
        settings.put(RepositoryManagerImpl.REPORTING, "false");
        settings.put(RepositoryManagerImpl.REPOSITORY_USER, "SYSMAN");
        settings.put(RepositoryManagerImpl.REPOSITORY_PASSWORD, "SYSMAN");
        settings.put(RepositoryManagerImpl.SERVICE, SERVICE);
        RepositoryManagerImpl mgr = new RepositoryManagerImpl(settings);
        mgr.connect("SYSMAN", "SYSMAN", SERVICE, "");
        try
        {
            assertEquals(1, mgr.createAllProducts(false, false));
            assertEquals(1, mgr.createAllProducts(true, false));
            assertTrue(tableExists(c, "SMP_TEST_JOBS"));
            ResultSet rs = s.executeQuery("select version, upd_in_progress from smp_vds_repos_version "
                                          + "where app_name = '/com/oracle/Sysman/EM/EMSystem'");
            assertTrue(rs.next());
            assertEquals(6, rs.getInt(1));
            assertEquals(0, rs.getInt(2));

            // the management server's check at its start
            VdbSessionFactory factory = new VdbSessionFactory(false, false);
            VdbAutoCommitSession session = factory.getAutoCommitSession(
                new VxxTargetCredentials("SYSMAN", "SYSMAN", SERVICE, "NORMAL", Locale.US.toString()));
            try
            {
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
                RepositoryManager.releaseSession(session);
                factory.releaseSession(session);
            }

            // an older repository is brought to the required version
            s.execute("update smp_vds_repos_version set version = 5");
            mgr.upgradeAllProducts(true, false);
            rs = s.executeQuery("select count(*) from information_schema.columns "
                                + "where table_name = 'SMP_TEST_JOBS' and column_name = 'TARGET'");
            rs.next();
            assertEquals(1, rs.getInt(1));
            rs = s.executeQuery("select version from smp_vds_repos_version");
            rs.next();
            assertEquals(6, rs.getInt(1));

            assertEquals(1, mgr.dropAllProducts(true, false));
            assertFalse(tableExists(c, "SMP_TEST_JOBS"));
            assertFalse(tableExists(c, "SMP_VDS_REPOS_VERSION"));
        }
        finally
        {
            mgr.disconnectAll();
            c.close();
        }
    }
}
