package oracle.sysman.emSDK.client.appContainer;

import java.util.Hashtable;

/**
 * The place where the applications of one process leave named objects for each other (the
 * launching applet, the document base). All exchanges share one table.
 */
public class DynamicContextExchange
{
    /**
     * The table is static, so every instance sees the same bindings across the applications of the
     * process.
     */
    private static final Hashtable s_table = new Hashtable();

    /**
     * Binds a name that is not bound yet; use reset to replace a binding.
     */
    public void add(String name, Object value) throws DcxAddException
    {
        synchronized (s_table)
        {
            // The check and the put share one lock, so two adds of one name can never both
            // succeed.
            if (name == null || value == null || s_table.containsKey(name))
                throw new DcxAddException(name);
            s_table.put(name, value);
        }
    }

    public Object get(String name)
    {
        // A null name gives null instead of Hashtable's NullPointerException.
        return (name == null) ? null : s_table.get(name);
    }

    /** Binds the name whether or not it is bound; a null value removes it. */
    public void reset(String name, Object value)
    {
        // Hashtable rejects null values, so null means remove.
        if (value == null)
            s_table.remove(name);
        else
            s_table.put(name, value);
    }

    public Object remove(String name)
    {
        return s_table.remove(name);
    }
}
