/*
 * Lists the remote calls the manager adds to the base manager operations: global info, a test
 * email, service lookup by name and type, and registering, removing or fetching notifications for
 * a key.
 */
package oracle.sysman.vdm;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdiBaseComps.VdiManagerOperations;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

public interface VdmManagerOperations extends VdiManagerOperations
{

    public abstract VdmGlobalInfo getGlobalInfo();

    public abstract boolean sendTestEmail(VxxOEMKey key, String address);

    /**
     * Service lookup can fail with VdmGetServiceException, the only checked exception here that
     * does not come from the key or database layers.
     */
    public abstract String getServiceIOR(String serviceName, String serviceType)
        throws VdmGetServiceException;

    public abstract void registerNotifInterest(VxxOEMKey key, int notificationTypes[])
        throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException, VdbTransactionException;

    public abstract void deRegisterNotifInterest(VxxOEMKey key, int notificationTypes[])
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VdbSQLException, VdbTransactionException;

    public abstract VdmNotification fetchNotification(VxxOEMKey key, int lastNotificationSeq[])
        throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException, VdbTransactionException;
}
