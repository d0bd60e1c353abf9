/*
 * Client-side CORBA stub that turns each call on the VdeEventOccurrenceServer interface into a
 * remote request through the delegate inherited from ObjectImpl. Each method opens a two-way
 * request named after the operation and writes its arguments in a fixed order. It then invokes the
 * request and reads back a VdiMasObject or ServerObject, or nothing for the two release calls. A
 * declared user exception returns as an ApplicationException, is matched by repository id to a
 * helper that reads it, and is rethrown; an unmatched id becomes a MARSHAL. A RemarshalException
 * makes the method call itself again with the same arguments, and the reply stream is handed back
 * to the ORB in every case. Java serialization stores the ORB's stringified reference instead of
 * any field state.
 */
package oracle.sysman.vde;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiMasObject;
import oracle.sysman.vdiBaseComps.VdiMasObjectHelper;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxClassNotFoundExceptionHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInstantiationExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The class holds no instance fields, so all per-object state lives in the delegate, which is set
 * either by the ORB or by readObject.
 */
public class _VdeEventOccurrenceServerStub extends ObjectImpl implements VdeEventOccurrenceServer {
    
    @Override
    public VdiMasObject getObjectForCreate(final String className, final VxxOEMKey entitlementKey) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException {
        // Declared outside the try so the finally block can release whichever reply stream exists:
        // the normal reply or the one carried by an ApplicationException. It stays null if the
        // request fails before any reply is obtained.
        InputStream replyStream = null;
        try {
            // Passing true asks for a response, which makes this a two-way call. The operation
            // name must match the server's operation exactly, or the request cannot be dispatched
            // there.
            final OutputStream localOutputStream = this._request("getObjectForCreate", true);
            // The argument order is part of the wire contract: first the class name as a wide
            // string, then the key. Reordering these writes would make the server read the wrong
            // values.
            localOutputStream.write_wstring(className);
            VxxOEMKeyHelper.write(localOutputStream, entitlementKey);
            // Blocks until the reply arrives. A declared user exception does not come back as a
            // normal return stream; it arrives as an ApplicationException instead.
            replyStream = this._invoke(localOutputStream);
            final VdiMasObject localVdiMasObject = VdiMasObjectHelper.read(replyStream);
            return localVdiMasObject;
        }
        catch (ApplicationException localApplicationException) {
            // This stream holds the marshalled exception. Assigning it to replyStream means the
            // finally block releases it as well.
            replyStream = localApplicationException.getInputStream();
            final String id = localApplicationException.getId();
            // The ids are compared exactly, including the version suffix. The matching helper
            // reads the exception's fields from the same stream, and the result is rethrown as one
            // of the checked exceptions this method declares.
            if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
                throw VxxClassNotFoundExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
                throw VxxInstantiationExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
                throw VxxIllegalAccessExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
                throw VxxSecurityExceptionHelper.read(replyStream);
            }
            // An id outside this method's list cannot be mapped to a declared exception. It is
            // surfaced as a CORBA MARSHAL system exception whose message is the id itself.
            throw new MARSHAL(id);
        }
        catch (RemarshalException localRemarshalException) {
            // The ORB has asked for the request to be sent again. The whole call is rebuilt from
            // the original arguments by recursion, so the half-used output stream is never reused.
            return this.getObjectForCreate(className, entitlementKey);
        }
        finally {
            // Runs after a normal return, after each rethrow, and after the retry returns, handing
            // the reply stream back to the ORB.
            this._releaseReply(replyStream);
        }
    }
    
    /**
     * Same request and reply pattern as getObjectForCreate, with an object id and a link name
     * inserted between the class name and the key.
     */
    @Override
    public VdiMasObject getObjectForCreateLikeBasedOnID(final String className, final String objId, final String strDBLink, final VxxOEMKey entitlementKey) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException {
        InputStream replyStream = null;
        try {
            final OutputStream localOutputStream = this._request("getObjectForCreateLikeBasedOnID", true);
            // Wire order is class name, object id, link name, then key. The server must read the
            // arguments in this order.
            localOutputStream.write_wstring(className);
            localOutputStream.write_wstring(objId);
            localOutputStream.write_wstring(strDBLink);
            VxxOEMKeyHelper.write(localOutputStream, entitlementKey);
            replyStream = this._invoke(localOutputStream);
            final VdiMasObject localVdiMasObject = VdiMasObjectHelper.read(replyStream);
            return localVdiMasObject;
        }
        catch (ApplicationException localApplicationException) {
            // The id checks below are the same six as in getObjectForCreate, in the same order.
            replyStream = localApplicationException.getInputStream();
            final String id = localApplicationException.getId();
            if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
                throw VxxClassNotFoundExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
                throw VxxInstantiationExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
                throw VxxIllegalAccessExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
                throw VxxSecurityExceptionHelper.read(replyStream);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException localRemarshalException) {
            // The retry passes all four arguments unchanged, so the new request has the same wire
            // content as the first attempt.
            return this.getObjectForCreateLikeBasedOnID(className, objId, strDBLink, entitlementKey);
        }
        finally {
            this._releaseReply(replyStream);
        }
    }
    
    /**
     * Here a whole VdiMasObject is sent as an argument. Its helper marshals it between the class
     * name and the key, and the result is whatever VdiMasObjectHelper reads from the reply.
     */
    @Override
    public VdiMasObject getObjectForCreateLike(final String className, final VdiMasObject vdiObject, final VxxOEMKey entitlementKey) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException {
        InputStream replyStream = null;
        try {
            final OutputStream localOutputStream = this._request("getObjectForCreateLike", true);
            localOutputStream.write_wstring(className);
            VdiMasObjectHelper.write(localOutputStream, vdiObject);
            VxxOEMKeyHelper.write(localOutputStream, entitlementKey);
            replyStream = this._invoke(localOutputStream);
            final VdiMasObject localVdiMasObject = VdiMasObjectHelper.read(replyStream);
            return localVdiMasObject;
        }
        catch (ApplicationException localApplicationException) {
            replyStream = localApplicationException.getInputStream();
            final String id = localApplicationException.getId();
            if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
                throw VxxClassNotFoundExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
                throw VxxInstantiationExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
                throw VxxIllegalAccessExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
                throw VxxSecurityExceptionHelper.read(replyStream);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException localRemarshalException) {
            // Because the retry reuses the same vdiObject, it is marshalled again from scratch
            // into the new request.
            return this.getObjectForCreateLike(className, vdiObject, entitlementKey);
        }
        finally {
            this._releaseReply(replyStream);
        }
    }
    
    /**
     * Unlike the other lookups, the key is written second, ahead of the table name, the int id and
     * the link name; the writes follow the parameter order.
     */
    @Override
    public VdiMasObject getExistingObject(final String className, final VxxOEMKey entitlementKey, final String strExistingMasterTableName, final int objId, final String strDBLink) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VboInitFailureException, VxxSecurityException {
        InputStream replyStream = null;
        try {
            final OutputStream localOutputStream = this._request("getExistingObject", true);
            localOutputStream.write_wstring(className);
            VxxOEMKeyHelper.write(localOutputStream, entitlementKey);
            localOutputStream.write_wstring(strExistingMasterTableName);
            // A Java int is sent as an IDL long, which is 32 bits, so every int value crosses the
            // wire unchanged.
            localOutputStream.write_long(objId);
            localOutputStream.write_wstring(strDBLink);
            replyStream = this._invoke(localOutputStream);
            final VdiMasObject localVdiMasObject = VdiMasObjectHelper.read(replyStream);
            return localVdiMasObject;
        }
        catch (ApplicationException localApplicationException) {
            replyStream = localApplicationException.getInputStream();
            final String id = localApplicationException.getId();
            if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
                throw VxxClassNotFoundExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
                throw VxxInstantiationExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
                throw VxxIllegalAccessExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
                throw VxxSecurityExceptionHelper.read(replyStream);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException localRemarshalException) {
            // The retry keeps the same argument order as the method signature, which differs from
            // the order used on the wire.
            return this.getExistingObject(className, entitlementKey, strExistingMasterTableName, objId, strDBLink);
        }
        finally {
            this._releaseReply(replyStream);
        }
    }
    
    /**
     * No user exceptions are declared for release. Because the return type is void, nothing is
     * read from the reply stream.
     */
    @Override
    public void release(final VboObject object) {
        InputStream replyStream = null;
        try {
            final OutputStream localOutputStream = this._request("release", true);
            VboObjectHelper.write(localOutputStream, object);
            replyStream = this._invoke(localOutputStream);
        }
        catch (ApplicationException localApplicationException) {
            replyStream = localApplicationException.getInputStream();
            final String id = localApplicationException.getId();
            // With no declared exceptions to match, any ApplicationException id is reported as a
            // MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException localRemarshalException) {
            // The retry's result is void, so after the recursive call finishes, control only
            // passes through the finally block.
            this.release(object);
        }
        finally {
            this._releaseReply(replyStream);
        }
    }
    
    /**
     * Server-object counterpart of getObjectForCreate. Only the class name is sent, and the reply
     * is read as a ServerObject; InitFailureException replaces the SQL, init and security
     * exceptions in the declared set.
     */
    @Override
    public ServerObject getServerObjectForCreate(final String className) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException {
        InputStream replyStream = null;
        try {
            final OutputStream localOutputStream = this._request("getServerObjectForCreate", true);
            localOutputStream.write_wstring(className);
            replyStream = this._invoke(localOutputStream);
            final ServerObject localServerObject = ServerObjectHelper.read(replyStream);
            return localServerObject;
        }
        catch (ApplicationException localApplicationException) {
            replyStream = localApplicationException.getInputStream();
            final String id = localApplicationException.getId();
            if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
                throw VxxClassNotFoundExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
                throw VxxInstantiationExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
                throw VxxIllegalAccessExceptionHelper.read(replyStream);
            }
            // InitFailureException sits under a different module path than the vxx exceptions, so
            // its repository id differs in prefix as well as in name.
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read(replyStream);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException localRemarshalException) {
            return this.getServerObjectForCreate(className);
        }
        finally {
            this._releaseReply(replyStream);
        }
    }
    
    /**
     * Sends the class name and then the object id, both as wide strings; the exception handling
     * matches getServerObjectForCreate.
     */
    @Override
    public ServerObject getServerObjectForCreateLike(final String className, final String objId) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException {
        InputStream replyStream = null;
        try {
            final OutputStream localOutputStream = this._request("getServerObjectForCreateLike", true);
            localOutputStream.write_wstring(className);
            localOutputStream.write_wstring(objId);
            replyStream = this._invoke(localOutputStream);
            final ServerObject localServerObject = ServerObjectHelper.read(replyStream);
            return localServerObject;
        }
        catch (ApplicationException localApplicationException) {
            replyStream = localApplicationException.getInputStream();
            final String id = localApplicationException.getId();
            if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
                throw VxxClassNotFoundExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
                throw VxxInstantiationExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
                throw VxxIllegalAccessExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read(replyStream);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException localRemarshalException) {
            // The retry passes both strings unchanged.
            return this.getServerObjectForCreateLike(className, objId);
        }
        finally {
            this._releaseReply(replyStream);
        }
    }
    
    /**
     * Writes two wide strings followed by the int id as an IDL long, then reads a ServerObject
     * from the reply.
     */
    @Override
    public ServerObject getExistingServerObject(final String className, final String uID, final int serverObjId) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException {
        InputStream replyStream = null;
        try {
            final OutputStream localOutputStream = this._request("getExistingServerObject", true);
            localOutputStream.write_wstring(className);
            localOutputStream.write_wstring(uID);
            localOutputStream.write_long(serverObjId);
            replyStream = this._invoke(localOutputStream);
            final ServerObject localServerObject = ServerObjectHelper.read(replyStream);
            return localServerObject;
        }
        catch (ApplicationException localApplicationException) {
            replyStream = localApplicationException.getInputStream();
            final String id = localApplicationException.getId();
            if (id.equals("IDL:oracle/sysman/vxx/VxxClassNotFoundException:1.0")) {
                throw VxxClassNotFoundExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxInstantiationException:1.0")) {
                throw VxxInstantiationExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0")) {
                throw VxxIllegalAccessExceptionHelper.read(replyStream);
            }
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read(replyStream);
            }
            throw new MARSHAL(id);
        }
        catch (RemarshalException localRemarshalException) {
            // The retry re-sends all three arguments in the same order.
            return this.getExistingServerObject(className, uID, serverObjId);
        }
        finally {
            this._releaseReply(replyStream);
        }
    }
    
    /**
     * Mirrors release for ServerObject references. It has the same void reply handling and the
     * same MARSHAL mapping for any application exception.
     */
    @Override
    public void releaseObject(final ServerObject object) {
        InputStream replyStream = null;
        try {
            final OutputStream localOutputStream = this._request("releaseObject", true);
            ServerObjectHelper.write(localOutputStream, object);
            replyStream = this._invoke(localOutputStream);
        }
        catch (ApplicationException localApplicationException) {
            replyStream = localApplicationException.getInputStream();
            final String id = localApplicationException.getId();
            // No user exceptions are declared here either, so every id ends up in this MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException localRemarshalException) {
            // Retries by recursion with the same reference; nothing is returned once the nested
            // call completes.
            this.releaseObject(object);
        }
        finally {
            this._releaseReply(replyStream);
        }
    }
    
    /**
     * Repository ids reported by every instance of this stub. The array is filled once, in the
     * static block, when the class loads.
     */
    private static String[] ids;
    
    /**
     * Returns a clone, so a caller that changes the returned array cannot change what other stubs
     * report.
     */
    public String[] _ids() {
        return _VdeEventOccurrenceServerStub.ids.clone();
    }
    
    /**
     * Counterpart of writeObject. It reads back the single UTF string written there and nothing
     * else, which is why no ClassNotFoundException can arise here.
     */
    private void readObject(final ObjectInputStream stream) throws IOException {
        final String str = stream.readUTF();
        // The process's ORB turns the stringified reference back into an object. Only the delegate
        // is kept, so this stub ends up bound to the same remote object that was written out.
        final org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
        final Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        this._set_delegate(delegate);
    }
    
    /**
     * Java serialization stores only the ORB's stringified form of this reference. The stub can
     * therefore be rebuilt in any process whose ORB can resolve that string.
     */
    private void writeObject(final ObjectOutputStream stream) throws IOException {
        final String str = InitORBHelper.initORB().object_to_string(this);
        stream.writeUTF(str);
    }
    
    static {
        // The first entry is this interface's own repository id, followed by three further ids;
        // _ids hands out copies of this array.
        _VdeEventOccurrenceServerStub.ids = new String[] { "IDL:oracle/sysman/vde/VdeEventOccurrenceServer:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiMasServer:1.0", "IDL:oracle/sysman/vbo/VboServer:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0" };
    }
}
