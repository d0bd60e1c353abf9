package oracle.sysman.vds;

import java.util.Hashtable;

import oracle.sysman.vxx.VxxOEMKey;

 /**
* ResourceSessionHashtable for holding all the ResourceSession objects, keyed by session id.
*
* @see java.util.Hashtable
*
**/
class ResourceSessionHashtable extends Hashtable
{
    /*---------------------------------------------------------------------------------------------------------------*/
    /* Routines                                                                                                      */
    /*---------------------------------------------------------------------------------------------------------------*/

    ResourceSession get(VxxOEMKey emKey)  { return get (new Long(emKey.sessionId)); }
    /**
     * Keys are Long session ids. get(VxxOEMKey) boxes the key's sessionId the same way, so both
     * overloads reach the same entry.
     */
    ResourceSession get(Long skey)   { return (ResourceSession)super.get(skey); }
    /**
     * Throws RuntimeException for a session with no key, or when an entry for the same sessionId
     * is already present.
     */
    void  put(ResourceSession sessionNode)
    {
        // Anything going in the hash must have its hash key registered in the node
        if (sessionNode.getKey() == null)
            throw new RuntimeException ("Invalid ResourceSession(), no emKey");
        else if (super.put(new Long(sessionNode.getKey().sessionId), sessionNode) != null)
            throw new RuntimeException ("ResourceSession already present for emKey");
    }
    /**
     * Returns null when no session with that sessionId is stored.
     */
    ResourceSession remove(VxxOEMKey emKey)
      { return remove (emKey.sessionId); }

    ResourceSession remove(long sessionId)
    { return (ResourceSession)super.remove(new Long(sessionId)); }
}
