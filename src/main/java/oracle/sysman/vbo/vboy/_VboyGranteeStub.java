/*
 * Acts as the client-side proxy for a remote VboyGrantee object: each interface operation becomes
 * one two-way request sent through the delegate inherited from ObjectImpl. Each operation method
 * follows the same steps. It opens a request named after the operation, writes the arguments in
 * parameter order, sends it with _invoke, and decodes the reply with the matching Helper or stream
 * reader. A declared user exception arrives as an ApplicationException, and its repository id
 * selects the Helper that rebuilds the typed exception; any other id becomes an unchecked MARSHAL.
 * A RemarshalException makes the method call itself again with the same arguments, and every
 * attempt hands its reply stream back through _releaseReply. The class has no instance fields, so
 * Java serialization stores only the object reference as a string.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyColumnPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyConsumerGroupPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyObjPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyRoleItemHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboySysPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyXDBResPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client proxy for a VboyGrantee that does no local work. Every result, side effect and declared
 * exception comes from the servant reached through the delegate, which must be set, either by the
 * ORB or by readObject, before any operation is called.
 */
public class _VboyGranteeStub extends ObjectImpl implements VboyGrantee {

    /**
     * @throws   VboInsufficientInitException
     */
    public VboySysPriv[] getAllGrantedSysPrivs() throws VboInsufficientInitException {
        // Fetches the granted system privileges. The request has no arguments, and the reply body
        // is one IDL sequence. If _request or _invoke throws before assignment, in is still null
        // here, and that null is what the finally block passes to _releaseReply.
        InputStream in = null;
        try {
            // Passing true asks for a response, so _invoke blocks until the servant replies or an
            // exception is raised, and the reply can then be decoded.
            OutputStream out = _request("getAllGrantedSysPrivs", true);
            in = _invoke(out);
            // Reads the reply body with the sequence Helper. Under the IDL sequence mapping, an
            // empty remote list arrives as a zero-length array, not null.
            VboySysPriv[] __result = ArrayOfVboySysPrivHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            // The id is the repository id of the user exception the servant raised. The stream
            // taken from ex is positioned at that exception's marshalled body.
            String id = ex.getId();

            // VboInsufficientInitException is the only user exception this operation declares, so
            // it is the only id rebuilt into a typed exception. The Helper reads it before finally
            // releases the stream; if the order were reversed, the body would be gone. Any other
            // id surfaces as a MARSHAL whose message is that id.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // A RemarshalException is the ORB's signal to send the request again, for example
            // after a location forward. The method calls itself, and the nested call opens,
            // releases and decodes its own reply. This attempt's finally then passes a null in,
            // because _invoke never returned.
            return getAllGrantedSysPrivs();
        }
        finally {
            // Runs on every exit, including when a typed exception is thrown from the catch block,
            // so each attempt returns its reply stream to the ORB exactly once.
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboInsufficientInitException
     */
    public VboyObjPriv[] getAllGrantedObjPrivs() throws VboInsufficientInitException {
        // Same request shape as getAllGrantedSysPrivs. Only the operation name and the sequence
        // Helper used to decode the reply differ.
        InputStream in = null;
        try {
            OutputStream out = _request("getAllGrantedObjPrivs", true);
            in = _invoke(out);
            // The reply body is decoded as the object-privilege sequence type. Using a Helper for
            // a different element type would misread the stream.
            VboyObjPriv[] __result = ArrayOfVboyObjPrivHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Checks the same single declared exception id as the other getAllGranted operations;
            // anything else becomes MARSHAL.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the call from the start, so a fresh request is built rather than the old
            // output stream being reused.
            return getAllGrantedObjPrivs();
        }
        finally {
            // Releases the reply stream, or the ApplicationException's stream, once this attempt
            // ends.
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboInsufficientInitException
     */
    public VboyColumnPriv[] getAllGrantedColumnPrivs() throws VboInsufficientInitException {
        // Fetches the granted column privileges with an argument-less request; only the reply
        // Helper is specific to this operation.
        InputStream in = null;
        try {
            OutputStream out = _request("getAllGrantedColumnPrivs", true);
            in = _invoke(out);
            // The reply holds one column-privilege sequence and nothing after it, so no further
            // reads follow.
            VboyColumnPriv[] __result = ArrayOfVboyColumnPrivHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // The exception body is decoded here, while the stream is still open; finally releases
            // it only after the throw.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries by recursion with no arguments, since nothing was written to the request.
            return getAllGrantedColumnPrivs();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboInsufficientInitException
     */
    public VboyRoleItem[] getAllGrantedRoles() throws VboInsufficientInitException {
        // Fetches the granted roles. The flow is identical to the other getAllGranted methods, but
        // the reply is decoded into VboyRoleItem elements.
        InputStream in = null;
        try {
            OutputStream out = _request("getAllGrantedRoles", true);
            in = _invoke(out);
            // Reads one role-item sequence from the reply.
            VboyRoleItem[] __result = ArrayOfVboyRoleItemHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Rebuilds only VboInsufficientInitException; any other repository id has no typed
            // counterpart in this signature.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Sends the request again after the ORB asks for re-marshalling.
            return getAllGrantedRoles();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboInsufficientInitException
     */
    public VboyConsumerGroupPriv[] getAllGrantedConsumerGroupPrivs() throws VboInsufficientInitException {
        // Fetches the granted consumer-group privileges, using the same no-argument request as the
        // other list operations.
        InputStream in = null;
        try {
            OutputStream out = _request("getAllGrantedConsumerGroupPrivs", true);
            in = _invoke(out);
            // The consumer-group sequence Helper must match the servant's reply type; a mismatch
            // misparses the stream or raises MARSHAL.
            VboyConsumerGroupPriv[] __result = ArrayOfVboyConsumerGroupPrivHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Same single declared exception as the other list operations.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries by calling this method again.
            return getAllGrantedConsumerGroupPrivs();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void grantSysPriv(VboySysPriv p) throws VboInsufficientInitException {
        // Asks the servant to grant one system privilege. The reply carries no value, so a normal
        // return means success, and the only reason to keep the stream is to release it.
        InputStream in = null;
        try {
            // The request must exist before the argument is written, because the argument goes
            // into the stream _request returns.
            OutputStream out = _request("grantSysPriv", true);
            // Writes every field of p into the request body. This must happen after _request and
            // before _invoke; once _invoke sends the stream, nothing more can be added.
            VboySysPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            // The repository id decides whether a typed exception or a MARSHAL is thrown.
            String id = ex.getId();

            // As with the list operations, only VboInsufficientInitException is declared here.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // The retry re-marshals p into a new request, because the first output stream cannot
            // be resent.
            grantSysPriv(p);
        }
        finally {
            // Returns the stream to the ORB. After a normal reply, nothing was read from it.
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void grantObjPriv(VboyObjPriv p) throws VboInsufficientInitException {
        // Grants one object privilege; the argument is the same VboyObjPriv type that
        // getAllGrantedObjPrivs returns.
        InputStream in = null;
        try {
            OutputStream out = _request("grantObjPriv", true);
            // Writes p with the object-privilege Helper so the servant decodes the matching
            // struct.
            VboyObjPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // A single declared exception id; every other id is mapped to MARSHAL.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same p after a RemarshalException.
            grantObjPriv(p);
        }
        finally {
            // Releases whichever stream this attempt obtained.
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void grantColumnPriv(VboyColumnPriv p) throws VboInsufficientInitException {
        // Grants one column privilege, using the same write-then-invoke sequence as the other
        // grant operations.
        InputStream in = null;
        try {
            OutputStream out = _request("grantColumnPriv", true);
            // Encodes p as a VboyColumnPriv struct in the request body.
            VboyColumnPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Only the insufficient-init exception is decoded into a typed exception.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Resends the whole request, including p, after re-marshal is requested.
            grantColumnPriv(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void grantRoleItem(VboyRoleItem p) throws VboInsufficientInitException {
        // Grants one role, passed as a VboyRoleItem like the elements getAllGrantedRoles returns.
        InputStream in = null;
        try {
            OutputStream out = _request("grantRoleItem", true);
            // Writes the role item as the only argument.
            VboyRoleItemHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Rebuilds VboInsufficientInitException; other ids become MARSHAL.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same role item.
            grantRoleItem(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void grantConsumerGroupPriv(VboyConsumerGroupPriv p) throws VboInsufficientInitException {
        // Grants one consumer-group privilege. There is no reply value, and success is signalled
        // by a normal return.
        InputStream in = null;
        try {
            OutputStream out = _request("grantConsumerGroupPriv", true);
            // Encodes p with the consumer-group Helper.
            VboyConsumerGroupPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Same declared exception as the grant and list operations.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // The recursive retry builds a new request and writes p again.
            grantConsumerGroupPriv(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void revokeSysPriv(VboySysPriv p) throws VboInsufficientInitException {
        // Sends one system privilege under the revoke operation name. The marshalling is identical
        // to grantSysPriv, so only the operation string tells the servant which action to take.
        InputStream in = null;
        try {
            // The operation name is what distinguishes this call from grantSysPriv, which writes
            // the same argument type.
            OutputStream out = _request("revokeSysPriv", true);
            VboySysPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Declares only VboInsufficientInitException.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries by calling revokeSysPriv with the same argument.
            revokeSysPriv(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void revokeObjPriv(VboyObjPriv p) throws VboInsufficientInitException {
        // Revokes one object privilege. The argument is marshalled exactly as in grantObjPriv.
        InputStream in = null;
        try {
            OutputStream out = _request("revokeObjPriv", true);
            // Writes p as a VboyObjPriv struct.
            VboyObjPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Only the insufficient-init id is mapped to a typed exception.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries after the ORB requests re-marshalling.
            revokeObjPriv(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void revokeColumnPriv(VboyColumnPriv p) throws VboInsufficientInitException {
        // Revokes one column privilege, with the same body layout as grantColumnPriv.
        InputStream in = null;
        try {
            OutputStream out = _request("revokeColumnPriv", true);
            // Encodes p with the column-privilege Helper.
            VboyColumnPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // The one declared exception id for this operation.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Resends the request with the same p.
            revokeColumnPriv(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void revokeRoleItem(VboyRoleItem p) throws VboInsufficientInitException {
        // Revokes one role item, using the same argument encoding as grantRoleItem.
        InputStream in = null;
        try {
            OutputStream out = _request("revokeRoleItem", true);
            // Writes the role item into the request.
            VboyRoleItemHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Typed rebuild only for VboInsufficientInitException.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same role item.
            revokeRoleItem(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void revokeConsumerGroupPriv(VboyConsumerGroupPriv p) throws VboInsufficientInitException {
        // Revokes one consumer-group privilege; the body matches grantConsumerGroupPriv.
        InputStream in = null;
        try {
            OutputStream out = _request("revokeConsumerGroupPriv", true);
            // Encodes p as a VboyConsumerGroupPriv.
            VboyConsumerGroupPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // The single declared exception id.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Resends the request after a RemarshalException.
            revokeConsumerGroupPriv(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void objGranteePrivEnabled(VboyObjPriv p) throws VboInsufficientInitException {
        // Sends one object privilege under the operation name objGranteePrivEnabled. The reply has
        // no value, so the caller learns only whether an exception was raised.
        InputStream in = null;
        try {
            OutputStream out = _request("objGranteePrivEnabled", true);
            // Marshals p with the same Helper that grantObjPriv and revokeObjPriv use.
            VboyObjPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Only VboInsufficientInitException is declared.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same object privilege.
            objGranteePrivEnabled(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Reads a single boolean from the reply. This operation declares no user exceptions, so any
     * ApplicationException becomes MARSHAL.
     */
    public boolean isVerWkspcInstalled() {
        InputStream in = null;
        try {
            OutputStream out = _request("isVerWkspcInstalled", true);
            in = _invoke(out);
            // A CORBA boolean is one octet in the reply and maps directly to a Java boolean.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No id comparison is made because the signature declares no user exceptions.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with no arguments to resend.
            return isVerWkspcInstalled();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboInsufficientInitException
     */
    public VboyXDBResPriv[] getAllGrantedXDBResPrivs() throws VboInsufficientInitException {
        // Fetches the granted XDB resource privileges, in the same request shape as the other
        // getAllGranted operations.
        InputStream in = null;
        try {
            OutputStream out = _request("getAllGrantedXDBResPrivs", true);
            in = _invoke(out);
            // Decodes the reply with the XDB resource-privilege sequence Helper.
            VboyXDBResPriv[] __result = ArrayOfVboyXDBResPrivHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Only VboInsufficientInitException is rebuilt.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the argument-less request.
            return getAllGrantedXDBResPrivs();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void grantXDBResPriv(VboyXDBResPriv p) throws VboInsufficientInitException {
        // Grants one XDB resource privilege, using the same write-then-invoke sequence as the
        // other grant calls.
        InputStream in = null;
        try {
            OutputStream out = _request("grantXDBResPriv", true);
            // Writes p as a VboyXDBResPriv struct.
            VboyXDBResPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Same single declared exception.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Resends with the same p.
            grantXDBResPriv(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   p
     * @throws   VboInsufficientInitException
     */
    public void revokeXDBResPriv(VboyXDBResPriv p) throws VboInsufficientInitException {
        // Revokes one XDB resource privilege, using the same encoding as grantXDBResPriv.
        InputStream in = null;
        try {
            OutputStream out = _request("revokeXDBResPriv", true);
            // Encodes p for the revoke request.
            VboyXDBResPrivHelper.write(out, p);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Typed rebuild only for VboInsufficientInitException.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same argument.
            revokeXDBResPriv(p);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   xdbPath
     */
    public boolean hasXDBWriteAclPriv(String xdbPath) {
        // Sends a path and returns the servant's boolean answer. No user exceptions are declared,
        // so servant-side failures arrive as MARSHAL or another system exception.
        InputStream in = null;
        try {
            OutputStream out = _request("hasXDBWriteAclPriv", true);
            // Every string argument in this stub travels as an IDL wstring, so xdbPath is encoded
            // with the ORB's wide-character code set.
            out.write_wstring(xdbPath);
            in = _invoke(out);
            // The boolean is the whole reply body.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Any application exception id is unexpected here and becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same path.
            return hasXDBWriteAclPriv(xdbPath);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboInsufficientInitException
     */
    public String getSQLText() throws VboInsufficientInitException {
        // Returns one wide string from the servant; only VboInsufficientInitException is declared.
        InputStream in = null;
        try {
            OutputStream out = _request("getSQLText", true);
            in = _invoke(out);
            // read_wstring pairs with the servant writing a wstring; reading it as a narrow string
            // would misread the stream.
            String __result = in.read_wstring();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // The single declared exception id.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the argument-less request.
            return getSQLText();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboInsufficientInitException
     */
    public String getDefinitionText() throws VboInsufficientInitException {
        // Same shape as getSQLText, with a different operation name and the same wstring reply.
        InputStream in = null;
        try {
            OutputStream out = _request("getDefinitionText", true);
            in = _invoke(out);
            // Reads the text as a wstring.
            String __result = in.read_wstring();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Only VboInsufficientInitException is rebuilt.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries after re-marshal is requested.
            return getDefinitionText();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Returns a wstring, and no user exceptions are declared, so every ApplicationException
     * becomes MARSHAL.
     */
    public String getDBName() {
        InputStream in = null;
        try {
            OutputStream out = _request("getDBName", true);
            in = _invoke(out);
            // The reply body is one wstring.
            String __result = in.read_wstring();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No typed exceptions to match.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with no arguments.
            return getDBName();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Same pattern as getDBName under a different operation name.
     */
    public String getDBUsername() {
        InputStream in = null;
        try {
            OutputStream out = _request("getDBUsername", true);
            in = _invoke(out);
            // Reads the single wstring result.
            String __result = in.read_wstring();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Any id becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries after a RemarshalException.
            return getDBUsername();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Gets the database version
     * @throws   VdbSQLException, VdbLostConnectionException
     */
    public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
        // The first operation in this stub that declares two user exceptions. Both come from the
        // vdb package rather than vbo, so the ids checked below differ from those in the grant
        // methods.
        InputStream in = null;
        try {
            OutputStream out = _request("getDBVersion", true);
            in = _invoke(out);
            // Reads the version string as a wstring.
            String __result = in.read_wstring();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            // The id is compared against two candidates in turn.
            String id = ex.getId();

            // The ids are distinct, so the order of the checks does not change which exception is
            // rebuilt. An id matching neither still falls through to MARSHAL.
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with no arguments.
            return getDBVersion();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   version
     * @throws   VdbSQLException, VdbLostConnectionException
     */
    public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException {
        // Sends a version string and returns an int. The stub passes the number through without
        // interpreting it.
        InputStream in = null;
        try {
            OutputStream out = _request("compareDBVersionTo", true);
            // The version argument is written as a wstring before the request is sent.
            out.write_wstring(version);
            in = _invoke(out);
            // IDL long is 32 bits, so read_long fills a Java int; read_longlong would consume 64
            // bits and misalign the stream.
            int __result = in.read_long();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Same two vdb exceptions as getDBVersion, checked in the same order.
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same version string.
            return compareDBVersionTo(version);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   option
     * @throws   VdbSQLException, VdbLostConnectionException
     */
    public boolean getDBProductOption(String option) throws VdbSQLException, VdbLostConnectionException {
        // Sends one option name and reads back a boolean; the two vdb exceptions are declared.
        InputStream in = null;
        try {
            OutputStream out = _request("getDBProductOption", true);
            // The option name is the only argument.
            out.write_wstring(option);
            in = _invoke(out);
            // The boolean is the complete reply body.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Rebuilds VdbSQLException or VdbLostConnectionException; other ids become MARSHAL.
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same option string.
            return getDBProductOption(option);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   objNames
     */
    public void setObjectList(String[] objNames) {
        // Sends an array of names and expects no reply value. No user exceptions are declared.
        InputStream in = null;
        try {
            OutputStream out = _request("setObjectList", true);
            // The string-sequence Helper writes the array length followed by each element.
            stringSeqHelper.write(out, objNames);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Every application exception becomes MARSHAL here.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Re-marshals the same array into a new request.
            setObjectList(objNames);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Returns one boolean with no declared exceptions.
     */
    public boolean isBatchUpdateMode() {
        InputStream in = null;
        try {
            OutputStream out = _request("isBatchUpdateMode", true);
            in = _invoke(out);
            // Reads the single boolean result.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No typed exceptions to rebuild.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with no arguments.
            return isBatchUpdateMode();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   query
     * @throws   VdbSQLException, VdbLostConnectionException
     */
    public String[][] executeQuery(String query) throws VdbSQLException, VdbLostConnectionException {
        // Sends the query text and returns the servant's result set as a two-dimensional String
        // array. A SQL error or a lost connection on the servant side arrives as the matching vdb
        // exception.
        InputStream in = null;
        try {
            OutputStream out = _request("executeQuery", true);
            // The query travels as a wstring; nothing else is written.
            out.write_wstring(query);
            in = _invoke(out);
            // The result-set Helper decodes the reply into the outer array of rows, each an array
            // of strings.
            String[][] __result = VdbStringResultSetHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Rebuilds the two vdb exceptions in the same order as the other database calls.
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries by re-sending the same query.
            return executeQuery(query);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   query
     * @param   binds
     * @throws   VdbSQLException, VdbLostConnectionException
     */
    public String[][] executeQueryWithBinds(String query, String[] binds) throws VdbSQLException, VdbLostConnectionException {
        // Like executeQuery, but carries a bind list after the query text.
        InputStream in = null;
        try {
            OutputStream out = _request("executeQueryWithBinds", true);
            // The query is written first; the servant reads arguments in declaration order, so it
            // must precede the binds.
            out.write_wstring(query);
            // The param-list Helper encodes binds as a string sequence.
            VdbParamListHelper.write(out, binds);
            in = _invoke(out);
            // Decodes the result set exactly as executeQuery does.
            String[][] __result = VdbStringResultSetHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Same two vdb exceptions, checked in the same order.
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // The retry writes both query and binds again.
            return executeQueryWithBinds(query, binds);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboValidateException
     */
    public void doValidate() throws VboValidateException {
        // Sends no arguments and expects no value; only VboValidateException is declared.
        InputStream in = null;
        try {
            OutputStream out = _request("doValidate", true);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // The single declared id for this operation is VboValidateException, not the
            // insufficient-init one.
            if (id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the argument-less request.
            doValidate();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   optionNumber
     * @throws   VdbSQLException, VdbLostConnectionException
     */
    public boolean isOptionSupported(short optionNumber) throws VdbSQLException, VdbLostConnectionException {
        // Sends a 16-bit option number and returns a boolean; the two vdb exceptions are declared.
        InputStream in = null;
        try {
            OutputStream out = _request("isOptionSupported", true);
            // IDL short is 16 bits, matching the Java short parameter, so no narrowing occurs.
            out.write_short(optionNumber);
            in = _invoke(out);
            // Reads the boolean answer.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Rebuilds VdbSQLException or VdbLostConnectionException.
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same option number.
            return isOptionSupported(optionNumber);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Returns the servant's 32-bit int as is; the stub attaches no meaning to particular values.
     */
    public int userHasSYSDBAPrivilege() {
        InputStream in = null;
        try {
            OutputStream out = _request("userHasSYSDBAPrivilege", true);
            in = _invoke(out);
            // read_long reads the IDL long result into a Java int.
            int __result = in.read_long();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No declared exceptions, so any id becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries after a RemarshalException.
            return userHasSYSDBAPrivilege();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Returns a boolean with no declared exceptions.
     */
    public boolean hasAdditionalDbappsPrivs() {
        InputStream in = null;
        try {
            OutputStream out = _request("hasAdditionalDbappsPrivs", true);
            in = _invoke(out);
            // Reads the single boolean.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Any application exception becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with no arguments.
            return hasAdditionalDbappsPrivs();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   mode
     * @param   reportFlags
     * @param   dependentFlags
     * @param   truncaBool
     * @throws   VboInitFailureException
     */
    public String generateReport(int mode, int reportFlags, String dependentFlags, IntHolder truncaBool) throws VboInitFailureException {
        // The only operation here with an out parameter. It writes three inputs and reads two
        // outputs: the returned report text and the value delivered through truncaBool. Only
        // VboInitFailureException is declared.
        InputStream in = null;
        try {
            OutputStream out = _request("generateReport", true);
            // mode and reportFlags go out as IDL longs, in parameter order.
            out.write_long(mode);
            out.write_long(reportFlags);
            // dependentFlags follows as a wstring, the last input.
            out.write_wstring(dependentFlags);
            in = _invoke(out);
            // In a reply, the return value comes before out parameters, so the wstring must be
            // read first; reading the int first would misparse the stream.
            String __result = in.read_wstring();
            // truncaBool must be non-null because its value field is assigned, and its old value
            // is never sent. If the servant returns the text "R" and 1, for example, __result is
            // "R" and truncaBool.value becomes 1.
            truncaBool.value = in.read_long();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Only VboInitFailureException is rebuilt; other ids become MARSHAL.
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // The retry passes the same holder, so the value it receives comes from the attempt
            // that finally succeeds.
            return generateReport(mode, reportFlags, dependentFlags, truncaBool);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   parentServer
     * @param   session
     */
    public void setSession(VboServer parentServer, VdbCORBASession session) {
        // Sends two object references in parameter order, parentServer then session, and expects
        // no reply value or user exceptions.
        InputStream in = null;
        try {
            OutputStream out = _request("setSession", true);
            // Each Helper writes an object reference, not the object's state, so the servant calls
            // back to those objects remotely.
            VboServerHelper.write(out, parentServer);
            // The session reference is written after the server reference, matching the parameter
            // order.
            VdbCORBASessionHelper.write(out, session);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No typed exceptions are declared.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Re-marshals both references into a new request.
            setSession(parentServer, session);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   SessionNotFoundException
     */
    public VdbCORBASession getCORBASession() throws SessionNotFoundException {
        // Returns a session reference, or raises SessionNotFoundException when the servant reports
        // that none is available.
        InputStream in = null;
        try {
            OutputStream out = _request("getCORBASession", true);
            in = _invoke(out);
            // The Helper turns the reply's object reference into a VdbCORBASession proxy.
            VdbCORBASession __result = VdbCORBASessionHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // The declared id comes from the vbo package; anything else becomes MARSHAL.
            if (id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
                throw SessionNotFoundExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the argument-less request.
            return getCORBASession();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   transiencyLevel
     * @throws   VboInitFailureException
     */
    public void init(int transiencyLevel) throws VboInitFailureException {
        // Sends transiencyLevel as an IDL long; the only declared failure is
        // VboInitFailureException.
        InputStream in = null;
        try {
            OutputStream out = _request("init", true);
            // The level is the only argument.
            out.write_long(transiencyLevel);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Rebuilds VboInitFailureException from the stream.
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same level.
            init(transiencyLevel);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboInitFailureException
     */
    public void reinit() throws VboInitFailureException {
        // Takes no arguments and, like init, declares only VboInitFailureException.
        InputStream in = null;
        try {
            OutputStream out = _request("reinit", true);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // The same declared id as init.
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the request.
            reinit();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   validate
     * @throws   VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
     */
    public void updateDataSource(boolean validate) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
        // Sends one boolean and may raise any of three vbo exceptions. The chain below checks each
        // id in turn, and the first match is rebuilt.
        InputStream in = null;
        try {
            OutputStream out = _request("updateDataSource", true);
            // The flag is the sole argument.
            out.write_boolean(validate);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Checks validate, data-source-update and insufficient-init ids in that order; since
            // all three differ, at most one can match.
            if (id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same flag.
            updateDataSource(validate);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   VboDataSourceUpdateException
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException {
        // Takes no arguments; only VboDataSourceUpdateException is declared.
        InputStream in = null;
        try {
            OutputStream out = _request("removeFromDataSource", true);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Rebuilds the data-source-update exception; other ids become MARSHAL.
            if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the request.
            removeFromDataSource();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   that_obj
     */
    public boolean sameBaseObject(VboObject that_obj) {
        // Sends another object's reference and returns the servant's boolean verdict. The
        // comparison is done remotely, not on the Java references.
        InputStream in = null;
        try {
            OutputStream out = _request("sameBaseObject", true);
            // Only a reference to that_obj is marshalled.
            VboObjectHelper.write(out, that_obj);
            in = _invoke(out);
            // Reads the boolean result.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No declared exceptions.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same reference.
            return sameBaseObject(that_obj);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   flag
     */
    public void useSimpleDiff(boolean flag) {
        // Sends one boolean flag and expects nothing back.
        InputStream in = null;
        try {
            OutputStream out = _request("useSimpleDiff", true);
            // The flag is the only argument.
            out.write_boolean(flag);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Any application exception becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same flag.
            useSimpleDiff(flag);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Returns a byte array produced by the servant. The stub does not interpret its contents.
     */
    public byte[] getObjectMods() {
        InputStream in = null;
        try {
            OutputStream out = _request("getObjectMods", true);
            in = _invoke(out);
            // The byte-array Helper reads an octet sequence into a byte[].
            byte[] __result = byteArrayHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No typed exceptions are declared.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with no arguments.
            return getObjectMods();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   serializedDiffs
     * @throws   VboInsufficientInitException
     */
    public byte[] applyDiffs(byte[] serializedDiffs) throws VboInsufficientInitException {
        // Sends a byte array and returns another byte array. Neither is interpreted here, and only
        // VboInsufficientInitException is declared.
        InputStream in = null;
        try {
            OutputStream out = _request("applyDiffs", true);
            // Writes serializedDiffs as an octet sequence, which carries its length and then the
            // bytes.
            byteArrayHelper.write(out, serializedDiffs);
            in = _invoke(out);
            // The reply is decoded with the same Helper type used for the argument.
            byte[] __result = byteArrayHelper.read(in);
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Rebuilds VboInsufficientInitException only.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same byte array.
            return applyDiffs(serializedDiffs);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   transiencyLevel
     * @throws   InitFailureException
     */
    public void initialize(int transiencyLevel) throws InitFailureException {
        // Sends transiencyLevel as an IDL long like init, but declares the emSDK
        // InitFailureException instead of the vbo one.
        InputStream in = null;
        try {
            OutputStream out = _request("initialize", true);
            // The level is the only argument.
            out.write_long(transiencyLevel);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Matches the emSDK adminObj server id; a VboInitFailureException id would not match
            // and would become MARSHAL.
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same level.
            initialize(transiencyLevel);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   InitFailureException
     */
    public void reinitialize() throws InitFailureException {
        // Takes no arguments and declares the emSDK InitFailureException.
        InputStream in = null;
        try {
            OutputStream out = _request("reinitialize", true);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Uses the same emSDK id as initialize.
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the request.
            reinitialize();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Takes no arguments and declares no exceptions; success is a normal return.
     */
    public void revert() {
        InputStream in = null;
        try {
            OutputStream out = _request("revert", true);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Any application exception becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the request.
            revert();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   refreshAgainst
     * @throws   ValidateException, DataSourceUpdateException, InsufficientInitException
     */
    public void commit(boolean refreshAgainst) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
        // Sends one boolean and may raise any of three emSDK exceptions, parallel to
        // updateDataSource but drawn from the adminObj server package.
        InputStream in = null;
        try {
            OutputStream out = _request("commit", true);
            // refreshAgainst is the only argument.
            out.write_boolean(refreshAgainst);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Checks validate, data-source-update and insufficient-init ids from the emSDK
            // package. Ids from the vbo package fall through to MARSHAL.
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
                throw ValidateExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(in);
            else if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
                throw InsufficientInitExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same flag.
            commit(refreshAgainst);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @throws   DataSourceUpdateException
     */
    public void remove() throws DataSourceUpdateException {
        // Takes no arguments; only the emSDK DataSourceUpdateException is declared.
        InputStream in = null;
        try {
            OutputStream out = _request("remove", true);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();

            // Rebuilds the emSDK data-source-update exception.
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(in);
            else
                throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the request.
            remove();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Returns a wstring with no declared exceptions.
     */
    public String getRemoveWarning() {
        InputStream in = null;
        try {
            OutputStream out = _request("getRemoveWarning", true);
            in = _invoke(out);
            // Reads the single wstring.
            String __result = in.read_wstring();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Any id becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with no arguments.
            return getRemoveWarning();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Returns one boolean with no declared exceptions.
     */
    public boolean isCreating() {
        InputStream in = null;
        try {
            OutputStream out = _request("isCreating", true);
            in = _invoke(out);
            // Reads the boolean result.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No typed exceptions.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the request.
            return isCreating();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Returns one boolean with no declared exceptions, the same shape as isCreating.
     */
    public boolean isModified() {
        InputStream in = null;
        try {
            OutputStream out = _request("isModified", true);
            in = _invoke(out);
            // Reads the boolean result.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Any application exception becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the request.
            return isModified();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   name
     */
    public void setName(String name) {
        // Sends one wstring and expects no reply value.
        InputStream in = null;
        try {
            OutputStream out = _request("setName", true);
            // The name is written as a wstring.
            out.write_wstring(name);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No declared exceptions.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same name.
            setName(name);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Returns a wstring with no declared exceptions.
     */
    public String getName() {
        InputStream in = null;
        try {
            OutputStream out = _request("getName", true);
            in = _invoke(out);
            // Reads the name from the reply.
            String __result = in.read_wstring();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Any id becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the request.
            return getName();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * @param   that_obj
     */
    public boolean sameDataSourceObject(ServerObject that_obj) {
        // Like sameBaseObject, but takes a ServerObject reference. The comparison is made by the
        // servant.
        InputStream in = null;
        try {
            OutputStream out = _request("sameDataSourceObject", true);
            // Writes the reference with the ServerObject Helper.
            ServerObjectHelper.write(out, that_obj);
            in = _invoke(out);
            // Reads the boolean verdict.
            boolean __result = in.read_boolean();
            return __result;
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // No typed exceptions.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries with the same reference.
            return sameDataSourceObject(that_obj);
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Takes no arguments, returns nothing and declares no exceptions.
     */
    public void cleanUp() {
        InputStream in = null;
        try {
            OutputStream out = _request("cleanUp", true);
            in = _invoke(out);
        }
        catch (ApplicationException ex) {
            in = ex.getInputStream();
            String id = ex.getId();
            // Any application exception becomes MARSHAL.
            throw new MARSHAL(id);
        }
        catch (RemarshalException ex) {
            // Retries the request.
            cleanUp();
        }
        finally {
            _releaseReply(in);
        }
    }

    /**
     * Repository ids the stub reports through _ids: VboyGrantee first, followed by three further
     * interface ids. A reference held by this stub is therefore reported as supporting all four.
     */
    private static String[] __ids = { "IDL:oracle/sysman/vbo/vboy/VboyGrantee:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0",
            "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * Returns a copy, so a caller that edits the array cannot alter the static list that every
     * instance shares.
     */
    public String[] _ids() {
        return __ids.clone();
    }

    /**
     * Java deserialization rebuilds the stub from a stringified object reference. The reference is
     * turned back into an object by the process's ORB, and this stub takes over that
     * object's delegate.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
        // Reads back exactly the one UTF string that writeObject wrote; nothing else is in the
        // stream.
        String str = s.readUTF();
        // The process's ORB resolves the reference.
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        // Produces a generic object reference for the stringified reference.
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // Only the delegate is kept, so this deserialized instance routes its calls through the
        // same connection the ORB built for the reference.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    } 

    /**
     * Serializes the stub as its stringified object reference, the format readObject expects. A
     * stub with no delegate set cannot be converted, so it cannot be written.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        // The ORB encodes the reference held in this stub's delegate as a string.
        String str = orb.object_to_string(this);
        // writeUTF rejects strings longer than 65535 encoded bytes, so the stringified reference
        // has to fit within that limit.
        s.writeUTF(str);
    }
} // class _VboyGranteeStub
