package oracle.sysman.vbo.vboe.repmgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.net.common.NetGetEnv;

/**
 * The installation the configuration assistant works in: the name of its Oracle home (as the
 * installer registered it, e.g. OraHome92), which the management server's Windows service is
 * named after (Oracle&lt;home name&gt;ManagementServer).
 * <p>
 * The name is, in this order: the system property ALT_ORACLE_HOME (which the OMS service test
 * driver sets), the system property or environment variable ORACLE_HOME_NAME, the key
 * ORACLE_HOME_NAME of ORACLE_HOME/sysman/config/emca.properties.
 */
public class EmcaProperties
{
    public static final String ALT_ORACLE_HOME = "ALT_ORACLE_HOME";
    public static final String ORACLE_HOME_NAME = "ORACLE_HOME_NAME";
    public static final String FILE_NAME = "emca.properties";

    private EmcaProperties()
    {
    }

    /** The Oracle home's name, or null when none is known. */
    public static String getOracleHomeName()
    {
        // A blank value counts as unset at every step, so an empty ALT_ORACLE_HOME falls through
        // to the next source.
        String name = nonEmpty(System.getProperty(ALT_ORACLE_HOME));
        if (name == null)
            name = nonEmpty(System.getProperty(ORACLE_HOME_NAME));
        if (name == null)
            name = nonEmpty(System.getenv(ORACLE_HOME_NAME));
        // The file is read only when no property or environment variable gave a name.
        if (name == null)
            name = nonEmpty(load().getProperty(ORACLE_HOME_NAME));
        return name;
    }

    /** The file ORACLE_HOME/sysman/config/emca.properties. */
    public static File getFile()
    {
        String home = NetGetEnv.getOracleHome();
        // When NetGetEnv gives no home, the ORACLE_HOME system property is used, else the current
        // directory.
        if (home == null)
            home = System.getProperty("ORACLE_HOME", ".");
        return new File(home + File.separator + "sysman" + File.separator + "config" + File.separator + FILE_NAME);
    }

    /** The properties of the file; empty when it can't be read. */
    public static Properties load()
    {
        Properties p = new Properties();
        File f = getFile();
        // A missing file, or a directory of that name, gives empty properties and no exception.
        if (f.isFile())
        {
            try
            {
                InputStream in = new FileInputStream(f);
                try
                {
                    p.load(in);
                }
                finally
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                // unreadable: no properties
            }
        }
        return p;
    }

    private static String nonEmpty(String s)
    {
        // The value is returned trimmed: " OraHome92 " gives "OraHome92".
        return s == null || s.trim().length() == 0 ? null : s.trim();
    }
}
