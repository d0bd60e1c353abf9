package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * The inventory that a collector fills: the Oracle homes, their components and patch sets, and
 * the dependencies between the components.
 */
public interface InventoryInterface
{
    /** Adds the homes ({name, location, type, index ...} entries); the homes added. */
    public ArrayList addContainers(ArrayList source) throws IllegalArgumentException;

    /**
     * The home with the index that its entry gave to addContainers.
     */
    public InventoryContainerInterface getContainer(int homeIndex);

    /**
     * Adds a component to the given home. Throws IllegalArgumentException for arguments that the
     * inventory will not take.
     */
    public InventoryComponentInterface addComponent(InventoryContainerInterface home, String id, String ver,
                                                    String name, String desc, String langs,
                                                    String locationPath, String instVer, String minVer,
                                                    boolean isTopLevel, Timestamp timestamp)
        throws IllegalArgumentException;

    /**
     * Finds a component by its home's index, its id and its version.
     */
    public InventoryComponentInterface getComponent(int home, String id, String ver);

    public PatchSetInterface addPatchSet(InventoryContainerInterface container, String name, String ver,
                                         String externalName, String description, String instVer,
                                         String minVer, Timestamp timestamp)
        throws IllegalArgumentException;

    /**
     * Finds a patch set by its home's index, its id and its version.
     */
    public PatchSetInterface getPatchSet(int home, String id, String ver);

    /**
     * Records that referencer depends on dependee.
     */
    public void addComponentDependency(InventoryComponentInterface dependee,
                                       InventoryComponentInterface referencer);
}
