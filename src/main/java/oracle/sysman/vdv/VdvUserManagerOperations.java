package oracle.sysman.vdv;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

/**
 * The operations of the user manager ("vdv"): the users of the OMS domain, their locale and
 * preferred credentials, on top of the object factory of the simple server.
 */
public interface VdvUserManagerOperations extends oracle.sysman.vbo.VboSimpleServerOperations
{
  VdvUser getUser (VxxOEMKey oemKey, String userName) throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException;
  String getDomainName ();
  VdvNotifiableUser[] getNotifiableUsers (VxxOEMKey oemKey) throws VxxInvalidOEMKeyException;
  void setTimeZoneOffset (VxxOEMKey oemKey, int timeZoneOffset) throws VxxInvalidOEMKeyException;
  /**
   * The implementation treats the second argument as the target name and the third as the target
   * type, and answers for the key's own principal.
   */
  VdvPreferredCredential getPreferredCredential (VxxOEMKey oemKey, String userName, String targetID) throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException, VxxCryptoException;
  /**
   * Takes no user name: it answers for the key's principal.
   */
  VdvLocale getUserLocale (VxxOEMKey oemKey) throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException;
  boolean areNonSuperusersPresent (VxxOEMKey oemKey) throws VxxInvalidOEMKeyException, VxxSecurityException, VduException, VdbLostConnectionException;
} // interface VdvUserManagerOperations
