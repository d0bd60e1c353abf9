package oracle.sysman.vde;

import oracle.sysman.vdiBaseComps.VdiMasServerOperations;

/**
 * The base server operations are enough; this interface adds no methods.
 */
public interface VdeEventOccurrenceServerOperations extends VdiMasServerOperations {
   // no special methods required for this server
}
