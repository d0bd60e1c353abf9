// Stand-in (data-net-security) for the network configuration library: oracle.net.common.NetGetEnv, written from its callers here.
package oracle.net.common;

import java.io.File;

/**
 * Stand-in (data-net-security) for the net kit's oracle.net.common.NetGetEnv: the settings of the
 * network configuration, each a system property or else an environment variable of that name.
 */
public class NetGetEnv
{
    /** The setting, or null. */
    public static String get(String name)
    {
        String v = System.getProperty(name);
        return v != null ? v : System.getenv(name);
    }

    public static String getOracleHome()
    {
        return get("ORACLE_HOME");
    }

    /** Where the network parameter files are: TNS_ADMIN, else network/admin of the product home. */
    public static String getNetworkDir()
    {
        String dir = get("TNS_ADMIN");
        if (dir == null && getOracleHome() != null)
            dir = getOracleHome() + File.separator + "network" + File.separator + "admin";
        return dir;
    }
}
