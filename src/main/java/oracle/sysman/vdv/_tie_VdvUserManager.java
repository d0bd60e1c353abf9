/*
 * Exposes a VdvUserManagerOperations implementation as a CORBA servant through the tie approach.
 * The class inherits the skeleton base _VdvUserManagerImplBase, and each operation passes its
 * arguments unchanged to the delegate in _impl, returns the delegate's result and lets its
 * declared exceptions pass through. The delegate is set only by the one-argument constructor, and
 * there is no setter. An instance built with the default constructor therefore has a null _impl,
 * and every forwarded call throws NullPointerException.
 */
package oracle.sysman.vdv;

import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

/**
 * Holds no state besides _impl, so every result and exception a caller sees comes from the
 * delegate.
 */
public class _tie_VdvUserManager
	extends oracle.sysman.vdv._VdvUserManagerImplBase
{
	/**
	 *	The delegate.
	 */
	private VdvUserManagerOperations _impl;

	/**
	 *	Default constructor
	 */
	public _tie_VdvUserManager()
	{
	}

	/** 
	 * This constructor sets the delegate.
	 */ 
	public _tie_VdvUserManager(VdvUserManagerOperations impl)
	{
	    // The reference is stored as given, with no null check; a null impl makes every later
	    // forwarded call fail with NullPointerException.
	    _impl = impl;
	}

	public VdvUser getUser (VxxOEMKey oemKey, String userName) 
		throws VxxIllegalAccessException, 
		VdvNoSuchUserException, 
		VxxInvalidOEMKeyException
	{
	  	// The OEM key and user name are passed through untouched, so any VxxInvalidOEMKeyException
	  	// or VdvNoSuchUserException can only come from the delegate.
	  	return _impl.getUser(oemKey, userName);
	}

	public String getDomainName() 
	{
	  	return _impl.getDomainName();
	}

	public VdvNotifiableUser[] getNotifiableUsers (VxxOEMKey oemKey) 
		throws VxxInvalidOEMKeyException
	{
	  	return _impl.getNotifiableUsers(oemKey);
	}

	public void setTimeZoneOffset (VxxOEMKey oemKey, int timeZoneOffset) 
		throws VxxInvalidOEMKeyException
	{
	  	// The operation returns no value, so the tie returns as soon as the delegate does and adds
	  	// no effect of its own.
	  	_impl.setTimeZoneOffset(oemKey, timeZoneOffset);
	}

	public VdvPreferredCredential getPreferredCredential (VxxOEMKey oemKey, String userName, String targetID) 
		throws VxxIllegalAccessException, 
		VdvNoSuchUserException, 
		VxxInvalidOEMKeyException, 
		VxxCryptoException
	{
	  	return _impl.getPreferredCredential(oemKey, userName, targetID);
	}

	public VdvLocale getUserLocale (VxxOEMKey oemKey) 
		throws VxxIllegalAccessException, 
		VdvNoSuchUserException, 
		VxxInvalidOEMKeyException
	{
	  	return _impl.getUserLocale(oemKey);
	}

	public boolean areNonSuperusersPresent (VxxOEMKey oemKey) 
		throws VxxInvalidOEMKeyException, 
		VxxSecurityException, 
		VduException, 
		VdbLostConnectionException
	{
	  	return _impl.areNonSuperusersPresent(oemKey);
	}

	public VboObject getObjectForCreate (String className) 
		throws VxxClassNotFoundException, 
		VxxInstantiationException, 
		VxxIllegalAccessException, 
		VboInitFailureException
	{
	  	// The class name string goes straight to the delegate, and any lookup, instantiation or
	  	// initialisation failure surfaces as one of the exception types declared here.
	  	return _impl.getObjectForCreate(className);
	}

	public VboObject getObjectForCreateLike (String className, String objectName) 
		throws VxxClassNotFoundException, 
		VxxInstantiationException, 
		VxxIllegalAccessException, 
		VboInitFailureException
	{
	  	return _impl.getObjectForCreateLike(className, objectName);
	}

	public VboObject getExistingObject (String className, String objectName, int objState) 
		throws VxxClassNotFoundException, 
		VxxInstantiationException, 
		VxxIllegalAccessException, 
		VboInitFailureException
	{
	  	return _impl.getExistingObject(className, objectName, objState);
	}

	public void release (VboObject vboObj) 
	{
	  	// release and releaseObject pair with the VboObject and ServerObject getters above; the
	  	// tie keeps no record of handed-out objects, so any bookkeeping is done by the delegate.
	  	_impl.release(vboObj);
	}

	public ServerObject getServerObjectForCreate (String className) 
		throws VxxClassNotFoundException, 
		VxxInstantiationException, 
		VxxIllegalAccessException, 
		InitFailureException
	{
	  	return _impl.getServerObjectForCreate(className);
	}

	public ServerObject getServerObjectForCreateLike (String className, String objectName) 
		throws VxxClassNotFoundException, 
		VxxInstantiationException, 
		VxxIllegalAccessException, 
		InitFailureException
	{
	  	return _impl.getServerObjectForCreateLike(className, objectName);
	}

	public ServerObject getExistingServerObject (String className, String objectName, int objState) 
		throws VxxClassNotFoundException, 
		VxxInstantiationException, 
		VxxIllegalAccessException, 
		InitFailureException
	{
	  	return _impl.getExistingServerObject(className, objectName, objState);
	}

	public void releaseObject (ServerObject serverObj) 
	{
	  	_impl.releaseObject(serverObj);
	}

	/**
	 *	Get the delegate (the implementation of the object ).
	 */
	public VdvUserManagerOperations _delegate()
	{
	    // Returns the reference stored by the constructor, or null if the default constructor was
	    // used.
	    return _impl;
	}
}
