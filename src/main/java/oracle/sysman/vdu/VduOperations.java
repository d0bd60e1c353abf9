/*
 * Declares the remote operations of the security service on principals: creating, removing,
 * listing and updating them, changing a password, and handling the objects they own. Every
 * operation takes a VxxOEMKey as its first parameter, and each throws clause is the contract for
 * which failures a caller must handle.
 */
package oracle.sysman.vdu;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * Operations of the security service: the administrators (principals) of the repository, their details and
 * the objects they own.
 */
public interface VduOperations
{
  /**
   * Takes the same parameter list as updatePrincipalProperties, with the shared key passed as raw
   * bytes.
   */
  boolean createPrincipal (VxxOEMKey caller, String originalSchemaName, byte aSharedOEMKey[], boolean isDBA, boolean isSysman, boolean useSameKey)
    throws VduDuplicateOIDException, VduUnAuthorizedAccessException, VdbLostConnectionException, VxxInvalidOEMKeyException, VxxCryptoException, VduException;

  /**
   * Apart from access and connection failures, removal can also fail with
   * VduActiveSessionException or VduOwnedObjectsException.
   */
  boolean removePrincipal (VxxOEMKey caller, String schemaName)
    throws VduUnAuthorizedAccessException, VduActiveSessionException, VduOwnedObjectsException, VxxInvalidOEMKeyException, VdbLostConnectionException, VduException;

  VduPrincipalsList listPrincipals (VxxOEMKey caller)
    throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException;

  VduPrincipalsList listPrincipalsJobEvent (VxxOEMKey caller)
    throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException;

  /**
   * Unlike listPrincipals, this method declares VduUnAuthorizedAccessException.
   */
  VduPrincipalDetails[] listPrincipalsWithDetails (VxxOEMKey caller)
    throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduUnAuthorizedAccessException, VduException;

  /**
   * An unknown schemaName is reported through VduNoSuchPrincipalException, a CORBA user exception
   * with its own helper.
   */
  VduPrincipalDetails getPrincipalDetails (VxxOEMKey caller, String schemaName)
    throws VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VduUnAuthorizedAccessException, VdbLostConnectionException, VduException;

  VduPrincipalDetails getCurrentPrincipalDetails (VxxOEMKey caller)
    throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException;

  boolean updatePrincipalProperties (VxxOEMKey caller, String originalSchemaName, byte aSharedOEMKey[], boolean isDBA, boolean isSysman, boolean useSameKey)
    throws VduDuplicateOIDException, VduUnAuthorizedAccessException, VdbLostConnectionException, VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VduOwnedObjectsException, VxxCryptoException, VduException;

  /**
   * This is the only operation whose throws clause omits VduException, and it returns a VxxOEMKey
   * rather than a flag.
   */
  VxxOEMKey changePassword (VxxOEMKey agent, byte newPassword[])
    throws VxxInvalidOEMKeyException, VdbLostConnectionException, VxxCryptoException;

  /**
   * Returns VduMgrOwnedObject, the wire type that VduMgrOwnedObjectSeqHelper marshals, not
   * VduOwnedObject.
   */
  VduMgrOwnedObject[] getOwnedObjects (VxxOEMKey caller, String schemaName)
    throws VduUnAuthorizedAccessException, VxxInvalidOEMKeyException, VdbLostConnectionException, VduException;

  /**
   * Besides access failures, this can throw VduReassignmentException and
   * VduNoSuchPrincipalException, and getOwnedObjects declares neither.
   */
  void reassignObjects (VxxOEMKey caller, VduMgrOwnedObject objects[], String targetSchema)
    throws VduUnAuthorizedAccessException, VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VdbLostConnectionException, VduReassignmentException, VduException;
} // interface VduOperations
