package oracle.sysman.vds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

 /**
* ResourceSession is a wrapper around a VxxOEMKey which enforces identity and provide a home for
* a client's ResourceId fields.
* </p> Besides toString(), there are no public methods on ResourceSession.
*
**/
class ResourceSession extends ResourceListNode
{
    /*---------------------------------------------------------------------------------------------------------------*/
    /* Member Variables                                                                                              */
    /*---------------------------------------------------------------------------------------------------------------*/
    private transient VxxOEMKey               m_emKey           = null;
    /**
     * updateTimestamp() replaces this Date rather than changing it. A Date obtained from
     * getTimestamp() earlier keeps the old time.
     */
    private transient Date                m_dateHeartbeat   = null;
    /**
     * Keys are ResourceId objects mapped to themselves. Because ResourceId uses identity equality,
     * only the exact handle that registerResource returned will find its entry.
     */
    private transient ResourceIdHashtable m_hashResourceId  = null;


    /**************************************************************************************
    *  ResourceSession() - Constructor for object. Initializes the instance variables with the VxxOEMKey
    *  passed as a parameter. It also initializes the timestamp with the current system time and
    *  instantiates the hashtable to store Resource-IDs.
    *
    * @param emKey
    *
    * @see oracle.sysman.vxx.VxxOEMKey
    ***********************************************************************************/
    ResourceSession (VxxOEMKey emKey)
    {
        // The key is not checked here. ResourceSessionHashtable.put rejects a session whose key is
        // null.
        m_emKey           = emKey;
        // The heartbeat starts at creation time, so a new session counts as just pinged.
        m_dateHeartbeat   = new Date (System.currentTimeMillis());
        m_hashResourceId  = new ResourceIdHashtable();
    }

    /*---------------------------------------------------------------------------------------------------------------*/
    /* resourceElements() - returns an enumeration of all the resource Elements for this session                       */
    /*---------------------------------------------------------------------------------------------------------------*/

    Enumeration resourceElements()    { return m_hashResourceId.keys(); }


    /*---------------------------------------------------------------------------------------------------------------*/
    /* getKey() - returns the VxxOEMKey for this session                                                             */
    /*---------------------------------------------------------------------------------------------------------------*/
    VxxOEMKey getKey()           { return m_emKey; }


    /*---------------------------------------------------------------------------------------------------------------*/
    /* getTimestamp() - returns the Timestamp for the given session                                                    */
    /*---------------------------------------------------------------------------------------------------------------*/
    Date   getTimestamp()    { return m_dateHeartbeat; }

    /*****************************************************************************************
    *  updateTimestamp() - This method updates the timestamp variable for a given session each
    *  time it is 'pinged'.
    *******************************************************************************************/
    void updateTimestamp()
      {
        // This dereferences m_emKey, so a session built with a null key throws
        // NullPointerException here and in toString().
        VxxtTRACE.out("Updating timestamp for " + m_emKey.username + "/" + m_emKey.sessionId, 2);
        m_dateHeartbeat = new Date (System.currentTimeMillis());
      }

    /***************************************************************************************
    *  registerResource() - This method adds the resource-ID to the Hashtable of resources for
    *  the session.
    *
    * @param  emKey     - VxxOEMKey
    * @param  listener  - ResourceListener which will process the callback
    * @param  objUser   - User's Object
    *
    * @return the resource-ID for this resource
    *
    * @see    ResourceId
    *
    * @see    java.lang.Object
    *
    * @see    oracle.sysman.vxx.VxxOEMKey
    *
    * @see java.util.Hashtable
    ****************************************************************************************/
    // Allocate new ResourceID and add to our hash (which is hashed by itself so we can remove the exact element later)
    ResourceId registerResource(VxxOEMKey emKey, ResourceListener listener, Object objUser)
    {
        // Every call creates a new handle, even for the same listener and data. Registering twice
        // therefore gives two entries, and each must be deregistered separately.
        ResourceId ridNode = new ResourceId(emKey, listener, objUser);

        m_hashResourceId.put(ridNode, ridNode);
        return ridNode;
    }


   /*******************************************************************************************
    *  deregisterResource() - This method removes the Resource-ID from the hashtable.
    *
    * @param ridNode  - Resource-ID for the resource
    *
    * @return the removed Resource-ID, or null if it was not registered
    *
    * @see ResourceId
    *
    * @see java.util.Hashtable
    *********************************************************************************************/

    ResourceId deregisterResource(ResourceId  ridNode)
    {
        // A handle that was never registered here, or was already removed, returns null.
        // Hashtable.remove throws NullPointerException for a null argument.
        return (ResourceId )m_hashResourceId.remove(ridNode); // hashed by itself
    }

   // ---------------------------------------------------------------------------
    /**
     * toString() - Utility method to get a String representation of this object
     */
    // ---------------------------------------------------------------------------

    public String toString()
    {
        // User: "user", Session: session id, Updated: timestamp, Resources: number-of-resources

        return "User:" + getKey().username + ", Session: " + getKey().sessionId +
               ", Updated: " + VxxxDate.getDateString(getTimestamp(),
                               new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS")) +
               ", Resources: " + m_hashResourceId.size();
    }

} /* end class ResourceSession */
