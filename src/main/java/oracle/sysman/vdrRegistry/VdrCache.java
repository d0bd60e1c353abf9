package oracle.sysman.vdrRegistry;

import java.util.Hashtable;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Serves as Cache databse for the objects read from smp_vdr_registry table.
 * During server startup, all the objects are read into the cache for faster
 * access
 *
 * Entry for Object contains the Key, Parent Keyname and KeyId, its parent KeyId and Value information.
 */
class VdrCache
{
    /**
     * m_cache maps the lower-cased full key path to its entry. m_cache2 maps a row id to its full
     * path, and is used only while the cache is being built.
     */
    private Hashtable  m_cache  = null;
    private Hashtable  m_cache2 = null;    
    private MessageBundle mb = MessageBundle.getMessageBundle( "Vd" );
    /**
     * Constructor
     */
    VdrCache ()
    {    
    }

    /**
     * Populate object cache from smp_vdr_registry table
     * @param vdbs Vdb Session Proxy
     * @throws VdbLostConnectionException
     */ 
    void populateCache(VdbAutoCommitSession vdbs) throws VdbLostConnectionException
    {
        // Both tables are replaced first, so a failed query leaves a partially filled cache rather
        // than the old one.
        m_cache = new Hashtable();
        m_cache2 = new Hashtable();
        VdbStatement vdbsp1 =null;
        VdbStatement vdbsp = null;
        try
        {       
            // Root rows, those whose parent is null, must be loaded first so that child rows can
            // find their parent path in m_cache2.
            vdbsp1 = vdbs.createStatement(
                    "select id, key, value from smp_vdr_Registry where parent is null order by 1");
            vdbsp = vdbs.createStatement(
                    "select parent, id, key, value from smp_vdr_Registry where parent is NOT null order by 1,2");

            VdbResultSet vdbrs =vdbs.executeQuery(vdbsp1);
            int i=0;
            /*
             * Selecting Root Nodes : Create a entry in cache for root nodes null parent and 
             * parent key as null
             */            
            while (vdbrs.next())
            {
                String strKeyID = vdbrs.getString(1);
                int keyId = Integer.parseInt(strKeyID);
                StringBuffer keyName = new StringBuffer();              
                keyName.append ('/');
                keyName.append (vdbrs.getString(2));
                String strKey = keyName.toString(); 
                String value = vdbrs.getString(3);
                VdrCacheEntry vdrc = new VdrCacheEntry (keyId,value,null,-1);
                // Root paths are stored lower-cased in m_cache, but m_cache2 keeps the original
                // case for children to build on.
                m_cache.put(strKey.toLowerCase(),vdrc);
                m_cache2.put(strKeyID, strKey);
            }

            // Selecting Non Root Nodes
            populateCache(vdbs, vdbsp);
        }
        catch (VdbSQLException e)
        {
            // SQL errors are traced and swallowed, so callers see whatever part of the cache was
            // loaded before the failure.
            VxxtTRACE.out("Exception encountered loading registry cache. " + e.toString(), 15);
            VxxtTRACE.out(mb.getMessage("7260", true, new Object[]{e.reason}), 16);
            e.printStackTrace();
        }
        finally
        {
            Vdb.forceStatementClose(vdbsp1);
            Vdb.forceStatementClose(vdbsp);
        }
    }

    private void populateCache(VdbAutoCommitSession vdbs, VdbStatement vdbsp)
     throws VdbLostConnectionException, VdbSQLException
    {       
        // Child rows are ordered by parent and then by id. A child's parent path must already be
        // in m_cache2 when the child's row is read. Otherwise the StringBuffer receives a null
        // path and throws.
        VdbResultSet vdbrs=vdbs.executeQuery(vdbsp);
        int pid =2;
        int keyName = 3;
        int value = 4;
        int i  = 0;
        /*
         * For each fetched row the full key of the parent is looked up by the parent ID
         * (rows are ordered by parent), so the parent key need not be recreated.
         */           
        while (vdbrs.next())
        {           
            String strKeyID = vdbrs.getString(1);
            int keyId = Integer.parseInt(strKeyID);
            // Column 1 of this query is the parent id and column 2 is the row's own id. So keyId
            // here is the parent's id, and keyID is the row's id.
            int parentKeyId = keyId;
            String strParentKey = (String)m_cache2.get(strKeyID);
            String curKeyID = vdbrs.getString(pid);
            int keyID = Integer.parseInt(curKeyID);                     
            StringBuffer key = new StringBuffer(strParentKey);
            key.append ('/');           
            key.append (vdbrs.getString(keyName));
            String strKey = key.toString().toLowerCase();                   
            String strValue = vdbrs.getString(value);                       
            VdrCacheEntry vdrc = new VdrCacheEntry (keyID,strValue,strKey,parentKeyId);
            m_cache.put(strKey,vdrc);
            m_cache2.put(curKeyID, strKey);
        }
        // The id-to-path map is needed only during loading, so it is cleared afterwards.
        m_cache2.clear();
    }
    
    /**
     * Get Registry ID
     *
     * @param strKey - registry key
     * @return Id for the passed key
     * @throws VdrRegistryKeyNotFoundException
     */
    int getRegID(String strKey) throws VdrRegistryKeyNotFoundException
    {
        Object  vdrc2   = null;
        // Lookups made before populateCache has run behave as a missing key.
        if (m_cache == null)
            throw new VdrRegistryKeyNotFoundException(strKey);
        else if ((vdrc2 = m_cache.get(strKey.toLowerCase())) == null)
            throw new VdrRegistryKeyNotFoundException(strKey);

        return ((VdrCacheEntry)vdrc2).getKeyId();            
    }

    /**
     * Get Value for the passed key
     * @param strKey - registry key
     * @return Value for the passed key
     * @throws VdrRegistryKeyNotFoundException
     */
    String getValue(String strKey) throws VdrRegistryKeyNotFoundException
    {
        Object vdrc2 = null;
        if (m_cache == null)
            throw new VdrRegistryKeyNotFoundException(strKey);
        else if ((vdrc2 = m_cache.get(strKey.toLowerCase())) == null)
            throw new VdrRegistryKeyNotFoundException(strKey);

        return ((VdrCacheEntry)vdrc2).getValue();            
    }


    /**
     * This method adds a new entry to the cache
     *
     * @param key - registry key
     * @param value - registry value
     * @param parentKey - Key of the next higher level
     * @param keyId - Primary key ID
     * @param parentKeyId - Primary Key Id of the higher level node.
     */
    void addEntry(String key, String value, String parentKey, int keyId, int parentKeyId)
    {
        VdrCacheEntry vdrc = new VdrCacheEntry (keyId,value,parentKey,parentKeyId);
        // The key is lower-cased to match the lookups. An existing entry with the same key is
        // replaced.
        m_cache.put(key.toLowerCase(),vdrc);
    }

    /**
     * The entries by lower-cased full key; an empty table before populateCache.
     */
    Hashtable entries()
    {
        if (m_cache == null)
            m_cache = new Hashtable();
        return m_cache;
    }
}
