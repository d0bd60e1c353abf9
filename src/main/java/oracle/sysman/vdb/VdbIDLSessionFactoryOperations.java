/*
 * Declares six ways of obtaining a VdbCORBASession from target credentials; three of them also
 * take a VxxOEMKey. Implementations decide how each variant connects.
 */
package oracle.sysman.vdb;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;

public interface VdbIDLSessionFactoryOperations
{
  /**
   * The only method that takes a password-expiry flag and may throw
   * VdbNotEnoughPrivilegeException.
   */
  VdbCORBASession getValidSession( VxxOEMKey oemKey, VxxTargetCredentials parameters, boolean throwPwdExpiredEx ) throws VdbSQLException, VdbLostConnectionException, VdbNotEnoughPrivilegeException;
  VdbCORBASession getSession(VxxTargetCredentials parameters) throws VdbSQLException, VdbLostConnectionException;
  VdbCORBASession getManagedSession(VxxOEMKey oemKey, VxxTargetCredentials parameters) throws VdbSQLException, VdbLostConnectionException;
  VdbCORBASession getSessionDisconnected(VxxOEMKey oemKey, VxxTargetCredentials parameters) throws VdbSQLException, VdbLostConnectionException;
  VdbCORBASession getPrivateSession(VxxTargetCredentials parameters) throws VdbSQLException, VdbLostConnectionException;
  VdbCORBASession getPrivateSessionDisconnected(VxxTargetCredentials parameters) throws VdbSQLException, VdbLostConnectionException;
}
