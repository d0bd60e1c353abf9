/*
 * Client-side CORBA proxy for a remote event object that also carries the inherited agent-object,
 * base-object and server-object operations. Each method turns into one request on the object's
 * delegate: it writes the arguments into the request stream in declared order, invokes, decodes
 * the reply with the matching helper or primitive read, and releases the reply stream in finally.
 * A server-raised user exception arrives as ApplicationException and is matched by repository ID
 * against the checked exceptions that method declares; any other ID becomes MARSHAL. A
 * RemarshalException makes the method call itself to resend. Serialization stores the remote
 * reference as a stringified reference and restores it through the ORB.
 */
package oracle.sysman.vde;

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
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCachedResultSetHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectState;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectStateHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefSeqHelper;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdiBaseComps.VdiPermissionHelper;
import oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdiBaseComps.VdiTaskTreeHelper;
import oracle.sysman.vdiBaseComps.VdiUserPrivilege;
import oracle.sysman.vdiBaseComps.VdiUserPrivilegeSeqHelper;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnExceptionHelper;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vdn.VdnTargetItemSeqHelper;
import oracle.sysman.vdn.VdnTargetSeqHelper;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduNoSuchPrincipalExceptionHelper;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskInfoListHelper;
import oracle.sysman.vxx.VxxApplicationNameSeqHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxNameValuePairSeqHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;
import oracle.sysman.vxx.VxxStringSeqHelper;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.VxxValidationExceptionHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extending ObjectImpl means every call goes through the delegate that the ORB or readObject
 * installs. The stub keeps no other instance state. A stub made with the no-argument constructor
 * has no delegate until one is set, and before then _request fails with BAD_OPERATION.
 */
public class _VdeEventStub extends ObjectImpl implements VdeEvent
{
	// Constructor
	public _VdeEventStub() { super(); }

	//	Methods for the VdeEvent interface
	/**
	 * get the status of all targets associated with this event
	 */
	public VdeTargetStatus[] getTargetStatus()
	{
		// _in is declared outside the try so finally can release whichever reply stream was
		// obtained, whether from a normal reply or from a user-exception reply. It stays null if
		// _invoke itself throws.
		InputStream _in = null;
		try
		{
			// No arguments are written, so the stream from _request goes straight to _invoke. The
			// true flag asks for a reply, and that reply is the stream _invoke returns and the
			// sequence is read from.
			_in = _invoke( _request("getTargetStatus", true) );
			// The sequence helper decodes the whole reply body into the array. The stream it
			// leaves behind is released in finally.
			VdeTargetStatus[] _result = VdeTargetStatusSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			// Pointing _in at the exception's stream means finally releases that reply too, not a
			// leftover null.
			_in = _e.getInputStream();
			// This operation declares no user exceptions, so every repository ID that reaches this
			// branch is unexpected.
			String _id = _e.getId();
			// MARSHAL is an unchecked CORBA system exception, which is why it can leave a method
			// whose signature lists nothing. The repository ID becomes its message. For example, a
			// server raising VxxSecurityException here surfaces as MARSHAL with message
			// IDL:oracle/sysman/vxx/VxxSecurityException:1.0.
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			// RemarshalException tells the stub to rebuild the request, for instance after a
			// forward reply. Calling the method again creates a fresh request and resends it, and
			// this repeats for as long as the ORB keeps signalling remarshal.
			VdeTargetStatus[] _array = getTargetStatus();
			return _array;
		}
		finally
		{
			// The reply is handed back to the ORB on every exit path: normal return, decoded user
			// exception, MARSHAL, or after the remarshal retry returns.
			_releaseReply(_in);
		}
	}

	/**
	 * get the cached resultset status of this event
	 */
	public VdbCachedResultSet getEventStatus(VxxOEMKey requester, String targetName)throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			// The server reads arguments by position, so the order of the writes below must match
			// the operation's parameter order: requester key first, then target name. Swapping
			// them would misdecode both.
			_out = _request("getEventStatus", true);
			VxxOEMKeyHelper.write(_out, requester);
			// A Java String goes out as an IDL wide string. This is the same encoding the string
			// getters in this class read back with read_wstring.
			_out.write_wstring(targetName);

			_in = _invoke( _out );
			// The decoded cached result set is the same kind of value that releaseEventStatus
			// sends back to the server.
			VdbCachedResultSet _result = VdbCachedResultSetHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			// The three branches match the three checked exceptions in the signature, and each
			// helper decodes the exception body from the same reply stream. For example, ID
			// IDL:oracle/sysman/vdb/VdbSQLException:1.0 fails the first equals, matches the
			// second, and the caller receives a VdbSQLException. An ID not listed here falls
			// through to MARSHAL.
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else if ( _id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
				throw VdbSQLExceptionHelper.read(_in);
			else if ( _id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
				throw VdbLostConnectionExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			// The retry passes the original requester and targetName again, because the request
			// stream from the failed attempt is discarded.
			VdbCachedResultSet  _r = getEventStatus(requester, targetName);
			return _r;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	/**
	 * release the cached resultset of this event
	 */
	public void releaseEventStatus(VdbCachedResultSet resultSet)
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("releaseEventStatus", true);
			// The result set is marshalled by the same helper that decodes it in getEventStatus,
			// so what was read can be written back unchanged.
			VdbCachedResultSetHelper.write(_out, resultSet);

			_in = _invoke( _out );
			// Nothing is read from the reply. _invoke returning normally is the only sign of
			// success.
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			// After the retry returns, control leaves the catch and the method ends. There is no
			// value to forward, and finally releases the null stream of the failed attempt.
			releaseEventStatus(resultSet);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	/**
	 * get the list of valid Fixit jobs for this event.
	 */
	public VdeFixitJob[] getAvailFixitJobs()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getAvailFixitJobs", true) );
			// Reads a sequence of jobs with the Seq helper, where getFixitJob reads one job with
			// the single-value helper.
			VdeFixitJob[] _result = VdeFixitJobSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			// The resent request carries no arguments, so the retry is identical to the first
			// attempt.
			VdeFixitJob[] _a = getAvailFixitJobs();
			return _a;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	/**
	 * get the event's currently defined Fixit job
	 */
	public VdeFixitJob getFixitJob()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getFixitJob", true) );
			// The single job is decoded with the helper that setFixitJob writes with, so a job
			// read here can be passed straight back.
			VdeFixitJob _result = VdeFixitJobHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdeFixitJob _fj = getFixitJob();
			return _fj;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	/**
	 * set this event's Fixit job
	 */
	public void setFixitJob(VdeFixitJob fixitJob)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setFixitJob", true);
			// The job is written in the encoding getFixitJob reads, so a value read and set again
			// travels in the same form.
			VdeFixitJobHelper.write(_out, fixitJob);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			// Only VxxSecurityException is mapped, matching the one checked exception declared. A
			// refusal from the server therefore reaches the caller as that type, and any other ID
			// becomes MARSHAL.
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setFixitJob(fixitJob);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	/**
	 * Set if SNMP traps will be broadcasted upon server-side evaluation of events.
	 */
	public void setSNMPTrapAttribute(boolean setting)
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setSNMPTrapAttribute", true);
			// The flag goes out as a single IDL boolean. This setter declares no checked
			// exception, so unlike setFixitJob even a security exception from the server surfaces
			// as MARSHAL.
			_out.write_boolean(setting);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setSNMPTrapAttribute(setting);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	/**
	 * Returns the setting for if SNMP traps will be broadcasted.
	 */
	public boolean getSNMPTrapAttribute()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getSNMPTrapAttribute", true) );
			// read_boolean decodes the one-octet reply. Each setter waits for its reply, so a
			// setSNMPTrapAttribute made earlier on the same thread has already been answered
			// before this request goes out.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _b = getSNMPTrapAttribute();
			return _b;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	/**
	 * Enables the sending of unsolicited notification messages for this event.
	 */
	public void enableUnsolicitedEvents(boolean setting)
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("enableUnsolicitedEvents", true);
			// Same single-boolean encoding as setSNMPTrapAttribute, and likewise no checked
			// exceptions are mapped.
			_out.write_boolean(setting);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			enableUnsolicitedEvents(setting);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	/**
	 * Returns the setting for if unsolicited notification messages for this event will be broadcasted.
	 */
	public boolean unsolicitedEventsEnabled()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("unsolicitedEventsEnabled", true) );
			// Reads back the flag sent by enableUnsolicitedEvents as one boolean.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _b = unsolicitedEventsEnabled();
			return _b;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	/**
	 * Sets the diagchart-only attribute of this event.
	 */
	public void setDiagChartOnlyThreshold(boolean isdiagchartonly)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setDiagChartOnlyThreshold", true);
			// Unlike the two boolean setters above, this one maps VxxSecurityException from the
			// reply, so a rejected change reaches the caller as a checked exception rather than
			// MARSHAL.
			_out.write_boolean(isdiagchartonly);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setDiagChartOnlyThreshold(isdiagchartonly);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	//	Methods for the VdiMasAgentObject interface
	public int getID()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getID", true) );
			// IDL long is 32 bits and maps to Java int, so read_long covers the full int range
			// with no narrowing or sign change.
			int _result = _in.read_long();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			int _i = getID();
			return _i;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdiMasAgentObjectState getState()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getState", true) );
			// The state value is decoded with the helper that setState writes with, so a value
			// returned here can be passed straight back.
			VdiMasAgentObjectState _result = VdiMasAgentObjectStateHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdiMasAgentObjectState _s = getState();
			return _s;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setState(VdiMasAgentObjectState state)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setState", true);
			// Writes the state with VdiMasAgentObjectStateHelper. The server receives exactly the
			// encoding getState produces.
			VdiMasAgentObjectStateHelper.write(_out, state);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setState(state);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setDisplayName(String dispName)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setDisplayName", true);
			// The name goes out as a wide string. A security rejection is mapped below, while
			// other IDs become MARSHAL.
			_out.write_wstring(dispName);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setDisplayName(dispName);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getDisplayName()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getDisplayName", true) );
			// Reads the wide string that setDisplayName sends.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _s = getDisplayName();
			return _s;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setTargetType(String targetType)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setTargetType", true);
			// Target type travels as a wide string, the same as the display name.
			_out.write_wstring(targetType);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setTargetType(targetType);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getTargetType()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getTargetType", true) );
			// Declares no user exceptions, so even a security failure on the server appears here
			// as MARSHAL.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _s = getTargetType();
			return _s;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setSchedule(String schedule)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setSchedule", true);
			// The schedule is passed as an opaque wide string. The stub does not parse or check
			// its format.
			_out.write_wstring(schedule);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setSchedule(schedule);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getSchedule()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getSchedule", true) );
			// Returns the schedule text exactly as decoded from the reply.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _s = getSchedule();
			return _s;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setNotificationFilter(int filter)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setNotificationFilter", true);
			// The int is sent as a 32-bit IDL long, so any value, negatives included, arrives
			// unchanged. getNotificationFilter reads it back with read_long.
			_out.write_long(filter);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setNotificationFilter(filter);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public int getNotificationFilter()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getNotificationFilter", true) );
			// Decoded as the same 32-bit long that setNotificationFilter writes.
			int _result = _in.read_long();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			int _result = getNotificationFilter();
			return _result;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void addProperties(VxxNameValuePair[] nvPairs, VxxNameValuePair[] nodeNvPairs)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("addProperties", true);
			// Two sequences are written back to back, nvPairs first and nodeNvPairs second, and
			// the server tells them apart only by position. Passing them in the wrong order would
			// apply each set to the other scope.
			VxxNameValuePairSeqHelper.write(_out, nvPairs);
			VxxNameValuePairSeqHelper.write(_out, nodeNvPairs);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			addProperties(nvPairs, nodeNvPairs);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void removeProperties(String[] properties, String[] nodeProps)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("removeProperties", true);
			// The same positional rule as addProperties applies: property names first, node
			// property names second, both as string sequences.
			VxxStringSeqHelper.write(_out, properties);
			VxxStringSeqHelper.write(_out, nodeProps);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			removeProperties(properties, nodeProps);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdnTargetItem[] getAllTargetsWithProperties()throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getAllTargetsWithProperties", true) );
			// Decodes a sequence of target items. A security failure on the server is mapped
			// below.
			VdnTargetItem[] _result = VdnTargetItemSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdnTargetItem[] _vdnArray = getAllTargetsWithProperties();
			return _vdnArray;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdnTargetItem[] getAllTargetsWithAgentVersion()throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getAllTargetsWithAgentVersion", true) );
			// Differs from getAllTargetsWithProperties only in the operation name sent. Both
			// decode the same item sequence, so the server decides what fills the items.
			VdnTargetItem[] _result = VdnTargetItemSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdnTargetItem[] _result = getAllTargetsWithAgentVersion();
			return _result;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdnTargetItem[] getTargetListWithProperties()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getTargetListWithProperties", true) );
			// This reader declares no exceptions, whereas getAllTargetsWithProperties maps
			// VxxSecurityException, so a security failure here surfaces as MARSHAL.
			VdnTargetItem[] _result = VdnTargetItemSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdnTargetItem[] _vdnArray = getTargetListWithProperties();
			return _vdnArray;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setTargetListWithProperties(VdnTargetItem[] targetList)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setTargetListWithProperties", true);
			// Writes the item sequence in the encoding getTargetListWithProperties reads, so a
			// list read there can be edited and sent back.
			VdnTargetItemSeqHelper.write(_out, targetList);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setTargetListWithProperties(targetList);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VxxNameValuePair[] getNodeProperties()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getNodeProperties", true) );
			// Returns node-level name/value pairs. These are the counterpart of the nodeNvPairs
			// argument of addProperties.
			VxxNameValuePair[] _result = VxxNameValuePairSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VxxNameValuePair[] _nvPairs = getNodeProperties();
			return _nvPairs;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VxxNameValuePair[] getTargetProperties()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getTargetProperties", true) );
			// Decoded with the same pair-sequence helper as getNodeProperties. Only the operation
			// name differs.
			VxxNameValuePair[] _result = VxxNameValuePairSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VxxNameValuePair[] _nvPairs = getTargetProperties();
			return _nvPairs;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean getIsLib()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getIsLib", true) );
			// One boolean from the reply. setIsLib is its setter.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _newParam = getIsLib();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setIsLib(boolean newParam)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setIsLib", true);
			// The boolean is the only argument. VxxSecurityException is mapped below.
			_out.write_boolean(newParam);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setIsLib(newParam);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean getSaveToLib()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getSaveToLib", true) );
			// One boolean, decoded like getIsLib.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _newParam = getSaveToLib();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setSaveToLib(boolean newParam)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setSaveToLib", true);
			// Same shape as setIsLib: one boolean out, one security exception mapped.
			_out.write_boolean(newParam);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setSaveToLib(newParam);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean getToSubmit()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getToSubmit", true) );
			// Returns the flag set by setToSubmit.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _newParam = getToSubmit();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setToSubmit(boolean newParam)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setToSubmit", true);
			// One boolean argument. A security refusal reaches the caller as VxxSecurityException.
			_out.write_boolean(newParam);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setToSubmit(newParam);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public int getObjEditableState()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getObjEditableState", true) );
			// A 32-bit IDL long. The stub passes the number through and gives it no meaning.
			int _result = _in.read_long();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			int _newParam = getObjEditableState();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getSubmitTime()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getSubmitTime", true) );
			// The time comes back as a wide string, not a date type, so any parsing is left to the
			// caller.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _newParam = getSubmitTime();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getLastModifiedBy()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getLastModifiedBy", true) );
			// Wide string from the reply, read the same way as the other text getters.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _newParam = getLastModifiedBy();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getLastModificationTime()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getLastModificationTime", true) );
			// Also a plain wide string. It is not converted to any time type here.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _newParam = getLastModificationTime();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setTargetList(VdnTarget[] targetItems)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setTargetList", true);
			// Sends a VdnTarget sequence. This is a different wire type from the VdnTargetItem
			// sequence used by the WithProperties methods, so the two lists are not
			// interchangeable.
			VdnTargetSeqHelper.write(_out, targetItems);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setTargetList(targetItems);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdnTarget[] getTargetList()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getTargetList", true) );
			// Reads the VdnTarget sequence written by setTargetList.
			VdnTarget[] _result = VdnTargetSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdnTarget[] _newParam = getTargetList();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdnTarget[] getAllTargets()throws VdnException
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getAllTargets", true) );
			VdnTarget[] _result = VdnTargetSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			// The only checked exception here is VdnException, from a different module than the
			// security exception the setters map.
			if ( _id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
				throw VdnExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdnTarget[] _vdnArray = getAllTargets();
			return _vdnArray;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VniTaskInfo[] getTasks()throws VxxCryptoException
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getTasks", true) );
			// The task list helper decodes the reply. A crypto failure on the server is the one
			// user exception mapped.
			VniTaskInfo[] _result = VniTaskInfoListHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
				throw VxxCryptoExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VniTaskInfo[] _tasks2 = getTasks();
			return _tasks2;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setTasks(VniTaskInfo[] tasks)throws VxxSecurityException, VxxCryptoException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setTasks", true);
			VniTaskInfoListHelper.write(_out, tasks);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			// Two checked exceptions are tested in turn. For example, ID
			// IDL:oracle/sysman/vxx/VxxCryptoException:1.0 fails the security test, matches the
			// second, and the caller gets a VxxCryptoException.
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else if ( _id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
				throw VxxCryptoExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setTasks(tasks);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdiTaskTree getTaskTree()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getTaskTree", true) );
			// Decoded with VdiTaskTreeHelper. This reader maps no user exceptions.
			VdiTaskTree _result = VdiTaskTreeHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdiTaskTree _newParam = getTaskTree();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setTaskTree(VdiTaskTree tree)throws VxxSecurityException, VxxValidationException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setTaskTree", true);
			VdiTaskTreeHelper.write(_out, tree);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			// A rejected tree reaches the caller as VxxValidationException, and a permission
			// failure as VxxSecurityException. Any other ID becomes MARSHAL.
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else if ( _id.equals("IDL:oracle/sysman/vxx/VxxValidationException:1.0"))
				throw VxxValidationExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setTaskTree(tree);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setOpStatusIncomplete(int newParam)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setOpStatusIncomplete", true);
			// Sent as a 32-bit long. getOpStatusIncomplete reads the same width back.
			_out.write_long(newParam);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setOpStatusIncomplete(newParam);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public int getOpStatusIncomplete()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getOpStatusIncomplete", true) );
			// Reads the long written by setOpStatusIncomplete.
			int _result = _in.read_long();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			int _newParam = getOpStatusIncomplete();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setApplicationSharingList(String[][] applicationNames)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setApplicationSharingList", true);
			// The whole two-dimensional array goes through one helper call.
			// getApplicationSharingList decodes it with the same helper.
			VxxApplicationNameSeqHelper.write(_out, applicationNames);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setApplicationSharingList(applicationNames);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String[][] getApplicationSharingList()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getApplicationSharingList", true) );
			// Returns the nested array decoded by the same helper setApplicationSharingList writes
			// with.
			String[][] _result = VxxApplicationNameSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String[][] _newParam = getApplicationSharingList();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdiNotificationPref[] getNotificationPrefs()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getNotificationPrefs", true) );
			// Reads the full preference sequence. The single-user lookup is getNotificationPref.
			VdiNotificationPref[] _result = VdiNotificationPrefSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdiNotificationPref[] _newParam = getNotificationPrefs();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdiNotificationPref getNotificationPref(String userName)throws VduNoSuchPrincipalException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("getNotificationPref", true);
			// The user name is the only argument. If the server has no such principal, the reply
			// carries VduNoSuchPrincipalException, which is decoded below.
			_out.write_wstring(userName);

			_in = _invoke( _out );
			VdiNotificationPref _result = VdiNotificationPrefHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
				throw VduNoSuchPrincipalExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdiNotificationPref _newParam = getNotificationPref(userName);
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setNotificationPrefs(VdiNotificationPref[] notificationPrefs)throws VxxSecurityException, VduNoSuchPrincipalException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setNotificationPrefs", true);
			// The whole preference array is sent at once. Either a security failure or an unknown
			// principal can come back.
			VdiNotificationPrefSeqHelper.write(_out, notificationPrefs);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			// The two IDs are distinct, so the order of the tests does not change which exception
			// the caller receives.
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else if ( _id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
				throw VduNoSuchPrincipalExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setNotificationPrefs(notificationPrefs);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setDescription(String description)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setDescription", true);
			// Description text goes out as a wide string, with a security rejection mapped.
			_out.write_wstring(description);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setDescription(description);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getDescription()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getDescription", true) );
			// Reads the wide string sent by setDescription.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _newParam = getDescription();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setOwner(String owner)
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setOwner", true);
			// Unlike setDescription, this setter declares no checked exception, so any user
			// exception from the server becomes MARSHAL. canChangeOwner can be queried beforehand.
			_out.write_wstring(owner);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setOwner(owner);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean canChangeOwner()
	{
		InputStream _in = null;
		try
		{
			// One boolean. It is read fresh from the server on each call and not cached in the
			// stub.
			_in = _invoke( _request("canChangeOwner", true) );
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _newParam = canChangeOwner();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getObjType()
	{
		InputStream _in = null;
		try
		{
			// Object type comes back as a wide string.
			_in = _invoke( _request("getObjType", true) );
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _newParam = getObjType();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdiPermission[] getPermissions()throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getPermissions", true) );
			// Decodes a permission sequence. Reading permissions can itself be refused with
			// VxxSecurityException.
			VdiPermission[] _result = VdiPermissionSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdiPermission[] _newParam = getPermissions();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdiUserPrivilege[] getAllUserPrivileges()throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getAllUserPrivileges", true) );
			// A user-privilege sequence, with the same single security exception mapping as
			// getPermissions.
			VdiUserPrivilege[] _result = VdiUserPrivilegeSeqHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdiUserPrivilege[] _newParam = getAllUserPrivileges();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public VdiPermission getPermission(String subject)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("getPermission", true);
			// The subject is sent as a wide string, and one permission is decoded from the reply
			// with the single-value helper.
			_out.write_wstring(subject);

			_in = _invoke( _out );
			VdiPermission _result = VdiPermissionHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			VdiPermission _newParam = getPermission(subject);
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setPermission(VdiPermission prm)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setPermission", true);
			// Writes one permission with the helper getPermission reads with.
			VdiPermissionHelper.write(_out, prm);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setPermission(prm);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setPermissions(VdiPermission[] ps)throws VxxSecurityException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setPermissions", true);
			// Sends the full array with the Seq helper, in the encoding getPermissions returns.
			VdiPermissionSeqHelper.write(_out, ps);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
				throw VxxSecurityExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setPermissions(ps);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean ownerChanged()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("ownerChanged", true) );
			// One boolean. It pairs with getOriginalOwner and getOwner below.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _newParam = ownerChanged();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getOriginalOwner()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getOriginalOwner", true) );
			// Wide string. Together with getOwner it lets a caller see both the earlier and the
			// current owner.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _newParam = getOriginalOwner();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean permissionsChanged()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("permissionsChanged", true) );
			// One boolean, read in the same way as ownerChanged.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _newParam = permissionsChanged();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getOwner()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getOwner", true) );
			// Reads the owner that setOwner writes.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _newParam = getOwner();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	// Methods for the VboObject interface
	public void init(int ids)throws VboInitFailureException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("init", true);
			// The ids argument goes out as a 32-bit long. A failed initialisation comes back as
			// VboInitFailureException.
			_out.write_long(ids);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
				throw VboInitFailureExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			init(ids);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void reinit()throws VboInitFailureException
	{
		InputStream _in = null;
		try
		{
			// No arguments and no result. Only whether the reply is normal or carries an exception
			// matters.
			_in = _invoke( _request("reinit", true) );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
				throw VboInitFailureExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			reinit();
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void updateDataSource(boolean force)throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("updateDataSource", true);
			// force is the only argument. Three checked exceptions are mapped below. For example,
			// ID IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0 misses the first two tests
			// and is thrown as VboInsufficientInitException.
			_out.write_boolean(force);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
				throw VboValidateExceptionHelper.read(_in);
			else if ( _id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
				throw VboDataSourceUpdateExceptionHelper.read(_in);
			else if ( _id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
				throw VboInsufficientInitExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			updateDataSource(force);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void removeFromDataSource()throws VboDataSourceUpdateException
	{
		InputStream _in = null;
		try
		{
			// No arguments. Only a data-source update failure is mapped as a checked exception.
			_in = _invoke( _request("removeFromDataSource", true) );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
				throw VboDataSourceUpdateExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			removeFromDataSource();
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean sameBaseObject(VboObject obj)
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("sameBaseObject", true);
			// obj is written by VboObjectHelper as an object reference, so the server receives a
			// reference to the object obj stands for rather than a local value.
			VboObjectHelper.write(_out, obj);

			_in = _invoke( _out );
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _b = sameBaseObject(obj);
			return _b;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void useSimpleDiff(boolean useIt)
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("useSimpleDiff", true);
			// One boolean argument and no result. No user exceptions are mapped.
			_out.write_boolean(useIt);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			useSimpleDiff(useIt);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public byte[] getObjectMods()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getObjectMods", true) );
			// The bytes are passed through exactly as decoded. The stub does not interpret them.
			byte[] _result = byteArrayHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			byte[] _array = getObjectMods();
			return _array;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public byte[] applyDiffs(byte[] diffs)throws VboInsufficientInitException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("applyDiffs", true);
			// The diff bytes go out and a separate byte array comes back in the same call. The
			// result is a new value read from the reply, not the argument changed in place.
			byteArrayHelper.write(_out, diffs);

			_in = _invoke( _out );
			byte[] _result = byteArrayHelper.read(_in);
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
				throw VboInsufficientInitExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			byte[] _a = applyDiffs(diffs);
			return _a;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	// Methods for the ServerObject interface
	public void initialize(int operation)throws InitFailureException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("initialize", true);
			// The operation code is sent as a 32-bit long. Failure comes back as the emSDK
			// InitFailureException, not the Vbo-prefixed one that init maps.
			_out.write_long(operation);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
				throw InitFailureExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			initialize(operation);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void reinitialize()throws InitFailureException
	{
		InputStream _in = null;
		try
		{
			// No arguments. It maps the same InitFailureException as initialize.
			_in = _invoke( _request("reinitialize", true) );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
				throw InitFailureExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			reinitialize();
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void revert()
	{
		InputStream _in = null;
		try
		{
			// No arguments and no checked exceptions. Any user exception becomes MARSHAL.
			_in = _invoke( _request("revert", true) );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			revert();
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void commit(boolean isCreating)throws ValidateException, DataSourceUpdateException, InsufficientInitException
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("commit", true);
			// Mirrors updateDataSource, but maps the emSDK exceptions. Their IDs differ by module
			// path, so a Vbo-prefixed exception raised for this operation would not match and
			// would become MARSHAL.
			_out.write_boolean(isCreating);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
				throw ValidateExceptionHelper.read(_in);
			else if ( _id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
				throw DataSourceUpdateExceptionHelper.read(_in);
			else if ( _id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
				throw InsufficientInitExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			commit(isCreating);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void remove()throws DataSourceUpdateException
	{
		InputStream _in = null;
		try
		{
			// Only a DataSourceUpdateException is mapped. The Vbo counterpart is handled by
			// removeFromDataSource.
			_in = _invoke( _request("remove", true) );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			if ( _id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
				throw DataSourceUpdateExceptionHelper.read(_in);
			else
				throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			remove();
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getRemoveWarning()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getRemoveWarning", true) );
			// The warning is returned as a wide string. The stub does not check it for emptiness.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _newParam = getRemoveWarning();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean isCreating()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("isCreating", true) );
			// One boolean. It is separate from the isCreating argument of commit, which is sent by
			// the caller.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _newParam = isCreating();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean isModified()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("isModified", true) );
			// One boolean, read fresh from the server on each call.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _newParam = isModified();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void setName(String newname)
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("setName", true);
			// The new name is sent as a wide string. Since no exception is declared, a server-side
			// rejection can only surface as MARSHAL.
			_out.write_wstring(newname);

			_in = _invoke( _out );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			setName(newname);
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public String getName()
	{
		InputStream _in = null;
		try
		{
			_in = _invoke( _request("getName", true) );
			// Reads the wide string that setName writes.
			String _result = _in.read_wstring();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			String _newParam = getName();
			return _newParam;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public boolean sameDataSourceObject(ServerObject obj)
	{
		InputStream _in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream _out = null;
			_out = _request("sameDataSourceObject", true);
			// Like sameBaseObject, but writes obj through ServerObjectHelper as a server-object
			// reference.
			ServerObjectHelper.write(_out, obj);

			_in = _invoke( _out );
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			boolean _b = sameDataSourceObject(obj);
			return _b;
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	public void cleanUp()
	{
		InputStream _in = null;
		try
		{
			// No arguments, result or mapped exceptions. Only the system exceptions from _invoke
			// or MARSHAL can come out.
			_in = _invoke( _request("cleanUp", true) );
			return;
		}
		catch ( ApplicationException _e )
		{
			_in = _e.getInputStream();
			String _id = _e.getId();
			throw new MARSHAL(_id);
		}
		catch ( RemarshalException _e )
		{
			cleanUp();
		}
		finally
		{
			_releaseReply(_in);
		}
	}

	// Type strings for this class and its superclases
	private static final String[] __ids = {
		"IDL:oracle/sysman/vde/VdeEvent:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0",
		"IDL:oracle/sysman/vbo/VboObject:1.0",
		"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
	};

	/**
	 * The six repository IDs run from the event interface outward through the interfaces it
	 * inherits. A clone is returned so callers cannot alter the shared static array.
	 */
	public String[] _ids()
	{ return (String[])__ids.clone(); }

	/**
	 * A Java serialization hook. It restores the remote reference from the single string that
	 * writeObject stores.
	 */
	private void readObject(ObjectInputStream s) throws IOException
	{
		// The string must be read first and alone, mirroring the one writeUTF call in writeObject.
		// A stream holding anything else fails here.
		String str = s.readUTF();
		// The ORB of the reading process resolves the reference string.
		ORB orb = InitORBHelper.initORB();
		// string_to_object turns the text back into a reference. The cast below assumes the ORB
		// returns an ObjectImpl-based object and throws ClassCastException otherwise.
		org.omg.CORBA.Object obj = orb.string_to_object(str);
		org.omg.CORBA.portable.Delegate delegate =
			((ObjectImpl)obj)._get_delegate();
		// Adopting the resolved object's delegate makes this stub send requests to the same remote
		// object. Without it, every method would fail for lack of a delegate.
		_set_delegate(delegate);
	}

	/**
	 * Only the stringified reference is written, with no defaultWriteObject call. The stub has no
	 * fields of its own to save, just the delegate behind it.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException
	{
		// An ORB is obtained in both directions so the string is produced here and resolved on
		// read by ORB calls.
		ORB orb = InitORBHelper.initORB();
		String str = orb.object_to_string(this);
		// writeUTF accepts at most 65535 encoded bytes and throws UTFDataFormatException above
		// that, so a reference string longer than that cannot be serialized this way.
		s.writeUTF(str);
	}
}
