// Stand-in (data-net-security) for the network configuration library: oracle.net.config.Config, written from its callers here.
package oracle.net.config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.net.common.NetGetEnv;

/**
 * Stand-in (data-net-security) for the net kit's oracle.net.config.Config: where the network
 * configuration files are. By default they are in the configuration directory given, else in
 * NetGetEnv.getNetworkDir(); setFilename names one file in place of its default.
 */
public class Config
{
    /** The files by number: 1 sqlnet.ora, 2 tnsnames.ora, 3 listener.ora. */
    private static final String[] DEFAULT_NAMES = {null, "sqlnet.ora", "tnsnames.ora", "listener.ora"};

    private final String m_dir;
    private final Map<Integer, String> m_files = new HashMap<Integer, String>();

    /**
     * @param oracleHome the product home whose network/admin holds the files, or null for the
     *        environment's
     * @param mode how the files are read: 1 (the only one)
     * @param configDir the directory of the files, or null
     */
    public Config(String oracleHome, int mode, String configDir)
    {
        if (mode != 1)
            throw new IllegalArgumentException("unknown configuration mode " + mode);
        if (configDir != null)
            m_dir = configDir;
        else if (oracleHome != null)
            m_dir = oracleHome + File.separator + "network" + File.separator + "admin";
        else
            m_dir = NetGetEnv.getNetworkDir();
    }

    public void setFilename(int file, String path)
    {
        if (file < 1 || file >= DEFAULT_NAMES.length)
            throw new IllegalArgumentException("unknown configuration file " + file);
        m_files.put(file, path);
    }

    String getFilename(int file)
    {
        String f = m_files.get(file);
        return f != null ? f : new File(m_dir, DEFAULT_NAMES[file]).getPath();
    }
}
