package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;

/**
 * An Oracle home of the inventory: its index, its properties, and its one-off patches and
 * patched files.
 */
public interface InventoryContainerInterface
{
    public int getIndex();

    public String setProperty(String name, String value);

    /**
     * Finds a patch of this home by its id.
     */
    public PatchInterface getPatch(String id);

    /**
     * Adds a one-off patch with this id to the home.
     */
    public PatchInterface addPatch(String id, Timestamp timestamp, String description, boolean canBeRolledBack);

    /**
     * Finds a patched file of this home by its name.
     */
    public PatchedFileInterface getFile(String fileName);

    public PatchedFileInterface addFile(String fileName, String parentFileName);
}
