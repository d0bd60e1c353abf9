package oracle.sysman.vdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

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
        // The script has four statements: three ended by ';' and one PL/SQL block ended by '/'.
        // The block's inner ';' must not split it.
        w.write("create table t (a number);\ninsert into t values (1);\nbegin\n  null;\nend;\n/\nselect * from t;\n");
        w.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        VdbSQLScriptExecutor executor = new VdbSQLScriptExecutor(script.getPath(), new PrintStream(out, true), new PrintStream(err, true));
        // Execution is off, so nothing runs. Tracing is on, so each statement found is printed to
        // out.
        executor.setExecuteSQL(false);
        executor.setTraceStatements(true);
        executor.executeScript(false, false);

        String trace = out.toString();
        assertEquals(0, executor.getErrorCount());
        // Splitting on the marker gives one piece more than there are markers, so 5 pieces means
        // four statements.
        assertEquals(4, trace.split("----Statement found").length - 1);
        assertTrue(trace.contains("insert into t values (1)"));
        assertTrue(trace.contains("begin\n  null;\nend;"));
    }
}
