/*
 * Tests the parser of the agent's user-data strings and the services.ora reader. The first test
 * captures what main prints by swapping System.out for a buffer. The second checks values with
 * blanks, values over the length limit and a broken string. The third reads a temporary
 * services.ora file that starts with a comment line.
 */
package oracle.sysman.vdg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.text.ParseException;
import java.util.Vector;

import oracle.sysman.vdn.VdnTargetItem;

import oracle.sysman.vxx.VxxNameValuePair;

import org.junit.Test;

public class VdgTargetPropertiesParserTest
{
    /** The driver prints the properties of the agent's user data string, one per line. */
    @Test
    public void mainPrintsTheProperties()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The print stream flushes on every line, so everything main prints is in the buffer
        // before it is read. The finally block puts the real System.out back even if main throws.
        System.setOut(new PrintStream(buf, true));
        try
        {
            VdgTargetPropertiesParser.main(new String[] {"(NODE=(osName=Linux)(agentVersion=8.1.7))"});
        }
        finally
        {
            System.setOut(out);
        }
        String printed = buf.toString();
        assertEquals(true, printed.contains("osName = Linux"));
        assertEquals(true, printed.contains("agentVersion = 8.1.7"));
    }

    /** Values keep their blanks, are cut at 4000 characters, and a broken string is refused. */
    @Test
    public void valuesAndErrors() throws ParseException
    {
        StringBuffer longValue = new StringBuffer();
        // 4100 characters, so the cut to 4000 drops 100 of them and shows in the length check.
        for (int i = 0; i < 4100; i++)
            longValue.append('x');
        VxxNameValuePair[] p = new VdgTargetPropertiesParser(
            "(PLATFORM=(osName=Windows  NT)(long=" + longValue + "))").getProperties();
        assertEquals(2, p.length);
        assertEquals("Windows  NT", p[0].value);
        assertEquals(4000, p[1].value.length());
        try
        {
            // One closing parenthesis is missing, and the constructor itself must throw the
            // ParseException.
            new VdgTargetPropertiesParser("(PLATFORM=(osName=Linux)");
            fail("an unclosed string parsed");
        }
        catch (ParseException expected)
        {
        }
    }

    /** A comment line in the agent's services.ora is passed over; the targets are still read. */
    @Test
    public void servicesFileWithACommentLine() throws Exception
    {
        File f = File.createTempFile("services", ".ora");
        f.deleteOnExit();
        FileWriter w = new FileWriter(f);
        w.write("# services.ora written by the agent\n"
                + "db1.world = (ORACLE_DATABASE, host1, (ADDRESS=(PROTOCOL=TCP)(HOST=host1)(PORT=1521)), LISTENER)\n");
        w.close();
        Vector items = new ServicesOraParser("host1", "8.1.7.0.0").readFile(f.getPath());
        // One database entry in the file gives two items: the database target first, then the node
        // target of host1.
        assertEquals(2, items.size());
        VdnTargetItem db = (VdnTargetItem) items.elementAt(0);
        assertEquals("db1.world", db.targetName);
        assertEquals("oracle_sysman_database", db.targetType);
        // The fourth field of the entry, the listener's name, becomes the database's first
        // property.
        assertEquals("LISTENER", db.targetProperties[0].value);
        assertEquals("oracle_sysman_node", ((VdnTargetItem) items.elementAt(1)).targetType);
    }
}
