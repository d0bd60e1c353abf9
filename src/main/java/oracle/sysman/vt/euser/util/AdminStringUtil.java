package oracle.sysman.vt.euser.util;

import java.util.StringTokenizer;

/**
 * String helpers for distinguished names and name=value parts: the parts left and right of a
 * delimiter, and the value of a named attribute of a DN.
 */
public class AdminStringUtil
{
    public AdminStringUtil()
    {
    }

    /**
     * The part of s after the first delimiter, e.g. getRHS("cn=a,o=b", ",") is "o=b"; null
     * when s holds no delimiter.
     */
    public String getRHS(String s, String delimiter)
    {
        if (s == null || delimiter == null)
            return null;
        int i = s.indexOf(delimiter);
        // Only the first delimiter splits, so later ones stay, e.g. getRHS("a=1=2", "=") is "1=2".
        return (i < 0) ? null : s.substring(i + delimiter.length()).trim();
    }

    /**
     * The part of s before the first delimiter, with the delimiter when includeDelimiter is
     * set; null when s holds no delimiter.
     */
    public String getLHS(String s, String delimiter, boolean includeDelimiter)
    {
        if (s == null || delimiter == null)
            return null;
        int i = s.indexOf(delimiter);
        if (i < 0)
            return null;
        // With includeDelimiter, getLHS("cn=a,o=b", ",", true) is "cn=a,".
        return s.substring(0, includeDelimiter ? i + delimiter.length() : i).trim();
    }

    /**
     * The value of the first part of the DN (parts split at the delimiter) whose attribute
     * name is attr, ignoring case, e.g. getAttr("cn=joe,o=acme", ",", "cn") is "joe"; null
     * when there is none.
     */
    public String getAttr(String dn, String delimiter, String attr)
    {
        if (dn == null || delimiter == null || attr == null)
            return null;
        // StringTokenizer treats each character of delimiter as a separator and skips empty parts.
        StringTokenizer st = new StringTokenizer(dn, delimiter);
        while (st.hasMoreTokens())
        {
            String part = st.nextToken();
            int eq = part.indexOf('=');
            // eq > 0 skips parts with nothing before '='; only the first '=' splits, so the value
            // may contain '='.
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(attr))
                return part.substring(eq + 1).trim();
        }
        return null;
    }
}
