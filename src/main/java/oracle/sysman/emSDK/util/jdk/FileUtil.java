package oracle.sysman.emSDK.util.jdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File helpers of the SDK.
 */
public class FileUtil
{
    private FileUtil()
    {
    }

    /**
     * Writes the whole file to the stream, which stays open.
     */
    public static void appendFile(OutputStream out, File file) throws IOException
    {
        appendFile(out, file, 8192);
    }

    /**
     * Writes the whole file to the stream in blocks of the given size; the stream stays open.
     */
    public static void appendFile(OutputStream out, File file, int bufferSize) throws IOException
    {
        FileInputStream in = new FileInputStream(file);
        try
        {
            byte[] buf = new byte[bufferSize];
            int n;
            // Stops when read returns -1 at the end of the file.
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
        }
        finally
        {
            // Only the file stream is closed, also when a write fails; the caller still owns out.
            in.close();
        }
    }
}
