package oracle.sysman.emSDK.common.registry;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An object kept in a registry: its fields are the keys under
 * <code>context/type/name</code>, for example "/com/oracle/sysman/em/system/palette/p1/display_class".
 */
public class RegistryObject
{
    private ObjectContext m_context = null;
    private String m_type;
    private String m_rawName;
    private Entry[] m_fields = new Entry[0];

    protected RegistryObject()
    {
    }

    /**
     * The object at the path (context/type/name) with the entries read under it.
     */
    public RegistryObject(ObjectContext context, String path, Entry[] contents)
    {
        m_context = context;
        // context and path must not be null. The context prefix is cut only when the path starts
        // with it: context "/c" and path "/c/palette/p1" give type "palette" and name "p1".
        String rest = path.startsWith(context.getContext())
            ? path.substring(context.getContext().length()) : path;
        rest = stripSlash(rest);
        int slash = rest.indexOf('/');
        m_type = slash < 0 ? rest : rest.substring(0, slash);
        // With no slash the whole rest is the type and the name is empty; the name keeps any
        // further slashes.
        m_rawName = slash < 0 ? "" : rest.substring(slash + 1);
        // Null contents give no fields; field keys lose their leading slash.
        m_fields = new Entry[contents == null ? 0 : contents.length];
        for (int i = 0; i < m_fields.length; i++)
            m_fields[i] = new Entry(stripSlash(contents[i].key), contents[i].val);
    }

    /**
     * Groups the entries read under context/type by the object name that begins each key.
     */
    public static RegistryObject[] parseObjectSubtree(ObjectContext context, String type,
                                                      Entry[] entries)
    {
        Vector names = new Vector();
        Hashtable fields = new Hashtable();
        for (int i = 0; entries != null && i < entries.length; i++)
        {
            String key = stripSlash(entries[i].key);
            int slash = key.indexOf('/');
            // A key directly under the type belongs to no object and is skipped.
            if (slash < 0)
                continue;
            String name = key.substring(0, slash);
            Vector v = (Vector)fields.get(name);
            if (v == null)
            {
                v = new Vector();
                fields.put(name, v);
                // Objects come back in the order their first entry appears.
                names.addElement(name);
            }
            // "/p1/display_class" gives name "p1" and field "display_class".
            v.addElement(new Entry(key.substring(slash + 1), entries[i].val));
        }
        RegistryObject[] objects = new RegistryObject[names.size()];
        for (int i = 0; i < objects.length; i++)
        {
            String name = (String)names.elementAt(i);
            Vector v = (Vector)fields.get(name);
            Entry[] e = new Entry[v.size()];
            v.copyInto(e);
            objects[i] = new RegistryObject(context, context.getContext() + "/" + type + "/" + name, e);
        }
        return objects;
    }

    /** The context of an object whose context is not set: the system's, unless a type overrides it. */
    protected ObjectContext overrideDefaultContext()
    {
        return ObjectContext.CONTEXT_OEM_SYSTEM;
    }

    protected void setObjectContext(ObjectContext context)
    {
        m_context = context;
    }

    /**
     * Sets the object's type, name and fields (null for none).
     */
    protected void setObjectDetails(String type, String rawName, Entry[] fields)
    {
        m_type = type;
        m_rawName = rawName;
        m_fields = fields == null ? new Entry[0] : fields;
    }

    /**
     * The full registry path of the object.
     */
    public String getObjectName()
    {
        // Without a set context the default is used but not stored.
        return (m_context != null ? m_context : overrideDefaultContext()).getContext() + "/" + m_type + "/" + m_rawName;
    }

    public String getObjectType()
    {
        return m_type;
    }

    /**
     * The object's name under its type, as kept in the registry.
     */
    public String getRawName()
    {
        return m_rawName;
    }

    /**
     * The fields, each keyed by its name.
     */
    public Entry[] getObjectFields()
    {
        // The array itself, not a copy.
        return m_fields;
    }

    /**
     * Prints the object and its fields.
     */
    public void dump()
    {
        System.out.println(getObjectName());
        for (int i = 0; i < m_fields.length; i++)
            System.out.println("    " + m_fields[i].key + " = " + m_fields[i].val);
    }

    private static String stripSlash(String key)
    {
        return key != null && key.startsWith("/") ? key.substring(1) : key;
    }
}
