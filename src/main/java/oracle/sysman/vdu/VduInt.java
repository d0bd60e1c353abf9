/*
 * Declares three lookups keyed by the caller's VxxOEMKey. Each declares invalid-key,
 * lost-connection and VduException failures, and only getPrincipalDetails, which takes a schema
 * name, adds VduUnAuthorizedAccessException.
 */
package oracle.sysman.vdu;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * The security service as the other services of the same server call it.
 */
public interface VduInt
{
    VduPrincipalDetails getCurrentPrincipalDetails(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException;

    VduPrincipalDetails getPrincipalDetails(VxxOEMKey caller, String schemaName)
        throws VxxInvalidOEMKeyException, VduUnAuthorizedAccessException, VdbLostConnectionException, VduException;

    boolean isSuperUser(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException;
}
