/*
 * Exposes a database-server object to remote callers by passing each operation unchanged to a
 * VboDBServerOperations delegate held in _impl. Callers get VdbCORBASession instances by OEM key,
 * by target credentials, or both, and hand them back through the release methods. They can also
 * switch SQL logging and request VboDBObject or ServerObject instances by class name. No method
 * adds logic of its own, so arguments, results and declared exceptions pass straight through.
 * Every behaviour, including what happens on null or unknown input, is therefore decided by the
 * delegate, which is fixed when the object is built.
 */
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbNotEnoughPrivilegeException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSQLLogException;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * VboDBServer defines the factory functions for objects implemented 
 * by this server.
 */




public class _tie_VboDBServer extends _VboDBServerImplBase
{
    /**
     * Leaves _impl null, and since the field is private and only the other constructor assigns it,
     * any forwarding call on an instance built this way throws NullPointerException.
     */
    public _tie_VboDBServer()
    {
    }

    /**
     * Stores the delegate without a null check; this object then receives every later call, and
     * _delegate() returns this same reference.
     */
    public _tie_VboDBServer(VboDBServerOperations delegate)
    {
        this._impl = delegate;
    }

    /**
     * The options string is handed over uninterpreted; the private variant below differs only in
     * which delegate method it reaches.
     */
    public VdbCORBASession getSessionPrefCreds(VxxOEMKey key, java.lang.String opts) throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException
    {
        return _impl.getSessionPrefCreds(key, opts);
    }

    public VdbCORBASession getPrivateSessionPrefCreds(VxxOEMKey key, java.lang.String opts) throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException
    {
        return _impl.getPrivateSessionPrefCreds(key, opts);
    }

    /**
     * Declares only VxxInvalidOEMKeyException, so the delegate's implementation can report SQL or
     * connection trouble here only through unchecked exceptions.
     */
    public VdbCORBASession getRepositorySession(VxxOEMKey key) throws VxxInvalidOEMKeyException
    {
        return _impl.getRepositorySession(key);
    }

    public VdbCORBASession getPrivateRepositorySession(VxxOEMKey key) throws VxxInvalidOEMKeyException
    {
        return _impl.getPrivateRepositorySession(key);
    }

    /**
     * Keeps no record of handed-out sessions, so matching a released session to the call that
     * produced it is left to the caller and the delegate.
     */
    public void releaseRepositorySession(VdbCORBASession Session) throws VdbSQLException, VdbLostConnectionException
    {
        _impl.releaseRepositorySession(Session);
    }

    public void releasePrivateRepositorySession(VdbCORBASession Session) throws VdbSQLException, VdbLostConnectionException
    {
        _impl.releasePrivateRepositorySession(Session);
    }

    /**
     * Level and flags go through as raw ints with no range check; any validation, and the
     * VxxSQLLogException, come from the delegate.
     */
    public void enableVdbSQLLogger(int level, int flags) throws VxxSQLLogException
    {
        _impl.enableVdbSQLLogger(level, flags);
    }

    public void disableVdbSQLLogger()
    {
        _impl.disableVdbSQLLogger();
    }

    /**
     * Caches nothing, so the answer reflects an earlier enable or disable call only as far as the
     * delegate tracks it.
     */
    public boolean getSQLLogStatus()
    {
        return _impl.getSQLLogStatus();
    }

    /**
     * The three credential-based factories differ only in arguments: a class name alone, plus a
     * source name, or plus an id string and an int.
     */
    public VboDBObject getObjectForCreate(java.lang.String className, VxxTargetCredentials credentials) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
    {
        return _impl.getObjectForCreate(className, credentials);
    }

    public VboDBObject getObjectForCreateLike(java.lang.String className, java.lang.String sourceName, VxxTargetCredentials credentials) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
    {
        return _impl.getObjectForCreateLike(className, sourceName, credentials);
    }

    public VboDBObject getExistingObject(java.lang.String className, VxxTargetCredentials credentials, java.lang.String id, int anotherID) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
    {
        return _impl.getExistingObject(className, credentials, id, anotherID);
    }

    /**
     * These session-based factories take an existing VdbCORBASession instead of credentials and,
     * unlike the credential-based ones, declare no SQL or connection exceptions.
     */
    public VboDBObject getSessObjectForCreate(java.lang.String className, VdbCORBASession session) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
    {
        return _impl.getSessObjectForCreate(className, session);
    }

    public VboDBObject getSessObjectForCreateLike(java.lang.String className, java.lang.String sourceName, VdbCORBASession session) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
    {
        return _impl.getSessObjectForCreateLike(className, sourceName, session);
    }

    public VboDBObject getExistingSessObject(java.lang.String className, VdbCORBASession session, java.lang.String id, int anotherID) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
    {
        return _impl.getExistingSessObject(className, session, id, anotherID);
    }

    public boolean isApplianceDatabase(java.lang.String opts)
    {
        return _impl.isApplianceDatabase(opts);
    }

    public void enableSessionSQLLogging(int level) throws VboInitFailureException
    {
        _impl.enableSessionSQLLogging(level);
    }

    /**
     * Handles VboObject references, while releaseObject below handles ServerObject ones; neither
     * checks its argument.
     */
    public void release(VboObject spDBOIOR)
    {
        _impl.release(spDBOIOR);
    }

    /**
     * Mirrors the VboDBObject factories but declares the emSDK InitFailureException instead of
     * VboInitFailureException.
     */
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
     * Of all the session lookups here, only this one declares VdbNotEnoughPrivilegeException;
     * dbaRequired is passed through as given.
     */
    public VdbCORBASession getValidSession(VxxOEMKey key, VxxTargetCredentials credentials, boolean dbaRequired) throws VdbSQLException, VdbLostConnectionException, VdbNotEnoughPrivilegeException
    {
        return _impl.getValidSession(key, credentials, dbaRequired);
    }

    public VdbCORBASession getSession(VxxTargetCredentials credentials) throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.getSession(credentials);
    }

    public VdbCORBASession getManagedSession(VxxOEMKey key, VxxTargetCredentials credentials) throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.getManagedSession(key, credentials);
    }

    public VdbCORBASession getSessionDisconnected(VxxOEMKey key, VxxTargetCredentials credentials) throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.getSessionDisconnected(key, credentials);
    }

    public VdbCORBASession getPrivateSession(VxxTargetCredentials credentials) throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.getPrivateSession(credentials);
    }

    public VdbCORBASession getPrivateSessionDisconnected(VxxTargetCredentials credentials) throws VdbSQLException, VdbLostConnectionException
    {
        return _impl.getPrivateSessionDisconnected(credentials);
    }

    /**
     * Returns the reference stored by the constructor, or null for an instance built with the
     * no-argument constructor.
     */
    public VboDBServerOperations _delegate()
    {
        return _impl;
    }

    /**
     * Sole target of every forwarding call; assigned only in the one-argument constructor.
     */
    private VboDBServerOperations _impl;

}
