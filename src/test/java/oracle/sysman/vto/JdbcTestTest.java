/*
 * Replaces System.in with scripted lines and captures System.out. It runs JdbcTest.sqlLoop over
 * them, restores both streams in finally, and then inspects the printed text. The checks cover the
 * thin connect URL, tabular and vertical query rows, describe output, stopping at end of input,
 * and a connect command to a host name containing dots.
 */
package oracle.sysman.vto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The SQL command line (JdbcTest) over the driver stand-in: connect, DDL, DML, query, describe. */
public class JdbcTestTest
{
    /** Gives one line per read, as a terminal does. */
    private static InputStream lines(final String... lines)
    {
        // The single-byte read reports end of input at once, so data arrives only through the
        // array read, one whole line per call.
        return new InputStream()
        {
            // Index of the next line to hand out. Once it passes the last line, every read answers
            // -1.
            private int next = 0;

            public int read()
            {
                return -1;
            }

            public int read(byte[] b, int off, int len)
            {
                if (next >= lines.length)
                    return -1;
                byte[] l = (lines[next++] + "\n").getBytes();
                System.arraycopy(l, 0, b, off, l.length);
                return l.length;
            }
        };
    }

    @Test
    public void runsStatementsUntilQuit() throws Exception
    {
        // Loading the driver class lets its static initialiser register it with DriverManager
        // before sqlLoop connects.
        Class.forName("oracle.jdbc.OracleDriver");
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try
        {
            System.setIn(lines("create table emp (id int, name varchar(20));",
                               "insert into emp values (7, 'SCOTT');",
                               "select id, name from emp;",
                               "set display vertical",
                               "select name from emp where id = 7;",
                               "desc emp",
                               "quit"));
            System.setOut(new PrintStream(buf, true));
            JdbcTest tool = new JdbcTest();
            // With the thick driver off, the connect string's host, port and name are expected in
            // a jdbc:oracle:thin URL.
            tool.useThickDriver = false;
            tool.sqlLoop("scott/tiger@localhost:1521:jdbctesttest");
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
        }
        String text = buf.toString();
        assertTrue(text, text.contains("jdbc:oracle:thin:@localhost:1521:jdbctesttest"));
        // (?s) lets .* cross line breaks. The id and name must appear on one row separated only by
        // whitespace.
        assertTrue(text, text.matches("(?s).*7\\s+SCOTT.*"));
        // After set display vertical, each column prints as NAME = value rather than in a row.
        assertTrue(text, text.contains("NAME = SCOTT"));
        // Describe prints each column's type as the driver reports it, so varchar(20) shows as
        // CHARACTER VARYING(20).
        assertTrue(text, text.matches("(?s).*NAME\\s+CHARACTER VARYING\\(20\\).*"));
    }

    /** Runs the command line on the lines, then end of input, and answers what it printed. */
    private static String run(String connect, String... script) throws Exception
    {
        Class.forName("oracle.jdbc.OracleDriver");
        final InputStream lines = lines(script);
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try
        {
            System.setIn(new InputStream()
            {
                // Counts reads that hit end of input, so a second one can be caught.
                private int ends = 0;

                public int read()
                {
                    return -1;
                }

                public int read(byte[] b, int off, int len) throws IOException
                {
                    int n = lines.read(b, off, len);
                    // at end of input every read answers -1 at once: the loop must stop at the first
                    if (n < 0 && ++ends > 1)
                        throw new AssertionError("read again after end of input");
                    return n;
                }
            });
            System.setOut(new PrintStream(buf, true));
            JdbcTest tool = new JdbcTest();
            tool.useThickDriver = false;
            tool.sqlLoop(connect);
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void endsAtEndOfInput() throws Exception
    {
        String text = run("scott/tiger@localhost:1521:jdbctesttest", "select 1 from dual;");
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one equals
        // the prompt count. For example, "a SQL>b SQL>" gives three pieces, which means two
        // prompts: one for the select and one that meets end of input.
        assertEquals(text, 2, text.split("SQL>", -1).length - 1);
    }

    @Test
    public void connectsToAHostNameWithDots() throws Exception
    {
        // With no connect string given, the connection is made by the script's own connect
        // command.
        String text = run(null, "connect scott/tiger@db.example.com:1521:jdbctesttest", "quit");
        // The confirmation quotes the full thin URL and the user name before "... done.".
        assertTrue(text, text.contains("\"jdbc:oracle:thin:@db.example.com:1521:jdbctesttest\" as \"scott\"... done."));
    }
}
