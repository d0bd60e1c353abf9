package oracle.sysman.vt.euser.base;

import oracle.sysman.vt.euser.util.AdminStringUtil;
import oracle.sysman.vt.euser.util.AdminTRACE;

/**
 * Base of the directory data records of enterprise user security (logins, global roles, the
 * records converted to and from CORBA): records can be copied by clone, split their string
 * attributes at separators, and trace by class.
 */
public abstract class BaseDataRec implements Cloneable
{
    /**
     * One helper shared by all records; AdminStringUtil holds no state.
     */
    private static final AdminStringUtil UTIL = new AdminStringUtil();

    protected BaseDataRec()
    {
    }

    /** The part of s before the separator; null when s holds none. */
    protected String getLHS(String s, String separator)
    {
        return UTIL.getLHS(s, separator, false);
    }

    /** The part of s before the separator, with it when includeSeparator is set; null when s holds none. */
    protected String getLHS(String s, String separator, boolean includeSeparator)
    {
        return UTIL.getLHS(s, separator, includeSeparator);
    }

    /** The part of s after the separator; null when s holds none. */
    protected String getRHS(String s, String separator)
    {
        // The result is trimmed, e.g. getRHS("cn=a, o=b", ",") is "o=b".
        return UTIL.getRHS(s, separator);
    }

    /** The string, or "" for null. */
    protected String validString(String s)
    {
        // Lets callers build strings from attributes that may be unset.
        return (s == null) ? "" : s;
    }

    /** Traces the message, after the record's class name. */
    protected void debug(String msg)
    {
        String name = getClass().getName();
        // Only the simple class name is traced, e.g. a.b.Rec gives "Rec: " before the message.
        AdminTRACE.out(name.substring(name.lastIndexOf('.') + 1) + ": " + msg);
    }
}
