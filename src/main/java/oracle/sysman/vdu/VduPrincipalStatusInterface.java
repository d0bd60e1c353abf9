package oracle.sysman.vdu;

import java.util.Locale;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * Implemented by the services that own objects on behalf of administrators (the job and the
 * target services). A service registers with VduImpl.addPrincipalStatusListener under its name;
 * the security service then asks it for the objects a principal owns, has it reassign them, and
 * tells it when a principal is created or deleted, inside the transaction that does so.
 */
public interface VduPrincipalStatusInterface
{
    /**
     * Declares no checked exception, so the security service gets no refusal path from this call.
     */
    VduOwnedObject[] getOwnedObjects(String principal, Locale locale);

    /**
     * Throwing VduReassignmentException refuses the move of this one object to newPrincipal.
     */
    void reassignObject(VxxOEMKey originator, VduOwnedObject object, String newPrincipal, Locale locale)
        throws VduReassignmentException;

    /**
     * Runs inside the caller's read-write transaction. Work done through session and transaction
     * stands or falls with the removal of the principal.
     */
    boolean principalDeleted(VdbTransactionSession session, VdbReadWriteTransaction transaction,
                             VxxOEMKey caller, String principal)
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException;

    /**
     * Runs inside the creating transaction. Throwing VduPrincipalCreationException refuses the
     * creation of the principal.
     */
    boolean principalCreated(VdbTransactionSession session, VdbReadWriteTransaction transaction,
                             VxxOEMKey caller, String principal)
        throws VduPrincipalCreationException;
}
