package oracle.sysman.oii.oiix;

import java.io.File;
import java.io.IOException;

/**
 * The installer's start parameters: section [Oracle] of oraparam.ini, the file named by the
 * oracle.installer.paramFile setting (-paramFile), else oraparam.ini in the installer's directory
 * (oracle.installer.oui_loc). A missing file holds no entries.
 */
public class OiixOraparam
{
    private static final String SECTION = "Oracle";
    private static OiixIniFile s_ini;

    /**
     * Read once per JVM; later changes to the file or the settings are not seen.
     */
    private static synchronized OiixIniFile getIni()
    {
        if (s_ini == null)
        {
            String loc = System.getProperty("oracle.installer.paramFile");
            // A blank setting counts as unset.
            if (loc == null || loc.trim().length() == 0)
                loc = OiixPathOps.concatPath(System.getProperty("oracle.installer.oui_loc", "."), "oraparam.ini");
            try
            {
                s_ini = new OiixIniFile(loc);
            }
            catch (IOException e)
            {
                // If the file cannot be read, the fallback is a file in the temp directory that is
                // normally absent, so lookups give their defaults.
                try
                {
                    s_ini = new OiixIniFile(new File(System.getProperty("java.io.tmpdir"), "no-oraparam.ini").getPath());
                }
                catch (IOException e2)
                {
                    throw new IllegalStateException(e2.getMessage());
                }
            }
        }
        return s_ini;
    }

    public static String getOraparamProfileString(String name, String defaultValue)
    {
        return getIni().getProfileString(SECTION, name, defaultValue);
    }

    private static boolean getBoolean(String name)
    {
        // Only "true", in any case and with blanks around it, turns a flag on; a missing entry is
        // false.
        return "true".equalsIgnoreCase(getOraparamProfileString(name, "false").trim());
    }

    /** The splash screen image (SPLASH_SCREEN), null when none is set. */
    public static String getSplashImage()
    {
        return getOraparamProfileString("SPLASH_SCREEN", null);
    }

    /** ALWAYS_RUN_CONFIG: configuration tools run even when the root script runs before them. */
    public static boolean alwaysRunConfig()
    {
        return getBoolean("ALWAYS_RUN_CONFIG");
    }

    /** USE_RUNNING_COUNT_FOR_DEFAULTS: default home names and paths take a running number. */
    public static boolean useRunningCountForDefaults()
    {
        return getBoolean("USE_RUNNING_COUNT_FOR_DEFAULTS");
    }

    /** RUN_RECOMMENDED_CONFIG_TOOLS_FIRST: the recommended tools run before the others. */
    public static boolean runRecommendedConfigToolsFirst()
    {
        return getBoolean("RUN_RECOMMENDED_CONFIG_TOOLS_FIRST");
    }
}
