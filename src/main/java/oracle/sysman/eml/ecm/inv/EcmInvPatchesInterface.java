package oracle.sysman.eml.ecm.inv;

import oracle.cabo.ui.UINode;

/**
 * Interface for inventory types that can create a patches table.
 */

public interface EcmInvPatchesInterface {


   /**
     * Create a patches table.
     */
    public abstract UINode createPatchesTable();

}
