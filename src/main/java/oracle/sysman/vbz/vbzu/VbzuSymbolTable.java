package oracle.sysman.vbz.vbzu;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Symbol table made of one hash table (bucket) per object type, so that
 * keys of different object types do not collide.
 * There are basically three "methods" of the symbol table:
 * 1) put( node ), 2) findEntry( key ), 3) findOrCreate(className,key)
 */
public abstract class VbzuSymbolTable
{
    /**
     * Maps a bucket name (an object type) to that type's own table of entry key to entry, so equal
     * keys of different types never collide.
     */
    private Hashtable m_buckets;

    public VbzuSymbolTable()
    {
        m_buckets = new Hashtable();
    }

    public abstract void init();

    /**
     * Every object type must get a bucket here, typically from init(), before put or findEntry is
     * used for it; adding an existing name replaces its bucket and drops the entries it held.
     */
    protected void addBucket(String bucketName)
    {
        Hashtable ht = new Hashtable();
        m_buckets.put(bucketName,ht);
    }

    public Hashtable getBucket(String bucketName)
    {
        return (Hashtable)m_buckets.get(bucketName);
    }

    /**
     * Place a symbol table entry in the symbol table keyed on
     * its unique key.
     * @see VbzuSymbolTableEntry
     */
    public void put(VbzuSymbolTableEntry entry)
    {
        // The entry picks its own bucket from its object type, so one entry lands in exactly one
        // bucket.
        String bucketName = entry.getObjectType();

        Hashtable ht = getBucket(bucketName);
        if ( ht == null )
        {
            // An unknown object type is reported as StringIndexOutOfBoundsException, an unchecked
            // exception, so callers are not forced to catch it.
            throw new StringIndexOutOfBoundsException(VbzuMsgs.getMessage("1016",bucketName));
        }
        else
        {
            // A second entry with the same key in the same bucket replaces the first without
            // notice.
            ht.put(entry.getEntryKey(),entry);
        }
    }

    /**
     * Find a symbol table entry in the symbol table bucket keyed with
     * the specified key.  Returns null if the bucket holds no such entry.
     * @see VbzuSymbolTableEntry
     */
    public VbzuSymbolTableEntry findEntry(String bucketName, String key)
    {
        Hashtable ht;
        VbzuSymbolTableEntry entry;

        ht = getBucket(bucketName);
        if ( ht == null )
        {
            // A missing bucket throws here, while a missing key in an existing bucket returns
            // null.
            throw new StringIndexOutOfBoundsException(VbzuMsgs.getMessage("1016",bucketName));
        }
        else
        {
            entry = (VbzuSymbolTableEntry)ht.get(key);
        }

        return entry;
    }

    /**
     * Search all buckets for the specified key and return the vector
     * of matching entries.
     */
    public Vector findEntry(String key)
    {
        Enumeration keys;
        String bucketName;
        VbzuSymbolTableEntry entry;
        Vector results;
        Hashtable ht;
	   
        keys = m_buckets.keys();
        // Sized for the worst case of one match per bucket; the Vector is empty, never null, when
        // no bucket holds the key.
        results = new Vector(m_buckets.size());
        while ( keys.hasMoreElements() )
        {
            bucketName = (String)keys.nextElement();
            ht = getBucket(bucketName);
            if ( ht == null ) 
            {
                // Cannot happen for names taken from m_buckets itself, since addBucket always
                // stores a table.
                throw new StringIndexOutOfBoundsException(VbzuMsgs.getMessage("1016",bucketName));
            }
            entry = (VbzuSymbolTableEntry)ht.get(key);
            if ( entry != null ) results.addElement(entry);
        }

        return results;
    }

    /**
     * Find a symbol table entry if it is there and return it.  If the
     * symbol table entry is not found, a new one is created and
     * returned; null is returned if it cannot be created.
     */
    public VbzuSymbolTableEntry findOrCreateEntry(String bucketName, String key)
    {
        VbzuSymbolTableEntry entry;

        // The bucket name is also passed as the class name to createEntry, so a bucket here must
        // be named after the fully qualified entry class.
        entry = findEntry(bucketName,key);

        if ( entry == null )
        {
            entry = createEntry(bucketName,key);
        }

        return entry;
    }

    /**
     * Create a new symbol table entry of the named class, set its key
     * and place it in the symbol table.  Returns null if the class
     * cannot be instantiated.
     */
    public VbzuSymbolTableEntry createEntry(String className, String key)
    {
        VbzuSymbolTableEntry entry;

        try 
        {
            // The class needs a public no-argument constructor and must implement
            // VbzuSymbolTableEntry, or the cast throws ClassCastException, which is not caught
            // below.
            entry = (VbzuSymbolTableEntry)Class.forName(className).newInstance();
            entry.setEntryKey(key);
            // If the new entry's object type has no bucket, put throws and nothing is returned.
            put(entry);
        } 
        catch (ClassNotFoundException cnfe) 
        {
            VxxtTRACE.stackTrace(cnfe);
            entry = null;
        } 
        catch (InstantiationException ie) 
        {
            VxxtTRACE.stackTrace(ie);
            entry = null;
        }
	    catch (IllegalAccessException ia) 
        {
            VxxtTRACE.stackTrace(ia);
            entry = null;
        }

        return entry;
    }

    public void dump()
    {
        // Dumping walks every entry, so it is skipped unless trace level 2 is on.
        if ( VxxtTRACE.isLevelEnabled(2) == false ) return;

        Hashtable ht;
        String key;
        VbzuSymbolTableEntry entry;
        Enumeration keys;
        Enumeration values;

        keys = m_buckets.keys();
        while ( keys.hasMoreElements() ) 
        {
            key = (String)keys.nextElement();
            VxxtTRACE.out(key);
            // Buckets and entries come out in hash order, not insertion order.
            values = this.getBucket(key).elements();
            while ( values.hasMoreElements() ) 
            {
                entry = (VbzuSymbolTableEntry)values.nextElement();
                entry.dump("\t");
            }
        }
    }
}
