/*
 * Client-side CORBA proxy for the Vdu interface, covering principal creation, removal, listing,
 * detail lookup, property updates, password change and owned-object reassignment. Each operation
 * opens a two-way request named after the operation and writes its arguments in a fixed order. It
 * then sends the request, reads the typed reply, and releases the reply stream. A user exception
 * arriving as an ApplicationException is turned back into the matching Java exception by its
 * repository id, and a RemarshalException makes the loop send the request again. Java
 * serialization carries the stub as a stringified object reference that is resolved through the
 * process ORB from InitORBHelper.
 */
package oracle.sysman.vdu;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vxx.VxxByteArrayHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The stub holds no state of its own beyond what ObjectImpl keeps, namely the delegate set by the
 * ORB or by readObject, so every call depends on that delegate being present.
 */
public class _VduStub
    extends ObjectImpl implements oracle.sysman.vdu.Vdu
{

    /**
     * Sends a createPrincipal request carrying the caller key, schema name, shared key bytes and
     * three flags, and returns the boolean the remote side writes back.
     */
    public boolean createPrincipal(VxxOEMKey caller, String originalSchemaName, byte aSharedOEMKey[], boolean isDBA, boolean isSysman, boolean useSameKey)
        throws VduDuplicateOIDException, VduUnAuthorizedAccessException, VdbLostConnectionException, VxxInvalidOEMKeyException, VxxCryptoException, VduException
    {
        // Declared outside the try so the finally block can release whichever reply stream was
        // obtained, either from _invoke or from the exception body; it stays null if _invoke
        // throws before returning.
        InputStream _is = null;
        // Loops only so a RemarshalException can resend the whole request; every other path leaves
        // the method by return or throw on the first pass that does not remarshal.
        while(true) 
            try
            {
                // The true argument asks for a reply, which this method needs because it reads a
                // boolean result or a user exception back.
                OutputStream _os = _request("createPrincipal", true);
                // Arguments are marshalled positionally with no tags, so the receiving side must
                // read them in exactly this order and with these types; reordering or retyping any
                // write breaks the wire format.
                VxxOEMKeyHelper.write(_os, caller);
                _os.write_wstring(originalSchemaName);
                VxxByteArrayHelper.write(_os, aSharedOEMKey);
                _os.write_boolean(isDBA);
                _os.write_boolean(isSysman);
                _os.write_boolean(useSameKey);
                // Sends the request and blocks until a reply arrives; a normal reply yields the
                // stream read below, while a declared user exception surfaces as
                // ApplicationException.
                _is = _invoke(_os);
                // The reply body for this operation is a single boolean and nothing else.
                boolean _result_ = _is.read_boolean();
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                // The exception body is read from this stream, and it is stored in _is so the
                // finally block releases it after the helper has decoded it.
                _is = _ex.getInputStream();
                // The id is the full repository id including its version suffix, and the
                // comparisons below match it exactly, so a different version string matches none
                // of them.
                String _id = _ex.getId();
                // Each declared exception gets its own branch, and its helper rebuilds the
                // exception from the stream before it is thrown to the caller.
                if(_id.equals("IDL:oracle/sysman/vdu/VduDuplicateOIDException:1.0"))
                    throw VduDuplicateOIDExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
                    throw VduUnAuthorizedAccessExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
                    throw VxxCryptoExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                // An id that matches none of the declared exceptions cannot be mapped to a checked
                // exception, so it is reported as the unchecked MARSHAL system exception carrying
                // that id.
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                // Runs on return, on throw and before each retry, so every reply stream obtained
                // in an iteration is handed back even when the method exits by exception.
                _releaseReply(_is);
            }
    }

    /**
     * Requests removal of the named principal and returns the remote boolean; the active-session
     * and owned-objects exceptions let the caller tell why removal was refused.
     */
    public boolean removePrincipal(VxxOEMKey caller, String schemaName)
        throws VduUnAuthorizedAccessException, VduActiveSessionException, VduOwnedObjectsException, VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("removePrincipal", true);
                VxxOEMKeyHelper.write(_os, caller);
                // Strings go over the wire as wide strings, so the receiving side must read a
                // wstring here, not a plain string.
                _os.write_wstring(schemaName);
                _is = _invoke(_os);
                boolean _result_ = _is.read_boolean();
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
                    throw VduUnAuthorizedAccessExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduActiveSessionException:1.0"))
                    throw VduActiveSessionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduOwnedObjectsException:1.0"))
                    throw VduOwnedObjectsExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Sends only the caller key and decodes the reply as a VduPrincipalsList through its helper.
     */
    public VduPrincipalsList listPrincipals(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("listPrincipals", true);
                VxxOEMKeyHelper.write(_os, caller);
                _is = _invoke(_os);
                // The helper reads the whole list structure from the reply in the layout it
                // defines.
                VduPrincipalsList _result_ = VduPrincipalsListHelper.read(_is);
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Same wire shape and exception set as listPrincipals; only the operation name sent in the
     * request differs, so the remote side decides what distinguishes the two results.
     */
    public VduPrincipalsList listPrincipalsJobEvent(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("listPrincipalsJobEvent", true);
                VxxOEMKeyHelper.write(_os, caller);
                _is = _invoke(_os);
                VduPrincipalsList _result_ = VduPrincipalsListHelper.read(_is);
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Returns an array of per-principal details, and unlike listPrincipals it can also report
     * VduUnAuthorizedAccessException.
     */
    public VduPrincipalDetails[] listPrincipalsWithDetails(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduUnAuthorizedAccessException, VduException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("listPrincipalsWithDetails", true);
                VxxOEMKeyHelper.write(_os, caller);
                _is = _invoke(_os);
                // The sequence helper reads a length followed by that many detail entries, so an
                // empty sequence yields a zero-length array.
                VduPrincipalDetails _result_[] = PrincipalDetailsSequenceHelper.read(_is);
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
                    throw VduUnAuthorizedAccessExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Looks up one principal by schema name; an unknown name comes back as
     * VduNoSuchPrincipalException rather than as a null result.
     */
    public VduPrincipalDetails getPrincipalDetails(VxxOEMKey caller, String schemaName)
        throws VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VduUnAuthorizedAccessException, VdbLostConnectionException, VduException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("getPrincipalDetails", true);
                VxxOEMKeyHelper.write(_os, caller);
                _os.write_wstring(schemaName);
                _is = _invoke(_os);
                VduPrincipalDetails _result_ = VduPrincipalDetailsHelper.read(_is);
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
                    throw VduNoSuchPrincipalExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
                    throw VduUnAuthorizedAccessExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Sends only the caller key, and no schema name, and decodes the details the remote side
     * returns for that key.
     */
    public VduPrincipalDetails getCurrentPrincipalDetails(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("getCurrentPrincipalDetails", true);
                VxxOEMKeyHelper.write(_os, caller);
                _is = _invoke(_os);
                VduPrincipalDetails _result_ = VduPrincipalDetailsHelper.read(_is);
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Uses exactly the same argument layout as createPrincipal, but its reply may also carry
     * VduNoSuchPrincipalException and VduOwnedObjectsException, so callers must handle the larger
     * set of exceptions.
     */
    public boolean updatePrincipalProperties(VxxOEMKey caller, String originalSchemaName, byte aSharedOEMKey[], boolean isDBA, boolean isSysman, boolean useSameKey)
        throws VduDuplicateOIDException, VduUnAuthorizedAccessException, VdbLostConnectionException, VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VduOwnedObjectsException, VxxCryptoException, VduException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("updatePrincipalProperties", true);
                VxxOEMKeyHelper.write(_os, caller);
                _os.write_wstring(originalSchemaName);
                VxxByteArrayHelper.write(_os, aSharedOEMKey);
                _os.write_boolean(isDBA);
                _os.write_boolean(isSysman);
                _os.write_boolean(useSameKey);
                _is = _invoke(_os);
                boolean _result_ = _is.read_boolean();
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vdu/VduDuplicateOIDException:1.0"))
                    throw VduDuplicateOIDExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
                    throw VduUnAuthorizedAccessExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
                    throw VduNoSuchPrincipalExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduOwnedObjectsException:1.0"))
                    throw VduOwnedObjectsExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
                    throw VxxCryptoExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Sends the agent key with the new shared key bytes and returns the VxxOEMKey read back from
     * the reply. Because VduException is not declared here, a reply with the VduException id falls
     * through to MARSHAL.
     */
    public VxxOEMKey changePassword(VxxOEMKey agent, byte aSharedOEMKey[])
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VxxCryptoException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("changePassword", true);
                VxxOEMKeyHelper.write(_os, agent);
                VxxByteArrayHelper.write(_os, aSharedOEMKey);
                _is = _invoke(_os);
                VxxOEMKey _result_ = VxxOEMKeyHelper.read(_is);
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
                    throw VxxCryptoExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Returns the objects owned by the named schema as an array decoded by the owned-object
     * sequence helper.
     */
    public VduMgrOwnedObject[] getOwnedObjects(VxxOEMKey caller, String schemaName)
        throws VduUnAuthorizedAccessException, VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("getOwnedObjects", true);
                VxxOEMKeyHelper.write(_os, caller);
                _os.write_wstring(schemaName);
                _is = _invoke(_os);
                // An empty sequence in the reply gives a zero-length array.
                VduMgrOwnedObject _result_[] = VduMgrOwnedObjectSeqHelper.read(_is);
                return _result_;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
                    throw VduUnAuthorizedAccessExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Sends the caller key, the objects to move and the target schema name; the reply carries no
     * value, so success is signalled only by the absence of an exception.
     */
    public void reassignObjects(VxxOEMKey caller, VduMgrOwnedObject objects[], String targetSchema)
        throws VduUnAuthorizedAccessException, VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VdbLostConnectionException, VduReassignmentException, VduException
    {
        InputStream _is = null;
        while(true) 
            try
            {
                OutputStream _os = _request("reassignObjects", true);
                VxxOEMKeyHelper.write(_os, caller);
                // The objects are marshalled with the same sequence helper that getOwnedObjects
                // uses to read them, so an array returned there can be passed straight back here.
                VduMgrOwnedObjectSeqHelper.write(_os, objects);
                _os.write_wstring(targetSchema);
                _is = _invoke(_os);
                // The reply stream is kept in _is without being read so the finally block can
                // still release it.
                return;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                if(_id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
                    throw VduUnAuthorizedAccessExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
                    throw VxxInvalidOEMKeyExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
                    throw VduNoSuchPrincipalExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw VdbLostConnectionExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduReassignmentException:1.0"))
                    throw VduReassignmentExceptionHelper.read(_is);
                if(_id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
                    throw VduExceptionHelper.read(_is);
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rx)
            {
                // retry the request
            }
            finally
            {
                _releaseReply(_is);
            }
    }

    /**
     * Returns a copy so a caller that edits the returned array cannot alter the shared static id
     * list used by every stub instance.
     */
    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    /**
     * Restores a deserialized stub by reading back the stringified reference written by
     * writeObject; the stub is unusable for calls until the delegate below is set.
     */
    private void readObject(ObjectInputStream s)
        throws IOException
    {
        // Reads the UTF string that writeObject wrote.
        String str = s.readUTF();
        // The process's ORB resolves the reference.
        org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
        // The stub adopts the delegate of the freshly resolved object, so this instance reaches
        // the same remote target through the current process's ORB.
        org.omg.CORBA.portable.Delegate dup = ((ObjectImpl)obj)._get_delegate();
        _set_delegate(dup);
    }

    /**
     * Serializes the stub as its stringified object reference rather than its fields, because an
     * ORB delegate cannot itself be written to a Java stream.
     */
    private void writeObject(ObjectOutputStream s)
        throws IOException
    {
        // The ORB produces the string from the delegate currently set on this stub.
        String str = InitORBHelper.initORB().object_to_string(this);
        s.writeUTF(str);
    }

    /**
     * Holds the one repository id this stub reports through _ids.
     */
    private static String __ids[] = {
        "IDL:oracle/sysman/vdu/Vdu:1.0"
    };

}
