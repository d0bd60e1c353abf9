/*
 * Runs the SQL script executor in trace-only mode over temporary script files and counts the
 * "----Statement found" markers it prints to its output stream; include lines (@@) are followed
 * into the files they name. Each script is written out first. The executor is then built on its
 * path, switched off from executing and on to tracing, and run with executeScript, after which its
 * error count is checked.
 */
package oracle.sysman.vdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

/** The script executor's TEST mode: the statements of a script are found and traced, none run. */
public class VdbSQLScriptExecutorTest
{
    @Test
    public void testModeFindsEachStatementOfTheScript() throws Exception
    {
        File script = File.createTempFile("vdb", ".sql");
        script.deleteOnExit();
        FileWriter w = new FileWriter(script);
        // Four statements: the PL/SQL block ends only at the slash line, so the "null;" inside it
        // must not end a statement of its own.
        w.write("create table t (a number);\ninsert into t values (1);\nbegin\n  null;\nend;\n/\nselect * from t;\n");
        w.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Errors go to their own stream, so they cannot add to the markers counted in out.
        VdbSQLScriptExecutor executor = new VdbSQLScriptExecutor(script.getPath(), new PrintStream(out, true), new PrintStream(err, true));
        executor.setExecuteSQL(false);
        executor.setTraceStatements(true);
        executor.executeScript(false, false);

        String trace = out.toString();
        assertEquals(0, executor.getErrorCount());
        // Four markers split the trace into five pieces, hence the minus one; this holds because
        // statement text follows the last marker, and split drops trailing empty pieces.
        assertEquals(4, trace.split("----Statement found").length - 1);
        assertTrue(trace.contains("insert into t values (1)"));
        assertTrue(trace.contains("begin\n  null;\nend;"));
    }

    /** The statement after an included script is found, also with a comment after it. */
    @Test
    public void statementsAfterAnIncludedScriptAreFound() throws Exception
    {
        File dir = Files.createTempDirectory("vdb").toFile();
        // Registered before the files written into it, so on exit it is deleted after them, when
        // it is empty.
        dir.deleteOnExit();
        write(new File(dir, "inc.sql"), "create table t (a number);\n");
        String trace = trace(write(new File(dir, "main.sql"),
                "@@inc.sql\ninsert into t values (1);\n/* two */\ninsert into t values (2);\n"));
        // Three: the included create and both inserts; the block comment between the inserts
        // yields no statement.
        assertEquals(3, trace.split("----Statement found").length - 1);
        assertTrue(trace.contains("insert into t values (1)"));
    }

    /** An include without extension in a dotted directory gets the default extension. */
    @Test
    public void includeInADottedDirectoryGetsTheDefaultExtension() throws Exception
    {
        File dir = new File(Files.createTempDirectory("vdb").toFile(), "v1.0");
        // deleteOnExit deletes in reverse order of registration, so the parent and the dotted
        // directory go after the files inside them.
        dir.getParentFile().deleteOnExit();
        dir.mkdir();
        dir.deleteOnExit();
        write(new File(dir, "inc.SQL"), "create table t (a number);\n");
        // The directory name holds the only dot in the include path, so the dot must not be taken
        // as the file's extension.
        String trace = trace(write(new File(dir.getParentFile(), "main.sql"), "@@v1.0/inc\n"));
        assertTrue(trace.contains("create table t (a number)"));
    }

    private static File write(File file, String text) throws Exception
    {
        // Registered before writing, so the file is removed on exit even if the write throws.
        file.deleteOnExit();
        FileWriter w = new FileWriter(file);
        w.write(text);
        w.close();
        return file;
    }

    private static String trace(File script) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        VdbSQLScriptExecutor executor = new VdbSQLScriptExecutor(script.getPath(), new PrintStream(out, true), new PrintStream(new ByteArrayOutputStream(), true));
        executor.setExecuteSQL(false);
        executor.setTraceStatements(true);
        executor.executeScript(false, false);
        // Zero errors makes an unresolved include fail here, rather than only leave a statement
        // out of the trace.
        assertEquals(0, executor.getErrorCount());
        return out.toString();
    }
}
