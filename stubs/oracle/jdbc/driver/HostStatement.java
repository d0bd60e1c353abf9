// Stand-in (data-net-security) for the database server's own statements, written from their callers here.
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (data-net-security): the statements of the instance and its physical storage (CREATE,
 * ALTER, DROP DATABASE, control file, tablespaces, rollback segments; ALTER SYSTEM, ALTER SESSION,
 * CREATE SPFILE/PFILE, RECOVER), which the database server runs itself and the engine does not
 * know. One rule for the driver stand-in (EngineProxy) and the SQL command-line tool's
 * (stubs/bin/SqlPlus.java, which has this class on its class path): each is acknowledged as the
 * server does, and its effect is kept in the dictionary rows the engine holds, in each table of
 * that name in any schema (none when the engine holds no such table):
 * CREATE [UNDO|TEMPORARY] TABLESPACE adds its DBA_TABLESPACES row (ONLINE, its contents); ALTER
 * TABLESPACE ... READ ONLY, READ WRITE, ONLINE, OFFLINE sets its status; the files of CREATE
 * TABLESPACE and of ALTER TABLESPACE ... ADD DATAFILE or TEMPFILE ('name' [SIZE n[K|M|G]], ...) are
 * added to DBA_DATA_FILES (with their V$DATAFILE row, ONLINE, and their DBA_FREE_SPACE row: a new
 * file is empty) or DBA_TEMP_FILES, each the next FILE_ID of its table (the columns a table holds
 * of FILE_NAME, FILE_ID, TABLESPACE_NAME, BYTES, NAME, STATUS); DROP TABLESPACE removes
 * its rows of DBA_TABLESPACES, DBA_DATA_FILES and DBA_TEMP_FILES; ALTER SYSTEM KILL or DISCONNECT
 * SESSION 'sid,serial#' removes the session's V$SESSION row. The other statements change nothing.
 * The server's accounts are the engine's: CREATE USER with the server's storage clauses (DEFAULT and
 * TEMPORARY TABLESPACE, QUOTA ... ON) runs on the engine without them; GRANT of roles and system
 * privileges (no ON) adds a DBA_ROLE_PRIVS row for each role (a name of one word) and a DBA_SYS_PRIVS
 * row for each privilege, and makes each grantee that is an engine account an engine administrator
 * (the engine has no rights between an object's and an administrator's).
 */
public final class HostStatement
{
    private static final Pattern STATEMENT = Pattern.compile(
        "(create|alter|drop)\\s+((undo|temporary|bigfile|smallfile)\\s+)*(database(?!\\s+link\\b)|tablespace|controlfile)\\b.*"
        + "|(create|alter|drop)\\s+(public\\s+)?rollback\\s+segment\\b.*|alter\\s+(system|session)\\b.*"
        + "|create\\s+(spfile|pfile)\\b.*|recover\\b.*|create\\s+user\\b.*\\b(tablespace|quota)\\b.*"
        + "|grant\\s+(?:(?!\\bon\\b).)+?\\s+to\\s+.+", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern TABLESPACE = Pattern.compile(
        "(create|alter|drop)\\s+((?:(?:undo|temporary|bigfile|smallfile)\\s+)*)tablespace\\s*(\"[^\"]+\"|[\\w$#]+)(.*)",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern STATUS = Pattern.compile(
        "\\s*(read\\s+only|read\\s+write|online|offline)\\b.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern FILES = Pattern.compile(
        "\\s*(?:add\\s+)?(datafile|tempfile)\\b(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern FILESPEC = Pattern.compile("'((?:[^']|'')*)'(?:\\s+size\\s+(\\d+)\\s*([kmg])?)?",
        Pattern.CASE_INSENSITIVE);
    private static final Pattern SESSION = Pattern.compile(
        "alter\\s+system\\s+(kill|disconnect)\\s+session\\s+'\\s*(\\d+)\\s*,\\s*(\\d+)\\s*'.*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final Pattern USER_STORAGE = Pattern.compile(
        "\\s+(default\\s+tablespace|temporary\\s+tablespace|quota\\s+(unlimited|\\d+[kmg]?)\\s+on)\\s+(\"[^\"]+\"|[\\w$#]+)",
        Pattern.CASE_INSENSITIVE);
    private static final Pattern GRANT = Pattern.compile(
        "grant\\s+(.+?)\\s+to\\s+(.+?)(\\s+with\\s+admin\\s+option)?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private HostStatement()
    {
    }

    /** Whether the SQL (its leading comments passed over) is one of the server's own statements. */
    public static boolean matches(String sql)
    {
        return STATEMENT.matcher(ProcedureCall.afterComments(sql).trim()).matches();
    }

    /**
     * Keeps the statement's effect in the dictionary rows of the engine (none when engine is null)
     * and answers the server's acknowledgement, e.g. "Tablespace altered.". As the server's DDL,
     * it commits.
     */
    public static String run(Connection engine, String sql) throws SQLException
    {
        String s = ProcedureCall.afterComments(sql).trim();
        String[] w = s.toLowerCase().split("\\s+");
        Matcher t = TABLESPACE.matcher(s);
        Matcher k = SESSION.matcher(s);
        // Whether the tablespace already exists, or exists to be dropped, is not checked. An
        // existing name is added again and an unknown one is "dropped" with no row removed, and
        // each is acknowledged, where the server raises an error.
        if (engine != null && t.matches())
        {
            String name = t.group(3).startsWith("\"") ? t.group(3).replace("\"", "") : t.group(3).toUpperCase();
            Matcher status = STATUS.matcher(t.group(4));
            if (w[0].equals("create"))
                change(engine, "DBA_TABLESPACES", "INSERT INTO %s (TABLESPACE_NAME, STATUS, CONTENTS) VALUES (?, 'ONLINE', ?)",
                       name, t.group(2).toLowerCase().contains("undo") ? "UNDO"
                           : t.group(2).toLowerCase().contains("temporary") ? "TEMPORARY" : "PERMANENT");
            else if (w[0].equals("drop"))
                for (String table : new String[] {"DBA_TABLESPACES", "DBA_DATA_FILES", "DBA_TEMP_FILES"})
                    change(engine, table, "DELETE FROM %s WHERE TABLESPACE_NAME = ?", name);
            else if (status.matches())
                change(engine, "DBA_TABLESPACES", "UPDATE %s SET STATUS = ? WHERE TABLESPACE_NAME = ?",
                       status.group(1).toLowerCase().startsWith("read o") ? "READ ONLY"
                           : status.group(1).toLowerCase().equals("offline") ? "OFFLINE" : "ONLINE", name);
            Matcher files = FILES.matcher(t.group(4));
            // No file is made on disk, whereas the server creates each data or temp file named
            // here.
            for (Matcher f = FILESPEC.matcher(files.matches() && !w[0].equals("drop") ? files.group(2) : ""); f.find();)
            {
                String file = f.group(1).replace("''", "'");
                Long bytes = f.group(2) == null ? null
                    : Long.valueOf(f.group(2)) << (f.group(3) == null ? 0 : 10 * ("kmg".indexOf(f.group(3).toLowerCase()) + 1));
                String table = files.group(1).equalsIgnoreCase("tempfile") ? "DBA_TEMP_FILES" : "DBA_DATA_FILES";
                long id = 1;
                for (String each : tables(engine, table))
                    if (columns(engine, each).contains("FILE_ID"))
                        try (Statement st = engine.createStatement(); ResultSet r = st.executeQuery("SELECT MAX(FILE_ID) FROM " + each))
                        {
                            id = Math.max(id, r.next() ? r.getLong(1) + 1 : 1);
                        }
                add(engine, table, "FILE_NAME, FILE_ID, TABLESPACE_NAME, BYTES", file, id, name, bytes);
                if (table.equals("DBA_DATA_FILES"))
                {
                    add(engine, "V$DATAFILE", "NAME, STATUS", file, "ONLINE");
                    add(engine, "DBA_FREE_SPACE", "TABLESPACE_NAME, FILE_ID, BYTES", name, id, bytes);
                }
            }
        }
        // A sid and serial# with no V$SESSION row still answer "System altered.", where the server
        // raises an error for a session that does not exist.
        if (engine != null && k.matches())
            change(engine, "V$SESSION", "DELETE FROM %s WHERE SID = ? AND \"SERIAL#\" = ?",
                   Long.valueOf(k.group(2)), Long.valueOf(k.group(3)));
        if (engine != null && w[0].equals("create") && w[1].equals("user"))
            try (Statement st = engine.createStatement())
            {
                st.execute(USER_STORAGE.matcher(s).replaceAll(""));
            }
        Matcher g = GRANT.matcher(s);
        if (engine != null && w[0].equals("grant") && g.matches())
            for (String grantee : g.group(2).split(","))
            {
                grantee = name(grantee);
                for (String granted : g.group(1).split(","))
                    if (name(granted).contains(" "))
                        change(engine, "DBA_SYS_PRIVS", "INSERT INTO %s (GRANTEE, PRIVILEGE) VALUES (?, ?)", grantee, name(granted));
                    else
                        change(engine, "DBA_ROLE_PRIVS", "INSERT INTO %s (GRANTEE, GRANTED_ROLE, DEFAULT_ROLE) VALUES (?, ?, 'YES')",
                               grantee, name(granted));
                try (PreparedStatement ps = engine.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.USERS WHERE USER_NAME = ?"))
                {
                    ps.setString(1, grantee);
                    try (ResultSet r = ps.executeQuery(); Statement st = engine.createStatement())
                    {
                        if (r.next() && r.getInt(1) > 0)
                            st.execute("ALTER USER \"" + grantee + "\" ADMIN TRUE");
                    }
                }
            }
        if (engine != null && !engine.getAutoCommit())
            engine.commit();
        // Nothing is recovered here; only the server's message is answered.
        if (w[0].equals("recover"))
            return "Media recovery complete.";
        if (w[0].equals("grant"))
            return "Grant succeeded.";
        if (w[1].equals("user"))
            return "User created.";
        String object = s.toLowerCase().matches("(?s)\\w+\\s+(public\\s+)?rollback\\s+segment\\b.*") ? "Rollback segment"
            : t.matches() ? "Tablespace" : w[1].equals("session") ? "Session" : w[1].equals("system") ? "System" : "Database";
        return object + (w[0].equals("create") ? " created." : w[0].equals("drop") ? " dropped." : " altered.");
    }

    /** A name as the server keeps it: a quoted one as written, else in capitals, its words one space apart. */
    private static String name(String name)
    {
        name = name.trim();
        return name.startsWith("\"") ? name.replace("\"", "") : name.replaceAll("\\s+", " ").toUpperCase();
    }

    /** Runs the SQL (%s the table) on each table of that name the engine holds, in any schema. */
    static void change(Connection engine, String table, String sql, Object... values) throws SQLException
    {
        for (String each : tables(engine, table))
            run(engine, String.format(sql, each), values);
    }

    private static void run(Connection engine, String sql, Object... values) throws SQLException
    {
        try (PreparedStatement ps = engine.prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            ps.executeUpdate();
        }
    }

    /** Adds a row to each table of that name the engine holds: the values of the columns (", " between) it has. */
    static void add(Connection engine, String table, String columns, Object... values) throws SQLException
    {
        String[] names = columns.split(", ");
        for (String each : tables(engine, table))
        {
            List<String> held = columns(engine, each);
            List<Object> bound = new ArrayList<Object>();
            StringBuilder into = new StringBuilder();
            for (int i = 0; i < names.length; i++)
                if (held.contains(names[i]))
                {
                    into.append(bound.isEmpty() ? "" : ", ").append('"').append(names[i]).append('"');
                    bound.add(values[i]);
                }
            String marks = String.join(", ", Collections.nCopies(bound.size(), "?"));
            run(engine, "INSERT INTO " + each + " (" + into + ") VALUES (" + marks + ")", bound.toArray());
        }
    }

    /** The columns of the table, in capitals. */
    static List<String> columns(Connection engine, String table) throws SQLException
    {
        List<String> columns = new ArrayList<String>();
        try (Statement st = engine.createStatement(); ResultSet r = st.executeQuery("SELECT * FROM " + table + " WHERE 1 = 0"))
        {
            for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                columns.add(r.getMetaData().getColumnName(i).toUpperCase());
        }
        return columns;
    }

    /** Each table of that name the engine holds, in any schema, as "SCHEMA"."TABLE". */
    static List<String> tables(Connection engine, String table) throws SQLException
    {
        List<String> tables = new ArrayList<String>();
        try (ResultSet r = engine.getMetaData().getTables(null, null, table, null))
        {
            while (r.next())
                if (table.equals(r.getString("TABLE_NAME")) && r.getString("TABLE_TYPE").matches("(BASE )?TABLE"))
                    tables.add('"' + r.getString("TABLE_SCHEM") + "\".\"" + table + '"');
        }
        return tables;
    }
}
