package oracle.sysman.vbz.vbzu;

/**
 * Generic symbol table entry definition for a table keyed by a unique key
 * and value that is the object.
 */
public interface VbzuSymbolTableEntry 
{
    /**
     * Must name a bucket already added to the symbol table, or put throws.
     */
    public String getObjectType();

    /**
     * Unique only within the entry's own bucket.
     */
    public String getEntryKey();

    public void setEntryKey(String nodeKey); 

    public void dump(String indent);
}
