/*
 * Keeps registry entries in a java.util.Properties table read from one file and written back whole
 * by saveRegistry; changes stay in memory until then. Every key given to get, put and the subtree
 * methods is checked and normalized by fullKey to start with "/". Reads also accept keys the file
 * holds without the leading "/": get and removeKey try both forms, and the subtree methods compare
 * keys through slashed. setPropertiesFile replaces the whole table, so entries put before it are
 * lost.
 */
package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * A registry kept in a properties file. The registry is asked with keys relative to its naming
 * context (a ChainedRegistry strips the context before it asks), and the file holds those keys:
 * with the context "/foo" the chain's key "/foo/x/y" is the file's key "/x/y".
 */
public class PropertiesFileRegistry implements RegistryImplementationOperations
{
    private String m_file;
    private Properties m_props = new Properties();
    /**
     * After setRegistryNamingContext this is "" or a path starting with "/" and never ending with
     * one.
     */
    private String m_context = "";

    /**
     * A registry whose file a subclass sets with setPropertiesFile.
     */
    public PropertiesFileRegistry()
    {
    }

    /**
     * A registry kept in the file; it starts empty when the file doesn't exist yet.
     */
    public PropertiesFileRegistry(String file) throws IOException
    {
        setPropertiesFile(file, true);
    }

    /**
     * Reads the registry from the file. A missing file is an error unless create is true; the
     * registry then starts empty and the file is written by saveRegistry.
     */
    protected void setPropertiesFile(String file, boolean create) throws IOException
    {
        m_file = file;
        // The table is replaced before the existence check, so a missing file with create true
        // leaves an empty registry rather than the earlier entries.
        m_props = new Properties();
        File f = new File(file);
        if (!f.exists())
        {
            if (!create)
                throw new FileNotFoundException(file);
            return;
        }
        InputStream in = new FileInputStream(f);
        try
        {
            m_props.load(in);
        }
        finally
        {
            // Closed in finally, so a load that fails does not leave the file open.
            in.close();
        }
    }

    /**
     * Sets the prefix of this registry's keys; "" or a path such as "/com/oracle".
     */
    public void setRegistryNamingContext(String context) throws RegistryException
    {
        // For example, null and "com/x" are rejected, "" is kept, "/com/x/" is stored as "/com/x"
        // and "/" becomes "".
        if (context == null || (context.length() > 0 && !context.startsWith("/")))
            throw new RegistryException("Invalid naming context: " + context);
        m_context = context.endsWith("/") ? context.substring(0, context.length() - 1) : context;
    }

    public String getRegistryNamingContext() throws RegistryException
    {
        return m_context;
    }

    public String getRegistryName()
    {
        return m_file;
    }

    public String getRegistryScope()
    {
        return m_file;
    }

    public String get(String key) throws NotFoundException, InvalidKeyException, RegistryException
    {
        // The "/" form is looked up first and the bare form is its default: for "a/b" the table is
        // asked for "/a/b", then for "a/b". A key ending in "/" or empty is rejected by fullKey
        // before any lookup.
        String val = m_props.getProperty(fullKey(key), m_props.getProperty(fullKey(key).substring(1)));
        if (val == null)
            throw new NotFoundException(key);
        return val;
    }

    public void put(String key, String value) throws InvalidKeyException, RegistryException
    {
        // A Properties table cannot hold null values, so a null is refused here with a
        // RegistryException.
        if (value == null)
            throw new RegistryException("Null value for " + key);
        // New values are always stored under the "/" form, even when the file held the key without
        // it.
        m_props.setProperty(fullKey(key), value);
    }

    public void removeKey(String key) throws NotFoundException, InvalidKeyException, RegistryException
    {
        // The bare form is tried only when the "/" form was absent; the key is missing only when
        // neither form is there.
        if (m_props.remove(fullKey(key)) == null && m_props.remove(fullKey(key).substring(1)) == null)
            throw new NotFoundException(key);
    }

    public void putSubtree(String key, Entry[] values) throws InvalidKeyException, RegistryException
    {
        String base = fullKey(key);
        // A null array stores nothing. Each sub key is joined with exactly one "/": under "/a",
        // both "b" and "/b" become "/a/b".
        for (int i = 0; values != null && i < values.length; i++)
        {
            String sub = values[i].key;
            if (sub == null || sub.length() == 0 || values[i].val == null)
                throw new InvalidKeyException(String.valueOf(sub));
            m_props.setProperty(base + (sub.startsWith("/") ? "" : "/") + sub, values[i].val);
        }
    }

    public void removeSubtree(String key)
        throws NotFoundException, InvalidKeyException, RegistryException
    {
        String base = fullKey(key);
        // Removes the node's own value and every key below it; matching goes through slashed so
        // bare file keys match, but each key is removed in the form the file holds it.
        boolean found = m_props.remove(base) != null;
        for (Enumeration e = m_props.propertyNames(); e.hasMoreElements();)
        {
            String k = (String)e.nextElement();
            // The trailing "/" in the prefix keeps "/ab" from counting as under "/a".
            if (slashed(k).startsWith(base + "/"))
            {
                m_props.remove(k);
                found = true;
            }
        }
        if (!found)
            throw new NotFoundException(key);
    }

    public Entry[] getSubtree(String key) throws InvalidKeyException, RegistryException
    {
        // For the whole registry the base is "", so the prefix "/" matches every key.
        String base = subtreeBase(key);
        Vector v = new Vector();
        for (Enumeration e = m_props.propertyNames(); e.hasMoreElements();)
        {
            String k = (String)e.nextElement();
            if (slashed(k).startsWith(base + "/"))
                v.addElement(new Entry(slashed(k).substring(base.length()), m_props.getProperty(k)));
        }
        Entry[] entries = new Entry[v.size()];
        v.copyInto(entries);
        return entries;
    }

    public String[] getSubtreeKeys(String key) throws InvalidKeyException, RegistryException
    {
        String base = subtreeBase(key);
        Vector v = new Vector();
        for (Enumeration e = m_props.propertyNames(); e.hasMoreElements();)
        {
            String k = slashed((String)e.nextElement());
            if (!k.startsWith(base + "/"))
                continue;
            // Only the first segment below the base is kept: under "/a", the keys "/a/b/c",
            // "/a/b/d" and "/a/e" give ["b", "e"].
            String name = k.substring(base.length() + 1);
            if (name.indexOf('/') >= 0)
                name = name.substring(0, name.indexOf('/'));
            if (!v.contains(name))
                v.addElement(name);
        }
        String[] keys = new String[v.size()];
        v.copyInto(keys);
        return keys;
    }

    public void saveRegistry() throws RegistryException
    {
        if (m_file == null)
            throw new RegistryException("No registry file");
        try
        {
            OutputStream out = new FileOutputStream(m_file);
            try
            {
                // store rewrites the whole file from the table, with the file path as its header
                // comment.
                m_props.store(out, getRegistryName());
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            // Only the I/O message is carried into the RegistryException.
            throw new RegistryException(e.getMessage());
        }
    }

    /**
     * Prints the registry's keys, in order, with their values.
     */
    public void dump()
    {
        System.out.println(getRegistryName() + " (" + getRegistryScope() + ")");
        // A TreeSet prints the keys in sorted order.
        java.util.TreeSet keys = new java.util.TreeSet(m_props.keySet());
        for (java.util.Iterator it = keys.iterator(); it.hasNext();)
        {
            String k = (String)it.next();
            System.out.println(k + "=" + m_props.getProperty(k));
        }
    }

    // The stored form of a key, which starts with "/".
    private String fullKey(String key) throws InvalidKeyException
    {
        if (key == null || key.length() == 0 || key.endsWith("/"))
            throw new InvalidKeyException(String.valueOf(key));
        // For example "a/b" becomes "/a/b" and "/a/b" stays as it is; null, empty and "a/" are
        // rejected.
        return (key.startsWith("/") ? "" : "/") + key;
    }

    // A key of the file as the registry is asked for it: a file may hold keys without the leading
    // "/" (emoms.properties' "oracle.sysman.emSDK.svlt.ConsoleServerPort"), which get answers too.
    private static String slashed(String key)
    {
        return key.startsWith("/") ? key : "/" + key;
    }

    // The stored form of a subtree's key; "" or "/" stands for the whole registry.
    private String subtreeBase(String key) throws InvalidKeyException
    {
        if (key == null)
            throw new InvalidKeyException("null");
        if (key.length() == 0 || key.equals("/"))
            return "";
        return fullKey(key);
    }
}
