package oracle.sysman.emSDK.util.jdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Title and version of a component, named by its package (e.g. "oracle.sysman.eml.app"). They are
 * read from the package's manifest (Implementation-Title, Implementation-Version), else from
 * version.properties beside this class ("PACKAGE.title", "PACKAGE.version").
 */
public class VersionUtil
{
    /**
     * Loaded on first use by versions() and kept for the life of the class; guarded by the class
     * lock.
     */
    private static Properties s_versions;

    private VersionUtil()
    {
    }

    public static String getTitle(String packageName)
    {
        // Package.getPackage gives null when the package is not known to the caller's class
        // loader; the properties file then answers.
        Package p = Package.getPackage(packageName);
        if (p != null && p.getImplementationTitle() != null)
            return p.getImplementationTitle();
        return versions().getProperty(packageName + ".title");
    }

    public static String getVersion(String packageName)
    {
        Package p = Package.getPackage(packageName);
        if (p != null && p.getImplementationVersion() != null)
            return p.getImplementationVersion();
        return versions().getProperty(packageName + ".version");
    }

    /**
     * Compares two dotted versions number by number, a missing number counting as 0: negative when
     * v1 is older, 0 when equal, positive when v1 is newer. A part that is no number compares as
     * text.
     */
    public static int compareVersions(String v1, String v2)
    {
        // A null or blank version has no parts, so it equals "0" or "0.0".
        StringTokenizer t1 = new StringTokenizer(v1 == null ? "" : v1.trim(), ".");
        StringTokenizer t2 = new StringTokenizer(v2 == null ? "" : v2.trim(), ".");
        while (t1.hasMoreTokens() || t2.hasMoreTokens())
        {
            // The shorter version is padded with zeros, so "1.2" equals "1.2.0" and "1.2.1" is
            // newer.
            String p1 = t1.hasMoreTokens() ? t1.nextToken() : "0";
            String p2 = t2.hasMoreTokens() ? t2.nextToken() : "0";
            int c;
            try
            {
                // Parts are compared as numbers, so "1.10" is newer than "1.9", which plain text
                // order would reverse.
                c = Long.compare(Long.parseLong(p1), Long.parseLong(p2));
            }
            catch (NumberFormatException e)
            {
                // A part that is not a number, e.g. "beta" against "1", compares as text: "1"
                // sorts before "beta".
                c = p1.compareTo(p2);
            }
            if (c != 0)
                return c;
        }
        return 0;
    }

    /**
     * Loads at most once. After an IOException the entries read so far stay, and the load is not
     * retried.
     */
    private static synchronized Properties versions()
    {
        if (s_versions == null)
        {
            s_versions = new Properties();
            InputStream in = VersionUtil.class.getResourceAsStream("version.properties");
            if (in != null)
            {
                try
                {
                    s_versions.load(in);
                    in.close();
                }
                catch (IOException e)
                {
                    // no versions known
                }
            }
        }
        return s_versions;
    }
}
