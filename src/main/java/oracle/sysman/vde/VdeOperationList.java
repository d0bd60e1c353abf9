/*
 * Holds remote operations, local operations and addressed notifications together; the no-argument
 * constructor leaves each as an empty array.
 */
package oracle.sysman.vde;

import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiLocalOperation;
import oracle.sysman.vdiBaseComps.VdiOperation;

class VdeOperationList
{
    VdiOperation[]      remoteOps  = new VdiOperation[0];
    VdiLocalOperation[] localOps   = new VdiLocalOperation[0];
    VdiAddressedNotification[] notifyObjs = new VdiAddressedNotification[0];


    VdeOperationList()
    {
    }

    /**
     * Stores the arrays as given, so a null argument leaves that field null instead of empty.
     */
    VdeOperationList(
      VdiOperation[]                 ops,
      VdiLocalOperation[]            lops,
      VdiAddressedNotification[]     nobjs
    )
    {
      remoteOps = ops;
      localOps = lops;
      notifyObjs = nobjs;
    }
}
