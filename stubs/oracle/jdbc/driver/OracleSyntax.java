// Stand-in (data-net-security) for the database driver: oracle.jdbc.driver.OracleSyntax, written from its callers here.
package oracle.jdbc.driver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in (data-net-security): forms of the database's SQL that the engine refuses, handed on
 * in the engine's words. "SELECT UNIQUE" is "SELECT DISTINCT", and so is UNIQUE in an aggregate
 * ("COUNT(UNIQUE x)"); "HEXTORAW(?)" is the bind alone (see HEXTORAW); "SYSDATE - ?" a number
 * of days (see DAYS), and so is "SYSDATE - a time column" (see ELAPSED); a quotient of two whole
 * numbers ("1/24") or of a bind ("? / 3600") a decimal (see QUOTIENT);
 * "TABLE(f)" or "TABLE(CAST(f(...) AS type))", a function's rows, is the function
 * "f()" or "f(...)" (see COLLECTION); a query of a comma join whose WHERE
 * marks outer-joined columns with "(+)" becomes "i1 CROSS JOIN i2 ... LEFT JOIN t ON <t's
 * conjuncts>", each marked table's FROM item taken out of the list, its conjuncts (those whose
 * markers follow its alias) out of the WHERE. Each query is rewritten alone (a SELECT up to its
 * closing parenthesis or to the UNION, INTERSECT or MINUS after it), inner and later ones first; a
 * shape not taken (OR or BETWEEN in its WHERE, a JOIN in its FROM, one conjunct marking two tables,
 * a marker on no known alias) is handed on as it is. A product or quotient joined to text with "||"
 * is written with its digits, as the database writes a number (the engine writes 1E+2): it is the
 * engine's TO_CHAR of it (see NUMBER_TEXT). A row's address, ROWID, is the engine's _ROWID_;
 * TRUNC of a date to a unit, TRUNC(d, 'MI'), the engine's DATE_TRUNC (see TRUNC). A hierarchical
 * query, "FROM item [WHERE w] START WITH s CONNECT BY c", walks the item's rows as the database does
 * with a recursive query of the engine (see hierarchy). A row's list of rows, "(a, b) IN ((1, 'x'), (2, 'y'))",
 * is the engine's VALUES of them (see ROWS_IN). A RAW column compared with a text column, which the engine
 * refuses, is compared as the database does, once its dictionary gives their types (see rawWithText). Quoted
 * text and comments are never touched.
 */
final class OracleSyntax
{
    /**
     * A row compared with a list of rows, "(a, b) IN ((1, 'x'), (2, 'y'))": the engine converts the
     * text of such a list of constant rows to a number column's type (a data conversion error), so the
     * list goes as the engine's VALUES of the same rows, "(a, b) IN (VALUES (1, 'x'), (2, 'y'))".
     */
    private static final Pattern ROWS_IN = Pattern.compile(
        "\\)\\s*(?:NOT\\s+)?IN\\s*\\(\\s*\\((?!\\s*(?:SELECT|WITH)\\b)", Pattern.CASE_INSENSITIVE);
    /** UNIQUE where the database takes it for DISTINCT: after SELECT, and opening an aggregate's argument. */
    private static final Pattern UNIQUE = Pattern.compile(
        "\\b(?:SELECT\\s+|(?:COUNT|SUM|AVG|MIN|MAX|STDDEV|VARIANCE)\\s*\\(\\s*)(UNIQUE)\\b", Pattern.CASE_INSENSITIVE);
    /** A "(+)" marker, as the mask writes it ("{+}", so that it holds no parentheses). */
    private static final Pattern MARKER = Pattern.compile("\\{\\s*\\+\\s*\\}");
    private static final Pattern MARKED = Pattern.compile(
        "([A-Za-z_][\\w$#]*)\\s*\\.\\s*[A-Za-z_][\\w$#]*\\s*\\{\\s*\\+\\s*\\}");
    private static final Pattern SELECT = Pattern.compile("\\bSELECT\\b", Pattern.CASE_INSENSITIVE);
    /** Where a query ends: a parenthesis (closing its own at depth 0) or a set operator. */
    private static final Pattern QUERY_END = Pattern.compile("[()]|\\b(UNION|INTERSECT|MINUS)\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern ALIAS = Pattern.compile("([A-Za-z_][\\w$#]*)\\s*$");
    /**
     * HEXTORAW of a bind: the bind alone, so that a RAW bound to it stays one (the engine's HEXTORAW
     * takes text only); text bound to it is converted where the engine takes the place as binary, and
     * read as RAW where it doesn't (see EngineProxy).
     */
    private static final Pattern HEXTORAW = Pattern.compile("\\bHEXTORAW\\s*\\(\\s*\\?\\s*\\)", Pattern.CASE_INSENSITIVE);
    /** The date less a bind: a number of days, which the engine takes once the bind is said to be a number. */
    private static final Pattern DAYS = Pattern.compile("\\b(SYSDATE|SYSTIMESTAMP)\\s*-\\s*\\?", Pattern.CASE_INSENSITIVE);
    /**
     * The time since a time column, "SYSDATE - t.collection_timestamp" (in parentheses or not) or the
     * target's time now ("TGT_SYSDATE_WGUID(g)") less it: the database's difference of two dates is a number
     * of days, the engine's an interval, which its arithmetic functions (ROUND ...) and comparisons with a
     * number refuse. A column that a product or quotient follows ("SYSDATE - elapsed_time / 86400") is a
     * number, which the date is less.
     */
    private static final Pattern ELAPSED = Pattern.compile("\\b(SYSDATE|SYSTIMESTAMP|TGT_SYSDATE_WGUID\\s*\\([^()]*\\))\\s*-\\s*"
        + "((?:[A-Za-z_][\\w$#]*\\s*\\.\\s*)?[A-Za-z_][\\w$#]*(?:TIMESTAMP|DATE|TIME))(?![\\w$#.(])(?!\\s*[*/])", Pattern.CASE_INSENSITIVE);
    /**
     * The dividend of a quotient of two whole numbers ("1/24"), or a bind dividend ("? / (24 * 3600)"): the
     * database's "/" gives a decimal, the engine's on integers a whole number.
     */
    private static final Pattern QUOTIENT = Pattern.compile("(?<![\\w.$#])(\\d+(?=\\s*/\\s*\\d+(?![\\w.]))|\\?(?=\\s*/))");
    /** Two columns compared ("snapshot.snapshot_guid = j.scalar_value"): each one's name (groups 2 and 4). */
    private static final Pattern COLUMNS_EQUAL = Pattern.compile("(?<![\\w$#.])((?:[A-Za-z_][\\w$#]*\\s*\\.\\s*)?([A-Za-z_][\\w$#]*))"
        + "\\s*=\\s*((?:[A-Za-z_][\\w$#]*\\s*\\.\\s*)?([A-Za-z_][\\w$#]*))(?![\\w$#.(])");
    /** A collection of a function's rows, its type cast away: the function, called. */
    private static final String CALL = "([A-Za-z_][\\w$#]*(?:\\s*\\.\\s*[A-Za-z_][\\w$#]*)*)\\s*(\\([^()]*\\))?\\s*";
    private static final Pattern COLLECTION = Pattern.compile("\\bTABLE\\s*\\(\\s*(?:CAST\\s*\\(\\s*" + CALL
        + "AS\\s+[\\w$#.]+\\s*\\)|" + CALL + ")\\s*\\)", Pattern.CASE_INSENSITIVE);
    /** A row's address (b.rowid, WHERE rowid = ?): the engine's own, _ROWID_. */
    private static final Pattern ROWID = Pattern.compile("\\bROWID\\b", Pattern.CASE_INSENSITIVE);
    /** TRUNC(d, 'fmt'): the engine's TRUNC takes a date alone, its DATE_TRUNC the unit a date format names (see unit). */
    private static final Pattern TRUNC = Pattern.compile("\\bTRUNC\\s*\\(", Pattern.CASE_INSENSITIVE);
    private static final Pattern AND = Pattern.compile("\\bAND\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern REFUSED = Pattern.compile("\\b(OR|BETWEEN|JOIN)\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern WHERE_END = Pattern.compile(
        "\\b(GROUP|ORDER|HAVING|UNION|INTERSECT|MINUS|CONNECT|START|FOR)\\b", Pattern.CASE_INSENSITIVE);

    /** The clauses of a hierarchical query, and those that end them. */
    private static final Pattern CONNECT_BY = Pattern.compile("\\bCONNECT\\s+BY(\\s+NOCYCLE\\b)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern START_WITH = Pattern.compile("\\bSTART\\s+WITH\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern CLAUSE = Pattern.compile(
        "\\b(WHERE|START\\s+WITH|CONNECT\\s+BY(\\s+NOCYCLE)?|GROUP\\s+BY|ORDER\\s+BY|HAVING)\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern PRIOR = Pattern.compile("\\bPRIOR\\s+", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][\\w$#]*(\\s*\\.\\s*[A-Za-z_][\\w$#]*)*");

    /** Words that end an operand or stand before a parenthesis without being a function's name. */
    private static final Pattern KEYWORD = Pattern.compile(
        "SELECT|WHERE|AND|OR|NOT|ON|IN|BY|WHEN|THEN|ELSE|AS|IS|DISTINCT|UNIQUE|ALL|ANY|SOME|EXISTS|FROM|HAVING"
        + "|LIKE|BETWEEN|UNION|MINUS|INTERSECT|CASE|PRIOR|SET|VALUES|INTO|RETURN", Pattern.CASE_INSENSITIVE);

    private OracleSyntax()
    {
    }

    /** The SQL as the engine takes it. */
    static String forEngine(String sql)
    {
        if (sql == null)
            return null;
        String mask = mask(sql);
        Matcher u = UNIQUE.matcher(mask);
        if (u.find())
        {
            List<Integer> at = new ArrayList<Integer>();
            do
                at.add(u.start(1));
            while (u.find());
            StringBuilder out = new StringBuilder(sql);
            for (int i = at.size() - 1; i >= 0; i--)
                out.replace(at.get(i), at.get(i) + "UNIQUE".length(), "DISTINCT");
            sql = out.toString();
            mask = mask(sql);
        }
        for (Pattern bind : new Pattern[] {HEXTORAW, DAYS, ROWID})
        {
            Matcher h = bind.matcher(mask);
            if (!h.find())
                continue;
            StringBuilder out = new StringBuilder();
            int last = 0;
            do
            {
                out.append(sql, last, h.start()).append(bind == DAYS ? h.group(1) + " - CAST(? AS NUMBER)"
                                                   : bind == ROWID ? "_ROWID_" : "?");
                last = h.end();
            }
            while (h.find());
            sql = out.append(sql.substring(last)).toString();
            mask = mask(sql);
        }
        Matcher e = ELAPSED.matcher(mask);
        if (e.find())
        {
            StringBuilder out = new StringBuilder();
            int last = 0;
            do
            {
                out.append(sql, last, e.start()).append("(DATEDIFF('MILLISECOND', ").append(sql, e.start(2), e.end(2))
                   .append(", ").append(sql, e.start(1), e.end(1)).append(") / 86400000.0)");
                last = e.end();
            }
            while (e.find());
            sql = out.append(sql.substring(last)).toString();
            mask = mask(sql);
        }
        // INTERVAL naming a column (DBA_JOBS.INTERVAL), not opening an interval's literal or type: the
        // engine's quoted name, as the database takes the word there
        Matcher iv = Pattern.compile("\\bINTERVAL\\b(?!\\s*('|DAY\\b|YEAR\\b))", Pattern.CASE_INSENSITIVE).matcher(mask);
        for (int shift = 0; iv.find(); shift += 2)
            sql = sql.substring(0, iv.start() + shift) + "\"INTERVAL\"" + sql.substring(iv.end() + shift);
        mask = mask(sql);
        for (Matcher r = ROWS_IN.matcher(mask); r.find(); r = ROWS_IN.matcher(mask).region(r.end(), mask.length()))
        {
            int open = match(mask, r.start(), -1), list = mask.indexOf('(', r.start() + 1);
            if (open < 0 || open > 0 && isName(mask.charAt(open - 1))
                || depthZero(mask.substring(open + 1, r.start())).indexOf(',') < 0)
                continue;
            sql = sql.substring(0, list + 1) + "VALUES " + sql.substring(list + 1);
            mask = mask(sql);
        }
        sql = numberText(sql, mask);
        mask = mask(sql);
        Matcher q = QUOTIENT.matcher(mask);
        if (q.find())
        {
            StringBuilder out = new StringBuilder();
            int last = 0;
            do
            {
                out.append(sql, last, q.start()).append("CAST(").append(q.group(1)).append(" AS NUMBER)");
                last = q.end();
            }
            while (q.find());
            sql = out.append(sql.substring(last)).toString();
            mask = mask(sql);
        }
        for (Matcher t = COLLECTION.matcher(mask); t.find(); t = COLLECTION.matcher(mask))
        {
            int f = t.start(1) >= 0 ? 1 : 3;
            sql = sql.substring(0, t.start()) + sql.substring(t.start(f), t.end(f))
                + (t.start(f + 1) >= 0 ? sql.substring(t.start(f + 1), t.end(f + 1)) : "()") + sql.substring(t.end());
            mask = mask(sql);
        }
        for (Matcher t = TRUNC.matcher(mask); t.find(); t = TRUNC.matcher(mask).region(t.start() + 1, mask.length()))
        {
            int d = 0, comma = -1, close = t.end();
            for (; close < mask.length() && d >= 0; close++)
            {
                char c = mask.charAt(close);
                d += c == '(' ? 1 : c == ')' ? -1 : 0;
                comma = c == ',' && d == 0 ? close : comma;
            }
            String format = comma < 0 ? "" : sql.substring(comma + 1, close - 1).trim();
            String unit = format.matches("'\\w+'") ? unit(format.substring(1, format.length() - 1)) : null;
            if (d < 0 && unit != null)
            {
                sql = sql.substring(0, t.start()) + "DATE_TRUNC('" + unit + "', " + sql.substring(t.end(), comma) + ")"
                    + sql.substring(close);
                mask = mask(sql);
            }
        }
        if (MARKER.matcher(mask).find())
        {
            // each query alone, the last (and so the innermost) first: the places before it stay
            List<Integer> selects = new ArrayList<Integer>();
            for (Matcher m = SELECT.matcher(mask); m.find();)
                selects.add(m.start());
            for (int i = selects.size() - 1; i >= 0; i--)
            {
                int start = selects.get(i), end = queryEnd(mask, start);
                String joined = outerJoin(sql.substring(start, end), mask.substring(start, end));
                if (joined != null)
                {
                    sql = sql.substring(0, start) + joined + sql.substring(end);
                    mask = mask(sql);
                }
            }
        }
        if (CONNECT_BY.matcher(mask).find())
        {
            // the binds numbered as they stand, as the clauses move
            StringBuilder out = new StringBuilder(sql);
            int n = (int)mask.chars().filter(c -> c == '?').count();
            for (int i = mask.length() - 1; i >= 0; i--)
                if (mask.charAt(i) == '?')
                    out.insert(i + 1, n--);
            sql = out.toString();
            mask = mask(sql);
            List<Integer> selects = new ArrayList<Integer>();
            for (Matcher m = SELECT.matcher(mask); m.find();)
                selects.add(m.start());
            for (int i = selects.size() - 1; i >= 0; i--)
            {
                int start = selects.get(i), end = queryEnd(mask, start);
                String walked = hierarchy(sql.substring(start, end), mask.substring(start, end));
                if (walked != null)
                {
                    sql = sql.substring(0, start) + walked + sql.substring(end);
                    mask = mask(sql);
                }
            }
        }
        return sql;
    }

    /**
     * The SQL with each comparison of a RAW column and a text column as the database makes it, the text
     * taken as hexadecimal digits (the engine compares no binary with text): the RAW's digits and the
     * text's. The types are the engine's dictionary's: a name of one type wherever it stands, B (binary)
     * or C (text).
     */
    static String rawWithText(String sql, Map<String, Character> types)
    {
        StringBuilder out = new StringBuilder();
        int last = 0;
        for (Matcher c = COLUMNS_EQUAL.matcher(mask(sql)); c.find(); )
        {
            Character l = types.get(c.group(2).toUpperCase()), r = types.get(c.group(4).toUpperCase());
            if (l == null || r == null || l.equals(r))
                continue;
            int raw = l == 'B' ? 1 : 3;
            out.append(sql, last, c.start()).append("RAWTOHEX(").append(sql, c.start(raw), c.end(raw)).append(") = LOWER(")
               .append(sql, c.start(4 - raw), c.end(4 - raw)).append(")");
            last = c.end();
        }
        return out.append(sql.substring(last)).toString();
    }

    /**
     * The hierarchical query with its item (one table or query, no join) a recursive query of the
     * engine: the item's rows numbered (r__), the walk (h__: a row's number and the path of numbers
     * that led to it) from the rows of the START WITH (all when there is none) to the rows that the
     * CONNECT BY joins to each row found and that are not on its path yet, each PRIOR operand read
     * from that row (p__), and the rows found in the item's place, each once; the query's WHERE,
     * select list and order stay. Null when the query has no CONNECT BY or its shape is not taken.
     */
    private static String hierarchy(String sql, String mask)
    {
        int from = topLevel(mask, Pattern.compile("\\bFROM\\b", Pattern.CASE_INSENSITIVE), 0);
        int connect = from < 0 ? -1 : topLevel(mask, CONNECT_BY, from);
        if (connect < 0)
            return null;
        int start = topLevel(mask, START_WITH, from);
        // each clause ends where the next one (or the query) does
        TreeMap<Integer, Integer> clauses = new TreeMap<Integer, Integer>();
        for (Matcher m = CLAUSE.matcher(mask).region(from, mask.length()); m.find();)
            if (depth(mask, m.start()) == 0)
                clauses.put(m.start(), m.end());
        clauses.put(mask.length(), mask.length());
        int itemEnd = clauses.ceilingKey(from);
        String item = sql.substring(from + 4, itemEnd).trim();
        if (REFUSED.matcher(depthZero(mask.substring(from + 4, itemEnd))).find()
            || depthZero(mask.substring(from + 4, itemEnd)).indexOf(',') >= 0)
            return null;
        String alias = item.matches("[\\w$#.\\s]+") ? item.replaceAll(".*[.\\s]", "")
            : item.endsWith(")") ? null : item.replaceAll(".*\\s", "");
        String rows = alias == null ? "r__" : alias;
        String cond = sql.substring(clauses.get(connect), clauses.higherKey(connect)).trim();
        String condMask = mask.substring(clauses.get(connect), clauses.higherKey(connect)).trim();
        // each PRIOR operand read from the row found (the engine's first pass takes h__'s columns as text)
        String own = alias == null ? null : "(?i)\\b" + Pattern.quote(alias) + "\\s*\\.\\s*";
        StringBuilder joined = new StringBuilder();
        int last = 0;
        for (Matcher p = PRIOR.matcher(condMask); p.find(last);)
        {
            int e = p.end();
            Matcher name = NAME.matcher(condMask).region(e, condMask.length());
            if (condMask.charAt(e) == '(')
                e = match(condMask, e, 1) + 1;
            else if (name.lookingAt())
            {
                e = name.end();
                int k = first(condMask, e, 1);
                if (k < condMask.length() && condMask.charAt(k) == '(')
                    e = match(condMask, k, 1) + 1;
            }
            if (e <= p.end())
                return null;
            String operand = cond.substring(p.end(), e);
            joined.append(cond, last, p.start()).append("(SELECT ").append(own == null ? operand : operand.replaceAll(own, "p__."))
                  .append(" FROM r__ p__ WHERE p__.n__ = h__.n__)");
            last = e;
        }
        if (last == 0)
            return null;
        joined.append(cond.substring(last));
        String rowsFrom = " FROM r__" + (alias == null ? "" : " " + alias);
        StringBuilder walk = new StringBuilder("(WITH r__ AS (SELECT ROW_NUMBER() OVER () n__, ")
            .append(alias == null ? "i__" : alias).append(".* FROM ").append(item).append(alias == null ? " i__" : "")
            .append(") SELECT * EXCEPT (n__) FROM r__ WHERE n__ IN (WITH RECURSIVE h__(n__, path__) AS (SELECT ")
            .append(rows).append(".n__, ',' || ").append(rows).append(".n__ || ','").append(rowsFrom);
        if (start >= 0)
            walk.append(" WHERE ").append(sql, clauses.get(start), clauses.higherKey(start));
        walk.append(" UNION SELECT ").append(rows).append(".n__, h__.path__ || ").append(rows).append(".n__ || ','")
            .append(rowsFrom).append(", h__ WHERE LOCATE(',' || ").append(rows).append(".n__ || ',', h__.path__) = 0 AND (")
            .append(joined).append(")) SELECT n__ FROM h__))").append(alias == null ? "" : " " + alias).append(' ');

        // the query with the walk as its item, its START WITH and CONNECT BY taken out
        StringBuilder out = new StringBuilder(sql);
        for (int at : new TreeMap<Integer, Integer>(clauses).descendingKeySet())
            if (at == connect || at == start)
                out.delete(at, clauses.higherKey(at));
        return out.replace(from + 4, itemEnd, " " + walk).toString();
    }

    /**
     * The SQL with each operand of "||" that is a product or quotient (a "*" or "/" outside
     * parentheses, so a number) written TO_CHAR(operand). An operand is a chain of terms joined
     * by "*" and "/": a quoted text, a number, a bind, a name, a function's call or a parenthesis;
     * one next to "+" or "-" (a sum the "||" takes whole) is left as it is.
     */
    private static String numberText(String sql, String mask)
    {
        TreeMap<Integer, Integer> wrap = new TreeMap<Integer, Integer>();
        for (int at = mask.indexOf("||"); at >= 0; at = mask.indexOf("||", at + 2))
        {
            int end = operand(mask, at + 2, 1);
            if (end > 0)
                wrap.put(first(mask, at + 2, 1), end);
            int start = operand(mask, at - 1, -1);
            if (start >= 0)
                wrap.put(start, first(mask, at - 1, -1) + 1);
        }
        StringBuilder out = new StringBuilder(sql);
        for (Map.Entry<Integer, Integer> e : wrap.descendingMap().entrySet())
            out.insert(e.getValue().intValue(), ')').insert(e.getKey().intValue(), "TO_CHAR(");
        return out.toString();
    }

    /** The first place at or after (dir 1) or before (dir -1) i that is no blank. */
    private static int first(String mask, int i, int dir)
    {
        while (i >= 0 && i < mask.length() && Character.isWhitespace(mask.charAt(i)))
            i += dir;
        return i;
    }

    /**
     * The operand that begins (dir 1) or ends (dir -1) at i, blanks passed over: where it ends
     * (its end, or its first place for dir -1) when it is a product or quotient, else -1.
     */
    private static int operand(String mask, int i, int dir)
    {
        boolean product = false;
        int n = mask.length();
        while (true)
        {
            i = first(mask, i, dir);
            if (dir > 0 && i < n && (mask.charAt(i) == '-' || mask.charAt(i) == '+'))
                i = first(mask, i + 1, 1);
            if (i < 0 || i >= n)
                return -1;
            char c = mask.charAt(i);
            int j = i;
            if (c == '\'' || c == '"')
                j = dir > 0 ? mask.indexOf(c, i + 1) : mask.lastIndexOf(c, i - 1);
            else if (c == (dir > 0 ? '(' : ')'))
                j = match(mask, i, dir);
            else if (c == '?')
                j = i;
            else if (isName(c))
            {
                while (j + dir >= 0 && j + dir < n && isName(mask.charAt(j + dir)))
                    j += dir;
                String word = dir > 0 ? mask.substring(i, j + 1) : mask.substring(j, i + 1);
                if (KEYWORD.matcher(word).matches())
                    return -1;
                int k = first(mask, j + dir, dir);
                if (dir > 0 && k < n && mask.charAt(k) == '(')
                    j = match(mask, k, 1);
            }
            else
                return -1;
            if (j < 0)
                return -1;
            if (dir < 0 && mask.charAt(i) == ')')
            {
                // a function's name before the parenthesis
                int k = first(mask, j - 1, -1), w = k;
                while (w >= 0 && isName(mask.charAt(w)))
                    w--;
                if (w < k && !KEYWORD.matcher(mask.substring(w + 1, k + 1)).matches())
                    j = w + 1;
            }
            int next = first(mask, j + dir, dir);
            char op = next >= 0 && next < n ? mask.charAt(next) : ' ';
            if (op == '*' || op == '/')
            {
                product = true;
                i = next + dir;
                continue;
            }
            if (!product || op == '-' || op == '+')
                return -1;
            return dir > 0 ? j + 1 : j;
        }
    }

    private static boolean isName(char c)
    {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#' || c == '.';
    }

    /** The place of the parenthesis that matches the one at i (dir 1 an opening one, -1 a closing one), or -1. */
    private static int match(String mask, int i, int dir)
    {
        int d = 0;
        for (; i >= 0 && i < mask.length(); i += dir)
        {
            char c = mask.charAt(i);
            d += c == '(' ? dir : c == ')' ? -dir : 0;
            if (d == 0)
                return i;
        }
        return -1;
    }

    /** The engine's unit of a date format that TRUNC takes, or null. */
    private static String unit(String format)
    {
        switch (format.toUpperCase())
        {
            case "MI":
                return "MINUTE";
            case "HH": case "HH12": case "HH24":
                return "HOUR";
            case "DD": case "DDD": case "J":
                return "DAY";
            case "IW":
                return "ISO_WEEK";
            case "MM": case "MON": case "MONTH": case "RM":
                return "MONTH";
            case "Q":
                return "QUARTER";
            case "Y": case "YY": case "YYY": case "YYYY": case "SYYYY": case "YEAR": case "SYEAR":
                return "YEAR";
            default:
                return null;
        }
    }

    /** The end of the query that starts at start: its closing parenthesis, its set operator, or the end. */
    private static int queryEnd(String mask, int start)
    {
        int d = 0;
        for (Matcher m = QUERY_END.matcher(mask).region(start, mask.length()); m.find();)
        {
            if (m.group().equals("("))
                d++;
            else if (m.group().equals(")") ? --d < 0 : d == 0)
                return m.start();
        }
        return mask.length();
    }

    /** The query with its outer joins written as LEFT JOINs, or null when it marks none or its shape is not taken. */
    private static String outerJoin(String sql, String mask)
    {
        int select = topLevel(mask, Pattern.compile("\\bSELECT\\b", Pattern.CASE_INSENSITIVE), 0);
        int from = select < 0 ? -1 : topLevel(mask, Pattern.compile("\\bFROM\\b", Pattern.CASE_INSENSITIVE), select);
        int where = from < 0 ? -1 : topLevel(mask, Pattern.compile("\\bWHERE\\b", Pattern.CASE_INSENSITIVE), from);
        if (where < 0)
            return null;
        int end = topLevel(mask, WHERE_END, where);
        if (end < 0)
            end = sql.length();
        int fromStart = from + 4, whereStart = where + 5;
        if (REFUSED.matcher(depthZero(mask.substring(fromStart, end))).find())
            return null;

        // the FROM items by alias, in their order
        Map<String, String> items = new LinkedHashMap<String, String>();
        for (int[] r : split(mask, fromStart, where, null))
        {
            String item = sql.substring(r[0], r[1]).trim();
            Matcher a = ALIAS.matcher(mask.substring(r[0], r[1]).trim());
            if (!a.find() || items.put(a.group(1).toUpperCase(), item) != null)
                return null;
        }
        // the conjuncts: kept in the WHERE, or the ON of the table their markers follow
        List<String> kept = new ArrayList<String>();
        Map<String, List<String>> on = new LinkedHashMap<String, List<String>>();
        for (int[] r : split(mask, whereStart, end, AND))
        {
            // the conjunct's own markers (inside the parentheses around it all), not those of a query inside it
            int[] in = inner(mask, r[0], r[1]);
            String part = depthZero(mask.substring(in[0], in[1]));
            if (!MARKER.matcher(part).find())
            {
                kept.add(sql.substring(r[0], r[1]).trim());
                continue;
            }
            String alias = null;
            Matcher k = MARKED.matcher(part);
            while (k.find())
            {
                if (alias != null && !alias.equalsIgnoreCase(k.group(1)))
                    return null;
                alias = k.group(1).toUpperCase();
            }
            if (alias == null || !items.containsKey(alias)
                || MARKED.matcher(part).results().count() != MARKER.matcher(part).results().count())
                return null;
            StringBuilder c = new StringBuilder(sql.substring(in[0], in[1]));
            Matcher x = MARKER.matcher(part);
            List<int[]> spans = new ArrayList<int[]>();
            while (x.find())
                spans.add(new int[] {x.start(), x.end()});
            for (int i = spans.size() - 1; i >= 0; i--)
                c.replace(spans.get(i)[0], spans.get(i)[1], "");
            on.computeIfAbsent(alias, n -> new ArrayList<String>()).add(c.toString().trim());
        }
        if (on.isEmpty() || on.size() == items.size())
            return null;

        StringBuilder out = new StringBuilder(sql.substring(0, fromStart)).append(' ');
        String sep = "";
        for (Map.Entry<String, String> e : items.entrySet())
            if (!on.containsKey(e.getKey()))
            {
                out.append(sep).append(e.getValue());
                sep = " CROSS JOIN ";
            }
        // each marked table joined after the tables its conjuncts name (a chain: t1.x = t2.x(+) AND t2.y = t3.y(+))
        List<String> order = new ArrayList<String>(on.keySet());
        java.util.Set<String> joined = new java.util.HashSet<String>(items.keySet());
        joined.removeAll(order);
        while (!order.isEmpty())
        {
            String next = order.get(0);
            for (String a : order)
                if (items.keySet().stream().filter(b -> !joined.contains(b) && !b.equals(a)).noneMatch(b -> Pattern.compile(
                    "\\b" + Pattern.quote(b) + "\\s*\\.", Pattern.CASE_INSENSITIVE).matcher(String.join(" ", on.get(a))).find()))
                {
                    next = a;
                    break;
                }
            order.remove(next);
            joined.add(next);
            out.append(" LEFT JOIN ").append(items.get(next)).append(" ON ").append(String.join(" AND ", on.get(next)));
        }
        if (!kept.isEmpty())
            out.append(" WHERE ").append(String.join(" AND ", kept));
        return out.append(' ').append(sql.substring(end)).toString();
    }

    /** The first match of p at or after start outside parentheses, or -1. */
    private static int topLevel(String mask, Pattern p, int start)
    {
        Matcher m = p.matcher(mask);
        int i = start;
        while (m.find(i))
        {
            if (depth(mask, m.start()) == 0)
                return m.start();
            i = m.end();
        }
        return -1;
    }

    private static int depth(String mask, int at)
    {
        int d = 0;
        for (int i = 0; i < at; i++)
            d += mask.charAt(i) == '(' ? 1 : mask.charAt(i) == ')' ? -1 : 0;
        return d;
    }

    /** The range from start to end without its blanks and the parentheses that enclose it whole. */
    private static int[] inner(String mask, int start, int end)
    {
        while (true)
        {
            while (start < end && Character.isWhitespace(mask.charAt(start)))
                start++;
            while (end > start && Character.isWhitespace(mask.charAt(end - 1)))
                end--;
            if (start >= end || mask.charAt(start) != '(' || mask.charAt(end - 1) != ')'
                || depthZero(mask.substring(start, end)).trim().length() > 0)
                return new int[] {start, end};
            start++;
            end--;
        }
    }

    /** The text with what lies inside parentheses blanked. */
    private static String depthZero(String mask)
    {
        StringBuilder out = new StringBuilder(mask);
        int d = 0;
        for (int i = 0; i < out.length(); i++)
        {
            char c = out.charAt(i);
            if (c == ')')
                d--;
            if (d > 0 || c == '(' || c == ')')
                out.setCharAt(i, ' ');
            if (c == '(')
                d++;
        }
        return out.toString();
    }

    /** The ranges between start and end split at top-level commas (sep null) or matches of sep. */
    private static List<int[]> split(String mask, int start, int end, Pattern sep)
    {
        List<int[]> out = new ArrayList<int[]>();
        String flat = depthZero(mask.substring(start, end));
        int from = 0;
        if (sep == null)
        {
            for (int i; (i = flat.indexOf(',', from)) >= 0; from = i + 1)
                out.add(new int[] {start + from, start + i});
        }
        else
        {
            Matcher m = sep.matcher(flat);
            while (m.find())
            {
                out.add(new int[] {start + from, start + m.start()});
                from = m.end();
            }
        }
        out.add(new int[] {start + from, end});
        return out;
    }

    /**
     * The SQL with the inside of its quoted text and its comments made blanks, and its "(+)" markers
     * written "{+}", every place kept.
     */
    private static String mask(String sql)
    {
        StringBuilder out = new StringBuilder(sql);
        int n = sql.length();
        for (int i = 0; i < n; i++)
        {
            char c = sql.charAt(i);
            int e;
            if (c == '\'' || c == '"')
            {
                e = sql.indexOf(c, i + 1);
                while (c == '\'' && e >= 0 && e + 1 < n && sql.charAt(e + 1) == '\'')
                    e = sql.indexOf(c, e + 2);
                e = e < 0 ? n : e;
                blank(out, i + 1, e);
            }
            else if (c == '-' && sql.startsWith("--", i))
            {
                e = sql.indexOf('\n', i);
                e = e < 0 ? n : e;
                blank(out, i, e);
            }
            else if (c == '/' && sql.startsWith("/*", i))
            {
                e = sql.indexOf("*/", i + 2);
                e = e < 0 ? n : e + 2;
                blank(out, i, e);
                e--;
            }
            else
                continue;
            i = e;
        }
        Matcher m = Pattern.compile("\\(\\s*\\+\\s*\\)").matcher(out.toString());
        while (m.find())
        {
            out.setCharAt(m.start(), '{');
            out.setCharAt(m.end() - 1, '}');
        }
        return out.toString();
    }

    private static void blank(StringBuilder out, int from, int to)
    {
        for (int i = from; i < to && i < out.length(); i++)
            out.setCharAt(i, ' ');
    }
}
