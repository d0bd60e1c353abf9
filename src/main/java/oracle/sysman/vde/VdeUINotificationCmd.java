/*
 * Finds where a UI notification should be sent. It takes the first "owner" attribute of the
 * wrapped notification. When an owner is found, it asks the event manager for the addresses of
 * that owner's event, stores them on the notification and returns the notification.
 */
package oracle.sysman.vde;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdu.VduEMOID;

public class VdeUINotificationCmd
{
  private VdbTransactionSession  txnSess            = null;
  private VdbReadWriteTransaction rwTxn                = null;
  private VdeEventManagerImpl    myManager          = null;
  private VdiAddressedNotification notifyObj    = null;

  VdeUINotificationCmd(VdbTransactionSession txnSess, VdbReadWriteTransaction rwTxn, VdiAddressedNotification notifyObj, VdeEventManagerImpl initManager)
  {
    this.txnSess   = txnSess;
    this.rwTxn = rwTxn;
    this.notifyObj = notifyObj;
    this.myManager = initManager;
  }

  VdiAddressedNotification execute()
    throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
  {
    VdiNotification notif = notifyObj.notification;
    VdiNameValuePair[] nvPairs = notif.attrs;
    String owner = "";

    for(int i = 0; i < nvPairs.length; i++)
    {
      if(nvPairs[i].name.equals("owner"))
      {
        owner = nvPairs[i].value;
        break;
      }
    }

    // An empty owner value counts the same as having no owner attribute: no lookup happens and
    // null is returned.
    if(owner.equals(""))
      return null;

    // Example: owner "ops" and notificationId 42 give the ID ("EVENT", "ops", "42"). The addresses
    // found replace any already on notifyObj, and notifyObj itself is returned.
    VduEMOID destEMOID = new VduEMOID("EVENT", owner, String.valueOf(notif.notificationId));
    notifyObj.addresses = myManager.getAddresses(txnSess, rwTxn, destEMOID, true, 0);
    
    return notifyObj;
  }
    
}
