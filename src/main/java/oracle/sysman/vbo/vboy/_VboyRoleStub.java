/*
 * Client-side proxy that forwards each VboyRole operation to a remote CORBA object and hands back
 * the reply. Every method runs the same sequence: open a two-way request named after the
 * operation, write the arguments in declared order, invoke, read the typed result, and release the
 * reply stream in a finally block. Declared user exceptions arrive as ApplicationException and are
 * rebuilt by the helper that matches their exact repository id; any other id becomes a MARSHAL
 * system exception. A RemarshalException makes the method call itself again with the same
 * arguments. The only state is the delegate inherited from ObjectImpl plus the static id list, and
 * Java serialization carries the reference as a stringified object reference.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * Implements VboyRole with no instance fields of its own, so every call depends on the inherited
 * delegate, set either by the ORB when the stub is created or by readObject after deserialization.
 */
public class _VboyRoleStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements oracle.sysman.vbo.vboy.VboyRole
{

	/**
	 * Two-way call with no arguments that reads one wide string from the reply;
	 * VboInsufficientInitException is the only user exception rebuilt here, and any other becomes
	 * MARSHAL.
	 */
	public String getSQLText()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		// Declared outside the try so the finally block can release whichever reply stream was
		// obtained, either the normal reply or the one carried by an ApplicationException; it
		// stays null if _invoke throws before returning.
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			// The true flag asks for a two-way request, so the caller waits for a reply; the
			// operation name must match the server's name exactly, or the server cannot dispatch
			// the request.
			org.omg.CORBA.portable.OutputStream _out = _request("getSQLText",true);
			// _invoke sends the marshalled request and returns the reply stream; instead of
			// returning, it raises ApplicationException for a declared user exception or
			// RemarshalException when the request has to be sent again.
			_in = _invoke(_out);
			// The reply is read as a wide string, which must match the type the server writes;
			// reading any other type here would misread the bytes of the reply.
			String _result = _in.read_wstring();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			// The exception body is read from this stream, and storing it in _in lets the finally
			// block release it as well.
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			// The repository id is compared as an exact string, version suffix included, so an id
			// with any other version falls through to the MARSHAL branch.
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				// The helper unmarshals the exception's fields from the reply, and the result is
				// thrown as the checked exception the interface declares.
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			// An id this operation does not declare cannot be turned into a checked exception, so
			// it is reported as a MARSHAL system exception with the id as its message.
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			// The call starts over from _request with fresh marshalling, and the retry's result
			// becomes this call's result; each further RemarshalException adds one more nested
			// call.
			return getSQLText();
		} finally {
			// Runs on every path (return, throw or retry), so each reply stream the ORB handed out
			// is returned to it.
			_releaseReply(_in);
		}
        }

	/**
	 * Same exchange as getSQLText under the operation name getDefinitionText: no arguments, a
	 * wide-string reply, and VboInsufficientInitException as the one mapped user exception.
	 */
	public String getDefinitionText()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getDefinitionText",true);
			_in = _invoke(_out);
			String _result = _in.read_wstring();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getDefinitionText();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Returns the 32-bit IDL long from the reply as a Java int; what each value means is decided
	 * by the server, and setAuthenticationType sends values in the same encoding.
	 */
	public int getAuthenticationType()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getAuthenticationType",true);
			_in = _invoke(_out);
			// read_long reads a 32-bit IDL long, which maps exactly onto a Java int, so no
			// narrowing or range check is needed.
			int _result = _in.read_long();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getAuthenticationType();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Void two-way call: it returns only after the server has replied, so on a normal return the
	 * server has raised no declared exception for this value.
	 */
	public void setAuthenticationType(int auth_type)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("setAuthenticationType",true);
			// The argument has to be written after _request and before _invoke; nothing is read
			// back because the operation returns void.
			_out.write_long(auth_type);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			// The retry passes the same auth_type, which is marshalled again into the new request.
			setAuthenticationType(auth_type);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments, a wide-string reply and one mapped exception, VboInsufficientInitException;
	 * the string is returned exactly as the server wrote it.
	 */
	public String getPassword()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getPassword",true);
			_in = _invoke(_out);
			String _result = _in.read_wstring();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getPassword();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends two arguments in one request; the call returns once the server replies, and
	 * VboInsufficientInitException is the only user exception rebuilt.
	 */
	public void setPassword(String new_password, boolean enable_case_sensitive_passwords)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("setPassword",true);
			// new_password goes first as a wide string, then the boolean flag; the server reads
			// them in this order, so swapping the two writes would corrupt the request.
			_out.write_wstring(new_password);
			_out.write_boolean(enable_case_sensitive_passwords);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			// Both arguments are passed unchanged to the retry, so the repeated request carries
			// the same password and flag.
			setPassword(new_password, enable_case_sensitive_passwords);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * The reply holds a sequence of VboySysPriv structs that ArrayOfVboySysPrivHelper reads into a
	 * Java array; the array's length comes from the sequence length in the reply.
	 */
	public oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] getAllGrantedSysPrivs()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getAllGrantedSysPrivs",true);
			_in = _invoke(_out);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] _result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboySysPrivHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getAllGrantedSysPrivs();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Same pattern as getAllGrantedSysPrivs, but the sequence element is VboyObjPriv and the
	 * reader is ArrayOfVboyObjPrivHelper.
	 */
	public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv[] getAllGrantedObjPrivs()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getAllGrantedObjPrivs",true);
			_in = _invoke(_out);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv[] _result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyObjPrivHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getAllGrantedObjPrivs();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Reads the granted column privileges as a sequence of VboyColumnPriv through
	 * ArrayOfVboyColumnPrivHelper, mapping VboInsufficientInitException as the other grantee
	 * queries do.
	 */
	public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv[] getAllGrantedColumnPrivs()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getAllGrantedColumnPrivs",true);
			_in = _invoke(_out);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv[] _result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyColumnPrivHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getAllGrantedColumnPrivs();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Reads the granted roles as a sequence of VboyRoleItem; the element type must match the one
	 * grantRoleItem and revokeRoleItem send.
	 */
	public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem[] getAllGrantedRoles()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getAllGrantedRoles",true);
			_in = _invoke(_out);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem[] _result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyRoleItemHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getAllGrantedRoles();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Reads a sequence of VboyConsumerGroupPriv from the reply; no arguments are sent.
	 */
	public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv[] getAllGrantedConsumerGroupPrivs()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getAllGrantedConsumerGroupPrivs",true);
			_in = _invoke(_out);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv[] _result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyConsumerGroupPrivHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getAllGrantedConsumerGroupPrivs();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Writes one VboySysPriv struct and waits for an empty reply; revokeSysPriv sends the same
	 * encoding under a different operation name, so only the name tells the server which action to
	 * take.
	 */
	public void grantSysPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv priv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("grantSysPriv",true);
			// The struct helper writes the fields in IDL order; it must be the same helper type
			// the server uses to read them.
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.write(_out,priv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			grantSysPriv(priv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends one VboyObjPriv struct through VboyObjPrivHelper; the reply carries no data, only
	 * success or a VboInsufficientInitException.
	 */
	public void grantObjPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv objpriv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("grantObjPriv",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.write(_out,objpriv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			grantObjPriv(objpriv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends one VboyColumnPriv through its helper, with the same reply handling as the other grant
	 * calls.
	 */
	public void grantColumnPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv colpriv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("grantColumnPriv",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.write(_out,colpriv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			grantColumnPriv(colpriv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends one VboyRoleItem through VboyRoleItemHelper and waits for the server to acknowledge
	 * it.
	 */
	public void grantRoleItem(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem rolepriv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("grantRoleItem",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.write(_out,rolepriv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			grantRoleItem(rolepriv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends one VboyConsumerGroupPriv; like every grant call, it returns only after the server has
	 * answered.
	 */
	public void grantConsumerGroupPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv consumerpriv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("grantConsumerGroupPriv",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.write(_out,consumerpriv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			grantConsumerGroupPriv(consumerpriv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Counterpart of grantSysPriv: identical payload and exception mapping, differing only in the
	 * operation name sent to _request.
	 */
	public void revokeSysPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv priv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("revokeSysPriv",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.write(_out,priv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			revokeSysPriv(priv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Counterpart of grantObjPriv: the same VboyObjPriv encoding under the name revokeObjPriv.
	 */
	public void revokeObjPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv objpriv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("revokeObjPriv",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.write(_out,objpriv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			revokeObjPriv(objpriv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Counterpart of grantColumnPriv, sending the VboyColumnPriv struct under revokeColumnPriv.
	 */
	public void revokeColumnPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv colpriv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("revokeColumnPriv",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.write(_out,colpriv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			revokeColumnPriv(colpriv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Counterpart of grantRoleItem, sending the VboyRoleItem struct under revokeRoleItem.
	 */
	public void revokeRoleItem(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem rolepriv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("revokeRoleItem",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.write(_out,rolepriv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			revokeRoleItem(rolepriv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Counterpart of grantConsumerGroupPriv, sending the VboyConsumerGroupPriv struct under
	 * revokeConsumerGroupPriv.
	 */
	public void revokeConsumerGroupPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv consumerpriv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("revokeConsumerGroupPriv",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.write(_out,consumerpriv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			revokeConsumerGroupPriv(consumerpriv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Although its name reads like a query, this is a void call: it writes one VboyObjPriv and
	 * reads nothing back, so any outcome is visible only through the absence or presence of
	 * VboInsufficientInitException.
	 */
	public void objGranteePrivEnabled(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv priv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("objGranteePrivEnabled",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.write(_out,priv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			objGranteePrivEnabled(priv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Declares no user exceptions, so every ApplicationException, whatever its id, is turned into
	 * MARSHAL; otherwise the reply holds one boolean.
	 */
	public boolean isVerWkspcInstalled()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("isVerWkspcInstalled",true);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			// _in is set from the exception so the finally block releases it, even though its
			// contents are never read here.
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return isVerWkspcInstalled();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Reads a sequence of VboyXDBResPriv through ArrayOfVboyXDBResPrivHelper, in the element
	 * encoding that grantXDBResPriv and revokeXDBResPriv send.
	 */
	public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] getAllGrantedXDBResPrivs()
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getAllGrantedXDBResPrivs",true);
			_in = _invoke(_out);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] _result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyXDBResPrivHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getAllGrantedXDBResPrivs();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Writes one VboyXDBResPriv struct and waits for the server's empty reply, mapping
	 * VboInsufficientInitException.
	 */
	public void grantXDBResPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv xdbres_priv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("grantXDBResPriv",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.write(_out,xdbres_priv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			grantXDBResPriv(xdbres_priv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Same payload as grantXDBResPriv under the operation name revokeXDBResPriv.
	 */
	public void revokeXDBResPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv xdbres_priv)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("revokeXDBResPriv",true);
			oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.write(_out,xdbres_priv);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			revokeXDBResPriv(xdbres_priv);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends grantee_guid as a wide string and reads one boolean back; no user exceptions are
	 * declared, so any ApplicationException becomes MARSHAL.
	 */
	public boolean hasXDBWriteAclPriv(String grantee_guid)
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("hasXDBWriteAclPriv",true);
			_out.write_wstring(grantee_guid);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return hasXDBWriteAclPriv(grantee_guid);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments and a wide-string reply; with no declared exceptions, a server-side user
	 * exception reaches the caller as MARSHAL.
	 */
	public String getDBName()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getDBName",true);
			_in = _invoke(_out);
			String _result = _in.read_wstring();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getDBName();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Same shape as getDBName under the operation name getDBUsername.
	 */
	public String getDBUsername()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getDBUsername",true);
			_in = _invoke(_out);
			String _result = _in.read_wstring();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getDBUsername();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Maps two database-layer exceptions, VdbSQLException and VdbLostConnectionException, each
	 * selected by its exact repository id; otherwise the reply holds one wide string.
	 */
	public String getDBVersion()
		throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getDBVersion",true);
			_in = _invoke(_out);
			String _result = _in.read_wstring();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			// The ids are tested in order and the first match reads the exception body; an id that
			// matches neither reaches the MARSHAL branch.
			if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getDBVersion();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends version as a wide string and returns the server's 32-bit result unchanged; how the
	 * comparison is made and what the numbers mean is decided on the server.
	 */
	public int compareDBVersionTo(String version)
		throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("compareDBVersionTo",true);
			_out.write_wstring(version);
			_in = _invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return compareDBVersionTo(version);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends the option name as a wide string and reads a boolean, with the same two database
	 * exceptions mapped as in getDBVersion.
	 */
	public boolean getDBProductOption(String option)
		throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getDBProductOption",true);
			_out.write_wstring(option);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getDBProductOption(option);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Writes the array as an IDL sequence of strings through stringSeqHelper and returns once the
	 * server acknowledges it; no user exceptions are declared.
	 */
	public void setObjectList(String[] objects)
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("setObjectList",true);
			oracle.sysman.vbo.stringSeqHelper.write(_out,objects);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			setObjectList(objects);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments and a single boolean in the reply; any user exception becomes MARSHAL.
	 */
	public boolean isBatchUpdateMode()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("isBatchUpdateMode",true);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return isBatchUpdateMode();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends the SQL text as a wide string and reads the result as a two-dimensional String array
	 * through VdbStringResultSetHelper; SQL and lost-connection failures come back as their
	 * declared exceptions.
	 */
	public String[][] executeQuery(String sql)
		throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("executeQuery",true);
			_out.write_wstring(sql);
			_in = _invoke(_out);
			// Each cell arrives as a string; how rows and columns are laid out in the grid is set
			// by the server and the helper, not by this stub.
			String[][] _result = oracle.sysman.vdb.VdbStringResultSetHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return executeQuery(sql);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Writes the SQL first and the bind values second, as a VdbParamList, which is the order the
	 * server reads them in; the result uses the same grid encoding as executeQuery.
	 */
	public String[][] executeQueryWithBinds(String sql, String[] binds)
		throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("executeQueryWithBinds",true);
			_out.write_wstring(sql);
			oracle.sysman.vdb.VdbParamListHelper.write(_out,binds);
			_in = _invoke(_out);
			String[][] _result = oracle.sysman.vdb.VdbStringResultSetHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			// The retry sends both sql and binds again exactly as the caller passed them.
			return executeQueryWithBinds(sql, binds);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments and no result; the only declared failure is VboValidateException, so a normal
	 * return means the server replied without raising it.
	 */
	public void doValidate()
		throws oracle.sysman.vbo.VboValidateException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("doValidate",true);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
				throw oracle.sysman.vbo.VboValidateExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			doValidate();
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * option is sent as a 16-bit IDL short, matching its Java short type, and one boolean is read
	 * back; the two database exceptions are mapped as in getDBVersion.
	 */
	public boolean isOptionSupported(short option)
		throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("isOptionSupported",true);
			// write_short must match the short the server reads; widening this to write_long would
			// shift every byte the server reads after it.
			_out.write_short(option);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
				throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
				throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return isOptionSupported(option);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Returns an int rather than a boolean: the server's 32-bit value is passed through unchanged,
	 * and what each value means is left to the server.
	 */
	public int userHasSYSDBAPrivilege()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("userHasSYSDBAPrivilege",true);
			_in = _invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return userHasSYSDBAPrivilege();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments and a boolean reply, with every user exception reported as MARSHAL.
	 */
	public boolean hasAdditionalDbappsPrivs()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("hasAdditionalDbappsPrivs",true);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return hasAdditionalDbappsPrivs();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends report_kind and report_options as IDL longs and then report_param as a wide string;
	 * the reply holds the report text followed by the value for the out holder result_code.
	 */
	public String generateReport(int report_kind, int report_options, String report_param, org.omg.CORBA.IntHolder result_code)
		throws oracle.sysman.vbo.VboInitFailureException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("generateReport",true);
			_out.write_long(report_kind);
			_out.write_long(report_options);
			_out.write_wstring(report_param);
			_in = _invoke(_out);
			// result_code must not be null: its value is stored only after the reply has arrived,
			// so a null holder fails after the server has already produced the report.
			String _result = _in.read_wstring();
			// the out parameter follows the return value in the reply
			result_code.value = _in.read_long();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
				throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			// The retry passes the same holder, so result_code is filled by whichever attempt
			// completes.
			return generateReport(report_kind, report_options, report_param, result_code);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Writes two object references in order, the VboServer and then the VdbCORBASession, each
	 * through its helper; no user exceptions are declared.
	 */
	public void setSession(oracle.sysman.vbo.VboServer server, oracle.sysman.vdb.VdbCORBASession session)
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("setSession",true);
			oracle.sysman.vbo.VboServerHelper.write(_out,server);
			oracle.sysman.vdb.VdbCORBASessionHelper.write(_out,session);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			setSession(server, session);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Reads a session reference from the reply through VdbCORBASessionHelper;
	 * SessionNotFoundException is the one declared failure.
	 */
	public oracle.sysman.vdb.VdbCORBASession getCORBASession()
		throws oracle.sysman.vbo.SessionNotFoundException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getCORBASession",true);
			_in = _invoke(_out);
			oracle.sysman.vdb.VdbCORBASession _result = oracle.sysman.vdb.VdbCORBASessionHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
				throw oracle.sysman.vbo.SessionNotFoundExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getCORBASession();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends mode as an IDL long and maps VboInitFailureException; reinit uses the same exception
	 * mapping but sends no argument.
	 */
	public void init(int mode)
		throws oracle.sysman.vbo.VboInitFailureException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("init",true);
			_out.write_long(mode);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
				throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			init(mode);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments and no result; only VboInitFailureException is rebuilt, and other ids become
	 * MARSHAL.
	 */
	public void reinit()
		throws oracle.sysman.vbo.VboInitFailureException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("reinit",true);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
				throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			reinit();
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends one boolean and maps three declared exceptions (validation, data-source update and
	 * insufficient init), each by its own repository id; the ids are checked in the order written.
	 */
	public void updateDataSource(boolean flag)
		throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("updateDataSource",true);
			_out.write_boolean(flag);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
				throw oracle.sysman.vbo.VboValidateExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
				throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			updateDataSource(flag);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments; VboDataSourceUpdateException is the only declared failure, and it is rebuilt
	 * from the reply.
	 */
	public void removeFromDataSource()
		throws oracle.sysman.vbo.VboDataSourceUpdateException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("removeFromDataSource",true);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
				throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			removeFromDataSource();
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Passes another VboObject reference and returns the server's boolean answer; the comparison
	 * is made by the server, not by comparing references locally.
	 */
	public boolean sameBaseObject(oracle.sysman.vbo.VboObject object)
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("sameBaseObject",true);
			oracle.sysman.vbo.VboObjectHelper.write(_out,object);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return sameBaseObject(object);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends one boolean and returns once the server replies; nothing is read from the reply.
	 */
	public void useSimpleDiff(boolean simple)
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("useSimpleDiff",true);
			_out.write_boolean(simple);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			useSimpleDiff(simple);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Returns the server's modifications as a byte sequence read by byteArrayHelper; this stub
	 * does not interpret the bytes.
	 */
	public byte[] getObjectMods()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getObjectMods",true);
			_in = _invoke(_out);
			byte[] _result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getObjectMods();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends a byte sequence and receives another, both through byteArrayHelper, and maps
	 * VboInsufficientInitException as the other VBO-level operations do.
	 */
	public byte[] applyDiffs(byte[] diffs)
		throws oracle.sysman.vbo.VboInsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("applyDiffs",true);
			oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out,diffs);
			_in = _invoke(_out);
			byte[] _result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(_in);
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
				throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return applyDiffs(diffs);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends mode as an IDL long like init does, but maps the emSDK InitFailureException rather
	 * than VboInitFailureException, because the two operations have separate repository ids.
	 */
	public void initialize(int mode)
		throws oracle.sysman.emSDK.adminObj.server.InitFailureException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("initialize",true);
			_out.write_long(mode);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
				throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			initialize(mode);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * The emSDK counterpart of reinit: no arguments, with InitFailureException as the only rebuilt
	 * failure.
	 */
	public void reinitialize()
		throws oracle.sysman.emSDK.adminObj.server.InitFailureException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("reinitialize",true);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
				throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			reinitialize();
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments, no result and no declared exceptions; the caller waits until the server
	 * replies, and any user exception becomes MARSHAL.
	 */
	public void revert()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("revert",true);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			revert();
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Same payload as updateDataSource, but it maps the emSDK ValidateException,
	 * DataSourceUpdateException and InsufficientInitException, whose ids lie under the
	 * adminObj/server path.
	 */
	public void commit(boolean flag)
		throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("commit",true);
			_out.write_boolean(flag);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
				throw oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
				throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read(_in);
			} else if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
				throw oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			commit(flag);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * The emSDK counterpart of removeFromDataSource, mapping DataSourceUpdateException from the
	 * adminObj/server ids.
	 */
	public void remove()
		throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("remove",true);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if(_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
				throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read(_in);
			} else {
			throw new org.omg.CORBA.MARSHAL(_id);					}
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			remove();
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Returns the server's wide-string reply with no arguments sent; every user exception becomes
	 * MARSHAL.
	 */
	public String getRemoveWarning()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getRemoveWarning",true);
			_in = _invoke(_out);
			String _result = _in.read_wstring();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getRemoveWarning();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments and a boolean reply, read directly from the reply stream.
	 */
	public boolean isCreating()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("isCreating",true);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return isCreating();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Same shape as isCreating under the operation name isModified.
	 */
	public boolean isModified()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("isModified",true);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return isModified();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Sends name as a wide string and waits for the server's empty reply.
	 */
	public void setName(String name)
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("setName",true);
			_out.write_wstring(name);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			setName(name);
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Reads a wide string with no arguments; any user exception is reported as MARSHAL.
	 */
	public String getName()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("getName",true);
			_in = _invoke(_out);
			String _result = _in.read_wstring();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return getName();
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * Passes a ServerObject reference through ServerObjectHelper and returns the server's boolean
	 * answer, in the same way sameBaseObject does for VboObject.
	 */
	public boolean sameDataSourceObject(oracle.sysman.emSDK.adminObj.server.ServerObject object)
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("sameDataSourceObject",true);
			oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(_out,object);
			_in = _invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			return sameDataSourceObject(object);
		} finally {
			_releaseReply(_in);
		}
        }

	/**
	 * No arguments, no result and no declared exceptions; the call returns only after the server
	 * has replied.
	 */
	public void cleanUp()
        {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			org.omg.CORBA.portable.OutputStream _out = _request("cleanUp",true);
			_in = _invoke(_out);
			return;
		} catch(org.omg.CORBA.portable.ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
				throw new org.omg.CORBA.MARSHAL(_id);
		} catch(org.omg.CORBA.portable.RemarshalException _rx) {
			cleanUp();
			return;
		} finally {
			_releaseReply(_in);
		}
        }

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:oracle/sysman/vbo/vboy/VboyRole:1.0", 
		"IDL:oracle/sysman/vbo/vboy/VboyGrantee:1.0", 
		"IDL:oracle/sysman/vbo/VboDBObject:1.0", 
		"IDL:oracle/sysman/vbo/VboObject:1.0", 
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

	/**
	 * Returns a copy of __ids so a caller that edits the array cannot change the ids seen by every
	 * stub; the first entry names VboyRole, the interface this stub implements.
	 */
	public String[] _ids()
        {
		return (String[])__ids.clone();
        }

	/**
	 * Java deserialization rebuilds the remote reference from the stringified object reference
	 * written by writeObject. The string is passed to the process's ORB, and the stub adopts the
	 * resulting delegate. If this stub is serialized without a delegate, object_to_string fails. A
	 * string that does not parse as a reference makes string_to_object throw rather than return
	 * null.
	 */
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
	{
            // writeObject writes exactly one UTF string, so this single read consumes all of the
            // stub's serialized data.
            final String repId = s.readUTF();
            // The reference is resolved by the process's ORB, not by the one that created the
            // original stub. The cast
            // assumes string_to_object returns an ObjectImpl, which a standard portable ORB does.
            final org.omg.CORBA.Object ref = InitORBHelper.initORB().string_to_object(repId);
            // Adopting the resolved reference's delegate, rather than keeping ref itself, makes
            // this stub route later _request calls through the newly resolved reference.
            _set_delegate(((org.omg.CORBA.portable.ObjectImpl)ref)._get_delegate());
	}

	/**
	 * The stub is serialized as its stringified object reference alone; it has no instance fields,
	 * so nothing else needs to be written.
	 */
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
	{
            final String repId = InitORBHelper.initORB().object_to_string(this);
            // writeUTF limits the encoded string to 65535 bytes, so a longer stringified reference
            // makes it throw UTFDataFormatException.
            s.writeUTF(repId);
	}

}//_VboyRoleStub
