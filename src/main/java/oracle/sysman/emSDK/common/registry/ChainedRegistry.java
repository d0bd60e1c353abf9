package oracle.sysman.emSDK.common.registry;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 *  Aggregates and manages a number of registries. Implements the Chain of Responsibility pattern. 
 * 
 *  <B>Responsibilities Include:</B>
 *  <OL>
 *  <LI>Aggregating "leaf" registry implmentations
 *  <LI>Defining a default "write-through" registry
 *  <LI>Directing "get" and "getSubtree" requests up the chain (in order) until the key/value pair is
 *  found or the chain is exhausted.
 *  <LI>Directing "put" and "removeKey" requests to the default "write-through" registry
 *  </OL> 
 */
public class ChainedRegistry implements RegistryImplementationOperations
{
/**
 * Shared by all instances; message "2004" is looked up here when a subtree entry cannot be stored.
 */
private static MessageBundle  msgFile   = MessageBundle.getMessageBundle("EmSDK");

private RegistryImplementationOperations[] m_regList = null;
private RegistryImplementationOperations m_lastReg = null;
/**
 * Index into m_regList used by every write; it is not checked against the array, so removing
 * registries can leave it out of range.
 */
private int m_writeThrough = 0;

/**
 * Returns the registry that answered the most recent successful get or non-empty subtree read;
 * stays null until one succeeds.
 */
public RegistryImplementationOperations getLastServicingRegistry()
{
    return m_lastReg;
}

public void listRegistryImplementations(PrintStream s)
{
    for (int i=0; i<m_regList.length; i++)
        s.println("Registry #"+i+" is "+m_regList[i].getRegistryName()+" at location "+m_regList[i].getRegistryScope());
}

/**
 * Sets the integer offset to the registry which will be used to handle
 * "put" and "removeKey" requests. Initial default (just after creation) is 0.
 * 
 * @param regIndex The integer offset in the registry array to the 
 * registry to be used for writing further changes.
 */
public void setWriteThroughRegistryIndex( int regIndex)
{
    m_writeThrough = regIndex;
}

/**
 * Lazy evaluation -- returns first value found, consults successively
 * "deeper" registries until the value is found or the default
 * registry run out.
 */
public String get(String valKey) throws NotFoundException, InvalidKeyException, RegistryException
{
    // A key found nowhere ends in the last registry's NotFoundException.
    String retVal = null;
    for (int i=0; i<m_regList.length; i++)
    {
        try
        {
           // Order matters: index 0 is consulted first, so an earlier registry shadows the same
           // key in later ones.
           retVal = m_regList[i].get(valKey);
           m_lastReg = m_regList[i];
           break;
         }
        catch (NotFoundException nf)
            {if (i == m_regList.length-1) throw nf; continue ;}
     }
    return retVal;
}

/**
 * Lazy evaluation -- returns values found, begins with deepest registry in chain
 * (the "default" registry). Returned Entry[] will contain one Entry for
 * each <i>distinct</i> key in the subtree, using a duplicate key will yield an 
 * Entry[] with only the key entry from the deepest registry in the chain
 * (which will have been "overridden" in chain registries).
 */
public Entry[] getSubtree(String valKey) throws InvalidKeyException, RegistryException
{
    String tryKey = null;
    Hashtable table  = new Hashtable(10);
    // Walks from the last registry to the first so entries from earlier registries are put later
    // and override duplicates.
    for (int i=m_regList.length-1; i>=0; i--)  // loop regs from bottom of chain to top
    {
        String c = m_regList[i].getRegistryNamingContext();
        if (valKey.startsWith(c))   // only get interested in the keys in my naming context
        {
            try
            {
                // Strips the registry's naming context; with context "/a/b" and key "/a/b/c" the
                // inner registry is asked for "/c". If the substring fails, tryKey keeps its
                // previous value.
                tryKey = valKey.substring(c.length()); // works for / registries, breaks for others
            }
            catch (StringIndexOutOfBoundsException e) {}

            Entry[] es = m_regList[i].getSubtree(tryKey);
            if (es.length > 0)
            {
                m_lastReg = m_regList[i];

                for (int j=0; j<es.length; j++)
                {
                    try
                    {
                        // Hashtable rejects null keys and values, so a null entry becomes a
                        // RegistryException with message "2004".
                        table.put(es[j].key, es[j].val);  // duplicate keys will be overridden as loop proceeds
                    }
                    catch (NullPointerException npe)
                    {
                        String msgkey = msgFile.getMessage("2004", true);
                        throw new RegistryException(msgkey);
                    }
                }
            }
        }
    }
    // Result order follows Hashtable enumeration, not registry order or key order.
    Entry[]   retVal = new Entry[table.size()];
    int       n      = 0;
    String    val    = null; 
    Enumeration e = table.keys();
    while (e.hasMoreElements())
    {
        valKey = (String)e.nextElement();
        val    = (String)table.get(valKey);
        retVal[n] = new Entry(valKey, val);
        n++;
    }
    return retVal;
}
/**
 * 
 * Lazy evaluation -- returns distinct (tail) keys found, begins with deepest registry in  
 * chain (the "default" registry). Returned String[] will contain one key String for
 * each <i>distinct</i> key in the subtree, using a duplicate key will yield a String[]
 * one key element...the deepest one in the chain.
 */
public String[] getSubtreeKeys(String valKey) throws InvalidKeyException, RegistryException
{
    String      tryKey = null;
    Vector      vec    = new Vector();
    // Same bottom-to-top walk as getSubtree, but keys keep the order of first appearance, deepest
    // registry first.
    for (int i=m_regList.length-1; i>=0; i--)  // loop regs from bottom of chain to top
    {
        String c = m_regList[i].getRegistryNamingContext();
        if (valKey.startsWith(c))   // only get interested in the keys in my naming context
        {
            try
            {
                tryKey = valKey.substring(c.length()); // works for / registries, breaks for others
            }
            catch (StringIndexOutOfBoundsException e) {}
            String[] keys = m_regList[i].getSubtreeKeys(tryKey);
            if (keys.length > 0)
            {
                m_lastReg = m_regList[i];
                for (int j=0; j<keys.length; j++)
                {
                    boolean found = false;
                    // Linear scan for duplicates, so cost grows with the square of the number of
                    // distinct keys.
                    for ( Enumeration e = vec.elements(); e.hasMoreElements();)
                    {
                    	String consdKey = (String)e.nextElement();
                    	if (consdKey.equals(keys[j]))
                        {
                    		found = true; 
                    		break;
                    	}
                    }
                    if (!found) 
                    	vec.addElement(keys[j]);
                }
            }
        }
    }
    String[] retVal = new String[vec.size()];
    vec.copyInto(retVal);
    return retVal;
}

/**
 * Construct a Chained Registry
 * 
 * @param ir_regs  Array of registries
 */          
public ChainedRegistry (RegistryImplementationOperations[] ir_regs)    
{
    // The caller's array is kept by reference until an add or remove replaces it with a new array.
    m_regList = ir_regs;    
}

/**
 * Returns the number of registries in this chained registry.
 * 
 * @return the length of the array of registries.
 */          
public int getNumRegistries()
{
    return m_regList.length;
}

/**
 * Adds a registry at the specified position in the array of registries.
 * To append a registry, choose the index to be equal to the length of the
 * array (which should have been returned by getNumRegistries()).
 * 
 * @param op  A registry
 */          
public void addRegistryAt(RegistryImplementationOperations op, int index) throws ArrayIndexOutOfBoundsException
{
    // Index equal to the length appends; a negative index fails later at the copy with the same
    // exception type.
    if (index > m_regList.length)
        throw new ArrayIndexOutOfBoundsException(index);

    // Always builds a new array one larger, shifting entries at and after index up by one.
    RegistryImplementationOperations[] temp = new RegistryImplementationOperations[m_regList.length+1];
    int i;
    for (i=0; i<index; i++)
        temp[i] = m_regList[i];
    temp[index] = op;
    for (i=index+1; i<m_regList.length+1; i++)
        temp[i] = m_regList[i-1];
    m_regList = temp;
}

/**
 * Removes and returns the registry at the given position in the list
 * of registries.
 * 
 * @return the registry at the specified list position
 */          
public RegistryImplementationOperations removeRegistryAt(int index) throws ArrayIndexOutOfBoundsException
{
    // Shrinks by one and shifts later entries down; m_writeThrough is not adjusted, so it may now
    // name a different registry.
    if (index >= m_regList.length)
        throw new ArrayIndexOutOfBoundsException(index);

    RegistryImplementationOperations[] temp = new RegistryImplementationOperations[m_regList.length-1];
    RegistryImplementationOperations   rem  = null;
    int i;
    for (i=0; i<index; i++)
        temp[i] = m_regList[i];
    rem = m_regList[index];
    for (i=index+1; i<m_regList.length; i++)
        temp[i-1] = m_regList[i];
    m_regList = temp;
    return rem;
}
//----old methods to conform to Interface all pass through to delegate-------------------
public void put(String value1,String value2 ) throws InvalidKeyException, RegistryException
{
    // All writes go only to the write-through registry; other registries in the chain never
    // receive them.
    m_regList[m_writeThrough].put(value1,value2);
}
public void removeKey (String value1) throws NotFoundException, InvalidKeyException, RegistryException
{
    m_regList[m_writeThrough].removeKey(value1);
}
public void putSubtree(String value1, Entry[] values2) throws InvalidKeyException, RegistryException
{
    m_regList[m_writeThrough].putSubtree(value1,values2);
}
public void removeSubtree(String value1) throws NotFoundException, InvalidKeyException, RegistryException
{
    m_regList[m_writeThrough].removeSubtree(value1);
}
public void saveRegistry() throws RegistryException
{
    m_regList[m_writeThrough].saveRegistry();
}

//---------display stuff --------------------------------------
public String getRegistryNamingContext() throws RegistryException
{
    //this registry has no pathing...all pass-throughs are done based on pattern matche
    return "";
}

public String getRegistryName()
{
    // Fixed display values; they do not reflect the registries held in the chain.
    return "Registry Chain";
}

public String getRegistryScope()
{
    return "OEM_GLOBAL_REGISTRY";
}
} // end class ChainedRegistry
