package oracle.sysman.vds;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * This interface is a public interface provided by Session that enables resource management code in a particular service in the app server
 * to register a resource and receive notification when an a resource-owning session is determined to have died.
 * Resource handles, ResourceId objects, are returned by Session programmers from a call to registerResource().
 * It is intended that callers store this object so that it may be passed back to Session to identify the resource.
 *
 *
 **/
public interface ResourceManager
{
    /**
     * The returned handle is the only way to remove this registration later through
     * deregisterResource(ResourceId).
     */
    public ResourceId registerResource(VxxOEMKey keyOEMSession, ResourceListener listener, Object obj) throws VxxInvalidOEMKeyException, VdbLostConnectionException;

    /**
     * This overload takes a listener alone, with no session key, and returns no handle.
     */
    public void registerResource(oracle.sysman.vds.ResourceListener listener);

    public void deregisterResource (ResourceId rid);

    public void deregisterResource (oracle.sysman.vds.ResourceListener listener);

} /* end interface ResourceManager */
