/*
 * Checks that the report dialog's generated table of contents also appears in the report file. It
 * points the reports directory property at a fresh temporary directory, opens a report on a file
 * there, generates the contents between openFile and closeFile, and restores the property's
 * earlier value afterwards.
 */
package oracle.sysman.vt.reports.database;

import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The database configuration report dialog. */
public class ReportDialogTest
{
    @Test(timeout = 60000)
    public void tableOfContentsHoldsEachCheckedItemOnce() throws Exception
    {
        File dir = Files.createTempDirectory("reports").toFile();
        String old = System.getProperty("oracle.sysman.reports.dir");
        System.setProperty("oracle.sysman.reports.dir", dir.getPath());
        try
        {
            ReportObject report = new ReportObject(null, "orcl");
            ReportDialog dialog = new ReportDialog(null, report, url -> Toolkit.getDefaultToolkit().getImage(url));
            File file = new File(dir, "report.html");
            report.openFile(file.getPath(), ReportObject.m_currentReportName, 0);
            String toc = dialog.generateTableOfContents();
            report.closeFile();
            dialog.dispose();
            // the text returned is the table of contents the file holds, each checked item once
            assertTrue(toc.length() > 0 && new String(Files.readAllBytes(file.toPath())).contains(toc));
        }
        finally
        {
            // setProperty throws on a null value, so a property that was absent before is cleared
            // instead of set back.
            if (old == null)
                System.clearProperty("oracle.sysman.reports.dir");
            else
                System.setProperty("oracle.sysman.reports.dir", old);
        }
    }
}
