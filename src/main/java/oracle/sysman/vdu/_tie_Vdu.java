/*
 * Server-side tie that lets any VduOperations implementation serve the Vdu operations without
 * extending _VduImplBase. Each operation forwards its arguments unchanged to the wrapped _impl and
 * returns its result. Exceptions raised by _impl propagate as they are.
 */
package oracle.sysman.vdu;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

public class _tie_Vdu extends _VduImplBase
{

    /**
     * Leaves _impl null; no setter is shown, so any operation called on an instance built this way
     * dereferences null and throws NullPointerException.
     */
    public _tie_Vdu()
    {
        _impl = null;
    }

    public boolean createPrincipal(VxxOEMKey caller, String originalSchemaName, byte aSharedOEMKey[], boolean isDBA, boolean isSysman, boolean useSameKey)
        throws VduDuplicateOIDException, VduUnAuthorizedAccessException, VdbLostConnectionException, VxxInvalidOEMKeyException, VxxCryptoException, VduException
    {
        // Arguments and return value pass through untouched, so the tie adds no checks of its own.
        return _impl.createPrincipal(caller, originalSchemaName, aSharedOEMKey, isDBA, isSysman, useSameKey);
    }

    public boolean removePrincipal(VxxOEMKey caller, String schemaName)
        throws VduUnAuthorizedAccessException, VduActiveSessionException, VduOwnedObjectsException, VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        return _impl.removePrincipal(caller, schemaName);
    }

    public VduPrincipalsList listPrincipals(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        return _impl.listPrincipals(caller);
    }

    public VduPrincipalsList listPrincipalsJobEvent(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        return _impl.listPrincipalsJobEvent(caller);
    }

    public VduPrincipalDetails[] listPrincipalsWithDetails(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduUnAuthorizedAccessException, VduException
    {
        return _impl.listPrincipalsWithDetails(caller);
    }

    public VduPrincipalDetails getPrincipalDetails(VxxOEMKey caller, String schemaName)
        throws VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VduUnAuthorizedAccessException, VdbLostConnectionException, VduException
    {
        return _impl.getPrincipalDetails(caller, schemaName);
    }

    public VduPrincipalDetails getCurrentPrincipalDetails(VxxOEMKey caller)
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        return _impl.getCurrentPrincipalDetails(caller);
    }

    public boolean updatePrincipalProperties(VxxOEMKey caller, String originalSchemaName, byte aSharedOEMKey[], boolean isDBA, boolean isSysman, boolean useSameKey)
        throws VduDuplicateOIDException, VduUnAuthorizedAccessException, VdbLostConnectionException, VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VduOwnedObjectsException, VxxCryptoException, VduException
    {
        return _impl.updatePrincipalProperties(caller, originalSchemaName, aSharedOEMKey, isDBA, isSysman, useSameKey);
    }

    /**
     * The second parameter is named newPassword here but is passed to _impl in the same position
     * as the shared key bytes.
     */
    public VxxOEMKey changePassword(VxxOEMKey agent, byte newPassword[])
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VxxCryptoException
    {
        return _impl.changePassword(agent, newPassword);
    }

    public VduMgrOwnedObject[] getOwnedObjects(VxxOEMKey caller, String schemaName)
        throws VduUnAuthorizedAccessException, VxxInvalidOEMKeyException, VdbLostConnectionException, VduException
    {
        return _impl.getOwnedObjects(caller, schemaName);
    }

    public void reassignObjects(VxxOEMKey caller, VduMgrOwnedObject objects[], String targetSchema)
        throws VduUnAuthorizedAccessException, VxxInvalidOEMKeyException, VduNoSuchPrincipalException, VdbLostConnectionException, VduReassignmentException, VduException
    {
        // Nothing is returned, and success means _impl returned without throwing.
        _impl.reassignObjects(caller, objects, targetSchema);
    }

    /**
     * Binds the tie to the implementation that will receive every forwarded call.
     */
    public _tie_Vdu(VduOperations impl)
    {
        _impl = impl;
    }

    /**
     * Exposes the wrapped implementation, which is null for an instance made with the no-argument
     * constructor.
     */
    public VduOperations _delegate()
    {
        return _impl;
    }

    /**
     * The single target of every forwarded call.
     */
    private VduOperations _impl;
}
