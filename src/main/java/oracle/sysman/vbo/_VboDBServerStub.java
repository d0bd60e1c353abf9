/*
 * Client-side proxy that turns each VboDBServer call into a CORBA request on a remote object.
 * Every method follows one path: it opens a request named after the operation with a reply
 * expected, marshals the arguments in a fixed order, invokes, and then unmarshals the return value
 * from the reply stream. User exceptions in the reply are matched by repository ID and rethrown as
 * the declared Java exception, any other ID becomes a MARSHAL, and a RemarshalException makes the
 * method call itself again with the same arguments. The only state is the delegate inherited from
 * ObjectImpl, which every call goes through and which Java serialization rebuilds from a
 * stringified reference.
 */
package oracle.sysman.vbo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbNotEnoughPrivilegeException;
import oracle.sysman.vdb.VdbNotEnoughPrivilegeExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxClassNotFoundExceptionHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInstantiationExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSQLLogException;
import oracle.sysman.vxx.VxxSQLLogExceptionHelper;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTargetCredentialsHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extending ObjectImpl lets _request, _invoke and _releaseReply all route through the delegate the
 * ORB attaches. Besides that delegate, the stub holds nothing but the static ID list at the end.
 */
public class _VboDBServerStub extends ObjectImpl
    implements VboDBServer
{

    /**
     * Leaves the stub without a delegate. The ORB or readObject must install one through
     * _set_delegate before any remote method is called, because each of them starts with _request
     * on that delegate.
     */
    public _VboDBServerStub()
    {
    }

    /**
     * Asks the server for a session identified by the OEM key and a name, and returns the session
     * read from the reply. Three user exceptions can come back, and each is recognized by its
     * repository ID in the catch block.
     */
    public VdbCORBASession getSessionPrefCreds(VxxOEMKey key, String name)
        throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException
    {
        // Starts as null so it can still be handed to _releaseReply in the finally block when no
        // reply stream was ever obtained, for example when a retry was requested.
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            // The true flag asks for a reply, which is why _invoke returns a stream to read the
            // result from. The operation name is what the server dispatches on, so it has to match
            // the server's operation exactly.
            org.omg.CORBA.portable.OutputStream _os = _request("getSessionPrefCreds", true);
            // Arguments must be written in the same order the server reads them: the key first,
            // then the name as a wide string. Swapping the two would misalign every field after
            // them in the request body.
            VxxOEMKeyHelper.write(_os, key);
            _os.write_wstring(name);
            // Blocks until the reply arrives. A normal reply yields the stream, a user exception
            // raised by the server arrives as ApplicationException, and a request that has to be
            // sent again arrives as RemarshalException.
            _is = _invoke(_os);
            // The return expression is evaluated before the finally block runs, so the session is
            // fully read before its reply stream is released.
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            // The exception body comes on its own stream. Storing it in _is lets the finally block
            // release it just as it would release a normal reply.
            _is = _ex.getInputStream();
            // This repository ID tells which user exception the server raised. The helper that
            // reads the exception body must match it, or the fields would be decoded with the
            // wrong layout.
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            // An ID not matched by the three checks falls through to a MARSHAL that carries the ID
            // as its message. MARSHAL is an unchecked CORBA system exception, so it needs no
            // throws clause.
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                throw VxxInvalidOEMKeyExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            // Retries by calling itself with the original arguments, which builds and sends a
            // completely new request. After the recursive call returns or throws, this frame's
            // finally block still runs, with _is still null.
            return getSessionPrefCreds(key, name);
        }
        finally
        {
            // Runs on every exit path: normal return, a rethrown user exception, MARSHAL, or after
            // a retry. Whatever stream _is holds at that moment is released.
            _releaseReply(_is);
        }
    }

    /**
     * Same request shape as getSessionPrefCreds, an OEM key followed by a wide-string name, but
     * sent under its own operation name so the server handles it separately. Reply decoding and
     * exception matching are identical.
     */
    public VdbCORBASession getPrivateSessionPrefCreds(VxxOEMKey key, String name)
        throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getPrivateSessionPrefCreds", true);
            VxxOEMKeyHelper.write(_os, key);
            _os.write_wstring(name);
            _is = _invoke(_os);
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                throw VxxInvalidOEMKeyExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            // The retried request carries the same key and name, so the server sees a request
            // identical to the first one.
            return getPrivateSessionPrefCreds(key, name);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends only the OEM key and reads back a session. VxxInvalidOEMKeyException is the only
     * declared user exception, so any other user exception ID surfaces to the caller as MARSHAL.
     */
    public VdbCORBASession getRepositorySession(VxxOEMKey key)
        throws VxxInvalidOEMKeyException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getRepositorySession", true);
            VxxOEMKeyHelper.write(_os, key);
            _is = _invoke(_os);
            // The reply body is nothing but the session, decoded by the same helper the other
            // session-returning methods use.
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                throw VxxInvalidOEMKeyExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getRepositorySession(key);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Same wire layout as getRepositorySession, a single key argument. Only the operation name
     * sent to the server distinguishes the two.
     */
    public VdbCORBASession getPrivateRepositorySession(VxxOEMKey key)
        throws VxxInvalidOEMKeyException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getPrivateRepositorySession", true);
            VxxOEMKeyHelper.write(_os, key);
            _is = _invoke(_os);
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                throw VxxInvalidOEMKeyExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getPrivateRepositorySession(key);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Returns nothing but still waits for a reply, because the request is sent with a response
     * expected. That reply is how server-side SQL or connection failures reach the caller as the
     * declared exceptions.
     */
    public void releaseRepositorySession(VdbCORBASession session)
        throws VdbSQLException, VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("releaseRepositorySession", true);
            // The session is marshalled by the same helper that decodes sessions returned by the
            // get methods, so a value obtained from one of them can be written back here.
            VdbCORBASessionHelper.write(_os, session);
            // A successful reply carries no result. The stream is kept in _is only so the finally
            // block can release it.
            _is = _invoke(_os);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            // In a void method the retry just repeats the call. The recursive call releases its
            // own reply, and this frame then releases its null _is.
            releaseRepositorySession(session);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Same wire layout and the same two declared exceptions as releaseRepositorySession, sent
     * under its own operation name.
     */
    public void releasePrivateRepositorySession(VdbCORBASession session)
        throws VdbSQLException, VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("releasePrivateRepositorySession", true);
            VdbCORBASessionHelper.write(_os, session);
            _is = _invoke(_os);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            releasePrivateRepositorySession(session);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends two integers and declares VxxSQLLogException as the only user exception. The order is
     * level first, then flags.
     */
    public void enableVdbSQLLogger(int level, int flags)
        throws VxxSQLLogException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("enableVdbSQLLogger", true);
            // write_long emits a 32-bit CORBA long, the same size as a Java int. Every int value,
            // negative ones included, therefore crosses without truncation.
            _os.write_long(level);
            _os.write_long(flags);
            _is = _invoke(_os);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxSQLLogException:1.0"))
                throw VxxSQLLogExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            // Retries with the same level and flags, so a request that has to be sent again is
            // repeated exactly.
            enableVdbSQLLogger(level, flags);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Takes no arguments and declares no user exceptions. Only the operation name is sent, and a
     * user exception in the reply can only surface as MARSHAL.
     */
    public void disableVdbSQLLogger()
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("disableVdbSQLLogger", true);
            _is = _invoke(_os);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            // With nothing declared there is no ID to compare, so every ApplicationException
            // becomes MARSHAL carrying the reported ID.
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            disableVdbSQLLogger();
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends no arguments and reads one boolean from the reply. No user exceptions are declared.
     */
    public boolean getSQLLogStatus()
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getSQLLogStatus", true);
            _is = _invoke(_os);
            // read_boolean decodes a single octet from the reply. The read happens before the
            // finally block releases the stream.
            return _is.read_boolean();
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getSQLLogStatus();
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends a class name and target credentials and reads back a VboDBObject reference. Six user
     * exceptions are recognized, and any other user exception ID becomes MARSHAL.
     */
    public VboDBObject getObjectForCreate(String className, VxxTargetCredentials credentials)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getObjectForCreate", true);
            // className goes first as a wide string, followed by the credentials through their
            // helper. This order is the one the server expects.
            _os.write_wstring(className);
            VxxTargetCredentialsHelper.write(_os, credentials);
            _is = _invoke(_os);
            return VboDBObjectHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            // IDs are compared one at a time with exact string equality. Because the six IDs all
            // differ, each reported ID matches at most one branch, and the order of the checks
            // does not change the outcome.
            if(_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
                throw VxxClassNotFoundExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
                throw VxxInstantiationExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
                throw VxxIllegalAccessExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            // VboInitFailureException is in this class's own package, so its helper is used
            // without an import.
            if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            // Retries with the same class name and credentials.
            return getObjectForCreate(className, credentials);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Like getObjectForCreate, with a second wide string, likeName, written between className and
     * credentials. The same six exceptions are recognized.
     */
    public VboDBObject getObjectForCreateLike(String className, String likeName, VxxTargetCredentials credentials)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getObjectForCreateLike", true);
            _os.write_wstring(className);
            // likeName must follow className and precede the credentials. Reordering these writes
            // would make the server read the credentials from the wrong place.
            _os.write_wstring(likeName);
            VxxTargetCredentialsHelper.write(_os, credentials);
            _is = _invoke(_os);
            return VboDBObjectHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
                throw VxxClassNotFoundExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
                throw VxxInstantiationExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
                throw VxxIllegalAccessExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getObjectForCreateLike(className, likeName, credentials);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Marshals four arguments in this order: class name, credentials, object name, then flags as a
     * 32-bit long. Exception handling matches the two create methods above.
     */
    public VboDBObject getExistingObject(String className, VxxTargetCredentials credentials, String objectName, int flags)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getExistingObject", true);
            _os.write_wstring(className);
            VxxTargetCredentialsHelper.write(_os, credentials);
            _os.write_wstring(objectName);
            // flags is written last, after both strings, so every int value is passed through
            // unchanged.
            _os.write_long(flags);
            _is = _invoke(_os);
            return VboDBObjectHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
                throw VxxClassNotFoundExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
                throw VxxInstantiationExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
                throw VxxIllegalAccessExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            // All four arguments are passed again in the same order, so the resent request is
            // identical.
            return getExistingObject(className, credentials, objectName, flags);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Session-based counterpart of getObjectForCreate, with a session replacing the credentials.
     * SQL and lost-connection exceptions are not declared here, so if the server reported either
     * one, its ID would fall through to MARSHAL.
     */
    public VboDBObject getSessObjectForCreate(String className, VdbCORBASession session)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getSessObjectForCreate", true);
            _os.write_wstring(className);
            // The session is written after the class name, in the position the credentials take in
            // getObjectForCreate.
            VdbCORBASessionHelper.write(_os, session);
            _is = _invoke(_os);
            return VboDBObjectHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
                throw VxxClassNotFoundExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
                throw VxxInstantiationExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
                throw VxxIllegalAccessExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getSessObjectForCreate(className, session);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends className, likeName and then the session. It recognizes the same four user exceptions
     * as getSessObjectForCreate.
     */
    public VboDBObject getSessObjectForCreateLike(String className, String likeName, VdbCORBASession session)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getSessObjectForCreateLike", true);
            _os.write_wstring(className);
            _os.write_wstring(likeName);
            VdbCORBASessionHelper.write(_os, session);
            _is = _invoke(_os);
            return VboDBObjectHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
                throw VxxClassNotFoundExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
                throw VxxInstantiationExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
                throw VxxIllegalAccessExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getSessObjectForCreateLike(className, likeName, session);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Session-based counterpart of getExistingObject. The order is class name, session, object
     * name, flags, and the four recognized user exceptions are the same as for the other
     * session-based methods.
     */
    public VboDBObject getExistingSessObject(String className, VdbCORBASession session, String objectName, int flags)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getExistingSessObject", true);
            _os.write_wstring(className);
            VdbCORBASessionHelper.write(_os, session);
            _os.write_wstring(objectName);
            _os.write_long(flags);
            _is = _invoke(_os);
            return VboDBObjectHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
                throw VxxClassNotFoundExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
                throw VxxInstantiationExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
                throw VxxIllegalAccessExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            // Retries with all four original arguments.
            return getExistingSessObject(className, session, objectName, flags);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends one wide-string name and reads back a single boolean. No user exceptions are declared,
     * so any user exception ID becomes MARSHAL.
     */
    public boolean isApplianceDatabase(String name)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("isApplianceDatabase", true);
            _os.write_wstring(name);
            _is = _invoke(_os);
            // The boolean is read before the finally block releases the reply stream.
            return _is.read_boolean();
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return isApplianceDatabase(name);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends a single 32-bit level. VboInitFailureException is the only declared user exception.
     */
    public void enableSessionSQLLogging(int level)
        throws VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("enableSessionSQLLogging", true);
            _os.write_long(level);
            _is = _invoke(_os);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            // Repeats the request with the same level when it has to be sent again.
            enableSessionSQLLogging(level);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends a VboObject reference back to the server. No result is returned and no user exceptions
     * are declared.
     */
    public void release(VboObject object)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("release", true);
            // The object is marshalled through VboObjectHelper, so any value whose type is
            // assignable to VboObject can be passed, including the VboDBObject values returned
            // above.
            VboObjectHelper.write(_os, object);
            _is = _invoke(_os);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            // The retry sends the same object reference again.
            release(object);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Like the VboDBObject create methods, but it returns a ServerObject and reports
     * initialization failure as InitFailureException from another package, matched by that
     * exception's own repository ID.
     */
    public ServerObject getServerObjectForCreate(String className)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getServerObjectForCreate", true);
            _os.write_wstring(className);
            _is = _invoke(_os);
            // ServerObjectHelper decodes the result. The same helper writes ServerObject arguments
            // in releaseObject.
            return ServerObjectHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
                throw VxxClassNotFoundExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
                throw VxxInstantiationExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
                throw VxxIllegalAccessExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getServerObjectForCreate(className);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends className then likeName, both as wide strings, and returns a ServerObject. Exceptions
     * are handled the same way as in getServerObjectForCreate.
     */
    public ServerObject getServerObjectForCreateLike(String className, String likeName)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getServerObjectForCreateLike", true);
            _os.write_wstring(className);
            _os.write_wstring(likeName);
            _is = _invoke(_os);
            return ServerObjectHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
                throw VxxClassNotFoundExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
                throw VxxInstantiationExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
                throw VxxIllegalAccessExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getServerObjectForCreateLike(className, likeName);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends class name, object name, then flags as a 32-bit long, and returns a ServerObject. The
     * same four user exceptions are recognized as in the other ServerObject methods.
     */
    public ServerObject getExistingServerObject(String className, String objectName, int flags)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getExistingServerObject", true);
            _os.write_wstring(className);
            _os.write_wstring(objectName);
            _os.write_long(flags);
            _is = _invoke(_os);
            return ServerObjectHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0"))
                throw VxxClassNotFoundExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0"))
                throw VxxInstantiationExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
                throw VxxIllegalAccessExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getExistingServerObject(className, objectName, flags);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Counterpart of release for ServerObject references, marshalled through ServerObjectHelper.
     * No user exceptions are declared.
     */
    public void releaseObject(ServerObject object)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("releaseObject", true);
            ServerObjectHelper.write(_os, object);
            _is = _invoke(_os);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            // Any user exception reply is reported as MARSHAL, because this operation declares
            // none.
            throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            releaseObject(object);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends a key, credentials and one boolean, in that order. VdbNotEnoughPrivilegeException is
     * declared alongside the SQL and lost-connection exceptions, and this is the only method here
     * that declares it.
     */
    public VdbCORBASession getValidSession(VxxOEMKey key, VxxTargetCredentials credentials, boolean flag)
        throws VdbSQLException, VdbLostConnectionException, VdbNotEnoughPrivilegeException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getValidSession", true);
            VxxOEMKeyHelper.write(_os, key);
            VxxTargetCredentialsHelper.write(_os, credentials);
            // write_boolean places the flag as a single octet after the credentials.
            _os.write_boolean(flag);
            _is = _invoke(_os);
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            // Only this method matches the privilege exception ID. The same ID reported by any
            // other method here would become MARSHAL.
            if(_id.equals("IDL:oracle/sysman/vdb/VdbNotEnoughPrivilegeException:1.0"))
                throw VdbNotEnoughPrivilegeExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getValidSession(key, credentials, flag);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends only credentials and returns a session. The SQL and lost-connection exceptions are the
     * two recognized user exceptions.
     */
    public VdbCORBASession getSession(VxxTargetCredentials credentials)
        throws VdbSQLException, VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getSession", true);
            VxxTargetCredentialsHelper.write(_os, credentials);
            _is = _invoke(_os);
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getSession(credentials);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Sends a key followed by credentials and returns a session. It has the same two declared
     * exceptions as getSession.
     */
    public VdbCORBASession getManagedSession(VxxOEMKey key, VxxTargetCredentials credentials)
        throws VdbSQLException, VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getManagedSession", true);
            VxxOEMKeyHelper.write(_os, key);
            VxxTargetCredentialsHelper.write(_os, credentials);
            _is = _invoke(_os);
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getManagedSession(key, credentials);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Same wire layout as getManagedSession, key then credentials, distinguished only by the
     * operation name.
     */
    public VdbCORBASession getSessionDisconnected(VxxOEMKey key, VxxTargetCredentials credentials)
        throws VdbSQLException, VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getSessionDisconnected", true);
            VxxOEMKeyHelper.write(_os, key);
            VxxTargetCredentialsHelper.write(_os, credentials);
            _is = _invoke(_os);
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getSessionDisconnected(key, credentials);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Same wire layout as getSession, credentials only, under its own operation name.
     */
    public VdbCORBASession getPrivateSession(VxxTargetCredentials credentials)
        throws VdbSQLException, VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getPrivateSession", true);
            VxxTargetCredentialsHelper.write(_os, credentials);
            _is = _invoke(_os);
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getPrivateSession(credentials);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Credentials only, like getPrivateSession, with the same exception handling and retry
     * behavior.
     */
    public VdbCORBASession getPrivateSessionDisconnected(VxxTargetCredentials credentials)
        throws VdbSQLException, VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream _os = _request("getPrivateSessionDisconnected", true);
            VxxTargetCredentialsHelper.write(_os, credentials);
            _is = _invoke(_os);
            return VdbCORBASessionHelper.read(_is);
        }
        catch(ApplicationException _ex)
        {
            _is = _ex.getInputStream();
            String _id = _ex.getId();
            if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_is);
            if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_is);
            else
                throw new MARSHAL(_id);
        }
        catch(RemarshalException _rm)
        {
            return getPrivateSessionDisconnected(credentials);
        }
        finally
        {
            _releaseReply(_is);
        }
    }

    /**
     * Returns a copy of the static ID list, so a caller that edits the returned array cannot
     * change what later calls report.
     */
    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    /**
     * Custom deserialization. The stream holds exactly one UTF string, the stringified reference
     * written by writeObject, so the two methods must read and write the same single value.
     */
    private void readObject(ObjectInputStream s)
        throws IOException
    {
        String str = s.readUTF();
        // The rebuilt reference is bound to the ORB of this JVM.
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        // string_to_object parses the stringified reference and returns a CORBA object whose
        // delegate knows how to reach the remote server.
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // The cast requires the ORB to return an ObjectImpl. Only its delegate is kept, and
        // adopting it makes this stub target the same remote object.
        org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    }

    /**
     * Serializes the stub as the ORB's string form of its own reference, not as field values. The
     * delegate itself is never written.
     */
    private void writeObject(ObjectOutputStream s)
        throws IOException
    {
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        // object_to_string needs the delegate to be set, so a stub that never received one cannot
        // be serialized this way.
        String str = orb.object_to_string(this);
        // writeUTF accepts at most 65535 bytes of modified UTF-8, so a reference string longer
        // than that makes it throw UTFDataFormatException.
        s.writeUTF(str);
    }

    /**
     * Repository IDs of the interfaces this reference supports, with VboDBServer, the most
     * derived, first. _ids hands out copies of this array.
     */
    private static final String __ids[] = {
        "IDL:oracle/sysman/vbo/VboDBServer:1.0", "IDL:oracle/sysman/vbo/VboServer:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0", "IDL:oracle/sysman/vdb/VdbIDLSessionFactory:1.0"
    };

}
