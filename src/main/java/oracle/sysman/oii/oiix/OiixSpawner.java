package oracle.sysman.oii.oiix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs a program and waits for it, its output passed on to this process's output. One spawner
 * runs one program at a time.
 */
public class OiixSpawner
{
    private boolean m_bInUse;
    private int m_exitValue;

    /** Runs the command line (split at blanks); fails when it cannot start or ends non-zero. */
    public synchronized void execute(String cmd) throws OiixSpawnException
    {
        // Blanks always split arguments, so a path or argument holding a space must go through the
        // array form.
        execute(cmd.trim().split("\\s+"));
    }

    public synchronized void execute(String[] cmd) throws OiixSpawnException
    {
        // Reset in the finally block below, so a run that fails does not leave the spawner taken.
        if (m_bInUse)
            throw new OiixSpawnException(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
                                                                      "S_SPAWNER_ALREADY_IN_USE",
                                                                      new Object[] { cmd[0] }));
        m_bInUse = true;
        try
        {
            // Standard error is merged into the one stream drained below, so a full error pipe
            // cannot stall the child.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // Closing its input makes a program that reads input see end of file rather than wait.
            p.getOutputStream().close();
            pump(p.getInputStream(), System.out);
            // Waited for only after the output is drained to end of file.
            m_exitValue = p.waitFor();
            if (m_exitValue != 0)
                throw new OiixSpawnException(cmd[0] + ": exit status " + m_exitValue);
        }
        catch (IOException e)
        {
            throw new OiixSpawnException(cmd[0] + ": " + e.getMessage());
        }
        catch (InterruptedException e)
        {
            throw new OiixSpawnException(cmd[0] + ": interrupted");
        }
        finally
        {
            m_bInUse = false;
        }
    }

    /**
     * The status of the last run that reached waitFor; 0 before any.
     */
    public int getExitValue()
    {
        return m_exitValue;
    }

    private static void pump(InputStream in, OutputStream out) throws IOException
    {
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1)
            out.write(buf, 0, n);
        out.flush();
    }
}
