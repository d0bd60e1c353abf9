// Stand-in (data-net-security) for the database server's running of an anonymous PL/SQL block, written from the driver's callers here.
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (data-net-security): an anonymous block that is not only calls (ProcedureCall), run
 * statement by statement on the engine as the database runs it: "[DECLARE decls] BEGIN stmts
 * [EXCEPTION WHEN name [OR name] THEN stmts ...] END;". Its local variables are the engine's
 * session variables (@NAME), each set as the block starts to its initial value (":=" or DEFAULT) or
 * null; its exceptions are those named by "PRAGMA EXCEPTION_INIT(name, -code)", DUP_VAL_ON_INDEX
 * (ORA-00001) and OTHERS. A statement is a DML statement or COMMIT/ROLLBACK (run as it is, its
 * locals as their variables), an assignment "local := expr" (SET @LOCAL = expr), a procedure call
 * "[PKG.]PROC[(args)]" (CALL), NULL, or in a handler RAISE. When a statement of the body raises,
 * the first handler naming its error runs in place of the rest of the body; with none, or when the
 * handler raises, the error leaves the block and what the block did is undone (to a savepoint,
 * outside auto-commit). The binds ("?") are the block's in their order, each statement taking its
 * own. Other statements (IF, loops, cursors, nested blocks, SELECT ... INTO) are not taken.
 * The block's statement is made when its call first runs (EngineProxy): the engine connection is
 * the one engineSql was given (see ProcedureCall.of).
 */
final class PlsqlBlock
{
    private static final Pattern BLOCK = Pattern.compile(
        "\\s*(?:DECLARE\\s+(.*?)\\s*)?\\bBEGIN\\s+(.*?);\\s*END\\s*;?\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern PRAGMA = Pattern.compile(
        "PRAGMA\\s+EXCEPTION_INIT\\s*\\(\\s*([A-Za-z][\\w$#]*)\\s*,\\s*-?(\\d+)\\s*\\)", Pattern.CASE_INSENSITIVE);
    private static final Pattern EXCEPTION = Pattern.compile("([A-Za-z][\\w$#]*)\\s+EXCEPTION", Pattern.CASE_INSENSITIVE);
    private static final Pattern VARIABLE = Pattern.compile(
        "([A-Za-z][\\w$#]*)\\s+(?:CONSTANT\\s+)?(?!CURSOR\\b|TYPE\\b)[A-Za-z][\\w$#.%]*(?:\\s*\\([^)]*\\))?(?:\\s+NOT\\s+NULL)?"
        + "(?:\\s*(?::=|\\bDEFAULT\\b)\\s*(.+))?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern EXCEPTIONS = Pattern.compile("EXCEPTION\\s+(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern HANDLER = Pattern.compile("WHEN\\s+(.+?)\\s+THEN\\s+(.+)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern DML = Pattern.compile("(INSERT|UPDATE|DELETE|MERGE)\\s.*|COMMIT|ROLLBACK", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ASSIGN = Pattern.compile("([A-Za-z][\\w$#]*)\\s*:=\\s*(.+)", Pattern.DOTALL);
    private static final Pattern CALL = Pattern.compile(
        "([A-Za-z][\\w$#]*(?:\\s*\\.\\s*[A-Za-z][\\w$#]*)*)\\s*(?:\\((.*)\\))?", Pattern.DOTALL);
    /** The words that begin a statement that is not taken. */
    private static final Pattern NOT_TAKEN = Pattern.compile(
        "(IF|LOOP|FOR|FORALL|WHILE|CASE|BEGIN|DECLARE|OPEN|FETCH|CLOSE|EXIT|GOTO|RETURN|SELECT|WITH|EXECUTE|END)\\b.*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** The block's text, its local variables with their initial values (null: none) and the exception codes by name. */
    private final String m_sql;
    private final Map<String, String> m_locals = new LinkedHashMap<String, String>();
    private final Map<String, Integer> m_codes = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);
    /** The body's statements, then each handler's: the engine's statement (null for NULL, "RAISE" for RAISE). */
    private final List<String> m_body = new ArrayList<String>();
    private final List<List<String>> m_handlers = new ArrayList<List<String>>();
    private final List<List<String>> m_handled = new ArrayList<List<String>>();
    /** The engine connection the block runs on. */
    Connection engine;

    private PlsqlBlock(String sql)
    {
        m_sql = sql;
        m_codes.put("DUP_VAL_ON_INDEX", 1);
    }

    /** The block of the SQL, or null when it is no block or holds a statement not taken. */
    static PlsqlBlock of(String sql)
    {
        Matcher b = BLOCK.matcher(ProcedureCall.afterComments(sql));
        if (!b.matches())
            return null;
        PlsqlBlock block = new PlsqlBlock(sql);
        List<String> decls = b.group(1) == null ? new ArrayList<String>() : ProcedureCall.split(b.group(1), ';');
        List<String> statements = ProcedureCall.split(b.group(2), ';');
        if (decls == null || statements == null)
            return null;
        for (String decl : decls)
        {
            Matcher m;
            if (decl.isEmpty())
                continue;
            if ((m = PRAGMA.matcher(decl)).matches())
                block.m_codes.put(m.group(1), Integer.valueOf(m.group(2)));
            else if ((m = EXCEPTION.matcher(decl)).matches())
                block.m_codes.putIfAbsent(m.group(1), null);
            else if ((m = VARIABLE.matcher(decl)).matches())
                block.m_locals.put(m.group(1).toUpperCase(), m.group(2));
            else
                return null;
        }
        List<String> into = block.m_body;
        boolean handlers = false;
        for (String statement : statements)
        {
            Matcher h = EXCEPTIONS.matcher(statement);
            if (!handlers && h.matches())
                statement = h.group(1);
            handlers |= h.matches();
            if (handlers && (h = HANDLER.matcher(statement)).matches())
            {
                List<String> names = new ArrayList<String>();
                for (String name : h.group(1).split("(?i)\\s+OR\\s+"))
                    names.add(name.trim().toUpperCase());
                block.m_handlers.add(names);
                block.m_handled.add(into = new ArrayList<String>());
                statement = h.group(2).trim();
            }
            String engine = handlers && into == block.m_body ? NOT : block.statement(statement, handlers);
            if (engine == NOT)
                return null;
            into.add(engine);
        }
        for (List<String> names : block.m_handlers)
            for (String name : names)
                if (!name.equals("OTHERS") && !block.m_codes.containsKey(name))
                    return null;
        return block;
    }

    private static final String NOT = new String("not taken");

    /** The engine's statement of a block's statement, its locals made variables; NOT when it is not taken. */
    private String statement(String s, boolean inHandler)
    {
        Matcher m;
        if (s.equalsIgnoreCase("NULL"))
            return null;
        if (s.equalsIgnoreCase("RAISE"))
            return inHandler ? "RAISE" : NOT;
        if (NOT_TAKEN.matcher(s).matches() || s.regionMatches(true, 0, "RAISE", 0, 5))
            return NOT;
        if (DML.matcher(s).matches())
            return variables(s);
        if ((m = ASSIGN.matcher(s)).matches())
            return m_locals.containsKey(m.group(1).toUpperCase())
                ? "SET @" + m.group(1).toUpperCase() + " = " + variables(m.group(2)) : NOT;
        if ((m = CALL.matcher(s)).matches())
        {
            List<String> args = ProcedureCall.split(m.group(2), ',');
            if (args == null)
                return NOT;
            args.replaceAll(arg -> variables(arg.replaceFirst("^[A-Za-z][\\w$#]*\\s*=>\\s*", "")));
            return "CALL " + m.group(1).replaceAll("\\s", "") + "(" + String.join(", ", args) + ")";
        }
        return NOT;
    }

    /** The text with each name of a local variable (outside quotes, not after a dot) made its variable @NAME. */
    private String variables(String s)
    {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\'' || c == '"')
            {
                int end = s.indexOf(c, i + 1);
                end = end < 0 ? s.length() - 1 : end;
                out.append(s, i, end + 1);
                i = end;
            }
            else if (Character.isLetter(c) && (i == 0 || !isNamePart(s.charAt(i - 1)) && s.charAt(i - 1) != '.' && s.charAt(i - 1) != '@'))
            {
                int end = i;
                while (end < s.length() && isNamePart(s.charAt(end)))
                    end++;
                String name = s.substring(i, end);
                out.append(m_locals.containsKey(name.toUpperCase()) ? "@" + name.toUpperCase() : name);
                i = end - 1;
            }
            else
                out.append(c);
        }
        return out.toString();
    }

    private static boolean isNamePart(char c)
    {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
    }

    public String toString()
    {
        return m_sql;
    }

    /** The statement that runs the block on the engine connection (ProcedureCall's prepare for a block). */
    static CallableStatement statement(String sql, PlsqlBlock block)
    {
        return (CallableStatement)Proxy.newProxyInstance(PlsqlBlock.class.getClassLoader(),
            new Class<?>[] {CallableStatement.class}, block.new Run());
    }

    /** A run of the block: the binds given, by index, as {method, arguments}. */
    private final class Run implements InvocationHandler
    {
        private final Map<Integer, Object[]> m_binds = new TreeMap<Integer, Object[]>();
        private boolean m_closed;

        /**
         * Only index binds and execute, executeUpdate and executeLargeUpdate with no arguments run
         * the block. registerOutParameter, the getters and binding by name throw
         * SQLFeatureNotSupportedException here, while Oracle's driver supports OUT parameters on a
         * block's CallableStatement.
         */
        public Object invoke(Object proxy, Method m, Object[] a) throws Throwable
        {
            String n = m.getName();
            if (n.startsWith("set") && a != null && a.length >= 2 && a[0] instanceof Integer)
                m_binds.put((Integer)a[0], new Object[] {m, a.clone()});
            else if (n.matches("execute(Update|LargeUpdate)?") && a == null)
            {
                run();
                return n.equals("execute") ? (Object)false : n.equals("executeLargeUpdate") ? (Object)0L : (Object)0;
            }
            else if (n.equals("clearParameters"))
                m_binds.clear();
            else if (n.equals("close"))
                m_closed = true;
            else if (n.equals("isClosed"))
                return m_closed;
            else if (n.equals("getConnection"))
                return engine;
            else if (n.equals("getUpdateCount"))
                return 0;
            else if (n.equals("getMoreResults"))
                return false;
            else if (m.getDeclaringClass() == Object.class)
                return n.equals("equals") ? proxy == a[0] : n.equals("hashCode") ? System.identityHashCode(proxy) : m_sql;
            else if (!n.matches("set(FetchSize|QueryTimeout|MaxRows|EscapeProcessing|Poolable)|clearWarnings|getWarnings|getResultSet|closeOnCompletion"))
                throw new SQLFeatureNotSupportedException("a PL/SQL block's statement: " + n);
            return null;
        }

        /** Runs the block: its locals set, its body, on an error the handler that names it. */
        private void run() throws SQLException
        {
            // With auto-commit on there is no savepoint, so each statement is committed by the
            // engine as it runs, and an error leaves the earlier statements' work in place. Oracle
            // differs here: an error that leaves the block undoes the whole block's work.
            Savepoint start = engine.getAutoCommit() ? null : engine.setSavepoint();
            int bind = 0;
            try
            {
                // Locals are engine session variables that keep their values on the connection
                // after the block ends. In Oracle they live only while the block runs.
                for (Map.Entry<String, String> local : m_locals.entrySet())
                    bind = run("SET @" + local.getKey() + " = " + (local.getValue() == null ? "NULL" : variables(local.getValue())), bind);
                try
                {
                    for (String s : m_body)
                        bind = run(s, bind);
                }
                catch (SQLException e)
                {
                    int handler = handler(e);
                    if (handler < 0)
                        throw e;
                    bind = binds(m_body);
                    for (List<String> h : m_handled.subList(0, handler))
                        bind += binds(h);
                    for (String s : m_handled.get(handler))
                    {
                        if ("RAISE".equals(s))
                            throw e;
                        bind = run(s, bind);
                    }
                }
            }
            catch (SQLException e)
            {
                if (start != null)
                    engine.rollback(start);
                throw e;
            }
            if (start != null)
                engine.releaseSavepoint(start);
        }

        /** The handler of the error (by its database code), or -1 when none names it. */
        private int handler(SQLException e)
        {
            int code = e.getErrorCode() == 23505 ? 1 : e.getErrorCode() >= 42102 && e.getErrorCode() <= 42104 ? 942 : e.getErrorCode();
            for (int i = 0; i < m_handlers.size(); i++)
                for (String name : m_handlers.get(i))
                    if (name.equals("OTHERS") || Integer.valueOf(code).equals(m_codes.get(name)))
                        return i;
            return -1;
        }

        /** Runs a statement (none for NULL) with its binds, those after the first bind; the binds after it. */
        private int run(String s, int bind) throws SQLException
        {
            if (s == null)
                return bind;
            int n = ProcedureCall.binds(s);
            try (PreparedStatement ps = engine.prepareStatement(s))
            {
                for (int i = 1; i <= n; i++)
                {
                    Object[] k = m_binds.get(bind + i);
                    if (k == null)
                        throw new SQLException("ORA-01008: not all variables bound", "72000", 1008);
                    Object[] b = ((Object[])k[1]).clone();
                    b[0] = i;
                    ((Method)k[0]).invoke(ps, b);
                }
                ps.execute();
            }
            catch (IllegalAccessException e)
            {
                throw new SQLException(e.toString(), e);
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause() instanceof SQLException ? (SQLException)e.getCause() : new SQLException(e.getCause());
            }
            return bind + n;
        }
    }

    /** The binds of the statements. */
    private static int binds(List<String> statements)
    {
        int n = 0;
        for (String s : statements)
            n += s == null ? 0 : ProcedureCall.binds(s);
        return n;
    }
}
