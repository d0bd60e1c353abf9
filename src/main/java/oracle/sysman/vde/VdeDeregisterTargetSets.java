/*
 * Pairs two Vectors, deregPending and deregSucceed, both created empty so neither is null after
 * construction.
 */
package oracle.sysman.vde;

import java.util.Vector;

class VdeDeregisterTargetSets {
    Vector deregPending;
    Vector deregSucceed;

    VdeDeregisterTargetSets() {
      deregPending = new Vector();
      deregSucceed = new Vector();
    }
}
