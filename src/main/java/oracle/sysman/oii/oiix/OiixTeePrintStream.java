package oracle.sysman.oii.oiix;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * A print stream that writes to the console stream it replaces and to a file as well. install
 * puts one in place of System.out and one of System.err; their files are the session's .out and
 * .err logs.
 */
public class OiixTeePrintStream extends PrintStream
{
    /**
     * Null while the stream is not teed.
     */
    private static String s_outFileLoc;
    private static String s_errFileLoc;

    private PrintStream m_console;

    public OiixTeePrintStream(PrintStream console, OutputStream file)
    {
        // The file is the underlying stream, with autoflush; the console is kept apart and written
        // by hand.
        super(file, true);
        m_console = console;
    }

    public void write(int b)
    {
        // Each write goes to the console first, then to the file.
        m_console.write(b);
        super.write(b);
    }

    public void write(byte[] buf, int off, int len)
    {
        m_console.write(buf, off, len);
        super.write(buf, off, len);
    }

    public void flush()
    {
        m_console.flush();
        super.flush();
    }

    /** Tees System.out into outFile and System.err into errFile (appending). */
    public static synchronized void install(String outFile, String errFile) throws IOException
    {
        // Only a stream that is not teed yet is wrapped, so a second install neither nests tees
        // nor moves the logged file location.
        if (outFile != null && !(System.out instanceof OiixTeePrintStream))
        {
            // Append mode keeps what earlier runs wrote to the log.
            System.setOut(new OiixTeePrintStream(System.out, new FileOutputStream(outFile, true)));
            s_outFileLoc = outFile;
        }
        if (errFile != null && !(System.err instanceof OiixTeePrintStream))
        {
            System.setErr(new OiixTeePrintStream(System.err, new FileOutputStream(errFile, true)));
            s_errFileLoc = errFile;
        }
    }

    /** Puts the console streams back in place of the teed ones and closes their files. */
    public static synchronized void uninstall()
    {
        if (System.out instanceof OiixTeePrintStream)
        {
            OiixTeePrintStream t = (OiixTeePrintStream) System.out;
            // The console is put back before the close, so later writes never reach a closed file.
            System.setOut(t.m_console);
            // This closes the file stream only; the console is not its underlying stream.
            t.close();
            s_outFileLoc = null;
        }
        if (System.err instanceof OiixTeePrintStream)
        {
            OiixTeePrintStream t = (OiixTeePrintStream) System.err;
            System.setErr(t.m_console);
            t.close();
            s_errFileLoc = null;
        }
    }

    /** The file System.out is teed into, null when it is not. */
    public static String getOutFileLoc()
    {
        return s_outFileLoc;
    }

    /** The file System.err is teed into, null when it is not. */
    public static String getErrFileLoc()
    {
        return s_errFileLoc;
    }
}
