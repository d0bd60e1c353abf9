// Stand-in (data-net-security) for the SQL analyzer: oracle.qsma.QsmaSql, written from its callers here.
package oracle.qsma;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in (data-net-security) for the SQL analyzer's oracle.qsma.QsmaSql: lays a SQL statement
 * out for reading: each clause (SELECT, FROM, WHERE, AND ...) on a line of its own, lines wrapped
 * at spaces to the width, quoted text kept whole.
 */
public class QsmaSql
{
    /** Words that start a line, the clause words at the margin and AND / OR indented. */
    private static final String[] CLAUSES = {"SELECT", "FROM", "WHERE", "GROUP", "ORDER", "HAVING", "UNION",
        "INTERSECT", "MINUS", "INSERT", "UPDATE", "DELETE", "SET", "VALUES", "CONNECT", "START", "MERGE"};
    private static final String[] CONDITIONS = {"AND", "OR"};

    /**
     * @param sql the statement
     * @param indent the spaces before every line
     * @param width the longest line wanted; a single word longer than that stays whole
     */
    public String prettyPrint(String sql, int indent, int width)
    {
        String margin = " ".repeat(Math.max(indent, 0));
        List<String> lines = new ArrayList<String>();
        StringBuilder line = new StringBuilder();
        for (String word : words(sql))
        {
            String upper = word.toUpperCase(Locale.ROOT);
            boolean clause = contains(CLAUSES, upper);
            boolean condition = contains(CONDITIONS, upper);
            if ((clause || condition) && line.length() > 0)
            {
                lines.add(line.toString());
                line.setLength(0);
                if (condition)
                    line.append("  ");
            }
            else if (line.length() > 0 && margin.length() + line.length() + 1 + word.length() > width)
            {
                lines.add(line.toString());
                line.setLength(0);
                line.append("    ");
            }
            if (line.length() > 0 && !line.toString().isBlank())
                line.append(' ');
            line.append(word);
        }
        if (line.length() > 0)
            lines.add(line.toString());
        StringBuilder out = new StringBuilder();
        for (String l : lines)
        {
            if (out.length() > 0)
                out.append('\n');
            out.append(margin).append(l);
        }
        return out.toString();
    }

    private static boolean contains(String[] words, String w)
    {
        for (String s : words)
            if (s.equals(w))
                return true;
        return false;
    }

    /** The statement's words, split at whitespace outside quotes. */
    private static List<String> words(String sql)
    {
        List<String> words = new ArrayList<String>();
        StringBuilder w = new StringBuilder();
        char quote = 0;
        for (char c : sql.toCharArray())
        {
            if (quote != 0)
            {
                w.append(c);
                if (c == quote)
                    quote = 0;
            }
            else if (Character.isWhitespace(c))
            {
                if (w.length() > 0)
                    words.add(w.toString());
                w.setLength(0);
            }
            else
            {
                if (c == '\'' || c == '"')
                    quote = c;
                w.append(c);
            }
        }
        if (w.length() > 0)
            words.add(w.toString());
        return words;
    }
}
