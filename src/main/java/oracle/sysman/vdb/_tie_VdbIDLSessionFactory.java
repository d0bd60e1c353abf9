/*
 * Lets a VdbIDLSessionFactoryOperations object act as a CORBA servant by forwarding each
 * session-request call to _impl and returning the VdbCORBASession it produces. The oemKey,
 * credentials and usePool arguments are passed on untouched, and the factory's exceptions
 * propagate as thrown.
 */
package oracle.sysman.vdb;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * <p>
 * Tie class for interface oracle.sysman.vdb.VdbIDLSessionFactory
 * </p>
 */
public class _tie_VdbIDLSessionFactory extends _VdbIDLSessionFactoryImplBase {

	/**
	 *  Default constructor
	 */
	public _tie_VdbIDLSessionFactory() {
		super();
	}

	/**
	 *  Specific constructor 
	 * @param impl implementation object
	 */
	public _tie_VdbIDLSessionFactory(VdbIDLSessionFactoryOperations impl) {
		super();	
		// A null impl is accepted here and fails on the first forwarded call.
		_impl = impl;
	}

	/**
	 * Only getValidSession can also propagate VdbNotEnoughPrivilegeException; the other getters
	 * declare just the SQL and lost-connection exceptions.
	 */
	public VdbCORBASession getValidSession( VxxOEMKey oemKey, VxxTargetCredentials credentials, boolean usePool )
		throws VdbSQLException, VdbLostConnectionException, VdbNotEnoughPrivilegeException {
		return _impl.getValidSession( oemKey, credentials, usePool );
	}
	public VdbCORBASession getSession( VxxTargetCredentials credentials )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getSession( credentials );
	}
	public VdbCORBASession getManagedSession( VxxOEMKey oemKey, VxxTargetCredentials credentials )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getManagedSession( oemKey, credentials );
	}
	public VdbCORBASession getSessionDisconnected( VxxOEMKey oemKey, VxxTargetCredentials credentials )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getSessionDisconnected( oemKey, credentials );
	}
	public VdbCORBASession getPrivateSession( VxxTargetCredentials credentials )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getPrivateSession( credentials );
	}
	public VdbCORBASession getPrivateSessionDisconnected( VxxTargetCredentials credentials )
		throws VdbSQLException, VdbLostConnectionException {
		return _impl.getPrivateSessionDisconnected( credentials );
	}
	/**
	 * Hands back the factory implementation itself, or null after the no-argument constructor.
	 */
	public VdbIDLSessionFactoryOperations _delegate() {
		return _impl;
	}
	private VdbIDLSessionFactoryOperations _impl;
}
