/*
 * Runs ARUTable.main in the same JVM with System.out redirected into a buffer, and checks that the
 * printed text contains the download usage line.
 */
package oracle.sysman.eml.ecm.patch;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The ARU table tool's command line. */
public class ARUTableTest
{
    /** An argument given without "=value" prints the usage, as an unknown argument does. */
    @Test
    public void argumentWithoutValuePrintsUsage() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush, so everything main prints is in the buffer when it is read.
        System.setOut(new PrintStream(printed, true));
        try
        {
            // -to has its =value but -dl_user does not.
            ARUTable.main(new String[] { "download", "-to=/tmp/aru", "-dl_user" });
        }
        finally
        {
            // Restored in finally, so a main that throws does not leave later tests printing into
            // the buffer.
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("download -to=directory_path -dl_user=aru_user"));
    }
}
