/*
 * Holds registry keys in a VdrCache and, while a repository session is open, writes each change to
 * smp_vdr_registry through auto-commit statements. Lookups of single values go to the cache. Child
 * listings query the table by parent id when a session exists, and otherwise scan the cached
 * paths. setValue walks a key segment by segment, updating or inserting rows and cache entries;
 * deleteKey removes a key and everything beneath it. Without a session, as in the directory form
 * or after closeRegistry, executeDML does nothing, so changes exist only in the cache. The
 * RegistryImplementation methods delegate to this API and turn failures into NotFoundException or
 * RegistryException.
 */
package oracle.sysman.vdrRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.Entry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.RegistryImplementationOperations;
import oracle.sysman.emSDK.common.registry._tie_RegistryImplementation;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The OMS registry: a tree of keys kept in the repository table smp_vdr_registry (id, parent, key,
 * value), one row per path segment, read into a VdrCache at start. It serves the app server's
 * service list, the "vdr" service of the OMS (exported in the naming service as
 * "VdrRegistryImpl") and, built on a directory, a client registry read from
 * registry.properties there (full key paths as property names).
 */
public class VdrRegistryImpl implements VxaMASService, RegistryImplementationOperations
{
    private VdrCache m_cache = new VdrCache();
    private VdbSessionFactory m_factory = null;
    /**
     * A null session means changes touch only the cache and child listings come from the cache; it
     * is null in the directory form and after closeRegistry.
     */
    private VdbAutoCommitSession m_session = null;
    private _tie_RegistryImplementation m_tieObj = null;
    private VxxoName m_vxxoName = null;

    /** The service form: the app server calls initializeService. */
    public VdrRegistryImpl()
    {
    }

    /** Connects to the repository at fullConnectString and reads the registry. */
    public VdrRegistryImpl(String fullConnectString, String strUsername, String strPassword,
                           String strRole)
        throws VdbSQLException, VdbLostConnectionException
    {
        connect(strUsername, strPassword, fullConnectString);
    }

    /** A client registry read from registry.properties in the given directory. */
    public VdrRegistryImpl(String strRegistryDir)
        throws VdbSQLException, VdbLostConnectionException
    {
        // An IOException while opening or loading the file is rethrown as a VdbSQLException that
        // carries the file path.
        Properties props = new Properties();
        File file = new File(strRegistryDir, "registry.properties");
        try
        {
            FileInputStream in = new FileInputStream(file);
            try
            {
                props.load(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new VdbSQLException(e.getMessage(), 0, 0, file.getPath());
        }
        m_cache = new VdrCache();
        m_cache.entries();
        // Ids are handed out as 1, 2, 3 and so on, in whatever order propertyNames yields. Each
        // property becomes one cache entry under its full name, with a null parent path and parent
        // id -1.
        int id = 0;
        for (Enumeration e = props.propertyNames(); e.hasMoreElements(); )
        {
            String key = (String)e.nextElement();
            m_cache.addEntry(key, props.getProperty(key), null, ++id, -1);
        }
    }

    /**
     * Opens an auto-commit session with the NORMAL role and the default locale's name, then fills
     * the cache from that session. Lookups depend on the cache being filled this way first.
     */
    private void connect(String user, String password, String service)
        throws VdbSQLException, VdbLostConnectionException
    {
        m_factory = new VdbSessionFactory(false, false);
        VxxTargetCredentials creds = new VxxTargetCredentials(user, password, service,
                "NORMAL", Locale.getDefault().toString());
        m_session = m_factory.getAutoCommitSession(creds);
        m_cache.populateCache(m_session);
    }

    //------------------- the registry API -------------------//

    public String getValue(String strKey)
        throws VdbLostConnectionException, VdbTransactionException, VdbSQLException,
               VdrRegistryKeyNotFoundException
    {
        return m_cache.getValue(strKey);
    }

    public int getRegID(String strKey)
        throws VdbLostConnectionException, VdbTransactionException, VdbSQLException,
               VdrRegistryKeyNotFoundException
    {
        return m_cache.getRegID(strKey);
    }

    /** The names of the keys one level below strKey. */
    public Vector getKeys(String strKey)
        throws VdbLostConnectionException, VdbTransactionException, VdbSQLException,
               VdrRegistryKeyNotFoundException
    {
        // A missing key gives an empty Vector, because getRegKeyL1Values returns an empty table
        // instead of throwing.
        Vector keys = new Vector();
        Enumeration e = getRegKeyL1Values(strKey).keys();
        while (e.hasMoreElements())
            keys.addElement(e.nextElement());
        return keys;
    }

    /**
     * The keys one level below strKey, each mapped to its value ("" for none). A missing key gives
     * an empty table.
     */
    public Hashtable getRegKeyL1Values(String strKey)
        throws VdbLostConnectionException, VdbTransactionException, VdbSQLException
    {
        Hashtable result = new Hashtable();
        int id;
        try
        {
            // The key's id is found in the cache first; a key missing there returns an empty table
            // without querying anything.
            id = m_cache.getRegID(strKey);
        }
        catch (VdrRegistryKeyNotFoundException e)
        {
            return result;
        }
        if (m_session == null)
        {
            // A direct child starts with the prefix and has no further slash after it. For "A/B"
            // the prefix is "a/b/": "a/b/c" yields "c", while "a/b/c/d" is skipped.
            String prefix = strKey.toLowerCase() + "/";
            Hashtable all = m_cache.entries();
            for (Enumeration e = all.keys(); e.hasMoreElements(); )
            {
                String key = (String)e.nextElement();
                if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0)
                {
                    String value = ((VdrCacheEntry)all.get(key)).getValue();
                    result.put(key.substring(prefix.length()), value == null ? "" : value);
                }
            }
            return result;
        }
        VdbStatement stmt = null;
        try
        {
            // With a session, children are read from the table by parent id, so the table rather
            // than the cache is the source here.
            stmt = m_session.createStatement(
                "select key, value from smp_vdr_registry where parent = ?");
            stmt.bindParameter(id);
            VdbResultSet rs = m_session.executeQuery(stmt);
            while (rs.next())
            {
                String value = rs.getString(2);
                // A null value becomes "" because Hashtable rejects null values.
                result.put(rs.getString(1), value == null ? "" : value);
            }
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        return result;
    }

    /**
     * Sets the value of strKey, adding the missing keys of its path.
     */
    public synchronized void setValue(String strKey, String strValue)
        throws VdbLostConnectionException, VdbSQLException
    {
        // splitKey drops empty segments, so "/a//b/" and "a/b" give the same parts. An empty key
        // or "/" gives no parts, so the loop writes nothing.
        String[] parts = splitKey(strKey);
        String path = "";
        // -1 means no parent yet; it is stored as a NULL parent column for the first segment.
        int parentId = -1;
        for (int i = 0; i < parts.length; i++)
        {
            String parentPath = path;
            // Paths are built with a leading slash: "a/b" is looked up as "/a" and then "/a/b".
            path = path + "/" + parts[i];
            boolean last = (i == parts.length - 1);
            int id;
            try
            {
                id = m_cache.getRegID(path);
                // Only the last segment gets its value updated; an existing intermediate segment
                // is left as it is and just supplies the next parent id.
                if (last)
                {
                    executeDML("update smp_vdr_registry set value = ? where id = ?",
                               new Object[] {strValue, Integer.valueOf(id)});
                    m_cache.addEntry(path, strValue, parentPath, id, parentId);
                }
            }
            catch (VdrRegistryKeyNotFoundException e)
            {
                // A missing segment gets a fresh id, and only the last segment carries a value.
                // For example, setValue("a/b", "x") with neither present inserts "a" with a NULL
                // parent and NULL value, then "b" under a's id with "x".
                id = nextId();
                String value = last ? strValue : null;
                executeDML("insert into smp_vdr_registry (id, parent, key, value) values (?, ?, ?, ?)",
                           new Object[] {Integer.valueOf(id),
                                         parentId < 0 ? null : Integer.valueOf(parentId),
                                         parts[i], value});
                m_cache.addEntry(path, value, parentPath, id, parentId);
            }
            // The id of this segment, found or new, becomes the parent of the next segment.
            parentId = id;
        }
    }

    /** Removes strKey and every key below it. */
    public synchronized void deleteKey(String strKey)
        throws VdbLostConnectionException, VdbSQLException, VdrRegistryKeyNotFoundException
    {
        // Looked up only to throw VdrRegistryKeyNotFoundException before anything is deleted.
        m_cache.getRegID(strKey);
        String prefix = strKey.toLowerCase();
        Hashtable all = m_cache.entries();
        Vector doomed = new Vector();
        // Matches are collected first and removed afterwards, so the table is not changed while
        // its keys are enumerated.
        for (Enumeration e = all.keys(); e.hasMoreElements(); )
        {
            String key = (String)e.nextElement();
            // The "/" added after the prefix keeps "a/bc" from being deleted together with "a/b".
            if (key.equals(prefix) || key.startsWith(prefix + "/"))
                doomed.addElement(key);
        }
        for (Enumeration e = doomed.elements(); e.hasMoreElements(); )
        {
            String key = (String)e.nextElement();
            int id = ((VdrCacheEntry)all.get(key)).getKeyId();
            executeDML("delete from smp_vdr_registry where id = ?",
                       new Object[] {Integer.valueOf(id)});
            all.remove(key);
        }
    }

    public void closeRegistry()
    {
        // The session is returned only when both it and its factory exist. Nulling it switches
        // later writes and listings to cache-only mode.
        if (m_session != null && m_factory != null)
            m_factory.releaseSession(m_session);
        m_session = null;
    }

    /**
     * The new id is one more than the larger of the highest cached id and the table's max(id). For
     * example, a cache maximum of 7 and a table maximum of 9 give 10, and an empty cache with an
     * empty table gives 1.
     */
    private int nextId() throws VdbLostConnectionException, VdbSQLException
    {
        int max = 0;
        for (Enumeration e = m_cache.entries().elements(); e.hasMoreElements(); )
            max = Math.max(max, ((VdrCacheEntry)e.nextElement()).getKeyId());
        if (m_session != null)
        {
            VdbStatement stmt = null;
            try
            {
                stmt = m_session.createStatement("select max(id) from smp_vdr_registry");
                VdbResultSet rs = m_session.executeQuery(stmt);
                if (rs.next() && rs.getString(1) != null)
                    max = Math.max(max, Integer.parseInt(rs.getString(1)));
            }
            finally
            {
                Vdb.forceStatementClose(stmt);
            }
        }
        return max + 1;
    }

    private void executeDML(String sql, Object[] params)
        throws VdbLostConnectionException, VdbSQLException
    {
        // With no session, writes are skipped without any error.
        if (m_session == null)
            return;
        VdbStatement stmt = null;
        try
        {
            stmt = m_session.createStatement(sql);
            for (int i = 0; i < params.length; i++)
            {
                // Integers are bound as ints and everything else as strings. A null parent id or
                // null value is not an Integer, so it goes through the String branch.
                if (params[i] instanceof Integer)
                    stmt.bindParameter(((Integer)params[i]).intValue());
                else
                    stmt.bindParameter((String)params[i]);
            }
            m_session.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    private static String[] splitKey(String strKey)
    {
        Vector v = new Vector();
        for (java.util.StringTokenizer st = new java.util.StringTokenizer(strKey, "/");
             st.hasMoreTokens(); )
            v.addElement(st.nextToken());
        String[] parts = new String[v.size()];
        v.copyInto(parts);
        return parts;
    }

    //------------------- the OMS service -------------------//

    public boolean initializeService(VxaAppServer app, String domainName)
    {
        // Failure to connect or to read the registry is traced, and the service reports that it
        // did not initialize.
        try
        {
            connect(VxaAppServer.getReposUser(), VxaAppServer.getReposPassword(),
                    VxaAppServer.getReposService());
            return true;
        }
        catch (Exception e)
        {
            VxxtTRACE.out("VdrRegistryImpl: cannot read the registry: " + e, 16);
            return false;
        }
    }

    public boolean startService() throws VxaStartupException
    {
        return true;
    }

    /** Exports the registry in the naming service as "VdrRegistryImpl". */
    public boolean exportServices()
    {
        try
        {
            m_tieObj = new _tie_RegistryImplementation(this);
            m_vxxoName = VxaAppServer.ORB().register("VdrRegistryImpl", m_tieObj);
            return true;
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return false;
        }
    }

    public void stopService()
    {
        // Deregistration ignores a name that is already gone; the session is released afterwards
        // either way.
        if (m_vxxoName != null)
        {
            try
            {
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
            }
            catch (VxxoNameNotFoundException e)
            {
            }
            m_vxxoName = null;
        }
        closeRegistry();
    }

    public void killService()
    {
        stopService();
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus)
    {
        serviceStatus.value = new VxaServiceStatus[0];
        return true;
    }

    public String displayableName(Locale locale)
    {
        return MessageBundle.getMessageBundle("Vd", locale).getMessage("7250", false);
    }

    //------------------- RegistryImplementation -------------------//

    public String getRegistryName()
    {
        return "OMS Registry";
    }

    public String getRegistryScope()
    {
        return "OMS";
    }

    public String getRegistryNamingContext() throws RegistryException
    {
        return VdrConst.ROOT;
    }

    public String get(String key) throws NotFoundException, InvalidKeyException, RegistryException
    {
        try
        {
            // A key that exists but has no value reads as "".
            String value = m_cache.getValue(key);
            return value == null ? "" : value;
        }
        catch (VdrRegistryKeyNotFoundException e)
        {
            throw new NotFoundException();
        }
    }

    public void put(String key, String value) throws InvalidKeyException, RegistryException
    {
        // Null and empty keys are rejected here. Any other failure from setValue becomes a
        // RegistryException without its cause.
        if (key == null || key.length() == 0)
            throw new InvalidKeyException();
        try
        {
            setValue(key, value);
        }
        catch (Exception e)
        {
            throw new RegistryException();
        }
    }

    public void removeKey(String key) throws NotFoundException, InvalidKeyException, RegistryException
    {
        removeSubtree(key);
    }

    public void putSubtree(String key, Entry[] values) throws InvalidKeyException, RegistryException
    {
        // Each entry is written as a child of key. Entries written before a failure stay, because
        // every put is written at once.
        for (int i = 0; i < values.length; i++)
            put(key + "/" + values[i].key, values[i].val);
    }

    public void removeSubtree(String key) throws NotFoundException, InvalidKeyException, RegistryException
    {
        try
        {
            deleteKey(key);
        }
        catch (VdrRegistryKeyNotFoundException e)
        {
            throw new NotFoundException();
        }
        catch (Exception e)
        {
            throw new RegistryException();
        }
    }

    /** Every change is written at once; nothing is left to save. */
    public void saveRegistry() throws RegistryException
    {
    }

    public Entry[] getSubtree(String key) throws InvalidKeyException, RegistryException
    {
        try
        {
            // Only one level below key is returned, and a missing key gives an empty array.
            Hashtable values = getRegKeyL1Values(key);
            Entry[] entries = new Entry[values.size()];
            int i = 0;
            for (Enumeration e = values.keys(); e.hasMoreElements(); i++)
            {
                String name = (String)e.nextElement();
                entries[i] = new Entry(name, (String)values.get(name));
            }
            return entries;
        }
        catch (Exception e)
        {
            throw new RegistryException();
        }
    }

    public String[] getSubtreeKeys(String key) throws InvalidKeyException, RegistryException
    {
        // Names come from getSubtree, so the same one-level rule and failure handling apply.
        Entry[] entries = getSubtree(key);
        String[] keys = new String[entries.length];
        for (int i = 0; i < entries.length; i++)
            keys[i] = entries[i].key;
        return keys;
    }
}
