package oracle.sysman.vdn;


import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiMasServerHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Client-side proxy for VdnStateManager. Each method writes its arguments in the order the
 * skeleton reads them, sends the request and decodes either the reply or a declared exception.
 */
public class _VdnStateManagerStub
	extends	ObjectImpl
	implements VdnStateManager
{
	// Values
	
	private static String[] __ids =
	{
		"IDL:oracle/sysman/vdn/VdnStateManager:1.0",
		"IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0"
	};

	/********************************************************************************
	  Returns the state of the specified node target.

		vdiKey authenticates this operation.

		nodeTarget is the target whose state is required.

		RETURN the state of the target.
	********************************************************************************/
	
	public int getTargetState(oracle.sysman.vxx.VxxOEMKey vdiKey, oracle.sysman.vdn.VdnTarget nodeTarget)
		throws oracle.sysman.vdn.VdnNotFoundException,
			oracle.sysman.vxx.VxxSecurityException
	{
		InputStream _is = null;
		try
		{
			// The true flag asks for a reply, so _invoke blocks until the result or an exception
			// arrives.
			OutputStream _os = this._request("getTargetState", true);
			oracle.sysman.vxx.VxxOEMKeyHelper.write(_os, vdiKey);
			oracle.sysman.vdn.VdnTargetHelper.write(_os, nodeTarget);
			_is = this._invoke(_os);
			// Read as a CORBA long, the 32-bit value the skeleton wrote with write_long.
			return _is.read_long();
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			// A declared user exception comes back as an ApplicationException. Its repository id
			// selects the helper that rebuilds the typed exception from the reply stream.
			_is = exception.getInputStream();
			String id = exception.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
			{
				throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read(_is);
			}
			else if (id.equals("IDL:oracle/sysman/vdn/VdnNotFoundException:1.0"))
			{
				throw oracle.sysman.vdn.VdnNotFoundExceptionHelper.read(_is);
			}
			else
			{
				// An id not declared for this operation cannot be decoded, so it is reported as a
				// MARSHAL error that carries the id.
				throw new org.omg.CORBA.MARSHAL(id);
			}
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			// RemarshalException means the ORB wants the request sent again, for example after a
			// location forward. The method calls itself with the same arguments, and there is no
			// limit on how many times this repeats.
			return this.getTargetState(vdiKey, nodeTarget);
		}
		finally
		{
			// Releases the reply stream on every path. _is is still null if the request failed
			// before a reply arrived.
			this._releaseReply(_is);
		}
	}
	
	/********************************************************************************
	  Returns the states of the targets of the specified type.

		vdiKey authenticates this operation.

		type is the VDN target type to be returned.

		RETURN A sequence of target states.
	********************************************************************************/
	
	public VdnTargetState[] getTargetStatesByType(oracle.sysman.vxx.VxxOEMKey vdiKey, String type)
		throws oracle.sysman.vdn.VdnTypeException,
			oracle.sysman.vxx.VxxSecurityException
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("getTargetStatesByType", true);
			oracle.sysman.vxx.VxxOEMKeyHelper.write(_os, vdiKey);
			// Wide string encoding must match read_wstring in the skeleton.
			_os.write_wstring(type);
			_is = this._invoke(_os);
			return VdnTargetStateSeqHelper.read(_is);
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
			{
				throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read(_is);
			}
			else if (id.equals("IDL:oracle/sysman/vdn/VdnTypeException:1.0"))
			{
				throw oracle.sysman.vdn.VdnTypeExceptionHelper.read(_is);
			}
			else
			{
				throw new org.omg.CORBA.MARSHAL(id);
			}
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.getTargetStatesByType(vdiKey, type);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	/********************************************************************************
	  Returns the states of targets of the specified type at the specified
		location.

		vdiKey authenticates this operation.

		type is the VDN target type to be returned.

		location specifies the location to be resolved.

		persistent specifies whether a persistent state should be returned or the
		current state.

		RETURN A sequence of target states.
	********************************************************************************/
	
	public VdnTargetState[] getTargetStatesByLocation(oracle.sysman.vxx.VxxOEMKey vdiKey, String type, oracle.sysman.vdn.VdnTarget location, boolean persistent)
		throws oracle.sysman.vdn.VdnTypeException,
			oracle.sysman.vdn.VdnNotFoundException,
			oracle.sysman.vxx.VxxSecurityException
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("getTargetStatesByLocation", true);
			oracle.sysman.vxx.VxxOEMKeyHelper.write(_os, vdiKey);
			_os.write_wstring(type);
			oracle.sysman.vdn.VdnTargetHelper.write(_os, location);
			// The persistent flag is written last, matching the read order in the skeleton.
			_os.write_boolean(persistent);
			_is = this._invoke(_os);
			return VdnTargetStateSeqHelper.read(_is);
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
			{
				throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read(_is);
			}
			else if (id.equals("IDL:oracle/sysman/vdn/VdnTypeException:1.0"))
			{
				throw oracle.sysman.vdn.VdnTypeExceptionHelper.read(_is);
			}
			else if (id.equals("IDL:oracle/sysman/vdn/VdnNotFoundException:1.0"))
			{
				throw oracle.sysman.vdn.VdnNotFoundExceptionHelper.read(_is);
			}
			else
			{
				throw new org.omg.CORBA.MARSHAL(id);
			}
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.getTargetStatesByLocation(vdiKey, type, location, persistent);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	/********************************************************************************
	  Returns the event state of the specified target.

		vdiKey authenticates this operation.

		nodeTarget is the target whose event state is required.

		RETURN the event state of the target.
	********************************************************************************/
	
	public int getTargetEventState(oracle.sysman.vxx.VxxOEMKey vdiKey, oracle.sysman.vdn.VdnTarget nodeTarget)
		throws oracle.sysman.vdn.VdnNotFoundException,
			oracle.sysman.vxx.VxxSecurityException
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("getTargetEventState", true);
			oracle.sysman.vxx.VxxOEMKeyHelper.write(_os, vdiKey);
			oracle.sysman.vdn.VdnTargetHelper.write(_os, nodeTarget);
			_is = this._invoke(_os);
			return _is.read_long();
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
			{
				throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read(_is);
			}
			else if (id.equals("IDL:oracle/sysman/vdn/VdnNotFoundException:1.0"))
			{
				throw oracle.sysman.vdn.VdnNotFoundExceptionHelper.read(_is);
			}
			else
			{
				throw new org.omg.CORBA.MARSHAL(id);
			}
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.getTargetEventState(vdiKey, nodeTarget);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	/********************************************************************************
	  Returns the event states of the targets of the specified type.

		vdiKey authenticates this operation.

		type is the VDN target type to be returned.

		RETURN A sequence of target states.
	********************************************************************************/
	
	public VdnTargetState[] getTargetEventStatesByType(oracle.sysman.vxx.VxxOEMKey vdiKey, String type)
		throws oracle.sysman.vxx.VxxSecurityException,
			oracle.sysman.vdn.VdnTypeException
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("getTargetEventStatesByType", true);
			oracle.sysman.vxx.VxxOEMKeyHelper.write(_os, vdiKey);
			_os.write_wstring(type);
			_is = this._invoke(_os);
			return VdnTargetStateSeqHelper.read(_is);
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
			{
				throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read(_is);
			}
			else if (id.equals("IDL:oracle/sysman/vdn/VdnTypeException:1.0"))
			{
				throw oracle.sysman.vdn.VdnTypeExceptionHelper.read(_is);
			}
			else
			{
				throw new org.omg.CORBA.MARSHAL(id);
			}
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.getTargetEventStatesByType(vdiKey, type);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	/********************************************************************************
	  Returns the event states of targets of the specified type at the
		specified location.

		vdiKey authenticates this operation.

		type is the VDN target type to be returned.

		location specifies the location to be resolved.

		persistent specifies whether a persistent state should be returned or the
		current state.

		RETURN A sequence of target states.
	********************************************************************************/
	
	public VdnTargetState[] getTargetEventStatesByLocation(oracle.sysman.vxx.VxxOEMKey vdiKey, String type, oracle.sysman.vdn.VdnTarget location, boolean persistent)
		throws oracle.sysman.vdn.VdnTypeException,
			oracle.sysman.vdn.VdnNotFoundException,
			oracle.sysman.vxx.VxxSecurityException
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("getTargetEventStatesByLocation", true);
			oracle.sysman.vxx.VxxOEMKeyHelper.write(_os, vdiKey);
			_os.write_wstring(type);
			oracle.sysman.vdn.VdnTargetHelper.write(_os, location);
			_os.write_boolean(persistent);
			_is = this._invoke(_os);
			return VdnTargetStateSeqHelper.read(_is);
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
			{
				throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read(_is);
			}
			else if (id.equals("IDL:oracle/sysman/vdn/VdnTypeException:1.0"))
			{
				throw oracle.sysman.vdn.VdnTypeExceptionHelper.read(_is);
			}
			else if (id.equals("IDL:oracle/sysman/vdn/VdnNotFoundException:1.0"))
			{
				throw oracle.sysman.vdn.VdnNotFoundExceptionHelper.read(_is);
			}
			else
			{
				throw new org.omg.CORBA.MARSHAL(id);
			}
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.getTargetEventStatesByLocation(vdiKey, type, location, persistent);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	/********************************************************************************
	  Registers interest in receiving notifications.

		vdiKey identifies the registration.

		interests lists the notifications of interest.

		RETURN True if the interest registration is successful.
	********************************************************************************/
	
	public boolean registerNotificationInterest(oracle.sysman.vxx.VxxOEMKey vdiKey, int[] interests)
		throws oracle.sysman.vxx.VxxSecurityException
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("registerNotificationInterest", true);
			oracle.sysman.vxx.VxxOEMKeyHelper.write(_os, vdiKey);
			// The int array is sent as a sequence of IDL longs.
			oracle.sysman.vxx.VxxLongSeqHelper.write(_os, interests);
			_is = this._invoke(_os);
			return _is.read_boolean();
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
			{
				throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read(_is);
			}
			else
			{
				throw new org.omg.CORBA.MARSHAL(id);
			}
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.registerNotificationInterest(vdiKey, interests);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	public boolean cancelNotificationInterest(oracle.sysman.vxx.VxxOEMKey vdiKey)
		throws oracle.sysman.vxx.VxxSecurityException
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("cancelNotificationInterest", true);
			oracle.sysman.vxx.VxxOEMKeyHelper.write(_os, vdiKey);
			_is = this._invoke(_os);
			return _is.read_boolean();
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
			{
				throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read(_is);
			}
			else
			{
				throw new org.omg.CORBA.MARSHAL(id);
			}
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.cancelNotificationInterest(vdiKey);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	public boolean testOperation(String destination, oracle.sysman.vdn.VdnTarget target)
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("testOperation", true);
			_os.write_wstring(destination);
			oracle.sysman.vdn.VdnTargetHelper.write(_os, target);
			_is = this._invoke(_os);
			return _is.read_boolean();
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			// No user exceptions are declared for this operation, so any application exception id
			// is turned into MARSHAL.
			throw new org.omg.CORBA.MARSHAL(id);
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.testOperation(destination, target);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	public boolean testPing(String destination, boolean doReplyValidation)
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("testPing", true);
			_os.write_wstring(destination);
			_os.write_boolean(doReplyValidation);
			_is = this._invoke(_os);
			return _is.read_boolean();
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			throw new org.omg.CORBA.MARSHAL(id);
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.testPing(destination, doReplyValidation);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	/********************************************************************************
	 	Obtains the MAS object server for the specified scope.

		name is the scope to look up.

		RETURN An object reference representing the MAS with the specified
		scope.
	********************************************************************************/
	
	public VdiMasServer getMasObjectServer(String name)
	{
		InputStream _is = null;
		try
		{
			OutputStream _os = this._request("getMasObjectServer", true);
			_os.write_wstring(name);
			_is = this._invoke(_os);
			// The returned object reference is decoded by the helper; it may be a nil reference if
			// the server wrote one.
			return VdiMasServerHelper.read(_is);
		}
		catch (org.omg.CORBA.portable.ApplicationException exception)
		{
			_is = exception.getInputStream();
			String id = exception.getId();
			throw new org.omg.CORBA.MARSHAL(id);
		}
		catch (org.omg.CORBA.portable.RemarshalException exception)
		{
			return this.getMasObjectServer(name);
		}
		finally
		{
			this._releaseReply(_is);
		}
	}
	
	public _VdnStateManagerStub()
	{
		super();
	}
	
	public String[] _ids()
	{
		return __ids.clone();
	}
	
	/**
	 * Custom deserialization: the stub is restored from its stringified reference through a
	 * the process's ORB rather than from its fields.
	 */
	private void readObject(java.io.ObjectInputStream input)
		throws java.io.IOException
	{
		String reference = input.readUTF();
		// The reference string is resolved against the process's ORB.
		org.omg.CORBA.Object object = InitORBHelper.initORB().string_to_object(reference);
		// Only the delegate is copied over. This assumes the resolved object is an ObjectImpl, and
		// the cast fails otherwise.
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) object)._get_delegate();
		_set_delegate(delegate);
	}
	
	/**
	 * Serializes the stub as a stringified object reference. That reference is what readObject
	 * resolves when the stub is restored.
	 */
	private void writeObject(java.io.ObjectOutputStream output)
		throws java.io.IOException
	{
		String reference = InitORBHelper.initORB().object_to_string(this);
		// writeUTF limits the encoded reference to 65535 bytes; a longer string makes this write
		// throw.
		output.writeUTF(reference);
	}
}
