/*
 * Client-side proxy for the VdnTargetDiscovery remote interface, the counterpart of the skeleton's
 * _invoke dispatch. Each operation opens a request named after itself with a reply expected,
 * writes the key and then its own arguments through the generated helpers, invokes, and reads any
 * results back in the order the server writes them. Server-raised user exceptions come back as
 * ApplicationException and are turned back into typed Java exceptions by repository id, with any
 * unlisted id becoming MARSHAL. A RemarshalException makes the method call itself again with the
 * same arguments, and the finally block returns the reply stream to the ORB. Java serialization
 * stores the stub as a stringified object reference and rebuilds its delegate from that string.
 */
package oracle.sysman.vdn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Declares no fields beyond the id table; the connection state used by _request, _invoke and
 * _releaseReply is the delegate inherited from ObjectImpl.
 */
public class _VdnTargetDiscoveryStub extends ObjectImpl implements VdnTargetDiscovery
{
	/**
	 * Writes key, target, then flag, the same order the skeleton's discover case reads them; the
	 * two holders carry nothing to the server and are filled from the reply.
	 */
	public void discover(VxxOEMKey __arg1, VdnTarget __arg2, boolean __arg3, StringHolder __arg4, BooleanHolder __arg5) throws VdnException, VxxSecurityException, VdnTargetHasNoAgentException {
		// Starts null so that the finally block can still run when no reply stream was ever
		// obtained.
		InputStream __is = null;
		try {
			// The second argument true asks for a response, which the out-values and exception
			// mapping below depend on.
			OutputStream __os = _request("discover",true);
			VxxOEMKeyHelper.write(__os,__arg1);
			VdnTargetHelper.write(__os,__arg2);
			__os.write_boolean(__arg3);
			// The portable _invoke throws ApplicationException for a declared user exception and
			// RemarshalException when the request has to be sent again.
			__is = _invoke(__os);
			// Reads must mirror the server's writes exactly: first the wide string, then the
			// boolean; swapping them would desynchronise the stream.
			__arg4.value = __is.read_wstring();
			__arg5.value = __is.read_boolean();
		} catch(ApplicationException __ex) {
			__is = __ex.getInputStream();
			String _id = __ex.getId();
			// Ids are compared as whole strings, including the version suffix, so a server sending
			// a different version of an id falls through to MARSHAL.
			if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0")) {
				throw VdnExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
				throw VxxSecurityExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTargetHasNoAgentException:1.0")) {
				throw VdnTargetHasNoAgentExceptionHelper.read(__is);
			} else {
				// Reached for any user exception id this operation does not declare; the id
				// becomes the MARSHAL message.
				throw new MARSHAL(_id);
			}
		} catch (RemarshalException __rm) {
			// Retries by recursion with the unchanged holders; each further RemarshalException
			// adds one nested call.
			this.discover(__arg1,__arg2,__arg3,__arg4,__arg5);
		} finally {
			// Runs on success, on a mapped exception and after a retry, so each reply stream
			// obtained here is handed back.
			_releaseReply(__is);
		}
	}

	/**
	 * Sends key, target and flag; the reply has no body, so success is only the absence of an
	 * exception.
	 */
	public void removeNode(VxxOEMKey __arg1, VdnTarget __arg2, boolean __arg3) throws VdnException, VdnTargetRemovalException, VxxSecurityException {
		InputStream __is = null;
		try {
			OutputStream __os = _request("removeNode",true);
			VxxOEMKeyHelper.write(__os,__arg1);
			VdnTargetHelper.write(__os,__arg2);
			__os.write_boolean(__arg3);
			__is = _invoke(__os);
		} catch(ApplicationException __ex) {
			__is = __ex.getInputStream();
			String _id = __ex.getId();
			if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0")) {
				throw VdnExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTargetRemovalException:1.0")) {
				throw VdnTargetRemovalExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
				throw VxxSecurityExceptionHelper.read(__is);
			} else {
				throw new MARSHAL(_id);
			}
		} catch (RemarshalException __rm) {
			this.removeNode(__arg1,__arg2,__arg3);
		} finally {
			_releaseReply(__is);
		}
	}

	/**
	 * Takes a single VdnTargetItem rather than a VdnTarget and maps six exception ids, including
	 * the duplicate-target and not-manually-configured cases.
	 */
	public void addTarget(VxxOEMKey __arg1, VdnTargetItem __arg2) throws VdnException, VdnTypeException, VdnNodeNotExistException, VdnNotManuallyConfiguredException, VxxSecurityException, VdnDuplicateTargetsException {
		InputStream __is = null;
		try {
			OutputStream __os = _request("addTarget",true);
			VxxOEMKeyHelper.write(__os,__arg1);
			VdnTargetItemHelper.write(__os,__arg2);
			__is = _invoke(__os);
		} catch(ApplicationException __ex) {
			__is = __ex.getInputStream();
			String _id = __ex.getId();
			if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0")) {
				throw VdnExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTypeException:1.0")) {
				throw VdnTypeExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnNodeNotExistException:1.0")) {
				throw VdnNodeNotExistExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnNotManuallyConfiguredException:1.0")) {
				throw VdnNotManuallyConfiguredExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
				throw VxxSecurityExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnDuplicateTargetsException:1.0")) {
				throw VdnDuplicateTargetsExceptionHelper.read(__is);
			} else {
				throw new MARSHAL(_id);
			}
		} catch (RemarshalException __rm) {
			this.addTarget(__arg1,__arg2);
		} finally {
			_releaseReply(__is);
		}
	}

	/**
	 * Same shape as addTarget but the items go through the sequence helper, so an empty array is
	 * still sent as a valid zero-length sequence.
	 */
	public void addTargetList(VxxOEMKey __arg1, VdnTargetItem[] __arg2) throws VdnException, VdnTypeException, VxxSecurityException, VdnNodeNotExistException, VdnNotManuallyConfiguredException, VdnDuplicateTargetsException {
		InputStream __is = null;
		try {
			OutputStream __os = _request("addTargetList",true);
			VxxOEMKeyHelper.write(__os,__arg1);
			VdnTargetItemSeqHelper.write(__os,__arg2);
			__is = _invoke(__os);
		} catch(ApplicationException __ex) {
			__is = __ex.getInputStream();
			String _id = __ex.getId();
			if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0")) {
				throw VdnExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTypeException:1.0")) {
				throw VdnTypeExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
				throw VxxSecurityExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnNodeNotExistException:1.0")) {
				throw VdnNodeNotExistExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnNotManuallyConfiguredException:1.0")) {
				throw VdnNotManuallyConfiguredExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnDuplicateTargetsException:1.0")) {
				throw VdnDuplicateTargetsExceptionHelper.read(__is);
			} else {
				throw new MARSHAL(_id);
			}
		} catch (RemarshalException __rm) {
			this.addTargetList(__arg1,__arg2);
		} finally {
			_releaseReply(__is);
		}
	}

	/**
	 * Shares addTargetList's arguments, but its last mapped exception is
	 * VdnTargetNotExistException instead of VdnDuplicateTargetsException.
	 */
	public void updateManualTargetList(VxxOEMKey __arg1, VdnTargetItem[] __arg2) throws VdnException, VdnTypeException, VxxSecurityException, VdnNodeNotExistException, VdnNotManuallyConfiguredException, VdnTargetNotExistException {
		InputStream __is = null;
		try {
			OutputStream __os = _request("updateManualTargetList",true);
			VxxOEMKeyHelper.write(__os,__arg1);
			VdnTargetItemSeqHelper.write(__os,__arg2);
			__is = _invoke(__os);
		} catch(ApplicationException __ex) {
			__is = __ex.getInputStream();
			String _id = __ex.getId();
			if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0")) {
				throw VdnExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTypeException:1.0")) {
				throw VdnTypeExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
				throw VxxSecurityExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnNodeNotExistException:1.0")) {
				throw VdnNodeNotExistExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnNotManuallyConfiguredException:1.0")) {
				throw VdnNotManuallyConfiguredExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTargetNotExistException:1.0")) {
				throw VdnTargetNotExistExceptionHelper.read(__is);
			} else {
				throw new MARSHAL(_id);
			}
		} catch (RemarshalException __rm) {
			this.updateManualTargetList(__arg1,__arg2);
		} finally {
			_releaseReply(__is);
		}
	}

	/**
	 * Identifies the target by VdnTarget, like removeNode, but sends no flag.
	 */
	public void removeTarget(VxxOEMKey __arg1, VdnTarget __arg2) throws VdnException, VdnTargetRemovalException, VdnTypeException, VxxSecurityException {
		InputStream __is = null;
		try {
			OutputStream __os = _request("removeTarget",true);
			VxxOEMKeyHelper.write(__os,__arg1);
			VdnTargetHelper.write(__os,__arg2);
			__is = _invoke(__os);
		} catch(ApplicationException __ex) {
			__is = __ex.getInputStream();
			String _id = __ex.getId();
			if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0")) {
				throw VdnExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTargetRemovalException:1.0")) {
				throw VdnTargetRemovalExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTypeException:1.0")) {
				throw VdnTypeExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
				throw VxxSecurityExceptionHelper.read(__is);
			} else {
				throw new MARSHAL(_id);
			}
		} catch (RemarshalException __rm) {
			this.removeTarget(__arg1,__arg2);
		} finally {
			_releaseReply(__is);
		}
	}

	/**
	 * List form of removeTarget; it maps the same four exception ids and sends the targets as one
	 * sequence.
	 */
	public void removeTargetList(VxxOEMKey __arg1, VdnTarget[] __arg2) throws VdnException, VdnTargetRemovalException, VdnTypeException, VxxSecurityException {
		InputStream __is = null;
		try {
			OutputStream __os = _request("removeTargetList",true);
			VxxOEMKeyHelper.write(__os,__arg1);
			VdnTargetSeqHelper.write(__os,__arg2);
			__is = _invoke(__os);
		} catch(ApplicationException __ex) {
			__is = __ex.getInputStream();
			String _id = __ex.getId();
			if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0")) {
				throw VdnExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTargetRemovalException:1.0")) {
				throw VdnTargetRemovalExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTypeException:1.0")) {
				throw VdnTypeExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
				throw VxxSecurityExceptionHelper.read(__is);
			} else {
				throw new MARSHAL(_id);
			}
		} catch (RemarshalException __rm) {
			this.removeTargetList(__arg1,__arg2);
		} finally {
			_releaseReply(__is);
		}
	}

	/**
	 * The only operation with a return value; the result is unmarshalled from the reply before the
	 * finally block releases the stream.
	 */
	public VdnNodeStateInfo pingAgent(VxxOEMKey __arg1, VdnTarget __arg2) throws VdnException, VxxSecurityException, VdnTargetHasNoAgentException {
		InputStream __is = null;
		try {
			OutputStream __os = _request("pingAgent",true);
			VxxOEMKeyHelper.write(__os,__arg1);
			VdnTargetHelper.write(__os,__arg2);
			__is = _invoke(__os);
			return VdnNodeStateInfoHelper.read(__is);
		} catch(ApplicationException __ex) {
			__is = __ex.getInputStream();
			String _id = __ex.getId();
			if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0")) {
				throw VdnExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
				throw VxxSecurityExceptionHelper.read(__is);
			} else if (_id.equals("IDL:oracle/sysman/vdn/VdnTargetHasNoAgentException:1.0")) {
				throw VdnTargetHasNoAgentExceptionHelper.read(__is);
			} else {
				throw new MARSHAL(_id);
			}
		} catch (RemarshalException __rm) {
			// The retried call's result is returned directly, so the caller sees the state from
			// the successful attempt.
			return this.pingAgent(__arg1,__arg2);
		} finally {
			_releaseReply(__is);
		}
	}
	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:oracle/sysman/vdn/VdnTargetDiscovery:1.0"}
;

	/**
	 * Hands out a copy so callers cannot alter the shared static id table.
	 */
	public String[] _ids()    {
		return (String[])__ids.clone();
	}

		/**
		 * Java deserialisation restores the stub from the stringified object reference written by
		 * writeObject, and attaches it to a delegate from the process's ORB.
		 */
		private void readObject(ObjectInputStream in) throws IOException    {
		// Reads back exactly the single UTF string that writeObject stored.
		String str = in.readUTF();
		// The string must be a reference that the process's ORB can resolve.
		org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
		// Only the delegate is taken from the resolved object; this stub keeps its own identity
		// and uses that delegate for later requests.
		org.omg.CORBA.portable.Delegate dlg = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
		_set_delegate(dlg);
	}

	/**
	 * Stores the stub as the ORB's stringified reference rather than its fields, so readObject can
	 * rebuild the connection in another process.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException    {
		String str = InitORBHelper.initORB().object_to_string(this);
		out.writeUTF(str);
	}
}
