/*
 * Server-side CORBA skeleton for the VdnStateManager interface. The ORB calls _invoke with an
 * operation name, the static table turns that name into a case number, and the case reads the
 * arguments from the request stream. It then calls the matching abstract interface method, which a
 * subclass implements, and writes either the result or a declared user exception into a reply
 * obtained from the response handler. _ids reports the repository ids this servant answers to, and
 * the name table and the switch in _invoke must always agree.
 */
package oracle.sysman.vdn;

import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;

public abstract class _VdnStateManagerImplBase
	extends	ObjectImpl
	implements VdnStateManager, InvokeHandler
{
	// Values
	
	private static Hashtable _methods = new Hashtable();
	
	/**
	 * Each operation name maps to the case number handled in _invoke. Adding an operation
	 * therefore needs an entry here and a matching case. The key must equal, character for
	 * character, the name the client stub passes to _request.
	 */
	static
	{
		_methods.put("getTargetState", new Integer(0));
		_methods.put("getTargetStatesByType", new Integer(1));
		_methods.put("getTargetStatesByLocation", new Integer(2));
		_methods.put("getTargetEventState", new Integer(3));
		_methods.put("getTargetEventStatesByType", new Integer(4));
		_methods.put("getTargetEventStatesByLocation", new Integer(5));
		_methods.put("registerNotificationInterest", new Integer(6));
		_methods.put("cancelNotificationInterest", new Integer(7));
		_methods.put("testOperation", new Integer(8));
		_methods.put("testPing", new Integer(9));
		_methods.put("getMasObjectServer", new Integer(10));
	}
	
	/**
	 * The first id is the interface itself and the second is the inherited VdiManager interface,
	 * so the servant is reported as supporting both.
	 */
	private static String[] __ids =
	{
		"IDL:oracle/sysman/vdn/VdnStateManager:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0"
	};
	
	
	// Methods
	
	public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String method, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream _os = null;
		// A name missing from the table yields null, and the request is rejected with
		// BAD_OPERATION, minor code 0, completion COMPLETED_MAYBE.
		Integer _id = (Integer) _methods.get(method);
		if (_id == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		switch (_id.intValue())
		{
			case 0:
			{
				// Arguments must be read in exactly the order the stub writes them, key then
				// target. Reading them in another order misparses the stream.
				try {
					oracle.sysman.vxx.VxxOEMKey key = oracle.sysman.vxx.VxxOEMKeyHelper.read(_is);
					oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper.read(_is);
					int _result = this.getTargetState(key, target);
					// The normal reply is created only after the method returns. If the method
					// throws, control skips to a catch, which creates an exception reply instead.
					_os = handler.createReply();
					_os.write_long(_result);
				} catch (oracle.sysman.vxx.VxxSecurityException e) {
					// The helper writes the exception together with its repository id, which the
					// client stub compares in order to rethrow the same exception type.
					_os = handler.createExceptionReply();
					oracle.sysman.vxx.VxxSecurityExceptionHelper.write(_os, e);
				} catch (oracle.sysman.vdn.VdnNotFoundException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vdn.VdnNotFoundExceptionHelper.write(_os, e);
				}
				break;
			}
			case 1:
			{
				try {
					oracle.sysman.vxx.VxxOEMKey key = oracle.sysman.vxx.VxxOEMKeyHelper.read(_is);
					// The type is read as a wide string, which matches the stub's write_wstring.
					// Reading it with read_string would misparse the stream.
					String type = _is.read_wstring();
					oracle.sysman.vdn.VdnTargetState _result[] = null;
					_result = this.getTargetStatesByType(key, type);
					_os = handler.createReply();
					oracle.sysman.vdn.VdnTargetStateSeqHelper.write(_os, _result);
				} catch (oracle.sysman.vxx.VxxSecurityException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vxx.VxxSecurityExceptionHelper.write(_os, e);
				} catch (oracle.sysman.vdn.VdnTypeException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vdn.VdnTypeExceptionHelper.write(_os, e);
				}
				break;
			}
			case 2:
			{
				try {
					oracle.sysman.vxx.VxxOEMKey key = oracle.sysman.vxx.VxxOEMKeyHelper.read(_is);
					String type = _is.read_wstring();
					oracle.sysman.vdn.VdnTarget location = oracle.sysman.vdn.VdnTargetHelper.read(_is);
					// The persistent flag is the last argument on the wire, after key, type and
					// location.
					boolean persistent = _is.read_boolean();
					oracle.sysman.vdn.VdnTargetState _result[] = null;
					_result = this.getTargetStatesByLocation(key, type, location, persistent);
					_os = handler.createReply();
					oracle.sysman.vdn.VdnTargetStateSeqHelper.write(_os, _result);
				} catch (oracle.sysman.vxx.VxxSecurityException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vxx.VxxSecurityExceptionHelper.write(_os, e);
				} catch (oracle.sysman.vdn.VdnTypeException e) {
					// Declared exceptions are caught separately so that each one is written with
					// its own helper. An undeclared exception escapes _invoke and is left to the
					// ORB.
					_os = handler.createExceptionReply();
					oracle.sysman.vdn.VdnTypeExceptionHelper.write(_os, e);
				} catch (oracle.sysman.vdn.VdnNotFoundException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vdn.VdnNotFoundExceptionHelper.write(_os, e);
				}
				break;
			}
			case 3:
			{
				try {
					oracle.sysman.vxx.VxxOEMKey key = oracle.sysman.vxx.VxxOEMKeyHelper.read(_is);
					oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper.read(_is);
					int _result = this.getTargetEventState(key, target);
					_os = handler.createReply();
					_os.write_long(_result);
				} catch (oracle.sysman.vxx.VxxSecurityException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vxx.VxxSecurityExceptionHelper.write(_os, e);
				} catch (oracle.sysman.vdn.VdnNotFoundException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vdn.VdnNotFoundExceptionHelper.write(_os, e);
				}
				break;
			}
			case 4:
			{
				try {
					oracle.sysman.vxx.VxxOEMKey key = oracle.sysman.vxx.VxxOEMKeyHelper.read(_is);
					String type = _is.read_wstring();
					oracle.sysman.vdn.VdnTargetState _result[] = null;
					_result = this.getTargetEventStatesByType(key, type);
					_os = handler.createReply();
					oracle.sysman.vdn.VdnTargetStateSeqHelper.write(_os, _result);
				} catch (oracle.sysman.vxx.VxxSecurityException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vxx.VxxSecurityExceptionHelper.write(_os, e);
				} catch (oracle.sysman.vdn.VdnTypeException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vdn.VdnTypeExceptionHelper.write(_os, e);
				}
				break;
			}
			case 5:
			{
				try {
					oracle.sysman.vxx.VxxOEMKey key = oracle.sysman.vxx.VxxOEMKeyHelper.read(_is);
					String type = _is.read_wstring();
					oracle.sysman.vdn.VdnTarget location = oracle.sysman.vdn.VdnTargetHelper.read(_is);
					boolean persistent = _is.read_boolean();
					oracle.sysman.vdn.VdnTargetState _result[] = null;
					_result = this.getTargetEventStatesByLocation(key, type, location, persistent);
					_os = handler.createReply();
					oracle.sysman.vdn.VdnTargetStateSeqHelper.write(_os, _result);
				} catch (oracle.sysman.vxx.VxxSecurityException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vxx.VxxSecurityExceptionHelper.write(_os, e);
				} catch (oracle.sysman.vdn.VdnTypeException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vdn.VdnTypeExceptionHelper.write(_os, e);
				} catch (oracle.sysman.vdn.VdnNotFoundException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vdn.VdnNotFoundExceptionHelper.write(_os, e);
				}
				break;
			}
			case 6:
			{
				try {
					oracle.sysman.vxx.VxxOEMKey key = oracle.sysman.vxx.VxxOEMKeyHelper.read(_is);
					int interests[] = null;
					// The interests arrive as a sequence of CORBA longs and are decoded into a
					// Java int array.
					interests = oracle.sysman.vxx.VxxLongSeqHelper.read(_is);
					boolean _result = this.registerNotificationInterest(key, interests);
					_os = handler.createReply();
					_os.write_boolean(_result);
				} catch (oracle.sysman.vxx.VxxSecurityException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vxx.VxxSecurityExceptionHelper.write(_os, e);
				}
				break;
			}
			case 7:
			{
				try {
					oracle.sysman.vxx.VxxOEMKey key = oracle.sysman.vxx.VxxOEMKeyHelper.read(_is);
					boolean _result = this.cancelNotificationInterest(key);
					_os = handler.createReply();
					_os.write_boolean(_result);
				} catch (oracle.sysman.vxx.VxxSecurityException e) {
					_os = handler.createExceptionReply();
					oracle.sysman.vxx.VxxSecurityExceptionHelper.write(_os, e);
				}
				break;
			}
			case 8:
			{
				// The test operations and getMasObjectServer declare no user exceptions, so these
				// cases have no try block. Any runtime exception goes straight back to the ORB.
				String destination = _is.read_wstring();
				oracle.sysman.vdn.VdnTarget target = oracle.sysman.vdn.VdnTargetHelper.read(_is);
				boolean _result = this.testOperation(destination, target);
				_os = handler.createReply();
				_os.write_boolean(_result);
				break;
			}
			case 9:
			{
				String destination = _is.read_wstring();
				boolean reporting = _is.read_boolean();
				boolean _result = this.testPing(destination, reporting);
				_os = handler.createReply();
				_os.write_boolean(_result);
				break;
			}
			case 10:
			{
				String scope = _is.read_wstring();
				oracle.sysman.vdiBaseComps.VdiMasServer _result = null;
				_result = this.getMasObjectServer(scope);
				_os = handler.createReply();
				// The result is an object reference, so it is marshalled through its helper rather
				// than as a primitive.
				oracle.sysman.vdiBaseComps.VdiMasServerHelper.write(_os, _result);
				break;
			}
			default:
			{
				// This case is reached only by a table entry that has no matching case, since the
				// table holds just 0 to 10. Such a request fails the same way as an unknown name.
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
			}
		}
		// By the time execution reaches this line, every case has assigned _os, because each case
		// either creates a reply or throws.
		return _os;
	}
	
	public _VdnStateManagerImplBase()
	{
		super();
	}
	
	public String[] _ids()
	{
		// The shared static array is cloned before it is returned, so a caller can alter only its
		// own copy.
		return __ids.clone();
	}
}
