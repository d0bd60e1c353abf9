package oracle.sysman.vt.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The report pieces in the three formats, as extracts and object reports write them. */
public class ReportGeneratorTest
{
    private static String table(ReportGenerator g)
    {
        return g.startTable() + g.writeTableHeader("Name") + g.writeTableHeader("Size")
            + g.startTableRow() + g.writeTableContent("a<b") + g.writeNonNegativeTableData(-1) + g.endTableRow()
            + g.endTable();
    }

    @Test
    public void htmlEscapesAndLinksHeadings()
    {
        ReportGenerator g = new ReportGenerator("\n", ReportGenerator.FORMAT_HTML);
        String t = table(g);
        assertTrue(t, t.contains("<th>Name</th><th>Size</th></tr>\n<tr><td>a&lt;b</td><td>&nbsp;</td>"));
        assertTrue(g.generateTableOfContents("Tables", false, 3).contains("href=\"#3\""));
        assertTrue(g.generateHeader2ForLink("Tables", 3).contains("name=\"3\""));
    }

    @Test
    public void csvQuotesAndSeparatesCells()
    {
        ReportGenerator g = new ReportGenerator("\n", ReportGenerator.FORMAT_CSV);
        assertEquals("\"Name\",\"Size\"\n\"a<b\",\"\"\n\n", table(g));
        g.setFormatOption(ReportGenerator.FORMAT_TEXT);
        assertEquals("Name\tSize\na<b\t\n\n", table(g));
    }
}
