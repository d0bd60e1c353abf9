package oracle.sysman.emSDK.util.jdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

/**
 * Runs an operating system command and collects what it writes.
 */
public class OSCommandExecutor
{
    /**
     * The exit value of a command and the bytes it wrote to its standard output and error.
     */
    public static class ExecuteResult
    {
        public int m_exitValue;
        public byte[] m_output;
        public byte[] m_error;
    }

    private OSCommandExecutor()
    {
    }

    /**
     * Runs the command line (split at white space) and waits for it to end.
     */
    public static ExecuteResult executeTask(String command) throws TaskExecuteException
    {
        // The line is split at white space only and no shell runs it, so quotes, pipes and
        // redirects reach the command as plain arguments.
        StringTokenizer st = new StringTokenizer(command);
        String[] cmd = new String[st.countTokens()];
        for (int i = 0; i < cmd.length; i++)
            cmd[i] = st.nextToken();
        try
        {
            final Process p = Runtime.getRuntime().exec(cmd);
            // The command gets no input; closing its standard input keeps a command that reads it
            // from waiting forever.
            p.getOutputStream().close();
            final ByteArrayOutputStream err = new ByteArrayOutputStream();
            // The error stream is drained beside the output, so that neither fills up and blocks.
            Thread errReader = new Thread()
            {
                public void run()
                {
                    copy(p.getErrorStream(), err);
                }
            };
            errReader.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(p.getInputStream(), out);
            ExecuteResult res = new ExecuteResult();
            // The output is read to its end before waiting, so a command that writes a lot never
            // blocks on a full pipe.
            res.m_exitValue = p.waitFor();
            // Joined before err is read, so the error bytes are complete.
            errReader.join();
            res.m_output = out.toByteArray();
            res.m_error = err.toByteArray();
            return res;
        }
        catch (IOException e)
        {
            // A command that cannot be started ends here as a TaskExecuteException.
            throw new TaskExecuteException(e.getMessage());
        }
        catch (InterruptedException e)
        {
            throw new TaskExecuteException(e.getMessage());
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream out)
    {
        byte[] buf = new byte[4096];
        try
        {
            int n;
            // read gives -1 once the process closes the stream.
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
        }
        catch (IOException e)
        {
            // the process ended; what was read stays
        }
    }
}
