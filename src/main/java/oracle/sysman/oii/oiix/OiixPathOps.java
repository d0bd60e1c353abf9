package oracle.sysman.oii.oiix;

import java.io.File;
import java.io.IOException;

/**
 * Path helpers of the installer. The standard form of a path uses '/' as separator on every
 * platform; the native form uses the platform's separator.
 */
public class OiixPathOps
{
    public static final char STANDARD_SEPARATOR = '/';

    /** The path with '/' for each separator. */
    public static String getStandardForm(String path)
    {
        if (path == null)
            return null;
        return path.replace('\\', STANDARD_SEPARATOR);
    }

    /** The path with the platform's separator. */
    public static String getNativeForm(String path)
    {
        if (path == null)
            return null;
        return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }

    /** dir and name joined by one separator (the one dir already uses, else the platform's). */
    public static String concatPath(String dir, String name)
    {
        if (dir == null || dir.length() == 0)
            return name;
        if (name == null || name.length() == 0)
            return dir;
        // A dir written only with '/' keeps '/'; one with any '\' or with no separator gets the
        // platform's. Example on Windows: "a/b" + "c" gives "a/b/c".
        char sep = (dir.indexOf('/') >= 0 && dir.indexOf('\\') < 0) ? '/' : File.separatorChar;
        boolean dirEnds = dir.endsWith("/") || dir.endsWith("\\");
        boolean nameStarts = name.startsWith("/") || name.startsWith("\\");
        // When both sides supply a separator, one is dropped: "a/" + "/b" gives "a/b".
        if (dirEnds && nameStarts)
            return dir + name.substring(1);
        if (dirEnds || nameStarts)
            return dir + name;
        return dir + sep + name;
    }

    /** The path ending in a separator, so a file name can be appended. */
    public static String directorify(String path)
    {
        if (path == null || path.length() == 0)
            return path;
        if (path.endsWith("/") || path.endsWith("\\"))
            return path;
        // Only backslashes gives '\', any '/' gives '/', and with no separator at all the
        // platform's is used.
        char sep = (path.indexOf('\\') >= 0 && path.indexOf('/') < 0) ? '\\' : '/';
        if (path.indexOf('/') < 0 && path.indexOf('\\') < 0)
            sep = File.separatorChar;
        return path + sep;
    }

    /** The directory part of the path (without a trailing separator), null when it has none. */
    public static String getParentDir(String path)
    {
        if (path == null)
            return null;
        String p = path;
        // Trailing separators are dropped first, but a lone one is kept: "/a/b/" gives "/a", and
        // "/a" gives "/".
        while (p.length() > 1 && (p.endsWith("/") || p.endsWith("\\")))
            p = p.substring(0, p.length() - 1);
        int i = Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\'));
        if (i < 0)
            return null;
        if (i == 0)
            return p.substring(0, 1);
        return p.substring(0, i);
    }

    /** The last name of the path. */
    public static String getFileName(String path)
    {
        if (path == null)
            return null;
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        // Without a separator, the whole path is the name; a path ending in a separator yields no
        // name.
        return path.substring(i + 1);
    }

    /** The canonical path of the named file (links resolved). */
    public static String getFileCanonicalPath(String path) throws IOException
    {
        return new File(getNativeForm(path)).getCanonicalPath();
    }

    /** The canonical path, in native form (the absolute path when it cannot be had). */
    public static String getNativeCanonicalPath(String path)
    {
        try
        {
            return getNativeForm(getFileCanonicalPath(path));
        }
        catch (IOException e)
        {
            // Falls back to the absolute path, with "." and ".." and links left as written.
            return new File(getNativeForm(path)).getAbsolutePath();
        }
    }

    /**
     * The absolute path with "." and ".." taken out, but symbolic links left as written (an
     * "unexpanded" canonical path).
     */
    public static String getUnexpandedCanonicalPath(String path)
    {
        if (path == null)
            return null;
        // normalize works on the text only, so "a/link/.." drops link even when link is a symbolic
        // link to elsewhere.
        return new File(getNativeForm(path)).toPath().toAbsolutePath().normalize().toString();
    }

    /**
     * A size in bytes for display, in MB, or in GB from 1024 MB on, with the given number of
     * digits after the point.
     */
    public static String getDiskSpaceString(long bytes, int digits)
    {
        double mb = bytes / (1024.0 * 1024.0);
        String unit = "MB";
        // Example with 2 digits: 1536 MB gives "1.50GB", and 1023 MB gives "1023.00MB". The
        // decimal mark follows the default locale, and no space goes before the unit.
        if (mb >= 1024.0)
        {
            mb = mb / 1024.0;
            unit = "GB";
        }
        java.text.NumberFormat nf = java.text.NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(digits);
        nf.setMinimumFractionDigits(digits);
        nf.setGroupingUsed(false);
        return nf.format(mb) + unit;
    }
}
