// Stand-in (data-net-security) for the database driver: oracle.jdbc.driver.ProcedureCall, written from its callers here.
package oracle.jdbc.driver;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (data-net-security): a PL/SQL block that is one procedure call, "BEGIN [PKG.]PROC(args);
 * END;" in any case and spacing, as the engine's procedure call "CALL [PKG.]PROC(args)" (with H2:
 * the alias PROC in the schema PKG), and one of several, "BEGIN a(args); b(args); END;", as the
 * engine's calls one after the other, "CALL a(args); CALL b(args)"; the JDBC escape "{ [? =] call
 * [PKG.]PROC(args) }" as that block; an owner before a package (OWNER.PKG.PROC) is left out, the
 * engine's package schema holding the procedure; a function call, "BEGIN ? := [PKG.]FUNC(args); END;", as
 * "? = CALL [PKG.]FUNC(args)", its result parameter 1 (with other OUT parameters see isRowCall), and
 * a block of several function calls, "BEGIN ? := f(args); ? := g(args); END;", as the engine's query
 * "SELECT f(args), g(args)", each result read from its column (see isRowCall); a block with a DECLARE
 * section of local variables as the block without it, a function's result given to a local variable left.
 * An OUT parameter registered as a CURSOR is left out of the engine's call: the result set that
 * the engine's procedure returns stands for it. Several CURSOR parameters make a row call (see
 * isRowCall), each CURSOR's column holding the query it is opened for. The statement
 * keeps its binds (see EngineProxy) until it runs, when its CURSOR parameters are known.
 * A call of the server's own packages (HostPackages.parameters) takes its arguments by their names
 * too ("name => value"), those left out as nulls; a DECLARE section's local variables are the
 * engine's session variables (@NAME, null as the block starts), one given for an OUT parameter
 * kept as "SET @NAME = PKG.PROC(the other arguments)"; a block's COMMIT is the engine's. A block
 * of other statements, or with an exception section, runs as PlsqlBlock runs it.
 */
final class ProcedureCall
{
    private static final Pattern BLOCK = Pattern.compile("\\s*BEGIN\\s+(.*?);\\s*END\\s*;?\\s*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** The JDBC escape of a call, "{ [? =] call [PKG.]PROC(args) }": the block of that call. */
    private static final Pattern ESCAPE = Pattern.compile("\\s*\\{\\s*(\\?\\s*=\\s*)?CALL\\s+(.*?)\\s*\\}\\s*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** A block's DECLARE section of local variables; a function's result assigned to one is not kept. */
    private static final Pattern DECLARE = Pattern.compile("^DECLARE\\s+(?:[^;]*;\\s*)*?BEGIN\\s", Pattern.CASE_INSENSITIVE);
    private static final Pattern CALL = Pattern.compile(
        "\\s*(\\?\\s*:=\\s*)?(?:[A-Za-z][\\w$#]*\\s*:=\\s*)?([A-Za-z][\\w$#]*(?:\\s*\\.\\s*[A-Za-z][\\w$#]*)*)\\s*(?:\\((.*)\\))?\\s*",
        Pattern.DOTALL);

    /** The procedures called, in their order, and the arguments of each. */
    private final List<String> m_names;
    /** A function call, "BEGIN ? := [PKG.]FUNC(args); END;": its result is parameter 1. */
    private final boolean m_function;
    private final List<List<String>> m_args;
    /** The local variable each call sets (its OUT parameter), or null; the block's local variables. */
    private final List<String> m_sets = new ArrayList<String>();
    private final List<String> m_locals = new ArrayList<String>();
    /** A block of several function calls: the result parameter of each, in their order; else empty. */
    private final List<Integer> m_results;
    private final TreeSet<Integer> m_cursors = new TreeSet<Integer>();
    /** The binds and OUT registrations by parameter index: {method, arguments}. */
    private final Map<Integer, Object[]> m_binds = new TreeMap<Integer, Object[]>();
    private final Map<Integer, Object[]> m_outs = new TreeMap<Integer, Object[]>();
    /** The prepareCall that made the statement, with its arguments. */
    final Method prepare;
    final Object[] prepareArgs;

    private ProcedureCall(List<String> names, boolean function, List<List<String>> args, List<Integer> results,
        Method prepare, Object[] prepareArgs)
    {
        m_names = names;
        m_function = function;
        m_args = args;
        m_results = results;
        this.prepare = prepare;
        this.prepareArgs = prepareArgs;
    }

    /**
     * The calls of the block (its binds made "?"), or null when the block is not one procedure or
     * function call, several procedure calls or several function calls.
     */
    static ProcedureCall of(String sql, Method prepare, Object[] prepareArgs)
    {
        ProcedureCall call = calls(sql, prepare, prepareArgs);
        PlsqlBlock block = call == null ? PlsqlBlock.of(sql) : null;
        if (block == null)
            return call;
        call = new ProcedureCall(List.of(), false, List.of(), List.of(), BLOCK_STATEMENT, new Object[] {sql, block});
        call.m_block = block;
        return call;
    }

    /** A block of other statements (or with an exception section): PlsqlBlock's statement runs it. */
    private PlsqlBlock m_block;
    private static final Method BLOCK_STATEMENT;

    static
    {
        try
        {
            BLOCK_STATEMENT = PlsqlBlock.class.getDeclaredMethod("statement", String.class, PlsqlBlock.class);
        }
        catch (NoSuchMethodException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static ProcedureCall calls(String sql, Method prepare, Object[] prepareArgs)
    {
        Matcher e = ESCAPE.matcher(afterComments(sql));
        if (e.matches())
            sql = "BEGIN " + (e.group(1) != null ? "? := " : "") + e.group(2) + "; END;";
        Matcher d = DECLARE.matcher(afterComments(sql));
        List<String> locals = new ArrayList<String>();
        if (d.find())
            for (String local : d.group().substring(7, d.group().length() - 6).split(";"))
                if (!local.trim().isEmpty())
                    locals.add(local.trim().split("\\s+")[0].toUpperCase());
        Matcher b = BLOCK.matcher(d.replaceFirst("BEGIN "));
        List<String> statements = b.matches() ? split(b.group(1), ';') : null;
        if (statements == null || statements.isEmpty())
            return null;
        List<String> names = new ArrayList<String>();
        List<List<String>> args = new ArrayList<List<String>>();
        List<Integer> results = new ArrayList<Integer>();
        List<String> sets = new ArrayList<String>();
        boolean function = false;
        int param = 0;
        for (String statement : statements)
        {
            Matcher m = CALL.matcher(statement);
            List<String> a = m.matches() ? split(m.group(3), ',') : null;
            if (a == null)
                return null;
            function = m.group(1) != null;
            if (function)
                results.add(++param);
            for (String arg : a)
                param += binds(arg);
            // an owner before a package (OWNER.PKG.PROC): the engine's schema PKG holds the procedure
            String name = m.group(2).replaceAll("\\s", "");
            names.add(name.split("\\.").length > 2 ? name.substring(name.indexOf('.') + 1) : name);
            sets.add(null);
            String[] params = HostPackages.parameters(name);
            if (params != null && binds(String.join(",", a)) == 0)
                a = arrange(params, a, locals, sets);
            else // named notation (p_name => value): the values in the order written, as the engine's procedure takes them
                a.replaceAll(arg -> arg.replaceFirst("^[A-Za-z][\\w$#]*\\s*=>\\s*", ""));
            args.add(a);
        }
        // a block of calls: all procedures, or all functions
        if (!results.isEmpty() && results.size() < statements.size())
            return null;
        if (statements.size() == 1)
            results.clear();
        ProcedureCall call = new ProcedureCall(names, function && results.isEmpty(), args, results, prepare, prepareArgs);
        call.m_sets.addAll(sets);
        call.m_locals.addAll(locals);
        return call;
    }

    private static final Pattern NAMED = Pattern.compile("([A-Za-z][\\w$#]*)\\s*=>\\s*(.*)", Pattern.DOTALL);

    /**
     * The arguments of a call of the server's package in its parameters' order (named or by
     * position; those left out null), a local variable as its session variable; an OUT one left
     * out, the local it is given kept as the call's in sets.
     */
    private static List<String> arrange(String[] params, List<String> args, List<String> locals, List<String> sets)
    {
        String[] placed = new String[params.length];
        int next = 0;
        for (String arg : args)
        {
            Matcher n = NAMED.matcher(arg);
            int i = next++;
            if (n.matches())
                for (i = 0; i < params.length && !params[i].replace("out ", "").equalsIgnoreCase(n.group(1)); i++)
                    ;
            if (i >= params.length)
                return args;
            placed[i] = n.matches() ? n.group(2).trim() : arg;
        }
        List<String> arranged = new ArrayList<String>();
        for (int i = 0; i < params.length; i++)
        {
            boolean local = placed[i] != null && locals.contains(placed[i].toUpperCase());
            if (params[i].startsWith("out "))
                sets.set(sets.size() - 1, local ? placed[i].toUpperCase() : null);
            else
                arranged.add(placed[i] == null ? "NULL" : local ? "@" + placed[i].toUpperCase() : placed[i]);
        }
        return arranged;
    }

    private static final Pattern IMMEDIATE = Pattern.compile(
        "\\s*BEGIN\\s+EXECUTE\\s+IMMEDIATE\\s+'((?:[^']|'')*)'\\s*;\\s*END\\s*;?\\s*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * The statement of a block that is one EXECUTE IMMEDIATE of a quoted text ("BEGIN EXECUTE
     * IMMEDIATE 'text'; END;"), its '' made ', or the SQL itself.
     */
    static String immediate(String sql)
    {
        Matcher m = IMMEDIATE.matcher(afterComments(sql));
        return m.matches() ? m.group(1).replace("''", "'") : sql;
    }

    /** The SQL after its leading comments (block comments and "--" lines), such as a caller's tag. */
    static String afterComments(String sql)
    {
        int i = 0;
        for (;;)
        {
            while (i < sql.length() && Character.isWhitespace(sql.charAt(i)))
                i++;
            if (sql.startsWith("/*", i) && sql.indexOf("*/", i + 2) >= 0)
                i = sql.indexOf("*/", i + 2) + 2;
            else if (sql.startsWith("--", i))
                i = sql.indexOf('\n', i) < 0 ? sql.length() : sql.indexOf('\n', i) + 1;
            else
                return sql.substring(i);
        }
    }

    /** The text split at the separators outside parentheses and quotes; null when they don't pair. */
    static List<String> split(String text, char separator)
    {
        List<String> args = new ArrayList<String>();
        if (text == null || text.trim().isEmpty())
            return args;
        int depth = 0;
        int start = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\'' || c == '"')
            {
                i = text.indexOf(c, i + 1);
                if (i < 0)
                    return null;
            }
            else if (c == '(')
                depth++;
            else if (c == ')' && --depth < 0)
                return null;
            else if (c == separator && depth == 0)
            {
                args.add(text.substring(start, i).trim());
                start = i + 1;
            }
        }
        if (depth != 0)
            return null;
        args.add(text.substring(start).trim());
        return args;
    }

    /** The number of binds ("?" outside quotes) in an argument. */
    static int binds(String arg)
    {
        int n = 0;
        for (int i = 0; i < arg.length(); i++)
        {
            char c = arg.charAt(i);
            if (c == '\'' || c == '"')
                i = arg.indexOf(c, i + 1);
            else if (c == '?')
                n++;
        }
        return n;
    }

    /**
     * A call with several CURSOR parameters, a call with a CURSOR (a function's result or not) and other OUT
     * parameters, or a function call with OUT parameters besides its result: the engine's
     * procedure is called with all the arguments (the OUT and CURSOR ones as nulls) and returns
     * one row whose column i holds parameter i, a function's result being parameter 1 (as the
     * engine itself reads the OUT parameters of a procedure call from its row, column i for
     * parameter i). A CURSOR's column holds the query the cursor is opened for: its
     * text, or (a JAVA_OBJECT column) an Object[] of its text and its bind values. A block of several
     * function calls is one query of the engine's functions, its column k the result of call k.
     */
    boolean isRowCall()
    {
        if (m_cursors.size() > 1 || !m_results.isEmpty())
            return true;
        // a CURSOR (a procedure's, or a function's result) beside other OUT parameters: its row holds them all
        if (!m_cursors.isEmpty() && !m_outs.isEmpty())
            return true;
        if (!m_function || !m_cursors.isEmpty())
            return false;
        for (Integer i : m_outs.keySet())
            if (i != 1)
                return true;
        return false;
    }

    /** The parameters the engine's call leaves out: CURSORs; for a row call the functions' results. */
    private TreeSet<Integer> leftOut()
    {
        TreeSet<Integer> out = new TreeSet<Integer>(m_results);
        if (!isRowCall())
            out.addAll(m_cursors);
        else if (m_function)
            out.add(1);
        return out;
    }

    /** The CURSOR parameters that a row call passes as nulls. */
    List<Integer> nullCursors()
    {
        List<Integer> nulls = new ArrayList<Integer>();
        if (isRowCall())
            nulls.addAll(m_cursors.tailSet(m_function ? 2 : 1));
        return nulls;
    }

    /** The column of the row call's row that holds the parameter, or 0 when none does. */
    int rowColumn(int index)
    {
        if (!m_results.isEmpty())
            return m_results.indexOf(index) + 1;
        return isRowCall() && (m_function && index == 1 || m_outs.containsKey(index) || isCursor(index)) ? index : 0;
    }

    /**
     * The engine's call, the CURSOR parameters (and a row call's result) left out. PL/SQL tells a
     * function's forms apart by their arguments' types, the engine only by their number, and an
     * engine function gives a value or a result set, not both: a function whose result is a CURSOR
     * is the engine's NAME$CURSOR where the engine holds that alias, else NAME.
     */
    String engineSql(Connection engine) throws SQLException
    {
        if (m_block != null)
        {
            m_block.engine = engine;
            return m_block.toString();
        }
        if (!m_results.isEmpty())
        {
            // a block of function calls: one query, column k the result of call k
            for (Integer i : m_outs.keySet())
                if (!m_results.contains(i))
                    throw new SQLException("a block of function calls gives their results only, not OUT parameter " + i);
            if (!m_cursors.isEmpty())
                throw new SQLException("a block of function calls gives no CURSOR: " + this);
            StringBuilder sql = new StringBuilder("SELECT ");
            for (int i = 0; i < m_names.size(); i++)
                sql.append(i > 0 ? ", " : "").append(m_names.get(i)).append('(').append(String.join(", ", m_args.get(i))).append(')');
            return sql.toString();
        }
        // a function whose result is a CURSOR is the engine's procedure that returns the result set
        boolean result = m_function && !m_cursors.contains(1) && !isRowCall();
        StringBuilder sql = new StringBuilder(result ? "? = " : "");
        for (String local : m_locals)
            if (m_sets.contains(local))
                sql.append("SET @").append(local).append(" = NULL; ");
        int param = m_function ? 1 : 0;
        TreeSet<Integer> leftOut = leftOut();
        for (int i = 0; i < m_names.size(); i++)
        {
            String name = m_names.get(i);
            if (m_function && m_cursors.contains(1) && !isRowCall() && holds(engine, name + "$CURSOR"))
                name += "$CURSOR";
            if (name.equalsIgnoreCase("COMMIT") && m_args.get(i).isEmpty())
            {
                sql.append(i > 0 ? "; COMMIT" : "COMMIT");
                continue;
            }
            sql.append(i > 0 ? "; " : "").append(m_sets.get(i) != null ? "SET @" + m_sets.get(i) + " = " : "CALL ").append(name).append('(');
            String sep = "";
            for (String arg : m_args.get(i))
            {
                int n = binds(arg);
                boolean out = !leftOut.subSet(param + 1, param + n + 1).isEmpty();
                param += n;
                if (out && !arg.equals("?"))
                    throw new SQLException("a CURSOR parameter must be an argument of its own: " + arg);
                if (!out)
                {
                    sql.append(sep).append(arg);
                    sep = ", ";
                }
            }
            sql.append(')');
        }
        return sql.toString();
    }

    /** Whether the engine holds a function of that name ([SCHEMA.]NAME, in the current schema when none is named). */
    private static boolean holds(Connection engine, String name) throws SQLException
    {
        int dot = name.lastIndexOf('.');
        PreparedStatement p = engine.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.ROUTINES "
            + "WHERE ROUTINE_SCHEMA = COALESCE(?, CURRENT_SCHEMA) AND ROUTINE_NAME = ?");
        p.setString(1, dot < 0 ? null : name.substring(0, dot).toUpperCase());
        p.setString(2, name.substring(dot + 1).toUpperCase());
        try (ResultSet r = p.executeQuery())
        {
            return r.next() && r.getInt(1) > 0;
        }
        finally
        {
            p.close();
        }
    }

    /** Registers a CURSOR parameter; true when the engine's call changes by it. */
    boolean cursor(int index)
    {
        m_outs.remove(index);
        return m_cursors.add(index);
    }

    boolean isCursor(int index)
    {
        return m_cursors.contains(index);
    }

    /** The index of a parameter in the engine's call. */
    int engineIndex(int index)
    {
        return index - leftOut().headSet(index).size();
    }

    /** Keeps a bind (setXxx) or an OUT registration for the runs of the call. */
    void keep(Method m, Object[] a)
    {
        (m.getName().equals("registerOutParameter") ? m_outs : m_binds).put((Integer)a[0], new Object[] {m, a.clone()});
    }

    void clear()
    {
        m_binds.clear();
    }

    /** The binds, then the OUT registrations, of the parameters that the engine's call holds. */
    List<Object[]> kept()
    {
        List<Object[]> all = new ArrayList<Object[]>();
        TreeSet<Integer> leftOut = leftOut();
        for (Collection<Object[]> c : List.of(m_binds.values(), m_outs.values()))
            for (Object[] k : c)
                if (!leftOut.contains((Integer)((Object[])k[1])[0]))
                    all.add(k);
        return all;
    }

    public String toString()
    {
        return m_block != null ? m_block.toString() : String.join("; ", m_names);
    }
}
