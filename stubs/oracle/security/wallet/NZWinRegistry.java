// Stand-in (data-net-security) for the security library: oracle.security.wallet.NZWinRegistry, written from its callers here.
package oracle.security.wallet;

import java.io.IOException;

/**
 * Stand-in (data-net-security) for the wallet kit's oracle.security.wallet.NZWinRegistry: wallet
 * files kept as values of a Windows registry key, asked of by the system's "reg" command. Off
 * Windows there is no registry: no wallet is there and none can be deleted.
 */
public class NZWinRegistry
{
    private final String m_key;

    public NZWinRegistry(String hive, String key)
    {
        m_key = hive + "\\" + key;
    }

    private boolean reg(String... args)
    {
        if (!System.getProperty("os.name", "").startsWith("Windows"))
            return false;
        String[] cmd = new String[args.length + 1];
        cmd[0] = "reg";
        System.arraycopy(args, 0, cmd, 1, args.length);
        try
        {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            return p.waitFor() == 0;
        }
        catch (IOException e)
        {
            return false;
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public boolean isWalletExists(String file)
    {
        return reg("query", m_key, "/v", file);
    }

    public boolean deleteWallet(String file)
    {
        return reg("delete", m_key, "/v", file, "/f");
    }
}
