/*
 * Receives CORBA requests for the user-manager interface and turns each one into a local call. A
 * request's operation name is looked up in a static table to get a case number. _invoke then reads
 * the arguments from the input stream, calls the matching operation that a concrete subclass
 * supplies, and writes either the result or a declared exception into a reply made by the response
 * handler. The table is filled once in a static initializer and only read afterwards. _ids reports
 * the repository IDs this servant answers to.
 */
package oracle.sysman.vdv;

/**
 *  CORBA server skeleton that dispatches incoming VdvUserManager
 *  requests to the operations of the implementing class.
 */
public abstract class _VdvUserManagerImplBase extends org.omg.CORBA.portable.ObjectImpl
	implements VdvUserManager, org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Maps each operation name a client may send to a case number in _invoke's switch. Lookups are
	 * exact and case-sensitive, so renaming an entry here without changing the switch makes that
	 * operation fail with BAD_OPERATION. Hashtable is synchronized, and after class initialization
	 * the map is only read, so concurrent _invoke calls can share it.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();

	/**
	 * Runs once when the class loads, before any _invoke can look up a name. The numbers 0 through
	 * 14 are each used once and each has a case below. Adding an operation needs a new entry here
	 * and a new case carrying the same number.
	 */
	static
	{
		_methods.put("getUser", new java.lang.Integer(0));
		_methods.put("getDomainName", new java.lang.Integer(1));
		_methods.put("getNotifiableUsers", new java.lang.Integer(2));
		_methods.put("setTimeZoneOffset", new java.lang.Integer(3));
		_methods.put("getPreferredCredential", new java.lang.Integer(4));
		_methods.put("getUserLocale", new java.lang.Integer(5));
		_methods.put("areNonSuperusersPresent", new java.lang.Integer(6));
		_methods.put("getObjectForCreate", new java.lang.Integer(7));
		_methods.put("getObjectForCreateLike", new java.lang.Integer(8));
		_methods.put("getExistingObject", new java.lang.Integer(9));
		_methods.put("release", new java.lang.Integer(10));
		_methods.put("getServerObjectForCreate", new java.lang.Integer(11));
		_methods.put("getServerObjectForCreateLike", new java.lang.Integer(12));
		_methods.put("getExistingServerObject", new java.lang.Integer(13));
		_methods.put("releaseObject", new java.lang.Integer(14));
	}

	/**
	 * Receives the operation name, a stream positioned at the request's arguments, and a handler
	 * that creates reply streams. For example, a request named getUserLocale maps to 5. One OEM
	 * key is read, getUserLocale is called with it, and the resulting VdvLocale is written into a
	 * normal reply that is then returned.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(
		java.lang.String $method, org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler $rh)
	{
		// Stays null until a case creates either a normal or an exception reply; each case that
		// finishes without throwing assigns it.
		org.omg.CORBA.portable.OutputStream out = null;
		// A name absent from the table yields null and is rejected before any argument is read,
		// with minor code 0 and COMPLETED_MAYBE.
		java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
		if (__method == null)
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Each case reads its arguments, calls the operation, then creates the reply and writes
		// the result. The reply is created only after the call returns, so a declared exception
		// thrown by the operation leads to an exception reply instead, never both. Exceptions that
		// a case does not catch propagate out of _invoke.
		switch (__method.intValue())
		{
			case 0: // getUser
				try
				{
					oracle.sysman.vxx.VxxOEMKey oemKey
						= oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
					// Arguments must be read in exactly the order the client wrote them; here the
					// OEM key comes first, then the domain name.
					java.lang.String domainName = in.read_wstring();
					oracle.sysman.vdv.VdvUser _result = null;
					_result = getUser(oemKey, domainName);
					out = $rh.createReply();
					oracle.sysman.vdv.VdvUserHelper.write(out, _result);
				}
				catch (oracle.sysman.vxx.VxxIllegalAccessException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vdv.VdvNoSuchUserException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdv.VdvNoSuchUserExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxInvalidOEMKeyException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, ex);
				}
				break;

			case 1: // getDomainName
				{
					// getDomainName takes no arguments and declares no user exceptions, so nothing
					// is read and there is no try block.
					java.lang.String _result = null;
					_result = getDomainName();
					out = $rh.createReply();
					out.write_wstring(_result);
				}
				break;

			case 2: // getNotifiableUsers
				try
				{
					oracle.sysman.vxx.VxxOEMKey oemKey
						= oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
					oracle.sysman.vdv.VdvNotifiableUser _result[] = null;
					// For this operation an invalid key is the only failure sent back as a
					// declared exception.
					_result = getNotifiableUsers(oemKey);
					out = $rh.createReply();
					oracle.sysman.vdv.VdvNotifiableUserSeqHelper.write(out, _result);
				}
				catch (oracle.sysman.vxx.VxxInvalidOEMKeyException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, ex);
				}
				break;

			case 3: // setTimeZoneOffset
				try
				{
					oracle.sysman.vxx.VxxOEMKey oemKey
						= oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
					// An IDL long maps to a 32-bit Java int, so the offset is limited to about
					// plus or minus 24.8 days in milliseconds (2^31 ms is roughly 2,147,483
					// seconds).
					int timeZoneOffsetMilliseconds = in.read_long();
					setTimeZoneOffset(oemKey, timeZoneOffsetMilliseconds);
					// The operation returns nothing, so no result is written after the reply is
					// created.
					out = $rh.createReply();
				}
				catch (oracle.sysman.vxx.VxxInvalidOEMKeyException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, ex);
				}
				break;

			case 4: // getPreferredCredential
				try
				{
					oracle.sysman.vxx.VxxOEMKey oemKey
						= oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
					// The domain name is read before the system name. Swapping these two reads
					// would pass each value in the other's place without raising any error, since
					// both are wide strings.
					java.lang.String domainName = in.read_wstring();
					java.lang.String systemName = in.read_wstring();
					oracle.sysman.vdv.VdvPreferredCredential _result = null;
					_result
						= getPreferredCredential(oemKey, domainName, systemName);
					out = $rh.createReply();
					oracle.sysman.vdv.VdvPreferredCredentialHelper.write(out,
						_result);
				}
				catch (oracle.sysman.vxx.VxxIllegalAccessException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vdv.VdvNoSuchUserException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdv.VdvNoSuchUserExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxInvalidOEMKeyException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxCryptoException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxCryptoExceptionHelper.write(out, ex);
				}
				break;

			case 5: // getUserLocale
				try
				{
					oracle.sysman.vxx.VxxOEMKey oemKey
						= oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
					oracle.sysman.vdv.VdvLocale _result = null;
					_result = getUserLocale(oemKey);
					out = $rh.createReply();
					oracle.sysman.vdv.VdvLocaleHelper.write(out, _result);
				}
				catch (oracle.sysman.vxx.VxxIllegalAccessException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vdv.VdvNoSuchUserException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdv.VdvNoSuchUserExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxInvalidOEMKeyException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, ex);
				}
				break;

			// Unlike the other operations that take an OEM key, this one also reports security,
			// VduException and lost-connection failures to the client.
			case 6: // areNonSuperusersPresent
				try
				{
					oracle.sysman.vxx.VxxOEMKey oemKey
						= oracle.sysman.vxx.VxxOEMKeyHelper.read(in);
					boolean _result = false;
					_result = areNonSuperusersPresent(oemKey);
					out = $rh.createReply();
					// The boolean result is the whole reply body.
					out.write_boolean(_result);
				}
				catch (oracle.sysman.vxx.VxxInvalidOEMKeyException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxSecurityException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxSecurityExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vdu.VduException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdu.VduExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vdb.VdbLostConnectionException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
				}
				break;

			// Cases 7 to 9 return VboObject values and share the same four declared exceptions.
			// Cases 11 to 13 repeat the pattern for ServerObject, with InitFailureException in
			// place of VboInitFailureException.
			case 7: // getObjectForCreate
				try
				{
					java.lang.String className = in.read_wstring();
					oracle.sysman.vbo.VboObject _result = null;
					_result = getObjectForCreate(className);
					out = $rh.createReply();
					oracle.sysman.vbo.VboObjectHelper.write(out, _result);
				}
				catch (oracle.sysman.vxx.VxxClassNotFoundException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxInstantiationException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxIllegalAccessException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vbo.VboInitFailureException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
				}
				break;

			case 8: // getObjectForCreateLike
				try
				{
					java.lang.String className = in.read_wstring();
					// The second string is read after the class name and handed to
					// getObjectForCreateLike as its like argument.
					java.lang.String like = in.read_wstring();
					oracle.sysman.vbo.VboObject _result = null;
					_result = getObjectForCreateLike(className, like);
					out = $rh.createReply();
					oracle.sysman.vbo.VboObjectHelper.write(out, _result);
				}
				catch (oracle.sysman.vxx.VxxClassNotFoundException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxInstantiationException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxIllegalAccessException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vbo.VboInitFailureException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
				}
				break;

			case 9: // getExistingObject
				try
				{
					java.lang.String className = in.read_wstring();
					java.lang.String internalID = in.read_wstring();
					// accessType arrives as a 32-bit int and is passed through unchanged; its
					// meaning is left to getExistingObject.
					int accessType = in.read_long();
					oracle.sysman.vbo.VboObject _result = null;
					_result
						= getExistingObject(className, internalID, accessType);
					out = $rh.createReply();
					oracle.sysman.vbo.VboObjectHelper.write(out, _result);
				}
				catch (oracle.sysman.vxx.VxxClassNotFoundException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxInstantiationException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxIllegalAccessException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vbo.VboInitFailureException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
				}
				break;

			case 10: // release
				{
					oracle.sysman.vbo.VboObject vboObject
						= oracle.sysman.vbo.VboObjectHelper.read(in);
					// release and releaseObject return nothing and declare no user exceptions, so
					// neither has a try block and each produces a normal reply with no result
					// written.
					release(vboObject);
					out = $rh.createReply();
				}
				break;

			case 11: // getServerObjectForCreate
				try
				{
					// The server-object cases read their arguments exactly as their VboObject
					// counterparts do, but marshal the result with ServerObjectHelper.
					java.lang.String className = in.read_wstring();
					oracle.sysman.emSDK.adminObj.server.ServerObject _result
						= null;
					_result = getServerObjectForCreate(className);
					out = $rh.createReply();
					oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(
						out, _result);
				}
				catch (oracle.sysman.vxx.VxxClassNotFoundException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxInstantiationException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxIllegalAccessException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(
						out, ex);
				}
				break;

			case 12: // getServerObjectForCreateLike
				try
				{
					java.lang.String className = in.read_wstring();
					java.lang.String like = in.read_wstring();
					oracle.sysman.emSDK.adminObj.server.ServerObject _result
						= null;
					_result = getServerObjectForCreateLike(className, like);
					out = $rh.createReply();
					oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(
						out, _result);
				}
				catch (oracle.sysman.vxx.VxxClassNotFoundException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxInstantiationException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxIllegalAccessException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(
						out, ex);
				}
				break;

			case 13: // getExistingServerObject
				try
				{
					java.lang.String className = in.read_wstring();
					java.lang.String internalID = in.read_wstring();
					// The order is the same as in case 9: class name, internal ID, then access
					// type.
					int accessType = in.read_long();
					oracle.sysman.emSDK.adminObj.server.ServerObject _result
						= null;
					_result
						= getExistingServerObject(className, internalID, accessType);
					out = $rh.createReply();
					oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(
						out, _result);
				}
				catch (oracle.sysman.vxx.VxxClassNotFoundException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxInstantiationException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxInstantiationExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.vxx.VxxIllegalAccessException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write(out, ex);
				}
				catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex)
				{
					out = $rh.createExceptionReply();
					oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(
						out, ex);
				}
				break;

			case 14: // releaseObject
				{
					// The object to release is unmarshalled with ServerObjectHelper, matching the
					// type that the server-object cases hand out.
					oracle.sysman.emSDK.adminObj.server.ServerObject serverObject
						= oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(
							in);
					releaseObject(serverObject);
					out = $rh.createReply();
				}
				break;

			// Every value stored in _methods has its own case, so this branch runs only if an
			// entry is added to the table without a matching case.
			default :
				throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		// Returning the stream lets the caller of _invoke send the reply written into it.
		return out;
	}

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:oracle/sysman/vdv/VdvUserManager:1.0",
		"IDL:oracle/sysman/vbo/VboSimpleServer:1.0",
		"IDL:oracle/sysman/vbo/VboServer:1.0",
		"IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0" };

	/**
	 * Returns the repository IDs in __ids, with the VdvUserManager ID first. Cloning gives each
	 * caller its own array, so the shared static one cannot be altered through the result.
	 */
	public String[] _ids()
	{
		return (String[]) __ids.clone();
	}

}
