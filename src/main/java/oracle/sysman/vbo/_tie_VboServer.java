/*
 * Exposes a generic server object to remote callers by passing VboObject release and ServerObject
 * create, lookup and release calls to a VboServerOperations delegate. Arguments, results and
 * declared exceptions pass through untouched, so all behaviour lives in the delegate.
 */
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * VboServer defines the factory functions for objects implemented 
 * by this server.
 */





public class _tie_VboServer extends _VboServerImplBase
{
    /**
     * Leaves the private _impl null with no way to set it later, so calls on such an instance
     * throw NullPointerException.
     */
    public _tie_VboServer()
    {
    }

    public _tie_VboServer(VboServerOperations delegate)
    {
        this._impl = delegate;
    }

    /**
     * Forwards without checking the argument; what releasing means is up to the delegate.
     */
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

    public VboServerOperations _delegate()
    {
        return _impl;
    }

    /**
     * Fixed at construction; _delegate() hands out this same reference.
     */
    private VboServerOperations _impl;

}
