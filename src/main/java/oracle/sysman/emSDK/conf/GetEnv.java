package oracle.sysman.emSDK.conf;

/**
 * The environment of the process that runs the configuration tools.
 */
public class GetEnv
{
    /**
     * The value of the environment variable, null when it is not set.
     */
    public static String getEnvironmentVariable(String name)
    {
        // Reads the live environment on every call; nothing is cached. A null name throws
        // NullPointerException.
        return System.getenv(name);
    }
}
