/*
 * Copies files with optional overwrite and executable bit, sizes files and directory trees, and
 * finds or fills placeholders written between delimiter strings. A shared cancel flag, set from
 * outside, stops copying at the start of the next file. getVariablesFromString collects keys with
 * their delimiters included, the same form processString looks up.
 */
package oracle.sysman.oii.oiix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

/**
 * File helpers of the installer.
 */
public class OiixFileOps
{
    /**
     * volatile so a cancel set on one thread is seen by a copy running on another.
     */
    private static volatile boolean s_bCancelled;

    /** While set (the user cancelled the installer's work), copies stop with OiifbCancelException. */
    public static void setCancelled(boolean b)
    {
        s_bCancelled = b;
    }

    /** Makes the directory with its missing parents; true when it exists afterwards. */
    public static boolean mkdirs(File dir)
    {
        if (dir.isDirectory())
            return true;
        // mkdirs returns false when the directory appeared meanwhile, so the directory check
        // decides the result.
        return dir.mkdirs() || dir.isDirectory();
    }

    /** Copies src to dest; an existing dest is replaced only when bOverwrite. */
    public static void copyFile(String src, String dest, boolean bOverwrite)
        throws IOException, oracle.sysman.oii.oiif.oiifb.OiifbCancelException
    {
        copyFile(src, dest, bOverwrite, false);
    }

    /**
     * Copies src to dest; an existing dest is replaced only when bOverwrite; with bKeepPermissions
     * the copy is made executable when the source is.
     */
    public static void copyFile(String src, String dest, boolean bOverwrite, boolean bKeepPermissions)
        throws IOException, oracle.sysman.oii.oiif.oiifb.OiifbCancelException
    {
        // Checked once per file, before anything is opened; a copy already streaming runs to its
        // end.
        if (s_bCancelled)
            throw new oracle.sysman.oii.oiif.oiifb.OiifbCancelException("Copying " + src + " was cancelled");
        File fSrc = new File(src);
        File fDest = new File(dest);
        // A directory destination receives the file under the source's name.
        if (fDest.isDirectory())
            fDest = new File(fDest, fSrc.getName());
        // An existing target is left untouched and the call returns normally.
        if (fDest.exists() && !bOverwrite)
            return;
        // The absolute form gives even a bare relative name a parent. A failure to create it
        // surfaces when the output stream is opened.
        File parent = fDest.getAbsoluteFile().getParentFile();
        if (parent != null)
            mkdirs(parent);
        InputStream in = new FileInputStream(fSrc);
        try
        {
            OutputStream out = new FileOutputStream(fDest);
            try
            {
                copyStream(in, out, dest);
            }
            finally
            {
                out.close();
            }
        }
        finally
        {
            in.close();
        }
        // Executable for all users (ownerOnly false), and only when the source is executable; no
        // other permission bits are copied.
        if (bKeepPermissions && fSrc.canExecute())
            fDest.setExecutable(true, false);
    }

    /** Copies the whole stream into out; target names the destination in errors. */
    public static void copyStream(InputStream in, OutputStream out, String target) throws IOException
    {
        byte[] buf = new byte[8192];
        int n;
        try
        {
            // read returns -1 only at end of stream, so each partial read is written as it
            // arrives.
            while ((n = in.read(buf)) != -1)
                out.write(buf, 0, n);
            out.flush();
        }
        catch (IOException e)
        {
            // The new exception carries the target prefix and the original message only.
            throw new IOException(target + ": " + e.getMessage());
        }
    }

    /**
     * The size in bytes of the file, or of all files under the directory; with bRecurse the
     * subdirectories count too. A missing file counts 0.
     */
    public static long getTotalFileSize(File f, boolean bRecurse)
    {
        // A directory holding a.txt (10 bytes) and sub/b (5 bytes) gives 10 without bRecurse and
        // 15 with it. A plain file gives its length either way.
        if (!f.exists())
            return 0;
        if (f.isFile())
            return f.length();
        long total = 0;
        File[] list = f.listFiles();
        for (int i = 0; list != null && i < list.length; i++)
        {
            if (list[i].isFile())
                total += list[i].length();
            else if (bRecurse)
                total += getTotalFileSize(list[i], true);
        }
        return total;
    }

    /**
     * Adds to vars each placeholder of the line: a text between two delim characters, the
     * delimiters included, as key (with a null value until it is resolved).
     */
    public static void getVariablesFromString(String line, Map vars, String delim)
    {
        int from = 0;
        while (true)
        {
            int start = line.indexOf(delim, from);
            if (start < 0)
                return;
            int end = line.indexOf(delim, start + delim.length());
            if (end < 0)
                return;
            String key = line.substring(start, end + delim.length());
            // With delim %, in "a %X% b %c d% %Y%" only %X% and %Y% are added. "%c d%" holds a
            // space and is skipped; an empty %% is skipped the same way.
            if (end > start + delim.length() && key.indexOf(' ') < 0 && !vars.containsKey(key))
                vars.put(key, null);
            // After a skipped candidate the scan restarts at its closing delimiter, so "% %" is
            // tried next and skipped too. After a valid key the scan goes past its closing
            // delimiter.
            from = (end > start + delim.length() && key.indexOf(' ') < 0) ? end + delim.length() : end;
        }
    }

    /**
     * The line with each placeholder (delim...delim) that vars holds a value for replaced by
     * that value; the key is looked up as written, then lower-cased.
     */
    public static String processString(String line, Map vars, String delim)
    {
        StringBuffer sb = new StringBuffer();
        int from = 0;
        while (true)
        {
            int start = line.indexOf(delim, from);
            int end = (start < 0) ? -1 : line.indexOf(delim, start + delim.length());
            // Once no complete pair is left, the rest of the line is copied as written, including
            // an unpaired delimiter.
            if (end < 0)
            {
                sb.append(line.substring(from));
                return sb.toString();
            }
            String key = line.substring(start, end + delim.length());
            Object val = vars.get(key);
            // Only the key from the line is lower-cased, not the map keys. With %home% mapped to
            // /h, "%HOME%/bin" becomes "/h/bin".
            if (val == null)
                val = vars.get(key.toLowerCase());
            if (val != null)
            {
                sb.append(line.substring(from, start)).append(val);
                from = end + delim.length();
            }
            else
            {
                // For an unresolved key, the text up to the closing delimiter is copied and the
                // scan restarts at it, so that delimiter can open the next placeholder.
                sb.append(line.substring(from, end));
                from = end;
            }
        }
    }
}
