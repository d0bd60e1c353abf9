package oracle.sysman.vds;

import oracle.sysman.vxx.VxxOEMKey;

/**
 * ResourceId is an object which holds session-relative information which uniquely identifies a particular resource.
 * Instances of ResourceId are returned by ResourceManger.
 * It is intended that callers store this opaque object so that it may be passed back to ResourceManager to identify
 * and discard the resource.  To encourage managers to use ResourceId rather than, say, a distinguished string, it is
 * stored and managed as an Object.  Comparisons are done using Object.equals().
 *
 * @see java.lang.Object
 * @see ResourceManager
 **/
public class ResourceId
{
    /*---------------------------------------------------------------------------------------------------------------*/
    /* Member Variables                                                                                              */
    /*---------------------------------------------------------------------------------------------------------------*/

    private transient Object        m_objUserData       = null;
    /**
     * No equals or hashCode is overridden, so two ResourceId objects are equal only when they are
     * the same instance. ResourceSession keys its table by the handle itself and depends on this.
     */
    private transient ResourceListener  m_listenerResource  = null;
    private transient VxxOEMKey           m_keyOEMSession         = null;

    /*---------------------------------------------------------------------------------------------------------------*/
    /* ResourceId() - Constructor                                                                                  */
    /*---------------------------------------------------------------------------------------------------------------*/
    /** initialize the ResourceId object with the VxxOEMKey, user data and ResourceListener object
     *  Each registered resource is represented by a unique ResourceId object.
     *
     * @param keyOEMSession - the VxxOEMKey associated with the resource
     * @param listener      - the listener that is to receive the clientSessionTerminated callback for the resource
     * @param objUserData   - an Object containing resource specific data
     */
    ResourceId(VxxOEMKey keyOEMSession, ResourceListener listener, Object objUserData)
    {
        // Values are stored exactly as given, with no null checks. The constructor is
        // package-private, so only code in oracle.sysman.vds can create a handle.
        m_keyOEMSession  = keyOEMSession;
        // The listener may be null. getListener() then returns null, and any caller that invokes
        // the callback must handle that.
        m_listenerResource   = listener;
        m_objUserData    = objUserData;
    }

    /*---------------------------------------------------------------------------------------------------------------*/
    /* getUserData() - returns the user's Data Object                                                                */
    /*---------------------------------------------------------------------------------------------------------------*/
    // Accesor method for m_objUserData
    public Object getUserData()  { return m_objUserData; }

    /*---------------------------------------------------------------------------------------------------------------*/
    /* getListener() - returns the listener                                                                          */
    /*---------------------------------------------------------------------------------------------------------------*/
    // Accesor method for m_listenerResource
    public ResourceListener getListener() { return m_listenerResource; }


    /*---------------------------------------------------------------------------------------------------------------*/
    /* getOEMKey() - returns the VxxOEMKey                                                                           */
    /*---------------------------------------------------------------------------------------------------------------*/
    // Accesor method for m_keyOEMSession
    public VxxOEMKey getOEMKey() { return m_keyOEMSession; }


} /* end class ResourceId */
