/*
 * Client-side proxy for the VdvUser interface that turns each Java call into a remote CORBA
 * request through the delegate that ObjectImpl holds. An operation method opens a request named
 * after the operation with a reply expected, writes its arguments in parameter order, invokes it,
 * and decodes the reply in the order the server wrote it. A user exception in the reply is matched
 * by repository id against the exceptions that operation declares and rebuilt by that exception's
 * helper; an unmatched id surfaces as MARSHAL. A RemarshalException resends the call, and the
 * reply stream is released in finally. Java serialization carries the stub as a stringified object
 * reference.
 */
package oracle.sysman.vdv;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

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
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefSeqHelper;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdiBaseComps.VdiPermissionHelper;
import oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper;
import oracle.sysman.vdm.VdmDeliveryException;
import oracle.sysman.vdm.VdmDeliveryExceptionHelper;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetHelper;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduExceptionHelper;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduNoSuchPrincipalExceptionHelper;
import oracle.sysman.vdu.VduPrincipalDetails;
import oracle.sysman.vdu.VduPrincipalDetailsHelper;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vdu.VduUnAuthorizedAccessExceptionHelper;
import oracle.sysman.vxx.VxxApplicationNameHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxIllegalArgumentException;
import oracle.sysman.vxx.VxxIllegalArgumentExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Its only state is the ObjectImpl delegate, which must be set (by the ORB when a reference is
 * narrowed, or by readObject) before any operation; with no delegate, ObjectImpl's _get_delegate
 * throws BAD_OPERATION. Stub instances share nothing but the static ids array, so concurrency
 * depends on the delegate.
 */
public class _VdvUserStub extends ObjectImpl implements VdvUser {
	/**
	 * Sends no arguments and reads one wide string from the reply. No user exceptions are
	 * declared, so any application exception the server raises reaches the caller as MARSHAL.
	 */
	public String getUserName() {
		// Starts as null so the finally block has a value to pass even when _invoke throws a
		// system exception before any reply stream exists.
		InputStream in = null;
		try {
			// The true flag asks for a response; the read below depends on there being a reply
			// body to decode.
			OutputStream out = _request("getUserName", true);

			in = (InputStream) _invoke(out);

			// read_wstring decodes a CORBA wide string, so the server must have encoded the result
			// as a wstring; any other encoding would misalign the reply.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// The id is the repository id of the exception the server raised, such as
			// "IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"; with nothing to match it against
			// here, it becomes MARSHAL's message.
			String id = e.getId();
			// MARSHAL is an unchecked system exception, so it can escape a method whose signature
			// declares none.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// The ORB raises RemarshalException when the request must be rebuilt and sent again;
			// the method calls itself with the same arguments, adding one stack frame per retry,
			// and no retry count is kept here.
			return getUserName();
		} finally {
			// Runs on success, on a user exception and after a retry; in the retry case this
			// frame's in is still null because _invoke threw before assigning it.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the caller's key and reads back a wide string. Three user exceptions are recognised;
	 * their helpers consume the exception body from the same reply stream before finally releases
	 * it.
	 */
	public String getDisplayName(VxxOEMKey oemKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Stays null unless _invoke returns a reply or an ApplicationException supplies its
		// stream.
		InputStream in = null;
		try {
			// The operation name must match the server's name for this operation exactly; the
			// request is routed on this string.
			OutputStream out = _request("getDisplayName", true);
			// The key is the only argument, so the request body is exactly the key's encoding as
			// VxxOEMKeyHelper writes it.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// The wide-string result follows directly after the reply header; nothing else is in
			// the body.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// getId lets the stub choose a helper before reading any bytes, because the exception
			// body's layout depends on its type.
			String id = e.getId();
			// Ids are compared as whole strings including the ":1.0" version, so a different
			// version suffix from the server falls through to MARSHAL.
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Reached for any id other than the three above, including system-level surprises
			// packaged as user exceptions.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// The retry resends the same oemKey object; the key is written again into a fresh
			// request.
			return getDisplayName(oemKey);
		} finally {
			// Releasing after the helper read matters: the exception object is fully built from in
			// before the stream is returned to the ORB.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key and then the new display name; the reply carries no body, so a normal return
	 * from _invoke is the success signal.
	 */
	public void setDisplayName(VxxOEMKey oemKey, String displayName)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Only assigned on the exception path, since the void operation never reads the reply.
		InputStream in = null;
		try {
			// The request is created fresh on every attempt, including attempts started by a
			// RemarshalException retry.
			OutputStream out = _request("setDisplayName", true);
			// Key first, name second; the server unmarshals in this order, so swapping them would
			// make it read the name's bytes as a key.
			VxxOEMKeyHelper.write(out, oemKey);
			// A Java null here is not a valid wstring, so a display name must be supplied as a
			// real string, possibly empty.
			out.write_wstring(displayName);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// The three ids checked below are the only user exceptions converted back into typed
			// exceptions for this operation.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// An unknown id leaves the declared checked exceptions unthrown and surfaces as the
			// unchecked MARSHAL instead.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// The retry's own finally releases its reply; this frame then falls through to release
			// its own in, which is null here.
			setDisplayName(oemKey, displayName);
		} finally {
			// Also reached after a successful void call, where in holds the reply stream from
			// _invoke.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key followed by one boolean flag; no reply body. The three key-related user
	 * exceptions are mapped as in setDisplayName.
	 */
	public void setAdvancedFeatures(VxxOEMKey oemKey, boolean isAdvancedOn)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until a reply or exception stream is obtained.
		InputStream in = null;
		try {
			// The response flag is true even though nothing is read back, so the caller blocks
			// until the server finishes and any user exception can be reported.
			OutputStream out = _request("setAdvancedFeatures", true);
			// The key must be written before the flag to match the server's argument order.
			VxxOEMKeyHelper.write(out, oemKey);
			// Encoded as a single CORBA boolean octet.
			out.write_boolean(isAdvancedOn);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Selects among the three exception helpers by exact repository id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Any other user exception becomes MARSHAL carrying its id.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resends with the same key and flag value.
			setAdvancedFeatures(oemKey, isAdvancedOn);
		} finally {
			// Releases whichever stream this frame obtained, or null.
			_releaseReply(in);
		}
	}

	/**
	 * Sends only the key and decodes a single boolean from the reply, the read counterpart of
	 * setAdvancedFeatures.
	 */
	public boolean getAdvancedFeatures(VxxOEMKey oemKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until _invoke or the exception provides a stream.
		InputStream in = null;
		try {
			// Separate operation name from the setter, so the two calls are distinct requests on
			// the server.
			OutputStream out = _request("getAdvancedFeatures", true);
			// Sole argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Reads one boolean octet; a reply of a different type would be misread.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Exception ids here are the same three as for the setter.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unmatched ids fall back to MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// The retried call's boolean result is returned directly to the caller.
			return getAdvancedFeatures(oemKey);
		} finally {
			// Always paired with the request created above.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key then description string; void reply. Same three mapped user exceptions as the
	 * other keyed setters.
	 */
	public void setDescription(VxxOEMKey oemKey, String description)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// New request per attempt.
			OutputStream out = _request("setDescription", true);
			// Key precedes the description on the wire.
			VxxOEMKeyHelper.write(out, oemKey);
			// Encoded as a wide string, so non-Latin characters survive the trip.
			out.write_wstring(description);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Exception dispatch begins here.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unmatched ids become MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Same description is resent.
			setDescription(oemKey, description);
		} finally {
			// Releases the stream if any.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and reads the description back as a wide string; mirrors setDescription.
	 */
	public String getDescription(VxxOEMKey oemKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request for the getter.
			OutputStream out = _request("getDescription", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// The whole reply body is this one wstring.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids follow.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Any other id becomes MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry returns the new call's string.
			return getDescription(oemKey);
		} finally {
			// Release after result or exception is produced.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and reads the time-zone id as a wide string; the stub passes the string
	 * through without parsing or validating it.
	 */
	public String getTimeZoneID(VxxOEMKey oemKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getTimeZoneID", true);
			// Key is the only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Result string read verbatim.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Exception repository id from the reply.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback for unrecognised ids.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry with the same key.
			return getTimeZoneID(oemKey);
		} finally {
			// Releases the reply.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key and time-zone id string; void. Unlike setTimeZonePref, failures here are reported
	 * only through the three key-related exceptions.
	 */
	public void setTimeZoneID(VxxOEMKey oemKey, String timeZoneID)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setTimeZoneID", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Id string second; the stub sends whatever string it is given.
			out.write_wstring(timeZoneID);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch by repository id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unmatched ids become MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend with the same arguments.
			setTimeZoneID(oemKey, timeZoneID);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Takes no key and declares no user exceptions; reads a single 32-bit integer from the reply.
	 */
	public int getTimeZonePref() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request with no arguments written.
			OutputStream out = _request("getTimeZonePref", true);
			in = (InputStream) _invoke(out);

			// CORBA long is 32 bits and maps to Java int, so the full int range round-trips.
			int __result = in.read_long();
			int result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// With no declared exceptions, any id is reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry returns the new call's value.
			return getTimeZonePref();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes one int and no key. The only user exception recognised is
	 * VxxIllegalArgumentException, which is the path a value the server rejects comes back on.
	 */
	public void setTimeZonePref(int val) throws VxxIllegalArgumentException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setTimeZonePref", true);
			// Written as a CORBA long, i.e. 32 bits, matching the int read by getTimeZonePref.
			out.write_long(val);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Single recognised id follows.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalArgumentException:1.0"))
				throw VxxIllegalArgumentExceptionHelper.read(in);
			// Anything else becomes MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resends the same value.
			setTimeZonePref(val);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key followed by a schedule structure through its helper; void reply, three mapped
	 * key-related exceptions.
	 */
	public void setNotificationSchedule(VxxOEMKey oemKey,
			VdvNotificationSchedule schedule) throws VxxIllegalAccessException,
			VdvNoSuchUserException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setNotificationSchedule", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// The schedule's encoding is defined by VdvNotificationScheduleHelper; the server must
			// decode it with the matching layout.
			VdvNotificationScheduleHelper.write(out, schedule);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on the exception id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unmatched ids become MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Same key and schedule resent.
			setNotificationSchedule(oemKey, schedule);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and rebuilds a schedule structure from the reply with its helper.
	 */
	public VdvNotificationSchedule getNotificationSchedule(VxxOEMKey oemKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getNotificationSchedule", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// The helper reads the structure's fields in the order the server wrote them.
			VdvNotificationSchedule __result = VdvNotificationScheduleHelper
					.read(in);
			VdvNotificationSchedule result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three mapped ids below.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback to MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry returns the rebuilt schedule.
			return getNotificationSchedule(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends a schedule back to the server with no key and no declared user exceptions; the reply
	 * body is empty.
	 */
	public void releaseNotificationSchedule(VdvNotificationSchedule schedule) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("releaseNotificationSchedule", true);
			// The schedule is the only argument.
			VdvNotificationScheduleHelper.write(out, schedule);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Any raised id is reported as MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resends the same schedule.
			releaseNotificationSchedule(schedule);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key then a locale structure; void reply with the three key-related exceptions mapped.
	 */
	public void setUserLocale(VxxOEMKey oemKey, VdvLocale loc)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setUserLocale", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Locale encoded by VdvLocaleHelper.
			VdvLocaleHelper.write(out, loc);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unmatched ids become MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend with the same locale.
			setUserLocale(oemKey, loc);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and decodes a locale structure from the reply.
	 */
	public VdvLocale getUserLocale(VxxOEMKey oemKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getUserLocale", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Helper reads the locale's fields from the reply body.
			VdvLocale __result = VdvLocaleHelper.read(in);
			VdvLocale result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids below.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry returns the new locale.
			return getUserLocale(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key and an address string; the stub sends the string as given with no format check on
	 * this side.
	 */
	public void setSMTPEmailAddress(VxxOEMKey oemKey, String eAddr)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setSMTPEmailAddress", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Address second, as a wide string.
			out.write_wstring(eAddr);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unmatched ids become MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setSMTPEmailAddress(oemKey, eAddr);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and reads the stored address as a wide string.
	 */
	public String getSMTPEmailAddress(VxxOEMKey oemKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getSMTPEmailAddress", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Single wstring result.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry returns the new string.
			return getSMTPEmailAddress(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes only the prefix string, with no key; the single mapped user exception is
	 * VdvUserManagerException rather than the key-related trio.
	 */
	public void setEmailSubjectPrefix(String prefix)
			throws VdvUserManagerException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setEmailSubjectPrefix", true);
			// Prefix is the only argument.
			out.write_wstring(prefix);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id follows.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvUserManagerException:1.0"))
				throw VdvUserManagerExceptionHelper.read(in);
			// Other ids become MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend the same prefix.
			setEmailSubjectPrefix(prefix);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends nothing and reads the prefix as a wide string; VdvUserManagerException is the one
	 * mapped failure.
	 */
	public String getEmailSubjectPrefix() throws VdvUserManagerException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request with an empty body.
			OutputStream out = _request("getEmailSubjectPrefix", true);
			in = (InputStream) _invoke(out);

			// Single wstring result.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvUserManagerException:1.0"))
				throw VdvUserManagerExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry returns the new string.
			return getEmailSubjectPrefix();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key then an email preference structure; void reply, key-related exceptions mapped.
	 */
	public void setEmailPreference(VxxOEMKey oemKey, VdvEmailPreference emailPref)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setEmailPreference", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Structure encoded by VdvEmailPreferenceHelper.
			VdvEmailPreferenceHelper.write(out, emailPref);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback to MARSHAL.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setEmailPreference(oemKey, emailPref);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and rebuilds the email preference structure from the reply.
	 */
	public VdvEmailPreference getEmailPreference(VxxOEMKey oemKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getEmailPreference", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Helper decodes the structure.
			VdvEmailPreference __result = VdvEmailPreferenceHelper.read(in);
			VdvEmailPreference result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry returns the new structure.
			return getEmailPreference(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key then a paging preference structure; the operation name is setPagePreference,
	 * which the server must recognise exactly.
	 */
	public void setPagePreference(VxxOEMKey oemKey, VdvPagingPreference pagingPref)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setPagePreference", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Structure encoded by VdvPagingPreferenceHelper, the same helper used by
			// setPagingSettings.
			VdvPagingPreferenceHelper.write(out, pagingPref);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setPagePreference(oemKey, pagingPref);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and decodes a paging preference structure.
	 */
	public VdvPagingPreference getPagePreference(VxxOEMKey oemKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getPagePreference", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Helper decodes the structure.
			VdvPagingPreference __result = VdvPagingPreferenceHelper.read(in);
			VdvPagingPreference result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry returns the new structure.
			return getPagePreference(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key and two target strings, name then type, and decodes a session-info structure.
	 * A fourth mapped exception, VxxCryptoException, is recognised here in addition to the
	 * key-related three.
	 */
	public VdvSessionInfo getSessionInfo(VxxOEMKey oemKey, String targetName,
			String targetType) throws VxxIllegalAccessException,
			VdvNoSuchUserException, VxxInvalidOEMKeyException,
			VxxCryptoException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getSessionInfo", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Target name second.
			out.write_wstring(targetName);
			// Target type third; swapping name and type would send a different lookup without any
			// error from the stub.
			out.write_wstring(targetType);
			in = (InputStream) _invoke(out);

			// Helper decodes the structure.
			VdvSessionInfo __result = VdvSessionInfoHelper.read(in);
			VdvSessionInfo result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Four recognised ids follow.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// The crypto failure has its own id and helper.
			if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
				throw VxxCryptoExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry with all three arguments.
			return getSessionInfo(oemKey, targetName, targetType);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Same wire layout as getSessionInfo (key, target name, target type) but decodes a
	 * preferred-credential structure; the same four exceptions are mapped.
	 */
	public VdvPreferredCredential getPreferredCredential(VxxOEMKey oemKey,
			String targetName, String targetType)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException, VxxCryptoException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getPreferredCredential", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Target name.
			out.write_wstring(targetName);
			// Target type.
			out.write_wstring(targetType);
			in = (InputStream) _invoke(out);

			// Helper decodes the credential structure.
			VdvPreferredCredential __result = VdvPreferredCredentialHelper
					.read(in);
			VdvPreferredCredential result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Four recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Crypto failure mapped.
			if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
				throw VxxCryptoExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getPreferredCredential(oemKey, targetName, targetType);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key then a credential structure; the target is carried inside the structure rather
	 * than as separate strings. Four exceptions mapped, including VxxCryptoException.
	 */
	public void setPreferredCredential(VxxOEMKey oemKey,
			VdvPreferredCredential pCred) throws VxxIllegalAccessException,
			VdvNoSuchUserException, VxxInvalidOEMKeyException,
			VxxCryptoException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setPreferredCredential", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Credential encoded by the same helper that getPreferredCredential reads with.
			VdvPreferredCredentialHelper.write(out, pCred);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Crypto failure mapped.
			if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
				throw VxxCryptoExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setPreferredCredential(oemKey, pCred);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key, target name and target type like the getter, with a void reply;
	 * VxxCryptoException is not among the mapped ids here, so that id would surface as MARSHAL.
	 */
	public void removePreferredCredential(VxxOEMKey oemKey,
			String targetName, String targetType)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("removePreferredCredential", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Target name.
			out.write_wstring(targetName);
			// Target type.
			out.write_wstring(targetType);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			removePreferredCredential(oemKey, targetName, targetType);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the owner key and reads a sequence of permission structures; the array length comes
	 * from the reply, so it can be zero.
	 */
	public VdiPermission[] getDefaultPermissions(VxxOEMKey ownerKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getDefaultPermissions", true);
			// Owner key is the only argument.
			VxxOEMKeyHelper.write(out, ownerKey);
			in = (InputStream) _invoke(out);

			// The sequence helper reads a length followed by that many elements.
			VdiPermission[] __result = VdiPermissionSeqHelper.read(in);
			VdiPermission[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry returns the new array.
			return getDefaultPermissions(ownerKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes owner key and a product-category string, and decodes a single permission structure.
	 */
	public VdiPermission getDefaultPermission(VxxOEMKey ownerKey,
			String prodCat) throws VxxIllegalAccessException,
			VdvNoSuchUserException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getDefaultPermission", true);
			// Owner key first.
			VxxOEMKeyHelper.write(out, ownerKey);
			// Category string second.
			out.write_wstring(prodCat);
			in = (InputStream) _invoke(out);

			// Helper decodes one permission.
			VdiPermission __result = VdiPermissionHelper.read(in);
			VdiPermission result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getDefaultPermission(ownerKey, prodCat);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes owner key then a permission sequence; void reply. The sequence helper writes the
	 * array length first, so an empty array sends a zero-length sequence.
	 */
	public void setDefaultPermissions(VxxOEMKey ownerKey,
			VdiPermission[] perms) throws VxxIllegalAccessException,
			VdvNoSuchUserException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setDefaultPermissions", true);
			// Owner key first.
			VxxOEMKeyHelper.write(out, ownerKey);
			// Sequence second.
			VdiPermissionSeqHelper.write(out, perms);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend the same array.
			setDefaultPermissions(ownerKey, perms);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes owner key and one permission structure; the single-element counterpart of
	 * setDefaultPermissions.
	 */
	public void setDefaultPermission(VxxOEMKey ownerKey, VdiPermission perm)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setDefaultPermission", true);
			// Owner key first.
			VxxOEMKeyHelper.write(out, ownerKey);
			// Permission second.
			VdiPermissionHelper.write(out, perm);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setDefaultPermission(ownerKey, perm);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the owner key and reads a sequence of notification preference structures, whose length
	 * comes from the reply.
	 */
	public VdiNotificationPref[] getDefaultNotificationPrefs(VxxOEMKey ownerKey)
			throws VxxIllegalAccessException, VdvNoSuchUserException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getDefaultNotificationPrefs", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, ownerKey);
			in = (InputStream) _invoke(out);

			// Sequence helper reads length then elements.
			VdiNotificationPref[] __result = VdiNotificationPrefSeqHelper
					.read(in);
			VdiNotificationPref[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getDefaultNotificationPrefs(ownerKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes owner key and product-category string, decoding one notification preference.
	 */
	public VdiNotificationPref getDefaultNotificationPref(VxxOEMKey ownerKey,
			String prodCat) throws VxxIllegalAccessException,
			VdvNoSuchUserException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getDefaultNotificationPref", true);
			// Owner key first.
			VxxOEMKeyHelper.write(out, ownerKey);
			// Category second.
			out.write_wstring(prodCat);
			in = (InputStream) _invoke(out);

			// Helper decodes one preference.
			VdiNotificationPref __result = VdiNotificationPrefHelper.read(in);
			VdiNotificationPref result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getDefaultNotificationPref(ownerKey, prodCat);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes owner key then a preference sequence; void reply.
	 */
	public void setDefaultNotificationPrefs(VxxOEMKey ownerKey,
			VdiNotificationPref[] prefs) throws VxxIllegalAccessException,
			VdvNoSuchUserException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setDefaultNotificationPrefs", true);
			// Owner key first.
			VxxOEMKeyHelper.write(out, ownerKey);
			// Sequence second, length-prefixed by its helper.
			VdiNotificationPrefSeqHelper.write(out, prefs);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setDefaultNotificationPrefs(ownerKey, prefs);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes owner key and a single notification preference structure.
	 */
	public void setDefaultNotificationPref(VxxOEMKey ownerKey,
			VdiNotificationPref pref) throws VxxIllegalAccessException,
			VdvNoSuchUserException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setDefaultNotificationPref", true);
			// Owner key first.
			VxxOEMKeyHelper.write(out, ownerKey);
			// Preference second.
			VdiNotificationPrefHelper.write(out, pref);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setDefaultNotificationPref(ownerKey, pref);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes only a filter structure, with no key; VdvUserManagerException is the one mapped
	 * failure.
	 */
	public void setDefaultNotificationFilter(VdvNotificationFilter filter)
			throws VdvUserManagerException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setDefaultNotificationFilter", true);
			// Filter is the only argument.
			VdvNotificationFilterHelper.write(out, filter);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvUserManagerException:1.0"))
				throw VdvUserManagerExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setDefaultNotificationFilter(filter);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends no arguments and decodes a filter structure; the read counterpart of
	 * setDefaultNotificationFilter.
	 */
	public VdvNotificationFilter getDefaultNotificationFilter()
			throws VdvUserManagerException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request with an empty body.
			OutputStream out = _request("getDefaultNotificationFilter", true);
			in = (InputStream) _invoke(out);

			// Helper decodes the filter.
			VdvNotificationFilter __result = VdvNotificationFilterHelper
					.read(in);
			VdvNotificationFilter result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvUserManagerException:1.0"))
				throw VdvUserManagerExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getDefaultNotificationFilter();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key and two 32-bit ints, viewField then dayspast. Its exceptions are tested in a
	 * different order from most keyed methods, which changes nothing because the ids are distinct.
	 */
	public void setNotificationFilter(VxxOEMKey oemKey, int viewField,
			int dayspast) throws VxxInvalidOEMKeyException,
			VdvNoSuchUserException, VxxIllegalAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setNotificationFilter", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// First int; the server reads it as the view field.
			out.write_long(viewField);
			// Second int; e.g. passing (5, 30) in the other order would swap the meanings without
			// any error here.
			out.write_long(dayspast);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setNotificationFilter(oemKey, viewField, dayspast);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Returns two ints through caller-supplied IntHolder objects instead of a return value; the
	 * holders must be non-null or the assignment throws NullPointerException after the reply has
	 * arrived.
	 */
	public void getNotificationFilter(VxxOEMKey oemKey,
			IntHolder userNotificationFilter, IntHolder dayspast)
			throws VxxInvalidOEMKeyException, VdvNoSuchUserException,
			VxxIllegalAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getNotificationFilter", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);
			// First long in the reply is the filter value.
			userNotificationFilter.value = in.read_long();
			// Second long is the day count; if this read fails, the first holder has already been
			// updated.
			dayspast.value = in.read_long();
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// On a user exception neither holder is written.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry fills the same holder objects.
			getNotificationFilter(oemKey, userNotificationFilter, dayspast);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key and three strings in the order configured format, preferred format, enabled
	 * flag; all three travel as wide strings, including the enabled flag.
	 */
	public void setEmailFormat(VxxOEMKey oemKey, String configuredFormat,
			String preferredFormat, String emailEnabled)
			throws VxxInvalidOEMKeyException, VdvNoSuchUserException,
			VxxIllegalAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setEmailFormat", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Configured format.
			out.write_wstring(configuredFormat);
			// Preferred format.
			out.write_wstring(preferredFormat);
			// Enabled flag, as a string rather than a boolean.
			out.write_wstring(emailEnabled);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend all four arguments.
			setEmailFormat(oemKey, configuredFormat, preferredFormat,
					emailEnabled);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Returns three strings through StringHolder out parameters, read in the same order
	 * setEmailFormat writes them.
	 */
	public void getEmailFormat(VxxOEMKey oemKey, StringHolder configuredFormat,
			StringHolder preferredFormat, StringHolder emailEnabled)
			throws VxxInvalidOEMKeyException, VdvNoSuchUserException,
			VxxIllegalAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getEmailFormat", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);
			// First wstring in the reply.
			configuredFormat.value = in.read_wstring();
			// Second wstring.
			preferredFormat.value = in.read_wstring();
			// Third wstring; earlier holders are already set if this read fails.
			emailEnabled.value = in.read_wstring();
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// On a user exception no holder is written.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry fills the same holders.
			getEmailFormat(oemKey, configuredFormat, preferredFormat,
					emailEnabled);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key, a configured format string and an enabled-flag string; void reply.
	 */
	public void setPageFormat(VxxOEMKey oemKey, String configuredFormat,
			String pageEnabled) throws VxxInvalidOEMKeyException,
			VdvNoSuchUserException, VxxIllegalAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setPageFormat", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Configured format.
			out.write_wstring(configuredFormat);
			// Enabled flag as a string.
			out.write_wstring(pageEnabled);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Dispatch on id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setPageFormat(oemKey, configuredFormat, pageEnabled);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Returns the two page-format strings through StringHolder out parameters in the order
	 * setPageFormat writes them.
	 */
	public void getPageFormat(VxxOEMKey oemKey, StringHolder configuredFormat,
			StringHolder pageEnabled) throws VxxInvalidOEMKeyException,
			VdvNoSuchUserException, VxxIllegalAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getPageFormat", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);
			// First wstring.
			configuredFormat.value = in.read_wstring();
			// Second wstring.
			pageEnabled.value = in.read_wstring();
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Holders stay untouched on a user exception.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			getPageFormat(oemKey, configuredFormat, pageEnabled);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and reads a boolean result. Besides the key-related exceptions it maps
	 * VdmDeliveryException, so a send failure the server reports as that exception arrives typed
	 * rather than as a false result.
	 */
	public boolean sendTestEmail(VxxOEMKey oemKey)
			throws VxxInvalidOEMKeyException, VdvNoSuchUserException,
			VdmDeliveryException, VxxIllegalAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("sendTestEmail", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Four recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			// Delivery failure mapped.
			if (id.equals("IDL:oracle/sysman/vdm/VdmDeliveryException:1.0"))
				throw VdmDeliveryExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return sendTestEmail(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and decodes a principal-details structure. Its five mapped exceptions come
	 * from a different set than the other keyed methods: unauthorised access, missing principal,
	 * lost connection and a general VduException.
	 */
	public VduPrincipalDetails getAccessDetails(VxxOEMKey oemKey)
			throws VxxInvalidOEMKeyException, VduUnAuthorizedAccessException,
			VduNoSuchPrincipalException, VdbLostConnectionException,
			VduException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getAccessDetails", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Helper decodes the principal details.
			VduPrincipalDetails __result = VduPrincipalDetailsHelper.read(in);
			VduPrincipalDetails result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Five recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
				throw VduUnAuthorizedAccessExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
				throw VduNoSuchPrincipalExceptionHelper.read(in);
			// Lost-connection failure mapped.
			if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
				throw VdbLostConnectionExceptionHelper.read(in);
			// The general exception is checked last, though order does not matter since each
			// comparison is exact.
			if (id.equals("IDL:oracle/sysman/vdu/VduException:1.0"))
				throw VduExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getAccessDetails(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a user-name string with no key and no declared exceptions; void reply.
	 */
	public void MBSsetUserName(String uName) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSsetUserName", true);
			// Only argument.
			out.write_wstring(uName);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Any id becomes MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			MBSsetUserName(uName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; reads a wide string. Unlike getUserName, it sends under its own operation
	 * name.
	 */
	public String MBSgetUserName() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSgetUserName", true);
			in = (InputStream) _invoke(out);

			// Single wstring result.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Any id becomes MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return MBSgetUserName();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments, no key; reads the display name as a wide string. Unlike getDisplayName, no
	 * user exceptions are mapped.
	 */
	public String MBSgetDisplayName() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSgetDisplayName", true);
			in = (InputStream) _invoke(out);

			// Single wstring.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Any id becomes MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return MBSgetDisplayName();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a display-name string without a key; every server-side user exception surfaces as
	 * MARSHAL.
	 */
	public void MBSsetDisplayName(String displayName) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSsetDisplayName", true);
			// Only argument.
			out.write_wstring(displayName);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			MBSsetDisplayName(displayName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes one boolean with no key; void reply.
	 */
	public void MBSsetAdvancedFeatures(boolean isAdvancedOn) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSsetAdvancedFeatures", true);
			// Only argument.
			out.write_boolean(isAdvancedOn);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			MBSsetAdvancedFeatures(isAdvancedOn);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; reads one boolean.
	 */
	public boolean MBSgetAdvancedFeatures() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSgetAdvancedFeatures", true);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return MBSgetAdvancedFeatures();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a description string with no key; void reply.
	 */
	public void MBSsetDescription(String description) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSsetDescription", true);
			// Only argument.
			out.write_wstring(description);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			MBSsetDescription(description);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; reads the description as a wide string.
	 */
	public String MBSgetDescription() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSgetDescription", true);
			in = (InputStream) _invoke(out);

			// Single wstring.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return MBSgetDescription();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; reads a time-zone id string.
	 */
	public String MBSgetTimeZoneID() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSgetTimeZoneID", true);
			in = (InputStream) _invoke(out);

			// Single wstring.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return MBSgetTimeZoneID();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a time-zone id string with no key; void reply.
	 */
	public void MBSsetTimeZoneID(String timeZoneID) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSsetTimeZoneID", true);
			// Only argument.
			out.write_wstring(timeZoneID);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			MBSsetTimeZoneID(timeZoneID);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a locale structure with no key, using the same helper as setUserLocale.
	 */
	public void MBSsetUserLocale(VdvLocale loc) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSsetUserLocale", true);
			// Only argument.
			VdvLocaleHelper.write(out, loc);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			MBSsetUserLocale(loc);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; decodes a locale structure.
	 */
	public VdvLocale MBSgetUserLocale() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSgetUserLocale", true);
			in = (InputStream) _invoke(out);

			// Helper decodes the locale.
			VdvLocale __result = VdvLocaleHelper.read(in);
			VdvLocale result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return MBSgetUserLocale();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Stores a named value under an application name given as a string array; writes the array,
	 * then the preference name, then its value. No user exceptions are mapped.
	 */
	public void setNamedPreference(String[] appName, String prefName,
			String prefValue) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setNamedPreference", true);
			// VxxApplicationNameHelper encodes the string array as the application name.
			VxxApplicationNameHelper.write(out, appName);
			// Preference name.
			out.write_wstring(prefName);
			// Preference value.
			out.write_wstring(prefValue);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setNamedPreference(appName, prefName, prefValue);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the application name array and preference name, and reads the value as a wide string.
	 * A missing name comes back as VdvNameNotFoundException rather than as a special value.
	 */
	public String getNamedPreference(String[] appName, String prefName)
			throws VdvNameNotFoundException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getNamedPreference", true);
			// Application name first.
			VxxApplicationNameHelper.write(out, appName);
			// Preference name second.
			out.write_wstring(prefName);
			in = (InputStream) _invoke(out);

			// Value string.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id.equals("IDL:oracle/sysman/vdv/VdvNameNotFoundException:1.0"))
				throw VdvNameNotFoundExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getNamedPreference(appName, prefName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the application name array and reads back an array of preference structures, decoded
	 * by VdvPreferencesHelper; its length comes from the reply.
	 */
	public VdvPreference[] getAllNamedPreference(String[] appName) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getAllNamedPreference", true);
			// Only argument.
			VxxApplicationNameHelper.write(out, appName);
			in = (InputStream) _invoke(out);

			// Helper reads the whole array.
			VdvPreference[] __result = VdvPreferencesHelper.read(in);
			VdvPreference[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getAllNamedPreference(appName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key then a target structure, instead of the name and type strings
	 * getPreferredCredential uses, and decodes a credential. It maps only name-not-found and
	 * crypto failures.
	 */
	public VdvPreferredCredential MBSgetPreferredCredential(VxxOEMKey oemKey,
			VdnTarget target) throws VdvNameNotFoundException,
			VxxCryptoException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSgetPreferredCredential", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Target structure second.
			VdnTargetHelper.write(out, target);
			in = (InputStream) _invoke(out);

			// Helper decodes the credential.
			VdvPreferredCredential __result = VdvPreferredCredentialHelper
					.read(in);
			VdvPreferredCredential result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Two recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvNameNotFoundException:1.0"))
				throw VdvNameNotFoundExceptionHelper.read(in);
			// Crypto failure mapped.
			if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
				throw VxxCryptoExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return MBSgetPreferredCredential(oemKey, target);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the owner key and reads an array of credentials; VxxCryptoException is the one mapped
	 * failure, so key or user problems would appear as MARSHAL.
	 */
	public VdvPreferredCredential[] getAllPreferredCredentials(VxxOEMKey ownerKey)
			throws VxxCryptoException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getAllPreferredCredentials", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, ownerKey);
			in = (InputStream) _invoke(out);

			// Sequence helper reads length then elements.
			VdvPreferredCredential[] __result = VdvPreferredCredentialSeqHelper
					.read(in);
			VdvPreferredCredential[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
				throw VxxCryptoExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getAllPreferredCredentials(ownerKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key and a credential structure with the same layout as setPreferredCredential,
	 * but maps only the crypto failure.
	 */
	public void MBSsetPreferredCredential(VxxOEMKey oemKey,
			VdvPreferredCredential pCred) throws VxxCryptoException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSsetPreferredCredential", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Credential second.
			VdvPreferredCredentialHelper.write(out, pCred);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
				throw VxxCryptoExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			MBSsetPreferredCredential(oemKey, pCred);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes only a target structure, with no key; a missing entry is reported as
	 * VdvNameNotFoundException.
	 */
	public void MBSremovePreferredCredential(VdnTarget target)
			throws VdvNameNotFoundException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSremovePreferredCredential", true);
			// Only argument.
			VdnTargetHelper.write(out, target);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvNameNotFoundException:1.0"))
				throw VdvNameNotFoundExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			MBSremovePreferredCredential(target);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; reads a permission sequence whose length comes from the reply.
	 */
	public VdiPermission[] MBSgetDefaultPermissions() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSgetDefaultPermissions", true);
			in = (InputStream) _invoke(out);

			// Sequence helper reads length then elements.
			VdiPermission[] __result = VdiPermissionSeqHelper.read(in);
			VdiPermission[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return MBSgetDefaultPermissions();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a product-category string and decodes one permission; no key is sent.
	 */
	public VdiPermission MBSgetDefaultPermission(String prodCat) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSgetDefaultPermission", true);
			// Only argument.
			out.write_wstring(prodCat);
			in = (InputStream) _invoke(out);

			// Helper decodes the permission.
			VdiPermission __result = VdiPermissionHelper.read(in);
			VdiPermission result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return MBSgetDefaultPermission(prodCat);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a permission sequence, length-prefixed by its helper, with no key; void reply.
	 */
	public void MBSsetDefaultPermissions(VdiPermission[] permissions) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("MBSsetDefaultPermissions", true);
			// Only argument.
			VdiPermissionSeqHelper.write(out, permissions);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			MBSsetDefaultPermissions(permissions);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; decodes a paging preference structure. An absent configuration is reported as
	 * VdvNoPagerPreferencesException, not as an empty structure.
	 */
	public VdvPagingPreference getPagingSettings()
			throws VdvNoPagerPreferencesException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getPagingSettings", true);
			in = (InputStream) _invoke(out);

			// Helper decodes the structure.
			VdvPagingPreference __result = VdvPagingPreferenceHelper.read(in);
			VdvPagingPreference result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvNoPagerPreferencesException:1.0"))
				throw VdvNoPagerPreferencesExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getPagingSettings();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a paging preference structure with no key and no mapped exceptions.
	 */
	public void setPagingSettings(VdvPagingPreference pref) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setPagingSettings", true);
			// Only argument.
			VdvPagingPreferenceHelper.write(out, pref);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setPagingSettings(pref);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; reads a string array through carrierListHelper.
	 */
	public String[] getPagingCarrierList() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getPagingCarrierList", true);
			in = (InputStream) _invoke(out);

			// Helper reads the array, whose length comes from the reply.
			String[] __result = carrierListHelper.read(in);
			String[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getPagingCarrierList();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes one carrier-name string and reads a string array through carrierAttribsHelper.
	 */
	public String[] getCarrierAttributes(String repCarrierName) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getCarrierAttributes", true);
			// Only argument.
			out.write_wstring(repCarrierName);
			in = (InputStream) _invoke(out);

			// Helper reads the array.
			String[] __result = carrierAttribsHelper.read(in);
			String[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getCarrierAttributes(repCarrierName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes an array of name-value pairs through VdvNameValueListHelper and reads a boolean; a
	 * delivery failure arrives as VdvPagingDeliveryException.
	 */
	public boolean sendPage(VdiNameValuePair[] nvPairs)
			throws VdvPagingDeliveryException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("sendPage", true);
			// The whole pair list is the only argument.
			VdvNameValueListHelper.write(out, nvPairs);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingDeliveryException:1.0"))
				throw VdvPagingDeliveryExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry resends the same pairs.
			return sendPage(nvPairs);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and reads a string array of protocols. Paging methods map
	 * VdvPagingCarrierException plus VxxInvalidOEMKeyException rather than the user-related
	 * exceptions.
	 */
	public String[] getPagingProtocols(VxxOEMKey oemKey)
			throws VdvPagingCarrierException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getPagingProtocols", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Helper reads the array.
			String[] __result = VdvPagingProtocolListHelper.read(in);
			String[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Two recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getPagingProtocols(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends the key and reads an array of server-info structures.
	 */
	public VdvPagingServerInfo[] getPagingServers(VxxOEMKey oemKey)
			throws VdvPagingCarrierException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getPagingServers", true);
			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// List helper reads length then elements.
			VdvPagingServerInfo[] __result = VdvPagingServerInfoListHelper
					.read(in);
			VdvPagingServerInfo[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Two recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getPagingServers(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key and a server name; void reply.
	 */
	public void addPagingServer(VxxOEMKey oemKey, String sName)
			throws VdvPagingCarrierException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("addPagingServer", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Server name second.
			out.write_wstring(sName);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Two recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			addPagingServer(oemKey, sName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Same layout as addPagingServer, key then server name, under the delete operation name.
	 */
	public void deletePagingServer(VxxOEMKey oemKey, String sName)
			throws VdvPagingCarrierException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("deletePagingServer", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Server name second.
			out.write_wstring(sName);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Two recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			deletePagingServer(oemKey, sName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key and server name and reads a boolean; a carrier exception, if raised, replaces the
	 * boolean result.
	 */
	public boolean pingPagingServer(VxxOEMKey oemKey, String sName)
			throws VdvPagingCarrierException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("pingPagingServer", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Server name second.
			out.write_wstring(sName);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Two recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return pingPagingServer(oemKey, sName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key and server name and reads an array of carrier-info structures for that server.
	 */
	public VdvPagingCarrierInfo[] getPagingCarriers(VxxOEMKey oemKey,
			String sName) throws VdvPagingCarrierException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getPagingCarriers", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Server name second.
			out.write_wstring(sName);
			in = (InputStream) _invoke(out);

			// List helper reads length then elements.
			VdvPagingCarrierInfo[] __result = VdvPagingCarrierInfoListHelper
					.read(in);
			VdvPagingCarrierInfo[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Two recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getPagingCarriers(oemKey, sName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes the key, a carrier name and a carrier type, and decodes one carrier-info structure.
	 */
	public VdvPagingCarrierInfo getPagingCarrier(VxxOEMKey oemKey,
			String repCarrierName, String carrierType)
			throws VdvPagingCarrierException, VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getPagingCarrier", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Carrier name.
			out.write_wstring(repCarrierName);
			// Carrier type.
			out.write_wstring(carrierType);
			in = (InputStream) _invoke(out);

			// Helper decodes one carrier.
			VdvPagingCarrierInfo __result = VdvPagingCarrierInfoHelper.read(in);
			VdvPagingCarrierInfo result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Two recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getPagingCarrier(oemKey, repCarrierName, carrierType);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Differs from getPagingCarrier only in sending no carrier type: the body is the key and the
	 * carrier name.
	 */
	public VdvPagingCarrierInfo getPagingCarrierNEW(VxxOEMKey oemKey,
			String repCarrierName) throws VdvPagingCarrierException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request; the name must match the server's operation exactly.
			OutputStream out = _request("getPagingCarrierNEW", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Carrier name second.
			out.write_wstring(repCarrierName);
			in = (InputStream) _invoke(out);

			// Helper decodes one carrier.
			VdvPagingCarrierInfo __result = VdvPagingCarrierInfoHelper.read(in);
			VdvPagingCarrierInfo result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Two recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getPagingCarrierNEW(oemKey, repCarrierName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes key, server name and a carrier-info structure; void reply. A third mapped exception,
	 * VduUnAuthorizedAccessException, covers a caller not allowed to change carriers.
	 */
	public void addPagingCarrier(VxxOEMKey oemKey, String sName,
			VdvPagingCarrierInfo pCarrier) throws VdvPagingCarrierException,
			VxxInvalidOEMKeyException, VduUnAuthorizedAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("addPagingCarrier", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Server name second.
			out.write_wstring(sName);
			// Carrier structure third.
			VdvPagingCarrierInfoHelper.write(out, pCarrier);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unauthorised access mapped.
			if (id
					.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
				throw VduUnAuthorizedAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			addPagingCarrier(oemKey, sName, pCarrier);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Same argument layout and exceptions as addPagingCarrier, under the delete operation name.
	 */
	public void deletePagingCarrier(VxxOEMKey oemKey, String sName,
			VdvPagingCarrierInfo pCarrier) throws VdvPagingCarrierException,
			VxxInvalidOEMKeyException, VduUnAuthorizedAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("deletePagingCarrier", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Server name.
			out.write_wstring(sName);
			// Carrier structure.
			VdvPagingCarrierInfoHelper.write(out, pCarrier);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unauthorised access mapped.
			if (id
					.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
				throw VduUnAuthorizedAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			deletePagingCarrier(oemKey, sName, pCarrier);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Identifies the carrier by two strings, carrier name then display name, instead of a carrier
	 * structure and server name.
	 */
	public void deletePagingCarrierNEW(VxxOEMKey oemKey, String repCarrierName,
			String displayName) throws VdvPagingCarrierException,
			VxxInvalidOEMKeyException, VduUnAuthorizedAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("deletePagingCarrierNEW", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Carrier name.
			out.write_wstring(repCarrierName);
			// Display name.
			out.write_wstring(displayName);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unauthorised access mapped.
			if (id
					.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
				throw VduUnAuthorizedAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			deletePagingCarrierNEW(oemKey, repCarrierName, displayName);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Same layout as addPagingCarrier, key, server name, carrier structure, sent as an update.
	 */
	public void updatePagingCarrier(VxxOEMKey oemKey, String sName,
			VdvPagingCarrierInfo pCarrier) throws VdvPagingCarrierException,
			VxxInvalidOEMKeyException, VduUnAuthorizedAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("updatePagingCarrier", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Server name.
			out.write_wstring(sName);
			// Carrier structure.
			VdvPagingCarrierInfoHelper.write(out, pCarrier);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Unauthorised access mapped.
			if (id
					.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0"))
				throw VduUnAuthorizedAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			updatePagingCarrier(oemKey, sName, pCarrier);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes four arguments in the order key, server name, carrier structure, number to page, and
	 * reads a boolean. Delivery failures map to VdmDeliveryException alongside the carrier and key
	 * exceptions.
	 */
	public boolean sendTestPage(VxxOEMKey oemKey, String serverName,
			VdvPagingCarrierInfo pagingCarrier, String numberToPage)
			throws VdvPagingCarrierException, VdmDeliveryException,
			VxxInvalidOEMKeyException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("sendTestPage", true);
			// Key first.
			VxxOEMKeyHelper.write(out, oemKey);
			// Server name second.
			out.write_wstring(serverName);
			// Carrier structure third, between the two strings.
			VdvPagingCarrierInfoHelper.write(out, pagingCarrier);
			// Number to page last, as a wide string.
			out.write_wstring(numberToPage);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			// Delivery failure mapped.
			if (id
					.equals("IDL:oracle/sysman/vdm/VdmDeliveryException:1.0"))
				throw VdmDeliveryExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry with all four arguments.
			return sendTestPage(oemKey, serverName, pagingCarrier,
					numberToPage);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends only the key, so the server pages using stored settings; reads a boolean. It maps five
	 * exceptions, combining the paging, user and delivery ones.
	 */
	public boolean sendTestPageWithSavedPrefs(VxxOEMKey oemKey)
			throws VdvPagingCarrierException, VdvNoSuchUserException,
			VdmDeliveryException, VxxInvalidOEMKeyException,
			VxxIllegalAccessException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("sendTestPageWithSavedPrefs", true);

			// Only argument.
			VxxOEMKeyHelper.write(out, oemKey);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Five recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vdv/VdvPagingCarrierException:1.0"))
				throw VdvPagingCarrierExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vdv/VdvNoSuchUserException:1.0"))
				throw VdvNoSuchUserExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vdm/VdmDeliveryException:1.0"))
				throw VdmDeliveryExceptionHelper.read(in);
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
				throw VxxInvalidOEMKeyExceptionHelper.read(in);
			// Illegal access mapped last.
			if (id
					.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
				throw VxxIllegalAccessExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return sendTestPageWithSavedPrefs(oemKey);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes one int sizing factor; the server's failure comes back as VboInitFailureException,
	 * from the vbo exception family.
	 */
	public void init(int cacheSizeFactor) throws VboInitFailureException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("init", true);
			// Sent as a 32-bit CORBA long.
			out.write_long(cacheSizeFactor);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
				throw VboInitFailureExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend with the same factor.
			init(cacheSizeFactor);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; maps the same init failure exception as init.
	 */
	public void reinit() throws VboInitFailureException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request with an empty body.
			OutputStream out = _request("reinit", true);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
				throw VboInitFailureExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			reinit();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes one boolean and maps three vbo exceptions: validation, data-source update and
	 * insufficient initialisation.
	 */
	public void updateDataSource(boolean isCreating)
			throws VboValidateException, VboDataSourceUpdateException,
			VboInsufficientInitException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("updateDataSource", true);
			// Only argument.
			out.write_boolean(isCreating);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
				throw VboValidateExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
				throw VboDataSourceUpdateExceptionHelper.read(in);
			// Insufficient initialisation mapped.
			if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
				throw VboInsufficientInitExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			updateDataSource(isCreating);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; only the data-source update failure is mapped.
	 */
	public void removeFromDataSource() throws VboDataSourceUpdateException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request with an empty body.
			OutputStream out = _request("removeFromDataSource", true);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
				throw VboDataSourceUpdateExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			removeFromDataSource();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends another object reference through VboObjectHelper and reads a boolean; the comparison
	 * happens on the server, not by comparing references locally.
	 */
	public boolean sameBaseObject(VboObject obj) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("sameBaseObject", true);
			// The helper writes the reference itself, not the object's state.
			VboObjectHelper.write(out, obj);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return sameBaseObject(obj);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes one boolean; void reply with no mapped exceptions.
	 */
	public void useSimpleDiff(boolean useAltFormat) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("useSimpleDiff", true);
			// Only argument.
			out.write_boolean(useAltFormat);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			useSimpleDiff(useAltFormat);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; reads an octet sequence through byteArrayHelper and returns it as raw bytes
	 * without interpreting them.
	 */
	public byte[] getObjectMods() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getObjectMods", true);
			in = (InputStream) _invoke(out);

			// Helper reads a length then that many octets.
			byte[] __result = byteArrayHelper.read(in);
			byte[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getObjectMods();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a byte array and reads a byte array back, both as octet sequences; the stub passes
	 * the bytes through unchanged.
	 */
	public byte[] applyDiffs(byte[] objectDiffs) throws VboInsufficientInitException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("applyDiffs", true);
			// Length-prefixed octet sequence.
			byteArrayHelper.write(out, objectDiffs);
			in = (InputStream) _invoke(out);

			// Reply decoded the same way.
			byte[] __result = byteArrayHelper.read(in);
			byte[] result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
				throw VboInsufficientInitExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry resends the same array.
			return applyDiffs(objectDiffs);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Same wire body as init, one int, but under a different operation name and mapped to the
	 * emSDK InitFailureException instead of the vbo one.
	 */
	public void initialize(int cacheSizeFactor) throws InitFailureException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("initialize", true);
			// Sent as a 32-bit CORBA long.
			out.write_long(cacheSizeFactor);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
				throw InitFailureExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			initialize(cacheSizeFactor);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; the emSDK counterpart of reinit with its own exception id.
	 */
	public void reinitialize() throws InitFailureException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request with an empty body.
			OutputStream out = _request("reinitialize", true);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
				throw InitFailureExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			reinitialize();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments and no mapped exceptions; void reply.
	 */
	public void revert() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request with an empty body.
			OutputStream out = _request("revert", true);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			revert();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes one boolean and maps three emSDK exceptions; the emSDK counterpart of
	 * updateDataSource.
	 */
	public void commit(boolean isCreating)
			throws ValidateException, DataSourceUpdateException,
			InsufficientInitException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("commit", true);
			// Only argument.
			out.write_boolean(isCreating);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Three recognised ids.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
				throw ValidateExceptionHelper.read(in);
			if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
				throw DataSourceUpdateExceptionHelper.read(in);
			// Insufficient initialisation mapped.
			if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
				throw InsufficientInitExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			commit(isCreating);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; only the emSDK data-source update failure is mapped.
	 */
	public void remove() throws DataSourceUpdateException {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request with an empty body.
			OutputStream out = _request("remove", true);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// One recognised id.
			String id = e.getId();
			if (id
					.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
				throw DataSourceUpdateExceptionHelper.read(in);
			// Fallback.
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			remove();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; reads a warning string as a wide string.
	 */
	public String getRemoveWarning() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getRemoveWarning", true);
			in = (InputStream) _invoke(out);

			// Single wstring.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getRemoveWarning();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Remote query with no arguments; reads one boolean. The stub caches nothing, so each call is
	 * a round trip.
	 */
	public boolean isCreating() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("isCreating", true);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return isCreating();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Remote query with no arguments; reads one boolean, fetched fresh per call.
	 */
	public boolean isModified() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("isModified", true);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return isModified();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Writes a name string; void reply with no mapped exceptions.
	 */
	public void setName(String name) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("setName", true);
			// Only argument.
			out.write_wstring(name);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			setName(name);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments; reads the name as a wide string.
	 */
	public String getName() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("getName", true);
			in = (InputStream) _invoke(out);

			// Single wstring.
			String __result = in.read_wstring();
			String result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return getName();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Sends a ServerObject reference and reads a boolean; like sameBaseObject, the comparison is
	 * made by the server.
	 */
	public boolean sameDataSourceObject(ServerObject obj) {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request.
			OutputStream out = _request("sameDataSourceObject", true);
			// The helper writes the reference.
			ServerObjectHelper.write(out, obj);
			in = (InputStream) _invoke(out);

			// Boolean result.
			boolean __result = in.read_boolean();
			boolean result = __result;

			return result;
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Retry.
			return sameDataSourceObject(obj);
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * No arguments and no mapped exceptions; void reply.
	 */
	public void cleanUp() {
		// Null until assigned.
		InputStream in = null;
		try {
			// Named request with an empty body.
			OutputStream out = _request("cleanUp", true);
			in = (InputStream) _invoke(out);
		} catch (ApplicationException e) {
			in = e.getInputStream();
			// Reported through MARSHAL.
			String id = e.getId();
			throw new MARSHAL(id);
		} catch (RemarshalException e) {
			// Resend.
			cleanUp();
		} finally {
			// Release the stream.
			_releaseReply(in);
		}
	}

	/**
	 * Repository ids reported by _ids: VdvUser's own id first, then the VboObject and ServerObject
	 * ids, matching the two exception families this stub maps. Shared by every instance, so it
	 * must not be mutated.
	 */
	private static String[] ids = { 
			"IDL:oracle/sysman/vdv/VdvUser:1.0", 
			"IDL:oracle/sysman/vbo/VboObject:1.0",
			"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

	public String[] _ids() {
		// Returns a copy, so a caller that edits the returned array cannot change the shared
		// static list.
		return (String[]) ids.clone();
	}

	/**
	 * Rebuilds the stub from the stringified object reference written by writeObject. It uses the
	 * process's ORB and takes over the delegate of the resolved
	 * reference.
	 */
	private void readObject(ObjectInputStream stream) throws IOException {
		// Must read exactly the one UTF string that writeObject wrote; no other fields are in the
		// stream.
		String ior = stream.readUTF();
		ORB orb = InitORBHelper.initORB();
		// Parses the stringified reference into a live object reference bound to that ORB.
		org.omg.CORBA.Object obj = orb.string_to_object(ior);
		// The cast assumes the ORB returns an ObjectImpl; any other implementation would throw
		// ClassCastException here.
		org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)
				._get_delegate();
		// Sharing the delegate makes this stub route its requests the same way as the freshly
		// resolved reference.
		_set_delegate(delegate);
	}

	/**
	 * Serialises the stub as nothing but its stringified object reference, so the delegate itself
	 * is not written; readObject rebuilds it.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		// The stringified reference is produced by the process's ORB.
		ORB orb = InitORBHelper.initORB();
		// Requires the delegate to be set; the reference string describes the remote object this
		// stub points to.
		String ior = orb.object_to_string(this);
		// writeUTF rejects strings whose encoded form exceeds 65535 bytes with
		// UTFDataFormatException, which bounds the reference length that can be serialised.
		stream.writeUTF(ior);
	}
}
