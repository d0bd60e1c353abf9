package oracle.sysman.vds;

import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * VdsOperations Interface defines the functionality of invoking a service on the middle-tier.
 *
 **/
public interface VdsOperations
{

/**
 *	Invoked by client to logout the principal
 *
 *      @param   keyOEMSession       The key for the associated session
 *
 *      @return  true, if the logout request is successful; false otherwise
 **/
	public   boolean      principalLogout (VxxOEMKey keyOEMSession);

/**
 *	Invoked by client to validate the credentials of and to create a new session
 *
 *      @param    p_Username                      username
 *      @param    p_Password                      password
 *
 *      @return   the VxxOEMKey of the new session
 *
 *      @exception VdsInvalidPrincipalException The credentials of principal is invalid.
 *                                              Error reason message may be retrieved
 *                                              from the exception.
 **/
        public   VxxOEMKey          secureLogon (String p_Username, String p_Password) throws VdsInvalidPrincipalException;


/** Invoked by client to validate the credentials of and to create a new session
 * @param    p_Username                      username
 *      @param    p_Password                      password
 *      @param    p_ClientVersion                  version of client
 *      @exception VdsInvalidPrincipalException received when the principal is invalid
 *      @exception VdsVersionMismatchException  It is thrown when the version of the client is not supported
 *                                              by the server.
 *      @return the VxxOEMKey of the new session

*/
        public		      VxxOEMKey		  secureLogonEx (String p_Username, String p_Password, String p_ClientVersion) throws VdsInvalidPrincipalException, VdsVersionMismatchException;

/**
 *	Invoked by client to log off the principal
 *
 *      @param    keyOEMSession       The key for the associated session
 *
 *      @return   true, if the logout request is successful; false otherwise
 **/
        public   boolean            logout (VxxOEMKey keyOEMSession);


/** Invoked by client to notify an ORB it's interested in resource management for this session.
 * @param	keyOEMSession     the session which is being maintained
 * @exception VxxInvalidOEMKeyException	Validation of the VxxOEMKey failed.  A new logon must be performed to resume services
 */

        public   void               clientHeartbeat (VxxOEMKey keyOEMSession) throws VxxInvalidOEMKeyException;


/**
 * Invoked by client to validate a version number of a product
 *
 * @param  id      the session key
 * @param   p1     Application Name
 * @param   version   the version number
 * @exception VdsValidationFailedException when the validation fails
 *
 **/

	public   void               validateProduct (VxxOEMKey id, String p1, int version) throws VdsValidationFailedException;

}
