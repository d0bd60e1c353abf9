/*
 * Points the reports directory property at a temporary subdirectory named v1.2, switches the
 * panel's format to CSV, and checks that the file name becomes report.csv inside that directory,
 * so only the file name's extension changes and the dot in the directory name is left alone.
 */
package oracle.sysman.vt.reports;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.vtx.VtxGBPanel;

import org.junit.Test;

/**
 * The report file panel's name as the format changes.
 */
public class ReportFilePanelTest
{
    @Test
    public void formatChangeRenamesFileInDottedDirectory() throws Exception
    {
        // Only the parent temporary directory is created; the v1.2 subdirectory never exists on
        // disk.
        File dir = new File(Files.createTempDirectory("reports").toFile(), "v1.2");
        // System properties are shared by the whole JVM, so the previous value is kept and put
        // back in finally.
        String old = System.getProperty("oracle.sysman.reports.dir");
        System.setProperty("oracle.sysman.reports.dir", dir.getPath());
        try
        {
            ReportFilePanel panel = new ReportFilePanel(null, new VtxGBPanel(), "report", viewable -> { });
            panel.initializePanel();
            panel.m_formatComboBox.select(panel.CSV_OPTION_INDEX);
            // The test calls the format-change handler itself after selecting CSV in the combo
            // box.
            panel.onExtractTypeChange();
            assertEquals(new File(dir, "report.csv").getAbsolutePath(), panel.getFileName());
        }
        finally
        {
            // System.setProperty rejects a null value, so an absent property is cleared instead.
            if (old == null)
                System.clearProperty("oracle.sysman.reports.dir");
            else
                System.setProperty("oracle.sysman.reports.dir", old);
        }
    }
}
