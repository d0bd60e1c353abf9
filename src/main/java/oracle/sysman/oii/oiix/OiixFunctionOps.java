package oracle.sysman.oii.oiix;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * String and list helpers of the installer.
 */
public class OiixFunctionOps
{
    /** Same as OiixPathOps.concatPath. */
    public static String concatPath(String dir, String name)
    {
        return OiixPathOps.concatPath(dir, name);
    }

    /** The tokens of s between the delimiter characters (empty tokens dropped). */
    public static String[] explodeString(String s, String delim)
    {
        if (s == null)
            return new String[0];
        // StringTokenizer treats each character of delim as a separator, so ", " splits on either
        // one, and runs of separators give no empty tokens.
        StringTokenizer st = new StringTokenizer(s, delim);
        String[] out = new String[st.countTokens()];
        for (int i = 0; i < out.length; i++)
            out[i] = st.nextToken().trim();
        return out;
    }

    /** The items joined by delim. */
    public static String implodeList(String[] items, String delim)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; items != null && i < items.length; i++)
        {
            if (i > 0)
                sb.append(delim);
            sb.append(items[i]);
        }
        return sb.toString();
    }

    /** The items joined by delim. */
    public static String implodeList(List items, String delim)
    {
        return implodeList(items == null ? null : (String[]) items.toArray(new String[items.size()]), delim);
    }

    /** The array without the entries equal to s (case ignored, as node names are). */
    public static String[] subtractStr(String[] arr, String s)
    {
        List out = new ArrayList();
        for (int i = 0; arr != null && i < arr.length; i++)
            if (s == null || !arr[i].equalsIgnoreCase(s))
                out.add(arr[i]);
        return (String[]) out.toArray(new String[out.size()]);
    }

    /** s followed by the entries of arr not equal to it (case ignored). */
    public static String[] unionStr(String s, String[] arr)
    {
        List out = new ArrayList();
        if (s != null)
            out.add(s);
        for (int i = 0; arr != null && i < arr.length; i++)
        {
            boolean dup = false;
            // Each entry is compared with what is already kept, so duplicates inside arr are
            // dropped too; the first spelling wins.
            for (int j = 0; j < out.size() && !dup; j++)
                dup = ((String) out.get(j)).equalsIgnoreCase(arr[i]);
            if (!dup)
                out.add(arr[i]);
        }
        return (String[]) out.toArray(new String[out.size()]);
    }

    /** Whether the installer runs to clone a home (the oracle.installer.clone setting). */
    public static boolean isCloneMode()
    {
        // Boolean.getBoolean is true only when the system property is "true" (any case); unset
        // means false.
        return Boolean.getBoolean("oracle.installer.clone");
    }
}
