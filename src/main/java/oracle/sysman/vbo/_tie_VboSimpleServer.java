/*
 * Exposes a simple object server to remote callers by forwarding every call to a
 * VboSimpleServerOperations delegate. It offers two parallel factory families, VboObject and
 * ServerObject. Each has create-by-class-name, create-like-a-source and fetch-existing-by-id
 * variants plus a release method, and each declares its own init-failure exception. Nothing is
 * checked, cached or converted here, so results and exceptions come straight from the delegate.
 */
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * VboSimpleServer defines the factory functions for objects implemented 
 * by this server.
 */




public class _tie_VboSimpleServer extends _VboSimpleServerImplBase
{
    /**
     * Leaves the private _impl null, and no method here assigns it, so any call on such an
     * instance throws NullPointerException.
     */
    public _tie_VboSimpleServer()
    {
    }

    public _tie_VboSimpleServer(VboSimpleServerOperations delegate)
    {
        this._impl = delegate;
    }

    public VboObject getObjectForCreate(java.lang.String className) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
    {
        return _impl.getObjectForCreate(className);
    }

    public VboObject getObjectForCreateLike(java.lang.String className, java.lang.String sourceName) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
    {
        return _impl.getObjectForCreateLike(className, sourceName);
    }

    /**
     * The id string and int are handed over as a pair; how they identify the object is decided by
     * the delegate.
     */
    public VboObject getExistingObject(java.lang.String className, java.lang.String id, int anotherID) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
    {
        return _impl.getExistingObject(className, id, anotherID);
    }

    public void release(VboObject spVboObj)
    {
        _impl.release(spVboObj);
    }

    public oracle.sysman.emSDK.adminObj.server.ServerObject getServerObjectForCreate(java.lang.String className) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
    {
        return _impl.getServerObjectForCreate(className);
    }

    public oracle.sysman.emSDK.adminObj.server.ServerObject getServerObjectForCreateLike(java.lang.String className, java.lang.String sourceName) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
    {
        return _impl.getServerObjectForCreateLike(className, sourceName);
    }

    public oracle.sysman.emSDK.adminObj.server.ServerObject getExistingServerObject(java.lang.String className, java.lang.String id, int anotherID) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
    {
        return _impl.getExistingServerObject(className, id, anotherID);
    }

    public void releaseObject(oracle.sysman.emSDK.adminObj.server.ServerObject spServerObj)
    {
        _impl.releaseObject(spServerObj);
    }

    /**
     * Returns the delegate given to the constructor, or null if the no-argument constructor was
     * used.
     */
    public VboSimpleServerOperations _delegate()
    {
        return _impl;
    }

    private VboSimpleServerOperations _impl;

}
