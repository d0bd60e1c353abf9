// Stand-in (data-net-security) for the work of the database server client's extension library VdbJdbcExt, written from its callers here.
package oracle.jdbc.driver;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Stand-in (data-net-security): the work of the native methods of the server client's extension
 * library VdbJdbcExt (the class oracle.sysman.vdb.VdbJdbcExt), whose C part
 * (stubs/native/VdbJdbcExt.c) forwards each call here with the VdbJdbcExt object. Startup and
 * shutdown set the instance's state where the driver keeps it (OracleDriver), and its status in the
 * V$INSTANCE rows the engine holds (STARTED, MOUNTED, OPEN); the database details are the engine's
 * version and banner; the archive details are read from the instance's views as the engine holds
 * them (V$DATABASE's log mode, V$INSTANCE's archiver, V$PARAMETER's archive destination, V$LOG's
 * sequence numbers). Each method answers null when done, else the server's error, which it also puts
 * in the object's errorId and errorMsg and which the C part raises through the object's
 * exceptionCallback; a mode the server does not know is an IllegalArgumentException.
 */
public final class InstanceControl
{
    // VdbJdbcExt's login, startup and shutdown modes
    private static final int SYSDBA = 0x8, SYSOPER = 0x10;
    private static final int STARTUP = 0x1, MOUNT = 0x2, OPEN = 0x4;
    private static final int IMMEDIATE = 0x2, NORMAL = 0x4, ABORT = 0x40, TRANSACTIONAL = 0x80;

    private InstanceControl()
    {
    }

    /** STARTUP of the instance [FORCE] [PFILE=pfile] to the mode (bits of STARTUP, MOUNT, OPEN). */
    public static String startup(Object ext, String user, String password, String service, int login,
                                 String pfile, boolean restrict, boolean force, int mode)
    {
        if ((mode & ~(STARTUP | MOUNT | OPEN)) != 0)
            throw new IllegalArgumentException("startup mode " + mode);
        try
        {
            privileged(login);
            if (OracleDriver.state(service) != null && !force)
                throw new SQLException("ORA-01081: cannot start already-running ORACLE - shut it down first", null, 1081);
            if (pfile != null && !pfile.isEmpty() && !new File(pfile).isFile())
                throw new SQLException("ORA-01078: failure in processing system parameters\nLRM-00109: could not open parameter file '"
                                       + pfile + "'", null, 1078);
            // restrict is not used here, whereas the server's STARTUP RESTRICT lets only accounts
            // with RESTRICTED SESSION connect.
            String state = (mode & OPEN) != 0 ? "open" : (mode & MOUNT) != 0 ? "mount" : "nomount";
            try (Connection engine = OracleDriver.engine(service, user, password);
                 ResultSet r = engine.getMetaData().getTables(null, null, "V$INSTANCE", null))
            {
                while (r.next())
                    try (PreparedStatement ps = engine.prepareStatement(
                             "UPDATE \"" + r.getString("TABLE_SCHEM") + "\".\"V$INSTANCE\" SET STATUS = ?"))
                    {
                        ps.setString(1, state.equals("open") ? "OPEN" : state.equals("mount") ? "MOUNTED" : "STARTED");
                        ps.executeUpdate();
                    }
            }
            OracleDriver.setState(service, state, pfile == null ? "" : pfile);
            return null;
        }
        catch (SQLException e)
        {
            return failed(ext, e);
        }
    }

    /** SHUTDOWN of the instance in the mode (NORMAL, IMMEDIATE, TRANSACTIONAL or ABORT). */
    public static String shutdown(Object ext, String user, String password, String service, int login, int mode)
    {
        if (mode != NORMAL && mode != IMMEDIATE && mode != TRANSACTIONAL && mode != ABORT)
            throw new IllegalArgumentException("shutdown mode " + mode);
        try
        {
            privileged(login);
            if (OracleDriver.state(service) == null)
                throw new SQLException("ORA-01034: ORACLE not available", null, 1034);
            // The mode is only checked. Each one ends the instance at once, where the server's
            // NORMAL waits for sessions to disconnect and TRANSACTIONAL for their transactions to
            // end. The V$INSTANCE rows keep their last status.
            OracleDriver.setState(service, null, "");
            return null;
        }
        catch (SQLException e)
        {
            return failed(ext, e);
        }
    }

    /** The server's version (versionNum.releaseNum.updateNum) and banner, without a connection: the engine's. */
    public static String details(Object ext, String service)
    {
        try
        {
            Driver driver = DriverManager.getDriver(OracleDriver.engineUrl(service));
            Package p = driver.getClass().getPackage();
            String version = p.getImplementationVersion() != null ? p.getImplementationVersion()
                : driver.getMajorVersion() + "." + driver.getMinorVersion();
            String[] numbers = (version + ".0.0").split("\\D+");
            set(ext, "versionNum", Integer.valueOf(numbers[0]));
            set(ext, "releaseNum", Integer.valueOf(numbers[1]));
            set(ext, "updateNum", Integer.valueOf(numbers[2]));
            set(ext, "banner", (p.getImplementationTitle() != null ? p.getImplementationTitle() : driver.getClass().getName())
                + " " + version);
            return null;
        }
        catch (SQLException e)
        {
            return failed(ext, e);
        }
    }

    /**
     * ARCHIVE LOG LIST of a mounted instance: the archive log mode, automatic archival, the
     * destination, the oldest online log sequence, the current one and the next to archive.
     */
    public static String archive(Object ext, String user, String password, String service, int login)
    {
        try
        {
            privileged(login);
            String state = OracleDriver.state(service);
            if (state == null)
                throw new SQLException("ORA-01034: ORACLE not available", null, 1034);
            if (state.equals("nomount"))
                throw new SQLException("ORA-01507: database not mounted", null, 1507);
            try (Connection engine = OracleDriver.engine(service, user, password); Statement st = engine.createStatement())
            {
                boolean archiving = "ARCHIVELOG".equals(value(st, "SELECT log_mode FROM v$database"));
                String destination = value(st, "SELECT value FROM v$parameter WHERE name IN ('log_archive_dest', "
                                               + "'log_archive_dest_1') AND value IS NOT NULL ORDER BY name");
                String current = value(st, "SELECT MAX(sequence#) FROM v$log WHERE status = 'CURRENT'");
                set(ext, "archiveMode", archiving);
                set(ext, "autoArchive", "STARTED".equals(value(st, "SELECT archiver FROM v$instance")));
                set(ext, "destination", destination == null ? "" : destination.replaceFirst("(?i)^location\\s*=\\s*", ""));
                set(ext, "oldestLogFile", number(value(st, "SELECT MIN(sequence#) FROM v$log")));
                set(ext, "currentLogFile", number(current));
                set(ext, "nextLogFile", number(archiving ? value(st, "SELECT MIN(sequence#) FROM v$log WHERE archived = 'NO'") : current));
            }
            return null;
        }
        catch (SQLException e)
        {
            return failed(ext, e);
        }
    }

    /** Only the server's administrators (AS SYSDBA or SYSOPER) start and stop it. */
    private static void privileged(int login) throws SQLException
    {
        if ((login & (SYSDBA | SYSOPER)) == 0)
            throw new SQLException("ORA-01031: insufficient privileges", null, 1031);
    }

    private static String value(Statement st, String query) throws SQLException
    {
        try (ResultSet r = st.executeQuery(query))
        {
            return r.next() ? r.getString(1) : null;
        }
    }

    private static int number(String value)
    {
        return value == null ? 0 : new java.math.BigDecimal(value.trim()).intValue();
    }

    /** The server's error, kept in the object's errorId and errorMsg. */
    private static String failed(Object ext, SQLException e)
    {
        set(ext, "errorId", Integer.valueOf(e.getErrorCode()));
        set(ext, "errorMsg", e.getMessage());
        return e.getMessage();
    }

    private static void set(Object ext, String field, Object value)
    {
        try
        {
            ext.getClass().getField(field).set(ext, value);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
