/*
 * Wraps a VdmManagerOperations object and implements every VdmManager operation of
 * _VdmManagerImplBase by a direct call on it. Arguments, results and declared exceptions pass
 * through unchanged, so the wrapped object alone decides behaviour, including how null keys, null
 * user-id arrays or missing services are handled.
 */
package oracle.sysman.vdm;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

public class _tie_VdmManager extends _VdmManagerImplBase {
  private VdmManagerOperations _impl;

  /**
   * Leaves _impl null, so each of the seven operations throws NullPointerException when called.
   */
  public _tie_VdmManager() {
  }

  /**
   * The given object receives every call; a null argument here has the same effect as the
   * no-argument constructor.
   */
  public _tie_VdmManager( VdmManagerOperations delegate ) {
    this._impl = delegate;
  }

  public VdmGlobalInfo getGlobalInfo() {
      return this._impl.getGlobalInfo();
  }

  public boolean sendTestEmail( VxxOEMKey seaKey, String toEmail ) {
      return this._impl.sendTestEmail( seaKey, toEmail );
  }

  public String getServiceIOR( String serviceName, String hostName ) throws VdmGetServiceException {
      return this._impl.getServiceIOR( serviceName, hostName );
  }

  public void registerNotifInterest( VxxOEMKey seaKey, int[] userIds ) throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException, VdbTransactionException {
      this._impl.registerNotifInterest( seaKey, userIds );
  }

  public void deRegisterNotifInterest( VxxOEMKey seaKey, int[] userIds ) throws VxxInvalidOEMKeyException, VdbLostConnectionException, VdbSQLException, VdbTransactionException {
      this._impl.deRegisterNotifInterest( seaKey, userIds );
  }

  public VdmNotification fetchNotification( VxxOEMKey seaKey, int[] userIds ) throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException, VdbTransactionException {
      return this._impl.fetchNotification( seaKey, userIds );
  }

  public VdiMasServer getMasObjectServer( String serverName ) {
      return this._impl.getMasObjectServer( serverName );
  }

  /**
   * Returns the wrapped object itself, not a copy.
   */
  public VdmManagerOperations _delegate() {
    return (VdmManagerOperations)this._impl;
  }
}
